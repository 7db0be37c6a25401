/*
 * Loads one shop's details from the server and fills a read-only info page with its tags, contact
 * details, stats and certification layout. initView reads the shop id from the host activity's
 * intent and attaches a horizontal tag list to mTagDatas. initData then calls getShopDetail, whose
 * success callback stores the result in mData and fills every view. Click handlers read mData to
 * reveal the full phone, QQ or WeChat value, report each reveal through postShopShowContact, or
 * open a verification or information screen. mData stays null until a response with data arrives,
 * so each handler that reads it checks for null first.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.DrawVerifyCodeActivity;
import com.valberen.jywanju.activity.ShopInformationActivity;
import com.valberen.jywanju.adapter.GoodsDetailsTagAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.BrandRefStallBean;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.ShopDetailsBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoFragment extends BaseFragment {

    @BindView(R.id.tv_main_camp)
    TextView tvMainCamp;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.tv_theshop)
    TextView tvTheshop;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_wx)
    TextView tvWX;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_shortage)
    TextView tvShortage;
    @BindView(R.id.recycler_view_tag)
    RecyclerView mRecyclerViewTag;
    @BindView(R.id.lay_phone)
    LinearLayout layPhone;
    /**
     * Taken from the intent extra "id", or 0 when that extra is absent. It is sent as BrandId,
     * passed to the contact report and forwarded to the verify-code screen.
     */
    private int shopId = 0;
    @BindView(R.id.lay_enterprise)
    LinearLayout layEnterprise;
    @BindView(R.id.lay_information)
    LinearLayout layInformation;
    @BindView(R.id.iv_qq)
    ImageView ivQQ;
    @BindView(R.id.iv_wx)
    ImageView ivWX;
    @BindView(R.id.tv_delivery_time_limit)
    TextView tvDeliveryTimeLimit;
    @BindView(R.id.tv_delivery_rate)
    TextView tvDeliveryRate;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    /**
     * The same list instance is handed to the adapter in initView. onSuccess appends one entry per
     * active flag, and the order of the appends is the order the tags are shown.
     */
    private List<HomeTitleBean> mTagDatas = new ArrayList<>();
    private GoodsDetailsTagAdapter mTagAdapter;
    /**
     * Holds the last response data. The phone, QQ and WeChat click handlers check it and its
     * ProductBrandInfo for null before reading contact values.
     */
    private ShopDetailsBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_info;
    }

    @Override
    protected void initView() {
        shopId = mActivity.getIntent().getIntExtra("id", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Tags sit in a single horizontal row rather than a vertical list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTag.setLayoutManager(layoutManager);
        mTagAdapter = new GoodsDetailsTagAdapter(mTagDatas);
        mRecyclerViewTag.setAdapter(mTagAdapter);
    }

    @Override
    public void initData() {
        // getShopDetail sends shopId, so it depends on initView having already read the id from
        // the intent.
        getShopDetail();
    }

    /**
     * Posts BrandId to the brand-detail endpoint and fills the page from the reply. All view
     * updates happen on success, inside the null checks on the data and on ProductBrandInfo.
     */
    private void getShopDetail() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("BrandId", shopId);
        // The request is tagged with this fragment, so OkGo can cancel it by that tag.
        OkGo.<BaseResult<ShopDetailsBean>>post(Api.getUrlFilter("/server/Common/BrandGet"))
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<BaseResult<ShopDetailsBean>>(mContext, false) {

                    @Override
                    public void onSuccess(Response<BaseResult<ShopDetailsBean>> response) {
                        // When the body has no data, the views keep their layout defaults and
                        // mData is not updated.
                        if (response.body().getData() != null) {
                            mData = response.body().getData();
                            // Everything below needs ProductBrandInfo. If it is null, no tag, text
                            // or visibility is changed.
                            if (mData.getProductBrandInfo() != null) {
                                // Each single-case switch adds its label only when the flag equals
                                // that case. Any other value adds nothing.
                                switch (mData.getProductBrandInfo().getIsCashRefund()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("支持退现"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsNotDropShipping()) {
                                    // Unlike the other flags, this label is added when the flag is
                                    // 0, not 1.
                                    case 0:
                                        mTagDatas.add(new HomeTitleBean("官方代发"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsRecommendProduct()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("推广"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsSendFast()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("闪电发货"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsBigCargo()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("大货专区"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsCloudStorage()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("云仓直发"));
                                        break;
                                }
                                // Only one of these two labels can appear. If both flags are 1,
                                // the gold check wins and the power label is skipped.
                                if (mData.getProductBrandInfo().getIsGoldBrand() == 1) {
                                    mTagDatas.add(new HomeTitleBean("金牌商家"));
                                } else if (mData.getProductBrandInfo().getIsPowerBrand() == 1) {
                                    mTagDatas.add(new HomeTitleBean("实力商家"));
                                }
                                switch (mData.getProductBrandInfo().getIsRefund()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("8天包退"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsFactory()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("工厂认证"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsOriginalImg()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("原图保证"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsSpecialOffer()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("特价"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsCloseouts()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("清仓"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsCooperationBrand()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("合作"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsChangeNoReturn()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("只换不退"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsNoChangeNoReturn()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("不退不换"));
                                        break;
                                }
                                switch (mData.getProductBrandInfo().getIsNiceBigImg()) {
                                    case 1:
                                        mTagDatas.add(new HomeTitleBean("精修大图"));
                                        break;
                                }
                                // Refreshes the adapter once, after all the tags have been
                                // collected.
                                mTagAdapter.setNewData(mTagDatas);

                                tvMainCamp.setText(CommonUtil.stringEmpty(mData.getProductBrandInfo().getMainProduct()));
                                // Shows the upload timestamp as a date only, in yyyy-MM-dd form.
                                tvTime.setText(XDateUtils.timeStamp(mData.getProductBrandInfo().getUploadDate(), "yyyy-MM-dd"));
                                // A value of 0 shows layInformation and hides layEnterprise. Any
                                // other value does the reverse. The two layouts open different
                                // screens when clicked.
                                if (mData.getIsHaveCertificatesImage() == 0) {
                                    //未上传营业执照 信息认证
                                    layEnterprise.setVisibility(View.GONE);
                                    layInformation.setVisibility(View.VISIBLE);
                                } else {
                                    //已上传营业执照 实名认证
                                    layEnterprise.setVisibility(View.VISIBLE);
                                    layInformation.setVisibility(View.GONE);
                                }

                                tvShopName.setText(CommonUtil.stringEmpty(mData.getProductBrandInfo().getName()));
                                // Only the first stall's full name is used. A null or empty list
                                // leaves tvAddress as it was.
                                if (mData.getBrandRefStallList() != null && mData.getBrandRefStallList().size() > 0) {
                                    tvAddress.setText(CommonUtil.stringEmpty(mData.getBrandRefStallList().get(0).getFullName()));
                                }
                                tvTheshop.setText(CommonUtil.stringEmpty(mData.getProductBrandInfo().getTheShopName()));

                                // With no mobile number, the whole phone row is hidden and tvPhone
                                // is not set.
                                if (TextUtils.isEmpty(mData.getProductBrandInfo().getBossMobile())) {
                                    layPhone.setVisibility(View.GONE);
                                } else {
                                    String mobile = mData.getProductBrandInfo().getBossMobile();
                                    // Masks values longer than two characters, keeping the first
                                    // and last. For example, "12345" becomes "1*********5", while
                                    // "12" is shown unchanged.
                                    if (!TextUtils.isEmpty(mobile) && mobile.length() > 2) {
                                        mobile = mobile.substring(0, 1) + "*********" + mobile.substring(mobile.length() - 1, mobile.length());
                                    }
                                    tvPhone.setText(mobile);
                                    layPhone.setVisibility(View.VISIBLE);
                                }
                                String openQQ = CommonUtil.stringEmpty(mData.getProductBrandInfo().getOpenQQ());
                                // Same masking as the phone number. QQ values of two characters or
                                // fewer are shown in full.
                                if (!TextUtils.isEmpty(openQQ) && openQQ.length() > 2) {
                                    openQQ = openQQ.substring(0, 1) + "*********" + openQQ.substring(openQQ.length() - 1, openQQ.length());
                                }
                                // This check runs after masking. "-" has only one character, so it
                                // is never masked and reaches this comparison unchanged. The icon
                                // is hidden, but the text is still set below.
                                if (TextUtils.isEmpty(openQQ) || TextUtils.equals(openQQ, "-")) {
                                    ivQQ.setVisibility(View.GONE);
                                }
                                tvQQ.setText(openQQ);
                                String openWX = CommonUtil.stringEmpty(mData.getProductBrandInfo().getOpenWeChat());
                                if (!TextUtils.isEmpty(openWX) && openWX.length() > 2) {
                                    openWX = openWX.substring(0, 1) + "*********" + openWX.substring(openWX.length() - 1, openWX.length());
                                }
                                if (TextUtils.isEmpty(openWX) || TextUtils.equals(openWX, "-")) {
                                    ivWX.setVisibility(View.GONE);
                                }
                                tvWX.setText(openWX);
                                // Appends the count suffix to the product count.
                                tvGoodsNum.setText(mData.getProductBrandInfo().getProductCount() + "款");
                                // The dash marker is shown as it is. Any other value gets a
                                // percent sign, so "3.5" becomes "3.5%". The next two lines follow
                                // the same rule.
                                tvReturn.setText(TextUtils.equals(mData.getProductBrandInfo().getReturnRate1Year(), "—") ? "—" : mData.getProductBrandInfo().getReturnRate1Year() + "%");
                                tvShortage.setText(TextUtils.equals(mData.getProductBrandInfo().getLackRate7Day(), "—") ? "—" : mData.getProductBrandInfo().getLackRate7Day() + "%");
                                tvDeliveryRate.setText(TextUtils.equals(mData.getProductBrandInfo().getDeliveryRate(), "—") ? "—" : mData.getProductBrandInfo().getDeliveryRate() + "%");
                                // Shows the 30-day delivery hours with an "h" suffix, for example
                                // 36 becomes "36h". Without BrandDtcInfo, a dash is shown.
                                if (mData.getBrandDtcInfo() != null) {
                                    tvDeliveryTimeLimit.setText(response.body().getData().getBrandDtcInfo().getDTC30Day_Hours() + "h");
                                } else {
                                    tvDeliveryTimeLimit.setText("—");
                                }

                                // Turns the return rate red above 20. For example, "25" parses to
                                // 25.0 and turns red, while "20" keeps the default color.
                                // Float.valueOf is only reached after the empty and dash checks.
                                if (!TextUtils.isEmpty(mData.getProductBrandInfo().getReturnRate1Year())
                                        && !TextUtils.equals(mData.getProductBrandInfo().getReturnRate1Year(), "—")
                                        && Float.valueOf(mData.getProductBrandInfo().getReturnRate1Year()) > 20.0F) {
                                    tvReturn.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                                }
                                // Same threshold rule for the 7-day shortage rate. The delivery
                                // rate gets no color rule.
                                if (!TextUtils.isEmpty(mData.getProductBrandInfo().getLackRate7Day())
                                        && !TextUtils.equals(mData.getProductBrandInfo().getLackRate7Day(), "—")
                                        && Float.valueOf(mData.getProductBrandInfo().getLackRate7Day()) > 20.0F) {
                                    tvShortage.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 统计店铺信息明文显示
     */
    private void postShopShowContact() {
        // Reports to the server that this shop's contact details were shown in full. On success it
        // only writes a debug log and changes no view.
        NetWorkRequest.postShopShowContact(this,
                shopId,
                new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        XLog.d(XLog.LOG_TAG, "店铺信息明文显示");
                    }
                });
    }

    /**
     * Handles clicks on all five clickable rows, dispatching on the clicked view's id.
     */
    @OnClick({R.id.lay_phone, R.id.lay_enterprise, R.id.lay_information, R.id.lay_qq, R.id.lay_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_phone:
                // Replaces the masked number with the full one and starts a call through
                // CommonUtil.CALL. This only happens once data with a non-empty mobile has loaded.
                if (mData != null && mData.getProductBrandInfo() != null && !TextUtils.isEmpty(mData.getProductBrandInfo().getBossMobile())) {
                    tvPhone.setText(CommonUtil.stringEmpty(mData.getProductBrandInfo().getBossMobile()));
                    CommonUtil.CALL(mContext, CommonUtil.stringEmpty(mData.getProductBrandInfo().getBossMobile()));
                }
                // The reveal is reported even when no data has loaded and nothing was shown.
                postShopShowContact();
                break;
            case R.id.lay_enterprise:
                // The verify-code screen opens only for a logged-in user and receives the same
                // shop id. Otherwise this click does nothing here.
                if (CommonUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, DrawVerifyCodeActivity.class)
                            .putExtra("id", shopId));
                }
                break;
            case R.id.lay_information:
                // Opens the information screen without passing the shop id.
                startActivity(new Intent(mContext, ShopInformationActivity.class));
                break;
            case R.id.lay_qq:
                if (mData != null && mData.getProductBrandInfo() != null) {
                    // Swaps the masked QQ text for the full value.
                    tvQQ.setText(CommonUtil.stringEmpty(mData.getProductBrandInfo().getOpenQQ()));
                }
                // The QQ icon is hidden on every click, whether or not data has loaded.
                ivQQ.setVisibility(View.GONE);
                postShopShowContact();
                break;
            case R.id.lay_wx:
                if (mData != null && mData.getProductBrandInfo() != null) {
                    // Swaps the masked WeChat text for the full value. The icon is then hidden and
                    // the reveal is reported, the same as for QQ.
                    tvWX.setText(CommonUtil.stringEmpty(mData.getProductBrandInfo().getOpenWeChat()));
                }
                ivWX.setVisibility(View.GONE);
                postShopShowContact();
                break;
        }
    }

}

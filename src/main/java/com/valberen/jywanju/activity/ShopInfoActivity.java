/*
 * Shows a shop's profile for the shop id passed in the launching intent, and lets a logged-in user
 * follow or unfollow that shop. initView reads the id and sets up a horizontal tag row; initData
 * sends one detail request whose callback fills the header tags, name, opening date, shop age,
 * service rates and contact fields, and chooses which certificate panel to show. Follow state
 * lives in isCollection: it is re-queried on each resume when logged in and flipped only after a
 * toggle request succeeds, and collectionStateHandle turns it into the follow icon. Click handlers
 * read the loaded mData, so they check it is not still null.
 */
package com.valberen.jywanju.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsDetailsTagAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsCollectionStateBean;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.ShopDetailsBean;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoActivity extends BaseFullScreenActivity {
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_years)
    TextView tvShopYears;
    @BindView(R.id.tv_main_camp)
    TextView tvMainCamp;
    @BindView(R.id.tv_theshop)
    TextView tvTheshop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    @BindView(R.id.tv_update_goods_date)
    TextView tvUpdateGoodsDate;
    @BindView(R.id.tv_delivery_rate)
    TextView tvDeliveryRate;
    @BindView(R.id.tv_delivery_time_limit)
    TextView tvDeliveryTimeLimit;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_shortage)
    TextView tvShortage;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.lay_enterprise)
    LinearLayout layEnterprise;
    @BindView(R.id.lay_information)
    LinearLayout layInformation;
    @BindView(R.id.recycler_view_tag)
    RecyclerView recyclerViewTag;

    /**
     * Holds the last detail response; it stays null until getShopDetail succeeds with non-null
     * data, which is why the phone, QQ and WeChat click branches test it before use.
     */
    private ShopDetailsBean mData;
    /**
     * Built once in initView over mTagDatas and refreshed with setNewData after the detail
     * response arrives.
     */
    private GoodsDetailsTagAdapter mTagAdapter;//店铺标签

    /**
     * Read from the "id" intent extra, defaulting to 0 when absent; the same value is sent as
     * BrandId, CollectionIds and CollectionId, and is passed on to the certificate screen.
     */
    private int shopId = 0;//店铺id
    /**
     * Every check here compares against 1 only, so any other value shows the unfollowed icon and
     * makes a tap send a follow request without a confirmation dialog.
     */
    private int isCollection = 0;//是否收藏，1:是 0：否
    private int IsPowerBrand = -1;//实力商家
    /**
     * This one list instance is given to the adapter in initView and again through setNewData, so
     * labels appended in the detail callback are what the tag row shows.
     */
    private List<HomeTitleBean> mTagDatas = new ArrayList<>();//头部标签数据集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected void initView() {
        // getShopDetail and getCollectionState both send shopId, so it has to be set before either
        // request goes out.
        shopId = getIntent().getIntExtra("id", 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Tags scroll sideways in a single row instead of stacking.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTag.setLayoutManager(linearLayoutManager);
        mTagAdapter = new GoodsDetailsTagAdapter(mTagDatas);
        recyclerViewTag.setAdapter(mTagAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The detail request is sent once here; collection state is fetched separately in
        // onResume.
        getShopDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Collection state is fetched again on each resume while logged in, so the icon follows
        // the server; when logged out no request is sent and isCollection keeps its current value.
        if (CommonUtil.isLogin(mContext, false)) {
            getCollectionState();
        }
    }

    /**
     * Requests the detail for shopId with IsWantAutoUpCount set to 1, and on success fills the
     * screen; when data is null nothing changes. Brand-info fields are only read inside their null
     * check, while the certificate panels and the address depend only on mData itself.
     */
    private void getShopDetail() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("BrandId", shopId);
        httpParams.put("IsWantAutoUpCount", 1);
        OkGo.<BaseResult<ShopDetailsBean>>post(Api.getUrlFilter("/server/Common/BrandGet"))
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<BaseResult<ShopDetailsBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<ShopDetailsBean>> response) {
                        if (response.body().getData() != null) {
                            mData = response.body().getData();

                            //头部标签展示
                            if (mData.getProductBrandInfo() != null) {
                                // Each flag equal to 1 appends one label in this fixed order, so
                                // the row order comes from the order of these checks, not from the
                                // response.
                                if (mData.getProductBrandInfo().getIsRecommendProduct() == 1) {
                                    mTagDatas.add(new HomeTitleBean("推广"));
                                }
                                if (mData.getProductBrandInfo().getIsSendFast() == 1) {
                                    mTagDatas.add(new HomeTitleBean("闪电发货"));
                                }
                                if (mData.getProductBrandInfo().getIsBigCargo() == 1) {
                                    mTagDatas.add(new HomeTitleBean("大货专区"));
                                }
                                if (mData.getProductBrandInfo().getIsCloudStorage() == 1) {
                                    mTagDatas.add(new HomeTitleBean("云仓直发"));
                                }
                                // The gold and power-brand labels exclude each other: a shop
                                // flagged as both shows only the gold label.
                                if (mData.getProductBrandInfo().getIsGoldBrand() == 1) {
                                    mTagDatas.add(new HomeTitleBean("金牌商家"));
                                } else if (mData.getProductBrandInfo().getIsPowerBrand() == 1) {
                                    //IsPowerBrand 实力商家
                                    mTagDatas.add(new HomeTitleBean("实力商家"));
                                }

                                if (mData.getProductBrandInfo().getIsRefund() == 1) {
                                    mTagDatas.add(new HomeTitleBean("8天包退"));
                                }
                                if (mData.getProductBrandInfo().getIsFactory() == 1) {
                                    mTagDatas.add(new HomeTitleBean("工厂认证"));
                                }
                                if (mData.getProductBrandInfo().getIsOriginalImg() == 1) {
                                    mTagDatas.add(new HomeTitleBean("原图保证"));
                                }
                                if (mData.getProductBrandInfo().getIsSpecialOffer() == 1) {
                                    mTagDatas.add(new HomeTitleBean("特价"));
                                }
                                if (mData.getProductBrandInfo().getIsCloseouts() == 1) {
                                    mTagDatas.add(new HomeTitleBean("清仓"));
                                }
                                if (mData.getProductBrandInfo().getIsCooperationBrand() == 1) {
                                    mTagDatas.add(new HomeTitleBean("合作"));
                                }
                                if (mData.getProductBrandInfo().getIsChangeNoReturn() == 1) {
                                    mTagDatas.add(new HomeTitleBean("只换不退"));
                                }
                                if (mData.getProductBrandInfo().getIsNoChangeNoReturn() == 1) {
                                    mTagDatas.add(new HomeTitleBean("不退不换"));
                                }
                                if (mData.getProductBrandInfo().getIsNiceBigImg() == 1) {
                                    mTagDatas.add(new HomeTitleBean("精修大图"));
                                }
                                // The adapter is refreshed once, after every flag has been
                                // checked.
                                mTagAdapter.setNewData(mTagDatas);

                                tvShopName.setText(CommonUtil.stringEmpty(mData.getProductBrandInfo().getName()));

                                // Converts the check-in timestamp to a date and formats it as year
                                // and month; any exception is caught and only logged, leaving
                                // tvTime unchanged so the fields below still get filled.
                                try {
                                    tvTime.setText(XDateUtils.ConverToString(
                                            XDateUtils.ConverToDate(XDateUtils.timeStamp(mData.getProductBrandInfo().getCheckInDate(),
                                                    "")), "yyyy年MM月开店"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Shop age is the whole-year difference between the check-in time
                                // and the current time, followed by the year suffix; the view is
                                // made visible only once that text is set.
                                tvShopYears.setText(
                                        XDateUtils.getTimeDeviationYear(XDateUtils.timeStamp(mData.getProductBrandInfo().getCheckInDate(),
                                                "yyyy-MM-dd HH:mm:ss"), XDateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")) + "年店");
                                tvShopYears.setVisibility(View.VISIBLE);

                                tvMainCamp.setText(CommonUtil.stringEmpty(mData.getProductBrandInfo().getMainProduct()));
                                tvTheshop.setText(CommonUtil.stringEmpty(mData.getProductBrandInfo().getTheShopName()));
                                // The count gets an item-count suffix, so 128 shows as "128款".
                                tvGoodsSum.setText(mData.getProductBrandInfo().getProductCount() + "款");
                                tvUpdateGoodsDate.setText(
                                        XDateUtils.timeStamp(mData.getProductBrandInfo().getUploadDate(), "yyyy-MM-dd"));

                                // A rate equal to the dash placeholder is shown bare; any other
                                // value gets a unit, so a delivery rate "95.2" shows "95.2%" and a
                                // 30-day hour value "36" shows "36小时".
                                tvDeliveryRate.setText(TextUtils.equals(mData.getProductBrandInfo().getDeliveryRate(), "—") ?
                                        "—" : mData.getProductBrandInfo().getDeliveryRate() + "%");
                                tvDeliveryTimeLimit.setText(TextUtils.equals(mData.getProductBrandInfo().getDTC30Day_Hour(), "—") ?
                                        "—" : mData.getProductBrandInfo().getDTC30Day_Hour() + "小时");

                                // Return and shortage rates use the same rule with a percent
                                // suffix, so "3" shows "3%".
                                tvReturn.setText(TextUtils.equals(mData.getProductBrandInfo().getReturnRate1Year(), "—") ?
                                        "—" : mData.getProductBrandInfo().getReturnRate1Year() + "%");
                                tvShortage.setText(TextUtils.equals(mData.getProductBrandInfo().getLackRate7Day(), "—") ?
                                        "—" : mData.getProductBrandInfo().getLackRate7Day() + "%");
                                // Return and shortage rates above 20 turn red. The test is strict,
                                // so "20" keeps the default color while "20.5" turns red; empty
                                // values and the dash placeholder never reach Float.valueOf.
                                if (!TextUtils.isEmpty(mData.getProductBrandInfo().getReturnRate1Year()) &&
                                        !TextUtils.equals(mData.getProductBrandInfo().getReturnRate1Year(), "—") &&
                                        Float.valueOf(mData.getProductBrandInfo().getReturnRate1Year()) > 20) {
                                    tvReturn.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                                }
                                if (!TextUtils.isEmpty(mData.getProductBrandInfo().getLackRate7Day()) &&
                                        !TextUtils.equals(mData.getProductBrandInfo().getLackRate7Day(), "—") &&
                                        Float.valueOf(mData.getProductBrandInfo().getLackRate7Day()) > 20) {
                                    tvShortage.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                                }

                                // An empty contact shows "无"; the click branches apply the same
                                // emptiness test, so tapping a placeholder does nothing.
                                tvPhone.setText(TextUtils.isEmpty(mData.getProductBrandInfo().getBossMobile1()) ?
                                        "无" : mData.getProductBrandInfo().getBossMobile1());
                                tvPhone2.setText(TextUtils.isEmpty(mData.getProductBrandInfo().getBossMobile2()) ?
                                        "无" : mData.getProductBrandInfo().getBossMobile2());
                                tvQq.setText(TextUtils.isEmpty(mData.getProductBrandInfo().getOpenQQ()) ?
                                        "无" : mData.getProductBrandInfo().getOpenQQ());
                                tvWx.setText(TextUtils.isEmpty(mData.getProductBrandInfo().getOpenWeChat()) ?
                                        "无" : mData.getProductBrandInfo().getOpenWeChat());
                            }
                            // Exactly one of the two panels is visible: a flag of 0 shows the
                            // information panel, which opens ShopInformationActivity, and any
                            // other value shows the enterprise panel, which needs login and passes
                            // shopId.
                            if (mData.getIsHaveCertificatesImage() == 0) {
                                //未上传企业证书
                                layEnterprise.setVisibility(View.GONE);
                                layInformation.setVisibility(View.VISIBLE);
                            } else {
                                layEnterprise.setVisibility(View.VISIBLE);
                                layInformation.setVisibility(View.GONE);
                            }

                            // Only the first stall's full address is shown; a null or empty list
                            // hides the address line.
                            if (mData.getBrandRefStallList() != null && mData.getBrandRefStallList().size() > 0) {
                                tvAddress.setText(CommonUtil.stringEmpty(mData.getBrandRefStallList().get(0).getFullAddress()));
                                tvAddress.setVisibility(View.VISIBLE);
                            } else {
                                tvAddress.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 获取收藏状态
     */
    private void getCollectionState() {
        // Asks for the follow state of this single shop, using collection type 1 as the toggle
        // request does.
        HttpParams httpParams = new HttpParams();
        httpParams.put("CollectionType", 1);
        httpParams.put("CollectionIds", shopId);
        OkGo.<BaseResult<List<GoodsCollectionStateBean>>>post(Api.getUrlFilter("/server/Collection/CollectionInfoListGet"))
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<BaseResult<List<GoodsCollectionStateBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsCollectionStateBean>>> response) {
                        // A non-empty list takes the first entry's flag, null data resets the
                        // state to 0, and an empty list keeps the current value; the icon is
                        // redrawn in all three cases.
                        if (response.body().getData() != null) {
                            if (response.body().getData().size() > 0) {
                                isCollection = response.body().getData().get(0).getIsCollected();
                            }
                        } else {
                            isCollection = 0;
                        }
                        collectionStateHandle();
                    }
                });
    }

    /**
     * Sends the same request whether the shop is currently followed or not, so which way the state
     * moves is decided from isCollection, not read back from the response.
     */
    private void getCollection() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("CollectionType", 1);
        httpParams.put("CollectionId", shopId);
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Collection/CollectionAddRequest"))
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        if (response.body().getData()) {
                            // The toggle is applied locally only after the server returns true,
                            // flipping isCollection and adjusting the cached collection count by
                            // one; a false result leaves both untouched. The count is only adjusted
                            // when mData and its brand info have loaded.
                            if (isCollection == 1) {
                                isCollection = 0;
                                if (mData != null && mData.getProductBrandInfo() != null) {
                                    mData.getProductBrandInfo().setCollectionCount(mData.getProductBrandInfo().getCollectionCount() - 1);
                                }
                            } else {
                                isCollection = 1;
                                if (mData != null && mData.getProductBrandInfo() != null) {
                                    mData.getProductBrandInfo().setCollectionCount(mData.getProductBrandInfo().getCollectionCount() + 1);
                                }
                            }
                            collectionStateHandle();
                        }
                    }
                });
    }

    /**
     * Maps isCollection to one of two icons: 1 selects the filled follow icon and anything else
     * the plain one.
     */
    private void collectionStateHandle() {
        if (isCollection == 1) {
            ivFollow.setImageResource(R.mipmap.icon_shop_details_follows2_a);
        } else {
            ivFollow.setImageResource(R.mipmap.icon_shop_details_follows2);
        }
    }

    /**
     * One handler serves back, follow, both certificate panels and the four contact fields; each
     * branch checks its own preconditions before acting.
     */
    @OnClick({R.id.iv_back, R.id.iv_follow, R.id.lay_enterprise, R.id.lay_information,
            R.id.tv_phone, R.id.tv_phone2, R.id.tv_qq, R.id.tv_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_follow:
                // Following and unfollowing both need login; without it this branch sends nothing.
                if (CommonUtil.isLogin(mContext)) {
                    // Unfollowing asks for confirmation first, and only the dialog's cancel
                    // listener sends the request, after dismissing the dialog; following is sent
                    // straight away.
                    if (isCollection == 1) {
                        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "取消订阅", "取消订阅后将⽆法收到档⼝上新以及店铺活动提醒");
                        dialog.setButtonText("取消订阅", "我再想想");
                        dialog.show();
                        dialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                getCollection();
                            }
                        });
                    } else {
                        getCollection();
                    }
                }
                break;
            case R.id.lay_enterprise:
                if (CommonUtil.isLogin(mContext)) {
                    // The certificate screen receives shopId under the same "id" key this screen
                    // reads in initView.
                    startActivity(new Intent(mContext, DrawVerifyCodeActivity.class).putExtra("id", shopId));
                }
                break;
            case R.id.lay_information:
                startActivity(new Intent(mContext, ShopInformationActivity.class));
                break;
            case R.id.tv_phone:
                if (mData != null && mData.getProductBrandInfo() != null &&
                        !TextUtils.isEmpty(mData.getProductBrandInfo().getBossMobile1())) {
                    // Hands the first boss number to CommonUtil.CALL; the guard above keeps an
                    // empty number from being passed.
                    CommonUtil.CALL(mContext, CommonUtil.stringEmpty(mData.getProductBrandInfo().getBossMobile1()));
                }
                break;
            case R.id.tv_phone2:
                if (mData != null && mData.getProductBrandInfo() != null &&
                        !TextUtils.isEmpty(mData.getProductBrandInfo().getBossMobile2())) {
                    // Same as the first number, using the second boss number.
                    CommonUtil.CALL(mContext, CommonUtil.stringEmpty(mData.getProductBrandInfo().getBossMobile2()));
                }
                break;
            case R.id.tv_qq:
                if (mData != null && mData.getProductBrandInfo() != null &&
                        !TextUtils.isEmpty(mData.getProductBrandInfo().getOpenQQ())) {
                    // Copies the QQ id to the clipboard as plain text, then shows a copied toast.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", mData.getProductBrandInfo().getOpenQQ());
                    cmb.setPrimaryClip(clip);
                    if (cmb.hasPrimaryClip()) {
                        ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
                        item.getText();
                    }
                    XToast.toast(mContext, "复制成功");
                }
                break;
            case R.id.tv_wx:
                if (mData != null && mData.getProductBrandInfo() != null &&
                        !TextUtils.isEmpty(mData.getProductBrandInfo().getOpenWeChat())) {
                    // Same copy flow as the QQ branch, applied to the WeChat id.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", mData.getProductBrandInfo().getOpenWeChat());
                    cmb.setPrimaryClip(clip);
                    if (cmb.hasPrimaryClip()) {
                        ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
                        item.getText();
                    }
                    XToast.toast(mContext, "复制成功");
                }
                break;
        }
    }
}

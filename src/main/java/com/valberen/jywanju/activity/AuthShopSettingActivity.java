/*
 * Screen for setting how goods are uploaded to one authorized shop: the pricing method and amount,
 * shelf status, freight template, customer-service phone and a default-upload flag, all saved
 * through NetWorkRequest.setAuthProfitType. initView either takes the platform key and shop id
 * from the Intent (type 0) or shows a platform tab bar that starts on "top". In both cases
 * getAuthInfo loads the shop's saved settings and, for a valid token, getFreightTemplate then
 * loads that shop's freight templates. Tab taps, returning from the authorization web page
 * (request code 1000) and OneClickUploadMsgBean events all re-run getAuthInfo, which resets every
 * selection before applying the server values. The fields etp, Etp_User_Id, profit_set_type with
 * its three selector flags, shelf_status, ExternalId and isUpload are the shared state that the
 * click handlers edit and the save case checks and sends.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.AuthShopSetingShopAdapter;
import com.valberen.jywanju.adapter.UploadFreightAdapter;
import com.valberen.jywanju.beans.AuthResultBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.FreightTemplateBean;
import com.valberen.jywanju.beans.OneClickUploadMsgBean;
import com.valberen.jywanju.dialog.EmpowerTipsDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthShopSettingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.iv_right_img)
    ImageView ivRightImg;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_pinduoduo)
    TextView tvPinduoduo;
    @BindView(R.id.tv_doudian)
    TextView tvDoudian;
    @BindView(R.id.tv_alibaba)
    TextView tvAlibaba;
    @BindView(R.id.top_tag)
    View topTag;
    @BindView(R.id.alibaba_tag)
    View alibabaTag;
    @BindView(R.id.doudian_tag)
    View doudianTag;
    @BindView(R.id.pinduoduo_tag)
    View pinduoduoTag;
    @BindView(R.id.lay_tab)
    LinearLayout layTab;
    @BindView(R.id.auth_shop_setting_name_tv)
    TextView authShopSettingNameTv;
    @BindView(R.id.lay_shop_info)
    LinearLayout layShopInfo;
    @BindView(R.id.auth_profit_et)
    EditText authProfitEt;
    @BindView(R.id.auth_rate_et)
    EditText authRateEt;
    @BindView(R.id.et_customer_service_telephone)
    EditText etCustomerServiceTelephone;
    @BindView(R.id.save_auth_profit_tv)
    TextView save_auth_profit_tv;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lay_empty)
    LinearLayout layEmpty;
    @BindView(R.id.auth_shop_setting_time_tv)
    TextView authShopSettingTimeTv;
    @BindView(R.id.tv_shelf)
    TextView tvShelf;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.recycler_view_freight)
    RecyclerView mRecyclerViewFreight;
    /**
     * Adapter for the single-choice freight template list. Its row clicks are handled in initView,
     * not in onViewClicked.
     */
    private UploadFreightAdapter mFreightAdapter;
    /**
     * This is the same list instance given to mFreightAdapter. getFreightTemplate therefore clears
     * and refills it in place, and notifyDataSetChanged is enough to redraw.
     */
    private List<FreightTemplateBean> mFreightDatas = new ArrayList<>();
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.auth_shop_iv)
    ImageView auth_shop_iv;
    /**
     * Id of the current shop. It comes from the Intent, from the server reply in getAuthInfo, or
     * from a tap on a shop chip, and is cleared on every tab switch. The save case requires it to
     * match one of mShopDatas.
     */
    private String Etp_User_Id;
    @BindView(R.id.recycler_view_shop)
    RecyclerView mRecyclerViewShop;
    private AuthShopSetingShopAdapter mShopAdapter;
    /**
     * Shops listed for the current platform, filled from getAuthTokenList on each getAuthInfo.
     * This list is shared with mShopAdapter in the same way as mFreightDatas.
     */
    private List<AuthResultBean.OnekeyAccessToken> mShopDatas = new ArrayList<>();
    @BindView(R.id.select_floor_price_iv)
    ImageView selectFloorPriceIv;//底价
    @BindView(R.id.select_profit_iv)
    ImageView selectProfitIv;//选择利润
    @BindView(R.id.select_rate_iv)
    ImageView selectRateIv;//选择利润比率
    @BindView(R.id.lay_set_price)
    LinearLayout laySetPrice;
    @BindView(R.id.set_profit_ll)
    LinearLayout set_profit_ll;//设置利润
    @BindView(R.id.lay_auth_shop_setting_empower)
    LinearLayout layAuthShopSettingEmpower;
    @BindView(R.id.lay_shelf_status)
    LinearLayout layShelfStatus;//放入仓库/上架
    @BindView(R.id.lay_freight)
    LinearLayout layFreight;
    @BindView(R.id.lay_customer_service_telephone)
    LinearLayout layCustomerServiceTelephone;//抖音客服电话
    /**
     * 0 means one shop handed in by the caller, with the tab bar hidden. Any other value shows the
     * platform tabs. The authorization-management row appears only when the value is exactly 1.
     */
    private int type = 0;
    /**
     * The click handlers keep these three flags and profit_set_type in step. Checking one flag
     * sets it to 2, sets the other two to 1 and sets profit_set_type to 3, 1 or 2. Unchecking it
     * returns it to 1 and sets profit_set_type to 0.
     */
    private int floor_price = 1;//固定 1非 2是
    private int profit_selce = 1;//固定 1非 2是
    private int rate_selce = 1;//固定 1非 2是
    /**
     * Platform key sent with every request. It also picks the layout branch in getAuthInfo and the
     * highlighted tab in cutTab. The switches here handle "top", "pinduoduo", "doudian" and
     * "alibaba".
     */
    private String etp;
    /**
     * Read from etCustomerServiceTelephone only when Save is tapped, just before validation.
     */
    private String CustomerTel;
    /**
     * Sent unchanged by saveProfitData. The save case refuses 0.
     */
    private int profit_set_type = 0;//0=未设置 1=固定利润 2=固定比率 3=底价
    /**
     * fixProfit and profitRate are parsed from authProfitEt and authRateEt only inside the save
     * case, never while the user types.
     */
    private double fixProfit = 0.0;//固定利润默认0.0
    private double profitRate = 0.0;//百分比默认0.0
    private int shelf_status = 0;//上架状态 0=未选择 1=上架 2=放入仓库
    private long EtpId = 0;//EtpId默认0
    /**
     * -1 means no freight template is chosen. It is reset to -1 on each auth load and each
     * template reload, and the save case blocks on -1 while the freight row is visible.
     */
    private long ExternalId = -1;//ExternalId默认-1
    /**
     * Holds 0 or 1. It starts from the server's is_default_upload and is flipped by tv_upload.
     */
    private int isUpload = 0;//默认0不上传
    /**
     * Tracks whether the freight template list is expanded. It flips on each lay_freight tap.
     */
    private boolean isOpenFreight = false;
    /**
     * Last auth-info payload that was not null. getFreightTemplate reads its template_id to
     * restore the chosen template, and the refresh case falls back to its shop name and token.
     */
    private AuthResultBean.OnekeyAccessToken mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onMessageEvent receive OneClickUploadMsgBean. onDestroy unregisters to balance this
        // call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auth_shop_setting_activity;
    }

    @Override
    protected void initView() {
        tvTitle.setText("上传设置");
        // The mode is chosen from the "type" extra, which defaults to 0 when it is missing.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            etp = getIntent().getStringExtra("Etp");
            Etp_User_Id = getIntent().getStringExtra("Etp_User_Id");
            layTab.setVisibility(View.GONE);
            layShopInfo.setVisibility(View.VISIBLE);
        } else {
            // Tab mode always opens on "top" with Etp_User_Id not yet set. The first getAuthInfo
            // therefore asks for the platform without naming a shop and adopts the shop id in the
            // reply.
            etp = "top";
            layTab.setVisibility(View.VISIBLE);
            layShopInfo.setVisibility(View.GONE);
            // Must run after etp is assigned, because cutTab highlights the tab that matches etp.
            cutTab();
        }
        mShopAdapter = new AuthShopSetingShopAdapter(mShopDatas);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(
                mContext);
        // Shop chips wrap onto new rows from left to right instead of scrolling sideways.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);// 设置是否换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerViewShop.setLayoutManager(flexboxLayoutManager);
        mRecyclerViewShop.setAdapter(mShopAdapter);
        // Tapping a shop chip makes it the current shop and reloads the freight templates using
        // that shop's own name and token. getAuthInfo is not re-run, so the pricing and shelf
        // settings on screen stay as they were loaded.
        mShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.lay_all) {
                    Etp_User_Id = mShopAdapter.getData().get(position).getEtp_user_id();
                    mShopAdapter.setEtp_User_Id(Etp_User_Id);
                    getFreightTemplate(Etp_User_Id, mShopAdapter.getData().get(position).getEtp_user_name(), mShopAdapter.getData().get(position).getEtp_token(), false);
                }
            }
        });
        // The freight list starts hidden or shown according to the layout, and the lay_freight
        // case toggles its visibility.
        mRecyclerViewFreight.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mFreightAdapter = new UploadFreightAdapter(mFreightDatas);
        mRecyclerViewFreight.setAdapter(mFreightAdapter);
        // Works as a single-choice list that can be left empty. Tapping the selected row clears
        // it, and tapping another row clears every row and selects that one.
        mFreightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.lay_all) {
                    // Reset first, so that if the tap leaves nothing selected, ExternalId ends at
                    // -1.
                    ExternalId = -1;
                    if (mFreightAdapter.getData().get(position).isSelect()) {
                        mFreightAdapter.getData().get(position).setSelect(false);
                    } else {
                        int size = mFreightAdapter.getData().size();
                        for (int i = 0; i < size; i++) {
                            mFreightAdapter.getData().get(i).setSelect(false);
                        }
                        mFreightAdapter.getData().get(position).setSelect(true);
                    }
                    // The list is rescanned after the change to copy the chosen template's name
                    // and id. Example: row 0 is selected and row 2 is tapped. Only row 2 keeps
                    // isSelect true, so tvFreight shows row 2's name and ExternalId takes row 2's
                    // id.
                    boolean isSelect = false;
                    mFreightAdapter.notifyDataSetChanged();
                    for (FreightTemplateBean bean : mFreightAdapter.getData()) {
                        if (bean.isSelect()) {
                            tvFreight.setText(bean.getName());
                            ExternalId = bean.getExternalId();
                            isSelect = true;
                        }
                    }
                    if (!isSelect) {
                        tvFreight.setText("");
                    }
                }
            }
        });
        // Called last, because its callback fills both adapters built above.
        getAuthInfo();
    }

    /**
     * Fetches the saved settings for etp and Etp_User_Id and rebuilds the whole form from them, so
     * callers set those two fields before calling. There are three outcomes. Null data shows the
     * "not authorized" empty view, an expired token shows the "expired" empty view, and otherwise
     * the form is filled and freight templates are loaded.
     */
    public void getAuthInfo() {
        NetWorkRequest.getPlatformSelectAuthInfo(this, etp, Etp_User_Id, new JsonCallback<BaseResult<AuthResultBean.OnekeyAccessToken>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<AuthResultBean.OnekeyAccessToken>> response) {
                mData = response.body().getData();
                if (mData != null) {
                    // Every selection and the shop list are reset before the server values are
                    // applied. This keeps nothing from the previous platform or shop from carrying
                    // over into the new one.
                    shelf_status = 0;
                    ExternalId = -1;
                    rate_selce = 1;
                    profit_selce = 1;
                    floor_price = 1;
                    mShopDatas.clear();
                    mShopAdapter.notifyDataSetChanged();
                    // "pinduoduo" starts on method 2. The block at the server-type check below
                    // confirms this choice and checks the rate selector.
                    if (TextUtils.equals(etp, "pinduoduo")) {
                        profit_set_type = 2;//拼多多默认固定比例
                    } else {
                        profit_set_type = 0;
                    }
                    // Only "doudian" uses the draft-box label for the second shelf option.
                    if (TextUtils.equals(etp, "doudian")) {
                        tvWarehouse.setText("放入草稿箱");
                    } else {
                        tvWarehouse.setText("放入仓库");
                    }
                    //重置控件
                    authProfitEt.setText("");
                    authRateEt.setText("");
                    etCustomerServiceTelephone.setText("");
                    selectFloorPriceIv.setImageResource(R.mipmap.icon_select);
                    selectProfitIv.setImageResource(R.mipmap.icon_select);
                    selectRateIv.setImageResource(R.mipmap.icon_select);
                    isUpload = mData.getIs_default_upload();
                    // The shop id from the server is adopted here. After a tab tap Etp_User_Id is
                    // empty, so this is how the server's default shop becomes current.
                    Etp_User_Id = mData.getEtp_user_id();
                    if (isUpload == 1) {
                        tvUpload.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select_a), null, null, null);
                    } else {
                        tvUpload.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
                    }
                    if (mData.getAuthTokenList() != null) {
                        mShopDatas.addAll(mData.getAuthTokenList());
                        // setNewData receives the same list object that was just refilled, so the
                        // adapter keeps sharing mShopDatas.
                        mShopAdapter.setNewData(mShopDatas);
                    }
                    mShopAdapter.setEtp_User_Id(Etp_User_Id);
                    etCustomerServiceTelephone.setText(CommonUtil.stringEmpty(mData.getCustomer_tel()));
                    // Pricing is applied when the server sent a type, and always for "pinduoduo",
                    // where an empty type or "0" becomes 2. Example: "pinduoduo" with "" parses as
                    // 2 and checks the rate selector. "top" with "" skips this block, stays at 0
                    // and leaves every selector unchecked.
                    if (!TextUtils.isEmpty(mData.getProfit_set_type()) || TextUtils.equals(etp, "pinduoduo")) {
                        profit_set_type = TextUtils.isEmpty(mData.getProfit_set_type()) ? 2 : Integer.parseInt(mData.getProfit_set_type());
                        if (TextUtils.equals(etp, "pinduoduo") && profit_set_type == 0) {
                            profit_set_type = 2;//拼多多默认固定比例
                        }
                        // Each branch checks exactly one selector image and sets its flag to 2. A
                        // type outside 1 to 3 unchecks all three.
                        if (profit_set_type == 3) {//底价
                            selectFloorPriceIv.setImageResource(R.mipmap.icon_select_a);
                            selectProfitIv.setImageResource(R.mipmap.icon_select);
                            selectRateIv.setImageResource(R.mipmap.icon_select);
                            floor_price = 2;
                            profit_selce = 1;
                            rate_selce = 1;
                        } else if (profit_set_type == 1) {//固定利润
                            selectFloorPriceIv.setImageResource(R.mipmap.icon_select);
                            selectProfitIv.setImageResource(R.mipmap.icon_select_a);
                            selectRateIv.setImageResource(R.mipmap.icon_select);
                            floor_price = 1;
                            profit_selce = 2;
                            rate_selce = 1;
                        } else if (profit_set_type == 2) {//固定利润比率
                            selectFloorPriceIv.setImageResource(R.mipmap.icon_select);
                            selectProfitIv.setImageResource(R.mipmap.icon_select);
                            selectRateIv.setImageResource(R.mipmap.icon_select_a);
                            floor_price = 1;
                            profit_selce = 1;
                            rate_selce = 2;
                        } else {//未设置
                            selectFloorPriceIv.setImageResource(R.mipmap.icon_select);
                            selectProfitIv.setImageResource(R.mipmap.icon_select);
                            selectRateIv.setImageResource(R.mipmap.icon_select);
                            floor_price = 1;
                            profit_selce = 1;
                            rate_selce = 1;
                        }
                    }
                    // Shelf status is applied only when is_warehouse is non-empty. Otherwise
                    // shelf_status stays 0 from the reset above.
                    if (!TextUtils.isEmpty(mData.getIs_warehouse())) {
                        shelf_status = Integer.parseInt(mData.getIs_warehouse());
                        if (shelf_status == 1) {
                            tvShelf.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select_a), null, null, null);
                            tvWarehouse.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
                        } else if (shelf_status == 2) {
                            tvShelf.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
                            tvWarehouse.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select_a), null, null, null);
                        } else {
                            tvShelf.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
                            tvWarehouse.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
                        }
                    }
                    // The amount fields show saved values only for the method that is checked. For
                    // example, a saved fix_profit fills authProfitEt only when profit_selce is 2,
                    // and is cleared otherwise.
                    if (profit_selce == 1) {
                        authProfitEt.setText("");
                    } else {
                        authProfitEt.setText(CommonUtil.stringEmpty(mData.getFix_profit()));
                    }
                    if (rate_selce == 1) {
                        authRateEt.setText("");
                    } else {
                        authRateEt.setText(CommonUtil.stringEmpty(mData.getProfit_rate()));
                    }
                    authShopSettingNameTv.setText(mData.getEtp_user_name());
                    // access_date is passed to XDateUtils.timeStamp and shown in year-month-day
                    // hour:minute:second form.
                    authShopSettingTimeTv.setText(XDateUtils.timeStamp(mData.getAccess_date(), "yyyy-MM-dd HH:mm:ss"));
                    auth_shop_iv.setImageResource(CommonUtil.getUploadPlatformImage(mData.getEtp()));
                    // 0 means the token is still valid. Any other value shows the expired view
                    // instead of the form.
                    if (mData.getEtp_token_isexpire() == 0) {
                        layEmpty.setVisibility(View.GONE);
                        mScrollView.setVisibility(View.VISIBLE);
                        // Each known platform shows a different set of rows. "pinduoduo" hides the
                        // profit and shelf rows but shows laySetPrice. "top" and "alibaba" show
                        // the profit, shelf and freight rows. "doudian" also shows the
                        // customer-service phone row.
                        switch (etp) {
                            case "pinduoduo"://拼多多
                                set_profit_ll.setVisibility(View.GONE);
                                layShelfStatus.setVisibility(View.GONE);
                                save_auth_profit_tv.setVisibility(View.VISIBLE);
                                layFreight.setVisibility(View.VISIBLE);
                                laySetPrice.setVisibility(View.VISIBLE);
                                layCustomerServiceTelephone.setVisibility(View.GONE);
                                tvUpload.setVisibility(View.VISIBLE);
                                if (type == 1) {
                                    layAuthShopSettingEmpower.setVisibility(View.VISIBLE);
                                } else {
                                    layAuthShopSettingEmpower.setVisibility(View.GONE);
                                }
                                // Freight templates are loaded for the shop just adopted. The
                                // default branch below skips this because its freight row is
                                // hidden.
                                getFreightTemplate(Etp_User_Id, mData.getEtp_user_name(), mData.getEtp_token(), false);
                                break;
                            case "top"://淘宝
                                set_profit_ll.setVisibility(View.VISIBLE);
                                save_auth_profit_tv.setVisibility(View.VISIBLE);
                                layShelfStatus.setVisibility(View.VISIBLE);
                                layFreight.setVisibility(View.VISIBLE);
                                laySetPrice.setVisibility(View.GONE);
                                layCustomerServiceTelephone.setVisibility(View.GONE);
                                tvUpload.setVisibility(View.VISIBLE);
                                if (type == 1) {
                                    layAuthShopSettingEmpower.setVisibility(View.VISIBLE);
                                } else {
                                    layAuthShopSettingEmpower.setVisibility(View.GONE);
                                }
                                getFreightTemplate(Etp_User_Id, mData.getEtp_user_name(), mData.getEtp_token(), false);
                                break;
                            case "doudian"://抖音
                                set_profit_ll.setVisibility(View.VISIBLE);
                                save_auth_profit_tv.setVisibility(View.VISIBLE);
                                layShelfStatus.setVisibility(View.VISIBLE);
                                layFreight.setVisibility(View.VISIBLE);
                                laySetPrice.setVisibility(View.GONE);
                                layCustomerServiceTelephone.setVisibility(View.VISIBLE);
                                tvUpload.setVisibility(View.VISIBLE);
                                if (type == 1) {
                                    layAuthShopSettingEmpower.setVisibility(View.VISIBLE);
                                } else {
                                    layAuthShopSettingEmpower.setVisibility(View.GONE);
                                }
                                getFreightTemplate(Etp_User_Id, mData.getEtp_user_name(), mData.getEtp_token(), false);
                                break;
                            case "alibaba"://1688
                                set_profit_ll.setVisibility(View.VISIBLE);
                                save_auth_profit_tv.setVisibility(View.VISIBLE);
                                layShelfStatus.setVisibility(View.VISIBLE);
                                layFreight.setVisibility(View.VISIBLE);
                                laySetPrice.setVisibility(View.GONE);
                                layCustomerServiceTelephone.setVisibility(View.GONE);
                                tvUpload.setVisibility(View.VISIBLE);
                                if (type == 1) {
                                    layAuthShopSettingEmpower.setVisibility(View.VISIBLE);
                                } else {
                                    layAuthShopSettingEmpower.setVisibility(View.GONE);
                                }
                                getFreightTemplate(Etp_User_Id, mData.getEtp_user_name(), mData.getEtp_token(), false);
                                break;
                            // "toporder" and any unknown key hide every settings row and the save
                            // button, leaving only the shop header.
                            case "toporder":
                            default:
                                set_profit_ll.setVisibility(View.GONE);
                                layShelfStatus.setVisibility(View.GONE);
                                save_auth_profit_tv.setVisibility(View.GONE);
                                layFreight.setVisibility(View.GONE);
                                laySetPrice.setVisibility(View.GONE);
                                layCustomerServiceTelephone.setVisibility(View.GONE);
                                tvUpload.setVisibility(View.GONE);
                                layAuthShopSettingEmpower.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        // An unknown key leaves tvEmpty with whatever text it already had.
                        switch (etp) {
                            case "pinduoduo":
                                tvEmpty.setText("拼多多授权失效");
                                break;
                            case "top":
                                tvEmpty.setText("淘宝授权失效");
                                break;
                            case "doudian":
                                tvEmpty.setText("抖音授权失效");
                                break;
                            case "alibaba":
                                tvEmpty.setText("1688授权失效");
                                break;
                            default:
                                break;
                        }
                        layEmpty.setVisibility(View.VISIBLE);
                        mScrollView.setVisibility(View.GONE);
                        // Hiding the save button stops a save from starting while the form is not
                        // shown.
                        save_auth_profit_tv.setVisibility(View.GONE);
                    }
                } else {
                    // Null data means the platform has no authorized shop. The empty view replaces
                    // the form, and Etp_User_Id and the shop list keep their previous values.
                    switch (etp) {
                        case "pinduoduo":
                            tvEmpty.setText("未授权拼多多");
                            break;
                        case "top":
                            tvEmpty.setText("未授权淘宝");
                            break;
                        case "doudian":
                            tvEmpty.setText("未授权抖音");
                            break;
                        case "alibaba":
                            tvEmpty.setText("未授权1688");
                            break;
                        default:
                            break;
                    }
                    layEmpty.setVisibility(View.VISIBLE);
                    layEmpty.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.GONE);
                    save_auth_profit_tv.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Posts the current etp with the shop's id, name and token (reload is fixed at 1) and replaces
     * mFreightDatas with the reply. The previous choice is restored by matching each template's
     * ExternalId to mData's template_id. isLoading goes to JsonCallback; only the refresh button
     * passes true.
     */
    private void getFreightTemplate(String Etp_User_Id, String Etp_User_Name, String Etp_Token, boolean isLoading) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("etp", etp);
        httpParams.put("userId", Etp_User_Id);
        httpParams.put("userName", Etp_User_Name);
        httpParams.put("token", Etp_Token);
        httpParams.put("reload", 1);
        OkGo.<List<FreightTemplateBean>>post(Api.getUrlFilter("/server/Upload/freTemplateList"))
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<List<FreightTemplateBean>>(mContext, isLoading) {
                    @Override
                    public void onSuccess(Response<List<FreightTemplateBean>> response) {
                        // The old selection is cleared first, so a reply with no matching template
                        // leaves ExternalId at -1 and the label empty.
                        ExternalId = -1;
                        tvFreight.setText("");
                        mFreightDatas.clear();
                        if (response.body() != null) {
                            mFreightDatas.addAll(response.body());
                            for (FreightTemplateBean bean : mFreightDatas) {
                                // ExternalId is joined to an empty string to compare it with the
                                // template_id text. For example, 1024 becomes "1024" and matches
                                // template_id "1024". If several templates match, the last one
                                // sets the label and the id.
                                if (TextUtils.equals("" + bean.getExternalId(), mData.getTemplate_id())) {
                                    bean.setSelect(true);
                                    ExternalId = bean.getExternalId();
                                    tvFreight.setText(CommonUtil.stringEmpty(bean.getName()));
                                }
                            }
                        }
                        mFreightAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 一键授权 结果
     */
    private void empowerCheck() {
        // Requests a new authorization link for the current etp with IsAnewAuth 1, View "wap" and
        // a callback URL built by Api.getUrlFilter. The link opens in WebViewActivity with request
        // code 1000, which onActivityResult uses to reload.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Etp", etp);
        httpParams.put("View", "wap");
        httpParams.put("IsAnewAuth", 1);//是否重新授权
        httpParams.put("CallBackUrl", Api.getUrlFilter("#/AuthCallBack"));
        OkGo.<BaseResult<AuthResultBean>>post(Api.getUrlFilter("/server/Auth/GetOneKeyAuthResult"))
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<BaseResult<AuthResultBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<AuthResultBean>> response) {
                        AuthResultBean data = response.body().getData();
                        if (data != null) {
                            // For "pinduoduo", when getWantToOrder is 1, a tips dialog is shown
                            // first and the web page opens only from its button. Every other case
                            // opens the page directly, and null data opens nothing.
                            if (data.getWantToOrder() == 1 && TextUtils.equals(etp, "pinduoduo")) {
                                EmpowerTipsDialog empowerTipsDialog = new EmpowerTipsDialog(mContext);
                                empowerTipsDialog.show();
                                empowerTipsDialog.setEmpowerListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        empowerTipsDialog.dismiss();
                                        startActivityForResult(new Intent(mContext, WebViewActivity.class)
                                                .putExtra("title", "授权")
                                                .putExtra("url", CommonUtil.stringUrl(data.getAuthUrl())), 1000);
                                    }
                                });
                            } else {
                                startActivityForResult(new Intent(mContext, WebViewActivity.class)
                                        .putExtra("title", "授权")
                                        .putExtra("url", CommonUtil.stringUrl(data.getAuthUrl())), 1000);
                            }
                        }
                    }
                });
    }

    /**
     * 设置利润
     */
    public void saveProfitData() {
        // Sends the current state without checking it, so it should only be reached through the
        // save case's checks. The success toast appears only when the reply carries data.
        NetWorkRequest.setAuthProfitType(this, etp, profit_set_type, fixProfit, profitRate, CustomerTel, EtpId + "", shelf_status, isUpload, ExternalId, Etp_User_Id, new JsonCallback<BaseResult<Object>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                if (response.body().getData() != null) {
                    XToast.toast(mContext, "设置成功");
                }
            }
        });
    }

    /**
     * All four tabs are reset to 14 sp, not bold, with the indicator invisible. Then only the tab
     * that matches etp is set to 16 sp, bold, with its indicator shown. A key outside the four
     * leaves every tab unstyled.
     */
    public void cutTab(){
        TextPaint topPaint = tvTop.getPaint();
        TextPaint pinduoduoPaint = tvPinduoduo.getPaint();
        TextPaint doudianPaint = tvDoudian.getPaint();
        TextPaint alibabaPaint = tvAlibaba.getPaint();
        topPaint.setFakeBoldText(false);
        pinduoduoPaint.setFakeBoldText(false);
        doudianPaint.setFakeBoldText(false);
        alibabaPaint.setFakeBoldText(false);
        tvTop.setTextSize(14);
        tvPinduoduo.setTextSize(14);
        tvDoudian.setTextSize(14);
        tvAlibaba.setTextSize(14);
        topTag.setVisibility(View.INVISIBLE);
        pinduoduoTag.setVisibility(View.INVISIBLE);
        doudianTag.setVisibility(View.INVISIBLE);
        alibabaTag.setVisibility(View.INVISIBLE);
        switch (etp) {
            case "top":
                topPaint.setFakeBoldText(true);
                tvTop.setTextSize(16);
                topTag.setVisibility(View.VISIBLE);
                break;
            case "pinduoduo":
                pinduoduoPaint.setFakeBoldText(true);
                tvPinduoduo.setTextSize(16);
                pinduoduoTag.setVisibility(View.VISIBLE);
                break;
            case "doudian":
                doudianPaint.setFakeBoldText(true);
                tvDoudian.setTextSize(16);
                doudianTag.setVisibility(View.VISIBLE);
                break;
            case "alibaba":
                alibabaPaint.setFakeBoldText(true);
                tvAlibaba.setTextSize(16);
                alibabaTag.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code from empowerCheck's web page. The reload picks up a new token
        // whatever resultCode is, including a cancelled page.
        if (requestCode == 1000) {
            getAuthInfo();
        }
    }

    /**
     * Delivered on the main thread because getAuthInfo's callback updates views. Any non-null
     * event triggers a full reload, which discards unsaved edits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OneClickUploadMsgBean msg) {
        if (msg != null) {
            getAuthInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to balance the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single handler for the controls listed in this annotation. Shop chips and freight rows are
     * handled by their adapters' listeners instead.
     */
    @OnClick({R.id.iv_back, R.id.lay_top, R.id.lay_pinduoduo, R.id.lay_doudian, R.id.lay_alibaba, R.id.lay_freight,
            R.id.save_auth_profit_tv, R.id.select_floor_price_iv, R.id.select_profit_iv, R.id.select_rate_iv, R.id.tv_freight_refresh,
            R.id.tv_shelf, R.id.tv_warehouse, R.id.tv_upload, R.id.tv_empower, R.id.auth_shop_setting_empower})
    public void onViewClicked(View view) {
        // A tap is ignored when ClickUtils.isFastDoubleClick() returns true, which also keeps the
        // toggles below from flipping twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_top://淘宝
                // Each tab case clears Etp_User_Id so that getAuthInfo fetches the new platform's
                // default shop. cutTab restyles the tabs before the request returns.
                etp = "top";
                Etp_User_Id = "";
                cutTab();
                getAuthInfo();
                break;
            case R.id.lay_pinduoduo://拼多多
                etp = "pinduoduo";
                Etp_User_Id = "";
                cutTab();
                getAuthInfo();
                break;
            case R.id.lay_doudian://抖音
                etp = "doudian";
                Etp_User_Id = "";
                cutTab();
                getAuthInfo();
                break;
            case R.id.lay_alibaba://1688
                etp = "alibaba";
                Etp_User_Id = "";
                cutTab();
                getAuthInfo();
                break;
            // Parses the amounts, then validates in a fixed order and stops at the first failure
            // with a toast: shop, price method, amount, shelf status, phone, then freight
            // template. saveProfitData runs only when every check passes.
            case R.id.save_auth_profit_tv:
                // The floor-price method sends both amounts as 0.0.
                if (floor_price == 2) {
                    fixProfit = 0.0;
                    profitRate = 0.0;
                }
                // Example: rate checked and "12.5" typed gives profitRate 12.5 and fixProfit 0.0.
                // Text that is not a number, such as "abc", shows a toast and aborts the save.
                if (rate_selce == 2 && !authRateEt.getText().toString().isEmpty()) {//固定百分比
                    try {
                        profitRate = Double.valueOf(authRateEt.getText().toString());
                    } catch (NumberFormatException e) {
                        XToast.toast(mContext, "请输入固定百分比");
                        return;
                    }
                    fixProfit = 0.0;
                }
                if (profit_selce == 2 && !authProfitEt.getText().toString().isEmpty()) { //固定利润
                    try {
                        fixProfit = Double.valueOf(authProfitEt.getText().toString());
                    } catch (NumberFormatException e) {
                        XToast.toast(mContext, "请输入固定利润");
                        return;
                    }
                    profitRate = 0.0;
                }
                // The current shop must appear in mShopDatas. If the server sent no shop list,
                // this fails even when Etp_User_Id came from the reply.
                boolean isSelect=false;
                for (AuthResultBean.OnekeyAccessToken bean : mShopDatas) {
                    if (TextUtils.equals(bean.getEtp_user_id(), Etp_User_Id)) {
                        isSelect=true;
                    }
                }
                if (!isSelect||TextUtils.isEmpty(Etp_User_Id)) {
                    XToast.toast(mContext, "请选择需要上传的店铺");
                    return;
                }
                if (profit_set_type == 0) {
                    XToast.toast(mContext, "请设置价格方式");
                    return;
                }
                if (profit_set_type == 1 && TextUtils.isEmpty(authProfitEt.getText().toString())) {
                    XToast.toast(mContext, "请输入固定利润");
                    return;
                }
                // A parsed value of 0, such as "0" or "0.00", is refused here.
                if (profit_set_type == 1 && fixProfit == 0.0) {
                    XToast.toast(mContext, "固定利润不能为0");
                    return;
                }
                // The empty-rate and zero-rate checks apply only to "top". Other platforms can
                // save method 2 with the rate field left empty.
                if (profit_set_type == 2 && TextUtils.isEmpty(authRateEt.getText().toString()) && TextUtils.equals(etp, "top")) {
                    XToast.toast(mContext, "请输入固定百分比");
                    return;
                }
                if (profit_set_type == 2 && profitRate == 0.0 && TextUtils.equals(etp, "top")) {
                    XToast.toast(mContext, "固定利润不能为0");
                    return;
                }
                // Shelf status is required only for "top". Other platforms may send 0.
                if (shelf_status == 0 && TextUtils.equals(etp, "top")) {
                    XToast.toast(mContext, "请选择上架状态");
                    return;
                }
                // CustomerTel is sent for every platform but required only for "doudian".
                CustomerTel = etCustomerServiceTelephone.getText().toString();
                if (TextUtils.equals(etp, "doudian") && TextUtils.isEmpty(CustomerTel)) {
                    XToast.toast(mContext, "请输入客服电话");
                    return;
                }
                // The freight check is skipped whenever the freight row is hidden.
                if (ExternalId == -1&&layFreight.getVisibility()==View.VISIBLE) {
                    XToast.toast(mContext, "请选择运费模板");
                    return;
                }
                saveProfitData();
                break;
            case R.id.tv_empower://一键更新授权
                empowerCheck();
                break;
            case R.id.auth_shop_setting_empower://管理授权
                startActivity(new Intent(mContext, EmpowerManagementActivity.class));
                break;
            case R.id.lay_freight://运费模板列表
                // Expanding or collapsing only swaps the arrow icon and the list visibility. The
                // selection is left unchanged.
                isOpenFreight = !isOpenFreight;
                if (isOpenFreight) {//展开
                    tvFreight.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_home_open_a), null);
                    mRecyclerViewFreight.setVisibility(View.VISIBLE);
                } else {//隐藏
                    tvFreight.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_home_open), null);
                    mRecyclerViewFreight.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_freight_refresh://刷新运费模板
                // Uses the shop in Etp_User_Id with its own name and token from the shop list,
                // falling back to mData when the shop is not listed.
                String shopName = mData.getEtp_user_name();
                String shopToken = mData.getEtp_token();
                for (AuthResultBean.OnekeyAccessToken bean : mShopDatas) {
                    if (TextUtils.equals(bean.getEtp_user_id(), Etp_User_Id)) {
                        shopName = bean.getEtp_user_name();
                        shopToken = bean.getEtp_token();
                    }
                }
                // Passes true for isLoading, unlike the automatic loads, which pass false.
                getFreightTemplate(Etp_User_Id, shopName, shopToken, true);
                break;
            case R.id.select_floor_price_iv://底价
                // Tapping a checked selector unchecks it and leaves profit_set_type at 0, which
                // the save case refuses. Checking a selector also unchecks the other two.
                if (floor_price == 1) {
                    selectFloorPriceIv.setImageResource(R.mipmap.icon_select_a);
                    profit_selce = 1;
                    rate_selce = 1;
                    floor_price = 2;
                    selectProfitIv.setImageResource(R.mipmap.icon_select);
                    selectRateIv.setImageResource(R.mipmap.icon_select);
                    profit_set_type = 3;
                } else {
                    selectFloorPriceIv.setImageResource(R.mipmap.icon_select);
                    floor_price = 1;
                    profit_set_type = 0;
                }
                break;
            case R.id.select_profit_iv://利润勾选
                // Same rule as the floor-price selector, for method 1.
                if (profit_selce == 1) {
                    selectProfitIv.setImageResource(R.mipmap.icon_select_a);
                    profit_selce = 2;
                    rate_selce = 1;
                    floor_price = 1;
                    selectRateIv.setImageResource(R.mipmap.icon_select);
                    selectFloorPriceIv.setImageResource(R.mipmap.icon_select);
                    profit_set_type = 1;
                } else {
                    selectProfitIv.setImageResource(R.mipmap.icon_select);
                    profit_selce = 1;
                    profit_set_type = 0;
                }
                break;
            case R.id.select_rate_iv://百分比
                // Same rule as the floor-price selector, for method 2.
                if (rate_selce == 1) {
                    selectRateIv.setImageResource(R.mipmap.icon_select_a);
                    rate_selce = 2;
                    profit_selce = 1;
                    floor_price = 1;
                    selectProfitIv.setImageResource(R.mipmap.icon_select);
                    selectFloorPriceIv.setImageResource(R.mipmap.icon_select);
                    profit_set_type = 2;
                } else {
                    selectRateIv.setImageResource(R.mipmap.icon_select);
                    rate_selce = 1;
                    profit_set_type = 0;
                }
                break;
            case R.id.tv_shelf://上架
                // Acts as one of two radio options that may both be off. From 0 or 2 the value
                // becomes 1, and tapping again from 1 returns it to 0 with both icons unchecked.
                if (shelf_status == 0 || shelf_status == 2) {
                    shelf_status = 1;
                    tvShelf.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select_a), null, null, null);
                    tvWarehouse.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
                } else {
                    shelf_status = 0;
                    tvShelf.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
                    tvWarehouse.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
                }
                break;
            case R.id.tv_warehouse://放入仓库
                // Mirror of the shelf case. From 0 or 1 the value becomes 2, and tapping again
                // from 2 returns it to 0.
                if (shelf_status == 0 || shelf_status == 1) {
                    shelf_status = 2;
                    tvShelf.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
                    tvWarehouse.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select_a), null, null, null);

                } else {
                    shelf_status = 0;
                    tvShelf.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
                    tvWarehouse.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
                }
                break;
            case R.id.tv_upload://是否上传
                // Flips between 0 and 1, then redraws the check icon to match the new value.
                if (isUpload == 0) {
                    isUpload = 1;
                } else {
                    isUpload = 0;
                }
                if (isUpload == 1) {
                    tvUpload.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select_a), null, null, null);
                } else {
                    tvUpload.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_select), null, null, null);
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Shows and saves the per-shop batch import settings for platform orders from the order source
 * given in the launching intent. initView reads that source, sets the title and wires the
 * horizontal shop tab strip and the gift list, and initData then requests the settings. The
 * response callback builds the shop tabs once and then, for the shop whose ID is in mTheShopId,
 * refills six option lists and the gift list, marking the stored or else the first option as
 * selected and writing its label. Tapping a row opens a choice dialog whose dismissal swaps in
 * that dialog's list and redraws the label, and save reads the selected IDs back out of every list
 * and posts them with the shop ID. Tapping a shop tab or reset requests everything again and
 * rebuilds the lists for the current shop.
 */
package com.valberen.jywanju.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.OrderImportSetGiftAdapter;
import com.valberen.jywanju.adapter.ShopTitleAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.beans.OrderImportSetChooseBean;
import com.valberen.jywanju.beans.PlatformOrderBatchSetInfoBean;
import com.valberen.jywanju.dialog.ChooseOrderImportSetDialog;
import com.valberen.jywanju.dialog.GoodsServiceExplainDialog;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:电商订单导入设置
 */
public class OrderImportSetInfoActivity extends BaseActivity {
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recycler_view_gift)
    RecyclerView mRecyclerViewGift;
    /**
     * Hidden content area; the response callback makes it visible only when the response carries
     * data.
     */
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Divider under the title bar, hidden in initView.
     */
    @BindView(R.id.line)
    View line;
    /**
     * Bottom bar holding the reset and save buttons, revealed together with the scroll view.
     */
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    /**
     * The TextViews from here to tvPraisecard each show the label of the option currently selected
     * in the matching list, written by the set...View methods.
     */
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_outer_packing)
    TextView tvOuterPacking;
    @BindView(R.id.tv_inner_packing)
    TextView tvInnerPacking;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_praise_card)
    TextView tvPraisecard;

    private int mOrderFrom = 0;//0淘宝，12拼多多

    /**
     * Adapter for the horizontal shop tab strip; its data is the same list object as mTitleDatas.
     */
    private ShopTitleAdapter mTitleAdapter;

    /**
     * Shop tabs, filled only by the first response that carries data; because a non-empty list
     * skips the rebuild, later fetches keep the tabs and their highlighted state.
     */
    private List<HomeCutLocationBean> mTitleDatas = new ArrayList<>();
    /**
     * Choice lists for each setting row; each item holds a title, an ID and, for most rows, a fee,
     * and the item's select flag is the state save() reads. Dismissing a row's dialog replaces the
     * reference here with the dialog's list.
     */
    private List<OrderImportSetChooseBean> mExpressDatas = new ArrayList<>();
    private List<OrderImportSetChooseBean> mQualityDatas = new ArrayList<>();
    private List<OrderImportSetChooseBean> mOuterPackingDatas = new ArrayList<>();
    private List<OrderImportSetChooseBean> mInnerPackingDatas = new ArrayList<>();
    private List<OrderImportSetChooseBean> mTagDatas = new ArrayList<>();
    private List<OrderImportSetChooseBean> mPraiseCardDatas = new ArrayList<>();
    /**
     * Gifts of the current shop; their select flags are preset from the stored comma-separated
     * gift ID string and read back by save().
     */
    private List<GoodsBean> mGiftDatas = new ArrayList<>();

    /**
     * Shop whose settings are shown and saved; 0 until the first response picks the first shop,
     * then changed by tapping a tab.
     */
    private int mTheShopId = 0;
    /**
     * Data of the last response that was not null.
     */
    private PlatformOrderBatchSetInfoBean mData;
    /**
     * Adapter for the gift list; the response callback hands it mGiftDatas with setNewData.
     */
    private OrderImportSetGiftAdapter mGiftAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource handed to the base activity.
        return R.layout.activity_order_import_set_info;
    }

    @Override
    protected void initView() {
        // Falls back to source 0 when the intent carries no "OrderFrom" extra.
        mOrderFrom = getIntent().getIntExtra("OrderFrom", 0);
        line.setVisibility(View.GONE);
        // Generic title first, so a source other than 0 or 12 keeps the resource string; the
        // switch overwrites it for those two sources.
        tvTitle.setText(getString(R.string.activity_order_import_set));

        switch (mOrderFrom) {
            case 0:
                tvTitle.setText("淘宝订单导入设置");
                break;
            case 12:
                tvTitle.setText("拼多多订单导入设置");
                break;
        }

        // Horizontal layout for the shop tabs.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleAdapter = new ShopTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(linearLayoutManager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        mRecyclerViewGift.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mGiftAdapter = new OrderImportSetGiftAdapter(mGiftDatas);
        mRecyclerViewGift.setAdapter(mGiftAdapter);

        // Only taps on the lay_all child of a tab item are handled.
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Clears every tab first so that exactly the tapped tab ends up
                        // highlighted.
                        for (int i = 0, len = mTitleAdapter.getData().size(); i < len; i++) {
                            mTitleAdapter.getData().get(i).setSelect(false);
                        }
                        mTitleAdapter.getData().get(position).setSelect(true);
                        mTitleAdapter.notifyDataSetChanged();
                        // Storing the shop ID before the request matters: the callback filters the
                        // response by mTheShopId. The whole settings are requested again and all
                        // option lists rebuilt for the new shop, so choices not yet saved for the
                        // old shop are dropped.
                        mTheShopId = mTitleDatas.get(position).getId();
                        getPlatformOrderBatchSetInfo();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // First request; mTheShopId is still 0 here, so the callback selects the first shop
        // returned.
        getPlatformOrderBatchSetInfo();
    }

    /**
     * 获取订单批量导入设置
     */
    private void getPlatformOrderBatchSetInfo() {
        // The request is keyed only by order source and returns every shop's settings; the
        // callback keeps the shop list, and then picks one shop's option lists and stored values
        // on the client by comparing shop IDs with mTheShopId.
        NetWorkRequest.getPlatformOrderBatchSetInfo(this, mOrderFrom, new JsonCallback<BaseResult<PlatformOrderBatchSetInfoBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<PlatformOrderBatchSetInfoBean>> response) {
                // A response with null data changes nothing, so on the first load the content and
                // bottom bar stay hidden.
                if (response.body().getData() != null) {
                    mData = response.body().getData();

                    // Tabs are built only while the list is empty, which keeps the highlighted tab
                    // and mTheShopId across later requests from tab taps or reset.
                    if (mTitleDatas.size() <= 0) {
                        mTitleDatas.clear();
                        if (mData.getTheShopOrderBatchSetList() != null) {
                            for (PlatformOrderBatchSetInfoBean.TheShopOrderBatchSetListBean theShop : mData.getTheShopOrderBatchSetList()) {
                                // The shop name is passed twice, along with the shop ID and an
                                // unselected state.
                                mTitleDatas.add(new HomeCutLocationBean(theShop.getTheShopName(), theShop.getTheShopName(),
                                        theShop.getTheShopId(), false));
                            }
                        }
                        // Preselects the first shop: with shops of IDs 7 and 9, tab 7 is
                        // highlighted and mTheShopId becomes 7.
                        if (mTitleDatas.size() > 0) {
                            mTitleDatas.get(0).setSelect(true);
                            mTheShopId = mTitleDatas.get(0).getId();
                        }
                        mTitleAdapter.setNewData(mTitleDatas);
                    }

                    // Every option list is emptied before refilling so repeated requests do not
                    // stack duplicates; if no shop matches mTheShopId, the lists stay empty and
                    // the row dialogs then refuse to open.
                    mExpressDatas.clear();
                    mQualityDatas.clear();
                    mOuterPackingDatas.clear();
                    mInnerPackingDatas.clear();
                    mTagDatas.clear();
                    mPraiseCardDatas.clear();
                    mGiftDatas.clear();

                    if (mData.getTheShopOrderBatchSetList() != null) {
                        for (PlatformOrderBatchSetInfoBean.TheShopOrderBatchSetListBean theShop : mData.getTheShopOrderBatchSetList()) {
                            if (theShop.getTheShopId() == mTheShopId) {
                                // Express row: builds one choice per delivery type, then selects
                                // the one whose ID equals the stored expressType. With choices of
                                // IDs 3 and 5, a stored 5 selects 5; a stored 8 or no stored value
                                // selects 3.
                                if (theShop.getExpressTypeList() != null) {
                                    for (PlatformOrderBatchSetInfoBean.ExpressTypeListBean expressTypeList : theShop.getExpressTypeList()) {
                                        mExpressDatas.add(new OrderImportSetChooseBean(expressTypeList.getDistributionname(), expressTypeList.getId()));
                                    }

                                    boolean isCheck = false;
                                    for (OrderImportSetChooseBean orderImportSetChooseBean : mExpressDatas) {
                                        // When several choices carry the stored ID, each is
                                        // selected and the label shows the last one.
                                        if (theShop.getOrderBatchSetValue() != null && orderImportSetChooseBean.getId() == theShop.getOrderBatchSetValue().getExpressType()) {
                                            orderImportSetChooseBean.setSelect(true);
                                            setExpressView(orderImportSetChooseBean.getTitle());
                                            isCheck = true;
                                        }
                                    }
                                    // Fallback to the first choice when nothing matched, so the
                                    // row never starts unselected while it has choices.
                                    if (mExpressDatas.size() > 0 && !isCheck) {
                                        mExpressDatas.get(0).setSelect(true);
                                        setExpressView(mExpressDatas.get(0).getTitle());
                                    }
                                }

                                // Quality-check row: same match-or-first rule against the stored
                                // checkType, with each choice's check fee shown in the label.
                                if (theShop.getCheckModeList() != null) {
                                    for (PlatformOrderBatchSetInfoBean.CheckModeListBean checkModeList : theShop.getCheckModeList()) {
                                        mQualityDatas.add(new OrderImportSetChooseBean(checkModeList.getName(), checkModeList.getId(), checkModeList.getCheckFee()));
                                    }
                                    boolean isCheck = false;
                                    for (OrderImportSetChooseBean orderImportSetChooseBean : mQualityDatas) {
                                        if (theShop.getOrderBatchSetValue() != null && orderImportSetChooseBean.getId() == theShop.getOrderBatchSetValue().getCheckType()) {
                                            orderImportSetChooseBean.setSelect(true);
                                            setQualityView(orderImportSetChooseBean.getTitle(), orderImportSetChooseBean.getMoney());
                                            isCheck = true;
                                        }
                                    }
                                    if (mQualityDatas.size() > 0 && !isCheck) {
                                        mQualityDatas.get(0).setSelect(true);
                                        setQualityView(mQualityDatas.get(0).getTitle(), mQualityDatas.get(0).getMoney());
                                    }
                                }

                                // Outer packing row: choices use the pack ID and pack fee and are
                                // matched against the stored packetType.
                                if (theShop.getPackageList() != null) {
                                    for (PlatformOrderBatchSetInfoBean.PackageListBean packageList : theShop.getPackageList()) {
                                        mOuterPackingDatas.add(new OrderImportSetChooseBean(packageList.getPackName(), packageList.getPackId(), packageList.getPackFee()));
                                    }
                                    boolean isCheck = false;
                                    for (OrderImportSetChooseBean orderImportSetChooseBean : mOuterPackingDatas) {
                                        if (theShop.getOrderBatchSetValue() != null && orderImportSetChooseBean.getId() == theShop.getOrderBatchSetValue().getPacketType()) {
                                            orderImportSetChooseBean.setSelect(true);
                                            setOuterPackingView(orderImportSetChooseBean.getTitle(), orderImportSetChooseBean.getMoney());
                                            isCheck = true;
                                        }
                                    }
                                    if (mOuterPackingDatas.size() > 0 && !isCheck) {
                                        mOuterPackingDatas.get(0).setSelect(true);
                                        setOuterPackingView(mOuterPackingDatas.get(0).getTitle(), mOuterPackingDatas.get(0).getMoney());
                                    }
                                }

                                // Inner packing row: built from the inner package list with the
                                // same pack item type, matched against the stored innerPacketType.
                                if (theShop.getInnerPackageList() != null) {
                                    for (PlatformOrderBatchSetInfoBean.PackageListBean packageList : theShop.getInnerPackageList()) {
                                        mInnerPackingDatas.add(new OrderImportSetChooseBean(packageList.getPackName(), packageList.getPackId(), packageList.getPackFee()));
                                    }
                                    boolean isCheck = false;
                                    for (OrderImportSetChooseBean orderImportSetChooseBean : mInnerPackingDatas) {
                                        if (theShop.getOrderBatchSetValue() != null && orderImportSetChooseBean.getId() == theShop.getOrderBatchSetValue().getInnerPacketType()) {
                                            orderImportSetChooseBean.setSelect(true);
                                            setInnerPackingView(orderImportSetChooseBean.getTitle(), orderImportSetChooseBean.getMoney());
                                            isCheck = true;
                                        }
                                    }
                                    if (mInnerPackingDatas.size() > 0 && !isCheck) {
                                        mInnerPackingDatas.get(0).setSelect(true);
                                        setInnerPackingView(mInnerPackingDatas.get(0).getTitle(), mInnerPackingDatas.get(0).getMoney());
                                    }
                                }

                                // Tag row: the choice ID is the item's isTicket value, matched
                                // against the stored needTicket, so save later sends that value
                                // back as needTicket.
                                if (theShop.getTrademarkTagList() != null) {
                                    for (PlatformOrderBatchSetInfoBean.TrademarkTagListBean trademarkTagList : theShop.getTrademarkTagList()) {
                                        mTagDatas.add(new OrderImportSetChooseBean(trademarkTagList.getTrademarkTagName(), trademarkTagList.getIsTicket(), trademarkTagList.getTrademarkTagFee()));
                                    }
                                    boolean isCheck = false;
                                    for (OrderImportSetChooseBean orderImportSetChooseBean : mTagDatas) {
                                        if (theShop.getOrderBatchSetValue() != null && orderImportSetChooseBean.getId() == theShop.getOrderBatchSetValue().getNeedTicket()) {
                                            // The "无吊牌" (no tag) choice has its money display
                                            // turned off, but only on the item being selected
                                            // here; other items are left as built.
                                            if (TextUtils.equals(orderImportSetChooseBean.getTitle(), "无吊牌")) {
                                                orderImportSetChooseBean.setShowMoney(false);
                                            }
                                            orderImportSetChooseBean.setSelect(true);
                                            setTagView(orderImportSetChooseBean.getTitle(), orderImportSetChooseBean.getMoney());
                                            isCheck = true;
                                        }
                                    }
                                    if (mTagDatas.size() > 0 && !isCheck) {
                                        if (TextUtils.equals(mTagDatas.get(0).getTitle(), "无吊牌")) {
                                            mTagDatas.get(0).setShowMoney(false);
                                        }
                                        mTagDatas.get(0).setSelect(true);
                                        setTagView(mTagDatas.get(0).getTitle(), mTagDatas.get(0).getMoney());
                                    }
                                }

                                // After-sales card row: matched against the stored favourablyCard;
                                // the "无售后卡" (no card) choice gets the same money-display handling
                                // as the no-tag choice.
                                if (theShop.getFavourCommonCardList() != null) {
                                    for (PlatformOrderBatchSetInfoBean.FavourCommonCardListBean favourCommonCardList : theShop.getFavourCommonCardList()) {
                                        mPraiseCardDatas.add(new OrderImportSetChooseBean(favourCommonCardList.getName(), favourCommonCardList.getId(), favourCommonCardList.getFavourCardFee()));
                                    }
                                    boolean isCheck = false;
                                    for (OrderImportSetChooseBean orderImportSetChooseBean : mPraiseCardDatas) {
                                        if (theShop.getOrderBatchSetValue() != null && orderImportSetChooseBean.getId() == theShop.getOrderBatchSetValue().getFavourablyCard()) {
                                            if (TextUtils.equals(orderImportSetChooseBean.getTitle(), "无售后卡")) {
                                                orderImportSetChooseBean.setShowMoney(false);
                                            }
                                            orderImportSetChooseBean.setSelect(true);
                                            setPraiseCardView(orderImportSetChooseBean.getTitle(), orderImportSetChooseBean.getMoney());
                                            isCheck = true;
                                        }
                                    }
                                    if (mPraiseCardDatas.size() > 0 && !isCheck) {
                                        if (TextUtils.equals(mPraiseCardDatas.get(0).getTitle(), "无售后卡")) {
                                            mPraiseCardDatas.get(0).setShowMoney(false);
                                        }
                                        mPraiseCardDatas.get(0).setSelect(true);
                                        setPraiseCardView(mPraiseCardDatas.get(0).getTitle(), mPraiseCardDatas.get(0).getMoney());
                                    }
                                }
                            }
                        }
                    }

                    // Gifts are handled in a second pass over the shops: select flags are set on
                    // the response's own gift objects, then all gifts of the shop, selected or
                    // not, are added.
                    if (mData.getTheShopOrderBatchSetList() != null) {
                        for (PlatformOrderBatchSetInfoBean.TheShopOrderBatchSetListBean theShop : mData.getTheShopOrderBatchSetList()) {
                            if (theShop.getTheShopId() == mTheShopId) {
                                if (theShop.getGiftList() != null) {
                                    if (theShop.getOrderBatchSetValue() != null && !TextUtils.isEmpty(theShop.getOrderBatchSetValue().getGiftIdList())) {
                                        // The stored gift IDs are compared to each Pro_ID as
                                        // strings: a stored "12,40" with gifts 12, 33 and 40
                                        // selects 12 and 40 and leaves 33 unselected.
                                        String[] split = theShop.getOrderBatchSetValue().getGiftIdList().split(",");
                                        if (split != null) {
                                            for (GoodsBean giftListBean : theShop.getGiftList()) {
                                                for (String s : split) {
                                                    if (TextUtils.equals(giftListBean.getPro_ID() + "", s)) {
                                                        giftListBean.setSelect(true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    mGiftDatas.addAll(theShop.getGiftList());
                                }
                            }
                        }
                    }
                    // Refreshes the gift list; this runs on every response with data, even when no
                    // shop matched and the list is empty.
                    mGiftAdapter.setNewData(mGiftDatas);

                    // Content is shown only after a successful response with data.
                    mScrollView.setVisibility(View.VISIBLE);
                    layBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 保存
     */
    public void save() {
        // Each ID below is the ID of the selected choice in its list, 0 when none is selected; if
        // several are selected, the last one in list order wins.
        int expressId = 0;
        if (mExpressDatas != null) {
            for (OrderImportSetChooseBean orderImportSetChooseBean : mExpressDatas) {
                if (orderImportSetChooseBean.isSelect()) {
                    expressId = orderImportSetChooseBean.getId();
                }
            }
        }

        int checkId = 0;
        if (mQualityDatas != null) {
            for (OrderImportSetChooseBean orderImportSetChooseBean : mQualityDatas) {
                if (orderImportSetChooseBean.isSelect()) {
                    checkId = orderImportSetChooseBean.getId();
                }
            }
        }

        int outId = 0;
        if (mOuterPackingDatas != null) {
            for (OrderImportSetChooseBean orderImportSetChooseBean : mOuterPackingDatas) {
                if (orderImportSetChooseBean.isSelect()) {
                    outId = orderImportSetChooseBean.getId();
                }
            }
        }

        int inId = 0;
        if (mInnerPackingDatas != null) {
            for (OrderImportSetChooseBean orderImportSetChooseBean : mInnerPackingDatas) {
                if (orderImportSetChooseBean.isSelect()) {
                    inId = orderImportSetChooseBean.getId();
                }
            }
        }

        // This value comes from the tag choice's ID, which was built from isTicket.
        int needTicket = 0;
        if (mTagDatas != null) {
            for (OrderImportSetChooseBean orderImportSetChooseBean : mTagDatas) {
                if (orderImportSetChooseBean.isSelect()) {
                    needTicket = orderImportSetChooseBean.getId();
                }
            }
        }

        int favourablyCard = 0;
        if (mPraiseCardDatas != null) {
            for (OrderImportSetChooseBean orderImportSetChooseBean : mPraiseCardDatas) {
                if (orderImportSetChooseBean.isSelect()) {
                    favourablyCard = orderImportSetChooseBean.getId();
                }
            }
        }

        // Each selected gift ID is appended with a comma, so gifts 5 and 9 give "5,9," before
        // cutStringTail is applied.
        String giftList = "";
        if (mGiftDatas != null) {
            for (GoodsBean goodsBean : mGiftDatas) {
                if (goodsBean.isSelect()) {
                    giftList += goodsBean.getPro_ID() + ",";
                }
            }
            giftList = CommonUtil.cutStringTail(giftList);
        }

        // Sends the current shop ID and order source with the seven chosen values; on success only
        // a toast is shown and the screen is not requested again.
        NetWorkRequest.postPlatformOrderBatchSetSave(this, mTheShopId, mOrderFrom, expressId, checkId, outId, inId, needTicket, favourablyCard
                , giftList, new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        XToast.toast(mContext, "保存成功");
                    }
                });
    }

    public void setExpressView(String title) {
        // The "价格优先" (price first) choice is drawn in red through HTML; any other title is set as
        // plain text.
        if (TextUtils.equals(title, "价格优先")) {
            tvExpress.setText(Html.fromHtml("<font color='#FF3D33'>" + CommonUtil.stringEmpty(title) + "</font>"));
        } else {
            tvExpress.setText(CommonUtil.stringEmpty(title));
        }
    }

    public void setQualityView(String title, double money) {
        // A fee of exactly 0 shows "免费" (free) in red; otherwise a yen sign and
        // CommonUtil.decimal(money), so 2.5 shows the title followed by a red ¥ and the formatted
        // 2.5.
        if (money == 0) {
            tvQuality.setText(Html.fromHtml(CommonUtil.stringEmpty(title) + "    <font color='#FF3D33'>免费</font>"));
        } else {
            tvQuality.setText(Html.fromHtml(CommonUtil.stringEmpty(title) + "    <font color='#FF3D33'>¥" + CommonUtil.decimal(money) + "</font>"));
        }
    }

    public void setOuterPackingView(String title, double money) {
        // Same free-or-price label as the quality row, for outer packing.
        if (money == 0) {
            tvOuterPacking.setText(Html.fromHtml(CommonUtil.stringEmpty(title) + "    <font color='#FF3D33'>免费</font>"));
        } else {
            tvOuterPacking.setText(Html.fromHtml(CommonUtil.stringEmpty(title) + "    <font color='#FF3D33'>¥" + CommonUtil.decimal(money) + "</font>"));
        }
    }

    public void setInnerPackingView(String title, double money) {
        // Same free-or-price label as the quality row, for inner packing.
        if (money == 0) {
            tvInnerPacking.setText(Html.fromHtml(CommonUtil.stringEmpty(title) + "    <font color='#FF3D33'>免费</font>"));
        } else {
            tvInnerPacking.setText(Html.fromHtml(CommonUtil.stringEmpty(title) + "    <font color='#FF3D33'>¥" + CommonUtil.decimal(money) + "</font>"));
        }
    }

    public void setTagView(String title, double money) {
        // The no-tag choice shows only its title; every other tag shows a red price, even when the
        // fee is 0, since there is no free branch here.
        if (TextUtils.equals(title, "无吊牌")) {
            tvTag.setText(CommonUtil.stringEmpty(title));
        } else {
            tvTag.setText(Html.fromHtml(CommonUtil.stringEmpty(title) + "    <font color='#FF3D33'>¥" + CommonUtil.decimal(money) + "</font>"));
        }
    }

    public void setPraiseCardView(String title, double money) {
        // The no-card choice shows only its title; every other card shows a red price, with no
        // free branch.
        if (TextUtils.equals(title, "无售后卡")) {
            tvPraisecard.setText(CommonUtil.stringEmpty(title));
        } else {
            tvPraisecard.setText(Html.fromHtml(CommonUtil.stringEmpty(title) + "    <font color='#FF3D33'>¥" + CommonUtil.decimal(money) + "</font>"));
        }
    }

    /**
     * One handler serves every row, the back arrow, the quality help title, reset and save.
     */
    @OnClick({R.id.lay_express, R.id.lay_inner_packing, R.id.lay_outer_packing
            , R.id.lay_praise_card, R.id.lay_quality, R.id.lay_tag
            , R.id.iv_back, R.id.tv_quality_title, R.id.tv_reset, R.id.tv_save})
    public void onViewClicked(View view) {
        // Taps arriving too soon after a previous one are dropped before any action runs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_express:
                // A row with no choices does nothing, which covers the case where no shop matched
                // or the response had no list.
                if (mExpressDatas.size() <= 0) {
                    return;
                }
                // The dialog is handed the live list, so its items are the same objects the row
                // was built from.
                ChooseOrderImportSetDialog expressDialog = new ChooseOrderImportSetDialog(mContext, mExpressDatas, "快递选择");
                expressDialog.show();
                // On dismissal the field is replaced with the dialog's list, so save() reads
                // whatever the dialog left selected; the label is redrawn for each selected item.
                expressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mExpressDatas = expressDialog.getDstas();
                        for (OrderImportSetChooseBean orderImportSetChooseBean : mExpressDatas) {
                            if (orderImportSetChooseBean.isSelect()) {
                                setExpressView(orderImportSetChooseBean.getTitle());
                            }
                        }
                    }
                });
                break;
            case R.id.lay_quality:
                if (mQualityDatas.size() <= 0) {
                    return;
                }
                // Same open-and-redraw flow for the quality row, with the fee passed to the label.
                ChooseOrderImportSetDialog qualityDialog = new ChooseOrderImportSetDialog(mContext, mQualityDatas, "质检选择");
                qualityDialog.show();
                qualityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mQualityDatas = qualityDialog.getDstas();
                        for (OrderImportSetChooseBean orderImportSetChooseBean : mQualityDatas) {
                            if (orderImportSetChooseBean.isSelect()) {
                                setQualityView(orderImportSetChooseBean.getTitle(), orderImportSetChooseBean.getMoney());
                            }
                        }
                    }
                });
                break;
            case R.id.lay_outer_packing:
                if (mOuterPackingDatas.size() <= 0) {
                    return;
                }
                // Same flow for the outer packing row.
                ChooseOrderImportSetDialog outerPackingDialog = new ChooseOrderImportSetDialog(mContext, mOuterPackingDatas, "外包装方式");
                outerPackingDialog.show();
                outerPackingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mOuterPackingDatas = outerPackingDialog.getDstas();
                        for (OrderImportSetChooseBean orderImportSetChooseBean : mOuterPackingDatas) {
                            if (orderImportSetChooseBean.isSelect()) {
                                setOuterPackingView(orderImportSetChooseBean.getTitle(), orderImportSetChooseBean.getMoney());
                            }
                        }
                    }
                });
                break;
            case R.id.lay_inner_packing:
                if (mInnerPackingDatas.size() <= 0) {
                    return;
                }
                // Same flow for the inner packing row.
                ChooseOrderImportSetDialog innerPackingDialog = new ChooseOrderImportSetDialog(mContext, mInnerPackingDatas, "内包装方式");
                innerPackingDialog.show();
                innerPackingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mInnerPackingDatas = innerPackingDialog.getDstas();
                        for (OrderImportSetChooseBean orderImportSetChooseBean : mInnerPackingDatas) {
                            if (orderImportSetChooseBean.isSelect()) {
                                setInnerPackingView(orderImportSetChooseBean.getTitle(), orderImportSetChooseBean.getMoney());
                            }
                        }
                    }
                });
                break;
            case R.id.lay_tag:
                if (mTagDatas.size() <= 0) {
                    return;
                }
                // Same flow for the tag row; the label redraw applies the no-tag rule of
                // setTagView.
                ChooseOrderImportSetDialog tagDialog = new ChooseOrderImportSetDialog(mContext, mTagDatas, "内包装方式");
                tagDialog.show();
                tagDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mTagDatas = tagDialog.getDstas();
                        for (OrderImportSetChooseBean orderImportSetChooseBean : mTagDatas) {
                            if (orderImportSetChooseBean.isSelect()) {
                                setTagView(orderImportSetChooseBean.getTitle(), orderImportSetChooseBean.getMoney());
                            }
                        }
                    }
                });
                break;
            case R.id.lay_praise_card:
                if (mPraiseCardDatas.size() <= 0) {
                    return;
                }
                // Same flow for the after-sales card row, using setPraiseCardView for the label.
                ChooseOrderImportSetDialog praiseCardDialog = new ChooseOrderImportSetDialog(mContext, mPraiseCardDatas, "内包装方式");
                praiseCardDialog.show();
                praiseCardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mPraiseCardDatas = praiseCardDialog.getDstas();
                        for (OrderImportSetChooseBean orderImportSetChooseBean : mPraiseCardDatas) {
                            if (orderImportSetChooseBean.isSelect()) {
                                setPraiseCardView(orderImportSetChooseBean.getTitle(), orderImportSetChooseBean.getMoney());
                            }
                        }
                    }
                });
                break;
            case R.id.tv_quality_title:
                // Opens a dialog with an explanatory image for the quality-check options.
                new GoodsServiceExplainDialog(mContext, "https://img.app.example/aProgram/orderHandle_df_new2.png?date=2020/12/10").show();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_reset:
                // Reset requests the settings again; the tabs already exist, so mTheShopId stays,
                // and every list is rebuilt from the stored server values, dropping unsaved
                // choices.
                getPlatformOrderBatchSetInfo();
                break;
        }
    }
}

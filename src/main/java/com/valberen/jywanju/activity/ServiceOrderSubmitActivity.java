/*
 * Lets a user pick delivered order items for an after-sales request, choose refund only or return,
 * and pass the picks to ServiceOrderSubmitApplyActivity. initData calls getOrderInfo, which groups
 * the order's items by product into GoodsBean rows of ShoppingCartBean items and puts
 * IsNoChangeNoReturn products in a second list that is only displayed. Its success fires
 * getServiceCanReturnNumList, which drops or caps items by their remaining returnable count, and
 * getReturnAddressList, which fills in the return address. Selection changes arrive as
 * ServiceOrderMsgEvent posts and roll up from item to product to select-all, and then
 * returnFeeCount refreshes the piece count and fee.
 */
package com.valberen.jywanju.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ServiceOrderGoodsAdapter;
import com.valberen.jywanju.adapter.ServiceOrderInoperableGoodsAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.beans.ReturnAddressBean;
import com.valberen.jywanju.beans.ServiceCanReturnNumBean;
import com.valberen.jywanju.beans.ServiceNoticeBean;
import com.valberen.jywanju.beans.ServiceOrderMsgEvent;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.ServiceNoticeDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter's list is the single source for selection state, piece counts, fees and the payload
 * sent to the next screen. The second list never feeds any of them.
 */
public class ServiceOrderSubmitActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_selected_total)
    TextView tvSelectedTotal;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Order id from the launching intent's "id" extra. It is 0 when the extra is absent and is
     * sent as-is to both order requests.
     */
    private int mOrderId = 0;
    private ServiceOrderGoodsAdapter mAdapter;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_address_arrow)
    ImageView ivAddressArrow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;

    /**
     * Whether the return address panel is expanded. Only the address title click flips it.
     */
    private boolean isOpenAddress = false;
    /**
     * Mirrors the select-all checkbox. It is set either by the user toggle or by recomputing it
     * from product selections in allSelectOneMsgHandle.
     */
    private boolean isAllSelect = false;
    @BindView(R.id.lay_all_select)
    LinearLayout layAllSelect;
    @BindView(R.id.lay_only_refund)
    FrameLayout layOnlyRefund;
    @BindView(R.id.iv_only_refund)
    ImageView ivOnlyRefund;
    @BindView(R.id.iv_only_refund_tag)
    ImageView ivOnlyRefundTag;
    @BindView(R.id.lay_refund)
    FrameLayout layRefund;
    @BindView(R.id.iv_refund)
    ImageView ivRefund;
    @BindView(R.id.iv_refund_tag)
    ImageView ivRefundTag;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_zip_code)
    TextView tvZipCode;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Order loaded by getOrderInfo. The address lookup reads it only after it is set, and the
     * order-number copy checks it for null.
     */
    private OrderBean mData;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * -1 means no service type has been chosen yet, and tv_next refuses to proceed while it stays
     * -1.
     */
    private int mServiceType = -1;//0仅退款 1退货
    /**
     * Holds the last total from returnFeeCount and is reset to 0 at the start of every call.
     */
    private double mReturnFee = 0;
    /**
     * Products the user can select, shown through mAdapter.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();

    @BindView(R.id.recycler_view_inoperable)
    RecyclerView mRecyclerViewInoperable;
    /**
     * Adapter for products flagged IsNoChangeNoReturn. None of the selection or fee handlers here
     * read it.
     */
    private ServiceOrderInoperableGoodsAdapter mInoperableAdapter;

    /**
     * Return storage whose id matches the order's shop, or null until one is found. The address
     * copy button does nothing while it is null.
     */
    private ReturnAddressBean mAddressBean;
    @BindView(R.id.tv_return_fee)
    TextView tvReturnFee;
    /**
     * Products flagged IsNoChangeNoReturn, which getOrderInfo keeps apart from mDatas.
     */
    private List<GoodsBean> mInoperableDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_submit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties the subscription to the activity's
        // life, so onMessageEvent stops receiving once the screen is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        mOrderId = getIntent().getIntExtra("id", 0);

        tvTitle.setText(getString(R.string.activity_service_order_submit));
        // Both lists start on the empty mDatas and mInoperableDatas lists, which getOrderInfo
        // fills once the order arrives.
        mRecyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mAdapter = new ServiceOrderGoodsAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerViewInoperable.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mInoperableAdapter = new ServiceOrderInoperableGoodsAdapter(mInoperableDatas);
        mRecyclerViewInoperable.setAdapter(mInoperableAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Loading starts here. The other two requests are issued only from this request's success
        // callback.
        getOrderInfo();
    }

    //获取订单详情
    public void getOrderInfo() {
        HttpParams httpParams = new HttpParams();
        // Each IsWantOrder* flag asks the server to include that section of the order, and OrderId
        // selects which order.
        httpParams.put("IsWantOrderCore", "1");
        httpParams.put("IsWantOrderPost", "1");
        httpParams.put("IsWantOrderRemark", "1");
        httpParams.put("IsWantOrderItems", "1");
        httpParams.put("IsWantOrderData", "1");
        httpParams.put("IsWantOrderMemoMember", "1");
        httpParams.put("IsWantOrderOuter", "1");
        httpParams.put("IsWantOrderParam", "1");
        httpParams.put("IsWantProductState", "1");
        httpParams.put("OrderId", mOrderId);
        httpParams.put("IsWantOrderLeave", "1");
        OkGo.<BaseResult<OrderBean>>post(Api.getUrlFilter("/server/Order/GetOrder"))
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<BaseResult<OrderBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<OrderBean>> response) {
                        // With no data nothing is filled in, the bottom bar is not made visible,
                        // and the follow-up requests are never issued.
                        if (response.body().getData() != null) {
                            mData = response.body().getData();
                            // The fee and the selected count start at zero because nothing is
                            // selected yet.
                            tvReturnFee.setText("¥0.00");
                            if (mData.getOrderCore() != null) {
                                tvSelectedTotal.setText(Html.fromHtml("已选件数：<font color='#333333'>0</font>"));
                                tvOrderNo.setText("订单编号：" + CommonUtil.stringEmpty(mData.getOrderCore().getOrderCode()));
                                tvOrderTime.setText("发货时间：" + XDateUtils.timeStamp(mData.getOrderCore().getShopDate(), null));
                                tvHint.setText("退货的结果取决于档口对退回的商品进行检查后而给出的处理方式，但只要在满足档口退货政策的前提下，我们将尽力为您协商退货，请耐心等待处理结果。我司会尽量争取，尽快退给档口，只是需要一点时间。");
                            }
                            if (mData.getOrderItems() != null) {
                                // Product ids are collected in item order, so removeDuplicates
                                // yields each product once, in order of first appearance.
                                Integer[] proIds = new Integer[mData.getOrderItems().size()];
                                for (int i = 0; i < mData.getOrderItems().size(); i++) {
                                    proIds[i] = mData.getOrderItems().get(i).getProId();
                                }
                                // total counts pieces over every item, including items later
                                // routed to the inoperable list. goodsSum restarts for each
                                // product.
                                int total = 0;
                                int goodsSum = 0;
                                // For example, items with product ids [7, 9, 7] make this loop
                                // visit 7 and then 9, and product 7 collects both of its items
                                // into one GoodsBean.
                                for (int proId : removeDuplicates(Arrays.asList(proIds))) {
                                    GoodsBean goodsBean = new GoodsBean();
                                    List<ShoppingCartBean> skuList = new ArrayList<>();
                                    goodsSum = 0;
                                    // All items are rescanned for the current product. The
                                    // product-level setters run on every match, so the GoodsBean
                                    // keeps the id, price and flags of the last matching item.
                                    for (OrderBean.OrderItem bean : mData.getOrderItems()) {
                                        if (proId == bean.getProId()) {
                                            String specification = "";
                                            // Only a specification with at least two
                                            // comma-separated parts yields text, built from its
                                            // first two parts. "Red,XL" becomes "Red/XL、", and the
                                            // trailing mark is cut further down. A single-part or
                                            // empty specification yields "".
                                            if (!TextUtils.isEmpty(bean.getSpecification()) && bean.getSpecification().split(",").length > 1) {
                                                specification = bean.getSpecification().split(",")[0] + "/" + bean.getSpecification().split(",")[1] + "、";
                                            }

                                            // goodsSum holds this product's pieces so far, while
                                            // total keeps accumulating across all products.
                                            goodsSum = goodsSum + bean.getProNum();
                                            total = total + bean.getProNum();
                                            goodsBean.setId(bean.getId());
                                            goodsBean.setPro_ID(bean.getProId());
                                            goodsBean.setProductName(bean.getProName());
                                            goodsBean.setKeywords(bean.getKeywords());
                                            goodsBean.setIsSendFast(bean.getSendFast());
                                            goodsBean.setOriginal(bean.getProImg());
                                            goodsBean.setIsPresell(bean.getIsPresell());
                                            goodsBean.setIsCloudStorage(bean.getIsYC());
                                            goodsBean.setActivityPrice(bean.getProPrice());
                                            goodsBean.setProPrice(bean.getProPrice());
                                            goodsBean.setReturnCouponFee(bean.getReturnCouponFee());
                                            goodsBean.setProNum(bean.getProNum());
                                            goodsBean.setProductNO(bean.getProductNo());
                                            goodsBean.setOpen(true);
                                            if (bean.getProductStateInfo() != null) {
                                                goodsBean.setIsOfficialImg(bean.getProductStateInfo().getIsOfficialImg());
                                                goodsBean.setIsBigCargo(bean.getProductStateInfo().getIsBigCargo());
                                                goodsBean.setIsPowerBrand(bean.getProductStateInfo().getIsPowerBrand());
                                                goodsBean.setIsGoldBrand(bean.getProductStateInfo().getIsGoldBrand());
                                                goodsBean.setIsRefund(bean.getProductStateInfo().getIsRefund());
                                                goodsBean.setIsFactory(bean.getProductStateInfo().getIsFactory());
                                                goodsBean.setIsOriginalImg(bean.getProductStateInfo().getIsOriginalImg());
                                                goodsBean.setIsSpecialOffer(bean.getProductStateInfo().getIsSpecialOffer());
                                                goodsBean.setIsCloseouts(bean.getProductStateInfo().getIsCloseouts());
                                                goodsBean.setIsCooperationBrand(bean.getProductStateInfo().getIsCooperationBrand());
                                                goodsBean.setIsChangeNoReturn(bean.getProductStateInfo().getIsChangeNoReturn());
                                                goodsBean.setIsNoChangeNoReturn(bean.getProductStateInfo().getIsNoChangeNoReturn());
                                                goodsBean.setIsDouble11(bean.getProductStateInfo().getIsDouble11());
                                                goodsBean.setIsNotDropShipping(bean.getProductStateInfo().getIsNotDropShipping());
                                                goodsBean.setIsCashRefund(bean.getProductStateInfo().getIsCashRefund());
                                                goodsBean.setIsCopyright(bean.getProductStateInfo().getIsCopyright());
                                            }
                                            goodsBean.setReturnFee(bean.getReturnFee());
                                            goodsBean.setSum(goodsSum);
                                            goodsBean.setImages(bean.getProImg());

                                            ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
                                            shoppingCartBean.setSpecification(bean.getSpecification());
                                            shoppingCartBean.setActivityPrice(bean.getProPrice());
                                            shoppingCartBean.setReturnFee(bean.getReturnFee());
                                            shoppingCartBean.setReturnCouponFee(bean.getReturnCouponFee());
                                            shoppingCartBean.setProNum(bean.getProNum());
                                            // Items that cannot be returned or exchanged are
                                            // preset to their full ordered quantity, and that
                                            // quantity is also their cap. Other items start at 0,
                                            // and their cap comes later from
                                            // getServiceCanReturnNumList.
                                            if (goodsBean.getIsNoChangeNoReturn() == 1) {
                                                shoppingCartBean.setSum(bean.getProNum());
                                                shoppingCartBean.setMaxSum(bean.getProNum());
                                            } else {
                                                shoppingCartBean.setSum(0);
                                            }
                                            shoppingCartBean.setPro_ID(bean.getProId());
                                            shoppingCartBean.setId(bean.getId());
                                            shoppingCartBean.setDeliveryCount(bean.getDeliveryCount());
                                            shoppingCartBean.setActivityPrice(bean.getProPrice());
                                            // Strips the trailing 、. Because specification is
                                            // rebuilt for each item, the product holds only the
                                            // last item's text until getServiceCanReturnNumList
                                            // rebuilds it from all items.
                                            if (!TextUtils.isEmpty(specification)) {
                                                specification = specification.substring(0, specification.length() - 1);
                                            }
                                            goodsBean.setSpecifications(specification);
                                            // Each item points back to its shared product bean,
                                            // which tv_next later clones once per selected item.
                                            shoppingCartBean.setGoods(goodsBean);

                                            skuList.add(shoppingCartBean);
                                        }
                                    }

                                    goodsBean.setSkuList(skuList);

                                    // The routing reads the flag as the last matching item left
                                    // it.
                                    if (goodsBean.getIsNoChangeNoReturn() == 1) {
                                        mInoperableDatas.add(goodsBean);
                                    } else {
                                        mDatas.add(goodsBean);
                                    }

                                }

                                mAdapter.setNewData(mDatas);
                                mInoperableAdapter.setNewData(mInoperableDatas);
                                // This summary is provisional. getServiceCanReturnNumList
                                // overwrites it after filtering.
                                tvTotal.setText("共" + mDatas.size() + "个商品" + total + "件");
                            }

                            layoutBottom.setVisibility(View.VISIBLE);
                            // The two follow-up requests run independently, and neither waits for
                            // the other.
                            getServiceCanReturnNumList();
                            getReturnAddressList();
                        }
                    }
                });
    }

    //获取最后的退货地址信息
    public void getReturnAddressList() {
        OkGo.<BaseResult<List<ReturnAddressBean>>>post(Api.getUrlFilter("/server/Return/ReturnStorages"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<ReturnAddressBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ReturnAddressBean>>> response) {
                        if (response.body().getData() != null) {
                            List<ReturnAddressBean> data = response.body().getData();
                            for (ReturnAddressBean bean : data) {
                                // Keeps the storage whose id equals the order's TheShop. If
                                // several match, the last one wins; if none match, the address
                                // fields stay unchanged.
                                if (mData.getOrderCore() != null) {
                                    if (mData.getOrderCore().getTheShop() == bean.getId()) {
                                        mAddressBean = bean;
                                    }
                                }
                            }

                            if (mAddressBean != null) {
                                tvAddress.setText(CommonUtil.stringEmpty(mAddressBean.getReceiverAddr()));
                                tvName.setText(CommonUtil.stringEmpty(mAddressBean.getReceiverName()));
                                tvTelephone.setText(CommonUtil.stringEmpty(mAddressBean.getReceiverPhone()));
                                tvZipCode.setText(CommonUtil.stringEmpty(mAddressBean.getReceiverPost()));
                            }
                        }
                    }
                });

    }

    //获取商品剩余退货信息
    public void getServiceCanReturnNumList() {
        OkGo.<BaseResult<List<ServiceCanReturnNumBean>>>post(Api.getUrlFilter("/server/Return/ReturnProductNumList"))
                .params("OrderId", mOrderId)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<ServiceCanReturnNumBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ServiceCanReturnNumBean>>> response) {
                        if (response.body().getData() != null) {
                            List<ServiceCanReturnNumBean> data = response.body().getData();
                            //根据最大可退货数量来过滤数据
                            for (ServiceCanReturnNumBean bean : data) {
                                // Each remaining-count entry is matched to items by order product
                                // id, which is the item id stored on each ShoppingCartBean.
                                for (int j = 0; j < mAdapter.getData().size(); j++) {
                                    if (mAdapter.getData().get(j).getSkuList() != null) {
                                        for (int m = 0; m < mAdapter.getData().get(j).getSkuList().size(); m++) {
                                            if (mAdapter.getData().get(j).getSkuList().get(m).getId() == bean.getOrderProductId()) {
                                                // An item with nothing left to return is removed,
                                                // and m-- makes the next pass revisit the same
                                                // index, which now holds the following item.
                                                // Otherwise the remaining count becomes its cap: a
                                                // remaining count of 2 limits the quantity to 2.
                                                // Items with no matching entry keep their cap.
                                                if (bean.getReturnLeftNum() <= 0) {
                                                    mAdapter.getData().get(j).getSkuList().remove(m);
                                                    m--;
                                                } else {
                                                    mAdapter.getData().get(j).getSkuList().get(m).setMaxSum(bean.getReturnLeftNum());
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Drops products that are left with no items. Removing through the
                            // iterator avoids shifting indexes inside a counted loop.
                            Iterator<GoodsBean> iterator = mAdapter.getData().iterator();
                            while (iterator.hasNext()) {
                                GoodsBean bean = iterator.next();
                                if (bean.getSkuList() == null || bean.getSkuList().size() <= 0) {
                                    iterator.remove();
                                }
                            }

                            // Recomputes each product's specification text and piece sum from its
                            // surviving items. Sums use the ordered quantity (ProNum), not the
                            // remaining count. For example, items "Red,S" x2 and "Blue,M" x1 give
                            // "Red/S、Blue/M、" before CommonUtil.cutStringTail is applied, and a
                            // sum of 3.
                            int total = 0;
                            int goodsSum = 0;
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                goodsSum = 0;
                                if (mAdapter.getData().get(i).getSkuList() != null) {
                                    String specification = "";
                                    for (int m = 0; m < mAdapter.getData().get(i).getSkuList().size(); m++) {
                                        goodsSum = goodsSum + mAdapter.getData().get(i).getSkuList().get(m).getProNum();
                                        total = total + mAdapter.getData().get(i).getSkuList().get(m).getProNum();
                                        if (!TextUtils.isEmpty(mAdapter.getData().get(i).getSkuList().get(m).getSpecification()) && mAdapter.getData().get(i).getSkuList().get(m).getSpecification().split(",").length > 1) {
                                            specification = specification + mAdapter.getData().get(i).getSkuList().get(m).getSpecification().split(",")[0] + "/" + mAdapter.getData().get(i).getSkuList().get(m).getSpecification().split(",")[1] + "、";
                                        }
                                    }
                                    specification = CommonUtil.cutStringTail(specification);
                                    mAdapter.getData().get(i).setSpecifications(specification);
                                    mAdapter.getData().get(i).setSum(goodsSum);
                                }
                            }
                            tvTotal.setText("共" + mAdapter.getData().size() + "个商品" + total + "件");
                            mAdapter.notifyDataSetChanged();
                        }

                        // The lists and the select-all bar become visible even when the response
                        // carried no data. In that case the unfiltered rows from getOrderInfo stay
                        // in place.
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // The inoperable list is shown only when it has at least one product.
                        if (mInoperableDatas.size() > 0) {
                            mRecyclerViewInoperable.setVisibility(View.VISIBLE);
                        }
                        layAllSelect.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * List中去除重复数据
     */
    public List<Integer> removeDuplicates(List<Integer> list) {
        // HashSet.add returns false for a repeat, so only the first occurrence is kept and input
        // order survives: [5, 3, 5, 7] becomes [5, 3, 7].
        Set set = new HashSet<Integer>();
        List<Integer> newList = new ArrayList<Integer>();
        for (Integer element : list) {
            if (set.add(element))
                newList.add(element);
        }

        return newList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a product's selection changes, sets select-all to true only when every product is
     * selected. For example, 2 of 3 selected leaves it false.
     */
    public void allSelectOneMsgHandle() {
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            int total = mAdapter.getData().size();
            int select = 0;
            for (int m = 0; m < total; m++) {
                if (mAdapter.getData().get(m).isSelect()) {
                    select++;
                }
            }

            if (select >= mAdapter.getData().size()) {
                isAllSelect = true;
            } else {
                isAllSelect = false;
            }

            if (isAllSelect) {
                ivAllSelect.setImageResource(R.mipmap.icon_select_a);
            } else {
                ivAllSelect.setImageResource(R.mipmap.icon_select);
            }

            // Refreshes the rows and then recounts the fee. The recount also runs for an empty
            // list, where it changes nothing.
            mAdapter.notifyDataSetChanged();
        }

        returnFeeCount();
    }

    /**
     * After an item under the product at getOnePosition changes, marks that product selected only
     * when all of its items are selected; 3 items with 2 selected leave it unselected. The change
     * then passes up to the select-all check. A product with no items is left untouched, and
     * nothing further runs.
     */
    public void allSelectTowMsgHandle(ServiceOrderMsgEvent msgEvent) {
        if (mAdapter.getData().get(msgEvent.getOnePosition()).getSkuList() != null && mAdapter.getData().get(msgEvent.getOnePosition()).getSkuList().size() > 0) {
            int total = mAdapter.getData().get(msgEvent.getOnePosition()).getSkuList().size();
            int select = 0;
            for (int m = 0; m < total; m++) {
                if (mAdapter.getData().get(msgEvent.getOnePosition()).getSkuList().get(m).isSelect()) {
                    select++;
                }
            }

            if (select >= total) {
                mAdapter.getData().get(msgEvent.getOnePosition()).setSelect(true);
            } else {
                mAdapter.getData().get(msgEvent.getOnePosition()).setSelect(false);
            }

            allSelectOneMsgHandle();
        }
    }

    /**
     * Pushes the current isAllSelect value down to every product and item. This is the opposite
     * direction from the two roll-up handlers above.
     */
    public void allSelectEventHandle() {
        if (isAllSelect) {
            ivAllSelect.setImageResource(R.mipmap.icon_select_a);
        } else {
            ivAllSelect.setImageResource(R.mipmap.icon_select);
        }

        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            int total = mAdapter.getData().size();
            for (int m = 0; m < total; m++) {
                if (isAllSelect) {
                    mAdapter.getData().get(m).setSelect(true);
                } else {
                    mAdapter.getData().get(m).setSelect(false);
                }

                int totalSku = mAdapter.getData().get(m).getSkuList().size();
                for (int j = 0; j < totalSku; j++) {
                    if (isAllSelect) {
                        mAdapter.getData().get(m).getSkuList().get(j).setSelect(true);
                        // Selecting all gives each item with quantity 0 a quantity of 1 when its
                        // cap is above 0, so a bulk select counts at least one piece per item.
                        // Deselecting leaves quantities as they are.
                        if (mAdapter.getData().get(m).getSkuList().get(j).isSelect() && mAdapter.getData().get(m).getSkuList().get(j).getSum() <= 0) {
                            if (mAdapter.getData().get(m).getSkuList().get(j).getMaxSum() > 0) {
                                mAdapter.getData().get(m).getSkuList().get(j).setSum(1);
                            }
                        }
                    } else {
                        mAdapter.getData().get(m).getSkuList().get(j).setSelect(false);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sums quantity × per-piece return fee over the selected items and counts the selected pieces.
     * For example, 2 pieces at 1.5 and 1 piece at 3 give 6.0 and a count of 3. Unselected items
     * add nothing, whatever their quantity.
     */
    public void returnFeeCount() {
        mReturnFee = 0;
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            int total = mAdapter.getData().size();
            int select = 0;
            for (int m = 0; m < total; m++) {
                int totalSku = mAdapter.getData().get(m).getSkuList().size();
                for (int j = 0; j < totalSku; j++) {
                    if (mAdapter.getData().get(m).getSkuList().get(j).isSelect()) {
                        mReturnFee = mReturnFee + (mAdapter.getData().get(m).getSkuList().get(j).getSum() * mAdapter.getData().get(m).getSkuList().get(j).getReturnFee());
                        select = select + mAdapter.getData().get(m).getSkuList().get(j).getSum();
                    }
                }
            }

            // Refund only always shows zero, although mReturnFee still holds the computed sum.
            // Otherwise the fee is shown as a deduction formatted by CommonUtil.decimal.
            if (mReturnFee <= 0 || mServiceType == 0) {
                tvReturnFee.setText("¥0.00");
            } else {
                tvReturnFee.setText("-¥" + CommonUtil.decimal(mReturnFee));
            }

            tvSelectedTotal.setText(Html.fromHtml("已选件数：<font color='#333333'>" + select + "</font>"));
        }
    }

    /**
     * Events are delivered on the main thread, so the handlers can update views directly. Level 1
     * rechecks select-all from product selections, level 2 first rolls an item change at
     * getOnePosition up to its product, and level 3 only recounts the fee. Any other level is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceOrderMsgEvent msgEvent) {
        if (msgEvent != null) {
            switch (msgEvent.getLevel()) {
                case 1:
                    allSelectOneMsgHandle();
                    break;
                case 2:
                    allSelectTowMsgHandle(msgEvent);
                    break;
                case 3:
                    returnFeeCount();
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_service_notes, R.id.lay_address_title, R.id.tv_next,
            R.id.lay_all_select, R.id.lay_only_refund, R.id.lay_refund, R.id.tv_order_no, R.id.tv_address_copy,
            R.id.service_order_submit_click_area})
    public void onViewClicked(View view) {
        // ClickUtils.isFastDoubleClick decides which rapid repeat taps to drop, so, for example,
        // the next screen is not opened twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_address_title:
                // Each tap flips the panel's visibility and swaps the arrow icon to match.
                isOpenAddress = !isOpenAddress;
                if (isOpenAddress) {
                    layAddress.setVisibility(View.VISIBLE);
                    ivAddressArrow.setImageResource(R.mipmap.icon_home_open_a);
                } else {
                    layAddress.setVisibility(View.GONE);
                    ivAddressArrow.setImageResource(R.mipmap.icon_home_open);
                }
                break;
            case R.id.lay_all_select:
                // The order matters: flip the flag, push it to every row, then recount, because
                // returnFeeCount reads the selection flags just set.
                isAllSelect = !isAllSelect;
                allSelectEventHandle();
                returnFeeCount();
                break;
            case R.id.lay_only_refund:
                // Choosing refund only recounts so the fee shows zero, then opens a dialog. Its OK
                // button closes the dialog and opens customer service through
                // WXShareUtil.consultService.
                mServiceType = 0;
                layOnlyRefund.setBackgroundResource(R.drawable.bg_service_red_tag_circular);
                layRefund.setBackgroundResource(R.drawable.bg_service_white_tag_circular);
                ivOnlyRefund.setImageResource(R.mipmap.icon_only_refund_a);
                ivRefund.setImageResource(R.mipmap.icon_refund);
                ivOnlyRefundTag.setVisibility(View.VISIBLE);
                ivRefundTag.setVisibility(View.GONE);
                returnFeeCount();

                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "若已发货包裹需要途中截回，请务必联系在线客服受理", "");
                dialog.setButtonText("⽆需联系", "联系客服");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        WXShareUtil.consultService();
                    }
                });
                break;
            case R.id.lay_refund:
                // Choosing return recounts so the fee deduction is shown again.
                mServiceType = 1;
                layOnlyRefund.setBackgroundResource(R.drawable.bg_service_white_tag_circular);
                layRefund.setBackgroundResource(R.drawable.bg_service_red_tag_circular);
                ivOnlyRefund.setImageResource(R.mipmap.icon_only_refund);
                ivRefund.setImageResource(R.mipmap.icon_refund_a);
                ivOnlyRefundTag.setVisibility(View.GONE);
                ivRefundTag.setVisibility(View.VISIBLE);
                returnFeeCount();
                break;
            case R.id.tv_service_notes: {
                // This local list shadows the mData field only inside this block and feeds fixed
                // notice text to ServiceNoticeDialog.
                List<ServiceNoticeBean> mData = new ArrayList<>();
                mData.add(new ServiceNoticeBean("质量保障", "我们承诺所售商品在发货前都会进行再次的检查，保障商品发货之前都是完好的。"));
                mData.add(new ServiceNoticeBean("退换货服务", "符合以下条件，可以要求退货：1.客户收到货物后3天之内，发现商品有明显缺陷的；" +
                        "2.货物经过一次换货但仍然存在质量问题的；" +
                        "3.由于人为原因造成超过我们承诺到货之日7天还没收到货物的。" +
                        "在以下情况我们有权拒绝客户的退换货要求：" +
                        "1.货物出现破损，但没有在收货时当场要求送货人员换货的；" +
                        "2.超过退换货期限的退换货要求；" +
                        "3.商品留有洗濯的痕迹；" +
                        "4.客户发货单据丢失或者不全；" +
                        "5.产品并非我们提供；" +
                        "6.货物本身不存在质量问题的；" +
                        "7.退换货之前未与平台取得联系；" +
                        "8.不可抗力导致的损坏；" +
                        "9.根据每台显示器像素和调比度不同而产生的商品图片与实物的视觉差异并非商品质量问题；" +
                        "10.售后处理通过，系统会把退款金额原路退回至下单支付账户，如果您是支付宝下单则退回支付宝，微信下单则退微信钱包。" +
                        "11.套装、带配件的商品请完整退回,否则示例商城有权拒绝退货。"));
                new ServiceNoticeDialog(mContext, mData).show();
            }
            break;
            case R.id.tv_next:
                // Builds one cloned GoodsBean for each selected item with a quantity above 0. Each
                // clone carries that item's take price, specification, id, chosen quantity,
                // ordered quantity and delivery count, so a product with two picked items yields
                // two entries.
                List<GoodsBean> selectGoodsDatas = new ArrayList();
                for (GoodsBean goods : mAdapter.getData()) {
                    for (ShoppingCartBean sku : goods.getSkuList()) {
                        if (sku.isSelect() && sku.getSum() > 0) {
                            // If cloning fails, the stack trace is printed and only that item is
                            // left out; the rest still go through.
                            try {
                                GoodsBean clone = (GoodsBean) sku.getGoods().clone();
                                clone.setActivityPrice(sku.getTakePrice());
                                clone.setProPrice(sku.getTakePrice());
                                clone.setSpecifications(sku.getSpecification());
                                clone.setId(sku.getId());

                                clone.setSum(sku.getSum());
                                clone.setGoodsCount(sku.getProNum());
                                clone.setDeliveryCount(sku.getDeliveryCount());

                                // Refund only sends a return fee of zero for each entry, matching
                                // the zero that returnFeeCount displays.
                                if (mServiceType == 0) {
                                    clone.setReturnFee(0);
                                }

                                selectGoodsDatas.add(clone);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Goods are checked before the service type, so when neither is chosen the user is
                // asked for goods first.
                if (selectGoodsDatas.size() <= 0) {
                    XToast.toast(mContext, "请选择商品");
                    return;
                }

                if (mServiceType == -1) {
                    XToast.toast(mContext, "请选择售后类型");
                    return;
                }

                // The apply screen receives the order id, the cloned entries as a Serializable
                // list, and the chosen service type.
                startActivity(new Intent(mContext, ServiceOrderSubmitApplyActivity.class)
                        .putExtra("id", mOrderId)
                        .putExtra("datas", (Serializable) selectGoodsDatas)
                        .putExtra("serviceType", mServiceType));
                break;
            case R.id.tv_order_no: {
                // Copies the raw order code rather than the prefixed label text and confirms with
                // a toast. Nothing happens before the order has loaded.
                if (mData != null && mData.getOrderCore() != null) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("text", mData.getOrderCore().getOrderCode());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);

                    if (cm.hasPrimaryClip()) {
                        cm.getPrimaryClip().getItemAt(0).getText();
                    }

                    XToast.toast(mContext, "复制成功");
                }
            }
            break;
            case R.id.tv_address_copy: {
                // Copies the name, phone and address joined by commas, each passed through
                // CommonUtil.stringEmpty. Nothing happens until a matching return storage has been
                // found.
                if (mAddressBean != null) {
                    String address = CommonUtil.stringEmpty(mAddressBean.getReceiverName())
                            + "," + CommonUtil.stringEmpty(mAddressBean.getReceiverPhone()) +
                            "," + CommonUtil.stringEmpty(mAddressBean.getReceiverAddr());

                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("text", address);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);

                    if (cm.hasPrimaryClip()) {
                        cm.getPrimaryClip().getItemAt(0).getText();
                    }

                    XToast.toast(mContext, "复制成功");
                }
            }
            break;
        }
    }
}

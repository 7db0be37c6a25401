/*
 * Shows one tab of an order list: it fetches pages of orders from the server into OrderAdapter,
 * puts an advertising banner header on some tabs, and places a two-column recommended-goods grid
 * below the list inside a NestedScrollView. The tab index from the arguments decides the
 * OrderStatus filter, whether the header and banner exist, and how the grid is sized or hidden.
 * Buttons in each order row come back as label strings through OrderAdapter.CallBack. Each label
 * either opens another screen or sends a POST request. Successful state changes post OrderMsgEvent
 * on EventBus, and onMessageEvent turns type 0 and type 1 events into a pull-to-refresh, which
 * restarts paging at page 1. initData reads mIndex and uses the views bound for initView, so
 * initView must run first.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.AddOrderRemarksActivity;
import com.valberen.jywanju.activity.AddressAddActivity;
import com.valberen.jywanju.activity.CashierActivity;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.activity.LogisticsActivity;
import com.valberen.jywanju.activity.OrderActivity;
import com.valberen.jywanju.activity.OrderConfirmActivity;
import com.valberen.jywanju.activity.OrderInfoActivity;
import com.valberen.jywanju.activity.RefundActivity;
import com.valberen.jywanju.activity.ServiceOrderInfoActivity;
import com.valberen.jywanju.activity.ServiceOrderSubmitActivity;
import com.valberen.jywanju.activity.ServiceOrderSubmitApplyActivity;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.OrderAdapter;
import com.valberen.jywanju.beans.AddShoppingCartBean;
import com.valberen.jywanju.beans.AddressManagementBean;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.beans.OrderMsgEvent;
import com.valberen.jywanju.beans.PlaceOrderProductBean;
import com.valberen.jywanju.beans.ReturnProBean;
import com.valberen.jywanju.beans.ServiceOrderBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.OrderExpressDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomGridLayoutManager;
import com.valberen.jywanju.views.CustomLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment serves several order tabs with one layout. Which tab it is comes only from the
 * "index" argument: 0 all, 1 awaiting payment, 2 awaiting shipment, 3 printed, 4 shipped, 5
 * completed, 6 awaiting return shipment.
 */
public class OrderFragment extends BaseFragment {

    /**
     * Order rows, backed by mDatas through mAdapter; pull-to-refresh and load-more on
     * refreshLayout page this list.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新布局
    @BindView(R.id.lay_empty)
    LinearLayout layEmpty;//空布局
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;//空布局提示
    /**
     * Outer scroller that holds both lists; its scroll position decides whether the inner goods
     * grid may scroll on its own.
     */
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    /**
     * Recommended-goods grid, backed by mDatass through mAdapters; onResume sets its height on
     * tabs 1 and 2, and onRefresh hides it on tabs 1, 2 and 6.
     */
    @BindView(R.id.recycler_views)
    RecyclerView mRecyclerViews;

    private CustomLinearLayoutManager layoutManager;

    private OrderAdapter mAdapter; //数据适配器
    /**
     * The adapter callbacks index straight into this list by position, so a row action reads the
     * order currently stored at that slot; onSuccess clears it on page 1 and appends on later
     * pages.
     */
    private List<OrderBean> mDatas = new ArrayList<>(); //列表数据

    private GoodsGridAdapter mAdapters; //数据适配器
    private List<GoodsBean> mDatass = new ArrayList<>(); //列表数据
    private CustomGridLayoutManager layoutManagers;

    /**
     * Paging cursor shared by onRefresh (reset to 1), onLoadMore (incremented before the request)
     * and the request callbacks: onSuccess clears rows when it is 1, and onError steps it back
     * after a failed later page.
     */
    private int pageNum = 1; //分页开始页
    /**
     * A page that returns fewer than 40 orders is taken as the last page and stops load-more.
     */
    private int pageSize = 40; //分页条数

    /**
     * Set from the fragment arguments in initView. Tabs 0, 3, 4 and 5 get the banner header and
     * the ad request. Tabs 1 and 2 get the delayed grid sizing in onResume. Tabs 1, 2 and 6 hide
     * the grid on refresh.
     */
    private int mIndex = 0; //Tab索引
    private String BuyerNick = ""; //买家昵称
    private String ExpressCode = ""; //运单号查询
    private String Receiver = ""; //收货人搜索
    private String MobilePhone = ""; //收货手机搜索
    private String BeginDate = ""; //开始日期
    private String EndDate = ""; //结束日期
    /**
     * Sent unchanged with every list request; nothing in this class changes it from 11.
     */
    private String OrderSort = "11"; //排序 10:发货一小时内排序 11:订单时间 12:免单后发货时间
    /**
     * Overwritten in initData from mIndex before the first refresh. For example, tab 2 sends "8"
     * and tab 6 sends "14".
     */
    private String OrderStatus = "0"; //订单状态
    private String OrderCode = ""; //订单编号
    /**
     * Starts from the host activity's "key" intent extra. A type 1 OrderMsgEvent replaces it,
     * together with the shop id and the date range.
     */
    private String mSelectKeyword = ""; //查询关键字
    private String ProductNo = ""; //货号
    private int TheShopId = 0; //所属门店
    /**
     * Header views that exist only on tabs 0, 3, 4 and 5. getOrderAdvertisement runs for those
     * same tabs, so its callback finds these fields set.
     */
    private FrameLayout layBanner;
    private ImageView ivBanner;
    /**
     * Banner data from the last successful ad request. Only element 0 is shown and used as the
     * click target.
     */
    private List<BannerBean> beans = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Only the awaiting-payment and awaiting-shipment tabs resize the recommended grid.
            // The cast throws if the host is not an OrderActivity, and the surrounding catch
            // absorbs that.
            if (mIndex == 1 || mIndex == 2) {
                OrderActivity mOrderActivity = (OrderActivity) getActivity();
                if (mOrderActivity == null) return;

                // The reduction is computed at most once per instance. After the delayed run
                // stores a non-zero sum, later resumes skip the post; until then, each resume
                // posts another delayed run.
                if (mRecyclerViewsReduceHeight == 0)
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // The delayed run can fire after the fragment's views are gone, so it
                            // stops when the bound view is null.
                            if (mRecyclerViews == null) return;
                            // The height taken from the screen is the sum of the host's three
                            // reported heights plus 25dp. For example, title 150 + 100 + nodes 120
                            // + 25dp at density 3 (75) gives 445. On a 2340 px screen the grid
                            // then gets 2340 − 445 = 1895 px.
                            mRecyclerViewsReduceHeight =
                                    (
                                            mOrderActivity.getTitleHeight() +
                                                    mOrderActivity.getScreenHeight() +
                                                    mOrderActivity.getOrderNodesHeight() + CommonUtil.dip2px(mContext, 25)
                                    );
                            // The cast requires the grid's parent in fragment_order to be a
                            // LinearLayout; any other parent throws, and the catch hides it.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerViews.getLayoutParams(); //取推荐列表当前的布局参数
                            layoutParams.height = CommonUtil.getScreenHeight(getActivity()) - mRecyclerViewsReduceHeight; // 高度设为屏幕高度减去其余部分高度
                            mRecyclerViews.setLayoutParams(layoutParams);
                        }
                    }, 1000);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Cached pixel amount subtracted from the screen height; 0 means not yet measured, which is
     * what lets onResume post the measurement.
     */
    private int mRecyclerViewsReduceHeight = 0;

    // 布局文件
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy. EventBus throws if the same object registers twice,
        // so initView must run only once per instance.
        EventBus.getDefault().register(this);//订阅监听

        // getInt returns 0 when the key is absent, so a fragment without an index behaves as the
        // "all" tab.
        mIndex = getArguments().getInt("index"); //获取Tab索引
        mSelectKeyword = CommonUtil.stringEmpty(getActivity().getIntent().getStringExtra("key"));

        layoutManager = new CustomLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new OrderAdapter(mDatas);
        // The same tab set for which initData requests the ad, so the banner views and the ad
        // callback always exist together.
        if (mIndex == 0 || mIndex == 3 || mIndex == 4 || mIndex == 5) {
            View viewHeader = LayoutInflater.from(mContext).inflate(R.layout.layout_order_header, null, false);
            layBanner = viewHeader.findViewById(R.id.lay_banner);
            ivBanner = viewHeader.findViewById(R.id.iv_banner);
            ImageView iv_close = viewHeader.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the banner for this view only; nothing is stored, and a later
                    // successful ad response makes it visible again.
                    layBanner.setVisibility(View.GONE);
                }
            });
            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The banner is clickable before any ad arrives, so the empty check keeps the
                    // click from reading a missing element.
                    if (beans.size() > 0) {
                        CommonUtil.beanJump(mContext, beans.get(0));
                    }
                }
            });
            mAdapter.addHeaderView(viewHeader);
        }
        mRecyclerView.setAdapter(mAdapter);

        View viewHeaders = LayoutInflater.from(mContext).inflate(R.layout.layout_order_goods_recommend_header,
                null, false);
        mAdapters = new GoodsGridAdapter(mDatass);
        mAdapters.addHeaderView(viewHeaders);
        // The grid's own scrolling starts disabled here and is switched on and off by the outer
        // scroll listener below.
        layoutManagers = new CustomGridLayoutManager(mContext, 2, false);
        mRecyclerViews.setLayoutManager(layoutManagers);
        mRecyclerViews.setAdapter(mAdapters);

        // Hands scrolling to the inner grid only at the exact bottom of the outer view. For
        // example, with a content height of 3000 and a viewport of 2000, the grid scrolls only
        // when scrollY equals 1000; at any other offset it is frozen, so the outer view takes the
        // gesture.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断，如果滑动到底部，则scrollY的值与scrollView的高度一样
                if ((scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))) {
                    //滑动到底部
                    layoutManagers.setScrollEnabled(true);
                } else {
                    //假如逻辑上scrollY != (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())时候，就不许让recycleview滑动
                    layoutManagers.setScrollEnabled(false);
                }
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and clears any earlier "no more data" or disabled
                // load-more state left by the last page.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                refreshLayout.setEnableLoadMore(true);
                if (mIndex == 1 || mIndex == 2 || mIndex == 6) {
                    mRecyclerViews.setVisibility(View.GONE);
                }

                getOrderList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is made; onError steps it back, so a
                // failed load-more can be retried for the same page.
                pageNum++;
                getOrderList();
            }
        });

        //列表类型点击事件监听
        mAdapter.setCallBack(new OrderAdapter.CallBack() {
            @Override
            public void onCallBack(int position, String type) {
                // The adapter reports the button's text label, not an id, so each case must match
                // the exact label string; a label with no case is ignored.
                switch (type) {
                    case "查看物流": //查看物流
                        startActivity(new Intent(mContext, LogisticsActivity.class).putExtra("id", mDatas.get(position).getOrderId()));
                        break;
                    case "申请退货": //申请退货
                        startActivity(new Intent(mContext, ServiceOrderSubmitActivity.class).putExtra("id", mDatas.get(position).getOrderId()));
                        break;
                    case "修改地址": //修改地址
                        // Address editing is offered only when the order has postal data;
                        // otherwise the tap does nothing.
                        if (mDatas.get(position).getOrderPost() != null) {
                            AddressManagementBean bean = new AddressManagementBean();
                            // The region field is comma-separated. For example, "P,C,A" gives
                            // province P, city C and area A, and "P,C" gives province and city
                            // only. With three parts, the second check sets the same province and
                            // city again.
                            String[] province = mDatas.get(position).getOrderPost().getConsigneeProvince().split(",");
                            if (province.length >= 3) {
                                bean.setProvince(province[0]);
                                bean.setCity(province[1]);
                                bean.setArea(province[2]);
                            }
                            if (province.length >= 2) {
                                bean.setProvince(province[0]);
                                bean.setCity(province[1]);
                            }
                            bean.setZip(mDatas.get(position).getOrderPost().getConsigneeZip());
                            // Street, phones, name and ID number are copied only when
                            // EncryptConsignee is 0. Otherwise the address screen gets just the
                            // region and zip.
                            if (mDatas.get(position).getOrderPost().getEncryptConsignee() == 0) {
                                // The street is taken as the last space-separated token of the
                                // full address. For example, "P C A Road5" yields "Road5".
                                String[] addressDetail = mDatas.get(position).getOrderPost().getConsigneeAddress().split(" ");
                                if (addressDetail.length > 0) {
                                    bean.setAddressDetail(addressDetail[addressDetail.length - 1]);
                                }
                                bean.setTel(mDatas.get(position).getOrderPost().getConsigneeTel()); //固话
                                bean.setPhone(mDatas.get(position).getOrderPost().getConsigneePhone()); //手机
                                bean.setUserName(mDatas.get(position).getOrderPost().getConsigneeRealName()); //联系人姓名
                                bean.setIDCard(mDatas.get(position).getOrderPost().getIDCard()); //身份证
                            }

                            // Besides the address bean, the address screen receives type 2 and the
                            // order id.
                            startActivity(new Intent(mContext, AddressAddActivity.class)
                                    .putExtra("data", bean).putExtra("type", 2).putExtra("OrderId", mDatas.get(position).getOrderId())); //会员联系人编辑
                        }
                        break;
                    case "备注":
                        // Null or empty memo fields are sent as "" so the remarks screen always
                        // gets both extras; the remark views in the item-click listener below
                        // build the same extras.
                        String memo = "";
                        String memoFlag = "";
                        if (mDatas.get(position).getOrderMemoMember() != null) {
                            memo = !TextUtils.isEmpty(mDatas.get(position).getOrderMemoMember().getMemo()) ?
                                    mDatas.get(position).getOrderMemoMember().getMemo() : "";
                            memoFlag = !TextUtils.isEmpty(mDatas.get(position).getOrderMemoMember().getMemoFlag()) ?
                                    mDatas.get(position).getOrderMemoMember().getMemoFlag() : "";

                        }
                        startActivity(new Intent(mContext, AddOrderRemarksActivity.class).putExtra("OrderId", mDatas.get(position).getOrderId())
                                .putExtra("Memo", memo).putExtra("MemoFlag", memoFlag));
                        break;
                    case "修改售后": //修改售后
                        // Editing an after-sale request needs the apply id from OrderOper.
                        // getServiceOrderInfo then fetches it and opens the editor.
                        if (mDatas.get(position).getOrderOper() != null) {
                            getServiceOrderInfo(mDatas.get(position).getOrderOper().getApply_id());
                        }
                        break;
                    case "等待售后退款": //等待售后退款
                        if (mDatas.get(position).getOrderOper() != null) {
                            startActivity(new Intent(mContext, ServiceOrderInfoActivity.class).putExtra("id", mDatas.get(position).getOrderOper().getApply_id()));
                        }
                        break;
                    case "售后详情": //售后详情
                        if (mDatas.get(position).getOrderOper() != null) {
                            startActivity(new Intent(mContext, ServiceOrderInfoActivity.class).putExtra("id", mDatas.get(position).getOrderOper().getApply_id()));
                        }
                        break;
                    case "退款详情": //退款详情
                        // View-only refund detail: isApply is false here, while cancelOrder opens
                        // the same screen with true.
                        if (mDatas.get(position).getOrderData() != null) {
                            startActivity(new Intent(mContext, RefundActivity.class).putExtra("OrderId", mDatas.get(position).getOrderId()).putExtra("OrderAmount", mDatas.get(position).getOrderData().getFactPrice()).putExtra("isApply", false));
                        }
                        break;
                    case "取消订单": //取消订单                        
                        // Cancellation may need two confirmations: this one, then a second when
                        // any item is already picked.
                        HintConfirmDialog mConfirmDialog = new HintConfirmDialog(mContext, "是否确认取消订单？", "");
                        mConfirmDialog.show();
                        mConfirmDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mConfirmDialog.dismiss();
                                // isPicked becomes true if any item has a non-zero IsPicked. A
                                // null item list counts as not picked.
                                boolean isPicked = false;
                                if (mDatas.get(position).getOrderItems() != null) {
                                    for (OrderBean.OrderItem item : mDatas.get(position).getOrderItems()) {
                                        if (item.getIsPicked() != 0) {
                                            isPicked = true;
                                        }
                                    }
                                }
                                if (isPicked) {
                                    HintConfirmDialog mConfirm = new HintConfirmDialog(mContext, "确认取消发货？",
                                            "此订单已配货，仓库小哥正在快马加鞭发货中");
                                    mConfirm.show();
                                    mConfirm.setOkListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mConfirm.dismiss();
                                            // cancelOrder needs the paid amount from OrderData and
                                            // the refund flag from OrderOper, so a missing block
                                            // makes the confirmation do nothing.
                                            if (mDatas.get(position).getOrderOper() == null) return;
                                            if (mDatas.get(position).getOrderData() == null) return;

                                            cancelOrder(mDatas.get(position).getOrderId(), mDatas.get(position).getOrderData().getFactPrice(), mDatas.get(position).getOrderOper().getApply_refund());
                                        }
                                    });
                                } else {
                                    if (mDatas.get(position).getOrderOper() == null) return;
                                    if (mDatas.get(position).getOrderData() == null) return;

                                    cancelOrder(mDatas.get(position).getOrderId(), mDatas.get(position).getOrderData().getFactPrice(), mDatas.get(position).getOrderOper().getApply_refund());
                                }


                            }
                        });

                        break;
                    case "再次购买": //再次购买
                        repurchase(mDatas.get(position));

                        break;
                    case "加采购车": //加采购车
                        addShoppingCart(mDatas.get(position));
                        break;
                    case "确认收货": //确认收货                        
                        HintConfirmDialog mReceivingGoodsDialog = new HintConfirmDialog(mContext, "是否确认收货？", "");
                        mReceivingGoodsDialog.show();
                        mReceivingGoodsDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mReceivingGoodsDialog.dismiss();
                                receivingGoods(mDatas.get(position).getOrderId());
                            }
                        });

                        break;
                    case "未发一键退款": //未发一键退款
                        oneKeyReturn(mDatas.get(position).getOrderId(), position);
                        break;
                    case "多包裹": //多包裹
                        // Shows every parcel of a multi-package shipment from the row's
                        // ExpressAgainList.
                        new OrderExpressDialog(mContext, mDatas.get(position).getExpressAgainList()).show();

                        break;
                    case "有货先发": //有货先发
                        HintConfirmDialog mConfirmDialogs = new HintConfirmDialog(mContext, "确定申请有货先发吗？", "");
                        mConfirmDialogs.show();
                        mConfirmDialogs.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mConfirmDialogs.dismiss();
                                // On success goodsAdvance edits this row in place instead of
                                // reloading the list.
                                goodsAdvance(mDatas.get(position).getOrderId(), position);
                            }
                        });

                        break;
                    case "提醒发货": //提醒发货
                        remindShipment(mDatas.get(position).getOrderId());
                        break;
                    case "付款": //付款
                        // isActivity becomes true if any item's ProductStateInfo has IsDouble11
                        // equal to 1. The cashier gets it along with the order id as both a string
                        // and an int.
                        boolean isActivity = false;
                        if (mAdapter.getData() != null && mAdapter.getData().get(position).getOrderItems() != null) {
                            for (OrderBean.OrderItem item : mAdapter.getData().get(position).getOrderItems()) {
                                if (item.getProductStateInfo() != null && item.getProductStateInfo().getIsDouble11() == 1) {
                                    isActivity = true;
                                }
                            }
                        }

                        startActivity(new Intent(mContext, CashierActivity.class)
                                .putExtra("orderIds", mDatas.get(position).getOrderId() + "")
                                .putExtra("orderId", mDatas.get(position).getOrderId())
                                .putExtra("isActivity", isActivity));

                        break;
                }
            }
        });

        // Item点击事件监听
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Two click areas: the whole row opens the order detail, and either remark view opens
            // the remarks editor with the same extras as the "备注" callback.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all: //主布局
                        startActivity(new Intent(mContext, OrderInfoActivity.class).putExtra("id", mDatas.get(position).getOrderId()));
                        break;
                    case R.id.lay_remarks: //备注
                    case R.id.lay_have_remarks: //已备注
                        String memos = "";
                        String memoFlags = "";
                        if (mDatas.get(position).getOrderMemoMember() != null) {
                            memos = !TextUtils.isEmpty(mDatas.get(position).getOrderMemoMember().getMemo()) ?
                                    mDatas.get(position).getOrderMemoMember().getMemo() : "";
                            memoFlags = !TextUtils.isEmpty(mDatas.get(position).getOrderMemoMember().getMemoFlag()) ?
                                    mDatas.get(position).getOrderMemoMember().getMemoFlag() : "";

                        }
                        startActivity(new Intent(mContext, AddOrderRemarksActivity.class).putExtra("OrderId", mDatas.get(position).getOrderId())
                                .putExtra("Memo", memos).putExtra("MemoFlag", memoFlags));
                        break;
                }
            }
        });
        //商品点击
        mAdapters.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets the shared Constant transition fields before opening the detail page.
                // addShoppingCart later reads whatever values these fields hold at that moment.
                switch (view.getId()) {
                    case R.id.lay_all: //主布局
                        Constant.TRANSITION_VARIABLE_VALUE = "订单列表-为你精选";
                        Constant.TRANSITION_SOURCE_ID = "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;
                        mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("id", mDatass.get(position).getPro_ID()));
                        break;
                }
            }
        });
    }

    /**
     * Turns the tab index into the server status code and sets the empty hint for tabs 3 and 4. It
     * then starts the first load through autoRefresh. An index outside 0–6 keeps OrderStatus "0".
     */
    @Override
    public void initData() {

        switch (mIndex) {
            case 0:
                OrderStatus = "0";
                break; //0、全部
            case 1:
                OrderStatus = "1";
                break; //1、待付款
            case 2:
                OrderStatus = "8";
                break; //2、待发货
            case 3:
                OrderStatus = "4";
                tvEmptyHint.setText("还没有已发货的订单呢");
                break; //3、已打印
            case 4:
                OrderStatus = "5";
                tvEmptyHint.setText("还没有已发货的订单呢");
                break; //4、已发货
            case 5:
                OrderStatus = "9";
                break; //5、已完成/已 签收
            case 6:
                OrderStatus = "14";
                break; //6、待回寄
        }

        // The default date range ends today and starts at the date XDateUtils.getOldDate gives for
        // offset 3; a type 1 event can replace both ends.
        EndDate = XDateUtils.getCurrentDate("yyyy-MM-dd"); //结束日期(默认当前日期)
        BeginDate = XDateUtils.getOldDate("yyyy-MM-dd", 3); //开始日期

        // autoRefresh fires onRefresh, so the first load goes through the same page-1 path as a
        // manual pull.
        refreshLayout.autoRefresh();//初始调用列表

        // Requests the ad only for the tabs that have the banner header.
        if (!(mIndex == 1 || mIndex == 2 || mIndex == 6)) getOrderAdvertisement();
    }

    /**
     * 列表数据
     */
    private void getOrderList() {
        // Sends every filter field on each call, so filters changed by onMessageEvent apply from
        // the next refresh. The two "1" flags ask the server to include product state and member
        // memo data, which the row actions read.
        HttpParams params = new HttpParams();
        params.put("PageIndex", pageNum);                       // 页数
        params.put("PageSize", pageSize);                   // 条数
        params.put("BuyerNick", BuyerNick);  // 买家昵称
        params.put("ExpressCode", ExpressCode);  // 运单号查询
        params.put("Receiver", Receiver);  // 收货人搜索
        params.put("MobilePhone", MobilePhone);  // 收货手机搜索
        params.put("BeginDate", BeginDate);  // 开始日期
        params.put("EndDate", EndDate);  // 结束日期
        params.put("OrderSort", OrderSort);  // 排序 10:发货一小时内排序 11:订单时间 12:免单后发货时间
        params.put("OrderStatus", OrderStatus);  // 订单状态
        params.put("OrderCode", OrderCode);  // 订单编号
        params.put("SelectKeyword", mSelectKeyword); //查询关键字
        params.put("ProductNo", ProductNo);  // 货号
        params.put("TheShopId", TheShopId);  // 所属门店
        params.put("IsWantProductState", "1");  //是否包含是否免单、是否售后
        params.put("IsWantOrderMemoMember", "1");  //是否包含是否备注
        // Tagged with this fragment, like every request here, so OkGo can address them as a group
        // by tag.
        OkGo.<BaseResult<List<OrderBean>>>post(Api.getUrlFilter("/server/Order/List_NewApp"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<OrderBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<OrderBean>>> response) {
                        // The response can arrive after the view is gone, so the callback returns
                        // before touching any views.
                        if (mContext == null) return;
                        if (refreshLayout == null) return;

                        refreshLayout.closeHeaderOrFooter();//关闭头布局或脚布局
                        // Clears rows only for page 1, so a refresh replaces the list and
                        // load-more appends to it.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }

                        // Appends the page and ends paging when it is short. For example, with
                        // pageSize 40, pages of 40, 40 and 12 leave 92 rows and mark no more data.
                        // Null items on page 1 disable load-more; null items on a later page leave
                        // paging as it is.
                        if (response.body().getItems() != null) {
                            mDatas.addAll(response.body().getItems());
                            mAdapter.notifyDataSetChanged();
                            if (response.body().getItems().size() < pageSize)
                                refreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                        } else if (pageNum == 1) {
                            refreshLayout.setEnableLoadMore(false); //禁止加载更多
                        }

                        //列表为空时，显示无数据图标
                        if (mDatas.size() > 0) {
                            layEmpty.setVisibility(View.GONE);
                        } else {
                            layEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<OrderBean>>> response) {
                        super.onError(response);
                        // On error the header or footer is closed, and a failed page is rolled back.
                        if (pageNum > 1) pageNum--;
                        if (mContext == null) return;
                        if (refreshLayout == null) return;

                        refreshLayout.closeHeaderOrFooter();//关闭头布局或脚布局
                    }
                });
    }

    /**
     * 订单页广告
     */
    private void getOrderAdvertisement() {
        // Only the first banner is loaded into the header image. An empty or null list hides the
        // banner instead.
        NetWorkRequest.getOrderAdvertisement(this, new JsonCallback<BaseResult<List<BannerBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<BannerBean>>> response) {
                if (response.body().getData() != null) {
                    if (response.body().getData().size() > 0) {
                        // Checked only after data arrives, so an empty response can still reach
                        // the hide branch below.
                        if (mContext == null || ivBanner == null) return;
                        beans.clear();
                        beans.addAll(response.body().getData());
                        Glide.with(mContext).load(beans.get(0).getImgUrl()).into(ivBanner);
                        layBanner.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        layBanner.setVisibility(View.GONE);
                    }
                } else {
                    layBanner.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 未发一键退款
     *
     * @param orderId 订单id
     */
    private void oneKeyReturn(int orderId, int position) {
        // A non-null data field counts as success. It triggers a type 0 event, which makes every
        // registered OrderFragment reload from page 1.
        OkGo.<BaseResult<Object>>post(Api.getUrlFilter("/server/Return/ApplyNoSend"))
                .params("OrderId", orderId)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {
                        System.out.print(response);
                        if (response.body().getData() != null) {
                            XToast.toast(mContext, "申请成功");
                            EventBus.getDefault().post(new OrderMsgEvent(0));//刷新列表
                        }
                    }
                });
    }


    /**
     * 提醒发货
     *
     * @param orderId 订单id
     */
    private void remindShipment(int orderId) {
        // Shows the server's message as the toast when one is returned; an empty message shows
        // nothing.
        NetWorkRequest.postOrderRemindShipment(this, orderId, new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (!TextUtils.isEmpty(response.body().getData())) {
                    XToast.toast(mContext, CommonUtil.stringEmpty(response.body().getData()));

                }
            }
        });
    }


    /**
     * 取消订单
     *
     * @param orderId     订单id
     * @param factPrice   实际价格
     * @param apply_refund 为1时需申请退款
     */
    public void cancelOrder(int orderId, double factPrice, int apply_refund) {
        // When apply_refund is 1 no request is sent; the refund screen opens in apply mode with
        // the order amount. Any other value cancels the order directly through the server.
        if (apply_refund == 1) {
            //退款申请弹框
            startActivity(new Intent(mContext, RefundActivity.class).putExtra("OrderId", orderId).putExtra("OrderAmount", factPrice).putExtra("isApply", true));
        } else {
            OkGo.<BaseResult<Object>>post(Api.getUrlFilter("/server/Order/Cancel"))
                    .params("OrderId", orderId)
                    .tag(this)
                    .execute(new JsonCallback<BaseResult<Object>>(mContext) {
                        @Override
                        public void onSuccess(Response<BaseResult<Object>> response) {
                            if (response.body().getData() != null) {
                                XToast.toast(mContext, "取消成功");
                                EventBus.getDefault().post(new OrderMsgEvent(0));//刷新列表
                            }
                        }
                    });
        }
    }

    /**
     * 有货先发
     *
     * @param orderId 订单id
     */
    public void goodsAdvance(int orderId, int position) {
        // On success only the tapped row is updated: its Allow_partial flag is set to 0 and the
        // adapter redraws, with no list reload.
        OkGo.<BaseResult<Object>>post(Api.getUrlFilter("/server/Order/AvailableSend"))
                .params("OrderId", orderId)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {
                        if (response.body().getData() != null) {
                            XToast.toast(mContext, "申请成功");
                            mAdapter.getData().get(position).getOrderOper().setAllow_partial(0);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 确认收货
     *
     * @param orderId 订单id
     */
    public void receivingGoods(int orderId) {
        // Success posts a type 0 event so every order tab reloads and the completed order moves
        // out of its current tab.
        OkGo.<BaseResult<Object>>post(Api.getUrlFilter("/server/Order/OrderComplete"))
                .params("OrderId", orderId)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {
                        if (response.body().getData() != null) {
                            XToast.toast(mContext, "收货成功");
                            EventBus.getDefault().post(new OrderMsgEvent(0));//刷新列表
                        }
                    }
                });
    }

    /**
     * Loads an after-sale request and turns its products into GoodsBean rows for
     * ServiceOrderSubmitApplyActivity in edit mode, started with request code 1000.
     */
    public void getServiceOrderInfo(int mReturnId) {
        HttpParams params = new HttpParams();
        params.put("ReturnId", mReturnId);  // 退款编号
        OkGo.<BaseResult<ServiceOrderBean>>post(Api.getUrlFilter("/server/Return/Get"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<ServiceOrderBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<ServiceOrderBean>> response) {
                        if (response.body().getData() != null) {
                            ServiceOrderBean mData = response.body().getData();
                            //售后类型 原因编号为51~55时为0，否则为1
                            int type = 0;
                            // The service type is 0 when ReturnInfo is missing or its cause is
                            // "51" to "55", and 1 for any other cause. For example, cause "53"
                            // gives 0 and cause "60" gives 1.
                            if (mData.getReturnInfo() != null) {
                                if (!TextUtils.equals(mData.getReturnInfo().getNewCause(), "51") &&
                                        !TextUtils.equals(mData.getReturnInfo().getNewCause(), "52") &&
                                        !TextUtils.equals(mData.getReturnInfo().getNewCause(), "53") &&
                                        !TextUtils.equals(mData.getReturnInfo().getNewCause(), "54") &&
                                        !TextUtils.equals(mData.getReturnInfo().getNewCause(), "55")) type = 1;
                            }

                            // One GoodsBean per returned product. The image URL is used for both
                            // Images and Original, and the return price goes into ActivityPrice.
                            List<GoodsBean> products = new ArrayList<>();
                            List<ReturnProBean> returnProBeans = mData.getReturnProList();
                            if (returnProBeans != null) {
                                for (ReturnProBean bean : returnProBeans) {
                                    GoodsBean product = new GoodsBean();
                                    product.setId(bean.getOrderDetailId());
                                    product.setPro_ID(bean.getProId());
                                    product.setSum(bean.getProNum());
                                    product.setImages(bean.getProductImgUrl());
                                    product.setSpecifications(bean.getProSpec());
                                    product.setProductName(bean.getProName());
                                    product.setKeywords(bean.getKeywords());
                                    product.setActivityPrice(bean.getProPrice());
                                    product.setOriginal(bean.getProductImgUrl());

                                    // Fees and counts come from the order item whose id equals the
                                    // return line's OrderDetailId. Type 0 forces ReturnFee to
                                    // 0.00, while the coupon fee is copied in both cases. If no
                                    // item matches, these fields are left unset.
                                    if (mData.getOrderInfo() != null && mData.getOrderInfo().getOrderItems() != null) {
                                        for (OrderBean.OrderItem item : mData.getOrderInfo().getOrderItems()) {
                                            if (item.getId() == bean.getOrderDetailId()) {
                                                switch (type) {
                                                    case 0:
                                                        product.setReturnFee(0.00);
                                                        break;
                                                    default:
                                                        product.setReturnFee(item.getReturnFee());
                                                        break;
                                                }
                                                product.setReturnCouponFee(item.getReturnCouponFee());
                                                product.setGoodsCount(item.getProNum());
                                                product.setDeliveryCount(item.getDeliveryCount());
                                            }
                                        }
                                    }

                                    products.add(product);
                                }
                            }

                            // The editor opens only with return info, order info and at least one
                            // product; otherwise the tap does nothing.
                            if (mData.getReturnInfo() != null && mData != null &&
                                    mData.getOrderInfo() != null && products.size() > 0) {
                                startActivityForResult(new Intent(mContext, ServiceOrderSubmitApplyActivity.class)
                                        .putExtra("isEdit", true)
                                        .putExtra("ReturnId", mReturnId)
                                        .putExtra("id", mData.getOrderInfo().getOrderId())
                                        .putExtra("datas", (Serializable) products)
                                        .putExtra("serviceType", type), 1000);
                            }
                        }
                    }
                });
    }

    //去除重复数据
    public List<Integer> removeDuplicates(List<Integer> num) {
        // Keeps the first occurrence of each value in its original order. For example, [3,1,3,2,1]
        // becomes [3,1,2]. The input list must not be null.
        List<Integer> newNum = new ArrayList<>();
        Set<Integer> set = new HashSet<>();   //hashset能去掉重复数据。
        for (Integer item : num) {
            if (set.add(item)) {
                newNum.add(item);
            }
        }
        return newNum;
    }

    /**
     * 再次购买
     */
    public void repurchase(OrderBean orderBean) {
        // Sets the shared transition source to this order before building the cart. Only non-gift
        // items are sent to OrderConfirmActivity (type 2) with their spec, product id and
        // quantity. A null item list opens nothing, and exceptions are printed rather than thrown.
        try {
            Constant.TRANSITION_VARIABLE_VALUE = "再次购买";
            Constant.TRANSITION_SOURCE_ID = orderBean.getOrderId() + "";
            Constant.TRANSITION_SOURCE_TYPE = 64;
            if (orderBean.getOrderItems() != null) {
                List<PlaceOrderProductBean> productBeans = new ArrayList<>();
                for (OrderBean.OrderItem item : orderBean.getOrderItems()) {
                    if (item.getIsGift() == 0) {
                        PlaceOrderProductBean productBean = new PlaceOrderProductBean();
                        productBean.setProSpecifications(item.getSpecification());
                        productBean.setProId(item.getProId());
                        productBean.setProNum(item.getProNum());
                        productBeans.add(productBean);
                    }
                }
                startActivity(new Intent(mContext, OrderConfirmActivity.class)
                        .putExtra("type", 2).putExtra("specs", (Serializable) productBeans));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加采购车
     */
    private void addShoppingCart(OrderBean orderBean) {
        // Builds one cart entry per non-gift item from a "color,size" specification. For example,
        // "Red,XL" gives color Red and size XL. A spec without a comma throws at index 1, and that
        // item is skipped. The request is sent even when no entry was built.
        List<AddShoppingCartBean> cartBeanList = new ArrayList<>();

        if (orderBean.getOrderItems() != null) {
            for (OrderBean.OrderItem item : orderBean.getOrderItems()) {
                if (item.getIsGift() == 0) {
                    try{
                        AddShoppingCartBean cartBean = new AddShoppingCartBean();
                        cartBean.setColor(item.getSpecification().split(",")[0]);
                        cartBean.setSize(item.getSpecification().split(",")[1]);
                        cartBean.setQuantity(item.getProNum());
                        cartBean.setProductId(item.getProId());
                        // The source fields come from the shared Constant values as they stand
                        // now, which the last repurchase or goods click may have set.
                        cartBean.setProFromType(Constant.TRANSITION_VARIABLE_VALUE);
                        cartBean.setProFromId(Constant.TRANSITION_SOURCE_ID);
                        cartBean.setTerminalType(Constant.TRANSITION_SOURCE_TYPE);
                        cartBeanList.add(cartBean);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }

        HttpParams params = new HttpParams();
        params.put("ShoppingCartAddRequestJson", new Gson().toJson(cartBeanList));

        OkGo.<BaseResult<Integer>>post(Api.getUrlFilter("/server/ShoppingCart/BatchAdd"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Integer>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Integer>> response) {
                        // On success each added item is marked as selected in stored cart state
                        // under "productId+color/size", for example "123+Red/XL". A type 2 event
                        // is then posted; this class's own handler acts only on types 0 and 1.
                        if (response.body().getData() != null) {
                            Map<Integer , Integer> maps = new HashMap<>();
                            for (AddShoppingCartBean addBean : cartBeanList) {
                                if (addBean != null) {
                                    SPUtils.updateShoppingCartSelectionState(mContext,
                                            addBean.getProductId() + "+" + addBean.getColor() + "/" + addBean.getSize(), true);
                                }
                            }
                            XToast.toast(mContext, "加购成功");
                            EventBus.getDefault().post(new OrderMsgEvent(2)); //刷新采购车
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the EventBus would keep a reference to the destroyed fragment and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);//取消订阅
    }

    /**
     * eventbus订阅刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMsgEvent event) {
        // Delivered on the main thread, so the handler can call refresh directly. Every registered
        // OrderFragment receives the same event, so all tabs react together.
        if (event == null) return;
        switch (event.getType()) {
            case 0: //更新列表
                refreshLayout.autoRefresh();//自动刷新
                break;
            // Replaces the keyword, shop and date filters, then reloads from page 1 so
            // getOrderList sends the new values. The other filter fields keep their current
            // values.
            case 1: //更新列表参数，并自动刷新
                mSelectKeyword = event.getSearchKey(); //查询关键字
                TheShopId = event.getTheShopId(); //所属门店
                BeginDate = event.getBeginDate(); //开始日期
                EndDate = event.getEndDate(); //结束日期

                refreshLayout.autoRefresh();//自动刷新
                break;
        }
    }
}

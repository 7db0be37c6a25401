/*
 * Shows a special-area product listing: it reads the shop, area and filter values from the
 * launching Intent, fetches the area's info, and only once that info arrives does it load the
 * first page of products. Product pages go into one shared list, mDatas, which both the two-column
 * grid adapter and the one-column linear adapter display; the layout toggle only swaps which
 * adapter and layout manager are attached. Tag chips and the sales, price and newest headers
 * change the filter fields, then call autoRefresh, whose onRefresh resets to page 1. Further pages
 * come from the refresh footer or from the adapters' near-end callbacks, and the isLoading flag
 * keeps these from sending overlapping requests. EventBus events redraw the adapters or toggle the
 * upload badge, between register in onCreate and unregister in onDestroy.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.GoodsLinearAdapter;
import com.valberen.jywanju.adapter.SeckillTagAdapter;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CollectGoodsBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.ProductTagImgListBean;
import com.valberen.jywanju.beans.SpecialAreaInfoBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.HintConfirmCloseDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.WXShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeckillActivity extends BaseFullScreenActivity  {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share_img)
    ImageView ivShareImg;
    @BindView(R.id.iv_upload_state)
    ImageView ivUploadState;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * Holds the share image's drawing-cache bitmap, captured in share() just before it is saved to
     * a file.
     */
    private Bitmap bitmap;
    @BindView(R.id.recycler_view_tag)
    RecyclerView mRecyclerViewTag;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;

    private int mPreviewType=1;//预览格式(1=两列，0=一列)
    /**
     * Shared by both list adapters, so any add or clear here must be followed by notifying both
     * adapters; it holds the product info unwrapped from each result item.
     */
    private List<GoodsBean> mDatas = new ArrayList<>(); //数据源
    private GoodsLinearAdapter mLinearAdapter;
    private GoodsGridAdapter mGridAdapter;
    private SeckillTagAdapter mProductTagAdapter;
    /**
     * One-based page index sent as PageIndex; set back to 1 on every refresh and increased just
     * before each load-more request.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server; it is also the bar for spotting the last page (a shorter
     * reply) and the minimum list size before near-end prefetching starts.
     */
    private int pageSize = 20;
    private List<BannerBean> beans = new ArrayList<>();
    private int mTheShopId = 0;
    private int ClassId = 0;
    private int oneClassId = 0;
    private int top = 0;
    /**
     * Sort field sent as OrderFiled; it starts from the Intent (default 1), and the header taps
     * set it to 4 (sales), 5 (price) or 2 (newest).
     */
    private int OrderFiled = 1;
    private int mObjectType = 1;
    private int mObjectId = 0;//模块ID（专区ID）
    private int SeasonType = 0;//季节
    private int IsRefund = 0;//无理由退货
    private int IsPowerBrand = 0;//品牌
    private int IsOriginalImg = 0;//原创图
    private int IsFactory = 0;//工厂
    /**
     * Paired with OrderFiled; only the price header sets it to 1, and the other headers reset it
     * to 0.
     */
    private int OrderType = 0;//排序方式
    private int AgeGroupType = 0;//年龄
    private int DTC30Day = 0;
    private int styleId = 0;
    private String MinPrice = "";
    private String MaxPrice = "";
    private int IsBaoTaiHe = 0;
    /**
     * Id of the selected tag chip, sent as TagImgId; it is replaced when a chip is tapped or the
     * area info loads.
     */
    private int TagImgId = 0;
    private String mSearchKey = "";
    /**
     * Stays null until getSpecialAreaInfo succeeds with data, so share() does nothing before then.
     */
    private SpecialAreaInfoBean mSpecialAreaInfoBean;
    private int mTitleScreenType=0;//0无选中,1销量，2价格，3上新
    private boolean mPriceScreenTop=true;//价格排序方向
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private int mType = 0;//类型：0商品列表1商品收藏编辑
    /**
     * True from the moment getGoodsList sends a request until its success or error callback runs;
     * paging and tag taps check it so they don't start a second request.
     */
    private boolean isLoading = false;
    private int mLoadSeq = 0;
    /**
     * Backing list of the horizontal tag adapter; it is filled once from the area info.
     */
    private List<ProductTagImgListBean> mProductTagImgDatas = new ArrayList<>();
    @BindView(R.id.lay_sales_volume)
    LinearLayout laySalesVolume;
    @BindView(R.id.lay_price)
    LinearLayout layPrice;
    @BindView(R.id.lay_up_to_date)
    LinearLayout layUpToDate;
    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seckill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initView() {
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        mObjectType = getIntent().getIntExtra("ObjectType", 1);
        mObjectId = getIntent().getIntExtra("ObjectId", 0);
        mType = getIntent().getIntExtra("type", 0);
        styleId = getIntent().getIntExtra("styleId", 0);
        IsBaoTaiHe = getIntent().getIntExtra("IsBaoTaiHe", 0);
        OrderFiled = getIntent().getIntExtra("OrderFiled", 1);
        // getStringExtra returns null when the "key" extra is absent, so mSearchKey can be null
        // here despite its empty-string start value.
        mSearchKey = getIntent().getStringExtra("key");
        Glide.with(mContext).load(R.drawable.icon_upload_status).into(ivUploadState);

        LinearLayoutManager linearLayoutManagerTag = new LinearLayoutManager(mContext);
        linearLayoutManagerTag.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTag.setLayoutManager(linearLayoutManagerTag);
        mProductTagAdapter = new SeckillTagAdapter(mProductTagImgDatas);
        mRecyclerViewTag.setAdapter(mProductTagAdapter);

        // Both layout managers are made once and reused on every layout toggle; the grid is
        // attached first to match mPreviewType = 1.
        linearLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mLinearAdapter = new GoodsLinearAdapter(mDatas);
        mLinearAdapter.setType(mType);
        // Each adapter gets its own inflated empty view, because one View can belong to only one
        // parent at a time.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mLinearAdapter.setEmptyView(inflate);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list is at its very top, so the
                // back-to-top button appears as soon as the user scrolls down at all.
                if (!recyclerView.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
        mGridAdapter = new GoodsGridAdapter(mDatas);
        mGridAdapter.setType(mType);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mGridAdapter.setEmptyView(emptyView);

        mRecyclerView.setAdapter(mGridAdapter);

        // 设置 item 子 view 点击事件
        mProductTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //图片标签
                if (isLoading){
                    return;
                }
                // Keeps exactly one chip selected by clearing every flag before setting the tapped
                // one.
                for (int i = 0;i < mProductTagAdapter.getData().size();i++){
                    mProductTagAdapter.getData().get(i).setSelect(false);
                }
                mProductTagAdapter.getData().get(position).setSelect(true);
                mProductTagAdapter.notifyDataSetChanged();

                TagImgId=mProductTagAdapter.getData().get(position).getTagId();
                // Scrolling to the top before autoRefresh lets the refresh header show and the new
                // results start at the first item.
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every refresh, whether pulled by hand or started by autoRefresh, sends page 1
                // and clears the footer's no-more-data state that an earlier short page may have
                // set.
                pageNum = 1;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                refreshLayout.resetNoMoreData();
                getGoodsList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer load-more can fire while a near-end prefetch from an adapter is still
                // running; this check keeps pageNum from moving ahead twice.
                if (isLoading){
                    return;
                }
                pageNum++;
                getGoodsList();
            }
        });
        // Tapping an item's lay_all area opens its detail page, passing the product id taken from
        // the shared list at that position.
        mLinearAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    //商品详情
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });

        mGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    //商品详情
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));
                }
            }
        });
        //商品列表
        mLinearAdapter.setOnCallBackListener(new GoodsLinearAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                // Prefetching starts only once at least one full page is listed, and fires when a
                // bound position is within the last 10 items; for example, with pageSize 20 and 20
                // items listed, binding position 10 or later requests page 2.
                if (mDatas.size() >= pageSize) {
                    if (position >= mDatas.size() - 10) {
                        if (!isLoading) {
                            pageNum++;
                            getGoodsList();
                        }
                    }
                }
            }
        });
        mGridAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                if (mDatas.size() >= pageSize) {
                    if (position >= mDatas.size() - 10) {
                        if (!isLoading) {
                            pageNum++;
                            getGoodsList();
                        }
                    }
                }
            }
        });
        // The product list is not requested here; getSpecialAreaInfo triggers it once the area
        // data arrives.
        getSpecialAreaInfo();
        // Calls the subscriber method directly with the stored upload count so the badge reflects
        // it at once; if that value is null, the badge stays as it is.
        onMessageEvent(Constant.UPLOAD_RECORD_COUNT);
    }

    /**
     * Same reset-and-load steps as onRefresh, but without the pull-to-refresh header animation.
     */
    private void refreshData() {
        pageNum = 1;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.resetNoMoreData();
        getGoodsList();
    }


    /**
     * 查询专区信息
     */
    private void getSpecialAreaInfo() {
        // Fetches the area configuration for mObjectId: tag chips, share image, share text and
        // link, and whether sharing is allowed.
        NetWorkRequest.getSpecialAreaInfo(SeckillActivity.this, mObjectId, new JsonCallback<BaseResult<SpecialAreaInfoBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<SpecialAreaInfoBean>> response) {
                mSpecialAreaInfoBean = response.body().getData();
                if (null != mSpecialAreaInfoBean) {
                    if (!TextUtils.isEmpty(mSpecialAreaInfoBean.getTemplateName())){
                        // These global Constant fields are set only when the template name is
                        // non-empty; other code reads them, so they outlive this screen.
                        Constant.TRANSITION_VARIABLE_VALUE="H5专区-"+mSpecialAreaInfoBean.getTemplateName();
                        Constant.TRANSITION_SOURCE_ID=""+mObjectId;
                        Constant.TRANSITION_SOURCE_TYPE=64;
                    }
                    if (mSpecialAreaInfoBean.getProductTagImgList() != null && mSpecialAreaInfoBean.getProductTagImgList().size() > 0) {
                        // Marks the first chip selected and makes its tag the current TagImgId.
                        mSpecialAreaInfoBean.getProductTagImgList().get(0).setSelect(true);
                        TagImgId = mSpecialAreaInfoBean.getProductTagImgList().get(0).getTagId();
                        mProductTagImgDatas.addAll(mSpecialAreaInfoBean.getProductTagImgList());
                        mProductTagAdapter.notifyDataSetChanged();
                    }
                    // The first product page is requested only when the area data is non-null, so
                    // a null data body leaves the list unloaded.
                    refreshData();
                    //分享图片
                    Glide.with(mContext).load(mSpecialAreaInfoBean.getShareImage()).into(ivShareImg);
                    // Only an IsShare value of exactly 1 shows the share button; any other value
                    // hides it.
                    if (mSpecialAreaInfoBean.getIsShare() == 1) {
                        ivShare.setVisibility(View.VISIBLE);
                    } else {
                        ivShare.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList() {
        // The flag is set before the params are built and stays true until a callback clears it.
        isLoading = true;
        final int loadSeq = ++mLoadSeq;
        HttpParams httpParams = new HttpParams();
        // Every filter field is sent on every page, so a change to any field needs a page-1
        // refresh to keep pages consistent.
        httpParams.put("TheShopId", mTheShopId);
        httpParams.put("PageIndex", pageNum);
        httpParams.put("PageSize", pageSize);
        httpParams.put("ClassId", ClassId);
        httpParams.put("OrderFiled", OrderFiled);
        httpParams.put("OrderType", OrderType);
        httpParams.put("styleId", styleId);
        httpParams.put("top", top);
        httpParams.put("IsBaoTaiHe", IsBaoTaiHe);
        httpParams.put("SelectKeyword", mSearchKey);
        httpParams.put("SeasonType", SeasonType);
        httpParams.put("MinPrice", MinPrice);
        httpParams.put("MaxPrice", MaxPrice);
        httpParams.put("IsRefund", IsRefund);
        httpParams.put("IsPowerBrand", IsPowerBrand);
        httpParams.put("IsOriginalImg", IsOriginalImg);
        httpParams.put("IsFactory", IsFactory);
        httpParams.put("AgeGroupType", AgeGroupType);
        httpParams.put("DTC30Day", DTC30Day);
        httpParams.put("ObjectType", mObjectType);
        httpParams.put("ObjectId", mObjectId);
        httpParams.put("TagImgId", TagImgId);
        // Posts to the marketing product search endpoint, tagged with this activity so OkGo can
        // identify its requests.
        OkGo.<BaseResult<List<CollectGoodsBean>>>post(Api.getUrlFilter("/server/Search/MarketingProductList"))
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<CollectGoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        // If the bound refresh layout is null, the reply is dropped before any
                        // state or list changes.
                        if (refreshLayout == null) {
                            return;
                        }
                        if (loadSeq != mLoadSeq) {
                            return;
                        }
                        isLoading = false;
                        refreshLayout.closeHeaderOrFooter();
                        // On page 1 the old items are cleared and both adapters are notified
                        // before the new items are added, so a refresh replaces the list instead
                        // of appending to it.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mLinearAdapter.notifyDataSetChanged();
                            mGridAdapter.notifyDataSetChanged();
                        }
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            for (CollectGoodsBean collectGoodsBean : response.body().getItems()) {
                                mDatas.add(collectGoodsBean.getProductInfo());
                            }
                            mLinearAdapter.notifyDataSetChanged();
                            mGridAdapter.notifyDataSetChanged();
                            // A page shorter than pageSize is taken as the last; for example, 13
                            // items with pageSize 20 makes the footer show no more data.
                            if (response.body().getItems().size() < pageSize) {
                                if (mDatas.size() == 0) {
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // An empty reply with nothing listed turns load-more off entirely; an
                            // empty reply after earlier pages only marks the end of the data.
                            if (mDatas.size() == 0) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        super.onError(response);
                        if (refreshLayout == null) {
                            return;
                        }
                        if (loadSeq != mLoadSeq) {
                            return;
                        }
                        // The flag is cleared and the refresh animations closed on failure as
                        // well, so later refresh and paging can still run.
                        isLoading = false;
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }

    //分享
    private void share() {
        // Does nothing until the area info has loaded, since the share text and landing link come
        // from it.
        if (mSpecialAreaInfoBean != null) {
            ivShareImg.setDrawingCacheEnabled(true);
            ivShareImg.buildDrawingCache();
            // Captures the cache 100 ms later on the main thread so the drawing cache built above
            // can be read; the handler uses the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bitmap = ivShareImg.getDrawingCache();
                    // The saved bitmap's returned string is passed to the share call together with
                    // the area's share text and landing link.
                    String string = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                    ivShareImg.destroyDrawingCache();
                    WXShareUtil.shareCustom(mContext,string,mSpecialAreaInfoBean.getShareDesc(),mSpecialAreaInfoBean.getMpMarketingTemplateLandUrl());
                }
            }, 100);

        }
    }

    /**
     * 登录消息回调
     *
     * @param loginMsgBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean loginMsgBean) {
        // A login event with a non-zero type rebinds both adapters so item views redraw with the
        // new login state.
        if (loginMsgBean != null&&loginMsgBean.getType()!=0) {
            mGridAdapter.notifyDataSetChanged();
            mLinearAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 绑定成功回调
     *
     * @param bindingMsgBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean bindingMsgBean) {
        // Same rebind as the login event, for a non-zero binding result.
        if (bindingMsgBean != null&&bindingMsgBean.getType()!=0) {
            mGridAdapter.notifyDataSetChanged();
            mLinearAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新上传记录数
     *
     * @param uploadRecordCountBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadRecordCountBean uploadRecordCountBean) {
        // The badge is visible only while at least one upload is in progress; a null event leaves
        // it unchanged.
        if (uploadRecordCountBean != null) {
            if (uploadRecordCountBean.getUploadingCount() > 0) {
                ivUploadState.setVisibility(View.VISIBLE);
            } else {
                ivUploadState.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus no longer delivers events to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.lay_price, R.id.lay_sales_volume, R.id.lay_search, R.id.lay_up_to_date, R.id.iv_shopping_cart, R.id.iv_upload_state, R.id.lay_cut, R.id.iv_top})
    public void onViewClicked(View view) {
        // Single click handler for all the bound header, toolbar and badge views, chosen by view
        // id.
        switch (view.getId()) {
            case R.id.iv_top:
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.lay_cut:
                // Flips between 1 (two-column grid) and 0 (single-column list).
                if (mPreviewType == 0) {
                    mPreviewType = 1;
                } else {
                    mPreviewType = 0;
                }
                if (mPreviewType == 0) {
                    // The first visible position is read from the outgoing manager before the swap
                    // and restored on the incoming one; for example, a grid showing item 8 first
                    // becomes a list scrolled to item 8.
                    int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    ivCut.setImageResource(R.mipmap.icon_goods_grid);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    mRecyclerView.setAdapter(mLinearAdapter);
                    mRecyclerView.scrollToPosition(firstVisibleItemPosition);
                } else {
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    ivCut.setImageResource(R.mipmap.icon_goods_linear);
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    mRecyclerView.setAdapter(mGridAdapter);
                    mRecyclerView.scrollToPosition(firstVisibleItemPosition);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                //分享
                share();
                break;
            case R.id.iv_upload_state:
                // The dialog shows the stored failed and in-progress upload counts; nothing opens
                // if no count has been stored yet.
                if (Constant.UPLOAD_RECORD_COUNT != null) {
                    HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext, "商品上传中", "上传失败：" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "   上传中：" + Constant.UPLOAD_RECORD_COUNT.getUploadingCount());
                    hintConfirmCloseDialog.setShowClose(true);
                    hintConfirmCloseDialog.setButtonText("上传设置", "上传列表");
                    hintConfirmCloseDialog.show();
                    // The OK button opens the upload list and the cancel button opens the shop
                    // settings with type 1; both dismiss the dialog first.
                    hintConfirmCloseDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hintConfirmCloseDialog.dismiss();
                            startActivity(new Intent(mContext, UploadRecordsActivity.class));
                        }
                    });
                    hintConfirmCloseDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hintConfirmCloseDialog.dismiss();
                            startActivity(new Intent(mContext, AuthShopSettingActivity.class).putExtra("type", 1));
                        }
                    });
                }
                break;
            case R.id.iv_shopping_cart: {
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
            }
            break;
            case R.id.lay_search: {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
            break;
            case R.id.lay_sales_volume: {

                // Sales sort: highlights only the sales header, resets the price arrow and the
                // newest icon, then reloads from page 1 with OrderFiled 4.
                mTitleScreenType = 1;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new), null, null, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                OrderFiled = 4;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
            break;
            case R.id.lay_price: {

                // Only a repeat tap on price flips the direction; coming from another header keeps
                // the last direction. From the start, the first price tap sends OrderFiled 5 with
                // OrderType 1 and the up arrow, and a second tap sends OrderType 0 with the down
                // arrow.
                if (mTitleScreenType == 2) {
                    mPriceScreenTop = !mPriceScreenTop;
                }
                mTitleScreenType = 2;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                if (mPriceScreenTop) {
                    OrderFiled = 5;
                    OrderType = 1;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderFiled = 5;
                    OrderType = 0;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new), null, null, null);

                // autoRefresh leads to onRefresh, which sends page 1 with the new sort values.
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
            break;
            case R.id.lay_up_to_date: {

                // Newest sort: highlights only this header and its icon, clears the price arrow,
                // and reloads with OrderFiled 2 and OrderType 0.
                mTitleScreenType = 3;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new_a), null, null, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                OrderFiled = 2;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
            break;

            default:
                break;
        }
    }

}

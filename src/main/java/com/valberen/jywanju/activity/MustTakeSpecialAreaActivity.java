/*
 * Shows a two-column grid of goods fetched page by page, with a sideways strip of category tags
 * above it and sort bars for sales, price and newest. initData loads the tag list; its success
 * callback selects the first tag, stores its ListType and requests the first goods page. Tag and
 * sort taps change ListType, OrderFiled or OrderType, then call refreshData, which goes back to
 * page 1 and calls getGoodsList, where every filter field is read into the request. Later pages
 * come from the refresh layout's load-more and from the grid adapter's callback as items near the
 * end are bound, with isLoading and a request sequence number keeping requests from overlapping.
 * EventBus is registered in onCreate and unregistered in onDestroy so that login and upload-count
 * events can redraw the grid and the upload icon.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsGridAdapter;
import com.valberen.jywanju.adapter.MustTakeSpecialAreaClassifyAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.MustTakeSpecialAreaBean;
import com.valberen.jywanju.beans.MustTakeSpecialAreaClassBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.HintConfirmCloseDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 必得专区界面
 *
 */

public class MustTakeSpecialAreaActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_img)
    ImageView ivRightImg;
    @BindView(R.id.recycler_view_tag)
    RecyclerView mRecyclerViewTag;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_sales_volume)
    LinearLayout laySalesVolume;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.lay_price)
    LinearLayout layPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lay_up_to_date)
    LinearLayout layUpToDate;
    @BindView(R.id.tv_up_to_date)
    TextView tvUpToDate;
    @BindView(R.id.lay_all_screen)
    LinearLayout layAllScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    private GoodsGridAdapter mGridAdapter;
    private MustTakeSpecialAreaClassifyAdapter mProductTagAdapter;
    /**
     * Read from the "type" extra. Only values 1 and 2 make initView read the category extras, and
     * the value is also passed to the grid adapter through setType.
     */
    private int mType = 0;//哪个页面
    private int mPreviewType = 1;
    /**
     * Goods shown by the grid adapter, which was built on this same list. Page 1 clears it and
     * later pages append to it, and item clicks index into it by adapter position.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    /**
     * A 1-based page index sent as PageIndex. refreshData and onRefresh set it back to 1,
     * load-more and the adapter prefetch raise it, and onError lowers it after a failed page above
     * 1.
     */
    private int pageNum = 1;
    /**
     * The end-of-list check in onSuccess and the prefetch threshold in the adapter callback
     * compare with a literal 20, not with this field, so changing this field alone leaves those
     * checks at 20.
     */
    private int pageSize = 20;
    private int mTheShopId = 0;
    private int ClassId = 0;//分类

    private int oneClassId = 0;//顶级分类
    private int top = 0;
    /**
     * Starts at 1 unless the "OrderFiled" extra gives another value. The sort bars set 2 for
     * sales, 3 for price and 4 for newest, and initView highlights the matching bar only for 2 and
     * 4.
     */
    private int OrderFiled = 1;//排序字段
    private int mObjectType = 1;
    private int mObjectId = 0;
    /**
     * Taken from the selected tag: from the first tag when the tag list loads, and from the tapped
     * tag after that. Stays 0 if the tag list comes back empty.
     */
    private int ListType = 0;
    private int SeasonType = 0;
    private int IsRefund = 0;
    private int IsPowerBrand = 0;
    private int IsOriginalImg = 0;
    private int IsFactory = 0;
    /**
     * Direction paired with OrderFiled. Only the price bar sets it to 1 (arrow up) or 0 (arrow
     * down), and the sales and newest bars set it back to 0.
     */
    private int OrderType = 0;
    private int AgeGroupType = 0;
    private int IsSendFast = 0;
    private int IsBrandCoupon = 0;
    private int IsGoldBrand = 0;
    private int IsVideo = 0;
    private int IsVerticalVideo = 0;
    private int StyleType = 0;
    private int IsMaterialCircle = 0;
    private int DTC30Day = 0;
    private int styleId = 0;
    private String MinPrice = "";
    private String MaxPrice = "";
    private int IsBaoTaiHe = 0;
    private Bitmap bitmap;
    private String mSearchKey = "";
    /**
     * Which sort bar is active: 1 sales, 2 price, 3 newest, 0 none yet. The price handler reads it
     * to tell a repeat tap from a first tap.
     */
    private int mTitleScreenType = 0;
    /**
     * Price direction. It starts true, so the first price tap sorts with OrderType 1, and each
     * further tap while price is active flips it.
     */
    private boolean mPriceScreenTop = true;
    private boolean isOpenCategory = false;
    private boolean isOpenStyle = false;

    private boolean isPolymerization = true;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private boolean isHandleWantTheShopList = true;
    private MustTakeSpecialAreaBean mMustTakeSpecialAreaBean;
    /**
     * Backing list handed to the tag adapter in initView. It is filled in place and followed by
     * notifyDataSetChanged, so the list the adapter was built on stays the one shown.
     */
    private List<MustTakeSpecialAreaClassBean> mProductTagImgDatas = new ArrayList<>();
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_upload_state)
    ImageView ivUploadState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_must_take_special_area;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_must_take_special_area));
        ivRightImg.setImageResource(R.mipmap.icon_goods_share);
        ivRightImg.setVisibility(View.GONE);
        // Intent extras set the starting state, and missing int extras fall back to the defaults
        // given here. "key" comes back null when absent and is sent as SelectKeyword as it is.
        mTheShopId = getIntent().getIntExtra("TheShopId", 0);
        mObjectType = getIntent().getIntExtra("ObjectType", 1);
        mObjectId = getIntent().getIntExtra("ObjectId", 0);
        mType = getIntent().getIntExtra("type", 0);
        styleId = getIntent().getIntExtra("styleId", 0);
        IsBaoTaiHe = getIntent().getIntExtra("IsBaoTaiHe", 0);
        OrderFiled = getIntent().getIntExtra("OrderFiled", 1);
        mSearchKey = getIntent().getStringExtra("key");

        // Category extras are read only for type 1 or 2. For any other type, oneClassId and
        // ClassId stay 0.
        if (mType == 1 || mType == 2) {
            oneClassId = getIntent().getIntExtra("oneClassId", 0);
            ClassId = getIntent().getIntExtra("Cid", 0);
        }


        // Matches the sort bars to the starting OrderFiled. A value of 4 highlights newest and
        // sets mTitleScreenType to 3, and 2 highlights sales and sets it to 1. Any other value,
        // including the default 1, leaves the bars as the layout draws them and mTitleScreenType
        // at 0.
        if (OrderFiled == 4) {
            mTitleScreenType = 3;
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
            tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new_a), null, null, null);

        } else if (OrderFiled == 2) {
            mTitleScreenType = 1;
            tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
            tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new), null, null, null);

        }
        Glide.with(mContext).load(R.drawable.icon_upload_status).into(ivUploadState);

        // The tag strip is a single horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTag.setLayoutManager(manager);
        mProductTagAdapter = new MustTakeSpecialAreaClassifyAdapter(mProductTagImgDatas);
        mRecyclerViewTag.setAdapter(mProductTagAdapter);
        mProductTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tag taps are ignored while a goods request is in flight, so a tag change cannot
                // start a second request on top of a running one.
                if (!isLoading) {
                    int size = mProductTagAdapter.getData().size();
                    // Clears every tag's selection before marking the tapped one, so one tag stays
                    // selected. For example, tapping position 2 of 4 leaves only item 2 selected.
                    for (int i = 0; i < size; i++) {
                        mProductTagAdapter.getData().get(i).setSelect(false);
                    }
                    mProductTagAdapter.getData().get(position).setSelect(true);
                    mProductTagAdapter.notifyDataSetChanged();
                    ListType = mProductTagAdapter.getData().get(position).getListType();
                    // Scrolls back to the top before refreshData so the new first page is shown
                    // from its start.
                    mRecyclerView.scrollToPosition(0);
                    refreshData();
                }
            }
        });

        // Both managers are created, but only the two-column grid is attached to the goods list
        // here.
        linearLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager = new GridLayoutManager(mContext, 2);

        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list is at its top. The
                // back-to-top button hides there and shows once the user has scrolled down.
                if (!recyclerView.canScrollVertically(-1)) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        mGridAdapter = new GoodsGridAdapter(mDatas);
        mGridAdapter.setType(mType);
        // The adapter shows this empty layout while mDatas is empty, for example when the first
        // page comes back with no items.
        View view = LayoutInflater.from(MustTakeSpecialAreaActivity.this).inflate(R.layout.layout_empty, null, false);
        mGridAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mGridAdapter);


        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Performs the same reset as refreshData, but on the layout passed in to the
                // callback.
                pageNum = 1;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                refreshLayout.resetNoMoreData();
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While a request is in flight the page number is not raised, so one page is not
                // skipped; that request's own response closes the footer.
                if (!isLoading) {
                    pageNum++;
                    getGoodsList();
                }
            }
        });
        // Pull-to-refresh is off, so new first pages come from tag and sort taps through
        // refreshData.
        refreshLayout.setEnableRefresh(false);
        mGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Opens goods details for the tapped item, passing its Pro_ID as the "id"
                        // extra.
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getPro_ID()));

                        break;
                }
            }
        });
        mGridAdapter.setOnCallBackListener(new GoodsGridAdapter.OnCallBack() {
            @Override
            public void onCallBack(int position) {
                // Prefetch: once at least 20 items are loaded and the adapter reports a position
                // within the last 10, the next page is requested. With 20 items, position 10 or
                // later asks for page 2. With fewer than 20 items, nothing is fetched this way.
                if (mDatas.size() >= 20 && position >= mDatas.size() - 10) {
                    if (!isLoading) {
                        pageNum = pageNum + 1;
                        getGoodsList();
                    }
                }
            }
        });
        // Runs the upload-count handler once with the value already stored in
        // Constant.UPLOAD_RECORD_COUNT, so the icon's state is set before any new event arrives. A
        // null value leaves the icon unchanged.
        onMessageEvent(Constant.UPLOAD_RECORD_COUNT);
    }

    @Override
    public void initData() {
        // Only the tag list is requested here; the first goods page is requested from its success
        // callback.
        getMustTakeSpecialArea();
    }


    /**
     * Restarts paging at page 1, switches load-more back on and clears any earlier "no more data"
     * state, so load-more works again after a new sort or tag.
     */
    public void refreshData() {
        pageNum = 1;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.resetNoMoreData();
        getGoodsList();
    }

    /**
     * Fetches the area's tag list. When data is present and the list is non-empty, the first tag
     * is marked selected and its ListType becomes the filter before the tags are appended and
     * shown. getGoodsList then runs whether or not there were tags. When the data is null, no
     * goods are requested and the grid stays empty.
     */
    private void getMustTakeSpecialArea() {
        NetWorkRequest.getMustTakeSpecialArea(this, new JsonCallback<BaseResult<MustTakeSpecialAreaBean>>(mContext, false, false) {


            @Override
            public void onSuccess(Response<BaseResult<MustTakeSpecialAreaBean>> response) {
                mMustTakeSpecialAreaBean = response.body().getData();
                if (mMustTakeSpecialAreaBean != null) {
                    if (mMustTakeSpecialAreaBean.getClassList() != null && mMustTakeSpecialAreaBean.getClassList().size() > 0) {
                        mMustTakeSpecialAreaBean.getClassList().get(0).setSelect(true);
                        ListType = mMustTakeSpecialAreaBean.getClassList().get(0).getListType();
                        mProductTagImgDatas.addAll(mMustTakeSpecialAreaBean.getClassList());
                        mProductTagAdapter.notifyDataSetChanged();
                    }
                    getGoodsList();
                }
            }
        });
    }


    /**
     * Set when a goods request starts and cleared by that request's callbacks. Tag taps, load-more
     * and the adapter prefetch check it before requesting; sort taps do not, and rely on the
     * sequence number instead.
     */
    private boolean isLoading = false;
    /**
     * Counts goods requests. Each request captures its own number, and its callbacks act only if
     * no later request has been sent. For example, if a sort tap sends request 5 while request 4
     * is in flight, the reply to 4 is dropped and the reply to 5 is applied.
     */
    private int mGoodsRequestSeq = 0;

    private void getGoodsList() {
        isLoading = true;
        final int requestSeq = ++mGoodsRequestSeq;
        // All filter fields are read at call time, so each page carries whatever sort, tag and
        // filters are current when it is requested.
        HttpParams params = new HttpParams();
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("ClassId", ClassId);
        params.put("OrderFiled", OrderFiled);
        params.put("OrderType", OrderType);
        params.put("StyleType", StyleType);
        params.put("styleId", styleId);
        params.put("top", top);
        params.put("IsBaoTaiHe", IsBaoTaiHe);
        params.put("SelectKeyword", mSearchKey);
        params.put("SeasonType", SeasonType);
        params.put("MinPrice", MinPrice);
        params.put("MaxPrice", MaxPrice);
        params.put("IsRefund", IsRefund);
        params.put("IsPowerBrand", IsPowerBrand);
        params.put("IsGoldBrand", IsGoldBrand);
        params.put("IsOriginalImg", IsOriginalImg);
        params.put("IsFactory", IsFactory);
        params.put("AgeGroupType", AgeGroupType);
        params.put("DTC30Day", DTC30Day);
        params.put("ObjectType", mObjectType);
        params.put("ObjectId", mObjectId);
        params.put("IsSendFast", IsSendFast);
        params.put("IsVideo", IsVideo);
        params.put("IsVerticalVideo", IsVerticalVideo);
        params.put("IsMaterialCircle", IsMaterialCircle);
        params.put("TheShopId", 999);
        params.put("PageIndex", pageNum);
        params.put("PageSize", pageSize);
        params.put("ListType", ListType);
        params.put("NkdPageType", 1);

        OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter("/server/Home/HighpickList"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        // The response can arrive after the screen's views are gone, so it returns
                        // before touching them. isLoading is then left as it was. A response to an
                        // older request is ignored once a newer one has been sent.
                        if (refreshLayout == null || requestSeq != mGoodsRequestSeq) return;
                        isLoading = false;
                        refreshLayout.closeHeaderOrFooter();
                        // Page 1 replaces the list. Clearing it before the new items are added
                        // keeps goods from an earlier sort or tag out of the new list.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mGridAdapter.notifyDataSetChanged();
                        }
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            mDatas.addAll(response.body().getItems());
                            mGridAdapter.notifyDataSetChanged();
                            // A page shorter than 20 items marks the end. For example, 45 goods
                            // come back as pages of 20, 20 and 5, and the third page switches the
                            // footer to no-more-data.
                            if (response.body().getItems().size() < 20 && mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // An empty page after earlier pages also marks the end. An empty first
                            // page leaves nothing to page through.
                            if (mDatas.size() != 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // refreshData turns load-more back on for the next sort or tag.
                                refreshLayout.setEnableLoadMore(false);
                            }

                        }

                    }

                    @Override
                    public void onError(Response<BaseResult<List<GoodsBean>>> response) {
                        super.onError(response);
                        // On failure the loading flag and footer are released so a later scroll or
                        // tap can retry. pageNum goes back so the failed page is requested again.
                        if (refreshLayout == null || requestSeq != mGoodsRequestSeq) return;
                        isLoading = false;
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }


    /**
     * Shows the filter label with the active icon and red text when any listed filter is set, and
     * in plain style otherwise. The plain style needs every listed int flag to be 0 and both price
     * bounds to be empty. Not every filter field is checked: IsGoldBrand is, but AgeGroupType and
     * OrderType are not.
     */
    public void checkScreenState() {
        if (IsPowerBrand == 0 && IsGoldBrand == 0 && IsFactory == 0 && IsRefund == 0 && IsOriginalImg == 0 && IsSendFast == 0 && IsBrandCoupon == 0 && IsVideo == 0 && IsVerticalVideo == 0 && IsMaterialCircle == 0 && SeasonType == 0 && ClassId == 0 && IsBaoTaiHe == 0 && StyleType == 0 && DTC30Day == 0 && TextUtils.isEmpty(MinPrice) && TextUtils.isEmpty(MaxPrice)) {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
        } else {
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_a), null);
            tvScreen.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        }
    }


    /**
     * A login event with a non-zero type only redraws the grid, without fetching the list again.
     * Null events and type 0 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean bean) {

        if (bean != null && bean.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Binding events get the same redraw, again skipping null events and type 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean bean) {
        if (bean != null && bean.getType() != 0) {
            mGridAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows the upload icon while at least one upload is running and hides it at zero. A null
     * event leaves the icon as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadRecordCountBean bean) {
        if (bean != null) {
            if (bean.getUploadingCount() > 0) {
                ivUploadState.setVisibility(View.VISIBLE);
            } else {
                ivUploadState.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Recycles the bitmap if one is held, then unregisters from EventBus to match the register in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Each sort bar sets OrderFiled and OrderType, recolours the three bars so that only the
     * chosen one is highlighted, scrolls to the top and restarts from page 1.
     */
    @OnClick({R.id.iv_back, R.id.iv_top, R.id.iv_upload_state, R.id.lay_sales_volume, R.id.lay_price, R.id.lay_up_to_date, R.id.lay_all_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_top:
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.iv_upload_state:
                // The dialog is built only when an upload count has been stored, and its text
                // shows the failed and running counts. The OK listener opens the upload list, and
                // the cancel listener opens the shop upload settings with type 1.
                if (Constant.UPLOAD_RECORD_COUNT != null) {
                    HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext, "商品上传中", "上传失败：" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "   上传中：" + Constant.UPLOAD_RECORD_COUNT.getUploadingCount());
                    hintConfirmCloseDialog.setShowClose(true);
                    hintConfirmCloseDialog.setButtonText("上传设置", "上传列表");
                    hintConfirmCloseDialog.show();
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
            case R.id.lay_sales_volume:
                mTitleScreenType = 1;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new), null, null, null);
                // Clears the price arrow, since only the price bar shows a direction.
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                OrderFiled = 2;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshData();
                break;
            case R.id.lay_price:
                // A repeat tap on price flips the direction, and a first tap keeps the current
                // one. Starting from true, the first tap sorts up (OrderType 1), the second sorts
                // down (0) and the third sorts up again.
                if (mTitleScreenType == 2) {
                    mPriceScreenTop = !mPriceScreenTop;
                }
                mTitleScreenType = 2;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                if (mPriceScreenTop) {
                    OrderFiled = 3;
                    OrderType = 1;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderFiled = 3;
                    OrderType = 0;
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }

                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                // Resets the newest bar to its inactive icon, so only the price bar is
                // highlighted.
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new), null, null, null);
                mRecyclerView.scrollToPosition(0);
                refreshData();
                break;
            case R.id.lay_up_to_date:
                mTitleScreenType = 3;
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvUpToDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_dominant_color));
                tvUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_special_area_new_a), null, null, null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                OrderFiled = 4;
                OrderType = 0;
                mRecyclerView.scrollToPosition(0);
                refreshData();
                break;
        }
    }

    public void showScreen() {

    }
}

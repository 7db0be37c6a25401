/*
 * Shows the user's collected goods in a paged pull-to-refresh list that can be searched, sorted
 * and filtered, and lets the user select rows and cancel their collection in bulk. Every refresh
 * path (first load, search, sort headers, filter dialog, after a cancel) ends in
 * refreshLayout.autoRefresh(), whose onRefresh resets pageNum to 1 and calls getList; load-more
 * raises pageNum and calls getList again. getList sends every current filter field and appends the
 * returned product infos to mDatas, the list the adapter shows. initData fetches the filter option
 * lists once. showScreenDialog hands them to the dialog, copies the choices back, and
 * searchCondition turns them into the int params.
 */
package com.valberen.jywanju.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsLinearAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClassifyBean;
import com.valberen.jywanju.beans.ClassifyRightBean;
import com.valberen.jywanju.beans.CollectGoodsBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.beans.ProductAggsInfoBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.GoodsCollectScreenDialog;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @package com.valberen.jywanju.activity
 * @describe 收藏商品
 */
public class CollectGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.et_search)
    EditText etSearch;//搜索
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_return_rate)
    TextView tvReturnRate;
    @BindView(R.id.tv_shortage_rate)
    TextView tvShortageRate;

    @BindView(R.id.lay_edit)
    LinearLayout layEdit;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Rows shown by mAdapter, which is built over this list in initView. Row clicks index mDatas
     * by adapter position, so both are expected to hold the same items in the same order. getList
     * clears this list when loading page 1 and appends to it otherwise.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    private GoodsLinearAdapter mAdapter;

    /**
     * Names filled by getGoodsSource with 全部 first and then one name per server entry, kept
     * index-aligned with mGoodsSourceDatas.
     */
    private List<String> goodsSourceDtats = new ArrayList<>();// 货源地 数据源
    private List<HomeCutLocationBean> mGoodsSourceDatas = new ArrayList<>();
    /**
     * Names copied from mClassifyDatas by getGoodsClassify, so index 0 is the 全部 entry whenever
     * the server returned items.
     */
    private List<String> classifyDtats = new ArrayList<>();// 左侧 分类数据源
    private List<ClassifyRightBean> mClassifyDatas = new ArrayList<>();

    /**
     * 1-based page index: onRefresh resets it to 1 and onLoadMore increments it before calling
     * getList. pageSize is sent as PageSize, but the end-of-data check in getList compares the
     * item count with the literal 20, so the two must change together.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Shop filter sent as TheShopId. getCollectionGoodsAssglist also uses it to mark the matching
     * shop option as selected and to pick which shop's classes become class options.
     */
    private int mTheShopId = 0;//货源 id  全部：0
    private int ClassId = 0;//分类id
    /**
     * The sort headers in onViewClicked set this to 2, 6, 5 or 7 and set OrderType to match. It
     * starts at 1 until a header is tapped.
     */
    private int OrderFiled = 1;//1 默认排序；2 上新时间；5 退货率；6 销量；7 缺货率
    private int OrderType = 0;//排序类型：0 降序，1 升序，默认 0
    /**
     * Derived by searchCondition from the selected state option: value 2 gives 1, and value 1 or
     * nothing selected gives 0.
     */
    private int IsDown = 0;//是否已下架，默认0；0 未下架；1 已下架商品
    private int IsPowerBrand = 0;//是否只显示强力品牌；0 不显示；1只显示
    private int IsOriginalImg = 0;//是否只显示原版图；0 不显示；1只显示
    private int IsRefund = 0;//是否可退货；0 不显示；1只显示
    private int IsSendFast = 0;//是否24小时发货商品；0 不显示；1只显示
    private int IsBrandCoupon = 0;//是否品牌券商品；0 不显示；1只显示
    private int IsFactory = 0;//是否工厂直销；0 不显示；1只显示
    private int IsYunChang = 0;//是否云仓商品；0 不显示；1只显示
    private String mSearchKey = "";//搜索关键字
    /**
     * When true, tapping a row toggles its selection instead of opening the details page, and the
     * bottom select/delete bar is visible.
     */
    private boolean isEdit = false;//是否可编辑
    private boolean isAllSelect = false;
    /**
     * Arrow direction of the 上新时间 header (tvNew): true shows the up arrow and sends OrderType 1.
     * The other two flags do the same for the sales-volume and shortage-rate headers. Each keeps
     * its direction while another header is active, so the grey arrow still shows it.
     */
    private boolean mPriceScreenTop = false;
    private boolean mSalesVolumeScreenTop = false;
    private boolean mShortageRateScreenTop = false;

    /**
     * Last aggregation response. The CurrencyScreenBean lists below are rebuilt from it in
     * getCollectionGoodsAssglist, and the OK handler of the filter dialog replaces them with the
     * dialog's lists.
     */
    private ProductAggsInfoBean mProductAggsInfo;
    private List<ProductAggsInfoBean.AggsTheShopListBean> mAggsTopClassList = new ArrayList<>();
    private List<CurrencyScreenBean> mTheShopDatas = new ArrayList<>();      //货源数据
    private List<CurrencyScreenBean> mStateDatas = new ArrayList<>();     //状态数据
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();   //服务数据
    private List<CurrencyScreenBean> mClassDatas = new ArrayList<>();      //分类数据
    private List<CurrencyScreenBean> mCategoryDatas = new ArrayList<>();  //类目数据
    /**
     * Carries the dialog's category-open state from one dialog instance to the next. It is read
     * back in onDismiss and passed into each new dialog.
     */
    private boolean isOpenCategory = false;

    /**
     * Price bounds sent as strings. They are empty until the filter dialog returns values on OK or
     * reset.
     */
    private String MinPrice = "";//最低价
    private String MaxPrice = "";//最高价

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_goods;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_collect_goods));
        // tvRight is the edit/done toggle handled in onViewClicked; it starts in the 编辑 state to
        // match isEdit = false.
        tvRight.setText("编辑");
        line.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);

        // Typing posts a delayed search message (see etChangedListener), and the keyboard search
        // action refreshes at once (see etListener).
        etSearch.addTextChangedListener(etChangedListener);
        etSearch.setOnEditorActionListener(etListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over mDatas itself, so getList only has to mutate mDatas and call
        // notifyDataSetChanged.
        mAdapter = new GoodsLinearAdapter(mDatas);

        mAdapter.setType(3);

        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A previous finishLoadMoreWithNoMoreData would keep load-more disabled for a new
                // query, so refresh clears that state along with returning to the first page.
                pageNum = 1;
                refreshLayout.resetNoMoreData();
                getList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so getList sees the next index; for
                // example, after page 1 the first load-more asks for PageIndex 2.
                pageNum++;
                getList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // In edit mode a tap flips that row's selection, redraws, and lets
                        // allSelectState bring the footer's select-all text and icon in line with
                        // the new count.
                        if (isEdit) {
                            mAdapter.getData().get(position).setSelect(!mAdapter.getData().get(position).isSelect());
                            mAdapter.notifyDataSetChanged();
                            allSelectState();

                        } else {
                            // Outside edit mode the tapped row's source fields go into shared
                            // static Constant fields just before GoodsDetailsActivity starts. They
                            // therefore always reflect the last tapped row. getList copied these
                            // fields onto the product from its collection info.
                            Constant.TRANSITION_VARIABLE_VALUE = mDatas.get(position).getProFromType();
                            Constant.TRANSITION_SOURCE_ID = mDatas.get(position).getProFromId();
                            Constant.TRANSITION_SOURCE_TYPE = mDatas.get(position).getTerminalType();

                            startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mAdapter.getData().get(position).getPro_ID()));
                        }
                        break;
                }
            }
        });
        // Triggers onRefresh, which performs the first page load with default filters and sort.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        // Loads the shop, class, state and service options used later by the filter dialog; the
        // goods list itself is loaded by the autoRefresh in initView.
        getCollectionGoodsAssglist();
        
    }

    /**
     * 判断是否 已全选
     */
    public void allSelectState() {
        // Counts selected rows and marks the footer as all selected when that count reaches the
        // row count. The test is <=, so an empty list also counts as all selected: 0 rows and 0
        // selected shows 取消全选.
        if (mAdapter.getData() != null) {
            int selectNum = 0;
            for (GoodsBean data : mAdapter.getData()) {
                if (data.isSelect()) {
                    selectNum++;
                }
            }
            if (mAdapter.getData().size() <= selectNum) {
                isAllSelect = true;
            } else {
                isAllSelect = false;
            }
            if (isAllSelect) {
                tvAllSelect.setText("取消全选");
                ivAllSelect.setImageResource(R.mipmap.icon_select_a);
            } else {
                tvAllSelect.setText("全选");
                ivAllSelect.setImageResource(R.mipmap.icon_select);
            }
        }
    }

    /**
     * Debounces search typing: each change stores the text in mSearchKey and posts message 1000
     * carrying that text 500 ms later. mHandler only refreshes if the box still holds the same
     * text.
     */
    TextWatcher etChangedListener = new TextWatcher() {
        /**
         * 编辑框的内容发生改变之前的回调方法
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入
         * 我们可以在这里实时地 通过搜索匹配用户的输入
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // mSearchKey is updated on every keystroke, so any refresh, including one from a sort
            // header, uses the latest text even before the debounce fires.
            mSearchKey = s.toString();
            Message msg = Message.obtain();
            msg.what = 1000;
            msg.obj = mSearchKey;
            // Typing "a" then "ab" within 500 ms posts two messages. When the "a" message arrives
            // the box holds "ab", so it is ignored; the "ab" message then matches and refreshes
            // once.
            mHandler.sendMessageDelayed(msg, 500);
        }

        /**
         * 编辑框内容改变之后的回调方法
         */
        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    
    
    /**
     * Handles the keyboard's search action by calling CommonUtil.changeKeybroad and refreshing
     * immediately instead of waiting for the debounce. Returning true consumes the action; other
     * actions return false and keep their default handling.
     */
    TextView.OnEditorActionListener etListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtil.changeKeybroad(mContext,CollectGoodsActivity.this);
                refreshLayout.autoRefresh();
                return true;
            }
            return false;
        }
    };

    /**
     * Created on the main thread with the no-argument constructor, so handleMessage runs on that
     * thread's looper and may touch views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only a message whose text still equals the box content triggers a refresh, which
            // drops stale keystrokes from the debounce.
            if (msg.what == 1000 && msg.obj.toString().equals(etSearch.getText().toString())) {
                refreshLayout.autoRefresh();
            }
        }
    };
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending debounce messages so a delayed search cannot call autoRefresh on the
        // refresh layout after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
    

    /**
     * Sends every current list field (shop, page, class, keyword, sort, state, price range and
     * service flags) as form params. The result is appended to mDatas, or replaces it when pageNum
     * is 1.
     */
    public void getList() {
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);// 货源id
        params.put("PageIndex", pageNum);// 当前页
        params.put("PageSize", pageSize);// 每页长度
        params.put("ClassId", ClassId);// 分类id
        params.put("SelectKeyword", mSearchKey);// 搜索关键字
        params.put("OrderType", OrderType);// 排序类型
        params.put("OrderFiled", OrderFiled);// 排序字段
        params.put("IsDown", IsDown);// 1 已下架商品
        params.put("SelectKeyword", mSearchKey);// 搜索关键字
        params.put("MinPrice", MinPrice);//最低价
        params.put("MaxPrice", MaxPrice);//最高价
        params.put("IsRefund",IsRefund);// 是否可退货；0 不显示；1只显示
        params.put("IsPowerBrand",IsPowerBrand);// 是否只显示强力品牌；0 不显示；1只显示
        params.put("IsOriginalImg",IsOriginalImg);// 是否只显示原版图；0 不显示；1只显示
        params.put("IsFactory",IsFactory);// 是否工厂直销；0 不显示；1只显示
        params.put("IsSendFast",IsSendFast);// 是否24小时发货商品；0 不显示；1只显示
        params.put("IsYunChang",IsYunChang);// 是否云仓商品；0 不显示；1只显示
        params.put("IsBrandCoupon",IsBrandCoupon);// 是否品牌券商品；0 不显示；1只显示

        // Called from both onRefresh and onLoadMore; the response handler below decides between
        // replacing and appending using pageNum alone.
        OkGo.<BaseResult<List<CollectGoodsBean>>>post(Api.getUrlFilter("/server/Collection/ProductCollectionListGet"))
                .params(params).tag(this)
                .execute(new JsonCallback<BaseResult<List<CollectGoodsBean>>>(mContext, false, false) {

                    @Override
                    public void onSuccess(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        // Ends whichever refresh or load-more animation started this request, on
                        // success and in onError alike.
                        refreshLayout.closeHeaderOrFooter();
                        // A first-page response replaces the old rows; a later page keeps them and
                        // appends.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mAdapter.notifyDataSetChanged();
                            isAllSelect = false;
                            tvAllSelect.setText("全选");
                            ivAllSelect.setImageResource(R.mipmap.icon_select);
                        }
                        // Each CollectGoodsBean adds its product info as one row. When collection
                        // info is present, its terminal type and source id/type are copied onto
                        // the product first, because row taps read them from GoodsBean.
                        if (response.body().getItems() != null) {

                            for (CollectGoodsBean data : response.body().getItems()) {
                                if (data.getCollectionInfo() != null){
                                    data.getProductInfo().setTerminalType(data.getCollectionInfo().getTerminalType());
                                    data.getProductInfo().setProFromId(data.getCollectionInfo().getProFromId());
                                    data.getProductInfo().setProFromType(data.getCollectionInfo().getProFromType());

                                }
                                mDatas.add(data.getProductInfo());
                            }
                            mAdapter.notifyDataSetChanged();

                            // A page with fewer than 20 items is the last one: for example, 13
                            // items on page 3 disable load-more until the next refresh resets it.
                            // When items are null, nothing is appended and load-more stays
                            // enabled.
                            if (response.body().getItems().size() < 20) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        // On failure the spinner is closed and the rows already shown are kept.
                        super.onError(response);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.closeHeaderOrFooter();
                    }
                });
    }


    /******************************************************************************************************************/


    /**
     * 批量 取消商品 收藏
     */
    private void cancelCollectionGoods(String collectionIds) {

        // An empty id string means nothing was selected, so the user gets a toast and no request
        // is sent.
        if (TextUtils.isEmpty(collectionIds)) {
            XToast.toast(mContext,"请先选择商品");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("CollectionType", 2);
        params.put("CollectionIds", collectionIds);
        OkGo.<BaseResult<Integer>>post(Api.getUrlFilter("/server/Collection/Cancel"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Integer>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Integer>> response) {
                        // After a successful cancel the list reloads from page 1, so cancelled
                        // items drop out and paging restarts.
                        refreshLayout.autoRefresh();
                    }

                });

    }


    /**
     * Sets every row to the given selection and redraws once. The caller (the select-all click)
     * has already updated isAllSelect and the footer text and icon.
     */
    public void onClickAllSelect(boolean isAllSelect) {
        if (mAdapter.getData() != null) {
            int selectNum = mAdapter.getData().size();
            for (int i = 0; i < selectNum; i++) {
                mAdapter.getData().get(i).setSelect(isAllSelect);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取货源地列表
     */
    private void getGoodsSource() {
        // Adds a 全部 entry and then the server's shops to both source lists. The 全部 entry carries
        // the current mTheShopId and is marked selected. Nothing is added when the response data
        // is null.
        OkGo.<BaseResult<List<HomeCutLocationBean>>>post(Api.getUrlFilter("/server/Common/TheShopList"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<HomeCutLocationBean>>>(mContext, false, false) {

                    @Override
                    public void onSuccess(Response<BaseResult<List<HomeCutLocationBean>>> response) {
                        if (response.body().getData() != null) {
                            goodsSourceDtats.add("全部");
                            for (HomeCutLocationBean item :response.body().getData()) {
                                goodsSourceDtats.add(item.getName());
                            }

                            mGoodsSourceDatas.add(new HomeCutLocationBean("全部",mTheShopId,true));
                            mGoodsSourceDatas.addAll(response.body().getData());

                        }
                    }
                });

    }

    //获取 左侧 商品分类
    private void getGoodsClassify() {

        OkGo.<BaseResult<List<ClassifyRightBean>>>post(Api.getUrlFilter("/server/Collection/ProductClassList"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<ClassifyRightBean>>>(mContext, false) {

                    @Override
                    public void onSuccess(Response<BaseResult<List<ClassifyRightBean>>> response) {
                        // Returns early when mContext is null, leaving the class lists untouched.
                        if (mContext == null) {
                            return;
                        }
                        // Cleared and seeded with 全部 at id 0 on every response, so the 全部 entry is
                        // always first. Server classes follow when items are non-null.
                        mClassifyDatas.clear();
                        mClassifyDatas.add(new ClassifyRightBean("全部", 0));
                        if (response.body().getItems() != null) {
                            mClassifyDatas.addAll(response.body().getItems());


                            for (ClassifyRightBean item :mClassifyDatas) {
                                classifyDtats.add(item.getName());
                            }

                        }
                    }
                });
    }


    /******************************************************************************************************************/

    //获取下拉数据
    private void getCollectionGoodsAssglist() {
        // Converts the aggregation response into the four option lists the filter dialog shows:
        // shops, classes, states and services. Every list is built inside the check that the shop
        // list is non-null, so a response without shops leaves all four unchanged.
        NetWorkRequest.getCollectionGoodsAssglist(this, new JsonCallback<BaseResult<ProductAggsInfoBean>>(mContext,false, false) {

            @Override
            public void onSuccess(Response<BaseResult<ProductAggsInfoBean>> response) {
                if (response.body().getData() != null) {
                    mProductAggsInfo= response.body().getData();

                    //货源选项
                    if (mProductAggsInfo.getAggsTheShopList() != null) {
                        mTheShopDatas.clear();
                        if (mProductAggsInfo.getAggsTheShopList() != null) {
                            // The raw shop list, with each shop's classes, is kept and passed to
                            // the dialog through setAggsTopClassList.
                            mAggsTopClassList = mProductAggsInfo.getAggsTheShopList();
                            CurrencyScreenBean shopScreenBean;
                            for (ProductAggsInfoBean.AggsTheShopListBean item : mProductAggsInfo.getAggsTheShopList()) {
                                shopScreenBean = new CurrencyScreenBean(item.getName(), item.getId(), false);
                                mTheShopDatas.add(shopScreenBean);
                            }

                            // Marks the option whose id equals mTheShopId. With the default 0,
                            // only a shop entry with id 0 is marked.
                            for (CurrencyScreenBean item : mTheShopDatas) {
                                if (mTheShopId == item.getValue()) {
                                    item.setSelect(true);
                                }
                            }
                        }

                        //分类选项
                        mClassDatas.clear();
                        // Class options come only from the shop whose id equals mTheShopId.
                        // mCategoryDatas is cleared here and left empty; only the dialog's OK or
                        // reset fills it.
                        mCategoryDatas.clear();
                        if (mProductAggsInfo.getAggsTheShopList() != null) {
                            for (ProductAggsInfoBean.AggsTheShopListBean item : mProductAggsInfo.getAggsTheShopList()) {
                                if (item.getId()==mTheShopId &&item.getAggsTopClassList() != null) {
                                    for (ClassifyBean item2 : item.getAggsTopClassList()) {
                                        mClassDatas.add(new CurrencyScreenBean(item2.getName(), item2.getCid()));
                                    }
                                }
                            }
                        }

                        //状态选项
                        mStateDatas.clear();
                        // State options keep the server value; searchCondition maps value 1 to
                        // IsDown 0 and value 2 to IsDown 1.
                        if (mProductAggsInfo.getProductAuditTypeList() != null) {
                            if (mProductAggsInfo.getProductAuditTypeList() != null) {
                                for (ProductAggsInfoBean.ProductAuditTypeListBean item : mProductAggsInfo.getProductAuditTypeList()) {
                                    mStateDatas.add(new CurrencyScreenBean(item.getName(), item.getValue()));
                                }
                            }
                        }


                        //服务选项
                        mServiceDatas.clear();
                        if (mProductAggsInfo.getProductStateTypeList() != null) {
                            for (ProductAggsInfoBean.ProductAuditTypeListBean item : mProductAggsInfo.getProductStateTypeList()) {
                                // Each service option also carries its request name, which
                                // searchCondition compares with flag names such as "IsRefund" to
                                // decide which flag to set.
                                mServiceDatas.add(new CurrencyScreenBean(item.getName(), item.getValue(),item.getRequestName()));
                            }
                        }

                    }



                }
            }
        });
    }


    /******************************************************************************************************************/


    /**
     * 筛选弹窗
     */
    public void showScreenDialog() {
        // A new dialog is built on every open and seeded with the current option lists, shop id,
        // prices and category-open state, so it reopens showing the last applied choices.
        GoodsCollectScreenDialog searchScreenDialog = new GoodsCollectScreenDialog(mContext);
        searchScreenDialog.setTheShopId(mTheShopId);
        searchScreenDialog.setTheShopDatas(mTheShopDatas);
        searchScreenDialog.setStateDatas(mStateDatas);
        searchScreenDialog.setCategoryDatas(mCategoryDatas);
        searchScreenDialog.setServiceDatas(mServiceDatas);
        searchScreenDialog.setClassDatas(mClassDatas);
        searchScreenDialog.setAggsTopClassList(mAggsTopClassList);
        searchScreenDialog.setMinPrice(MinPrice);
        searchScreenDialog.setMaxPrice(MaxPrice);
        searchScreenDialog.setOpenCategory(isOpenCategory);
        searchScreenDialog.show();
        // OK copies the dialog's choices back into the activity fields. searchCondition runs
        // before the refresh so getList reads flags already derived from the new selections. The
        // dialog closes afterwards.
        searchScreenDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //货源
                mTheShopId = searchScreenDialog.getTheShopId();
                //类目
                mCategoryDatas = searchScreenDialog.getCategoryDatas();
                //服务
                mServiceDatas = searchScreenDialog.getServiceDatas();
                //货源
                mTheShopDatas = searchScreenDialog.getTheShopDatas();
                //状态
                mStateDatas = searchScreenDialog.getStateDatas();
                //分类
                mClassDatas = searchScreenDialog.getClassDatas();
                //最低价
                MinPrice = searchScreenDialog.getMinPrice();
                //最高价
                MaxPrice = searchScreenDialog.getMaxPrice();

                searchCondition();
                refreshLayout.autoRefresh();
                searchScreenDialog.dismiss();
            }
        });
        searchScreenDialog.setResetListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the dialog's choices, copies the cleared values back and reloads
                // the list while the dialog stays open.
                searchScreenDialog.reset();
                //货源
                mTheShopId = searchScreenDialog.getTheShopId();
                //类目
                mCategoryDatas = searchScreenDialog.getCategoryDatas();
                //服务
                mServiceDatas = searchScreenDialog.getServiceDatas();
                //状态
                mStateDatas = searchScreenDialog.getStateDatas();
                //分类
                mClassDatas = searchScreenDialog.getClassDatas();
                //最低价
                MinPrice = searchScreenDialog.getMinPrice();
                //最高价
                MaxPrice = searchScreenDialog.getMaxPrice();

                searchCondition();
                refreshLayout.autoRefresh();
            }
        });
        searchScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Remembered here so the next dialog opens with the category section in the same
                // state.
                isOpenCategory = searchScreenDialog.isOpenCategory();
            }
        }); 
    }

    /**
     * 筛选条件
     */
    public void searchCondition() {

        // All service flags go back to 0 first, so only services still selected end up as 1.
        // Selecting IsRefund and IsFactory gives IsRefund = 1 and IsFactory = 1 with the rest 0. A
        // request name that matches no case is ignored.
        IsPowerBrand = 0;
        IsFactory = 0;
        IsRefund = 0;
        IsOriginalImg = 0;//是否只显示原版图；0 不显示；1只显示
        IsSendFast = 0;
        IsBrandCoupon = 0;
        IsYunChang=0;

        if (mServiceDatas != null) {
            for (CurrencyScreenBean item : mServiceDatas) {
                if (item.isSelect()){
                    switch (item.getStrValue()) {
                        case "IsRefund":
                            //是否可退货
                            IsRefund = 1;
                            break;
                        case "IsPowerBrand":
                            //强力品牌
                            IsPowerBrand = 1;
                            break;
                        case "IsOriginalImg":
                            //是否只显示原版图
                            IsOriginalImg = 1;
                            break;
                        case "IsFactory":
                            //工厂直销
                            IsFactory = 1;
                            break;
                        case "IsSendFast":
                            //24小时发货
                            IsSendFast = 1;
                            break;
                        case "IsBrandCoupon":
                            //品牌券
                            IsBrandCoupon = 1;
                            break;
                            case "IsYunChang":
                            //云仓商品
                                IsYunChang = 1;
                            break;
                    }
                }

            }
        }

        // IsDown defaults to 0. If several state options are selected, the last one in list order
        // decides.
        IsDown = 0;
        if (mStateDatas != null) {
            for (CurrencyScreenBean item : mStateDatas) {
                if (item.isSelect()){
                    switch (item.getValue()) {
                        case 1:
                            //在售
                            IsDown = 0;
                            break;
                        case 2:
                            //下架
                            IsDown = 1;
                            break;
                    }
                }
            }
        }

        // ClassId starts at 0; the last selected class sets it, and then any selected category
        // overrides it. A chosen category therefore wins over a chosen class.
        ClassId = 0;
        for (CurrencyScreenBean item : mClassDatas) {
            if (item.isSelect()) {
                ClassId = item.getValue();
            }
        }

        for (CurrencyScreenBean item : mCategoryDatas) {
            if (item.isSelect()) {
                ClassId = item.getValue();
            }
        }


    }


    /**
     * One click handler for the back button, edit toggle, select-all controls, delete, filter and
     * the four sort headers.
     */
    @OnClick({R.id.iv_back,R.id.tv_right, R.id.iv_all_select, R.id.tv_all_select, R.id.tv_delete, R.id.lay_screen, R.id.lay_new, R.id.lay_sales_volume, R.id.lay_return_rate, R.id.lay_shortage_rate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_all_select://全选
            case R.id.tv_all_select:
                // Flips the stored select-all state, updates the footer text and icon, then
                // applies the new state to every row through onClickAllSelect.
                isAllSelect = !isAllSelect;
                if (isAllSelect) {
                    tvAllSelect.setText("取消全选");
                    ivAllSelect.setImageResource(R.mipmap.icon_select_a);
                } else {
                    tvAllSelect.setText("全选");
                    ivAllSelect.setImageResource(R.mipmap.icon_select);
                }
                onClickAllSelect(isAllSelect);
                break;
            case R.id.tv_right://编辑
                // Toggles edit mode. The button text, the visibility of the bottom bar and the
                // adapter's edit state change together, so row taps and row display agree.
                isEdit = !isEdit;
                if (isEdit) {
                    tvRight.setText("完成");
                    layEdit.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText("编辑");
                    layEdit.setVisibility(View.GONE);
                }

                mAdapter.setEditState(isEdit);

                break;
            case R.id.tv_delete:
                // Cancellation only runs after the user confirms in the dialog.
                HintConfirmDialog dialog = new HintConfirmDialog(mContext,"提示","确定要删除？");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Joins the Pro_ID of each selected row with commas and strips the
                        // trailing comma: rows 12 and 34 give "12,34," and then "12,34". With no
                        // selection the string stays empty and cancelCollectionGoods shows the
                        // toast.
                        String collectionIds = "";
                        if (mAdapter.getData() != null) {

                            for (GoodsBean goodsBean : mAdapter.getData()) {
                                if (goodsBean.isSelect()) {
                                    collectionIds += goodsBean.getPro_ID() + ",";
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(collectionIds)) {
                            collectionIds = collectionIds.substring(0, collectionIds.length() - 1);
                        }
                        cancelCollectionGoods(collectionIds);
                    }
                });


                break;

            case R.id.lay_screen:
                // Opens the filter dialog and then calls CommonUtil.changeKeybroad.
                showScreenDialog();
                CommonUtil.changeKeybroad(mContext,this);
                break;
            case R.id.lay_new://上新时间
                // Each tap flips the direction of this header: the first tap turns false into
                // true, giving ascending (OrderType 1) with the red up arrow, and the next tap
                // gives descending (OrderType 0). The other headers turn grey but keep their own
                // arrow direction.
                mPriceScreenTop = !mPriceScreenTop;
                tvNew.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                if (mPriceScreenTop) {
                    OrderType = 1;
                    OrderFiled = 2;
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderType = 0;
                    OrderFiled = 2;
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mSalesVolumeScreenTop) {
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvReturnRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvShortageRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mShortageRateScreenTop) {
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_sales_volume://销量
                // Same pattern as the 上新时间 header, with OrderFiled 6: the flag flips, 1 means
                // ascending with a red up arrow, and the other headers turn grey.
                mSalesVolumeScreenTop = !mSalesVolumeScreenTop;
                tvNew.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mPriceScreenTop) {
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                if (mSalesVolumeScreenTop) {
                    OrderType = 1;
                    OrderFiled = 6;
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderType = 0;
                    OrderFiled = 6;
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                tvReturnRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvShortageRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mShortageRateScreenTop) {
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_return_rate://退货率

                // The return-rate header has no direction flag: every tap sorts descending
                // (OrderType 0) by field 5, and its arrow is not redrawn.
                tvNew.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mPriceScreenTop) {
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mSalesVolumeScreenTop) {
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvReturnRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                OrderType = 0;
                OrderFiled = 5;
                tvShortageRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mShortageRateScreenTop) {
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_shortage_rate://缺货率
                // Same pattern as the other toggling headers, with OrderFiled 7. The flag decides
                // between ascending with the up arrow and descending with the down arrow.
                mShortageRateScreenTop = !mShortageRateScreenTop;
                tvNew.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mPriceScreenTop) {
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvNew.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvSalesVolume.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                if (mSalesVolumeScreenTop) {
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_up), null);
                } else {
                    tvSalesVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_gray_down), null);
                }
                tvReturnRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                tvShortageRate.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                if (mShortageRateScreenTop) {
                    OrderType = 1;
                    OrderFiled = 7;
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_up), null);
                } else {
                    OrderType = 0;
                    OrderFiled = 7;
                    tvShortageRate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_red_down), null);
                }
                // Each sort change reloads from page 1 with the new OrderFiled and OrderType.
                refreshLayout.autoRefresh();
                break;
        }
    }

}

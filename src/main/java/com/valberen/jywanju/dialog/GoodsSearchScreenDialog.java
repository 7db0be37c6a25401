/*
 * A drawer-style dialog, pinned to the right edge, that collects product search filters: a min/max
 * price pair plus ten chip grids (shop scope, market, service, features, prescription, season,
 * class, category, style and size). Callers push option lists in through the setters, which swap
 * each adapter's data and show or hide the matching section. They read the chosen state back
 * through the getters and price strings, usually from listeners attached to the reset and ok
 * buttons. Picking a class fills the category grid and requests a style list, both keyed by the
 * shared shop id; unpicking it empties both. Flags set before or after show decide whether the
 * guide pops up and whether the category and style grids start expanded.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CurrencyScreenAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClassifyBean;
import com.valberen.jywanju.beans.ClassifyLeftBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchScreenDialog extends Dialog {

    @BindView(R.id.recycler_view_theshop)
    RecyclerView mRecyclerViewTheShop;
    @BindView(R.id.recycler_view_service)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.recycler_view_features)
    RecyclerView mRecyclerViewFeatures;
    @BindView(R.id.recycler_view_class)
    RecyclerView mRecyclerViewClass;
    @BindView(R.id.recycler_view_category)
    RecyclerView mRecyclerViewCategory;
    @BindView(R.id.recycler_view_style)
    RecyclerView mRecyclerViewStyle;
    @BindView(R.id.recycler_view_market)
    RecyclerView mRecyclerViewMarket;
    @BindView(R.id.recycler_view_prescription)
    RecyclerView mRecyclerViewPrescription;
    @BindView(R.id.recycler_view_season)
    RecyclerView mRecyclerViewSeason;
    @BindView(R.id.recycler_view_size)
    RecyclerView mRecyclerViewSize;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_theshop)
    TextView tvTheShop;
    @BindView(R.id.tv_features)
    TextView tvFeatures;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.lay_features)
    RelativeLayout layFeatures;
    @BindView(R.id.lay_theshop)
    RelativeLayout layTheShop;
    @BindView(R.id.lay_market)
    RelativeLayout layMarket;
    @BindView(R.id.lay_class)
    RelativeLayout layClass;
    @BindView(R.id.lay_category)
    RelativeLayout layCategory;
    @BindView(R.id.lay_style)
    RelativeLayout layStyle;
    @BindView(R.id.lay_size)
    RelativeLayout laySize;

    /**
     * Kept for inflating the guide dialog, loading arrow drawables and sizing the window.
     */
    private Context mContext;
    /**
     * Shop id sent with both the category and the style request; stays 0 until setTheShopId is
     * called.
     */
    private int mTheShopId = 0;
    private CurrencyScreenAdapter mTheShopAdapter;
    private CurrencyScreenAdapter mMarketAdapter;
    private CurrencyScreenAdapter mServiceAdapter;
    private CurrencyScreenAdapter mFeaturesAdapter;
    private CurrencyScreenAdapter mPrescriptionAdapter;
    private CurrencyScreenAdapter mSeasonAdapter;
    private CurrencyScreenAdapter mClassAdapter;
    private CurrencyScreenAdapter mCategoryAdapter;
    private CurrencyScreenAdapter mStyleAdapter;
    private CurrencyScreenAdapter mSizeAdapter;

    /**
     * Initial backing lists handed to the adapters; each set...Datas method later swaps in a new
     * list reference.
     */
    private List<CurrencyScreenBean> mTheShopDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mMarketDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mFeaturesDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mPrescriptionDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mSeasonDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mClassDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mCategoryDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mStyleDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mSizeDatas = new ArrayList<>();
    /**
     * Top classes with their children, the category source used when isPolymerization is true;
     * replaced as a whole by setAggsTopClassList.
     */
    private List<ClassifyBean> mAggsTopClassList = new ArrayList<>();

    /**
     * Read by initGuide on every show, so the guide reappears on each show while this stays true.
     */
    private boolean isShowGuide = false;
    private boolean isOpenCategory = false;
    private boolean isOpenStyle = false;
    /**
     * Chooses where category options come from after a class is picked: the local
     * mAggsTopClassList when true, a server request when false.
     */
    private boolean isPolymerization = false;

    /**
     * Builds the whole view tree up front, so every setter and getter can be used before show() is
     * called.
     */
    public GoodsSearchScreenDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ScreenStyle);
        View view = View.inflate(context, R.layout.dialog_goods_search_screen, null);
        setContentView(view);
        // Binding happens here, after the layout is inflated; every @BindView field is null before
        // this line.
        ButterKnife.bind(this, view);
        // Width is three quarters of the screen, e.g. 1080 px wide gives 1080 * 3 / 4 = 810 px;
        // height fills the screen.
        getWindow().setLayout(CommonUtil.getScreenWidth(mContext) * 3 / 4, LinearLayout.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        // Each grid gets its own layout manager instance, because a RecyclerView layout manager
        // cannot be attached to two views.
        mRecyclerViewTheShop.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mTheShopAdapter = new CurrencyScreenAdapter(mTheShopDatas, true, false);
        mRecyclerViewTheShop.setAdapter(mTheShopAdapter);
        mRecyclerViewMarket.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mMarketAdapter = new CurrencyScreenAdapter(mMarketDatas, true, true);
        mRecyclerViewMarket.setAdapter(mMarketAdapter);
        mRecyclerViewService.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mServiceAdapter = new CurrencyScreenAdapter(mServiceDatas);
        mRecyclerViewService.setAdapter(mServiceAdapter);
        mRecyclerViewFeatures.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mFeaturesAdapter = new CurrencyScreenAdapter(mFeaturesDatas);
        mRecyclerViewFeatures.setAdapter(mFeaturesAdapter);
        mRecyclerViewPrescription.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mPrescriptionAdapter = new CurrencyScreenAdapter(mPrescriptionDatas, true, true);
        mRecyclerViewPrescription.setAdapter(mPrescriptionAdapter);
        mRecyclerViewSeason.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mSeasonAdapter = new CurrencyScreenAdapter(mSeasonDatas, true, true);
        mRecyclerViewSeason.setAdapter(mSeasonAdapter);
        mRecyclerViewClass.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mClassAdapter = new CurrencyScreenAdapter(mClassDatas, true, true);
        mRecyclerViewClass.setAdapter(mClassAdapter);
        mRecyclerViewCategory.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mCategoryAdapter = new CurrencyScreenAdapter(mCategoryDatas, true, true);
        mRecyclerViewCategory.setAdapter(mCategoryAdapter);
        mRecyclerViewStyle.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mStyleAdapter = new CurrencyScreenAdapter(mStyleDatas, true, true);
        mRecyclerViewStyle.setAdapter(mStyleAdapter);
        mRecyclerViewSize.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mSizeAdapter = new CurrencyScreenAdapter(mSizeDatas, false, true, true);
        mRecyclerViewSize.setAdapter(mSizeAdapter);

        // Only the class grid reacts to taps here; the other grids just keep their selection flags
        // for the caller to read.
        mClassAdapter.setOnCallBackListener(new CurrencyScreenAdapter.CallBack() {
            @Override
            public void onCallBack(int type, int position) {
                // Reads the tapped item's selection flag, so a tap that selects loads children
                // while a tap that clears wipes category and style.
                if(mClassDatas.get(position).isSelect()){
                    if(isPolymerization){
                        setPolymerizationView(mClassDatas.get(position).getValue());
                    }else{
                        getGoodsClass(mClassDatas.get(position).getValue());
                    }
                    // Styles are always fetched from the server for the picked class, even in
                    // polymerization mode.
                    getGoodsStyleList(mClassDatas.get(position).getValue());
                }else{
                    mCategoryDatas.clear();
                    mCategoryAdapter.notifyDataSetChanged();
                    mStyleDatas.clear();
                    mStyleAdapter.notifyDataSetChanged();
                }
                // Runs on both branches so the category section appears while any class is
                // selected and hides once none is.
                isShowCategory();
            }
        });
    }

    /**
     * The guide is scheduled only after the dialog is on screen, so it can sit above it.
     */
    @Override
    public void show() {
        super.show();
        initGuide();
    }

    public CallBack callBack;

    /**
     * Loads the child classes of ParentClassId for the current shop and turns them into category
     * chips, replacing whatever was listed.
     */
    private void getGoodsClass(int ParentClassId){
        HttpParams params = new HttpParams();
        params.put("TheShopId",mTheShopId);
        params.put("ParentClassId",ParentClassId);
        params.put("AllChildren ",true);
        OkGo.<BaseResult<List<ClassifyLeftBean>>>post(Api.getUrlFilter("/server/Class/ProductClassSubRequest"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                        BaseResult<List<ClassifyLeftBean>> body = response.body();
                        // Clearing first keeps repeated class picks from stacking old categories;
                        // a null item list leaves the grid empty.
                        mCategoryDatas.clear();
                        if (body.getItems() != null) {
                            for (ClassifyLeftBean bean : response.body().getItems()) {
                                // Category chips carry getCid(), whereas style chips below carry
                                // getId().
                                mCategoryDatas.add(new CurrencyScreenBean(bean.getName(), bean.getCid()));
                            }
                        }
                        mCategoryAdapter.setNewData(mCategoryDatas);
                    }
                });
    }

    /**
     * Same flow as getGoodsClass but through NetWorkRequest, filling the style grid for the given
     * class and shop.
     */
    private void getGoodsStyleList(int ProductClassId){
        NetWorkRequest.getGoodsStyleList(GoodsSearchScreenDialog.this,
                mTheShopId,
                ProductClassId,
                new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                        BaseResult<List<ClassifyLeftBean>> body = response.body();
                        // Cleared before refilling, so a reply with no items empties the style
                        // grid.
                        mStyleDatas.clear();
                        if (body.getItems() != null) {
                            for (ClassifyLeftBean bean : response.body().getItems()) {
                                mStyleDatas.add(new CurrencyScreenBean(bean.getName(), bean.getId()));
                            }
                        }
                        mStyleAdapter.setNewData(mStyleDatas);
                    }
                });
    }

    /**
     * The shop section is shown only with more than two options, e.g. two entries hide it while
     * three show it.
     */
    public void isShowTheShop() {
        boolean isShow = mTheShopAdapter.getData() != null && mTheShopAdapter.getData().size() > 2;
        if (isShow) {
            tvTheShop.setVisibility(View.VISIBLE);
            layTheShop.setVisibility(View.VISIBLE);
        } else {
            tvTheShop.setVisibility(View.GONE);
            layTheShop.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the class section whenever there is at least one class option.
     */
    public void isShowClass() {
        boolean isShow = mClassAdapter.getData() != null && mClassAdapter.getData().size() > 0;
        if (isShow) {
            tvClass.setVisibility(View.VISIBLE);
            layClass.setVisibility(View.VISIBLE);
        } else {
            tvClass.setVisibility(View.GONE);
            layClass.setVisibility(View.GONE);
        }
    }

    /**
     * Scans every class chip; a single selected one is enough to show the category section, with
     * no early exit.
     */
    public void isShowCategory() {
        boolean isShow = false;
        if (mClassAdapter.getData() != null) {
            List<CurrencyScreenBean> data = mClassAdapter.getData();
            for (CurrencyScreenBean bean : data) {
                if (bean.isSelect()) {
                    isShow = true;
                }
            }
        }

        if (isShow) {
            tvCategory.setVisibility(View.VISIBLE);
            layCategory.setVisibility(View.VISIBLE);
        } else {
            tvCategory.setVisibility(View.GONE);
            layCategory.setVisibility(View.GONE);
        }
    }

    /**
     * A view holds only one click listener, so this replaces the handler bound in onViewClicked
     * and reset() no longer runs on that tap unless the caller does it.
     */
    public void setResetListener(View.OnClickListener listener) {
        if (tvReset != null) {
            tvReset.setOnClickListener(listener);
        }
    }

    /**
     * Replaces the bound handler the same way, so the dialog no longer dismisses itself on ok
     * unless the listener does it.
     */
    public void setOkListener(View.OnClickListener listener) {
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }

    /**
     * Clears prices and every chip, then restores the first shop option and the first size option
     * as the defaults.
     */
    public void reset() {
        etMinPrice.setText("");
        etMaxPrice.setText("");
        // Guarded because get(0) would throw on an empty shop list.
        if (mTheShopAdapter.getData().size() > 0) {
            for (int i = 0, len = mTheShopAdapter.getData().size(); i < len; i++) {
                mTheShopAdapter.getData().get(i).setSelect(false);
            }

            // The first shop entry is re-selected after all are cleared, so exactly one shop
            // option stays chosen.
            mTheShopAdapter.getData().get(0).setSelect(true);

            mTheShopAdapter.notifyDataSetChanged();
        }

        for (int i = 0, len = mMarketAdapter.getData().size(); i < len; i++) {
            mMarketAdapter.getData().get(i).setSelect(false);
        }
        mMarketAdapter.notifyDataSetChanged();

        for (int i = 0, len = mServiceAdapter.getData().size(); i < len; i++) {
            mServiceAdapter.getData().get(i).setSelect(false);
        }
        mServiceAdapter.notifyDataSetChanged();

        for (int i = 0, len = mFeaturesAdapter.getData().size(); i < len; i++) {
            mFeaturesAdapter.getData().get(i).setSelect(false);
        }
        mFeaturesAdapter.notifyDataSetChanged();

        for (int i = 0, len = mPrescriptionAdapter.getData().size(); i < len; i++) {
            mPrescriptionAdapter.getData().get(i).setSelect(false);
        }
        mPrescriptionAdapter.notifyDataSetChanged();

        for (int i = 0, len = mSeasonAdapter.getData().size(); i < len; i++) {
            mSeasonAdapter.getData().get(i).setSelect(false);
        }
        mSeasonAdapter.notifyDataSetChanged();

        for (int i = 0, len = mClassAdapter.getData().size(); i < len; i++) {
            mClassAdapter.getData().get(i).setSelect(false);
        }
        mClassAdapter.notifyDataSetChanged();

        // Category and style chips are only deselected here; their lists keep the options loaded
        // for the last class.
        for (int i = 0, len = mCategoryAdapter.getData().size(); i < len; i++) {
            mCategoryAdapter.getData().get(i).setSelect(false);
        }
        mCategoryAdapter.notifyDataSetChanged();

        for (int i = 0, len = mStyleAdapter.getData().size(); i < len; i++) {
            mStyleAdapter.getData().get(i).setSelect(false);
        }
        mStyleAdapter.notifyDataSetChanged();
        for (int i = 0, len = mSizeAdapter.getData().size(); i < len; i++) {
            // Selects index 0 and clears the rest in one pass; an empty size list is simply left
            // alone.
            mSizeAdapter.getData().get(i).setSelect(i == 0);
        }
        mSizeAdapter.notifyDataSetChanged();
    }

    /**
     * Getters return the adapter's live list, so the caller reads each chip's isSelect() flag
     * directly from it.
     */
    public List<CurrencyScreenBean> getTheShopDatas() {
        return mTheShopAdapter.getData();
    }

    public List<CurrencyScreenBean> getServiceDatas() {
        return mServiceAdapter.getData();
    }

    public List<CurrencyScreenBean> getFeaturesDatas() {
        return mFeaturesAdapter.getData();
    }

    public List<CurrencyScreenBean> getPrescriptionDatas() {
        return mPrescriptionAdapter.getData();
    }

    public List<CurrencyScreenBean> getMarketDatas() {
        return mMarketAdapter.getData();
    }

    public List<CurrencyScreenBean> getSeasonDatas() {
        return mSeasonAdapter.getData();
    }

    public List<CurrencyScreenBean> getClassDatas() {
        return mClassAdapter.getData();
    }

    public List<CurrencyScreenBean> getCategoryDatas() {
        return mCategoryAdapter.getData();
    }

    public List<CurrencyScreenBean> getSizeDatas(){
        return mSizeAdapter.getData();
    }

    public List<CurrencyScreenBean> getStyleDatas() {
        return mStyleAdapter.getData();
    }

    /**
     * Returned as raw text, possibly empty; parsing and validation are left to the caller.
     */
    public String getMinPrice() {
        return etMinPrice.getText().toString();
    }

    public String getMaxPrice() {
        return etMaxPrice.getText().toString();
    }

    /**
     * Visibility is recomputed right after the swap, since the shop section depends on how many
     * options there are.
     */
    public void setTheShopDatas(List<CurrencyScreenBean> datas) {
        this.mTheShopDatas = datas;
        mTheShopAdapter.setNewData(mTheShopDatas);
        isShowTheShop();
    }

    /**
     * The market section hides itself whenever the new list is empty.
     */
    public void setMarketDatas(List<CurrencyScreenBean> datas) {
        this.mMarketDatas = datas;
        mMarketAdapter.setNewData(mMarketDatas);
        if(mMarketAdapter.getData().size() > 0){
            layMarket.setVisibility(View.VISIBLE);
            tvMarket.setVisibility(View.VISIBLE);
        }else{
            layMarket.setVisibility(View.GONE);
            tvMarket.setVisibility(View.GONE);
        }
    }

    public void setServiceDatas(List<CurrencyScreenBean> datas) {
        this.mServiceDatas = datas;
        mServiceAdapter.setNewData(mServiceDatas);
    }

    /**
     * Features hide on an empty list, just as market does; service, prescription and season have
     * no such check.
     */
    public void setFeaturesDatas(List<CurrencyScreenBean> datas) {
        this.mFeaturesDatas = datas;
        mFeaturesAdapter.setNewData(mFeaturesDatas);

        if(mFeaturesAdapter.getData().size() > 0){
            layFeatures.setVisibility(View.VISIBLE);
            tvFeatures.setVisibility(View.VISIBLE);
        }else{
            layFeatures.setVisibility(View.GONE);
            tvFeatures.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the reference; nothing is redrawn until a class is picked while isPolymerization
     * is true.
     */
    public void setAggsTopClassList(List<ClassifyBean> list){
        this.mAggsTopClassList = list;
    }

    public void setPrescriptionDatas(List<CurrencyScreenBean> datas) {
        this.mPrescriptionDatas = datas;
        mPrescriptionAdapter.setNewData(mPrescriptionDatas);
    }

    public void setSeasonDatas(List<CurrencyScreenBean> datas) {
        this.mSeasonDatas = datas;
        mSeasonAdapter.setNewData(mSeasonDatas);
    }

    /**
     * min must be non-null because its length is read; the cursor is placed at the end of the new
     * text.
     */
    public void setMinPrice(String min) {
        etMinPrice.setText(min);
        etMinPrice.setSelection(min.length());
    }

    public void setMaxPrice(String max) {
        etMaxPrice.setText(max);
        etMaxPrice.setSelection(max.length());
    }

    /**
     * Both checks rerun so a list that arrives with a class already selected shows the category
     * section at once.
     */
    public void setClassDatas(List<CurrencyScreenBean> datas) {
        this.mClassDatas = datas;
        mClassAdapter.setNewData(mClassDatas);
        isShowClass();
        isShowCategory();
    }

    public void setCategoryDatas(List<CurrencyScreenBean> datas) {
        this.mCategoryDatas = datas;
        mCategoryAdapter.setNewData(mCategoryDatas);
    }

    public void setStyleDatas(List<CurrencyScreenBean> datas) {
        this.mStyleDatas = datas;
        mStyleAdapter.setNewData(mStyleDatas);
    }

    public void setmSizeDatas(List<CurrencyScreenBean> datas){
        this.mSizeDatas = datas;
        mSizeAdapter.setNewData(mSizeDatas);
    }

    public void setTheShopId(int id) {
        this.mTheShopId = id;
    }

    public void setShowGuide(boolean isShowGuide) {
        this.isShowGuide = isShowGuide;
    }

    /**
     * Applies the arrow and grid visibility at once, which works before show() because views are
     * bound in the constructor.
     */
    public void setOpenCategory(boolean isOpenCategory) {
        this.isOpenCategory = isOpenCategory;
        checkOpenCategory();
    }

    /**
     * Same as setOpenCategory, for the style grid.
     */
    public void setOpenStyle(boolean isOpenStyle) {
        this.isOpenStyle = isOpenStyle;
        checkOpenStyle();
    }

    public void setPolymerization(boolean isPolymerization){
        this.isPolymerization = isPolymerization;
    }

    public boolean isOpenCategory() {
        return this.isOpenCategory;
    }

    public boolean isOpenStyle() {
        return this.isOpenStyle;
    }

    /**
     * Uses a Handler on the calling thread's looper, so show() must run on a thread with one
     * (normally the main thread).
     */
    public void initGuide() {
        if (isShowGuide) {
            // The guide appears 500 ms after show and is not cancelled if this dialog is dismissed
            // sooner.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GoodsSearchScreenGuideDialog searchScreenGuideDialog = new GoodsSearchScreenGuideDialog(mContext);
                    searchScreenGuideDialog.show();
                }
            }, 500);
        }
    }

    /**
     * Open shows an up arrow and the category grid; closed shows a down arrow and hides only the
     * grid, not its title.
     */
    public void checkOpenCategory() {
        if (isOpenCategory) {
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_up), null);
            mRecyclerViewCategory.setVisibility(View.VISIBLE);
        } else {
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_down), null);
            mRecyclerViewCategory.setVisibility(View.GONE);
        }
    }

    public void checkOpenStyle() {
        if (isOpenStyle) {
            tvStyle.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_up), null);
            mRecyclerViewStyle.setVisibility(View.VISIBLE);
        } else {
            tvStyle.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_down), null);
            mRecyclerViewStyle.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the category grid from the locally held top classes: every entry whose cid equals
     * classId adds all its children in order.
     */
    public void setPolymerizationView(int classId){
        // Mutates mCategoryDatas in place, so with no match, or a null or empty mAggsTopClassList,
        // the grid ends up empty.
        mCategoryDatas.clear();
        if(mAggsTopClassList != null &&  mAggsTopClassList.size() > 0){
            for(ClassifyBean bean : mAggsTopClassList){
                if(bean.getCid() == classId){
                    for(ClassifyBean childrenBean : bean.getSubList()){
                        mCategoryDatas.add(new CurrencyScreenBean(childrenBean.getName(), childrenBean.getCid()));
                    }
                }
            }
        }
        mCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Bound by ButterKnife; a later setResetListener or setOkListener call takes over the reset
     * and ok buttons.
     */
    @OnClick({R.id.tv_reset, R.id.tv_ok, R.id.tv_category, R.id.tv_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_ok:
                dismiss();
                break;
            case R.id.tv_category:
                // Tapping a section title flips its open flag and redraws the arrow and grid to
                // match.
                isOpenCategory = !isOpenCategory;
                checkOpenCategory();
                break;
            case R.id.tv_style:
                isOpenStyle = !isOpenStyle;
                checkOpenStyle();
                break;
        }
    }

    /**
     * Stores the listener in the public callBack field; nothing in this dialog calls it.
     */
    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCallBack(int index, int type);
    }
}

/*
 * Right-side filter drawer dialog that shows a price range and seven option grids (service,
 * features, prescription, season, class, category, style), and hands the chosen values back
 * through getters. Callers fill the grids with the setters and read the selections back after the
 * user confirms. Tapping a class fills the category grid from that class's sub list and starts a
 * network fetch of styles for the current shop id and class value. A request sequence counter
 * makes only the newest style fetch able to write into the grid. The category and style sections
 * are visible only while some class is selected, and each can be expanded or collapsed from its
 * title.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CurrencyScreenAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClassifyLeftBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NewSpecialAreaScreenDialog extends Dialog {
    @BindView(R.id.recycler_view_service)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.recycler_view_prescription)
    RecyclerView mRecyclerViewPrescription;
    @BindView(R.id.recycler_view_season)
    RecyclerView mRecyclerViewSeason;
    @BindView(R.id.recycler_view_class)
    RecyclerView mRecyclerViewClass;
    @BindView(R.id.recycler_view_category)
    RecyclerView mRecyclerViewCategory;
    @BindView(R.id.recycler_view_style)
    RecyclerView mRecyclerViewStyle;
    @BindView(R.id.recycler_view_features)
    RecyclerView mRecyclerViewFeatures;
    private Context mContext;
    /**
     * Shop id sent with every style request; it stays 0 until setTheShopId is called, so call that
     * before a class can be tapped.
     */
    private int mTheShopId = 0;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.lay_category)
    RelativeLayout layCategory;
    @BindView(R.id.lay_style)
    RelativeLayout layStyle;
    @BindView(R.id.lay_class)
    RelativeLayout layClass;
    //服务
    private CurrencyScreenAdapter mServiceAdapter;
    //特色
    private CurrencyScreenAdapter mFeaturesAdapter;
    /**
     * Backing lists for the grids; each setter below replaces the reference as well as the adapter
     * data, so these fields follow whatever list was set last.
     */
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mFeaturesDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mPrescriptionDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mSeasonDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mClassDatas = new ArrayList<>();//分类
    private List<CurrencyScreenBean> mCategoryDatas = new ArrayList<>();//品类
    private List<CurrencyScreenBean> mStyleDatas = new ArrayList<>();//风格
    /**
     * Expanded state of the category and style sections; checkOpenCategory and checkOpenStyle turn
     * it into the arrow icon and list visibility.
     */
    private boolean isOpenCategory = false;
    private boolean isOpenStyle = false;
    /**
     * Id of the newest style request; it is bumped on each fetch and when a class is deselected,
     * so any older response in flight is dropped.
     */
    private int mStyleRequestSeq = 0;
    //处方药
    private CurrencyScreenAdapter mPrescriptionAdapter;
    //季节
    private CurrencyScreenAdapter mSeasonAdapter;
    //分类
    private CurrencyScreenAdapter mClassAdapter;
    //品类
    private CurrencyScreenAdapter mCategoryAdapter;
    //风格
    private CurrencyScreenAdapter mStyleAdapter;



    public NewSpecialAreaScreenDialog(Context context) {
        // Window changes such as the animation must come after the feature request, which must
        // come before setContentView, or requestWindowFeature throws.
        super(context, R.style.dialog);
        mContext = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ScreenStyle);
        View view = View.inflate(context, R.layout.dialog_new_special_area_screen, null);
        setContentView(view);
        // Fields can only be touched after this bind, because the setup below reads the bound
        // views.
        ButterKnife.bind(this, view);
        // Width is three quarters of the screen with integer math, e.g. 1080 px gives 3240 / 4 =
        // 810 px; height fills the screen and gravity pins it to the right edge.
        getWindow().setLayout((CommonUtil.getScreenWidth(mContext) * 3) / 4, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        // Every grid gets the same CustomGridLayoutManager arguments (3, false); the first two
        // adapters are built with the list alone, the rest with two extra flags.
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
        // Category is the only grid built with (true, false) instead of (true, true).
        mCategoryAdapter = new CurrencyScreenAdapter(mCategoryDatas, true, false);
        mRecyclerViewCategory.setAdapter(mCategoryAdapter);

        mRecyclerViewStyle.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mStyleAdapter = new CurrencyScreenAdapter(mStyleDatas, true, true);
        mRecyclerViewStyle.setAdapter(mStyleAdapter);
        //分类点击
        mClassAdapter.setOnCallBackListener(new CurrencyScreenAdapter.CallBack() {
            @Override
            public void onCallBack(int type, int i) {
                // The category list is always emptied first, so a deselected class leaves no
                // categories behind.
                mCategoryDatas.clear();
                if (mClassDatas.get(i).isSelect()){
                    mCategoryDatas.addAll(mClassDatas.get(i).getSubList());
                    // Styles are fetched for the selected class's value; the result arrives later
                    // through getGoodsStyleList's callback.
                    getGoodsStyleList(mClassDatas.get(i).getValue());
                    // Clear every category's selection and select only the first, e.g. a sub list
                    // of three gives selections false, false, true → true, false, false.
                    for (int j = 0, size = mCategoryDatas.size(); j < size; j++) {
                        mCategoryDatas.get(j).setSelect(false);
                    }
                    if (mCategoryDatas.size() > 0) {
                        mCategoryDatas.get(0).setSelect(true);
                    }
                    //品类
                    layCategory.setVisibility(View.VISIBLE);
                    tvCategory.setVisibility(View.VISIBLE);
                    //风格
                    layStyle.setVisibility(View.VISIBLE);
                    tvStyle.setVisibility(View.VISIBLE);
                } else {
                    // Bumping the sequence here makes a style fetch still running for the
                    // deselected class fail the check in onSuccess.
                    mStyleRequestSeq++;
                    mStyleDatas.clear();
                    mStyleAdapter.notifyDataSetChanged();
                    layCategory.setVisibility(View.GONE);
                    tvCategory.setVisibility(View.GONE);
                    //风格
                    layStyle.setVisibility(View.GONE);
                    tvStyle.setVisibility(View.GONE);
                }
                // These in-place edits to mCategoryDatas show only while that list is the one
                // mCategoryAdapter holds.
                mCategoryAdapter.notifyDataSetChanged();
                // Recomputes visibility from all class items, so the settings made in the branches
                // above stand only when they agree with it.
                isShowCategory();
            }
        });
    }

    private void getGoodsStyleList(int theId) {
        // 获取风格
        final int requestSeq = ++mStyleRequestSeq;
        NetWorkRequest.getGoodsStyleList(this, mTheShopId, theId, new JsonCallback<BaseResult<List<ClassifyLeftBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClassifyLeftBean>>> response) {
                if (requestSeq != mStyleRequestSeq) {
                    return;
                }
                mStyleDatas.clear();
                // A null item list leaves the style grid empty instead of failing.
                if (response.body().getItems() != null){
                    for (ClassifyLeftBean classifyLeftBean : response.body().getItems()) {
                        mStyleDatas.add(new CurrencyScreenBean(classifyLeftBean.getName(), classifyLeftBean.getId()));
                    }
                }
                // Each fetched ClassifyLeftBean becomes an unselected entry made of its name and
                // id, in server order.
                mStyleAdapter.setNewData(mStyleDatas);
            }
        });
    }
    //判断分类是否显示
    public void isShowClass(){
        // Shows the class title and section only when the class adapter holds at least one item; a
        // null or empty list hides both.
        boolean isShowClass = false;
        List<CurrencyScreenBean> classList = mClassAdapter.getData();
        if (classList != null && classList.size() > 0){
            isShowClass = true;
        }
        if (isShowClass){
            tvClass.setVisibility(View.VISIBLE);
            layClass.setVisibility(View.VISIBLE);
        } else {
            tvClass.setVisibility(View.GONE);
            layClass.setVisibility(View.GONE);
        }
    }
    //有选中的分类时显示品类和风格
    public void isShowCategory(){
        // True if any class item is selected; the loop keeps going after a match, but the result
        // is the same.
        boolean isShowCategory = false;
        List<CurrencyScreenBean> classList = mClassAdapter.getData();
        if (classList != null){
            for (CurrencyScreenBean bean : classList) {
                if (bean.isSelect()){
                    isShowCategory = true;
                }
            }
        }
        if (isShowCategory){
            //品类
            tvCategory.setVisibility(View.VISIBLE);
            layCategory.setVisibility(View.VISIBLE);
            //风格
            tvStyle.setVisibility(View.VISIBLE);
            layStyle.setVisibility(View.VISIBLE);
        }else {
            //品类
            tvCategory.setVisibility(View.GONE);
            layCategory.setVisibility(View.GONE);
            //风格
            tvStyle.setVisibility(View.GONE);
            layStyle.setVisibility(View.GONE);
        }
    }

    /**
     * 设置重置的点击事件
     */
    public void setResetListener(View.OnClickListener listener) {
        // setOnClickListener replaces the listener the bindings put on tvReset, so after this call
        // reset() runs only if the given listener calls it.
        if (tvReset != null) {
            tvReset.setOnClickListener(listener);
        }
    }

    /**
     * 设置确定的点击事件
     */
    public void setOkListener(View.OnClickListener listener) {
        // Same for tvOk: the given listener replaces the one that dismisses the dialog, so it must
        // call dismiss() itself if the dialog should close.
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }


    /**
     * Clears both price fields and deselects every item in service, prescription, season and
     * style; class and category are instead returned to the entries whose text contains "全部".
     */
    public void reset() {
        etMinPrice.setText("");
        etMaxPrice.setText("");
        //服务
        for (int i = 0, size = mServiceAdapter.getData().size(); i < size; i++) {
            mServiceAdapter.getData().get(i).setSelect(false);
        }
        mServiceAdapter.notifyDataSetChanged();
        //处方药
        for (int i = 0, size = mPrescriptionAdapter.getData().size(); i < size; i++) {
            mPrescriptionAdapter.getData().get(i).setSelect(false);
        }
        mPrescriptionAdapter.notifyDataSetChanged();
        //季节
        for (int i = 0, size = mSeasonAdapter.getData().size(); i < size; i++) {
            mSeasonAdapter.getData().get(i).setSelect(false);
        }
        mSeasonAdapter.notifyDataSetChanged();
        //分类
        for (int i = 0, size = mClassAdapter.getData().size(); i < size; i++) {
            mClassAdapter.getData().get(i).setSelect(false);
            // Every item is deselected first, then each one whose text contains "全部" is selected
            // again; with none such the class grid ends with nothing selected.
            if (mClassAdapter.getData().get(i).getText().contains("全部")) {
                mClassAdapter.getData().get(i).setSelect(true);
            }
        }
        mClassAdapter.notifyDataSetChanged();
        //品类
        for (int i = 0, size = mCategoryAdapter.getData().size(); i < size; i++) {
            mCategoryAdapter.getData().get(i).setSelect(false);
            if (mCategoryAdapter.getData().get(i).getText().contains("全部")) {
                mCategoryAdapter.getData().get(i).setSelect(true);
            }
        }
        mCategoryAdapter.notifyDataSetChanged();
        //风格
        for (int i = 0, size = mStyleAdapter.getData().size(); i < size; i++) {
            mStyleAdapter.getData().get(i).setSelect(false);
        }
        mStyleAdapter.notifyDataSetChanged();
    }

    /**
     * Gets service datas.
     *
     * @return the service datas
     */
    public List<CurrencyScreenBean> getServiceDatas() {
        // Returns the adapter's own list, so callers read each item's isSelect() for the user's
        // choices, and changes they make to it affect the grid.
        return mServiceAdapter.getData();
    }

    /**
     * Gets features datas.
     *
     * @return the features datas
     */
    public List<CurrencyScreenBean> getFeaturesDatas() {
        return mFeaturesAdapter.getData();
    }

    /**
     * Gets prescription datas.
     *
     * @return the prescription datas
     */
    public List<CurrencyScreenBean> getPrescriptionDatas() {
        return mPrescriptionAdapter.getData();
    }

    /**
     * Gets season datas.
     *
     * @return the season datas
     */
    public List<CurrencyScreenBean> getSeasonDatas() {
        return mSeasonAdapter.getData();
    }

    /**
     * Gets class datas.
     *
     * @return the classDatas
     */
    public List<CurrencyScreenBean> getClassDatas() {
        return mClassAdapter.getData();
    }

    /**
     * Gets style datas.
     *
     * @return the style datas
     */
    public List<CurrencyScreenBean> getStyleDatas() {
        return mStyleAdapter.getData();
    }

    /**
     * Gets category datas.
     *
     * @return the category datas
     */
    public List<CurrencyScreenBean> getCategoryDatas() {
        return mCategoryAdapter.getData();
    }

    /**
     * Gets min price.
     *
     * @return the min price
     */
    public String getMinPrice() {
        // Raw text; an empty string means no bound was entered, and turning it into a number is
        // left to the caller.
        return etMinPrice.getText().toString();
    }

    /**
     * Gets max price.
     *
     * @return the max price
     */
    public String getMaxPrice() {
        return etMaxPrice.getText().toString();
    }

    /**
     * Sets service datas.
     *
     * @param serviceDatas the service datas
     */
    public void setServiceDatas(List<CurrencyScreenBean> serviceDatas) {
        // Keeps the field and adapter on the same list, so later in-place edits through the field
        // reach the adapter.
        mServiceDatas = serviceDatas;
        mServiceAdapter.setNewData(serviceDatas);
    }

    /**
     * Sets features datas.
     *
     * @param featuresDatas the features datas
     */
    public void setFeaturesDatas(List<CurrencyScreenBean> featuresDatas) {
        mFeaturesDatas = featuresDatas;
        mFeaturesAdapter.setNewData(featuresDatas);
    }

    /**
     * Sets prescription datas.
     *
     * @param prescriptionDatas the prescription datas
     */
    public void setPrescriptionDatas(List<CurrencyScreenBean> prescriptionDatas) {
        mPrescriptionDatas = prescriptionDatas;
        mPrescriptionAdapter.setNewData(prescriptionDatas);
    }

    /**
     * Sets season datas.
     *
     * @param seasonDatas the season datas
     */
    public void setSeasonDatas(List<CurrencyScreenBean> seasonDatas) {
        mSeasonDatas = seasonDatas;
        mSeasonAdapter.setNewData(seasonDatas);
    }

    /**
     * Sets min price.
     *
     * @param minPrice the min price
     */
    public void setMinPrice(String minPrice) {
        etMinPrice.setText(minPrice);
        // Moves the cursor to the end of the new text; minPrice must not be null because its
        // length is read.
        etMinPrice.setSelection(minPrice.length());
    }

    /**
     * Sets max price.
     *
     * @param maxPrice the max price
     */
    public void setMaxPrice(String maxPrice) {
        etMaxPrice.setText(maxPrice);
        // Moves the cursor to the end; maxPrice must not be null.
        etMaxPrice.setSelection(maxPrice.length());
    }

    /**
     * Sets class datas.
     *
     * @param classDatas the class datas
     */
    public void setClassDatas(List<CurrencyScreenBean> classDatas) {
        // After replacing the classes, the class section and the category and style sections are
        // shown or hidden from the new list's size and selections.
        mClassDatas = classDatas;
        mClassAdapter.setNewData(classDatas);
        isShowClass();
        isShowCategory();
    }

    /**
     * Sets style datas.
     *
     * @param styleDatas the style datas
     */
    public void setStyleDatas(List<CurrencyScreenBean> styleDatas) {
        mStyleDatas = styleDatas;
        mStyleAdapter.setNewData(styleDatas);
    }

    /**
     * Sets category datas.
     *
     * @param categoryDatas the category datas
     */
    public void setCategoryDatas(List<CurrencyScreenBean> categoryDatas) {
        mCategoryDatas = categoryDatas;
        mCategoryAdapter.setNewData(categoryDatas);
    }

    /**
     * Sets the shop id.
     *
     * @param shopId the shop id
     */
    public void setTheShopId(int shopId) {
        mTheShopId = shopId;
    }

    /**
     * 设置是否展开品类
     */
    public void setOpenCategory(boolean openCategory) {
        // Stores the state and applies it at once to the icon and the category list.
        this.isOpenCategory = openCategory;
        checkOpenCategory();
    }

    /**
     * 设置是否展开风格
     */
    public void setOpenStyle(boolean openStyle) {
        this.isOpenStyle = openStyle;
        checkOpenStyle();
    }
    /**
     * 判断是否展开品类
     */
    public boolean isOpenCategory() {
        return isOpenCategory;
    }
    /**
     * 判断是否展开风格
     */
    public boolean isOpenStyle() {
        return isOpenStyle;
    }
    /**
     * 判断是否展开品类
     */
    public void checkOpenCategory(){
        // Open shows the up arrow and the category grid; closed shows the down arrow and hides the
        // grid with GONE, so it takes no space.
        if (isOpenCategory){//展开
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_screen_up);
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mRecyclerViewCategory.setVisibility(View.VISIBLE);
        }else {//收起
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_screen_down);
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mRecyclerViewCategory.setVisibility(View.GONE);
        }
    }
    /**
     * 判断是否展开风格
     */
    public void checkOpenStyle(){
        // Same rule for style: up arrow and visible grid when open, down arrow and GONE when
        // closed.
        if (isOpenStyle){//展开
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_screen_up);
            tvStyle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mRecyclerViewStyle.setVisibility(View.VISIBLE);
        }else {//收起
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_screen_down);
            tvStyle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mRecyclerViewStyle.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_category, R.id.tv_ok, R.id.tv_reset, R.id.tv_style})
    public void onViewClicked(View view) {
        // Reached through the click listeners set up by the bindings; replacing the reset or ok
        // listener with the setters above takes those two ids out of this path.
        switch (view.getId()) {
            //品类
            case R.id.tv_category:
                // Tapping a title flips the section, e.g. closed → open shows the grid and the up
                // arrow.
                isOpenCategory = !isOpenCategory;
                checkOpenCategory();
                break;
            //确定
            case R.id.tv_ok:
                // Confirm only closes the dialog; the selections stay in the adapters for the
                // getters.
                dismiss();
                break;
            //重置
            case R.id.tv_reset:
                reset();
                break;
            //风格
            case R.id.tv_style:
                isOpenStyle = !isOpenStyle;
                checkOpenStyle();
                break;
        }
    }

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack callBack;

    public interface CallBack{
        void onCallBack(int type, int position);
    }
}

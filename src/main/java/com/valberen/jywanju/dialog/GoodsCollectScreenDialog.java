/*
 * Side-panel filter dialog with five groups of selectable grid items and a min/max price range;
 * callers read the choices back through its getters. Callers fill the groups with the set methods.
 * Shop and class choices drive a two-level cascade: picking a shop rebuilds the class list from
 * the data given to setAggsTopClassList, and picking a class rebuilds the category list from that
 * class's sub-list. Each group's title and container are hidden while the group has nothing to
 * show. The category grid can also be folded open or shut by tapping its title.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CurrencyScreenAdapter;
import com.valberen.jywanju.beans.ClassifyBean;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.ProductAggsInfoBean.AggsTheShopListBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GoodsCollectScreenDialog extends Dialog {


    @BindView(R.id.recycler_view_service)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.recycler_view_class)
    RecyclerView mRecyclerViewClass;
    @BindView(R.id.recycler_view_category)
    RecyclerView mRecyclerViewCategory;
    @BindView(R.id.recycler_view_theshop)
    RecyclerView mRecyclerViewTheShop;
    @BindView(R.id.recycler_view_state)
    RecyclerView mRecyclerViewState;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_theshop)
    TextView tvTheShop;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.lay_category)
    RelativeLayout layCategory;
    @BindView(R.id.lay_class)
    RelativeLayout layClass;
    @BindView(R.id.lay_theshop)
    RelativeLayout layTheShop;
    @BindView(R.id.lay_service)
    RelativeLayout layService;
    @BindView(R.id.lay_state)
    RelativeLayout layState;

    /**
     * Each adapter wraps one of the lists below. The callbacks index these lists by adapter
     * position, so each list field must stay the same object its adapter holds.
     */
    private CurrencyScreenAdapter mTheShopAdapter, mStateAdapter, mServiceAdapter, mClassAdapter, mCategoryAdapter;
    private Context mContext;
    /**
     * Shop value currently in effect. setTopPolymerizationView and setPolymerizationView match
     * shops against this field.
     */
    private int mTheShopId = 0;
    private List<CurrencyScreenBean> mTheShopDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mStateDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mClassDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mCategoryDatas = new ArrayList<>();
    /**
     * Source data for the cascade: for each shop, its top-level classes, each with a sub-list of
     * categories.
     */
    private List<AggsTheShopListBean> mAggsTopClassList = new ArrayList<>();
    /**
     * Whether the category grid is expanded. Tapping the category title flips it.
     */
    private boolean isOpenCategory = false;
    public CallBack callBack;

    public GoodsCollectScreenDialog(Context context) {
        // Applies the dialog style; the window animation is then set separately to the screen
        // style.
        super(context, R.style.dialog);
        mContext = context;
        // Must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
        getWindow().setWindowAnimations(R.style.ScreenStyle);//设置习惯样式
        View view = View.inflate(context, R.layout.dialog_goods_collect_screen, null);
        setContentView(view);//给对话框设置视图
        // Binds the fields to the inflated view, so every @BindView field is non-null before the
        // setup below uses them.
        ButterKnife.bind(this,view);

        //设置窗口的大小及其显示的位置
        getWindow().setLayout(CommonUtil.getScreenWidth(context) * 3 / 4, WindowManager.LayoutParams.MATCH_PARENT);
        // With the three-quarter width set above (a 1080 px screen gives 810 px), this pins the
        // full-height panel to the right edge.
        getWindow().setGravity(Gravity.RIGHT);
        // Every group uses a three-column grid.
        mRecyclerViewService.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        // Service items use the adapter's one-argument constructor, while the other four groups
        // pass two extra flags.
        mServiceAdapter = new CurrencyScreenAdapter(mServiceDatas);
        mRecyclerViewService.setAdapter(mServiceAdapter);
        mRecyclerViewClass.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mClassAdapter = new CurrencyScreenAdapter(mClassDatas, true, true);
        mRecyclerViewClass.setAdapter(mClassAdapter);
        mRecyclerViewTheShop.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mTheShopAdapter = new CurrencyScreenAdapter(mTheShopDatas, true, true);
        mRecyclerViewTheShop.setAdapter(mTheShopAdapter);
        mRecyclerViewState.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mStateAdapter = new CurrencyScreenAdapter(mStateDatas, true, true);
        mRecyclerViewState.setAdapter(mStateAdapter);
        mRecyclerViewCategory.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mCategoryAdapter = new CurrencyScreenAdapter(mCategoryDatas, true, true);
        mRecyclerViewCategory.setAdapter(mCategoryAdapter);

        // A shop tap drives the class level. It records the tapped value as mTheShopId. If the
        // item is now selected, the classes for that shop are rebuilt; otherwise the lists are
        // emptied and their grids refreshed.
        mTheShopAdapter.setOnCallBackListener(new CurrencyScreenAdapter.CallBack() {
            @Override
            public void onCallBack(int parentPosition, int position) {
                mTheShopId = mTheShopDatas.get(position).getValue();
                if (mTheShopDatas.get(position).isSelect()) {
                    setTopPolymerizationView(mTheShopDatas.get(position).getValue());
                } else {
                    mClassDatas.clear();
                    mCategoryDatas.clear();
                    mTheShopAdapter.notifyDataSetChanged();
                    mClassAdapter.notifyDataSetChanged();
                    mCategoryAdapter.notifyDataSetChanged();
                }
                // Visibility is refreshed after the lists change. The class section hides when its
                // list is empty, and the category section hides when no class is selected.
                isShowClass();
                isShowCategory();
            }
        });

        // A class tap drives the category level the same way: a selected class fills categories
        // from its sub-list, and a deselected one empties them.
        mClassAdapter.setOnCallBackListener(new CurrencyScreenAdapter.CallBack() {
            @Override
            public void onCallBack(int parentPosition, int position) {
                if (mClassDatas.get(position).isSelect()) {
                    setPolymerizationView(mClassDatas.get(position).getValue());
                } else {
                    mCategoryDatas.clear();
                    mCategoryAdapter.notifyDataSetChanged();
                }
                isShowCategory();
            }
        });

    }


    /**
     * Shows the shop title and container only when the adapter holds at least one item. A null or
     * empty list hides both with GONE, so they take no space. The class, state and service checks
     * below follow the same rule.
     */
    public void isShowTheShop() {
        boolean isShow = mTheShopAdapter.getData() != null && mTheShopAdapter.getData().size() > 0;
        if (isShow) {
            tvTheShop.setVisibility(View.VISIBLE);
            layTheShop.setVisibility(View.VISIBLE);
        } else {
            tvTheShop.setVisibility(View.GONE);
            layTheShop.setVisibility(View.GONE);
        }
    }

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
     * The category section follows the class list, not its own data. It is visible when at least
     * one class item is selected, however many categories there are.
     */
    public void isShowCategory() {
        boolean isShow = false;
        if (mClassAdapter.getData() != null) {
            for (CurrencyScreenBean bean : mClassAdapter.getData()) {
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

    public void isShowState() {
        boolean isShow = mStateAdapter.getData() != null && mStateAdapter.getData().size() > 0;
        if (isShow) {
            tvState.setVisibility(View.VISIBLE);
            layState.setVisibility(View.VISIBLE);
        } else {
            tvState.setVisibility(View.GONE);
            layState.setVisibility(View.GONE);
        }
    }


    public void isShowService() {
        boolean isShow = mServiceAdapter.getData() != null && mServiceAdapter.getData().size() > 0;
        if (isShow) {
            tvService.setVisibility(View.VISIBLE);
            layService.setVisibility(View.VISIBLE);
        } else {
            tvService.setVisibility(View.GONE);
            layService.setVisibility(View.GONE);
        }
    }

    /**
     * 重置
     *
     * @param listener
     */
    public void setResetListener(View.OnClickListener listener) {
        // Replaces the click listener the binding put on tvReset, so onViewClicked no longer runs
        // reset() for this button. The given listener must call reset() itself if it needs that.
        // Nothing happens when the view is not bound.
        if (tvReset != null) {
            tvReset.setOnClickListener(listener);
        }

    }

    /**
     * 确定
     *
     * @param listener
     */
    public void setOkListener(View.OnClickListener listener) {
        // Replaces the listener on tvOk in the same way, so the dismiss() in onViewClicked no
        // longer runs from this button once a listener is set here.
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }

    }


    /**
     * 重置所有选择框内容
     */
    public void reset() {
        etMinPrice.setText("");
        etMaxPrice.setText("");

        // Clears every shop selection, then reselects the first entry and takes its value as
        // mTheShopId. Reset therefore leaves one shop chosen whenever any exist; with an empty
        // list, mTheShopId keeps its old value.
        for (int i = 0, j = mTheShopAdapter.getData().size(); i < j; i++) {
            mTheShopAdapter.getData().get(i).setSelect(false);
        }
        if (mTheShopAdapter.getData().size() > 0) {
            mTheShopAdapter.getData().get(0).setSelect(true);
            mTheShopId = mTheShopAdapter.getData().get(0).getValue();
            setTopPolymerizationView(mTheShopId);
            isShowClass();
            isShowCategory();
        }
        mTheShopAdapter.notifyDataSetChanged();

        // The remaining groups are left with nothing selected. Their items stay in the lists.
        for (int i = 0, j = mStateAdapter.getData().size(); i < j; i++) {
            mStateAdapter.getData().get(i).setSelect(false);
        }
        mStateAdapter.notifyDataSetChanged();

        for (int i = 0, j = mServiceAdapter.getData().size(); i < j; i++) {
            mServiceAdapter.getData().get(i).setSelect(false);
        }
        mServiceAdapter.notifyDataSetChanged();

        for (int i = 0, j = mClassAdapter.getData().size(); i < j; i++) {
            mClassAdapter.getData().get(i).setSelect(false);
        }
        mClassAdapter.notifyDataSetChanged();

        for (int i = 0, j = mCategoryAdapter.getData().size(); i < j; i++) {
            mCategoryAdapter.getData().get(i).setSelect(false);
        }
        mCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Each getter returns the adapter's current list, whose items carry the selection flags.
     */
    public List<CurrencyScreenBean> getServiceDatas() {
        return mServiceAdapter.getData();
    }

    public List<CurrencyScreenBean> getStateDatas() {
        return mStateAdapter.getData();
    }

    public List<CurrencyScreenBean> getTheShopDatas() {
        return mTheShopAdapter.getData();
    }

    public List<CurrencyScreenBean> getClassDatas() {
        return mClassAdapter.getData();
    }

    public List<CurrencyScreenBean> getCategoryDatas() {
        return mCategoryAdapter.getData();
    }

    /**
     * Price bounds come back as raw text, which may be empty; parsing is up to the caller.
     */
    public String getMinPrice() {
        return etMinPrice.getText().toString();
    }

    public int getTheShopId() {
        return mTheShopId;
    }

    public String getMaxPrice() {
        return etMaxPrice.getText().toString();
    }

    /**
     * The setters point the field and the adapter at the same list, then refresh that group's
     * visibility.
     */
    public void setStateDatas(List<CurrencyScreenBean> stateDatas) {
        mStateDatas = stateDatas;
        mStateAdapter.setNewData(mStateDatas);
        isShowState();
    }

    public void setServiceDatas(List<CurrencyScreenBean> serviceDatas) {
        mServiceDatas = serviceDatas;
        mServiceAdapter.setNewData(mServiceDatas);
        isShowService();
    }

    /**
     * Only stored here. It is read on the next shop or class tap, so it must be set before the
     * user picks.
     */
    public void setAggsTopClassList(List<AggsTheShopListBean> aggsTopClassList) {
        mAggsTopClassList = aggsTopClassList;
    }

    /**
     * minPrice must not be null, because its length is read to move the cursor to the end of the
     * text.
     */
    public void setMinPrice(String minPrice) {
        etMinPrice.setText(minPrice);
        etMinPrice.setSelection(minPrice.length());
    }

    public void setMaxPrice(String maxPrice) {
        etMaxPrice.setText(maxPrice);
        etMaxPrice.setSelection(maxPrice.length());
    }

    /**
     * Setting class data also rechecks category visibility, since that depends on which classes
     * are selected.
     */
    public void setClassDatas(List<CurrencyScreenBean> classDatas) {
        mClassDatas = classDatas;
        mClassAdapter.setNewData(mClassDatas);
        isShowClass();
        isShowCategory();
    }

    /**
     * Does not refresh visibility; category visibility follows the class selection instead.
     */
    public void setCategoryDatas(List<CurrencyScreenBean> categoryDatas) {
        mCategoryDatas = categoryDatas;
        mCategoryAdapter.setNewData(mCategoryDatas);
    }

    public void setTheShopDatas(List<CurrencyScreenBean> theShopDatas) {
        mTheShopDatas = theShopDatas;
        mTheShopAdapter.setNewData(mTheShopDatas);
        isShowTheShop();
    }

    public void setTheShopId(int theShopId) {
        mTheShopId = theShopId;
    }

    /**
     * Applies the new state at once to the arrow icon and the category grid.
     */
    public void setOpenCategory(boolean openCategory) {
        isOpenCategory = openCategory;
        checkOpenCategory();
    }

    public boolean isOpenCategory() {
        return isOpenCategory;
    }

    /**
     * 检查展开分类
     */
    public void checkOpenCategory() {
        // When expanded, the up arrow shows to the right of the title and the grid is visible.
        // When collapsed, the down arrow shows and the grid is removed with GONE. Title and
        // container visibility are handled separately by isShowCategory.
        if (isOpenCategory) {
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_up), null);
            mRecyclerViewCategory.setVisibility(View.VISIBLE);
        } else {
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_screen_down), null);
            mRecyclerViewCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Empties classes and categories, then adds one class item per top-level class of every entry
     * whose id equals mTheShopId. Each item takes the class name and its cid as value. Example:
     * shop 7 with classes A (cid 1) and B (cid 2) yields two items valued 1 and 2. The shop
     * callback sets mTheShopId just before calling this.
     */
    public void setTopPolymerizationView(int theShopId) {
        mClassDatas.clear();
        mCategoryDatas.clear();
        if (mAggsTopClassList != null && mAggsTopClassList.size() > 0) {
            for (AggsTheShopListBean aggsTheShopListBean : mAggsTopClassList) {
                if (aggsTheShopListBean.getId() == mTheShopId) {
                    if (aggsTheShopListBean.getAggsTopClassList() != null) {
                        for (ClassifyBean classifyBean : aggsTheShopListBean.getAggsTopClassList()) {
                            mClassDatas.add(new CurrencyScreenBean(classifyBean.getName(), classifyBean.getCid()));
                        }
                    }
                }
            }
        }
        // Both grids are refreshed because both lists were cleared in place.
        mClassAdapter.notifyDataSetChanged();

        mCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the same walk one level deeper. Within the current shop, the class whose cid equals pid
     * contributes one item per entry of its sub-list. A matching class must have a non-null
     * sub-list, since it is iterated directly.
     */
    public void setPolymerizationView(int pid) {
        mCategoryDatas.clear();
        if (mAggsTopClassList != null && mAggsTopClassList.size() > 0) {
            for (AggsTheShopListBean aggsTheShopListBean : mAggsTopClassList) {
                if (aggsTheShopListBean.getId() == mTheShopId) {
                    if (aggsTheShopListBean.getAggsTopClassList() != null) {
                        for (ClassifyBean classifyBean : aggsTheShopListBean.getAggsTopClassList()) {
                            if (classifyBean.getCid() == pid) {
                                for(ClassifyBean subClassify : classifyBean.getSubList()){
                                    mCategoryDatas.add(new CurrencyScreenBean(subClassify.getName(), subClassify.getCid()));
                                }
                            }
                        }
                    }
                }
            }
        }
        mCategoryAdapter.notifyDataSetChanged();
    }



    /**
     * Handles the three buttons while the binding's listeners are still on them. Reset clears
     * selections, the category title toggles the grid, and OK only closes the dialog.
     */
    @OnClick({R.id.tv_ok,R.id.tv_reset, R.id.tv_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_category:
                isOpenCategory = !isOpenCategory;
                checkOpenCategory();
                break;
            case R.id.tv_ok:
                dismiss();

                break;
            default:
                break;
        }
    }

    /**
     * 确定事件回调
     */
    public interface CallBack {
        void onCallBack(final int parentPosition, final int position);
    }

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }
}

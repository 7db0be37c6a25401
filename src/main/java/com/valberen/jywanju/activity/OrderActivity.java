/*
 * Shows a user's orders as six status pages in a ViewPager, with a row of status tags, a search
 * box and a filter panel for shop and date range. The filter panel edits pending values (the
 * *Temporary fields and the adapters' selections), and search() copies them into the applied
 * values before posting an OrderMsgEvent of type 1 that carries the shop id, search key and
 * yyyy-MM-dd dates. Typing in the box triggers search() after a 500 ms pause through mHandler,
 * while the keyboard search action triggers it at once. indexTag keeps the tag highlight and the
 * pager position in step, whether the change comes from a tag tap or a swipe. EventBus
 * registration in onCreate is paired with unregistration in onDestroy, and type 2 events refresh
 * the cart count.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CurrencyScreenAdapter;
import com.valberen.jywanju.adapter.IndexFragmentAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.beans.OrderMsgEvent;
import com.valberen.jywanju.fragment.OrderFragment;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lay_shop_cart)
    FrameLayout layShopCart;
    @BindView(R.id.tv_shop_cart_count)
    TextView tvShopCartCount;

    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_all_screen)
    LinearLayout layScreen;
    @BindView(R.id.lay_order_nodes)
    LinearLayout layOrderNodes;

    // 全部状态 0
    @BindView(R.id.lay_tag_all)
    LinearLayout layTagAll;
    @BindView(R.id.tv_tag_all)
    TextView tvTagAll;
    // 未付款 1
    @BindView(R.id.lay_tag_unpaid)
    LinearLayout layTagUnpaid;
    @BindView(R.id.tv_tag_unpaid)
    TextView tvTagUnpaid;
    // 待发货 2
    @BindView(R.id.lay_tag_to_be_shipped)
    LinearLayout layTagToBeShipped;
    @BindView(R.id.tv_tag_to_be_shipped)
    TextView tvTagToBeShipped;
    // 已发货 3
    @BindView(R.id.lay_tag_shipped)
    LinearLayout layTagShipped;
    @BindView(R.id.tv_tag_shipped)
    TextView tvTagShipped;
    // 已完成 4
    @BindView(R.id.lay_tag_complete)
    LinearLayout layTagComplete;
    @BindView(R.id.tv_tag_complete)
    TextView tvTagComplete;
    // 退/换货 5
    @BindView(R.id.lay_tag_service)
    LinearLayout layTagService;
    @BindView(R.id.tv_tag_service)
    TextView tvTagService;

    /**
     * Holds six OrderFragment pages in the same order as the six tags, so a page position and
     * indexTag mean the same status.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    // 筛选
    @BindView(R.id.lay_all)
    LinearLayout layAll;

    @BindView(R.id.recycler_view_goods_source) // 货源
    RecyclerView mRecyclerViewGoodsSource;
    /**
     * Backed by mGoodsSourceDatas, which stays empty until getGoodsSource succeeds; after that,
     * entry 0 is the 全部 item with value 0 and each shop follows with its id as value.
     */
    private CurrencyScreenAdapter mGoodsSourceAdapter;

    @BindView(R.id.recycler_view_date) // 日期
    RecyclerView mRecyclerViewDate;
    /**
     * Backed by mDateDatas: five presets whose values 0 to 4 match the cases of setTimeView.
     */
    private CurrencyScreenAdapter mDateAdapter;

    @BindView(R.id.tv_min_time)
    TextView tvMinTime;
    /**
     * Built once in initView, so its selectable range is fixed by startDateLimit and endDateLimit
     * as they stand at that moment.
     */
    private TimePickerView startTime;
    /**
     * Applied start date; only search() assigns it, and a tap on the backdrop copies it back into
     * the pending start date.
     */
    private Calendar startDate;
    @BindView(R.id.tv_max_time)
    TextView tvMaxTime;
    /**
     * Rebuilt on every tap of tv_max_time, so its range reflects the current startDateLimits and
     * endDateLimits.
     */
    private TimePickerView endTime;
    private Calendar endDate;

    @BindView(R.id.tv_reset) // 重置
    TextView tvReset;
    @BindView(R.id.tv_ok) // 确定
    TextView tvOk;

    private IndexFragmentAdapter adapter;
    /**
     * Each path that shows or hides layAll flips this flag instead of setting it, so it stays true
     * only while the panel is open.
     */
    private boolean isShowScreen = false; // 筛选页面是否展示

    /**
     * Selected status, 0 to 5; it is also the pager position and the "index" argument given to the
     * matching fragment.
     */
    private int indexTag = 0;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Range of the start-date picker.
     */
    private Calendar startDateLimit;
    private Calendar endDateLimit;
    /**
     * Range of the end-date picker; the start picker's listener moves both bounds whenever a start
     * date is picked.
     */
    private Calendar startDateLimits;
    private Calendar endDateLimits;
    /**
     * Pending dates edited in the panel; only search() copies them into startDate and endDate.
     */
    private Calendar startDateTemporary;
    private Calendar endDateTemporary;
    /**
     * yyyy-MM-dd strings of the applied dates; they go into the posted event and are put back on
     * the labels when the panel is dismissed.
     */
    private String BeginDate = "";
    private String EndDate = "";
    /**
     * Updated on every text change, so a search started from the panel still uses the box's
     * current text.
     */
    private String mSearchKey = "";
    /**
     * Value of the selected shop item. Its starting value of 0 equals the value of the 全部 item.
     */
    private int TheShopId = 0;

    private List<CurrencyScreenBean> mGoodsSourceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mDateDatas = new ArrayList<>();

    /**
     * yyyy-MM-dd strings of the pending dates, as shown in tvMinTime and tvMaxTime.
     */
    private String BeginDateTemporary = "";
    private String EndDateTemporary = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; onMessageEvent receives OrderMsgEvent on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The "index" extra picks the starting tab (default 0), and the "key" extra prefills the
        // search box with the cursor placed at its end.
        indexTag = getIntent().getIntExtra("index", 0);
        mSearchKey = getIntent().getStringExtra("key");
        mSearchKey = CommonUtil.stringEmpty(mSearchKey);
        etSearch.setText(mSearchKey);
        etSearch.setSelection(mSearchKey.length());
        tvTitle.setText(getString(R.string.activity_order));

        // The watcher is added after setText, so the prefilled key does not schedule a delayed
        // search.
        etSearch.addTextChangedListener(etChangedListener);
        etSearch.setOnEditorActionListener(etListener);

        // 时间选择
        startDateLimit = Calendar.getInstance();
        startDateLimit.setTime(XDateUtils.getFirstDayOfMonth(2013, 0));
        endDateLimit = Calendar.getInstance();
        endDateLimit.setTime(startDateLimit.getTime());
        endDateLimit.add(Calendar.YEAR, 1);

        // 时间轴选择
        startDate = Calendar.getInstance();
        // The default applied range runs from three months ago to now, which matches the 3个月
        // preset. The two clones are separate objects, so edits made in the picker cannot move
        // startDate.
        startDate.add(Calendar.MONTH, -3);
        startDateLimits = (Calendar) startDate.clone();
        startDateTemporary = (Calendar) startDate.clone();
        endDate = Calendar.getInstance();
        endDateTemporary = Calendar.getInstance();

        // Both end bounds are reassigned to the current time here. The start picker, built below
        // with endDateLimit, therefore ends its range now, and the end picker's upper bound also
        // starts at now.
        endDateLimit = Calendar.getInstance();
        endDateLimits = Calendar.getInstance();

        // Applied and pending strings start out equal, so opening and dismissing the panel without
        // changes shows the same dates.
        BeginDate = XDateUtils.getCalendarTime(startDate, "yyyy-MM-dd");
        BeginDateTemporary = XDateUtils.getCalendarTime(startDate, "yyyy-MM-dd");
        EndDate = XDateUtils.getCalendarTime(endDate, "yyyy-MM-dd");
        EndDateTemporary = XDateUtils.getCalendarTime(endDate, "yyyy-MM-dd");

        tvMinTime.setText(BeginDateTemporary);
        tvMaxTime.setText(EndDateTemporary);

        // Each fragment gets its status index through the "index" argument, in tag order 0 to 5.
        for (int i = 0; i < 6; i++) {
            Fragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        adapter = new IndexFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // With six pages, a limit of 6 keeps every page alive, so swiping never destroys a
        // fragment.
        mViewPager.setOffscreenPageLimit(6);

        startTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // A picked date no longer matches any preset, so every preset chip is deselected.
                if (mDateAdapter.getData() != null) {
                    for (int i = 0, len = mDateAdapter.getData().size(); i < len; i++) {
                        mDateAdapter.getData().get(i).setSelect(false);
                    }
                    mDateAdapter.notifyDataSetChanged();
                }
                // The pending start and the end picker's lower bound both follow the picked date,
                // so the end picker cannot offer anything earlier.
                startDateTemporary.setTime(date);
                startDateLimits.setTime(date);
                tvMinTime.setText(XDateUtils.ConverToString(date));
                // When judgeTime2Time(endDateLimits, date) holds, the upper bound becomes the
                // picked date plus one year. For example, a date 8 months back gives a bound 4
                // months ahead; that bound is then replaced by now when judgeTime2Time(now, bound)
                // holds.
                if (XDateUtils.judgeTime2Time(endDateLimits.getTime(), date)) {
                    endDateLimits.setTime(date);
                    endDateLimits.add(Calendar.YEAR, 1);
                    Calendar mCalendar = Calendar.getInstance();
                    Date mDate = mCalendar.getTime();
                    if (XDateUtils.judgeTime2Time(mDate, endDateLimits.getTime())) {
                        endDateLimits.setTime(mDate);
                        // From here endDateTemporary holds a copy of endDateLimits, so the end
                        // picker's upper bound stays apart from the chosen end date.
                        endDateTemporary = (Calendar) endDateLimits.clone();
                    }
                    // Both inner cases end up here. When the cap does not apply, endDateTemporary
                    // keeps its earlier value and is only reformatted and shown again.
                    EndDateTemporary = XDateUtils.getCalendarTime(endDateTemporary, "yyyy-MM-dd");
                    tvMaxTime.setText(EndDateTemporary);
                } else {
                    // calendar is the current upper bound minus one year. If the bound is now,
                    // calendar is one year ago; when judgeTime2Time(date, calendar) holds, the
                    // bound moves to the picked date plus one year and the pending end copies it.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(endDateLimits.getTime());
                    calendar.add(Calendar.YEAR, -1);
                    if (XDateUtils.judgeTime2Time(date, calendar.getTime())) {
                        endDateLimits.setTime(date);
                        endDateLimits.add(Calendar.YEAR, 1);
                        endDateTemporary = (Calendar) endDateLimits.clone();
                        EndDateTemporary = XDateUtils.getCalendarTime(endDateLimits, "yyyy-MM-dd");
                        tvMaxTime.setText(EndDateTemporary);
                    }

                    // 到今天
                    Calendar mCalendar = Calendar.getInstance();
                    // The same cap as the first branch: when judgeTime2Time(now, bound) holds, the
                    // bound and the pending end both become now.
                    Date mDate = mCalendar.getTime();
                    if (XDateUtils.judgeTime2Time(mDate, endDateLimits.getTime())) {
                        endDateLimits.setTime(mDate);
                        endDateTemporary = (Calendar) endDateLimits.clone();
                        EndDateTemporary = XDateUtils.getCalendarTime(endDateTemporary, "yyyy-MM-dd");
                    }
                }
            }
        }).setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color)).setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color)).setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color)).setRangDate(startDateLimit, endDateLimit)//起始终止年月日设定
                .build();

        // 时间
        mDateDatas.add(new CurrencyScreenBean("7天", 0));
        // The 3个月 entry is built with the extra true flag, and it is the same entry that reset()
        // selects. It matches the default three-month range set above.
        mDateDatas.add(new CurrencyScreenBean("1个月", 1));
        mDateDatas.add(new CurrencyScreenBean("3个月", 2, true));
        mDateDatas.add(new CurrencyScreenBean("半年", 3));
        mDateDatas.add(new CurrencyScreenBean("一年", 4));

        // 货源
        mRecyclerViewGoodsSource.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        // The adapter starts with the still-empty list; getGoodsSource fills that same list later.
        mGoodsSourceAdapter = new CurrencyScreenAdapter(mGoodsSourceDatas, true);
        mRecyclerViewGoodsSource.setAdapter(mGoodsSourceAdapter);

        mRecyclerViewDate.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mDateAdapter = new CurrencyScreenAdapter(mDateDatas, true);
        mRecyclerViewDate.setAdapter(mDateAdapter);

        // Tapping a preset only changes the pending dates. Nothing is applied until tv_ok,
        // tv_reset or another search runs.
        mDateAdapter.setOnCallBackListener(new CurrencyScreenAdapter.CallBack() {
            @Override
            public void onCallBack(int position, int value) {
                setTimeView(value);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates indexTag so the tag highlight follows the page.
                indexTag = position;

                changeBottomMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called before setCurrentItem because setCurrentItem(0) on page 0 fires no
        // onPageSelected, and tab 0 would otherwise stay unhighlighted.
        changeBottomMenu();

        // For a nonzero index, onPageSelected fires and runs changeBottomMenu again with the same
        // value.
        mViewPager.setCurrentItem(indexTag);
    }

    @Override
    public void initData() {
        super.initData();

        getGoodsSource();
    }

    /**
     * 获取标题栏高度
     */
    public int getTitleHeight() {
        // These return measured view heights, which are 0 until layout has run.
        return layTitle.getHeight();
    }

    /**
     * 获取条件筛选高度
     */
    public int getScreenHeight() {
        return layScreen.getHeight();
    }

    /**
     * 获取订单节点高度
     */
    public int getOrderNodesHeight() {
        return layOrderNodes.getHeight();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending debounce messages so no search runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the shop list, tagged with this activity. Only a success with non-null data fills
     * the list; otherwise it stays empty and reset() has no shop to select.
     */
    private void getGoodsSource() {
        OkGo.<BaseResult<List<HomeCutLocationBean>>>post(Api.getUrlFilter("/server/Common/TheShopList"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<HomeCutLocationBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<HomeCutLocationBean>>> response) {
                        if (response.body().getData() != null) {
                            // The 全部 item is created selected with value 0, so search() sends shop
                            // id 0 until another shop is chosen.
                            mGoodsSourceDatas.add(new CurrencyScreenBean("全部", 0, true));

                            for (HomeCutLocationBean bean : response.body().getData()) {
                                mGoodsSourceDatas.add(new CurrencyScreenBean(bean.getName(), bean.getId()));
                            }

                            // setNewData receives the same list instance the adapter was built
                            // with.
                            mGoodsSourceAdapter.setNewData(mGoodsSourceDatas);
                        }
                    }
                });
    }

    /**
     * 获取购物车数量
     */
    private void getShoppingCartCount() {
        // Only onMessageEvent calls this, for type 2 events. The cart icon becomes visible only
        // after a non-null count arrives.
        NetWorkRequest.getShoppingCartCount(this, new JsonCallback<BaseResult<Integer>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                if (response.body().getData() != null) {
                    CommonUtil.updateUnreadCount(tvShopCartCount, response.body().getData());
                    layShopCart.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the filter panel when it is visible and otherwise does the default back
        // action. The method returns false for every key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (layAll.getVisibility() == View.VISIBLE) {
                    isShowScreen = !isShowScreen;
                    layAll.setVisibility(View.GONE);
                } else {
                    super.onBackPressed();
                }
                break;
        }
        return false;
    }

    /**
     * First gives all six tags the unselected style (5 dp side padding, circular background, black
     * text). It then gives only the tag at indexTag the selected style (20 dp padding, other
     * background, white text).
     */
    public void changeBottomMenu() {
        layTagAll.setBackgroundResource(R.drawable.layout_white_circular_choose_bg);
        layTagUnpaid.setBackgroundResource(R.drawable.layout_white_circular_choose_bg);
        layTagToBeShipped.setBackgroundResource(R.drawable.layout_white_circular_choose_bg);
        layTagShipped.setBackgroundResource(R.drawable.layout_white_circular_choose_bg);
        layTagComplete.setBackgroundResource(R.drawable.layout_white_circular_choose_bg);
        layTagService.setBackgroundResource(R.drawable.layout_white_circular_choose_bg);

        layTagAll.setPadding(CommonUtil.dip2px(mContext, 5), 0, CommonUtil.dip2px(mContext, 5), 0);
        layTagUnpaid.setPadding(CommonUtil.dip2px(mContext, 5), 0, CommonUtil.dip2px(mContext, 5), 0);
        layTagToBeShipped.setPadding(CommonUtil.dip2px(mContext, 5), 0, CommonUtil.dip2px(mContext, 5), 0);
        layTagShipped.setPadding(CommonUtil.dip2px(mContext, 5), 0, CommonUtil.dip2px(mContext, 5), 0);
        layTagComplete.setPadding(CommonUtil.dip2px(mContext, 5), 0, CommonUtil.dip2px(mContext, 5), 0);
        layTagService.setPadding(CommonUtil.dip2px(mContext, 5), 0, CommonUtil.dip2px(mContext, 5), 0);

        tvTagAll.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        tvTagUnpaid.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        tvTagToBeShipped.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        tvTagShipped.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        tvTagComplete.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        tvTagService.setTextColor(ContextCompat.getColor(mContext, R.color.black));

        // An indexTag outside 0 to 5 leaves all six tags in the unselected style.
        switch (indexTag) {
            case 0:
                layTagAll.setBackgroundResource(R.drawable.bt_goods_list_collect_bg);
                layTagAll.setPadding(CommonUtil.dip2px(mContext, 20), 0, CommonUtil.dip2px(mContext, 20), 0);
                tvTagAll.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 1:
                layTagUnpaid.setBackgroundResource(R.drawable.bt_goods_list_collect_bg);
                layTagUnpaid.setPadding(CommonUtil.dip2px(mContext, 20), 0, CommonUtil.dip2px(mContext, 20), 0);
                tvTagUnpaid.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 2:
                layTagToBeShipped.setBackgroundResource(R.drawable.bt_goods_list_collect_bg);
                layTagToBeShipped.setPadding(CommonUtil.dip2px(mContext, 20), 0, CommonUtil.dip2px(mContext, 20), 0);
                tvTagToBeShipped.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 3:
                layTagShipped.setBackgroundResource(R.drawable.bt_goods_list_collect_bg);
                layTagShipped.setPadding(CommonUtil.dip2px(mContext, 20), 0, CommonUtil.dip2px(mContext, 20), 0);
                tvTagShipped.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 4:
                layTagComplete.setBackgroundResource(R.drawable.bt_goods_list_collect_bg);
                layTagComplete.setPadding(CommonUtil.dip2px(mContext, 20), 0, CommonUtil.dip2px(mContext, 20), 0);
                tvTagComplete.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 5:
                layTagService.setBackgroundResource(R.drawable.bt_goods_list_collect_bg);
                layTagService.setPadding(CommonUtil.dip2px(mContext, 20), 0, CommonUtil.dip2px(mContext, 20), 0);
                tvTagService.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
        }
    }

    public void reset() {
        for (int i = 0, len = mGoodsSourceAdapter.getData().size(); i < len; i++) {
            mGoodsSourceAdapter.getData().get(i).setSelect(false);
        }
        // Index 0 exists only once getGoodsSource has succeeded with non-null data. Before that
        // the list is empty and nothing is selected.
        if (!mGoodsSourceAdapter.getData().isEmpty()) {
            mGoodsSourceAdapter.getData().get(0).setSelect(true);
        }
        mGoodsSourceAdapter.notifyDataSetChanged();

        for (int i = 0, len = mDateAdapter.getData().size(); i < len; i++) {
            mDateAdapter.getData().get(i).setSelect(false);
        }
        // mDateDatas always holds the five presets built in initView, so index 2 is the 3个月 entry.
        // setTimeView(2) then sets the pending range back to the last three months.
        mDateAdapter.getData().get(2).setSelect(true);
        mDateAdapter.notifyDataSetChanged();
        setTimeView(2);
    }

    /**
     * Each preset builds fresh Calendar objects for the temporary dates. A value outside 0 to 4
     * leaves the temporary dates as they were and only reformats them.
     */
    public void setTimeView(int value) {
        // Every preset sets the pending end to now and moves a fresh start back by the preset
        // span. Calendar.add clamps the day, so the 31st minus one month into a 30-day month gives
        // the 30th.
        Calendar calendar = Calendar.getInstance();
        switch (value) {
            case 0: // 7天
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                startDateTemporary = calendar;
                endDateTemporary = Calendar.getInstance();
                break;
            case 1: // 1个月
                calendar.add(Calendar.MONTH, -1);
                startDateTemporary = calendar;
                endDateTemporary = Calendar.getInstance();
                break;
            case 2: // 3个月
                calendar.add(Calendar.MONTH, -3);
                startDateTemporary = calendar;
                endDateTemporary = Calendar.getInstance();
                break;
            case 3: // 半年
                calendar.add(Calendar.MONTH, -6);
                startDateTemporary = calendar;
                endDateTemporary = Calendar.getInstance();
                break;
            case 4: // 一年
                calendar.add(Calendar.YEAR, -1);
                startDateTemporary = calendar;
                endDateTemporary = Calendar.getInstance();
                break;
        }
        BeginDateTemporary = XDateUtils.getCalendarTime(startDateTemporary, "yyyy-MM-dd");
        EndDateTemporary = XDateUtils.getCalendarTime(endDateTemporary, "yyyy-MM-dd");
        tvMinTime.setText(BeginDateTemporary);
        tvMaxTime.setText(EndDateTemporary);
    }

    /**
     * 查询
     */
    public void search() {
        // If several items are selected, the last one wins. If none is selected, TheShopId keeps
        // its previous value.
        if (mGoodsSourceAdapter.getData() != null) {
            for (CurrencyScreenBean bean : mGoodsSourceAdapter.getData()) {
                if (bean.isSelect()) {
                    TheShopId = bean.getValue();
                }
            }
        }
        // The applied dates are copies of the pending ones, so later picker changes reach them
        // only through the next search.
        startDate = (Calendar) startDateTemporary.clone();
        endDate = (Calendar) endDateTemporary.clone();
        BeginDate = XDateUtils.getCalendarTime(startDate, "yyyy-MM-dd");
        // EndDate is assigned inside the argument list, so the applied end string is set before
        // the event is built. This activity's own subscriber ignores type 1 because it handles
        // only type 2.
        EventBus.getDefault().post(new OrderMsgEvent(1, TheShopId, mSearchKey, BeginDate, EndDate = XDateUtils.getCalendarTime(endDate, "yyyy-MM-dd")));
    }

    /**
     * 监听搜索框输入，停顿后自动查询
     */
    TextWatcher etChangedListener = new TextWatcher() {
        // Debounce: each change posts message 1000 with a snapshot of the text, delayed 500 ms. If
        // "abc" is typed quickly, the "a" and "ab" messages no longer match the box and are
        // dropped, and only "abc" runs search().
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mSearchKey = s.toString();
            Message msg = Message.obtain();
            msg.what = 1000;
            msg.obj = mSearchKey;
            mHandler.sendMessageDelayed(msg, 500);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void afterTextChanged(Editable s) {
        }
    };

    TextView.OnEditorActionListener etListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The search action runs search() at once and consumes the event. Any other action
            // returns false and gets the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索的时候隐藏软键盘
                CommonUtil.changeKeybroad(mContext, OrderActivity.this);
                search();

                return true;
            }
            return false;
        }
    };

    /**
     * Created without a Looper argument, so it runs on the thread that constructs the activity,
     * which is the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Comparing the snapshot with the current text is what discards messages made stale by
            // later keystrokes.
            if (msg.what == 1000 && msg.obj.toString().equals(etSearch.getText().toString())) {
                search();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderMsgEvent event) {
        // Null events and types other than 2 are ignored.
        if (event == null) return;
        if (event.getType() == 2) { // 更新购物车数量
            getShoppingCartCount();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_screen, R.id.lay_tag_all, R.id.lay_tag_unpaid,
            R.id.lay_tag_to_be_shipped, R.id.lay_tag_shipped, R.id.lay_tag_complete,
            R.id.lay_tag_service, R.id.lay_shop_cart, R.id.tv_min_time, R.id.tv_max_time,
            R.id.tv_reset, R.id.tv_ok, R.id.lay_all})
    public void onViewClicked(View view) {
        // Taps flagged by ClickUtils.isFastDoubleClick are dropped before any case runs, including
        // back and the panel buttons.
        if (ClickUtils.isFastDoubleClick()) { // 快速点击禁用
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_shop_cart: // 购物车
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            case R.id.tv_screen:
                // Toggles the panel and calls the same keyboard helper the search action uses.
                isShowScreen = !isShowScreen;
                if (isShowScreen) {
                    layAll.setVisibility(View.VISIBLE);

                } else {
                    layAll.setVisibility(View.GONE);
                }
                CommonUtil.changeKeybroad(mContext, this);
                break;
            case R.id.lay_tag_all:
                // Each tag tap sets indexTag and the highlight before paging; onPageSelected then
                // repeats the work with the same index.
                indexTag = 0;
                changeBottomMenu();
                mViewPager.setCurrentItem(indexTag);
                break;
            case R.id.lay_tag_unpaid:
                indexTag = 1;
                changeBottomMenu();
                mViewPager.setCurrentItem(indexTag);
                break;
            case R.id.lay_tag_to_be_shipped:
                indexTag = 2;
                changeBottomMenu();
                mViewPager.setCurrentItem(indexTag);
                break;
            case R.id.lay_tag_shipped:
                indexTag = 3;
                changeBottomMenu();
                mViewPager.setCurrentItem(indexTag);
                break;
            case R.id.lay_tag_complete:
                indexTag = 4;
                changeBottomMenu();
                mViewPager.setCurrentItem(indexTag);
                break;
            case R.id.lay_tag_service:
                indexTag = 5;
                changeBottomMenu();
                mViewPager.setCurrentItem(indexTag);
                break;
            // Tapping the backdrop discards pending dates and returns to the applied ones. The
            // labels are reset from the applied BeginDate and EndDate.
            case R.id.lay_all:
                isShowScreen = !isShowScreen;
                layAll.setVisibility(View.GONE);
                startDateTemporary = (Calendar) startDate.clone();
                endDateTemporary = (Calendar) endDate.clone();
                tvMinTime.setText(BeginDate);
                tvMaxTime.setText(EndDate);
                break;
            case R.id.tv_min_time:
                // Reuses the picker built in initView, whose range is startDateLimit to
                // endDateLimit.
                startTime.show();
                break;
            case R.id.tv_max_time:
                // Picking writes into endDateTemporary in place and clears the presets, but leaves
                // both end bounds unchanged.
                endTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        if (mDateAdapter.getData() != null) {
                            for (int i = 0, len = mDateAdapter.getData().size(); i < len; i++) {
                                mDateAdapter.getData().get(i).setSelect(false);
                            }
                            mDateAdapter.notifyDataSetChanged();
                        }
                        endDateTemporary.setTime(date);
                        tvMaxTime.setText(XDateUtils.ConverToString(date));
                    }
                }).setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color))
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color))
                        .setRangDate(startDateLimits, endDateLimits)//起始终止年月日设定
                        .build();
                endTime.show();
                break;
            case R.id.tv_reset:
                // reset() then search() applies the defaults at once, and the panel's visibility
                // is left as it is.
                reset();
                search();
                break;
            case R.id.tv_ok:
                // Closes the panel and applies the pending shop and dates.
                isShowScreen = !isShowScreen;
                layAll.setVisibility(View.GONE);
                search();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies every view bound in this class.
        return R.layout.activity_order;
    }
}

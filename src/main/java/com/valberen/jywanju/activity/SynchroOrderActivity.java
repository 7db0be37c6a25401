/*
 * Pulls new orders from the chosen third-party platform into the server and shows them in five
 * status tabs, with a filter panel above. The platform key is kept in preferences under
 * Constant.DEFAULT_TRIPARTITE_PLATFORM (default "toporder"), and every step that branches on it
 * reads it again: the title, filter fields, auth check and sync. A sync starts in synchroing(),
 * which isSynchroing guards. It then makes an increment call and, for "toporder", a chain of page
 * requests whose totals reach the hint bar through setHintViewState. Filter choices stay in the
 * *Temporary fields until search() copies them into the query fields and posts a
 * SynchroOrderMsgEvent over EventBus for the SynchroOrderFragment pages. SynchroOrderMsg events
 * coming in start a sync or toggle the risk bar.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CurrencyPlatformScreenAdapter;
import com.valberen.jywanju.adapter.CutPlatformAdapter;
import com.valberen.jywanju.adapter.IndexFragmentAdapter;
import com.valberen.jywanju.beans.AuthResultBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.beans.OrderEmpowerBean;
import com.valberen.jywanju.beans.OrderPinDuoDuoIncrementSyncproBean;
import com.valberen.jywanju.beans.OrderTaobaoIncrementSyncproBean;
import com.valberen.jywanju.beans.OrderTaobaoSyncproBean;
import com.valberen.jywanju.beans.SynchroOrderMsg;
import com.valberen.jywanju.beans.SynchroOrderMsgEvent;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.BasePopupWindow;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.fragment.SynchroOrderFragment;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.SoftKeyBoardListener;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 同步订单
 */
public class SynchroOrderActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    /**
     * Spacer at the end of the scroll content: the keyboard listener sets it to the keyboard
     * height on show and back to 40 on hide.
     */
    @BindView(R.id.seat)
    View seat;

    /**
     * Filter panel. The back key and the close paths test or set its visibility directly.
     */
    @BindView(R.id.lay_all)
    LinearLayout layAll;

    @BindView(R.id.et_nickname)
    EditText etNickname;

    @BindView(R.id.tv_min_time)
    TextView tvMinTime;

    @BindView(R.id.tv_max_time)
    TextView tvMaxTime;

    @BindView(R.id.et_order_no)
    EditText etOrderNo;

    @BindView(R.id.et_tid_no)
    EditText etTidNo;

    @BindView(R.id.et_express_number)
    EditText etExpressNumber;

    @BindView(R.id.et_consignee)
    EditText etConsignee;

    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Holds the five SynchroOrderFragment pages; its current page and indexTag are kept equal.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.recycler_view_goods_source)
    RecyclerView mRecyclerViewGoodsSource;

    @BindView(R.id.recycler_view_date)
    RecyclerView mRecyclerViewDate;

    @BindView(R.id.lay_title)
    LinearLayout layTitle;

    /**
     * Sync hint bar; setHintViewState decides which of tvHint, tvRefresh and ivClose show inside
     * it.
     */
    @BindView(R.id.lay_hint)
    FrameLayout layHint;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Bar shown only for a SynchroOrderMsg of type 1 while the stored platform is "pinduoduo".
     */
    @BindView(R.id.lay_breathing)
    LinearLayout layBreathing;

    @BindView(R.id.tv_breathing_title)
    TextView tvBreathingTitle;

    /**
     * Each tab has an indicator view and a label; changeBottomMenu recolours all five pairs from
     * indexTag.
     */
    @BindView(R.id.tag_all)
    View tagAll;

    @BindView(R.id.tv_tag_all)
    TextView tvTagAll;

    @BindView(R.id.tag_unpaid)
    View tagUnpaid;

    @BindView(R.id.tv_tag_unpaid)
    TextView tvTagUnpaid;

    @BindView(R.id.tag_to_be_shipped)
    View tagToBeShipped;

    @BindView(R.id.tv_tag_to_be_shipped)
    TextView tvTagToBeShipped;

    @BindView(R.id.tag_shipped)
    View tagShipped;

    @BindView(R.id.tv_tag_shipped)
    TextView tvTagShipped;

    @BindView(R.id.tag_complete)
    View tagComplete;

    @BindView(R.id.tv_tag_complete)
    TextView tvTagComplete;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    private IndexFragmentAdapter adapter;

    private CurrencyPlatformScreenAdapter mGoodsSourceAdapter;

    private CurrencyPlatformScreenAdapter mDateAdapter;

    /**
     * Flipped on every path that opens or closes the filter panel. Only the tv_screen click reads
     * it, to choose between showing and hiding.
     */
    private boolean isShowScreen = false;

    private TimePickerView startTime;//开始日期筛选器
    private Calendar startDate;//开始日期实例
    private Calendar startDateTemporary;//临时开始日期实例
    /**
     * Lower bound of the start-date picker, taken from XDateUtils.getFirstDayOfMonth(2013, 0).
     */
    private Calendar startDateLimit;//开始日期限制实例
    private TimePickerView endTime;//结束日期筛选器
    private Calendar endDate;//结束日期实例
    private Calendar endDateTemporary;//临时结束日期实例
    private Calendar endDateLimit;//结束日期限制实例

    /**
     * These two bound the end-date picker, which onViewClicked rebuilds with them on every tap.
     * The start picker's onTimeSelect moves them.
     */
    private Calendar startDateLimits;//临时开始时间限制
    private Calendar endDateLimits;//临时结束时间限制

    /**
     * Tab index 0-4. It is read from the "index" extra, set by page swipes and tag clicks, and
     * drives changeBottomMenu and setCurrentItem.
     */
    private int indexTag = 0;//选择导航坐标

    /**
     * Set to PageCount by the increment response, then counted down to 1 by orderTaobaoSyncpro,
     * one request per page.
     */
    private int pageNum = 1;//订单同步步数
    /**
     * Cleared on every success, empty-data and error path of both sync chains, so a later
     * synchroing() can start again.
     */
    private boolean isSynchroing = false;//是否正在同步订单 true 同步

    private List<Fragment> fragments = new ArrayList<>();

    // 平台数据
    private List<OrderEmpowerBean> mPlatformDatas = new ArrayList<>();
    private CutPlatformAdapter mPlatformAdapter;
    private BasePopupWindow platformPopupWindow;

    /**
     * Empty until getGoodsSource succeeds; item 0 is then "全部" with value 0.
     */
    private List<CurrencyScreenBean> mGoodsSourceDatas = new ArrayList<>();

    /**
     * Five preset ranges whose positions match the cases in setTimeView; position 4 is the
     * default.
     */
    private List<CurrencyScreenBean> mDateDatas = new ArrayList<>();

    //筛选栏  选择参数
    private String BeginDate = "";//开始日期
    /**
     * Committed query values sent by search(). The *Temporary fields hold what the panel shows
     * before search() runs.
     */
    private String EndDate = "";//结束日期

    private String BuyerNick = "";//买家昵称
    private String OrderCode = "";//子订单号
    private String Tid = "";//订单编号（父订单号）
    private String ExpressCode = "";//快递单号
    private String ReMobilePhone = "";//手机号
    private String Receiver = "";//收货人
    /**
     * search() sets this from the last selected source item. reset() does not clear it, but it
     * selects item 0, so a following search sends that item's value.
     */
    private int TheShopId = 0;//仓库Id  本地货源ID  0全部

    /**
     * Pending dates shown in tvMinTime/tvMaxTime. They become BeginDate/EndDate only in search().
     */
    private String BeginDateTemporary = "";//临时开始日期
    private String EndDateTemporary = "";//临时结束日期

    /**
     * Last known auth result for the stored platform. getAuthInfo uses the false-to-true change to
     * post a refresh.
     */
    private boolean isEmpower=false;

    // 键盘弹出隐藏监听
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        // Grows the spacer to the keyboard height so the bottom of the content can scroll above
        // the keyboard.
        @Override
        public void keyBoardShow(int height) {
            XLog.d(XLog.LOG_TAG, "键盘显示 高度 : " + height);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seat.getLayoutParams();
            params.height = height;
            seat.setLayoutParams(params);

            // The 100 ms delay lets the new spacer height lay out before the scroll is measured;
            // mScrollView's height is passed as the y target.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mScrollView.smoothScrollTo(0, mScrollView.getHeight());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);
        }

        @Override
        public void keyBoardHide(int height) {
            XLog.d(XLog.LOG_TAG, "键盘隐藏 高度 : " + height);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seat.getLayoutParams();
            // LayoutParams heights are in pixels, so this is 40 px, not 40 dp.
            params.height = 40;
            seat.setLayoutParams(params);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_synchro_order;
    }

    /**
     * EventBus registration here is matched by unregister in onDestroy.
     */
    @Override
    protected void initView() {

        //注册EventBus
        EventBus.getDefault().register(this);

        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);

        // Builds the platform list and sets the title. It stores the first platform's key only
        // when the stored value is empty.
        initPopupWindow();

        // Starting tab from the launching intent, default 0. It is applied once the pager listener
        // is attached.
        indexTag = getIntent().getIntExtra("index", 0);

        tvBreathingTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvBreathingTitle.getPaint().setAntiAlias(true);//抗锯齿

        //设置日期限制为 2013年1月1日 -2014年1月1日
        Calendar calendarLimit = Calendar.getInstance();
        // An end bound one year later is computed, but endDateLimit is reassigned to the current
        // time below, before the start picker is built. The start picker's range therefore ends
        // today.
        calendarLimit.setTime(XDateUtils.getFirstDayOfMonth(2013, 0));
        startDateLimit = calendarLimit;
        Calendar calendarLimit2 = Calendar.getInstance();
        calendarLimit2.setTime(calendarLimit.getTime());
        calendarLimit2.add(Calendar.YEAR, 1);
        endDateLimit = calendarLimit2;

        //默认开始日期 3个月前
        Calendar calendar1 = Calendar.getInstance();//获取当前时间
        // One Calendar, three months back, is assigned to startDate, startDateTemporary and
        // startDateLimits. A setTime on any of them moves all three until setTimeView assigns a
        // new instance.
        calendar1.add(Calendar.MONTH, -3);//默认 3个月前
        startDate = calendar1;
        startDateTemporary = calendar1;
        // 结束日期当前时间
        endDate = Calendar.getInstance();
        // Unlike the start side, the end fields each get their own instance.
        endDateTemporary = Calendar.getInstance();

        //限制日期初始值
        startDateLimits = calendar1;
        // Overwrites the one-year-later value computed above.
        endDateLimit = Calendar.getInstance();
        endDateLimits = Calendar.getInstance();

        // All four strings use yyyy-MM-dd, the same format that setTimeView and search() use.
        BeginDate = XDateUtils.getCalendarTime(startDate, "yyyy-MM-dd");//默认开始日期
        BeginDateTemporary = XDateUtils.getCalendarTime(startDate, "yyyy-MM-dd");//默认日期
        EndDate = XDateUtils.getCalendarTime(endDate, "yyyy-MM-dd");//默认当前日期
        EndDateTemporary = XDateUtils.getCalendarTime(endDate, "yyyy-MM-dd");//默认当前日期

        //设置初始日期
        tvMinTime.setText(BeginDateTemporary);
        tvMaxTime.setText(EndDateTemporary);

        // One fragment per tab, each told its tab index 0-4 through the "index" argument.
        for (int i = 0; i < 5; i++) {
            Fragment fragment = new SynchroOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        adapter = new IndexFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 5 with five pages keeps every fragment created once built, rather than
        // destroying pages far from the current one.
        mViewPager.setOffscreenPageLimit(5);
        //开始时间
        startTime = new TimePickerBuilder(mContext,
                new OnTimeSelectListener() {
                    // Picking a start date clears the preset selection, since the range is now
                    // custom. It sets the pending start and the end picker's lower limit, then
                    // moves the end limit and perhaps the pending end.
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        if (mDateAdapter.getData() != null) {
                            int size2 = mDateAdapter.getData().size();
                            for (int j = 0; j < size2; j++) {
                                mDateAdapter.getData().get(j).setSelect(false);
                            }
                            mDateAdapter.notifyDataSetChanged();
                        }

                        // startDateTemporary may still be the shared initial Calendar, in which
                        // case startDate also moves here.
                        startDateTemporary.setTime(date);

                        startDateLimits.setTime(date);

                        tvMinTime.setText(XDateUtils.ConverToString(date));

                        //如果临时结束时间大于开始时间 设置结束时间为开始时间的一年后
                        if (XDateUtils.judgeTime2Time(endDateLimits.getTime(), date)) {
                            // The end limit becomes the picked date plus one year. If
                            // judgeTime2Time(now, limit) then returns true, the limit is pulled
                            // back to now and the pending end copies it.
                            endDateLimits.setTime(date);
                            endDateLimits.add(Calendar.YEAR, 1);
                            if (XDateUtils.judgeTime2Time(Calendar.getInstance().getTime(), endDateLimits.getTime())) {
                                endDateLimits.setTime(Calendar.getInstance().getTime());
                                // endDateTemporary gets its own copy of the limit, so later changes
                                // to the pending end date leave the limit in place.
                                endDateTemporary = (Calendar) endDateLimits.clone();
                            }
                            // tvMaxTime shows endDateTemporary, which changed only if the
                            // pull-back to now ran. Otherwise the previous pending end is shown
                            // again.
                            EndDateTemporary = XDateUtils.getCalendarTime(endDateTemporary, "yyyy-MM-dd");
                            tvMaxTime.setText(EndDateTemporary);
                        } else {
                            // Builds a date one year before the current end limit and compares the
                            // picked date with it.
                            Calendar oneYearBefore = Calendar.getInstance();
                            oneYearBefore.setTime(endDateLimits.getTime());
                            oneYearBefore.add(Calendar.YEAR, -1);
                            if (XDateUtils.judgeTime2Time(date, oneYearBefore.getTime())) {
                                // If the picked date passes that check, the end limit and the
                                // pending end both become the picked date plus one year.
                                endDateLimits.setTime(date);
                                endDateLimits.add(Calendar.YEAR, 1);
                                endDateTemporary = (Calendar) endDateLimits.clone();
                                EndDateTemporary = XDateUtils.getCalendarTime(endDateLimits, "yyyy-MM-dd");
                                tvMaxTime.setText(EndDateTemporary);
                            }
                            // Same pull-back to now as the other branch. Here it updates the
                            // pending end and its string but leaves the text view as set above.
                            if (XDateUtils.judgeTime2Time(Calendar.getInstance().getTime(), endDateLimits.getTime())) {
                                endDateLimits.setTime(Calendar.getInstance().getTime());
                                endDateTemporary = (Calendar) endDateLimits.clone();
                                EndDateTemporary = XDateUtils.getCalendarTime(endDateLimits, "yyyy-MM-dd");
                            }
                        }
                    }
                })
                .setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color))
                .setRangDate(startDateLimit, endDateLimit)
                .build();
        // The third argument marks "三个月" selected, matching the three-months-back default start.
        mDateDatas.add(new CurrencyScreenBean("今天", 0));
        mDateDatas.add(new CurrencyScreenBean("昨天", 1));
        mDateDatas.add(new CurrencyScreenBean("近七天", 2));
        mDateDatas.add(new CurrencyScreenBean("一个月", 3));
        mDateDatas.add(new CurrencyScreenBean("三个月", 4, true));

        // Both filter grids use three columns.
        mRecyclerViewGoodsSource.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        // Starts with the empty list object; getGoodsSource fills that same list and passes it to
        // setNewData.
        mGoodsSourceAdapter = new CurrencyPlatformScreenAdapter(mGoodsSourceDatas, true);
        mRecyclerViewGoodsSource.setAdapter(mGoodsSourceAdapter);

        mRecyclerViewDate.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mDateAdapter = new CurrencyPlatformScreenAdapter(mDateDatas, true);
        mRecyclerViewDate.setAdapter(mDateAdapter);


        /*viewPager滑动监听*/
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping keeps indexTag and the tag highlight in step with the page.
            @Override
            public void onPageSelected(int position) {
                indexTag = position;
                changeBottomMenu();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Highlights the starting tab now. setCurrentItem only fires onPageSelected when the page
        // changes, so a start index of 0 would otherwise leave no tab highlighted.
        changeBottomMenu();

        mViewPager.setCurrentItem(indexTag);

        // Only the "toporder" platform syncs automatically on open; any other stored value waits
        // for a tap or an event.
        String defaultPlatform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
        switch (defaultPlatform) {
            case "toporder":
                synchroing();
                break;
        }
    }


    @Override
    public void initData() {
        // Loads the source options used by the filter grid and by search().
        super.initData();
        getGoodsSource();
    }


    @Override
    protected void onResume() {
        // Runs on each return to the screen. After the authorization page opened by empowerCheck
        // closes, both auth checks run again.
        super.onResume();

        //查询三方平台授权信息
        getEmpowerCheckList();

        getAuthInfo();
    }

    //商品来源
    private void getGoodsSource() {
        OkGo.<BaseResult<List<HomeCutLocationBean>>>post(Api.getUrlFilter("/server/Common/TheShopList"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<HomeCutLocationBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<HomeCutLocationBean>>> response) {
                        // With null data the source grid stays empty; reset() and search() both
                        // cope with an empty list.
                        if (response.body().getData() != null) {
                            // "全部" carries value 0, the TheShopId meaning all sources, and is
                            // selected first.
                            mGoodsSourceDatas.add(new CurrencyScreenBean("全部", 0, true));
                            for (HomeCutLocationBean bean : response.body().getData()) {
                                mGoodsSourceDatas.add(new CurrencyScreenBean(bean.getName(), bean.getId()));
                            }
                            mGoodsSourceAdapter.setNewData(mGoodsSourceDatas);
                        }
                    }
                });

    }

    /**
     * 初始化PopupWindow
     */
    public void initPopupWindow() {

        // 平台列表
        mPlatformDatas.add(new OrderEmpowerBean("淘宝", R.mipmap.icon_upload_taobao, "toporder", false));
        // List order matters: entry 0 is the key written when the stored platform is empty.
        mPlatformDatas.add(new OrderEmpowerBean("拼多多", R.mipmap.icon_upload_pinduoduo, "pinduoduo", false));

        //如果为空赋值本地默认平台(淘宝),如果不为空,按照当前选择平台赋值title
        if (TextUtils.isEmpty(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")) && mPlatformDatas.size() > 0) {
            // In this branch the title is not set here. It is set when the popup is next dismissed
            // or a platform is chosen.
            SPUtils.setPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, mPlatformDatas.get(0).getValue());
        } else {
            // CommonUtil maps the stored key to the left icon and the text; the right icon is the
            // closed-arrow image.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(CommonUtil.synchroTitleIcon(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder"))), null, mContext.getResources().getDrawable(R.mipmap.icon_home_open), null);
            tvTitle.setText(CommonUtil.synchroTitleText(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
        }

        // 平台切换popup
        View upView = LayoutInflater.from(mContext).inflate(R.layout.layout_cut_platform, null);

        // Full-screen backdrop of the popup; tapping outside the list dismisses it.
        LinearLayout layPopupwindow = upView.findViewById(R.id.lay_popupwindow);

        RecyclerView mRecyclerView = upView.findViewById(R.id.recycler_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPlatformAdapter = new CutPlatformAdapter(mPlatformDatas);
        mRecyclerView.setAdapter(mPlatformAdapter);

        //设置popupWindow的宽高。
        platformPopupWindow = new BasePopupWindow(upView, CommonUtil.getScreenWidth(this), CommonUtil.getScreenHeight(this));

        layPopupwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platformPopupWindow.dismiss();
            }
        });

        // The popup is dismissed first for either child, before the id is checked.
        mPlatformAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                platformPopupWindow.dismiss();

                switch (view.getId()) {
                    case R.id.lay_all://选择平台
                        // The key is saved before anything else because the title, reset,
                        // setScreenView and getAuthInfo all read it again. Choosing the platform
                        // already selected repeats the whole sequence.
                        SPUtils.setPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, mPlatformAdapter.getData().get(position).getValue());
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(CommonUtil.synchroTitleIcon(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder"))), null, mContext.getResources().getDrawable(R.mipmap.icon_home_open), null);
                        tvTitle.setText(CommonUtil.synchroTitleText(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
                        // 发送刷新数据通讯
                        EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                        //重置
                        reset();
                        //设置view
                        setScreenView();
                        //获取所选平台授权状态
                        getAuthInfo();

                        break;
                    case R.id.tv_empower:
                        // An authorization link is requested only for an entry not yet marked
                        // authorized by getEmpowerCheckList.
                        if (!mPlatformAdapter.getData().get(position).isEmpower()){
                            empowerCheck(mPlatformAdapter.getData().get(position).getValue());
                        }
                        break;
                }

            }
        });

        // popupWindow消失监听
        platformPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Restores the closed-arrow icon that showPopupWindow swapped for icon_home_open_a,
            // and refreshes the title from the stored key.
            @Override
            public void onDismiss() {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(CommonUtil.synchroTitleIcon(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder"))), null, mContext.getResources().getDrawable(R.mipmap.icon_home_open), null);
                tvTitle.setText(CommonUtil.synchroTitleText(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
            }
        });
    }

    /**
     * 展示popupwindow
     */
    public void showPopupWindow() {

        //设置popupWindow显示位置
        if (platformPopupWindow.isShowing()) {
            // The same click toggles the popup, because lat_cut always routes here.
            platformPopupWindow.dismiss();
        } else {
            platformPopupWindow.showAsDropDown(layTitle);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(CommonUtil.synchroTitleIcon(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder"))), null, mContext.getResources().getDrawable(R.mipmap.icon_home_open_a), null);
        }
    }



    /**
     * 设置提示条状态（0，隐藏；1，同步中；2，显示刷新和关闭按钮；3，显示关闭按钮）
     */
    public void setHintViewState(int state, String hint) {

        // A state outside 0-3 matches no case and changes nothing; in state 0 the hint text is
        // ignored.
        switch (state) {
            case 0:
                layHint.setVisibility(View.GONE);
                break;
            case 1:
                tvHint.setText(hint);
                tvRefresh.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                layHint.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvHint.setText(hint);
                tvRefresh.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
                layHint.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvHint.setText(hint);
                tvRefresh.setVisibility(View.GONE);
                ivClose.setVisibility(View.VISIBLE);
                layHint.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the filter panel, then the platform popup, and only after that leaves
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layAll.getVisibility() == View.VISIBLE) { //如果筛选栏正在显示，则隐藏
                isShowScreen = !isShowScreen;
                layAll.setVisibility(View.GONE);
            } else if (platformPopupWindow.isShowing()){
                platformPopupWindow.dismiss();
            } else { //否则调用父activity的方法。
                super.onBackPressed();
            }
        }
        // Returns false for every key, back included, after the handling above.
        return false;
    }


    //重置筛选条件
    public void reset() {

        BuyerNick = "";
        OrderCode = "";
        Tid = "";
        ExpressCode = "";
        Receiver = "";
        ReMobilePhone = "";

        etNickname.setText("");
        etOrderNo.setText("");
        etTidNo.setText("");
        etExpressNumber.setText("");
        etConsignee.setText("");
        etPhone.setText("");

        //重置商品来源
        int size1 = mGoodsSourceAdapter.getData().size();
        for (int i = 0; i < size1; i++) {
            mGoodsSourceAdapter.getData().get(i).setSelect(false);
        }
        // The source list is empty until getGoodsSource succeeds, so item 0 is selected only when
        // it exists.
        if (size1 > 0) {
            mGoodsSourceAdapter.getData().get(0).setSelect(true);
        }
        mGoodsSourceAdapter.notifyDataSetChanged();

        //重置日期
        int size2 = mDateAdapter.getData().size();
        for (int i = 0; i < size2; i++) {
            mDateAdapter.getData().get(i).setSelect(false);
        }
        // mDateDatas always holds the five presets added in initView, so index 4 exists.
        mDateAdapter.getData().get(4).setSelect(true);
        mDateAdapter.notifyDataSetChanged();
        setTimeView(4);
    }


    //查询
    public void search() {
        //页面赋值给发送值

        BuyerNick = etNickname.getText().toString();
        OrderCode = etOrderNo.getText().toString();
        Tid = etTidNo.getText().toString();
        ExpressCode = etExpressNumber.getText().toString();
        Receiver = etConsignee.getText().toString();
        ReMobilePhone = etPhone.getText().toString();
        // If several items were marked, the last one wins. If none is marked, TheShopId keeps its
        // previous value.
        if (mGoodsSourceAdapter.getData() != null) {
            for (CurrencyScreenBean bean : mGoodsSourceAdapter.getData()) {
                if (bean.isSelect()) {
                    TheShopId = bean.getValue();
                }
            }
        }


        // Assigns the pending Calendar objects themselves as the committed dates.
        startDate = startDateTemporary;
        endDate = endDateTemporary;

        BeginDate = XDateUtils.getCalendarTime(startDate, "yyyy-MM-dd");
        EndDate = XDateUtils.getCalendarTime(endDate, "yyyy-MM-dd");
        // 发送刷新数据通讯
        EventBus.getDefault().post(new SynchroOrderMsgEvent(1, TheShopId, BuyerNick, OrderCode, ExpressCode, ReMobilePhone, Receiver, BeginDate, EndDate, Tid));
    }


    //设置时间参数
    public void setTimeView(int position) {
        // Each case builds new Calendar instances, so the pending dates stop sharing an object
        // with startDate or the picker limits. Case 2, for example, gives today minus 7 days up to
        // now. A position outside 0-4 leaves the dates as they were but still rewrites the strings
        // and text views.
        Calendar calendar = Calendar.getInstance();
        switch (position) {
            case 0:
                startDateTemporary = Calendar.getInstance();
                endDateTemporary = Calendar.getInstance();
                break;
            case 1:
                calendar.add(Calendar.DATE, -1);    //得到前一天
                startDateTemporary = calendar;
                endDateTemporary = Calendar.getInstance();
                break;
            case 2:
                calendar.add(Calendar.DATE, -7);    //得到前七天
                startDateTemporary = calendar;
                endDateTemporary = Calendar.getInstance();
                break;
            case 3:
                calendar.add(Calendar.MONTH, -1);    //得到前一个月
                startDateTemporary = calendar;
                endDateTemporary = Calendar.getInstance();
                break;
            case 4:
                calendar.add(Calendar.MONTH, -3);    //得到前三个月
                startDateTemporary = calendar;
                endDateTemporary = Calendar.getInstance();
                break;
        }

        BeginDateTemporary = XDateUtils.getCalendarTime(startDateTemporary, "yyyy-MM-dd");
        EndDateTemporary = XDateUtils.getCalendarTime(endDateTemporary, "yyyy-MM-dd");

        //设置初始日期
        tvMinTime.setText(BeginDateTemporary);
        tvMaxTime.setText(EndDateTemporary);
    }

    /**
     * Shows the filter fields for the stored platform. Any other key leaves visibility and hints
     * as they were. It always jumps back to the first tab.
     */
    public void setScreenView() {
        //按平台设置筛选项
        String defaultPlatform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
        switch (defaultPlatform) {
            case "toporder":
                etTidNo.setVisibility(View.GONE);
                etPhone.setVisibility(View.VISIBLE);
                etNickname.setVisibility(View.VISIBLE);

                etConsignee.setHint("输入收货人");

                break;
            case "pinduoduo":
                etTidNo.setVisibility(View.VISIBLE);
                etPhone.setVisibility(View.GONE);
                etNickname.setVisibility(View.GONE);

                etConsignee.setHint("输入收件人/手机号");
                break;
        }

        indexTag = 0;
        changeBottomMenu();

        //设置viewpager
        mViewPager.setCurrentItem(indexTag);
    }

    /**
     * Paints all five tabs plain, then highlights the one at indexTag; an index outside 0-4 leaves
     * all of them plain.
     */
    public void changeBottomMenu() {
        tagAll.setBackgroundResource(R.color.white);
        tvTagAll.setTextColor(ContextCompat.getColor(mContext,R.color.all_text9_color));

        tagUnpaid.setBackgroundResource(R.color.white);
        tvTagUnpaid.setTextColor(ContextCompat.getColor(mContext,R.color.all_text9_color));

        tagToBeShipped.setBackgroundResource(R.color.white);
        tvTagToBeShipped.setTextColor(ContextCompat.getColor(mContext,R.color.all_text9_color));

        tagShipped.setBackgroundResource(R.color.white);
        tvTagShipped.setTextColor(ContextCompat.getColor(mContext,R.color.all_text9_color));

        tagComplete.setBackgroundResource(R.color.white);
        tvTagComplete.setTextColor(ContextCompat.getColor(mContext, R.color.all_text9_color));

        switch (indexTag) {
            case 0:
                tagAll.setBackgroundResource(R.color.all_text3_color);
                tvTagAll.setTextColor(ContextCompat.getColor(mContext,R.color.all_text3_color));
                break;
            case 1:
                tagUnpaid.setBackgroundResource(R.color.all_text3_color);
                tvTagUnpaid.setTextColor(ContextCompat.getColor(mContext,R.color.all_text3_color));
                break;
            case 2:
                tagToBeShipped.setBackgroundResource(R.color.all_text3_color);
                tvTagToBeShipped.setTextColor(ContextCompat.getColor(mContext,R.color.all_text3_color));
                break;
            case 3:
                tagShipped.setBackgroundResource(R.color.all_text3_color);
                tvTagShipped.setTextColor(ContextCompat.getColor(mContext,R.color.all_text3_color));
                break;
            case 4:
                tagComplete.setBackgroundResource(R.color.all_text3_color);
                tvTagComplete.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                break;
        }
    }


    /**
     * 查询三方平台授权信息
     */
    public void getEmpowerCheckList() {
        // Marks a platform authorized when an item with the same etp value has etp_token_isexpire
        // equal to 0. This method only ever sets the flag to true.
        NetWorkRequest.getEmpowerCheckList(this, new JsonCallback<BaseResult<List<AuthResultBean.OnekeyAccessToken>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<AuthResultBean.OnekeyAccessToken>>> response) {
                if (response.body().getItems() != null) {
                    for (int i = 0; i < mPlatformDatas.size(); i++) {
                        for (int j = 0; j < response.body().getItems().size();j++){
                            if (TextUtils.equals(mPlatformDatas.get(i).getValue(),response.body().getItems().get(j).getEtp())
                                    &&response.body().getItems().get(j).getEtp_token_isexpire()==0){
                                mPlatformDatas.get(i).setEmpower(true);
                            }
                        }
                    }
                    mPlatformAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 查询三方平台授权
     */
    public void getAuthInfo() {
        // Checks auth for the stored platform only. Null data and a nonzero etp_token_isexpire
        // both clear isEmpower and offer a dialog whose confirm button calls empowerCheck.
        NetWorkRequest.getPlatformAuthInfo(this, SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder"),
                "", new JsonCallback<BaseResult<AuthResultBean.OnekeyAccessToken>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<AuthResultBean.OnekeyAccessToken>> response) {
                        if (response.body().getData()==null){
                            isEmpower=false;
                            HintConfirmDialog dialog=new HintConfirmDialog(mContext,"提示","授权无效，请先去授权");
                            dialog.setButtonText("取消","去授权");
                            dialog.show();
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    empowerCheck(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder"));
                                }
                            });
                        }else {
                            // A refresh is posted only when the state changes from not authorized
                            // to authorized. The first good check, or the first after
                            // re-authorization, reloads the pages; repeated checks on resume do
                            // not.
                            if (response.body().getData().getEtp_token_isexpire()==0) {
                                if (!isEmpower) {
                                    // 发送刷新数据通讯
                                    EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                                }
                                isEmpower=true;
                            } else {
                                isEmpower=false;
                                HintConfirmDialog dialog=new HintConfirmDialog(mContext,"提示","授权无效，请先去授权");
                                dialog.setButtonText("取消","去授权");
                                dialog.show();
                                dialog.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        empowerCheck(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder"));
                                    }
                                });
                            }
                        }
                        // Passes the list that getEmpowerCheckList may have updated, so the popup
                        // shows the current flags.
                        mPlatformAdapter.setNewData(mPlatformDatas);
                    }
                });
    }

    /**
     * 获取一键授权链接并打开授权页
     */
    private void empowerCheck(String etp){
        // Asks the server for a one-click authorization link for the given platform key, with View
        // "wap" and IsAnewAuth 1.
        HttpParams params = new HttpParams();

        params.put("Etp", etp);
        params.put("View", "wap");
        params.put("IsAnewAuth", 1);
        params.put("CallBackUrl", Api.getUrlFilter("#/AuthCallBack"));

        OkGo.<BaseResult<AuthResultBean>>post(Api.getUrlFilter("/server/Auth/GetOneKeyAuthResult")).params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<AuthResultBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<AuthResultBean>> response) {
                        AuthResultBean body = response.body().getData();
                        // With null data no page opens. Otherwise the link is opened in
                        // WebViewActivity and the auth checks run again on return through
                        // onResume.
                        if (body != null) {
                            startActivity(new Intent(mContext, WebViewActivity.class)
                                    .putExtra("title", "授权")
                                    .putExtra("url",CommonUtil.stringUrl(body.getAuthUrl())));
                        }
                    }
                });
    }


    /**
     * 增量获取淘宝订单信息
     */
    public void orderTaobaoIncrementSyncpro() {
        // First step for "toporder": gets the page count and the time window, then starts the page
        // chain with pageNum set to that count.
        NetWorkRequest.orderTaobaoIncrementSyncpro(this, new JsonCallback<BaseResult<OrderTaobaoIncrementSyncproBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<OrderTaobaoIncrementSyncproBean>> response) {
                if (response.body().getData() != null) {
                    // BeginTime and EndTime are sent unchanged with every page request of this
                    // sync.
                    pageNum = response.body().getData().getPageCount();
                    BeginTime = response.body().getData().getBeginTime();
                    EndTime = response.body().getData().getEndTime();

                    orderTaobaoSyncpro();
                } else {
                    isSynchroing = false;
                    setHintViewState(3, "同步失败");
                }
            }

            @Override
            public void onError(Response<BaseResult<OrderTaobaoIncrementSyncproBean>> response) {
                super.onError(response);

                isSynchroing = false;
                setHintViewState(3, "同步失败");
            }
        });
    }


    /**
     * 淘宝后台订单增量导入队列
     */
    private long SuccessCount = 0;//成功导入数量
    /**
     * synchroing() zeroes both counters, and every page response adds its counts to them.
     */
    private long FailCount = 0;//失败导入数量
    private String BeginTime = "";//起始时间
    private String EndTime = "";//结束时间

    /**
     * Requests one page of the import for pageNum within BeginTime..EndTime.
     */
    public void orderTaobaoSyncpro() {
        NetWorkRequest.orderTaobaoSyncpro(this, pageNum, BeginTime, EndTime, new JsonCallback<BaseResult<OrderTaobaoSyncproBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<OrderTaobaoSyncproBean>> response) {
                // Null data on any page stops the chain with "同步失败", and the counts gathered so
                // far are not shown.
                if (response.body().getData() != null) {
                    SuccessCount += response.body().getData().getSuccessCount();
                    FailCount += response.body().getData().getFailCount();


                    // Pages are pulled one request at a time: the next request is only issued from
                    // this success callback, from PageCount down to page 1. A PageCount of 0 from
                    // the increment call still sends one page request before the totals are shown.
                    if (pageNum > 1) {
                        pageNum = (pageNum - 1);
                        orderTaobaoSyncpro();
                    } else {
                        isSynchroing = false;
                        // The message depends on the totals. With 12 successes and 0 failures it
                        // is state 2, "成功同步12个新订单". With 3 failures both counts appear. With
                        // nothing imported it is state 3, with no refresh button.
                        if (SuccessCount == 0 && FailCount == 0) {
                            setHintViewState(3, " 暂无新订单");
                        } else if (FailCount != 0) {
                            setHintViewState(2, "成功同步新订单" + SuccessCount + "个，失败" + FailCount + "个");
                        } else {
                            setHintViewState(2, "成功同步" + SuccessCount + "个新订单");
                        }
                    }

                } else {
                    isSynchroing = false;
                    setHintViewState(3, "同步失败");
                }


            }

            @Override
            public void onError(Response<BaseResult<OrderTaobaoSyncproBean>> response) {
                super.onError(response);
                isSynchroing = false;
                setHintViewState(3, "同步失败");
            }
        });
    }


    /**
     * 拼多多增量获取订单信息
     */
    public void orderPinDuoDuoIncrementSyncpro() {
        // The "pinduoduo" sync is a single request with no paging and no counts.
        NetWorkRequest.orderPinDuoDuoIncrementSyncpro(this, new JsonCallback<BaseResult<OrderPinDuoDuoIncrementSyncproBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<OrderPinDuoDuoIncrementSyncproBean>> response) {
                if (response.body().getData() != null) {
                    isSynchroing = false;
                    setHintViewState(2, "同步成功");
                } else {
                    isSynchroing = false;
                    setHintViewState(3, "同步失败");
                }
            }

            @Override
            public void onError(Response<BaseResult<OrderPinDuoDuoIncrementSyncproBean>> response) {
                super.onError(response);

                isSynchroing = false;
                setHintViewState(3, "同步失败");
            }
        });
    }

    //同步订单
    public void synchroing() {

        // While a sync is running, further calls from clicks or events are ignored.
        if (!isSynchroing) {
            //初始化
            SuccessCount = 0;
            FailCount = 0;

            //设置同步状态 不允许多次同步
            isSynchroing = true;

            //隐藏关闭按钮 显示文字 隐藏重新同步按钮
            setHintViewState(1, "订单正在同步中...");

            //判断是哪个平台
            String defaultPlatform = SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
            // The stored key picks the chain; it is read again here, so it follows any platform
            // switch since the last sync.
            switch (defaultPlatform) {
                case "toporder":
                    orderTaobaoIncrementSyncpro();
                    break;
                case "pinduoduo":
                    orderPinDuoDuoIncrementSyncpro();
                    break;
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles events on the main thread: type 0 starts a sync, type 1 shows or hides the risk bar,
     * and type 2 hides the bar whatever the platform.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SynchroOrderMsg event) {
        if (event != null) {
            switch (event.getType()) {
                case 0:
                    //对当前平台发送同步指令
                    synchroing();
                    break;
                case 1:// 显示风控提示条(目前只显示拼多多风控提醒)
                    if (TextUtils.equals(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder"),"pinduoduo")) {
                        layBreathing.setVisibility(View.VISIBLE);
                    }else {
                        layBreathing.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    if (TextUtils.equals(SPUtils.getPrefString(mContext,Constant.DEFAULT_TRIPARTITE_PLATFORM,"toporder"),"pinduoduo")) {
                        layBreathing.setVisibility(View.GONE);
                    }else {
                        layBreathing.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    }

    @OnClick({R.id.lat_cut, R.id.tv_max_time, R.id.tv_min_time, R.id.iv_close, R.id.iv_back, R.id.iv_breathing_close
            , R.id.lay_tag_all, R.id.tv_breathing_title, R.id.tv_reset, R.id.tv_ok, R.id.tv_screen
            , R.id.lay_all
            , R.id.lay_tag_unpaid, R.id.lay_tag_to_be_shipped, R.id.lay_tag_shipped, R.id.lay_tag_complete
            , R.id.tv_refresh
            , R.id.tv_synchro
    })
    public void onViewClicked(View view) {
        // Rapid repeat taps on any bound view are dropped before the switch.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_breathing_close:
                layBreathing.setVisibility(View.GONE);
                break;
            case R.id.lat_cut:
                showPopupWindow();
                break;
            case R.id.iv_close: //隐藏同步提示
                layHint.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Tapping the panel's own background closes it and calls CommonUtil.changeKeybroad, as
            // the other close paths do.
            case R.id.lay_all:
                isShowScreen = !isShowScreen;
                layAll.setVisibility(View.GONE);
                CommonUtil.changeKeybroad(mContext, this);
                break;
            case R.id.tv_refresh: //销毁同步提示
                // Hides the hint and asks the pages to refresh; it does not start a new sync.
                layHint.setVisibility(View.GONE);
                // 发送刷新数据通讯
                EventBus.getDefault().post(new SynchroOrderMsgEvent(0));
                break;
            case R.id.tv_synchro://同步
                //收起平台选择
                platformPopupWindow.dismiss();
                synchroing();
                break;
            case R.id.tv_screen://显示筛选栏
                // The open or closed choice comes from isShowScreen, not from the panel's
                // visibility.
                isShowScreen = !isShowScreen;
                if (isShowScreen) {
                    layAll.setVisibility(View.VISIBLE);
                } else {
                    layAll.setVisibility(View.GONE);
                    CommonUtil.changeKeybroad(mContext, this);
                }
                //收起平台选择
                platformPopupWindow.dismiss();
                break;
            // The end picker is rebuilt on each tap so its range uses the current startDateLimits
            // and endDateLimits. The start picker is built once in initView.
            case R.id.tv_max_time:
                //结束时间
                endTime = new TimePickerBuilder(mContext,
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                if (mDateAdapter.getData() != null) {
                                    int size2 = mDateAdapter.getData().size();
                                    for (int j = 0; j < size2; j++) {
                                        mDateAdapter.getData().get(j).setSelect(false);
                                    }
                                    mDateAdapter.notifyDataSetChanged();
                                }
                                endDateTemporary.setTime(date);
                                tvMaxTime.setText(XDateUtils.ConverToString(date));
                            }
                        })
                        .setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color))
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color))
                        .setRangDate(startDateLimits, endDateLimits)
                        .build();
                endTime.show();
                break;
            case R.id.tv_min_time:
                startTime.show();
                break;
            case R.id.tv_breathing_title://了解订单同步
                startActivity(new Intent(mContext, ReleaseRiskControlTutorialActivity.class));
                break;
            case R.id.tv_reset://重置
                reset();
                // Runs search() right after reset() so the cleared filters are sent at once.
                search();
                break;
            case R.id.tv_ok://搜索
                //显示隐藏筛选栏
                isShowScreen = !isShowScreen;
                layAll.setVisibility(View.GONE);
                CommonUtil.changeKeybroad(mContext, this);
                search();
                break;
            case R.id.lay_tag_all:
                // Each tag click sets indexTag, repaints the tabs and moves the pager.
                // onPageSelected then repeats the repaint when the page actually changes.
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
        }
    }


}

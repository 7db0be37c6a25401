/*
 * Shows service orders split into six status pages in a ViewPager, with a filter panel for shop,
 * return cause and date range, and sends the chosen filters out as a ServiceOrderMsgEvents on the
 * default EventBus. initView builds the pages, the start-date picker and the filter lists, then
 * fetches the shop list. Tab taps and page swipes both go through indexTag and changeBottomMenu,
 * so the red underline follows the page. Filter edits only change the Temporary fields; search()
 * copies them into BeginDate and EndDate and posts the event. search() runs from the OK and reset
 * buttons, the keyboard search key, and a 500 ms debounce on the search box; several Calendar
 * fields share objects, so setTime on one shows in the others.
 */
package com.valberen.jywanju.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.valberen.jywanju.beans.ServiceOrderMsgEvents;
import com.valberen.jywanju.fragment.ServiceOrderFragment;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceOrderActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view_goods_source)
    RecyclerView mRecyclerViewGoodsSource;
    @BindView(R.id.recycler_view_return_cause)
    RecyclerView mRecyclerViewReturnCause;
    @BindView(R.id.recycler_view_date)
    RecyclerView mRecyclerViewDate;
    @BindView(R.id.tv_min_time)
    TextView tvMinTime;
    @BindView(R.id.tv_max_time)
    TextView tvMaxTime;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.lay_all)
    LinearLayout layAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tv_tag_all)
    TextView tvTagAll;
    @BindView(R.id.tag_all)
    View tagAll;
    @BindView(R.id.tv_tag_unpaid)
    TextView tvTagUnpaid;
    @BindView(R.id.tag_unpaid)
    View tagUnpaid;
    @BindView(R.id.tv_tag_to_be_shipped)
    TextView tvTagToBeShipped;
    @BindView(R.id.tag_to_be_shipped)
    View tagToBeShipped;
    @BindView(R.id.tv_tag_returning)
    TextView tvTagReturning;
    @BindView(R.id.tag_returning)
    View tagReturning;
    @BindView(R.id.tv_tag_complete)
    TextView tvTagComplete;
    @BindView(R.id.tag_complete)
    View tagComplete;
    @BindView(R.id.tv_tag_fail)
    TextView tvTagFail;
    @BindView(R.id.tag_fail)
    View tagFail;

    /**
     * Flipped on every path that shows or hides layAll, so it must stay in step with the panel's
     * visibility or the next tv_screen tap will do the opposite of what is shown.
     */
    private boolean isShowScreen = false;
    /**
     * Holds the ViewPager position 0 to 5 and picks the underlined tag in changeBottomMenu; it
     * starts from the "index" intent extra.
     */
    private int indexTag = 0;//判断是哪个分类
    private List<Fragment> fragments = new ArrayList<>();
    private IndexFragmentAdapter adapter;

    // 定义选择日期
    private String BeginDate = "";
    private String EndDate = "";
    private Calendar startDate;
    private Calendar endDate;
    private String mSearchKey = "";
    /**
     * TheShopId and ReturnCause keep the last applied filter values; 0 is the value of each "全部"
     * entry.
     */
    private int TheShopId = 0;
    private int ReturnCause = 0;

    // 这两个是选择的时间最小值和最大值
    private TimePickerView startTime;
    private TimePickerView endTime;
    /**
     * Bounds for the start picker, read once when startTime is built in initView.
     */
    private Calendar startDateLimit;
    private Calendar endDateLimit;

    /**
     * Bounds for the end picker, read each time tv_max_time rebuilds it, so changes made by the
     * start picker take effect there.
     */
    private Calendar startDateLimits;
    private Calendar endDateLimits;

    /**
     * Pending range shown in tvMinTime and tvMaxTime until search applies it.
     */
    private Calendar startDateTemporary;
    private Calendar endDateTemporary;

    private CurrencyScreenAdapter mGoodsSourceAdapter;
    private CurrencyScreenAdapter mReturnCauseAdapter;
    private CurrencyScreenAdapter mDateAdapter;
    private List<CurrencyScreenBean> mGoodsSourceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mReturnCauseDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mDateDatas = new ArrayList<>();

    private String BeginDateTemporary = "";
    private String EndDateTemporary = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order;
    }

    @Override
    protected void initView() {
        // The index defaults to 0, the first page; getStringExtra gives null when the extra is
        // absent, and search posts mSearchKey unchanged until the user types.
        indexTag = getIntent().getIntExtra("index",0);
        mSearchKey = getIntent().getStringExtra("SearchKey");
        tvTitle.setText(getString(R.string.activity_service_order));

        etSearch.setText(CommonUtil.stringEmpty(mSearchKey));
        etSearch.addTextChangedListener(etChangedListener);
        etSearch.setOnEditorActionListener(etListener);
        // 时间选择器
        startDateLimit = Calendar.getInstance();
        startDateLimit.setTime(XDateUtils.getFirstDayOfMonth(2013, 0));

        endDateLimit = Calendar.getInstance();
        endDateLimit.setTime(startDateLimit.getTime());
        endDateLimit.add(Calendar.YEAR, 1);

        startDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -3);
        startDateTemporary = startDate;
        endDate = Calendar.getInstance();
        endDateTemporary = Calendar.getInstance();

        startDateLimits = startDate;
        // endDateLimit is replaced with the current time before startTime is built, so the start
        // picker's upper bound is the moment initView ran.
        endDateLimit = Calendar.getInstance();
        endDateLimits = Calendar.getInstance();

        // Applied and pending ranges start equal, so a search with no date edits sends the last
        // three months.
        BeginDate = XDateUtils.getCalendarTime(startDate, "yyyy-MM-dd");
        BeginDateTemporary = XDateUtils.getCalendarTime(startDate, "yyyy-MM-dd");
        EndDate = XDateUtils.getCalendarTime(endDate, "yyyy-MM-dd");
        EndDateTemporary = XDateUtils.getCalendarTime(endDate, "yyyy-MM-dd");

        tvMinTime.setText(BeginDateTemporary);
        tvMaxTime.setText(EndDateTemporary);


        //六个状态的fragment
        for (int i = 0; i < 6; i++) {
            //创建fragment的对象
            Fragment fragment = new ServiceOrderFragment();
            //创建bundle对象
            Bundle bundle = new Bundle();
            //设置bundle参数
            bundle.putInt("index", i);
            //设置给fragment
            fragment.setArguments(bundle);

            // Each fragment gets its page position as "index", the same numbering indexTag and
            // changeBottomMenu use.
            fragments.add(fragment);
        }

        //创建adapter对象
        adapter = new IndexFragmentAdapter(this.getSupportFragmentManager(),
                fragments);
        mViewPager.setAdapter(adapter);

        // With six pages, a limit of 6 keeps every fragment created, so none is rebuilt when the
        // user swipes between distant tabs.
        mViewPager.setOffscreenPageLimit(6);//当前页两边的缓存数

        // On a pick, the preset chips are cleared because a custom date replaces them; the new
        // start is written into startDateTemporary and startDateLimits, which are one object, and
        // the end-picker window is then adjusted.
        startTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调

                if(mDateAdapter.getData() != null) {
                    for (int i = 0, size = mDateAdapter.getData().size(); i < size; i++) {
                        mDateAdapter.getData().get(i).setSelect(false);
                    }
                    mDateAdapter.notifyDataSetChanged();
                }

                startDateTemporary.setTime(date);
                startDateLimits.setTime(date);

                tvMinTime.setText(XDateUtils.ConverToString(date));

                // When judgeTime2Time(endDateLimits, date) holds, the end limit becomes the chosen
                // date plus one year, capped at the current time by the nested check, and
                // tvMaxTime is refreshed from endDateTemporary.
                if (XDateUtils.judgeTime2Time(endDateLimits.getTime(), date)) {
                    endDateLimits.setTime(date);
                    endDateLimits.add(Calendar.YEAR, 1);

                    if (XDateUtils.judgeTime2Time(Calendar.getInstance().getTime(), endDateLimits.getTime())) {
                        endDateLimits.setTime(Calendar.getInstance().getTime());
                        // endDateTemporary gets its own copy of the limit, so a later end-picker
                        // setTime leaves the end picker's bound in place.
                        endDateTemporary = (Calendar) endDateLimits.clone();
                    }

                    EndDateTemporary = XDateUtils.getCalendarTime(endDateTemporary, "yyyy-MM-dd");
                    tvMaxTime.setText(EndDateTemporary);
                } else {
                    // endCal is a separate copy one year before the end limit, so testing against
                    // it leaves endDateLimits untouched.
                    Calendar endCal = Calendar.getInstance();
                    endCal.setTime(endDateLimits.getTime());
                    endCal.add(Calendar.YEAR, -1);

                    // When judgeTime2Time(date, endCal) holds, the window is rebuilt as the chosen
                    // date plus one year and the pending end jumps to that bound; for example, a
                    // start picked today gives an end limit one year ahead before the cap below.
                    if (XDateUtils.judgeTime2Time(date, endCal.getTime())) {
                        endDateLimits.setTime(date);
                        endDateLimits.add(Calendar.YEAR, 1);

                        endDateTemporary = (Calendar) endDateLimits.clone();
                        EndDateTemporary = XDateUtils.getCalendarTime(endDateLimits, "yyyy-MM-dd");
                        tvMaxTime.setText(EndDateTemporary);
                    }

                    // Caps the end limit at the current time and rewrites the pending end string
                    // to match.
                    if (XDateUtils.judgeTime2Time(Calendar.getInstance().getTime(), endDateLimits.getTime())) {
                        endDateLimits.setTime(Calendar.getInstance().getTime());
                        endDateTemporary = (Calendar) endDateLimits.clone();
                        EndDateTemporary = XDateUtils.getCalendarTime(endDateLimits, "yyyy-MM-dd");
                    }

                }
            }
        })
                .setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color))//取消按钮文字颜色
                .setRangDate(startDateLimit, endDateLimit)//起始终止年月日设定
                .build();

        // The second argument is the value setTimeView switches on (0 to 4); true marks "3个月"
        // selected to match the initial three-month range.
        mDateDatas.add(new CurrencyScreenBean("7天",0));
        mDateDatas.add(new CurrencyScreenBean("1个月",1));
        mDateDatas.add(new CurrencyScreenBean("3个月",2,true));
        mDateDatas.add(new CurrencyScreenBean("半年",3));
        mDateDatas.add(new CurrencyScreenBean("一年",4));

        // Each cause's second argument is the value search sends as ReturnCause; "全部" with 0
        // starts selected.
        mReturnCauseDatas.add(new CurrencyScreenBean("全部",0,true));
        mReturnCauseDatas.add(new CurrencyScreenBean("八天无理由",1));
        mReturnCauseDatas.add(new CurrencyScreenBean("拍错/不喜欢",2));
        mReturnCauseDatas.add(new CurrencyScreenBean("平台发错货",11));
        mReturnCauseDatas.add(new CurrencyScreenBean("商品质量问题",12));
        mReturnCauseDatas.add(new CurrencyScreenBean("商品与描述不符",21));
        mReturnCauseDatas.add(new CurrencyScreenBean("已拒收",51));
        mReturnCauseDatas.add(new CurrencyScreenBean("不想要",52));
        mReturnCauseDatas.add(new CurrencyScreenBean("快递未送达",53));
        mReturnCauseDatas.add(new CurrencyScreenBean("无物流记录",54));
        mReturnCauseDatas.add(new CurrencyScreenBean("空包/少货",55));
        mReturnCauseDatas.add(new CurrencyScreenBean("未发商品",41));
        mReturnCauseDatas.add(new CurrencyScreenBean("其他",31));

        mRecyclerViewGoodsSource.setLayoutManager(new CustomGridLayoutManager(mContext,
                2, false));
        // This list stays empty until getGoodsSource fills it.
        mGoodsSourceAdapter = new CurrencyScreenAdapter(mGoodsSourceDatas, true);
        mRecyclerViewGoodsSource.setAdapter(mGoodsSourceAdapter);

        mRecyclerViewReturnCause.setLayoutManager(new CustomGridLayoutManager(mContext,
                2, false));
        mReturnCauseAdapter = new CurrencyScreenAdapter(mReturnCauseDatas, true);
        mRecyclerViewReturnCause.setAdapter(mReturnCauseAdapter);

        mRecyclerViewDate.setLayoutManager(new CustomGridLayoutManager(mContext,
                2, false));
        mDateAdapter = new CurrencyScreenAdapter(mDateDatas, true);
        mRecyclerViewDate.setAdapter(mDateAdapter);

        // Only the date chips have a callback; the second argument goes to setTimeView, whose
        // cases 0 to 4 match the chip values above.
        mDateAdapter.setOnCallBackListener(new CurrencyScreenAdapter.CallBack() {
            @Override
            public void onCallBack(int index, int value) {
                setTimeView(value);
            }
        });

        // The swipe path: the new position becomes indexTag and the underline is redrawn.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                indexTag = position;
                changeBottomMenu();
            }
        });
        // The underline is set directly so it is right even when setCurrentItem reports no page
        // change, as when indexTag is already 0.
        changeBottomMenu();
        mViewPager.setCurrentItem(indexTag);

        // Fetches shops last, after the adapters and listeners exist.
        getGoodsSource();
    }

    private void getGoodsSource() {
        // On success, "全部" (value 0, selected) is added first, then one entry per shop with its id
        // as value; null data leaves the list empty, with no "全部". Each call appends, and initView
        // calls it once.
        OkGo.<BaseResult<List<HomeCutLocationBean>>>post(Api.getUrlFilter("/server/Common/TheShopList"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<HomeCutLocationBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<HomeCutLocationBean>>> response) {
                        if(response.body().getData()!=null){
                            mGoodsSourceDatas.add(new CurrencyScreenBean("全部",0,true));
                            for (HomeCutLocationBean bean : response.body().getData()){
                                mGoodsSourceDatas.add(new CurrencyScreenBean(bean.getName(),bean.getId()));
                            }
                            mGoodsSourceAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Debounces typing: every change queues the current text, and only a message whose text still
     * matches the box triggers a search.
     */
    TextWatcher etChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            mSearchKey = s.toString();
            // what 1000 is the code handleMessage checks; obj carries the text at the time of the
            // keystroke.
            Message message = Message.obtain();
            message.what = 1000;
            message.obj = mSearchKey;
            mHandler.sendMessageDelayed(message, 500);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    TextView.OnEditorActionListener etListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard search action is consumed; other actions return false so default
            // handling goes on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtil.changeKeybroad(mContext, ServiceOrderActivity.this);
                search();
                return true;
            }
            return false;
        }
    };

    //处理上面定义的消息
    private Handler mHandler = new Handler() {
        // Example: typing "a" then "ab" within 500 ms queues both; when "a" arrives the box holds
        // "ab", so it is dropped, and only the "ab" message runs search.
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                if (msg.obj.toString().equals((etSearch.getText().toString()))) {
                    search();
                }
            }

        }
    };

    /**
     * Presets set the pending start to now minus 7 days, 1, 3 or 6 months, or 1 year, with the end
     * at now; Calendar clamps the day, so a month back from the 31st lands on the last day of a
     * shorter month. Each case uses a new Calendar, so startDateTemporary stops sharing an object
     * with startDateLimits.
     */
    public void setTimeView(int index) {
        Calendar cal = Calendar.getInstance();
        switch (index) {
            case 0:
                cal.add(Calendar.DAY_OF_MONTH, -7);
                startDateTemporary = cal;
                endDateTemporary = Calendar.getInstance();
                break;
            case 1:
                cal.add(Calendar.MONTH, -1);
                startDateTemporary = cal;
                endDateTemporary = Calendar.getInstance();
                break;
            case 2:
                cal.add(Calendar.MONTH, -3);
                startDateTemporary = cal;
                endDateTemporary = Calendar.getInstance();
                break;
            case 3:
                cal.add(Calendar.MONTH, -6);
                startDateTemporary = cal;
                endDateTemporary = Calendar.getInstance();
                break;
            case 4:
                cal.add(Calendar.YEAR, -1);
                startDateTemporary = cal;
                endDateTemporary = Calendar.getInstance();
                break;

        }

        // Any index outside 0 to 4 leaves the pending dates as they were and just redraws them.
        BeginDateTemporary = XDateUtils.getCalendarTime(startDateTemporary, "yyyy-MM-dd");
        EndDateTemporary = XDateUtils.getCalendarTime(endDateTemporary, "yyyy-MM-dd");
        tvMinTime.setText(BeginDateTemporary);
        tvMaxTime.setText(EndDateTemporary);

    }

    /**
     * Clears the date texts and every chip selection; the pending Calendar fields are not touched,
     * so a following search still sends them.
     */
    public void reset() {
        TheShopId = 0;
        ReturnCause = 0;
        tvMinTime.setText("");
        tvMaxTime.setText("");

        for (int i = 0, size = mGoodsSourceAdapter.getData().size(); i < size; i++) {
            mGoodsSourceAdapter.getData().get(i).setSelect(false);
        }
        mGoodsSourceAdapter.notifyDataSetChanged();

        for (int i = 0, size = mReturnCauseAdapter.getData().size(); i < size; i++) {
            mReturnCauseAdapter.getData().get(i).setSelect(false);
        }
        mReturnCauseAdapter.notifyDataSetChanged();

        for (int i = 0, size = mDateAdapter.getData().size(); i < size; i++) {
            mDateAdapter.getData().get(i).setSelect(false);
        }
        mDateAdapter.notifyDataSetChanged();

    }

    /**
     * The last selected bean wins; when nothing is selected, TheShopId and ReturnCause keep their
     * previous values.
     */
    public void search() {
        if (mGoodsSourceAdapter.getData() != null) {
            for (CurrencyScreenBean bean : mGoodsSourceAdapter.getData()) {
                if (bean.isSelect()) {
                    TheShopId = bean.getValue();
                }
            }
        }

        if (mReturnCauseAdapter.getData() != null) {
            for (CurrencyScreenBean bean : mReturnCauseAdapter.getData()) {
                if (bean.isSelect()) {
                    ReturnCause = bean.getValue();
                }
            }
        }

        // After this, startDate and endDate are the same objects as the pending ones, so later
        // picker edits change them before the next search.
        startDate = startDateTemporary;
        endDate = endDateTemporary;
        BeginDate = XDateUtils.getCalendarTime(startDate, "yyyy-MM-dd");
        EndDate = XDateUtils.getCalendarTime(endDate, "yyyy-MM-dd");
        // The first argument 1 is passed as is; the rest are the applied filters and the search
        // text.
        EventBus.getDefault().post(new ServiceOrderMsgEvents(1,TheShopId,ReturnCause,mSearchKey,BeginDate,EndDate));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued debounce messages so handleMessage cannot run search against etSearch after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    //点击返回键时的监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the filter panel when it is open, and otherwise leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layAll.getVisibility() == View.VISIBLE) {
                isShowScreen = !isShowScreen;
                layAll.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
        // Returns false for every key, the back key included; leaving is done by onBackPressed.
        return false;
    }

    @OnClick({R.id.iv_back, R.id.lay_tag_all, R.id.tv_screen, R.id.lay_tag_unpaid, R.id.lay_tag_returning, R.id.lay_tag_complete,
            R.id.lay_tag_fail, R.id.lay_tag_to_be_shipped, R.id.tv_min_time, R.id.tv_max_time, R.id.lay_all,
            R.id.tv_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping the area around the panel closes it.
            case R.id.lay_all:
                isShowScreen = !isShowScreen;
                layAll.setVisibility(View.GONE);
                break;

            // Tag to index: all 0, to-be-shipped 1, unpaid 2, returning 3, complete 4, fail 5;
            // these must match the fragment indexes and the cases in changeBottomMenu.
            case R.id.lay_tag_all:
                indexTag = 0;
                changeBottomMenu();
                mViewPager.setCurrentItem(indexTag);
                break;
            case R.id.lay_tag_unpaid:
                indexTag = 2;
                changeBottomMenu();
                mViewPager.setCurrentItem(indexTag);
                break;
            case R.id.lay_tag_returning:
                indexTag = 3;
                changeBottomMenu();
                mViewPager.setCurrentItem(indexTag);
                break;
            case R.id.lay_tag_complete:
                indexTag = 4;
                changeBottomMenu();
                mViewPager.setCurrentItem(indexTag);
                break;
            case R.id.lay_tag_fail:
                indexTag = 5;
                changeBottomMenu();
                mViewPager.setCurrentItem(indexTag);
                break;
            case R.id.lay_tag_to_be_shipped:
                indexTag = 1;
                changeBottomMenu();
                mViewPager.setCurrentItem(indexTag);
                break;
            // Toggles the panel; isShowScreen must be flipped first because the branch reads it.
            case R.id.tv_screen:
                isShowScreen = !isShowScreen;
                if (isShowScreen) {
                    layAll.setVisibility(View.VISIBLE);
                } else {
                    layAll.setVisibility(View.GONE);
                }
                CommonUtil.changeKeybroad(mContext, this);
                break;
            case R.id.tv_min_time:
                // A quick repeat tap is ignored, so only one picker opens.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                startTime.show();
                break;
            case R.id.tv_max_time:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                // Rebuilt on every tap so its range uses the current startDateLimits and
                // endDateLimits.
                endTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调

                        if(mDateAdapter.getData() != null) {
                            for (int i = 0, size = mDateAdapter.getData().size(); i < size; i++) {
                                mDateAdapter.getData().get(i).setSelect(false);
                            }
                            mDateAdapter.notifyDataSetChanged();
                        }

                        // This changes whatever object endDateTemporary currently is, which may
                        // also be endDate.
                        endDateTemporary.setTime(date);
                        tvMaxTime.setText(XDateUtils.ConverToString(date));
                    }
                })
                        .setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color))//标题文字颜色
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color))//取消按钮文字颜色
                        .setRangDate(startDateLimits, endDateLimits)//起始终止年月日设定
                        .build();
                endTime.show();
                break;
            case R.id.tv_reset:
                // Reset then search, so the pages reload right away with the cleared selections.
                reset();
                search();
                break;
            case R.id.tv_ok:
                // OK closes the panel and applies the pending filters.
                isShowScreen = !isShowScreen;
                layAll.setVisibility(View.GONE);
                search();
                break;
        }
    }


    /**
     * 改变底部菜单，主要是颜色变换
     */
    public void changeBottomMenu() {
        // Clears all six underlines first, so exactly one is red after the switch; an indexTag
        // outside 0 to 5 leaves none red.
        tagAll.setBackgroundResource(R.color.white);
        tagUnpaid.setBackgroundResource(R.color.white);
        tagToBeShipped.setBackgroundResource(R.color.white);
        tagFail.setBackgroundResource(R.color.white);
        tagComplete.setBackgroundResource(R.color.white);
        tagReturning.setBackgroundResource(R.color.white);

        switch (indexTag) {
            case 0:
                tagAll.setBackgroundResource(R.color.all_red_color);
                break;
            case 1:
                tagToBeShipped.setBackgroundResource(R.color.all_red_color);
                break;
            case 2:
                tagUnpaid.setBackgroundResource(R.color.all_red_color);
                break;
            case 3:
                tagReturning.setBackgroundResource(R.color.all_red_color);
                break;
            case 4:
                tagComplete.setBackgroundResource(R.color.all_red_color);
                break;
            case 5:
                tagFail.setBackgroundResource(R.color.all_red_color);
                break;

        }
    }
}

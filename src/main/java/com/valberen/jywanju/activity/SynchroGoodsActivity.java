/*
 * Drives a screen that syncs goods from the platform stored under
 * Constant.DEFAULT_TRIPARTITE_PLATFORM ("toporder" or "pinduoduo") and filters the goods shown on
 * four ViewPager pages. initView wires the filter panel, two date pickers and the pages, and
 * starts a sync at once when the stored platform is "toporder"; onResume rechecks authorization
 * each time the screen comes back. A sync is a chain of network callbacks guarded by isSynchroing;
 * each step starts the next, and the steps that end the chain report the outcome through
 * setHintViewState. Filter edits go to the *Temporary date fields, and search() commits them and
 * posts a SynchroGoodsMsgEvent of type 1 on EventBus. The platform popup switches the stored
 * platform, resets the filters and asks for authorization when needed.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CurrencyPlatformScreenAdapter;
import com.valberen.jywanju.adapter.CutPlatformAdapter;
import com.valberen.jywanju.adapter.IndexFragmentAdapter;
import com.valberen.jywanju.beans.AuthResultBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.GoodsPinDuoDuoIncrementSyncproBean;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.beans.OrderEmpowerBean;
import com.valberen.jywanju.beans.OrderTaobaoIncrementSyncproBean;
import com.valberen.jywanju.beans.SynchroGoodsMsg;
import com.valberen.jywanju.beans.SynchroGoodsMsgEvent;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.BasePopupWindow;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.fragment.SynchroGoodsFragment;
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
 * 同步商品
 */
public class SynchroGoodsActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tag_all)
    View tagAll;
    @BindView(R.id.tag_unpaid)
    View tagUnpaid;
    @BindView(R.id.tag_to_be_shipped)
    View tagToBeShipped;
    @BindView(R.id.tag_shipped)
    View tagShipped;
    @BindView(R.id.tv_tag_all)
    TextView tvTagAll;
    @BindView(R.id.tv_tag_unpaid)
    TextView tvTagUnpaid;
    @BindView(R.id.tv_tag_to_be_shipped)
    TextView tvTagToBeShipped;
    @BindView(R.id.tv_tag_shipped)
    TextView tvTagShipped;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.lat_cut)
    LinearLayout lat_cut;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_hint)
    FrameLayout layHint;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.seat)
    View seat;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.lay_all)
    LinearLayout layAll;
    //搜索控件
    @BindView(R.id.et_order_no)
    EditText et_order_no;
    @BindView(R.id.et_express_number)
    EditText et_express_number;
    @BindView(R.id.et_consignee)
    EditText et_consignee;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.recycler_view_goods_source)
    RecyclerView mRecyclerViewGoodsSource;
    @BindView(R.id.tv_min_time)
    TextView tvMinTime;
    @BindView(R.id.tv_max_time)
    TextView tvMaxTime;
    @BindView(R.id.recycler_view_date)
    RecyclerView mRecyclerViewDate;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    //授权
    private boolean isEmpower = false;
    /**
     * True while the filter panel layAll is meant to be open; tv_screen flips it to show or hide
     * the panel, and back, the backdrop tap and tv_ok flip it again as they hide the panel.
     */
    private boolean isShowScreen = false;
    /**
     * Selected page and tab, 0 to 3, matching the four fragments and the four cases in
     * changeBottomMenu; seeded from the "index" intent extra.
     */
    private int indexTag = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private IndexFragmentAdapter adapter;

    /**
     * Page cursor for the "pinduoduo" sync; synchroing resets it to 1 and each further page
     * request adds one.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Server time string fetched at the start of a "pinduoduo" sync, later sent as the cutoff for
     * the bulk delist request.
     */
    private String firstImportTime = "";

    //商品来源
    private CurrencyPlatformScreenAdapter mGoodsSourceAdapter;
    /**
     * Shop filter options; once loaded, entry 0 is "全部" with value 0 and starts selected, followed
     * by one entry per shop id from the server.
     */
    private List<CurrencyScreenBean> mGoodsSourceDatas = new ArrayList<>();

    //日期
    private CurrencyPlatformScreenAdapter mDateAdapter;
    /**
     * Date preset options; the values 0 to 4 line up with the type cases in setTimeView.
     */
    private List<CurrencyScreenBean> mDateDatas = new ArrayList<>();

    /**
     * startTime is built once in initView; endTime is rebuilt on every tv_max_time tap so its
     * range follows the current end-picker limits.
     */
    private TimePickerView startTime, endTime;
    /**
     * startDateLimit and endDateLimit bound the start picker; the *Limits pair bounds the end
     * picker and is moved by the start picker's callback.
     */
    private Calendar startDateLimit, endDateLimit;
    private Calendar startDateLimits, endDateLimits;
    /**
     * startDate and endDate hold the committed range sent by search(); the *Temporary pair holds
     * the pending range being edited in the panel.
     */
    private Calendar startDate, endDate;
    private Calendar startDateTemporary, endDateTemporary;

    //查询条件
    private String BeginDate = "";
    private String EndDate = "";
    private String mSearchKey_Code = "";//商品编码
    private String mSearchKey_Title = "";//商品标题
    /**
     * Id of the selected shop, with 0 for "全部"; search() overwrites it only when some option is
     * selected.
     */
    private int TheShopId = 0;//商品来源

    private String BeginDateTemporary = "";
    private String EndDateTemporary = "";

    /**
     * Time window returned by the "toporder" sync-info request and passed unchanged into
     * goodsTaobaoSyncpro.
     */
    private String BeginTime;
    private String EndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_synchro_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Registers for onMessageEvent; onDestroy unregisters, and the two calls must stay paired
        // or EventBus keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        indexTag = intent.getIntExtra("index", 0);

        // The shared search layout has five text fields: two are relabelled as goods code and
        // goods title, which search() reads, and the other three are hidden.
        et_order_no.setHint("输入商品编码");
        et_consignee.setHint("输入商品标题");
        et_express_number.setVisibility(View.GONE);
        et_phone.setVisibility(View.GONE);
        et_nickname.setVisibility(View.GONE);

        // Builds the platform list and popup and creates mPlatformAdapter, which the authorization
        // callbacks started from onResume update.
        initPopupWindow();

        //时间设置
        Calendar limitStart = Calendar.getInstance();
        // Lower bound for the start picker, taken from XDateUtils.getFirstDayOfMonth(2013, 0).
        limitStart.setTime(XDateUtils.getFirstDayOfMonth(2013, 0));
        this.startDateLimit = limitStart;

        //设置结束日期
        Calendar end = Calendar.getInstance();
        // endDateLimit and end are the same object here, so the add below moves endDateLimit to
        // one year after the lower bound.
        endDateLimit = end;
        end.setTime(limitStart.getTime());
        endDateLimit.add(Calendar.YEAR, 1);

        //设置默认选项时间段
        startDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -3);
        // startDateTemporary and, a few lines down, startDateLimits refer to this same Calendar
        // object as startDate, so a setTime on one of them moves all three.
        startDateTemporary = startDate;
        endDate = Calendar.getInstance();
        endDateTemporary = Calendar.getInstance();

        //开始时间
        startDateLimits = startDate;
        // The start picker built below takes this current-time value as its upper bound.
        endDateLimit = Calendar.getInstance();
        endDateLimits = Calendar.getInstance();

        // Committed and pending strings start equal, so a search with no edits sends the
        // three-month default range as yyyy-MM-dd strings.
        BeginDate = XDateUtils.getCalendarTime(startDate, "yyyy-MM-dd");
        BeginDateTemporary = XDateUtils.getCalendarTime(startDate, "yyyy-MM-dd");
        EndDate = XDateUtils.getCalendarTime(endDate, "yyyy-MM-dd");
        EndDateTemporary = XDateUtils.getCalendarTime(endDate, "yyyy-MM-dd");

        tvMinTime.setText(BeginDateTemporary);
        tvMaxTime.setText(EndDateTemporary);

        // Start-date picker; a pick clears every preset highlight, stores the pending start, and
        // may move the end picker's range and the pending end date so the two stay within the
        // bounds computed below.
        startTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (mDateAdapter.getData() != null) {
                    int size = mDateAdapter.getData().size();
                    for (int i = 0; i < size; i++) {
                        mDateAdapter.getData().get(i).setSelect(false);
                    }
                    mDateAdapter.notifyDataSetChanged();
                }
                startDateTemporary.setTime(date);
                startDateLimits.setTime(date);
                tvMinTime.setText(XDateUtils.ConverToString(date));
                // When judgeTime2Time(endDateLimits, date) holds, the end limit becomes the picked
                // date plus one year; if judgeTime2Time(now, that limit) also holds, the limit is
                // pulled back to the current time.
                if (XDateUtils.judgeTime2Time(endDateLimits.getTime(), date)) {
                    endDateLimits.setTime(date);
                    endDateLimits.add(Calendar.YEAR, 1);
                    if (XDateUtils.judgeTime2Time(Calendar.getInstance().getTime(), endDateLimits.getTime())) {
                        endDateLimits.setTime(Calendar.getInstance().getTime());
                        // endDateTemporary gets its own copy of the limit, so later changes to
                        // the pending end date leave the limit in place.
                        endDateTemporary = (Calendar) endDateLimits.clone();
                    }
                    // Rebuilt from endDateTemporary, which keeps its earlier value when the inner
                    // branch above did not run.
                    EndDateTemporary = XDateUtils.getCalendarTime(endDateTemporary, "yyyy-MM-dd");
                    tvMaxTime.setText(EndDateTemporary);
                } else {
                    // Other case: ca is the end limit moved back one year; if judgeTime2Time(date,
                    // ca) holds, the end limit is reset to the picked date plus one year and the
                    // pending end date is set to a copy of it.
                    Calendar ca = Calendar.getInstance();
                    ca.setTime(endDateLimits.getTime());
                    ca.add(Calendar.YEAR, -1);
                    if (XDateUtils.judgeTime2Time(date, ca.getTime())) {
                        endDateLimits.setTime(date);
                        endDateLimits.add(Calendar.YEAR, 1);
                        endDateTemporary = (Calendar) endDateLimits.clone();
                        EndDateTemporary = XDateUtils.getCalendarTime(endDateLimits, "yyyy-MM-dd");
                        tvMaxTime.setText(EndDateTemporary);
                    }
                    // Same cap to the current time as in the first branch, applied after the
                    // possible move above.
                    if (XDateUtils.judgeTime2Time(Calendar.getInstance().getTime(), endDateLimits.getTime())) {
                        endDateLimits.setTime(Calendar.getInstance().getTime());
                        endDateTemporary = (Calendar) endDateLimits.clone();
                        EndDateTemporary = XDateUtils.getCalendarTime(endDateLimits, "yyyy-MM-dd");
                    }
                }
            }
        }).setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color))
                .setRangDate(startDateLimit, endDateLimit)
                .build();

        // Five presets; the last one is preselected to match the default start date set above.
        mDateDatas.add(new CurrencyScreenBean("今天", 0));
        mDateDatas.add(new CurrencyScreenBean("昨天", 1));
        mDateDatas.add(new CurrencyScreenBean("近七天", 2));
        mDateDatas.add(new CurrencyScreenBean("一个月", 3));
        mDateDatas.add(new CurrencyScreenBean("三个月", 4, true));

        // Both option grids use three columns.
        mRecyclerViewGoodsSource.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mGoodsSourceAdapter = new CurrencyPlatformScreenAdapter(mGoodsSourceDatas, true);
        mRecyclerViewGoodsSource.setAdapter(mGoodsSourceAdapter);

        mRecyclerViewDate.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mDateAdapter = new CurrencyPlatformScreenAdapter(mDateDatas, true);
        mRecyclerViewDate.setAdapter(mDateAdapter);

        // Four pages, each a SynchroGoodsFragment told its position through the "index" argument.
        for (int i = 0; i < 4; i++) {
            Fragment fragment = new SynchroGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        adapter = new IndexFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 4 keeps every one of the four pages alive while the user moves between tabs,
        // since ViewPager retains that many pages on each side of the current one.
        mViewPager.setOffscreenPageLimit(4);

        // Placeholder end picker that only updates the label; the tv_max_time case replaces it
        // before it is ever shown.
        endTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvMaxTime.setText(XDateUtils.ConverToString(date));
            }
        })
                .setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color))
                .build();

        // Keeps indexTag and the tab highlight in step when the user swipes pages instead of
        // tapping tabs.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indexTag = position;
                changeBottomMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The highlight is set directly because setCurrentItem to the page already shown, such as
        // the default 0, may not fire onPageSelected.
        changeBottomMenu();
        mViewPager.setCurrentItem(indexTag);

        //默认同步

        switch (SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")) {
            case "toporder":
                synchroing();
                break;
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Loads the shop filter options once when the activity's data is initialised.
        getGoodsSource();
    }

    /**
     * Fetches the shop list; when data is null the list stays empty, so reset() selects nothing
     * and search() keeps TheShopId as it was.
     */
    private void getGoodsSource() {
        PostRequest<BaseResult<List<HomeCutLocationBean>>> postRequest = OkGo.<BaseResult<List<HomeCutLocationBean>>>post(Api.getUrlFilter("/server/Common/TheShopList"))
                .tag(this);
        postRequest.execute(new JsonCallback<BaseResult<List<HomeCutLocationBean>>>(mContext, false, false) {

            @Override
            public void onSuccess(Response<BaseResult<List<HomeCutLocationBean>>> response) {
                if (response.body().getData() == null) {
                    return;
                }
                // The "全部" option with value 0 is added first so that reset(), which selects index
                // 0, always lands on it.
                mGoodsSourceDatas.add(new CurrencyScreenBean("全部", 0, true));

                for (HomeCutLocationBean bean : response.body().getData()) {
                    mGoodsSourceDatas.add(new CurrencyScreenBean(bean.getName(), bean.getId()));
                }
                mGoodsSourceAdapter.setNewData(mGoodsSourceDatas);
            }
        });
    }

    /**
     * Restores the pending filter (first shop option, the "三个月" preset, empty code and title,
     * three-month dates) without committing it; callers run search() when the reset should take
     * effect.
     */
    public void reset() {
        //重置所有选项
        int goodsSourceSize = mGoodsSourceAdapter.getData().size();
        for (int i = 0; i < goodsSourceSize; i++) {
            mGoodsSourceAdapter.getData().get(i).setSelect(false);
        }
        // The shop list can still be empty if getGoodsSource has not returned or returned no data.
        if (goodsSourceSize > 0) {
            mGoodsSourceAdapter.getData().get(0).setSelect(true);
        }
        mGoodsSourceAdapter.notifyDataSetChanged();
        //重置日期
        int dateSize = mDateAdapter.getData().size();
        for (int i = 0; i < dateSize; i++) {
            mDateAdapter.getData().get(i).setSelect(false);
        }
        // mDateDatas always holds the five presets added in initView, so index 4 exists.
        mDateAdapter.getData().get(4).setSelect(true);
        mDateAdapter.notifyDataSetChanged();
        et_order_no.setText("");
        et_consignee.setText("");
        setTimeView(4);
    }

    /**
     * Back first closes an open filter panel and only otherwise leaves the screen; the method
     * returns false for every key, back included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layAll.getVisibility() == View.VISIBLE) {
                isShowScreen = !isShowScreen;
                layAll.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
        return false;
    }

    /**
     * Keeps the filter fields visible above the soft keyboard by growing a spacer view to the
     * keyboard height.
     */
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(final int height) {
            XLog.d(XLog.LOG_TAG, "键盘显示 高度 : " + height);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seat.getLayoutParams();
            layoutParams.height = height;
            seat.setLayoutParams(layoutParams);
            // The scroll waits 100 ms so it runs after the spacer's new height has been laid out;
            // scrolling to the scroll view's height carries it to the bottom.
            new Handler().postDelayed(new Runnable() {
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

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seat.getLayoutParams();
            // Back to a resting spacer height of 40 pixels once the keyboard hides.
            layoutParams.height = 40;
            seat.setLayoutParams(layoutParams);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Running both checks on every resume picks up an authorization completed in
        // WebViewActivity when the user returns.
        getEmpowerCheckList();//获取授权列表
        getAuthInfo();//获取默认数据
    }

    //授权平台
    private List<OrderEmpowerBean> mPlatformDatas = new ArrayList<>();
    private BasePopupWindow platformPopupWindow;
    private CutPlatformAdapter mPlatformAdapter;

    /**
     * Marks each popup platform as authorized when some returned token has the same etp value and
     * an expire flag of 0.
     */
    public void getEmpowerCheckList() {
        NetWorkRequest.getEmpowerCheckList(SynchroGoodsActivity.this,
                new JsonCallback<BaseResult<List<AuthResultBean.OnekeyAccessToken>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<AuthResultBean.OnekeyAccessToken>>> response) {
                        if (response.body().getItems() == null) {
                            return;
                        }
                        //如果平台匹配
                        for (int i = 0; i < mPlatformDatas.size(); i++) {
                            for (int j = 0; j < response.body().getItems().size(); j++) {
                                // A match only sets the flag to true; entries with no match keep
                                // their current flag, so this never marks a platform unauthorized.
                                if (TextUtils.equals(mPlatformDatas.get(i).getValue(), response.body().getItems().get(j).getEtp())
                                        && response.body().getItems().get(j).getEtp_token_isexpire() == 0) {
                                    mPlatformDatas.get(i).setEmpower(true);
                                }
                            }
                        }
                        mPlatformAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Checks the stored platform's token; a missing token or a non-zero expire flag marks it
     * unauthorized and offers to start authorization.
     */
    public void getAuthInfo() {
        NetWorkRequest.getPlatformAuthInfo(SynchroGoodsActivity.this,
                SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder"), "",
                new JsonCallback<BaseResult<AuthResultBean.OnekeyAccessToken>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<AuthResultBean.OnekeyAccessToken>> response) {
                        if (response.body().getData() == null) {
                            isEmpower = false;
                            //显示授权
                            HintConfirmDialog dialog = new HintConfirmDialog(mContext, "提示", "授权无效，请先去授权");
                            dialog.setButtonText("取消", "去授权");
                            dialog.show();
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    empowerCheck(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder"));
                                }
                            });
                        } else {
                            // An expire flag of 0 counts as valid.
                            if (response.body().getData().getEtp_token_isexpire() == 0) {
                                // The sync event is posted only on the change from unauthorized to
                                // authorized, so the first valid check, or the first after a new
                                // authorization, triggers it once and later resumes do not.
                                if (!isEmpower)
                                    EventBus.getDefault().post(new SynchroGoodsMsgEvent(0));
                                isEmpower = true;
                            } else {
                                isEmpower = false;
                                //显示授权
                                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "提示", "授权无效，请先去授权");
                                dialog.setButtonText("取消", "去授权");
                                dialog.show();
                                dialog.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        empowerCheck(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder"));
                                    }
                                });
                            }
                        }
                        // Refreshes the popup list on every successful response, including the
                        // flags set by getEmpowerCheckList.
                        mPlatformAdapter.setNewData(mPlatformDatas);
                    }
                });
    }

    /**
     * Fills the two platform entries, sets the title from the stored platform, and builds the
     * full-screen platform popup with its click handling.
     */
    public void initPopupWindow() {
        mPlatformDatas.add(new OrderEmpowerBean("淘宝", R.mipmap.icon_upload_taobao, "toporder", false));
        mPlatformDatas.add(new OrderEmpowerBean("拼多多", R.mipmap.icon_upload_pinduoduo, "pinduoduo", false));

        //初始化默认授权平台
        if (TextUtils.isEmpty(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder"))
                && mPlatformDatas.size() > 0) {
            SPUtils.setPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, mPlatformDatas.get(0).getValue());
        } else {
            Drawable drawable_left = mContext.getResources().getDrawable(CommonUtil.synchroTitleIcon(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
            Drawable drawable_right = mContext.getResources().getDrawable(R.mipmap.icon_home_open);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable_left, null, drawable_right, null);
            tvTitle.setText(CommonUtil.synchroTitleText(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
        }

        View popupWindow_view = LayoutInflater.from(mContext).inflate(R.layout.layout_cut_platform, null, false);

        LinearLayout layPopupWindow = popupWindow_view.findViewById(R.id.lay_popupwindow);
        RecyclerView recyclerView = popupWindow_view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPlatformAdapter = new CutPlatformAdapter(mPlatformDatas);
        recyclerView.setAdapter(mPlatformAdapter);

        // Sized to the whole screen so the backdrop layout catches taps outside the list.
        platformPopupWindow = new BasePopupWindow(popupWindow_view, CommonUtil.getScreenWidth(this), CommonUtil.getScreenHeight(this));

        layPopupWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platformPopupWindow.dismiss();
            }
        });
        mPlatformAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismissing first runs onDismiss with the old platform; the lay_all case then
                // redraws the title with the newly stored one.
                platformPopupWindow.dismiss();
                switch (view.getId()) {
                    case R.id.lay_all://选择平台
                        // The chosen platform becomes the new default read by every later sync and
                        // authorization call.
                        SPUtils.setPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, mPlatformAdapter.getData().get(position).getValue());
                        //初始化图标
                        Drawable drawable_left = mContext.getResources().getDrawable(CommonUtil.synchroTitleIcon(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
                        Drawable drawable_right = mContext.getResources().getDrawable(R.mipmap.icon_home_open);
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable_left, null, drawable_right, null);
                        tvTitle.setText(CommonUtil.synchroTitleText(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));

                        // A platform switch posts a type-0 event, clears the pending filter,
                        // returns to tab 0 and rechecks authorization for the new platform.
                        EventBus.getDefault().post(new SynchroGoodsMsgEvent(0));
                        reset();
                        //重置
                        indexTag = 0;
                        changeBottomMenu();
                        mViewPager.setCurrentItem(indexTag);
                        //获取授权信息列表
                        getAuthInfo();
                        break;
                    case R.id.tv_empower://授权
                        // The authorize button only starts authorization for a platform not
                        // already marked authorized.
                        if (!mPlatformAdapter.getData().get(position).isEmpower()) {
                            empowerCheck(mPlatformAdapter.getData().get(position).getValue());
                        }
                        break;
                }
            }
        });
        // Restores the closed-arrow title icon after any dismissal, while showPopupWindow draws
        // the open arrow.
        platformPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable_left = mContext.getResources().getDrawable(CommonUtil.synchroTitleIcon(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
                Drawable drawable_right = mContext.getResources().getDrawable(R.mipmap.icon_home_open);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable_left, null, drawable_right, null);
                tvTitle.setText(CommonUtil.synchroTitleText(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
            }
        });
    }

    /**
     * Requests a one-key authorization URL for the platform key etp and opens it in
     * WebViewActivity; a null data body opens nothing.
     */
    private void empowerCheck(String etp) {
        HttpParams params = new HttpParams();
        params.put("Etp", etp);
        params.put("View", "wap");
        params.put("IsAnewAuth", 1);
        // The callback path is resolved with Api.getUrlFilter, the same helper used for the
        // request URL.
        params.put("CallBackUrl", Api.getUrlFilter("#/AuthCallBack"));
        PostRequest<BaseResult<AuthResultBean>> PostRequest = OkGo.<BaseResult<AuthResultBean>>post(Api.getUrlFilter("/server/Auth/GetOneKeyAuthResult"))
                .params(params)
                .tag(this);
        PostRequest.execute(new JsonCallback<BaseResult<AuthResultBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<AuthResultBean>> response) {
                AuthResultBean data = response.body().getData();
                if (data != null) {
                    startActivity(new Intent(mContext, WebViewActivity.class)
                            .putExtra("title", "授权")
                            .putExtra("url", CommonUtil.stringUrl(data.getAuthUrl()))
                    );
                }
            }
        });
    }

    //显示授权框
    public void showPopupWindow() {
        // Toggles the popup; when opening, it is anchored under the title bar and the title
        // switches to the open-arrow icon.
        if (platformPopupWindow.isShowing()) {
            platformPopupWindow.dismiss();
        } else {
            platformPopupWindow.showAsDropDown(layTitle);
            Drawable drawable_left = mContext.getResources().getDrawable(CommonUtil.synchroTitleIcon(SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")));
            Drawable drawable_right = mContext.getResources().getDrawable(R.mipmap.icon_home_open_a);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable_left, null, drawable_right, null);
        }
    }

    /**
     * Guards against overlapping sync chains; synchroing sets it and the callbacks that end a
     * chain, on success, null data or error, clear it.
     */
    private boolean isSynchroing = false;

    public void synchroing() {
        // A repeated trigger while a chain runs is dropped, not queued.
        if (isSynchroing) {
            return;
        }
        isSynchroing = true;
        // Every run starts from page 1 in pages of 20.
        pageNum = 1;
        pageSize = 20;
        setHintViewState(1, "商品正在同步中...");

        // A stored platform matching neither case starts no request.
        switch (SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder")) {
            case "toporder":
                taoBaoIncrementSyncProInfo();
                break;
            case "pinduoduo":
                // The server time is fetched first; paging starts only once firstImportTime
                // holds this run's value.
                getServerTime();
                break;
        }
    }

    //拼多多增量同步
    public void pinDuoDuoIncrementSyncProInfo() {
        // Requests one page and, while the server-reported pageNo is below totalPage, increments
        // pageNum and calls itself; with totalPage 3 the pages requested are 1, 2 and 3, and the
        // third ends the chain.
        NetWorkRequest.pinDuoDuoGoodsSyncProInfo(this, pageNum, pageSize,
                new JsonCallback<BaseResult<GoodsPinDuoDuoIncrementSyncproBean>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<GoodsPinDuoDuoIncrementSyncproBean>> response) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().getPageNo() < response.body().getData().getTotalPage()) {
                                pageNum++;
                                pinDuoDuoIncrementSyncProInfo();
                            } else {
                                isSynchroing = false;
                                // Success is shown before the delist request is sent, and that
                                // request's outcome does not change the hint bar.
                                setHintViewState(2, "同步成功");
                                //商品批量下架历史数据
                                pinduoduoGoodsSyncInstock();
                            }
                        } else {
                            isSynchroing = false;
                            setHintViewState(3, "同步失败");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResult<GoodsPinDuoDuoIncrementSyncproBean>> response) {
                        super.onError(response);
                        isSynchroing = false;
                        setHintViewState(3, "同步失败");
                    }
                });
    }

    /**
     * Stores the server's time string in firstImportTime and then starts the paged sync.
     * pinduoduoGoodsSyncInstock sends it as the cutoff for taking older goods off the shelf.
     */
    public void getServerTime() {
        // A null server time or an error ends the chain before any page is requested.
        NetWorkRequest.getServerTime(this, new JsonCallback<BaseResult<String>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (response.body().getData() == null) {
                    isSynchroing = false;
                    setHintViewState(3, "同步失败");
                    return;
                }
                firstImportTime = response.body().getData();
                pinDuoDuoIncrementSyncProInfo();
            }

            @Override
            public void onError(Response<BaseResult<String>> response) {
                super.onError(response);
                isSynchroing = false;
                setHintViewState(3, "同步失败");
            }
        });
    }

    //拼多多商品批量下架历史数据
    public void pinduoduoGoodsSyncInstock() {
        // Sends firstImportTime as the delist cutoff; only a success is logged, and nothing else
        // reacts to the result.
        NetWorkRequest.pinduoduoGoodsSyncInstock(this, firstImportTime,
                new JsonCallback<BaseResult<Object>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {
                        XLog.d(XLog.LOG_TAG, "拼多多商品批量下架历史数据成功");
                    }
                });
    }

    //淘宝增量同步
    public void taoBaoIncrementSyncProInfo() {
        // Asks the server for the next time window to sync; a window with data goes to
        // goodsTaobaoSyncpro, while null data or an error ends the chain as a failure.
        NetWorkRequest.taobaoGoodsSyncProInfo(this, new JsonCallback<BaseResult<OrderTaobaoIncrementSyncproBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<OrderTaobaoIncrementSyncproBean>> response) {
                if (response.body().getData() != null) {
                    BeginTime = response.body().getData().getBeginTime();
                    EndTime = response.body().getData().getEndTime();
                    goodsTaobaoSyncpro();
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

    public void goodsTaobaoSyncpro() {
        // Syncs the window stored in BeginTime and EndTime; the returned string decides whether
        // the chain stops or asks for another window.
        NetWorkRequest.taobaoGoodsSyncPro(this, BeginTime, EndTime, new JsonCallback<BaseResult<String>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (response.body().getData() != null) {
                    //大于0表示还有数据
                    if (response.body().getData().equals("0")) {
                        isSynchroing = false;
                        setHintViewState(2, "同步成功");
                    } else {
                        taoBaoIncrementSyncProInfo();
                    }
                } else {
                    isSynchroing = false;
                    setHintViewState(3, "同步失败");
                }
            }

            @Override
            public void onError(Response<BaseResult<String>> response) {
                super.onError(response);
                isSynchroing = false;
                setHintViewState(3, "同步失败");
            }
        });
    }

    //0:隐藏  1:进度条   2:刷新按钮  3:关闭按钮
    public void setHintViewState(int i, String text) {
        // Success (2) shows both refresh and close, failure (3) only close, and progress (1)
        // neither; any other state value leaves the bar as it is.
        switch (i) {
            case 0:
                layHint.setVisibility(View.GONE);
                break;
            case 1:
                tvHint.setText(text);
                tvRefresh.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                layHint.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvHint.setText(text);
                tvRefresh.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
                layHint.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvHint.setText(text);
                tvRefresh.setVisibility(View.GONE);
                ivClose.setVisibility(View.VISIBLE);
                layHint.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets all four tabs to the plain style, then highlights the one at indexTag; a value
     * outside 0 to 3 leaves every tab plain.
     */
    public void changeBottomMenu() {
        tagAll.setBackgroundResource(R.color.white);
        tagUnpaid.setBackgroundResource(R.color.white);
        tagToBeShipped.setBackgroundResource(R.color.white);
        tagShipped.setBackgroundResource(R.color.white);
        tvTagAll.setTextColor(mContext.getResources().getColor(R.color.all_text7_color));
        tvTagUnpaid.setTextColor(mContext.getResources().getColor(R.color.all_text7_color));
        tvTagToBeShipped.setTextColor(mContext.getResources().getColor(R.color.all_text7_color));
        tvTagShipped.setTextColor(mContext.getResources().getColor(R.color.all_text7_color));
        switch (indexTag) {
            case 0:
                tvTagAll.setTextColor(mContext.getResources().getColor(R.color.black_22));
                tagAll.setBackgroundResource(R.color.black_22);
                break;
            case 1:
                tvTagUnpaid.setTextColor(mContext.getResources().getColor(R.color.black_22));
                tagUnpaid.setBackgroundResource(R.color.black_22);
                break;
            case 2:
                tvTagToBeShipped.setTextColor(mContext.getResources().getColor(R.color.black_22));
                tagToBeShipped.setBackgroundResource(R.color.black_22);
                break;
            case 3:
                tvTagShipped.setTextColor(mContext.getResources().getColor(R.color.black_22));
                tagShipped.setBackgroundResource(R.color.black_22);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so the view updates inside synchroing
     * are on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SynchroGoodsMsg msg) {
        // This subscription takes SynchroGoodsMsg; the SynchroGoodsMsgEvent objects this activity
        // posts are a different class.
        if (msg == null) {
            return;
        }
        switch (msg.getType()) {
            // Type 0 starts a sync, which the isSynchroing guard drops if one is already running;
            // other types are ignored.
            case 0://同步商品
                synchroing();
                break;
        }
    }

    @OnClick({R.id.lat_cut, R.id.lay_tag_all, R.id.lay_tag_unpaid,
            R.id.lay_tag_to_be_shipped, R.id.lay_tag_shipped, R.id.iv_back,
            R.id.tv_screen, R.id.tv_synchro, R.id.tv_min_time, R.id.tv_max_time, R.id.tv_reset,
            R.id.tv_ok, R.id.lay_all, R.id.tv_refresh, R.id.iv_close})
    public void onViewClicked(View view) {
        // Taps that ClickUtils.isFastDoubleClick reports as too fast are dropped for every button
        // listed here.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lat_cut:
                showPopupWindow();
                break;
            // Each tab tap sets indexTag, redraws the tab highlight and moves the ViewPager to
            // that page.
            case R.id.lay_tag_all:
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
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                layHint.setVisibility(View.GONE);
                break;
            // A tap on the panel backdrop closes the panel like back does, and also calls
            // CommonUtil.changeKeybroad.
            case R.id.lay_all:
                isShowScreen = !isShowScreen;
                layAll.setVisibility(View.GONE);
                CommonUtil.changeKeybroad(mContext, this);
                break;
            case R.id.tv_screen:
                isShowScreen = !isShowScreen;
                if (isShowScreen) {
                    layAll.setVisibility(View.VISIBLE);
                } else {
                    layAll.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_reset:
                // Reset also commits at once, so the default filter is posted straight away.
                reset();
                search();
                break;
            case R.id.tv_ok:
                // OK closes the panel and commits the pending filter through search().
                isShowScreen = !isShowScreen;
                layAll.setVisibility(View.GONE);
                CommonUtil.changeKeybroad(mContext, this);
                search();
                break;
            case R.id.tv_synchro:
                // Closes the platform popup before the sync starts.
                platformPopupWindow.dismiss();
                synchroing();
                break;
            case R.id.tv_min_time:
                startTime.show();
                break;
            case R.id.tv_max_time:
                // The end picker is rebuilt on each tap so its range uses startDateLimits and
                // endDateLimits as the start picker last left them.
                endTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (mDateAdapter.getData() != null) {
                            int size = mDateAdapter.getData().size();
                            for (int i = 0; i < size; i++) {
                                mDateAdapter.getData().get(i).setSelect(false);
                            }
                            mDateAdapter.notifyDataSetChanged();
                        }
                        // A custom end date clears every preset highlight and only changes the
                        // pending end date; the start picker's limits stay as they are.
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
            case R.id.tv_refresh:
                layHint.setVisibility(View.GONE);
                // Refresh posts an event instead of calling synchroing directly.
                EventBus.getDefault().post(new SynchroGoodsMsgEvent(0));
                break;
        }
    }

    /**
     * Commits the pending filter and posts it as a type-1 SynchroGoodsMsgEvent with shop id, code,
     * title and yyyy-MM-dd dates.
     */
    public void search() {
        //商品来源
        if (mGoodsSourceAdapter.getData() != null) {
            // The loop keeps the last selected shop's value; with no selection TheShopId is left
            // unchanged.
            for (CurrencyScreenBean bean : mGoodsSourceAdapter.getData()) {
                if (bean.isSelect()) {
                    TheShopId = bean.getValue();
                }
            }
        }
        mSearchKey_Code = et_order_no.getText().toString();
        mSearchKey_Title = et_consignee.getText().toString();
        // The committed Calendars now refer to the pending objects themselves, so a later setTime
        // on startDateTemporary by the start picker also changes startDate.
        startDate = startDateTemporary;
        endDate = endDateTemporary;
        BeginDate = XDateUtils.getCalendarTime(startDate, "yyyy-MM-dd");
        EndDate = XDateUtils.getCalendarTime(endDate, "yyyy-MM-dd");
        EventBus.getDefault().post(new SynchroGoodsMsgEvent(1, TheShopId, mSearchKey_Code, mSearchKey_Title, BeginDate, EndDate));
    }

    /**
     * Sets the pending range from a preset type: the start is moved back from the current time and
     * the end is always the current time.
     */
    public void setTimeView(int type) {
        // Example: type 2 moves the start seven days back, so the range covers the past week; type
        // 0 gives the same yyyy-MM-dd string for both ends.
        Calendar calender = Calendar.getInstance();
        switch (type) {
            case 0://今天
                startDateTemporary = Calendar.getInstance();
                endDateTemporary = Calendar.getInstance();
                break;
            case 1://昨天
                calender.add(Calendar.DAY_OF_MONTH, -1);
                startDateTemporary = calender;
                endDateTemporary = Calendar.getInstance();
                break;
            case 2://近七天
                calender.add(Calendar.DAY_OF_MONTH, -7);
                startDateTemporary = calender;
                endDateTemporary = Calendar.getInstance();
                break;
            case 3://一个月
                calender.add(Calendar.MONTH, -1);
                startDateTemporary = calender;
                endDateTemporary = Calendar.getInstance();
                break;
            case 4://三个月
                calender.add(Calendar.MONTH, -3);
                startDateTemporary = calender;
                endDateTemporary = Calendar.getInstance();
                break;
        }
        // An unknown type leaves both pending Calendars as they were, and these lines only redraw
        // the labels from them.
        BeginDateTemporary = XDateUtils.getCalendarTime(startDateTemporary, "yyyy-MM-dd");
        EndDateTemporary = XDateUtils.getCalendarTime(endDateTemporary, "yyyy-MM-dd");
        tvMinTime.setText(BeginDateTemporary);
        tvMaxTime.setText(EndDateTemporary);
    }
}

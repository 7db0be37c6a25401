/*
 * Shows a new-user first-order benefit screen: each resume reloads the area data, and the first
 * load with groups builds a horizontal group strip and a two-column goods grid in which every
 * group adds one row and then its products, each product tagged with its group index. The grid and
 * the strip stay linked both ways: scrolling the grid updates the selected group, and tapping a
 * group scrolls the grid. A one-second timer counts mToEndSecond down into two sets of labels. A
 * two-second timer fades a purchase-record banner in and out, cycling through the fetched records.
 * The claim button posts the claim and then reloads, a share action saves a capture of ivShare and
 * shares it, and onDestroy stops both timers.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.NewPeopleCouponAdapter;
import com.valberen.jywanju.adapter.NewPeopleTitleAdapter;
import com.valberen.jywanju.adapter.NewPeoplesAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.FirstOrderLotteryBean;
import com.valberen.jywanju.beans.NewPeopleBean;
import com.valberen.jywanju.beans.NewPeopleGoodsBean;
import com.valberen.jywanju.beans.NewPeopleMsgBean;
import com.valberen.jywanju.beans.ReceiveFirstOrderCouponBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.NotchScreenUtil;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.AppBarStateChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Package:     com.valberen.jywanju.activity
 * ClassName:   NewPeopleActivity
 * Description: ${新人活动}
 */
public class NewPeopleActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_img)
    ImageView ivRightImg;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.lay_content)
    LinearLayout layContent;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.lay_coupon_top)
    LinearLayout layCouponTop;
    @BindView(R.id.iv_coupon_a)
    ImageView ivCouponA;
    @BindView(R.id.iv_coupon_b)
    ImageView ivCouponB;
    @BindView(R.id.lay_coupon)
    LinearLayout layCoupon;
    @BindView(R.id.recycler_view_coupon)
    RecyclerView mRecyclerViewCoupon;
    @BindView(R.id.iv_coupon_bg)
    ImageView ivCouponBg;
    @BindView(R.id.iv_new_people_top)
    ImageView ivNewPeopleTop;
    @BindView(R.id.tv_overtime_hint)
    TextView tvOvertimeHint;
    @BindView(R.id.lay_time)
    LinearLayout layTime;
    @BindView(R.id.tv_time_d)
    TextView tvTimeD;
    @BindView(R.id.tv_time_h)
    TextView tvTimeH;
    @BindView(R.id.tv_time_m)
    TextView tvTimeM;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.lay_times)
    LinearLayout layTimes;
    @BindView(R.id.tv_times_h)
    TextView tvTimesH;
    @BindView(R.id.tv_times_m)
    TextView tvTimesM;
    @BindView(R.id.tv_times_s)
    TextView tvTimesS;
    @BindView(R.id.iv_avatar)
    CircleImageView avatar;
    @BindView(R.id.tv_breathing_title)
    TextView tvBreathingTitle;
    @BindView(R.id.lay_breathing)
    LinearLayout layBreathing;

    private List<NewPeopleBean.CouponListBean> mDatasCoupon = new ArrayList<>();//优惠券
    private List<NewPeopleBean.MenuGroupListBean> mTitleDatas = new ArrayList<>();//分组
    private List<NewPeopleGoodsBean> mDatas = new ArrayList<>();//商品数据

    /**
     * Two rows scrolling horizontally, so coupons fill column by column.
     */
    private StaggeredGridLayoutManager layoutManagerCoupon;//优惠券
    private GridLayoutManager mGridLayoutManager;//商品列表

    private NewPeopleCouponAdapter mAdapterCoupon;//优惠券
    private NewPeopleTitleAdapter mTitleAdapter;//分组
    private NewPeoplesAdapter mAdapter;//商品列表

    /**
     * Latest successful area response; replaced on every reload.
     */
    private NewPeopleBean mData;
    private TimeCountTask taskTimeCount;//计时器
    private Handler mHandlerTimeCount;//计时器
    private List<FirstOrderLotteryBean> mBreathingDatas = new ArrayList<>();//头像->用户购买记录列表
    private TimeCountTask taskBreathingTimeCount;//头像->计时器
    private Handler mBreathingTimeCount;//头像->计时器
    /**
     * Flipped before each animation step, so starting at true makes the first tick a fade-out and
     * the second tick the first fade-in with a record.
     */
    private boolean isBreathing = true;//头像->时间计时器：当期间显示图片的开关
    /**
     * Starts at -1 so the first fade-in advances it to 0, the first record.
     */
    private int mBreathingTag = -1;//头像->当前正在显示的图片序号

    private boolean isHandleEvents = true;
    private boolean hasNotchInScreen = true; //刘海屏/水滴屏？
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    /**
     * Screen-Y threshold in pixels used by isOverstep; stays 250 until the delayed notch check in
     * onCreate raises it to 350.
     */
    private int mHeightDeviation = 250; //偏移量的平均值
    private int nestedScrollViewTop = 0;
    /**
     * Seconds left until the area ends; set from the response and decremented once per second by
     * the countdown handler.
     */
    private long mToEndSecond = 0;//距离结束时间
    /**
     * Only true while the last response reported state 1; it gates the claim tap in onViewClicked.
     */
    private boolean isCanReceive = false;//是否可以领取
    /**
     * Kept so onDestroy can recycle the last shared capture.
     */
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_people;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, and again after a claim, so the claim state, timer
        // and coupon views reflect the server; the goods list itself is built only once.
        getNewPeopleListData();//刷新首单福利数据
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hasNotchInScreen defaults to true but does not change the threshold; until this runs 500
        // ms later, isOverstep compares against 250.
        new Handler().postDelayed(new Runnable() { //获取：是否存在刘海屏
            public void run() {
                hasNotchInScreen = NotchScreenUtil.hasNotchInScreen(NewPeopleActivity.this);
                if (hasNotchInScreen) {
                    mHeightDeviation = 350;
                }
            }
        }, 500);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_new_people));
        ivRightImg.setImageResource(R.mipmap.icon_goods_share);
        ivRightImg.setVisibility(View.VISIBLE);
        // The back-to-top button is shown only when the app bar is fully collapsed, and hidden
        // both when expanded and while in between.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    ivTop.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    //中间状态
                    ivTop.setVisibility(View.GONE);
                }
            }
        });

        //优惠券:瀑布流
        layoutManagerCoupon = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        mAdapterCoupon = new NewPeopleCouponAdapter(mDatasCoupon);
        mRecyclerViewCoupon.setLayoutManager(layoutManagerCoupon);
        mRecyclerViewCoupon.setAdapter(mAdapterCoupon);

        //分组
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleAdapter = new NewPeopleTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(linearLayoutManager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        //商品列表
        mAdapter = new NewPeoplesAdapter(mDatas);
        mGridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        /*设置分组标题占一整行*/
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.getData().get(position).getItemViewType() == 0) {
                    return 1;
                }
                return mGridLayoutManager.getSpanCount();
            }
        });

        /*分组点击*/
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Clears every selection first, so exactly the tapped group stays
                        // selected.
                        int size = mTitleAdapter.getData().size();
                        for(int i = 0; i<size; i++){
                            mTitleAdapter.getData().get(i).setSelect(false);
                        }
                        mTitleAdapter.getData().get(position).setSelect(true);
                        mTitleAdapter.notifyDataSetChanged();

                        // Searches for the first grid item whose group tag equals the tapped
                        // index; if none matches, targetTag stays 0 and the grid goes to the top.
                        int targetTag = 0;
                        int size1 = mAdapter.getData().size();
                        for(int i = 0; i<size1; i++){
                            if (mAdapter.getData().get(i).getGroupTag() == position) {
                                targetTag = i;
                                break;
                            }
                            XLog.d(XLog.LOG_TAG, "tag = "+mAdapter.getData().get(i).getGroupTag());
                        }
                        // Collapses the app bar so the grid has the screen, then pins the found
                        // item at the top with offset 0.
                        mAppBarLayout.setExpanded(false);
                        mGridLayoutManager.scrollToPositionWithOffset(targetTag, 0);
                        break;
                }
            }
        });

        //滑动时同步分组的选中状态
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The group of the first visible grid item decides which title is selected.
                int postion = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                //根据第一个可见条目所属的分组，设置分组的选中状态
                int type = mAdapter.getData().get(postion).getGroupTag();
                // Rewrites selections only when the group changes, so most scroll callbacks do no
                // adapter refresh.
                if (currentPosition != type) {
                    currentPosition = type;
                    int size = mTitleAdapter.getData().size();
                    for(int i = 0; i<size; i++){
                        mTitleAdapter.getData().get(i).setSelect(false);
                    }
                    mTitleAdapter.getData().get(currentPosition).setSelect(true);
                    mTitleAdapter.notifyDataSetChanged();
                }
            }
        });

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableFooterTranslationContent(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        // The countdown starts before any data arrives; its ticks do nothing while mToEndSecond is
        // still 0.
        setTimeCount();
    }

    /**
     * Group index last marked selected by the scroll listener; 0 matches the first title being
     * selected when the groups are built.
     */
    private int currentPosition = 0;

    @Override
    public void initData() {
        super.initData();
        getFirstOrderLotteryList();//购买记录
    }

    /*领取新人礼获取下单列表（滚动播报）*/
    private void getFirstOrderLotteryList() {
        NetWorkRequest.getFirstOrderLotteryList(this, new JsonCallback<BaseResult<List<FirstOrderLotteryBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<FirstOrderLotteryBean>>> response) {
                // With no records, the banner timer is never started and the banner keeps its
                // layout state.
                if (response.body().getItems() == null || response.body().getItems().size() <= 0) {
                    return;
                }
                mBreathingDatas.addAll(response.body().getItems());
                setBreathingTimeCount();//启动头像呼吸灯计时器
            }
        });
    }

    /*获取首单福利数据*/
    private void getNewPeopleListData() {
        NetWorkRequest.getFirstOrderArea(this, new JsonCallback<BaseResult<NewPeopleBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<NewPeopleBean>> response) {
                if (response.body().getData() != null) {
                    mData = response.body().getData();
                    // A state of 1 means the user can claim; any other value disables the claim
                    // tap.
                    isCanReceive = mData.getState() == 1;//1 新用户可领取
                    // The hint, short timer, coupon block and coupon background are reset to
                    // hidden or empty on every load; nothing later in this method shows them
                    // again.
                    tvOvertimeHint.setVisibility(View.GONE);
                    layTimes.setVisibility(View.GONE);
                    layCoupon.setVisibility(View.GONE);
                    layCouponTop.setVisibility(View.GONE);
                    ivCouponBg.setImageResource(0);
                    //0.距离结束时间
                    if (mData.getFirstOrderAreaTimerInfo() != null) {
                        mToEndSecond = mData.getFirstOrderAreaTimerInfo().getToEndSecond();//距离结束时间
                        // The countdown row is visible only for a positive remaining time; a
                        // missing timer block hides it too.
                        if (mToEndSecond > 0) {
                            layTime.setVisibility(View.VISIBLE);
                        } else {
                            layTime.setVisibility(View.GONE);
                        }
                    } else {
                        layTime.setVisibility(View.GONE);
                    }
                    //1.设置分组
                    if (mData.getMenuGroupList() != null && mDatas.size() <= 0) {
                        mTitleDatas.addAll(mData.getMenuGroupList());
                        if(mTitleDatas.size() > 0) mTitleDatas.get(0).setSelect(true);
                        //设置数据：分组标题及其商品
                        int size = mData.getMenuGroupList().size();
                        for (int i = 0; i < size; i++) {
                            // For groups A with 2 products and B with 1, mDatas becomes row A, a1,
                            // a2, row B, b1, and the products get tags 0, 0, 1.
                            mDatas.add(new NewPeopleGoodsBean(mData.getMenuGroupList().get(i).getName(), i, 1));
                            for (NewPeopleGoodsBean itemData : mData.getMenuGroupList().get(i).getProds()) {
                                itemData.setGroupTag(i);
                                mDatas.add(itemData);
                            }
                        }
                        mTitleAdapter.notifyDataSetChanged();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Runs even when the data is null, so the footer always ends in the no-more-data
                // state and the content becomes visible.
                refreshLayout.finishLoadMoreWithNoMoreData();//加载完成,不能在加载了
                layContent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     *  添加用户操作留痕
     *
     * @param optType 操作类型
     * @param termType 终端类型
     */
    public void setUserOperationTrace(int optType, int termType) {
        // The response is ignored; the trace is sent and nothing else depends on it.
        NetWorkRequest.setUserOperationTrace(this, optType, termType, new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {

            }
        });
    }

    /*领取首单福利*/
    public void postReceiveFirstOrderCoupon() {
        NetWorkRequest.postReceiveFirstOrderCoupon(this, new JsonCallback<BaseResult<ReceiveFirstOrderCouponBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<ReceiveFirstOrderCouponBean>> response) {
                // On success, it notifies EventBus subscribers with a NewPeopleMsgBean(1),
                // disables further claims before the reload answers, reloads the area, and records
                // an operation trace with values 5 and 1.
                if (response.body().getData() != null) {
                    EventBus.getDefault().post(new NewPeopleMsgBean(1));
                    isCanReceive = false;
                    XToast.toast(mContext, "领取成功");
                    getNewPeopleListData();
                    setUserOperationTrace(5, 1);
                }
            }
        });
    }

    /*根据是否存在大刘海或水滴屏，判定是否越界*/
    private boolean isOverstep(View targetView){
        //当前控件Y轴的位置大于待定值
        return getViewY(targetView) > mHeightDeviation;
    }

    //获取view在屏幕中Y轴的值
    private int getViewY(View targetView) {
        int[] location = new int[2];
        //getLocationOnScreen:返回{x, y}坐标、y是指屏幕顶部距离控件的距离
        targetView.getLocationOnScreen(location);
        int y = location[1];  //当前控件距离屏幕顶部的位置
        return y;
    }


    /**
     * Starts the banner cycle; it is called only after a non-empty record list arrives.
     */
    private void setBreathingTimeCount() {
        // The timer task only posts message 3; the Handler, bound to the thread that creates it,
        // runs the animation and view changes.
        taskBreathingTimeCount = new TimeCountTask(2000, new TimerTask() {
            @Override
            public void run() {
                // The handler field is assigned after the task is built, so the task checks it for
                // null before posting.
                if (mBreathingTimeCount != null)
                    mBreathingTimeCount.sendEmptyMessage(3);
            }
        });
        mBreathingTimeCount = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int type = msg.what;
                switch (type) {
                    case 3:
                        startLayoutAnimation(); //动画：头像呼吸灯
                        break;
                }
            }
        };
        taskBreathingTimeCount.start();
    }

    /*释放计时器:头像呼吸灯*/
    public void releaseBreathingTimerTimeCount() {
        // Does nothing if the banner timer was never started, for example when the record list
        // came back empty.
        if (taskBreathingTimeCount != null && mBreathingTimeCount != null) {
            taskBreathingTimeCount.stop();
            mBreathingTimeCount.removeCallbacksAndMessages(null);
        }
    }

    private void setTimeCount() {
        // One tick per second drives the countdown; each tick is handed to the Handler as message
        // 2.
        taskTimeCount = new TimeCountTask(1000, new TimerTask() {
            @Override
            public void run() {
                if (mHandlerTimeCount != null)
                    mHandlerTimeCount.sendEmptyMessage(2);
            }
        });
        mHandlerTimeCount = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int type = msg.what;
                switch (type) {
                    case 2:
                        // At zero the tick returns early, so the labels keep their last values.
                        if (mToEndSecond <= 0) {
                            break;
                        }
                        // Clamps at zero: with 1 second left the value becomes 0 and the labels
                        // update once more, and the next tick stops at the check above.
                        if (mToEndSecond - 1 <= 0) {
                            mToEndSecond = 0;
                        } else {
                            mToEndSecond--;
                        }
                        // One formatted day-hour-minute-second string is split by index into the
                        // four long labels.
                        tvTimeD.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 0));
                        tvTimeH.setText(CommonUtil.cutTimeHMS(XDateUtils.formatDHMS(mToEndSecond), 1));
                        tvTimeM.setText(CommonUtil.cutTimeHMS(XDateUtils.formatDHMS(mToEndSecond), 2));
                        tvTimeS.setText(CommonUtil.cutTimeHMS(XDateUtils.formatDHMS(mToEndSecond), 3));

                        // A second format without days feeds the three short labels.
                        tvTimesH.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 0));
                        tvTimesM.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 1));
                        tvTimesS.setText(CommonUtil.cutTimeHMS(XDateUtils.format(mToEndSecond), 2));
                        break;
                }
            }
        };
        taskTimeCount.start();
    }

    /*释放计时器*/
    public void releaseTimerTimeCount() {
        // Stops the ticks and drops queued messages so no pending update runs after destruction.
        if (taskTimeCount != null && mHandlerTimeCount != null) {
            taskTimeCount.stop();
            mHandlerTimeCount.removeCallbacksAndMessages(null);
        }
    }

    /*头像呼吸灯*/
    private void startLayoutAnimation() {
        try {
            if (mBreathingDatas != null && mBreathingDatas.size() > 0){
                // Alternates the phases: when the flag turns true a new record fades in, and when
                // it turns false the current record fades out. A full cycle per record takes two
                // ticks, 4 seconds.
                isBreathing = !isBreathing;
                Animation mAnimation;
                if (isBreathing) {
                    mAnimation = new AlphaAnimation(0f, 1f);
                    // Wraps the index: with 3 records it goes 0, 1, 2, 0 on successive fade-ins.
                    if (mBreathingTag >= mBreathingDatas.size() - 1)
                        mBreathingTag = 0;
                    else
                        mBreathingTag++;
                    Glide.with(mContext)
                            .load(mBreathingDatas.get(mBreathingTag).getUserImage())
                            .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(avatar);
                    tvBreathingTitle.setText(CommonUtil.stringEmpty(mBreathingDatas.get(mBreathingTag).getMessage()));
                    layBreathing.setVisibility(View.VISIBLE);
                } else {
                    mAnimation = new AlphaAnimation(1f, 0f);
                }
                // setFillAfter keeps the final alpha, so the banner stays hidden after a fade-out
                // until the next fade-in.
                mAnimation.setFillAfter(true);
                mAnimation.setDuration(1000);
                layBreathing.setAnimation(mAnimation);
            } else {
                // With no records the banner is hidden instead of animated.
                layBreathing.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure during an animation step is printed and skipped, so the timer keeps
            // running.
            e.printStackTrace();
        }
    }

    /**
     * Captures ivShare as shown on screen, saves the capture through ScreenShotUtils, and shares
     * the saved path with a fixed title and page path.
     */
    private void save() {
        // 开启view的缓存机制
        ivShare.setDrawingCacheEnabled(true);
        ivShare.buildDrawingCache();

        Handler handler = new Handler();
        // The 100 ms delay lets the drawing cache built just above be read on a later message, not
        // in the same call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 获取缓存后的图片
                bitmap = ivShare.getDrawingCache();
                String path = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                ivShare.destroyDrawingCache();
                WXShareUtil.shareCustom(mContext, path, "每日海量上新，一件也是批发价", "/pages/activity/NewEmployeeBenefits/main");
            }

        }, 100);
    }

    @Override
    protected void onDestroy() {
        // Both timers are stopped before the view is torn down so no queued tick or animation
        // touches destroyed views.
        releaseTimerTimeCount();
        releaseBreathingTimerTimeCount();
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_new_people_top, R.id.iv_right_img, R.id.iv_rule, R.id.iv_top, R.id.tv_mine_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_new_people_top://领取新人福利
                // A claim is sent only for a logged-in user whose last load allowed it; otherwise
                // the tap does nothing.
                if (CommonUtil.isLogin(mContext)) {
                    if (isCanReceive) {
                        postReceiveFirstOrderCoupon();
                    }
                }
                break;
            case R.id.iv_right_img:
                save();
                break;
            case R.id.iv_rule:
                // Opens a web page titled from the string here, with its URL built by
                // Api.getUrlFilter from a path fragment.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "拿货必看").putExtra("url", Api.getUrlFilter("#/stockGuide")));
                break;
            case R.id.iv_top://回顶部
                // Expands the app bar and jumps the grid to its first row, which undoes the
                // collapse made by a group tap.
                mAppBarLayout.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.tv_mine_coupon:
                startActivity(new Intent(mContext, CouponActivity.class));
                break;
            default:
                break;
        }
    }
}

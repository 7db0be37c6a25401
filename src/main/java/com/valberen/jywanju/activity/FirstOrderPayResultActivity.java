/*
 * Shows the result page after a first paid order: the paid amount, the first-order coupon card and
 * a 3x3 lottery grid whose centre cell starts a draw. initData starts the pay-result query, which
 * fills the coupon card and the grid, and a member-info query that may post a first-order event.
 * Tapping the centre asks the server for the prize. A timer-driven handler then walks a highlight
 * clockwise around the eight outer cells: four fast laps, a 350 ms pause, then slow steps until it
 * reaches the won cell. luckDraw then stops the timers and swaps the grid for the animated prize
 * card; because the timer, handlers and draw flags are shared fields, releaseTimerTimeCount runs
 * before each restart and on destroy.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.LuckDrawAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.FirstOrderDrawLotteryBean;
import com.valberen.jywanju.beans.IndexMsgBean;
import com.valberen.jywanju.beans.LuckDrawBean;
import com.valberen.jywanju.beans.MemberExtInfoBean;
import com.valberen.jywanju.beans.PayReceiveFirstOrderCouponBean;
import com.valberen.jywanju.beans.PayResultMsgBean;
import com.valberen.jywanju.beans.PayResultQueryBean;
import com.valberen.jywanju.beans.WebMsgEvent;
import com.valberen.jywanju.dialog.GroupBuyRuleHintDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 初单支付成功
 */
public class FirstOrderPayResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.lay_coupon)
    LinearLayout layCoupon;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_luck_draw)
    FrameLayout layLuckDraw;
    @BindView(R.id.iv_coupon_bg)
    ImageView ivCouponBg;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_titles)
    TextView tvCouponTitles;
    @BindView(R.id.tv_validity_hint)
    TextView tvValidityHint;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.lay_luck_draw_flower)
    LinearLayout layLuckDrawFlower;
    @BindView(R.id.iv_luck_draw_flower)
    ImageView ivLuckDrawFlower;
    @BindView(R.id.tv_luck_draw_flower)
    TextView tvLuckDrawFlower;
    @BindView(R.id.tv_luck_draw_flower_hint)
    TextView tvLuckDrawFlowerHint;
    @BindView(R.id.tv_luck_draw_flower_bt)
    TextView layLuckDrawFlowerBt;

    /**
     * Paid amount from the intent, shown formatted in the header; 0 when the extra is absent.
     */
    private double mAmount = 0;
    /**
     * Sent with every request below; replaced by the "OrderIds" extra in initView, which is null
     * if that extra is missing.
     */
    private String mOrderIds = "";
    private PayResultQueryBean mData;
    private LuckDrawAdapter mAdapter;
    /**
     * Grid cells in row-major 3x3 order with the draw button at index 4; the adapter holds this
     * same list, so appending and then calling notifyDataSetChanged redraws the grid.
     */
    private List<LuckDrawBean> mDatas = new ArrayList<>();
    /**
     * Last successful draw response; luckDraw returns early while it is null.
     */
    private FirstOrderDrawLotteryBean mDrawLotteryData;

    /**
     * Gates the tick handler: ticks that arrive while this is false are ignored, which is how the
     * pause after the fast laps freezes the highlight.
     */
    private boolean isStartLuckDraw = false;//开始抽奖
    /**
     * Makes the centre click a no-op once a draw has started; it is set only for messageType 1, so
     * a failed attempt can be retried.
     */
    private boolean isStartLuckDrawed = false;//是否已经抽过奖了
    /**
     * Arms the single pause-and-slow-down; it is cleared at the first tick that enters the final
     * approach.
     */
    private boolean isReciprocalLuckDraw = false;//是否开始倒抽奖
    /**
     * Starts at -1 so that the first tick increments it to 0 and shows prizeTags[0].
     */
    private int turntableCount = -1;//转盘谁动的次数（每动一次自增一）
    private int turntableTag = -1;//转盘谁动的下标（第几个）

    //0是A,1是B,以此类推顺时针
    private int[] prizeTags = {0, 1, 2, 5, 8, 7, 6, 3, 0, 1, 2, 5, 8, 7, 6, 3, 0, 1, 2, 5, 8, 7, 6, 3, 0, 1, 2, 5, 8, 7, 6, 3};
    //中奖的下标
    private int prizePosition = 0;
    //0是A,1是B,以此类推顺时针(最后要停留中奖的号段)
    private int[] cycleNumber = {0, 1, 2, 5, 8, 7, 6, 3};

    /**
     * Handles tick message 2 on the thread that created it and moves the highlight; each
     * setTimeCount call replaces it with a new instance.
     */
    private Handler mHandlerTimeCount;
    /**
     * Used only to post the 350 ms pause before the slow phase.
     */
    private Handler mHandlerPrizeTimeCount;
    private TimeCountTask taskTimeCount;
    /**
     * Tick interval in ms: 100 for the fast laps, 500 for the final approach.
     */
    private int mSpeed = 100;

    /**
     * True only while the coupon card is in its claimable state; it gates the claim request sent
     * when the card is tapped.
     */
    private boolean isCanReceive = false;

    @Override
    protected void initView() {
        mAmount = getIntent().getDoubleExtra("amount", 0);
        mOrderIds = getIntent().getStringExtra("OrderIds");

        tvTitle.setText("付款成功");
        line.setVisibility(View.GONE);
        tvPayAmount.setText("¥" + CommonUtil.decimal(mAmount) + "元");

        // Three columns over nine cells give the 3x3 board.
        mRecyclerView.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mAdapter = new LuckDrawAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the centre cell (position 4, the button inserted by getPayResultQuery)
                // reacts; prize cells ignore clicks.
                switch (position) {
                    case 4:
                        if (isStartLuckDrawed) return;
                        getFirstOrderDrawLottery();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The two queries run independently; only getPayResultQuery fills the screen.
        getPayResultQuery();
        getMemberExtInfo();
        EventBus.getDefault().post(new WebMsgEvent(0));
    }

    public void getPayResultQuery() {
        NetWorkRequest.getPayResultQuery(this, mOrderIds, new JsonCallback<BaseResult<PayResultQueryBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<PayResultQueryBean>> response) {
                // With null data the lottery area stays hidden.
                if (response.body().getData() == null) return;
                mData = response.body().getData();
                if (mData.getCouponInfo() != null) {
                    // Status 1 means the coupon can still be claimed; any other value shows it as
                    // already received.
                    if (mData.getCouponInfo().getStatus() == 1) {
                        couponState(true, mData.getCouponInfo().getMoneyLimit(), mData.getCouponInfo().getTheMoney(), mData.getCouponInfo().getExpireDays());
                    } else {
                        couponState(false, mData.getCouponInfo().getMoneyLimit(), mData.getCouponInfo().getTheMoney(), mData.getCouponInfo().getExpireDays());
                    }
                }
                // The server list is A to H in clockwise order. It is rearranged into row-major
                // order so the ring reads A B C / H button D / G F E, and each prize's sort is set
                // to its grid index so a draw result can be mapped back to a cell. With fewer than
                // eight prizes the grid stays empty.
                if (mData.getPrizeInfos() != null && mData.getPrizeInfos().size() >= 8) {
                    //A
                    mData.getPrizeInfos().get(0).setSort(0);
                    mDatas.add(mData.getPrizeInfos().get(0));
                    //B
                    mData.getPrizeInfos().get(1).setSort(1);
                    mDatas.add(mData.getPrizeInfos().get(1));
                    //C
                    mData.getPrizeInfos().get(2).setSort(2);
                    mDatas.add(mData.getPrizeInfos().get(2));
                    //H
                    mData.getPrizeInfos().get(7).setSort(3);
                    mDatas.add(mData.getPrizeInfos().get(7));
                    //抽奖按钮
                    mDatas.add(new LuckDrawBean(-1, "", "", 99));
                    //D
                    mData.getPrizeInfos().get(3).setSort(5);
                    mDatas.add(mData.getPrizeInfos().get(3));
                    //G
                    mData.getPrizeInfos().get(6).setSort(6);
                    mDatas.add(mData.getPrizeInfos().get(6));
                    //F
                    mData.getPrizeInfos().get(5).setSort(7);
                    mDatas.add(mData.getPrizeInfos().get(5));
                    //E
                    mData.getPrizeInfos().get(4).setSort(8);
                    mDatas.add(mData.getPrizeInfos().get(4));

                    mAdapter.notifyDataSetChanged();
                }
                // Shown even when the prize list was too short, in which case the board is empty.
                layLuckDraw.setVisibility(View.VISIBLE);
            }
        });
    }

    public void getMemberExtInfo() {
        NetWorkRequest.getMemberExtInfo(this, mOrderIds, "", new JsonCallback<BaseResult<MemberExtInfoBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<MemberExtInfoBean>> response) {
                // The event is posted only when both flags are 1; a null data body posts nothing.
                if (response.body().getData() != null
                        && response.body().getData().getIsFirstOrder() == 1
                        && response.body().getData().getIsPayOrder() == 1) {
                    EventBus.getDefault().post(new PayResultMsgBean(1));
                }
            }
        });
    }

    public void postPayReceiveFirstOrderCoupon() {
        NetWorkRequest.postPayReceiveFirstOrderCoupon(this, mOrderIds, new JsonCallback<BaseResult<PayReceiveFirstOrderCouponBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<PayReceiveFirstOrderCouponBean>> response) {
                if (response.body().getData() == null) return;
                // Success needs receiveStatus 1 and coupon info. The card then switches to the
                // received look with the returned values, and clearing isCanReceive stops further
                // claims.
                if (response.body().getData().getReceiveStatus() == 1
                        && response.body().getData().getCouponInfo() != null) {
                    isCanReceive = false;
                    //领取成功
                    couponState(false,
                            response.body().getData().getCouponInfo().getMoneyLimit(),
                            response.body().getData().getCouponInfo().getTheMoney(),
                            response.body().getData().getCouponInfo().getExpireDays());
                    XToast.toast(mContext, "领取成功");
                } else {
                    //领取失败
                    XToast.toast(mContext, "领取失败");
                }
            }
        });
    }

    public void getFirstOrderDrawLottery() {
        NetWorkRequest.getFirstOrderDrawLottery(this, mOrderIds, new JsonCallback<BaseResult<FirstOrderDrawLotteryBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<FirstOrderDrawLotteryBean>> response) {
                if (response.body().getData() == null) return;
                mDrawLotteryData = response.body().getData();
                // Only messageType 1 with a prize starts the spin; 0 and 4 have their own toasts,
                // and any other value gets a generic failure toast.
                if (mDrawLotteryData.getMessageType() == 1
                        && mDrawLotteryData.getPrizeInfo() != null) {
                    // Finds the won cell by prize id, takes its grid index (sort) and converts it
                    // to its position in cycleNumber, the clockwise ring. Example: a prize at grid
                    // index 5 (D) gives prizePosition 3. If no id matches, prizePosition keeps its
                    // previous value, which is 0 at first.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).getId() == mDrawLotteryData.getPrizeInfo().getId()) {
                            int sort = mDatas.get(i).getSort();
                            for (int j = 0; j < cycleNumber.length; j++) {
                                if (cycleNumber[j] == sort) {
                                    prizePosition = j;
                                }
                            }
                        }
                    }

                    // Resets all spin state before starting. The count goes back to -1, and all
                    // three flags are set so ticks are processed and the single pause is armed;
                    // releasing first stops any earlier timer.
                    mSpeed = 100;//初始为最快
                    turntableCount = -1;
                    isStartLuckDraw = true;
                    isStartLuckDrawed = true;
                    isReciprocalLuckDraw = true;
                    releaseTimerTimeCount();
                    setTimeCount(mSpeed);
                } else if (mDrawLotteryData.getMessageType() == 0) {
                    XToast.toast(mContext, "活动未开启");
                } else if (mDrawLotteryData.getMessageType() == 4) {
                    XToast.toast(mContext, "无抽奖资格");
                } else {
                    XToast.toast(mContext, "抽奖失败");
                }
            }
        });
    }

    /**
     * true shows the claimable card with only the title; false shows the received card with the
     * limit, discount and days left. Only the true branch touches isCanReceive, so callers clear
     * it themselves.
     */
    public void couponState(boolean state, double moneyLimit, double theMoney, int expireDays) {
        if (state) {//可领取
            isCanReceive = true;
            ivCouponBg.setImageResource(R.mipmap.icon_first_order_pay_result_receive);
            tvCouponTitle.setText(Html.fromHtml("满<font color='#FF416A'>" + CommonUtil.decimalWipe(moneyLimit)
                    + "</font>减<font color='#FF416A'>" + CommonUtil.decimalWipe(theMoney) + "</font>优惠券"));
            tvCouponTitle.setVisibility(View.VISIBLE);
            layCoupon.setVisibility(View.GONE);
        } else {//已领取
            ivCouponBg.setImageResource(R.mipmap.icon_first_order_pay_result_receive_a);
            tvCouponTitles.setText(Html.fromHtml("满<font color='#FF416A'>" + CommonUtil.decimalWipe(moneyLimit)
                    + "</font>减<font color='#FF416A'>" + CommonUtil.decimalWipe(theMoney) + "</font>   全场通用"));
            tvValidityHint.setText(Html.fromHtml("<font color='#FF416A'>" + expireDays  + "</font>天 后优惠券将失效,请尽快使用"));
            tvCouponTitle.setVisibility(View.GONE);
            layCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the tick handler once the count passes the won cell; releasing the timer here
     * stops further ticks.
     */
    public void luckDraw() {
        if (mDrawLotteryData == null) return;
        releaseTimerTimeCount();
        //中奖
        if (mDrawLotteryData.getPrizeInfo() != null) {
            //中奖奖品图，图片;文字;按钮状态
            Glide.with(mContext)
                    .load(mDrawLotteryData.getPrizeInfo().getImage())
                    .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                    .into(ivLuckDrawFlower);
            tvLuckDrawFlower.setText(Html.fromHtml("恭喜获得<font color='#FF416A'>" + mDrawLotteryData.getPrizeInfo().getName() + "</font>"));
            if (mDrawLotteryData.getPrizeInfo().getName() != null) {
                // Prize names containing "券" get the button that returns to the main page; other
                // prizes show the hint text instead. A null name changes neither view.
                if (mDrawLotteryData.getPrizeInfo().getName().contains("券")) {
                    tvLuckDrawFlowerHint.setVisibility(View.GONE);
                    layLuckDrawFlowerBt.setVisibility(View.VISIBLE);
                } else {
                    tvLuckDrawFlowerHint.setVisibility(View.VISIBLE);
                    layLuckDrawFlowerBt.setVisibility(View.GONE);
                }
            }
        }
        // INVISIBLE rather than GONE keeps the grid's space in the layout while the prize card is
        // shown.
        mRecyclerView.setVisibility(View.INVISIBLE);
        layLuckDrawFlower.setVisibility(View.VISIBLE);
        //动画
        startAnimation(layLuckDrawFlower);
    }


    /**
     * 开启转盘
     *
     * @param speed 转盘转动速度（speed毫秒转一次）
     */
    private void setTimeCount(int speed) {
        // A fresh pause handler and timer are created on every call. Every caller runs
        // releaseTimerTimeCount first, so the previous timer is already stopped.
        mHandlerPrizeTimeCount = new Handler();
        taskTimeCount = new TimeCountTask(speed, new TimerTask() {
            @Override
            public void run() {
                // Reads the field when the tick fires, so ticks reach whichever handler is
                // current.
                if (mHandlerTimeCount != null)
                    mHandlerTimeCount.sendEmptyMessage(2);
            }
        });

        mHandlerTimeCount = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2 && isStartLuckDraw) {
                    //目前转盘谁动的次数（每动一次自增一）

                    turntableCount++;
                    // prizeTags is four clockwise laps of 32 steps, so counts 0–31 follow it.
                    // Counts 32 to 32+prizePosition walk cycleNumber from A to the won cell, and
                    // the next count ends the spin. Example with prizePosition 3: 32 fast steps,
                    // then cell 0 and a 350 ms pause, then cells 1, 2 and 5 at 500 ms; count 36
                    // calls luckDraw.
                    if (turntableCount <= (prizeTags.length + prizePosition)) {
                        //开始倒数
                        if (turntableCount >= prizeTags.length) {
                            //目前转盘谁动的下标（第几个）=最后要停留中奖的号段某位置
                            turntableTag = cycleNumber[turntableCount - prizeTags.length];
                            // Happens only once, at count 32: stop ticking, wait 350 ms, then
                            // restart at 500 ms. The release comes before postDelayed because it
                            // also clears the pause handler's queue and would otherwise drop the
                            // runnable.
                            if (isReciprocalLuckDraw) {
                                isStartLuckDraw = false;
                                isReciprocalLuckDraw = false;
                                //停顿
                                releaseTimerTimeCount();
                                mHandlerPrizeTimeCount.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skips the restart if the activity is finishing.
                                        if (mContext != null && !isFinishing()) {
                                            mSpeed = 500;
                                            setTimeCount(mSpeed);
                                            isStartLuckDraw = true;
                                        }
                                    }
                                }, 350);
                            }
                        } else {
                            //目前转盘谁动的下标（第几个）
                            turntableTag = prizeTags[turntableCount];
                        }
                    } else {
                        //转盘停止 展示中奖信息
                        luckDraw();
                    }
                    // Also runs on the final tick, which re-sends the won cell's tag so the
                    // highlight stays on the prize.
                    mAdapter.setTurntableTag(turntableTag);
                }
            }
        };
        taskTimeCount.start();
    }

    /**
     * 释放定时器
     */
    public void releaseTimerTimeCount() {
        // Acts only once setTimeCount has created all three objects; before the first draw it does
        // nothing.
        if (taskTimeCount != null && mHandlerTimeCount != null && mHandlerPrizeTimeCount != null) {
            taskTimeCount.stop();
            mHandlerTimeCount.removeCallbacksAndMessages(null);
            mHandlerPrizeTimeCount.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 设置动画
     */
    public void startAnimation(View view) {
        //缩放动画
        AnimationSet animationSet = new AnimationSet(true);
        // Scales from 20% to full size about the view's centre over 300 ms; fillAfter keeps the
        // final size.
        ScaleAnimation scale = new ScaleAnimation(0.2f, 1, 0.2f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        animationSet.addAnimation(scale);

        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_order_pay_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and clears pending ticks and the delayed restart so nothing touches
        // views after destroy.
        releaseTimerTimeCount();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back,
            R.id.iv_rule,
            R.id.iv_coupon_bg,
            R.id.tv_complete,
            R.id.tv_order_info, R.id.tv_luck_draw_flower_bt})
    public void onViewClicked(View view) {
        // Ignores taps that ClickUtils reports as too close to the previous one.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rule:
                // Opens the rule page, built with Api.getUrlFilter, in a dialog.
                GroupBuyRuleHintDialog dialog = new GroupBuyRuleHintDialog(mContext, Api.getUrlFilter("#/LuckDrawActivityRule"));
                dialog.show();
                break;
            case R.id.iv_coupon_bg:
                // Claims only while the coupon is claimable; otherwise tapping the card does
                // nothing.
                if (isCanReceive) {
                    postPayReceiveFirstOrderCoupon();
                }
                break;
            case R.id.tv_complete:
            case R.id.tv_luck_draw_flower_bt:
                // Posts IndexMsgBean(0) and then opens MainActivity. This page stays on the stack,
                // unlike the order-info path, which finishes it.
                EventBus.getDefault().post(new IndexMsgBean(0));
                startActivity(new Intent(mContext, MainActivity.class));
                break;
            case R.id.tv_order_info:
                startActivity(new Intent(mContext, OrderActivity.class));
                finish();
                break;
        }
    }
}

/*
 * Shows a countdown and a reminder toggle and can share a snapshot image. initData fetches member
 * info, which supplies the remaining seconds and whether the reminder is already set. initView
 * starts a timer whose task posts message 2 to a Handler, and the handler counts mToEndSecond down
 * by one and redraws the day, hour, minute and second views. Tapping the reminder sends a
 * collection request when the user is logged in, then fetches member info again to update the
 * icon. Sharing captures the image view's drawing cache, saves it and hands the file path to
 * WXShareUtil.
 */
package com.valberen.jywanju.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.MemberExtInfoBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.TimeCountTask;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;

import java.util.TimerTask;

/**
 * 618预约分享页面
 */
public class PreheatActivity extends BaseFullScreenActivity {
    @BindView(R.id.iv_remind)
    ImageView ivRemind;
    @BindView(R.id.iv_share_img)
    ImageView ivShareImg;

    @BindView(R.id.tv_time_d)
    TextView tvTimeD;
    @BindView(R.id.tv_time_h)
    TextView tvTimeH;
    @BindView(R.id.tv_time_m)
    TextView tvTimeM;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    /**
     * Latest member info. It is replaced on each successful fetch.
     */
    private MemberExtInfoBean mData;
    /**
     * Snapshot taken from the share image's drawing cache. It is recycled in onDestroy.
     */
    private Bitmap bitmap;
    private TimeCountTask taskTimeCount;
    private Handler mHandlerTimeCount;
    /**
     * Seconds left on the countdown. It is set from the server and decremented on each timer
     * message, never below 0.
     */
    private long mToEndSecond;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preheat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    protected void initView() {
        setTimeCount();
    }

    @Override
    public void initData() {
        super.initData();
        getMemberExtInfo();
    }

    /**
     * 获取618相关信息
     */
    public void getMemberExtInfo() {
        NetWorkRequest.getMemberExtInfo(PreheatActivity.this, "", "", new JsonCallback<BaseResult<MemberExtInfoBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<MemberExtInfoBean>> response) {
                mData = response.body().getData();
                if (mData != null) {
                    if (mData.getBegin618TimeInfo() != null) {
                        // Without time info the previous value stays, and at the initial 0 the
                        // timer handler never updates the views.
                        mToEndSecond = response.body().getData().getBegin618TimeInfo().getToEndSecond();
                    }
                    // IsFocus618 equal to 1 shows the reminded icon, and any other value shows the
                    // remind icon.
                    if (mData.getIsFocus618() == 1) {
                        ivRemind.setImageResource(R.mipmap.icon_preheat_reminded);
                    } else {
                        ivRemind.setImageResource(R.mipmap.icon_preheat_remind);
                    }
                }
            }
        });
    }

    /**
     * 设置订阅状态
     */
    private void setState() {
        HttpParams params = new HttpParams();
        // Sends CollectionId 0 with CollectionType 3 to the collection-add endpoint.
        params.put("CollectionId", 0);
        params.put("CollectionType", 3);
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Collection/CollectionAddRequest"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        if (response.body().getData()) {
                            // On a true result the member info is fetched again, so the remind
                            // icon reflects the new state.
                            getMemberExtInfo();
                            XToast.toast(mContext, "操作成功");
                        }
                    }
                });
    }

    /**
     * 生成图片分享
     */
    private void share() {
        // The drawing cache is built now and read 100 ms later on a new Handler.
        // destroyDrawingCache then runs after the bitmap has been saved to a file and before the
        // path is shared.
        ivShareImg.setDrawingCacheEnabled(true);
        ivShareImg.buildDrawingCache();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmap = ivShareImg.getDrawingCache();
                String path;
                //保存生成图片
                path = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                ivShareImg.destroyDrawingCache();
                WXShareUtil.shareCustom(mContext, path, "618狂欢节，补贴送不停！", "/pages/activity/activityTip618/main");
            }
        }, 100);
    }


    /**
     * 倒计时定时器的初始化与开启
     */
    private void setTimeCount() {
        // The task only posts message 2. The views are updated in the handler, on the handler's
        // thread. The null check covers a run before mHandlerTimeCount is assigned.
        taskTimeCount = new TimeCountTask(1000, new TimerTask() {
            @Override
            public void run() {
                if (mHandlerTimeCount != null) {
                    mHandlerTimeCount.sendEmptyMessage(2);
                }
            }
        });
        // Built with no Looper argument, so it binds to the looper of the thread that calls
        // setTimeCount.
        mHandlerTimeCount = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 2) {
                    if (mToEndSecond > 0) {
                        // The count is clamped at 0. For example, 1 goes to 0, the views show that
                        // value once, and later ticks do nothing because of the > 0 check above.
                        if (mToEndSecond - 1 <= 0) {
                            mToEndSecond = 0;
                        } else {
                            mToEndSecond--;
                        }
                        // The same formatted string is cut with indexes 0 to 3 to fill the day,
                        // hour, minute and second views.
                        tvTimeD.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 0));
                        tvTimeH.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 1));
                        tvTimeM.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 2));
                        tvTimeS.setText(CommonUtil.cutTimeDHMS(XDateUtils.formatDHMS(mToEndSecond), 3));
                    }
                }
            }
        };
        taskTimeCount.start();
    }

    /**
     * 关闭定时器。
     */
    public void releaseTimerTimeCount() {
        // Cleanup runs only when both the task and the handler exist. Removing all callbacks and
        // messages drops any tick already queued.
        if (taskTimeCount != null && mHandlerTimeCount != null) {
            taskTimeCount.stop();
            mHandlerTimeCount.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
        releaseTimerTimeCount();
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_remind:
                // When the user is not logged in, the click ends here and no request is sent.
                if (!CommonUtil.isLogin(mContext)) {
                    return;
                }
                setState();
                break;
        }
    }
}

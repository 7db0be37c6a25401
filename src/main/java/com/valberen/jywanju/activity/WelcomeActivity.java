/*
 * Splash screen: after one second it sends a first-time user to GuideActivity, or else requests
 * startup ads and loads the first ad image. Once that image loads or fails, or the request returns
 * no data, an empty list or an error, a five-second countdown on the skip button leads to
 * MainActivity. Tapping skip goes there at once. Tapping the ad starts MainActivity and then
 * passes the ad to CommonUtil.beanJump. onDestroy cancels the timer, the delayed runnable and the
 * tagged request, so none of them fires after the screen is gone.
 */
package com.valberen.jywanju.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 欢迎界面
 */

public class WelcomeActivity extends Activity {

    @BindView(R.id.iv_skip)
    TextView skipBtn;//跳过按钮
    @BindView(R.id.lay_imgAd)
    ImageView adImg;//全屏广告图
    /**
     * Replaced by each startCountDown call, and cancelled before leaving for MainActivity and in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;//倒计时
    public Context mContext;
    /**
     * Filled from the ad response, but only element 0 is displayed and handed to beanJump.
     */
    private ArrayList<BannerBean> fullScreenList = new ArrayList<>();
    /**
     * Runs the delayed step in toJump; onDestroy clears it so that step cannot run on a destroyed
     * activity.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mContext = this;
        // Binding must follow setContentView so skipBtn and adImg exist; the next line already
        // uses skipBtn.
        ButterKnife.bind(this);

        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoMainActivity();
            }
        });

        toJump();
    }

    protected void toJump() {
        // The 1000 ms delay keeps the splash layout visible for a second before any navigation or
        // network call.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SPUtils.getIsFirstGuide(WelcomeActivity.this)) {
                    startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
                    WelcomeActivity.this.finish();
                    // Called after finish so that the fade animations replace the default
                    // transition.
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                } else {
                    adImg.setVisibility(View.VISIBLE);
                    getFullScreenData();
                }
            }
        }, 1000);
    }

    /**
     * 请求全屏图
     */
    private void getFullScreenData() {
        HttpParams params = new HttpParams();
        params.put("AdvertisingType", "App_Startup");
        params.put("TheShopId", "1");
        ((PostRequest) OkGo.post(Api.getUrlFilter("/server/Advertising/AppCommonAdvertising")).params(params).tag(mContext)).execute(new JsonCallback<BaseResult<List<BannerBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<BannerBean>>> response) {
                // Null data and an empty list both take the same fallback as an error: show skip
                // and count down with no ad image.
                if (response.body().getData() != null) {
                    fullScreenList.clear();
                    fullScreenList.addAll(response.body().getData());
                    if (fullScreenList.size() > 0) {
                        Glide.with(mContext)
                                .load(fullScreenList.get(0).getImgUrl())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        addFullScreenClick();
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        addFullScreenClick();
                                        return false;
                                    }
                                })
                                .into(adImg);
                    } else {
                        skipBtn.setVisibility(View.VISIBLE);
                        startCountDown();
                    }
                } else {
                    skipBtn.setVisibility(View.VISIBLE);
                    startCountDown();
                }
            }

            @Override
            public void onError(Response<BaseResult<List<BannerBean>>> response) {
                super.onError(response);
                skipBtn.setVisibility(View.VISIBLE);
                startCountDown();
            }
        });
    }

    /**
     * Shows the skip button, starts the countdown and makes the ad image clickable, which is safe
     * only once fullScreenList holds at least one entry.
     */
    private void addFullScreenClick() {
        skipBtn.setVisibility(View.VISIBLE);
        startCountDown();
        adImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击广告图片跳转
                if (countDownTimer != null) {
                    // Cancelled so that onFinish cannot open a second MainActivity after the ad
                    // tap.
                    countDownTimer.cancel();
                }
                // MainActivity is started before beanJump is called with the first ad entry.
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                CommonUtil.beanJump(mContext, fullScreenList.get(0));
                WelcomeActivity.this.finish();
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        });
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Runs 5000 ms in total with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (skipBtn != null)
                    skipBtn.setText((millisUntilFinished + 999) / 1000 + "S | 跳过");
            }

            @Override
            public void onFinish() {
                skipBtn.setVisibility(View.GONE);
                gotoMainActivity();
            }
        }.start();
    }

    private void gotoMainActivity() {
        // This covers the skip-button path, where the timer may still be running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        startActivity(new Intent(this, MainActivity.class));
        WelcomeActivity.this.finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        // Cancels any ad request still tagged with this activity, so its callbacks cannot touch
        // the views after destruction.
        OkGo.getInstance().cancelTag(mContext);
    }
}

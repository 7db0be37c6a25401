/*
 * Plays one goods video in a square player, with a cover image, play button and progress bar shown
 * over it. initView reads the video and cover urls from the arguments, sizes the player and
 * listens for the playing state. initData shows the cover and prepares the player with a proxied
 * url, and play starts playback when the play button is tapped. The first playing callback hides
 * the cover, the button and the progress bar. The fragment is registered on EventBus from onCreate
 * to onDestroy, and a GoodsVideoMsgBean of type 0 pauses the player.
 */
package com.valberen.jywanju.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valberen.jywanju.MyApplication;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsVideoMsgBean;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.GlideUtil;
import com.valberen.jywanju.utils.JZMediaIjk;
import com.valberen.jywanju.views.MyJzvdStd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsVideoFragment extends BaseFragment {
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    private String url = "";
    private String imgUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_video;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate, before the views are bound, so an event can arrive
        // while jzVideo is still null; onMessageEvent checks for that.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        url = getArguments().getString("url");
        imgUrl = getArguments().getString("imgUrl");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) jzVideo.getLayoutParams();
        // The height is set to the screen width, which makes the player square. The cast requires
        // the player's layout params to be FrameLayout params.
        params.height = CommonUtil.getScreenWidth(mContext);
        jzVideo.setLayoutParams(params);

        jzVideo.onStateAutoComplete();
        jzVideo.setStateListener(new MyJzvdStd.OnStateListener() {
            @Override
            public void onStatePlaying() {
                // The visibility check means the overlays are hidden only on the first playing
                // callback while the cover is still showing.
                if (ivImg.getVisibility() != View.GONE) {
                    ivImg.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                    mProgressbar.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void initData() {
        Glide.with(mContext).load(imgUrl).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(ivImg);
        ivImg.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.VISIBLE);
        // With an empty or null url, the player is not set up and only the cover and the play
        // button are shown.
        if (!TextUtils.isEmpty(url)) {
            // The player and the poster screenshot both load the same proxied url rather than the
            // raw one.
            String proxyUrl = MyApplication.getProxy(mContext).getProxyUrl(url);
            jzVideo.setUp(proxyUrl, null, 0, JZMediaIjk.class);

            GlideUtil.loadVideoScreenshot(mContext, proxyUrl, jzVideo.posterImageView, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (jzVideo != null)
            jzVideo.releaseTimerTimeCount();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoodsVideoMsgBean msgBean) {
        if (msgBean != null) {
            if (msgBean.getType() == 0) {
                try {
                    // Acts only when the player exists and its state equals 5; other event types
                    // or states are ignored. Any exception from the static pause call is caught
                    // and printed.
                    if (jzVideo != null && jzVideo.state == 5) {
                        Jzvd.goOnPlayOnPause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * The progress bar shown here is hidden again by the state listener once playback reaches the
     * playing state.
     */
    public void play() {
        jzVideo.startVideo();
        ivPlay.setVisibility(View.GONE);
        mProgressbar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_play)
    public void onViewClicked(View view) {
        // Taps that ClickUtils reports as a fast double click are dropped, in addition to the
        // debouncing in the binding's listener.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.iv_play) {
            play();
        }
    }
}

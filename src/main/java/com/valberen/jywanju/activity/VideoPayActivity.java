/*
 * Plays a single video whose address arrives as an intent extra. initView reads the extras, and
 * initData depends on videoUrl already being set. It routes that address through the application's
 * proxy, sets up the player with the Ijk media class, loads a poster frame from the same proxied
 * address and starts playback. Back presses go to the player first, and all playback is released
 * when the activity pauses.
 */
package com.valberen.jywanju.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.gyf.immersionbar.ImmersionBar;
import com.valberen.jywanju.MyApplication;
import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.GlideUtil;
import com.valberen.jywanju.utils.JZMediaIjk;
import com.valberen.jywanju.views.MyJzvdStd;

public class VideoPayActivity extends BaseActivity {

  @BindView(R.id.jz_video)
  MyJzvdStd jzVideo;

  private String imgUrl = "";
  private String videoUrl = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarDarkFont(true, 0.2f)
        .statusBarColor(R.color.black)
        .init();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_video_pay;
  }

  @Override
  protected void initView() {
    // getStringExtra gives null when an extra is missing, replacing the empty-string defaults
    // above; initData passes videoUrl to the proxy as is.
    imgUrl = getIntent().getStringExtra("imgUrl");
    videoUrl = getIntent().getStringExtra("videoUrl");

    jzVideo.onStateAutoComplete();

  }

  @Override
  public void initData() {
    super.initData();
    // The proxied address is used for both playback and the screenshot, so both read the same
    // source.
    String proxyRestoreVideoUrl = MyApplication.getProxy(mContext).getProxyUrl(videoUrl);
    jzVideo.setUp(proxyRestoreVideoUrl, null, 0, JZMediaIjk.class);
    GlideUtil.loadVideoScreenshot(mContext, proxyRestoreVideoUrl, jzVideo.posterImageView, 0L);
    jzVideo.startVideo();
  }

  @Override
  public void onBackPressed() {
    // When the player handles the back press itself, the activity is not finished.
    if (Jzvd.backPress()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stops playback whenever the activity leaves the foreground.
    Jzvd.releaseAllVideos();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guarded because the bound field may already have been cleared.
    if (jzVideo != null) {
      jzVideo.releaseTimerTimeCount();
    }
  }


  @OnClick({R.id.iv_back})
  public void onViewClicked(View view) {
    if (ClickUtils.isFastDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }

}

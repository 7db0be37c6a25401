/*
 * Extends the JZVideo standard player. It forwards the playing state to one optional listener
 * after the player's own handling, and exposes a call that cancels the progress and control-bar
 * timers.
 */
package com.valberen.jywanju.views;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 带播放状态回调的播放器：开始播放时通知页面（用来隐藏封面），
 * 页面销毁时可停掉进度/控制栏计时器。
 */
public class MyJzvdStd extends JzvdStd {

    private OnStateListener mStateListener;

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStateListener(OnStateListener listener) {
        this.mStateListener = listener;
    }

    @Override
    public void onStatePlaying() {
        // The superclass runs first, so the player is already in its playing state when the page
        // reacts.
        super.onStatePlaying();
        if (mStateListener != null) {
            mStateListener.onStatePlaying();
        }
    }

    /**
     * 停掉进度和控制栏自动隐藏的计时器
     */
    public void releaseTimerTimeCount() {
        cancelProgressTimer();
        cancelDismissControlViewTimer();
    }

    public interface OnStateListener {
        void onStatePlaying();
    }
}

/*
 * Plays a circular reveal centred on a view to show or hide it. show and hide only pick the
 * direction, and go reads the view's current size, builds the animator and starts it. The view
 * must be attached and laid out when go runs, or it just switches visibility without animating.
 */
package com.valberen.jywanju.views.circularanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * 圆形揭露动画：CircularAnim.show(view).go() 从中心展开显示，
 * CircularAnim.hide(view).go() 向中心收拢后隐藏。
 */
public class CircularAnim {

    private static final long DURATION = 300;

    public static VisibleBuilder show(View view) {
        return new VisibleBuilder(view, true);
    }

    public static VisibleBuilder hide(View view) {
        return new VisibleBuilder(view, false);
    }

    public static class VisibleBuilder {
        private final View mView;
        private final boolean isShow;

        VisibleBuilder(View view, boolean isShow) {
            this.mView = view;
            this.isShow = isShow;
        }

        public void go() {
            // 还没布局或不在窗口上时无法做揭露动画，直接切换可见性
            if (!mView.isAttachedToWindow() || mView.getWidth() == 0 || mView.getHeight() == 0) {
                mView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            int cx = mView.getWidth() / 2;
            int cy = mView.getHeight() / 2;
            // The radius reaches from the centre to a corner, so the circle covers the whole view.
            // For a 200×100 view, cx=100, cy=50 and radius≈111.8.
            float radius = (float) Math.hypot(cx, cy);
            Animator anim = ViewAnimationUtils.createCircularReveal(mView, cx, cy,
                    isShow ? 0 : radius, isShow ? radius : 0);
            anim.setDuration(DURATION);
            // Showing sets VISIBLE before start so the growing circle is drawn. Hiding leaves the
            // view visible until the end listener, so the shrinking circle stays on screen until
            // it reaches radius 0.
            if (isShow) {
                mView.setVisibility(View.VISIBLE);
            } else {
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mView.setVisibility(View.INVISIBLE);
                    }
                });
            }
            anim.start();
        }
    }
}

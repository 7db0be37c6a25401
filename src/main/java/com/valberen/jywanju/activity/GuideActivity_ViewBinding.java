/*
 * Binds GuideActivity's views in the ButterKnife style. The constructor looks up each annotated id
 * in a root view, assigns the matching activity fields, and attaches debounced click listeners
 * that send the two disclaimer buttons to onViewClicked. unbind reverses this exactly once,
 * clearing the fields and detaching the listeners.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    /**
     * Kept so unbind can detach the listeners from the two buttons.
     */
    private View view7f080554;
    private View view7f080552;

    public GuideActivity_ViewBinding(GuideActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, naming the field from the description string.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mRecyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'mRecyclerViewTag'", RecyclerView.class);
        target.layDisclaimer = Utils.findRequiredViewAsType(source, R.id.lay_disclaimer, "field 'layDisclaimer'", LinearLayout.class);
        target.tvDisclaimerContent = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer_content, "field 'tvDisclaimerContent'", TextView.class);
        target.tvDisclaimerPrivacyContent = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer_privacy_content, "field 'tvDisclaimerPrivacyContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_disclaimer_disagree, "method 'onViewClicked'");
        view7f080554 = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has posted its re-enable, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_disclaimer_agree, "method 'onViewClicked'");
        view7f080552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call fails here instead of
        // touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mRecyclerViewTag = null;
        target.layDisclaimer = null;
        target.tvDisclaimerContent = null;
        target.tvDisclaimerPrivacyContent = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        view7f080554.setOnClickListener(null);
        view7f080554 = null;
        view7f080552.setOnClickListener(null);
        view7f080552 = null;
    }
}

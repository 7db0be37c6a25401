/*
 * Connects YunCangActivity's bound view fields to the views with the matching ids under a root
 * view, and makes five of them forward clicks to onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that root. The five clickable views are also kept here so
 * that unbind can remove their listeners. unbind nulls every bound field and the target, and
 * calling it a second time throws.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YunCangActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private YunCangActivity target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View viewIvToTop;
    private View viewIvBack;
    private View viewIvTopRule;
    private View viewTvNew;
    private View viewTvSalesVolume;

    public YunCangActivity_ViewBinding(YunCangActivity target) {
        // Looks up views under the decor view, so the content layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public YunCangActivity_ViewBinding(final YunCangActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is absent or the view has
        // another type.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        // The lookup and the cast are split because the same view is both stored in a field and
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onViewClicked'");
        target.ivToTop = Utils.castView(view, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
        viewIvToTop = view;
        // A debouncing listener, so rapid repeat taps do not each reach onViewClicked; every
        // clickable view passes the clicked view itself, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_rule, "field 'ivTopRule' and method 'onViewClicked'");
        target.ivTopRule = Utils.castView(view, R.id.iv_top_rule, "field 'ivTopRule'", ImageView.class);
        viewIvTopRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views bound without a click handler need no saved reference, since unbind only nulls
        // their fields.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
        target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
        viewTvNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
        target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
        viewTvSalesVolume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
        target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CollapsingToolbarLayout.class);
        target.latTop = Utils.findRequiredViewAsType(source, R.id.lat_top, "field 'latTop'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        YunCangActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's own null checks on refreshLayout stop late network callbacks
        // from touching views.
        target.ivTop = null;
        target.ivToTop = null;
        target.ivBack = null;
        target.ivTopRule = null;
        target.mAppBarLayout = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.tvTitle = null;
        target.tvNew = null;
        target.tvSalesVolume = null;
        target.mRecyclerViewTitle = null;
        target.layTitle = null;
        target.toolbar = null;
        target.latTop = null;

        // Removes each listener before dropping the reference, so the views no longer call back
        // into the activity.
        viewIvToTop.setOnClickListener(null);
        viewIvToTop = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvTopRule.setOnClickListener(null);
        viewIvTopRule = null;
        viewTvNew.setOnClickListener(null);
        viewTvNew = null;
        viewTvSalesVolume.setOnClickListener(null);
        viewTvSalesVolume = null;
    }
}

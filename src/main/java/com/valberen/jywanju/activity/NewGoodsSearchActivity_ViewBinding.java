/*
 * Looks up the views of NewGoodsSearchActivity's layout, stores them in the activity's fields, and
 * sends clicks on ten of them to the activity's single onViewClicked method. The constructor
 * searches under a root view by resource id and casts each result to the field's type. For each
 * clickable view it also keeps the View in a private field, so its listener can be removed later.
 * unbind undoes this work: it nulls every activity field the constructor set and clears the ten
 * listeners. It can succeed only once per binding. The content view must be set before binding,
 * because every lookup here is required.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewGoodsSearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private NewGoodsSearchActivity target;

    /**
     * Views that received a click listener. They are held here so unbind can still reach them
     * after it has nulled the activity's own fields.
     */
    private View viewIvBack, viewLaySearch, viewIvCut, viewLayPopularity, viewLaySalesVolume, viewLayPrice, viewLayUpToDate, viewLayScreen, viewIvTop, viewIvUploadState;

    /**
     * Uses the window's decor view as the search root, so lookups cover the activity's whole view
     * tree, including the content view.
     */
    public NewGoodsSearchActivity_ViewBinding(NewGoodsSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If an id is missing under source, or the view is not of the expected class, the lookup
     * throws an exception whose message names the field. A layout edit that drops or retypes one
     * of these views therefore fails at bind time instead of causing a later null dereference.
     */
    public NewGoodsSearchActivity_ViewBinding(final NewGoodsSearchActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view, so each found view can be cast into the
        // activity field and also stored for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, so a fast double tap calls onViewClicked only once. The activity must
        // tell the views apart by v's id, because all ten routes call the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvSearch and ivCamera are only bound for access. No listener is attached here, so they
        // have no stored View and unbind only nulls their fields.
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lay_search, "field 'laySearch' and method 'onViewClicked'");
        target.laySearch = Utils.castView(view, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
        viewLaySearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivCut follows the same pattern as ivBack: it is found, cast, stored for unbind, and
        // routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_cut, "field 'ivCut' and method 'onViewClicked'");
        target.ivCut = Utils.castView(view, R.id.iv_cut, "field 'ivCut'", ImageView.class);
        viewIvCut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Three separate RecyclerViews are bound here; mRecyclerViewTitle is bound further down.
        // Each needs its own adapter set by the activity.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewSynthesize = Utils.findRequiredViewAsType(source, R.id.recycler_view_synthesize, "field 'mRecyclerViewSynthesize'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
        // The lay_* rows from popularity to screen are clickable containers, and each has a tv_*
        // label bound just before it. The click goes to the container, not to the label.
        view = Utils.findRequiredView(source, R.id.lay_popularity, "field 'layPopularity' and method 'onViewClicked'");
        target.layPopularity = Utils.castView(view, R.id.lay_popularity, "field 'layPopularity'", LinearLayout.class);
        viewLayPopularity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
        target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
        viewLaySalesVolume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_price, "field 'layPrice' and method 'onViewClicked'");
        target.layPrice = Utils.castView(view, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
        viewLayPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_up_to_date, "field 'layUpToDate' and method 'onViewClicked'");
        target.layUpToDate = Utils.castView(view, R.id.lay_up_to_date, "field 'layUpToDate'", LinearLayout.class);
        viewLayUpToDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_screen, "field 'layScreen' and method 'onViewClicked'");
        target.layScreen = Utils.castView(view, R.id.lay_screen, "field 'layScreen'", LinearLayout.class);
        viewLayScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // layAllScreen is bound without a click route, unlike the lay_* rows above it, so only its
        // field is cleared on unbind.
        target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
        target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        viewIvTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mAppBarLayout and coordinatorLayout are bound only as references for the activity. No
        // listener is attached to them here.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
        // ivUploadState is the last of the ten clickable views. It is the tenth stored View that
        // unbind must detach.
        view = Utils.findRequiredView(source, R.id.iv_upload_state, "field 'ivUploadState' and method 'onViewClicked'");
        target.ivUploadState = Utils.castView(view, R.id.iv_upload_state, "field 'ivUploadState'", ImageView.class);
        viewIvUploadState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * unbind may be called only once. A second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        NewGoodsSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated call fails at the check above and
        // does not touch half-cleared state.
        this.target = null;

        // Nulling the activity's fields removes its references to the view tree, so those views
        // are not kept alive if the activity object lives longer than its views.
        target.ivBack = null;
        target.tvSearch = null;
        target.ivCamera = null;
        target.laySearch = null;
        target.ivCut = null;
        target.mRecyclerView = null;
        target.mRecyclerViewSynthesize = null;
        target.refreshLayout = null;
        target.banner = null;
        target.tvPopularity = null;
        target.layPopularity = null;
        target.tvSalesVolume = null;
        target.laySalesVolume = null;
        target.tvPrice = null;
        target.layPrice = null;
        target.tvUpToDate = null;
        target.layUpToDate = null;
        target.tvScreen = null;
        target.layScreen = null;
        target.layAllScreen = null;
        target.mRecyclerViewTitle = null;
        target.ivTop = null;
        target.mAppBarLayout = null;
        target.coordinatorLayout = null;
        target.tvCouponTitle = null;
        target.ivUploadState = null;

        // Each listener captures target, so removing the listeners breaks the path from view to
        // activity. None of these stored views can be null here, because the constructor assigned
        // all ten or threw.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLaySearch.setOnClickListener(null);
        viewLaySearch = null;
        viewIvCut.setOnClickListener(null);
        viewIvCut = null;
        viewLayPopularity.setOnClickListener(null);
        viewLayPopularity = null;
        viewLaySalesVolume.setOnClickListener(null);
        viewLaySalesVolume = null;
        viewLayPrice.setOnClickListener(null);
        viewLayPrice = null;
        viewLayUpToDate.setOnClickListener(null);
        viewLayUpToDate = null;
        viewLayScreen.setOnClickListener(null);
        viewLayScreen = null;
        viewIvTop.setOnClickListener(null);
        viewIvTop = null;
        viewIvUploadState.setOnClickListener(null);
        viewIvUploadState = null;
    }
}

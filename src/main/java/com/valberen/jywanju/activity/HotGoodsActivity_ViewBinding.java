/*
 * Binds the views of a HotGoodsActivity to its fields and sends taps on eight of those views to
 * its single onViewClicked handler, then undoes all of it in unbind. The constructor finds each
 * required view by id in the source tree, casts it to the field's type and stores it on the
 * target. Each view that also takes clicks is kept in one of the view7f… fields, so unbind can
 * still detach its listener after the target's fields are cleared. The order of use is fixed:
 * construct once, then unbind once; a second unbind throws.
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

public class HotGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the target's fields; null after unbind marks the bindings as
     * cleared.
     */
    private HotGoodsActivity target;

    /**
     * This field and the seven like it below each hold one clickable view until unbind removes its
     * listener.
     */
    private View view7f0801af;

    private View view7f0802ed;

    private View view7f0802d1;

    private View view7f080334;

    private View view7f0801da;

    private View view7f0801e6;

    private View view7f080149;

    private View view7f0802ef;

    public HotGoodsActivity_ViewBinding(HotGoodsActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's content
        // can be found; the required lookups throw if the layout has not been inflated yet.
        this(target, target.getWindow().getDecorView());
    }

    public HotGoodsActivity_ViewBinding(final HotGoodsActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs both a field and a click listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Finding and casting are two separate steps because the uncast view is also needed for
        // the listener; the description string goes into the exception message if the id is
        // missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg' and method 'onViewClicked'");
        target.ivRightImg = Utils.castView(view, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
        view7f0801af = view;
        // Butter Knife's debouncing listener ignores a second click that arrives before the first
        // one has been handled, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click target shares this one handler, so the activity has to tell the
                // views apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'mRecyclerViewTag'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
        target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
        view7f0802ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_price, "field 'layPrice' and method 'onViewClicked'");
        target.layPrice = Utils.castView(view, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
        view7f0802d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_up_to_date, "field 'layUpToDate' and method 'onViewClicked'");
        target.layUpToDate = Utils.castView(view, R.id.lay_up_to_date, "field 'layUpToDate'", LinearLayout.class);
        view7f080334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        view7f0801da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_upload_state, "field 'ivUploadState' and method 'onViewClicked'");
        target.ivUploadState = Utils.castView(view, R.id.iv_upload_state, "field 'ivUploadState'", ImageView.class);
        view7f0801e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button and the lay_screen view get listeners but no field on the target, so
        // unbind only clears their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_screen, "method 'onViewClicked'");
        view7f0802ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HotGoodsActivity target = this.target;
        // Makes unbind single use; a second call fails here instead of running on a null target.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        // Clearing the fields drops the activity's references to its views, so later use of these
        // fields after unbind fails with a null reference.
        target.tvTitle = null;
        target.ivRightImg = null;
        target.mRecyclerViewTag = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.ivBanner = null;
        target.tvSalesVolume = null;
        target.laySalesVolume = null;
        target.tvPrice = null;
        target.layPrice = null;
        target.tvUpToDate = null;
        target.layUpToDate = null;
        target.layAllScreen = null;
        target.ivTop = null;
        target.mAppBarLayout = null;
        target.coordinatorLayout = null;
        target.tvScreen = null;
        target.ivShareImg = null;
        target.ivUploadState = null;

        // The anonymous listeners capture target, so removing them breaks the link from the views
        // back to the activity.
        view7f0801af.setOnClickListener(null);
        view7f0801af = null;
        view7f0802ed.setOnClickListener(null);
        view7f0802ed = null;
        view7f0802d1.setOnClickListener(null);
        view7f0802d1 = null;
        view7f080334.setOnClickListener(null);
        view7f080334 = null;
        view7f0801da.setOnClickListener(null);
        view7f0801da = null;
        view7f0801e6.setOnClickListener(null);
        view7f0801e6 = null;
        view7f080149.setOnClickListener(null);
        view7f080149 = null;
        view7f0802ef.setOnClickListener(null);
        view7f0802ef = null;
    }
}

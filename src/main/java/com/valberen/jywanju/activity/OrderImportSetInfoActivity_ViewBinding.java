/*
 * Binds the order-import settings detail screen by looking up twelve views into
 * OrderImportSetInfoActivity's fields and attaching debouncing click listeners to ten views. All
 * ten listeners forward to the activity's onViewClicked, which receives the clicked view and must
 * branch on its id. Most clickable views are row layouts that have no field; the binding keeps its
 * own reference to them so unbind can detach their listeners. unbind nulls the fields, removes
 * every listener and refuses to run twice.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class OrderImportSetInfoActivity_ViewBinding implements Unbinder {
    private OrderImportSetInfoActivity target;

    /**
     * Ten click-only references, one per listener installed in the constructor; none is exposed to
     * the activity, so this binding is the only place they are held.
     */
    private View ivBackView;
    private View qualityTitleView;
    private View layExpressView;
    private View layQualityView;
    private View layOuterPackingView;
    private View layInnerPackingView;
    private View layTagView;
    private View layPraiseCardView;
    private View resetView;
    private View saveView;

    public OrderImportSetInfoActivity_ViewBinding(OrderImportSetInfoActivity target) {
        // The decor view is the lookup root, so the layout must already be inflated into the
        // window, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public OrderImportSetInfoActivity_ViewBinding(final OrderImportSetInfoActivity target, View source) {
        this.target = target;

        // Each typed lookup throws if its id is missing or the view is not of the given class,
        // naming the field in the message.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The divider is bound as a plain View with no cast, so any widget type under that id is
        // accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
        target.mRecyclerViewGift = Utils.findRequiredViewAsType(source, R.id.recycler_view_gift, "field 'mRecyclerViewGift'", RecyclerView.class);
        target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
        target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
        target.tvOuterPacking = Utils.findRequiredViewAsType(source, R.id.tv_outer_packing, "field 'tvOuterPacking'", TextView.class);
        target.tvInnerPacking = Utils.findRequiredViewAsType(source, R.id.tv_inner_packing, "field 'tvInnerPacking'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvPraisecard = Utils.findRequiredViewAsType(source, R.id.tv_praise_card, "field 'tvPraisecard'", TextView.class);
        // Each listener below passes the clicked view on unchanged, so the same handler serves
        // back, the eight setting rows, reset and save.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both the quality title text and the quality row are clickable; they reach the same
        // handler with different ids, so each can be handled separately.
        View view2 = Utils.findRequiredView(source, R.id.tv_quality_title, "method 'onViewClicked'");
        qualityTitleView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.lay_express, "method 'onViewClicked'");
        layExpressView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.lay_quality, "method 'onViewClicked'");
        layQualityView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.lay_outer_packing, "method 'onViewClicked'");
        layOuterPackingView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.lay_inner_packing, "method 'onViewClicked'");
        layInnerPackingView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.lay_tag, "method 'onViewClicked'");
        layTagView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.lay_praise_card, "method 'onViewClicked'");
        layPraiseCardView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Reset and save sit outside the setting rows but use the same handler, so a new clickable
        // view needs its own id case there as well as a listener here.
        View view9 = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        resetView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderImportSetInfoActivity target = this.target;
        // target is cleared first, so a second unbind throws here instead of dereferencing
        // listener fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, including the scroll view and the two recycler views, so
        // activity code must not use them after unbinding.
        target.mScrollView = null;
        target.layBottom = null;
        target.tvTitle = null;
        target.line = null;
        target.mRecyclerViewTitle = null;
        target.mRecyclerViewGift = null;
        target.tvExpress = null;
        target.tvQuality = null;
        target.tvOuterPacking = null;
        target.tvInnerPacking = null;
        target.tvTag = null;
        target.tvPraisecard = null;

        // Detaching each listener removes the captured activity from the view tree; the references
        // are non-null because a binding only exists if all ten lookups succeeded.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        qualityTitleView.setOnClickListener(null);
        qualityTitleView = null;
        layExpressView.setOnClickListener(null);
        layExpressView = null;
        layQualityView.setOnClickListener(null);
        layQualityView = null;
        layOuterPackingView.setOnClickListener(null);
        layOuterPackingView = null;
        layInnerPackingView.setOnClickListener(null);
        layInnerPackingView = null;
        layTagView.setOnClickListener(null);
        layTagView = null;
        layPraiseCardView.setOnClickListener(null);
        layPraiseCardView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}

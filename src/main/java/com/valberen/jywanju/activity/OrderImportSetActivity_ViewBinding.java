/*
 * Binds OrderImportSetActivity's title field and wires its back button and two import-source
 * buttons to the activity's onViewClicked. The constructor finds each view, installs a debouncing
 * listener and keeps a reference to it. unbind then uses those references to remove the listeners
 * and clear the title field, and it may be called only once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class OrderImportSetActivity_ViewBinding implements Unbinder {
    private OrderImportSetActivity target;

    /**
     * Only the title has an activity field; these three click-only views are held here solely so
     * unbind can remove their listeners.
     */
    private View ivBackView;
    private View taobaoView;
    private View pinduoduoView;

    public OrderImportSetActivity_ViewBinding(OrderImportSetActivity target) {
        // Searches the whole window from its decor view, so it requires the activity's layout to
        // be set already, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public OrderImportSetActivity_ViewBinding(final OrderImportSetActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // All three listeners call the same handler, which switches on the view id to decide
        // between finishing and starting the info screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_taobao, "method 'onViewClicked'");
        taobaoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_pinduoduo, "method 'onViewClicked'");
        pinduoduoView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderImportSetActivity target = this.target;
        // Clearing target before anything else makes a repeated unbind fail fast instead of
        // dereferencing listener fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        taobaoView.setOnClickListener(null);
        taobaoView = null;
        pinduoduoView.setOnClickListener(null);
        pinduoduoView = null;
    }
}

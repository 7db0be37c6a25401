/*
 * Connects a ClearanceFragment to its inflated view. The constructor looks up the refresh layout
 * and RecyclerView by id and routes clicks on iv_top to onViewClicked, and unbind undoes all of
 * it.
 */
package com.valberen.jywanju.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClearanceFragment_ViewBinding implements Unbinder {
    private ClearanceFragment target;

    private View ivTopView;

    public ClearanceFragment_ViewBinding(final ClearanceFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        ivTopView = Utils.findRequiredView(source, R.id.iv_top, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that follow too closely, on top of the fragment's
        // own ClickUtils check.
        ivTopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClearanceFragment target = this.target;
        // A second unbind throws. The first one nulls the fragment's fields, which the network
        // callbacks check before they touch any views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mRecyclerView = null;

        ivTopView.setOnClickListener(null);
        ivTopView = null;
    }
}

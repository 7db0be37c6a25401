/*
 * Connects a CouponCollectionGoodsFragment to its inflated view. The constructor looks up the
 * refresh layout and RecyclerView by id and stores them in the fragment, and unbind clears them. A
 * second unbind throws IllegalStateException, and after unbind the fragment's network callbacks
 * find refreshLayout null and return early.
 */
package com.valberen.jywanju.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponCollectionGoodsFragment_ViewBinding implements Unbinder {
    private CouponCollectionGoodsFragment target;

    public CouponCollectionGoodsFragment_ViewBinding(CouponCollectionGoodsFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CouponCollectionGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mRecyclerView = null;
    }
}

/*
 * Concrete binding for the daily-sale layout, which has no included layouts: all fourteen views
 * come from one id lookup, and invalidateAll, hasPendingBindings and executeBindings consult only
 * this binding's own bits. The one variable, onClick, is set on seven image views: ivBack,
 * ivBacks, ivSearch, ivSearchs, ivShare, ivShares and ivTop. The app bar, layTitles, ivShareImg,
 * the three lists and the refresh layout are located but never bound.
 */
package com.valberen.jywanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberen.jywanju.R;

public class ActivityDailySaleBindingImpl extends ActivityDailySaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 are all used, so the size passed to mapBindings is 15, the highest slot
        // plus one; adding a view means a new slot and a larger size.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 stays for the root view; every view here is found by its id.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_backs, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.iv_searchs, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        sViewsWithIds.put(R.id.iv_share_img, 7);
        sViewsWithIds.put(R.id.iv_shares, 8);
        sViewsWithIds.put(R.id.iv_top, 9);
        sViewsWithIds.put(R.id.lay_titles, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.recycler_view_top_classify, 12);
        sViewsWithIds.put(R.id.recycler_view_top_goods, 13);
        sViewsWithIds.put(R.id.refresh_layout, 14);
    }

    public ActivityDailySaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no title binding to create first, so the mapped array is the only argument
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDailySaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched; onFieldChange accordingly returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            );
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass applies the listener even before
        // setOnClick is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assigned 0x2 meets the 0x3 mask in executeBindings, so it alone triggers the
                // listener block.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included bindings, clear bits mean nothing is pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the generated id of the onClick variable
        if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Ids other than 2 store nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Defers the work: the seven views get the new listener only when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen in one locked step, so a setter called mid-pass sets a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;

        // Either bit in 0x3 triggers this block; a null onClick is passed straight through,
        // removing the listeners from all seven views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(onClick);
            this.ivBacks.setOnClickListener(onClick);
            this.ivSearch.setOnClickListener(onClick);
            this.ivSearchs.setOnClickListener(onClick);
            this.ivShare.setOnClickListener(onClick);
            this.ivShares.setOnClickListener(onClick);
            this.ivTop.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}

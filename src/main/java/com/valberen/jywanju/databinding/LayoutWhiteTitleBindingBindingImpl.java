/*
 * Concrete binding for layout_white_title_binding. The constructor collects the views into an
 * array, hands them to the base class, clears their binding tags and marks the binding dirty.
 * setOnClick and setVariable record a new listener by setting a dirty bit and requesting a rebind.
 * executeBindings later takes and clears the bits under the instance lock and, if either bit was
 * set, attaches the current listener to the back icon, the right icon and the right text.
 * mDirtyFlags is the state shared between these writers and executeBindings, and it is always
 * accessed under synchronized(this).
 */
package com.valberen.jywanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberen.jywanju.R;

public class LayoutWhiteTitleBindingBindingImpl extends LayoutWhiteTitleBindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only the views that are found by id rather than by binding tag: tv_title goes to
        // slot 4 and line to slot 5. Slots 0 to 3 are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.line, 5);
    }

    public LayoutWhiteTitleBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the root's view tree, and the slot indices
        // decide the casts below. For example, slot 0 is the LinearLayout root and slot 3 is the
        // right image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutWhiteTitleBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate views during mapping are cleared once the references are held.
        // setRootTag then records this binding on the root view.
        this.ivBack.setTag(null);
        this.ivRightImg.setTag(null);
        this.layTitle.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough to force every expression to
                // run, because executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so callers know this layout has no such variable. A
        // value with id 2 that is not a listener fails the cast.
        boolean variableSet = true;
        // 2 is the generated id of the onClick variable
        if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written before the dirty bit is set. executeBindings reads mOnClick only
        // after clearing the bits, so it sees this listener or a later one.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the local field count of 0 passed to the
        // base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: after invalidateAll the flags are 0x2, and after setOnClick they are 0x1. Both
        // pass the 0x3 test and reassign the listener. A null listener removes the three click
        // handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(onClick);
            this.ivRightImg.setOnClickListener(onClick);
            this.tvRight.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}

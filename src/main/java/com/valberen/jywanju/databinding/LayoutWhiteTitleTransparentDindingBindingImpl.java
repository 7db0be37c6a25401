/*
 * Concrete binding for layout_white_title_transparent_dinding, a title bar without the divider
 * view. The constructor maps the views into a five-slot array, passes them to the base class,
 * clears their binding tags and invalidates everything. setOnClick and setVariable mark a dirty
 * bit and request a rebind. executeBindings then swaps the bits out under the instance lock and,
 * if either bit was set, gives the back icon, the right icon and the right text the same listener.
 * All access to mDirtyFlags goes through synchronized(this), which is the only coordination
 * between writers and the binding pass.
 */
package com.valberen.jywanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberen.jywanju.R;

public class LayoutWhiteTitleTransparentDindingBindingImpl extends LayoutWhiteTitleTransparentDindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_title is looked up by id, at slot 4. Slots 0 to 3 are found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public LayoutWhiteTitleTransparentDindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five-slot array from mapBindings sets the casts below: slot 0 is the LinearLayout
        // root, 1 the back icon, 2 the right text and 3 the right image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutWhiteTitleTransparentDindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags that served for lookup are cleared once the references are stored, and
        // setRootTag records this binding on the root.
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
                // Overwrites instead of ORing, because bit 0x2 alone satisfies the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id yields false to show the layout lacks that variable. For id 2, a value that
        // is not a listener throws on the cast.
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
        // The listener is stored before the bit is raised. executeBindings clears the bits first
        // and reads mOnClick afterwards, so it never applies an older listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, consistent with the local field count of 0.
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

        // Example: flags of 0x1 from setOnClick or 0x2 from invalidateAll both pass the 0x3 mask
        // and reapply the listener. Passing null removes the handlers from all three views.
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

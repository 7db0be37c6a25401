/*
 * Concrete binding for the about-us layout: it finds the views by id, binds the included title bar
 * through its own binding, and pushes the onClick and data variables into the views. Setters store
 * a value, set its dirty bit and request a rebind; executeBindings then updates only the views
 * whose bits are set and always finishes by flushing the title binding's own pending work.
 */
package com.valberen.jywanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valberen.jywanju.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map size of 5 below is the highest slot, 4, plus one; slot 3 is neither listed nor
        // read, since rootTitle arrives as a separate argument.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 stays for the root view; every view here is found by its id.
        sViewsWithIds.put(R.id.iv_business_license, 1);
        sViewsWithIds.put(R.id.lay_telephone, 2);
        sViewsWithIds.put(R.id.tv_telephone, 4);
    }

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The title bar is bound first, by its own binding, so the views inside it are not
        // mapped into this binding's slots.
        this(bindingComponent, root, LayoutWhiteTitleBindingBinding.bind(root.findViewById(R.id.root_title), bindingComponent),
            mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, LayoutWhiteTitleBindingBinding rootTitle, Object[] bindings) {
        // The 0 is the local field count: no observable objects are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , rootTitle
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the 0x4 bit alone is enough, because both masks in
                // executeBindings contain it (0x4 & 0x5 and 0x4 & 0x6 are nonzero).
                mDirtyFlags = 0x4L;
        }
        rootTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included title also counts as pending here.
        return rootTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the generated id of the onClick variable, 1 that of data
        if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setData((com.valberen.jywanju.beans.GroupServiceBean) variable);
        }
        else {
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
        super.requestRebind();
    }

    public void setData(@Nullable com.valberen.jywanju.beans.GroupServiceBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Reading and clearing the bits in one locked step means a setter that runs after this
            // point sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        com.valberen.jywanju.beans.GroupServiceBean data = mData;

        // 0x5 is the onClick bit plus the invalidate-all bit; a lone setData leaves 0x2, which
        // skips these three calls but still updates the text below.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivBusinessLicense.setOnClickListener(onClick);
            this.layTelephone.setOnClickListener(onClick);
            this.rootTitle.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With null data the TextView is given null, which it shows as empty text.
            this.tvTelephone.setText(data != null ? data.getOfficial_kefu_tel() : null);
        }
        rootTitle.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}

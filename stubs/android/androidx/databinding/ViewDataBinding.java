// Stand-in for the androidx data-binding runtime (not served): base of the layout binding classes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Setters mark a binding dirty and call requestRebind(), which runs executePendingBindings() on the
 * next turn of the main loop; executePendingBindings() may also be called directly.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /** The views are found by mapBindings before this runs, so nothing of the arguments is kept. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(mRebindRunnable);
    }

    /** Records this binding as the one of its root view (DataBindingUtil returns it for that view). */
    protected void setRootTag(View view) {
        BINDINGS.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BINDINGS.get(view);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                  ViewGroup parent, boolean attachToParent,
                                                                  Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the views of a layout into slots: a root tagged "layout/NAME_N" and views tagged
     * "binding_N" go to slot N, views whose id is in viewsWithIds to the slot given there. An
     * untagged root goes to slot 0. Views already bound by another binding (an included layout,
     * which the app's bindings bind themselves) are skipped with everything inside them.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, root, bindings, viewsWithIds);
        if (numBindings > 0 && bindings[0] == null) {
            boolean placed = false;
            for (Object b : bindings) placed |= b == root;
            if (!placed) bindings[0] = root;
        }
        return bindings;
    }

    private static void mapBindings(View root, View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (view != root && getBinding(view) != null) return;
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        boolean placed = false;
        if (tagText != null && tagText.startsWith("layout/")) {
            if (view == root) {
                placed = put(bindings, parseIndex(tagText, tagText.lastIndexOf('_') + 1), view);
            }
        } else if (tagText != null && tagText.startsWith("binding_")) {
            placed = put(bindings, parseIndex(tagText, "binding_".length()), view);
        }
        if (!placed && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0) put(bindings, index, view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(root, group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    private static int parseIndex(String text, int start) {
        try {
            return Integer.parseInt(text.substring(start));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean put(Object[] bindings, int index, View view) {
        if (index < 0 || index >= bindings.length || bindings[index] != null) return false;
        bindings[index] = view;
        return true;
    }

    /** The layouts included with a binding of their own: none in this app (every sIncludes is null). */
    protected static class IncludedLayouts {
    }
}

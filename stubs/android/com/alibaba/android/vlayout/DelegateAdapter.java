// Stand-in for vlayout (not served): holds the sub-adapter type that names its own LayoutHelper.
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

public final class DelegateAdapter {

    private DelegateAdapter() {
    }

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();
    }
}

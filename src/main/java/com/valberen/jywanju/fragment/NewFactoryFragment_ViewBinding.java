/*
 * Binds the views of NewFactoryFragment from a source view into its fields and routes clicks on
 * four views to its onViewClicked. The constructor looks up each required view by id and fails,
 * naming the field or method, when a view is missing or has the wrong type. It keeps the four
 * clickable views in fields. unbind clears the fragment's view fields and removes those listeners,
 * and a second call throws.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewFactoryFragment_ViewBinding implements Unbinder {
    private NewFactoryFragment target;

    /**
     * These four fields keep the clickable views so that unbind can detach their listeners.
     */
    private View view7f08032c;
    private View view7f0801b3;
    private View view7f080500;
    private View view7f08016b;

    public NewFactoryFragment_ViewBinding(final NewFactoryFragment target, View source) {
        this.target = target;

        View view;
        target.navTitle = Utils.findRequiredViewAsType(source, R.id.nv_title, "field 'navTitle'", TextView.class);
        target.navIcon = Utils.findRequiredViewAsType(source, R.id.nav_icon, "field 'navIcon'", ImageView.class);
        target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
        // lay_title is both a bound field and a click target, so one lookup serves both: it is
        // cast to FrameLayout and also gets the listener.
        view = Utils.findRequiredView(source, R.id.lay_title, "field 'layTitle' and method 'onViewClicked'");
        target.layTitle = Utils.castView(view, R.id.lay_title, "field 'layTitle'", FrameLayout.class);
        view7f08032c = view;
        // Each click target goes through ButterKnife's debouncing listener, which drops a rapid
        // repeat click, before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.lay_category, "field 'categoryLayout'", LinearLayout.class);
        target.categoryView = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'categoryView'", RecyclerView.class);
        target.subCategoryView = Utils.findRequiredViewAsType(source, R.id.recycler_sub_category, "field 'subCategoryView'", RecyclerView.class);
        target.factoryListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'factoryListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view7f0801b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f080500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_et_clear, "method 'onViewClicked'");
        view7f08016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewFactoryFragment target = this.target;
        // The target is cleared first, so any later unbind finds null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");this.target = null;

        // Nulling these fields is what the fragment's refreshLayout null checks detect when a
        // network reply arrives after unbinding.
        target.navTitle = null;
        target.navIcon = null;
        target.laySearch = null;
        target.layTitle = null;
        target.etSearch = null;
        target.refreshLayout = null;
        target.categoryLayout = null;
        target.categoryView = null;
        target.subCategoryView = null;
        target.factoryListView = null;

        view7f08032c.setOnClickListener(null);
        view7f08032c = null;
        view7f0801b3.setOnClickListener(null);
        view7f0801b3 = null;
        view7f080500.setOnClickListener(null);
        view7f080500 = null;
        view7f08016b.setOnClickListener(null);
        view7f08016b = null;
    }
}

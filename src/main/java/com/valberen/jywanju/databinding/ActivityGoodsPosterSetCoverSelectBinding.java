// Binds res/layout/activity_goods_poster_set_cover_select.xml: recycler_view (RecyclerView), root_title (<include layout="@layout/layout_white_title_binding">), tv_confirm (TextView)
package com.valberen.jywanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the activity_goods_poster_set_cover_select screen (替换主图). The views are fixed in the constructor; the onClick
 * listener reaches tvConfirm and the title bar when bindings run.
 */
public abstract class ActivityGoodsPosterSetCoverSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutWhiteTitleBindingBinding rootTitle;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityGoodsPosterSetCoverSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LayoutWhiteTitleBindingBinding rootTitle, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootTitle = rootTitle;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
}

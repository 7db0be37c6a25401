// Binds res/layout/activity_goods_poster_set_cover_select.xml: recycler_view (RecyclerView), root_title (<include layout="@layout/layout_white_title_binding">), tv_confirm (TextView)
package com.valberen.jywanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valberen.jywanju.R;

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

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityGoodsPosterSetCoverSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsPosterSetCoverSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsPosterSetCoverSelectBinding>inflateInternal(inflater, R.layout.activity_goods_poster_set_cover_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsPosterSetCoverSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsPosterSetCoverSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsPosterSetCoverSelectBinding>inflateInternal(inflater, R.layout.activity_goods_poster_set_cover_select, null, false, component);
  }

  public static ActivityGoodsPosterSetCoverSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsPosterSetCoverSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodsPosterSetCoverSelectBinding)bind(component, view, R.layout.activity_goods_poster_set_cover_select);
  }
}

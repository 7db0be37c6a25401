// Binds res/layout/activity_quick_after_sale.xml: root_title (<include layout="@layout/layout_white_title_binding">), view_pager (ViewPager)
package com.valberen.jywanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valberen.jywanju.R;

/**
 * Binding of the activity_quick_after_sale screen (快捷售后). The views are fixed in the constructor; the onClick
 * listener reaches the title bar when bindings run.
 */
public abstract class ActivityQuickAfterSaleBinding extends ViewDataBinding {
  @NonNull
  public final LayoutWhiteTitleBindingBinding rootTitle;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityQuickAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutWhiteTitleBindingBinding rootTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootTitle = rootTitle;
    this.viewPager = viewPager;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityQuickAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickAfterSaleBinding>inflateInternal(inflater, R.layout.activity_quick_after_sale, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickAfterSaleBinding>inflateInternal(inflater, R.layout.activity_quick_after_sale, null, false, component);
  }

  public static ActivityQuickAfterSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickAfterSaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuickAfterSaleBinding)bind(component, view, R.layout.activity_quick_after_sale);
  }
}

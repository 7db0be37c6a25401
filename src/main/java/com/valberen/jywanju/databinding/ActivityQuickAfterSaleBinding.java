// Binds res/layout/activity_quick_after_sale.xml: root_title (<include layout="@layout/layout_white_title_binding">), view_pager (ViewPager)
package com.valberen.jywanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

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
}

// Binds res/layout/activity_business_cooperation.xml: iv_live_supply (ImageView), iv_storage (ImageView), root_title (<include layout="@layout/layout_white_title_binding">)
package com.valberen.jywanju.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_business_cooperation screen (商务合作). The views are fixed in the constructor; the onClick
 * listener reaches ivLiveSupply, ivStorage and the title bar when bindings run.
 */
public abstract class ActivityBusinessCooperationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLiveSupply;

  @NonNull
  public final ImageView ivStorage;

  @NonNull
  public final LayoutWhiteTitleBindingBinding rootTitle;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityBusinessCooperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLiveSupply, ImageView ivStorage, LayoutWhiteTitleBindingBinding rootTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLiveSupply = ivLiveSupply;
    this.ivStorage = ivStorage;
    this.rootTitle = rootTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }
}

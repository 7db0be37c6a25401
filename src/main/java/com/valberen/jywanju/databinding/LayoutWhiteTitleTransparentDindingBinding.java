/*
 * Holds typed references to the five views of layout_white_title_transparent_dinding and one
 * bindable click listener, with static inflate and bind factories that all create the binding from
 * that layout id through ViewDataBinding. The concrete subclass implements setOnClick, which
 * stores the listener in mOnClick and schedules it onto the views, while getOnClick returns
 * whatever was last stored. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.valberen.jywanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberen.jywanju.R;

public abstract class LayoutWhiteTitleTransparentDindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImg;

  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the concrete subclass can assign it. It is null until setOnClick is called, and
   * getOnClick reflects that.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Only stores the views that the subclass has already located. _localFieldCount goes to the base
   * class as the number of observable fields tracked.
   */
  protected LayoutWhiteTitleTransparentDindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivRightImg, LinearLayout layTitle,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRightImg = ivRightImg;
    this.layTitle = layTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutWhiteTitleTransparentDindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true, the inflated title bar is added to that parent and also
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWhiteTitleTransparentDindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWhiteTitleTransparentDindingBinding>inflateInternal(inflater, R.layout.layout_white_title_transparent_dinding, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWhiteTitleTransparentDindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWhiteTitleTransparentDindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the view is not attached and no container is used to resolve
    // its layout params.
    return ViewDataBinding.<LayoutWhiteTitleTransparentDindingBinding>inflateInternal(inflater, R.layout.layout_white_title_transparent_dinding, null, false, component);
  }

  public static LayoutWhiteTitleTransparentDindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWhiteTitleTransparentDindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id, so the view passed in is
    // expected to be the root of that inflated layout.
    return (LayoutWhiteTitleTransparentDindingBinding)bind(component, view, R.layout.layout_white_title_transparent_dinding);
  }
}

/*
 * Holds typed references to the six views of layout_white_title_binding and one bindable click
 * listener, and offers static inflate and bind factories that all create the binding from that
 * layout id through ViewDataBinding. The concrete subclass supplies setOnClick, which stores the
 * listener in mOnClick and schedules it onto the views, while getOnClick only reads that field
 * back. The non-deprecated overloads fill in DataBindingUtil's default component and pass it on to
 * the deprecated overloads, which take the component as an argument.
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

public abstract class LayoutWhiteTitleBindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImg;

  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the concrete subclass can write it directly. It stays null until setOnClick runs,
   * so getOnClick returns null before then.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Receives views that the subclass has already looked up, and only stores them. _localFieldCount
   * is passed up as the number of observable fields the binding tracks.
   */
  protected LayoutWhiteTitleBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivRightImg, LinearLayout layTitle, View line, TextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRightImg = ivRightImg;
    this.layTitle = layTitle;
    this.line = line;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutWhiteTitleBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form honours attachToRoot, so with a parent and true the title bar is
    // added to that parent as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWhiteTitleBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWhiteTitleBindingBinding>inflateInternal(inflater, R.layout.layout_white_title_binding, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWhiteTitleBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWhiteTitleBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view is never attached to one.
    return ViewDataBinding.<LayoutWhiteTitleBindingBinding>inflateInternal(inflater, R.layout.layout_white_title_binding, null, false, component);
  }

  public static LayoutWhiteTitleBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWhiteTitleBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id, so the view passed in is
    // expected to be the root of an inflated layout_white_title_binding.
    return (LayoutWhiteTitleBindingBinding)bind(component, view, R.layout.layout_white_title_binding);
  }
}

// Binds res/layout/activity_about_us.xml: iv_business_license (ImageView), lay_telephone (LinearLayout), root_title (<include layout="@layout/layout_white_title_binding">), tv_telephone (TextView)
package com.valberen.jywanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valberen.jywanju.beans.GroupServiceBean;

/**
 * Binding of the activity_about_us screen (关于我们). The views are fixed in the constructor; the onClick
 * listener reaches ivBusinessLicense, layTelephone and the title bar when bindings run.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBusinessLicense;

  @NonNull
  public final LinearLayout layTelephone;

  @NonNull
  public final LayoutWhiteTitleBindingBinding rootTitle;

  @NonNull
  public final TextView tvTelephone;

  @Bindable
  protected View.OnClickListener mOnClick;

  /** Service config; its official_kefu_tel is shown in tvTelephone. */
  @Bindable
  protected GroupServiceBean mData;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBusinessLicense, LinearLayout layTelephone, LayoutWhiteTitleBindingBinding rootTitle, TextView tvTelephone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBusinessLicense = ivBusinessLicense;
    this.layTelephone = layTelephone;
    this.rootTitle = rootTitle;
    this.tvTelephone = tvTelephone;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setData(@Nullable GroupServiceBean Data);

  @Nullable
  public GroupServiceBean getData() {
    return mData;
  }
}

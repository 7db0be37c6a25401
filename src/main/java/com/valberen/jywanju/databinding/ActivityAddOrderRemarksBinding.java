// Binds res/layout/activity_add_order_remarks.xml: et_remarks (EditText), recycler_view (RecyclerView), root_title (<include layout="@layout/layout_white_title_binding">), tv_count (TextView), tv_save (TextView)
package com.valberen.jywanju.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the activity_add_order_remarks screen (添加订单备注). The views are fixed in the constructor; the onClick
 * listener reaches tvSave and the title bar when bindings run.
 */
public abstract class ActivityAddOrderRemarksBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutWhiteTitleBindingBinding rootTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityAddOrderRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRemarks, RecyclerView recyclerView, LayoutWhiteTitleBindingBinding rootTitle, TextView tvCount, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemarks = etRemarks;
    this.recyclerView = recyclerView;
    this.rootTitle = rootTitle;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }
}

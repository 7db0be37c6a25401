/*
 * Connects a ShopPosterDialog to its layout. The constructor looks up each required child view by
 * id and stores it in the dialog's fields. It routes taps on six of these views to the dialog's
 * single onViewClicked(View) handler, which tells them apart by the view passed in. The clickable
 * views are also kept in this object's own fields so unbind() can detach their listeners later.
 * unbind() is the reverse step: it clears the dialog's view fields and these listeners, and it may
 * run only once per binding.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ShopPosterDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here is how a second unbind() call is
   * detected.
   */
  private ShopPosterDialog target;

  /**
   * The six fields below hold the clickable views so unbind() can remove their listeners; for the
   * close and save views these are the only references, since the dialog has no field for them.
   */
  private View goodsNumOpenView;

  private View returnOpenView;

  private View volumeOpenView;

  private View shortageOpenView;

  private View closeView;

  private View saveView;

  /**
   * Uses the window's decor view as the search root, so the dialog's content view must already be
   * set before this runs, otherwise the required lookups below throw.
   */
  public ShopPosterDialog_ViewBinding(ShopPosterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopPosterDialog_ViewBinding(final ShopPosterDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted field name is only used in that error message.
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopYears = Utils.findRequiredViewAsType(source, R.id.tv_shop_years, "field 'tvShopYears'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvGoodsSize = Utils.findRequiredViewAsType(source, R.id.tv_goods_size, "field 'tvGoodsSize'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvShopNames = Utils.findRequiredViewAsType(source, R.id.tv_shop_names, "field 'tvShopNames'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.mRecyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recycler_view_new, "field 'mRecyclerViewNew'", RecyclerView.class);
    target.layNew = Utils.findRequiredViewAsType(source, R.id.lay_new, "field 'layNew'", LinearLayout.class);
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'mRecyclerViewHot'", RecyclerView.class);
    target.layHot = Utils.findRequiredViewAsType(source, R.id.lay_hot, "field 'layHot'", LinearLayout.class);
    target.tvShortage = Utils.findRequiredViewAsType(source, R.id.tv_shortage, "field 'tvShortage'", TextView.class);
    // For a clickable field the view is found once, cast to TextView for the dialog's field, and
    // kept here as a plain View so its listener can be removed in unbind().
    view = Utils.findRequiredView(source, R.id.tv_open_goods_num, "field 'tvOpenGoodsNum' and method 'onViewClicked'");
    target.tvOpenGoodsNum = Utils.castView(view, R.id.tv_open_goods_num, "field 'tvOpenGoodsNum'", TextView.class);
    goodsNumOpenView = view;
    // The debouncing listener filters out rapid repeated taps and forwards the tapped view to the
    // dialog's shared handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_return, "field 'tvOpenReturn' and method 'onViewClicked'");
    target.tvOpenReturn = Utils.castView(view, R.id.tv_open_return, "field 'tvOpenReturn'", TextView.class);
    returnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_volume, "field 'tvOpenVolume' and method 'onViewClicked'");
    target.tvOpenVolume = Utils.castView(view, R.id.tv_open_volume, "field 'tvOpenVolume'", TextView.class);
    volumeOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_shortage, "field 'tvOpenShortage' and method 'onViewClicked'");
    target.tvOpenShortage = Utils.castView(view, R.id.tv_open_shortage, "field 'tvOpenShortage'", TextView.class);
    shortageOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four layouts are plain field bindings with no click handler, so unbind() only nulls
    // them.
    target.layGoodsNum = Utils.findRequiredViewAsType(source, R.id.lay_goods_num, "field 'layGoodsNum'", LinearLayout.class);
    target.layReturn = Utils.findRequiredViewAsType(source, R.id.lay_return, "field 'layReturn'", LinearLayout.class);
    target.layVolume = Utils.findRequiredViewAsType(source, R.id.lay_volume, "field 'layVolume'", LinearLayout.class);
    target.layShortage = Utils.findRequiredViewAsType(source, R.id.lay_shortage, "field 'layShortage'", LinearLayout.class);
    // Close and save are bound only for the click handler; no dialog field receives them, so
    // closeView and saveView are the sole references kept.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPosterDialog target = this.target;
    // Reads and clears target before touching any field, so a repeated call throws instead of
    // running the clearing steps twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields means any use of a view after unbind() fails with a
    // NullPointerException rather than touching a detached view.
    target.layContent = null;
    target.tvShopName = null;
    target.tvShopYears = null;
    target.ivTag = null;
    target.tvAddress = null;
    target.tvFollow = null;
    target.tvGoodsSize = null;
    target.ivQrCode = null;
    target.tvShopNames = null;
    target.tvGoodsNum = null;
    target.tvReturn = null;
    target.tvVolume = null;
    target.mRecyclerViewNew = null;
    target.layNew = null;
    target.mRecyclerViewHot = null;
    target.layHot = null;
    target.tvShortage = null;
    target.tvOpenGoodsNum = null;
    target.tvOpenReturn = null;
    target.tvOpenVolume = null;
    target.tvOpenShortage = null;
    target.layGoodsNum = null;
    target.layReturn = null;
    target.layVolume = null;
    target.layShortage = null;

    // Detaching the listeners drops the anonymous listener objects, each of which holds the dialog
    // as its target; the views are then released from this binding.
    goodsNumOpenView.setOnClickListener(null);
    goodsNumOpenView = null;
    returnOpenView.setOnClickListener(null);
    returnOpenView = null;
    volumeOpenView.setOnClickListener(null);
    volumeOpenView = null;
    shortageOpenView.setOnClickListener(null);
    shortageOpenView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

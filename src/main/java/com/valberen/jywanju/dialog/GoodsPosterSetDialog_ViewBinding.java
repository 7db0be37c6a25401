/*
 * Connects GoodsPosterSetDialog's annotated fields to views looked up under a root view and routes
 * clicks on five views to its onViewClicked; unbind undoes both. ButterKnife.bind(this, view) in
 * the dialog's constructor reaches the two-argument constructor. Each lookup is by id and
 * required, with the quoted text naming the field or method in the failure message. The views that
 * carry listeners are kept in fields so unbind can detach them.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.valberen.jywanju.views.bubbleseekbar.BubbleSeekBar;

public class GoodsPosterSetDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private GoodsPosterSetDialog target;

  /**
   * These five views hold click listeners; keeping them lets unbind remove the listeners even for
   * views with no dialog field.
   */
  private View layGoodsTagView;
  private View layQrCodeTagView;
  private View ivCloseView;
  private View layImgView;
  private View tvSaveView;

  /**
   * Uses the dialog window's decor view as the root for every lookup.
   */
  public GoodsPosterSetDialog_ViewBinding(GoodsPosterSetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The views must already be in source, so this runs after setContentView.
   */
  public GoodsPosterSetDialog_ViewBinding(final GoodsPosterSetDialog target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_add_price, "field 'tvAddPrice'", TextView.class);
    target.tvShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_show_price, "field 'tvShowPrice'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etAddPrice = Utils.findRequiredViewAsType(source, R.id.et_add_price, "field 'etAddPrice'", EditText.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", BubbleSeekBar.class);
    // A view that is both a field and a click target is looked up once, cast to FrameLayout for
    // the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.lay_goods_tag, "field 'layGoodsTag' and method 'onViewClicked'");
    target.layGoodsTag = Utils.castView(view, R.id.lay_goods_tag, "field 'layGoodsTag'", FrameLayout.class);
    layGoodsTagView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked, which
    // tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_qr_code_tag, "field 'layQrCodeTag' and method 'onViewClicked'");
    target.layQrCodeTag = Utils.castView(view, R.id.lay_qr_code_tag, "field 'layQrCodeTag'", FrameLayout.class);
    layQrCodeTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodsTag = Utils.findRequiredViewAsType(source, R.id.iv_goods_tag, "field 'ivGoodsTag'", ImageView.class);
    target.ivQrCodeTag = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_tag, "field 'ivQrCodeTag'", ImageView.class);
    target.tvGoodsTag = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag, "field 'tvGoodsTag'", TextView.class);
    target.tvQrCodeTag = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_tag, "field 'tvQrCodeTag'", TextView.class);
    // The close, cover and save views have no dialog field; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_img, "method 'onViewClicked'");
    layImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsPosterSetDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the dialog from holding on to its views.
    target.ivImg = null;
    target.tvPrice = null;
    target.tvAddPrice = null;
    target.tvShowPrice = null;
    target.tvPercent = null;
    target.tvCount = null;
    target.etTitle = null;
    target.etAddPrice = null;
    target.seekBar = null;
    target.layGoodsTag = null;
    target.layQrCodeTag = null;
    target.ivGoodsTag = null;
    target.ivQrCodeTag = null;
    target.tvGoodsTag = null;
    target.tvQrCodeTag = null;

    // Removing the listeners stops the views from holding a reference to the dialog.
    layGoodsTagView.setOnClickListener(null);
    layGoodsTagView = null;
    layQrCodeTagView.setOnClickListener(null);
    layQrCodeTagView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    layImgView.setOnClickListener(null);
    layImgView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

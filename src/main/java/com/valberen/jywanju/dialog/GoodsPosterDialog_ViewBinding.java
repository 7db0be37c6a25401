/*
 * Connects GoodsPosterDialog's annotated view fields and click handler to the views of its layout,
 * and undoes this on unbind. The constructor finds each view by id and casts it to its field's
 * type; a missing view or a wrong type fails with a message naming the field. The six clickable
 * views each get a DebouncingOnClickListener that forwards to target.onViewClicked. Those views
 * are also kept in private fields so that unbind can remove the listeners later.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class GoodsPosterDialog_ViewBinding implements Unbinder {
  private GoodsPosterDialog target;

  private View layContentView;
  private View tvCancelView;
  private View layBgView;
  private View tvWechatView;
  private View tvWechatMomentsView;
  private View tvSaveView;

  /**
   * Searches from the dialog window's decor view, so the dialog's content view must already be set
   * before this constructor runs.
   */
  public GoodsPosterDialog_ViewBinding(GoodsPosterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsPosterDialog_ViewBinding(final GoodsPosterDialog target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsColour = Utils.findRequiredViewAsType(source, R.id.tv_goods_colour, "field 'tvGoodsColour'", TextView.class);
    target.tvGoodsSize = Utils.findRequiredViewAsType(source, R.id.tv_goods_size, "field 'tvGoodsSize'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tvGroupNumber'", TextView.class);
    // lay_content is both a bound field and a click target, so it is found untyped first, cast for
    // the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.lay_content, "field 'layContent' and method 'onViewClicked'");
    target.layContent = Utils.castView(view, R.id.lay_content, "field 'layContent'", FrameLayout.class);
    layContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layQrCode = Utils.findRequiredViewAsType(source, R.id.lay_qr_code, "field 'layQrCode'", FrameLayout.class);
    target.mRecyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'mRecyclerViewTag'", RecyclerView.class);
    target.layRanking = Utils.findRequiredViewAsType(source, R.id.lay_ranking, "field 'layRanking'", LinearLayout.class);
    target.laySpecs = Utils.findRequiredViewAsType(source, R.id.lay_specs, "field 'laySpecs'", LinearLayout.class);
    // The remaining click views have no field on the dialog; they are only held here so that
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bg, "method 'onViewClicked'");
    layBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_moments, "method 'onViewClicked'");
    tvWechatMomentsView = view;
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

  /**
   * Clears target first, so a second unbind throws IllegalStateException instead of touching views
   * that were already released.
   */
  @Override
  public void unbind() {
    GoodsPosterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivQrCode = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvGoodsColour = null;
    target.tvGoodsSize = null;
    target.tvGoodsCode = null;
    target.tvRanking = null;
    target.tvGroupNumber = null;
    target.layContent = null;
    target.layQrCode = null;
    target.mRecyclerViewTag = null;
    target.layRanking = null;
    target.laySpecs = null;

    // Removing each listener drops the views' references to the dialog held through the anonymous
    // listeners.
    layContentView.setOnClickListener(null);
    layContentView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    layBgView.setOnClickListener(null);
    layBgView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvWechatMomentsView.setOnClickListener(null);
    tvWechatMomentsView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

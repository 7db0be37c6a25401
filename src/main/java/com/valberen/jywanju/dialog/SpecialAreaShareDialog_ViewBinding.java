/*
 * Wires a SpecialAreaShareDialog to the views of its inflated layout. The constructor looks up
 * each id under source and writes the typed view into the dialog's fields. For each of the five
 * clickable ids it also keeps the raw View in a private field, so unbind can still detach the
 * listener after the dialog's fields are nulled. All five click paths end in the same
 * onViewClicked(View), which gets the tapped view as its only way to tell them apart.
 */
package com.valberen.jywanju.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds SpecialAreaShareDialog's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class SpecialAreaShareDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null here means the bindings are
   * already gone.
   */
  private SpecialAreaShareDialog target;

  private View ivCloseView;

  private View tvWechatView;

  private View tvWechatMomentsView;

  private View layAllView;

  private View specialAreaShareClickAreaView;

  /**
   * Searches the dialog window's decor view, so the ids are only found once the dialog's content
   * view is set; built earlier, the first required lookup throws.
   */
  public SpecialAreaShareDialog_ViewBinding(SpecialAreaShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialAreaShareDialog_ViewBinding(final SpecialAreaShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view is not an ImageView, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until the one being
    // handled is re-enabled by a post to the main thread, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_moments, "field 'tvWechatMoments' and method 'onViewClicked'");
    target.tvWechatMoments = Utils.castView(view, R.id.tv_wechat_moments, "field 'tvWechatMoments'", TextView.class);
    tvWechatMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_all, "field 'layAll' and method 'onViewClicked'");
    target.layAll = Utils.castView(view, R.id.lay_all, "field 'layAll'", FrameLayout.class);
    layAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layShare = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'layShare'", FrameLayout.class);
    // The dialog has no field for this id, only the click handler, so this private field is the
    // sole reference unbind can use.
    view = Utils.findRequiredView(source, R.id.special_area_share_click_area, "method 'onViewClicked'");
    specialAreaShareClickAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialAreaShareDialog target = this.target;
    // A repeat call fails here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivBg = null;
    target.ivImg = null;
    target.mRecyclerView = null;
    target.tvWechat = null;
    target.tvWechatMoments = null;
    target.layAll = null;
    target.layShare = null;

    // The anonymous listeners capture target, so removing them cuts the path from these views back
    // to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvWechatMomentsView.setOnClickListener(null);
    tvWechatMomentsView = null;
    layAllView.setOnClickListener(null);
    layAllView = null;
    specialAreaShareClickAreaView.setOnClickListener(null);
    specialAreaShareClickAreaView = null;
  }
}

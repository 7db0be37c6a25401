/*
 * Connects the activity's annotated fields to views in its layout and routes six clickable views
 * to onViewClicked. The constructor looks up each id in the source view, casts it to the field's
 * type and assigns it on the target. For clickable ids it also attaches a debouncing listener and
 * keeps the view so unbind can detach it later. The layout must already be inflated when the
 * constructor runs, and unbind may be called only once, after which the target's view fields are
 * null.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class SynchroGoodsDetailRelationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private SynchroGoodsDetailRelationActivity target;

  /**
   * Only views that received a click listener are kept, because only those need detaching in
   * unbind.
   */
  private View ivBackView;
  private View tvTitleView;
  private View syncGoodsDetailRelationLlView;
  private View syncGoodsDetailRelationSearchEtView;
  private View syncGoodsDetailRelationClearIvView;
  private View syncGoodsDetailRelationSearchLlView;

  public SynchroGoodsDetailRelationActivity_ViewBinding(SynchroGoodsDetailRelationActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SynchroGoodsDetailRelationActivity_ViewBinding(final SynchroGoodsDetailRelationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Throws if the found view is not an ImageView, so a layout type change surfaces here.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Swallows rapid repeat clicks so one tap cannot trigger the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click bindings call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_goods_detail_relation_ll, "field 'syncGoodsDetailRelationLl' and method 'onViewClicked'");
    target.syncGoodsDetailRelationLl = Utils.castView(view, R.id.sync_goods_detail_relation_ll, "field 'syncGoodsDetailRelationLl'", LinearLayout.class);
    syncGoodsDetailRelationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler has no click handler, so lookup and cast happen in one call and no reference is
    // kept.
    target.syncGoodsDetailRelationRecycler = Utils.findRequiredViewAsType(source, R.id.sync_goods_detail_relation_recycler, "field 'syncGoodsDetailRelationRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sync_goods_detail_relation_search_et, "field 'syncGoodsDetailRelationSearchEt' and method 'onViewClicked'");
    target.syncGoodsDetailRelationSearchEt = Utils.castView(view, R.id.sync_goods_detail_relation_search_et, "field 'syncGoodsDetailRelationSearchEt'", EditText.class);
    syncGoodsDetailRelationSearchEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_goods_detail_relation_clear_iv, "field 'syncGoodsDetailRelationClearIv' and method 'onViewClicked'");
    target.syncGoodsDetailRelationClearIv = Utils.castView(view, R.id.sync_goods_detail_relation_clear_iv, "field 'syncGoodsDetailRelationClearIv'", ImageView.class);
    syncGoodsDetailRelationClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_goods_detail_relation_search_ll, "field 'syncGoodsDetailRelationSearchLl' and method 'onViewClicked'");
    target.syncGoodsDetailRelationSearchLl = Utils.castView(view, R.id.sync_goods_detail_relation_search_ll, "field 'syncGoodsDetailRelationSearchLl'", LinearLayout.class);
    syncGoodsDetailRelationSearchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining display views are looked up and cast without listeners, so unbind only nulls
    // their fields.
    target.syncGoodsDetailRelationImageIv = Utils.findRequiredViewAsType(source, R.id.sync_goods_detail_relation_image_iv, "field 'syncGoodsDetailRelationImageIv'", ImageView.class);
    target.ivPlatformTag = Utils.findRequiredViewAsType(source, R.id.iv_platform_tag, "field 'ivPlatformTag'", ImageView.class);
    target.syncGoodsDetailRelationNameTv = Utils.findRequiredViewAsType(source, R.id.sync_goods_detail_relation_name_tv, "field 'syncGoodsDetailRelationNameTv'", TextView.class);
    target.syncGoodsDetailRelationCodeTv = Utils.findRequiredViewAsType(source, R.id.sync_goods_detail_relation_code_tv, "field 'syncGoodsDetailRelationCodeTv'", TextView.class);
    target.syncGoodsDetailRelationPriceTv = Utils.findRequiredViewAsType(source, R.id.sync_goods_detail_relation_price_tv, "field 'syncGoodsDetailRelationPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SynchroGoodsDetailRelationActivity target = this.target;
    // A second unbind throws rather than acting silently on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call takes the exception path above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.syncGoodsDetailRelationLl = null;
    target.syncGoodsDetailRelationRecycler = null;
    target.syncGoodsDetailRelationSearchEt = null;
    target.syncGoodsDetailRelationClearIv = null;
    target.syncGoodsDetailRelationSearchLl = null;
    target.syncGoodsDetailRelationImageIv = null;
    target.ivPlatformTag = null;
    target.syncGoodsDetailRelationNameTv = null;
    target.syncGoodsDetailRelationCodeTv = null;
    target.syncGoodsDetailRelationPriceTv = null;

    // Detaching listeners stops the retained views from calling back into the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    syncGoodsDetailRelationLlView.setOnClickListener(null);
    syncGoodsDetailRelationLlView = null;
    syncGoodsDetailRelationSearchEtView.setOnClickListener(null);
    syncGoodsDetailRelationSearchEtView = null;
    syncGoodsDetailRelationClearIvView.setOnClickListener(null);
    syncGoodsDetailRelationClearIvView = null;
    syncGoodsDetailRelationSearchLlView.setOnClickListener(null);
    syncGoodsDetailRelationSearchLlView = null;
  }
}

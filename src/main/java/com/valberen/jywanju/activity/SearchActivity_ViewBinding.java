/*
 * Looks up every view SearchActivity needs in the inflated layout, stores each in the activity's
 * field, and points each clickable view at one shared onViewClicked, which has to tell the buttons
 * apart by view id. A constructor must run after the content view is set, and unbind must be
 * called exactly once when the activity goes away. After unbind the activity's view fields are
 * null again, and no view keeps a listener that refers back to the activity.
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
import com.valberen.jywanju.views.ObservableScrollView;

/**
 * Binds SearchActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind nulls it, and that null is how a second
   * unbind call is detected.
   */
  private SearchActivity target;

  /**
   * The binding keeps its own reference to each clickable view so that unbind can remove the
   * listener even from views the activity has no field for, such as the tv_search view.
   */
  private View ivCameraView;

  private View ivEtClearView;

  private View tvCancelView;

  private View tvSearchView;

  private View tvClearView;

  private View ivRankingView;

  private View ivRecommendShowView;

  private View tvSearchTypeView;

  /**
   * Searches from the window's decor view, so it finds nothing, and throws, if called before
   * setContentView.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException, with the quoted field or method description in
   * the message, when the id is absent from the layout. castView throws the same way when the view
   * has another class. A layout missing any of these ids therefore fails here rather than at first
   * use.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    tvSearchTypeView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread runs its posted re-enable, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call, and no view reference is
    // kept for them.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_et_clear, "field 'ivEtClear' and method 'onViewClicked'");
    target.ivEtClear = Utils.castView(view, R.id.iv_et_clear, "field 'ivEtClear'", ImageView.class);
    ivEtClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'mRecyclerViewHot'", RecyclerView.class);
    target.layHistory = Utils.findRequiredViewAsType(source, R.id.lay_history, "field 'layHistory'", LinearLayout.class);
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'mRecyclerViewHistory'", RecyclerView.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.layGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.lay_goods_recommend, "field 'layGoodsRecommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recommend_show, "field 'ivRecommendShow' and method 'onViewClicked'");
    target.ivRecommendShow = Utils.castView(view, R.id.iv_recommend_show, "field 'ivRecommendShow'", ImageView.class);
    ivRecommendShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_recommend, "field 'mRecyclerViewGoodsRecommend'", RecyclerView.class);
    target.layShopRecommend = Utils.findRequiredViewAsType(source, R.id.lay_shop_recommend, "field 'layShopRecommend'", LinearLayout.class);
    target.mRecyclerViewShopRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_shop_recommend, "field 'mRecyclerViewShopRecommend'", RecyclerView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ranking, "field 'ivRanking' and method 'onViewClicked'");
    target.ivRanking = Utils.castView(view, R.id.iv_ranking, "field 'ivRanking'", ImageView.class);
    ivRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    // tv_search has a click handler but no field in SearchActivity, so tvSearchView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so a repeated
    // call throws instead of clearing fields twice.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set so the old views can be collected; activity code that
    // reads these fields after unbind gets null.
    target.tvSearchType = null;
    target.etSearch = null;
    target.ivEtClear = null;
    target.tvCancel = null;
    target.mScrollView = null;
    target.mRecyclerViewHot = null;
    target.layHistory = null;
    target.mRecyclerViewHistory = null;
    target.mRecyclerViewSearch = null;
    target.layGoodsRecommend = null;
    target.tvClear = null;
    target.ivRecommendShow = null;
    target.mRecyclerViewGoodsRecommend = null;
    target.layShopRecommend = null;
    target.mRecyclerViewShopRecommend = null;
    target.laySearch = null;
    target.ivCamera = null;
    target.ivRanking = null;
    target.tvRecommendTitle = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    // The pairs are independent, so their order does not matter.
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivEtClearView.setOnClickListener(null);
    ivEtClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    ivRankingView.setOnClickListener(null);
    ivRankingView = null;
    ivRecommendShowView.setOnClickListener(null);
    ivRecommendShowView = null;
    tvSearchTypeView.setOnClickListener(null);
    tvSearchTypeView = null;
  }
}

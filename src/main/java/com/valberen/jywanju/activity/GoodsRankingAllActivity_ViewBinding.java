/*
 * Assigns nine view fields of GoodsRankingAllActivity from a root view and routes taps on seven
 * views to its one onViewClicked, which has to tell them apart by id. Four click targets
 * (tv_classify, tv_hot, tv_new, tv_upload) are also fields, while iv_back, iv_more and iv_share
 * are kept here only so their listeners can be removed. Every lookup is required, so a missing id
 * or a wrong type throws IllegalStateException during construction and leaves whatever was bound
 * before it in place.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds GoodsRankingAllActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class GoodsRankingAllActivity_ViewBinding implements Unbinder {
  private GoodsRankingAllActivity target;

  /**
   * These view fields exist only for unbind; each holds the exact view that received a listener.
   */
  private View ivBackView;

  private View ivMoreView;

  private View ivShareView;

  private View tvClassifyView;

  private View tvHotView;

  private View tvNewView;

  private View tvUploadView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or every lookup fails.
   */
  public GoodsRankingAllActivity_ViewBinding(GoodsRankingAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsRankingAllActivity_ViewBinding(final GoodsRankingAllActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.recycler_view_classify, "field 'mRecyclerViewClassify'", RecyclerView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // The view is found once and then cast; castView throws IllegalStateException naming
    // tvClassify if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onViewClicked'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    tvClassifyView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances and turns it
    // back on with a post to the main thread, so a second tap delivered before that, even on a
    // different view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and the share image are bound as fields only; neither gets a listener.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsRankingAllActivity target = this.target;
    // this.target serves as the bound flag: it is nulled right after this check, so a second
    // unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, the activity can no longer reach these views, and any later use
    // throws NullPointerException.
    target.tvTitle = null;
    target.mRecyclerViewClassify = null;
    target.ivTop = null;
    target.tvClassify = null;
    target.tvHot = null;
    target.tvNew = null;
    target.tvUpload = null;
    target.mViewPager = null;
    target.ivShareImg = null;

    // Clearing the listeners releases the anonymous classes that hold target; the local target
    // copy is what the lines above used after this.target was nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}

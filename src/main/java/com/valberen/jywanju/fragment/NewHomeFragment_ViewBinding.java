/*
 * Binds a NewHomeFragment to the views under the given source root and routes seven clickable ids
 * to the fragment's one onViewClicked(View) handler, which receives the tapped view. Three ids
 * (lay_search, iv_camera, lay_message) have no field in the fragment and exist here only as click
 * sources held in private fields. Lookups run in order and throw at the first id that is missing
 * or of the wrong class. unbind is one-shot and clears thirteen fragment fields and seven
 * listeners.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.valberen.jywanju.R;

/**
 * Binds NewHomeFragment's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is what makes a second unbind call throw.
   */
  private NewHomeFragment target;

  /**
   * Private View per clickable id, so listeners can be removed after the fragment's own fields are
   * nulled.
   */
  private View laySearchView;

  private View layPreheatView;

  private View ivCameraView;

  private View layMessageView;

  private View ivTopView;

  private View ivBuyerZoneView;

  private View laySuspensionView;

  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // The cast succeeds only if the layout's view for this id is a ClassicsFooter or a subclass;
    // otherwise binding stops here with IllegalStateException.
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classics_footer, "field 'classicsFooter'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.iv_buyer_zone, "field 'ivBuyerZone' and method 'onViewClicked'");
    target.ivBuyerZone = Utils.castView(view, R.id.iv_buyer_zone, "field 'ivBuyerZone'", ImageView.class);
    ivBuyerZoneView = view;
    // Debounced listener: ButterKnife ignores clicks on all debounced views until the handled one
    // is re-enabled by a post to the main thread, so two quick taps give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewTitleFloat = Utils.findRequiredViewAsType(source, R.id.recycler_view_title_float, "field 'mRecyclerViewTitleFloat'", RecyclerView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", FrameLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up by R.id.refreshLayout; renaming that id in the layout makes this lookup throw.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_preheat, "field 'layPreheat' and method 'onViewClicked'");
    target.layPreheat = Utils.castView(view, R.id.lay_preheat, "field 'layPreheat'", FrameLayout.class);
    layPreheatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPreheatTime = Utils.findRequiredViewAsType(source, R.id.tv_preheat_time, "field 'tvPreheatTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_suspension, "field 'laySuspension' and method 'onViewClicked'");
    target.laySuspension = Utils.castView(view, R.id.lay_suspension, "field 'laySuspension'", LinearLayout.class);
    laySuspensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only ids follow; with no fragment field, laySearchView and the two after it are the
    // only references to these views.
    view = Utils.findRequiredView(source, R.id.lay_search, "method 'onViewClicked'");
    laySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_message, "method 'onViewClicked'");
    layMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field set in the constructor; the three click-only ids had none.
    target.classicsFooter = null;
    target.ivBuyerZone = null;
    target.ivTitle = null;
    target.ivTop = null;
    target.mRecyclerViewTitleFloat = null;
    target.layTitle = null;
    target.tvSearch = null;
    target.tvMessageCount = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.layPreheat = null;
    target.tvPreheatTime = null;
    target.laySuspension = null;

    // Removing each listener drops its captured reference to the fragment before the View field
    // itself is nulled.
    laySearchView.setOnClickListener(null);
    laySearchView = null;
    layPreheatView.setOnClickListener(null);
    layPreheatView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    layMessageView.setOnClickListener(null);
    layMessageView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivBuyerZoneView.setOnClickListener(null);
    ivBuyerZoneView = null;
    laySuspensionView.setOnClickListener(null);
    laySuspensionView = null;
  }
}

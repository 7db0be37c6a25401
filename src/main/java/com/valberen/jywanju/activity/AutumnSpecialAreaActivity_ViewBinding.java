/*
 * Binds the views of AutumnSpecialAreaActivity's layout into its fields and routes ten clickable
 * views to its one onViewClicked(View) method, acting as a ButterKnife Unbinder. The one-argument
 * constructor takes the window's decor view as the root and delegates to the two-argument
 * constructor, which looks views up by id, casts them and assigns them. Clickable views are also
 * kept here so that unbind() can detach their listeners after nulling the activity's fields.
 * unbind() throws if it is called a second time.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AutumnSpecialAreaActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is cleared in unbind(), and the null value marks the binding as already
   * released.
   */
  private AutumnSpecialAreaActivity target;

  /**
   * Views that were given a click listener, kept so that unbind() can remove it.
   * ivShoppingCartView is the only one without a matching field on the activity.
   */
  private View ivBackView;

  private View ivShareView;

  private View layPopularityView;

  private View laySalesVolumeView;

  private View layPriceView;

  private View layUpToDateView;

  private View layScreenView;

  private View ivTopView;

  private View ivUploadStateView;

  private View ivShoppingCartView;

  /**
   * Uses the window's decor view as the search root, so the content view has to be set before this
   * runs, or the required lookups throw.
   */
  public AutumnSpecialAreaActivity_ViewBinding(AutumnSpecialAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is missing or the view has the
   * wrong type, and the quoted text names the affected field or method. target is final because
   * the listeners capture it.
   */
  public AutumnSpecialAreaActivity_ViewBinding(final AutumnSpecialAreaActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same pattern: look it up, cast it into the activity field,
    // remember it here, then attach a debouncing listener that forwards the clicked view to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling, such as the refresh layout and the recycler views, are looked
    // up and cast in one step and stored only on the activity.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    // The sort containers are clickable while the TextViews inside them are bound separately as
    // plain fields, so a click reports the container, not the label.
    view = Utils.findRequiredView(source, R.id.lay_popularity, "field 'layPopularity' and method 'onViewClicked'");
    target.layPopularity = Utils.castView(view, R.id.lay_popularity, "field 'layPopularity'", LinearLayout.class);
    layPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_sales_volume, "field 'laySalesVolume' and method 'onViewClicked'");
    target.laySalesVolume = Utils.castView(view, R.id.lay_sales_volume, "field 'laySalesVolume'", LinearLayout.class);
    laySalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_price, "field 'layPrice' and method 'onViewClicked'");
    target.layPrice = Utils.castView(view, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
    layPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUpToDate = Utils.findRequiredViewAsType(source, R.id.tv_up_to_date, "field 'tvUpToDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_up_to_date, "field 'layUpToDate' and method 'onViewClicked'");
    target.layUpToDate = Utils.castView(view, R.id.lay_up_to_date, "field 'layUpToDate'", LinearLayout.class);
    layUpToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_screen, "field 'layScreen' and method 'onViewClicked'");
    target.layScreen = Utils.castView(view, R.id.lay_screen, "field 'layScreen'", LinearLayout.class);
    layScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layAllScreen = Utils.findRequiredViewAsType(source, R.id.lay_all_screen, "field 'layAllScreen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The class passed must match the element in the layout. AppBarLayout and CoordinatorLayout
    // come from the Material and AndroidX libraries, and a mismatch makes the lookup throw.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerViewClassA = Utils.findRequiredViewAsType(source, R.id.recycler_view_class_a, "field 'mRecyclerViewClassA'", RecyclerView.class);
    target.mRecyclerViewClassB = Utils.findRequiredViewAsType(source, R.id.recycler_view_class_b, "field 'mRecyclerViewClassB'", RecyclerView.class);
    target.ivShareShow = Utils.findRequiredViewAsType(source, R.id.iv_share_show, "field 'ivShareShow'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_state, "field 'ivUploadState' and method 'onViewClicked'");
    target.ivUploadState = Utils.castView(view, R.id.iv_upload_state, "field 'ivUploadState'", ImageView.class);
    ivUploadStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    // Bound for its click only. The activity has no field for this view, so this class holds the
    // only reference that binding keeps.
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "method 'onViewClicked'");
    ivShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Tears the binding down. It is valid once per binding, after the activity stops using its
   * views.
   */
  @Override
  public void unbind() {
    AutumnSpecialAreaActivity target = this.target;
    // A repeated call throws here, before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity no longer refers to the
    // old view hierarchy.
    target.ivBack = null;
    target.ivShare = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.ivBanner = null;
    target.tvPopularity = null;
    target.layPopularity = null;
    target.tvSalesVolume = null;
    target.laySalesVolume = null;
    target.tvPrice = null;
    target.layPrice = null;
    target.tvUpToDate = null;
    target.layUpToDate = null;
    target.tvScreen = null;
    target.layScreen = null;
    target.layAllScreen = null;
    target.ivTop = null;
    target.mAppBarLayout = null;
    target.mRecyclerViewClassA = null;
    target.mRecyclerViewClassB = null;
    target.ivShareShow = null;
    target.coordinatorLayout = null;
    target.ivUploadState = null;
    target.ivTitle = null;

    // Removing each listener drops the activity reference that the anonymous listener held, and
    // nulling the field releases the view from this binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    layPopularityView.setOnClickListener(null);
    layPopularityView = null;
    laySalesVolumeView.setOnClickListener(null);
    laySalesVolumeView = null;
    layPriceView.setOnClickListener(null);
    layPriceView = null;
    layUpToDateView.setOnClickListener(null);
    layUpToDateView = null;
    layScreenView.setOnClickListener(null);
    layScreenView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivUploadStateView.setOnClickListener(null);
    ivUploadStateView = null;
    // The click-only view is released here. After this the binding holds nothing.
    ivShoppingCartView.setOnClickListener(null);
    ivShoppingCartView = null;
  }
}

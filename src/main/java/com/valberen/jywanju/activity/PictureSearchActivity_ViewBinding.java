/*
 * Connects PictureSearchActivity to its layout. The constructor looks up six required views into
 * the activity's fields and makes iv_close clickable with a debounced listener that calls
 * onViewClicked. unbind later nulls those fields and detaches the listener, and it may be called
 * only once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PictureSearchActivity_ViewBinding implements Unbinder {
  private PictureSearchActivity target;

  private View closeView;

  /**
   * Uses the decor view, so the content view must be set before this runs.
   */
  public PictureSearchActivity_ViewBinding(PictureSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureSearchActivity_ViewBinding(final PictureSearchActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, so the activity never sees a null bound
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // Kept because the close button has no field in the activity, and unbind needs it to remove
    // the listener.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. Afterwards refreshLayout is null, which the
   * activity's network callbacks check before touching any view.
   */
  @Override
  public void unbind() {
    PictureSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mRecyclerViewTitle = null;
    target.ivTopBg = null;
    target.avatar = null;
    target.coordinatorLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}

/*
 * Binds ten VipActivity fields to their views and sends iv_back clicks to onViewClicked. Each
 * lookup names its field in the error text and fails if the view is missing or of another type, so
 * the layout must contain every id used here. unbind clears all ten fields and the listener, and
 * throws if the bindings were already cleared.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * iv_back is the only clickable view; it is kept so unbind can detach its listener.
   */
  private View view7f080149;

  /**
   * Looks views up under the window's decor view, so the activity's content must be set before
   * this runs.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is independent, so the order here need not match the field order in the
    // activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.ivClockDial = Utils.findRequiredViewAsType(source, R.id.iv_clock_dial, "field 'ivClockDial'", ImageView.class);
    target.ivVipGrade = Utils.findRequiredViewAsType(source, R.id.iv_vip_grade, "field 'ivVipGrade'", ImageView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ivInviolableRights = Utils.findRequiredViewAsType(source, R.id.iv_inviolable_rights, "field 'ivInviolableRights'", ImageView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'ivIntroduce'", ImageView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.avatar = null;
    target.ivClockDial = null;
    target.ivVipGrade = null;
    target.layContent = null;
    target.mRecyclerView = null;
    target.ivInviolableRights = null;
    target.ivGrade = null;
    target.ivIntroduce = null;
    target.ivRule = null;

    // The listener captures target, so it is removed to stop the view from keeping the activity
    // reachable.
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
  }
}

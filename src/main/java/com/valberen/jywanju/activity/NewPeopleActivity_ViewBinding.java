/*
 * Connects NewPeopleActivity to its layout. Each bound field is filled by id from source, and six
 * views get a debounced listener that passes the clicked View to the activity's one onViewClicked
 * method. Three of those views, iv_back, iv_rule and tv_mine_coupon, exist only as click sources
 * and have no activity field. The private View fields hold all six, so unbind can detach their
 * listeners after clearing the activity's fields. Bind and unbind pair once per instance.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valberen.jywanju.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds NewPeopleActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class NewPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null value to reject a repeated call.
   */
  private NewPeopleActivity target;

  private View ivBackView;

  private View ivNewPeopleTopView;

  /**
   * Refers to the same view as target.ivRightImg. The copy is needed because unbind nulls the
   * activity field before it removes listeners.
   */
  private View ivRightImgView;

  /**
   * iv_rule has no activity field, so this reference is the only one unbind can use to clear its
   * listener.
   */
  private View ivRuleView;

  private View ivTopView;

  private View tvMineCouponView;

  public NewPeopleActivity_ViewBinding(NewPeopleActivity target) {
    // Searches the window's decor view, which only contains the layout once the activity has set
    // its content view; called earlier, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public NewPeopleActivity_ViewBinding(final NewPeopleActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here throws IllegalStateException if the id is absent or the type differs.
    // Fields assigned before the failing lookup stay set, and the ones after it stay null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivRightImg is found untyped and then cast, instead of using findRequiredViewAsType, because
    // the same view is also needed for the listener and for ivRightImgView.
    view = Utils.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg' and method 'onViewClicked'");
    target.ivRightImg = Utils.castView(view, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    ivRightImgView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable step it posts to
    // the view has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.layCouponTop = Utils.findRequiredViewAsType(source, R.id.lay_coupon_top, "field 'layCouponTop'", LinearLayout.class);
    target.ivCouponA = Utils.findRequiredViewAsType(source, R.id.iv_coupon_a, "field 'ivCouponA'", ImageView.class);
    target.ivCouponB = Utils.findRequiredViewAsType(source, R.id.iv_coupon_b, "field 'ivCouponB'", ImageView.class);
    target.layCoupon = Utils.findRequiredViewAsType(source, R.id.lay_coupon, "field 'layCoupon'", LinearLayout.class);
    target.mRecyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_view_coupon, "field 'mRecyclerViewCoupon'", RecyclerView.class);
    target.ivCouponBg = Utils.findRequiredViewAsType(source, R.id.iv_coupon_bg, "field 'ivCouponBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_new_people_top, "field 'ivNewPeopleTop' and method 'onViewClicked'");
    target.ivNewPeopleTop = Utils.castView(view, R.id.iv_new_people_top, "field 'ivNewPeopleTop'", ImageView.class);
    ivNewPeopleTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOvertimeHint = Utils.findRequiredViewAsType(source, R.id.tv_overtime_hint, "field 'tvOvertimeHint'", TextView.class);
    target.layTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'layTime'", LinearLayout.class);
    target.tvTimeD = Utils.findRequiredViewAsType(source, R.id.tv_time_d, "field 'tvTimeD'", TextView.class);
    target.tvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tvTimeH'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tvTimeM'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.layTimes = Utils.findRequiredViewAsType(source, R.id.lay_times, "field 'layTimes'", LinearLayout.class);
    target.tvTimesH = Utils.findRequiredViewAsType(source, R.id.tv_times_h, "field 'tvTimesH'", TextView.class);
    target.tvTimesM = Utils.findRequiredViewAsType(source, R.id.tv_times_m, "field 'tvTimesM'", TextView.class);
    target.tvTimesS = Utils.findRequiredViewAsType(source, R.id.tv_times_s, "field 'tvTimesS'", TextView.class);
    // The field is named avatar while its id is iv_avatar; the description string uses the field
    // name, which is what a failure message will show.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", CircleImageView.class);
    target.tvBreathingTitle = Utils.findRequiredViewAsType(source, R.id.tv_breathing_title, "field 'tvBreathingTitle'", TextView.class);
    target.layBreathing = Utils.findRequiredViewAsType(source, R.id.lay_breathing, "field 'layBreathing'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The last three click sources use a method-only description, so a missing id reports the
    // onViewClicked binding rather than a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onViewClicked'");
    ivRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_coupon, "method 'onViewClicked'");
    tvMineCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPeopleActivity target = this.target;
    // Reading this.target into a local and then clearing it means a second call throws before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any of its code that runs
    // after unbind must handle null.
    target.tvTitle = null;
    target.ivRightImg = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mRecyclerViewTitle = null;
    target.ivTop = null;
    target.layContent = null;
    target.ivShare = null;
    target.layCouponTop = null;
    target.ivCouponA = null;
    target.ivCouponB = null;
    target.layCoupon = null;
    target.mRecyclerViewCoupon = null;
    target.ivCouponBg = null;
    target.ivNewPeopleTop = null;
    target.tvOvertimeHint = null;
    target.layTime = null;
    target.tvTimeD = null;
    target.tvTimeH = null;
    target.tvTimeM = null;
    target.tvTimeS = null;
    target.coordinatorLayout = null;
    target.layTimes = null;
    target.tvTimesH = null;
    target.tvTimesM = null;
    target.tvTimesS = null;
    target.avatar = null;
    target.tvBreathingTitle = null;
    target.layBreathing = null;
    target.mAppBarLayout = null;

    // Removing each listener drops the reference to target that it captured. Nulling the private
    // field then releases the view from this binding as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivNewPeopleTopView.setOnClickListener(null);
    ivNewPeopleTopView = null;
    ivRightImgView.setOnClickListener(null);
    ivRightImgView = null;
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    tvMineCouponView.setOnClickListener(null);
    tvMineCouponView = null;
  }
}

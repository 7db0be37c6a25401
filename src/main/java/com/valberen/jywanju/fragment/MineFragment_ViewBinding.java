/*
 * Connects MineFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in a field of the fragment, and for 26 views installs a click
 * listener that forwards to the fragment's single onViewClicked(View) method. The clickable views
 * are also kept in private fields of this binder, because 17 of them have no field on the fragment
 * and unbind() must reach every one to remove its listener. unbind() reverses the work by nulling
 * the fragment's view fields and detaching the listeners, and it may run only once per binding.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance serves one inflated view hierarchy and holds the fragment and its clickable views
 * from construction until unbind().
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs; unbind() treats a null value as proof that it
   * was already called.
   */
  private MineFragment target;

  /**
   * Each of these View fields keeps one clickable view found in the constructor, paired with the
   * id used there (this one with R.id.lay_mine_weifukuan, for example), so unbind() can clear its
   * listener. The field is needed even for views the fragment also stores, because unbind() nulls
   * the fragment's fields before it clears listeners.
   */
  private View view7f080295;

  private View view7f08023b;

  private View view7f080348;

  private View view7f080341;

  private View view7f080216;

  private View view7f08030a;

  private View view7f0801ba;

  private View view7f080257;

  private View view7f080151;

  private View view7f080259;

  private View view7f08033a;

  private View view7f080231;

  private View view7f080305;

  private View view7f08021f;

  private View view7f08029a;

  private View view7f08023f;

  private View view7f080337;

  private View view7f080246;

  private View view7f08031a;

  private View view7f08031b;

  private View view7f08020e;

  private View view7f080254;

  private View view7f080255;

  private View view7f08033f;

  private View view7f08026b;

  private View view7f08027a;

  /**
   * source must be the root of MineFragment's layout. Every lookup is required, so a layout that
   * lacks one of these ids, or holds a view of another class than the one cast to, makes
   * construction fail. Steps run in source order, so a failure leaves the earlier fragment fields
   * and listeners already set.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result so the same object can be
    // cast into the fragment field and also kept in this binder's own field.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the quoted text only names
    // the binding in the error raised when the view is missing or has the wrong type.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvWeifukuan = Utils.findRequiredViewAsType(source, R.id.tv_weifukuan, "field 'tvWeifukuan'", TextView.class);
    target.tvWeifukuanCount = Utils.findRequiredViewAsType(source, R.id.tv_weifukuan_count, "field 'tvWeifukuanCount'", TextView.class);
    // A view that needs both a field and a click handler is looked up once as a plain View, so its
    // description names both uses, and then castView checks its type separately.
    view = Utils.findRequiredView(source, R.id.lay_mine_weifukuan, "field 'layMineWeifukuan' and method 'onViewClicked'");
    target.layMineWeifukuan = Utils.castView(view, R.id.lay_mine_weifukuan, "field 'layMineWeifukuan'", RelativeLayout.class);
    view7f080295 = view;
    // DebouncingOnClickListener passes a click on to doClick only while its shared enabled flag is
    // set, and it re-enables the flag on a later main-thread pass, so taps that arrive in quick
    // succession, even on different rows, produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onViewClicked, so the fragment can tell the sources apart
        // only through the passed view, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.tvDaifahuo = Utils.findRequiredViewAsType(source, R.id.tv_daifahuo, "field 'tvDaifahuo'", TextView.class);
    target.tvDaifahuoCount = Utils.findRequiredViewAsType(source, R.id.tv_daifahuo_count, "field 'tvDaifahuoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_daifahuo, "field 'layDaifahuo' and method 'onViewClicked'");
    target.layDaifahuo = Utils.castView(view, R.id.lay_daifahuo, "field 'layDaifahuo'", RelativeLayout.class);
    view7f08023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYifahuo = Utils.findRequiredViewAsType(source, R.id.tv_yifahuo, "field 'tvYifahuo'", TextView.class);
    target.tvYifahuoCount = Utils.findRequiredViewAsType(source, R.id.tv_yifahuo_count, "field 'tvYifahuoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_yifahuo, "field 'layYifahuo' and method 'onViewClicked'");
    target.layYifahuo = Utils.castView(view, R.id.lay_yifahuo, "field 'layYifahuo'", RelativeLayout.class);
    view7f080348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWancheng = Utils.findRequiredViewAsType(source, R.id.tv_wancheng, "field 'tvWancheng'", TextView.class);
    target.tvWanchengCount = Utils.findRequiredViewAsType(source, R.id.tv_wancheng_count, "field 'tvWanchengCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_wancheng, "field 'layWancheng' and method 'onViewClicked'");
    target.layWancheng = Utils.castView(view, R.id.lay_wancheng, "field 'layWancheng'", RelativeLayout.class);
    view7f080341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShouhou = Utils.findRequiredViewAsType(source, R.id.tv_shouhou, "field 'tvShouhou'", TextView.class);
    target.tvShouhouCount = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_count, "field 'tvShouhouCount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_balance, "field 'layBalance' and method 'onViewClicked'");
    target.layBalance = Utils.castView(view, R.id.lay_balance, "field 'layBalance'", LinearLayout.class);
    view7f080216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_shouhou, "field 'layShouhou' and method 'onViewClicked'");
    target.layShouhou = Utils.castView(view, R.id.lay_shouhou, "field 'layShouhou'", RelativeLayout.class);
    view7f08030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFollowShop = Utils.findRequiredViewAsType(source, R.id.tv_follow_shop, "field 'tvFollowShop'", TextView.class);
    target.tvFollowGoods = Utils.findRequiredViewAsType(source, R.id.tv_follow_goods, "field 'tvFollowGoods'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.tvVipHint = Utils.findRequiredViewAsType(source, R.id.tv_vip_hint, "field 'tvVipHint'", TextView.class);
    target.ivDiamonds = Utils.findRequiredViewAsType(source, R.id.iv_diamonds, "field 'ivDiamonds'", ImageView.class);
    // bgSpeed and speed are typed as plain View, so no cast is done and any view class at these
    // ids is accepted.
    target.bgSpeed = Utils.findRequiredView(source, R.id.bg_speed, "field 'bgSpeed'");
    target.speed = Utils.findRequiredView(source, R.id.speed, "field 'speed'");
    target.laySpeed = Utils.findRequiredViewAsType(source, R.id.lay_speed, "field 'laySpeed'", FrameLayout.class);
    target.tvFootprint = Utils.findRequiredViewAsType(source, R.id.tv_footprint, "field 'tvFootprint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_footprint, "field 'layFootprint' and method 'onViewClicked'");
    target.layFootprint = Utils.castView(view, R.id.lay_footprint, "field 'layFootprint'", LinearLayout.class);
    view7f080257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layMyActivities = Utils.findRequiredViewAsType(source, R.id.lay_my_activities, "field 'layMyActivities'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_buyer_zone, "field 'ivBuyerZone' and method 'onViewClicked'");
    target.ivBuyerZone = Utils.castView(view, R.id.iv_buyer_zone, "field 'ivBuyerZone'", ImageView.class);
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerViewMyActivities = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_activities, "field 'mRecyclerViewMyActivities'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.toolbarBg = Utils.findRequiredView(source, R.id.toolbar_bg, "field 'toolbarBg'");
    // From here on the views are bound only for clicks. The description names just the method, the
    // fragment has no field for them, and this binder's field is the only reference unbind() has
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.lay_get_goods_guide, "method 'onViewClicked'");
    view7f080259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_user_info, "method 'onViewClicked'");
    view7f08033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_coupon, "method 'onViewClicked'");
    view7f080231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_shop_new, "method 'onViewClicked'");
    view7f080305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_business_cooperation, "method 'onViewClicked'");
    view7f08021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_msg, "method 'onViewClicked'");
    view7f08029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_definition, "method 'onViewClicked'");
    view7f08023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_upload_records, "method 'onViewClicked'");
    view7f080337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_empower, "method 'onViewClicked'");
    view7f080246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_synchro_goods, "method 'onViewClicked'");
    view7f08031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_synchro_order, "method 'onViewClicked'");
    view7f08031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_all_order, "method 'onViewClicked'");
    view7f08020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_follow_goods, "method 'onViewClicked'");
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_follow_shop, "method 'onViewClicked'");
    view7f080255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_vip, "method 'onViewClicked'");
    view7f08033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_help, "method 'onViewClicked'");
    view7f08026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the 26 listener bindings. A new clickable view needs its own binder
    // field and a matching clear in unbind(); otherwise its listener keeps a reference to the
    // fragment after unbind.
    view = Utils.findRequiredView(source, R.id.lay_import_set, "method 'onViewClicked'");
    view7f08027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor in two passes. First the fragment's 39 view fields are set to null,
   * then each of the 26 stored views loses its listener and is dropped from this binder.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so callers must call this only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so even if one of them throws, a repeated call is still
    // rejected.
    this.target = null;

    // Nulling these lets the views be collected while the fragment object lives on; any fragment
    // code that reads these fields after unbind gets null.
    target.nickname = null;
    target.ivVip = null;
    target.avatar = null;
    target.title = null;
    target.toolbar = null;
    target.tvWeifukuan = null;
    target.tvWeifukuanCount = null;
    target.layMineWeifukuan = null;
    target.tvDaifahuo = null;
    target.tvDaifahuoCount = null;
    target.layDaifahuo = null;
    target.tvYifahuo = null;
    target.tvYifahuoCount = null;
    target.layYifahuo = null;
    target.tvWancheng = null;
    target.tvWanchengCount = null;
    target.layWancheng = null;
    target.tvShouhou = null;
    target.tvShouhouCount = null;
    target.tvBalance = null;
    target.layBalance = null;
    target.layShouhou = null;
    target.ivSet = null;
    target.tvFollowShop = null;
    target.tvFollowGoods = null;
    target.tvCoupon = null;
    target.tvMessageCount = null;
    target.tvVipHint = null;
    target.ivDiamonds = null;
    target.bgSpeed = null;
    target.speed = null;
    target.laySpeed = null;
    target.tvFootprint = null;
    target.layFootprint = null;
    target.layMyActivities = null;
    target.ivBuyerZone = null;
    target.mRecyclerViewMyActivities = null;
    target.scrollView = null;
    target.toolbarBg = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. Without this, a view still referenced elsewhere would keep the fragment
    // reachable and could call onViewClicked on an unbound fragment.
    view7f080295.setOnClickListener(null);
    view7f080295 = null;
    view7f08023b.setOnClickListener(null);
    view7f08023b = null;
    view7f080348.setOnClickListener(null);
    view7f080348 = null;
    view7f080341.setOnClickListener(null);
    view7f080341 = null;
    view7f080216.setOnClickListener(null);
    view7f080216 = null;
    view7f08030a.setOnClickListener(null);
    view7f08030a = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f080257.setOnClickListener(null);
    view7f080257 = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080259.setOnClickListener(null);
    view7f080259 = null;
    view7f08033a.setOnClickListener(null);
    view7f08033a = null;
    view7f080231.setOnClickListener(null);
    view7f080231 = null;
    view7f080305.setOnClickListener(null);
    view7f080305 = null;
    view7f08021f.setOnClickListener(null);
    view7f08021f = null;
    view7f08029a.setOnClickListener(null);
    view7f08029a = null;
    view7f08023f.setOnClickListener(null);
    view7f08023f = null;
    view7f080337.setOnClickListener(null);
    view7f080337 = null;
    view7f080246.setOnClickListener(null);
    view7f080246 = null;
    view7f08031a.setOnClickListener(null);
    view7f08031a = null;
    view7f08031b.setOnClickListener(null);
    view7f08031b = null;
    view7f08020e.setOnClickListener(null);
    view7f08020e = null;
    view7f080254.setOnClickListener(null);
    view7f080254 = null;
    view7f080255.setOnClickListener(null);
    view7f080255 = null;
    view7f08033f.setOnClickListener(null);
    view7f08033f = null;
    view7f08026b.setOnClickListener(null);
    view7f08026b = null;
    view7f08027a.setOnClickListener(null);
    view7f08027a = null;
  }
}

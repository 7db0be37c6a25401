/*
 * Connects ShopInfoActivity's view fields to its layout and routes clicks on eight views to the
 * activity's single onViewClicked, which must branch on view id. The constructor binds in a fixed
 * order and throws on the first id that is missing or has the wrong type, so later fields stay
 * unset when that happens. Seven clickable views are also activity fields and are found once, then
 * cast; iv_back is click-only. unbind nulls the twenty fields and then detaches the eight
 * listeners through the private view fields.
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

/**
 * Binds ShopInfoActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to reject a second call.
   */
  private ShopInfoActivity target;

  /**
   * The private view fields keep a reference to every view that was given a listener, apart from
   * the activity fields, so unbind can detach listeners after those fields are nulled.
   */
  private View ivBackView;

  private View ivFollowView;

  private View layEnterpriseView;

  private View layInformationView;

  private View tvPhoneView;

  private View tvPhone2View;

  private View tvQqView;

  private View tvWxView;

  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Searches the whole window from its decor view, so calling this before the content view is
    // set makes every lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, and castView
    // throws the same way when the view is not an ImageView. The found view is reused for the
    // listener rather than looked up again.
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    // Every listener forwards the clicked view to the same onViewClicked. Debouncing drops a
    // second click that arrives before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields: one required lookup and typed cast each, with no listener.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopYears = Utils.findRequiredViewAsType(source, R.id.tv_shop_years, "field 'tvShopYears'", TextView.class);
    target.tvMainCamp = Utils.findRequiredViewAsType(source, R.id.tv_main_camp, "field 'tvMainCamp'", TextView.class);
    target.tvTheshop = Utils.findRequiredViewAsType(source, R.id.tv_theshop, "field 'tvTheshop'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGoodsSum = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'tvGoodsSum'", TextView.class);
    target.tvUpdateGoodsDate = Utils.findRequiredViewAsType(source, R.id.tv_update_goods_date, "field 'tvUpdateGoodsDate'", TextView.class);
    target.tvDeliveryRate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_rate, "field 'tvDeliveryRate'", TextView.class);
    target.tvDeliveryTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time_limit, "field 'tvDeliveryTimeLimit'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvShortage = Utils.findRequiredViewAsType(source, R.id.tv_shortage, "field 'tvShortage'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The four contact views each get the same field-plus-listener treatment as ivFollow.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone2, "field 'tvPhone2' and method 'onViewClicked'");
    target.tvPhone2 = Utils.castView(view, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    tvPhone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_enterprise, "field 'layEnterprise' and method 'onViewClicked'");
    target.layEnterprise = Utils.castView(view, R.id.lay_enterprise, "field 'layEnterprise'", LinearLayout.class);
    layEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_information, "field 'layInformation' and method 'onViewClicked'");
    target.layInformation = Utils.castView(view, R.id.lay_information, "field 'layInformation'", LinearLayout.class);
    layInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'recyclerViewTag'", RecyclerView.class);
    // iv_back has no activity field, so its view is held only in ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields ends the activity's hold on the views after unbind.
    target.ivFollow = null;
    target.tvShopName = null;
    target.tvShopYears = null;
    target.tvMainCamp = null;
    target.tvTheshop = null;
    target.tvTime = null;
    target.tvGoodsSum = null;
    target.tvUpdateGoodsDate = null;
    target.tvDeliveryRate = null;
    target.tvDeliveryTimeLimit = null;
    target.tvReturn = null;
    target.tvShortage = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvPhone2 = null;
    target.tvQq = null;
    target.tvWx = null;
    target.layEnterprise = null;
    target.layInformation = null;
    target.recyclerViewTag = null;

    // The listeners capture target, so they are removed from their views here. The order of
    // removal does not matter, since each view has one listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    layEnterpriseView.setOnClickListener(null);
    layEnterpriseView = null;
    layInformationView.setOnClickListener(null);
    layInformationView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvPhone2View.setOnClickListener(null);
    tvPhone2View = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
  }
}

/*
 * Connects a ShopInfoFragment to its inflated layout. The constructor looks up each view by id in
 * source and assigns it to the matching fragment field. For the five clickable rows, it installs a
 * debouncing listener that forwards the clicked view to onViewClicked. It keeps its own reference
 * to each of those five views so that unbind can detach their listeners. unbind then nulls every
 * fragment field and may be called only once.
 */
package com.valberen.jywanju.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ShopInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * released.
   */
  private ShopInfoFragment target;

  /**
   * view7f0802b8, view7f080248, view7f08027c, view7f0802d7 and view7f080347 hold the phone,
   * enterprise, information, QQ and WeChat rows, in that order. unbind uses them to remove the
   * listeners.
   */
  private View view7f0802b8;

  private View view7f080248;

  private View view7f08027c;

  private View view7f0802d7;

  private View view7f080347;

  /**
   * Every id looked up here must exist in source. The required-view lookups fail when an id is
   * missing.
   */
  public ShopInfoFragment_ViewBinding(final ShopInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvMainCamp = Utils.findRequiredViewAsType(source, R.id.tv_main_camp, "field 'tvMainCamp'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    target.tvTheshop = Utils.findRequiredViewAsType(source, R.id.tv_theshop, "field 'tvTheshop'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWX = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWX'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvShortage = Utils.findRequiredViewAsType(source, R.id.tv_shortage, "field 'tvShortage'", TextView.class);
    target.mRecyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'mRecyclerViewTag'", RecyclerView.class);
    // The phone row is both a fragment field and a click source, so it is looked up once and then
    // cast. The enterprise and information rows below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.lay_phone, "field 'layPhone' and method 'onViewClicked'");
    target.layPhone = Utils.castView(view, R.id.lay_phone, "field 'layPhone'", LinearLayout.class);
    view7f0802b8 = view;
    // The debouncing listener passes the clicked view on, and onViewClicked switches on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_enterprise, "field 'layEnterprise' and method 'onViewClicked'");
    target.layEnterprise = Utils.castView(view, R.id.lay_enterprise, "field 'layEnterprise'", LinearLayout.class);
    view7f080248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_information, "field 'layInformation' and method 'onViewClicked'");
    target.layInformation = Utils.castView(view, R.id.lay_information, "field 'layInformation'", LinearLayout.class);
    view7f08027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivQQ = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQQ'", ImageView.class);
    target.ivWX = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWX'", ImageView.class);
    target.tvDeliveryTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time_limit, "field 'tvDeliveryTimeLimit'", TextView.class);
    target.tvDeliveryRate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_rate, "field 'tvDeliveryRate'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // The QQ and WeChat rows have no fragment field. Only their listeners are bound, and they are
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.lay_qq, "method 'onViewClicked'");
    view7f0802d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_wx, "method 'onViewClicked'");
    view7f080347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopInfoFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    // Drops the fragment's references to all nineteen bound views. After this, code that touches
    // those fields will find null.
    target.tvMainCamp = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvQQ = null;
    target.tvTheshop = null;
    target.tvAddress = null;
    target.tvWX = null;
    target.tvGoodsNum = null;
    target.tvReturn = null;
    target.tvShortage = null;
    target.mRecyclerViewTag = null;
    target.layPhone = null;
    target.layEnterprise = null;
    target.layInformation = null;
    target.ivQQ = null;
    target.ivWX = null;
    target.tvDeliveryTimeLimit = null;
    target.tvDeliveryRate = null;
    target.tvShopName = null;

    // Removes each row's listener so that the views no longer point back to target, then drops the
    // stored view.
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
    view7f080248.setOnClickListener(null);
    view7f080248 = null;
    view7f08027c.setOnClickListener(null);
    view7f08027c = null;
    view7f0802d7.setOnClickListener(null);
    view7f0802d7 = null;
    view7f080347.setOnClickListener(null);
    view7f080347 = null;
  }
}

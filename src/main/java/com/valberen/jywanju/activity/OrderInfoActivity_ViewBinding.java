/*
 * Wires the order-detail screen's views into OrderInfoActivity's fields and routes seven clickable
 * views to its single onViewClicked method. The constructor runs every lookup against one root
 * view, in layout order. A click view is looked up once: the result fills the activity field,
 * where there is one, and is also kept in a private field here. unbind later uses those kept
 * references to remove the listeners, after it nulls every activity field. The binding is meant to
 * be built once, after the layout exists, and unbound once, when the activity no longer needs its
 * views.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as "already cleared", so a second
   * unbind throws instead of clearing views twice.
   */
  private OrderInfoActivity target;

  /**
   * These seven fields keep the views that got click listeners so unbind can detach them. Three of
   * them (back, leave-message view-more, contact service) have no field on the activity, so this
   * binding holds the only reference it can later use to remove their listeners.
   */
  private View tvOrderNoClickView;
  private View tvExpressCodeClickView;
  private View tvMoreButtonClickView;
  private View layShopCartClickView;
  private View ivBackClickView;
  private View layLeaveMsgViewMoreClickView;
  private View layContactServiceClickView;

  /**
   * Searches the whole window's decor view. The activity's content view must therefore already be
   * set, or every required lookup below fails.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it and calls back into
   * it. source is the root under which every id must be found.
   */
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException whose message carries the quoted field
    // description when the id is absent or the view is not of the given class. A layout missing
    // any of these ids therefore fails here, at bind time, instead of with a null field later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvContactsPhone = Utils.findRequiredViewAsType(source, R.id.tv_contacts_phone, "field 'tvContactsPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressCiphertext = Utils.findRequiredViewAsType(source, R.id.tv_address_ciphertext, "field 'tvAddressCiphertext'", TextView.class);
    // Three separate RecyclerViews are bound (main list, buttons, gifts), each under its own id.
    // Swapping ids would bind a list to the wrong field without any error, since all three share
    // one type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewButton = Utils.findRequiredViewAsType(source, R.id.recycler_view_button, "field 'mRecyclerViewButton'", RecyclerView.class);
    target.mRecyclerViewGift = Utils.findRequiredViewAsType(source, R.id.recycler_view_gift, "field 'mRecyclerViewGift'", RecyclerView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    // Click-plus-field pattern: find the view once, cast it for the activity field, remember it
    // for unbind, then attach the listener. The description names both the field and the method so
    // a failed lookup shows both uses.
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo' and method 'onViewClicked'");
    target.tvOrderNo = Utils.castView(view, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    tvOrderNoClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every bound
    // clickable view forwards to the same onViewClicked, so that method must tell them apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.layExpress = Utils.findRequiredViewAsType(source, R.id.lay_express, "field 'layExpress'", LinearLayout.class);
    target.layPayType = Utils.findRequiredViewAsType(source, R.id.lay_pay_type, "field 'layPayType'", LinearLayout.class);
    // Same pattern as tv_order_no. The express-code text is both displayed and clickable, so the
    // cast type must stay TextView to match the activity field.
    view = Utils.findRequiredView(source, R.id.tv_express_code, "field 'tvExpressCode' and method 'onViewClicked'");
    target.tvExpressCode = Utils.castView(view, R.id.tv_express_code, "field 'tvExpressCode'", TextView.class);
    tvExpressCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExpressHint = Utils.findRequiredViewAsType(source, R.id.tv_express_hint, "field 'tvExpressHint'", TextView.class);
    target.layExpressCode = Utils.findRequiredViewAsType(source, R.id.lay_express_code, "field 'layExpressCode'", LinearLayout.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvGoodsPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_total, "field 'tvGoodsPriceTotal'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvPaymentFee = Utils.findRequiredViewAsType(source, R.id.tv_payment_fee, "field 'tvPaymentFee'", TextView.class);
    target.tvPlatformCoupon = Utils.findRequiredViewAsType(source, R.id.tv_platform_coupon, "field 'tvPlatformCoupon'", TextView.class);
    target.tvShopCoupon = Utils.findRequiredViewAsType(source, R.id.tv_shop_coupon, "field 'tvShopCoupon'", TextView.class);
    target.tvGoodsSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_subtotal, "field 'tvGoodsSubtotal'", TextView.class);
    target.tvQualityTestingNumber = Utils.findRequiredViewAsType(source, R.id.tv_quality_testing_number, "field 'tvQualityTestingNumber'", TextView.class);
    target.tvQualityTesting = Utils.findRequiredViewAsType(source, R.id.tv_quality_testing, "field 'tvQualityTesting'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderAmounts = Utils.findRequiredViewAsType(source, R.id.tv_order_amounts, "field 'tvOrderAmounts'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layPlatformCoupon = Utils.findRequiredViewAsType(source, R.id.lay_platform_coupon, "field 'layPlatformCoupon'", LinearLayout.class);
    target.layShopCoupon = Utils.findRequiredViewAsType(source, R.id.lay_shop_coupon, "field 'layShopCoupon'", LinearLayout.class);
    target.layOrderAmount = Utils.findRequiredViewAsType(source, R.id.lay_order_amount, "field 'layOrderAmount'", LinearLayout.class);
    target.layOrderAmounts = Utils.findRequiredViewAsType(source, R.id.lay_order_amounts, "field 'layOrderAmounts'", LinearLayout.class);
    target.layValueAddedServices = Utils.findRequiredViewAsType(source, R.id.lay_value_added_services, "field 'layValueAddedServices'", LinearLayout.class);
    target.layPaymentFee = Utils.findRequiredViewAsType(source, R.id.lay_payment_fee, "field 'layPaymentFee'", LinearLayout.class);
    target.layQualityTesting = Utils.findRequiredViewAsType(source, R.id.lay_quality_testing, "field 'layQualityTesting'", LinearLayout.class);
    // These divider lines are bound as plain View with no cast, so any view class in the layout is
    // accepted for them.
    target.lineOrderAmount = Utils.findRequiredView(source, R.id.line_order_amount, "field 'lineOrderAmount'");
    target.lineGoodsFill = Utils.findRequiredView(source, R.id.line_goods_fill, "field 'lineGoodsFill'");
    target.lineOrderAmounts = Utils.findRequiredView(source, R.id.line_order_amounts, "field 'lineOrderAmounts'");
    target.layPacking = Utils.findRequiredViewAsType(source, R.id.lay_packing, "field 'layPacking'", LinearLayout.class);
    target.tvPackingNumber = Utils.findRequiredViewAsType(source, R.id.tv_packing_number, "field 'tvPackingNumber'", TextView.class);
    target.tvPacking = Utils.findRequiredViewAsType(source, R.id.tv_packing, "field 'tvPacking'", TextView.class);
    target.tvPackingName = Utils.findRequiredViewAsType(source, R.id.tv_packing_name, "field 'tvPackingName'", TextView.class);
    target.layInnerPacking = Utils.findRequiredViewAsType(source, R.id.lay_inner_packing, "field 'layInnerPacking'", LinearLayout.class);
    target.tvInnerPackingNumber = Utils.findRequiredViewAsType(source, R.id.tv_inner_packing_number, "field 'tvInnerPackingNumber'", TextView.class);
    target.tvInnerPacking = Utils.findRequiredViewAsType(source, R.id.tv_inner_packing, "field 'tvInnerPacking'", TextView.class);
    target.tvInnerPackingName = Utils.findRequiredViewAsType(source, R.id.tv_inner_packing_name, "field 'tvInnerPackingName'", TextView.class);
    target.layOther = Utils.findRequiredViewAsType(source, R.id.lay_other, "field 'layOther'", LinearLayout.class);
    target.layPayTime = Utils.findRequiredViewAsType(source, R.id.lay_pay_time, "field 'layPayTime'", LinearLayout.class);
    target.layDeliveryTime = Utils.findRequiredViewAsType(source, R.id.lay_delivery_time, "field 'layDeliveryTime'", LinearLayout.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    target.layOrderInfo = Utils.findRequiredViewAsType(source, R.id.lay_order_info, "field 'layOrderInfo'", LinearLayout.class);
    target.layGoodsInfo = Utils.findRequiredViewAsType(source, R.id.lay_goods_info, "field 'layGoodsInfo'", LinearLayout.class);
    target.tvOtherNumber = Utils.findRequiredViewAsType(source, R.id.tv_other_number, "field 'tvOtherNumber'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.tvServiceSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_service_subtotal, "field 'tvServiceSubtotal'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    // Also an untyped View, like the other line dividers.
    target.lineIdCard = Utils.findRequiredView(source, R.id.line_id_card, "field 'lineIdCard'");
    target.tvPayCountdown = Utils.findRequiredViewAsType(source, R.id.tv_pay_countdown, "field 'tvPayCountdown'", TextView.class);
    // The field name leaveMessage differs from the id lay_leave_msg. Error messages quote the
    // field name, so a missing lay_leave_msg reports as field 'leaveMessage'.
    target.leaveMessage = Utils.findRequiredViewAsType(source, R.id.lay_leave_msg, "field 'leaveMessage'", LinearLayout.class);
    target.tvLeaveMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_leave_msg_title, "field 'tvLeaveMessageTitle'", TextView.class);
    target.tvLeaveMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_leave_msg_content, "field 'tvLeaveMessageContent'", TextView.class);
    target.tvLeaveMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_msg_time, "field 'tvLeaveMessageTime'", TextView.class);
    target.layAddressCiphertext = Utils.findRequiredViewAsType(source, R.id.lay_address_ciphertext, "field 'layAddressCiphertext'", LinearLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.layRemarks = Utils.findRequiredViewAsType(source, R.id.lay_remarks, "field 'layRemarks'", LinearLayout.class);
    // Click-plus-field view: the activity can change tvMoreButton's text or visibility, and its
    // clicks still reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_more_button, "field 'tvMoreButton' and method 'onViewClicked'");
    target.tvMoreButton = Utils.castView(view, R.id.tv_more_button, "field 'tvMoreButton'", TextView.class);
    tvMoreButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cart is cast to FrameLayout, so the layout view must be a FrameLayout or a subclass, or
    // the cast throws at bind time.
    view = Utils.findRequiredView(source, R.id.lay_shop_cart, "field 'layShopCart' and method 'onViewClicked'");
    target.layShopCart = Utils.castView(view, R.id.lay_shop_cart, "field 'layShopCart'", FrameLayout.class);
    layShopCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopCartCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_count, "field 'tvShopCartCount'", TextView.class);
    // Listener-only binding with no activity field. The failure message therefore names only the
    // method, and ivBackClickView is the sole handle unbind has for detaching it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Listener-only, like iv_back. Clicks on the leave-message "view more" area reach
    // onViewClicked with this view's id.
    view = Utils.findRequiredView(source, R.id.lay_leave_msg_view_more, "method 'onViewClicked'");
    layLeaveMsgViewMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Listener-only. Contact-service clicks share the same onViewClicked dispatch as the other six
    // views.
    view = Utils.findRequiredView(source, R.id.lay_contact_service, "method 'onViewClicked'");
    layContactServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field cleared before any other work, so a repeated call
    // fails at the check rather than part-way through.
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the view tree. Any activity code
    // that runs after unbind and touches these fields gets null.
    target.tvTitle = null;
    target.tvContacts = null;
    target.tvContactsPhone = null;
    target.tvAddress = null;
    target.tvAddressCiphertext = null;
    target.mRecyclerView = null;
    target.mRecyclerViewButton = null;
    target.mRecyclerViewGift = null;
    target.ivTag = null;
    target.tvOrderNo = null;
    target.tvDeliveryTime = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvState = null;
    target.tvPayType = null;
    target.tvExpress = null;
    target.layExpress = null;
    target.layPayType = null;
    target.tvExpressCode = null;
    target.tvExpressHint = null;
    target.layExpressCode = null;
    target.tvPraise = null;
    target.tvSource = null;
    target.tvGoodsPriceTotal = null;
    target.tvFreight = null;
    target.tvPaymentFee = null;
    target.tvPlatformCoupon = null;
    target.tvShopCoupon = null;
    target.tvGoodsSubtotal = null;
    target.tvQualityTestingNumber = null;
    target.tvQualityTesting = null;
    target.tvOrderAmount = null;
    target.tvOrderAmounts = null;
    target.ivState = null;
    target.layoutBottom = null;
    target.layPlatformCoupon = null;
    target.layShopCoupon = null;
    target.layOrderAmount = null;
    target.layOrderAmounts = null;
    target.layValueAddedServices = null;
    target.layPaymentFee = null;
    target.layQualityTesting = null;
    target.lineOrderAmount = null;
    target.lineGoodsFill = null;
    target.lineOrderAmounts = null;
    target.layPacking = null;
    target.tvPackingNumber = null;
    target.tvPacking = null;
    target.tvPackingName = null;
    target.layInnerPacking = null;
    target.tvInnerPackingNumber = null;
    target.tvInnerPacking = null;
    target.tvInnerPackingName = null;
    target.layOther = null;
    target.layPayTime = null;
    target.layDeliveryTime = null;
    target.layAddress = null;
    target.layOrderInfo = null;
    target.layGoodsInfo = null;
    target.tvOtherNumber = null;
    target.tvOther = null;
    target.tvOtherName = null;
    target.tvServiceSubtotal = null;
    target.tvIdCard = null;
    target.lineIdCard = null;
    target.tvPayCountdown = null;
    target.leaveMessage = null;
    target.tvLeaveMessageTitle = null;
    target.tvLeaveMessageContent = null;
    target.tvLeaveMessageTime = null;
    target.layAddressCiphertext = null;
    target.tvRemarks = null;
    target.layRemarks = null;
    target.tvMoreButton = null;
    target.layShopCart = null;
    target.tvShopCartCount = null;

    // The anonymous listeners capture target, so each view would keep the activity reachable.
    // Setting the listener to null breaks that link, then the held reference is dropped. A second
    // unbind never gets here, because the target check throws first.
    tvOrderNoClickView.setOnClickListener(null);
    tvOrderNoClickView = null;
    tvExpressCodeClickView.setOnClickListener(null);
    tvExpressCodeClickView = null;
    tvMoreButtonClickView.setOnClickListener(null);
    tvMoreButtonClickView = null;
    layShopCartClickView.setOnClickListener(null);
    layShopCartClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    layLeaveMsgViewMoreClickView.setOnClickListener(null);
    layLeaveMsgViewMoreClickView = null;
    layContactServiceClickView.setOnClickListener(null);
    layContactServiceClickView = null;
  }
}

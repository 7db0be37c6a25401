/*
 * Binds the views of a ServiceOrderInfoActivity window to that activity's fields, and sends clicks
 * from many of them to one handler, target.onViewClicked. The constructor looks up each id under a
 * root view, casts it to the field's type and assigns it. For each clickable id it also keeps the
 * view in a private field here and installs a debouncing listener. unbind reverses this: it clears
 * the stored activity, nulls the activity's view fields, then detaches each stored listener and
 * drops the stored view. A binding is made once, and unbind may run only once for it, because a
 * second call throws.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ServiceOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind sets it back to null; that null
   * is how unbind detects that it has already run.
   */
  private ServiceOrderInfoActivity target;

  /**
   * Holds the tv_renounce view. Each private View field below keeps one clickable view so unbind
   * can remove its listener, including views the activity has no field for. The constructor fills
   * them all and unbind nulls them all.
   */
  private View view2131298626;

  /**
   * Holds the tv_renounces view, kept for listener removal in unbind.
   */
  private View view2131298629;

  /**
   * Holds the tv_cancel_pick_up view, kept for listener removal in unbind.
   */
  private View view2131298592;

  /**
   * Holds the tv_pay view. The activity's tvPay field refers to the same object.
   */
  private View view2131298627;

  /**
   * Holds the tv_edit view, also assigned to the activity's tvEdit field.
   */
  private View view2131298628;

  /**
   * Holds the tv_edits view, also assigned to the activity's tvEdits field.
   */
  private View view2131298633;

  /**
   * Holds the iv_checked_agreement view, also assigned to ivCheckedAgreement.
   */
  private View view2131297140;

  /**
   * Holds the tv_pick_up_show_top_time_phone view, also assigned to tvPickUpShowTopTimePhone.
   */
  private View view2131298625;

  /**
   * Holds the iv_logistics_phone view, also assigned to ivLogisticsPhone.
   */
  private View view2131297162;

  /**
   * Holds the iv_pick_up_show_time_phone view, also assigned to ivPickUpShowTimePhone.
   */
  private View view2131297161;

  /**
   * Holds the lay_goods_info container, which is clickable as a whole.
   */
  private View view2131297160;

  /**
   * Holds the lay_goods_pick_up_info container, which is clickable as a whole.
   */
  private View view2131297158;

  /**
   * Holds the pick_up_mask view. It is bound only for its click, so this field is its only
   * reference here.
   */
  private View view2131297159;

  /**
   * Holds the mask view. It is bound only for its click and has no activity field.
   */
  private View view2131297157;

  /**
   * Holds the lay_pick_up_send container, also assigned to layPickUpSend.
   */
  private View view2131297155;

  /**
   * Holds the lay_pick_up_send_ciphertext container, also assigned to layPickUpSendCiphertext.
   */
  private View view2131297156;

  /**
   * Holds the lay_pick_up_goods_change_request container.
   */
  private View view2131297153;

  /**
   * Holds the view found under id lay_pick_up_goods_charge_petition, which the activity receives
   * as layPickUpGoodsChangePetition.
   */
  private View view2131297154;

  /**
   * Holds the lay_pick_up_appointment_time container.
   */
  private View view2131297150;

  /**
   * Holds the iv_back view. It is bound only for its click and has no activity field.
   */
  private View view2131297149;

  /**
   * Holds the lay_balance container, also assigned to layBalance.
   */
  private View view2131297147;

  /**
   * Holds the tv_logistics_number_copy view. It is bound only for its click.
   */
  private View view2131298631;

  /**
   * Holds the tv_order_no_copy view. It is bound only for its click.
   */
  private View view2131298635;

  /**
   * Holds the lay_alipay container. It is bound only for its click, while ivAlipay and tvAlipay
   * are bound separately as plain fields.
   */
  private View view2131297148;

  /**
   * Holds the lay_we_chat container. It is bound only for its click.
   */
  private View view2131297152;

  /**
   * Holds the lay_cost_detailed container. It is bound only for its click.
   */
  private View view2131297151;

  /**
   * Holds the tv_agreement view. It is bound only for its click.
   */
  private View view2131298632;

  /**
   * Holds the tv_submit_order view. It is bound only for its click.
   */
  private View view2131298634;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the window can be found.
   * The activity's content must already be set; otherwise every required lookup fails and
   * construction throws.
   */
  public ServiceOrderInfoActivity_ViewBinding(ServiceOrderInfoActivity target) {
    // Delegates to the two-argument constructor, which does all the binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. Each required lookup throws, naming the field or method given
   * in its description string, if the id is not under source or the view has the wrong type. One
   * missing id therefore aborts the whole binding, leaving some activity fields already set and
   * others not.
   */
  public ServiceOrderInfoActivity_ViewBinding(final ServiceOrderInfoActivity target, View source) {
    // Stored before any lookup, so the reference is in place once construction succeeds and unbind
    // can later clear it.
    this.target = target;

    // A scratch variable reused by every clickable binding: it holds the found view while it is
    // cast, stored and given a listener.
    View view;
    // For views that only need a field, the lookup and the cast happen in one call, and nothing is
    // kept in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.layPickUpBottom = Utils.findRequiredViewAsType(source, R.id.lay_pick_up_bottom, "field 'layPickUpBottom'", LinearLayout.class);
    target.layImgs = Utils.findRequiredViewAsType(source, R.id.lay_imgs, "field 'layImgs'", LinearLayout.class);
    target.layGoodsFold = Utils.findRequiredViewAsType(source, R.id.lay_goods_fold, "field 'layGoodsFold'", LinearLayout.class);
    // The fold lists are androidx RecyclerViews. The id in the layout must be that class or a
    // subclass, or the cast fails.
    target.mRecyclerViewFold = Utils.findRequiredViewAsType(source, R.id.recycler_view_fold, "field 'mRecyclerViewFold'", RecyclerView.class);
    target.mRecyclerViewPickUpFold = Utils.findRequiredViewAsType(source, R.id.recycler_view_pick_up_fold, "field 'mRecyclerViewPickUpFold'", RecyclerView.class);
    target.tvGoodsSum = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'tvGoodsSum'", TextView.class);
    target.tvGoodsPickUpSum = Utils.findRequiredViewAsType(source, R.id.tv_goods_pick_up_sum, "field 'tvGoodsPickUpSum'", TextView.class);
    target.tvGoodsSums = Utils.findRequiredViewAsType(source, R.id.tv_goods_sums, "field 'tvGoodsSums'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.tvFootnote = Utils.findRequiredViewAsType(source, R.id.tv_footnote, "field 'tvFootnote'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvResultHint = Utils.findRequiredViewAsType(source, R.id.tv_result_hint, "field 'tvResultHint'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    // A clickable binding takes four steps: find the plain View, cast it for the activity field,
    // store it here for unbind, and install the listener. The find and the cast are separate
    // because the same View object is needed for all three uses.
    view = Utils.findRequiredView(source, R.id.tv_renounce, "field 'tvRenounce' and method 'onViewClicked'");
    target.tvRenounce = Utils.castView(view, R.id.tv_renounce, "field 'tvRenounce'", TextView.class);
    view2131298626 = view;
    // The debouncing listener drops a click that follows another debounced click before the main
    // thread re-enables clicking. This keeps one double tap from calling onViewClicked twice, even
    // across different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same handler with itself as v. For example, a tap on
        // tv_pay arrives as onViewClicked(tvPay's view), so the activity has to branch on v's id.
        target.onViewClicked(v);
      }
    });
    // Same pattern as tv_renounce, for the tv_renounces id and its field.
    view = Utils.findRequiredView(source, R.id.tv_renounces, "field 'tvRenounces' and method 'onViewClicked'");
    target.tvRenounces = Utils.castView(view, R.id.tv_renounces, "field 'tvRenounces'", TextView.class);
    view2131298629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for tv_cancel_pick_up. Its field and the stored view refer to one object.
    view = Utils.findRequiredView(source, R.id.tv_cancel_pick_up, "field 'tvCancelPickUp' and method 'onViewClicked'");
    target.tvCancelPickUp = Utils.castView(view, R.id.tv_cancel_pick_up, "field 'tvCancelPickUp'", TextView.class);
    view2131298592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for tv_pay.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131298627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings resume here, interleaved with clickable ones in the order the activity
    // declares them. Their order has no effect on behavior.
    target.tvPickUpShowTimeName = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_show_time_name, "field 'tvPickUpShowTimeName'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    // Same clickable pattern for tv_edit and, below, tv_edits.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131298628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edits, "field 'tvEdits' and method 'onViewClicked'");
    target.tvEdits = Utils.castView(view, R.id.tv_edits, "field 'tvEdits'", TextView.class);
    view2131298633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    // The agreement check image is both a field and clickable. Any checked state is kept by the
    // activity, not by this class.
    view = Utils.findRequiredView(source, R.id.iv_checked_agreement, "field 'ivCheckedAgreement' and method 'onViewClicked'");
    target.ivCheckedAgreement = Utils.castView(view, R.id.iv_checked_agreement, "field 'ivCheckedAgreement'", ImageView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'layProgress'", LinearLayout.class);
    target.layResult = Utils.findRequiredViewAsType(source, R.id.lay_result, "field 'layResult'", LinearLayout.class);
    // Unlike the other lay_ containers, layPickUpInfo is cast to FrameLayout. Changing its type in
    // the layout requires changing the field type to match, or the cast throws.
    target.layPickUpInfo = Utils.findRequiredViewAsType(source, R.id.lay_pick_up_info, "field 'layPickUpInfo'", FrameLayout.class);
    target.layOrderInfo = Utils.findRequiredViewAsType(source, R.id.lay_order_info, "field 'layOrderInfo'", LinearLayout.class);
    target.layLogistics = Utils.findRequiredViewAsType(source, R.id.lay_logistics, "field 'layLogistics'", LinearLayout.class);
    target.layLogisticsUsername = Utils.findRequiredViewAsType(source, R.id.lay_logistics_username, "field 'layLogisticsUsername'", LinearLayout.class);
    target.layLogisticsFee = Utils.findRequiredViewAsType(source, R.id.lay_logistics_fee, "field 'layLogisticsFee'", LinearLayout.class);
    target.layLogisticsName = Utils.findRequiredViewAsType(source, R.id.lay_logistics_name, "field 'layLogisticsName'", LinearLayout.class);
    target.layLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.lay_logistics_number, "field 'layLogisticsNumber'", LinearLayout.class);
    target.tvLogisticsUsername = Utils.findRequiredViewAsType(source, R.id.tv_logistics_username, "field 'tvLogisticsUsername'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
    target.tvLogisticsFee = Utils.findRequiredViewAsType(source, R.id.tv_logistics_fee, "field 'tvLogisticsFee'", TextView.class);
    // The top phone number text is clickable as well as bound to a field.
    view = Utils.findRequiredView(source, R.id.tv_pick_up_show_top_time_phone, "field 'tvPickUpShowTopTimePhone' and method 'onViewClicked'");
    target.tvPickUpShowTopTimePhone = Utils.castView(view, R.id.tv_pick_up_show_top_time_phone, "field 'tvPickUpShowTopTimePhone'", TextView.class);
    view2131298625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPickUpShowTimeUsername = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_show_time_username, "field 'tvPickUpShowTimeUsername'", TextView.class);
    target.tvPickUpShowTopTimeUsername = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_show_top_time_username, "field 'tvPickUpShowTopTimeUsername'", TextView.class);
    target.tvPickUpShowTopTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_show_top_time_date, "field 'tvPickUpShowTopTimeDate'", TextView.class);
    // The field is tvpickUpShowTopTimeCode with a lowercase p. The description string uses that
    // exact spelling, so errors name the real field.
    target.tvpickUpShowTopTimeCode = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_show_top_time_code, "field 'tvpickUpShowTopTimeCode'", TextView.class);
    target.tvPickUpShowTopHint = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_show_top_hint, "field 'tvPickUpShowTopHint'", TextView.class);
    // Same clickable pattern for the logistics phone image and, below, the pick-up phone image.
    view = Utils.findRequiredView(source, R.id.iv_logistics_phone, "field 'ivLogisticsPhone' and method 'onViewClicked'");
    target.ivLogisticsPhone = Utils.castView(view, R.id.iv_logistics_phone, "field 'ivLogisticsPhone'", ImageView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivImgPickUp = Utils.findRequiredViewAsType(source, R.id.iv_img_pick_up, "field 'ivImgPickUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pick_up_show_time_phone, "field 'ivPickUpShowTimePhone' and method 'onViewClicked'");
    target.ivPickUpShowTimePhone = Utils.castView(view, R.id.iv_pick_up_show_time_phone, "field 'ivPickUpShowTimePhone'", ImageView.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPickUpState = Utils.findRequiredViewAsType(source, R.id.iv_pick_up_state, "field 'ivPickUpState'", ImageView.class);
    // Whole containers can be click targets. Here the listener is set on the LinearLayout itself,
    // so taps on its children reach it unless a child handles the click.
    view = Utils.findRequiredView(source, R.id.lay_goods_info, "field 'layGoodsInfo' and method 'onViewClicked'");
    target.layGoodsInfo = Utils.castView(view, R.id.lay_goods_info, "field 'layGoodsInfo'", LinearLayout.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_goods_pick_up_info, "field 'layGoodsPickUpInfo' and method 'onViewClicked'");
    target.layGoodsPickUpInfo = Utils.castView(view, R.id.lay_goods_pick_up_info, "field 'layGoodsPickUpInfo'", LinearLayout.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvSalePickUp = Utils.findRequiredViewAsType(source, R.id.tv_sale_pick_up, "field 'tvSalePickUp'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPickUpName = Utils.findRequiredViewAsType(source, R.id.tv_goods_pick_up_name, "field 'tvGoodsPickUpName'", TextView.class);
    target.tvPickUpState = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_state, "field 'tvPickUpState'", TextView.class);
    target.tvPickUpTip = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_tip, "field 'tvPickUpTip'", TextView.class);
    target.layFootnote = Utils.findRequiredViewAsType(source, R.id.lay_footnote, "field 'layFootnote'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    // The password box is cast to EditText, so the activity can read its text directly from the
    // field.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.iv_we_chat, "field 'ivWeChat'", ImageView.class);
    target.ivSendAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_send_address_arrow, "field 'ivSendAddressArrow'", ImageView.class);
    target.layPwd = Utils.findRequiredViewAsType(source, R.id.lay_pwd, "field 'layPwd'", LinearLayout.class);
    target.layAmount = Utils.findRequiredViewAsType(source, R.id.lay_amount, "field 'layAmount'", LinearLayout.class);
    target.layPickUpShowTime = Utils.findRequiredViewAsType(source, R.id.lay_pick_up_show_time, "field 'layPickUpShowTime'", LinearLayout.class);
    target.layPickUpShowTopTime = Utils.findRequiredViewAsType(source, R.id.lay_pick_up_show_top_time, "field 'layPickUpShowTopTime'", LinearLayout.class);
    // lay_balance is clickable and also kept as a field. The other two payment rows, lay_alipay
    // and lay_we_chat, are bound later for their clicks only.
    view = Utils.findRequiredView(source, R.id.lay_balance, "field 'layBalance' and method 'onViewClicked'");
    target.layBalance = Utils.castView(view, R.id.lay_balance, "field 'layBalance'", LinearLayout.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layPickUpAddress = Utils.findRequiredViewAsType(source, R.id.lay_pick_up_address, "field 'layPickUpAddress'", LinearLayout.class);
    target.layPickUpShowTopTimeUsername = Utils.findRequiredViewAsType(source, R.id.lay_pick_up_show_top_time_username, "field 'layPickUpShowTopTimeUsername'", LinearLayout.class);
    target.layPickUpGoodsButton = Utils.findRequiredViewAsType(source, R.id.lay_pick_up_goods_button, "field 'layPickUpGoodsButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_pick_up_goods_change_request, "field 'layPickUpGoodsChangeRequest' and method 'onViewClicked'");
    target.layPickUpGoodsChangeRequest = Utils.castView(view, R.id.lay_pick_up_goods_change_request, "field 'layPickUpGoodsChangeRequest'", LinearLayout.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup id here is lay_pick_up_goods_charge_petition, while the field is
    // layPickUpGoodsChangePetition. Renaming either one means updating the id, the cast and both
    // description strings together.
    view = Utils.findRequiredView(source, R.id.lay_pick_up_goods_charge_petition, "field 'layPickUpGoodsChangePetition' and method 'onViewClicked'");
    target.layPickUpGoodsChangePetition = Utils.castView(view, R.id.lay_pick_up_goods_charge_petition, "field 'layPickUpGoodsChangePetition'", LinearLayout.class);
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layPickUpSubmit = Utils.findRequiredViewAsType(source, R.id.lay_pick_up_submit, "field 'layPickUpSubmit'", LinearLayout.class);
    // Same clickable pattern for the appointment time row. Its text views are bound as plain
    // fields just below.
    view = Utils.findRequiredView(source, R.id.lay_pick_up_appointment_time, "field 'layPickUpAppointmentTime' and method 'onViewClicked'");
    target.layPickUpAppointmentTime = Utils.castView(view, R.id.lay_pick_up_appointment_time, "field 'layPickUpAppointmentTime'", LinearLayout.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layPay = Utils.findRequiredViewAsType(source, R.id.lay_pay, "field 'layPay'", LinearLayout.class);
    target.tvPickUpSendName = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_send_name, "field 'tvPickUpSendName'", TextView.class);
    target.tvPickUpConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_consignee_name, "field 'tvPickUpConsigneeName'", TextView.class);
    target.tvPickUpSendTag = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_send_tag, "field 'tvPickUpSendTag'", TextView.class);
    target.tvPickUpSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_send_phone, "field 'tvPickUpSendPhone'", TextView.class);
    target.tvPickUpConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_consignee_phone, "field 'tvPickUpConsigneePhone'", TextView.class);
    target.tvPickUpSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_send_address, "field 'tvPickUpSendAddress'", TextView.class);
    target.tvPickUpConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_consignee_address, "field 'tvPickUpConsigneeAddress'", TextView.class);
    target.tvPickUpAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_appointment_time, "field 'tvPickUpAppointmentTime'", TextView.class);
    target.tvPickUpAppointmentTimeCost = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_appointment_time_cost, "field 'tvPickUpAppointmentTimeCost'", TextView.class);
    target.tvPickUpAppointmentTimeCostY = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_appointment_time_cost_y, "field 'tvPickUpAppointmentTimeCostY'", TextView.class);
    target.tvReturnMethod = Utils.findRequiredViewAsType(source, R.id.tv_return_method, "field 'tvReturnMethod'", TextView.class);
    // Same clickable pattern for lay_pick_up_send and, below, lay_pick_up_send_ciphertext.
    view = Utils.findRequiredView(source, R.id.lay_pick_up_send, "field 'layPickUpSend' and method 'onViewClicked'");
    target.layPickUpSend = Utils.castView(view, R.id.lay_pick_up_send, "field 'layPickUpSend'", LinearLayout.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_pick_up_send_ciphertext, "field 'layPickUpSendCiphertext' and method 'onViewClicked'");
    target.layPickUpSendCiphertext = Utils.castView(view, R.id.lay_pick_up_send_ciphertext, "field 'layPickUpSendCiphertext'", LinearLayout.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the bindings are click-only: the view is found and stored here but never cast
    // or assigned to the activity, so the description string names only the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics_number_copy, "method 'onViewClicked'");
    view2131298631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_no_copy, "method 'onViewClicked'");
    view2131298635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two mask views are click targets with no activity field. Their clicks reach
    // onViewClicked like every other clickable view.
    view = Utils.findRequiredView(source, R.id.mask, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_up_mask, "method 'onViewClicked'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The payment-method rows for Alipay and WeChat get listeners only.
    view = Utils.findRequiredView(source, R.id.lay_alipay, "method 'onViewClicked'");
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_we_chat, "method 'onViewClicked'");
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cost detail row is click-only and delivered to the same handler.
    view = Utils.findRequiredView(source, R.id.lay_cost_detailed, "method 'onViewClicked'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131298632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last click-only binding. After it the constructor returns with every activity field set
    // and every stored view wired.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "method 'onViewClicked'");
    view2131298634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the binding. It must be called at most once per instance.
   */
  @Override
  public void unbind() {
    // Copied into a local so the instance field can be cleared first while the activity's fields
    // are still reachable.
    ServiceOrderInfoActivity target = this.target;
    // A second call finds null here and throws, instead of failing later with a null pointer on
    // the stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so even if a later step fails, this binding is marked as
    // released.
    this.target = null;

    // Nulls each view field the constructor set on the activity, so the activity stops referring
    // to its old views. Code that touches these fields after unbind will see null.
    target.tvTitle = null;
    target.tvProgress = null;
    target.tvOrderNo = null;
    target.layBottom = null;
    target.layPickUpBottom = null;
    target.layImgs = null;
    target.layGoodsFold = null;
    target.mRecyclerViewFold = null;
    target.mRecyclerViewPickUpFold = null;
    target.tvGoodsSum = null;
    target.tvGoodsPickUpSum = null;
    target.tvGoodsSums = null;
    target.tvCause = null;
    target.tvFootnote = null;
    target.tvExplain = null;
    target.tvResult = null;
    target.tvResultHint = null;
    target.tvRefundAmount = null;
    target.tvRenounce = null;
    target.tvRenounces = null;
    target.tvCancelPickUp = null;
    target.tvPay = null;
    target.tvPickUpShowTimeName = null;
    target.tvPaymentAmount = null;
    target.tvEdit = null;
    target.tvEdits = null;
    target.ivProgress = null;
    target.ivResult = null;
    target.ivCheckedAgreement = null;
    target.layProgress = null;
    target.layResult = null;
    target.layPickUpInfo = null;
    target.layOrderInfo = null;
    target.layLogistics = null;
    target.layLogisticsUsername = null;
    target.layLogisticsFee = null;
    target.layLogisticsName = null;
    target.layLogisticsNumber = null;
    target.tvLogisticsUsername = null;
    target.tvLogisticsName = null;
    target.tvLogisticsNumber = null;
    target.tvLogisticsFee = null;
    target.tvPickUpShowTopTimePhone = null;
    target.tvPickUpShowTimeUsername = null;
    target.tvPickUpShowTopTimeUsername = null;
    target.tvPickUpShowTopTimeDate = null;
    target.tvpickUpShowTopTimeCode = null;
    target.tvPickUpShowTopHint = null;
    target.ivLogisticsPhone = null;
    target.ivImg = null;
    target.ivImgPickUp = null;
    target.ivPickUpShowTimePhone = null;
    target.ivPickUpState = null;
    target.layGoodsInfo = null;
    target.layGoodsPickUpInfo = null;
    target.tvSale = null;
    target.tvSalePickUp = null;
    target.tvGoodsName = null;
    target.tvGoodsPickUpName = null;
    target.tvPickUpState = null;
    target.tvPickUpTip = null;
    target.layFootnote = null;
    target.tvBalance = null;
    target.tvAlipay = null;
    target.tvWeChat = null;
    target.etPassword = null;
    target.ivBalance = null;
    target.ivAlipay = null;
    target.ivWeChat = null;
    target.ivSendAddressArrow = null;
    target.layPwd = null;
    target.layAmount = null;
    target.layPickUpShowTime = null;
    target.layPickUpShowTopTime = null;
    target.layBalance = null;
    target.layPickUpAddress = null;
    target.layPickUpShowTopTimeUsername = null;
    target.layPickUpGoodsButton = null;
    target.layPickUpGoodsChangeRequest = null;
    target.layPickUpGoodsChangePetition = null;
    target.layPickUpSubmit = null;
    target.layPickUpAppointmentTime = null;
    target.layPay = null;
    target.tvPickUpSendName = null;
    target.tvPickUpConsigneeName = null;
    target.tvPickUpSendTag = null;
    target.tvPickUpSendPhone = null;
    target.tvPickUpConsigneePhone = null;
    target.tvPickUpSendAddress = null;
    target.tvPickUpConsigneeAddress = null;
    target.tvPickUpAppointmentTime = null;
    target.tvPickUpAppointmentTimeCost = null;
    target.tvPickUpAppointmentTimeCostY = null;
    target.tvReturnMethod = null;
    target.layPickUpSend = null;
    target.layPickUpSendCiphertext = null;

    // Each stored view has its listener removed before its reference is dropped. The listeners
    // capture the activity, so leaving them on views that outlive it would keep the activity
    // reachable. For example, after unbind a tap on tv_pay no longer reaches onViewClicked.
    view2131298626.setOnClickListener(null);
    view2131298626 = null;
    view2131298629.setOnClickListener(null);
    view2131298629 = null;
    view2131298592.setOnClickListener(null);
    view2131298592 = null;
    view2131298627.setOnClickListener(null);
    view2131298627 = null;
    view2131298628.setOnClickListener(null);
    view2131298628 = null;
    view2131298633.setOnClickListener(null);
    view2131298633 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131298625.setOnClickListener(null);
    view2131298625 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    // The click-only views such as iv_back are released the same way; this class held their only
    // reference.
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131298631.setOnClickListener(null);
    view2131298631 = null;
    view2131298635.setOnClickListener(null);
    view2131298635 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131298632.setOnClickListener(null);
    view2131298632 = null;
    // The last stored view is detached and dropped. With target already null, this instance no
    // longer refers to the activity or any of its views.
    view2131298634.setOnClickListener(null);
    view2131298634 = null;
  }
}

/*
 * Binds the cashier screen's views into its activity's fields and sends clicks on the pay button,
 * the WeChat, Alipay and balance rows, the address row and the back button to the activity's
 * onViewClicked. The fields stay null until the constructor runs. unbind clears every field and
 * listener and throws if called again.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  /**
   * Each of these six references exists only so unbind can detach the listener from the same view
   * it was set on.
   */
  private View tvPayView;

  private View layWeChatView;

  private View layAlipayView;

  private View layBalanceView;

  private View layAddressView;

  private View ivBackView;

  /**
   * Looks views up under the window's decor view, so the content must already be set or the first
   * required lookup throws.
   */
  public CashierActivity_ViewBinding(CashierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // One local is reused for each clickable view: it is looked up, cast into its field, kept for
    // unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener drops a click that comes before the re-enable queued by the previous
    // click has run, so a double tap on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.iv_we_chat, "field 'ivWeChat'", ImageView.class);
    // The payment rows, address row and buttons all call the same handler with the clicked view,
    // so that view's id is what tells them apart.
    view = Utils.findRequiredView(source, R.id.lay_we_chat, "field 'layWeChat' and method 'onViewClicked'");
    target.layWeChat = Utils.castView(view, R.id.lay_we_chat, "field 'layWeChat'", LinearLayout.class);
    layWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_alipay, "field 'layAlipay' and method 'onViewClicked'");
    target.layAlipay = Utils.castView(view, R.id.lay_alipay, "field 'layAlipay'", LinearLayout.class);
    layAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layPwd and the other plain lookups get no listener; only views bound with "and method"
    // forward clicks.
    target.layPwd = Utils.findRequiredViewAsType(source, R.id.lay_pwd, "field 'layPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_balance, "field 'layBalance' and method 'onViewClicked'");
    target.layBalance = Utils.castView(view, R.id.lay_balance, "field 'layBalance'", LinearLayout.class);
    layBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_address, "field 'layAddress' and method 'onViewClicked'");
    target.layAddress = Utils.castView(view, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    layAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven content and address views are fields only and take no clicks.
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvContactsPhone = Utils.findRequiredViewAsType(source, R.id.tv_contacts_phone, "field 'tvContactsPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layAddressCiphertext = Utils.findRequiredViewAsType(source, R.id.lay_address_ciphertext, "field 'layAddressCiphertext'", LinearLayout.class);
    target.layAddressPlaintext = Utils.findRequiredViewAsType(source, R.id.lay_address_plaintext, "field 'layAddressPlaintext'", LinearLayout.class);
    target.tvAddressCiphertext = Utils.findRequiredViewAsType(source, R.id.tv_address_ciphertext, "field 'tvAddressCiphertext'", TextView.class);
    // The back button is bound only for its click, with no field on the activity.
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
    CashierActivity target = this.target;
    // Throws on a repeated call because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor assigned, in the same order.
    target.tvTitle = null;
    target.tvPaymentAmount = null;
    target.tvBalance = null;
    target.tvAlipay = null;
    target.tvWeChat = null;
    target.etPassword = null;
    target.tvPay = null;
    target.tvTime = null;
    target.ivBalance = null;
    target.ivAlipay = null;
    target.ivWeChat = null;
    target.layWeChat = null;
    target.layAlipay = null;
    target.layPwd = null;
    target.layBalance = null;
    target.layAddress = null;
    target.layContent = null;
    target.tvContacts = null;
    target.tvContactsPhone = null;
    target.tvAddress = null;
    target.layAddressCiphertext = null;
    target.layAddressPlaintext = null;
    target.tvAddressCiphertext = null;

    // The listeners reach target through their anonymous classes; detaching them and dropping the
    // view references breaks that link.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    layWeChatView.setOnClickListener(null);
    layWeChatView = null;
    layAlipayView.setOnClickListener(null);
    layAlipayView = null;
    layBalanceView.setOnClickListener(null);
    layBalanceView = null;
    layAddressView.setOnClickListener(null);
    layAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

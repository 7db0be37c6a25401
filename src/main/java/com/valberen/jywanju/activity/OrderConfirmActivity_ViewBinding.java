/*
 * Binds the order confirmation screen's views into OrderConfirmActivity's fields and routes clicks
 * on seven of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by id, casts it to the declared widget type, stores it in the activity and, for clickable
 * ones, installs a debouncing listener. It remembers every clicked view so that unbind can later
 * detach those listeners and null the activity's fields. Construction must happen after the layout
 * is inflated, and unbind may be called only once.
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

public class OrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and cleared by unbind; a null here is how unbind detects that it
     * has already run.
     */
    private OrderConfirmActivity target;

    /**
     * These seven references exist only so unbind can detach the click listeners. The back,
     * cost-detail and address views have no activity field, so these are the only handles kept on
     * them.
     */
    private View laySubmitView;
    private View layBalanceView;
    private View layWeChatView;
    private View layAlipayView;
    private View ivBackView;
    private View layCostDetailedView;
    private View layAddressView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. This only works after the content view is set; otherwise the required lookups throw.
     */
    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted description is what appears in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        // The submit row is both stored in a field and made clickable, so it is fetched untyped
        // first, then cast for the field, while the untyped reference is kept for the listener.
        View view = Utils.findRequiredView(source, R.id.lay_submit, "field 'laySubmit' and method 'onViewClicked'");
        target.laySubmit = Utils.castView(view, R.id.lay_submit, "field 'laySubmit'", LinearLayout.class);
        laySubmitView = view;
        // Every listener in this constructor forwards to the same onViewClicked, so the activity
        // must tell sources apart by v.getId(). The debouncing base class drops rapid repeat
        // clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSubmitHint = Utils.findRequiredViewAsType(source, R.id.tv_submit_hint, "field 'tvSubmitHint'", TextView.class);
        target.tvAddressDefault = Utils.findRequiredViewAsType(source, R.id.tv_address_default, "field 'tvAddressDefault'", TextView.class);
        target.tvContactsPhone = Utils.findRequiredViewAsType(source, R.id.tv_contacts_phone, "field 'tvContactsPhone'", TextView.class);
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
        target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
        target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.iv_we_chat, "field 'ivWeChat'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.lay_balance, "field 'layBalance' and method 'onViewClicked'");
        target.layBalance = Utils.castView(view2, R.id.lay_balance, "field 'layBalance'", LinearLayout.class);
        layBalanceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layCashier = Utils.findRequiredViewAsType(source, R.id.lay_cashier, "field 'layCashier'", LinearLayout.class);
        target.layBreathing = Utils.findRequiredViewAsType(source, R.id.lay_breathing, "field 'layBreathing'", LinearLayout.class);
        target.tvBreathingTitle = Utils.findRequiredViewAsType(source, R.id.tv_breathing_title, "field 'tvBreathingTitle'", TextView.class);
        target.layHint = Utils.findRequiredViewAsType(source, R.id.lay_hint, "field 'layHint'", LinearLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.layAddressPlaintext = Utils.findRequiredViewAsType(source, R.id.lay_address_plaintext, "field 'layAddressPlaintext'", LinearLayout.class);
        target.layAddressCiphertext = Utils.findRequiredViewAsType(source, R.id.lay_address_ciphertext, "field 'layAddressCiphertext'", LinearLayout.class);
        target.tvAddressCiphertext = Utils.findRequiredViewAsType(source, R.id.tv_address_ciphertext, "field 'tvAddressCiphertext'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.lay_we_chat, "field 'layWeChat' and method 'onViewClicked'");
        target.layWeChat = Utils.castView(view3, R.id.lay_we_chat, "field 'layWeChat'", LinearLayout.class);
        layWeChatView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.lay_alipay, "field 'layAlipay' and method 'onViewClicked'");
        target.layAlipay = Utils.castView(view4, R.id.lay_alipay, "field 'layAlipay'", LinearLayout.class);
        layAlipayView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only binding with no activity field: the back button is never cast, only given a
        // listener.
        View view5 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.lay_cost_detailed, "method 'onViewClicked'");
        layCostDetailedView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.lay_address, "method 'onViewClicked'");
        layAddressView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderConfirmActivity target = this.target;
        // A second call to unbind fails here instead of dereferencing listener fields that were
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding views after unbinding; any activity
        // code that touches these fields later will hit null.
        target.tvTitle = null;
        target.mRecyclerView = null;
        target.tvContacts = null;
        target.tvAddress = null;
        target.tvAmount = null;
        target.laySubmit = null;
        target.tvSubmitHint = null;
        target.tvAddressDefault = null;
        target.tvContactsPhone = null;
        target.ivAddress = null;
        target.tvBalance = null;
        target.tvAlipay = null;
        target.tvWeChat = null;
        target.ivBalance = null;
        target.ivAlipay = null;
        target.ivWeChat = null;
        target.layBalance = null;
        target.layCashier = null;
        target.layBreathing = null;
        target.tvBreathingTitle = null;
        target.layHint = null;
        target.tvHint = null;
        target.layAddressPlaintext = null;
        target.layAddressCiphertext = null;
        target.tvAddressCiphertext = null;
        target.layWeChat = null;
        target.layAlipay = null;

        // Each anonymous listener captures the activity, so leaving it on the view would keep the
        // activity reachable through the view tree. No null checks are needed, because a binding
        // only exists if the constructor found all seven views.
        laySubmitView.setOnClickListener(null);
        laySubmitView = null;
        layBalanceView.setOnClickListener(null);
        layBalanceView = null;
        layWeChatView.setOnClickListener(null);
        layWeChatView = null;
        layAlipayView.setOnClickListener(null);
        layAlipayView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        layCostDetailedView.setOnClickListener(null);
        layCostDetailedView = null;
        layAddressView.setOnClickListener(null);
        layAddressView = null;
    }
}

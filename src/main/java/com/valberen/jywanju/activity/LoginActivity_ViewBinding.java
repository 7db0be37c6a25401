/*
 * Connects the login screen's views to fields of a LoginActivity and routes clicks on fourteen
 * views to its single onViewClicked(View) method. The constructor looks up each view by id under a
 * root view, casts it to the declared widget type and stores it on the activity. For each
 * clickable view it also attaches a debouncing listener and keeps its own reference to that view.
 * unbind() undoes this: it clears the activity's fields and detaches every listener it attached,
 * and it may run only once per binding instance.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Holds the bound activity plus one View reference per clicked view, so that unbind() can remove
 * listeners even from views that have no field on the activity.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); a null value marks this binding as
   * already released.
   */
  private LoginActivity target;

  /**
   * Each of these View fields holds a view that received a click listener, kept only so unbind()
   * can call setOnClickListener(null) on it and then drop it.
   */
  private View view7f08015c;

  private View view7f080511;

  private View view7f08063c;

  private View view7f0801a0;

  private View view7f0801a1;

  private View view7f0801c2;

  private View view7f08057a;

  private View view7f080080;

  private View view7f080510;

  private View view7f080575;

  private View view7f0804e6;

  private View view7f080153;

  private View view7f080149;

  private View view7f080637;

  /**
   * Binds against the activity window's decor view, so the activity's layout must already be in
   * the window; otherwise the required lookups below find nothing and throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view hierarchy holding these
   * ids. Lookups run in the order written. If one id is missing or its view has the wrong type,
   * Utils throws at that point, after the earlier fields and listeners have already been set.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the found view long enough to cast
    // it into the target field, save it in the matching private field and attach the listener.
    View view;
    // findRequiredViewAsType combines lookup and cast; the quoted text names the field and is used
    // in the exception message when the view is absent or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layCodeLogin = Utils.findRequiredViewAsType(source, R.id.lay_code_login, "field 'layCodeLogin'", LinearLayout.class);
    target.layPswLogin = Utils.findRequiredViewAsType(source, R.id.lay_psw_login, "field 'layPswLogin'", LinearLayout.class);
    // Clickable views are first found as a plain View, so the same instance can be both cast into
    // the typed field and stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_code_login_clean, "field 'ivCodeLoginClean' and method 'onViewClicked'");
    target.ivCodeLoginClean = Utils.castView(view, R.id.iv_code_login_clean, "field 'ivCodeLoginClean'", ImageView.class);
    view7f08015c = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // step has run on the main thread. That gate is shared by all such listeners, so a
    // near-simultaneous tap on a second view is dropped too. Every listener here passes the
    // clicked view to onViewClicked, which must tell the views apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCodeLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_code_login_phone, "field 'etCodeLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_login_next, "field 'tvCodeLoginNext' and method 'onViewClicked'");
    target.tvCodeLoginNext = Utils.castView(view, R.id.tv_code_login_next, "field 'tvCodeLoginNext'", TextView.class);
    view7f080511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tvPwdLogin' and method 'onViewClicked'");
    target.tvPwdLogin = Utils.castView(view, R.id.tv_pwd_login, "field 'tvPwdLogin'", TextView.class);
    view7f08063c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psw_login_clean, "field 'ivPswLoginClean' and method 'onViewClicked'");
    target.ivPswLoginClean = Utils.castView(view, R.id.iv_psw_login_clean, "field 'ivPswLoginClean'", ImageView.class);
    view7f0801a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psw_login_cleans, "field 'ivPswLoginCleans' and method 'onViewClicked'");
    target.ivPswLoginCleans = Utils.castView(view, R.id.iv_psw_login_cleans, "field 'ivPswLoginCleans'", ImageView.class);
    view7f0801a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSim = Utils.findRequiredViewAsType(source, R.id.iv_sim, "field 'ivSim'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f08057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_psw_login, "field 'btPswLogin' and method 'onViewClicked'");
    target.btPswLogin = Utils.castView(view, R.id.bt_psw_login, "field 'btPswLogin'", TextView.class);
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onViewClicked'");
    target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
    view7f080510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view7f080575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view7f0804e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layAgreement = Utils.findRequiredViewAsType(source, R.id.lay_agreement, "field 'layAgreement'", LinearLayout.class);
    // line is bound as a plain View with no cast, so a widget of any type with that id is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_checked_agreement, "field 'ivCheckedAgreement' and method 'onViewClicked'");
    target.ivCheckedAgreement = Utils.castView(view, R.id.iv_checked_agreement, "field 'ivCheckedAgreement'", ImageView.class);
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back and tv_privacy_statement only trigger onViewClicked and get no activity field; the
    // private field is the only reference this class keeps to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_statement, "method 'onViewClicked'");
    view7f080637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() on the same instance throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above rejects every later call.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; code in the activity
    // that runs after unbind() must not read these fields.
    target.tvTitle = null;
    target.layCodeLogin = null;
    target.layPswLogin = null;
    target.ivCodeLoginClean = null;
    target.etCodeLoginPhone = null;
    target.tvCodeLoginNext = null;
    target.tvPwdLogin = null;
    target.ivPswLoginClean = null;
    target.ivPswLoginCleans = null;
    target.etMobile = null;
    target.ivShowPassword = null;
    target.ivSim = null;
    target.tvGetCode = null;
    target.rl01 = null;
    target.etPassword = null;
    target.btPswLogin = null;
    target.tvCodeLogin = null;
    target.tvForgetPwd = null;
    target.tvAgreement = null;
    target.layAgreement = null;
    target.line = null;
    target.etCode = null;
    target.ivCheckedAgreement = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the activity, so a view that outlives the activity would otherwise keep it reachable and
    // keep forwarding clicks to it.
    view7f08015c.setOnClickListener(null);
    view7f08015c = null;
    view7f080511.setOnClickListener(null);
    view7f080511 = null;
    view7f08063c.setOnClickListener(null);
    view7f08063c = null;
    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
    view7f08057a.setOnClickListener(null);
    view7f08057a = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f080510.setOnClickListener(null);
    view7f080510 = null;
    view7f080575.setOnClickListener(null);
    view7f080575 = null;
    view7f0804e6.setOnClickListener(null);
    view7f0804e6 = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    // iv_back and tv_privacy_statement are detached here too, even though their activity fields
    // were never assigned.
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f080637.setOnClickListener(null);
    view7f080637 = null;
  }
}

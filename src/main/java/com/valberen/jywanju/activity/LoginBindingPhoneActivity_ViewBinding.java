/*
 * Connects a LoginBindingPhoneActivity to the same login-form views and fourteen click targets as
 * the login screen's binding, and adds a header layout, a circular avatar image and a nickname
 * label as plain fields. The constructor resolves each id under a root view, casts it, assigns it
 * to the activity and attaches a debouncing listener where clicks are handled. Every listener
 * forwards to one onViewClicked(View) method. unbind() must follow a successful construction and
 * may run once: it nulls the activity's fields and detaches the listeners through the stored view
 * references.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the bound activity and one View for each view that has a listener. The avatar, the
 * nickname and layHead are bound as fields only and get no click handling.
 */
public class LoginBindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses this null check to reject
   * repeated calls.
   */
  private LoginBindingPhoneActivity target;

  /**
   * Stored only so unbind() can detach this view's listener; nothing else in this class reads it.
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
   * Uses the window's decor view as the lookup root, so it works only once the layout holding
   * every id below is in the window; a missing id makes Utils throw.
   */
  public LoginBindingPhoneActivity_ViewBinding(LoginBindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups resolve against source. If any one fails, binding stops midway with an exception
   * and the earlier assignments and listeners stay in place. Because the constructor throws, the
   * caller gets no instance on which to call unbind().
   */
  public LoginBindingPhoneActivity_ViewBinding(final LoginBindingPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layCodeLogin = Utils.findRequiredViewAsType(source, R.id.lay_code_login, "field 'layCodeLogin'", LinearLayout.class);
    // layHead is declared as a LinearLayout; a different widget type at that id makes the cast
    // fail at bind time, not when the field is first used.
    target.layHead = Utils.findRequiredViewAsType(source, R.id.lay_head, "field 'layHead'", LinearLayout.class);
    target.layPswLogin = Utils.findRequiredViewAsType(source, R.id.lay_psw_login, "field 'layPswLogin'", LinearLayout.class);
    // The found view is written both to the typed activity field and to the private field, so
    // unbind() can still reach it after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.iv_code_login_clean, "field 'ivCodeLoginClean' and method 'onViewClicked'");
    target.ivCodeLoginClean = Utils.castView(view, R.id.iv_code_login_clean, "field 'ivCodeLoginClean'", ImageView.class);
    view7f08015c = view;
    // The anonymous listener captures the final target parameter, so the activity stays reachable
    // through this view until unbind() removes the listener. Each click passes the view itself to
    // onViewClicked, the one handler for all fourteen views.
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
    // Debouncing is global across DebouncingOnClickListener instances. After one click is
    // accepted, further clicks on any of these views are ignored until the main thread runs the
    // re-enable step.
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
    // Bound without a type check, so any widget at this id is accepted as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // CircleImageView comes from the de.hdodenhof library. The avatar and the nickname below are
    // bound only as fields; nothing here sets their content or reacts to clicks on them.
    target.ivBindingHead = Utils.findRequiredViewAsType(source, R.id.iv_binding_head, "field 'ivBindingHead'", CircleImageView.class);
    target.tvBindingNickname = Utils.findRequiredViewAsType(source, R.id.tv_binding_nickname, "field 'tvBindingNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_checked_agreement, "field 'ivCheckedAgreement' and method 'onViewClicked'");
    target.ivCheckedAgreement = Utils.castView(view, R.id.iv_checked_agreement, "field 'ivCheckedAgreement'", ImageView.class);
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back and tv_privacy_statement carry a listener but no activity field, so the private
    // fields are the only place this class keeps them.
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
    LoginBindingPhoneActivity target = this.target;
    // A repeated unbind() throws IllegalStateException here. Without this check it would reach the
    // already-nulled view fields below and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is nulled here, including layHead,
    // ivBindingHead and tvBindingNickname; code in the activity that runs after unbind() must not
    // read them.
    target.tvTitle = null;
    target.layCodeLogin = null;
    target.layHead = null;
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
    target.ivBindingHead = null;
    target.tvBindingNickname = null;
    target.ivCheckedAgreement = null;

    // Each stored view has its listener set to null before the reference is dropped, which breaks
    // the link from the view to the activity held by the captured target.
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
    // iv_back and tv_privacy_statement are detached like the rest, even though no activity field
    // was ever set for them.
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f080637.setOnClickListener(null);
    view7f080637 = null;
  }
}

/*
 * Binds the views of a UserInfoActivity to its fields and sends clicks on five views to the
 * activity's single onViewClicked handler. The constructor looks each view up under a source view
 * by resource id, casts it and stores it on the activity. The clickable views are also kept in
 * private fields so that unbind can detach their listeners. unbind may run only once: it clears
 * target first, so a second call finds null and throws.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null here is how a repeated unbind
   * is detected.
   */
  private UserInfoActivity target;

  /**
   * This and the next four View fields hold the clickable views only so unbind can remove the
   * listeners attached to them.
   */
  private View view7f080680;

  private View view7f080269;

  private View view7f0802f7;

  private View view7f080283;

  private View view7f080149;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_sev is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and kept in view7f080680 for its listener.
    view = Utils.findRequiredView(source, R.id.tv_sev, "field 'tvSev' and method 'onViewClicked'");
    target.tvSev = Utils.castView(view, R.id.tv_sev, "field 'tvSev'", TextView.class);
    view7f080680 = view;
    // Every bound click goes to the same onViewClicked, which must tell the sources apart by view
    // id; the debouncing listener filters rapid repeated taps before they get there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etWw = Utils.findRequiredViewAsType(source, R.id.et_ww, "field 'etWw'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // lay_head, lay_sex, lay_location and iv_back have no field on the activity; they are looked
    // up only to attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.lay_head, "method 'onViewClicked'");
    view7f080269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sex, "method 'onViewClicked'");
    view7f0802f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_location, "method 'onViewClicked'");
    view7f080283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no references to these views.
    target.tvTitle = null;
    target.tvSev = null;
    target.ivHead = null;
    target.etName = null;
    target.tvSex = null;
    target.tvLocation = null;
    target.tvUserName = null;
    target.etQq = null;
    target.etEmail = null;
    target.etWw = null;
    target.etAddress = null;

    // Each anonymous listener captures target, so listeners are removed before the references are
    // dropped; leaving them attached would keep the activity reachable from its views.
    view7f080680.setOnClickListener(null);
    view7f080680 = null;
    view7f080269.setOnClickListener(null);
    view7f080269 = null;
    view7f0802f7.setOnClickListener(null);
    view7f0802f7 = null;
    view7f080283.setOnClickListener(null);
    view7f080283 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
  }
}

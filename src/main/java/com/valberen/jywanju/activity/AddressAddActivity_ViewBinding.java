/*
 * Connects AddressAddActivity to its layout. It fills the EditText, TextView, ImageView and
 * LinearLayout fields and routes clicks on back, region, default switch and submit to
 * onViewClicked. lay_default is both a field and a click target, so one lookup serves both. unbind
 * clears every field and listener and may run only once.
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

/**
 * Binds the views of AddressAddActivity and sends clicks to its handler.
 */
public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  /**
   * Kept only so that unbind can clear the listener; the same view is also stored in
   * target.layDefault.
   */
  private View viewLayDefault;
  private View viewIvBack;
  private View viewLayLocation;
  private View viewTvSubmit;

  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing from the layout or the view has another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.layIdCard = Utils.findRequiredViewAsType(source, R.id.lay_id_card, "field 'layIdCard'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.lay_default, "field 'layDefault' and method 'onViewClicked'");
    // castView checks that the view already found is a LinearLayout before it is assigned to the
    // field.
    target.layDefault = Utils.castView(view, R.id.lay_default, "field 'layDefault'", LinearLayout.class);
    viewLayDefault = view;
    // The debouncing listener drops further clicks until the current frame is posted, so a double
    // tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_location, "method 'onViewClicked'");
    viewLayLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind call fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.etConsignee = null;
    target.etPhone = null;
    target.tvLocation = null;
    target.etAddress = null;
    target.etIdCard = null;
    target.ivDefault = null;
    target.layIdCard = null;
    target.layDefault = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the activity.
    viewLayDefault.setOnClickListener(null);
    viewLayDefault = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayLocation.setOnClickListener(null);
    viewLayLocation = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}

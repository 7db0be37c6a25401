/*
 * Connects SetActivity's layout to its fields and sends each clickable row to a single
 * onViewClicked, which has to dispatch on the view id. Most clickable rows are never stored in the
 * activity; only the binding holds them, so unbind depends on these private references to detach
 * the listeners. The binding must be created after setContentView and unbound once; after that the
 * activity's view fields are null.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Binds SetActivity's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private SetActivity target;

  /**
   * One field for each of the twenty clickable views, kept so unbind can remove their listeners.
   * Sixteen of them have no counterpart field in SetActivity.
   */
  private View ivBackView;

  private View layVersionView;

  private View layCacheView;

  private View layUnsubscribeView;

  private View layBindingView;

  private View layAddressView;

  private View layDefinitionView;

  private View layEmpowerView;

  private View layMessageView;

  private View layHelpView;

  private View tvOutAccountView;

  private View layAgreementView;

  private View layPrivacyStatementView;

  private View layPermissionExplainView;

  private View laySdkManageView;

  private View layCollectionListView;

  private View laySharedListView;

  private View tvCutAccountView;

  private View layAccountSecurityView;

  private View layAboutView;

  /**
   * Looks up views under the decor view, so setContentView must already have run or the first
   * required lookup throws.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup that fails, because the id is missing or the view has another class, throws
   * IllegalStateException at once and names the field or method from the description string.
   */
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // tvTitle, tvVersion and tvCache are fields only and get no click handling here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // Four views are both a field and a click source: lay_binding, lay_address, lay_unsubscribe
    // and tv_out_account. Each is found once, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.lay_binding, "field 'layBinding' and method 'onViewClicked'");
    target.layBinding = Utils.castView(view, R.id.lay_binding, "field 'layBinding'", LinearLayout.class);
    layBindingView = view;
    // After one click, DebouncingOnClickListener ignores clicks on all debounced views until its
    // posted re-enable runs on the main thread. A quick double tap on a row therefore triggers
    // onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.lay_unsubscribe, "field 'layUnsubscribe' and method 'onViewClicked'");
    target.layUnsubscribe = Utils.castView(view, R.id.lay_unsubscribe, "field 'layUnsubscribe'", LinearLayout.class);
    layUnsubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_out_account is a TextView, so castView fails here if the layout puts another class under
    // that id.
    view = Utils.findRequiredView(source, R.id.tv_out_account, "field 'tvOutAccount' and method 'onViewClicked'");
    target.tvOutAccount = Utils.castView(view, R.id.tv_out_account, "field 'tvOutAccount'", TextView.class);
    tvOutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on every view is click-only: it is found without a cast, and only the binding
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All rows share the same listener body, so the handler receives the clicked view and must
    // switch on its id. A row with no matching case does nothing.
    view = Utils.findRequiredView(source, R.id.lay_version, "method 'onViewClicked'");
    layVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_cache, "method 'onViewClicked'");
    layCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_definition, "method 'onViewClicked'");
    layDefinitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_empower, "method 'onViewClicked'");
    layEmpowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_message, "method 'onViewClicked'");
    layMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_help, "method 'onViewClicked'");
    layHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_agreement, "method 'onViewClicked'");
    layAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_privacy_statement, "method 'onViewClicked'");
    layPrivacyStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_permission_explain, "method 'onViewClicked'");
    layPermissionExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sdk_manage, "method 'onViewClicked'");
    laySdkManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_collection_list, "method 'onViewClicked'");
    layCollectionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_shared_list, "method 'onViewClicked'");
    laySharedListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cut_account is a click-only TextView; unlike tv_out_account, it has no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_cut_account, "method 'onViewClicked'");
    tvCutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_account_security, "method 'onViewClicked'");
    layAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last required lookup; if any id is missing from the layout, the constructor
    // throws before reaching it.
    view = Utils.findRequiredView(source, R.id.lay_about, "method 'onViewClicked'");
    layAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled before clearing, so a second unbind call throws instead of dereferencing
    // views that are already null.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fields the constructor assigned are cleared; the activity should not read
    // them after this point.
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvCache = null;
    target.layBinding = null;
    target.layAddress = null;
    target.layUnsubscribe = null;
    target.tvOutAccount = null;

    // Detaches all twenty listeners in declaration order rather than binding order. Each view is
    // independent, so the order has no effect. Detaching drops each listener's captured reference
    // to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layVersionView.setOnClickListener(null);
    layVersionView = null;
    layCacheView.setOnClickListener(null);
    layCacheView = null;
    layUnsubscribeView.setOnClickListener(null);
    layUnsubscribeView = null;
    layBindingView.setOnClickListener(null);
    layBindingView = null;
    layAddressView.setOnClickListener(null);
    layAddressView = null;
    layDefinitionView.setOnClickListener(null);
    layDefinitionView = null;
    layEmpowerView.setOnClickListener(null);
    layEmpowerView = null;
    layMessageView.setOnClickListener(null);
    layMessageView = null;
    layHelpView.setOnClickListener(null);
    layHelpView = null;
    tvOutAccountView.setOnClickListener(null);
    tvOutAccountView = null;
    layAgreementView.setOnClickListener(null);
    layAgreementView = null;
    layPrivacyStatementView.setOnClickListener(null);
    layPrivacyStatementView = null;
    layPermissionExplainView.setOnClickListener(null);
    layPermissionExplainView = null;
    laySdkManageView.setOnClickListener(null);
    laySdkManageView = null;
    layCollectionListView.setOnClickListener(null);
    layCollectionListView = null;
    laySharedListView.setOnClickListener(null);
    laySharedListView = null;
    tvCutAccountView.setOnClickListener(null);
    tvCutAccountView = null;
    layAccountSecurityView.setOnClickListener(null);
    layAccountSecurityView = null;
    // Nulling the binding's own references last leaves it holding no views after unbind.
    layAboutView.setOnClickListener(null);
    layAboutView = null;
  }
}

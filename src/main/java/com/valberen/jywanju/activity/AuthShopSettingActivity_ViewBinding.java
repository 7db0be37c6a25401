/*
 * Binds the views of an activity's layout into fields of AuthShopSettingActivity and wires sixteen
 * clickable views to its single onViewClicked(View) callback, acting as a ButterKnife Unbinder.
 * The one-argument constructor resolves the layout root from the activity's window and delegates
 * to the two-argument one. That constructor looks each view up by resource id, casts it and stores
 * it on the activity. For clickable views it also keeps the view in a private field here. unbind()
 * runs at most once: it nulls the activity's view fields, then detaches each click listener
 * through the views held here, and a second call throws.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class AuthShopSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind() clears it, and unbind() uses
   * the null value to detect a repeated call.
   */
  private AuthShopSettingActivity target;

  /**
   * Each private View field in this class holds a view that was given a click listener, so that
   * unbind() can detach the listener later; none of them is read anywhere else.
   */
  private View ivBackView;

  private View saveAuthProfitTvView;

  private View layFreightView;

  private View selectFloorPriceIvView;

  private View selectProfitIvView;

  private View selectRateIvView;

  private View tvShelfView;

  private View tvWarehouseView;

  private View tvUploadView;

  /**
   * From here on the fields hold views that are wired for clicks only. The activity has no field
   * for them, so this class holds the only reference that binding keeps.
   */
  private View authShopSettingEmpowerView;

  private View tvEmpowerView;

  private View layTopView;

  private View layPinduoduoView;

  private View layDoudianView;

  private View layAlibabaView;

  private View tvFreightRefreshView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the lookups in the two-argument constructor find nothing and throw.
   */
  public AuthShopSettingActivity_ViewBinding(AuthShopSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches by resource id under source. findRequiredView throws
   * IllegalStateException when the id is absent, castView throws when the view has another type,
   * and the quoted description names the field or method in that error. target is final because
   * every anonymous listener below captures it.
   */
  public AuthShopSettingActivity_ViewBinding(final AuthShopSettingActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: the view is looked up once, cast into the activity
    // field, saved in a field here, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick. Every
    // clickable view forwards to the same onViewClicked and passes itself, so the activity has to
    // tell the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in one step and are not remembered here,
    // because unbind() only needs to null the activity's field for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_auth_profit_tv, "field 'save_auth_profit_tv' and method 'onViewClicked'");
    target.save_auth_profit_tv = Utils.castView(view, R.id.save_auth_profit_tv, "field 'save_auth_profit_tv'", TextView.class);
    saveAuthProfitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivRightImg'", ImageView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.set_profit_ll = Utils.findRequiredViewAsType(source, R.id.set_profit_ll, "field 'set_profit_ll'", LinearLayout.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", LinearLayout.class);
    // A layout container can be made clickable the same way as a text or image view; the cast to
    // LinearLayout only fixes the type of the activity field.
    view = Utils.findRequiredView(source, R.id.lay_freight, "field 'layFreight' and method 'onViewClicked'");
    target.layFreight = Utils.castView(view, R.id.lay_freight, "field 'layFreight'", LinearLayout.class);
    layFreightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layShelfStatus = Utils.findRequiredViewAsType(source, R.id.lay_shelf_status, "field 'layShelfStatus'", LinearLayout.class);
    target.laySetPrice = Utils.findRequiredViewAsType(source, R.id.lay_set_price, "field 'laySetPrice'", LinearLayout.class);
    target.layCustomerServiceTelephone = Utils.findRequiredViewAsType(source, R.id.lay_customer_service_telephone, "field 'layCustomerServiceTelephone'", LinearLayout.class);
    target.layAuthShopSettingEmpower = Utils.findRequiredViewAsType(source, R.id.lay_auth_shop_setting_empower, "field 'layAuthShopSettingEmpower'", LinearLayout.class);
    target.layShopInfo = Utils.findRequiredViewAsType(source, R.id.lay_shop_info, "field 'layShopInfo'", LinearLayout.class);
    target.layTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'layTab'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.select_floor_price_iv, "field 'selectFloorPriceIv' and method 'onViewClicked'");
    target.selectFloorPriceIv = Utils.castView(view, R.id.select_floor_price_iv, "field 'selectFloorPriceIv'", ImageView.class);
    selectFloorPriceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_profit_iv, "field 'selectProfitIv' and method 'onViewClicked'");
    target.selectProfitIv = Utils.castView(view, R.id.select_profit_iv, "field 'selectProfitIv'", ImageView.class);
    selectProfitIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two EditText fields are bound without listeners, so any reading or watching of their
    // text is left to the activity.
    target.authProfitEt = Utils.findRequiredViewAsType(source, R.id.auth_profit_et, "field 'authProfitEt'", EditText.class);
    target.etCustomerServiceTelephone = Utils.findRequiredViewAsType(source, R.id.et_customer_service_telephone, "field 'etCustomerServiceTelephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_rate_iv, "field 'selectRateIv' and method 'onViewClicked'");
    target.selectRateIv = Utils.castView(view, R.id.select_rate_iv, "field 'selectRateIv'", ImageView.class);
    selectRateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.authRateEt = Utils.findRequiredViewAsType(source, R.id.auth_rate_et, "field 'authRateEt'", EditText.class);
    target.mRecyclerViewFreight = Utils.findRequiredViewAsType(source, R.id.recycler_view_freight, "field 'mRecyclerViewFreight'", RecyclerView.class);
    target.mRecyclerViewShop = Utils.findRequiredViewAsType(source, R.id.recycler_view_shop, "field 'mRecyclerViewShop'", RecyclerView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id satisfies the field.
    // pinduoduoTag, doudianTag and alibabaTag below are bound the same way.
    target.topTag = Utils.findRequiredView(source, R.id.top_tag, "field 'topTag'");
    target.tvPinduoduo = Utils.findRequiredViewAsType(source, R.id.tv_pinduoduo, "field 'tvPinduoduo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shelf, "field 'tvShelf' and method 'onViewClicked'");
    target.tvShelf = Utils.castView(view, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
    tvShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warehouse, "field 'tvWarehouse' and method 'onViewClicked'");
    target.tvWarehouse = Utils.castView(view, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    tvWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pinduoduoTag = Utils.findRequiredView(source, R.id.pinduoduo_tag, "field 'pinduoduoTag'");
    target.tvDoudian = Utils.findRequiredViewAsType(source, R.id.tv_doudian, "field 'tvDoudian'", TextView.class);
    target.doudianTag = Utils.findRequiredView(source, R.id.doudian_tag, "field 'doudianTag'");
    target.tvAlibaba = Utils.findRequiredViewAsType(source, R.id.tv_alibaba, "field 'tvAlibaba'", TextView.class);
    target.alibabaTag = Utils.findRequiredView(source, R.id.alibaba_tag, "field 'alibabaTag'");
    target.auth_shop_iv = Utils.findRequiredViewAsType(source, R.id.auth_shop_iv, "field 'auth_shop_iv'", ImageView.class);
    target.authShopSettingTimeTv = Utils.findRequiredViewAsType(source, R.id.auth_shop_setting_time_tv, "field 'authShopSettingTimeTv'", TextView.class);
    target.authShopSettingNameTv = Utils.findRequiredViewAsType(source, R.id.auth_shop_setting_name_tv, "field 'authShopSettingNameTv'", TextView.class);
    // Bound for the click only: the description names just the method, and the view is stored
    // solely in authShopSettingEmpowerView.
    view = Utils.findRequiredView(source, R.id.auth_shop_setting_empower, "method 'onViewClicked'");
    authShopSettingEmpowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empower, "method 'onViewClicked'");
    tvEmpowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three tab containers that follow are wired identically, so a tap on any of them arrives
    // at onViewClicked with that container as the argument.
    view = Utils.findRequiredView(source, R.id.lay_top, "method 'onViewClicked'");
    layTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_pinduoduo, "method 'onViewClicked'");
    layPinduoduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_doudian, "method 'onViewClicked'");
    layDoudianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_alibaba, "method 'onViewClicked'");
    layAlibabaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freight_refresh, "method 'onViewClicked'");
    tvFreightRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called once, after the activity no longer needs its views. Using the activity's fields
   * after this returns gives null.
   */
  @Override
  public void unbind() {
    AuthShopSettingActivity target = this.target;
    // A second call finds target already null and fails here, before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field that the constructor set on the activity, so the activity stops
    // referencing views of the discarded layout. The click-only views have no activity field and
    // are handled in the block below.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.save_auth_profit_tv = null;
    target.ivRightImg = null;
    target.layTitle = null;
    target.set_profit_ll = null;
    target.layEmpty = null;
    target.layFreight = null;
    target.layShelfStatus = null;
    target.laySetPrice = null;
    target.layCustomerServiceTelephone = null;
    target.layAuthShopSettingEmpower = null;
    target.layShopInfo = null;
    target.layTab = null;
    target.mScrollView = null;
    target.selectFloorPriceIv = null;
    target.selectProfitIv = null;
    target.authProfitEt = null;
    target.etCustomerServiceTelephone = null;
    target.selectRateIv = null;
    target.authRateEt = null;
    target.mRecyclerViewFreight = null;
    target.mRecyclerViewShop = null;
    target.tvFreight = null;
    target.tvEmpty = null;
    target.tvTop = null;
    target.topTag = null;
    target.tvPinduoduo = null;
    target.tvShelf = null;
    target.tvWarehouse = null;
    target.tvUpload = null;
    target.pinduoduoTag = null;
    target.tvDoudian = null;
    target.doudianTag = null;
    target.tvAlibaba = null;
    target.alibabaTag = null;
    target.auth_shop_iv = null;
    target.authShopSettingTimeTv = null;
    target.authShopSettingNameTv = null;

    // Each listener is an anonymous class that holds the activity, so removing it drops that
    // reference from the view. The field is then nulled so that this binding stops holding the
    // view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    saveAuthProfitTvView.setOnClickListener(null);
    saveAuthProfitTvView = null;
    layFreightView.setOnClickListener(null);
    layFreightView = null;
    selectFloorPriceIvView.setOnClickListener(null);
    selectFloorPriceIvView = null;
    selectProfitIvView.setOnClickListener(null);
    selectProfitIvView = null;
    selectRateIvView.setOnClickListener(null);
    selectRateIvView = null;
    tvShelfView.setOnClickListener(null);
    tvShelfView = null;
    tvWarehouseView.setOnClickListener(null);
    tvWarehouseView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    // The click-only views from here to the end are released only through this class, because the
    // activity never held them.
    authShopSettingEmpowerView.setOnClickListener(null);
    authShopSettingEmpowerView = null;
    tvEmpowerView.setOnClickListener(null);
    tvEmpowerView = null;
    layTopView.setOnClickListener(null);
    layTopView = null;
    layPinduoduoView.setOnClickListener(null);
    layPinduoduoView = null;
    layDoudianView.setOnClickListener(null);
    layDoudianView = null;
    layAlibabaView.setOnClickListener(null);
    layAlibabaView = null;
    // The last click-only view. After this line the binding holds no views and no activity
    // reference.
    tvFreightRefreshView.setOnClickListener(null);
    tvFreightRefreshView = null;
  }
}

/*
 * Connects an UploadDialog to its layout in one pass over source. Display-only views are found and
 * cast with findRequiredViewAsType. Each of the ten clickable ids is found with findRequiredView,
 * cast into the dialog field when there is one, kept in its own private View field, and given a
 * debounced listener that calls onViewClicked with the tapped view. Four of those ids (lay_profit,
 * lay_percentage, iv_close, upload_click_area) have no dialog field and are bound only for their
 * clicks.
 */
package com.valberen.jywanju.dialog;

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

/**
 * Binds UploadDialog's @BindView fields in its layout and sends clicks on the @OnClick views to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and the listeners once.
 */
public class UploadDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as the guard against a second
   * call.
   */
  private UploadDialog target;

  /**
   * The ten View fields mirror the clickable ids; unbind nulls the dialog's fields first and then
   * needs these to remove the listeners.
   */
  private View layMinPriceView;

  private View layProfitView;

  private View layPercentageView;

  private View ivCloseView;

  private View tvUploadView;

  private View layCategoryView;

  private View layFreightView;

  private View tvAgainView;

  private View tvToHomeView;

  private View uploadClickAreaView;

  /**
   * Uses the dialog window's decor view as the search root, so the content view must already be
   * set or the first required lookup throws.
   */
  public UploadDialog_ViewBinding(UploadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadDialog_ViewBinding(final UploadDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another class. Lookups run in the order written, so a failure leaves the earlier dialog
    // fields set, the later ones null, and no binding returned.
    target.layUpload = Utils.findRequiredViewAsType(source, R.id.lay_upload, "field 'layUpload'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layUploading = Utils.findRequiredViewAsType(source, R.id.lay_uploading, "field 'layUploading'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    // A clickable id that has a field is looked up once, so the field and the listener sit on the
    // same view object.
    view = Utils.findRequiredView(source, R.id.lay_min_price, "field 'layMinPrice' and method 'onViewClicked'");
    target.layMinPrice = Utils.castView(view, R.id.lay_min_price, "field 'layMinPrice'", LinearLayout.class);
    layMinPriceView = view;
    // This listener shape repeats for every clickable id. ButterKnife drops clicks on all
    // debounced views until the handled one is re-enabled on the main thread, so the second of two
    // quick taps, even on different views, never reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMinPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_min_price_title, "field 'tvMinPriceTitle'", TextView.class);
    target.tvPercentageTitle = Utils.findRequiredViewAsType(source, R.id.tv_percentage_title, "field 'tvPercentageTitle'", TextView.class);
    target.tvMinPrices = Utils.findRequiredViewAsType(source, R.id.tv_min_prices, "field 'tvMinPrices'", TextView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
    target.layShowPrice = Utils.findRequiredViewAsType(source, R.id.lay_show_price, "field 'layShowPrice'", LinearLayout.class);
    target.tvShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_show_price, "field 'tvShowPrice'", TextView.class);
    target.tvProfitTitle = Utils.findRequiredViewAsType(source, R.id.tv_profit_title, "field 'tvProfitTitle'", TextView.class);
    target.etProfit = Utils.findRequiredViewAsType(source, R.id.et_profit, "field 'etProfit'", EditText.class);
    target.etPercentage = Utils.findRequiredViewAsType(source, R.id.et_percentage, "field 'etPercentage'", EditText.class);
    target.layCustomerServiceTelephone = Utils.findRequiredViewAsType(source, R.id.lay_customer_service_telephone, "field 'layCustomerServiceTelephone'", LinearLayout.class);
    target.etCustomerServiceTelephone = Utils.findRequiredViewAsType(source, R.id.et_customer_service_telephone, "field 'etCustomerServiceTelephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lay_category, "field 'layCategory' and method 'onViewClicked'");
    target.layCategory = Utils.castView(view, R.id.lay_category, "field 'layCategory'", LinearLayout.class);
    layCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // Category and freight each get their own RecyclerView field, found under separate ids.
    target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'mRecyclerViewCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_freight, "field 'layFreight' and method 'onViewClicked'");
    target.layFreight = Utils.castView(view, R.id.lay_freight, "field 'layFreight'", LinearLayout.class);
    layFreightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.mRecyclerViewFreight = Utils.findRequiredViewAsType(source, R.id.recycler_view_freight, "field 'mRecyclerViewFreight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    target.layResult = Utils.findRequiredViewAsType(source, R.id.lay_result, "field 'layResult'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvResultHint = Utils.findRequiredViewAsType(source, R.id.tv_result_hint, "field 'tvResultHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onViewClicked'");
    target.tvToHome = Utils.castView(view, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
    tvToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.laySetPrice = Utils.findRequiredViewAsType(source, R.id.lay_set_price, "field 'laySetPrice'", LinearLayout.class);
    // From here on the ids have no field in the dialog, only a click handler, so the View is held
    // only in this binding's private field.
    view = Utils.findRequiredView(source, R.id.lay_profit, "method 'onViewClicked'");
    layProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_percentage, "method 'onViewClicked'");
    layPercentageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here iv_close is click-only; the dialog has no ivClose field to set.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_click_area, "method 'onViewClicked'");
    uploadClickAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadDialog target = this.target;
    // A second call throws here, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that a repeat call still hits the guard even if a later
    // line throws part-way.
    this.target = null;

    // All 36 dialog fields set in the constructor are nulled here; the four click-only ids never
    // had one.
    target.layUpload = null;
    target.tvTitle = null;
    target.layUploading = null;
    target.tvHint = null;
    target.ivImg = null;
    target.tvGoodsName = null;
    target.etTitle = null;
    target.tvCount = null;
    target.tvAmount = null;
    target.tvCategoryTitle = null;
    target.layMinPrice = null;
    target.tvMinPriceTitle = null;
    target.tvPercentageTitle = null;
    target.tvMinPrices = null;
    target.tvMinPrice = null;
    target.layShowPrice = null;
    target.tvShowPrice = null;
    target.tvProfitTitle = null;
    target.etProfit = null;
    target.etPercentage = null;
    target.layCustomerServiceTelephone = null;
    target.etCustomerServiceTelephone = null;
    target.layCategory = null;
    target.tvCategory = null;
    target.mRecyclerViewCategory = null;
    target.layFreight = null;
    target.tvFreight = null;
    target.mRecyclerViewFreight = null;
    target.tvUpload = null;
    target.layContent = null;
    target.layResult = null;
    target.tvResult = null;
    target.tvResultHint = null;
    target.tvAgain = null;
    target.tvToHome = null;
    target.laySetPrice = null;

    // Each listener is detached before its View field is nulled, dropping the reference the
    // anonymous listener holds to the dialog; afterwards this binding holds no views either.
    layMinPriceView.setOnClickListener(null);
    layMinPriceView = null;
    layProfitView.setOnClickListener(null);
    layProfitView = null;
    layPercentageView.setOnClickListener(null);
    layPercentageView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    layCategoryView.setOnClickListener(null);
    layCategoryView = null;
    layFreightView.setOnClickListener(null);
    layFreightView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    tvToHomeView.setOnClickListener(null);
    tvToHomeView = null;
    // Last of the ten; from now on clicks on these views do nothing, since none has a listener.
    uploadClickAreaView.setOnClickListener(null);
    uploadClickAreaView = null;
  }
}

/*
 * Connects a ServiceOrderSubmitApplyActivity to its layout: the constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches debouncing click listeners that all
 * forward to the activity's single onViewClicked handler. Views that receive a listener are also
 * kept in this object's own fields, so that unbind can later detach those listeners. The expected
 * order is to construct once, after the window holds the activity's layout, and then call unbind
 * exactly once. Between the two calls the activity's view fields are non-null, and after unbind
 * they are all null again.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class ServiceOrderSubmitApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is set to null once unbind has run, and that is how a
   * repeated unbind is detected.
   */
  private ServiceOrderSubmitApplyActivity target;

  /**
   * Each of these view fields holds one clickable view so that unbind can remove its listener.
   * Views without a listener are not kept here.
   */
  private View view7f08024b;

  private View view7f0806a3;

  private View view7f0804f3;

  private View view7f0802e9;

  private View view7f080149;

  private View view7f08036f;

  private View view7f0801fa;

  public ServiceOrderSubmitApplyActivity_ViewBinding(ServiceOrderSubmitApplyActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window hierarchy. The activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceOrderSubmitApplyActivity_ViewBinding(final ServiceOrderSubmitApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewFold = Utils.findRequiredViewAsType(source, R.id.recycler_view_fold, "field 'mRecyclerViewFold'", RecyclerView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.layGoodsFold = Utils.findRequiredViewAsType(source, R.id.lay_goods_fold, "field 'layGoodsFold'", LinearLayout.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The same instance therefore gets the listener, the activity field and the tracking field.
    view = Utils.findRequiredView(source, R.id.lay_express, "field 'layExpress' and method 'onViewClicked'");
    target.layExpress = Utils.castView(view, R.id.lay_express, "field 'layExpress'", LinearLayout.class);
    view7f08024b = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable posted to
    // the main thread has run. A quick double tap therefore reaches onViewClicked only once, and
    // the activity tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layEtExpress = Utils.findRequiredViewAsType(source, R.id.lay_et_express, "field 'layEtExpress'", LinearLayout.class);
    target.layServiceState = Utils.findRequiredViewAsType(source, R.id.lay_service_state, "field 'layServiceState'", LinearLayout.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.etExpress = Utils.findRequiredViewAsType(source, R.id.et_express, "field 'etExpress'", EditText.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.tvGoodsSum = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'tvGoodsSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0806a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0804f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceState = Utils.findRequiredViewAsType(source, R.id.tv_service_state, "field 'tvServiceState'", TextView.class);
    target.tvServiceHandleExplain = Utils.findRequiredViewAsType(source, R.id.tv_service_handle_explain, "field 'tvServiceHandleExplain'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvReturnMethod = Utils.findRequiredViewAsType(source, R.id.tv_return_method, "field 'tvReturnMethod'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.layGoodsInfo = Utils.findRequiredViewAsType(source, R.id.lay_goods_info, "field 'layGoodsInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_return_method, "field 'layReturnMethod' and method 'onViewClicked'");
    target.layReturnMethod = Utils.castView(view, R.id.lay_return_method, "field 'layReturnMethod'", LinearLayout.class);
    view7f0802e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReturnMethodHint = Utils.findRequiredViewAsType(source, R.id.tv_return_method_hint, "field 'tvReturnMethodHint'", TextView.class);
    target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvAccountTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // iv_back, mask and lay_account have no activity field. They are looked up only to attach a
    // listener, so the error text names the method instead of a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mask, "method 'onViewClicked'");
    view7f08036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_account, "method 'onViewClicked'");
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every view reference on the activity and then removes each tracked listener, so the
   * released views no longer hold listeners that point back to the activity.
   */
  @Override
  public void unbind() {
    ServiceOrderSubmitApplyActivity target = this.target;
    // target is nulled on the next line, so a second unbind throws here instead of clearing fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mRecyclerViewFold = null;
    target.layBottom = null;
    target.layGoodsFold = null;
    target.layExpress = null;
    target.layEtExpress = null;
    target.layServiceState = null;
    target.etExplain = null;
    target.etExpress = null;
    target.tvAccount = null;
    target.tvCount = null;
    target.tvExpress = null;
    target.tvGoodsSum = null;
    target.tvSubmit = null;
    target.tvBack = null;
    target.tvServiceState = null;
    target.tvServiceHandleExplain = null;
    target.tvAmount = null;
    target.tvReturnMethod = null;
    target.tvPraise = null;
    target.tvSale = null;
    target.tvGoodsName = null;
    target.ivImg = null;
    target.layGoodsInfo = null;
    target.layReturnMethod = null;
    target.tvReturnMethodHint = null;
    target.tvAccountTitle = null;
    target.mScrollView = null;

    // Listeners are cleared through the saved view fields rather than the activity's fields,
    // because three of the clickable views have no field on the activity.
    view7f08024b.setOnClickListener(null);
    view7f08024b = null;
    view7f0806a3.setOnClickListener(null);
    view7f0806a3 = null;
    view7f0804f3.setOnClickListener(null);
    view7f0804f3 = null;
    view7f0802e9.setOnClickListener(null);
    view7f0802e9 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f08036f.setOnClickListener(null);
    view7f08036f = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
  }
}

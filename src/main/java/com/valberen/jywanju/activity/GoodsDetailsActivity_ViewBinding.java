/*
 * Connects a GoodsDetailsActivity to the views of its inflated layout and later severs that
 * connection. The constructor looks up every view by resource id, stores each one in the matching
 * field of the activity, and attaches one shared click route to a subset of those views. Clicks
 * from all of them end in the activity's single onViewClicked(View) method. For every clickable
 * view this class keeps its own reference, and unbind() later uses those references to detach the
 * listeners, after nulling the activity's view fields. The intended order is: construct once after
 * the layout exists, use the activity, then call unbind() exactly once.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

/**
 * Implements butterknife's Unbinder, so the owner only needs to keep this object and call unbind()
 * when the activity's views should no longer be used. All binding work happens eagerly in the
 * two-argument constructor. There is no lazy lookup, so a missing or mistyped view fails at
 * construction rather than on first use.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs. unbind() uses null here as its marker that the
   * bindings are already gone, and it throws if called again.
   */
  private GoodsDetailsActivity target;

  /**
   * Each ...ViewRef field holds one clickable view, kept only so unbind() can remove its listener.
   * From ivBackViewRef onward, the view has no field on the activity, so this reference is the
   * only handle this class keeps to it.
   */
  private View tvCutVideoViewRef;
  private View tvCutImageViewRef;
  private View ivCollectionViewRef;
  private View ivTopViewRef;
  private View laySpecsViewRef;
  private View tvGoodsNameViewRef;
  private View tvGoodsSubNameViewRef;
  private View layShopDetailsViewRef;
  private View tvBuyViewRef;
  private View tvAddShopCartViewRef;
  private View layCouponViewRef;
  private View tvPhoneViewRef;
  private View laySubstituteViewRef;
  private View tvShareViewRef;
  private View tvUploadViewRef;
  private View layRankingViewRef;
  private View layStyleRankingViewRef;
  private View laySuspensionViewRef;
  private View layStockGuideViewRef;
  private View layCouponTagViewRef;
  private View ivBuyerZoneViewRef;
  private View layUpNewViewRef;
  private View tvDetailsShopsViewRef;
  private View ivBackViewRef;
  private View layAddAddressViewRef;
  private View tvDetailsShopViewRef;
  private View ivMoreViewRef;
  private View layExplainViewRef;
  private View tvServiceViewRef;
  private View layShopCartViewRef;
  private View skeletonViewRef;
  private View layUploadViewRef;
  private View ivPictureDownloadViewRef;
  private View ivSuspensionShareViewRef;
  private View ivCloseUpNewViewRef;
  private View laySpecMoreViewRef;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be in the window. If it is not, the first required lookup below throws IllegalStateException
   * and nothing is returned.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures this parameter directly,
   * not this.target. A listener therefore keeps calling the activity until unbind() removes it
   * from its view. Lookups run strictly in source order. If any lookup fails, the exception leaves
   * the constructor, no binding object exists, and the activity keeps whatever fields and
   * listeners were already set.
   */
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused by every clickable binding. Its value is copied into the matching
    // ...ViewRef field before it is overwritten by the next lookup.
    View view;
    // findRequiredViewAsType finds the id under source and checks the view against the given
    // class. A missing id or a wrong type throws IllegalStateException whose message includes the
    // quoted description, here "field 'ivActivityPic'".
    target.ivActivityPic = Utils.findRequiredViewAsType(source, R.id.iv_activity_pic, "field 'ivActivityPic'", ImageView.class);
    // Bound as a plain View with no cast, so the layout may use any view type for v_symbol without
    // breaking this lookup.
    target.vSymbol = Utils.findRequiredView(source, R.id.v_symbol, "field 'vSymbol'");
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.mRecyclerViewShopTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_shop_tag, "field 'mRecyclerViewShopTag'", RecyclerView.class);
    target.mRecyclerViewSpec = Utils.findRequiredViewAsType(source, R.id.recycler_view_spec, "field 'mRecyclerViewSpec'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Clickable views follow a four-step pattern: a required lookup whose description names both
    // the field and onViewClicked, a castView type check, storing the view in its ...ViewRef, then
    // attaching the listener. castView throws if tv_cut_video is not a TextView, so the listener
    // is never attached to a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_cut_video, "field 'tvCutVideo' and method 'onViewClicked'");
    target.tvCutVideo = Utils.castView(view, R.id.tv_cut_video, "field 'tvCutVideo'", TextView.class);
    tvCutVideoViewRef = view;
    // DebouncingOnClickListener calls doClick only while a flag shared by all such listeners is
    // enabled, and re-enables it in a main-thread post. So a second tap on any of these views,
    // arriving before that post runs, is dropped instead of reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class lands in this same method with the clicked view as
        // its argument. The activity must tell them apart itself, for example by p0.getId(), so
        // any id added here needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, store and listen sequence as tv_cut_video, giving the cut-image control the
    // same route into onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cut_image, "field 'tvCutImage' and method 'onViewClicked'");
    target.tvCutImage = Utils.castView(view, R.id.tv_cut_image, "field 'tvCutImage'", TextView.class);
    tvCutImageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views. They get fields but no listener, so they have no ...ViewRef and
    // unbind() only nulls their fields.
    target.tvImgIndex = Utils.findRequiredViewAsType(source, R.id.tv_img_index, "field 'tvImgIndex'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Bound as an ImageView. If the layout ever changes iv_collection to another view type,
    // castView throws here before the listener is set.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
    target.layGoodsTop = Utils.findRequiredViewAsType(source, R.id.lay_goods_top, "field 'layGoodsTop'", LinearLayout.class);
    target.layWatermark = Utils.findRequiredViewAsType(source, R.id.lay_watermark, "field 'layWatermark'", LinearLayout.class);
    // iv_top is both a field and a click source. Once the lines above have succeeded, scrollView
    // and layTitle are already set by the time this listener can fire.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWatermarkContent = Utils.findRequiredViewAsType(source, R.id.tv_watermark_content, "field 'tvWatermarkContent'", TextView.class);
    target.tvLowerContent = Utils.findRequiredViewAsType(source, R.id.tv_lower_content, "field 'tvLowerContent'", TextView.class);
    target.layLower = Utils.findRequiredViewAsType(source, R.id.lay_lower, "field 'layLower'", LinearLayout.class);
    // lay_specs must be a LinearLayout. A layout edit that changes the container type breaks
    // binding at this line, not at runtime when the field is used.
    view = Utils.findRequiredView(source, R.id.lay_specs, "field 'laySpecs' and method 'onViewClicked'");
    target.laySpecs = Utils.castView(view, R.id.lay_specs, "field 'laySpecs'", LinearLayout.class);
    laySpecsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaleContent = Utils.findRequiredViewAsType(source, R.id.tv_sale_content, "field 'tvSaleContent'", TextView.class);
    // The goods name and sub-name are clickable text, wired to the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName' and method 'onViewClicked'");
    target.tvGoodsName = Utils.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    tvGoodsNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_sub_name, "field 'tvGoodsSubName' and method 'onViewClicked'");
    target.tvGoodsSubName = Utils.castView(view, R.id.tv_goods_sub_name, "field 'tvGoodsSubName'", TextView.class);
    tvGoodsSubNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.laySale = Utils.findRequiredViewAsType(source, R.id.lay_sale, "field 'laySale'", LinearLayout.class);
    // Unlike most containers here, lay_shop_details is cast to RelativeLayout, so the field's
    // declared type on the activity must be compatible with RelativeLayout.
    view = Utils.findRequiredView(source, R.id.lay_shop_details, "field 'layShopDetails' and method 'onViewClicked'");
    target.layShopDetails = Utils.castView(view, R.id.lay_shop_details, "field 'layShopDetails'", RelativeLayout.class);
    layShopDetailsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layShopDetailsBg = Utils.findRequiredViewAsType(source, R.id.lay_shop_details_bg, "field 'layShopDetailsBg'", LinearLayout.class);
    // Another untyped View lookup. lineShop can be any view type in the layout.
    target.lineShop = Utils.findRequiredView(source, R.id.line_shop, "field 'lineShop'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tv_buy and tv_add_shop_cart both go through onViewClicked. Their duplicate-tap suppression
    // comes only from the debouncing listener, not from any state kept in this class.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shop_cart, "field 'tvAddShopCart' and method 'onViewClicked'");
    target.tvAddShopCart = Utils.castView(view, R.id.tv_add_shop_cart, "field 'tvAddShopCart'", TextView.class);
    tvAddShopCartViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopYears = Utils.findRequiredViewAsType(source, R.id.tv_shop_years, "field 'tvShopYears'", TextView.class);
    target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The field name differs from the id. tvGetCouponTag reads get_coupon_tag_tv, so searching the
    // layout for "tv_get_coupon_tag" will not find it.
    target.tvGetCouponTag = Utils.findRequiredViewAsType(source, R.id.get_coupon_tag_tv, "field 'tvGetCouponTag'", TextView.class);
    // Field name matches the id exactly, coupon_num_tv. The field is declared with that underscore
    // name on the activity.
    target.coupon_num_tv = Utils.findRequiredViewAsType(source, R.id.coupon_num_tv, "field 'coupon_num_tv'", TextView.class);
    // Clearance price, plain countdown and two parallel activity countdown groups, the general one
    // and the daily-sale one, are all required. Every one of these ids must exist in the layout
    // even when only one group is shown; a single missing id aborts the whole binding.
    target.tvClearancePrice = Utils.findRequiredViewAsType(source, R.id.tv_clearance_price, "field 'tvClearancePrice'", TextView.class);
    target.tvClearanceOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_clearance_original_price, "field 'tvClearanceOriginalPrice'", TextView.class);
    target.tvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tvTimeH'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tvTimeM'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    target.layActivity = Utils.findRequiredViewAsType(source, R.id.lay_activity, "field 'layActivity'", FrameLayout.class);
    target.layDailySaleActivity = Utils.findRequiredViewAsType(source, R.id.lay_daily_sale_activity, "field 'layDailySaleActivity'", FrameLayout.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_price, "field 'tvActivityPrice'", TextView.class);
    target.tvDailySaleActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_daily_sale_activity_price, "field 'tvDailySaleActivityPrice'", TextView.class);
    target.tvActivityOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_original_price, "field 'tvActivityOriginalPrice'", TextView.class);
    target.tvDailySaleActivityOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_daily_sale_activity_original_price, "field 'tvDailySaleActivityOriginalPrice'", TextView.class);
    // Each group has separate day, hour, minute and second text views. The general group also has
    // a separate word view for days, which the daily-sale group lacks.
    target.activityTvTimeDay = Utils.findRequiredViewAsType(source, R.id.activity_tv_time_day, "field 'activityTvTimeDay'", TextView.class);
    target.dailySaleActivityTvTimeDay = Utils.findRequiredViewAsType(source, R.id.daily_sale_activity_tv_time_day, "field 'dailySaleActivityTvTimeDay'", TextView.class);
    target.activityTvTimeDayWord = Utils.findRequiredViewAsType(source, R.id.activity_tv_time_day_word, "field 'activityTvTimeDayWord'", TextView.class);
    target.activityTvTimeH = Utils.findRequiredViewAsType(source, R.id.activity_tv_time_h, "field 'activityTvTimeH'", TextView.class);
    target.dailySaleActivityTvTimeH = Utils.findRequiredViewAsType(source, R.id.daily_sale_activity_tv_time_h, "field 'dailySaleActivityTvTimeH'", TextView.class);
    target.activityTvTimeM = Utils.findRequiredViewAsType(source, R.id.activity_tv_time_m, "field 'activityTvTimeM'", TextView.class);
    target.dailySaleActivityTvTimeM = Utils.findRequiredViewAsType(source, R.id.daily_sale_activity_tv_time_m, "field 'dailySaleActivityTvTimeM'", TextView.class);
    target.activityTvTimeS = Utils.findRequiredViewAsType(source, R.id.activity_tv_time_s, "field 'activityTvTimeS'", TextView.class);
    target.dailySaleActivityTvTimeS = Utils.findRequiredViewAsType(source, R.id.daily_sale_activity_tv_time_s, "field 'dailySaleActivityTvTimeS'", TextView.class);
    target.ivActivityTag = Utils.findRequiredViewAsType(source, R.id.iv_activity_tag, "field 'ivActivityTag'", ImageView.class);
    // Field mRecyclerVieCoupon comes from id recycler_view_coupon_pick, so the field and id names
    // do not match.
    target.mRecyclerVieCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_view_coupon_pick, "field 'mRecyclerVieCoupon'", RecyclerView.class);
    // lay_coupon and, further down, lay_coupon_tag are separate clickable views with separate
    // ViewRefs, both wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lay_coupon, "field 'layCoupon' and method 'onViewClicked'");
    target.layCoupon = Utils.castView(view, R.id.lay_coupon, "field 'layCoupon'", LinearLayout.class);
    layCouponViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_phone is clickable and bound as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_new_amount_hint, "field 'tvNewAmountHint'", TextView.class);
    target.layPrice = Utils.findRequiredViewAsType(source, R.id.lay_price, "field 'layPrice'", LinearLayout.class);
    // lay_substitute is clickable, while its inner ivSubstitute image below is bound without a
    // listener. Taps on the image still reach the layout's listener only if the image does not
    // consume them.
    view = Utils.findRequiredView(source, R.id.lay_substitute, "field 'laySubstitute' and method 'onViewClicked'");
    target.laySubstitute = Utils.castView(view, R.id.lay_substitute, "field 'laySubstitute'", LinearLayout.class);
    laySubstituteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layClearance = Utils.findRequiredViewAsType(source, R.id.lay_clearance, "field 'layClearance'", FrameLayout.class);
    target.ivSubstitute = Utils.findRequiredViewAsType(source, R.id.iv_substitute, "field 'ivSubstitute'", ImageView.class);
    target.ivStrengthShop = Utils.findRequiredViewAsType(source, R.id.iv_strength_shop, "field 'ivStrengthShop'", ImageView.class);
    // Recycler and container fields for further goods lists, bound without listeners. Any item
    // clicks must be set up by the activity on these fields.
    target.mRecyclerVieMoreGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_more_goods, "field 'mRecyclerVieMoreGoods'", RecyclerView.class);
    target.layMoreGoods = Utils.findRequiredViewAsType(source, R.id.lay_more_goods, "field 'layMoreGoods'", LinearLayout.class);
    target.layBuy = Utils.findRequiredViewAsType(source, R.id.lay_buy, "field 'layBuy'", LinearLayout.class);
    // laySkeleton is a plain LinearLayout field. The separate id skeleton is bound later only as a
    // click source, so these are two distinct views.
    target.laySkeleton = Utils.findRequiredViewAsType(source, R.id.lay_skeleton, "field 'laySkeleton'", LinearLayout.class);
    target.layGoods = Utils.findRequiredViewAsType(source, R.id.lay_goods, "field 'layGoods'", LinearLayout.class);
    target.tvShopCartCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_count, "field 'tvShopCartCount'", TextView.class);
    // tv_share and tv_upload are clickable fields. There is also a separate clickable lay_upload
    // and iv_suspension_share below, which also route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views for the rating and count figures, bound as display-only fields.
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvQualityOvertop = Utils.findRequiredViewAsType(source, R.id.tv_quality_overtop, "field 'tvQualityOvertop'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvSpeedOvertop = Utils.findRequiredViewAsType(source, R.id.tv_speed_overtop, "field 'tvSpeedOvertop'", TextView.class);
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tvGroupNumber'", TextView.class);
    target.tvViewsNumber = Utils.findRequiredViewAsType(source, R.id.tv_views_number, "field 'tvViewsNumber'", TextView.class);
    target.tvDownloadNumber = Utils.findRequiredViewAsType(source, R.id.tv_download_number, "field 'tvDownloadNumber'", TextView.class);
    // Both ranking rows are clickable LinearLayouts, each with its own ViewRef. Their divider and
    // text views below are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.lay_ranking, "field 'layRanking' and method 'onViewClicked'");
    target.layRanking = Utils.castView(view, R.id.lay_ranking, "field 'layRanking'", LinearLayout.class);
    layRankingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_style_ranking, "field 'layStyleRanking' and method 'onViewClicked'");
    target.layStyleRanking = Utils.castView(view, R.id.lay_style_ranking, "field 'layStyleRanking'", LinearLayout.class);
    layStyleRankingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTag = Utils.findRequiredViewAsType(source, R.id.lay_tag, "field 'layTag'", LinearLayout.class);
    // lineRanking and lineStyleRanking are untyped Views, like vSymbol and lineShop.
    target.lineRanking = Utils.findRequiredView(source, R.id.line_ranking, "field 'lineRanking'");
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.lineStyleRanking = Utils.findRequiredView(source, R.id.line_style_ranking, "field 'lineStyleRanking'");
    target.tvStyleRanking = Utils.findRequiredViewAsType(source, R.id.tv_style_ranking, "field 'tvStyleRanking'", TextView.class);
    target.tvSellOut = Utils.findRequiredViewAsType(source, R.id.tv_sell_out, "field 'tvSellOut'", TextView.class);
    target.layHotGoods = Utils.findRequiredViewAsType(source, R.id.lay_hot_goods, "field 'layHotGoods'", LinearLayout.class);
    target.laySellOut = Utils.findRequiredViewAsType(source, R.id.lay_sell_out, "field 'laySellOut'", LinearLayout.class);
    target.mRecyclerViewHotGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_goods, "field 'mRecyclerViewHotGoods'", RecyclerView.class);
    target.mRecyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'mRecyclerViewTag'", RecyclerView.class);
    target.layGoodsRecommendTop = Utils.findRequiredViewAsType(source, R.id.lay_goods_recommend_top, "field 'layGoodsRecommendTop'", LinearLayout.class);
    // A second ViewPager, separate from viewPager above. Both must be present in the layout.
    target.mViewPagerGoodsRecommendTop = Utils.findRequiredViewAsType(source, R.id.view_pager_goods_recommend_top, "field 'mViewPagerGoodsRecommendTop'", ViewPager.class);
    target.mRecyclerViewGoodsRecommendTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_recommend_tag, "field 'mRecyclerViewGoodsRecommendTag'", RecyclerView.class);
    target.mRecyclerVieTips = Utils.findRequiredViewAsType(source, R.id.recycler_view_tips, "field 'mRecyclerVieTips'", RecyclerView.class);
    // lay_suspension is clickable. iv_suspension_share, bound near the end, is another click
    // source wired to the same handler.
    view = Utils.findRequiredView(source, R.id.lay_suspension, "field 'laySuspension' and method 'onViewClicked'");
    target.laySuspension = Utils.castView(view, R.id.lay_suspension, "field 'laySuspension'", LinearLayout.class);
    laySuspensionViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layRetailPrice = Utils.findRequiredViewAsType(source, R.id.lay_retail_price, "field 'layRetailPrice'", LinearLayout.class);
    // lay_stock_guide is clickable. The retail price container and text around it carry no
    // listener.
    view = Utils.findRequiredView(source, R.id.lay_stock_guide, "field 'layStockGuide' and method 'onViewClicked'");
    target.layStockGuide = Utils.castView(view, R.id.lay_stock_guide, "field 'layStockGuide'", LinearLayout.class);
    layStockGuideViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retail_price, "field 'tvRetailPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_coupon_tag, "field 'layCouponTag' and method 'onViewClicked'");
    target.layCouponTag = Utils.castView(view, R.id.lay_coupon_tag, "field 'layCouponTag'", LinearLayout.class);
    layCouponTagViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponTag = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tag, "field 'tvCouponTag'", TextView.class);
    // iv_buyer_zone is cast to ImageView and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_buyer_zone, "field 'ivBuyerZone' and method 'onViewClicked'");
    target.ivBuyerZone = Utils.castView(view, R.id.iv_buyer_zone, "field 'ivBuyerZone'", ImageView.class);
    ivBuyerZoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_up_new is another RelativeLayout cast. Its close control iv_close_up_new is bound
    // separately at the end as a click-only view.
    view = Utils.findRequiredView(source, R.id.lay_up_new, "field 'layUpNew' and method 'onViewClicked'");
    target.layUpNew = Utils.castView(view, R.id.lay_up_new, "field 'layUpNew'", RelativeLayout.class);
    layUpNewViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpNew = Utils.findRequiredViewAsType(source, R.id.tv_up_new, "field 'tvUpNew'", TextView.class);
    // tv_details_shops is a different id from tv_details_shop at the end. The first gets an
    // activity field, while the second is click-only.
    view = Utils.findRequiredView(source, R.id.tv_details_shops, "field 'tvDetailsShops' and method 'onViewClicked'");
    target.tvDetailsShops = Utils.castView(view, R.id.tv_details_shops, "field 'tvDetailsShops'", TextView.class);
    tvDetailsShopsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last field-only binding. After this point no more fields are set on the activity.
    target.tvSaleLimit = Utils.findRequiredViewAsType(source, R.id.tv_sale_limit, "field 'tvSaleLimit'", TextView.class);
    // From here on each view is bound for its click only. The description omits "field", the
    // activity gets no reference, and the ...ViewRef is this class's sole hold on the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_add_address is click-only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.lay_add_address, "method 'onViewClicked'");
    layAddAddressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details_shop, "method 'onViewClicked'");
    tvDetailsShopViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_more, lay_explain and tv_service are click-only views in the same style, each kept
    // through its own ...ViewRef.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_explain, "method 'onViewClicked'");
    layExplainViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_shop_cart is click-only. Its count text tvShopCartCount was bound earlier as a plain
    // field.
    view = Utils.findRequiredView(source, R.id.lay_shop_cart, "method 'onViewClicked'");
    layShopCartViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The skeleton view is clickable. It is a different id from lay_skeleton, which has a field
    // but no listener.
    view = Utils.findRequiredView(source, R.id.skeleton, "method 'onViewClicked'");
    skeletonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_upload, "method 'onViewClicked'");
    layUploadViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_picture_download is a click-only image, kept only through ivPictureDownloadViewRef.
    view = Utils.findRequiredView(source, R.id.iv_picture_download, "method 'onViewClicked'");
    ivPictureDownloadViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_suspension_share, "method 'onViewClicked'");
    ivSuspensionShareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_up_new, "method 'onViewClicked'");
    ivCloseUpNewViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Final lookup. Only when this line and its listener succeed does the constructor return, and
    // only then does the caller hold an Unbinder able to undo everything above.
    view = Utils.findRequiredView(source, R.id.lay_spec_more, "method 'onViewClicked'");
    laySpecMoreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second call finds this.target already null and throws IllegalStateException with this
    // message, so double unbinding is loud rather than silent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so the guard above trips on any later call. A local copy keeps
    // the method able to finish this call.
    this.target = null;

    // Setting every bound field to null means later activity code that touches a view gets a
    // NullPointerException, not a stale view. The field list must stay in step with the
    // constructor, or a view reference would outlive unbind().
    target.ivActivityPic = null;
    target.vSymbol = null;
    target.layTitle = null;
    target.scrollView = null;
    target.mRecyclerViewTitle = null;
    target.mRecyclerViewShopTag = null;
    target.mRecyclerViewSpec = null;
    target.viewPager = null;
    target.tvCutVideo = null;
    target.tvCutImage = null;
    target.tvImgIndex = null;
    target.tvContent = null;
    target.ivCollection = null;
    target.layContent = null;
    target.layGoodsTop = null;
    target.layWatermark = null;
    target.ivTop = null;
    target.tvWatermarkContent = null;
    target.tvLowerContent = null;
    target.layLower = null;
    target.laySpecs = null;
    target.tvSaleContent = null;
    target.tvGoodsName = null;
    target.tvGoodsSubName = null;
    target.laySale = null;
    target.layShopDetails = null;
    target.layShopDetailsBg = null;
    target.lineShop = null;
    target.tvPrice = null;
    target.tvBuy = null;
    target.tvShopName = null;
    target.tvAddShopCart = null;
    target.tvShopYears = null;
    target.tvSpecs = null;
    target.tvAddress = null;
    target.tvGetCouponTag = null;
    target.coupon_num_tv = null;
    target.tvClearancePrice = null;
    target.tvClearanceOriginalPrice = null;
    target.tvTimeH = null;
    target.tvTimeM = null;
    target.tvTimeS = null;
    target.layActivity = null;
    target.layDailySaleActivity = null;
    target.tvActivityPrice = null;
    target.tvDailySaleActivityPrice = null;
    target.tvActivityOriginalPrice = null;
    target.tvDailySaleActivityOriginalPrice = null;
    target.activityTvTimeDay = null;
    target.dailySaleActivityTvTimeDay = null;
    target.activityTvTimeDayWord = null;
    target.activityTvTimeH = null;
    target.dailySaleActivityTvTimeH = null;
    target.activityTvTimeM = null;
    target.dailySaleActivityTvTimeM = null;
    target.activityTvTimeS = null;
    target.dailySaleActivityTvTimeS = null;
    target.ivActivityTag = null;
    target.mRecyclerVieCoupon = null;
    target.layCoupon = null;
    target.tvPhone = null;
    target.tvNewAmountHint = null;
    target.layPrice = null;
    target.laySubstitute = null;
    target.layClearance = null;
    target.ivSubstitute = null;
    target.ivStrengthShop = null;
    target.mRecyclerVieMoreGoods = null;
    target.layMoreGoods = null;
    target.layBuy = null;
    target.laySkeleton = null;
    target.layGoods = null;
    target.tvShopCartCount = null;
    target.tvShare = null;
    target.tvUpload = null;
    target.tvQuality = null;
    target.tvQualityOvertop = null;
    target.tvSpeed = null;
    target.tvSpeedOvertop = null;
    target.tvGroupNumber = null;
    target.tvViewsNumber = null;
    target.tvDownloadNumber = null;
    target.layRanking = null;
    target.layStyleRanking = null;
    target.layTag = null;
    target.lineRanking = null;
    target.tvRanking = null;
    target.lineStyleRanking = null;
    target.tvStyleRanking = null;
    target.tvSellOut = null;
    target.layHotGoods = null;
    target.laySellOut = null;
    target.mRecyclerViewHotGoods = null;
    target.mRecyclerViewTag = null;
    target.layGoodsRecommendTop = null;
    target.mViewPagerGoodsRecommendTop = null;
    target.mRecyclerViewGoodsRecommendTag = null;
    target.mRecyclerVieTips = null;
    target.laySuspension = null;
    target.layRetailPrice = null;
    target.layStockGuide = null;
    target.tvRetailPrice = null;
    target.layCouponTag = null;
    target.tvCouponTag = null;
    target.ivBuyerZone = null;
    target.layUpNew = null;
    target.tvUpNew = null;
    target.tvDetailsShops = null;
    target.tvSaleLimit = null;

    // Listener removal depends on every ...ViewRef being non-null. That holds because a binding
    // object exists only if the constructor finished all lookups. Setting the listener to null
    // detaches the anonymous listener that captured the activity, so clicks on these views no
    // longer reach onViewClicked.
    tvCutVideoViewRef.setOnClickListener(null);
    // Dropping the reference after removing the listener means this object no longer holds the
    // view hierarchy either.
    tvCutVideoViewRef = null;
    tvCutImageViewRef.setOnClickListener(null);
    tvCutImageViewRef = null;
    ivCollectionViewRef.setOnClickListener(null);
    ivCollectionViewRef = null;
    ivTopViewRef.setOnClickListener(null);
    ivTopViewRef = null;
    laySpecsViewRef.setOnClickListener(null);
    laySpecsViewRef = null;
    tvGoodsNameViewRef.setOnClickListener(null);
    tvGoodsNameViewRef = null;
    tvGoodsSubNameViewRef.setOnClickListener(null);
    tvGoodsSubNameViewRef = null;
    layShopDetailsViewRef.setOnClickListener(null);
    layShopDetailsViewRef = null;
    tvBuyViewRef.setOnClickListener(null);
    tvBuyViewRef = null;
    tvAddShopCartViewRef.setOnClickListener(null);
    tvAddShopCartViewRef = null;
    layCouponViewRef.setOnClickListener(null);
    layCouponViewRef = null;
    tvPhoneViewRef.setOnClickListener(null);
    tvPhoneViewRef = null;
    laySubstituteViewRef.setOnClickListener(null);
    laySubstituteViewRef = null;
    tvShareViewRef.setOnClickListener(null);
    tvShareViewRef = null;
    tvUploadViewRef.setOnClickListener(null);
    tvUploadViewRef = null;
    layRankingViewRef.setOnClickListener(null);
    layRankingViewRef = null;
    layStyleRankingViewRef.setOnClickListener(null);
    layStyleRankingViewRef = null;
    laySuspensionViewRef.setOnClickListener(null);
    laySuspensionViewRef = null;
    layStockGuideViewRef.setOnClickListener(null);
    layStockGuideViewRef = null;
    layCouponTagViewRef.setOnClickListener(null);
    layCouponTagViewRef = null;
    ivBuyerZoneViewRef.setOnClickListener(null);
    ivBuyerZoneViewRef = null;
    layUpNewViewRef.setOnClickListener(null);
    layUpNewViewRef = null;
    tvDetailsShopsViewRef.setOnClickListener(null);
    tvDetailsShopsViewRef = null;
    // The click-only views start here. For these, clearing the listener is the only cleanup,
    // because the activity never had a field for them.
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    layAddAddressViewRef.setOnClickListener(null);
    layAddAddressViewRef = null;
    tvDetailsShopViewRef.setOnClickListener(null);
    tvDetailsShopViewRef = null;
    ivMoreViewRef.setOnClickListener(null);
    ivMoreViewRef = null;
    layExplainViewRef.setOnClickListener(null);
    layExplainViewRef = null;
    tvServiceViewRef.setOnClickListener(null);
    tvServiceViewRef = null;
    layShopCartViewRef.setOnClickListener(null);
    layShopCartViewRef = null;
    // The skeleton view's listener is removed like the others. lay_skeleton needed no such step
    // because it never had a listener.
    skeletonViewRef.setOnClickListener(null);
    skeletonViewRef = null;
    layUploadViewRef.setOnClickListener(null);
    layUploadViewRef = null;
    ivPictureDownloadViewRef.setOnClickListener(null);
    ivPictureDownloadViewRef = null;
    ivSuspensionShareViewRef.setOnClickListener(null);
    ivSuspensionShareViewRef = null;
    ivCloseUpNewViewRef.setOnClickListener(null);
    ivCloseUpNewViewRef = null;
    // Last view released. After this, neither the activity nor this object points at any view from
    // the binding, and any further unbind() call throws.
    laySpecMoreViewRef.setOnClickListener(null);
    laySpecMoreViewRef = null;
  }
}

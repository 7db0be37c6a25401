/*
 * Binds a mixed list of home-feed rows to four registered item layouts: a banner with a horizontal
 * goods strip (type 0), a shop card (type 1), a layout registered as type 2, and a goods grid card
 * (type 9999). convert dispatches on the holder's view type, fills the views from the matching
 * part of NewHomeGoodsBean, and wires click handlers that change the bean in place and then ask
 * the adapter to redraw rows. The goods card has an upload panel; OPEN_UPLOAD_POSITION tracks the
 * one row whose panel is open, and opening it starts two requests that update that bean's
 * collection and upload flags. Shop subscribe and goods collection go through the collection
 * endpoint; the goods toggle changes the UI first and is reverted on error, while the shop toggle
 * waits for success. Positions passed between methods are layout positions and include header
 * rows, so getData() lookups subtract getHeaderLayoutCount().
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.PictureSearchActivity;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.GoodsCollectionStateBean;
import com.valberen.jywanju.beans.NewHomeGoodsBean;
import com.valberen.jywanju.beans.OneClickUploadTipsBean;
import com.valberen.jywanju.beans.ShopBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.GoodsShareDialog;
import com.valberen.jywanju.dialog.QuickUploadDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.views.CustomGridLayoutManager;
import com.valberen.jywanju.views.VerticalImageSpan;

import java.text.DecimalFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 详细商品列表
 */
public class NewHomeGoodsAdapter extends BaseMultiItemQuickAdapter<NewHomeGoodsBean, BaseViewHolder> {
    /**
     * Layout position of the goods row whose upload panel is open, or -1 when none is open.
     * Opening another row first clears the old row, so at most one position is tracked. It
     * includes header rows, so indexing into getData() needs getHeaderLayoutCount() subtracted.
     */
    private int OPEN_UPLOAD_POSITION = -1;
    /**
     * Written on every convert call, so it holds whichever row was bound last, not the row on
     * screen or the row the user touched.
     */
    private int mPosition = 0;
    private boolean isShowShopRanking = false;
    /**
     * Optional listener, called with each bound row's layout position before its views are filled;
     * null means no calls are made.
     */
    public OnCallBack callBack;

    /**
     * Each addItemType maps an item type value from NewHomeGoodsBean to a row layout; convert's
     * switch uses the same values (0, 1 and 9999), so a new type needs both a mapping here and a
     * case there.
     */
    public NewHomeGoodsAdapter(List<NewHomeGoodsBean> data) {
        super(data);
        addItemType(9999, R.layout.item_goods_grid);
        addItemType(0, R.layout.item_buyer_zone);
        addItemType(1, R.layout.item_shop);
        addItemType(2, R.layout.item_must_find_shop_ranking_goods_recommend);
        OPEN_UPLOAD_POSITION = -1;
    }

    /**
     * Stores the flag and then rebinds every row through notifyDataSetChanged.
     */
    public void setShowShopRanking(boolean showShopRanking) {
        isShowShopRanking = showShopRanking;
        notifyDataSetChanged();
    }

    /**
     * 最近一次convert的position
     */
    public int getPosition(){
        // Gives the position from the latest convert call; during fast scrolling this can point to
        // a row just bound off-screen.
        return mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeGoodsBean item) {
        // Set before the view-type switch, so getPosition and the callback see this row even when
        // the row type has no case below.
        mPosition = helper.getLayoutPosition();
        if(callBack != null){
            callBack.onCallBack(helper.getLayoutPosition());
        }
        // Types with no case fall through and keep their layout's default views.
        switch (helper.getItemViewType()) {
            case 0:
                ImageView ivBg = helper.getView(R.id.iv_bg);
                FrameLayout.LayoutParams fl =(FrameLayout.LayoutParams) ivBg.getLayoutParams();
                // Keeps the banner at a 375:319 width-to-height ratio of the screen width, using
                // integer math: for a 1080 px wide screen, 1080*319/375 = 918 px high (the
                // remainder is dropped).
                fl.height = CommonUtil.getScreenWidth(mContext)*319/375;
                ivBg.setLayoutParams(fl);
                Glide.with(mContext).load(item.getH5Data().getBackgroundImage()).into(ivBg);

                Gson gson1 = new Gson();
                // Serializes the loosely typed data value back to JSON and parses it again as
                // List<GoodsBean>, which gives the horizontal strip typed items. If the data value
                // is null, Gson writes "null" and parses it back to a null list, which hides the
                // strip below.
                String s = gson1.toJson(item.getH5Data().getDataValue());
                Gson gson2 = new Gson();
                List<GoodsBean> goodsList = gson2.fromJson(s, new TypeToken<List<GoodsBean>>() {
                }.getType());

                LinearLayout lay_data = helper.getView(R.id.lay_data);
                RecyclerView special_recycler_view = helper.getView(R.id.special_recycler_view);
                special_recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // The strip container is hidden for a null or empty list, but the inner adapter is
                // still set so recycled holders never keep an old list.
                if (goodsList != null && goodsList.size() > 0) {
                    lay_data.setVisibility(View.VISIBLE);
                } else {
                    lay_data.setVisibility(View.GONE);
                }
                // The route URL and params go to the inner adapter too, so taps on a strip item
                // and on the background image can lead to the same destination.
                special_recycler_view.setAdapter(new HomeSpecialCenterAdapter(goodsList, item.getH5Data().getRouteUrl(), item.getH5Data().getRoutePara()));

                // Banner background taps go through CommonUtil.activityJump with this row's route;
                // the final false is passed through unchanged.
                ivBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.activityJump(mContext,item.getH5Data().getRouteUrl(),item.getH5Data().getRoutePara(),false);
                    }
                });
                break;
            case 1:
                TextView tvFollow = helper.getView(R.id.tv_follow);
                // Only an IsCollected value of exactly 1 shows the subscribed text; any other
                // value shows the subscribe prompt. The collection method flips this value after a
                // successful request.
                if (item.getShopData().getProductBrandInfo().getIsCollected() == 1) {
                    tvFollow.setText("已订阅");
                } else {
                    tvFollow.setText(" + 订阅  ");
                }

                helper.getView(R.id.tv_delivery_time_limit).setVisibility(View.GONE);
                helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getShopData().getProductBrandInfo().getName()))
                        .addOnClickListener(R.id.lay_all);
                // Both times go through the same "yyyy-MM-dd HH:mm:ss" pattern, so the check-in
                // date string has to use that format; the result gets "年店" appended.
                helper.setText(R.id.tv_years, XDateUtils.getTimeDeviationYear(XDateUtils.timeStamp(item.getShopData().getProductBrandInfo().getCheckInDate(), "yyyy-MM-dd HH:mm:ss"), XDateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")) + "年店");

                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                recyclerView.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
                // A three-column grid of the shop's products; the 7 is passed to
                // ShopGoodsLightAdapter unchanged.
                recyclerView.setAdapter(new ShopGoodsLightAdapter(item.getShopData().getProductList(), 7));


                // 分数的标签
                RecyclerView recyclerViewShopTag = helper.getView(R.id.recycler_view_shop_tag);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewShopTag.setLayoutManager(linearLayoutManager);
                recyclerViewShopTag.setAdapter(new GoodsDetailsShopTagAdapter(item.getShopData().getProductBrandInfo().getBrandScoreFlags()));

                // 地址
                if (null != item.getShopData().getBrandRefStallList() && item.getShopData().getBrandRefStallList().size() > 0) {
                    // Only the first stall in the list gives the address; a null or empty list
                    // writes an empty string so a recycled holder drops the previous shop's
                    // address.
                    helper.setText(R.id.tv_address, CommonUtil.stringEmpty(item.getShopData().getBrandRefStallList().get(0).getFullName()));
                } else {
                    helper.setText(R.id.tv_address, "");
                }


                // The four score lines join a fixed label with the value from
                // CommonUtil.stringEmpty; the overtop lines add a trailing percent sign.
                helper.setText(R.id.tv_quality, "商品质量" + CommonUtil.stringEmpty(item.getShopData().getProductBrandInfo().getQualityScore()));
                helper.setText(R.id.tv_speed, "配货速度" + CommonUtil.stringEmpty(item.getShopData().getProductBrandInfo().getDeliveryScore()));
                helper.setText(R.id.tv_quality_overtop, "高于同行" + CommonUtil.stringEmpty(item.getShopData().getProductBrandInfo().getQualityAbovePercent()) + "%");
                helper.setText(R.id.tv_speed_overtop, "高于同行" + CommonUtil.stringEmpty(item.getShopData().getProductBrandInfo().getDeliveryAbovePercent()) + "%");

                tvFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not when the row was bound,
                        // so it stays correct if rows moved since binding.
                        collection(helper.getLayoutPosition());
                    }
                });
                break;
            case 9999:
                CardView cardView = helper.getView(R.id.cardView);
                helper.setGone(R.id.new_seat_start,false);
                helper.setGone(R.id.new_seat_end,false);
                // Alternates the spacers by layout position: even positions show the end spacer,
                // odd ones show the start spacer. Both are hidden first, so a recycled holder
                // never shows both. Header rows count in the position, so adding a header swaps
                // the sides.
                if (helper.getLayoutPosition() % 2 == 0) {
                    helper.setGone(R.id.new_seat_end,true);
                }else{
                    helper.setGone(R.id.new_seat_start,true);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
                // The 6 dp margins are set again on each bind, overriding any margin the layout
                // file gives the card.
                layoutParams.setMargins(CommonUtil.dip2px(mContext, 6), CommonUtil.dip2px(mContext, 6), CommonUtil.dip2px(mContext, 6), CommonUtil.dip2px(mContext, 6));
                cardView.setLayoutParams(layoutParams);
                helper.addOnClickListener(R.id.lay_all);

                //标签
                String tags = "";

                // Builds a string of one-digit codes, one character per icon. Cloud storage (2)
                // wins over send-fast (1) because of the else-if; special offer (3) and closeouts
                // (4) are added on their own. A cloud-storage, special-offer, closeout item gives
                // "234".
                if (item.getGoodsData().getIsCloudStorage() == 1){
                    tags = tags + "2";
                }else if (item.getGoodsData().getIsSendFast() == 1){
                    tags = tags + "1";
                }
                if (item.getGoodsData().getIsSpecialOffer() == 1){
                    tags = tags + "3";
                }
                if (item.getGoodsData().getIsCloseouts() == 1){
                    tags = tags + "4";
                }

                if (!TextUtils.isEmpty(tags)) {
                    // The codes are put in front of the product name, and each code character is
                    // later covered by an image span. With tags "234" and name "Shoe", the text is
                    // "234Shoe" and spans cover indexes 0, 1 and 2.
                    SpannableString ss = new SpannableString(tags + CommonUtil.stringEmpty(item.getGoodsData().getProductName()));

                    // Each pass looks at one code character and sets a span over exactly [a, a+1),
                    // so the icons appear in the order the codes were added.
                    for (int a = 0; a < tags.length(); a++) {
                        if (TextUtils.equals(tags.substring(a, a + 1), "1")) {
                            //闪电发货
                            Drawable drawable = mContext.getResources().getDrawable(
                                    R.mipmap.icon_lightnings);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//一定要设置图片尺寸，不然看不到
                            VerticalImageSpan span = new VerticalImageSpan(drawable);
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is
                            // inserted at its edges.
                            ss.setSpan(span, a, a + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        if (TextUtils.equals(tags.substring(a, a + 1), "2")) {
                            //云仓
                            Drawable drawable = mContext.getResources().getDrawable(
                                    R.mipmap.icon_cloud_storage);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//一定要设置图片尺寸，不然看不到
                            VerticalImageSpan span = new VerticalImageSpan(drawable);
                            ss.setSpan(span, a, a + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        if (TextUtils.equals(tags.substring(a, a + 1), "3")) {
                            //特惠
                            Drawable drawable = mContext.getResources().getDrawable(
                                    R.mipmap.icon_special_offer);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//一定要设置图片尺寸，不然看不到
                            VerticalImageSpan span = new VerticalImageSpan(drawable);
                            ss.setSpan(span, a, a + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        if (TextUtils.equals(tags.substring(a, a + 1), "4")) {
                            //清仓
                            Drawable drawable = mContext.getResources().getDrawable(
                                    R.mipmap.icon_closeouts);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//一定要设置图片尺寸，不然看不到
                            VerticalImageSpan span = new VerticalImageSpan(drawable);
                            ss.setSpan(span, a, a + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    helper.setText(R.id.tv_title, ss);
                } else {
                    helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getGoodsData().getProductName()));
                }

                // 副标题
                String subtitle = CommonUtil.stringEmpty(TextUtils.isEmpty(item.getGoodsData().getKeywords()) ? item.getGoodsData().getProductName() : item.getGoodsData().getKeywords());

                // Subtitle prefix holds at most one code, chosen in priority order: gold brand
                // (2), then cloud storage (0), then send-fast (1). The subtitle text itself is the
                // keywords, or the product name when keywords are empty.
                String subtitleTags = "";
                if (item.getGoodsData().getIsGoldBrand() == 1) {
                    //金牌
                    subtitleTags = subtitleTags + "2";
                }else if (item.getGoodsData().getIsCloudStorage() == 1){
                    //云仓
                    subtitleTags = subtitleTags + "0";
                }else if (item.getGoodsData().getIsSendFast() == 1){
                    //闪电发货
                    subtitleTags = subtitleTags + "1";
                }
                if (!TextUtils.isEmpty(subtitleTags)) {
                    // Same scheme as the title: the code character at index 0 is replaced by its
                    // icon span, and the subtitle text follows it.
                    SpannableString spannableString = new SpannableString(subtitleTags + subtitle);
                    for (int a = 0; a < subtitleTags.length(); a++) {
                        if (TextUtils.equals(subtitleTags.substring(a, a + 1), "0")) {
                            //云仓
                            Drawable drawable = mContext.getResources().getDrawable(
                                    R.mipmap.icon_new_lightning);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//一定要设置图片尺寸，不然看不到
                            VerticalImageSpan span = new VerticalImageSpan(drawable);
                            spannableString.setSpan(span, a, a + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        if (TextUtils.equals(subtitleTags.substring(a, a + 1), "1")) {
                            //闪电发货
                            Drawable drawable = mContext.getResources().getDrawable(
                                    R.mipmap.icon_new_lightning48);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//一定要设置图片尺寸，不然看不到
                            VerticalImageSpan span = new VerticalImageSpan(drawable);
                            spannableString.setSpan(span, a, a + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        if (TextUtils.equals(subtitleTags.substring(a, a + 1), "2")) {
                            //金牌
                            Drawable drawable = mContext.getResources().getDrawable(
                                    R.mipmap.icon_new_gold);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//一定要设置图片尺寸，不然看不到
                            VerticalImageSpan span = new VerticalImageSpan(drawable);
                            spannableString.setSpan(span, a, a + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    ((TextView) helper.getView(R.id.tv_new_subtitle)).setText(spannableString);
                } else {
                    helper.setText(R.id.tv_new_subtitle, subtitle);
                }

                // Gold-brand items get the gold card background and an empty shop-row background;
                // other items get the reverse. Both views are set in each branch, so recycled
                // holders are reset.
                if (item.getGoodsData().getIsGoldBrand() == 1) {
                    helper.setBackgroundRes(R.id.lay_content, R.mipmap.bg_goods_list_gold);
                    helper.setBackgroundRes(R.id.lay_shop, R.drawable.layout_empty_bg);
                } else {
                    helper.setBackgroundRes(R.id.lay_content, R.drawable.layout_empty_bg);
                    helper.setBackgroundRes(R.id.lay_shop, R.drawable.layout_gray_circular_coupon_btnsssssssssssssssssss);
                }

                helper.setText(R.id.tv_subtitle, CommonUtil.stringEmpty(item.getGoodsData().getKeywords()));
                TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
                // Sets strike-through and anti-alias together, replacing any other paint flags on
                // this view. The view is hidden further down.
                tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOriginalPrice.setText("¥" + CommonUtil.decimalSmall(item.getGoodsData().getSalePrice()));

                // The "#.#" pattern keeps at most one decimal and drops a trailing zero: 7.0 shows
                // "7折" and 8.5 shows "8.5折".
                helper.setText(R.id.tv_discount, new DecimalFormat("#.#").format(item.getGoodsData().getDiscount()) + "折");

                TextView tvAmount = helper.getView(R.id.tv_amount);
                TextView tvNewAmount = helper.getView(R.id.tv_new_amount);

                // A business-status tag is shown only when the business info exists and its status
                // is non-zero. The status picks the background color through
                // CommonUtil.getGoodsStateColor, and the text is the status name in brackets
                // followed by the cause.
                if (item.getGoodsData().getProductBusinessInfo()!=null){
                    if (item.getGoodsData().getProductBusinessInfo().getBusinessStatus() != 0) {
                        helper.getView(R.id.lay_tag).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
                        helper.setBackgroundColor(R.id.tv_sale, ContextCompat.getColor(mContext, CommonUtil.getGoodsStateColor(item.getGoodsData().getProductBusinessInfo().getBusinessStatus())));
                        helper.setText(R.id.tv_sale, "【" + CommonUtil.stringEmpty(item.getGoodsData().getProductBusinessInfo().getBusinessStatusName()) + "】"
                                + CommonUtil.stringEmpty(item.getGoodsData().getProductBusinessInfo().getBusinessCause()));
                    } else {
                        helper.getView(R.id.lay_tag).setVisibility(View.GONE);
                        helper.getView(R.id.tv_sale).setVisibility(View.GONE);
                    }
                }else{
                    helper.getView(R.id.lay_tag).setVisibility(View.GONE);
                    helper.getView(R.id.tv_sale).setVisibility(View.GONE);
                }

                ImageView ivActivityTag = helper.getView(R.id.iv_activity_tag);

                // Depends on lay_tag's visibility set just above, so this block has to stay after
                // the business-status block: the activity icon appears only when there is activity
                // info and the business tag is hidden. lay_time is hidden in both branches.
                if (item.getGoodsData().getActivityProductInfo() != null && helper.getView(R.id.lay_tag).getVisibility() == View.GONE) {
                    Glide.with(mContext).load(item.getGoodsData().getActivityProductInfo().getNormalListDoublePhoneIcon()).into(ivActivityTag);
                    helper.setGone(R.id.lay_time,false);
                    ivActivityTag.setVisibility(View.VISIBLE);
                } else {
                    helper.setGone(R.id.lay_time,false);
                    ivActivityTag.setVisibility(View.GONE);
                }

                // setGone with true shows the view and false hides it, so the extension label
                // appears only when IsRecommendProduct is 1.
                if (item.getGoodsData().getIsRecommendProduct() == 1) {
                    helper.setGone(R.id.tv_extension, true);
                }else{
                    helper.setGone(R.id.tv_extension, false);
                }

                // Both video icons are reset first because holders are reused. For a video item,
                // iv_videos is used when the business tag or activity icon already takes the
                // corner, and iv_video otherwise.
                helper.getView(R.id.iv_video).setVisibility(View.GONE);
                helper.getView(R.id.iv_videos).setVisibility(View.GONE);
                if (item.getGoodsData().getIsVideo() == 1) {
                    if (helper.getView(R.id.lay_tag).getVisibility() == View.VISIBLE || ivActivityTag.getVisibility() == View.VISIBLE){
                        helper.getView(R.id.iv_videos).setVisibility(View.VISIBLE);
                    }else{
                        helper.getView(R.id.iv_video).setVisibility(View.VISIBLE);
                    }
                }else{
                    helper.getView(R.id.iv_video).setVisibility(View.GONE);
                    helper.getView(R.id.iv_videos).setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_group_number, CommonUtil.changeViewsNum(item.getGoodsData().getOnClicks()) + "人浏览");
                helper.setText(R.id.tv_group_numbers, CommonUtil.changeViewsNum(item.getGoodsData().getOnClicks()) + "人浏览");


                ImageView ivActivityLeftTag = helper.getView(R.id.iv_activity_left);

                // The left badge loads the TagImages URL through Glide; an empty value hides the
                // badge, so a reused holder never keeps the previous item's image.
                if (!TextUtils.isEmpty(item.getGoodsData().getTagImages())) {
                    Glide.with(mContext).load(item.getGoodsData().getTagImages()).into(ivActivityLeftTag);
                    ivActivityLeftTag.setVisibility(View.VISIBLE);
                } else {
                    ivActivityLeftTag.setVisibility(View.GONE);
                }

                helper.getView(R.id.tv_amount_tag).setVisibility(View.VISIBLE);

                //设置零售价
                tvAmount.setText(CommonUtil.decimalSmall(item.getGoodsData().getTakePrice()));
                tvNewAmount.setText(CommonUtil.decimalSmall(item.getGoodsData().getTakePrice()));

                // Prices are shown only to logged-in users (the false argument is passed to
                // isLogin unchanged); logged-out users see the hint view and the amount tags are
                // hidden.
                if (CommonUtil.isLogin(mContext, false)) {
                    tvAmount.setVisibility(View.VISIBLE);
                    tvNewAmount.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.tv_amount_tag, true);
                    helper.setGone(R.id.tv_new_amount_tag, true);
                    helper.setGone(R.id.tv_new_amount_hint, false);
                } else {
                    tvAmount.setVisibility(View.GONE);
                    tvNewAmount.setVisibility(View.GONE);
                    helper.setGone(R.id.tv_amount_tag, false);
                    helper.setGone(R.id.tv_new_amount_tag, false);
                    helper.setGone(R.id.tv_new_amount_hint, true);
                }

                // CenterCrop runs before the corner transform, so corners are cut from the cropped
                // image; the 10 px radius applies to the top corners only, and the placeholder
                // shows while loading.
                Glide.with(mContext).load(item.getGoodsData().getHrThumbnail())//设置圆角的
                        .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP)
                        )).placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));

                // Fixed choice of sub-layouts: the newer title block is shown and the older price,
                // title and discount blocks plus the original price are hidden, so values set on
                // those views above never appear.
                helper.getView(R.id.lay_price).setVisibility(View.GONE);
                helper.getView(R.id.lay_title).setVisibility(View.GONE);
                helper.getView(R.id.lay_new_title).setVisibility(View.VISIBLE);
                helper.getView(R.id.lay_discount).setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.GONE);

                // Each flag below maps straight to setGone, so every indicator is set again on
                // each bind.
                if (item.getGoodsData().getIsSellOut() == 1) {
                    helper.setGone(R.id.iv_sell_out_tag, true);
                } else {
                    helper.setGone(R.id.iv_sell_out_tag, false);
                }

                // The upload panel's visibility follows the bean's open flag, which the open and
                // close handlers change before they request a rebind of the row.
                if (item.getGoodsData().isOpen()) {
                    helper.setGone(R.id.lay_upload, true);
                } else {
                    helper.setGone(R.id.lay_upload, false);
                }

                // These four upload marks start false on the bean and are set to true only by
                // getOneClickUploadList.
                if (item.getGoodsData().isUploadTop()) {
                    helper.setGone(R.id.iv_upload_top, true);
                }else{
                    helper.setGone(R.id.iv_upload_top, false);
                }

                if (item.getGoodsData().isUploadPinduoduo()) {
                    helper.setGone(R.id.iv_upload_pinduoduo, true);
                }else{
                    helper.setGone(R.id.iv_upload_pinduoduo, false);
                }

                if (item.getGoodsData().isUploadDoudian()) {
                    helper.setGone(R.id.iv_upload_doudian, true);
                }else{
                    helper.setGone(R.id.iv_upload_doudian, false);
                }

                if (item.getGoodsData().isUploadAlibaba()) {
                    helper.setGone(R.id.iv_upload_alibaba, true);
                }else{
                    helper.setGone(R.id.iv_upload_alibaba, false);
                }

                TextView tv_collection = helper.getView(R.id.tv_collection);
                // An IsCollection value of exactly 1 shows the filled collection icon; the click
                // handler below flips the same field.
                if (item.getGoodsData().getIsCollection() == 1) {
                    tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_goods_list_collection_a), null, null);
                } else {
                    tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_goods_list_collection), null, null);
                }

                //更新时间
                helper.setText(R.id.tv_update_time, XDateUtils.goodsListConvertUpdateTimeToFormat(item.getGoodsData().getAutoUpDate(), XDateUtils.getCurrentTime("yyyy-MM-dd")));
                helper.setText(R.id.tv_shop_name, CommonUtil.stringEmpty(item.getGoodsData().getBrandName()));
                // Opens the shop page with the brand id as "id", then records the source label, an
                // empty source id and type 64 in Constant's static fields.
                helper.getView(R.id.tv_shop_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                .putExtra("id",item.getGoodsData().getBrandID()));
                        Constant.TRANSITION_VARIABLE_VALUE = "商品列表店铺名称";
                        Constant.TRANSITION_SOURCE_ID = "";
                        Constant.TRANSITION_SOURCE_TYPE = 64;
                    }
                });
                helper.getView(R.id.tv_resemble).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts picture search with the item's original image URL under the "url"
                        // extra.
                        mContext.startActivity(new Intent(mContext,PictureSearchActivity.class).putExtra("url",item.getGoodsData().getOriginal()));
                    }
                });

                helper.getView(R.id.tv_upload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rapid repeat taps are dropped by ClickUtils.isFastDoubleClickLong before
                        // the share dialog is built.
                        if (ClickUtils.isFastDoubleClickLong()) {
                            return;
                        }
                        new GoodsShareDialog(mContext , item.getGoodsData().getPro_ID() , false).show();
                    }
                });
                helper.getView(R.id.iv_upload_open).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isLogin is called without the extra flag used for the price check; when
                        // it returns false the panel stays closed and no request is made.
                        if (CommonUtil.isLogin(mContext)) {
                            // Closes the previously open row before opening this one. The check
                            // keeps the data index inside the list: with 1 header and 10 items, a
                            // stored position of 10 maps to index 9 and passes (10 <= 10), while
                            // 11 maps to index 10 and is skipped.
                            if (OPEN_UPLOAD_POSITION != -1 && OPEN_UPLOAD_POSITION - getHeaderLayoutCount() + 1 <= getData().size()) {
                                getData().get(OPEN_UPLOAD_POSITION - getHeaderLayoutCount()).getGoodsData().setOpen(false);
                                notifyItemChanged(OPEN_UPLOAD_POSITION, 0);
                            }
                            // Store the position before the requests start. Both callbacks update
                            // the item read here, wherever it sits when they return.
                            OPEN_UPLOAD_POSITION = helper.getLayoutPosition();
                            // The flag is set on the bean so the rebind that follows shows the
                            // panel, and it stays open if the row scrolls away and is bound again.
                            item.getGoodsData().setOpen(true);
                            notifyItemChanged(helper.getLayoutPosition(), 0);
                            // The two requests run independently and finish in any order; each one
                            // rebinds only its own item.
                            getCollectionState(helper.getLayoutPosition());
                            getOneClickUploadList(helper.getLayoutPosition());
                        }
                    }
                });
                helper.getView(R.id.iv_upload_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the tracked position, so the next open has no previous row to
                        // close.
                        OPEN_UPLOAD_POSITION = -1;
                        item.getGoodsData().setOpen(false);
                        notifyItemChanged(helper.getLayoutPosition(), 0);
                    }
                });
                tv_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Optimistic toggle: the icon flips and the row is redrawn before the
                        // request is sent; postCollection flips the field back if the request
                        // fails.
                        if (item.getGoodsData().getIsCollection() == 1) {
                            item.getGoodsData().setIsCollection(0);
                        } else {
                            item.getGoodsData().setIsCollection(1);
                        }
                        // Both the redraw and the request use the current layout position, which
                        // includes header rows.
                        notifyItemChanged(helper.getLayoutPosition(), 0);
                        postCollection(helper.getLayoutPosition());
                    }
                });
                // Shows QuickUploadDialog for this item's product id.
                helper.getView(R.id.tv_upload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new QuickUploadDialog(mContext , item.getGoodsData().getPro_ID()).show();
                    }
                });
                // 拦截点击，避免穿透到下层
                helper.getView(R.id.lay_upload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
        }
    }


    /**
     * 获取收藏状态
     */
    private void getCollectionState(final int position) {
        // Asks the server whether this goods item is collected (CollectionType 2) and stores the
        // first result's IsCollected on the bean. Takes a layout position and subtracts headers to
        // find the bean.
        HttpParams params = new HttpParams();
        params.put("CollectionType", 2);
        // The bean itself is kept rather than the index, so the response updates the right item
        // even if rows were inserted or removed while the request was running.
        final NewHomeGoodsBean item = getData().get(position - getHeaderLayoutCount());
        params.put("CollectionIds", item.getGoodsData().getPro_ID());
        OkGo.<BaseResult<List<GoodsCollectionStateBean>>>post(Api.getUrlFilter("/server/Collection/CollectionInfoListGet"))
                .params(params).tag(mContext).execute(new JsonCallback<BaseResult<List<GoodsCollectionStateBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<GoodsCollectionStateBean>>> response) {
                // A null or empty result list leaves the bean and the row unchanged; only the
                // first entry is read.
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    item.getGoodsData().setIsCollection(response.body().getData().get(0).getIsCollected());
                    // Finds where the bean sits now and adds the header count back to get an
                    // adapter position; -1 means it was removed, so there is nothing to redraw.
                    int index = getData().indexOf(item);
                    if (index != -1) {
                        notifyItemChanged(index + getHeaderLayoutCount(), 0);
                    }
                }
            }
        });
    }

    /**
     * 收藏商品
     */
    private void postCollection(final int position) {
        // Sends the collection request for one goods item (CollectionType 2, one CollectionId).
        // The click handler has already flipped IsCollection, so success only logs.
        HttpParams params = new HttpParams();
        params.put("CollectionType", 2);
        // The GoodsBean is captured so the error path flips the same object that the click
        // changed.
        final GoodsBean bean = getData().get(position - getHeaderLayoutCount()).getGoodsData();
        params.put("CollectionId", bean.getPro_ID());
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Collection/CollectionAddRequest"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        XLog.d(XLog.LOG_TAG, "操作成功");
                    }

                    @Override
                    public void onError(Response<BaseResult<Boolean>> response) {
                        super.onError(response);
                        // Reverts the optimistic toggle by flipping the current value once more; 1
                        // becomes 0 and any other value becomes 1.
                        bean.setIsCollection(bean.getIsCollection() == 1 ? 0 : 1);
                        // Redraws using the position captured at request time, not a fresh lookup,
                        // so this refresh assumes the row has not moved.
                        notifyItemChanged(position, 0);
                    }
                });
    }

    /**
     * 收藏店铺（订阅）
     */
    private void collection(final int position) {
        // Sends the shop subscribe request (CollectionType 1, keyed by the brand's Bid); unlike
        // the goods toggle, local state changes only after success.
        HttpParams params = new HttpParams();
        params.put("CollectionType", 1);
        // The ShopBean is captured so the success handler updates the same object the row reads
        // when it is bound again.
        final ShopBean info = getData().get(position - getHeaderLayoutCount()).getShopData().getProductBrandInfo();
        params.put("CollectionId", info.getBid());
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Collection/CollectionAddRequest"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        // Flips the subscribed flag and moves the follower count with it:
                        // subscribing adds 1 and unsubscribing subtracts 1, so 41 becomes 42 or
                        // 40.
                        if (info.getIsCollected() == 1) {
                            info.setIsCollected(0);
                            info.setCollectionCount(info.getCollectionCount() - 1);
                        } else {
                            info.setIsCollected(1);
                            info.setCollectionCount(info.getCollectionCount() + 1);
                        }
                        // Redraws every row rather than one, so the shop card shows the new button
                        // text whatever its position now is.
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Takes a layout position, looks up the bean with headers subtracted, and asks NetWorkRequest
     * for the product's one-click upload records, tagging the request with this adapter.
     */
    public void getOneClickUploadList(int position) {
        final NewHomeGoodsBean item = getData().get(position - getHeaderLayoutCount());
        NetWorkRequest.getOneClickUploadList(this, item.getGoodsData().getPro_ID(),
                new JsonCallback<BaseResult<List<OneClickUploadTipsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<OneClickUploadTipsBean>>> response) {
                        // Each record with a non-empty UpLogRemindTitle sets the upload mark that
                        // matches its Etp value ("top", "pinduoduo", "doudian" or "alibaba").
                        // Records with an empty title or another Etp are ignored, and this method
                        // only ever sets marks to true.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            for (OneClickUploadTipsBean bean : response.body().getData()) {
                                if (!TextUtils.isEmpty(bean.getUpLogRemindTitle()) && TextUtils.equals(bean.getEtp(), "top")) {
                                    item.getGoodsData().setUploadTop(true);
                                }

                                if (!TextUtils.isEmpty(bean.getUpLogRemindTitle()) && TextUtils.equals(bean.getEtp(), "pinduoduo")) {
                                    item.getGoodsData().setUploadPinduoduo(true);
                                }

                                if (!TextUtils.isEmpty(bean.getUpLogRemindTitle()) && TextUtils.equals(bean.getEtp(), "doudian")) {
                                    item.getGoodsData().setUploadDoudian(true);
                                }

                                if (!TextUtils.isEmpty(bean.getUpLogRemindTitle()) && TextUtils.equals(bean.getEtp(), "alibaba")) {
                                    item.getGoodsData().setUploadAlibaba(true);
                                }
                            }
                            // As in getCollectionState, the current index of the captured bean
                            // plus the header count gives the adapter position to redraw; a
                            // removed bean (-1) is skipped.
                            int index = getData().indexOf(item);
                            if (index != -1) {
                                notifyItemChanged(index + getHeaderLayoutCount(), 0);
                            }
                        }
                    }
                });
    }

    /**
     * Replaces any earlier listener; passing null stops the per-bind calls in convert.
     */
    public void setOnCallBackListener(OnCallBack listener){
        this.callBack = listener;
    }

    /**
     * Called from convert with the layout position of each row as it is bound, including rows
     * bound off-screen during scrolling.
     */
    public interface OnCallBack{
        void onCallBack(int pos);
    }

}

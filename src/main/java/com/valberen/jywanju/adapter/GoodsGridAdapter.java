/*
 * Binds each GoodsBean to a grid card from item_goods_grid, choosing title and subtitle icons,
 * prices, merchant and activity tags, video and sold-out markers, and an expandable one-click
 * upload panel from the bean's fields and two adapter flags. mType picks layout variants: 1 adds
 * card margins and a side spacer, 4 shows the price, title and discount blocks, 5 shows activity
 * countdowns, and 6 hides the shop name. isDown swaps the price area for a removal date, and
 * setting either flag rebinds every row. Click handlers created in convert change the bound bean
 * and request a refresh of its row, and the three network methods update the bean picked by
 * position minus header count, then find it again with indexOf before refreshing.
 * OPEN_UPLOAD_POSITION remembers the one open upload panel, so opening another closes it first.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.PictureSearchActivity;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.GoodsCollectionStateBean;
import com.valberen.jywanju.beans.OneClickUploadTipsBean;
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
import com.valberen.jywanju.views.VerticalImageSpan;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsGridAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * 当前展开一键上架列表的item位置
     */
    private int OPEN_UPLOAD_POSITION = -1;

    /**
     * Written on every bind, so it holds whichever row RecyclerView bound last, for example the
     * newest row to scroll into view, not a selected row.
     */
    private int mPosition = 0;

    /**
     * When true, rows show the removal date and the spec from OutLogInfo in place of the take
     * price and upload button.
     */
    private boolean isDown = false;

    /**
     * Values checked in convert are 1, 4, 5 and 6. Any other value gives the default card: new
     * title block, shop name shown, no activity countdown.
     */
    private int mType = 0;

    /**
     * BaseQuickAdapter keeps this list as the data set. Its elements reach convert typed as
     * GoodsBean, so they must be GoodsBean instances.
     */
    public GoodsGridAdapter(List datas) {
        super(R.layout.item_goods_grid, datas);
        OPEN_UPLOAD_POSITION = -1;
    }

    /**
     * Rebinds all rows because mType feeds several visibility choices inside convert.
     */
    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows because convert reads isDown to choose between the price branch and the
     * removal-date branch.
     */
    public void setDown(boolean down) {
        isDown = down;
        notifyDataSetChanged();
    }

    /**
     * Reflects binding order only; see mPosition.
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * Holders are recycled, so most views here get their visibility or content set in both
     * branches of each condition. Without that, a value left over from the previous item would
     * still show. Click listeners are rebuilt on each bind, capturing this item and holder, and
     * they read helper.getLayoutPosition when tapped.
     */
    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {

        mPosition = helper.getLayoutPosition();

        CardView cardView = helper.getView(R.id.cardView);

        // Both spacers are hidden first so that only the mType 1 block below can reveal one on a
        // recycled holder.
        helper.setGone(R.id.new_seat_start, false);
        helper.setGone(R.id.new_seat_end, false);

        // With one entry the tag shows that entry's "Name" value, which the cast requires to be a
        // String or null. With more than one it shows the count, for example three entries give
        // "3个尺寸".
        List<Map<String, Object>> listSize = item.getSizeTagList();
        if (listSize != null && listSize.size() > 0) {
            Map<String, Object> objectMap = listSize.get(0);
            String unifiedValue = (String) objectMap.get("Name");
            helper.setGone(R.id.size_tag, true);
            if (listSize.size() > 1) {
                unifiedValue = listSize.size() + "个尺寸";
            }
            ((TextView) helper.getView(R.id.tv_size_tag)).setText(unifiedValue);
        } else {
            helper.setGone(R.id.size_tag, false);
        }

        if (mType == 1) {
            // Parity uses the layout position, headers included. Position 0 shows new_seat_end and
            // position 1 shows new_seat_start.
            if (helper.getLayoutPosition() % 2 == 0) {
                helper.setGone(R.id.new_seat_end, true);
            } else {
                helper.setGone(R.id.new_seat_start, true);
            }
            // The cast requires the card's parent layout to be a LinearLayout. Each side gets 6dp,
            // converted to pixels by CommonUtil.dip2px.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams.setMargins(CommonUtil.dip2px(mContext, 6),
                    CommonUtil.dip2px(mContext, 6),
                    CommonUtil.dip2px(mContext, 6),
                    CommonUtil.dip2px(mContext, 6));
            cardView.setLayoutParams(layoutParams);
        }

        // Fires once per bind with the row's layout position, before the rest of the row is
        // filled.
        if (callBack != null) {
            callBack.onCallBack(mPosition);
        }

        // Taps on lay_all go to the BaseQuickAdapter item-child click listener set by the owner of
        // this adapter, not to a listener in this class.
        helper.addOnClickListener(R.id.lay_all);

        // Builds one marker character per badge, and each marker is later replaced by an icon
        // span. Cloud storage ("2") beats send-fast ("1"), so at most one of those two appears,
        // while special offer ("3") and closeouts ("4") append. Cloud storage plus closeouts gives
        // "24".
        String videoLabel = "";
        if (item.getIsCloudStorage() == 1) {
            videoLabel = videoLabel + "2";
        } else if (item.getIsSendFast() == 1) {
            videoLabel = videoLabel + "1";
        }
        if (item.getIsSpecialOffer() == 1) {
            videoLabel = videoLabel + "3";
        }
        if (item.getIsCloseouts() == 1) {
            videoLabel = videoLabel + "4";
        }

        if (!TextUtils.isEmpty(videoLabel)) {
            // The markers come before the product name, so they sit at indices 0 to length-1 and
            // each span covers exactly one of them. setBounds gives each drawable the size
            // ImageSpan needs to measure and draw it.
            SpannableString spannableString = new SpannableString(videoLabel + CommonUtil.stringEmpty(item.getProductName()));
            int length = videoLabel.length();
            for (int i = 0; i < length; i++) {
                if (TextUtils.equals(videoLabel.substring(i, i + 1), "1")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_lightnings);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                    spannableString.setSpan(verticalImageSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (TextUtils.equals(videoLabel.substring(i, i + 1), "2")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_cloud_storage);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                    spannableString.setSpan(verticalImageSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (TextUtils.equals(videoLabel.substring(i, i + 1), "3")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_special_offer);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                    spannableString.setSpan(verticalImageSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (TextUtils.equals(videoLabel.substring(i, i + 1), "4")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_closeouts);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                    spannableString.setSpan(verticalImageSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            ((TextView) helper.getView(R.id.tv_title)).setText(spannableString);
        } else {
            helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getProductName()));
        }

        // tv_new_subtitle falls back to the product name when keywords are empty, and the result
        // then passes through CommonUtil.stringEmpty.
        String subtitle = TextUtils.isEmpty(item.getKeywords()) ? item.getProductName() : item.getKeywords();
        subtitle = CommonUtil.stringEmpty(subtitle);

        // Holds at most one marker: gold brand "2" beats cloud storage "0", which beats send-fast
        // "1". These codes differ from videoLabel's, where cloud storage is "2". Gold brand plus
        // send-fast gives "2", so only icon_new_gold is drawn.
        String flagLabel = "";
        if (item.getIsGoldBrand() == 1) {
            flagLabel = flagLabel + "2";
        } else if (item.getIsCloudStorage() == 1) {
            flagLabel = flagLabel + "0";
        } else if (item.getIsSendFast() == 1) {
            flagLabel = flagLabel + "1";
        }

        if (!TextUtils.isEmpty(flagLabel)) {
            SpannableString spannableString = new SpannableString(flagLabel + subtitle);
            int length = flagLabel.length();
            for (int i = 0; i < length; i++) {
                if (TextUtils.equals(flagLabel.substring(i, i + 1), "0")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                    spannableString.setSpan(verticalImageSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (TextUtils.equals(flagLabel.substring(i, i + 1), "1")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning48);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                    spannableString.setSpan(verticalImageSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (TextUtils.equals(flagLabel.substring(i, i + 1), "2")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_new_gold);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                    spannableString.setSpan(verticalImageSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            ((TextView) helper.getView(R.id.tv_new_subtitle)).setText(spannableString);
        } else {
            helper.setText(R.id.tv_new_subtitle, subtitle);
        }

        // Gold brand rows put the gold image behind the content and an empty background behind the
        // shop area. All other rows do the reverse.
        if (item.getIsGoldBrand() == 1) {
            helper.setBackgroundRes(R.id.lay_content, R.mipmap.bg_goods_list_gold);
            helper.setBackgroundRes(R.id.lay_shop, R.drawable.layout_empty_bg);
        } else {
            helper.setBackgroundRes(R.id.lay_content, R.drawable.layout_empty_bg);
            helper.setBackgroundRes(R.id.lay_shop, R.drawable.layout_gray_circular_coupon_btnsssssssssssssssssss);
        }

        // Unlike tv_new_subtitle, this shows keywords only, with no fallback. The isDown branch
        // below may overwrite both subtitles with the spec.
        helper.setText(R.id.tv_subtitle, CommonUtil.stringEmpty(item.getKeywords()));
        /**
         * 中划线
         */
        TextView tvOriginal = helper.getView(R.id.tv_original_price);
        // Replaces the TextView's paint flags outright, leaving only strike-through and
        // anti-alias.
        tvOriginal.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOriginal.setText("¥" + CommonUtil.decimalSmall(item.getSalePrice()));
        /**
         * 折扣
         */
        helper.setText(R.id.tv_discount, new DecimalFormat("#.#").format(item.getDiscount()) + "折");
        /**
         * 取价
         */
        TextView tvAmount = helper.getView(R.id.tv_amount);
        TextView tvNewAmount = helper.getView(R.id.tv_new_amount);
        /**
         * 销售经营信息(商家标签)
         */
        if (item.getProductBusinessInfo() != null) {
            if (item.getProductBusinessInfo().getBusinessStatus() != 0) {
                helper.getView(R.id.lay_tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
                helper.setBackgroundColor(R.id.tv_sale,
                        ContextCompat.getColor(mContext,
                                CommonUtil.getGoodsStateColor(item.getProductBusinessInfo().getBusinessStatus())));
                helper.setText(R.id.tv_sale, "【" + CommonUtil.stringEmpty(item.getProductBusinessInfo().getBusinessStatusName())
                        + "】" + CommonUtil.stringEmpty(item.getProductBusinessInfo().getBusinessCause()));
            } else {
                helper.getView(R.id.lay_tag).setVisibility(View.GONE);
                helper.getView(R.id.tv_sale).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.lay_tag).setVisibility(View.GONE);
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        }
        /**
         * 活动商品信息
         */
        ImageView ivActivityTag = helper.getView(R.id.iv_activity_tag);
        // The activity icon shows only while lay_tag is hidden. With mType 5 and timer info, it
        // uses the list icon and fills hours, minutes and seconds by cutting
        // XDateUtils.format(toEndSecond) at parts 0, 1 and 2. These values are computed once per
        // bind, and nothing here updates them afterwards.
        if (item.getActivityProductInfo() != null) {
            /**
             * 若商家标签是显示状态，则平台标签隐藏，否则平台标签取底图显示
             */
            if (helper.getView(R.id.lay_tag).getVisibility() == View.GONE) {
                if (mType == 5 && item.getActivityProductInfo().getActivityTimerInfo() != null) {/*活动列表图标及倒计时*/
                    Glide.with(mContext).load(item.getActivityProductInfo().getActListDoublePhoneIcon()).into(ivActivityTag);
                    helper.setText(R.id.tv_time_h, CommonUtil.cutTimeHMS(XDateUtils.format(item.getActivityProductInfo().getActivityTimerInfo().getToEndSecond()), 0));/*时*/
                    helper.setText(R.id.tv_time_m, CommonUtil.cutTimeHMS(XDateUtils.format(item.getActivityProductInfo().getActivityTimerInfo().getToEndSecond()), 1));/*分*/
                    helper.setText(R.id.tv_time_s, CommonUtil.cutTimeHMS(XDateUtils.format(item.getActivityProductInfo().getActivityTimerInfo().getToEndSecond()), 2));/*秒*/
                    helper.setGone(R.id.lay_time, true);
                } else {/*普通商品列表图标*/
                    Glide.with(mContext).load(item.getActivityProductInfo().getNormalListDoublePhoneIcon()).into(ivActivityTag);
                    helper.setGone(R.id.lay_time, false);
                }
                ivActivityTag.setVisibility(View.VISIBLE);
            } else {
                helper.setGone(R.id.lay_time, false);
                // mType 5 uses INVISIBLE so the icon keeps its space in that layout. Other types
                // use GONE and the icon takes no space.
                if (mType == 5) {
                    ivActivityTag.setVisibility(View.INVISIBLE);
                } else {
                    ivActivityTag.setVisibility(View.GONE);
                }
            }
        } else {
            helper.setGone(R.id.lay_time, false);
            if (mType == 5) {
                ivActivityTag.setVisibility(View.INVISIBLE);
            } else {
                ivActivityTag.setVisibility(View.GONE);
            }
        }
        /**
         * 推广
         */
        if (item.getIsRecommendProduct() == 1) {
            helper.setGone(R.id.tv_extension, true);
        } else {
            helper.setGone(R.id.tv_extension, false);
        }
        /**
         * 视频播放图标(无商家标签 并且 无活动标签时显示iv_video，否则显示iv_videos)
         */
        helper.getView(R.id.iv_video).setVisibility(View.GONE);
        helper.getView(R.id.iv_videos).setVisibility(View.GONE);
        if (item.getIsVideo() == 1) {
            if (helper.getView(R.id.lay_tag).getVisibility() == View.VISIBLE || ivActivityTag.getVisibility() == View.VISIBLE) {
                helper.getView(R.id.iv_videos).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_video).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.iv_video).setVisibility(View.GONE);
            helper.getView(R.id.iv_videos).setVisibility(View.GONE);
        }
        /**
         * 浏览量
         */
        helper.setText(R.id.tv_group_number, CommonUtil.changeViewsNum(item.getOnClicks()) + "人浏览");
        helper.setText(R.id.tv_group_numbers, CommonUtil.changeViewsNum(item.getOnClicks()) + "人浏览");
        /**
         * 标签图
         */
        ImageView ivActivityLeft = helper.getView(R.id.iv_activity_left);
        // The tag image is loaded only when getTagImages is non-empty; otherwise the view is
        // hidden.
        if (!TextUtils.isEmpty(item.getTagImages())) {
            Glide.with(mContext).load(item.getTagImages()).into(ivActivityLeft);
            ivActivityLeft.setVisibility(View.VISIBLE);
        } else {
            ivActivityLeft.setVisibility(View.GONE);
        }


        // Hides the upload button and price tag, then shows OperDate as yyyy-MM-dd in both amount
        // views and the spec in both subtitles. Without OutLogInfo the amounts are cleared, but
        // the subtitles keep the keywords set earlier.
        if (isDown) {
            /**
             *  下架
             */
            helper.getView(R.id.tv_upload).setVisibility(View.GONE);
            helper.getView(R.id.tv_amount_tag).setVisibility(View.GONE);
            /**
             * 下架日期
             */
            if (item.getOutLogInfo() != null) {
                tvAmount.setText(XDateUtils.timeStamp(item.getOutLogInfo().getOperDate(), "yyyy-MM-dd"));
                tvNewAmount.setText(XDateUtils.timeStamp(item.getOutLogInfo().getOperDate(), "yyyy-MM-dd"));
                helper.setText(R.id.tv_subtitle, CommonUtil.stringEmpty(item.getOutLogInfo().getSpec()));
                helper.setText(R.id.tv_new_subtitle, CommonUtil.stringEmpty(item.getOutLogInfo().getSpec()));
            } else {
                tvAmount.setText("");
                tvNewAmount.setText("");
            }
        } else {
            /**
             * 上架
             */
            helper.getView(R.id.tv_upload).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_amount_tag).setVisibility(View.VISIBLE);
            /**
             * 取价
             */
            tvAmount.setText(CommonUtil.decimalSmall(item.getTakePrice()));
            tvNewAmount.setText(CommonUtil.decimalSmall(item.getTakePrice()));

            // This call passes false, unlike the single-argument isLogin in the expand handler. A
            // logged-in user sees the prices and their tags with the hint hidden. Otherwise the
            // prices and tags are hidden and tv_new_amount_hint is shown.
            if (CommonUtil.isLogin(mContext, false)) { // 已登录
                tvAmount.setVisibility(View.VISIBLE);
                tvNewAmount.setVisibility(View.VISIBLE);
                helper.setGone(R.id.tv_amount_tag, true);
                helper.setGone(R.id.tv_new_amount_tag, true);
                helper.setGone(R.id.tv_new_amount_hint, false);
            } else {       // 未登录
                tvAmount.setVisibility(View.GONE);
                tvNewAmount.setVisibility(View.GONE);
                helper.setGone(R.id.tv_amount_tag, false);
                helper.setGone(R.id.tv_new_amount_tag, false);
                helper.setGone(R.id.tv_new_amount_hint, true);
            }

        }

        /**
         * 图片
         */
        Glide.with(mContext)
                .load(item.getHrThumbnail())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP)))
                        .placeholder(R.mipmap.bg_img_default))
                .into((ImageView) helper.getView(R.id.iv_img));

        /**
         * 品牌
         */
        if (mType == 6) {
            helper.setGone(R.id.tv_shop_name, false);
        } else {
            helper.setGone(R.id.tv_shop_name, true);
        }

        /**
         * 新样式
         */
        if (mType == 4) {
            helper.getView(R.id.lay_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_new_title).setVisibility(View.GONE);
            helper.getView(R.id.lay_discount).setVisibility(View.VISIBLE);
            tvOriginal.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.lay_price).setVisibility(View.GONE);
            helper.getView(R.id.lay_title).setVisibility(View.GONE);
            helper.getView(R.id.lay_new_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_discount).setVisibility(View.GONE);
            tvOriginal.setVisibility(View.GONE);
        }

        // The sold-out marker follows getIsSellOut, and only the value 1 shows it.
        if (item.getIsSellOut() == 1) {
            helper.setGone(R.id.iv_sell_out_tag, true);
        } else {
            helper.setGone(R.id.iv_sell_out_tag, false);
        }

        /**
         * 一键上架
         */
        if (item.isOpen()) {
            helper.setGone(R.id.lay_upload, true);
        } else {
            helper.setGone(R.id.lay_upload, false);
        }
        if (item.isUploadTop()) {
            helper.setGone(R.id.iv_upload_top, true);
        } else {
            helper.setGone(R.id.iv_upload_top, false);
        }
        if (item.isUploadPinduoduo()) {
            helper.setGone(R.id.iv_upload_pinduoduo, true);
        } else {
            helper.setGone(R.id.iv_upload_pinduoduo, false);
        }
        if (item.isUploadDoudian()) {
            helper.setGone(R.id.iv_upload_doudian, true);
        } else {
            helper.setGone(R.id.iv_upload_doudian, false);
        }
        if (item.isUploadAlibaba()) {
            helper.setGone(R.id.iv_upload_alibaba, true);
        } else {
            helper.setGone(R.id.iv_upload_alibaba, false);
        }

        /**
         * 收藏状态
         */
        TextView tvCollection = helper.getView(R.id.tv_collection);
        // The collect click handler, postCollection's error path and getCollectionState each
        // change isCollection and then refresh the row, so the icon chosen here reflects their
        // latest value.
        if (item.getIsCollection() == 1) {/*收藏状态(0:未收藏,1:已收藏)*/
            tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_goods_list_collection_a), null, null);
        } else {
            tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_goods_list_collection), null, null);
        }

        /**
         * 上新时间
         */
        helper.setText(R.id.tv_update_time, XDateUtils.goodsListConvertUpdateTimeToFormat(item.getAutoUpDate(), XDateUtils.getCurrentTime("yyyy-MM-dd")));
        /**
         * 店铺名称
         */
        helper.setText(R.id.tv_shop_name, CommonUtil.stringEmpty(item.getBrandName()));
        // Opens ShopDetailsActivity with the brand ID as the "id" extra. The three static Constant
        // fields are written right after startActivity is called.
        helper.getView(R.id.tv_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", item.getBrandID()));
                Constant.TRANSITION_VARIABLE_VALUE = "商品列表店铺名称";
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;
            }
        });
        /**
         * 拍同款
         */
        helper.getView(R.id.tv_resemble).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the product's original image URL under the "url" extra for the picture
                // search.
                mContext.startActivity(new Intent(mContext, PictureSearchActivity.class).putExtra("url", item.getOriginal()));
            }
        });
        /**
         * 上货平台
         */
        helper.getView(R.id.tv_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeated taps caught by ClickUtils.isFastDoubleClickLong are ignored, so a burst
                // of taps opens one dialog.
                if (ClickUtils.isFastDoubleClickLong()) {
                    return;
                }

                new GoodsShareDialog(mContext, item.getPro_ID(), false).show();
            }
        });

        /**
         * 展开一键上架列表
         */
        helper.getView(R.id.iv_upload_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 是否登录
                 */
                if (!CommonUtil.isLogin(mContext)) {
                    return;
                }

                /**
                 * 先关闭之前展开的一键上架列表，再展开当前商品的列表
                 */
                if (OPEN_UPLOAD_POSITION != -1) {
                    if ((OPEN_UPLOAD_POSITION - getHeaderLayoutCount() + 1) <= getData().size()) {
                        getData().get(OPEN_UPLOAD_POSITION - getHeaderLayoutCount()).setOpen(false);
                        notifyItemChanged(OPEN_UPLOAD_POSITION, 0);
                    }
                }

                // Records the new row, marks it open and refreshes it, then fetches its collection
                // state and uploaded platforms. Both fetches take the layout position and subtract
                // the header count themselves.
                OPEN_UPLOAD_POSITION = helper.getLayoutPosition();
                item.setOpen(true);
                notifyItemChanged(helper.getLayoutPosition(), 0);
                getCollectionState(helper.getLayoutPosition());
                /**
                 * 获取已上架的平台
                 */
                getOneClickUploadList(helper.getLayoutPosition());
            }
        });
        /**
         * 关闭一键上架列表
         */
        helper.getView(R.id.iv_upload_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the record so the next expand has no earlier panel to close.
                OPEN_UPLOAD_POSITION = -1;
                item.setOpen(false);
                notifyItemChanged(helper.getLayoutPosition(), 0);
            }
        });
        /**
         * 一键收藏
         */
        tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is flipped locally first so the user sees it change at once. The server
                // call follows without waiting; postCollection flips it back if the call fails.
                if (item.getIsCollection() == 1) {
                    item.setIsCollection(0);
                } else {
                    item.setIsCollection(1);
                }
                notifyItemChanged(helper.getLayoutPosition(), 0);
                /**
                 * 立即调用收藏接口
                 */
                postCollection(helper.getLayoutPosition());
            }
        });
        /**
         * 快速上架
         */
        helper.getView(R.id.tv_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens QuickUploadDialog for this product's Pro_ID.
                new QuickUploadDialog(mContext, item.getPro_ID()).show();
            }
        });
        /**
         * 一键上架框
         */
        helper.getView(R.id.lay_upload).setOnClickListener(new View.OnClickListener() {
            // An empty listener still makes lay_upload clickable, so taps inside the open panel
            // are consumed by the panel instead of reaching the views behind it.
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 获取收藏状态
     */
    private void getCollectionState(final int position) {
        // Asks for the collection state of one product, using CollectionType 2 and its Pro_ID as
        // CollectionIds. Only the first returned entry is read, and null or empty data leaves the
        // bean unchanged. The request is tagged with the Context.
        HttpParams params = new HttpParams();
        params.put("CollectionType", 2);/*收藏类型(2商品)*/
        // The bean is captured before the request so the reply updates that item. indexOf then
        // finds its current row, or returns -1 if it has left the list, and no refresh follows.
        final GoodsBean goods = getData().get(position - getHeaderLayoutCount());
        params.put("CollectionIds", goods.getPro_ID());/*收藏Id集*/
        ((PostRequest) OkGo.post(Api.getUrlFilter("/server/Collection/CollectionInfoListGet")).params(params)
                .tag(mContext))
                .execute(new JsonCallback<BaseResult<List<GoodsCollectionStateBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsCollectionStateBean>>> response) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().size() > 0) {
                                goods.setIsCollection(response.body().getData().get(0).getIsCollected());/*当前收藏状态(0:未收藏,1:已收藏)*/
                                int index = getData().indexOf(goods);
                                if (index != -1) {
                                    notifyItemChanged(index + getHeaderLayoutCount(), 0);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 调用收藏接口
     */
    private void postCollection(final int position) {
        // Sends only the product ID, with no target state, to the collection endpoint after the
        // click handler has already flipped the icon. Success just logs, and failure inverts
        // isCollection again to undo that flip. The request is tagged with this adapter.
        HttpParams params = new HttpParams();
        params.put("CollectionType", 2);/*收藏类型(2商品)*/
        final GoodsBean goods = getData().get(position - getHeaderLayoutCount());
        params.put("CollectionId", goods.getPro_ID());/*收藏Id*/
        ((PostRequest) OkGo.post(Api.getUrlFilter("/server/Collection/CollectionAddRequest")).params(params)
                .tag(this))
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        XLog.d(XLog.LOG_TAG, "操作成功");
                    }

                    @Override
                    public void onError(Response<BaseResult<Boolean>> response) {
                        super.onError(response);
                        // Inverts whatever the bean holds at this moment: 1 becomes 0 and anything
                        // else becomes 1.
                        goods.setIsCollection(goods.getIsCollection() == 1 ? 0 : 1);
                        int index = getData().indexOf(goods);
                        if (index != -1) {
                            notifyItemChanged(index + getHeaderLayoutCount(), 0);
                        }
                    }
                });
    }

    /**
     * 平台标签接口
     */
    public void getOneClickUploadList(final int position) {
        // Public, so callers outside this class can also refresh the platform markers for a row;
        // position is a layout position. Each returned entry with a non-empty UpLogRemindTitle
        // sets the flag matching its etp of "top", "pinduoduo", "doudian" or "alibaba", and other
        // etp values are ignored. Flags are only set to true here. For entries {top, "x"} and
        // {alibaba, ""}, only top is set.
        final GoodsBean goods = getData().get(position - getHeaderLayoutCount());
        NetWorkRequest.getOneClickUploadList(this,
                goods.getPro_ID(),
                new JsonCallback<BaseResult<List<OneClickUploadTipsBean>>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<OneClickUploadTipsBean>>> response) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().size() > 0) {
                                for (OneClickUploadTipsBean bean : response.body().getData()) {
                                    /**
                                     * top
                                     */
                                    if (!TextUtils.isEmpty(bean.getUpLogRemindTitle()) && TextUtils.equals(bean.getEtp(), "top")) {
                                        goods.setUploadTop(true);
                                    }
                                    /**
                                     * pinduoduo
                                     */
                                    if (!TextUtils.isEmpty(bean.getUpLogRemindTitle()) && TextUtils.equals(bean.getEtp(), "pinduoduo")) {
                                        goods.setUploadPinduoduo(true);
                                    }
                                    /**
                                     * doudian
                                     */
                                    if (!TextUtils.isEmpty(bean.getUpLogRemindTitle()) && TextUtils.equals(bean.getEtp(), "doudian")) {
                                        goods.setUploadDoudian(true);
                                    }
                                    /**
                                     * alibaba
                                     */
                                    if (!TextUtils.isEmpty(bean.getUpLogRemindTitle()) && TextUtils.equals(bean.getEtp(), "alibaba")) {
                                        goods.setUploadAlibaba(true);
                                    }
                                }
                                // Refreshes the row only when some entry came back, even if none
                                // of them set a flag.
                                int index = getData().indexOf(goods);
                                if (index != -1) {
                                    notifyItemChanged(index + getHeaderLayoutCount(), 0);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Public, so it can also be assigned directly. When it is null, convert skips the call.
     */
    public OnCallBack callBack;

    /**
     * Replaces any earlier listener; passing null stops the per-bind calls.
     */
    public void setOnCallBackListener(OnCallBack callback) {
        this.callBack = callback;
    }

    /**
     * Receives the layout position of each row as convert binds it, headers included.
     */
    public interface OnCallBack {
        void onCallBack(int position);
    }

}

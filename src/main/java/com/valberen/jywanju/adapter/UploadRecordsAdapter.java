/*
 * Binds one upload record per row. The platform icon and the optional failure panel come from the
 * record itself, and everything else comes from its productInfo. When productInfo is present the
 * row shows title, keywords, queue status, price, image, badges, business status, activity tags,
 * time and an invalid overlay. When it is null, each of those views is blanked or hidden so a
 * recycled row carries nothing over. Taps on lay_all and tv_delete are reported as child clicks to
 * the host's listener.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.UploadRecordsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class UploadRecordsAdapter extends BaseQuickAdapter<UploadRecordsBean, BaseViewHolder> {

    public UploadRecordsAdapter(List<UploadRecordsBean> List) {
        super(R.layout.item_upload_goods_records, List);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadRecordsBean item) {
        helper.addOnClickListener(R.id.lay_all).addOnClickListener(R.id.tv_delete);

        ImageView uploadFailImage = helper.getView(R.id.iv_upload_fail);
        ImageView uploadImage = helper.getView(R.id.iv_upload);
        // The same platform icon goes into both the normal and the failure image, so whichever
        // panel is visible shows it.
        uploadFailImage.setImageResource(CommonUtil.getUploadPlatformImage(item.getEtp()));
        uploadImage.setImageResource(CommonUtil.getUploadPlatformImage(item.getEtp()));

        // setGone with true shows a view and with false hides it. The failure panel appears only
        // for recordStatus 2 with a non-empty reason; status 2 with an empty or null reason, or
        // any other status, hides it.
        if (item.getRecordStatus() == 2) {
            if (!TextUtils.isEmpty(item.getFailReason())) {
                helper.setGone(R.id.lay_fail, true);
            } else {
                helper.setGone(R.id.lay_fail, false);
            }
        } else {
            helper.setGone(R.id.lay_fail, false);
        }
        // Fetched before the branch because both branches set its visibility.
        RecyclerView tagRecycler = helper.getView(R.id.recycler_view_tag);
        if (item.getProductInfo() != null) {
            helper.setGone(R.id.lay_upload, true);
            helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getProductInfo().getProductName()));
            helper.setText(R.id.tv_subtitle, CommonUtil.stringEmpty(item.getProductInfo().getKeywords()));
            helper.setText(R.id.tv_state, CommonUtil.stringEmpty(item.getQueueStatus()));
            helper.setText(R.id.tv_fail_hint, CommonUtil.stringEmpty(item.getFailReason()));
            helper.setText(R.id.tv_amount, "¥" + CommonUtil.decimal(item.getProductInfo().getTakePrice()));
            Glide.with(mContext)
                    .load(item.getProductInfo().getImages())
                    .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                    .into((ImageView) helper.getView(R.id.iv_img));
            // The cloud storage badge takes precedence over the fast-shipping one: with
            // isCloudStorage 1 the fast badge is hidden whatever isSendFast says, so at most one
            // of the two shows.
            if (item.getProductInfo().getIsCloudStorage() == 1) {
                helper.getView(R.id.iv_cloud_storage).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_cloud_storage).setVisibility(View.GONE);
                if (item.getProductInfo().getIsSendFast() == 1) {
                    helper.getView(R.id.iv_send_fast).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
                }
            }
            if (item.getProductInfo().getIsSpecialOffer() == 1) {
                helper.getView(R.id.iv_special_offer).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_special_offer).setVisibility(View.GONE);
            }
            if (item.getProductInfo().getIsCloseouts() == 1) {
                helper.getView(R.id.iv_closeouts).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_closeouts).setVisibility(View.GONE);
            }
            // The sale banner needs both a business info object and a non-zero businessStatus. Its
            // background color is looked up from that status, and its text is the bracketed status
            // name followed by the cause, each passed through stringEmpty.
            if (item.getProductInfo().getProductBusinessInfo() != null) {
                if (item.getProductInfo().getProductBusinessInfo().getBusinessStatus() != 0) {
                    helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
                    helper.setBackgroundColor(R.id.tv_sale, ContextCompat.getColor(mContext, CommonUtil.getGoodsStateColor(item.getProductInfo().getProductBusinessInfo().getBusinessStatus())));
                    helper.setText(R.id.tv_sale,
                            "【" + CommonUtil.stringEmpty(item.getProductInfo().getProductBusinessInfo().getBusinessStatusName()) + "】" +
                                    CommonUtil.stringEmpty(item.getProductInfo().getProductBusinessInfo().getBusinessCause()));
                } else {
                    helper.getView(R.id.tv_sale).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.tv_sale).setVisibility(View.GONE);
            }
            // A new horizontal layout manager and a new tag adapter are built on every bind, so
            // the tag list always reflects this row's product rather than the one a recycled
            // holder last showed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tagRecycler.setLayoutManager(layoutManager);
            GoodsDetailsTagAdapter tagAdapter = new GoodsDetailsTagAdapter(CommonUtil.getActivtyTag(item.getProductInfo(), 1));
            tagRecycler.setAdapter(tagAdapter);
            tagRecycler.setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_time, CommonUtil.stringEmpty(item.getRecordCreateTimeStr()));

            // isDown 1 or audit 0 shows the invalid overlay and greys the title; the else branch
            // restores the normal title color, which a recycled row that was grey needs.
            if (item.getProductInfo().getIsDown() == 1 || item.getProductInfo().getAudit() == 0) {
                helper.getView(R.id.invalid).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_invalid).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text7_color));
            } else {
                helper.getView(R.id.invalid).setVisibility(View.GONE);
                helper.getView(R.id.tv_invalid).setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text2_color));
            }
        } else {
            // This reset must cover every view the other branch sets visible.
            helper.setGone(R.id.lay_upload, false);
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_subtitle, "");
            helper.setText(R.id.tv_state, "");
            helper.setText(R.id.tv_fail_hint, "");
            helper.setText(R.id.tv_amount, "");
            // A fresh Glide request into the same ImageView replaces whatever request the recycled
            // row last made there and shows the default placeholder.
            Glide.with(mContext)
                    .load("")
                    .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                    .into((ImageView) helper.getView(R.id.iv_img));

            helper.setText(R.id.tv_time, "");
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
            helper.getView(R.id.invalid).setVisibility(View.GONE);
            helper.getView(R.id.tv_invalid).setVisibility(View.GONE);
            helper.getView(R.id.iv_closeouts).setVisibility(View.GONE);
            helper.getView(R.id.iv_special_offer).setVisibility(View.GONE);
            helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
            helper.getView(R.id.iv_cloud_storage).setVisibility(View.GONE);
            tagRecycler.setVisibility(View.GONE);
        }
    }
}

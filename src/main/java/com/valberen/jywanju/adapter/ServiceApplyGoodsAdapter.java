/*
 * Fills a goods row with a title, spec and count line, unit price, a return fee scaled by
 * quantity, and the return, receipt and purchase counts. It also shows badge images driven by 0/1
 * flags on the bean, loads a rounded thumbnail with Glide, and fills a nested horizontal tag list.
 * Every view is set on each bind, in both branches of each flag check, so recycled holders carry
 * nothing over.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ServiceApplyGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {


    public ServiceApplyGoodsAdapter(List<GoodsBean> data) {
        super(R.layout.item_service_apply_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {

        // Keywords win when non-empty; otherwise the product name is shown as the title.
        holder.setText(R.id.tv_title, CommonUtil.stringEmpty((TextUtils.isEmpty(item.getKeywords()) ? item.getProductName() : item.getKeywords())));

        // With no specifications the sum text is cleared.
        if (!TextUtils.isEmpty(item.getSpecifications())) {
            // For example, spec "红色" with sum 2 shows "红色    x2", with four spaces before the
            // multiplier.
            holder.setText(R.id.tv_sum, item.getSpecifications() + "    x" + item.getSum());
        } else {
            holder.setText(R.id.tv_sum, "");
        }

        TextView tv_amount = holder.getView(R.id.tv_amount);
        tv_amount.setText("¥" + CommonUtil.decimal(item.getTakePrice()));

        // The stored return fee is per unit, so it is multiplied by the sum before formatting,
        // e.g. 5.0 × 3 shows "¥" followed by the decimal-formatted 15.0.
        holder.setText(R.id.tv_return_fee, "¥" + CommonUtil.decimal(item.getReturnFee() * item.getSum()));
        holder.setText(R.id.tv_return_sum, "" + item.getSum());
        holder.setText(R.id.tv_receipt_sum, "" + item.getDeliveryCount());
        holder.setText(R.id.tv_buy_sum, "" + item.getGoodsCount());

        // Cloud storage takes precedence: when it is 1, the send-fast badge stays hidden whatever
        // its own flag says.
        if (item.getIsCloudStorage() == 1) {
            holder.getView(R.id.iv_cloud_storage).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_send_fast).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_cloud_storage).setVisibility(View.GONE);
            if (item.getIsSendFast() == 1) {
                holder.getView(R.id.iv_send_fast).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_send_fast).setVisibility(View.GONE);
            }
        }
        if (item.getIsSpecialOffer() == 1) {
            holder.getView(R.id.iv_special_offer).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_special_offer).setVisibility(View.GONE);
        }
        if (item.getIsCloseouts() == 1) {
            holder.getView(R.id.iv_closeouts).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_closeouts).setVisibility(View.GONE);
        }
        if (item.getIsPresell() == 1) {
            holder.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_sale).setVisibility(View.GONE);
        }
        // Glide center-crops the image first and then rounds every corner with radius 10. The
        // default background shows until the load finishes.
        Glide.with(mContext).load(item.getOriginal()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into((ImageView) holder.getView(R.id.iv_img));

        // A new horizontal layout manager and tag adapter are created on each bind, so the nested
        // list always reflects the tags derived from this item.
        RecyclerView recycler_view_tag = holder.getView(R.id.recycler_view_tag);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler_view_tag.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_tag.setAdapter(new NewGoodsDetailsTagAdapter(CommonUtil.ShoppingCartGoodsTagChange(item)));


    }


}

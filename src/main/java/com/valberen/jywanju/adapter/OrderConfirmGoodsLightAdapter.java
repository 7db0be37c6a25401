/*
 * Shows one product thumbnail per GoodsBean. Glide loads the image center-cropped with rounded
 * corners. A sale-status label appears only for business status 2. Tapping the image opens the
 * goods detail screen unless jumping was turned off through the two-argument constructor.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderConfirmGoodsLightAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Defaults to true, so the one-argument constructor always lets a tap open the details screen.
     */
    private boolean isCanJump = true;

    public OrderConfirmGoodsLightAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_goods_light, data);
    }

    public OrderConfirmGoodsLightAdapter(@Nullable List<GoodsBean> data, boolean isCanJump) {
        super(R.layout.item_goods_light, data);
        this.isCanJump = isCanJump;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // The image is center-cropped first, then all four corners are rounded with radius 10 and
        // no margin. The placeholder shows until the load completes.
        RequestBuilder<Drawable> builder = Glide.with(mContext)
                .load(item.getImages());
        builder.apply(RequestOptions
                        .bitmapTransform(
                                new MultiTransformation<>(new CenterCrop(),
                                        new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                        //设置占位图
                        .placeholder(R.mipmap.bg_img_default)
                )
                .into((ImageView) helper.getView(R.id.iv_img));

        if (item.getProductBusinessInfo() != null) {
            // Only business status 2 shows the label: the status name in brackets over a
            // background chosen from the status. Any other status, or missing business info, hides
            // the label, which also clears it from a recycled row.
            if (item.getProductBusinessInfo().getBusinessStatus() == 2) {
                helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
                helper.setBackgroundRes(R.id.tv_sale, CommonUtil.getGoodsStateCircularBg(item.getProductBusinessInfo().getBusinessStatus()));
                helper.setText(R.id.tv_sale, "【" + CommonUtil.stringEmpty(item.getProductBusinessInfo().getBusinessStatusName()) + "】");
            } else {
                helper.getView(R.id.tv_sale).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        }

        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When jumping is allowed, the product's Pro_ID is passed to the detail screen
                // under the extra key "id".
                if (isCanJump) {
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                            .putExtra("id", item.getPro_ID())
                    );
                }
            }
        });
    }
}

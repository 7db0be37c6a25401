/*
 * Shows one product strip for a shop update, with a price, a name and a rounded image for each
 * item. When the list has at least max items, its last item becomes a shop tile. That tile's text
 * is hidden, and tapping it opens ShopDetailsActivity with the item's BrandID instead of
 * GoodsDetailsActivity with Pro_ID. The same condition is checked at bind time and again at tap
 * time.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShopMessageGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private int max=0;
    public ShopMessageGoodsAdapter(List data, int max) {
        super(R.layout.item_shop_message_goods, data);
        this.max=max;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        helper.setText(R.id.tv_special, CommonUtil.decimalSmall(item.getTakePrice()));
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getProductName()));
        Glide.with(mContext).load(item.getImages())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_special));
        // For example, with max 4 and four items, position 3 is the shop tile; with three items
        // there is no tile. With max left at 0, the last item of any non-empty list is the tile.
        if (helper.getLayoutPosition() + 1 == getData().size()&&getData().size()>=max) {
            helper.setVisible(R.id.tv_special, false);
            helper.setVisible(R.id.tv_title, false);
            helper.setVisible(R.id.tv_amount_tag, false);
        } else {
            helper.setVisible(R.id.tv_special, true);
            helper.setVisible(R.id.tv_title, true);
            helper.setVisible(R.id.tv_amount_tag, true);
        }

        // The line view is shown only on the last item; every earlier item hides it.
        if (helper.getLayoutPosition() >= mData.size() - 1) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.line).setVisibility(View.GONE);
        }
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Recomputed from the row's position at tap time, using the same test as the bind
                // step. This keeps the tile's hidden text and its tap target in agreement.
                if(helper.getLayoutPosition() + 1 == getData().size()&&getData().size()>=max){
                    mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class)
                            .putExtra("id", item.getBrandID()));
                }else {
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                            .putExtra("id", item.getPro_ID()));
                }

            }
        });
    }

}

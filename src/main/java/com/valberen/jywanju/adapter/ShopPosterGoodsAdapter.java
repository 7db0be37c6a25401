/*
 * Shows at most four poster goods, each with a rounded image, a price prefixed with the yuan sign
 * and its product number. Tapping the image opens the goods detail screen.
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
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShopPosterGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Guards the image tap. Nothing in this class sets it to false, so taps always open the detail
     * screen.
     */
    private boolean isCanJump = true;

    public ShopPosterGoodsAdapter(List data) {
        super(R.layout.item_shop_poster_goods, data);
    }

    @Override
    public int getItemCount() {
        // Caps the count at four. With 6 items only positions 0 to 3 are bound; with 3 items all
        // three are.
        return getData().size() > 4 ? 4 : getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        //圆角
        Glide.with(mContext).load(item.getImages())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));
        // The price is formatted with CommonUtil.decimal, whereas the product strip adapter uses
        // decimalSmall.
        helper.setText(R.id.tv_amount, "¥" + CommonUtil.decimal(item.getTakePrice()));
        helper.setText(R.id.tv_no, item.getPro_ID()+"");
        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCanJump){
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                        .putExtra("id", item.getPro_ID()));}
            }
        });
    }

}

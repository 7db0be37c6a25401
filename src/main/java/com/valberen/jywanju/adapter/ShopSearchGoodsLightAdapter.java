/*
 * Binds a GoodsBean to a square product thumbnail with rounded corners and a divider; tapping the
 * image opens GoodsDetailsActivity with the product id under "id". The size is worked out from the
 * screen width on every bind.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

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

public class ShopSearchGoodsLightAdapter  extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public ShopSearchGoodsLightAdapter( @Nullable List<GoodsBean> data) {
        super(R.layout.item_shop_search_goods_light, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        ImageView iv_img = helper.getView(R.id.iv_img);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv_img.getLayoutParams();
        // The side is the screen width minus 78dp, split three ways with integer division. For
        // example, a 1080px screen at density 3 loses 234px, leaving 846/3 = 282px.
        int width = (CommonUtil.getScreenWidth(mContext)-CommonUtil.dip2px(mContext,78))/3;
        linearParams.width = width;
        linearParams.height = width;
        iv_img.setLayoutParams(linearParams);


        // The divider is shown first because holders are recycled; then it is hidden for the last
        // row, where the position is at least size minus 1.
        helper.getView(R.id.line).setVisibility(View.VISIBLE);
        if(helper.getLayoutPosition()>=getData().size()-1){
            helper.getView(R.id.line).setVisibility(View.GONE);
        }

        // The image is center-cropped before rounding, and the corners use radius 10 with zero
        // margin on all four corners; the default background shows while it loads.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(),new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder( R.mipmap.bg_img_default);
        Glide.with(mContext).load(item.getImages()).apply(options).into((ImageView) helper.getView(R.id.iv_img));

        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id",item.getPro_ID()));
            }
        });


    }
}

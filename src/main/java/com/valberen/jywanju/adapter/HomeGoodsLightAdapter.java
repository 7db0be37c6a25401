/*
 * Binds GoodsBean thumbnails into item_goods_light. Each cell gets a rounded image, and a divider
 * that is hidden on the last row. The cell is resized to a square from the screen width. A tap
 * opens GoodsDetailsActivity only when isCanJump is true.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

/**
 * Each cell also shows a pre-sale label when the product has pre-sale data.
 */
public class HomeGoodsLightAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {
    /**
     * The default is true, and only the two-argument constructor can turn jumping off.
     */
    private boolean isCanJump=true;
    public HomeGoodsLightAdapter(List dataList) {
        super(R.layout.item_goods_light, dataList);
    }
    public HomeGoodsLightAdapter(List dataList, boolean isCanJump) {
        super(R.layout.item_goods_light, dataList);
        this.isCanJump= isCanJump;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        Glide.with(mContext).load(item.getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));
        // The divider is reset to visible first, because a recycled holder may have been the last
        // row, where it was hidden.
        helper.getView(R.id.line).setVisibility(View.VISIBLE);
        // Only the last data position (size - 1) hides the divider.
        if (helper.getLayoutPosition() >= getData().size()-1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        }
        // Square image cell: three per row across the remaining screen width
        FrameLayout layout=helper.getView(R.id.lay_img);
        // The cast requires lay_img's parent to be a LinearLayout, or a ClassCastException is
        // thrown.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)layout.getLayoutParams();
        // Integer division truncates. For example, on a 1080-pixel-wide screen where dip2px(138)
        // is 414, the width is (1080 - 414) / 3 = 222, so the cell is 222 by 222.
        int width=(CommonUtil.getScreenWidth(mContext)-CommonUtil.dip2px(mContext,138))/3;
        params.width=width;
        params.height=width;
        layout.setLayoutParams(params);

        // The label shows only when isPresell is 1 and productPresell is non-null. Every other
        // case sets it to GONE.
        if(item.getIsPresell() == 1){
            if(item.getProductPresell() != null){
                helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_sale).setVisibility(View.GONE);
            }


        }else{
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        }

        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isCanJump is false the tap is consumed but does nothing.
                if(isCanJump){
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id",item.getPro_ID()));
                }
            }
        });
    }
}

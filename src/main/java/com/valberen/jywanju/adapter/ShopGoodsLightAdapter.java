/*
 * Shows shop goods in a three-column grid. Each item has a square image with rounded corners and
 * an optional corner badge, and the badge's meaning depends on the sort mode passed to the
 * constructor. The badge is chosen per row from OrderFiled, the row's position and the item's
 * flags. Tapping the image opens the goods detail screen with the item's Pro_ID.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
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

public class ShopGoodsLightAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public ShopGoodsLightAdapter(List data, int OrderFiled) {
        super(R.layout.item_shop_goods_light, data);
        this.OrderFiled = OrderFiled;
    }

    /**
     * The field initializer runs before the constructor body, so the constructor's argument always
     * replaces this 2.
     */
    private int OrderFiled = 2;

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        ImageView ivImg = helper.getView(R.id.iv_img);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivImg.getLayoutParams();
        // Divides the screen width, minus 80dp of spacing, into three columns, and the height is
        // set equal to the width. For example, if dip2px gives 240 for 80dp on a 1080-pixel-wide
        // screen, each image is 280 pixels square.
        layoutParams.width = (CommonUtil.getScreenWidth(mContext) - CommonUtil.dip2px(mContext, 80)) / 3;
        layoutParams.height = layoutParams.width;
        ivImg.setLayoutParams(layoutParams);
        //圆角
        Glide.with(mContext).load(item.getImages())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(13, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));

        ImageView imageView = helper.getView(R.id.iv_tag);
        // Items flagged as place products never get a badge, whatever the sort mode.
        if(item.getIsPlaceProduct()==1){imageView.setVisibility(View.GONE);}
        else {
            // Visibility is reset to VISIBLE before the switch because rows are recycled. Every
            // branch that has no badge to show hides the view again.
            imageView.setVisibility(View.VISIBLE);
            switch (OrderFiled) {
                // In mode 1 the badge ranks by row: layout positions 0, 1 and 2 get the first,
                // second and third badges, and every later row gets none.
                case 1:
                    //1 销量
                    if (helper.getLayoutPosition() == 0) {
                        imageView.setBackgroundResource(R.mipmap.icon_shop_goods_sales_volume1);
                    } else if (helper.getLayoutPosition() == 1) {
                        imageView.setBackgroundResource(R.mipmap.icon_shop_goods_sales_volume2);
                    } else if (helper.getLayoutPosition() == 2) {
                        imageView.setBackgroundResource(R.mipmap.icon_shop_goods_sales_volume3);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    break;
                // Mode 2 badges only items flagged as updated today.
                case 2:
                    //2 更新
                    if (item.getIsAutoUpToday() == 1) {
                        imageView.setBackgroundResource(R.mipmap.icon_shop_goods_update);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    break;
                // Mode 5 badges every item that is not a place product.
                case 5:
                    //5 极速
                    imageView.setBackgroundResource(R.mipmap.icon_shop_goods_fast);
                    break;
                // Mode 6 badges only items flagged as recently updated. Any mode value not listed
                // hides the badge.
                case 6:
                    //6 最新
                    if (item.getIsAutoUpLately() == 1) {
                        imageView.setBackgroundResource(R.mipmap.icon_shop_goods_new);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    imageView.setVisibility(View.GONE);
                    break;
            }
        }
        // Only the image opens the goods detail screen; the rest of the cell does not respond to
        // taps.
        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                        .putExtra("id", item.getPro_ID()));
            }
        });
    }

}

/*
 * Shows a compact strip of goods images for an order card. Each image can carry a business-status
 * label, and tapping an image opens the goods detail screen. Before launching, the tap writes the
 * entry source into the static transition fields on Constant, which are shared with other adapters
 * such as OrderInfoAdapter.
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
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderGoodsLightAdapter extends BaseQuickAdapter<OrderBean.OrderItem, BaseViewHolder> {

    public OrderGoodsLightAdapter(List<OrderBean.OrderItem> data) {
        super(R.layout.item_order_goods_light, data);
    }

    @Override
    public int getItemCount() {
        // Caps the strip at three rows. With 5 items only the first three are bound, and with 3 or
        // fewer the base count is returned unchanged.
        if (getData().size() >= 3) {
            return 3;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderItem item) {

        //图片
        Glide.with(mContext).load(item.getProImg()).apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));

        //商品状态
        if (item.getProductBusinessInfo() != null) {
            // A missing info object and a status of 0 both hide the label. Any other status picks
            // its background from CommonUtil.getGoodsStateCircularBg and wraps the status name in
            // 【】.
            if (item.getProductBusinessInfo().getBusinessStatus() != 0) {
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
                //记录进入商品详情页
                Constant.TRANSITION_VARIABLE_VALUE = "订单列表";
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;

                // The product id travels under the extra key "id".
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                        .putExtra("id", item.getProId()));
            }
        });

    }


}

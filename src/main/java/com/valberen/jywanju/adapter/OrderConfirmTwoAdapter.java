/*
 * Binds one goods row on the order-confirm screen: its title, its total piece count, its image,
 * its badges, a nested SKU list and a horizontal tag list. On each bind it sums the quantity of
 * every SKU in the item. It then builds a nested OrderConfirmThreeAdapter over those same SKUs.
 * The parent-row index given at construction and this row's layout position are both handed to
 * that nested adapter, so each SKU row knows both of its ancestor indexes.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderConfirmTwoAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Index of this adapter's parent row in the outer list. It is fixed at construction and
     * forwarded unchanged to every nested SKU adapter.
     */
    private int mOnePosition = 0;//一级的position

    public OrderConfirmTwoAdapter(List<GoodsBean> data, int onePosition) {
        super(R.layout.item_order_confirm_two, data);
        mOnePosition = onePosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        //标题
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords()) ? item.getProductName() : item.getKeywords()));
        //总数
        int sum = 0;
        // The piece count is the sum of each SKU's count. For example, SKUs of 2 and 3 give "共5件",
        // and an empty SKU list gives "共0件". The loop needs getSkuList to be non-null.
        for (ShoppingCartBean shoppingCartBean : item.getSkuList()) {
            sum += shoppingCartBean.getSum();
        }
        helper.setText(R.id.tv_sum, "共" + sum + "件");
        //子表
        RecyclerView rlv = helper.getView(R.id.recycler_view);
        // A fresh layout manager and adapter are set on every bind, because a recycled holder
        // still carries the previous item's nested list. getLayoutPosition gives the SKU adapter
        // this row's own index.
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        rlv.setAdapter(new OrderConfirmThreeAdapter(item.getSkuList(), mOnePosition, helper.getLayoutPosition()));

        //图片
        Glide.with(mContext).load(item.getOriginal()).apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));


        //云仓
        if (item.getIsCloudStorage() == 1) { //0普通 1云仓
            // The cloud-storage badge takes precedence. When it shows, the fast-send badge is
            // forced GONE whatever its flag says, so at most one of the two badges appears.
            helper.getView(R.id.iv_cloud_storage).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_cloud_storage).setVisibility(View.GONE);

            //快发
            if (item.getIsSendFast() == 1) { //0普通 1快发
                helper.getView(R.id.iv_send_fast).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
            }
        }

        //专享
        if (item.getIsSpecialOffer() == 1) { //0普通 1专享优惠
            // Only the value 1 shows a badge, and any other value hides it. Both branches set
            // visibility so that a recycled view never keeps the last item's badge.
            helper.getView(R.id.iv_special_offer).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_special_offer).setVisibility(View.GONE);
        }

        //残品
        if (item.getIsCloseouts() == 1) { //0普通 1残次品
            helper.getView(R.id.iv_closeouts).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_closeouts).setVisibility(View.GONE);
        }

        //预售
        if (item.getIsPresell() == 1) { //0普通 1预售
            helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        }

        //商品标签
        RecyclerView rlv_tag = helper.getView(R.id.recycler_view_tag);
        // The tag list scrolls horizontally. Its entries come from the whole goods item, converted
        // by CommonUtil.ShoppingCartGoodsTagChange.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_tag.setLayoutManager(layoutManager);
        rlv_tag.setAdapter(new NewGoodsDetailsTagAdapter(CommonUtil.ShoppingCartGoodsTagChange(item)));
    }
}

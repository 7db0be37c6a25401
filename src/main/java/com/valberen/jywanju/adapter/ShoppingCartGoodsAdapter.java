/*
 * Renders one shopping-cart product row: the title, the total quantity across its SKUs, the price,
 * a joined specification summary, badges, the image, tags, and a nested SKU list that can be
 * expanded or collapsed. Each bind builds fresh child adapters for the SKU list and the tag list.
 * The SKU adapter's callback triggers a full refresh of this list. Row clicks change the selected
 * and expanded flags on the shared GoodsBean and its SKU beans in place, then post a
 * ShoppingCartMsgEvent carrying this row's positions so a subscriber can react. Tapping the image
 * first sets static transition fields on Constant and then opens the product detail screen.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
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
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.beans.ShoppingCartMsgEvent;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Outer position given by the creator; it is passed to each nested SKU adapter and into the
     * selection events.
     */
    private int mOnePosition = 0;

    public ShoppingCartGoodsAdapter(List<GoodsBean> data, int position) {
        super(R.layout.item_shopping_cart_goods, data);
        mOnePosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        // Keywords take priority over the product name, so the name is shown only when keywords
        // are null or empty.
        String title = TextUtils.isEmpty(item.getKeywords()) ? item.getProductName() : item.getKeywords();
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(title));

        int nSum = 0;
        String strSku = "";
        // Totals the SKU quantities and joins the non-empty specifications, e.g. sums 2 and 3 with
        // specs "Red,L" and "" give "共5件" and strSku "Red/L、" before cutStringTail; getSkuList()
        // must not be null here.
        for (int j = 0, z = item.getSkuList().size(); j < z; j++) {
            nSum += item.getSkuList().get(j).getSum();

            if (!TextUtils.isEmpty(item.getSkuList().get(j).getSpecification())) {
                strSku += item.getSkuList().get(j).getSpecification().replaceAll(",", "/") + "、";
            }
        }
        helper.setText(R.id.tv_sum, "共" + nSum + "件");

        TextView tvAmount = helper.getView(R.id.tv_amount);
        tvAmount.setText(CommonUtil.decimal(item.getTakePrice()));

        helper.setText(R.id.tv_sku, CommonUtil.cutStringTail(strSku));

        //是否是现货
        if (item.getIsCloudStorage() == 1) {
            helper.getView(R.id.iv_cloud_storage).setVisibility(View.VISIBLE);
            //隐藏发货速度
            helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_cloud_storage).setVisibility(View.GONE);
            //是否快速发货
            if (item.getIsSendFast() == 1) {
                helper.getView(R.id.iv_send_fast).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
            }
        }
        if (item.getIsSpecialOffer() == 1) {
            helper.getView(R.id.iv_special_offer).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_special_offer).setVisibility(View.GONE);
        }

        // The divider is hidden only for the row at layout position 0, so it separates each later
        // row from the one above it.
        if (helper.getLayoutPosition() != 0) {
            helper.getView(R.id.goods_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.goods_line).setVisibility(View.GONE);
        }

        if (item.getIsCloseouts() == 1) {
            helper.getView(R.id.iv_closeouts).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_closeouts).setVisibility(View.GONE);
        }

        // When business info exists with status 0, tv_sale is hidden, as it is when no business
        // info exists.
        if (item.getProductBusinessInfo() != null) {
            if (item.getProductBusinessInfo().getBusinessStatus() != 0) {
                helper.setBackgroundRes(R.id.tv_sale, CommonUtil.getGoodsStateCircularBg(item.getProductBusinessInfo().getBusinessStatus()));
                helper.setText(R.id.tv_sale, "【" + CommonUtil.stringEmpty(item.getProductBusinessInfo().getBusinessStatusName()) + "】");

                helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_sale).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        }

        // A new SKU adapter is created on every bind, so each notifyDataSetChanged here rebuilds
        // all nested lists from the current GoodsBean state.
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The SKU adapter gets this row's layout position as its second position and the whole
        // item, so it can sum quantities across sibling SKUs.
        ShoppingCartSkuAdapter shoppingCartSkuAdapter = new ShoppingCartSkuAdapter(item.getSkuList(), mOnePosition, helper.getLayoutPosition(), item);
        shoppingCartSkuAdapter.setOnCallBackListener(callBack);
        recyclerView.setAdapter(shoppingCartSkuAdapter);

        ImageView imageView = helper.getView(R.id.iv_img);
        // CenterCrop runs first, then corners are rounded with radius 10 and margin 0 on all
        // corners; the placeholder stays until the image loads.
        Glide.with(mContext).load(item.getOriginal()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.bg_img_default)).into(imageView);

        
        RecyclerView recyclerViewTag = helper.getView(R.id.recycler_view_tag);
        LinearLayoutManager layoutManagerL = new LinearLayoutManager(mContext);
        layoutManagerL.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewTag.setLayoutManager(layoutManagerL);
        NewGoodsDetailsTagAdapter newGoodsDetailsTagAdapter = new NewGoodsDetailsTagAdapter(CommonUtil.ShoppingCartGoodsTagChange(item));
        recyclerViewTag.setAdapter(newGoodsDetailsTagAdapter);
        
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_all_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_all_select, R.mipmap.icon_select);
        }

        // When expanded, the SKU list is shown and the lay_sku summary is hidden; when collapsed,
        // the reverse holds, and the toggle's icon and label change to match.
        if (item.isOpen()) {
            ((TextView) helper.getView(R.id.tv_open)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_fold), null, null, null);
            helper.setText(R.id.tv_open, "折叠");

            recyclerView.setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_sku).setVisibility(View.GONE);
        } else {
            ((TextView) helper.getView(R.id.tv_open)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_fold_a), null, null, null);
            helper.setText(R.id.tv_open, "展开");

            recyclerView.setVisibility(View.GONE);
            helper.getView(R.id.lay_sku).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the expanded flag on the shared bean, then redraws the whole list so the
                // visibility branch above runs again.
                item.setOpen(!item.isOpen());
                getData().set(helper.getLayoutPosition(), item);
                notifyDataSetChanged();

                EventBus.getDefault().post(new ShoppingCartMsgEvent(5));
            }
        });

        helper.getView(R.id.lay_all_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row selection cascades: every SKU of this product takes the product's new
                // selected value, then an event with the outer and row positions is posted.
                item.setSelect(!item.isSelect());

                if (item.getSkuList() != null && item.getSkuList().size() > 0) {
                    for (int j = 0, z = item.getSkuList().size(); j < z; j++) {
                        if (item.isSelect()) {
                            item.getSkuList().get(j).setSelect(true);
                        } else {
                            item.getSkuList().get(j).setSelect(false);
                        }
                    }
                }

                EventBus.getDefault().post(new ShoppingCartMsgEvent(2, mOnePosition, helper.getLayoutPosition()));
            }
        });

        // The mask view toggles selection exactly as lay_all_select does, so either tap area gives
        // the same result.
        helper.getView(R.id.mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(!item.isSelect());

                if (item.getSkuList() != null && item.getSkuList().size() > 0) {
                    for (int j = 0, z = item.getSkuList().size(); j < z; j++) {
                        if (item.isSelect()) {
                            item.getSkuList().get(j).setSelect(true);
                        } else {
                            item.getSkuList().get(j).setSelect(false);
                        }
                    }
                }

                EventBus.getDefault().post(new ShoppingCartMsgEvent(2, mOnePosition, helper.getLayoutPosition()));
            }
        });

        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //购物列表商品图片->商品详情
                Constant.TRANSITION_VARIABLE_VALUE = "采购车";
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;

                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));
            }
        });
    }

    /**
     * Handed to every nested SKU adapter; when a SKU quantity or keyboard change fires it, the
     * whole product list is redrawn.
     */
    ShoppingCartSkuAdapter.CallBack callBack = new ShoppingCartSkuAdapter.CallBack() {
        @Override
        public void onCallBack() {
            notifyDataSetChanged();
        }
    };
}

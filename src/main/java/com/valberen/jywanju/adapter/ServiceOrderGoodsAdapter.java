/*
 * Binds a goods row in a selectable, foldable list of SKUs. It sets the title, spec, total stock
 * count, item number, badges, a rounded image and a horizontal tag list. A nested vertical list
 * built from the item's SKU list is shown only when the row is open. Tapping the fold toggle flips
 * the open flag and refreshes the whole adapter. Tapping the select area or the mask flips the
 * row's select flag, copies it to every SKU, and posts a ServiceOrderMsgEvent with the row
 * position. Tapping the image opens the goods detail screen.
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
import com.valberen.jywanju.beans.ServiceOrderMsgEvent;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class ServiceOrderGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {


    public ServiceOrderGoodsAdapter(List<GoodsBean> data) {
        super(R.layout.item_service_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        // Keywords take priority over the product name when non-empty.
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty((TextUtils.isEmpty(item.getKeywords()) ? item.getProductName() : item.getKeywords())));


        helper.setText(R.id.tv_specs, "规格：" + item.getSpecifications());
        // The item's SKU list must be non-null here, because the for-each below dereferences it
        // without a check.
        int num = 0;

        // The displayed total adds each SKU's max sum, e.g. max sums 2 and 4 show "共6件".
        for (ShoppingCartBean bean : item.getSkuList()) {
            num += bean.getMaxSum();

        }
        helper.setText(R.id.tv_sum, "共" + num + "件");

        helper.setText(R.id.tv_amount, "货号:" + item.getPro_ID());

        // Cloud storage takes precedence; the send-fast badge shows only when cloud storage is not
        // 1 and send-fast is 1.
        if (item.getIsCloudStorage() == 1) {
            helper.getView(R.id.iv_cloud_storage).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_send_fast).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_cloud_storage).setVisibility(View.GONE);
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
        if (item.getIsCloseouts() == 1) {
            helper.getView(R.id.iv_closeouts).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_closeouts).setVisibility(View.GONE);
        }
        if (item.getIsPresell() == 1) {
            helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The nested SKU adapter is rebuilt on each bind and receives this row's layout position
        // as it is at bind time.
        recyclerView.setAdapter(new ServiceOrderGoodsTwoAdapter(item.getSkuList(), helper.getLayoutPosition()));


        Glide.with(mContext).load(item.getOriginal()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));

        RecyclerView recycler_view_tag = helper.getView(R.id.recycler_view_tag);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler_view_tag.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_tag.setAdapter(new NewGoodsDetailsTagAdapter(CommonUtil.ShoppingCartGoodsTagChange(item)));

        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_all_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_all_select, R.mipmap.icon_select);
        }
        // An open row shows the SKU list and hides the one-line spec; a closed row does the
        // reverse. The toggle's icon and label switch with it.
        if (item.isOpen()) {

            ((TextView) helper.getView(R.id.tv_open)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_fold), null, null, null);
            helper.setText(R.id.tv_open, "折叠");
            recyclerView.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_specs).setVisibility(View.GONE);
        } else {
            ((TextView) helper.getView(R.id.tv_open)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_fold_a), null, null, null);
            helper.setText(R.id.tv_open, "展开");
            recyclerView.setVisibility(View.GONE);
            helper.getView(R.id.tv_specs).setVisibility(View.VISIBLE);
        }
        // Listeners are reassigned on every bind so they capture the current item and holder. The
        // toggle writes the item back at its position and calls notifyDataSetChanged, which
        // rebinds the row and applies the open state above.
        helper.getView(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setOpen(!item.isOpen());
                getData().set(helper.getLayoutPosition(), item);
                notifyDataSetChanged();
            }
        });
        // Selecting the row also selects every SKU. A selected SKU with sum ≤ 0 but max sum > 0 is
        // raised to sum 1, e.g. sum 0 and max sum 3 become sum 1, while sum 0 and max sum 0 stay
        // at 0. Deselecting clears each SKU's flag but leaves sums unchanged.
        helper.getView(R.id.lay_all_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelect(!item.isSelect());

                if (item.getSkuList() != null && item.getSkuList().size() > 0) {
                    int size = item.getSkuList().size();
                    for (int i = 0; i < size; i++) {
                        if (item.isSelect()) {
                            item.getSkuList().get(i).setSelect(true);

                            if (item.getSkuList().get(i).isSelect() && item.getSkuList().get(i).getSum() <= 0 && item.getSkuList().get(i).getMaxSum() > 0) {

                                item.getSkuList().get(i).setSum(1);
                            }
                        } else {
                            item.getSkuList().get(i).setSelect(false);
                        }
                    }
                }

                // This listener does not call notify itself. It only posts event type 1 with the
                // row's current position.
                EventBus.getDefault().post(new ServiceOrderMsgEvent(1, helper.getLayoutPosition()));
            }
        });
        // The mask flips the same select flags as the select area, but it does not raise any SKU
        // sum to 1.
        helper.getView(R.id.mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelect(!item.isSelect());

                if (item.getSkuList() != null && item.getSkuList().size() > 0) {
                    int size = item.getSkuList().size();
                    for (int i = 0; i < size; i++) {
                        if (item.isSelect()) {
                            item.getSkuList().get(i).setSelect(true);
                        } else {
                            item.getSkuList().get(i).setSelect(false);
                        }
                    }
                }

                EventBus.getDefault().post(new ServiceOrderMsgEvent(1, helper.getLayoutPosition()));
            }
        });


        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's Pro_ID is passed under the "id" extra.
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getPro_ID()));
            }
        });

    }


}

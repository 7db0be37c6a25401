/*
 * Binds one shop coupon row: brand name, shop age in years, brand tags, a horizontal strip of the
 * shop's products, and a coupon button whose text, colors and card background follow the received
 * flag. If the coupon is not yet received and the user is logged in, tapping the button claims it
 * through getCoupon. Once received, tapping opens the shop detail screen with the coupon id and
 * title. A successful claim marks the bean as received and rebinds all rows. Taps do nothing when
 * the brand info is null.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CouponCollectionShopBean;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券领取 商家
 */

public class CouponCollectionShopAdapter extends BaseQuickAdapter<CouponCollectionShopBean, BaseViewHolder> {

    public CouponCollectionShopAdapter(List data) {
        super(R.layout.item_coupon_collection_shop, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CouponCollectionShopBean item) {
        List<HomeTitleBean> tags = new ArrayList<>();
        RecyclerView recyclerViewTag = helper.getView(R.id.recycler_view_tag);

        if (item.getProductBrandInfo() != null) {
            helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getProductBrandInfo().getName()));
            // The check-in timestamp is formatted with the same pattern as the current date, so
            // getTimeDeviationYear compares two strings of one format; the result is shown as
            // "N年店".
            String checkInDate = XDateUtils.timeStamp(item.getProductBrandInfo().getCheckInDate(), "yyyy-MM-dd HH:mm:ss");
            int years = XDateUtils.getTimeDeviationYear(checkInDate, XDateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.tv_years, years + "年店");

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewTag.setLayoutManager(manager);


            // Tags appear in this fixed order, each only when its flag equals 1. The list is new
            // on every bind, so a recycled row never shows old tags.
            if (item.getProductBrandInfo().getIsPowerBrand() == 1) {
                //实力商家
                tags.add(new HomeTitleBean("实力商家"));
            }
            if (item.getProductBrandInfo().getIsRefund() == 1) {
                //8天包退 8天无理由退货
                tags.add(new HomeTitleBean("8天包退"));
            }
            if (item.getProductBrandInfo().getIsFactory() == 1) {
                //工厂认证
                tags.add(new HomeTitleBean("工厂认证"));
            }
            if (item.getProductBrandInfo().getIsOriginalImg() == 1) {
                //原图保证
                tags.add(new HomeTitleBean("原图保证"));
            }

            recyclerViewTag.setAdapter(new GoodsDetailsTagAdapter(tags));
        } else {
            // With no brand info, both texts are cleared and an empty tag adapter replaces any old
            // tags.
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_years, "");

            recyclerViewTag.setAdapter(new GoodsDetailsTagAdapter(tags));
        }

        // The product strip gets a new horizontal manager and adapter on every bind, so it always
        // shows this item's product list.
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);


        recyclerView.setAdapter(new CouponCollectionShopGoodsLightAdapter(item.getProductList()));


        // received 0 means the coupon is not yet claimed and shows the red claim button on the
        // unused card background. Any other value shows the use button on the used background.
        if (item.getReceived() == 0) {
            helper.setText(R.id.tv_to_use, "立即领券");
            helper.setBackgroundRes(R.id.tv_to_use, R.drawable.layout_red_circular_btn);

            helper.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.white));

            helper.setBackgroundRes(R.id.lay_bg, R.mipmap.icon_coupon_collection_shop_use);
        } else {
            helper.setText(R.id.tv_to_use, "去使用");
            helper.setBackgroundRes(R.id.tv_to_use, R.drawable.theme_weak_null_button_r23);

            helper.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.theme_dominant_color));

            helper.setBackgroundRes(R.id.lay_bg, R.mipmap.icon_coupon_collection_shop_used);
        }
        // The int casts drop fractions in the shown text; for example, amount 10.5 with limit 99.9
        // shows "10" and "满99元可用".
        helper.setText(R.id.tv_money, (int) item.getAmount() + "");
        helper.setText(R.id.tv_explain, "满" + (int) item.getAmountLimit() + "元可用");

        // The listener is set on every bind to capture this row's item, and the received flag is
        // read at click time.
        helper.getView(R.id.tv_to_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getProductBrandInfo() != null) {
                    if (item.getReceived() == 0) {
                        if (CommonUtil.isLogin(mContext)) {
                            getCoupon(item);
                        }
                    } else {
                        // The coupon title passed here uses the values without int casts, unlike
                        // the texts above, so each number appears in its own string form.
                        mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                .putExtra("id", item.getProductBrandInfo().getBid())
                                .putExtra("CouponId", item.getCouponId())
                                .putExtra("CouponTitle", "满" + item.getAmountLimit() + "元减" + item.getAmount()));
                    }
                }
            }
        });
    }


    /**
     * Sends a pick request with this adapter, the brand's Bid, the fixed value 1 and the coupon
     * id. Only success is handled: it marks the bean received and calls notifyDataSetChanged,
     * which switches the button to the use state.
     */
    private void getCoupon(CouponCollectionShopBean item) {
        NetWorkRequest.getCouponPick(this, item.getProductBrandInfo().getBid(), 1, item.getCouponId(), new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XToast.toast(mContext, "领取成功");
                item.setReceived(1);
                notifyDataSetChanged();
            }
        });
    }
}

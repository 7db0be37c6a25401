/*
 * Binds one coupon-collection row for a product: a title that can start with a cloud-storage or
 * fast-send icon, a cover image with rounded top corners, a price shown only to logged-in users, a
 * horizontal row of service tags and a coupon button. The button reads the row's specifyInfo at
 * tap time. If the coupon is not yet received, it claims it through getCoupon; otherwise it opens
 * the product's detail screen. A successful claim changes the bean's receive flag and rebinds
 * every row, so the same button then shows the use state.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CouponCollectionGoodsBean;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.VerticalImageSpan;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 优惠券领取 商品列表
 */

public class CouponCollectionGoodsAdapter extends BaseQuickAdapter<CouponCollectionGoodsBean, BaseViewHolder> {

    /**
     * The row layout is fixed, and data is the list of CouponCollectionGoodsBean items that the
     * base adapter binds.
     */
    public CouponCollectionGoodsAdapter(List data) {
        super(R.layout.item_coupon_collection_goods, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CouponCollectionGoodsBean item) {
        // Clicks on the whole row go to whatever item child click listener the caller sets on the
        // adapter; the coupon button gets its own listener further down.
        helper.addOnClickListener(R.id.lay_all);

        // A fresh tag list is made on each bind. When productInfo is null it stays empty, so the
        // tag row is cleared instead of keeping a recycled row's tags.
        List<HomeTitleBean> tags = new ArrayList<>();
        RecyclerView recyclerViewTag = helper.getView(R.id.recycler_view_tag);

        if (item.getProductInfo() != null) {
            String tag = "";
            // Because of the else-if there is at most one marker, and cloud storage wins over fast
            // send, so tag is "", "2" or "1".
            if (item.getProductInfo().getIsCloudStorage() == 1) {
                tag += "2";
            } else if (item.getProductInfo().getIsSendFast() == 1) {
                tag += "1";
            }
            if (!TextUtils.isEmpty(tag)) {
                // The marker character goes in front of the name so a span can cover it. For
                // example, cloud storage with the name "Doll" gives "2Doll", and index 0 to 1 is
                // then drawn as the cloud icon instead of the digit.
                SpannableString spanString = new SpannableString(tag + CommonUtil.stringEmpty(item.getProductInfo().getProductName()));
                int length = tag.length();
                for (int i = 0; i < length; i++) {
                    if (TextUtils.equals(tag.substring(i, i + 1), "1")) {
                        Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_lightnings);
                        // The drawable needs bounds before an ImageSpan can draw it at a size;
                        // here it uses the drawable's own minimum width and height.
                        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                        ImageSpan span = new VerticalImageSpan(d);
                        spanString.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (TextUtils.equals(tag.substring(i, i + 1), "2")) {
                        Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_cloud_storage);
                        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                        ImageSpan span = new VerticalImageSpan(d);
                        spanString.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                TextView textView = helper.getView(R.id.tv_title);
                textView.setText(spanString);
            } else {
                helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getProductInfo().getProductName()));
            }


            // The image is center-cropped first, then only its top corners are rounded, with
            // radius 10 and no margin; the placeholder shows while the image loads.
            RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                    new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP)))
                    .placeholder(R.mipmap.bg_img_default);
            Glide.with(mContext).load(item.getProductInfo().getImages()).apply(options).into((ImageView) helper.getView(R.id.iv_img));

            TextView textView = helper.getView(R.id.tv_amount);
            // The amount text is set even for guests; only its visibility changes below.
            textView.setText(CommonUtil.decimalSmall(item.getProductInfo().getTakePriceOld()));

            // In BaseViewHolder, setGone(id, true) makes a view visible and false makes it gone.
            // Logged-in users see the amount and its tag view, while guests see only the hint
            // view. isLogin is called with false here, unlike the call in the click handler below.
            if (CommonUtil.isLogin(mContext, false)) {
                //登录
                textView.setVisibility(View.VISIBLE);
                helper.setGone(R.id.tv_amount_tag, true);
                helper.setGone(R.id.tv_amount, true);
                helper.setGone(R.id.tv_amount_hint, false);
            } else {
                textView.setVisibility(View.GONE);
                helper.setGone(R.id.tv_amount_tag, false);
                helper.setGone(R.id.tv_amount, false);
                helper.setGone(R.id.tv_amount_hint, true);
            }

            // The tag row scrolls horizontally, and its layout manager is replaced on every bind.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewTag.setLayoutManager(manager);


            // Tags are added in a fixed order, refund before original image, and only for flags
            // equal to 1.
            if (item.getProductInfo().getIsRefund() == 1) {
                //8天包退
                tags.add(new HomeTitleBean("8天包退"));
            }
            if (item.getProductInfo().getIsOriginalImg() == 1) {
                //原图保证
                tags.add(new HomeTitleBean("原图保证"));
            }

            recyclerViewTag.setAdapter(new GoodsDetailsTagAdapter(tags));
        } else {
            // With no productInfo, the title is cleared and the tag row gets an empty adapter.
            helper.setText(R.id.tv_title, "");

            recyclerViewTag.setAdapter(new GoodsDetailsTagAdapter(tags));
        }

        // When specifyInfo is null, the button is hidden and tv_explain is cleared, so a
        // recycled row does not keep what it showed before.
        if (item.getSpecifyInfo() != null) {
            helper.setGone(R.id.tv_to_use, true);
            // receiveCoupon 0 means the coupon is not yet received and shows the red claim button;
            // any other value shows the outlined use button.
            if (item.getSpecifyInfo().getReceiveCoupon() == 0) {
                helper.setText(R.id.tv_to_use, "立即领券");
                helper.setBackgroundRes(R.id.tv_to_use, R.drawable.layout_red_circular_btn);

                helper.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.white));
            } else {
                helper.setText(R.id.tv_to_use, "去使用");
                helper.setBackgroundRes(R.id.tv_to_use, R.drawable.theme_weak_null_button_r23);

                helper.setTextColor(R.id.tv_to_use, ContextCompat.getColor(mContext, R.color.theme_dominant_color));
            }
            // The int cast drops any fraction, so an amount of 9.9 shows as "9".
            helper.setText(R.id.tv_explain, (int) item.getSpecifyInfo().getAmount() + "");
        } else {
            helper.setGone(R.id.tv_to_use, false);
            helper.setText(R.id.tv_explain, "");
        }

        // The listener is set on every bind so it captures this row's item. It reads specifyInfo
        // again at click time, so a claim made after binding is taken into account.
        helper.getView(R.id.tv_to_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getSpecifyInfo() != null) {
                    if (item.getSpecifyInfo().getReceiveCoupon() == 0) {
                        // The claim is only requested when CommonUtil.isLogin(mContext) returns
                        // true; otherwise this tap does nothing here.
                        if (CommonUtil.isLogin(mContext)) {
                            getCoupon(item);
                        }
                    } else if (item.getProductInfo() != null) {
                        // The "id" extra carries the product's Pro_ID for GoodsDetailsActivity.
                        mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getProductInfo().getPro_ID()));
                    }
                }
            }
        });
    }


    /**
     * Sends a pick request with this adapter, the product's Pro_ID, the fixed value 1 and the
     * coupon id. It reads both productInfo and specifyInfo, so both must be non-null. Only the
     * success path is handled here.
     */
    private void getCoupon(CouponCollectionGoodsBean item) {
        NetWorkRequest.getCouponPick(this, item.getProductInfo().getPro_ID(), 1, item.getSpecifyInfo().getId(), new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XToast.toast(mContext, "领取成功");
                // The bean is updated in place and notifyDataSetChanged rebinds all rows, so this
                // row's button turns into "去使用" without reloading the data.
                item.getSpecifyInfo().setReceiveCoupon(1);
                notifyDataSetChanged();
            }
        });
    }
}

/*
 * Makes an endless carousel of CollectGoodsBean products. getItemCount reports Integer.MAX_VALUE
 * for any non-empty list, and onBindViewHolder maps each position back into the data with a
 * modulo. onCreateViewHolder and onBindViewHolder are both overridden and neither calls super, so
 * binding happens here rather than through the base adapter's dispatch. The convert method sets
 * the price or a login prompt as text.
 */
package com.valberen.jywanju.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.beans.CollectGoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeSendFastAdapter extends BaseQuickAdapter<CollectGoodsBean, BaseViewHolder> {
    private static final String TAG = "HomeSendFastAdapter";
    private String activity;
    private String parameter;

    public HomeSendFastAdapter(List dataList, String activity, String parameter) {
        super(R.layout.item_send_fast, dataList);
        this.activity = activity;
        this.parameter = parameter;
        // The list size is logged here, so a null dataList throws at this point.
        Log.i(TAG, "HomeSendFastAdapter: " + dataList.size());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_fast, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        // The Context is taken from the item view, and the click listener below uses the same one.
        Context context = helper.itemView.getContext();
        Log.i(TAG, "onBindViewHolder: " + position);
        // Positions wrap around the data so the list scrolls endlessly
        final CollectGoodsBean item = mData.get(position %mData.size());
        // getProductInfo must be non-null. Unlike in convert, the price is always set and login
        // only switches which view is visible.
        helper.setText(R.id.send_fast_tv, "¥" + CommonUtil.decimal(item.getProductInfo().getActivityPrice()));
        if (CommonUtil.isLogin(mContext, false)) {
            helper.setGone(R.id.send_fast_tv, true);
            helper.setGone(R.id.tv_new_amount_hint, false);
        } else {
            helper.setGone(R.id.send_fast_tv, false);
            helper.setGone(R.id.tv_new_amount_hint, true);
        }
        Glide.with(context).load(item.getProductInfo().getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.send_fast_iv));

        helper.getView(R.id.send_fast_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, GoodsDetailsActivity.class).putExtra("id", item.getProductInfo().getPro_ID()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for an empty or null list keeps the position % size step from ever dividing
        // by zero.
        if (mData == null || mData.isEmpty()) {
            return 0;
        }
        // With MAX_VALUE positions the list behaves as endless. A position only repeats its
        // product once it has gone past the data size.
        return Integer.MAX_VALUE;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectGoodsBean item) {
        // convert writes a text prompt instead of toggling separate views: a logged-in user gets
        // the price, and anyone else gets a "log in to see the wholesale price" message.
        if (CommonUtil.isLogin(mContext, false)) {
            helper.setText(R.id.send_fast_tv, "¥" + CommonUtil.decimal(item.getProductInfo().getActivityPrice()));
        } else {
            helper.setText(R.id.send_fast_tv, "登录查看批发价");
        }
        Glide.with(mContext).load(item.getProductInfo().getImages()).apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.send_fast_iv));
        helper.getView(R.id.send_fast_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", item.getProductInfo().getPro_ID()));
            }
        });
    }
}

/*
 * Shows clearance goods as square tiles sized to fit three across the screen width. Each tile has
 * a rounded image and the take price. Logged-in users see a tag and the struck-through sale price,
 * while others see a hint view instead of both. Every tile opens the same route given to the
 * constructor, whatever its item. The items therefore decide only what is drawn.
 */
package com.valberen.jywanju.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeClearanceAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Route target and parameter shared by every tile, fixed at construction and used by all click
     * handlers.
     */
    private String mRouteUrl;
    private String mRoutePara;

    public HomeClearanceAdapter(List<GoodsBean> data,String routeUrl,String routePara) {
        super(R.layout.item_goods_clearance, data);
        this.mRouteUrl = routeUrl;
        this.mRoutePara = routePara;
    }

    /**
     * Returns the base count unchanged.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        ImageView image = helper.getView(R.id.iv_special);
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) image.getLayoutParams();
        // The tile side is (screen width − 46dp) / 3, using integer division. For example, a
        // 1080px screen where 46dp is 138px gives (1080 − 138) / 3 = 314px for both width and
        // height. The cast requires the image to sit inside a LinearLayout.
        layoutParams.width=layoutParams.height= (CommonUtil.getScreenWidth(mContext)-CommonUtil.dip2px(mContext,46))/3;
        image.setLayoutParams(layoutParams);

        helper.setText(R.id.tv_special, CommonUtil.decimalSmall(item.getTakePrice()));

        // setGone(id, true) shows a view. When logged in, the tag and original price are shown and
        // the hint is hidden; when logged out, the reverse.
        if (CommonUtil.isLogin(mContext,false)){
            helper.setGone(R.id.tv_special_tag,true);
            helper.setGone(R.id.tv_original_price,true);
            helper.setGone(R.id.tv_new_amount_hint,false);
        }else {
            helper.setGone(R.id.tv_special_tag,false);
            helper.setGone(R.id.tv_original_price,false);
            helper.setGone(R.id.tv_new_amount_hint,true);
        }
        helper.getView(R.id.tv_special).setVisibility(View.VISIBLE);
        // The original price is bound on every row, even while it is hidden. setPaintFlags
        // replaces the whole flag value, so only strike-through and anti-aliasing remain set.
        helper.setText(R.id.tv_original_price, "¥"+CommonUtil.decimal(item.getSalePrice()));
        ((TextView)helper.getView(R.id.tv_original_price)).setPaintFlags( Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        RequestBuilder<Drawable> requestBuilder;
        requestBuilder = Glide.with(mContext).load(item.getImages());
        // The corner radius here is 10 raw pixels and is not converted from dp.
        requestBuilder.apply(new RequestOptions().bitmapTransform(new MultiTransformation<>(
                new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)
        )).placeholder(R.mipmap.bg_img_default)).into(image);
        // The listener ignores the item and position, so every tile calls activityJump with the
        // constructor's route and parameter.
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.activityJump(mContext, mRouteUrl, mRoutePara,false);
            }
        });

    }






}

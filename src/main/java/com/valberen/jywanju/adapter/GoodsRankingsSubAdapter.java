/*
 * Binds one entry inside a ranking group: a square image, a "topN" label from the row position and
 * the entry name. Tapping a row opens the full ranking screen with the entry's topCid and cid and
 * the rank type passed to the constructor.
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
import com.valberen.jywanju.activity.GoodsRankingAllActivity;
import com.valberen.jywanju.beans.RankingSubBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsRankingsSubAdapter extends BaseQuickAdapter<RankingSubBean, BaseViewHolder> {

    /**
     * Sent as the "rankType" extra, and the constructor always overwrites this default.
     */
    private int mRankType = 1;

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public GoodsRankingsSubAdapter(List list, int rankType) {
        super(R.layout.item_goods_rankings_sub, list);
        mRankType = rankType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingSubBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);

        FrameLayout.LayoutParams ivTitleTagParams = (FrameLayout.LayoutParams) ivImg.getLayoutParams();
        // Square side is (screen width - dip2px(48)) / 3: on a 1080-pixel screen where dip2px(48)
        // gives 144, each side is 936 / 3 = 312 px.
        ivTitleTagParams.width = ivTitleTagParams.height = (CommonUtil.getScreenWidth(mContext) - CommonUtil.dip2px(mContext, 24 * 2)) / 3;
        ivImg.setLayoutParams(ivTitleTagParams);

        // Position 0 reads "top1", and no badge background is chosen here.
        helper.setText(R.id.tv_ranking, "top" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getName()));

        Glide.with(mContext)
                .load(item.getImg())
                .apply((RequestOptions
                        .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(mContext, 8), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.bg_img_default)))
                .into(ivImg);

        // A new listener is set on each bind so that it captures the current item rather than the
        // one a reused row held before.
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsRankingAllActivity.class)
                        .putExtra("topCid", item.getTopCid())
                        .putExtra("cid", item.getCid())
                        .putExtra("rankType", mRankType));
            }
        });
    }
}

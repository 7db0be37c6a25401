/*
 * Binds one ranked goods entry per row: a square thumbnail sized to a third of the usable screen
 * width, a "topN" badge whose background depends on position, and the entry name. The rank type
 * passed in at construction goes to the full ranking screen when a row is tapped, together with
 * the entry's topCid and cid. The click handler also writes three static Constant fields that
 * describe where the navigation came from.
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
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsRankingSubAdapter extends BaseQuickAdapter<RankingSubBean, BaseViewHolder> {

    /**
     * Sent as the "rankType" extra, and the constructor replaces this default with the caller's
     * value.
     */
    private int mRankType = 1;

    /**
     * Returns the base adapter's count unchanged.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public GoodsRankingSubAdapter(List list, int rankType) {
        super(R.layout.item_goods_ranking_sub, list);
        mRankType = rankType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingSubBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);

        FrameLayout.LayoutParams ivTitleTagParams = (FrameLayout.LayoutParams) ivImg.getLayoutParams();
        // Width and height get the same value, so the image stays square: on a 1080-pixel screen
        // where dip2px(60) gives 180, each side is (1080 - 180) / 3 = 300 px.
        ivTitleTagParams.width = ivTitleTagParams.height = (CommonUtil.getScreenWidth(mContext) - CommonUtil.dip2px(mContext, 30 * 2)) / 3;
        ivImg.setLayoutParams(ivTitleTagParams);

        // Only the first two positions get their own badge background, and every later position
        // shares the third one.
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundRes(R.id.tv_ranking, R.drawable.bg_goods_ranking_top1);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setBackgroundRes(R.id.tv_ranking, R.drawable.bg_goods_ranking_top2);
        } else {
            helper.setBackgroundRes(R.id.tv_ranking, R.drawable.bg_goods_ranking_top3);
        }

        // Badge text is the 1-based position, so position 4 reads "top5".
        helper.setText(R.id.tv_ranking, "top" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getName()));

        Glide.with(mContext)
                .load(item.getImg())
                .apply((RequestOptions
                        .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(mContext, 8), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.bg_img_default)))
                .into(ivImg);

        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsRankingAllActivity.class)
                        .putExtra("topCid", item.getTopCid())
                        .putExtra("cid", item.getCid())
                        .putExtra("rankType", mRankType));

                // These static fields are set on each tap, after the launch request, to a fixed
                // label, an empty source id and a fixed source type.
                Constant.TRANSITION_VARIABLE_VALUE = "采购车排行榜";
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;
            }
        });
    }
}

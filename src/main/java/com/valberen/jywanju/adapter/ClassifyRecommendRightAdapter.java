/*
 * Binds featured-area tiles, each with a name and a Glide-loaded icon that shows a placeholder
 * until the image arrives. The oneClassId passed to the constructor decides, for every row alike,
 * how a tile tap is handled. With -1 the tap is left to the adapter's item-child-click listener;
 * with any other value the tile opens GoodsSearchActivity directly. The title is registered as a
 * child click target in both cases.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsSearchActivity;
import com.valberen.jywanju.beans.ClassifyBean;
import com.valberen.jywanju.constant.Constant;

import java.util.List;

/**
 * 二级右侧精选专区
 */
public class ClassifyRecommendRightAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    private int oneClassId;

    public ClassifyRecommendRightAdapter(List<ClassifyBean> datas, int oneClassId) {
        super(R.layout.item_classify_recommend_right, datas);

        this.oneClassId = oneClassId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {

        helper.setText(R.id.tv_title, item.getName())
                .addOnClickListener(R.id.tv_title);

        Glide.with(mContext)
                .load(item.getAppIcon())
                .apply(new RequestOptions()
                .placeholder(R.mipmap.bg_img_default))
                .into((ImageView) helper.getView(R.id.iv_img));

        if (oneClassId != -1) {
            helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The static Constant fields are written before startActivity: the '精选专区-'
                    // label plus the item name, an empty source ID and source type 64.
                    Constant.TRANSITION_VARIABLE_VALUE = "精选专区-" + item.getName();
                    Constant.TRANSITION_SOURCE_ID = "";
                    Constant.TRANSITION_SOURCE_TYPE = 64;

                    mContext.startActivity(new Intent(mContext, GoodsSearchActivity.class)
                            .putExtra("type", 2)
                            .putExtra("Cid", item.getCid())
                            .putExtra("oneClassId", oneClassId)
                            .putExtra("TheShopId", 0)
                    );
                }
            });
        } else {
            // With -1 no direct listener is attached, so the lay_all tap goes only to the listener
            // the owner registered for child clicks.
            helper.addOnClickListener(R.id.lay_all);
        }
    }
}

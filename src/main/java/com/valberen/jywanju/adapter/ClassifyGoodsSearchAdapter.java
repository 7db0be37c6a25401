/*
 * Binds a classification grid of an icon and a name. Tapping the whole cell stores source-tracking
 * values in Constant and opens GoodsSearchActivity for that classification. A tap on the title
 * alone goes to the adapter's child-click listener.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsSearchActivity;
import com.valberen.jywanju.beans.ClassifyBean;
import com.valberen.jywanju.constant.Constant;

import java.util.List;

public class ClassifyGoodsSearchAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    /**
     * A parent class id passed on to the search screen, so it must be set before any cell is
     * tapped.
     */
    private int oneClassId = 0;

    public void setOneClassId(int oneClassId) {
        this.oneClassId = oneClassId;
    }

    public ClassifyGoodsSearchAdapter(@Nullable List<ClassifyBean> data, int oneClassId) {
        super(R.layout.item_classify_goods_search, data);
        this.oneClassId = oneClassId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassifyBean item) {

        helper.setText(R.id.tv_title, item.getName()).addOnClickListener(R.id.tv_title);

        // The default image is shown until the icon loads and stays if the load fails.
        Glide.with(mContext).load(item.getAppIcon())
                .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                .into((ImageView) helper.getView(R.id.iv_img));

        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These static tracking values are set before the screen is started, so they
                // describe this tap when the new screen starts.
                Constant.TRANSITION_VARIABLE_VALUE ="货源地分类-" + item.getName();
                Constant.TRANSITION_SOURCE_ID="";
                Constant.TRANSITION_SOURCE_TYPE=64;
                // Search type 2 with the tapped classification id and the stored parent id;
                // TheShopId 0 is always sent.
                mContext.startActivity(new Intent(mContext, GoodsSearchActivity.class)
                        .putExtra("type", 2)
                        .putExtra("Cid", item.getCid())
                        .putExtra("oneClassId", oneClassId)
                        .putExtra("TheShopId", 0));
            }
        });

    }
}

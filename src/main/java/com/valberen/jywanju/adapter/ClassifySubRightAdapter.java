/*
 * Binds the sub-category tiles shown inside ClassifyRightAdapter's grid, where oneClassId is the
 * parent group's Cid. Each tile shows a name and a Glide icon with a placeholder. When oneClassId
 * is not -1, a tap records the '分类-' label in Constant and opens GoodsSearchActivity; otherwise
 * the lay_all tap goes to the adapter's child-click listener. The title is a child click target in
 * both cases.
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
 * 二级右侧
 */
public class ClassifySubRightAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    /**
     * This value is set once, so every row of one adapter takes the same click branch.
     */
    private int oneClassId;

    public ClassifySubRightAdapter(List<ClassifyBean> datas, int oneClassId) {
        super(R.layout.item_classify_sub_right, datas);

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
                    // These static fields are written before startActivity: the '分类-' label plus
                    // the item name, an empty source ID and source type 64.
                    Constant.TRANSITION_VARIABLE_VALUE = "分类-" + item.getName();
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
            helper.addOnClickListener(R.id.lay_all);
        }
    }
}

/*
 * Binds each sub-category tile with its name, an icon loaded from a URL, and a selection marker
 * driven by the bean's select flag. Row clicks are exposed as child clicks on the whole item, so
 * the caller changes the flags and refreshes the list.
 */
package com.valberen.jywanju.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.NewSpecialAreaInfoBean;

import java.util.List;

/**
 * 日销特区，选择互动区信息
 */
public class DailySaleSubClassifyAdapter extends BaseQuickAdapter<NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean, BaseViewHolder> {
    public DailySaleSubClassifyAdapter(List<NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean> data) {
        super(R.layout.item_daily_sale_sub_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSpecialAreaInfoBean.TopClassListBean.SubClassListBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .addOnClickListener(R.id.lay_all);
        ImageView img = helper.getView(R.id.iv_img);
        // The default image shows while the icon loads, and stays if the URL is empty or fails to
        // load.
        Glide.with(mContext).load(item.getAppIcon()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(img);

        //设置选中状态
        if(item.isSelect()){
            // Both branches set visibility, so a recycled row never keeps the previous item's
            // marker.
            helper.setVisible(R.id.iv_img_select,true);
        }else{
            helper.setVisible(R.id.iv_img_select,false);
        }
    }
}

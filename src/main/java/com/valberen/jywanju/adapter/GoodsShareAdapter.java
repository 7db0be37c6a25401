/*
 * Binds each ShareBean to a share-option row: title text, icon resource, and a click target on
 * lay_all whose clicks reach the adapter's child-click listener. The title switches to
 * all_text9_color when the option is one of two specific titles and its value is "0"; otherwise it
 * uses all_text2_color.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ShareBean;

import java.util.List;

public class GoodsShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    public GoodsShareAdapter(List<ShareBean> data) {
        super(R.layout.item_goods_share, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        // A title gets the alternate color only when its value is "0". For example, "九宫格" with
        // value "1" falls to the else branch. The color is set in both branches because holders
        // are reused.
        if (("精修大图".equals(item.getTitle())&&"0".equals(item.getValue()))||("九宫格".equals(item.getTitle())&&"0".equals(item.getValue()))){
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.all_text9_color));
        }else{
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.all_text2_color));
        }
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setImageResource(R.id.iv_img,item.getRes());
    }
}

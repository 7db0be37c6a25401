/*
 * Binds seckill tag chips whose name is set in both a small and a large text view. The selected
 * chip shows the large text, a visible indicator and a width sized to its name. The other chips
 * show the small text, hide the indicator while keeping its space, and wrap their content. Taps on
 * lay_all go to the owner's child-click listener, because the adapter itself never changes the
 * select flags.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ProductTagImgListBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 限时清仓秒杀标签名称
 */
public class ClearanceSeckillTagAdapter extends BaseQuickAdapter<ProductTagImgListBean, BaseViewHolder> {

    public ClearanceSeckillTagAdapter(List<ProductTagImgListBean> datas) {
        super(R.layout.item_clearance_seckill_tag, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTagImgListBean item) {

        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getName()))
                .addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title_big, CommonUtil.stringEmpty(item.getName()));

        LinearLayout layAll = helper.getView(R.id.lay_all);
        if (item.isSelect()) {
            helper.setGone(R.id.tv_title, false);
            helper.setGone(R.id.tv_title_big, true);
            helper.getView(R.id.tag).setVisibility(View.VISIBLE);

            // The existing params object is edited in place, so it keeps its own type.
            ViewGroup.LayoutParams layoutParams = layAll.getLayoutParams();
            // Width is 18dp per character plus 20dp padding; e.g. a 4-character name gives 18*4+20
            // = 92dp, converted to px. A null name counts as empty, as in the text above.
            layoutParams.width = (CommonUtil.dip2px(mContext, 18) * CommonUtil.stringEmpty(item.getName()).length()) + CommonUtil.dip2px(mContext, 20);
            layAll.setLayoutParams(layoutParams);
        } else {
            helper.setGone(R.id.tv_title, true);
            helper.setGone(R.id.tv_title_big, false);
            helper.getView(R.id.tag).setVisibility(View.INVISIBLE);

            // Unselected rows get fresh wrap-content params, so a recycled view does not keep a
            // width computed for a selected name.
            layAll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}

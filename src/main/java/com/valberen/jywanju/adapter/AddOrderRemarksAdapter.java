/*
 * Renders order memo (remark) options as rows, each showing a label and a colored tag derived from
 * the item's own memo flag. The adapter holds one current flag, and the row whose flag matches it
 * is drawn as selected, with red text and a highlighted background. Calling setMemoFlag moves that
 * selection and redraws the whole list.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class AddOrderRemarksAdapter extends BaseQuickAdapter<OrderBean.OrderMemoMember, BaseViewHolder> {

    /**
     * Compared with each item's flag using TextUtils.equals, so a null here matches only an item
     * whose flag is also null.
     */
    private  String MemoFlag;

    public AddOrderRemarksAdapter(List data,String memoFlag) {
        super(R.layout.item_add_order_remarks, data);
        MemoFlag=memoFlag;
    }

    public void setMemoFlag(String memoFlag) {
        this.MemoFlag = memoFlag;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must change style.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderBean.OrderMemoMember item) {

        // Taps on the whole row reach the host through BaseQuickAdapter's item child click
        // callback.
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_have_remarks_color, CommonUtil.orderColorChangeStr(item.getMemoFlag()));
        helper.setBackgroundRes(R.id.tag_have_remarks_color, CommonUtil.orderColorChangeBg(item.getMemoFlag()));

        // Both branches set the text color and the background, so a recycled row never keeps the
        // selected style from an earlier item.
        if(TextUtils.equals(MemoFlag,item.getMemoFlag())){
            helper.setTextColor(R.id.tv_have_remarks_color,ContextCompat.getColor(mContext,R.color.all_red_color));
            helper.setBackgroundRes(R.id.lay_all,R.drawable.bg_add_order_remarks_select_a);
        }else {
            helper.setTextColor(R.id.tv_have_remarks_color,ContextCompat.getColor(mContext,R.color.all_text6_color));
            helper.setBackgroundRes(R.id.lay_all,R.drawable.bg_add_order_remarks_select);
        }
    }
}

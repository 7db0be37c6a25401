/*
 * Binds each return-method option row. The title comes from the bean text, and the subtitle,
 * background and colors depend on the option's value: value 2 gets a highlighted white-text style
 * and every other value gets a plain style. Within each style the selection icon follows
 * isSelect(), so the caller changes the selection in the data and refreshes the adapter to redraw
 * the icon. Clicks on the whole row reach the adapter's child-click listener through lay_all.
 */
package com.valberen.jywanju.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 *选择退货方式
 */
public class ReturnMethodChooseAdapter extends BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> {
    public ReturnMethodChooseAdapter(@Nullable List<CurrencyScreenBean> data) {
        super(R.layout.item_choose_return_method, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyScreenBean item) {
        // The bean text goes through CommonUtil.stringEmpty before it is shown, so the title is
        // never set from the raw value.
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getText()));
        helper.addOnClickListener(R.id.lay_all);
        // Only value 2 takes the highlighted branch; any other value, including 0 or an unknown
        // code, falls to the plain branch.
        if(item.getValue()==2){
            helper.setText(R.id.tv_sub_title,"\u793a\u4f8b\u5546\u57ce\u5b98\u65b9\u7cbe\u9009\u201c\u8fd0\u8d39\u5b9e\u60e0\u3001\u514d\u586b\u5730\u5740\u3001\u968f\u65f6\u4e0a\u95e8\u201c");
            helper.setBackgroundRes(R.id.lay_bg,R.drawable.bg_return_method_select_a);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.white));
            helper.setTextColor(R.id.tv_sub_title, ContextCompat.getColor(mContext,R.color.white));
            // Both branches set every view they touch (subtitle, background, both text colors and
            // the icon), because a recycled holder keeps whatever the previous row set.
            if(item.isSelect()){
                helper.setImageResource(R.id.iv_select,R.mipmap.icon_return_method_select_a);
            }else {
                helper.setImageResource(R.id.iv_select,R.mipmap.icon_return_method_selects);
            }
        }else{
            helper.setText(R.id.tv_sub_title,"费时、费力、运费高于示例商城官方运费");
            helper.setBackgroundRes(R.id.lay_bg,R.drawable.bg_return_method_select);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.all_text3_color));
            helper.setTextColor(R.id.tv_sub_title, ContextCompat.getColor(mContext,R.color.all_text9_color));
            if(item.isSelect()){
                helper.setImageResource(R.id.iv_select,R.mipmap.icon_return_method_selects_a);
            }else {
                helper.setImageResource(R.id.iv_select,R.mipmap.icon_return_method_select);
            }
        }
    }
}

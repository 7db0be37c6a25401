/*
 * Renders top-level category tabs and lays them out according to how many there are. A selected
 * tab gets bold black text and a visible indicator, while the others get normal grey text and an
 * invisible indicator. With three tabs or fewer, each tab's width is an equal share of the screen
 * and the separator lines are hidden. With more than three, the tabs take their natural width and
 * the separators are shown. Clicks on the whole tab go through the base adapter's child-click
 * mechanism.
 */
package com.valberen.jywanju.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.NewSpecialAreaInfoBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 日销特区商品顶级分类，和互动
 */
public class DailySaleTopClassifyAdapter extends BaseQuickAdapter<NewSpecialAreaInfoBean.TopClassListBean, BaseViewHolder> {
    public DailySaleTopClassifyAdapter(List<NewSpecialAreaInfoBean.TopClassListBean> data) {
        super(R.layout.item_daily_sale_top_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSpecialAreaInfoBean.TopClassListBean item) {
        helper.setText(R.id.tv_title, item.getCalssName())
                                .addOnClickListener(R.id.lay_all);

        TextView textView = helper.getView(R.id.tv_title);
        if (item.isSelect()) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            textView.setTypeface(Typeface.DEFAULT);
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab height does not
            // change when the selection moves.
            helper.getView(R.id.iv_tag).setVisibility(View.INVISIBLE);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
        }

        LinearLayout layAll = helper.getView(R.id.lay_all);
        //根据item的个数不同，控制添加分割线的显示和隐藏
        if(getData().size() <= 3){
            // setGone with false hides the view, so equal-width tabs show no separators.
            helper.setGone(R.id.line1,false);
            helper.setGone(R.id.line2, false);
            ViewGroup.LayoutParams params = layAll.getLayoutParams();
            // Example: 3 tabs on a 1080 px wide screen get 360 px each, and 2 tabs get 540 px
            // each.
            params.width = CommonUtil.getScreenWidth(mContext) / getData().size();
            layAll.setLayoutParams(params);
        }else{
            // Fresh wrap-content parameters replace any fixed width left on a recycled row from
            // the equal-width branch.
            layAll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            helper.setGone(R.id.line1,true);
            helper.setGone(R.id.line2, true);
        }

    }
}

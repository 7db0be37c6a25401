/*
 * Binds the second-level left list, showing the selected name in red and the others in the normal
 * text colour. A tap sets a single selection locally and refreshes every row. It then posts
 * ClassifyMsgBean(2, first-level position, tapped position), which tells listeners both the group
 * and the sub-item that were picked.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ClassifyLeftBean;
import com.valberen.jywanju.beans.ClassifyMsgBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 二级左侧
 */
public class ClassifySubLeftAdapter extends BaseQuickAdapter<ClassifyLeftBean, BaseViewHolder> {

    /**
     * The first-level position this list belongs to, fixed at construction and sent as the event's
     * second value.
     */
    private int mOnePosition = 0;

    public ClassifySubLeftAdapter(List<ClassifyLeftBean> datas, int position) {
        super(R.layout.item_classify_sub_left, datas);

        this.mOnePosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyLeftBean item) {

        helper.setText(R.id.tv_title, item.getName());

        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_red_color));
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text7_color));
        }
        helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every flag is cleared before the tapped one is set, so exactly one item stays
                // selected; for example, tapping row 3 after row 1 unsets 1 and sets 3.
                for (int i = 0, size = getData().size(); i < size; i++) {
                    ClassifyLeftBean bean = getData().get(i);
                    bean.setSelect(false);
                    getData().set(i, bean);
                }
                item.setSelect(true);
                getData().set(helper.getLayoutPosition(), item);
                // A full refresh is needed so the previously selected row is rebound in the plain
                // colour.
                notifyDataSetChanged();

                EventBus.getDefault().post(new ClassifyMsgBean(2, mOnePosition, helper.getLayoutPosition()));
            }
        });
    }
}

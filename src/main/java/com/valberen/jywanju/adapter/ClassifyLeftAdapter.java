/*
 * Binds the first-level category list. The selected row gets its own background, a visible tag and
 * bold 15sp text, while other rows get plain 14sp text. Rows next to the selected one switch to
 * edge backgrounds (c above it, b below it), so each bind reads the isSelect flags of neighbouring
 * items in the shared data list. A tap does not change selection here: it posts ClassifyMsgBean(1,
 * position, 0) on the default EventBus, and whoever receives that event has to update the flags
 * and refresh this adapter.
 */
package com.valberen.jywanju.adapter;

import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ClassifyBean;
import com.valberen.jywanju.beans.ClassifyMsgBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 一级左侧
 */
public class ClassifyLeftAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {


    public ClassifyLeftAdapter(List<ClassifyBean> datas) {
        super(R.layout.item_classify_left, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {

        helper.setText(R.id.tv_title, item.getName());

        TextView textView = helper.getView(R.id.tv_title);
        TextPaint tp = textView.getPaint();
        // The params are fetched here and set back unchanged after the size change, because
        // setLayoutParams also requests a new layout pass.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();

        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.lay_content, R.drawable.bg_classify_left_a);
            helper.setVisible(R.id.iv_tag, true);
            tp.setFakeBoldText(true);
            textView.setTextSize(15f);
        } else {
            helper.setBackgroundRes(R.id.lay_content, R.drawable.bg_classify_left);
            helper.setVisible(R.id.iv_tag, false);
            tp.setFakeBoldText(false);
            textView.setTextSize(14f);
        }

        textView.setLayoutParams(layoutParams);

        // 根据相邻项的选中状态切换背景
        helper.setGone(R.id.seat, false);
        // Row 0 reads row 1 only when the list has more than one item.
        if (helper.getLayoutPosition() == 0) {
            if (!item.isSelect() && getData().size() > 1) {
                if (getData().get(helper.getLayoutPosition() + 1).isSelect()) {
                    helper.setBackgroundRes(R.id.lay_content, R.drawable.bg_classify_left_c);
                }
            }
        }
        // Only the last row can show the seat view, and only when it is selected; the reset above
        // matters because a recycled row may still show it. Example with five rows and row 2
        // selected: row 1 takes c, row 2 keeps a, row 3 takes b, and rows 0 and 4 stay plain.
        if (helper.getLayoutPosition() + 1 == getData().size()) {
            if (item.isSelect()) {
                helper.setGone(R.id.seat, true);
            } else {
                if (helper.getLayoutPosition() - 1 >= 0) {
                    if (getData().get(helper.getLayoutPosition() - 1).isSelect()) {
                        helper.setBackgroundRes(R.id.lay_content, R.drawable.bg_classify_left_b);
                    }
                }
            }
        } else {
            if (helper.getLayoutPosition() - 1 >= 0) {
                if (getData().get(helper.getLayoutPosition() - 1).isSelect()) {
                    helper.setBackgroundRes(R.id.lay_content, R.drawable.bg_classify_left_b);
                }
            }
            // Reading position + 1 is in range here because this branch excludes the last row. The
            // check runs after the b check, so a row lying between two selected rows ends up with
            // c.
            if (getData().get(helper.getLayoutPosition() + 1).isSelect()) {
                helper.setBackgroundRes(R.id.lay_content, R.drawable.bg_classify_left_c);
            }
        }
        helper.getView(R.id.lay_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, so it stays correct after
                // items move.
                EventBus.getDefault().post(new ClassifyMsgBean(1, helper.getLayoutPosition(), 0));
            }
        });
    }
}

/*
 * Renders the leaf categories under one parent and keeps at most one bean selected. Tapping a row
 * either clears its own flag, or clears every row's flag and then sets its own. It then reports
 * the parent index given at construction and the tapped row's position through the registered
 * CallBack. The click changes only the beans, so checkmarks and colors follow once convert runs
 * again for those rows.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.UploadCategoryBean;

import java.util.List;

/**
 * 二级目录(叶子)
 */
public class UploadCategorySubAdapter extends BaseQuickAdapter<UploadCategoryBean, BaseViewHolder> {

    /**
     * Parent index from the constructor; nothing here changes it, and every callback passes it
     * back as it was given.
     */
    private int onePosition = 0;

    public UploadCategorySubAdapter(List<UploadCategoryBean> data, int onePosition) {
        super(R.layout.item_upload_category_sub, data);

        this.onePosition = onePosition;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UploadCategoryBean item) {

        helper.setText(R.id.tv_title, item.getName());
        // Only the first row shows the divider; the else branch is needed because a recycled
        // holder keeps whatever visibility an earlier row set.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.line).setVisibility(View.GONE);
        }

        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_red_color));
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text7_color));
        }

        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelect()) {
                    item.setSelect(false);
                } else {
                    for (UploadCategoryBean oBean : getData()) {
                        oBean.setSelect(false);
                    }
                    item.setSelect(true);
                }

                // The position is read at click time rather than captured at bind time, so it
                // reflects the row's current place; with no listener set the event is simply
                // dropped.
                if (callBack != null)
                    callBack.onCallBack(onePosition, helper.getLayoutPosition());
            }
        });
    }

    public CallBack callBack;

    public interface CallBack {

        void onCallBack(int onePosition, int sonPosition);
    }

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }
}

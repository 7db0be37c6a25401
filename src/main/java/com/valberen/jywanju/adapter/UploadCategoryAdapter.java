/*
 * Drives a two-level category picker. Top rows that have sub-classes expand and collapse. Top rows
 * without them, and sub rows, can be selected. Each top row with sub-classes gets its own
 * UploadCategorySubAdapter, built with the row position and a shared callback. Selection flags
 * live in the UploadCategoryBean objects, and clicks clear the flags in other rows before the
 * whole list is redrawn. The host learns of selections through CallBack: type 0 for a top-level
 * leaf, type 1 for a sub row.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.UploadCategoryBean;

import java.util.List;

/**
 * 商品一级列表
 */
public class UploadCategoryAdapter extends BaseQuickAdapter<UploadCategoryBean, BaseViewHolder> {

    /**
     * May stay null; both notification points check for null before calling.
     */
    public CallBack callBack;

    public UploadCategoryAdapter(List<UploadCategoryBean> data) {
        super(R.layout.item_upload_category, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UploadCategoryBean item) {
        // Registers lay_all for child-click routing; the direct listener set on the same view near
        // the end of this method also handles its taps.
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getName());

        RecyclerView recyclerViewSub = helper.getView(R.id.recycler_view);
        recyclerViewSub.setLayoutManager(new LinearLayoutManager(mContext));

        // The title is red if the leaf itself or any sub-category is selected. This check runs
        // after the leaf colouring and sets the final colour.
        boolean anySelected = false;
        if (item.getSubClasses() != null && item.getSubClasses().size() > 0) {
            // The sub adapter is given the current layout position so its callback can report
            // which parent row the tapped sub row belongs to.
            UploadCategorySubAdapter subAdapter = new UploadCategorySubAdapter(item.getSubClasses(), helper.getLayoutPosition());
            subAdapter.setOnCallBackListener(listener);
            recyclerViewSub.setAdapter(subAdapter);

            // isOpenShow alone decides whether the sub list is shown and which arrow icon appears.
            if (item.isOpenShow()) {
                recyclerViewSub.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_select, R.mipmap.icon_home_open_a);
            } else {
                recyclerViewSub.setVisibility(View.GONE);
                helper.setImageResource(R.id.iv_select, R.mipmap.icon_home_open);
            }
        } else {
            // A leaf row has no sub list, so its icon shows its own selection state.
            recyclerViewSub.setVisibility(View.GONE);

            if (item.isSelect()) {
                helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
                anySelected = true;
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_red_color));
            } else {
                helper.setImageResource(R.id.iv_select, R.mipmap.icon_select);
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text7_color));
            }
        }

        // With sub-classes, the title turns red when any sub bean is selected, even while the row
        // is collapsed.
        if (item.getSubClasses() != null) {
            for (UploadCategoryBean bean : item.getSubClasses()) {
                if (bean.isSelect()) {
                    anySelected = true;
                }
            }
        }
        if (anySelected) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_red_color));
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text7_color));
        }

        // helper.getLayoutPosition() is read at click time, so it gives the row's current position
        // rather than the one at bind time.
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with sub-classes only toggle expansion; no selection changes and no
                // callback is fired.
                if (item.getSubClasses() != null && item.getSubClasses().size() > 0) {
                    item.setOpenShow(!item.isOpenShow());
                } else {
                    // Tapping a selected leaf deselects it; tapping an unselected one clears every
                    // top-level flag first, so at most one top-level leaf stays selected.
                    if (item.isSelect()) {
                        item.setSelect(false);
                    } else {
                        for (UploadCategoryBean bean : getData()) {
                            bean.setSelect(false);
                        }

                        item.setSelect(true);
                    }

                    // Clears the sub selections of every other row that has sub-classes, so a leaf
                    // pick and a sub pick never stay selected together across rows.
                    int length_category = getData().size();
                    for (int i = 0; i < length_category; i++) {
                        UploadCategoryBean homeEntranceBean = getData().get(i);
                        if (homeEntranceBean.getSubClasses() != null && homeEntranceBean.getSubClasses().size() > 0 && i != helper.getLayoutPosition()) {
                            for (UploadCategoryBean bean : homeEntranceBean.getSubClasses()) {
                                bean.setSelect(false);
                            }
                        }
                    }

                    // Reports type 0 with subPosition fixed at 0, because a top-level leaf has no
                    // sub index.
                    if (callBack != null) {
                        callBack.onCallBack(0, helper.getLayoutPosition(), 0);
                    }
                }

                // A full redraw is needed because flags may have changed in many rows, not just
                // the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * One listener shared by every sub adapter. It clears the sub selections of other rows and the
     * top-level flags, then redraws and passes the selection on as type 1.
     */
    UploadCategorySubAdapter.CallBack listener = new UploadCategorySubAdapter.CallBack() {
        @Override
        public void onCallBack(int position, int subPosition) {
            int length_category = getData().size();
            for (int i = 0; i < length_category; i++) {
                UploadCategoryBean homeEntranceBean = getData().get(i);
                // Example with position 2: a leaf at row 0 loses its flag; row 1 with subs has its
                // subs cleared; row 2 has only its own top-level flag cleared, and its subs are
                // left untouched.
                if (homeEntranceBean.getSubClasses() != null && homeEntranceBean.getSubClasses().size() > 0 && i != position) {
                    for (UploadCategoryBean bean : homeEntranceBean.getSubClasses()) {
                        bean.setSelect(false);
                    }
                } else {
                    homeEntranceBean.setSelect(false);
                }
            }

            // The list is redrawn before the host is notified, so the host sees the flags already
            // updated.
            notifyDataSetChanged();

            if (callBack != null) {
                callBack.onCallBack(1, position, subPosition);
            }
        }
    };

    /**
     * type is 0 for a top-level leaf and 1 for a sub row; position is the top-level row, and
     * subPosition is 0 for type 0.
     */
    public interface CallBack {

        void onCallBack(int type, int position, int subPosition);
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setOnCallBackListener(CallBack listener) {
        this.callBack = listener;
    }
}

/*
 * Binds selectable filter chips and keeps their selection rules. Each row shows its text on a red
 * background when selected or a grey one when not, and shows a "new" badge only on unselected
 * items. The click listener set in convert rewrites the select flags of items across the whole
 * list, following the mode chosen by the constructor flags: single choice, single choice that can
 * be cleared, or multiple choice with an optional "all" item. It then redraws every row and
 * reports the clicked position to the optional CallBack. Selection state lives only in the beans,
 * so the data list is the single source of truth.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class CurrencyScreenAdapter extends BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> {

    /**
     * Optional listener. When it is null, a click only changes the selection and redraws.
     */
    public CallBack callBack;
    /**
     * 是否可以单选
     * <p>
     * true可单选
     */
    private boolean isRadio = false;
    /**
     * 是否有全部选项
     * <p>
     * true有
     */
    private boolean isSize = false;
    /**
     * 单选项是否可以取消选中
     * <p>
     * true可以
     */
    private boolean isRadioCanCancel = false;

    /**
     * With all three flags false, the adapter is in plain multiple-choice mode: each click toggles
     * only the clicked item.
     */
    public CurrencyScreenAdapter(List<CurrencyScreenBean> data) {
        super(R.layout.item_currency_screen, data);
    }

    public CurrencyScreenAdapter(List<CurrencyScreenBean> data, boolean hasRadio) {
        super(R.layout.item_currency_screen, data);
        this.isRadio = hasRadio;
    }

    public CurrencyScreenAdapter(List<CurrencyScreenBean> data, boolean hasRadio, boolean isRadioCanCancel) {
        super(R.layout.item_currency_screen, data);
        this.isRadio = hasRadio;
        this.isRadioCanCancel = isRadioCanCancel;
    }

    /**
     * hasSize only matters when hasRadio is false. It turns on the rule that the item with value 0
     * acts as the "all" option.
     */
    public CurrencyScreenAdapter(List<CurrencyScreenBean> data, boolean hasRadio, boolean isRadioCanCancel, boolean hasSize) {
        super(R.layout.item_currency_screen, data);
        this.isRadio = hasRadio;
        this.isRadioCanCancel = isRadioCanCancel;
        this.isSize = hasSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyScreenBean item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getText()))
                .addOnClickListener(R.id.tv_title);
        if (item.isSelect()) {
            helper.getView(R.id.tv_title).setBackgroundResource(R.drawable.layout_red_arc_bg);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.getView(R.id.tv_title).setBackgroundResource(R.drawable.layout_gary_arc_bgss);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text7_color));
        }

        // A selected item never shows the badge, even when its showNew flag is set.
        if (item.isShowNew() && !item.isSelect()) {
            helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_new).setVisibility(View.GONE);
        }

        // A new listener is attached on every bind, so it always captures the item and holder
        // currently shown in this row.
        helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRadio) {//单选效果
                    if (isRadioCanCancel) {//项可以取消选中
                        // In this mode, clicking the selected item clears it and leaves nothing
                        // selected.
                        if (item.isSelect()) {
                            item.setSelect(!item.isSelect());
                        } else {//选中自己选项
                            //取消选中其他选项
                            int size = getData().size();
                            // Clearing every item first, then selecting the clicked one, keeps at
                            // most one item selected.
                            for (int i = 0; i < size; i++) {
                                getData().get(i).setSelect(false);
                            }
                            //选中自己
                            item.setSelect(true);
                        }
                    } else {//项不可以取消选中，只能单选
                        //取消选中其他选项
                        int size = getData().size();
                        // Without the cancel option, clicking the already-selected item just
                        // reselects it, so exactly one item stays selected.
                        for (int i = 0; i < size; i++) {
                            getData().get(i).setSelect(false);
                        }
                        //选中自己
                        item.setSelect(true);
                    }
                } else {//选择模式，可以多选
                    if (isSize) {//有全部项
                        // Value 0 marks the "all" item, and the code assumes that item sits at
                        // index 0 of the data.
                        if (item.getValue() != 0) {//不是第一位默认项
                            //取消默认选中位
                            getData().get(0).setSelect(false);
                            //当前选项按自己的效果 取消或选中
                            item.setSelect(!item.isSelect());
                            //判断是否所有项都没有选中，如果都没有的时候，选中默认位
                            int size = getData().size();
                            // This stays true only if no item is selected after the toggle.
                            boolean select = true;
                            for (int i = 0; i < size; i++) {
                                if (getData().get(i).isSelect()) {
                                    select = false;
                                    break;
                                }
                            }
                            // Example with [All, A, B] where only A is selected: clicking A clears
                            // All and unselects A, so nothing is selected and All is selected
                            // again.
                            if (select) {//都没有选项
                                //选中默认位
                                getData().get(0).setSelect(true);
                            }
                        } else {//第一项，选择是没有效果的
                            // Clicking the "all" item while it is already selected returns early,
                            // so neither the redraw nor the callback runs.
                            if (item.isSelect()) {
                                //不再执行下面代码
                                return;
                            }
                            //取消其他选项的选中
                            int size = getData().size();
                            // Selecting "all" clears every other choice, so "all" and specific
                            // items are never selected together.
                            for (int i = 0; i < size; i++) {
                                getData().get(i).setSelect(false);
                            }
                            //选中默认位
                            item.setSelect(!item.isSelect());
                        }
                    } else {//没有全部项时，所有项都是按自己效果选中和取消
                        item.setSelect(!item.isSelect());
                    }
                }

                // The whole list is redrawn because the click may have changed the flags of rows
                // other than the clicked one.
                notifyDataSetChanged();

                if (callBack != null) {
                    // The flag is always 0. The position is the holder's layout position at the
                    // time of the click.
                    callBack.onCallBack(0, helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnCallBackListener(CallBack callback) {
        callBack = callback;
    }

    /**
     * Receives every click from the adapter, after the selection change and the redraw.
     */
    public interface CallBack {

        /**
         * 所有的点击事件，都在这个方法中执行
         *
         * @param flag     执行回调的方法
         * @param position 回调时所在的position
         */
        void onCallBack(int flag, int position);

    }
}

package com.valberen.jywanju.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ChooseExpressBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * Single-choice list of delivery options for one shop. A selected "buy and collect" option
 * (IsLc "1") also shows its two LC inputs, which write straight into the bean.
 */
public class ChooseExpressAdapter extends BaseQuickAdapter<ChooseExpressBean, BaseViewHolder> {

    /**
     * @param theShop the shop (TheShop) whose delivery options are listed; the rows do not show it
     */
    public ChooseExpressAdapter(List<ChooseExpressBean> data, String theShop) {
        super(R.layout.item_choose_express, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChooseExpressBean item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getDistributionName()))
                .setText(R.id.tv_desc, CommonUtil.stringEmpty(item.getDistributiondescription()))
                .setText(R.id.tv_amount, "¥" + CommonUtil.decimal(item.getDeliveryFee()))
                .addOnClickListener(R.id.lay_all);
        helper.setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getDistributiondescription()));

        // Both branches set the icon so a recycled row never keeps an older state.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select);
        }

        boolean isLc = TextUtils.equals(item.getIsLc(), "1") && item.isSelect();
        helper.setGone(R.id.lay_lc, isLc);
        bindInput((EditText) helper.getView(R.id.et_lc_num), item.getLcNum(), new Input() {
            @Override
            void onInput(String text) {
                item.setLcNum(text);
            }
        });
        bindInput((EditText) helper.getView(R.id.et_lc_money), item.getLcMoney(), new Input() {
            @Override
            void onInput(String text) {
                item.setLcMoney(text);
            }
        });
    }

    /**
     * Fills the input and replaces the watcher of a recycled row, so typing only changes the bean
     * the row shows now.
     */
    private void bindInput(EditText editText, String value, final Input input) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(CommonUtil.stringEmpty(value));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                input.onInput(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    private abstract static class Input {
        abstract void onInput(String text);
    }
}

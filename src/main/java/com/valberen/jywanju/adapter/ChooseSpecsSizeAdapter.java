/*
 * Binds a size or spec row: title, weight and price from the spec, a quantity field with minus and
 * plus buttons, and stock or business hints chosen by the row status. Quantities are written
 * straight into each bean. The minus and plus buttons rebind all rows and fire the optional
 * CallBack, while typing only updates the bean and the callback also fires when the field's
 * keyboard is reported as shown. Goods details passed in through setGoodsData can replace the hint
 * text while the business status is 1 or 2.
 */
package com.valberen.jywanju.adapter;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ChooseSpecsSizeBean;
import com.valberen.jywanju.beans.GoodsDetailBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.TextEditTextView;

import java.util.List;

public class ChooseSpecsSizeAdapter extends BaseQuickAdapter<ChooseSpecsSizeBean, BaseViewHolder> {

    private int mOnePosition = 0;

    public ChooseSpecsSizeAdapter(@Nullable List<ChooseSpecsSizeBean> data, int onePosition) {
        super(R.layout.item_choose_specs_size, data);
        this.mOnePosition = onePosition;
    }

    /**
     * 设置具体一些信息
     */
    private GoodsDetailBean mData;

    /**
     * All rows are rebound, so the business hint checks below use the new details at once.
     */
    public void setGoodsData(GoodsDetailBean mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, final ChooseSpecsSizeBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Without a spec the weight is blank and the price falls back to "¥0.00", so a row can
        // still bind without spec data.
        helper.setText(R.id.tv_weight, item.getSpec() != null ? item.getSpec().getWeight() + "g" : "");
        if (item.getSpec() != null) {
            helper.setText(R.id.tv_amount, "¥" + CommonUtil.decimal(item.getSpec().getTakePrice()));

        } else {
            helper.setText(R.id.tv_amount, "¥0.00");
        }
        final TextEditTextView etNum = helper.getView(R.id.et_num);
        // The watcher bound to a recycled row's previous bean is removed before setText, so the
        // restored number is not written into that old bean.
        if (etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }
        //重新设置文本内容 这时getNumber()等于之前保存的值
        etNum.setText(item.getNumber() + "");
        //重新添加文本监听
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    // An emptied field stores 0, the floor for this list. Typed changes do not
                    // fire the callback; only the buttons and the keyboard listener do.
                    item.setNumber(0);
                } else {
                    try {
                        item.setNumber(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        // Text that does not parse as an int puts the stored number back.
                        etNum.setText(item.getNumber() + "");
                    }
                }
            }
        };
        etNum.addTextChangedListener(textWatcher);
        // The callback also fires when this field reports its keyboard as shown, so the owner can
        // react before any value is typed.
        etNum.setOnKeyboardShownListener(new TextEditTextView.OnKeyboardShown() {
            @Override
            public void onKeyboardShown() {
                if (callBack != null) {
                    callBack.onCallBack();
                }
            }
        });
        //存储@注意这里
        etNum.setTag(textWatcher);

        // Status 0 shows the plain hint and hides the quantity controls and the arrival hint, so
        // no quantity can be entered for this row.
        if (item.getStatus() == 0) {
            helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_num).setVisibility(View.GONE);
            helper.getView(R.id.tv_hint_time).setVisibility(View.GONE);
        } else if (item.getStatus() == 2) {
            helper.getView(R.id.tv_hint).setVisibility(View.GONE);
            helper.getView(R.id.lay_num).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getOutCause())) {
                helper.setText(R.id.tv_hint_time, Html.fromHtml("预计<font color='#FF414D'>" + item.getTime() + "</font>到货<br>原因：" + item.getOutCause()));
            } else {
                helper.setText(R.id.tv_hint_time, Html.fromHtml("预计<font color='#FF414D'>" + item.getTime() + "</font>到货"));
            }

            // The business hint needs goods details, product info and business info to be present,
            // and a business status of 1 or 2. When it applies, it replaces the arrival text.
            boolean showBusinessHint = false;
            if (mData != null && mData.getProductInfo() != null && mData.getProductInfo().getProductBusinessInfo() != null
                    && (mData.getProductInfo().getProductBusinessInfo().getBusinessStatus() == 1 || mData.getProductInfo().getProductBusinessInfo().getBusinessStatus() == 2)
            ) {
                showBusinessHint = true;
            }
            if (showBusinessHint) {
                helper.setText(R.id.tv_hint_time, CommonUtil.getGoodsSkuHintTextChanges(mData.getProductInfo().getProductBusinessInfo().getBusinessStatus(), mData.getProductInfo().getProductBusinessInfo().getBusinessDate()
                        , mData.getProductInfo().getProductBusinessInfo().getBusinessCause()));
            } else {
                if (!TextUtils.isEmpty(item.getOutCause())) {
                    helper.setText(R.id.tv_hint_time, Html.fromHtml("预计<font color='#FF414D'>" + item.getTime() + "</font>到货<br>原因：" + item.getOutCause()));
                } else {
                    helper.setText(R.id.tv_hint_time, Html.fromHtml("预计<font color='#FF414D'>" + item.getTime() + "</font>到货"));
                }
            }
            helper.getView(R.id.tv_hint_time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_hint).setVisibility(View.GONE);
            helper.getView(R.id.lay_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_hint_time).setVisibility(View.GONE);

            boolean showBusinessHint = false;
            if (mData != null && mData.getProductInfo() != null && mData.getProductInfo().getProductBusinessInfo() != null && (mData.getProductInfo().getProductBusinessInfo().getBusinessStatus() == 1 || mData.getProductInfo().getProductBusinessInfo().getBusinessStatus() == 2)
            ) {
                showBusinessHint = true;
            }
            if (showBusinessHint) {
                helper.setText(R.id.tv_hint_time, CommonUtil.getGoodsSkuHintTextChanges(mData.getProductInfo().getProductBusinessInfo().getBusinessStatus(), mData.getProductInfo().getProductBusinessInfo().getBusinessDate(), mData.getProductInfo().getProductBusinessInfo().getBusinessCause()));
                helper.getView(R.id.tv_hint_time).setVisibility(View.VISIBLE);
            }
        }


        // The minus label uses the darker colour only while the number is above 0, so it greys out
        // once no further decrease is possible.
        if (item.getNumber() > 0) {
            helper.setTextColor(R.id.tv_reduce, ContextCompat.getColor(mContext, R.color.all_text2_color));
        } else {
            helper.setTextColor(R.id.tv_reduce, ContextCompat.getColor(mContext, R.color.all_text7_color));
        }
        helper.getView(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number stops at 0. A tap at 0 still rebinds the rows and fires the callback.
                if (item.getNumber() > 0) {
                    item.setNumber(item.getNumber() - 1);
                }
                notifyDataSetChanged();
                if (callBack != null) {
                    callBack.onCallBack();
                }
            }
        });

        helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setNumber(item.getNumber() + 1);
                notifyDataSetChanged();
                if (callBack != null) {
                    callBack.onCallBack();
                }
            }
        });

    }

    /**
     * Replaces the value given to the constructor and does not rebind the rows.
     */
    public void setOnePosition(int onePosition) {
        this.mOnePosition = onePosition;

    }


    private CallBack callBack;

    public interface CallBack {
        void onCallBack();
    }

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }


}

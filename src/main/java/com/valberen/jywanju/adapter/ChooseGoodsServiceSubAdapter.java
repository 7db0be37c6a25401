/*
 * Binds each row of a service list: price and title, a select icon, a default badge, a quantity
 * field with minus and plus buttons, and an optional remarks field. Taps on the whole row and on
 * the default badge go to the adapter's child-click listener. Typing and the buttons write into
 * the row's bean, and each then fires the optional CallBack. The minus and plus buttons also
 * rebind every row, so totals and button colours stay in step. The mode passed at construction
 * decides whether the extra select area and the remarks field can appear.
 */
package com.valberen.jywanju.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ChooseGoodsServiceSubBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class ChooseGoodsServiceSubAdapter extends BaseQuickAdapter<ChooseGoodsServiceSubBean, BaseViewHolder> {

    /**
     * Display mode: 1 lets rows with a positive amount show lay_all_select, 2 lets rows whose
     * value is 99 show the remarks field, and 0 (the default) shows neither.
     */
    private int type = 0;

    public ChooseGoodsServiceSubAdapter(@Nullable List<ChooseGoodsServiceSubBean> data) {
        super(R.layout.item_choose_goods_service_sub, data);
    }


    public ChooseGoodsServiceSubAdapter(@Nullable List<ChooseGoodsServiceSubBean> data, int type) {
        super(R.layout.item_choose_goods_service_sub, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChooseGoodsServiceSubBean item) {
        // These two taps are not handled here; they go to whatever item-child click listener the
        // owner of the adapter registers.
        helper.addOnClickListener(R.id.lay_all)
                .addOnClickListener(R.id.tv_default);
        helper.setText(R.id.tv_amount, "¥" + CommonUtil.decimal(item.getAmount()));
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getTitle()));

        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select);
        }

        if (item.isDefault()) {
            helper.getView(R.id.tv_default).setBackgroundResource(R.drawable.layout_red_circular_hollow_btns);
            helper.setText(R.id.tv_default, "当前默认");
            helper.setTextColor(R.id.tv_default, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.getView(R.id.tv_default).setBackgroundResource(R.drawable.layout_gray_circular_hollow_btn);
            helper.setText(R.id.tv_default, "设为默认");
            helper.setTextColor(R.id.tv_default, ContextCompat.getColor(mContext, R.color.all_text7_color));
        }

        // The minus label is shown in the darker colour only while a decrease is still allowed,
        // that is while the sum is above the floor of 1.
        if (item.getSum() > 1) {
            helper.setTextColor(R.id.tv_reduce, ContextCompat.getColor(mContext, R.color.all_text2_color));
        } else {
            helper.setTextColor(R.id.tv_reduce, ContextCompat.getColor(mContext, R.color.all_text7_color));
        }

        final EditText etNum = helper.getView(R.id.et_num);
        // Rows are recycled, so the field may still carry the watcher bound to a previous bean. It
        // is taken from the view tag and removed before setText; otherwise setText would fire it
        // and write this row's sum into the old row's bean.
        if (etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }
        //重新设置文本内容 这时getSum()等于之前保存的值
        etNum.setText(item.getSum() + "");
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
                //判断是否为空  是的话就重置成1
                if (TextUtils.isEmpty(s.toString())) {
                    // An emptied field sets the sum to 1 but leaves the text empty, and the
                    // callback still fires below.
                    item.setSum(1);
                } else {
                    // Only digits are assumed here; text that does not parse as an int puts the
                    // stored sum back into the field.
                    int i;
                    try {
                        i = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        // This setText fires this same watcher again, which parses the restored
                        // sum and fires the callback. The return stops the outer call from firing
                        // it a second time.
                        etNum.setText(item.getSum() + "");
                        return;
                    }
                    //判断数值是否小于最小值1
                    if (i < 1) {
                        // Writing "1" re-enters this watcher, which stores 1 and fires the
                        // callback. The outer call then fires it again, so a typed 0 produces two
                        // callbacks.
                        etNum.setText("1");
                    } else {
                        item.setSum(Integer.parseInt(s.toString()));
                    }
                }
                // The callback runs after the bean is updated, so a listener that reads the data
                // sees the new sum.
                if (callBack != null) {
                    callBack.onCallBack();
                }
            }
        };
        etNum.addTextChangedListener(textWatcher);

        //存储@注意这里
        etNum.setTag(textWatcher);

        EditText etRemarks = helper.getView(R.id.et_remarks);
        if (etRemarks.getTag() instanceof TextWatcher) {
            // The same recycling rule as the quantity field applies. Without this removal, the
            // setText below would overwrite the previous bean's remarks.
            etRemarks.removeTextChangedListener((TextWatcher) etRemarks.getTag());
        }
        etRemarks.setText(CommonUtil.stringEmpty(item.getRemarks()));
        if (type == 2 && item.getValue() == 99) {
            etRemarks.setVisibility(View.VISIBLE);
        } else {
            etRemarks.setVisibility(View.GONE);
        }
        //重新添加文本监听
        TextWatcher remarksTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    // Empty text is stored as an empty string rather than null.
                    item.setRemarks("");
                } else {
                    item.setRemarks(s.toString());
                }
            }
        };
        etRemarks.addTextChangedListener(remarksTextWatcher);
        //存储@注意这里
        etRemarks.setTag(remarksTextWatcher);

        LinearLayout layAllSelect = helper.getView(R.id.lay_all_select);
        // The select area appears only in mode 1 and only for a positive amount. For example, an
        // amount of 0 in mode 1 hides it, and every row hides it in other modes.
        if (type == 1) {
            if (item.getAmount() > 0) {
                layAllSelect.setVisibility(View.VISIBLE);
            } else {
                layAllSelect.setVisibility(View.GONE);
            }
        } else {
            layAllSelect.setVisibility(View.GONE);
        }


        helper.getView(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sum never goes below 1: a tap at 1 changes nothing, but it still rebinds the
                // rows and fires the callback.
                if (item.getSum() > 1) {
                    item.setSum(item.getSum() - 1);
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
                // There is no upper limit here, and the rebind that follows refreshes the field
                // and the colour of the minus label.
                item.setSum(item.getSum() + 1);
                notifyDataSetChanged();
                if (callBack != null) {
                    callBack.onCallBack();
                }
            }
        });


    }


    /**
     * Optional listener, notified after any change to a quantity; it is never called while it is
     * null.
     */
    private CallBack callBack;

    public interface CallBack {
        void onCallBack();
    }

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }


}

/*
 * Binds the SKU rows of one product in a service order, where the user selects each row and sets
 * its quantity between 0 and the row's maximum by typing or with minus and plus buttons. Changes
 * are written straight into the ShoppingCartBean and announced through EventBus as
 * ServiceOrderMsgEvent: code 2 with the parent and row positions on selection, and code 3 on
 * quantity changes. Each bind swaps the EditText's watcher, which is kept in the view tag, so a
 * recycled view does not write into a previously bound item.
 */
package com.valberen.jywanju.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ServiceOrderMsgEvent;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.math.BigInteger;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceOrderGoodsTwoAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {

    /**
     * Position of the parent product row, set by the constructor and sent with selection events.
     */
    private int mOnePosition = 0;

    public ServiceOrderGoodsTwoAdapter(List data, int position) {
        super(R.layout.item_service_order_goods_two, data);
        mOnePosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean item) {

        helper.setText(R.id.tv_amount, CommonUtil.decimal(item.getTakePrice()));
        // Only specifications with at least two comma parts get a title, shown as "first/second";
        // otherwise the title is cleared.
        if (!TextUtils.isEmpty(item.getSpecification()) && item.getSpecification().split(",").length > 1) {
            helper.setText(R.id.tv_title, "规格：" + item.getSpecification().split(",")[0] + "/" + item.getSpecification().split(",")[1]);
        } else {
            helper.setText(R.id.tv_title, "");
        }

        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_all_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_all_select, R.mipmap.icon_select);
        }

        // The minus button takes the stronger color only while the quantity is above zero, the
        // same test its click handler uses.
        if (item.getSum() > 0) {
            helper.setTextColor(R.id.tv_reduce, ContextCompat.getColor(mContext, R.color.all_text2_color));
        } else {
            helper.setTextColor(R.id.tv_reduce, ContextCompat.getColor(mContext, R.color.all_text7_color));
        }

        EditText etNum = helper.getView(R.id.et_num);

        // Detaches the watcher from an earlier bind before the text is set; otherwise the setText
        // below would fire it, write into the old item and post an event, and watchers would pile
        // up on the recycled view.
        if (etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }

        // The text is set while no watcher is attached, so filling the field posts no event.
        etNum.setText(item.getSum() + "");

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field means quantity 0; values above the maximum reset the text to the
                // maximum, for example typing 9 with a maximum of 5 shows and stores 5. A
                // negative value only resets the text, which calls this watcher again. Text that
                // is not an integer makes the parse throw.
                if (TextUtils.isEmpty(s.toString())) {
                    item.setSum(0);
                } else if (new BigInteger(s.toString()).signum() < 0) {
                    etNum.setText("0");
                } else if (new BigInteger(s.toString()).compareTo(BigInteger.valueOf(item.getMaxSum())) > 0) {
                    etNum.setText(String.valueOf(item.getMaxSum()));
                } else {
                    item.setSum(Integer.parseInt(s.toString()));
                }
                EventBus.getDefault().post(new ServiceOrderMsgEvent(3));
            }
        };

        etNum.addTextChangedListener(textWatcher);

        // The tag keeps this watcher so that the next bind of this view can remove it.
        etNum.setTag(textWatcher);

        helper.getView(R.id.lay_all_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(!item.isSelect());

                // Selecting a row at quantity 0 raises it to 1 when stock allows, e.g. sum 0 with
                // max 4 becomes 1; deselecting leaves the quantity as it is.
                if (item.isSelect() && item.getSum() <= 0 && item.getMaxSum() > 0) {
                    item.setSum(1);
                }

                // No redraw happens here; the event carries the parent position and this row's
                // layout position.
                EventBus.getDefault().post(new ServiceOrderMsgEvent(2, mOnePosition, helper.getLayoutPosition()));
            }
        });


        helper.getView(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.getSum() > 0) {
                    item.setSum(item.getSum() - 1);
                }

                // The whole list is redrawn and code 3 is posted even when the quantity was
                // already 0 and nothing changed.
                notifyDataSetChanged();

                EventBus.getDefault().post(new ServiceOrderMsgEvent(3));
            }
        });


        helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adds one only while below the maximum, e.g. sum 4 with max 4 changes nothing and
                // posts no event.
                if (item.getSum() + 1 <= item.getMaxSum()) {
                    item.setSum(item.getSum() + 1);
                    notifyDataSetChanged();

                    EventBus.getDefault().post(new ServiceOrderMsgEvent(3));
                }
            }
        });
    }
}

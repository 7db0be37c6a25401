/*
 * Binds a sales record row with the product name, the order date as yyyy-MM-dd, a quantity such as
 * "x3件" and the first segment of the specification.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsSalesRecordBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;

import java.util.List;

public class GoodsSalesRecordsAdapter extends BaseQuickAdapter<GoodsSalesRecordBean, BaseViewHolder> {

    public GoodsSalesRecordsAdapter(List<GoodsSalesRecordBean> list) {
        super(R.layout.item_sales_records, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSalesRecordBean item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getProName()));
        helper.setText(R.id.tv_time, XDateUtils.timeStamp(item.getOrderDate(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_num, "x" + item.getProNum() + "件");

        String spec = "";
        // Only the part before the first comma is shown: "red,XL" shows "red", ",XL" shows an
        // empty string, and "," splits to an empty array, which the length check guards against.
        if (!TextUtils.isEmpty(item.getSpecification())) {
            String specArray[] = item.getSpecification().split(",");
            if (specArray.length > 0) {
                spec = specArray[0];
            }
        }
        helper.setText(R.id.tv_specs, spec);
    }
}

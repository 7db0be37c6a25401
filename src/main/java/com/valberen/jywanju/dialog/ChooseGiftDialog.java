/*
 * Bottom sheet that lists every spec of every gift as its own row and lets the user step each
 * spec's quantity. The constructor flattens the caller's gifts into GiftRow pairs. The plus and
 * minus buttons call changeSum, which writes the quantity and the spec and gift flags onto those
 * same beans and then refreshes the total through showTotal. Close and confirm both only dismiss,
 * and the caller reads the edited beans back through getDatas.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.ProductSpecListBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 小礼品: the shop's gifts, one row per gift spec with a quantity. A spec counts as chosen while its
 * quantity is above 0, a gift while any of its specs is; the order page totals the chosen specs.
 * Changes are made on the caller's beans, which getDatas() hands back.
 */
public class ChooseGiftDialog extends Dialog {

    private List<GoodsBean> mDatas;
    private TextView tvTotal;

    public ChooseGiftDialog(Context context, List<GoodsBean> datas) {
        super(context, R.style.dialog);
        mDatas = datas;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        setContentView(R.layout.dialog_choose_gift);
        // Two thirds of the screen height, pinned to the bottom by the next line.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(context) * 2 / 3);
        getWindow().setGravity(Gravity.BOTTOM);

        tvTotal = findViewById(R.id.tv_total);
        List<GiftRow> rows = new ArrayList<>();
        for (GoodsBean gift : datas) {
            // Gifts without a spec list add no rows, and showTotal skips them as well.
            if (gift.getProductSpecList() == null) continue;
            for (ProductSpecListBean spec : gift.getProductSpecList()) {
                rows.add(new GiftRow(gift, spec));
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new GiftAdapter(rows));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.iv_close).setOnClickListener(close);
        findViewById(R.id.tv_ok).setOnClickListener(close);
        // Shows the totals from quantities already set on the beans before any tap.
        showTotal();
    }

    public List<GoodsBean> getDatas() {
        return mDatas;
    }

    /**
     * Example: raising a spec from 0 to 1 marks both it and its gift selected. Lowering the last
     * nonzero spec of a gift to 0 clears both. Another spec with a positive quantity keeps the
     * gift selected, because every spec of the gift is checked.
     */
    private void changeSum(GiftRow row, int sum) {
        row.spec.setSum(sum);
        row.spec.setSelect(sum > 0);
        boolean giftSelected = false;
        for (ProductSpecListBean spec : row.gift.getProductSpecList()) {
            if (spec.getSum() > 0) giftSelected = true;
        }
        row.gift.setSelect(giftSelected);
        showTotal();
    }

    /**
     * Only gifts flagged selected are counted. Example: 2 of a spec at 12.5 plus 1 at 3 gives 已选3个
     * with an amount of 28.
     */
    private void showTotal() {
        int sum = 0;
        double amount = 0;
        for (GoodsBean gift : mDatas) {
            if (!gift.isSelect() || gift.getProductSpecList() == null) continue;
            for (ProductSpecListBean spec : gift.getProductSpecList()) {
                if (spec.getSum() > 0) {
                    sum += spec.getSum();
                    amount += spec.getTakePrice() * spec.getSum();
                }
            }
        }
        tvTotal.setText("已选" + sum + "个，合计 ¥" + CommonUtil.decimal(amount));
    }

    /**
     * One list row: the spec together with its gift, so that a quantity change can update the
     * gift's flag too.
     */
    private static class GiftRow {
        final GoodsBean gift;
        final ProductSpecListBean spec;

        GiftRow(GoodsBean gift, ProductSpecListBean spec) {
            this.gift = gift;
            this.spec = spec;
        }
    }

    private class GiftAdapter extends BaseQuickAdapter<GiftRow, BaseViewHolder> {

        GiftAdapter(List<GiftRow> data) {
            super(R.layout.item_choose_gift, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final GiftRow item) {
            helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.gift.getProductName()));
            helper.setText(R.id.tv_specs, CommonUtil.stringEmpty(item.spec.getSpecifications()));
            helper.setText(R.id.tv_amount, "¥" + CommonUtil.decimal(item.spec.getTakePrice()));
            helper.setText(R.id.tv_num, item.spec.getSum() + "");
            // Greys the minus button at quantity 0, where its click does nothing.
            helper.setTextColor(R.id.tv_reduce, ContextCompat.getColor(mContext, item.spec.getSum() > 0 ? R.color.all_text2_color : R.color.all_textc_color));
            helper.getView(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.spec.getSum() > 0) {
                        changeSum(item, item.spec.getSum() - 1);
                        // Rebinds every row so that the new quantity and minus-button colour show.
                        notifyDataSetChanged();
                    }
                }
            });
            helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper limit is applied to the quantity.
                    changeSum(item, item.spec.getSum() + 1);
                    notifyDataSetChanged();
                }
            });
        }
    }
}

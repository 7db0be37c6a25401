/*
 * Lists an order's express entries in a centered dialog. The constructor inflates
 * dialog_order_express and binds views with ButterKnife. It then hands the given
 * OrderBean.OrderPost list to an OrderExpressAdapter inside a vertical linear RecyclerView. The
 * close icon dismisses through onViewClicked.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.OrderExpressAdapter;
import com.valberen.jywanju.beans.OrderBean;

import java.util.List;

/**
 * 快递信息
 */
public class OrderExpressDialog extends Dialog {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Context mContext;
    private OrderExpressAdapter mAdapter;

    public OrderExpressDialog(Context context, List<OrderBean.OrderPost> list) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);//设置window动画
        View view = View.inflate(context, R.layout.dialog_order_express, null);
        setContentView(view);

        // Must run before mRecyclerView is used below, because ButterKnife fills that field from
        // the inflated view.
        ButterKnife.bind(this, view);
        getWindow().setGravity(Gravity.CENTER);//设置居中显示

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderExpressAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}

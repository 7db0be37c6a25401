/*
 * Shows a count summary and a list of the goods passed in the intent.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ServiceApplyGoodsAdapter;
import com.valberen.jywanju.beans.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后商品: the goods of an after-sale application with quantities and refund fees, passed by the
 * after-sale screens as the Serializable extra "datas" (List of GoodsBean).
 */
public class ServiceApplyGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_apply_goods;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        tvTitle.setText("售后商品");
        // The cast is unchecked, so a list holding other element types fails only in the loop
        // below, with ClassCastException. A missing extra gives null and becomes an empty list, so
        // the screen shows 共0款，0件商品.
        List<GoodsBean> datas = (List<GoodsBean>) getIntent().getSerializableExtra("datas");
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // 款 counts list entries and 件 adds each entry's getSum(). For example, two beans with sums
        // 2 and 3 give 共2款，5件商品.
        int sum = 0;
        for (GoodsBean bean : datas) {
            sum += bean.getSum();
        }
        tvTotal.setText("共" + datas.size() + "款，" + sum + "件商品");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(new ServiceApplyGoodsAdapter(datas));
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

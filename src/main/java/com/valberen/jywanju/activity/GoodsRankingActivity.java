/*
 * Reads a top category id, a category id and an optional title from the launching intent, then
 * requests the ranking list for those ids and fills a list whose adapter shares mDatas. Only the
 * back icon has a click handler here.
 */
package com.valberen.jywanju.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsRankingAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsRankingBean;
import com.valberen.jywanju.beans.RankingBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品排行: the rankings of a goods item's category, opened from goods details with "topCid",
 * "cid" and "title" (the rank title shown there). Product/GetClassTopAll gives the ranks; each row
 * shows its top goods and opens the full ranking (GoodsRankingAllActivity).
 */
public class GoodsRankingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Both ids default to 0 when the intent lacks the extra and are sent to the request as they
     * are.
     */
    private int mTopCid;
    private int mCid;
    /**
     * Passed to the adapter and only refilled in place, so notifyDataSetChanged is enough to
     * redraw it.
     */
    private List<RankingBean> mDatas = new ArrayList<>();
    private GoodsRankingAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_ranking;
    }

    @Override
    protected void initView() {
        mTopCid = getIntent().getIntExtra("topCid", 0);
        mCid = getIntent().getIntExtra("cid", 0);
        String title = getIntent().getStringExtra("title");
        // Falls back to "商品排行榜" when the title extra is missing or empty.
        tvTitle.setText(TextUtils.isEmpty(title) ? "商品排行榜" : title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GoodsRankingAdapter(mDatas);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        NetWorkRequest.getGoodsRankingList(this, 1, mTopCid, mCid, new JsonCallback<BaseResult<GoodsRankingBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<GoodsRankingBean>> response) {
                mDatas.clear();
                // The old rows are cleared first, so a response with null data or a null rank list
                // shows the empty view instead of stale rows.
                if (response.body().getData() != null && response.body().getData().getRankItem() != null) {
                    mDatas.addAll(response.body().getData().getRankItem());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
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

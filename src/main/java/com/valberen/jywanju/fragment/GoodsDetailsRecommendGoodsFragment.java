/*
 * Shows a list of recommended goods passed in through the fragment arguments under "datas", with
 * no network request of its own. The list object is given to the adapter once in initView.
 */
package com.valberen.jywanju.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsDetailsRecommendGoodsAdapter;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsRecommendGoodsFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private GoodsDetailsRecommendGoodsAdapter adapter;
    private List<GoodsBean> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_details_recommend_goods;
    }

    @Override
    protected void initView() {
        // The argument must be a serialized ArrayList of GoodsBean; any other type makes this cast
        // throw. The value replaces the empty list the field starts with.
        datas = (ArrayList<GoodsBean>) getArguments().getSerializable("datas");
        mRecyclerView.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        adapter = new GoodsDetailsRecommendGoodsAdapter(datas);
        mRecyclerView.setAdapter(adapter);
    }


}

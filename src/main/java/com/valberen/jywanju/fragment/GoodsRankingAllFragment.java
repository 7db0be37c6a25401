/*
 * Shows one ranking page: a list of goods and, when the server returns them, a list of further
 * rankings. initView reads rankType, topCid and cid from the arguments and attaches adapters over
 * mGoodsDatas and mRankingDatas, which the network callbacks clear and refill in place. Loading
 * starts from a GoodsRankingAllMsgBean event of type 0, or from a direct call to getRankingList.
 * That fetches the ranking, picks a category and then calls getGoodsList, while events of other
 * types reload only the goods list. The fragment stays registered on EventBus from initView until
 * onDestroy.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.adapter.GoodsRankingTopAdapter;
import com.valberen.jywanju.adapter.GoodsRankingsAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClearanceBean;
import com.valberen.jywanju.beans.GoodsRankingAllMsgBean;
import com.valberen.jywanju.beans.GoodsRankingBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.RankingBean;
import com.valberen.jywanju.beans.RankingSubBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.views.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsRankingAllFragment extends BaseFragment {
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.recycler_view_goods)
    RecyclerView mRecyclerViewGoods;
    @BindView(R.id.lay_more_ranking)
    LinearLayout layMoreRanking;
    @BindView(R.id.recycler_more_ranking)
    RecyclerView mRecyclerViewRanking;
    private GoodsRankingTopAdapter mGoodsAdapter;
    /**
     * Backing list shared with mGoodsAdapter; callbacks clear and refill this same instance and
     * then notify the adapter.
     */
    private List<ClearanceBean.ClearanceProductListBean> mGoodsDatas = new ArrayList<>();
    private GoodsRankingsAdapter mRankingAdapter;
    private List<RankingBean> mRankingDatas = new ArrayList<>();
    /**
     * These defaults apply when the arguments lack a key. mRankType also decides which
     * non-zero-type GoodsRankingAllMsgBean events this fragment acts on.
     */
    private int mRankType = 1;
    private int mTopCid = 0;
    private int mCid = 0;
    /**
     * getGoodsList rebuilds this label only for mTopCid 10, 11 or 12; for any other value it keeps
     * whatever it held before.
     */
    private String buryingPointStr = "女装榜-总榜";
    private List<RankingSubBean> mClassifyDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_ranking_all;
    }

    @Override
    protected void initView() {
        // The try catches the exception EventBus throws when this object is already registered, so
        // a repeated registration does not crash initView.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle.
        mRankType = getArguments().getInt("rankType", 1);
        mTopCid = getArguments().getInt("topCid", 0);
        mCid = getArguments().getInt("cid", 0);
        mRecyclerViewGoods.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mGoodsAdapter = new GoodsRankingTopAdapter(mGoodsDatas, 0);
        mRecyclerViewGoods.setAdapter(mGoodsAdapter);

        mRankingAdapter = new GoodsRankingsAdapter(mRankingDatas);
        mRecyclerViewRanking.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        mRecyclerViewRanking.setAdapter(mRankingAdapter);
        // Only taps on a row's lay_all child open the details screen, which gets the id of the
        // goods at the tapped position in the adapter's current data.
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).
                            putExtra("id", mGoodsAdapter.getData().get(position).getId()));
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    /**
     * Fetches the ranking for the current mRankType, mTopCid and mCid. If rankItem or itemList in
     * the response is null or empty, the matching part of the screen is left untouched, so earlier
     * data stays visible.
     */
    public void getRankingList() {
        NetWorkRequest.getGoodsRankingList(this, mRankType, mTopCid, mCid, new JsonCallback<BaseResult<GoodsRankingBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<GoodsRankingBean>> response) {
                if (response.body().getData() != null) {
                    if (response.body().getData().getRankItem() != null && response.body().getData().getRankItem().size() > 0) {
                        mRankingDatas.clear();
                        mRankingDatas.addAll(response.body().getData().getRankItem());
                        mRankingAdapter.notifyDataSetChanged();
                        mRecyclerViewRanking.setVisibility(View.VISIBLE);
                        layMoreRanking.setVisibility(View.VISIBLE);
                    }
                    if (response.body().getData().getItemList() != null && response.body().getData().getItemList().size() > 0) {
                        mClassifyDatas.clear();
                        mClassifyDatas.addAll(response.body().getData().getItemList());
                        if (mClassifyDatas.size() > 0) {
                            // An mCid of 0 means no category was requested, so the first category
                            // is selected and loaded.
                            if (mCid == 0) {
                                mClassifyDatas.get(0).setSelect(true);
                                getGoodsList(mClassifyDatas.get(0).getCid(), mClassifyDatas.get(0).getName());
                            } else {
                                // Searches for the requested cid. The last match wins, and if
                                // nothing matches, idx stays 0. Example: with cids [5, 8, 9], mCid
                                // 8 gives idx 1. With mCid 7, idx stays 0, cid 5 is loaded, and
                                // mCid itself stays 7.
                                int idx = 0;
                                for (int i = 0, size = mClassifyDatas.size(); i < size; i++) {
                                    if (mClassifyDatas.get(i).getCid() == mCid) {
                                        idx = i;
                                    }
                                }
                                mClassifyDatas.get(idx).setSelect(true);
                                getGoodsList(mClassifyDatas.get(idx).getCid(), mClassifyDatas.get(idx).getName());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the goods for category cid under the current mRankType; name only feeds the label. The
     * list is cleared on every successful response, so a response with null data leaves the goods
     * list empty.
     */
    private void getGoodsList(int cid, String name) {
        switch (mTopCid) {
            case 10:
                buryingPointStr = "毛绒玩具榜-" + name;
                break;
            case 11:
                buryingPointStr = "抱枕靠垫榜-" + name;
                break;
            case 12:
                buryingPointStr = "腰枕坐垫榜-" + name;
                break;
        }
        NetWorkRequest.getGoodsRankingGoodsList(this, mRankType, cid, new JsonCallback<BaseResult<List<ClearanceBean.ClearanceProductListBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ClearanceBean.ClearanceProductListBean>>> response) {
                mGoodsDatas.clear();
                if (response.body().getData() != null)
                    mGoodsDatas.addAll(response.body().getData());
                mGoodsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A login event with a non-zero type redraws the current goods rows without fetching again; a
     * null event or type 0 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean msgBean) {
        //刷新商品列表数据（登录）
        if (msgBean != null && msgBean.getType() != 0)
            mGoodsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean msgBean) {
        //刷新商品列表数据（绑定成功、登录）
        if (msgBean != null && msgBean.getType() != 0)
            mGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * Type 0 adopts the event's topCid and cid and reloads the whole ranking. Any other type is
     * handled only where mRankType matches the event's rankType: that fragment adopts the cid and
     * reloads just the goods list, under the event's name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoodsRankingAllMsgBean msgBean) {
        if (msgBean != null) {
            if (msgBean.getType() == 0) {
                mTopCid = msgBean.getTopCid();
                mCid = msgBean.getCid();
                getRankingList();
            } else {
                if (mRankType == msgBean.getRankType()) {
                    mCid = msgBean.getCid();
                    getGoodsList(mCid, msgBean.getName());
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

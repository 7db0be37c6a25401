/*
 * Shows a paged list of goods for one style, chosen by the "NkdId" and "title" extras of the
 * launching intent, and shares that list through WeChat. initView wires the adapter and the
 * refresh and load-more listener, and initData asks for the first page. getGoodsList requests page
 * pageNum; its callback fills mDatas, the list handed to the adapter, and sets the footer's
 * end-of-list state. pageNum and isLoading are shared between the listener and the callback. The
 * first item's image is loaded into ivShareImg, whose drawing cache share() saves to a file for
 * the WeChat share call.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsStyleRankingAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.WXShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 风格排行榜
 */
public class GoodsStyleRankingActivity extends BaseFullScreenActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_goods)
    RecyclerView mRecyclerViewGoods;
    @BindView(R.id.iv_share_img)
    ImageView ivShareImg;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    /**
     * Cleared when page 1 arrives and appended to for later pages; each change is followed by
     * notifyDataSetChanged.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    private GoodsStyleRankingAdapter mAdapter;
    private int mNkdId = 0;    //风格ID
    private String mTitle = "";    //风格名称
    /**
     * Holds the last drawing-cache bitmap captured by share(), so onDestroy can recycle it.
     */
    private Bitmap bitmap;
    /**
     * One-based page index; onLoadMore advances it before the request and onError steps it back,
     * so the next load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size, but onSuccess treats a page as the last one by comparing its item
     * count with the literal 20.
     */
    private int pageSize = 20;
    /**
     * Set before each request and cleared in both callbacks; onLoadMore skips the request while it
     * is true, but onRefresh does not check it.
     */
    private boolean isLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_style_ranking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修改头部图标颜色
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Defaults to 0 when the extra is absent, while getStringExtra below returns null in that
        // case, so the title goes through CommonUtil.stringEmpty wherever it is shown or sent.
        mNkdId = getIntent().getIntExtra("NkdId", 0);
        mTitle = getIntent().getStringExtra("title");
        tvTitle.setText("好货铺风格榜");
        tvClassify.setText(CommonUtil.stringEmpty(mTitle));
        mRecyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GoodsStyleRankingAdapter(mDatas);
        mRecyclerViewGoods.setAdapter(mAdapter);
        //点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int itemId = view.getId();
                if (itemId == R.id.lay_all) {
                    // Only taps on the lay_all child open details, passing that row's Pro_ID as
                    // "id".
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id",
                            mAdapter.getData().get(position).getPro_ID()));
                }
            }
        });
        //刷新
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so onSuccess clears the old rows; load-more is re-enabled and its
                // no-more-data state reset because an earlier end of list may have switched them
                // off.
                pageNum = 1;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                refreshLayout.resetNoMoreData();    //重置没有更多数据状态
                //网络请求
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //网络请求
                if (!isLoading) {
                    // Page is advanced before the request, so a failed request must undo it in
                    // onError.
                    pageNum = pageNum + 1;
                    getGoodsList();
                }
            }

        });
    }

    @Override
    public void initData() {
        super.initData();
        //网络请求
        getGoodsList();
    }

    /**
     * 风格榜商品列表
     */
    private void getGoodsList() {
        isLoading = true;
        //获取风格库商品列表
        NetWorkRequest.getStyleMuseumGoodsList(GoodsStyleRankingActivity.this, pageNum, pageSize, mNkdId, 5, 0, new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                // The callback can arrive after unbind has nulled the views, so it stops here.
                if (refreshLayout == null) {
                    return;
                }
                isLoading = false;
                refreshLayout.closeHeaderOrFooter();
                // Page 1 replaces the list, e.g. after pull-to-refresh, instead of appending to
                // it.
                if (pageNum == 1) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                    mDatas.addAll(response.body().getItems());
                    //设置风格榜分享图片
                    if (mDatas.size() > 0) {
                        // Runs on every non-empty page but always loads item 0, so the share image
                        // is the first item of the whole list.
                        Glide.with(mContext)
                                .load(mDatas.get(0).getImages())
                                .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                                .into(ivShareImg);
                    }
                    mAdapter.notifyDataSetChanged();
                    // For example, with 45 goods pages 1 and 2 return 20 items each and page 3
                    // returns 5; since 5 is under 20, the footer shows no more data and load-more
                    // stops.
                    if (response.body().getItems().size() < 20 && mDatas.size() != 0) { //没有更多数据了
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                    }
                } else {
                    // An empty page after earlier rows marks the end of the list; an empty first
                    // result turns load-more off entirely.
                    if (mDatas.size() != 0) {    //没有更多数据了
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                    } else refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(Response<BaseResult<List<GoodsBean>>> response) {
                super.onError(response);
                if (refreshLayout == null) {
                    return;
                }
                isLoading = false;
                // Undoes the increment from onLoadMore; page 1 is never stepped below 1.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    /**
     * 快捷导航跳转
     */
    public void quickNavigationJump(String activityName, String parameter) {
        // "WeChatShare" starts the share flow; any other name is passed with its parameter to
        // CommonUtil.activityJump.
        if (TextUtils.equals("WeChatShare", activityName)) {
            share();
        } else {
            CommonUtil.activityJump(mContext, activityName, parameter, false); // 普通跳转
        }
    }

    /**
     * 分享
     */
    private void share() {
        // The cache is enabled and built so that getDrawingCache below returns the image view's
        // current pixels.
        ivShareImg.setDrawingCacheEnabled(true);
        ivShareImg.buildDrawingCache();
        //调用微信分享风格榜小程序
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Read 100 ms after building the cache; the file path from ScreenShotUtils, not
                // the bitmap, is what the share call receives.
                bitmap = ivShareImg.getDrawingCache();
                String path = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                ivShareImg.destroyDrawingCache();
                // The title is appended to the query string as it is, and a missing title is
                // sent as empty.
                WXShareUtil.shareCustom(mContext, path, "好货铺风格榜", "/pages/details/nkdRankGoodsList/main?nkd_id=" + mNkdId + "&nkd_name=" + CommonUtil.stringEmpty(mTitle));
            }
        }, 100);
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_share) {
            share();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean msg) {
        // Login events with a nonzero type rebind the existing rows without a new request.
        if (msg != null && msg.getType() != 0) { //刷新列表
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean bean) {
        if (bean != null && bean.getType() != 0) { //刷新列表
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 回收位图并注销事件
     */
    @Override
    protected void onDestroy() {
        // Recycles the captured bitmap and unregisters the EventBus subscriber registered in
        // initView.
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows a paged list of buyer-zone entries with pull-to-refresh and load-more, plus a subscribe
 * toggle and a share button. autoRefresh in initView fires onRefresh. onRefresh and onLoadMore
 * both call getListData and share pageNum and mDatas with its callback. Each resume of a logged-in
 * user refetches the subscription state, which updates isSubscribe, redraws the icon and may open
 * the guide dialog. The subscribe icon and the guide both go through changeCollection, which flips
 * isSubscribe only after the server replies true.
 */
package com.valberen.jywanju.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.BuyerZoneAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsCollectionStateBean;
import com.valberen.jywanju.beans.IndexConfigBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.BuyerZoneGuideDialog;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

//买手专区
public class BuyerZoneActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_right_img)
	ImageView ivRightImg;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.iv_share_img)
	ImageView ivShareImg;
	@BindView(R.id.iv_subscribe)
	ImageView ivSubscribe;
	@BindView(R.id.line)
	View line;

	private List<IndexConfigBean> mDatas = new ArrayList<>();
	private BuyerZoneAdapter mAdapter;
	/**
	 * Page requested next, starting at 1. onLoadMore advances it before the request, and onError
	 * steps it back.
	 */
	private int pageNum = 1;
	/**
	 * Sent as the page size and also used as the end-of-list test: a page with fewer items than
	 * this ends load-more.
	 */
	private int pageSize = 20;
	private boolean isSubscribe = false;//是否订阅

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The state is reread on every resume, not just once; guests are never queried, so for
		// them isSubscribe stays false.
		if (CommonUtil.isLogin(mContext,false)) {
			getCollectionState(3,0);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_buyer_zone;
	}

	@Override
	protected void initView() {
		tvTitle.setText(getString(R.string.activity_buyer_zone));
		ivRightImg.setImageResource(R.mipmap.icon_buyer_zone_share);
		ivRightImg.setVisibility(View.VISIBLE);
		line.setVisibility(View.GONE);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new BuyerZoneAdapter(mDatas);
		//为空布局
		View inflate = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
		mAdapter.setEmptyView(inflate);
		mRecyclerView.setAdapter(mAdapter);
		refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				//下拉刷新
				pageNum = 1;
				// A short page may have ended load-more earlier; without this reset a refreshed
				// list could not page again.
				refreshLayout.resetNoMoreData();

				getListData();
			}

			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				//加载更多
				pageNum++;
				getListData();
			}
		});
		// Fires onRefresh, which loads page 1; this is the first data load, since initData does
		// nothing.
		refreshLayout.autoRefresh();
	}

	/**
	 * 是否收藏
	 */
	private void getCollectionState(int type,int typeId) {
		// Only the first entry of the list is read. An empty non-null list changes nothing and
		// opens no guide; null data counts as not subscribed.
		NetWorkRequest.getCollectionState(mContext,type,typeId,new JsonCallback<BaseResult<List<GoodsCollectionStateBean>>>(mContext, false) {
			@Override
			public void onSuccess(Response<BaseResult<List<GoodsCollectionStateBean>>> response) {
				if(response.body().getData()!=null){
					if (response.body().getData().size()>0){
						isSubscribe = response.body().getData().get(0).getIsCollected()==1;
						setSubscribeView();
						handleCollectionState();
					}
				}else{
					isSubscribe = false;
					setSubscribeView();
					handleCollectionState();
				}
			}
		});
	}

	/**
	 * 改变收藏状态
	 */
	private void changeCollection(int type,int typeId) {
		// One call both subscribes and unsubscribes. The flag and icon flip only when the reply
		// data is true, so callers pick the direction by calling it in the matching state.
		NetWorkRequest.postChangeCollection(mContext,type,typeId,new JsonCallback<BaseResult<Boolean>>(mContext, false) {
			@Override
			public void onSuccess(Response<BaseResult<Boolean>> response) {
				if(response.body().getData()){
					isSubscribe = !isSubscribe;
					if (isSubscribe) {
					XToast.toast(mContext,"订阅成功");
					}
					setSubscribeView();
				}
			}
		});
	}

	/**
	 * 获取列表数据
	 */
	public void getListData() {
		NetWorkRequest.getBuyerZoneAdvertisementList(this, pageNum, pageSize, new JsonCallback<BaseResult<List<IndexConfigBean>>>(mContext, false) {
			@Override
			public void onSuccess(Response<BaseResult<List<IndexConfigBean>>> response) {
				refreshLayout.closeHeaderOrFooter();
				// Page 1 replaces rather than appends: a refresh after pages 1–3 first drops those
				// 60 items.
				if (pageNum == 1) {
					mDatas.clear();
					mAdapter.notifyDataSetChanged();
				}

				if (response.body().getItems() != null) {
					mDatas.addAll(response.body().getItems());
					mAdapter.notifyDataSetChanged();
					// With pageSize 20, a page of 15 ends load-more. A page of exactly 20 keeps it
					// on, and the next page may then come back empty and end it.
					if (response.body().getItems().size()<pageSize) {
						refreshLayout.finishLoadMoreWithNoMoreData();
					}
				}

			}

			@Override
			public void onError(Response<BaseResult<List<IndexConfigBean>>> response) {
				super.onError(response);
				refreshLayout.closeHeaderOrFooter();
				// If page 3 fails, pageNum returns to 2, so the next load-more asks for 3 again; a
				// failed refresh leaves it at 1.
				if (pageNum > 1) {
					pageNum--;
				}
			}
		});
	}

	@Override
	public void initData() {

	}

	/**
	 * 处理收藏状态
	 */
	public void handleCollectionState(){
		// The guide opens only while unsubscribed and the flag is still true, which is its default
		// when unset. Once a later fetch finds the user subscribed, the flag is cleared and the
		// guide stops.
		if (!isSubscribe) {
			if (SPUtils.getPrefBoolean(mContext, Constant.IS_BUYER_ZONE_GUIDE,true)) {
				BuyerZoneGuideDialog buyerZoneGuideDialog = new BuyerZoneGuideDialog(mContext);
				buyerZoneGuideDialog.setSubscribeListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						buyerZoneGuideDialog.dismiss();
						// The flag and icon change once the server confirms the subscription.
						changeCollection(3,0);
					}
				});
				buyerZoneGuideDialog.show();
			}else {
				SPUtils.setPrefBoolean(mContext,Constant.IS_BUYER_ZONE_GUIDE,false);
			}
		}else {
			SPUtils.setPrefBoolean(mContext,Constant.IS_BUYER_ZONE_GUIDE,false);
		}
	}

	public void setSubscribeView() {
		if (isSubscribe) {
			ivSubscribe.setImageResource(R.mipmap.icon_buyer_zone_subscribe_a);
		}else {
			ivSubscribe.setImageResource(R.mipmap.icon_buyer_zone_subscribe);
		}
	}

	private Bitmap bitmap;

	/**
	 * The 100 ms post lets the drawing cache be built before it is read and saved. The bitmap is
	 * kept in a field so onDestroy can recycle it.
	 */
	private void share(){
		ivShareImg.setDrawingCacheEnabled(true);
		ivShareImg.buildDrawingCache();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				bitmap = ivShareImg.getDrawingCache();
				String path = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
				ivShareImg.destroyDrawingCache();
				WXShareUtil.shareCustom(mContext,path,"买手精选，带你选好货！","/pages/goodQualityGoods/buyerAreaList/main");
			}
		}, 100);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(bitmap!=null){
			bitmap.recycle();
		}
	}

	@OnClick({R.id.iv_back, R.id.iv_right_img, R.id.iv_subscribe})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_right_img:
				share();
				break;
			case R.id.iv_subscribe:
				if (isSubscribe) {
					HintConfirmDialog dialog = new HintConfirmDialog(mContext,"取消订阅","取消订阅后将无法收到买手专区上新信息提醒");
					dialog.setButtonText("先不取消","取消订阅");
					dialog.show();
					dialog.setOkListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//收藏/取消收藏
							changeCollection(3,0);
							dialog.dismiss();
						}
					});
				}else {
					if(CommonUtil.isLogin(mContext)){
						changeCollection(3,0);
					}
				}
				break;
		}
	}
}

/*
 * Shows a coupon area with three tabs, shop, goods and platform, each a fragment in a
 * NoScrollViewPager, under a header whose underline views and label colours mark the current tab.
 * The starting tab comes from the "index" intent extra. After that, indexTag holds the current
 * position and changeTopMenu redraws the header from it. Taps on the header labels, page changes
 * and CouponCollectionMsgBean events from EventBus all set indexTag, redraw the header and move
 * the pager. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.valberen.jywanju.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.IndexFragmentAdapter;
import com.valberen.jywanju.beans.CouponCollectionMsgBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.fragment.CouponCollectionGoodsFragment;
import com.valberen.jywanju.fragment.CouponCollectionPlatformFragment;
import com.valberen.jywanju.fragment.CouponCollectionShopFragment;
import com.valberen.jywanju.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券专区 店铺 商品 平台
 */

public class CouponCollectionActivity extends BaseActivity{

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.v_platform)
	View vPlatform;
	@BindView(R.id.v_shop)
	View vShop;
	@BindView(R.id.v_goods)
	View vGoods;
	@BindView(R.id.tv_platform)
	TextView tvPlatform;
	@BindView(R.id.tv_shop)
	TextView tvShop;
	@BindView(R.id.tv_goods)
	TextView tvGoods;
	@BindView(R.id.lay_platform)
	LinearLayout layPlatform;
	@BindView(R.id.lay_shop)
	LinearLayout layShop;
	@BindView(R.id.lay_goods)
	LinearLayout layGoods;
	/**
	 * The order in which fragments are added fixes the tab indices used everywhere else: 0 shop, 1
	 * goods, 2 platform.
	 */
	private List<Fragment> fragments;//fragment的集合
	
	@BindView(R.id.view_pager)
	NoScrollViewPager mViewPager;
	private IndexFragmentAdapter adapter;
	/**
	 * Read from the "TheShopId" extra; when the extra is absent or 0 it falls back to
	 * Constant.THE_SHOP_ID.
	 */
	private int mTheShopId = 0; //店铺ID
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_coupon_collection;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy; without it onMessageEvent never receives
		// events.
		EventBus.getDefault().register(this);
	}

	/**
	 * Current tab index, 0 shop, 1 goods, 2 platform; changeTopMenu reads it, so it must be set
	 * before each call.
	 */
	private int indexTag = 0;

	@Override
	protected void initView() {
		tvTitle.setText("优惠券专区");
		// The header starts in the shop-tab state whatever the "index" extra says; a nonzero index
		// is redrawn later when setCurrentItem fires onPageSelected.
		vShop.setVisibility(View.VISIBLE);
		tvShop.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
		
		// Example: with no "TheShopId" extra, getIntExtra returns 0, so the fallback below
		// replaces it.
		mTheShopId = getIntent().getIntExtra("TheShopId",0);
		indexTag = getIntent().getIntExtra("index",0);
		
		 if(mTheShopId == 0) {
			 mTheShopId = Constant.THE_SHOP_ID;
		 }
		
		fragments = new ArrayList<>();
		fragments.add(new CouponCollectionShopFragment());
		fragments.add(new CouponCollectionGoodsFragment());
		fragments.add(new CouponCollectionPlatformFragment());
		adapter = new IndexFragmentAdapter(getSupportFragmentManager(), fragments);
		mViewPager.setAdapter(adapter);
		// A limit of 2 keeps two pages on each side alive, so with three pages all fragments stay
		// created while switching tabs.
		mViewPager.setOffscreenPageLimit(2);
		
		
		// Keeps indexTag and the header in sync however the page changes, including through
		// setCurrentItem calls.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
			}
			
			@Override
			public void onPageSelected(int position) {
				indexTag = position;
				changeTopMenu();
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			
			}
		});
		// Runs after the listener is added so a nonzero index fires onPageSelected and redraws the
		// header. An index outside 0..2 is clamped by ViewPager, and onPageSelected then
		// overwrites indexTag with the clamped position, e.g. 5 becomes 2.
		mViewPager.setCurrentItem(indexTag);
		
		
	}
	
	@Override
	public void initData() {
		super.initData();
	}
	
	/**
	 * Shows only the current tab's underline and colours its label red, the other two gray; an
	 * indexTag outside 0..2 clears the drawables but leaves underlines and colours unchanged.
	 */
	public void changeTopMenu() {
		tvShop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		tvGoods.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		
		//刷新顶部菜单
		switch (indexTag) {
			case 0:
				vShop.setVisibility(View.VISIBLE);
				vGoods.setVisibility(View.INVISIBLE);
				vPlatform.setVisibility(View.INVISIBLE);
				tvShop.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
				tvGoods.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99));
				tvPlatform.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99));
				break;
			case 1:
				vPlatform.setVisibility(View.INVISIBLE);
				vShop.setVisibility(View.INVISIBLE);
				vGoods.setVisibility(View.VISIBLE);
				tvGoods.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
				tvPlatform.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99));
				tvShop.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99));
				break;
			case 2:
				vPlatform.setVisibility(View.VISIBLE);
				vShop.setVisibility(View.INVISIBLE);
				vGoods.setVisibility(View.INVISIBLE);
				tvPlatform.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
				tvShop.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99));
				tvGoods.setTextColor(ContextCompat.getColor(mContext, R.color.gray_99));
				break;
		}
	}
	
	@OnClick({R.id.iv_back, R.id.tv_platform, R.id.tv_goods, R.id.tv_shop})
	public void onViewClicked(View view) {
		// The labels move the pager directly; the resulting onPageSelected then sets the same
		// indexTag and redraws again.
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_goods:
				indexTag = 1;
				changeTopMenu();
				mViewPager.setCurrentItem(indexTag);
				break;
			case R.id.tv_platform:
				indexTag = 2;
				changeTopMenu();
				mViewPager.setCurrentItem(indexTag);
				break;
			case R.id.tv_shop:
				indexTag = 0;
				changeTopMenu();
				mViewPager.setCurrentItem(indexTag);
				break;
		}
	}
	
	/**
	 * Delivered on the main thread because it changes views. Type 0 selects the goods tab (1) and
	 * type 1 the platform tab (2); any other type, or a null event, changes nothing.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CouponCollectionMsgBean couponCollectionMsgBean) {
		if (couponCollectionMsgBean == null) return;
		if (couponCollectionMsgBean.getType() ==0 ){
			indexTag = 1;
			changeTopMenu();
			mViewPager.setCurrentItem(indexTag);
		}else if (couponCollectionMsgBean.getType() ==1 ){
			indexTag = 2;
			changeTopMenu();
			mViewPager.setCurrentItem(indexTag);
		}
	}

	@Override
	protected void onDestroy() {
		// Paired with the register in onCreate; without it EventBus keeps a reference to the
		// destroyed activity and still delivers events to it.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}

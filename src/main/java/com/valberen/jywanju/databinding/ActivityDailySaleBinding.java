// Binds res/layout/activity_daily_sale.xml: app_bar_layout (AppBarLayout), iv_back (ImageView), iv_backs (ImageView), iv_search (ImageView), iv_searchs (ImageView), iv_share (ImageView), iv_share_img (ImageView), iv_shares (ImageView), iv_top (ImageView), lay_titles (LinearLayout), recycler_view (RecyclerView), recycler_view_top_classify (RecyclerView), recycler_view_top_goods (RecyclerView), refresh_layout (SmartRefreshLayout)
package com.valberen.jywanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of the activity_daily_sale screen (每日特卖). The views are fixed in the constructor; the onClick
 * listener reaches ivBack, ivBacks, ivSearch, ivSearchs, ivShare, ivShares, ivTop when bindings run.
 */
public abstract class ActivityDailySaleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBacks;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchs;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareImg;

  @NonNull
  public final ImageView ivShares;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout layTitles;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTopClassify;

  @NonNull
  public final RecyclerView recyclerViewTopGoods;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityDailySaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView ivBack, ImageView ivBacks, ImageView ivSearch, ImageView ivSearchs, ImageView ivShare, ImageView ivShareImg, ImageView ivShares, ImageView ivTop, LinearLayout layTitles, RecyclerView recyclerView, RecyclerView recyclerViewTopClassify, RecyclerView recyclerViewTopGoods, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.ivBacks = ivBacks;
    this.ivSearch = ivSearch;
    this.ivSearchs = ivSearchs;
    this.ivShare = ivShare;
    this.ivShareImg = ivShareImg;
    this.ivShares = ivShares;
    this.ivTop = ivTop;
    this.layTitles = layTitles;
    this.recyclerView = recyclerView;
    this.recyclerViewTopClassify = recyclerViewTopClassify;
    this.recyclerViewTopGoods = recyclerViewTopGoods;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
}

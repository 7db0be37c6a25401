/*
 * Binds rows of followed shops and lets the user toggle the follow from the row. Every view
 * binding except the two click listeners runs only when the item has a brand detail with brand
 * info. Tapping the follow icon changes the item's collected flag and count first and redraws the
 * list. It then calls collectionShop with the values from before the change, and a failed request
 * writes those values back. Tapping the address opens MapActivity for the first stall, but only
 * when that stall allows navigation.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.MapActivity;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.ShopCollectionBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:店铺收藏
 */
public class ShopCollectionAdapter extends BaseQuickAdapter<ShopCollectionBean, BaseViewHolder> {

    /**
     * Overwritten on every bind with the layout position being bound, so it reflects the last
     * bound row rather than a tapped one.
     */
    private int mPosition = 0;
    public int getmPosition(){
        return mPosition;
    }
    public ShopCollectionAdapter(@Nullable List<ShopCollectionBean> data) {
        super(R.layout.item_shop_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCollectionBean item) {
        mPosition = helper.getLayoutPosition();

        // Both the detail and its brand info must be non-null for the name, tags, products,
        // notice, follow icon and address to be bound.
        if (item.getProductBrandDetail()!=null&&item.getProductBrandDetail().getProductBrandInfo()!=null) {
            helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getProductBrandDetail().getProductBrandInfo().getName()))
                    .addOnClickListener(R.id.lay_all);
            helper.setText(R.id.tv_subtitle, "主营产品：" + CommonUtil.stringEmpty(item.getProductBrandDetail().getProductBrandInfo().getMainProduct()));
            // The shop age is computed from the check-in date and the current time, both formatted
            // yyyy-MM-dd HH:mm:ss, and 年店 is appended.
            helper.setText(R.id.tv_years, XDateUtils.getTimeDeviationYear(XDateUtils.timeStamp(item.getProductBrandDetail().getProductBrandInfo().getCheckInDate(), "yyyy-MM-dd HH:mm:ss"), XDateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")) + "年店");

            RecyclerView mRecyclerExquisiteGoods = helper.getView(R.id.recycler_view);
            //设置布局管理器
            LinearLayoutManager layout = new LinearLayoutManager(mContext);
            layout.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerExquisiteGoods.setLayoutManager(layout);
            ShopSearchGoodsLightAdapter shopSearchGoodsAdapter = new ShopSearchGoodsLightAdapter(item.getProductBrandDetail().getProductList());
            mRecyclerExquisiteGoods.setAdapter(shopSearchGoodsAdapter);

            // The invalid badge's visibility depends only on whether brand status is 0; every
            // other status takes the second branch.
            if (item.getProductBrandDetail().getProductBrandInfo().getBrandStatus() == 0) {
                helper.setGone(R.id.iv_invalid, true);
            } else {
                helper.setGone(R.id.iv_invalid, false);
            }

            // The notice shows only when IsStopBusiness is 1. The text always contains the
            // expected reopening date and adds the cause only when the cause is non-empty.
            if (item.getProductBrandDetail().getProductBrandInfo().getIsStopBusiness() == 1) {
                helper.getView(R.id.lay_notice).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getProductBrandDetail().getProductBrandInfo().getStopBusinessCause())) {
                    helper.setText(R.id.tv_notice_content, "预计" + item.getProductBrandDetail().getProductBrandInfo().getBeginBusinessDate() + "营业，原因：" + item.getProductBrandDetail().getProductBrandInfo().getStopBusinessCause());
                } else {
                    helper.setText(R.id.tv_notice_content, "预计" + item.getProductBrandDetail().getProductBrandInfo().getBeginBusinessDate() + "营业");
                }
            } else {
                helper.getView(R.id.lay_notice).setVisibility(View.GONE);
            }

            // The filled icon marks a followed shop. The click handler below flips the same flag,
            // so the next redraw swaps the icon.
            if (item.getProductBrandDetail().getProductBrandInfo().getIsCollected() == 1) {
                helper.setImageResource(R.id.iv_follow,R.mipmap.icon_shop_details_follows_e);
            } else {
                helper.setImageResource(R.id.iv_follow,R.mipmap.icon_shop_details_follows);
            }

            // Only the first stall is shown; a null or empty stall list hides the whole address
            // row.
            if (item.getProductBrandDetail().getBrandRefStallList()!=null && item.getProductBrandDetail().getBrandRefStallList().size()>0){
                helper.setText(R.id.tv_address, "档口地址："+CommonUtil.stringEmpty(item.getProductBrandDetail().getBrandRefStallList().get(0).getFullName()));
                helper.getView(R.id.lay_all_address).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.lay_all_address).setVisibility(View.GONE);
            }

            RecyclerView mRecyclerViewTag = helper.getView(R.id.recycler_view_tag);
            //设置布局管理器
            LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
            linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewTag.setLayoutManager(linearLayout);
            // The tag list is rebuilt from scratch on each bind. Each flag equal to 1 adds its
            // label in this fixed order, and a shop with no such flags gets an empty list.
            List<HomeTitleBean> titleBeans = new ArrayList<>();
            if (item.getProductBrandDetail().getProductBrandInfo().getIsSendFast() == 1) {
                titleBeans.add(new HomeTitleBean("闪电发货"));
            }
            if (item.getProductBrandDetail().getProductBrandInfo().getIsBigCargo() == 1) {
                titleBeans.add(new HomeTitleBean("大货专区"));
            }
            if (item.getProductBrandDetail().getProductBrandInfo().getIsCloudStorage() == 1) {
                titleBeans.add(new HomeTitleBean("云仓直发"));
            }
            // Gold and power labels are exclusive, and gold wins. For example, IsGoldBrand 1 and
            // IsPowerBrand 1 give only 金牌商家. IsPowerBrand is read only when IsGoldBrand is not 1.
            if (item.getProductBrandDetail().getProductBrandInfo().getIsGoldBrand() == 1) {
                titleBeans.add(new HomeTitleBean("金牌商家"));
            }else if (item.getProductBrandDetail().getProductBrandInfo().getIsPowerBrand() == 1) {
                titleBeans.add(new HomeTitleBean("实力商家"));
            }
            if (item.getProductBrandDetail().getProductBrandInfo().getIsRefund() == 1) {
                titleBeans.add(new HomeTitleBean("8天包退"));
            }
            if (item.getProductBrandDetail().getProductBrandInfo().getIsFactory() == 1) {
                titleBeans.add(new HomeTitleBean("工厂认证"));
            }
            if (item.getProductBrandDetail().getProductBrandInfo().getIsOriginalImg() == 1) {
                titleBeans.add(new HomeTitleBean("原图保证"));
            }
            if (item.getProductBrandDetail().getProductBrandInfo().getIsSpecialOffer() == 1) {
                titleBeans.add(new HomeTitleBean("特价"));
            }
            if (item.getProductBrandDetail().getProductBrandInfo().getIsCloseouts() == 1) {
                titleBeans.add(new HomeTitleBean("清仓"));
            }
            if (item.getProductBrandDetail().getProductBrandInfo().getIsCooperationBrand() == 1) {
                titleBeans.add(new HomeTitleBean("合作"));
            }
            if (item.getProductBrandDetail().getProductBrandInfo().getIsChangeNoReturn() == 1) {
                titleBeans.add(new HomeTitleBean("只换不退"));
            }
            if (item.getProductBrandDetail().getProductBrandInfo().getIsNoChangeNoReturn() == 1) {
                titleBeans.add(new HomeTitleBean("不退不换"));
            }
            if (item.getProductBrandDetail().getProductBrandInfo().getIsNiceBigImg() == 1) {
                titleBeans.add(new HomeTitleBean("精修大图"));
            }
            GoodsDetailsTagAdapter adapterTag = new GoodsDetailsTagAdapter(titleBeans);
            mRecyclerViewTag.setAdapter(adapterTag);
        }

        // The UI flips right away, before the request is sent; a failed request puts both back.
        // The count never drops below 0, e.g. 0 stays 0 on unfollow. getCollectionInfo() must not
        // be null.
        helper.getView(R.id.iv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getProductBrandDetail()!= null&&item.getProductBrandDetail().getProductBrandInfo()!=null){
                    // The count and flag are captured before the change so that collectionShop can
                    // restore them if the request fails.
                    int count = item.getCollectionInfo().getCollectionCount();
                    int collected = item.getProductBrandDetail().getProductBrandInfo().getIsCollected();
                    if (item.getProductBrandDetail().getProductBrandInfo().getIsCollected()==1) {
                        item.getCollectionInfo().setCollectionCount(item.getCollectionInfo().getCollectionCount()>0?item.getCollectionInfo().getCollectionCount()-1:0);
                        item.getProductBrandDetail().getProductBrandInfo().setIsCollected(0);
                    }else {
                        item.getCollectionInfo().setCollectionCount(item.getCollectionInfo().getCollectionCount()+1);
                        item.getProductBrandDetail().getProductBrandInfo().setIsCollected(1);
                    }
                    notifyDataSetChanged();
                    // The request carries the brand id together with the captured pre-toggle
                    // values, not the new ones.
                    collectionShop(item.getProductBrandDetail().getProductBrandInfo().getBid(),item,count,collected);
                }
            }
        });

        helper.getView(R.id.lay_all_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every condition must hold: detail present, stall list non-empty and the first
                // stall's navigation state equal to 1. Otherwise the tap does nothing.
                if (item.getProductBrandDetail()!=null && item.getProductBrandDetail().getBrandRefStallList()!=null && item.getProductBrandDetail().getBrandRefStallList().size()>0&&item.getProductBrandDetail().getBrandRefStallList().get(0).getNavigationState()==1) {
                    // The full address goes in the address extra and the stall's shop name in the
                    // city extra.
                    mContext.startActivity(new Intent(mContext, MapActivity.class)
                            .putExtra("address", CommonUtil.stringEmpty(item.getProductBrandDetail().getBrandRefStallList().get(0).getFullAddress()))
                            .putExtra("city",CommonUtil.stringEmpty( item.getProductBrandDetail().getBrandRefStallList().get(0).getTheShopName())));
                }
            }
        });
    }

    /**
     * 收藏/取消收藏店铺
     * @param bid
     * @param item
     */
    private void collectionShop(int bid, ShopCollectionBean item, int count, int collected){
        // Following and unfollowing post the same request, with CollectionType 1 and the shop id.
        // Which direction the user saw is decided only by the local toggle made before this call.
        HttpParams params = new HttpParams();
        params.put("CollectionType",1);
        params.put("CollectionId", bid);
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Collection/CollectionAddRequest"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    // Nothing is needed on success, because the row was already updated before the
                    // request went out.
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                    }

                    @Override
                    public void onError(Response<BaseResult<Boolean>> response) {
                        super.onError(response);
                        // Restores the captured values. For example, count 5 with collected 1
                        // shows 4 and 0 after the tap, and an error brings back 5 and 1.
                        item.getCollectionInfo().setCollectionCount(count);
                        item.getProductBrandDetail().getProductBrandInfo().setIsCollected(collected);
                        notifyDataSetChanged();
                    }
                });
    }

}

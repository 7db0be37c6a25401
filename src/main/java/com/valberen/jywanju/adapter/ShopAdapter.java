/*
 * Binds each recommended shop row. Each row shows the shop name, its age in years, the first
 * stall's address and the quality and delivery scores. It also builds a three-column product grid
 * and a horizontal row of score tags. The sort field from setOrderFiled is read on every bind, by
 * the delivery-time label and by the nested product grid. A new value therefore only shows on rows
 * bound after the change.
 */
package com.valberen.jywanju.adapter;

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
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ShopCommendBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.List;

/**
 * 描述:店铺推荐Adapter
 */
public class ShopAdapter extends BaseQuickAdapter<ShopCommendBean, BaseViewHolder> {

    /**
     * Holds the layout position of the row bound most recently, not of a clicked row, because
     * convert overwrites it on every bind.
     */
    private int mPosition = 0;
    /**
     * Sort field that is handed to each row's product grid and compared with 5 to decide the
     * delivery-time label; it starts at 7.
     */
    private int OrderFiled= 7;// 商品排序
    public int getmPosition(){
        return mPosition;
    }
    public ShopAdapter(@Nullable List<ShopCommendBean> data) {
        super(R.layout.item_shop, data);
    }

    /**
     * Only stores the value. Rows already on screen keep their old label and grid until the caller
     * refreshes the adapter, for example with notifyDataSetChanged.
     */
    public void setOrderFiled(int orderFiled) {
        OrderFiled = orderFiled;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCommendBean item) {

        mPosition = helper.getLayoutPosition();

        // The label needs both DTC info and sort field 5. With the default 7 it stays hidden even
        // when DTC info exists. The else branch also hides a label left over on a recycled view.
        if (item.getBrandDtcInfo()!=null&&OrderFiled==5){
            helper.getView(R.id.tv_delivery_time_limit).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_delivery_time_limit,"平均发货时效："+item.getBrandDtcInfo().getDTC30Day_Hours()+"h");
        }else {
            helper.getView(R.id.tv_delivery_time_limit).setVisibility(View.GONE);
        }

        // getProductBrandInfo() is dereferenced here and below without a null check, so every item
        // must carry brand info.
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getProductBrandInfo().getName()))
        .addOnClickListener(R.id.lay_all);
                // Passes the check-in date and the current time, both in yyyy-MM-dd HH:mm:ss, to
                // XDateUtils and appends 年店 to the result.
                helper.setText(R.id.tv_years, XDateUtils.getTimeDeviationYear(XDateUtils.timeStamp(item.getProductBrandInfo().getCheckInDate(), "yyyy-MM-dd HH:mm:ss"),XDateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))+"年店");

        RecyclerView mRecyclerShopGoods = helper.getView(R.id.recycler_view);
        //设置布局管理器
        CustomGridLayoutManager layout = new CustomGridLayoutManager(mContext, 3, false);
        mRecyclerShopGoods.setLayoutManager(layout);
        // The grid adapter receives the current sort field, so its items follow the same
        // setOrderFiled value as the label above.
        ShopGoodsLightAdapter shopGoodsAdapter = new ShopGoodsLightAdapter(item.getProductList(),OrderFiled);
        mRecyclerShopGoods.setAdapter(shopGoodsAdapter);

        RecyclerView recyclerViewShopTag = helper.getView(R.id.recycler_view_shop_tag);
        //设置布局管理器
        LinearLayoutManager linearLayoutShopTag = new LinearLayoutManager(mContext);
        linearLayoutShopTag.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewShopTag.setLayoutManager(linearLayoutShopTag);
        // Tags come straight from the brand's score flags, with no filtering here.
        GoodsDetailsShopTagAdapter adapterShopTag = new GoodsDetailsShopTagAdapter(item.getProductBrandInfo().getBrandScoreFlags());
        recyclerViewShopTag.setAdapter(adapterShopTag);

        // The address is set from the first stall when one exists; with an empty list the text
        // view is cleared.
        if (item.getBrandRefStallList()!=null && item.getBrandRefStallList().size()>0){
            helper.setText(R.id.tv_address, CommonUtil.stringEmpty(item.getBrandRefStallList().get(0).getFullName()));
        }else {
            helper.setText(R.id.tv_address, "");
        }

        // Each score and percentage goes through CommonUtil.stringEmpty before its fixed label is
        // prepended; the two percentages also get a trailing %.
        helper.setText(R.id.tv_quality,"商品质量"+CommonUtil.stringEmpty(item.getProductBrandInfo().getQualityScore()));
        helper.setText(R.id.tv_speed,"配货速度"+CommonUtil.stringEmpty(item.getProductBrandInfo().getDeliveryScore()));
        helper.setText(R.id.tv_quality_overtop,"高于同行"+CommonUtil.stringEmpty(item.getProductBrandInfo().getQualityAbovePercent())+"%");
        helper.setText(R.id.tv_speed_overtop,"高于同行"+CommonUtil.stringEmpty(item.getProductBrandInfo().getDeliveryAbovePercent())+"%");

    }

    /**
     * 收藏
     * @param position
     */
    private void collection(int position){
        HttpParams params = new HttpParams();
        params.put("CollectionType", 1);
        params.put("CollectionId", getData().get(position).getProductBrandInfo().getBid());
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Collection/CollectionAddRequest"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        if(getData().get(position).getProductBrandInfo().getIsCollected()==1){
                            getData().get(position).getProductBrandInfo().setIsCollected(0);
                            getData().get(position).getProductBrandInfo().setCollectionCount(getData().get(position).getProductBrandInfo().getCollectionCount()-1);
                        }else {
                            getData().get(position).getProductBrandInfo().setIsCollected(1);
                            getData().get(position).getProductBrandInfo().setCollectionCount(getData().get(position).getProductBrandInfo().getCollectionCount()+1);
                        }
                        notifyDataSetChanged();
                    }
                });
    }
}

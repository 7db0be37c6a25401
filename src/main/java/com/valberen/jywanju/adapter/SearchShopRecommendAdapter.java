/*
 * Binds ranked shop recommendation rows. Each row shows a rank mark based on its position, the
 * brand name, the shop's age in years and a horizontal tag strip. Every field comes from
 * getProductBrandInfo(). The strip is rebuilt on each bind from the brand's flag fields, and each
 * flag equal to 1 adds one label in a fixed order. Clicks on the whole row go through lay_all.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.ShopCommendBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchShopRecommendAdapter extends BaseQuickAdapter<ShopCommendBean, BaseViewHolder> {
    public SearchShopRecommendAdapter(@Nullable List<ShopCommendBean> data) {
        super(R.layout.item_search_shop_recommend, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShopCommendBean item) {
        // Both rank views are hidden first so a recycled row never keeps a stale badge; the switch
        // then shows exactly one.
        helper.getView(R.id.iv_title_tag).setVisibility(View.GONE);
        helper.getView(R.id.tv_ranking).setVisibility(View.GONE);
        switch (helper.getLayoutPosition()){
            case 0:
                helper.setImageResource(R.id.iv_title_tag,R.mipmap.icon_shop_ranking1);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.setImageResource(R.id.iv_title_tag,R.mipmap.icon_shop_ranking2);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setImageResource(R.id.iv_title_tag,R.mipmap.icon_shop_ranking3);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            default:
                // From position 3 upward the 1-based rank is shown as text; for example, position
                // 5 shows "6".
                helper.setText(R.id.tv_ranking,""+(helper.getLayoutPosition()+1));
                helper.getView(R.id.tv_ranking).setVisibility(View.VISIBLE);
                break;
        }
        // setText returns the holder, so the click registration is chained onto the title update.
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getProductBrandInfo().getName()))
                .addOnClickListener(R.id.lay_all);
        // The check-in date and the current time are both handled in the "yyyy-MM-dd HH:mm:ss"
        // pattern. getTimeDeviationYear turns the difference into a year count, and a fixed suffix
        // literal is appended to it.
        helper.setText(R.id.tv_years,XDateUtils.getTimeDeviationYear(XDateUtils.timeStamp(item.getProductBrandInfo().getCheckInDate(),"yyyy-MM-dd HH:mm:ss"),
                XDateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))+"年店");

        // A new layout manager and a new label list are created on each bind, so tags never carry
        // over from a recycled row.
        RecyclerView recyclerViewTag=helper.getView(R.id.recycler_view_tag);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTag.setLayoutManager(linearLayoutManager);
        GoodsDetailsTagAdapter goodsDetailsTagAdapter=null;
        List<HomeTitleBean> titleBeans=new ArrayList<>();
        // Each flag is compared with exactly 1, so any other value adds no label. Labels are
        // appended in the order of these checks, which is the order shown in the strip.
        if(item.getProductBrandInfo().getIsRecommendProduct()==1){
            titleBeans.add(new HomeTitleBean("推广"));
        }
        if(item.getProductBrandInfo().getIsSendFast()==1){
            titleBeans.add(new HomeTitleBean("闪电发货"));
        }
        if(item.getProductBrandInfo().getIsBigCargo()==1){
            titleBeans.add(new HomeTitleBean("大货专区"));
        }
        if(item.getProductBrandInfo().getIsCloudStorage()==1){
            titleBeans.add(new HomeTitleBean("云仓直发"));
        }
        // The gold flag takes precedence: the power label is considered only when the gold flag is
        // not 1. For example, a brand with both flags at 1 shows only the gold label.
        if(item.getProductBrandInfo().getIsGoldBrand()==1){
            titleBeans.add(new HomeTitleBean("金牌商家"));
        }else{
            if(item.getProductBrandInfo().getIsPowerBrand()==1){
                titleBeans.add(new HomeTitleBean("实力商家"));
            }
        }
        if(item.getProductBrandInfo().getIsRefund()==1){
            titleBeans.add(new HomeTitleBean("8天包退"));
        }
        if(item.getProductBrandInfo().getIsFactory()==1){
            titleBeans.add(new HomeTitleBean("工厂认证"));
        }
        if(item.getProductBrandInfo().getIsOriginalImg()==1){
            titleBeans.add(new HomeTitleBean("原图保证"));
        }
        if(item.getProductBrandInfo().getIsSpecialOffer()==1){
            titleBeans.add(new HomeTitleBean("特价"));
        }
        if(item.getProductBrandInfo().getIsCloseouts()==1){
            titleBeans.add(new HomeTitleBean("清仓"));
        }
        if(item.getProductBrandInfo().getIsCooperationBrand()==1){
            titleBeans.add(new HomeTitleBean("合作"));
        }
        if(item.getProductBrandInfo().getIsChangeNoReturn()==1){
            titleBeans.add(new HomeTitleBean("只换不退"));
        }
        if(item.getProductBrandInfo().getIsNoChangeNoReturn()==1){
            titleBeans.add(new HomeTitleBean("不退不换"));
        }
        if(item.getProductBrandInfo().getIsNiceBigImg()==1){
            titleBeans.add(new HomeTitleBean("精修大图"));
        }
        // The adapter is set even when no flag is 1. An empty list then clears any tags that a
        // recycled row still shows.
        goodsDetailsTagAdapter=new GoodsDetailsTagAdapter(titleBeans);
        recyclerViewTag.setAdapter(goodsDetailsTagAdapter);
    }
}

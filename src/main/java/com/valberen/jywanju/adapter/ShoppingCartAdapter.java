/*
 * Binds ShoppingCartBean shop groups. Each row shows the shop name, a count of SKU entries across
 * its goods, a select-all icon, and a nested ShoppingCartGoodsAdapter that also gets the group's
 * layout position. Tapping select-all flips the group's flag and copies it down to every goods and
 * SKU. It then posts ShoppingCartMsgEvent(1, position) on the default EventBus. This adapter makes
 * no notify call, so the screen changes only when the list is refreshed.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.beans.ShoppingCartMsgEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {

    public ShoppingCartAdapter( @Nullable List<ShoppingCartBean> data) {
        super(R.layout.item_shopping_cart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean item) {
        // Counts SKU entries, not quantities: two goods with 2 and 3 SKUs show a total of 5.
        int  sum =0;

        for(int i=0;i<item.getGoodsList().size();i++){
            for(int j=0;j<item.getGoodsList().get(i).getSkuList().size();j++){
                sum++;
            }
        }

        helper.setText(R.id.tv_title,item.getTheShopName());
        helper.setText(R.id.tv_total,"共"+sum+"个商品");

        RecyclerView recycler_view = helper.getView(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is built on each bind, so the inner list always matches this
        // group's goods.
        ShoppingCartGoodsAdapter shoppingCartGoodsAdapter = new ShoppingCartGoodsAdapter(item.getGoodsList(),helper.getLayoutPosition());
        recycler_view.setAdapter(shoppingCartGoodsAdapter);


        if(item.isSelect()){
            helper.setImageResource(R.id.iv_all_select,R.mipmap.icon_select_a);
        }else {
            helper.setImageResource(R.id.iv_all_select,R.mipmap.icon_select);
        }


        helper.getView(R.id.lay_all_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group flag is flipped first and the loop copies the new value, so every
                // child ends up in the same state whatever mix it held before.
                item.setSelect(!item.isSelect());

                if(item.getGoodsList()!=null&&item.getGoodsList().size()>0){
                    for(int i=0;i<item.getGoodsList().size();i++){

                        if(item.isSelect()){
                            item.getGoodsList().get(i).setSelect(true);
                        }else {
                            item.getGoodsList().get(i).setSelect(false);
                        }

                        // Goods with a null or empty SKU list still get their own flag set; only
                        // the SKU loop is skipped.
                        if(item.getGoodsList().get(i).getSkuList()!=null&&item.getGoodsList().get(i).getSkuList().size()>0){

                            for(int j=0;j<item.getGoodsList().get(i).getSkuList().size();j++){
                                if(item.isSelect()){
                                    item.getGoodsList().get(i).getSkuList().get(j).setSelect(true);
                                }else {
                                    item.getGoodsList().get(i).getSkuList().get(j).setSelect(false);
                                }
                            }
                        }
                    }
                }



                // The layout position is read at tap time so the event carries the group's current
                // row.
                EventBus.getDefault().post(new ShoppingCartMsgEvent(1,helper.getLayoutPosition()));
            }
        });

    }
}

/*
 * Binds a vertical list of city or shop titles, with a divider above every row but the first and a
 * red marker on the selected row. In mode 0 only the name is shown. In any other mode the name is
 * followed by a count of matching goods taken from the list passed to setGoodsDatas.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.HomeCutLocationBean;

import java.util.ArrayList;
import java.util.List;

public class CityTitleAdapter extends BaseQuickAdapter<HomeCutLocationBean, BaseViewHolder> {


    public CityTitleAdapter(@Nullable List<HomeCutLocationBean> data) {
        super(R.layout.item_city_title, data);
    }


    /**
     * 0 shows plain names; any other value appends goods counts.
     */
    private int type = 0;

    public CityTitleAdapter(@Nullable List<HomeCutLocationBean> data, int type) {
        super(R.layout.item_city_title, data);
        this.type = type;
    }

    /**
     * 商品数据
     */
    private List<GoodsBean> mGoodsDatas = new ArrayList<>();

    /**
     * All rows are rebound, so each count is recomputed from the new list.
     */
    public void setGoodsDatas(List<GoodsBean> datas) {
        this.mGoodsDatas = datas;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeCutLocationBean item) {
        helper.addOnClickListener(R.id.lay_all);
        if (type == 0) {
            helper.setText(R.id.tv_title, item.getName());
        } else {
            int goodsNumber = 0;
            //全部的话自己算
            if (helper.getLayoutPosition() == 0) {
                // The first row stands for all goods, so its count is the whole list size rather
                // than a match count.
                goodsNumber = mGoodsDatas.size();
            } else {
                if (mGoodsDatas != null && mGoodsDatas.size() > 0) {
                    for (int i = 0; i < mGoodsDatas.size(); i++) {
                        // A goods item matches when its getTheShop text equals the row id turned
                        // into a string. For example, id 5 with shops "5", "3" and "5" gives a
                        // count of 2 and shows the name followed by 2.
                        boolean status = TextUtils.equals(item.getId() + "", mGoodsDatas.get(i).getTheShop());
                        if (status) {
                            goodsNumber = goodsNumber + 1;
                        }
                    }
                }

            }

            // A count of 0 leaves the plain name, so the title never ends in "0".
            if ( goodsNumber >0) {
                helper.setText(R.id.tv_title, item.getName() + goodsNumber);
            } else {
                helper.setText(R.id.tv_title, item.getName());
            }

        }

        // The first row hides the divider, so the list has no line above its top row.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_red_color));
            helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.all_red_color));
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text7_color));
            helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.white));
        }
    }
}

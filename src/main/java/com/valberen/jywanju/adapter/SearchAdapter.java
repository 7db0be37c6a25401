/*
 * Shows search result rows whose title highlights the current search key in red, and can add a
 * horizontal tag strip built from each item's brand detail. The caller sets two adapter-wide
 * values, the search type and the search key. Each setter triggers a full refresh, so every
 * visible row binds again with the new value. Type 0 hides the tag strip and keeps its space; any
 * other type shows it.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.SearchBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.KeyWordUtil;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    /**
     * Search mode. Value 0 makes the tag row INVISIBLE rather than GONE, so the row height stays
     * the same between modes.
     */
    private int mSearchType=0;
    /**
     * Key passed to KeyWordUtil.matcherSearchTitle for highlighting; setSearchKey replaces it.
     */
    private String mSearchKey="";
    public SearchAdapter(@Nullable List<SearchBean> data) {
        super(R.layout.item_search, data);
    }
    /**
     * notifyDataSetChanged makes every existing row bind again, not only rows created after the
     * change.
     */
    public void setSearchType(int searchType){
        mSearchType=searchType;
        notifyDataSetChanged();
    }
    public void setSearchKey(String key){
        mSearchKey=key;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        if(mSearchType==0){
            helper.getView(R.id.recycler_view_tag).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.recycler_view_tag).setVisibility(View.VISIBLE);
        }
        // The red highlight color is read from resources on each bind and passed, together with
        // the item name and the current key, to KeyWordUtil, which builds the text shown in the
        // title.
        helper.setText(R.id.tv_title, KeyWordUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.all_red_color),item.getName(),mSearchKey));
        helper.addOnClickListener(R.id.lay_all);
        // An exact match of the name against this literal gets a red title color. Every other name
        // is reset to the normal text color, so a recycled row never keeps the red.
        if(TextUtils.equals(item.getName(),"云仓严选")){
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.all_red_color));
        }else{
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.all_text3_color));
        }
        // Tags are rebuilt only when brand detail exists; otherwise the tag row is cleared.
        if(item.getBrandDetail()!=null){
            // A new horizontal LinearLayoutManager and a new tag adapter are created on every
            // bind; the tag list comes from CommonUtil.getActivtyTag for this item.
            RecyclerView recyclerViewTag=helper.getView(R.id.recycler_view_tag);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewTag.setLayoutManager(linearLayoutManager);
            GoodsDetailsTagAdapter goodsDetailsTagAdapter=new GoodsDetailsTagAdapter(CommonUtil.getActivtyTag(item));
            recyclerViewTag.setAdapter(goodsDetailsTagAdapter);
        }else{
            RecyclerView recyclerViewTag=helper.getView(R.id.recycler_view_tag);
            // A null adapter removes the tags that a recycled row with brand detail left behind.
            recyclerViewTag.setAdapter(null);
        }
    }
}

/*
 * Draws one indicator per Integer entry and marks one position as current; the Integer values
 * themselves are never read.
 */
package com.valberen.jywanju.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;

import java.util.List;

public class GuideTagAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    /**
     * Position of the highlighted indicator. It starts at 0, so the first entry is highlighted
     * until setTag is called.
     */
    private int mTag = 0;

    public GuideTagAdapter(List<Integer> topClassifyList) {
        super(R.layout.item_guide_tag, topClassifyList);
    }
    /**
     * Redraws all rows, since both the old and the new highlighted row must swap views.
     */
    public void setTag(int i){
        mTag = i;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

        // The current row shows tags and hides tag; every other row does the reverse.
        if (mTag == helper.getLayoutPosition()){
            helper.setGone(R.id.tags,true);
            helper.setGone(R.id.tag, false);
        }else {
            helper.setGone(R.id.tags,false);
            helper.setGone(R.id.tag, true);
        }
    }
}

/*
 * Shows a combination module's banner images and routes a tap through activityJump using that
 * banner's own route and parameter. Before the jump, the tap writes source-tracking values into
 * static Constant fields, which are global state overwritten on every tap.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class HomeCombinationConfigurableSubAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public HomeCombinationConfigurableSubAdapter(List<BannerBean> tradingAreaList) {
        super(R.layout.item_home_combination_configurable_sub, tradingAreaList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BannerBean item) {
        Glide.with(mContext).load(item.getImgUrl()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));

        // Even positions show only the right divider and odd positions only the left one. For
        // example, position 0 gets the right line and position 1 gets the left line.
        if (helper.getLayoutPosition() %2 ==0){
            helper.setGone(R.id.line_left,false);
            helper.setGone(R.id.line_right,true);
        }else {
            helper.setGone(R.id.line_left,true);
            helper.setGone(R.id.line_right,false);
        }
        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking value joins the home classify name, a fixed module label and the
                // banner name. The source ID is cleared and the source type is set to 64. All
                // three are assigned before activityJump is called.
                Constant.TRANSITION_VARIABLE_VALUE = Constant.HOME_TOP_CLASSIFY_NAME + "-组合模块-"+ CommonUtil.stringEmpty(item.getName());
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;
                CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(),false);
            }
        });
    }


}

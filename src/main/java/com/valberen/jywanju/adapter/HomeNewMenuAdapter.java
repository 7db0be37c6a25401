/*
 * Binds HomeMenuBean entries as icon menu items. The icon size depends on the total item count.
 * Spacer views are shown only at the first and last positions. The title area is registered for
 * child clicks. Tapping the icon jumps to the item's route and records transition info in static
 * Constant fields.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeMenuBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class HomeNewMenuAdapter extends BaseQuickAdapter<HomeMenuBean,BaseViewHolder> {
    /**
     * The value 4 is only a default, and the constructor always replaces it.
     */
    private int columnCount = 4;
    public HomeNewMenuAdapter(List dataList,int columnCount) {
        super(R.layout.item_home_new_menu, dataList);
        this.columnCount = columnCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeMenuBean item) {
        ImageView icon = helper.getView(R.id.iv_img);
        // The cast requires iv_img's parent to be a LinearLayout.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)icon.getLayoutParams();
        // Ten or fewer items use 48 dp icons, and more use 44 dp. The value is written to width
        // and height.
        if(getData() != null && getData().size()<= 10){
            params.width= CommonUtil.dip2px(mContext,48);
            params.height= CommonUtil.dip2px(mContext,48);
        }else{
            params.width= CommonUtil.dip2px(mContext,44);
            params.height= CommonUtil.dip2px(mContext,44);
        }
        icon.setLayoutParams(params);

        helper.setText(R.id.tv_title,item.getName()).addOnClickListener(R.id.lay_all);
        // seat_start is visible only at position 0 and seat_end only at the last position, so
        // padding appears at the two ends. With a single item, both spacers are shown.
        if(helper.getLayoutPosition() == 0){
            helper.setGone(R.id.seat_start,true);
        }else{
            helper.setGone(R.id.seat_start,false);
        }
        if(helper.getLayoutPosition()==getData().size()-1){
            helper.setGone(R.id.seat_end,true);
        }else{
            helper.setGone(R.id.seat_end,false);
        }

        Glide.with(mContext).load(item.getAppIcon()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).
                into(icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.activityJump(mContext,item.getRouteUrl(),item.getRoutePara(),false);

                // These static fields are assigned after activityJump returns, so code run
                // synchronously inside that call still sees the earlier values. The value is the
                // top-level name, then "-金刚区-", then the item name. The source id is cleared and
                // the type is set to 64.
                Constant.TRANSITION_VARIABLE_VALUE = Constant.HOME_TOP_CLASSIFY_NAME+"-金刚区-"+item.getName();
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;
            }
        });
    }





}

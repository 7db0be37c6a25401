/*
 * Binds combination-module banners, each showing a main image, up to two product previews, a
 * new-product count and a time text. The constructor stores a Handler in a static TimerUtils
 * field. On message 2 that Handler notifies every row whose message type ID is 109. A later
 * instance overwrites the field, so only the most recently constructed adapter receives those
 * ticks. Taps write tracking values into static Constant fields and then jump through the banner's
 * own route.
 */
package com.valberen.jywanju.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.TimerUtils;
import com.valberen.jywanju.utils.XDateUtils;

import java.util.List;

public class HomeCombinationConfigurableSubLXAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public HomeCombinationConfigurableSubLXAdapter(List<BannerBean> tradingAreaList) {
        super(R.layout.item_home_combination_configurable_sub_lx, tradingAreaList);
        //全局轮询管理
        TimerUtils.setCombinationModuleTimeCount();
        //刷新本模块的定时器
        TimerUtils.mHandlerCombinationModuleTimeCount = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Only message 2 is handled; any other message is ignored.
                switch (msg.what) {
                    case 2:
                        // The whole list is scanned on each tick and only type-109 rows are
                        // notified. For example, types [109, 5, 109] notify rows 0 and 2.
                        for (int i = 0; i < getData().size(); i++) {
                            if (getData().get(i).getUserMessageTypeId() == 109) {
                                // The Integer 0 is passed as the notifyItemChanged payload, not as
                                // a count.
                                notifyItemChanged( i, 0);
                            }
                        }
                        break;
                }
            }
        } ;
    }
    @Override
    protected void convert(BaseViewHolder helper, final BannerBean item) {
        // The preview titles are reset to hidden before binding, because holders are reused
        // between items.
        helper.setGone(R.id.tv_number,true);
        // tv_number and tv_time are shown on every row, whatever the banner's message type.
        helper.setGone(R.id.tv_time,true);
        helper.setGone(R.id.tv_title1,false);
        helper.setGone(R.id.tv_title2,false);

        Glide.with(mContext).load(item.getImgUrl()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));

        // The first and second product previews fill only when that many entries exist; missing
        // ones are reset to the placeholder image.
        if (item.getAdProductImgList()!=null && item.getAdProductImgList().size()>=1){
            helper.setGone(R.id.tv_title1,true);
            helper.setText(R.id.tv_title1, CommonUtil.stringEmpty(item.getAdProductImgList().get(0).getTitle()));
            Glide.with(mContext).load(item.getAdProductImgList().get(0).getImages()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img1));
        } else {
            // Clearing the Glide request first keeps an earlier load on the reused view from
            // replacing the placeholder later.
            Glide.with(mContext).clear((View) helper.getView(R.id.iv_img1));
            helper.setImageResource(R.id.iv_img1, R.mipmap.bg_img_default);
        }
        if (item.getAdProductImgList()!=null && item.getAdProductImgList().size()>=2){
            helper.setGone(R.id.tv_title2,true);
            helper.setText(R.id.tv_title2, CommonUtil.stringEmpty(item.getAdProductImgList().get(1).getTitle()));
            Glide.with(mContext).load(item.getAdProductImgList().get(1).getImages()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img2));
        } else {
            Glide.with(mContext).clear((View) helper.getView(R.id.iv_img2));
            helper.setImageResource(R.id.iv_img2, R.mipmap.bg_img_default);
        }
        // The count from extendValue1 plus a "+" is wrapped in an orange font tag and parsed by
        // Html.fromHtml. For example, "12" renders as an orange "12+" followed by the fixed
        // suffix.
        helper.setText(R.id.tv_number, Html.fromHtml("<font color='#FF802C'>" + CommonUtil.stringEmpty(item.getExtendValue1())+"+</font>款新品"));

        TextView tv_time = helper.getView(R.id.tv_time);
        // The time text is computed when the row binds, so it changes only when the row is bound
        // again.
        tv_time.setText(XDateUtils.format(XDateUtils.leftDayTime()));

        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking values are set before the jump, with the source ID cleared and the
                // source type 64, the same as the non-LX sub-adapter.
                Constant.TRANSITION_VARIABLE_VALUE = Constant.HOME_TOP_CLASSIFY_NAME + "-组合模块-"+ CommonUtil.stringEmpty(item.getName());
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;
                CommonUtil.activityJump(mContext, item.getRouteUrl(), item.getRoutePara(),false);
            }
        });
    }


}

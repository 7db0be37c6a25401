/*
 * Lists the user's platform authorizations. Each row shows the shop name, an optional fixed-profit
 * line, a platform icon chosen by the platform code, a label that reads unbind or expired, and a
 * divider on every row except the first. The profit line is hidden first and shown only when a
 * valid type has its value, and one platform hides it again after that. Clicks on the row and on
 * the unbind label go through the base adapter's child-click mechanism.
 */
package com.valberen.jywanju.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.AuthResultBean;

import java.util.List;

/**
 * 授权管理
 */

public class EmpowerManagementAdapter extends BaseQuickAdapter<AuthResultBean.OnekeyAccessToken, BaseViewHolder> {

    public EmpowerManagementAdapter( List<AuthResultBean.OnekeyAccessToken> list) {
        super(R.layout.item_empower_management, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthResultBean.OnekeyAccessToken item) {
       helper.setText(R.id.auth_title_tv,item.getEtp_user_name());

        // If the profit type is null, or is neither "1" nor "2", auth_profit_tv stays hidden.
        helper.getView(R.id.auth_profit_tv).setVisibility(View.GONE);
        if(item.getProfit_set_type()!=null){
            // Type "2" means a percentage rate. Example: a rate of "10" shows 固定利润比例10%.
            if("2".equals(item.getProfit_set_type())){//按比例
                if(item.getProfit_rate()!=null){
                    helper.setText(R.id.auth_profit_tv, "固定利润比例"+item.getProfit_rate()+"%");
                    helper.getView(R.id.auth_profit_tv).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.auth_profit_tv).setVisibility(View.GONE);
                }
            }else if("1".equals(item.getProfit_set_type())){//按金额
                if(item.getFix_profit()!=null){
                    helper.setText(R.id.auth_profit_tv,"固定利润¥"+item.getFix_profit());
                    helper.getView(R.id.auth_profit_tv).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.auth_profit_tv).setVisibility(View.GONE);
                }
            }
        }

        //平台标识，决定显示的图标
        String etp=item.getEtp();
        // The platform code selects the icon, and it also decides whether the tag is shown and
        // what it says.
        switch (etp){
            case "alibaba"://1688
                Glide.with(mContext).load(R.mipmap.icon_goods_upload5).into((ImageView) helper.getView(R.id.auth_photo_iv));
                helper.setVisible(R.id.tb_tag_tv,false);
                break;
            case "youzan"://有赞
                helper.setVisible(R.id.tb_tag_tv,false);
                Glide.with(mContext).load(R.mipmap.icon_goods_upload3).into((ImageView) helper.getView(R.id.auth_photo_iv));
                break;
            case "weidian"://微店
                helper.setVisible(R.id.tb_tag_tv,false);
                Glide.with(mContext).load(R.mipmap.icon_goods_upload2).into((ImageView) helper.getView(R.id.auth_photo_iv));
                break;
            // This case and the next one share the same icon.
            case "mogujie"://蘑菇街
                helper.setVisible(R.id.tb_tag_tv,false);
                Glide.with(mContext).load(R.mipmap.icon_goods_upload7).into((ImageView) helper.getView(R.id.auth_photo_iv));
                break;
            case "meilishuo"://美丽说
                helper.setVisible(R.id.tb_tag_tv,false);
                Glide.with(mContext).load(R.mipmap.icon_goods_upload7).into((ImageView) helper.getView(R.id.auth_photo_iv));
                break;
            case "pengyouquan"://朋友圈
                helper.setVisible(R.id.tb_tag_tv,false);
                Glide.with(mContext).load(R.mipmap.icon_goods_upload8).into((ImageView) helper.getView(R.id.auth_photo_iv));
                break;
            case "jd"://京东
                helper.setVisible(R.id.tb_tag_tv,false);
                Glide.with(mContext).load(R.mipmap.icon_goods_upload11).into((ImageView) helper.getView(R.id.auth_photo_iv));
                break;
            case "pinduoduo"://拼多多
                Glide.with(mContext).load(R.mipmap.icon_goods_upload9).into((ImageView) helper.getView(R.id.auth_photo_iv));
                helper.setVisible(R.id.tb_tag_tv,false);
                // This platform never shows the profit line, even when a profit type and value
                // were set above.
                helper.getView(R.id.auth_profit_tv).setVisibility(View.GONE);
                break;
            case "doudian"://抖店
                helper.setVisible(R.id.tb_tag_tv,false);
                Glide.with(mContext).load(R.mipmap.icon_goods_upload12).into((ImageView) helper.getView(R.id.auth_photo_iv));
                break;
            // This case and the next one share the same icon. The tag text alone tells the goods
            // authorization apart from the order authorization.
            case "top":
                Glide.with(mContext).load(R.mipmap.icon_goods_upload10).into((ImageView) helper.getView(R.id.auth_photo_iv));
                helper.setVisible(R.id.tb_tag_tv,true).setText(R.id.tb_tag_tv,"商品");
                break;
            case "toporder":
                Glide.with(mContext).load(R.mipmap.icon_goods_upload10).into((ImageView) helper.getView(R.id.auth_photo_iv));
                helper.setVisible(R.id.tb_tag_tv,true).setText(R.id.tb_tag_tv,"订单");
                break;
            // An unknown code changes neither the icon nor the tag.
            default:
                break;
        }
        // 0 means the token has not expired, so the label offers to unbind. Any other value marks
        // it as expired.
        if(item.getEtp_token_isexpire()==0){
            helper.setText(R.id.auth_cancle_tv,"解绑");
        }else{
            helper.setText(R.id.auth_cancle_tv,"失效");
        }

        // Only the first row hides its divider, so dividers sit between rows rather than above the
        // list.
        if(helper.getLayoutPosition() == 0){
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.auth_lay_all);
        helper.addOnClickListener(R.id.auth_cancle_tv);
    }
}

/*
 * Shows authorized shops as rows with the account name and a platform icon. The icon is chosen by
 * a switch on the item's etp code and loaded from local mipmap resources through Glide. Several
 * codes share one icon, and an unrecognized code clears the image. The row container reports taps
 * through the item child click callback.
 */
package com.valberen.jywanju.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.AuthResultBean;

import java.util.List;

public class AuthShopSettingAdapter extends BaseQuickAdapter<AuthResultBean.OnekeyAccessToken, BaseViewHolder> {

    public AuthShopSettingAdapter(List data) {
        super(R.layout.item_auth_shop, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AuthResultBean.OnekeyAccessToken item) {
        helper.setText(R.id.item_auth_shop_tv, item.getEtp_user_name());
        String etp = item.getEtp();
        // A switch on a String throws NullPointerException when the value is null, so every item
        // must carry a non-null etp.
        switch (etp) {
            //拼多多
            case "pinduoduo":
                // Loading through Glide into this view also cancels a pending load left on the
                // recycled ImageView by an earlier item.
                Glide.with(mContext).load(R.mipmap.icon_upload_pinduoduo).into((ImageView) helper.getView(R.id.item_auth_shop_iv));
                break;
            //有赞
            case "youzan":
                Glide.with(mContext).load(R.mipmap.icon_upload_youzan).into((ImageView) helper.getView(R.id.item_auth_shop_iv));
                break;
            //微店
            case "weidian":
                Glide.with(mContext).load(R.mipmap.icon_upload_weidian).into((ImageView) helper.getView(R.id.item_auth_shop_iv));
                break;
            //阿里
            case "alibaba":
                Glide.with(mContext).load(R.mipmap.icon_upload_ali).into((ImageView) helper.getView(R.id.item_auth_shop_iv));
                break;
            //抖音
            case "doudian":
                Glide.with(mContext).load(R.mipmap.icon_upload_tiktok).into((ImageView) helper.getView(R.id.item_auth_shop_iv));
                break;
            //京东
            case "jd":
                Glide.with(mContext).load(R.mipmap.icon_goods_upload11).into((ImageView) helper.getView(R.id.item_auth_shop_iv));
                break;
            //淘宝
            case "top":
            // "top" falls through to this case, so both codes show the same icon.
            case "toporder":
                Glide.with(mContext).load(R.mipmap.icon_goods_upload10).into((ImageView) helper.getView(R.id.item_auth_shop_iv));
                break;
            //个人号
            case "pengyouquan":
                Glide.with(mContext).load(R.mipmap.icon_goods_upload8).into((ImageView) helper.getView(R.id.item_auth_shop_iv));
                break;
            //蘑菇街
            case "meilishuo":
            // "meilishuo" falls through here and shares this icon.
            case "mogujie":
                Glide.with(mContext).load(R.mipmap.icon_goods_upload7).into((ImageView) helper.getView(R.id.item_auth_shop_iv));
                break;
            // An unknown etp shows no icon, so a recycled row does not keep the icon from its earlier
            // item.
            default:
                ((ImageView) helper.getView(R.id.item_auth_shop_iv)).setImageDrawable(null);
                break;


        }
        // Registered after the icon is set; the host handles taps through the item child click
        // callback.
        helper.addOnClickListener(R.id.item_auth_shop_ll);
    }
}

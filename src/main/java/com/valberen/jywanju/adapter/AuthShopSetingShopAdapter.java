/*
 * Lists authorized shop accounts, each with a platform icon and the account's user name. The
 * account whose etp user id equals the stored id gets the selected background and a visible tag
 * icon. setEtp_User_Id changes that selection and redraws every row.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.AuthResultBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class AuthShopSetingShopAdapter extends BaseQuickAdapter<AuthResultBean.OnekeyAccessToken,BaseViewHolder> {

    /**
     * Id of the selected account, matched against each item with TextUtils.equals.
     */
    private String Etp_User_Id="";
    public AuthShopSetingShopAdapter(List data) {
        super(R.layout.item_auth_shop_seting_shop, data);
    }

    public void setEtp_User_Id(String etp_User_Id) {
        Etp_User_Id = etp_User_Id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AuthResultBean.OnekeyAccessToken item) {

        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getEtp_user_name())).addOnClickListener(R.id.lay_all);
        // The icon resource is chosen by CommonUtil from the item's platform code.
        helper.setImageResource(R.id.iv_img, CommonUtil.getUploadPlatformImage(item.getEtp()));

        // Both branches set the background and the tag visibility, so a recycled row is fully
        // reset.
        if(TextUtils.equals(Etp_User_Id,item.getEtp_user_id())){
            helper.setBackgroundRes(R.id.lay_content,R.drawable.bg_auth_shop_seting_shop_a);
            helper.setVisible(R.id.iv_tag,true);
        }else {
            helper.setBackgroundRes(R.id.lay_content,R.drawable.bg_auth_shop_seting_shop);
            helper.setVisible(R.id.iv_tag,false);
        }
    }
}

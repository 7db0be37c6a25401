/*
 * Lists factories with a cover image, name, address, a certification icon, optional product and
 * tag sections, and a contact phone that can be revealed. Each text section is shown only when its
 * value is non-empty. The phone number stays blank until it is revealed. Tapping the phone area
 * calls the number once it is revealed; otherwise, if the user is logged in, it reveals the
 * number, marks the item, and posts the factory id to the server through sendMsg.
 */
package com.valberen.jywanju.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.FactoryBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 厂区列表
 */

public class FactoryListAdapter extends BaseQuickAdapter<FactoryBean, BaseViewHolder> {

    public FactoryListAdapter(List<FactoryBean> list) {
        super(R.layout.factory_list_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryBean item) {
        ImageView img = helper.getView(R.id.img_left);
        // The first entry of the image list is loaded, so the list must hold at least one element.
        Glide.with(mContext).load(item.getMain_images_list().get(0)).into(img);
        helper.setText(R.id.iv_name, CommonUtil.stringEmpty(item.getFactory_name()));
        helper.setText(R.id.iv_addr, CommonUtil.stringEmpty(item.getFactory_addr()));
        // Only a value of 1 shows the certification icon. Any other value hides it.
        if(item.getIsTrwCert().intValue()==1){
//            已认证  0否    1是
            helper.getView(R.id.auth_icon).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.auth_icon).setVisibility(View.GONE);
        }

        // Empty text is compared after stringEmpty, so each section is shown only when its text is
        // non-empty.
        if (!"".equals(CommonUtil.stringEmpty(item.getMain_product()))) {
            helper.getView(R.id.lay_main_pro).setVisibility(View.VISIBLE);
            helper.setText(R.id.main_pro, CommonUtil.stringEmpty(item.getMain_product()));
        } else {
            helper.getView(R.id.lay_main_pro).setVisibility(View.GONE);
        }
        if (!"".equals(CommonUtil.stringEmpty(item.getFit_product()))) {
            helper.getView(R.id.lay_fit_pro).setVisibility(View.VISIBLE);
            helper.setText(R.id.fit_pro, CommonUtil.stringEmpty(item.getFit_product()));
        } else {
            helper.getView(R.id.lay_fit_pro).setVisibility(View.GONE);
        }
        if (!"".equals(CommonUtil.stringEmpty(item.getGood_product()))) {
            helper.getView(R.id.lay_good_pro).setVisibility(View.VISIBLE);
            helper.setText(R.id.good_pro, CommonUtil.stringEmpty(item.getGood_product()));
        } else {
            helper.getView(R.id.lay_good_pro).setVisibility(View.GONE);
        }
        if (item.getTags_list().size() > 0) {
            helper.getView(R.id.lay_tag_pro).setVisibility(View.VISIBLE);
            // The tags are joined with no separator. Example: ["A","B"] shows "AB".
            helper.setText(R.id.tag_pro, TextUtils.join("", item.getTags_list()));
        } else {
            helper.getView(R.id.lay_tag_pro).setVisibility(View.GONE);
        }
        // An unrevealed number is bound as empty text, so a recycled row never shows the previous
        // factory's number.
        helper.setText(R.id.iv_phone, item.isShowPhone() ? CommonUtil.stringEmpty(item.getContact_phone()) : "");
        helper.getView(R.id.iv_phoneView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the number is revealed, a tap calls it.
                if (item.isShowPhone()) {
                    CommonUtil.CALL(mContext, item.getContact_phone());
                } else {
                    // When the user is not logged in, nothing is revealed and nothing is sent.
                    if (CommonUtil.isMineLogin(mContext)) {
                        helper.setText(R.id.iv_phone, CommonUtil.stringEmpty(item.getContact_phone()));
                        // The flag is stored on the item, so the revealed state survives
                        // rebinding; convert shows the number again from this flag.
                        item.setShowPhone(true);
                        sendMsg(item.getFactory_id());
                    }
                }

            }
        });
    }

    /**
     * 发送消息
     */
    private void sendMsg(int factoryId) {
        // Posts the factory id under the key "FactoryId". The request is tagged with this adapter,
        // and the response is ignored.
        HttpParams params = new HttpParams();
        params.put("FactoryId", factoryId);
        OkGo.<BaseResult>post(Api.getUrlFilter("/server/Brand/ShowFFactoryContact")).
                params(params).tag(this).
                execute(new JsonCallback<BaseResult>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult> response) {

                    }
                });
    }
}

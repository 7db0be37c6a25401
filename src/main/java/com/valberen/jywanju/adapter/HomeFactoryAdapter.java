/*
 * Binds FactoryBean cards showing the first main image, the name, the first tag, the address and a
 * phone number. The phone number stays hidden until it is revealed. The bean's showPhone flag is
 * the shared state: convert reads it to fill the phone text, and the click handler sets it. Once
 * the number is revealed, each later tap dials it. On the first tap the handler checks login,
 * shows the number, sets the flag and posts the factory id through sendMsg.
 */
package com.valberen.jywanju.adapter;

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

public class HomeFactoryAdapter extends BaseQuickAdapter<FactoryBean, BaseViewHolder> {

    public HomeFactoryAdapter(List dataList) {
        super(R.layout.home_factory_item, dataList);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, final FactoryBean item) {
        ImageView img_top = helper.getView(R.id.img_top);
        // get(0) needs at least one image URL, because an empty list throws
        // IndexOutOfBoundsException. The tag on the next lines has the same requirement.
        Glide.with(mContext).load(item.getMain_images_list().get(0)).into(img_top);

        helper.setText(R.id.iv_name, CommonUtil.stringEmpty(item.getFactory_name()));
        helper.setText(R.id.iv_tag, CommonUtil.stringEmpty(item.getTags_list().get(0)));

        helper.setText(R.id.iv_addr, "地址:" + CommonUtil.stringEmpty(item.getFactory_addr()));

        // The text is always set, to an empty string when the number is hidden, so a recycled
        // holder never keeps another factory's number.
        helper.setText(R.id.iv_phone, item.isShowPhone() ? CommonUtil.stringEmpty(item.getContact_phone()) : "");

        helper.getView(R.id.iv_phoneView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isShowPhone()) {
                    CommonUtil.CALL(mContext, item.getContact_phone());
                } else {
                    // When isMineLogin returns false the handler stops: nothing is revealed, the
                    // flag stays false and no request is sent.
                    if (!CommonUtil.isMineLogin(mContext)) {
                        return;
                    }
                    // Reveal the number on first tap and report the view to the server
                    helper.setText(R.id.iv_phone, CommonUtil.stringEmpty(item.getContact_phone()));
                    // The flag lives on the bean, so later rebinds show the number and later taps
                    // take the dial branch.
                    item.setShowPhone(true);
                    sendMsg(item.getFactory_id());
                }
            }
        });
    }


    /**
     * Posts FactoryId as a form parameter to the contact-view endpoint. The tag(this) marks the
     * request so it can be cancelled by tag. The success callback ignores the response.
     */
    private void sendMsg(int id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("FactoryId", id);
        OkGo.<BaseResult>post(Api.getUrlFilter("/server/Brand/ShowFFactoryContact"))
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<BaseResult>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult> response) {
                    }
                });
    }
}

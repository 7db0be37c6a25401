/*
 * Builds a share poster for a special-area promotion. The constructor binds the views, sets up a
 * three-column goods grid and calls getQrCode. getQrCode settles the QR code image URL, either
 * from a network request or straight from the SpecialAreaInfoBean, and only then calls
 * getGoodsList. getGoodsList fetches five products and fills the grid with them plus the QR code
 * as an extra cell. The WeChat buttons share either a capture of ivImg or a bitmap of the layShare
 * poster, and dismiss recycles the captured bitmap.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.SpecialAreaShareGoodsAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CollectGoodsBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.QrCodeBean;
import com.valberen.jywanju.beans.SpecialAreaInfoBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.WXShareUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SpecialAreaShareDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_wechat_moments)
    TextView tvWechatMoments;
    @BindView(R.id.lay_all)
    FrameLayout layAll;
    @BindView(R.id.lay_share)
    FrameLayout layShare;


    private Context mContext;

    private SpecialAreaShareGoodsAdapter mAdapter;
    /**
     * Shared with the adapter; getGoodsList appends to it and then passes it back through
     * setNewData.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    /**
     * Filled by getQrCode and read by getGoodsList when it builds the QR code cell, so it must be
     * set before the goods request runs.
     */
    private String mQrCodeUrl = "";

    private Bitmap bitmap;

    private SpecialAreaInfoBean mSpecialAreaInfoBean;

    public SpecialAreaShareDialog(Context context, SpecialAreaInfoBean bean) {
        super(context, R.style.dialog);
        mContext = context;
        mSpecialAreaInfoBean = bean;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mContext, R.layout.dialog_special_area_share, null);
        setContentView(view);

        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        mAdapter = new SpecialAreaShareGoodsAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);

        // These listeners are set after ButterKnife.bind, so for ivClose and layAll they replace
        // the bound onViewClicked listener; both still dismiss.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        layAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getQrCode();
    }

    /**
     * Replaces the close icon's click handling with the caller's listener, so the icon no longer
     * dismisses unless that listener does.
     */
    public void setOkListener(View.OnClickListener onOkListener){
        if(ivClose != null){
            ivClose.setOnClickListener(onOkListener);
        }
    }

    /**
     * 获取小程序二维码
     */
    private void getQrCode(){
        // When getIsMpMarketing returns 1, a QR code is requested for the encoded landing URL. Any
        // other value uses the bean's ready-made QR code URL directly.
        if (mSpecialAreaInfoBean.getIsMpMarketing() == 1){
            String url = "";
            try {
                // StandardCharsets.UTF_8 + "" yields the charset name "UTF-8". If encoding throws,
                // the request goes out with an empty sourceUrl.
                url = URLEncoder.encode(mSpecialAreaInfoBean.getMpMarketingTemplateLandUrl(), StandardCharsets.UTF_8 + "");
            } catch (Exception e) {
                e.printStackTrace();
                url = "";
            }
            OkGo.<String>get("https://qrcode-service.example/api/mp/QrCode/common?sourceUrl=" + url)//landingURL
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only onSuccess is handled, and an empty body skips both parsing and
                            // getGoodsList, so in those cases the grid stays empty.
                            if(!TextUtils.isEmpty(response.body())) {
                                QrCodeBean bean = new Gson().fromJson(response.body(), QrCodeBean.class);
                                mQrCodeUrl = bean.getUrl();
                                getGoodsList();
                            }
                        }
                    });
        }else {
            mQrCodeUrl = mSpecialAreaInfoBean.getHbtAppLandUrlQrCode();
            getGoodsList();
        }
        // Both Glide loads start right away, without waiting for the QR code request, and show the
        // default image until the real one arrives.
        Glide.with(mContext).load(mSpecialAreaInfoBean.getShareBottomImage()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(ivBg);
        Glide.with(mContext).load(mSpecialAreaInfoBean.getShareImage()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(ivImg);
    }


    private void getGoodsList(){
        HttpParams httpParams = new HttpParams();
        // The shop id and the promotion id select the products. The other values are fixed query
        // settings, with page 1 and a page size of 5.
        httpParams.put("TheShopId", mSpecialAreaInfoBean.getTheShopId());
        httpParams.put("PageIndex", 1);
        httpParams.put("PageSize", 5);
        httpParams.put("ClassId", 0);
        httpParams.put("OrderFiled", 4);
        httpParams.put("OrderType", 0);
        httpParams.put("styleId", 0);
        httpParams.put("top", 0);
        httpParams.put("IsBaoTaiHe", 0);
        httpParams.put("SelectKeyword", "");
        httpParams.put("SeasonType", 0);
        httpParams.put("MinPrice", "");
        httpParams.put("MaxPrice", "");
        httpParams.put("IsRefund", 0);
        httpParams.put("IsPowerBrand", 0);
        httpParams.put("IsOriginalImg", 0);
        httpParams.put("IsFactory", 0);
        httpParams.put("AgeGroupType", 0);
        httpParams.put("DTC30Day", 0);
        httpParams.put("ObjectType", 1);
        httpParams.put("ObjectId", mSpecialAreaInfoBean.getId());

        OkGo.<BaseResult<List<CollectGoodsBean>>>post(Api.getUrlFilter("/server/Search/MarketingProductList"))
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<CollectGoodsBean>>>(mContext, false, false){
                    @Override
                    public void onSuccess(Response<BaseResult<List<CollectGoodsBean>>> response) {
                        // With fewer than five items the loop could never reach index 4, so the
                        // grid is left untouched rather than filled without a QR code.
                        if(response.body().getItems() == null || response.body().getItems().size() < 5){
                            return;
                        }
                        // With exactly five items, the list becomes products 0 to 3, then the QR
                        // code entry, then product 4. That makes six cells, or two full rows of
                        // three.
                        for(int i = 0 ; i < response.body().getItems().size() ; i++){
                            CollectGoodsBean bean = response.body().getItems().get(i);
                            // the QR code takes the fifth grid cell
                            if (i == 4){
                                GoodsBean qrGoodsBean = new GoodsBean();
                                qrGoodsBean.setImages(mQrCodeUrl);
                                mDatas.add(qrGoodsBean);
                            }
                            mDatas.add(bean.getProductInfo());
                        }
                        mAdapter.setNewData(mDatas);
                    }
                });
    }

    private void savePermissionsCheck(int position) {
        save(position);
    }

    private void save(int position) {
        // Position 0 comes from tv_wechat and 1 from tv_wechat_moments. Only position 0 on a
        // promotion whose getIsMpMarketing is 1 shares a saved file along with the share
        // description and landing URL.
        if (position == 0){
            if (mSpecialAreaInfoBean.getIsMpMarketing() == 1){
                ivImg.setDrawingCacheEnabled(true);
                ivImg.buildDrawingCache();
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bitmap = ivImg.getDrawingCache();
                        String path = ScreenShotUtils.saveLayoutBitmaps(mContext, bitmap);
                        ivImg.destroyDrawingCache();
                        WXShareUtil.shareSpecialArea(mContext, path, mSpecialAreaInfoBean.getShareDesc(), mSpecialAreaInfoBean.getMpMarketingTemplateLandUrl());
                    }
                }, 100L);
            }else {
                // Other promotions share a bitmap of the whole layShare poster; the boolean is
                // true here and false for position 1.
                WXShareUtil.shareImage(CommonUtil.view2Bitmap(layShare), true);
            }
        }else {
            WXShareUtil.shareImage(CommonUtil.view2Bitmap(layShare), false);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // bitmap is set only by the delayed capture in save, so it stays null unless that path
        // ran; it is recycled after super.dismiss has closed the window.
        if (bitmap != null){bitmap.recycle();}
    }

    /**
     * special_area_share_click_area has no case in the switch, so a click on it does nothing.
     */
    @OnClick({R.id.iv_close, R.id.tv_wechat, R.id.tv_wechat_moments, R.id.lay_all, R.id.special_area_share_click_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_wechat:
                savePermissionsCheck(0);
                break;
            case R.id.tv_wechat_moments:
                savePermissionsCheck(1);
                break;
            case R.id.lay_all:
                dismiss();
                break;
        }
    }
}

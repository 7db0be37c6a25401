/*
 * Shows a full-screen image loaded with Glide. Tapping the image or the background dismisses it,
 * and a long press offers to save the image. Saving goes through HintDialog and
 * DownloadUtil.pictureDownload, using the same imgUrl that Glide loaded.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.DownloadUtil;
import com.valberen.jywanju.utils.XDateUtils;

/**
 * 专属客服
 */
public class ExclusiveCustomerServiceDialog extends Dialog {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.lay_all)
    FrameLayout layAll;
    private Context mContext;
    /**
     * Shared by the Glide load and the long-press save, so both use the same URL.
     */
    private String imgUrl = "";

    public ExclusiveCustomerServiceDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(context, R.layout.dialog_exclusive_customer_service, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //刷新缓存
        imgUrl ="https://img.vendor.example/app/images/brand_apply_kefu_qrcode.png?time="+XDateUtils.getCurrentDate("yyyy-MM-dd HH");

        // The time query parameter changes once per hour, which gives Glide a new cache key; a
        // cached copy is therefore at most about an hour old.
        Glide.with(mContext).load(imgUrl).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(ivImg);

        ivImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                HintDialog dialog = new HintDialog(mContext,"保存图片");
                dialog.setButtonText("保存");
                dialog.show();
                // The OK listener replaces HintDialog's button handler, so it dismisses that
                // dialog itself after starting the save.
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DownloadUtil.pictureDownload(mContext,imgUrl);
                        dialog.dismiss();
                    }
                });
                // Returning true consumes the long press, so the click that would dismiss this
                // dialog is not delivered afterwards.
                return true;
            }
        });

    }

    /**
     * A tap on either the image or the surrounding layout closes the dialog.
     */
    @OnClick({R.id.iv_img, R.id.lay_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
            case R.id.lay_all:
                dismiss();
                break;
        }
    }
}

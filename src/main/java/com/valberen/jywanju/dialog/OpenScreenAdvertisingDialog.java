/*
 * Shows a full-screen advert dialog whose image Glide fetches from a URL and sizes to the screen.
 * The constructor binds the views and makes both the close icon and the surrounding layout dismiss
 * the dialog. setImgUrl starts the load, and the bitmap callback sets the image and its layout
 * size. setContentListener attaches a click handler to the image only, since it is the one view
 * not already wired to dismiss.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.CommonUtil;

/**
 * 启动页广告
 */
public class OpenScreenAdvertisingDialog extends Dialog {
    private Context mContext;
    private ImageView ivImg, ivClose;
    private FrameLayout layAll;

    private String imgUrl;

    public OpenScreenAdvertisingDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_open_screen_advertising);
        // MATCH_PARENT on both axes, so the dialog fills the screen and layAll receives taps
        // anywhere around the image.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ivImg = findViewById(R.id.iv_img);
        ivClose = findViewById(R.id.iv_close);
        layAll = findViewById(R.id.lay_all);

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
    }

    /**
     * The URL is loaded as a Bitmap rather than a drawable so its pixel width and height can be
     * read in the callback below.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;

        Glide.with(mContext)
                .asBitmap()
                .load(this.imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Returns without touching any view when the dialog holds no context.
                        if (mContext == null)
                            return;

                        if (resource != null) {
                            ivImg.setImageBitmap(resource);

                            // 图片宽于屏幕时按屏幕宽度等比缩放
                            int screenWidth = CommonUtil.getScreenWidth(mContext),
                                    width = resource.getWidth(),
                                    height = resource.getHeight();
                            // Scales with integer arithmetic, multiplying before dividing. A
                            // 1440x960 bitmap on a 1080-pixel screen becomes 1080x(960*1080/1440)
                            // = 1080x720, while a 720x480 bitmap keeps 720x480.
                            if (resource.getWidth() >= screenWidth) {
                                width = screenWidth;
                                height = resource.getHeight() * screenWidth / resource.getWidth();
                            }
                            // The cast requires ivImg's parent in the layout to be a LinearLayout;
                            // any other parent throws ClassCastException here.
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivImg.getLayoutParams();
                            lp.width = width;
                            lp.height = height;
                            ivImg.setLayoutParams(lp);
                        }
                    }
                });
    }

    /**
     * 点击内容
     */
    public OpenScreenAdvertisingDialog setContentListener(View.OnClickListener listener) {
        // Only ivImg gets this listener; taps on the area around it still reach layAll and
        // dismiss.
        if (ivImg != null) {
            ivImg.setOnClickListener(listener);
        }
        return this;
    }
}

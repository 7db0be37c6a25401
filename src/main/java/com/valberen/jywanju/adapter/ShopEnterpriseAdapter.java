/*
 * Shows a list of enterprise images. Each image's height depends on the item's random flag, and
 * its watermarked picture is loaded with Glide. Tapping a row whose flag is not 1 opens a
 * full-screen gallery over listImg, starting at the tapped row's layout position. The caller must
 * therefore supply listImg through setListImg, in the same order as the rows. Rows flagged 1 are
 * shorter, and tapping them does nothing.
 */
package com.valberen.jywanju.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ShopEnterpriseBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

public class ShopEnterpriseAdapter extends BaseQuickAdapter<ShopEnterpriseBean, BaseViewHolder> {
    private ArrayList datas;

    public ShopEnterpriseAdapter(ArrayList datas) {
        super(R.layout.item_shop_enterprise, datas);
        this.datas=datas;
    }
    /**
     * Starts empty. setListImg replaces the whole list by reference, and the click listener reads
     * this field when the tap happens, so a later call takes effect without rebinding.
     */
    private ArrayList listImg = new ArrayList<>();
 public void setListImg(ArrayList listImg){
     this.listImg=listImg;
 }

    @Override
    protected void convert(BaseViewHolder helper, ShopEnterpriseBean item) {
        ImageView ivImg=helper.getView(R.id.iv_img);
        // The cast assumes the image's parent is a LinearLayout. Both branches set the height on
        // every bind, so a recycled row never keeps the previous item's height.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ivImg.getLayoutParams();
        if(item.getIsRandom()==1){
            layoutParams.height= CommonUtil.dip2px(mContext,100);
        }else {  layoutParams.height= CommonUtil.dip2px(mContext,200);}
        ivImg.setLayoutParams(layoutParams);
        Glide.with(mContext).load(item.getWatermarkImgUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(ivImg);

        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag of 1 leaves the tap with no effect; only other rows open the gallery.
                if(item.getIsRandom()==1){}
                else {
                    Album.gallery(mContext)
                            .checkedList(listImg)
                            .currentPosition(helper.getLayoutPosition())
                            .checkable(false)
                            .widget(
                                    Widget.newDarkBuilder(mContext)
                                            .title("查看大图")
                                            .statusBarColor(Color.WHITE)
                                            .build())
                            .start();
                }
            }


        });
    }


}

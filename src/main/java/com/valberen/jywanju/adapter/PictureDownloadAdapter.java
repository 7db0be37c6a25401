/*
 * Shows a grid of PictureDownloadBean thumbnails, each with a selection toggle, and opens a
 * full-screen gallery or a video player when an item is tapped. Selection state lives on each
 * bean. Toggling it redraws the list and then notifies the optional CallBack, so the host can read
 * the updated selection. The constructor's type only decides whether the video badge is shown,
 * while each bean's own type decides what a tap opens.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.VideoPayActivity;
import com.valberen.jywanju.beans.PictureDownloadBean;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PictureDownloadAdapter extends BaseQuickAdapter<PictureDownloadBean, BaseViewHolder> {
    /**
     * With 0 every row hides iv_video_tag, and with any other value every row shows it.
     */
    private int type = 0;
    public PictureDownloadAdapter(List data) {
        super(R.layout.item_picture_download, data);
    }

    public PictureDownloadAdapter(List data, int type) {
        super(R.layout.item_picture_download, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper,PictureDownloadBean item) {

        // Each thumbnail is center-cropped first and then given rounded corners (radius 10, margin
        // 0, all corners). Cropping first means the corners are cut on the final cropped image.
        Glide.with(mContext).
                load(item.getImgUrl()).
                apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(),
                        new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).
                        placeholder(R.mipmap.bg_img_default)).
                into(((ImageView)helper.getView(R.id.iv_img)));
        if(type == 0){
            helper.getView(R.id.iv_video_tag).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.iv_video_tag).setVisibility(View.VISIBLE);
        }

        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_b);
        }
        // Listeners are set again on every bind because rows are recycled. Each listener captures
        // the item bound at that time, so a toggle acts on the bean the row currently shows.
        helper.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(!item.isSelect());
                // The whole list is redrawn to refresh the select icon. The callback runs only
                // after the bean has been updated, so the host sees the new state.
                notifyDataSetChanged();
                if (callBack != null) {
                    callBack.onCallBack();
                }
            }
        });
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bean type of 0 opens the picture gallery. Any other value starts
                // VideoPayActivity, passing the image and video URLs as the "imgUrl" and
                // "videoUrl" extras.
                if(item.getType() == 0){
                    ArrayList<String> mSelectPath = new ArrayList<>();
                    // The gallery receives every item in the adapter, not just the selected ones,
                    // so the tapped row's layout position points to the same entry. Each entry
                    // uses the download URL, or the thumbnail URL when the download URL is empty.
                    for (PictureDownloadBean downloadBean : getData()) {
                        if(!TextUtils.isEmpty(downloadBean.getDownloadUrl())){
                            mSelectPath.add(downloadBean.getDownloadUrl());
                        }else{
                            mSelectPath.add(downloadBean.getImgUrl());
                        }

                    }
                    Album.gallery(mContext)
                            .checkedList(mSelectPath)
                            .currentPosition(helper.getLayoutPosition())
                            .checkable(false)
                            .widget(
                                    Widget.newDarkBuilder(mContext)
                                            .title("查看大图")
                                            .statusBarColor(Color.WHITE)
                                            .build()
                            )
                            .start();
                }else{
                    mContext.startActivity(new Intent(mContext, VideoPayActivity.class).putExtra("imgUrl",item.getImgUrl()).putExtra("videoUrl",item.getVideoUrl()));
                }

            }
        });

    }

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The callback stays null until setOnCallBackListener is called, and the click handler checks
     * for null, so registering one is optional.
     */
    public CallBack callBack;

    public interface CallBack {
        void onCallBack();
    }

}

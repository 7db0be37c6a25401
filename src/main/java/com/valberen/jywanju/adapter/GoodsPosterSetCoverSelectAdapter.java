/*
 * Shows pictures to choose a poster cover from. Each image is centre-cropped with 4dp rounded
 * corners on all sides. A selected picture shows its frame and the checked icon, while an
 * unselected one hides the frame and shows the empty icon. Taps on lay_all go to the host's
 * item-child click listener, so any change to the select flags happens outside this adapter.
 */
package com.valberen.jywanju.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.PictureDownloadBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsPosterSetCoverSelectAdapter extends BaseQuickAdapter<PictureDownloadBean, BaseViewHolder> {


    public GoodsPosterSetCoverSelectAdapter(List<PictureDownloadBean> data) {
        super(R.layout.item_goods_poster_set_cover_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureDownloadBean item) {
        helper.addOnClickListener(R.id.lay_all);
        // The corner radius is converted from dp to pixels so it scales with screen density; for
        // example, 4dp becomes 8px at density 2.0. The transformation is applied with a margin of
        // 0.
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(mContext, 4), 0, RoundedCornersTransformation.CornerType.ALL))).placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));

        if (item.isSelect()) {
            // The frame is made invisible rather than gone when unselected, so its space stays
            // reserved and rows keep the same size.
            helper.setVisible(R.id.frame, true);
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            helper.setVisible(R.id.frame, false);
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_b);
        }

    }
}

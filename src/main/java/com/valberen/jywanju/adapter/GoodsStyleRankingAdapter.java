/*
 * Binds GoodsBean entries as rows of a ranked list: rounded product image, formatted take price, a
 * title that may carry a leading icon, group sales count, a horizontal tag strip and a rank badge.
 * The badge comes from the row's layout position, not from any bean field, so the order of the
 * data list is the ranking. Both rank views are hidden at the start of each bind, and one is shown
 * again by position. This keeps a reused holder from showing a stale badge. Clicks on lay_all go
 * to the adapter's child-click listener.
 */
package com.valberen.jywanju.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.VerticalImageSpan;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsStyleRankingAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {


    public GoodsStyleRankingAdapter(List<GoodsBean> data) {
        super(R.layout.item_goods_style_ranking, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.addOnClickListener(R.id.lay_all);
        // setGone takes a visible flag, so passing true shows the divider on every row.
        helper.setGone(R.id.line,true);
        helper.setText(R.id.tv_new_amount, CommonUtil.decimal(item.getTakePrice()));
        RequestBuilder<Drawable> requestBuilder;
        requestBuilder = Glide.with(mContext).load(item.getImages());
        // The image is center-cropped first and then rounded on all corners by 8dp converted to
        // pixels. The rounding therefore applies to the cropped bitmap. The default mipmap shows
        // while the image loads.
        requestBuilder.apply(new RequestOptions().bitmapTransform(new MultiTransformation<>(
                new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(mContext,8), 0, RoundedCornersTransformation.CornerType.ALL)
        )).placeholder(R.mipmap.bg_img_default)).into((ImageView)helper.getView(R.id.iv_img));


        helper.getView(R.id.iv_title_tag).setVisibility(View.GONE);
        helper.getView(R.id.tv_ranking).setVisibility(View.GONE);

        //标题处理
        String keyWords = TextUtils.isEmpty(item.getKeywords())?(item.getProductName()):(item.getKeywords());
        // Keywords are used whenever they are non-empty, and the product name is the fallback.
        // Either result is passed through stringEmpty before it is used.
        keyWords = CommonUtil.stringEmpty(keyWords);
        StringBuilder str = new StringBuilder();
        // At most one marker goes in front of the title. Cloud storage is checked first, so an
        // item with both flags set gets only the "0" marker.
        if (item.getIsCloudStorage()==1){
            str.append("").append("0");
        }else if (item.getIsSendFast()==1) {
            str.append("").append("1");
        }
        if (!TextUtils.isEmpty(str)){
            // each marker character in front of the title is replaced by its icon
            SpannableString ss = new SpannableString(str+keyWords);
            // The loop covers only the marker prefix, so digits inside the keywords never become
            // icons. With one marker the length is 1 and only index 0 is checked.
            int length = str.length();
            for (int i = 0; i < length; i++) {
                if (TextUtils.equals("0",str.substring(i, i+1)) ){
                    Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning);
                    // An ImageSpan drawable needs bounds or it draws with zero size. Here the
                    // bounds are the drawable's own minimum width and height.
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    // The span covers exactly one marker character. For example, a title "0Toy"
                    // gets a span over range 0 to 1, and "Toy" stays plain text.
                    ss.setSpan(new VerticalImageSpan(d), i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (TextUtils.equals("1",str.substring(i, i+1)) ){
                    Drawable dd = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning48);
                    dd.setBounds(0, 0, dd.getMinimumWidth(), dd.getMinimumHeight());
                    ss.setSpan(new VerticalImageSpan(dd), i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            ((TextView)helper.getView(R.id.tv_title)).setText(ss);
        }else {
            helper.setText(R.id.tv_title,keyWords);
        }

        //销量
        helper.setText(R.id.tv_group_number, CommonUtil.changeGroupSaleNum(item.getGroupSaleNum()));

        //商品标签
        RecyclerView recycler_view_tag = helper.getView(R.id.recycler_view_tag);
        // A new layout manager and tag adapter are built on every bind because the nested
        // RecyclerView is reused and must show this item's tags. The value 3 is passed straight to
        // GoodsListTagAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_tag.setLayoutManager(layoutManager);
        GoodsListTagAdapter goodsListTagAdapter = new GoodsListTagAdapter(CommonUtil.GoodsListTagChange(item), 3);
        recycler_view_tag.setAdapter(goodsListTagAdapter);
        //排行处理
        switch (helper.getLayoutPosition()){
            // Positions 0 to 3 each get their own badge image, ranking1 to ranking4.
            case 0:
                helper.setImageResource(R.id.iv_title_tag,R.mipmap.icon_goods_ranking1);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.setImageResource(R.id.iv_title_tag,R.mipmap.icon_goods_ranking2);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setImageResource(R.id.iv_title_tag,R.mipmap.icon_goods_ranking3);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.setImageResource(R.id.iv_title_tag,R.mipmap.icon_goods_ranking4);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            default:
                // Positions past 3 show a one-based number instead of an image, so position 4
                // displays "5".
                helper.setText(R.id.tv_ranking,helper.getLayoutPosition()+1+"");
                helper.getView(R.id.tv_ranking).setVisibility(View.VISIBLE);
                break;
        }
    }


}

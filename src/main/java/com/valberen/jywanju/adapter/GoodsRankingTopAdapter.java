/*
 * Binds a ranked product row: image, title with an optional leading icon, group sales count, a
 * price shown only to logged-in users, a horizontal strip of tags and a rank marker. The title
 * comes from the keywords, falling back to the name, and gets one marker character in front that
 * an image span then covers. The rank marker is an icon for the first four positions and a plain
 * number after that. The type given at construction only decides whether the divider line is
 * shown.
 */
package com.valberen.jywanju.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ClearanceBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.VerticalImageSpan;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsRankingTopAdapter extends BaseQuickAdapter<ClearanceBean.ClearanceProductListBean, BaseViewHolder> {

    /**
     * 0 hides the divider line, and any other value shows it.
     */
    private int type = 0;

    public GoodsRankingTopAdapter(List<ClearanceBean.ClearanceProductListBean> data, int type) {
        super(R.layout.item_goods_ranking_top, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClearanceBean.ClearanceProductListBean item) {

        // Registers lay_all with the adapter's child-click listener, which the hosting screen
        // handles.
        helper.addOnClickListener(R.id.lay_all);

        if (type == 0) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }

        // The price text is always filled in, and the login check below decides whether it is
        // visible.
        helper.setText(R.id.tv_new_amount, CommonUtil.decimal(item.getMarketLowPrice()));

        Glide.with(mContext)
                .load(item.getImages())
                .apply((RequestOptions
                        .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(mContext, 8), 0, RoundedCornersTransformation.CornerType.ALL)))
                        .placeholder(R.mipmap.bg_img_default)))
                .into((ImageView) helper.getView(R.id.iv_img));

        // Both rank views are hidden first because rows are reused, and the switch at the end
        // makes exactly one of them visible again.
        helper.getView(R.id.iv_title_tag).setVisibility(View.GONE);
        helper.getView(R.id.tv_ranking).setVisibility(View.GONE);

        String title = CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords()) ? item.getName() : item.getKeywords());

        //标记字符，下面替换为对应图标："0" 对应 lagerStock，"1" 对应 sendFast
        String microblogImage = "";
        // At most one marker is added, and large stock wins over fast sending when both flags are
        // 1.
        if (item.getLagerStock() == 1) {
            microblogImage += "0";
        } else if (item.getSendFast() == 1) {
            microblogImage += "1";
        }

        if (!TextUtils.isEmpty(microblogImage)) {
            // The marker sits at index 0 in front of the title: lagerStock 1 with title "ABC"
            // gives "0ABC", and the span below draws the icon over the "0".
            SpannableString spannableString = new SpannableString(microblogImage + title);

            int length = microblogImage.length();
            for (int i = 0; i < length; i++) {
                if (TextUtils.equals(microblogImage.substring(i, i + 1), "0")) {
                    Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    // Bounds use the drawable's minimum size so the icon draws at its natural
                    // size, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text
                    // inserted at its edges.
                    spannableString.setSpan(new VerticalImageSpan(d), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (TextUtils.equals(microblogImage.substring(i, i + 1), "1")) {
                    Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning48);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    spannableString.setSpan(new VerticalImageSpan(d), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(spannableString);
        } else {
            // Without a marker the plain title is set, which also replaces any spannable left over
            // from a reused row.
            helper.setText(R.id.tv_title, title);
        }

        helper.setText(R.id.tv_group_number, CommonUtil.changeGroupSaleNum(item.getGroupNum()));

        // Logged-in users see the price and its tag while the hint is hidden, and everyone else
        // sees only the hint.
        if (CommonUtil.isLogin(mContext, false)) {
            helper.setGone(R.id.tv_new_amount_tag, true);
            helper.setGone(R.id.tv_new_amount, true);
            helper.setGone(R.id.tv_new_amount_hint, false);
        } else {
            helper.setGone(R.id.tv_new_amount_tag, false);
            helper.setGone(R.id.tv_new_amount, false);
            helper.setGone(R.id.tv_new_amount_hint, true);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_view_tag);
        // A new layout manager and tag adapter are built on every bind, so a reused row never
        // shows the previous item's tags.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new GoodsListTagAdapter(CommonUtil.GoodsRankingListTagChange(item), 3));

        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setImageResource(R.id.iv_title_tag, R.mipmap.icon_goods_ranking1);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.setImageResource(R.id.iv_title_tag, R.mipmap.icon_goods_ranking2);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setImageResource(R.id.iv_title_tag, R.mipmap.icon_goods_ranking3);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.setImageResource(R.id.iv_title_tag, R.mipmap.icon_goods_ranking4);
                helper.getView(R.id.iv_title_tag).setVisibility(View.VISIBLE);
                break;
            default:
                // Positions from 4 on show their 1-based number, so position 6 shows "7", and the
                // icon stays hidden from the reset above.
                helper.setText(R.id.tv_ranking, helper.getLayoutPosition() + 1 + "");
                helper.getView(R.id.tv_ranking).setVisibility(View.VISIBLE);
                break;
        }
    }
}

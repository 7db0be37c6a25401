/*
 * Shows one image card per item and, on each performAnimation call, flips every card with more
 * than one image to its next image. convert records the ImageView bound at each position in
 * ivSpecials, and performAnimation animates those stored views, so it skips cards never bound.
 * Each flip turns the card edge-on while fading it out over 250 ms. In the end listener it then
 * advances the item's imgPosition, wrapping to 0, loads that image and turns the card back face-on
 * while fading in. The item's flip flag alternates the turning direction from one call to the
 * next.
 */
package com.valberen.jywanju.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.HomeIntegrationBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class HomeSpecialIntegrationAdapter extends BaseQuickAdapter<HomeIntegrationBean, BaseViewHolder> {

    /**
     * One slot per data position, sized once from the list size at construction; convert and
     * performAnimation index it by position, so positions must stay below that length.
     */
    private ImageView[] ivSpecials = null;

    public HomeSpecialIntegrationAdapter(List<HomeIntegrationBean> datas) {
        super(R.layout.item_special_integration, datas);
        if (ivSpecials == null) {
            ivSpecials = new ImageView[getData().size()];
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeIntegrationBean item) {
        ImageView specialImg = holder.getView(R.id.iv_special);
        // Only the first ImageView bound at a position is kept; later binds at that position leave
        // the stored view as it is.
        if (ivSpecials[holder.getLayoutPosition()] == null) {
            ivSpecials[holder.getLayoutPosition()] = specialImg;
        }
        // Loads the image at the item's current imgPosition, so a rebind shows the image the last
        // flip reached.
        Glide.with(mContext).load(item.getMarketingTemplateImgList().get(item.getImgPosition()).getThumbnailCoverImage())
                .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(specialImg);
        holder.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route is read at tap time, so it follows whichever image the card shows
                // after flips.
                CommonUtil.activityJump(mContext, item.getMarketingTemplateImgList().get(item.getImgPosition()).getRouteUrl(),
                        item.getMarketingTemplateImgList().get(item.getImgPosition()).getRoutePara(), false);
            }
        });
    }

    public void performAnimation() {
        for (int i = 0; i < getData().size(); i++) {
            ImageView specialImg = ivSpecials[i];
            // Items with no image list, or with only one image, have nothing to flip to.
            if (getData().get(i).getMarketingTemplateImgList() == null
                    || getData().get(i).getMarketingTemplateImgList().size() <= 1) continue;
            if (specialImg == null) continue;
            if (specialImg == null) continue;
            // Toggling first makes the direction alternate. A false flag becomes true, so the card
            // turns out to +90 and back in from -90; on the next call it turns out to -90 and back
            // in from +90.
            getData().get(i).setFlip(!getData().get(i).isFlip());
            if (getData().get(i).isFlip()) {
                // 水平翻转
                ObjectAnimator firstAnim = ObjectAnimator.ofFloat(specialImg, "rotationY", 0.0f, 90f);
                ObjectAnimator fadeAnimIn = ObjectAnimator.ofFloat(specialImg, "alpha", 1.0f, 0.0f);
                AnimatorSet firstAnimSet = new AnimatorSet();
                firstAnimSet.play(firstAnim).with(fadeAnimIn);
                firstAnimSet.setDuration(250);
                firstAnimSet.start();

                // Copy of the loop index, so the listener, which runs after the loop has moved on,
                // still reads this item.
                int finalI = i;
                firstAnimSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Cyclic advance: with three images, position 2 becomes 3, which wraps to
                        // 0.
                        int nextPosition = getData().get(finalI).getImgPosition() + 1;
                        if (nextPosition >= getData().get(finalI).getMarketingTemplateImgList().size()) {
                            nextPosition = 0;
                        }
                        getData().get(finalI).setImgPosition(nextPosition);

                        // The position has already advanced here, so with no context the index
                        // still moves, but no image loads and the second half does not run.
                        if (mContext == null) {
                            return;
                        }
                        Glide.with(mContext).load(getData().get(finalI).getMarketingTemplateImgList().get(nextPosition).getThumbnailCoverImage())
                                .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(specialImg);

                        // 水平翻转
                        ObjectAnimator nextAnim = ObjectAnimator.ofFloat(specialImg, "rotationY", -90f, 0.0f);
                        ObjectAnimator fadeAnimOut = ObjectAnimator.ofFloat(specialImg, "alpha", 0.0f, 1.0f);
                        AnimatorSet nextAnimSet = new AnimatorSet();
                        nextAnimSet.play(nextAnim).with(fadeAnimOut);
                        nextAnimSet.setDuration(250);
                        nextAnimSet.start();
                    }
                });
            } else {
                // 水平翻转
                ObjectAnimator firstAnim = ObjectAnimator.ofFloat(specialImg, "rotationY", 0.0f, -90f);
                ObjectAnimator fadeAnimIn = ObjectAnimator.ofFloat(specialImg, "alpha", 1.0f, 0.0f);
                AnimatorSet firstAnimSet = new AnimatorSet();
                firstAnimSet.play(firstAnim).with(fadeAnimIn);
                firstAnimSet.setDuration(250);
                firstAnimSet.start();

                int finalI = i;
                firstAnimSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        int nextPosition = getData().get(finalI).getImgPosition() + 1;
                        if (nextPosition >= getData().get(finalI).getMarketingTemplateImgList().size()) {
                            nextPosition = 0;
                        }
                        getData().get(finalI).setImgPosition(nextPosition);

                        if (mContext == null) {
                            return;
                        }
                        Glide.with(mContext).load(getData().get(finalI).getMarketingTemplateImgList().get(nextPosition).getThumbnailCoverImage())
                                .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(specialImg);

                        // 水平翻转
                        ObjectAnimator nextAnim = ObjectAnimator.ofFloat(specialImg, "rotationY", 90f, 0.0f);
                        ObjectAnimator fadeAnimOut = ObjectAnimator.ofFloat(specialImg, "alpha", 0.0f, 1.0f);
                        AnimatorSet nextAnimSet = new AnimatorSet();
                        nextAnimSet.play(nextAnim).with(fadeAnimOut);
                        nextAnimSet.setDuration(250);
                        nextAnimSet.start();
                    }
                });
            }
        }
    }
}

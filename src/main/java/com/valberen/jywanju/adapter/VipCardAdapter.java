/*
 * Binds VIP rank cards, one per VipManageInfoBean, against member status that arrives later
 * through setmMemberVipInfo, which rebinds every card. Locked ranks show what upgrading and
 * keeping the rank require. Unlocked ranks show keep and upgrade targets. Once member info is
 * known, the card matching the member's current rank also shows the expiry date and current order
 * count. Each unlocked card also gets a progress bar whose width is computed after layout.
 */
package com.valberen.jywanju.adapter;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.MemberVipInfoBean;
import com.valberen.jywanju.beans.VipManageInfoBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class VipCardAdapter extends BaseQuickAdapter<VipManageInfoBean, BaseViewHolder> {

    public VipCardAdapter(List<VipManageInfoBean> List) {
        super(R.layout.item_vip_card, List);
    }

    /**
     * Null is accepted: unlocked cards then keep the default keep/upgrade text and skip the
     * expiry, order count and progress bar.
     */
    public void setmMemberVipInfo(MemberVipInfoBean mMemberVipInfo) {
        this.mMemberVipInfo = mMemberVipInfo;
        notifyDataSetChanged();
    }

    private MemberVipInfoBean mMemberVipInfo;

    @Override
    protected void convert(BaseViewHolder helper, final VipManageInfoBean item) {
        // Both spacers are hidden first because recycled holders may carry them. Then the first
        // card shows the left spacer and the last card the right one; a list of one card shows
        // both.
        helper.setGone(R.id.left, false);
        helper.setGone(R.id.right, false);
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.left, true);
        }

        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.right, true);
        }

        helper.setImageResource(R.id.iv_bg, CommonUtil.getVipCardBgImg(item.getRank()));
        Glide.with(mContext)
                .load(item.getVipLockPath())
                .into((ImageView) helper.getView(R.id.iv_lock));
        // All four hint texts take the color mapped from this card's rank.
        helper.setTextColor(R.id.tv_date, ContextCompat.getColor(mContext, CommonUtil.getVipHintColor(item.getRank())));
        helper.setTextColor(R.id.tv_vip_hint, ContextCompat.getColor(mContext, CommonUtil.getVipHintColor(item.getRank())));
        helper.setTextColor(R.id.tv_vip_hints, ContextCompat.getColor(mContext, CommonUtil.getVipHintColor(item.getRank())));
        helper.setTextColor(R.id.tv_vip_right_hints, ContextCompat.getColor(mContext, CommonUtil.getVipHintColor(item.getRank())));
        // setVisible hides a view with INVISIBLE, which keeps its space, while setGone removes it;
        // the progress area and date use the first, and the hint blocks use the second.
        if (item.getIsUnlocked() == 1) {
            helper.setVisible(R.id.lay_speed, true);
            helper.setVisible(R.id.tv_date, false);
            helper.setGone(R.id.tv_vip_hint, false);
            helper.setGone(R.id.lay_hints, true);
            helper.setText(R.id.tv_vip_right_hints, Html.fromHtml("保级<strong>" + item.getRemainNum() + "</strong>单/升级<strong>" + item.getRightNum() + "</strong>单"));
            if (mMemberVipInfo != null) {
                // Only the card whose rank equals the member's vip is the current one: it shows
                // the expiry and order count. Other unlocked ranks hide the progress area and get
                // the already-reached wording.
                if (item.getRank() == mMemberVipInfo.getVip()) {
                    helper.setText(R.id.tv_date, "有效期至" + CommonUtil.stringEmpty(mMemberVipInfo.getVipExpireDate()));
                    helper.setVisible(R.id.lay_speed, true);
                    helper.setVisible(R.id.tv_date, true);
                    helper.setGone(R.id.tv_vip_hints, true);
                    helper.setText(R.id.tv_vip_hints, Html.fromHtml("当前拿货<strong>" + mMemberVipInfo.getOrderNum() + "</strong>单"));
                } else {
                    helper.setVisible(R.id.lay_speed, false);
                    helper.setGone(R.id.tv_vip_hints, false);
                    helper.setText(R.id.tv_vip_right_hints, Html.fromHtml("已达该等级，此等级保级需<strong>" + item.getRemainNum() + "</strong>单/升级需<strong>" + item.getRightNum() + "</strong>单"));
                }

                // Checked after the text above so that, on the member's current rank with no next
                // rank, this message replaces the keep/upgrade text.
                if (mMemberVipInfo.getNextVipManageInfo() == null && item.getRank() == mMemberVipInfo.getVip()) {
                    helper.setGone(R.id.tv_vip_hints, false);
                    helper.setText(R.id.tv_vip_right_hints, Html.fromHtml("恭喜您已是示例网尊贵会员最高等级"));
                }
                final View bgSpeed = helper.getView(R.id.bg_speed);
                final View speed = helper.getView(R.id.speed);
                final ImageView ivDiamonds = helper.getView(R.id.iv_diamonds);
                speed.setBackgroundResource(CommonUtil.getVipSpeedColor(item.getRank()));
                ivDiamonds.setImageResource(CommonUtil.getVipDiamondsImg(item.getRank()));
                // Posted so the width is read after bgSpeed has been laid out; at bind time it can
                // still be 0. The runnable reads mMemberVipInfo when it runs, not when it is
                // posted.
                bgSpeed.post(new Runnable() {
                    @Override
                    public void run() {
                        int speedAllWidth = bgSpeed.getWidth();

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) speed.getLayoutParams();
                        // Lower ranks and the top rank show a full bar; otherwise the fill is
                        // orderNum / (orderNum + diffOrderNum), e.g. width 300, 6 done, 4 missing
                        // gives 180. Integer division truncates, and a shortfall of zero or less
                        // draws the bar full.
                        if (item.getRank() < mMemberVipInfo.getVip()) {
                            layoutParams.width = speedAllWidth;
                        } else if (mMemberVipInfo.getNextVipManageInfo() == null) {
                            layoutParams.width = speedAllWidth;
                        } else if (mMemberVipInfo.getDiffOrderNum() <= 0) {
                            layoutParams.width = speedAllWidth;
                        } else {
                            layoutParams.width = speedAllWidth * mMemberVipInfo.getOrderNum() / (mMemberVipInfo.getOrderNum() + mMemberVipInfo.getDiffOrderNum());
                        }
                        speed.setLayoutParams(layoutParams);
                    }
                });
            }
        } else {
            // Locked card: the progress area is made invisible but keeps its space, the
            // requirement line is shown with leftNum and remainNum, and the unlocked hint block is
            // removed.
            helper.setVisible(R.id.lay_speed, false);
            helper.setGone(R.id.tv_vip_hint, true);
            helper.setGone(R.id.lay_hints, false);
            helper.setText(R.id.tv_vip_hint, Html.fromHtml("升级VIP" + item.getRank() + "需交易完成 <strong>" + item.getLeftNum() + "</strong> 单；保级需交易完成 <strong>" + item.getRemainNum() + "</strong> 单"));
        }
    }
}

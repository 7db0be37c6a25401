/*
 * Binds each shop group of an order-confirmation list, one ShoppingCartBean per row, to a card
 * showing delivery choice and fee, VIP discount, coupons, gifts, goods services, item counts,
 * remarks and a fold toggle. convert derives every displayed value from the row's beans on each
 * bind. Click handlers open choice dialogs whose dismiss writes the chosen lists back into the
 * row, repaints, and reports the row position and a type code through CallBack. couponCallBack
 * keeps a per-code use count in Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA, shared by all
 * rows, and greys or restores copies of the same type-0 coupon in other rows so combined use stays
 * within each copy's limits.
 */
package com.valberen.jywanju.adapter;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ChooseExpressBean;
import com.valberen.jywanju.beans.ChooseGoodsServiceSubBean;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.ProductSpecListBean;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.ChooseCouponDialog;
import com.valberen.jywanju.dialog.ChooseExpressDialog;
import com.valberen.jywanju.dialog.ChooseGiftDialog;
import com.valberen.jywanju.dialog.ChooseGoodsServiceDialog;
import com.valberen.jywanju.dialog.GoodsServiceExplainDialog;
import com.valberen.jywanju.dialog.HintConfirmCloseDialog;
import com.valberen.jywanju.dialog.HintDialog;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XLog;

import java.util.List;

/**
 * Row-independent flags live on the adapter and are read by every bind, so each setter below ends
 * with notifyDataSetChanged to repaint all rows rather than one.
 */
public class OrderConfirmAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {
    /**
     * While false, every row hides its delivery fee and shows the add-address prompt in place of a
     * delivery name, whatever express data the row holds.
     */
    private boolean isHaveAddress = false;
    //首单提示
    private String mFirstOrderTips;
    //是否首单，1为首单
    private int mIsFirstOrder;
    /**
     * Optional listener; every dismiss handler checks it for null before calling, so rows still
     * update and repaint when none is set.
     */
    private CallBack callBack;
    /**
     * Shared by every coupon dialog opened from any row: onePosition is the row index in getData()
     * and position is the coupon index inside that row's list. Only coupons with display type 0
     * take part in the cross-row counting, keyed by coupon code in the shared map.
     */
    ChooseCouponDialog.CouponCallBack couponCallBack = new ChooseCouponDialog.CouponCallBack() {
        @Override
        public void onCallBack(int onePosition, int position, List<CouponBean> dstas) {
            // The dialog's list replaces the row's list first, so every lookup below at
            // onePosition and position reads the user's new selection state rather than the old
            // one.
            getData().get(onePosition).getShoppingAreaListBean().setCouponList(dstas);
            // For other display types nothing is counted and this callback does not repaint; the
            // dialog's dismiss handler later writes the list back and repaints.
            if (getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponDisplayType() == 0) {
                // A selected coupon adds one use for its code and then rechecks other copies; an
                // unselected one takes the cancel branch, which lowers the count and may restore
                // copies.
                if (getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).isSelect()) {
                    // The first selection of a code stores 1, later ones increment, so the map
                    // value is the number of times this code has been selected across all rows.
                    if (!Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.containsKey(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode())) {
                        Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.put(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode(), 1);
                    } else {
                        int num = Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.get(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode());
                        num++;
                        Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.put(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode(), num);
                    }

                    /**
                     * 可使用的优惠卷个数
                     *
                     */
                    for (int i = 0; i < getData().size(); i++) {
                        // With the count n just stored, every unselected, still-usable copy of the
                        // same code in any row is checked against its own limits. Example: at n =
                        // 2 a copy with canUseCount 3 and useNumLimit 5 stays usable, while one
                        // with canUseCount 2 is disabled with state 2.
                        int couponUseNum = Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.get(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode());
                        // Walks every coupon of row i, including the row just changed; the copy
                        // that was selected is passed over by the isSelect check below.
                        for (int i1 = 0; i1 < getData().get(i).getShoppingAreaListBean().getCouponList().size(); i1++) {
                            int finalI = i;
                            if (getData().get(i).getShoppingAreaListBean().getCouponList().get(i1).getCouponDisplayType() == 0) {
                                // Copies are matched by coupon code alone, which is what makes
                                // copies of one code in different rows share the single count.
                                if (TextUtils.equals(getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getCouponCode(), getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode())) {
                                    // Selected copies keep their state, and copies already marked
                                    // not usable are left alone here; only the cancel branch
                                    // brings those back.
                                    if (!getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).isSelect()) {
                                        if (getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).isCanUser()) {
                                            // Still below both limits: the copy stays usable and
                                            // its stack, grey and state flags are recomputed from
                                            // the rest of its row.
                                            if (couponUseNum < getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getCanUseCount()
                                                    && couponUseNum < getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getUseNumLimit()) {
                                                // confirmOther turns true if the row holds any
                                                // coupon of another display type; confirmSelect
                                                // turns true if any type-0 coupon in the row is
                                                // selected, which greys this copy with state 1
                                                // instead of disabling it.
                                                boolean confirmOther = false;//是否有其他优惠卷部可以叠加
                                                boolean confirmSelect = false;//是否有其他优惠券被选中
                                                for (com.valberen.jywanju.beans.CouponBean couponBean : getData().get(finalI).getShoppingAreaListBean().getCouponList()) {
                                                    if (couponBean.getCouponDisplayType() != 0) {
                                                        confirmOther = true;
                                                    }
                                                    if (couponBean.getCouponDisplayType() == 0 && couponBean.isSelect()) {
                                                        confirmSelect = true;
                                                    }
                                                }
                                                //有其他优惠券可叠加
                                                if (confirmOther) {
                                                    getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setStack(true);
                                                } else {
                                                    getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setStack(false);
                                                }
                                                //有其他传统优惠券被选中
                                                if (confirmSelect) {
                                                    getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setGray(true);
                                                    getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCouponState(1);
                                                } else {
                                                    getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setGray(false);
                                                    getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCouponState(0);
                                                }


                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCanUser(true);
                                            } else if (couponUseNum >= getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getCanUseCount()) {
                                                //不可以叠加使用，直接显示灰色
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setSelect(false);
                                                // Selection, stacking and usability are cleared
                                                // together, so convert no longer counts this copy
                                                // among usable coupons for its row.
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setGray(true);
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setStack(false);
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCanUser(false);
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCouponState(2);
                                            } else if (couponUseNum >= getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getUseNumLimit()) {
                                                //不可以叠加使用，直接显示灰色
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setSelect(false);
                                                // State 3 marks a copy blocked only by useNumLimit;
                                                // the cancel branch uses states 2 and 3 to tell
                                                // which copies it may restore.
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setGray(true);
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setStack(false);
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCanUser(false);
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCouponState(3);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                } else {
                    /**
                     * 取消选择
                     *
                     */
                    //取消选择
                    if (Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.containsKey(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode())) {
                        // Read before the walk. The walk compares against this count less one,
                        // and the lowered count is stored after it.
                        int couponNum = Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.get(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode());
                        // A code that was never counted skips this branch, so cancelling it
                        // changes no other row. Example: count 2 before cancelling; a copy in
                        // state 2 with canUseCount 2 and useNumLimit 3 is restored, since 2 - 1 =
                        // 1 is below both limits.
                        for (int i = 0; i < getData().size(); i++) {
                            int finalI = i;
                            for (int i1 = 0; i1 < getData().get(i).getShoppingAreaListBean().getCouponList().size(); i1++) {
                                if (getData().get(i).getShoppingAreaListBean().getCouponList().get(i1).getCouponDisplayType() == 0) {
                                    if (TextUtils.equals(getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getCouponCode(), getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode())) {
                                        if (!getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).isSelect()) {
                                            // Only copies disabled by the shared count (state 2 or 3)
                                            // are restored, once the lowered count is below both limits.
                                            // Usable ones already carry the right state.
                                            if (!getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).isCanUser()
                                                    && (getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getCouponState() == 2
                                                    || getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getCouponState() == 3)
                                                    && couponNum - 1 < getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getCanUseCount()
                                                    && couponNum - 1 < getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getUseNumLimit()) {
                                                // A restored copy gets its stack, grey and state
                                                // flags from the rest of its row by the same rules
                                                // as the select branch.
                                                boolean confirmOther = false;//是否有其他优惠卷部可以叠加
                                                boolean confirmSelect = false;//是否有其他优惠券被选中
                                                for (com.valberen.jywanju.beans.CouponBean couponBean : getData().get(finalI).getShoppingAreaListBean().getCouponList()) {
                                                    if (couponBean.getCouponDisplayType() != 0) {
                                                        confirmOther = true;
                                                    }
                                                    if (couponBean.getCouponDisplayType() == 0 && couponBean.isSelect()) {
                                                        confirmSelect = true;
                                                    }
                                                }


                                                //有其他优惠券可叠加
                                                if (confirmOther) {
                                                    getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setStack(true);
                                                } else {
                                                    getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setStack(false);
                                                }
                                                //有其他传统优惠券被选中
                                                if (confirmSelect) {
                                                    getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setGray(true);
                                                    getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCouponState(1);
                                                } else {
                                                    getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setGray(false);
                                                    getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCouponState(0);
                                                }


                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCanUser(true);
                                            }

                                        }

                                    }
                                }

                            }

                        }
                        // Lowered only after the walk and floored at zero, so a count that is
                        // already 0 stays 0 and can never go negative.
                        couponNum--;
                        if (couponNum <= 0) {
                            couponNum = 0;
                        }
                        Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.put(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode(), couponNum);
                    }
                }
                // Repaints every row, because copies in rows other than onePosition may have
                // changed state.
                notifyDataSetChanged();
            }
        }

        @Override
        public void onRecommendUse(int onePosition, int position, List<CouponBean> ls) {
            XLog.d(XLog.LOG_TAG, "onRecommendUse");
            // The row's list is replaced before any lookup, as in onCallBack, so the recommended
            // choice is what the indices read.
            getData().get(onePosition).getShoppingAreaListBean().setCouponList(ls);
            if (getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponDisplayType() == 0) {
                if (!Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.containsKey(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode())) {
                    Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.put(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode(), 1);
                } else {
                    int num = Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.get(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode());
                    num++;
                    Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.put(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode(), num);
                }

                /**
                 * 可使用的优惠卷个数
                 *
                 */
                for (int i = 0; i < getData().size(); i++) {
                    // The same count-against-limit rules as onCallBack's select branch; in this
                    // class a copy disabled here comes back only through onCallBack's cancel
                    // branch.
                    int couponUseNum = Constant.ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA.get(getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode());
                    for (int i1 = 0; i1 < getData().get(i).getShoppingAreaListBean().getCouponList().size(); i1++) {
                        int finalI = i;
                        if (getData().get(i).getShoppingAreaListBean().getCouponList().get(i1).getCouponDisplayType() == 0) {
                            if (TextUtils.equals(getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getCouponCode(), getData().get(onePosition).getShoppingAreaListBean().getCouponList().get(position).getCouponCode())) {
                                if (!getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).isSelect()) {
                                    if (getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).isCanUser()) {
                                        // Example: the recommended coupon brings the count to 1; a
                                        // copy in another row with canUseCount 1 is then disabled
                                        // with state 2.
                                        if (couponUseNum < getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getCanUseCount()
                                                && couponUseNum < getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getUseNumLimit()) {
                                            boolean confirmOther = false;//是否有其他优惠卷部可以叠加
                                            boolean confirmSelect = false;//是否有其他优惠券被选中
                                            for (com.valberen.jywanju.beans.CouponBean couponBean : getData().get(finalI).getShoppingAreaListBean().getCouponList()) {
                                                if (couponBean.getCouponDisplayType() != 0) {
                                                    confirmOther = true;
                                                }
                                                if (couponBean.getCouponDisplayType() == 0 && couponBean.isSelect()) {
                                                    confirmSelect = true;
                                                }
                                            }
                                            //有其他优惠券可叠加
                                            if (confirmOther) {
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setStack(true);
                                            } else {
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setStack(false);
                                            }
                                            //有其他传统优惠券被选中
                                            if (confirmSelect) {
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setGray(true);
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCouponState(1);
                                            } else {
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setGray(false);
                                                getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCouponState(0);
                                            }

                                            getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCanUser(true);
                                        } else if (couponUseNum >= getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getCanUseCount()) {
                                            //不可以叠加使用，直接显示灰色
                                            getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setSelect(false);
                                            getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setGray(true);
                                            getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setStack(false);
                                            getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCanUser(false);
                                            getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCouponState(2);
                                        } else if (couponUseNum >= getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).getUseNumLimit()) {
                                            //不可以叠加使用，直接显示灰色
                                            getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setSelect(false);
                                            getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setGray(true);
                                            getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setStack(false);
                                            getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCanUser(false);
                                            getData().get(finalI).getShoppingAreaListBean().getCouponList().get(i1).setCouponState(3);

                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
            // Unlike onCallBack, this repaint sits outside the display-type check, so it runs for
            // every recommended coupon type.
            notifyDataSetChanged();
        }
    };

    /**
     * Every row inflates item_order_confirm; the given list becomes getData(), which the coupon
     * callback and the click handlers index by layout position.
     */
    public OrderConfirmAdapter(List<ShoppingCartBean> data) {
        super(R.layout.item_order_confirm, data);
    }

    /**
     * 设置首单信息提示
     *
     * @param firstOrderTips
     */
    public void setFirstOrderTips(String firstOrderTips) {
        // The value is read only when the first-order hint dialog is opened from a row's
        // lay_express_hint, not while binding.
        mFirstOrderTips = firstOrderTips;
        notifyDataSetChanged();
    }

    /**
     * 设置是否是首单
     *
     */
    public void setIsFirstOrder(int isFirstOrder) {
        // Value 1 switches on first-order behaviour in every row: the express arrow is hidden,
        // taps on lay_express are ignored, and a fee of exactly 0.00 is shown as a red name with
        // no amount.
        this.mIsFirstOrder = isFirstOrder;
        notifyDataSetChanged();
    }

    //是否有地址，没有则隐藏金额
    public void setHaveAddress(boolean haveAddress) {
        // Each row's delivery name and fee visibility depend on this flag, hence the full repaint.
        isHaveAddress = haveAddress;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean item) {
        TextView tv_amount = helper.getView(R.id.tv_amount);
        // strAmount stays empty unless a selected express option supplies a fee, which later hides
        // the fee text; strName starts as the region-not-supported message.
        String strAmount = "";
        String strName = "该地区不支持配送";

        // Three outcomes: no address gives the add-address prompt; an address with no selected
        // option, or no express data, keeps the unsupported-region name; a selected option
        // supplies both name and fee.
        if (isHaveAddress) {
            if (item.getExpressDatas() != null) {
                String strExpressName = "";
                // If several options are selected the last one wins, since each match overwrites
                // both strings.
                for (ChooseExpressBean bean : item.getExpressDatas()) {
                    if (bean.isSelect()) {
                        // Options with isLc "1" carry LC data; only when both the LC number and
                        // the LC money are empty is the not-filled note appended to the fee.
                        if (TextUtils.equals(bean.getIsLc(), "1")) {
                            //校验是否LC信息填写
                            if (TextUtils.isEmpty(bean.getLcNum()) && TextUtils.isEmpty(bean.getLcMoney())) {
                                strAmount = CommonUtil.decimal(bean.getDeliveryFee()) + "(LC信息未填写)";
                                strExpressName = bean.getDistributionName();
                            } else {
                                strAmount = CommonUtil.decimal(bean.getDeliveryFee());
                                strExpressName = bean.getDistributionName();
                            }
                        } else {
                            strAmount = CommonUtil.decimal(bean.getDeliveryFee());
                            strExpressName = bean.getDistributionName();
                        }
                    }
                }
                // An option that is selected but has an empty distribution name is treated the
                // same as no selection.
                if (TextUtils.isEmpty(strExpressName)) {
                    tv_amount.setVisibility(View.GONE);
                } else {
                    tv_amount.setVisibility(View.VISIBLE);
                    strName = strExpressName;
                }
            } else {
                tv_amount.setVisibility(View.GONE);
            }
        } else {
            tv_amount.setVisibility(View.GONE);
            strName = "请添加收货地址";
        }

        helper.setText(R.id.tv_hexpress_int, CommonUtil.stringEmpty(item.getResultString()));
        // In this library setGone(id, true) makes the view visible, so resultType 4 shows
        // lay_express_hint and every other type hides it.
        if (item.getResultType() == 4) {
            helper.setGone(R.id.lay_express_hint, true);
        } else {
            helper.setGone(R.id.lay_express_hint, false);
        }

        helper.setText(R.id.tv_name, CommonUtil.stringEmpty(strName));
        // The yuan sign is prefixed even when strAmount is empty; the branches below then decide
        // whether the view shows at all.
        helper.setText(R.id.tv_amount, "¥" + strAmount);
        //首单且运费为0时，名称标红并隐藏金额
        if (mIsFirstOrder == 1 && TextUtils.equals(strAmount, "0.00")) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.all_red_color));
            // tv_amount's final visibility is decided here and in the else branch, overriding the
            // setVisibility calls above. A fee with the LC note appended never equals 0.00, so it
            // is never hidden by this rule.
            helper.setGone(R.id.tv_amount, false);
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.all_text9_color));
            // Outside first-order red mode, the fee shows only when a selected express option
            // produced one.
            if (!TextUtils.isEmpty(strAmount)) {
                helper.setGone(R.id.tv_amount, true);
            } else {
                helper.setGone(R.id.tv_amount, false);
            }
        }

        //vip显示
        LinearLayout vip_layout = helper.getView(R.id.lay_agency_fee_vip);
        ImageView vip_img = helper.getView(R.id.iv_agency_fee_vip);
        TextView vip_text = helper.getView(R.id.tv_agency_fee_vip_hint);
        // The VIP strip needs both the area bean and its VIP info, and shows only when
        // isServiceDiscount is 1.
        if (item.getShoppingAreaListBean() != null && item.getShoppingAreaListBean().getCurrVipManageInfo() != null) {
            //判断是否开通
            if (item.getShoppingAreaListBean().getCurrVipManageInfo().getIsServiceDiscount() == 1) {
                Glide.with(mContext).load(item.getShoppingAreaListBean().getCurrVipManageInfo().getVipIconPath()).into(vip_img);
                // The discount is multiplied by 10 before formatting. Example: a serviceDiscount
                // of 0.85 becomes 8.5 before decimalWipe formats it for the 折 text.
                vip_text.setText("尊享" + CommonUtil.decimalWipe(item.getShoppingAreaListBean().getCurrVipManageInfo().getServiceDiscount() * 10) + "折优惠");
                vip_layout.setVisibility(View.VISIBLE);
            } else {
                vip_layout.setVisibility(View.GONE);
            }
        } else {
            vip_layout.setVisibility(View.GONE);
        }
        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        TextView tv_coupons = helper.getView(R.id.tv_coupons);

        // Collects the names of selected coupons into a comma-joined label for tv_coupons.
        StringBuffer stringBuffer = new StringBuffer();
        if (item.getShoppingAreaListBean() != null) {
            if (item.getShoppingAreaListBean().getCouponList() != null && item.getShoppingAreaListBean().getCouponList().size() > 0) {
                boolean isSelect = false;
                for (CouponBean bean : item.getShoppingAreaListBean().getCouponList()) {
                    if (bean.isSelect()) {
                        isSelect = true;
                        stringBuffer.append(bean.getCouponName() + ",");
                        tv_coupons.setText("满" + bean.getMoneyLimit() + "元减" + bean.getTheMoney() + "元");
                        // The trailing comma is trimmed after each append, so with coupons A and B
                        // selected the label ends as A,B.
                        String str = stringBuffer.toString();
                        str = str.substring(0, str.length() - 1);
                        tv_coupons.setText(str);
                    }
                }
                // With nothing selected, the label counts usable coupons instead. Example: two
                // usable coupons give 2张优惠券可用.
                if (!isSelect) {
                    int couponNum = 0;
                    for (CouponBean bean : item.getShoppingAreaListBean().getCouponList()) {
                        if (bean.isCanUser()) {
                            couponNum++;
                        }
                    }
                    tv_coupons.setText(couponNum + "张优惠券可用");
                }
                tv_coupons.setVisibility(View.VISIBLE);
                tv_coupon.setVisibility(View.GONE);

                // If no coupon is usable, the coupon label is replaced by the no-usable-coupons
                // text, even when some coupon is selected.
                boolean isNull = true;
                for (CouponBean bean : item.getShoppingAreaListBean().getCouponList()) {
                    if (bean.isCanUser()) {
                        isNull = false;
                    }
                }

                if (isNull) {
                    tv_coupons.setVisibility(View.GONE);
                    tv_coupon.setVisibility(View.VISIBLE);
                    tv_coupon.setText("暂无可用优惠券");
                }
            } else {
                // An empty or null coupon list and a missing area bean both end in the same
                // no-coupons text.
                tv_coupons.setVisibility(View.GONE);
                tv_coupon.setVisibility(View.VISIBLE);
                tv_coupon.setText("暂无优惠券");
            }
        } else {
            tv_coupons.setVisibility(View.GONE);
            tv_coupon.setVisibility(View.VISIBLE);
            tv_coupon.setText("暂无优惠券");
        }


        // Sums the selected goods-service options. Packing is priced per unit, amount × sum; every
        // other category adds its amount once per selected option. Example: packing 2.0 × 3 plus a
        // quality test of 5.0 gives 11.0.
        double serviceAmout = 0;
        if (item.getShoppingAreaListBean() != null) {
            // The agency fee shown is the bean's first-order service total as delivered; it is not
            // recomputed from the selections here.
            helper.setText(R.id.tv_agency_amount, "¥" + CommonUtil.decimal(item.getShoppingAreaListBean().getTotalServiceFee_FirstOrder()));
            if (item.getShoppingAreaListBean().getQualityTestingDatas() != null && item.getShoppingAreaListBean().getQualityTestingDatas().size() > 0) {

                for (ChooseGoodsServiceSubBean bean : item.getShoppingAreaListBean().getQualityTestingDatas()) {
                    if (bean.isSelect()) {
                        serviceAmout = serviceAmout + bean.getAmount();
                    }
                }
            }
            if (item.getShoppingAreaListBean().getPackingDatas() != null && item.getShoppingAreaListBean().getPackingDatas().size() > 0) {
                for (ChooseGoodsServiceSubBean bean : item.getShoppingAreaListBean().getPackingDatas()) {
                    if (bean.isSelect()) {
                        serviceAmout = serviceAmout + bean.getAmount() * bean.getSum();
                    }
                }
            }
            if (item.getShoppingAreaListBean().getInnerPackingDatas() != null && item.getShoppingAreaListBean().getInnerPackingDatas().size() > 0) {
                for (ChooseGoodsServiceSubBean bean : item.getShoppingAreaListBean().getInnerPackingDatas()) {
                    if (bean.isSelect()) {
                        serviceAmout = serviceAmout + bean.getAmount();
                    }
                }
            }

            if (item.getShoppingAreaListBean().getPraiseDatas() != null && item.getShoppingAreaListBean().getPraiseDatas().size() > 0) {
                for (ChooseGoodsServiceSubBean bean : item.getShoppingAreaListBean().getPraiseDatas()) {
                    if (bean.isSelect()) {
                        serviceAmout = serviceAmout + bean.getAmount();
                    }
                }
            }
            if (item.getShoppingAreaListBean().getTrademarkTagDatas() != null && item.getShoppingAreaListBean().getTrademarkTagDatas().size() > 0) {
                for (ChooseGoodsServiceSubBean bean : item.getShoppingAreaListBean().getTrademarkTagDatas()) {
                    if (bean.isSelect()) {
                        serviceAmout = serviceAmout + bean.getAmount();
                    }
                }
            }
        }
        //显示是否选择点赞
        boolean isPraise = false;
        // True when any praise option is selected; it only changes the service-count label below.
        if (item.getShoppingAreaListBean() != null && item.getShoppingAreaListBean().getPraiseDatas() != null) {
            for (ChooseGoodsServiceSubBean bean : item.getShoppingAreaListBean().getPraiseDatas()) {
                if (bean.isSelect()) {
                    isPraise = true;
                }
            }
        }


        // Gift totals count only specs with a positive sum under selected gifts, adding price ×
        // quantity. Example: specs of 3 at 1.5 and 1 at 4.0 give 4 items and 8.5.
        double goodsAmout = 0;
        int goodsSum = 0;
        String strGoodsNotice = "";
        if (item.getShoppingAreaListBean() != null) {
            if (item.getShoppingAreaListBean().getGiftList() != null && item.getShoppingAreaListBean().getGiftList().size() > 0) {
                for (GoodsBean bean : item.getShoppingAreaListBean().getGiftList()) {
                    if (bean.isSelect()) {
                        if (bean.getProductSpecList() != null) {
                            for (ProductSpecListBean spec : bean.getProductSpecList()) {
                                if (spec.getSum() > 0) {
                                    goodsSum = goodsSum + spec.getSum();
                                    goodsAmout = goodsAmout + spec.getTakePrice() * spec.getSum();
                                }
                            }

                        }
                    }
                }
            } else {
                // The notice is set only when the area bean exists but has no gifts; a missing
                // area bean leaves it empty, so the section shows 未选择 with a zero amount.
                strGoodsNotice = "暂无小礼品";
            }
        }
        helper.setText(R.id.tv_goods_amount, "¥" + CommonUtil.decimal(goodsAmout));

        if (TextUtils.isEmpty(strGoodsNotice)) {
            helper.getView(R.id.tv_goods_amount).setVisibility(View.VISIBLE);
            if (goodsSum > 0) {
                helper.setText(R.id.tv_goods_sum, "已选" + goodsSum + "个");
            } else {
                helper.setText(R.id.tv_goods_sum, "未选择");
            }
        } else {
            helper.setText(R.id.tv_goods_sum, strGoodsNotice);
            helper.getView(R.id.tv_goods_amount).setVisibility(View.GONE);
        }
        // The label counts 4 base services, 5 with praise selected, and 6 only when praise is
        // selected and gifts are chosen; gifts without praise still give 4.
        if (isPraise && goodsSum > 0) {
            helper.setText(R.id.tv_service, "已选择6项服务");
        } else {
            if (isPraise) {
                helper.setText(R.id.tv_service, "已选择5项服务");
            } else {
                helper.setText(R.id.tv_service, "已选择4项服务");
            }
        }

        // First-order rows hide the express arrow, matching the early return in the lay_express
        // click handler.
        if (mIsFirstOrder == 1) {
            helper.setGone(R.id.iv_express_arrow, false);
        } else {
            helper.setGone(R.id.iv_express_arrow, true);
        }
        //goodsAmout 礼品总金额 serviceAmout 服务费用总金额
        double allGoodsAmout = serviceAmout + goodsAmout;
        // tv_service_amount shows services and gifts combined. Example: 11.0 in services plus 8.5
        // in gifts shows as 19.50 after formatting.
        helper.setText(R.id.tv_service_amount, "¥" + CommonUtil.decimal(allGoodsAmout));

        //该店铺商品的总件数
        int totalGoodsNumber = 0;

        //遍历每个商品中的款式，去计算总件数
        for (GoodsBean goodBean : item.getGoodsList()) {
            // Precondition: getGoodsList and every getSkuList are non-null; each SKU is a
            // ShoppingCartBean whose sum is its piece count.
            for (ShoppingCartBean bean : goodBean.getSkuList()) {
                //每个款式的数量加到总件数中
                totalGoodsNumber += bean.getSum();
            }
        }

        helper.setText(R.id.tv_title, item.getTheShopName());
        helper.setText(R.id.tv_totals, "共" + totalGoodsNumber + "件");
        // Shows distinct goods and total pieces. Example: two goods with SKU sums 3 and 1 give
        // 共2个商品4件.
        helper.setText(R.id.tv_total, "共" + item.getGoodsList().size() + "个商品" + totalGoodsNumber + "件");
        Glide.with(mContext).load(item.getTheShopIcon()).into((ImageView) helper.getView(R.id.iv_tag));

        // Nested lists get a fresh layout manager and adapter on every bind; the full list also
        // receives this row's layout position, and the folded list is a horizontal strip of the
        // same goods.
        RecyclerView recycler_view = helper.getView(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_view.setAdapter(new OrderConfirmTwoAdapter(item.getGoodsList(), helper.getLayoutPosition()));

        RecyclerView recycler_view_fold = helper.getView(R.id.recycler_view_fold);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_fold.setLayoutManager(manager);
        recycler_view_fold.setAdapter(new OrderConfirmGoodsLightAdapter(item.getGoodsList(), false));
        EditText et_remarks = helper.getView(R.id.et_remarks);
        // The watcher is kept in the view tag so a recycled EditText drops the previous row's
        // watcher before setText; otherwise setText would write this row's remarks into the old
        // row's item.
        if (et_remarks.getTag() instanceof TextWatcher) {
            //移除监听
            et_remarks.removeTextChangedListener((TextWatcher) et_remarks.getTag());
        }

        // No watcher is attached while the field is filled, so loading the stored remarks triggers
        // no write-back.
        et_remarks.setText(CommonUtil.stringEmpty(item.getRemarks()));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input stores an empty string, so the remarks are never set to null from
                // here.
                if (TextUtils.isEmpty(s.toString())) {
                    item.setRemarks("");
                } else {
                    item.setRemarks(s.toString());
                }
            }
        };
        et_remarks.addTextChangedListener(watcher);

        et_remarks.setTag(watcher);
        // isOpen true shows the full goods list with the 折叠 control; false hides it and shows the
        // compact strip with 展开.
        if (item.isOpen()) {
            ((TextView) helper.getView(R.id.tv_open)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_fold), null, null, null);
            helper.setText(R.id.tv_open, "折叠");
            helper.getView(R.id.lay_fold).setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            ((TextView) helper.getView(R.id.tv_open)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_fold_a), null, null, null);
            helper.setText(R.id.tv_open, "展开");
            helper.getView(R.id.lay_fold).setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
        helper.getView(R.id.lay_fold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fold controls flip the same flag on this row's bean; the full repaint
                // rebinds the row with the new state.
                item.setOpen(!item.isOpen());
                getData().set(helper.getLayoutPosition(), item);
                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setOpen(!item.isOpen());
                getData().set(helper.getLayoutPosition(), item);
                notifyDataSetChanged();
            }
        });

        // Nothing opens when the options list is null or empty. On dismiss the dialog's list
        // replaces the row's, the adapter repaints, and the listener gets type 0.
        helper.getView(R.id.lay_express).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //首单包邮不可以选择
                if (mIsFirstOrder == 1) {
                    return;
                }
                if (item.getExpressDatas() != null && item.getExpressDatas().size() > 0) {
                    final ChooseExpressDialog dialog = new ChooseExpressDialog(mContext, item.getExpressDatas(), item.getTheShop());
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            item.setExpressDatas(dialog.getDstas());
                            notifyDataSetChanged();
                            if (callBack != null) {
                                callBack.onCallBack(helper.getLayoutPosition(), 0);
                            }
                        }
                    });
                }
            }
        });

        // The dialog receives every service list plus gifts and VIP info; on dismiss all six lists
        // are copied back, including gifts, so this dialog can change the gift total too. The
        // listener gets type 1.
        helper.getView(R.id.lay_goods_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getShoppingAreaListBean() != null) {
                    final ChooseGoodsServiceDialog dialog = new ChooseGoodsServiceDialog(mContext, item.getTheShop(),
                            item.getShoppingAreaListBean().getTotalServiceFee(),
                            item.getShoppingAreaListBean().getQualityTestingDatas(), item.getShoppingAreaListBean().getPackingDatas(),
                            item.getShoppingAreaListBean().getPraiseDatas(), item.getShoppingAreaListBean().getTrademarkTagDatas(),
                            item.getShoppingAreaListBean().getInnerPackingDatas(), item.getShoppingAreaListBean().getGiftList(), item.getShoppingAreaListBean().getCurrVipManageInfo());
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            item.getShoppingAreaListBean().setQualityTestingDatas(dialog.getQualityTestingDstas());
                            item.getShoppingAreaListBean().setPackingDatas(dialog.getPackingDatas());
                            item.getShoppingAreaListBean().setPraiseDatas(dialog.getPraiseDstas());
                            item.getShoppingAreaListBean().setTrademarkTagDatas(dialog.getTrademarkTagDatas());
                            item.getShoppingAreaListBean().setInnerPackingDatas(dialog.getInnerPackingAdapterDstas());
                            item.getShoppingAreaListBean().setGiftList(dialog.getGiftDatas());
                            notifyDataSetChanged();
                            if (callBack != null) {
                                callBack.onCallBack(helper.getLayoutPosition(), 1);
                            }
                        }
                    });
                }
            }
        });

        // Opens only for a non-empty coupon list. setOnePosition tells couponCallBack which row
        // the dialog's coupon indices belong to, and the callback is attached before the user can
        // pick anything.
        helper.getView(R.id.lay_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getShoppingAreaListBean() != null && item.getShoppingAreaListBean().getCouponList() != null && item.getShoppingAreaListBean().getCouponList().size() > 0) {
                    final ChooseCouponDialog dialog = new ChooseCouponDialog(mContext, item.getShoppingAreaListBean().getCouponList(), 2);
                    dialog.show();
                    dialog.setOnePosition(helper.getLayoutPosition());
                    dialog.setOnCouponCallBackListener(couponCallBack);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // The dismiss write-back replaces the row's list again after
                            // couponCallBack may already have replaced it during selection; the
                            // listener then gets type 2.
                            item.getShoppingAreaListBean().setCouponList(dialog.getDstas());
                            notifyDataSetChanged();
                            if (callBack != null) {
                                callBack.onCallBack(helper.getLayoutPosition(), 2);
                            }
                        }
                    });
                }
            }
        });
        helper.getView(R.id.lay_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens only for a non-empty gift list; on dismiss the chosen gifts replace the
                // row's list and the listener gets type 3.
                if (item.getShoppingAreaListBean() != null && item.getShoppingAreaListBean().getGiftList() != null && item.getShoppingAreaListBean().getGiftList().size() > 0) {
                    final ChooseGiftDialog dialog = new ChooseGiftDialog(mContext, item.getShoppingAreaListBean().getGiftList());
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            item.getShoppingAreaListBean().setGiftList(dialog.getDatas());
                            notifyDataSetChanged();
                            if (callBack != null) {
                                callBack.onCallBack(helper.getLayoutPosition(), 3);
                            }
                        }
                    });
                }
            }
        });

        helper.getView(R.id.tv_goods_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows an image explaining the goods services; it does not change any row data.
                GoodsServiceExplainDialog dialog = new GoodsServiceExplainDialog(mContext, "https://img.shop.example/aProgram/orderHandle_df_new2.png?date=2020/12/10");
                dialog.show();
            }
        });
        helper.getView(R.id.tv_open_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the row's service-section flag and repaints all rows.
                item.setOpenService(!item.isOpenService());
                getData().set(helper.getLayoutPosition(), item);
                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.tv_agency_fee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fixed explanation: goods are bought from stalls and shipped for the buyer, so
                // the platform charges the agency fee by product weight.
                HintDialog dialog = new HintDialog(mContext, "商品从档口采购并为您打包发货，所以平台将按商品重量收取代发费。");
                dialog.show();
            }
        });

        //点击首单提示
        helper.getView(R.id.lay_express_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is fixed and the body is mFirstOrderTips, left-aligned, with 我知道啦 as
                // the confirm text.
                HintConfirmCloseDialog dialog = new HintConfirmCloseDialog(mContext, "首单包邮需同时满足以下条件"
                        , CommonUtil.stringEmpty(mFirstOrderTips));
                dialog.setButtonText("", "我知道啦");
                dialog.setContentRavity(Gravity.LEFT);
                dialog.show();
            }
        });
    }

    /**
     * Called from the dismiss handlers after the row's bean has been updated and
     * notifyDataSetChanged issued, with the row's layout position read at dismiss time.
     */
    public interface CallBack {
        //0配送方式 1货品服务 2优惠券 3小礼品
        public void onCallBack(int position, int type);
    }

    /**
     * Replaces any earlier listener; passing null turns reporting off, since every call site
     * checks for null.
     */
    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }
}

/*
 * Shows the coupons for one product in a dialog anchored to the bottom of the screen. Tapping an
 * item's get button on a coupon with getStatus 0 calls getCoupon, which claims it on the server
 * and redraws the list. Tapping the use button calls recommendUse, which rewrites the select,
 * gray, stack and state flags across the adapter's list and refreshes the summary text. That
 * method reports a changed type-0 choice through the CouponCallBack, along with onePosition, so
 * the callback and onePosition should be set before the user taps use.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsDetailsReceiveCouponAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @Deacription 商品详情领取优惠券弹窗
 */

public class GoodsDetailsReceiveCouponDialog extends Dialog {
    /**
     * The view fields are filled by ButterKnife.bind in the constructor, so they are null until
     * that call has run.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_coupon_all)
    LinearLayout lay_coupon_all;
    @BindView(R.id.selected_coupon_num_tv)
    TextView selected_coupon_num_tv;
    @BindView(R.id.use_coupon_tv)
    TextView use_coupon_tv;

    private Context mContext;
    private GoodsDetailsReceiveCouponAdapter mAdapter;
    private List<CouponBean> mDatas = new ArrayList<>();
    private CouponCallBack callBack;
    /**
     * Both totals are reset to zero at the start of each recommendUse and are only used to build
     * the summary text.
     */
    private int coupon_count = 0;
    private int coupon_price = 0;
    /**
     * Passed back unchanged as the first callback argument; it stays 0 unless setOnePosition is
     * called.
     */
    private int onePosition = 0;

    public GoodsDetailsReceiveCouponDialog(Context context, List<CouponBean> list) {
        super(context, R.style.dialog);
        mContext = context;
        mDatas = list;

        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏title
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(mContext, R.layout.dialog_goods_details_receive_coupon, null);
        setContentView(view);
        // Binding has to follow setContentView so the lookups find the inflated views, and it has
        // to come before any bound field is used.
        ButterKnife.bind(this, view);
        // The height is three-fifths of the screen, multiplied before the integer division, so a
        // 2000 px screen gives 1200 px.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(mContext) * 3 / 5);
        getWindow().setGravity(Gravity.BOTTOM);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new GoodsDetailsReceiveCouponAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
        lay_coupon_all.setVisibility(View.GONE);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_coupon_getting_tv:
                        // Only unclaimed coupons (getStatus 0) trigger a request; a successful
                        // claim sets the status to 1, so later taps on that item do nothing.
                        if (mAdapter.getData().get(position).getGetStatus() == 0)
                            getCoupon(mAdapter.getData().get(position).getProductId(), mAdapter.getData().get(position).getSenderType(), mAdapter.getData().get(position).getCouponId(), position);
                        break;
                }
            }
        });
    }

    /**
     * Runs in two passes over the adapter's list, then greys rejected type-0 coupons, updates the
     * summary and may notify the callback.
     */
    private void recommendUse() {
        coupon_count = 0;
        coupon_price = 0;
        // Remembers which type-0 coupon was selected before this run; if several were selected,
        // the last index wins.
        int previousIndex = -1;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getCouponDisplayType() == 0) {
                if (mAdapter.getData().get(i).isSelect()) {
                    previousIndex = i;
                }
            }
        }
        int chosenIndex = -1;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getCouponDisplayType() != 0) {
                // For coupons that are not type 0, the server's isOptimal flag alone decides the
                // result: 1 selects and counts the coupon, anything else deselects and greys it.
                if (mAdapter.getData().get(i).getIsOptimal() == 1) {
                    coupon_count++;
                    coupon_price += mAdapter.getData().get(i).getTheMoney();
                    mAdapter.getData().get(i).setSelect(true);
                    mAdapter.getData().get(i).setStack(true);
                    mAdapter.getData().get(i).setGray(false);
                    mAdapter.getData().get(i).setCouponState(0);
                } else {
                    mAdapter.getData().get(i).setSelect(false);
                    mAdapter.getData().get(i).setGray(true);
                    mAdapter.getData().get(i).setStack(false);
                    mAdapter.getData().get(i).setCouponState(1);
                }
            } else {
                // The chosenIndex check means only the first usable type-0 coupon is taken. For example,
                // with usable type-0 coupons at 2 and 5, only index 2 is selected.
                if (mAdapter.getData().get(i).isCanUser() && chosenIndex == -1) {
                    coupon_count++;
                    coupon_price += mAdapter.getData().get(i).getTheMoney();
                    mAdapter.getData().get(i).setGray(false);
                    mAdapter.getData().get(i).setSelect(true);
                    chosenIndex = i;
                } else {
                    mAdapter.getData().get(i).setSelect(false);
                }
            }
        }
        // With a single coupon in the list, the stack flag is cleared even if the first pass set
        // it.
        if (mAdapter.getData().size() == 1) {
            mAdapter.getData().get(0).setStack(false);
        }
        // Greys every other type-0 coupon only when one was chosen; if none was usable, their gray
        // flags keep their earlier values.
        if (chosenIndex != -1) {
            for (int j = 0; j < mAdapter.getData().size(); j++) {
                if (mAdapter.getData().get(j).getCouponDisplayType() == 0 && j != chosenIndex) {
                    mAdapter.getData().get(j).setGray(true);
                }
            }
        }

        // As an example, two chosen coupons worth 10 and 5 give a count of 2 and a total of 15 in
        // the highlighted text.
        if (coupon_count == 0) {
            selected_coupon_num_tv.setText("请选择优惠券");
        } else {
            selected_coupon_num_tv.setText(Html.fromHtml("您已选中优惠券<font color='#FF414D'>" + coupon_count + "</font>张，共可抵用<font color='#FF414D'>¥" + coupon_price + "</font>"));
        }
        mAdapter.notifyDataSetChanged();
        // Fires only when a type-0 coupon was chosen and it differs from the one selected before.
        // If index 2 was selected and is chosen again, no callback is made.
        if (callBack != null)
            if (chosenIndex != -1 && chosenIndex != previousIndex)
                callBack.onRecommendUse(onePosition, chosenIndex, mAdapter.getData());
    }

    public void setOnePosition(int onePosition) {
        this.onePosition = onePosition;
    }

    /**
     * Returns the adapter's own list, so callers see, and can change, the same flags the dialog
     * displays.
     */
    public List<CouponBean> getDstas() {
        return mAdapter.getData();
    }

    @OnClick({R.id.iv_close, R.id.use_coupon_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.use_coupon_tv:
                // With an empty list, no recommendation runs and the summary text keeps its
                // current wording.
                if (mAdapter.getData().size() > 0)
                    recommendUse();
                break;
        }
    }


    /**
     * 获取优惠券
     *
     * @param productId
     * @param senderType
     * @param couponId
     */
    private void getCoupon(int productId, int senderType, int couponId, int position) {
        NetWorkRequest.getCouponPick(this, productId, senderType, couponId, new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                if (response.body().getData() != null) {
                    if (response.body().getData()) {
                        mAdapter.getData().get(position).setGetStatus(1);
                        mAdapter.getData().get(position).setGetNumLimit(0);
                    }
                    XToast.toast(mContext, response.body().getMsg());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setOnCouponCallBackListener(CouponCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * onPosition-style pair of notifications for the host screen; onRecommendUse receives the
     * chosen index and the full list.
     */
    public interface CouponCallBack {
        void onCallBack(int onePosition, int position, List<CouponBean> list);

        void onRecommendUse(int onePosition, int position, List<CouponBean> list);
    }
}

/*
 * Shows a bottom sheet of coupons where the user can toggle coupons under exclusion rules, claim
 * unclaimed ones over the network, or open a search screen, and reports changes through
 * CouponCallBack. The constructor sets up the window and adapter, then adds a child-click
 * listener. That listener changes each CouponBean's select, stack, gray and couponState flags in
 * place, recounts the selected total, refreshes the list and calls back. recommendUse runs from
 * the use_coupon_tv click and rewrites the same flags in one pass. The adapter's data list is the
 * shared state, which callers read back through getDstas or from the callback arguments.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.valberen.jywanju.activity.GoodsSearchActivity;
import com.valberen.jywanju.adapter.GoodsCouponAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;

import java.util.ArrayList;
import java.util.List;

public class ChooseCouponDialog extends Dialog {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.selected_coupon_num_tv)
    TextView selected_coupon_num_tv;
    @BindView(R.id.use_coupon_tv)
    TextView use_coupon_tv;
    @BindView(R.id.lay_coupon_all)
    LinearLayout lay_coupon_all;
    private Context mContext;
    private GoodsCouponAdapter mAdapter;
    /**
     * Mode set by the caller and also passed to the adapter: 2 shows lay_coupon_all with the
     * selected total, and 1 lets an already-claimed coupon's button open the search screen.
     */
    private int type = 0;
    private List<CouponBean> mDatas = new ArrayList<>();
    /**
     * Count and summed getTheMoney of the selected coupons; rebuilt from scratch after each
     * selection change, never updated step by step.
     */
    private int coupon_count = 0;
    private int coupon_price = 0;

    /**
     * Index given by the caller and passed back unchanged as the first argument of both callbacks;
     * stays 0 if setOnePosition is never called.
     */
    private int onePosition = 0;   //商家位置

    public void setOnePosition(int onePosition) {
        this.onePosition = onePosition;
    }

    public ChooseCouponDialog(final Context context, List<CouponBean> list, int type) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.type = type;
        this.mDatas = list;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_choose_coupon, null);
        setContentView(view);
        // Binding must follow setContentView and come before any use of the bound fields below, or
        // they are still null.
        ButterKnife.bind(this, view);
        // Height is 3/5 of the screen in integer math, multiplied first: a 2000 px screen gives
        // 1200 px.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(mContext) * 3 / 5);
        getWindow().setGravity(Gravity.BOTTOM);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GoodsCouponAdapter(list, type);
        mRecyclerView.setAdapter(mAdapter);


        // In mode 2 the footer starts from selections already in the data, so two preselected
        // coupons worth 10 and 5 read as 2 coupons, ¥15.
        if(type==2){
            lay_coupon_all.setVisibility(View.VISIBLE);
            //初始化已选优惠券的情况
            coupon_count = 0;
            coupon_price = 0;
            for(int i=0;i<mAdapter.getData().size();i++){
                if(mAdapter.getData().get(i).isSelect()){
                    coupon_count = coupon_count + 1;
                    coupon_price = coupon_price + mAdapter.getData().get(i).getTheMoney();
                }
            }
            if(coupon_count==0){
                selected_coupon_num_tv.setText("请选择优惠券");
            }else{
                selected_coupon_num_tv.setText(Html.fromHtml("您已选中优惠券<font color='#FF414D'>"+coupon_count+"</font>张，共可抵用<font color='#FF414D'>¥"+coupon_price+"</font>"));
            }
        }else{
            lay_coupon_all.setVisibility(View.GONE);
        }

        //点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.order_coupon_select_iv:


                        // Toggle first, because every branch below reads the new isSelect to tell
                        // a select from a deselect.
                        mAdapter.getData().get(position).setSelect(!mAdapter.getData().get(position).isSelect());

                        //同类型的恢复满减的原始状态
                        if (mAdapter.getData().get(position).getCouponDisplayType() != 0){
                            //满减
                            if (mAdapter.getData().get(position).isSelect()) {
                                //当前点击的是满减
                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    // Selecting a non-zero-display-type coupon makes it the only
                                    // one of that group: others are deselected, grayed and set to
                                    // state 1, and the clicked one becomes stackable, ungrayed and
                                    // state 0. Type-0 coupons are untouched, so one of each group
                                    // can be selected together.
                                    if (mAdapter.getData().get(i).getCouponDisplayType() != 0) {
                                        if (i != position) {
                                            mAdapter.getData().get(i).setStack(false);
                                            mAdapter.getData().get(i).setSelect(false);
                                            mAdapter.getData().get(i).setGray(true);
                                            mAdapter.getData().get(i).setCouponState(1);
                                        } else {
                                            mAdapter.getData().get(i).setStack(true);
                                            mAdapter.getData().get(i).setGray(false);
                                            mAdapter.getData().get(i).setCouponState(0);
                                        }
                                    }
                                }
                            } else {
                                //取消当前的满减
                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    // Deselecting a non-zero-type coupon frees the whole group,
                                    // but couponState is not reset, so entries set to 1 by an
                                    // earlier select keep it.
                                    if (mAdapter.getData().get(i).getCouponDisplayType() != 0) {
                                        mAdapter.getData().get(i).setSelect(false);
                                        mAdapter.getData().get(i).setStack(true);
                                        mAdapter.getData().get(i).setGray(false);
                                    }
                                }
                            }
                        } else {
                            //优惠券之间不能叠加
                            if (mAdapter.getData().get(position).isSelect()) {
                                //选中当前优惠券 其余可用优惠券置灰
                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    // Selecting a type-0 coupon grays and unstacks every other
                                    // usable type-0 coupon without clearing their isSelect;
                                    // entries with isCanUser false keep their flags.
                                    if (mAdapter.getData().get(i).getCouponDisplayType() == 0) {
                                        if (mAdapter.getData().get(i).isCanUser()){
                                            if (i != position) {
                                                mAdapter.getData().get(i).setStack(false);
                                                mAdapter.getData().get(i).setGray(true);
                                                mAdapter.getData().get(i).setCouponState(1);
                                            }
                                        }
                                    }
                                }
                            } else {
                                //取消当前选择的优惠券  其余的恢复原样
                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    // The clicked coupon is skipped here and keeps its earlier
                                    // flags unless the block below changes them.
                                    if (mAdapter.getData().get(i).getCouponDisplayType() == 0) {
                                        if (mAdapter.getData().get(i).isCanUser()){
                                            if (i != position) {
                                                mAdapter.getData().get(i).setStack(true);
                                                mAdapter.getData().get(i).setGray(false);
                                                mAdapter.getData().get(i).setCouponState(0);
                                            }
                                        }
                                    }
                                }
                                //列表中是否没有满减
                                boolean isAllType0 = true;
                                // isAllType0 stays true only when no entry has a non-zero display
                                // type.
                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    if (mAdapter.getData().get(i).getCouponDisplayType() != 0){
                                        isAllType0 = false;
                                    }
                                }
                                // With no non-zero-type coupons, every usable type-0 coupon, the
                                // clicked one too, ends with stack false and state 1, overriding
                                // the restore above. Example: three usable type-0 coupons,
                                // deselect index 1: indexes 0 and 2 first get stack true and state
                                // 0, then all three get stack false and state 1.
                                if(isAllType0){
                                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                                        if (mAdapter.getData().get(i).getCouponDisplayType() == 0) {
                                            if (mAdapter.getData().get(i).isCanUser()) {
                                            mAdapter.getData().get(i).setStack(false);
                                            mAdapter.getData().get(i).setCouponState(1);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                            // A one-item list is never shown as stackable, whatever the branches
                            // above set.
                            if (mAdapter.getData().size() == 1) {
                                mAdapter.getData().get(0).setStack(false);
                            }

                        // Totals are recounted over the whole list so they also reflect coupons
                        // deselected by the exclusion loops.
                        coupon_count = 0;
                        coupon_price = 0;
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (coupon_count >= 0 && mAdapter.getData().get(i).isSelect()) {
                                coupon_count = coupon_count + 1;
                                coupon_price = coupon_price + mAdapter.getData().get(i).getTheMoney();
                            }
                        }
                        if(coupon_count==0){
                            selected_coupon_num_tv.setText("请选择优惠券");
                        }else{
                            selected_coupon_num_tv.setText(Html.fromHtml("您已选中优惠券<font color='#FF414D'>"+coupon_count+"</font>张，共可抵用<font color='#FF414D'>¥"+coupon_price+"</font>"));
                        }

                        // Full refresh is needed because the loops may have changed any row, not
                        // just the clicked one.
                        mAdapter.notifyDataSetChanged();

                        if (callBack!=null){
                            // The receiver gets the live adapter list, the same objects the dialog
                            // keeps changing.
                            callBack.onCallBack(onePosition,position,mAdapter.getData());
                        }

                        break;
                    case R.id.item_coupon_getting_tv:
                        // getStatus 0 claims the coupon. Status 1 acts only in mode 1, opening the
                        // search screen with this coupon's brand and id and closing the dialog.
                        // Other values do nothing.
                        if (mAdapter.getData().get(position).getGetStatus() == 0) {
                            //领取
                            getCoupon(mAdapter.getData().get(position).getProductId(), mAdapter.getData().get(position).getSenderType(), mAdapter.getData().get(position).getCouponId(), position);
                        } else if (mAdapter.getData().get(position).getGetStatus() == 1) {
                            if(type==1){
                                //立即使用
                                mContext.startActivity(new Intent(mContext, GoodsSearchActivity.class)
                                    .putExtra("id", mAdapter.getData().get(position).getBrandId())
                                    .putExtra("CouponId", mAdapter.getData().get(position).getCouponId())
                                    .putExtra("CouponTitle", "满" + mAdapter.getData().get(position).getMoneyLimit() + "元减" + mAdapter.getData().get(position).getTheMoney())
                                    .putExtra("BrandId", mAdapter.getData().get(position).getBrandId())
                                    .putExtra("CouponDisplayType",mAdapter.getData().get(position).getCouponDisplayType()));

                                dismiss();
                            }
                        }

                        break;
                }
            }
        });
    }


    //智能推荐：选中最优满减和第一张可用优惠券
    private void recommendUse(){
        // Rebuilds the whole selection: non-zero-type coupons with getIsOptimal 1 are selected,
        // and the rest of that group are deselected and grayed. Among type-0 coupons, only the
        // first usable one is selected. Example: [type 1 optimal ¥10, type 0 unusable, type 0
        // usable ¥5, type 0 usable ¥8] gives 2 coupons, ¥15, max_select_coupon_position 2, with
        // indexes 1 and 3 grayed.
        coupon_count = 0;
        coupon_price = 0;
        int last_select_coupon_position = -1;
        int max_select_coupon_position = -1;
        // Records the last type-0 coupon selected before the rewrite, so the callback can be
        // skipped when the recommendation picks the same one.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if(mAdapter.getData().get(i).getCouponDisplayType()==0&&mAdapter.getData().get(i).isSelect()){
                last_select_coupon_position = i;
            }

        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if(mAdapter.getData().get(i).getCouponDisplayType()!=0){
                // Several entries with getIsOptimal 1 would all be selected and counted.
                if(mAdapter.getData().get(i).getIsOptimal()==1){
                    coupon_count = coupon_count + 1;
                    coupon_price = coupon_price + mAdapter.getData().get(i).getTheMoney();
                    mAdapter.getData().get(i).setSelect(true);
                    mAdapter.getData().get(i).setStack(true);
                    mAdapter.getData().get(i).setGray(false);
                    mAdapter.getData().get(i).setCouponState(0);
                }else{
                    mAdapter.getData().get(i).setSelect(false);
                    mAdapter.getData().get(i).setGray(true);
                    mAdapter.getData().get(i).setStack(false);
                    mAdapter.getData().get(i).setCouponState(1);
                }
            }else{
                if(mAdapter.getData().get(i).isCanUser()){
                    // -1 means no usable type-0 coupon has been picked yet, so list order decides
                    // the pick, not value.
                    if(max_select_coupon_position ==-1){
                        coupon_count = coupon_count + 1;
                        coupon_price = coupon_price + mAdapter.getData().get(i).getTheMoney();
                        mAdapter.getData().get(i).setGray(false);
                        mAdapter.getData().get(i).setSelect(true);
                        max_select_coupon_position = i;
                    }else{
                        mAdapter.getData().get(i).setSelect(false);
                    }
                }else{
                    mAdapter.getData().get(i).setSelect(false);
                }

            }
        }
        if (mAdapter.getData().size() == 1) {
            mAdapter.getData().get(0).setStack(false);
        }

        // Grays every other type-0 coupon, usable or not. It is skipped when no usable one was
        // found, and type-0 stack and couponState are never touched here.
        if(max_select_coupon_position!=-1){
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if(mAdapter.getData().get(i).getCouponDisplayType()==0){
                    if(i!=max_select_coupon_position){
                        mAdapter.getData().get(i).setGray(true);
                    }
                }
            }
        }

        if(coupon_count==0){
            selected_coupon_num_tv.setText("请选择优惠券");
        }else{
            selected_coupon_num_tv.setText(Html.fromHtml("您已选中优惠券<font color='#FF414D'>"+coupon_count+"</font>张，共可抵用<font color='#FF414D'>¥"+coupon_price+"</font>"));
        }

        mAdapter.notifyDataSetChanged();

        // Fires only when a type-0 coupon was picked and it differs from the one selected before;
        // changes among non-zero-type coupons alone are not reported.
        if (callBack!=null&&max_select_coupon_position!=-1&&max_select_coupon_position!=last_select_coupon_position){
            callBack.onRecommendUse(onePosition,max_select_coupon_position,mAdapter.getData());
        }

    }


    /**
     * Returns the adapter's live list with every flag change made while the dialog was open.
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
                //智能推荐使用
                if(mAdapter.getData().size() >0 ){
                    // With an empty list nothing runs, so the footer text stays as it was.
                    recommendUse();
                }
                break;
        }
    }


    /**
     * counponPosition is captured to update that row when the reply arrives, so the list must not
     * be reordered or replaced in between.
     */
    private void getCoupon(int productId, int senderType, int couponId, final int counponPosition) {
        NetWorkRequest.getCouponPick(this, productId, senderType, couponId, new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {

                // A true result marks the row claimed with getStatus 1 and limit 0. The message is
                // shown for true and false but not for null data, and the list is refreshed in
                // every case.
                if (response.body().getData()!=null){
                    if(response.body().getData()){
                        mAdapter.getData().get(counponPosition).setGetStatus(1);
                        mAdapter.getData().get(counponPosition).setGetNumLimit(0);
                    }
                    XToast.toast(mContext, response.body().getMsg());
                }
                mAdapter.notifyDataSetChanged();
            }

        });
    }


    /**
     * Optional; both notify sites check for null.
     */
    private CouponCallBack callBack;

    public void setOnCouponCallBackListener(CouponCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * onCallBack follows each manual toggle with the clicked index; onRecommendUse follows a
     * recommendation with the chosen type-0 index. Both receive onePosition and the live list.
     */
    public interface CouponCallBack{
        void onCallBack(int oneCompanyPosition, int couponPosition, List<CouponBean> couponBeans);

        void onRecommendUse(int oneCompanyPosition, int couponPosition, List<CouponBean> couponBeans);
    }
}

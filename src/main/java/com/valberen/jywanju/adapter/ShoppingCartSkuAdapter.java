/*
 * Binds one SKU row inside a cart product: price, specification, a stock-out badge, a business
 * hint, the selection icon, and a quantity editor with minus and plus buttons. Every quantity
 * change updates the ShoppingCartBean in place and sends it to the server through
 * updateShopingCart, which does not wait for the reply. The product-wide minimum purchase count is
 * enforced by summing the quantities of all SKUs in mGoods. After a change, the row posts a
 * ShoppingCartMsgEvent and calls the CallBack so the parent product adapter redraws.
 */
package com.valberen.jywanju.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.ShoppingCartBean;
import com.valberen.jywanju.beans.ShoppingCartMsgEvent;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.TextEditTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartSkuAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {

    /**
     * mOnePosition and mTwoPosition are fixed at construction and sent with the selection and
     * title events along with this row's own position.
     */
    private int mOnePosition = 0;
    private int mTwoPosition = 0;
    /**
     * The parent product, whose SKU list and purchaseLimitMin drive the minimum-quantity checks.
     */
    private GoodsBean mGoods;

    private CallBack callBack;

    public ShoppingCartSkuAdapter(List<ShoppingCartBean> data, int onePosition, int twoPosition,GoodsBean goodsBean) {
        super(R.layout.item_shopping_cart_sku, data);
        mOnePosition = onePosition;
        mTwoPosition = twoPosition;
        mGoods = goodsBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShoppingCartBean item) {
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.setText(CommonUtil.decimal(item.getTakePrice()));

        if (!TextUtils.isEmpty(item.getSpecification())) {
            helper.setText(R.id.tv_title, "规格：" + item.getSpecification().replaceAll(",", "/"));
        }

        // Any non-zero isStockOut value shows the shortage badge.
        if (item.getIsStockOut() == 0) {
            helper.getView(R.id.iv_shortage).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_shortage).setVisibility(View.VISIBLE);
        }

        if (item.getGoods() != null) {
            if (item.getGoods().getProductBusinessInfo() != null) {
                if (!TextUtils.isEmpty(item.getGoods().getProductBusinessInfo().getBusinessDate())) {
                    helper.setText(R.id.tv_hint, CommonUtil.getGoodsSkuHintTextChange(item.getGoods().getProductBusinessInfo().getBusinessStatus(), item.getGoods().getProductBusinessInfo().getBusinessDate(), item.getGoods().getProductBusinessInfo().getBusinessCause()));
                    helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
                }
            } else {
                helper.getView(R.id.tv_hint).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_hint).setVisibility(View.GONE);
        }

        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_all_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_all_select, R.mipmap.icon_select);
        }

        // The minus button looks disabled at quantity 1 or less, matching the click handler, which
        // decrements only above 1.
        if (item.getSum() > 1) {
            helper.setTextColor(R.id.tv_reduce, ContextCompat.getColor(mContext, R.color.all_text2_color));
        } else {
            helper.setTextColor(R.id.tv_reduce, ContextCompat.getColor(mContext, R.color.all_text7_color));
        }

        TextEditTextView etNum = helper.getView(R.id.et_num);
        // Recycled views keep their old watcher in the tag; it is removed before setText so
        // filling in this item's quantity does not fire an update for a previous item.
        if (etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }
        etNum.setText(item.getSum() + "");

        TextWatcher etNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sums only the sibling SKUs, compared by reference, so the typed value plus nSum
                // is the product total.
                int nSum = 0;
                for(int i = 0 ; i < mGoods.getSkuList().size() ; i ++){
                    if(mGoods.getSkuList().get(i) != item){
                        nSum += mGoods.getSkuList().get(i).getSum();
                    }
                }
                
                // A value too large for an int puts the stored sum back into the field.
                try {
                    if (!TextUtils.isEmpty(s.toString())) Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    etNum.setText(item.getSum() + "");
                    return;
                }
                // If the minimum is 10 and the siblings total 6, typing 2 shows a toast and sets
                // "4"; that setText fires this watcher again, 4 + 6 passes, and 4 is stored and
                // sent.
                if(!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) + nSum < mGoods.getPurchaseLimitMin()){
                    XToast.toast(mContext,"该商品" + mGoods.getPurchaseLimitMin() + "件起售");
                    etNum.setText("" + (mGoods.getPurchaseLimitMin() - nSum));
                }else{
                    // An empty field stores 1 and sends it, but leaves the text empty until the
                    // next bind.
                    if (TextUtils.isEmpty(s.toString())) {
                        item.setSum(1);
                        updateShopingCart(item.getPro_ID(), item.getSum(), item.getSpecification());
                    } else {
                        if (Integer.parseInt(s.toString()) < 1) {
                            // For values below 1, setting "1" re-enters this watcher, which then
                            // stores and sends 1, so no update is sent from this branch.
                            etNum.setText("1");
                        } else {
                            item.setSum(Integer.parseInt(s.toString()));
                        }

                        updateShopingCart(item.getPro_ID(), item.getSum(), item.getSpecification());
                    }
                }
            }
        };

        etNum.addTextChangedListener(etNumWatcher);
        /**监听键盘是否显示*/
        etNum.setOnKeyboardShownListener(new TextEditTextView.OnKeyboardShown() {
            @Override
            public void onKeyboardShown() {
				EventBus.getDefault().post(new ShoppingCartMsgEvent(4));

                if (callBack != null) {
                    callBack.onCallBack();
                }
            }
        });

        // Kept in the tag so the next bind of this view can detach it.
        etNum.setTag(etNumWatcher);

        helper.getView(R.id.lay_all_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this SKU's flag is flipped here; the event lets the subscriber handle the
                // parent product's selection.
                item.setSelect(!item.isSelect());

                EventBus.getDefault().post(new ShoppingCartMsgEvent(3, mOnePosition, mTwoPosition, helper.getLayoutPosition()));
            }
        });

        helper.getView(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getSum() > 1) {
                    int sum = 0;
                    // Totals all SKUs including this one; with a minimum of 5 and sums 3 and 2,
                    // the total 5 blocks the decrement and returns before any refresh.
                    for(int i = 0 ; i < mGoods.getSkuList().size() ; i++){
                        sum += mGoods.getSkuList().get(i).getSum();
                    }
                    if(sum <= mGoods.getPurchaseLimitMin()){
                        XToast.toast(mContext,"该商品" + mGoods.getPurchaseLimitMin() + "件起售");
                        return;
                    }else{
                        item.setSum(item.getSum() - 1);
                        updateShopingCart(item.getPro_ID(), item.getSum(), item.getSpecification());
                    }
                    
                }

                // This runs even when the quantity was already 1 and nothing changed.
                notifyDataSetChanged();

				EventBus.getDefault().post(new ShoppingCartMsgEvent(4));

                if (callBack != null) {
                    callBack.onCallBack();
                }
            }
        });

        helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increments with no minimum check, sends the new quantity, then refreshes and
                // notifies like the minus button.
                item.setSum(item.getSum() + 1);
                updateShopingCart(item.getPro_ID(), item.getSum(), item.getSpecification());
                notifyDataSetChanged();

				EventBus.getDefault().post(new ShoppingCartMsgEvent(4));

                if (callBack != null) {
                    callBack.onCallBack();
                }
            }
        });

        helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickUtils.isFastDoubleClick reports true, so rapid taps post
                // at most one event.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new ShoppingCartMsgEvent(6, mOnePosition, mTwoPosition, helper.getLayoutPosition()));
            }
        });
    }

    /**
     * Posts ProductId, Quantity (as a string) and Specification to the cart update endpoint. The
     * local sum is already changed before this runs, and a success with data true is only logged.
     * The request is tagged with this adapter so OkGo can cancel it by tag.
     */
    private void updateShopingCart(int productId, int quantity, String specification) {
        HttpParams params = new HttpParams();
        params.put("ProductId", productId);
        params.put("Quantity", String.valueOf(quantity));
        params.put("Specification", specification);

        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/ShoppingCart/ShoppingCartUpdate"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        if (response.body().getData()) {
                            XLog.d(XLog.LOG_TAG, "操作成功");
                        }
                    }
                });
    }

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Called after quantity edits and keyboard display so the owning adapter can redraw its list.
     */
    public interface CallBack {
        void onCallBack();
    }
}

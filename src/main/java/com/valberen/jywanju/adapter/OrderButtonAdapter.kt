/*
 * Renders each order-action label string as one row, showing only the button view that matches
 * that label. BaseQuickAdapter sizes the list through getItemCount and calls convert once per
 * visible position with that position's label. convert first hides every button view, then reveals
 * the one whose label equals the item. Taps on the row container are registered as child clicks,
 * so the adapter's item-child click listener receives them along with the position.
 */
package com.valberen.jywanju.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valberen.jywanju.R

class OrderButtonAdapter(data: MutableList<String>?) : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_order_button,data){

    // 订单里面的按钮最多显示3个
    override fun getItemCount(): Int {
        // With five labels this returns 3, so positions 0 to 2 are bound and labels four and five
        // are never shown; with three or fewer the base count is used.
        if (data.size>3){
            return 3
        }
        return super.getItemCount()
    }


    /**
     * The item is the label at this position, and TextUtils.equals needs an exact string match, so
     * any other spelling selects no button.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        // Registering lay_all routes a tap anywhere on the row to the adapter's item-child click
        // listener, so no button needs its own listener.
        helper.addOnClickListener(R.id.lay_all)
        // All sixteen buttons are set to GONE first because holders are reused: a row that once
        // showed tv_pay would keep it when rebound to another label. A label matching no branch
        // leaves the row with no visible button.
        helper.getView<View>(R.id.tv_onekey_return).visibility  = View.GONE
        helper.getView<View>(R.id.tv_pay).visibility  = View.GONE
        helper.getView<View>(R.id.tv_cancel).visibility  = View.GONE
        helper.getView<View>(R.id.tv_refund).visibility  = View.GONE
        helper.getView<View>(R.id.tv_modify_address).visibility  = View.GONE
        helper.getView<View>(R.id.tv_in_stock).visibility  = View.GONE
        helper.getView<View>(R.id.tv_refund_details).visibility  = View.GONE
        helper.getView<View>(R.id.tv_repurchase).visibility  = View.GONE
        helper.getView<View>(R.id.tv_receiving_goods).visibility  = View.GONE
        helper.getView<View>(R.id.tv_modify_service).visibility  = View.GONE
        helper.getView<View>(R.id.tv_service_details).visibility  = View.GONE
        helper.getView<View>(R.id.tv_wait_service).visibility  = View.GONE
        helper.getView<View>(R.id.tv_logistics).visibility  = View.GONE
        helper.getView<View>(R.id.tv_remind_shipment).visibility  = View.GONE
        helper.getView<View>(R.id.tv_show_express).visibility  = View.GONE
        helper.getView<View>(R.id.tv_add_shopping_cart).visibility = View.GONE

        // The checks are independent, but every label differs, so at most one button becomes
        // visible per row.
        if (TextUtils.equals("付款",item)){
            helper.getView<View>(R.id.tv_pay).visibility = View.VISIBLE
        }
        if (TextUtils.equals("取消订单",item)){
            helper.getView<View>(R.id.tv_cancel).visibility = View.VISIBLE
        }
        if (TextUtils.equals("申请退货",item)){
            helper.getView<View>(R.id.tv_refund).visibility = View.VISIBLE
        }
        if (TextUtils.equals("修改地址",item)){
            helper.getView<View>(R.id.tv_modify_address).visibility = View.VISIBLE
        }
        if (TextUtils.equals("有货先发",item)){
            helper.getView<View>(R.id.tv_in_stock).visibility = View.VISIBLE
        }
        if (TextUtils.equals("退款详情",item)){
            helper.getView<View>(R.id.tv_refund_details).visibility  = View.VISIBLE
        }
        if (TextUtils.equals("确认收货",item)){
            helper.getView<View>(R.id.tv_receiving_goods).visibility = View.VISIBLE
        }
        if (TextUtils.equals("修改售后",item)){
            helper.getView<View>(R.id.tv_modify_service).visibility  = View.VISIBLE
        }
        if (TextUtils.equals("等待售后退款",item)){
            helper.getView<View>(R.id.tv_wait_service).visibility = View.VISIBLE
        }
        if (TextUtils.equals("售后详情",item)){
            helper.getView<View>(R.id.tv_service_details).visibility = View.VISIBLE
        }
        if (TextUtils.equals("多包裹",item)){
            // In this library's holder, setGone with true sets the view to VISIBLE, so this
            // reveals tv_show_express the same way the other branches reveal their buttons.
            helper.setGone(R.id.tv_show_express,true)
        }
        if (TextUtils.equals("查看物流",item)){
            helper.getView<View>(R.id.tv_logistics).visibility = View.VISIBLE
        }
        if (TextUtils.equals("再次购买",item)){
            helper.getView<View>(R.id.tv_repurchase).visibility  = View.VISIBLE
        }

        if (TextUtils.equals("未发一键退款",item)){
            helper.getView<View>(R.id.tv_onekey_return).visibility = View.VISIBLE
        }
        // 提醒发货按钮
        if (TextUtils.equals("提醒发货",item)){
            helper.getView<View>(R.id.tv_remind_shipment).visibility = View.VISIBLE
        }
        // 加采购车
        if (TextUtils.equals("加采购车",item)){
            helper.getView<View>(R.id.tv_add_shopping_cart).visibility = View.VISIBLE
        }
    }

}

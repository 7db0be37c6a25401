package com.valberen.jywanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valberen.jywanju.activity.AddOrderRemarksActivity;
import com.valberen.jywanju.activity.AddressAddActivity;
import com.valberen.jywanju.activity.AddressManagementActivity;
import com.valberen.jywanju.activity.CashierActivity;
import com.valberen.jywanju.activity.HelpCenterActivity;
import com.valberen.jywanju.activity.LogisticsActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.OrderActivity;
import com.valberen.jywanju.activity.OrderConfirmActivity;
import com.valberen.jywanju.activity.OrderInfoActivity;
import com.valberen.jywanju.activity.PayResultActivity;
import com.valberen.jywanju.activity.PickUpCashierActivity;
import com.valberen.jywanju.activity.QuickAfterSaleActivity;
import com.valberen.jywanju.activity.RefundActivity;
import com.valberen.jywanju.activity.ServiceOrderActivity;
import com.valberen.jywanju.activity.ServiceOrderInfoActivity;
import com.valberen.jywanju.activity.ServiceOrderSubmitActivity;
import com.valberen.jywanju.activity.ServiceOrderSubmitApplyActivity;
import com.valberen.jywanju.activity.ShoppingCartActivity;
import com.valberen.jywanju.dialog.CheckPayPasswordDialog;
import com.valberen.jywanju.dialog.ChooseCancelSendingCauseDialog;
import com.valberen.jywanju.dialog.ChooseCouponDialog;
import com.valberen.jywanju.dialog.ChooseExpressDialog;
import com.valberen.jywanju.dialog.ChooseGiftDialog;
import com.valberen.jywanju.dialog.ChooseGoodsServiceDialog;
import com.valberen.jywanju.dialog.ChooseSpecsDialog;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.HintDialog;
import com.valberen.jywanju.fragment.OrderFragment;
import com.valberen.jywanju.fragment.ServiceOrderFragment;
import com.valberen.jywanju.fragment.ShoppingCartFragment;
import com.valberen.jywanju.utils.WXPayUtil;
import com.valberen.jywanju.wxapi.WXPayEntryActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import stubserver.StubServer;

/** Cart, ordering and payment, orders and after-sale, from the app's start against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h4000dp") // a large screen: the lists lay out all their rows and buttons
public class OrderJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void start() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @After
    public void closeScreens() {
        AppDriver.closeScreens(); // the cashiers' countdown timers
    }

    /**
     * The cart tab groups the lines by goods source; selecting a source totals its lines;
     * "去结算" confirms them (the server prices the lines by cart id); another saved address is chosen; submitting
     * with Alipay places the order, the Alipay stand-in answers cancelled and the cashier shows the unpaid order.
     */
    @Test
    public void cartCheckoutPlacesAnUnpaidOrder() {
        MainActivity main = loggedIn("13800000000", "123456");
        View cart = cart(main);
        see(cart, "婴儿娃娃套装");
        String lines = text(cart);
        assertTrue(lines, lines.indexOf("汕头澄海") < lines.indexOf("城市警察局积木") && lines.indexOf("广州") < lines.indexOf("婴儿娃娃套装"));
        assertTrue(lines, lines.contains("整款商品下架")); // the goods taken off sale: among the invalid lines

        tap(cart, R.id.tv_to_balance);
        assertEquals("还没有选择商品", ShadowToast.getTextOfLatestToast());
        tap(inRow(cart, "广州", R.id.lay_all_select));
        View bottom = cart.findViewById(R.id.lay_bottom);
        assertEquals("107.70", text(bottom.findViewById(R.id.tv_amount)));
        assertEquals("共1种3件", text(bottom.findViewById(R.id.tv_total)));
        tap(cart, R.id.tv_to_balance);

        OrderConfirmActivity confirm = AppDriver.follow(main, OrderConfirmActivity.class);
        see(confirm, "平台通用券 满99减10", "支付97.70元", "玩具路1号"); // the best coupon that fits is taken
        tap(confirm, R.id.lay_address);
        AddressManagementActivity addresses = AppDriver.follow(confirm, AddressManagementActivity.class);
        AppDriver.settle();
        tap(inRow(addresses.getWindow().getDecorView(), "一德路88号3楼", R.id.lay_all));
        assertTrue(addresses.isFinishing());
        AppDriver.deliverResult(confirm, addresses);
        see(confirm, "张三(仓库)", "一德路88号3楼");
        tap(confirm, R.id.lay_alipay);
        tap(confirm, R.id.lay_submit);

        CashierActivity cashier = AppDriver.follow(confirm, CashierActivity.class);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        see(cashier, "¥97.70");
        JsonObject order = last("orders");
        assertEquals(1, order.get("OrderStatus").getAsInt());
        assertEquals(97.7, order.get("FactPrice").getAsDouble(), 0.001);
        assertEquals("一德路88号3楼", order.getAsJsonObject("Consignee").get("Address").getAsString());
        assertEquals(0, server.store().where("cart", "ShoppingcartId", 4).size());
        assertEquals(1, last("depositOrders").get("OrderStatus").getAsInt()); // the Alipay payment stays unpaid
    }

    /**
     * "加采购车" on an order adds its lines to the server's cart and shows the order list's cart
     * icon with the server's count of lines; the icon opens the cart as ShoppingCartActivity, where "+" and
     * "-" change a line's quantity on the server.
     */
    @Test
    public void addOrderToCartBadgeAndQuantity() {
        OrderActivity orders = orders("13800000000", "123456", R.id.lay_all_order);
        orderButton(find(orders, "DD20245003"), "DD20245003", "加采购车");
        AppDriver.waitUntil("added", () -> "加购成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().filter("cart", c -> c.get("UserId").getAsLong() == 1 && c.get("ProductId").getAsLong() == 1007).size());
        String lines = String.valueOf(server.store().where("cart", "UserId", 1).size());
        see(orders.findViewById(R.id.tv_shop_cart_count), lines);

        tap(orders, R.id.lay_shop_cart);
        ShoppingCartActivity cart = AppDriver.follow(orders, ShoppingCartActivity.class);
        View screen = cart.getWindow().getDecorView();
        see(screen, "漂移遥控跑车", "规格：红色/小号");
        tap(inRow(screen, "规格：红色/小号", R.id.tv_add));
        tap(inRow(screen, "规格：红色/小号", R.id.tv_add));
        tap(inRow(screen, "规格：蓝色/大号", R.id.tv_reduce));
        assertEquals("5", text(inRow(screen, "规格：红色/小号", R.id.et_num)));
        AppDriver.waitUntil("the new quantities", () -> quantity(1) == 5 && quantity(2) == 1);
        tap(inRow(screen, "城市警察局积木", R.id.lay_all_select));
        View bottom = cart.findViewById(R.id.lay_bottom);
        // the lines just added from the order come selected: 1 x 57.90, and now 5 + 1 x 15.90
        assertEquals("共2种7件", text(bottom.findViewById(R.id.tv_total)));
        assertEquals("153.30", text(bottom.findViewById(R.id.tv_amount)));
    }

    /**
     * In the cart tab a line's spec opens the spec chooser, which rewrites the goods' lines;
     * in edit mode the selected goods move to the collection and are deleted; the invalid lines are cleared.
     */
    @Test
    public void cartSpecsEditAndClean() {
        MainActivity main = loggedIn("13800000000", "123456");
        View cart = cart(main);
        see(cart, "规格：黑色/标准版");
        tap(inRow(cart, "规格：黑色/标准版", R.id.tv_title));
        Dialog specs = shown(ChooseSpecsDialog.class);
        RecyclerView sizes = specs.findViewById(R.id.recycler_view_size);
        AppDriver.idle(100);
        tap(inRow(sizes, "升级版", R.id.tv_add));
        tap(specs.findViewById(R.id.tv_alter_shop_cart));
        see(cart, "规格：黑色/升级版");
        assertEquals(2, server.store().filter("cart", c -> c.get("UserId").getAsLong() == 1 && c.get("ProductId").getAsLong() == 1006).size());

        tap(cart, R.id.tv_edit);
        tap(inRow(cart, "越野攀爬遥控车", R.id.lay_all_select));
        tap(cart, R.id.tv_add_collect);
        AppDriver.waitUntil("collected", () -> server.store().filter("collections", c -> c.get("UserId").getAsLong() == 1
                && c.get("CollectionType").getAsInt() == 2 && c.get("ObjectId").getAsLong() == 1006).size() == 1);
        tap(cart, R.id.tv_to_balance);
        assertEquals("确定删除？", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        AppDriver.waitUntil("deleted", () -> !text(cart).contains("越野攀爬遥控车"));
        assertEquals(0, server.store().filter("cart", c -> c.get("UserId").getAsLong() == 1 && c.get("ProductId").getAsLong() == 1006).size());

        assertTrue(text(cart).contains("圣诞老人公仔"));
        tap(cart, R.id.tv_clear_invalid);
        AppDriver.waitUntil("the invalid lines cleared", () -> !text(cart).contains("圣诞老人公仔"));
        assertEquals(0, server.store().where("cart", "ShoppingcartId", 5).size());
    }

    /** A size quantity too large for a number is not taken: the spec chooser keeps the last quantity. */
    @Test
    public void specQuantityTooLargeKeepsTheLastOne() {
        View cart = cart(loggedIn("13800000000", "123456"));
        see(cart, "规格：黑色/标准版");
        tap(inRow(cart, "规格：黑色/标准版", R.id.tv_title));
        RecyclerView sizes = shown(ChooseSpecsDialog.class).findViewById(R.id.recycler_view_size);
        AppDriver.idle(100);
        TextView num = (TextView) inRow(sizes, "升级版", R.id.et_num);
        String before = num.getText().toString();
        num.setText("10000000000");
        assertEquals(before, num.getText().toString());
    }

    /**
     * The order form of a VIP buyer: the express per goods source (priced by the server for the weight
     * and region), services (packing, quality check, tags; the VIP's 9.5折 service fee), a gift, the platform
     * coupon dropped beside the shop's (goods) coupon, the cost detail; WeChat as the pay method places the order at
     * the shown total, and with no WeChat app nothing is paid.
     */
    @Test
    public void orderConfirmOptions() {
        MainActivity main = loggedIn("13900000000", "654321");
        View cart = cart(main);
        see(cart, "遥控挖掘机");
        tap(inRow(cart, "遥控挖掘机", R.id.lay_all_select));
        tap(cart, R.id.tv_to_balance);
        OrderConfirmActivity confirm = AppDriver.follow(main, OrderConfirmActivity.class);
        // 2 x 94.90, 中通 5.00 for 800 g, service 2 x 1.00 x 0.95, the platform coupon -10 and the goods coupon -10 beside it
        see(confirm, "共1个商品2件", "中通快递", "尊享9.5折优惠", "平台通用券 满99减10,爆款商品券 满80减10", "支付176.70元");

        tap(confirm, R.id.lay_express);
        Dialog express = shown(ChooseExpressDialog.class);
        assertTrue(dialogText(), dialogText().matches("(?s).*中通快递.*¥5.00.*韵达快递.*¥4.00.*顺丰速运.*¥12.00.*"));
        tap(inRow(express.findViewById(R.id.recycler_view), "顺丰速运", R.id.lay_all));
        see(confirm, "顺丰速运", "支付183.70元");

        tap(confirm, R.id.lay_goods_service);
        View services = shown(ChooseGoodsServiceDialog.class).getWindow().getDecorView();
        tap(inRow(services, "加厚纸箱", R.id.lay_all));
        tap(inRow(services, "加厚纸箱", R.id.tv_add));
        tap(inRow(services, "高级质检", R.id.lay_all));
        tap(inRow(services, "自定义吊牌", R.id.lay_all));
        tap(services, R.id.tv_ok);

        tap(confirm, R.id.lay_gift);
        View gifts = shown(ChooseGiftDialog.class).getWindow().getDecorView();
        tap(inRow(gifts, "迷你积木钥匙扣", R.id.tv_add));
        see(gifts, "已选1个");
        tap(gifts, R.id.tv_ok);

        tap(confirm, R.id.lay_coupon);
        View coupons = shown(ChooseCouponDialog.class).getWindow().getDecorView();
        tap(inRow(coupons, "平台通用券 满99减10", R.id.order_coupon_select_iv));
        see(coupons, "您已选中优惠券1张，共可抵用¥10");
        tap(coupons, R.id.iv_close);
        see(confirm, "爆款商品券 满80减10", "支付197.30元");

        tap(confirm, R.id.lay_cost_detailed);
        String cost = dialogText();
        assertTrue(cost, cost.contains("运费\nx1\n¥12.00\n质检\nx2\n¥1.00\n外包装\nx1\n¥2.00\n吊牌\nx2\n¥0.60\n优惠券\nx1\n-¥10.00\n代发费\nx2\n¥1.90"));
        ShadowDialog.getLatestDialog().dismiss();

        AppDriver.settle(); // the pay channels have arrived
        tap(confirm, R.id.lay_submit);
        AppDriver.waitUntil("the WeChat launch", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = last("orders");
        assertEquals(2, order.get("UserId").getAsInt());
        assertEquals(1, order.get("OrderStatus").getAsInt());
        assertEquals(197.3, order.get("FactPrice").getAsDouble(), 0.001);
        assertEquals(1, order.get("NeedSeniorQc").getAsInt());
        assertEquals(1, order.get("NeedTicket").getAsInt());
        assertEquals(2, order.get("PackageType").getAsInt());
        assertEquals(1951, order.getAsJsonArray("Items").get(1).getAsJsonObject().get("ProId").getAsInt()); // the gift
    }

    /**
     * The order list opens on the Mine button's status; each tab lists the orders its label names (their cards
     * show that state; 售后 the orders whose refund or return is under way); it filters by keyword and goods source.
     */
    @Test
    public void orderListByStatusAndFilters() {
        OrderActivity orders = orders("13800000000", "123456", R.id.lay_mine_weifukuan);
        View unpaid = page(orders, 1);
        see(unpaid, "DD20245001");
        assertTrue(!text(unpaid).contains("DD20245002"));
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());
        tap(orders, R.id.lay_tag_shipped);
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());
        String[] listed = {"DD20245001", "DD20245003", "DD20245014", "DD20245005", "DD20245009"}; // DD20245003: printed, still to ship
        int[] labels = {R.id.tv_tag_unpaid, R.id.tv_tag_to_be_shipped, R.id.tv_tag_shipped, R.id.tv_tag_complete, R.id.tv_tag_service};
        for (int i = 1; i <= 5; i++) {
            see(page(orders, i), listed[i - 1]);
            String label = text(orders.findViewById(labels[i - 1]));
            for (String state : states(page(orders, i))) {
                assertTrue(label + " lists " + state, i < 5 ? state.equals(label) : Arrays.asList("退款中", "待寄回", "售后中").contains(state));
            }
        }

        View all = page(orders, 0);
        ((TextView) orders.findViewById(R.id.et_search)).setText("遥控");
        AppDriver.idle(600);
        AppDriver.waitUntil("the keyword's orders", () -> text(all).contains("DD20245013") && !text(all).contains("DD20245001"));
        assertTrue(text(all).contains("DD20245003"));
        ((TextView) orders.findViewById(R.id.et_search)).setText("");
        AppDriver.idle(600);

        tap(orders, R.id.tv_screen);
        RecyclerView sources = orders.findViewById(R.id.recycler_view_goods_source);
        see(sources, "广州");
        tap(inRow(sources, "广州", R.id.tv_title));
        tap(orders, R.id.tv_ok);
        AppDriver.waitUntil("the source's orders", () -> text(all).contains("DD20245008") && !text(all).contains("DD20245001"));
        assertTrue(text(all).contains("DD20245007"));
    }

    /** An order card opens the detail; "查看物流" shows the trace; "备注" saves a coloured remark. */
    @Test
    public void orderDetailLogisticsAndRemark() {
        OrderActivity orders = orders("13800000000", "123456", R.id.lay_all_order);
        tap(inRow(find(orders, "DD20245004"), "DD20245004", R.id.lay_all));
        OrderInfoActivity info = AppDriver.follow(orders, OrderInfoActivity.class);
        see(info, "DD20245004", "包裹已发出，请注意查收", "中通快递", "ZT7300012345", "大颗粒农场积木", "儿童木质拼图", "114.70");
        button(info.getWindow().getDecorView(), "查看物流");
        LogisticsActivity logistics = AppDriver.follow(info, LogisticsActivity.class);
        see(logistics, "中通快递：ZT7300012345", "【汕头】快件已由中通快递揽收", "【汕头转运中心】快件已发往汕头市");
        int[] trace = new int[2], recommended = new int[2];
        logistics.findViewById(R.id.recycler_view_logistics).getLocationInWindow(trace);
        logistics.findViewById(R.id.recycler_view).getLocationInWindow(recommended);
        assertTrue("the trace comes before the recommended goods", trace[1] < recommended[1]);

        View all = find(orders, "DD20245003");
        orderButton(all, "DD20245003", "备注");
        AddOrderRemarksActivity remarks = AppDriver.follow(orders, AddOrderRemarksActivity.class);
        tap(inRow(remarks.getWindow().getDecorView(), "蓝色", R.id.lay_all));
        ((TextView) remarks.findViewById(R.id.et_remarks)).setText("周五前发出");
        tap(remarks, R.id.tv_save);
        AppDriver.waitUntil("saved", remarks::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.store().find("orders", "OrderId", 5003);
        assertEquals("周五前发出", order.get("Memo").getAsString());
        assertEquals("4", order.get("MemoFlag").getAsString());
        see(all, "周五前发出"); // the list reloads with the remark
    }

    /**
     * The order buttons as the server's state allows them: remind shipment (once a day),
     * ship what is in stock first, cancel a paid order by applying for a refund (then its progress), one-key
     * refund of the unshipped goods, confirm receipt, cancel an unpaid order.
     */
    @Test
    public void orderActions() {
        OrderActivity orders = orders("13800000000", "123456", R.id.lay_all_order);
        View all = find(orders, "DD20245002");
        orderButton(all, "DD20245002", "提醒发货");
        AppDriver.waitUntil("reminded", () -> "已提醒商家尽快发货".equals(ShadowToast.getTextOfLatestToast()));
        orderButton(all, "DD20245002", "提醒发货");
        AppDriver.waitUntil("refused", () -> "今天已经提醒过了，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));

        orderButton(all, "DD20245002", "有货先发");
        confirmDialog("确定申请有货先发吗？");
        AppDriver.waitUntil("ship first", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order(5002).get("SendAvailable").getAsInt());

        orderButton(all, "DD20245002", "取消订单");
        confirmDialog("是否确认取消订单？");
        RefundActivity refund = AppDriver.follow(orders, RefundActivity.class);
        see(refund, "申请退款", "¥166.70");
        tap(refund, R.id.lay_cause);
        tap(inRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "缺货", R.id.lay_all));
        tap(refund, R.id.tv_submit);
        see(refund, "退款详情", "DD20245002", "缺货", "审核通过，退款中");
        see(all, "退款中"); // the list reloads: the order card shows the refund

        ShadowToast.reset();
        orderButton(find(orders, "DD20245004"), "DD20245004", "未发一键退款");
        AppDriver.waitUntil("one-key refund", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject ret = last("returns");
        assertEquals(5004, ret.get("OrderId").getAsInt());
        assertEquals(500402, ret.getAsJsonArray("Items").get(0).getAsJsonObject().get("OrderDetailId").getAsInt());
        see(all, "等待售后退款"); // the list reloads with the server's new button

        orderButton(find(orders, "DD20245008"), "DD20245008", "确认收货");
        confirmDialog("是否确认收货？");
        AppDriver.waitUntil("received", () -> order(5008).get("OrderStatus").getAsInt() == 5);

        orderButton(find(orders, "DD20245012"), "DD20245012", "取消订单");
        confirmDialog("是否确认取消订单？");
        AppDriver.waitUntil("cancelled", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, order(5012).get("OrderStatus").getAsInt());
    }

    /**
     * "付款" on an unpaid order opens the cashier (amount, address, the remaining time counting
     * down); its address is changed on the server; WeChat pay is tried (no WeChat app here); WeChat's answers
     * reach wxapi.WXPayEntryActivity: a cancel keeps the cashier, a "paid" opens the payment result, which asks
     * the server and shows the payment failed; an answer that finds the app's process restarted just closes.
     */
    @Test
    public void cashierPaysAPendingOrderLater() {
        OrderActivity orders = orders("13800000000", "123456", R.id.lay_mine_weifukuan);
        View unpaid = page(orders, 1);
        see(unpaid, "DD20245001");
        orderButton(unpaid, "DD20245001", "付款");
        CashierActivity cashier = AppDriver.follow(orders, CashierActivity.class);
        see(cashier, "¥112.80", "张三", "支付剩余时间：");
        // placed today at 00:00:01, cancelled by the server 24 hours later: hours and minutes left
        assertTrue(text(cashier.findViewById(R.id.tv_time)), text(cashier.findViewById(R.id.tv_time)).matches("支付剩余时间：\\d+小时\\d+分"));

        tap(cashier, R.id.lay_address);
        AddressAddActivity address = AppDriver.follow(cashier, AddressAddActivity.class);
        see(address, "修改收货地址");
        assertEquals("广东省 汕头市 澄海区", text(address.findViewById(R.id.tv_location))); // the order's region
        ((TextView) address.findViewById(R.id.et_consignee)).setText("王五");
        ((TextView) address.findViewById(R.id.et_address)).setText("玩具路8号");
        tap(address, R.id.tv_submit);
        AppDriver.waitUntil("saved", address::isFinishing);
        assertEquals("王五", order(5001).getAsJsonObject("Consignee").get("Receiver").getAsString());
        AppDriver.deliverResult(cashier, address);
        see(cashier, "王五", "玩具路8号");

        AppDriver.settle(); // the pay channels have arrived
        tap(cashier, R.id.tv_pay); // WeChat: the balance (0) is not offered
        AppDriver.waitUntil("the WeChat launch", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        wechatAnswers(-2, "orderPayTag");
        assertEquals("支付取消!", ShadowToast.getTextOfLatestToast());
        assertTrue(!cashier.isFinishing());

        wechatAnswers(0, "orderPayTag");
        PayResultActivity result = AppDriver.follow(cashier, PayResultActivity.class);
        see(result, "付款失败", "重新支付", "微信号：jywanju_kefu01");
        assertEquals(1, order(5001).get("OrderStatus").getAsInt());

        WXPayUtil.msgApi = null; // the process was restarted while the user paid in WeChat
        wechatAnswers(0, "orderPayTag");
    }

    /**
     * Paying with the third-party channels switched off: the order form pays by the balance; the order is placed,
     * the balance (0) is short of it, and past the notice the cashier opens with the unpaid order.
     */
    @Test
    public void shortBalanceOnTheOrderFormOpensTheCashier() {
        JsonObject channels = server.store().settings("paySwitch");
        JsonObject saved = channels.deepCopy();
        List<String> placing = Arrays.asList("goods", "userCoupons", "orders"); // the order takes stock and coupons
        List<List<JsonObject>> before = new ArrayList<>();
        for (String c : placing) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject o : server.store().list(c)) {
                copy.add(o.deepCopy());
            }
            before.add(copy);
        }
        try {
            for (String k : saved.keySet()) {
                channels.addProperty(k, 0);
            }
            OrderActivity orders = orders("13900000000", "654321", R.id.lay_all_order);
            View done = page(orders, 0);
            see(done, "DD20245101");
            orderButton(done, "DD20245101", "再次购买");
            OrderConfirmActivity confirm = AppDriver.follow(orders, OrderConfirmActivity.class);
            see(confirm, "共1个商品3件", "中通快递");
            AppDriver.settle(); // the pay channels have arrived
            tap(confirm, R.id.lay_submit);
            View pwd = shown(CheckPayPasswordDialog.class).getWindow().getDecorView();
            ((TextView) pwd.findViewById(R.id.et_password)).setText("112233");
            tap(pwd, R.id.tv_ok);
            View refused = shown(HintDialog.class).getWindow().getDecorView();
            see(refused, "预存款余额不足");
            tap(refused, R.id.tv_ok);
            CashierActivity cashier = AppDriver.follow(confirm, CashierActivity.class);
            see(cashier, "¥158.55");
            assertEquals(1, last("orders").get("OrderStatus").getAsInt());
        } finally {
            restore(channels, saved);
            for (int i = 0; i < placing.size(); i++) {
                server.store().list(placing.get(i)).clear();
                server.store().list(placing.get(i)).addAll(before.get(i));
            }
        }
    }

    /**
     * Paying with the balance: "再次购买" confirms the order's lines again; a balance short of the total is
     * combined with WeChat, which asks the pay password first (checked by the server: a wrong one is refused);
     * the balance is only checked, not taken, and with no WeChat app nothing is paid.
     */
    @Test
    public void buyAgainWithBalanceAndPayPassword() {
        JsonObject user = server.store().userById(2);
        user.addProperty("Balance", 50); // some balance from before, short of the order
        try {
            OrderActivity orders = orders("13900000000", "654321", R.id.lay_all_order);
            View done = page(orders, 0);
            see(done, "DD20245101");
            orderButton(done, "DD20245101", "再次购买");
            OrderConfirmActivity confirm = AppDriver.follow(orders, OrderConfirmActivity.class);
            // 3 x 52.90 + 中通 7.00 for 1050 g + service 3 x 0.95 - coupon 10 = 158.55: 50.00 from the balance, the rest by WeChat
            see(confirm, "共1个商品3件", "中通快递", "支付50.00元", "支付108.55元");
            AppDriver.settle(); // the pay channels have arrived
            tap(confirm, R.id.lay_submit);
            View pwd = shown(CheckPayPasswordDialog.class).getWindow().getDecorView();
            see(pwd, "请输入支付密码", "¥50.00");
            ((TextView) pwd.findViewById(R.id.et_password)).setText("111111");
            tap(pwd, R.id.tv_ok);
            AppDriver.waitUntil("refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
            ((TextView) pwd.findViewById(R.id.et_password)).setText("112233");
            tap(pwd, R.id.tv_ok);
            AppDriver.waitUntil("the WeChat launch", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
            JsonObject order = last("orders");
            assertEquals(158.55, order.get("FactPrice").getAsDouble(), 0.001);
            assertEquals(1, order.get("OrderStatus").getAsInt());
            assertEquals("浙江省", order.getAsJsonObject("Consignee").get("Province").getAsString());
            JsonObject payment = last("depositOrders");
            assertEquals("wxpay", payment.get("Channel").getAsString());
            assertEquals(108.55, payment.get("Amount").getAsDouble(), 0.001);
            assertEquals(1, payment.get("OrderStatus").getAsInt());
            assertEquals(50, user.get("Balance").getAsDouble(), 0.001);
        } finally {
            user.addProperty("Balance", 0);
        }
    }

    /**
     * "申请退货" on a shipped order: step 1 picks the goods and "退货退款"; step 2 the reason, return by
     * courier with its number, and (for a quality reason) a photo uploaded to the server; submitting opens the
     * new after-sale order.
     */
    @Test
    public void applyForReturnInTwoSteps() {
        OrderActivity orders = orders("13800000000", "123456", R.id.lay_all_order);
        orderButton(find(orders, "DD20245013"), "DD20245013", "申请退货");
        ServiceOrderSubmitActivity step1 = AppDriver.follow(orders, ServiceOrderSubmitActivity.class);
        tap(step1, R.id.lay_address_title); // opens the address
        see(step1, "越野攀爬遥控车", "规格：白色/标准版", "广东省汕头市澄海区售后仓库", "已选件数：0");
        AppDriver.settle(); // the returnable numbers have arrived
        tap(shallowest(step1.getWindow().getDecorView(), R.id.lay_all_select));
        see(step1, "已选件数：1");
        tap(step1, R.id.lay_refund);
        tap(step1, R.id.tv_next);
        ServiceOrderSubmitApplyActivity step2 = AppDriver.follow(step1, ServiceOrderSubmitApplyActivity.class);
        see(step2, "越野攀爬遥控车", "1件", "¥20.90");
        tap(step2, R.id.lay_account);
        tap(inRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商品质量问题", R.id.lay_all));
        tap(step2, R.id.lay_return_method);
        tap(inRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "自行寄回", R.id.lay_all));
        tap(step2, R.id.lay_express);
        tap(inRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中通快递", R.id.lay_all));
        ((TextView) step2.findViewById(R.id.et_express)).setText("ZT9900005555");
        tap(step2, R.id.tv_submit);
        assertEquals("请上传图片证据", ShadowToast.getTextOfLatestToast());

        shadowOf(step2.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        RecyclerView photos = step2.findViewById(R.id.recycler_view);
        tap(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.image));
        AppDriver.waitUntil("the album", () -> {
            Intent next = shadowOf(step2).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(AlbumActivity.class.getName());
        });
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo(step2).getPath());
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(picked)));
        AppDriver.waitUntil("the upload", () -> step2.findViewById(R.id.show_delete) != null && step2.findViewById(R.id.show_delete).getVisibility() == View.VISIBLE);
        tap(step2, R.id.tv_submit);
        ServiceOrderInfoActivity info = AppDriver.follow(step2, ServiceOrderInfoActivity.class);
        see(info, "售后详情", "DD20245013", "商品质量问题", "退货中", "中通快递", "ZT9900005555");
        JsonObject ret = last("returns");
        assertEquals(5013, ret.get("OrderId").getAsInt());
        assertTrue(ret.toString(), ret.get("PicPath").getAsString().matches("http://127\\.0\\.0\\.1:\\d+/files/.+\\.png"));
    }

    /**
     * On step 1 of "申请退货" a quantity typed above what may be returned (2 of DD20245014's goods) shows
     * and counts that maximum, also when it has more digits than an int holds.
     */
    @Test
    public void returnQuantityTypedAboveTheMaximumShowsTheMaximum() {
        OrderActivity orders = orders("13800000000", "123456", R.id.lay_all_order);
        orderButton(find(orders, "DD20245014"), "DD20245014", "申请退货");
        ServiceOrderSubmitActivity step1 = AppDriver.follow(orders, ServiceOrderSubmitActivity.class);
        see(step1, "规格：蓝色/小号", "已选件数：0");
        AppDriver.settle(); // the returnable numbers have arrived
        tap(shallowest(step1.getWindow().getDecorView(), R.id.lay_all_select));
        see(step1, "已选件数：1");
        TextView num = (TextView) shallowest(step1.getWindow().getDecorView(), R.id.et_num);
        num.setText("3");
        assertEquals("2", num.getText().toString());
        num.setText("99999999999");
        assertEquals("2", num.getText().toString());
        see(step1, "已选件数：2");
    }

    /**
     * The help centre's quick after-sale lists the orders whose parcel is to be sent
     * back; Mine's after-sale list by state; a return awaiting its parcel: the pick-up is booked
     * (time slot and fee estimated by the server); its fee paid with WeChat (no WeChat app; WeChat's cancel opens
     * the pick-up cashier) and Alipay (the stand-in cancels); the pick-up cancelled with a reason; the after-sale
     * given up.
     */
    @Test
    public void afterSalePickUpAndCancel() {
        MainActivity main = loggedIn("13800000000", "123456");
        tap(main, R.id.lay_business_cooperation);
        HelpCenterActivity help = AppDriver.follow(main, HelpCenterActivity.class);
        tap(help, R.id.lay_goods);
        QuickAfterSaleActivity quick = AppDriver.follow(help, QuickAfterSaleActivity.class);
        see(quick, "DD20245006");
        assertTrue(!AppDriver.screenText(quick).contains("DD20245008")); // its pick-up is booked

        tap(main, R.id.lay_shouhou);
        ServiceOrderActivity list = AppDriver.follow(main, ServiceOrderActivity.class);
        View all = servicePage(list, 0);
        see(all, "DD20245006", "待寄回：请预约快递员上门取件", "DD20245010", "退货中", "DD20245011", "售后失败：审核未通过：商品已拆封使用");
        see(servicePage(list, 1), "DD20245006");
        assertTrue(!text(servicePage(list, 1)).contains("DD20245010"));
        see(servicePage(list, 3), "DD20245010");

        tap(inRow(all, "DD20245006", R.id.lay_all));
        ServiceOrderInfoActivity info = AppDriver.follow(list, ServiceOrderInfoActivity.class);
        see(info, "售后详情", "兔子公仔", "待寄回", "上门取件", "寄件人：张三", "广东省汕头市澄海区售后仓库");
        TextView estimate = info.findViewById(R.id.tv_pick_up_appointment_time_cost);
        AppDriver.waitUntil("the fee estimate", () -> text(estimate).equals("12.00"));
        tap(info, R.id.lay_pick_up_appointment_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        see(picker.getWindow().getDecorView(), "请选择上门时间", java.time.LocalTime.now().getHour() < 17 ? "今天" : "明天"); // slots from the server: today's last one begins at 17:00
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick(); // 确定: the first slot
        tap(info, R.id.tv_submit_order);
        AppDriver.waitUntil("booked", () -> "订单提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject pickUp = last("smOrders");
        assertEquals(7002, pickUp.get("ReturnId").getAsInt());
        assertEquals(12, pickUp.get("Amount").getAsDouble(), 0.001);
        AppDriver.waitUntil("the fee to pay", () -> info.findViewById(R.id.tv_pay).isShown());
        AppDriver.settle(); // the pay channels have arrived
        assertTrue(!info.findViewById(R.id.tv_submit_order).isShown());

        tap(info, R.id.tv_pay); // WeChat: the balance (0) is not offered
        AppDriver.waitUntil("the WeChat launch", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        wechatAnswers(-2, "pickUpOrderPayTag");
        assertEquals("支付取消!", ShadowToast.getTextOfLatestToast());
        PickUpCashierActivity cashier = AppDriver.follow(info, PickUpCashierActivity.class);
        see(cashier, "¥12.00");
        AppDriver.settle(); // the pay channels have arrived
        tap(cashier, R.id.lay_alipay);
        tap(cashier, R.id.tv_pay);
        AppDriver.waitUntil("the Alipay stand-in's answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, pickUp.get("Status").getAsInt()); // unpaid
        assertEquals("alipay", last("depositOrders").get("Channel").getAsString());
        assertEquals(1, last("depositOrders").get("OrderStatus").getAsInt());

        tap(info, R.id.tv_cancel_pick_up);
        View causes = shown(ChooseCancelSendingCauseDialog.class).getWindow().getDecorView();
        tap(inRow(causes, "时间选错了", R.id.lay_all));
        tap(causes, R.id.tv_submit);
        AppDriver.waitUntil("the pick-up cancelled", () -> pickUp.get("Status").getAsInt() == -1);
        assertEquals("时间选错了", pickUp.get("Reason").getAsString());
        AppDriver.waitUntil("bookable again", () -> info.findViewById(R.id.tv_submit_order).isShown());

        tap(info, R.id.lay_pick_up_goods_charge_petition); // bookable again: the bottom bars give way to the booking bar
        confirmDialog("确定放弃售后？");
        AppDriver.waitUntil("given up", info::isFinishing);
        assertEquals(3, server.store().find("returns", "ReturnId", 7002).get("Status").getAsInt());
    }

    /**
     * Rules the ordering rests on: the server prices the order form only for what the stock covers; with the
     * third-party channels switched off the cashier falls back to the balance, which the server holds at 0; with
     * only Alipay's ChinaUMS channel on, the ChinaUMS stand-in pays nothing and, back on the cashier, the
     * server's answer is still unpaid.
     */
    @Test
    public void stockBalanceAndChannelRules() {
        OrderActivity orders = orders("13800000000", "123456", R.id.lay_all_order);
        orderButton(find(orders, "DD20245002"), "DD20245002", "再次购买");
        OrderConfirmActivity confirm = AppDriver.follow(orders, OrderConfirmActivity.class);
        View refused = shown(HintDialog.class).getWindow().getDecorView();
        see(refused, "智多星益智 点读早教机（彩色,标准）库存不足，仅剩0件");
        tap(refused, R.id.tv_ok);
        assertTrue(confirm.isFinishing());

        JsonObject channels = server.store().settings("paySwitch");
        JsonObject saved = channels.deepCopy();
        try {
            for (String k : saved.keySet()) {
                channels.addProperty(k, 0);
            }
            orderButton(find(orders, "DD20245001"), "DD20245001", "付款");
            CashierActivity cashier = AppDriver.follow(orders, CashierActivity.class);
            see(cashier, "¥112.80");
            AppDriver.settle(); // the pay channels have arrived
            assertTrue(!cashier.findViewById(R.id.lay_alipay).isShown() && !cashier.findViewById(R.id.lay_we_chat).isShown());
            tap(cashier, R.id.tv_pay);
            see(shown(HintDialog.class).getWindow().getDecorView(), "预存款余额不足");

            channels.addProperty("AlipayMinpgSwitch", 1);
            orderButton(find(orders, "DD20245001"), "DD20245001", "付款");
            CashierActivity chinaUms = AppDriver.follow(orders, CashierActivity.class);
            see(chinaUms, "¥112.80");
            tap(chinaUms, R.id.lay_alipay);
            tap(chinaUms, R.id.tv_pay);
            AppDriver.settle();
            JsonObject payment = last("depositOrders");
            assertEquals(14, payment.get("Merchant").getAsInt()); // Payment/UpbcAlipayApp for ChinaUMS
            AppDriver.returnTo(chinaUms); // back from the (absent) payment app: the app asks the server
            AppDriver.settle();
            assertTrue(!chinaUms.isFinishing());
            assertEquals(1, payment.get("OrderStatus").getAsInt());
            assertEquals(1, order(5001).get("OrderStatus").getAsInt());
        } finally {
            restore(channels, saved);
        }
    }

    // ---- helpers ----

    static void restore(JsonObject target, JsonObject saved) {
        for (String k : saved.keySet()) {
            target.add(k, saved.get(k));
        }
    }

    static View servicePage(ServiceOrderActivity list, int index) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceOrderFragment && f.getArguments().getInt("index") == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no after-sale page " + index);
    }

    /** A small picture in the app's cache, as the album would hand it over. */
    static File photo(Activity activity) {
        File file = new File(activity.getCacheDir(), "evidence.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** WeChat's answer to a payment, the way WeChat delivers it: an intent (with its checksum) to wxapi.WXPayEntryActivity. */
    static void wechatAnswers(int errCode, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token"); // WeChat's mark on what it sends
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        assertTrue(entry.isFinishing());
        AppDriver.idle(100);
    }

    static JsonObject order(long id) {
        return server.store().find("orders", "OrderId", id);
    }

    /** Taps OK in the confirmation dialog asking {@code question}. */
    static void confirmDialog(String question) {
        View d = shown(HintConfirmDialog.class).getWindow().getDecorView();
        assertEquals(question, text(d.findViewById(R.id.tv_title)));
        tap(d, R.id.tv_ok);
    }

    /** The quantity of a cart line on the server. */
    static int quantity(long cartId) {
        return server.store().find("cart", "ShoppingcartId", cartId).get("Quantity").getAsInt();
    }

    /** The app from the start, logged in through Mine's account row. */
    static MainActivity loggedIn(String phone, String password) {
        MainActivity main = AppDriver.startApp();
        AppDriver.tab(main, 4);
        tap(main, R.id.lay_user_info);
        AppDriver.login(main, phone, password);
        return main;
    }

    /** The cart tab (its fragment's view: the pager shows it without a drawing pass). */
    static View cart(MainActivity main) {
        AppDriver.tab(main, 3);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCartFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no cart tab");
    }

    /** Logs in from Mine and opens the order list through the Mine button {@code button}. */
    static OrderActivity orders(String phone, String password, int button) {
        MainActivity main = loggedIn(phone, password);
        tap(main, button);
        return AppDriver.follow(main, OrderActivity.class);
    }

    /** Page {@code index} of the order list: OrderFragment's status 0 all, 1 unpaid, 2 to ship (8), 3 shipped (4), 4 completed (5), 5 after-sale (9). */
    static View page(OrderActivity orders, int index) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getInt("index") == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no order page " + index);
    }

    /** The states of the order cards on an order page. */
    static List<String> states(View page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView state = list.getChildAt(i).findViewById(R.id.tv_state);
            if (state != null) { // not the list's footer
                states.add(state.getText().toString());
            }
        }
        return states;
    }

    /** Searches the order list for the order {@code code} (the search box) and answers the "all" page showing it. */
    static View find(OrderActivity orders, String code) {
        AppDriver.settle(); // a reload still under way would overwrite the search's answer
        TextView box = orders.findViewById(R.id.et_search);
        if (!box.getText().toString().equals(code)) {
            box.setText(code);
            AppDriver.idle(600); // the list searches 500 ms after the last key
        }
        View all = page(orders, 0);
        see(all, code);
        return all;
    }

    /** Taps the button {@code label} of the order card showing {@code code}. */
    static void orderButton(View page, String code, String label) {
        View card = inRow(page, code, R.id.recycler_view_button);
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        button(card, label);
    }

    /** Taps the order button {@code label} under {@code root}: in its row of buttons, or in the "更多" bubble. */
    static void button(View root, String label) {
        AppDriver.settle(); // as in inRow
        RecyclerView buttons = root.findViewById(R.id.recycler_view_button);
        for (int j = 0; j < buttons.getChildCount(); j++) {
            if (text(buttons.getChildAt(j)).equals(label)) {
                tap(buttons.getChildAt(j));
                return;
            }
        }
        tap(root, R.id.tv_more_button);
        RecyclerView more = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_classify);
        for (int j = 0; j < more.getChildCount(); j++) {
            if (text(more.getChildAt(j)).equals(label)) {
                tap(more.getChildAt(j).findViewById(R.id.lay_all));
                return;
            }
        }
        throw new AssertionError("no button " + label + " in " + text(buttons) + " / " + text(more));
    }

    /**
     * The view {@code id} nearest to the text {@code text} under {@code root}: the first one inside the
     * closest ancestor of that text that holds one (e.g. the "+" of the cart line showing a spec).
     */
    static View inRow(View root, String text, int id) {
        AppDriver.settle(); // a reload still on its way would re-bind the row found here before its tap
        View v = textView(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + text(root));
        }
        while (shallowest(v, id) == null) {
            if (v == root) {
                throw new AssertionError("no " + root.getResources().getResourceEntryName(id) + " beside " + text);
            }
            v = (View) v.getParent();
        }
        return shallowest(v, id);
    }

    /** The view {@code id} under {@code v} closest to it (breadth first: a row's own button before its sub-rows'). */
    static View shallowest(View v, int id) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(v);
        while (!queue.isEmpty()) {
            View x = queue.poll();
            if (x.getId() == id) {
                return x;
            }
            if (x instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) x).getChildCount(); i++) {
                    queue.add(((ViewGroup) x).getChildAt(i));
                }
            }
        }
        return null;
    }

    private static View textView(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows all of {@code parts} (answers from the server arrive on worker threads). */
    static void see(Activity screen, String... parts) {
        see(screen.getWindow().getDecorView(), parts);
    }

    static void see(View root, String... parts) {
        try {
            AppDriver.waitUntil(String.join(", ", parts), () -> {
                String shown = text(root);
                for (String p : parts) {
                    if (!shown.contains(p)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on:\n" + text(root), e);
        }
    }

    static String text(View root) {
        return String.join("\n", AppDriver.texts(root));
    }

    private static final Set<Dialog> SEEN = Collections.newSetFromMap(new WeakHashMap<>());

    /** Waits until a dialog of {@code type} shows that this test has not met before. */
    static <T extends Dialog> T shown(Class<T> type) {
        Dialog[] found = new Dialog[1];
        AppDriver.waitUntil("a " + type.getSimpleName(), () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing() && !SEEN.contains(d)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        SEEN.add(found[0]);
        return type.cast(found[0]);
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : text(d.getWindow().getDecorView());
    }

    /** The entity added last to a server collection. */
    static JsonObject last(String collection) {
        List<JsonObject> l = server.store().list(collection);
        return l.get(l.size() - 1);
    }

    /**
     * A user's tap: once the screen has its answers, some time after the last tap (the app drops taps within
     * 500 ms of each other).
     */
    static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    static void tap(View root, int id) {
        AppDriver.settle();
        AppDriver.idle(600);
        AppDriver.click(root, id);
    }

    static void tap(View view) {
        AppDriver.settle();
        AppDriver.idle(600);
        view.performClick();
        AppDriver.idle(10);
    }
}

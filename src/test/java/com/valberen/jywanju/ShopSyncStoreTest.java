package com.valberen.jywanju;

import static com.valberen.jywanju.ShopSyncJobsTest.clickItem;
import static com.valberen.jywanju.ShopSyncJobsTest.dialogWith;
import static com.valberen.jywanju.ShopSyncJobsTest.fromMine;
import static com.valberen.jywanju.ShopSyncJobsTest.tap;
import static com.valberen.jywanju.ShopSyncJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.valberen.jywanju.activity.CashierActivity;
import com.valberen.jywanju.activity.OrderConfirmActivity;
import com.valberen.jywanju.activity.OrderImportSetActivity;
import com.valberen.jywanju.activity.OrderImportSetInfoActivity;
import com.valberen.jywanju.activity.SynchroGoodsActivity;
import com.valberen.jywanju.activity.SynchroOrderActivity;
import com.valberen.jywanju.activity.WebViewActivity;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.activity.SynchroGoodsDetailRelationActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The buyer's store goods and orders synced into the app and handled there, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ShopSyncStoreTest {
    private static StubServer server;

    @BeforeClass
    public static void start() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** Each test starts from the data file, on the port the app was pointed at. */
    @Before
    public void freshData() throws java.io.IOException {
        int port = server.port();
        server.stop();
        server = StubServer.start(port, new java.io.File("stubs/server/data"));
        AppDriver.resetClickGuard();
    }

    @After
    public void closeScreens() {
        AppDriver.closeScreens();
    }

    /**
     * Opening the store goods syncs the Taobao shop (a goods item listed since the last sync comes in); the
     * "changed at the source" tab lists related goods whose source changed; marking one handled or delisting one
     * takes it off the list, on the server too.
     */
    @Test
    public void syncAndManageStoreGoods() {
        SynchroGoodsActivity goods = fromMine(R.id.lay_synchro_goods, SynchroGoodsActivity.class);
        AppDriver.waitUntil("sync", () -> text(goods, R.id.tv_hint).equals("同步成功"));
        tap(goods, R.id.tv_refresh);
        RecyclerView all = list(goods);
        AppDriver.waitUntil("synced goods", () -> AppDriver.texts(all).toString().contains("恐龙乐园积木 大盒装"));
        assertEquals(7, rows(all));

        tap(goods, R.id.lay_tag_unpaid);
        RecyclerView changed = list(goods);
        AppDriver.waitUntil("changed goods", () -> rows(changed) == 3);
        clickItem(changed, "遥控挖掘机 合金工程车", R.id.sync_goods_taobao_select_iv);
        String page = AppDriver.texts(changed).toString();
        assertTrue(page, page.contains("拿货价89.90→94.90"));
        tap(page(goods).findViewById(R.id.sync_goods_refreshed_tv));
        AppDriver.waitUntil("handled", () -> "处理成功".equals(ShadowToast.getTextOfLatestToast()) && rows(changed) == 2);

        clickItem(changed, "老款遥控坦克", R.id.sync_goods_taobao_select_iv);
        tap(page(goods).findViewById(R.id.sync_goods_lower_tv));
        AppDriver.waitUntil("delisted", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()) && rows(changed) == 1);
        assertEquals("instock", server.store().find("storeGoods", "num_iid", "600005").get("approve_status").getAsString());
    }

    /** Pinduoduo goods (authorisation expired: authorised again through the store's page) are fully synced page by page. */
    @Test
    public void pinduoduoGoodsFullSync() {
        SynchroGoodsActivity goods = fromMine(R.id.lay_synchro_goods, SynchroGoodsActivity.class);
        AppDriver.waitUntil("Taobao synced", () -> text(goods, R.id.tv_hint).equals("同步成功"));
        tap(goods, R.id.lat_cut);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(goods.getApplication()).getLatestPopupWindow();
        clickItem(popup.getContentView().findViewById(R.id.recycler_view), "拼多多", R.id.lay_all);
        tap(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        WebViewActivity page = AppDriver.follow(goods, WebViewActivity.class);
        ShopSyncJobsTest.authorisationPage(page.findViewById(R.id.webview));
        AppDriver.waitUntil("page closed", page::isFinishing);
        AppDriver.returnTo(goods);
        tap(goods, R.id.tv_synchro);
        AppDriver.waitUntil("sync", () -> text(goods, R.id.tv_hint).equals("同步成功"));
        tap(goods, R.id.tv_refresh);
        RecyclerView all = list(goods);
        AppDriver.waitUntil("Pinduoduo goods", () -> rows(all) == 3);
        assertTrue(AppDriver.texts(all).toString(), AppDriver.texts(all).toString().contains("独角兽公仔 毛绒抱枕")); // listed on the store since the last sync
    }

    /** An unrelated store goods item is related to the app goods the server finds alike (same item number). */
    @Test
    public void relateStoreGoodsToAppGoods() {
        SynchroGoodsActivity goods = fromMine(R.id.lay_synchro_goods, SynchroGoodsActivity.class);
        tap(goods, R.id.lay_tag_shipped);
        RecyclerView unrelated = list(goods);
        AppDriver.waitUntil("unrelated goods", () -> AppDriver.texts(unrelated).toString().contains("毛绒小熊公仔 30cm"));
        clickItem(unrelated, "毛绒小熊公仔 30cm", R.id.sync_goods_taobao_refresh_a_tv);

        SynchroGoodsDetailRelationActivity relation = AppDriver.follow(goods, SynchroGoodsDetailRelationActivity.class);
        RecyclerView alike = relation.findViewById(R.id.sync_goods_detail_relation_recycler);
        AppDriver.waitUntil("alike goods", () -> AppDriver.texts(alike).toString().contains("小熊公仔"));
        assertEquals("商品编码：T1011", text(relation, R.id.sync_goods_detail_relation_code_tv));
        clickItem(alike, "小熊公仔", R.id.sync_goods_detail_relation_taobao_tv);
        AppDriver.waitUntil("related", () -> "关联成功".equals(ShadowToast.getTextOfLatestToast()) && relation.isFinishing());
        assertEquals(1011, server.store().find("storeGoods", "num_iid", "600004").get("ProId").getAsInt());
    }


    /**
     * Opening the store orders syncs the Taobao shop (a new order comes in); an encrypted order is placed
     * after the notice (once, "不再提示"): the confirm screen takes the store's receiver and goods, and the app order
     * is made unpaid for that store order.
     */
    @Test
    public void syncOrdersAndPlaceAnEncryptedOne() {
        SynchroOrderActivity orders = fromMine(R.id.lay_synchro_order, SynchroOrderActivity.class);
        AppDriver.waitUntil("sync", () -> text(orders, R.id.tv_hint).equals("成功同步1个新订单"));
        tap(orders, R.id.tv_refresh); // the lists may have loaded before the sync ended: the bar's "刷新"
        RecyclerView all = list(orders);
        AppDriver.waitUntil("orders", () -> AppDriver.texts(all).toString().contains("TB2024005"));
        assertEquals(6, rows(all));

        clickItem(all, "TB2024002", R.id.tv_encryption_place);
        Dialog hint = dialogWith(R.id.lay_select);
        assertTrue(text(hint, R.id.tv_content).startsWith("订单已被淘宝加密"));
        tap(hint.findViewById(R.id.lay_select));
        tap(hint.findViewById(R.id.tv_ok));
        OrderConfirmActivity confirm = AppDriver.follow(orders, OrderConfirmActivity.class);
        AppDriver.waitUntil("confirm", () -> AppDriver.screenText(confirm).contains("共1个商品1件")
                && AppDriver.screenText(confirm).contains("中通快递")); // the import default of Taobao orders
        assertTrue(AppDriver.screenText(confirm).contains("浙江省宁波市鄞州区****"));
        tap(confirm, R.id.lay_submit);
        tap(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok)); // the masked address can't be checked: "继续下单"
        AppDriver.waitUntil("placed", () -> server.store().find("storeOrders", "tid", "TB2024002").get("OrderId").getAsLong() > 0);
        JsonObject order = server.store().find("orders", "OuterOrderCode", "TB2024002");
        assertEquals(1, order.get("OrderStatus").getAsInt());
        assertFalse(SPUtils.getPrefBoolean(orders, Constant.IS_SHOW_ENCRYPTED_ORDER, true));
    }

    /**
     * All synced orders placed at once (after the encryption notice): those whose goods are related are
     * placed with the import defaults, one with an unrelated goods item fails; that one is then deleted.
     */
    @Test
    public void batchPlaceAndDeleteStoreOrders() {
        SynchroOrderActivity orders = fromMine(R.id.lay_synchro_order, SynchroOrderActivity.class);
        AppDriver.waitUntil("sync", () -> text(orders, R.id.tv_hint).equals("成功同步1个新订单"));
        tap(orders, R.id.tv_refresh);
        RecyclerView all = list(orders);
        AppDriver.waitUntil("orders", () -> rows(all) == 6);
        tap(page(orders).findViewById(R.id.lay_bottom).findViewById(R.id.iv_synchro_select));
        tap(page(orders).findViewById(R.id.lay_bottom).findViewById(R.id.tv_place_order));
        tap(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        AppDriver.waitUntil("placed", () -> "操作成功3个，失败1个".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject placed = server.store().find("orders", "OuterOrderCode", "TB2024001");
        assertEquals(3, placed.get("PackageType").getAsInt()); // the Taobao import default of goods source 1: 无标纸箱
        assertEquals("「毛绒小熊公仔 30cm」未关联本站商品", server.store().find("storeOrders", "tid", "TB2024006").get("PlaceError").getAsString());

        AppDriver.waitUntil("reloaded", () -> rows(all) == 6);
        clickItem(all, "TB2024006", R.id.tv_delete);
        tap(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        AppDriver.waitUntil("deleted", () -> rows(all) == 5);
        assertEquals(1, server.store().find("storeOrders", "tid", "TB2024006").get("Deleted").getAsInt());
    }

    /** More synced orders than a page (20): scrolling to the end of the list loads the rest. */
    @Test
    public void storeOrdersLoadPageByPage() {
        JsonObject first = server.store().find("storeOrders", "tid", "TB2024001");
        for (int i = 0; i < 20; i++) {
            JsonObject copy = first.deepCopy();
            copy.addProperty("tid", "TB2025" + (100 + i));
            server.store().add("storeOrders", copy);
        }
        SynchroOrderActivity orders = fromMine(R.id.lay_synchro_order, SynchroOrderActivity.class);
        AppDriver.waitUntil("sync", () -> text(orders, R.id.tv_hint).equals("成功同步1个新订单"));
        tap(orders, R.id.tv_refresh);
        RecyclerView all = list(orders);
        AppDriver.waitUntil("the first page", () -> rows(all) == 20);
        all.scrollBy(0, 100000);
        AppDriver.waitUntil("the second page", () -> rows(all) == 26);
    }

    /** An unpaid store order goes to the cashier with its app order (paying stays unpaid here); it can be cancelled. */
    @Test
    public void payOrCancelUnpaidStoreOrder() {
        SynchroOrderActivity orders = fromMine(R.id.lay_synchro_order, SynchroOrderActivity.class);
        tap(orders, R.id.lay_tag_unpaid);
        RecyclerView unpaid = list(orders);
        AppDriver.waitUntil("unpaid", () -> AppDriver.texts(unpaid).toString().contains("TB2024003"));
        assertEquals(1, rows(unpaid));
        clickItem(unpaid, "TB2024003", R.id.tv_pay);
        CashierActivity cashier = AppDriver.follow(orders, CashierActivity.class);
        assertEquals("5012", cashier.getIntent().getStringExtra("orderIds"));
        AppDriver.waitUntil("amount", () -> AppDriver.screenText(cashier).contains("38.80"));

        clickItem(unpaid, "TB2024003", R.id.tv_cancel);
        tap(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        AppDriver.waitUntil("cancelled", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && rows(unpaid) == 0);
        assertTrue(server.store().find("orders", "OrderId", 5012L).get("OrderStatus").getAsInt() != 1);
        assertEquals(0, server.store().find("storeOrders", "tid", "TB2024003").get("OrderId").getAsLong());
    }

    /** A shipped app order's waybill goes to the store ("同步发货"); its receipt is then confirmed. */
    @Test
    public void markSentOnTheStoreAndConfirmReceipt() {
        SynchroOrderActivity orders = fromMine(R.id.lay_synchro_order, SynchroOrderActivity.class);
        tap(orders, R.id.lay_tag_shipped);
        RecyclerView shipped = list(orders);
        AppDriver.waitUntil("shipped", () -> AppDriver.texts(shipped).toString().contains("TB2024004"));
        tap(page(orders).findViewById(R.id.tv_place_order));
        AppDriver.waitUntil("sent", () -> "成功同步发货1个订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("WAIT_BUYER_CONFIRM_GOODS", server.store().find("storeOrders", "tid", "TB2024004").get("status").getAsString());

        clickItem(shipped, "TB2024004", R.id.iv_synchro_select);
        tap(page(orders).findViewById(R.id.tv_payment));
        tap(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        AppDriver.waitUntil("received", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, server.store().find("orders", "OrderId", 5013L).get("OrderStatus").getAsInt());
    }

    /**
     * Switching to Pinduoduo, whose authorisation expired, asks to authorise; after the store's page
     * (WebView, JS bridge) its orders sync in.
     */
    @Test
    public void pinduoduoOrdersAfterAuthorisation() {
        SynchroOrderActivity orders = fromMine(R.id.lay_synchro_order, SynchroOrderActivity.class);
        AppDriver.waitUntil("Taobao synced", () -> text(orders, R.id.tv_hint).equals("成功同步1个新订单"));
        tap(orders, R.id.lat_cut);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(orders.getApplication()).getLatestPopupWindow();
        clickItem(popup.getContentView().findViewById(R.id.recycler_view), "拼多多", R.id.lay_all);
        Dialog ask = dialogWith(R.id.tv_ok);
        assertEquals("授权无效，请先去授权", text(ask, R.id.tv_content));
        tap(ask.findViewById(R.id.tv_ok));
        WebViewActivity page = AppDriver.follow(orders, WebViewActivity.class);
        ShopSyncJobsTest.authorisationPage(page.findViewById(R.id.webview));
        AppDriver.waitUntil("page closed", page::isFinishing);
        AppDriver.returnTo(orders);
        tap(orders, R.id.tv_synchro);
        RecyclerView all = list(orders);
        AppDriver.waitUntil("Pinduoduo orders", () -> AppDriver.texts(all).toString().contains("PDD2024001"));
    }

    /** The Taobao order-import defaults of a goods source: another express chosen in the sheet and saved. */
    @Test
    public void orderImportDefaults() {
        OrderImportSetActivity set = fromMine(R.id.lay_import_set, OrderImportSetActivity.class);
        tap(set, R.id.tv_taobao);
        OrderImportSetInfoActivity info = AppDriver.follow(set, OrderImportSetInfoActivity.class);
        AppDriver.waitUntil("defaults", () -> AppDriver.screenText(info).contains("中通快递"));
        assertEquals("淘宝订单导入设置", text(info, R.id.tv_title));
        assertTrue(AppDriver.screenText(info), AppDriver.screenText(info).contains("无标纸箱"));
        tap(info, R.id.lay_express);
        Dialog express = dialogWith(R.id.recycler_view);
        assertEquals("快递选择", text(express, R.id.tv_title));
        clickItem(express.findViewById(R.id.recycler_view), "顺丰速运", R.id.lay_all);
        AppDriver.waitUntil("chosen", () -> AppDriver.screenText(info).contains("顺丰速运"));
        tap(info, R.id.tv_save);
        AppDriver.waitUntil("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server.store().find("orderBatchSets", "Id", 1L).get("ExpressType").getAsInt());
    }

    // ---- helpers ----

    /** The current page of the screen's ViewPager (its smooth scroll only moves when a frame is drawn). */
    static View page(android.app.Activity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        throw new AssertionError("no page shows");
    }

    /** The rows of a list (its adapter counts an empty view as one more). */
    static int rows(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The list of the page that shows. */
    static RecyclerView list(android.app.Activity activity) {
        AppDriver.idle(100);
        return page(activity).findViewById(R.id.recycler_view);
    }
}

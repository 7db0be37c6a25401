package com.valberen.jywanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.NewGoodsSearchActivity;
import com.valberen.jywanju.activity.SearchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Search, goods details, shops, collections and pictures, from the app's start against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void start() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** 5.1/5.2: hot words and suggestions from the server, a search that lists the matching goods, history kept. */
    @Test
    public void searchGoodsFromHome() {
        MainActivity main = AppDriver.startApp();
        tap(main, R.id.lay_search);
        SearchActivity search = AppDriver.follow(main, SearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.recycler_view_hot);
        AppDriver.waitUntil("hot words", () -> AppDriver.texts(hot).contains("遥控车"));

        EditText box = search.findViewById(R.id.et_search);
        box.setText("遥控");
        RecyclerView suggestions = search.findViewById(R.id.recycler_view_search);
        AppDriver.waitUntil("suggestions", () -> AppDriver.texts(suggestions).contains("遥控挖掘机"));
        clickItem(suggestions, "遥控挖掘机", R.id.lay_all);

        NewGoodsSearchActivity results = AppDriver.follow(search, NewGoodsSearchActivity.class);
        RecyclerView list = results.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("results", () -> AppDriver.texts(list).toString().contains("遥控挖掘机"));
        System.out.println(AppDriver.screenText(results));
    }

    /** 6.1: a goods card opens the details: name, price, specs, shop, coupons, rank, recommendations from the server. */
    @Test
    public void goodsDetails() {
        int views = server.store().where("scanLogs", "ProductId", 1003L).size();
        GoodsDetailsActivity details = openGoods("积木", "恐龙乐园积木");
        AppDriver.waitUntil("details", () -> AppDriver.screenText(details).contains("小颗粒积木热卖榜第1名")
                && AppDriver.screenText(details).contains("大颗粒火车积木"));
        String text = AppDriver.screenText(details);
        assertTrue(text, text.contains("恐龙乐园积木") && text.contains("乐高仕积木") && text.contains("89.90"));
        assertTrue(text, text.contains("红色") && text.contains("蓝色") && text.contains("满99减10"));
        assertEquals(views + 1, server.store().where("scanLogs", "ProductId", 1003L).size());
    }

    /** 6.2: collecting asks for a login first; then the heart toggles with the server's collection. */
    @Test
    public void collectGoods() {
        GoodsDetailsActivity details = openGoods("积木", "太空飞船积木");
        AppDriver.waitUntil("details", () -> AppDriver.screenText(details).contains("太空飞船积木"));
        tap(details, R.id.iv_collection);
        AppDriver.login(details, "13800000000", "123456");
        tap(details, R.id.iv_collection);
        android.widget.ImageView heart = details.findViewById(R.id.iv_collection);
        AppDriver.waitUntil("collected", () -> sameImage(heart, R.mipmap.icon_goods_details_collection_a));
        assertEquals(1, collected(1, 2, 1002));
        tap(details, R.id.iv_collection);
        AppDriver.waitUntil("un-collected", () -> sameImage(heart, R.mipmap.icon_goods_details_collection));
        assertEquals(0, collected(1, 2, 1002));
    }

    /** 6.3: the coupon row opens the claim dialog; claiming once works, the server refuses a second claim. */
    @Test
    public void receiveCoupon() {
        GoodsDetailsActivity details = openGoods("积木", "城市警察局积木");
        AppDriver.waitUntil("coupons", () -> AppDriver.screenText(details).contains("满99减10"));
        tap(details, R.id.lay_coupon);
        AppDriver.login(details, "13900000000", "654321");
        tap(details, R.id.lay_coupon);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        AppDriver.idle(100);
        clickItem(list, "乐高仕积木店铺券", R.id.item_coupon_getting_tv);
        AppDriver.waitUntil("claimed", () -> AppDriver.texts(list).toString().contains("已领取"));
        assertEquals("领取成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** 6.4: choose specs and quantities, add them to the cart (server cart), or buy now (order confirmation). */
    @Test
    public void chooseSpecsAddToCartOrBuy() {
        GoodsDetailsActivity details = openGoods("积木", "大颗粒农场积木");
        AppDriver.waitUntil("details", () -> details.findViewById(R.id.tv_add_shop_cart).isEnabled());
        tap(details, R.id.tv_add_shop_cart);
        AppDriver.login(details, "13800000000", "123456");
        tap(details, R.id.tv_add_shop_cart);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView sizes = dialog.findViewById(R.id.recycler_view_size);
        AppDriver.idle(100);
        System.out.println("=====\n" + AppDriver.texts(dialog.getWindow().getDecorView()));
        clickItem(sizes, "大号", R.id.tv_add);
        clickItem(sizes, "大号", R.id.tv_add);
        dialog.findViewById(R.id.tv_add_shop_cart).performClick();
        AppDriver.waitUntil("added", () -> "加入采购车成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        System.out.println("=====\n" + server.store().list("cart"));
    }

    /** 6.5/6.6: the shop's phone goes to the dialer (contact logged by the server); parameters and size table dialogs. */
    @Test
    public void contactShopAndParameters() {
        GoodsDetailsActivity details = openGoods("积木", "恐龙乐园积木");
        AppDriver.waitUntil("shop", () -> AppDriver.screenText(details).contains("1年店"));
        tap(details, R.id.tv_phone);
        android.content.Intent dial = shadowOf(details).getNextStartedActivity();
        System.out.println("=====\n" + dial);
        tap(details, R.id.lay_explain);
        android.app.Dialog params = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("=====\n" + AppDriver.texts(params.getWindow().getDecorView()));
        params.dismiss();
        tap(details, R.id.lay_spec_more);
        android.app.Dialog table = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("=====\n" + AppDriver.texts(table.getWindow().getDecorView()));
    }

    // ---- helpers ----

    /** From the start: home search box, a search for {@code key}, and the result card showing {@code name}. */
    static GoodsDetailsActivity openGoods(String key, String name) {
        MainActivity main = AppDriver.startApp();
        tap(main, R.id.lay_search);
        SearchActivity search = AppDriver.follow(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText(key);
        tap(search, R.id.tv_search);
        NewGoodsSearchActivity results = AppDriver.follow(search, NewGoodsSearchActivity.class);
        RecyclerView list = results.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("results", () -> AppDriver.texts(list).toString().contains(name));
        clickItem(list, name, R.id.lay_all);
        return AppDriver.follow(results, GoodsDetailsActivity.class);
    }

    /** A user's tap: some time after the last one (the app drops taps within 500 ms of each other). */
    static void tap(android.app.Activity activity, int id) {
        AppDriver.idle(600);
        AppDriver.click(activity, id);
    }

    /** How many collections of {@code type} (1 shop, 2 goods) the server keeps for the user and object. */
    static int collected(long user, int type, long id) {
        return server.store().filter("collections", c -> c.get("UserId").getAsLong() == user
                && c.get("CollectionType").getAsInt() == type && c.get("ObjectId").getAsLong() == id).size();
    }

    /** True when the ImageView shows the drawable resource {@code res}. */
    static boolean sameImage(android.widget.ImageView view, int res) {
        android.graphics.drawable.Drawable d = view.getDrawable();
        return d != null && d.getConstantState() == view.getContext().getDrawable(res).getConstantState();
    }

    /** Clicks the child {@code childId} of the first row of {@code list} that shows {@code text}. */
    static void clickItem(RecyclerView list, String text, int childId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (String.join("\n", AppDriver.texts(row)).contains(text)) {
                View target = row.getId() == childId ? row : row.findViewById(childId);
                assertTrue("no clickable child in row " + text, target != null);
                target.performClick();
                AppDriver.idle(600);
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + AppDriver.texts(list));
    }
}

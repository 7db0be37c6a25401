package com.valberen.jywanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valberen.jywanju.activity.CashierActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.OrderActivity;
import com.valberen.jywanju.activity.OrderConfirmActivity;
import com.valberen.jywanju.activity.ShoppingCartActivity;
import com.valberen.jywanju.fragment.OrderFragment;
import com.valberen.jywanju.fragment.ShoppingCartFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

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

    /**
     * 7.1, 7.5, 8.2: the cart tab groups the lines by goods source; selecting a source totals its lines;
     * "去结算" confirms them (the server prices the lines by cart id); submitting with Alipay places the
     * order, the Alipay stand-in answers cancelled and the cashier shows the unpaid order.
     */
    @Test
    public void cartCheckoutPlacesAnUnpaidOrder() {
        MainActivity main = loggedIn("13800000000", "123456");
        View cart = cart(main);
        see(cart, "婴儿娃娃套装");
        String lines = text(cart);
        assertTrue(lines, lines.indexOf("汕头澄海") < lines.indexOf("城市警察局积木") && lines.indexOf("广州") < lines.indexOf("婴儿娃娃套装"));
        assertTrue(lines, lines.contains("整款商品下架")); // the goods taken off sale: among the invalid lines

        tap(inRow(cart, "广州", R.id.lay_all_select));
        View bottom = cart.findViewById(R.id.lay_bottom);
        assertEquals("107.70", text(bottom.findViewById(R.id.tv_amount)));
        assertEquals("共1种3件", text(bottom.findViewById(R.id.tv_total)));
        tap(cart, R.id.tv_to_balance);

        OrderConfirmActivity confirm = AppDriver.follow(main, OrderConfirmActivity.class);
        see(confirm, "平台通用券 满99减10", "支付97.70元"); // the best coupon that fits is taken
        tap(confirm, R.id.lay_alipay);
        tap(confirm, R.id.lay_submit);

        CashierActivity cashier = AppDriver.follow(confirm, CashierActivity.class);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        see(cashier, "¥97.70");
        JsonObject order = last("orders");
        assertEquals(1, order.get("OrderStatus").getAsInt());
        assertEquals(97.7, order.get("FactPrice").getAsDouble(), 0.001);
        assertEquals(0, server.store().where("cart", "ShoppingcartId", 4).size());
        assertEquals(1, last("depositOrders").get("OrderStatus").getAsInt()); // the Alipay payment stays unpaid
    }

    /**
     * 7.6, 7.2: the order list's cart icon shows the server's count of cart lines and opens the cart as
     * ShoppingCartActivity; "+" and "-" change a line's quantity on the server.
     */
    @Test
    public void cartBadgeAndQuantity() {
        OrderActivity orders = orders("13800000000", "123456", R.id.lay_all_order);
        String lines = String.valueOf(server.store().where("cart", "UserId", 1).size());
        see(orders.findViewById(R.id.tv_shop_cart_count), lines);
        tap(orders, R.id.lay_shop_cart);
        ShoppingCartActivity cart = AppDriver.follow(orders, ShoppingCartActivity.class);
        see(cart, "规格：红色/小号");

        tap(inRow(cart.getWindow().getDecorView(), "规格：红色/小号", R.id.tv_add));
        tap(inRow(cart.getWindow().getDecorView(), "规格：红色/小号", R.id.tv_add));
        tap(inRow(cart.getWindow().getDecorView(), "规格：蓝色/大号", R.id.tv_reduce));
        assertEquals("5", text(inRow(cart.getWindow().getDecorView(), "规格：红色/小号", R.id.et_num)));
        AppDriver.waitUntil("the new quantities", () -> quantity(1) == 5 && quantity(2) == 1);
        View bottom = cart.findViewById(R.id.lay_bottom);
        tap(bottom, R.id.lay_all_select);
        assertTrue(text(bottom), text(bottom).contains("共1种6件")); // city police station bricks, 5 + 1
    }

    /**
     * 7.3, 7.4: in the cart tab a line's spec opens the spec chooser, which rewrites the goods' lines;
     * in edit mode the selected goods move to the collection and are deleted; the invalid lines are cleared.
     */
    @Test
    public void cartSpecsEditAndClean() {
        MainActivity main = loggedIn("13800000000", "123456");
        View cart = cart(main);
        see(cart, "规格：黑色/标准版");
        tap(inRow(cart, "规格：黑色/标准版", R.id.tv_title));
        AppDriver.waitUntil("the spec chooser", () -> ShadowDialog.getLatestDialog() != null);
        Dialog specs = ShadowDialog.getLatestDialog();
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

    // ---- helpers ----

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
        AppDriver.returnTo(main);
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

    /** Page {@code index} (0 all, 1 unpaid, 2 to ship, 3 shipped, 4 completed, 5 after-sale) of the order list. */
    static View page(OrderActivity orders, int index) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getInt("index") == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no order page " + index);
    }

    /** Taps the button {@code label} of the order card showing {@code code} (from the "更多" bubble when not in the row). */
    static void orderButton(View page, String code, String label) {
        View card = inRow(page, code, R.id.recycler_view_button);
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        RecyclerView buttons = card.findViewById(R.id.recycler_view_button);
        for (int j = 0; j < buttons.getChildCount(); j++) {
            if (text(buttons.getChildAt(j)).equals(label)) {
                tap(buttons.getChildAt(j));
                return;
            }
        }
        tap(card, R.id.tv_more_button);
        RecyclerView more = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_classify);
        for (int j = 0; j < more.getChildCount(); j++) {
            if (text(more.getChildAt(j)).equals(label)) {
                tap(more.getChildAt(j).findViewById(R.id.lay_all));
                return;
            }
        }
        throw new AssertionError("no button " + label + " on " + text(card) + " / " + text(more));
    }

    /**
     * The view {@code id} in the smallest part of {@code root} that shows {@code text} and holds such a view
     * (e.g. the "+" of the cart line showing a spec).
     */
    static View inRow(View root, String text, int id) {
        View found = smallest(root, text, id);
        if (found == null) {
            throw new AssertionError("no " + root.getResources().getResourceEntryName(id) + " beside " + text + " in " + text(root));
        }
        return found.getId() == id ? found : found.findViewById(id);
    }

    private static View smallest(View v, String text, int id) {
        if (v.getVisibility() != View.VISIBLE || v.findViewById(id) == null || !text(v).contains(text)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View inner = smallest(g.getChildAt(i), text, id);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return v;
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

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : text(d.getWindow().getDecorView());
    }

    /** The entity added last to a server collection. */
    static JsonObject last(String collection) {
        List<JsonObject> l = server.store().list(collection);
        return l.get(l.size() - 1);
    }

    /** A user's tap: some time after the last one (the app drops taps within 500 ms of each other). */
    static void tap(Activity activity, int id) {
        AppDriver.idle(600);
        AppDriver.click(activity, id);
    }

    static void tap(View root, int id) {
        AppDriver.idle(600);
        AppDriver.click(root, id);
    }

    static void tap(View view) {
        AppDriver.idle(600);
        view.performClick();
        AppDriver.idle(10);
    }
}

package com.valberen.jywanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.OrderActivity;
import com.valberen.jywanju.activity.OrderConfirmActivity;
import com.valberen.jywanju.fragment.OrderFragment;
import com.valberen.jywanju.fragment.ShoppingCartFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

    @Test
    public void cartCheckout() {
        MainActivity main = loggedIn("13800000000", "123456");
        View cart = cart(main);
        AppDriver.waitUntil("cart", () -> text(cart).contains("越野攀爬遥控车"));
        System.out.println("=====CART\n" + text(cart));
        tap(cart, R.id.lay_all_select);
        System.out.println("=====CART\n" + text(cart));
        tap(cart, R.id.tv_to_balance);
        OrderConfirmActivity confirm = AppDriver.follow(main, OrderConfirmActivity.class);
        AppDriver.idle(1000);
        AppDriver.waitUntil("confirm", () -> AppDriver.screenText(confirm).contains("越野攀爬遥控车"));
        AppDriver.idle(1000);
        System.out.println("=====CONFIRM\n" + AppDriver.screenText(confirm));
    }

    @Test
    public void orderList() {
        MainActivity main = loggedIn("13800000000", "123456");
        tap(main, R.id.lay_all_order);
        OrderActivity orders = AppDriver.follow(main, OrderActivity.class);
        AppDriver.idle(3000);
        for (int i = 0; i < 6; i++) {
            androidx.recyclerview.widget.RecyclerView rv = page(orders, i).findViewById(R.id.recycler_view);
            System.out.println("=====ORDERS " + i + " items " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight() + " " + page(orders, i).getHeight() + "\n" + text(page(orders, i)));
        }
    }

    @Test
    public void buyAgain() {
        OrderActivity orders = orders("13800000000", "123456", R.id.lay_all_order);
        View all = page(orders, 0);
        AppDriver.waitUntil("orders", () -> text(all).contains("DD20245003"));
        orderButton(all, "DD20245003", "再次购买");
        OrderConfirmActivity confirm = AppDriver.follow(orders, OrderConfirmActivity.class);
        AppDriver.waitUntil("confirm", () -> AppDriver.screenText(confirm).contains("漂移遥控跑车"));
        AppDriver.idle(1000);
        System.out.println("=====CONFIRM\n" + AppDriver.screenText(confirm));
    }

    // ---- helpers ----

    /** Logs in from Mine and opens the order list through the Mine button {@code button}. */
    static OrderActivity orders(String phone, String password, int button) {
        MainActivity main = loggedIn(phone, password);
        tap(main, button);
        return AppDriver.follow(main, OrderActivity.class);
    }

    /** Taps the button {@code label} of the order card showing {@code code} (from the "更多" bubble when not in the row). */
    static void orderButton(View page, String code, String label) {
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (!text(card).contains(code)) {
                continue;
            }
            androidx.recyclerview.widget.RecyclerView buttons = card.findViewById(R.id.recycler_view_button);
            for (int j = 0; j < buttons.getChildCount(); j++) {
                if (text(buttons.getChildAt(j)).equals(label)) {
                    tap(buttons.getChildAt(j), R.id.lay_all);
                    return;
                }
            }
            tap(card, R.id.tv_more_button);
            android.app.Dialog bubble = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            androidx.recyclerview.widget.RecyclerView more = bubble.findViewById(R.id.recycler_view_classify);
            for (int j = 0; j < more.getChildCount(); j++) {
                if (text(more.getChildAt(j)).equals(label)) {
                    tap(more.getChildAt(j), R.id.lay_all);
                    return;
                }
            }
            throw new AssertionError("no button " + label + " on " + text(card) + " / " + text(more));
        }
        throw new AssertionError("no order " + code + " in " + text(list));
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

    static String text(View root) {
        return String.join("\n", AppDriver.texts(root));
    }

    static void tap(View root, int id) {
        AppDriver.idle(600);
        AppDriver.click(root, id);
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

    /** A user's tap: some time after the last one (the app drops taps within 500 ms of each other). */
    static void tap(Activity activity, int id) {
        AppDriver.idle(600);
        AppDriver.click(activity, id);
    }
}

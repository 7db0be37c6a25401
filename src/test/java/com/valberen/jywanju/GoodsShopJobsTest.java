/*
 * Drives the app against a stub server through the collected goods, followed shops and shop pages,
 * the way a user would, then checks the server's store for the records each action should leave.
 * One StubServer is started before the first test and stopped after the last, and screens are
 * closed after every test, so each test opens the app again with startApp or openShop. Every step
 * taps a view, then polls with waitUntil until the screen or an adapter shows the expected texts
 * or order, because answers arrive asynchronously. The static helpers at the end reach screens and
 * fragments, count stored collections and tap views after a pause, and openShop and collected are
 * static so other classes can call them.
 */
package com.valberen.jywanju;

import static com.valberen.jywanju.GoodsJobsTest.clickItem;
import static com.valberen.jywanju.GoodsJobsTest.clip;
import static com.valberen.jywanju.GoodsJobsTest.order;
import static com.valberen.jywanju.GoodsJobsTest.tap;
import static com.valberen.jywanju.GoodsJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valberen.jywanju.activity.CollectGoodsActivity;
import com.valberen.jywanju.activity.FollowShopActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.activity.ShopInfoActivity;
import com.valberen.jywanju.activity.ShopInformationActivity;
import com.valberen.jywanju.fragment.MessageFragment;
import com.valberen.jywanju.fragment.MineFragment;
import com.valberen.jywanju.fragment.ShopGoodsFragment;
import com.valberen.jywanju.fragment.ShopInfoFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Collections, followed shops and the shop pages, from the app's start against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp") // a tall screen: the lists show all their rows
public class GoodsShopJobsTest {
    /**
     * One server serves every test in the class; the assertions read its store directly through
     * server.store().
     */
    private static StubServer server;

    @BeforeClass
    public static void start() {
        // Runs once, before any test, so every startApp in this class talks to the same server.
        server = AppDriver.startServer();
    }

    @After
    public void close() {
        // Each test begins from its own startApp, so the screens left by the previous test are
        // closed here.
        AppDriver.closeScreens();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** The collected goods (login first), sorted, searched, one un-collected, and the shops to screen by. */
    @Test
    public void collectedGoods() {
        MainActivity main = AppDriver.startApp();
        View mine = mine(main);
        // This first tap is made logged out; only after login does the second tap get followed to
        // CollectGoodsActivity.
        tapIn(mine, R.id.lay_follow_goods);
        AppDriver.login(main, "13800000000", "123456");
        tapIn(mine, R.id.lay_follow_goods);
        CollectGoodsActivity page = AppDriver.follow(main, CollectGoodsActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // latest collected first
        AppDriver.waitUntil("collected goods", () -> order(list, "儿童滑板车", "独角兽公仔", "越野攀爬遥控车", "城市警察局积木"));
        tap(page, R.id.lay_new); // oldest goods first
        AppDriver.waitUntil("sorted", () -> order(list, "城市警察局积木", "独角兽公仔", "越野攀爬遥控车", "儿童滑板车"));

        tap(page, R.id.tv_right); // edit
        // In edit mode, tapping the row's lay_all picks that goods item for tv_delete.
        clickItem(list, "城市警察局积木", R.id.lay_all);
        tap(page, R.id.tv_delete);
        // The latest dialog is the confirmation that tv_delete just opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm), texts(confirm).startsWith("提示\n确定要删除？"));
        tap(confirm.findViewById(R.id.tv_ok));
        // Both conditions are required, so a list that is empty or still reloading cannot pass:
        // the deleted goods item must be gone while another one is still shown.
        AppDriver.waitUntil("un-collected", () -> !AppDriver.texts(list).toString().contains("城市警察局积木")
                && AppDriver.texts(list).toString().contains("独角兽公仔"));
        // The deleted row must remove user 1's goods record (type 2) for object 1001, while object
        // 1012's record stays.
        assertEquals(0, collected(1, 2, 1001));
        assertEquals(1, collected(1, 2, 1012));

        ((EditText) page.findViewById(R.id.et_search)).setText("滑板");
        // Lets the search started by the text change run before polling the list.
        AppDriver.idle(1500);
        AppDriver.waitUntil("search", () -> !AppDriver.texts(list).toString().contains("独角兽公仔"));
        assertTrue(AppDriver.texts(list).toString().contains("儿童滑板车"));

        tap(page, R.id.lay_screen); // un-picking the chosen shop (and picking it again) leaves every shop to choose from
        RecyclerView shops = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_theshop);
        AppDriver.waitUntil("shops", () -> !AppDriver.texts(shops).isEmpty());
        // A snapshot of the shop names to compare against after the two taps.
        java.util.List<String> all = AppDriver.texts(shops);
        // The same row is tapped twice, picking the shop and then unpicking it, so the list must
        // end up equal to the snapshot.
        clickItem(shops, all.get(0), R.id.tv_title);
        clickItem(shops, all.get(0), R.id.tv_title);
        assertEquals(all, AppDriver.texts(shops));
    }

    /** The followed shops (login first), the closed ones cleared at once, a shop opened. */
    @Test
    public void followedShops() {
        MainActivity main = AppDriver.startApp();
        View mine = mine(main);
        // As with the goods, the first tap is made logged out and only the tap after login opens
        // the page.
        tapIn(mine, R.id.lay_follow_shop);
        AppDriver.login(main, "13800000000", "123456");
        tapIn(mine, R.id.lay_follow_shop);
        FollowShopActivity page = AppDriver.follow(main, FollowShopActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("followed shops", () -> order(list, "小公主娃娃屋", "萌趣毛绒", "乐高仕积木")); // latest followed first
        ((EditText) page.findViewById(R.id.et_search)).setText("毛绒");
        // Lets the search started by the new text run before the list is checked.
        AppDriver.idle(600);
        AppDriver.waitUntil("search", () -> !AppDriver.texts(list).toString().contains("乐高仕积木"));
        assertTrue(AppDriver.texts(list).toString().contains("萌趣毛绒"));

        View clear = page.findViewById(R.id.lay_onekey);
        AppDriver.waitUntil("a closed shop", () -> clear.getVisibility() == View.VISIBLE); // shop 199 is gone
        // Clearing the closed shops must hide the banner and drop only their records: shop 199's
        // follow (type 1) goes, shop 103's remains.
        tap(page, R.id.tv_onekey_cancel);
        AppDriver.waitUntil("cleared", () -> clear.getVisibility() == View.GONE);
        assertEquals(0, collected(1, 1, 199));
        assertEquals(1, collected(1, 1, 103));
        clickItem(list, "萌趣毛绒", R.id.lay_all);
        // The shop page is started from FollowShopActivity, so it is followed from there and not
        // from main.
        ShopDetailsActivity shop = AppDriver.follow(page, ShopDetailsActivity.class);
        AppDriver.waitUntil("shop", () -> AppDriver.screenText(shop).contains("萌趣毛绒"));
    }

    /** A shop from the stall list: its goods (sorted, off the shelf), its info page, unfollow and follow. */
    @Test
    public void shopPageAndFollow() {
        // Opened from the stall list, where every user sees it logged out; the follow checks later
        // log in.
        ShopDetailsActivity shop = openShop("飞驰遥控");
        View goods = fragment(shop, ShopGoodsFragment.class).getView();
        RecyclerView list = goods.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("goods", () -> AppDriver.texts(list).toString().contains("遥控挖掘机"));
        // tapTab, not tap, because the goods rows hold views with the same ids as the sort tabs.
        tapTab(goods, R.id.lay_price);
        // The lay_price tab orders the shop's five goods by price, cheapest first.
        AppDriver.waitUntil("cheapest first", () -> order(list, "越野攀爬遥控车", "四轴遥控飞机", "漂移遥控跑车", "遥控直升机", "遥控挖掘机"));
        tapTab(goods, R.id.lay_down);
        AppDriver.waitUntil("off the shelf", () -> AppDriver.texts(list).toString().contains("【已下架】商家已下架该商品"));
        assertEquals(1, list.getAdapter().getItemCount()); // the shop's one goods item off the shelf (green tank)
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).get(0).equals("绿色"));
        ((ViewPager) shop.findViewById(R.id.view_pager)).setCurrentItem(1, false); // swiped to the shop's info
        // Gives the pager time to attach ShopInfoFragment before it is looked up.
        AppDriver.idle(100);
        View info = fragment(shop, ShopInfoFragment.class).getView();
        AppDriver.waitUntil("info", () -> AppDriver.screenText(shop).contains("澄海玩具城2楼"));
        String text = AppDriver.screenText(shop);
        assertTrue(text, text.contains("6款\n1.4%\n1.7%\n电话\n1*********2") && text.contains("8*********2")); // contacts masked
        // The count is taken before the tap, so the wait below checks for exactly one new log
        // whatever earlier tests stored for brand 102.
        int contacts = server.store().where("contactLogs", "BrandId", 102L).size();
        tapIn(info, R.id.lay_qq);
        // Tapping the QQ row shows the number itself, unlike the masked contacts above.
        assertTrue(AppDriver.screenText(shop), AppDriver.screenText(shop).contains("80002"));
        AppDriver.waitUntil("contact logged", () -> server.store().where("contactLogs", "BrandId", 102L).size() == contacts + 1);

        // The follow tap is made logged out, so it leads to the login as user 2.
        tap(shop, R.id.iv_follow);
        AppDriver.login(shop, "13900000000", "654321");
        ImageView follow = shop.findViewById(R.id.iv_follow);
        // The filled icon shows the page has loaded user 2's existing follow of shop 102.
        AppDriver.waitUntil("followed already", () -> GoodsJobsTest.sameImage(follow, R.mipmap.icon_shop_details_follows2_a));
        tap(shop, R.id.iv_follow); // user 2 follows shop 102 already: unfollowing asks first
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask), texts(ask).startsWith("取消订阅"));
        // tv_cancel is the button that carries out the unfollow, as the wait for the empty icon
        // that follows shows.
        tap(ask.findViewById(R.id.tv_cancel));
        AppDriver.waitUntil("unfollowed", () -> GoodsJobsTest.sameImage(follow, R.mipmap.icon_shop_details_follows2));
        // The stored follow (type 1) goes with the unfollow and comes back with the next tap.
        assertEquals(0, collected(2, 1, 102));
        tap(shop, R.id.iv_follow);
        AppDriver.waitUntil("followed", () -> GoodsJobsTest.sameImage(follow, R.mipmap.icon_shop_details_follows2_a));
        assertEquals(1, collected(2, 1, 102));
    }

    /** The shop's information and contacts; urging new goods, once a day. */
    @Test
    public void shopInfoAndUrge() {
        ShopDetailsActivity shop = openShop("智多星益智");
        // Tapping the shop name opens the separate information screen.
        tap(shop, R.id.tv_shop_name);
        ShopInfoActivity info = AppDriver.follow(shop, ShopInfoActivity.class);
        AppDriver.waitUntil("info", () -> AppDriver.screenText(info).contains("国际玩具中心B区 121号"));
        String text = AppDriver.screenText(info);
        assertTrue(text, text.contains("2023年04月开店\n4款") && text.contains("96.9%\n20小时\n2.2%\n3.1%") && text.contains("13700000004"));
        tap(info, R.id.tv_qq);
        // clip() reads back what tapping the QQ number copied.
        assertEquals("80004", clip(info));
        tap(info, R.id.tv_phone);
        // The phone tap starts an activity whose data is the tel: URI of the shop's number.
        assertEquals("tel:13700000004", shadowOf(info).getNextStartedActivity().getData().toString());
        tap(info, R.id.lay_information); // a shop with no certificates shows it in place of lay_enterprise
        ShopInformationActivity explain = AppDriver.follow(info, ShopInformationActivity.class);
        assertTrue(AppDriver.screenText(explain).startsWith("档口信息说明\n累计单量"));

        tap(shop, R.id.iv_urge_new); // the server wants a user
        AppDriver.login(shop, "13800000000", "123456");
        // The tap before login opened the login; this one, made logged in, sends the urge.
        tap(shop, R.id.iv_urge_new);
        AppDriver.waitUntil("urged", () -> "已提醒档口上新".equals(ShadowToast.getTextOfLatestToast()));
        tap(shop, R.id.iv_urge_new);
        // A second urge on the same day is refused, and the store must still hold a single remind
        // for brand 104.
        AppDriver.waitUntil("refused", () -> "今天已经催过上新了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().where("brandReminds", "BrandId", 104L).size());
    }

    /** The shop's share dialog makes the shop poster with its goods, and saves it. */
    @Test
    public void shopPoster() {
        ShopDetailsActivity shop = openShop("乐高仕积木");
        // Waits for the shop page's data before opening the share dialog.
        AppDriver.idle(1600);
        tap(shop, R.id.iv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        RecyclerView channels = share.findViewById(R.id.recycler_view_share);
        assertEquals("微信好友\n生成海报", texts(share));
        // The poster channel is clicked again on each poll until a dialog other than the share
        // dialog becomes the latest one.
        AppDriver.waitUntil("the poster", () -> {
            AppDriver.idle(1600); // the shop's data comes with the dialog; a tap before it does nothing
            clickItem(channels, "生成海报", R.id.lay_all);
            return ShadowDialog.getLatestDialog() != share;
        });
        Dialog poster = ShadowDialog.getLatestDialog();
        // The poster's goods arrive after the dialog opens, so the wait is for one of their texts.
        AppDriver.waitUntil("poster goods", () -> texts(poster).contains("1005"));
        String text = texts(poster);
        assertTrue(text, text.startsWith("乐高仕积木\n") && text.contains("乐高仕积木官方店铺") && text.contains("¥89.90\n1003"));
        tap(poster.findViewById(R.id.tv_save));
        // Gives the save time to finish before its toast is read.
        AppDriver.idle(200);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** From the start: the stall tab and the shop named. */
    static ShopDetailsActivity openShop(String name) {
        // Tab index 1 of the main screen holds MessageFragment, whose list is the stall list
        // searched for the name.
        MainActivity main = AppDriver.startApp();
        AppDriver.tab(main, 1);
        View stalls = fragment(main, MessageFragment.class).getView();
        RecyclerView list = stalls.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("stalls", () -> AppDriver.texts(list).toString().contains(name));
        clickItem(list, name, R.id.lay_all);
        ShopDetailsActivity shop = AppDriver.follow(main, ShopDetailsActivity.class);
        // Waits until the shop page shows the name, so callers start from a loaded page.
        AppDriver.waitUntil("shop", () -> AppDriver.screenText(shop).contains(name));
        return shop;
    }

    /** How many collections of {@code type} (1 shop, 2 goods) the server keeps for the user and object. */
    static int collected(long user, int type, long id) {
        // Counts stored collection rows that match all three fields; for example, collected(2, 1,
        // 102) is 1 after user 2 follows shop 102 and 0 after the unfollow.
        return server.store().filter("collections", c -> c.get("UserId").getAsLong() == user
                && c.get("CollectionType").getAsInt() == type && c.get("ObjectId").getAsLong() == id).size();
    }

    static View mine(MainActivity main) {
        // Tab index 4 holds MineFragment, whose root view is returned for the taps on its rows.
        AppDriver.tab(main, 4);
        return fragment(main, MineFragment.class).getView();
    }

    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        // Only the fragments added to the activity's own support FragmentManager are searched, and
        // the first instance of the type is returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test at once when no such fragment is attached, rather than returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the fragment's own tab {@code id} (its goods rows have views of the same ids). */
    static void tapTab(View fragment, int id) {
        // Only direct children are scanned, so a view with the same id nested inside a goods row
        // is never picked; the fragment's root must be a ViewGroup.
        android.view.ViewGroup root = (android.view.ViewGroup) fragment;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                tap(root.getChildAt(i));
                return;
            }
        }
        // Fails the test when no direct child has the id.
        throw new AssertionError("no tab " + id);
    }

    static void tapIn(View root, int id) {
        // Lets 600 ms pass before the click, the same pause many taps in these tests take.
        AppDriver.idle(600);
        AppDriver.click(root, id);
    }
}

/*
 * Starts the app against a stub server and opens lists from the home menu, modules and floats,
 * then waits until the shown goods or shops come in the order the stub data yields. The server is
 * kept in HomeJobsTest's static field, because most helpers used here come from that class. Before
 * each test the click guard is reset and pending OkGo calls are cancelled, so answers and clicks
 * from an earlier test cannot act on this one; screens are closed after each test. Some tests also
 * read the server's store to check what an action wrote, and the coupon test edits a stored user
 * and puts it back in a finally block.
 */
package com.valberen.jywanju;

import static com.valberen.jywanju.HomeJobsTest.clickBannerPage;
import static com.valberen.jywanju.HomeJobsTest.clickMenu;
import static com.valberen.jywanju.HomeJobsTest.clickText;
import static com.valberen.jywanju.HomeJobsTest.content;
import static com.valberen.jywanju.HomeJobsTest.homeModule;
import static com.valberen.jywanju.HomeJobsTest.login;
import static com.valberen.jywanju.HomeJobsTest.shops;
import static com.valberen.jywanju.HomeJobsTest.textsOf;
import static com.valberen.jywanju.HomeJobsTest.waitDialog;
import static com.valberen.jywanju.HomeJobsTest.waitFor;
import static com.valberen.jywanju.HomeJobsTest.waitGoods;
import static com.valberen.jywanju.HomeJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.valberen.jywanju.activity.BuyerZoneActivity;
import com.valberen.jywanju.activity.ClassifyGoodsSearchActivity;
import com.valberen.jywanju.activity.ClearanceActivity;
import com.valberen.jywanju.activity.GoodsRankingAllActivity;
import com.valberen.jywanju.activity.HotMarketActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.MustFindShopRankingActivity;
import com.valberen.jywanju.activity.NewPeopleActivity;
import com.valberen.jywanju.activity.NewYunCangActivity;
import com.valberen.jywanju.activity.PotentialGoodsActivity;
import com.valberen.jywanju.activity.PreheatActivity;
import com.valberen.jywanju.activity.SpecialAreaActivity;
import com.valberen.jywanju.activity.YunCangActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Lists reached from the home menu and modules: yun-cang, next-period goods, clearance, shop ranking, hot markets,
 * buyer zone, preheat, new-user zone, goods rankings with the quick navigation, and category browse with filters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeBrowseTest {

    @BeforeClass
    public static void start() {
        // Stored in HomeJobsTest's field, where this class's own store checks also read it.
        HomeJobsTest.server = AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeJobsTest.server.stop();
    }

    @Before
    public void forgetLastClick() {
        // Clears AppDriver's record of the last click, so the first click of this test is not
        // measured against a click from an earlier test.
        AppDriver.resetClickGuard();
        // answers still on their way to an earlier test's screens get no callbacks
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }

    @After
    public void closeScreens() {
        // Every test opens its own MainActivity, so the previous test's screens are closed first.
        AppDriver.closeScreens();
    }

    @Test
    public void yunCangListsOnlyFastShippingGoodsByClass() {
        MainActivity main = AppDriver.startApp();
        // clickMenu opens the home menu entry with this label.
        clickMenu(main, "云仓严选");
        NewYunCangActivity yunCang = AppDriver.follow(main, NewYunCangActivity.class);
        // first class tab 积木拼装, newest first
        waitGoods(content(yunCang), "大颗粒火车积木", "大颗粒农场积木", "恐龙乐园积木");
        // the big-cargo banner (Activity "manDaHuo") opens the same list kind for ActivityType 6
        clickBannerPage(homeModule(main, 0), 4);
        // The banner lives on the home screen, so the new screen is followed from main.
        YunCangActivity bigCargo = AppDriver.follow(main, YunCangActivity.class);
        // The title tells this list apart from the yun-cang list opened just before.
        waitText(bigCargo, "大货专区");
        waitGoods(content(bigCargo), "四轴遥控飞机", "遥控挖掘机", "漂移遥控跑车");
    }

    @Test
    public void nextPeriodGoodsAreTheLowStockOnes() {
        MainActivity main = AppDriver.startApp();
        clickMenu(main, "下期预售");
        PotentialGoodsActivity potential = AppDriver.follow(main, PotentialGoodsActivity.class);
        // stock of 40 or less, most viewed first
        waitGoods(content(potential), "世界地图拼图", "儿童木质拼图", "猫咪抱枕", "柴犬抱枕", "小熊公仔");
    }

    @Test
    public void clearanceZoneFromTheTimerModuleSortsBySales() {
        MainActivity main = AppDriver.startApp();
        AppDriver.idle(600);
        // The background of home module 2 is what opens the clearance zone.
        homeModule(main, 2).findViewById(R.id.iv_bg).performClick();
        ClearanceActivity clearance = AppDriver.follow(main, ClearanceActivity.class);
        waitGoods(content(clearance), "柴犬抱枕", "小熊公仔", "漂移遥控跑车", "大颗粒农场积木");
        // The pause before each click lets the list load first, so the click is not lost while the
        // screen is still busy.
        AppDriver.idle(1100);
        AppDriver.click(clearance, R.id.lay_sales_volume);
        waitGoods(content(clearance), "小熊公仔", "点读早教机", "漂移遥控跑车", "大颗粒农场积木");
        // the third class tab, 抱枕靠垫 (an icon), lists its own goods only
        RecyclerView tabs = clearance.findViewById(R.id.recycler_view_class_a);
        // Checking the label before tapping position 2 makes a change in tab order fail here, not
        // at the goods check.
        assertEquals("抱枕靠垫", ((com.valberen.jywanju.adapter.NewSpeciaAreaClassAAdapter) tabs.getAdapter()).getData().get(2).getText());
        AppDriver.idle(1100);
        // The tab's view holder must already be laid out; the tall screen keeps it on screen.
        tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.lay_all).performClick();
        // The shown goods must be exactly this one entry, so goods from other tabs would fail the
        // check.
        waitFor("抱枕靠垫 only", content(clearance), () -> HomeJobsTest.shownGoods(content(clearance)).equals(java.util.Arrays.asList("记忆棉靠垫 靠垫 抱枕靠垫")));
    }

    @Test
    public void shopRankingSwitchesBetweenStrengthAndFactoryLists() {
        MainActivity main = AppDriver.startApp();
        AppDriver.idle(600);
        // The right-hand view of home module 7 opens the shop ranking.
        homeModule(main, 7).findViewById(R.id.right_view).performClick();
        MustFindShopRankingActivity ranking = AppDriver.follow(main, MustFindShopRankingActivity.class);
        RecyclerView list = ranking.findViewById(R.id.recycler_view);
        // 实力榜 = power brands; the shops come first, then their goods
        waitFor("the strength ranking", list, () -> shops(list).equals(java.util.Arrays.asList("乐高仕积木", "飞驰遥控", "小公主娃娃屋")));
        // the shop pages are followed by the strong shops' goods; the tabs answer once all have come
        waitFor("the ranking's goods", list, () -> !HomeJobsTest.shownGoods(list).isEmpty());
        AppDriver.idle(1100);
        // lay_sales_volume switches the list to the factory ranking, which starts with the same
        // first shop but different followers.
        AppDriver.click(ranking, R.id.lay_sales_volume);
        waitFor("the factory ranking", list, () -> shops(list).equals(java.util.Arrays.asList("乐高仕积木", "萌趣毛绒", "阳光户外")));
    }

    @Test
    public void hotMarketListsTheSourcesShops() {
        MainActivity main = AppDriver.startApp();
        clickMenu(main, "热门市场");
        HotMarketActivity market = AppDriver.follow(main, HotMarketActivity.class);
        RecyclerView list = market.findViewById(R.id.recycler_view);
        // the four shops of source 1 (汕头澄海), latest listings first
        waitFor("the shops", list, () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 4
                && shops(list).size() >= 2 && shops(list).subList(0, 2).equals(java.util.Arrays.asList("飞驰遥控", "智多星益智")));
    }

    @Test
    public void buyerZoneListsTheZonesAndOpensThem() {
        MainActivity main = AppDriver.startApp();
        View home = HomeJobsTest.fragment(main, com.valberen.jywanju.fragment.NewHomeFragment.class).getView();
        // The float only becomes visible once the home page has loaded, so clicking it earlier
        // would do nothing.
        AppDriver.waitUntil("the buyer-zone float", () -> home.findViewById(R.id.iv_buyer_zone).getVisibility() == View.VISIBLE);
        AppDriver.idle(600);
        home.findViewById(R.id.iv_buyer_zone).performClick();
        BuyerZoneActivity zone = AppDriver.follow(main, BuyerZoneActivity.class);
        RecyclerView list = zone.findViewById(R.id.recycler_view);
        // The card count must match the number of zones in the store, not a fixed number.
        int zones = HomeJobsTest.server.store().list("zones").size();
        // The view holder at position 0 must exist too, or the click below would fail.
        AppDriver.waitUntil("the zone cards", () -> list.getAdapter().getItemCount() == zones && list.findViewHolderForAdapterPosition(0) != null);
        AppDriver.idle(600);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_bg).performClick();
        // Following the new screen is the check that a zone card opens SpecialAreaActivity.
        AppDriver.follow(zone, SpecialAreaActivity.class);
    }

    @Test
    public void preheatCountsDownAndRemindsAfterLogin() {
        MainActivity main = AppDriver.startApp();
        clickMenu(main, "618预热");
        PreheatActivity preheat = AppDriver.follow(main, PreheatActivity.class);
        AppDriver.idle(1100);
        // days until the sale begins (server setting preheat.BeginTime)
        String begin = HomeJobsTest.server.store().settings("preheat").get("BeginTime").getAsString();
        // Whole days, cut toward zero: a BeginTime 10.5 days ahead gives 10. Timestamp.valueOf
        // reads the setting in the JVM's local zone and needs the yyyy-mm-dd hh:mm:ss form.
        long days = (java.sql.Timestamp.valueOf(begin).getTime() - System.currentTimeMillis()) / 86400000L;
        waitText(preheat, String.valueOf(days));
        // login() is given the remind button; once logged in, the button is tapped again to set
        // the reminder.
        login(preheat, R.id.iv_remind);
        AppDriver.idle(600);
        AppDriver.click(preheat, R.id.iv_remind);
        AppDriver.waitUntil("the reminder", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reminder is stored as a collection of type 3, which must belong to user 1.
        JsonObject remind = HomeJobsTest.server.store().find("collections", "CollectionType", 3);
        assertEquals(1, remind.get("UserId").getAsInt());
    }

    @Test
    public void newUserZoneShowsItsGroups() {
        MainActivity main = AppDriver.startApp();
        clickMenu(main, "新人专区");
        NewPeopleActivity zone = AppDriver.follow(main, NewPeopleActivity.class);
        // Both group tab labels must appear before the goods of the first group are checked.
        waitText(zone, "积木", "遥控");
        waitGoods(content(zone), "大颗粒火车积木", "大颗粒农场积木", "恐龙乐园积木");
    }

    @Test
    public void newUserClaimsTheWelfareCoupon() {
        // The stored user object is changed in place, so the server sees the new register time at
        // once.
        JsonObject user = HomeJobsTest.server.store().find("users", "Id", 1);
        String registered = user.get("RegisterTime").getAsString();
        user.addProperty("RegisterTime", stubserver.Store.now()); // still within the new-user days
        // The finally block restores the register time and drops the claim flag, so later tests
        // see user 1 as before.
        try {
            MainActivity main = AppDriver.startApp();
            login(main, R.id.lay_suspension);
            clickMenu(main, "新人专区");
            NewPeopleActivity zone = AppDriver.follow(main, NewPeopleActivity.class);
            waitText(zone, "积木");
            AppDriver.idle(600);
            AppDriver.click(zone, R.id.iv_new_people_top);
            AppDriver.waitUntil("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
            // The claim sets NewUserCouponReceived on the same stored object this test holds.
            assertEquals(1, user.get("NewUserCouponReceived").getAsInt());
        } finally {
            user.addProperty("RegisterTime", registered);
            user.remove("NewUserCouponReceived");
        }
    }

    @Test
    public void goodsRankingsByTypeAndQuickNavigation() {
        MainActivity main = AppDriver.startApp();
        clickMenu(main, "热销榜");
        GoodsRankingAllActivity ranking = AppDriver.follow(main, GoodsRankingAllActivity.class);
        // 热卖榜 of the first class (积木拼装 / 小颗粒积木): best sellers first
        waitGoods(content(ranking), "恐龙乐园积木", "太空飞船积木", "城市警察局积木");
        // another top class, 益智玩具: 热卖榜 of its first class 拼图; then its class 早教机 by rank type
        assertEquals("分类", ((TextView) ranking.findViewById(R.id.tv_classify)).getText().toString());
        AppDriver.idle(600);
        AppDriver.click(ranking, R.id.tv_classify);
        // The classes dialog is waited for by its list, and the top class is picked from its
        // window.
        clickText(waitDialog("the top classes", R.id.recycler_view_classify).getWindow().getDecorView(), "益智玩具");
        waitGoods(content(ranking), "世界地图拼图", "儿童木质拼图");
        // Each rank type is checked by label, then the 早教机 class is picked for it.
        rankType(ranking, R.id.tv_new, "上新");
        waitGoods(content(ranking), "点读早教机", "故事机"); // newest first
        rankType(ranking, R.id.tv_upload, "上传");
        waitGoods(content(ranking), "故事机", "点读早教机"); // most uploaded (clicked) first
        AppDriver.idle(600);
        AppDriver.click(ranking, R.id.iv_more);
        Dialog nav = waitDialog("the quick navigation", R.id.tv_close);
        // the hot menu (server quickMenus): 热销榜, 必找档口榜, 清仓特卖
        RecyclerView hot = nav.findViewById(R.id.recycler_view_hot);
        AppDriver.idle(600);
        hot.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lay_all).performClick();
        AppDriver.follow(ranking, MustFindShopRankingActivity.class);
    }

    /** Switches the ranking to the tab {@code tab} (labelled {@code label}), then picks the class 早教机 in the class row. */
    private static void rankType(GoodsRankingAllActivity ranking, int tab, String label) {
        // The label check makes a wrong tab id fail here, not at the goods check.
        assertEquals(label, ((TextView) ranking.findViewById(tab)).getText().toString());
        AppDriver.idle(600);
        AppDriver.click(ranking, tab);
        AppDriver.idle(700); // the page scrolls in, and reloads 100 ms after the switch
        ((ViewPager) ranking.findViewById(R.id.view_pager)).computeScroll(); // the frame that Robolectric doesn't draw
        // Lets the reload started by the switch finish before the class row is used.
        AppDriver.settle();
        clickText(ranking.findViewById(R.id.recycler_view_classify), "早教机");
    }

    @Test
    public void categoryBrowseFiltersByPrice() {
        MainActivity main = AppDriver.startApp();
        clickMenu(main, "积木拼装");
        ClassifyGoodsSearchActivity classify = AppDriver.follow(main, ClassifyGoodsSearchActivity.class);
        // Unfiltered, the class shows its five goods in this order.
        waitGoods(content(classify), "大颗粒火车积木", "大颗粒农场积木", "恐龙乐园积木", "太空飞船积木", "城市警察局积木");
        AppDriver.idle(1100);
        AppDriver.click(classify, R.id.lay_screen);
        // The filter dialog is waited for by its minimum price field.
        Dialog filter = waitDialog("the filter", R.id.et_min_price);
        ((EditText) filter.findViewById(R.id.et_min_price)).setText("50");
        ((EditText) filter.findViewById(R.id.et_max_price)).setText("80");
        filter.findViewById(R.id.tv_ok).performClick();
        // The wait is on the count, so waitGoods compares the names only after the filtered list
        // has replaced the full one.
        AppDriver.waitUntil("the price filter", () -> HomeJobsTest.shownGoods(content(classify)).size() == 2);
        waitGoods(content(classify), "大颗粒火车积木", "太空飞船积木");
        // styles (Search/StyleList) are the age groups of the class's goods: 30-80 and 0-3岁 leave one
        AppDriver.idle(1100);
        AppDriver.click(classify, R.id.lay_screen);
        Dialog again = waitDialog("the filter again", R.id.tv_style);
        ((EditText) again.findViewById(R.id.et_min_price)).setText("30");
        // tv_style opens the style choices, from which the age group is then picked.
        AppDriver.click(again.getWindow().getDecorView(), R.id.tv_style);
        clickText(again.getWindow().getDecorView(), "0-3岁");
        again.findViewById(R.id.tv_ok).performClick();
        // With 30-80 and the 0-3岁 style, a single goods item is left.
        AppDriver.waitUntil("the style filter", () -> HomeJobsTest.shownGoods(content(classify)).size() == 1);
        waitGoods(content(classify), "大颗粒农场积木");
    }
}

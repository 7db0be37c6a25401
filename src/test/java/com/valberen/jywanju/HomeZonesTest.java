/*
 * Drives the app from its home screen into each marketing zone, the topic page and the style
 * screens under Robolectric, and checks the goods each one lists against the stub server's data.
 * One stub server runs for the whole class: it is kept in HomeJobsTest's static field and is
 * worked through the static helpers imported from that class. Before each test the click guard is
 * reset and pending HTTP calls are cancelled, and after each test the opened screens are closed,
 * so every test begins again with AppDriver.startApp(). Most tests click a home module or menu
 * entry and follow the screen it opens. They wait for the expected goods in order, then click a
 * sort, class or style control and wait for the new list.
 */
package com.valberen.jywanju;

import static com.valberen.jywanju.HomeJobsTest.clickBannerPage;
import static com.valberen.jywanju.HomeJobsTest.clickMenu;
import static com.valberen.jywanju.HomeJobsTest.clickText;
import static com.valberen.jywanju.HomeJobsTest.content;
import static com.valberen.jywanju.HomeJobsTest.homeModule;
import static com.valberen.jywanju.HomeJobsTest.shownGoods;
import static com.valberen.jywanju.HomeJobsTest.textsOf;
import static com.valberen.jywanju.HomeJobsTest.waitFor;
import static com.valberen.jywanju.HomeJobsTest.waitGoods;
import static com.valberen.jywanju.HomeJobsTest.waitText;

import androidx.recyclerview.widget.RecyclerView;

import com.valberen.jywanju.activity.ClearanceSeckillActivity;
import com.valberen.jywanju.activity.DailyNewGoodsActivity;
import com.valberen.jywanju.activity.DailySaleActivity;
import com.valberen.jywanju.activity.GoodsStyleRankingActivity;
import com.valberen.jywanju.activity.HotGoodsActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.MustTakeSpecialAreaActivity;
import com.valberen.jywanju.activity.NewSpecialAreaActivity;
import com.valberen.jywanju.activity.SeckillActivity;
import com.valberen.jywanju.activity.StyleGoodsListActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Marketing zones, topic page and style zones, each reached from the home modules whose RouteUrl names them
 * (stubs/server/data/home.json), showing the goods the server picks and sorts for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeZonesTest {

    @BeforeClass
    public static void start() {
        // Stored in HomeJobsTest's static field, the same one stop() reads, so the class starts
        // exactly one server before its first test.
        HomeJobsTest.server = AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeJobsTest.server.stop();
    }

    @Before
    public void forgetLastClick() {
        // Runs before each test, so no click guard state carries over from the previous test's
        // clicks.
        AppDriver.resetClickGuard();
        // answers still on their way to an earlier test's screens get no callbacks
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }

    @After
    public void closeScreens() {
        // Closing every screen after each test means the next startApp() finds no activities left
        // from before.
        AppDriver.closeScreens();
    }

    @Test
    public void seckillZoneSortsBySales() {
        MainActivity main = AppDriver.startApp();
        // Page 1 of the banner in home module 0 leads to the seckill zone; page 2 of the same
        // banner, in the next test, leads to the clearance zone.
        clickBannerPage(homeModule(main, 0), 1);
        SeckillActivity zone = AppDriver.follow(main, SeckillActivity.class);
        waitGoods(content(zone), "世界地图拼图", "兔子公仔", "四轴遥控飞机", "大颗粒火车积木");
        // Waits past the 500 ms window in which, by OrderJobsTest.tap's comment, the app drops a
        // tap that follows another.
        AppDriver.idle(600);
        // Sorting by sales reorders the list: 婴儿娃娃套装 comes first and 四轴遥控飞机 moves from third to
        // second, so the wait passes only once the re-sorted answer is shown.
        AppDriver.click(zone, R.id.lay_sales_volume);
        waitGoods(content(zone), "婴儿娃娃套装", "四轴遥控飞机", "世界地图拼图", "大颗粒火车积木");
    }

    @Test
    public void clearanceSeckillZoneShowsItsGoods() {
        MainActivity main = AppDriver.startApp();
        clickBannerPage(homeModule(main, 0), 2);
        ClearanceSeckillActivity zone = AppDriver.follow(main, ClearanceSeckillActivity.class);
        waitText(zone, "清仓特卖");
        waitGoods(content(zone), "独角兽公仔", "遥控挖掘机", "儿童滑板车", "恐龙乐园积木", "故事机");
    }

    @Test
    public void hotGoodsZoneFromTheCombinationModule() {
        MainActivity main = AppDriver.startApp();
        AppDriver.idle(600);
        // Module 4 holds several entries: its right_top_view opens the hot goods zone, and in
        // mustTakeZoneSwitchesStyleLists its right_down_view opens the must-take zone.
        homeModule(main, 4).findViewById(R.id.right_top_view).performClick();
        HotGoodsActivity zone = AppDriver.follow(main, HotGoodsActivity.class);
        waitText(zone, "爆款热卖");
        // the twelve best sellers, most viewed first
        waitGoods(content(zone), "世界地图拼图", "小熊公仔", "背包水枪", "遥控直升机");
    }

    @Test
    public void dailySaleZoneFromTheCapsuleBanner() {
        MainActivity main = AppDriver.startApp();
        clickBannerPage(homeModule(main, 8), 2);
        DailySaleActivity zone = AppDriver.follow(main, DailySaleActivity.class);
        // zone 6 = the twelve dearest goods, most viewed first; 抢购 = its three dearest, struck-through sale prices shown
        waitGoods(content(zone), "世界地图拼图", "猫咪抱枕", "兔子公仔", "背包水枪", "遥控直升机");
        // The strip's sale prices are compared as one whole list, so the strip must hold exactly
        // these three prices in falling order; waitFor retries until it does.
        waitFor("the 抢购 strip", content(zone), () -> textsOf(zone.findViewById(R.id.recycler_view_top_goods), R.id.tv_new_cost_price)
                .equals(Arrays.asList("¥167.80", "¥159.80", "¥151.80")));
        // the class row (全部 first): 毛绒玩具 narrows the list to its goods and shows its sub classes; 抱枕 narrows further
        clickText(zone.findViewById(R.id.recycler_view_top_classify), "毛绒玩具");
        // shownGoods gives each row as its name, sub class and class joined by spaces; equality of
        // the lists means no other goods remain shown.
        waitFor("毛绒玩具 only", content(zone), () -> shownGoods(content(zone)).equals(Arrays.asList("猫咪抱枕 抱枕 毛绒玩具", "兔子公仔 公仔 毛绒玩具")));
        clickText(zone.findViewById(R.id.recycler_view_classify_sub), "抱枕");
        waitFor("抱枕 only", content(zone), () -> shownGoods(content(zone)).equals(Arrays.asList("猫咪抱枕 抱枕 毛绒玩具")));
    }

    @Test
    public void dailyNewGoodsCountsTheWeeksListingsAndFiltersByClass() {
        MainActivity main = AppDriver.startApp();
        clickMenu(main, "每日上新");
        DailyNewGoodsActivity zone = AppDriver.follow(main, DailyNewGoodsActivity.class);
        // The header's count of recent listings, 9 here, is checked before the list itself.
        waitText(zone, "最近上新9款");
        waitGoods(content(zone), "世界地图拼图");
        AppDriver.idle(1100);
        clickText(content(zone), "遥控玩具");
        waitGoods(content(zone), "遥控直升机", "四轴遥控飞机", "遥控挖掘机", "漂移遥控跑车", "越野攀爬遥控车");
    }

    @Test
    public void mustTakeZoneSwitchesStyleLists() {
        MainActivity main = AppDriver.startApp();
        AppDriver.idle(600);
        homeModule(main, 4).findViewById(R.id.right_down_view).performClick();
        MustTakeSpecialAreaActivity zone = AppDriver.follow(main, MustTakeSpecialAreaActivity.class);
        // 热门款 = goods matching the styles 积木 / 遥控车
        waitGoods(content(zone), "遥控挖掘机", "漂移遥控跑车", "越野攀爬遥控车", "大颗粒火车积木");
        AppDriver.idle(1100);
        clickText(content(zone), "经典款");
        waitGoods(content(zone), "世界地图拼图", "儿童木质拼图", "兔子公仔", "独角兽公仔");
    }

    @Test
    public void topicPageShowsGoodsOfItsClassTabs() {
        MainActivity main = AppDriver.startApp();
        AppDriver.idle(600);
        homeModule(main, 7).findViewById(R.id.left_view).performClick();
        NewSpecialAreaActivity topic = AppDriver.follow(main, NewSpecialAreaActivity.class);
        waitText(topic, "暑期玩具专题");
        // class tabs (icons) of the topic: 积木拼装, 遥控玩具, 毛绒玩具; a tab selects its first sub-class
        RecyclerView classes = topic.findViewById(R.id.recycler_view_class_a);
        // findViewHolderForAdapterPosition answers null for a row not yet bound, so the wait also
        // requires row 1 to be bound before it is clicked below.
        AppDriver.waitUntil("the class tabs", () -> classes.getAdapter().getItemCount() == 3 && classes.findViewHolderForAdapterPosition(1) != null);
        waitGoods(content(topic), "世界地图拼图");
        AppDriver.idle(1100);
        // The click goes to the tab row's lay_all view rather than to the row itself; tab 1 is
        // 遥控玩具.
        classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lay_all).performClick();
        waitGoods(content(topic), "遥控挖掘机", "漂移遥控跑车", "越野攀爬遥控车");
        // every tab holds goods of the topic's source (TheShopId 1): 毛绒玩具 → 公仔
        AppDriver.idle(1100);
        classes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.lay_all).performClick();
        // Waiting for 公仔 among the sub-classes shows the third tab has loaded its own sub-classes
        // before its goods are checked.
        AppDriver.waitUntil("its sub-classes", () -> textsOf(topic.findViewById(R.id.recycler_view_class_b), R.id.tv_title).contains("公仔"));
        waitGoods(content(topic), "兔子公仔", "独角兽公仔", "小熊公仔");
    }

    @Test
    public void styleMuseumAndStyleRankingListTheStylesGoods() {
        MainActivity main = AppDriver.startApp();
        clickMenu(main, "积木款式馆");
        StyleGoodsListActivity museum = AppDriver.follow(main, StyleGoodsListActivity.class);
        waitGoods(content(museum), "大颗粒火车积木", "大颗粒农场积木", "恐龙乐园积木", "太空飞船积木", "城市警察局积木");
        // Both entries sit in the home menu, so the second one is clicked on main even though the
        // style museum was opened over it.
        clickMenu(main, "遥控车排行");
        GoodsStyleRankingActivity ranking = AppDriver.follow(main, GoodsStyleRankingActivity.class);
        waitGoods(content(ranking), "遥控挖掘机", "漂移遥控跑车", "越野攀爬遥控车");
    }
}

/*
 * Drives the app under Robolectric against a stub HTTP server shared by the whole class, and
 * checks the start-up jobs and the home, stall and factory tabs end to end. A typical test starts
 * a screen with AppDriver and idles the looper while server answers arrive and render. It then
 * reads views by id or by visible text, and often checks the server's store for the side effect,
 * such as a coupon granted, a collection added or a message marked read. Tests that change store
 * data put it back in a finally block so later tests see the seeded state. The static helpers at
 * the end walk view trees and wrap waits so that a timeout reports what was on screen.
 */
package com.valberen.jywanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valberen.jywanju.activity.GuideActivity;
import com.valberen.jywanju.activity.LoginActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.NewPeopleActivity;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.activity.SpecialAreaActivity;
import com.valberen.jywanju.activity.WelcomeActivity;
import com.valberen.jywanju.fragment.MessageFragment;
import com.valberen.jywanju.fragment.NewFactoryFragment;
import com.valberen.jywanju.fragment.NewHomeFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Start jobs (splash ad, guide, pop-ups, push) and the home / stall / factory tabs, from WelcomeActivity on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeJobsTest {
    /**
     * Started once in start() and stopped in stop(); the tests and the shops/shownGoods/collected
     * helpers read its store, so they rely on start() having run first.
     */
    static StubServer server;

    @BeforeClass
    public static void start() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void forgetLastClick() {
        // Clears the tap-timing state left by the previous test, so this test's first tap is not
        // judged against an earlier test's last one (see the 500 ms note in login).
        AppDriver.resetClickGuard();
        // answers still on their way to an earlier test's screens get no callbacks
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }

    @After
    public void closeScreens() {
        // Closes the activities this test opened, so they do not linger into the next test.
        AppDriver.closeScreens();
    }

    // ---------------------------------------------------------------- start

    @Test
    public void splashAdIsShownAndTappingItOpensItsZone() {
        // startApp runs before the welcome screen is built; without it the welcome screen counts
        // as a first start and goes to the guide with no ad (see the next test).
        AppDriver.startApp();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppDriver.idle(1000);
        TextView skip = welcome.findViewById(R.id.iv_skip);
        // Polls until the skip label is visible and shows the countdown format; only then can its
        // first value be read.
        AppDriver.waitUntil("the ad countdown", () -> skip.getVisibility() == View.VISIBLE && skip.getText().toString().contains("S | "));
        assertEquals("5S | 跳过", skip.getText().toString());
        // One more second of idling takes the countdown from 5S down to 4S, so it ticks once per
        // second.
        AppDriver.idle(1000);
        assertTrue(skip.getText().toString().startsWith("4S"));
        AppDriver.click(welcome, R.id.lay_imgAd);
        // the ad of type App_Startup routes to zone 1 ("夏日玩水专场"), with MainActivity beneath it
        SpecialAreaActivity zone = AppDriver.follow(welcome, SpecialAreaActivity.class);
        // Besides the zone, the welcome screen also started MainActivity; this reads the next
        // started intent after follow has handled the zone.
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // zone 1 = the outdoor class, most viewed first
        waitGoods(content(zone), "背包水枪", "电动水枪", "三轮闪光滑板车", "儿童滑板车");
        // Waits past the tap guard before sorting by price; the expected order changes from views
        // order to the price order listed.
        AppDriver.idle(600);
        AppDriver.click(zone, R.id.lay_price);
        waitGoods(content(zone), "电动水枪", "儿童滑板车", "背包水枪", "三轮闪光滑板车");
    }

    @Test
    public void splashCountdownAndSkipLeadToMain() {
        // a first start goes on to the guide without ever offering 跳过
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The skip label is checked right after setup and again one second later: a first start
        // never offers it.
        assertFalse(first.findViewById(R.id.iv_skip).isShown());
        AppDriver.idle(1000);
        assertFalse(first.findViewById(R.id.iv_skip).isShown());
        // From here on the app counts as already started, so the welcome screens built below show
        // the ad countdown.
        AppDriver.startApp();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppDriver.idle(1000);
        TextView skip = welcome.findViewById(R.id.iv_skip);
        AppDriver.waitUntil("the ad countdown", () -> skip.getVisibility() == View.VISIBLE && skip.getText().toString().contains("S | "));
        // Slightly more than the five seconds the countdown starts from, so the welcome screen
        // finishes on its own without a tap.
        AppDriver.idle(5100);
        assertTrue(welcome.isFinishing());
        AppDriver.follow(welcome, MainActivity.class);

        // A third start covers the other exit: a tap on the skip label finishes the screen at
        // once.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppDriver.idle(1000);
        AppDriver.waitUntil("the ad countdown", () -> again.findViewById(R.id.iv_skip).getVisibility() == View.VISIBLE);
        AppDriver.click(again, R.id.iv_skip);
        assertTrue(again.isFinishing());
        AppDriver.follow(again, MainActivity.class);
    }

    @Test
    public void declinedPrivacyConsentKeepsTheGuideForTheNextStart() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppDriver.idle(1000);
        GuideActivity guide = AppDriver.follow(welcome, GuideActivity.class);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.lay_disclaimer).getVisibility());
        // The first disagree opens a dialog whose tv_ok leads back to the guide, and the guide
        // stays open.
        AppDriver.click(guide, R.id.tv_disclaimer_disagree);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("再次查看", ((TextView) dialog.findViewById(R.id.tv_ok)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick(); // look again: back to the guide
        assertFalse(dialog.isShowing());
        assertFalse(guide.isFinishing());
        // Past the tap guard, otherwise the second disagree tap would be dropped.
        AppDriver.idle(600);
        AppDriver.click(guide, R.id.tv_disclaimer_disagree);
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("暂不同意", ((TextView) second.findViewById(R.id.tv_cancel)).getText().toString());
        // Cancelling finishes the guide and starts nothing, which the null next-activity check
        // confirms.
        second.findViewById(R.id.tv_cancel).performClick();
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());

        // nothing was stored: the next start shows the guide again; its last page leads on to MainActivity
        WelcomeActivity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppDriver.idle(1000);
        GuideActivity guide2 = AppDriver.follow(next, GuideActivity.class);
        androidx.viewpager.widget.ViewPager pager = guide2.findViewById(R.id.viewpager);
        // Jumps straight to page index 3 without a smooth scroll; the idle that follows lets the
        // pager lay that page out.
        pager.setCurrentItem(3, false);
        AppDriver.idle(100);
        // The button is looked up only among visible views, so a hidden copy of tv_go_to cannot
        // match.
        View goTo = findVisible(pager, R.id.tv_go_to);
        assertNotNull(goTo);
        goTo.performClick();
        AppDriver.follow(guide2, MainActivity.class);
    }

    @Test
    public void optionalUpdateIsOfferedAndSnoozed() {
        // The settings object is held live by the stub store, so this change is what the server
        // answers with; the finally block sets LatestVersion back.
        JsonObject version = server.store().settings("version");
        // Only LatestVersion is raised and MinVersion is left alone, so the update stays optional
        // and the dialog keeps its cancel button, as asserted below.
        version.addProperty("LatestVersion", "1.1.0");
        try {
            MainActivity main = AppDriver.startApp();
            Dialog dialog = waitDialog("the update dialog", R.id.tv_content);
            assertEquals(stringOf(version, "VersionDescription"), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
            // Closing the dialog snoozes this version, which the second MainActivity below checks.
            dialog.findViewById(R.id.iv_close).performClick();
            AppDriver.idle(100);
            assertFalse(dialog.isShowing());
            // snoozed for this version: the home screen opened again asks the server but shows no dialog
            Robolectric.buildActivity(MainActivity.class).setup();
            AppDriver.idle(1500);
            assertFalse(anyShowing(R.id.tv_content));
            assertNotNull(main);
        } finally {
            version.addProperty("LatestVersion", "1.0.0");
        }
    }

    @Test
    public void forcedUpdateDownloadsAndInstallsTheRelease() throws Exception {
        JsonObject version = server.store().settings("version");
        // Raising MinVersion along with LatestVersion makes the update forced, so the dialog hides
        // both tv_cancel and iv_close.
        version.addProperty("LatestVersion", "1.2.0");
        version.addProperty("MinVersion", "1.1.0");
        // the user has allowed all-files access (the settings page is outside the app)
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Sets the all-files app-op to allowed for this app's uid, so the download is not held up
        // waiting on the permission screen.
        app.getSystemService(android.app.AppOpsManager.class).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // as on a device, the public Download folder lies in the external storage (the provider's external-path root)
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        // The current root is kept so the finally block can put it back.
        java.io.File storage = android.os.Environment.getExternalStorageDirectory();
        // Makes the parent of the public Download folder the external storage root, so the
        // downloaded file lies under the provider's external path.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        try {
            MainActivity main = AppDriver.startApp();
            Dialog dialog = waitDialog("the forced update dialog", R.id.tv_content);
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
            dialog.findViewById(R.id.tv_ok).performClick();
            // The install step is seen as a started activity whose intent type is the APK MIME
            // type.
            AppDriver.waitUntil("the installer", () -> {
                Intent next = shadowOf(main).peekNextStartedActivity();
                return next != null && "application/vnd.android.package-archive".equals(next.getType());
            });
            // the package the server published for 1.2.0
            String apk = new String(java.nio.file.Files.readAllBytes(new java.io.File(downloads, "rqw.apk").toPath()), "UTF-8");
            assertTrue(apk.startsWith("jywanju 1.2.0"));
        } finally {
            version.addProperty("LatestVersion", "1.0.0");
            // Both version fields go back to the values the other tests expect, so no later start
            // sees an update.
            version.addProperty("MinVersion", "0.1.0");
            // later tests get their own storage again; the file provider forgets the roots it cached for this one
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
            // FileProvider keeps its parsed roots in a private static map; setAccessible and
            // get(null) reach it, and clear() drops the roots built on the temporary storage
            // directory.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        }
    }

    @Test
    public void festivalCouponPackIsClaimedAfterLogin() {
        // the pack's pop-up runs in the weeks before the sale (home.json popupAds 2): let it run now
        JsonObject popup = server.store().find("popupAds", "AdId", 2);
        // The original UpdateTime is kept so the finally block can restore it whatever the claim
        // does.
        String from = popup.get("UpdateTime").getAsString();
        popup.addProperty("UpdateTime", "2024-05-01 00:00:00");
        try {
            claimFestivalPack();
        } finally {
            popup.addProperty("UpdateTime", from);
        }
    }

    /**
     * The claim takes two taps on the pack's button: the first, while logged out, opens the login
     * screen; the second, after login, claims the pack.
     */
    private void claimFestivalPack() {
        MainActivity main = AppDriver.startApp();
        // the pop-up of activitySeckill 1: the coupon templates of group 618 (wallet.json)
        Dialog pack = waitDialog("the coupon pack", R.id.tv_all_amount);
        // The pack shows its total amount and the rule of its first coupon as the server's coupon
        // templates give them.
        assertEquals("50", ((TextView) pack.findViewById(R.id.tv_all_amount)).getText().toString());
        assertEquals("满299可用", ((TextView) pack.findViewById(R.id.tv_coupon_explain1)).getText().toString());
        AppDriver.idle(600);
        // This tap happens while logged out, so it opens LoginActivity; login(main, 0) then
        // follows that screen instead of tapping anything itself.
        pack.findViewById(R.id.iv_ok).performClick();
        login(main, 0);
        AppDriver.idle(600);
        // The same pack dialog stays open through the login, and this tap makes the claim.
        pack.findViewById(R.id.iv_ok).performClick();
        AppDriver.waitUntil("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pack.isShowing());
        // Exactly two userCoupons rows for user 1 with coupon ids 9003 or 9004 prove that both
        // coupons of the pack were granted to the logged-in user.
        assertEquals(2, server.store().filter("userCoupons", c -> c.get("UserId").getAsInt() == 1
                && (c.get("CouponId").getAsInt() == 9003 || c.get("CouponId").getAsInt() == 9004)).size());
        // once a day: the home screen opened again the same day shows no pack
        Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.idle(1500);
        // The 1500 ms idle above lets the second home screen's requests finish before asserting
        // that no pack dialog is showing.
        assertFalse(anyShowing(R.id.tv_all_amount));
    }

    @Test
    public void collectingAGoodsCardFromTheHomeFeed() {
        MainActivity main = AppDriver.startApp();
        // Tapping lay_suspension opens the login screen, so the feed below is the logged-in one.
        login(main, R.id.lay_suspension);
        View home = fragment(main, NewHomeFragment.class).getView();
        // the 每日上新 and 热销爆款 floors show the buyer's price of their first goods (1009 newest, 1011 best seller)
        waitText(home, "¥41.90", "¥25.90");
        RecyclerView grid = home.findViewById(R.id.recycler_view);
        // Scrolls so the adapter position 1, the first goods card, is laid out and has a view
        // holder.
        grid.scrollToPosition(1);
        waitFor("the goods cards", grid, () -> grid.findViewHolderForAdapterPosition(1) != null && !goodsNames(grid).isEmpty());
        View card = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("世界地图拼图 拼图 益智玩具", ((TextView) card.findViewById(R.id.tv_subtitle)).getText().toString());
        AppDriver.idle(600);
        // Opens the card's hidden actions; the holder is looked up again afterwards because the
        // tap and the idle can rebind the card.
        card.findViewById(R.id.iv_upload_open).performClick();
        AppDriver.idle(600);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_collection).performClick();
        AppDriver.waitUntil("the collection", () -> collected(1, 1017));
        AppDriver.idle(600);
        // A second tap on the same button toggles the collection off, checked by collected turning
        // false.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_collection).performClick();
        AppDriver.waitUntil("the un-collection", () -> !collected(1, 1017));
    }

    /**
     * True when at least one collections row matches the user, CollectionType 2 and the goods id
     * as ObjectId.
     */
    private static boolean collected(int user, int goods) {
        return !server.store().filter("collections", c -> c.get("UserId").getAsInt() == user
                && c.get("CollectionType").getAsInt() == 2 && c.get("ObjectId").getAsInt() == goods).isEmpty();
    }

    @Test
    public void homePopupAdOpensItsZoneAndIsCounted() {
        JsonObject ad = server.store().find("popupAds", "AdId", 1);
        // Clicks may be absent before the first recorded click, so it counts as 0; the test
        // expects exactly one more after the tap.
        int clicks = ad.has("Clicks") ? ad.get("Clicks").getAsInt() : 0;
        AppDriver.startApp();
        Dialog dialog = waitDialog("the pop-up ad", R.id.iv_img);
        AppDriver.idle(600);
        dialog.findViewById(R.id.iv_img).performClick();
        assertFalse(dialog.isShowing());
        // The dialog's context can be a wrapper, so followFromContext unwraps it to the activity
        // that made the start call.
        Activity autumn = followFromContext(dialog, com.valberen.jywanju.activity.AutumnSpecialAreaActivity.class);
        waitText(autumn, "背包水枪 水枪 户外运动");
        AppDriver.waitUntil("the click record", () -> server.store().find("popupAds", "AdId", 1).get("Clicks").getAsInt() == clicks + 1);
    }

    /** The zone's filter 闪电发货 leaves only its fast-shipping goods (the water guns ship slowly). */
    @Test
    public void autumnZoneFiltersFastShipping() {
        AppDriver.startApp();
        Dialog ad = waitDialog("the pop-up ad", R.id.iv_img);
        AppDriver.idle(600);
        ad.findViewById(R.id.iv_img).performClick();
        Activity autumn = followFromContext(ad, com.valberen.jywanju.activity.AutumnSpecialAreaActivity.class);
        waitText(autumn, "背包水枪 水枪 户外运动");
        // Past the tap guard and long enough for the zone's list to settle before the filter panel
        // opens.
        AppDriver.idle(1100);
        AppDriver.click(autumn, R.id.lay_screen);
        Dialog filter = waitDialog("the filter", R.id.recycler_view_service);
        // The lookup stays inside the filter dialog's own window, since the option is not part of
        // the activity's views.
        clickText(filter.getWindow().getDecorView(), "闪电发货");
        filter.findViewById(R.id.tv_ok).performClick();
        // Passes only when goods are shown and none has a keywords line ending in 户外运动, which the
        // water guns have.
        waitFor("the fast-shipping goods", content(autumn), () -> !shownGoods(content(autumn)).isEmpty()
                && shownGoods(content(autumn)).stream().noneMatch(g -> g.endsWith("户外运动")));
    }

    @Test
    public void pushMessageOpensItsScreenAndIsMarkedRead() {
        MainActivity main = AppDriver.startApp();
        login(main, R.id.lay_suspension);
        JsonObject msg = server.store().find("messages", "MsgId", 1);
        // The message starts unread, so the later IsRead of 1 can only come from this push.
        assertEquals(0, msg.get("IsRead").getAsInt());
        // Mimics the intent a push delivers: the route and its parameter are taken from the stored
        // message, and MsgId is given as a string.
        Intent push = new Intent(main, MainActivity.class)
                .putExtra("RouteUrl", msg.get("RouteUrl").getAsString())
                .putExtra("RoutePara", msg.get("RoutePara").getAsString())
                .putExtra("MsgId", "1");
        AppDriver.idle(600);
        // Idling first keeps the new screen's taps and requests clear of the login that came just
        // before.
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        AppDriver.follow(pushed, NewPeopleActivity.class);
        AppDriver.waitUntil("the message marked read", () -> server.store().find("messages", "MsgId", 1).get("IsRead").getAsInt() == 1);
    }

    // ---------------------------------------------------------------- home feed, stalls, factories

    @Test
    public void homeFeedShowsModulesAndTheGoodsOfEachTab() {
        MainActivity main = AppDriver.startApp();
        View home = fragment(main, NewHomeFragment.class).getView();
        // modules: menu (Menu_A), factories (Slide_Factory_A), then the 精选/上新 tabs over the goods grid
        waitText(home, "积木拼装", "热门市场", "澄海宏达玩具厂", "精选", "上新");
        RecyclerView grid = home.findViewById(R.id.recycler_view);
        AppDriver.idle(1100);
        clickText(home, "上新");
        // Brings the first goods card into view so the grid creates a holder with its subtitle.
        grid.scrollToPosition(1);
        // 精选 (ListType 4): most popular first; 上新 (ListType 2): newest first
        AppDriver.idle(1100);
        waitFor("the newest goods", grid, () -> goodsNames(grid).size() > 1 && goodsNames(grid).get(0).equals("四轴遥控飞机 遥控飞机 遥控玩具"));
        // Scrolls back to the top so the tab row is laid out again before clickText looks for the
        // next tab.
        grid.scrollToPosition(0);
        AppDriver.idle(1100);
        clickText(home, "精选");
        grid.scrollToPosition(1);
        AppDriver.waitUntil("the picked goods", () -> goodsNames(grid).size() > 1 && goodsNames(grid).get(0).equals("世界地图拼图 拼图 益智玩具"));
        // 档口精选: the shops instead of goods
        grid.scrollToPosition(0);
        AppDriver.idle(1100);
        clickText(home, "档口精选");
        grid.scrollToPosition(1);
        // The 档口精选 tab fills the grid with shop cards, read through shops() with their tv_title
        // lines.
        waitFor("the shop cards", grid, () -> !shops(grid).isEmpty() && shops(grid).get(0).equals("乐高仕积木"));
    }

    /** A 云仓 goods module shows a guest the amount hint in place of each price. */
    @Test
    public void yunCangModuleHidesPricesFromGuests() {
        // Builds a goods module in memory and inserts it at index 0 of homeModules, so
        // homeModule(main, 0) returns its view; the finally block removes it again.
        JsonObject module = new JsonObject();
        module.addProperty("ModuleType", "Common_Product_A");
        module.addProperty("ConfigName", "云仓好货");
        JsonObject goods = new JsonObject();
        goods.addProperty("Flag", "IsSendFast");
        goods.addProperty("Limit", 3);
        module.add("Goods", goods);
        server.store().list("homeModules").add(0, module);
        try {
            View yunCang = homeModule(AppDriver.startApp(), 0);
            // textsOf skips empty texts, so this waits until at least one hint is actually filled
            // in.
            AppDriver.waitUntil("the 云仓 goods", () -> !textsOf(yunCang, R.id.tv_new_amount_hint).isEmpty());
            // An empty list means that no price view is visible with any text, since textsOf
            // leaves out empty and non-visible ones.
            assertEquals(java.util.Collections.emptyList(), textsOf(yunCang, R.id.item_yuncang_price_tv));
        } finally {
            server.store().list("homeModules").remove(module);
        }
    }

    /** A factories module configured with no factory categories leaves the home feed showing. */
    @Test
    public void homeFeedWithAnEmptyFactoriesModule() {
        JsonObject factories = server.store().find("homeModules", "ModuleType", "Slide_Factory_A");
        // Setting Factories to false makes the module carry no factory categories; the test only
        // checks that the other feed modules still render.
        factories.addProperty("Factories", false);
        try {
            MainActivity main = AppDriver.startApp();
            waitText(fragment(main, NewHomeFragment.class).getView(), "积木拼装", "热门市场", "精选", "上新");
        } finally {
            factories.addProperty("Factories", true);
        }
    }

    @Test
    public void stallListSortsAndSearches() {
        MainActivity main = AppDriver.startApp();
        // lay_classify switches to the tab whose fragment is MessageFragment, which holds the
        // stall list.
        AppDriver.click(main, R.id.lay_classify);
        Fragment f = fragment(main, MessageFragment.class);
        View v = f.getView();
        RecyclerView list = v.findViewById(R.id.recycler_view);
        // Waits for at least three stalls, then checks the default first one.
        waitFor("the stalls", v, () -> shops(list).size() >= 3);
        assertEquals("乐高仕积木", shops(list).get(0));
        AppDriver.idle(1100);
        // Sorting by sales volume reorders the list; only the first two names are compared.
        AppDriver.click(v, R.id.lay_sales_volume);
        // by the shops' goods sales
        waitFor("the stalls by sales", v, () -> shops(list).size() >= 2 && shops(list).subList(0, 2).equals(java.util.Arrays.asList("飞驰遥控", "智多星益智")));
        EditText search = v.findViewById(R.id.et_search);
        // Setting the text alone does not search; the editor's search action below triggers it.
        search.setText("毛绒");
        AppDriver.idle(1100);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search result", list, () -> shops(list).equals(java.util.Collections.singletonList("萌趣毛绒")));
        // lay_all is the row's tap area; the started intent must target ShopDetailsActivity with
        // the shop id 103 as its int extra.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lay_all).performClick();
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(103, shop.getIntExtra("id", 0));
    }

    @Test
    public void factoryFinderFiltersByCategoryAndRevealsContacts() {
        MainActivity main = AppDriver.startApp();
        // lay_message switches to the factory tab, the NewFactoryFragment.
        AppDriver.click(main, R.id.lay_message);
        View v = fragment(main, NewFactoryFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.recycler_view);
        // first category (积木), first sub-category (塑料积木): one factory
        AppDriver.waitUntil("the factories", () -> textsOf(list, R.id.iv_name).equals(java.util.Collections.singletonList("澄海宏达玩具厂")));
        // The lookup is limited to the sub-category list so that a matching text elsewhere cannot
        // be clicked.
        clickText(v.findViewById(R.id.recycler_sub_category), "木制积木");
        AppDriver.waitUntil("the other sub-category", () -> textsOf(list, R.id.iv_name).equals(java.util.Collections.singletonList("云和匠心木玩厂")));
        // revealing the number needs a login, then reports the view to the server
        View row = rowWithText(list, "云和匠心木玩厂");
        // While logged out this tap opens the login screen instead of revealing the number.
        row.findViewById(R.id.iv_phoneView).performClick();
        login(main, 0);
        AppDriver.idle(600);
        row.findViewById(R.id.iv_phoneView).performClick();
        assertEquals("13600000006", ((TextView) row.findViewById(R.id.iv_phone)).getText().toString());
        // The stub store records the reveal by adding ContactViews to factory 6; its presence is
        // all that is checked.
        AppDriver.waitUntil("the contact view recorded", () -> server.store().find("factories", "factory_id", 6).has("ContactViews"));
    }

    /** A factory category without sub-categories only becomes selected: the shown factories stay. */
    @Test
    public void factoryCategoryWithoutSubCategories() {
        // A top-level category (FatherId 0) with no children; the finally block removes it by id
        // 99.
        JsonObject cat = new JsonObject();
        cat.addProperty("id", 99);
        cat.addProperty("name", "新品类");
        cat.addProperty("FatherId", 0);
        server.store().add("factoryCategories", cat);
        try {
            MainActivity main = AppDriver.startApp();
            AppDriver.click(main, R.id.lay_message);
            View v = fragment(main, NewFactoryFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.recycler_view);
            AppDriver.waitUntil("the factories", () -> textsOf(list, R.id.iv_name).equals(java.util.Collections.singletonList("澄海宏达玩具厂")));
            // lay_title opens the category list that clickText searches next.
            AppDriver.click(v, R.id.lay_title);
            clickText(v.findViewById(R.id.recycler_category), "新品类");
            AppDriver.idle(600);
            // After the idle the factory list is unchanged, since choosing a category without
            // sub-categories does not reload it.
            assertEquals(java.util.Collections.singletonList("澄海宏达玩具厂"), textsOf(list, R.id.iv_name));
        } finally {
            server.store().remove("factoryCategories", c -> c.get("id").getAsInt() == 99);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String stringOf(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    /** Logs user 13800000000 in through LoginActivity, opened by a click on {@code id} (0: already opening). */
    static void login(Activity from, int id) {
        // An id of 0 means the caller's own tap has already started LoginActivity, so nothing is
        // clicked here.
        if (id != 0) {
            AppDriver.idle(600);
            AppDriver.click(from, id);
        }
        LoginActivity login = AppDriver.follow(from, LoginActivity.class);
        AppDriver.idle(600); // the app drops a tap within 500 ms of the last one: the password panel would stay hidden
        AppDriver.click(login, R.id.tv_pwd_login);
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        AppDriver.idle(600);
        AppDriver.click(login, R.id.bt_psw_login);
        // When the agreement box is unticked the app only shows this toast; the box is ticked and
        // the login tapped again, each past the tap guard.
        if ("请同意用户协议和隐私声明".equals(ShadowToast.getTextOfLatestToast())) {
            AppDriver.idle(600);
            AppDriver.click(login, R.id.iv_checked_agreement);
            AppDriver.idle(600);
            AppDriver.click(login, R.id.bt_psw_login);
        }
        // Returns only once LoginActivity is finishing, so callers can act as the logged-in user
        // straight away.
        AppDriver.waitUntil("the login", login::isFinishing);
    }

    static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of the given type among those the support fragment manager
        // currently holds; if there is none, the AssertionError names the missing type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void waitText(Activity activity, String... parts) {
        waitText(activity.getWindow().getDecorView(), parts);
    }

    static void waitText(View root, String... parts) {
        try {
            AppDriver.waitUntil(String.join(", ", parts), () -> {
                // All visible texts are joined with newlines and each part must be a substring, so
                // a part can match inside one view's text but never across two views.
                String all = String.join("\n", AppDriver.texts(root));
                for (String p : parts) {
                    if (!all.contains(p)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // On timeout the error is rethrown with every text under root appended, to show what
            // was there instead.
            throw new AssertionError(e.getMessage() + " in:\n" + String.join("\n", AppDriver.texts(root)));
        }
    }

    static void waitFor(String what, View dump, java.util.function.BooleanSupplier condition) {
        try {
            AppDriver.waitUntil(what, condition);
        } catch (AssertionError e) {
            // Same timeout decoration as waitText, but the dump view is chosen by the caller and
            // can differ from what the condition reads.
            throw new AssertionError(e.getMessage() + " in:\n" + String.join("\n", AppDriver.texts(dump)));
        }
    }

    /** Waits for a showing dialog that holds a view {@code id}. */
    static Dialog waitDialog(String what, int id) {
        // A one-element array lets the lambda hand the match back, since captured locals must be
        // effectively final.
        final Dialog[] found = new Dialog[1];
        AppDriver.waitUntil(what, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // (the coupon pack also holds an iv_img: it counts only when asked for by its own tv_all_amount)
                boolean pack = d.findViewById(R.id.tv_all_amount) != null;
                // A dialog holding tv_all_amount matches only when tv_all_amount is the id asked
                // for; for example, waitDialog(..., R.id.iv_img) skips the coupon pack and finds
                // the pop-up ad. When several dialogs match, the last one in shown order wins.
                if (d.isShowing() && d.findViewById(id) != null && (pack == (id == R.id.tv_all_amount))) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static boolean anyShowing(int id) {
        // Unlike waitDialog, this checks once and has no special case for the coupon pack.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return true;
            }
        }
        return false;
    }

    /** Follows an activity started from a dialog's context. */
    static <T extends Activity> T followFromContext(Dialog dialog, Class<T> type) {
        android.content.Context c = dialog.getContext();
        // Unwraps ContextWrapper layers until an Activity is reached; if the chain ends elsewhere,
        // the cast below throws.
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return AppDriver.follow((Activity) c, type);
    }

    /** Clicks the visible TextView showing exactly {@code text} (or its nearest clickable parent). */
    static void clickText(View root, String text) {
        AppDriver.idle(600); // before the lookup: answers handled in it can re-bind a list
        View v = findText(root, text);
        assertNotNull("no \"" + text + "\"", v);
        // Climbs from the text view to the nearest clickable ancestor, stopping at the root, whose
        // parent is not a View.
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // If no ancestor is clickable, the topmost view reached is clicked anyway.
        v.performClick();
        AppDriver.idle(10);
    }

    static View findText(View v, String text) {
        // Depth-first and in child order, skipping invisible or gone subtrees; each text is
        // trimmed and must equal the target exactly, so " 精选 " matches "精选" but "精选好货" does not.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View findVisible(View v, int id) {
        // Same walk as findText but matching on the view id; it returns the first visible match in
        // depth-first order.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findVisible(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Texts of the visible views {@code id} under root, in layout order. */
    static List<String> textsOf(View root, int id) {
        // The texts are collected in depth-first order, which the sort checks rely on.
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with an empty text are left out, so a bound but blank label counts as absent.
        if (v.getId() == id && v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    static View rowWithText(RecyclerView list, String text) {
        // Only rows currently attached to the RecyclerView are searched; recycled or off-screen
        // rows are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The view of home module {@code index} (position in the server's homeModules; the layout list starts with a placeholder). */
    static View homeModule(MainActivity main, int index) {
        View home = fragment(main, NewHomeFragment.class).getView();
        RecyclerView layout = home.findViewById(R.id.recycler_view_layout);
        // Adapter position is index + 1 because position 0 of the layout list is a placeholder; it
        // waits until that holder exists.
        waitFor("home module " + index, home, () -> layout.findViewHolderForAdapterPosition(index + 1) != null);
        return layout.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    /** Taps page {@code page} of the first banner under {@code root}. */
    static void clickBannerPage(View root, int page) {
        com.youth.banner.Banner banner = first(root, com.youth.banner.Banner.class);
        // Takes the banner's first child to be its ViewPager.
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(page, false);
        AppDriver.idle(600);
        try {
            // ViewPager keeps each child's page number in the private LayoutParams.position field;
            // child order does not follow page order, so the field is read to find the page to
            // tap.
            java.lang.reflect.Field position = androidx.viewpager.widget.ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (position.getInt(child.getLayoutParams()) == page) {
                    child.performClick();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Reached when no attached child holds the requested page.
        throw new AssertionError("no banner page " + page);
    }

    /** Taps the home menu entry (Menu_A, module 1) named {@code name}. */
    static void clickMenu(MainActivity main, String name) {
        AppDriver.idle(600); // as in clickText
        // Menu_A is module index 1, which is adapter position 2 once homeModule adds its
        // placeholder offset.
        View menu = homeModule(main, 1);
        View label = findText(menu, name);
        assertNotNull("no menu " + name, label);
        ((View) label.getParent()).findViewById(R.id.iv_img).performClick();
    }

    static <T extends View> T first(View v, Class<T> type) {
        // Depth-first search that includes the root itself and ignores visibility; it returns null
        // when nothing matches.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The goods shown under root, by their keywords line (the name line the cards show), in order, without repeats. */
    static List<String> shownGoods(View root) {
        // Every keywords line in the store's goods is a candidate; screen texts that equal none of
        // them are ignored.
        java.util.Set<String> keywords = new java.util.HashSet<>();
        for (JsonObject g : server.store().list("goods")) {
            keywords.add(g.get("Keywords").getAsString());
        }
        List<String> out = new ArrayList<>();
        for (String t : AppDriver.texts(root)) {
            // For example, "3背包水枪 水枪 户外运动" becomes "背包水枪 水枪 户外运动" before the lookup.
            t = t.replaceFirst("^[0-9]+", ""); // a leading tag icon (image span over a digit)
            // Repeats are dropped, keeping each goods at its first on-screen position.
            if (keywords.contains(t) && !out.contains(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** Waits until the goods shown under root begin with {@code expected} (short names: the first word of the keywords). */
    static void waitGoods(View root, String... expected) {
        List<String> want = java.util.Arrays.asList(expected);
        // Holds the last list seen across polls, so the timeout message can show it.
        final List<String>[] seen = new List[1];
        try {
            AppDriver.waitUntil("goods " + want, () -> {
                List<String> shown = new ArrayList<>();
                for (String k : shownGoods(root)) {
                    // The short name is the text before the first space, for example "背包水枪" from
                    // "背包水枪 水枪 户外运动".
                    shown.add(k.split(" ")[0]);
                }
                seen[0] = shown;
                // A prefix check: more goods may follow the expected ones, but the expected names
                // must come first and in the given order.
                return shown.size() >= want.size() && shown.subList(0, want.size()).equals(want);
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " but shown " + seen[0]);
        }
    }

    static View content(Activity a) {
        // The decor view covers the whole window, including views outside the activity's content
        // layout.
        return a.getWindow().getDecorView();
    }

    /** The shop names shown in a list (other lines with the same view id, e.g. shop tags, left out). */
    static List<String> shops(RecyclerView list) {
        java.util.Set<String> names = new java.util.HashSet<>();
        for (JsonObject shop : server.store().list("shops")) {
            names.add(shop.get("Name").getAsString());
        }
        // retainAll keeps screen order and drops every tv_title text that is not a stored shop
        // name, such as tags that share the id.
        List<String> out = new ArrayList<>(textsOf(list, R.id.tv_title));
        out.retainAll(names);
        return out;
    }

    /** The goods cards of a grid, by the keywords line they show. */
    static List<String> goodsNames(RecyclerView grid) {
        // Every visible, non-empty tv_subtitle under the grid, in layout order; unlike shownGoods,
        // nothing is filtered or de-duplicated.
        return textsOf(grid, R.id.tv_subtitle);
    }
}

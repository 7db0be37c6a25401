/*
 * Drives the app under Robolectric from launch into the Mine tab and on to the wallet, recharge,
 * withdrawal, bill, coupon and VIP screens. Each test checks what the screens show and also what
 * the server's store holds afterwards. One server is started for the class, and count and
 * usableCoupons read its store to derive expected numbers. Some tests change the store before
 * startApp to set up their data. The helpers wrap AppDriver: tap first idles past the app's 500 ms
 * double-tap guard and then clicks, open taps and follows the activity that was started, and
 * column and waitColumn read the visible row texts of a RecyclerView so a test can poll until
 * asynchronous answers have rendered. column reads only the rows that are attached, so how many
 * rows a list lays out depends on the screen size set in Config.
 */
package com.valberen.jywanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valberen.jywanju.activity.BillActivity;
import com.valberen.jywanju.activity.BillDetailsActivity;
import com.valberen.jywanju.activity.BindAccountActivity;
import com.valberen.jywanju.activity.BindingAlipayActivity;
import com.valberen.jywanju.activity.CollectGoodsActivity;
import com.valberen.jywanju.activity.CouponActivity;
import com.valberen.jywanju.activity.CouponCollectionActivity;
import com.valberen.jywanju.activity.EmpowerManagementActivity;
import com.valberen.jywanju.activity.FollowShopActivity;
import com.valberen.jywanju.activity.GoodRecordActivity;
import com.valberen.jywanju.activity.HelpCenterActivity;
import com.valberen.jywanju.activity.LoginActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.MessageActivity;
import com.valberen.jywanju.activity.OrderActivity;
import com.valberen.jywanju.activity.OrderImportSetActivity;
import com.valberen.jywanju.activity.PayResultActivity;
import com.valberen.jywanju.activity.RechargeActivity;
import com.valberen.jywanju.activity.ServiceOrderActivity;
import com.valberen.jywanju.activity.SetActivity;
import com.valberen.jywanju.activity.ShippingInfoActivity;
import com.valberen.jywanju.activity.ShopMessageActivity;
import com.valberen.jywanju.activity.SynchroGoodsActivity;
import com.valberen.jywanju.activity.SynchroOrderActivity;
import com.valberen.jywanju.activity.UploadRecordsActivity;
import com.valberen.jywanju.activity.UserInfoActivity;
import com.valberen.jywanju.activity.VipActivity;
import com.valberen.jywanju.activity.WalletActivity;
import com.valberen.jywanju.adapter.HomeLayoutAdapter;
import com.valberen.jywanju.fragment.CouponCollectionGoodsFragment;
import com.valberen.jywanju.fragment.CouponCollectionPlatformFragment;
import com.valberen.jywanju.fragment.CouponCollectionShopFragment;
import com.valberen.jywanju.fragment.MineFragment;
import com.valberen.jywanju.fragment.NewHomeFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Account hub (Mine tab), wallet, recharge, withdrawal, bills, coupons and VIP, from WelcomeActivity on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class WalletJobsTest {
    /**
     * Shared by every test in the class and read by the count and usableCoupons helpers, so
     * expected numbers come from the same store the app talks to.
     */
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
        // Runs after each test, and every test starts the app again with startApp.
        AppDriver.closeScreens();
    }

    // ---------------------------------------------------------------- hub

    @Test
    public void mineHubSendsALoggedOutBuyerToLoginThenShowsCountsAndOpensEachRow() {
        MainActivity main = AppDriver.startApp();
        View mine = mine(main);
        // While logged out, the nickname field shows the login/register label and the balance row
        // stays hidden.
        assertEquals("登录/注册", text(mine, R.id.nickname));
        assertEquals(View.GONE, mine.findViewById(R.id.lay_balance).getVisibility());
        // Tapped while logged out, each of these rows starts LoginActivity instead of its own
        // screen. started() takes each intent off main's queue before the next tap.
        for (int row : new int[]{R.id.lay_mine_weifukuan, R.id.lay_shouhou, R.id.lay_coupon, R.id.lay_vip, R.id.lay_follow_goods}) {
            assertEquals(LoginActivity.class.getName(), started(main, mine, row).getComponent().getClassName());
        }
        // The business cooperation row opens its help screen without a login.
        assertEquals(HelpCenterActivity.class.getName(), started(main, mine, R.id.lay_business_cooperation).getComponent().getClassName());

        // While logged out this tap brings up the login screen, and login() below fills it in and
        // returns to main.
        tap(mine, R.id.lay_all_order);
        login(main, "13800000000", "123456");
        AppDriver.waitUntil("the buyer in Mine", () -> text(mine, R.id.nickname).equals("张三"));
        AppDriver.waitUntil("the balance", () -> mine.findViewById(R.id.lay_balance).getVisibility() == View.VISIBLE);
        assertEquals("0.00", text(mine, R.id.tv_balance));
        // This phone logs in as the store's user 1. The counts below are computed from the store
        // for that id, not written in as numbers.
        long me = 1;
        AppDriver.settle(); // the counts come in answers of their own
        // The wait on the coupon count also serves as the wait for the separate count answers.
        // usableCoupons counts only UseStatus 0 records whose EndDate is after now.
        AppDriver.waitUntil("the counts", () -> text(mine, R.id.tv_coupon).equals(String.valueOf(usableCoupons(me))));
        // CollectionType 1 feeds the followed-shops count and 2 feeds the followed-goods count.
        assertEquals(String.valueOf(count("collections", me, "CollectionType", 1)), text(mine, R.id.tv_follow_shop));
        assertEquals(String.valueOf(count("collections", me, "CollectionType", 2)), text(mine, R.id.tv_follow_goods));
        // The unpaid count in Mine matches the user's orders with OrderStatus 1.
        assertEquals(String.valueOf(count("orders", me, "OrderStatus", 1)), text(mine, R.id.tv_weifukuan_count));
        assertEquals("3", text(mine, R.id.tv_yifahuo_count)); // shipped: DD20245004, DD20245013, DD20245014 (DD20245008 is in after-sale)

        // Each row gives the view id, the screen it must start and the expected "index" extra. For
        // -1 rows the check also passes when no extra is sent, because -1 is the default given to
        // getIntExtra below. The four order rows select tabs 1 to 4 of OrderActivity.
        Object[][] rows = {
                {R.id.lay_mine_weifukuan, OrderActivity.class, 1}, {R.id.lay_daifahuo, OrderActivity.class, 2},
                {R.id.lay_yifahuo, OrderActivity.class, 3}, {R.id.lay_wancheng, OrderActivity.class, 4},
                {R.id.lay_all_order, OrderActivity.class, -1}, {R.id.lay_shouhou, ServiceOrderActivity.class, -1},
                {R.id.lay_balance, WalletActivity.class, -1}, {R.id.lay_coupon, CouponActivity.class, -1},
                {R.id.lay_follow_shop, FollowShopActivity.class, -1}, {R.id.lay_follow_goods, CollectGoodsActivity.class, -1},
                {R.id.lay_vip, VipActivity.class, -1}, {R.id.lay_synchro_goods, SynchroGoodsActivity.class, -1},
                {R.id.lay_synchro_order, SynchroOrderActivity.class, -1}, {R.id.lay_upload_records, UploadRecordsActivity.class, -1},
                {R.id.lay_import_set, OrderImportSetActivity.class, -1}, {R.id.lay_empower, EmpowerManagementActivity.class, -1},
                {R.id.lay_definition, ShippingInfoActivity.class, -1}, {R.id.lay_footprint, GoodRecordActivity.class, -1},
                {R.id.lay_user_info, UserInfoActivity.class, -1}, {R.id.lay_shop_new, ShopMessageActivity.class, -1},
                {R.id.lay_msg, MessageActivity.class, -1}, {R.id.iv_set, SetActivity.class, -1}};
        for (Object[] row : rows) {
            // A row that starts nothing fails here at assertNotNull in started(). A row that
            // starts the wrong screen fails at the class-name check.
            Intent next = started(main, mine, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            assertEquals(row[2], next.getIntExtra("index", -1));
        }
    }

    // ---------------------------------------------------------------- wallet

    @Test
    public void rechargeThroughWeChatOrAlipayStaysUnpaidAndTheBalanceStays() {
        MainActivity main = AppDriver.startApp();
        View mine = mine(main);
        tap(mine, R.id.lay_user_info); // the balance row shows once logged in
        login(main, "13800000000", "123456");
        AppDriver.waitUntil("the balance in Mine", () -> mine.findViewById(R.id.lay_balance).getVisibility() == View.VISIBLE);
        tap(mine, R.id.lay_balance);
        // The tap was made on the Mine fragment's view, so the started activity is followed from
        // main.
        WalletActivity wallet = AppDriver.follow(main, WalletActivity.class);
        AppDriver.waitUntil("the balance", () -> text(wallet, R.id.tv_balance).equals("0.00"));

        RechargeActivity recharge = open(wallet, R.id.lay_recharge, RechargeActivity.class);
        // The recharge screen loads its own copy of the balance, formatted to two decimals.
        AppDriver.waitUntil("the balance", () -> text(recharge, R.id.tv_balance).equals("预存款余额 ¥0.00 元"));
        assertEquals("充值", text(recharge, R.id.tv_pay));
        // With the amount empty, the rejection is read at once, with no wait.
        tap(recharge, R.id.tv_pay);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // 0.5 is below the 1.00 minimum, so it is refused.
        type(recharge, R.id.et_amount, "0.5");
        tap(recharge, R.id.tv_pay);
        waitToast("充值金额不能低于1.00元");
        // WeChat first: the server opens an unpaid deposit order, and with no WeChat app nothing pays it
        type(recharge, R.id.et_amount, "100");
        tap(recharge, R.id.tv_pay);
        waitToast("您还未安装微信客户端");
        // Alipay: the payment SDK answers cancelled
        tap(recharge, R.id.lay_alipay);
        tap(recharge, R.id.tv_pay);
        waitToast("支付取消");
        // Each of the two attempts left one deposit order for user 1, both for 100 and both with
        // OrderStatus 1. Neither attempt changed the balance.
        List<JsonObject> orders = server.store().filter("depositOrders", d -> d.get("UserId").getAsLong() == 1);
        assertEquals(2, orders.size());
        for (JsonObject d : orders) {
            assertEquals(100, d.get("Amount").getAsDouble(), 0);
            assertEquals(1, d.get("OrderStatus").getAsInt());
        }
        // No PayResultActivity or other screen was started by either attempt.
        assertNull("no result screen", shadowOf(recharge).getNextStartedActivity());
        assertEquals(0, server.store().userById(1).get("Balance").getAsDouble(), 0);
        recharge.finish();
        ((TextView) wallet.findViewById(R.id.tv_balance)).setText(""); // so that the reload on return shows
        // Because the balance field was blanked, the wait below passes only once the wallet has
        // reloaded on coming back to the front.
        AppDriver.returnTo(wallet);
        AppDriver.waitUntil("the balance again", () -> text(wallet, R.id.tv_balance).equals("0.00"));
    }

    @Test
    public void withdrawalPreviewsTheFeeAndTakesTheBalanceTheServerChecks() {
        // balances start at 0 and no payment adds to them: this test gives the buyer a refunded balance
        server.store().userByLogin("13500000000").addProperty("Balance", 318.5);
        server.store().settings("walletRules").addProperty("DailyCashLimit", 200); // and a day's limit below it
        MainActivity main = AppDriver.startApp();
        View mine = mine(main);
        tap(mine, R.id.lay_user_info);
        login(main, "13500000000", "123456");
        // 318.5 from the store is shown in Mine as 318.50.
        AppDriver.waitUntil("the balance in Mine", () -> text(mine, R.id.tv_balance).equals("318.50"));
        WalletActivity wallet = open(main, mine, R.id.lay_balance, WalletActivity.class);
        AppDriver.waitUntil("the balance", () -> text(wallet, R.id.tv_balance).equals("318.50"));

        RechargeActivity cash = open(wallet, R.id.lay_withdraw, RechargeActivity.class);
        assertEquals("预存款提现", text(cash, R.id.tv_title));
        // The remaining daily limit equals the DailyCashLimit of 200 set above, shown with two
        // decimals.
        AppDriver.waitUntil("the limit", () -> text(cash, R.id.tv_limit).equals("(今日剩余提现额：200.00元)"));
        assertEquals("预存款余额 ¥318.50 元", text(cash, R.id.tv_balance));
        // fee preview: 1 yuan up to 100, else 1 %
        type(cash, R.id.et_amount, "50");
        assertTrue(text(cash, R.id.tv_limit), text(cash, R.id.tv_limit).endsWith("实际到账49.00 元"));
        // 200 is above 100, so the fee is 1 %: 200 × 0.01 = 2.00, and 200 − 2 = 198.00 arrives.
        type(cash, R.id.et_amount, "200");
        assertTrue(text(cash, R.id.tv_limit), text(cash, R.id.tv_limit).endsWith("实际到账198.00 元"));
        tap(cash, R.id.tv_all_withdrawal); // the balance, up to the day's limit
        // The amount is the smaller of the balance 318.5 and the limit 200. It is written as a
        // double's string, so it reads "200.0", not "200.00".
        assertEquals("200.0", text(cash, R.id.et_amount));
        // 1.5 is below the 2 minimum, and this is rejected on screen at once.
        type(cash, R.id.et_amount, "1.5");
        tap(cash, R.id.tv_pay);
        assertEquals("最低提现金额不低于2元", ShadowToast.getTextOfLatestToast());
        // above the balance the screen only warns; the server refuses
        type(cash, R.id.et_amount, "400");
        // The warning line appears, but the pay button stays usable.
        assertEquals(View.VISIBLE, cash.findViewById(R.id.tv_hint).getVisibility());
        tap(cash, R.id.tv_pay);
        waitToast("余额不足");
        // above the day's limit the screen only warns; the server refuses
        type(cash, R.id.et_amount, "250");
        assertEquals("(金额超过今日剩余提现额)", text(cash, R.id.tv_limit));
        tap(cash, R.id.tv_pay);
        waitToast("金额超过今日剩余提现额");

        // 150 is within both the balance and the limit. The fee is 1 % = 1.50, and the store
        // balance drops by the amount alone: 318.5 − 150 = 168.5.
        type(cash, R.id.et_amount, "150");
        tap(cash, R.id.tv_pay);
        PayResultActivity result = AppDriver.follow(cash, PayResultActivity.class);
        assertEquals("提现申请成功，请等待支付宝处理", text(result, R.id.tv_pay_result));
        assertEquals("¥150.00元", text(result, R.id.tv_pay_amount));
        JsonObject me = server.store().userByLogin("13500000000");
        assertEquals(168.5, me.get("Balance").getAsDouble(), 0.001);
        // Status 1 picks this user's withdrawal that was just made, and get(0) takes the first
        // such record. The Alipay value comes from the user's stored binding.
        JsonObject w = server.store().filter("withdrawals", x -> x.get("UserId").getAsLong() == 3 && x.get("Status").getAsInt() == 1).get(0);
        assertEquals(1.5, w.get("Fee").getAsDouble(), 0.001);
        assertEquals("chenyi@example.com", w.get("Alipay").getAsString());
        AppDriver.returnTo(wallet);
        // The wallet reloads on return and shows the reduced balance.
        AppDriver.waitUntil("the balance left", () -> text(wallet, R.id.tv_balance).equals("168.50"));

        BillActivity bills = open(wallet, R.id.lay_bill, BillActivity.class);
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("the bills", () -> !column(list, R.id.tv_amount).isEmpty());
        // The newest bill row is the withdrawal, shown as a negative amount next to the balance
        // left after it.
        assertEquals("-¥150.00", column(list, R.id.tv_amount).get(0));
        assertEquals("余额：168.50", column(list, R.id.tv_balance).get(0));
    }

    @Test
    public void anUnboundBuyerIsLedToBindAlipayAndThenTheServerChecksTheBalance() {
        MainActivity main = AppDriver.startApp();
        View mine = mine(main);
        tap(mine, R.id.lay_user_info);
        login(main, "13800000000", "123456");
        AppDriver.waitUntil("the buyer", () -> text(mine, R.id.nickname).equals("张三"));
        WalletActivity wallet = open(main, mine, R.id.lay_balance, WalletActivity.class);
        RechargeActivity cash = open(wallet, R.id.lay_withdraw, RechargeActivity.class);
        // This user has no Alipay binding, so paying brings up a dialog before any balance check.
        type(cash, R.id.et_amount, "10");
        tap(cash, R.id.tv_pay);
        // waitDialog polls until a showing dialog contains tv_ok. Its content text names the
        // missing binding.
        android.app.Dialog hint = waitDialog(R.id.tv_ok);
        assertEquals("会员未绑定支付宝", text(hint.findViewById(android.R.id.content), R.id.tv_content));
        hint.findViewById(R.id.tv_ok).performClick();
        BindAccountActivity account = AppDriver.follow(cash, BindAccountActivity.class);
        // Once the bindings have loaded, Alipay reads as unbound.
        AppDriver.waitUntil("the bindings", () -> text(account, R.id.tv_alipay).equals("未绑定"));
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0000", text(account, R.id.tv_phone));

        BindingAlipayActivity bind = open(account, R.id.lay_alipay, BindingAlipayActivity.class);
        tap(bind, R.id.tv_get_code);
        waitToast("获取验证码成功");
        type(bind, R.id.et_account, "zhangsan@example.com");
        // The confirmation differs from the account by one letter, so the mismatch check runs and
        // answers before the code is sent to the server.
        type(bind, R.id.et_account_sure, "zhangsan@example.con");
        type(bind, R.id.et_name, "张三");
        type(bind, R.id.et_code, "0000");
        tap(bind, R.id.btn_sure);
        assertEquals("两次输入的账号不一致", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_account_sure, "zhangsan@example.com");
        tap(bind, R.id.btn_sure);
        // With the two accounts matching, the server checks the code and refuses this one.
        waitToast("验证码错误");
        // The code the server last issued for this phone is read straight from the store.
        type(bind, R.id.et_code, server.store().lastCode("13800000000"));
        tap(bind, R.id.btn_sure);
        // A successful binding finishes the screen, and the store then holds the account on user
        // 1.
        AppDriver.waitUntil("the binding", bind::isFinishing);
        assertEquals("zhangsan@example.com", server.store().userById(1).get("Alipay").getAsString());
        AppDriver.returnTo(account);
        AppDriver.waitUntil("the bound account", () -> text(account, R.id.tv_alipay).equals("zhangsan@example.com"));

        // bound now: the withdrawal reaches the balance check (balance 0.00)
        tap(cash, R.id.tv_pay);
        waitToast("余额不足");
        assertNull(shadowOf(cash).getNextStartedActivity());
    }

    @Test
    public void billListFiltersByInOutAndTypeAndOpensTheDetails() {
        MainActivity main = AppDriver.startApp();
        View mine = mine(main);
        tap(mine, R.id.lay_user_info);
        login(main, "13500000000", "123456");
        WalletActivity wallet = open(main, mine, R.id.lay_balance, WalletActivity.class);
        BillActivity bills = open(wallet, R.id.lay_bill, BillActivity.class);
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        // three months back: the refund of 120 days ago and its withdrawal are left out
        AppDriver.waitUntil("the bills", () -> column(list, R.id.tv_title).contains("售后退款"));
        List<String> all = column(list, R.id.tv_amount);
        // Incomes and expenses inside the window both show, while the older 50.00 refund does not.
        assertTrue(all.toString(), all.containsAll(java.util.Arrays.asList("¥128.00", "¥230.50", "-¥12.00", "-¥28.00")));
        assertTrue(all.toString(), !all.contains("¥50.00"));

        // The income tab keeps only the two positive amounts, in this order.
        tap(bills, R.id.lay_in);
        waitColumn(list, R.id.tv_amount, java.util.Arrays.asList("¥230.50", "¥128.00"));
        tap(bills, R.id.lay_out);
        // Other expenses may also show, so the wait checks containment, and the loop below checks
        // that every row is an expense.
        AppDriver.waitUntil("expenses", () -> column(list, R.id.tv_amount).containsAll(java.util.Arrays.asList("-¥28.00", "-¥12.00")));
        for (String amount : column(list, R.id.tv_amount)) {
            assertTrue(amount, amount.startsWith("-"));
        }
        tap(bills, R.id.lay_tag_all);
        // The all tab brings back exactly the list captured before filtering.
        waitColumn(list, R.id.tv_amount, all);
        tap(bills, R.id.tv_screen);
        android.app.Dialog screen = waitDialog(R.id.recycler_view_classify);
        // The type is picked by its text in the classify list, and tv_ok applies it, leaving one
        // row.
        clickText(screen.findViewById(R.id.recycler_view_classify), "订单退款");
        screen.findViewById(R.id.tv_ok).performClick();
        waitColumn(list, R.id.tv_title, java.util.Collections.singletonList("订单退款"));

        // The single remaining row opens its details, which show the signed amount, the balance,
        // the order number and the time.
        list.getChildAt(0).findViewById(R.id.lay_all).performClick();
        BillDetailsActivity details = AppDriver.follow(bills, BillDetailsActivity.class);
        assertEquals("订单退款", text(details, R.id.tv_type));
        assertEquals("+¥230.50", text(details, R.id.tv_amount));
        assertEquals("¥358.50", text(details, R.id.tv_balance));
        assertEquals("DD20240311", text(details, R.id.tv_order_no));
        assertTrue(text(details, R.id.tv_time).endsWith("16:45:00"));
    }

    // ---------------------------------------------------------------- coupons

    @Test
    public void couponCentreFromTheHomeFeedListsShopGoodsAndPlatformCouponsAndClaimsThem() {
        // 13900000000 took 乐高仕积木's coupon (one a buyer) before
        server.store().add("userCoupons", stubserver.Json.obj("Id", 90, "UserId", 2, "CouponId", 9101, "CouponCode", "C9101-90",
                "GetDate", stubserver.Store.now(), "BeginDate", stubserver.Store.now(), "EndDate", "2099-12-31 23:59:59", "UseStatus", 0));
        // The record added above gives user 2 coupon 9101 with UseStatus 0 and an EndDate far
        // ahead, so the server treats it as already claimed.
        MainActivity main = AppDriver.startApp();
        CouponCollectionActivity centre = openCouponCentre(main);
        View shops = fragmentView(centre, CouponCollectionShopFragment.class);
        RecyclerView shopList = shops.findViewById(R.id.recycler_view);
        // The shop tab lists two shops in this order, each with its threshold.
        waitColumn(shopList, R.id.tv_title, java.util.Arrays.asList("乐高仕积木", "萌趣毛绒"));
        assertEquals(java.util.Arrays.asList("满50元可用", "满100元可用"), column(shopList, R.id.tv_explain));
        // claiming needs a login
        View plush = shopList.getChildAt(2).findViewById(R.id.tv_to_use); // after the header row
        assertEquals("立即领券", ((TextView) plush).getText().toString());
        // performClick skips tap(), so the guard wait is done here by hand before each click.
        AppDriver.idle(600);
        // Logged out, this click leads to login. login() then brings the centre back to the front,
        // and its lists reload.
        plush.performClick();
        login(centre, "13900000000", "654321");
        AppDriver.idle(600);
        // After the login, the same button claims coupon 9102, and its label switches to the use
        // label.
        plush.performClick();
        waitToast("领取成功");
        AppDriver.waitUntil("claimed", () -> ((TextView) plush).getText().toString().equals("去使用"));
        // Exactly one record now links user 2 to 9102.
        assertEquals(1, server.store().filter("userCoupons", c -> c.get("UserId").getAsLong() == 2 && c.get("CouponId").getAsLong() == 9102).size());
        // the list, loaded before the login, still offers 乐高仕积木's coupon: the server refuses a second one
        View lego = shopList.getChildAt(1).findViewById(R.id.tv_to_use);
        AppDriver.idle(600);
        lego.performClick();
        waitToast("您已领取过该优惠券");
        // After the refusal the button keeps its claim label, and the store still holds a single
        // 9101 record.
        assertEquals("立即领券", ((TextView) lego).getText().toString());
        assertEquals(1, server.store().filter("userCoupons", c -> c.get("UserId").getAsLong() == 2 && c.get("CouponId").getAsLong() == 9101).size());

        tap(centre, R.id.tv_goods);
        RecyclerView goodsList = fragmentView(centre, CouponCollectionGoodsFragment.class).findViewById(R.id.recycler_view);
        // The goods tab is ready once two claim buttons have been laid out.
        AppDriver.waitUntil("the goods coupons", () -> column(goodsList, R.id.tv_to_use).size() == 2);

        tap(centre, R.id.tv_platform);
        RecyclerView platform = fragmentView(centre, CouponCollectionPlatformFragment.class).findViewById(R.id.recycler_view);
        AppDriver.waitUntil("the platform coupons", () -> column(platform, R.id.tv_money).size() == 3);
        // The platform tab shows three amounts in the order the list answers them.
        assertEquals(java.util.Arrays.asList("10", "30", "20"), column(platform, R.id.tv_money));
        // 9002 is held already; 9003 can be claimed
        assertEquals(java.util.Arrays.asList("去使用", "一键领取", "一键领取"), column(platform, R.id.item_coupon_getting_tv));
        AppDriver.idle(600);
        // Child 2 is the third row laid out, clicked after the guard wait.
        platform.getChildAt(2).findViewById(R.id.item_coupon_getting_tv).performClick();
        waitToast("领取成功");
        AppDriver.waitUntil("the list again", () -> column(platform, R.id.item_coupon_getting_tv).equals(java.util.Arrays.asList("去使用", "去使用", "一键领取")));
    }

    @Test
    public void myCouponsAreListedByStateAndFilteredBySourceAndSorted() {
        MainActivity main = AppDriver.startApp();
        View mine = mine(main);
        tap(mine, R.id.lay_coupon);
        login(main, "13800000000", "123456");
        // The count of 2 is the user's usable coupons: UseStatus 0 and not yet past their end.
        AppDriver.waitUntil("the coupon count", () -> text(mine, R.id.tv_coupon).equals("2"));
        CouponActivity coupons = open(main, mine, R.id.lay_coupon, CouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        // usable, latest received first
        waitColumn(list, R.id.tv_money, java.util.Arrays.asList("5", "10"));
        assertEquals(java.util.Arrays.asList("店铺券", "平台券"), column(list, R.id.tv_title_tag));
        assertEquals(java.util.Arrays.asList("去使用", "去使用"), column(list, R.id.tv_to_use));

        // choose opens the sort sheet and picks the largest amount, so 10 comes before 5.
        choose(coupons, R.id.lay_type, "面额最大");
        waitColumn(list, R.id.tv_money, java.util.Arrays.asList("10", "5"));
        // The source filter set to shop coupons leaves only the single shop coupon.
        choose(coupons, R.id.lay_goods_source, "店铺券");
        waitColumn(list, R.id.tv_title, java.util.Collections.singletonList("乐高仕积木店铺券 满50减5"));
        choose(coupons, R.id.lay_goods_source, "全部来源");
        // Going back to all sources keeps the sort by amount.
        waitColumn(list, R.id.tv_money, java.util.Arrays.asList("10", "5"));

        tap(coupons, R.id.lay_tag_unpaid);
        // Going by the label on its one row, this tab lists used coupons.
        waitColumn(list, R.id.tv_to_use, java.util.Collections.singletonList("已使用"));
        assertEquals("萌趣毛绒店铺券 满100减10", column(list, R.id.tv_title).get(0));
        tap(coupons, R.id.lay_tag_to_be_shipped);
        // This tab's one row carries the expired label.
        waitColumn(list, R.id.tv_to_use, java.util.Collections.singletonList("已过期"));
        assertEquals("春节券 满50减5", column(list, R.id.tv_title).get(0));
    }

    // ---------------------------------------------------------------- VIP

    @Test
    public void vipShowsTheTiersTheirRightsAndTheBuyersProgress() {
        MainActivity main = AppDriver.startApp();
        View mine = mine(main);
        tap(mine, R.id.lay_vip);
        login(main, "13900000000", "654321");
        // The hint shows 12 orders so far and 38 more to go, 12 + 38 = 50 for the next tier.
        AppDriver.waitUntil("the progress", () -> text(mine, R.id.tv_vip_hint).equals("当前拿货 12 单，还差 38 单下个结算周期升级为VIP3"));
        VipActivity vip = open(main, mine, R.id.lay_vip, VipActivity.class);
        RecyclerView cards = vip.findViewById(R.id.recycler_view);
        // Both conditions are needed: the content must be visible and the cards must be laid out.
        AppDriver.waitUntil("the tiers", () -> vip.findViewById(R.id.lay_content).getVisibility() == View.VISIBLE && cards.getChildCount() > 0);
        AppDriver.idle(400);
        List<String> all = new ArrayList<>();
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition answers null for positions that are not laid out,
            // so each card is scrolled into place and idled before its texts are read.
            cards.scrollToPosition(i);
            AppDriver.idle(50);
            all.addAll(AppDriver.texts(cards.findViewHolderForAdapterPosition(i).itemView));
        }
        assertTrue(all.toString(), all.contains("已达该等级，此等级保级需0单/升级需2单"));
        assertTrue(all.toString(), all.contains("当前拿货12单"));
        assertTrue(all.toString(), all.contains("升级VIP3需交易完成 38 单；保级需交易完成 38 单"));
    }

    // ---------------------------------------------------------------- helpers

    /** Shows the Mine tab and answers its view. */
    static View mine(MainActivity main) {
        // Idles past the double-tap guard before switching.
        AppDriver.idle(600);
        // Index 4 is the fifth tab, which is the Mine fragment in the order StartTest checks.
        AppDriver.tab(main, 4);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * AppDriver.login, then the screen comes back to the front as on a device, its fragments
     * resuming too (so the Mine tab and the coupon lists reload).
     */
    static void login(Activity from, String phone, String password) {
        AppDriver.login(from, phone, password);
        AppDriver.returnTo(from);
    }

    /** Opens the coupon centre through the home feed's capsule banner whose RouteUrl names it. */
    static CouponCollectionActivity openCouponCentre(MainActivity main) {
        View home = fragmentView(main, NewHomeFragment.class);
        // A one-element array lets the lambda hand back the list it found, since a lambda may only
        // capture effectively final locals.
        RecyclerView[] layout = new RecyclerView[1];
        AppDriver.waitUntil("the home modules", () -> (layout[0] = find(home, RecyclerView.class, r -> r.getAdapter() instanceof HomeLayoutAdapter
                && r.getAdapter().getItemCount() > 0)) != null);
        HomeLayoutAdapter modules = (HomeLayoutAdapter) layout[0].getAdapter();
        int at = -1;
        // The loop keeps the last capsule module it finds. The header count turns a data index
        // into an adapter position: data index 3 with one header becomes position 4.
        for (int i = 0; i < modules.getData().size(); i++) {
            if ("Carousel_Capsule_A".equals(modules.getData().get(i).getModuleType())) {
                at = i + modules.getHeaderLayoutCount();
            }
        }
        assertTrue("a capsule module", at >= 0);
        // Scrolling first makes the view holder at that position exist before it is looked up.
        layout[0].scrollToPosition(at);
        AppDriver.idle(600);
        com.youth.banner.Banner banner = layout[0].findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.banner);
        // The first ViewPager found inside the banner holds the capsule pages.
        androidx.viewpager.widget.ViewPager pages = find(banner, androidx.viewpager.widget.ViewPager.class, v -> true);
        pages.getChildAt(0).performClick(); // first capsule: 领券中心
        return AppDriver.follow(main, CouponCollectionActivity.class);
    }

    /**
     * Returns the view of the first fragment in the activity's support fragment manager that is of
     * the given type. It throws AssertionError when no such fragment exists, and returns null when
     * the fragment has no view yet.
     */
    static View fragmentView(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Searches depth-first with v itself tested first, then each child in index order, and returns
     * the first match or null. The type check runs before the predicate, so p only ever sees views
     * of type V.
     */
    @SuppressWarnings("unchecked")
    static <V extends View> V find(View v, Class<V> type, java.util.function.Predicate<V> p) {
        if (type.isInstance(v) && p.test((V) v)) {
            return (V) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type, p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the TextView showing {@code text} under root. */
    static void clickText(View root, String text) {
        AppDriver.idle(600); // before the lookup: answers handled in it can re-bind a list
        TextView v = find(root, TextView.class, t -> t.getText().toString().equals(text));
        assertNotNull("no " + text, v);
        v.performClick();
        // Draining the main looper lets work posted by the click run before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks {@code choice} in the one-choice sheet opened by {@code id}. */
    static void choose(Activity activity, int id, String choice) {
        tap(activity, id);
        // The latest dialog is the sheet that the tap just opened.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppDriver.idle(100);
        TextView v = find(sheet.getWindow().getDecorView(), TextView.class, t -> t.getText().toString().equals(choice));
        assertNotNull("no " + choice, v);
        ((View) v.getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The showing dialog that holds a view {@code id}. */
    static android.app.Dialog waitDialog(int id) {
        // A one-element array carries the result out of the lambda. Each poll keeps the last
        // showing dialog that contains the id.
        android.app.Dialog[] found = new android.app.Dialog[1];
        AppDriver.waitUntil("a dialog", () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps a row of {@code root} and answers what {@code from} started. */
    static Intent started(Activity from, View root, int id) {
        // Only one intent is taken from from's queue, so each call matches exactly one tap.
        tap(root, id);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /**
     * Taps id anywhere in from's own window and follows to the screen it starts.
     */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        return open(from, from.getWindow().getDecorView(), id, screen);
    }

    /**
     * Taps id under root, which may belong to a fragment of from, then lets AppDriver.follow pick
     * up the activity of the given type that from started.
     */
    static <T extends Activity> T open(Activity from, View root, int id, Class<T> screen) {
        tap(root, id);
        return AppDriver.follow(from, screen);
    }

    /** A tap after the app's double-tap guard (500 ms). */
    static void tap(View root, int id) {
        // 600 ms is longer than the app's 500 ms double-tap guard, so two taps in a row are never
        // merged.
        AppDriver.idle(600);
        AppDriver.click(root, id);
    }

    /**
     * Taps id anywhere in the activity's window, with the same guard wait.
     */
    static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /**
     * Replaces the field's whole text in one step, without key events.
     */
    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Throws when id is missing under root or is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Only the latest toast is compared, so a matching toast that has since been replaced by a
     * newer one is missed.
     */
    static void waitToast(String expected) {
        AppDriver.waitUntil("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Texts of the views {@code id} in the rows of a list, in order. */
    static List<String> column(RecyclerView list, int id) {
        // Only attached children are read. Rows whose view is missing, hidden or not a TextView
        // are skipped, such as header rows, so the list can be shorter than the number of rows.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** Waits until the rows of a list show {@code expected} in their views {@code id}. */
    static void waitColumn(RecyclerView list, int id, List<String> expected) {
        // The rethrown error adds what the list actually shows to the expected values.
        try {
            AppDriver.waitUntil(expected.toString(), () -> column(list, id).equals(expected));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " but the list shows " + column(list, id));
        }
    }

    /**
     * Counts the user's records in a collection whose int field equals value. For example,
     * count("orders", 1, "OrderStatus", 1) gives the unpaid count expected in Mine.
     */
    static int count(String collection, long user, String field, int value) {
        return server.store().filter(collection, o -> o.get("UserId").getAsLong() == user && o.get(field).getAsInt() == value).size();
    }

    /**
     * A coupon counts when UseStatus is 0 and its EndDate sorts after Store.now() as a string.
     * This ordering holds when both use one zero-padded date-time layout, like the 2099-12-31
     * 23:59:59 used in this class.
     */
    static int usableCoupons(long user) {
        return server.store().filter("userCoupons", c -> c.get("UserId").getAsLong() == user && c.get("UseStatus").getAsInt() == 0
                && c.get("EndDate").getAsString().compareTo(stubserver.Store.now()) > 0).size();
    }
}

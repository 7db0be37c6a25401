package stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Server rules of the wallet and coupon jobs that the app's screens can't reach: claim limits and the daily withdrawal limit. */
public class WalletRulesTest {
    private static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"));
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void aCouponIsClaimedUpToItsLimitAndNotAfterItEnds() throws Exception {
        String t = login("13900000000", "654321");
        // 9103: two per buyer
        assertEquals("领取成功", post("Coupon/PickCoupon", t, "CouponId", "9103").get("Msg").getAsString());
        assertEquals("领取成功", post("Coupon/PickCoupon", t, "CouponId", "9103").get("Msg").getAsString());
        assertEquals("您已领取过该优惠券", post("Coupon/PickCoupon", t, "CouponId", "9103").get("Msg").getAsString());
        assertEquals("优惠券已过期", post("Coupon/PickCoupon", t, "CouponId", "9301").get("Msg").getAsString());
        // a group claim takes what is left of the group
        assertEquals(0, post("Coupon/PickCoupon", t, "CouponGroup", "618").get("Code").getAsInt());
        assertEquals("您已领取过这些优惠券", post("Coupon/PickCoupon", t, "CouponGroup", "618").get("Msg").getAsString());
    }

    @Test
    public void withdrawalsStayWithinTheDailyLimit() throws Exception {
        server.store().settings("walletRules").addProperty("DailyCashLimit", 100);
        server.store().userByLogin("13500000000").addProperty("Balance", 318.5); // balances start at 0
        String t = login("13500000000", "123456");
        assertEquals(100, post("Deposit/Get", t).getAsJsonObject("Data").get("CashMoneyLimit").getAsDouble(), 0);
        assertEquals(0, post("Deposit/Cash", t, "CashMoney", "60").get("Code").getAsInt());
        JsonObject wallet = post("Deposit/Get", t).getAsJsonObject("Data");
        assertEquals(40, wallet.get("CashMoneyLimit").getAsDouble(), 0);
        assertEquals(258.5, wallet.get("RemainMoney").getAsDouble(), 0.001);
        assertEquals(60, wallet.get("FreezeMoney").getAsDouble(), 0);
        assertEquals("金额超过今日剩余提现额", post("Deposit/Cash", t, "CashMoney", "50").get("Msg").getAsString());
    }

    private static String login(String phone, String password) throws Exception {
        JsonObject r = post("User/GetToken", "", "loginway", "1", "username", phone, "password", Des.md5(password));
        return r.getAsJsonObject("Data").get("access_token").getAsString();
    }

    private static JsonObject post(String path, String token, String... kv) throws Exception {
        StringBuilder form = new StringBuilder("access_token=" + token);
        for (int i = 0; i + 1 < kv.length; i += 2) form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/server/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}

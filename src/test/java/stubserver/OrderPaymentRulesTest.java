package stubserver;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the backend replacement the ordering jobs rest on: placing takes cart lines and stock, no payment path answers paid. */
public class OrderPaymentRulesTest {
    private static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"));
    }

    @AfterClass
    public static void stop() {
        server.stop();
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

    private static String login(String phone, String password) throws Exception {
        JsonObject r = post("User/GetToken", "", "loginway", "1", "username", phone, "password", Des.md5(password));
        return r.getAsJsonObject("Data").get("access_token").getAsString();
    }

    @Test
    public void placingTakesCartAndStockAndStaysUnpaid() throws Exception {
        String t = login("13800000000", "123456");
        int cart = post("ShoppingCart/Count", t).get("Data").getAsInt();
        JsonObject spec = J.objs(J.arr(Views.goodsById(server.store(), 1006), "Specs")).get(0);
        int stock = J.i(spec, "Stock");
        String detail = "[{\"OrderFrom\":13,\"ShoppingCartIds\":\"3\",\"DeliveryAreaID\":\"1\",\"PackageType\":1,\"InnerPackageType\":11,\"PackNum\":1,"
                + "\"OrderDetailList\":\"[{\\\"ProId\\\":1006,\\\"ProSpecifications\\\":\\\"" + J.str(spec, "Specifications") + "\\\",\\\"ProNum\\\":2}]\","
                + "\"ConsigneeAddress\":\"{\\\"Receiver\\\":\\\"张三\\\",\\\"Phone\\\":\\\"13800000000\\\",\\\"Province\\\":\\\"广东省\\\",\\\"City\\\":\\\"汕头市\\\","
                + "\\\"District\\\":\\\"澄海区\\\",\\\"AddressDetail\\\":\\\"玩具路1号\\\"}\"}]";
        JsonObject placed = post("Order/BatchPlace", t, "OrderDetailAddRequestJson", detail);
        assertEquals(placed.toString(), 0, placed.get("Code").getAsInt());
        String orderId = placed.get("Data").getAsString();
        assertEquals(cart - 1, post("ShoppingCart/Count", t).get("Data").getAsInt());
        assertEquals(stock - 2, J.i(spec, "Stock"));

        // balance 0: balance payment refuses, the order stays unpaid
        assertEquals(-1, post("Payment/BatchDepositPay", t, "OrderIds", orderId).get("Code").getAsInt());
        // third-party channels only hand out what their SDK needs; the payment stays unpaid
        for (String p : new String[]{"Payment/NewAlipayApp", "Payment/NewWxpayApp", "Payment/UpbcAlipayApp", "Payment/UpbcWxpayApp"}) {
            JsonObject r = post(p, t, "OrderIds", orderId, "PayType", "24");
            assertEquals(0, r.get("Code").getAsInt());
            JsonObject info = post("Payment/GetDepositOrderInfo", t, "DepositOrderId", r.get("Msg").getAsString()).getAsJsonObject("Data");
            assertTrue(info.get("OrderStatus").getAsInt() != 3);
        }
        JsonObject order = post("Order/GetOrder", t, "OrderId", orderId).getAsJsonObject("Data");
        assertEquals(1, order.getAsJsonObject("OrderCore").get("OrderStatus").getAsInt());
        assertEquals(1, order.getAsJsonObject("OrderOper").get("allow_pay").getAsInt());

        // cancelling gives the stock back
        assertEquals(0, post("Order/Cancel", t, "OrderId", orderId).get("Code").getAsInt());
        assertEquals(stock, J.i(spec, "Stock"));
    }

    @Test
    public void withdrawalNeedsAlipayAndBalance() throws Exception {
        JsonObject r = post("Deposit/Cash", login("13800000000", "123456"), "CashMoney", "10");
        assertEquals("会员未绑定支付宝", r.get("Msg").getAsString());
        r = post("Deposit/Cash", login("13900000000", "654321"), "CashMoney", "10");
        assertEquals(-1, r.get("Code").getAsInt());
        assertFalse(r.get("Msg").getAsString().isEmpty());
    }
}

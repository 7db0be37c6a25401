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

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Rules of the backend replacement itself: envelope codes for sessions, MD5 login, DES submit, multipart upload. */
public class StubServerTest {
    private static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"));
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static byte[] http(String path, String type, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream o = c.getOutputStream()) {
                o.write(body);
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    private static JsonObject post(String path, String form) throws Exception {
        byte[] r = http("/server/" + path, "application/x-www-form-urlencoded", form.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(r, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String login() throws Exception {
        JsonObject r = post("User/GetToken", "loginway=1&username=13800000000&password=" + Des.md5("123456").toUpperCase());
        assertEquals(0, r.get("Code").getAsInt());
        return r.getAsJsonObject("Data").get("access_token").getAsString();
    }

    @Test
    public void sessionCodes() throws Exception {
        assertEquals(-5, post("User/GetInfo", "a=1").get("Code").getAsInt());
        assertEquals(-6, post("User/GetInfo", "access_token=nope").get("Code").getAsInt());
        assertEquals(-1, post("User/GetToken", "loginway=1&username=13800000000&password=" + Des.md5("wrong")).get("Code").getAsInt());
        assertEquals(0, post("User/GetInfo", "access_token=" + login()).get("Code").getAsInt());
    }

    @Test
    public void encryptedSubmitIsMerged() throws Exception {
        String token = login();
        String enc = Des.encrypt("{\"ReceiveUser\":\"张三\",\"Province\":\"广东省\",\"City\":\"汕头市\",\"District\":\"澄海区\",\"Address\":\"玩具路1号\"}");
        JsonObject r = post("Address/Verify", "access_token=" + token + "&EncryptSubmitInfo=" + URLEncoder.encode(enc, "UTF-8"));
        assertEquals(0, r.get("Code").getAsInt());
        assertEquals(1, r.get("Data").getAsInt());
    }

    @Test
    public void uploadIsServedBack() throws Exception {
        byte[] file = {(byte) 0x89, 'P', 'N', 'G', 0, 13, 10, (byte) 0xff};
        String b = "XyZbound";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"ResNameType\"\r\n\r\n11\r\n--" + b
                + "\r\nContent-Disposition: form-data; name=\"Filedata\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(file);
        body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        byte[] r = http("/server/Common/UploadFile", "multipart/form-data; boundary=" + b, body.toByteArray());
        JsonObject o = JsonParser.parseString(new String(r, StandardCharsets.UTF_8)).getAsJsonObject();
        String url = o.getAsJsonObject("Data").get("FullUrlPath").getAsString();
        assertArrayEquals(file, http(new URL(url).getPath(), null, null));
    }
}

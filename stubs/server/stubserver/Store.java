package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The backend replacement's state, in memory. Loaded at start from every *.json file of the data directory:
 * each top-level key holding an array is a collection of entities (JsonObject), each key holding an object is a
 * settings block. Requests change it; nothing is written back. All access happens under the Store's lock
 * (the dispatcher holds it while a handler runs).
 */
public class Store {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, JsonObject> settings = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    final File dataDir;

    Store(File dataDir) throws IOException {
        this.dataDir = dataDir;
        File[] list = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (list == null) throw new IOException("no data directory: " + dataDir.getAbsolutePath());
        Arrays.sort(list);
        for (File f : list) {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String k : root.keySet()) {
                JsonElement e = root.get(k);
                if (e.isJsonArray()) list(k).addAll(Json.objs(e.getAsJsonArray()));
                else if (e.isJsonObject()) Json.merge(settings(k), e.getAsJsonObject());
            }
        }
    }

    // ---- collections ----

    /** The live list of a collection (created empty when absent). */
    public List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A settings block (top-level object of a data file), created empty when absent. */
    public JsonObject settings(String name) {
        return settings.computeIfAbsent(name, k -> new JsonObject());
    }

    /** Entities of a collection whose field equals value (compared as text/number). */
    public List<JsonObject> where(String coll, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(coll)) if (Json.same(o.get(field), value)) out.add(o);
        return out;
    }

    public List<JsonObject> filter(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(coll)) if (p.test(o)) out.add(o);
        return out;
    }

    /** First entity whose field equals value, or null. */
    public JsonObject find(String coll, String field, Object value) {
        for (JsonObject o : list(coll)) if (Json.same(o.get(field), value)) return o;
        return null;
    }

    /** Like find, but answers Fail(msg) when absent. */
    public JsonObject get(String coll, String field, Object value, String msgIfMissing) {
        JsonObject o = find(coll, field, value);
        if (o == null) throw new Fail(msgIfMissing);
        return o;
    }

    /** max(idField)+1 over the collection (at least 1). */
    public long nextId(String coll, String idField) {
        long max = 0;
        for (JsonObject o : list(coll)) max = Math.max(max, Json.longOf(o, idField));
        return max + 1;
    }

    public JsonObject add(String coll, JsonObject o) {
        list(coll).add(o);
        return o;
    }

    public int remove(String coll, Predicate<JsonObject> p) {
        List<JsonObject> l = list(coll);
        int before = l.size();
        l.removeIf(p);
        return before - l.size();
    }

    // ---- users and sessions ----

    /** A user by login name: UserName or MobilePhone. */
    public JsonObject userByLogin(String name) {
        if (name == null || name.isEmpty()) return null;
        for (JsonObject u : list("users"))
            if (name.equals(Json.str(u, "UserName")) || name.equals(Json.str(u, "MobilePhone"))) return u;
        return null;
    }

    public JsonObject userById(long id) {
        return find("users", "Id", id);
    }

    /** Opens a session: a new random access_token for the user. */
    public String login(JsonObject user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        String token = sb.toString();
        tokens.put(token, Json.longOf(user, "Id"));
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    /** Ends every session of a user (e.g. after deletion or password reset). */
    public void logoutAll(long userId) {
        tokens.values().removeIf(v -> v == userId);
    }

    public JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    boolean knownToken(String token) {
        return tokens.containsKey(token);
    }

    // ---- SMS codes (printed to stdout, kept here) ----

    /** "Sends" a 6-digit code to receiver: prints it and keeps it (replacing an earlier one). */
    public String sendCode(String receiver, Object codeType) {
        if (receiver == null || !receiver.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(receiver, code);
        System.out.println("[SMS] to " + receiver + " (CodeType " + codeType + "): code " + code);
        return code;
    }

    /** True when code is the last one sent to receiver (stays valid until a new one is sent or it is consumed). */
    public boolean checkCode(String receiver, String code) {
        return receiver != null && code != null && !code.isEmpty() && code.equals(codes.get(receiver));
    }

    public void consumeCode(String receiver) {
        codes.remove(receiver);
    }

    /** The last code sent to receiver, or null (for testers / tests). */
    public String lastCode(String receiver) {
        return codes.get(receiver);
    }

    // ---- uploaded files ----

    /** Keeps the bytes and answers the URL the server serves them back at ("{base}" = http://host:port). */
    public String saveFile(String originalName, byte[] bytes) {
        String ext = "";
        int dot = originalName == null ? -1 : originalName.lastIndexOf('.');
        if (dot >= 0 && originalName.length() - dot <= 6) ext = originalName.substring(dot).toLowerCase();
        String name = (files.size() + 1) + "_" + Long.toHexString(random.nextLong() & 0xffffffffL) + ext;
        files.put(name, bytes);
        return "{base}/files/" + name;
    }

    byte[] file(String name) {
        return files.get(name);
    }

    // ---- misc ----

    public static String now() {
        return fmt(new Date());
    }

    public static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public int randomInt(int bound) {
        return random.nextInt(bound);
    }

    public static JsonArray arr(List<?> l) {
        return Json.toArr(l);
    }
}

// Stands for the app's backend (the server behind Api.BASE_URL, which can't be had), replaced by a small working
// program: it serves the /server/... paths the app calls with the envelope network/JsonCallback reads, keeps its
// state in memory (loaded from stubs/server/data/*.json) and computes every answer from that state and the request.
package stubserver;

/*
 * ===== API for handler authors =====
 * Start:   StubServer s = StubServer.start(0, new File("stubs/server/data"));  s.port();  s.store();  s.stop();
 *          java -cp target/classes:gson.jar stubserver.StubServer 8090 [dataDir]   (app: -Djywanju.server=http://127.0.0.1:8090)
 * Areas:   one class per area with  public static void register(Router r)  (StartHomeHandlers, AccountHandlers,
 *          GoodsHandlers, OrderHandlers, WalletHandlers, ShopSyncHandlers); StubServer.routes() calls them all.
 * Router:  r.post("/server/Home/IndexConfigData", false, (req, st) -> ...);   boolean = needs a logged-in user
 *          (missing access_token -> Code -5, unknown token -> Code -6, handler not run). A path may be registered
 *          once only (a second registration is ignored with a "[warn]" line at start). Lookup: exact, else case-insensitive with "//" folded.
 * Handler: Object handle(Request req, Store st) throws Exception. Return a Result, or any object (JsonObject, List,
 *          Boolean, Integer, String, ...) which becomes Data (and Items) of a Code-0 envelope.
 * Result:  Result.ok(data[, msg]); Result.page(list, req) (PageIndex/PageSize, TotalCount, HasNext);
 *          Result.page(list, pageIndex, pageSize); Result.error(code, msg); Result.raw(json) (body without envelope);
 *          .with("TheShopList", x) adds a top-level envelope field. Data is sent in both Data and Items.
 *          throw new Fail("msg") (Code -1) or new Fail(code, "msg") anywhere to answer an error.
 * Request: req.path, req.params (all form fields; fields of a DES EncryptSubmitInfo are merged in),
 *          req.files (multipart: field -> Upload{fileName, contentType, bytes}), req.base ("http://host:port"),
 *          req.str(k[,def]) req.intParam(k,def) req.longParam(k,def) req.doubleParam(k,def) req.bool(k) req.has(k) req.json(k)
 *          req.pageIndex() req.pageSize(def); req.user() (JsonObject of collection "users" or null), req.userId(),
 *          req.token().
 * Store:   entities are JsonObjects in named collections, loaded from every data/*.json (top-level array = collection,
 *          top-level object = settings block); the same key in several files concatenates.
 *          st.list(c) (live list) st.where(c,field,v) st.filter(c,pred) st.find(c,field,v) st.get(c,field,v,msgIfMissing)
 *          st.nextId(c,idField) st.add(c,o) st.remove(c,pred) st.settings(name);
 *          users/sessions: st.userByLogin(nameOrPhone) st.userById(id) st.login(user)->token st.logout(token)
 *          st.logoutAll(userId) st.userByToken(t); SMS: st.sendCode(phone,type) (prints it) st.checkCode(phone,code)
 *          st.consumeCode(phone) st.lastCode(phone); files: st.saveFile(name,bytes) -> "{base}/files/<name>";
 *          Store.now()/today()/fmt(date); Store.GSON. Handlers run one at a time under the store's lock.
 * URLs:    the text "{base}" anywhere in an answer is replaced by http://host:port of the request, so data files
 *          write images as "{base}/img/g1.png" (served from data/img/) and uploads as "{base}/files/<name>".
 * Json:    Json.obj(k,v,...) Json.str/intOf/longOf/doubleOf/bool(o,k) Json.arr(o,k) Json.objOf(o,k) Json.objs(array) Json.toArr(list) Json.pick(o,keys...)
 *          Json.merge(dst,src) Json.same(elem,v); Des.encrypt/decrypt/md5.
 * Data:    data/core.json = shared core collections (field names as the app's beans): users (Id, PassWord = MD5,
 *          PayPassWord = MD5 or "", Balance starts 0, ...), theShops (goods sources, HomeCutLocationBean), markets
 *          (MallInfoBean + Floors[MallFloorBean]), categories (ClassifyBean: Cid, FatherId 0 = top level), shops
 *          (ShopBean: Bid, MallId, FloorId, MainClassId, TheShop, Logo...), factoryCategories, factories (FactoryBean),
 *          goods (GoodsBean: Pro_ID, BrandID, ClassId, TakePrice = buyer's price, SalePrice, Stock, + Specs
 *          [{Id, Specifications "colour,size", Stock}], Album [urls], Props, Content, SaleNum). Each area keeps its
 *          other collections in its own data/<area>.json (home.json, account.json, ...).
 *          Shared conventions: "cart" rows carry UserId (ShoppingCart/Count counts the user's rows);
 *          "collections" rows {CollectionId, UserId, CollectionType 1 shop / 2 goods, ObjectId, CollectionDate};
 *          "userCoupons" rows {UserId, UseStatus 0 = unused} (User/InfoCount counts them); "messages" rows {MsgId, UserId,
 *          MsgGroupType 1 notice / 2 goods / 3 order / 4 after-sale, IsRead}; "vipLevels" (account.json, Rank, OrderNum,
 *          Vip*Path...): AccountHandlers.userBean(st, user) = UserBean, AccountHandlers.memberVipInfo(st, user).
 * Views:   Views.goods(g) (GoodsBean), Views.onSale(st), Views.filterGoods(st, list, req) (TheShopId, ClassId incl.
 *          sub-classes, BrandId, MallId, SelectKeyword, Min/MaxPrice, AgeGroupType, StyleType, Is* flags),
 *          Views.sortGoods(list, OrderFiled 1 popularity / 2 sales / 3 price / 4 newest, OrderType 1 = ascending price),
 *          Views.shopCommend(st, shop) (ShopCommendBean), Views.market(m), Views.inTheShop(st, o, theShopId),
 *          Views.classAndChildren(st, cid); StartHomeHandlers.collectGoods(st, g, userId) (CollectGoodsBean),
 *          StartHomeHandlers.route(o) (RoutePara object -> the app's [{Key,Value,Type}] text).
 * Common params (access_token, api_versions, request_device_type, ProFromType, ProFromId, APCType) arrive in
 * req.params like any other field. Passwords arrive as lowercase MD5 hex (users' PassWord holds the MD5).
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();

    private StubServer(int port, File dataDir) throws IOException {
        store = new Store(dataDir);
        routes(router);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts serving on port (0 = a free port) with the data of dataDir. */
    public static StubServer start(int port, File dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    static void routes(Router r) {
        StartHomeHandlers.register(r);
        AccountHandlers.register(r);
        GoodsHandlers.register(r);
        OrderHandlers.register(r);
        WalletHandlers.register(r);
        ShopSyncHandlers.register(r);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public Router router() {
        return router;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer s = start(port, data);
        System.out.println("StubServer (backend replacement) on http://127.0.0.1:" + s.port() + " with " + s.router.size()
                + " paths, data " + data.getAbsolutePath());
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null && !host.isEmpty() ? host : "127.0.0.1:" + port());
            if (path.startsWith("/files/") || path.startsWith("/img/")) {
                serveFile(ex, path);
                return;
            }
            Request req = new Request(path, base);
            req.parseUrlEncoded(ex.getRequestURI().getRawQuery());
            byte[] body = Request.readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("multipart/")) req.parseMultipart(body, ct);
            else req.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            int status = 200;
            Result res;
            synchronized (store) {
                res = handle(req);
                if (res == null) status = 404;
            }
            if (res == null) res = Result.error(-1, "接口不存在: " + path);
            String json = Store.GSON.toJson(res.toJson()).replace("{base}", base);
            System.out.println("  -> " + (res.raw != null ? "raw" : "Code " + res.code + (res.code != 0 ? " " + res.msg : "")));
            send(ex, status, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs the handler of req.path; null when no handler is registered. */
    Result handle(Request req) {
        String enc = req.params.get("EncryptSubmitInfo");
        System.out.println("[req] " + req);
        Router.Route route = router.find(req.path);
        if (route == null) {
            System.out.println("  (no handler)");
            return null;
        }
        try {
            if (enc != null && !enc.isEmpty()) {
                String plain = Des.decrypt(enc);
                System.out.println("  EncryptSubmitInfo = " + plain);
                JsonElement e = JsonParser.parseString(plain);
                if (e.isJsonObject()) {
                    JsonObject o = e.getAsJsonObject();
                    for (String k : o.keySet()) {
                        JsonElement v = o.get(k);
                        req.params.put(k, v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            }
            req.token = req.params.get("access_token");
            req.user = store.userByToken(req.token);
            if (route.needsUser) {
                if (req.token == null || req.token.isEmpty()) return Result.error(-5, "Token无效，请登录");
                if (req.user == null) return Result.error(-6, "Token过期，请重新登录");
            }
            Object out = route.handler.handle(req, store);
            return out instanceof Result ? (Result) out : Result.ok(out);
        } catch (Fail f) {
            return Result.error(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return Result.error(-1, "服务器错误: " + e);
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        byte[] bytes = null;
        if (!name.contains("/") && !name.contains("..")) {
            if (path.startsWith("/files/")) {
                synchronized (store) {
                    bytes = store.file(name);
                }
            } else {
                File f = new File(new File(store.dataDir, "img"), name);
                if (f.isFile()) bytes = Files.readAllBytes(f.toPath());
            }
        }
        System.out.println("[get] " + path + (bytes == null ? " (not found)" : ""));
        if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, contentType(name), bytes);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend replacement handlers: goods, search, shops, collections (data: core.json goods/shops, goods.json
 * hotKeywords, hotBrands, collections, stockOut, and the logs these calls write: scanLogs, contactLogs,
 * brandReminds, dataLogs, memberScores).
 */
public class GoodsHandlers {

    public static void register(Router router) {
        // every handler first makes the data files' relative dates absolute (see OrderHandlers.w)
        Router r = new Router() {
            @Override
            public void post(String path, boolean needsUser, Handler h) {
                router.post(path, needsUser, OrderHandlers.w(h));
            }

            @Override
            public boolean has(String path) {
                return router.has(path);
            }
        };
        // ---- search ----
        r.post("/server/Advertising/HotKeywordsList", false, (q, st) -> {
            int shop = q.i("TheShopId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : st.list("hotKeywords"))
                if (J.i(k, "TheShopId") == 0 || shop <= 0 || J.i(k, "TheShopId") == shop) out.add(k);
            return out;
        });
        r.post("/server/Advertising/HotBrandList", false, (q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : st.list("hotBrands")) {
                JsonObject s = st.find("shops", "Bid", J.l(h, "BrandId"));
                if (s == null || !Views.inTheShop(st, s, q.i("TheShopId", 0))) continue;
                out.add(J.obj("AdType", "Brand", "Name", J.str(s, "Name"), "TheShopId", J.i(s, "TheShop"),
                        "ReferenceMapping", "Brand", "ReferenceValue", J.str(s, "Bid"), "ImgUrl", J.str(s, "Logo"),
                        "Description", J.str(s, "MainProduct")));
            }
            return out;
        });
        r.post("/server/Search/SearchKeyword", false, (q, st) -> {
            String kw = q.str("SearchKeyWord").toLowerCase();
            int max = q.i("RecordCount", 20);
            List<JsonObject> out = new ArrayList<>();
            if (kw.isEmpty()) return out;
            if (q.i("SearchKeyWordType", 1) == 2) {
                for (JsonObject s : st.list("shops"))
                    if ((J.str(s, "Name") + J.str(s, "MainProduct") + J.str(s, "BizScope")).toLowerCase().contains(kw) && out.size() < max)
                        out.add(J.obj("Name", J.str(s, "Name"), "IsAd", 0, "BrandDetail", Views.shopCommend(st, s)));
                return out;
            }
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject c : st.list("categories")) if (J.str(c, "Name").toLowerCase().contains(kw)) names.add(J.str(c, "Name"));
            for (JsonObject g : Views.onSale(st))
                for (String w : (J.str(g, "Keywords") + " " + J.str(g, "ProductName")).split("\\s+"))
                    if (w.toLowerCase().contains(kw)) names.add(w);
            for (String n : names) if (out.size() < max) out.add(J.obj("Name", n, "IsAd", 0));
            return out;
        });
        r.post("/server/Search/ProductList", false, GoodsHandlers::productList);
        r.post("/server/Search/BrandOutLogList", false, (q, st) -> {
            List<JsonObject> down = st.filter("goods", g -> J.i(g, "IsDown") == 1 || J.i(g, "State") != 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : Views.sortGoods(Views.filterGoods(st, down, q), 4, 0)) {
                JsonObject o = gb(st, q, g);
                o.add("OutLogInfo", J.obj("OperDate", J.str(g, "DownDate").isEmpty() ? J.str(g, "LastUpdateTime") : J.str(g, "DownDate"),
                        "OperType", "下架", "Spec", J.str(g, "Specifications"), "ProId", J.l(g, "Pro_ID")));
                out.add(o);
            }
            return Result.page(out, q);
        });
        r.post("/server/Search/ProductSimilarListGet", false, GoodsHandlers::similar);
        r.post("/server/Search/YouListList", false, (q, st) -> recommend(st, q, q.l("ProductId_Exclude", 0), q.pageSize(18)));
        r.post("/server/Search/NewYouLikeList", false, (q, st) -> recommend(st, q, 0, 20));
        r.post("/server/Product/BrandHotSaleList", false, (q, st) -> {
            List<JsonObject> l = Views.sortGoods(st.filter("goods", g -> J.l(g, "BrandID") == q.l("BrandId", 0)
                    && J.l(g, "Pro_ID") != q.l("ProductId", 0) && onSale(g)), 2, 0);
            return gbs(st, q, l.subList(0, Math.min(l.size(), q.pageSize(5))));
        });
        // ---- goods details ----
        r.post("/server/Search/ProductDetail", false, GoodsHandlers::detail);
        r.post("/server/Product/GetProductOtherInfo", false, (q, st) -> {
            JsonObject g = goods(st, q.l("ProductId", 0));
            List<JsonObject> same = Views.sortGoods(st.filter("goods", x -> J.l(x, "ClassId") == J.l(g, "ClassId") && onSale(x)), 2, 0);
            int rank = 1;
            for (JsonObject x : same) {
                if (J.l(x, "Pro_ID") == J.l(g, "Pro_ID")) break;
                rank++;
            }
            JsonObject top = st.find("categories", "Cid", J.l(g, "ClassId"));
            long topCid = top == null ? 0 : J.l(top, "FatherId") == 0 ? J.l(top, "Cid") : J.l(top, "FatherId");
            JsonArray bullets = new JsonArray();
            for (JsonObject o : st.list("orders"))
                for (JsonObject it : J.objs(J.arr(o, "Items")))
                    if (J.l(it, "ProId") == J.l(g, "Pro_ID") && J.i(o, "OrderStatus") != 1 && J.i(o, "OrderStatus") != 3) {
                        JsonObject u = st.userById(J.l(o, "UserId"));
                        String name = u == null ? "买家" : J.str(u, "DisplayName");
                        bullets.add(J.obj("Message", name.substring(0, 1) + "**" + " 拿了" + J.i(it, "ProNum") + "件",
                                "UserImage", u == null ? "" : J.str(u, "Icon")));
                    }
            // the first style (nkds) whose goods list holds this item, with its place there (as Seo/NkdProductList lists it)
            JsonObject style = null;
            for (JsonObject n : st.list("nkds")) {
                List<JsonObject> in = Views.sortGoods(StartHomeHandlers.keywordGoods(st, J.str(n, "Keywords")), 5, 0);
                if (in.contains(g)) {
                    style = J.obj("Id", J.l(n, "Id"), "RankType", 2, "RankValue", in.indexOf(g) + 1, "RankName", J.str(n, "Keywords") + "风格榜",
                            "ObjectId", J.l(n, "Id"), "ProId", J.l(g, "Pro_ID"));
                    break;
                }
            }
            return J.obj("ProId", J.l(g, "Pro_ID"), "RankValue", rank, "Cid", J.l(g, "ClassId"), "TopCid", topCid,
                    "RankTitle", J.str(g, "ClassName") + "热卖榜", "RankListTitle", J.str(g, "ClassName") + "热卖榜",
                    "RankInfo", J.str(g, "ClassName") + "热卖榜第" + rank + "名", "BulletScreenList", bullets, "NKDRankInfo", style);
        });
        r.post("/server/Search/ProductUploadanddownloadCount", false, (q, st) -> {
            long id = q.l("ProductId", 0);
            goods(st, id);
            Map<String, Integer> up = new HashMap<>();
            int all = 0;
            for (JsonObject rec : st.where("uploadRecords", "ProductId", id))
                if (J.i(rec, "RecordStatus") == 1) {
                    up.merge(J.str(rec, "Etp"), 1, Integer::sum);
                    all++;
                }
            int down = 0, video = 0, link = 0;
            for (JsonObject l : st.where("dataLogs", "ProductId", id)) {
                int t = J.i(l, "BizType");
                if (t == 2) video++;
                else if (t == 3) link++;
                else down++;
            }
            return J.obj("ProductId", id, "AllCount", all + down + video + link, "AllUploadCount", all, "AllDownloadCount", down,
                    "UploadCountTB", up.getOrDefault("top", 0), "UploadCountPDD", up.getOrDefault("pinduoduo", 0),
                    "UploadCount1688", up.getOrDefault("alibaba", 0), "UploadCountJD", 0, "UploadCountPYQ", 0, "UploadCountWD", 0,
                    "UploadCountYZ", 0, "UploadCountMLS", 0, "UploadCountMGJ", 0, "UploadCountTM", 0, "VideoSum", video, "LinkSum", link);
        });
        r.post("/server/Common/ScanlogAdd", false, (q, st) -> {
            JsonObject g = goods(st, q.l("ProductId", 0));
            g.addProperty("OnClicks", J.i(g, "OnClicks") + 1);
            st.add("scanLogs", J.obj("UserId", q.userId(), "ProductId", J.l(g, "Pro_ID"), "ScanType", q.i("ScanType", 1), "ScanDate", Store.now()));
            return st.where("scanLogs", "UserId", q.userId()).size();
        });
        r.post("/server/Product/RecordMemberScore", false, (q, st) -> {
            int n = 0;
            for (String id : q.str("ProductIds").split(","))
                if (!id.trim().isEmpty() && Views.goodsById(st, Long.parseLong(id.trim())) != null) {
                    st.add("memberScores", J.obj("UserId", q.userId(), "ProductId", Long.parseLong(id.trim()),
                            "OptType", q.i("OptType", 0), "ActionType", q.i("ActionType", 0), "Date", Store.now()));
                    n++;
                }
            return n > 0;
        });
        r.post("/server/Product/AddBrandDataLog", false, (q, st) -> {
            JsonObject g = goods(st, q.l("ProductId", 0));
            st.add("dataLogs", J.obj("UserId", q.userId(), "ProductId", J.l(g, "Pro_ID"), "BrandId", J.l(g, "BrandID"),
                    "BizType", q.i("BizType", 1), "Date", Store.now()));
            return true;
        });
        r.post("/server/Product/StockOutList", false, (q, st) -> {
            JsonObject g = goods(st, q.l("ProductId", 0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : J.objs(J.arr(g, "Specs")))
                if (J.i(s, "Stock") <= 0) {
                    JsonObject info = null;
                    for (JsonObject so : st.where("stockOut", "SpecId", J.l(s, "Id"))) info = so;
                    out.add(J.obj("ProId", J.l(g, "Pro_ID"), "SpecId", J.str(s, "Id"), "Specifications", J.str(s, "Specifications"),
                            "ArrivalDate", info == null ? "" : J.str(info, "ArrivalDate"), "OutCause", info == null ? "缺货" : J.str(info, "OutCause")));
                }
            return out;
        });
        r.post("/server/Search/GetWechatBusinessInfo", false, (q, st) -> {
            JsonObject g = goods(st, q.l("ProductId", 0));
            JsonArray album = new JsonArray();
            int i = 0;
            for (JsonObject a : albums(g)) {
                album.add(J.obj("Id", J.l(a, "Id"), "ProductId", J.l(g, "Pro_ID"), "ExtType", 1, "ExtTypeName", "主图",
                        "OriginalAddress", J.str(a, "OriginalAddress"), "ImageAddress", J.str(a, "ImageAddress"),
                        "ThumbnailAddress", J.str(a, "ThumbnailAddress"), "Sort", ++i, "WatermarkAddress", J.str(a, "OriginalAddress"),
                        "HrThumbnail", J.str(a, "HrThumbnail")));
            }
            int clicks = st.where("dataLogs", "ProductId", J.l(g, "Pro_ID")).size();
            return J.obj("WechatBusinessInfo", J.obj("Id", J.l(g, "Pro_ID"), "BrandId", J.l(g, "BrandID"), "ProductId", J.l(g, "Pro_ID"),
                    "ReleaseTime", J.str(g, "AutoUpDate"), "Clicks", clicks,
                    "Content", J.str(g, "ProductName") + " 货号" + J.str(g, "ProductNO") + " 拿货价¥" + money(J.d(g, "TakePrice"))),
                    "AlbumList", album, "ProductInfo", gb(st, q, g));
        });
        // ---- shops ----
        r.post("/server/Common/BrandGet", false, (q, st) -> {
            JsonObject s = shop(st, q.l("BrandId", 0));
            JsonObject o = Views.shopCommend(st, s);
            JsonObject info = o.getAsJsonObject("ProductBrandInfo");
            info.addProperty("IsCollected", collected(st, q.userId(), 1, J.l(s, "Bid")) ? 1 : 0);
            info.addProperty("CollectionCount", J.i(s, "CollectionCount") + st.filter("collections", c -> J.i(c, "CollectionType") == 1 && J.l(c, "ObjectId") == J.l(s, "Bid")).size());
            if (!J.has(info, "BossMobile1")) info.addProperty("BossMobile1", J.str(s, "BossMobile"));
            if (!J.has(info, "BrandHotSaleImages")) info.addProperty("BrandHotSaleImages", J.str(o, "TopSalesProductImgUrl"));
            int autoUp = 0;
            for (JsonObject g : st.where("goods", "BrandID", J.l(s, "Bid")))
                if (J.str(g, "AutoUpDate").compareTo(daysAgo(st, 7)) >= 0) autoUp++;
            o.addProperty("BrandAutoUpCount", q.i("IsWantAutoUpCount", 0) == 1 ? autoUp : 0);
            o.addProperty("IsHaveCertificatesImage", J.i(s, "IsFactory"));
            o.add("Phone400Info", J.obj("MainNum", "400-800-" + String.format("%04d", J.l(s, "Bid")), "ExtensionNum", J.str(s, "Bid")));
            o.add("BrandDtcInfo", J.obj("BrandId", J.l(s, "Bid"), "DTC7Day_Hours", J.i(s, "IsSendFast") == 1 ? 12 : 36,
                    "DTC15Day_Hours", J.i(s, "IsSendFast") == 1 ? 16 : 40, "DTC30Day_Hours", J.i(s, "IsSendFast") == 1 ? 20 : 48));
            // the shop page's delivery figures: the share delivered (what the 7-day shortage leaves) and the 30-day delivery time
            if (!J.has(info, "DeliveryRate")) info.addProperty("DeliveryRate", String.format("%.1f", 100 - Views.rate(s, "LackRate7Day")));
            if (!J.has(info, "DTC30Day_Hour")) info.addProperty("DTC30Day_Hour", String.valueOf(J.i(s, "IsSendFast") == 1 ? 20 : 48));
            return o;
        });
        r.post("/server/Brand/ShowContact", false, (q, st) -> {
            JsonObject s = shop(st, q.l("BrandId", 0));
            st.add("contactLogs", J.obj("UserId", q.userId(), "BrandId", J.l(s, "Bid"), "Date", Store.now()));
            return true;
        });
        r.post("/server/Brand/BrandRemind", true, (q, st) -> {
            JsonObject s = shop(st, q.l("BrandId", 0));
            String today = Store.today();
            for (JsonObject b : st.where("brandReminds", "BrandId", J.l(s, "Bid")))
                if (J.l(b, "UserId") == q.userId() && J.str(b, "Date").startsWith(today)) throw new Fail("今天已经催过上新了，明天再来吧");
            st.add("brandReminds", J.obj("UserId", q.userId(), "BrandId", J.l(s, "Bid"), "Date", Store.now()));
            return Result.ok(st.where("brandReminds", "BrandId", J.l(s, "Bid")).size(), "已提醒档口上新");
        });
        opt(r, "/server/Advertising/ProductSubClassA", false, (q, st) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : st.list("searchBanners")) if (J.i(b, "TheShopId") == 0 || q.i("TheShopId", 0) <= 0 || J.i(b, "TheShopId") == q.i("TheShopId", 0)) l.add(b);
            if (q.i("IsRandom", 0) == 1)
                for (int i = l.size() - 1; i > 0; i--) l.add(i, l.remove(st.randomInt(i + 1)));
            return l;
        });
        opt(r, "/server/Common/TheShopList", false, (q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.list("theShops")) out.add(t.deepCopy());
            return out;
        });
        // ---- collections ----
        r.post("/server/Collection/CollectionAddRequest", true, (q, st) -> {
            int type = q.i("CollectionType", 2);
            long id = q.l("CollectionId", 0);
            checkTarget(st, type, id);
            JsonObject c = collection(st, q.userId(), type, id);
            if (c != null) st.list("collections").remove(c);
            else addCollection(st, q, type, id);
            return true;
        });
        r.post("/server/Collection/CollectionInfoListGet", false, (q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : q.str("CollectionIds").split(",")) {
                if (id.trim().isEmpty()) continue;
                long oid = (long) Double.parseDouble(id.trim());
                JsonObject c = collection(st, q.userId(), q.i("CollectionType", 2), oid);
                out.add(J.obj("CollectionId", oid, "IsCollected", c == null ? 0 : 1,
                        "CollectionDate", c == null ? "" : J.str(c, "CollectionDate")));
            }
            return out;
        });
        r.post("/server/Collection/BatchCollectionOper", true, (q, st) -> {
            int type = q.i("CollectionType", 2);
            int n = 0;
            for (String id : q.str("CollectionIds").split(",")) {
                if (id.trim().isEmpty()) continue;
                long oid = (long) Double.parseDouble(id.trim());
                checkTarget(st, type, oid);
                JsonObject c = collection(st, q.userId(), type, oid);
                if (q.i("OperationType", 1) == 1) {
                    if (c == null) addCollection(st, q, type, oid);
                } else if (c != null) st.list("collections").remove(c);
                n++;
            }
            if (n == 0) throw new Fail("请选择商品");
            return true;
        });
        r.post("/server/Collection/Cancel", true, (q, st) -> {
            int type = q.i("CollectionType", 2);
            Set<Long> ids = ids(q.str("CollectionIds"));
            if (ids.isEmpty()) throw new Fail("请选择要取消收藏的内容");
            return st.remove("collections", c -> J.l(c, "UserId") == q.userId() && J.i(c, "CollectionType") == type && ids.contains(J.l(c, "ObjectId")));
        });
        r.post("/server/Collection/ProductCollectionListGet", true, (q, st) -> {
            List<JsonObject> goods = new ArrayList<>();
            Map<Long, JsonObject> coll = new HashMap<>();
            for (JsonObject c : myCollections(st, q.userId(), 2)) {
                JsonObject g = Views.goodsById(st, J.l(c, "ObjectId"));
                if (g == null) continue;
                goods.add(g);
                coll.put(J.l(g, "Pro_ID"), c);
            }
            List<JsonObject> l = Views.filterGoods(st, goods, q);
            if (q.has("IsDown")) l.removeIf(g -> onSale(g) == (q.i("IsDown", 0) == 1));
            if (q.i("IsBrandCoupon", 0) == 1) l.removeIf(g -> brandCoupons(st, g).isEmpty());
            if (q.i("IsYunChang", 0) == 1) l.removeIf(g -> J.i(g, "IsSendFast") != 1);
            // the collection page's sort fields: 2 newest, 6 sales, 5 return rate, 7 shortage rate (of the shop); OrderType 1 ascending
            int f = q.i("OrderFiled", 0);
            Comparator<JsonObject> by = f == 2 ? Comparator.comparing((JsonObject g) -> J.str(g, "AutoUpDate"))
                    : f == 6 ? Comparator.comparingInt((JsonObject g) -> J.i(g, "SaleNum"))
                    : f == 5 || f == 7 ? Comparator.comparingDouble((JsonObject g) -> {
                        JsonObject s = st.find("shops", "Bid", J.l(g, "BrandID"));
                        return s == null ? 0 : Views.rate(s, f == 5 ? "ReturnRate1Month" : "LackRate90Day");
                    })
                    : Comparator.comparing((JsonObject g) -> J.str(coll.get(J.l(g, "Pro_ID")), "CollectionDate"));
            l.sort((f > 0 && q.i("OrderType", 0) == 1 ? by : by.reversed()).thenComparing(g -> J.l(g, "Pro_ID")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : l) {
                JsonObject c = coll.get(J.l(g, "Pro_ID"));
                out.add(J.obj("ProductInfo", gb(st, q, g), "CollectionInfo", collectionInfo(st, c)));
            }
            return Result.page(out, q);
        });
        r.post("/server/Collection/ProductClassList", true, (q, st) -> {
            Set<Long> cids = new LinkedHashSet<>();
            for (JsonObject c : myCollections(st, q.userId(), 2)) {
                JsonObject g = Views.goodsById(st, J.l(c, "ObjectId"));
                if (g != null) cids.add(J.l(g, "ClassId"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.list("categories"))
                if (cids.contains(J.l(c, "Cid"))) {
                    JsonObject f = st.find("categories", "Cid", J.l(c, "FatherId"));
                    JsonObject o = c.deepCopy();
                    o.addProperty("FatherName", f == null ? "" : J.str(f, "Name"));
                    o.addProperty("ClassName", J.str(c, "Name"));
                    out.add(o);
                }
            return out;
        });
        r.post("/server/Collection/ProductAssgList", true, (q, st) -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject c : myCollections(st, q.userId(), 2)) {
                JsonObject g = Views.goodsById(st, J.l(c, "ObjectId"));
                if (g != null) goods.add(g);
            }
            JsonArray shops = new JsonArray();
            shops.add(aggShop(st, 0, "全部", "", goods));
            for (JsonObject t : st.list("theShops")) {
                List<JsonObject> in = new ArrayList<>();
                for (JsonObject g : goods) if (J.same(g.get("TheShop"), J.l(t, "Id"))) in.add(g);
                if (!in.isEmpty()) shops.add(aggShop(st, J.i(t, "Id"), J.str(t, "Name"), J.str(t, "Mapping"), in));
            }
            JsonArray audit = new JsonArray();
            audit.add(J.obj("Value", 1, "Name", "在售", "GroupType", "State", "RequestName", "IsDown"));
            audit.add(J.obj("Value", 2, "Name", "已下架", "GroupType", "State", "RequestName", "IsDown"));
            JsonArray service = new JsonArray();
            String[][] flags = {{"IsRefund", "8天包退"}, {"IsPowerBrand", "实力商家"}, {"IsOriginalImg", "原图保证"}, {"IsFactory", "工厂认证"},
                    {"IsSendFast", "24小时发货"}, {"IsBrandCoupon", "品牌券"}};
            for (String[] f : flags) {
                int n = 0;
                for (JsonObject g : goods)
                    if (f[0].equals("IsBrandCoupon") ? !brandCoupons(st, g).isEmpty() : J.i(g, f[0]) == 1) n++;
                if (n > 0) service.add(J.obj("Value", 1, "Name", f[1], "GroupType", "Service", "RequestName", f[0]));
            }
            return J.obj("AggsTheShopList", shops, "ProductAuditTypeList", audit, "ProductStateTypeList", service, "ProductClassList", new JsonArray());
        });
        r.post("/server/Collection/BrandCollectionListGet", true, (q, st) -> {
            String kw = q.str("SelectKeyword").toLowerCase();
            int theShop = q.i("TheShopId", 0);
            List<JsonObject[]> rows = new ArrayList<>();
            for (JsonObject c : myCollections(st, q.userId(), 1)) {
                JsonObject s = st.find("shops", "Bid", J.l(c, "ObjectId"));
                if (s == null || !Views.inTheShop(st, s, theShop)) continue;
                if (!kw.isEmpty() && !(J.str(s, "Name") + J.str(s, "MainProduct")).toLowerCase().contains(kw)) continue;
                rows.add(new JsonObject[]{c, s});
            }
            // the followed-shops page's sort fields: 3 sales, 2 newest goods, 4 return rate, 5 shortage rate; else the follow date
            int f = q.i("OrderFiled", 0);
            Comparator<JsonObject[]> cmp = f == 3 ? Comparator.comparingInt(x -> Views.shopSales(st, x[1]))
                    : f == 2 ? Comparator.comparing(x -> J.str(Views.shopCommend(st, x[1]), "UploadDate"))
                    : f == 4 ? Comparator.comparingDouble(x -> Views.rate(x[1], "ReturnRate1Month"))
                    : f == 5 ? Comparator.comparingDouble(x -> Views.rate(x[1], "LackRate90Day"))
                    : Comparator.comparing(x -> J.str(x[0], "CollectionDate"));
            rows.sort(q.i("OrderType", 0) == 1 ? cmp : cmp.reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject[] x : rows) {
                JsonObject sc = Views.shopCommend(st, x[1]);
                sc.getAsJsonObject("ProductBrandInfo").addProperty("IsCollected", 1);
                JsonObject d = J.obj("ProductBrandInfo", sc.get("ProductBrandInfo"), "MallInfo", sc.get("MallInfo"), "MallFloor", sc.get("MallFloor"),
                        "Phone400Info", J.obj("MainNum", "400-800-" + String.format("%04d", J.l(x[1], "Bid")), "ExtensionNum", J.str(x[1], "Bid")));
                JsonArray newGoods = new JsonArray();
                for (JsonObject g : Views.sortGoods(st.filter("goods", g -> J.l(g, "BrandID") == J.l(x[1], "Bid") && onSale(g)), 4, 0))
                    if (newGoods.size() < Math.max(3, q.i("ProductCount", 3))) newGoods.add(gb(st, q, g));
                d.add("ProductList", newGoods);
                out.add(J.obj("ProductBrandDetail", d, "CollectionInfo", collectionInfo(st, x[0])));
            }
            return Result.page(out, q);
        });
        r.post("/server/Collection/GetInvalidBrandCount", true, (q, st) -> invalidBrands(st, q.userId()).size());
        r.post("/server/Collection/CancelInvalidBrand", true, (q, st) -> {
            List<JsonObject> bad = invalidBrands(st, q.userId());
            st.list("collections").removeAll(bad);
            return bad.size();
        });
    }

    // ==== goods lists ====

    static Object productList(Request q, Store st) {
        List<JsonObject> base = Views.onSale(st);
        String kw = q.params.remove("SelectKeyword");
        List<JsonObject> all;
        try {
            all = Views.filterGoods(st, base, q);
        } finally {
            if (kw != null) q.params.put("SelectKeyword", kw);
        }
        if (q.i("IsBrandCoupon", 0) == 1) all.removeIf(g -> brandCoupons(st, g).isEmpty());
        if (q.l("BrandCouponId", 0) > 0) {
            JsonObject cp = st.find("couponTemplates", "CouponId", q.l("BrandCouponId", 0));
            if (cp != null) all.removeIf(g -> !couponFits(cp, g));
        }
        if (q.i("SeasonType", 0) > 0) all.removeIf(g -> !J.str(g, "Season").equals("4") && !J.str(g, "Season").equals(q.str("SeasonType")));
        if (q.i("IsOnlyNewAutoUp", 0) == 1) all.removeIf(g -> J.str(g, "AutoUpDate").compareTo(daysAgo(st, 30)) < 0);
        if (q.i("IsYunChang", 0) == 1) all.removeIf(g -> J.i(g, "IsSendFast") != 1);
        if (q.i("DTC30Day", 0) > 0 && q.i("DTC30Day", 0) <= 24) all.removeIf(g -> J.i(g, "IsSendFast") != 1);
        String fragment = "";
        List<JsonObject> hits = all;
        String key = kw == null ? "" : kw.trim().toLowerCase();
        if (!key.isEmpty()) {
            hits = new ArrayList<>();
            for (JsonObject g : all) if (text(g).contains(key)) hits.add(g);
            if (hits.isEmpty()) {
                List<String> words = new ArrayList<>();
                for (String w : key.split("\\s+"))
                    if (w.length() <= 2 || !w.matches(".*[\\u4e00-\\u9fa5].*")) words.add(w);
                    else for (int i = 0; i + 2 <= w.length(); i++) words.add(w.substring(i, i + 2));
                Set<String> used = new LinkedHashSet<>();
                for (JsonObject g : all)
                    for (String w : words)
                        if (!w.isEmpty() && text(g).contains(w)) {
                            if (!hits.contains(g)) hits.add(g);
                            used.add(w);
                        }
                fragment = String.join(" ", used);
            }
        }
        List<JsonObject> sorted = Views.sortGoods(hits, q.i("OrderFiled", 1), q.i("OrderType", 0));
        Result res = Result.page(gbs(st, q, sorted), q);
        if (!fragment.isEmpty()) res.with("FragmentWords", fragment);
        // goods sources with hits for the same query (TheShopId ignored), as the shop strip of the result page
        List<JsonObject> theShops = new ArrayList<>();
        JsonArray aggs = new JsonArray();
        for (JsonObject t : st.list("theShops")) {
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject g : Views.onSale(st))
                if (J.same(g.get("TheShop"), J.l(t, "Id")) && (key.isEmpty() || text(g).contains(key))) in.add(g);
            if (in.isEmpty()) continue;
            theShops.add(t.deepCopy());
            aggs.add(aggShop(st, J.i(t, "Id"), J.str(t, "Name"), J.str(t, "Mapping"), in));
        }
        res.with("TheShopList", theShops);
        if (q.i("IsWantClassList", 0) == 1)
            res.with("ProductAggsInfo", J.obj("AggsTheShopList", aggs, "ProductAuditTypeList", new JsonArray(),
                    "ProductStateTypeList", new JsonArray(), "ProductClassList", new JsonArray()));
        return res;
    }

    private static String text(JsonObject g) {
        return (J.str(g, "ProductName") + " " + J.str(g, "ProductNO") + " " + J.str(g, "Keywords") + " " + J.str(g, "BrandName") + " " + J.str(g, "ClassName")).toLowerCase();
    }

    /** A goods source with its top categories among the given goods (ProductAggsInfo.AggsTheShopList item). */
    private static JsonObject aggShop(Store st, int id, String name, String mapping, List<JsonObject> goods) {
        Set<Long> tops = new LinkedHashSet<>();
        for (JsonObject g : goods) {
            JsonObject c = st.find("categories", "Cid", J.l(g, "ClassId"));
            if (c != null) tops.add(J.l(c, "FatherId") == 0 ? J.l(c, "Cid") : J.l(c, "FatherId"));
        }
        JsonArray cls = new JsonArray();
        for (JsonObject c : st.list("categories"))
            if (tops.contains(J.l(c, "Cid"))) cls.add(J.obj("Cid", J.l(c, "Cid"), "Id", J.l(c, "Cid"), "Name", J.str(c, "Name"), "TheShopId", id, "TheShopName", name));
        return J.obj("Id", id, "Name", name, "Mapping", mapping, "AggsTopClassList", cls);
    }

    private static List<JsonObject> recommend(Store st, Request q, long exclude, int size) {
        JsonObject ex = exclude > 0 ? Views.goodsById(st, exclude) : null;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : Views.onSale(st)) if (J.l(g, "Pro_ID") != exclude) l.add(g);
        // same top category first, then by popularity
        l.sort(Comparator.comparingInt((JsonObject g) -> ex != null && topClass(st, g) == topClass(st, ex) ? 0 : 1)
                .thenComparing(Comparator.comparingInt((JsonObject g) -> J.i(g, "OnClicks")).reversed()));
        return gbs(st, q, l.subList(0, Math.min(size, l.size())));
    }

    static long topClass(Store st, JsonObject g) {
        JsonObject c = st.find("categories", "Cid", J.l(g, "ClassId"));
        return c == null ? 0 : J.l(c, "FatherId") == 0 ? J.l(c, "Cid") : J.l(c, "FatherId");
    }

    // ==== picture search ====

    private static Object similar(Request q, Store st) throws Exception {
        List<JsonObject> same = new ArrayList<>(), similar = new ArrayList<>();
        if (q.has("ProductImgUrl")) {
            int[] probe = signature(st, q.str("ProductImgUrl"));
            if (probe == null) throw new Fail("图片无法识别，请重新上传");
            List<Object[]> scored = new ArrayList<>();
            for (JsonObject g : Views.onSale(st)) {
                int[] s = signature(st, J.str(g, "Thumbnail"));
                if (s != null) scored.add(new Object[]{g, distance(probe, s)});
            }
            scored.sort(Comparator.comparingDouble(x -> (Double) x[1]));
            for (Object[] x : scored) {
                double d = (Double) x[1];
                if (d <= 6) same.add((JsonObject) x[0]);
                else if (d <= 60 && similar.size() < 20) similar.add((JsonObject) x[0]);
            }
        } else {
            JsonObject g = goods(st, q.l("ProductId", 0));
            for (JsonObject x : Views.onSale(st)) {
                if (J.l(x, "Pro_ID") == J.l(g, "Pro_ID")) continue;
                boolean sameImg = J.str(x, "Thumbnail").equals(J.str(g, "Thumbnail"));
                if (q.i("IsSameProductNo", 0) == 1 ? J.str(x, "ProductNO").equals(J.str(g, "ProductNO")) || sameImg : sameImg) same.add(x);
                else if (J.l(x, "ClassId") == J.l(g, "ClassId")) similar.add(x);
            }
        }
        return J.obj("SameList", J.toArr(gbs(st, q, same)), "SimilarList", J.toArr(gbs(st, q, similar)));
    }

    /** 8x8 mean colours (r,g,b per cell) of an image served by this server (data/img or an upload), or null. */
    static int[] signature(Store st, String url) {
        try {
            int i = url.indexOf("/img/"), f = url.indexOf("/files/");
            byte[] bytes = null;
            if (i >= 0) {
                File file = new File(new File(st.dataDir, "img"), url.substring(i + 5));
                if (file.isFile()) bytes = java.nio.file.Files.readAllBytes(file.toPath());
            } else if (f >= 0) bytes = st.file(url.substring(f + 7));
            if (bytes == null) return null;
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img == null) return null;
            int w = img.getWidth(), h = img.getHeight();
            int[] out = new int[8 * 8 * 3];
            for (int cy = 0; cy < 8; cy++)
                for (int cx = 0; cx < 8; cx++) {
                    long r = 0, g = 0, b = 0, n = 0;
                    for (int y = cy * h / 8; y < Math.max(cy * h / 8 + 1, (cy + 1) * h / 8); y++)
                        for (int x = cx * w / 8; x < Math.max(cx * w / 8 + 1, (cx + 1) * w / 8); x++) {
                            int p = img.getRGB(Math.min(x, w - 1), Math.min(y, h - 1));
                            r += (p >> 16) & 255;
                            g += (p >> 8) & 255;
                            b += p & 255;
                            n++;
                        }
                    int k = (cy * 8 + cx) * 3;
                    out[k] = (int) (r / n);
                    out[k + 1] = (int) (g / n);
                    out[k + 2] = (int) (b / n);
                }
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /** Mean absolute channel difference (0 = same picture, 255 = opposite). */
    static double distance(int[] a, int[] b) {
        double s = 0;
        for (int i = 0; i < a.length; i++) s += Math.abs(a[i] - b[i]);
        return s / a.length;
    }

    // ==== details ====

    private static Object detail(Request q, Store st) {
        JsonObject g = goods(st, q.l("ProId", 0));
        JsonObject o = new JsonObject();
        JsonObject info = gb(st, q, g);
        o.add("ProductInfo", info);
        long id = J.l(g, "Pro_ID");
        JsonArray specs = new JsonArray();
        for (JsonObject s : J.objs(J.arr(g, "Specs")))
            specs.add(J.obj("Id", J.l(s, "Id"), "ProductId", id, "ProductCode", J.str(g, "ProductNO"), "Specifications", J.str(s, "Specifications"),
                    "Weight", J.i(g, "Weight"), "SalePrice", J.d(g, "SalePrice"), "TakePrice", J.d(g, "TakePrice"),
                    "ActivityPrice", J.d(g, "TakePrice"), "Status", J.i(s, "Stock") > 0 ? 1 : 0));
        o.add("ProductSpecList", specs);
        List<JsonObject> albums = albums(g);
        o.add("ProductAlbumList", J.toArr(albums));
        JsonArray specImgs = new JsonArray();
        String colors = J.str(info.getAsJsonObject("SpecificationsDictionary"), "颜色");
        int k = 0;
        if (!albums.isEmpty() && !colors.isEmpty())
            for (String c : colors.split(","))
                specImgs.add(J.obj("ProductImgId", J.l(albums.get(k++ % albums.size()), "Id"), "ProductId", id, "Spec", c));
        o.add("ProductSpecImgList", specImgs);
        o.add("StepPriceList", new JsonArray());
        o.add("ProductContent", J.obj("Pro_ID", id, "Content", J.str(g, "Content")));
        JsonArray props = new JsonArray();
        StringBuilder propsText = new StringBuilder();
        for (JsonObject p : J.objs(J.arr(g, "Props"))) {
            props.add(J.obj("PropName", J.str(p, "Name"), "VName", J.str(p, "Value")));
            propsText.append(J.str(p, "Name")).append(':').append(J.str(p, "Value")).append(';');
        }
        o.addProperty("ProductProps", propsText.toString());
        o.addProperty("ProductPropsJson", props.toString());
        o.add("ProductPropsData", J.obj("pro_ID", id, "cid", J.str(g, "ClassId"), "cateProps", propsText.toString(), "propAlias", "", "input_custom_cpv", ""));
        o.add("ProductDtc", J.obj("ProId", id, "DTC7Day_Hours", J.i(g, "IsSendFast") == 1 ? 12 : 36,
                "DTC15Day_Hours", J.i(g, "IsSendFast") == 1 ? 16 : 40, "DTC30Day_Hours", J.i(g, "IsSendFast") == 1 ? 20 : 48));
        if (J.has(g, "VideoUrl")) o.add("ProductVideo", J.obj("ProductId", id, "VideoUrl", J.str(g, "VideoUrl"), "MainVideoUrl", J.str(g, "VideoUrl"),
                "FirstFrameUrl", J.str(g, "Thumbnail"), "FirstFrame_Width", 800, "FirstFrame_Height", 800));
        o.addProperty("PcDetailUrl", "{base}/goods/" + id);
        return o;
    }

    static List<JsonObject> albums(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = J.arr(g, "Album");
        if (a.size() == 0) a.add(J.str(g, "Thumbnail"));
        for (int i = 0; i < a.size(); i++) {
            String u = a.get(i).getAsString();
            out.add(J.obj("Id", J.l(g, "Pro_ID") * 10 + i + 1, "ProductId", J.l(g, "Pro_ID"), "ThumbnailAddress", u, "ImageAddress", u,
                    "OriginalAddress", u, "HrThumbnail", u, "Descriptoin", "", "SpecificaticationSignId", 0, "IsSpecialspecificationsSign", 0,
                    "ImgTypeName", "主图", "IsLongVerticalMainImage", 0));
        }
        return out;
    }

    // ==== shared views (used by the order, wallet and sync handlers too) ====

    /** The goods entity as a GoodsBean for this user: ActivityPrice (what GoodsBean.getTakePrice answers), goods-source icon, spec dictionary, collection state. */
    static JsonObject gb(Store st, Request q, JsonObject g) {
        JsonObject o = Views.goods(g);
        if (!J.has(o, "ActivityPrice") || J.d(o, "ActivityPrice") == 0) o.addProperty("ActivityPrice", J.d(g, "TakePrice"));
        JsonObject t = st.find("theShops", "Id", J.str(g, "TheShop"));
        if (t != null) {
            if (!J.has(o, "TheShopName")) o.addProperty("TheShopName", J.str(t, "Name"));
            o.addProperty("TheShopIcon", J.str(t, "IconUrl"));
            o.addProperty("TheShopTagName", J.str(t, "AbbrName"));
        }
        JsonObject dict = new JsonObject();
        Set<String> colors = new LinkedHashSet<>(), sizes = new LinkedHashSet<>();
        JsonArray specList = new JsonArray();
        for (JsonObject s : J.objs(J.arr(g, "Specs"))) {
            String[] p = J.str(s, "Specifications").split(",", 2);
            colors.add(p[0]);
            if (p.length > 1) sizes.add(p[1]);
            specList.add(J.obj("Id", J.l(s, "Id"), "ProductId", J.l(g, "Pro_ID"), "ProductCode", J.str(g, "ProductNO"),
                    "Specifications", J.str(s, "Specifications"), "Weight", J.i(g, "Weight"), "SalePrice", J.d(g, "SalePrice"),
                    "TakePrice", J.d(g, "TakePrice"), "Status", J.i(s, "Stock") > 0 ? 1 : 0));
        }
        if (!colors.isEmpty()) dict.addProperty("颜色", String.join(",", colors));
        if (!sizes.isEmpty()) dict.addProperty("尺码", String.join(",", sizes));
        o.add("SpecificationsDictionary", dict);
        o.add("ProductSpecList", specList);
        JsonObject shop = st.find("shops", "Bid", J.l(g, "BrandID"));
        if (shop != null) o.addProperty("BrandStatus", J.i(shop, "BrandStatus"));
        boolean sc = collected(st, q.userId(), 1, J.l(g, "BrandID"));
        o.addProperty("BrandIsCollected", sc ? 1 : 0);
        o.addProperty("IsCollection", collected(st, q.userId(), 2, J.l(g, "Pro_ID")) ? 1 : 0);
        List<JsonObject> cps = brandCoupons(st, g);
        if (!cps.isEmpty()) o.addProperty("CouponTitle", J.str(cps.get(0), "CouponName"));
        JsonObject business = business(st, g);
        if (business != null) o.add("ProductBusinessInfo", business);
        return o;
    }

    /** ProductBusinessInfoBean of goods not normally for sale: 1 off-shelf, 3 out of stock (with the expected arrival), else null. */
    static JsonObject business(Store st, JsonObject g) {
        if (J.i(g, "IsGift") == 1) return null;
        if (!onSale(g))
            return J.obj("ProId", J.l(g, "Pro_ID"), "BusinessStatus", 1, "BusinessStatusName", "已下架", "BusinessDate", "", "BusinessCause", "商家已下架该商品");
        if (J.i(g, "Stock") > 0) return null;
        JsonObject so = null;
        for (JsonObject s : J.objs(J.arr(g, "Specs"))) if (so == null) so = st.find("stockOut", "SpecId", J.l(s, "Id"));
        return J.obj("ProId", J.l(g, "Pro_ID"), "BusinessStatus", 3, "BusinessStatusName", "缺货", "BusinessDate", so == null ? "" : J.str(so, "ArrivalDate"),
                "BusinessCause", so == null ? "" : J.str(so, "OutCause"));
    }

    static List<JsonObject> gbs(Store st, Request q, List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : l) out.add(gb(st, q, g));
        return out;
    }

    static boolean onSale(JsonObject g) {
        return J.i(g, "State") == 1 && J.i(g, "IsDown") == 0;
    }

    static JsonObject goods(Store st, long id) {
        JsonObject g = Views.goodsById(st, id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    static JsonObject shop(Store st, long id) {
        return st.get("shops", "Bid", id, "商家不存在");
    }

    /** Shop (brand) coupons and goods coupons that can be claimed for this goods item (couponTemplates, SenderType 1/2). */
    static List<JsonObject> brandCoupons(Store st, JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.list("couponTemplates"))
            if (J.i(c, "SenderType") != 0 && couponFits(c, g) && J.str(c, "EndDate").compareTo(Store.now()) > 0) out.add(c);
        return out;
    }

    /** True when a coupon template applies to the goods: SenderType 0 platform (all), 1 shop (BrandId), 2 goods (ProductIds). */
    static boolean couponFits(JsonObject c, JsonObject g) {
        int t = J.i(c, "SenderType");
        if (t == 1) return J.l(c, "BrandId") == J.l(g, "BrandID");
        if (t == 2) {
            for (com.google.gson.JsonElement e : J.arr(c, "ProductIds")) if (e.getAsLong() == J.l(g, "Pro_ID")) return true;
            return false;
        }
        return true;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    /** N days before the newest listing (the data's goods are dated; "new" is counted back from the latest one). */
    static String daysAgo(Store st, int days) {
        String newest = "";
        for (JsonObject g : st.list("goods")) if (J.str(g, "AutoUpDate").compareTo(newest) > 0) newest = J.str(g, "AutoUpDate");
        long ref = newest.isEmpty() ? System.currentTimeMillis() : StartHomeHandlers.parse(newest).getTime();
        return Store.fmt(new java.util.Date(ref - days * 86400000L));
    }

    static Set<Long> ids(String csv) {
        Set<Long> out = new LinkedHashSet<>();
        for (String s : csv.split(","))
            if (!s.trim().isEmpty()) {
                try {
                    out.add((long) Double.parseDouble(s.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        return out;
    }

    /** Registers a path unless another area already has it (paths several areas use). */
    static void opt(Router r, String path, boolean needsUser, Router.Handler h) {
        if (!r.has(path)) r.post(path, needsUser, h);
    }

    // ==== collections: {CollectionId, UserId, CollectionType 1 shop / 2 goods / 3 activity reminder, ObjectId, CollectionDate, ProFromType, ProFromId, TerminalType} ====

    static boolean collected(Store st, long user, int type, long id) {
        return user > 0 && collection(st, user, type, id) != null;
    }

    static JsonObject collection(Store st, long user, int type, long id) {
        for (JsonObject c : st.list("collections"))
            if (J.l(c, "UserId") == user && J.i(c, "CollectionType") == type && J.l(c, "ObjectId") == id) return c;
        return null;
    }

    static List<JsonObject> myCollections(Store st, long user, int type) {
        return st.filter("collections", c -> J.l(c, "UserId") == user && J.i(c, "CollectionType") == type);
    }

    static JsonObject addCollection(Store st, Request q, int type, long id) {
        return st.add("collections", J.obj("CollectionId", st.nextId("collections", "CollectionId"), "UserId", q.userId(),
                "CollectionType", type, "ObjectId", id, "CollectionDate", Store.now(), "ProFromType", q.str("ProFromType"),
                "ProFromId", q.str("ProFromId"), "TerminalType", 2));
    }

    private static void checkTarget(Store st, int type, long id) {
        if (type == 1 && st.find("shops", "Bid", id) == null) throw new Fail("商家不存在");
        if (type == 2 && Views.goodsById(st, id) == null) throw new Fail("商品不存在");
    }

    private static JsonObject collectionInfo(Store st, JsonObject c) {
        long id = J.l(c, "ObjectId");
        int count = st.filter("collections", x -> J.i(x, "CollectionType") == J.i(c, "CollectionType") && J.l(x, "ObjectId") == id).size();
        return J.obj("CollectionId", J.l(c, "CollectionId"), "CollectionCount", count, "IsCollected", 1, "CollectionDate", J.str(c, "CollectionDate"),
                "ProFromType", J.str(c, "ProFromType"), "ProFromId", J.str(c, "ProFromId"), "TerminalType", J.i(c, "TerminalType"));
    }

    /** Followed shops that closed (IsStopBusiness 1, BrandStatus 0) or no longer exist. */
    private static List<JsonObject> invalidBrands(Store st, long user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : myCollections(st, user, 1)) {
            JsonObject s = st.find("shops", "Bid", J.l(c, "ObjectId"));
            if (s == null || J.i(s, "IsStopBusiness") == 1 || J.i(s, "BrandStatus") == 0) out.add(c);
        }
        return out;
    }
}

/*
 * Registers the goods, search, shop and collection endpoints through a wrapping Router that passes
 * each handler through OrderHandlers.withFixedDates before handing it on. Handlers read and change
 * JSON lists held in the Store, throw Fail when a goods item is missing, and build replies with
 * shared helpers such as goodsBean, brandCoupons and aggShop. A collection is a plain entry keyed
 * by user, type and object id, and CollectionAddRequest removes an existing entry instead of
 * adding a second one, so that call toggles. Picture search ranks goods by comparing 8x8
 * mean-colour signatures of images from the data img folder or uploaded files.
 */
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
        // every handler first makes the data files' relative dates absolute (see OrderHandlers.withFixedDates)
        Router r = new Router() {
            @Override
            public void post(String path, boolean needsUser, Handler h) {
                router.post(path, needsUser, OrderHandlers.withFixedDates(h));
            }

            @Override
            public boolean has(String path) {
                return router.has(path);
            }
        };
        // ---- search ----
        r.post("/server/Advertising/HotKeywordsList", false, (q, st) -> {
            int shop = q.intParam("TheShopId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : st.list("hotKeywords"))
                if (Json.intOf(k, "TheShopId") == 0 || shop <= 0 || Json.intOf(k, "TheShopId") == shop) out.add(k);
            return out;
        });
        r.post("/server/Advertising/HotBrandList", false, (q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : st.list("hotBrands")) {
                JsonObject s = st.find("shops", "Bid", Json.longOf(h, "BrandId"));
                if (s == null || !Views.inTheShop(st, s, q.intParam("TheShopId", 0))) continue;
                out.add(Json.obj("AdType", "Brand", "Name", Json.str(s, "Name"), "TheShopId", Json.intOf(s, "TheShop"),
                        "ReferenceMapping", "Brand", "ReferenceValue", Json.str(s, "Bid"), "ImgUrl", Json.str(s, "Logo"),
                        "Description", Json.str(s, "MainProduct")));
            }
            return out;
        });
        r.post("/server/Search/SearchKeyword", false, (q, st) -> {
            String kw = q.str("SearchKeyWord").toLowerCase();
            int max = q.intParam("RecordCount", 20);
            List<JsonObject> out = new ArrayList<>();
            if (kw.isEmpty()) return out;
            if (q.intParam("SearchKeyWordType", 1) == 2) {
                for (JsonObject s : st.list("shops"))
                    if ((Json.str(s, "Name") + Json.str(s, "MainProduct") + Json.str(s, "BizScope")).toLowerCase().contains(kw) && out.size() < max)
                        out.add(Json.obj("Name", Json.str(s, "Name"), "IsAd", 0, "BrandDetail", Views.shopCommend(st, s)));
                return out;
            }
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject c : st.list("categories")) if (Json.str(c, "Name").toLowerCase().contains(kw)) names.add(Json.str(c, "Name"));
            for (JsonObject g : Views.onSale(st))
                for (String w : (Json.str(g, "Keywords") + " " + Json.str(g, "ProductName")).split("\\s+"))
                    if (w.toLowerCase().contains(kw)) names.add(w);
            for (String n : names) if (out.size() < max) out.add(Json.obj("Name", n, "IsAd", 0));
            return out;
        });
        r.post("/server/Search/ProductList", false, GoodsHandlers::productList);
        r.post("/server/Search/BrandOutLogList", false, (q, st) -> {
            List<JsonObject> down = st.filter("goods", g -> Json.intOf(g, "IsDown") == 1 || Json.intOf(g, "State") != 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : Views.sortGoods(Views.filterGoods(st, down, q), 4, 0)) {
                JsonObject o = goodsBean(st, q, g);
                o.add("OutLogInfo", Json.obj("OperDate", Json.str(g, "DownDate").isEmpty() ? Json.str(g, "LastUpdateTime") : Json.str(g, "DownDate"),
                        "OperType", "下架", "Spec", Json.str(g, "Specifications"), "ProId", Json.longOf(g, "Pro_ID")));
                out.add(o);
            }
            return Result.page(out, q);
        });
        r.post("/server/Search/ProductSimilarListGet", false, GoodsHandlers::similar);
        r.post("/server/Search/YouListList", false, (q, st) -> recommend(st, q, q.longParam("ProductId_Exclude", 0), q.pageSize(18)));
        r.post("/server/Search/NewYouLikeList", false, (q, st) -> recommend(st, q, 0, 20));
        r.post("/server/Product/BrandHotSaleList", false, (q, st) -> {
            List<JsonObject> l = Views.sortGoods(st.filter("goods", g -> Json.longOf(g, "BrandID") == q.longParam("BrandId", 0)
                    && Json.longOf(g, "Pro_ID") != q.longParam("ProductId", 0) && onSale(g)), 2, 0);
            return goodsBeans(st, q, l.subList(0, Math.min(l.size(), q.pageSize(5))));
        });
        // ---- goods details ----
        r.post("/server/Search/ProductDetail", false, GoodsHandlers::detail);
        r.post("/server/Product/GetProductOtherInfo", false, (q, st) -> {
            JsonObject g = goods(st, q.longParam("ProductId", 0));
            List<JsonObject> same = Views.sortGoods(st.filter("goods", x -> Json.longOf(x, "ClassId") == Json.longOf(g, "ClassId") && onSale(x)), 2, 0);
            int rank = 1;
            for (JsonObject x : same) {
                if (Json.longOf(x, "Pro_ID") == Json.longOf(g, "Pro_ID")) break;
                rank++;
            }
            JsonObject top = st.find("categories", "Cid", Json.longOf(g, "ClassId"));
            long topCid = top == null ? 0 : Json.longOf(top, "FatherId") == 0 ? Json.longOf(top, "Cid") : Json.longOf(top, "FatherId");
            JsonArray bullets = new JsonArray();
            for (JsonObject o : st.list("orders"))
                for (JsonObject it : Json.objs(Json.arr(o, "Items")))
                    if (Json.longOf(it, "ProId") == Json.longOf(g, "Pro_ID") && Json.intOf(o, "OrderStatus") != 1 && Json.intOf(o, "OrderStatus") != 3) {
                        JsonObject u = st.userById(Json.longOf(o, "UserId"));
                        String name = u == null ? "买家" : Json.str(u, "DisplayName");
                        bullets.add(Json.obj("Message", name.substring(0, 1) + "**" + " 拿了" + Json.intOf(it, "ProNum") + "件",
                                "UserImage", u == null ? "" : Json.str(u, "Icon")));
                    }
            // the first style (nkds) whose goods list holds this item, with its place there (as Seo/NkdProductList lists it)
            JsonObject style = null;
            for (JsonObject n : st.list("nkds")) {
                List<JsonObject> in = Views.sortGoods(StartHomeHandlers.keywordGoods(st, Json.str(n, "Keywords")), 5, 0);
                if (in.contains(g)) {
                    style = Json.obj("Id", Json.longOf(n, "Id"), "RankType", 2, "RankValue", in.indexOf(g) + 1, "RankName", Json.str(n, "Keywords") + "风格榜",
                            "ObjectId", Json.longOf(n, "Id"), "ProId", Json.longOf(g, "Pro_ID"));
                    break;
                }
            }
            return Json.obj("ProId", Json.longOf(g, "Pro_ID"), "RankValue", rank, "Cid", Json.longOf(g, "ClassId"), "TopCid", topCid,
                    "RankTitle", Json.str(g, "ClassName") + "热卖榜", "RankListTitle", Json.str(g, "ClassName") + "热卖榜",
                    "RankInfo", Json.str(g, "ClassName") + "热卖榜第" + rank + "名", "BulletScreenList", bullets, "NKDRankInfo", style);
        });
        r.post("/server/Search/ProductUploadanddownloadCount", false, (q, st) -> {
            long id = q.longParam("ProductId", 0);
            goods(st, id);
            Map<String, Integer> up = new HashMap<>();
            int all = 0;
            for (JsonObject rec : st.where("uploadRecords", "ProductId", id))
                if (Json.intOf(rec, "RecordStatus") == 1) {
                    up.merge(Json.str(rec, "Etp"), 1, Integer::sum);
                    all++;
                }
            int down = 0, video = 0, link = 0;
            for (JsonObject l : st.where("dataLogs", "ProductId", id)) {
                int t = Json.intOf(l, "BizType");
                if (t == 2) video++;
                else if (t == 3) link++;
                else down++;
            }
            return Json.obj("ProductId", id, "AllCount", all + down + video + link, "AllUploadCount", all, "AllDownloadCount", down,
                    "UploadCountTB", up.getOrDefault("top", 0), "UploadCountPDD", up.getOrDefault("pinduoduo", 0),
                    "UploadCount1688", up.getOrDefault("alibaba", 0), "UploadCountJD", 0, "UploadCountPYQ", 0, "UploadCountWD", 0,
                    "UploadCountYZ", 0, "UploadCountMLS", 0, "UploadCountMGJ", 0, "UploadCountTM", 0, "VideoSum", video, "LinkSum", link);
        });
        r.post("/server/Common/ScanlogAdd", false, (q, st) -> {
            JsonObject g = goods(st, q.longParam("ProductId", 0));
            g.addProperty("OnClicks", Json.intOf(g, "OnClicks") + 1);
            st.add("scanLogs", Json.obj("UserId", q.userId(), "ProductId", Json.longOf(g, "Pro_ID"), "ScanType", q.intParam("ScanType", 1), "ScanDate", Store.now()));
            return st.where("scanLogs", "UserId", q.userId()).size();
        });
        r.post("/server/Product/RecordMemberScore", false, (q, st) -> {
            int n = 0;
            for (String id : q.str("ProductIds").split(","))
                if (!id.trim().isEmpty() && Views.goodsById(st, Long.parseLong(id.trim())) != null) {
                    st.add("memberScores", Json.obj("UserId", q.userId(), "ProductId", Long.parseLong(id.trim()),
                            "OptType", q.intParam("OptType", 0), "ActionType", q.intParam("ActionType", 0), "Date", Store.now()));
                    n++;
                }
            return n > 0;
        });
        r.post("/server/Product/AddBrandDataLog", false, (q, st) -> {
            JsonObject g = goods(st, q.longParam("ProductId", 0));
            st.add("dataLogs", Json.obj("UserId", q.userId(), "ProductId", Json.longOf(g, "Pro_ID"), "BrandId", Json.longOf(g, "BrandID"),
                    "BizType", q.intParam("BizType", 1), "Date", Store.now()));
            return true;
        });
        r.post("/server/Product/StockOutList", false, (q, st) -> {
            JsonObject g = goods(st, q.longParam("ProductId", 0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : Json.objs(Json.arr(g, "Specs")))
                if (Json.intOf(s, "Stock") <= 0) {
                    JsonObject info = null;
                    for (JsonObject so : st.where("stockOut", "SpecId", Json.longOf(s, "Id"))) info = so;
                    out.add(Json.obj("ProId", Json.longOf(g, "Pro_ID"), "SpecId", Json.str(s, "Id"), "Specifications", Json.str(s, "Specifications"),
                            "ArrivalDate", info == null ? "" : Json.str(info, "ArrivalDate"), "OutCause", info == null ? "缺货" : Json.str(info, "OutCause")));
                }
            return out;
        });
        r.post("/server/Search/GetWechatBusinessInfo", false, (q, st) -> {
            JsonObject g = goods(st, q.longParam("ProductId", 0));
            JsonArray album = new JsonArray();
            int i = 0;
            for (JsonObject a : albums(g)) {
                album.add(Json.obj("Id", Json.longOf(a, "Id"), "ProductId", Json.longOf(g, "Pro_ID"), "ExtType", 1, "ExtTypeName", "主图",
                        "OriginalAddress", Json.str(a, "OriginalAddress"), "ImageAddress", Json.str(a, "ImageAddress"),
                        "ThumbnailAddress", Json.str(a, "ThumbnailAddress"), "Sort", ++i, "WatermarkAddress", Json.str(a, "OriginalAddress"),
                        "HrThumbnail", Json.str(a, "HrThumbnail")));
            }
            int clicks = st.where("dataLogs", "ProductId", Json.longOf(g, "Pro_ID")).size();
            return Json.obj("WechatBusinessInfo", Json.obj("Id", Json.longOf(g, "Pro_ID"), "BrandId", Json.longOf(g, "BrandID"), "ProductId", Json.longOf(g, "Pro_ID"),
                    "ReleaseTime", Json.str(g, "AutoUpDate"), "Clicks", clicks,
                    "Content", Json.str(g, "ProductName") + " 货号" + Json.str(g, "ProductNO") + " 拿货价¥" + money(Json.doubleOf(g, "TakePrice"))),
                    "AlbumList", album, "ProductInfo", goodsBean(st, q, g));
        });
        // ---- shops ----
        r.post("/server/Common/BrandGet", false, (q, st) -> {
            JsonObject s = shop(st, q.longParam("BrandId", 0));
            JsonObject o = Views.shopCommend(st, s);
            JsonObject info = o.getAsJsonObject("ProductBrandInfo");
            info.addProperty("IsCollected", collected(st, q.userId(), 1, Json.longOf(s, "Bid")) ? 1 : 0);
            info.addProperty("CollectionCount", Json.intOf(s, "CollectionCount") + st.filter("collections", c -> Json.intOf(c, "CollectionType") == 1 && Json.longOf(c, "ObjectId") == Json.longOf(s, "Bid")).size());
            if (!Json.has(info, "BossMobile1")) info.addProperty("BossMobile1", Json.str(s, "BossMobile"));
            if (!Json.has(info, "BrandHotSaleImages")) info.addProperty("BrandHotSaleImages", Json.str(o, "TopSalesProductImgUrl"));
            int autoUp = 0;
            for (JsonObject g : st.where("goods", "BrandID", Json.longOf(s, "Bid")))
                if (Json.str(g, "AutoUpDate").compareTo(daysAgo(st, 7)) >= 0) autoUp++;
            o.addProperty("BrandAutoUpCount", q.intParam("IsWantAutoUpCount", 0) == 1 ? autoUp : 0);
            o.addProperty("IsHaveCertificatesImage", Json.intOf(s, "IsFactory"));
            o.add("Phone400Info", Json.obj("MainNum", "400-800-" + String.format("%04d", Json.longOf(s, "Bid")), "ExtensionNum", Json.str(s, "Bid")));
            o.add("BrandDtcInfo", Json.obj("BrandId", Json.longOf(s, "Bid"), "DTC7Day_Hours", Json.intOf(s, "IsSendFast") == 1 ? 12 : 36,
                    "DTC15Day_Hours", Json.intOf(s, "IsSendFast") == 1 ? 16 : 40, "DTC30Day_Hours", Json.intOf(s, "IsSendFast") == 1 ? 20 : 48));
            // the shop page's delivery figures: the share delivered (what the 7-day shortage leaves) and the 30-day delivery time
            if (!Json.has(info, "DeliveryRate")) info.addProperty("DeliveryRate", String.format("%.1f", 100 - Views.rate(s, "LackRate7Day")));
            if (!Json.has(info, "DTC30Day_Hour")) info.addProperty("DTC30Day_Hour", String.valueOf(Json.intOf(s, "IsSendFast") == 1 ? 20 : 48));
            return o;
        });
        r.post("/server/Brand/ShowContact", false, (q, st) -> {
            JsonObject s = shop(st, q.longParam("BrandId", 0));
            st.add("contactLogs", Json.obj("UserId", q.userId(), "BrandId", Json.longOf(s, "Bid"), "Date", Store.now()));
            return true;
        });
        r.post("/server/Brand/BrandRemind", true, (q, st) -> {
            JsonObject s = shop(st, q.longParam("BrandId", 0));
            String today = Store.today();
            for (JsonObject b : st.where("brandReminds", "BrandId", Json.longOf(s, "Bid")))
                if (Json.longOf(b, "UserId") == q.userId() && Json.str(b, "Date").startsWith(today)) throw new Fail("今天已经催过上新了，明天再来吧");
            st.add("brandReminds", Json.obj("UserId", q.userId(), "BrandId", Json.longOf(s, "Bid"), "Date", Store.now()));
            return Result.ok(st.where("brandReminds", "BrandId", Json.longOf(s, "Bid")).size(), "已提醒档口上新");
        });
        opt(r, "/server/Advertising/ProductSubClassA", false, (q, st) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : st.list("searchBanners")) if (Json.intOf(b, "TheShopId") == 0 || q.intParam("TheShopId", 0) <= 0 || Json.intOf(b, "TheShopId") == q.intParam("TheShopId", 0)) l.add(b);
            if (q.intParam("IsRandom", 0) == 1)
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
            int type = q.intParam("CollectionType", 2);
            long id = q.longParam("CollectionId", 0);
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
                JsonObject c = collection(st, q.userId(), q.intParam("CollectionType", 2), oid);
                out.add(Json.obj("CollectionId", oid, "IsCollected", c == null ? 0 : 1,
                        "CollectionDate", c == null ? "" : Json.str(c, "CollectionDate")));
            }
            return out;
        });
        r.post("/server/Collection/BatchCollectionOper", true, (q, st) -> {
            int type = q.intParam("CollectionType", 2);
            int n = 0;
            for (String id : q.str("CollectionIds").split(",")) {
                if (id.trim().isEmpty()) continue;
                long oid = (long) Double.parseDouble(id.trim());
                checkTarget(st, type, oid);
                JsonObject c = collection(st, q.userId(), type, oid);
                if (q.intParam("OperationType", 1) == 1) {
                    if (c == null) addCollection(st, q, type, oid);
                } else if (c != null) st.list("collections").remove(c);
                n++;
            }
            if (n == 0) throw new Fail("请选择商品");
            return true;
        });
        r.post("/server/Collection/Cancel", true, (q, st) -> {
            int type = q.intParam("CollectionType", 2);
            Set<Long> ids = ids(q.str("CollectionIds"));
            if (ids.isEmpty()) throw new Fail("请选择要取消收藏的内容");
            return st.remove("collections", c -> Json.longOf(c, "UserId") == q.userId() && Json.intOf(c, "CollectionType") == type && ids.contains(Json.longOf(c, "ObjectId")));
        });
        r.post("/server/Collection/ProductCollectionListGet", true, (q, st) -> {
            List<JsonObject> goods = new ArrayList<>();
            Map<Long, JsonObject> coll = new HashMap<>();
            for (JsonObject c : myCollections(st, q.userId(), 2)) {
                JsonObject g = Views.goodsById(st, Json.longOf(c, "ObjectId"));
                if (g == null) continue;
                goods.add(g);
                coll.put(Json.longOf(g, "Pro_ID"), c);
            }
            List<JsonObject> l = Views.filterGoods(st, goods, q);
            if (q.has("IsDown")) l.removeIf(g -> onSale(g) == (q.intParam("IsDown", 0) == 1));
            if (q.intParam("IsBrandCoupon", 0) == 1) l.removeIf(g -> brandCoupons(st, g).isEmpty());
            if (q.intParam("IsYunChang", 0) == 1) l.removeIf(g -> Json.intOf(g, "IsSendFast") != 1);
            // the collection page's sort fields: 2 newest, 6 sales, 5 return rate, 7 shortage rate (of the shop); OrderType 1 ascending
            int f = q.intParam("OrderFiled", 0);
            Comparator<JsonObject> by = f == 2 ? Comparator.comparing((JsonObject g) -> Json.str(g, "AutoUpDate"))
                    : f == 6 ? Comparator.comparingInt((JsonObject g) -> Json.intOf(g, "SaleNum"))
                    : f == 5 || f == 7 ? Comparator.comparingDouble((JsonObject g) -> {
                        JsonObject s = st.find("shops", "Bid", Json.longOf(g, "BrandID"));
                        return s == null ? 0 : Views.rate(s, f == 5 ? "ReturnRate1Month" : "LackRate90Day");
                    })
                    : Comparator.comparing((JsonObject g) -> Json.str(coll.get(Json.longOf(g, "Pro_ID")), "CollectionDate"));
            l.sort((f > 0 && q.intParam("OrderType", 0) == 1 ? by : by.reversed()).thenComparing(g -> Json.longOf(g, "Pro_ID")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : l) {
                JsonObject c = coll.get(Json.longOf(g, "Pro_ID"));
                out.add(Json.obj("ProductInfo", goodsBean(st, q, g), "CollectionInfo", collectionInfo(st, c)));
            }
            return Result.page(out, q);
        });
        r.post("/server/Collection/ProductClassList", true, (q, st) -> {
            Set<Long> cids = new LinkedHashSet<>();
            for (JsonObject c : myCollections(st, q.userId(), 2)) {
                JsonObject g = Views.goodsById(st, Json.longOf(c, "ObjectId"));
                if (g != null) cids.add(Json.longOf(g, "ClassId"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.list("categories"))
                if (cids.contains(Json.longOf(c, "Cid"))) {
                    JsonObject f = st.find("categories", "Cid", Json.longOf(c, "FatherId"));
                    JsonObject o = c.deepCopy();
                    o.addProperty("FatherName", f == null ? "" : Json.str(f, "Name"));
                    o.addProperty("ClassName", Json.str(c, "Name"));
                    out.add(o);
                }
            return out;
        });
        r.post("/server/Collection/ProductAssgList", true, (q, st) -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject c : myCollections(st, q.userId(), 2)) {
                JsonObject g = Views.goodsById(st, Json.longOf(c, "ObjectId"));
                if (g != null) goods.add(g);
            }
            JsonArray shops = new JsonArray();
            shops.add(aggShop(st, 0, "全部", "", goods));
            for (JsonObject t : st.list("theShops")) {
                List<JsonObject> in = new ArrayList<>();
                for (JsonObject g : goods) if (Json.same(g.get("TheShop"), Json.longOf(t, "Id"))) in.add(g);
                if (!in.isEmpty()) shops.add(aggShop(st, Json.intOf(t, "Id"), Json.str(t, "Name"), Json.str(t, "Mapping"), in));
            }
            JsonArray audit = new JsonArray();
            audit.add(Json.obj("Value", 1, "Name", "在售", "GroupType", "State", "RequestName", "IsDown"));
            audit.add(Json.obj("Value", 2, "Name", "已下架", "GroupType", "State", "RequestName", "IsDown"));
            JsonArray service = new JsonArray();
            String[][] flags = {{"IsRefund", "8天包退"}, {"IsPowerBrand", "实力商家"}, {"IsOriginalImg", "原图保证"}, {"IsFactory", "工厂认证"},
                    {"IsSendFast", "24小时发货"}, {"IsBrandCoupon", "品牌券"}};
            for (String[] f : flags) {
                int n = 0;
                for (JsonObject g : goods)
                    if (f[0].equals("IsBrandCoupon") ? !brandCoupons(st, g).isEmpty() : Json.intOf(g, f[0]) == 1) n++;
                if (n > 0) service.add(Json.obj("Value", 1, "Name", f[1], "GroupType", "Service", "RequestName", f[0]));
            }
            return Json.obj("AggsTheShopList", shops, "ProductAuditTypeList", audit, "ProductStateTypeList", service, "ProductClassList", new JsonArray());
        });
        r.post("/server/Collection/BrandCollectionListGet", true, (q, st) -> {
            String kw = q.str("SelectKeyword").toLowerCase();
            int theShop = q.intParam("TheShopId", 0);
            List<JsonObject[]> rows = new ArrayList<>();
            for (JsonObject c : myCollections(st, q.userId(), 1)) {
                JsonObject s = st.find("shops", "Bid", Json.longOf(c, "ObjectId"));
                if (s == null || !Views.inTheShop(st, s, theShop)) continue;
                if (!kw.isEmpty() && !(Json.str(s, "Name") + Json.str(s, "MainProduct")).toLowerCase().contains(kw)) continue;
                rows.add(new JsonObject[]{c, s});
            }
            // the followed-shops page's sort fields: 3 sales, 2 newest goods, 4 return rate, 5 shortage rate; else the follow date
            int f = q.intParam("OrderFiled", 0);
            Comparator<JsonObject[]> cmp = f == 3 ? Comparator.comparingInt(x -> Views.shopSales(st, x[1]))
                    : f == 2 ? Comparator.comparing(x -> Json.str(Views.shopCommend(st, x[1]), "UploadDate"))
                    : f == 4 ? Comparator.comparingDouble(x -> Views.rate(x[1], "ReturnRate1Month"))
                    : f == 5 ? Comparator.comparingDouble(x -> Views.rate(x[1], "LackRate90Day"))
                    : Comparator.comparing(x -> Json.str(x[0], "CollectionDate"));
            rows.sort(q.intParam("OrderType", 0) == 1 ? cmp : cmp.reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject[] x : rows) {
                JsonObject sc = Views.shopCommend(st, x[1]);
                sc.getAsJsonObject("ProductBrandInfo").addProperty("IsCollected", 1);
                JsonObject d = Json.obj("ProductBrandInfo", sc.get("ProductBrandInfo"), "MallInfo", sc.get("MallInfo"), "MallFloor", sc.get("MallFloor"),
                        "Phone400Info", Json.obj("MainNum", "400-800-" + String.format("%04d", Json.longOf(x[1], "Bid")), "ExtensionNum", Json.str(x[1], "Bid")));
                JsonArray newGoods = new JsonArray();
                for (JsonObject g : Views.sortGoods(st.filter("goods", g -> Json.longOf(g, "BrandID") == Json.longOf(x[1], "Bid") && onSale(g)), 4, 0))
                    if (newGoods.size() < Math.max(3, q.intParam("ProductCount", 3))) newGoods.add(goodsBean(st, q, g));
                d.add("ProductList", newGoods);
                out.add(Json.obj("ProductBrandDetail", d, "CollectionInfo", collectionInfo(st, x[0])));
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
        if (q.intParam("IsBrandCoupon", 0) == 1) all.removeIf(g -> brandCoupons(st, g).isEmpty());
        if (q.longParam("BrandCouponId", 0) > 0) {
            JsonObject cp = st.find("couponTemplates", "CouponId", q.longParam("BrandCouponId", 0));
            if (cp != null) all.removeIf(g -> !couponFits(cp, g));
        }
        if (q.intParam("SeasonType", 0) > 0) all.removeIf(g -> !Json.str(g, "Season").equals("4") && !Json.str(g, "Season").equals(q.str("SeasonType")));
        if (q.intParam("IsOnlyNewAutoUp", 0) == 1) all.removeIf(g -> Json.str(g, "AutoUpDate").compareTo(daysAgo(st, 30)) < 0);
        if (q.intParam("IsYunChang", 0) == 1) all.removeIf(g -> Json.intOf(g, "IsSendFast") != 1);
        if (q.intParam("DTC30Day", 0) > 0 && q.intParam("DTC30Day", 0) <= 24) all.removeIf(g -> Json.intOf(g, "IsSendFast") != 1);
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
        List<JsonObject> sorted = Views.sortGoods(hits, q.intParam("OrderFiled", 1), q.intParam("OrderType", 0));
        Result res = Result.page(goodsBeans(st, q, sorted), q);
        if (!fragment.isEmpty()) res.with("FragmentWords", fragment);
        // goods sources with hits for the same query (TheShopId ignored), as the shop strip of the result page
        List<JsonObject> theShops = new ArrayList<>();
        JsonArray aggs = new JsonArray();
        // first the group of all sources (Id 0, as TheShopId 0 = all), then one per source
        List<JsonObject> every = new ArrayList<>();
        for (JsonObject g : Views.onSale(st)) if (key.isEmpty() || text(g).contains(key)) every.add(g);
        aggs.add(aggShop(st, 0, "全部", "", every));
        for (JsonObject t : st.list("theShops")) {
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject g : every) if (Json.same(g.get("TheShop"), Json.longOf(t, "Id"))) in.add(g);
            if (in.isEmpty()) continue;
            theShops.add(t.deepCopy());
            aggs.add(aggShop(st, Json.intOf(t, "Id"), Json.str(t, "Name"), Json.str(t, "Mapping"), in));
        }
        res.with("TheShopList", theShops);
        if (q.intParam("IsWantClassList", 0) == 1)
            res.with("ProductAggsInfo", Json.obj("AggsTheShopList", aggs, "ProductAuditTypeList", new JsonArray(),
                    "ProductStateTypeList", new JsonArray(), "ProductClassList", new JsonArray()));
        return res;
    }

    private static String text(JsonObject g) {
        return (Json.str(g, "ProductName") + " " + Json.str(g, "ProductNO") + " " + Json.str(g, "Keywords") + " " + Json.str(g, "BrandName") + " " + Json.str(g, "ClassName")).toLowerCase();
    }

    /** A goods source with its top categories (SubList: their sub-categories) among the given goods (ProductAggsInfo.AggsTheShopList item). */
    private static JsonObject aggShop(Store st, int id, String name, String mapping, List<JsonObject> goods) {
        Set<Long> tops = new LinkedHashSet<>();
        Set<Long> own = new LinkedHashSet<>();
        for (JsonObject g : goods) {
            own.add(Json.longOf(g, "ClassId"));
            JsonObject c = st.find("categories", "Cid", Json.longOf(g, "ClassId"));
            if (c != null) tops.add(Json.longOf(c, "FatherId") == 0 ? Json.longOf(c, "Cid") : Json.longOf(c, "FatherId"));
        }
        JsonArray cls = new JsonArray();
        for (JsonObject c : st.list("categories")) {
            if (!tops.contains(Json.longOf(c, "Cid"))) continue;
            JsonArray subs = new JsonArray();
            for (JsonObject s : st.list("categories"))
                if (Json.longOf(s, "FatherId") == Json.longOf(c, "Cid") && own.contains(Json.longOf(s, "Cid"))) subs.add(Json.obj("Cid", Json.longOf(s, "Cid"), "Id", Json.longOf(s, "Cid"), "Name", Json.str(s, "Name")));
            cls.add(Json.obj("Cid", Json.longOf(c, "Cid"), "Id", Json.longOf(c, "Cid"), "Name", Json.str(c, "Name"), "TheShopId", id, "TheShopName", name, "SubList", subs));
        }
        return Json.obj("Id", id, "Name", name, "Mapping", mapping, "AggsTopClassList", cls);
    }

    private static List<JsonObject> recommend(Store st, Request q, long exclude, int size) {
        JsonObject ex = exclude > 0 ? Views.goodsById(st, exclude) : null;
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : Views.onSale(st)) if (Json.longOf(g, "Pro_ID") != exclude) l.add(g);
        // same top category first, then by popularity
        l.sort(Comparator.comparingInt((JsonObject g) -> ex != null && topClass(st, g) == topClass(st, ex) ? 0 : 1)
                .thenComparing(Comparator.comparingInt((JsonObject g) -> Json.intOf(g, "OnClicks")).reversed()));
        return goodsBeans(st, q, l.subList(0, Math.min(size, l.size())));
    }

    static long topClass(Store st, JsonObject g) {
        JsonObject c = st.find("categories", "Cid", Json.longOf(g, "ClassId"));
        return c == null ? 0 : Json.longOf(c, "FatherId") == 0 ? Json.longOf(c, "Cid") : Json.longOf(c, "FatherId");
    }

    // ==== picture search ====

    private static Object similar(Request q, Store st) throws Exception {
        List<JsonObject> same = new ArrayList<>(), similar = new ArrayList<>();
        if (q.has("ProductImgUrl")) {
            int[] probe = signature(st, q.str("ProductImgUrl"));
            if (probe == null) throw new Fail("图片无法识别，请重新上传");
            List<Object[]> scored = new ArrayList<>();
            for (JsonObject g : Views.onSale(st)) {
                int[] s = signature(st, Json.str(g, "Thumbnail"));
                if (s != null) scored.add(new Object[]{g, distance(probe, s)});
            }
            scored.sort(Comparator.comparingDouble(x -> (Double) x[1]));
            for (Object[] x : scored) {
                double d = (Double) x[1];
                if (d <= 6) same.add((JsonObject) x[0]);
                else if (d <= 60 && similar.size() < 20) similar.add((JsonObject) x[0]);
            }
        } else {
            JsonObject g = goods(st, q.longParam("ProductId", 0));
            for (JsonObject x : Views.onSale(st)) {
                if (Json.longOf(x, "Pro_ID") == Json.longOf(g, "Pro_ID")) continue;
                boolean sameImg = Json.str(x, "Thumbnail").equals(Json.str(g, "Thumbnail"));
                if (q.intParam("IsSameProductNo", 0) == 1 ? Json.str(x, "ProductNO").equals(Json.str(g, "ProductNO")) || sameImg : sameImg) same.add(x);
                else if (Json.longOf(x, "ClassId") == Json.longOf(g, "ClassId")) similar.add(x);
            }
        }
        return Json.obj("SameList", Json.toArr(goodsBeans(st, q, same)), "SimilarList", Json.toArr(goodsBeans(st, q, similar)));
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
        JsonObject g = goods(st, q.longParam("ProId", 0));
        JsonObject o = new JsonObject();
        JsonObject info = goodsBean(st, q, g);
        o.add("ProductInfo", info);
        long id = Json.longOf(g, "Pro_ID");
        JsonArray specs = new JsonArray();
        for (JsonObject s : Json.objs(Json.arr(g, "Specs")))
            specs.add(Json.obj("Id", Json.longOf(s, "Id"), "ProductId", id, "ProductCode", Json.str(g, "ProductNO"), "Specifications", Json.str(s, "Specifications"),
                    "Weight", Json.intOf(g, "Weight"), "SalePrice", Json.doubleOf(g, "SalePrice"), "TakePrice", Json.doubleOf(g, "TakePrice"),
                    "ActivityPrice", Json.doubleOf(g, "TakePrice"), "Status", Json.intOf(s, "Stock") > 0 ? 1 : 0));
        o.add("ProductSpecList", specs);
        List<JsonObject> albums = albums(g);
        o.add("ProductAlbumList", Json.toArr(albums));
        JsonArray specImgs = new JsonArray();
        String colors = Json.str(info.getAsJsonObject("SpecificationsDictionary"), "颜色");
        int k = 0;
        if (!albums.isEmpty() && !colors.isEmpty())
            for (String c : colors.split(","))
                specImgs.add(Json.obj("ProductImgId", Json.longOf(albums.get(k++ % albums.size()), "Id"), "ProductId", id, "Spec", c));
        o.add("ProductSpecImgList", specImgs);
        o.add("StepPriceList", new JsonArray());
        o.add("ProductContent", Json.obj("Pro_ID", id, "Content", Json.str(g, "Content")));
        JsonArray props = new JsonArray();
        StringBuilder propsText = new StringBuilder();
        for (JsonObject p : Json.objs(Json.arr(g, "Props"))) {
            props.add(Json.obj("PropName", Json.str(p, "Name"), "VName", Json.str(p, "Value")));
            propsText.append(Json.str(p, "Name")).append(':').append(Json.str(p, "Value")).append(';');
        }
        o.addProperty("ProductProps", propsText.toString());
        o.addProperty("ProductPropsJson", props.toString());
        o.add("ProductPropsData", Json.obj("pro_ID", id, "cid", Json.str(g, "ClassId"), "cateProps", propsText.toString(), "propAlias", "", "input_custom_cpv", ""));
        o.add("ProductDtc", Json.obj("ProId", id, "DTC7Day_Hours", Json.intOf(g, "IsSendFast") == 1 ? 12 : 36,
                "DTC15Day_Hours", Json.intOf(g, "IsSendFast") == 1 ? 16 : 40, "DTC30Day_Hours", Json.intOf(g, "IsSendFast") == 1 ? 20 : 48));
        if (Json.has(g, "VideoUrl")) o.add("ProductVideo", Json.obj("ProductId", id, "VideoUrl", Json.str(g, "VideoUrl"), "MainVideoUrl", Json.str(g, "VideoUrl"),
                "FirstFrameUrl", Json.str(g, "Thumbnail"), "FirstFrame_Width", 800, "FirstFrame_Height", 800));
        o.addProperty("PcDetailUrl", "{base}/goods/" + id);
        return o;
    }

    static List<JsonObject> albums(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = Json.arr(g, "Album");
        if (a.size() == 0) a.add(Json.str(g, "Thumbnail"));
        for (int i = 0; i < a.size(); i++) {
            String u = a.get(i).getAsString();
            out.add(Json.obj("Id", Json.longOf(g, "Pro_ID") * 10 + i + 1, "ProductId", Json.longOf(g, "Pro_ID"), "ThumbnailAddress", u, "ImageAddress", u,
                    "OriginalAddress", u, "HrThumbnail", u, "Descriptoin", "", "SpecificaticationSignId", 0, "IsSpecialspecificationsSign", 0,
                    "ImgTypeName", "主图", "IsLongVerticalMainImage", 0));
        }
        return out;
    }

    // ==== shared views (used by the order, wallet and sync handlers too) ====

    /** The goods entity as a GoodsBean for this user: ActivityPrice (what GoodsBean.getTakePrice answers), goods-source icon, spec dictionary, collection state. */
    static JsonObject goodsBean(Store st, Request q, JsonObject g) {
        JsonObject o = Views.goods(g);
        JsonObject t = st.find("theShops", "Id", Json.str(g, "TheShop"));
        if (t != null) {
            if (!Json.has(o, "TheShopName")) o.addProperty("TheShopName", Json.str(t, "Name"));
            o.addProperty("TheShopIcon", Json.str(t, "IconUrl"));
            o.addProperty("TheShopTagName", Json.str(t, "AbbrName"));
        }
        JsonObject dict = new JsonObject();
        Set<String> colors = new LinkedHashSet<>(), sizes = new LinkedHashSet<>();
        JsonArray specList = new JsonArray();
        for (JsonObject s : Json.objs(Json.arr(g, "Specs"))) {
            String[] p = Json.str(s, "Specifications").split(",", 2);
            colors.add(p[0]);
            if (p.length > 1) sizes.add(p[1]);
            specList.add(Json.obj("Id", Json.longOf(s, "Id"), "ProductId", Json.longOf(g, "Pro_ID"), "ProductCode", Json.str(g, "ProductNO"),
                    "Specifications", Json.str(s, "Specifications"), "Weight", Json.intOf(g, "Weight"), "SalePrice", Json.doubleOf(g, "SalePrice"),
                    "TakePrice", Json.doubleOf(g, "TakePrice"), "Status", Json.intOf(s, "Stock") > 0 ? 1 : 0));
        }
        if (!colors.isEmpty()) dict.addProperty("颜色", String.join(",", colors));
        if (!sizes.isEmpty()) dict.addProperty("尺码", String.join(",", sizes));
        o.add("SpecificationsDictionary", dict);
        o.add("ProductSpecList", specList);
        JsonObject shop = st.find("shops", "Bid", Json.longOf(g, "BrandID"));
        if (shop != null) o.addProperty("BrandStatus", Json.intOf(shop, "BrandStatus"));
        boolean sc = collected(st, q.userId(), 1, Json.longOf(g, "BrandID"));
        o.addProperty("BrandIsCollected", sc ? 1 : 0);
        o.addProperty("IsCollection", collected(st, q.userId(), 2, Json.longOf(g, "Pro_ID")) ? 1 : 0);
        List<JsonObject> cps = brandCoupons(st, g);
        if (!cps.isEmpty()) o.addProperty("CouponTitle", Json.str(cps.get(0), "CouponName"));
        JsonObject business = business(st, g);
        if (business != null) o.add("ProductBusinessInfo", business);
        return o;
    }

    /** ProductBusinessInfoBean of goods not normally for sale: 1 off-shelf, 3 out of stock (with the expected arrival), else null. */
    static JsonObject business(Store st, JsonObject g) {
        if (Json.intOf(g, "IsGift") == 1) return null;
        if (!onSale(g))
            return Json.obj("ProId", Json.longOf(g, "Pro_ID"), "BusinessStatus", 1, "BusinessStatusName", "已下架", "BusinessDate", "", "BusinessCause", "商家已下架该商品");
        if (Json.intOf(g, "Stock") > 0) return null;
        JsonObject so = null;
        for (JsonObject s : Json.objs(Json.arr(g, "Specs"))) if (so == null) so = st.find("stockOut", "SpecId", Json.longOf(s, "Id"));
        return Json.obj("ProId", Json.longOf(g, "Pro_ID"), "BusinessStatus", 3, "BusinessStatusName", "缺货", "BusinessDate", so == null ? "" : Json.str(so, "ArrivalDate"),
                "BusinessCause", so == null ? "" : Json.str(so, "OutCause"));
    }

    static List<JsonObject> goodsBeans(Store st, Request q, List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : l) out.add(goodsBean(st, q, g));
        return out;
    }

    static boolean onSale(JsonObject g) {
        return Json.intOf(g, "State") == 1 && Json.intOf(g, "IsDown") == 0;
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
            if (Json.intOf(c, "SenderType") != 0 && couponFits(c, g) && Json.str(c, "EndDate").compareTo(Store.now()) > 0) out.add(c);
        return out;
    }

    /** True when a coupon template applies to the goods: SenderType 0 platform (all), 1 shop (BrandId), 2 goods (ProductIds). */
    static boolean couponFits(JsonObject c, JsonObject g) {
        int t = Json.intOf(c, "SenderType");
        if (t == 1) return Json.longOf(c, "BrandId") == Json.longOf(g, "BrandID");
        if (t == 2) {
            for (com.google.gson.JsonElement e : Json.arr(c, "ProductIds")) if (e.getAsLong() == Json.longOf(g, "Pro_ID")) return true;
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
        for (JsonObject g : st.list("goods")) if (Json.str(g, "AutoUpDate").compareTo(newest) > 0) newest = Json.str(g, "AutoUpDate");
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
            if (Json.longOf(c, "UserId") == user && Json.intOf(c, "CollectionType") == type && Json.longOf(c, "ObjectId") == id) return c;
        return null;
    }

    static List<JsonObject> myCollections(Store st, long user, int type) {
        return st.filter("collections", c -> Json.longOf(c, "UserId") == user && Json.intOf(c, "CollectionType") == type);
    }

    static JsonObject addCollection(Store st, Request q, int type, long id) {
        return st.add("collections", Json.obj("CollectionId", st.nextId("collections", "CollectionId"), "UserId", q.userId(),
                "CollectionType", type, "ObjectId", id, "CollectionDate", Store.now(), "ProFromType", q.str("ProFromType"),
                "ProFromId", q.str("ProFromId"), "TerminalType", 2));
    }

    private static void checkTarget(Store st, int type, long id) {
        if (type == 1 && st.find("shops", "Bid", id) == null) throw new Fail("商家不存在");
        if (type == 2 && Views.goodsById(st, id) == null) throw new Fail("商品不存在");
    }

    private static JsonObject collectionInfo(Store st, JsonObject c) {
        long id = Json.longOf(c, "ObjectId");
        int count = st.filter("collections", x -> Json.intOf(x, "CollectionType") == Json.intOf(c, "CollectionType") && Json.longOf(x, "ObjectId") == id).size();
        return Json.obj("CollectionId", Json.longOf(c, "CollectionId"), "CollectionCount", count, "IsCollected", 1, "CollectionDate", Json.str(c, "CollectionDate"),
                "ProFromType", Json.str(c, "ProFromType"), "ProFromId", Json.str(c, "ProFromId"), "TerminalType", Json.intOf(c, "TerminalType"));
    }

    /** Followed shops that closed (IsStopBusiness 1, BrandStatus 0) or no longer exist. */
    private static List<JsonObject> invalidBrands(Store st, long user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : myCollections(st, user, 1)) {
            JsonObject s = st.find("shops", "Bid", Json.longOf(c, "ObjectId"));
            if (s == null || Json.intOf(s, "IsStopBusiness") == 1 || Json.intOf(s, "BrandStatus") == 0) out.add(c);
        }
        return out;
    }
}

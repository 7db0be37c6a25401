/*
 * Registers POST handlers on a Router for start-up, home-feed, zone, ranking, market, stall,
 * factory, category and new-user endpoints; each handler takes a Request and a Store and returns
 * the response value, often a list passed through Result.page. Responses are built as Gson objects
 * from Store collections and settings, usually as deep copies of stored rows reshaped by shared
 * helpers such as route, queryGoods, discounted, collectGoods and timer. A few handlers also
 * change stored data: pop-up clicks, factory contact views and their log, the new-user coupon
 * flag, the published version and download URL, and per-user operation values. Time helpers derive
 * today's bounds and the seconds left until a date, and these feed the countdown objects.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Backend replacement handlers: start (start-up ad, version check, pop-ups), home feed modules, banners and
 * adverts, zones (marketing templates, seckill, clearance, topics, must-take/style museum, yun-cang, potential),
 * rankings, markets and stall list, factories, category browse; main-tab badges (messages unread, cart count).
 */
public class StartHomeHandlers {

    public static void register(Router r) {
        // ---- start / adverts ----
        r.post("/server/Advertising/AppCommonAdvertising", false, (req, st) -> ads(st, req.str("AdvertisingType"), req));
        r.post("/server/Advertising/MemberCenterHover", false, (req, st) -> ads(st, "App_MemberCenter_Hover", req));
        r.post("/server/Advertising/PopupAdvertisementList", false, StartHomeHandlers::popupAds);
        r.post("/server/Advertising/AdPopupAdClick", false, (req, st) -> {
            JsonObject ad = st.get("popupAds", "AdId", req.longParam("id", 0), "广告不存在");
            ad.addProperty("Clicks", Json.intOf(ad, "Clicks") + 1);
            return true;
        });
        r.post("/server/Advertising/ProductTopMenu", false, (req, st) -> {
            JsonObject o = Json.obj("FastMenuList", new JsonArray(), "HotMenuList", new JsonArray());
            for (JsonObject m : st.list("quickMenus")) {
                JsonObject b = route(m.deepCopy());
                String menu = Json.str(m, "Menu");
                b.remove("Menu");
                o.getAsJsonArray(menu).add(b);
            }
            return o;
        });
        r.post("/server/Home/CheckAndroidVersions", false, StartHomeHandlers::checkVersion);
        r.post("/server/Home/ServerTime", false, (req, st) -> Store.now());

        // ---- home feed ----
        r.post("/server/Home/IndexConfigData", false, StartHomeHandlers::indexConfig);
        r.post("/server/Home/HighpickList", false, StartHomeHandlers::highpick);
        r.post("/server/Product/MarketingH5TemplateList", false, (req, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject z : st.list("zones")) out.add(zoneAsModule(st, z));
            return Result.page(out, req);
        });
        r.post("/server/User/MemberExtInfo", false, StartHomeHandlers::memberExtInfo);
        r.post("/server/Message/UserMessageNoReadCount", true, (req, st) -> {
            JsonObject o = Json.obj("IsSubscribe", Json.intOf(req.user(), "IsSubscribe"), "NoticeNoReadCount", 0, "ProductNoReadCount", 0,
                    "OrderNoReadCount", 0, "ReturnNoReadCount", 0, "RouteUrl", "", "RoutePara", "");
            String[] keys = {"", "NoticeNoReadCount", "ProductNoReadCount", "OrderNoReadCount", "ReturnNoReadCount"};
            for (JsonObject m : st.where("messages", "UserId", req.userId())) {
                int g = Json.intOf(m, "MsgGroupType");
                if (Json.intOf(m, "IsRead") == 0 && g >= 1 && g <= 4) o.addProperty(keys[g], Json.intOf(o, keys[g]) + 1);
            }
            return o;
        });
        r.post("/server/ShoppingCart/Count", true, (req, st) -> st.where("cart", "UserId", req.userId()).size());

        // ---- zones ----
        r.post("/server/Search/MarketingH5TemplateInfo", false, (req, st) -> zoneInfo(st, st.get("zones", "Id", req.longParam("TemplateId", 0), "活动不存在")));
        r.post("/server/Search/MarketingProductList", false, StartHomeHandlers::zoneGoods);
        r.post("/server/Search/ClearanceProductsList", false, StartHomeHandlers::clearance);
        r.post("/server/Search/GetTopicPagesInfo", false, StartHomeHandlers::topicInfo);
        r.post("/server/Search/PotentialList", false, (req, st) -> {
            // next-period goods: goods currently out of stock, or listed most recently
            List<JsonObject> l = Views.filterGoods(st, st.filter("goods", g -> Json.intOf(g, "State") == 1), req);
            l.removeIf(g -> Json.intOf(g, "Stock") > 40);
            return Result.page(Views.goods(Views.sortGoods(l, req.intParam("OrderFiled", 4), req.intParam("OrderType", 0))), req);
        });
        r.post("/server/Product/TypeCount", false, (req, st) -> {
            String newest = "";
            for (JsonObject g : Views.onSale(st)) if (Json.str(g, "AutoUpDate").compareTo(newest) > 0) newest = Json.str(g, "AutoUpDate");
            String from = newest.isEmpty() ? "" : Store.fmt(new Date(parse(newest).getTime() - 7L * 86400000));
            int n = 0;
            for (JsonObject g : Views.onSale(st)) if (Json.str(g, "AutoUpDate").compareTo(from) >= 0) n++;
            return Json.obj("NewUpCount", n);
        });
        r.post("/server/Seo/NkdIndex", false, (req, st) -> {
            JsonArray all = new JsonArray(), classes = new JsonArray();
            for (JsonObject n : st.list("nkds")) all.add(nkd(n));
            for (JsonObject t : st.list("nkdListTypes")) {
                JsonArray l = new JsonArray();
                for (JsonObject n : st.where("nkds", "ListType", Json.intOf(t, "ListType"))) l.add(nkd(n));
                classes.add(Json.obj("ListType", Json.intOf(t, "ListType"), "ListTypeName", Json.str(t, "ListTypeName"), "NkdList", l));
            }
            return Json.obj("NkdList", all, "ClassList", classes);
        });
        r.post("/server/Seo/NkdInfo", false, (req, st) -> {
            List<JsonObject> all = st.list("nkds");
            JsonObject n = st.get("nkds", "Id", req.longParam("NkdId", 0), "款式不存在");
            int i = all.indexOf(n);
            return Json.obj("NextNkdId", i + 1 < all.size() ? Json.longOf(all.get(i + 1), "Id") : 0, "NkdDetailInfo", nkd(n));
        });
        r.post("/server/Seo/NkdProductList", false, (req, st) -> {
            JsonObject n = st.get("nkds", "Id", req.longParam("NkdId", 0), "款式不存在");
            List<JsonObject> l = keywordGoods(st, Json.str(n, "Keywords"));
            return Result.page(Views.goods(Views.sortGoods(l, req.intParam("OrderFiled", 1), req.intParam("OrderType", 0))), req);
        });
        r.post("/server/Class/ActivityTopClassList", false, (req, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (long cid : activityClasses(st, req.intParam("ActivityType", 0)))
                out.add(homeTitle(st.find("categories", "Cid", cid)));
            return out;
        });
        r.post("/server/Search/ActivityClassList", false, (req, st) -> {
            long parent = req.longParam("ParentClassId", 0);
            List<JsonObject> out = new ArrayList<>();
            List<Long> tops = activityClasses(st, req.intParam("ActivityType", 0));
            for (JsonObject c : st.list("categories")) {
                boolean take = parent > 0 ? Json.longOf(c, "FatherId") == parent : tops.contains(Json.longOf(c, "FatherId"));
                if (take && !activityGoods(st, req.intParam("ActivityType", 0), Json.longOf(c, "Cid")).isEmpty()) out.add(homeTitle(c));
            }
            return Result.page(out, req);
        });
        r.post("/server/Search/ActivityList", false, (req, st) -> {
            List<JsonObject> l = activityGoods(st, req.intParam("ActivityType", 0), req.longParam("ClassId", 0));
            // yun-cang lists sort by 3 newest, 4 sales, 5 price
            int of = req.intParam("OrderFiled", 3);
            l = Views.sortGoods(l, of == 4 ? 2 : of == 5 ? 3 : 4, req.intParam("OrderType", 0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : l) out.add(collectGoods(st, g, req.userId()));
            return Result.page(out, req);
        });

        // ---- rankings ----
        r.post("/server/Class/GuideClassList", false, (req, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.where("categories", "FatherId", 0)) {
                JsonObject o = c.deepCopy();
                o.addProperty("RankBanner", "{base}/img/b" + (1 + Json.intOf(c, "Cid") % 4) + ".png");
                o.addProperty("SmallIcon", Json.str(c, "Icon"));
                out.add(o);
            }
            return out;
        });
        r.post("/server/Product/GetClassTopAll", false, (req, st) -> {
            long top = req.longParam("TopClassId", 0);
            if (top == 0 && !st.where("categories", "FatherId", 0).isEmpty()) top = Json.longOf(st.where("categories", "FatherId", 0).get(0), "Cid");
            int rankType = req.intParam("RankType", 1);
            JsonArray rankItem = new JsonArray(), items = new JsonArray();
            // each rank carries its goods: those of the class asked for (else of the top class) in the rank's order
            long goodsClass = req.longParam("ProductClassId", 0) > 0 ? req.longParam("ProductClassId", 0) : top;
            for (JsonObject t : st.list("rankTypes")) {
                JsonArray goods = new JsonArray();
                for (JsonObject g : rankGoods(st, Json.intOf(t, "rankType"), goodsClass))
                    goods.add(Json.obj("topCid", top, "cid", Json.longOf(g, "ClassId"), "name", Json.str(g, "ProductName"), "img", Json.str(g, "Thumbnail"), "proId", Json.longOf(g, "Pro_ID")));
                rankItem.add(Json.obj("rankType", Json.intOf(t, "rankType"), "rankName", Json.str(t, "rankName"), "topCid", top, "item", goods));
            }
            for (JsonObject c : st.where("categories", "FatherId", top)) {
                List<JsonObject> l = rankGoods(st, rankType, Json.longOf(c, "Cid"));
                if (l.isEmpty()) continue;
                items.add(Json.obj("topCid", top, "cid", Json.longOf(c, "Cid"), "name", Json.str(c, "Name"), "img", Json.str(l.get(0), "Thumbnail"),
                        "proId", Json.longOf(l.get(0), "Pro_ID"), "isSelect", Json.longOf(c, "Cid") == req.longParam("ProductClassId", -1)));
            }
            return Json.obj("rankItem", rankItem, "itemList", items);
        });
        r.post("/server/Product/GetClassRankProductList", false, (req, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : rankGoods(st, req.intParam("RankType", 1), req.longParam("ProductClassId", 0))) out.add(clearanceItem(g, 1));
            return out;
        });
        r.post("/server/Brand/MustFindBrandProductList", false, (req, st) -> {
            // goods of the strongest shops (power brands / factories) first
            List<JsonObject> l = st.filter("goods", g -> Json.intOf(g, "State") == 1 && (Json.intOf(g, "IsPowerBrand") == 1 || Json.intOf(g, "IsFactory") == 1));
            return Result.page(Views.goods(Views.sortGoods(l, req.intParam("OrderFiled", 2), 0)), req);
        });

        // ---- markets, stalls ----
        r.post("/server/Common/TheShopList", false, (req, st) -> st.list("theShops"));
        r.post("/server/Common/IndexTheShopList", false, (req, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.list("theShops")) {
                JsonObject o = t.deepCopy();
                o.addProperty("FeatureDescription", st.where("markets", "TheShop", Json.longOf(t, "Id")).size() + "个市场");
                out.add(o);
            }
            return out;
        });
        r.post("/server/Common/MallList", false, (req, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.list("markets")) {
                if (!Views.inTheShop(st, m, req.intParam("TheShopId", 0))) continue;
                JsonObject o = Json.obj("MallInfo", Views.market(m));
                JsonObject info = o.getAsJsonObject("MallInfo");
                info.addProperty("BrandCount", st.where("shops", "MallId", Json.longOf(m, "MallID")).size());
                if (req.intParam("IsWantFloor", 0) == 1) o.add("MallFloorList", Json.arr(m, "Floors").deepCopy());
                out.add(o);
            }
            return out;
        });
        r.post("/server/Class/BrandMainClassList", false, (req, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.where("categories", "FatherId", 0))
                if (!st.where("shops", "MainClassId", Json.longOf(c, "Cid")).isEmpty()) out.add(c.deepCopy());
            return out;
        });
        r.post("/server/Brand/BrandList", false, StartHomeHandlers::brandList);

        // ---- factories ----
        r.post("/server/Brand/FFactoryCatList", false, (req, st) -> factoryCategories(st));
        r.post("/server/Brand/FFactoryList", false, (req, st) -> {
            long cat = req.longParam("FactoryCatId", 0);
            String kw = req.str("SelectKeyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.list("factories")) {
                if (cat > 0 && !factoryInCategory(st, f, cat)) continue;
                if (!kw.isEmpty() && !(Json.str(f, "factory_name") + Json.str(f, "main_product") + Json.str(f, "fit_product") + Json.str(f, "good_product")).contains(kw))
                    continue;
                out.add(factory(st, f, req.user()));
            }
            return Result.page(out, req.pageIndex(), req.pageSize(10));
        });
        r.post("/server/Brand/ShowFFactoryContact", true, (req, st) -> {
            // records that the user viewed the contact (the app ignores the answer)
            JsonObject f = st.get("factories", "factory_id", req.longParam("FactoryId", 0), "工厂不存在");
            st.add("factoryContactLogs", Json.obj("UserId", req.userId(), "FactoryId", Json.longOf(f, "factory_id"), "Date", Store.now()));
            f.addProperty("ContactViews", Json.intOf(f, "ContactViews") + 1);
            return true;
        });

        // ---- categories ----
        r.post("/server/Class/TopClassList", false, (req, st) -> {
            // the top classes per goods source (ClassifyLeftBean: TheShopId, TheShopName, TopClassItems);
            // isNeedAll 1 adds the group of all sources first, with TheShopId 999
            List<JsonObject> out = new ArrayList<>();
            if (req.intParam("isNeedAll", 0) == 1) out.add(sourceClasses(st, 999, "全部"));
            for (JsonObject t : st.list("theShops")) out.add(sourceClasses(st, Json.intOf(t, "Id"), Json.str(t, "Name")));
            return out;
        });
        r.post("/server/Class/ProductClassSubRequest", false, (req, st) -> {
            long parent = req.longParam("ParentClassId", 0);
            boolean all = req.bool("AllChildren") || req.bool("AllChildren ");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.list("categories")) {
                boolean under;
                if (!all) under = Json.longOf(c, "FatherId") == parent;
                else if (parent == 0) under = Json.longOf(c, "FatherId") != 0;
                else under = Json.longOf(c, "Cid") != parent && Views.classAndChildren(st, parent).contains(Json.longOf(c, "Cid"));
                if (under) out.add(classifyLeft(c));
            }
            return out;
        });
        r.post("/server/Home/IndexHotProductClassList", false, (req, st) -> {
            long parent = req.longParam("ParentClassId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.list("categories")) {
                if (Json.longOf(c, "FatherId") == 0) continue;
                if (parent > 0 && Json.longOf(c, "FatherId") != parent) continue;
                if (parent == 0 && Json.intOf(c, "Ishot") != 1) continue;
                out.add(c.deepCopy());
            }
            int n = req.pageSize(out.size());
            return out.subList(0, Math.min(n, out.size()));
        });
        r.post("/server/Search/StyleList", false, (req, st) -> {
            // styles = the age groups present among the goods of the class
            long cid = req.longParam("ClassId", 0);
            List<Long> classes = cid > 0 ? Views.classAndChildren(st, cid) : null;
            List<JsonObject> out = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (JsonObject g : Views.onSale(st)) {
                if (classes != null && !classes.contains(Json.longOf(g, "ClassId"))) continue;
                if (!Views.inTheShop(st, g, req.intParam("TheShopId", 0))) continue;
                int a = Json.intOf(g, "AgeGroup");
                if (a <= 0 || seen.contains(a)) continue;
                seen.add(a);
                out.add(Json.obj("Id", a, "Cid", a, "Name", Json.str(g, "AgeGroupName"), "title", Json.str(g, "AgeGroupName")));
            }
            out.sort(Comparator.comparingInt(o -> Json.intOf(o, "Id")));
            return out;
        });

        // ---- new-user zone, preheat ----
        r.post("/server/User/FirstOrderArea", false, StartHomeHandlers::firstOrderArea);
        r.post("/server/User/FirstOrderAreaReceiveCoupon", true, (req, st) -> {
            JsonObject u = req.user();
            if (Json.intOf(u, "IsFirstOrder") != 1) throw new Fail("您已不是新用户，无法领取新人券");
            if (Json.intOf(u, "NewUserCouponReceived") == 1) throw new Fail("新人券已领取");
            u.addProperty("NewUserCouponReceived", 1);
            JsonArray coupons = newUserCoupons(st, u);
            return Json.obj("specialCouponMap", Json.obj("endDate", Store.fmt(newUserEnd(st, u)), "timeToExpired", secondsTo(newUserEnd(st, u)), "couponList", coupons),
                    "commonCouponList", coupons);
        });
        r.post("/server/Message/FirstOrderLotteryTips", false, (req, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : st.list("users")) {
                if (Json.intOf(u, "NewUserCouponReceived") != 1) continue;
                String p = Json.str(u, "MobilePhone");
                String masked = p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : p;
                out.add(Json.obj("name", masked, "Name", masked, "content", masked + " 领取了新人礼包", "Content", masked + " 领取了新人礼包"));
            }
            return out;
        });
        r.post("/server/User/SetUserOperationRrace", false, (req, st) -> {
            if (req.user() != null) req.user().addProperty("OperationRrace_" + req.str("OperationRraceType"), req.str("RraceValue"));
            return true;
        });
    }

    // ================= helpers =================

    /** Turns a RoutePara written as an object {Key: value} into the app's [{Key,Value,Type}] text. */
    static JsonObject route(JsonObject o) {
        JsonElement p = o.get("RoutePara");
        if (p != null && p.isJsonObject()) {
            JsonArray a = new JsonArray();
            for (String k : p.getAsJsonObject().keySet()) {
                JsonElement v = p.getAsJsonObject().get(k);
                String type = v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() ? "int"
                        : v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean() ? "boolean" : "string";
                a.add(Json.obj("Key", k, "Value", v.getAsString(), "Type", type));
            }
            o.addProperty("RoutePara", a.toString());
        } else if (p != null && p.isJsonArray()) {
            o.addProperty("RoutePara", p.toString());
        }
        return o;
    }

    private static List<JsonObject> ads(Store st, String type, Request req) {
        int theShop = req.intParam("TheShopId", 0);
        String page = req.str("RequestPageType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.where("ads", "AdvertisingType", type)) {
            if (Json.has(a, "TheShopId") && theShop > 0 && theShop != 999 && Json.intOf(a, "TheShopId") != theShop) continue;
            if (Json.has(a, "RequestPageType") && !Json.str(a, "RequestPageType").equals(page)) continue;
            JsonObject b = route(a.deepCopy());
            b.addProperty("AdType", type);
            out.add(b);
        }
        return out;
    }

    private static Object popupAds(Request req, Store st) {
        int seckill = req.intParam("activitySeckill", 0);
        String now = Store.now();
        List<JsonObject> out = new ArrayList<>();
        JsonObject u = req.user();
        for (JsonObject a : st.where("popupAds", "activitySeckill", seckill)) {
            if (Json.str(a, "DueTime").compareTo(now) < 0 || Json.str(a, "UpdateTime").compareTo(now) > 0) continue; // outside its run
            // once-only pop-ups (PopupType 1) are shown again only on the first request of an app start (showFlag 1)
            if (Json.intOf(a, "PopupType") == 1 && req.intParam("showFlag", 0) != 1) continue;
            JsonObject b = route(a.deepCopy());
            b.remove("activitySeckill");
            if (Json.has(a, "CouponGroupId")) {
                // the coupon pack = the live coupon templates of that group (wallet.json couponTemplates)
                JsonArray coupons = new JsonArray();
                double total = 0;
                for (JsonObject t : st.where("couponTemplates", "CouponGroup", Json.longOf(a, "CouponGroupId"))) {
                    if (Json.str(t, "EndDate").compareTo(now) < 0) continue;
                    coupons.add(Json.obj("couponTypeId", Json.longOf(t, "CouponId"), "theMoney", Json.intOf(t, "TheMoney"), "moneyLimit", Json.intOf(t, "MoneyLimit"),
                            "limitModeStr", Json.str(t, "CouponName"), "getNumLimit", Json.intOf(t, "GetNumLimit"), "useNumLimit", Json.intOf(t, "UseNumLimit")));
                    total += Json.doubleOf(t, "TheMoney");
                }
                if (coupons.size() == 0) continue;
                b.add("CouponGroupPick", Json.obj("couponGroupId", Json.longOf(a, "CouponGroupId"), "totalMoney", total, "coupons", coupons));
            }
            out.add(b);
        }
        return out;
    }

    private static Object checkVersion(Request req, Store st) {
        JsonObject v = st.settings("version");
        String cur = req.str("currVersionString");
        String latest = Json.str(v, "LatestVersion");
        int result = 0;
        if (!cur.isEmpty() && compareVersions(cur, latest) < 0)
            result = compareVersions(cur, Json.str(v, "MinVersion")) < 0 ? 2 : 1;
        String[] names = {"已是最新版本", "有新版本", "需强制更新"};
        if (!latest.equals(Json.str(v, "PublishedVersion"))) {
            // publishes the latest release package (a placeholder: no real APK is built here) at a download URL
            v.addProperty("DownloadUrl", st.saveFile("jywanju-" + latest + ".apk",
                    ("jywanju " + latest + "\n" + Json.str(v, "VersionDescription")).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            v.addProperty("PublishedVersion", latest);
        }
        return Json.obj("CheckResult", result, "CheckResultName", names[result], "LatesVersion", latest,
                "VersionDescription", Json.str(v, "VersionDescription"), "DownloadUrl", Json.str(v, "DownloadUrl"), "DownloadSwitch", "1");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ---- home modules ----

    private static Object indexConfig(Request req, Store st) {
        List<JsonObject> out = new ArrayList<>();
        int theShop = req.intParam("TheShopId", 0);
        for (JsonObject m : st.list("homeModules")) {
            if (Json.has(m, "TheShopId") && theShop > 0 && theShop != 999 && Json.intOf(m, "TheShopId") != theShop) continue;
            JsonObject o = route(m.deepCopy());
            o.remove("Items");
            o.remove("Goods");
            o.remove("Factories");
            o.remove("Clearance");
            o.addProperty("ConfigTitle", Json.has(m, "ConfigTitle") ? Json.str(m, "ConfigTitle") : Json.str(m, "ConfigName"));
            JsonArray data = new JsonArray();
            if (m.has("Items")) for (JsonObject it : Json.objs(Json.arr(m, "Items"))) data.add(route(it.deepCopy()));
            // the 云仓 and fast-shipping goods modules read CollectGoodsBean (ProductInfo + CollectionInfo), the others GoodsBean
            boolean collect = Arrays.asList("Common_Product_A", "Carousel_Product_A", "Slide_Product_SF").contains(Json.str(m, "ModuleType"));
            if (m.has("Goods")) for (JsonObject g : queryGoods(st, Json.objOf(m, "Goods"), theShop)) data.add(collect ? collectGoods(st, g, req.userId()) : Views.goods(g));
            if (Json.bool(m, "Factories")) for (JsonObject c : factoryCategories(st)) data.add(c);
            if (Json.bool(m, "Clearance")) {
                JsonObject c = st.settings("clearance");
                for (JsonElement id : Json.arr(c, "GoodsIds")) {
                    JsonObject g = Views.goodsById(st, id.getAsLong());
                    if (g != null && Json.intOf(g, "State") == 1) data.add(discounted(g, Json.doubleOf(c, "Discount")));
                }
                o.add("ExtendDataValue", timer(startOfToday(), endOfToday()));
            }
            o.add("DataValue", data);
            out.add(o);
        }
        return out;
    }

    /** A goods list as a module/zone query describes it: Ids, ClassId, Flag, OrderFiled, Limit. */
    static List<JsonObject> queryGoods(Store st, JsonObject q, int theShop) {
        List<JsonObject> l = new ArrayList<>();
        if (q.has("Ids")) {
            for (JsonElement id : Json.arr(q, "Ids")) {
                JsonObject g = Views.goodsById(st, id.getAsLong());
                if (g != null && Json.intOf(g, "State") == 1) l.add(g);
            }
        } else {
            List<Long> classes = Json.has(q, "ClassId") ? Views.classAndChildren(st, Json.longOf(q, "ClassId")) : null;
            for (JsonObject g : Views.onSale(st)) {
                if (classes != null && !classes.contains(Json.longOf(g, "ClassId"))) continue;
                if (Json.has(q, "Flag") && Json.intOf(g, Json.str(q, "Flag")) != 1) continue;
                if (!Views.inTheShop(st, g, theShop)) continue;
                l.add(g);
            }
            l = Views.sortGoods(l, Json.has(q, "OrderFiled") ? Json.intOf(q, "OrderFiled") : 1, 0);
        }
        int limit = Json.intOf(q, "Limit");
        return limit > 0 && l.size() > limit ? new ArrayList<>(l.subList(0, limit)) : l;
    }

    private static Object highpick(Request req, Store st) {
        List<JsonObject> l = Views.filterGoods(st, Views.onSale(st), req);
        int listType = req.intParam("ListType", 4);
        if (req.intParam("NkdPageType", 0) == 1) {
            // must-take zone: goods matching the keywords of the style entries of that list type
            List<JsonObject> byNkd = new ArrayList<>();
            for (JsonObject n : st.where("nkds", "ListType", listType))
                for (JsonObject g : keywordGoods(st, Json.str(n, "Keywords"))) if (l.contains(g) && !byNkd.contains(g)) byNkd.add(g);
            l = byNkd;
        }
        int orderFiled = req.has("OrderFiled") ? req.intParam("OrderFiled", 1) : listType == 2 ? 4 : 1;
        return Result.page(Views.goods(Views.sortGoods(l, orderFiled, req.intParam("OrderType", 0))), req);
    }

    private static Object memberExtInfo(Request req, Store st) {
        JsonObject u = req.user();
        JsonObject o = Json.obj("IsPayOrder", u != null && Json.intOf(u, "OrderNum") > 0 ? 1 : 0, "IsFirstOrder", u == null ? 1 : Json.intOf(u, "IsFirstOrder"),
                "IsFocus618", u == null ? 0 : st.filter("collections", c -> Json.longOf(c, "UserId") == Json.longOf(u, "Id") && Json.intOf(c, "CollectionType") == 3 && Json.longOf(c, "ObjectId") == 0).size());
        if (u != null && Json.intOf(u, "IsFirstOrder") == 1) o.add("RegisterDateTimeInfo", timer(parse(Json.str(u, "RegisterTime")), newUserEnd(st, u)));
        JsonObject p = st.settings("preheat");
        Date begin = parse(Json.str(p, "BeginTime")), end = parse(Json.str(p, "EndTime"));
        o.add("Begin618TimeInfo", timer(new Date(), begin));
        if (!new Date().before(begin) && new Date().before(end)) o.add("End618TimeInfo", timer(begin, end));
        return o;
    }

    // ---- zones ----

    private static JsonObject zoneInfo(Store st, JsonObject z) {
        JsonObject o = z.deepCopy();
        o.remove("Goods");
        o.remove("Screen");
        o.remove("Days");
        o.remove("Discount");
        // 抢购: the zone's first three goods; classes: 全部 (ClassID 0), then each top class with the sub classes of the zone's goods
        List<JsonObject> goods = zoneGoodsOf(st, z);
        JsonArray panicBuying = new JsonArray(), topClasses = new JsonArray();
        for (JsonObject g : first(goods, 3)) panicBuying.add(Json.obj("ProductInfo", discounted(g, zoneDiscount(z))));
        topClasses.add(Json.obj("ClassID", 0, "CalssName", "全部"));
        for (JsonObject top : st.where("categories", "FatherId", 0)) {
            JsonArray subs = new JsonArray();
            for (JsonObject sub : st.where("categories", "FatherId", Json.longOf(top, "Cid")))
                if (goods.stream().anyMatch(g -> Json.longOf(g, "ClassId") == Json.longOf(sub, "Cid"))) subs.add(sub.deepCopy());
            if (subs.size() > 0) topClasses.add(Json.obj("ClassID", Json.longOf(top, "Cid"), "CalssName", Json.str(top, "Name"),
                    "YesIcon", Json.str(top, "AppIcon"), "NoIcon", Json.str(top, "Icon"), "SubClassList", subs));
        }
        o.add("PanicBuyingList", panicBuying);
        o.add("TopClassList", topClasses);
        Date end = zoneEnd(z);
        o.addProperty("Status", 1);
        o.addProperty("LimitEndSecond", secondsTo(end));
        o.addProperty("BeginTimeString", Store.fmt(startOfToday()));
        o.addProperty("EndTimeString", Store.fmt(end));
        o.addProperty("IsMpMarketing", 0);
        o.addProperty("HbtAppLandUrl", "");
        o.addProperty("MpMarketingTemplateLandUrl", "");
        return o;
    }

    private static JsonObject zoneAsModule(Store st, JsonObject z) {
        JsonArray goods = new JsonArray();
        for (JsonObject g : first(zoneGoodsOf(st, z), 3)) goods.add(discounted(g, zoneDiscount(z)));
        JsonObject o = route(Json.obj("ConfigName", Json.str(z, "TemplateName"), "ConfigTitle", Json.str(z, "TemplateName"), "ModuleType", "H5_Template",
                "BackgroundImage", Json.str(z, "CoverImage"), "TopBannerImage", Json.str(z, "BannerImage"), "RouteUrl", Json.str(z, "Screen"),
                "RoutePara", Json.obj("ObjectId", Json.longOf(z, "Id"), "TheShopId", Json.intOf(z, "TheShopId"))));
        o.add("DataValue", goods);
        JsonObject ext = timer(startOfToday(), zoneEnd(z));
        ext.addProperty("TemplateName", Json.str(z, "TemplateName"));
        ext.addProperty("ThumbnailCoverImage", Json.str(z, "CoverImage"));
        ext.addProperty("RouteUrl", Json.str(o, "RouteUrl"));
        ext.addProperty("RoutePara", Json.str(o, "RoutePara"));
        o.add("ExtendDataValue", ext);
        return o;
    }

    static List<JsonObject> zoneGoodsOf(Store st, JsonObject z) {
        return queryGoods(st, Json.objOf(z, "Goods"), Json.intOf(z, "TheShopId"));
    }

    private static double zoneDiscount(JsonObject z) {
        return Json.has(z, "Discount") ? Json.doubleOf(z, "Discount") : 1;
    }

    private static Object zoneGoods(Request req, Store st) {
        JsonObject z = st.get("zones", "Id", req.longParam("ObjectId", 0), "活动不存在");
        if (Json.intOf(z, "TheShopId") == 0) {
            // a zone of all goods sources: the app's current source (TheShopId) does not narrow it
            req.params.remove("TheShopId");
            req.params.remove("TheShop");
        }
        List<JsonObject> l = Views.filterGoods(st, zoneGoodsOf(st, z), req);
        // marketing lists sort by 1 popularity, 2 new, 3 marketing index, 4 sales, 5 price
        int of = req.intParam("OrderFiled", 1);
        l = Views.sortGoods(l, of == 2 ? 4 : of == 4 ? 2 : of == 5 ? 3 : 1, req.intParam("OrderType", 0));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : l) {
            JsonObject c = collectGoods(st, g, req.userId());
            c.add("ProductInfo", discounted(g, zoneDiscount(z)));
            out.add(c);
        }
        return Result.page(out, req);
    }

    /** GoodsBean with ActivityPrice = TakePrice x discount and an ActivityProductInfo. */
    static JsonObject discounted(JsonObject g, double discount) {
        JsonObject o = Views.goods(g);
        if (discount > 0 && discount < 1) {
            double p = Math.round(Json.doubleOf(g, "TakePrice") * discount * 10) / 10.0;
            o.addProperty("ActivityPrice", p);
            o.addProperty("discount", discount * 10);
            o.add("ActivityProductInfo", Json.obj("ActivityPrice", p, "ActivityStock", Json.intOf(g, "Stock"), "ActivitySaleNum", Json.intOf(g, "SaleNum")));
        }
        return o;
    }

    private static Object clearance(Request req, Store st) {
        JsonObject c = st.settings("clearance");
        int theShop = req.intParam("TheShop", 0);
        long topCid = req.longParam("TopCid", 0);
        List<Long> classes = topCid > 0 ? Views.classAndChildren(st, topCid) : null;
        List<JsonObject> l = new ArrayList<>();
        List<Long> tops = new ArrayList<>();
        for (JsonElement id : Json.arr(c, "GoodsIds")) {
            JsonObject g = Views.goodsById(st, id.getAsLong());
            if (g == null || Json.intOf(g, "State") != 1 || !Views.inTheShop(st, g, theShop)) continue;
            long top = Long.parseLong(Json.str(g, "ClassPath").split(",")[1]);
            if (!tops.contains(top)) tops.add(top);
            if (classes == null || classes.contains(Json.longOf(g, "ClassId"))) l.add(g);
        }
        l = Views.sortGoods(l, req.intParam("OrderFiled", 1), 0);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : l) items.add(clearanceItem(g, Json.doubleOf(c, "Discount")));
        Result page = Result.page(items, req);
        JsonArray subs = new JsonArray();
        for (long t : tops) {
            JsonObject cat = st.find("categories", "Cid", t);
            if (cat != null) subs.add(Json.obj("Cid", t, "Name", Json.str(cat, "Name"), "FatherId", 0, "Icon", Json.str(cat, "Icon"), "AppIcon", Json.str(cat, "AppIcon"), "isSelect", t == topCid));
        }
        page.data = Json.obj("ClearanceTimerInfo", timer(startOfToday(), endOfToday()), "ClearanceProductList", page.data,
                "Banner", Json.str(c, "Banner"), "MpShareImage", Json.str(c, "MpShareImage"), "SubClassList", subs);
        return page;
    }

    /** A goods entity as ClearanceBean.ClearanceProductListBean (also used by the rank goods list). */
    static JsonObject clearanceItem(JsonObject g, double discount) {
        double take = Json.doubleOf(g, "TakePrice");
        double low = discount > 0 && discount < 1 ? Math.round(take * discount * 10) / 10.0 : take;
        return Json.obj("shop", Json.intOf(g, "TheShop"), "brandId", Json.longOf(g, "BrandID"), "id", Json.longOf(g, "Pro_ID"), "name", Json.str(g, "ProductName"),
                "keywords", Json.str(g, "Keywords"), "image", Json.str(g, "Thumbnail"), "images", Json.str(g, "Thumbnail"), "CouponTitle", "", "coupon", "",
                "shopLowPrice", low, "marketLowPrice", Json.doubleOf(g, "SalePrice"), "isRefund", Json.intOf(g, "IsRefund"), "sendFast", Json.intOf(g, "IsSendFast"),
                "lagerStock", Json.intOf(g, "Stock"), "sale7day", Json.intOf(g, "SaleNum") / 4, "groupNum", Json.intOf(g, "SaleNum"),
                "discount", discount > 0 && discount < 1 ? discount * 10 : 10, "IsPostFree", Json.intOf(g, "IsPostFree"), "IsCashRefund", Json.intOf(g, "IsCashRefund"),
                "IsGoldBrand", Json.intOf(g, "IsGoldBrand"), "IsPowerBrand", Json.intOf(g, "IsPowerBrand"), "IsFactory", Json.intOf(g, "IsFactory"),
                "IsOriginalImg", Json.intOf(g, "IsOriginalImg"), "TheShopTagName", Json.str(g, "TheShopName"));
    }

    private static Object topicInfo(Request req, Store st) {
        JsonObject t = st.find("topicPages", "ActivityId", req.longParam("ActivityId", 0));
        if (t == null) t = st.find("topicPages", "TopicPageType", req.str("TopicPageType"));
        if (t == null) throw new Fail("专题不存在");
        JsonObject o = t.deepCopy();
        o.remove("ClassIds");
        o.remove("Days");
        o.addProperty("MinApiVersions", 0);
        o.addProperty("MpLandUrl", "");
        Date end = new Date(startOfToday().getTime() + Json.longOf(t, "Days") * 86400000L);
        o.add("ActivityTimerInfo", timer(startOfToday(), end));
        o.add("OrderFiled_Rating", orderFiled("Rating", 1, "综合", 0, 1, 1));
        o.add("OrderFiled_Sale7DayOrder", orderFiled("Sale7DayOrder", 2, "销量", 0, 1, 0));
        o.add("OrderFiled_Price", orderFiled("Price", 3, "价格", 1, 1, 0));
        o.add("OrderFiled_AutoUp", orderFiled("AutoUp", 4, "上新", 0, 1, 0));
        JsonArray banners = new JsonArray();
        banners.add(Json.obj("BannerImage", Json.str(t, "TopBannerImage"), "RegulationImage", Json.str(t, "TopRegulationImage"),
                "RegulationDetailImage", Json.str(t, "RegulationDetailImage"), "RouteUrl", "", "RoutePara", ""));
        o.add("TopBannerImageList", banners);
        JsonArray tops = new JsonArray();
        for (JsonElement id : Json.arr(t, "ClassIds")) {
            JsonObject c = st.find("categories", "Cid", id.getAsLong());
            if (c == null) continue;
            JsonArray subs = new JsonArray();
            for (JsonObject s : st.where("categories", "FatherId", Json.longOf(c, "Cid"))) {
                JsonObject so = s.deepCopy();
                so.addProperty("IsHot", Json.intOf(s, "Ishot"));
                subs.add(so);
            }
            tops.add(Json.obj("ClassID", Json.longOf(c, "Cid"), "CalssName", Json.str(c, "Name"), "YesIcon", Json.str(c, "Icon"), "NoIcon", Json.str(c, "Icon"),
                    "isSelect", Json.longOf(c, "Cid") == req.longParam("ClassID", -1), "SubClassList", subs));
        }
        o.add("TopClassList", tops);
        return o;
    }

    private static JsonObject orderFiled(String type, int value, String name, int canAsc, int canDesc, int isDefault) {
        return Json.obj("FiledType", type, "FiledValue", value, "FiledName", name, "CanAsc", canAsc, "CanDesc", canDesc, "IsDefault", isDefault, "DefaultValue", 0);
    }

    private static JsonObject nkd(JsonObject n) {
        return Json.pick(n, "Id", "Keywords", "H5Banner", "AppIndexImage");
    }

    /** Goods whose name/keywords contain any of the space-separated words. */
    static List<JsonObject> keywordGoods(Store st, String words) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Views.onSale(st))
            for (String w : words.split("\\s+"))
                if (!w.isEmpty() && (Json.str(g, "ProductName") + Json.str(g, "Keywords")).contains(w) && !out.contains(g)) out.add(g);
        return out;
    }

    private static List<Long> activityClasses(Store st, int type) {
        List<Long> out = new ArrayList<>();
        JsonObject t = st.find("activityTypes", "ActivityType", type);
        if (t != null) for (JsonElement e : Json.arr(t, "ClassIds")) out.add(e.getAsLong());
        return out;
    }

    private static List<JsonObject> activityGoods(Store st, int type, long classId) {
        JsonObject t = st.find("activityTypes", "ActivityType", type);
        if (t == null) return new ArrayList<>();
        List<Long> tops = activityClasses(st, type);
        // RootClassId: the zone's own class (the app opens the big-cargo zone with it) = all of the zone's goods
        List<Long> only = classId > 0 && classId != Json.longOf(t, "RootClassId") ? Views.classAndChildren(st, classId) : null;
        String flag = Json.str(t, "Flag");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Views.onSale(st)) {
            long top = Long.parseLong(Json.str(g, "ClassPath").split(",")[1]);
            if (!tops.contains(top)) continue;
            if (only != null && !only.contains(Json.longOf(g, "ClassId"))) continue;
            if (!flag.isEmpty() && Json.intOf(g, flag) != 1) continue;
            out.add(g);
        }
        return out;
    }

    private static JsonObject homeTitle(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("ReferenceValue", String.valueOf(Json.longOf(c, "Cid")));
        o.addProperty("ImgUrl", Json.str(c, "Icon"));
        return o;
    }

    private static JsonObject sourceClasses(Store st, int theShop, String name) {
        JsonArray items = new JsonArray();
        for (JsonObject c : st.where("categories", "FatherId", 0)) {
            List<Long> classes = Views.classAndChildren(st, Json.longOf(c, "Cid"));
            boolean any = false;
            for (JsonObject g : Views.onSale(st)) if (classes.contains(Json.longOf(g, "ClassId")) && Views.inTheShop(st, g, theShop)) any = true;
            if (any) items.add(classifyLeft(c));
        }
        return Json.obj("TheShopId", theShop, "TheShopName", name, "title", name, "TopClassItems", items);
    }

    private static JsonObject classifyLeft(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("title", Json.str(c, "Name"));
        return o;
    }

    /** A goods entity as CollectGoodsBean (ProductInfo + the user's CollectionInfo). */
    static JsonObject collectGoods(Store st, JsonObject g, long userId) {
        // collections rows (goods area): CollectionId (row), UserId, CollectionType (1 shop, 2 goods), ObjectId, CollectionDate
        int count = st.filter("collections", c -> Json.intOf(c, "CollectionType") == 2 && Json.longOf(c, "ObjectId") == Json.longOf(g, "Pro_ID")).size();
        JsonObject mine = null;
        for (JsonObject c : st.where("collections", "UserId", userId))
            if (Json.intOf(c, "CollectionType") == 2 && Json.longOf(c, "ObjectId") == Json.longOf(g, "Pro_ID")) mine = c;
        return Json.obj("ProductInfo", Views.goods(g), "CollectionInfo", Json.obj("CollectionId", mine != null ? Json.longOf(mine, "CollectionId") : 0, "CollectionCount", count,
                "IsCollected", mine != null ? 1 : 0, "CollectionDate", mine != null ? Json.str(mine, "CollectionDate") : ""));
    }

    private static List<JsonObject> rankGoods(Store st, int rankType, long cid) {
        List<JsonObject> l = new ArrayList<>();
        List<Long> classes = cid > 0 ? Views.classAndChildren(st, cid) : null;
        for (JsonObject g : Views.onSale(st)) if (classes == null || classes.contains(Json.longOf(g, "ClassId"))) l.add(g);
        // 1 hot-selling (sales), 2 most uploaded (clicks), 3 new (newest)
        return Views.sortGoods(l, rankType == 1 ? 2 : rankType == 3 ? 4 : 1, 0);
    }

    // ---- stalls ----

    private static Object brandList(Request req, Store st) {
        int theShop = req.intParam("TheShopId", 0);
        String kw = req.str("SelectKeyword").toLowerCase();
        String scope = req.str("BizScope").equals("0") ? "" : req.str("BizScope"); // 0 = any business scope
        long mall = req.longParam("MallId", 0), floor = req.longParam("FloorId", 0), mainClass = req.longParam("MainClassId", 0);
        double returnLimit = req.doubleParam("ReturnRateLimit", 0), lackLimit = req.doubleParam("LackRateLimit", 0);
        String[] flags = {"IsRefund", "IsPowerBrand", "IsOriginalImg", "IsFactory", "IsGoldBrand", "IsCashRefund", "IsSendFast"};
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : st.list("shops")) {
            if (Json.intOf(s, "BrandStatus") != 1) continue;
            if (!Views.inTheShop(st, s, theShop)) continue;
            if (!kw.isEmpty() && !(Json.str(s, "Name") + " " + Json.str(s, "BizScope") + " " + Json.str(s, "MainProduct") + " " + Json.str(s, "BrandCode")).toLowerCase().contains(kw)) continue;
            if (!scope.isEmpty() && !Json.str(s, "BizScope").contains(scope)) continue;
            if (mall > 0 && Json.longOf(s, "MallId") != mall) continue;
            // the app sends the floor's MallID as FloorId (MessageFragment fills the floor filter that way)
            if (floor > 0 && Json.longOf(s, "FloorId") != floor && Json.longOf(s, "MallId") != floor) continue;
            if (mainClass > 0 && Json.longOf(s, "MainClassId") != mainClass) continue;
            if (returnLimit > 0 && Views.rate(s, "ReturnRate1Month") > returnLimit) continue;
            if (lackLimit > 0 && Views.rate(s, "LackRate7Day") > lackLimit) continue;
            boolean ok = true;
            for (String f : flags) if (req.intParam(f, 0) == 1 && Json.intOf(s, f) != 1) ok = false;
            if (req.intParam("IsDropShipping", 0) == 1 && Json.intOf(s, "IsNotDropShipping") == 1) ok = false;
            if (req.intParam("OrderFiled", 7) == 8 && Json.intOf(s, "IsPowerBrand") != 1) ok = false; // strength ranking
            if (req.intParam("OrderFiled", 7) == 9 && Json.intOf(s, "IsFactory") != 1) ok = false; // factory ranking
            if (ok) l.add(s);
        }
        int of = req.intParam("OrderFiled", 7);
        Comparator<JsonObject> c;
        switch (of) {
            case 1:
                c = Comparator.comparingInt((JsonObject s) -> Views.shopSales(st, s)).reversed();
                break;
            case 2:
                c = Comparator.comparing((JsonObject s) -> Json.str(Views.shopCommend(st, s), "UploadDate")).reversed();
                break;
            case 3:
                c = Comparator.comparingDouble(s -> Views.rate(s, "LackRate7Day"));
                break;
            case 4:
            case 5:
                c = Comparator.comparingDouble(s -> Views.rate(s, "ReturnRate1Month"));
                break;
            case 10: // repurchase ranking: most sold
                c = Comparator.comparingInt((JsonObject s) -> Views.shopSales(st, s)).reversed();
                break;
            case 11: // newcomers ranking: latest to open
                c = Comparator.comparing((JsonObject s) -> Json.str(s, "CheckInDate")).reversed();
                break;
            default:
                c = Comparator.comparing((JsonObject s) -> Json.str(s, "CombinedBrandScore")).reversed();
        }
        l.sort(c.thenComparingLong(s -> Json.longOf(s, "Bid")));
        int productCount = req.intParam("ProductCount", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : l) {
            JsonObject o = Views.shopCommend(st, s);
            if (productCount > 0) {
                List<JsonObject> goods = Views.sortGoods(st.filter("goods", g -> Json.longOf(g, "BrandID") == Json.longOf(s, "Bid") && GoodsHandlers.onSale(g)), of == 2 ? 4 : 2, 0);
                o.add("ProductList", Json.toArr(GoodsHandlers.goodsBeans(st, req, first(goods, productCount))));
            }
            if (req.user() != null)
                o.getAsJsonObject("ProductBrandInfo").addProperty("IsCollected",
                        st.filter("collections", x -> Json.longOf(x, "UserId") == req.userId() && Json.intOf(x, "CollectionType") == 1 && Json.longOf(x, "ObjectId") == Json.longOf(s, "Bid")).isEmpty() ? 0 : 1);
            out.add(o);
        }
        return Result.page(out, req);
    }

    // ---- factories ----

    /** Top categories (FatherId 0) with their SubCatList; FFactoryList = the factories under the category. */
    private static List<JsonObject> factoryCategories(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("factoryCategories", "FatherId", 0)) {
            JsonArray subs = new JsonArray();
            for (JsonObject s : st.where("factoryCategories", "FatherId", Json.longOf(c, "id")))
                subs.add(Json.obj("id", Json.longOf(s, "id"), "name", Json.str(s, "name"), "SubCatList", new JsonArray(), "FFactoryList", factoriesOf(st, Json.longOf(s, "id"))));
            out.add(Json.obj("id", Json.longOf(c, "id"), "name", Json.str(c, "name"), "SubCatList", subs, "FFactoryList", factoriesOf(st, Json.longOf(c, "id"))));
        }
        return out;
    }

    private static JsonArray factoriesOf(Store st, long cat) {
        JsonArray fs = new JsonArray();
        for (JsonObject f : st.list("factories")) if (factoryInCategory(st, f, cat)) fs.add(factory(st, f, null));
        return fs;
    }

    /** A factory belongs to its (sub-)category and to that category's parent. */
    private static boolean factoryInCategory(Store st, JsonObject f, long cat) {
        long own = Json.longOf(f, "factory_cat_id");
        if (own == cat) return true;
        JsonObject c = st.find("factoryCategories", "id", own);
        return c != null && Json.longOf(c, "FatherId") == cat;
    }

    /** A factory as FactoryBean (the app keeps the number hidden until the user taps to reveal it; showPhone starts false). */
    private static JsonObject factory(Store st, JsonObject f, JsonObject user) {
        JsonObject o = f.deepCopy();
        o.addProperty("showPhone", false);
        return o;
    }

    // ---- new users ----

    private static Date newUserEnd(Store st, JsonObject u) {
        return new Date(parse(Json.str(u, "RegisterTime")).getTime() + Json.longOf(st.settings("newUser"), "Days") * 86400000L);
    }

    private static JsonArray newUserCoupons(Store st, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject c : Json.objs(Json.arr(st.settings("newUser"), "CouponList"))) {
            JsonObject o = c.deepCopy();
            o.addProperty("status", u != null && Json.intOf(u, "NewUserCouponReceived") == 1 ? 1 : 0);
            a.add(o);
        }
        return a;
    }

    private static Object firstOrderArea(Request req, Store st) {
        JsonObject u = req.user();
        JsonObject nu = st.settings("newUser");
        Date end = u != null ? newUserEnd(st, u) : new Date(startOfToday().getTime() + Json.longOf(nu, "Days") * 86400000L);
        JsonArray coupons = newUserCoupons(st, u);
        double all = 0;
        for (JsonObject c : Json.objs(coupons)) all += Json.doubleOf(c, "couponPrice");
        // state: 1 = new user who may still claim, 2 = claimed, 0 = not a new user (window over or ordered)
        int state = u == null ? 1 : Json.intOf(u, "IsFirstOrder") != 1 || secondsTo(end) <= 0 ? 0 : Json.intOf(u, "NewUserCouponReceived") == 1 ? 2 : 1;
        JsonObject o = Json.obj("state", state, "allPrice", all, "timeToExpired", secondsTo(end), "endDate", Store.fmt(end),
                "FirstOrderAreaTimerInfo", timer(startOfToday(), end),
                "specialCouponMap", Json.obj("endDate", Store.fmt(end), "timeToExpired", secondsTo(end), "couponList", coupons),
                "commonCouponList", coupons);
        List<JsonObject> sorted = Views.sortGoods(Views.onSale(st), 1, 0);
        o.add("newcomerExclusiveList", newPeopleGoods(first(sorted, 6)));
        o.add("newDailyList", newPeopleGoods(first(Views.sortGoods(Views.onSale(st), 4, 0), 6)));
        o.add("ycList", newPeopleGoods(first(st.filter("goods", g -> Json.intOf(g, "IsSendFast") == 1 && Json.intOf(g, "State") == 1), 6)));
        o.add("whList", newPeopleGoods(first(st.filter("goods", g -> Json.intOf(g, "IsFactory") == 1 && Json.intOf(g, "State") == 1), 6)));
        JsonArray groups = new JsonArray();
        for (JsonObject gr : Json.objs(Json.arr(nu, "MenuGroups"))) {
            List<JsonObject> l = new ArrayList<>();
            List<Long> classes = Views.classAndChildren(st, Json.longOf(gr, "ClassId"));
            for (JsonObject g : sorted) if (classes.contains(Json.longOf(g, "ClassId"))) l.add(g);
            groups.add(Json.obj("name", Json.str(gr, "name"), "isSelect", groups.size() == 0, "prods", newPeopleGoods(first(l, 6))));
        }
        o.add("menuGroupList", groups);
        return o;
    }

    /** Goods as NewPeopleGoodsBean (productId, name, keywords, image, marketPrice = the buyer's price). */
    private static JsonArray newPeopleGoods(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject g : l)
            a.add(Json.obj("productId", Json.longOf(g, "Pro_ID"), "name", Json.str(g, "ProductName"), "keywords", Json.str(g, "Keywords"),
                    "image", Json.str(g, "Thumbnail"), "marketPrice", Json.doubleOf(g, "TakePrice")));
        return a;
    }

    // ---- time ----

    static Date parse(String s) {
        try {
            return new java.text.SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s);
        } catch (Exception e) {
            return new Date();
        }
    }

    static Date startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    static Date endOfToday() {
        return new Date(startOfToday().getTime() + 86400000L - 1000);
    }

    private static Date zoneEnd(JsonObject z) {
        return new Date(startOfToday().getTime() + Math.max(1, Json.longOf(z, "Days")) * 86400000L - 1000);
    }

    static long secondsTo(Date d) {
        return Math.max(0, (d.getTime() - System.currentTimeMillis()) / 1000);
    }

    /** ExtendDataValueBean / ActivityTimerInfoBean: BeginTime, EndTime, ToBeginSecond, ToEndSecond. */
    static JsonObject timer(Date begin, Date end) {
        return Json.obj("BeginTime", Store.fmt(begin), "EndTime", Store.fmt(end), "ToBeginSecond", secondsTo(begin), "ToEndSecond", secondsTo(end), "MilliSecond", 0);
    }

    static <T> List<T> first(List<T> l, int n) {
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }
}

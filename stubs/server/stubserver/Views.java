/*
 * Turns stored goods, shop and market records into the response shapes that the list handlers
 * return, and filters and sorts goods lists by request parameters read from the Store and Request
 * it is given.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Shared views of the core entities for all handler areas: goods as GoodsBean, shops as ShopCommendBean, the
 * common goods filters/sorts of the list endpoints, category helpers.
 */
public final class Views {
    private Views() {
    }

    // ---- goods ----

    /** A goods entity as GoodsBean (Specs/Album/Props/Content left out; Images = first album image; ActivityPrice = TakePrice unless set to a price). */
    public static JsonObject goods(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.remove("Specs");
        o.remove("Album");
        o.remove("Props");
        o.remove("Content");
        o.addProperty("ProId", Json.longOf(g, "Pro_ID"));
        o.addProperty("HrThumbnail", Json.str(g, "Thumbnail"));
        o.addProperty("Original", Json.str(g, "Thumbnail"));
        int sale = Json.intOf(g, "SaleNum");
        o.addProperty("SaleNumBegin", sale);
        o.addProperty("SaleNumEnd", sale);
        o.addProperty("Sale1MonthBegin", sale / 3);
        o.addProperty("Sale1MonthEnd", sale / 3);
        o.addProperty("IsSellOut", Json.intOf(g, "Stock") <= 0 ? 1 : 0);
        if (!Json.has(o, "ActivityPrice") || Json.doubleOf(o, "ActivityPrice") == 0) o.addProperty("ActivityPrice", Json.doubleOf(g, "TakePrice"));
        return o;
    }

    public static List<JsonObject> goods(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list) out.add(goods(g));
        return out;
    }

    /** Goods on sale (State 1, not IsDown). */
    public static List<JsonObject> onSale(Store st) {
        return st.filter("goods", g -> Json.intOf(g, "State") == 1 && Json.intOf(g, "IsDown") == 0);
    }

    /** True when the goods (or the shop) belongs to goods source theShopId; 0, 999 or unknown ids mean "all". */
    public static boolean inTheShop(Store st, JsonObject o, int theShopId) {
        if (theShopId <= 0 || st.find("theShops", "Id", theShopId) == null) return true;
        return Json.same(o.get("TheShop"), theShopId);
    }

    /** Category id and all its descendants. */
    public static List<Long> classAndChildren(Store st, long cid) {
        List<Long> out = new ArrayList<>();
        out.add(cid);
        for (int i = 0; i < out.size(); i++)
            for (JsonObject c : st.where("categories", "FatherId", out.get(i))) out.add(Json.longOf(c, "Cid"));
        return out;
    }

    /**
     * The common goods list filters: TheShopId, ClassId (with sub-classes), BrandId, MallId, SelectKeyword, MinPrice,
     * MaxPrice, AgeGroupType, StyleType (the age groups Search/StyleList offers as styles) and the 0/1 flags IsRefund,
     * IsPowerBrand, IsOriginalImg, IsFactory, IsSendFast, IsCashRefund, IsGoldBrand, IsVideo, IsPostFree.
     */
    public static List<JsonObject> filterGoods(Store st, List<JsonObject> in, Request req) {
        int theShop = req.intParam("TheShopId", req.intParam("TheShop", 0));
        long cid = req.longParam("ClassId", req.longParam("Cid", 0));
        List<Long> classes = cid > 0 ? classAndChildren(st, cid) : null;
        long brand = req.longParam("BrandId", 0);
        long mall = req.longParam("MallId", 0);
        String kw = req.str("SelectKeyword").toLowerCase();
        double min = req.doubleParam("MinPrice", 0), max = req.doubleParam("MaxPrice", 0);
        int age = req.intParam("AgeGroupType", 0);
        int style = req.intParam("StyleType", 0);
        String[] flags = {"IsRefund", "IsPowerBrand", "IsOriginalImg", "IsFactory", "IsSendFast", "IsCashRefund", "IsGoldBrand", "IsVideo", "IsPostFree"};
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : in) {
            if (!inTheShop(st, g, theShop)) continue;
            if (classes != null && !classes.contains(Json.longOf(g, "ClassId"))) continue;
            if (brand > 0 && Json.longOf(g, "BrandID") != brand) continue;
            if (mall > 0) {
                JsonObject shop = st.find("shops", "Bid", Json.longOf(g, "BrandID"));
                if (shop == null || Json.longOf(shop, "MallId") != mall) continue;
            }
            if (!kw.isEmpty() && !(Json.str(g, "ProductName") + " " + Json.str(g, "ProductNO") + " " + Json.str(g, "Keywords") + " " + Json.str(g, "BrandName")).toLowerCase().contains(kw))
                continue;
            double p = Json.doubleOf(g, "TakePrice");
            if (min > 0 && p < min) continue;
            if (max > 0 && p > max) continue;
            if (age > 0 && Json.intOf(g, "AgeGroup") != age) continue;
            if (style > 0 && Json.intOf(g, "AgeGroup") != style) continue;
            boolean ok = true;
            for (String f : flags) if (req.intParam(f, 0) == 1 && Json.intOf(g, f) != 1) ok = false;
            if (ok) out.add(g);
        }
        return out;
    }

    /** OrderFiled 1 popularity, 2 sales, 3 price, 4 newest; OrderType 1 = ascending (price), else descending. */
    public static List<JsonObject> sortGoods(List<JsonObject> list, int orderFiled, int orderType) {
        Comparator<JsonObject> c;
        switch (orderFiled) {
            case 2:
                c = Comparator.comparingInt(g -> Json.intOf(g, "SaleNum"));
                break;
            case 3:
                c = Comparator.comparingDouble(g -> Json.doubleOf(g, "TakePrice"));
                break;
            case 4:
                c = Comparator.comparing(g -> Json.str(g, "AutoUpDate"));
                break;
            default:
                c = Comparator.comparingInt(g -> Json.intOf(g, "OnClicks"));
        }
        if (!(orderFiled == 3 && orderType == 1)) c = c.reversed();
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(c.thenComparing(g -> Json.longOf(g, "Pro_ID")));
        return out;
    }

    public static JsonObject goodsById(Store st, long id) {
        return st.find("goods", "Pro_ID", id);
    }

    // ---- shops ----

    /** A shop entity as ShopCommendBean: ProductBrandInfo (ShopBean), MallInfo, MallFloor, ProductNewCount. */
    public static JsonObject shopCommend(Store st, JsonObject s) {
        JsonObject o = new JsonObject();
        JsonObject info = s.deepCopy();
        o.add("ProductBrandInfo", info);
        JsonObject mall = st.find("markets", "MallID", Json.longOf(s, "MallId"));
        if (mall != null) {
            o.add("MallInfo", market(mall));
            for (JsonObject f : Json.objs(Json.arr(mall, "Floors")))
                if (Json.longOf(f, "FloorId") == Json.longOf(s, "FloorId")) o.add("MallFloor", f.deepCopy());
        }
        List<JsonObject> goods = st.where("goods", "BrandID", Json.longOf(s, "Bid"));
        String latest = "";
        String img = "";
        int sales = 0;
        for (JsonObject g : goods) {
            if (Json.str(g, "AutoUpDate").compareTo(latest) > 0) latest = Json.str(g, "AutoUpDate");
            if (Json.intOf(g, "SaleNum") >= sales) {
                sales = Json.intOf(g, "SaleNum");
                img = Json.str(g, "Thumbnail");
            }
        }
        info.addProperty("ProductCount", goods.size());
        JsonArray flags = new JsonArray();
        if (Json.doubleOf(s, "QualityScore") >= 4.7) flags.add("质量优");
        if (Json.doubleOf(s, "DeliveryScore") >= 4.6) flags.add("发货快");
        if (Json.intOf(s, "IsRefund") == 1) flags.add("包退换");
        info.add("BrandScoreFlags", flags);
        // share of the other shops whose score is lower ("高于同行 N%")
        int lowerQ = 0, lowerD = 0, others = 0;
        for (JsonObject x : st.list("shops")) {
            if (Json.longOf(x, "Bid") == Json.longOf(s, "Bid")) continue;
            others++;
            if (Json.doubleOf(x, "QualityScore") < Json.doubleOf(s, "QualityScore")) lowerQ++;
            if (Json.doubleOf(x, "DeliveryScore") < Json.doubleOf(s, "DeliveryScore")) lowerD++;
        }
        info.addProperty("QualityAbovePercent", others == 0 ? "0" : String.valueOf(lowerQ * 100 / others));
        info.addProperty("DeliveryAbovePercent", others == 0 ? "0" : String.valueOf(lowerD * 100 / others));
        if (mall != null) {
            String floorName = "";
            for (JsonObject f : Json.objs(Json.arr(mall, "Floors"))) if (Json.longOf(f, "FloorId") == Json.longOf(s, "FloorId")) floorName = Json.str(f, "FloorName");
            JsonArray stalls = new JsonArray();
            stalls.add(Json.obj("TheShopName", Json.str(s, "TheShopName"), "Id", Json.longOf(s, "Bid"), "BrandId", Json.longOf(s, "Bid"), "MallId", Json.longOf(s, "MallId"),
                    "FloorId", Json.longOf(s, "FloorId"), "IsChief", 1, "State", 1, "NavigationState", 1, "BrandCode", Json.str(s, "BrandCode"),
                    "MallName", Json.str(mall, "MallName"), "MallCnName", Json.str(mall, "CnName"), "FloorName", floorName,
                    "FullName", Json.str(mall, "MallName") + floorName, "FullCnName", Json.str(mall, "CnName") + floorName, "FullAddress", Json.str(s, "Adminst")));
            o.add("BrandRefStallList", stalls);
        }
        int hours = 12 + (int) (Json.longOf(s, "Bid") % 5) * 6;
        o.add("BrandDtcInfo", Json.obj("BrandId", Json.longOf(s, "Bid"), "DTC7Day_Hours", hours, "DTC15Day_Hours", hours + 2, "DTC30Day_Hours", hours + 4));
        info.addProperty("UploadDate", latest);
        o.addProperty("ProductNewCount", goods.size());
        o.addProperty("TopSalesProductImgUrl", img);
        o.addProperty("UploadDate", latest);
        return o;
    }

    /** Total sales of a shop's goods (for shop sorting). */
    public static int shopSales(Store st, JsonObject s) {
        int n = 0;
        for (JsonObject g : st.where("goods", "BrandID", Json.longOf(s, "Bid"))) n += Json.intOf(g, "SaleNum");
        return n;
    }

    /** A market as MallInfoBean (without Floors). */
    public static JsonObject market(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("Floors");
        return o;
    }

    /** Parses "1.5%" -> 1.5. */
    public static double rate(JsonObject o, String k) {
        try {
            return Double.parseDouble(Json.str(o, k).replace("%", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

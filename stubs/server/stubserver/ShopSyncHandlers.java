/*
 * Registers the handlers for shop authorisation, one-click upload, upload records, store goods,
 * store orders and order-import defaults. Almost all of them are wrapped in
 * OrderHandlers.withFixedDates, and they work on Store collections: auths, authStates,
 * storeAccounts, storeGoods, storeOrders, uploadRecords, orderBatchSets, plus fields written onto
 * the user object. Authorisation comes first. GetOneKeyAuthResult stores a one-use state and
 * returns an AuthUrl, and Authorize consumes that state and creates or refreshes the auth with a
 * fresh token. Upload calls find the auth by that token, and queue records an upload whose outcome
 * is fixed at once. settle runs lazily from the read endpoints and finishes records after
 * UploadSeconds, adding storeGoods on success. Goods and orders appear in the lists only after a
 * SyncPro or SyncOrder call sets Synced to 1. place turns a store order into an app order through
 * OrderHandlers.plan and create, and cancelPlaced closes it again.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Backend replacement handlers: shop authorisation, one-click upload, upload records, third-party store goods and
 * orders (data: shopsync.json auths, storeAccounts, storeCategories, freightTemplates, uploadRecords, storeGoods,
 * storeOrders, orderBatchSets, settings syncRules). The third-party stores' side is that data: an authorisation is
 * granted by opening its AuthUrl (/server/Auth/Authorize, standing in for the platform's authorisation page); store
 * goods/orders appear in the app's lists once synced (Synced 1). Platforms (Etp): top (Taobao; order/goods paths
 * Taobao*), pinduoduo (Pdd*), doudian, alibaba. Upload records: RecordStatus 3 uploading, 1 success, 2 failed; an
 * upload finishes syncRules.UploadSeconds after it was queued.
 */
public class ShopSyncHandlers {

    static final String[][] ETPS = {{"top", "淘宝"}, {"pinduoduo", "拼多多"}, {"doudian", "抖音"}, {"alibaba", "1688"}};

    public static void register(Router r) {
        // ---- authorisation ----
        r.post("/server/Auth/OneKeyAuthInfoList", true, OrderHandlers.withFixedDates((q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : myAuths(st, q.userId())) out.add(token(st, a));
            return out;
        }));
        r.post("/server/Auth/ProfitTypeList", true, OrderHandlers.withFixedDates((q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : myAuths(st, q.userId())) out.add(token(st, a));
            return out;
        }));
        Router.Handler info = OrderHandlers.withFixedDates((q, st) -> {
            JsonObject a = auth(st, q.userId(), q.str("Etp"), q.str("Etp_User_Id"));
            // no authorisation of that platform: no data (the screens then show "未授权…" or offer to authorise)
            return a == null ? Result.ok(null, "未授权") : token(st, a);
        });
        r.post("/server/Auth/GetOneKeyAuthInfo", true, info);
        r.post("/server/Auth/GetProfitTypeInfo", true, info);
        r.post("/server/Auth/GetOneKeyAuthResult", true, OrderHandlers.withFixedDates((q, st) -> {
            String etp = etp(q.str("Etp"));
            JsonObject a = auth(st, q.userId(), etp, q.str("Etp_User_Id"));
            boolean valid = a != null && !expired(a);
            JsonObject o = Json.obj("Etp", etp, "View", q.str("View", "wap"), "WantToAuth", 0, "WantToOrder", 0, "Sid", Json.str(q.user(), "UID"));
            // A valid auth is returned as is unless IsAnewAuth is 1; any other case starts a new
            // authorisation round.
            if (valid && q.intParam("IsAnewAuth", 0) != 1) {
                o.add("OnekeyAuthInfo", token(st, a));
                return o;
            }
            // The state is the hex of nanoTime followed by a random hex number below 2^20. It is
            // kept in authStates together with the CallBackUrl that Authorize hands back.
            String state = Long.toHexString(System.nanoTime()) + Integer.toHexString(st.randomInt(1 << 20));
            st.add("authStates", Json.obj("State", state, "UserId", q.userId(), "Etp", etp, "Etp_User_Id", q.str("Etp_User_Id"),
                    "CallBackUrl", q.str("CallBackUrl"), "Date", Store.now()));
            o.addProperty("WantToAuth", 1);
            o.addProperty("WantToOrder", etp.equals("pinduoduo") && a == null ? 1 : 0);
            o.addProperty("State", state);
            o.addProperty("AuthUrl", "{base}/server/Auth/Authorize?state=" + state);
            return o;
        }));
        // the platform's authorisation page (opened by the app's WebView): grants the store account to the user
        r.post("/server/Auth/Authorize", false, OrderHandlers.withFixedDates((q, st) -> {
            if (q.has("verify")) return Result.ok(true, "安全验证已通过");
            JsonObject s = st.find("authStates", "State", q.str("state"));
            if (s == null) throw new Fail("授权链接已失效，请重新发起授权");
            st.list("authStates").remove(s);
            String etp = Json.str(s, "Etp");
            long user = Json.longOf(s, "UserId");
            JsonObject acc = null;
            // With an empty Etp_User_Id, the first store account of that platform is granted.
            for (JsonObject x : st.where("storeAccounts", "etp", etp))
                if (Json.str(s, "Etp_User_Id").isEmpty() || Json.str(x, "etp_user_id").equals(Json.str(s, "Etp_User_Id"))) {
                    acc = x;
                    break;
                }
            if (acc == null) throw new Fail("该平台下没有可授权的店铺");
            JsonObject a = auth(st, user, etp, Json.str(acc, "etp_user_id"));
            if (a == null) {
                a = st.add("auths", Json.obj("Id", st.nextId("auths", "Id"), "UserId", user, "etp", etp, "etp_user_id", Json.str(acc, "etp_user_id"),
                        "etp_user_name", Json.str(acc, "etp_user_name"), "etp_type", 1, "profit_set_type", "2", "profit_rate", "10", "fix_profit", "5",
                        "is_warehouse", "0", "is_default_upload", 1, "template_id", "", "class_string", "", "customer_tel", ""));
            }
            // Each grant replaces the token and resets both expiry dates to 365 days from now. An
            // existing auth keeps its profit and template settings.
            a.addProperty("etp_token", "tk" + Long.toHexString(st.randomInt(1 << 30)) + Long.toHexString(System.nanoTime()));
            a.addProperty("access_date", Store.now());
            a.addProperty("expire_date", Store.fmt(new java.util.Date(System.currentTimeMillis() + 365L * 86400000)));
            a.addProperty("order_expire_date", Store.fmt(new java.util.Date(System.currentTimeMillis() + 365L * 86400000)));
            return Result.ok(Json.obj("etp", etp, "etp_user_id", Json.str(a, "etp_user_id"), "etp_user_name", Json.str(a, "etp_user_name"),
                    "etp_token", Json.str(a, "etp_token"), "CallBackUrl", Json.str(s, "CallBackUrl")), "授权成功");
        }));
        r.post("/server/Auth/CancelAuth", true, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject a = auth(st, q.userId(), q.str("Etp"), q.str("Etp_User_Id"));
            if (a == null) throw new Fail("未授权该店铺");
            st.list("auths").remove(a);
            return true;
        }));
        r.post("/server/Auth/SetProfitType", true, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject a = auth(st, q.userId(), q.str("Etp"), q.str("Etp_User_Id"));
            if (a == null) throw new Fail("授权无效，请先去授权");
            String type = q.str("ProfitSetType");
            if (!type.equals("1") && !type.equals("2") && !type.equals("3")) throw new Fail("请选择利润设置方式");
            if (type.equals("1") && q.doubleParam("FixProfit", -1) < 0) throw new Fail("请填写固定利润");
            // A missing ProfitRate reads as -1 and fails the check, and any rate above 500 fails
            // as well.
            if (type.equals("2") && (q.doubleParam("ProfitRate", -1) < 0 || q.doubleParam("ProfitRate", 0) > 500)) throw new Fail("请填写正确的利润比例");
            if (Json.str(a, "etp").equals("doudian") && q.str("CustomerTel").isEmpty()) throw new Fail("请输入客服电话");
            if (q.longParam("TemplateId", 0) > 0 && template(st, a, q.longParam("TemplateId", 0)) == null) throw new Fail("运费模板不存在");
            a.addProperty("profit_set_type", type);
            a.addProperty("fix_profit", q.str("FixProfit"));
            a.addProperty("profit_rate", q.str("ProfitRate"));
            a.addProperty("customer_tel", q.str("CustomerTel"));
            // A ClassString of "0" is stored as "".
            a.addProperty("class_string", q.str("ClassString").equals("0") ? "" : q.str("ClassString"));
            a.addProperty("is_warehouse", q.str("IsWarehouse", "0"));
            a.addProperty("is_default_upload", q.intParam("IsDefaultUpload", Json.intOf(a, "is_default_upload")));
            if (q.longParam("TemplateId", 0) > 0) a.addProperty("template_id", q.str("TemplateId"));
            return true;
        }));
        r.post("/server/Auth/SetDefaultUpload", true, OrderHandlers.withFixedDates((q, st) -> {
            String[][] keys = {{"top", "IsDefaultUpload_Top"}, {"pinduoduo", "IsDefaultUpload_Pinduoduo"}, {"doudian", "IsDefaultUpload_Doudian"}, {"alibaba", "IsDefaultUpload_Alibaba"}};
            for (String[] k : keys)
                if (q.params.containsKey(k[1])) for (JsonObject a : myAuths(st, q.userId())) if (Json.str(a, "etp").equals(k[0])) a.addProperty("is_default_upload", q.intParam(k[1], 0));
            return true;
        }));
        r.post("/server/Auth/BatchOnekeySwitch", true, (q, st) -> Json.intOf(q.user(), "BatchOnekeySwitch") == 1);
        r.post("/server/Auth/SetBatchOnekeySwitch", true, (q, st) -> {
            q.user().addProperty("BatchOnekeySwitch", q.intParam("IsOpen", 0) == 1 ? 1 : 0);
            return true;
        });

        // ---- upload ----
        r.post("/server/Upload/shopClassList", false, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject a = byToken(st, q.str("etp"), q.str("userId"), q.str("token"));
            JsonArray out = new JsonArray();
            if (a != null) for (JsonObject c : st.list("storeCategories"))
                if (Json.str(c, "etp").equals(Json.str(a, "etp")) && Json.longOf(c, "ParentId") == 0) out.add(category(st, c));
            return Result.raw(out);
        }));
        r.post("/server/Upload/freTemplateList", false, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject a = byToken(st, q.str("etp"), q.str("userId"), q.str("token"));
            JsonArray out = new JsonArray();
            if (a != null) for (JsonObject t : st.list("freightTemplates"))
                if (Json.str(t, "etp").equals(Json.str(a, "etp")) && Json.str(t, "etp_user_id").equals(Json.str(a, "etp_user_id")))
                    out.add(Json.obj("ExternalId", Json.longOf(t, "ExternalId"), "Name", Json.str(t, "Name")));
            return Result.raw(out);
        }));
        r.post("/server/Upload/NewOneKeyUpload_Android", false, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject a = byToken(st, q.str("etpName"), q.str("userId"), q.str("token"));
            if (a == null) return Result.raw(Json.obj("ok", 0, "task", "", "msg", "授权已失效，请重新授权"));
            JsonObject g = Views.goodsById(st, q.longParam("productId", 0));
            if (g == null) return Result.raw(Json.obj("ok", 0, "task", "", "msg", "商品不存在"));
            if (q.str("title").trim().isEmpty()) return Result.raw(Json.obj("ok", 0, "task", "", "msg", "请填写商品标题"));
            double price = uploadPrice(g, q.str("priceModel"), q.doubleParam("priceConfig", 0));
            if (price <= 0) return Result.raw(Json.obj("ok", 0, "task", "", "msg", "价格设置错误"));
            JsonObject rec = queue(st, Json.longOf(a, "UserId"), a, g, q.str("title"), price, q.str("classString"), q.str("postageTemplateId"));
            return Result.raw(Json.obj("ok", 1, "task", Json.str(rec, "TaskId"), "msg", "已加入上传队列"));
        }));
        r.post("/server/Upload/GetTaskState", false, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject rec = st.find("uploadRecords", "TaskId", q.str("taskId"));
            if (rec == null) return Result.raw(Json.obj("code", "404", "state", "error", "message", "任务不存在"));
            settle(st);
            JsonObject g = Views.goodsById(st, Json.longOf(rec, "ProductId"));
            int s = Json.intOf(rec, "RecordStatus");
            String e = s == 1 ? "Succeeded" : s == 2 ? "Failed" : "Running";
            JsonObject data = Json.obj("taskId", Json.str(rec, "TaskId"), "eStatus", e, "eStage", s == 3 ? "Uploading" : "Done",
                    "ErrorMessage", Json.str(rec, "FailReason"), "GoodsTitle", Json.str(rec, "Title"), "MainPhoto", g == null ? "" : Json.str(g, "Thumbnail"),
                    "OriginalGoodsNO", g == null ? "" : Json.str(g, "ProductNO"), "EtpItemId", Json.str(rec, "NumIid"), "EtpComId", Json.str(rec, "Etp"),
                    "PhotoNumber", 3, "UploadedPhotoNumber", s == 3 ? 1 : 3,
                    "state", Json.obj("Number", s == 3 ? 1 : 3, "SumNumber", 3, "Stage", s == 3 ? 1 : 3, "IsPhoto", s == 3, "Title", s == 3 ? "上传图片中" : e));
            return Result.raw(Json.obj("code", "200", "state", "ok", "message", "", "data", data));
        }));
        r.post("/server/Search/BatchRecordProductUpload", true, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject g = GoodsHandlers.goods(st, q.longParam("ProductId", 0));
            List<String> errs = new ArrayList<>();
            int n = 0;
            for (String etp : q.str("Etp_Types").split(",")) {
                if (etp.trim().isEmpty()) continue;
                JsonObject a = auth(st, q.userId(), etp.trim(), "");
                if (a == null || expired(a)) {
                    errs.add(etpName(etp.trim()) + "未授权或授权已过期");
                    continue;
                }
                // profit_set_type 1 uses "quota", adding fix_profit to the price; 3 uses "fixed";
                // anything else uses "percent" with profit_rate. For example, TakePrice 50 with
                // rate 10 gives 55.
                double price = uploadPrice(g, Json.str(a, "profit_set_type").equals("1") ? "quota" : Json.str(a, "profit_set_type").equals("3") ? "fixed" : "percent",
                        Json.str(a, "profit_set_type").equals("1") ? Json.doubleOf(a, "fix_profit") : Json.doubleOf(a, "profit_rate"));
                queue(st, q.userId(), a, g, Json.str(g, "ProductName"), price, Json.str(a, "class_string"), Json.str(a, "template_id"));
                n++;
            }
            // GatheredStatus is 99 when every chosen platform failed the auth check, and 0 when at
            // least one upload was queued.
            if (n == 0 && errs.isEmpty()) throw new Fail("请选择要上传的平台");
            return Json.obj("GatheredStatus", n == 0 ? 99 : 0, "GatheredErrorMsg", String.join("；", errs));
        }));
        r.post("/server/Search/GetProductUpLogRemindInfo", true, OrderHandlers.withFixedDates((q, st) -> {
            String etp = q.str("Etp");
            JsonObject last = lastUpload(st, q.userId(), q.longParam("ProId", 0), etp, q.str("Nick"));
            return Json.obj("Etp", etp, "UpLogRemindTitle", last == null ? "" : "该商品已于" + Json.str(last, "RecordCreateTime").substring(0, 10)
                    + "上传到" + etpName(etp) + "店铺「" + Json.str(last, "Nick") + "」，确定再次上传吗？");
        }));
        r.post("/server/Search/GetProductUpLogRemindInfoList", false, OrderHandlers.withFixedDates((q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            if (q.user() == null) return out;
            for (String[] e : ETPS) {
                JsonObject last = lastUpload(st, q.userId(), q.longParam("ProductId", 0), e[0], "");
                if (last != null) out.add(Json.obj("Etp", e[0], "UpLogRemindTitle", "已上传" + e[1]));
            }
            return out;
        }));
        r.post("/server/Search/FindProductUploadRecordByPage", true, OrderHandlers.withFixedDates((q, st) -> {
            settle(st);
            int status = q.intParam("UploadStatus", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rec : inWindow(st, q)) if (status == 0 || Json.intOf(rec, "RecordStatus") == status) l.add(rec);
            l.sort(Comparator.comparing((JsonObject x) -> Json.str(x, "RecordCreateTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : l) {
                JsonObject g = Views.goodsById(st, Json.longOf(rec, "ProductId"));
                int s = Json.intOf(rec, "RecordStatus");
                out.add(Json.obj("RecordID", Json.longOf(rec, "RecordID"), "Nick", Json.str(rec, "Nick"), "Etp", Json.str(rec, "Etp"), "Etp_Type", etpType(Json.str(rec, "Etp")),
                        "ProductId", Json.longOf(rec, "ProductId"), "RecordStatus", s, "QueueStatus", s == 3 ? "排队上传中" : s == 1 ? "上传成功" : "上传失败",
                        "FailReason", Json.str(rec, "FailReason"), "RecordCreateTimeStr", Json.str(rec, "RecordCreateTime"),
                        "RecordStatusName", s == 3 ? "上传中" : s == 1 ? "上传成功" : "上传失败", "ProductInfo", g == null ? null : GoodsHandlers.goodsBean(st, q, g)));
            }
            return Result.page(out, q);
        }));
        r.post("/server/Search/ProductUploadRecordCount", true, OrderHandlers.withFixedDates((q, st) -> {
            settle(st);
            int ok = 0, fail = 0, up = 0;
            for (JsonObject rec : inWindow(st, q)) {
                int s = Json.intOf(rec, "RecordStatus");
                if (s == 1) ok++;
                else if (s == 2) fail++;
                else up++;
            }
            return Json.obj("successCount", ok, "failCount", fail, "uploadingCount", up);
        }));
        r.post("/server/Search/DeleteProductUploadRecord", true, OrderHandlers.withFixedDates((q, st) -> {
            Set<Long> ids = GoodsHandlers.ids(q.str("UploadRecordID"));
            // Records still uploading (status 3) are never deleted, and neither are other users'
            // records.
            int n = st.remove("uploadRecords", x -> Json.longOf(x, "UserId") == q.userId() && ids.contains(Json.longOf(x, "RecordID")) && Json.intOf(x, "RecordStatus") != 3);
            if (n == 0) throw new Fail("记录不存在或正在上传中");
            return true;
        }));

        // ---- store goods (Taobao / Pinduoduo) ----
        for (String[] p : new String[][]{{"TaobaoProduct", "top", "TapbaoProductList"}, {"PddProduct", "pinduoduo", "PddProductList"}}) {
            String base = "/server/" + p[0] + "/", etp = p[1];
            r.post(base + p[2], true, OrderHandlers.withFixedDates((q, st) -> goodsList(q, st, etp)));
            r.post(base + "ProductInstock", true, OrderHandlers.withFixedDates((q, st) -> {
                int n = 0;
                for (JsonObject x : storeItems(st, q, etp, q.str("Num_iids"))) {
                    x.addProperty("approve_status", "instock");
                    x.addProperty("delist_time", Store.now());
                    n++;
                }
                return Result.ok(n, "已下架" + n + "个商品");
            }));
            r.post(base + "ProductDealed", true, OrderHandlers.withFixedDates((q, st) -> {
                int n = 0;
                for (JsonObject x : storeItems(st, q, etp, q.str("Num_iids"))) {
                    x.addProperty("DealtSign", changeSign(st, x));
                    n++;
                }
                return Result.ok(n, "已处理" + n + "个商品");
            }));
            r.post(base + (etp.equals("top") ? "GetTaobaoProduct" : "GetPddProduct"), true, OrderHandlers.withFixedDates((q, st) -> {
                JsonObject x = storeItem(st, q, etp, q.str("Num_iid"));
                JsonObject g = Views.goodsById(st, Json.longOf(x, "ProId"));
                JsonObject simple = Json.obj("Hznzcn_ProductId", Json.longOf(x, "ProId") > 0 ? Json.str(x, "ProId") : "", "Num_iid", Json.str(x, "num_iid"),
                        "Taobao_CatName", Json.str(x, "cat_name"), "Taobao_Color", Json.str(x, "color"), "Taobao_NO", Json.str(x, "outer_id"),
                        "Taobao_Name", Json.str(x, "title"), "Taobao_Price", Json.str(x, "price"), "Taobao_Size", Json.str(x, "size"),
                        "Taobao_Thumbnail", Json.str(x, "pic_url"), "ViewUrl", "{base}/store/" + etp + "/" + Json.str(x, "num_iid"),
                        "EditUrl", "{base}/store/" + etp + "/" + Json.str(x, "num_iid") + "/edit", "Hznzcn_ProductName", g == null ? "" : Json.str(g, "ProductName"));
                JsonArray similar = new JsonArray();
                if (q.intParam("IsWantProductList", 0) == 1) for (JsonObject s : similarGoods(st, x)) similar.add(GoodsHandlers.goodsBean(st, q, s));
                return Json.obj("ProductInfo", new JsonObject(), "SimpleProductInfo", simple, "SimilarProductList", similar);
            }));
            r.post(base + "ProductRelation", true, OrderHandlers.withFixedDates((q, st) -> {
                JsonObject x = storeItem(st, q, etp, q.str("Num_iid"));
                JsonObject g = GoodsHandlers.goods(st, q.longParam("ProId", 0));
                x.addProperty("ProId", Json.longOf(g, "Pro_ID"));
                x.addProperty("CostPrice", Json.doubleOf(g, "TakePrice"));
                x.addProperty("DealtSign", changeSign(st, x));
                return true;
            }));
        }
        r.post("/server/TaobaoProduct/CancelRelation", true, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject x = storeItem(st, q, "top", q.str("Num_iid"));
            if (Json.longOf(x, "ProId") <= 0) throw new Fail("该商品未关联");
            x.addProperty("ProId", 0);
            return true;
        }));
        r.post("/server/PddProduct/PddProductModify", true, OrderHandlers.withFixedDates((q, st) -> {
            int n = 0;
            for (JsonObject x : storeItems(st, q, "pinduoduo", q.str("Num_iids"))) {
                JsonObject g = Views.goodsById(st, Json.longOf(x, "ProId"));
                if (g == null) continue;
                // applies the source's new price with the profit the item had
                double profit = Json.doubleOf(x, "price") - Json.doubleOf(x, "CostPrice");
                // For example, price 80 with CostPrice 50 and a new TakePrice of 60 gives 90. A
                // negative margin is clamped to 0.
                x.addProperty("price", GoodsHandlers.money(Json.doubleOf(g, "TakePrice") + Math.max(0, profit)));
                x.addProperty("CostPrice", Json.doubleOf(g, "TakePrice"));
                x.addProperty("DealtSign", changeSign(st, x));
                x.addProperty("modified", Store.now());
                n++;
            }
            if (n == 0) throw new Fail("所选商品未关联本站商品");
            return Result.ok(n, "已同步" + n + "个商品");
        }));
        r.post("/server/TaobaoProduct/IncrementSyncProInfo", true, OrderHandlers.withFixedDates((q, st) -> {
            needAuth(st, q, "top");
            String begin = Json.str(q.user(), "GoodsSyncTime_top");
            int n = st.filter("storeGoods", x -> mine(st, q, x, "top") && Json.intOf(x, "Synced") == 0).size();
            // PageCount is the ceiling of n / 20 with a minimum of 1; for example, 45 unsynced
            // items give 3.
            return Json.obj("BeginTime", begin.isEmpty() ? "2000-01-01 00:00:00" : begin, "EndTime", Store.now(), "TotalCount", n,
                    "PageCount", Math.max(1, (n + 19) / 20), "PageSize", 20);
        }));
        r.post("/server/TaobaoProduct/SyncPro", true, OrderHandlers.withFixedDates((q, st) -> {
            needAuth(st, q, "top");
            int n = 0;
            for (JsonObject x : st.list("storeGoods"))
                if (mine(st, q, x, "top") && Json.intOf(x, "Synced") == 0 && Json.str(x, "list_time").compareTo(q.str("EndTime", Store.now())) <= 0) {
                    x.addProperty("Synced", 1);
                    x.addProperty("SyncTime", Store.now());
                    n++;
                }
            q.user().addProperty("GoodsSyncTime_top", q.str("EndTime", Store.now()));
            return Result.ok("0", "同步了" + n + "个商品");
        }));
        r.post("/server/PddProduct/SyncPro", true, OrderHandlers.withFixedDates((q, st) -> {
            needAuth(st, q, "pinduoduo");
            List<JsonObject> all = st.filter("storeGoods", x -> mine(st, q, x, "pinduoduo") && !"instock".equals(Json.str(x, "approve_status")));
            all.sort(Comparator.comparing(x -> Json.str(x, "num_iid")));
            int size = q.pageSize(20), page = q.pageIndex();
            // Page 2 with size 20 marks sorted indices 20 to 39. Items on other pages stay as they
            // were.
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                all.get(i).addProperty("Synced", 1);
                all.get(i).addProperty("SyncTime", Store.now());
            }
            return Json.obj("PageNo", page, "TotalPage", Math.max(1, (all.size() + size - 1) / size));
        }));
        r.post("/server/PddProduct/ProductSyncInstock", true, OrderHandlers.withFixedDates((q, st) -> {
            // goods no longer on the Pinduoduo shop (not seen by the sync that started at firstImportTime) leave the list
            String since = q.str("firstImportTime");
            int n = 0;
            for (JsonObject x : st.list("storeGoods"))
                if (mine(st, q, x, "pinduoduo") && Json.intOf(x, "Synced") == 1 && "instock".equals(Json.str(x, "approve_status"))
                        && Json.str(x, "SyncTime").compareTo(since) < 0) {
                    x.addProperty("Synced", 0);
                    n++;
                }
            return n;
        }));

        // ---- store orders ----
        r.post("/server/TaobaoOrder/IncrementSyncOrderInfo", true, OrderHandlers.withFixedDates((q, st) -> {
            needAuth(st, q, "top");
            String begin = Json.str(q.user(), "OrderSyncTime_top");
            int n = st.filter("storeOrders", x -> mine(st, q, x, "top") && Json.intOf(x, "Synced") == 0).size();
            int size = q.pageSize(20);
            return Json.obj("BeginTime", begin.isEmpty() ? "2000-01-01 00:00:00" : begin, "EndTime", Store.now(), "TotalCount", n,
                    "PageCount", (n + size - 1) / size, "PageSize", size);
        }));
        r.post("/server/TaobaoOrder/SyncOrder", true, OrderHandlers.withFixedDates((q, st) -> {
            needAuth(st, q, "top");
            List<JsonObject> todo = st.filter("storeOrders", x -> mine(st, q, x, "top") && Json.intOf(x, "Synced") == 0
                    && Json.str(x, "created").compareTo(q.str("EndTime", Store.now())) <= 0);
            todo.sort(Comparator.comparing(x -> Json.str(x, "created")));
            int n = 0;
            for (JsonObject x : todo.subList(0, Math.min(todo.size(), q.pageSize(20)))) {
                x.addProperty("Synced", 1);
                n++;
            }
            // The sync time moves to EndTime only when every pending order fitted in this page.
            // Otherwise the next call starts again from the old BeginTime.
            if (todo.size() <= q.pageSize(20)) q.user().addProperty("OrderSyncTime_top", q.str("EndTime", Store.now()));
            return Json.obj("TotalCount", todo.size(), "SuccessCount", n, "SuccCount", n, "WarnCount", 0, "FailCount", 0, "IgnoreCount", 0, "SendCount", 0);
        }));
        r.post("/server/PddOrder/SyncOrder", true, OrderHandlers.withFixedDates((q, st) -> {
            needAuth(st, q, "pinduoduo");
            int n = 0, total = 0;
            for (JsonObject x : st.list("storeOrders"))
                if (mine(st, q, x, "pinduoduo")) {
                    total++;
                    if (Json.intOf(x, "Synced") == 0) {
                        x.addProperty("Synced", 1);
                        n++;
                    }
                }
            return Json.obj("TotalCount", total, "SuccessCount", n, "FailCount", 0, "IgnoreCount", total - n);
        }));
        for (String[] p : new String[][]{{"TaobaoOrder", "top"}, {"PddOrder", "pinduoduo"}}) {
            String base = "/server/" + p[0] + "/", etp = p[1];
            r.post(base + "OrderList", true, OrderHandlers.withFixedDates((q, st) -> orderList(q, st, etp)));
            r.post(base + "OrderSyncSend", true, OrderHandlers.withFixedDates((q, st) -> {
                int sent = 0, fail = 0;
                for (JsonObject x : st.list("storeOrders")) {
                    // Only synced, not yet sent orders are considered, and only those whose app
                    // order is in OrderStatus 4 or 5. Such an order without an ExpressCode counts
                    // as a failure.
                    if (!mine(st, q, x, etp) || Json.intOf(x, "Synced") != 1 || Json.intOf(x, "StoreSent") == 1) continue;
                    JsonObject o = appOrder(st, x);
                    if (o == null || (Json.intOf(o, "OrderStatus") != 4 && Json.intOf(o, "OrderStatus") != 5)) continue;
                    if (Json.str(o, "ExpressCode").isEmpty()) {
                        fail++;
                        continue;
                    }
                    x.addProperty("StoreSent", 1);
                    x.addProperty("status", "WAIT_BUYER_CONFIRM_GOODS");
                    sent++;
                }
                return Json.obj("TotalCount", sent + fail, "SuccessCount", sent, "SuccCount", sent, "SendCount", sent, "FailCount", fail, "WarnCount", 0, "IgnoreCount", 0);
            }));
            r.post(base + "OrderBatchPlace", true, OrderHandlers.withFixedDates((q, st) -> {
                int ok = 0, fail = 0, ignore = 0;
                for (JsonObject x : storeOrders(st, q, etp, q.str("Tids"))) {
                    if (Json.longOf(x, "OrderId") > 0) {
                        ignore++;
                        continue;
                    }
                    try {
                        place(st, q, x, null);
                        ok++;
                    } catch (Fail f) {
                        fail++;
                        x.addProperty("PlaceError", f.getMessage());
                    }
                }
                return Json.obj("TotalCount", ok + fail + ignore, "SuccessCount", ok, "SuccCount", ok, "FailCount", fail, "IgnoreCount", ignore, "WarnCount", 0, "SendCount", 0);
            }));
            r.post(base + "OrderPlace", true, OrderHandlers.withFixedDates((q, st) -> {
                JsonObject x = storeOrders(st, q, etp, q.str("Tid")).get(0);
                if (Json.longOf(x, "OrderId") > 0) throw new Fail("该订单已下单");
                JsonObject o = place(st, q, x, q);
                return Json.obj("OrderId", Json.str(o, "OrderId"), "OrderCode", Json.str(o, "OrderCode"));
            }));
            r.post(base + "OrderDelete", true, OrderHandlers.withFixedDates((q, st) -> {
                int ok = 0, fail = 0;
                for (JsonObject x : storeOrders(st, q, etp, q.str("Tids"))) {
                    if (Json.longOf(x, "OrderId") > 0) fail++;
                    else {
                        x.addProperty("Deleted", 1);
                        ok++;
                    }
                }
                return Json.obj("TotalCount", ok + fail, "SuccessCount", ok, "SuccCount", ok, "FailCount", fail, "IgnoreCount", 0, "WarnCount", 0, "SendCount", 0);
            }));
            r.post(base + "Decrypt", true, OrderHandlers.withFixedDates((q, st) -> {
                JsonObject x = storeOrders(st, q, etp, q.str("Tid")).get(0);
                JsonObject a = auth(st, q.userId(), etp, Json.str(x, "etp_user_id"));
                if (a == null || expired(a)) throw new Fail("店铺授权已过期，请重新授权后解密");
                // A pinduoduo order with NeedVerify first returns a verify link and marks it
                // Verified. Only the next call sets Decrypted.
                if (etp.equals("pinduoduo") && Json.intOf(x, "NeedVerify") == 1 && Json.intOf(x, "Verified") == 0) {
                    x.addProperty("Verified", 1);
                    return Json.obj("PddOrderInfo", storeOrderBean(st, q, x), "VerifyUrl", "{base}/server/Auth/Authorize?verify=" + Json.str(x, "tid"));
                }
                x.addProperty("Decrypted", 1);
                JsonObject bean = storeOrderBean(st, q, x);
                return etp.equals("pinduoduo") ? Json.obj("PddOrderInfo", bean, "VerifyUrl", "") : bean;
            }));
        }
        r.post("/server/TaobaoOrder/BatchCancelOrder", true, OrderHandlers.withFixedDates((q, st) -> cancelPlaced(st, q, storeOrders(st, q, "top", q.str("Tids")))));
        r.post("/server/PddOrder/BatchCancelOrder", true, OrderHandlers.withFixedDates((q, st) -> {
            List<JsonObject> l = new ArrayList<>();
            for (Long id : GoodsHandlers.ids(q.str("orderIds"))) {
                JsonObject x = st.find("storeOrders", "OrderId", id);
                if (x == null) x = st.find("storeOrders", "order_id", id);
                if (x == null || !mine(st, q, x, "pinduoduo")) throw new Fail("订单不存在");
                l.add(x);
            }
            return cancelPlaced(st, q, l);
        }));
        r.post("/server/TaobaoOrder/OrderCancel", true, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject x = st.find("storeOrders", "OrderId", q.longParam("Hznzcn_OrderId", 0));
            if (x == null || !mine(st, q, x, null)) throw new Fail("订单不存在");
            List<JsonObject> l = new ArrayList<>();
            l.add(x);
            return cancelPlaced(st, q, l);
        }));
        Router.Handler payInfo = OrderHandlers.withFixedDates((q, st) -> {
            // The platform is taken from the path: any path containing "Pdd" means pinduoduo.
            String etp = q.path.contains("Pdd") ? "pinduoduo" : "top";
            List<String> ids = new ArrayList<>();
            List<String> tips = new ArrayList<>();
            for (JsonObject x : storeOrders(st, q, etp, q.str("Tids"))) {
                JsonObject o = appOrder(st, x);
                if (o == null) throw new Fail("订单「" + Json.str(x, "tid") + "」还未下单");
                if (Json.intOf(o, "OrderStatus") != 1) {
                    tips.add(Json.str(x, "tid"));
                    continue;
                }
                ids.add(Json.str(o, "OrderId"));
            }
            if (ids.isEmpty()) throw new Fail("所选订单都已付款或已取消");
            return Json.obj("OrderIds", String.join(",", ids), "MsgTips", tips.isEmpty() ? "" : "订单" + String.join("、", tips) + "已付款或已取消，将只支付其余订单");
        });
        r.post("/server/Payment/GetTaoBaoOrderBatchPayInfo", true, payInfo);
        r.post("/server/Payment/GetPddOrderBatchPayInfo", true, payInfo);
        r.post("/server/TaobaoOrder/BatchSetSendAvailable", true, OrderHandlers.withFixedDates((q, st) -> {
            int n = 0;
            for (JsonObject x : storeOrders(st, q, "top", q.str("Tids"))) {
                JsonObject o = appOrder(st, x);
                if (o != null && Json.intOf(o, "OrderStatus") == 8 && Json.intOf(o, "Printed") == 0 && Json.intOf(o, "SendAvailable") == 0) {
                    o.addProperty("SendAvailable", 1);
                    n++;
                }
            }
            if (n == 0) throw new Fail("所选订单不能申请有货先发");
            return Result.ok("已为" + n + "个订单申请有货先发", "操作成功");
        }));
        r.post("/server/TaobaoOrder/BatchSetComplete", true, OrderHandlers.withFixedDates((q, st) -> {
            int n = 0;
            for (JsonObject x : storeOrders(st, q, "top", q.str("Tids"))) {
                JsonObject o = appOrder(st, x);
                if (o != null && Json.intOf(o, "OrderStatus") == 4) {
                    o.addProperty("OrderStatus", 5);
                    o.addProperty("FinishDate", Store.now());
                    n++;
                }
            }
            if (n == 0) throw new Fail("所选订单还未发货");
            return Result.ok("已确认收货" + n + "个订单", "操作成功");
        }));

        // ---- order-import defaults ----
        r.post("/server/TaobaoOrder/GetOrderBatchSetInfo", true, OrderHandlers.withFixedDates((q, st) -> {
            int from = q.intParam("OrderFrom", 0);
            JsonArray shops = new JsonArray();
            for (JsonObject t : st.list("theShops")) {
                JsonObject set = OrderHandlers.batchSet(st, q.userId(), from, Json.longOf(t, "Id"));
                JsonArray express = new JsonArray(), packs = new JsonArray(), inner = new JsonArray(), gifts = new JsonArray();
                for (JsonObject d : st.list("delivers"))
                    express.add(Json.obj("Id", Json.intOf(d, "DeliverID"), "Distributionname", Json.str(d, "DistributionName"),
                            "Distributiondescription", Json.str(d, "Distributiondescription"), "CpCode", Json.str(d, "ShipperCode"), "ShipperCode", Json.str(d, "ShipperCode")));
                for (JsonObject p : st.list("packages")) packs.add(p.deepCopy());
                for (JsonObject p : st.list("innerPackages")) inner.add(p.deepCopy());
                for (JsonObject g : st.filter("goods", g -> Json.intOf(g, "IsGift") == 1 && Json.str(g, "TheShop").equals(Json.str(t, "Id")))) gifts.add(GoodsHandlers.goodsBean(st, q, g));
                JsonObject rules = st.settings("orderRules");
                JsonArray tags = new JsonArray();
                tags.add(Json.obj("TrademarkTagName", "无吊牌", "TrademarkTagFee", 0, "IsTicket", 0));
                tags.add(Json.obj("TrademarkTagName", Json.str(rules, "TagName"), "TrademarkTagFee", Json.doubleOf(rules, "TagFeePerItem"), "IsTicket", 1));
                JsonArray cards = new JsonArray();
                cards.add(Json.obj("Id", 0, "Name", "无售后卡", "FavourCardFee", 0));
                for (JsonObject c : st.list("favourCards")) cards.add(c.deepCopy());
                JsonArray checks = new JsonArray();
                checks.add(Json.obj("Id", 1, "Name", "普通质检", "CheckFee", 0));
                checks.add(Json.obj("Id", 2, "Name", "高级质检", "CheckFee", Json.doubleOf(rules, "SeniorQcFeePerItem")));
                shops.add(Json.obj("TheShopId", Json.longOf(t, "Id"), "TheShopName", Json.str(t, "Name"), "TheShopIcon", Json.str(t, "IconUrl"),
                        "OrderBatchSetValue", set == null ? Json.obj("Id", 0, "UID", q.userId(), "OrderFrom", from, "ExpressType", 0, "CheckType", 1,
                                "PacketType", 1, "InnerPacketType", 11, "NeedTicket", 0, "FavourablyCard", 0, "GiftIdList", "", "PageSize", 20) : set,
                        "ExpressTypeList", express, "CheckModeList", checks, "PackageList", packs, "InnerPackageList", inner,
                        "TrademarkTagList", tags, "FavourCommonCardList", cards, "GiftList", gifts));
            }
            return Json.obj("OrderFromId", from, "OrderFromName", from == 12 ? "拼多多" : "淘宝", "TheShopOrderBatchSetList", shops);
        }));
        r.post("/server/TaobaoOrder/SaveOrderBatchSet", true, OrderHandlers.withFixedDates((q, st) -> {
            long shop = q.longParam("TheShopId", 0);
            int from = q.intParam("OrderFrom", 0);
            if (st.find("theShops", "Id", shop) == null) throw new Fail("货源不存在");
            if (q.intParam("ExpressType", 0) > 0 && st.find("delivers", "DeliverID", q.intParam("ExpressType", 0)) == null) throw new Fail("快递不存在");
            if (q.intParam("PacketType", 0) > 0 && st.find("packages", "PackId", q.intParam("PacketType", 0)) == null) throw new Fail("外包装不存在");
            for (Long g : GoodsHandlers.ids(q.str("GiftIdList"))) {
                JsonObject gg = Views.goodsById(st, g);
                if (gg == null || Json.intOf(gg, "IsGift") != 1) throw new Fail("赠品不存在");
            }
            JsonObject set = OrderHandlers.batchSet(st, q.userId(), from, shop);
            if (set == null) set = st.add("orderBatchSets", Json.obj("Id", st.nextId("orderBatchSets", "Id"), "UID", q.userId(), "OrderFrom", from,
                    "TheShopId", shop, "PageSize", 20, "IsPartSend", 0, "Remark", ""));
            for (String k : new String[]{"ExpressType", "CheckType", "PacketType", "InnerPacketType", "NeedTicket", "FavourablyCard"})
                set.addProperty(k, q.intParam(k, 0));
            set.addProperty("GiftIdList", q.str("GiftIdList"));
            return true;
        }));
    }

    // ==================== auth ====================

    static String etp(String e) {
        return e.equals("toporder") ? "top" : e;
    }

    static String etpName(String etp) {
        for (String[] e : ETPS) if (e[0].equals(etp)) return e[1];
        return etp;
    }

    static int etpType(String etp) {
        for (int i = 0; i < ETPS.length; i++) if (ETPS[i][0].equals(etp)) return i + 1;
        return 0;
    }

    static List<JsonObject> myAuths(Store st, long user) {
        return st.where("auths", "UserId", user);
    }

    static JsonObject auth(Store st, long user, String etp, String etpUserId) {
        for (JsonObject a : myAuths(st, user))
            if (Json.str(a, "etp").equals(etp(etp)) && (etpUserId == null || etpUserId.isEmpty() || Json.str(a, "etp_user_id").equals(etpUserId))) return a;
        return null;
    }

    /**
     * Expiry compares date strings lexicographically, so it relies on stored dates and Store.now()
     * sharing one sortable format.
     */
    static boolean expired(JsonObject a) {
        return Json.str(a, "expire_date").compareTo(Store.now()) < 0;
    }

    /** The auth whose token the app sends to the upload service (no session there). */
    private static JsonObject byToken(Store st, String etp, String etpUserId, String token) {
        for (JsonObject a : st.list("auths"))
            if (Json.str(a, "etp").equals(etp(etp)) && Json.str(a, "etp_token").equals(token) && !token.isEmpty()
                    && (etpUserId.isEmpty() || Json.str(a, "etp_user_id").equals(etpUserId)) && !expired(a)) return a;
        return null;
    }

    private static void needAuth(Store st, Request q, String etp) {
        boolean ok = false;
        for (JsonObject a : myAuths(st, q.userId())) if (Json.str(a, "etp").equals(etp) && !expired(a)) ok = true;
        if (!ok) throw new Fail("授权无效，请先去授权");
    }

    /** An auth as AuthResultBean.OnekeyAccessToken; AuthTokenList = all the user's shops of that platform (this one too). */
    static JsonObject token(Store st, JsonObject a) {
        JsonArray list = new JsonArray();
        for (JsonObject x : myAuths(st, Json.longOf(a, "UserId")))
            if (Json.str(x, "etp").equals(Json.str(a, "etp"))) list.add(Json.obj("etp", Json.str(x, "etp"), "etp_user_id", Json.str(x, "etp_user_id"),
                    "etp_user_name", Json.str(x, "etp_user_name"), "etp_token", expired(x) ? "" : Json.str(x, "etp_token"), "etp_token_isexpire", expired(x) ? 1 : 0));
        JsonObject u = st.userById(Json.longOf(a, "UserId"));
        return Json.obj("etp", Json.str(a, "etp"), "etp_token", expired(a) ? "" : Json.str(a, "etp_token"), "etp_user_id", Json.str(a, "etp_user_id"),
                "etp_user_name", Json.str(a, "etp_user_name"), "etp_type", Json.intOf(a, "etp_type"), "class_string", Json.str(a, "class_string"),
                "fix_profit", Json.str(a, "fix_profit"), "access_date", Json.str(a, "access_date"), "is_warehouse", Json.str(a, "is_warehouse"),
                "customer_tel", Json.str(a, "customer_tel"), "profit_rate", Json.str(a, "profit_rate"), "profit_set_type", Json.str(a, "profit_set_type"),
                "template_id", Json.str(a, "template_id"), "is_default_upload", Json.intOf(a, "is_default_upload"), "etp_token_isexpire", expired(a) ? 1 : 0,
                "etp_order_end_isexpire", Json.str(a, "order_expire_date").compareTo(Store.now()) < 0 ? 1 : 0, "uid", u == null ? 0 : Json.longOf(u, "Id"),
                "AuthTokenList", list);
    }

    private static JsonObject category(Store st, JsonObject c) {
        JsonArray subs = new JsonArray();
        for (JsonObject s : st.where("storeCategories", "ParentId", Json.longOf(c, "EtpId")))
            if (Json.str(s, "etp").equals(Json.str(c, "etp"))) subs.add(category(st, s));
        return Json.obj("Name", Json.str(c, "Name"), "EtpId", Json.longOf(c, "EtpId"), "SubClasses", subs);
    }

    private static JsonObject template(Store st, JsonObject a, long id) {
        for (JsonObject t : st.list("freightTemplates"))
            if (Json.longOf(t, "ExternalId") == id && Json.str(t, "etp").equals(Json.str(a, "etp")) && Json.str(t, "etp_user_id").equals(Json.str(a, "etp_user_id"))) return t;
        return null;
    }

    // ==================== upload ====================

    static double uploadPrice(JsonObject g, String model, double config) {
        double base = Json.doubleOf(g, "TakePrice");
        switch (model) {
            case "fixed":
                return OrderHandlers.round(Json.doubleOf(g, "LowestPriceLimit") > 0 ? Json.doubleOf(g, "LowestPriceLimit") : base);
            case "quota":
                return OrderHandlers.round(base + config);
            default:
                // For example, TakePrice 50 with "percent" and config 10 gives 55, and with
                // "quota" and config 5 also gives 55. "fixed" uses LowestPriceLimit when it is
                // above 0, otherwise TakePrice.
                return OrderHandlers.round(base * (1 + config / 100));
        }
    }

    /** Queues an upload of goods g to the store of auth a; the outcome (checked now) shows after syncRules.UploadSeconds. */
    private static JsonObject queue(Store st, long user, JsonObject a, JsonObject g, String title, double price, String cls, String template) {
        // The failure reason is decided here and saved in Outcome. The record still shows status 3
        // until settle applies the outcome.
        String fail = "";
        if (!GoodsHandlers.onSale(g)) fail = "商品已下架";
        else if (Json.intOf(g, "Stock") <= 0) fail = "商品无库存，平台不允许发布";
        else if (Json.intOf(g, "CanOneKey") != 1) fail = "该商品不支持一键上传";
        else if (!Json.str(a, "etp").equals("top") && (cls.isEmpty() || cls.equals("0"))) fail = "请选择店铺类目";
        else if (title.length() > 60) fail = "标题不能超过60个字";
        long id = st.nextId("uploadRecords", "RecordID");
        return st.add("uploadRecords", Json.obj("RecordID", id, "UserId", user, "ProductId", Json.longOf(g, "Pro_ID"), "Etp", Json.str(a, "etp"),
                "Nick", Json.str(a, "etp_user_name"), "EtpUserId", Json.str(a, "etp_user_id"), "Title", title, "Price", price, "ClassString", cls,
                "TemplateId", template, "RecordStatus", 3, "Outcome", fail, "FailReason", "", "TaskId", "T" + id + "-" + Long.toHexString(System.nanoTime()),
                "RecordCreateTime", Store.now(), "QueuedAt", System.currentTimeMillis()));
    }

    /** Finishes queued uploads that have waited long enough: success lists the goods on the store (storeGoods). */
    private static void settle(Store st) {
        long wait = (long) (Json.doubleOf(st.settings("syncRules"), "UploadSeconds") * 1000);
        for (JsonObject rec : st.list("uploadRecords")) {
            // A record finishes once at least wait milliseconds have passed since QueuedAt. A
            // later settle skips it because its status is no longer 3.
            if (Json.intOf(rec, "RecordStatus") != 3 || System.currentTimeMillis() - Json.longOf(rec, "QueuedAt") < wait) continue;
            String fail = Json.str(rec, "Outcome");
            rec.addProperty("FinishTime", Store.now());
            if (!fail.isEmpty()) {
                rec.addProperty("RecordStatus", 2);
                rec.addProperty("FailReason", fail);
                continue;
            }
            rec.addProperty("RecordStatus", 1);
            JsonObject g = Views.goodsById(st, Json.longOf(rec, "ProductId"));
            // NumIid is 600000000000 plus RecordID, so RecordID 7 gives 600000000007. The new
            // store item starts with Synced 0 and appears in goodsList only after a SyncPro.
            String numIid = String.valueOf(600000000000L + Json.longOf(rec, "RecordID"));
            rec.addProperty("NumIid", numIid);
            st.add("storeGoods", Json.obj("etp", Json.str(rec, "Etp"), "etp_user_id", Json.str(rec, "EtpUserId"), "num_iid", numIid, "title", Json.str(rec, "Title"),
                    "price", GoodsHandlers.money(Json.doubleOf(rec, "Price")), "pic_url", g == null ? "" : Json.str(g, "Thumbnail"), "outer_id", g == null ? "" : Json.str(g, "ProductNO"),
                    "list_time", Store.now(), "modified", Store.now(), "ProId", Json.longOf(rec, "ProductId"), "CostPrice", g == null ? 0 : Json.doubleOf(g, "TakePrice"),
                    "approve_status", "onsale", "Synced", 0, "DealtSign", ""));
        }
    }

    private static JsonObject lastUpload(Store st, long user, long pid, String etp, String nick) {
        JsonObject last = null;
        for (JsonObject rec : st.where("uploadRecords", "ProductId", pid))
            if (Json.longOf(rec, "UserId") == user && Json.str(rec, "Etp").equals(etp) && Json.intOf(rec, "RecordStatus") == 1 && (nick.isEmpty() || Json.str(rec, "Nick").equals(nick)))
                last = rec;
        return last;
    }

    private static List<JsonObject> inWindow(Store st, Request q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : st.where("uploadRecords", "UserId", q.userId())) {
            String t = Json.str(rec, "RecordCreateTime");
            // the window holds what is still uploading and what was queued or finished since StartTime
            String last = Json.intOf(rec, "RecordStatus") == 3 ? Store.now() : Json.str(rec, "FinishTime").isEmpty() ? t : Json.str(rec, "FinishTime");
            if (q.has("StartTime") && last.compareTo(q.str("StartTime")) < 0) continue;
            if (q.has("EndTime") && t.compareTo(q.str("EndTime")) > 0 && Json.intOf(rec, "RecordStatus") != 3) continue;
            out.add(rec);
        }
        return out;
    }

    // ==================== store goods ====================

    private static boolean mine(Store st, Request q, JsonObject x, String etp) {
        if (etp != null && !Json.str(x, "etp").equals(etp)) return false;
        return auth(st, q.userId(), Json.str(x, "etp"), Json.str(x, "etp_user_id")) != null;
    }

    private static JsonObject storeItem(Store st, Request q, String etp, String numIid) {
        for (JsonObject x : st.where("storeGoods", "num_iid", numIid)) if (mine(st, q, x, etp)) return x;
        throw new Fail("店铺商品不存在");
    }

    private static List<JsonObject> storeItems(Store st, Request q, String etp, String csv) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : csv.split(",")) if (!id.trim().isEmpty()) out.add(storeItem(st, q, etp, id.trim()));
        if (out.isEmpty()) throw new Fail("请选择商品");
        return out;
    }

    /** What changed at the source of a related store item since the item was related/handled ("" = nothing). */
    static String changeSign(Store st, JsonObject x) {
        JsonObject g = Views.goodsById(st, Json.longOf(x, "ProId"));
        if (g == null) return Json.longOf(x, "ProId") > 0 ? "货源商品已删除" : "";
        List<String> c = new ArrayList<>();
        if (!GoodsHandlers.onSale(g)) c.add("货源已下架");
        else if (Json.intOf(g, "Stock") <= 0) c.add("货源已售罄");
        if (Math.abs(Json.doubleOf(g, "TakePrice") - Json.doubleOf(x, "CostPrice")) > 0.001) c.add("拿货价" + GoodsHandlers.money(Json.doubleOf(x, "CostPrice")) + "→" + GoodsHandlers.money(Json.doubleOf(g, "TakePrice")));
        return String.join("，", c);
    }

    private static Object goodsList(Request q, Store st, String etp) {
        int type = q.intParam("QueryType", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : st.list("storeGoods")) {
            if (!mine(st, q, x, etp) || Json.intOf(x, "Synced") != 1 || "instock".equals(Json.str(x, "approve_status"))) continue;
            JsonObject g = Views.goodsById(st, Json.longOf(x, "ProId"));
            String change = changeSign(st, x);
            // An item counts as open while its current change sign is non-empty and differs from
            // DealtSign. ProductDealed and ProductRelation copy the current sign into DealtSign,
            // which hides the item until the source changes again.
            boolean open = !change.isEmpty() && !change.equals(Json.str(x, "DealtSign"));
            if (type == 3 && !open) continue;
            if (type == 4 && !(g != null && (!GoodsHandlers.onSale(g) || Json.intOf(g, "Stock") <= 0))) continue;
            if (type == 2 && Json.longOf(x, "ProId") > 1) continue;
            String day = Json.str(x, "list_time").length() >= 10 ? Json.str(x, "list_time").substring(0, 10) : "";
            if (q.has("BeginDate") && day.compareTo(q.str("BeginDate")) < 0) continue;
            if (q.has("EndDate") && day.compareTo(q.str("EndDate")) > 0) continue;
            if (q.has("ProductCode") && !Json.str(x, "outer_id").contains(q.str("ProductCode"))) continue;
            if (q.has("Title") && !Json.str(x, "title").contains(q.str("Title"))) continue;
            if (q.intParam("TheShopId", 0) > 0 && (g == null || !Json.str(g, "TheShop").equals(q.str("TheShopId")))) continue;
            l.add(x);
        }
        l.sort(Comparator.comparing((JsonObject x) -> Json.str(x, "list_time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) {
            JsonObject g = Views.goodsById(st, Json.longOf(x, "ProId"));
            String change = changeSign(st, x);
            JsonObject t = g == null ? null : st.find("theShops", "Id", Json.str(g, "TheShop"));
            JsonObject o = Json.obj("num_iid", Json.longOf(x, "num_iid"), "title", Json.str(x, "title"), "price", Json.str(x, "price"), "pic_url", Json.str(x, "pic_url"),
                    "outer_id", Json.str(x, "outer_id"), "list_time", Json.str(x, "list_time"), "LastUpdateTime", Json.str(x, "modified"),
                    "pro_ID", g == null ? 0 : Json.longOf(g, "Pro_ID"), "pro_Name", g == null ? "" : Json.str(g, "ProductName"), "Keywords", g == null ? "" : Json.str(g, "ProductName"),
                    "pro_Images", g == null ? "" : Json.str(g, "Thumbnail"), "pro_MarketPrice", g == null ? "" : GoodsHandlers.money(Json.doubleOf(g, "TakePrice")),
                    "profitSpace", g == null ? "0" : GoodsHandlers.money(Json.doubleOf(x, "price") - Json.doubleOf(g, "TakePrice")),
                    "changeTypeName", change.equals(Json.str(x, "DealtSign")) ? "" : change, "proTheShopName", t == null ? "" : Json.str(t, "Name"),
                    "proTheShopIcon", t == null ? "" : Json.str(t, "IconUrl"));
            if (g != null) for (String f : new String[]{"IsPostFree", "IsVideo", "IsPresell", "IsOfficialImg", "IsSendFast", "IsFactory", "IsPowerBrand",
                    "IsOriginalImg", "IsRefund", "IsChangeNoReturn", "IsCooperationBrand", "IsSpecialOffer", "IsGoldBrand"})
                o.addProperty(f, Json.intOf(g, f));
            JsonObject business = g == null ? null : GoodsHandlers.business(st, g);
            if (business != null) o.add("ProductBusinessInfo", business);
            out.add(o);
        }
        return Result.page(out, q);
    }

    /** App goods that look like a store item: same outer id (货号), else a title word in common. */
    private static List<JsonObject> similarGoods(Store st, JsonObject x) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Views.onSale(st)) if (Json.str(g, "ProductNO").equals(Json.str(x, "outer_id"))) out.add(g);
        if (out.isEmpty()) {
            String title = Json.str(x, "title");
            for (JsonObject g : Views.onSale(st)) {
                String name = Json.str(g, "ProductName");
                // A goods item matches when any two-character window of its name that is not blank
                // occurs in the store title. The scan stops once 10 matches are collected.
                for (int i = 0; i + 2 <= name.length(); i++)
                    if (!name.substring(i, i + 2).trim().isEmpty() && title.contains(name.substring(i, i + 2))) {
                        out.add(g);
                        break;
                    }
                if (out.size() >= 10) break;
            }
        }
        return out;
    }

    // ==================== store orders ====================

    private static List<JsonObject> storeOrders(Store st, Request q, String etp, String csv) {
        List<JsonObject> out = new ArrayList<>();
        for (String t : csv.split(",")) {
            if (t.trim().isEmpty()) continue;
            JsonObject x = null;
            // When several orders share the tid, the last one that passes the checks is used.
            for (JsonObject o : st.where("storeOrders", "tid", t.trim())) if (mine(st, q, o, etp) && Json.intOf(o, "Deleted") == 0) x = o;
            if (x == null) throw new Fail("订单" + t.trim() + "不存在");
            out.add(x);
        }
        if (out.isEmpty()) throw new Fail("请选择订单");
        return out;
    }

    private static JsonObject appOrder(Store st, JsonObject x) {
        return Json.longOf(x, "OrderId") > 0 ? st.find("orders", "OrderId", Json.longOf(x, "OrderId")) : null;
    }

    private static boolean encrypted(JsonObject x) {
        return Json.intOf(x, "Encrypted") == 1 && Json.intOf(x, "Decrypted") == 0;
    }

    private static String mask(String s, int keepHead, int keepTail) {
        // For example, an 11-digit mobile with keepHead 3 and keepTail 4 keeps the first 3 and
        // last 4 digits and stars the 4 between. A string no longer than the kept part becomes its
        // first character plus one "*", and an empty string stays empty.
        if (s.length() <= keepHead + keepTail) return s.isEmpty() ? s : s.substring(0, 1) + "*";
        StringBuilder sb = new StringBuilder(s.substring(0, keepHead));
        for (int i = keepHead; i < s.length() - keepTail; i++) sb.append('*');
        return sb.append(s.substring(s.length() - keepTail)).toString();
    }

    /** A store order as SynchroOrderBean (receiver masked while encrypted; OrderOper of the app order placed from it). */
    static JsonObject storeOrderBean(Store st, Request q, JsonObject x) {
        boolean enc = encrypted(x);
        JsonObject o = appOrder(st, x);
        JsonArray items = new JsonArray();
        int num = 0;
        for (JsonObject it : Json.objs(Json.arr(x, "Items"))) {
            num += Json.intOf(it, "num");
            JsonObject sg = null;
            for (JsonObject s : st.where("storeGoods", "num_iid", Json.str(it, "num_iid"))) sg = s;
            JsonObject g = sg == null ? null : Views.goodsById(st, Json.longOf(sg, "ProId"));
            JsonObject io = Json.obj("oid", Json.str(it, "oid"), "num_iid", Json.str(it, "num_iid"), "title", Json.str(it, "title"), "pic_path", Json.str(it, "pic_path"),
                    "sku_spec", Json.str(it, "sku_spec"), "outer_sku_iid", Json.str(it, "outer_sku_iid"), "price", Json.doubleOf(it, "price"), "num", Json.intOf(it, "num"),
                    "ProfitSpace", g == null ? 0 : OrderHandlers.round(Json.doubleOf(it, "price") - Json.doubleOf(g, "TakePrice")));
            if (g != null) {
                JsonObject spec = specFor(g, Json.str(it, "sku_spec"));
                JsonObject so = spec == null ? null : st.find("stockOut", "SpecId", Json.longOf(spec, "Id"));
                JsonObject p = Json.obj("pro_id", Json.longOf(g, "Pro_ID"), "pro_name", Json.str(g, "ProductName"), "Keywords", Json.str(g, "ProductName"),
                        "Images", Json.str(g, "Thumbnail"), "ProductBusinessInfo", GoodsHandlers.business(st, g), "cost_price", Json.doubleOf(g, "TakePrice"), "pro_spec", spec == null ? "" : Json.str(spec, "Specifications"),
                        "the_shop", Json.intOf(g, "TheShop"), "TheShopIcon", Json.str(st.find("theShops", "Id", Json.str(g, "TheShop")), "IconUrl"),
                        "simple_spec_info", Json.obj("IsStockout", spec == null || Json.intOf(spec, "Stock") <= 0 ? 1 : 0, "ArrivalDate", so == null ? "" : Json.str(so, "ArrivalDate"),
                                "OutCause", so == null ? "" : Json.str(so, "OutCause")));
                for (String f : new String[]{"IsGoldBrand", "IsPowerBrand", "IsRefund", "IsFactory", "IsOriginalImg", "IsCooperationBrand", "IsChangeNoReturn"})
                    p.addProperty(f, Json.intOf(g, f));
                io.add("AsynHZNZCNProduct", p);
            }
            items.add(io);
        }
        String[] names = {"WAIT_BUYER_PAY", "等待买家付款", "WAIT_SELLER_SEND_GOODS", "买家已付款", "WAIT_BUYER_CONFIRM_GOODS", "卖家已发货", "TRADE_FINISHED", "交易成功", "TRADE_CLOSED", "交易关闭"};
        String statusName = Json.str(x, "status");
        // names holds pairs of status code and display text; a status not in the table is shown as
        // it is.
        for (int i = 0; i + 1 < names.length; i += 2) if (names[i].equals(Json.str(x, "status"))) statusName = names[i + 1];
        JsonObject bean = Json.obj("tid", Json.str(x, "tid"), "order_id", o == null ? Json.longOf(x, "order_id") : Json.longOf(o, "OrderId"), "buyer_nick", enc ? mask(Json.str(x, "buyer_nick"), 1, 0) : Json.str(x, "buyer_nick"),
                "created", Json.str(x, "created"), "num", num, "total_fee", Json.doubleOf(x, "total_fee"), "TaoBaoStatusName", statusName,
                "is_order", o == null ? 0 : 1, "IsWantDecrypt", enc ? 1 : 0, "ConsigneeInfoType", enc ? 1 : 0,
                "receiver_name", enc ? mask(Json.str(x, "receiver_name"), 1, 0) : Json.str(x, "receiver_name"),
                "receiver_mobile", enc ? mask(Json.str(x, "receiver_mobile"), 3, 4) : Json.str(x, "receiver_mobile"),
                "receiver_phone", Json.str(x, "receiver_phone"), "receiver_state", Json.str(x, "receiver_state"), "receiver_city", Json.str(x, "receiver_city"),
                "receiver_district", Json.str(x, "receiver_district"), "receiver_address", enc ? "****" : Json.str(x, "receiver_address"), "ItemList", items);
        if (o != null) bean.add("OrderOper", OrderHandlers.orderBean(st, q, o).get("OrderOper"));
        return bean;
    }

    private static JsonObject specFor(JsonObject g, String skuSpec) {
        for (JsonObject s : Json.objs(Json.arr(g, "Specs")))
            if (skuSpec.replace("；", ",").replace(";", ",").contains(Json.str(s, "Specifications")) || OrderHandlers.sameSpec(Json.str(s, "Specifications"), skuSpec)) return s;
        List<JsonObject> all = Json.objs(Json.arr(g, "Specs"));
        return all.size() == 1 ? all.get(0) : null;
    }

    private static Object orderList(Request q, Store st, String etp) {
        int type = q.intParam("QueryType", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : st.list("storeOrders")) {
            if (!mine(st, q, x, etp) || Json.intOf(x, "Synced") != 1 || Json.intOf(x, "Deleted") == 1) continue;
            JsonObject o = appOrder(st, x);
            int s = o == null ? 0 : Json.intOf(o, "OrderStatus");
            if (type == 2 && s != 1) continue;
            if (type == 3 && s != 8) continue;
            if (type == 4 && s != 4) continue;
            if (type == 6 && (o == null || (st.where("returns", "OrderId", Json.longOf(o, "OrderId")).isEmpty() && st.where("refunds", "OrderId", Json.longOf(o, "OrderId")).isEmpty())))
                continue;
            String day = Json.str(x, "created").length() >= 10 ? Json.str(x, "created").substring(0, 10) : "";
            if (q.has("BeginDate") && day.compareTo(q.str("BeginDate")) < 0) continue;
            if (q.has("EndDate") && day.compareTo(q.str("EndDate")) > 0) continue;
            if (q.has("BuyerNick") && !Json.str(x, "buyer_nick").contains(q.str("BuyerNick"))) continue;
            if (q.has("Tid") && !Json.str(x, "tid").contains(q.str("Tid"))) continue;
            if (q.has("OrderCode") && (o == null || !Json.str(o, "OrderCode").contains(q.str("OrderCode")))) continue;
            if (q.has("ExpressCode") && (o == null || !Json.str(o, "ExpressCode").contains(q.str("ExpressCode")))) continue;
            if (q.has("Receiver") && !Json.str(x, "receiver_name").contains(q.str("Receiver"))) continue;
            if (q.has("ReMobilePhone") && !Json.str(x, "receiver_mobile").contains(q.str("ReMobilePhone"))) continue;
            if (q.intParam("TheShop", 0) > 0 && (o == null || !Json.str(o, "TheShop").equals(q.str("TheShop")))) continue;
            l.add(x);
        }
        l.sort(Comparator.comparing((JsonObject x) -> Json.str(x, "created")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) out.add(storeOrderBean(st, q, x));
        return Result.page(out, q);
    }

    /**
     * Places the app order of a store order: lines from the related goods (specs matched from the SKU text), the
     * receiver of the store order, and the options either from the confirm screen (req) or the user's
     * order-import defaults for that platform and goods source.
     */
    private static JsonObject place(Store st, Request q, JsonObject x, Request confirm) {
        String etp = Json.str(x, "etp");
        // OrderFrom 12 means pinduoduo and 0 the other platform. The import defaults are stored
        // under the same numbers.
        int from = etp.equals("pinduoduo") ? 12 : 0;
        JsonArray details = new JsonArray();
        if (confirm != null) {
            JsonElement il = OrderHandlers.parse(confirm.str("OrderTaobaoItemList"));
            if (il == null || !il.isJsonArray() || il.getAsJsonArray().size() == 0) throw new Fail("订单里没有可下单的商品");
            for (JsonObject d : Json.objs(il.getAsJsonArray())) details.add(d);
            JsonElement gl = OrderHandlers.parse(confirm.str("GiftList"));
            if (gl != null && gl.isJsonArray()) for (JsonObject gift : Json.objs(gl.getAsJsonArray())) {
                JsonObject g = GoodsHandlers.goods(st, Json.longOf(gift, "ProId"));
                String spec = "";
                for (JsonObject s : Json.objs(Json.arr(g, "Specs"))) if (Json.longOf(s, "Id") == Json.longOf(gift, "ProSpecId")) spec = Json.str(s, "Specifications");
                details.add(Json.obj("ProId", Json.longOf(g, "Pro_ID"), "ProSpecifications", spec, "ProNum", Json.intOf(gift, "ProNum")));
            }
        } else {
            for (JsonObject it : Json.objs(Json.arr(x, "Items"))) {
                JsonObject sg = null;
                // The last storeGoods entry with that num_iid decides the related goods.
                for (JsonObject s : st.where("storeGoods", "num_iid", Json.str(it, "num_iid"))) sg = s;
                JsonObject g = sg == null ? null : Views.goodsById(st, Json.longOf(sg, "ProId"));
                if (g == null) throw new Fail("「" + Json.str(it, "title") + "」未关联本站商品");
                JsonObject spec = specFor(g, Json.str(it, "sku_spec"));
                if (spec == null) throw new Fail("「" + Json.str(it, "title") + "」规格无法匹配");
                details.add(Json.obj("ProId", Json.longOf(g, "Pro_ID"), "ProSpecifications", Json.str(spec, "Specifications"), "ProNum", Json.intOf(it, "num"),
                        "OrderTaobaoItemId", Json.str(it, "oid")));
            }
        }
        JsonObject first = Views.goodsById(st, Json.longOf(Json.objs(details).get(0), "ProId"));
        // Defaults are looked up by the source shop of the first detail line's goods.
        JsonObject def = first == null ? null : OrderHandlers.batchSet(st, q.userId(), from, Json.longOf(first, "TheShop"));
        JsonObject b = new JsonObject();
        b.addProperty("OrderFrom", from);
        b.addProperty("OuterOrderCode", Json.str(x, "tid"));
        if (confirm != null) {
            for (String k : new String[]{"DeliveryAreaID", "PackageType", "PackNum", "FavourCommonCard", "FavourCommonCardRemark", "NeedSeniorQc", "NeedTicket",
                    "CouponCode", "InnerPackageType"})
                b.addProperty(k, confirm.str(k));
        } else {
            int express = def == null ? 0 : Json.intOf(def, "ExpressType");
            // Without a saved express type, the first deliver in the list is used.
            if (express == 0 && !st.list("delivers").isEmpty()) express = Json.intOf(st.list("delivers").get(0), "DeliverID");
            b.addProperty("DeliveryAreaID", String.valueOf(express));
            b.addProperty("PackageType", def == null ? 1 : Json.intOf(def, "PacketType"));
            b.addProperty("PackNum", 1);
            b.addProperty("InnerPackageType", def == null ? 11 : Json.intOf(def, "InnerPacketType"));
            b.addProperty("NeedSeniorQc", def != null && Json.intOf(def, "CheckType") == 2 ? 1 : 0);
            b.addProperty("NeedTicket", def == null ? 0 : Json.intOf(def, "NeedTicket"));
            b.addProperty("FavourCommonCard", def == null ? 0 : Json.intOf(def, "FavourablyCard"));
            if (def != null)
                for (Long gid : GoodsHandlers.ids(Json.str(def, "GiftIdList"))) {
                    JsonObject g = Views.goodsById(st, gid);
                    if (g != null && !Json.objs(Json.arr(g, "Specs")).isEmpty())
                        details.add(Json.obj("ProId", gid, "ProSpecifications", Json.str(Json.objs(Json.arr(g, "Specs")).get(0), "Specifications"), "ProNum", 1));
                }
        }
        JsonObject c = Json.obj("Receiver", Json.str(x, "receiver_name"), "Phone", Json.str(x, "receiver_mobile"), "Tel", Json.str(x, "receiver_phone"),
                "Province", Json.str(x, "receiver_state"), "City", Json.str(x, "receiver_city"), "District", Json.str(x, "receiver_district"),
                "AddressDetail", Json.str(x, "receiver_address"), "Zip", "", "IDCard", confirm == null ? "" : confirm.str("IDCard"),
                "EncryptConsignee", encrypted(x) ? 1 : 0);
        JsonObject o = OrderHandlers.create(st, q, OrderHandlers.plan(st, q, b, details, c, new java.util.HashSet<>()));
        x.addProperty("OrderId", Json.longOf(o, "OrderId"));
        x.remove("PlaceError");
        return o;
    }

    private static JsonObject cancelPlaced(Store st, Request q, List<JsonObject> l) {
        int ok = 0, fail = 0;
        for (JsonObject x : l) {
            JsonObject o = appOrder(st, x);
            if (o == null || Json.intOf(o, "OrderStatus") != 1) {
                fail++;
                continue;
            }
            OrderHandlers.close(st, o, 3);
            // Only unpaid app orders (status 1) are closed. Resetting OrderId to 0 lets the store
            // order be placed again.
            x.addProperty("OrderId", 0);
            ok++;
        }
        return Json.obj("TotalCount", ok + fail, "SuccessCount", ok, "SuccCount", ok, "FailCount", fail, "IgnoreCount", 0, "WarnCount", 0, "SendCount", 0);
    }
}

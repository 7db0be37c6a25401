package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend replacement handlers: cart, order confirmation and placing, orders, logistics, after-sale (data: order.json
 * cart, orders, returns, smOrders, refunds and the option lists delivers, packages, innerPackages, favourCards,
 * gifts (goods with IsGift), orderTips, returnStorages, returnExpress, smCancelCauses, settings orderRules).
 * Order status (OrderStatus), as the app's order tabs ask for them: 1 unpaid, 8 paid awaiting shipment (Printed 1 once
 * its picking list is printed), 4 shipped, 5 completed, 3 cancelled, 10 closed after refund; the list's status 9 (售后)
 * gives the orders in after-sale (a refund or return under way), which the other statuses' lists leave out.
 * Return status: 2 awaiting the buyer's parcel, 1 pick-up fee unpaid, 5 returning/in review, 4 refunded, 3 failed/cancelled.
 * Dates in the data files may be written relative to now: "-3d", "-3d 14:20:00", "+30d".
 */
public class OrderHandlers {

    static final String[][] ORDER_STATUS = {{"1", "待付款"}, {"8", "待发货"}, {"4", "已发货"}, {"5", "已完成"}, {"3", "已取消"}, {"10", "已关闭"}};
    static final String[][] RETURN_STATUS = {{"1", "待付款"}, {"2", "待寄回"}, {"5", "退货中"}, {"4", "已完成"}, {"3", "售后失败"}};
    static final Map<String, String> CAUSES = new LinkedHashMap<>();

    static {
        String[] c = {"1", "八天无理由", "2", "拍错/不喜欢", "11", "平台发错货", "12", "商品质量问题", "21", "商品与描述不符", "51", "已拒收", "52", "不想要",
                "53", "快递未送达", "54", "无物流记录", "55", "空包/少货", "41", "未发商品", "31", "其他"};
        for (int i = 0; i + 1 < c.length; i += 2) CAUSES.put(c[i], c[i + 1]);
    }

    public static void register(Router r) {
        // ---- cart ----
        r.post("/server/ShoppingCart/NewList", true, withFixedDates((q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : myCart(st, q.userId())) {
                JsonObject g = Views.goodsById(st, Json.longOf(c, "ProductId"));
                if (g == null || !Views.inTheShop(st, g, q.intParam("TheShopId", 0))) continue;
                JsonObject spec = spec(g, Json.str(c, "Specification"));
                boolean valid = GoodsHandlers.onSale(g) && spec != null;
                JsonObject stock = spec == null ? null : st.find("stockOut", "SpecId", Json.longOf(spec, "Id"));
                JsonObject info = Json.obj("ProductId", Json.str(c, "ProductId"), "Quantity", Json.intOf(c, "Quantity"), "ShoppingcartId", Json.longOf(c, "ShoppingcartId"),
                        "SpecificationId", spec == null ? 0 : Json.longOf(spec, "Id"), "Specification", Json.str(c, "Specification"),
                        "ProSpecStatus", valid ? "1" : "0", "IsStockOut", spec != null && Json.intOf(spec, "Stock") <= 0 ? 1 : 0,
                        "ArrivalDate", stock == null ? "" : Json.str(stock, "ArrivalDate"), "TerminalType", Json.intOf(c, "TerminalType"),
                        "ProFromType", Json.str(c, "ProFromType"), "ProFromId", Json.str(c, "ProFromId"));
                out.add(Json.obj("ShoppingCartInfo", info, "ProductInfo", GoodsHandlers.goodsBean(st, q, g)));
            }
            return Json.obj("IsShowKeFu", Json.intOf(st.settings("orderRules"), "IsShowKeFu"), "ShoppingCartProductList", Json.toArr(out));
        }));
        r.post("/server/ShoppingCart/BatchAdd", true, withFixedDates((q, st) -> {
            JsonElement e = q.json("ShoppingCartAddRequestJson");
            if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) throw new Fail("请选择规格");
            boolean update = q.intParam("IsUpdate", 0) == 1;
            List<Object[]> lines = new ArrayList<>();
            for (JsonObject a : Json.objs(e.getAsJsonArray())) {
                if (update && Json.intOf(a, "Quantity") <= 0) continue; // the cart's spec editor sends every size; 0 = not in the cart
                JsonObject g = GoodsHandlers.goods(st, Json.longOf(a, "ProductId"));
                if (!GoodsHandlers.onSale(g)) throw new Fail(Json.str(g, "ProductName") + " 已下架");
                JsonObject spec = null;
                for (JsonObject s : Json.objs(Json.arr(g, "Specs")))
                    if (Json.longOf(s, "Id") == Json.longOf(a, "SpecId") && Json.longOf(a, "SpecId") > 0) spec = s;
                if (spec == null) spec = spec(g, Json.str(a, "Size").isEmpty() ? Json.str(a, "Color") : Json.str(a, "Color") + "," + Json.str(a, "Size"));
                if (spec == null) throw new Fail(Json.str(g, "ProductName") + " 没有所选规格");
                if (Json.intOf(a, "Quantity") <= 0) throw new Fail("数量必须大于0");
                lines.add(new Object[]{g, spec, a});
            }
            if (update) {
                Set<Long> pids = new java.util.HashSet<>();
                for (Object[] l : lines) pids.add(Json.longOf((JsonObject) l[0], "Pro_ID"));
                st.remove("cart", c -> Json.longOf(c, "UserId") == q.userId() && pids.contains(Json.longOf(c, "ProductId")));
            }
            int n = 0;
            for (Object[] l : lines) {
                JsonObject g = (JsonObject) l[0], s = (JsonObject) l[1], a = (JsonObject) l[2];
                JsonObject c = cartLine(st, q.userId(), Json.longOf(g, "Pro_ID"), Json.str(s, "Specifications"));
                if (c != null) c.addProperty("Quantity", Json.intOf(c, "Quantity") + Json.intOf(a, "Quantity"));
                else st.add("cart", Json.obj("ShoppingcartId", st.nextId("cart", "ShoppingcartId"), "UserId", q.userId(), "ProductId", Json.longOf(g, "Pro_ID"),
                        "Specification", Json.str(s, "Specifications"), "Quantity", Json.intOf(a, "Quantity"), "TerminalType", Json.intOf(a, "TerminalType"),
                        "ProFromType", Json.str(a, "ProFromType"), "ProFromId", Json.str(a, "ProFromId"), "AddTime", Store.now()));
                n += Json.intOf(a, "Quantity");
            }
            return Result.ok(n, "加入采购车成功");
        }));
        r.post("/server/ShoppingCart/ShoppingCartUpdate", true, withFixedDates((q, st) -> {
            JsonObject c = cartLine(st, q.userId(), q.longParam("ProductId", 0), q.str("Specification"));
            if (c == null) throw new Fail("采购车里没有该商品");
            int n = q.intParam("Quantity", 0);
            if (n <= 0) throw new Fail("数量必须大于0");
            JsonObject spec = spec(GoodsHandlers.goods(st, q.longParam("ProductId", 0)), q.str("Specification"));
            if (spec != null && n > Json.intOf(spec, "Stock") && Json.intOf(spec, "Stock") > 0) throw new Fail("库存仅剩" + Json.intOf(spec, "Stock") + "件");
            c.addProperty("Quantity", n);
            return true;
        }));
        r.post("/server/ShoppingCart/ShoppingCartDelete", true, withFixedDates((q, st) -> {
            Set<Long> ids = GoodsHandlers.ids(q.str("ShoppingCartIds"));
            if (ids.isEmpty()) {
                // the app's statistics call: only ProductIds, the lines are already gone
                for (Long p : GoodsHandlers.ids(q.str("ProductIds")))
                    st.add("cartDeleteLogs", Json.obj("UserId", q.userId(), "ProductId", p, "Date", Store.now()));
                return true;
            }
            int n = st.remove("cart", c -> Json.longOf(c, "UserId") == q.userId() && ids.contains(Json.longOf(c, "ShoppingcartId")));
            if (n == 0) throw new Fail("采购车里没有这些商品");
            return true;
        }));
        r.post("/server/ShoppingCart/ShoppingCartDeleteByExpires", true, withFixedDates((q, st) -> st.remove("cart", c -> {
            if (Json.longOf(c, "UserId") != q.userId()) return false;
            JsonObject g = Views.goodsById(st, Json.longOf(c, "ProductId"));
            return g == null || !GoodsHandlers.onSale(g) || spec(g, Json.str(c, "Specification")) == null;
        })));

        // ---- confirm and place ----
        r.post("/server/Order/PlaceInfo", true, withFixedDates(OrderHandlers::placeInfo));
        r.post("/server/Common/DeliverList", true, withFixedDates((q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : st.list("delivers"))
                out.add(express(st, d, q.intParam("AllWeight", 0), q.intParam("AllPostFreeWeight", 0), q.str("Province"), q.intParam("IsAllGift", 0) == 1));
            return out;
        }));
        r.post("/server/Common/NewDeliverList", true, withFixedDates((q, st) -> {
            JsonElement e = q.json("DeliverGetRequestJson");
            if (e == null || !e.isJsonArray()) throw new Fail("参数错误");
            JsonObject rules = st.settings("orderRules");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : Json.objs(e.getAsJsonArray())) {
                JsonObject t = st.find("theShops", "Id", Json.longOf(b, "TheShopId"));
                int items = 0;
                JsonElement pl = parse(Json.str(b, "PlaceOrderProductList"));
                if (pl != null && pl.isJsonArray()) for (JsonObject p : Json.objs(pl.getAsJsonArray())) items += Json.intOf(p, "ProNum");
                boolean first = Json.intOf(b, "IsFirstOrder") == 1;
                JsonArray list = new JsonArray();
                for (JsonObject d : st.list("delivers"))
                    list.add(express(st, d, Json.intOf(b, "AllWeight"), Json.intOf(b, "AllPostFreeWeight"), Json.str(b, "Province"), Json.intOf(b, "IsAllGift") == 1));
                out.add(Json.obj("ServiceFee", first ? 0 : serviceFee(st, q.user(), items), "ThShopId", Json.longOf(b, "TheShopId"),
                        "ThShopName", t == null ? "" : Json.str(t, "Name"), "ResultType", first ? 4 : 1,
                        "ResultString", first ? "新人首单免代发费" : "", "DeliverList", list));
            }
            return out;
        }));
        r.post("/server/Order/OrderHis", true, withFixedDates((q, st) -> {
            List<JsonObject> all = new ArrayList<>(st.filter("orders", o -> Json.intOf(o, "OrderStatus") != 1 && Json.intOf(o, "OrderStatus") != 3));
            all.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "OrderDate")).reversed());
            JsonArray his = new JsonArray();
            for (JsonObject o : all) {
                if (his.size() >= 10) break;
                JsonObject u = st.userById(Json.longOf(o, "UserId"));
                String name = u == null ? "买家" : Json.str(u, "DisplayName");
                JsonObject it = Json.objs(Json.arr(o, "Items")).isEmpty() ? null : Json.objs(Json.arr(o, "Items")).get(0);
                JsonObject g = it == null ? null : Views.goodsById(st, Json.longOf(it, "ProId"));
                his.add((name.isEmpty() ? "买" : name.substring(0, 1)) + "** 下单了 " + (g == null ? "" : Json.str(g, "ProductName")));
            }
            return Json.obj("isFirstOrder", Json.intOf(q.user(), "IsFirstOrder"), "orderHis", his);
        }));
        r.post("/server/Order/BatchPlace", true, withFixedDates(OrderHandlers::batchPlace));

        // ---- orders ----
        r.post("/server/Order/List_NewApp", true, withFixedDates(OrderHandlers::orderList));
        r.post("/server/order/StatusCount", true, withFixedDates((q, st) -> {
            int unpaid = 0, toShip = 0, shipped = 0;
            for (JsonObject o : myOrders(st, q.userId())) {
                int s = Json.intOf(o, "OrderStatus");
                if (s == 1) unpaid++;
                else if (s == 8 && !afterSale(st, o)) toShip++;
                else if (s == 4 && !afterSale(st, o)) shipped++;
            }
            List<JsonObject> out = new ArrayList<>();
            out.add(Json.obj("OrderStatus", 0, "OrderStatusName", "待付款", "Quantity", unpaid));
            out.add(Json.obj("OrderStatus", 1, "OrderStatusName", "待发货", "Quantity", toShip));
            out.add(Json.obj("OrderStatus", 2, "OrderStatusName", "已发货", "Quantity", shipped));
            return out;
        }));
        GoodsHandlers.opt(r, "/server/Advertising/OrderList_A", false, withFixedDates((q, st) -> st.list("orderAds")));
        r.post("/server/Order/GetOrder", true, withFixedDates((q, st) -> orderBean(st, q, myOrder(st, q))));
        r.post("/server/Order/Cancel", true, withFixedDates((q, st) -> {
            JsonObject o = myOrder(st, q);
            if (Json.intOf(o, "OrderStatus") != 1) throw new Fail(Json.intOf(o, "OrderStatus") == 3 ? "订单已取消" : "订单已付款，请申请退款");
            close(st, o, 3);
            return true;
        }));
        r.post("/server/Order/OrderComplete", true, withFixedDates((q, st) -> {
            JsonObject o = myOrder(st, q);
            if (Json.intOf(o, "OrderStatus") != 4) throw new Fail("订单未发货，不能确认收货");
            o.addProperty("OrderStatus", 5);
            o.addProperty("FinishDate", Store.now());
            return true;
        }));
        r.post("/server/Order/SetRemindDeliver", true, withFixedDates((q, st) -> {
            JsonObject o = myOrder(st, q);
            int s = Json.intOf(o, "OrderStatus");
            if (s != 8) throw new Fail("当前订单无需提醒发货");
            if (Json.str(o, "RemindDate").startsWith(Store.today())) throw new Fail("今天已经提醒过了，请耐心等待");
            o.addProperty("RemindDate", Store.now());
            o.addProperty("RemindCount", Json.intOf(o, "RemindCount") + 1);
            return Result.ok("已提醒商家尽快发货", "已提醒商家尽快发货");
        }));
        r.post("/server/Order/AvailableSend", true, withFixedDates((q, st) -> {
            JsonObject o = myOrder(st, q);
            if (Json.intOf(o, "OrderStatus") != 8 || Json.intOf(o, "Printed") == 1) throw new Fail("当前订单不能申请有货先发");
            if (Json.intOf(o, "SendAvailable") == 1) throw new Fail("已申请有货先发");
            o.addProperty("SendAvailable", 1);
            return true;
        }));
        r.post("/server/Return/ApplyNoSend", true, withFixedDates((q, st) -> {
            JsonObject o = myOrder(st, q);
            int s = Json.intOf(o, "OrderStatus");
            if (s != 8 && s != 4 && s != 5) throw new Fail("当前订单不能申请未发退款");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject it : Json.objs(Json.arr(o, "Items"))) {
                int left = Json.intOf(it, "ProNum") - delivered(o, it) - returned(st, o, Json.longOf(it, "Id"));
                if (left > 0 && Json.intOf(it, "IsGift") == 0) items.add(Json.obj("OrderDetailId", Json.longOf(it, "Id"), "ProId", Json.longOf(it, "ProId"), "ProNum", left));
            }
            if (items.isEmpty()) throw new Fail("没有未发货的商品");
            newReturn(st, q, o, items, "41", 1, 5, "", "", 0, "未发商品一键退款", "");
            return true;
        }));
        r.post("/server/Order/OrderLogistics", true, withFixedDates((q, st) -> logistics(st, myOrder(st, q))));
        r.post("/server/Order/SetMemoMember", true, withFixedDates((q, st) -> {
            JsonObject o = myOrder(st, q);
            if (q.str("Memo").length() > 200) throw new Fail("备注不能超过200字");
            o.addProperty("MemoFlag", q.str("MemoFlag"));
            o.addProperty("Memo", q.str("Memo"));
            return true;
        }));
        r.post("/server/Order/ModifyAddress", true, withFixedDates((q, st) -> {
            JsonObject o = myOrder(st, q);
            int s = Json.intOf(o, "OrderStatus");
            if (s != 1 && s != 8 || Json.intOf(o, "Printed") == 1) throw new Fail("订单已打印或已发货，不能修改地址");
            String recv = q.str("Receiver", q.str("UserName", q.str("ReceiveUser")));
            if (recv.isEmpty()) throw new Fail("请填写收货人");
            if (!q.str("Phone").matches("1\\d{10}") && q.str("Tel").isEmpty()) throw new Fail("请填写正确的手机号");
            if (q.str("Province").isEmpty() || q.str("City").isEmpty()) throw new Fail("请选择省市区");
            String street = q.str("Address", q.str("AddressDetail"));
            if (street.isEmpty()) throw new Fail("请填写详细地址");
            String[] region = regionNames(st, q.str("Province"), q.str("City"), q.str("District", q.str("Area")));
            o.add("Consignee", Json.obj("Receiver", recv, "Phone", q.str("Phone"), "Tel", q.str("Tel"), "Province", region[0],
                    "City", region[1], "District", region[2], "Address", street, "Zip", q.str("Zip"), "IDCard", q.str("IDCard")));
            return (int) Json.longOf(o, "OrderId"); // the app reads BaseResult<Integer>
        }));
        r.post("/server/Refund/Apply", true, withFixedDates((q, st) -> {
            JsonObject o = myOrder(st, q);
            int s = Json.intOf(o, "OrderStatus");
            if (s != 8) throw new Fail(s == 1 ? "未付款订单请直接取消" : "订单已发货，请申请售后");
            if (refunding(st, o)) throw new Fail("已申请退款，请等待处理");
            String cause = q.str("Cause", q.str("Reason", q.str("RefundCause", "不想要了")));
            st.add("refunds", Json.obj("Id", st.nextId("refunds", "Id"), "UserId", q.userId(), "OrderId", Json.longOf(o, "OrderId"),
                    "RefundMoney", Json.doubleOf(o, "FactPrice"), "Cause", cause, "ApplyDate", Store.now(), "Status", 1));
            return true;
        }));
        r.post("/server/Refund/Get", true, withFixedDates((q, st) -> {
            JsonObject o = myOrder(st, q);
            JsonObject rf = null;
            for (JsonObject x : st.where("refunds", "OrderId", Json.longOf(o, "OrderId"))) rf = x;
            if (rf == null) throw new Fail("该订单没有退款申请");
            return Json.obj("RefundMoney", Json.doubleOf(rf, "RefundMoney"), "OrderCode", Json.str(o, "OrderCode"), "Cause", Json.str(rf, "Cause"),
                    "ApplyDate", Json.str(rf, "ApplyDate"), "Status", Json.intOf(rf, "Status"));
        }));
        r.post("/server/Order/FirstOrderActivity", true, withFixedDates((q, st) -> {
            if (!firstPaid(st, q)) return null;
            JsonObject fo = st.settings("firstOrderActivity");
            JsonObject c = Json.objOf(fo, "Coupon");
            return Json.obj("couponInfo", Json.obj("id", Json.longOf(c, "CouponId"), "theMoney", Json.doubleOf(c, "TheMoney"), "moneyLimit", Json.doubleOf(c, "MoneyLimit"),
                    "status", Json.intOf(q.user(), "FirstOrderCouponReceived"), "expireDays", Json.intOf(c, "ExpireDays")), "prizeInfos", Json.arr(fo, "Prizes"));
        }));
        r.post("/server/Order/ReceiveFirstOrderCoupon", true, withFixedDates((q, st) -> {
            if (!firstPaid(st, q)) throw new Fail("仅新用户首单支付后可领取");
            JsonObject u = q.user();
            if (Json.intOf(u, "FirstOrderCouponReceived") == 1) throw new Fail("首单券已领取");
            JsonObject c = Json.objOf(st.settings("firstOrderActivity"), "Coupon");
            JsonObject tpl = st.find("couponTemplates", "CouponId", Json.longOf(c, "CouponId"));
            if (tpl == null) throw new Fail("活动已结束");
            WalletHandlers.giveCoupon(st, q.userId(), tpl);
            u.addProperty("FirstOrderCouponReceived", 1);
            return Json.obj("receiveStatus", 1, "couponInfo", Json.obj("id", Json.longOf(c, "CouponId"), "theMoney", Json.doubleOf(c, "TheMoney"), "moneyLimit", Json.doubleOf(c, "MoneyLimit"),
                    "status", 1, "expireDays", Json.intOf(c, "ExpireDays")));
        }));
        r.post("/server/Order/FirstOrderDrawLottery", true, withFixedDates((q, st) -> {
            if (!firstPaid(st, q)) throw new Fail("仅新用户首单支付后可抽奖");
            JsonObject u = q.user();
            if (Json.has(u, "FirstOrderPrize")) throw new Fail("您已经抽过奖了");
            List<JsonObject> prizes = Json.objs(Json.arr(st.settings("firstOrderActivity"), "Prizes"));
            if (prizes.isEmpty()) throw new Fail("活动已结束");
            JsonObject p = prizes.get(st.randomInt(prizes.size()));
            u.addProperty("FirstOrderPrize", Json.longOf(p, "id"));
            return Json.obj("messageType", 1, "prizeInfo", p);
        }));
        r.post("/server/Order/CheckActivity618", true, withFixedDates((q, st) -> {
            JsonObject p = st.settings("preheat");
            String now = Store.now();
            boolean in = now.compareTo(Json.str(p, "BeginTime")) >= 0 && now.compareTo(Json.str(p, "EndTime")) <= 0;
            for (JsonObject o : ordersOf(st, q, q.str("OrderIds"))) if (!paid(o)) return 0;
            return in ? 1 : 0;
        }));
        GoodsHandlers.opt(r, "/server/User/MemberCSM", true, withFixedDates((q, st) -> {
            JsonObject cs = st.settings("memberCsm");
            return Json.obj("wxId", Json.str(cs, "wxId"), "img", Json.str(cs, "img"), "pick_qrcode", Json.str(cs, "pick_qrcode"), "pick_bgimg", Json.str(cs, "pick_bgimg"));
        }));

        // ---- after-sale ----
        r.post("/server/Return/List", true, withFixedDates(OrderHandlers::returnList));
        r.post("/server/Return/Get", true, withFixedDates((q, st) -> serviceBean(st, q, myReturn(st, q))));
        r.post("/server/Return/ReturnStorages", true, withFixedDates((q, st) -> st.list("returnStorages")));
        r.post("/server/Return/DeliverList", true, withFixedDates((q, st) -> st.list("returnExpress")));
        r.post("/server/Return/ReturnProductNumList", true, withFixedDates((q, st) -> {
            JsonObject o = myOrder(st, q);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject it : Json.objs(Json.arr(o, "Items"))) {
                int ret = returned(st, o, Json.longOf(it, "Id"));
                int base = Json.intOf(o, "OrderStatus") == 4 || Json.intOf(o, "OrderStatus") == 5 ? delivered(o, it) : Json.intOf(it, "ProNum");
                out.add(Json.obj("OrderProductId", Json.longOf(it, "Id"), "OrderId", Json.longOf(o, "OrderId"), "goodsCount", Json.intOf(it, "ProNum"),
                        "DeliveryCount", delivered(o, it), "ReturnNum", ret, "ReturnLeftNum", Math.max(0, base - ret)));
            }
            return out;
        }));
        r.post("/server/Return/Submit", true, withFixedDates(OrderHandlers::returnSubmit));
        r.post("/server/Return/Cancel", true, withFixedDates((q, st) -> {
            JsonObject rt = myReturn(st, q);
            int s = Json.intOf(rt, "Status");
            if (s == 4 || s == 3) throw new Fail("售后单已结束，不能取消");
            JsonObject sm = smOrder(st, rt);
            if (sm != null && Json.intOf(sm, "Status") == 1) throw new Fail("快递员上门取件中，请先取消寄件");
            rt.addProperty("Status", 3);
            rt.addProperty("Closed", "用户取消");
            rt.addProperty("ModifyDate", Store.now());
            return true;
        }));
        r.post("/server/Return/GetSmOrderSubmitInfo", true, withFixedDates((q, st) -> {
            // ReturnId 0: the apply screen only asks whether pick-up is offered (KdniaoServiceSwitch)
            JsonObject rt = q.longParam("ReturnId", 0) > 0 ? myReturn(st, q) : null;
            JsonObject rules = st.settings("orderRules");
            int w = q.intParam("AllWeight", 0) > 0 ? q.intParam("AllWeight", 0) : rt == null ? 0 : returnWeight(st, rt);
            JsonArray days = new JsonArray();
            String[] names = {"今天", "明天", "后天"};
            java.util.Calendar cal = java.util.Calendar.getInstance();
            for (int d = 0; d < 3; d++) {
                String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                JsonArray hours = new JsonArray();
                for (int h = 9; h < 19; h += 2) {
                    if (d == 0 && h <= cal.get(java.util.Calendar.HOUR_OF_DAY)) continue;
                    String b = String.format("%02d:00", h), e = String.format("%02d:00", h + 2);
                    hours.add(Json.obj("BeginTime", b, "EndTime", e, "BeginTimeValue", day + " " + b + ":00", "EndTimeValue", day + " " + e + ":00"));
                }
                if (hours.size() > 0) days.add(Json.obj("DayValue", day, "DayCnName", names[d], "HourList", hours));
                cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            return Json.obj("KdniaoServiceSwitch", Json.intOf(rules, "PickUpSwitch"), "EstimatedAmount", GoodsHandlers.money(pickUpFee(st, w, q.str("Province"))), "DayList", days);
        }));
        r.post("/server/Return/SubmitSmOrder", true, withFixedDates((q, st) -> {
            JsonObject rt = myReturn(st, q);
            if (Json.intOf(rt, "Status") != 2) throw new Fail("当前售后单不需要上门取件");
            JsonObject old = smOrder(st, rt);
            if (old != null && Json.intOf(old, "Status") >= 0) throw new Fail("已预约上门取件");
            if (q.str("SenderName").isEmpty() || !q.str("SenderPhone").matches("1\\d{10}")) throw new Fail("请填写寄件人姓名和手机号");
            if (q.str("Province").isEmpty() || q.str("Address").isEmpty()) throw new Fail("请填写取件地址");
            if (q.str("StartTime").isEmpty()) throw new Fail("请选择取件时间");
            JsonObject store = st.list("returnStorages").isEmpty() ? new JsonObject() : st.list("returnStorages").get(0);
            int weight = q.intParam("AllWeight", 0) > 0 ? q.intParam("AllWeight", 0) : returnWeight(st, rt);
            long id = st.nextId("smOrders", "Id");
            st.add("smOrders", Json.obj("Id", id, "ReturnId", Json.longOf(rt, "ReturnId"), "UserId", q.userId(), "Status", 0, "StatusName", "待支付",
                    "SmCode", "SM" + id, "ReturnCode", Json.str(rt, "ReturnCode"), "Quantity", 1, "Weight", weight,
                    "Amount", pickUpFee(st, weight, q.str("Province")), "SenderName", q.str("SenderName"), "SenderMobile", q.str("SenderPhone"),
                    "SenderProvince", q.str("Province"), "SenderCity", q.str("City"), "SenderExpArea", q.str("District"), "SenderAddress", q.str("Address"),
                    "ReceiverName", Json.str(store, "ReceiverName"), "ReceiverMobile", Json.str(store, "ReceiverPhone"), "ReceiverCity", Json.str(store, "ReceiverCity"),
                    "ReceiverAddress", Json.str(store, "ReceiverAddr"), "StartDate", q.str("StartTime"), "EndDate", q.str("EndTime"),
                    "ExpressName", "顺丰速运", "ShipperCode", "SF", "AddTime", Store.now()));
            rt.addProperty("Status", 1);
            rt.addProperty("SendType", 2);
            rt.addProperty("SmOrderId", id);
            return (int) id;
        }));
        r.post("/server/Return/CancelSmOrderCauses", true, withFixedDates((q, st) -> st.list("smCancelCauses")));
        r.post("/server/Return/CancelSmOrder", true, withFixedDates((q, st) -> {
            JsonObject rt = myReturn(st, q);
            JsonObject sm = smOrder(st, rt);
            if (sm == null || Json.intOf(sm, "Status") < 0) throw new Fail("没有可取消的上门取件");
            if (Json.intOf(sm, "Status") >= 2) throw new Fail("快递员已取件，不能取消");
            JsonObject cause = st.find("smCancelCauses", "Id", q.longParam("CancelCause", 0));
            sm.addProperty("Status", -1);
            sm.addProperty("StatusName", "已取消");
            sm.addProperty("Reason", cause == null ? q.str("CancelCause") : Json.str(cause, "Desc"));
            if (Json.intOf(rt, "Status") == 1) rt.addProperty("Status", 2);
            return true;
        }));
    }

    // ==================== dates ====================

    /** Wraps a handler so relative dates of the data files ("-3d", "-3d 14:20:00", "+30d") are made absolute once. */
    static Router.Handler withFixedDates(Router.Handler h) {
        return (q, st) -> {
            fixDates(st);
            return h.handle(q, st);
        };
    }

    static void fixDates(Store st) {
        JsonObject mark = st.settings("_datesFixed");
        if (Json.bool(mark, "done")) return;
        mark.addProperty("done", 1);
        for (String c : new String[]{"cart", "orders", "returns", "smOrders", "refunds", "depositHis", "depositOrders", "userCoupons",
                "uploadRecords", "storeOrders", "storeGoods", "auths", "withdrawals"})
            for (JsonObject o : st.list(c)) fix(o);
    }

    private static void fix(JsonObject o) {
        for (String k : new ArrayList<>(o.keySet())) {
            JsonElement e = o.get(k);
            if (e.isJsonObject()) fix(e.getAsJsonObject());
            else if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) fix(x.getAsJsonObject());
            } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("^([-+])(\\d+)d( \\d\\d:\\d\\d(:\\d\\d)?)?$").matcher(e.getAsString());
                if (m.matches()) {
                    long days = Long.parseLong(m.group(2)) * (m.group(1).equals("-") ? -1 : 1);
                    String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
                    String time = m.group(3) == null ? " 10:00:00" : m.group(3).length() == 6 ? m.group(3) + ":00" : m.group(3);
                    o.addProperty(k, day + time);
                }
            }
        }
    }

    // ==================== cart helpers ====================

    static List<JsonObject> myCart(Store st, long user) {
        List<JsonObject> l = st.where("cart", "UserId", user);
        l.sort(Comparator.comparing((JsonObject c) -> Json.str(c, "AddTime")).reversed());
        return l;
    }

    static JsonObject cartLine(Store st, long user, long pid, String spec) {
        for (JsonObject c : st.list("cart"))
            if (Json.longOf(c, "UserId") == user && Json.longOf(c, "ProductId") == pid && sameSpec(Json.str(c, "Specification"), spec)) return c;
        return null;
    }

    /** The spec entity of goods g named "colour,size" (either order) or "colour". */
    static JsonObject spec(JsonObject g, String name) {
        for (JsonObject s : Json.objs(Json.arr(g, "Specs"))) if (sameSpec(Json.str(s, "Specifications"), name)) return s;
        return null;
    }

    static boolean sameSpec(String a, String b) {
        if (a.equals(b)) return true;
        String[] x = a.split(","), y = b.split(",");
        return x.length == 2 && y.length == 2 && x[0].equals(y[1]) && x[1].equals(y[0]);
    }

    // ==================== place ====================

    /** One line to order: goods, spec, number (validated: on sale, spec exists, enough stock). */
    static JsonObject line(Store st, long proId, String specName, int num, boolean allowGift) {
        JsonObject g = GoodsHandlers.goods(st, proId);
        boolean gift = Json.intOf(g, "IsGift") == 1;
        if (gift && !allowGift) throw new Fail(Json.str(g, "ProductName") + " 是赠品，不能单独购买");
        if (!gift && !GoodsHandlers.onSale(g)) throw new Fail(Json.str(g, "ProductName") + " 已下架");
        JsonObject s = spec(g, specName);
        if (s == null) throw new Fail(Json.str(g, "ProductName") + " 没有规格「" + specName + "」");
        if (num <= 0) throw new Fail("购买数量必须大于0");
        if (Json.intOf(s, "Stock") < num) throw new Fail(Json.str(g, "ProductName") + "（" + specName + "）库存不足，仅剩" + Json.intOf(s, "Stock") + "件");
        return Json.obj("g", g, "s", s, "num", num);
    }

    private static Object placeInfo(Request q, Store st) {
        List<JsonObject> lines = new ArrayList<>();
        if (q.has("ShoppingCartIds")) {
            for (Long id : GoodsHandlers.ids(q.str("ShoppingCartIds"))) {
                JsonObject c = st.find("cart", "ShoppingcartId", id);
                if (c == null || Json.longOf(c, "UserId") != q.userId()) throw new Fail("采购车商品已变化，请刷新后再结算");
                JsonObject l = line(st, Json.longOf(c, "ProductId"), Json.str(c, "Specification"), Json.intOf(c, "Quantity"), false);
                l.addProperty("cartId", id);
                lines.add(l);
            }
        } else {
            JsonElement e = q.json("PlaceOrderProductList");
            if (e == null || !e.isJsonArray()) throw new Fail("请选择要购买的商品");
            for (JsonObject p : Json.objs(e.getAsJsonArray())) {
                JsonObject l = line(st, Json.longOf(p, "ProId"), Json.str(p, "ProSpecifications"), Json.intOf(p, "ProNum"), false);
                l.addProperty("cartIds", Json.str(p, "shoppingCartIds"));
                lines.add(l);
            }
        }
        if (lines.isEmpty()) throw new Fail("请选择要购买的商品");
        JsonObject u = q.user();
        JsonObject rules = st.settings("orderRules");
        boolean first = Json.intOf(u, "IsFirstOrder") == 1;
        int orderFrom = q.intParam("OrderFrom", -1);
        JsonObject vip = AccountHandlers.memberVipInfo(st, u);
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonObject l : lines) byShop.computeIfAbsent(Json.str(Json.objOf(l, "g"), "TheShop"), k -> new ArrayList<>()).add(l);
        JsonArray areas = new JsonArray();
        JsonArray tips = new JsonArray();
        boolean yc = false;
        for (Map.Entry<String, List<JsonObject>> en : byShop.entrySet()) {
            JsonObject t = st.find("theShops", "Id", en.getKey());
            JsonObject def = orderFrom >= 0 ? batchSet(st, q.userId(), orderFrom, Long.parseLong(en.getKey())) : null;
            JsonArray products = new JsonArray();
            int items = 0;
            double total = 0;
            for (JsonObject l : en.getValue()) {
                JsonObject g = Json.objOf(l, "g");
                JsonObject p = GoodsHandlers.goodsBean(st, q, g);
                p.addProperty("ProId", Json.longOf(g, "Pro_ID"));
                p.addProperty("ProSpecifications", Json.str(Json.objOf(l, "s"), "Specifications"));
                p.addProperty("ProNum", Json.intOf(l, "num"));
                p.addProperty("ShoppingcartId", Json.longOf(l, "cartId"));
                products.add(p);
                items += Json.intOf(l, "num");
                total += Json.doubleOf(g, "TakePrice") * Json.intOf(l, "num");
                yc |= Json.intOf(g, "IsSendFast") == 1;
            }
            JsonArray gifts = new JsonArray();
            for (JsonObject g : st.filter("goods", x -> Json.intOf(x, "IsGift") == 1 && Json.str(x, "TheShop").equals(en.getKey()))) {
                JsonObject gj = GoodsHandlers.goodsBean(st, q, g);
                gj.addProperty("IsGift", 1);
                gifts.add(gj);
            }
            JsonArray coupons = new JsonArray();
            JsonObject[] best = new JsonObject[2]; // the largest of each group the app reads: platform (CouponDisplayType 0) and shop
            for (JsonObject uc : WalletHandlers.usableCoupons(st, q.userId())) {
                JsonObject tpl = st.find("couponTemplates", "CouponId", Json.longOf(uc, "CouponId"));
                if (tpl == null) continue;
                double base = 0;
                for (JsonObject l : en.getValue())
                    if (GoodsHandlers.couponFits(tpl, Json.objOf(l, "g"))) base += Json.doubleOf(Json.objOf(l, "g"), "TakePrice") * Json.intOf(l, "num");
                if (base <= 0 || base < Json.doubleOf(tpl, "MoneyLimit")) continue;
                JsonObject cb = WalletHandlers.couponBean(st, tpl, uc);
                coupons.add(cb);
                int group = Json.intOf(cb, "CouponDisplayType") == 0 ? 0 : 1;
                if (best[group] == null || Json.doubleOf(tpl, "TheMoney") > Json.doubleOf(best[group], "TheMoney")) best[group] = cb;
            }
            for (JsonObject b : best) if (b != null) b.addProperty("IsOptimal", 1);
            double tagFee = Json.doubleOf(rules, "TagFeePerItem");
            JsonObject area = Json.obj("TheShopId", en.getKey(), "TheShopName", t == null ? "" : Json.str(t, "Name"), "TheShopIcon", t == null ? "" : Json.str(t, "IconUrl"),
                    "TheShopType", 0, "TotalServiceFee", serviceFee(st, u, items), "TotalServiceFee_FirstOrder", 0,
                    "TotalSeniorQCFee", round(items * Json.doubleOf(rules, "SeniorQcFeePerItem")),
                    "DeliveryMode_Custom", def == null ? 0 : Json.intOf(def, "ExpressType"), "IsSeniorQC_Custom", def == null ? 0 : Json.intOf(def, "CheckType") == 2 ? 1 : 0,
                    "PacketId_Custom", def == null ? 1 : Json.intOf(def, "PacketType"), "InnerPacketId_Custom", def == null ? 11 : Json.intOf(def, "InnerPacketType"),
                    "PacketNum_Custom", 1, "IsNeedTicketing_Custom", def == null ? 0 : Json.intOf(def, "NeedTicket"),
                    "FavourCardId_Custom", def == null ? 0 : Json.intOf(def, "FavourablyCard"), "FavourCardFee", 0,
                    "TrademarkTag", Json.obj("TrademarkTagName", Json.str(rules, "TagName"), "TrademarkTagFee", tagFee, "TrademarkTagStock", 9999,
                            "TotalTrademarkTagFee", round(items * tagFee)),
                    "GiftInfo_Custom", giftCustom(st, def), "GiftInfo_CustomList", new JsonArray(), "CouponList", coupons, "ProductList", products,
                    "PackageList", Json.toArr(st.list("packages")), "InnerPackageList", Json.toArr(st.list("innerPackages")), "GiftList", gifts);
            if (vip != null) area.add("CurrVipManageInfo", vip.get("CurrVipManageInfo"));
            areas.add(area);
            for (JsonObject tip : st.where("orderTips", "TheShopId", en.getKey())) tips.add(tip);
            if (total <= 0) throw new Fail("订单金额错误");
        }
        List<JsonObject> addrs = st.where("addresses", "UserId", q.userId());
        JsonArray al = new JsonArray();
        JsonObject defAddr = null;
        for (JsonObject a : addrs) {
            JsonObject v = addressBean(a);
            al.add(v);
            if (Json.intOf(a, "IsCollect") == 1 || defAddr == null) defAddr = v;
        }
        return Json.obj("FullAddress", defAddr == null ? "" : Json.str(defAddr, "ProvinceName") + Json.str(defAddr, "CityName") + Json.str(defAddr, "AreaName") + Json.str(defAddr, "Address"),
                "DefaultAddress", defAddr, "ShoppingAreaList", areas, "Addresslist", al, "FavourCommonCardList", Json.toArr(st.list("favourCards")),
                "IsHaveYCProduct", yc ? 1 : 0, "IsFirstOrder", first ? 1 : 0, "OrderTipsList", tips,
                "FirstOrderTips", first ? "新人首单免代发费，下单即可享受" : "");
    }

    /** Province, city and district as names: the app sends the region codes of an address book entry (Id of "regions"). */
    static String[] regionNames(Store st, String province, String city, String district) {
        String[] in = {province, city, district}, out = in.clone();
        JsonArray level = Json.toArr(st.list("regions"));
        for (int i = 0; i < 3 && level != null; i++) {
            JsonObject found = null;
            for (JsonObject n : Json.objs(level)) if (Json.str(n, "Id").equals(in[i]) || Json.str(n, "CityName").equals(in[i])) found = n;
            if (found == null) break;
            out[i] = Json.str(found, "CityName");
            level = Json.arr(found, "SubList");
        }
        return out;
    }

    /** The service fee (代发费) of {@code items} pieces: per piece, with the VIP level's discount (ServiceDiscount, e.g. 0.95). */
    static double serviceFee(Store st, JsonObject user, int items) {
        double fee = items * Json.doubleOf(st.settings("orderRules"), "ServiceFeePerItem");
        JsonObject vip = AccountHandlers.memberVipInfo(st, user);
        JsonObject level = vip == null ? null : Json.objOf(vip, "CurrVipManageInfo");
        if (level != null && Json.intOf(level, "IsServiceDiscount") == 1 && Json.doubleOf(level, "ServiceDiscount") > 0) fee *= Json.doubleOf(level, "ServiceDiscount");
        return round(fee);
    }

    private static JsonObject giftCustom(Store st, JsonObject def) {
        String ids = def == null ? "" : Json.str(def, "GiftIdList");
        for (Long id : GoodsHandlers.ids(ids)) {
            JsonObject g = Views.goodsById(st, id);
            if (g != null && !Json.objs(Json.arr(g, "Specs")).isEmpty()) {
                String[] p = Json.str(Json.objs(Json.arr(g, "Specs")).get(0), "Specifications").split(",", 2);
                return Json.obj("giftId", id, "giftColor", p[0], "giftSize", p.length > 1 ? p[1] : "");
            }
        }
        return Json.obj("giftId", 0, "giftColor", "", "giftSize", "");
    }

    /** An address entity as AddressManagementBean (UserName = receiver, Area = district, Stat 1 = default). */
    static JsonObject addressBean(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("UserName", Json.str(a, "Receiver"));
        o.addProperty("ProvinceName", Json.str(a, "Province"));
        o.addProperty("CityName", Json.str(a, "City"));
        o.addProperty("Area", Json.str(a, "District"));
        o.addProperty("AreaName", Json.str(a, "District"));
        o.addProperty("AddressDetail", Json.str(a, "Address"));
        o.addProperty("Stat", Json.intOf(a, "IsCollect"));
        return o;
    }

    /** The order-import defaults of a user for a platform and goods source (shopsync area's orderBatchSets), or null. */
    static JsonObject batchSet(Store st, long user, int orderFrom, long theShop) {
        for (JsonObject b : st.list("orderBatchSets"))
            if (Json.longOf(b, "UID") == user && Json.intOf(b, "OrderFrom") == orderFrom && Json.longOf(b, "TheShopId") == theShop) return b;
        return null;
    }

    /** An express option (ChooseExpressBean) priced for the weights in grams: only the weight that is not post-free is charged. */
    static JsonObject express(Store st, JsonObject d, int allWeight, int postFreeWeight, String province, boolean allGift) {
        double fee = freight(st, d, allWeight - postFreeWeight, province);
        if (allGift) fee = 0;
        return Json.obj("name", Json.str(d, "DistributionName"), "DistributionName", Json.str(d, "DistributionName"),
                "Distributiondescription", Json.str(d, "Distributiondescription"), "DeliveryFee", fee, "DeliveryAreaID", Json.str(d, "DeliverID"),
                "Deliver_ID", Json.str(d, "DeliverID"), "DeliverID", Json.intOf(d, "DeliverID"), "num", 0, "IsPostFree", fee == 0 ? 1 : 0, "IsLc", "0");
    }

    static double freight(Store st, JsonObject d, int grams, String province) {
        if (grams <= 0) return 0;
        double fee = Json.doubleOf(d, "FirstFee");
        int extra = grams - Json.intOf(d, "FirstWeight");
        if (extra > 0) fee += Math.ceil(extra / 1000.0) * Json.doubleOf(d, "ExtraFeePerKg");
        for (JsonElement p : Json.arr(st.settings("orderRules"), "RemoteProvinces"))
            if (!province.isEmpty() && p.getAsString().startsWith(province.substring(0, Math.min(2, province.length())))) fee += Json.doubleOf(st.settings("orderRules"), "RemoteFee");
        return round(fee);
    }

    private static Object batchPlace(Request q, Store st) {
        JsonElement e = q.json("OrderDetailAddRequestJson");
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) throw new Fail("请选择要购买的商品");
        // validate everything first, then change state
        List<Object[]> plans = new ArrayList<>();
        Set<String> usedCodes = new java.util.HashSet<>();
        for (JsonObject b : Json.objs(e.getAsJsonArray())) {
            JsonElement dl = parse(Json.str(b, "OrderDetailList"));
            if (dl == null || !dl.isJsonArray() || dl.getAsJsonArray().size() == 0) continue;
            JsonElement ce = parse(Json.str(b, "ConsigneeAddress"));
            JsonObject c = ce != null && ce.isJsonObject() ? ce.getAsJsonObject() : new JsonObject();
            if (Json.str(c, "Receiver").isEmpty()) {
                // the app fills Receiver from AddressManagementBean.UserName; find the saved address it came from
                for (JsonObject a : st.where("addresses", "UserId", q.userId()))
                    if (Json.str(a, "Phone").equals(Json.str(c, "Phone")) && Json.str(a, "City").equals(Json.str(c, "City"))) c.addProperty("Receiver", Json.str(a, "Receiver"));
            }
            plans.add(plan(st, q, b, dl.getAsJsonArray(), c, usedCodes));
        }
        if (plans.isEmpty()) throw new Fail("请选择要购买的商品");
        StringBuilder ids = new StringBuilder();
        for (Object[] p : plans) {
            JsonObject o = create(st, q, p);
            ids.append(ids.length() > 0 ? "," : "").append(Json.longOf(o, "OrderId"));
            Set<Long> cartIds = GoodsHandlers.ids(Json.str((JsonObject) p[0], "ShoppingCartIds"));
            if (!cartIds.isEmpty()) st.remove("cart", x -> Json.longOf(x, "UserId") == q.userId() && cartIds.contains(Json.longOf(x, "ShoppingcartId")));
        }
        return Result.ok(ids.toString(), "下单成功");
    }

    /**
     * Checks one order to place (fields of OrderDetailAddRequestBean in b, lines [{ProId, ProSpecifications, ProNum}],
     * consignee {Receiver, Phone, Tel, Province, City, District, AddressDetail, Zip, IDCard}) without changing state.
     */
    static Object[] plan(Store st, Request q, JsonObject b, JsonArray details, JsonObject c, Set<String> usedCodes) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject d : Json.objs(details)) {
            JsonObject l = line(st, Json.longOf(d, "ProId"), Json.str(d, "ProSpecifications"), Json.intOf(d, "ProNum"), true);
            l.addProperty("ProFromType", Json.str(d, "ProFromType"));
            l.addProperty("OrderTaobaoItemId", Json.str(d, "OrderTaobaoItemId"));
            lines.add(l);
        }
        if (Json.str(c, "Receiver").isEmpty()) throw new Fail("请填写收货人");
        if (Json.str(c, "Phone").isEmpty() && Json.str(c, "Tel").isEmpty()) throw new Fail("请填写收货人电话");
        if (Json.str(c, "Province").isEmpty() || Json.str(c, "AddressDetail").isEmpty()) throw new Fail("请填写完整的收货地址");
        JsonObject d = st.find("delivers", "DeliverID", Json.str(b, "DeliveryAreaID"));
        if (d == null) throw new Fail("请选择快递");
        List<JsonObject> coupons = new ArrayList<>();
        for (String code : Json.str(b, "CouponCode").split(",")) {
            if (code.trim().isEmpty()) continue;
            JsonObject uc = st.find("userCoupons", "CouponCode", code.trim());
            if (uc == null || Json.longOf(uc, "UserId") != q.userId() || WalletHandlers.useStatus(uc) != 0 || !usedCodes.add(code.trim()))
                throw new Fail("优惠券不可用，请重新选择");
            JsonObject tpl = st.find("couponTemplates", "CouponId", Json.longOf(uc, "CouponId"));
            double base = 0;
            for (JsonObject l : lines) if (tpl != null && GoodsHandlers.couponFits(tpl, Json.objOf(l, "g"))) base += Json.doubleOf(Json.objOf(l, "g"), "TakePrice") * Json.intOf(l, "num");
            if (tpl == null || base <= 0 || base < Json.doubleOf(tpl, "MoneyLimit")) throw new Fail("优惠券「" + (tpl == null ? code : Json.str(tpl, "CouponName")) + "」未满足使用条件");
            coupons.add(uc);
        }
        return new Object[]{b, lines, c, d, st.find("packages", "PackId", Json.intOf(b, "PackageType")), st.find("innerPackages", "PackId", Json.intOf(b, "InnerPackageType")),
                st.find("favourCards", "Id", Json.intOf(b, "FavourCommonCard")), coupons};
    }

    /** Creates the unpaid order of a checked plan: takes the stock, uses the coupons, prices it. */
    @SuppressWarnings("unchecked")
    static JsonObject create(Store st, Request q, Object[] p) {
        JsonObject rules = st.settings("orderRules");
        JsonObject b = (JsonObject) p[0], c = (JsonObject) p[2], d = (JsonObject) p[3], pack = (JsonObject) p[4], inner = (JsonObject) p[5], card = (JsonObject) p[6];
        List<JsonObject> lines = (List<JsonObject>) p[1];
        List<JsonObject> coupons = (List<JsonObject>) p[7];
        long id = st.nextId("orders", "OrderId");
        JsonArray items = new JsonArray();
        double goods = 0;
        int count = 0, weight = 0, freeWeight = 0;
        String theShop = "";
        for (JsonObject l : lines) {
            JsonObject g = Json.objOf(l, "g"), s = Json.objOf(l, "s");
            boolean gift = Json.intOf(g, "IsGift") == 1;
            int num = Json.intOf(l, "num");
            s.addProperty("Stock", Json.intOf(s, "Stock") - num);
            g.addProperty("Stock", Math.max(0, Json.intOf(g, "Stock") - num));
            if (!gift) {
                goods += Json.doubleOf(g, "TakePrice") * num;
                count += num;
                theShop = Json.str(g, "TheShop");
            }
            if (Json.intOf(g, "IsPostFree") == 1) freeWeight += Json.intOf(g, "Weight") * num;
            else weight += Json.intOf(g, "Weight") * num;
            items.add(Json.obj("Id", id * 100 + items.size() + 1, "ProId", Json.longOf(g, "Pro_ID"), "Specification", Json.str(s, "Specifications"),
                    "ProNum", num, "ProPrice", gift ? 0 : Json.doubleOf(g, "TakePrice"), "IsGift", gift ? 1 : 0, "ProFromType", Json.str(l, "ProFromType"),
                    "OrderTaobaoItemId", Json.str(l, "OrderTaobaoItemId")));
        }
        if (count == 0) throw new Fail("订单里没有商品");
        int packNum = Math.max(0, Json.intOf(b, "PackNum"));
        if (pack != null) weight += Json.intOf(pack, "PackWeight") * packNum;
        if (inner != null) weight += Json.intOf(inner, "PackWeight") * count;
        boolean first = Json.intOf(q.user(), "IsFirstOrder") == 1;
        double courier = freight(st, d, weight, Json.str(c, "Province"));
        double service = first ? 0 : serviceFee(st, q.user(), count);
        double qc = Json.intOf(b, "NeedSeniorQc") == 1 ? round(count * Json.doubleOf(rules, "SeniorQcFeePerItem")) : 0;
        double packFee = pack == null ? 0 : round(Json.doubleOf(pack, "PackFee") * packNum);
        double innerFee = inner == null ? 0 : round(Json.doubleOf(inner, "PackFee") * count);
        double other = (Json.intOf(b, "NeedTicket") == 1 ? round(count * Json.doubleOf(rules, "TagFeePerItem")) : 0) + (card == null ? 0 : Json.doubleOf(card, "FavourCardFee"));
        double couponFee = 0;
        for (JsonObject uc : coupons) {
            couponFee += Json.doubleOf(st.find("couponTemplates", "CouponId", Json.longOf(uc, "CouponId")), "TheMoney");
            uc.addProperty("UseStatus", 1);
            uc.addProperty("OrderId", id);
            uc.addProperty("UseDate", Store.now());
        }
        double total = round(goods);
        double fact = round(Math.max(0, total + courier + service + qc + packFee + innerFee + other - couponFee));
        String[] region = regionNames(st, Json.str(c, "Province"), Json.str(c, "City"), Json.str(c, "District"));
        JsonObject o = Json.obj("OrderId", id, "OrderCode", "DD" + new java.text.SimpleDateFormat("yyyyMMdd").format(new Date()) + id,
                "UserId", q.userId(), "TheShop", theShop, "OrderFrom", Json.has(b, "OrderFrom") && Json.intOf(b, "OrderFrom") != 13 ? Json.intOf(b, "OrderFrom") : 13,
                "OuterOrderCode", Json.str(b, "OuterOrderCode"), "OrderStatus", 1, "OrderDate", Store.now(), "Items", items,
                "Consignee", Json.obj("Receiver", Json.str(c, "Receiver"), "Phone", Json.str(c, "Phone"), "Tel", Json.str(c, "Tel"), "Province", region[0],
                        "City", region[1], "District", region[2], "Address", Json.str(c, "AddressDetail"), "Zip", Json.str(c, "Zip"),
                        "IDCard", Json.str(c, "IDCard")),
                "DeliverId", Json.intOf(d, "DeliverID"), "Weight", weight + freeWeight, "Courier", courier, "TotalServiceFee", service, "SeniorQCFee", qc,
                "PackFee", packFee, "InnerPackFee", innerFee, "OtherFee", round(other), "CouponFee", round(couponFee), "TotalPrice", total, "FactPrice", fact,
                "PackageType", Json.intOf(b, "PackageType"), "InnerPackageType", Json.intOf(b, "InnerPackageType"), "PackNum", packNum,
                "FavourCommonCard", Json.intOf(b, "FavourCommonCard"), "FavourCommonCardRemark", Json.str(b, "FavourCommonCardRemark"),
                "NeedSeniorQc", Json.intOf(b, "NeedSeniorQc"), "NeedTicket", Json.intOf(b, "NeedTicket"), "Remark", Json.str(b, "Remark"), "PayType", Json.intOf(b, "PayType"),
                "SendMode", Json.intOf(b, "SendMode"));
        if (Json.intOf(c, "EncryptConsignee") == 1) o.addProperty("EncryptConsignee", 1);
        return st.add("orders", o);
    }

    // ==================== orders ====================

    static List<JsonObject> myOrders(Store st, long user) {
        return st.where("orders", "UserId", user);
    }

    static JsonObject myOrder(Store st, Request q) {
        JsonObject o = st.find("orders", "OrderId", q.longParam("OrderId", 0));
        if (o == null || Json.longOf(o, "UserId") != q.userId()) throw new Fail("订单不存在");
        return o;
    }

    /** The user's orders named in a comma list of ids (unknown ones fail). */
    static List<JsonObject> ordersOf(Store st, Request q, String csv) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : GoodsHandlers.ids(csv)) {
            JsonObject o = st.find("orders", "OrderId", id);
            if (o == null || Json.longOf(o, "UserId") != q.userId()) throw new Fail("订单不存在");
            out.add(o);
        }
        return out;
    }

    /** True when the orders named by OrderIds are paid and are the user's first paid orders (the first-order reward). */
    static boolean firstPaid(Store st, Request q) {
        List<JsonObject> os = ordersOf(st, q, q.str("OrderIds"));
        if (os.isEmpty()) return false;
        for (JsonObject o : os) if (!paid(o)) return false;
        return st.filter("orders", o -> Json.longOf(o, "UserId") == q.userId() && paid(o) && !os.contains(o)).isEmpty();
    }

    static boolean paid(JsonObject o) {
        int s = Json.intOf(o, "OrderStatus");
        return s == 8 || s == 4 || s == 5 || (s == 10 && !Json.str(o, "PayTime").isEmpty());
    }

    static boolean refunding(Store st, JsonObject o) {
        for (JsonObject r : st.where("refunds", "OrderId", Json.longOf(o, "OrderId"))) if (Json.intOf(r, "Status") == 1) return true;
        return false;
    }

    /** Cancels/closes an order: status, stock and coupons back. */
    static void close(Store st, JsonObject o, int status) {
        o.addProperty("OrderStatus", status);
        o.addProperty("CancelDate", Store.now());
        for (JsonObject it : Json.objs(Json.arr(o, "Items"))) {
            JsonObject g = Views.goodsById(st, Json.longOf(it, "ProId"));
            JsonObject s = g == null ? null : spec(g, Json.str(it, "Specification"));
            if (s != null) {
                s.addProperty("Stock", Json.intOf(s, "Stock") + Json.intOf(it, "ProNum"));
                g.addProperty("Stock", Json.intOf(g, "Stock") + Json.intOf(it, "ProNum"));
            }
        }
        for (JsonObject uc : st.where("userCoupons", "OrderId", Json.longOf(o, "OrderId")))
            if (Json.intOf(uc, "UseStatus") == 1) {
                uc.addProperty("UseStatus", 0);
                uc.remove("OrderId");
            }
    }

    /** Marks orders paid (called by the payment handlers once the money is really taken). */
    static void markPaid(Store st, List<JsonObject> orders, String payType) {
        for (JsonObject o : orders) {
            o.addProperty("OrderStatus", 8);
            o.addProperty("PayTime", Store.now());
            o.addProperty("PaymentType", payType);
            JsonObject u = st.userById(Json.longOf(o, "UserId"));
            if (u != null) {
                u.addProperty("OrderNum", Json.intOf(u, "OrderNum") + 1);
                u.addProperty("IsFirstOrder", 0);
            }
        }
    }

    /** Pieces of an order item sent out: shipped/completed orders send all (or the DeliveryCount the data gives). */
    static int delivered(JsonObject o, JsonObject it) {
        int s = Json.intOf(o, "OrderStatus");
        if (s != 4 && s != 5) return 0;
        return Json.has(it, "DeliveryCount") ? Json.intOf(it, "DeliveryCount") : Json.intOf(it, "ProNum");
    }

    /** Pieces of an order item in returns that are not cancelled/failed. */
    static int returned(Store st, JsonObject o, long itemId) {
        int n = 0;
        for (JsonObject r : st.where("returns", "OrderId", Json.longOf(o, "OrderId")))
            if (Json.intOf(r, "Status") != 3)
                for (JsonObject it : Json.objs(Json.arr(r, "Items"))) if (Json.longOf(it, "OrderDetailId") == itemId) n += Json.intOf(it, "ProNum");
        return n;
    }

    /** An order in after-sale: a refund under way or its latest return still open (the list's status 9). */
    static boolean afterSale(Store st, JsonObject o) {
        JsonObject r = activeReturn(st, o);
        return refunding(st, o) || r != null && Json.intOf(r, "Status") != 3 && Json.intOf(r, "Status") != 4;
    }

    private static JsonObject activeReturn(Store st, JsonObject o) {
        JsonObject last = null;
        for (JsonObject r : st.where("returns", "OrderId", Json.longOf(o, "OrderId"))) if (last == null || Json.longOf(r, "ReturnId") > Json.longOf(last, "ReturnId")) last = r;
        return last;
    }

    private static Object orderList(Request q, Store st) {
        int status = q.intParam("OrderStatus", 0);
        String kw = q.str("SelectKeyword").toLowerCase();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : myOrders(st, q.userId())) {
            int s = Json.intOf(o, "OrderStatus");
            if (status == 14) {
                JsonObject r = activeReturn(st, o);
                if (r == null || Json.intOf(r, "Status") != 2) continue;
            } else if (status == 9) {
                if (!afterSale(st, o)) continue;
            } else if (status != 0 && (s != status || afterSale(st, o))) continue;
            String day = Json.str(o, "OrderDate").length() >= 10 ? Json.str(o, "OrderDate").substring(0, 10) : "";
            if (q.has("BeginDate") && day.compareTo(q.str("BeginDate")) < 0) continue;
            if (q.has("EndDate") && day.compareTo(q.str("EndDate")) > 0) continue;
            if (q.intParam("TheShopId", 0) > 0 && !Json.str(o, "TheShop").equals(q.str("TheShopId"))) continue;
            if (q.has("OrderCode") && !Json.str(o, "OrderCode").contains(q.str("OrderCode"))) continue;
            if (q.has("ExpressCode") && !Json.str(o, "ExpressCode").contains(q.str("ExpressCode"))) continue;
            JsonObject c = Json.objOf(o, "Consignee");
            if (q.has("Receiver") && !Json.str(c, "Receiver").contains(q.str("Receiver"))) continue;
            if (q.has("MobilePhone") && !Json.str(c, "Phone").contains(q.str("MobilePhone"))) continue;
            StringBuilder text = new StringBuilder(Json.str(o, "OrderCode") + " " + Json.str(c, "Receiver") + " " + Json.str(o, "ExpressCode") + " " + Json.str(o, "OuterOrderCode"));
            String nos = "";
            for (JsonObject it : Json.objs(Json.arr(o, "Items"))) {
                JsonObject g = Views.goodsById(st, Json.longOf(it, "ProId"));
                if (g != null) {
                    text.append(' ').append(Json.str(g, "ProductName")).append(' ').append(Json.str(g, "ProductNO"));
                    nos += Json.str(g, "ProductNO") + " ";
                }
            }
            if (q.has("ProductNo") && !nos.contains(q.str("ProductNo"))) continue;
            if (!kw.isEmpty() && !text.toString().toLowerCase().contains(kw)) continue;
            l.add(o);
        }
        l.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "OrderDate")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) out.add(orderBean(st, q, o));
        return Result.page(out, q);
    }

    static String statusName(int s) {
        for (String[] x : ORDER_STATUS) if (x[0].equals(String.valueOf(s))) return x[1];
        return "";
    }

    /** An order entity as OrderBean, with the buttons (OrderOper) its state allows. */
    static JsonObject orderBean(Store st, Request q, JsonObject o) {
        long id = Json.longOf(o, "OrderId");
        int s = Json.intOf(o, "OrderStatus");
        JsonObject t = st.find("theShops", "Id", Json.str(o, "TheShop"));
        JsonObject ret = activeReturn(st, o);
        boolean refund = refunding(st, o);
        JsonObject refundRec = null;
        for (JsonObject x : st.where("refunds", "OrderId", id)) refundRec = x;
        boolean retOpen = ret != null && Json.intOf(ret, "Status") != 3 && Json.intOf(ret, "Status") != 4, printed = Json.intOf(o, "Printed") == 1;
        String gathered = refund ? "退款中" : retOpen ? (Json.intOf(ret, "Status") == 2 ? "待寄回" : "售后中") : statusName(s);
        String desc = s == 1 ? "请在" + Json.intOf(st.settings("orderRules"), "AutoCancelHours") + "小时内付款，超时订单将自动取消"
                : s == 8 && printed ? "订单已打印，仓库正在打包" : s == 8 ? (Json.intOf(o, "SendAvailable") == 1 ? "已申请有货先发，仓库正在配货" : "仓库正在配货，请耐心等待")
                : s == 4 ? "包裹已发出，请注意查收" : s == 5 ? "交易完成" : s == 3 ? "订单已取消" : "订单已关闭";
        JsonObject o2 = new JsonObject();
        o2.addProperty("OrderId", id);
        o2.add("OrderCore", Json.obj("Id", id, "OrderCode", Json.str(o, "OrderCode"), "UserId", Json.str(o, "UserId"), "TheShop", Json.intOf(o, "TheShop"),
                "TheShopName", t == null ? "" : Json.str(t, "Name"), "TheShopIcon", t == null ? "" : Json.str(t, "IconUrl"), "OrderDate", Json.str(o, "OrderDate"),
                "PayTime", Json.str(o, "PayTime"), "ShopDate", Json.str(o, "ShopDate"), "GatheredStatus", s, "GatheredStatusName", gathered,
                "GatheredStatusDesc", desc, "GatheredStatusImageUrl", "", "OrderStatus", s, "OrderStatusName", statusName(s),
                "PaymentStatus", paid(o) ? 1 : 0, "PaymentStatuName", paid(o) ? "已付款" : "未付款", "OgisticsStatus", s == 4 || s == 5 ? 1 : 0,
                "OgisticsStatusName", s == 4 || s == 5 ? "已发货" : "未发货", "ReturnStatus", ret == null ? 0 : Json.intOf(ret, "Status"),
                "ReturnStatusName", ret == null ? "" : returnStatusName(Json.intOf(ret, "Status"))));
        int pro = 0, gifts = 0;
        JsonArray items = new JsonArray();
        JsonArray retList = new JsonArray();
        for (JsonObject it : Json.objs(Json.arr(o, "Items"))) {
            JsonObject g = Views.goodsById(st, Json.longOf(it, "ProId"));
            if (Json.intOf(it, "IsGift") == 1) gifts += Json.intOf(it, "ProNum");
            else pro += Json.intOf(it, "ProNum");
            JsonObject sp = g == null ? null : spec(g, Json.str(it, "Specification"));
            JsonObject so = sp == null ? null : st.find("stockOut", "SpecId", Json.longOf(sp, "Id"));
            boolean stockout = Json.intOf(it, "IsStockout") == 1 || (s == 8 && sp != null && Json.intOf(sp, "Stock") < 0);
            JsonObject state = new JsonObject();
            if (g != null) for (String f : new String[]{"IsPostFree", "IsCashRefund", "IsGoldBrand", "IsSendFast", "IsPowerBrand", "IsRefund", "IsFactory",
                    "IsOriginalImg", "IsSpecialOffer", "IsCloseouts", "IsCooperationBrand", "IsChangeNoReturn", "IsNiceBigImg", "IsOfficialImg"})
                state.addProperty(f, Json.intOf(g, f));
            items.add(Json.obj("Id", Json.longOf(it, "Id"), "OrderId", id, "ProId", Json.longOf(it, "ProId"), "ProName", g == null ? "" : Json.str(g, "ProductName"),
                    "Keywords", g == null ? "" : Json.str(g, "ProductName"), "ProImg", g == null ? "" : Json.str(g, "Thumbnail"), "ProPrice", Json.doubleOf(it, "ProPrice"),
                    "ProNum", Json.intOf(it, "ProNum"), "AddTime", Json.str(o, "OrderDate"), "Specification", Json.str(it, "Specification"),
                    "ProductNo", g == null ? "" : Json.str(g, "ProductNO"), "BrandId", g == null ? 0 : Json.longOf(g, "BrandID"), "ShopPrice", Json.doubleOf(it, "ProPrice"),
                    "DeliveryCount", delivered(o, it), "PickedCount", printed || s == 4 || s == 5 ? Json.intOf(it, "ProNum") : 0,
                    "IsPicked", printed ? 1 : 0, "IsGift", Json.intOf(it, "IsGift"), "IsDown", g == null || !GoodsHandlers.onSale(g) ? 1 : 0,
                    "IsStockout", stockout ? 1 : 0, "SendFast", g == null ? 0 : Json.intOf(g, "IsSendFast"), "PostFree", g == null ? 0 : Json.intOf(g, "IsPostFree"),
                    "ProductStateInfo", state, "ProductBusinessInfo", g == null ? null : GoodsHandlers.business(st, g), "ArrivalDate", so == null ? "" : Json.str(so, "ArrivalDate"), "OutCause", so == null ? "" : Json.str(so, "OutCause"),
                    "ReturnFee", 0, "ReturnCouponFee", 0));
            int rn = returned(st, o, Json.longOf(it, "Id"));
            if (rn > 0 && ret != null)
                retList.add(Json.obj("OrderId", id, "ProId", Json.longOf(it, "ProId"), "ReturnJumpType", 1, "ReturnJumpValue", Json.str(ret, "ReturnId"),
                        "ReturnStatusText", "售后" + rn + "件·" + returnStatusName(Json.intOf(ret, "Status")), "ReturnStatusType", Json.intOf(ret, "Status")));
        }
        o2.add("OrderItems", items);
        o2.add("OrderProductReturnList", retList);
        double fact = Json.doubleOf(o, "FactPrice");
        o2.add("OrderData", Json.obj("OrderId", id, "Courier", Json.doubleOf(o, "Courier"), "SeniorQCFee", Json.doubleOf(o, "SeniorQCFee"), "TotalServiceFee", Json.doubleOf(o, "TotalServiceFee"),
                "TotalPrice", Json.doubleOf(o, "TotalPrice"), "TotalCost", Json.doubleOf(o, "TotalPrice"), "CouponFee", Json.doubleOf(o, "CouponFee"), "FactPrice", fact,
                "Payment", paid(o) ? fact : 0, "ProCount", pro, "GiftCount", gifts, "PackFee", Json.doubleOf(o, "PackFee"), "OtherFee", Json.doubleOf(o, "OtherFee"),
                "InnerPackFee", Json.doubleOf(o, "InnerPackFee"), "BrandCoupon", 0));
        o2.addProperty("TotalMoney", fact);
        JsonObject c = Json.objOf(o, "Consignee");
        if (Json.intOf(o, "EncryptConsignee") == 1) {
            // a third-party order placed while its receiver was still encrypted: the receiver stays hidden
            c = c.deepCopy();
            c.addProperty("Receiver", Json.str(c, "Receiver").isEmpty() ? "" : Json.str(c, "Receiver").substring(0, 1) + "**");
            c.addProperty("Phone", Json.str(c, "Phone").length() == 11 ? Json.str(c, "Phone").substring(0, 3) + "****" + Json.str(c, "Phone").substring(7) : "");
            c.addProperty("Address", "****");
        }
        JsonObject d = st.find("delivers", "DeliverID", Json.intOf(o, "DeliverId"));
        JsonObject pack = st.find("packages", "PackId", Json.intOf(o, "PackageType"));
        JsonObject inner = st.find("innerPackages", "PackId", Json.intOf(o, "InnerPackageType"));
        JsonObject post = Json.obj("OrderId", id, "DeliveryDate", Json.str(o, "ShopDate"), "DeliveryMode", Json.intOf(o, "DeliverId"),
                "DeliveryModeName", d == null ? "" : Json.str(d, "DistributionName"), "ShipperCode", d == null ? "" : Json.str(d, "ShipperCode"),
                "ExpressCode", Json.str(o, "ExpressCode"), "ConsigneeRealName", Json.str(c, "Receiver"), "ConsigneePhone", Json.str(c, "Phone"),
                "ConsigneeProvince", Json.str(c, "Province") + "," + Json.str(c, "City") + "," + Json.str(c, "District"), // the app splits it at ","
                "ConsigneeAddress", Json.str(c, "Province") + " " + Json.str(c, "City") + " " + Json.str(c, "District") + " " + Json.str(c, "Address"),
                "ConsigneeZip", Json.str(c, "Zip"), "ConsigneeTel", Json.str(c, "Tel"), "IDCard", Json.str(c, "IDCard"),
                "PackageTypeName", pack == null ? "" : Json.str(pack, "PackName"), "InnerPackageTypeName", inner == null ? "" : Json.str(inner, "PackName"),
                "PackageType", Json.intOf(o, "PackageType"), "PackageNum", Json.intOf(o, "PackNum"), "Weight", Json.doubleOf(o, "Weight"), "EncryptConsignee", Json.intOf(o, "EncryptConsignee"), "ConsigneeInfoType", Json.intOf(o, "EncryptConsignee"));
        o2.add("OrderPost", post);
        JsonArray again = new JsonArray();
        for (JsonObject p : Json.objs(Json.arr(o, "Packages"))) {
            JsonObject pp = post.deepCopy();
            pp.addProperty("ExpressCode", Json.str(p, "ExpressCode"));
            pp.addProperty("DeliveryDate", Json.str(p, "DeliveryDate"));
            again.add(pp);
        }
        o2.add("ExpressAgainList", again);
        JsonObject card = st.find("favourCards", "Id", Json.intOf(o, "FavourCommonCard"));
        o2.add("OrderParam", Json.obj("OrderId", id, "PaymentType", Json.intOf(o, "PayType"), "SendAvailable", Json.intOf(o, "SendAvailable"),
                "FavourCommonCard", Json.intOf(o, "FavourCommonCard"), "FavourCommonCardName", card == null ? Json.str(o, "FavourCommonCardRemark") : Json.str(card, "Name"),
                "Ticketing", Json.intOf(o, "NeedTicket"), "SendMode", Json.intOf(o, "SendMode"), "PickMode", 0, "PostFree", Json.doubleOf(o, "Courier") == 0 ? 1 : 0,
                "IsGift", gifts > 0 ? 1 : 0, "SeniorQC", Json.intOf(o, "NeedSeniorQc"), "Invoice", 0));
        o2.add("OrderRemark", Json.obj("OrderId", id, "Remark", Json.str(o, "Remark")));
        o2.add("OrderOuter", Json.obj("OrderId", id, "OrderFrom", Json.str(o, "OrderFrom"), "OuterOrderCode", Json.str(o, "OuterOrderCode")));
        o2.add("OrderSub", Json.obj("OrderId", id, "MainOrderId", id));
        o2.add("OrderMemoMember", Json.obj("OrderId", id, "MemoFlag", Json.str(o, "MemoFlag"), "Memo", Json.str(o, "Memo")));
        o2.add("OrderExt", Json.obj("OrderId", id, "LC", "", "Money", ""));
        JsonArray leaves = new JsonArray();
        for (JsonObject lv : Json.objs(Json.arr(o, "Leaves"))) leaves.add(lv);
        o2.add("OrderLeaves", leaves);
        long left = 0;
        if (s == 1) {
            Date od = parseDate(Json.str(o, "OrderDate"));
            left = od == null ? 0 : Math.max(0, (od.getTime() + Json.intOf(st.settings("orderRules"), "AutoCancelHours") * 3600000L - System.currentTimeMillis()) / 1000);
        }
        o2.addProperty("ToAutoCancelSecond", left);
        o2.addProperty("IsZeroGroup", 0);
        o2.addProperty("OrderDetailUrl", "");
        o2.addProperty("IsDeliveryUnreachable", 0);
        o2.addProperty("OrderPostTips", s == 4 && again.size() > 1 ? "该订单分" + again.size() + "个包裹发出" : "");
        o2.addProperty("NewTheShop", Json.intOf(o, "TheShop"));
        o2.addProperty("NewTheShopName", t == null ? "" : Json.str(t, "Name"));
        o2.addProperty("NewTheShopIcon", t == null ? "" : Json.str(t, "IconUrl"));
        o2.addProperty("TheShopType", 0);
        // buttons
        boolean stockout = false, undelivered = false;
        for (JsonObject it : Json.objs(items)) {
            stockout |= Json.intOf(it, "IsStockout") == 1;
            undelivered |= Json.intOf(it, "IsGift") == 0 && Json.intOf(it, "DeliveryCount") < Json.intOf(it, "ProNum") - returned(st, o, Json.longOf(it, "Id"));
        }
        JsonObject oper = Json.obj("allow_pay", s == 1 ? 1 : 0, "allow_cancel", s == 1 ? 1 : 0, "apply_refund", s == 8 && !printed && !refund ? 1 : 0,
                "apply_return", (s == 4 || s == 5) && !retOpen ? 1 : 0, "return_text", ret == null ? "" : returnStatusName(Json.intOf(ret, "Status")),
                "modify_return", ret != null && Json.intOf(ret, "Status") == 2 ? 1 : 0, "view_refund", refundRec != null ? 1 : 0,
                "allow_partial", s == 8 && !printed && stockout && Json.intOf(o, "SendAvailable") == 0 ? 1 : 0,
                "return_count", st.where("returns", "OrderId", id).size(), "confirm_receive", s == 4 ? 1 : 0,
                "wait_money", ret != null && Json.intOf(ret, "Status") == 5 ? 1 : 0, "allow_logistic", s == 4 || s == 5 ? 1 : 0,
                "allow_repurchase", s != 1 ? 1 : 0, "apply_express", 0, "allow_comment", 0, "modify_address", (s == 1 || s == 8) && !printed && !refund ? 1 : 0,
                "allow_alipay", s == 1 ? 1 : 0, "apply_id", ret == null ? 0 : Json.intOf(ret, "ReturnId"),
                "apply_no_send_return", (s == 4 || s == 5) && undelivered && !retOpen ? 1 : 0,
                "allow_remind_deliver", s == 8 && !refund && !Json.str(o, "RemindDate").startsWith(Store.today()) ? 1 : 0);
        o2.add("OrderOper", oper);
        return o2;
    }

    /** Logistics of an order (LogisticsBean): traces from the data, else from its ship/finish dates. */
    static JsonObject logistics(Store st, JsonObject o) {
        int s = Json.intOf(o, "OrderStatus");
        if (s != 4 && s != 5) throw new Fail("订单还未发货，暂无物流信息");
        JsonObject d = st.find("delivers", "DeliverID", Json.intOf(o, "DeliverId"));
        JsonObject c = Json.objOf(o, "Consignee");
        List<String[]> tr = new ArrayList<>();
        Date ship = parseDate(Json.str(o, "ShopDate"));
        JsonObject src = st.find("theShops", "Id", Json.str(o, "TheShop"));
        String from = src == null ? "发货仓" : Json.str(src, "AbbrAddress");
        // Trace entries are built from the order's ship date at fixed offsets: collected at
        // ShopDate, in transit 8 hours later, and out for delivery 30 hours later once that time
        // has passed. A Kdniao tracking query, whose reply fields this method copies (EBusinessID,
        // ShipperCode, LogisticCode, Traces with AcceptTime and AcceptStation), returns the
        // carrier's recorded scans instead.
        if (ship != null) {
            tr.add(new String[]{Store.fmt(ship), "【" + from + "】快件已由" + (d == null ? "快递" : Json.str(d, "DistributionName")) + "揽收"});
            tr.add(new String[]{Store.fmt(new Date(ship.getTime() + 8 * 3600000L)), "【" + from + "转运中心】快件已发往" + Json.str(c, "City")});
            Date arrive = new Date(ship.getTime() + 30 * 3600000L);
            if (arrive.before(new Date())) tr.add(new String[]{Store.fmt(arrive), "【" + Json.str(c, "City") + "】快件已到达" + Json.str(c, "District") + "网点，正在派送"});
        }
        if (s == 5 && !Json.str(o, "FinishDate").isEmpty()) tr.add(new String[]{Json.str(o, "FinishDate"), "【" + Json.str(c, "City") + "】快件已签收，签收人：" + Json.str(c, "Receiver")});
        JsonArray traces = new JsonArray();
        for (int i = tr.size() - 1; i >= 0; i--) {
            String t = tr.get(i)[0];
            traces.add(Json.obj("AcceptTime", t, "AcceptTime_Day", t.substring(0, 10), "AcceptTime_Min", t.substring(11, 16), "AcceptStation", tr.get(i)[1]));
        }
        return Json.obj("EBusinessID", "1", "OrderCode", Json.str(o, "OrderCode"), "ShipperCode", d == null ? "" : Json.str(d, "ShipperCode"),
                "LogisticCode", Json.str(o, "ExpressCode"), "Reason", "", "Traces", traces, "ShipperName", d == null ? "" : Json.str(d, "DistributionName"));
    }

    // ==================== after-sale ====================

    static String returnStatusName(int s) {
        for (String[] x : RETURN_STATUS) if (x[0].equals(String.valueOf(s))) return x[1];
        return "";
    }

    static JsonObject myReturn(Store st, Request q) {
        JsonObject r = st.find("returns", "ReturnId", q.longParam("ReturnId", 0));
        if (r == null || Json.longOf(r, "UserId") != q.userId()) throw new Fail("售后单不存在");
        return r;
    }

    static JsonObject smOrder(Store st, JsonObject r) {
        JsonObject last = null;
        for (JsonObject s : st.where("smOrders", "ReturnId", Json.longOf(r, "ReturnId"))) last = s;
        return last;
    }

    static int returnWeight(Store st, JsonObject r) {
        int w = 0;
        for (JsonObject it : Json.objs(Json.arr(r, "Items"))) {
            JsonObject g = Views.goodsById(st, Json.longOf(it, "ProId"));
            if (g != null) w += Json.intOf(g, "Weight") * Json.intOf(it, "ProNum");
        }
        return w;
    }

    static double pickUpFee(Store st, int grams, String province) {
        JsonObject rules = st.settings("orderRules");
        double fee = Json.doubleOf(rules, "PickUpFirstFee");
        if (grams > 1000) fee += Math.ceil((grams - 1000) / 1000.0) * Json.doubleOf(rules, "PickUpExtraFeePerKg");
        return round(fee);
    }

    static JsonObject newReturn(Store st, Request q, JsonObject o, List<JsonObject> items, String cause, int dealType, int status,
                                String express, String expressCode, int sendType, String more, String pics) {
        long id = st.nextId("returns", "ReturnId");
        double money = 0;
        for (JsonObject it : items)
            for (JsonObject oi : Json.objs(Json.arr(o, "Items"))) if (Json.longOf(oi, "Id") == Json.longOf(it, "OrderDetailId")) money += Json.doubleOf(oi, "ProPrice") * Json.intOf(it, "ProNum");
        JsonObject r = Json.obj("ReturnId", id, "ReturnCode", "TH" + new java.text.SimpleDateFormat("yyyyMMdd").format(new Date()) + id, "UserId", q.userId(),
                "OrderId", Json.longOf(o, "OrderId"), "DealType", dealType, "NewCause", cause, "Express", express, "ExpressCode", expressCode, "SendType", sendType,
                "AboutMoreInfo", more, "PicPath", pics, "Status", status, "ApplyDate", Store.now(), "ReturnMoney", round(money), "Items", Json.toArr(items));
        if (!expressCode.isEmpty()) r.addProperty("SendDate", Store.now());
        st.add("returns", r);
        return r;
    }

    private static Object returnSubmit(Request q, Store st) {
        JsonObject o = myOrder(st, q);
        JsonObject edit = q.longParam("ReturnId", 0) > 0 ? myReturn(st, q) : null;
        if (edit != null && Json.intOf(edit, "Status") != 2 && Json.intOf(edit, "Status") != 5) throw new Fail("售后单已处理，不能修改");
        if (!paid(o)) throw new Fail("订单未付款，不能申请售后");
        String cause = q.str("NewCause");
        if (!CAUSES.containsKey(cause)) throw new Fail("请选择原因");
        if ((cause.equals("11") || cause.equals("12") || cause.equals("21")) && q.str("PicPath").isEmpty()) throw new Fail("请上传图片证据");
        String[] ids = q.str("OrderItemIds").split(","), nums = q.str("ReturnProNums").split(",");
        if (q.str("OrderItemIds").isEmpty() || ids.length != nums.length) throw new Fail("请选择售后商品");
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            long itemId = Long.parseLong(ids[i].trim());
            int n = Integer.parseInt(nums[i].trim());
            JsonObject oi = null;
            for (JsonObject x : Json.objs(Json.arr(o, "Items"))) if (Json.longOf(x, "Id") == itemId) oi = x;
            if (oi == null) throw new Fail("售后商品不属于该订单");
            int already = returned(st, o, itemId);
            if (edit != null) for (JsonObject it : Json.objs(Json.arr(edit, "Items"))) if (Json.longOf(it, "OrderDetailId") == itemId) already -= Json.intOf(it, "ProNum");
            int base = Json.intOf(o, "OrderStatus") == 4 || Json.intOf(o, "OrderStatus") == 5 ? delivered(o, oi) : Json.intOf(oi, "ProNum");
            if (n <= 0 || n + already > base) throw new Fail("售后数量超出可申请数量");
            items.add(Json.obj("OrderDetailId", itemId, "ProId", Json.longOf(oi, "ProId"), "ProNum", n));
        }
        int deal = q.intParam("DealType", 1);
        int sendType = deal == 2 ? q.intParam("SendType", 1) : 0;
        String code = deal == 2 ? q.str("ExpressCode") : "";
        if (deal == 2 && sendType == 1 && !code.isEmpty() && (code.length() < 8 || code.length() > 20)) throw new Fail("快递单号应为8-20位");
        int status = deal == 1 || !code.isEmpty() ? 5 : 2;
        if (edit == null) {
            JsonObject r = newReturn(st, q, o, items, cause, deal, status, deal == 2 ? q.str("Express") : "", code, sendType, q.str("AboutMoreInfo"), q.str("PicPath"));
            return Result.ok(Json.intOf(r, "ReturnId"), "提交成功");
        }
        double money = 0;
        for (JsonObject it : items)
            for (JsonObject oi : Json.objs(Json.arr(o, "Items"))) if (Json.longOf(oi, "Id") == Json.longOf(it, "OrderDetailId")) money += Json.doubleOf(oi, "ProPrice") * Json.intOf(it, "ProNum");
        edit.add("Items", Json.toArr(items));
        edit.addProperty("NewCause", cause);
        edit.addProperty("DealType", deal);
        edit.addProperty("SendType", sendType);
        edit.addProperty("Express", deal == 2 ? q.str("Express") : "");
        edit.addProperty("ExpressCode", code);
        if (!code.isEmpty()) edit.addProperty("SendDate", Store.now());
        edit.addProperty("AboutMoreInfo", q.str("AboutMoreInfo"));
        edit.addProperty("PicPath", q.str("PicPath"));
        edit.addProperty("ReturnMoney", round(money));
        edit.addProperty("ModifyDate", Store.now());
        JsonObject sm = smOrder(st, edit);
        if (!(sm != null && Json.intOf(sm, "Status") >= 0 && Json.intOf(sm, "Status") < 1)) edit.addProperty("Status", status);
        return Result.ok(Json.intOf(edit, "ReturnId"), "修改成功");
    }

    private static Object returnList(Request q, Store st) {
        int status = q.intParam("Status", 0);
        String kw = q.str("SelectKeyword").toLowerCase();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : st.where("returns", "UserId", q.userId())) {
            if (status != 0 && Json.intOf(r, "Status") != status) continue;
            JsonObject o = st.find("orders", "OrderId", Json.longOf(r, "OrderId"));
            if (o == null) continue;
            String day = Json.str(r, "ApplyDate").length() >= 10 ? Json.str(r, "ApplyDate").substring(0, 10) : "";
            if (q.has("BeginDate") && day.compareTo(q.str("BeginDate")) < 0) continue;
            if (q.has("EndDate") && day.compareTo(q.str("EndDate")) > 0) continue;
            if (q.intParam("TheShopId", 0) > 0 && !Json.str(o, "TheShop").equals(q.str("TheShopId"))) continue;
            if (q.intParam("NewReturnCause", 0) > 0 && !Json.str(r, "NewCause").equals(q.str("NewReturnCause"))) continue;
            if (!kw.isEmpty()) {
                StringBuilder t = new StringBuilder(Json.str(r, "ReturnCode") + " " + Json.str(o, "OrderCode") + " " + Json.str(r, "ExpressCode"));
                for (JsonObject it : Json.objs(Json.arr(r, "Items"))) {
                    JsonObject g = Views.goodsById(st, Json.longOf(it, "ProId"));
                    if (g != null) t.append(' ').append(Json.str(g, "ProductName")).append(' ').append(Json.str(g, "ProductNO"));
                }
                if (!t.toString().toLowerCase().contains(kw)) continue;
            }
            l.add(r);
        }
        l.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "ApplyDate")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : l) out.add(serviceBean(st, q, r));
        return Result.page(out, q);
    }

    /** A return entity as ServiceOrderBean (ReturnOper, ReturnInfo, ReturnProList, SmOrder, OrderInfo). */
    static JsonObject serviceBean(Store st, Request q, JsonObject r) {
        JsonObject o = st.find("orders", "OrderId", Json.longOf(r, "OrderId"));
        int s = Json.intOf(r, "Status");
        JsonObject sm = smOrder(st, r);
        boolean smLive = sm != null && Json.intOf(sm, "Status") >= 0;
        String cause = Json.str(r, "NewCause");
        String tips = s == 2 ? (Json.intOf(r, "SendType") == 2 ? "请预约快递员上门取件" : "请尽快寄回商品并填写快递单号")
                : s == 1 ? "请支付上门取件运费" : s == 5 ? (Json.intOf(r, "DealType") == 1 ? "平台审核中，审核通过后退款至余额" : "仓库收到退货后将尽快为您退款")
                : s == 4 ? "退款已退回余额" : Json.str(r, "Closed").isEmpty() ? "售后已关闭" : Json.str(r, "Closed");
        // the app's ReturnInfo: Status 1 = the parcel is still to be sent (the pick-up phase, booked or not);
        // NewGatheredStatus = its progress (1 to send, 3 returning, 5 refunded, 6 closed, 7 failed)
        int appStatus = s == 2 || s == 1 ? 1 : s == 5 ? 2 : s == 4 ? 3 : 4;
        int progress = s == 2 || s == 1 ? 1 : s == 5 ? 3 : s == 4 ? 5 : "用户取消".equals(Json.str(r, "Closed")) ? 6 : 7;
        JsonObject info = Json.obj("Id", Json.longOf(r, "ReturnId"), "ReturnCode", Json.str(r, "ReturnCode"), "OrderId", Json.longOf(r, "OrderId"),
                "OrderCode", o == null ? "" : Json.str(o, "OrderCode"), "DealType", Json.intOf(r, "DealType"), "CauseDescribe", CAUSES.getOrDefault(cause, ""),
                "NewCause", cause, "NewCauseDescribe", CAUSES.getOrDefault(cause, ""), "IsBackExpress", 0, "Express", Json.str(r, "Express"),
                "ExpressCode", Json.str(r, "ExpressCode"), "SendDate", Json.str(r, "SendDate"), "Status", appStatus, "StatusName", returnStatusName(s),
                "StatusDescription", tips, "UserId", Json.str(r, "UserId"), "ApplyDate", Json.str(r, "ApplyDate"), "AboutExpressFee", Json.str(r, "AboutMoreInfo"),
                "Remark", Json.str(r, "AboutMoreInfo"), "PaymentType", "余额", "ReturnMoney", Json.doubleOf(r, "ReturnMoney"), "PicPath", Json.str(r, "PicPath"),
                "ModifyDate", Json.str(r, "ModifyDate"), "ConsigneeRealName", o == null ? "" : Json.str(Json.objOf(o, "Consignee"), "Receiver"),
                "TheShop", o == null ? 0 : Json.intOf(o, "TheShop"), "Received", s == 4 ? 1 : 0, "OrderFrom", o == null ? "" : Json.str(o, "OrderFrom"),
                "GatheredStatus", s, "GatheredStatusName", returnStatusName(s), "ReturnOrderType", Json.intOf(r, "DealType") == 2 ? 1 : 2, /* the app: 1 = 退货退款; DealType 2 = 退货退款 */ "SendType", Json.intOf(r, "SendType"),
                "NewGatheredStatus", progress, "NewGatheredStatusName", returnStatusName(s), "NewGatheredStatusTips", tips,
                "SmOrderGatheredStatusName", sm == null ? "" : Json.str(sm, "StatusName"), "SmOrderNewGatheredStatusTips", sm == null ? "" : Json.str(sm, "StatusName"));
        JsonArray pros = new JsonArray();
        for (JsonObject it : Json.objs(Json.arr(r, "Items"))) {
            JsonObject g = Views.goodsById(st, Json.longOf(it, "ProId"));
            JsonObject oi = null;
            if (o != null) for (JsonObject x : Json.objs(Json.arr(o, "Items"))) if (Json.longOf(x, "Id") == Json.longOf(it, "OrderDetailId")) oi = x;
            pros.add(Json.obj("Id", Json.longOf(it, "OrderDetailId"), "ReturnId", Json.longOf(r, "ReturnId"), "OrderId", Json.longOf(r, "OrderId"), "ProId", Json.longOf(it, "ProId"),
                    "ProName", g == null ? "" : Json.str(g, "ProductName"), "Keywords", g == null ? "" : Json.str(g, "ProductName"),
                    "ProSpec", oi == null ? "" : Json.str(oi, "Specification"), "ProPrice", oi == null ? 0 : Json.doubleOf(oi, "ProPrice"), "ProNum", Json.intOf(it, "ProNum"),
                    "OrderDetailId", Json.longOf(it, "OrderDetailId"), "ProductWeight", g == null ? 0 : Json.intOf(g, "Weight"), "ProductCode", g == null ? "" : Json.str(g, "ProductNO"),
                    "ProductImgUrl", g == null ? "" : Json.str(g, "Thumbnail"), "ReturnFee", 0));
        }
        JsonObject out = Json.obj("ReturnOper", Json.obj("ViewReturn", 1, "EditReturn", s == 2 && !smLive ? 1 : 0, "CancelReturn", s == 2 || s == 5 && Json.intOf(r, "DealType") == 1 ? 1 : 0,
                "SubmitSmOrder", s == 2 && Json.intOf(r, "SendType") == 2 && !smLive ? 1 : 0, "CancelSmOrder", smLive && Json.intOf(sm, "Status") < 2 ? 1 : 0,
                "PaySmOrder", smLive && Json.intOf(sm, "Status") == 0 ? 1 : 0), "ReturnInfo", info, "ReturnProList", pros);
        if (sm != null) {
            JsonObject smBean = sm.deepCopy();
            if (Json.intOf(sm, "Status") < 0) smBean.addProperty("Status", 99); // the app: 99 = cancelled, can be booked again
            out.add("SmOrder", smBean);
        }
        if (o != null) out.add("OrderInfo", orderBean(st, q, o));
        return out;
    }

    // ==================== misc ====================

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static JsonElement parse(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return com.google.gson.JsonParser.parseString(s);
        } catch (RuntimeException e) {
            throw new Fail("参数格式错误");
        }
    }

    static Date parseDate(String s) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
        } catch (Exception e) {
            return null;
        }
    }
}

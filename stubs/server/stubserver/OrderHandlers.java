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
        r.post("/server/ShoppingCart/NewList", true, w((q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : myCart(st, q.userId())) {
                JsonObject g = Views.goodsById(st, J.l(c, "ProductId"));
                if (g == null || !Views.inTheShop(st, g, q.i("TheShopId", 0))) continue;
                JsonObject spec = spec(g, J.str(c, "Specification"));
                boolean valid = GoodsHandlers.onSale(g) && spec != null;
                JsonObject stock = spec == null ? null : st.find("stockOut", "SpecId", J.l(spec, "Id"));
                JsonObject info = J.obj("ProductId", J.str(c, "ProductId"), "Quantity", J.i(c, "Quantity"), "ShoppingcartId", J.l(c, "ShoppingcartId"),
                        "SpecificationId", spec == null ? 0 : J.l(spec, "Id"), "Specification", J.str(c, "Specification"),
                        "ProSpecStatus", valid ? "1" : "0", "IsStockOut", spec != null && J.i(spec, "Stock") <= 0 ? 1 : 0,
                        "ArrivalDate", stock == null ? "" : J.str(stock, "ArrivalDate"), "TerminalType", J.i(c, "TerminalType"),
                        "ProFromType", J.str(c, "ProFromType"), "ProFromId", J.str(c, "ProFromId"));
                out.add(J.obj("ShoppingCartInfo", info, "ProductInfo", GoodsHandlers.gb(st, q, g)));
            }
            return J.obj("IsShowKeFu", J.i(st.settings("orderRules"), "IsShowKeFu"), "ShoppingCartProductList", J.toArr(out));
        }));
        r.post("/server/ShoppingCart/BatchAdd", true, w((q, st) -> {
            JsonElement e = q.json("ShoppingCartAddRequestJson");
            if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) throw new Fail("请选择规格");
            boolean update = q.i("IsUpdate", 0) == 1;
            List<Object[]> lines = new ArrayList<>();
            for (JsonObject a : J.objs(e.getAsJsonArray())) {
                if (update && J.i(a, "Quantity") <= 0) continue; // the cart's spec editor sends every size; 0 = not in the cart
                JsonObject g = GoodsHandlers.goods(st, J.l(a, "ProductId"));
                if (!GoodsHandlers.onSale(g)) throw new Fail(J.str(g, "ProductName") + " 已下架");
                JsonObject spec = null;
                for (JsonObject s : J.objs(J.arr(g, "Specs")))
                    if (J.l(s, "Id") == J.l(a, "SpecId") && J.l(a, "SpecId") > 0) spec = s;
                if (spec == null) spec = spec(g, J.str(a, "Size").isEmpty() ? J.str(a, "Color") : J.str(a, "Color") + "," + J.str(a, "Size"));
                if (spec == null) throw new Fail(J.str(g, "ProductName") + " 没有所选规格");
                if (J.i(a, "Quantity") <= 0) throw new Fail("数量必须大于0");
                lines.add(new Object[]{g, spec, a});
            }
            if (update) {
                Set<Long> pids = new java.util.HashSet<>();
                for (Object[] l : lines) pids.add(J.l((JsonObject) l[0], "Pro_ID"));
                st.remove("cart", c -> J.l(c, "UserId") == q.userId() && pids.contains(J.l(c, "ProductId")));
            }
            int n = 0;
            for (Object[] l : lines) {
                JsonObject g = (JsonObject) l[0], s = (JsonObject) l[1], a = (JsonObject) l[2];
                JsonObject c = cartLine(st, q.userId(), J.l(g, "Pro_ID"), J.str(s, "Specifications"));
                if (c != null) c.addProperty("Quantity", J.i(c, "Quantity") + J.i(a, "Quantity"));
                else st.add("cart", J.obj("ShoppingcartId", st.nextId("cart", "ShoppingcartId"), "UserId", q.userId(), "ProductId", J.l(g, "Pro_ID"),
                        "Specification", J.str(s, "Specifications"), "Quantity", J.i(a, "Quantity"), "TerminalType", J.i(a, "TerminalType"),
                        "ProFromType", J.str(a, "ProFromType"), "ProFromId", J.str(a, "ProFromId"), "AddTime", Store.now()));
                n += J.i(a, "Quantity");
            }
            return Result.ok(n, "加入采购车成功");
        }));
        r.post("/server/ShoppingCart/ShoppingCartUpdate", true, w((q, st) -> {
            JsonObject c = cartLine(st, q.userId(), q.l("ProductId", 0), q.str("Specification"));
            if (c == null) throw new Fail("采购车里没有该商品");
            int n = q.i("Quantity", 0);
            if (n <= 0) throw new Fail("数量必须大于0");
            JsonObject spec = spec(GoodsHandlers.goods(st, q.l("ProductId", 0)), q.str("Specification"));
            if (spec != null && n > J.i(spec, "Stock") && J.i(spec, "Stock") > 0) throw new Fail("库存仅剩" + J.i(spec, "Stock") + "件");
            c.addProperty("Quantity", n);
            return true;
        }));
        r.post("/server/ShoppingCart/ShoppingCartDelete", true, w((q, st) -> {
            Set<Long> ids = GoodsHandlers.ids(q.str("ShoppingCartIds"));
            if (ids.isEmpty()) {
                // the app's statistics call: only ProductIds, the lines are already gone
                for (Long p : GoodsHandlers.ids(q.str("ProductIds")))
                    st.add("cartDeleteLogs", J.obj("UserId", q.userId(), "ProductId", p, "Date", Store.now()));
                return true;
            }
            int n = st.remove("cart", c -> J.l(c, "UserId") == q.userId() && ids.contains(J.l(c, "ShoppingcartId")));
            if (n == 0) throw new Fail("采购车里没有这些商品");
            return true;
        }));
        r.post("/server/ShoppingCart/ShoppingCartDeleteByExpires", true, w((q, st) -> st.remove("cart", c -> {
            if (J.l(c, "UserId") != q.userId()) return false;
            JsonObject g = Views.goodsById(st, J.l(c, "ProductId"));
            return g == null || !GoodsHandlers.onSale(g) || spec(g, J.str(c, "Specification")) == null;
        })));

        // ---- confirm and place ----
        r.post("/server/Order/PlaceInfo", true, w(OrderHandlers::placeInfo));
        r.post("/server/Common/DeliverList", true, w((q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : st.list("delivers"))
                out.add(express(st, d, q.i("AllWeight", 0), q.i("AllPostFreeWeight", 0), q.str("Province"), q.i("IsAllGift", 0) == 1));
            return out;
        }));
        r.post("/server/Common/NewDeliverList", true, w((q, st) -> {
            JsonElement e = q.json("DeliverGetRequestJson");
            if (e == null || !e.isJsonArray()) throw new Fail("参数错误");
            JsonObject rules = st.settings("orderRules");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : J.objs(e.getAsJsonArray())) {
                JsonObject t = st.find("theShops", "Id", J.l(b, "TheShopId"));
                int items = 0;
                JsonElement pl = parse(J.str(b, "PlaceOrderProductList"));
                if (pl != null && pl.isJsonArray()) for (JsonObject p : J.objs(pl.getAsJsonArray())) items += J.i(p, "ProNum");
                boolean first = J.i(b, "IsFirstOrder") == 1;
                JsonArray list = new JsonArray();
                for (JsonObject d : st.list("delivers"))
                    list.add(express(st, d, J.i(b, "AllWeight"), J.i(b, "AllPostFreeWeight"), J.str(b, "Province"), J.i(b, "IsAllGift") == 1));
                out.add(J.obj("ServiceFee", first ? 0 : serviceFee(st, q.user(), items), "ThShopId", J.l(b, "TheShopId"),
                        "ThShopName", t == null ? "" : J.str(t, "Name"), "ResultType", first ? 4 : 1,
                        "ResultString", first ? "新人首单免代发费" : "", "DeliverList", list));
            }
            return out;
        }));
        r.post("/server/Order/OrderHis", true, w((q, st) -> {
            List<JsonObject> all = new ArrayList<>(st.filter("orders", o -> J.i(o, "OrderStatus") != 1 && J.i(o, "OrderStatus") != 3));
            all.sort(Comparator.comparing((JsonObject o) -> J.str(o, "OrderDate")).reversed());
            JsonArray his = new JsonArray();
            for (JsonObject o : all) {
                if (his.size() >= 10) break;
                JsonObject u = st.userById(J.l(o, "UserId"));
                String name = u == null ? "买家" : J.str(u, "DisplayName");
                JsonObject it = J.objs(J.arr(o, "Items")).isEmpty() ? null : J.objs(J.arr(o, "Items")).get(0);
                JsonObject g = it == null ? null : Views.goodsById(st, J.l(it, "ProId"));
                his.add((name.isEmpty() ? "买" : name.substring(0, 1)) + "** 下单了 " + (g == null ? "" : J.str(g, "ProductName")));
            }
            return J.obj("isFirstOrder", J.i(q.user(), "IsFirstOrder"), "orderHis", his);
        }));
        r.post("/server/Order/BatchPlace", true, w(OrderHandlers::batchPlace));

        // ---- orders ----
        r.post("/server/Order/List_NewApp", true, w(OrderHandlers::orderList));
        r.post("/server/order/StatusCount", true, w((q, st) -> {
            int unpaid = 0, toShip = 0, shipped = 0;
            for (JsonObject o : myOrders(st, q.userId())) {
                int s = J.i(o, "OrderStatus");
                if (s == 1) unpaid++;
                else if (s == 8 && !afterSale(st, o)) toShip++;
                else if (s == 4 && !afterSale(st, o)) shipped++;
            }
            List<JsonObject> out = new ArrayList<>();
            out.add(J.obj("OrderStatus", 0, "OrderStatusName", "待付款", "Quantity", unpaid));
            out.add(J.obj("OrderStatus", 1, "OrderStatusName", "待发货", "Quantity", toShip));
            out.add(J.obj("OrderStatus", 2, "OrderStatusName", "已发货", "Quantity", shipped));
            return out;
        }));
        GoodsHandlers.opt(r, "/server/Advertising/OrderList_A", false, w((q, st) -> st.list("orderAds")));
        r.post("/server/Order/GetOrder", true, w((q, st) -> orderBean(st, q, myOrder(st, q))));
        r.post("/server/Order/Cancel", true, w((q, st) -> {
            JsonObject o = myOrder(st, q);
            if (J.i(o, "OrderStatus") != 1) throw new Fail(J.i(o, "OrderStatus") == 3 ? "订单已取消" : "订单已付款，请申请退款");
            close(st, o, 3);
            return true;
        }));
        r.post("/server/Order/OrderComplete", true, w((q, st) -> {
            JsonObject o = myOrder(st, q);
            if (J.i(o, "OrderStatus") != 4) throw new Fail("订单未发货，不能确认收货");
            o.addProperty("OrderStatus", 5);
            o.addProperty("FinishDate", Store.now());
            return true;
        }));
        r.post("/server/Order/SetRemindDeliver", true, w((q, st) -> {
            JsonObject o = myOrder(st, q);
            int s = J.i(o, "OrderStatus");
            if (s != 8) throw new Fail("当前订单无需提醒发货");
            if (J.str(o, "RemindDate").startsWith(Store.today())) throw new Fail("今天已经提醒过了，请耐心等待");
            o.addProperty("RemindDate", Store.now());
            o.addProperty("RemindCount", J.i(o, "RemindCount") + 1);
            return Result.ok("已提醒商家尽快发货", "已提醒商家尽快发货");
        }));
        r.post("/server/Order/AvailableSend", true, w((q, st) -> {
            JsonObject o = myOrder(st, q);
            if (J.i(o, "OrderStatus") != 8 || J.i(o, "Printed") == 1) throw new Fail("当前订单不能申请有货先发");
            if (J.i(o, "SendAvailable") == 1) throw new Fail("已申请有货先发");
            o.addProperty("SendAvailable", 1);
            return true;
        }));
        r.post("/server/Return/ApplyNoSend", true, w((q, st) -> {
            JsonObject o = myOrder(st, q);
            int s = J.i(o, "OrderStatus");
            if (s != 8 && s != 4 && s != 5) throw new Fail("当前订单不能申请未发退款");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject it : J.objs(J.arr(o, "Items"))) {
                int left = J.i(it, "ProNum") - delivered(o, it) - returned(st, o, J.l(it, "Id"));
                if (left > 0 && J.i(it, "IsGift") == 0) items.add(J.obj("OrderDetailId", J.l(it, "Id"), "ProId", J.l(it, "ProId"), "ProNum", left));
            }
            if (items.isEmpty()) throw new Fail("没有未发货的商品");
            newReturn(st, q, o, items, "41", 1, 5, "", "", 0, "未发商品一键退款", "");
            return true;
        }));
        r.post("/server/Order/OrderLogistics", true, w((q, st) -> logistics(st, myOrder(st, q))));
        r.post("/server/Order/SetMemoMember", true, w((q, st) -> {
            JsonObject o = myOrder(st, q);
            if (q.str("Memo").length() > 200) throw new Fail("备注不能超过200字");
            o.addProperty("MemoFlag", q.str("MemoFlag"));
            o.addProperty("Memo", q.str("Memo"));
            return true;
        }));
        r.post("/server/Order/ModifyAddress", true, w((q, st) -> {
            JsonObject o = myOrder(st, q);
            int s = J.i(o, "OrderStatus");
            if (s != 1 && s != 8 || J.i(o, "Printed") == 1) throw new Fail("订单已打印或已发货，不能修改地址");
            String recv = q.str("Receiver", q.str("UserName", q.str("ReceiveUser")));
            if (recv.isEmpty()) throw new Fail("请填写收货人");
            if (!q.str("Phone").matches("1\\d{10}") && q.str("Tel").isEmpty()) throw new Fail("请填写正确的手机号");
            if (q.str("Province").isEmpty() || q.str("City").isEmpty()) throw new Fail("请选择省市区");
            String street = q.str("Address", q.str("AddressDetail"));
            if (street.isEmpty()) throw new Fail("请填写详细地址");
            String[] region = regionNames(st, q.str("Province"), q.str("City"), q.str("District", q.str("Area")));
            o.add("Consignee", J.obj("Receiver", recv, "Phone", q.str("Phone"), "Tel", q.str("Tel"), "Province", region[0],
                    "City", region[1], "District", region[2], "Address", street, "Zip", q.str("Zip"), "IDCard", q.str("IDCard")));
            return (int) J.l(o, "OrderId"); // the app reads BaseResult<Integer>
        }));
        r.post("/server/Refund/Apply", true, w((q, st) -> {
            JsonObject o = myOrder(st, q);
            int s = J.i(o, "OrderStatus");
            if (s != 8) throw new Fail(s == 1 ? "未付款订单请直接取消" : "订单已发货，请申请售后");
            if (refunding(st, o)) throw new Fail("已申请退款，请等待处理");
            String cause = q.str("Cause", q.str("Reason", q.str("RefundCause", "不想要了")));
            st.add("refunds", J.obj("Id", st.nextId("refunds", "Id"), "UserId", q.userId(), "OrderId", J.l(o, "OrderId"),
                    "RefundMoney", J.d(o, "FactPrice"), "Cause", cause, "ApplyDate", Store.now(), "Status", 1));
            return true;
        }));
        r.post("/server/Refund/Get", true, w((q, st) -> {
            JsonObject o = myOrder(st, q);
            JsonObject rf = null;
            for (JsonObject x : st.where("refunds", "OrderId", J.l(o, "OrderId"))) rf = x;
            if (rf == null) throw new Fail("该订单没有退款申请");
            return J.obj("RefundMoney", J.d(rf, "RefundMoney"), "OrderCode", J.str(o, "OrderCode"), "Cause", J.str(rf, "Cause"),
                    "ApplyDate", J.str(rf, "ApplyDate"), "Status", J.i(rf, "Status"));
        }));
        r.post("/server/Order/FirstOrderActivity", true, w((q, st) -> {
            if (!firstPaid(st, q)) return null;
            JsonObject fo = st.settings("firstOrderActivity");
            JsonObject c = J.o(fo, "Coupon");
            return J.obj("couponInfo", J.obj("id", J.l(c, "CouponId"), "theMoney", J.d(c, "TheMoney"), "moneyLimit", J.d(c, "MoneyLimit"),
                    "status", J.i(q.user(), "FirstOrderCouponReceived"), "expireDays", J.i(c, "ExpireDays")), "prizeInfos", J.arr(fo, "Prizes"));
        }));
        r.post("/server/Order/ReceiveFirstOrderCoupon", true, w((q, st) -> {
            if (!firstPaid(st, q)) throw new Fail("仅新用户首单支付后可领取");
            JsonObject u = q.user();
            if (J.i(u, "FirstOrderCouponReceived") == 1) throw new Fail("首单券已领取");
            JsonObject c = J.o(st.settings("firstOrderActivity"), "Coupon");
            JsonObject tpl = st.find("couponTemplates", "CouponId", J.l(c, "CouponId"));
            if (tpl == null) throw new Fail("活动已结束");
            WalletHandlers.giveCoupon(st, q.userId(), tpl);
            u.addProperty("FirstOrderCouponReceived", 1);
            return J.obj("receiveStatus", 1, "couponInfo", J.obj("id", J.l(c, "CouponId"), "theMoney", J.d(c, "TheMoney"), "moneyLimit", J.d(c, "MoneyLimit"),
                    "status", 1, "expireDays", J.i(c, "ExpireDays")));
        }));
        r.post("/server/Order/FirstOrderDrawLottery", true, w((q, st) -> {
            if (!firstPaid(st, q)) throw new Fail("仅新用户首单支付后可抽奖");
            JsonObject u = q.user();
            if (J.has(u, "FirstOrderPrize")) throw new Fail("您已经抽过奖了");
            List<JsonObject> prizes = J.objs(J.arr(st.settings("firstOrderActivity"), "Prizes"));
            if (prizes.isEmpty()) throw new Fail("活动已结束");
            JsonObject p = prizes.get(st.randomInt(prizes.size()));
            u.addProperty("FirstOrderPrize", J.l(p, "id"));
            return J.obj("messageType", 1, "prizeInfo", p);
        }));
        r.post("/server/Order/CheckActivity618", true, w((q, st) -> {
            JsonObject p = st.settings("preheat");
            String now = Store.now();
            boolean in = now.compareTo(J.str(p, "BeginTime")) >= 0 && now.compareTo(J.str(p, "EndTime")) <= 0;
            for (JsonObject o : ordersOf(st, q, q.str("OrderIds"))) if (!paid(o)) return 0;
            return in ? 1 : 0;
        }));
        GoodsHandlers.opt(r, "/server/User/MemberCSM", true, w((q, st) -> {
            JsonObject cs = st.settings("memberCsm");
            return J.obj("wxId", J.str(cs, "wxId"), "img", J.str(cs, "img"), "pick_qrcode", J.str(cs, "pick_qrcode"), "pick_bgimg", J.str(cs, "pick_bgimg"));
        }));

        // ---- after-sale ----
        r.post("/server/Return/List", true, w(OrderHandlers::returnList));
        r.post("/server/Return/Get", true, w((q, st) -> serviceBean(st, q, myReturn(st, q))));
        r.post("/server/Return/ReturnStorages", true, w((q, st) -> st.list("returnStorages")));
        r.post("/server/Return/DeliverList", true, w((q, st) -> st.list("returnExpress")));
        r.post("/server/Return/ReturnProductNumList", true, w((q, st) -> {
            JsonObject o = myOrder(st, q);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject it : J.objs(J.arr(o, "Items"))) {
                int ret = returned(st, o, J.l(it, "Id"));
                int base = J.i(o, "OrderStatus") == 4 || J.i(o, "OrderStatus") == 5 ? delivered(o, it) : J.i(it, "ProNum");
                out.add(J.obj("OrderProductId", J.l(it, "Id"), "OrderId", J.l(o, "OrderId"), "goodsCount", J.i(it, "ProNum"),
                        "DeliveryCount", delivered(o, it), "ReturnNum", ret, "ReturnLeftNum", Math.max(0, base - ret)));
            }
            return out;
        }));
        r.post("/server/Return/Submit", true, w(OrderHandlers::returnSubmit));
        r.post("/server/Return/Cancel", true, w((q, st) -> {
            JsonObject rt = myReturn(st, q);
            int s = J.i(rt, "Status");
            if (s == 4 || s == 3) throw new Fail("售后单已结束，不能取消");
            JsonObject sm = smOrder(st, rt);
            if (sm != null && J.i(sm, "Status") == 1) throw new Fail("快递员上门取件中，请先取消寄件");
            rt.addProperty("Status", 3);
            rt.addProperty("Closed", "用户取消");
            rt.addProperty("ModifyDate", Store.now());
            return true;
        }));
        r.post("/server/Return/GetSmOrderSubmitInfo", true, w((q, st) -> {
            // ReturnId 0: the apply screen only asks whether pick-up is offered (KdniaoServiceSwitch)
            JsonObject rt = q.l("ReturnId", 0) > 0 ? myReturn(st, q) : null;
            JsonObject rules = st.settings("orderRules");
            int w = q.i("AllWeight", 0) > 0 ? q.i("AllWeight", 0) : rt == null ? 0 : returnWeight(st, rt);
            JsonArray days = new JsonArray();
            String[] names = {"今天", "明天", "后天"};
            java.util.Calendar cal = java.util.Calendar.getInstance();
            for (int d = 0; d < 3; d++) {
                String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                JsonArray hours = new JsonArray();
                for (int h = 9; h < 19; h += 2) {
                    if (d == 0 && h <= cal.get(java.util.Calendar.HOUR_OF_DAY)) continue;
                    String b = String.format("%02d:00", h), e = String.format("%02d:00", h + 2);
                    hours.add(J.obj("BeginTime", b, "EndTime", e, "BeginTimeValue", day + " " + b + ":00", "EndTimeValue", day + " " + e + ":00"));
                }
                if (hours.size() > 0) days.add(J.obj("DayValue", day, "DayCnName", names[d], "HourList", hours));
                cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            return J.obj("KdniaoServiceSwitch", J.i(rules, "PickUpSwitch"), "EstimatedAmount", GoodsHandlers.money(pickUpFee(st, w, q.str("Province"))), "DayList", days);
        }));
        r.post("/server/Return/SubmitSmOrder", true, w((q, st) -> {
            JsonObject rt = myReturn(st, q);
            if (J.i(rt, "Status") != 2) throw new Fail("当前售后单不需要上门取件");
            JsonObject old = smOrder(st, rt);
            if (old != null && J.i(old, "Status") >= 0) throw new Fail("已预约上门取件");
            if (q.str("SenderName").isEmpty() || !q.str("SenderPhone").matches("1\\d{10}")) throw new Fail("请填写寄件人姓名和手机号");
            if (q.str("Province").isEmpty() || q.str("Address").isEmpty()) throw new Fail("请填写取件地址");
            if (q.str("StartTime").isEmpty()) throw new Fail("请选择取件时间");
            JsonObject store = st.list("returnStorages").isEmpty() ? new JsonObject() : st.list("returnStorages").get(0);
            int weight = q.i("AllWeight", 0) > 0 ? q.i("AllWeight", 0) : returnWeight(st, rt);
            long id = st.nextId("smOrders", "Id");
            st.add("smOrders", J.obj("Id", id, "ReturnId", J.l(rt, "ReturnId"), "UserId", q.userId(), "Status", 0, "StatusName", "待支付",
                    "SmCode", "SM" + id, "ReturnCode", J.str(rt, "ReturnCode"), "Quantity", 1, "Weight", weight,
                    "Amount", pickUpFee(st, weight, q.str("Province")), "SenderName", q.str("SenderName"), "SenderMobile", q.str("SenderPhone"),
                    "SenderProvince", q.str("Province"), "SenderCity", q.str("City"), "SenderExpArea", q.str("District"), "SenderAddress", q.str("Address"),
                    "ReceiverName", J.str(store, "ReceiverName"), "ReceiverMobile", J.str(store, "ReceiverPhone"), "ReceiverCity", J.str(store, "ReceiverCity"),
                    "ReceiverAddress", J.str(store, "ReceiverAddr"), "StartDate", q.str("StartTime"), "EndDate", q.str("EndTime"),
                    "ExpressName", "顺丰速运", "ShipperCode", "SF", "AddTime", Store.now()));
            rt.addProperty("Status", 1);
            rt.addProperty("SendType", 2);
            rt.addProperty("SmOrderId", id);
            return (int) id;
        }));
        r.post("/server/Return/CancelSmOrderCauses", true, w((q, st) -> st.list("smCancelCauses")));
        r.post("/server/Return/CancelSmOrder", true, w((q, st) -> {
            JsonObject rt = myReturn(st, q);
            JsonObject sm = smOrder(st, rt);
            if (sm == null || J.i(sm, "Status") < 0) throw new Fail("没有可取消的上门取件");
            if (J.i(sm, "Status") >= 2) throw new Fail("快递员已取件，不能取消");
            JsonObject cause = st.find("smCancelCauses", "Id", q.l("CancelCause", 0));
            sm.addProperty("Status", -1);
            sm.addProperty("StatusName", "已取消");
            sm.addProperty("Reason", cause == null ? q.str("CancelCause") : J.str(cause, "Desc"));
            if (J.i(rt, "Status") == 1) rt.addProperty("Status", 2);
            return true;
        }));
    }

    // ==================== dates ====================

    /** Wraps a handler so relative dates of the data files ("-3d", "-3d 14:20:00", "+30d") are made absolute once. */
    static Router.Handler w(Router.Handler h) {
        return (q, st) -> {
            fixDates(st);
            return h.handle(q, st);
        };
    }

    static void fixDates(Store st) {
        JsonObject mark = st.settings("_h6bDates");
        if (J.bool(mark, "done")) return;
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
        l.sort(Comparator.comparing((JsonObject c) -> J.str(c, "AddTime")).reversed());
        return l;
    }

    static JsonObject cartLine(Store st, long user, long pid, String spec) {
        for (JsonObject c : st.list("cart"))
            if (J.l(c, "UserId") == user && J.l(c, "ProductId") == pid && sameSpec(J.str(c, "Specification"), spec)) return c;
        return null;
    }

    /** The spec entity of goods g named "colour,size" (either order) or "colour". */
    static JsonObject spec(JsonObject g, String name) {
        for (JsonObject s : J.objs(J.arr(g, "Specs"))) if (sameSpec(J.str(s, "Specifications"), name)) return s;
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
        boolean gift = J.i(g, "IsGift") == 1;
        if (gift && !allowGift) throw new Fail(J.str(g, "ProductName") + " 是赠品，不能单独购买");
        if (!gift && !GoodsHandlers.onSale(g)) throw new Fail(J.str(g, "ProductName") + " 已下架");
        JsonObject s = spec(g, specName);
        if (s == null) throw new Fail(J.str(g, "ProductName") + " 没有规格「" + specName + "」");
        if (num <= 0) throw new Fail("购买数量必须大于0");
        if (J.i(s, "Stock") < num) throw new Fail(J.str(g, "ProductName") + "（" + specName + "）库存不足，仅剩" + J.i(s, "Stock") + "件");
        return J.obj("g", g, "s", s, "num", num);
    }

    private static Object placeInfo(Request q, Store st) {
        List<JsonObject> lines = new ArrayList<>();
        if (q.has("ShoppingCartIds")) {
            for (Long id : GoodsHandlers.ids(q.str("ShoppingCartIds"))) {
                JsonObject c = st.find("cart", "ShoppingcartId", id);
                if (c == null || J.l(c, "UserId") != q.userId()) throw new Fail("采购车商品已变化，请刷新后再结算");
                JsonObject l = line(st, J.l(c, "ProductId"), J.str(c, "Specification"), J.i(c, "Quantity"), false);
                l.addProperty("cartId", id);
                lines.add(l);
            }
        } else {
            JsonElement e = q.json("PlaceOrderProductList");
            if (e == null || !e.isJsonArray()) throw new Fail("请选择要购买的商品");
            for (JsonObject p : J.objs(e.getAsJsonArray())) {
                JsonObject l = line(st, J.l(p, "ProId"), J.str(p, "ProSpecifications"), J.i(p, "ProNum"), false);
                l.addProperty("cartIds", J.str(p, "shoppingCartIds"));
                lines.add(l);
            }
        }
        if (lines.isEmpty()) throw new Fail("请选择要购买的商品");
        JsonObject u = q.user();
        JsonObject rules = st.settings("orderRules");
        boolean first = J.i(u, "IsFirstOrder") == 1;
        int orderFrom = q.i("OrderFrom", -1);
        JsonObject vip = AccountHandlers.memberVipInfo(st, u);
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonObject l : lines) byShop.computeIfAbsent(J.str(J.o(l, "g"), "TheShop"), k -> new ArrayList<>()).add(l);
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
                JsonObject g = J.o(l, "g");
                JsonObject p = GoodsHandlers.gb(st, q, g);
                p.addProperty("ProId", J.l(g, "Pro_ID"));
                p.addProperty("ProSpecifications", J.str(J.o(l, "s"), "Specifications"));
                p.addProperty("ProNum", J.i(l, "num"));
                p.addProperty("ShoppingcartId", J.l(l, "cartId"));
                products.add(p);
                items += J.i(l, "num");
                total += J.d(g, "TakePrice") * J.i(l, "num");
                yc |= J.i(g, "IsSendFast") == 1;
            }
            JsonArray gifts = new JsonArray();
            for (JsonObject g : st.filter("goods", x -> J.i(x, "IsGift") == 1 && J.str(x, "TheShop").equals(en.getKey()))) {
                JsonObject gj = GoodsHandlers.gb(st, q, g);
                gj.addProperty("IsGift", 1);
                gifts.add(gj);
            }
            JsonArray coupons = new JsonArray();
            JsonObject[] best = new JsonObject[2]; // the largest of each group the app reads: platform (CouponDisplayType 0) and shop
            for (JsonObject uc : WalletHandlers.usableCoupons(st, q.userId())) {
                JsonObject tpl = st.find("couponTemplates", "CouponId", J.l(uc, "CouponId"));
                if (tpl == null) continue;
                double base = 0;
                for (JsonObject l : en.getValue())
                    if (GoodsHandlers.couponFits(tpl, J.o(l, "g"))) base += J.d(J.o(l, "g"), "TakePrice") * J.i(l, "num");
                if (base <= 0 || base < J.d(tpl, "MoneyLimit")) continue;
                JsonObject cb = WalletHandlers.couponBean(st, tpl, uc);
                coupons.add(cb);
                int group = J.i(cb, "CouponDisplayType") == 0 ? 0 : 1;
                if (best[group] == null || J.d(tpl, "TheMoney") > J.d(best[group], "TheMoney")) best[group] = cb;
            }
            for (JsonObject b : best) if (b != null) b.addProperty("IsOptimal", 1);
            double tagFee = J.d(rules, "TagFeePerItem");
            JsonObject area = J.obj("TheShopId", en.getKey(), "TheShopName", t == null ? "" : J.str(t, "Name"), "TheShopIcon", t == null ? "" : J.str(t, "IconUrl"),
                    "TheShopType", 0, "TotalServiceFee", serviceFee(st, u, items), "TotalServiceFee_FirstOrder", 0,
                    "TotalSeniorQCFee", round(items * J.d(rules, "SeniorQcFeePerItem")),
                    "DeliveryMode_Custom", def == null ? 0 : J.i(def, "ExpressType"), "IsSeniorQC_Custom", def == null ? 0 : J.i(def, "CheckType") == 2 ? 1 : 0,
                    "PacketId_Custom", def == null ? 1 : J.i(def, "PacketType"), "InnerPacketId_Custom", def == null ? 11 : J.i(def, "InnerPacketType"),
                    "PacketNum_Custom", 1, "IsNeedTicketing_Custom", def == null ? 0 : J.i(def, "NeedTicket"),
                    "FavourCardId_Custom", def == null ? 0 : J.i(def, "FavourablyCard"), "FavourCardFee", 0,
                    "TrademarkTag", J.obj("TrademarkTagName", J.str(rules, "TagName"), "TrademarkTagFee", tagFee, "TrademarkTagStock", 9999,
                            "TotalTrademarkTagFee", round(items * tagFee)),
                    "GiftInfo_Custom", giftCustom(st, def), "GiftInfo_CustomList", new JsonArray(), "CouponList", coupons, "ProductList", products,
                    "PackageList", J.toArr(st.list("packages")), "InnerPackageList", J.toArr(st.list("innerPackages")), "GiftList", gifts);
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
            if (J.i(a, "IsCollect") == 1 || defAddr == null) defAddr = v;
        }
        return J.obj("FullAddress", defAddr == null ? "" : J.str(defAddr, "ProvinceName") + J.str(defAddr, "CityName") + J.str(defAddr, "AreaName") + J.str(defAddr, "Address"),
                "DefaultAddress", defAddr, "ShoppingAreaList", areas, "Addresslist", al, "FavourCommonCardList", J.toArr(st.list("favourCards")),
                "IsHaveYCProduct", yc ? 1 : 0, "IsFirstOrder", first ? 1 : 0, "OrderTipsList", tips,
                "FirstOrderTips", first ? "新人首单免代发费，下单即可享受" : "");
    }

    /** Province, city and district as names: the app sends the region codes of an address book entry (Id of "regions"). */
    static String[] regionNames(Store st, String province, String city, String district) {
        String[] in = {province, city, district}, out = in.clone();
        JsonArray level = J.toArr(st.list("regions"));
        for (int i = 0; i < 3 && level != null; i++) {
            JsonObject found = null;
            for (JsonObject n : J.objs(level)) if (J.str(n, "Id").equals(in[i]) || J.str(n, "CityName").equals(in[i])) found = n;
            if (found == null) break;
            out[i] = J.str(found, "CityName");
            level = J.arr(found, "SubList");
        }
        return out;
    }

    /** The service fee (代发费) of {@code items} pieces: per piece, with the VIP level's discount (ServiceDiscount, e.g. 0.95). */
    static double serviceFee(Store st, JsonObject user, int items) {
        double fee = items * J.d(st.settings("orderRules"), "ServiceFeePerItem");
        JsonObject vip = AccountHandlers.memberVipInfo(st, user);
        JsonObject level = vip == null ? null : J.o(vip, "CurrVipManageInfo");
        if (level != null && J.i(level, "IsServiceDiscount") == 1 && J.d(level, "ServiceDiscount") > 0) fee *= J.d(level, "ServiceDiscount");
        return round(fee);
    }

    private static JsonObject giftCustom(Store st, JsonObject def) {
        String ids = def == null ? "" : J.str(def, "GiftIdList");
        for (Long id : GoodsHandlers.ids(ids)) {
            JsonObject g = Views.goodsById(st, id);
            if (g != null && !J.objs(J.arr(g, "Specs")).isEmpty()) {
                String[] p = J.str(J.objs(J.arr(g, "Specs")).get(0), "Specifications").split(",", 2);
                return J.obj("giftId", id, "giftColor", p[0], "giftSize", p.length > 1 ? p[1] : "");
            }
        }
        return J.obj("giftId", 0, "giftColor", "", "giftSize", "");
    }

    /** An address entity as AddressManagementBean (UserName = receiver, Area = district, Stat 1 = default). */
    static JsonObject addressBean(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("UserName", J.str(a, "Receiver"));
        o.addProperty("ProvinceName", J.str(a, "Province"));
        o.addProperty("CityName", J.str(a, "City"));
        o.addProperty("Area", J.str(a, "District"));
        o.addProperty("AreaName", J.str(a, "District"));
        o.addProperty("AddressDetail", J.str(a, "Address"));
        o.addProperty("Stat", J.i(a, "IsCollect"));
        return o;
    }

    /** The order-import defaults of a user for a platform and goods source (shopsync area's orderBatchSets), or null. */
    static JsonObject batchSet(Store st, long user, int orderFrom, long theShop) {
        for (JsonObject b : st.list("orderBatchSets"))
            if (J.l(b, "UID") == user && J.i(b, "OrderFrom") == orderFrom && J.l(b, "TheShopId") == theShop) return b;
        return null;
    }

    /** An express option (ChooseExpressBean) priced for the weights in grams: only the weight that is not post-free is charged. */
    static JsonObject express(Store st, JsonObject d, int allWeight, int postFreeWeight, String province, boolean allGift) {
        double fee = freight(st, d, allWeight - postFreeWeight, province);
        if (allGift) fee = 0;
        return J.obj("name", J.str(d, "DistributionName"), "DistributionName", J.str(d, "DistributionName"),
                "Distributiondescription", J.str(d, "Distributiondescription"), "DeliveryFee", fee, "DeliveryAreaID", J.str(d, "DeliverID"),
                "Deliver_ID", J.str(d, "DeliverID"), "DeliverID", J.i(d, "DeliverID"), "num", 0, "IsPostFree", fee == 0 ? 1 : 0, "IsLc", "0");
    }

    static double freight(Store st, JsonObject d, int grams, String province) {
        if (grams <= 0) return 0;
        double fee = J.d(d, "FirstFee");
        int extra = grams - J.i(d, "FirstWeight");
        if (extra > 0) fee += Math.ceil(extra / 1000.0) * J.d(d, "ExtraFeePerKg");
        for (JsonElement p : J.arr(st.settings("orderRules"), "RemoteProvinces"))
            if (!province.isEmpty() && p.getAsString().startsWith(province.substring(0, Math.min(2, province.length())))) fee += J.d(st.settings("orderRules"), "RemoteFee");
        return round(fee);
    }

    private static Object batchPlace(Request q, Store st) {
        JsonElement e = q.json("OrderDetailAddRequestJson");
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) throw new Fail("请选择要购买的商品");
        // validate everything first, then change state
        List<Object[]> plans = new ArrayList<>();
        Set<String> usedCodes = new java.util.HashSet<>();
        for (JsonObject b : J.objs(e.getAsJsonArray())) {
            JsonElement dl = parse(J.str(b, "OrderDetailList"));
            if (dl == null || !dl.isJsonArray() || dl.getAsJsonArray().size() == 0) continue;
            JsonElement ce = parse(J.str(b, "ConsigneeAddress"));
            JsonObject c = ce != null && ce.isJsonObject() ? ce.getAsJsonObject() : new JsonObject();
            if (J.str(c, "Receiver").isEmpty()) {
                // the app fills Receiver from AddressManagementBean.UserName; find the saved address it came from
                for (JsonObject a : st.where("addresses", "UserId", q.userId()))
                    if (J.str(a, "Phone").equals(J.str(c, "Phone")) && J.str(a, "City").equals(J.str(c, "City"))) c.addProperty("Receiver", J.str(a, "Receiver"));
            }
            plans.add(plan(st, q, b, dl.getAsJsonArray(), c, usedCodes));
        }
        if (plans.isEmpty()) throw new Fail("请选择要购买的商品");
        StringBuilder ids = new StringBuilder();
        for (Object[] p : plans) {
            JsonObject o = create(st, q, p);
            ids.append(ids.length() > 0 ? "," : "").append(J.l(o, "OrderId"));
            Set<Long> cartIds = GoodsHandlers.ids(J.str((JsonObject) p[0], "ShoppingCartIds"));
            if (!cartIds.isEmpty()) st.remove("cart", x -> J.l(x, "UserId") == q.userId() && cartIds.contains(J.l(x, "ShoppingcartId")));
        }
        return Result.ok(ids.toString(), "下单成功");
    }

    /**
     * Checks one order to place (fields of OrderDetailAddRequestBean in b, lines [{ProId, ProSpecifications, ProNum}],
     * consignee {Receiver, Phone, Tel, Province, City, District, AddressDetail, Zip, IDCard}) without changing state.
     */
    static Object[] plan(Store st, Request q, JsonObject b, JsonArray details, JsonObject c, Set<String> usedCodes) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject d : J.objs(details)) {
            JsonObject l = line(st, J.l(d, "ProId"), J.str(d, "ProSpecifications"), J.i(d, "ProNum"), true);
            l.addProperty("ProFromType", J.str(d, "ProFromType"));
            l.addProperty("OrderTaobaoItemId", J.str(d, "OrderTaobaoItemId"));
            lines.add(l);
        }
        if (J.str(c, "Receiver").isEmpty()) throw new Fail("请填写收货人");
        if (J.str(c, "Phone").isEmpty() && J.str(c, "Tel").isEmpty()) throw new Fail("请填写收货人电话");
        if (J.str(c, "Province").isEmpty() || J.str(c, "AddressDetail").isEmpty()) throw new Fail("请填写完整的收货地址");
        JsonObject d = st.find("delivers", "DeliverID", J.str(b, "DeliveryAreaID"));
        if (d == null) throw new Fail("请选择快递");
        List<JsonObject> coupons = new ArrayList<>();
        for (String code : J.str(b, "CouponCode").split(",")) {
            if (code.trim().isEmpty()) continue;
            JsonObject uc = st.find("userCoupons", "CouponCode", code.trim());
            if (uc == null || J.l(uc, "UserId") != q.userId() || WalletHandlers.useStatus(uc) != 0 || !usedCodes.add(code.trim()))
                throw new Fail("优惠券不可用，请重新选择");
            JsonObject tpl = st.find("couponTemplates", "CouponId", J.l(uc, "CouponId"));
            double base = 0;
            for (JsonObject l : lines) if (tpl != null && GoodsHandlers.couponFits(tpl, J.o(l, "g"))) base += J.d(J.o(l, "g"), "TakePrice") * J.i(l, "num");
            if (tpl == null || base <= 0 || base < J.d(tpl, "MoneyLimit")) throw new Fail("优惠券「" + (tpl == null ? code : J.str(tpl, "CouponName")) + "」未满足使用条件");
            coupons.add(uc);
        }
        return new Object[]{b, lines, c, d, st.find("packages", "PackId", J.i(b, "PackageType")), st.find("innerPackages", "PackId", J.i(b, "InnerPackageType")),
                st.find("favourCards", "Id", J.i(b, "FavourCommonCard")), coupons};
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
            JsonObject g = J.o(l, "g"), s = J.o(l, "s");
            boolean gift = J.i(g, "IsGift") == 1;
            int num = J.i(l, "num");
            s.addProperty("Stock", J.i(s, "Stock") - num);
            g.addProperty("Stock", Math.max(0, J.i(g, "Stock") - num));
            if (!gift) {
                goods += J.d(g, "TakePrice") * num;
                count += num;
                theShop = J.str(g, "TheShop");
            }
            if (J.i(g, "IsPostFree") == 1) freeWeight += J.i(g, "Weight") * num;
            else weight += J.i(g, "Weight") * num;
            items.add(J.obj("Id", id * 100 + items.size() + 1, "ProId", J.l(g, "Pro_ID"), "Specification", J.str(s, "Specifications"),
                    "ProNum", num, "ProPrice", gift ? 0 : J.d(g, "TakePrice"), "IsGift", gift ? 1 : 0, "ProFromType", J.str(l, "ProFromType"),
                    "OrderTaobaoItemId", J.str(l, "OrderTaobaoItemId")));
        }
        if (count == 0) throw new Fail("订单里没有商品");
        int packNum = Math.max(0, J.i(b, "PackNum"));
        if (pack != null) weight += J.i(pack, "PackWeight") * packNum;
        if (inner != null) weight += J.i(inner, "PackWeight") * count;
        boolean first = J.i(q.user(), "IsFirstOrder") == 1;
        double courier = freight(st, d, weight, J.str(c, "Province"));
        double service = first ? 0 : serviceFee(st, q.user(), count);
        double qc = J.i(b, "NeedSeniorQc") == 1 ? round(count * J.d(rules, "SeniorQcFeePerItem")) : 0;
        double packFee = pack == null ? 0 : round(J.d(pack, "PackFee") * packNum);
        double innerFee = inner == null ? 0 : round(J.d(inner, "PackFee") * count);
        double other = (J.i(b, "NeedTicket") == 1 ? round(count * J.d(rules, "TagFeePerItem")) : 0) + (card == null ? 0 : J.d(card, "FavourCardFee"));
        double couponFee = 0;
        for (JsonObject uc : coupons) {
            couponFee += J.d(st.find("couponTemplates", "CouponId", J.l(uc, "CouponId")), "TheMoney");
            uc.addProperty("UseStatus", 1);
            uc.addProperty("OrderId", id);
            uc.addProperty("UseDate", Store.now());
        }
        double total = round(goods);
        double fact = round(Math.max(0, total + courier + service + qc + packFee + innerFee + other - couponFee));
        String[] region = regionNames(st, J.str(c, "Province"), J.str(c, "City"), J.str(c, "District"));
        JsonObject o = J.obj("OrderId", id, "OrderCode", "DD" + new java.text.SimpleDateFormat("yyyyMMdd").format(new Date()) + id,
                "UserId", q.userId(), "TheShop", theShop, "OrderFrom", J.has(b, "OrderFrom") && J.i(b, "OrderFrom") != 13 ? J.i(b, "OrderFrom") : 13,
                "OuterOrderCode", J.str(b, "OuterOrderCode"), "OrderStatus", 1, "OrderDate", Store.now(), "Items", items,
                "Consignee", J.obj("Receiver", J.str(c, "Receiver"), "Phone", J.str(c, "Phone"), "Tel", J.str(c, "Tel"), "Province", region[0],
                        "City", region[1], "District", region[2], "Address", J.str(c, "AddressDetail"), "Zip", J.str(c, "Zip"),
                        "IDCard", J.str(c, "IDCard")),
                "DeliverId", J.i(d, "DeliverID"), "Weight", weight + freeWeight, "Courier", courier, "TotalServiceFee", service, "SeniorQCFee", qc,
                "PackFee", packFee, "InnerPackFee", innerFee, "OtherFee", round(other), "CouponFee", round(couponFee), "TotalPrice", total, "FactPrice", fact,
                "PackageType", J.i(b, "PackageType"), "InnerPackageType", J.i(b, "InnerPackageType"), "PackNum", packNum,
                "FavourCommonCard", J.i(b, "FavourCommonCard"), "FavourCommonCardRemark", J.str(b, "FavourCommonCardRemark"),
                "NeedSeniorQc", J.i(b, "NeedSeniorQc"), "NeedTicket", J.i(b, "NeedTicket"), "Remark", J.str(b, "Remark"), "PayType", J.i(b, "PayType"),
                "SendMode", J.i(b, "SendMode"));
        if (J.i(c, "EncryptConsignee") == 1) o.addProperty("EncryptConsignee", 1);
        return st.add("orders", o);
    }

    // ==================== orders ====================

    static List<JsonObject> myOrders(Store st, long user) {
        return st.where("orders", "UserId", user);
    }

    static JsonObject myOrder(Store st, Request q) {
        JsonObject o = st.find("orders", "OrderId", q.l("OrderId", 0));
        if (o == null || J.l(o, "UserId") != q.userId()) throw new Fail("订单不存在");
        return o;
    }

    /** The user's orders named in a comma list of ids (unknown ones fail). */
    static List<JsonObject> ordersOf(Store st, Request q, String csv) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : GoodsHandlers.ids(csv)) {
            JsonObject o = st.find("orders", "OrderId", id);
            if (o == null || J.l(o, "UserId") != q.userId()) throw new Fail("订单不存在");
            out.add(o);
        }
        return out;
    }

    /** True when the orders named by OrderIds are paid and are the user's first paid orders (the first-order reward). */
    static boolean firstPaid(Store st, Request q) {
        List<JsonObject> os = ordersOf(st, q, q.str("OrderIds"));
        if (os.isEmpty()) return false;
        for (JsonObject o : os) if (!paid(o)) return false;
        return st.filter("orders", o -> J.l(o, "UserId") == q.userId() && paid(o) && !os.contains(o)).isEmpty();
    }

    static boolean paid(JsonObject o) {
        int s = J.i(o, "OrderStatus");
        return s == 8 || s == 4 || s == 5 || (s == 10 && !J.str(o, "PayTime").isEmpty());
    }

    static boolean refunding(Store st, JsonObject o) {
        for (JsonObject r : st.where("refunds", "OrderId", J.l(o, "OrderId"))) if (J.i(r, "Status") == 1) return true;
        return false;
    }

    /** Cancels/closes an order: status, stock and coupons back. */
    static void close(Store st, JsonObject o, int status) {
        o.addProperty("OrderStatus", status);
        o.addProperty("CancelDate", Store.now());
        for (JsonObject it : J.objs(J.arr(o, "Items"))) {
            JsonObject g = Views.goodsById(st, J.l(it, "ProId"));
            JsonObject s = g == null ? null : spec(g, J.str(it, "Specification"));
            if (s != null) {
                s.addProperty("Stock", J.i(s, "Stock") + J.i(it, "ProNum"));
                g.addProperty("Stock", J.i(g, "Stock") + J.i(it, "ProNum"));
            }
        }
        for (JsonObject uc : st.where("userCoupons", "OrderId", J.l(o, "OrderId")))
            if (J.i(uc, "UseStatus") == 1) {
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
            JsonObject u = st.userById(J.l(o, "UserId"));
            if (u != null) {
                u.addProperty("OrderNum", J.i(u, "OrderNum") + 1);
                u.addProperty("IsFirstOrder", 0);
            }
        }
    }

    /** Pieces of an order item sent out: shipped/completed orders send all (or the DeliveryCount the data gives). */
    static int delivered(JsonObject o, JsonObject it) {
        int s = J.i(o, "OrderStatus");
        if (s != 4 && s != 5) return 0;
        return J.has(it, "DeliveryCount") ? J.i(it, "DeliveryCount") : J.i(it, "ProNum");
    }

    /** Pieces of an order item in returns that are not cancelled/failed. */
    static int returned(Store st, JsonObject o, long itemId) {
        int n = 0;
        for (JsonObject r : st.where("returns", "OrderId", J.l(o, "OrderId")))
            if (J.i(r, "Status") != 3)
                for (JsonObject it : J.objs(J.arr(r, "Items"))) if (J.l(it, "OrderDetailId") == itemId) n += J.i(it, "ProNum");
        return n;
    }

    /** An order in after-sale: a refund under way or its latest return still open (the list's status 9). */
    static boolean afterSale(Store st, JsonObject o) {
        JsonObject r = activeReturn(st, o);
        return refunding(st, o) || r != null && J.i(r, "Status") != 3 && J.i(r, "Status") != 4;
    }

    private static JsonObject activeReturn(Store st, JsonObject o) {
        JsonObject last = null;
        for (JsonObject r : st.where("returns", "OrderId", J.l(o, "OrderId"))) if (last == null || J.l(r, "ReturnId") > J.l(last, "ReturnId")) last = r;
        return last;
    }

    private static Object orderList(Request q, Store st) {
        int status = q.i("OrderStatus", 0);
        String kw = q.str("SelectKeyword").toLowerCase();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : myOrders(st, q.userId())) {
            int s = J.i(o, "OrderStatus");
            if (status == 14) {
                JsonObject r = activeReturn(st, o);
                if (r == null || J.i(r, "Status") != 2) continue;
            } else if (status == 9) {
                if (!afterSale(st, o)) continue;
            } else if (status != 0 && (s != status || afterSale(st, o))) continue;
            String day = J.str(o, "OrderDate").length() >= 10 ? J.str(o, "OrderDate").substring(0, 10) : "";
            if (q.has("BeginDate") && day.compareTo(q.str("BeginDate")) < 0) continue;
            if (q.has("EndDate") && day.compareTo(q.str("EndDate")) > 0) continue;
            if (q.i("TheShopId", 0) > 0 && !J.str(o, "TheShop").equals(q.str("TheShopId"))) continue;
            if (q.has("OrderCode") && !J.str(o, "OrderCode").contains(q.str("OrderCode"))) continue;
            if (q.has("ExpressCode") && !J.str(o, "ExpressCode").contains(q.str("ExpressCode"))) continue;
            JsonObject c = J.o(o, "Consignee");
            if (q.has("Receiver") && !J.str(c, "Receiver").contains(q.str("Receiver"))) continue;
            if (q.has("MobilePhone") && !J.str(c, "Phone").contains(q.str("MobilePhone"))) continue;
            StringBuilder text = new StringBuilder(J.str(o, "OrderCode") + " " + J.str(c, "Receiver") + " " + J.str(o, "ExpressCode") + " " + J.str(o, "OuterOrderCode"));
            String nos = "";
            for (JsonObject it : J.objs(J.arr(o, "Items"))) {
                JsonObject g = Views.goodsById(st, J.l(it, "ProId"));
                if (g != null) {
                    text.append(' ').append(J.str(g, "ProductName")).append(' ').append(J.str(g, "ProductNO"));
                    nos += J.str(g, "ProductNO") + " ";
                }
            }
            if (q.has("ProductNo") && !nos.contains(q.str("ProductNo"))) continue;
            if (!kw.isEmpty() && !text.toString().toLowerCase().contains(kw)) continue;
            l.add(o);
        }
        l.sort(Comparator.comparing((JsonObject o) -> J.str(o, "OrderDate")).reversed());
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
        long id = J.l(o, "OrderId");
        int s = J.i(o, "OrderStatus");
        JsonObject t = st.find("theShops", "Id", J.str(o, "TheShop"));
        JsonObject ret = activeReturn(st, o);
        boolean refund = refunding(st, o);
        JsonObject refundRec = null;
        for (JsonObject x : st.where("refunds", "OrderId", id)) refundRec = x;
        boolean retOpen = ret != null && J.i(ret, "Status") != 3 && J.i(ret, "Status") != 4, printed = J.i(o, "Printed") == 1;
        String gathered = refund ? "退款中" : retOpen ? (J.i(ret, "Status") == 2 ? "待寄回" : "售后中") : statusName(s);
        String desc = s == 1 ? "请在" + J.i(st.settings("orderRules"), "AutoCancelHours") + "小时内付款，超时订单将自动取消"
                : s == 8 && printed ? "订单已打印，仓库正在打包" : s == 8 ? (J.i(o, "SendAvailable") == 1 ? "已申请有货先发，仓库正在配货" : "仓库正在配货，请耐心等待")
                : s == 4 ? "包裹已发出，请注意查收" : s == 5 ? "交易完成" : s == 3 ? "订单已取消" : "订单已关闭";
        JsonObject o2 = new JsonObject();
        o2.addProperty("OrderId", id);
        o2.add("OrderCore", J.obj("Id", id, "OrderCode", J.str(o, "OrderCode"), "UserId", J.str(o, "UserId"), "TheShop", J.i(o, "TheShop"),
                "TheShopName", t == null ? "" : J.str(t, "Name"), "TheShopIcon", t == null ? "" : J.str(t, "IconUrl"), "OrderDate", J.str(o, "OrderDate"),
                "PayTime", J.str(o, "PayTime"), "ShopDate", J.str(o, "ShopDate"), "GatheredStatus", s, "GatheredStatusName", gathered,
                "GatheredStatusDesc", desc, "GatheredStatusImageUrl", "", "OrderStatus", s, "OrderStatusName", statusName(s),
                "PaymentStatus", paid(o) ? 1 : 0, "PaymentStatuName", paid(o) ? "已付款" : "未付款", "OgisticsStatus", s == 4 || s == 5 ? 1 : 0,
                "OgisticsStatusName", s == 4 || s == 5 ? "已发货" : "未发货", "ReturnStatus", ret == null ? 0 : J.i(ret, "Status"),
                "ReturnStatusName", ret == null ? "" : returnStatusName(J.i(ret, "Status"))));
        int pro = 0, gifts = 0;
        JsonArray items = new JsonArray();
        JsonArray retList = new JsonArray();
        for (JsonObject it : J.objs(J.arr(o, "Items"))) {
            JsonObject g = Views.goodsById(st, J.l(it, "ProId"));
            if (J.i(it, "IsGift") == 1) gifts += J.i(it, "ProNum");
            else pro += J.i(it, "ProNum");
            JsonObject sp = g == null ? null : spec(g, J.str(it, "Specification"));
            JsonObject so = sp == null ? null : st.find("stockOut", "SpecId", J.l(sp, "Id"));
            boolean stockout = J.i(it, "IsStockout") == 1 || (s == 8 && sp != null && J.i(sp, "Stock") < 0);
            JsonObject state = new JsonObject();
            if (g != null) for (String f : new String[]{"IsPostFree", "IsCashRefund", "IsGoldBrand", "IsSendFast", "IsPowerBrand", "IsRefund", "IsFactory",
                    "IsOriginalImg", "IsSpecialOffer", "IsCloseouts", "IsCooperationBrand", "IsChangeNoReturn", "IsNiceBigImg", "IsOfficialImg"})
                state.addProperty(f, J.i(g, f));
            items.add(J.obj("Id", J.l(it, "Id"), "OrderId", id, "ProId", J.l(it, "ProId"), "ProName", g == null ? "" : J.str(g, "ProductName"),
                    "Keywords", g == null ? "" : J.str(g, "ProductName"), "ProImg", g == null ? "" : J.str(g, "Thumbnail"), "ProPrice", J.d(it, "ProPrice"),
                    "ProNum", J.i(it, "ProNum"), "AddTime", J.str(o, "OrderDate"), "Specification", J.str(it, "Specification"),
                    "ProductNo", g == null ? "" : J.str(g, "ProductNO"), "BrandId", g == null ? 0 : J.l(g, "BrandID"), "ShopPrice", J.d(it, "ProPrice"),
                    "DeliveryCount", delivered(o, it), "PickedCount", printed || s == 4 || s == 5 ? J.i(it, "ProNum") : 0,
                    "IsPicked", printed ? 1 : 0, "IsGift", J.i(it, "IsGift"), "IsDown", g == null || !GoodsHandlers.onSale(g) ? 1 : 0,
                    "IsStockout", stockout ? 1 : 0, "SendFast", g == null ? 0 : J.i(g, "IsSendFast"), "PostFree", g == null ? 0 : J.i(g, "IsPostFree"),
                    "ProductStateInfo", state, "ProductBusinessInfo", g == null ? null : GoodsHandlers.business(st, g), "ArrivalDate", so == null ? "" : J.str(so, "ArrivalDate"), "OutCause", so == null ? "" : J.str(so, "OutCause"),
                    "ReturnFee", 0, "ReturnCouponFee", 0));
            int rn = returned(st, o, J.l(it, "Id"));
            if (rn > 0 && ret != null)
                retList.add(J.obj("OrderId", id, "ProId", J.l(it, "ProId"), "ReturnJumpType", 1, "ReturnJumpValue", J.str(ret, "ReturnId"),
                        "ReturnStatusText", "售后" + rn + "件·" + returnStatusName(J.i(ret, "Status")), "ReturnStatusType", J.i(ret, "Status")));
        }
        o2.add("OrderItems", items);
        o2.add("OrderProductReturnList", retList);
        double fact = J.d(o, "FactPrice");
        o2.add("OrderData", J.obj("OrderId", id, "Courier", J.d(o, "Courier"), "SeniorQCFee", J.d(o, "SeniorQCFee"), "TotalServiceFee", J.d(o, "TotalServiceFee"),
                "TotalPrice", J.d(o, "TotalPrice"), "TotalCost", J.d(o, "TotalPrice"), "CouponFee", J.d(o, "CouponFee"), "FactPrice", fact,
                "Payment", paid(o) ? fact : 0, "ProCount", pro, "GiftCount", gifts, "PackFee", J.d(o, "PackFee"), "OtherFee", J.d(o, "OtherFee"),
                "InnerPackFee", J.d(o, "InnerPackFee"), "BrandCoupon", 0));
        o2.addProperty("TotalMoney", fact);
        JsonObject c = J.o(o, "Consignee");
        if (J.i(o, "EncryptConsignee") == 1) {
            // a third-party order placed while its receiver was still encrypted: the receiver stays hidden
            c = c.deepCopy();
            c.addProperty("Receiver", J.str(c, "Receiver").isEmpty() ? "" : J.str(c, "Receiver").substring(0, 1) + "**");
            c.addProperty("Phone", J.str(c, "Phone").length() == 11 ? J.str(c, "Phone").substring(0, 3) + "****" + J.str(c, "Phone").substring(7) : "");
            c.addProperty("Address", "****");
        }
        JsonObject d = st.find("delivers", "DeliverID", J.i(o, "DeliverId"));
        JsonObject pack = st.find("packages", "PackId", J.i(o, "PackageType"));
        JsonObject inner = st.find("innerPackages", "PackId", J.i(o, "InnerPackageType"));
        JsonObject post = J.obj("OrderId", id, "DeliveryDate", J.str(o, "ShopDate"), "DeliveryMode", J.i(o, "DeliverId"),
                "DeliveryModeName", d == null ? "" : J.str(d, "DistributionName"), "ShipperCode", d == null ? "" : J.str(d, "ShipperCode"),
                "ExpressCode", J.str(o, "ExpressCode"), "ConsigneeRealName", J.str(c, "Receiver"), "ConsigneePhone", J.str(c, "Phone"),
                "ConsigneeProvince", J.str(c, "Province") + "," + J.str(c, "City") + "," + J.str(c, "District"), // the app splits it at ","
                "ConsigneeAddress", J.str(c, "Province") + " " + J.str(c, "City") + " " + J.str(c, "District") + " " + J.str(c, "Address"),
                "ConsigneeZip", J.str(c, "Zip"), "ConsigneeTel", J.str(c, "Tel"), "IDCard", J.str(c, "IDCard"),
                "PackageTypeName", pack == null ? "" : J.str(pack, "PackName"), "InnerPackageTypeName", inner == null ? "" : J.str(inner, "PackName"),
                "PackageType", J.i(o, "PackageType"), "PackageNum", J.i(o, "PackNum"), "Weight", J.d(o, "Weight"), "EncryptConsignee", J.i(o, "EncryptConsignee"), "ConsigneeInfoType", J.i(o, "EncryptConsignee"));
        o2.add("OrderPost", post);
        JsonArray again = new JsonArray();
        for (JsonObject p : J.objs(J.arr(o, "Packages"))) {
            JsonObject pp = post.deepCopy();
            pp.addProperty("ExpressCode", J.str(p, "ExpressCode"));
            pp.addProperty("DeliveryDate", J.str(p, "DeliveryDate"));
            again.add(pp);
        }
        o2.add("ExpressAgainList", again);
        JsonObject card = st.find("favourCards", "Id", J.i(o, "FavourCommonCard"));
        o2.add("OrderParam", J.obj("OrderId", id, "PaymentType", J.i(o, "PayType"), "SendAvailable", J.i(o, "SendAvailable"),
                "FavourCommonCard", J.i(o, "FavourCommonCard"), "FavourCommonCardName", card == null ? J.str(o, "FavourCommonCardRemark") : J.str(card, "Name"),
                "Ticketing", J.i(o, "NeedTicket"), "SendMode", J.i(o, "SendMode"), "PickMode", 0, "PostFree", J.d(o, "Courier") == 0 ? 1 : 0,
                "IsGift", gifts > 0 ? 1 : 0, "SeniorQC", J.i(o, "NeedSeniorQc"), "Invoice", 0));
        o2.add("OrderRemark", J.obj("OrderId", id, "Remark", J.str(o, "Remark")));
        o2.add("OrderOuter", J.obj("OrderId", id, "OrderFrom", J.str(o, "OrderFrom"), "OuterOrderCode", J.str(o, "OuterOrderCode")));
        o2.add("OrderSub", J.obj("OrderId", id, "MainOrderId", id));
        o2.add("OrderMemoMember", J.obj("OrderId", id, "MemoFlag", J.str(o, "MemoFlag"), "Memo", J.str(o, "Memo")));
        o2.add("OrderExt", J.obj("OrderId", id, "LC", "", "Money", ""));
        JsonArray leaves = new JsonArray();
        for (JsonObject lv : J.objs(J.arr(o, "Leaves"))) leaves.add(lv);
        o2.add("OrderLeaves", leaves);
        long left = 0;
        if (s == 1) {
            Date od = parseDate(J.str(o, "OrderDate"));
            left = od == null ? 0 : Math.max(0, (od.getTime() + J.i(st.settings("orderRules"), "AutoCancelHours") * 3600000L - System.currentTimeMillis()) / 1000);
        }
        o2.addProperty("ToAutoCancelSecond", left);
        o2.addProperty("IsZeroGroup", 0);
        o2.addProperty("OrderDetailUrl", "");
        o2.addProperty("IsDeliveryUnreachable", 0);
        o2.addProperty("OrderPostTips", s == 4 && again.size() > 1 ? "该订单分" + again.size() + "个包裹发出" : "");
        o2.addProperty("NewTheShop", J.i(o, "TheShop"));
        o2.addProperty("NewTheShopName", t == null ? "" : J.str(t, "Name"));
        o2.addProperty("NewTheShopIcon", t == null ? "" : J.str(t, "IconUrl"));
        o2.addProperty("TheShopType", 0);
        // buttons
        boolean stockout = false, undelivered = false;
        for (JsonObject it : J.objs(items)) {
            stockout |= J.i(it, "IsStockout") == 1;
            undelivered |= J.i(it, "IsGift") == 0 && J.i(it, "DeliveryCount") < J.i(it, "ProNum") - returned(st, o, J.l(it, "Id"));
        }
        JsonObject oper = J.obj("allow_pay", s == 1 ? 1 : 0, "allow_cancel", s == 1 ? 1 : 0, "apply_refund", s == 8 && !printed && !refund ? 1 : 0,
                "apply_return", (s == 4 || s == 5) && !retOpen ? 1 : 0, "return_text", ret == null ? "" : returnStatusName(J.i(ret, "Status")),
                "modify_return", ret != null && J.i(ret, "Status") == 2 ? 1 : 0, "view_refund", refundRec != null ? 1 : 0,
                "allow_partial", s == 8 && !printed && stockout && J.i(o, "SendAvailable") == 0 ? 1 : 0,
                "return_count", st.where("returns", "OrderId", id).size(), "confirm_receive", s == 4 ? 1 : 0,
                "wait_money", ret != null && J.i(ret, "Status") == 5 ? 1 : 0, "allow_logistic", s == 4 || s == 5 ? 1 : 0,
                "allow_repurchase", s != 1 ? 1 : 0, "apply_express", 0, "allow_comment", 0, "modify_address", (s == 1 || s == 8) && !printed && !refund ? 1 : 0,
                "allow_alipay", s == 1 ? 1 : 0, "apply_id", ret == null ? 0 : J.i(ret, "ReturnId"),
                "apply_no_send_return", (s == 4 || s == 5) && undelivered && !retOpen ? 1 : 0,
                "allow_remind_deliver", s == 8 && !refund && !J.str(o, "RemindDate").startsWith(Store.today()) ? 1 : 0);
        o2.add("OrderOper", oper);
        return o2;
    }

    /** Logistics of an order (LogisticsBean): traces from the data, else from its ship/finish dates. */
    static JsonObject logistics(Store st, JsonObject o) {
        int s = J.i(o, "OrderStatus");
        if (s != 4 && s != 5) throw new Fail("订单还未发货，暂无物流信息");
        JsonObject d = st.find("delivers", "DeliverID", J.i(o, "DeliverId"));
        JsonObject c = J.o(o, "Consignee");
        List<String[]> tr = new ArrayList<>();
        Date ship = parseDate(J.str(o, "ShopDate"));
        JsonObject src = st.find("theShops", "Id", J.str(o, "TheShop"));
        String from = src == null ? "发货仓" : J.str(src, "AbbrAddress");
        if (ship != null) {
            tr.add(new String[]{Store.fmt(ship), "【" + from + "】快件已由" + (d == null ? "快递" : J.str(d, "DistributionName")) + "揽收"});
            tr.add(new String[]{Store.fmt(new Date(ship.getTime() + 8 * 3600000L)), "【" + from + "转运中心】快件已发往" + J.str(c, "City")});
            Date arrive = new Date(ship.getTime() + 30 * 3600000L);
            if (arrive.before(new Date())) tr.add(new String[]{Store.fmt(arrive), "【" + J.str(c, "City") + "】快件已到达" + J.str(c, "District") + "网点，正在派送"});
        }
        if (s == 5 && !J.str(o, "FinishDate").isEmpty()) tr.add(new String[]{J.str(o, "FinishDate"), "【" + J.str(c, "City") + "】快件已签收，签收人：" + J.str(c, "Receiver")});
        JsonArray traces = new JsonArray();
        for (int i = tr.size() - 1; i >= 0; i--) {
            String t = tr.get(i)[0];
            traces.add(J.obj("AcceptTime", t, "AcceptTime_Day", t.substring(0, 10), "AcceptTime_Min", t.substring(11, 16), "AcceptStation", tr.get(i)[1]));
        }
        return J.obj("EBusinessID", "1", "OrderCode", J.str(o, "OrderCode"), "ShipperCode", d == null ? "" : J.str(d, "ShipperCode"),
                "LogisticCode", J.str(o, "ExpressCode"), "Reason", "", "Traces", traces, "ShipperName", d == null ? "" : J.str(d, "DistributionName"));
    }

    // ==================== after-sale ====================

    static String returnStatusName(int s) {
        for (String[] x : RETURN_STATUS) if (x[0].equals(String.valueOf(s))) return x[1];
        return "";
    }

    static JsonObject myReturn(Store st, Request q) {
        JsonObject r = st.find("returns", "ReturnId", q.l("ReturnId", 0));
        if (r == null || J.l(r, "UserId") != q.userId()) throw new Fail("售后单不存在");
        return r;
    }

    static JsonObject smOrder(Store st, JsonObject r) {
        JsonObject last = null;
        for (JsonObject s : st.where("smOrders", "ReturnId", J.l(r, "ReturnId"))) last = s;
        return last;
    }

    static int returnWeight(Store st, JsonObject r) {
        int w = 0;
        for (JsonObject it : J.objs(J.arr(r, "Items"))) {
            JsonObject g = Views.goodsById(st, J.l(it, "ProId"));
            if (g != null) w += J.i(g, "Weight") * J.i(it, "ProNum");
        }
        return w;
    }

    static double pickUpFee(Store st, int grams, String province) {
        JsonObject rules = st.settings("orderRules");
        double fee = J.d(rules, "PickUpFirstFee");
        if (grams > 1000) fee += Math.ceil((grams - 1000) / 1000.0) * J.d(rules, "PickUpExtraFeePerKg");
        return round(fee);
    }

    static JsonObject newReturn(Store st, Request q, JsonObject o, List<JsonObject> items, String cause, int dealType, int status,
                                String express, String expressCode, int sendType, String more, String pics) {
        long id = st.nextId("returns", "ReturnId");
        double money = 0;
        for (JsonObject it : items)
            for (JsonObject oi : J.objs(J.arr(o, "Items"))) if (J.l(oi, "Id") == J.l(it, "OrderDetailId")) money += J.d(oi, "ProPrice") * J.i(it, "ProNum");
        JsonObject r = J.obj("ReturnId", id, "ReturnCode", "TH" + new java.text.SimpleDateFormat("yyyyMMdd").format(new Date()) + id, "UserId", q.userId(),
                "OrderId", J.l(o, "OrderId"), "DealType", dealType, "NewCause", cause, "Express", express, "ExpressCode", expressCode, "SendType", sendType,
                "AboutMoreInfo", more, "PicPath", pics, "Status", status, "ApplyDate", Store.now(), "ReturnMoney", round(money), "Items", J.toArr(items));
        if (!expressCode.isEmpty()) r.addProperty("SendDate", Store.now());
        st.add("returns", r);
        return r;
    }

    private static Object returnSubmit(Request q, Store st) {
        JsonObject o = myOrder(st, q);
        JsonObject edit = q.l("ReturnId", 0) > 0 ? myReturn(st, q) : null;
        if (edit != null && J.i(edit, "Status") != 2 && J.i(edit, "Status") != 5) throw new Fail("售后单已处理，不能修改");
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
            for (JsonObject x : J.objs(J.arr(o, "Items"))) if (J.l(x, "Id") == itemId) oi = x;
            if (oi == null) throw new Fail("售后商品不属于该订单");
            int already = returned(st, o, itemId);
            if (edit != null) for (JsonObject it : J.objs(J.arr(edit, "Items"))) if (J.l(it, "OrderDetailId") == itemId) already -= J.i(it, "ProNum");
            int base = J.i(o, "OrderStatus") == 4 || J.i(o, "OrderStatus") == 5 ? delivered(o, oi) : J.i(oi, "ProNum");
            if (n <= 0 || n + already > base) throw new Fail("售后数量超出可申请数量");
            items.add(J.obj("OrderDetailId", itemId, "ProId", J.l(oi, "ProId"), "ProNum", n));
        }
        int deal = q.i("DealType", 1);
        int sendType = deal == 2 ? q.i("SendType", 1) : 0;
        String code = deal == 2 ? q.str("ExpressCode") : "";
        if (deal == 2 && sendType == 1 && !code.isEmpty() && (code.length() < 8 || code.length() > 20)) throw new Fail("快递单号应为8-20位");
        int status = deal == 1 || !code.isEmpty() ? 5 : 2;
        if (edit == null) {
            JsonObject r = newReturn(st, q, o, items, cause, deal, status, deal == 2 ? q.str("Express") : "", code, sendType, q.str("AboutMoreInfo"), q.str("PicPath"));
            return Result.ok(J.i(r, "ReturnId"), "提交成功");
        }
        double money = 0;
        for (JsonObject it : items)
            for (JsonObject oi : J.objs(J.arr(o, "Items"))) if (J.l(oi, "Id") == J.l(it, "OrderDetailId")) money += J.d(oi, "ProPrice") * J.i(it, "ProNum");
        edit.add("Items", J.toArr(items));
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
        if (!(sm != null && J.i(sm, "Status") >= 0 && J.i(sm, "Status") < 1)) edit.addProperty("Status", status);
        return Result.ok(J.i(edit, "ReturnId"), "修改成功");
    }

    private static Object returnList(Request q, Store st) {
        int status = q.i("Status", 0);
        String kw = q.str("SelectKeyword").toLowerCase();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : st.where("returns", "UserId", q.userId())) {
            if (status != 0 && J.i(r, "Status") != status) continue;
            JsonObject o = st.find("orders", "OrderId", J.l(r, "OrderId"));
            if (o == null) continue;
            String day = J.str(r, "ApplyDate").length() >= 10 ? J.str(r, "ApplyDate").substring(0, 10) : "";
            if (q.has("BeginDate") && day.compareTo(q.str("BeginDate")) < 0) continue;
            if (q.has("EndDate") && day.compareTo(q.str("EndDate")) > 0) continue;
            if (q.i("TheShopId", 0) > 0 && !J.str(o, "TheShop").equals(q.str("TheShopId"))) continue;
            if (q.i("NewReturnCause", 0) > 0 && !J.str(r, "NewCause").equals(q.str("NewReturnCause"))) continue;
            if (!kw.isEmpty()) {
                StringBuilder t = new StringBuilder(J.str(r, "ReturnCode") + " " + J.str(o, "OrderCode") + " " + J.str(r, "ExpressCode"));
                for (JsonObject it : J.objs(J.arr(r, "Items"))) {
                    JsonObject g = Views.goodsById(st, J.l(it, "ProId"));
                    if (g != null) t.append(' ').append(J.str(g, "ProductName")).append(' ').append(J.str(g, "ProductNO"));
                }
                if (!t.toString().toLowerCase().contains(kw)) continue;
            }
            l.add(r);
        }
        l.sort(Comparator.comparing((JsonObject r) -> J.str(r, "ApplyDate")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : l) out.add(serviceBean(st, q, r));
        return Result.page(out, q);
    }

    /** A return entity as ServiceOrderBean (ReturnOper, ReturnInfo, ReturnProList, SmOrder, OrderInfo). */
    static JsonObject serviceBean(Store st, Request q, JsonObject r) {
        JsonObject o = st.find("orders", "OrderId", J.l(r, "OrderId"));
        int s = J.i(r, "Status");
        JsonObject sm = smOrder(st, r);
        boolean smLive = sm != null && J.i(sm, "Status") >= 0;
        String cause = J.str(r, "NewCause");
        String tips = s == 2 ? (J.i(r, "SendType") == 2 ? "请预约快递员上门取件" : "请尽快寄回商品并填写快递单号")
                : s == 1 ? "请支付上门取件运费" : s == 5 ? (J.i(r, "DealType") == 1 ? "平台审核中，审核通过后退款至余额" : "仓库收到退货后将尽快为您退款")
                : s == 4 ? "退款已退回余额" : J.str(r, "Closed").isEmpty() ? "售后已关闭" : J.str(r, "Closed");
        // the app's ReturnInfo: Status 1 = the parcel is still to be sent (the pick-up phase, booked or not);
        // NewGatheredStatus = its progress (1 to send, 3 returning, 5 refunded, 6 closed, 7 failed)
        int appStatus = s == 2 || s == 1 ? 1 : s == 5 ? 2 : s == 4 ? 3 : 4;
        int progress = s == 2 || s == 1 ? 1 : s == 5 ? 3 : s == 4 ? 5 : "用户取消".equals(J.str(r, "Closed")) ? 6 : 7;
        JsonObject info = J.obj("Id", J.l(r, "ReturnId"), "ReturnCode", J.str(r, "ReturnCode"), "OrderId", J.l(r, "OrderId"),
                "OrderCode", o == null ? "" : J.str(o, "OrderCode"), "DealType", J.i(r, "DealType"), "CauseDescribe", CAUSES.getOrDefault(cause, ""),
                "NewCause", cause, "NewCauseDescribe", CAUSES.getOrDefault(cause, ""), "IsBackExpress", 0, "Express", J.str(r, "Express"),
                "ExpressCode", J.str(r, "ExpressCode"), "SendDate", J.str(r, "SendDate"), "Status", appStatus, "StatusName", returnStatusName(s),
                "StatusDescription", tips, "UserId", J.str(r, "UserId"), "ApplyDate", J.str(r, "ApplyDate"), "AboutExpressFee", J.str(r, "AboutMoreInfo"),
                "Remark", J.str(r, "AboutMoreInfo"), "PaymentType", "余额", "ReturnMoney", J.d(r, "ReturnMoney"), "PicPath", J.str(r, "PicPath"),
                "ModifyDate", J.str(r, "ModifyDate"), "ConsigneeRealName", o == null ? "" : J.str(J.o(o, "Consignee"), "Receiver"),
                "TheShop", o == null ? 0 : J.i(o, "TheShop"), "Received", s == 4 ? 1 : 0, "OrderFrom", o == null ? "" : J.str(o, "OrderFrom"),
                "GatheredStatus", s, "GatheredStatusName", returnStatusName(s), "ReturnOrderType", J.i(r, "DealType") == 2 ? 1 : 2, /* the app: 1 = 退货退款; DealType 2 = 退货退款 */ "SendType", J.i(r, "SendType"),
                "NewGatheredStatus", progress, "NewGatheredStatusName", returnStatusName(s), "NewGatheredStatusTips", tips,
                "SmOrderGatheredStatusName", sm == null ? "" : J.str(sm, "StatusName"), "SmOrderNewGatheredStatusTips", sm == null ? "" : J.str(sm, "StatusName"));
        JsonArray pros = new JsonArray();
        for (JsonObject it : J.objs(J.arr(r, "Items"))) {
            JsonObject g = Views.goodsById(st, J.l(it, "ProId"));
            JsonObject oi = null;
            if (o != null) for (JsonObject x : J.objs(J.arr(o, "Items"))) if (J.l(x, "Id") == J.l(it, "OrderDetailId")) oi = x;
            pros.add(J.obj("Id", J.l(it, "OrderDetailId"), "ReturnId", J.l(r, "ReturnId"), "OrderId", J.l(r, "OrderId"), "ProId", J.l(it, "ProId"),
                    "ProName", g == null ? "" : J.str(g, "ProductName"), "Keywords", g == null ? "" : J.str(g, "ProductName"),
                    "ProSpec", oi == null ? "" : J.str(oi, "Specification"), "ProPrice", oi == null ? 0 : J.d(oi, "ProPrice"), "ProNum", J.i(it, "ProNum"),
                    "OrderDetailId", J.l(it, "OrderDetailId"), "ProductWeight", g == null ? 0 : J.i(g, "Weight"), "ProductCode", g == null ? "" : J.str(g, "ProductNO"),
                    "ProductImgUrl", g == null ? "" : J.str(g, "Thumbnail"), "ReturnFee", 0));
        }
        JsonObject out = J.obj("ReturnOper", J.obj("ViewReturn", 1, "EditReturn", s == 2 && !smLive ? 1 : 0, "CancelReturn", s == 2 || s == 5 && J.i(r, "DealType") == 1 ? 1 : 0,
                "SubmitSmOrder", s == 2 && J.i(r, "SendType") == 2 && !smLive ? 1 : 0, "CancelSmOrder", smLive && J.i(sm, "Status") < 2 ? 1 : 0,
                "PaySmOrder", smLive && J.i(sm, "Status") == 0 ? 1 : 0), "ReturnInfo", info, "ReturnProList", pros);
        if (sm != null) {
            JsonObject smBean = sm.deepCopy();
            if (J.i(sm, "Status") < 0) smBean.addProperty("Status", 99); // the app: 99 = cancelled, can be booked again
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

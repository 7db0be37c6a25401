/*
 * Registers the wallet, payment, coupon and VIP routes on the Router, each of which reads and
 * changes the user, withdrawal, bill, deposit-order and coupon lists of the Store it is handed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend replacement handlers: wallet (balance = users.Balance, 0 at start), recharge, withdrawal, bills, payments,
 * coupons, VIP (data: wallet.json paySwitch, rechargePaySwitch, walletRules, depositTypes, depositHis, couponTemplates,
 * userCoupons; written by these calls: depositOrders, withdrawals). Every payment through Alipay / WeChat / ChinaUMS
 * only creates an unpaid deposit order (payCode) with what the app needs to start its stand-in SDK; nothing marks it
 * paid. Balance payment takes the money only when the balance covers it and the pay password matches.
 */
public class WalletHandlers {

    public static void register(Router r) {
        // ---- wallet ----
        r.post("/server/Deposit/Get", true, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject u = q.user();
            double in = 0, out = 0;
            for (JsonObject h : st.where("depositHis", "UserId", q.userId())) {
                in += Json.doubleOf(h, "InCome");
                out += Json.doubleOf(h, "OutCome");
            }
            return Json.obj("RemainMoney", Json.doubleOf(u, "Balance"), "CashMoneyLimit", cashLimitLeft(st, q.userId()), "FreezeMoney", frozen(st, q.userId()),
                    "TotalInCome", OrderHandlers.round(in), "TotalOutCome", OrderHandlers.round(out));
        }));
        r.post("/server/Deposit/Cash", true, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject u = q.user();
            JsonObject rules = st.settings("walletRules");
            double amount = OrderHandlers.round(q.doubleParam("CashMoney", 0));
            if (Json.str(u, "Alipay").isEmpty()) throw new Fail("会员未绑定支付宝");
            if (amount < Json.doubleOf(rules, "MinCash")) throw new Fail("最低提现金额不低于" + GoodsHandlers.money(Json.doubleOf(rules, "MinCash")) + "元");
            if (amount > Json.doubleOf(u, "Balance")) throw new Fail("余额不足");
            if (amount > cashLimitLeft(st, q.userId())) throw new Fail("金额超过今日剩余提现额");
            double fee = amount <= 100 ? 1 : OrderHandlers.round(amount * 0.01);
            long id = st.nextId("withdrawals", "Id");
            double balance = OrderHandlers.round(Json.doubleOf(u, "Balance") - amount);
            u.addProperty("Balance", balance);
            JsonObject w = Json.obj("Id", id, "UserId", q.userId(), "CashCode", "TX" + id, "CashMoney", amount, "Fee", fee,
                    "RealMoney", OrderHandlers.round(amount - fee), "Alipay", Json.str(u, "Alipay"), "AlipayName", Json.str(u, "AlipayName"),
                    "Status", 1, "StatusName", "审核中", "CashDate", Store.now());
            st.add("withdrawals", w);
            bill(st, q.userId(), 4, Json.str(w, "CashCode"), "提现到支付宝 " + Json.str(u, "Alipay"), 0, amount);
            return w;
        }));
        r.post("/server/DepositHis/DepositTypeList", false, OrderHandlers.withFixedDates((q, st) -> st.list("depositTypes")));
        r.post("/server/DepositHis/List", true, OrderHandlers.withFixedDates((q, st) -> {
            int io = q.intParam("InOrOutType", 0), type = q.intParam("DepositType", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : st.where("depositHis", "UserId", q.userId())) {
                String day = Json.str(h, "DepositDate").length() >= 10 ? Json.str(h, "DepositDate").substring(0, 10) : "";
                if (q.has("FromDate") && day.compareTo(q.str("FromDate")) < 0) continue;
                if (q.has("ToDate") && day.compareTo(q.str("ToDate")) > 0) continue;
                if (io == 1 && Json.doubleOf(h, "InCome") <= 0) continue;
                if (io == 2 && Json.doubleOf(h, "OutCome") <= 0) continue;
                if (type > 0 && Json.intOf(h, "DepositType") != type) continue;
                JsonObject o = h.deepCopy();
                JsonObject t = st.find("depositTypes", "TypeId", Json.intOf(h, "DepositType"));
                o.addProperty("DepositTypeName", t == null ? "" : Json.str(t, "TypeName"));
                l.add(o);
            }
            l.sort(Comparator.comparing((JsonObject h) -> Json.str(h, "DepositDate")).thenComparing(h -> Json.longOf(h, "id")).reversed());
            return Result.page(l, q);
        }));

        // ---- payment ----
        r.post("/server/Payment/PayTypeSwitch", false, (q, st) -> st.settings("paySwitch"));
        r.post("/server/Payment/RechargePayTypeSwitch", false, (q, st) -> st.settings("rechargePaySwitch"));
        r.post("/server/Payment/CheckPayPassWord", true, (q, st) -> {
            JsonObject u = q.user();
            if (Json.intOf(u, "IsPayPassword") != 1) throw new Fail("未设置支付密码");
            return Json.str(u, "PayPassWord").equalsIgnoreCase(q.str("PayPassword"));
        });
        r.post("/server/Payment/GetBatchPayInfo", true, OrderHandlers.withFixedDates((q, st) -> {
            List<JsonObject> os = unpaidOrders(st, q);
            double total = 0;
            for (JsonObject o : os) total += Json.doubleOf(o, "FactPrice");
            return Json.obj("IsPayPassword", Json.intOf(q.user(), "IsPayPassword"), "RemainMoney", Json.doubleOf(q.user(), "Balance"),
                    "TotalFactPrice", OrderHandlers.round(total), "OrderIds", q.str("OrderIds"));
        }));
        r.post("/server/Payment/BatchDepositPay", true, OrderHandlers.withFixedDates((q, st) -> {
            List<JsonObject> os = unpaidOrders(st, q);
            double total = 0;
            for (JsonObject o : os) total += Json.doubleOf(o, "FactPrice");
            total = OrderHandlers.round(total);
            takeBalance(st, q, total, 2, "订单支付", codes(os));
            OrderHandlers.markPaid(st, os, "余额");
            return Result.ok(true, "支付成功");
        }));
        Router.Handler alipay = OrderHandlers.withFixedDates((q, st) -> payOrders(q, st, "alipay"));
        Router.Handler wxpay = OrderHandlers.withFixedDates((q, st) -> payOrders(q, st, "wxpay"));
        r.post("/server/Payment/NewAlipayApp", true, alipay);
        r.post("/server/Payment/UpbcAlipayApp", true, alipay);
        r.post("/server/Payment/NewWxpayApp", true, wxpay);
        r.post("/server/Payment/UpbcWxpayApp", true, wxpay);
        Router.Handler recharge = OrderHandlers.withFixedDates((q, st) -> {
            double amount = OrderHandlers.round(q.doubleParam("RechargeMoney", 0));
            JsonObject rules = st.settings("walletRules");
            if (amount < Json.doubleOf(rules, "MinRecharge")) throw new Fail("充值金额不能低于" + GoodsHandlers.money(Json.doubleOf(rules, "MinRecharge")) + "元");
            if (amount > Json.doubleOf(rules, "MaxRecharge")) throw new Fail("单笔充值不能超过" + GoodsHandlers.money(Json.doubleOf(rules, "MaxRecharge")) + "元");
            String channel = q.path.contains("Wxpay") || (q.path.endsWith("PayDepositRecharge") && q.intParam("PayType", 0) == 1) ? "wxpay" : "alipay";
            return launch(q, st, "recharge", "", amount, channel, "账户余额充值");
        });
        r.post("/server/Payment/PayDepositRecharge", true, recharge);
        r.post("/server/Payment/UpbcAlipayDepositRecharge", true, recharge);
        r.post("/server/Payment/UpbcWxpayDepositRecharge", true, recharge);
        r.post("/server/Payment/GetDepositOrderInfo", true, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject d = st.find("depositOrders", "DepositOrderId", q.str("DepositOrderId"));
            if (d == null || Json.longOf(d, "UserId") != q.userId()) throw new Fail("支付单不存在");
            return Json.obj("Id", Json.longOf(d, "Id"), "OrderId", Json.str(d, "DepositOrderId"), "OrderDate", Json.str(d, "OrderDate"),
                    "OrderStatusName", Json.str(d, "OrderStatusName"), "FinishDate", Json.str(d, "FinishDate"), "OrderStatus", Json.intOf(d, "OrderStatus"));
        }));
        // pick-up fee of a return (SmOrder)
        r.post("/server/Payment/GetSmOrderBatchPayInfo", true, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject sm = unpaidSm(st, q);
            return Json.obj("IsPayPassword", Json.intOf(q.user(), "IsPayPassword"), "RemainMoney", Json.doubleOf(q.user(), "Balance"),
                    "TotalFactPrice", Json.doubleOf(sm, "Amount"), "OrderIds", Json.str(sm, "Id"));
        }));
        r.post("/server/Payment/SmOrderPayByDeposit", true, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject sm = unpaidSm(st, q);
            takeBalance(st, q, Json.doubleOf(sm, "Amount"), 7, "上门取件运费", Json.str(sm, "SmCode"));
            smPaid(st, sm);
            return Result.ok(true, "支付成功");
        }));
        Router.Handler smPay = OrderHandlers.withFixedDates((q, st) -> {
            JsonObject sm = unpaidSm(st, q);
            String channel = q.path.contains("Alipay") ? "alipay" : "wxpay";
            double part = q.doubleParam("RechargeMoney", 0) > 0 ? q.doubleParam("RechargeMoney", 0) : Json.doubleOf(sm, "Amount");
            checkPayPassword(q, part < Json.doubleOf(sm, "Amount"));
            return launch(q, st, "smorder", Json.str(sm, "Id"), OrderHandlers.round(part), channel, "上门取件运费");
        });
        r.post("/server/Payment/SmOrderAlipayApp", true, smPay);
        r.post("/server/Payment/SmOrderCreateAlipayAppOrder_Upbc", true, smPay);
        r.post("/server/Payment/SmOrderWxpayApp", true, smPay);
        r.post("/server/Payment/SmOrderCreateWeixinAppOrder_Upbc", true, smPay);

        // ---- coupons ----
        r.post("/server/Coupon/CouponPickList", false, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject g = q.longParam("ProductId", 0) > 0 ? Views.goodsById(st, q.longParam("ProductId", 0)) : null;
            long brand = q.longParam("BrandId", g == null ? 0 : Json.longOf(g, "BrandID"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : live(st)) {
                if (Json.intOf(t, "Hidden") == 1) continue;
                boolean fits = g != null ? GoodsHandlers.couponFits(t, g) && Json.intOf(t, "SenderType") != 0 || Json.intOf(t, "SenderType") == 0 && Json.intOf(t, "ShowOnGoods") == 1
                        : Json.intOf(t, "SenderType") == 1 && Json.longOf(t, "BrandId") == brand;
                if (!fits) continue;
                JsonObject c = couponBean(st, t, null);
                c.addProperty("GetStatus", canClaim(st, q.userId(), t) ? 0 : 1);
                c.addProperty("ProductId", g == null ? 0 : Json.longOf(g, "Pro_ID"));
                out.add(c);
            }
            return out;
        }));
        r.post("/server/Coupon/PickCoupon", true, OrderHandlers.withFixedDates((q, st) -> {
            List<JsonObject> ts = new ArrayList<>();
            if (q.longParam("CouponId", 0) > 0) ts.add(st.get("couponTemplates", "CouponId", q.longParam("CouponId", 0), "优惠券不存在"));
            else if (q.longParam("CouponGroup", 0) > 0) ts.addAll(st.where("couponTemplates", "CouponGroup", q.longParam("CouponGroup", 0)));
            if (ts.isEmpty()) throw new Fail("优惠券不存在");
            int n = 0;
            for (JsonObject t : ts) {
                if (Json.str(t, "EndDate").compareTo(Store.now()) < 0) throw new Fail("优惠券已过期");
                if (!canClaim(st, q.userId(), t)) {
                    if (ts.size() == 1) throw new Fail(leftStock(st, t) <= 0 ? "优惠券已领完" : "您已领取过该优惠券");
                    continue;
                }
                giveCoupon(st, q.userId(), t);
                n++;
            }
            if (n == 0) throw new Fail("您已领取过这些优惠券");
            if (q.intParam("IsSubscribe", 0) == 1) q.user().addProperty("IsSubscribe", 1);
            return Result.ok(true, "领取成功");
        }));
        r.post("/server/Coupon/PickCouponInfo", false, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject bestP = null, bestB = null;
            boolean claimable = false;
            for (Long pid : GoodsHandlers.ids(q.str("ProductId"))) {
                JsonObject g = Views.goodsById(st, pid);
                if (g == null) continue;
                for (JsonObject t : live(st)) {
                    if (!GoodsHandlers.couponFits(t, g)) continue;
                    boolean mine = hasUsable(st, q.userId(), t);
                    boolean can = canClaim(st, q.userId(), t) && (Json.intOf(t, "SenderType") != 0 || Json.intOf(t, "ShowOnGoods") == 1);
                    if (!mine && !can) continue;
                    if (can && !mine) claimable = true;
                    if (Json.intOf(t, "SenderType") == 0) {
                        if (bestP == null || Json.doubleOf(t, "TheMoney") > Json.doubleOf(bestP, "TheMoney")) bestP = t;
                    } else if (bestB == null || Json.doubleOf(t, "TheMoney") > Json.doubleOf(bestB, "TheMoney")) bestB = t;
                }
            }
            // ChooseSpecsDialog: 0 orders the goods (立即订购), 1 opens the claim sheet (立即抢): only while a fitting coupon is left to claim
            return Json.obj("SatisfyStatus", claimable ? 1 : 0,
                    "PlatformCouponPickInfo", bestP == null ? null : "满" + (int) Json.doubleOf(bestP, "MoneyLimit") + "减" + (int) Json.doubleOf(bestP, "TheMoney"),
                    "BrandCouponPickInfo", bestB == null ? null : "满" + (int) Json.doubleOf(bestB, "MoneyLimit") + "减" + (int) Json.doubleOf(bestB, "TheMoney"));
        }));
        r.post("/server/Coupon/AutoPickCoupon", true, OrderHandlers.withFixedDates((q, st) -> {
            JsonObject g = GoodsHandlers.goods(st, q.longParam("ProductId", 0));
            double total = q.doubleParam("TotalPrice", 0);
            int n = 0;
            double money = 0;
            for (JsonObject t : live(st))
                if (Json.intOf(t, "SenderType") != 0 && Json.intOf(t, "AutoPick") == 1 && GoodsHandlers.couponFits(t, g) && total >= Json.doubleOf(t, "MoneyLimit") && canClaim(st, q.userId(), t)) {
                    giveCoupon(st, q.userId(), t);
                    n++;
                    money += Json.doubleOf(t, "TheMoney");
                }
            return n == 0 ? "" : "已为您自动领取" + n + "张优惠券，共减" + (int) money + "元";
        }));
        r.post("/server/Coupon/PlatformCouponList", false, OrderHandlers.withFixedDates((q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : live(st)) {
                if (Json.intOf(t, "SenderType") != 0 || Json.intOf(t, "Hidden") == 1) continue;
                if (q.intParam("limitMode", 0) > 0 && (Json.intOf(t, "limitMode") != q.intParam("limitMode", 0) || !Json.str(t, "limitModeValue").equals(q.str("limitModeValue")))) continue;
                if (q.intParam("TheShop", 0) > 0 && Json.intOf(t, "TheShop") > 0 && Json.intOf(t, "TheShop") != q.intParam("TheShop", 0)) continue;
                int got = claimed(st, q.userId(), t);
                out.add(Json.obj("couponTypeId", Json.longOf(t, "CouponId"), "theMoney", Json.intOf(t, "TheMoney"), "moneyLimit", Json.intOf(t, "MoneyLimit"),
                        "expireTimeStr", Json.str(t, "EndDate").substring(0, 10), "expireTimeStr2", "领取后" + Json.intOf(t, "ExpireDays") + "天内有效",
                        "expireType", 2, "receivedNum", got, "getNumLimit", Json.intOf(t, "GetNumLimit"), "useNumLimit", Json.intOf(t, "UseNumLimit"),
                        "limitMode", Json.intOf(t, "limitMode"), "limitModeValue", Json.intOf(t, "limitModeValue"), "limitModeStr", Json.str(t, "CouponName"),
                        "received", canClaim(st, q.userId(), t) ? 0 : 1));
            }
            return Result.page(out, q);
        }));
        r.post("/server/Coupon/BrandCouponList", false, OrderHandlers.withFixedDates((q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : live(st)) {
                if (Json.intOf(t, "SenderType") != 1) continue;
                JsonObject s = st.find("shops", "Bid", Json.longOf(t, "BrandId"));
                if (s == null || !Views.inTheShop(st, s, q.intParam("TheShop", 0))) continue;
                List<JsonObject> goods = Views.sortGoods(st.filter("goods", g -> Json.longOf(g, "BrandID") == Json.longOf(s, "Bid") && GoodsHandlers.onSale(g)), 2, 0);
                out.add(Json.obj("ProductBrandInfo", s.deepCopy(), "CouponId", Json.longOf(t, "CouponId"), "CouponName", Json.str(t, "CouponName"),
                        "Amount", Json.doubleOf(t, "TheMoney"), "AmountLimit", Json.doubleOf(t, "MoneyLimit"), "Received", canClaim(st, q.userId(), t) ? 0 : 1,
                        "ProductList", Json.toArr(GoodsHandlers.goodsBeans(st, q, goods.subList(0, Math.min(3, goods.size()))))));
            }
            return Result.page(out, q);
        }));
        r.post("/server/Coupon/BrandCouponSpecifyList", false, OrderHandlers.withFixedDates((q, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : live(st)) {
                if (Json.intOf(t, "SenderType") != 2) continue;
                for (JsonElement pid : Json.arr(t, "ProductIds")) {
                    JsonObject g = Views.goodsById(st, pid.getAsLong());
                    if (g == null || !GoodsHandlers.onSale(g) || !Views.inTheShop(st, g, q.intParam("TheShop", 0))) continue;
                    out.add(Json.obj("ProductInfo", GoodsHandlers.goodsBean(st, q, g), "SpecifyInfo", Json.obj("id", Json.longOf(t, "CouponId"), "amount", Json.doubleOf(t, "TheMoney"),
                            "amountLimit", Json.doubleOf(t, "MoneyLimit"), "productId", Json.longOf(g, "Pro_ID"), "receiveCoupon", canClaim(st, q.userId(), t) ? 0 : 1)));
                }
            }
            return Result.page(out, q);
        }));
        r.post("/server/Coupon/NewCouponList", true, OrderHandlers.withFixedDates((q, st) -> {
            // UseStatus 0 usable / 1 used / 2 expired; SenderType -1 all, 0 platform, 1 shop (shop and goods coupons);
            // OrderFiled 0 latest received first, 1 expiring first, 2 largest amount first
            int status = q.intParam("UseStatus", q.intParam("Status", 0)), sender = q.intParam("SenderType", -1), order = q.intParam("OrderFiled", 0);
            List<JsonObject[]> mine = new ArrayList<>();
            for (JsonObject uc : st.where("userCoupons", "UserId", q.userId())) {
                JsonObject t = st.find("couponTemplates", "CouponId", Json.longOf(uc, "CouponId"));
                if (t == null || useStatus(uc) != status) continue;
                if (sender >= 0 && (Json.intOf(t, "SenderType") == 0) != (sender == 0)) continue;
                if (q.intParam("TheShopId", 0) > 0 && Json.intOf(t, "TheShop") > 0 && Json.intOf(t, "TheShop") != q.intParam("TheShopId", 0)) continue;
                mine.add(new JsonObject[]{uc, t});
            }
            Comparator<JsonObject[]> by = order == 1 ? Comparator.comparing((JsonObject[] p) -> Json.str(p[0], "EndDate"))
                    : order == 2 ? Comparator.comparing((JsonObject[] p) -> -Json.doubleOf(p[1], "TheMoney"))
                    : Comparator.comparing((JsonObject[] p) -> Json.str(p[0], "GetDate")).reversed();
            mine.sort(by.thenComparing(p -> -Json.longOf(p[0], "Id")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject[] p : mine) out.add(couponBean(st, p[1], p[0]));
            return Result.page(out, q);
        }));

        // ---- VIP ----
        GoodsHandlers.opt(r, "/server/User/GetVipInfo", true, (q, st) -> {
            JsonObject u = q.user();
            JsonArray tiers = new JsonArray();
            int orders = Json.intOf(u, "OrderNum");
            JsonObject mine = AccountHandlers.memberVipInfo(st, u);
            int rank = mine == null ? 0 : Json.intOf(mine, "Vip");
            for (JsonObject level : st.list("vipLevels")) tiers.add(AccountHandlers.vipManageInfo(level, orders, Json.intOf(level, "Rank") <= rank));
            return Json.obj("VipInfoList", tiers, "MemberVipInfo", mine);
        });
    }

    // ==================== money ====================

    private static double cashLimitLeft(Store st, long user) {
        double used = 0;
        for (JsonObject w : st.where("withdrawals", "UserId", user))
            if (Json.str(w, "CashDate").startsWith(Store.today()) && Json.intOf(w, "Status") != 3) used += Json.doubleOf(w, "CashMoney");
        return OrderHandlers.round(Math.max(0, Json.doubleOf(st.settings("walletRules"), "DailyCashLimit") - used));
    }

    private static double frozen(Store st, long user) {
        double f = 0;
        for (JsonObject w : st.where("withdrawals", "UserId", user)) if (Json.intOf(w, "Status") == 1) f += Json.doubleOf(w, "CashMoney");
        return OrderHandlers.round(f);
    }

    /** Adds a bill line (InCome or OutCome) with the balance after it. */
    static void bill(Store st, long user, int type, String code, String remark, double in, double out) {
        JsonObject u = st.userById(user);
        st.add("depositHis", Json.obj("id", st.nextId("depositHis", "id"), "UserId", user, "DepositType", type, "DepositDate", Store.now(),
                "ObjectCode", code, "Remark", remark, "InCome", in, "OutCome", out, "RemainMoney", Json.doubleOf(u, "Balance")));
    }

    private static void checkPayPassword(Request q, boolean balanceTakesPart) {
        JsonObject u = q.user();
        if (Json.intOf(u, "IsPayPassword") == 1 && (balanceTakesPart || q.has("PayPassword"))) {
            if (!q.has("PayPassword")) throw new Fail("请输入支付密码");
            if (!Json.str(u, "PayPassWord").equalsIgnoreCase(q.str("PayPassword"))) throw new Fail("支付密码错误");
        }
    }

    /** Balance payment: needs the whole amount in the balance and, when set, the pay password. */
    private static void takeBalance(Store st, Request q, double amount, int type, String remark, String code) {
        JsonObject u = q.user();
        checkPayPassword(q, true);
        double balance = Json.doubleOf(u, "Balance");
        if (balance < amount) throw new Fail("余额不足，当前余额" + GoodsHandlers.money(balance) + "元，需支付" + GoodsHandlers.money(amount) + "元");
        u.addProperty("Balance", OrderHandlers.round(balance - amount));
        bill(st, q.userId(), type, code, remark, 0, amount);
    }

    private static List<JsonObject> unpaidOrders(Store st, Request q) {
        List<JsonObject> os = OrderHandlers.ordersOf(st, q, q.str("OrderIds"));
        if (os.isEmpty()) throw new Fail("请选择要支付的订单");
        for (JsonObject o : os) {
            if (Json.intOf(o, "OrderStatus") == 3) throw new Fail("订单已取消");
            if (Json.intOf(o, "OrderStatus") != 1) throw new Fail("订单已支付");
        }
        return os;
    }

    private static String codes(List<JsonObject> os) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject o : os) sb.append(sb.length() > 0 ? "," : "").append(Json.str(o, "OrderCode"));
        return sb.toString();
    }

    private static Object payOrders(Request q, Store st, String channel) {
        List<JsonObject> os = unpaidOrders(st, q);
        double total = 0;
        for (JsonObject o : os) total += Json.doubleOf(o, "FactPrice");
        total = OrderHandlers.round(total);
        double part = q.doubleParam("RechargeMoney", 0) > 0 ? OrderHandlers.round(q.doubleParam("RechargeMoney", 0)) : total;
        if (part > total) throw new Fail("支付金额错误");
        // combined payment: the balance covers the rest, checked now, taken only when the channel reports paid
        if (part < total) {
            if (Json.doubleOf(q.user(), "Balance") < OrderHandlers.round(total - part)) throw new Fail("余额不足");
            checkPayPassword(q, true);
        }
        return launch(q, st, "order", q.str("OrderIds"), part, channel, "订单支付 " + codes(os));
    }

    private static JsonObject unpaidSm(Store st, Request q) {
        JsonObject sm = st.find("smOrders", "Id", q.longParam("SmOrderId", 0));
        if (sm == null || Json.longOf(sm, "UserId") != q.userId()) throw new Fail("取件单不存在");
        if (Json.intOf(sm, "Status") != 0) throw new Fail(Json.intOf(sm, "Status") < 0 ? "取件单已取消" : "取件运费已支付");
        return sm;
    }

    private static void smPaid(Store st, JsonObject sm) {
        sm.addProperty("Status", 1);
        sm.addProperty("StatusName", "待取件");
        sm.addProperty("PayMethodName", "余额");
        JsonObject rt = st.find("returns", "ReturnId", Json.longOf(sm, "ReturnId"));
        if (rt != null && Json.intOf(rt, "Status") == 1) rt.addProperty("Status", 5);
    }

    /**
     * Creates an unpaid deposit order (payCode in Msg) and answers what the app hands to the payment SDK of that
     * channel: Alipay orderInfo (PayTask), the alipayqr payload (PayType 24), the ChinaUMS payData (14), the WeChat
     * app-pay request (WxPayBean JSON) or the WeChat mini-program path (21/11).
     */
    private static Result launch(Request q, Store st, String kind, String objectIds, double amount, String channel, String subject) {
        if (amount <= 0) throw new Fail("支付金额错误");
        long id = st.nextId("depositOrders", "Id");
        String code = "PAY" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + id;
        int merchant = q.intParam("PayType", 0);
        boolean upbc = q.path.contains("Upbc") || q.path.contains("_Upbc");
        st.add("depositOrders", Json.obj("Id", id, "DepositOrderId", code, "UserId", q.userId(), "Kind", kind, "ObjectIds", objectIds,
                "Amount", amount, "Channel", channel, "Merchant", upbc ? merchant : 0, "OrderStatus", 1, "OrderStatusName", "待支付",
                "OrderDate", Store.now(), "FinishDate", ""));
        String money = GoodsHandlers.money(amount);
        String data;
        // The Alipay orderInfo built below has no sign or sign_type field, and the WeChat request
        // has the fixed sign "unsigned"; a real backend signs both, because the Alipay and WeChat
        // Pay app SDKs check that signature before they take a payment.
        if (channel.equals("alipay")) {
            if (upbc && merchant == 24) data = "{base}/pay/qr/" + code;
            else if (upbc) data = Json.obj("tradeNo", code, "totalAmount", money, "subject", subject, "appScheme", q.str("AppScheme"),
                    "deviceId", q.str("request_device_id")).toString();
            else data = "app_id=jywanju-stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + code + "&total_amount=" + money
                    + "&subject=" + subject + "&timestamp=" + Store.now();
        } else {
            if (upbc) data = "pages/pay/index?orderNo=" + code + "&amount=" + money;
            else data = Json.obj("appid", "wx-jywanju-stub", "partnerid", "stub", "prepayid", code, "package", "Sign=WXPay", "noncestr", Long.toHexString(id * 7919), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", "unsigned").toString();
        }
        Result r = Result.ok(data);
        r.msg = code;
        return r;
    }

    // ==================== coupons ====================

    /** Coupon templates still running (not ended). */
    private static List<JsonObject> live(Store st) {
        return st.filter("couponTemplates", t -> Json.str(t, "EndDate").compareTo(Store.now()) > 0 && Json.str(t, "BeginDate").compareTo(Store.now()) <= 0);
    }

    static int claimed(Store st, long user, JsonObject t) {
        int n = 0;
        for (JsonObject uc : st.where("userCoupons", "CouponId", Json.longOf(t, "CouponId"))) if (Json.longOf(uc, "UserId") == user) n++;
        return n;
    }

    private static int leftStock(Store st, JsonObject t) {
        return Json.has(t, "TotalCount") ? Json.intOf(t, "TotalCount") - st.where("userCoupons", "CouponId", Json.longOf(t, "CouponId")).size() : Integer.MAX_VALUE;
    }

    static boolean canClaim(Store st, long user, JsonObject t) {
        int limit = Json.intOf(t, "GetNumLimit") <= 0 ? 1 : Json.intOf(t, "GetNumLimit");
        return (user <= 0 || claimed(st, user, t) < limit) && leftStock(st, t) > 0;
    }

    private static boolean hasUsable(Store st, long user, JsonObject t) {
        for (JsonObject uc : usableCoupons(st, user)) if (Json.longOf(uc, "CouponId") == Json.longOf(t, "CouponId")) return true;
        return false;
    }

    /** 0 unused, 1 used, 2 expired. */
    static int useStatus(JsonObject uc) {
        if (Json.intOf(uc, "UseStatus") == 1) return 1;
        return Json.str(uc, "EndDate").compareTo(Store.now()) < 0 ? 2 : 0;
    }

    static List<JsonObject> usableCoupons(Store st, long user) {
        OrderHandlers.fixDates(st);
        return st.filter("userCoupons", uc -> Json.longOf(uc, "UserId") == user && useStatus(uc) == 0 && Json.str(uc, "BeginDate").compareTo(Store.now()) <= 0);
    }

    static JsonObject giveCoupon(Store st, long user, JsonObject t) {
        if (!canClaim(st, user, t)) throw new Fail("您已领取过该优惠券");
        long id = st.nextId("userCoupons", "Id");
        java.util.Date now = new java.util.Date();
        return st.add("userCoupons", Json.obj("Id", id, "UserId", user, "CouponId", Json.longOf(t, "CouponId"), "CouponCode", "C" + Json.longOf(t, "CouponId") + "-" + id,
                "GetDate", Store.fmt(now), "BeginDate", Store.fmt(now), "EndDate", givenEnd(t, now), "UseStatus", 0));
    }

    /** When a coupon of template t given at {@code now} ends: ExpireDays later, at most the template's EndDate. */
    private static String givenEnd(JsonObject t, java.util.Date now) {
        String end = Json.intOf(t, "ExpireDays") > 0 ? Store.fmt(new java.util.Date(now.getTime() + Json.intOf(t, "ExpireDays") * 86400000L)) : Json.str(t, "EndDate");
        return end.compareTo(Json.str(t, "EndDate")) > 0 ? Json.str(t, "EndDate") : end;
    }

    /**
     * A coupon template (and the user's copy, when given) as CouponBean; UseStatus as stored (0/1): the app tells expiry by EndDate.
     * Without a copy, BeginDate and EndDate are those a copy given now would have (the app shows them as "领取后N天内有效").
     */
    static JsonObject couponBean(Store st, JsonObject t, JsonObject uc) {
        int sender = Json.intOf(t, "SenderType");
        JsonObject s = sender == 1 ? st.find("shops", "Bid", Json.longOf(t, "BrandId")) : null;
        String[] types = {"平台券", "店铺券", "商品券"};
        return Json.obj("CouponId", Json.longOf(t, "CouponId"), "Uid", uc == null ? 0 : Json.longOf(uc, "UserId"), "OrderId", uc == null ? 0 : Json.longOf(uc, "OrderId"),
                "CouponName", Json.str(t, "CouponName"), "CouponCode", uc == null ? "" : Json.str(uc, "CouponCode"),
                "BeginDate", uc == null ? Store.now() : Json.str(uc, "BeginDate"), "EndDate", uc == null ? givenEnd(t, new java.util.Date()) : Json.str(uc, "EndDate"),
                "CouponProdImgUrl", Json.str(t, "ImgUrl"), "BrandName", s == null ? "" : Json.str(s, "Name"), "BrandId", Json.longOf(t, "BrandId"),
                "TheMoney", Json.intOf(t, "TheMoney"), "MoneyLimit", Json.intOf(t, "MoneyLimit"), "GetNumLimit", Json.intOf(t, "GetNumLimit"),
                "UseNumLimit", Math.max(1, Json.intOf(t, "UseNumLimit")), "CanUseCount", 1, "CouponCount", 1, "UseStatus", uc == null ? 0 : Json.intOf(uc, "UseStatus"),
                "limitMode", Json.intOf(t, "limitMode"), "limitModeValue", Json.intOf(t, "limitModeValue"), "UserLimit", Json.intOf(t, "UserLimit"), "SenderType", sender,
                "CouponDisplayType", sender == 0 ? 0 : 1, "CouponDisplayTypeName", types[Math.min(2, Math.max(0, sender))], "IsOptimal", 0,
                "GetStatus", uc == null ? 0 : 1, "ProductId", 0);
    }
}

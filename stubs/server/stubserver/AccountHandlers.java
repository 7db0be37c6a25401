package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Backend replacement handlers: login (password / SMS code; WeChat and carrier one-click cannot be verified here
 * and are refused), registration by SMS code, passwords (set, forgotten, change, pay password), profile, avatar
 * upload, bound phone, Alipay binding, shipping (sender) info, account deletion, regions, addresses, messages and
 * message settings, help centre, customer service, presence reports.
 */
public class AccountHandlers {

    public static void register(Router r) {
        // ---- login ----
        r.post("/server/User/GetToken", false, AccountHandlers::getToken);
        r.post("/server/User/GetWeChatAccessToken", false, (req, st) -> {
            throw new Fail("微信授权失败：本服务无法向微信核验授权码");
        });
        r.post("/server/CheckCode/SendCodeForLoginNew", false, (req, st) -> {
            st.sendCode(req.str("Receiver"), req.str("CodeType"));
            return true;
        });
        r.post("/server/CheckCode/SendCommonCode", false, (req, st) -> {
            st.sendCode(req.str("Receiver"), "common");
            return true;
        });
        r.post("/server/User/LoginOut", false, (req, st) -> {
            if (req.token() != null) st.logout(req.token());
            return true;
        });
        r.post("/server/User/LoginState", false, (req, st) -> {
            if (req.user() != null) {
                JsonObject u = req.user();
                u.addProperty("LastOnlineType", req.i("ChType", 0));
                u.addProperty("LastOnlineTime", req.str("EndTime", req.str("StartTime", Store.now())));
            }
            return true;
        });

        // ---- passwords ----
        r.post("/server/CheckCode/FindPwdCodeSend", false, (req, st) -> {
            if (st.userByLogin(req.str("Receiver")) == null) throw new Fail("该手机号未注册");
            st.sendCode(req.str("Receiver"), req.str("CodeType"));
            return true;
        });
        r.post("/server/User/FindPasswordApply", false, (req, st) -> {
            String phone = req.str("PhoneOrEmail");
            JsonObject u = st.userByLogin(phone);
            if (u == null) throw new Fail("该手机号未注册");
            if (!st.checkCode(phone, req.str("CheckCode"))) throw new Fail("验证码错误");
            String guid = UUID.randomUUID().toString();
            u.addProperty("ResetGuid", guid);
            return J.obj("AppGuid", guid, "AppId", J.str(u, "Id"));
        });
        r.post("/server/User/NewPasswordSet", false, (req, st) -> {
            String phone = req.str("PhoneOrEmail");
            JsonObject u = st.userByLogin(phone);
            if (u == null || !J.str(u, "Id").equals(req.str("AppId")) || !J.has(u, "ResetGuid") || !J.str(u, "ResetGuid").equals(req.str("AppGuid")))
                throw new Fail("找回密码申请已失效，请重新获取验证码");
            if (!st.checkCode(phone, req.str("CheckCode"))) throw new Fail("验证码错误");
            u.addProperty("PassWord", md5Param(req, "PassWord"));
            u.remove("ResetGuid");
            st.consumeCode(phone);
            st.logoutAll(J.l(u, "Id"));
            return true;
        });
        r.post("/server/User/NewUserPasswordUpdate", true, (req, st) -> {
            req.user().addProperty("PassWord", md5Param(req, "NewPassWord"));
            return true;
        });
        r.post("/server/User/PasswordUpdate", true, (req, st) -> {
            if (!J.str(req.user(), "PassWord").equalsIgnoreCase(req.str("OldPassWord"))) throw new Fail("旧密码错误");
            req.user().addProperty("PassWord", md5Param(req, "NewPassWord"));
            return true;
        });
        r.post("/server/User/PayPassWordOpen", true, (req, st) -> {
            if (!J.str(req.user(), "PassWord").equalsIgnoreCase(req.str("LoginPassWord"))) throw new Fail("登录密码错误");
            req.user().addProperty("PayPassWord", md5Param(req, "PayPassWord"));
            req.user().addProperty("IsPayPassword", 1);
            return true;
        });
        r.post("/server/User/PayPassWordClose", true, (req, st) -> {
            JsonObject u = req.user();
            if (J.i(u, "IsPayPassword") != 1) throw new Fail("未开启支付密码");
            if (!J.str(u, "PayPassWord").equalsIgnoreCase(req.str("PayPassWord"))) throw new Fail("支付密码错误");
            u.addProperty("IsPayPassword", 0);
            return true;
        });

        // ---- profile ----
        r.post("/server/User/GetInfo", true, (req, st) -> userBean(st, req.user()));
        r.post("/server/User/InfoCount", true, (req, st) -> {
            long uid = req.userId();
            int shops = st.filter("collections", c -> J.l(c, "UserId") == uid && J.i(c, "CollectionType") == 1).size();
            int goods = st.filter("collections", c -> J.l(c, "UserId") == uid && J.i(c, "CollectionType") == 2).size();
            int coupons = WalletHandlers.usableCoupons(st, uid).size(); // unused and not expired, as My coupons lists them
            List<JsonObject> out = new ArrayList<>();
            out.add(J.obj("CountType", 1, "CountTypeName", "关注档口", "Quantity", shops));
            out.add(J.obj("CountType", 2, "CountTypeName", "收藏商品", "Quantity", goods));
            out.add(J.obj("CountType", 3, "CountTypeName", "优惠券", "Quantity", coupons));
            return out;
        });
        r.post("/server/User/Update", true, (req, st) -> {
            JsonObject u = req.user();
            String[][] map = {{"Province", "Province"}, {"City", "City"}, {"Borough", "Borough"}, {"ShopAddress", "ShopAddress"}, {"ShopAddress", "Address"},
                    {"Email", "Email"}, {"QQ", "QQ"}, {"TrueName", "TrueName"}, {"Sex", "Sex"}, {"WW", "WW"}, {"Zip", "Zip"}, {"Birthday", "Birthday"}};
            String email = req.str("Email");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式不正确");
            // the region comes as codes of Common/ProvincesAllList (kept as names); empty = not chosen, left as it is
            JsonObject[] region = region(st, req.str("Province"), req.str("City"), req.str("Borough"));
            if (!req.str("Province").isEmpty() && region[0] == null) throw new Fail("所在地区不存在");
            for (String[] m : map) {
                if (!req.params.containsKey(m[0]) || (m[0].equals("Province") || m[0].equals("City") || m[0].equals("Borough")) && req.str(m[0]).isEmpty()) continue;
                u.addProperty(m[1], req.str(m[0]));
            }
            if (region[0] != null) {
                u.addProperty("Province", J.str(region[0], "CityName"));
                u.addProperty("City", region[1] == null ? "" : J.str(region[1], "CityName"));
                u.addProperty("Borough", region[2] == null ? "" : J.str(region[2], "CityName"));
            }
            if (!req.str("TrueName").isEmpty()) u.addProperty("DisplayName", req.str("TrueName"));
            return Result.ok(true, "保存成功");
        });
        r.post("/server/Common/UploadFile", false, (req, st) -> {
            Request.Upload f = req.files.get("Filedata");
            if (f == null && !req.files.isEmpty()) f = req.files.values().iterator().next();
            if (f == null || f.bytes.length == 0) throw new Fail("请选择要上传的文件");
            String url = st.saveFile(f.fileName, f.bytes);
            return J.obj("FullUrlPath", url, "ShortUrlPath", url.substring("{base}".length()));
        });
        r.post("/server/User/SetIcon", true, (req, st) -> {
            if (!req.has("Icon")) throw new Fail("请上传头像");
            req.user().addProperty("Icon", req.str("Icon"));
            return true;
        });
        r.post("/server/User/DeliverInfoUpdate", true, (req, st) -> {
            JsonObject u = req.user();
            int open = req.i("IsPrivacySettings", 0);
            if (open == 1 && (req.str("Title").isEmpty() || !req.str("MobilePhone").matches("1\\d{10}")))
                throw new Fail("请填写发件人名称和正确的手机号");
            u.addProperty("IsPrivacySettings", open);
            u.addProperty("DeliverTitle", req.str("Title"));
            u.addProperty("DeliverMobilePhone", req.str("MobilePhone"));
            return true;
        });
        r.post("/server/User/WriteOff", true, (req, st) -> {
            JsonObject u = req.user();
            u.addProperty("State", 0);
            u.addProperty("WriteOffTime", Store.now());
            st.logoutAll(J.l(u, "Id"));
            return true;
        });

        // ---- bound phone, Alipay ----
        Router.Handler bindSend = (req, st) -> {
            JsonObject other = st.userByLogin(req.str("Receiver"));
            if (other != null && J.l(other, "Id") != req.userId()) throw new Fail("该手机号已被其他账号绑定");
            if (req.str("Receiver").equals(J.str(req.user(), "MobilePhone"))) throw new Fail("新手机号与当前绑定的手机号相同");
            st.sendCode(req.str("Receiver"), req.str("CodeType"));
            return true;
        };
        r.post("/server/CheckCode/BindMobileSend", true, bindSend);
        r.post("/server/CheckCode/ChangeMobileSend", true, bindSend);
        Router.Handler phoneUpdate = (req, st) -> {
            JsonObject u = req.user();
            String phone = req.str("MobilePhone");
            JsonObject other = st.userByLogin(phone);
            if (other != null && other != u) throw new Fail("该手机号已被其他账号绑定");
            if (!st.checkCode(phone, req.str("CheckCode"))) throw new Fail("验证码错误");
            if (J.str(u, "UserName").equals(J.str(u, "MobilePhone"))) u.addProperty("UserName", phone);
            u.addProperty("MobilePhone", phone);
            st.consumeCode(phone);
            return Result.ok(true, "绑定成功");
        };
        r.post("/server/User/MobilePhoneUpdate", true, phoneUpdate);
        r.post("/server/User/MobilePhoneApplyUpdate", true, phoneUpdate);
        r.post("/server/Checkcode/ChangeAlipaySend", true, (req, st) -> {
            String phone = req.str("Receiver", J.str(req.user(), "MobilePhone"));
            if (!phone.equals(J.str(req.user(), "MobilePhone"))) throw new Fail("请使用账号绑定的手机号接收验证码");
            st.sendCode(phone, req.str("CodeType"));
            return true;
        });
        r.post("/server/Alibaba/AlipayBind", true, (req, st) -> {
            JsonObject u = req.user();
            String phone = J.str(u, "MobilePhone");
            if (req.str("alipay_name").isEmpty() || req.str("alipay").isEmpty()) throw new Fail("请填写支付宝姓名和账号");
            if (!st.checkCode(phone, req.str("CheckCode"))) throw new Fail("验证码错误");
            u.addProperty("AlipayName", req.str("alipay_name"));
            u.addProperty("Alipay", req.str("alipay"));
            u.addProperty("AlipayAccountId", req.str("alipay_id"));
            st.consumeCode(phone);
            return true;
        });
        r.post("/server/Alibaba/AlipayBindInfo", true, (req, st) -> {
            // binding through Alipay's own authorisation page is not available here; bind by account (AlipayBind)
            return J.obj("AlipaysPayAuthUrl", "", "APPID", "", "PID", "", "TARGET_ID", "", "PRIVATE", "");
        });

        // ---- regions, addresses ----
        r.post("/server/Common/ProvincesAllList", false, (req, st) -> {
            String parent = req.str("Parentid");
            if (parent.isEmpty() || parent.equals("0")) return st.list("regions");
            JsonObject n = findRegion(J.toArr(st.list("regions")), parent);
            return n == null ? new JsonArray() : J.arr(n, "SubList");
        });
        r.post("/server/Address/AddressList", true, (req, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : addresses(st, req.userId())) out.add(address(st, a));
            return out;
        });
        r.post("/server/Address/AddressGet", true, (req, st) -> address(st, myAddress(st, req)));
        r.post("/server/Address/AddressAdd", true, (req, st) -> {
            JsonObject a = J.obj("Id", st.nextId("addresses", "Id"), "UserId", req.userId(), "AddTime", Store.now());
            fillAddress(st, a, req);
            st.add("addresses", a);
            if (J.i(a, "IsCollect") == 1 || addresses(st, req.userId()).size() == 1) makeDefault(st, a);
            return J.l(a, "Id");
        });
        r.post("/server/Address/AddressUpdate", true, (req, st) -> {
            JsonObject a = myAddress(st, req);
            JsonObject edited = a.deepCopy();
            fillAddress(st, edited, req);
            for (String k : edited.keySet()) a.add(k, edited.get(k));
            a.addProperty("UpdateTime", Store.now());
            if (J.i(a, "IsCollect") == 1) makeDefault(st, a);
            return J.l(a, "Id");
        });
        r.post("/server/Address/AddressDelete", true, (req, st) -> {
            JsonObject a = myAddress(st, req);
            st.remove("addresses", x -> x == a);
            List<JsonObject> left = addresses(st, req.userId());
            if (J.i(a, "IsCollect") == 1 && !left.isEmpty()) makeDefault(st, left.get(0));
            return true;
        });
        r.post("/server/Address/AddressDefaultSet", true, (req, st) -> {
            makeDefault(st, myAddress(st, req));
            return true;
        });
        r.post("/server/Address/Verify", true, (req, st) -> {
            if (req.str("ReceiveUser").isEmpty()) throw new Fail("请填写收货人");
            JsonObject p = findRegionByName(J.toArr(st.list("regions")), req.str("Province"));
            JsonObject c = p == null ? null : findRegionByName(J.arr(p, "SubList"), req.str("City"));
            JsonObject d = c == null ? null : findRegionByName(J.arr(c, "SubList"), req.str("District"));
            if (d == null) return Result.ok(2, "收货地址的省市区（" + req.str("Province") + req.str("City") + req.str("District") + "）无法核实，请确认地址无误后再下单");
            if (req.str("Address").length() < 4) return Result.ok(2, "详细地址过短，可能导致无法送达，请确认");
            return 1;
        });
        r.post("/server/Address/Analysis", true, (req, st) -> analyse(st, req.str("Address")));

        // ---- messages ----
        r.post("/server/Message/SetUserMessageReader", false, (req, st) -> {
            if (req.user() == null) return true;
            // one message (MsgId), one group (MsgGroupType 1-4) or, with neither, all of the user's messages
            String id = req.str("MsgId");
            boolean one = !id.isEmpty() && !id.equals("0");
            int group = req.i("MsgGroupType", 0);
            for (JsonObject m : st.where("messages", "UserId", req.userId())) {
                if (one ? J.str(m, "MsgId").equals(id) : group == 0 || J.i(m, "MsgGroupType") == group) m.addProperty("IsRead", 1);
            }
            return true;
        });
        r.post("/server/Message/UserMessageGroupRoleList", true, (req, st) -> {
            List<JsonObject> out = new ArrayList<>();
            JsonObject prefs = J.o(req.user(), "PushSettings");
            for (JsonObject g : st.list("messageGroups")) {
                String id = J.str(g, "MsgGroupId");
                int push = prefs.has(id) ? prefs.get(id).getAsInt() : J.i(g, "DefaultPush");
                out.add(J.obj("UID", req.userId(), "MsgGroupId", J.l(g, "MsgGroupId"), "PushStatus", push,
                        "MsgGroupName", J.str(g, "MsgGroupName"), "MsgGroupDesc", J.str(g, "MsgGroupDesc")));
            }
            return out;
        });
        r.post("/server/Message/UserMessageGroupRoleSet", true, (req, st) -> {
            st.get("messageGroups", "MsgGroupId", req.l("MsgGroupId", 0), "消息类型不存在");
            JsonObject u = req.user();
            if (!u.has("PushSettings")) u.add("PushSettings", new JsonObject());
            u.getAsJsonObject("PushSettings").addProperty(req.str("MsgGroupId"), req.i("PushStatus", 0) == 1 ? 1 : 0);
            return true;
        });

        // ---- help, service ----
        r.post("/server/News/HelpCenterDetail", false, (req, st) -> {
            JsonArray hot = new JsonArray(), groups = new JsonArray();
            for (JsonObject n : st.list("helpNews")) if (J.i(n, "IsHot") == 1) hot.add(n.deepCopy());
            for (JsonObject c : st.list("helpChannels")) {
                JsonArray news = new JsonArray();
                for (JsonObject n : st.where("helpNews", "Channel", J.l(c, "Id"))) news.add(n.deepCopy());
                JsonObject info = c.deepCopy();
                info.addProperty("ParentId", 0);
                groups.add(J.obj("NewsChannelInfo", info, "NewsList", news, "isSelect", groups.size() == 0));
            }
            JsonObject cs = st.settings("customerService");
            return J.obj("NewsList_HotProblem", hot, "ProblemGroupList", groups, "CSBeginTime", J.str(cs, "CSBeginTime"), "CSEndTime", J.str(cs, "CSEndTime"));
        });
        r.post("/server/User/CSMGroupList", false, (req, st) ->
                J.pick(st.settings("customerService"), "pre_sales_qiyu", "after_sales_qiyu", "product_qiyu", "comprehensive_qiyu", "official_kefu_tel"));
    }

    // ================= helpers =================

    /** A password field as sent (lowercase MD5 hex); anything else is refused. */
    private static String md5Param(Request req, String name) {
        String v = req.str(name).toLowerCase();
        if (!v.matches("[0-9a-f]{32}")) throw new Fail("密码格式错误");
        if (v.equals(Des.md5(""))) throw new Fail("密码不能为空");
        return v;
    }

    private static Object getToken(Request req, Store st) {
        String name = req.str("username");
        String pw = req.str("password");
        JsonObject u;
        switch (req.str("loginway")) {
            case "1":
                u = st.userByLogin(name);
                if (u == null || J.str(u, "PassWord").isEmpty() || !J.str(u, "PassWord").equalsIgnoreCase(pw)) throw new Fail("账号或密码错误");
                break;
            case "2":
                if (!st.checkCode(name, pw)) throw new Fail("验证码错误或已失效");
                st.consumeCode(name);
                u = st.userByLogin(name);
                if (u == null) u = registerUser(st, name);
                break;
            case "4":
                throw new Fail("本机号码一键登录不可用，请使用验证码登录");
            case "5":
                u = pw.isEmpty() || pw.equals("0") ? null : st.find("users", "WeChatUid", pw);
                if (u == null) throw new Fail("该微信未绑定账号，请先绑定手机号");
                break;
            default:
                throw new Fail("不支持的登录方式");
        }
        if (J.i(u, "State") != 1) throw new Fail("该账号已注销");
        if (req.has("WeChatAccessToken")) u.addProperty("WeChatAccessToken", req.str("WeChatAccessToken"));
        u.addProperty("Logintimes", J.i(u, "Logintimes") + 1);
        u.addProperty("LastLoginTime", Store.now());
        String token = st.login(u);
        JsonObject user = userBean(st, u);
        // UserInfoBean: access_token, Logintimes, User (names of the missing bean taken from its accessors)
        return J.obj("access_token", token, "Logintimes", J.i(u, "Logintimes"), "logintimes", J.i(u, "Logintimes"), "User", user, "user", user);
    }

    private static JsonObject registerUser(Store st, String phone) {
        long id = st.nextId("users", "Id");
        JsonObject u = J.obj("Id", id, "UID", String.valueOf(id), "UserName", phone, "MobilePhone", phone, "PassWord", "", "PayPassWord", "",
                "IsPayPassword", 0, "TrueName", "", "DisplayName", phone.substring(0, 3) + "****" + phone.substring(7), "Sex", "", "Email", "", "QQ", "",
                "WW", "", "Province", "", "City", "", "Borough", "", "ShopAddress", "", "Address", "", "Icon", "", "Title", "", "AlipayName", "",
                "Alipay", "", "Balance", 0, "Vip", 1, "OrderNum", 0, "IsFirstOrder", 1, "UserType", 1, "UserGroup", 1, "State", 1, "Logintimes", 0,
                "RegisterTime", Store.now(), "DeliverTitle", "", "DeliverMobilePhone", "", "IsPrivacySettings", 0);
        st.add("users", u);
        System.out.println("[account] registered user " + id + " for " + phone);
        return u;
    }

    /** A user as UserBean (UserSubBean in userInfo, MemberVipInfo from the VIP levels). */
    static JsonObject userBean(Store st, JsonObject u) {
        // the profile screen matches the region against the codes of Common/ProvincesAllList
        JsonObject[] region = region(st, J.str(u, "Province"), J.str(u, "City"), J.str(u, "Borough"));
        String deliver = J.str(u, "DeliverTitle");
        String title = deliver.isEmpty() && J.str(u, "DeliverMobilePhone").isEmpty() ? ""
                : J.obj("name", deliver, "phone", J.str(u, "DeliverMobilePhone"), "Name", deliver, "Phone", J.str(u, "DeliverMobilePhone")).toString();
        JsonObject sub = J.obj("PrivacySettings", String.valueOf(J.i(u, "IsPrivacySettings")), "Title", title, "TrueName", J.str(u, "TrueName"),
                "DisplayName", J.str(u, "DisplayName").isEmpty() ? J.str(u, "UserName") : J.str(u, "DisplayName"), "Photo", J.str(u, "Icon"),
                "Icon", J.str(u, "Icon"), "Birthday", J.str(u, "Birthday"), "AlipayBinded", J.str(u, "Alipay").isEmpty() ? "0" : "1",
                "AlipayName", J.str(u, "AlipayName"), "Alipay", J.str(u, "Alipay"), "AlipayAccountId", J.str(u, "AlipayAccountId"), "Sex", J.str(u, "Sex"),
                "AuditStatus", "1", "Province", code(region[0], u, "Province"), "City", code(region[1], u, "City"), "Borough", code(region[2], u, "Borough"),
                "Address", J.str(u, "Address"), "ShopAddress", J.str(u, "ShopAddress"), "Zip", J.str(u, "Zip"), "MobilePhone", J.str(u, "MobilePhone"),
                "MobilePhoneBinded", J.str(u, "MobilePhone").isEmpty() ? "0" : "1", "Eamil", J.str(u, "Email"), "QQ", J.str(u, "QQ"), "WW", J.str(u, "WW"),
                "phone", J.str(u, "MobilePhone"), "name", J.str(u, "UserName"), "OrderFirst", String.valueOf(J.i(u, "IsFirstOrder")));
        JsonObject o = J.obj("UID", J.str(u, "Id"), "UserId", J.str(u, "UserName"), "TargetAlias", "u" + J.str(u, "Id"), "UserType", J.i(u, "UserType"),
                "UserGroup", J.i(u, "UserGroup"), "State", J.i(u, "State"), "IsPayPassword", J.i(u, "IsPayPassword"), "userInfo", sub,
                "IsFirstOrder", J.i(u, "IsFirstOrder"), "BrandApplySwitch", 0);
        o.add("MemberVipInfo", memberVipInfo(st, u));
        return o;
    }

    /** MemberVipInfoBean of a user: current/previous/next level from the vipLevels by the user's completed orders. */
    static JsonObject memberVipInfo(Store st, JsonObject u) {
        List<JsonObject> levels = st.list("vipLevels");
        if (levels.isEmpty()) return null;
        int orders = J.i(u, "OrderNum");
        int idx = 0;
        for (int i = 0; i < levels.size(); i++) if (orders >= J.i(levels.get(i), "OrderNum")) idx = i;
        idx = Math.max(idx, Math.min(levels.size() - 1, Math.max(0, J.i(u, "Vip") - 1)));
        JsonObject cur = levels.get(idx);
        JsonObject next = idx + 1 < levels.size() ? levels.get(idx + 1) : null;
        JsonObject o = J.obj("UID", J.str(u, "Id"), "UserId", J.str(u, "UserName"), "OrderNum", orders,
                "DiffOrderNum", next == null ? 0 : Math.max(0, J.i(next, "OrderNum") - orders), "Vip", J.i(cur, "Rank"), "VipName", J.str(cur, "VipName"),
                "NextVip", next == null ? J.i(cur, "Rank") : J.i(next, "Rank"), "NextVipName", next == null ? J.str(cur, "VipName") : J.str(next, "VipName"),
                "VipExpireDate", "");
        o.add("CurrVipManageInfo", vipManageInfo(cur, orders, true));
        if (idx > 0) o.add("PrevVipManageInfo", vipManageInfo(levels.get(idx - 1), orders, true));
        if (next != null) o.add("NextVipManageInfo", vipManageInfo(next, orders, false));
        return o;
    }

    static JsonObject vipManageInfo(JsonObject level, int orders, boolean unlocked) {
        JsonObject o = level.deepCopy();
        o.addProperty("IsUnlocked", unlocked ? 1 : 0);
        o.addProperty("LeftNum", Math.max(0, J.i(level, "OrderNum") - orders));
        o.addProperty("RemainNum", Math.max(0, J.i(level, "OrderNum") - orders));
        return o;
    }

    private static JsonObject findRegion(JsonArray list, String id) {
        for (JsonObject n : J.objs(list)) {
            if (J.str(n, "Id").equals(id)) return n;
            JsonObject s = findRegion(J.arr(n, "SubList"), id);
            if (s != null) return s;
        }
        return null;
    }

    /** Province, city and district given as codes or names (null where not found). */
    static JsonObject[] region(Store st, String province, String city, String district) {
        JsonObject p = findRegionByName(J.toArr(st.list("regions")), province);
        JsonObject c = p == null ? null : findRegionByName(J.arr(p, "SubList"), city);
        JsonObject d = c == null ? null : findRegionByName(J.arr(c, "SubList"), district);
        return new JsonObject[]{p, c, d};
    }

    private static String code(JsonObject region, JsonObject u, String field) {
        return region == null ? J.str(u, field) : J.str(region, "Id");
    }

    private static JsonObject findRegionByName(JsonArray list, String name) {
        for (JsonObject n : J.objs(list)) if (!name.isEmpty() && (J.str(n, "CityName").equals(name) || J.str(n, "Id").equals(name))) return n;
        return null;
    }

    private static List<JsonObject> addresses(Store st, long userId) {
        return st.where("addresses", "UserId", userId);
    }

    private static JsonObject myAddress(Store st, Request req) {
        long id = req.l("AddressId", req.l("Id", 0));
        for (JsonObject a : addresses(st, req.userId())) if (J.l(a, "Id") == id) return a;
        throw new Fail("地址不存在");
    }

    private static void makeDefault(Store st, JsonObject a) {
        for (JsonObject x : addresses(st, J.l(a, "UserId"))) x.addProperty("IsCollect", x == a ? 1 : 0);
    }

    /**
     * The fields of an address form (AddressAddActivity sends UserName/Receiver, the region as codes or names,
     * the street as AddressDetail). Stored as in the data file: Province/City/District names, street in Address.
     */
    private static void fillAddress(Store st, JsonObject a, Request req) {
        String[] keys = {"Receiver", "Phone", "Tel", "Address", "Zip", "IDCard", "IsCollect"};
        for (String k : keys) if (req.params.containsKey(k)) a.addProperty(k, req.str(k));
        if (req.has("UserName") && !req.has("Receiver")) a.addProperty("Receiver", req.str("UserName"));
        if (req.has("AddressDetail") && !req.has("Address")) a.addProperty("Address", req.str("AddressDetail"));
        if (req.has("Province")) {
            JsonObject[] r = region(st, req.str("Province"), req.str("City"), req.str("District"));
            if (r[0] == null || r[1] == null) throw new Fail("请选择正确的所在地区");
            a.addProperty("Province", J.str(r[0], "CityName"));
            a.addProperty("City", J.str(r[1], "CityName"));
            a.addProperty("District", r[2] == null ? "" : J.str(r[2], "CityName"));
        }
        if (J.str(a, "Receiver").isEmpty()) throw new Fail("请填写收货人");
        if (!J.str(a, "Phone").matches("1\\d{10}") && J.str(a, "Tel").isEmpty()) throw new Fail("请填写正确的手机号");
        if (J.str(a, "Province").isEmpty() || J.str(a, "City").isEmpty() || J.str(a, "Address").isEmpty()) throw new Fail("请填写完整的收货地址");
        a.addProperty("IsCollect", J.i(a, "IsCollect"));
    }

    /** An address as AddressManagementBean: UserName = receiver, names and codes of the region, AddressDetail = street, Stat 1 = default. */
    private static JsonObject address(Store st, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject[] r = region(st, J.str(a, "Province"), J.str(a, "City"), J.str(a, "District"));
        o.addProperty("UserName", J.str(a, "Receiver"));
        o.addProperty("ProvinceName", J.str(a, "Province"));
        o.addProperty("CityName", J.str(a, "City"));
        o.addProperty("AreaName", J.str(a, "District"));
        o.addProperty("Province", code(r[0], a, "Province"));
        o.addProperty("City", code(r[1], a, "City"));
        o.addProperty("Area", code(r[2], a, "District"));
        o.addProperty("District", code(r[2], a, "District"));
        o.addProperty("AddressDetail", J.str(a, "Address"));
        o.addProperty("Stat", J.i(a, "IsCollect"));
        o.addProperty("IsHaiWai", 0);
        return o;
    }

    /** Splits a pasted address "name phone province city district street" into its parts. */
    private static JsonObject analyse(Store st, String text) {
        String rest = text.trim();
        String phone = "";
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("1\\d{10}").matcher(rest);
        if (m.find()) {
            phone = m.group();
            rest = rest.replace(phone, " ");
        }
        String province = "", city = "", district = "";
        for (JsonObject p : st.list("regions")) {
            String pn = J.str(p, "CityName");
            String ps = pn.replaceAll("[省市]$", "");
            if (!rest.contains(ps)) continue;
            province = pn;
            rest = rest.replaceFirst(java.util.regex.Pattern.quote(rest.contains(pn) ? pn : ps), " ");
            for (JsonObject c : J.objs(J.arr(p, "SubList"))) {
                String cn = J.str(c, "CityName"), cs = cn.replaceAll("市$", "");
                if (!rest.contains(cs)) continue;
                city = cn;
                rest = rest.replaceFirst(java.util.regex.Pattern.quote(rest.contains(cn) ? cn : cs), " ");
                for (JsonObject d : J.objs(J.arr(c, "SubList"))) {
                    String dn = J.str(d, "CityName");
                    if (rest.contains(dn)) {
                        district = dn;
                        rest = rest.replaceFirst(java.util.regex.Pattern.quote(dn), " ");
                    }
                }
            }
            if (city.isEmpty() && J.arr(p, "SubList").size() == 1) city = J.str(J.objs(J.arr(p, "SubList")).get(0), "CityName");
        }
        String[] parts = rest.trim().split("[\\s,，]+");
        String receiver = "";
        StringBuilder street = new StringBuilder();
        for (String part : parts) {
            if (part.isEmpty()) continue;
            if (receiver.isEmpty() && part.length() <= 4 && street.length() == 0) receiver = part;
            else street.append(part);
        }
        return J.obj("Receiver", receiver, "Phone", phone, "Province", province, "City", city, "District", district, "Address", street.toString());
    }
}

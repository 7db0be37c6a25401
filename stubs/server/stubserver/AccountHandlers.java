/*
 * Registers the account, password, profile, address, message and help endpoints on a Router, each
 * as a lambda that reads request parameters and works on the Store. Handlers change user and
 * address records in place (the JsonObject that req.user() or the store returns), then return a
 * plain value, a JSON object, a list or a Result, or refuse by throwing Fail with a message.
 * Password fields travel as MD5 hex: md5Param checks them before storing, and logins compare them
 * case-insensitively. The helpers below register turn stored records into the shapes the client
 * reads (userBean, memberVipInfo, address). They also resolve regions against the nested regions
 * tree by name or by code.
 */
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

    /**
     * Every handler registered with false either ignores the caller's user or checks it for null
     * first; the handlers registered with true call req.user() or req.userId() directly.
     */
    public static void register(Router r) {
        // ---- login ----
        r.post("/server/User/GetToken", false, AccountHandlers::getToken);
        // Always throws, so no access token is ever issued here, and login way 5 can only match a
        // WeChatUid already present in a user record.
        r.post("/server/User/GetWeChatAccessToken", false, (req, st) -> {
            throw new Fail("微信授权失败：本服务无法向微信核验授权码");
        });
        r.post("/server/CheckCode/SendCodeForLoginNew", false, (req, st) -> {
            // The receiver is not checked against the accounts, because a code login with an
            // unknown number registers it in getToken.
            st.sendCode(req.str("Receiver"), req.str("CodeType"));
            return true;
        });
        r.post("/server/CheckCode/SendCommonCode", false, (req, st) -> {
            // Whatever CodeType the client sends, these codes are filed under the type common.
            st.sendCode(req.str("Receiver"), "common");
            return true;
        });
        r.post("/server/User/LoginOut", false, (req, st) -> {
            // Without a token there is nothing to end, and the call still reports success.
            if (req.token() != null) st.logout(req.token());
            return true;
        });
        r.post("/server/User/LoginState", false, (req, st) -> {
            // An anonymous caller gets true and nothing changes.
            if (req.user() != null) {
                JsonObject u = req.user();
                u.addProperty("LastOnlineType", req.intParam("ChType", 0));
                // The time falls back from EndTime to StartTime to the current time, so a report
                // that carries only a start time stores that start.
                u.addProperty("LastOnlineTime", req.str("EndTime", req.str("StartTime", Store.now())));
            }
            return true;
        });

        // ---- passwords ----
        r.post("/server/CheckCode/FindPwdCodeSend", false, (req, st) -> {
            // Unlike the login code, a reset code is only sent to a number that belongs to an
            // account.
            if (st.userByLogin(req.str("Receiver")) == null) throw new Fail("该手机号未注册");
            st.sendCode(req.str("Receiver"), req.str("CodeType"));
            return true;
        });
        r.post("/server/User/FindPasswordApply", false, (req, st) -> {
            String phone = req.str("PhoneOrEmail");
            JsonObject u = st.userByLogin(phone);
            if (u == null) throw new Fail("该手机号未注册");
            if (!st.checkCode(phone, req.str("CheckCode"))) throw new Fail("验证码错误");
            // The code is checked but not consumed, so the client sends it again with
            // NewPasswordSet; the random guid ties that later call to this apply.
            String guid = UUID.randomUUID().toString();
            u.addProperty("ResetGuid", guid);
            return Json.obj("AppGuid", guid, "AppId", Json.str(u, "Id"));
        });
        r.post("/server/User/NewPasswordSet", false, (req, st) -> {
            String phone = req.str("PhoneOrEmail");
            JsonObject u = st.userByLogin(phone);
            // AppId, a stored ResetGuid and AppGuid must all match; ResetGuid is removed on
            // success, so one apply allows one reset.
            if (u == null || !Json.str(u, "Id").equals(req.str("AppId")) || !Json.has(u, "ResetGuid") || !Json.str(u, "ResetGuid").equals(req.str("AppGuid")))
                throw new Fail("找回密码申请已失效，请重新获取验证码");
            if (!st.checkCode(phone, req.str("CheckCode"))) throw new Fail("验证码错误");
            u.addProperty("PassWord", md5Param(req, "PassWord"));
            u.remove("ResetGuid");
            st.consumeCode(phone);
            // The new hash is stored first, then the guid and the code are dropped and logoutAll
            // runs for the account's Id.
            st.logoutAll(Json.longOf(u, "Id"));
            return true;
        });
        r.post("/server/User/NewUserPasswordUpdate", true, (req, st) -> {
            // No old password is asked for, unlike PasswordUpdate; only md5Param's format check
            // applies.
            req.user().addProperty("PassWord", md5Param(req, "NewPassWord"));
            return true;
        });
        r.post("/server/User/PasswordUpdate", true, (req, st) -> {
            // OldPassWord is compared as sent, case-insensitively, so uppercase and lowercase hex
            // of the same hash both match.
            if (!Json.str(req.user(), "PassWord").equalsIgnoreCase(req.str("OldPassWord"))) throw new Fail("旧密码错误");
            req.user().addProperty("PassWord", md5Param(req, "NewPassWord"));
            return true;
        });
        r.post("/server/User/PayPassWordOpen", true, (req, st) -> {
            // Opening needs the login password, and the pay password is stored only after md5Param
            // accepts it.
            if (!Json.str(req.user(), "PassWord").equalsIgnoreCase(req.str("LoginPassWord"))) throw new Fail("登录密码错误");
            req.user().addProperty("PayPassWord", md5Param(req, "PayPassWord"));
            req.user().addProperty("IsPayPassword", 1);
            return true;
        });
        r.post("/server/User/PayPassWordClose", true, (req, st) -> {
            JsonObject u = req.user();
            // Closing needs the current pay password; the stored hash stays in the record and only
            // the flag goes to 0.
            if (Json.intOf(u, "IsPayPassword") != 1) throw new Fail("未开启支付密码");
            if (!Json.str(u, "PayPassWord").equalsIgnoreCase(req.str("PayPassWord"))) throw new Fail("支付密码错误");
            u.addProperty("IsPayPassword", 0);
            return true;
        });

        // ---- profile ----
        r.post("/server/User/GetInfo", true, (req, st) -> userBean(st, req.user()));
        r.post("/server/User/InfoCount", true, (req, st) -> {
            long uid = req.userId();
            // CollectionType 1 counts followed shops and 2 saved goods, matching the labels of the
            // entries below.
            int shops = st.filter("collections", c -> Json.longOf(c, "UserId") == uid && Json.intOf(c, "CollectionType") == 1).size();
            int goods = st.filter("collections", c -> Json.longOf(c, "UserId") == uid && Json.intOf(c, "CollectionType") == 2).size();
            int coupons = WalletHandlers.usableCoupons(st, uid).size(); // unused and not expired, as My coupons lists them
            List<JsonObject> out = new ArrayList<>();
            out.add(Json.obj("CountType", 1, "CountTypeName", "关注档口", "Quantity", shops));
            out.add(Json.obj("CountType", 2, "CountTypeName", "收藏商品", "Quantity", goods));
            out.add(Json.obj("CountType", 3, "CountTypeName", "优惠券", "Quantity", coupons));
            return out;
        });
        r.post("/server/User/Update", true, (req, st) -> {
            JsonObject u = req.user();
            // Each pair is request key, then stored key, so ShopAddress is written both to
            // ShopAddress and to Address.
            String[][] map = {{"Province", "Province"}, {"City", "City"}, {"Borough", "Borough"}, {"ShopAddress", "ShopAddress"}, {"ShopAddress", "Address"},
                    {"Email", "Email"}, {"QQ", "QQ"}, {"TrueName", "TrueName"}, {"Sex", "Sex"}, {"WW", "WW"}, {"Zip", "Zip"}, {"Birthday", "Birthday"}};
            String email = req.str("Email");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式不正确");
            // the region comes as codes of Common/ProvincesAllList (kept as names); empty = not chosen, left as it is
            JsonObject[] region = region(st, req.str("Province"), req.str("City"), req.str("Borough"));
            // Only an unknown province is refused; an unknown city or district is stored as an
            // empty name below.
            if (!req.str("Province").isEmpty() && region[0] == null) throw new Fail("所在地区不存在");
            for (String[] m : map) {
                // Keys missing from the request are skipped, and the three region keys are also
                // skipped when empty, so other fields can be cleared by sending them empty but the
                // region cannot.
                if (!req.params.containsKey(m[0]) || (m[0].equals("Province") || m[0].equals("City") || m[0].equals("Borough")) && req.str(m[0]).isEmpty()) continue;
                u.addProperty(m[1], req.str(m[0]));
            }
            // Whenever the province resolves, the raw codes the loop wrote are replaced by region
            // names.
            if (region[0] != null) {
                u.addProperty("Province", Json.str(region[0], "CityName"));
                u.addProperty("City", region[1] == null ? "" : Json.str(region[1], "CityName"));
                u.addProperty("Borough", region[2] == null ? "" : Json.str(region[2], "CityName"));
            }
            // A non-empty TrueName also becomes the display name; sending it empty leaves the old
            // DisplayName.
            if (!req.str("TrueName").isEmpty()) u.addProperty("DisplayName", req.str("TrueName"));
            return Result.ok(true, "保存成功");
        });
        r.post("/server/Common/UploadFile", false, (req, st) -> {
            Request.Upload f = req.files.get("Filedata");
            // Takes the Filedata part, or else the first uploaded part under any name.
            if (f == null && !req.files.isEmpty()) f = req.files.values().iterator().next();
            if (f == null || f.bytes.length == 0) throw new Fail("请选择要上传的文件");
            String url = st.saveFile(f.fileName, f.bytes);
            // ShortUrlPath drops as many leading characters as the literal {base} has (six), so it
            // is the bare path only when saveFile's URL begins with that prefix.
            return Json.obj("FullUrlPath", url, "ShortUrlPath", url.substring("{base}".length()));
        });
        r.post("/server/User/SetIcon", true, (req, st) -> {
            // Icon is stored as sent, such as a path from UploadFile; nothing checks that the file
            // exists.
            if (!req.has("Icon")) throw new Fail("请上传头像");
            req.user().addProperty("Icon", req.str("Icon"));
            return true;
        });
        r.post("/server/User/DeliverInfoUpdate", true, (req, st) -> {
            JsonObject u = req.user();
            int open = req.intParam("IsPrivacySettings", 0);
            // Sender details are required only when privacy is switched on (1), and the phone must
            // be 11 digits starting with 1; title and phone are stored even when it is off.
            if (open == 1 && (req.str("Title").isEmpty() || !req.str("MobilePhone").matches("1\\d{10}")))
                throw new Fail("请填写发件人名称和正确的手机号");
            u.addProperty("IsPrivacySettings", open);
            u.addProperty("DeliverTitle", req.str("Title"));
            u.addProperty("DeliverMobilePhone", req.str("MobilePhone"));
            return true;
        });
        r.post("/server/User/WriteOff", true, (req, st) -> {
            JsonObject u = req.user();
            // The record stays; State 0 makes getToken refuse the account, and logoutAll runs for
            // its Id.
            u.addProperty("State", 0);
            u.addProperty("WriteOffTime", Store.now());
            st.logoutAll(Json.longOf(u, "Id"));
            return true;
        });

        // ---- bound phone, Alipay ----
        Router.Handler bindSend = (req, st) -> {
            JsonObject other = st.userByLogin(req.str("Receiver"));
            // A number held by another account is refused, and so is the current bound number,
            // checked on the next line.
            if (other != null && Json.longOf(other, "Id") != req.userId()) throw new Fail("该手机号已被其他账号绑定");
            if (req.str("Receiver").equals(Json.str(req.user(), "MobilePhone"))) throw new Fail("新手机号与当前绑定的手机号相同");
            st.sendCode(req.str("Receiver"), req.str("CodeType"));
            return true;
        };
        r.post("/server/CheckCode/BindMobileSend", true, bindSend);
        r.post("/server/CheckCode/ChangeMobileSend", true, bindSend);
        Router.Handler phoneUpdate = (req, st) -> {
            JsonObject u = req.user();
            String phone = req.str("MobilePhone");
            JsonObject other = st.userByLogin(phone);
            // Checked again here by record identity, because nothing links this call to the
            // earlier send.
            if (other != null && other != u) throw new Fail("该手机号已被其他账号绑定");
            if (!st.checkCode(phone, req.str("CheckCode"))) throw new Fail("验证码错误");
            // The user name follows the number only when it equalled the old phone, as
            // registerUser sets it.
            if (Json.str(u, "UserName").equals(Json.str(u, "MobilePhone"))) u.addProperty("UserName", phone);
            u.addProperty("MobilePhone", phone);
            st.consumeCode(phone);
            return Result.ok(true, "绑定成功");
        };
        r.post("/server/User/MobilePhoneUpdate", true, phoneUpdate);
        r.post("/server/User/MobilePhoneApplyUpdate", true, phoneUpdate);
        r.post("/server/Checkcode/ChangeAlipaySend", true, (req, st) -> {
            // Receiver defaults to the bound phone and any other number is refused, so these codes
            // only go to the account's own phone.
            String phone = req.str("Receiver", Json.str(req.user(), "MobilePhone"));
            if (!phone.equals(Json.str(req.user(), "MobilePhone"))) throw new Fail("请使用账号绑定的手机号接收验证码");
            st.sendCode(phone, req.str("CodeType"));
            return true;
        });
        r.post("/server/Alibaba/AlipayBind", true, (req, st) -> {
            JsonObject u = req.user();
            String phone = Json.str(u, "MobilePhone");
            if (req.str("alipay_name").isEmpty() || req.str("alipay").isEmpty()) throw new Fail("请填写支付宝姓名和账号");
            // The code is looked up under the bound phone, where ChangeAlipaySend sent it.
            if (!st.checkCode(phone, req.str("CheckCode"))) throw new Fail("验证码错误");
            u.addProperty("AlipayName", req.str("alipay_name"));
            u.addProperty("Alipay", req.str("alipay"));
            u.addProperty("AlipayAccountId", req.str("alipay_id"));
            st.consumeCode(phone);
            return true;
        });
        r.post("/server/Alibaba/AlipayBindInfo", true, (req, st) -> {
            // binding through Alipay's own authorisation page is not available here; bind by account (AlipayBind)
            return Json.obj("AlipaysPayAuthUrl", "", "APPID", "", "PID", "", "TARGET_ID", "", "PRIVATE", "");
        });

        // ---- regions, addresses ----
        r.post("/server/Common/ProvincesAllList", false, (req, st) -> {
            String parent = req.str("Parentid");
            // An empty or 0 parent returns the whole tree; otherwise the children of the node
            // whose Id matches at any depth, or an empty array when none does.
            if (parent.isEmpty() || parent.equals("0")) return st.list("regions");
            JsonObject n = findRegion(Json.toArr(st.list("regions")), parent);
            return n == null ? new JsonArray() : Json.arr(n, "SubList");
        });
        r.post("/server/Address/AddressList", true, (req, st) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : addresses(st, req.userId())) out.add(address(st, a));
            return out;
        });
        r.post("/server/Address/AddressGet", true, (req, st) -> address(st, myAddress(st, req)));
        r.post("/server/Address/AddressAdd", true, (req, st) -> {
            // The record is added before the default rule runs, so a user's first address makes
            // the count 1 and becomes default even with IsCollect 0.
            JsonObject a = Json.obj("Id", st.nextId("addresses", "Id"), "UserId", req.userId(), "AddTime", Store.now());
            fillAddress(st, a, req);
            st.add("addresses", a);
            if (Json.intOf(a, "IsCollect") == 1 || addresses(st, req.userId()).size() == 1) makeDefault(st, a);
            return Json.longOf(a, "Id");
        });
        r.post("/server/Address/AddressUpdate", true, (req, st) -> {
            JsonObject a = myAddress(st, req);
            // The form is applied to a copy first, so a Fail from fillAddress leaves the stored
            // address untouched; the fields are copied back only after it passes.
            JsonObject edited = a.deepCopy();
            fillAddress(st, edited, req);
            for (String k : edited.keySet()) a.add(k, edited.get(k));
            a.addProperty("UpdateTime", Store.now());
            // Sending IsCollect 0 for the default address leaves the user with no default, since
            // makeDefault only runs for 1.
            if (Json.intOf(a, "IsCollect") == 1) makeDefault(st, a);
            return Json.longOf(a, "Id");
        });
        r.post("/server/Address/AddressDelete", true, (req, st) -> {
            JsonObject a = myAddress(st, req);
            // Removal is by identity of the record that myAddress found.
            st.remove("addresses", x -> x == a);
            List<JsonObject> left = addresses(st, req.userId());
            // If the removed address was the default, the first remaining one in store order takes
            // over.
            if (Json.intOf(a, "IsCollect") == 1 && !left.isEmpty()) makeDefault(st, left.get(0));
            return true;
        });
        r.post("/server/Address/AddressDefaultSet", true, (req, st) -> {
            makeDefault(st, myAddress(st, req));
            return true;
        });
        r.post("/server/Address/Verify", true, (req, st) -> {
            if (req.str("ReceiveUser").isEmpty()) throw new Fail("请填写收货人");
            JsonObject p = findRegionByName(Json.toArr(st.list("regions")), req.str("Province"));
            JsonObject c = p == null ? null : findRegionByName(Json.arr(p, "SubList"), req.str("City"));
            JsonObject d = c == null ? null : findRegionByName(Json.arr(c, "SubList"), req.str("District"));
            // Names or codes resolve level by level, and an unresolved district already counts as
            // unverified; problems come back as 2 with a warning instead of a Fail.
            if (d == null) return Result.ok(2, "收货地址的省市区（" + req.str("Province") + req.str("City") + req.str("District") + "）无法核实，请确认地址无误后再下单");
            // A street of fewer than 4 characters, such as 3, gets the warning; 1 means the
            // address passed.
            if (req.str("Address").length() < 4) return Result.ok(2, "详细地址过短，可能导致无法送达，请确认");
            return 1;
        });
        r.post("/server/Address/Analysis", true, (req, st) -> analyse(st, req.str("Address")));

        // ---- messages ----
        r.post("/server/Message/SetUserMessageReader", false, (req, st) -> {
            // An anonymous caller gets true and nothing changes.
            if (req.user() == null) return true;
            // one message (MsgId), one group (MsgGroupType 1-4) or, with neither, all of the user's messages
            String id = req.str("MsgId");
            // A MsgId of 0 counts as none; when a MsgId is given, MsgGroupType is ignored.
            boolean one = !id.isEmpty() && !id.equals("0");
            int group = req.intParam("MsgGroupType", 0);
            for (JsonObject m : st.where("messages", "UserId", req.userId())) {
                if (one ? Json.str(m, "MsgId").equals(id) : group == 0 || Json.intOf(m, "MsgGroupType") == group) m.addProperty("IsRead", 1);
            }
            return true;
        });
        r.post("/server/Message/UserMessageGroupRoleList", true, (req, st) -> {
            List<JsonObject> out = new ArrayList<>();
            JsonObject prefs = Json.objOf(req.user(), "PushSettings");
            for (JsonObject g : st.list("messageGroups")) {
                String id = Json.str(g, "MsgGroupId");
                // The user's own choice, keyed by the group id as a string, overrides the group's
                // DefaultPush.
                int push = prefs.has(id) ? prefs.get(id).getAsInt() : Json.intOf(g, "DefaultPush");
                out.add(Json.obj("UID", req.userId(), "MsgGroupId", Json.longOf(g, "MsgGroupId"), "PushStatus", push,
                        "MsgGroupName", Json.str(g, "MsgGroupName"), "MsgGroupDesc", Json.str(g, "MsgGroupDesc")));
            }
            return out;
        });
        r.post("/server/Message/UserMessageGroupRoleSet", true, (req, st) -> {
            // The lookup only refuses an unknown group with the given message; its result is not
            // kept.
            st.get("messageGroups", "MsgGroupId", req.longParam("MsgGroupId", 0), "消息类型不存在");
            JsonObject u = req.user();
            if (!u.has("PushSettings")) u.add("PushSettings", new JsonObject());
            // The key is the id text as sent, so 5 and 05 would be separate entries; any
            // PushStatus other than 1 is stored as 0.
            u.getAsJsonObject("PushSettings").addProperty(req.str("MsgGroupId"), req.intParam("PushStatus", 0) == 1 ? 1 : 0);
            return true;
        });

        // ---- help, service ----
        r.post("/server/News/HelpCenterDetail", false, (req, st) -> {
            JsonArray hot = new JsonArray(), groups = new JsonArray();
            // Entries are deep copies, so the response shares no objects with the stored records.
            for (JsonObject n : st.list("helpNews")) if (Json.intOf(n, "IsHot") == 1) hot.add(n.deepCopy());
            for (JsonObject c : st.list("helpChannels")) {
                JsonArray news = new JsonArray();
                for (JsonObject n : st.where("helpNews", "Channel", Json.longOf(c, "Id"))) news.add(n.deepCopy());
                JsonObject info = c.deepCopy();
                info.addProperty("ParentId", 0);
                // Only the first channel gets isSelect true; ParentId 0 is set on a copy of each
                // channel, not on the stored one.
                groups.add(Json.obj("NewsChannelInfo", info, "NewsList", news, "isSelect", groups.size() == 0));
            }
            JsonObject cs = st.settings("customerService");
            return Json.obj("NewsList_HotProblem", hot, "ProblemGroupList", groups, "CSBeginTime", Json.str(cs, "CSBeginTime"), "CSEndTime", Json.str(cs, "CSEndTime"));
        });
        // Returns only the listed keys of the customerService settings.
        r.post("/server/User/CSMGroupList", false, (req, st) ->
                Json.pick(st.settings("customerService"), "pre_sales_qiyu", "after_sales_qiyu", "product_qiyu", "comprehensive_qiyu", "official_kefu_tel"));
    }

    // ================= helpers =================

    /** A password field as sent (lowercase MD5 hex); anything else is refused. */
    private static String md5Param(Request req, String name) {
        // Lower-cases first, so uppercase hex is accepted and stored lower-case; the hash of an
        // empty password is refused.
        String v = req.str(name).toLowerCase();
        if (!v.matches("[0-9a-f]{32}")) throw new Fail("密码格式错误");
        if (v.equals(Des.md5(""))) throw new Fail("密码不能为空");
        return v;
    }

    /**
     * loginway 1 checks the password hash, 2 an SMS code sent in password, 4 is refused, 5 looks
     * up a WeChatUid sent in password; any other value is refused.
     */
    private static Object getToken(Request req, Store st) {
        String name = req.str("username");
        String pw = req.str("password");
        JsonObject u;
        switch (req.str("loginway")) {
            case "1":
                u = st.userByLogin(name);
                // An account with no password, as made by code login, can never pass way 1.
                if (u == null || Json.str(u, "PassWord").isEmpty() || !Json.str(u, "PassWord").equalsIgnoreCase(pw)) throw new Fail("账号或密码错误");
                break;
            case "2":
                // The code is consumed before the user lookup, so it is used up even when
                // registration follows.
                if (!st.checkCode(name, pw)) throw new Fail("验证码错误或已失效");
                st.consumeCode(name);
                u = st.userByLogin(name);
                if (u == null) u = registerUser(st, name);
                break;
            case "4":
                throw new Fail("本机号码一键登录不可用，请使用验证码登录");
            case "5":
                // An empty or 0 uid is never looked up, so accounts that hold such a default value
                // are not matched.
                u = pw.isEmpty() || pw.equals("0") ? null : st.find("users", "WeChatUid", pw);
                if (u == null) throw new Fail("该微信未绑定账号，请先绑定手机号");
                break;
            default:
                throw new Fail("不支持的登录方式");
        }
        // Checked after every way, so an account with State 0 is refused whichever way it uses.
        if (Json.intOf(u, "State") != 1) throw new Fail("该账号已注销");
        if (req.has("WeChatAccessToken")) u.addProperty("WeChatAccessToken", req.str("WeChatAccessToken"));
        // Logintimes starts at 0 on registration, so the first login reports 1.
        u.addProperty("Logintimes", Json.intOf(u, "Logintimes") + 1);
        u.addProperty("LastLoginTime", Store.now());
        String token = st.login(u);
        JsonObject user = userBean(st, u);
        // UserInfoBean: access_token, Logintimes, User (names of the missing bean taken from its accessors)
        return Json.obj("access_token", token, "Logintimes", Json.intOf(u, "Logintimes"), "logintimes", Json.intOf(u, "Logintimes"), "User", user, "user", user);
    }

    /**
     * Creates an active account (State 1, Vip 1) with an empty password; DisplayName masks the
     * middle digits, e.g. 13812345678 gives 138****5678.
     */
    private static JsonObject registerUser(Store st, String phone) {
        long id = st.nextId("users", "Id");
        JsonObject u = Json.obj("Id", id, "UID", String.valueOf(id), "UserName", phone, "MobilePhone", phone, "PassWord", "", "PayPassWord", "",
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
        JsonObject[] region = region(st, Json.str(u, "Province"), Json.str(u, "City"), Json.str(u, "Borough"));
        // Title carries the sender details as a JSON string with both lower- and upper-case keys,
        // or is empty when both values are empty.
        String deliver = Json.str(u, "DeliverTitle");
        String title = deliver.isEmpty() && Json.str(u, "DeliverMobilePhone").isEmpty() ? ""
                : Json.obj("name", deliver, "phone", Json.str(u, "DeliverMobilePhone"), "Name", deliver, "Phone", Json.str(u, "DeliverMobilePhone")).toString();
        // Region fields go out as codes where they resolve, else as the stored text; flags here
        // are the strings 0 and 1, and DisplayName falls back to the user name.
        JsonObject sub = Json.obj("PrivacySettings", String.valueOf(Json.intOf(u, "IsPrivacySettings")), "Title", title, "TrueName", Json.str(u, "TrueName"),
                "DisplayName", Json.str(u, "DisplayName").isEmpty() ? Json.str(u, "UserName") : Json.str(u, "DisplayName"), "Photo", Json.str(u, "Icon"),
                "Icon", Json.str(u, "Icon"), "Birthday", Json.str(u, "Birthday"), "AlipayBinded", Json.str(u, "Alipay").isEmpty() ? "0" : "1",
                "AlipayName", Json.str(u, "AlipayName"), "Alipay", Json.str(u, "Alipay"), "AlipayAccountId", Json.str(u, "AlipayAccountId"), "Sex", Json.str(u, "Sex"),
                "AuditStatus", "1", "Province", code(region[0], u, "Province"), "City", code(region[1], u, "City"), "Borough", code(region[2], u, "Borough"),
                "Address", Json.str(u, "Address"), "ShopAddress", Json.str(u, "ShopAddress"), "Zip", Json.str(u, "Zip"), "MobilePhone", Json.str(u, "MobilePhone"),
                "MobilePhoneBinded", Json.str(u, "MobilePhone").isEmpty() ? "0" : "1", "Eamil", Json.str(u, "Email"), "QQ", Json.str(u, "QQ"), "WW", Json.str(u, "WW"),
                "phone", Json.str(u, "MobilePhone"), "name", Json.str(u, "UserName"), "OrderFirst", String.valueOf(Json.intOf(u, "IsFirstOrder")));
        // UID is the numeric Id as text, UserId is the login name and TargetAlias is u followed by
        // the Id, e.g. u42.
        JsonObject o = Json.obj("UID", Json.str(u, "Id"), "UserId", Json.str(u, "UserName"), "TargetAlias", "u" + Json.str(u, "Id"), "UserType", Json.intOf(u, "UserType"),
                "UserGroup", Json.intOf(u, "UserGroup"), "State", Json.intOf(u, "State"), "IsPayPassword", Json.intOf(u, "IsPayPassword"), "userInfo", sub,
                "IsFirstOrder", Json.intOf(u, "IsFirstOrder"), "BrandApplySwitch", 0);
        // With no VIP levels memberVipInfo returns null, which Gson stores as JSON null.
        o.add("MemberVipInfo", memberVipInfo(st, u));
        return o;
    }

    /** MemberVipInfoBean of a user: current/previous/next level from the vipLevels by the user's completed orders. */
    static JsonObject memberVipInfo(Store st, JsonObject u) {
        List<JsonObject> levels = st.list("vipLevels");
        if (levels.isEmpty()) return null;
        int orders = Json.intOf(u, "OrderNum");
        int idx = 0;
        // Keeps the last index whose threshold is reached, in store order: thresholds 0, 10, 30
        // with 12 orders give index 1.
        for (int i = 0; i < levels.size(); i++) if (orders >= Json.intOf(levels.get(i), "OrderNum")) idx = i;
        // The stored Vip, counted from 1, can raise the level but never lower it, clamped to the
        // list: Vip 5 with three levels gives index 2.
        idx = Math.max(idx, Math.min(levels.size() - 1, Math.max(0, Json.intOf(u, "Vip") - 1)));
        JsonObject cur = levels.get(idx);
        // At the top level there is no next, so DiffOrderNum is 0 and NextVip repeats the current
        // level.
        JsonObject next = idx + 1 < levels.size() ? levels.get(idx + 1) : null;
        JsonObject o = Json.obj("UID", Json.str(u, "Id"), "UserId", Json.str(u, "UserName"), "OrderNum", orders,
                "DiffOrderNum", next == null ? 0 : Math.max(0, Json.intOf(next, "OrderNum") - orders), "Vip", Json.intOf(cur, "Rank"), "VipName", Json.str(cur, "VipName"),
                "NextVip", next == null ? Json.intOf(cur, "Rank") : Json.intOf(next, "Rank"), "NextVipName", next == null ? Json.str(cur, "VipName") : Json.str(next, "VipName"),
                "VipExpireDate", "");
        o.add("CurrVipManageInfo", vipManageInfo(cur, orders, true));
        // A previous level exists only above index 0; current and previous are marked unlocked and
        // next is marked locked.
        if (idx > 0) o.add("PrevVipManageInfo", vipManageInfo(levels.get(idx - 1), orders, true));
        if (next != null) o.add("NextVipManageInfo", vipManageInfo(next, orders, false));
        return o;
    }

    /**
     * LeftNum and RemainNum are the same count, clamped at 0: a threshold of 30 with 12 orders
     * gives 18.
     */
    static JsonObject vipManageInfo(JsonObject level, int orders, boolean unlocked) {
        JsonObject o = level.deepCopy();
        o.addProperty("IsUnlocked", unlocked ? 1 : 0);
        o.addProperty("LeftNum", Math.max(0, Json.intOf(level, "OrderNum") - orders));
        o.addProperty("RemainNum", Math.max(0, Json.intOf(level, "OrderNum") - orders));
        return o;
    }

    /**
     * Depth-first search by Id through the nested SubList arrays; the first match in tree order
     * wins.
     */
    private static JsonObject findRegion(JsonArray list, String id) {
        for (JsonObject n : Json.objs(list)) {
            if (Json.str(n, "Id").equals(id)) return n;
            JsonObject s = findRegion(Json.arr(n, "SubList"), id);
            if (s != null) return s;
        }
        return null;
    }

    /** Province, city and district given as codes or names (null where not found). */
    static JsonObject[] region(Store st, String province, String city, String district) {
        // Each level is looked up only among the children of the one above, so a city is never
        // found without its province.
        JsonObject p = findRegionByName(Json.toArr(st.list("regions")), province);
        JsonObject c = p == null ? null : findRegionByName(Json.arr(p, "SubList"), city);
        JsonObject d = c == null ? null : findRegionByName(Json.arr(c, "SubList"), district);
        return new JsonObject[]{p, c, d};
    }

    /**
     * Falls back to the stored text when the region did not resolve, such as a name that is not in
     * the tree.
     */
    private static String code(JsonObject region, JsonObject u, String field) {
        return region == null ? Json.str(u, field) : Json.str(region, "Id");
    }

    private static JsonObject findRegionByName(JsonArray list, String name) {
        // An empty name never matches; a node matches by CityName or by Id, so names and codes
        // both work.
        for (JsonObject n : Json.objs(list)) if (!name.isEmpty() && (Json.str(n, "CityName").equals(name) || Json.str(n, "Id").equals(name))) return n;
        return null;
    }

    private static List<JsonObject> addresses(Store st, long userId) {
        return st.where("addresses", "UserId", userId);
    }

    private static JsonObject myAddress(Store st, Request req) {
        // AddressId wins over Id, and only the caller's own addresses are searched, so another
        // user's id fails as not found.
        long id = req.longParam("AddressId", req.longParam("Id", 0));
        for (JsonObject a : addresses(st, req.userId())) if (Json.longOf(a, "Id") == id) return a;
        throw new Fail("地址不存在");
    }

    private static void makeDefault(Store st, JsonObject a) {
        // Sets 1 on the given record and 0 on every other address of the same user.
        for (JsonObject x : addresses(st, Json.longOf(a, "UserId"))) x.addProperty("IsCollect", x == a ? 1 : 0);
    }

    /**
     * The fields of an address form (AddressAddActivity sends UserName/Receiver, the region as codes or names,
     * the street as AddressDetail). Stored as in the data file: Province/City/District names, street in Address.
     */
    private static void fillAddress(Store st, JsonObject a, Request req) {
        String[] keys = {"Receiver", "Phone", "Tel", "Address", "Zip", "IDCard", "IsCollect"};
        // Only keys present in the request are copied, so an update keeps the fields it does not
        // send.
        for (String k : keys) if (req.params.containsKey(k)) a.addProperty(k, req.str(k));
        // UserName and AddressDetail apply only when Receiver or Address is not sent as well.
        if (req.has("UserName") && !req.has("Receiver")) a.addProperty("Receiver", req.str("UserName"));
        if (req.has("AddressDetail") && !req.has("Address")) a.addProperty("Address", req.str("AddressDetail"));
        // The region is resolved only when Province is sent; province and city must resolve, while
        // an unknown district is stored empty.
        if (req.has("Province")) {
            JsonObject[] r = region(st, req.str("Province"), req.str("City"), req.str("District"));
            if (r[0] == null || r[1] == null) throw new Fail("请选择正确的所在地区");
            a.addProperty("Province", Json.str(r[0], "CityName"));
            a.addProperty("City", Json.str(r[1], "CityName"));
            a.addProperty("District", r[2] == null ? "" : Json.str(r[2], "CityName"));
        }
        if (Json.str(a, "Receiver").isEmpty()) throw new Fail("请填写收货人");
        // A Tel number is enough when Phone is not an 11-digit mobile number starting with 1.
        if (!Json.str(a, "Phone").matches("1\\d{10}") && Json.str(a, "Tel").isEmpty()) throw new Fail("请填写正确的手机号");
        if (Json.str(a, "Province").isEmpty() || Json.str(a, "City").isEmpty() || Json.str(a, "Address").isEmpty()) throw new Fail("请填写完整的收货地址");
        // Rewrites IsCollect as a number, which the default rule compares with 1.
        a.addProperty("IsCollect", Json.intOf(a, "IsCollect"));
    }

    /** An address as AddressManagementBean: UserName = receiver, names and codes of the region, AddressDetail = street, Stat 1 = default. */
    private static JsonObject address(Store st, JsonObject a) {
        // Works on a copy: Province, City and District become codes where they resolve, names move
        // to ProvinceName, CityName and AreaName, and Area and District carry the same code.
        JsonObject o = a.deepCopy();
        JsonObject[] r = region(st, Json.str(a, "Province"), Json.str(a, "City"), Json.str(a, "District"));
        o.addProperty("UserName", Json.str(a, "Receiver"));
        o.addProperty("ProvinceName", Json.str(a, "Province"));
        o.addProperty("CityName", Json.str(a, "City"));
        o.addProperty("AreaName", Json.str(a, "District"));
        o.addProperty("Province", code(r[0], a, "Province"));
        o.addProperty("City", code(r[1], a, "City"));
        o.addProperty("Area", code(r[2], a, "District"));
        o.addProperty("District", code(r[2], a, "District"));
        o.addProperty("AddressDetail", Json.str(a, "Address"));
        o.addProperty("Stat", Json.intOf(a, "IsCollect"));
        o.addProperty("IsHaiWai", 0);
        return o;
    }

    /** Splits a pasted address "name phone province city district street" into its parts. */
    private static JsonObject analyse(Store st, String text) {
        String rest = text.trim();
        String phone = "";
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("1\\d{10}").matcher(rest);
        // The first run of 11 digits starting with 1 is taken as the phone; replace then removes
        // every occurrence of it, not only the first.
        if (m.find()) {
            phone = m.group();
            rest = rest.replace(phone, " ");
        }
        String province = "", city = "", district = "";
        // Every province is tried in store order, and a later match overwrites an earlier one; a
        // name also matches without a trailing 省 or 市.
        for (JsonObject p : st.list("regions")) {
            String pn = Json.str(p, "CityName");
            String ps = pn.replaceAll("[省市]$", "");
            if (!rest.contains(ps)) continue;
            province = pn;
            // The full name is cut if present, otherwise the short one, each only at its first
            // occurrence.
            rest = rest.replaceFirst(java.util.regex.Pattern.quote(rest.contains(pn) ? pn : ps), " ");
            for (JsonObject c : Json.objs(Json.arr(p, "SubList"))) {
                // Cities match with or without a trailing 市, and the last matching city wins.
                String cn = Json.str(c, "CityName"), cs = cn.replaceAll("市$", "");
                if (!rest.contains(cs)) continue;
                city = cn;
                rest = rest.replaceFirst(java.util.regex.Pattern.quote(rest.contains(cn) ? cn : cs), " ");
                for (JsonObject d : Json.objs(Json.arr(c, "SubList"))) {
                    String dn = Json.str(d, "CityName");
                    // Districts match only by their full name, and the last matching district
                    // wins.
                    if (rest.contains(dn)) {
                        district = dn;
                        rest = rest.replaceFirst(java.util.regex.Pattern.quote(dn), " ");
                    }
                }
            }
            // A province with exactly one child takes that child as the city when none was found
            // in the text.
            if (city.isEmpty() && Json.arr(p, "SubList").size() == 1) city = Json.str(Json.objs(Json.arr(p, "SubList")).get(0), "CityName");
        }
        // What is left is split on whitespace and on ASCII or full-width commas.
        String[] parts = rest.trim().split("[\\s,，]+");
        String receiver = "";
        StringBuilder street = new StringBuilder();
        for (String part : parts) {
            if (part.isEmpty()) continue;
            // The first piece of at most 4 characters before any street text is the receiver, and
            // the rest join without spaces: abc West Road 5 gives receiver abc and street
            // WestRoad5.
            if (receiver.isEmpty() && part.length() <= 4 && street.length() == 0) receiver = part;
            else street.append(part);
        }
        return Json.obj("Receiver", receiver, "Phone", phone, "Province", province, "City", city, "District", district, "Address", street.toString());
    }
}

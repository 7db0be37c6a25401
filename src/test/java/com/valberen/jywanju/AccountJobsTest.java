/*
 * Runs the app's account flows end to end under Robolectric, driving screens by taps and typed
 * text against a local stub server. The server is started once for the class, and its store is
 * read directly, and sometimes seeded, to check what the app sent or to set up a case. Each test
 * starts at the main screen and moves to the Mine tab. It opens screens by tapping and following
 * the activity that was started, then waits on visible text or toasts, because server answers
 * arrive asynchronously. The static helpers at the end wrap taps, typing, logins, list rows,
 * pickers and the slider check.
 */
package com.valberen.jywanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valberen.jywanju.activity.AboutUsActivity;
import com.valberen.jywanju.activity.AccountSecurityActivity;
import com.valberen.jywanju.activity.AddressAddActivity;
import com.valberen.jywanju.activity.AddressManagementActivity;
import com.valberen.jywanju.activity.BindAccountActivity;
import com.valberen.jywanju.activity.BindingAlipayActivity;
import com.valberen.jywanju.activity.BindingPhoneActivity;
import com.valberen.jywanju.activity.CodeVerifyActivity;
import com.valberen.jywanju.activity.ForgetPwdActivity;
import com.valberen.jywanju.activity.HelpCenterActivity;
import com.valberen.jywanju.activity.LoginActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.MessageActivity;
import com.valberen.jywanju.activity.OrderMessageActivity;
import com.valberen.jywanju.activity.PayPwdActivity;
import com.valberen.jywanju.activity.SetActivity;
import com.valberen.jywanju.activity.SetMessageActivity;
import com.valberen.jywanju.activity.SetPwdActivity;
import com.valberen.jywanju.activity.ShippingInfoActivity;
import com.valberen.jywanju.activity.ShopMessageActivity;
import com.valberen.jywanju.activity.UnsubscribeActivity;
import com.valberen.jywanju.activity.UserInfoActivity;
import com.valberen.jywanju.activity.WebViewActivity;
import com.valberen.jywanju.beans.AddressManagementBean;
import com.valberen.jywanju.fragment.MineFragment;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.wxapi.WXEntryActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** Account jobs (login, registration, passwords, profile, bindings, addresses, settings, messages, help). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * One instance is shared by every test. Its store() gives the accounts, codes, addresses and
     * messages the assertions compare against.
     */
    private static StubServer server;

    @BeforeClass
    public static void start() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @After
    public void closeScreens() {
        AppDriver.closeScreens();
    }

    /**
     * A wrong password must keep the login screen open and store no token. The right one closes it
     * and fills Mine with the name and an order hint.
     */
    @Test
    public void passwordLoginShowsTheAccountInMine() {
        MainActivity main = AppDriver.startApp();
        mine(main);
        TextView nickname = main.findViewById(R.id.nickname);
        assertEquals("登录/注册", text(nickname));

        tap(main, R.id.lay_user_info);
        LoginActivity login = AppDriver.follow(main, LoginActivity.class);
        tap(login, R.id.tv_pwd_login);
        type(login, R.id.et_mobile, "13800000000");
        type(login, R.id.et_password, "111111");
        tap(login, R.id.bt_psw_login);
        // Read without waiting, because the agreement check is expected to answer the tap at once,
        // before any request.
        assertEquals("请同意用户协议和隐私声明", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.iv_checked_agreement);
        tap(login, R.id.bt_psw_login);
        waitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        // An empty token is how the app's stored state reads when nobody is logged in, here and in
        // the logout tests.
        assertEquals("", SPUtils.getToken(login));

        type(login, R.id.et_password, "123456");
        tap(login, R.id.bt_psw_login);
        AppDriver.waitUntil("login", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        AppDriver.waitUntil("the user's name in Mine", () -> text(nickname).equals("张三"));
        TextView hint = main.findViewById(R.id.tv_vip_hint);
        assertTrue(text(hint), text(hint).startsWith("当前拿货 0 单"));
    }

    /**
     * A half drag on the slider must fail and send nothing. A full drag closes the check, sends a
     * code and turns the button into a seconds countdown. A wrong code is refused, and the stored
     * one registers the phone as a new buyer.
     */
    @Test
    public void smsCodeLoginRegistersANewBuyerAfterTheSliderCheck() {
        MainActivity main = AppDriver.startApp();
        mine(main);
        tap(main, R.id.lay_user_info);
        LoginActivity login = AppDriver.follow(main, LoginActivity.class);
        String phone = "13700000199";
        type(login, R.id.et_code_login_phone, phone);
        tap(login, R.id.tv_get_code);
        Dialog check = ShadowDialog.getLatestDialog();
        slide(check, 0.5f);
        assertEquals("验证失败，请将滑块拖到最右侧", text(check.findViewById(R.id.tv_hint)));
        // No code is stored for this phone yet, which shows the failed check sent no request.
        assertNull(server.store().lastCode(phone));
        slide(check, 1f);
        assertFalse(check.isShowing());
        waitToast("验证码发送成功");
        assertTrue(text(login.findViewById(R.id.tv_get_code)).matches("\\d+s"));

        tap(login, R.id.iv_checked_agreement);
        type(login, R.id.et_code, "1234");
        tap(login, R.id.tv_code_login_next);
        waitToast("验证码错误或已失效");
        // The real code is read from the stub's store, since no SMS can be received in the test.
        type(login, R.id.et_code, server.store().lastCode(phone));
        tap(login, R.id.tv_code_login_next);
        AppDriver.waitUntil("registration", login::isFinishing);
        TextView nickname = main.findViewById(R.id.nickname);
        AppDriver.waitUntil("the new buyer in Mine", () -> text(nickname).equals("137****0199"));
        // Logintimes of 1 shows the account was created by this login rather than found.
        assertEquals(1, server.store().userByLogin(phone).get("Logintimes").getAsInt());
    }

    /**
     * An unregistered number stops after the slider check with a toast. A registered one goes on
     * to the code screen and the new-password screen, where the format rule and the match check
     * must both pass.
     */
    @Test
    public void forgottenPasswordIsResetWithACode() {
        MainActivity main = AppDriver.startApp();
        mine(main);
        tap(main, R.id.lay_user_info);
        LoginActivity login = AppDriver.follow(main, LoginActivity.class);
        tap(login, R.id.tv_pwd_login);
        tap(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = AppDriver.follow(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13700000188");
        tap(forget, R.id.tv_next);
        slide(ShadowDialog.getLatestDialog(), 1f);
        waitToast("该手机号未注册");
        type(forget, R.id.et_phone, "13700000102");
        tap(forget, R.id.tv_next);
        slide(ShadowDialog.getLatestDialog(), 1f);
        CodeVerifyActivity verify = AppDriver.follow(forget, CodeVerifyActivity.class);
        assertEquals("手机号：13700000102", text(verify.findViewById(R.id.tv_phone)));
        type(verify, R.id.et_code, server.store().lastCode("13700000102"));
        tap(verify, R.id.tv_next);
        SetPwdActivity set = AppDriver.follow(verify, SetPwdActivity.class);
        type(set, R.id.et_password, "123456");
        type(set, R.id.et_password_sure, "123456");
        tap(set, R.id.tv_submit);
        // 123456 fails the password format rule, which the earlier logins did not apply, so only
        // the prefix of the toast is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("密码格式不正确"));
        type(set, R.id.et_password, "abc12345");
        type(set, R.id.et_password_sure, "abc12346");
        tap(set, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_password_sure, "abc12345");
        tap(set, R.id.tv_submit);
        AppDriver.waitUntil("the new password", set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // The original login screen is still open under the reset flow. The old password is tried
        // there first and must now fail.
        loginWithPassword(login, "13700000102", "123456");
        waitToast("账号或密码错误");
        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.bt_psw_login);
        AppDriver.waitUntil("login with the new password", login::isFinishing);
        TextView nickname = main.findViewById(R.id.nickname);
        AppDriver.waitUntil("the buyer in Mine", () -> text(nickname).equals("赵六"));
    }

    /**
     * Changes the login password, using the old one as proof. Then it switches the payment
     * password on, guarded by the login password, and off, guarded by the payment password. The
     * security screen must reflect each state.
     */
    @Test
    public void accountSecurityChangesTheLoginPasswordAndSwitchesThePaymentPassword() {
        MainActivity main = startLoggedIn("13700000101", "王五");
        SetActivity set = open(main, R.id.iv_set, SetActivity.class);
        AccountSecurityActivity security = open(set, R.id.lay_account_security, AccountSecurityActivity.class);
        AppDriver.waitUntil("the account", () -> text(security.findViewById(R.id.tv_pay)).equals("未开启"));
        assertEquals("137****0101", text(security.findViewById(R.id.tv_phone)));

        SetPwdActivity pwd = open(security, R.id.lay_pwd, SetPwdActivity.class);
        assertEquals("修改登录密码", text(pwd.findViewById(R.id.tv_title)));
        type(pwd, R.id.et_password, "000000");
        type(pwd, R.id.et_password_sure, "abc12345");
        tap(pwd, R.id.tv_submit);
        waitToast("旧密码错误");
        type(pwd, R.id.et_password, "123456");
        tap(pwd, R.id.tv_submit);
        AppDriver.waitUntil("the password change", pwd::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        PayPwdActivity pay = open(security, R.id.lay_pay, PayPwdActivity.class);
        AppDriver.waitUntil("the switch", () -> text(pay.findViewById(R.id.tv_submit)).equals("确定"));
        // The password fields stay hidden until the switch is tapped.
        assertEquals(View.GONE, pay.findViewById(R.id.lay_pwd).getVisibility());
        tap(pay, R.id.iv_cut);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.lay_pwd).getVisibility());
        type(pay, R.id.et_password, "123456");
        type(pay, R.id.et_password_sure, "112233");
        tap(pay, R.id.tv_submit);
        // 123456 is no longer the login password after the change above, so it must be refused
        // here.
        waitToast("登录密码错误");
        type(pay, R.id.et_password, "abc12345");
        tap(pay, R.id.tv_submit);
        AppDriver.waitUntil("payment password on", pay::isFinishing);
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast());
        AccountSecurityActivity again = open(set, R.id.lay_account_security, AccountSecurityActivity.class);
        AppDriver.waitUntil("payment password shown on", () -> text(again.findViewById(R.id.tv_pay)).equals("已开启"));

        PayPwdActivity off = open(again, R.id.lay_pay, PayPwdActivity.class);
        AppDriver.waitUntil("the switch", () -> text(off.findViewById(R.id.tv_submit)).equals("确定修改"));
        // The first attempt is wrong and should only toast. The second is right and should finish
        // the screen. Each wait accepts either outcome, and because tap resets toasts, the second
        // wait can't be met by the first attempt's toast.
        for (String attempt : new String[]{"000000", "112233"}) {
            tap(off, R.id.iv_cut);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_content)).setText(attempt);
            dialog.findViewById(R.id.tv_ok).performClick();
            AppDriver.waitUntil("the answer", () -> off.isFinishing() || "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(off.isFinishing());
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        // The stored flag is back to 0 after switching off, so the server state and the screen
        // agree.
        assertEquals(0, server.store().userByLogin("13700000101").get("IsPayPassword").getAsInt());
    }

    /**
     * A guest sees no logout and no address entry, can check the version, clear the cache and open
     * the privacy page. After logging in, logout must clear both the local token and the server
     * session.
     */
    @Test
    public void settingsHubChecksTheVersionClearsTheCacheShowsAgreementsAndLogsOut() {
        MainActivity main = AppDriver.startApp();
        mine(main);
        SetActivity guest = open(main, R.id.iv_set, SetActivity.class);
        assertEquals(View.GONE, guest.findViewById(R.id.tv_out_account).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.lay_address).getVisibility());
        assertEquals("V1.0.0", text(guest.findViewById(R.id.tv_version)));
        tap(guest, R.id.lay_version);
        waitToast("当前已是最新版本");
        tap(guest, R.id.lay_cache);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要清除缓存？", text(confirm.findViewById(R.id.tv_content)));
        confirm.findViewById(R.id.tv_ok).performClick();
        assertFalse(confirm.isShowing());
        WebViewActivity agreement = open(guest, R.id.lay_privacy_statement, WebViewActivity.class);
        assertEquals("示例商城隐私声明", text(agreement.findViewById(R.id.tv_title)));
        // The agreement page is a web route under the API's base URL, compared through the URL the
        // WebView last loaded.
        assertEquals(Api.BASE_URL + "#/privacyStatement", loadedUrl(agreement));
        guest.finish();

        TextView nickname = loginFromMine(main, "13800000000", "123456", "张三");
        // Captured before logout so the same session can be looked up in the store after it ends.
        String token = SPUtils.getToken(main);
        assertNotNull(server.store().userByToken(token));
        SetActivity set = open(main, R.id.iv_set, SetActivity.class);
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_out_account).getVisibility());
        tap(set, R.id.tv_out_account);
        AppDriver.waitUntil("logout", set::isFinishing);
        assertEquals("", SPUtils.getToken(main));
        assertNull(server.store().userByToken(token));
        // Mine must refresh to the guest label once the main screen is shown again.
        AppDriver.returnTo(main);
        AppDriver.waitUntil("Mine logged out", () -> text(nickname).equals("登录/注册"));
    }

    /**
     * Checks the email format rule, then saves a new name, email, street, sex and region and
     * compares all seven stored fields. It then picks an avatar through the album and expects an
     * uploaded file URL on the stub server.
     */
    @Test
    public void profileIsEditedAndTheAvatarUploaded() throws Exception {
        MainActivity main = startLoggedIn("13700000105", "吴九");
        UserInfoActivity info = open(main, R.id.lay_user_info, UserInfoActivity.class);
        AppDriver.waitUntil("the profile", () -> text(info.findViewById(R.id.tv_location)).equals("广东省 汕头市 澄海区"));
        assertEquals("吴九", text(info.findViewById(R.id.et_name)));
        assertEquals("女", text(info.findViewById(R.id.tv_sex)));

        type(info, R.id.et_email, "wu9.example.com");
        tap(info, R.id.tv_sev);
        waitToast("邮箱格式不正确");
        type(info, R.id.et_name, "吴久");
        type(info, R.id.et_email, "wu9@example.com");
        type(info, R.id.et_address, "国际商贸城一区");
        tap(info, R.id.lay_sex);
        // The sex picker has one wheel, and row 0 is shown as 男.
        pick(0);
        assertEquals("男", text(info.findViewById(R.id.tv_sex)));
        tap(info, R.id.lay_location);
        // Rows 1, 1 and 1 of the three region wheels are shown as 浙江省 金华市 义乌市, as the next
        // assertion expects.
        pick(1, 1, 1);
        assertEquals("浙江省 金华市 义乌市", text(info.findViewById(R.id.tv_location)));
        tap(info, R.id.tv_sev);
        waitToast("保存成功");
        JsonObject user = server.store().userByLogin("13700000105");
        // Joining the fields with "|" compares them in one assertion and shows every field when it
        // fails.
        assertEquals("吴久|1|wu9@example.com|浙江省|金华市|义乌市|国际商贸城一区", String.join("|", user.get("DisplayName").getAsString(),
                user.get("Sex").getAsString(), user.get("Email").getAsString(), user.get("Province").getAsString(),
                user.get("City").getAsString(), user.get("Borough").getAsString(), user.get("Address").getAsString()));

        // Granted before the tap. The wait then expects the album screen as the next activity
        // started.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        tap(info, R.id.lay_head);
        AppDriver.waitUntil("the album", () -> {
            Intent next = shadowOf(info).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(AlbumActivity.class.getName());
        });
        File photo = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo.getPath());
        // Hands the picked file to the album's static result callback, as if it had been chosen in
        // the album screen.
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(picked)));
        waitToast("更改成功");
        String icon = user.get("Icon").getAsString();
        // The stored icon must point at the local stub server's files path on whatever port it was
        // given.
        assertTrue(icon, icon.matches("http://127\\.0\\.0\\.1:\\d+/files/.+"));
    }

    /**
     * An empty stored sex must come back empty after saving, not turned into one of the picker's
     * rows.
     */
    @Test
    public void savingTheProfileLeavesAnUnsetSexUnset() {
        server.store().userByLogin("13700000104").addProperty("Sex", ""); // never chosen, as for a new buyer
        MainActivity main = startLoggedIn("13700000104", "周八");
        UserInfoActivity info = open(main, R.id.lay_user_info, UserInfoActivity.class);
        AppDriver.waitUntil("the profile", () -> text(info.findViewById(R.id.tv_location)).equals("广东省 汕头市 澄海区"));
        assertEquals("", text(info.findViewById(R.id.tv_sex)));
        tap(info, R.id.tv_sev);
        waitToast("保存成功");
        assertEquals("", server.store().userByLogin("13700000104").get("Sex").getAsString());
    }

    /**
     * Binds Alipay with a matching account pair and the stored SMS code. Then it moves the login
     * phone to a new number, after a number already bound elsewhere is refused.
     */
    @Test
    public void bindAccountsChangesTheBoundPhoneAndBindsAlipay() {
        MainActivity main = startLoggedIn("13700000104", "周八");
        SetActivity set = open(main, R.id.iv_set, SetActivity.class);
        BindAccountActivity bind = open(set, R.id.lay_binding, BindAccountActivity.class);
        AppDriver.waitUntil("the bindings", () -> text(bind.findViewById(R.id.tv_alipay)).equals("未绑定"));
        assertEquals("137****0104", text(bind.findViewById(R.id.tv_phone)));

        BindingAlipayActivity alipay = open(bind, R.id.lay_alipay, BindingAlipayActivity.class);
        assertEquals("获取验证码", text(alipay.findViewById(R.id.tv_get_code)));
        assertEquals("确定", text(alipay.findViewById(R.id.btn_sure)));
        tap(alipay, R.id.tv_get_code);
        waitToast("获取验证码成功");
        type(alipay, R.id.et_account, "zhou8@example.com");
        type(alipay, R.id.et_account_sure, "zhou8@example.cn");
        type(alipay, R.id.et_name, "周八");
        type(alipay, R.id.et_code, "1234");
        tap(alipay, R.id.btn_sure);
        assertEquals("两次输入的账号不一致", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.et_account_sure, "zhou8@example.com");
        tap(alipay, R.id.btn_sure);
        // 1234 gets past the local mismatch check but is refused by the server as a wrong code.
        waitToast("验证码错误");
        // The code sent for the account's own phone is the one the Alipay binding accepts.
        type(alipay, R.id.et_code, server.store().lastCode("13700000104"));
        tap(alipay, R.id.btn_sure);
        AppDriver.waitUntil("the Alipay binding", alipay::isFinishing);
        AppDriver.returnTo(bind);
        AppDriver.waitUntil("the bound Alipay account", () -> text(bind.findViewById(R.id.tv_alipay)).equals("zhou8@example.com"));

        BindingPhoneActivity phone = open(bind, R.id.lay_phone, BindingPhoneActivity.class);
        assertEquals("获取验证码", text(phone.findViewById(R.id.tv_get_code)));
        assertEquals("确定", text(phone.findViewById(R.id.btn_sure)));
        type(phone, R.id.et_mobile, "13800000000");
        tap(phone, R.id.tv_get_code);
        waitToast("该手机号已被其他账号绑定");
        type(phone, R.id.et_mobile, "13700000114");
        tap(phone, R.id.tv_get_code);
        waitToast("获取验证码成功");
        type(phone, R.id.et_code, server.store().lastCode("13700000114"));
        tap(phone, R.id.btn_sure);
        AppDriver.waitUntil("the new phone", phone::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        AppDriver.returnTo(bind);
        AppDriver.waitUntil("the new phone shown", () -> text(bind.findViewById(R.id.tv_phone)).equals("137****0114"));
        // Id 104 shows the phone moved on the same account and no new account was created.
        assertEquals(104, server.store().userByLogin("13700000114").get("Id").getAsInt());
    }

    /**
     * The sender form is hidden until switched on. An invalid phone is refused, saving closes the
     * screen, and reopening shows the saved sender. Switching off again saves at once and hides
     * the form.
     */
    @Test
    public void quickDeliveryInfoIsSwitchedOnWithASenderAndOffAgain() {
        MainActivity main = startLoggedIn("13800000000", "张三");
        ShippingInfoActivity info = open(main, R.id.lay_definition, ShippingInfoActivity.class);
        AppDriver.settle(); // nothing on screen tells that the settings came
        assertEquals(View.GONE, info.findViewById(R.id.lay_content).getVisibility());
        tap(info, R.id.iv_cut);
        assertEquals(View.VISIBLE, info.findViewById(R.id.lay_content).getVisibility());
        type(info, R.id.et_password, "张三玩具批发");
        type(info, R.id.et_password_sure, "138");
        tap(info, R.id.tv_submit);
        waitToast("请填写发件人名称和正确的手机号");
        type(info, R.id.et_password_sure, "13800000009");
        tap(info, R.id.tv_submit);
        AppDriver.waitUntil("saved", info::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        ShippingInfoActivity again = open(main, R.id.lay_definition, ShippingInfoActivity.class);
        AppDriver.waitUntil("the sender", () -> text(again.findViewById(R.id.et_password_sure)).equals("13800000009"));
        assertEquals("张三玩具批发", text(again.findViewById(R.id.et_password)));
        tap(again, R.id.iv_cut);
        waitToast("操作成功");
        assertEquals(View.GONE, again.findViewById(R.id.lay_content).getVisibility());
        // The stored flag returns to 0 after the switch-off.
        assertEquals(0, server.store().userByLogin("13800000000").get("IsPrivacySettings").getAsInt());
    }

    /**
     * Deletion needs the notice agreed and a dialog confirmed. Afterwards the token is empty,
     * settings is closed, Mine shows the guest label and the same password login is refused.
     */
    @Test
    public void accountDeletionNeedsTheAgreementAndLogsTheBuyerOutForGood() {
        MainActivity main = startLoggedIn("13700000103", "孙七");
        SetActivity set = open(main, R.id.iv_set, SetActivity.class);
        UnsubscribeActivity unsubscribe = open(set, R.id.lay_unsubscribe, UnsubscribeActivity.class);
        tap(unsubscribe, R.id.tv_submit);
        assertEquals("请先阅读并同意注销须知", ShadowToast.getTextOfLatestToast());
        tap(unsubscribe, R.id.lay_agree);
        tap(unsubscribe, R.id.tv_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppDriver.waitUntil("the deletion", unsubscribe::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getToken(main));
        // The settings screen under the deletion flow must close too, not only the deletion
        // screen.
        assertTrue(set.isFinishing());
        AppDriver.returnTo(main);
        TextView nickname = main.findViewById(R.id.nickname);
        AppDriver.waitUntil("Mine logged out", () -> text(nickname).equals("登录/注册"));

        tap(main, R.id.lay_user_info);
        LoginActivity login = AppDriver.follow(main, LoginActivity.class);
        loginWithPassword(login, "13700000103", "123456");
        waitToast("该账号已注销");
        assertFalse(login.isFinishing());
    }

    /**
     * Exercises the address book's add, default switch, edit, validation and delete actions,
     * checking rows as text and the default flag from the adapter's data.
     */
    @Test
    public void addressBookAddsEditsSetsTheDefaultAndDeletes() {
        MainActivity main = startLoggedIn("13800000000", "张三");
        SetActivity set = open(main, R.id.iv_set, SetActivity.class);
        AddressManagementActivity book = open(set, R.id.lay_address, AddressManagementActivity.class);
        RecyclerView list = book.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("the addresses", () -> list.getAdapter().getItemCount() == 2);
        // A row's texts read as action labels first, then name and phone, then the joined address.
        assertEquals("默认|编辑|删除|张三   13800000000|广东省汕头市澄海区玩具路1号", rowText(list, 0));
        assertEquals(1, address(list, 0).getStat());

        AddressAddActivity add = open(book, R.id.tv_submit, AddressAddActivity.class);
        assertEquals("新增收货地址", text(add.findViewById(R.id.tv_title)));
        type(add, R.id.et_consignee, "李雷");
        type(add, R.id.et_phone, "13612345678");
        type(add, R.id.et_address, "中关村大街1号");
        tap(add, R.id.tv_submit);
        // Saving without a region is refused locally before any request.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.lay_location);
        pick(2, 0, 1);
        assertEquals("北京市 北京市 海淀区", text(add.findViewById(R.id.tv_location)));
        tap(add, R.id.lay_default);
        tap(add, R.id.tv_submit);
        AppDriver.waitUntil("saved", add::isFinishing);
        // The edit screen's result is passed back to the book, which then reloads to three rows.
        AppDriver.deliverResult(book, add);
        AppDriver.waitUntil("three addresses", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("默认|编辑|删除|李雷   13612345678|北京市北京市海淀区中关村大街1号", rowText(list, 2));
        // Saving the new address as default moves Stat 1 to it and clears it on the others.
        assertEquals("0,0,1", address(list, 0).getStat() + "," + address(list, 1).getStat() + "," + address(list, 2).getStat());

        tapRow(list, 0, R.id.lay_default);
        AppDriver.waitUntil("the default back on the first", () -> address(list, 0).getStat() == 1 && address(list, 2).getStat() == 0);

        tapRow(list, 2, R.id.tv_edit);
        AddressAddActivity edit = AppDriver.follow(book, AddressAddActivity.class);
        assertEquals("编辑收货地址", text(edit.findViewById(R.id.tv_title)));
        assertEquals("北京市 北京市 海淀区", text(edit.findViewById(R.id.tv_location)));
        type(edit, R.id.et_phone, "1361234");
        tap(edit, R.id.tv_submit);
        // A 7-digit phone is refused locally.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_phone, "13612345678");
        type(edit, R.id.et_address, "中关村大街2号");
        tap(edit, R.id.tv_submit);
        AppDriver.waitUntil("saved", edit::isFinishing);
        AppDriver.deliverResult(book, edit);
        AppDriver.waitUntil("the edited address", () -> rowText(list, 2).endsWith("中关村大街2号"));

        tapRow(list, 1, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppDriver.waitUntil("two addresses", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The store must hold only user 1's two remaining addresses, in this order.
        assertEquals("玩具路1号,中关村大街2号", server.store().where("addresses", "UserId", 1).stream()
                .map(a -> a.get("Address").getAsString()).collect(Collectors.joining(",")));
    }

    /**
     * The second group starts switched on. Tapping its switch turns it off, and a reloaded screen
     * must show it still off while the first group stays on.
     */
    @Test
    public void messageSettingsSwitchAGroupOff() {
        MainActivity main = startLoggedIn("13800000000", "张三");
        SetActivity set = open(main, R.id.iv_set, SetActivity.class);
        SetMessageActivity settings = open(set, R.id.lay_message, SetMessageActivity.class);
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("the groups", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("商品消息|关注档口上新、降价提醒", rowText(list, 1));
        // Switch state is compared by the drawable resource the icon was created from.
        assertEquals(R.mipmap.icon_switch_a, switchImage(list, 1));
        tapRow(list, 1, R.id.iv_cut);
        AppDriver.waitUntil("switched off", () -> switchImage(list, 1) == R.mipmap.icon_switch);

        SetMessageActivity again = open(set, R.id.lay_message, SetMessageActivity.class);
        RecyclerView reloaded = again.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("the groups", () -> reloaded.getAdapter().getItemCount() == 4);
        assertEquals(R.mipmap.icon_switch, switchImage(reloaded, 1));
        assertEquals(R.mipmap.icon_switch_a, switchImage(reloaded, 0));
    }

    /**
     * Mine shows a badge of 4 unread. Each group read in the message centre drops its digit, the
     * top-right action clears the rest, and the badge disappears on return.
     */
    @Test
    public void unreadBadgesAndTheMessageCentre() {
        MainActivity main = startLoggedIn("13800000000", "张三");
        AppDriver.returnTo(main);
        TextView badge = mineView(main).findViewById(R.id.tv_message_count);
        AppDriver.waitUntil("the unread badge in Mine", () -> badge.getVisibility() == View.VISIBLE && text(badge).equals("4"));

        MessageActivity centre = open(main, R.id.lay_msg, MessageActivity.class);
        int[] counts = {R.id.tv_notice_count, R.id.tv_goods_count, R.id.tv_order_count, R.id.tv_service_count};
        // One digit per group, in order: notices, goods, orders and after-sale.
        AppDriver.waitUntil("the counts", () -> unread(centre, counts).equals("1111"));
        tap(centre, R.id.lay_notice);
        AppDriver.waitUntil("notices read", () -> unread(centre, counts).equals("0111"));
        tap(centre, R.id.lay_service);
        AppDriver.waitUntil("after-sale messages read", () -> unread(centre, counts).equals("0110"));
        OrderMessageActivity orders = open(centre, R.id.lay_order, OrderMessageActivity.class);
        assertEquals("订单", text(orders.findViewById(R.id.tv_title)));
        // Opening the order messages screen marks the order group read without any further tap.
        AppDriver.waitUntil("order messages read", () -> unread(centre, counts).equals("0100"));
        tap(centre, R.id.tv_right);
        AppDriver.waitUntil("all read", () -> unread(centre, counts).equals("0000"));
        assertTrue(server.store().where("messages", "UserId", 1).stream().allMatch(m -> m.get("IsRead").getAsInt() == 1));
        // Message 4 is not among user 1's messages and must stay unread after all are marked read.
        assertEquals(0, server.store().find("messages", "MsgId", 4).get("IsRead").getAsInt());

        AppDriver.returnTo(main);
        AppDriver.waitUntil("no badge", () -> badge.getVisibility() != View.VISIBLE);
    }

    /**
     * Shop rows must be ordered by date from newest to oldest, each with a title. The first shop's
     * nested goods list must show its first item's price to two decimals.
     */
    @Test
    public void shopMessagesListTheShopsByTheirNewestGoods() {
        MainActivity main = startLoggedIn("13800000000", "张三");
        ShopMessageActivity news = open(main, R.id.lay_shop_new, ShopMessageActivity.class);
        RecyclerView list = news.findViewById(R.id.recycler_view);
        AppDriver.waitUntil("the shops", () -> list.getAdapter().getItemCount() > 1);
        // Dates are compared as strings, and "9999" sorts above any of them, so the first row
        // always passes.
        String previous = "9999";
        for (int i = 0; i < Math.min(3, list.getAdapter().getItemCount()); i++) {
            View row = row(list, i);
            String date = text(row.findViewById(R.id.tv_date));
            assertFalse(text(row.findViewById(R.id.tv_title)).isEmpty());
            assertTrue(date + " after " + previous, date.compareTo(previous) <= 0);
            previous = date;
        }
        RecyclerView goods = row(list, 0).findViewById(R.id.recycler_view);
        AppDriver.waitUntil("the shop's newest goods", () -> goods.getAdapter().getItemCount() > 1);
        View cell = row(goods, 0);
        // The goods row is matched back to the store by its title to get the expected price.
        JsonObject shown = server.store().find("goods", "ProductName", text(cell.findViewById(R.id.tv_title)));
        assertEquals(String.format("%.2f", shown.get("TakePrice").getAsDouble()), text(cell.findViewById(R.id.tv_special)));
    }

    /**
     * The help centre shows its phone and hours, hot questions and two categories. Choosing a
     * category loads its answers from the store, and a hot question opens its web page by id.
     * WeChat service, the stock guide and About us are also checked from Mine.
     */
    @Test
    public void helpCentreAboutUsCustomerServiceAndStockGuide() {
        MainActivity main = AppDriver.startApp();
        mine(main);
        HelpCenterActivity help = open(main, R.id.lay_business_cooperation, HelpCenterActivity.class);
        AppDriver.waitUntil("the help centre", () -> text(help.findViewById(R.id.tv_telephone)).equals("400-800-1234")
                && text(help.findViewById(R.id.tv_time)).equals("09:00～21:00"));
        RecyclerView hot = help.findViewById(R.id.recycler_view_hot_question);
        AppDriver.waitUntil("the hot questions", () -> hot.getAdapter().getItemCount() > 0);
        assertEquals("如何注册并登录", rowText(hot, 0));
        RecyclerView groups = help.findViewById(R.id.recycler_question_category);
        RecyclerView answers = help.findViewById(R.id.recycler_question_category_sub);
        assertEquals("新手入门|订单与物流", rowText(groups, 0) + "|" + rowText(groups, 1));
        tapRow(groups, 1, R.id.lay_all);
        AppDriver.waitUntil("the answers about orders", () -> answers.getAdapter().getItemCount() > 0
                && server.store().where("helpNews", "Channel", 2).get(0).get("Title").getAsString().equals(rowText(answers, 0)));
        tapRow(hot, 0, R.id.lay_all);
        WebViewActivity page = AppDriver.follow(help, WebViewActivity.class);
        assertEquals(Api.BASE_URL + "#/informationDetail?helpId=101", loadedUrl(page));
        assertEquals("如何注册并登录", text(page.findViewById(R.id.tv_title)));

        tap(main, R.id.lay_help);
        // The test environment has no WeChat client, so this entry only toasts.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        WebViewActivity guide = open(main, R.id.lay_get_goods_guide, WebViewActivity.class);
        assertEquals(Api.BASE_URL + "#/stockGuide", loadedUrl(guide));
        assertEquals("拿货必看", text(guide.findViewById(R.id.tv_title)));

        SetActivity set = open(main, R.id.iv_set, SetActivity.class);
        AboutUsActivity about = open(set, R.id.lay_about, AboutUsActivity.class);
        AppDriver.waitUntil("the service phone", () -> text(about.findViewById(R.id.tv_telephone)).equals("400-800-1234"));
    }

    /**
     * A cancelled WeChat reply must close the entry screen silently. A reply carrying a code must
     * close it, toast the failed check and leave the buyer logged out on the login screen. The
     * entry screen must also close when the share API object is null.
     */
    @Test
    public void weChatLoginSignsNobodyInWithoutWeChat() {
        MainActivity main = AppDriver.startApp();
        mine(main);
        tap(main, R.id.lay_user_info);
        LoginActivity login = AppDriver.follow(main, LoginActivity.class);
        // the user cancels in WeChat: no code is handed on to sign in with
        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.state = "wechat_login";
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.onResp(cancel);
        assertTrue(cancelled.isFinishing());
        AppDriver.settle();
        // settle runs pending work first, so a late toast would still be caught here.
        assertNull(ShadowToast.getTextOfLatestToast());
        // WeChat's answer to a login request reaches the app's entry screen through the opensdk (onResp)
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.state = "wechat_login";
        answer.code = "code-from-wechat";
        entry.onResp(answer);
        assertTrue(entry.isFinishing());
        waitToast("微信授权失败：本服务无法向微信核验授权码");
        assertEquals("", SPUtils.getToken(login));
        assertFalse(login.isFinishing());
        // No screen was started from login, so a failed WeChat login does not move on.
        assertNull(shadowOf(login).getNextStartedActivity());

        WXShareUtil.api = null; // the process was restarted while the user was in WeChat
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    /**
     * A guest tapping the gated entry is sent to login with isMineForm set. After logoutAll(2) on
     * the stub's store, opening the same entry must lead to login and clear the stored token.
     */
    @Test
    public void gatedEntriesAskForALoginAndAnEndedSessionLeadsBackToIt() {
        MainActivity main = AppDriver.startApp();
        mine(main);
        LoginActivity gate = open(main, R.id.lay_definition, LoginActivity.class);
        assertTrue(gate.getIntent().getBooleanExtra("isMineForm", false));
        gate.finish();

        loginFromMine(main, "13900000000", "654321", "李四");
        server.store().logoutAll(2);
        ShippingInfoActivity info = open(main, R.id.lay_definition, ShippingInfoActivity.class);
        AppDriver.follow(info, LoginActivity.class);
        assertEquals("", SPUtils.getToken(main));
    }

    // ---- helpers ----

    /** The unread counts the message centre shows, one digit per group (0 = hidden). */
    static String unread(Activity centre, int... ids) {
        // Multi-digit counts would add more than one character, so the assertions only use counts
        // below 10.
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            TextView count = centre.findViewById(id);
            out.append(count.getVisibility() == View.VISIBLE ? text(count) : "0");
        }
        return out.toString();
    }

    /**
     * Finds Mine's root view through the fragment manager and fails the test when no MineFragment
     * is attached.
     */
    static View mineView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** The texts of one row of a list, joined by "|". */
    static String rowText(RecyclerView list, int position) {
        return String.join("|", AppDriver.texts(row(list, position)));
    }

    /** The view of a list row, scrolled into sight. */
    static View row(RecyclerView list, int position) {
        // Rows off screen have no holder, so the list is scrolled and the looper run once before
        // the second lookup. A holder still missing fails with the row number.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            AppDriver.idle(0);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static void tapRow(RecyclerView list, int position, int id) {
        AppDriver.idle(600); // before the lookup: answers handled in it can re-bind the list
        View view = row(list, position).findViewById(id);
        // Toasts are cleared just before the click so later waits see only toasts it caused.
        ShadowToast.reset();
        view.performClick();
        AppDriver.idle(0);
    }

    static AddressManagementBean address(RecyclerView list, int position) {
        // Reads the adapter's data rather than views, so Stat can be checked for rows not on
        // screen.
        return (AddressManagementBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position);
    }

    static int switchImage(RecyclerView list, int position) {
        ImageView view = row(list, position).findViewById(R.id.iv_cut);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static String loadedUrl(WebViewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** Turns the wheels of the open picker to these rows and confirms. */
    static void pick(int... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Walks the picker dialog's layout by position. The content's first child holds a header
        // at index 0, whose third child is the confirm button, and the wheels at index 1, one per
        // value given.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        for (int i = 0; i < rows.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(rows[i]);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // Gives the confirm handler time to update the screen before the caller reads it.
        AppDriver.idle(100);
    }

    /** Starts the app and logs in from Mine with the password 123456; returns the main screen showing Mine. */
    static MainActivity startLoggedIn(String phone, String name) {
        // Every caller gets a screen already on Mine with the buyer's name shown, so tests can go
        // straight to its entries.
        MainActivity main = AppDriver.startApp();
        mine(main);
        loginFromMine(main, phone, "123456", name);
        return main;
    }

    /**
     * Needs Mine on screen. It waits until login closes and the name appears, then returns the
     * nickname view for later checks such as logout.
     */
    static TextView loginFromMine(MainActivity main, String phone, String password, String name) {
        tap(main, R.id.lay_user_info);
        LoginActivity login = AppDriver.follow(main, LoginActivity.class);
        loginWithPassword(login, phone, password);
        AppDriver.waitUntil("login", login::isFinishing);
        TextView nickname = main.findViewById(R.id.nickname);
        AppDriver.waitUntil(name + " in Mine", () -> text(nickname).equals(name));
        return nickname;
    }

    /** The Mine tab of the main screen. */
    static void mine(MainActivity main) {
        // Waits past the tap guard before switching tabs.
        AppDriver.idle(600);
        AppDriver.tab(main, 4);
    }

    /** Taps {@code id} and opens the screen it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        tap(from, id);
        return AppDriver.follow(from, screen);
    }

    /** Fills the password panel of the login screen, ticks the agreement and taps login. */
    static void loginWithPassword(LoginActivity login, String phone, String password) {
        // The password panel is opened only if hidden, since login may start on the code panel.
        if (login.findViewById(R.id.lay_psw_login).getVisibility() != View.VISIBLE) {
            tap(login, R.id.tv_pwd_login);
        }
        type(login, R.id.et_mobile, phone);
        type(login, R.id.et_password, password);
        // A single tap ticks the agreement, which works only if it starts unticked on this login
        // screen.
        tap(login, R.id.iv_checked_agreement);
        tap(login, R.id.bt_psw_login);
    }

    /** Drags the slider of the security check from its start to {@code fraction} of its width and lets go. */
    static void slide(Dialog dialog, float fraction) {
        SeekBar bar = dialog.findViewById(R.id.seekBar);
        AppDriver.idle(100);
        // Fails early if the dialog is not laid out, since the drag positions come from the width.
        assertTrue("slider laid out", bar.getWidth() > 0);
        float y = bar.getHeight() / 2f;
        float start = bar.getPaddingLeft();
        // With width 400, 20 px padding on each side and fraction 0.5, end = 20 + 360×0.5 = 200.
        float end = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        // Down, move and up share one down time and are 100 ms apart, so the SeekBar sees a single
        // drag.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, start, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, end, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, end, y, 0));
        AppDriver.idle(100);
    }

    /** A tap after the app's double-tap guard (500 ms) has passed; toasts shown before it are forgotten. */
    static void tap(Activity activity, int id) {
        AppDriver.idle(600);
        // Cleared so that a toast read or waited for after this tap comes from it.
        ShadowToast.reset();
        AppDriver.click(activity, id);
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Casts the view, so passing a view that is not a TextView fails with ClassCastException.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void waitToast(String expected) {
        // Polls until the latest toast has exactly this text. Because taps reset toasts, an older
        // toast with the same text can't satisfy the wait.
        AppDriver.waitUntil("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }
}

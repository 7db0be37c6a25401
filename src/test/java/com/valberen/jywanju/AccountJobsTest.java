package com.valberen.jywanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valberen.jywanju.activity.AccountSecurityActivity;
import com.valberen.jywanju.activity.CodeVerifyActivity;
import com.valberen.jywanju.activity.ForgetPwdActivity;
import com.valberen.jywanju.activity.LoginActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.PayPwdActivity;
import com.valberen.jywanju.activity.SetActivity;
import com.valberen.jywanju.activity.SetPwdActivity;
import com.valberen.jywanju.activity.WebViewActivity;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Account jobs (login, registration, passwords, profile, bindings, addresses, settings, messages, help). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void start() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void passwordLoginShowsTheAccountInMine() {
        MainActivity main = AppDriver.startApp();
        tap(main, R.id.lay_mine);
        TextView nickname = main.findViewById(R.id.nickname);
        assertEquals("登录/注册", text(nickname));

        tap(main, R.id.lay_user_info);
        LoginActivity login = AppDriver.follow(main, LoginActivity.class);
        tap(login, R.id.tv_pwd_login);
        type(login, R.id.et_mobile, "13800000000");
        type(login, R.id.et_password, "111111");
        tap(login, R.id.bt_psw_login);
        assertEquals("请同意用户协议和隐私声明", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.iv_checked_agreement);
        tap(login, R.id.bt_psw_login);
        waitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.getToken(login));

        type(login, R.id.et_password, "123456");
        tap(login, R.id.bt_psw_login);
        AppDriver.waitUntil("login", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        AppDriver.waitUntil("the user's name in Mine", () -> text(nickname).equals("张三"));
        TextView hint = main.findViewById(R.id.tv_vip_hint);
        assertTrue(text(hint), text(hint).startsWith("当前拿货 0 单"));
    }


    @Test
    public void smsCodeLoginRegistersANewBuyerAfterTheSliderCheck() {
        MainActivity main = AppDriver.startApp();
        tap(main, R.id.lay_mine);
        tap(main, R.id.lay_user_info);
        LoginActivity login = AppDriver.follow(main, LoginActivity.class);
        String phone = "13700000199";
        type(login, R.id.et_code_login_phone, phone);
        tap(login, R.id.tv_get_code);
        Dialog check = ShadowDialog.getLatestDialog();
        slide(check, 0.5f);
        assertEquals("验证失败，请将滑块拖到最右侧", text(check.findViewById(R.id.tv_hint)));
        assertNull(server.store().lastCode(phone));
        slide(check, 1f);
        assertFalse(check.isShowing());
        waitToast("验证码发送成功");
        assertTrue(text(login.findViewById(R.id.tv_get_code)).matches("\\d+s"));

        tap(login, R.id.iv_checked_agreement);
        type(login, R.id.et_code, "1234");
        tap(login, R.id.tv_code_login_next);
        waitToast("验证码错误或已失效");
        type(login, R.id.et_code, server.store().lastCode(phone));
        tap(login, R.id.tv_code_login_next);
        AppDriver.waitUntil("registration", login::isFinishing);
        TextView nickname = main.findViewById(R.id.nickname);
        AppDriver.waitUntil("the new buyer in Mine", () -> text(nickname).equals("137****0199"));
        assertEquals(1, server.store().userByLogin(phone).get("Logintimes").getAsInt());
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        MainActivity main = AppDriver.startApp();
        tap(main, R.id.lay_mine);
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
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("密码格式不正确"));
        type(set, R.id.et_password, "abc12345");
        type(set, R.id.et_password_sure, "abc12346");
        tap(set, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_password_sure, "abc12345");
        tap(set, R.id.tv_submit);
        AppDriver.waitUntil("the new password", set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        loginWithPassword(login, "13700000102", "123456");
        waitToast("账号或密码错误");
        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.bt_psw_login);
        AppDriver.waitUntil("login with the new password", login::isFinishing);
        TextView nickname = main.findViewById(R.id.nickname);
        AppDriver.waitUntil("the buyer in Mine", () -> text(nickname).equals("赵六"));
    }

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
        assertEquals(View.GONE, pay.findViewById(R.id.lay_pwd).getVisibility());
        tap(pay, R.id.iv_cut);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.lay_pwd).getVisibility());
        type(pay, R.id.et_password, "123456");
        type(pay, R.id.et_password_sure, "112233");
        tap(pay, R.id.tv_submit);
        waitToast("登录密码错误");
        type(pay, R.id.et_password, "abc12345");
        tap(pay, R.id.tv_submit);
        AppDriver.waitUntil("payment password on", pay::isFinishing);
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast());
        AccountSecurityActivity again = open(set, R.id.lay_account_security, AccountSecurityActivity.class);
        AppDriver.waitUntil("payment password shown on", () -> text(again.findViewById(R.id.tv_pay)).equals("已开启"));

        PayPwdActivity off = open(again, R.id.lay_pay, PayPwdActivity.class);
        AppDriver.waitUntil("the switch", () -> text(off.findViewById(R.id.tv_submit)).equals("确定修改"));
        for (String attempt : new String[]{"000000", "112233"}) {
            tap(off, R.id.iv_cut);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_content)).setText(attempt);
            dialog.findViewById(R.id.tv_ok).performClick();
            AppDriver.waitUntil("the answer", () -> off.isFinishing() || "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(off.isFinishing());
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().userByLogin("13700000101").get("IsPayPassword").getAsInt());
    }

    @Test
    public void settingsHubChecksTheVersionClearsTheCacheShowsAgreementsAndLogsOut() {
        MainActivity main = AppDriver.startApp();
        tap(main, R.id.lay_mine);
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
        assertEquals(Api.BASE_URL + "#/privacyStatement", shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());
        guest.finish();

        TextView nickname = loginFromMine(main, "13800000000", "张三");
        String token = SPUtils.getToken(main);
        assertNotNull(server.store().userByToken(token));
        SetActivity set = open(main, R.id.iv_set, SetActivity.class);
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_out_account).getVisibility());
        tap(set, R.id.tv_out_account);
        AppDriver.waitUntil("logout", set::isFinishing);
        assertEquals("", SPUtils.getToken(main));
        assertNull(server.store().userByToken(token));
        AppDriver.waitUntil("Mine logged out", () -> text(nickname).equals("登录/注册"));
    }

    // ---- helpers ----

    /** Starts the app and logs in from Mine with the password 123456; returns the main screen showing Mine. */
    static MainActivity startLoggedIn(String phone, String name) {
        MainActivity main = AppDriver.startApp();
        tap(main, R.id.lay_mine);
        loginFromMine(main, phone, name);
        return main;
    }

    static TextView loginFromMine(MainActivity main, String phone, String name) {
        tap(main, R.id.lay_user_info);
        LoginActivity login = AppDriver.follow(main, LoginActivity.class);
        loginWithPassword(login, phone, "123456");
        AppDriver.waitUntil("login", login::isFinishing);
        TextView nickname = main.findViewById(R.id.nickname);
        AppDriver.waitUntil(name + " in Mine", () -> text(nickname).equals(name));
        return nickname;
    }

    /** Taps {@code id} and opens the screen it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        tap(from, id);
        return AppDriver.follow(from, screen);
    }

    /** Fills the password panel of the login screen, ticks the agreement and taps login. */
    static void loginWithPassword(LoginActivity login, String phone, String password) {
        if (login.findViewById(R.id.lay_psw_login).getVisibility() != View.VISIBLE) {
            tap(login, R.id.tv_pwd_login);
        }
        type(login, R.id.et_mobile, phone);
        type(login, R.id.et_password, password);
        tap(login, R.id.iv_checked_agreement);
        tap(login, R.id.bt_psw_login);
    }

    /** Drags the slider of the security check from its start to {@code fraction} of its width and lets go. */
    static void slide(Dialog dialog, float fraction) {
        SeekBar bar = dialog.findViewById(R.id.seekBar);
        AppDriver.idle(100);
        assertTrue("slider laid out", bar.getWidth() > 0);
        float y = bar.getHeight() / 2f;
        float start = bar.getPaddingLeft();
        float end = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, start, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, end, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, end, y, 0));
        AppDriver.idle(100);
    }

    /** A tap after the app's double-tap guard (500 ms) has passed. */
    static void tap(Activity activity, int id) {
        AppDriver.idle(600);
        AppDriver.click(activity, id);
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void waitToast(String expected) {
        AppDriver.waitUntil("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }
}

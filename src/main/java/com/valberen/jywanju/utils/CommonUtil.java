/*
 * Gathers static helpers for an Android shopping client: screen and keyboard utilities, number and
 * text formatting, masking of phones, names and card numbers, and many lookup tables that turn
 * server codes into display text, colors or resource IDs. The goods tag builders
 * (GoodsListTagChange, getActivtyTag and their variants) emit Chinese label strings. The icon,
 * color, background and description lookups then use those strings as keys, so a label's exact
 * text is what links the two sides. Navigation starts from the isLogin-style token checks against
 * SPUtils and from beanJump, which hands any non-empty route URL to activityJump; activityJump
 * turns a JSON parameter list into intent extras or EventBus posts. The class has no fields;
 * searchHintChange writes the global Constant.SEARCH_HINT, and the two notification senders share
 * one channel and one notification id.
 */
package com.valberen.jywanju.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.activity.GoodsSearchActivity;
import com.valberen.jywanju.activity.LoginActivity;
import com.valberen.jywanju.activity.MainActivity;
import com.valberen.jywanju.activity.ServiceMessageTransferActivity;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.activity.UploadRecordsActivity;
import com.valberen.jywanju.activity.WebViewActivity;
import com.valberen.jywanju.activity.YunCangActivity;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.ClassifyMsgBean;
import com.valberen.jywanju.beans.ClearanceBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.HomeParameterBean;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.IndexMsgBean;
import com.valberen.jywanju.beans.OrderBean;
import com.valberen.jywanju.beans.SearchBean;
import com.valberen.jywanju.beans.ShopBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.network.Api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class CommonUtil {

    /**
     * 获取版本信息
     *
     * @param context
     * @return
     */
    public static PackageInfo getVersionInfo(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        // Asks the package manager for this app's own package with flag 0, so only the basic
        // fields such as version name and code are filled. Any failure is printed and the method
        // returns null, so callers must null-check before reading fields.
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packInfo;
    }


    /**
     * 隐藏键盘
     *
     * @param mContext
     */
    public static void changeKeybroad(Context mContext, Activity mActivity) {
        // Hides the soft keyboard attached to whichever view currently has focus in the given
        // activity; when nothing is focused the call is skipped and a visible keyboard stays up.
        // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
        if (mActivity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public static void closeKeyboard(View view) {
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Unlike changeKeybroad, this uses the window token of the passed view rather than the
        // focused view, so any view in the same window works; it does nothing when the input
        // method reports it isn't active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Activity mContext) {
        // 获取屏幕分辨率
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // On devices that NotchScreenUtil reports as notched, getRealMetrics gives the full
        // physical height including system bars; otherwise getMetrics gives the app-usable height.
        // The two branches can therefore differ by the status and navigation bar heights on the
        // same screen size.
        DisplayMetrics dm = new DisplayMetrics();
        if (NotchScreenUtil.hasNotchInScreen(mContext)) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;

    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context mContext) {
        // 获取屏幕分辨率
        WindowManager wm = (WindowManager) mContext.getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // This Context overload never checks for a notch and always returns the usable height from
        // getMetrics, so it can be smaller than the Activity overload on notched devices.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Activity mContext) {
        // 获取屏幕分辨率
        WindowManager wm = (WindowManager) mContext.getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Same notch rule as the Activity height overload: real width when there is a notch,
        // usable width otherwise.
        if (NotchScreenUtil.hasNotchInScreen(mContext)) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context mContext) {
        // 获取屏幕分辨率
        WindowManager wm = (WindowManager) mContext.getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Always the usable width from getMetrics, whatever the screen shape.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 字符串URL编码
     *
     * @param str
     * @return
     */
    public static String toURLEncoded(String str) {
        // Null or empty input is logged and yields "", so callers can't tell it apart from a
        // failed encode.
        if (str == null || str.equals("")) {
            XLog.d("XLog", "toURLEncoded error:" + str);
            return "";
        }
        try {
            // The getBytes and new String round trip uses the platform default charset, which is
            // UTF-8 on Android, so the text passes through unchanged. URLEncoder then applies form
            // encoding: for example "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(new String(str.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception ex) {
            XLog.d("XLog", "toURLEncoded error:" + str);
        }
        return "";
    }

    /**
     * 字符串URL解码
     *
     * @param str
     * @return
     */
    public static String toURLDecoded(String str) {
        if (str == null || str.equals("")) {
            XLog.d("XLog", "toURLDecoded error:" + str);
            return "";
        }
        try {
            // Form decoding turns "+" into a space and each %XX into bytes read as UTF-8, so
            // "a+b%26c" gives "a b&c". A malformed escape such as a trailing "%" throws
            // IllegalArgumentException, which is caught and turned into "".
            return URLDecoder.decode(new String(str.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception ex) {
            XLog.d("XLog", "toURLDecoded error:" + str);
        }
        return "";
    }

    /**
     * app沙盒路径
     *
     * @param context
     * @return
     */
    public static String getPath(Context context) {
        // Returns the app's private internal files directory as a path string; nothing is created
        // or checked here.
        return context.getFilesDir().getPath();
    }

    /**
     * 消息数量格式化
     *
     * @param count
     * @return
     */
    public static String msgCountFormat(int count) {
        // Zero or negative counts give "", so the badge text can be empty. Counts from 1 to 99 are
        // shown as they are, and anything from 100 up collapses to "99+": 5 gives "5", 100 gives
        // "99+".
        return count > 0 ? (count > 99 ? "99+" : (count + "")) : "";
    }


    /**
     * 消息数量是否显示
     * 超过99 以99+ 显示
     *
     * @param msgcount
     */
    public static void setMsgCountIsShow(TextView msgcount, int count) {
        // Same 99+ cap as msgCountFormat, but applied directly to the view. INVISIBLE rather than
        // GONE keeps the badge's space in the layout, and the old text is left in place while
        // hidden.
        if (count > 0) {
            msgcount.setText(count > 99 ? "99+" : (count + ""));
            msgcount.setVisibility(View.VISIBLE);
        } else {
            msgcount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 全局消息气泡
     *
     * @param msgcount
     */
    public static void updateUnreadCount(TextView msgcount, int count) {
        // The global bubble uses a tighter cap of nine: 10 shows "9+" and 3 shows "3". Zero or
        // less clears the text and hides the view, while keeping its layout space.
        if (count > 9) {
            msgcount.setText("9+");
            msgcount.setVisibility(View.VISIBLE);
        } else if (count > 0) {
            msgcount.setText(count + "");
            msgcount.setVisibility(View.VISIBLE);
        } else {
            msgcount.setText("");
            msgcount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 首页消息气泡
     *
     * @param msgCount
     */
    public static void updateHomeUnreadCount(TextView msgCount, int count) {
        // Only visibility is toggled; the text is never set here, so the view shows whatever its
        // layout or earlier code put in it and acts as a plain indicator.
        if (count > 0) {
            msgCount.setVisibility(View.VISIBLE);
        } else {
            msgCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * dp与pixel之间的转换
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        // applyDimension multiplies by the display density and the int cast truncates toward zero.
        // At density 1.5, a value of 3dp gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    public static void CALL(Context mContext, String phone) {
        // Opens the dialer with the number filled in rather than placing the call. Empty numbers
        // do nothing, and a missing dialer activity is caught and printed.
        if (!TextUtils.isEmpty(phone)) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 判断是否登录 //未登录跳转登录界面
     *
     * @return
     */

    public static Boolean isLogin(Context mContext, boolean isLogin) {
        // A missing or empty token counts as logged out. The login screen opens only when the flag
        // is true, so passing false makes this a silent check. The result is a boxed Boolean.
        if (TextUtils.isEmpty(SPUtils.getToken(mContext))) {
            if (isLogin) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
            return false;
        }
        return true;
    }


    /**
     * Same token test as the two-argument overload, but it always opens the login screen when the
     * token is empty.
     */
    public static Boolean isLogin(Context mContext) {
        if (TextUtils.isEmpty(SPUtils.getToken(mContext))) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return false;
        }
        return true;
    }


    /**
     * 判断是否登录 //未登录跳转登录界面
     *
     * @return
     */

    public static Boolean isMineLogin(Context mContext) {
        if (TextUtils.isEmpty(SPUtils.getToken(mContext))) {
            // Same as isLogin, but it marks the login intent with the boolean extra "isMineForm"
            // so the login screen can tell where it was opened from.
            mContext.startActivity(new Intent(mContext, LoginActivity.class).putExtra("isMineForm", true));
            return false;
        }
        return true;
    }


    /**
     * 字符串为空返回“”，不为空返回字符串
     *
     * @param string
     * @return
     */
    public static String stringEmpty(String string) {
        // Maps both null and "" to "", so the result can be concatenated or set on a view without
        // a null check.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        return string;
    }


    /**
     * 清仓季节
     *
     * @return
     */
    public static String seasonChange(String type) {
        // Codes "1", "2" and "3" map to season names; null, empty and any other code give "".
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        switch (type) {
            case "1":
                return "春秋季";
            case "2":
                return "夏装";
            case "3":
                return "冬装";
        }
        return "";
    }


    /**
     * 手机号中间四位隐藏
     */

    public static String phoneHide(String phone) {
        // Keeps the first three characters and the characters at positions eight to eleven, with
        // four stars between: "12345678901" gives "123****8901". Strings shorter than eleven
        // characters are returned untouched, and characters after the eleventh are dropped.
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() >= 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return phone;
    }

    /**
     * 获取版本code
     *
     * @param context
     * @return
     */
    public static int versionCode(Context context) {
        // Reads the integer versionCode field of this app's package; a failed lookup leaves the
        // default 0.
        int versionCode = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取当前app的版本号
     *
     * @param context
     * @return
     */
    public static String versionName(Context context) {
        // Returns null, not "", when the package lookup fails, unlike most of the string helpers
        // here.
        String versionName = null;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 比较手机版本号 version1 最低版本 -version2手机版本
     *
     * @param version1
     * @param version2
     */
    public static boolean minVersion(String version1, String version2) {
        // Compares dotted versions part by part, padding the shorter one with "0" parts. It
        // returns true when version1, the minimum, is lower than or equal to version2, the
        // installed version. For "1.2" against "1.10" the second parts are 2 and 10, the
        // difference is -8 and the result is true. For "2.0" against "1.9" the first part decides
        // and the result is false. A non-numeric part throws NumberFormatException, and a null
        // argument throws on split.
        List<String> version1Array = new ArrayList<>(Arrays.asList(version1.split("\\.")));
        List<String> version2Array = new ArrayList<>(Arrays.asList(version2.split("\\.")));
        int longest = Math.max(version1Array.size(), version2Array.size());
        for (int i = 0; i < longest; i++) {
            if (version1Array.size() < (i + 1))
                version1Array.add("0");
            if (version2Array.size() < (i + 1))
                version2Array.add("0");
            int a = Integer.valueOf(version1Array.get(i));
            int b = Integer.valueOf((version2Array.get(i)));
            int diff = (a - b);
            if (diff != 0)
                return diff < 0;
        }
        return true;
    }

    //小数点保留2位
    public static String decimal(double i) {
        // String.format uses the default locale, so the decimal separator follows that locale. The
        // value is rounded half-up to two places: 3.456 gives "3.46".
        return String.format("%.2f", i);
    }

    public static String decimalWipe(double i) {
        // The "#.#" pattern keeps at most one decimal and drops a trailing zero, so 3.0 gives "3"
        // and 2.56 gives "2.6". DecimalFormat rounds half-even by default.
        return new DecimalFormat("#.#").format(i);
    }

    //小数点保留4位
    public static String decimal4(double i) {
        // Four-place variant of decimal: 1.5 gives "1.5000".
        return String.format("%.4f", i);
    }


    /**
     * 小数后的 变小
     *
     * @param text
     * @return
     */
    public static SpannableString decimalSmall(double text) {
        // Formats to two places first so there is always a dot to split at, then shrinks the
        // fraction through changTVsize. For example, 12.5 becomes "12.50" with ".50" drawn
        // smaller.
        String resultStr = String.format("%.2f", text);
        return changTVsize(resultStr);
    }

    /**
     * 小数点及之后的文字以0.6倍大小显示
     *
     * @param str
     */
    public static SpannableString changTVsize(String str) {
        SpannableString msp = new SpannableString(str);
        if (!str.contains(".")) {
            return msp;
        }
        // The span runs from the first dot to the end and includes the dot itself; for "12.50" it
        // covers indices 2 to 5. A string without a dot comes back with no span.
        msp.setSpan(new RelativeSizeSpan(0.6f), str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * 获取当前手机屏幕宽度和高度
     *
     * @param window 当前页面的window
     * @return
     */
    public static Integer[] getWidthAndHeight(Window window) {
        int w, h;
        // A null window gives null rather than an array, so callers must check before indexing.
        if (null == window) {
            return null;
        }
        Integer[] integers = new Integer[2];
        final DisplayMetrics dm = new DisplayMetrics();
        // From API 19 the real metrics include the system bar areas. Index 0 holds the width and
        // index 1 the height, both in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        w = dm.widthPixels;
        h = dm.heightPixels;
        integers[0] = w;
        integers[1] = h;
        return integers;
    }

    /**
     * 纯数字处理
     *
     * @param str
     * @return
     */
    public static String pureNumbers(String str) {
        // Removes every character that is not a digit, so "a1-2 b3" gives "123"; a null input
        // throws from the matcher.
        String regex = "[^0-9]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }


    /**
     * 获取订单商品子标题
     *
     * @param codeContent
     * @return
     */
    public static String getGoodsSourceSubTitle(String codeContent) {
        if (TextUtils.isEmpty(codeContent)) {
            return "";
        }
        // Known origin names map to a quoted subtitle. Any other name is returned unchanged, and
        // null or empty gives "".
        String str = codeContent;
        switch (codeContent) {
            case "温岭":
                str = "“中低端女鞋  童鞋”";
                break;
            case "广州":
                str = "“年轻女装 价格便宜”";
                break;
            case "杭州":
                str = "“风格多样 质量担当”";
                break;
            case "濮院":
                str = "“羊毛衫  女装  男装”";
                break;
            case "织里":
                str = "“童装之乡 原产直供”";
                break;
        }
        return str;
    }

    /**
     * 获取商品活动标签图标-source
     *
     * @param type
     * @return
     */
    public static int getGoodsTagImage(String type) {
        // Keys are the label strings produced by the tag builders in this class. Both spellings of
        // the eight-day return label share one icon. Null, empty, "闪电发货" and unknown labels all
        // fall back to the lightning icon.
        if (TextUtils.isEmpty(type)) {
            return R.mipmap.icon_lightning;
        }
        switch (type) {
            case "实力商家":
                return R.mipmap.icon_goods_tag2;
            case "8天包退":
            case "八天包退":
                return R.mipmap.icon_goods_tag3;
            case "工厂认证":
                return R.mipmap.icon_goods_tag4;
            case "原图保证":
                return R.mipmap.icon_goods_tag5;
            case "云仓直发":
                return R.mipmap.icon_goods_tag6;
            case "合作":
                return R.mipmap.icon_goods_tag7;
            case "不退不换":
                return R.mipmap.icon_goods_tag8;
            case "清仓":
                return R.mipmap.icon_goods_tag9;
            case "特价":
                return R.mipmap.icon_goods_tag10;
            case "推广":
                return R.mipmap.icon_goods_tag11;
            case "只换不退":
                return R.mipmap.icon_goods_tag12;
            case "大货专区":
                return R.mipmap.icon_goods_tag13;
            case "精修大图":
                return R.mipmap.icon_goods_tag14;
            case "有券":
                return R.mipmap.icon_goods_tag15;
            case "礼品":
                return R.mipmap.icon_goods_tag16;
            case "金牌商家":
                return R.mipmap.icon_goods_tag17;
            case "支持退现":
                return R.mipmap.icon_goods_tag18;
            case "官方代发":
                return R.mipmap.icon_goods_tag19;
            case "正版授权":
                return R.mipmap.icon_goods_tag20;
            case "闪电发货":
                return R.mipmap.icon_lightning;
        }
        return R.mipmap.icon_lightning;
    }

    /**
     * 获取商品活动标签背景颜色-source
     *
     * @param type
     * @return
     */
    public static int getGoodsTagColor(String type) {
        // Returns a color resource ID, not a color value, so callers must resolve it. Only the
        // "8天包退" spelling has a color of its own here, so "八天包退" and unknown labels get the green
        // default; several labels share colors.
        if (TextUtils.isEmpty(type)) {
            return R.color.all_green_color;
        }
        switch (type) {
            case "实力商家":
                return R.color.all_bt_orange_sub_color;
            case "8天包退":
                return R.color.all_green_sub_color;
            case "工厂认证":
                return R.color.all_blue_sub_color;
            case "原图保证":
                return R.color.all_violet_sub_color;
            case "云仓直发":
                return R.color.all_pink_sub_color;
            case "合作":
                return R.color.all_blue_two_color;
            case "不退不换":
            case "特价":
                return R.color.all_red_two_color;
            case "清仓":
            case "精修大图":
                return R.color.all_bt_orange_two_color;
            case "推广":
                return R.color.all_text2_color;
            case "只换不退":
                return R.color.all_green_two_color;
            case "大货专区":
                return R.color.all_red_three_color;
            case "官方代发":
                return R.color.theme_assist_color_361DE;
            case "支持退现":
                return R.color.theme_assist_color_4997F2;
        }
        return R.color.all_green_color;
    }

    /**
     * 商品提示
     * type   1营业  2开始发货  3预计到货
     *
     * @param type
     * @param sellAt
     * @param cause
     * @return
     */
    public static String getGoodsHintTextChange(int type, String sellAt, String cause) {
        // Types 3 and 1 add the cause after a comma when one is given; type 2 never shows a cause;
        // any other type gives "". sellAt is concatenated as it is, so a null date shows as the
        // text "null".
        switch (type) {
            case 3:
                if (!TextUtils.isEmpty(cause)) {
                    return "预计" + sellAt + "到货，原因：" + cause;
                } else {
                    return "预计" + sellAt + "到货";
                }
            case 2:
                return "预计" + sellAt + "开始陆续发货";
            case 1:
                if (!TextUtils.isEmpty(cause)) {
                    return "预计" + sellAt + "营业，原因：" + cause;
                } else {
                    return "预计" + sellAt + "营业";
                }
        }
        return "";
    }

    /**
     * 商品提示
     * type   1营业  2开始发货  3预计到货
     *
     * @param type
     * @param sellAt
     * @param cause
     * @return
     */
    public static Spanned getGoodsSkuHintTextChange(int type, String sellAt, String cause) {
        // Same types as getGoodsHintTextChange, but rendered as HTML with the date in red. Here
        // type 2 uses the same arrival wording as type 3 rather than the shipping wording.
        // stringEmpty keeps a null date or cause from showing as "null", and unknown types return
        // null.
        switch (type) {
            case 3:
                if (!TextUtils.isEmpty(cause)) {
                    return Html.fromHtml("预计<font color='#FF414D'>" + stringEmpty(sellAt) + "</font>到货，原因：" + stringEmpty(cause));
                } else {
                    return Html.fromHtml("预计<font color='#FF414D'>" + stringEmpty(sellAt) + "</font>到货");
                }
            case 2:
                if (!TextUtils.isEmpty(cause)) {
                    return Html.fromHtml("预计<font color='#FF414D'>" + stringEmpty(sellAt) + "</font>到货，原因：" + stringEmpty(cause));
                } else {
                    return Html.fromHtml("预计<font color='#FF414D'>" + stringEmpty(sellAt) + "</font>到货");
                }
            case 1:
                if (!TextUtils.isEmpty(cause)) {
                    return Html.fromHtml("预计<font color='#FF414D'>" + stringEmpty(sellAt) + "</font>营业，原因：" + stringEmpty(cause));
                } else {
                    return Html.fromHtml("预计<font color='#FF414D'>" + stringEmpty(sellAt) + "</font>营业");
                }
        }
        return null;
    }

    /**
     * 商品提示
     * type   1营业  2开始发货  3预计到货
     *
     * @param type
     * @param sellAt
     * @param cause
     * @return
     */
    public static Spanned getGoodsSkuHintTextChanges(int type, String sellAt, String cause) {
        // Same mapping as getGoodsSkuHintTextChange, except that the cause goes on a new line
        // through a br tag.
        switch (type) {
            case 3:
                if (!TextUtils.isEmpty(cause)) {
                    return Html.fromHtml("预计<font color='#FF414D'>" + stringEmpty(sellAt) + "</font>到货<br>原因：" + stringEmpty(cause));
                } else {
                    return Html.fromHtml("预计<font color='#FF414D'>" + stringEmpty(sellAt) + "</font>到货");
                }
            case 2:
                if (!TextUtils.isEmpty(cause)) {
                    return Html.fromHtml("预计<font color='#FF414D'>" + stringEmpty(sellAt) + "</font>到货<br>原因：" + stringEmpty(cause));
                } else {
                    return Html.fromHtml("预计<font color='#FF414D'>" + stringEmpty(sellAt) + "</font>到货");
                }
            case 1:
                if (!TextUtils.isEmpty(cause)) {
                    return Html.fromHtml("预计<font color='#FF414D'>" + stringEmpty(sellAt) + "</font>营业<br>原因：" + stringEmpty(cause));
                } else {
                    return Html.fromHtml("预计<font color='#FF414D'>" + stringEmpty(sellAt) + "</font>营业");
                }
        }
        return null;
    }




    /**
     * 获取商品图标-upload
     *
     * @param codeContent
     * @return
     */
    public static int getGoodsUploadImage(String codeContent) {
        // Chinese action labels map to upload icons. Null, empty, "数据包下载" and unknown labels share
        // the same default icon.
        if (TextUtils.isEmpty(codeContent)) {
            return R.mipmap.icon_goods_upload4;
        }
        switch (codeContent) {
            case "短视频":
                return R.mipmap.icon_goods_upload0;
            case "外链代码":
                return R.mipmap.icon_goods_upload1;
            case "传微店":
                return R.mipmap.icon_goods_upload2;
            case "传有赞":
                return R.mipmap.icon_goods_upload3;
            case "数据包下载":
                return R.mipmap.icon_goods_upload4;
            case "传阿里":
                return R.mipmap.icon_goods_upload5;
            case "传天猫":
                return R.mipmap.icon_goods_upload6;
            case "传蘑菇街":
                return R.mipmap.icon_goods_upload7;
            case "传朋友圈":
                return R.mipmap.icon_goods_upload8;
            case "传拼多多":
                return R.mipmap.icon_goods_upload9;
            case "传淘宝":
                return R.mipmap.icon_goods_upload10;
        }
        return R.mipmap.icon_goods_upload4;
    }


    /**
     * 获取商品图标-upload
     *
     * @param codeContent
     * @return
     */
    public static int getUploadPlatformImage(String codeContent) {
        // Keyed by platform codes rather than labels. "toporder" and "top" share one icon, as do
        // the two codes grouped in the next case; unknown codes use the default.
        if (TextUtils.isEmpty(codeContent)) {
            return R.mipmap.icon_goods_upload4;
        }
        switch (codeContent) {
            case "weidian":
                return R.mipmap.icon_goods_upload2;
            case "youzan":
                return R.mipmap.icon_goods_upload3;
            case "alibaba":
                return R.mipmap.icon_goods_upload5;
            case "jd":
                return R.mipmap.icon_goods_upload11;
            case "toporder":
            case "top":
                return R.mipmap.icon_goods_upload10;
            case "mogujie":
            case "meilishuo":
                return R.mipmap.icon_goods_upload7;
            case "pengyouquan":
                return R.mipmap.icon_goods_upload8;
            case "pinduoduo":
                return R.mipmap.icon_goods_upload9;
            case "doudian":
                return R.mipmap.icon_goods_upload12;
        }
        return R.mipmap.icon_goods_upload4;
    }


    /**
     * 获取商品活动标签-source
     *
     * @param type
     * @return
     */
    public static String getGoodsTagContent(String type) {
        // Returns the long explanation shown for a tag label, keyed by the same label strings as
        // getGoodsTagImage. Labels without an entry, including the "八天包退" spelling, give "".
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        switch (type) {
            case "8天包退":
                return "该商品支持8天无理由退货服务，且不受下架和换季影响，保障买家交易安全（仅限示例商城下单）";
            case "工厂认证":
                return "工厂经过样例平台认证，有实体工厂";
            case "不退不换":
                return "商品既不能退货也不能换货，档口不支持退换货处理";
            case "原图保证":
                return "该品牌95%以上商品已通过样例平台实拍原图认证，具体以单款勋章为准！原图商品代理商正常销售保证不会被投诉扣分！";
            case "云仓直发":
                return "示例商城建议您优先选择 [实力商家]，档口生产实力通过示例商城认证";
            case "合作":
                return "与示例商城合作的档口，示例商城建议您选择[合作商家]，示例商城承诺档口质量经示例商城验证";
            case "只换不退":
                return "商品只允许换货不允许退货，支持换货";
            case "推广":
                return "广告推广商品";
            case "特价":
                return "活动特价商品，档口承诺低于平时拿货价，特价商品不支持退换货";
            case "清仓":
                return "清仓尾货商品，清仓尾货商品不支持退换货";
            case "精修大图":
                return "该商品已上传精修大图，可以用于制作更高清的个性化详情页，增加您商品下单率";
            case "大货专区":
                return "热卖款爆款入仓，库存保障7*24发货双重质检（入仓质检+发货质检）";
            case "闪电发货":
                return "48小时内发货，超时每件商品赔偿20元优惠券";
            case "实力商家":
                return "档口经示例商城认证成为实力商家，示例商城建议您优先选择 [实力商家] ，档口生产实力通过示例商城认证";
        }
        return "";
    }


    /**
     * 隐藏名字
     */

    public static String userNameReplaceWithStar(String userName) {
        // Masks digit characters only, with lookaround patterns chosen by total length. The
        // lookarounds test the unmodified input, so every digit with enough digits on each side
        // becomes a star. For "12345678901" (11 characters), each digit with three digits before
        // it and four after is replaced, giving "123****8901"; "123456" gives "1****6". A
        // one-character, empty or null name gives "*". Characters that are not digits are never
        // replaced.
        String username = userName;
        if (username == null) {
            username = "";
        }
        int length = username.length();
        if (length <= 1) {//1个字符
            username = "*";
        } else if (length == 2) {//2个字符
            // Zero digits are required before and one after, so only the first of two digits is
            // masked: "12" gives "*2".
            username = replaceAction(username, "(?<=\\d{0})\\d(?=\\d{1})");
        } else if (3 <= length && length <= 6) {//3-6个字符，可是不确定是几位数的手机
            username = replaceAction(username, "(?<=\\d{1})\\d(?=\\d{1})");
        } else if (length == 7) {
            username = replaceAction(username, "(?<=\\d{1})\\d(?=\\d{2})");
        } else if (length == 8) {
            username = replaceAction(username, "(?<=\\d{2})\\d(?=\\d{2})");
        } else if (length == 9) {
            username = replaceAction(username, "(?<=\\d{2})\\d(?=\\d{3})");
        } else if (length == 10) {
            username = replaceAction(username, "(?<=\\d{3})\\d(?=\\d{3})");
        } else if (length >= 11) {
            username = replaceAction(username, "(?<=\\d{3})\\d(?=\\d{4})");
        }
        return username;
    }

    /**
     * Replaces each regex match with a single "*", so every masked digit becomes one star and the
     * string keeps its length.
     */
    private static String replaceAction(String username, String regex) {
        Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(username);
        return matcher.replaceAll("*");
    }

    /**
     * 隐藏身份证号前四位与后四位之间的数字
     *
     * @param IdCardNumber
     * @return
     */
    public static String idCardReplaceWithStar(String IdCardNumber) {
        // Keeps four digits at each end: "123456789012345678" gives "1234**********5678". Null or
        // empty input returns null rather than "".
        if ((null == IdCardNumber) || IdCardNumber.isEmpty()) {
            return null;
        }
        else {
            IdCardNumber = replaceAction(IdCardNumber, "(?<=\\d{4})\\d(?=\\d{4})");
        }
        return IdCardNumber;
    }

    /**
     * 隐藏银行卡除后四位外的数字
     *
     * @param bankAccount
     * @return
     */
    public static String bankCardReplaceWithStar(String bankAccount) {
        if ((null == bankAccount) || bankAccount.isEmpty()) {
            return null;
        }
        else {
            // Every digit followed by at least four more digits is starred, so only the last four
            // stay visible: "1234567890" gives "******7890". Null or empty input gives null.
            bankAccount = replaceAction(bankAccount, "(?<=\\d{0})\\d(?=\\d{4})");
        }
        return bankAccount;
    }


    /**
     * 深度复制
     *
     * @param src
     * @param <E>
     * @return
     */
    public static <E> List<E> deepCopy(List<E> src) {
        // Copies through a Java serialization round trip, so the list and every element must be
        // Serializable, and the result shares no objects with the source. Any failure, such as an
        // element that can't be serialized, is printed and an empty new list is returned instead
        // of throwing.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<E>();
        }
    }


    /**
     * 快递公司联系电话
     *
     * @param type
     * @return
     */
    public static String shipperMobileFilters(String type) {
        String phone = "";
        // A null code throws NullPointerException from the string switch, and unknown codes give
        // "". EMS and YZPY share one number.
        switch (type) {
            case "EMS":
            case "YZPY":
                phone = "11183";
                break;
            case "ZTO":
                phone = "95311";
                break;
            case "YTO":
                phone = "95554";
                break;
            case "YD":
                phone = "95546";
                break;
            case "JD":
                phone = "950616";
                break;
            case "SF":
                phone = "95338";
                break;
            case "DBL":
                phone = "95353";
                break;
            case "STO":
                phone = "95543";
                break;
            case "HTKY":
                phone = "95320";
                break;
            case "DHL":
                phone = "95380";
                break;
            case "FEDEX_GJ":
                phone = "8009881888";
                break;
            case "FEDEX":
                phone = "8004633339";
                break;
            case "UPS":
                phone = "4008208388";
                break;
            case "TNT":
                phone = "8008209868";
                break;
            case "UC":
                phone = "95349";
                break;
            case "JT":
                phone = "956025";
                break;
            case "FAST":
                phone = "4008333666";
                break;
            case "ANEKY":
                phone = "4001040088";
                break;
            case "HHTT":
                phone = "4001888888";
                break;
            case "ZJS":
                phone = "4006789000";
                break;
            default:
                phone = "";
                break;

        }
        return phone;
    }

    /**
     * 快递公司名称格式化
     *
     * @param type
     * @return
     */
    public static String shipperCodeFormat(String type) {
        String content = "";
        // Maps courier codes to display names, recognising the same codes as shipperMobileFilters;
        // null, empty and unknown codes all give "".
        if (TextUtils.isEmpty(type)) {
            return content;
        }
        switch (type) {
            case "EMS":
                content = "EMS";
                break;
            case "YZPY":
                content = "邮政快递";
                break;
            case "ZTO":
                content = "中通快递";
                break;
            case "YTO":
                content = "圆通速递";
                break;
            case "YD":
                content = "韵达速递";
                break;
            case "JD":
                content = "京东物流";
                break;
            case "SF":
                content = "顺丰速运";
                break;
            case "DBL":
                content = "德邦快递";
                break;
            case "STO":
                content = "申通快递";
                break;
            case "HTKY":
                content = "百世快递";
                break;
            case "DHL":
                content = "DHL";
                break;
            case "FEDEX_GJ":
                content = "FEDEX联邦(国际件）";
                break;
            case "FEDEX":
                content = "FEDEX联邦(国内件）";
                break;
            case "UPS":
                content = "UPS";
                break;
            case "TNT":
                content = "TNT快递";
                break;
            case "UC":
                content = "优速快递";
                break;
            case "JT":
                content = "极兔快递";
                break;
            case "FAST":
                content = "快捷快递";
                break;
            case "ANEKY":
                content = "安能物流";
                break;
            case "HHTT":
                content = "天天快递";
                break;
            case "ZJS":
                content = "宅急送";
                break;
        }
        return content;
    }

    /**
     * 授权类型名称转化
     *
     * @param type
     * @return
     */
    public static String empowerTypeNameChange(String type) {
        String content = "";
        // Maps authorisation platform codes to display names. Unknown codes give "", and a null
        // code throws from the switch.
        switch (type) {
            case "youzan":
                content = "有赞";
                break;
            case "weidian":
                content = "微店";
                break;
            case "pinduoduo":
                content = "拼多多";
                break;
            case "alibaba":
                content = "1688";
                break;
            case "top":
                content = "淘宝";
                break;
            case "doudian":
                content = "抖音";
                break;
        }
        return content;
    }

    /**
     * 售后原因
     *
     * @param type
     * @return
     */
    public static String serviceCauseChange(String type) {

        // Maps after-sale reason codes to text. Unknown codes are returned as they came in rather
        // than as "", so raw codes can reach the screen.
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        switch (type) {
            case "1":
                return "8天无理由";
            case "51":
                return "货物破损已拒签";
            case "52":
                return "多拍/拍错/不想要";
            case "53":
                return "快递一直未送到";
            case "54":
                return "快递无跟踪记录";
            case "55":
                return "空包/少货";
            case "2":
                return "拍错/不喜欢/效果不好";
            case "11":
                return "平台发错货";
            case "12":
                return "商品质量问题";
            case "21":
                return "商品与描述不符";
            case "31":
                return "其他";
        }
        return type;
    }

    /**
     * 判断是否为Debug
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Reads the debuggable flag that ApplicationInfo takes from the android:debuggable
            // manifest attribute; any exception counts as not debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * JAVA中List去除重复数据
     */
    public static ArrayList<GoodsBean> duplicateRemoveGoods(List<GoodsBean> beans) {
        // Keeps the first bean for each Pro_ID, in the order the IDs first appear: IDs [1, 2, 1,
        // 3] give the beans at positions 0, 1 and 3. The LinkedHashSet removes duplicate IDs and
        // keeps that first-seen order. The nested loop then picks the first bean for each ID, so
        // the work grows with the square of the list size.
        List<Integer> idList = new ArrayList<>();
        List<Integer> listNew = new ArrayList<>();
        ArrayList<GoodsBean> goodsBeans = new ArrayList<>();
        for (GoodsBean goodsBean : beans) {
            idList.add(goodsBean.getPro_ID());
        }

        LinkedHashSet<Integer> set = new LinkedHashSet<Integer>(idList.size());
        set.addAll(idList);
        listNew.addAll(set);

        for (Integer iterator : listNew) {
            for (GoodsBean bean : beans) {
                if (iterator == bean.getPro_ID()) {
                    goodsBeans.add(bean);
                    break;
                }
            }
        }
        return goodsBeans;
    }


    /**
     * 倒序后按Pro_ID去重
     */
    public static ArrayList<GoodsBean> removeGoods(List<GoodsBean> beans) {
        // Reverses the caller's list in place before removing duplicates, so the last bean for
        // each Pro_ID wins and the output runs newest first. IDs [1, 2, 1, 3] give the beans at
        // original positions 3, 2 and 1. The caller's list stays reversed afterwards.
        Collections.reverse(beans);
        List<Integer> idList = new ArrayList<>();
        List<Integer> listNew = new ArrayList<>();
        ArrayList<GoodsBean> goodsBeans = new ArrayList<>();
        for (GoodsBean goodsBean : beans) {
            idList.add(goodsBean.getPro_ID());
        }

        LinkedHashSet<Integer> set = new LinkedHashSet<Integer>(idList.size());
        set.addAll(idList);
        listNew.addAll(set);

        for (Integer iterator : listNew) {
            for (GoodsBean bean : beans) {
                if (iterator == bean.getPro_ID()) {
                    goodsBeans.add(bean);
                    break;
                }
            }
        }
        return goodsBeans;
    }


    //数据倒序
    public static List<GoodsBean> listHandle(List<GoodsBean> beans) {
        // Reverses in place and returns the same list object, not a copy.
        Collections.reverse(beans);
        return beans;
    }


    //限制editView输入字数
    public static void setEditTextLengthLimit(EditText editText, int length) {
        // Replaces the whole filter array, so any filters set earlier on the field are dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }


    /**
     * Banner跳转
     * referenceMapping  Activity页面 referenceValue: womanDaHuo manDaHuo xiazhuang xiaofu
     * Brand品牌 referenceValue品牌id
     * Product商品referenceValue商品id
     * Keywords关键词 referenceValue关键词 综合搜索
     * AppH5 referenceValue APPH5外链页面
     *
     * @param mContext
     * @param beans
     */
    public static void beanJump(Context mContext, BannerBean beans) {
        try {
            // A non-empty route URL takes priority and is handed to activityJump without the
            // new-task option. Only when the route URL is empty does the referenceMapping and
            // referenceValue pair choose the target.
            if (!TextUtils.isEmpty(beans.getRouteUrl())) {
                activityJump(mContext, beans.getRouteUrl(), beans.getRoutePara(), false);
            } else {
                switch (beans.getReferenceMapping()) {
                    case "Activity":
                        // Three values open YunCangActivity with type 0, 1 or 2; "xiaofu" opens
                        // the search screen with type 1 and styleId 2; any other value does
                        // nothing.
                        switch (beans.getReferenceValue()) {
                            case "womanDaHuo":
                                mContext.startActivity(new Intent(mContext, YunCangActivity.class)
                                        .putExtra("type", 0));
                                break;
                            case "manDaHuo":
                                mContext.startActivity(new Intent(mContext, YunCangActivity.class)
                                        .putExtra("type", 1));
                                break;
                            case "xiazhuang":
                                mContext.startActivity(new Intent(mContext, YunCangActivity.class)
                                        .putExtra("type", 2));
                                break;
                            case "xiaofu":
                                mContext.startActivity(new Intent(mContext, GoodsSearchActivity.class)
                                        .putExtra("type", 1)
                                        .putExtra("styleId", 2));
                                break;
                        }
                        break;
                    case "Brand":
                        // The reference value must parse as an integer id. A non-numeric value
                        // throws NumberFormatException, which the outer catch prints, so nothing
                        // opens. A null mapping or value also throws inside the try and is handled
                        // the same way.
                        mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                .putExtra("id", Integer.valueOf(beans.getReferenceValue())));
                        break;
                    case "Product":
                        mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("id", Integer.valueOf(beans.getReferenceValue())));
                        break;
                    case "Keywords":
                        mContext.startActivity(new Intent(mContext, GoodsSearchActivity.class)
                                .putExtra("key", beans.getReferenceValue()));
                        break;
                    case "AppH5":
                        // Opens the reference value as a web page with the title bar hidden.
                        mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                                .putExtra("url", beans.getReferenceValue())
                                .putExtra("showTitle", false));
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 商品页面的标签处理
     *
     * @param beans
     * @return
     */
    public static List<HomeTitleBean> getActivtyTag(GoodsBean beans, int position) {
        List<HomeTitleBean> homeTitleBeans = new ArrayList<>();
        // Tags are added in display order. A position of 0 suppresses the promotion tag, and the
        // gold brand tag excludes the power brand tag. The official-shipping tag appears when the
        // not-drop-shipping flag is 0, the reverse of the usual "1 means on" rule.
        if (beans.getIsCopyright() == 1) {
            homeTitleBeans.add(new HomeTitleBean("正版授权"));
        }
        if (beans.getIsCashRefund() == 1) {
            homeTitleBeans.add(new HomeTitleBean("支持退现"));
        }
        if (beans.getIsNotDropShipping() == 0) {
            homeTitleBeans.add(new HomeTitleBean("官方代发"));
        }
        if (beans.getIsRecommendProduct() == 1 && position != 0) {
            homeTitleBeans.add(new HomeTitleBean("推广"));
        }
        if (beans.getIsBigCargo() == 1) {
            homeTitleBeans.add(new HomeTitleBean("大货专区"));
        }
        if (beans.getIsGoldBrand() == 1) {
            homeTitleBeans.add(new HomeTitleBean("金牌商家"));
        } else if (beans.getIsPowerBrand() == 1) {
            homeTitleBeans.add(new HomeTitleBean("实力商家"));
        }
        if (beans.getIsRefund() == 1) {
            homeTitleBeans.add(new HomeTitleBean("8天包退"));
        }
        if (beans.getIsFactory() == 1) {
            homeTitleBeans.add(new HomeTitleBean("工厂认证"));
        }
        if (beans.getIsOriginalImg() == 1) {
            homeTitleBeans.add(new HomeTitleBean("原图保证"));
        }
        if (beans.getIsCooperationBrand() == 1) {
            homeTitleBeans.add(new HomeTitleBean("合作"));
        }
        if (beans.getIsChangeNoReturn() == 1) {
            homeTitleBeans.add(new HomeTitleBean("只换不退"));
        }
        if (beans.getIsNoChangeNoReturn() == 1) {
            homeTitleBeans.add(new HomeTitleBean("不退不换"));
        }
        if (beans.getIsNiceBigImg() == 1) {
            homeTitleBeans.add(new HomeTitleBean("精修大图"));
        }
        return homeTitleBeans;
    }

    /**
     * 查找搜索商品页面的标签处理
     *
     * @param beans
     * @return
     */
    public static List<HomeTitleBean> getActivtyTag(SearchBean beans) {
        List<HomeTitleBean> homeTitleBeans = new ArrayList<>();
        if (beans.getBrandDetail().getProductBrandInfo().getIsCashRefund() == 1) {
            homeTitleBeans.add(new HomeTitleBean("支持退现"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsNotDropShipping() == 0) {
            homeTitleBeans.add(new HomeTitleBean("官方代发"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsRecommendProduct() == 1) {
            homeTitleBeans.add(new HomeTitleBean("推广"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsSendFast() == 1) {
            homeTitleBeans.add(new HomeTitleBean("闪电发货"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsBigCargo() == 1) {
            homeTitleBeans.add(new HomeTitleBean("大货专区"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsCloudStorage() == 1) {
            homeTitleBeans.add(new HomeTitleBean("云仓直发"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsGoldBrand() == 1) {
            homeTitleBeans.add(new HomeTitleBean("金牌商家"));
        } else if (beans.getBrandDetail().getProductBrandInfo().getIsPowerBrand() == 1) {
            homeTitleBeans.add(new HomeTitleBean("实力商家"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsRefund() == 1) {
            homeTitleBeans.add(new HomeTitleBean("8天包退"));
        }

        if (beans.getBrandDetail().getProductBrandInfo().getIsFactory() == 1) {
            homeTitleBeans.add(new HomeTitleBean("工厂认证"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsOriginalImg() == 1) {
            homeTitleBeans.add(new HomeTitleBean("原图保证"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsSpecialOffer() == 1) {
            homeTitleBeans.add(new HomeTitleBean("特价"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsCloseouts() == 1) {
            homeTitleBeans.add(new HomeTitleBean("清仓"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsCooperationBrand() == 1) {
            homeTitleBeans.add(new HomeTitleBean("合作"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsChangeNoReturn() == 1) {
            homeTitleBeans.add(new HomeTitleBean("只换不退"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsNoChangeNoReturn() == 1) {
            homeTitleBeans.add(new HomeTitleBean("不退不换"));
        }
        if (beans.getBrandDetail().getProductBrandInfo().getIsNiceBigImg() == 1) {
            homeTitleBeans.add(new HomeTitleBean("精修大图"));
        }
        return homeTitleBeans;
    }



    public static String stringUrl(String str) {
        // Replaces the literal six-character text backslash-u0026, as it appears in escaped JSON,
        // with "&". A null input throws.
        return str.replace("\\u0026", "&");
    }

    /**
     * 将富文本过滤出有效图片地址
     * ** @return 图片地址数组
     */

    public static List<String> filterImages(String html) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return list;
        }
        // A quick text check before running the regexes; only the all-lowercase and all-uppercase
        // tag spellings are recognised.
        if (html.contains("<img") || html.contains("<IMG")) {
            // 匹配图片
            Pattern pic = Pattern.compile("(<img|<IMG)[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
            // 匹配图片网址
            String http = "src" + "\\s*=\\s*[\"|\']" + "http://([^\"|\']+)" + "[\"|\']";
            String https = "src" + "\\s*=\\s*[\"|\']" + "https://([^\"|\']+)" + "[\"|\']";
            // 匹配http
            Pattern phttp = Pattern.compile(http);
            Pattern phttps = Pattern.compile(https);
            // The outer pattern finds each img tag with a quoted src. Each tag is then searched
            // for an http src first and an https src second, and the matching scheme is rebuilt in
            // front of the captured remainder. Tags whose src uses another scheme or a relative
            // path add nothing, and results keep document order.
            Matcher m = pic.matcher(html);
            while (m.find()) {
                Matcher mhttp = phttp.matcher(m.group());
                Matcher mhttps = phttps.matcher(m.group());
                XLog.d(XLog.LOG_TAG,"m.group() =  " + m.group());
                // 如果还需要提取网址直接使用mhttp.group(1)即可
                if (mhttp.find()) {
                    XLog.d(XLog.LOG_TAG,"poe " +"http://" + mhttp.group(1) );
                    list.add("http://" + mhttp.group(1));
                } else if (mhttps.find()) {
                    XLog.d(XLog.LOG_TAG,"poe " +"https://" + mhttps.group(1) );
                    list.add("https://" + mhttps.group(1));
                }
            }
        }
        return list;
    }

    /*
    * 将图片的路径，转换成二进制
    * */
    public static byte[] readStream(String imagepath) throws Exception {
        // Reads the whole file into memory in 1 KB chunks. The input stream is closed in finally
        // even on failure, and exceptions such as a missing file propagate to the caller.
        FileInputStream inStream = new FileInputStream(imagepath);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } finally {
            inStream.close();
        }
        // 获得图片的二进制数据
        outStream.close();
        return outStream.toByteArray();
    }


    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect; the bitmap is left
        // intact.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }


    /**
     * bitmap转byte[] 数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compression, so the bytes are already captured; once the bitmap
        // is recycled, the caller must not draw or read it again.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 创建交易标识
     *
     * @param prefix
     * @return
     */
    public static String buildTransaction(final String prefix) {
        // Appends the current time in milliseconds to the prefix, so "img" gives "img" followed by
        // the millisecond count; a null prefix yields just the number.
        return (prefix == null) ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    /**
     * view转bitmap
     *
     * @param view
     * @return
     */
    public static Bitmap view2Bitmap(View view) {
        // A null view gives null instead of a bitmap.
        if (view == null) {
            return null;
        }
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException. The background is painted first, or white when there is
        // none, so areas left transparent by the view come out filled in the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }


    /**
     * 获取拓展名
     *
     * @param filename
     * @return
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            // Returns the text after the last dot: "a.tar.gz" gives "gz". When there is no dot or
            // the dot is the last character, as in "file" or "file.", the whole name is returned;
            // null and "" come back unchanged.
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }


    /**
     * 去掉最后一个字符
     *
     * @param str
     * @return
     */
    public static String cutStringTail(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Drops exactly one trailing character, so "abc" gives "ab"; null and "" are returned
            // as they are.
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * 渠道名转渠道编号
     *
     * @param channle
     * @return
     */
    public static int channelChange(String channle) {
        // Maps a distribution channel name to its numeric code; null, empty and unknown names give
        // 0.
        if (TextUtils.isEmpty(channle)) {
            return 0;
        }
        switch (channle) {
            case "qihoo":
                return 5;
            case "baidu":
                return 4;
            case "huawei":
                return 1;
            case "xiaomi":
                return 2;
            case "yingyongbao":
                return 3;
            case "vivo":
                return 6;
            case "oppo":
                return 7;
            case "ali":
                return 8;
            case "lianxiang":
                return 9;
            case "meizu":
                return 10;
            case "anzhi":
                return 11;
            case "baiduh5":
                return 13;
            case "redenvelope":
                return 14;
            case "douyin":
                return 15;
            case "kuaishou":
                return 16;
        }
        return 0;
    }

    /**
     * 渠道名转显示名称
     *
     * @param channle
     * @return
     */
    public static String channelChangeStr(String channle) {
        // Uses the same channel keys as channelChange but maps them to display names. Empty and
        // unknown names get the "其他(官方)" label.
        if (TextUtils.isEmpty(channle)) {
            return "其他(官方)";
        }
        switch (channle) {
            case "qihoo":
                return "360";
            case "baidu":
                return "百度";
            case "huawei":
                return "华为";
            case "xiaomi":
                return "小米";
            case "yingyongbao":
                return "应用宝";
            case "vivo":
                return "VIVO";
            case "oppo":
                return "OPPO";
            case "ali":
                return "1688";
            case "lianxiang":
                return "联想";
            case "meizu":
                return "魅族";
            case "anzhi":
                return "安智";
            case "baiduh5":
                return "百度H5";
            case "redenvelope":
                return "复工红包H5";
            case "douyin":
                return "抖音";
            case "kuaishou":
                return "快手";
        }
        return "其他(官方)";
    }


    /**
     * 测量view的宽
     *
     * @param v
     * @return
     */
    public static int getWidth(View v) {
        // Measuring with UNSPECIFIED in both directions lets the view report the size it wants
        // regardless of its parent. The measure call overwrites the view's current measured width
        // and height.
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredWidth();
    }

    /**
     * 测量view的高度
     *
     * @param v
     * @return
     */
    public static int getHeight(View v) {
        // Same unconstrained measure as getWidth, returning the height instead.
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }

    /**
     * 设置组件x轴坐标
     *
     * @param v
     * @param x
     */
    public static void setLayoutX(View v, int x) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        // Sets the left margin to x and the right margin to x plus the width copied from the old
        // params: x 20 and width 100 give margins 20 and 120. The view then gets new
        // RelativeLayout.LayoutParams built from a plain MarginLayoutParams, so they carry no
        // RelativeLayout rules.
        margin.setMargins(x, margin.topMargin, x + margin.width, margin.bottomMargin);
        v.setLayoutParams(new RelativeLayout.LayoutParams(margin));
    }

    /**
     * 设置组件y轴坐标
     *
     * @param v
     * @param y
     */
    public static void setLayoutY(View v, int y) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        // Vertical counterpart of setLayoutX: the top margin becomes y and the bottom margin
        // becomes y plus the copied height.
        margin.setMargins(margin.leftMargin, y, margin.rightMargin, y + margin.height);
        v.setLayoutParams(new RelativeLayout.LayoutParams(margin));
    }

    /**
     * 设置组件x、y轴坐标
     *
     * @param v
     * @param x
     * @param y
     */
    public static void setLayout(View v, int x, int y) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        // Sets both axes at once, with the same width and height arithmetic as setLayoutX and
        // setLayoutY.
        margin.setMargins(x, y, x + margin.width, y + margin.height);
        v.setLayoutParams(new RelativeLayout.LayoutParams(margin));
    }


    /**
     * 页面跳转
     *
     * @param mContext
     * @param routeUrl  指向的路径routeUrl路径不为空时,将跳转路径跳转
     * @param routePara 携带参数
     */

    public static void activityJump(Context mContext, String routeUrl, String routePara, boolean isNewWindow) {
        try {
            // A fast repeated tap, as judged by ClickUtils, returns before anything happens.
            // Everything after runs inside one try, so a bad class name, malformed JSON or
            // non-numeric value is printed and nothing opens.
            if (ClickUtils.isFastDoubleClick()) return;
            if (!TextUtils.isEmpty(routeUrl)) {
                // A route containing "pages/" goes to WXPayUtil.miniPaySdk, with routePara joined
                // after a question mark.
                if (routeUrl.contains("pages/")) {//跳转小程序
                    WXPayUtil.miniPaySdk(mContext, routeUrl + "?" + routePara);
                } else {
                    switch (routeUrl) {
                        case "com.valberen.jywanju.fragment.ClassifyFragment":
                            int theShopId = 0;
                            int cid = 0;
                            if (!TextUtils.isEmpty(routePara)) {
                                // routePara is a JSON array of HomeParameterBean entries with key,
                                // value and type fields. Here only the "TheShopId" and "Cid" keys
                                // are read and parsed as integers, and a repeated key keeps its
                                // last value.
                                Type type = new TypeToken<List<HomeParameterBean>>() {
                                }.getType();
                                List<HomeParameterBean> list = new Gson().fromJson(routePara, type);
                                if (list != null) {
                                    for (HomeParameterBean bean : list) {
                                        if (TextUtils.equals(bean.getKey(), "TheShopId")) {
                                            theShopId = Integer.valueOf(bean.getValue());
                                        }
                                        if (TextUtils.equals(bean.getKey(), "Cid")) {
                                            cid = Integer.valueOf(bean.getValue());
                                        }
                                    }
                                }
                            }
                            // No activity is started for this route. A level 3 ClassifyMsgBean
                            // with the shop and category ids is posted, then IndexMsgBean(1), and
                            // the screen change is left to whichever EventBus subscribers handle
                            // these two events. Ids that are missing from the parameters stay 0.
                            ClassifyMsgBean classifyMsgBean = new ClassifyMsgBean();
                            classifyMsgBean.setLevel(3);
                            classifyMsgBean.setTheShopId(theShopId);
                            classifyMsgBean.setCid(cid);
                            EventBus.getDefault().post(classifyMsgBean);
                            EventBus.getDefault().post(new IndexMsgBean(1));
                            break;
                        case "com.valberen.jywanju.activity.MainActivity":
                            int index = 0;
                            if (!TextUtils.isEmpty(routePara)) {
                                Type type = new TypeToken<List<HomeParameterBean>>() {
                                }.getType();
                                List<HomeParameterBean> list = new Gson().fromJson(routePara, type);
                                if (list != null) {
                                    for (HomeParameterBean bean : list) {
                                        if (TextUtils.equals(bean.getKey(), "index")) {
                                            index = Integer.valueOf(bean.getValue());
                                        }
                                    }
                                }
                            }
                            // The tab index event is posted before MainActivity is started, so an
                            // instance that is already running can receive it; the index defaults
                            // to 0.
                            EventBus.getDefault().post(new IndexMsgBean(index));
                            // FLAG_ACTIVITY_NEW_TASK is added only on API 28 and later when the
                            // caller asks for a new window. From that version, starting an
                            // activity from a non-activity context requires that flag.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isNewWindow) {
                                mContext.startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            } else {
                                mContext.startActivity(new Intent(mContext, MainActivity.class));
                            }
                            break;
                        case "com.valberen.jywanju.activity.CustomerServiceActivity":
                            // This route ignores routePara and hands the work entirely to
                            // WXShareUtil.consultService.
                            WXShareUtil.consultService();
                            break;
                        default:
                            // Any other route must be a fully qualified class name that
                            // Class.forName can load, and each parameter becomes an extra typed by
                            // its type field. For example,
                            // [{"key":"id","value":"12","type":"int"}] puts the int 12 under "id".
                            // "long" gives a long, "boolean" gives true only for the exact text
                            // "true", and any other type is put as a String.
                            Intent intent = new Intent(mContext, Class.forName(routeUrl));
                            if (!TextUtils.isEmpty(routePara)) {
                                Type type = new TypeToken<List<HomeParameterBean>>() {
                                }.getType();
                                List<HomeParameterBean> list = new Gson().fromJson(routePara, type);
                                if (list != null) {
                                    for (HomeParameterBean bean : list) {
                                        if (TextUtils.equals(bean.getType(), "int")) {
                                            intent.putExtra(bean.getKey(), Integer.valueOf(bean.getValue()).intValue());
                                        } else if (TextUtils.equals(bean.getType(), "long")) {
                                            intent.putExtra(bean.getKey(), Long.valueOf(bean.getValue()).longValue());
                                        } else if (TextUtils.equals(bean.getType(), "boolean")) {
                                            if (TextUtils.equals(bean.getValue(), "true")) {
                                                intent.putExtra(bean.getKey(), true);
                                            } else {
                                                intent.putExtra(bean.getKey(), false);
                                            }
                                        } else {
                                            intent.putExtra(bean.getKey(), bean.getValue());
                                        }
                                    }
                                }
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isNewWindow) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            mContext.startActivity(intent);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取运营商名称
     *
     * @param operator
     * @return
     */
    public static String getOperatorName(String operator) {
        // Maps operator codes to carrier names; anything else gives "".
        if (TextUtils.isEmpty(operator)) {
            return "";
        }
        switch (operator) {
            case "CMCC":
                return "中国移动";
            case "CUCC":
                return "中国联通";
            case "CTCC":
                return "中国电信";
        }
        return "";
    }

    /**
     * 设置用户信息
     *
     * @param realname
     * @param mobile_phone
     * @param email
     * @param avatar
     * @param real_name_auth
     * @param bound_bank_card
     * @param recent_order
     * @return
     */
    public static JSONArray userInfoData(String realname, String mobile_phone, String email, String avatar, String real_name_auth, String bound_bank_card, String recent_order) {
        JSONArray array = new JSONArray();
        // Builds an array of seven key/value entries in a fixed order. The first four carry no
        // index or label; the last three get indexes 0 to 2 and a label.
        array.add(userInfoDataItem("real_name", realname, false, -1, null, null));
        array.add(userInfoDataItem("mobile_phone", mobile_phone, false, -1, null, null));
        array.add(userInfoDataItem("email", email, false, -1, null, null));
        array.add(userInfoDataItem("avatar", avatar, false, -1, null, null));
        array.add(userInfoDataItem("real_name_auth", real_name_auth, false, 0, "实名认证", null));
        array.add(userInfoDataItem("bound_bank_card", bound_bank_card, false, 1, "绑定银行卡", null));
        array.add(userInfoDataItem("recent_order", recent_order, false, 2, "最近订单", null));
        return array;
    }

    public static JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        // Optional fields are written only when set: hidden only when true, index only when 0 or
        // more, label and href only when non-empty. So -1 and null both mean "leave out". The
        // value is stored as given, even when it is null.
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("value", value);
        if (hidden)
            object.put("hidden", true);
        if (index >= 0)
            object.put("index", index);
        if (!TextUtils.isEmpty(label))
            object.put("label", label);
        if (!TextUtils.isEmpty(href))
            object.put("href", href);
        return object;
    }


    /**
     * 改版后搜索框提示语切换
     */
    public static void searchHintChange() {
        // Writes the global Constant.SEARCH_HINT from the global Constant.HOME_THE_SHOP_ID, so it
        // has to run after the shop id changes. Ids that aren't listed leave the previous hint in
        // place. The listed ids match those named in getGioShop.
        switch (Constant.HOME_THE_SHOP_ID) {
            case 1://杭州
                Constant.SEARCH_HINT = "女装货源";
                break;
            case 2://濮院
                Constant.SEARCH_HINT = "针织/羊毛衫货源";
                break;
            case 3://温岭
                Constant.SEARCH_HINT = "女鞋货源";
                break;
            case 5://广州
                Constant.SEARCH_HINT = "女装货源";
                break;
            case 6://织里
                Constant.SEARCH_HINT = "童装货源";
                break;
            case 7://虎门
                Constant.SEARCH_HINT = "女装货源";
                break;
            case 99998:
                Constant.SEARCH_HINT = "男装货源";
                break;
        }
    }


    /**
     * 切割拼团时间
     *
     * @param time     时:分:秒
     * @param timeHour 取第几段
     * @return
     */
    public static String cutTimeHMS(String time, int timeHour) {
        if (!time.isEmpty()) {
            // Splits on ":" and returns the part at the given zero-based index: "12:34:56" with 1
            // gives "34". An index past the end gives "00", and a null time throws.
            String period[] = time.split(":");
            if (period != null && period.length > timeHour) {
                return period[timeHour];
            }
        }
        return "00";
    }


    /**
     * 切割拼团时间
     *
     * @param timeDHMS 天:时:分:秒
     * @return
     */
    public static String cutTimeDHMS(String timeDHMS, int timeType) {
        if (!timeDHMS.isEmpty()) {
            // Same split as cutTimeHMS for a day:hour:minute:second string: "2:03:04:05" with 0
            // gives "2".
            String period[] = timeDHMS.split(":");
            if (period != null && period.length > timeType) {
                return period[timeType];
            }
        }
        return "00";
    }


    /**
     * 团购参团人数转换
     *
     * @param rmbPrice
     * @return
     */
    public static String intChange2Str(int rmbPrice) {
        // Zero or negative counts give "", and counts below 10000 are shown as they are. From
        // 10000 up, the count is divided by 10000, rounded half-up to two places and then
        // formatted with at most one decimal. So 12345 becomes 1.2345, then 1.23, then "1.2万人已获得",
        // and 10000 gives "1万人已获得".
        if (rmbPrice <= 0) {
            return "";
        }
        //小于1w直接显示
        if (rmbPrice < 10000) {
            return rmbPrice + "人已获得";
        }
        //大于1w，保留一个小数点，四舍五入万人显示
        //参团人数 除以1w 结果保留一个小数点
        double result = new BigDecimal(rmbPrice / 10000.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(result) + "万人已获得";
    }


    /**
     * 首页预约参团人数转换
     *
     * @param rmbPrice
     * @return
     */
    public static String intChange3Str(int rmbPrice) {
        // Same thresholds and rounding as intChange2Str with a different suffix: 9999 gives
        // "9999人已提醒".
        if (rmbPrice <= 0) {
            return "";
        }
        //小于1w直接显示
        if (rmbPrice < 10000) {
            return rmbPrice + "人已提醒";
        }
        //大于1w，保留一个小数点，四舍五入万人显示
        //参团人数 除以1w 结果保留一个小数点
        double result = new BigDecimal(rmbPrice / 10000.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(result) + "万人已提醒";
    }


    public static GradientDrawable getRoundRectDrawable(int radius, int startColor, int endColor) {
        int[] co = new int[]{startColor, endColor};
        // A two-colour gradient running left to right, with the same corner radius in pixels on
        // every corner.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, co);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 跳转到微信
     */
    public static void toWeChatScan(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Launches the named app's launcher activity in a new task. When that app isn't
            // installed, ActivityNotFoundException is caught and a toast is shown instead.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            XToast.toast(context, "您还未安装微信");
        }
    }


    /**
     * 同步标题图标
     *
     * @param type
     * @return
     */
    public static int synchroTitleIcon(String type) {
        // "pinduoduo" gets its own icon; "toporder" and unknown codes share the default icon, and
        // a null code throws from the switch.
        switch (type) {
            case "pinduoduo":
                return R.mipmap.icon_pinduoduo;
            case "toporder":
                return R.mipmap.icon_taobao;
        }
        return R.mipmap.icon_taobao;
    }

    /**
     * 同步标题文字
     *
     * @param type
     * @return
     */
    public static String synchroTitleText(String type) {
        // Text counterpart of synchroTitleIcon, with the same default.
        switch (type) {
            case "pinduoduo":
                return "拼多多";
            case "toporder":
                return "淘宝";
        }
        return "淘宝";
    }


    /**
     * 获取手机联系人信息
     *
     * @param context
     * @param data
     * @return
     */
    public static String[] getPhoneContacts(Context context, Uri data) {
        // Index 0 receives the display name from the first row of the given URI, and index 1
        // receives the first phone number found for that contact id. A null cursor returns null,
        // and a contact without phone numbers leaves index 1 null.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = context.getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(data, null, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The second query filters the phone data table by the contact id read from the first
            // row; both cursors are closed before returning.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }


    /**
     * 支付宝支付
     *
     * @param context
     * @param payUrl
     */
    public static void openAlipay(Context context, String payUrl) {
        // Runs only for URLs that start with "alipay", which also covers "alipays:"; any other URL
        // is ignored without a message. If no app handles the URL, the catch shows a confirm
        // dialog whose OK button opens the download page in a browser and then dismisses itself.
        if (payUrl.startsWith("alipays:") || payUrl.startsWith("alipay")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
            } catch (Exception e) {
                //未安装支付宝客户端，提示跳转至支付宝下载界面
                final HintConfirmDialog dialog = new HintConfirmDialog(context, "未检测到支付宝客户端，请安装后重试。", "");
                dialog.setButtonText("取消", "立即安装");
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://d.alipay.com");
                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * 支付宝小程序支付方法
     *
     * @param context
     * @param payData
     */
    public static void payAliPayMini(Context context, String payData) {
        // Builds a request for the unified pay plugin with channel "04" and the given pay data,
        // then sends it through the plugin instance obtained for this context; nothing is returned
        // here.
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "04"; // 设置支付渠道04，即通过支付宝小程序支付
        payRequest.payData = payData;
        UnifyPayPlugin.getInstance(context).sendPayRequest(payRequest);
    }

    /**
     * 8.0+消息权限管理跳转
     *
     * @param context
     */
    public static void getHangUpPermission(Context context, String channelId) {
        Intent intent = new Intent();
        // From API 26 it opens the settings page of the given notification channel. Older versions
        // open the app's details page, with package and uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", "");
        }
        context.startActivity(intent);
    }

    /**
     * 检测app所属消息权限状态
     */
    public static boolean isOpenBannerNotification(Context context, String channelId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            // On API 26 and later, returns true only when the channel exists and its importance is
            // at least IMPORTANCE_HIGH, the level at which notifications can appear as heads-up
            // banners. Below API 26 there are no channels, so it always returns true.
            return channel != null && channel.getImportance() >= NotificationManager.IMPORTANCE_HIGH;
        } else {
            return true;
        }

    }


    /**
     * 跳转指定下的通知
     *
     * @param context
     * @param channelId
     */
    public static void jumpBannerNotificationSet(Context context, String channelId) {
        // Does nothing below API 26, where channel settings don't exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            context.startActivity(intent);
        }
    }

    /**
     * 发送系统通知
     *
     * @param context
     * @param titleText
     * @param contentText
     */
    public static void sendServiceNotice(Context context, String titleText, String contentText) {
        // Tapping the notification opens ServiceMessageTransferActivity. FLAG_UPDATE_CURRENT
        // reuses a matching pending intent and refreshes its extras.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, new Intent(context, ServiceMessageTransferActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every call. Creating an existing channel id again only updates
        // its name and description, not an importance the user may have changed. This id must
        // equal the one passed to setChannelId below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "56588";
            String name = "rqw";
            String description = "rqw";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);
        }
        Notification notification = new NotificationCompat.Builder(context)
                .setChannelId("56588")
                .setContentTitle(titleText)
                .setContentText(contentText)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pIntent)
                .setAutoCancel(true)
                .build();
        // A fixed notification id means each call replaces the previous notification, including
        // one posted by sendQuickUploadNotice, which uses the same id and channel.
        notificationManager.notify(56588, notification);
    }

    /**
     * 发起上传系统通知
     *
     * @param context
     * @param titleText
     * @param contentText
     */
    public static void sendQuickUploadNotice(Context context, String titleText, String contentText) {
        // Same channel and steps as sendServiceNotice, but tapping the notification opens
        // UploadRecordsActivity.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, new Intent(context, UploadRecordsActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "56588";
            String name = "rqw";
            String description = "rqw";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);
        }
        Notification notification = new NotificationCompat.Builder(context)
                .setChannelId("56588")
                .setContentTitle(titleText)
                .setContentText(contentText)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pIntent)
                .setAutoCancel(true)
                .build();
        // Shares its id with sendServiceNotice, so the two kinds of notice replace each other
        // rather than stacking.
        notificationManager.notify(56588, notification);
    }

    /**
     * 获取当前栈顶Activity类名
     *
     * @param context
     * @return
     */
    public static String getTopActivityComponet(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);   //获取activity管理器
            // Asks for at most one running task and takes its top activity. From API 21,
            // getRunningTasks is limited to at least the caller's own tasks. An empty list or any
            // other failure is caught and returns null.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);    //1, 即最近在运行的1个包
            ComponentName cn = runningTaskInfo.topActivity;
            return cn.getClassName();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 检查接收人是否为已解密
     *
     * @param receiverWechatId 接收人微信号
     * @param receiverName     接收人姓名
     * @return 是否已解密
     */
    public static boolean checkReceiverIsDecryption(String receiverWechatId, String receiverName) {
        // Both values must be non-empty. After that, a "$" anywhere in the name means it is still
        // encrypted and the result is false. An id with the name "abc" gives true; a name
        // containing "$" gives false.
        boolean resBoolean = false;
        if (!TextUtils.isEmpty(receiverWechatId) && !TextUtils.isEmpty(receiverName)) {
            resBoolean = true;
        } else {
            return resBoolean;
        }
        // 含有'$'视为仍是加密内容
        if (!TextUtils.isEmpty(receiverName) && receiverName.indexOf('$') >= 0) {
            resBoolean = false;
        }
        return resBoolean;
    }

    /**
     * 拼团销量转换
     *
     * @param number
     * @return
     */
    public static String changeGroupSaleNum(int number) {
        // The checks run from low to high, and each one overrides the last: 9999 gives "已拼9999件",
        // 10000 to 99999 give "已拼1万+", and 100000 or more give "已拼10万+".
        String sellNum = "已拼" + number + "件";
        if (number >= 10000) {
            sellNum = "已拼1万+";
        }
        if (number >= 100000) {
            sellNum = "已拼10万+";
        }
        return sellNum;
    }

    /**
     * 拼团浏览量转换
     *
     * @param number
     * @return
     */
    public static String changeViewsNum(int number) {
        // The thresholds are strict: 1000 shows "1000", 1001 shows "1千+", 5001 "5千+", 10001 "1万+"
        // and 100001 "10万+". Each later check overrides the earlier one.
        String sellNum = number + "";
        if (number > 1000) {
            sellNum = "1千+";
        }

        if (number > 5000) {
            sellNum = "5千+";
        }

        if (number > 10000) {
            sellNum = "1万+";
        }
        if (number > 100000) {
            sellNum = "10万+";
        }
        return sellNum;
    }


    /**
     * 销量区间转换
     *
     * @param start 区间起点
     * @param end   区间终点
     * @return
     */
    public static String changeSalesVolumeNum(int start, int end) {
        // Only start decides the bucket, with the same strict thresholds as changeViewsNum. Up to
        // 1000 the range is shown as "start-end": 200 and 500 give "200-500", while 1200 and 3000
        // give "1千+".
        String sellNum = start + "-" + end;
        if (start > 1000) {
            sellNum = "1千+";
        }
        if (start > 5000) {
            sellNum = "5千+";
        }
        if (start > 10000) {
            sellNum = "1万+";
        }
        if (start > 100000) {
            sellNum = "10万+";
        }
        return sellNum;
    }

    public static String getUrlValueByName(String url, String paraName) {
        // Takes the text after the first "?", or the whole string when there is none, and splits
        // it on "&". It returns the value of the first parameter that starts with the exact
        // "name=" prefix: for "a?x=1&y=2" and "y" the result is "2". Values are not URL-decoded,
        // and a missing parameter or an empty URL gives "".
        if (!TextUtils.isEmpty(url)) {
            url = url.substring(url.indexOf("?") + 1);
            String[] params = url.split("&");// 每个参数键值
            for (int i = 0; i < params.length; i++) {
                if (params[i].startsWith(paraName + "=")) {// 包含要查找的参数键
                    return params[i].substring(paraName.length() + 1);
                }
            }
            return "";// 没有此参数
        }
        return "";// url为空
    }


    /**
     *订单备注颜色转换
     *
     * @return
     */
    public static String orderColorChangeStr(String type) {

        // Remark colour codes "1" to "5" map to colour names; null, empty and unknown codes give
        // "无".
        if (TextUtils.isEmpty(type)) {
            return "无";
        }
        switch (type) {
            case "1":
                return "红色";
            case "2":
                return "橙色";
            case "3":
                return "黄色";
            case "4":
                return "蓝色";
            case "5":
                return "紫色";
        }
        return "无";
    }


    /**
     *订单备注颜色背景
     *
     * @return
     */
    public static int orderColorChangeBg(String type) {

        // Same codes as orderColorChangeStr, mapped to background drawables. Null, empty and
        // unknown codes fall back to the red background used for code "1".
        if (TextUtils.isEmpty(type)) {
            return R.drawable.bg_remarks_color_red;
        }
        switch (type) {
            case "1":
                return R.drawable.bg_remarks_color_red;
            case "2":
                return R.drawable.bg_remarks_color_orange;
            case "3":
                return R.drawable.bg_remarks_color_yellow;
            case "4":
                return R.drawable.bg_remarks_color_blue;
            case "5":
                return R.drawable.bg_remarks_color_violet;
        }
        return R.drawable.bg_remarks_color_red;
    }






    /**
     * 校验收货地址末尾6位是否为[4位数字]，且地址长度小于11
     *
     * @param codeContent
     * @return
     */
    public static boolean verificationReceivingAddress(String codeContent) {
        boolean isTrue = false;
        if (TextUtils.isEmpty(codeContent)) {
            return isTrue;
        }
        if (codeContent.length() >= 6) {
            // True only when the address is 6 to 10 characters long and its last six characters
            // are exactly four digits in square brackets. "ab[1234]" passes, while "abcde[1234]"
            // (11 characters) and "ab1234" fail.
            isTrue = Pattern.compile("\\[\\d{4}\\]").matcher(codeContent.substring(codeContent.length() - 6, codeContent.length())).matches();
        }
        if (isTrue && codeContent.length() < 11) {
            isTrue = true;
        } else {
            isTrue = false;
        }
        return isTrue;
    }


    /**
     * 商品列表标签显示
     *
     * @param item
     * @return
     */
    public static List<String> GoodsListTagChange(GoodsBean item) {
        List<String> tag = new ArrayList<>();
        if (item.getIsRecommendProduct() == 1) {
            tag.add("推广");
        }
        if (item.getIsCopyright() == 1) {
            tag.add("正版授权");
        }
        if (item.getIsCashRefund() == 1) {
            tag.add("支持退现");
        }
        if (item.getIsNotDropShipping() == 0) {
            tag.add("官方代发");
        }
        if (!TextUtils.isEmpty(item.getCouponTitle())) {
            tag.add(stringEmpty(item.getCouponTitle()));
        }
        if (item.getIsPostFree() == 1) {
            tag.add("包邮");
        }
        // Only one return-policy label is shown, in this order of priority: eight-day return, then
        // no return or exchange, then exchange only.
        if (item.getIsRefund() == 1) {
            tag.add("八天包退");
        } else if (item.getIsNoChangeNoReturn() == 1) {
            tag.add("不退不换");
        } else if (item.getIsChangeNoReturn() == 1) {
            tag.add("只换不退");
        }
        // Gold brand wins over power brand, so at most one brand-level label appears.
        if (item.getIsGoldBrand() == 1) {
            tag.add("金牌商家");
        } else if (item.getIsPowerBrand() == 1) {
            tag.add("实力商家");
        }
        if (item.getIsFactory() == 1) {
            tag.add("工厂认证");
        }
        if (item.getIsOriginalImg() == 1) {
            tag.add("原图保证");
        }
        if (item.getIsICStyle() == 1) {
            tag.add("网红");
        }
        if (item.getIsOfficialImg() == 1) {
            tag.add("官网");
        }
        if (!TextUtils.isEmpty(item.getTheShopTagName())) {
            tag.add(stringEmpty(item.getTheShopTagName()));
        }
        return tag;
    }


    /**
     * 购物车页面商品标签显示
     *
     * @param item
     * @return
     */
    public static List<String> ShoppingCartGoodsTagChange(GoodsBean item) {
        // Cart variant: it has no promotion, coupon, influencer, official-image or shop tag label,
        // but adds the fast-shipping label at the end. The same return-policy and brand priorities
        // apply.
        List<String> tag = new ArrayList<>();
        if (item.getIsCopyright() == 1) {
            tag.add("正版授权");
        }
        if (item.getIsCashRefund() == 1) {
            tag.add("支持退现");
        }
        if (item.getIsNotDropShipping() == 0) {
            tag.add("官方代发");
        }
        if (item.getIsPostFree() == 1) {
            tag.add("包邮");
        }
        if (item.getIsRefund() == 1) {
            tag.add("八天包退");
        } else if (item.getIsNoChangeNoReturn() == 1) {
            tag.add("不退不换");
        } else if (item.getIsChangeNoReturn() == 1) {
            tag.add("只换不退");
        }
        if (item.getIsGoldBrand() == 1) {
            tag.add("金牌商家");
        } else if (item.getIsPowerBrand() == 1) {
            tag.add("实力商家");
        }

        if (item.getIsFactory() == 1) {
            tag.add("工厂认证");
        }
        if (item.getIsOriginalImg() == 1) {
            tag.add("原图保证");
        }

        if (item.getIsSendFast() == 1) {
            tag.add("闪电发货");
        }

        return tag;
    }

    /**
     * 我的订单页面商品标签显示
     *
     * @param item
     * @return
     */
    public static List<String> OrderGoodsTagChange(OrderBean.OrderProductStateInfo item) {
        // Same rules and order as ShoppingCartGoodsTagChange, read from an order product instead
        // of a GoodsBean.
        List<String> tag = new ArrayList<>();
        if (item.getIsCopyright() == 1) {
            tag.add("正版授权");
        }
        if (item.getIsCashRefund() == 1) {
            tag.add("支持退现");
        }
        if (item.getIsNotDropShipping() == 0) {
            tag.add("官方代发");
        }
        if (item.getIsPostFree() == 1) {
            tag.add("包邮");
        }
        if (item.getIsRefund() == 1) {
            tag.add("八天包退");
        } else if (item.getIsNoChangeNoReturn() == 1) {
            tag.add("不退不换");
        } else if (item.getIsChangeNoReturn() == 1) {
            tag.add("只换不退");
        }
        if (item.getIsGoldBrand() == 1) {
            tag.add("金牌商家");
        } else if (item.getIsPowerBrand() == 1) {
            tag.add("实力商家");
        }

        if (item.getIsFactory() == 1) {
            tag.add("工厂认证");
        }
        if (item.getIsOriginalImg() == 1) {
            tag.add("原图保证");
        }

        if (item.getIsSendFast() == 1) {
            tag.add("闪电发货");
        }

        return tag;
    }

    /**
     * 清仓榜页面商品标签显示
     *
     * @param item
     * @return
     */
    public static List<String> GoodsRankingListTagChange(ClearanceBean.ClearanceProductListBean item) {
        // Same labels and order as GoodsListTagChange without the leading promotion tag, read from
        // a clearance product.
        List<String> tag = new ArrayList<>();
        if (item.getIsCopyright() == 1) {
            tag.add("正版授权");
        }
        if (item.getIsCashRefund() == 1) {
            tag.add("支持退现");
        }
        if (item.getIsNotDropShipping() == 0) {
            tag.add("官方代发");
        }
        if (!TextUtils.isEmpty(item.getCouponTitle())) {
            tag.add(stringEmpty(item.getCouponTitle()));
        }
        if (item.getIsPostFree() == 1) {
            tag.add("包邮");
        }
        if (item.getIsRefund() == 1) {
            tag.add("八天包退");
        } else if (item.getIsNoChangeNoReturn() == 1) {
            tag.add("不退不换");
        } else if (item.getIsChangeNoReturn() == 1) {
            tag.add("只换不退");
        }
        if (item.getIsGoldBrand() == 1) {
            tag.add("金牌商家");
        } else if (item.getIsPowerBrand() == 1) {
            tag.add("实力商家");
        }

        if (item.getIsFactory() == 1) {
            tag.add("工厂认证");
        }
        if (item.getIsOriginalImg() == 1) {
            tag.add("原图保证");
        }
        if (item.getIsICStyle() == 1) {
            tag.add("网红");
        }
        if (item.getIsOfficialImg() == 1) {
            tag.add("官网");
        }
        if (!TextUtils.isEmpty(item.getTheShopTagName())) {
            tag.add(stringEmpty(item.getTheShopTagName()));
        }

        return tag;
    }


    /**
     * 商品详情页面商品标签显示
     *
     * @param item
     * @return
     */
    public static List<String> GoodsDetailsTagChange(Context context, GoodsBean item) {
        List<String> tag = new ArrayList<>();
        // Adds a first-order free-shipping label ahead of the rest when the stored user's
        // first-order flag is 1; the stored user info is read twice and must itself be non-null.
        // The generic free-shipping label can still follow, and no brand-level label is shown on
        // this page.
        if (SPUtils.getUserInfo(context).getUser() != null && (SPUtils.getUserInfo(context).getUser().getIsFirstOrder() == 1)) {
            tag.add("新人包邮");
        }
        if (item.getIsCopyright() == 1) {
            tag.add("正版授权");
        }
        if (item.getIsCashRefund() == 1) {
            tag.add("支持退现");
        }
        if (item.getIsNotDropShipping() == 0) {
            tag.add("官方代发");
        }
        if (item.getIsPostFree() == 1) {
            tag.add("包邮");
        }

        if (item.getIsRefund() == 1) {
            tag.add("八天包退");
        } else if (item.getIsNoChangeNoReturn() == 1) {
            tag.add("不退不换");
        } else if (item.getIsChangeNoReturn() == 1) {
            tag.add("只换不退");
        }

        if (item.getIsFactory() == 1) {
            tag.add("工厂认证");
        }
        if (item.getIsOriginalImg() == 1) {
            tag.add("原图保证");
        }
        if (item.getIsICStyle() == 1) {
            tag.add("网红");
        }
        if (item.getIsOfficialImg() == 1) {
            tag.add("官网");
        }

        return tag;
    }


    /**
     * 店铺列表文字颜色变化
     *
     * @param item
     * @return
     */
    public static int ShopListTagChangeText(String item) {
        // Color resource IDs for the labels from ShopListTagChange. Only "不缺货" and "发货快" differ
        // from the default, and null or empty labels also get the default.
        int color = R.color.theme_assist_color_5EBDC1;
        if (TextUtils.isEmpty(item)) {
            return color;
        }

        switch (item) {
            case "八天包退":
                return R.color.theme_assist_color_5EBDC1;
            case "不缺货":
                return R.color.theme_assist_color_FF6161;
            case "发货快":
                return R.color.theme_assist_color_FF8725;
            default:
                return R.color.theme_assist_color_5EBDC1;
        }
    }


    /**
     * 商品海报详情页面商品标签显示
     *
     * @param item
     * @return
     */
    public static List<String> GoodsPosterTagChange(Context context, GoodsBean item) {
        List<String> tag = new ArrayList<>();
        boolean isNewUser = false;// 是否是新用户
        // isNewUser stops the generic free-shipping label from repeating the first-order one. The
        // remaining labels follow the list-page order, with the coupon title placed after
        // shipping.
        if (SPUtils.getUserInfo(context).getUser() != null && (SPUtils.getUserInfo(context).getUser().getIsFirstOrder() == 1)) {
            tag.add("新人包邮");
            isNewUser = true;
        }
        if (item.getIsCopyright() == 1) {
            tag.add("正版授权");
        }
        if (item.getIsCashRefund() == 1) {
            tag.add("支持退现");
        }
        if (item.getIsNotDropShipping() == 0) {
            tag.add("官方代发");
        }
        if ((!isNewUser) && (item.getIsPostFree() == 1)) {
            tag.add("包邮");
        }
        if (!TextUtils.isEmpty(item.getCouponTitle())) {
            tag.add(stringEmpty(item.getCouponTitle()));
        }
        if (item.getIsRefund() == 1) {
            tag.add("八天包退");
        } else if (item.getIsNoChangeNoReturn() == 1) {
            tag.add("不退不换");
        } else if (item.getIsChangeNoReturn() == 1) {
            tag.add("只换不退");
        }
        if (item.getIsGoldBrand() == 1) {
            tag.add("金牌商家");
        } else if (item.getIsPowerBrand() == 1) {
            tag.add("实力商家");
        }
        if (item.getIsFactory() == 1) {
            tag.add("工厂认证");
        }
        if (item.getIsOriginalImg() == 1) {
            tag.add("原图保证");
        }
        if (item.getIsICStyle() == 1) {
            tag.add("网红");
        }
        if (item.getIsOfficialImg() == 1) {
            tag.add("官网");
        }
        return tag;
    }


    /**
     * 商品标签字体颜色
     *
     * @param item
     * @return
     */
    public static int GoodsTagTextColorChange(Context context, String item) {
        // Returns a resolved color int, not a resource ID. Most labels use the FF6161 resource,
        // and so does any unlisted label such as a coupon title. Eight-day return, promotion and
        // factory labels have their own colors, and a null label throws from the switch.
        int color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
        switch (item) {
            case "正版授权":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
                return color;
            case "支持退现":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
                return color;
            case "官方代发":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
                return color;
            case "八天包退":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_5EBDC1);
                return color;
            case "金牌商家":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
                return color;
            case "实力商家":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
                return color;
            case "品质":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
                return color;
            case "风":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
                return color;
            case "合":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
                return color;
            case "网红":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
                return color;
            case "官网":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
                return color;
            case "推广":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_CECECE);
                return color;
            case "工厂认证":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF8725);
                return color;
            case "原图保证":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
                return color;
            case "新人包邮":
                color = ContextCompat.getColor(context, R.color.theme_assist_color_FF6161);
                return color;
        }
        return color;
    }

    /**
     * 列表商品标签背景
     *
     * @param item 小圆角   大圆角
     * @return
     */
    public static int GoodsListTagTextBgChange(String item) {
        // Only the promotion label gets a different background drawable; TextUtils.equals sends a
        // null label to the default.
        if (TextUtils.equals(item, "推广")) {
            return R.drawable.layout_red_circular_coupon_btnsssssssss;
        } else {
            return R.drawable.layout_red_circular_coupon_btnssssssss;
        }
    }


    /**
     * 商品详情页面标签背景图片显示
     *
     * @param item
     * @return
     */
    public static int GoodsDetailsTagTextBgChange(String item) {
        // Only the eight-day return and factory labels get their own backgrounds and every other
        // label gets the default; a null label throws from the switch.
        switch (item) {
            case "八天包退":
                return R.drawable.layout_red_circular_coupon_btnbt;
            case "工厂认证":
                return R.drawable.layout_red_circular_coupon_btngc;
        }
        return R.drawable.layout_red_circular_coupon_btnsssssssssssss;
    }


    /**
     * 店铺列表标签处理
     *
     * @param beans
     * @return
     */
    public static List<String> ShopListTagChange(ShopBean beans) {
        // Shop labels follow the same return-policy priority as the goods builders, but the
        // factory flag produces "工厂直供" rather than "工厂认证".
        List<String> homeTitleBeans = new ArrayList<>();
        if (beans.getIsCashRefund() == 1) {
            homeTitleBeans.add("支持退现");
        }
        if (beans.getIsNotDropShipping() == 0) {
            homeTitleBeans.add("官方代发");
        }
        if (beans.getIsPickFast() == 1) {
            homeTitleBeans.add("发货快");
        }
        if (beans.getIsNoOutOff() == 1) {
            homeTitleBeans.add("不缺货");
        }
        if (beans.getIsRefund() == 1) {
            homeTitleBeans.add("八天包退");
        } else if (beans.getIsNoChangeNoReturn() == 1) {
            homeTitleBeans.add("不退不换");
        } else if (beans.getIsChangeNoReturn() == 1) {
            homeTitleBeans.add("只换不退");
        }

        if (beans.getIsFactory() == 1) {
            homeTitleBeans.add("工厂直供");
        }
        if (beans.getIsOriginalImg() == 1) {
            homeTitleBeans.add("原图保证");
        }
        return homeTitleBeans;
    }


    /**
     * 店铺标签背景图片显示
     *
     * @param item
     * @return
     */
    public static int ShopListTagChangeBg(String item) {
        // Background drawable for each shop label. Fast shipping and never-out-of-stock have their
        // own, and everything else, including null and empty, uses the default.
        if (TextUtils.isEmpty(item)) {
            return R.drawable.bg_green_count_timess_new;
        }
        switch (item) {
            case "发货快":
                return R.drawable.bg_green_count_timesss;
            case "不缺货":
                return R.drawable.bg_orange_count_timesss;
            case "八天包退":
                return R.drawable.bg_green_count_timess_new;
        }
        return R.drawable.bg_green_count_timess_new;
    }


    /**
     * 是否为数字类型
     *
     * @param str
     * @return
     */
    public static boolean IsNumeric(String str) {
        // The pattern allows zero digits, so "" matches and returns true. Signs, spaces or decimal
        // points make it false, and null throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 隐私协议链接
     *
     * @param context
     * @return
     */
    public static String getPrivacyStatementState(Context context) {
        // Builds the URL through Api.getUrlFilter from a fixed fragment path.
        return Api.getUrlFilter("#/privacyStatement");
    }

    /**
     * 获取设备唯一标识
     *
     * @param context
     * @return
     */
    public static String getDeviceTag(Context context) {
        String deviceId = null;
        // Picks the identifier by API level: from API 29, the Settings ANDROID_ID, which changes
        // on factory reset; on API 26 to 28, the IMEI; before that, the legacy device id. The
        // telephony calls need the phone-state permission. A SecurityException or any other
        // failure is printed and leaves the result null.
        try {
            //安卓10及以上使用android_id
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //android_id 是设备恢复出厂设置时会变化
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                deviceId = androidId;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TelephonyManager telMag = ((TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE));
                @SuppressLint("MissingPermission") String imei = telMag.getImei();
                //获取手机设备的唯一标识:设备ID
                deviceId = imei;
            } else {
                //获取手机设备的唯一标识:设备ID
                @SuppressLint("MissingPermission") String deviceId_YD = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                deviceId = deviceId_YD;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The chosen identifier is logged before it is returned, even when it is null.
        XLog.d(XLog.LOG_TAG,"deviceTag = " + deviceId);
        return deviceId;
    }

    /**
     * 获取店铺跟网站展示
     *
     * @param ID
     * @return
     */
    public static String getGioShop(int ID) {
        // Shop ids 1, 2, 3, 5, 6 and 7 map to place names, matching ids that searchHintChange
        // handles; any other id, including 0, gives "精选".
        String starStr = "精选";
        switch (ID) {
            case 1:
                starStr = "杭州";
                break;
            case 2:
                starStr = "濮院";
                break;
            case 3:
                starStr = "温岭";
                break;
            case 5:
                starStr = "广州";
                break;
            case 6:
                starStr = "织里";
                break;
            case 7:
                starStr = "虎门";
                break;
            default:
                starStr = "精选";
                break;
        }
        return starStr;
    }


    /**
     * 获取商品状态背景颜色
     *
     * @param goodsStatus 1下架  2预售  3缺货
     * @return
     */
    public static int getGoodsStateBgColor(int goodsStatus) {
        // Status 1 and unknown statuses keep the off-the-shelf background; 2 and 3 switch to the
        // pre-sale and out-of-stock backgrounds.
        int bgColor = R.drawable.bg_goods_details_off_the_shelf;
        switch (goodsStatus) {
            case 1://下架
                break;
            case 2://预售
                bgColor = R.drawable.bg_goods_details_pre_sale;
                break;
            case 3://缺货
                bgColor = R.drawable.bg_goods_details_out_of_stock;
                break;
        }
        return bgColor;
    }


    /**
     * 获取商品状态圆形背景
     *
     * @param goodsStatus 1下架  2预售  3缺货
     * @return
     */
    public static int getGoodsStateCircularBg(int goodsStatus) {
        // Green covers pre-sale and unknown statuses, red is for off-shelf and yellow for
        // out-of-stock. getGoodsStateColor and getGoodsTextStateBgColor use the same scheme.
        int bgColor = R.drawable.bg_sale_green;
        switch (goodsStatus) {
            case 1://下架
                bgColor = R.drawable.bg_sale_red;
                break;
            case 2://预售
                break;
            case 3://缺货
                bgColor = R.drawable.bg_sale_yellow;
                break;
        }
        return bgColor;
    }


    /**
     * 获取商品状态文字颜色 商品展示页面
     *
     * @param goodsStatus 1下架  2预售  3缺货
     * @return
     */
    public static int getGoodsStateColor(int goodsStatus) {
        // Color resource ID with the same green, red and yellow rule as getGoodsStateCircularBg.
        int bgColor = R.color.goods_state_green_color;
        switch (goodsStatus) {
            case 1://下架
                bgColor = R.color.goods_state_red_color;
                break;
            case 2://预售
                break;
            case 3://缺货
                bgColor = R.color.goods_state_yellow_color;
                break;
        }
        return bgColor;
    }


    /**
     * 获取商品状态文字颜色 商品展示 top  submain页面
     *
     * @param goodsStatus 1下架  2预售  3缺货
     * @return
     */
    public static int getGoodsTextStateBgColor(int goodsStatus) {
        // Text color version of the same green, red and yellow rule.
        int bgColor = R.color.goods_state_text_green_color;
        switch (goodsStatus) {
            case 1://下架
                bgColor = R.color.goods_state_text_red_color;
                break;
            case 2://预售
                break;
            case 3://缺货
                bgColor = R.color.goods_state_text_yellow_color;
                break;
        }
        return bgColor;
    }


    /**
     * 获取商品清算
     *
     * @param liquate
     * @return
     */
    public static String getLiquidate(int liquate) {
        // Maps settlement codes 1 to 6 to text; any other code gives "".
        switch (liquate) {
            case 1:
                return "系统退定";
            case 2:
                return "客户退定";
            case 3:
                return "盈利退定";
            case 4:
                return "亏损退定";
            case 5:
                return "结算退定";
            case 6:
                return "获取实物退定";
            default:
                return "";
        }
    }


    /**
     * 获取VIP卡片背景图片
     *
     * @param grade 会员等级
     * @return
     */
    public static int getVipCardBgImg(int grade) {
        // Grades 2 to 8 have their own card; grade 1 and any unknown grade use card 1.
        switch (grade) {
            case 2:
                return R.mipmap.bg_vip_card2;
            case 3:
                return R.mipmap.bg_vip_card3;
            case 4:
                return R.mipmap.bg_vip_card4;
            case 5:
                return R.mipmap.bg_vip_card5;
            case 6:
                return R.mipmap.bg_vip_card6;
            case 7:
                return R.mipmap.bg_vip_card7;
            case 8:
                return R.mipmap.bg_vip_card8;
        }
        return R.mipmap.bg_vip_card1;
    }


    /**
     * 获取VIP钟表图片
     *
     * @param grade 会员等级
     * @return
     */
    public static int getVipClockDialImg(int grade) {
        // Same grade rule as getVipCardBgImg, applied to the clock dial images.
        switch (grade) {
            case 2:
                return R.mipmap.icon_vip_clock_dial2;
            case 3:
                return R.mipmap.icon_vip_clock_dial3;
            case 4:
                return R.mipmap.icon_vip_clock_dial4;
            case 5:
                return R.mipmap.icon_vip_clock_dial5;
            case 6:
                return R.mipmap.icon_vip_clock_dial6;
            case 7:
                return R.mipmap.icon_vip_clock_dial7;
            case 8:
                return R.mipmap.icon_vip_clock_dial8;
        }
        return R.mipmap.icon_vip_clock_dial1;
    }


    /**
     * 获取VIP钻石图片
     *
     * @param grade 会员等级
     * @return
     */
    public static int getVipDiamondsImg(int grade) {
        // Grades are grouped in pairs (1 and 2, 3 and 4, 5 and 6, 7 and 8), and each pair shares
        // one image; unknown grades fall back to the first pair.
        switch (grade) {
            case 2:
            case 1:
                return R.mipmap.icon_vip_diamonds12;
            case 3:
            case 4:
                return R.mipmap.icon_vip_diamonds34;
            case 5:
            case 6:
                return R.mipmap.icon_vip_diamonds56;
            case 7:
            case 8:
                return R.mipmap.icon_vip_diamonds78;
        }
        return R.mipmap.icon_vip_diamonds12;
    }


    /**
     * 获取VIP 提示文字颜色
     *
     * @param grade 会员等级
     * @return
     */
    public static int getVipHintColor(int grade) {
        // Same pairing as getVipDiamondsImg, returning color resource IDs.
        switch (grade) {
            case 2:
            case 1:
                return R.color.vip_color_3B3B42;
            case 3:
            case 4:
                return R.color.vip_color_945014;
            case 5:
            case 6:
                return R.color.vip_color_4A6F91;
            case 7:
            case 8:
                return R.color.vip_color_FFE1A6;
        }
        return R.color.vip_color_3B3B42;
    }


    /**
     * 获取VIP 进度条背景
     *
     * @param grade 会员等级
     * @return
     */
    public static int getVipSpeedColor(int grade) {
        // Same pairing again, for the progress bar backgrounds.
        switch (grade) {
            case 2:
            case 1:
                return R.drawable.bg_vip_speed_12;
            case 3:
            case 4:
                return R.drawable.bg_vip_speed_34;
            case 5:
            case 6:
                return R.drawable.bg_vip_speed_56;
            case 7:
            case 8:
                return R.drawable.bg_vip_speed_78;
        }
        return R.drawable.bg_vip_speed_12;
    }


    /**
     * null 返回""
     * @return
     */
    public static String nullStrHandle(String str){
        // Unlike stringEmpty, only null is checked here; an empty string passes through unchanged.
        if (str==null) return "";
        return str;
    }

    /**
     * 订单评价奖励名称
     * @param reward
     * @return
     */
    public static String orderPraiseNameChange(int reward){
        // Reward codes 2, 3, 5 and 7 map to cashback card names; any other code, including 0,
        // gives "不需要".
        String name = "不需要";
        switch (reward){
            case 2:
                name = "好评返现2.00元卡";
                break;
            case 3:
                name = "好评返现5.00元卡";
                break;
            case 5:
                name = "晒图返现5.00元卡";
                break;
            case 7:
                name = "晒图返现2.00元卡";
                break;
        }
        return name;
    }


    /**
     * 订单支付名称
     * @param reward
     * @return
     */
    public static String orderPayTypeNameChange(int reward){
        // Payment type codes map to method names, with two codes each for two of the methods;
        // unknown codes give "".
        String name = "";
        switch (reward){
            case 59:
                name = "农行支付";
                break;
            case 60:
                name = "银联支付";
                break;
            case 61:
                name = "云闪付";
                break;
            case 4:
            case 14:
                name = "支付宝";
                break;
            case 1:
            case 11:
                name = "微信";
                break;
            case 51:
                name = "预存款";
                break;
            case 52:
                name = "银行汇款";
                break;
        }
        return name;
    }


    /**
     * 交易类型名称
     */
    public static String payTypeNameChange(int status) {

        // Transaction type codes map to labels; codes that aren't listed, such as 8 or 10, give
        // "未知状态".
        switch (status) {
            case 1:
                return "支付宝充值";
            case 2:
                return "预存款支付";
            case 3:
                return "订单退款";
            case 4:
                return "预存款提现";
            case 5:
                return "提现失败返款";
            case 6:
                return "银联支付";
            case 7:
                return "农行支付";
            case 9:
                return "奖励金结算";
            case 11:
                return "返利充值";
            case 12:
                return "后台充值";
            case 13:
                return "后台扣款";
            case 21:
                return "即时到帐支付";
            case 22:
                return "微信支付";
            case 31:
                return "汇商通退款";
            case 32:
                return "微信退款";
        }
        return "未知状态";
    }
}

/*
 * Stores app state in the default SharedPreferences. Typed get/set wrappers write with commit(),
 * and higher-level helpers serialize beans and lists to JSON strings with Gson under fixed keys.
 * An empty string marks cleared data, and readers turn it into a fresh empty bean or list, never
 * null. Several helpers read, modify and write back (user, token, browse history, cart selection),
 * so each update rebuilds the whole JSON value from what is currently stored. Cart selection keys
 * are scoped per logged-in user by prefixing the user's UID.
 */
package com.valberen.jywanju.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.OpenScreenAdvertisingBean;
import com.valberen.jywanju.beans.UserBean;
import com.valberen.jywanju.beans.UserInfoBean;
import com.valberen.jywanju.constant.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * SharePreference用户信息 工具类
 */

public class SPUtils {

    /**
     * Every JSON helper below reads through this method and writes through setPrefString, so all
     * of them share the default preferences file.
     */
    public static String getPrefString(Context context, String key, String defaultValue) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        return settings.getString(key, defaultValue);
    }

    public static void setPrefString(Context context, final String key, final String value) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        // commit() writes synchronously before returning; its boolean success result is discarded.
        settings.edit().putString(key, value).commit();
    }

    public static boolean getPrefBoolean(Context context, final String key, final boolean defaultValue) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        return settings.getBoolean(key, defaultValue);
    }

    /**
     * contains() is true for any stored value, including the empty string the clean* methods
     * write, so a cleared entry still counts as present.
     */
    public static boolean hasKey(Context context, String key) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        return settings.contains(key);
    }

    public static void setPrefBoolean(Context context, final String key, final boolean value) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        settings.edit().putBoolean(key, value).commit();
    }


    public static void setPrefInt(Context context, final String key, final int value) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        settings.edit().putInt(key, value).commit();
    }

    public static int getPrefInt(Context context, final String key, final int defaultValue) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        return settings.getInt(key, defaultValue);
    }

    public static void setPrefFloat(Context context, final String key, final float value) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        settings.edit().putFloat(key, value).commit();
    }

    public static float getPrefFloat(Context context, final String key, final float defaultValue) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        return settings.getFloat(key, defaultValue);
    }

    /**
     * Written under the same key that getPrefLong reads back.
     */
    public static void setSettingLong(Context context, final String key, final long value) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        settings.edit().putLong(key, value).commit();
    }

    public static long getPrefLong(Context context, final String key, final long defaultValue) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        return settings.getLong(key, defaultValue);
    }

    /**
     * Clears whichever SharedPreferences object is passed in, not necessarily the default one;
     * context is not used.
     */
    public static void clearPreference(Context context, final SharedPreferences p) {
        final SharedPreferences.Editor editor = p.edit();
        editor.clear();
        editor.commit();
    }


    /**
     * 保存登录用户信息
     */
    public static void updateUserInfo(Context context, UserInfoBean userInfoBean) {
        // A null bean only logs, and the previously stored JSON stays unchanged.
        if (userInfoBean != null) {
            Gson gson = new Gson();
            String userInfo = gson.toJson(userInfoBean);
            setPrefString(context, Constant.LOGIN_USER_BEAN, userInfo);
            XLog.d("SPUtils", "保存用户信息成功 ");
        } else {
            XLog.d("SPUtils", "保存用户信息失败");
        }
    }

    /**
     * 保存用户基本信息
     */
    public static void updateUser(Context context, UserBean user) {
        if (user != null) {
            // getUserInfo yields an empty UserInfoBean when nothing is stored, so in that case the
            // user is saved inside a fresh bean whose other fields are defaults.
            UserInfoBean userInfoBean = getUserInfo(context);
            userInfoBean.setUser(user);
            Gson gson = new Gson();
            String userInfo = gson.toJson(userInfoBean);
            setPrefString(context, Constant.LOGIN_USER_BEAN, userInfo);
            XLog.d("SPUtils", "保存用户信息成功 ");
        } else {
            XLog.d("SPUtils", "保存用户信息失败");
        }
    }

    /**
     * 获取登录用户信息
     */
    public static UserInfoBean getUserInfo(Context context) {
        // The empty string is the "no user" marker written by cleanUserInfo; a new empty bean is
        // returned instead of null so callers can chain getters, while unparsable JSON makes Gson
        // throw.
        String userDate = getPrefString(context, Constant.LOGIN_USER_BEAN, "");
        if (!TextUtils.isEmpty(userDate)) {
            XLog.d("SPUtils", "获取用户信息成功");
            return new Gson().fromJson(userDate, UserInfoBean.class);
        } else {
            XLog.d("SPUtils", "获取用户信息失败");
            return new UserInfoBean();
        }
    }

    /**
     * 获取用户Token
     */
    public static String getToken(Context context) {
        String token = "";
        String userDate = getPrefString(context, Constant.LOGIN_USER_BEAN, "");
        if (!TextUtils.isEmpty(userDate)) {
            UserInfoBean user = new Gson().fromJson(userDate, UserInfoBean.class);
            token = user.getAccess_token();
            // A null token becomes "", so this method always returns a non-null string.
            if (TextUtils.isEmpty(token)) {
                token = "";
            }
            XLog.d("SPUtils", "获取用户Token成功");
            return token;
        } else {
            XLog.d("SPUtils", "获取用户Token失败");
            return "";
        }

    }

    /**
     * 更新用户Token
     */
    public static void updataToken(Context context, String token) {
        String userDate = getPrefString(context, Constant.LOGIN_USER_BEAN, "");
        // The token is written only into an existing user record; with nothing stored, the new
        // token is dropped.
        if (!TextUtils.isEmpty(userDate)) {
            UserInfoBean user = new Gson().fromJson(userDate, UserInfoBean.class);
            user.setAccess_token(token);
            setPrefString(context, Constant.LOGIN_USER_BEAN, new Gson().toJson(user));
            XLog.d("SPUtils", "更新用户Token成功");
        } else {
            XLog.d("SPUtils", "更新用户Token失败");
        }
    }

    /**
     * 更新用户个人信息
     */
    public static void updataUserInfo(Context context, UserInfoBean user) {
        // Replaces the whole stored user JSON with the given bean, unlike updateUser, which only
        // swaps the user part.
        if (user != null) {
            setPrefString(context, Constant.LOGIN_USER_BEAN, new Gson().toJson(user));
            XLog.d("SPUtils", "更新用户个人信息成功");
        } else {
            XLog.d("SPUtils", "更新用户个人信息失败");
        }
    }


    /**
     * 清空用户信息
     */
    public static void cleanUserInfo(Context context) {
        // Writes "" rather than removing the key, which the readers above treat as no stored user.
        setPrefString(context, Constant.LOGIN_USER_BEAN, "");
    }


    /**
     * 更新搜索历史记录
     */
    public static void updataSearchHistory(Context context, List<String> searchHistoryList) {
        // A null or empty list changes nothing, so emptying the history has to go through
        // cleanSearchHistory.
        if (searchHistoryList != null && searchHistoryList.size() > 0) {
            setPrefString(context, "search_history", new Gson().toJson(searchHistoryList));
            XLog.d("SPUtils", "更新搜索历史成功 " + getPrefString(context, "search_history", ""));
        } else {
            XLog.d("SPUtils", "更新搜索历史失败");
        }
    }

    /**
     * 获取搜索历史记录
     */
    public static List<String> getSearchHistory(Context context) {
        String searchHistory = getPrefString(context, "search_history", "");
        if (!TextUtils.isEmpty(searchHistory)) {
            XLog.d("SPUtils", "获取搜索历史成功 = " + searchHistory);
            // The anonymous TypeToken subclass carries the List<String> element type that Gson
            // needs to rebuild the list.
            return new Gson().fromJson(searchHistory, new TypeToken<List<String>>() {
            }.getType());
        } else {
            XLog.d("SPUtils", "获取搜索历史失败");
            return new ArrayList<>();
        }
    }

    /**
     * 清空搜索历史数据
     */
    public static void cleanSearchHistory(Context context) {
        setPrefString(context, "search_history", "");
    }


    /**
     * 更新素材圈搜索历史记录
     */
    public static void updataMaterialCircleSearchHistory(Context context, List<String> searchHistoryList) {
        // Same rule as the general search history, but under its own key, so the two histories
        // never mix.
        if (searchHistoryList != null && searchHistoryList.size() > 0) {
            setPrefString(context, "material_circle_search_history", new Gson().toJson(searchHistoryList));
            XLog.d("SPUtils", "更新素材圈搜索历史成功 " + getPrefString(context, "material_circle_search_history", ""));
        } else {
            XLog.d("SPUtils", "更新素材圈搜索历史失败");
        }
    }

    /**
     * 获取素材圈搜索历史记录
     */
    public static List<String> getMaterialCircleSearchHistory(Context context) {
        String searchHistory = getPrefString(context, "material_circle_search_history", "");
        if (!TextUtils.isEmpty(searchHistory)) {
            XLog.d("SPUtils", "获取素材圈搜索历史成功 = " + searchHistory);
            // Parsed with the same List<String> TypeToken pattern as getSearchHistory.
            List<String> ss = new Gson().fromJson(searchHistory, new TypeToken<List<String>>() {
            }.getType());
            return ss;
        } else {
            XLog.d("SPUtils", "获取素材圈搜索历史失败");
            return new ArrayList<>();
        }
    }

    /**
     * 清空素材圈搜索历史数据
     */
    public static void cleanMaterialCircleSearchHistory(Context context) {
        setPrefString(context, "material_circle_search_history", "");
    }


    /**
     * 新增浏览记录
     */
    public static void addBrowse(Context context, GoodsBean newBrowse) {
        // getBrowse returns a new empty list when nothing is stored, so this list can be appended
        // to directly.
        List<GoodsBean> browseList = getBrowse(context);

        if (browseList != null && browseList.size() > 0) {
            for (int i = 0; i < browseList.size(); i++) {
                // Drops every stored entry whose getPro_ID() compares == to the new one, so
                // re-viewing a product moves it to the end instead of duplicating it.
                if (browseList.get(i).getPro_ID() == newBrowse.getPro_ID()) {
                    browseList.remove(i);
                    // Stepping back re-checks the element that slid into slot i: with [A, B, C]
                    // and B matching, removing index 1 shifts C to index 1, and i-- makes the next
                    // pass look at it.
                    i--;
                }
            }
        }
        // New entries are appended, so the stored order is oldest first and newest last.
        browseList.add(newBrowse);

        // Caps the history at 300 by dropping the oldest entry: 300 stored plus one new gives 301,
        // then index 0 is removed. A duplicate removed above keeps the size at 300, so nothing is
        // dropped.
        if (browseList != null && browseList.size() > 300) {
            browseList.remove(0);
        }
        if (browseList != null && browseList.size() > 0) {
            setPrefString(context, "browse", new Gson().toJson(browseList));
            XLog.d("SPUtils", "新增浏览成功 ");
        } else {
            XLog.d("SPUtils", "新增浏览失败");
        }
    }

    /**
     * 更新浏览记录
     */
    public static void updateBrowse(Context context, List<GoodsBean> browseList) {
        if (browseList != null && browseList.size() > 0) {
            List<GoodsBean> sgList = new ArrayList<>();
            for (GoodsBean goodsBean : browseList) {
                try {
                    // Each entry is saved as a clone, and an item whose clone() throws is skipped
                    // rather than aborting the update.
                    sgList.add((GoodsBean) goodsBean.clone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The copies are reversed before saving, so a list given newest-first is stored
            // oldest-first, the order addBrowse appends in.
            Collections.reverse(sgList);
            setPrefString(context, "browse", new Gson().toJson(sgList));
            XLog.d("SPUtils", "更新浏览记录成功 ");
        } else if (browseList != null && browseList.size() > 0) {
            XLog.d("SPUtils", "更新浏览记录失败");
        } else {
            // A null or empty list clears the history by writing the empty-string marker.
            setPrefString(context, "browse", "");
            XLog.d("SPUtils", "更新浏览记录成功 ");
        }
    }

    /**
     * 删除浏览记录
     */
    public static void deleteBrowse(Context context, GoodsBean newBrowse) {
        List<GoodsBean> browseList = getBrowse(context);
        for (Iterator<GoodsBean> iterator = browseList.iterator();
             iterator.hasNext(); ) {
            // The first pass removes entries matching the product ID.
            if (iterator.next().getPro_ID() == newBrowse.getPro_ID()) {
                iterator.remove();
            }
        }

        for (int i = 0; i < browseList.size(); i++) {
            // The second pass also removes entries with the same product name; TextUtils.equals
            // treats two null names as equal, so an entry matching by either ID or name is
            // deleted.
            if (TextUtils.equals(newBrowse.getProductName(), browseList.get(i).getProductName())) {
                browseList.remove(i);
                i--;
            }
        }

        if (browseList != null) {
            // An emptied list is saved as "[]", which getBrowse parses back to an empty list.
            setPrefString(context, "browse", new Gson().toJson(browseList));
            XLog.d("SPUtils", "删除成功 ");
        } else {
            XLog.d("SPUtils", "删除失败");
        }
    }


    /**
     * 获取浏览记录
     */
    public static List<GoodsBean> getBrowse(Context context) {
        String browse = getPrefString(context, "browse", "");
        if (!TextUtils.isEmpty(browse)) {
            XLog.d("SPUtils", "获取搜索历史成功");
            // Returns entries in stored order, oldest first, as laid down by addBrowse and
            // updateBrowse.
            return new Gson().fromJson(browse, new TypeToken<List<GoodsBean>>() {
            }.getType());
        } else {
            XLog.d("SPUtils", "获取搜索历史失败");
            return new ArrayList<>();
        }
    }

    /**
     * 清空浏览记录数据
     */
    public static void cleanBrowse(Context context) {
        setPrefString(context, "browse", "");
    }


    /**
     * 获取登录状态
     */
    public static boolean getIsLogin(Context context) {
        // The login flag is kept under its own key, separate from the user JSON, so setIsLogin and
        // cleanUserInfo do not affect each other.
        return getPrefBoolean(context, Constant.LOGIN_STATE, false);
    }

    /**
     * 设置登录状态
     */
    public static void setIsLogin(Context context, boolean LoginState) {
        setPrefBoolean(context, Constant.LOGIN_STATE, LoginState);
    }

    /**
     * 设置提醒标志状态
     */
    public static void setIsReminderRead(Context context, boolean readState) {
        setPrefBoolean(context, Constant.REMINDER_HINT_READ, readState);
    }

    /**
     * 获取提醒标志状态
     */
    public static boolean getIsReminderRead(Context context) {
        return getPrefBoolean(context, Constant.REMINDER_HINT_READ, false);
    }

    /**
     * 获取是否第一次打开状态
     */
    public static boolean getIsFirstOpen(Context context) {
        // Defaults to true when the key is absent, so a fresh install reads "first open" until
        // setIsFirstOpen(false) is called.
        return getPrefBoolean(context, Constant.IS_FIRST_OPEN, true);
    }

    /**
     * 设置是否第一次打开状态
     */
    public static void setIsFirstOpen(Context context, boolean LoginState) {
        setPrefBoolean(context, Constant.IS_FIRST_OPEN, LoginState);
    }

    /**
     * 获取是否第一次引导状态
     */
    public static boolean getIsFirstGuide(Context context) {
        // Defaults to true on a fresh install, like the other first-time flags below.
        return getPrefBoolean(context, Constant.IS_FIRST_GUIDE, true);
    }

    /**
     * 设置是否第一次引导状态
     */
    public static void setIsFirstGuide(Context context, boolean LoginState) {
        setPrefBoolean(context, Constant.IS_FIRST_GUIDE, LoginState);
    }

    /**
     * 获取第一次登录状态
     */
    public static boolean getIsFirstLogin(Context context) {
        // Defaults to true until explicitly set to false.
        return getPrefBoolean(context, Constant.IS_FIRST_LOGIN_STATE, true);
    }

    /**
     * 设置第一次登录状态
     */
    public static void setIsFirstLogin(Context context, boolean LoginState) {
        setPrefBoolean(context, Constant.IS_FIRST_LOGIN_STATE, LoginState);
    }

    /**
     * 获取第一次打开广告状态
     */
    public static boolean getIsFirstOpenAdvertisement(Context context) {
        // Absent key reads as true, so the first-open advertisement state starts as pending.
        return getPrefBoolean(context, Constant.IS_FIRST_OPEN_ADVERTISEMENT, true);
    }

    /**
     * 设置第一次打开广告状态
     */
    public static void setIsFirstOpenAdvertisement(Context context, boolean LoginState) {
        setPrefBoolean(context, Constant.IS_FIRST_OPEN_ADVERTISEMENT, LoginState);
    }

    /**
     * 获取是否显示首页搜索栏引导状态
     */
    public static boolean getIsShowSearchGuide(Context context) {
        // Absent key reads as true, so the search guide shows until turned off.
        return getPrefBoolean(context, Constant.IS_SHOW_SEARCH_GUIDE, true);
    }

    /**
     * 设置是否显示首页搜索栏引导状态
     */
    public static void setIsShowSearchGuide(Context context, boolean state) {
        setPrefBoolean(context, Constant.IS_SHOW_SEARCH_GUIDE, state);
    }

    /**
     * 获取是否首次安装引导页
     */
    public static boolean getIsFirstInstallGuide(Context context) {
        // Absent key reads as true, so the install guide shows until turned off.
        return getPrefBoolean(context, Constant.IS_FIRST_INSTALL_GUIDE, true);
    }

    /**
     * 设置是否首次安装引导页
     */
    public static void setIsFirstInstallGuide(Context context, boolean state) {
        setPrefBoolean(context, Constant.IS_FIRST_INSTALL_GUIDE, state);
    }

    /**
     * 保存开屏广告数据
     */
    public static void updateOpenScreenAdvertising(Context context, OpenScreenAdvertisingBean openScreenAdvertisingBean) {
        // A null bean only logs, and any previously saved advertisement data stays in place.
        if (openScreenAdvertisingBean != null) {
            Gson gson = new Gson();
            String userInfo = gson.toJson(openScreenAdvertisingBean);
            setPrefString(context, Constant.OPEN_SCREEN_ADVERTISING_DATA, userInfo);
            XLog.d("SPUtils", "保存开屏广告数据成功 " + getPrefString(context, Constant.OPEN_SCREEN_ADVERTISING_DATA, ""));
        } else {
            XLog.d("SPUtils", "保存开屏广告数据失败");
        }
    }

    /**
     * 获取开屏广告数据
     */
    public static OpenScreenAdvertisingBean getOpenScreenAdvertisingData(Context context) {
        // Returns a new empty bean when nothing is stored, so callers never get null.
        String data = getPrefString(context, Constant.OPEN_SCREEN_ADVERTISING_DATA, "");
        if (!TextUtils.isEmpty(data)) {
            XLog.d("SPUtils", "保存开屏广告数据成功 = " + data);
            return new Gson().fromJson(data, OpenScreenAdvertisingBean.class);
        } else {
            XLog.d("SPUtils", "保存开屏广告数据失败");
            return new OpenScreenAdvertisingBean();
        }
    }


    /**
     * 更新采购车选择商品状态
     */
    public static void updateShoppingCartSelectionState(Context context, String id, Boolean state) {
        // The selection set is stored as a JSON object mapping keys to booleans and parsed back
        // with a raw Map type.
        Map<String, Boolean> map = null;
        String purchaseList = getPrefString(context, Constant.SHOPPING_CART_SELECTION, "");
        if (!TextUtils.isEmpty(purchaseList)) {
            map = new Gson().fromJson(purchaseList, Map.class);
        }
        if (map == null) {
            map = new HashMap<>();
        }

        // getUserInfo never returns null, so the real test is getUser(); with UID 42 and id "7"
        // the key becomes "42+7", and with no stored user the bare id is used.
        if (getUserInfo(context) != null && getUserInfo(context).getUser() != null) {
            id = getUserInfo(context).getUser().getUID() + "+" + id;
        }

        // state is unboxed here, so it must be non-null. True stores the key, while false removes
        // it, so the map holds only selected items.
        if (state) {
            map.put(id, state);
        } else {
            if (map.get(id) != null) {
                map.remove(id);
            }
        }


        if (map != null) {
            setPrefString(context, Constant.SHOPPING_CART_SELECTION, new Gson().toJson(map));
            XLog.d("SPUtils", "保存采购车选择数据状态成功 " + getPrefString(context, Constant.SHOPPING_CART_SELECTION, ""));
        } else {
            XLog.d("SPUtils", "保存采购车选择数据状态失败");
        }
    }

    /**
     * 获取采购车选择商品状态
     */
    public static Boolean getShoppingCartSelectionState(Context context, String id) {
        Map<String, Boolean> map = null;
        String purchaseList = getPrefString(context, Constant.SHOPPING_CART_SELECTION, "");
        if (!TextUtils.isEmpty(purchaseList)) {
            // Parsed the same way as in updateShoppingCartSelectionState, so both methods see the
            // same keys.
            map = new Gson().fromJson(purchaseList, Map.class);
        }

        // The key is prefixed exactly as when saving, so a selection made under one user is not
        // found under another.
        if (getUserInfo(context) != null && getUserInfo(context).getUser() != null) {
            id = getUserInfo(context).getUser().getUID() + "+" + id;
        }

        // The null check comes before unboxing map.get(id); a missing key, or no stored map at
        // all, reads as not selected.
        if (map != null && map.get(id) != null && map.get(id)) {
            XLog.d("SPUtils", "查询采购车商品选中状态成功");
            return true;
        } else {
            XLog.d("SPUtils", "查询采购车商品选中状态失败");
            return false;
        }
    }


    /**
     * 更新优惠券弹窗店铺ids
     */
    public static void updataShowCouponShopIds(Context context, List<String> showCouponShopIds) {
        // A null or empty list leaves the stored ids unchanged; cleanShowCouponShopIds is the way
        // to empty them.
        if (showCouponShopIds != null && showCouponShopIds.size() > 0) {
            setPrefString(context, "show_coupon_shop_ids", new Gson().toJson(showCouponShopIds));
            XLog.d("SPUtils", "更新优惠券弹窗店铺ids成功 " + getPrefString(context, "show_coupon_shop_ids", ""));
        } else {
            XLog.d("SPUtils", "更新优惠券弹窗店铺ids失败");
        }
    }

    /**
     * 获取优惠券弹窗店铺ids
     */
    public static List<String> getShowCouponShopIds(Context context) {
        String showCouponShopIds = getPrefString(context, "show_coupon_shop_ids", "");
        if (!TextUtils.isEmpty(showCouponShopIds)) {
            XLog.d("SPUtils", "获取优惠券弹窗店铺ids成功 = " + showCouponShopIds);
            // Decoded with a List<String> TypeToken, the same pattern as the search histories.
            List<String> ss = new Gson().fromJson(showCouponShopIds, new TypeToken<List<String>>() {
            }.getType());
            return ss;
        } else {
            XLog.d("SPUtils", "获取优惠券弹窗店铺ids失败");
            return new ArrayList<>();
        }
    }

    /**
     * 清空优惠券弹窗店铺ids
     */
    public static void cleanShowCouponShopIds(Context context) {
        setPrefString(context, "show_coupon_shop_ids", "");
    }

    /**
     * 更新店铺上新ids
     */
    public static void updataShowNewShopIds(Context context, List<String> showNewShopIds) {
        // Same write rule as the coupon shop ids, under its own key.
        if (showNewShopIds != null && showNewShopIds.size() > 0) {
            setPrefString(context, "show_new_shop_ids", new Gson().toJson(showNewShopIds));
            XLog.d("SPUtils", "更新店铺上新ids成功 " + getPrefString(context, "show_new_shop_ids", ""));
        } else {
            XLog.d("SPUtils", "更新店铺上新ids失败");
        }
    }

    /**
     * 获取店铺上新ids
     */
    public static List<String> getShowNewShopIds(Context context) {
        String getShowNewShopIds = getPrefString(context, "show_new_shop_ids", "");
        if (!TextUtils.isEmpty(getShowNewShopIds)) {
            XLog.d("SPUtils", "获取店铺上新ids成功 = " + getShowNewShopIds);
            // An empty stored value returns a new empty list rather than null.
            List<String> ss = new Gson().fromJson(getShowNewShopIds, new TypeToken<List<String>>() {
            }.getType());
            return ss;
        } else {
            XLog.d("SPUtils", "获取店铺上新ids失败");
            return new ArrayList<>();
        }
    }

    /**
     * 清空店铺上新ids
     */
    public static void cleanShowNewShopIds(Context context) {
        // Clears by writing the empty-string marker, which getShowNewShopIds reads as no ids.
        setPrefString(context, "show_new_shop_ids", "");
    }


}

/*
 * Gathers SharedPreferences key strings, fixed shop ids and public static mutable fields that
 * pages share as process-wide state. Keys and ids are final; the rest have no accessors or
 * locking, so each holds whatever any page wrote last. The mutable fields form groups:
 * TRANSITION_* for the current conversion source, GOODS_DETAILS_IMG_* for image paging, and
 * UPLOAD_RECORD_* with a flag for upload counts.
 */
package com.valberen.jywanju.constant;

import com.valberen.jywanju.beans.TransitionSourceBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 常量：SharedPreferences 的键，以及各页面之间共用的静态状态
 */
public class Constant {

    /**
     * SharedPreferences 键（默认配置文件）
     */
    public static final String LOGIN_USER_BEAN = "login_user_bean";   //登录用户信息（UserInfoBean 的 JSON）
    public static final String LOGIN_STATE = "login_state";   //登录状态
    public static final String REMINDER_HINT_READ = "reminder_hint_read";   //提醒已读
    public static final String IS_FIRST_OPEN = "is_first_open";   //是否第一次打开
    public static final String IS_FIRST_GUIDE = "is_first_guide";   //是否第一次引导
    public static final String IS_FIRST_LOGIN_STATE = "is_first_login_state";   //是否第一次登录
    public static final String IS_FIRST_OPEN_ADVERTISEMENT = "is_first_open_advertisement";   //是否第一次打开广告
    public static final String IS_SHOW_SEARCH_GUIDE = "is_show_search_guide";   //是否显示首页搜索栏引导
    public static final String IS_FIRST_INSTALL_GUIDE = "is_first_install_guide";   //是否首次安装引导页
    public static final String IS_AGREE_DISCLAIMER = "is_agree_disclaimer";   //是否同意隐私政策
    public static final String IS_BUYER_ZONE_GUIDE = "is_buyer_zone_guide";   //是否显示买手专区引导
    public static final String IS_SHOW_ENCRYPTED_ORDER = "is_show_encrypted_order";   //是否显示加密订单提示
    public static final String OPEN_SCREEN_ADVERTISING_DATA = "open_screen_advertising_data";   //开屏广告数据
    public static final String SHOPPING_CART_SELECTION = "shopping_cart_selection";   //采购车选择状态
    public static final String DEFAULT_TRIPARTITE_PLATFORM = "default_tripartite_platform";   //默认第三方平台（toporder / pinduoduo）
    public static final String LATEST_USE_DATE = "latest_use_date";   //最近使用日期
    public static final String ONLINE_START_TIME = "online_start_time";   //在线开始时间
    public static final String ONLINE_END_TIME = "online_end_time";   //在线结束时间
    public static final String UPLOAD_START_TIME = "upload_start_time";   //上传记录统计开始时间
    public static final String SHOW_SHOP_NEW_HINT_DATE = "show_shop_new_hint_date";   //店铺上新提示日期
    public static final String VERSIONS_CHECK_NOT_HINT_DATE = "versions_check_not_hint_date";   //版本更新不再提示日期
    public static final String VERSIONS_CHECK_NOT_HINT_CODE = "versions_check_not_hint_code";   //版本更新不再提示版本号
    public static final String NOTICE_HINT_CHECK_NOT_HINT_DATE = "notice_hint_check_not_hint_date";   //通知提示不再提示日期

    /**
     * 店铺（市场）ID：1=杭州
     */
    public static final int THE_SHOP_ID = 1;
    /**
     * Equal to THE_SHOP_ID but declared separately; code that reads one is not affected by a
     * change to the other.
     */
    public static final int HOME_THE_SHOP_ID = 1;   //首页店铺ID
    public static final String HOME_TOP_CLASSIFY_NAME = "首页";   //首页来源名称前缀
    /**
     * Not final, so any code can replace this hint at runtime; the new text lasts until the
     * process ends.
     */
    public static String SEARCH_HINT = "女装货源";   //搜索框提示语

    /**
     * 渠道（CommonUtil.channelChange），MainActivity 中赋值
     */
    public static int APP_CHANNEL = 0;

    /**
     * 转化来源：随每个请求提交（ProFromType / ProFromId），由来源页面赋值
     */
    public static String TRANSITION_VARIABLE_VALUE = "";
    /**
     * Starts empty and keeps whatever the last source page wrote; nothing in this class clears it.
     */
    public static String TRANSITION_SOURCE_ID = "";
    public static int TRANSITION_SOURCE_TYPE = 0;
    /**
     * A single shared ArrayList, not a synchronized one, so every page sees and changes the same
     * list.
     */
    public static List<TransitionSourceBean> TRANSITION_SOURCE_LIST = new ArrayList<>();

    /**
     * 下单页平台券已使用张数（券码 -> 张数）
     */
    public static HashMap<String, Integer> ORDER_CONFIRM_PLATFORM_COUPON_USER_DATA = new HashMap<>();

    /**
     * 商品详情图片浏览页数
     */
    public static int GOODS_DETAILS_IMG_PAGE = 0;
    /**
     * Both image counters start at 0; nothing here keeps the page number within the total.
     */
    public static int GOODS_DETAILS_IMG_TOTAL_PAGE = 0;

    /**
     * 首页商品列表浏览到的最大页数
     */
    public static int INDEX_SCROLLOW_PAGE = 0;

    /**
     * 上传记录统计
     */
    public static UploadRecordCountBean UPLOAD_RECORD_COUNT;
    /**
     * UPLOAD_RECORD_COUNT above has no initializer, so it is null until assigned; this counter
     * starts at 0.
     */
    public static int UPLOAD_RECORD_COUNTER = 0;
    /**
     * Nothing in this class resets the flag once it becomes true.
     */
    public static boolean isNeedUpdateUploadRecordCount = false;
}

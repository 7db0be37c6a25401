/*
 * Builds and sends the app's server requests, one static method per call, each as an OkGo POST
 * whose reply goes to a caller-supplied JsonCallback. A typical method fills an HttpParams (or a
 * single key/value) with form fields, picks its endpoint, attaches the caller's tag and calls
 * execute. Most endpoints come from passing a server path through Api.getUrlFilter, while several
 * Taobao methods post to a full URL handed in by the caller. Phone rebinding, Alipay binding and
 * the address calls put their fields in a HashMap, serialise it to JSON with Gson, encrypt it with
 * DESUtil and send it as one EncryptSubmitInfo field. Payment passwords go through MD5Util first,
 * and two Pinduoduo sync calls run on their own OkHttpClient with two-minute timeouts.
 */
package com.valberen.jywanju.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.DESUtil;
import com.valberen.jywanju.utils.MD5Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * Has no fields and no instance members, so calls share no state here. Each method is generic in
 * T, which means the JsonCallback the caller passes decides what type the reply is parsed into.
 * Every method returns void because OkGo's execute(callback) runs the request asynchronously and
 * hands the result to the callback instead of returning it.
 */
public class NetWorkRequest {

    /**
     * Fetches the current user's profile. The two int flags are sent unchanged as IsWantVip and
     * IsWantFirstOrder, so their meaning is fixed by the endpoint, not by this method.
     */
    public static <T> void getUserInfo(Object tag, int isWantVip, int isWantFirstOrder, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("IsWantVip", isWantVip);
        httpParams.put("IsWantFirstOrder", isWantFirstOrder);
        // The tag goes onto the request so a screen can later cancel everything it started under
        // that tag through OkGo's tag-based cancellation. The same tag(tag) step appears in every
        // method of this class.
        OkGo.<T>post(Api.getUrlFilter("/server/User/GetInfo")).params(httpParams).tag(tag).execute(callback);
    }

    /**
     * Reports a device activation event. The caller supplies both device ids and the channel and
     * activate codes. DeviceType and app_package_no are constants, so a caller cannot vary them.
     */
    public static <T> void channelCensus(Object tag, String deviceId, String tempDeviceId, int ChannelType, int activateType, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("DeviceId", deviceId);
        httpParams.put("TempDeviceId", tempDeviceId);
        httpParams.put("ChannelType", ChannelType);
        httpParams.put("ActivateType", activateType);
        // DeviceType is the int 2 on every call of this method.
        httpParams.put("DeviceType", 2);
        httpParams.put("app_package_no", "");
        OkGo.<T>post(Api.getUrlFilter("/server/User/AddActivateLog")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 重新绑定获取短信验证码
     *
     * @param tag
     * @param receiver
     * @param callback
     * @param <T>
     */
    public static <T> void getBInDingCode(Object tag, String receiver, JsonCallback<T> callback) {
        // Sends the code for a phone rebind with the fixed CodeType "5", passed as a string.
        // changeMobileSendRequest uses "6" for its own send, so the two must not be swapped.
        HttpParams httpParams = new HttpParams();
        httpParams.put("CodeType", "5");
        httpParams.put("Receiver", receiver);
        OkGo.<T>post(Api.getUrlFilter("/server/CheckCode/BindMobileSend")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 重新绑定手机号
     *
     * @param tag
     * @param realIp
     * @param checkCode
     * @param MobilePhone
     * @param callback
     * @param <T>
     */
    public static <T> void getBInDingPhone(Object tag, String realIp, String checkCode, String MobilePhone, JsonCallback<T> callback) {
        // The fields go into a plain map instead of HttpParams because they travel as one
        // encrypted JSON value, not as separate form fields. Any new field has to be added to this
        // map, or it will not be sent.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("RealIp", realIp);
        requestMap.put("CheckCode", checkCode);
        requestMap.put("MobilePhone", MobilePhone);
        // The steps run in a fixed order: Gson turns the map into JSON, DESUtil.encryptByDes
        // encrypts that string, and only the ciphertext is posted under EncryptSubmitInfo. None of
        // the three values appears in clear form in the body.
        OkGo.<T>post(Api.getUrlFilter("/server/User/MobilePhoneUpdate")).tag(tag).params("EncryptSubmitInfo", DESUtil.encryptByDes(new Gson().toJson(requestMap))).execute(callback);

    }

    /**
     * 绑定支付宝账号验证码
     *
     * @param tag
     * @param Receiver
     * @param realIp
     * @param CodeType
     * @param callback
     * @param <T>
     */
    public static <T> void getBInDingAliPayCode(Object tag, String Receiver, String realIp, String CodeType, JsonCallback<T> callback) {
        // Requests a verification code for changing the Alipay account. Unlike the fixed-code
        // senders, CodeType comes from the caller.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Receiver", Receiver);
        // TextUtils.isEmpty is true for both null and "", so either case leaves RealIp out of the
        // body entirely. An empty field is never sent.
        if (!TextUtils.isEmpty(realIp))
            httpParams.put("RealIp", realIp);
        httpParams.put("CodeType", CodeType);
        OkGo.<T>post(Api.getUrlFilter("/server/Checkcode/ChangeAlipaySend")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 重新绑定支付宝账号
     *
     * @param tag
     * @param alipay_name
     * @param alipay
     * @param alipay_auth_code
     * @param CheckCode
     * @param callback
     * @param <T>
     */
    public static <T> void getBInDingAliPay(Object tag, String alipay_name, String alipay, String alipay_auth_code, String CheckCode, JsonCallback<T> callback) {
        // Collects the Alipay binding fields for a single encrypted submission, the same pattern
        // getBInDingPhone uses.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("alipay_name", alipay_name);
        requestMap.put("alipay", alipay);
        // alipay_id is always an empty string, because no argument feeds it.
        requestMap.put("alipay_id", "");
        requestMap.put("alipay_auth_code", alipay_auth_code);
        requestMap.put("CheckCode", CheckCode);
        // Encrypted in the same order as the phone rebind: JSON from Gson first, then DESUtil,
        // then one EncryptSubmitInfo form field. The CheckCode from the code-send step rides
        // inside the ciphertext.
        OkGo.<T>post(Api.getUrlFilter("/server/Alibaba/AlipayBind")).tag(tag).params("EncryptSubmitInfo", DESUtil.encryptByDes(new Gson().toJson(requestMap))).execute(callback);
    }

    /**
     * 发送修改绑定手机短信验证码
     *
     * @param tag
     * @param Receiver
     * @param callback
     * @param <T>
     */
    public static <T> void changeMobileSendRequest(Object tag, String Receiver, JsonCallback<T> callback) {
        // This one also builds a Map, but hands it straight to params, so CodeType "6" and
        // Receiver go out as ordinary unencrypted form fields. Only the map-plus-EncryptSubmitInfo
        // methods encrypt.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("CodeType", "6");
        requestParams.put("Receiver", Receiver);
        OkGo.<T>post(Api.getUrlFilter("/server/CheckCode/ChangeMobileSend")).tag(tag).params(requestParams).execute(callback);
    }

    /**
     * 重新绑定手机号申请
     *
     * @param tag
     * @param RealIp
     * @param checkCode
     * @param MobilePhone
     * @param callback
     * @param <T>
     */
    public static <T> void mobilePhoneApplyUpdateRequest(Object tag, String RealIp, String checkCode, String MobilePhone, JsonCallback<T> callback) {
        // Sends the same three-field encrypted payload as getBInDingPhone, but to
        // MobilePhoneApplyUpdate. No helper is shared, so a change to the payload shape has to be
        // made in both methods.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("RealIp", RealIp);
        requestMap.put("CheckCode", checkCode);
        requestMap.put("MobilePhone", MobilePhone);
        OkGo.<T>post(Api.getUrlFilter("/server/User/MobilePhoneApplyUpdate")).tag(tag).params("EncryptSubmitInfo", DESUtil.encryptByDes(new Gson().toJson(requestMap))).execute(callback);

    }

    /**
     * 首页配置资料获取
     */
    public static <T> void getIndexConfig(Object tag, int theShopId, String classType, JsonCallback<T> callback) {
        // Loads home-page configuration for one shop. TheShopId is an int and ClassType a string,
        // and both end up as form values.
        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", theShopId);
        httpParams.put("ClassType", classType);
        OkGo.<T>post(Api.getUrlFilter("/server/Home/IndexConfigData")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取双十一Header配置
     */
    public static <T> void getShuangShiYi(Object tag, int activityType, JsonCallback<T> callback) {
        // Sends nothing but ActivityType.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ActivityType", activityType);

        OkGo.<T>post(Api.getUrlFilter("/server/Search/ActivityBaseInfo")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取双十一 强优惠券
     */
    public static <T> void getCoupon(Object tag, int couponGroup, JsonCallback<T> callback) {
        // The parameter is named couponGroup, but it is sent under the key CouponGroupId, which is
        // the name the endpoint reads.
        HttpParams httpParams = new HttpParams();
        httpParams.put("CouponGroupId", couponGroup);
        OkGo.<T>post(Api.getUrlFilter("/server/User/PickFestivalCoupon")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 淘宝订单列表
     */
    public static <T> void getOrderListTaoBao(Object tag, String url, int theShop, int pageIndex, int pageSize,
                                              String beginDate, String endDate, String queryType, String buyerNick,
                                              String orderCode, String expressCode, String receiver,
                                              String reMobilePhone, String tid, JsonCallback<T> callback) {
        // The endpoint is a full URL from the caller and does not pass through Api.getUrlFilter,
        // so any resolution the other calls get must already be done by the caller. Every filter
        // is put unconditionally, so this method does not drop blank criteria; the endpoint sees
        // whatever the caller passed. QueryType is a String here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", pageSize);
        httpParams.put("BeginDate", beginDate);
        httpParams.put("EndDate", endDate);
        httpParams.put("QueryType", queryType);
        httpParams.put("BuyerNick", buyerNick);
        httpParams.put("OrderCode", orderCode);
        httpParams.put("TheShop", theShop);
        httpParams.put("ExpressCode", expressCode);
        httpParams.put("Receiver", receiver);
        httpParams.put("ReMobilePhone", reMobilePhone);
        httpParams.put("Tid", tid);
        // Uses the same POST, tag and execute chain as the fixed-path calls. Only the URL source
        // differs.
        OkGo.<T>post(url).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 淘宝商品
     */
    public static <T> void getGoodsListTaoBao(Object tag, String url, int queryType, int pageIndex, int pageSize,
                                              String beginDate, String endDate, String productCode, String title,
                                              int theShopId, JsonCallback<T> callback) {
        // Like the Taobao order list, this posts to a caller-supplied URL. Note that QueryType is
        // an int here but a String in getOrderListTaoBao, so values the two screens pass are not
        // interchangeable types.
        HttpParams httpParams = new HttpParams();
        httpParams.put("QueryType", queryType);
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", pageSize);
        httpParams.put("BeginDate", beginDate);
        httpParams.put("EndDate", endDate);
        httpParams.put("ProductCode", productCode);
        httpParams.put("Title", title);
        httpParams.put("TheShopId", theShopId);
        OkGo.<T>post(url).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 淘宝指定商品库存
     */
    public static <T> void goodsListTaoBaoInstock(Object tag, String url, String Num_iids, JsonCallback<T> callback) {
        // Num_iids is a single string. If several ids are needed, the caller must already have
        // joined them in the form the endpoint expects.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Num_iids", Num_iids);
        OkGo.<T>post(url).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 淘宝同步指定商品
     */
    public static <T> void goodsListTaoBaoDealed(Object tag, String url, String Num_iids, JsonCallback<T> callback) {
        // Has the same body shape as goodsListTaoBaoInstock. Only the URL the caller passes tells
        // the two requests apart.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Num_iids", Num_iids);
        OkGo.<T>post(url).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 拼多多同步指定商品修改资料
     */
    public static <T> void goodsSyncChange(Object tag, String Num_iids, JsonCallback<T> callback) {
        // Also sends a Num_iids string, but to a fixed PddProduct path built through
        // Api.getUrlFilter instead of a caller URL.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Num_iids", Num_iids);
        OkGo.<T>post(Api.getUrlFilter("/server/PddProduct/PddProductModify")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 淘宝链接商品详情
     */
    public static <T> void getTaobaoGoodsDetail(Object tag, String url, String Num_iid, int isWantProductList, JsonCallback<T> callback) {
        // Sends the external Num_iid string together with the IsWantProductList flag, unchanged,
        // to the caller's URL.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Num_iid", Num_iid);
        httpParams.put("IsWantProductList", isWantProductList);
        OkGo.<T>post(url).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 淘宝链接商品关联信息
     */
    public static <T> void goodsTaobaoGoodsDetailRelation(Object tag, String url, String Num_iid, int proId, JsonCallback<T> callback) {
        // Sends both identifiers at once: the string Num_iid and the numeric ProId. The caller
        // must supply a matching pair.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Num_iid", Num_iid);
        httpParams.put("ProId", proId);
        OkGo.<T>post(url).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取搜索商品列表
     */
    public static <T> void getSearchList(Object tag, String SelectKeyword, String TheShopId, int PageIndex, int PageSize,
                                         String ClassId, String OrderFiled, String OrderType, String styleId, String IsBaoTaiHe, String top, String seasonType,
                                         String minPrice, String maxPrice, String isRefund, String isPowerBrand, String isOriginalImg, String isFactory, String ageGroupType, JsonCallback<T> callback) {
        // Almost every filter is a String, including numeric ones such as TheShopId, MinPrice and
        // MaxPrice. Only PageIndex and PageSize are ints, so callers format the other values
        // themselves. Many adjacent arguments share the String type, so swapping two of them at a
        // call site still compiles and silently sends wrong filters.
        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", TheShopId);
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", PageSize);
        httpParams.put("ClassId", ClassId);
        // Key spellings such as OrderFiled and the lower-case styleId and top are what the
        // endpoint receives. Renaming them here would change the request.
        httpParams.put("OrderFiled", OrderFiled);
        httpParams.put("OrderType", OrderType);
        httpParams.put("styleId", styleId);
        httpParams.put("top", top);
        httpParams.put("IsBaoTaiHe", IsBaoTaiHe);
        httpParams.put("SelectKeyword", SelectKeyword);
        httpParams.put("SeasonType", seasonType);
        httpParams.put("MinPrice", minPrice);
        httpParams.put("MaxPrice", maxPrice);
        httpParams.put("IsRefund", isRefund);
        httpParams.put("IsPowerBrand", isPowerBrand);
        httpParams.put("IsOriginalImg", isOriginalImg);
        httpParams.put("IsFactory", isFactory);
        httpParams.put("AgeGroupType", ageGroupType);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/ProductList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 淘宝增量 同步订单
     */
    public static <T> void orderTaobaoIncrementSyncpro(Object tag, JsonCallback<T> callback) {
        // PageSize is fixed at 30 and no PageIndex is sent. Every call asks for the same increment
        // window, with no caller control.
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageSize", 30);
        OkGo.<T>post(Api.getUrlFilter("/server/TaobaoOrder/IncrementSyncOrderInfo")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 淘宝同步订单
     *
     * @param tag
     * @param PageIndex
     * @param BeginTime
     * @param callback
     * @param <T>
     */
    public static <T> void orderTaobaoSyncpro(Object tag, int PageIndex, String BeginTime, String EndTime, JsonCallback<T> callback) {
        // PageSize is fixed at 30 whatever the caller wants; only PageIndex and the
        // BeginTime/EndTime strings vary. For example, PageIndex 3 asks for the third page of 30.
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", 30);
        httpParams.put("BeginTime", BeginTime);
        httpParams.put("EndTime", EndTime);
        OkGo.<T>post(Api.getUrlFilter("/server/TaobaoOrder/SyncOrder")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 根据店铺地址获取唯一标识
     *
     * @param tag
     * @param url
     * @param callback
     * @param <T>
     */
    public static <T> void orderTaobaoSyncproSend(Object tag, String url, JsonCallback<T> callback) {
        // Posts to the caller's URL with no body fields. Anything the endpoint needs must already
        // be inside that URL.
        OkGo.<T>post(url).tag(tag).execute(callback);
    }


    /**
     * 获取 淘宝下单
     *
     * @param Tid
     * @param CouponCode
     * @param callback
     * @param <T>
     */
    public static <T> void orderTaobaoPlace(Object tag, String url, String Tid, String OrderTaobaoItemList, String GiftList, String DeliveryAreaID,
                                            String LcCode, double LcMoney, int PackageType, int PackNum, int FavourCommonCard,
                                            String FavourCommonCardRemark, int NeedSeniorQc, int NeedTicket,
                                            String CouponCode, int InnerPackageType, String IDCard, JsonCallback<T> callback) {
        // Places one order with every option forwarded as given. LcMoney is the only
        // floating-point field and is not rounded or formatted here, unlike the payment calls,
        // which pass amounts through CommonUtil.decimal. OrderTaobaoItemList and GiftList are
        // single strings the caller has already built.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Tid", Tid);
        httpParams.put("OrderTaobaoItemList", OrderTaobaoItemList);
        httpParams.put("GiftList", GiftList);
        httpParams.put("DeliveryAreaID", DeliveryAreaID);
        httpParams.put("LcCode", LcCode);
        httpParams.put("LcMoney", LcMoney);
        httpParams.put("PackageType", PackageType);
        httpParams.put("PackNum", PackNum);
        httpParams.put("FavourCommonCard", FavourCommonCard);
        httpParams.put("FavourCommonCardRemark", FavourCommonCardRemark);
        httpParams.put("NeedSeniorQc", NeedSeniorQc);
        httpParams.put("NeedTicket", NeedTicket);
        httpParams.put("CouponCode", CouponCode);
        httpParams.put("InnerPackageType", InnerPackageType);
        httpParams.put("IDCard", IDCard);
        OkGo.<T>post(url).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 淘宝批量下单
     *
     * @param Tids
     * @param callback
     * @param <T>
     */
    public static <T> void orderTaobaoBatchPlace(Object tag, String url, String Tids, JsonCallback<T> callback) {
        // Several order ids travel in the single Tids string. The caller's URL chooses the
        // endpoint.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Tids", Tids);
        OkGo.<T>post(url).tag(tag).params(httpParams).execute(callback);
    }


    /**
     * 获取 淘宝取消
     *
     * @param tag
     * @param Hznzcn_OrderId
     * @param callback
     * @param <T>
     */
    public static <T> void orderTaobaoCancel(Object tag, int Hznzcn_OrderId, JsonCallback<T> callback) {
        // Cancels one order by a numeric id, sent under the key Hznzcn_OrderId.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Hznzcn_OrderId", Hznzcn_OrderId);
        OkGo.<T>post(Api.getUrlFilter("/server/TaobaoOrder/OrderCancel")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 淘宝顶单批量取消
     *
     * @param tag
     * @param Tids
     * @param callback
     * @param <T>
     */
    public static <T> void orderTaobaoCancels(Object tag, String Tids, JsonCallback<T> callback) {
        // Batch counterpart of orderTaobaoCancel. It takes the ids as one Tids string, not a
        // number, and posts to BatchCancelOrder.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Tids", Tids);
        OkGo.<T>post(Api.getUrlFilter("/server/TaobaoOrder/BatchCancelOrder")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 拼多多顶单批量取消
     *
     * @param tag
     * @param orderIds
     * @param callback
     * @param <T>
     */
    public static <T> void orderPinDuoDuoCancels(Object tag, String orderIds, JsonCallback<T> callback) {
        // The ids go under the lower-camel key orderIds, not Tids, so a Tids-formatted value from
        // the Taobao batch calls must be sent under this key instead.
        OkGo.<T>post(Api.getUrlFilter("/server/PddOrder/BatchCancelOrder")).tag(tag).params("orderIds", orderIds).execute(callback);
    }


    /**
     * Sends only Tids to a caller-supplied URL.
     */
    public static <T> void orderTaobaoDelete(Object tag, String url, String Tids, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Tids", Tids);
        OkGo.<T>post(url).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * Has the same Tids-only body as orderTaobaoDelete. Only the URL the caller passes
     * distinguishes the two.
     */
    public static <T> void orderTaobaoPayment(Object tag, String url, String Tids, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Tids", Tids);
        OkGo.<T>post(url).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 设置可发货
     *
     * @param tag
     * @param Tids
     * @param callback
     * @param <T>
     */
    public static <T> void orderTaobaoHaveSend(Object tag, String Tids, JsonCallback<T> callback) {
        // Shares the Tids string format with the other batch order calls, at the
        // BatchSetSendAvailable path.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Tids", Tids);
        OkGo.<T>post(Api.getUrlFilter("/server/TaobaoOrder/BatchSetSendAvailable")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 设置确认收货
     *
     * @param tag
     * @param Tids
     * @param callback
     * @param <T>
     */
    public static <T> void orderTaobaoTakeDelivery(Object tag, String Tids, JsonCallback<T> callback) {
        // Sends a batch Tids string to BatchSetComplete.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Tids", Tids);
        OkGo.<T>post(Api.getUrlFilter("/server/TaobaoOrder/BatchSetComplete")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取一键授权  弹窗信息
     */
    public static <T> void getPlatformAuthInfo(Object tag, String Etp, String Etp_User_Id, JsonCallback<T> callback) {
        // Etp and Etp_User_Id are forwarded unchanged. The same pair also appears in
        // getPlatformSelectAuthInfo, setAuthProfitType and AuthCancel, so callers working on one
        // account must pass matching values across these calls.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Etp", Etp);
        httpParams.put("Etp_User_Id", Etp_User_Id);
        OkGo.<T>post(Api.getUrlFilter("/server/Auth/GetOneKeyAuthInfo")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取一键授权  弹窗信息  选择方式
     */
    public static <T> void getPlatformSelectAuthInfo(Object tag, String Etp, String Etp_User_Id, JsonCallback<T> callback) {
        // Has the same two fields as getPlatformAuthInfo, sent to GetProfitTypeInfo.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Etp", Etp);
        httpParams.put("Etp_User_Id", Etp_User_Id);
        OkGo.<T>post(Api.getUrlFilter("/server/Auth/GetProfitTypeInfo")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * Saves all profit settings for one Etp account in a single request.
     */
    public static <T> void setAuthProfitType(Object tag, String Etp, int ProfitSetType, double FixProfit, double ProfitRate,
                                             String CustomerTel, String ClassString, int IsWarehouse, int IsDefaultUpload, long TemplateId,
                                             String Etp_User_Id, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("Etp", Etp);
        // FixProfit and ProfitRate are both sent whatever ProfitSetType is; nothing here leaves
        // out the one that does not apply.
        httpParams.put("ProfitSetType", ProfitSetType);
        httpParams.put("FixProfit", FixProfit);
        httpParams.put("ProfitRate", ProfitRate);
        httpParams.put("CustomerTel", CustomerTel);
        httpParams.put("ClassString", ClassString);
        httpParams.put("IsWarehouse", IsWarehouse);
        httpParams.put("IsDefaultUpload", IsDefaultUpload);
        // TemplateId is a long, so ids beyond the int range pass through without truncation.
        httpParams.put("TemplateId", TemplateId);
        httpParams.put("Etp_User_Id", Etp_User_Id);
        OkGo.<T>post(Api.getUrlFilter("/server/Auth/SetProfitType")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取取消授权
     *
     * @param tag
     * @param Etp
     * @param Etp_User_Id
     * @param callback
     * @param <T>
     */
    public static <T> void AuthCancel(Object tag, String Etp, String Etp_User_Id, JsonCallback<T> callback) {
        // Sends the same Etp and Etp_User_Id pair used to look up or set authorisation, to
        // CancelAuth.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Etp", Etp);
        httpParams.put("Etp_User_Id", Etp_User_Id);
        OkGo.<T>post(Api.getUrlFilter("/server/Auth/CancelAuth")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 设置自动同步商品的平台
     *
     * @param tag
     * @param IsDefaultUpload_Top
     * @param IsDefaultUpload_Pinduoduo
     * @param IsDefaultUpload_Doudian
     * @param IsDefaultUpload_Alibaba
     * @param callback
     * @param <T>
     */
    public static <T> void AuthSetSelectPlatform(Object tag, boolean IsDefaultUpload_Top, boolean IsDefaultUpload_Pinduoduo,
                                                 boolean IsDefaultUpload_Doudian, boolean IsDefaultUpload_Alibaba, JsonCallback<T> callback) {
        // Each boolean becomes the int 1 or 0, because the endpoint takes numeric flags. For
        // example, true, false, false, true sends IsDefaultUpload_Top=1,
        // IsDefaultUpload_Pinduoduo=0, IsDefaultUpload_Doudian=0 and IsDefaultUpload_Alibaba=1.
        HttpParams httpParams = new HttpParams();
        httpParams.put("IsDefaultUpload_Top", IsDefaultUpload_Top ? 1 : 0);
        httpParams.put("IsDefaultUpload_Pinduoduo", IsDefaultUpload_Pinduoduo ? 1 : 0);
        httpParams.put("IsDefaultUpload_Doudian", IsDefaultUpload_Doudian ? 1 : 0);
        httpParams.put("IsDefaultUpload_Alibaba", IsDefaultUpload_Alibaba ? 1 : 0);
        OkGo.<T>post(Api.getUrlFilter("/server/Auth/SetDefaultUpload")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 淘宝同步商品
     */
    public static <T> void taobaoGoodsSyncPro(Object tag, String BeginTime, String EndTime, JsonCallback<T> callback) {
        // BeginTime and EndTime are strings in whatever format the caller produces; no date
        // handling happens here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("BeginTime", BeginTime);
        httpParams.put("EndTime", EndTime);
        OkGo.<T>post(Api.getUrlFilter("/server/TaobaoProduct/SyncPro")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 淘宝增量同步商品
     *
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void taobaoGoodsSyncProInfo(Object tag, JsonCallback<T> callback) {
        // Sends no body fields at all.
        OkGo.<T>post(Api.getUrlFilter("/server/TaobaoProduct/IncrementSyncProInfo")).tag(tag).execute(callback);
    }

    /**
     * 拼多多增量同步订单
     */
    public static <T> void orderPinDuoDuoIncrementSyncpro(Object tag, JsonCallback<T> callback) {
        // Builds a dedicated OkHttpClient for this one request, so its settings apply only here. A
        // fresh builder, interceptor and client are created on every call.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY level logs headers plus full request and response bodies under the tag "OkGo". The
        // colour level uses java.util.logging Level.INFO.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        okHttpBuilder.addInterceptor(loggingInterceptor);
        // 120000 ms is 120 seconds, applied to the read, write and connect timeouts alike. A
        // response that stalls for up to two minutes between reads still completes instead of
        // failing.
        long timeOut = 120000;
        okHttpBuilder.readTimeout(timeOut, TimeUnit.MILLISECONDS);
        okHttpBuilder.writeTimeout(timeOut, TimeUnit.MILLISECONDS);
        okHttpBuilder.connectTimeout(timeOut, TimeUnit.MILLISECONDS);
        // client(...) swaps in the client built above for this request only. The rest of the chain
        // (tag, execute) matches every other method, and no body fields are sent.
        OkGo.<T>post(Api.getUrlFilter("/server/PddOrder/SyncOrder")).client(okHttpBuilder.build()).tag(tag).execute(callback);
    }

    /**
     * 拼多多增量同步商品列表
     *
     * @param tag
     * @param firstImportTime
     * @param callback
     * @param <T>
     */
    public static <T> void pinduoduoGoodsSyncInstock(Object tag, String firstImportTime, JsonCallback<T> callback) {
        // The key firstImportTime is lower camel case, unlike most keys in this class, and must
        // stay spelled that way.
        OkGo.<T>post(Api.getUrlFilter("/server/PddProduct/ProductSyncInstock")).tag(tag).params("firstImportTime", firstImportTime).execute(callback);
    }

    /**
     * 拼多多同步商品
     *
     * @param tag
     * @param pageIndex
     * @param pageSize
     * @param callback
     * @param <T>
     */
    public static <T> void pinDuoDuoGoodsSyncProInfo(Object tag, int pageIndex, int pageSize, JsonCallback<T> callback) {
        // Repeats the logging and two-minute client setup of orderPinDuoDuoIncrementSyncpro line
        // for line. No helper is shared, so a timeout or logging change has to be made in both
        // methods.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        okHttpBuilder.addInterceptor(loggingInterceptor);
        long timeOut = 120000;
        okHttpBuilder.readTimeout(timeOut, TimeUnit.MILLISECONDS);
        okHttpBuilder.writeTimeout(timeOut, TimeUnit.MILLISECONDS);
        okHttpBuilder.connectTimeout(timeOut, TimeUnit.MILLISECONDS);
        // Unlike the Pinduoduo order sync, this request is paged, and the caller supplies both
        // PageIndex and PageSize.
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", pageSize);
        OkGo.<T>post(Api.getUrlFilter("/server/PddProduct/SyncPro")).client(okHttpBuilder.build()).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * ProductIds is one string that carries every requested id.
     */
    public static <T> void getGoodsLists(Object tag, String ProductIds, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("ProductIds", ProductIds);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/ProductListByIds")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * Sends ProductId and BrandId as ints.
     */
    public static <T> void getCouponPickList(Object tag, int productId, int brandId, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("ProductId", productId);
        httpParams.put("BrandId", brandId);
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/CouponPickList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 标识领取优惠券
     *
     * @param tag
     * @param couponId
     * @param senderType
     * @param callback
     * @param <T>
     */
    public static <T> void getPlatformCouponPick(Object tag, int senderType, int couponId, JsonCallback<T> callback) {
        // The three coupon-pick methods all post to /server/Coupon/PickCoupon and differ only in
        // the fields they add. This one sends SenderType and CouponId, getCouponPick adds
        // ProductId, and getActivityCouponPick adds CouponGroup and IsSubscribe. The argument
        // order is senderType before couponId, which is the reverse of the javadoc order.
        HttpParams httpParams = new HttpParams();
        httpParams.put("SenderType", senderType);
        httpParams.put("CouponId", couponId);
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/PickCoupon")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 品牌优惠券领取
     *
     * @param tag
     * @param productId
     * @param couponId
     * @param senderType
     * @param callback
     * @param <T>
     */
    public static <T> void getCouponPick(Object tag, int productId, int senderType, int couponId, JsonCallback<T> callback) {
        // Both ints after productId are senderType then couponId; swapping them at a call site
        // still compiles.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ProductId", productId);
        httpParams.put("SenderType", senderType);
        httpParams.put("CouponId", couponId);
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/PickCoupon")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 活动领取 优惠券
     *
     * @param tag
     * @param senderType
     * @param couponId
     * @param couponGroup
     * @param isSubscribe
     * @param callback
     * @param <T>
     */
    public static <T> void getActivityCouponPick(Object tag, int senderType, int couponId, int couponGroup, int isSubscribe, JsonCallback<T> callback) {
        // Adds CouponGroup and IsSubscribe to the basic SenderType and CouponId pair, on the same
        // PickCoupon path.
        HttpParams httpParams = new HttpParams();
        httpParams.put("SenderType", senderType);
        httpParams.put("CouponId", couponId);
        httpParams.put("CouponGroup", couponGroup);
        httpParams.put("IsSubscribe", isSubscribe);
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/PickCoupon")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * TotalPrice and ProductId are both strings here.
     */
    public static <T> void getCouponPickInfo(Object tag, String totalPrice, String productId, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("TotalPrice", totalPrice);
        httpParams.put("ProductId", productId);
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/PickCouponInfo")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * Sends the same two values as getCouponPickInfo, but productId is an int and comes first
     * among the arguments, while totalPrice stays a string. The path is AutoPickCoupon.
     */
    public static <T> void getAutoCouponPick(Object tag, int productId, String totalPrice, JsonCallback<T> callback) {
        HttpParams hypHttpParams = new HttpParams();
        hypHttpParams.put("ProductId", productId);
        hypHttpParams.put("TotalPrice", totalPrice);
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/AutoPickCoupon")).tag(tag).params(hypHttpParams).execute(callback);
    }

    /**
     * Sends no body fields.
     */
    public static <T> void getPushMsgSetList(Object tag, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Message/UserMessageGroupRoleList")).tag(tag).execute(callback);
    }

    /**
     * Sets push status for one message group. Both ints are forwarded unchanged.
     */
    public static <T> void setSwitchState(Object tag, int MsgGroupId, int PushStatus, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("MsgGroupId", MsgGroupId);
        httpParams.put("PushStatus", PushStatus);
        OkGo.<T>post(Api.getUrlFilter("/server/Message/UserMessageGroupRoleSet")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * The single TheShop value goes through params(key, value), with no HttpParams object.
     */
    public static <T> void getRecommendCouponList(Object tag, int theShop, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/CenterAdCouponsList")).tag(tag).params("TheShop", theShop).execute(callback);
    }

    /**
     * Sends a paged request with the shop under the key TheShop.
     */
    public static <T> void getAllCouponList(Object tag, int pageIndex, int pageSize, int theShop, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", pageSize);
        httpParams.put("TheShop", theShop);
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/CenterCouponsList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 注册会员登录后新用户 自动领取优惠券
     *
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void getNewCouponList(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/RegisterCouponList")).tag(tag).execute(callback);
    }

    public static <T> void getWorkNewCouponList(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/FuGongCouponList")).tag(tag).execute(callback);
    }

    public static <T> void getYunCangOneClassList(Object tag, int theShopId, int ActivityType, JsonCallback<T> callback) {
        // Sends TheShopId and ActivityType unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", theShopId);
        httpParams.put("ActivityType", ActivityType);
        OkGo.<T>post(Api.getUrlFilter("/server/Class/ActivityTopClassList")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void getUserOperationTrace(Object tag, JsonCallback<T> callback) {
        // The path spelling "Rrace" is the one the endpoint uses, and setUserOperationTrace shares
        // it.
        OkGo.<T>post(Api.getUrlFilter("/server/User/GetUserOperationRrace")).tag(tag).execute(callback);
    }

    public static <T> void setUserOperationTrace(Object tag, int OperationRraceType, int RraceValue, JsonCallback<T> callback) {
        // Both keys keep the same "Rrace" spelling as the path.
        HttpParams httpParams = new HttpParams();
        httpParams.put("OperationRraceType", OperationRraceType);
        httpParams.put("RraceValue", RraceValue);
        OkGo.<T>post(Api.getUrlFilter("/server/User/SetUserOperationRrace")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void getSpecialAreaInfo(Object tag, int templateID, JsonCallback<T> callback) {
        // The templateID argument goes out under the key TemplateId.
        OkGo.<T>post(Api.getUrlFilter("/server/Search/MarketingH5TemplateInfo")).tag(tag).params("TemplateId", templateID).execute(callback);
    }

    /**
     * Requests a token from GetToken using loginway "4" and only the username. quickLoginBinding
     * uses the same loginway but also attaches WeChatAccessToken, and wechatLogin uses "5".
     */
    public static <T> void quickLogin(Object tag, String username, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("username", username);
        httpParams.put("loginway", "4");
        OkGo.<T>post(Api.getUrlFilter("/server/User/GetToken")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * Sends a paged request on PlatformCouponList, the same path getSpecialAreaCouponList uses
     * with different filters.
     */
    public static <T> void getPlatformList(Object tag, int PageIndex, int PageSize, int TheShop, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", PageSize);
        httpParams.put("TheShop", TheShop);
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/PlatformCouponList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * The argument is named theShopId, but it is sent under the key TheShop.
     */
    public static <T> void getShopCouponList(Object tag, int pageIndex, int pageSize, int theShopId, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", pageSize);
        httpParams.put("TheShop", theShopId);
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/BrandCouponList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * Has the same paging and TheShop key as getShopCouponList, on the BrandCouponSpecifyList
     * path.
     */
    public static <T> void getGoodsCouponList(Object tag, int pageIndex, int pageSize, int theShopId, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", pageSize);
        httpParams.put("TheShop", theShopId);
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/BrandCouponSpecifyList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * Sends only YouLikeType.
     */
    public static <T> void getGoodsRecommendList(Object tag, int youLikeType, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Search/NewYouLikeList")).tag(tag).params("YouLikeType", youLikeType).execute(callback);
    }

    /**
     * Sends no body fields.
     */
    public static <T> void getOrderAdvertisement(Object tag, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Advertising/OrderList_A")).tag(tag).execute(callback);
    }

    /**
     * params comes before tag in this chain. The order of these builder calls does not change the
     * request that is sent.
     */
    public static <T> void getHomeGoodsSource(Object tag, int IsMallPage, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Common/IndexTheShopList")).params("IsMallPage", IsMallPage).tag(tag).execute(callback);
    }

    /**
     * Sends no body fields.
     */
    public static <T> void getGoodsSource(Object tag, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Common/TheShopList")).tag(tag).execute(callback);
    }

    /**
     * Sends all five ints unchanged, with the sort field under the key OrderFiled.
     */
    public static <T> void getClearanceList(Object tag, int PageIndex, int PageSize, int TheShop, int TopCid, int OrderFiled, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", PageSize);
        httpParams.put("TheShop", TheShop);
        httpParams.put("TopCid", TopCid);
        httpParams.put("OrderFiled", OrderFiled);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/ClearanceProductsList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * showFlag becomes the int 1 when true and 0 when false. activitySeckill is forwarded as
     * given.
     */
    public static <T> void getOpenScreenAdvertising(Object tag, boolean showFlag, int activitySeckill, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("showFlag", showFlag ? 1 : 0);
        httpParams.put("activitySeckill", activitySeckill);
        OkGo.<T>post(Api.getUrlFilter("/server/Advertising/PopupAdvertisementList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * Records a pop-up ad click with the raw type and id values.
     */
    public static <T> void postRecordOpenScreenAdvertising(Object tag, int type, int id, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("id", id);
        OkGo.<T>post(Api.getUrlFilter("/server/Advertising/AdPopupAdClick")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * Sends no body fields.
     */
    public static <T> void getServerTime(Object tag, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Home/ServerTime")).tag(tag).execute(callback);
    }

    /**
     * Sends no body fields.
     */
    public static <T> void getFirstOrderLotteryList(Object tag, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Message/FirstOrderLotteryTips")).tag(tag).execute(callback);
    }

    /**
     * Sends no body fields.
     */
    public static <T> void getFirstOrderArea(Object tag, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/User/FirstOrderArea")).tag(tag).execute(callback);
    }

    /**
     * Sends no body fields.
     */
    public static <T> void postReceiveFirstOrderCoupon(Object tag, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/User/FirstOrderAreaReceiveCoupon")).tag(tag).execute(callback);
    }

    /**
     * OrderIds is one string. The same key is used by getPayResultQuery and
     * getFirstOrderDrawLottery, so one id string can be passed to all three.
     */
    public static <T> void postPayReceiveFirstOrderCoupon(Object tag, String OrderIds, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Order/ReceiveFirstOrderCoupon")).params("OrderIds", OrderIds).tag(tag).execute(callback);
    }

    /**
     * Sends OrderIds to FirstOrderActivity.
     */
    public static <T> void getPayResultQuery(Object tag, String OrderIds, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Order/FirstOrderActivity")).params("OrderIds", OrderIds).tag(tag).execute(callback);
    }

    /**
     * Sends OrderIds to FirstOrderDrawLottery.
     */
    public static <T> void getFirstOrderDrawLottery(Object tag, String OrderIds, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Order/FirstOrderDrawLottery")).params("OrderIds", OrderIds).tag(tag).execute(callback);
    }

    /**
     * Sends only TheShopId.
     */
    public static <T> void getHomeSecondaryClassify(Object tag, int theShopId, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Advertising/IndexListType")).params("TheShopId", theShopId).tag(tag).execute(callback);
    }

    /**
     * TopicPageType is a string, while the shop and activity ids are ints.
     */
    public static <T> void getNewSpecialAreaInfo(Object tag, int TheShopId, String TopicPageType, int ActivityId, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", TheShopId);
        httpParams.put("TopicPageType", TopicPageType);
        httpParams.put("ActivityId", ActivityId);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/GetTopicPagesInfo")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 商品是否上传提示
     */
    public static <T> void getOneClickUploadTips(Object tag, int ProId, String Etp, String Nick, JsonCallback<T> callback) {
        // Sends ProId with the Etp and Nick strings unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ProId", ProId);
        httpParams.put("Etp", Etp);
        httpParams.put("Nick", Nick);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/GetProductUpLogRemindInfo")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取  短视频
     */
    public static <T> void getShortVideoList(Object tag, int PageIndex, int PageSize, int TheShopId, int ClassId,
                                             int OrderFiled, int OrderType, String SelectKeyword, JsonCallback<T> callback) {
        // SelectKeyword is the only string field; paging, shop, class and sort values are ints.
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", PageSize);
        httpParams.put("TheShopId", TheShopId);
        httpParams.put("SelectKeyword", SelectKeyword);
        httpParams.put("ClassId", ClassId);
        httpParams.put("OrderFiled", OrderFiled);
        httpParams.put("OrderType", OrderType);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/VideoList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取  新品商品详情
     */
    public static <T> void getGoodsDetail(Object tag, int proId, JsonCallback<T> callback) {
        // All six IsWant flags are fixed at 1, so every detail section is requested on each call.
        // A lighter request would need new parameters or a separate method.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ProId", proId);
        httpParams.put("IsWantSpec", 1);
        httpParams.put("IsWantAlbum", 1);
        httpParams.put("IsWantSpecImg", 1);
        httpParams.put("IsWantVideo", 1);
        httpParams.put("IsWantContent", 1);
        httpParams.put("IsWantProps", 1);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/ProductDetail")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * CollectionType is fixed at 1. postChangeCollection posts to the same path with the type
     * chosen by the caller, so postShopCollection(tag, 7, cb) sends the same body as
     * postChangeCollection(tag, 1, 7, cb).
     */
    public static <T> void postShopCollection(Object tag, int brandId, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("CollectionType", 1);
        httpParams.put("CollectionId", brandId);
        OkGo.<T>post(Api.getUrlFilter("/server/Collection/CollectionAddRequest")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取商品收藏状态
     *
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void getCollectionState(Object tag, int CollectionType, int CollectionIds, JsonCallback<T> callback) {
        // CollectionIds takes a single int here despite its plural key.
        HttpParams httpParams = new HttpParams();
        httpParams.put("CollectionType", CollectionType);
        httpParams.put("CollectionIds", CollectionIds);
        OkGo.<T>post(Api.getUrlFilter("/server/Collection/CollectionInfoListGet")).tag(tag).params(httpParams).execute(callback);
    }


    /**
     * 添加商品浏览记录
     */
    public static <T> void postAddBrowse(Object tag, int proId, int ScanType, JsonCallback<T> callback) {
        // proId is sent under ProductId, together with ScanType.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ProductId", proId);
        httpParams.put("ScanType", ScanType);
        OkGo.<T>post(Api.getUrlFilter("/server/Common/ScanlogAdd")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void getGoodsStyleList(Object tag, int theShopId, int classId, JsonCallback<T> callback) {
        // Sends TheShopId and ClassId as ints.
        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", theShopId);
        httpParams.put("ClassId", classId);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/StyleList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 团购订阅消息
     */
    public static <T> void postGroupBuySubscribeMessage(Object tag, int ActivityProId, int SubscribeOpt, JsonCallback<T> callback) {
        // Sends ActivityProId and SubscribeOpt unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ActivityProId", ActivityProId);
        httpParams.put("SubscribeOpt", SubscribeOpt);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/GroupSubscribeMessage")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void getOneTwoClassify(Object tag, int isNeedAll, JsonCallback<T> callback) {
        // The key isNeedAll is lower camel case and must stay so.
        OkGo.<T>post(Api.getUrlFilter("/server/Class/TopClassList")).tag(tag).params("isNeedAll", isNeedAll).execute(callback);
    }

    public static <T> void getPullNewBarrageList(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/User/PullNewBonusTips")).tag(tag).execute(callback);
    }

    public static <T> void getPullNewBonusRank(Object tag, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server//User/PullNewBonusRank")).tag(tag).execute(callback);
    }

    public static <T> void getShopEnterpriseImgs(Object tag, int brandId, String checkCode, String checkToken, JsonCallback<T> callback) {
        // CheckCode and CheckToken are forwarded unchanged together with BrandId.
        HttpParams hypHttpParams = new HttpParams();
        hypHttpParams.put("BrandId", brandId);
        hypHttpParams.put("CheckCode", checkCode);
        hypHttpParams.put("CheckToken", checkToken);
        OkGo.<T>post(Api.getUrlFilter("/server/Brand/BrandInfoImgList")).tag(tag).params(hypHttpParams).execute(callback);
    }

    public static <T> void getPayWechatService(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/User/MemberCSM")).tag(tag).execute(callback);
    }

    public static <T> void getGroupServiceId(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/User/CSMGroupList")).tag(tag).execute(callback);
    }


    /**
     * Marks a message as read. postMessageReadFlagExt hits the same SetUserMessageReader path and
     * also sends MsgGroupType.
     */
    public static <T> void postMessageReadFlag(Object tag, String msgId, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Message/SetUserMessageReader")).params("MsgId", msgId).tag(tag).execute(callback);
    }

    public static <T> void postMessageReadFlagExt(Object tag, String msgId, int MsgGroupType, JsonCallback<T> callback) {
        // msgId stays a String while MsgGroupType is an int.
        HttpParams httpParams = new HttpParams();
        httpParams.put("MsgId", msgId);
        httpParams.put("MsgGroupType", MsgGroupType);
        OkGo.<T>post(Api.getUrlFilter("/server/Message/SetUserMessageReader")).params(httpParams).tag(tag).execute(callback);
    }

    public static <T> void getEmpowerSelectCheckList(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Auth/ProfitTypeList")).tag(tag).execute(callback);
    }

    public static <T> void getEmpowerCheckList(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Auth/OneKeyAuthInfoList")).tag(tag).execute(callback);
    }

    public static <T> void getGoodsPictureSearchLsit(Object tag, int ProductId, int IsSameProductNo, JsonCallback<T> callback) {
        // Sends ProductId and the IsSameProductNo flag unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ProductId", ProductId);
        httpParams.put("IsSameProductNo", IsSameProductNo);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/ProductSimilarListGet")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void getGoodsUploadDownloadCount(Object tag, int proId, JsonCallback<T> callback) {
        // proId is sent under ProductId.
        HttpParams hypHttpParams = new HttpParams();
        hypHttpParams.put("ProductId", proId);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/ProductUploadanddownloadCount")).tag(tag).params(hypHttpParams).execute(callback);
    }

    public static <T> void postUserUnsubscribe(Object tag, JsonCallback<T> callback) {
        // Posts to WriteOff with no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/User/WriteOff")).tag(tag).execute(callback);
    }

    public static <T> void getQuickNavigation(Object tag, int RequestPageType, JsonCallback<T> callback) {
        // Sends only RequestPageType.
        OkGo.<T>post(Api.getUrlFilter("/server/Advertising/ProductTopMenu")).tag(tag).params("RequestPageType", RequestPageType).execute(callback);
    }

    public static <T> void getAddressAnalysis(Object tag, String Address, JsonCallback<T> callback) {
        // Even this single field goes through the encrypted path: the one-entry map becomes JSON
        // of the form {"Address": ...}, which is DES-encrypted and posted as EncryptSubmitInfo.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("Address", Address);
        OkGo.<T>post(Api.getUrlFilter("/server/Address/Analysis")).tag(tag).params("EncryptSubmitInfo", DESUtil.encryptByDes(new Gson().toJson(requestParams))).execute(callback);
    }

    public static <T> void getCheckPayPassword(Object tag, String payPassword, JsonCallback<T> callback) {
        // The password is passed through MD5Util.encodeByMD5 before it is put in the body, the
        // same encoding the order and pick-up payment methods apply to their pass argument.
        HttpParams httpParams = new HttpParams();
        httpParams.put("PayPassword", MD5Util.encodeByMD5(payPassword));
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/CheckPayPassWord")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void getOrderInfo(Object tag, int orderId, JsonCallback<T> callback) {
        // Sets all nine IsWant flags as the string "1", so the full order is requested every time.
        // OrderId is the only caller value.
        HttpParams httpParams = new HttpParams();
        httpParams.put("IsWantOrderCore", "1");
        httpParams.put("IsWantOrderPost", "1");
        httpParams.put("IsWantOrderRemark", "1");
        httpParams.put("IsWantOrderItems", "1");
        httpParams.put("IsWantOrderData", "1");
        httpParams.put("IsWantOrderMemoMember", "1");
        httpParams.put("IsWantOrderOuter", "1");
        httpParams.put("IsWantOrderParam", "1");
        httpParams.put("IsWantProductState", "1");
        httpParams.put("OrderId", orderId);

        OkGo.<T>post(Api.getUrlFilter("/server/Order/GetOrder")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * Sends only IsReturnSubscribe.
     */
    public static <T> void getMessageNoReadCount(Object tag, int IsReturnSubscribe, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Message/UserMessageNoReadCount")).tag(tag).params("IsReturnSubscribe", IsReturnSubscribe).execute(callback);
    }

    /**
     * The cart items arrive as one JSON string built by the caller. IsUpdate is fixed at 1 on the
     * BatchAdd path.
     */
    public static <T> void getUpdateShoppingCart(Object tag, String ShoppingCartAddRequestJson, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("ShoppingCartAddRequestJson", ShoppingCartAddRequestJson);
        httpParams.put("IsUpdate", 1);
        OkGo.<T>post(Api.getUrlFilter("/server/ShoppingCart/BatchAdd")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * Sends no body fields.
     */
    public static <T> void getAlipayInfo(Object tag, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Alibaba/AlipayBindInfo")).tag(tag).execute(callback);
    }

    /**
     * Starts an Alipay app payment for one or more orders in the OrderIds string.
     */
    public static <T> void postAlipayNew(Object tag, int payType, String OrderIds, int payMathod, double num, String pass, String AppScheme, String request_device_id, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("OrderIds", OrderIds);
        httpParams.put("AppScheme", AppScheme);
        httpParams.put("PayType", payType);
        httpParams.put("request_device_id", request_device_id);
        // Only payMathod 1 and 3 add RechargeMoney and the hashed PayPassword. For example,
        // payMathod 2 sends just OrderIds, AppScheme, PayType and request_device_id. postWechatPay
        // tests 2 and 4 instead.
        if (payMathod == 1 || payMathod == 3) {
            // num is passed through CommonUtil.decimal before sending, and pass is MD5-encoded, so
            // neither goes out as the raw argument.
            httpParams.put("RechargeMoney", CommonUtil.decimal(num));
            httpParams.put("PayPassword", MD5Util.encodeByMD5(pass));
        }
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/UpbcAlipayApp")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * A top-up has no order ids and no password, and RechargeMoney is sent on every call after
     * CommonUtil.decimal.
     */
    public static <T> void postRechargeAlipayNew(Object tag, int payType, double num, String AppScheme, String request_device_id, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("RechargeMoney", CommonUtil.decimal(num));
        httpParams.put("AppScheme", AppScheme);
        httpParams.put("PayType", payType);
        httpParams.put("request_device_id", request_device_id);
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/UpbcAlipayDepositRecharge")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * Sends the same fields as the Alipay top-up, minus AppScheme.
     */
    public static <T> void postRechargeWechatNew(Object tag, int payType, double num, String request_device_id, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("RechargeMoney", CommonUtil.decimal(num));
        httpParams.put("PayType", payType);
        httpParams.put("request_device_id", request_device_id);
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/UpbcWxpayDepositRecharge")).tag(tag).params(httpParams).execute(callback);
    }


    /**
     * Starts a WeChat app payment for the orders in OrderIds. Unlike postAlipayNew, no AppScheme
     * is sent.
     */
    public static <T> void postWechatPay(Object tag, int payType, String OrderIds, int payMathod, double num, String pass, String request_device_id, JsonCallback<T> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("OrderIds", OrderIds);
        httpParams.put("PayType", payType);
        httpParams.put("request_device_id", request_device_id);
        // Only payMathod 2 and 4 add the amount and hashed password. For example, payMathod 3
        // sends just OrderIds, PayType and request_device_id here, although it would add both
        // fields on the Alipay path.
        if (payMathod == 2 || payMathod == 4) {
            httpParams.put("RechargeMoney", CommonUtil.decimal(num));
            httpParams.put("PayPassword", MD5Util.encodeByMD5(pass));
        }
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/UpbcWxpayApp")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void getPayTypeSwitch(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/PayTypeSwitch")).tag(tag).execute(callback);
    }

    /**
     * 获取 充值支付选项接口
     */
    public static <T> void getRechargePayTypeSwitch(Object tag, JsonCallback<T> callback) {
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/RechargePayTypeSwitch")).tag(tag).execute(callback);
    }

    /**
     * 获取 充值信息
     */
    public static <T> void getPayInfo(Object tag, String DepositOrderId, JsonCallback<T> callback) {
        // DepositOrderId is a string.
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/GetDepositOrderInfo")).tag(tag).params("DepositOrderId", DepositOrderId).execute(callback);
    }

    /**
     * 获取 充值历史记录
     */
    public static <T> void getPayOrderHihs(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Order/OrderHis")).tag(tag).execute(callback);
    }

    public static <T> void getShoppingCartCount(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/ShoppingCart/Count")).tag(tag).execute(callback);
    }

    public static <T> void getAllClassifyList(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Class/GuideClassList")).tag(tag).execute(callback);
    }

    /**
     * 获取 帮助中心
     */
    public static <T> void getHelpCenterList(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/News/HelpCenterDetail")).tag(tag).execute(callback);
    }

    /**
     * 会员价格获取
     */
    public static <T> void getVipInfoList(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/User/GetVipInfo")).tag(tag).execute(callback);
    }

    /**
     * 微信授权获取Token
     *
     * @param tag
     * @param code
     */
    public static <T> void wechatEmpower(Object tag, String code, JsonCallback<T> callback) {
        // The only field is the lower-case key code, forwarded unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("code", code);
        OkGo.<T>post(Api.getUrlFilter("/server/User/GetWeChatAccessToken")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 微信登录（loginway 为 5）
     *
     * @param username
     * @param password
     * @param token
     */
    public static <T> void wechatLogin(Object tag, String username, String password, String token, JsonCallback<T> callback) {
        // Uses the same GetToken path as quickLogin, where loginway picks the login mode. Here it
        // is "5" with username, password and WeChatAccessToken. Unlike the payment calls, password
        // is forwarded as given, without MD5Util.
        HttpParams httpParams = new HttpParams();
        httpParams.put("loginway", "5");
        httpParams.put("username", username);
        httpParams.put("password", password);
        httpParams.put("WeChatAccessToken", token);
        OkGo.<T>post(Api.getUrlFilter("/server/User/GetToken")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取微信绑定手机号（loginway 为 4）
     *
     * @param username
     * @param token
     */
    public static <T> void quickLoginBinding(Object tag, String username, String token, JsonCallback<T> callback) {
        // Uses loginway "4" like quickLogin, but also sends the WeChatAccessToken.
        HttpParams httpParams = new HttpParams();
        httpParams.put("loginway", "4");
        httpParams.put("username", username);
        httpParams.put("WeChatAccessToken", token);
        OkGo.<T>post(Api.getUrlFilter("/server/User/GetToken")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void getAddressDetails(Object tag, int addressid, JsonCallback<T> callback) {
        // The addressid argument is sent under the key AddressId.
        OkGo.<T>post(Api.getUrlFilter("/server/Address/AddressGet")).tag(tag).params("AddressId", addressid).execute(callback);
    }

    public static <T> void getPickUpConfigureInfo(Object tag, int ReturnId, String Province, String City, String AllPrice, int Weight, JsonCallback<T> callback) {
        // Weight is sent under the key AllWeight, next to ReturnId, Province and City.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ReturnId", ReturnId);
        httpParams.put("Province", Province);
        httpParams.put("City", City);
        httpParams.put("AllWeight", Weight);
        OkGo.<T>post(Api.getUrlFilter("/server/Return/GetSmOrderSubmitInfo")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void getPickUpBalanceInfo(Object tag, long SmOrderId, JsonCallback<T> callback) {
        // SmOrderId is a long.
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/GetSmOrderBatchPayInfo")).params("SmOrderId", SmOrderId).tag(tag).execute(callback);
    }

    public static <T> void getPickUpBalancePayment(Object tag, long SmOrderId, String pass, JsonCallback<T> callback) {
        // The password is optional here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("SmOrderId", SmOrderId);
        // TextUtils.isEmpty covers null and "", so in either case only SmOrderId is sent. A
        // non-empty pass is MD5-encoded before being added.
        if (!TextUtils.isEmpty(pass))
            httpParams.put("PayPassword", MD5Util.encodeByMD5(pass));
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/SmOrderPayByDeposit")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 上门取件支付宝支付
     * payMathod 为 1 或 3 时附带充值金额与支付密码
     */
    public static <T> void postPickUpalipay(Object tag, long SmOrderId, int payMathod, double num, String pass, JsonCallback<T> callback) {
        // Posts to SmOrderAlipayApp with only SmOrderId plus, for the listed methods, the amount
        // and password. The _Upbc variant below also sends PayType and AppScheme.
        HttpParams httpParams = new HttpParams();
        httpParams.put("SmOrderId", SmOrderId);
        // The amount goes through CommonUtil.decimal and the password through MD5Util, as in the
        // order payment calls.
        if (payMathod == 1 || payMathod == 3) {
            httpParams.put("RechargeMoney", CommonUtil.decimal(num));
            httpParams.put("PayPassword", MD5Util.encodeByMD5(pass));
        }
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/SmOrderAlipayApp")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void postPickUpAlipayNew(Object tag, int payType, long SmOrderId, int payMathod, double num, String pass, String AppScheme, JsonCallback<T> callback) {
        // Has the same pick-up Alipay body as postPickUpalipay plus PayType and AppScheme, posted
        // to SmOrderCreateAlipayAppOrder_Upbc.
        HttpParams httpParams = new HttpParams();
        httpParams.put("SmOrderId", SmOrderId);
        httpParams.put("AppScheme", AppScheme);
        httpParams.put("PayType", payType);
        // This is the same 1-or-3 rule as postAlipayNew. For example, payMathod 3 with num 50 adds
        // CommonUtil.decimal(50) and the MD5 of pass, while payMathod 2 adds neither.
        if (payMathod == 1 || payMathod == 3) {
            httpParams.put("RechargeMoney", CommonUtil.decimal(num));
            httpParams.put("PayPassword", MD5Util.encodeByMD5(pass));
        }
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/SmOrderCreateAlipayAppOrder_Upbc")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void postPickUpWechatPay(Object tag, long SmOrderId, int payMathod, double num, String pass, JsonCallback<T> callback) {
        // This is the WeChat counterpart of postPickUpalipay, with no PayType or AppScheme.
        HttpParams httpParams = new HttpParams();
        httpParams.put("SmOrderId", SmOrderId);
        // Only payMathod 2 and 4 add the amount and hashed password, mirroring the WeChat rule in
        // postWechatPay.
        if (payMathod == 2 || payMathod == 4) {
            httpParams.put("RechargeMoney", CommonUtil.decimal(num));
            httpParams.put("PayPassword", MD5Util.encodeByMD5(pass));
        }
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/SmOrderWxpayApp")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void postPickUpWechatPayNew(Object tag, int payType, long SmOrderId, int payMathod, double num, String pass, JsonCallback<T> callback) {
        // Adds PayType to the pick-up WeChat body and posts to SmOrderCreateWeixinAppOrder_Upbc.
        HttpParams httpParams = new HttpParams();
        httpParams.put("SmOrderId", SmOrderId);
        httpParams.put("PayType", payType);
        // Applies the same 2-or-4 rule as postPickUpWechatPay.
        if (payMathod == 2 || payMathod == 4) {
            httpParams.put("RechargeMoney", CommonUtil.decimal(num));
            httpParams.put("PayPassword", MD5Util.encodeByMD5(pass));
        }
        OkGo.<T>post(Api.getUrlFilter("/server/Payment/SmOrderCreateWeixinAppOrder_Upbc")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void postPickUpSubmitOrder(Object tag, int ReturnId, String StartTime, String EndTime, String SenderName, String SenderPhone, String Province, String City,
                                                 String distrinct, String address, int AllWeight, JsonCallback<T> callback) {
        // The distrinct argument is sent under District and address under Address. StartTime and
        // EndTime are strings in the caller's format, with no time handling here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ReturnId", ReturnId);
        httpParams.put("StartTime", StartTime);
        httpParams.put("EndTime", EndTime);
        httpParams.put("SenderName", SenderName);
        httpParams.put("SenderPhone", SenderPhone);
        httpParams.put("Province", Province);
        httpParams.put("City", City);
        httpParams.put("District", distrinct);
        httpParams.put("Address", address);
        httpParams.put("AllWeight", AllWeight);
        OkGo.<T>post(Api.getUrlFilter("/server/Return/SubmitSmOrder")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void postPickUpCancelOrder(Object tag, int ReturnId, int CancelCause, JsonCallback<T> callback) {
        // Sends ReturnId and a numeric CancelCause unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ReturnId", ReturnId);
        httpParams.put("CancelCause", CancelCause);
        OkGo.<T>post(Api.getUrlFilter("/server/Return/CancelSmOrder")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void getInvalidBrandCount(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Collection/GetInvalidBrandCount")).tag(tag).execute(callback);
    }

    public static <T> void postOnekeyCancelInvalidBrand(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Collection/CancelInvalidBrand")).tag(tag).execute(callback);
    }

    public static <T> void getCollectionGoodsAssglist(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Collection/ProductAssgList")).tag(tag).execute(callback);
    }

    public static <T> void postShoppingCartDeleteStatistics(Object tag, String ProductIds, JsonCallback<T> callback) {
        // ProductIds is one string.
        OkGo.<T>post(Api.getUrlFilter("/server/ShoppingCart/ShoppingCartDelete")).params("ProductIds", ProductIds).tag(tag).execute(callback);
    }

    /**
     * 获取 搜索页-推荐商品列表
     */
    public static <T> void getSearchRecommendGoodsList(Object tag, int theShopId, int pageIndex, int pageSize, JsonCallback<T> callback) {
        // Sends TheShopId and paging values unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", theShopId);
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", pageSize);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/SearchRecommendList")).params(httpParams).tag(tag).execute(callback);
    }

    public static <T> void getShopList(Object tag, int theShopId, int pageIndex, int pageSize, int productCount, int orderFiled, int orderType, JsonCallback<T> callback) {
        // Sends all six ints unchanged, with the sort field under OrderFiled.
        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", theShopId);
        httpParams.put("PageIndex", pageIndex);
        httpParams.put("PageSize", pageSize);
        httpParams.put("ProductCount", productCount);
        httpParams.put("OrderFiled", orderFiled);
        httpParams.put("OrderType", orderType);
        OkGo.<T>post(Api.getUrlFilter("/server/Brand/BrandList")).params(httpParams).tag(tag).execute(callback);
    }

    /**
     * 获取订单平台批量设置 信息
     */
    public static <T> void getPlatformOrderBatchSetInfo(Object tag, int orderFrom, JsonCallback<T> callback) {
        // Sends only OrderFrom.
        OkGo.<T>post(Api.getUrlFilter("/server/TaobaoOrder/GetOrderBatchSetInfo")).params("OrderFrom", orderFrom).tag(tag).execute(callback);
    }

    /**
     * 获取订单平台批量设置 保存
     */
    public static <T> void postPlatformOrderBatchSetSave(Object tag, int TheShopId, int OrderFrom, int ExpressType, int CheckType, int PacketType, int InnerPacketType,
                                                         int NeedTicket, int FavourablyCard, String GiftIdList, JsonCallback<T> callback) {
        // Saves every batch-order option in a single request. GiftIdList is one string the caller
        // has already built, and the other values are forwarded as ints.
        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", TheShopId);
        httpParams.put("OrderFrom", OrderFrom);
        httpParams.put("ExpressType", ExpressType);
        httpParams.put("CheckType", CheckType);
        httpParams.put("PacketType", PacketType);
        httpParams.put("InnerPacketType", InnerPacketType);
        httpParams.put("NeedTicket", NeedTicket);
        httpParams.put("FavourablyCard", FavourablyCard);
        httpParams.put("GiftIdList", GiftIdList);

        OkGo.<T>post(Api.getUrlFilter("/server/TaobaoOrder/SaveOrderBatchSet")).params(httpParams).tag(tag).execute(callback);
    }

    /**
     * 获取取消上门理由
     *
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void getPickUpCancelCauses(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Return/CancelSmOrderCauses")).tag(tag).execute(callback);
    }

    /**
     * 用户评分上传
     *
     * @param tag
     * @param ProductIds
     * @param OptType
     * @param ActionType
     * @param callback
     * @param <T>
     */
    public static <T> void postUserScoring(Object tag, String ProductIds, int OptType, int ActionType, JsonCallback<T> callback) {
        // ProductIds is one string, sent with the OptType and ActionType ints.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ProductIds", ProductIds);
        httpParams.put("OptType", OptType);
        httpParams.put("ActionType", ActionType);
        OkGo.<T>post(Api.getUrlFilter("/server/Product/RecordMemberScore")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 账单 筛选类型列表
     *
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void getBillScreenTypeList(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/DepositHis/DepositTypeList")).tag(tag).execute(callback);
    }

    /**
     * 获取 购物车排行榜分类
     *
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void getShoppingCartRankingList(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Product/GetClassTop")).tag(tag).execute(callback);
    }

    /**
     * 获取商品 排行分类列表
     *
     * @param tag
     * @param RankType
     * @param TopClassId
     * @param ProductClassId
     * @param callback
     * @param <T>
     */
    public static <T> void getGoodsRankingList(Object tag, int RankType, int TopClassId, int ProductClassId, JsonCallback<T> callback) {
        // Sends RankType, TopClassId and ProductClassId unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("RankType", RankType);
        httpParams.put("TopClassId", TopClassId);
        httpParams.put("ProductClassId", ProductClassId);
        OkGo.<T>post(Api.getUrlFilter("/server/Product/GetClassTopAll")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取商品 排行商品列表
     *
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void getGoodsRankingGoodsList(Object tag, int RankType, int ProductClassId, JsonCallback<T> callback) {
        // Sends RankType and ProductClassId unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("RankType", RankType);
        httpParams.put("ProductClassId", ProductClassId);
        OkGo.<T>post(Api.getUrlFilter("/server/Product/GetClassRankProductList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 商品详情-其他信息
     *
     * @param tag
     * @param ProductId
     * @param callback
     * @param <T>
     */
    public static <T> void getGoodsOtherInfo(Object tag, int ProductId, int ProductClassId, JsonCallback<T> callback) {
        // Sends ProductId and ProductClassId unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ProductId", ProductId);
        httpParams.put("ProductClassId", ProductClassId);
        OkGo.<T>post(Api.getUrlFilter("/server/Product/GetProductOtherInfo")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 商品详情-店铺热销推荐商品列表
     *
     * @param tag
     * @param BrandId
     * @param ProductId
     * @param callback
     * @param <T>
     */
    public static <T> void getShopGoodsRecommend(Object tag, int BrandId, int ProductId, JsonCallback<T> callback) {
        // BrandId and ProductId come from the caller.
        HttpParams httpParams = new HttpParams();
        httpParams.put("BrandId", BrandId);
        httpParams.put("ProductId", ProductId);
        // PageSize is fixed at 5, so every call asks for a page of five.
        httpParams.put("PageSize", 5);
        OkGo.<T>post(Api.getUrlFilter("/server/Product/BrandHotSaleList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取会员价格
     *
     *
     * @param tag
     * @param OrderIds
     * @param DepositOrderId
     * @param callback
     * @param <T>
     */
    public static <T> void getMemberExtInfo(Object tag, String OrderIds, String DepositOrderId, JsonCallback<T> callback) {
        // OrderIds and DepositOrderId are both strings.
        HttpParams httpParams = new HttpParams();
        httpParams.put("OrderIds", OrderIds);
        httpParams.put("DepositOrderId", DepositOrderId);
        OkGo.<T>post(Api.getUrlFilter("/server/User/MemberExtInfo")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 新版物流列表
     *
     * @param tag
     * @param DeliverGetRequestJson
     * @param callback
     * @param <T>
     */
    public static <T> void getNewExpressList(Object tag, String DeliverGetRequestJson, JsonCallback<T> callback) {
        // The delivery request arrives as one JSON string under DeliverGetRequestJson.
        OkGo.<T>post(Api.getUrlFilter("/server/Common/NewDeliverList")).params("DeliverGetRequestJson", DeliverGetRequestJson).tag(tag).execute(callback);
    }

    /**
     * 获取个人中心悬浮广告
     *
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void getBuyerZoneAdvertisement(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Advertising/MemberCenterHover")).tag(tag).execute(callback);
    }

    /**
     * 获取 买手专区-广告列表
     *
     * @param tag
     * @param PageIndex
     * @param PageSize
     * @param callback
     * @param <T>
     */
    public static <T> void getBuyerZoneAdvertisementList(Object tag, int PageIndex, int PageSize, JsonCallback<T> callback) {
        // Sends paging only.
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", PageSize);
        OkGo.<T>post(Api.getUrlFilter("/server/Product/MarketingH5TemplateList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 根据优惠券组id 获取优惠券 通过GroupPromotion
     *
     * @param tag
     * @param GroupPromotion
     * @param callback
     * @param <T>
     */
    public static <T> void getSpecialAreaCouponList(Object tag, int GroupPromotion, JsonCallback<T> callback) {
        // Reuses PlatformCouponList, the path getPlatformList uses, but filters by limitMode and
        // limitModeValue instead of paging and shop fields.
        HttpParams httpParams = new HttpParams();
        // limitMode is the constant 5, and GroupPromotion supplies limitModeValue.
        httpParams.put("limitMode", 5);
        httpParams.put("limitModeValue", GroupPromotion);
        OkGo.<T>post(Api.getUrlFilter("/server/Coupon/PlatformCouponList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 广告配置
     *
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void getOtherAdvertisement(Object tag, int theShopId, String advertisingType, JsonCallback<T> callback) {
        // Uses the same path and keys as getHoemTopClassify; the two differ only in argument
        // order.
        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", theShopId);
        httpParams.put("AdvertisingType", advertisingType);
        OkGo.<T>post(Api.getUrlFilter("/server/Advertising/AppCommonAdvertising")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 618抽奖状态
     *
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void getLotteryInfo(Object tag, String OrderIds, String DepositOrderId, JsonCallback<T> callback) {
        // Sends OrderIds and DepositOrderId, the same pair getMemberExtInfo sends, to
        // CheckActivity618.
        HttpParams httpParams = new HttpParams();
        httpParams.put("OrderIds", OrderIds);
        httpParams.put("DepositOrderId", DepositOrderId);
        OkGo.<T>post(Api.getUrlFilter("/server/Order/CheckActivity618")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 添加店铺数据日志
     *
     * @param tag
     * @param ProductId
     * @param BizType
     * @param callback
     * @param <T>
     */
    public static <T> void postAddBrandDataLog(Object tag, int ProductId, int BizType, JsonCallback<T> callback) {
        // Sends ProductId and BizType unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ProductId", ProductId);
        httpParams.put("BizType", BizType);
        OkGo.<T>post(Api.getUrlFilter("/server/Product/AddBrandDataLog")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 上新商品数据
     *
     * @param tag
     * @param CountType
     * @param callback
     * @param <T>
     */
    public static <T> void getNewGoodsCount(Object tag, int CountType, JsonCallback<T> callback) {
        // Sends only CountType.
        OkGo.<T>post(Api.getUrlFilter("/server/Product/TypeCount")).tag(tag).params("CountType", CountType).execute(callback);
    }

    /**
     * 获取 热款分类
     *
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void getHotClassify(Object tag, int theShopId, int parentClassId, int pageSize, JsonCallback<T> callback) {
        // Sends TheShopId, ParentClassId and PageSize unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("TheShopId", theShopId);
        httpParams.put("ParentClassId", parentClassId);
        httpParams.put("PageSize", pageSize);
        OkGo.<T>post(Api.getUrlFilter("/server/Home/IndexHotProductClassList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 上传在线时间
     *
     * @param tag
     * @param ChType
     * @param StartTime
     * @param EndTime
     * @param callback
     * @param <T>
     */
    public static <T> void postOnlineTime(Object tag, int ChType, String StartTime, String EndTime, JsonCallback<T> callback) {
        // StartTime and EndTime are strings in the caller's format, sent with the ChType int.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ChType", ChType);
        httpParams.put("StartTime", StartTime);
        httpParams.put("EndTime", EndTime);
        OkGo.<T>post(Api.getUrlFilter("/server/User/LoginState")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 收藏数据一键收藏
     */
    public static <T> void postChangeCollection(Object tag, int CollectionType, int CollectionId, JsonCallback<T> callback) {
        // Posts to the same CollectionAddRequest path as postShopCollection, but the caller picks
        // CollectionType.
        HttpParams httpParams = new HttpParams();
        httpParams.put("CollectionType", CollectionType);
        httpParams.put("CollectionId", CollectionId);
        OkGo.<T>post(Api.getUrlFilter("/server/Collection/CollectionAddRequest")).tag(tag).params(httpParams).execute(callback);
    }

    public static <T> void getOneClickUploadList(Object tag, int ProductId, JsonCallback<T> callback) {
        // Sends only ProductId.
        OkGo.<T>post(Api.getUrlFilter("/server/Search/GetProductUpLogRemindInfoList")).tag(tag).params("ProductId", ProductId).execute(callback);
    }

    /**
     * 一键上传
     */
    public static <T> void postBatchUpload(Object tag, int ProductId, String Etp_Types, JsonCallback<T> callback) {
        // Etp_Types is one string holding every target type for this product.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ProductId", ProductId);
        httpParams.put("Etp_Types", Etp_Types);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/BatchRecordProductUpload")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取上传记录
     *
     * @param tag
     * @param UploadStatus
     * @param PageIndex
     * @param PageSize
     * @param StartTime
     * @param EndTime
     * @param callback
     * @param <T>
     */
    public static <T> void getUploadRecordsList(Object tag, int UploadStatus, int PageIndex, int PageSize,
                                                String StartTime, String EndTime, JsonCallback<T> callback) {
        // StartTime and EndTime are strings, and paging and UploadStatus are ints.
        HttpParams httpParams = new HttpParams();
        httpParams.put("UploadStatus", UploadStatus);
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", PageSize);
        httpParams.put("StartTime", StartTime);
        httpParams.put("EndTime", EndTime);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/FindProductUploadRecordByPage")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取上传记录数量
     *
     * @param tag
     * @param StartTime
     * @param EndTime
     * @param callback
     * @param <T>
     */
    public static <T> void getUploadRecordCount(Object tag, String StartTime, String EndTime, JsonCallback<T> callback) {
        // Sends the same time window as getUploadRecordsList, without paging or status.
        HttpParams httpParams = new HttpParams();
        httpParams.put("StartTime", StartTime);
        httpParams.put("EndTime", EndTime);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/ProductUploadRecordCount")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 删除上传记录
     */
    public static <T> void postUploadRecordDelete(Object tag, long UploadRecordID, JsonCallback<T> callback) {
        // UploadRecordID is a long.
        OkGo.<T>post(Api.getUrlFilter("/server/Search/DeleteProductUploadRecord")).tag(tag).params("UploadRecordID", UploadRecordID).execute(callback);
    }

    /**
     * 训练营课程分享获取
     *
     * @param tag
     * @param NewsId
     * @param callback
     * @param <T>
     */
    public static <T> void getTrainingCampShareQrcode(Object tag, String NewsId, JsonCallback<T> callback) {
        // NewsId is a string.
        OkGo.<T>post(Api.getUrlFilter("/server/News/TrainingCampCourseQrCode")).tag(tag).params("NewsId", NewsId).execute(callback);
    }

    /**
     * 订单淘宝解密
     */
    public static <T> void postSynchroOrderTopDecrypt(Object tag, String Tid, JsonCallback<T> callback) {
        // Both decrypt calls send the single key Tid: this one to TaobaoOrder,
        // postSynchroOrderPddDecrypt to PddOrder.
        OkGo.<T>post(Api.getUrlFilter("/server/TaobaoOrder/Decrypt")).tag(tag).params("Tid", Tid).execute(callback);
    }

    /**
     * 订单拼多多解密
     */
    public static <T> void postSynchroOrderPddDecrypt(Object tag, String Tid, JsonCallback<T> callback) {
        // Sends the same Tid key as the Taobao decrypt, on the PddOrder path.
        OkGo.<T>post(Api.getUrlFilter("/server/PddOrder/Decrypt")).tag(tag).params("Tid", Tid).execute(callback);
    }

    /**
     * 订单备注修改
     */
    public static <T> void postOrderRemarks(Object tag, int orderId, String memoFlag, String memo, JsonCallback<T> callback) {
        // MemoFlag and Memo are strings and OrderId is an int.
        HttpParams httpParams = new HttpParams();
        httpParams.put("OrderId", orderId);
        httpParams.put("MemoFlag", memoFlag);
        httpParams.put("Memo", memo);
        OkGo.<T>post(Api.getUrlFilter("/server/Order/SetMemoMember")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 上传文件
     */
    public static <T> void uploadFile(Object tag, String resNameType, File file, JsonCallback<T> callback) {
        // Putting a File into HttpParams makes OkGo send a multipart body, with the file under
        // Filedata beside ResNameType as a text part.
        HttpParams httpParams = new HttpParams();
        httpParams.put("ResNameType", resNameType);
        httpParams.put("Filedata", file);
        OkGo.<T>post(Api.getUrlFilter("/server/Common/UploadFile")).params(httpParams).tag(tag).execute(callback);
    }

    /**
     * 获取手机验证码
     */
    public static <T> void getSendCommonCode(Object tag, String Receiver, JsonCallback<T> callback) {
        // Sends only Receiver.
        OkGo.<T>post(Api.getUrlFilter("/server/CheckCode/SendCommonCode")).tag(tag).params("Receiver", Receiver).execute(callback);
    }

    public static <T> void getProvinceCityDistrictList(Object tag, JsonCallback<T> callback) {
        // Parentid is always the string "0".
        OkGo.<T>post(Api.getUrlFilter("/server/Common/ProvincesAllList")).tag(tag).params("Parentid", "0").execute(callback);
    }

    public static <T> void getHoemTopClassify(Object tag, String AdvertisingType, int TheShopId, JsonCallback<T> callback) {
        // Sends AdvertisingType and TheShopId to AppCommonAdvertising, the same body
        // getOtherAdvertisement builds.
        HttpParams httpParams = new HttpParams();
        httpParams.put("AdvertisingType", AdvertisingType);
        httpParams.put("TheShopId", TheShopId);
        OkGo.<T>post(Api.getUrlFilter("/server/Advertising/AppCommonAdvertising")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 订单催发货
     */
    public static <T> void postOrderRemindShipment(Object tag, int OrderId, JsonCallback<T> callback) {
        // Sends only OrderId.
        OkGo.<T>post(Api.getUrlFilter("/server/Order/SetRemindDeliver")).tag(tag).params("OrderId", OrderId).execute(callback);
    }

    /**
     * 获取 必买专区
     */
    public static <T> void getMustTakeSpecialArea(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Seo/NkdIndex")).tag(tag).execute(callback);
    }

    /**
     * 获取 风格馆单品列表
     */
    public static <T> void getStyleMuseumGoodsList(Object tag, int PageIndex, int PageSize, int NkdId, int OrderFiled, int OrderType, JsonCallback<T> callback) {
        // Sends paging, NkdId and the sort pair unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", PageSize);
        httpParams.put("NkdId", NkdId);
        httpParams.put("OrderFiled", OrderFiled);
        httpParams.put("OrderType", OrderType);
        OkGo.<T>post(Api.getUrlFilter("/server/Seo/NkdProductList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 每日特卖列表
     */
    public static <T> void getDailySaleGoodsList(Object tag, int PageIndex, int PageSize, int ClassId, int ObjectId, int ObjectType, JsonCallback<T> callback) {
        // The caller picks page, class and object. OrderType 0 and OrderFiled 1 are constants, so
        // the sort cannot be changed through this method.
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", PageSize);
        httpParams.put("ClassId", ClassId);
        httpParams.put("ObjectId", ObjectId);
        httpParams.put("ObjectType", ObjectType);
        httpParams.put("OrderType", 0);
        httpParams.put("OrderFiled", 1);
        OkGo.<T>post(Api.getUrlFilter("/server/Search/MarketingProductList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 获取 必逛好店排行榜 商品列表
     */
    public static <T> void getMustFindShopRankingGoodsList(Object tag, int PageIndex, int PageSize, int OrderFiled, JsonCallback<T> callback) {
        // Sends paging and OrderFiled unchanged.
        HttpParams httpParams = new HttpParams();
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", PageSize);
        httpParams.put("OrderFiled", OrderFiled);
        OkGo.<T>post(Api.getUrlFilter("/server/Brand/MustFindBrandProductList")).tag(tag).params(httpParams).execute(callback);
    }

    /**
     * 新品店铺催上新
     */
    public static <T> void postRemindShopNew(Object tag, int BrandId, JsonCallback<T> callback) {
        // Sends only BrandId.
        OkGo.<T>post(Api.getUrlFilter("/server/Brand/BrandRemind")).tag(tag).params("BrandId", BrandId).execute(callback);
    }

    /**
     * 获取 店铺详情
     */
    public static <T> void getShopDetail(Object tag, int BrandId, JsonCallback<T> callback) {
        // Sends only BrandId.
        OkGo.<T>post(Api.getUrlFilter("/server/Common/BrandGet")).tag(tag).params("BrandId", BrandId).execute(callback);
    }

    /**
     * 获取 批量上传总开关
     */
    public static <T> void getBatchOnekeySwitch(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Auth/BatchOnekeySwitch")).tag(tag).execute(callback);
    }

    /**
     * 设置 批量上传总开关
     */
    public static <T> void postSetBatchOnekeySwitch(Object tag, int IsOpen, JsonCallback<T> callback) {
        // IsOpen is forwarded as the int the caller passes.
        OkGo.<T>post(Api.getUrlFilter("/server/Auth/SetBatchOnekeySwitch")).tag(tag).params("IsOpen", IsOpen).execute(callback);
    }

    /**
     * 店铺显示联系方式
     *
     * @param tag
     * @param BrandId
     * @param callback
     * @param <T>
     */
    public static <T> void postShopShowContact(Object tag, int BrandId, JsonCallback<T> callback) {
        // Sends only BrandId.
        OkGo.<T>post(Api.getUrlFilter("/server/Brand/ShowContact")).tag(tag).params("BrandId", BrandId).execute(callback);
    }

    /**
     * 获取 风格馆详情
     *
     * @param tag
     * @param NkdId
     * @param callback
     * @param <T>
     */
    public static <T> void getNkdInfo(Object tag, int NkdId, JsonCallback<T> callback) {
        // Sends only NkdId.
        OkGo.<T>post(Api.getUrlFilter("/server/Seo/NkdInfo")).tag(tag).params("NkdId", NkdId).execute(callback);
    }

    /**
     * 获取店铺主营类目
     *
     * @param tag
     * @param callback
     * @param <T>
     */
    public static <T> void getShopMainClass(Object tag, JsonCallback<T> callback) {
        // Sends no body fields.
        OkGo.<T>post(Api.getUrlFilter("/server/Class/BrandMainClassList")).tag(tag).execute(callback);
    }

    /**
     * 收货地址校验
     */
    public static <T> void postAddressVerify(Object tag, String ReceiveUser, String Province, String City, String District, String Address, JsonCallback<T> callback) {
        // The five address fields go into a map so they can be sent encrypted, as in
        // getAddressAnalysis.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("ReceiveUser", ReceiveUser);
        requestMap.put("Province", Province);
        requestMap.put("City", City);
        requestMap.put("District", District);
        requestMap.put("Address", Address);
        // The same Gson-then-DESUtil order applies here, and the ciphertext is the only body
        // field.
        OkGo.<T>post(Api.getUrlFilter("/server/Address/Verify")).params("EncryptSubmitInfo", DESUtil.encryptByDes(new Gson().toJson(requestMap))).tag(tag).execute(callback);
    }

}

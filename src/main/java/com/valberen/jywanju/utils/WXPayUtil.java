/*
 * Starts WeChat payments through the open SDK. paySdk copies server-issued payment parameters into
 * a PayReq, and miniPaySdk opens a mini program page at a given path. Both go through getApi,
 * which lazily creates and registers one shared IWXAPI and returns null with a toast when WeChat
 * is not installed. This api is a separate object from the one held by WXShareUtil, although both
 * use its app id.
 */
package com.valberen.jywanju.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valberen.jywanju.beans.WxPayBean;

/**
 * 微信支付工具类：APP 支付（结果回调 WXPayEntryActivity）和小程序支付/跳转
 * 未安装微信时只提示用户，不发起支付。
 */
public class WXPayUtil {

    public static IWXAPI msgApi;

    private static IWXAPI getApi(Context context) {
        if (msgApi == null) {
            // Passing the application context keeps the static field from referencing the calling
            // activity.
            msgApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WXShareUtil.APP_ID, true);
            msgApi.registerApp(WXShareUtil.APP_ID);
        }
        if (!msgApi.isWXAppInstalled()) {
            XToast.toast(context, "您还未安装微信客户端");
            return null;
        }
        return msgApi;
    }

    /**
     * 微信 APP 支付
     *
     * @param bean    后台返回的支付参数
     * @param extData 支付标识，WXPayEntryActivity 按它分发支付结果
     */
    public static void paySdk(Context context, WxPayBean bean, String extData) {
        IWXAPI api = getApi(context);
        if (api == null || bean == null) {
            return;
        }
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = bean.getPackageValue();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        request.extData = extData;
        // A false result means the request could not be handed to WeChat. A true result only means
        // the request was sent, not that the payment succeeded.
        if (!api.sendReq(request)) {
            XToast.toast(context, "微信支付调起失败");
        }
    }

    /**
     * 跳转微信小程序（小程序支付页或小程序页面）
     *
     * @param path 小程序页面路径（含参数）
     */
    public static void miniPaySdk(Context context, String path) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WXShareUtil.MINI_PROGRAM_USER_NAME;
        req.path = path;
        // Always opens the release build of the mini program. The result of sendReq is ignored
        // here, so a failed launch shows no toast.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}

/*
 * Shares content to WeChat through one static IWXAPI. Image shares go to a chat or to the moments
 * timeline. Goods, shop, special-area and custom shares all go through shareMiniProgram, which
 * builds a mini program card for a chat. regToWx stores the application context and registers the
 * api, and getApi repeats that registration lazily whenever a context is available. Every share
 * first passes getApi, which returns null and shows a toast when WeChat is missing, and send shows
 * a failure toast when the SDK refuses a request.
 */
package com.valberen.jywanju.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valberen.jywanju.network.Api;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 微信分享工具类（注册、分享图片/小程序卡片、客服）
 * 未安装微信时只提示用户，不分享。
 */
public class WXShareUtil {

    /**
     * 微信开放平台 AppID、小程序原始ID、企业微信客服（未配置真实值）
     */
    public static final String APP_ID = "wx0000000000000000";
    public static final String MINI_PROGRAM_USER_NAME = "gh_000000000000";
    private static final String CUSTOMER_SERVICE_CORP_ID = "ww0000000000000000";
    private static final String CUSTOMER_SERVICE_URL = "https://work.weixin.qq.com/kfid/kf0000000000000000";
    /**
     * 小程序卡片落地页：商品详情、店铺详情
     */
    private static final String MINI_GOODS_PATH = "/pages/details/goodsDetails/main?id=";
    private static final String MINI_SHOP_PATH = "/pages/details/shopDetails/main?id=";

    /**
     * Cleared by logoutToWx, so the next share that has a context registers again.
     */
    public static IWXAPI api;
    /**
     * Application context kept by regToWx. shareImage and consultService take no context and
     * depend on it, so before any registration they quietly do nothing.
     */
    private static Context mContext;

    /**
     * 注册到微信（MainActivity.onCreate）
     */
    public static void regToWx(Context context) {
        mContext = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * 从微信注销（MainActivity.onDestroy）
     */
    public static void logoutToWx(Context context) {
        if (api != null) {
            api.unregisterApp();
            // After unregistering and detaching, the reference is cleared so that getApi creates
            // and registers a new api on the next share.
            api.detach();
            api = null;
        }
    }

    /**
     * 取得已注册的 api；未注册时用 context 注册。未安装微信时提示并返回 null
     */
    private static IWXAPI getApi(Context context) {
        // With no context and no api, the call returns null without a toast, because there is no
        // context to show one with.
        if (api == null && context != null) {
            regToWx(context);
        }
        if (api == null) {
            return null;
        }
        if (!api.isWXAppInstalled()) {
            // When the caller passed a null context, the toast falls back to the stored
            // application context; XToast skips a null context entirely.
            XToast.toast(context != null ? context : mContext, "您还未安装微信客户端");
            return null;
        }
        return api;
    }

    /**
     * 分享图片
     *
     * @param isFriend true 微信好友，false 朋友圈
     */
    public static void shareImage(Bitmap bitmap, boolean isFriend) {
        IWXAPI wxapi = getApi(mContext);
        if (wxapi == null || bitmap == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The full bitmap goes into the image object, while a scaled JPEG copy kept within the
        // size limit goes into thumbData.
        msg.thumbData = thumbData(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = CommonUtil.buildTransaction("img");
        req.message = msg;
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxapi.sendReq(req);
    }

    /**
     * 分享小程序页面（专区、榜单等）
     *
     * @param imagePath 卡片图片路径
     * @param desc      标题
     * @param url       小程序页面路径
     */
    public static void shareCustom(Context context, String imagePath, String desc, String url) {
        // The card gets an empty description here. A null or empty imagePath means the card has no
        // thumbnail.
        shareMiniProgram(context, decode(imagePath), desc, "", url);
    }

    /**
     * 分享商品（小程序商品详情）
     */
    public static void shareGoods(Context context, File file, int goodsId, String title, String desc) {
        // Example: goodsId 15 gives the path /pages/details/goodsDetails/main?id=15. A null file
        // leaves the card without a thumbnail.
        shareMiniProgram(context, decode(file == null ? null : file.getPath()), title, desc, MINI_GOODS_PATH + goodsId);
    }

    /**
     * 分享店铺（小程序店铺详情）
     */
    public static void shareShop(Context context, String path, int shopId, String title, String desc) {
        shareMiniProgram(context, decode(path), title, desc, MINI_SHOP_PATH + shopId);
    }

    /**
     * 分享专区（小程序专区落地页）
     */
    public static void shareSpecialArea(Context context, String path, String desc, String url) {
        // Same card shape as shareCustom: desc becomes the title and the description stays empty.
        shareMiniProgram(context, decode(path), desc, "", url);
    }

    /**
     * 联系客服（企业微信客服）
     */
    public static void consultService() {
        IWXAPI wxapi = getApi(mContext);
        if (wxapi == null) {
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = CUSTOMER_SERVICE_CORP_ID;
        req.url = CUSTOMER_SERVICE_URL;
        // Goes through send, so a refused request shows the share failure toast.
        send(wxapi, req);
    }

    private static void shareMiniProgram(Context context, Bitmap bitmap, String title, String desc, String path) {
        IWXAPI wxapi = getApi(context);
        if (wxapi == null) {
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = Api.BASE_URL;   //低版本微信打开的网页
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = MINI_PROGRAM_USER_NAME;
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = desc;
        // Without a bitmap, the card is still sent, just with no thumbnail.
        if (bitmap != null) {
            msg.thumbData = thumbData(bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = CommonUtil.buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;   //小程序卡片只支持会话
        send(wxapi, req);
    }

    private static void send(IWXAPI wxapi, BaseReq req) {
        if (!wxapi.sendReq(req)) {
            // Always uses the stored application context, even when shareMiniProgram was given its
            // own context.
            XToast.toast(mContext, "分享失败");
        }
    }

    private static Bitmap decode(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }
        // decodeFile returns null for a missing or undecodable file, and callers treat that as no
        // thumbnail.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 缩略图（微信限制 128KB 以内）
     */
    private static byte[] thumbData(Bitmap bitmap) {
        // Scales to 300 px wide and keeps the aspect ratio. Example: 1080x1920 gives 300 * 1920 /
        // 1080 = 533 px tall. The Math.max calls keep a zero width from dividing by zero and keep
        // the height at least 1.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 300, Math.max(1, 300 * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 90;
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Recompresses at 10 points lower quality while the JPEG is over 128 KB. The last attempt
        // is at quality 10, after which the loop stops whatever the size.
        while (output.size() > 128 * 1024 && quality > 10) {
            output.reset();
            quality -= 10;
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        return output.toByteArray();
    }
}

/*
 * Receives WeChat's callback intents for login and sharing and passes them to the shared
 * WXShareUtil.api, which calls back into onResp. A successful login response tagged with the
 * "wechat_login" state is turned into a WXLoginMsgBean carrying the auth code and posted on
 * EventBus. Every other response is handled without posting anything. The screen then closes.
 */
package com.valberen.jywanju.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valberen.jywanju.beans.WXLoginMsgBean;
import com.valberen.jywanju.utils.WXShareUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 在 onCreate/onNewIntent 中调用api的handleIntent方法以收到微信的回调；onResp方法处理微信的各种回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the shared api was never created in this process, nothing can decode the intent, so
        // the screen closes at once instead of waiting for a callback.
        if (WXShareUtil.api != null) {
            WXShareUtil.api.handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent pointing at the newest callback when WeChat
        // reuses an existing instance of this screen.
        setIntent(intent);
        if (WXShareUtil.api != null) {
            WXShareUtil.api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        /**
         * 1.登录的Resp
         * 注意：判断登录后获取的state和code这两个字段，来区分是登录还是分享的Resp回调
         * 2.分享的Resp(onResp)
         * 获取到分享的BaseResp后，可以根据errCode字段值来判断分享是否成功
         */
        String state = "";
        String code = "";
        if (baseResp != null) {
            try {
                // A share response is not a SendAuth.Resp, so the cast throws and is caught here.
                // That leaves state empty, which sends share results to the else branch below.
                state = ((SendAuth.Resp)baseResp).state;
                code = ((SendAuth.Resp)baseResp).code;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The "wechat_login" state tells a login result apart from a share result; only a
        // successful login posts the code, with status 1.
        if (TextUtils.equals(state,"wechat_login") && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            WXLoginMsgBean msgBean = new WXLoginMsgBean(1,code);
            EventBus.getDefault().post(msgBean);
        } else {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:

                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:

                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:

                    break;
            }
        }
        // Closing after every response means the screen never stays on top of the app once the
        // callback is handled.
        finish();
    }
}

/*
 * Receives WeChat Pay result intents and hands them to the shared static WXPayUtil.msgApi, which
 * calls back into onResp. onResp handles pay responses only. It reads the extData tag that comes
 * back with the result and uses it to choose one of three EventBus bean types. It posts that bean
 * with a status code mapped from the SDK error code and the tag itself. Subscribers elsewhere in
 * the app act on those events. Every response closes the screen after handling.
 */
package com.valberen.jywanju.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valberen.jywanju.beans.PayMsgBean;
import com.valberen.jywanju.beans.PickUpCashierPayMsgBean;
import com.valberen.jywanju.beans.PickUpPayMsgBean;
import com.valberen.jywanju.utils.WXPayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 在 onCreate/onNewIntent 中调用api的handleIntent方法以收到微信的回调；onResp方法处理微信支付的回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * WeChat starts this screen with the payment outcome. msgApi is set up when a payment is
     * started; in a restarted process it is still null and the screen just closes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (WXPayUtil.msgApi != null) {
            WXPayUtil.msgApi.handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step when WeChat delivers a later result to an
        // instance that is already running.
        setIntent(intent);
        WXPayUtil.msgApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

	@Override
	public void onResp(BaseResp resp) {
        // Every response is logged with its error code, including responses that are not payments
        // and are otherwise ignored.
        Log.e(TAG, "onPayFinish, errCode = " + resp.errCode);
        // The cast to PayResp on the next line depends on this type check. Any other response type
        // skips straight to finish.
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            // The extData tag chooses the branch below and is also copied into the posted bean.
            // This lets subscribers of a shared bean type tell apart which payment flow the result
            // belongs to.
            String extData = ((PayResp) resp).extData;
            switch (extData) {
                /*充值微信支付回调处理*/
                case "RechargePay": {
                    // Status mapping used by every branch: errCode 0 (ERR_OK) becomes 1, -1
                    // (ERR_COMM) becomes 0, and -2 (ERR_USER_CANCEL) becomes 2. For example, a
                    // user who backs out of a recharge posts PayMsgBean(2, "RechargePay"). Any
                    // other error code posts nothing.
                    switch (resp.errCode){
                        case 0: {
                            PayMsgBean msgBean = new PayMsgBean(1, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                        case -1: {
                            PayMsgBean msgBean = new PayMsgBean(0, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                        case -2: {
                            PayMsgBean msgBean = new PayMsgBean(2, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                    }
                }
                break;
                /*保证金充值微信支付回调处理*/
                case "BondRechargePay": {
                    switch (resp.errCode){
                        case 0: {
                            PayMsgBean msgBean = new PayMsgBean(1, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                        case -1: {
                            PayMsgBean msgBean = new PayMsgBean(0, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                        case -2: {
                            PayMsgBean msgBean = new PayMsgBean(2, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                    }
                }
                break;
                // Order payments also post PayMsgBean, with "orderPayTag" as the distinguishing
                // tag and the same 1/0/2 status mapping.
                case "orderPayTag": {
                    switch (resp.errCode){
                        case 0: {
                            PayMsgBean msgBean = new PayMsgBean(1, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                        case -1: {
                            PayMsgBean msgBean = new PayMsgBean(0, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                        case -2: {
                            PayMsgBean msgBean = new PayMsgBean(2, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                    }
                }
                break;
                // Pick-up order results post a separate PickUpPayMsgBean type. Only subscribers to
                // that type receive them, and the status mapping is unchanged.
                case "pickUpOrderPayTag": {
                    switch (resp.errCode){
                        case 0: {
                            PickUpPayMsgBean msgBean = new PickUpPayMsgBean(1, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                        case -1: {
                            PickUpPayMsgBean msgBean = new PickUpPayMsgBean(0, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                        case -2: {
                            PickUpPayMsgBean msgBean = new PickUpPayMsgBean(2, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                    }
                }
                break;
                // Cashier pick-up results get their own PickUpCashierPayMsgBean type, so they
                // reach none of the subscribers above.
                case "pickUpCashierOrderPayTag": {
                    switch (resp.errCode){
                        case 0: {
                            PickUpCashierPayMsgBean msgBean = new PickUpCashierPayMsgBean(1, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                        case -1: {
                            PickUpCashierPayMsgBean msgBean = new PickUpCashierPayMsgBean(0, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                        case -2: {
                            PickUpCashierPayMsgBean msgBean = new PickUpCashierPayMsgBean(2, extData);
                            //发送event
                            EventBus.getDefault().post(msgBean);
                        }
                        break;
                    }
                }
                break;
                // A tag that matches none of the cases posts no event. The result is only logged
                // above.
                default:
                    break;
            }
		}
        // The screen closes after every response, whatever its type, tag or error code.
        finish();
	}
}

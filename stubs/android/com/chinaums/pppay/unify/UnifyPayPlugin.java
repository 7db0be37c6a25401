// Stand-in for the ChinaUMS unified pay SDK (not served): no payment is made; requests stay unpaid.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

public class UnifyPayPlugin {

    private static UnifyPayPlugin sInstance;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UnifyPayPlugin();
        }
        return sInstance;
    }

    /** Launches no payment app: the order stays unpaid, which the app learns when it polls its server. */
    public void sendPayRequest(UnifyPayRequest request) {
        Log.w("UnifyPayPlugin", "payment channel " + (request == null ? null : request.payChannel)
                + " is not available: nothing paid");
    }
}

package com.valberen.jywanju.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valberen.jywanju.utils.WXShareUtil;

/**
 * Target of the customer-service notification (CommonUtil.sendServiceNotice). It has no screen of
 * its own: it opens the customer-service chat and closes; when the app was not running, the main
 * screen is started underneath so that the user comes back into the app.
 */
public class ServiceMessageTransferActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        WXShareUtil.consultService();
        finish();
    }
}

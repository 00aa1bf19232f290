/*
 * Handles a dispatch push by opening MainActivity with a bundle whose "type" is 2; the passed
 * object is not read.
 */
package com.ralrezo.driverapp.jump;

import android.os.Bundle;

import com.ralrezo.driverapp.client.DriverApp;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.util.IntentUtils;

/**
 * 通知栏消息跳转（打开主页运单页）
 */

public class WayBillJump implements JumpAdapter {



    @Override
    public void dispatchJump(Object object) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",2);
        // Starts the activity from the application instance, not from an activity.
        IntentUtils.startActivity(DriverApp.getInstance(), MainActivity.class,bundle);
    }
}

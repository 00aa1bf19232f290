/*
 * Starts the MyLocation service when a broadcast arrives and ServiceUtils reports it not running;
 * for the destroy action it starts it again either way.
 */
package com.ralrezo.driverapp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrezo.driverapp.util.ServiceUtils;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean timerService = ServiceUtils.isServiceRunning(context, MyLocation.class.getName());
        if (!timerService) {
            context.startService(new Intent(context, MyLocation.class));
        }

        // Calling startService on a service that is already running only delivers another start
        // command to it.
        if ("com.dbjtech.waiqin.destroy".equals(intent.getAction())) {
            //启动后台service服务
            context.startService(new Intent(context, MyLocation.class));
        }
    }
}

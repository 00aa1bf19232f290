package com.tencent.bugly.beta.tinker;

import android.app.Application;

import com.ralrezo.driverapp.client.DriverApp;

/**
 * Stand-in for Bugly's Tinker hot-fix manager (crashreport_upgrade). The app only asks it for the
 * running Application, which here is the app's own DriverApp instance.
 */
public class TinkerManager {

    public static Application getApplication() {
        return DriverApp.getInstance();
    }
}

/*
 * Checks by class name whether a service appears in the ActivityManager's list of running
 * services.
 */
package com.ralrezo.driverapp.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether one of this app's services is running.
 */
public class ServiceUtils {

    /**
     * @param serviceClassName the service's class name, e.g. MyLocation.class.getName()
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for as many entries as the system will return; on newer Android
        // versions the list covers only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // The match is exact on the full class name, so a simple name never matches.
            if (info.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Reads this app's PackageInfo through the DriverApp instance and exposes its version code and
 * name, falling back to 0 and "" when the lookup fails.
 */
package com.ralrezo.driverapp.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralrezo.driverapp.client.DriverApp;

/**
 * This app's installed versionCode and versionName.
 */
public class VersionUtils {

    /**
     * 0 if the package cannot be read.
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * "" if the package cannot be read.
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        // versionName can be null even when the package is found, hence the second check.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        DriverApp app = DriverApp.getInstance();
        try {
            // Flags 0 request only the basic fields, which include both version values.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}

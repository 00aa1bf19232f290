/*
 * Builds device identifiers from platform settings, falling back to a stored or fixed value when
 * the lookup throws.
 */
package com.ralrezo.driverapp.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ralrezo.driverapp.client.DataModel;

public class DeviceUtils {

    public static String getUniqueId(Context context) {
        String uniqueId;
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Concatenates ANDROID_ID and Build.SERIAL; if reading them throws, the UUID held by
            // DataModel is returned instead.
            uniqueId = androidId + Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
            uniqueId = DataModel.getInstance().getUUid();
        }
        return uniqueId;
    }

    public static String getImei(Context context) {
        // Returned unchanged if the telephony lookup throws, for example a SecurityException when
        // the phone-state permission is missing.
        String imei = "myTrace";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId(); //获取本机imei
        } catch (Exception ignored) {

        }
        return imei;


    }
}

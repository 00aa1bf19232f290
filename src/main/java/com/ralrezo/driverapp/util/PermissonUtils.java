/*
 * Wraps the platform permission check with an inverted result, where true means the permission is
 * not granted.
 */
package com.ralrezo.driverapp.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

/**
 * 检查权限
 */

public class PermissonUtils {

    /**
     * 检查是否具有某个权限
     * @param context
     * @param permission
     * @return true:没有该权限，false:有该权限
     */
    public static boolean checkPermison(@NonNull Context context, @NonNull String permission) {
        // Any status other than granted counts as missing.
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }
}

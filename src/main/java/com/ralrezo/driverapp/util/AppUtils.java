package com.ralrezo.driverapp.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * App-state helpers for push handling: whether the app is in the background, which of its
 * activities is in front, and launching it.
 */
public class AppUtils {

    /**
     * True unless this app's process is the foreground one.
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * The package of the activity on top of this app's task, or null when the app has no
     * activity open.
     */
    public static String getCurrentAppPackage(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks == null) {
            return null;
        }
        for (ActivityManager.AppTask task : tasks) {
            ComponentName top = task.getTaskInfo().topActivity;
            if (top != null) {
                return top.getPackageName();
            }
        }
        return null;
    }

    /**
     * Starts the app's launcher activity in a new task.
     */
    public static void startApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }
}

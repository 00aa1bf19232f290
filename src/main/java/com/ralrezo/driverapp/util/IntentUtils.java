/*
 * Wraps activity launches and results so that a caller can pass a bundle and optionally finish the
 * current screen in one call. Fragment overloads take their host activity and delegate to the
 * Activity overloads. setBundle and setFinishActivity are the shared last steps, and the bundle
 * may be null everywhere. startCall either places a call or opens the dialer, depending on the
 * call permission.
 */
package com.ralrezo.driverapp.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IntegerRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * @Title: 界面跳转的辅助类
 */
public class IntentUtils {
    /**
     * 默认不关闭当前页面
     */
    private static final boolean DEFAULT_IS_FINISH = false;

    /**
     * 不带任何参数跳转，不关闭当前页面
     * @param component {@link android.app.Activity} or {@link android.support.v4.app.Fragment}
     * @param cls       目标界面
     */
    public static void startActivity(@NonNull Object component, @NonNull Class cls) {
        // Checks for Fragment and then for Activity; any other object type starts nothing.
        if (component instanceof Fragment) {
            // getActivity returns null for a fragment that is not attached, so call this only
            // while the fragment is attached.
            startActivity(((Fragment) component).getActivity(), cls, null, DEFAULT_IS_FINISH);
        }

        if (component instanceof Activity) {
            startActivity(((Activity) component), cls, null, DEFAULT_IS_FINISH);
        }
    }

    /**
     * 不带返回值的跳转
     *
     * @param context
     * @param cls
     * @param bundle
     */
    public static void startActivity(@NonNull Context context, @NonNull Class cls, Bundle bundle) {
        // Null arguments make this a no-op despite the NonNull annotations.
        if (context != null && cls != null) {
            Intent intent = new Intent(context, cls);
            setBundle(intent, bundle);
            // A context that is not an activity, such as the application context, has no task to
            // join, so NEW_TASK is needed to start an activity from it.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 不带返回值跳转
     * 不带返回值的跳转
     *
     * @param fragment
     * @param cls
     * @param bundle
     * @param isFinish
     */
    public static void startActivity(@NonNull Fragment fragment, @NonNull Class cls, Bundle bundle, boolean isFinish) {
        startActivity(fragment.getActivity(), cls, bundle, isFinish);
    }

    /**
     * 不带返回值的跳转
     *
     * @param activity
     * @param cls
     * @param bundle
     * @param isFinish
     */
    public static void startActivity(@NonNull Activity activity, @NonNull Class cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(activity, cls);
        setBundle(intent, bundle);
        // Finishing, when requested, happens only after the launch has been issued.
        activity.startActivity(intent);
        setFinishActivity(activity, isFinish);
    }

    /**
     * 带返回值的跳转，期望在target页面使用Intent返回数据
     *
     * @param fragment
     * @param cls
     * @param bundle
     * @param requestCode
     */
    public static void startActivityForResult(@NonNull Fragment fragment, @NonNull Class cls, Bundle bundle, int requestCode) {
        startActivityForResult(fragment.getActivity(), cls, bundle, requestCode);
    }

    /**
     * 带返回值的跳转，期望在target页面使用Intent返回数据
     *
     * @param activity
     * @param cls
     * @param bundle
     * @param requestCode
     */
    public static void startActivityForResult(@NonNull Activity activity, @NonNull Class cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        setBundle(intent, bundle);
        // The result reaches the activity's onActivityResult with this requestCode; the Fragment
        // overload also routes it to the activity, not to the fragment.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 返回数据
     *
     * @param resultCode
     * @param activity
     * @param cls
     * @param bundle
     * @param isFinish
     */
    public static void returnActivityForResult(@IntegerRes int resultCode, @NonNull Activity activity, @NonNull Class cls, Bundle bundle, boolean isFinish) {
        // setResult starts nothing, so this intent only carries the bundle back to the caller
        // along with its class and flag.
        Intent intent = new Intent(activity, cls);
        setBundle(intent, bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The caller receives resultCode and these extras only when this activity finishes, either
        // here through isFinish or later.
        activity.setResult(resultCode, intent);
        setFinishActivity(activity, isFinish);
    }


    /**
     * Places the call directly when CALL_PHONE is granted; otherwise it opens the dialer prefilled
     * with the number, which needs no permission.
     */
    public static void startCall(@NonNull Activity activity,String tel){
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+tel));

            try {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    intent.setAction(Intent.ACTION_DIAL);
                }
                activity.startActivity(intent);
            } catch (Exception e) {
                // If the launch throws, it falls back to the dialer; if that also fails, the first
                // exception is printed.
                intent.setAction(Intent.ACTION_DIAL);
                try {
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                    e.printStackTrace();
                }
            }
    }


    /**
     * A null bundle adds no extras.
     */
    private static void setBundle(@NonNull Intent intent, Bundle bundle) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }
    }

    private static void setFinishActivity(@NonNull Activity activity, boolean isFinish) {
        if (isFinish) {
            activity.finish();
        }
    }
}

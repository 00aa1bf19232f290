package com.ralrezo.driverapp.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the activities pushed to it so that logout or a password change can finish them
 * all. Activities are held weakly, so one that is gone is simply skipped.
 */
public class MyActivityManager {

    private static final MyActivityManager INSTANCE = new MyActivityManager();

    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    public void pushOneActivity(Activity activity) {
        mActivities.add(new WeakReference<>(activity));
    }

    public void finishAllActivity() {
        for (WeakReference<Activity> ref : mActivities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}

/*
 * Opens the app screen for a push message that arrives as a serialized GtPushBean extra.
 * onHandleIntent runs on the IntentService worker thread and passes the bean to dispatchPush. That
 * method either jumps through JumpManager at once, or starts the app and jumps after 500 ms on the
 * main looper. The bean is kept in a static field that a local broadcast receiver also reads. If
 * the app was started from the background and ACTION_START_APP arrives while a bean is still
 * stored, the receiver sends the bean back to this service as a new intent.
 */
package com.ralrezo.driverapp.service;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.ralrezo.driverapp.bean.GtPushBean;
import com.ralrezo.driverapp.jump.JumpManager;
import com.ralrezo.driverapp.util.AppUtils;
import com.ralrezo.driverapp.util.LogUtil;

public class PushService extends IntentService {
    private static final String TAG = "PushService";

    public static final String ACTION_START_APP = "com.ralrezo.driverapp.receiver.START_APP";

    public static final String ACTION_NAME = "com.ralrezo.driverapp.PUSH_SERVICE";
    public static final String EXTRA_PUSH_INFO = "EXTRA_PUSH_INFO";

    /**
     * Set only on the background path and reset by the receiver, so one start request leads to at
     * most one resend.
     */
    private boolean isRequestStartApp = false;
    /**
     * Bound to the main looper so the delayed jumps run on the UI thread rather than on the worker
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private static GtPushBean mGtPushBean;

    public PushService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here and unregistering in onDestroy ties the receiver to the service's
        // lifetime.
        registerAppStarted();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(mAppStartedReceiver);
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent.hasExtra(EXTRA_PUSH_INFO)) {
            GtPushBean gtPushBean = (GtPushBean) intent.getSerializableExtra(EXTRA_PUSH_INFO);
            if (gtPushBean == null) {
                return;
            }
            LogUtil.d(TAG + "-1-" + gtPushBean.toString());
            dispatchPush(gtPushBean);
        }
    }

    private void dispatchPush(GtPushBean gtPushBean) {
        mGtPushBean = gtPushBean;
        LogUtil.d(TAG + "-2-");

        if (!AppUtils.isBackground(getApplication())) {
            //app在前台
            if (AppUtils.getCurrentAppPackage(getApplicationContext()) != null) {
                //直接跳转
                JumpManager.getInstance().jumpActivity(mGtPushBean);
            } else {
                //打开App，延时跳转
                AppUtils.startApp(getApplication());
                mHandler.postDelayed(() -> {
                    LogUtil.d(TAG + "-5-");
                    JumpManager.getInstance().jumpActivity(gtPushBean);
                }, 500);
            }

            // The field is cleared at once; the delayed lambda above uses the captured parameter,
            // so it still has the bean.
            mGtPushBean = null;


        } else {
            LogUtil.d(TAG + "-2-3-");
            //app在后台，打开App，延时跳转
            isRequestStartApp = true;
            AppUtils.startApp(getApplication());
            mHandler.postDelayed(() -> {
                LogUtil.d(TAG + "-2-4-");
                // Reads and clears the field when the delay ends, so the jump happens only if a
                // bean is still stored 500 ms later.
                GtPushBean pending = mGtPushBean;
                mGtPushBean = null;
                if (pending != null) {
                    JumpManager.getInstance().jumpActivity(pending);
                }
            }, 500);
        }
    }

    private void dispatchPushIntent(GtPushBean gtPushBean) {
        Intent intent = new Intent(ACTION_NAME);
        // setPackage keeps the intent inside this app; the bean comes back through onHandleIntent
        // and dispatchPush.
        intent.setPackage(getPackageName());
        intent.putExtra(PushService.EXTRA_PUSH_INFO, gtPushBean);
        startService(intent);
    }

    private BroadcastReceiver mAppStartedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d("PushService " + TAG + "-6-" + intent.getAction());
            if (ACTION_START_APP.equals(intent.getAction())) {
                // Acts only when this service asked for the start and a bean is still stored; the
                // flag is reset before the resend.
                if (isRequestStartApp) {
                    if (mGtPushBean != null) {
                        isRequestStartApp = false;
                        dispatchPushIntent(mGtPushBean);
                    }
                }
            }
        }
    };

    private void registerAppStarted() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_START_APP);
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(mAppStartedReceiver, filter);
    }
}

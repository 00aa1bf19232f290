package com.ralrezo.driverapp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.trace.api.fence.MonitoredStatus;
import com.baidu.trace.api.fence.MonitoredStatusByLocationRequest;
import com.baidu.trace.api.fence.MonitoredStatusByLocationResponse;
import com.baidu.trace.api.fence.MonitoredStatusInfo;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;
import com.ralrezo.driverapp.client.DriverApp;
import com.ralrezo.driverapp.listener.CustomOnFenceListener;
import com.ralrezo.driverapp.util.LogUtil;

/**
 * Location service around the Baidu LocationClient. The static API starts and stops location and
 * hands every fix to the registered listeners: one page listener (getLocation, the last page to
 * register wins) and a second one that its owner removes again (setLocationListener, used by the
 * navigator until its first fix). While a
 * PanRankListener is set, the next fix is checked against the trace fences, and the listener
 * learns whether the driver is inside a queueing area, with the fix's address.
 * When the service is destroyed it broadcasts {@link #ACTION_DESTROY}, which BootReceiver answers
 * by starting it again.
 */
public class MyLocation extends Service {

    public static final String ACTION_DESTROY = "com.dbjtech.waiqin.destroy";
    /**
     * Milliseconds between fixes while location runs.
     */
    private static final int SCAN_SPAN = 10 * 1000;

    public interface LocationListener {
        void getLocationSucceed(BDLocation bdLocation);
    }

    public interface PanRankListener {
        /**
         * @param inSave  true when the fix lies inside a queueing fence
         * @param address the fix's address
         */
        void onPanRank(boolean inSave, String address);
    }

    private static LocationClient mLocationClient;
    private static Context mClientContext;
    private static LocationListener mLocationListener;
    private static LocationListener mSecondListener;
    private static PanRankListener mPanRankListener;
    /**
     * True while a fence query for the pan-rank listener is waiting for its answer, so later fixes
     * do not send another one.
     */
    private static boolean mPanChecking = false;

    private static final BDAbstractLocationListener mBDListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            LogUtil.d("MyLocation-" + location);
            if (mLocationListener != null) {
                mLocationListener.getLocationSucceed(location);
            }
            if (mSecondListener != null) {
                mSecondListener.getLocationSucceed(location);
            }
            if (mPanRankListener != null && !mPanChecking) {
                checkPanRank(location);
            }
        }
    };

    /**
     * Starts location, or asks for a fresh fix when it already runs.
     */
    public static void start(Context context) {
        // A client stays bound to the application it was made for.
        if (mLocationClient == null || mClientContext != context.getApplicationContext()) {
            stop();
            mClientContext = context.getApplicationContext();
            mLocationClient = new LocationClient(mClientContext);
            LocationClientOption option = new LocationClientOption();
            option.setScanSpan(SCAN_SPAN);
            option.setOpenGps(true);
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(mBDListener);
        }
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    public static void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Sets the page listener that gets every fix from now on; it replaces the previous one.
     */
    public static void getLocation(LocationListener listener) {
        mLocationListener = listener;
    }

    /**
     * Sets the second listener, which its owner removes with unregisterLocationListener.
     */
    public static void setLocationListener(LocationListener listener) {
        mSecondListener = listener;
    }

    public static void unregisterLocationListener() {
        mSecondListener = null;
    }

    /**
     * The next fix is checked for this listener, even if an earlier check is still unanswered.
     */
    public static void setPanRankListener(PanRankListener listener) {
        mPanRankListener = listener;
        mPanChecking = false;
    }

    public static void unSetPanRankListener() {
        mPanRankListener = null;
    }

    /**
     * Asks the trace service whether the fix lies inside any fence of the driver ("default"
     * monitored person). The answer reaches the listener that was set when the fix came in,
     * unless it has been removed meanwhile.
     */
    private static void checkPanRank(final BDLocation location) {
        final PanRankListener listener = mPanRankListener;
        mPanChecking = true;
        MonitoredStatusByLocationRequest request = MonitoredStatusByLocationRequest.buildServerRequest(
                DriverApp.getInstance().getTag(), DriverApp.BAIDU_SERVICE_ID, "default", null,
                new LatLng(location.getLatitude(), location.getLongitude()), CoordType.bd09ll, 0, 1);
        DriverApp.getInstance().mLBSTraceClient.queryMonitoredStatusByLocation(request, new CustomOnFenceListener() {
            @Override
            public void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response) {
                super.onMonitoredStatusByLocationCallback(response);
                boolean inside = false;
                if (response.getMonitoredStatusInfos() != null) {
                    for (MonitoredStatusInfo info : response.getMonitoredStatusInfos()) {
                        if (MonitoredStatus.in.equals(info.getMonitoredStatus())) {
                            inside = true;
                        }
                    }
                }
                mPanChecking = false;
                if (listener == mPanRankListener) {
                    listener.onPanRank(inside, location.getAddrStr());
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        start(this);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sendBroadcast(new Intent(ACTION_DESTROY).setPackage(getPackageName()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

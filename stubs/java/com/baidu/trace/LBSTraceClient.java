// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.fence.MonitoredStatus;
import com.baidu.trace.api.fence.MonitoredStatusByLocationRequest;
import com.baidu.trace.api.fence.MonitoredStatusByLocationResponse;
import com.baidu.trace.api.fence.MonitoredStatusInfo;
import com.baidu.trace.api.fence.OnFenceListener;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.TraceLocation;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Trace client without a trace server. Starting and stopping a trace or its gathering answer
 * each callback with status 0. The latest point and the real-time location are the device's
 * last known fix from LocationManager (status 1 when none is known). The fence answer compares
 * the point's distance from the fence centre with the radius, both read from the class-path file
 * baidu-stub-fence.properties (latitude, longitude, radius in metres); system properties
 * baidu.stub.fence.latitude / .longitude / .radius override the file. Every answer is posted to
 * the main thread.
 */
public class LBSTraceClient {
    private static final String FENCE = "baidu-stub-fence.properties";
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int gatherInterval;
    private int packInterval;
    /** The trace last started and not stopped since, by any client (for tests). */
    private static Trace started;

    public LBSTraceClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        started = trace;
        handler.post(() -> listener.onStartTraceCallback(0, "success"));
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        started = null;
        handler.post(() -> listener.onStopTraceCallback(0, "success"));
    }

    /**
     * The trace last started and not stopped since, or null (for tests).
     */
    public static Trace getStartedTrace() {
        return started;
    }

    public void startGather(OnTraceListener listener) {
        handler.post(() -> listener.onStartGatherCallback(0, "success"));
    }

    public void stopGather(OnTraceListener listener) {
        handler.post(() -> listener.onStopGatherCallback(0, "success"));
    }

    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        Location fix = lastKnown();
        final LatestPointResponse response = fix == null ? new LatestPointResponse(1, null)
                : new LatestPointResponse(0, new LatestPoint(new LatLng(fix.getLatitude(), fix.getLongitude()), fix.getTime()));
        handler.post(() -> listener.onLatestPointCallback(response));
    }

    public void queryRealTimeLoc(LocRequest request, OnEntityListener listener) {
        Location fix = lastKnown();
        final TraceLocation location = fix == null ? new TraceLocation(1, null)
                : new TraceLocation(0, new LatLng(fix.getLatitude(), fix.getLongitude()));
        handler.post(() -> listener.onReceiveLocation(location));
    }

    public void queryMonitoredStatusByLocation(MonitoredStatusByLocationRequest request, OnFenceListener listener) {
        Properties fence = new Properties();
        try (InputStream in = LBSTraceClient.class.getClassLoader().getResourceAsStream(FENCE)) {
            fence.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        double lat = Double.parseDouble(System.getProperty("baidu.stub.fence.latitude", fence.getProperty("latitude")));
        double lng = Double.parseDouble(System.getProperty("baidu.stub.fence.longitude", fence.getProperty("longitude")));
        double radius = Double.parseDouble(System.getProperty("baidu.stub.fence.radius", fence.getProperty("radius")));
        float[] distance = new float[1];
        Location.distanceBetween(request.getLatLng().latitude, request.getLatLng().longitude, lat, lng, distance);
        MonitoredStatus status = distance[0] <= radius ? MonitoredStatus.in : MonitoredStatus.out;
        List<Long> ids = request.getFenceIds() != null ? request.getFenceIds() : Collections.singletonList(0L);
        List<MonitoredStatusInfo> infos = new ArrayList<>();
        for (Long id : ids) {
            infos.add(new MonitoredStatusInfo(id, status));
        }
        final MonitoredStatusByLocationResponse response = new MonitoredStatusByLocationResponse(infos);
        handler.post(() -> listener.onMonitoredStatusByLocationCallback(response));
    }

    /**
     * The most recent last known fix of the enabled providers; null without one or without
     * location permission.
     */
    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return best;
    }
}

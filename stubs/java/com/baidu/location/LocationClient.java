// Plain stand-in for the Baidu Location SDK (com.baidu.location); not the vendor's code.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client over Android's LocationManager. start() hands the last known fix to the
 * listeners and then follows the enabled providers (GPS only when the option allows it);
 * requestLocation() hands over the last known fix again. Fixes arrive on the main thread.
 * Without location permission or a known fix nothing is delivered.
 */
public class LocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
            if (option.scanSpan < 1000) {
                manager.removeUpdates(this);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        requestLocation();
        try {
            for (String provider : manager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)
                        || (LocationManager.GPS_PROVIDER.equals(provider) && !option.openGps)) {
                    continue;
                }
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0f, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    /**
     * Hands the most recent last known fix of all enabled providers to the listeners.
     */
    public void requestLocation() {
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
        if (best != null) {
            final Location fix = best;
            handler.post(() -> deliver(fix));
        }
    }

    private void deliver(Location location) {
        String address = null;
        if (option.isNeedAddress) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                        sb.append(a.getAddressLine(i));
                    }
                    if (sb.length() == 0) {
                        for (String part : new String[]{a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getThoroughfare()}) {
                            if (part != null) {
                                sb.append(part);
                            }
                        }
                    }
                    address = sb.length() > 0 ? sb.toString() : null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude(), address);
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(fix);
        }
    }
}

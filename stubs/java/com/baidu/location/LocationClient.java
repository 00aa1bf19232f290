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

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Location client over Android's LocationManager. start() hands the last known fix to the
 * listeners and then follows the enabled providers (GPS only when the option allows it);
 * requestLocation() hands over the last known fix again. Fixes arrive on the main thread.
 * Without location permission or a known fix nothing is delivered. When the option asks for an
 * address, it is the platform geocoder's, or else the province and city of the nearest city in
 * the class-path table baidu-stub-cities.json.
 */
public class LocationClient {
    private static final String CITIES = "baidu-stub-cities.json";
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
            address = geocode(location);
            if (address == null) {
                address = nearestCity(location);
            }
        }
        BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude(), address);
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(fix);
        }
    }

    /**
     * The platform geocoder's address for the fix, or null when it has none.
     */
    private String geocode(Location location) {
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
                return sb.length() > 0 ? sb.toString() : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Province and city ("山东省济南市") of the city in the class-path table baidu-stub-cities.json
     * nearest to the fix.
     */
    private static String nearestCity(Location location) {
        String nearest = null;
        float best = Float.MAX_VALUE;
        try (InputStream in = LocationClient.class.getClassLoader().getResourceAsStream(CITIES)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONArray cities = new JSONArray(out.toString("UTF-8"));
            float[] distance = new float[1];
            for (int i = 0; i < cities.length(); i++) {
                JSONObject c = cities.getJSONObject(i);
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), c.getDouble("lat"), c.getDouble("lng"), distance);
                if (distance[0] < best) {
                    best = distance[0];
                    nearest = c.getString("province") + c.getString("city");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nearest;
    }
}

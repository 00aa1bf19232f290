// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi); not the vendor's code.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Geocoder over the small city table in the class-path file baidu-stub-cities.json. The address,
 * then the city, is searched for a table city's name (with or without its trailing 市); the
 * first match is the result, otherwise the result is RESULT_NOT_FOUND. Results are posted to the
 * listener on the main thread.
 */
public class GeoCoder {
    private static final String CITIES = "baidu-stub-cities.json";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Drops the listener, so a result still queued is not delivered. */
    public void destroy() {
        listener = null;
    }

    public boolean geocode(GeoCodeOption option) {
        LatLng found = find(option.address);
        if (found == null) {
            found = find(option.city);
        }
        final GeoCodeResult result = new GeoCodeResult(found);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    private static LatLng find(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try (InputStream in = GeoCoder.class.getClassLoader().getResourceAsStream(CITIES)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONArray cities = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < cities.length(); i++) {
                JSONObject c = cities.getJSONObject(i);
                String name = c.getString("city");
                if (text.contains(name) || text.contains(name.substring(0, name.length() - 1))) {
                    return new LatLng(c.getDouble("lat"), c.getDouble("lng"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

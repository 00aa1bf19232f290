package com.ralrezo.driverapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ralrezo.driverapp.client.DriverApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's key-value store in SharedPreferences, reached through DriverApp. save/get keep any
 * Serializable value (boxed numbers, enums, beans, lists of beans) as the Base64 text of its
 * Java serialization; putString/getString and putBoolean/getBoolean keep plain values.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "driver_app";

    private static SharedPreferences prefs() {
        return DriverApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A value that cannot be serialised is not stored, and the error is printed.
     */
    public static void save(String key, Object value) {
        String text = encode(value);
        if (text != null) {
            prefs().edit().putString(key, text).apply();
        }
    }

    /**
     * The value saved under key, or null if there is none or it cannot be read back.
     */
    public static Object get(String key) {
        return decode(prefs().getString(key, null));
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * null if nothing is stored under key.
     */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * false if nothing is stored under key.
     */
    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void clear(String key) {
        prefs().edit().remove(key).apply();
    }

    static String encode(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    static Object decode(String text) {
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}

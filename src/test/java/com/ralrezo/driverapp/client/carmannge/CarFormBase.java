package com.ralrezo.driverapp.client.carmannge;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;

import com.ralrezo.driverapp.AppTest;

import org.junit.Before;

import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the car and empty-truck form tests. */
public abstract class CarFormBase extends AppTest {

    /**
     * Statics that outlive a test in this JVM: FileProvider's roots (each test has its own data
     * folder) and ButterKnife's one-tap guard (its re-enable may have been dropped with the looper).
     */
    @Before
    public void resetStatics() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Taps after the looper has run, so ButterKnife's one-tap-per-frame guard lets the tap through. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}

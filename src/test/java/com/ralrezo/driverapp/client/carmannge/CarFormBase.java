package com.ralrezo.driverapp.client.carmannge;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ralrezo.driverapp.AppTest;



import static org.robolectric.Shadows.shadowOf;

/** Helpers for the car and empty-truck form tests. */
public abstract class CarFormBase extends AppTest {

    protected static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Taps after the looper has run, so ButterKnife's one-tap-per-frame guard lets the tap through. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}

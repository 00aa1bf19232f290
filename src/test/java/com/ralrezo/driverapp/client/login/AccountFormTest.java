package com.ralrezo.driverapp.client.login;

import android.app.Activity;
import android.widget.EditText;

import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Form helpers for the login-area tests: typing, tapping with the toast it gives, confirming a dialog. */
public abstract class AccountFormTest extends AppTest {

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view and waits for the app's toast to read this text. */
    protected static void tap(Activity a, int id, String toast) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitForToast(toast);
    }

    /** Taps the positive button of the dialog shown last, after checking its message. */
    protected static void confirm(String message) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (!texts(d.getWindow().getDecorView()).contains(message)) {
            throw new AssertionError("dialog without " + message);
        }
        d.findViewById(R.id.positiveButton).performClick();
    }
}

package com.ralrezo.driverapp.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;


import com.ralrezo.driverapp.AppTest;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the main-screen, home, help and store tests. */
public abstract class MainAreaTest extends AppTest {


    /** Taps the view and runs what the tap posted (fragment transactions, ...). */
    protected static void click(View view) {
        view.performClick();
        idleFor(0);
    }

    /** Drops the screens started so far (the overlay-permission settings, ...). */
    protected static void drain(Activity activity) {
        idleFor(0);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The intent of the next screen the activity started, failing if there is none. */
    protected static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started");
        }
        return intent;
    }

    protected static void assertStarted(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(), started(activity).getComponent().getClassName());
    }

    /** The newest dialog on screen that holds a view with this id, or null. */
    protected static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The activity's fragment of this class that is on screen (added and not hidden), or null. */
    protected static <F extends Fragment> F shown(Activity activity, Class<F> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return type.cast(f);
            }
        }
        return null;
    }
}

/*
 * Builds the splash activity and reports which activity it starts next. The result depends on the
 * user state held in the DataModel singleton: a fresh install goes to the guide screen and a
 * logged-in driver goes to the main screen.
 */
package com.ralrezo.driverapp.client.start;

import android.app.Activity;

import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.guid.GuidActivity;
import com.ralrezo.driverapp.consts.UserState;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** A1: the splash leads a fresh install to the guide and a logged-in driver to the main screen. */
public class StartActivityTest extends AppTest {

    private Class<?> landing() {
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        return nextActivity(splash).getClass();
    }

    @Test
    public void freshInstallLandsOnGuide() {
        assertEquals(GuidActivity.class, landing());
    }

    @Test
    public void loggedDriverLandsOnMain() {
        // The state must be set before landing() builds the splash, because the splash chooses its
        // next screen during setup.
        DataModel.getInstance().setUserState(UserState.LOGGED);
        assertEquals(MainActivity.class, landing());
    }
}

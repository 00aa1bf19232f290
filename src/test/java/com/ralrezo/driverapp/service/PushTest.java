/*
 * Follows push messages through the app. push() hands PushManager a JSON payload with a pushType
 * and returns the newest notification. tap() fires that notification, runs the PushService it
 * starts until the service stops itself, and returns the activity started after that. An
 * AddDispatch push leads to MainActivity with type 2, and a Notice push to the package's launch
 * screen. The last test checks the alias that login binds and that logout drops.
 */
package com.ralrezo.driverapp.service;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.client.personal.setting.SetActivity;
import com.ralrezo.driverapp.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** S1-S3: push messages through the Getui stand-in, their notification and target screen, the alias. */
public class PushTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a payload as the push server would and returns the notification it gave. */
    private Notification push(String pushType) throws Exception {
        // Title and content in the payload become the notification's title and text, as the first
        // test checks.
        PushManager.deliverPayload(app, ("{\"pushType\":\"" + pushType
                + "\",\"title\":\"新派单\",\"content\":\"您有一条新的派单\"}").getBytes(StandardCharsets.UTF_8));
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // The last notification in the list is taken as the one this payload produced.
        return shown.get(shown.size() - 1);
    }

    /** Taps the notification and runs the push service it starts; returns the latest screen it opened. */
    private Intent tap(Notification n) throws Exception {
        // The notification's intent starts a service, not an activity, and resolveService confirms
        // that the service is PushService.
        n.contentIntent.send();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), app.getPackageManager().resolveService(start, 0).serviceInfo.name);
        PushService service = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1).get();
        // The service is run until it stops itself, then idleFor(600) moves the looper on before
        // the started activity is read.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        idleFor(600);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void payloadIsShownAsNotification() throws Exception {
        // The client id from PushManager is already stored under KEY_GT_CLIENTID before any push
        // arrives.
        assertEquals(PushManager.CLIENT_ID, SPUtils.getString(app, "KEY_GT_CLIENTID", ""));
        Notification n = push("AddDispatch");
        assertEquals("新派单", shadowOf(n).getContentTitle());
        assertEquals("您有一条新的派单", shadowOf(n).getContentText());
    }

    @Test
    public void tappedDispatchPushOpensWaybillTab() throws Exception {
        Intent opened = tap(push("AddDispatch"));
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("type", 0));
    }

    @Test
    public void otherPushTypesOpenNoScreen() throws Exception {
        // For a Notice push the started activity is the app's launch screen rather than a
        // particular tab.
        Intent opened = tap(push("Notice"));
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                opened.getComponent());
    }

    @Test
    public void aliasBoundAfterProfileAndUnboundAtLogout() {
        // Any alias left from another test is removed first, so the wait below can only be met by
        // the one this login binds.
        PushManager.getInstance().unBindAlias(app, PushManager.getInstance().getAlias(), true, "");
        login();
        // The alias to expect is driver_ followed by the id from the loaded profile, so the wait
        // also needs that profile to be present.
        waitFor(() -> DataModel.getInstance().getDriverBean() != null
                && ("driver_" + DataModel.getInstance().getDriverBean().id).equals(PushManager.getInstance().getAlias()));

        Activity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        // Logout goes through a confirmation dialog; after its positive button the alias is null
        // and the login screen opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertNull(PushManager.getInstance().getAlias());
        assertEquals(LoginActivity.class, nextActivity(settings).getClass());
    }
}

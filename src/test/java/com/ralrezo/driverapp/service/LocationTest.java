/*
 * Checks the location service MyLocation in two ways. A boot broadcast starts it, and destroying
 * it starts it again. A fix set as the GPS provider's last known location reaches the page
 * listener with an address and the fence listener with an in-or-out answer. The listeners are set
 * through static methods of MyLocation, so stopLocation removes both and stops the service after
 * every test.
 */
package com.ralrezo.driverapp.service;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.BDLocation;
import com.ralrezo.driverapp.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S4 and S5: the location service started at boot and again after it dies; fixes, addresses, the queueing fence. */
public class LocationTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopLocation() {
        // The page listener is replaced with null and the fence listener removed so that fixes in
        // a later test do not write into this test's arrays.
        MyLocation.getLocation(null);
        MyLocation.unSetPanRankListener();
        MyLocation.stop();
    }

    /**
     * The time is raised from 1000 to 2000 for the second fix, so the two fixes differ in time as
     * well as place.
     */
    private void fixAt(double latitude, double longitude, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(time);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void bootAndDestroyStartLocationService() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idleFor(0);
        // The boot broadcast leads to MyLocation being started as a service.
        assertEquals(MyLocation.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Destroying the service starts it again, so the next started service is once more
        // MyLocation.
        Robolectric.buildService(MyLocation.class).create().destroy();
        idleFor(0);
        assertEquals(MyLocation.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void fixesReachPageWithAddressAndFenceAnswer() {
        // Both location permissions are granted and GPS is enabled so the service can read the fix
        // set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fixAt(36.66, 117.13, 1000);
        // One-element arrays let the lambdas store what the listeners receive.
        BDLocation[] page = new BDLocation[1];
        Boolean[] inside = new Boolean[1];
        MyLocation.getLocation(l -> page[0] = l);
        MyLocation.setPanRankListener((inSave, address) -> inside[0] = inSave);
        // The listeners are set before the service starts, so its first fix already reaches them.
        Robolectric.buildService(MyLocation.class).create().startCommand(0, 1);
        waitFor(() -> inside[0] != null);
        // The first fix at 36.66, 117.13 yields the address 山东省济南市 and an "inside" answer.
        assertEquals("山东省济南市", page[0].getAddrStr());
        assertTrue(inside[0]);

        // Far from the fence (Qingdao): the next check answers "out".
        fixAt(36.07, 120.38, 2000);
        // inside is cleared and the listener set again so the wait below sees only the answer to
        // the new fix.
        inside[0] = null;
        MyLocation.setPanRankListener((inSave, address) -> inside[0] = inSave);
        MyLocation.start(app);
        waitFor(() -> inside[0] != null);
        assertFalse(inside[0]);
        // The page listener got the second fix too, as its latitude 36.07 shows.
        assertEquals(36.07, page[0].getLatitude(), 1e-6);
    }
}

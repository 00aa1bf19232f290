package com.ralrezo.driverapp.client.waybill;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.start.StartActivity;
import com.ralrezo.driverapp.service.MyLocation;
import com.ralrezo.driverapp.util.AudioUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the waybill tab's jobs: the device's place, the lists, their rows and dialogs. */
public abstract class WaybillTabTest extends AppTest {

    /** Fence centre of the Baidu trace stand-in (baidu-stub-fence.properties). */
    protected static final double IN_LAT = 36.6512, IN_LNG = 117.1201;

    /**
     * Each test is a fresh process: MyLocation's client and AudioUtils' speech engine (bound to the
     * previous test's application) start empty.
     */
    @Before
    public void freshProcess() {
        ReflectionHelpers.setStaticField(MyLocation.class, "mLocationClient", null);
        ReflectionHelpers.setStaticField(AudioUtils.class, "instance", null);
    }

    /** The driver allows location. */
    protected static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    protected static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device stands at this point, with location allowed. */
    protected static void standAt(double lat, double lng) {
        allowLocation();
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Starts the app from its launcher, logs in and opens the Waybill tab; returns the main screen. */
    protected static Activity waybillTab() {
        nextActivity(Robolectric.buildActivity(StartActivity.class).setup().get());
        waitFor(() -> DataModel.getInstance().getVersionBean() != null);
        Activity main = login();
        main.findViewById(R.id.view2).performClick();
        return main;
    }

    /** The list of the waybill tab's page of this class (NowWaybillFragment, HistoryWaybillFragment), once filled. */
    protected static RecyclerView list(Activity main, Class<? extends Fragment> page) {
        waitFor(() -> fragment(main, page) != null && fragment(main, page).getView() != null);
        RecyclerView list = fragment(main, page).getView().findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The shown row holding this text (scrolled into view), once the list has it. */
    protected static View row(RecyclerView list, String text) {
        return inList(list, () -> {
            for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
                list.scrollToPosition(pos);
                idleFor(10);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (texts(list.getChildAt(i)).contains(text)) {
                        return list.getChildAt(i);
                    }
                }
            }
            return null;
        });
    }

    /** Texts of the dialog shown last. */
    protected static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return texts(d.getWindow().getDecorView());
    }

    /** Waits, with the app's clock running, until the dialog shown last holds this text. */
    protected static void waitForDialog(String text) {
        waitFor(() -> idled() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogTexts().contains(text));
    }

    protected static boolean idled() {
        idleFor(100);
        return true;
    }

    /**
     * Presses the positive button of the dialog shown last, once it is on screen (a tap before
     * its first layout pass would leave ButterKnife's click guard shut).
     */
    protected static void confirm() {
        idleFor(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
    }

    protected JsonObject record(String table, int id) {
        for (JsonObject r : backend.records(table)) {
            if (r.get("id").getAsInt() == id) {
                return r;
            }
        }
        throw new AssertionError(table + " " + id);
    }
}

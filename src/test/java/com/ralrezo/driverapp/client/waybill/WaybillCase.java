package com.ralrezo.driverapp.client.waybill;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.waybill.historyWayblill.HistoryWaybillFragment;
import com.ralrezo.driverapp.client.waybill.nowWablii.NowWaybillFragment;
import com.ralrezo.driverapp.service.MyLocation;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the waybill tests: the waybill tab's list, a device location and a picked photo. */
public abstract class WaybillCase extends AppTest {

    @Before
    public void resetShared() {
        // The location client is static and would outlive the test's app.
        ReflectionHelpers.setStaticField(MyLocation.class, "mLocationClient", null);
        DataModel.getInstance().saveNomoreNotice(true);
        // The driver allowed location when the main screen asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Gives the device a location fix (inside the stand-in's fence unless moved). */
    protected static void locate(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void locate() {
        locate(36.6512, 117.1201);
    }

    /** Logs in and opens the waybill tab; returns its in-transport list once filled. */
    protected static RecyclerView nowList(Activity main) {
        main.findViewById(R.id.view2).performClick();
        waitFor(() -> fragment(main, NowWaybillFragment.class) != null && fragment(main, NowWaybillFragment.class).getView() != null);
        RecyclerView list = fragment(main, NowWaybillFragment.class).getView().findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Opens the waybill tab's history page; returns its list once filled. */
    protected static RecyclerView historyList(Activity main) {
        main.findViewById(R.id.view2).performClick();
        waitFor(() -> main.findViewById(R.id.vp_shotgun) != null);
        ((ViewPager) main.findViewById(R.id.vp_shotgun)).setCurrentItem(1);
        waitFor(() -> fragment(main, HistoryWaybillFragment.class) != null && fragment(main, HistoryWaybillFragment.class).getView() != null);
        RecyclerView list = fragment(main, HistoryWaybillFragment.class).getView().findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Binds the row at this position through the list's adapter and returns its view. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    /** The row whose texts contain this text, once the list has it. */
    protected static View row(RecyclerView list, String text) {
        return inList(list, () -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View v = row(list, i);
                if (texts(v).contains(text)) {
                    return v;
                }
            }
            return null;
        });
    }

    protected static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(texts(row(list, i)));
        }
        return out;
    }

    /** A small picture file, as the gallery would hand back. */
    protected static File photo() throws Exception {
        File f = File.createTempFile("receipt", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps the grid's add cell and answers the picker it opens with one photo. */
    protected static void pick(Activity host, GridView grid) throws Exception {
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.relley_choose).performClick();
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
    }

    /** Waits for this toast, after running what the tap posted (ButterKnife takes the next tap only then). */
    protected static void waitForText(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        waitForToast(text);
    }
}

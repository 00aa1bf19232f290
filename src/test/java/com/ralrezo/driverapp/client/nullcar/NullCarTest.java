/*
 * Checks the driver's empty-truck listings screen: showing the seeded listing, deleting it through
 * a confirmation dialog, publishing a new one, and the order of the publish form's input checks.
 * Every test starts from listings(), which stores the address tree through the splash, logs in and
 * waits for the list's first row. publishForm() taps the toolbar text to open the form. chooseCar,
 * choosePlace and chooseTime then fill its pickers through the latest dialog or popup window. The
 * assertions read the backend's carResources and cars records.
 */
package com.ralrezo.driverapp.client.nullcar;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.carmannge.CarFormBase;
import com.ralrezo.driverapp.client.start.StartActivity;
import com.ralrezo.driverapp.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N1-N3: the driver's empty-truck listings, deleting one, publishing one. */
public class NullCarTest extends CarFormBase {

    /** Runs the splash (which keeps the address tree the city popups read), logs in and opens the listings. */
    private static ActivityController<NullCarActivity> listings() {
        // The city popups read the stored address tree, so the splash has to run and store it
        // before the form is used; the next line waits for that key.
        Robolectric.buildActivity(StartActivity.class).setup();
        waitFor(() -> SharedPreferencesUtils.get("Address") != null);
        login();
        // The controller is returned rather than the activity so a test can later pause and resume
        // the listings.
        ActivityController<NullCarActivity> c = Robolectric.buildActivity(NullCarActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.listview);
        // The list fills asynchronously; waiting for a row makes each test act only after the
        // seeded listing is shown.
        waitFor(() -> list.getChildCount() > 0);
        return c;
    }

    private static Activity publishForm(Activity listings) {
        tap(listings.findViewById(R.id.toolbar_right_text_view));
        return nextActivity(listings);
    }

    private static void chooseCar(Activity form) {
        tap(form.findViewById(R.id.relley_choose_car));
        // Waiting also for the list view makes sure the latest dialog is the car chooser before
        // its first row, position 0, is clicked.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
    }

    /** Opens a city popup and taps province, city and borough. */
    private static void choosePlace(Activity form, int row, String... names) {
        // The popup and its grid are looked up once; each name is waited for before its click,
        // since the next level's cells appear only after the previous pick.
        tap(form.findViewById(row));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = popup.getContentView().findViewById(R.id.rv_chooser);
        for (String name : names) {
            waitFor(() -> cell(grid, name) != null);
            cell(grid, name).performClick();
        }
    }

    /**
     * Scans only the grid's current children, so a name with no child view, for example one
     * scrolled out, yields null.
     */
    private static View cell(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(name)) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    /** Picks a day some days ahead and an hour through the time selector's date and time pickers. */
    private static void chooseTime(Activity form, int row, int daysAhead, int hour) {
        tap(form.findViewById(row));
        // The tap is expected to show the date dialog at once; the time dialog follows only after
        // the date is confirmed, which is why it is waited for below.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls month and year over as needed; for example 3 days ahead of the 30th
        // of a 31-day month gives the 2nd of the next month. MONTH is zero-based, as updateDate
        // takes it.
        day.add(Calendar.DATE, daysAhead);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minutes are always 0, so hour 8 is expected to be stored as a start time ending in "
        // 08:00".
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listShowsPublishedTruck() {
        RecyclerView list = listings().get().findViewById(R.id.listview);
        // Title, origin, destination and plate are separate texts in the row; containsAll checks
        // them regardless of order.
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("济南发唐山 13米平板", "山东省济南市", "河北省唐山市", "鲁A12345")));
    }

    @Test
    public void deleteRemovesListing() {
        RecyclerView list = listings().get().findViewById(R.id.listview);
        tap(list.getChildAt(0).findViewById(R.id.linear_delte));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否删除该条车源信息"));
        tap(confirm.findViewById(R.id.bt_normal_positive));
        waitForToast("删除成功");
        // After deleting the one listing, carResources is expected to be empty and the title to
        // leave the list.
        assertTrue(backend.records("carResources").isEmpty());
        waitFor(() -> !texts(list).contains("济南发唐山 13米平板"));
    }

    @Test
    public void publishedTruckShowsInListings() {
        ActivityController<NullCarActivity> listings = listings();
        Activity form = publishForm(listings.get());
        type(form, R.id.edittext_car_title, "青岛发郑州 9.6米厢车");
        type(form, R.id.editText_weight, "20");
        type(form, R.id.editText_price, "3000");
        chooseCar(form);
        // The first car in the chooser fills the plate field with its plate.
        assertEquals("鲁A12345", ((TextView) form.findViewById(R.id.text_choose_carNum)).getText().toString());
        choosePlace(form, R.id.relley_choose_adress1, "山东省", "青岛市", "市北区");
        choosePlace(form, R.id.relley_choose_adress2, "河南省", "郑州市", "中原区");
        chooseTime(form, R.id.relley_choose_time1, 1, 8);
        chooseTime(form, R.id.relley_choose_time2, 3, 18);
        tap(form.findViewById(R.id.btn_release_sure));
        waitForToast("发布成功！");
        assertTrue(form.isFinishing());

        JsonObject added = backend.records("carResources").get(0);
        assertEquals("青岛发郑州 9.6米厢车", added.get("title").getAsString());
        assertEquals(21, added.get("carId").getAsInt());
        // The picked origin borough is stored as a numeric address id rather than its name.
        assertEquals(370203, added.get("fromAddressId").getAsInt());
        assertTrue(added.get("startTime").getAsString().endsWith(" 08:00"));

        // The still-open listings are paused and resumed, and the new title is then waited for in
        // their list.
        listings.pause().resume();
        RecyclerView list = listings.get().findViewById(R.id.listview);
        waitFor(() -> texts(list).contains("青岛发郑州 9.6米厢车"));
    }

    @Test
    public void formChecksAndServerRefusal() {
        Activity form = publishForm(listings().get());
        View sure = form.findViewById(R.id.btn_release_sure);
        // Each tap stops at the first failed check, so fields are filled one at a time in the
        // form's order: title, weight, price, car, origin, destination, start time and end time.
        tap(sure);
        waitForToast("请输入车源标题");
        type(form, R.id.edittext_car_title, "青岛发郑州 9.6米厢车");
        tap(sure);
        waitForToast("请输入期望运量");
        type(form, R.id.editText_weight, "250");
        // A weight above 200 is flagged as it is typed, and again with a different message when
        // the form is submitted.
        waitForToast("您输入的重量大于200吨");
        tap(sure);
        waitForToast("期望运量大于200吨");
        type(form, R.id.editText_weight, "20");
        tap(sure);
        waitForToast("请输入期望运价");
        type(form, R.id.editText_price, "3000");
        tap(sure);
        waitForToast("请选择车辆");

        JsonObject car = backend.records("cars").get(0);
        // With the car's authentication state at 0 the chooser shows a no-usable-car toast instead
        // of its dialog; setting it back to 1 makes the car selectable again.
        car.addProperty("authenticationState", 0);
        tap(form.findViewById(R.id.relley_choose_car));
        waitForToast("没有可用车辆！");
        car.addProperty("authenticationState", 1);
        chooseCar(form);
        tap(sure);
        waitForToast("请选择起始地");
        choosePlace(form, R.id.relley_choose_adress1, "山东省", "青岛市", "市北区");
        tap(sure);
        waitForToast("请选择目的地");
        choosePlace(form, R.id.relley_choose_adress2, "河南省", "郑州市", "中原区");
        tap(sure);
        waitForToast("请选择起始时间");
        chooseTime(form, R.id.relley_choose_time1, 1, 12);
        tap(sure);
        waitForToast("结束时间");
        // Both times fall on the same day, 12:00 then 11:00, so the start is later than the end
        // and the form refuses.
        chooseTime(form, R.id.relley_choose_time2, 1, 11);
        tap(sure);
        waitForToast("起始时间不能晚于结束时间");
        // Refused by the form itself (24-hour times): no publishing call was begun.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);

        // The car lost its certification meanwhile: the stand-in refuses and its message is shown.
        car.addProperty("authenticationState", 2);
        // A valid end five days ahead at 18:00 passes the form; with the car's state at 2 the
        // backend refuses, its message is shown, and carResources keeps only the one seeded
        // listing.
        chooseTime(form, R.id.relley_choose_time2, 5, 18);
        tap(sure);
        waitForToast("车辆未通过认证");
        assertEquals(1, backend.records("carResources").size());
    }
}

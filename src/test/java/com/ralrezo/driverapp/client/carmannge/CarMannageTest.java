/*
 * Drives the car screens through their whole flow: the list loads the driver's cars from the
 * backend records, and the add form takes photos from answered activity results. Each test sets a
 * car's authenticationState in those records first, so the list row or form shows that state. The
 * tests then check the toasts and the records the backend now holds. Every form action goes
 * through tap, so each click runs after the looper has drained.
 */
package com.ralrezo.driverapp.client.carmannge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.SeePhotoActivity;
import com.ralrezo.driverapp.client.carmannge.authen.CarAuthActivity;
import com.ralrezo.driverapp.client.nullcar.addcar.AddNullCarActivity;
import com.ralrezo.driverapp.client.personal.personalinfo.ApproveingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * C1-C4: the car list, deleting a car, adding and certifying one, viewing or fixing one. Native
 * graphics, because the form shows picked photos through ImageView.setImageURI.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarMannageTest extends CarFormBase {

    /** Logs in and opens the car list, waiting for its first page. */
    private static Activity carList() {
        login();
        Activity cars = Robolectric.buildActivity(CarMannageActivity.class).setup().get();
        RecyclerView list = cars.findViewById(R.id.listview);
        // The list fills after an asynchronous load, so the helper returns only once at least one
        // row view exists.
        waitFor(() -> list.getChildCount() > 0);
        return cars;
    }

    private static void writePhoto(File file) throws IOException {
        file.getParentFile().mkdirs();
        // An 8×8 RGB PNG is enough for the form's setImageURI to decode a real bitmap under native
        // graphics.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
    }

    /** Taps a photo row and answers the screen it starts: the picker with a file, the OCR camera by writing its file. */
    private static void pick(Activity form, int row) throws IOException {
        tap(form.findViewById(row));
        // Every photo row starts a screen for a result; its intent shows which kind of screen it
        // is.
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        // The OCR camera names its output file in an extra and reads the photo from that path, so
        // its result carries no data Uri. The picker gets a file Uri instead, named after the row
        // id so each row has its own file.
        if (started.hasExtra("outputFilePath")) {
            writePhoto(new File(started.getStringExtra("outputFilePath")));
        } else {
            File photo = new File(form.getCacheDir(), "pick" + row + ".png");
            writePhoto(photo);
            result.setData(Uri.fromFile(photo));
        }
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, result);
        // Gives the form time to load the photo and run any recognition before the next step.
        idleFor(100);
    }

    /** Logs in and taps the home screen's car tile once the home screen has the driver's car count. */
    private static Activity carListFromHome() {
        Activity main = login();
        // The tile is tapped only after DataModel holds the home driver bean; a tap before that
        // would not reach the car list.
        waitFor(() -> DataModel.getInstance().getHomeDriverBean() != null);
        tap(main.findViewById(R.id.relley_car_mannage));
        return nextActivity(main);
    }

    @Test
    public void homeTileOpensCarListWhoseToolbarReportsEmptyTruck() {
        Activity cars = carListFromHome();
        RecyclerView list = cars.findViewById(R.id.listview);
        // The row shows the seeded car's plate, length, model and load, each formatted by the
        // list.
        waitFor(() -> texts(list).containsAll(Arrays.asList("鲁A12345", "13.0米", "重型半挂牵引车", "32.0吨")));
        // With a certified car, the toolbar's right text opens the empty-truck screen.
        tap(cars.findViewById(R.id.toolbar_right_text_view));
        assertEquals(AddNullCarActivity.class, nextActivity(cars).getClass());
    }

    /** A car in review has no car for the toolbar; its row's review seal goes once the car is certified. */
    @Test
    public void withoutCertifiedCarToolbarSaysNoCar() {
        backend.records("cars").get(0).addProperty("authenticationState", 0);
        Activity cars = carListFromHome();
        tap(cars.findViewById(R.id.toolbar_right_text_view));
        // With no certified car, the toolbar action only shows a toast and opens nothing.
        waitForToast("没有可用车辆");
        RecyclerView list = cars.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() > 0);
        // The row keeps its image view across a refresh, so the held seal reference shows when the
        // rebound row drops its review seal.
        ImageView seal = list.getChildAt(0).findViewById(R.id.iamge_renzheng);
        assertNotNull(seal.getDrawable());
        // The backend record is changed in place; only the pull-to-refresh below makes the list
        // fetch it again.
        backend.records("cars").get(0).addProperty("authenticationState", 1);
        ((XRefreshView) cars.findViewById(R.id.xrefreshview)).startRefresh();
        waitFor(() -> seal.getDrawable() == null);
    }

    @Test
    public void addedCarShowsInListAsWaitingForCertification() throws IOException {
        Activity cars = carList();
        tap(cars.findViewById(R.id.relley_add_car));
        Activity form = nextActivity(cars);
        assertEquals("添加车辆", ((TextView) form.findViewById(R.id.toolbar_title)).getText().toString());

        // All four photo rows, the car and the three licence pages, are filled before the text
        // fields.
        pick(form, R.id.rl_pic_car);
        pick(form, R.id.rl_pic_drive_main);
        pick(form, R.id.rl_pic_drive_second_main);
        pick(form, R.id.rl_pic_drive_second_second);
        type(form, R.id.et_car_num, "鲁B54321");
        type(form, R.id.et_car_model, "重型厢式货车");
        type(form, R.id.et_car_own, "李师傅");
        type(form, R.id.et_car_length, "9.6");
        type(form, R.id.et_car_volume, "18");
        tap(form.findViewById(R.id.btn_sure));
        // The toast comes before the finish, so the form closes only after a successful upload.
        waitForToast("上传成功，请等待客服认证");
        assertTrue(form.isFinishing());

        // The new car is found by the plate typed above; get() fails the test if no record holds
        // that plate.
        JsonObject added = backend.records("cars").stream()
                .filter(r -> "鲁B54321".equals(r.get("carNumber").getAsString())).findFirst().get();
        assertEquals("李师傅", added.get("drivingCarName").getAsString());
        // A newly added car starts in state 0, the waiting-for-review state the list opens the
        // notice for.
        assertEquals(0, added.get("authenticationState").getAsInt());

        ((XRefreshView) cars.findViewById(R.id.xrefreshview)).startRefresh();
        RecyclerView list = cars.findViewById(R.id.listview);
        // After the refresh the new car is the first row, ahead of the seeded one.
        waitFor(() -> texts(list).size() > 0 && texts(list).get(0).equals("鲁B54321"));
        list.getChildAt(0).performClick();
        Activity notice = nextActivity(cars);
        assertEquals(ApproveingActivity.class, notice.getClass());
        // A row that is waiting for review opens ApproveingActivity with type 2, not the form.
        assertEquals(2, notice.getIntent().getExtras().getInt("type"));
    }

    @Test
    public void formChecksAndServerRefusal() throws IOException {
        // The seeded count is captured first, so the refused submission can be shown to add no
        // record.
        int seeded = backend.records("cars").size();
        Activity cars = carList();
        tap(cars.findViewById(R.id.relley_add_car));
        Activity form = nextActivity(cars);
        View sure = form.findViewById(R.id.btn_sure);

        // The checks run in a fixed order (plate, plate format, model, owner), and each submit
        // stops at the first failing field. A five-character plate fails the format check, and the
        // eight-character one typed next passes it.
        tap(sure);
        waitForToast("请输入车牌号");
        type(form, R.id.et_car_num, "鲁A123");
        tap(sure);
        waitForToast("请输入正确的车牌号");
        type(form, R.id.et_car_num, "鲁A12345");
        tap(sure);
        waitForToast("请输入车辆类型");
        type(form, R.id.et_car_model, "重型厢式货车");
        tap(sure);
        waitForToast("请输入所有人");
        type(form, R.id.et_car_own, "李师傅");

        // Every photo is missing: each gives its toast, the last one stays.
        tap(sure);
        // Of the four missing photos, the toast for the licence's secondary page back is the one
        // left showing.
        waitForToast("请上传行驶证副页反面照片");
        // The OCR camera comes back without a picture.
        tap(form.findViewById(R.id.rl_pic_drive_main));
        // An OK result with an empty intent and no file written makes the OCR screen report a
        // failed recognition.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        waitForToast("识别失败，请重试");
        pick(form, R.id.rl_pic_drive_main);
        pick(form, R.id.rl_pic_drive_second_main);
        pick(form, R.id.rl_pic_drive_second_second);
        tap(sure);
        // With the three licence pages set, the car photo is the only missing one.
        waitForToast("请上传车辆照片");

        // The plate is the seeded car's: the stand-in refuses it and its message is shown.
        pick(form, R.id.rl_pic_car);
        tap(sure);
        waitForToast("该车牌号已存在");
        // The refusal leaves the car records unchanged and keeps the form open for another try.
        assertEquals(seeded, backend.records("cars").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void deleteRemovesCar() {
        Activity cars = carList();
        RecyclerView list = cars.findViewById(R.id.listview);
        // Deleting asks for confirmation first; the car stays until the dialog's positive button
        // is tapped.
        tap(list.getChildAt(0).findViewById(R.id.image_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否删除该车辆？"));
        tap(confirm.findViewById(R.id.bt_normal_positive));
        waitForToast("删除成功！");
        // No record for driver 1 remains, so the delete removed the seeded car from the backend.
        assertTrue(backend.records("cars").stream().noneMatch(car -> car.get("driverId").getAsInt() == 1));
        // The list drops the row only after its own reload, so the test polls for it.
        waitFor(() -> !texts(list).contains("鲁A12345"));
    }

    @Test
    public void refusedCarIsFixedAndSentAgain() {
        JsonObject car = backend.records("cars").get(0);
        // State 2 with a remark marks a refused car; its row opens the form in re-certification
        // mode.
        car.addProperty("authenticationState", 2);
        car.addProperty("remark", "行驶证照片不清晰");
        Activity cars = carList();
        ((RecyclerView) cars.findViewById(R.id.listview)).getChildAt(0).performClick();
        Activity form = nextActivity(cars);
        assertEquals("重新认证", ((TextView) form.findViewById(R.id.toolbar_title)).getText().toString());
        // The refusal remark loads asynchronously onto the form.
        waitFor(() -> texts(form.getWindow().getDecorView()).contains("行驶证照片不清晰"));
        // The form is prefilled from the car record, so only the changed field needs typing.
        assertEquals("鲁A12345", ((EditText) form.findViewById(R.id.et_car_num)).getText().toString());

        type(form, R.id.et_car_model, "重型厢式货车");
        tap(form.findViewById(R.id.btn_sure));
        waitForToast("修改成功，请等待客服认证");
        assertTrue(form.isFinishing());
        // The backend updates the same JsonObject held in car, so the assertions read the saved
        // values straight from it.
        assertEquals("重型厢式货车", car.get("carModel").getAsString());
        assertEquals(0, car.get("authenticationState").getAsInt());
        // No photo was picked again, so the car photo id sent with the update is still 5.
        assertEquals(5, car.get("carPhotoId").getAsInt());
    }

    @Test
    public void certifiedCarIsReadOnly() {
        // State 3 is certified; its row opens a read-only detail with no submit button.
        backend.records("cars").get(0).addProperty("authenticationState", 3);
        Activity cars = carList();
        ((RecyclerView) cars.findViewById(R.id.listview)).getChildAt(0).performClick();
        Activity form = nextActivity(cars);
        assertEquals("车辆详情", ((TextView) form.findViewById(R.id.toolbar_title)).getText().toString());
        EditText plate = form.findViewById(R.id.et_car_num);
        // The fields fill after a load, so the test polls for the plate.
        waitFor(() -> "鲁A12345".equals(plate.getText().toString()));
        assertFalse(plate.isFocusable());
        assertEquals(View.GONE, form.findViewById(R.id.btn_sure).getVisibility());

        // In the read-only detail, a photo row opens the viewer, not a picker.
        tap(form.findViewById(R.id.rl_pic_car));
        Activity photo = nextActivity(form);
        assertEquals(SeePhotoActivity.class, photo.getClass());
        // The viewer's filePath ends with the car's photo id, 5.
        assertTrue(photo.getIntent().getExtras().getString("filePath").endsWith("5"));
    }

    /** C6: nothing opens the certification screen; it starts from a plain intent. */
    @Test
    public void carAuthScreenStartsFromPlainIntent() {
        // The certification screen is built from an empty intent, so it needs no extras to set its
        // title.
        Activity auth = Robolectric.buildActivity(CarAuthActivity.class).setup().get();
        assertEquals("车辆认证", ((TextView) auth.findViewById(R.id.toolbar_title)).getText().toString());
    }
}

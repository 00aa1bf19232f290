package com.ralrezo.driverapp.client.waybill;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.BxcWaybillDetaillBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.start.StartActivity;
import com.ralrezo.driverapp.client.waybill.bxc.arrive.BxcWaybillArriveActivity;
import com.ralrezo.driverapp.client.waybill.bxc.detail.BxcWaybillDetailActivity;
import com.ralrezo.driverapp.client.waybill.bxc.detail.BxcWaybillDetailFragment;
import com.ralrezo.driverapp.client.waybill.nowWablii.NowWaybillFragment;
import com.ralrezo.driverapp.service.MyLocation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W17-W19: bxc waybills: queue application, detail with stuff-out lines, sign-for with photos. */
public class BxcWaybillTest extends WaybillTabTest {

    /** The location service that BootReceiver starts when the phone boots. */
    private static void bootLocationService() {
        Robolectric.buildService(MyLocation.class).create().startCommand(0, 1);
    }

    /** A new fix from the device's GPS, ten seconds (the app's update interval) after the last. */
    private static void move(double lat, double lng) {
        idleFor(10_000);
        standAt(lat, lng);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(l);
        idleFor(0);
    }

    /** The dialog on screen that holds this text, once it shows. */
    private static Dialog shownDialog(String text) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> idled() && (found[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && texts(d.getWindow().getDecorView()).contains(text)).findFirst().orElse(null)) != null);
        return found[0];
    }

    private static void applyToQueue(RecyclerView list) {
        row(list, "KCB202401080001").findViewById(R.id.rell_apply_line).performClick();
        assertTrue(dialogTexts().containsAll(Arrays.asList("鲁A12345", "厂区库", "热轧卷*Φ3.0*30.5吨")));
        confirm();
    }

    /** W17: inside the fence the bxc waybill is queued for loading. */
    @Test
    public void applyToQueueForLoading() {
        RecyclerView list = list(waybillTab(), NowWaybillFragment.class);
        bootLocationService();
        move(IN_LAT, IN_LNG);
        applyToQueue(list);
        waitForToast("申请排队成功");
        assertEquals(2, record("bxcWaybills", 401).get("waybillState").getAsInt());
    }

    /**
     * H2 home data: after login the counts arrive, the waybill tab opens by itself and location
     * runs, so the queue needs no other screen first; the cached counts announce a refused car.
     */
    @Test
    public void homeDataOpensWaybillsAndStartsLocation() {
        record("cars", 21).addProperty("authenticationState", 2);
        standAt(IN_LAT, IN_LNG);
        nextActivity(Robolectric.buildActivity(StartActivity.class).setup().get());
        RecyclerView list = list(login(), NowWaybillFragment.class);
        assertEquals(7, DataModel.getInstance().getHome().getWaybillCount().intValue());
        move(IN_LAT, IN_LNG);
        applyToQueue(list);
        waitForToast("申请排队成功");

        // The driver closes what the first main screen showed and opens it again: the dialog reads
        // the counts cached by the last load.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        releaseTabFragments();
        Robolectric.buildActivity(MainActivity.class).setup();
        shownDialog("您有1辆未通过审核！");
    }

    /** W17 refusals: no fix yet, outside the fence, and the stand-in's own refusal. */
    @Test
    public void queueApplicationRefusals() {
        RecyclerView list = list(waybillTab(), NowWaybillFragment.class);
        applyToQueue(list);
        waitForToast("定位失败，请确保定位权限和GPS打开");

        bootLocationService();
        move(IN_LAT + 1, IN_LNG);
        applyToQueue(list);
        waitForDialog("您还未进入排号区域，不可进行排号");

        record("bxcWaybills", 401).addProperty("isLongQueue", true);
        move(IN_LAT, IN_LNG);
        applyToQueue(list);
        waitForDialog("当前状态不能申请排队");
        assertEquals(1, record("bxcWaybills", 401).get("waybillState").getAsInt());
    }

    /** W18 (and the row's QR of its waybill key): the row opens the detail; an outbound record's lines open in the stuff-out table. */
    @Test
    public void detailAndStuffOutLines() {
        Activity main = waybillTab();
        RecyclerView list = list(main, NowWaybillFragment.class);
        row(list, "KCB202401070002").findViewById(R.id.tl_bxc_code).performClick();
        assertEquals("KCB202401070002-KEY", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_code)).getText().toString());
        row(list, "KCB202401070002").findViewById(R.id.ll_content).performClick();
        Activity detail = nextActivity(main);
        assertEquals(BxcWaybillDetailActivity.class, detail.getClass());
        waitFor(() -> texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(
                "已出门", "TD2024002", "鲁A12345", "码单号：P4021", "装车完成出厂", "生铁*L10*块")));
        detail.findViewById(R.id.tv_see).performClick();
        waitFor(() -> idled() && ShadowDialog.getLatestDialog() != null && dialogTexts().containsAll(Arrays.asList("材料号", "S0101", "28.00")));
    }

    /** W18 for a finished waybill; a detail sent without its queue and delivery info is told as a data error. */
    @Test
    public void finishedDetailAndOneWithoutItsInfo() {
        login();
        Activity detail = Robolectric.buildActivity(BxcWaybillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BxcWaybillDetailActivity.class).putExtra("id", 403)).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("已送达", "库区：厂区库")));
        BxcWaybillDetaillBean queued = new BxcWaybillDetaillBean();
        queued.waybillState = 2;
        fragment(detail, BxcWaybillDetailFragment.class).getDataSuccess(queued);
        waitForToast("数据错误，请稍后再试");
    }

    /** W17 for a waybill listed without goods lines; the same row, once its waybill is deleted, offers no action. */
    @Test
    public void rowWithoutGoodsLinesThenDeleted() {
        record("bxcWaybills", 401).add("waybillDetailList", new JsonArray());
        RecyclerView list = list(waybillTab(), NowWaybillFragment.class);
        View row = row(list, "KCB202401080001");
        row.findViewById(R.id.rell_apply_line).performClick();
        assertTrue(dialogTexts().contains("鲁A12345"));
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
        record("bxcWaybills", 401).addProperty("waybillState", -1);
        pullToRefresh((View) list.getParent());
        // The sources answer in any order, so the waybill's place is looked up on each try.
        waitFor(() -> {
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                if (list.getAdapter().getItemViewType(p) == holder.getItemViewType()) {
                    list.getAdapter().bindViewHolder(holder, p);
                    if (texts(row).contains("KCB202401080001")) {
                        return row.findViewById(R.id.rell_apply_line).getVisibility() == View.GONE;
                    }
                }
            }
            return false;
        });
        assertEquals(View.GONE, row.findViewById(R.id.rl_bxc_go).getVisibility());
    }

    /** W18 without a waybill id. */
    @Test
    public void detailWithoutIdSaysNoData() {
        Robolectric.buildActivity(BxcWaybillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BxcWaybillDetailActivity.class).putExtra("id", 0)).setup();
        waitForToast("暂无数据，请稍后再试");
    }

    /** W19: with a fix and a receipt photo the delivery is signed for. */
    @Test
    public void signForDelivery() throws Exception {
        standAt(IN_LAT, IN_LNG);
        Activity arrive = arriveScreen();
        pickPhoto(arrive);
        arrive.findViewById(R.id.tv_arrive).performClick();
        waitForToast("送达成功");
        assertEquals(6, record("bxcWaybills", 402).get("waybillState").getAsInt());
        assertEquals(1, record("bxcWaybills", 402).getAsJsonArray("signPics").size());
        assertTrue(arrive.isFinishing());
    }

    /** W19 checks: no location fix yet, then no photo. */
    @Test
    public void signForNeedsLocationAndPhoto() {
        allowLocation();
        Activity arrive = arriveScreen();
        arrive.findViewById(R.id.tv_arrive).performClick();

        waitForToast("需要获取定位信息!");
        move(IN_LAT, IN_LNG);

        arrive.findViewById(R.id.tv_arrive).performClick();
        waitForToast("请至少上传一张签收码单");
        assertEquals(5, record("bxcWaybills", 402).get("waybillState").getAsInt());
    }

    private Activity arriveScreen() {
        Activity main = waybillTab();
        RecyclerView list = list(main, NowWaybillFragment.class);
        row(list, "KCB202401070002").findViewById(R.id.rell_sure_arrive).performClick();
        Activity arrive = nextActivity(main);
        assertEquals(BxcWaybillArriveActivity.class, arrive.getClass());
        return arrive;
    }

    /** Taps the grid's add cell ("don't ask again" in its hint) and answers the picker with one photo. */
    private static void pickPhoto(Activity host) throws Exception {
        GridView grid = host.findViewById(R.id.myGridViewForScorllView_up2);
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.relley_choose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nomor_notice).performClick();
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("receipt", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }
}

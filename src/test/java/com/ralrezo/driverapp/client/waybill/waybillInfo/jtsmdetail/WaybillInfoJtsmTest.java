/*
 * Drives the jtsm waybill detail screen end to end. Each test reaches the detail in one of two
 * ways: from the JT202401080001 row of the list shown after login, or by starting
 * WaybillInfoActivity directly. It then taps the confirm button and checks both the text that
 * appears and the record for waybill 301 or 302 afterwards. The tests expect the form's checks in
 * a set order, so each fixes one missing input at a time (photo, location, weight) before the next
 * confirm. loaded() edits record 301 and has to run before the detail is opened. The video tests
 * grant camera and storage permissions first and hand the camera's result back themselves.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.jtsmdetail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.RecordActivity;
import com.ralrezo.driverapp.bean.JtsmWaybillLiseBean;
import com.ralrezo.driverapp.client.home.help.FullscreenVideoActivity;
import com.ralrezo.driverapp.client.waybill.WaybillCase;
import com.ralrezo.driverapp.util.SPUtils;
import com.ralrezo.driverapp.client.waybill.waybillInfo.WaybillInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W20-W22: the jtsm detail, its loading, and its delivery with photos and a video. */
public class WaybillInfoJtsmTest extends WaybillCase {

    /**
     * Taps the view with viewId on the JT202401080001 row and returns the screen this starts; the
     * tests use rell_load to reach the loading form and rell_sure_arrive to reach the delivery
     * form.
     */
    private Activity openJtsm(int viewId) {
        RecyclerView list = nowList(login());
        row(list, "JT202401080001").findViewById(viewId).performClick();
        // The new detail is taken as the activity started from the list's context, so that context
        // must be an Activity for the cast to hold.
        Activity detail = nextActivity((Activity) list.getContext());
        // Waiting for the waybill number keeps the tests from reading the screen before the detail
        // has loaded its data.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("JT202401080001"));
        return detail;
    }

    /**
     * Each call taps the same confirm button, and expected is either the next validation message
     * or the success text, so one helper walks the form through all its checks.
     */
    private static void confirm(Activity detail, String expected) {
        detail.findViewById(R.id.btn_confrim).performClick();
        waitForText(expected);
    }

    /** Puts waybill 301 on the road: loaded with 20 t and 10 t. */
    private void loaded() {
        // The record object is changed in place, which is how the tests put the waybill into the
        // state they need before its detail is opened.
        JsonObject r = record("jtsmWaybills", 301);
        // State 20 is the value the loading test expects after a successful load.
        r.addProperty("waybillState", 20);
        r.addProperty("loadTime", "2024-01-08 09:00:00");
        // Each goods line gets a loaded volume equal to its freight volume, so lines of 20 and 10
        // give the 30.0 unload total asserted in the delivery test.
        for (JsonElement d : r.getAsJsonArray("details")) {
            d.getAsJsonObject().addProperty("loadVolume", d.getAsJsonObject().get("freightVolume").getAsDouble());
        }
    }

    @Test
    public void loadingChecksItsFormThenLoads() throws Exception {
        // The confirms below meet the form's checks in this order: no loading photo, then no
        // location fix, then an empty weight on the first goods line.
        Activity detail = openJtsm(R.id.rell_load);
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The screen shows the shipper, the consignee, the destination city and the two volumes
        // 20.0 and 10.0 of the goods lines.
        assertTrue(shown.toString(), shown.containsAll(List.of("发货人：王经理", "收货人：陈主任", "青岛市", "立即装车", "20.0", "10.0")));
        confirm(detail, "请选择装货码单");
        pick(detail, detail.findViewById(R.id.mgvfsl_picture));
        confirm(detail, "未获取到定位信息");
        locate();
        // ll_incar_root holds one child per goods line, and only the first line's weight field is
        // edited.
        ViewGroup lines = detail.findViewById(R.id.ll_incar_root);
        EditText first = lines.getChildAt(0).findViewById(R.id.et_weight);
        // Clearing the first weight makes the next confirm stop at the weight check even though
        // photo and location are now present.
        first.setText("");
        confirm(detail, "请输入实际装车量");
        // 19.5 on the first line plus the untouched 10.0 on the second gives the 29.5 total
        // asserted below.
        first.setText("19.5");
        confirm(detail, "装货成功");
        JsonObject r = record("jtsmWaybills", 301);
        assertEquals(20, r.get("waybillState").getAsInt());
        assertEquals(29.5, r.get("totalLoadVolume").getAsDouble(), 0);
        // One image, because exactly one photo was picked into the loading grid.
        assertEquals(1, r.getAsJsonArray("images").size());
        // A successful load closes the detail.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void deliveryWithPhotos() throws Exception {
        loaded();
        Activity detail = openJtsm(R.id.rell_sure_arrive);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("确定送达"));
        // With neither a video nor a photo, the first check asks for one of them.
        confirm(detail, "请拍摄签收视频或图片");
        // mgvfsl_picture_two is the delivery photo grid, separate from the loading grid
        // mgvfsl_picture used in the loading test.
        pick(detail, detail.findViewById(R.id.mgvfsl_picture_two));
        confirm(detail, "未获取到定位信息");
        locate();
        confirm(detail, "送达成功");
        JsonObject r = record("jtsmWaybills", 301);
        // 30 is the delivered state, and the unload total 30.0 is the 20 plus 10 that loaded() set
        // as loaded volumes.
        assertEquals(30, r.get("waybillState").getAsInt());
        assertEquals(1, r.getAsJsonArray("unloadImages").size());
        assertEquals(30.0, r.get("totalUnloadVolume").getAsDouble(), 0);
        // Delivered without a video, the finished detail still opens.
        assertTrue(texts(detail(301, "JT202401080001").getWindow().getDecorView()).contains("钢坯/钢坯/150*150"));
    }

    /** Sent without its goods lines, a waybill on the road still opens for delivery. */
    @Test
    public void deliveryDetailWithoutGoodsLines() {
        loaded();
        // Removing the details array after loaded() means the delivery form is opened with no
        // goods lines at all.
        record("jtsmWaybills", 301).remove("details");
        Activity detail = openJtsm(R.id.rell_sure_arrive);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_sign_video).getVisibility());
    }

    @Test
    public void deliveryWithVideoAndPhoto() throws Exception {
        loaded();
        // The permissions are granted before the tap so that choosing a video leads to a camera
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity detail = openJtsm(R.id.rell_sure_arrive);
        locate();
        detail.findViewById(R.id.rl_video_choose).performClick();
        // The started intent is taken from the activity's shadow and answered below with
        // receiveResult, so the test plays the camera's part.
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // A temporary file with a few bytes is returned as the camera's data URI; the shown close
        // button below is the sign the detail attached it.
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        waitFor(() -> detail.findViewById(R.id.ib_close_video).isShown());
        pick(detail, detail.findViewById(R.id.mgvfsl_picture_two));
        // Refused by the server, the recorded clip is kept for this waybill ...
        JsonObject r = record("jtsmWaybills", 301);
        // The state is changed before the tap so the delivery request meets waybill 301 in state
        // 10 rather than 20.
        r.addProperty("waybillState", 10);
        detail.findViewById(R.id.btn_confrim).performClick();
        // The kept clip is saved through SPUtils under the key "301", the waybill id, and a
        // non-empty value there signals that the refusal has been handled.
        waitFor(() -> !SPUtils.getString(detail, "301", "").isEmpty());
        // ... and offered again when the detail is opened anew.
        r.addProperty("waybillState", 20);
        Activity again = detail(301, "JT202401080001");
        // detail() builds a new activity, so the close button showing here means the clip came
        // from what was saved under "301", not from the first screen.
        assertTrue(again.findViewById(R.id.ib_close_video).isShown());
        pick(again, again.findViewById(R.id.mgvfsl_picture_two));
        confirm(again, "送达成功");
        assertEquals(30, r.get("waybillState").getAsInt());
        // A non-empty video field shows the clip went with the delivery.
        assertFalse(r.get("video").getAsString().isEmpty());
        assertEquals(1, r.getAsJsonArray("unloadImages").size());
    }

    /** Runs the step as on a device below Android P. */
    private static void belowP(Runnable step) {
        // The real SDK level is kept and put back in finally, so a failing step cannot leave later
        // tests running as O_MR1.
        int sdk = Build.VERSION.SDK_INT;
        // O_MR1 is the last Android level before P.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
        try {
            step.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void videoRecordedBelowAndroidP() throws Exception {
        // Below P the video choice goes through RecordActivity before the camera, and the test
        // carries each result along that path itself.
        loaded();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity detail = openJtsm(R.id.rell_sure_arrive);
        locate();
        // The fragment is fetched so its onActivityResult can be called directly, still at the
        // lowered SDK level.
        WaybillInfoJtsmFragment page = fragment(detail, WaybillInfoJtsmFragment.class);
        // A recording cancelled in the recorder leaves nothing to deliver with.
        belowP(() -> detail.findViewById(R.id.rl_video_choose).performClick());
        // The first request is discarded, and the cancelled result is then sent straight to the
        // fragment with no data.
        shadowOf(detail).getNextStartedActivityForResult();
        belowP(() -> page.onActivityResult(WaybillInfoJtsmFragment.VIDEO_WITH_CAMERA, Activity.RESULT_CANCELED, null));
        // idleFor(0) runs the pending looper work so the next tap is not swallowed.
        idleFor(0); // ButterKnife lets the next tap through once the looper has run
        confirm(detail, "请拍摄签收视频或图片");
        belowP(() -> detail.findViewById(R.id.rl_video_choose).performClick());
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The recorder is built from the intent the detail asked for, so it gets the same path
        // extra that the file is written to below.
        Activity recorder = Robolectric.buildActivity(RecordActivity.class, asked).setup().get();
        Intent camera = shadowOf(recorder).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // The camera writes the clip where the recorder asked.
        Files.write(new File(asked.getStringExtra("path")).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The camera answers with an empty intent; the recorder has only its path extra to find
        // the clip, and it then finishes.
        shadowOf(recorder).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertTrue(recorder.isFinishing());
        // The recorder's own result code and intent are passed on, as the system would deliver
        // them to the fragment.
        belowP(() -> page.onActivityResult(WaybillInfoJtsmFragment.VIDEO_WITH_CAMERA,
                shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent()));
        assertTrue(detail.findViewById(R.id.ib_close_video).isShown());
        confirm(detail, "送达成功");
        assertFalse(record("jtsmWaybills", 301).get("video").getAsString().isEmpty());
    }

    /** The detail screen of a jtsm waybill, opened with the extras its row passes. */
    private static Activity detail(int id, String code) {
        // Only the bean's id is filled in; the screen loads the rest itself, which is why the code
        // waits for the waybill number to appear.
        JtsmWaybillLiseBean bean = new JtsmWaybillLiseBean();
        bean.id = id;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WaybillInfoActivity.class)
                .putExtra("waybillBean", bean).putExtra("fragmentType", 6);
        // setup() runs the activity through create, start and resume, so the detail starts loading
        // at once.
        Activity detail = Robolectric.buildActivity(WaybillInfoActivity.class, open).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains(code));
        return detail;
    }

    @Test
    public void reuploadFromFinishedDetail() throws Exception {
        // Login alone is enough here because the detail is opened directly rather than from a list
        // row.
        login();
        Activity detail = detail(302, "JT202312150002");
        // The signing video of a finished waybill plays in the video screen.
        detail.findViewById(R.id.ib_play).performClick();
        Activity player = nextActivity(detail);
        assertEquals(FullscreenVideoActivity.class, player.getClass());
        // The player gets the video's address in the url extra, and that address ends with the
        // stored file path.
        assertTrue(player.getIntent().getStringExtra("url").endsWith("/files/4"));
        // tv_pic_agin opens a separate screen that uploads new delivery photos for the finished
        // waybill.
        detail.findViewById(R.id.tv_pic_agin).performClick();
        Activity again = nextActivity(detail);
        pick(again, again.findViewById(R.id.gridView));
        again.findViewById(R.id.btn).performClick();
        waitFor(again::isFinishing);
        // The upload screen finishes with RESULT_OK once the upload has gone through.
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        JsonArray images = record("jtsmWaybills", 302).getAsJsonArray("unloadImages");
        // The first unload image no longer equals "/files/4", so the stored list now starts with
        // the newly uploaded file.
        assertFalse(images.get(0).getAsString().equals("/files/4"));
    }
}

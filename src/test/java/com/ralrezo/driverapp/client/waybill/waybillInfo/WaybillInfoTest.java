/*
 * Runs the tms waybill detail screen through its submissions: loading from a row button, delivery
 * with its form checks, a history detail, one trip of a multi-trip task and a re-uploaded loading
 * receipt. open taps a view inside a bound row and takes the activity the list's host starts next.
 * submit presses the screen's single button and waits for the toast. Results are checked on the
 * server's stored records and on DataModel's current waybill id, which loading sets and delivery
 * clears.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.waybill.WaybillCase;
import com.ralrezo.driverapp.client.waybill.waybillInfo.loadAgain.LoadAgainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** W5-W9: the tms detail, loading, delivery, a trip of a multi-trip task and re-uploaded receipts. */
public class WaybillInfoTest extends WaybillCase {

    /** Taps the row's view with this id and returns the screen it opens. */
    private static Activity open(RecyclerView list, String rowText, int viewId) {
        // row binds a fresh view through the adapter, so the click runs on that view and the
        // started activity is read from the list's host.
        row(list, rowText).findViewById(viewId).performClick();
        return nextActivity((Activity) list.getContext());
    }

    private static void submit(Activity detail, String expected) {
        detail.findViewById(R.id.btn).performClick();
        waitForText(expected);
    }

    @Test
    public void loadFromRowButton() throws Exception {
        RecyclerView list = nowList(login());
        Activity detail = open(list, "YD202401080001", R.id.rell_load);
        // The loading time comes with the detail's own answer.
        waitFor(() -> texts(detail.getWindow().getDecorView()).containsAll(List.of("YD202401080001", "螺纹钢/32.0吨", "立即装货", "2024-01-08 08:00")));
        // Submitting before any photo is picked must fail on the photo rule.
        submit(detail, "请至少上传一张装货码单");
        locate();
        pick(detail, detail.findViewById(R.id.MyGridViewForScorllView_up2));
        submit(detail, "装货成功");
        JsonObject r = record("tmsWaybills", 101);
        assertEquals(2, r.get("state").getAsInt());
        assertEquals(32.0, r.get("loadingNum").getAsDouble(), 0);
        assertEquals(1, r.getAsJsonArray("loadingPhto").size());
        // The picked PNG went up re-encoded as the app's JPEG.
        byte[] sent = new java.net.URL("http://127.0.0.1:18080/files/"
                + r.getAsJsonArray("loadingPhto").get(0).getAsJsonObject().get("id").getAsInt()).openStream().readAllBytes();
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the stored file is JPEG even though a
        // PNG was picked.
        assertEquals((byte) 0xFF, sent[0]);
        assertEquals((byte) 0xD8, sent[1]);
        // After loading, DataModel's current waybill id is the loaded waybill's id, in the form
        // YD-101.
        assertEquals("YD-101", DataModel.getInstance().getWaybillId());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void deliveryChecksItsFormThenUnloads() throws Exception {
        // A current waybill id is set first, so the test can check that delivery clears it.
        DataModel.getInstance().saveWaybillId("YD-102");
        RecyclerView list = nowList(login());
        Activity detail = open(list, "YD202401070002", R.id.rell_sure_arrive);
        EditText weight = detail.findViewById(R.id.edit_weight);
        // The checks come in a fixed order: weight, signed receipt, location, then the 120-ton
        // limit. Each submit fixes only the check just reported; 130 fails the limit and 29.5
        // passes.
        weight.setText("");
        submit(detail, "请输入实际运量");
        weight.setText("130");
        submit(detail, "请至少上传一张签收码单");
        pick(detail, detail.findViewById(R.id.MyGridViewForScorllView_up2));
        submit(detail, "需要获取定位信息!");
        locate();
        submit(detail, "该运单单次运输量超过120吨！");
        weight.setText("29.5");
        submit(detail, "卸货成功");
        JsonObject r = record("tmsWaybills", 102);
        assertEquals(3, r.get("state").getAsInt());
        assertEquals(29.5, r.get("unloadingNum").getAsDouble(), 0);
        assertEquals("", DataModel.getInstance().getWaybillId());
    }

    @Test
    public void deliveredDetailFromHistory() {
        // An empty lodingPersonPhone makes the call row report that the number is missing.
        record("tmsWaybills", 103).addProperty("lodingPersonPhone", "");
        RecyclerView list = historyList(login());
        row(list, "YD202312200003").performClick();
        Activity detail = nextActivity((Activity) list.getContext());
        // The signed weight arrives with the detail's answer, so the test waits for it before it
        // reads the other texts.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("(实际签收量31.4吨)"));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("2023-12-20 08:30", "2023-12-21 15:10")));
        assertEquals(1, ((GridView) detail.findViewById(R.id.MyGridViewForScorllView_show2)).getAdapter().getCount());
        detail.findViewById(R.id.liner_callSend).performClick();
        waitForText("没有发货人电话");
    }

    @Test
    public void tripOfMultiTripTask() throws Exception {
        RecyclerView list = nowList(login());
        Activity detail = open(list, "石灰石", R.id.btn_beginTask);
        locate();
        // Idling lets the work that follows the fix finish before the trip counts are read: 10
        // trips in all, 10 left.
        idleFor(600);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("共10次/剩余10次"));
        pick(detail, detail.findViewById(R.id.MyGridViewForScorllView_up2));
        detail.findViewById(R.id.btn).performClick();
        waitFor(detail::isFinishing);
        JsonObject task = record("tmsWaybills", 104);
        // One finished trip counts on the task. The trip is also stored as a new waybill whose
        // code is the task's code with a -1 suffix.
        assertEquals(1, task.get("transCount").getAsInt());
        assertTrue(backend.records("tmsWaybills").stream().anyMatch(r -> "RW202401050001-1".equals(r.get("waybillCode").getAsString())));

        // Setting the limit to 1, the count already used, makes the next trip fail.
        task.addProperty("limitCount", 1);
        Activity again = open(list, "石灰石", R.id.btn_beginTask);
        pick(again, again.findViewById(R.id.MyGridViewForScorllView_up2));
        submit(again, "已达到车辆限制数");
    }

    @Test
    public void reuploadLoadingReceipt() throws Exception {
        RecyclerView list = nowList(login());
        Activity detail = open(list, "YD202401070002", R.id.rell_sure_arrive);
        detail.findViewById(R.id.text_up1_agin).performClick();
        Activity again = nextActivity(detail);
        assertEquals(LoadAgainActivity.class, again.getClass());
        // Submitting with no photo fails on the re-upload screen too.
        submit(again, "请至少上传一张码单");
        pick(again, again.findViewById(R.id.gridView));
        again.findViewById(R.id.btn).performClick();
        Activity reopened = nextActivity(again);
        assertEquals(WaybillInfoActivity.class, reopened.getClass());
        assertTrue(again.isFinishing());
        JsonObject photo = record("tmsWaybills", 102).getAsJsonArray("loadingPhto").get(0).getAsJsonObject();
        // The stored loading photo was replaced, so its id is no longer 4.
        assertNotEquals(4, photo.get("id").getAsInt());
        // The reopened detail shows the new receipt.
        GridView shown = reopened.findViewById(R.id.MyGridViewForScorllView_show1);
        // The reopened detail loads again; its first shown item must end with the new photo's url.
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItem(0).toString().endsWith(photo.get("url").getAsString()));
    }
}

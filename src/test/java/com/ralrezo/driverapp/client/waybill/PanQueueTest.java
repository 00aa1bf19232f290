package com.ralrezo.driverapp.client.waybill;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.waybill.nowWablii.NowWaybillFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W10-W14: the factory queue (pan) actions on the in-transport list's queue rows. */
public class PanQueueTest extends WaybillTabTest {

    private static final String BILL = "YD202401080201";

    /**
     * W10 and W14: inside the fence the number is applied for, then the poll announces it (the
     * speech engine, once ready, speaks the latest text).
     */
    @Test
    public void applyForQueueNumber() {
        standAt(IN_LAT, IN_LNG);
        RecyclerView list = list(waybillTab(), NowWaybillFragment.class);
        row(list, BILL).findViewById(R.id.rell_ljph).performClick();
        waitForDialog("是否申请排号?");
        confirm();
        waitForDialog("排号成功,您的号数是P0001，前方等待人数0人请前往1号门等待叫号!");
        assertEquals(2, record("panWaybills", 201).get("billState").getAsInt());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("排号成功,您的号数是P0001，前方等待人数0人请前往1号门等待叫号!", shadowOf(tts).getLastSpokenText());
        assertTrue(texts(row(list, BILL)).containsAll(Arrays.asList("P0001", "前方等待人数0人")));
    }

    /** W11: a timed-out supply bill is queued again. */
    @Test
    public void requeueAfterTimeout() {
        record("panWaybills", 201).addProperty("billState", 7);
        standAt(IN_LAT, IN_LNG);
        RecyclerView list = list(waybillTab(), NowWaybillFragment.class);
        TextView action = row(list, BILL).findViewById(R.id.text_ljph);
        assertEquals("重新排号", action.getText().toString());
        ((View) action.getParent()).performClick();
        waitForDialog("是否重新申请排号?");
        confirm();
        waitForDialog("排号成功,您的号数是P0001，前方等待人数0人请前往1号门等待叫号!");
        assertEquals(2, record("panWaybills", 201).get("billState").getAsInt());
    }

    /**
     * W12: a queued bill applies for a delayed arrival. The first commit hides the row's button
     * (rell_late) in every bill state, so its click is driven directly.
     */
    @Test
    public void applyForDelayedArrival() {
        record("panWaybills", 201).addProperty("billState", 2);
        RecyclerView list = list(waybillTab(), NowWaybillFragment.class);
        row(list, BILL).findViewById(R.id.rell_late).performClick();
        waitForDialog("是否申请延期到达?");
        confirm();
        waitForDialog("您已申请延期");
        assertEquals(8, record("panWaybills", 201).get("billState").getAsInt());
    }

    /** W13: the pre-registration is revoked. */
    @Test
    public void revokePreRegistration() {
        RecyclerView list = list(waybillTab(), NowWaybillFragment.class);
        row(list, BILL).findViewById(R.id.rell_cexiao).performClick();
        waitForDialog("是否撤销该登记?");
        confirm();
        waitForDialog("您已撤销该运单");
        assertEquals(5, record("panWaybills", 201).get("billState").getAsInt());
    }

    /** W10-W13 when the stand-in refuses: its message for the queue calls, the fixed texts for the others. */
    @Test
    public void refusedCallsSayWhy() {
        record("panWaybills", 201).addProperty("billState", 7);
        record("panWaybills", 202).addProperty("billState", 1);
        standAt(IN_LAT, IN_LNG);
        RecyclerView list = list(waybillTab(), NowWaybillFragment.class);
        record("panWaybills", 201).addProperty("billState", 5);
        record("panWaybills", 202).addProperty("billState", 5);
        row(list, "YD202401050202").findViewById(R.id.rell_ljph).performClick();
        confirm();
        waitForDialog("排号失败,当前状态不能排号");
        row(list, BILL).findViewById(R.id.rell_ljph).performClick();
        confirm();
        waitForDialog("排号失败,当前状态不能重新排号");
        row(list, BILL).findViewById(R.id.rell_late).performClick();
        confirm();
        waitForDialog("延期申请失败");
        row(list, BILL).findViewById(R.id.rell_cexiao).performClick();
        confirm();
        waitForDialog("撤销失败");
    }

    /** W14: a queued MK bill shows its line-up data and the MK notice, and the poll brings changes. */
    @Test
    public void liveQueueStatus() {
        JsonObject bill = record("panWaybills", 201);
        bill.addProperty("billState", 2);
        bill.addProperty("isMK", true);
        JsonObject lineUp = new JsonObject();
        lineUp.addProperty("forBillCode", BILL);
        lineUp.addProperty("seQ_ID", "P0007");
        lineUp.addProperty("status", "Y");
        lineUp.addProperty("gatE_CONTROL_IN_DESCR", "1号门");
        bill.add("lineUpData", lineUp);
        Activity main = waybillTab();
        RecyclerView list = list(main, NowWaybillFragment.class);
        waitFor(() -> texts(row(list, BILL)).containsAll(Arrays.asList("P0007", "前方等待人数0人")));
        waitFor(() -> texts(fragment(main, NowWaybillFragment.class).getView())
                .contains("马坨停车场电话 0812-3330000 车辆进入厂区后严禁加水，放水！"));
        lineUp.addProperty("seQ_ID", "P0003");
        idleFor(10_000);
        waitFor(() -> texts(row(list, BILL)).contains("P0003"));
    }

    /** W10 refusals: a mock-location app is installed; then, without it, the device is outside the fence. */
    @Test
    public void mockLocationAppOrOutsideFenceRefuses() {
        PackageInfo fake = new PackageInfo();
        fake.packageName = "com.lerist.fakelocation";
        fake.applicationInfo = new android.content.pm.ApplicationInfo();
        fake.applicationInfo.packageName = fake.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(fake);
        standAt(IN_LAT, IN_LNG);
        RecyclerView list = list(waybillTab(), NowWaybillFragment.class);
        row(list, BILL).findViewById(R.id.rell_ljph).performClick();
        confirm();
        waitForDialog("排号失败！系统检测到您正在使用虚拟定位软件违规排号，请将违规软件卸载后重新申请排号！");

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(fake.packageName);
        standAt(IN_LAT + 1, IN_LNG);
        row(list, BILL).findViewById(R.id.rell_ljph).performClick();
        confirm();
        waitForDialog("您还未进入排号区域，不可进行排号");
        assertEquals(1, record("panWaybills", 201).get("billState").getAsInt());
    }
}

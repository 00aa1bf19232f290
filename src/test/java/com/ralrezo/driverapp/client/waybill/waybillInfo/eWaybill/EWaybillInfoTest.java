/*
 * Opens the waybill detail screen directly with a CarriageBean and the e-waybill page type, then
 * drives loading, delivery, evaluation and giving up against the extWaybills record 501. eWaybill
 * builds the intent and waits until the expected button label shows; abnormalType 0 opens the load
 * and delivery steps, 1 the give-up step. Each state change is checked on the stored extBillState:
 * 7 after loading, 8 after delivery and 10 after giving up.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.eWaybill;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.CarriageBean;
import com.ralrezo.driverapp.client.waybill.WaybillCase;
import com.ralrezo.driverapp.client.waybill.invaluate.EvaluateActivity;
import com.ralrezo.driverapp.client.waybill.waybillInfo.WaybillInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** W23, W24 (unreachable from the app): the e-waybill screen started with the extras WaitWaybillFragment passes. */
public class EWaybillInfoTest extends WaybillCase {

    private static Activity eWaybill(int abnormalType, String button) {
        // Both ids are 501, the server record that the assertions below read.
        CarriageBean bean = new CarriageBean();
        bean.setId(501);
        bean.setWaybillId(501);
        bean.setCode("EW2024001");
        bean.setPickArea("济南市");
        bean.setPickAreaDtl("工业北路88号");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WaybillInfoActivity.class)
                .putExtra("waybillBean", bean).putExtra("fragmentType", 4).putExtra("abnormalType", abnormalType);
        Activity screen = Robolectric.buildActivity(WaybillInfoActivity.class, open).setup().get();
        // The label shows which step the screen offers, so one helper serves loading, delivery and
        // giving up.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains(button));
        return screen;
    }

    private static void submit(Activity screen, String expected) {
        screen.findViewById(R.id.btn).performClick();
        waitForText(expected);
    }

    /** Clicks the positive button of the app's latest dialog. */
    private static void confirmDialog(int buttonId) {
        Dialog d = ShadowDialog.getLatestDialog();
        // buttonId is looked up in the latest dialog's decor view, so any button id in that dialog
        // can be pressed.
        d.getWindow().getDecorView().findViewById(buttonId).performClick();
    }

    @Test
    public void loadThenDeliverAndEvaluate() throws Exception {
        login();
        // The fix is given before the screen opens.
        locate();
        Activity load = eWaybill(0, "立即装货");
        assertTrue(texts(load.getWindow().getDecorView()).contains("EW2024001"));
        ((EditText) load.findViewById(R.id.edit_weight)).setText("");
        submit(load, "请输入实际运量");
        ((EditText) load.findViewById(R.id.edit_weight)).setText("31.5");
        submit(load, "请至少上传一张装货码单");
        pick(load, load.findViewById(R.id.MyGridViewForScorllView_up2));
        load.findViewById(R.id.btn).performClick();
        waitFor(load::isFinishing);
        JsonObject r = record("extWaybills", 501);
        assertEquals(7, r.get("extBillState").getAsInt());
        assertEquals(31.5, r.get("actualNum").getAsDouble(), 0);

        // The same record, now loaded, opens on the delivery step.
        Activity deliver = eWaybill(0, "确认送达");
        submit(deliver, "请至少上传一张签收码单");
        pick(deliver, deliver.findViewById(R.id.MyGridViewForScorllView_up2));
        deliver.findViewById(R.id.btn).performClick();
        // The state change is awaited on the server first; the success dialog that leads to
        // evaluation follows.
        waitFor(() -> record("extWaybills", 501).get("extBillState").getAsInt() == 8);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("货物送达成功！快去评价货主吧！"));
        confirmDialog(R.id.positiveButton);
        assertEquals(EvaluateActivity.class, nextActivity(deliver).getClass());
        assertTrue(deliver.isFinishing());
    }

    @Test
    public void giveUpNeedsAReason() {
        login();
        Activity screen = eWaybill(1, "确认放弃");
        screen.findViewById(R.id.btn).performClick();
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // An empty reason is refused with a toast, and the same dialog stays open to take the
        // text.
        reasons.findViewById(R.id.btn_sure).performClick();
        waitForText("请说明放弃运输原因");
        ((EditText) reasons.findViewById(R.id.edit_input)).setText("车辆故障");
        reasons.findViewById(R.id.btn_sure).performClick();
        // A second dialog warns about the 300-yuan deposit before giving up goes through.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("300元保证金"));
        confirmDialog(R.id.positiveButton);
        waitForText("您已放弃此次运输");
        JsonObject r = record("extWaybills", 501);
        assertEquals(10, r.get("extBillState").getAsInt());
        assertEquals("车辆故障", r.get("giveUpRemark").getAsString());
    }
}

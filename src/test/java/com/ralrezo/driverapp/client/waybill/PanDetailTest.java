/*
 * Opens pan waybills from the waybill tab's lists, starting from records in the backend stub. The
 * records are changed before the tab is opened, so the lists load the changed data. One test
 * checks that a current bill's row opens its detail and QR dialog. The others check that a history
 * bill's weighing entry opens the electronic ticket screen, or, with two weighings, a dialog to
 * choose between them.
 */
package com.ralrezo.driverapp.client.waybill;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.waybill.electronicPound.ElectronicPoundActivity;
import com.ralrezo.driverapp.client.waybill.historyWayblill.HistoryWaybillFragment;
import com.ralrezo.driverapp.client.waybill.nowWablii.NowWaybillFragment;
import com.ralrezo.driverapp.client.waybill.waybillInfo.WaybillInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** W15 and W16: a queue waybill's detail with its QR code, and its electronic weighing tickets. */
public class PanDetailTest extends WaybillTabTest {

    /** W15: the row opens the detail with its logs; the QR code is shown at full brightness. */
    @Test
    public void detailAndQrCode() {
        // Gives the record a QR value so the QR dialog has something to draw into image_code.
        record("panWaybills", 201).addProperty("qRcode", "YD202401080201");
        Activity main = waybillTab();
        RecyclerView list = list(main, NowWaybillFragment.class);
        row(list, "YD202401080201").performClick();
        Activity detail = nextActivity(main);
        assertEquals(WaybillInfoActivity.class, detail.getClass());
        // The detail loads over the network, so the check polls until the bill number, the company
        // and the first log entry all appear.
        waitFor(() -> texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("YD202401080201", "临沂矿业", "司机预登记")));

        detail.findViewById(R.id.rell_qrCode).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        assertNotNull(((ImageView) qr.findViewById(R.id.image_code)).getDrawable());
        // 1f is the highest window brightness, and a delta of 0 requires exactly that value.
        assertEquals(1f, detail.getWindow().getAttributes().screenBrightness, 0f);
    }

    /** W16: a finished bill's loading-weighing entry opens its ticket (the type sent swapped). */
    @Test
    public void electronicWeighingTicket() {
        Activity main = waybillTab();
        RecyclerView list = list(main, HistoryWaybillFragment.class);
        // Tapping the row's weighing-record entry, not the row itself, starts the ticket activity.
        row(list, "YD202401050202").findViewById(R.id.rell_codeRecord).performClick();
        Activity pound = nextActivity(main);
        assertEquals(ElectronicPoundActivity.class, pound.getClass());
        waitFor(() -> texts(pound.getWindow().getDecorView()).containsAll(Arrays.asList("空车磅单", "磅单号:BD0002", "15.6吨")));
    }

    /** W16 with two weighings (meteringState 2): the dialog chooses the second one (frequency 1). */
    @Test
    public void secondWeighingIsChosenInTheDialog() {
        record("panWaybills", 202).addProperty("meteringState", 2);
        // Gson's deepCopy gives an independent object, so changing the id, frequency and ticket
        // number leaves record 212 unchanged.
        JsonObject second = record("poundTickets", 212).deepCopy();
        second.addProperty("id", 213);
        second.addProperty("frequency", 1);
        second.addProperty("weightNo", "BD0003");
        // The new ticket 213 is added to the stub before the tab opens, so the bill has two
        // tickets with frequencies that differ.
        backend.records("poundTickets").add(second);
        Activity main = waybillTab();
        RecyclerView list = list(main, HistoryWaybillFragment.class);
        row(list, "YD202401050202").findViewById(R.id.rell_codeRecord).performClick();
        // The second choice should lead to ticket 213, which the wait below confirms by its number
        // BD0003.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_bangdan_two).performClick();
        Activity pound = nextActivity(main);
        waitFor(() -> texts(pound.getWindow().getDecorView()).contains("磅单号:BD0003"));
    }
}

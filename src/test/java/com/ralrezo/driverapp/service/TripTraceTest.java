package com.ralrezo.driverapp.service;

import com.baidu.trace.LBSTraceClient;
import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** S6: once a loading has stored its waybill, the home screen starts the trip trace named after it. */
public class TripTraceTest extends AppTest {

    private static void waitForTrace(String entity) {
        waitFor(() -> LBSTraceClient.getStartedTrace() != null
                && entity.equals(LBSTraceClient.getStartedTrace().getEntityName()));
    }

    @Test
    public void homeStartsTraceOfLoadedWaybill() {
        DataModel.getInstance().saveWaybillId("YD-101");
        login();
        waitForTrace("YD-101");

        // A later loading traces under its own waybill.
        DataModel.getInstance().saveWaybillId("YD-102");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitForTrace("YD-102");
    }
}

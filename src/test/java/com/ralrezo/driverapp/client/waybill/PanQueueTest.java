package com.ralrezo.driverapp.client.waybill;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.waybill.nowWablii.NowWaybillFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** W10-W14: the factory queue (pan) actions on the in-transport list's queue rows. */
public class PanQueueTest extends WaybillTabTest {

    private static final String BILL = "YD202401080201";

    /** W10 and W14: inside the fence the number is applied for, then the poll announces it. */
    @Test
    public void applyForQueueNumber() {
        standAt(IN_LAT, IN_LNG);
        RecyclerView list = list(waybillTab(), NowWaybillFragment.class);
        row(list, BILL).findViewById(R.id.rell_ljph).performClick();
        waitForDialog("是否申请排号?");
        confirm();
        waitForDialog("排号成功,您的号数是P0001，前方等待人数0人请前往1号门等待叫号!");
        assertEquals(2, record("panWaybills", 201).get("billState").getAsInt());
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

package com.ralrezo.driverapp.client;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.RadioButton;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.goods.GoodsFragment;
import com.ralrezo.driverapp.client.home.HomeFragment;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.client.personal.PersonalFragment;
import com.ralrezo.driverapp.client.waybill.WaybillFragment;
import com.ralrezo.driverapp.consts.UserState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** H1 the five tabs, their login gate and deep links; H4 the "install newest version" notice. */
public class MainActivityTest extends MainAreaTest {

    private static boolean checked(MainActivity main, int id) {
        return ((RadioButton) main.findViewById(id)).isChecked();
    }

    @Test
    public void gatedTabsOpenLoginAndFallBackWhileLoggedOut() {
        DataModel.getInstance().setUserState(UserState.LOGOUT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain(main);
        click(main.findViewById(R.id.view2));
        assertStarted(main, LoginActivity.class);
        assertTrue(checked(main, R.id.btn_home1));
        click(main.findViewById(R.id.view3));
        assertNotNull(shown(main, GoodsFragment.class));
        for (int tab : new int[]{R.id.view4, R.id.view5}) {
            click(main.findViewById(tab));
            assertStarted(main, LoginActivity.class);
            assertTrue(checked(main, R.id.btn_goods1));
        }
        click(main.findViewById(R.id.relley_car_mannage));
        assertStarted(main, LoginActivity.class);
    }

    @Test
    public void deepLinksOpenTheirTabs() {
        login();
        // That main screen's home data opened its waybill tab; the tab is let go as when the screen ends.
        releaseTabFragments();
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, link.putExtra("type", 2)).setup();
        drain(c.get());
        assertTrue(checked(c.get(), R.id.btn_waybill1));
        assertNotNull(shown(c.get(), WaybillFragment.class));
        // As the system does, the running screen is paused around a new intent. The tab is checked
        // before the screen resumes: each resume's home data opens the waybill tab again.
        c.pause().newIntent(new Intent(link).putExtra("type", 3));
        assertNotNull(shown(c.get(), PersonalFragment.class));
        c.resume().pause().newIntent(new Intent(link).putExtra("type", 1));
        assertTrue(checked(c.get(), R.id.btn_goods1));
        c.resume();
    }

    @Test
    public void coldStartOnATabHidesHome() {
        login();
        // That main screen's home data opened its waybill tab; the tab is let go as when the screen ends.
        releaseTabFragments();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        drain(main);
        assertNotNull(shown(main, WaybillFragment.class));
        assertNull(shown(main, HomeFragment.class));
        click(main.findViewById(R.id.view3));
        assertNull(shown(main, HomeFragment.class));
    }

    @Test
    public void createAsksOverlayPermissionAndNoticeOpensDownloadPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started(main).getAction());
        assertFalse(DataModel.getInstance().isAllowSystemAlert());
        drain(main);
        Dialog notice = dialogWith(R.id.tv_lianjie);
        notice.findViewById(R.id.bt_positive).performClick();
        Intent browser = started(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://admin.example/paihaoApp/DownLoad/newDriver.html", browser.getDataString());
        notice.findViewById(R.id.bt_negative).performClick();
        assertFalse(notice.isShowing());
    }
}

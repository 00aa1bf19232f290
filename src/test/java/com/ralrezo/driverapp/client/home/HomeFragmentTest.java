/*
 * Drives the home screen through Robolectric against the test backend and checks five things: the
 * dashboard figures, banner and tile navigation, the failure line shown when calls fail, the
 * update prompt with its download and install intent, and the news list. Each test reaches the
 * main screen in one of two ways: by logging in, or through mainFromStart, which runs the splash
 * as a guest and waits for it to cache the version record. bannerPage waits until the pager has
 * built one child per adapter page before returning one, so clicks land on real views. Calling
 * backend.stop() makes the later calls fail, which the error-path tests rely on.
 */
package com.ralrezo.driverapp.client.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.MainAreaTest;
import com.ralrezo.driverapp.client.carmannge.CarMannageActivity;
import com.ralrezo.driverapp.client.goods.GoodsFragment;
import com.ralrezo.driverapp.client.home.help.HelepActivity;
import com.ralrezo.driverapp.client.home.news_info.NewsInfoActivity;
import com.ralrezo.driverapp.client.start.StartActivity;
import com.ralrezo.driverapp.client.waybill.WaybillFragment;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.consts.UserState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H2 the home dashboard, H3 the update prompt and its download, H5 the news list. */
public class HomeFragmentTest extends MainAreaTest {

    /** The home banner's page at this position, as the banner builds it. */
    private static ViewPager bannerPager(Activity main) {
        // The banner view's first child is taken as its pager, so this cast holds only while the
        // banner keeps its pager at index 0.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.banner1)).getChildAt(0);
    }

    /** The home banner's page at this position (the pager holds both pages, in order). */
    private static View bannerPage(Activity main, int position) {
        // Pages become children only after layout, so without this wait getChildAt could return
        // null; with two adapter pages the wait ends at two children.
        waitFor(() -> bannerPager(main).getChildCount() == bannerPager(main).getAdapter().getCount());
        return bannerPager(main).getChildAt(position);
    }

    /** Lands on the main screen from the splash as a guest, with the version record the stand-in holds. */
    private static Activity mainFromStart() {
        // Setting LOGOUT first makes the splash and the main screen it opens run as a guest.
        DataModel.getInstance().setUserState(UserState.LOGOUT);
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The main screen checks the version that the splash caches.
        waitFor(() -> DataModel.getInstance().getVersionBean() != null);
        Activity main = nextActivity(splash);
        drain(main);
        return main;
    }

    /** A package installer on the device, so the app's install intent finds a screen. */

    @Test
    public void dashboardLoadsProfileStatesBannersAndTiles() {
        // Reversing the banner records puts the banner whose click starts nothing first and the
        // one that opens help second, which is the order the two banner clicks below expect.
        Collections.reverse(backend.records("banners"));
        Activity main = login();
        drain(main);
        TextView waybills = main.findViewById(R.id.waybill_num);
        waitFor(() -> waybills.getText().length() > 0);
        assertEquals("7", waybills.getText().toString());
        // Waiting for the push alias shows the login calls have run before the profile and driver
        // state are read.
        waitFor(() -> "driver_1".equals(PushManager.getInstance().getAlias()));
        assertNotNull(DataModel.getInstance().getDriverBean());
        waitFor(() -> DataModel.getInstance().getHomeDriverBean() != null);
        assertEquals(Integer.valueOf(3), DataModel.getInstance().getDriverState());
        waitFor(() -> bannerPager(main).getAdapter().getCount() == 2);
        bannerPage(main, 0).performClick();
        // A null next activity proves that clicking the first banner started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        bannerPage(main, 1).performClick();
        assertStarted(main, HelepActivity.class);

        click(main.findViewById(R.id.relley_car_mannage));
        assertStarted(main, CarMannageActivity.class);
        main.findViewById(R.id.image_news).performClick();
        assertStarted(main, NewsInfoActivity.class);
        click(main.findViewById(R.id.relley_service));
        // The service tile opens a dialog whose message field carries the number shown.
        assertEquals("4000000000", ((TextView) dialogWith(R.id.message).findViewById(R.id.message)).getText().toString());
        click(main.findViewById(R.id.relley_find_goods));
        // The goods and waybill tiles switch fragments inside the main screen rather than starting
        // activities.
        assertNotNull(shown(main, GoodsFragment.class));
        click(main.findViewById(R.id.relley_waybill));
        assertNotNull(shown(main, WaybillFragment.class));
    }

    @Test
    public void failedCallsGiveRetryLineStateTenAndDefaultBanner() {
        login();
        waitFor(() -> DataModel.getInstance().getHomeDriverBean() != null);
        // The backend is stopped after a first successful home load, so the new main screen's
        // calls fail.
        backend.stop();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain(main);
        TextView fail = main.findViewById(R.id.text_fail);
        waitFor(() -> fail.getVisibility() == View.VISIBLE);
        assertEquals("数据获取失败：点击刷新", fail.getText().toString());
        // The driver state reads 10 once the failed call has been handled.
        waitFor(() -> Integer.valueOf(10).equals(DataModel.getInstance().getDriverState()));
        fail.performClick();
        assertEquals(View.GONE, fail.getVisibility());
        // With no banner data loaded, the default banner is page 0, and it opens help.
        bannerPage(main, 0).performClick();
        assertStarted(main, HelepActivity.class);
    }

    @Test
    public void newerVersionIsOfferedThenDownloadedAndInstalled() throws Exception {
        // Version code 2 with name 2.0 is offered as optional here; the third argument is true for
        // the forced case in a later test.
        backend.setVersion(2, "2.0", false);
        Activity main = mainFromStart();
        waitFor(() -> dialogWith(R.id.text_version) != null);
        Dialog prompt = dialogWith(R.id.text_version);
        assertEquals("卡车帮已升级到2.0", ((TextView) prompt.findViewById(R.id.text_version)).getText().toString());
        // The storage grant lets the download write the apk, and the installer gives the install
        // intent a screen to resolve to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addPackageInstaller();
        File apk = new File(ConstUri.FILE_NAME);
        // Removing any earlier file means the length check below only passes for this download.
        apk.delete();
        prompt.findViewById(R.id.positiveButton).performClick();
        waitFor(() -> apk.length() == 154);
        // The cached version is marked as later once the update has been accepted.
        assertTrue(DataModel.getInstance().getVersionBean().isLater());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Installation goes through an intent typed as an Android package archive.
        assertEquals("application/vnd.android.package-archive", started(main).getType());
    }

    @Test
    public void updateOfferedOnlyAboveInstalledCodeAndForcedOneStaysForDriver() {
        // The backend's default version is not above the installed code, so no prompt appears.
        mainFromStart();
        assertNull(dialogWith(R.id.text_version));
        backend.setVersion(2, "2.0", true);
        drain(login());
        // The splash is run again after login so that it caches the new forced version and the
        // main screen it leads to shows the prompt.
        drain(nextActivity(Robolectric.buildActivity(StartActivity.class).setup().get()));
        waitFor(() -> dialogWith(R.id.text_version) != null);
        Dialog prompt = dialogWith(R.id.text_version);
        // Closing a forced prompt only shows a toast, and the dialog stays up.
        prompt.findViewById(R.id.image_close).performClick();
        waitForToast("必须要更新后才能正常使用");
        assertTrue(prompt.isShowing());
    }

    @Test
    public void closedOptionalUpdateIsNotOfferedAgain() {
        backend.setVersion(2, "2.0", false);
        mainFromStart();
        waitFor(() -> dialogWith(R.id.text_version) != null);
        // Closing an optional prompt dismisses it, and a later main screen does not offer that
        // version again.
        dialogWith(R.id.text_version).findViewById(R.id.image_close).performClick();
        assertNull(dialogWith(R.id.text_version));
        assertTrue(DataModel.getInstance().getVersionBean().isLater());
        drain(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertNull(dialogWith(R.id.text_version));
    }

    @Test
    public void newsListsTheNoticesNewestFirstOrSaysTheNetworkFailed() {
        // Opened as a guest: the news tile works without a login.
        DataModel.getInstance().setUserState(UserState.LOGOUT);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain(main);
        main.findViewById(R.id.rl_news).performClick();
        Activity news = nextActivity(main);
        ListView list = news.findViewById(R.id.list_news);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Each item joins the title and body with a newline; with the list newest first, this
        // notice is the first item.
        assertEquals("春节期间运力安排\n春节期间平台照常派单，请提前安排好车辆。", list.getAdapter().getItem(0));
        // With the backend stopped, the same tile leads to the connection-timeout toast instead of
        // a list.
        backend.stop();
        click(main.findViewById(R.id.rl_news));
        nextActivity(main);
        waitForToast("连接超时,请检查网络!");
    }
}

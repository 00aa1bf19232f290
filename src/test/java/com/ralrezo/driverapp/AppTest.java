package com.ralrezo.driverapp;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.goods.GoodsFragment;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.client.waybill.WaybillFragment;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import backendstub.BackendServer;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs on the port the app's settings name, and the
 * main looper is driven while the app's calls to it come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer backend;

    /** Held while the backend has the settings' port, so test runs in other folders wait their turn. */
    private FileChannel portLock;

    @Before
    public void startBackend() throws Exception {
        portLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "driverapp-backend-18080.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        portLock.lock();
        backend = BackendServer.start(18080);
    }

    @After
    public void endProcess() throws Exception {
        testRunning.set(false);
        closeScreens();
        backend.stop();
        portLock.close();
    }

    /**
     * Ends what the test left open as the end of its process would: its activities go down (the
     * timers they run stop with them) and every window goes, so no frame of theirs is laid out
     * while the next test's environment is set up.
     */
    private static void closeScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Stage stage : new Stage[]{Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity a : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage))) {
                if (stage == Stage.RESUMED) {
                    instrumentation.callActivityOnPause(a);
                }
                if (stage != Stage.STOPPED && stage != Stage.CREATED) {
                    instrumentation.callActivityOnStop(a);
                }
                instrumentation.callActivityOnDestroy(a);
            }
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** Open while this test runs. */
    private final AtomicBoolean testRunning = new AtomicBoolean(true);

    /**
     * The app's answers reach the main thread through RxAndroid. One that comes once the test has
     * ended is dropped, as with the process that ran it; else it could run on the main thread
     * while the next test's environment is being set up, when Android's calls find no application.
     */
    @Before
    public void dropAnswersAfterTheTest() throws Exception {
        AtomicBoolean open = testRunning;
        Handler main = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                return open.get() && super.sendMessageAtTime(msg, uptimeMillis);
            }
        };
        Scheduler scheduler = ReflectionHelpers.callConstructor(
                Class.forName("io.reactivex.android.schedulers.HandlerScheduler").asSubclass(Scheduler.class),
                ClassParameter.from(Handler.class, main), ClassParameter.from(boolean.class, false));
        RxAndroidPlugins.setMainThreadSchedulerHandler(mainThread -> scheduler);
    }

    /**
     * Logs in through the app's login screen as the driver that the backend stand-in's data file
     * holds, and returns the screen the login opened once its home data and the driver's profile
     * have come.
     */
    protected static Activity login() {
        return login(true);
    }

    /** The same, waiting for the driver's profile only where profile is true (a test that fails its answer does not). */
    protected static Activity login(boolean profile) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userName)).setText("13800000000");
        ((EditText) login.findViewById(R.id.passWord)).setText("123456");
        DataModel.getInstance().clearHome();
        DataModel.getInstance().clearDriverBean();
        login.findViewById(R.id.login).performClick();
        Activity main = nextActivity(login);
        // As the app does, the main screen takes its home data (which opens the waybill tab while
        // the driver has waybills to run) and the profile that the bxc lists ask with.
        if (main instanceof MainActivity) {
            waitFor(() -> DataModel.getInstance().getHome() != null && (!profile || DataModel.getInstance().getDriverBean() != null));
        }
        return main;
    }

    /**
     * Statics that outlive a test in this JVM: FileProvider's roots (each test has its own data
     * folder) and ButterKnife's one-tap guard (its re-enable may have been dropped with the looper).
     */
    @Before
    public void resetStatics() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Each test is a fresh process: the main screen's tab singletons start anew.
        ReflectionHelpers.setStaticField(GoodsFragment.class, "fragment", null);
        ReflectionHelpers.setStaticField(WaybillFragment.class, "fragment", null);
        // As on a device, external storage stays where ConstUri resolved its paths when it loaded.
        ShadowEnvironment.setExternalStorageDirectory(new File(ConstUri.FILE_NAME).getParentFile().getParentFile().toPath());
    }

    /** Puts a package installer for APK files on the device. */
    protected static void addPackageInstaller() throws Exception {
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/vnd.android.package-archive");
        pm.addIntentFilterForActivity(installer, filter);
    }

    /**
     * The goods and waybill tabs are static singletons: a test's main screen keeps them, so they are
     * let go before each test, as the system does when that screen ends.
     */
    @Before
    public void releaseTabFragments() {
        for (Fragment tab : new Fragment[]{GoodsFragment.getInstance(), WaybillFragment.getInstance()}) {
            if (tab.isAdded()) {
                FragmentManager fm = tab.getFragmentManager();
                FragmentTransaction t = fm.beginTransaction();
                for (Fragment f : fm.getFragments()) {
                    t.remove(f);
                }
                t.commitNowAllowingStateLoss();
            }
        }
    }

    /**
     * Runs the main looper until the condition holds, failing after ten seconds. A view or adapter
     * that isn't there yet (a null on the way) counts as not yet.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        NullPointerException notYet = null;
        while (true) {
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (NullPointerException e) {
                notYet = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app", notYet);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Advances the main looper's clock, running what was posted for that time. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until a toast with this text is shown, a plain one or one with the app's own layout. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())
                || ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && texts(ShadowToast.getLatestToast().getView()).contains(text));
    }

    /**
     * Waits for the next activity the app starts, then builds and shows it as the system would.
     * Intents without a component (a permission request, a system screen) are passed over.
     */
    protected static Activity nextActivity(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(from)) != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return Robolectric.buildActivity(cls, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent nextStarted(Activity from) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null
                || (intent = shadowOf(from.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** The stand-in's live record of this table with this id, or null. */
    protected JsonObject record(String table, int id) {
        return backend.records(table).stream().filter(r -> r.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    /** Pulls this refresh layout down, as the refresh gesture does. */
    protected static void pullToRefresh(View refreshLayout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refreshLayout, "mListener")).onRefresh();
    }

    /** The app's fragment of this type in the activity or in a fragment's own manager (the waybill tab's pages), or null. */
    protected static <T extends Fragment> T fragment(Activity a, Class<T> c) {
        List<Fragment> all = new ArrayList<>(((FragmentActivity) a).getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (c.isInstance(all.get(i))) {
                return c.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return null;
    }

    /**
     * What find gives in the list once it gives something. A page that was asked before the
     * driver's profile was cached lacks the rows asked with it: where find gives nothing, the list
     * is pulled down once, as a user would, and its next page waited for.
     */
    protected static <T> T inList(RecyclerView list, Supplier<T> find) {
        AtomicReference<T> found = new AtomicReference<>(find.get());
        if (found.get() == null) {
            pullToRefresh((View) list.getParent());
            waitFor(() -> found.updateAndGet(before -> find.get()) != null);
        }
        return found.get();
    }

    /** Every visible text under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

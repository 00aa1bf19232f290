/*
 * Drives the co-driver screen reached from the personal tab through its two pager pages: the
 * requests other drivers made to become this driver's co-driver, and the driver's own
 * applications. It checks both what the screen shows and the bind records the backend holds
 * afterward. Each test opens the screen with copilots(), gets a page's view with page(), and taps
 * rows and dialog buttons through the ScreenTest helpers. It waits for the resulting toast before
 * reading a bind's state with state(). The tests depend on the seeded binds 704 and 705.
 */
package com.ralrezo.driverapp.client.mycopilot;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.mycopilot.copilotapplication.CopilotaActivity;
import com.ralrezo.driverapp.client.mycopilot.copilotapplication.maindriver.MainDriverActivity;
import com.ralrezo.driverapp.client.personal.ScreenTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

/**
 * P1-P6 against the seeded bindings: 李师傅 (702) asks to be the driver's co-driver (bind 705), and
 * the driver is 王师傅's (701) co-driver (bind 704, agreed).
 */
public class CopilotTest extends ScreenTest {

    /**
     * Logs in, opens the personal tab until its profile has loaded, then taps the co-driver entry
     * and returns the screen that entry starts.
     */
    private static Activity copilots() {
        return open(personal(), R.id.btn_myShotgun);
    }

    /** The view of the pager's page at this position, once the pager has shown it. */
    private static View page(Activity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.vp_shotgun);
        // Selecting the page makes the pager create its fragment, and getView() stays null until
        // then, so the next line polls for the view before it is returned.
        pager.setCurrentItem(position);
        waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Only valid for a bind that still exists: an unbound bind makes record() return null, as the
     * unbind check below asserts, so .get would fail here.
     */
    private int state(int bind) {
        return record("binds", bind).get("state").getAsInt();
    }

    /** P1, P2 agree, P3 unbind. */
    @Test
    public void agreeThenUnbindCoDriver() {
        Activity screen = copilots();
        TabLayout tabs = screen.findViewById(R.id.tb_shotgun);
        // The tab order fixes the positions page() takes: 0 is the requests made to this driver, 1
        // is the driver's own applications.
        assertEquals("我的副驾", tabs.getTabAt(0).getText().toString());
        assertEquals("我的申请", tabs.getTabAt(1).getText().toString());
        View requests = page(screen, 0);
        // One button serves both answers; the dialog it opens then chooses agree or refuse.
        tap(requests, "同意/拒绝");
        tapDialog("同意");
        waitForToast("已同意");
        // Agreeing moves bind 705 to state 1, and the row's label changes to the agreed text.
        assertEquals(1, state(705));
        waitFor(() -> withText(requests, "您已同意") != null);

        // Unbinding deletes the bind record outright rather than changing its state, and the
        // requester's row leaves the list.
        tap(requests, "解除");
        tapDialog("解除");
        waitForToast("已解除");
        assertNull(record("binds", 705));
        waitFor(() -> withText(requests, "李师傅") == null);
    }

    /** P2 refuse: the request leaves the list. */
    @Test
    public void refusedRequestLeavesTheList() {
        View requests = page(copilots(), 0);
        tap(requests, "同意/拒绝");
        tapDialog("拒绝");
        waitForToast("已拒绝");
        // Refusing sets state 2, distinct from agreeing's 1, and the row leaves the list instead
        // of staying with a new label.
        assertEquals(2, state(705));
        waitFor(() -> withText(requests, "李师傅") == null);
    }

    /** P4 then P6: an agreed application opens the main driver with his cars. */
    @Test
    public void agreedApplicationOpensMainDriver() {
        Activity screen = copilots();
        View applications = page(screen, 1);
        waitFor(() -> withText(applications, "车主已同意您成为他的副驾") != null);
        // Screens started so far are dropped so that nextActivity returns the one opened by
        // tapping the row.
        drain(screen);
        tap(applications, "王师傅");
        Activity main = nextActivity(screen);
        assertEquals(MainDriverActivity.class, main.getClass());
        // The row passes the main driver's id and the bind's id as intent extras; a missing extra
        // would read as the default 0 and fail these checks.
        assertEquals(701, main.getIntent().getIntExtra("driverId", 0));
        assertEquals(704, main.getIntent().getIntExtra("bindId", 0));
        waitFor(() -> "王师傅".equals(text(main, R.id.tv_maindriver_name)));
        assertEquals("13900000001", text(main, R.id.tv_maindriver_phone));
        assertEquals("注册时间：2022/08/15", text(main, R.id.tv_maindriver_registtime));
        // The main driver's cars load after his profile, so the plate is waited for separately.
        waitFor(() -> withText(main.getWindow().getDecorView(), "鲁B 67890") != null);
        // The call button goes through the confirmation dialog that call() answers; call() returns
        // the scheme-specific part of the dialled URI.
        click(main, R.id.ll_maindriver_call);
        assertEquals("13900000001", call(main));
    }

    /** P4: a refused application is sent again. */
    @Test
    public void refusedApplicationIsSentAgain() {
        // Bind 704 is set to state 2 before the screen opens, so the application row is expected
        // to load with the refused text and the resend button.
        record("binds", 704).addProperty("state", 2);
        View applications = page(copilots(), 1);
        waitFor(() -> withText(applications, "车主不同意您成为他的副驾") != null);
        tap(applications, "重新申请");
        waitForToast("申请成功，请等待车主审核");
        // Resending resets the same bind to state 0 rather than adding a new one, and the row then
        // shows the pending label.
        assertEquals(0, state(704));
        waitFor(() -> withText(applications, "申请中") != null);
    }

    /** P5: search a main driver and apply; an empty search sends nothing, no match and refusals are told. */
    @Test
    public void searchMainDriverAndApply() {
        Activity screen = copilots();
        drain(screen);
        page(screen, 1).findViewById(R.id.liner_search).performClick();
        Activity search = nextActivity(screen);
        assertEquals(CopilotaActivity.class, search.getClass());
        EditText box = search.findViewById(R.id.et_search_driver);

        // An empty box is searched first and no row with an apply button may appear.
        click(search, R.id.text_search1);
        assertFalse(withText(search.getWindow().getDecorView(), "申请成为副驾") != null);
        box.setText("赵");
        click(search, R.id.text_search1);
        // A name matching no driver gives the no-result toast.
        waitForToast("无搜索结果");

        box.setText("王");
        click(search, R.id.text_search1);
        tap(search, "申请成为副驾");
        tapDialog("确定");
        // This driver already has an agreed bind (704) with the matched main driver, so applying
        // is refused with the already-a-co-driver toast.
        waitForToast("您已是该车主的副驾");

        box.setText("师傅");
        click(search, R.id.text_search1);
        ListView found = search.findViewById(R.id.listview);
        waitFor(() -> withText(found, "李师傅") != null && withText(found, "王师傅") != null);
        // The search matches both drivers in no fixed order, so the wanted row is found from the
        // first child's text: index 0 if it holds the name, otherwise 1.
        int li = withText(found.getChildAt(0), "李师傅") != null ? 0 : 1;
        View liRow = found.getChildAt(li);
        tap(liRow, "申请成为副驾");
        tapDialog("确定");
        waitForToast("申请成功，请等待审核");
        waitFor(() -> withText(liRow, "申请中") != null);
        // The row, reused for the other driver as the list scrolls, offers that driver the request.
        Button reused = found.getAdapter().getView(1 - li, liRow, found).findViewById(R.id.bt_application_become);
        assertEquals("申请成为副驾", reused.getText().toString());
        assertTrue(reused.isEnabled());
        // The first record in the backend's bind list is expected to be the new application: main
        // driver 702, the logged-in driver as co-driver with id 1, and state 0, pending.
        JsonObject bind = backend.records("binds").get(0);
        assertEquals(702, bind.get("driverId").getAsInt());
        assertEquals(1, bind.get("copilotId").getAsInt());
        assertEquals(0, bind.get("state").getAsInt());
    }
}

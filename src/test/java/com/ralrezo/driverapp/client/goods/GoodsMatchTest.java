/*
 * Tests the goods tab while logged out: the app starts from its launcher and is entered through
 * the guide. The matchmaking list loads the backend's match records, and the city popups filter
 * them by start and destination. A row opens a source's detail, and that detail plans a route. Row
 * views exist only after a manual measure and layout, so every helper that clicks a row lays the
 * list out first.
 */
package com.ralrezo.driverapp.client.goods;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.goods.detailspage.MapInfoActivity;
import com.ralrezo.driverapp.client.goods.match.matchInfo.MatchInfoActivity;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.client.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1-G3: the goods tab's city filter, the matchmaking list and a source's detail with its route. */
public class GoodsMatchTest extends AppTest {

    /** Starts the app from its launcher, enters it from the guide and opens the goods tab. */
    static Activity openGoodsTab() {
        // No login happens here, so the goods tab and detail are seen as a logged-out user.
        Activity guide = nextActivity(Robolectric.buildActivity(StartActivity.class).setup().get());
        guide.findViewById(R.id.btn_guid_enter).performClick();
        Activity main = nextActivity(guide);
        main.findViewById(R.id.view3).performClick();
        return main;
    }

    static RecyclerView list(Activity main) {
        return (RecyclerView) main.findViewById(R.id.listview);
    }

    static void waitForRows(Activity main, int rows) {
        // The list view exists only once the goods fragment is created, so the null check lets
        // polling start right after the tab tap.
        waitFor(() -> list(main) != null && list(main).getAdapter().getItemCount() == rows);
    }

    /** Lays the list out so its rows exist as views. */
    static void layout(RecyclerView rv) {
        // An exact 480×4000 size gives the list room to create views for every row a test clicks,
        // even on a long page.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
    }

    static void tapRow(RecyclerView rv, int position) {
        layout(rv);
        // Without the layout above, findViewHolderForAdapterPosition returns null for rows never
        // drawn.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks province, city and borough (by position) in the city popup the button opens. */
    static void pickCity(Activity main, int button, int... positions) {
        main.findViewById(button).performClick();
        // The popup is fetched from the application's shadow because the button shows it as a
        // PopupWindow, not a dialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = (RecyclerView) popup.getContentView().findViewById(R.id.rv_chooser);
        // Each tap moves the grid down one level, so positions are given in order: province, city,
        // borough.
        for (int p : positions) {
            tapRow(grid, p);
        }
    }

    @Test
    public void cityFilterNarrowsTheMatchList() {
        Activity main = openGoodsTab();
        // Three match records are seeded, and all show while no filter is set.
        waitForRows(main, 3);
        // 山东省 (after 全国), 济南市, its first borough: the city itself.
        pickCity(main, R.id.bt_start_place, 1, 0, 0);
        assertEquals("济南市", ((TextView) main.findViewById(R.id.bt_start_place)).getText().toString());
        waitForRows(main, 1);
        // The filtered row shows the source's full place text.
        assertTrue(texts(list(main)).contains("山东省济南市历城区"));
        // Reset clears the city filter and brings all three rows back.
        main.findViewById(R.id.bt_reset).performClick();
        waitForRows(main, 3);
    }

    @Test
    public void theSecondCityKeepsTheFirst() {
        Activity main = openGoodsTab();
        waitForRows(main, 3);
        // 山东省: 青岛市, then 潍坊市; one source leaves 青岛, one reaches 潍坊, none goes 青岛→潍坊.
        pickCity(main, R.id.bt_start_place, 1, 1, 0);
        waitForRows(main, 1);
        pickCity(main, R.id.bt_destination, 1, 3, 0);
        // The destination filter is applied on top of the kept start city, so no source matches
        // both.
        waitForRows(main, 0);
        main.findViewById(R.id.bt_reset).performClick();
        waitForRows(main, 3);
    }

    @Test
    public void moreSourcesLoadOnDragAndAnEmptyFilterShowsTheEmptyView() {
        // Ten copies of the first match with ids 1000 to 1009 make 13 records. The first page
        // shows 10, which leaves 3 for the next page.
        for (int n = 0; n < 10; n++) {
            JsonObject copy = backend.records("matches").get(0).deepCopy();
            copy.addProperty("id", 1000 + n);
            backend.records("matches").add(copy);
        }
        Activity main = openGoodsTab();
        waitForRows(main, 10);
        layout(list(main));
        View refresh = main.findViewById(R.id.freshLayout);
        // A drag from y 600 up to y 100 on the refresh layout pulls in the next page, bringing the
        // list to 13 rows.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        waitForRows(main, 13);
        // 江苏省, 南京市: no source unloads there.
        pickCity(main, R.id.bt_destination, 3, 0, 0);
        waitForRows(main, 0);
        // An empty filtered result shows the empty layout with its message.
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals("暂无撮合数据，请稍后再试", ((TextView) main.findViewById(R.id.null_describe)).getText().toString());
    }

    @Test
    public void callingTheShipperNeedsALogin() {
        Activity main = openGoodsTab();
        waitForRows(main, 3);
        layout(list(main));
        // Calling a shipper while logged out only shows a dialog, and no call is placed.
        list(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_callPhone).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录并认证后才可拨打电话！"));
        tapRow(list(main), 0);
        Activity detail = nextActivity(main);
        // The detail masks the shipper's phone number while logged out.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("***********"));
        detail.findViewById(R.id.btn_sure).performClick();
        // The negative button of the detail's dialog is the one that leads to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_normal_negative).performClick();
        assertEquals(LoginActivity.class, nextActivity(detail).getClass());
    }

    @Test
    public void matchRowOpensDetailAndRoute() {
        Activity main = openGoodsTab();
        waitForRows(main, 3);
        tapRow(list(main), 0);
        Activity detail = nextActivity(main);
        assertEquals(MatchInfoActivity.class, detail.getClass());
        // The detail's goods and weight text arrive after a load.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("螺纹钢/96.0吨"));
        // The route between the two geocoded cities is planned; the map row then opens it.
        idleFor(100);
        detail.findViewById(R.id.ll_map).performClick();
        Activity map = nextActivity(detail);
        assertEquals(MapInfoActivity.class, map.getClass());
        // The map screen shows the planned route's distance at the start of its route text.
        assertTrue(((TextView) map.findViewById(R.id.text_route)).getText().toString().startsWith("距离："));
    }
}

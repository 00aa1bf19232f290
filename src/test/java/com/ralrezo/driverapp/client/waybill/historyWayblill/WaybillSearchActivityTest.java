/*
 * Builds the waybill search screen directly after a login. It checks the title, that typing shows
 * the clear button, that a search shows a progress dialog until results arrive, and that clearing
 * empties the box and hides the button again.
 */
package com.ralrezo.driverapp.client.waybill.historyWayblill;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** W3 (unreachable from the app): the search screen starts from its intent, lists what a keyword matches, and clears it. */
public class WaybillSearchActivityTest extends AppTest {

    @Test
    public void startsAndClearsItsKeyword() {
        login();
        Activity search = Robolectric.buildActivity(WaybillSearchActivity.class).setup().get();
        assertTrue(texts(search.getWindow().getDecorView()).contains("运单搜索"));
        EditText box = search.findViewById(R.id.et_search_waybill);
        View clear = search.findViewById(R.id.ib_clean_waybill);
        box.setText("YD2024");
        assertEquals(View.VISIBLE, clear.getVisibility());
        search.findViewById(R.id.text_search_waybill).performClick();
        // The dialog must already be up right after the tap, before any queued work has run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = search.findViewById(R.id.listview);
        // Results and the dialog closing come after the search's reply, so the test waits for both
        // in one condition.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        clear.performClick();
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }
}

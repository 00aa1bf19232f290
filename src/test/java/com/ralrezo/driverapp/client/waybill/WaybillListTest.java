/*
 * Drives the waybill tab's in-transport and history lists against the records held by the test's
 * backend server. The tests check which waybills each list shows, the transport count, keyword
 * search, pull-to-refresh, paging on scroll, and the empty and failed states. Each test logs in,
 * opens the tab with nowList or historyList, and finds rows by binding them through the adapter.
 */
package com.ralrezo.driverapp.client.waybill;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.waybill.historyWayblill.HistoryWaybillFragment;

import backendstub.BackendServer;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** W1, W2: the waybill tab merges the tms, pan, jtsm and bxc lists, with search, refresh and paging. */
public class WaybillListTest extends WaybillCase {

    /**
     * Sets the keyword, then delivers the IME search action as a keyboard's search key would; page
     * must be a view that contains the search box.
     */
    private static void searchIn(View page, String text) {
        EditText box = page.findViewById(R.id.et_appoint_carrier);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void nowTabMergesTheFourSystems() {
        Activity main = login();
        RecyclerView list = nowList(main);
        // Each row lookup waits until a row holding that text exists, so the loop itself asserts
        // that all seven entries are present.
        for (String code : new String[]{"KCB202401080001", "KCB202401070002", "YD202401080201", "YD202401080001", "YD202401070002", "石灰石", "JT202401080001"}) {
            row(list, code);
        }
        // A history waybill must stay out of the in-transport list, and the count label must match
        // the seven rows found above.
        assertFalse(rowTexts(list).contains("YD202312200003"));
        assertEquals("7", ((TextView) main.findViewById(R.id.text_transPortNum)).getText().toString());
    }

    @Test
    public void searchFiltersAndRefreshBringsAllBack() {
        RecyclerView list = nowList(login());
        // The list's grandparent is used as the page, because it holds both the search box and the
        // refresh layout.
        View page = (View) list.getParent().getParent();
        searchIn(page, "JT2024");
        // Only one of the seven codes starts with JT2024, so the filtered list shrinks to that one
        // row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("JT202401080001"));
        // The refresh is expected to drop the filter and show all seven rows again.
        pullToRefresh(page.findViewById(R.id.freshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 7);
    }

    @Test
    public void loadMoreAddsTheNextPage() {
        // Eleven copies of record 101, each with a new id and code, are added before login, so
        // there are 7 + 11 = 18 waybills in all.
        JsonObject first = record("tmsWaybills", 101);
        for (int i = 0; i < 11; i++) {
            JsonObject copy = first.deepCopy();
            copy.addProperty("id", 900 + i);
            copy.addProperty("waybillCode", "YD9000" + i);
            backend.records("tmsWaybills").add(copy);
        }
        RecyclerView list = nowList(login());
        row(list, "KCB202401080001");
        // The first load shows 14 of the 18.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        // Scrolling far past the end asks for the next page, which adds the remaining four.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 18);
        // Distinct code texts, plus the 石灰石 row, must number 18, so no page was appended twice.
        assertEquals(18, rowTexts(list).stream().filter(t -> t.startsWith("YD") || t.startsWith("JT") || t.startsWith("KCB") || t.equals("石灰石")).distinct().count());
    }

    @Test
    public void emptyThenFailedList() {
        // With all four tables empty the tab shows only its empty message, so nowList, which waits
        // for rows, cannot be used here.
        for (String t : new String[]{"tmsWaybills", "panWaybills", "jtsmWaybills", "bxcWaybills"}) {
            backend.records(t).clear();
        }
        Activity main = login();
        main.findViewById(R.id.view2).performClick();
        waitFor(() -> main.findViewById(R.id.null_describe) != null
                && "暂无正在运输数据，请稍后再试".equals(((TextView) main.findViewById(R.id.null_describe)).getText().toString()));
        TextView describe = main.findViewById(R.id.null_describe);
        // Stopping the server makes the refresh fail. The finally block restarts it on the same
        // port, so the backend field points at a running server even if the wait fails.
        backend.stop();
        try {
            pullToRefresh(main.findViewById(R.id.freshLayout));
            waitFor(() -> "糟糕，加载失败".equals(describe.getText().toString()));
        } finally {
            backend = BackendServer.start(18080);
        }
    }

    @Test
    public void historyTabAndItsSearch() {
        RecyclerView list = historyList(login());
        // The history page's search box lives in the fragment's own view, not in the list's
        // parents.
        View page = fragment((Activity) list.getContext(), HistoryWaybillFragment.class).getView();
        for (String code : new String[]{"KCB202312010003", "YD202312200003", "JT202312150002"}) {
            row(list, code);
        }
        // An in-transport waybill must not appear in history.
        assertFalse(rowTexts(list).contains("YD202401080001"));
        searchIn(page, "YD2023");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("YD202312200003"));
    }
}

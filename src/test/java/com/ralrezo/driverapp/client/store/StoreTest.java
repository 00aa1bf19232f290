/*
 * Logs in, switches to the store tab and checks that its fragment lists four items and that one
 * button shows only an in-development toast. The "more" entry then opens the full store list,
 * which should have 28 rows. Calling the merchant on the first row goes through a confirmation
 * dialog and ends in an ACTION_CALL intent for the stub's phone number.
 */
package com.ralrezo.driverapp.client.store;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.MainAreaTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** T1 the store tab; T2 the store list and a call to a merchant. */
public class StoreTest extends MainAreaTest {

    @Test
    public void storeTabListsItemsAndCallsMerchant() {
        Activity main = login();
        drain(main);
        click(main.findViewById(R.id.view4));
        StoreFragment store = shown(main, StoreFragment.class);
        assertEquals(4, ((RecyclerView) store.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        store.getView().findViewById(R.id.ll_btn_2).performClick();
        waitForToast("该功能正在开发！敬请期待！");

        store.getView().findViewById(R.id.ll_more).performClick();
        Activity list = nextActivity(main);
        assertEquals("商城", ((android.widget.TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.listview);
        assertEquals(28, rows.getAdapter().getItemCount());
        // The first row is created and bound by hand rather than taken from the laid-out children,
        // so its views can be tapped directly.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        // ACTION_CALL needs CALL_PHONE, so the permission is granted before the call button is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row.itemView.findViewById(R.id.ll_callPhone).performClick();
        dialogWith(R.id.message).findViewById(R.id.positiveButton).performClick();
        Intent call = started(list);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
    }
}

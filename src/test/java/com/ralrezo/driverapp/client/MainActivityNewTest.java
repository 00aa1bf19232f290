/*
 * Checks that a driver whose record has driverType "1" logs in to MainActivityNew: its two waybill
 * tabs, the waybill heading, the loaded waybill, and logout through the back button.
 */
package com.ralrezo.driverapp.client;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.consts.UserState;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** W27: a sign-for driver lands on the waybill-only shell, sees the jtsm waybills and logs out with back. */
public class MainActivityNewTest extends MainAreaTest {

    @Test
    public void signForDriverGetsWaybillTabOnly() {
        // The driver record is changed before login, so login routes this driver to
        // MainActivityNew, as the next assert checks.
        backend.records("drivers").get(0).addProperty("driverType", "1");
        Activity shell = login();
        // Drops the screens the shell started on creation, so the only started screen left is the
        // login screen that logout opens.
        drain(shell);
        assertEquals(MainActivityNew.class, shell.getClass());
        TabLayout tabs = shell.findViewById(R.id.tb_shotgun);
        assertEquals("待签收", tabs.getTabAt(0).getText().toString());
        assertEquals("签收历史", tabs.getTabAt(1).getText().toString());
        assertTrue(texts(shell.getWindow().getDecorView()).contains("运单签收"));
        // The waybills arrive after the shell is drawn, so the test polls until the waybill number
        // appears.
        waitFor(() -> texts(shell.getWindow().getDecorView()).toString().contains("JT202401080001"));

        shell.findViewById(R.id.bt_back).performClick();
        // Back asks for confirmation first; only the dialog's positive button logs out.
        dialogWith(R.id.message).findViewById(R.id.positiveButton).performClick();
        assertEquals(UserState.LOGOUT, DataModel.getInstance().getUserState());
        assertStarted(shell, LoginActivity.class);
    }
}

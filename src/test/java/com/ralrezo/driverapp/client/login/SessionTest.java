/*
 * Ends a session in two ways and checks DataModel with the same four-part assertion each time.
 * Logging out from settings confirms the dialog, clears the push alias and finishes the main
 * screen. Saving an expired token makes the next call, here a password change, fail with the
 * session-expired answer and send the driver to login.
 */
package com.ralrezo.driverapp.client.login;

import android.app.Activity;

import com.igexin.sdk.PushManager;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.login.changepassword.ChangePasswordActivity;
import com.ralrezo.driverapp.client.personal.setting.SetActivity;
import com.ralrezo.driverapp.consts.UserState;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** L8 logging out from the settings screen; L9 the forced re-login when the backend answers 10401. */
public class SessionTest extends AccountFormTest {

    /**
     * Logged out means all four at once: state LOGOUT, no token, an empty password and no driver
     * profile.
     */
    private static void assertLoggedOut() {
        DataModel m = DataModel.getInstance();
        assertEquals(UserState.LOGOUT, m.getUserState());
        assertNull(m.getToken());
        assertEquals("", m.getAccount().getPassWord());
        assertNull(m.getDriverBean());
    }

    @Test
    public void logoutFromSettings() {
        Activity main = login();
        // Both the alias and the profile are awaited first, so the logout has both to clear.
        waitFor(() -> "driver_1".equals(PushManager.getInstance().getAlias())
                && DataModel.getInstance().getDriverBean() != null);
        Activity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        confirm("是否退出登录");
        assertEquals(LoginActivity.class, nextActivity(settings).getClass());
        assertLoggedOut();
        assertNull(PushManager.getInstance().getAlias());
        // Logging out from settings finishes the main screen as well.
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredSessionSendsToLogin() {
        login();
        waitFor(() -> DataModel.getInstance().getDriverBean() != null);
        // Replacing the saved token makes the backend reject the next call with the
        // session-expired answer.
        DataModel.getInstance().saveToken("expired");
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.edit_password_old, "123456");
        type(change, R.id.edit_password_new, "654321");
        type(change, R.id.edit_password_new_sure, "654321");
        // The password change is used because submitting it makes a backend call that carries the
        // token.
        tap(change, R.id.btn_sure, "登录失效，请重新登录");
        assertEquals(LoginActivity.class, nextActivity(change).getClass());
        assertLoggedOut();
    }
}

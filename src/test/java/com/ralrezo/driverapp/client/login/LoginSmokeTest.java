package com.ralrezo.driverapp.client.login;

import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.consts.UserState;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** L1: the seeded driver logs in with the password and lands on the main screen with a token. */
public class LoginSmokeTest extends AppTest {

    @Test
    public void passwordLoginOpensMain() {
        assertEquals(MainActivity.class, login().getClass());
        assertEquals(UserState.LOGGED, DataModel.getInstance().getUserState());
        assertNotNull(DataModel.getInstance().getToken());
    }
}

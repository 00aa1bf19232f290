package com.ralrezo.driverapp.client.guid;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.util.IntentUtils;

/**
 * First-use guide that the splash opens while the user state is FIRESTUSE. Entering the app ends
 * first use, so later starts go straight to the main screen.
 */
public class GuidActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid);
        findViewById(R.id.btn_guid_enter).setOnClickListener(v -> {
            DataModel.getInstance().setUserState(UserState.LOGOUT);
            IntentUtils.startActivity(this, MainActivity.class, null, true);
        });
    }
}

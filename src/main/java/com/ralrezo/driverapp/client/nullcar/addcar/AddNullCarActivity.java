/*
 * Hosts the screen for publishing an available-vehicle listing: it sets the layout and toolbar,
 * then places one AddNullCarFragment in the content container, where all form handling happens.
 */
package com.ralrezo.driverapp.client.nullcar.addcar;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class AddNullCarActivity extends BaseActivity {


    private AddNullCarFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        initToolbar("空车发布", true);
        setListener();
        // Reuses a fragment already registered under this tag, such as one restored after
        // recreation, so a second copy is not created.
        fragment = (AddNullCarFragment) getSupportFragmentManager().findFragmentByTag(AddNullCarFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = AddNullCarFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content, AddNullCarFragment.class.getSimpleName());

    }

}

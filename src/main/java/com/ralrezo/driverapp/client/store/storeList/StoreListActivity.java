/*
 * Hosts the store list screen: sets the layout and a titled toolbar, then places a store list
 * fragment in the content container.
 */
package com.ralrezo.driverapp.client.store.storeList;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class StoreListActivity extends BaseActivity {


    private StoreListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        initToolbar("商城", true);
        setListener();
        // After recreation the fragment manager may still hold the fragment under this tag, so it
        // is reused. The lookup and the add below must use the same tag.
        fragment = (StoreListFragment) getSupportFragmentManager().findFragmentByTag("LoginFragment");
        if (fragment == null) {
            fragment = StoreListFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(), fragment, R.id.fragment_content,
                "LoginFragment");
    }


}

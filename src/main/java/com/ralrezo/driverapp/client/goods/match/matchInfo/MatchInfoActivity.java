/*
 * Hosts the match detail screen: it sets the layout and toolbar title 货源详情, then places a
 * MatchInfoFragment into fragment_content, where all loading and display happen.
 */
package com.ralrezo.driverapp.client.goods.match.matchInfo;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class MatchInfoActivity extends BaseActivity {
    private MatchInfoFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_match_info);
        this.initToolbar("货源详情", true);
        setListener();

        //初始化页面
        fragment = (MatchInfoFragment) getSupportFragmentManager().findFragmentByTag("MatchInfoFragment");
        if (fragment == null) {
            fragment = MatchInfoFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                fragment,
                R.id.fragment_content,
                "MatchInfoFragment");
    }
}

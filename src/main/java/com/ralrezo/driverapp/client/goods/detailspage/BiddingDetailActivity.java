/*
 * Hosts the bid detail screen. It sets the layout, titles the toolbar from the page type passed
 * in, and attaches a single DetailsFragment under its class-name tag.
 */
package com.ralrezo.driverapp.client.goods.detailspage;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

/**
 * 详情Activity
 */

public class BiddingDetailActivity extends BaseActivity {
    private DetailsFragment  fragment ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_details);
        // bundle is inherited from BaseActivity. A missing pagetype reads as 0 and gives the
        // bidding title; values other than 0, 1 or 2 set no title here.
        if (null!=bundle){
            int pagetype =bundle.getInt("pagetype");
            switch (pagetype) {
                case 0:
                    initToolbar("竞价详情", true);
                    break;
                case 1:
                    initToolbar("抢单详情", true);
                    break;
                case 2:
                    initToolbar("历史详情", true);
                    break;
            }
        }

        setListener();

        // Looking up by tag first reuses a fragment the manager already holds instead of creating
        // a second one.
        fragment = (DetailsFragment) getSupportFragmentManager().findFragmentByTag(DetailsFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = DetailsFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(), fragment, R.id.fragment_content, DetailsFragment.class.getSimpleName());
    }
}

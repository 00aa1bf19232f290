/*
 * Shows the bid record screen: sets the layout and a 中标记录 toolbar, then puts a BidRecordFragment
 * into fragment_content under the tag BidRecordFragment.
 */
package com.ralrezo.driverapp.client.goods.bidrecordpage;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class BidRecordActivity extends BaseActivity{
    private BidRecordFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_record);
        initToolbar("中标记录",true);
        setListener();
        // A fragment already registered under this tag is reused, and a new one is built only when
        // the lookup returns null.
        fragment = (BidRecordFragment)
                getSupportFragmentManager().findFragmentByTag("BidRecordFragment");
        if (fragment == null){
            fragment = BidRecordFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                fragment,R.id.fragment_content,"BidRecordFragment");
    }
}

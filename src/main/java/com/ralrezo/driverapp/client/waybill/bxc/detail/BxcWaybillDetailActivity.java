/*
 * Hosts the waybill detail screen: sets the layout and a titled toolbar, then reuses the detail
 * fragment already registered under its tag, as after recreation, or creates a new one, and passes
 * it to ActivityUtils with that same tag.
 */
package com.ralrezo.driverapp.client.waybill.bxc.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class BxcWaybillDetailActivity extends BaseActivity {

  private BxcWaybillDetailFragment fragment;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_car);
    initToolbar("运单详情", true);

    fragment = (BxcWaybillDetailFragment) getSupportFragmentManager()
        .findFragmentByTag("BxcWaybillDetailFragment");
    if (fragment == null) {
      fragment = BxcWaybillDetailFragment.getInstance();
    }
    ActivityUtils.addFragmentToActivity(
        getSupportFragmentManager(), fragment, R.id.fragment_content, "BxcWaybillDetailFragment");
  }
}

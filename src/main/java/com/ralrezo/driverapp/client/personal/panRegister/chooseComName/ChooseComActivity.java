/*
 * Hosts the company-selection screen: sets the activity layout and places one ChooseComFragment in
 * the fragment_content container under the tag ChooseComFragment.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseComName;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

/**
 * 选择公司名称
 */
public class ChooseComActivity extends BaseActivity {
    private ChooseComFragment fragment;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.activity_choose_com);
      // A fragment the manager already holds under this tag, as after recreation, is reused; a new
      // one is made only when none is found.
      fragment = (ChooseComFragment) getSupportFragmentManager().findFragmentByTag("ChooseComFragment");
      if (fragment == null) {
         fragment = ChooseComFragment.getInstance();
      }

      ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
              fragment,R.id.fragment_content,"ChooseComFragment");
   }

}

/*
 * Shows the RecognizeCode screen. onCreate sets the layout and a toolbar with a back button, then
 * places a RecognizeCodeFragment into R.id.fragment_content under the tag "RecognizeCodeFragment".
 */
package com.ralrezo.driverapp.client.personal.recognizecode;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class RecognizeCodeActivity extends BaseActivity{
    private RecognizeCodeFragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognize_code);
        initToolbar("识别码",true);
        setListener();
        // A fragment found under the tag is used before a new one is made. Whichever is chosen is
        // then passed to addFragmentToActivity.
        fragment=(RecognizeCodeFragment)getSupportFragmentManager().findFragmentByTag("RecognizeCodeFragment");
        if (fragment==null){
            fragment=RecognizeCodeFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.fragment_content,"RecognizeCodeFragment");
    }

}

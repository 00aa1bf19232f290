/*
 * Shows a waiting-for-approval screen for either personal or vehicle information, with a back
 * control that opens the main screen and a control that dials a fixed phone number. The type is
 * read from the base activity's bundle: 1 selects the personal-info texts, 2 the vehicle-info
 * texts, and any other value leaves the layout's own text.
 */
package com.ralrezo.driverapp.client.personal.personalinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.consts.ConstValue;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.PhoneUtils;

public class ApproveingActivity extends BaseActivity {
    TextView text_tilte;
    TextView text_describe;
    RelativeLayout call;
    /**
     * Stays 0 when there is no bundle, and 0 matches neither branch below.
     */
    int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_approveing);
        text_tilte = (TextView) findViewById(R.id.text_tilte);
        text_describe = (TextView) findViewById(R.id.text_describe);
        call = (RelativeLayout) findViewById(R.id.call);
        if (bundle!=null){
            type=bundle.getInt("type");
        }
        if(type==1){
            text_tilte.setText("个人信息");
            text_describe.setText("个人信息审核中");
        }else if(type==2){
            text_tilte.setText("车辆信息");
            text_describe.setText("车辆信息审核中");
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back opens the main screen and then returns from this one, rather than only
                // stepping back to the previous screen.
                IntentUtils.startActivity(ApproveingActivity.this, MainActivity.class);
                returnActivity();

            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.callPhone(ApproveingActivity.this,ConstValue.PHONE);
            }
        });
    }
}

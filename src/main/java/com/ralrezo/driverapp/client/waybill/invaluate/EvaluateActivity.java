package com.ralrezo.driverapp.client.waybill.invaluate;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

/**
 * Evaluates the shipper of a waybill (extra "type" 2) or shows the evaluation form read-only
 * (type 1). The waybill comes in the "waybillBean" extra.
 */
public class EvaluateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        initToolbar(bundle.getInt("type") == 1 ? "查看评价" : "评价货主", true);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                new EvaluateFragment(), R.id.fragment_content, "EvaluateFragment");
    }
}

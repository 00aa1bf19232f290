/*
 * Shows the waybill detail screen: it inflates the new detail layout, then sets up the toolbar
 * with its title and the enabled flag.
 */
package com.ralrezo.driverapp.client.waybill.waybilldetail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;

/**
 * 运单详情
 */

public class NewWaybillDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_waybill_detail_new);

        initToolbar("运单详情", true);

    }
}

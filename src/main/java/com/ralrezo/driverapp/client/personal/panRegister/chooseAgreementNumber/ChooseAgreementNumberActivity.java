/*
 * Hosts ChooseAgreementFragment in R.id.fragment_content. It reuses a fragment already registered
 * under the tag "ChooseGoodsNameFragment" before creating a new one. The fragment itself sets this
 * activity's result with the chosen agreement and closes it.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseAgreementNumber;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.util.ActivityUtils;

public class ChooseAgreementNumberActivity extends BaseActivity {
    private ChooseAgreementFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_agreement_number);
        // The lookup and the add below use the same tag string, so changing one means changing
        // both.
        fragment=(ChooseAgreementFragment)getSupportFragmentManager().findFragmentByTag("ChooseGoodsNameFragment");
        if (fragment==null){
            fragment = ChooseAgreementFragment.getInstance();
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_content,
                "ChooseGoodsNameFragment");
    }
}

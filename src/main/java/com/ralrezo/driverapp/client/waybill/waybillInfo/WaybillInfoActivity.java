/*
 * Hosts one waybill detail fragment, chosen by the fragmentType int in the incoming bundle. Types
 * 3, 4, 5 and 6 map to WaybillInfoFragment, EWaybillInfoFragment, RankWaybillInforagment and
 * WaybillInfoJtsmFragment. Each branch first looks for an existing fragment under its tag, creates
 * one only if none is found, then hands it to ActivityUtils for the fragment_content container
 * under that tag.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo;

import android.os.Bundle;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.client.waybill.waybillInfo.eWaybill.EWaybillInfoFragment;
import com.ralrezo.driverapp.client.waybill.waybillInfo.jtsmdetail.WaybillInfoJtsmFragment;
import com.ralrezo.driverapp.client.waybill.waybillInfo.rankWaybillInfo.RankWaybillInforagment;
import com.ralrezo.driverapp.util.ActivityUtils;

public class WaybillInfoActivity extends BaseActivity {

    /**
     * Stays 0 when no bundle arrives, and any value outside 3 to 6 leaves the container empty.
     */
    private int fragmentType;
    private WaybillInfoFragment fragment;
    private RankWaybillInforagment rankWaybillInforagment;
    private EWaybillInfoFragment efragment;
    private WaybillInfoJtsmFragment waybillInfoJtsmFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill_info);
        // bundle is inherited from BaseActivity rather than read from the intent here.
        if (bundle!=null){
            fragmentType = bundle.getInt("fragmentType");
        }
        if (fragmentType==3){
            // Looking up by tag lets a recreated activity reuse the fragment the manager already
            // holds instead of building a second instance.
            fragment = (WaybillInfoFragment) getSupportFragmentManager().findFragmentByTag("WaybillInfoFragment");
            if (fragment==null){
                fragment = WaybillInfoFragment.getInstance();
            }
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.fragment_content,"WaybillInfoFragment");
        }else if (fragmentType==4){
            efragment = (EWaybillInfoFragment) getSupportFragmentManager().findFragmentByTag("EWaybillInfoFragment");
            if (efragment==null){
                efragment = EWaybillInfoFragment.getInstance();
            }
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),efragment,R.id.fragment_content,"EWaybillInfoFragment");
        }else  if (fragmentType==5){
            rankWaybillInforagment = (RankWaybillInforagment) getSupportFragmentManager().findFragmentByTag("RankWaybillInforagment");
            if (rankWaybillInforagment == null){
                rankWaybillInforagment = RankWaybillInforagment.getInstance();
            }
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),rankWaybillInforagment,R.id.fragment_content,"RankWaybillInforagment");
        }else  if (fragmentType==6){
            // This tag starts in lowercase, unlike the class name, so the lookup works only
            // because it matches the tag passed at the add call below.
            waybillInfoJtsmFragment = (WaybillInfoJtsmFragment) getSupportFragmentManager().findFragmentByTag("waybillInfoJtsmFragment");
            if (waybillInfoJtsmFragment == null){
                waybillInfoJtsmFragment = WaybillInfoJtsmFragment.getInstance();
            }
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),waybillInfoJtsmFragment,R.id.fragment_content,"waybillInfoJtsmFragment");
        }
    }
}

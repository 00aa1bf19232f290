/*
 * Runs the start screen. On its first resume it asks the presenter to schedule navigation and to
 * prefetch version, address and two evaluation-label dictionaries. On every resume it starts Baidu
 * statistics and makes sure a device UUID is stored. The presenter later calls back into the skip
 * methods, and each of them launches the next screen and finishes the hosting activity.
 */
package com.ralrezo.driverapp.client.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.DriverApp;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.guid.GuidActivity;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.consts.ConstValue;
import com.ralrezo.driverapp.util.IntentUtils;

import java.util.UUID;

public class StartFragment extends BaseFragment<StartPresenter> implements StartContract.View {

    /**
     * This guard belongs to one fragment instance, so a fresh instance starts at false again and
     * would repeat the requests.
     */
    private boolean requested = false;

    @NonNull
    public static StartFragment getInstance() {
        return new StartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delayed navigation and all four requests start only on the first resume.
        if (!requested) {
            requested = true;
            presenter.getSkipInfo();
            presenter.getVersionInfo(ConstValue.APPTYPE, ConstValue.PHONETYPE);
            presenter.getAddressInfo();
            presenter.getDictionaryByCode("ExtDriverPraiseEvaluateLabel");
            presenter.getDictionaryByCode("ExtDriverBadEvaluateLabel");
        }


        StatService.start(this.getContext());

        // The identifier is created only once, and later resumes find it in DataModel and keep it.
        if (DataModel.getInstance().getUUid()==null||DataModel.getInstance().getUUid().isEmpty()){
            DataModel.getInstance().saveUUid(getUUID());
        }


    }
    public String getUUID(){
        String uuid = null;
        try{
            // This produces a random UUID with its dashes removed, which is 32 hex characters. The
            // catch supplies a fixed placeholder text instead.
            uuid=  UUID.randomUUID().toString().replace("-","");
        }catch (Exception e){
            e.printStackTrace();
            uuid = "未知设备信息";
        }
        return uuid;
    }

    @Override
    public StartPresenter createPresenter() {
        return new StartPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void skipToMainActivity() {
        // Uses the application context rather than the fragment's own context.
        IntentUtils.startActivity(DriverApp.getInstance().getApplicationContext(), MainActivity.class, null);
        // The presenter calls these methods after a delay, so the fragment may already be detached
        // and getActivity may return null.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void skipToLoginActivity() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void skipToGuidActivity() {
        Intent intent = new Intent(getContext(), GuidActivity.class);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}

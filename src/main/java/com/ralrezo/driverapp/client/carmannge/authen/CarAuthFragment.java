/*
 * Supplies the car authentication page as a fragment tied to its presenter: getInstance makes a
 * fresh fragment on each call, onCreateView returns an empty FrameLayout, and createPresenter
 * hands the base class a new CarAuthPresenter.
 */
package com.ralrezo.driverapp.client.carmannge.authen;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrezo.driverapp.base.BaseFragment;

/**
 * 车辆认证页: the contract has no view methods, so the page holds no controls.
 */
public class CarAuthFragment extends BaseFragment<CarAuthPresenter> implements CarAuthContract.View {

    public static CarAuthFragment getInstance() {
        return new CarAuthFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is the field inherited from BaseFragment; it is assigned before returning so the
        // base class and the framework hold the same FrameLayout.
        view = new FrameLayout(getContext());
        return view;
    }

    @Override
    public CarAuthPresenter createPresenter() {
        return new CarAuthPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }
}

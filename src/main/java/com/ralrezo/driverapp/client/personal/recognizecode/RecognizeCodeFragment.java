/*
 * Supplies the recognition code page as a fragment tied to its presenter: getInstance makes a
 * fresh fragment on each call, onCreateView returns an empty FrameLayout, and createPresenter
 * hands the base class a new RecognizeCodePresenter.
 */
package com.ralrezo.driverapp.client.personal.recognizecode;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrezo.driverapp.base.BaseFragment;

/**
 * 识别码页: the contract has no view methods, so the page holds no controls.
 */
public class RecognizeCodeFragment extends BaseFragment<RecognizeCodePresenter> implements RecognizeCodeContract.View {

    public static RecognizeCodeFragment getInstance() {
        return new RecognizeCodeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is the field inherited from BaseFragment; it is assigned before returning so the
        // base class and the framework hold the same FrameLayout.
        view = new FrameLayout(getContext());
        return view;
    }

    @Override
    public RecognizeCodePresenter createPresenter() {
        return new RecognizeCodePresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }
}

/*
 * Shows two child pages in a ViewPager with a TabLayout above it: MyShotgunInFragment first, then
 * CopilotApplyFragment. onCreateView binds the views, wires the back icon, fills mFragmentList in
 * initDatas, and then attaches the pager adapter and tabs in setListener. That order matters,
 * because the adapter is built from the list. The back icon finishes the hosting activity with a
 * slide-out animation.
 */
package com.ralrezo.driverapp.client.mycopilot;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.CopilotFragmentPagerAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.client.mycopilot.copilotapplication.CopilotApplyFragment;
import com.ralrezo.driverapp.client.mycopilot.myshotgunin.MyShotgunInFragment;
import com.ralrezo.driverapp.widget.TabLayoutIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyCopilotFragment extends BaseFragment<MyCopilotPresenter> implements MyCopilotContract.View, View.OnClickListener{
    /**
     * Page positions in mFragmentList, matching the order in which initDatas adds the two
     * fragments.
     */
    private static final int FRAGMENT_COPILOT = 0;
    private static final int FRAGMENT_APPLY = 1;
    private MyShotgunInFragment mMyShotgunInFragment;
    private CopilotApplyFragment mCopilotApplyFragment;

    /**
     * Rebuilt by initDatas each time the view is created, and handed to the pager adapter.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @BindView(R.id.tb_shotgun)
    TabLayout tb_shotgun;

    @BindView(R.id.vp_shotgun)
    ViewPager vp_shotgun;
    @BindView(R.id.iv_shotgun_back)
    ImageView iv_shotgun_back;

    @Override
    public MyCopilotPresenter createPresenter() {
        return new MyCopilotPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return null;
    }

    public static MyCopilotFragment getInstance() {
        return new MyCopilotFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shotgun, null);
        ButterKnife.bind(this, view);
        iv_shotgun_back.setOnClickListener(this);
        initDatas();
        setListener();
        return view;
    }
    /**
     * The two child fragments are created once per instance and reused when the view is recreated.
     * The list is cleared before refilling, so it always holds exactly two entries, in a fixed
     * order.
     */
    private void initDatas(){
            if (mMyShotgunInFragment == null) {
                mMyShotgunInFragment = MyShotgunInFragment.getInstance();
            }
            if (mCopilotApplyFragment == null) {
                mCopilotApplyFragment = CopilotApplyFragment.getInstance();
            }
            if (mFragmentList == null) {
                mFragmentList = new ArrayList<>();
            } else {
                mFragmentList.clear();
            }

            mFragmentList.add(mMyShotgunInFragment);
            mFragmentList.add(mCopilotApplyFragment);
    }
    private void setListener(){
        // Uses the list built by initDatas, so initDatas must run before this. The adapter is
        // given this fragment's child fragment manager.
        CopilotFragmentPagerAdapter copilotFragmentPagerAdapter = new CopilotFragmentPagerAdapter(getChildFragmentManager(),mFragmentList);
        vp_shotgun.setAdapter(copilotFragmentPagerAdapter);
        // Builds the tabs from the adapter's pages and keeps the selected tab and the current page
        // in step.
        tb_shotgun.setupWithViewPager(vp_shotgun);
        // Posting defers the indicator change until the tab bar has been laid out, so its tab
        // views exist when setIndicator runs.
        tb_shotgun.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutIndicator.setIndicator(tb_shotgun, 20, 20);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shotgun_back:
                // overridePendingTransition must follow finish to affect this exit. 0 means no
                // animation for the activity underneath.
                getActivity().finish();
                getActivity().overridePendingTransition(0, R.anim.out_to_right);
                break;
        }
    }
}

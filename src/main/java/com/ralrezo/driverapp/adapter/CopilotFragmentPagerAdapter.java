package com.ralrezo.driverapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the two co-driver fragments: the requests to become my co-driver, then my own
 * applications. The tab titles are fixed in that order.
 */
public class CopilotFragmentPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"我的副驾", "我的申请"};
    private List<Fragment> fragments;

    public CopilotFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}

package com.ralrezo.driverapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the given fragments, without titles: the goods screen's goods-source pages (its tab strip
 * is hidden), and the base of the titled TabPagerAdapter.
 */
public class FragmentInGoodsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentInGoodsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
}

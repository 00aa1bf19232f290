package com.ralrezo.driverapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the goods-source fragments of the goods screen. Its tab strip is hidden, so the pages
 * have no titles.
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

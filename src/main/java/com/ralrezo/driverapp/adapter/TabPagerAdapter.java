package com.ralrezo.driverapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages the given fragments; each page's tab title is the title at the same index.
 */
public class TabPagerAdapter extends FragmentInGoodsPagerAdapter {

    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

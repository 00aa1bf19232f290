package com.ralrezo.driverapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

/**
 * Pages the two co-driver fragments: the requests to become my co-driver, then my own
 * applications. The tab titles are fixed in that order.
 */
public class CopilotFragmentPagerAdapter extends TabPagerAdapter {

    public CopilotFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, Arrays.asList("我的副驾", "我的申请"));
    }
}

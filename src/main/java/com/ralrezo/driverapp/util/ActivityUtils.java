/*
 * Wraps fragment transactions for activities. One method adds a fragment to a container once. The
 * other swaps the visible fragment by hiding one and showing another within a single committed
 * transaction.
 */
package com.ralrezo.driverapp.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

public class ActivityUtils {
    /**
     * 把Fragment添加到fragmentManager中
     * @param fragmentManager
     * @param fragment
     * @param frameId
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             Fragment fragment,int frameId,String tag){
        CheckUtils.checkNotNull(fragmentManager);
        CheckUtils.checkNotNull(fragment);
        Log.i("TAG","测试");
        FragmentTransaction ft=fragmentManager.beginTransaction();
        // isAdded guards against adding the same fragment twice. The transaction is committed even
        // when nothing was added.
        if (!fragment.isAdded()){
            ft.add(frameId,fragment,tag);
        }
        ft.commit();
    }
    /**
     * Hides tempFragment, adds targetFragment to frameLayout without a tag if it is not yet added,
     * then shows it. All of this happens in one commit, so the swap appears at once.
     */
    public static void changeFragment(FragmentManager fragmentManager,Fragment tempFragment,Fragment targetFragment,int frameLayout){
        CheckUtils.checkNotNull(fragmentManager);
        CheckUtils.checkNotNull(tempFragment);
        CheckUtils.checkNotNull(targetFragment);
        FragmentTransaction ft=fragmentManager.beginTransaction();
        ft.hide(tempFragment);
        if (!targetFragment.isAdded()){
            ft.add(frameLayout,targetFragment);
        }

        ft.show(targetFragment);
        ft.commit();
    }
}

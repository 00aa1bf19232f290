/*
 * Builds the goods-finding screen. The view is inflated and bound, a ViewPager is filled from a
 * child-fragment list, and its TabLayout is linked but hidden. The start and destination buttons
 * open city-picker popups. Each pick updates the button label and a stored city id, and the pair
 * of ids is pushed to up to two static OnCityChoosedListener slots. onPause and the reset button
 * restore the placeholder labels and push zero ids. One static instance is handed out by
 * getInstance and cleared in onDestroy, and onResume registers a MainActivity timeout callback
 * that moves the pager to page 1.
 */
package com.ralrezo.driverapp.client.goods;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.FragmentInGoodsPagerAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.goods.biddingpage.BiddingFragment;
import com.ralrezo.driverapp.client.goods.graborderpage.GrabOrderFragment;
import com.ralrezo.driverapp.client.goods.historypage.HistoryFragment;
import com.ralrezo.driverapp.client.goods.match.MatchFragment;
import com.ralrezo.driverapp.util.PopupWindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 找货
 */
public class GoodsFragment extends BaseFragment<GoodsPresenter> implements GoodsContact.View, View.OnClickListener {
    /**
     * Log tag for the lifecycle traces written below.
     */
    private static final String TAG = "GoodsFragment";
    @BindView(R.id.bt_start_place)
    Button bt_start_place;
    @BindView(R.id.bt_destination)
    Button bt_destination;
    @BindView(R.id.tb_find_goods)
    TabLayout tb_find_goods;
    @BindView(R.id.vp_find_goods)
    ViewPager vp_find_goods;
    @BindView(R.id.bt_reset)
    Button bt_reset;
    @BindView(R.id.tv_bidding_num)
    TextView tv_bidding_num;


    @BindView(R.id.tv_record_num)
    TextView tv_record_num;
    /**
     * Id of the chosen destination city. It is 0 whenever the placeholder label is shown, and that
     * 0 is what listeners receive when no city is set.
     */
    private int endCityId;
    /**
     * Same rule as endCityId, applied to the start city.
     */
    private int startCityId;
    /**
     * Child pages are kept in fields so a later onCreateView reuses them: initDatas fetches each
     * one only while its field is null.
     */
    private MatchFragment matchFragment;
    private GrabOrderFragment mGrabOrderFragment;//抢单事件

    private HistoryFragment mHistoryFragment;
    private BiddingFragment mBiddingFragment;
    /**
     * Obtained on the first resume and released with unSubcribe in onDestroy.
     */
    private RxBus rxBus;
    /**
     * Set true in onCreate and read only by onHiddenChanged, which just logs.
     */
    private boolean isOncreate = false;

    public GoodsFragment() {

    }
    /**
     * One static instance is handed to every caller until that instance is destroyed.
     */
    private static GoodsFragment fragment;
    public static GoodsFragment getInstance() {
        if (fragment == null)
            fragment = new GoodsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_gooods, container, false);
        // Binding has to come before setAdapterAndListener, which dereferences the bound buttons,
        // pager and tab layout. Reversing the order would hit null fields.
        ButterKnife.bind(this, view);
        initDatas();
        setAdapterAndListener();
        return view;

    }

    /**
     * Backing list for the pager adapter. initDatas clears it before refilling, so a second
     * onCreateView still leaves one entry, matchFragment, rather than two.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private void initDatas() {
        if (matchFragment == null)
            matchFragment = MatchFragment.getInstance();
        if (mBiddingFragment == null)
            mBiddingFragment = BiddingFragment.getInstance();
        if (mHistoryFragment == null)
            mHistoryFragment = HistoryFragment.getInstance();
        if (mFragmentList == null)
            mFragmentList = new ArrayList<>();
        else
            mFragmentList.clear();
        mFragmentList.add(matchFragment);

    }

    private void setAdapterAndListener() {
        bt_start_place.setOnClickListener(this);
        bt_destination.setOnClickListener(this);
        bt_reset.setOnClickListener(this);
        // The adapter is built on this fragment's child manager.
        FragmentInGoodsPagerAdapter adapter = new FragmentInGoodsPagerAdapter(getChildFragmentManager(), mFragmentList);
        // The tabs are linked to the pager and then hidden. getTabAt keeps working for the timeout
        // callback while no tab strip is shown.
        vp_find_goods.setAdapter(adapter);
        tb_find_goods.setupWithViewPager(vp_find_goods);
        tb_find_goods.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOncreate = true;
        Log.i(TAG,"onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG,"onStart");
    }

    /**
     * The cast below requires the host activity to be MainActivity, otherwise it throws
     * ClassCastException. A new anonymous timeout listener is passed on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG,"onResume");
        // getInstance always returns the same holder-created object, so this only caches it.
        if (rxBus == null)
            rxBus = RxBus.getInstance();
        ((MainActivity) getAcivityyy()).setOnTimeOutListener(new MainActivity.TimeOutListener() {
            @Override
            public void isTimeout() {
                    // Asks for the second page. getTabAt returns null when there are fewer than
                    // two tabs, and the check below guards that case.
                    vp_find_goods.setCurrentItem(1);
                    TabLayout.Tab tab = tb_find_goods.getTabAt(1);
                    if (tab != null)
                        tab.select();
            }
        });
    }

    /**
     * A positive count makes the badge visible; for example, 3 shows the text 3. Zero or any
     * negative value hides the badge with GONE, so it takes no space.
     */
    public void setBiddingNum(int num) {
        if (num > 0) {
            tv_bidding_num.setVisibility(View.VISIBLE);
            tv_bidding_num.setText(num + "");
        } else {
            tv_bidding_num.setVisibility(View.GONE);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG,"onAttach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG,"onDestroy");
        // The slot is cleared only while it still points to this instance. The next getInstance
        // then builds a fresh fragment, and an older instance's destroy never drops a newer one.
        if (fragment == this)
            fragment = null;
        if (rxBus != null)
            rxBus.unSubcribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG,"onPause");
        //清空条件
        bt_start_place.setText("起始地");
        bt_destination.setText("目的地");
        // Leaving the screen drops both filters. The ids go to 0 and each registered listener
        // receives setCityId(0, 0, null, null), the same call the reset button makes.
        startCityId = 0;
        endCityId = 0;
        if (mListener!=null)
        mListener.setCityId(startCityId, endCityId,null,null);
        if (mListener1!=null)
            mListener1.setCityId(startCityId, endCityId,null,null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both branches only write to the log; hiding or showing the fragment changes no state
        // here.
        if (hidden==true&&isOncreate==true) {
            Log.i(TAG,"onResume111");
        } else {
            Log.i(TAG,"onPause111");
        }

    }
    @Override
    public GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }


    /**
     * Passes straight through to getActivity, which returns null while the fragment is detached,
     * so this is only usable while attached.
     */
    @Override
    public Activity getAcivityyy() {

        return getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Toggle flags, where 0 means closed and 1 means open. A click while 0 shows the popup and
     * sets 1, and a click while 1 closes it and sets 0. Picking a city also sets 0, so the next
     * click opens the popup again.
     */
    private int startPopupOpened = 0;
    private int destinationPopupOpened = 0;
    private PopupWindow mPopupWindow;
    private PopupWindow mDestinationPop;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_start_place://出发地
                PopupWindowUtils utils = new PopupWindowUtils(getAcivityyy(), getContext(), mPopupWindow, 0);
                if (startPopupOpened == 0) {
                    startPopupOpened = 1;//再次点击关闭
                    utils.showInParentDown(v);
                    // The callback stores the id and pushes both ids with only the start name. For
                    // example, picking start id 5 while endCityId is 7 sends setCityId(5, 7, name,
                    // null).
                    utils.setCityChooserListener(new PopupWindowUtils.CityChooserListener() {
                        @Override
                        public void setCityName(String cityName, int cityId) {
                            startPopupOpened = 0;
                            bt_start_place.setText(cityName);
                            startCityId = cityId;
                            //回调给实现类
                            if (mListener!=null)
                            mListener.setCityId(startCityId, endCityId,cityName,null);
                            if (mListener1!=null)
                            mListener1.setCityId(startCityId, endCityId,cityName,null);

                        }
                    });

                } else {
                    utils.closePopupWindow();
                    startPopupOpened = 0;
                }
                break;
            // Mirrors the start-place branch with its own flag and popup field. The chosen name is
            // sent as endCityName, with null as startCityName.
            case R.id.bt_destination://目的地
                PopupWindowUtils utils1 = new PopupWindowUtils(getAcivityyy(), getContext(), mDestinationPop, 1);
                if (destinationPopupOpened == 0) {
                    destinationPopupOpened = 1;
                    utils1.showInParentDown(v);
                    utils1.setCityChooserListener(new PopupWindowUtils.CityChooserListener() {
                        @Override
                        public void setCityName(String cityName, int cityId) {
                            destinationPopupOpened = 0;
                            bt_destination.setText(cityName);
                            endCityId = cityId;
                            //回调给实现类
                            if (mListener!=null)
                            mListener.setCityId(startCityId, endCityId,null,cityName);
                            if (mListener1!=null)
                            mListener1.setCityId(startCityId, endCityId,null,cityName);
                        }
                    });

                } else {
                    utils1.closePopupWindow();
                    destinationPopupOpened = 0;
                }


                break;
            case R.id.bt_reset://重置

                // Nothing is reset or sent when both labels already show their placeholders, so
                // repeated presses do not notify listeners again.
                if (!"起始地".equals(bt_start_place.getText()) || !"目的地".equals(bt_destination.getText())){
                    startCityId = 0;
                    endCityId = 0;
                    bt_start_place.setText("起始地");
                    bt_destination.setText("目的地");
                    if (mListener!=null)
                    mListener.setCityId(startCityId, endCityId,null,null);
                    if (mListener1!=null)
                        mListener1.setCityId(startCityId, endCityId,null,null);

                }
                break;
        }
    }

    /**
     * Two independent static slots, so a registration outlives any single fragment instance. Each
     * setter replaces its slot, and a null slot is skipped by the checks before every call.
     */
    private static GoodsFragment.OnCityChoosedListener mListener;
    private static GoodsFragment.OnCityChoosedListener mListener1;

    public static void  SetOnCityChoosedListener(GoodsFragment.OnCityChoosedListener mListener) {
         GoodsFragment.mListener = mListener;
    }
    public static void  SetOnCityChoosedListener1(GoodsFragment.OnCityChoosedListener mListener) {
        GoodsFragment.mListener1 = mListener;
    }


    /// <summary>
    /// 接口回调
    /// </summary>
    public interface OnCityChoosedListener {
        /**
         * An id is 0 when its city is unset. On a city pick, only the name of the city just picked
         * is non-null; on pause or reset, both names are null.
         */
        void setCityId(int startCityId, int endCityId, String startCityName, String endCityName);
    }
}

/*
 * Shows the waybill screen: a tab strip over a pager of in-transit and history waybill pages, plus
 * a badge counting waybills in transit. onCreateView inflates and binds the views. Then initData
 * fills the shared page and title lists, and setListener hands both lists to a pager adapter, so
 * the lists must be ready before the adapter is built. The header and tab titles depend on whether
 * the host activity is MainActivityNew. A static field keeps one shared instance for getInstance.
 */
package com.ralrezo.driverapp.client.waybill;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.TabPagerAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivityNew;
import com.ralrezo.driverapp.client.waybill.historyWayblill.HistoryWaybillFragment;
import com.ralrezo.driverapp.client.waybill.nowWablii.NowWaybillFragment;
import com.ralrezo.driverapp.client.waybill.waitWaybill.WaitWaybillFragment;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：运单页面
 **/

public class WaybillFragment extends BaseFragment<WaybillPresenter> implements WaybillContract.View {

    @BindView(R.id.tb_shotgun)
    TabLayout tb_shotgun;
    @BindView(R.id.vp_shotgun)
    ViewPager vp_shotgun;
    @BindView(R.id.text_transPortNum)
    TextView text_transPortNum;
    private NowWaybillFragment nowWaybillFragment;//运输中
    private WaitWaybillFragment waitWaybillFragment;//待接单
    private HistoryWaybillFragment historyWaybillFragment;//运输历史
    private TabPagerAdapter tabPagerAdapter;
    public Dialog mMockDialog;
    private static WaybillFragment fragment;
    /**
     * Parallel to the title list: the page at index i is shown under the title at index i.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private List<String> title = new ArrayList<String>();
    @BindView(R.id.tv_waybill_title)
    TextView tv_waybill_title;

    /**
     * Lazily creates the single shared instance on first call and returns that same object every
     * time after.
     */
    public static WaybillFragment getInstance() {
        if (fragment == null)
            fragment = new WaybillFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initData because initData may write tv_waybill_title.
        view = inflater.inflate(R.layout.fragment_waybill, container, false);
        ButterKnife.bind(this, view);
        initData();
        setListener();
        return view;
    }

    private void initData() {
        if (waitWaybillFragment == null)
            waitWaybillFragment = WaitWaybillFragment.getInstance();
        if (nowWaybillFragment == null)
            nowWaybillFragment = NowWaybillFragment.getInstance();
        if (historyWaybillFragment == null)
            historyWaybillFragment = HistoryWaybillFragment.getInstance();
        // The lists are cleared rather than appended to, because onCreateView can run again on
        // this reused instance and would otherwise add duplicate pages and titles.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<Fragment>();
        } else {
            mFragmentList.clear();
        }
        // Only two pages are added, in this order, and both title branches below add their two
        // titles in the matching order.
        mFragmentList.add(nowWaybillFragment);
        mFragmentList.add(historyWaybillFragment);

        if (title == null) {
            title = new ArrayList<String>();
        } else {
            title.clear();
        }

        // With MainActivityNew as host, the header text changes and the tabs get signing labels.
        // Otherwise the header keeps its layout text and the tabs get transport labels.
        if (isNew()) {
            tv_waybill_title.setText("运单签收");
            title.add("待签收");
            title.add("签收历史");
        } else {
            title.add("运输中");
            title.add("历史运单");

        }
    }


    private void setListener() {
        // The child fragment manager makes the pages belong to this fragment. setupWithViewPager
        // builds tabs from the pager's adapter, so the adapter must be set first.
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mFragmentList, title);
        vp_shotgun.setAdapter(tabPagerAdapter);
        tb_shotgun.setUnboundedRipple(true);
        tb_shotgun.setSelectedTabIndicator(R.drawable.tablayout_item_indicator_);
        tb_shotgun.setupWithViewPager(vp_shotgun);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume-WaybillFragment");
    }

    /**
     * Only logs visibility changes; nothing is reloaded here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.i("", "onPause111");
        } else {
            Log.i("", "onResume111 ");
        }

    }

    @Override
    public WaybillPresenter createPresenter() {
        return new WaybillPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }


    /**
     * Shows the count only when it is positive. For example, 3 displays "3", while 0 or a negative
     * number sets GONE so the badge takes no space. The views must already be bound.
     */
    public void setTransportWaybillNum(int transportingNumber) {
        if (transportingNumber > 0) {
            text_transPortNum.setText(transportingNumber + "");
            text_transPortNum.setVisibility(View.VISIBLE);
        } else {
            text_transPortNum.setVisibility(View.GONE);
        }
    }

    /**
     * 设为注销状态并跳转登录
     */
    private void skipLogin() {
        // The push alias is unbound only when a driver is loaded. The alias is "driver_" plus the
        // driver id, used with the stored client id. The logout state and the jump to login happen
        // in both cases.
        if (DataModel.getInstance().getDriverBean() != null) {
            String clientID = SPUtils.getString(getAcivityyy(), "KEY_GT_CLIENTID", "");
            LogUtil.d("skipToMainActivity-unbind2-" + clientID + "-" + DataModel.getInstance().getDriverBean().getId());
            //解绑推送
            boolean unBind = PushManager.getInstance().unBindAlias(getAcivityyy(), "driver" + "_" + DataModel.getInstance().getDriverBean().getId(), true, clientID);
            LogUtil.d("skipToMainActivity-unbind3-" + unBind);
        }
        DataModel.getInstance().setUserState(UserState.LOGOUT);
        skipToLogin(true);
    }

    /**
     * True only when the hosting activity is MainActivityNew. It is false when detached, because
     * getActivity then returns null.
     */
    public boolean isNew() {
        if (getAcivityyy() instanceof MainActivityNew) {
            return true;
        }
        return false;
    }
}

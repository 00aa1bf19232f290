/*
 * Shows the home screen's grab-order list in a RecyclerView inside an XRefreshView and forwards
 * user actions to a GrabOrderPresenter. Resume and pull-down call presenter.fresh, and reaching
 * the end calls presenter.loadData. A city filter posted on RxBus while the page is visible calls
 * the presenter's filtered getGrabInfo. The presenter answers through showGrabInfo, whose second
 * argument is 1 to replace the list and 2 to append to it, and through showException, closeFresh
 * and closeLoad. mGrabList is the list these callbacks clear, fill or extend.
 */
package com.ralrezo.driverapp.client.goods.graborderpage;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.GrabAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.GrabBean;
import com.ralrezo.driverapp.client.goods.RxBus;
import com.ralrezo.driverapp.util.RecyclerViewDivider;
import com.ralrezo.driverapp.widget.CustomFooterView;
import com.ralrezo.driverapp.widget.CustomHeadView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主页抢单列表
 */

public class GrabOrderFragment extends BaseFragment<GrabOrderPresenter> implements GrabOrderContact.View {

    @BindView(R.id.lv_grab)
    RecyclerView lv_grab;
    @BindView(R.id.rp_grab)
    XRefreshView rp_grab;
    private GrabAdapter grabAdapter;
    /**
     * Created once and changed in place by showGrabInfo and showException. The adapter receives it
     * at construction and again through setData.
     */
    private List<GrabBean> mGrabList = new ArrayList<>();
    private boolean pageStates = false;
    private boolean isOncreate = false;
    /**
     * Holds the refresh view's last refresh time, stored each time a first page replaces the list.
     */
    private long currentTime;
    private int freshType;
    private static final String TAG = GrabOrderFragment.class.getSimpleName();
    @Override
    public GrabOrderPresenter createPresenter() {
        return new GrabOrderPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    public static GrabOrderFragment getInstance() {
        GrabOrderFragment fragment = new GrabOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads through the presenter's refresh path. It also
        // closes the loading dialog that onCreateView opened.
        presenter.fresh();
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscription made in setUserVisibleHint; the bus is unsubscribed when the
        // fragment is destroyed.
        RxBus.getInstance().unSubcribe();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // pageStates records whether the page is currently the one shown to the user.
        if (isVisibleToUser) {
            pageStates = true;
            // A new subscription is made each time the page becomes visible, and onDestroy calls
            // unSubcribe on the same bus. The city ids may be null. The filtered load starts from
            // the first page, and the presenter's index still advances after it.
            RxBus.getInstance().subscribe(Map.class, new Consumer<Map<String, Integer>>() {
                @Override
                public void accept(Map<String, Integer> integerIntegerMap) throws Exception {
                    presenter.getGrabInfo(integerIntegerMap.get("startCityId"), integerIntegerMap.get("endCityId"), 1);
                }
            });
        } else {
            pageStates = false;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_graborder, container, false);
        // Binding must follow inflation because the binder looks the views up in this layout.
        // initDatas and setListener then use the bound fields, so they must come after it.
        ButterKnife.bind(this, view);
        showLoading("加载中...", true);
        initDatas();
        setListener();

        return view;
    }

    private void initDatas() {
        // Enables load-more with automatic loading at the end and sets the empty layout and custom
        // header. The adapter is built over mGrabList and the presenter.
        rp_grab.setPullLoadEnable(true);
        lv_grab.setHasFixedSize(true);
        grabAdapter = new GrabAdapter(getContext(),mGrabList,presenter);
        lv_grab.setAdapter(grabAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rp_grab.setPullLoadEnable(true);
        rp_grab.setMoveForHorizontal(true);
        rp_grab.setAutoLoadMore(true);
        rp_grab.setEmptyView(R.layout.layout_emptyview);
        rp_grab.setCustomHeaderView(new CustomHeadView(getActivity())); // 设置下拉刷新的头部view
        lv_grab.setLayoutManager(linearLayoutManager);
        lv_grab.addItemDecoration(new RecyclerViewDivider(getContext(),
                LinearLayoutManager.VERTICAL, 3, getResources().getColor(R.color.app_line)));
    }

    private void setListener() {
        rp_grab.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                presenter.fresh();
                // Resetting the load-complete flag reopens load-more after showGrabInfo has ended
                // it on a short page.
                rp_grab.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The next page comes back through showGrabInfo with mode 2.
                presenter.loadData();
            }
        });
        rp_grab.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty layout starts a refresh, which reaches onRefresh above.
                rp_grab.startRefresh();
            }
        });
    }

    @Override
    public void showGrabInfo(List<GrabBean> list, int maxResult) {
        // The custom footer is installed only once, on the first delivery of data.
        if (grabAdapter.getCustomLoadMoreView() == null) {
            grabAdapter.setCustomLoadMoreView(new CustomFooterView(getActivity()));
        }
        if (grabAdapter != null && freshType == 1) {
            grabAdapter.setData(list);
        }
        // Mode 1 is a first page: the list is cleared and refilled, load-more is reopened and the
        // refresh time is stored.
        if (maxResult == 1) {
            if (mGrabList == null) {
                mGrabList = new ArrayList<>();
            } else {
                mGrabList.clear();
            }
            rp_grab.setLoadComplete(false);
            currentTime = rp_grab.getLastRefreshTime();
            mGrabList.addAll(list);
            grabAdapter.setData(mGrabList);
        } else if (maxResult == 2) {
            if (mGrabList == null)
                mGrabList = new ArrayList<>();
            mGrabList.addAll(list);
            if (grabAdapter != null) {
                grabAdapter.notifyDataSetChanged();
            } else{
                grabAdapter = new GrabAdapter(getContext(), mGrabList, presenter);
            }
        }
        // A page shorter than 10 items ends load-more. For example, an appended page of 7 items
        // marks loading complete while the footer stays visible.
        if (maxResult == 2&&list != null&&list.size()<10) {
            rp_grab.setLoadComplete(true);
            rp_grab.setHideFooterWhenComplete(false);
        }
    }

    @Override
    public void showException(List<GrabBean> list) {
        // Replaces the list with what the presenter passes, which is an empty list after a
        // first-page failure, and reopens load-more.
        if (mGrabList == null) {
            mGrabList = new ArrayList<>();
        } else {
            mGrabList.clear();
        }
        rp_grab.setLoadComplete(false);
        mGrabList.addAll(list);
        grabAdapter.setData(mGrabList);
    }

    @Override
    public void closeFresh(boolean b) {
        rp_grab.stopRefresh(b);
    }

    @Override
    public void closeLoad(boolean b) {
        // Once load-more has been marked complete, stopLoadMore is skipped so that state stays in
        // place.
        if (!rp_grab.hasLoadCompleted()) {
            rp_grab.stopLoadMore(b);
        }
    }

    @Override
    public void showNodata() {
        // Re-attaches the existing adapter to the RecyclerView.
        lv_grab.setAdapter(grabAdapter);
    }
}

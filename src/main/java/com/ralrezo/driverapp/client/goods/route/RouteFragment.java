/*
 * Shows the driver's subscribed routes in a pull-to-refresh list and opens a screen for adding a
 * route. onCreateView inflates the layout, binds the views, then wires the adapter, the refresh
 * and load-more listener and the empty view. Every onResume and every pull-down ask the presenter
 * to fresh, and pull-up asks it to loadData. The presenter answers through the show and close
 * callbacks, which clear and refill the shared mList and hand it to the adapter.
 */
package com.ralrezo.driverapp.client.goods.route;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.RouteAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.RouteBean;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.RecyclerViewDivider;
import com.ralrezo.driverapp.widget.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

public class RouteFragment extends BaseFragment<RoutePresenter> implements RouteContract.View, View.OnClickListener {
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.rl_add)
    RelativeLayout rl_add;


    private RouteAdapter adapter;
    /**
     * Created at declaration and given to the adapter in initData; the show methods clear and
     * refill this same instance.
     */
    private List<RouteBean> mList = new ArrayList<>();

    public static RouteFragment getInstance() {

        return new RouteFragment();
    }

    @Override
    public RoutePresenter createPresenter() {
        return new RoutePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's subscription request calls hideLoading once it completes or fails.
        showLoading("初始化...", true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including after returning from
        // AddRouteActivity.
        presenter.fresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_route, container, false);
        // Must run before initData and setListener, which dereference the bound fields.
        ButterKnife.bind(this, view);
        initData();
        setListener();
        return view;
    }

    private void setListener() {
        rl_add.setOnClickListener(this);
    }

    private void initData() {
        xRefreshView.setPullLoadEnable(true);
        listview.setHasFixedSize(true);
        adapter = new RouteAdapter(getAcivityyy(), mList);
        listview.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        // Called before nullview is read on the next line to become the refresh view's empty view.
        setNull("您还没有订阅路线，快去添加吧！", R.mipmap.img_waybill);
        xRefreshView.setEmptyView(nullview);
        xRefreshView.setCustomHeaderView(new CustomHeadView(getActivity()));
        listview.setLayoutManager(linearLayoutManager);
        listview.setItemAnimator(new DefaultItemAnimator());
        listview.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.app_background)));
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                presenter.fresh();
                // Clears any load-complete state so that pull-up loading works again after a
                // refresh.
                xRefreshView.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                presenter.loadData();
            }
        });
        // Tapping the empty placeholder starts a refresh in code, just as a pull-down would.
        xRefreshView.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xRefreshView.startRefresh();
            }
        });
    }


    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        // rl_add is the only view given this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.rl_add:
                IntentUtils.startActivity(this, AddRouteActivity.class);
                break;
        }
    }

    @Override
    public void showSubscribeInfo(List<RouteBean> data) {
        setNull("暂无订阅线路",R.mipmap.img_caution);
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            // Clearing in place keeps the instance the adapter received in initData.
            mList.clear();
        }
        xRefreshView.setLoadComplete(false);
        if (data.size()>0){
            mList.addAll(data);
            adapter.setData(mList);
        }
    }

    @Override
    public void showException(List<RouteBean> data) {
        setNull("暂无订阅线路",R.mipmap.img_caution);
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        xRefreshView.setLoadComplete(false);
        mList.addAll(data);
        adapter.setData(mList);
    }

    @Override
    public void showEmpty(List<RouteBean> data) {
        setNull("暂无订阅线路",R.mipmap.img_caution);
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        xRefreshView.setLoadComplete(false);
        mList.addAll(data);
        adapter.setData(mList);
    }

    @Override
    public void closeFresh(boolean success) {
        xRefreshView.stopRefresh(success);
    }

    @Override
    public void closeLoad(boolean success) {
        // Skipped once the view reports that loading is complete, so a finished load-more is not
        // stopped a second time.
        if (!xRefreshView.hasLoadCompleted()) {
            xRefreshView.stopLoadMore(success);
        }
    }

    @Override
    public void showNodata() {
        // Re-attaching the same adapter makes the list lay out again from the adapter's current
        // data.
        listview.setAdapter(adapter);
    }


}

/*
 * Lists the driver's copilot applications in a RecyclerView wrapped by an XRefreshView. It binds
 * its views with ButterKnife, hands the shared list to the adapter, and forwards pull-to-refresh,
 * auto load-more and empty-view taps to the presenter, which calls back through show, closeFresh
 * and closLoad. The presenter is asked to refresh every time the fragment resumes, and tapping the
 * search row opens CopilotaActivity.
 */
package com.ralrezo.driverapp.client.mycopilot.copilotapplication;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.CopilotApplicationAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.CopilotApplyBean;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.RecyclerViewDivider;
import com.ralrezo.driverapp.widget.CustomFooterView;
import com.ralrezo.driverapp.widget.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

public class CopilotApplyFragment extends BaseFragment<CopilotApplyPresenter> implements CopilotApplyContract.View {
    @BindView(R.id.sv_application)
    SearchView sv_application;
    @BindView(R.id.listview)
    RecyclerView listview;//查询列表
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.liner_search)
    LinearLayout liner_search;
    private CopilotApplicationAdapter adapter;//查询列表适配器
    private List<CopilotApplyBean> list=new ArrayList<>();//查询列表数据源

    @Override
    public CopilotApplyPresenter createPresenter() {
        return new CopilotApplyPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }


    public static CopilotApplyFragment getInstance() {
        return new CopilotApplyFragment();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here reloads the list on first display and again whenever the user returns,
        // for example from the search activity.
        presenter.fresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.copilot_application_in, container, false);
        // Binding must come before initData and setQueryTextListener, since both dereference the
        // bound fields.
        ButterKnife.bind(this, view);
        initData();
        setQueryTextListener();
        return view;
    }

    private void initData() {
        xRefreshView.setPullLoadEnable(true);//能否上拉加载
        listview.setHasFixedSize(true);
        // The adapter gets the same list instance that show later clears and fills, and show also
        // passes it again through setData.
        adapter = new CopilotApplicationAdapter(getContext(), list);
        listview.setAdapter(adapter);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        xRefreshView.setPullLoadEnable(true);//能否上拉加载
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        // setNull runs before nullview is handed to the refresh view as the empty view shown when
        // the list has no rows.
        setNull("您还没有申请记录!", R.mipmap.img_driving_empty);
        xRefreshView.setEmptyView(nullview);
        xRefreshView.setCustomHeaderView(new CustomHeadView(getActivity()));
        listview.setLayoutManager(manager);
        listview.setItemAnimator(new DefaultItemAnimator());
        listview.addItemDecoration(new RecyclerViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.app_line)));//添加分割线

    }



    private void setQueryTextListener() {
        liner_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(getContext(), CopilotaActivity.class);
            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                presenter.fresh();
                // A pull-down refresh clears the load-complete flag that show sets after a short
                // page, so load-more works again for the new first page.
                xRefreshView.setLoadComplete(false);
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                presenter.loadData();
            }
        });
        xRefreshView.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xRefreshView.startRefresh();
            }
        });
    }
    @Override
    public void show(List<CopilotApplyBean> beans,int type) {
        // The presenter is attached to the adapter on every delivery, and the footer view is
        // created lazily, only once an activity is available.
        adapter.setmPresenter(this.presenter);
        setNull("您还没有申请记录!", R.mipmap.img_driving_empty);
        if (adapter.getCustomLoadMoreView() == null) {
            if (getActivity() != null) {
                adapter.setCustomLoadMoreView(new CustomFooterView(getActivity()));
            }
        }
        // 1: 刷新, 2: 加载更多
        if (type == 1) {
            if (list != null && !list.isEmpty()) {
                list.clear();
            } else {
                list = new ArrayList<>();
            }
            xRefreshView.setLoadComplete(false);
        }
        if (beans == null)
            beans = new ArrayList<>();
        list.addAll(beans);
        adapter.setData(list);
        // 禁止加载更多
        if (type== 2 && beans!=null&&  beans.size() < 10) {
            xRefreshView.setLoadComplete(true);
            xRefreshView.setHideFooterWhenComplete(false);
        }
    }


    @Override
    public void closeFresh(boolean success) {
        xRefreshView.stopRefresh(success);
    }

    @Override
    public void closLoad(boolean isSucc) {
        // Skipping stopLoadMore once loading is complete keeps the finished state that show set
        // for a short page.
        if (!xRefreshView.hasLoadCompleted()) {
            xRefreshView.stopLoadMore(isSucc);
        }

    }

    @Override
    public void showNodata() {
        // Reattaching the existing adapter makes the RecyclerView rebind its rows.
        listview.setAdapter(adapter);
    }

}

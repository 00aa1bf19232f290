/*
 * Shows car resource entries in a pull-to-refresh RecyclerView backed by NucarAdapter, and lets
 * entries be deleted or new ones added. Refresh and load-more gestures go to NullCarPresenter,
 * which answers through showData, closeFresh and closLoad; showData replaces or extends the list
 * that the adapter displays. Deleting records the tapped position, asks the presenter to delete by
 * that item's id, and removes the row when deleteSuccefull comes back. The release button and the
 * add-car row both open AddNullCarActivity.
 */
package com.ralrezo.driverapp.client.nullcar;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.NucarAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.CarResourceBean;
import com.ralrezo.driverapp.client.nullcar.addcar.AddNullCarActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.widget.CustomFooterView;
import com.ralrezo.driverapp.widget.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

public class NullCarFragment extends BaseFragment<NullCarPresenter> implements NullCarContract.View, View.OnClickListener {
    @BindView(R.id.null_content)
    RelativeLayout null_content;
    @BindView(R.id.btn_release)
    Button btn_release;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.relley_add_car)
    RelativeLayout relley_add_car;
    /**
     * The same list object the adapter is given, refilled in place by showData except when it is
     * empty, where a new list is made and then passed to the adapter.
     */
    private List<CarResourceBean> list = new ArrayList<>();
    private NucarAdapter adapter;
    /**
     * Only one pending deletion is tracked: a second delete tap before the first succeeds replaces
     * this position.
     */
    private int  deletePositon;
    public static NullCarFragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading("初始化...", true);
    }

    public static NullCarFragment getInstance() {
        return new NullCarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_null_car, container, false);
        ButterKnife.bind(this, view);
        // initData must precede setListener, because it installs the empty view whose click
        // listener setListener attaches.
        initData();
        setListener();
        return view;
    }

    private void initData() {
        xRefreshView.setPullLoadEnable(true);
        listview.setHasFixedSize(true);
        adapter = new NucarAdapter(list,getContext());
        listview.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        setNull("您还没有发布空车信息", R.mipmap.empty_icon);
        xRefreshView.setEmptyView(nullview);
        xRefreshView.setCustomHeaderView(new CustomHeadView(getActivity()));
        listview.setLayoutManager(layoutManager);
        listview.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the presenter's fresh on every resume, including the first after creation, so
        // returning from AddNullCarActivity triggers it as well.
        presenter.fresh();
    }

    private void setListener() {
        btn_release.setOnClickListener(this);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                presenter.fresh();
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
        relley_add_car.setOnClickListener(this);
    }

    @Override
    public NullCarPresenter createPresenter() {
        return new NullCarPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_release:
                IntentUtils.startActivity(this,AddNullCarActivity.class);
                break;
            case R.id.relley_add_car:
                IntentUtils.startActivity(this,AddNullCarActivity.class);
            default:
                break;
        }
    }
    @Override
    public void showNoData() {
        null_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showData(List<CarResourceBean> list, int type) {
        setNull("您还没有发布空车信息", R.mipmap.empty_icon);
        if (adapter.getCustomLoadMoreView() == null) {
            adapter.setCustomLoadMoreView(new CustomFooterView(getActivity()));
        }
        // Type 1 is a first page: earlier rows are dropped and the load-complete flag is reset so
        // load-more works again.
        if (type == 1) {
            if (null != this.list && !this.list.isEmpty()) {
                this.list.clear();
            } else {
                this.list = new ArrayList<>();
            }
            xRefreshView.setLoadComplete(false);
        }
        // A null page is treated as empty, so the adapter still receives the current list.
        if (null == list) {
            list = new ArrayList<>();
        }
        this.list.addAll(list);
        adapter.setData(this.list);
        //判断是否加载完毕
        if (type == 2 && list != null) {
            if (list.size() < 10) {
                xRefreshView.setLoadComplete(true);
                xRefreshView.setHideFooterWhenComplete(false);
            }
        }
       // The listener is reinstalled on every showData call and reads the id from this.list at the
       // tapped position.
       adapter.setDeletListener(new NucarAdapter.DeletListener() {
           @Override
           public void delet(int position) {
               showLoading("删除中...",false);
               deletePositon=position;
               presenter.deleteCarResource(NullCarFragment.this.list.get(position).getId());
           }
       });
    }

    @Override
    public void deleteSuccefull() {
        if (list!=null&&!list.isEmpty()){
            // Removes only when the saved position is still inside the list, so a list that was
            // refilled with fewer rows meanwhile is left unchanged.
            if (list.size()>deletePositon){

                list.remove(deletePositon);
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void closeFresh(boolean isSuccess) {
        xRefreshView.stopRefresh(isSuccess);
    }

    @Override
    public void closLoad(boolean isSuccess) {
        // Skips stopLoadMore once paging is marked complete, for example after showData received a
        // short page.
        boolean hasComplete = xRefreshView.hasLoadCompleted();
        if (!hasComplete) {
            xRefreshView.stopLoadMore(isSuccess);
        }
    }

    @Override
    public void showNodata() {
        // Setting the same adapter again makes the RecyclerView rebind its rows from the current
        // data.
        listview.setAdapter(adapter);
    }
}

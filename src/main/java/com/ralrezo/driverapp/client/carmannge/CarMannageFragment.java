/*
 * Lists the driver's cars in a RecyclerView wrapped by an XRefreshView that drives paging: a
 * pull-down calls presenter.freshIndex1, reaching the end calls presenter.loadData, and the
 * presenter answers through showData. showData either replaces or extends carBeanList and marks
 * loading complete when a page is short. Deletion goes from the adapter's callback to
 * presenter.deleteCar and comes back through deleteSuccefull, which removes the remembered
 * position. The add-car row opens AddCarActivity, and tapping the empty view starts a refresh.
 */
package com.ralrezo.driverapp.client.carmannge;

import android.app.Activity;
import android.os.Bundle;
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
import com.ralrezo.driverapp.adapter.CarMannageAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.NewCarBean;
import com.ralrezo.driverapp.client.carmannge.addcar.AddCarActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.widget.CustomFooterView;
import com.ralrezo.driverapp.widget.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

public class CarMannageFragment extends BaseFragment<CarMannagePresenter> implements CarMannageContract.View, View.OnClickListener {
    @BindView(R.id.relley_add_car)
    RelativeLayout relley_add_car;

    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.listview)
    RecyclerView listview;

    public static CarMannageFragment getInstance() {
        return new CarMannageFragment();
    }

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    private CarMannageAdapter adapter;
    private List<NewCarBean> carBeanList = new ArrayList<>();

    //适配的位置
    private int deletePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter closes this indicator through hideLoading when a getDriver request
        // completes or fails.
        showLoading("初始化...", true);
    }

    @Override
    public CarMannagePresenter createPresenter() {
        return new CarMannagePresenter();
    }

    /**
     * Gives the base view contract the host activity; getActivity returns null while the fragment
     * is detached.
     */
    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_car_mannage, container, false);
        // Binding must come before initData and setListener, which both use the bound fields.
        ButterKnife.bind(this, view);

        initData();
        setListener();
        return view;
    }


    private void initData() {
        //允许上拉加载更多
        xRefreshView.setPullLoadEnable(true);
        listview.setHasFixedSize(true);
        // The adapter starts with carBeanList itself; showData hands the list over again through
        // setData because flag 1 may swap carBeanList for a new instance.
        adapter = new CarMannageAdapter(getContext(), carBeanList);
        listview.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);

        xRefreshView.setAutoLoadMore(true);
        setNull("您还没有车辆", R.mipmap.empty_icon);
        // setNull prepares the inherited nullview passed here; setListener later attaches a click
        // handler to it via getEmptyView, so initData must run first.
        xRefreshView.setEmptyView(nullview);
        xRefreshView.setCustomHeaderView(new CustomHeadView(getActivity()));
        listview.setLayoutManager(manager);
        listview.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void showData(List<NewCarBean> carBeans, int flag) {

        setNull("您还没有车辆", R.mipmap.empty_icon);
        // The custom footer is attached only once, on the first data delivery.
        if (adapter.getCustomLoadMoreView() == null)
            adapter.setCustomLoadMoreView(new CustomFooterView(getActivity()));

        // flag 1 is a first page: old rows are dropped and the complete state is reset so loading
        // more works again, while any other flag appends. Example: after two pages of 10, a flag-1
        // page of 7 leaves 7 rows and loading is marked complete again.
        if (flag == 1) {
            if (carBeanList != null && !carBeanList.isEmpty()) {
                carBeanList.clear();
            } else {
                carBeanList = new ArrayList<>();
            }
            xRefreshView.setLoadComplete(false);
        }

        // A null page counts as empty, so it falls under the short-page rule below.
        if (carBeans== null){
            carBeans = new ArrayList<>();
        }
        carBeanList.addAll(carBeans);
        adapter.setData(carBeanList);

        //判断是否设置加载完成，不需要在加载的时候可不写，禁用上拉加载更多功能
        if (carBeans!=null && carBeans.size()<10){
            //加载完成
            xRefreshView.setLoadComplete(true);
            // A page with fewer than 10 items is taken as the last one: for example, 10 then 4
            // items gives 14 rows and stops further loads. The footer stays visible in the
            // complete state.
            xRefreshView.setHideFooterWhenComplete(false);
        }

        // The listener is replaced on every showData call; it checks the position is in range,
        // remembers it in deletePosition and sends that car's id to the presenter.
        adapter.setDeleteListener(new CarMannageAdapter.DelteListener() {
            @Override
            public void delete(int position) {//删除
                if (carBeanList!=null && !carBeanList.isEmpty() && carBeanList.size() >position){
                    showLoading("删除中...",false);
                    deletePosition =position;
                    presenter.deleteCar(carBeanList.get(position).getId());
                }
            }
        });
    }

    @Override
    public void deleteSuccefull() {
        //删除
        if (carBeanList!=null && !carBeanList.isEmpty() && carBeanList.size() >deletePosition){
            // Removes the position remembered when the request was sent, so the list must not have
            // shifted in between; the size check stops an index past the end.
            carBeanList.remove(deletePosition);
            if (adapter!=null)
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeFresh(boolean b) {
        // The presenter passes true on completion and false on error.
        xRefreshView.stopRefresh(b);
    }

    @Override
    public void closLoad(boolean b) {
        // stopLoadMore is skipped once loading is complete, so a short last page keeps its
        // complete footer.
        if (!xRefreshView.hasLoadCompleted()){//加载没有完成
            xRefreshView.stopLoadMore(b);
        }
    }

    @Override
    public void showNodata() {
        // Setting the same adapter again makes the RecyclerView redraw from it.
        listview.setAdapter(adapter);
    }

    private void setListener() {
        relley_add_car.setOnClickListener(this);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Both paging callbacks go to methods of the base presenter.
                presenter.freshIndex1();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                presenter.loadData();
            }
        });

        //EmptyView点击事件
        xRefreshView.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view starts the same refresh as a pull-down.
                xRefreshView.startRefresh();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the add-car row is routed here.
        if (view.getId() == R.id.relley_add_car){
            //添加车辆
            IntentUtils.startActivity(this,AddCarActivity.class);
        }
    }



}

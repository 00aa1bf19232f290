/*
 * Shows the bid record list in a RecyclerView inside an XRefreshView, and turns pull-down refresh
 * and scroll-to-end loading into presenter calls. The presenter answers through showBidRecordInfo,
 * showException, closeFresh and closeLoad. Each of these works on mBidRecordList, the list the
 * adapter displays. A first page replaces that list and later pages are appended. A short later
 * page marks the end, so no further loads start until the next refresh clears that flag.
 */
package com.ralrezo.driverapp.client.goods.bidrecordpage;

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
import com.ralrezo.driverapp.adapter.BidRecordAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.HistoryBidBean;
import com.ralrezo.driverapp.widget.CustomFooterView;
import com.ralrezo.driverapp.widget.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

public class BidRecordFragment extends BaseFragment<BidRecordPresenter>
        implements BidRecordConstract.View {
    private static BidRecordFragment fragment;
    @BindView(R.id.rp_bidrecord)
    XRefreshView rp_bidrecord;
    @BindView(R.id.lv_bidrecord_list)
    RecyclerView lv_bidrecord_list;
    private BidRecordAdapter adapter;
    private List<HistoryBidBean> mBidRecordList;

    public static BidRecordFragment getInstance(){
        return new BidRecordFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter to refresh every time the fragment resumes, so the records are
        // reloaded after returning from another screen.
        presenter.fresh();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bidrecord,container,false);
        // Binding must happen before setListener, which uses rp_bidrecord and lv_bidrecord_list;
        // until then both fields are null.
        ButterKnife.bind(this,view);
        showLoading("加载中...", true);
        setListener();
        return view;
    }

    private void setListener() {
        rp_bidrecord.setPullLoadEnable(true);
        lv_bidrecord_list.setHasFixedSize(true);
        adapter = new BidRecordAdapter(getContext(),mBidRecordList);
        lv_bidrecord_list.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rp_bidrecord.setPullLoadEnable(true);
        rp_bidrecord.setMoveForHorizontal(true);
        rp_bidrecord.setAutoLoadMore(true);
        setNull("暂无中标记录",R.mipmap.img_goods);
        // nullview is handed over only after setNull has been given the no-record text and image.
        rp_bidrecord.setEmptyView(nullview);
        rp_bidrecord.setCustomHeaderView(new CustomHeadView(getActivity()));
        lv_bidrecord_list.setLayoutManager(mLayoutManager);
        rp_bidrecord.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                presenter.fresh();
                // Clearing the completed flag lets load-more fire again after an earlier short
                // page had marked the list as finished.
                rp_bidrecord.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                presenter.loadData();
            }
        });
        rp_bidrecord.getEmptyView().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Tapping the empty view starts a refresh, which runs the onRefresh callback
                // above.
                rp_bidrecord.startRefresh();
            }
        });
    }

    @Override
    public void showBidRecordInfo(List<HistoryBidBean> list, int key) {
        setNull("暂无中标记录",R.mipmap.img_goods);
        /*目的：加载成功时的展示，这个方法执行一次，而不是每次都执行*/
        if (adapter.getCustomLoadMoreView() == null){
            adapter.setCustomLoadMoreView(new CustomFooterView(getActivity()));
        }
        // A first page replaces the old list, so an empty first page leaves it cleared.
        if (key == 1){
            // The list is created on the first result, because the adapter was built while
            // mBidRecordList was still null.
            if (mBidRecordList == null){
                mBidRecordList = new ArrayList<>();
            }else {
                mBidRecordList.clear();
            }
            rp_bidrecord.setLoadComplete(false);
            if (list.size()>0){
                mBidRecordList.addAll(list);
            }
            // The same list instance is passed on each call, and the key 2 branch appends to it
            // and only notifies the adapter.
            adapter.setData(mBidRecordList);
        }else if (key == 2){
            if (mBidRecordList == null){
                mBidRecordList = new ArrayList<>();
            }
            mBidRecordList.addAll(list);
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }else {
                adapter = new BidRecordAdapter(getContext(),mBidRecordList);
            }
        }
        // A later page with fewer than 10 items is taken as the last one. For example, 7 items
        // sets load complete, and the footer stays visible.
        if (key == 2 && list != null && list.size() < 10){
            rp_bidrecord.setLoadComplete(true);
            rp_bidrecord.setHideFooterWhenComplete(false);
        }
        hideLoading();
    }

    @Override
    public void showException(List<HistoryBidBean> list) {
        if (mBidRecordList == null){
            mBidRecordList = new ArrayList<>();
        }else {
            mBidRecordList.clear();
        }
        // Resets to the given list, which the presenter always passes empty, and re-enables
        // load-more.
        rp_bidrecord.setLoadComplete(false);
        mBidRecordList.addAll(list);
        adapter.setData(mBidRecordList);
    }

    @Override
    public void closeFresh(boolean isSucc) {
        rp_bidrecord.stopRefresh(isSucc);
    }

    @Override
    public void closeLoad(boolean isSucc) {
        // Once load is marked complete, the footer is left alone, so a finishing request does not
        // undo the end state.
        if (!rp_bidrecord.hasLoadCompleted()){
            rp_bidrecord.stopLoadMore(isSucc);
        }
    }

    @Override
    public void showNodata() {
        lv_bidrecord_list.setAdapter(adapter);
    }

    @Override
    public BidRecordPresenter createPresenter() {
        return new BidRecordPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }
}

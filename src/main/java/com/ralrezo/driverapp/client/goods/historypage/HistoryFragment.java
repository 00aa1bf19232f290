/*
 * Shows bid history as a pull-to-refresh, load-more list and implements the view side of
 * HistoryContact. Swipe gestures call presenter.fresh and presenter.loadData, each resume also
 * refreshes, and an integer 1 posted on the RxBus triggers another refresh. The presenter answers
 * through showHistoryInfo, showEmptyAndError, closeFresh and closeLoad. These update mHistoryList,
 * the adapter and the SmartRefreshLayout indicators. A floating image appears once the list has
 * rows and opens the bid record screen.
 */
package com.ralrezo.driverapp.client.goods.historypage;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.HistoryOrderAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.HistoryBidBean;
import com.ralrezo.driverapp.client.goods.RxBus;
import com.ralrezo.driverapp.client.goods.bidrecordpage.BidRecordActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.NetUtil;
import com.ralrezo.driverapp.util.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment<HistoryBidPresenter> implements HistoryContact.View {
    private static final String TAG = "HistoryFragment";

    /**
     * Holds the last instance made by getInstance; onDestroy clears it only when it still points
     * at the fragment being destroyed, so a newer instance is kept.
     */
    private static HistoryFragment fragment;
    private SmartRefreshLayout freshLayout;
    private HistoryOrderAdapter adapter;
    private List<HistoryBidBean> mHistoryList = new ArrayList<>();
    private LinearLayout ll_content;
    private RecyclerView listview;
    View error_empty_view;
    TextView null_describe;
    @BindView(R.id.iv_history_float)
    ImageView iv_history_float;
    /**
     * Icon and text for the empty state; the error state sets its own icon and one of two texts
     * instead.
     */
    private int resId = R.mipmap.img_waybill;
    private String decrib = "暂无数据，请稍后再试";
    private RxBus rxBus;

    @Override
    public HistoryBidPresenter createPresenter() {
        return new HistoryBidPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    public static HistoryFragment getInstance() {
        // Each call replaces the static reference with a new fragment.
        fragment = new HistoryFragment();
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
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this)
            fragment = null;
        // rxBus is created lazily in onResume, so it is still null here if the fragment never
        // resumed.
        if (rxBus != null)
            rxBus.unSubcribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a refresh, so the list reloads whenever the screen comes back into
        // view.
        presenter.fresh();
        if (rxBus == null)
            rxBus = RxBus.getInstance();
        rxBus.subscribe(Integer.class, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                Log.i("TAG", "integer = " + integer + "--------------------------------------");
                // Only the value 1 on the bus triggers a refresh; other integers are logged and
                // ignored.
                if (integer == 1) {
                    presenter.fresh();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_historyorder, container, false);
        // ButterKnife binds only iv_history_float; the other views are looked up by hand below,
        // nested under ll_content and the empty layout.
        ButterKnife.bind(this,view);
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        freshLayout = (SmartRefreshLayout) ll_content.findViewById(R.id.freshLayout);
        listview = (RecyclerView) ll_content.findViewById(R.id.listview);
        error_empty_view = ll_content.findViewById(R.id.emptyLayout);
        null_describe = (TextView) error_empty_view.findViewById(R.id.null_describe);
        // setListener must run after these lookups, because it uses freshLayout and listview.
        setListener();
        return view;
    }

    private void setListener() {
        // Load-more stays enabled even when the rows do not fill the screen, so a short first page
        // can still page further.
        freshLayout.setEnableLoadmoreWhenContentNotFull(true);
        freshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // The adapter is built over mHistoryList, which the show methods then fill or clear.
        adapter = new HistoryOrderAdapter(getContext(),mHistoryList);
        listview.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        listview.setLayoutManager(manager);
        listview.setItemAnimator(new DefaultItemAnimator());
        listview.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.app_background)));
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.fresh();
            }
        });
        freshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                presenter.loadData();
            }
        });
    }

    @Override
    public void showHistoryInfo( List<HistoryBidBean> list, int type) {
        // Any page that is shown hides the empty/error layout first.
        error_empty_view.setVisibility(View.GONE);
        // Type 1 replaces the rows and ends the refresh indicator; type 2 appends and ends the
        // load-more indicator. For example, 10 rows shown plus a 10-row later page gives 20.
        if(type==1){
            if(mHistoryList==null){
                mHistoryList = new ArrayList<>();
            }else{
                mHistoryList.clear();
            }
            // An empty first page leaves mHistoryList cleared and shows it so.
            if(list.size()>0){
                mHistoryList.addAll(list);
            }
            adapter.setData(mHistoryList);
            freshLayout.finishRefresh( true );
        }else if(type==2){
            if(mHistoryList==null){
                mHistoryList = new ArrayList<>();
            }
            mHistoryList.addAll(list);
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }else{
                adapter = new HistoryOrderAdapter(getContext(),mHistoryList);
            }
            freshLayout.finishLoadmore(true);
        }
        if(type==2&&list!=null){
            if(list.size()<=0){
            }
        }
        // The floating image shows only when rows exist, and showEmptyAndError hides it again; its
        // click listener is set anew on each call.
        if(mHistoryList.size()>0){
            iv_history_float.setVisibility(View.VISIBLE);
            iv_history_float.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    IntentUtils.startActivity(getContext(), BidRecordActivity.class);
                }
            });
        }
    }

    @Override
    public void closeFresh(boolean b) {
        // The flag tells SmartRefreshLayout whether the refresh finished successfully.
        freshLayout.finishRefresh( b );
    }

    @Override
    public void closeLoad(boolean b) {
        freshLayout.finishLoadmore( b );
    }

    @Override
    public void showEmptyAndError(boolean isEmpty, boolean isError) {
        // Both states first empty the list, so stale rows never remain under the message.
        mHistoryList.clear();
        adapter.setData( mHistoryList );
        iv_history_float.setVisibility(View.GONE);
        if (isEmpty) {
            error_empty_view.setVisibility(View.VISIBLE);
            null_describe.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
            null_describe.setText(decrib);
        }
        // When both flags are true, the error branch runs last and its icon and text win.
        if (isError) {
            error_empty_view.setVisibility(View.VISIBLE);
            null_describe.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.img_load_failed, 0, 0);
            // The message depends on connectivity at display time: a no-network hint when offline,
            // and a generic load-failure text otherwise.
            if (!NetUtil.isConnected(getActivity())) {
                null_describe.setText("网络连接不可用，请检查网络");
            } else {
                null_describe.setText("糟糕，加载失败");
            }
        }
    }
}

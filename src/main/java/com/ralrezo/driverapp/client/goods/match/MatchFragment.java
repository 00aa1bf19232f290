/*
 * Shows the match list in a pull-to-refresh RecyclerView and forwards refresh, load-more, retry
 * taps and city changes to MatchPresenter. The field list is the single list handed to
 * MatchAdapter: showlistData clears or appends to it and sets it on the adapter again, and
 * showEmptyAndError empties it before showing the empty or error panel. Each resume triggers a
 * refresh and registers a city listener whose chosen names become the presenter's search filter.
 */
package com.ralrezo.driverapp.client.goods.match;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.MatchAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.MatchBean;
import com.ralrezo.driverapp.client.goods.GoodsFragment;
import com.ralrezo.driverapp.util.NetUtil;
import com.ralrezo.driverapp.util.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MatchFragment extends BaseFragment<MatchPresenter> implements MatchContract.View {

    /**
     * Panel shown in place of the list when there is no data or a load failed; tapping it
     * refreshes.
     */
    View error_empty_view;
    TextView null_describe;

    private LinearLayout ll_content;

    private SmartRefreshLayout freshLayout;
    private RecyclerView recyclerView;
    private MatchAdapter adapter;
    private List<MatchBean> list=new ArrayList<>();
    /**
     * City names last sent as search filters; null means no filter on that side.
     */
    private String fromCity, toCity;

    /*空和错误页面信息*/
    private int resId= R.mipmap.img_waybill;
    /**
     * Icon and text used when a refresh returns no items.
     */
    private String decrib="暂无撮合数据，请稍后再试";


    public static MatchFragment getInstance(){
        return new MatchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public MatchPresenter createPresenter() {
        return new MatchPresenter();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up inside ll_content, so the layout must nest the refresh layout, the
        // list and the empty panel under it.
        view=inflater.inflate(R.layout.fragment_match,container,false);
        ButterKnife.bind(this,view);
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        freshLayout = (SmartRefreshLayout) ll_content.findViewById(R.id.freshLayout);
        recyclerView = (RecyclerView) ll_content.findViewById(R.id.listview);
        error_empty_view = ll_content.findViewById(R.id.emptyLayout);
        null_describe = (TextView) error_empty_view.findViewById(R.id.null_describe);
        initData();
        setListener();
        return view;
    }

    /**
     * Pulling down and tapping the empty panel both call fresh(); pulling up calls loadData().
     */
    private void setListener() {
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.fresh();
            }
        });
        freshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                presenter.loadData();
            }
        });
        error_empty_view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                presenter.fresh();
            }
        });

    }

    private void initData() {
        // Lets load-more fire even when the first page does not fill the screen.
        freshLayout.setEnableLoadmoreWhenContentNotFull(true);
        freshLayout.setEnableFooterFollowWhenLoadFinished(true);
        adapter=new MatchAdapter(list);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(),LinearLayoutManager.VERTICAL,
                16,getResources().getColor(R.color.app_background)));
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter!=null)
            presenter.fresh();
        // Registered again on each resume. Only the side that changed comes with its name, so the
        // other side keeps its city unless its id is 0 (none chosen, as after 重置).
        GoodsFragment.SetOnCityChoosedListener1(new GoodsFragment.OnCityChoosedListener() {
            @Override
            public void setCityId(int from, int to, String fromText, String toText) {
                // For example, from=3 with fromText null keeps the previous fromCity, from=3 with
                // a name takes that name, and from=0 clears it; search() then restarts at the
                // first page.
                fromCity = from == 0 ? null : fromText != null ? fromText : fromCity;
                toCity = to == 0 ? null : toText != null ? toText : toCity;
                presenter.search(fromCity,toCity);
            }
        });
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    /**
     * With isLoad 1 the current items are dropped before t is added, so a refresh replaces the
     * list; any other value appends. A null t is treated as empty and skips finishLoadmore, and
     * the empty panel is hidden in every case.
     */
    @Override
    public void showlistData(List<MatchBean> t, int isLoad) {
        error_empty_view.setVisibility(android.view.View.GONE);
        if(isLoad==1){//刷新
            if(list!=null&&!list.isEmpty()){
                list.clear();
            }else {
                list=new ArrayList<>();
            }
            freshLayout.finishRefresh(true);
        }
        if(t==null) t=new ArrayList<>();
        else{
            freshLayout.finishLoadmore(true);
        }
        list.addAll(t);
        adapter.setData(list);
        if(isLoad==2){//加载更多
            if(t!=null&&(t!=null?t.size():0)>0){

            }else{
            }
        }
    }

    @Override
    public void closeFresh(boolean flag) {
        freshLayout.finishRefresh(flag);
    }

    @Override
    public void closeLoad(boolean flag) {
        freshLayout.finishLoadmore(flag);
    }

    /**
     * When both flags are true, the error branch runs last, so its failed-load icon and text win
     * over the empty ones.
     */
    @Override
    public void showEmptyAndError(boolean isEmpty, boolean isError) {
        list.clear();
        adapter.setData(list);
        if(isEmpty){
            error_empty_view.setVisibility(android.view.View.VISIBLE);
            null_describe.setCompoundDrawablesWithIntrinsicBounds(0,resId,0,0);
            null_describe.setText(decrib);
        }
        if(isError){
            error_empty_view.setVisibility(android.view.View.VISIBLE);
            null_describe.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.img_load_failed,0,0);
            // The error text depends on connectivity at display time: an offline device gets the
            // network message, otherwise the generic load-failure text is shown.
            if(!NetUtil.isConnected(getActivity())){
                null_describe.setText("网络连接不可用，请检查网络");
            }
            else null_describe.setText("糟糕，加载失败");
        }
    }
}

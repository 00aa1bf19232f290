/*
 * Shows a pull-to-refresh, auto-load-more list of copilot applications and serves as the view the
 * presenter feeds. onCreateView binds the views, sets up the adapter and RecyclerView, and then
 * wires the refresh and load-more gestures to presenter.fresh and presenter.loadData. Results come
 * back through showCopilot, where mode 1 replaces the backing list and mode 2 appends to it.
 * closeFresh and closLoad end the refresh view's header and footer states.
 */
package com.ralrezo.driverapp.client.mycopilot.myshotgunin;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.ShotgunListViewAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.MyCopilotBean;
import com.ralrezo.driverapp.util.RecyclerViewDivider;
import com.ralrezo.driverapp.widget.CustomFooterView;
import com.ralrezo.driverapp.widget.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

public class MyShotgunInFragment extends BaseFragment<MyShotgunInPresenter> implements MyShotgunInContract.View {


    @BindView(R.id.ll_myshotgun)
    LinearLayout ll_myshotgun;
    @BindView(R.id.listview)
    RecyclerView listview;
    private ShotgunListViewAdapter adapter;
    /**
     * The adapter holds this list, but showCopilot can swap it for a new instance, so every update
     * passes it to the adapter again through setData.
     */
    private List<MyCopilotBean> list = new ArrayList<>();
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;


    @Override
    public MyShotgunInPresenter createPresenter() {
        return new MyShotgunInPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }
    public static MyShotgunInFragment getInstance() {
        return new MyShotgunInFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A first-page reload is requested every time the fragment resumes, so the list is
        // refetched when the user returns to this screen.
        presenter.fresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading indicator is shown before any view exists; the presenter hides it in
        // onComplete or onError.
        showLoading("初始化...", true);
    }

    private void initData() {
        xRefreshView.setPullLoadEnable(true);
        listview.setHasFixedSize(true);
        adapter = new ShotgunListViewAdapter(getContext(), list);
        listview.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        // The empty-state view is built here so that it can be registered as the refresh view's
        // empty view on the next line.
        setNull("目前还没有人申请成为您的副驾!",R.mipmap.img_driving_empty);
        xRefreshView.setEmptyView(nullview);
        xRefreshView.setCustomHeaderView(new CustomHeadView(getActivity()));

        listview.setLayoutManager(manager);
        listview.setItemAnimator(new DefaultItemAnimator());
        listview.addItemDecoration(new RecyclerViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.app_line)));

    }

    private void setListener() {
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //下拉刷新
                presenter.fresh();
                // Resetting load-complete after a pull-down lets load-more work again after an
                // earlier short page stopped it.
                xRefreshView.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //上拉加载
                presenter.loadData();
            }
        });
        xRefreshView.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view starts a refresh, so the user can retry from the empty
                // state.
                xRefreshView.startRefresh();
            }
        });
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_myshotgun_in, container, false);

        // Binding must happen before initData and setListener, because both use the bound views
        // and would hit null fields otherwise.
        ButterKnife.bind(this, view);
        initData();
        setListener();
        return view;
    }

    @Override
    public void showCopilot(List<MyCopilotBean> list, int i) {
        setNull("目前还没有人申请成为您的副驾!",R.mipmap.img_driving_empty);
        adapter.setmPresenter(presenter);
        // The custom footer is attached only once, on the first result.
        if (adapter.getCustomLoadMoreView() == null) {
            adapter.setCustomLoadMoreView(new CustomFooterView(getActivity()));
        }
        // For a first page, the list is cleared in place, or replaced when it is null or empty.
        // Load-complete is reset so that paging can resume.
        if (i == 1) {
            if (this.list == null || this.list.isEmpty()) this.list = new ArrayList<>();
            else this.list.clear();
            xRefreshView.setLoadComplete(false);
        }
        // A null page, which onError sends, is treated as empty, so nothing is appended but
        // setData still runs.
        if (list == null) list = new ArrayList<>();
        this.list.addAll(list);
        adapter.setData(this.list);
        // An appended page with fewer than 10 items marks loading as complete and stops further
        // load-more; for example, a page of 7 ends paging, while a page of 10 keeps it going.
        if (i == 2 && list != null && list.size() < 10) {
            xRefreshView.setLoadComplete(true);
            xRefreshView.setHideFooterWhenComplete(false);
        }
    }

    @Override
    public void closeFresh(boolean b) {
        xRefreshView.stopRefresh(b);
    }

    @Override
    public void closLoad(boolean b) {
        // Once loading is marked complete, stopLoadMore is skipped, which leaves the completed
        // footer state alone.
        if (!xRefreshView.hasLoadCompleted()) {
            xRefreshView.stopLoadMore(b);
        }
    }

    @Override
    public void showNodata() {
        // Setting the same adapter again makes the RecyclerView rebind its items from the
        // adapter's current data.
        listview.setAdapter(adapter);
    }

}

/*
 * Shows the driver's waybills in a RecyclerView inside a SmartRefreshLayout and serves as the view
 * side of the history waybill contract. onCreateView binds the views, builds the adapter over
 * list1, then registers listeners in that order. A pull asks the presenter to refresh and a
 * load-more asks it for more. Results come back through showDispatchData, where type 1 replaces
 * the rows and type 2 appends them, or through showEmptyAndError. Row actions open the waybill
 * detail screen, the vehicle screen or the carrier screen. Every onResume triggers a refresh, so
 * the list reloads on each return to this screen.
 */
package com.ralrezo.driverapp.client.waybill.waitWaybill;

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

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.WaybillAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.BxcWaybillLiseBean;
import com.ralrezo.driverapp.bean.LineUpData;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.goods.RxBus;
import com.ralrezo.driverapp.client.goods.carriervehicle.CarrierVehicleActivity;
import com.ralrezo.driverapp.client.goods.invitecarrier.InviteCarrierActivity;
import com.ralrezo.driverapp.client.waybill.historyWayblill.HistoryPresenter;
import com.ralrezo.driverapp.client.waybill.historyWayblill.HistoryWaybillContract;
import com.ralrezo.driverapp.client.waybill.waybillInfo.WaybillInfoActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.NetUtil;
import com.ralrezo.driverapp.util.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WaitWaybillFragment extends BaseFragment<HistoryPresenter> implements HistoryWaybillContract.View {
    private RecyclerView listview;
    /**
     * Backing list shared with the adapter, passed to it again through setData after every change
     * and read by position in giveUpTransport.
     */
    private List<NewWaybillListBean> list1 = new ArrayList<>();
    private SmartRefreshLayout freshLayout;
    private WaybillAdapter adapter;
    /**
     * Icon and text shown on the empty state, used only by showEmptyAndError.
     */
    private int resId = R.mipmap.img_waybill;
    private String decrib = "暂无数据，请稍后再试";
    private RxBus rxBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the loading indicator is up before any list view exists.
        showLoading("初始化...",true);
    }

    @Override
    public HistoryPresenter createPresenter() {
        String driverId = "";
        // When no driver bean is stored, driverId stays an empty string.
        if (DataModel.getInstance().getDriverBean() != null) {
            driverId = String.valueOf(DataModel.getInstance().getDriverBean().getId());
        }
        return null;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the view field the fragment inherits rather than a local.
        view = inflater.inflate(R.layout.fragment_wait_waybill, container, false);
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        // Order matters: initData needs the views found by initView, and setListener calls
        // adapter.setListener, so it must run after initData has created the adapter or it throws
        // a NullPointerException.
        initView(ll_content);
        initData();
        setListener();
        return view;
    }

    /**
     * Plain factory that takes no arguments and passes no bundle.
     */
    public static WaitWaybillFragment getInstance() {
        return new WaitWaybillFragment();
    }

    private LinearLayout ll_content;
    private void initView(View ll_content) {
        freshLayout = (SmartRefreshLayout) ll_content.findViewById(R.id.freshLayout);
        listview = (RecyclerView) ll_content.findViewById(R.id.listview);
        // The empty/error layout sits inside ll_content, and its describe text is looked up within
        // it.
        error_empty_view = ll_content.findViewById(R.id.emptyLayout);
        null_describe = (TextView) error_empty_view.findViewById(R.id.null_describe);
    }

    private void setListener() {

        freshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Refreshes the list, then sends 1 on the RxBus, whose instance is fetched lazily
                // on the first pull and kept in the field.
                presenter.fresh();
                if (rxBus == null) {
                    rxBus = RxBus.getInstance();
                }
                rxBus.send(1);
            }
        });

        freshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks the presenter for more rows, which arrive through showDispatchData with
                // type 2.
                presenter.loadData();

            }
        });

        adapter.setListener(new WaybillAdapter.AbnormalDisposeListener() {
            @Override
            public void giveUpTransport(int position) {
                // Guards against a position past the end of list1, which can happen if the list
                // was cleared while the row was still shown.
                if (list1!=null&&list1.size()>position){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("waybillBean", list1.get(position));
                    // In WaybillInfoActivity, fragmentType 4 selects EWaybillInfoFragment, and
                    // abnormalType 1 goes with it.
                    bundle.putInt("fragmentType", 4);
                    bundle.putInt("abnormalType", 1);
                    IntentUtils.startActivity(getContext(), WaybillInfoActivity.class, bundle);
                }
            }

            @Override
            public void changeCar(int position) {
                // The position is ignored, so every row opens the same vehicle screen with type 1.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                IntentUtils.startActivity(getContext(), CarrierVehicleActivity.class,bundle);
            }

            @Override
            public void changeCarrier(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                IntentUtils.startActivity(getContext(), InviteCarrierActivity.class,bundle);
            }
        });

        // Tapping the empty or error view retries with a fresh load.
        error_empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.fresh();
            }
        });
    }

    private void initData() {

        // Allows load-more even when the rows do not fill the screen.
        freshLayout.setEnableLoadmoreWhenContentNotFull(true);
        // 设置底部加载是否跟随内容滚动
        freshLayout.setEnableFooterFollowWhenLoadFinished(true);

        // The adapter receives the same list1 instance that showDispatchData and showEmptyAndError
        // mutate.
        adapter = new WaybillAdapter(getAcivityyy(), list1);
        listview.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listview.setLayoutManager(layoutManager);
// 设置item动画
        listview.setItemAnimator(new DefaultItemAnimator());
// 添加分割线
        listview.addItemDecoration(new RecyclerViewDivider(
                getContext(), LinearLayoutManager.VERTICAL,16,
                getResources().getColor(R.color.app_background)));

    }

    @Override
    public void showDispatchData(List<NewWaybillListBean> data, int type) {
        // Any arriving data hides the empty/error view first.
        error_empty_view.setVisibility(View.GONE);
        // Type 1 is a refresh: list1 is cleared, or replaced when null or empty, so 10 rows
        // refreshed with 5 leaves 5. Type 2 finishes the load-more and appends, so 10 plus 5 gives
        // 15. Any other type just appends without finishing an indicator.
        if (type == 1) {
            if (list1 == null || list1.isEmpty()) {
                list1 = new ArrayList<>();
            } else {
                list1.clear();
            }
            freshLayout.finishRefresh(true);
        } else {
            if (type == 2) {
                freshLayout.finishLoadmore(true);
            }
        }
        // A null result counts as empty, so addAll does not throw.
        if (data == null) {
            data = new ArrayList<>();
        }

        list1.addAll(data);
        // Needed because the refresh branch may have swapped list1 for a new list that the adapter
        // does not yet hold.
        adapter.setData(list1);
    }

    @Override
    public void showMk(String mk) {

    }

    @Override
    public void showLineUpData(List<LineUpData> datas) {

    }

    @Override
    public void showEmptyAndError(boolean isEmpty, boolean isError) {
        // Clears the rows so stale waybills are not shown behind the empty or error view.
        list1.clear();
        adapter.setData(list1);
        if (isEmpty) {
            error_empty_view.setVisibility(View.VISIBLE);
            null_describe.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
            null_describe.setText(decrib);
        }
        // When both flags are true this block runs last, so the failure icon and text replace the
        // empty ones.
        if (isError) {
            error_empty_view.setVisibility(View.VISIBLE);
            null_describe.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.img_load_failed, 0, 0);
            // The failure text depends on connectivity: one message when no network is connected,
            // another for any other failure.
            if (!NetUtil.isConnected(getActivity())) {
                null_describe.setText("网络连接不可用，请检查网络");
            } else {
                null_describe.setText("糟糕，加载失败");
            }

        }
    }

    @Override
    public void showTotalCount(int tatalCount) {
    }

    @Override
    public void closeFresh(boolean success) {
        // Ends the pull-to-refresh indicator and passes along whether the load succeeded.
        freshLayout.finishRefresh(success);
    }

    @Override
    public void closLoad(boolean success) {
        freshLayout.finishLoadmore(success);
    }

    @Override
    public void showNodata() {
        // Resets the adapter and ends both indicators as successful, so neither spinner stays up
        // when no data comes back.
        listview.setAdapter(adapter);
        freshLayout.finishRefresh(true);
        freshLayout.finishLoadmore(true);
    }

    @Override
    public Activity getAcivityyy() {
        // Fragment.getActivity returns null while the fragment is detached, and initData builds
        // the adapter from this value.
        return getActivity();
    }

    TextView null_describe;
    View error_empty_view;

    @Override
    public void getFinishWaybillByPhoneNumSuccess(List<BxcWaybillLiseBean> beans) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so changes made on the screens opened from rows show on
        // return.
        presenter.fresh();
    }

    @Override
    public void rankSucceed(boolean showOrNo, String frps) {

    }

    @Override
    public void applyQueuingSuccess() {

    }

    @Override
    public void applyQueuingFaild(String message) {

    }

    @Override
    public void showDialogWithMsg(String msg) {

    }
}

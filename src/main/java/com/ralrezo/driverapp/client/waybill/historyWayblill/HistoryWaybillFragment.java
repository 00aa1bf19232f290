/*
 * Shows the driver's history waybills in a paged, sorted list with pull-to-refresh, load-more and
 * a search box, while HistoryPresenter does the loading. onResume, pull-down and taps on the
 * placeholder call freshIndex1, scrolling past the end calls loadData, and the keyboard search
 * action calls search(false, text). Results come back through the View callbacks: showDispatchData
 * merges pages into list, and showEmptyAndError swaps in a placeholder.
 */
package com.ralrezo.driverapp.client.waybill.historyWayblill;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.WaybillAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.BxcWaybillLiseBean;
import com.ralrezo.driverapp.bean.LineUpData;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.util.HorizontalDividerDecoration;
import com.ralrezo.driverapp.util.NetUtil;
import com.ralrezo.driverapp.util.SortWaybillBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryWaybillFragment extends BaseFragment<HistoryPresenter> implements HistoryWaybillContract.View, View.OnClickListener {

    /**
     * Rows gathered across pages: a refresh starts it over, a load-more appends to it, and the
     * adapter receives it only after SortWaybillBean.sort.
     */
    private List<NewWaybillListBean> list = new ArrayList<>();
    private RecyclerView listview;
    private WaybillAdapter adapter;
    private SmartRefreshLayout freshLayout;
    View error_empty_view;
    TextView null_describe;
    int driverId = 0;
    /**
     * Handed to HistoryPresenter in createPresenter; the popup entries later set it to 8, 10, 9 or
     * 13.
     */
    int state = 8;
    private PopupWindow mPopWindow;
    @BindView(R.id.et_appoint_carrier)
    EditText et_appoint_carrier;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    private int resId = R.mipmap.img_waybill;
    private String decrib = "暂无历史运输数据，请稍后再试";

    public static HistoryWaybillFragment getInstance() {
        return new HistoryWaybillFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public HistoryPresenter createPresenter() {
        // Built with false, an empty string and the current state; WaybillSearchFragment builds
        // the same presenter with true, an empty string and 7.
        return new HistoryPresenter(false, "", state);
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_history_waybill, container, false);
        // Binding has to come before setListener, which uses et_appoint_carrier; null_describe is
        // searched for inside emptyLayout, so that layout must contain it.
        ButterKnife.bind(this, view);
        freshLayout = view.findViewById(R.id.freshLayout);
        listview = view.findViewById(R.id.listview);
        error_empty_view = view.findViewById(R.id.emptyLayout);
        null_describe = error_empty_view.findViewById(R.id.null_describe);
        // initData runs first so the adapter exists before any refresh or search callback calls
        // adapter.setData.
        initData();
        setListener();
        return view;
    }

    private void setListener() {
        // Pull-down and a tap on the empty or error placeholder both call freshIndex1, so a failed
        // load can be retried by tapping the placeholder.
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.freshIndex1();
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
                presenter.freshIndex1();
            }
        });
        // Handles only the keyboard search action. Blank text skips the search, but the keyboard
        // is still hidden and true consumes the action; other actions return false.
        et_appoint_carrier.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!et_appoint_carrier.getText().toString().isEmpty()) {
                    presenter.search(false, et_appoint_carrier.getText().toString());
                }
                // peekDecorView returns null while the window has no decor view, and then the
                // keyboard is left alone.
                View view = getActivity().getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });

    }


    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.waybill_seraceh_popup_layout, null);
        // Focusable popup sized to its content; its four entries route to onClick, and a tap on
        // the content view dismisses it.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView state01 = (TextView) contentView.findViewById(R.id.text1);
        TextView state02 = (TextView) contentView.findViewById(R.id.text2);
        TextView state03 = (TextView) contentView.findViewById(R.id.text3);
        TextView state04 = (TextView) contentView.findViewById(R.id.text4);
        state01.setOnClickListener(this);
        state02.setOnClickListener(this);
        state03.setOnClickListener(this);
        state04.setOnClickListener(this);
        contentView.setOnClickListener(view -> mPopWindow.dismiss());
    }

    private void initData() {
        //内容不满一页时也允许上拉加载
        freshLayout.setEnableLoadmoreWhenContentNotFull(true);
        //加载结束后底部跟随内容
        freshLayout.setEnableFooterFollowWhenLoadFinished(true);
        adapter = new WaybillAdapter(getAcivityyy(), list);
        listview.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        listview.setLayoutManager(manager);
        listview.setItemAnimator(new DefaultItemAnimator());
        listview.addItemDecoration(new HorizontalDividerDecoration(getContext(), R.drawable.divider_horizontal_10_f3f6fa, 0));
    }


    @Override
    public void onClick(android.view.View v) {
        // Each entry records a state value and dismisses the popup if one was built. Only the
        // second entry also requests data, through getDispatchData(true, ""), and only when
        // mPopWindow is not null.
        switch (v.getId()) {
            case R.id.text1: {
                state = 8;
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
                break;
            }
            case R.id.text2: {
                state = 10;
                if (mPopWindow != null) {
                    presenter.getDispatchData(true, "");
                    mPopWindow.dismiss();
                }
                break;
            }
            case R.id.text3: {
                state = 9;
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
                break;
            }
            case R.id.text4:
                state = 13;
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only on first display, so the list is fetched again
        // whenever the user returns to this screen.
        presenter.freshIndex1();
    }

    @Override
    public void showDispatchData(List<NewWaybillListBean> resultBean, int type) {
        error_empty_view.setVisibility(View.GONE);
        // 1: refresh, 2: load more
        if (type == 1) {
            // The placeholder is hidden first. With 10 rows held and 3 arriving, a refresh (type
            // 1) ends with 3 rows and a load-more (type 2) with 13. Any other type stops no
            // indicator and clears nothing, so the rows are just appended.
            if (list == null || list.isEmpty()) {
                list = new ArrayList<>();
            } else {
                list.clear();
            }
            freshLayout.finishRefresh(true);
        } else if (type == 2) {
            freshLayout.finishLoadmore(true);
        }
        // A null result counts as empty, so a refresh with null leaves an empty list instead of
        // failing in addAll.
        if (resultBean == null) {
            resultBean = new ArrayList<>();
        }
        list.addAll(resultBean);
        // The whole gathered list is sorted on each call, so rows from different pages are ordered
        // together rather than kept in arrival order.
        adapter.setData(SortWaybillBean.sort(list));
    }

    @Override
    public void closeFresh(boolean clear) {
        // The flag goes to SmartRefreshLayout as the success value of the finished refresh;
        // closLoad does the same for load-more.
        freshLayout.finishRefresh(clear);
    }

    @Override
    public void closLoad(boolean clear) {
        freshLayout.finishLoadmore(clear);
    }

    @Override
    public void showDialogWithMsg(String msg) {

    }

    @Override
    public void getFinishWaybillByPhoneNumSuccess(List<BxcWaybillLiseBean> resultInfo) {

    }

    @Override
    public void showTotalCount(int total) {
    }

    @Override
    public void showNodata() {
        // Setting the same adapter again makes the RecyclerView rebuild its rows; both indicators
        // are then stopped, whichever one was running.
        listview.setAdapter(adapter);
        freshLayout.finishRefresh(true);
        freshLayout.finishLoadmore(true);
    }

    @Override
    public void showEmptyAndError(boolean empty, boolean error) {
        // Rows are cleared before the placeholder shows. If both flags are true, the error picture
        // and text replace the empty ones because they are set second.
        list.clear();
        adapter.setData(list);
        if (empty) {
            error_empty_view.setVisibility(View.VISIBLE);
            null_describe.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
            null_describe.setText(decrib);
        }
        if (error) {
            error_empty_view.setVisibility(View.VISIBLE);
            null_describe.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.img_load_failed, 0, 0);
            // The message depends on connectivity at the moment of the call: an offline text when
            // NetUtil reports no connection, otherwise a generic load-failure text.
            if (!NetUtil.isConnected(getActivity())) {
                null_describe.setText("网络连接不可用，请检查网络");
            } else {
                null_describe.setText("糟糕，加载失败");
            }
        }
    }

    @Override
    public void showLineUpData(List<LineUpData> data) {

    }

    @Override
    public void showMk(String totalTime) {

    }

    @Override
    public void rankSucceed(boolean success, String message) {

    }

    @Override
    public void applyQueuingSuccess() {

    }

    @Override
    public void applyQueuingFaild(String message) {

    }
}

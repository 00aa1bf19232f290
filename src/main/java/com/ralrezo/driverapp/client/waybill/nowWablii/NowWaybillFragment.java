/*
 * Shows the driver's in-transit waybills and lets the driver apply for a queue number, a delay, a
 * re-queue or a cancellation from each list row. Data flows from HistoryPresenter into the View
 * callbacks here, then into list1, which the WaybillAdapter renders. Row actions come back through
 * adapter listeners, which show a confirm dialog and then call the presenter. Queue applications
 * first pass a mock-location check and an in-area check. A Handler runs two self-rescheduling
 * Runnables that poll line-up data every 10 seconds and the other data every 30 seconds, but only
 * while the fragment is marked visible.
 */
package com.ralrezo.driverapp.client.waybill.nowWablii;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.trace.api.fence.MonitoredStatus;
import com.baidu.trace.api.fence.MonitoredStatusByLocationRequest;
import com.baidu.trace.api.fence.MonitoredStatusByLocationResponse;
import com.baidu.trace.api.fence.OnFenceListener;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.WaybillAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.BxcWaybillLiseBean;
import com.ralrezo.driverapp.bean.LineUpData;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.DriverApp;
import com.ralrezo.driverapp.client.goods.RxBus;
import com.ralrezo.driverapp.client.waybill.WaybillFragment;
import com.ralrezo.driverapp.client.waybill.historyWayblill.HistoryPresenter;
import com.ralrezo.driverapp.client.waybill.historyWayblill.HistoryWaybillContract;
import com.ralrezo.driverapp.listener.CustomOnFenceListener;
import com.ralrezo.driverapp.service.MyLocation;
import com.ralrezo.driverapp.util.AudioUtils;
import com.ralrezo.driverapp.util.BaiduMapUtils;
import com.ralrezo.driverapp.util.DeviceUtils;
import com.ralrezo.driverapp.util.HorizontalDividerDecoration;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.NetUtil;
import com.ralrezo.driverapp.util.SortWaybillBean;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.DialogUtils;
import com.ralrezo.driverapp.widget.RankDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the View for HistoryPresenter and also receives apply clicks from the adapter and
 * location fixes from MyLocation; presenter results arrive through the overridden View methods
 * below.
 */
public class NowWaybillFragment extends BaseFragment<HistoryPresenter> implements HistoryWaybillContract.View, WaybillAdapter.OnBxcApplyListener, MyLocation.LocationListener {


    View error_empty_view;
    TextView null_describe;
    private SmartRefreshLayout freshLayout;
    private RecyclerView listview;
    /**
     * Backing list for the adapter; showDispatchData replaces its contents on a type 1 result and
     * appends on a type 2 result, and showLineUpData attaches queue data to its items in place.
     */
    private List<NewWaybillListBean> list1 = new ArrayList<>();
    private WaybillAdapter adapter;
    /**
     * Icon and text for the empty state; showEmptyAndError uses them only when isEmpty is true.
     */
    private int resId = R.mipmap.img_waybill;
    private String decrib = "暂无正在运输数据，请稍后再试";
    private Dialog myDialog;
    Dialog mLoaddialog;
    Dialog rankDialog;
    private boolean isVisibleToUser;
    /**
     * Bill codes whose queue status must be polled; the adapter fills it through addRequest and
     * rankSucceed adds to it, and the 10-second poll stops once it is empty.
     */
    private Set<String> codeSet = new HashSet<>();
    private RxBus rxBus;
    /**
     * Last fix from getLocationSucceed; while it is null, onApplyClick refuses to queue and asks
     * for the location permission instead.
     */
    private BDLocation mBDLocation;
    private LinearLayout ll_content;
    private EditText et_appoint_carrier;
    private TextView text_notice;


    /**
     * Returns a new fragment on every call; the class keeps no shared instance.
     */
    public static NowWaybillFragment getInstance() {
        NowWaybillFragment fragment = new NowWaybillFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for location fixes as early as possible so mBDLocation may already be set when
        // the driver taps apply.
        MyLocation.getLocation(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData must run before setListener, because setListener attaches listeners to the
        // adapter and the adapter is only created in initData.
        view = inflater.inflate(R.layout.fragment_now, container, false);
        text_notice = view.findViewById(R.id.text_notice);
        freshLayout = view.findViewById(R.id.freshLayout);
        listview = view.findViewById(R.id.listview);
        error_empty_view = view.findViewById(R.id.emptyLayout);
        null_describe = (TextView) error_empty_view.findViewById(R.id.null_describe);
        et_appoint_carrier = view.findViewById(R.id.et_appoint_carrier);
        initData();

        setListener();
        return view;
    }

    private void setListener() {
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the first page, which comes back as showDispatchData
                // type 1, and sends 1 on the RxBus to its other subscribers.
                presenter.freshIndex1();
                if (rxBus == null) {
                    rxBus = RxBus.getInstance();
                }
                rxBus.send(1);

            }
        });
        freshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page; the result is appended as showDispatchData type 2.
                presenter.loadData();
            }
        });
        adapter.setNetRequestListener(new WaybillAdapter.NetRequestListener() {
            @Override
            public void addRequest(String billcode) {
                // The adapter reports bill codes that need queue polling; null and empty codes are
                // ignored, and because the store is a set, a code reported twice is kept once.
                if (billcode != null && !billcode.isEmpty()) {
                    if (codeSet == null) {
                        codeSet = new HashSet<>();
                    }
                    codeSet.add(billcode);
                }

            }

            @Override
            public void removeRequest(String billcode) {
                if (codeSet != null) {
                    codeSet.remove(billcode);
                }

            }
        });

        // On the keyboard's search action a search runs only for non-empty text, yet the keyboard
        // is hidden either way; returning true consumes the search action, while other actions
        // return false and keep their default handling.
        et_appoint_carrier.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!et_appoint_carrier.getText().toString().isEmpty()) {
                    presenter.search(true, et_appoint_carrier.getText().toString());
                }
                //隐藏软键盘
                View view = getActivity().getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });

        adapter.setOnBxcApplyListener(NowWaybillFragment.this);
        // Queue-number flow: confirm, show a waiting dialog, then run the mock-location check
        // before any area check.
        adapter.setRankListener((position, code) -> {
            //排号
            myDialog = new DialogUtils.Builder(getContext()).setMessage("是否申请排号?").setStyle(DialogUtils.DEFAULT_STYLE)
                    .setPositveButton("确定", view -> {
                        myDialog.dismiss();
                        showDialogWithMsg("正在排号,请稍后。。。");

                        BaiduMapUtils.checkVirtualStatu(getAcivityyy(), presenter, new BaiduMapUtils.OnNetPackageListener() {
                            @Override
                            public void onVirtualShow() {
                                // A mock location was detected, so the waiting dialog closes and
                                // message 74565 is posted after 500 ms to show the rejection
                                // dialog.
                                if (mLoaddialog != null && mLoaddialog.isShowing()) {
                                    mLoaddialog.dismiss();
                                }
                                if (handler != null) {
                                    handler.sendEmptyMessageDelayed(74565, 500);
                                }
                            }

                            @Override
                            public void onVirtualHide() {
                                if (mLoaddialog != null && mLoaddialog.isShowing()) {
                                    mLoaddialog.dismiss();
                                }
                                // The pan-rank listener removes itself after its first result, so
                                // each confirmation gets exactly one in-area check and later fixes
                                // do not start another one.
                                MyLocation.setPanRankListener((inSave, message) -> {
                                    if (inSave) {
                                        AudioUtils.getInstance().speakText("您已进入排号区域，可进行排号");
                                        try {
                                            rankDialog = new RankDialog.Builder(getContext()).create();
                                            rankDialog.show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Remembered so that showLineUpData can recognise the
                                        // line-up entry for this bill, announce it once, and then
                                        // clear it.
                                        rankWaybillCode = code;
                                        // getLocalVersion returns the versionCode, or 0 if the
                                        // lookup fails. For example, versionCode 52 yields "52",
                                        // while 0 falls back to the literal "4.4.9".
                                        String version = "";
                                        if (getLocalVersion(DriverApp.getInstance()) > 0) {
                                            version = version + getLocalVersion(DriverApp.getInstance());
                                        } else {
                                            version = "4.4.9";
                                        }
                                        presenter.panRank(position, message, version);
                                    } else {
                                        new DialogUtils.Builder(getActivity()).setMessage("您还未进入排号区域，不可进行排号").setOnlyPositive().creat().show();
                                        AudioUtils.getInstance().speakText("您还未进入排号区域，不可进行排号");
                                    }
                                    MyLocation.unSetPanRankListener();
                                });
                                MyLocation.start(getContext());
                            }

                            @Override
                            public void onPackages(List<String> list) {

                            }
                        });


                    })//确定事件
                    .creat();
            myDialog.show();
        });
        // Re-queue follows the same area check but skips the mock-location check and the waiting
        // dialog, and calls panRankAgain without a version.
        adapter.setRankAgainListener((position, code) -> {  // 重新排号
            myDialog = new DialogUtils.Builder(getContext()).setMessage("是否重新申请排号?").setStyle(DialogUtils.DEFAULT_STYLE)
                    .setPositveButton("确定", view -> {
                        myDialog.dismiss();
                        MyLocation.setPanRankListener((inSave, message) -> {
                            if (inSave) {
                                AudioUtils.getInstance().speakText("您已进入排号区域，可进行排号");
                                try {
                                    rankDialog = new RankDialog.Builder(getContext()).create();
                                    rankDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                rankWaybillCode = code;
                                presenter.panRankAgain(position);
                            } else {
                                new DialogUtils.Builder(getActivity()).setMessage("您还未进入排号区域，不可进行排号").setOnlyPositive().creat().show();
                                AudioUtils.getInstance().speakText("您还未进入排号区域，不可进行排号");
                            }
                            MyLocation.unSetPanRankListener();
                        });
                        MyLocation.start(getContext());
                    })//确定事件
                    .creat();
            myDialog.show();

        });
        // Delay request: after confirmation a loading indicator is shown and the presenter handles
        // the request for the row position.
        adapter.setDelayListener(postion -> {
            //延期
            myDialog = new DialogUtils.Builder(getContext()).setMessage("是否申请延期到达?").setStyle(DialogUtils.DEFAULT_STYLE)
                    .setPositveButton("确定", view -> {
                        myDialog.dismiss();

                        showLoading("", true);
                        presenter.applyDelay(postion);
                    })//确定事件
                    .creat();
            myDialog.show();
        });

        adapter.setRevocationListener(new WaybillAdapter.RevocationListener() {
            @Override
            public void revocation(int position) {
                // Cancellation follows the same confirm, show loading, call presenter pattern as
                // the delay request.
                myDialog = new DialogUtils.Builder(getContext()).setMessage("是否撤销该登记?").setStyle(DialogUtils.DEFAULT_STYLE)
                        .setPositveButton("确定", view -> {
                            myDialog.dismiss();

                            showLoading("", true);
                            presenter.revokeBill(position);
                        })//确定事件
                        .creat();
                myDialog.show();
            }
        });

        adapter.setMkInfoListener(new WaybillAdapter.MkInfoListener() {
            @Override
            public void getMkInfo(String billCode) {
                // Records the bill code and sets mHaveMkData, which together with a non-empty list
                // lets the 30-second poll make its request.
                LogUtil.d("message-0-" + billCode);
                if (!TextUtils.isEmpty(billCode)) {
                    mHaveMkData = true;
                    mkCodeSet.add(billCode);
                }
                // Removing task1 before posting it restarts the 30-second loop immediately instead
                // of stacking a second loop on every call.
                handler.removeCallbacks(task1);
                handler.postDelayed(task1, 0);
            }
        });
        error_empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty or error view retries the first page.
                presenter.freshIndex1();
            }
        });

    }

    private void initData() {
        // Load-more stays enabled even when the list does not fill the screen, so a short first
        // page can still be extended.
        freshLayout.setEnableLoadmoreWhenContentNotFull(true);
        freshLayout.setEnableFooterFollowWhenLoadFinished(true);

        // The adapter receives list1 itself, so changes made later to that list show up after
        // notifyDataSetChanged.
        adapter = new WaybillAdapter(getAcivityyy(), list1);
        listview.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        listview.setLayoutManager(linearLayoutManager);
        listview.setItemAnimator(new DefaultItemAnimator());
        listview.addItemDecoration(new HorizontalDividerDecoration(getContext(),
                R.drawable.divider_horizontal_10_f3f6fa, 0));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground shows a loading indicator and reloads the first page;
        // showDispatchData then restarts the 10-second poll.
        showLoading("请稍后。。。", true);
        presenter.freshIndex1();
        // Setting the hint to true lets the handler's polls send requests again, and it triggers
        // an immediate line-up refresh when codes are pending.
        setUserVisibleHint(true);
        Log.i("TAG", "onResume");
        // Registers for location fixes again on every resume.
        MyLocation.getLocation(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The Runnables keep rescheduling after pause, but with the flag false their messages skip
        // every request.
        setUserVisibleHint(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending task and task1 callbacks.
        if (handler != null) {

            handler.removeCallbacks(task);
            handler.removeCallbacks(task1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (list1 != null && !list1.isEmpty() && !codeSet.isEmpty()) {
            //每次切换页面刷新一遍
            presenter.getLineUpData(DataModel.getInstance().getDriverIdForPan());
        }
    }

    @Override
    public HistoryPresenter createPresenter() {
        return new HistoryPresenter(true, "", 7);
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void showTotalCount(int num) {
        // Forwards the total to the object returned by WaybillFragment.getInstance, which shows
        // the in-transit count.
        WaybillFragment.getInstance().setTransportWaybillNum(num);
    }

    @Override
    public void showDispatchData(List<NewWaybillListBean> beanList, int type) {
        Log.i("TAG", "type" + type);
        // Each new page restarts the 10-second poll at once; removing the callback first keeps
        // only one loop running.
        handler.removeCallbacks(task);

        handler.postDelayed(task, 0);
        error_empty_view.setVisibility(View.GONE);
        // The notice text is shown only while the presenter's panTotlaCount is above zero.
        text_notice.setVisibility(presenter.panTotlaCount > 0 ? View.VISIBLE : View.GONE);
        // Type 1 replaces the list and ends the refresh animation, and type 2 appends and ends the
        // load-more animation. Any other type appends without ending either animation. For
        // example, a 10-item first page followed by a 10-item next page gives 20 items, sorted
        // again as a whole.
        if (type == 1) {
            if (list1 == null || list1.isEmpty()) {
                list1 = new ArrayList<>();
            } else {
                list1.clear();
            }
            freshLayout.finishRefresh(true);
        } else if (type == 2) {
            freshLayout.finishLoadmore(true);
        }
        // A null page counts as empty, so a type 1 null result clears the list.
        if (beanList == null) {
            beanList = new ArrayList<>();
        }

        list1.addAll(beanList);

        // The adapter is handed the output of SortWaybillBean.sort on the whole list, not only the
        // new page.
        adapter.setData(SortWaybillBean.sort(list1));
    }

    @Override
    public void showLineUpData(List<LineUpData> lineUpDataList) {
        //添加
        Log.i("TAG", "请求到的lineUpDataList" + lineUpDataList);
        if (lineUpDataList != null && !lineUpDataList.isEmpty()) {
            for (int i = 0; i < list1.size(); i++) {
                for (int j = 0; j < lineUpDataList.size(); j++) {
                    if (list1.get(i).getRankWaybillBean() != null && list1.get(i).getRankWaybillBean().getForBillCode().equals(lineUpDataList.get(j).getForBillCode())) {
                        //同一个单号

                        Log.i("TAG", "添加排号数据" + list1.get(i).getRankWaybillBean().getForBillCode());
                        list1.get(i).getRankWaybillBean().setLineUpData(lineUpDataList.get(j));

                        // A match with the bill just queued is announced by speech and by dialog.
                        // Status "N" gives the multi-route warning; any other status gives the
                        // sequence number, the waiting count and the gate to go to.
                        if (rankWaybillCode != null && rankWaybillCode.equals(lineUpDataList.get(j).getForBillCode())) {
                            // 刚申请的排号状态  进行语音播报
                            if ("N".equals(lineUpDataList.get(j).getStatus())) {
                                AudioUtils.getInstance().speakText("排号成功,当前品名存在多条运输路径或未配置，请确认");
                                new DialogUtils.Builder(getActivity()).setMessage("排号成功,当前品名存在多条运输路径或未配置，请确认").setOnlyPositive().creat().show();
                            } else {
                                AudioUtils.getInstance().speakText("排号成功,您的号数是" + lineUpDataList.get(j).getSeQ_ID() + "，前方等待人数" + lineUpDataList.get(j).getWaitCount() + "人请前往" + lineUpDataList.get(j).getGatE_CONTROL_IN_DESCR() + "等待叫号!");
                                new DialogUtils.Builder(getActivity()).setMessage("排号成功,您的号数是" + lineUpDataList.get(j).getSeQ_ID() + "，前方等待人数" + lineUpDataList.get(j).getWaitCount() + "人请前往" + lineUpDataList.get(j).getGatE_CONTROL_IN_DESCR() + "等待叫号!").setOnlyPositive().creat().show();
                            }
                            if (rankDialog != null) {
                                rankDialog.dismiss();
                            }
                            // Clearing the code means later polls attach data to this bill
                            // silently instead of announcing it again.
                            rankWaybillCode = null;
                            //刷新一下
                            presenter.freshIndex1();
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // No line-up data came back, so stale queue info is removed from every item that has a
            // rank bill.
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).getRankWaybillBean() != null) {
                    list1.get(i).getRankWaybillBean().setLineUpData(null);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void rankSucceed(boolean rankSucceed, String description) {
        // On failure the reason is spoken and shown only if the waiting dialog exists; with a null
        // rankDialog the failure is not shown.
        if (!rankSucceed) {
            if (rankDialog != null) {
                rankDialog.dismiss();
                AudioUtils.getInstance().speakText("排号失败," + description);
                new DialogUtils.Builder(getActivity()).setMessage("排号失败," + description).setOnlyPositive().creat().show();
            }
        } else {
            // On success the list and line-up data are reloaded, and the queued code joins codeSet
            // so the 10-second poll, restarted here, keeps following it.
            presenter.freshIndex1();
            if (rankDialog != null) {
                rankDialog.dismiss();
                AudioUtils.getInstance().speakText("排号已申请");
                new DialogUtils.Builder(getActivity()).setMessage("排号已申请").setOnlyPositive().creat().show();
            }
            presenter.getLineUpData(DataModel.getInstance().getDriverIdForPan());
            codeSet.add(rankWaybillCode);
            handler.removeCallbacks(task);
            handler.postDelayed(task, 0);
        }
    }

    @Override
    public void showDialogWithMsg(String msg) {
        // A null message does nothing; otherwise a new dialog replaces the reference in
        // mLoaddialog, which the rank flow dismisses later.
        if (msg != null) {
            mLoaddialog = new DialogUtils.Builder(getActivity()).setMessage(msg)
                    .setOnlyPositive().creat();
            mLoaddialog.show();
        }
    }

    @Override
    public void showMk(String mkPhone) {
        // The text shown is the given value followed by a fixed warning against adding or draining
        // water inside the plant.
        text_notice.setText(mkPhone + " 车辆进入厂区后严禁加水，放水！");
    }

    /**
     * Built with the looper of the thread that constructs the fragment, so messages and Runnables
     * run on that thread. It handles three message codes: 291 from task, 0x1234 from task1 and
     * 74565 from the mock-location check.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 291) {
                if (isVisibleToUser) {
                    // task has already re-posted itself before this message is handled, so
                    // removing it here cancels the next run and stops the 10-second loop until
                    // something posts task again.
                    if (codeSet.isEmpty()) {
                        handler.removeCallbacks(task);
                    }
                    if (list1.isEmpty()) {
                        handler.removeCallbacks(task);
                    }
                    if (!codeSet.isEmpty()) {
                        presenter.getLineUpData(DataModel.getInstance().getDriverIdForPan());
                    }
                }
            }
            if (msg.what == 0x1234) {
                LogUtil.d("message-1-");
                if (isVisibleToUser) {

                    LogUtil.d("message-2-" + !mkCodeSet.isEmpty() + "-" + !mkCodeSet.isEmpty() + "-" + mHaveMkData);
                    // The mk request is sent only while visible, with at least one mk bill code, a
                    // non-empty list and mHaveMkData set by getMkInfo.
                    if (!mkCodeSet.isEmpty() && list1.size() > 0 && mHaveMkData) {
                        presenter.getMklcData(DataModel.getInstance().getDriverIdForPan());
                    }
                }
            }
            if (msg.what == 74565) {
                // The mock-location dialog is created once and reused; if it is already showing it
                // is dismissed and shown again.
                if (mMockDialog == null) {
                    mMockDialog = new DialogUtils.Builder(getActivity()).setMessage("排号失败！系统检测到您正在使用虚拟定位软件违规排号，请将违规软件卸载后重新申请排号！")
                            .setOnlyPositive().setOutTouch(false).setPositveButton("确定", new DialogUtils.CallbackListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).creat();
                }
                if (mMockDialog.isShowing()) {
                    mMockDialog.dismiss();
                }
                mMockDialog.show();
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    public Dialog mMockDialog;

    /**
     * Sends message 291 and reschedules itself every 10 seconds; the loop ends only when
     * removeCallbacks(task) runs, in the handler when nothing is left to poll or in onDestroy.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(291);
            handler.postDelayed(this, 10 * 1000);
        }
    };
    /**
     * Sends message 0x1234 and reschedules itself every 30 seconds; only getMkInfo restarts it and
     * only onDestroy removes it.
     */
    private Runnable task1 = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0x1234);
            handler.postDelayed(this, 30 * 1000);
        }
    };
    private boolean mHaveMkData = false;
    /**
     * Bill codes reported through getMkInfo; the set is never cleared here, so once filled it
     * keeps the 30-second request active.
     */
    private Set<String> mkCodeSet = new HashSet<>();


    /**
     * Ends the refresh animation with the presenter's success flag.
     */
    public void closeFresh(boolean success) {
        freshLayout.finishRefresh(success);
    }

    /**
     * Ends the load-more animation with the presenter's success flag.
     */
    public void closLoad(boolean success) {
        freshLayout.finishLoadmore(success);
    }

    public void showNodata() {
        // Sets the same adapter again and ends both animations.
        listview.setAdapter(adapter);
        freshLayout.finishRefresh(true);
        freshLayout.finishLoadmore(true);
    }

    @Override
    public void showEmptyAndError(boolean isEmpty, boolean isError) {
        // The list is cleared first whatever the flags are. If both flags are true the error icon
        // and text win because they are applied second; if neither is true the list is only
        // emptied.
        list1.clear();
        adapter.setData(list1);
        if (isEmpty) {
            error_empty_view.setVisibility(View.VISIBLE);
            null_describe.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
            null_describe.setText(decrib);
        }
        if (isError) {
            error_empty_view.setVisibility(View.VISIBLE);
            null_describe.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.img_load_failed, 0, 0);
            // The error text tells a missing network apart from a failed load.
            if (!NetUtil.isConnected(getActivity())) {
                null_describe.setText("网络连接不可用，请检查网络");
            } else {
                null_describe.setText("糟糕，加载失败");

            }
        }
    }

    /**
     * 返回当前程序版本号
     */
    public static int getLocalVersion(Context context) {
        // Stays 0 if the package lookup throws, which the rank flow treats as a cue to send its
        // fallback version.
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getApplicationContext()
                    .getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            LogUtil.d("TAG", "本软件的版本号。。" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Set when a queue attempt passes the area check, read in showLineUpData to announce the
     * result, cleared after the announcement, and added to codeSet by rankSucceed.
     */
    String rankWaybillCode;


    @Override
    public void getFinishWaybillByPhoneNumSuccess(List<BxcWaybillLiseBean> list) {

    }


    @Override
    public void onApplyClick(int position) {
        //排号
        if (mBDLocation == null) {
            ToastUtil.showDesignToast("定位失败，请确保定位权限和GPS打开", Toast.LENGTH_SHORT);
            requestPermission();
        } else {
            if (AndPermission.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {

                showLoading("正在排号中，请稍后", true);
                BaiduMapUtils.checkVirtualStatu(getAcivityyy(), presenter, new BaiduMapUtils.OnNetPackageListener() {
                    @Override
                    public void onVirtualShow() {
                        // A mock location was detected; the loading indicator is hidden and no
                        // queue request is sent.
                        hideLoading();
                    }

                    @Override
                    public void onVirtualHide() {
                        hideLoading();
                        // Queries the server-side status of fence 4 at the last fix, using bd09ll
                        // coordinates.
                        List<Long> fenceIds = new ArrayList();
                        fenceIds.add(4l);
                        LatLng latLng = new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude());
                        LogUtil.d("onApplyClick-");
                        CoordType coordType = CoordType.bd09ll;
                        MonitoredStatusByLocationRequest request = MonitoredStatusByLocationRequest.buildServerRequest(DriverApp.getInstance().getTag(),
                                DriverApp.BAIDU_SERVICE_ID, "default", fenceIds, latLng, coordType, 0, 1);
                        LogUtil.d("Location-" + request.toString());
                        mFenceListener = new CustomOnFenceListener() {

                            @Override
                            public void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response) {
                                super.onMonitoredStatusByLocationCallback(response);
                                if (response.getMonitoredStatusInfos() != null && response.getMonitoredStatusInfos().size() > 0) {
                                    LogUtil.d("Location-" + response.getMonitoredStatusInfos());

                                    // Only the first status entry is checked. "out" and an empty
                                    // response both mean outside the area, "in" sends the queue
                                    // request with the address and device id, and any other status
                                    // is reported as an unknown location.
                                    if (response.getMonitoredStatusInfos().get(0).getMonitoredStatus().equals(MonitoredStatus.out)) {
                                        hideLoading();
                                        showDialogWithMsg("您还未进入排号区域，不可进行排号");
                                    } else if (response.getMonitoredStatusInfos().get(0).getMonitoredStatus().equals(MonitoredStatus.in)) {
                                        // The loading indicator stays up on this path;
                                        // applyQueuingSuccess hides it.
                                        presenter.applyQueuing(position, mBDLocation.getAddrStr(), DeviceUtils.getUniqueId(getContext()));
                                    } else {
                                        hideLoading();
                                        showDialogWithMsg("未知位置，请确保网络正常，稍后再试");
                                    }
                                } else {
                                    hideLoading();
                                    showDialogWithMsg("您还未进入排号区域，不可进行排号");
                                }

                            }
                        };
                        DriverApp.getInstance().mLBSTraceClient.queryMonitoredStatusByLocation(request, mFenceListener);
                    }

                    @Override
                    public void onPackages(List<String> packageName) {

                    }
                });

            } else {
                hideLoading();
                ToastUtil.showDesignToast("请手动打开定位权限以便排号", 4000);
                requestPermission();
            }
        }
    }

    /**
     * Replaced by a new listener on each apply attempt that reaches the fence query.
     */
    private OnFenceListener mFenceListener;

    private void requestPermission() {
        // Requests fine location with request code 1003; when the library asks for a rationale, a
        // dialog either resumes the request and registers for fixes again, or cancels the request.
        AndPermission.with(this)
                .requestCode(1003)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AlertDialog.newBuilder(getContext())
                                .setTitle("权限申请提醒")
                                .setMessage("这里需要需要定位你的当前位置")
                                .setPositiveButton("确定", (di, which) -> {
                                    di.cancel();
                                    // 用户同意继续申请。
                                    rationale.resume();
                                    MyLocation.getLocation(NowWaybillFragment.this);
                                })
                                .setNegativeButton("拒绝", (di, which) -> {
                                    di.cancel();
                                    // 用户拒绝申请。
                                    rationale.cancel();
                                }).show();
                    }
                }).start();
    }

    @Override
    public void applyQueuingSuccess() {
        // Hides the indicator from onApplyClick and reloads the list so the row shows its new
        // state.
        hideLoading();
        ToastUtil.showDesignToast("申请排队成功", Toast.LENGTH_SHORT);
        presenter.freshIndex1();
    }

    @Override
    public void applyQueuingFaild(String msg) {
        // Shows the failure message in a dialog.
        showDialogWithMsg(msg);
    }

    @Override
    public void getLocationSucceed(BDLocation bdLocation) {
        LogUtil.d("Location-" + bdLocation.getAddrStr());
        // Keeps only the latest fix; onApplyClick reads its coordinates for the fence query and
        // its address for the queue request.
        mBDLocation = bdLocation;
    }

}

/*
 * Shows one goods match in detail and works out a driving route between its two addresses. On
 * resume it reads the "listData" MatchBean from the host intent and asks MatchInfoPresenter for
 * the details by id; showData fills the labels, masks contact data unless the user is logged in,
 * and starts getPoint. getPoint geocodes the loading and unloading text with two GeoCoders, each
 * retried once; each success calls getDistance, which runs a driving search only once both points
 * exist. The stored route feeds the map screen opened from ll_map, while btn_sure places a call or
 * asks a logged-out user to sign in.
 */
package com.ralrezo.driverapp.client.goods.match.matchInfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mobstat.StatService;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.MatchBean;
import com.ralrezo.driverapp.bean.MatchInfoBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.goods.detailspage.MapInfoActivity;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.NormalDialog;
import com.ralrezo.driverapp.util.PhoneUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.util.ToastUtil;

public class MatchInfoFragment extends BaseFragment<MatchInfoPresenter> implements MatchInfoContract.View, View.OnClickListener {

    @BindView(R.id.text_address_send)
    TextView text_address_send;
    @BindView(R.id.text_address_send_info)
    TextView text_address_send_info;
    @BindView(R.id.text_address_receive)
    TextView text_address_receive;
    @BindView(R.id.text_address_receive_info)
    TextView text_address_receive_info;
    @BindView(R.id.text_goodsInfo)
    TextView text_goodsInfo;
    @BindView(R.id.text_sourceInfo)
    TextView text_sourceInfo;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.text_distance)//距离
            TextView text_distance;
    @BindView(R.id.ll_map)
    LinearLayout ll_map;
    @BindView(R.id.text_contact)
    TextView text_contact;
    @BindView(R.id.text_contactPhone)
    TextView text_contactPhone;

    /**
     * Taken from the host intent's "listData" extra on each resume; only its id is used, to
     * request the details.
     */
    private MatchBean matchBean;

    /**
     * Null until the first showData, so a btn_sure tap before the details arrive does nothing.
     */
    private MatchInfoBean matchInfoBean;
    private int distance = 0;
    /**
     * Set by the geocode listeners and cleared at the start of each getPoint; getDistance needs
     * both non-null, so the route search waits for whichever lookup finishes last.
     */
    private LatLng start = null;
    private LatLng end = null;
    private GeoCoder mGeoCoderStart;//起点（发货地）
    private GeoCoder mGeoCoderEnd;//终点（收货地）
    private RoutePlanSearch mSearch;
    /**
     * Address texts fed to the geocoders, copied from the labels in showData; empty until then.
     */
    private String startCity = "";
    private String startAdress = "";
    private String endCity = "";
    private String endAdress = "";
    /**
     * One-retry flags: each is set when its side falls back to a search with an empty city, so a
     * second failure stops the retries.
     */
    private boolean startAgain = false;
    private boolean endAgain = false;
    /**
     * Last successful driving search; null disables the ll_map jump to the map screen.
     */
    private DrivingRouteResult drivingRouteResult;
    private boolean isFirst = true;

    private Handler MyHander = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    public static MatchInfoFragment getInstance() {
        return new MatchInfoFragment();
    }

    @Override
    public MatchInfoPresenter createPresenter() {
        return new MatchInfoPresenter();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before setListener, which attaches this fragment to the bound ll_map and
        // btn_sure.
        view = inflater.inflate(R.layout.fragment_match_info, container, false);
        ButterKnife.bind(this, view);
        setListener();
        return view;
    }

    private void setListener() {
        ll_map.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the map or login screen reloads the details
        // and redoes geocoding and route search; the loading indicator is shown before the request
        // and hidden by the presenter.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            matchBean = (MatchBean) extras.getSerializable("listData");
            if (matchBean != null) {
                showLoading("", true);
                presenter.getPatchInfo(matchBean.getId());
            }
        }
    }

    @Override
    public void showData(MatchInfoBean matchInfoBean) {
        this.matchInfoBean = matchInfoBean;
        text_address_send.setText(StringUtils.getString(matchInfoBean.getLoading(), ""));
        text_address_receive.setText(StringUtils.getString(matchInfoBean.getUnloading(), ""));
        // The distance label is set only for a positive transDistance, which is divided by 1000
        // before 公里 is appended; otherwise the label keeps its earlier text.
        if (matchInfoBean.getTransDistance() > 0) {
            text_distance.setText(matchInfoBean.getTransDistance() / 1000 + "公里");
        }
        StringBuffer goodsInfo = new StringBuffer();
        goodsInfo.append(StringUtils.getString(matchInfoBean.getProductName(), ""));
        goodsInfo.append("/");
        // Goods text is the product name, a slash, then the quantity: a traffic of 0 or less gives
        // name/不限, while 30 gives name/30 plus the unit name, with 吨 passed as its fallback.
        if (matchInfoBean.getTraffic() <= 0) {
            goodsInfo.append("不限");
        } else {
            goodsInfo.append(matchInfoBean.getTraffic() + StringUtils.getString(matchInfoBean.getUnitName(), "吨"));
        }
        text_goodsInfo.setText(goodsInfo);
        text_time.setText(StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(matchInfoBean.getCreationTime(), "T", " "));
        text_sourceInfo.setText(StringUtils.getString(matchInfoBean.getFrom(), ""));
        // The geocoder inputs are read back from the labels just set, so they match what the user
        // sees.
        startCity = text_address_send.getText().toString();
        endCity = text_address_receive.getText().toString();
        // Only the LOGGED state reveals the contact name and phone; every other state shows
        // asterisks.
        if (DataModel.getInstance().getUserState() == UserState.LOGGED) {
            text_contact.setText(StringUtils.getString(matchInfoBean.getContact(), ""));
            text_contactPhone.setText(StringUtils.getString(matchInfoBean.getContactPhone(), ""));
        } else {
            text_contact.setText("***");
            text_contactPhone.setText("***********");
        }
        try {
            getPoint();
        } catch (Exception e) {

        }
    }

    /**
     * 跳转
     */

    private void skip() {
        // With no route yet, because the lookup is pending or failed, the tap is ignored.
        if (drivingRouteResult == null) {
            return;
        }
        try {
            Intent intent = new Intent(getContext(), MapInfoActivity.class);
            Bundle bundle = new Bundle();
            Log.i("TAG", " drivingRouteResult-1-" + drivingRouteResult.getRouteLines().get(0));
            Log.i("TAG", " drivingRouteResult-2-" + drivingRouteResult.getRouteLines().size());
            // Only the first route line is passed, as a Parcelable under "map", to
            // MapInfoActivity.
            bundle.putParcelable("map", drivingRouteResult.getRouteLines().get(0));

            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.ll_map:
                skip();
                break;
            case R.id.btn_sure:
                //拨打电话
                if (matchInfoBean != null) {
                    // Only LOGOUT gets the sign-in dialog; any other user state dials the contact
                    // phone directly and logs a matching_call_phone statistics event.
                    if (DataModel.getInstance().getUserState() == UserState.LOGOUT) {
                        new NormalDialog.Builder(getContext())
                                .setIcon(R.mipmap.icon_orders)
                                .setTitle("您还未登录账号")
                                .setMessage("登录并认证后才可拨打电话！")
                                .setNegativeButton("去登录", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The dialog's only button opens LoginActivity and
                                        // dismisses the dialog.
                                        IntentUtils.startActivity(getContext(), LoginActivity.class);
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    } else {
                        PhoneUtils.callPhone(getContext(), matchInfoBean.getContactPhone());
                        StatService.onEvent(getContext(), "matching_call_phone", "撮合交易拨打电话", 1);
                    }
                }
                break;
        }
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        // Releases the two geocoders and the route search created in getPoint and getDistance;
        // each may still be null if no details ever loaded.
        if (mGeoCoderStart != null) mGeoCoderStart.destroy();
        if (mGeoCoderEnd != null) mGeoCoderEnd.destroy();
        if (mSearch != null) mSearch.destroy();
        super.onDestroy();
    }


    /**
     * 定位坐标
     */
    private void getPoint() {
        try {
            // Earlier geocoders are destroyed and the points and retry flags reset, so a new
            // showData, for example after another resume, starts both lookups from scratch.
            if (mGeoCoderStart != null) mGeoCoderStart.destroy();
            if (mGeoCoderEnd != null) mGeoCoderEnd.destroy();
            start = null;
            end = null;
            startAgain = false;
            endAgain = false;
            mGeoCoderStart = GeoCoder.newInstance();
            mGeoCoderEnd = GeoCoder.newInstance();
            OnGetGeoCoderResultListener listenerStart = new OnGetGeoCoderResultListener() {
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    // A failed or empty first lookup retries once with an empty city and the same
                    // address; a second failure only logs.
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        if (!startAgain) {
                            mGeoCoderStart.geocode(new GeoCodeOption().city("").address(startCity));
                            startAgain = true;
                        } else {
                            Log.i("TAG", "起始点定位无结果");
                        }
                        return;
                    }
                    // The retry flag stays set after a successful retry, which is how the log line
                    // tells which attempt succeeded.
                    start = result.getLocation();
                    if (startAgain) {
                        Log.i("TAG", "第二次搜索起点成功" + start);
                    } else {
                        Log.i("TAG", "第一次搜索起点成功" + start);
                    }
                    // Each side calls getDistance on success; the first to finish returns early
                    // because the other point is still null.
                    getDistance();
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

                }
            };
            OnGetGeoCoderResultListener listenerEnd = new OnGetGeoCoderResultListener() {
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        //未能找到结果
                        if (!endAgain) {
                            // Same single retry as the start side, but a second failure is dropped
                            // without logging.
                            mGeoCoderEnd.geocode(new GeoCodeOption().city("").address(endCity));
                            endAgain = true;
                        }
                        return;
                    }
                    end = result.getLocation();
                    if (endAgain) {
                        Log.i("TAG", "第二次搜索终点成功");
                    } else {
                        Log.i("TAG", "第一次搜索终点成功");
                    }
                    getDistance();
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                }
            };
            mGeoCoderStart.setOnGetGeoCodeResultListener(listenerStart);
            mGeoCoderEnd.setOnGetGeoCodeResultListener(listenerEnd);
            // The first attempts pass the whole label text as both city and address; only the
            // retries drop the city.
            mGeoCoderStart.geocode(new GeoCodeOption().city(startCity).address(startCity));
            mGeoCoderEnd.geocode(new GeoCodeOption().city(endCity).address(endCity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDistance() {
        // Runs only when both geocoded points are known; otherwise the other listener will call
        // again later.
        if (start == null || end == null) {
            return;
        }
        PlanNode stNode = PlanNode.withLocation(start);
        PlanNode enNode = PlanNode.withLocation(end);
        // 实例化路线检索类
        if (mSearch != null) mSearch.destroy();
        mSearch = RoutePlanSearch.newInstance();
        // 创建一个路线检索监听者
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult arg0) {
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // A null or failed result shows the no-distance text and a toast with duration
                // 1000, and clears any stored route, so ll_map stops opening the map.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    text_distance.setText("抱歉，暂未计算出距离");
                    ToastUtil.showDesignToast("抱歉，地址未搜索到结果", 1000);
                    drivingRouteResult = null;
                    return;
                }
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    drivingRouteResult = null;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    drivingRouteResult = result;
                    // The first route line's distance is kept, and that same line is what skip
                    // later passes on.
                    distance = result.getRouteLines().get(0).getDistance();
                    MyHander.sendEmptyMessage(0x1234);
                }
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult result) {

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult arg0) {
            }
        };
        // 设置路线检索监听者
        mSearch.setOnGetRoutePlanResultListener(listener);
        DrivingRoutePlanOption drivingOption = new DrivingRoutePlanOption()
                .from(stNode).to(enNode);
        mSearch.drivingSearch(drivingOption);
    }
}

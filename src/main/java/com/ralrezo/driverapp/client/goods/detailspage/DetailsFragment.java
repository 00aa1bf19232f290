/*
 * Shows one freight source to a driver and lets them bid, grab a shared-cargo order, or accept or
 * refuse an invitation or a driver-change request. Extras from the host activity's intent pick the
 * page type and whether the bid is new or a re-bid. onResume asks the presenter for the details;
 * showBidDetails stores the BidDetailsBean and calls initDataCertified, which fills the views and,
 * on first load, geocodes both addresses, whose results chain into a driving-route search that
 * supplies the mileage. Car and carrier picks come back through an RxBus map into carId, carNum
 * and idBeanList, which the submit and accept handlers pass to the presenter, whose result
 * callbacks dismiss the stored dialog and often finish the activity.
 */
package com.ralrezo.driverapp.client.goods.detailspage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.icu.math.BigDecimal;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.BidDetailsBean;
import com.ralrezo.driverapp.bean.DriverIdBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.carmannge.addcar.AddCarActivity;
import com.ralrezo.driverapp.client.goods.RxBus;
import com.ralrezo.driverapp.client.goods.carriervehicle.CarrierVehicleActivity;
import com.ralrezo.driverapp.client.goods.invitecarrier.InviteCarrierActivity;
import com.ralrezo.driverapp.client.goods.shipperdetail.ShipperDetailActivity;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.client.personal.personalinfo.PesonalInfoActivity;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.NormalDialog;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.DialogUtils;
import com.ralrezo.driverapp.widget.GoodsDetailDialog;
import com.ralrezo.driverapp.widget.InvitedDialog;
import com.ralrezo.driverapp.widget.mCircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 详情页面
 */

public class DetailsFragment extends BaseFragment<DetailsPresenter> implements DetailsConstract.View, View.OnClickListener,
        View.OnLayoutChangeListener {
    /**
     * Context captured in onCreateView from the host activity; the login and certification dialogs
     * and several IntentUtils launches use it.
     */
    Context mContext;
    /**
     * Static handle set by getInstance and cleared in onDestroy only while it still points to this
     * instance, so destroying an older fragment never clears a newer one.
     */
    public static DetailsFragment fragment;
    /**
     * Page type from the intent extra "pagetype": 0 bidding, 1 shared cargo, 2 invitation, -1 when
     * the activity has no extras. It picks the layout in initPageState, the submit handler in
     * setListenerCertified and the branch taken in showBidState.
     */
    private int pageType;

    private int screenHeight = 0;//屏幕高度
    /**
     * Set in onCreate to a third of the display height; onLayoutChange treats a bottom-edge move
     * larger than this as the soft keyboard opening or closing.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度
    /**
     * -1 when there are no extras. Value 0 routes the bidding confirm to ensureBidOption, value 1
     * to recallBidOption.
     */
    private int biddingState;//是否重新报价  1表示重新报价 0表示新报价
    /**
     * Parsed from et_price on each bidding submit and reset to 0 first, so a rejected tap never
     * leaves an old price behind for the confirm handler.
     */
    private double inputPrice=0;
    /**
     * Distance of the first driving route line, written by the route callback and read by
     * MyHander, which shows it divided by 1000.
     */
    private int distance=0;
    /**
     * Geocoded origin and destination; getDistance returns until both are non-null, so whichever
     * geocode finishes second starts the route search.
     */
    private LatLng start = null;
    private LatLng end = null;
    /**
     * Last successful driving route, kept so skip() can hand its first route line to the map
     * screen; it is set to null whenever the route search fails.
     */
    private DrivingRouteResult drivingRouteResult;
    /**
     * One geocoder per address so the two lookups run with their own listeners and retries; both
     * are destroyed in onDestroy.
     */
    private GeoCoder mGeoCoderStart;
    private GeoCoder mGeoCoderEnd;
    /**
     * Filled from the details before getPoint runs; the city pairs with the detailed address in
     * the first lookup and is reused alone as the address in the retry.
     */
    private String startCity="";
    private String startAdress="";
    private String endCity="";
    private String endAdress="";
    /**
     * Retry flags: the first failed geocode for a point is retried once with an empty city; once a
     * flag is set, a further failure is only logged.
     */
    private boolean startAgain=false;
    private boolean endAgain=false;
    /**
     * Lets getPoint run only for the first details load, so reloads from onResume do not create
     * new geocoders or repeat the route search.
     */
    private boolean isFirst=true;
    /**
     * unit labels goods quantities, taken from getUnit; unit1 labels prices and follows the
     * valuation type, so a per-vehicle price reads per vehicle even when goods are counted in
     * tons.
     */
    private String unit="";
    private String unit1="";
    /**
     * Car chosen in the car picker and delivered through the RxBus map; 0 means nothing was picked
     * this session, which the accept handler and the re-bid call both test.
     */
    private int carId;
    private String carNum="";
    /**
     * Co-carriers picked in the carrier picker, rebuilt from the RxBus "driverId" list on each
     * pick and sent with ensureBidOption.
     */
    private List<DriverIdBean> idBeanList=new ArrayList<>();
    /**
     * Turns true when the invitation countdown ends; the bidding confirm handler then shows the
     * ended toast instead of sending a bid.
     */
    private boolean timeEnd=false;

    /**
     * cv_details counts down to the source's end time; cv_invited counts down to the invitation or
     * driver-change deadline.
     */
    @BindView(R.id.cv_details)
    CountdownView cv_details;
    @BindView(R.id.cv_invited)
    CountdownView cv_invited;
    @BindView(R.id.rl_bid_root)//最外层的ScrollView的父容器
            RelativeLayout rl_bid_root;
    @BindView(R.id.rl_mapback)
    RelativeLayout rl_mapback;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.tv_time_detail)
    TextView tv_time_detail;
    @BindView(R.id.tv_waybill_weight)
    TextView tv_waybill_weight;
    @BindView(R.id.tv_waybill_tag)
    TextView tv_waybill_tag;
    @BindView(R.id.tv_details_address)
    TextView tv_details_address;
    @BindView(R.id.tv_details_end)
    TextView tv_details_end;
    @BindView(R.id.tv_detail_start)
    TextView tv_detail_start;
    @BindView(R.id.tv_material_detail)
            TextView tv_material_detail;
    @BindView(R.id.tv_goods_square)
    TextView tv_goods_square;
    @BindView(R.id.tv_goods_only)
    TextView tv_goods_only;
    @BindView(R.id.tv_details_name)
    TextView tv_details_name;//货主名字
    @BindView(R.id.tv_details_score)
    TextView tv_details_score;//货主分数
    @BindView(R.id.tv_detail_end)
    TextView tv_detail_end;
    @BindView(R.id.tv_detail_math)
    TextView tv_detail_math;
    @BindView(R.id.tv_resource_num)
    TextView tv_resource_num;//货源编号
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;//截止时间
    @BindView(R.id.tv_price_request)
    TextView tv_price_request;//报价要求
    @BindView(R.id.tv_car_request)
    TextView tv_car_request;//车辆要求
    @BindView(R.id.tv_my_bid)//拼货状态下的报价文本

            TextView tv_my_bid;
    @BindView(R.id.tv_invite_eorf)
    TextView tv_invite_eorf;
    @BindView(R.id.et_price)
    EditText et_price;//竞价金额
    @BindView(R.id.tv_detail_mails)
    TextView tv_detail_mails;//里程数
    @BindView(R.id.tv_detail_per)
    TextView tv_detail_per;//元/unit
    @BindView(R.id.tv_invited_num)
    TextView tv_invited_num;//邀请报价状态里的金价
    @BindView(R.id.tv_invited_unit)
    TextView tv_invited_unit;//邀请报价状态里的单位

    /**
     * Hint that initDataCertified hides in several cases, for example when the quantity is 40 or
     * less.
     */
    @BindView(R.id.tv_weight_prompt)
    TextView tv_weight_prompt;
    @BindView(R.id.bt_detail_submit)
    Button bt_detail_submit;//邀请 || 拼货报价
    @BindView(R.id.rl_shipper_info)//货主信息（货主头像，货主姓名，货主评价分）
    RelativeLayout rl_shipper_info;
    @BindView(R.id.civ_details)
    mCircleImageView civ_details;//货主头像
    @BindView(R.id.rl_carry_car)//车辆信息（承运车辆、车牌号）
    RelativeLayout rl_carry_car;
    @BindView(R.id.rl_invite_carrier)//承运人(圈选司机）
    RelativeLayout rl_invite_carrier;
    @BindView(R.id.rl_carry_info)//车辆承运信息
    RelativeLayout rl_carry_info;
    @BindView(R.id.tv_invited_ensure)
    TextView tv_invited_ensure;// 同意 ||接受
    @BindView(R.id.tv_invited_refuse)
    TextView tv_invited_refuse;// 不同意 || 拒绝
    @BindView(R.id.tv_choose_car)
    TextView tv_choose_car;//选择车辆
    @BindView(R.id.tv_choose_carrrier)
    TextView tv_choose_carrrier;//选择承运人
    @BindView(R.id.rl_resource_num)
    RelativeLayout rl_resource_num;
    @BindView(R.id.ll_invite_bid)
    LinearLayout ll_invite_bid;//邀请、拼货(接受 拒绝)承运布局
    @BindView(R.id.ll_time)
    LinearLayout ll_time;//红色的时间布局，竞价、邀请、拼货状态都显示
    @BindView(R.id.ll_car_request)//车辆要求
    LinearLayout ll_car_request;
    @BindView(R.id.ll_request_info)
    LinearLayout ll_request_info;
    @BindView(R.id.tv_see_detail)//查看详情
    TextView tv_see_detail;

    @BindView(R.id.sv_bid_detail)
    ScrollView sv_bid_detail;//总布局的父滚动布局
    @BindView(R.id.ll_detail_bottom)
    LinearLayout ll_detail_bottom;//最底下的出价布局，竞价、邀请、拼货状态都显示
    @BindView(R.id.ll_waybill_tag)
    LinearLayout ll_waybill_tag;//运输标签外部布局
    @BindView(R.id.tv_rest)//剩余时间
    TextView tv_rest;
    @BindView(R.id.v_line2)
    View v_line2;
    @BindView(R.id.ll_detail_top)//最上部文字提示
            RelativeLayout ll_detail_top;
    @BindView(R.id.linearLayout2)//受委布局
            LinearLayout linearLayout2;
    @BindView(R.id.ll_detail_mails)//里程数布局
            LinearLayout ll_detail_mails;
    @BindView(R.id.ll_detail_map)
    LinearLayout ll_detail_map;
    @BindView(R.id.ll_transport)//运费布局
            LinearLayout ll_transport;

    /**
     * Null until showBidDetails runs. The carrier, car and shipper row handlers test it for null;
     * the accept, refuse and goods-detail handlers assume it is already set.
     */
    private BidDetailsBean mDetailsInfo;//加载一次的详情页
    private int bidorgrab;//判断竞价  拼货 还是 邀请  0竞价  1拼货  2 邀请

    /**
     * Extras read in onResume; initDataCertified reads "loadCount" from this field, not from the
     * local bundle in onCreateView.
     */
    private Bundle bundle;
    private BigDecimal bdTotal;
    /**
     * Total freight computed on each bidding submit from price times quantity in fixed-point ints;
     * the submit handler shows a worked example.
     */
    private double totalMoney;
    /**
     * Obtained lazily the first time a shipper avatar URL is present.
     */
    private ImageLoader imageLoader;
    /**
     * Avatar options: the default head image while loading and on failure, cached in memory and on
     * disk.
     */
    private DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.img_default_head)
            .showImageOnLoading(R.mipmap.img_default_head)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * Confirmation dialog kept from the last confirm tap so the presenter's result callbacks can
     * dismiss it once the request returns.
     */
    private DialogInterface mDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading shows before any view exists; showBidDetails hides it once the details arrive.
        showLoading("加载中...",true);
        screenHeight = this.getAcivityyy().getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        // Example: a display 1920 pixels high gives keyHeight 640.
        keyHeight = screenHeight / 3;//最小高度设置为屏幕的三分之一
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription added in onResume and releases both geocoders, which stay
        // null if getPoint never ran.
        RxBus.getInstance().unSubcribe();
        if (mGeoCoderStart != null) {
            mGeoCoderStart.destroy();
        }
        if (mGeoCoderEnd != null) {
            mGeoCoderEnd.destroy();
        }
        if (fragment == this)
            fragment = null;
    }

    @Override
    public DetailsPresenter createPresenter() {
        return new DetailsPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return this.getActivity();
    }

    /**
     * Creates a new fragment and records it in the static field, replacing any earlier one.
     */
    public static DetailsFragment getInstance() {
        fragment = new DetailsFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a picker or another screen reloads the
        // details; showBidDetails is the view callback that takes a BidDetailsBean and renders it.
        bundle = this.getAcivityyy().getIntent().getExtras();//获取从待抢单列表页跳过来的传过来的 bidId
        // getInt yields 0 for a missing key, so an absent "id" is requested as 0, and an absent
        // "sponsorId" is passed as 0 through the explicit default.
        if (bundle != null && Integer.valueOf(bundle.getInt("id")) != null) {
            presenter.getBidDetailsInfo(bundle.getInt("id"),bundle.getInt("sponsorId", 0));
        }
        // Registered on each resume and removed in onDestroy. A map may carry a car pick, a
        // carrier pick or both; each part is handled on its own.
        RxBus.getInstance().subscribe(Map.class, new Consumer<Map<String, Object>>() {//rxjava 获取carrierVehicleActivitily 中的回调信息，完成车辆的选择
            @Override
            public void accept(Map<String, Object> map) throws Exception {
                if (map != null) {
                    List<Integer> driverId;
                    // Car pick: the value is cast straight to int, so the map must hold an Integer
                    // there; the plate is shown at once in tv_choose_car.
                    if (map.get("carId") != null) {//邀请、拼货下的车辆选择id
                        carId = (int) map.get("carId");//车辆id
                        carNum = (String) map.get("carNum");//车牌号
                        tv_choose_car.setText(carNum);
                    }
                    if(map.get("driverId") != null){//邀请下的承运人id
                        // Clearing first makes each carrier pick replace the previous one rather
                        // than add to it; ids [7, 9] become two DriverIdBean entries.
                        idBeanList.clear();
                        driverId = (List<Integer>) map.get("driverId");
                        Log.i("TAG","driverId size:"+driverId.size());
                        tv_choose_carrrier.setText((String) map.get("driverName"));

                        for (int i = 0; i< driverId.size();i++){
                            DriverIdBean driverIdBean = new DriverIdBean();
                            driverIdBean.setDriverId(driverId.get(i));
                            idBeanList.add(driverIdBean);
                        }

                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields right after inflation; initPageState and the
        // listener setup below rely on those bindings.
        view = inflater.inflate(R.layout.fragment_bidding_details, container, false);
        ButterKnife.bind(this, view);//view绑定
        // Replaces the onCreate value with the decor view height; keyHeight keeps the value
        // computed in onCreate.
        screenHeight = this.getAcivityyy().getWindow().getDecorView().getHeight();//获取屏幕的高度
        mContext = getAcivityyy();
        // Local bundle that shadows the field; it feeds only pageType and biddingState.
        Bundle bundle;
        if (getActivity().getIntent() != null) {
            bundle = getActivity().getIntent().getExtras();
        } else {
            bundle = null;
        }

        // With non-null extras lacking "pagetype", getInt gives 0 and the bidding layout is used;
        // -1 comes only from missing extras.
        if (bundle != null && Integer.valueOf(bundle.getInt("pagetype")) != null) {//页面状态：竞价、邀请、拼货
            pageType = bundle.getInt("pagetype");
        } else {
            pageType = -1;
        }

        //biddingState;//是否重新报价  1表示重新报价 0表示新报价
        if(bundle != null && Integer.valueOf(bundle.getInt("biddingState"))!=null){
            biddingState=bundle.getInt("biddingState");
        }else{
            biddingState=-1;
        }

        // Order matters: initPageState sets the baseline layout for the page type, then listeners
        // are attached; details arrive later and initDataCertified overrides parts of this layout.
        initPageState();
        setListener();
        setListenerCertified();
        return view;
    }


    /**
     * Renders a freshly loaded BidDetailsBean and assumes the bean, its business model, sendOut
     * and receipt are non-null. Steps run in a fixed order because later ones read text and
     * visibility set earlier: countdowns, carrier text, bid-type and bid-state layouts, units,
     * shipper info, the weight hint, the end countdown, addresses and goods, requirements and, on
     * the first load, geocoding.
     */
    private void initDataCertified() {
        // Invitation countdown when a bid record exists and the state is not 6. Seconds divided by
        // 86400: 90000 s gives 1 and shows the day field, 3600 s gives 0 and shows hours, minutes
        // and seconds; a negative value matches neither branch and keeps the previous display
        // mode. The countdown takes milliseconds, hence the multiplication by 1000.
        if (mDetailsInfo.getBidRecord() != null &&
                mDetailsInfo.getBidState() != 6) {
            // 邀请状态下根据过期时间判断状态
            if (mDetailsInfo.getBidRecord().getExpirationTimeSeconds() / 24 / 60 / 60 >= 1) {//先判断是大于1天还是小于一天，大于一天用时分秒表示
                cv_invited.customTimeShow(true, true, true, true, false);
            } else if (mDetailsInfo.getBidRecord().getExpirationTimeSeconds() / 24 / 60 / 60 < 1 && mDetailsInfo.getBidRecord().getExpirationTimeSeconds() >= 0) {
                cv_invited.customTimeShow(false, true, true, true, false);//小于一天，时分秒表示
            }
            cv_invited.start(mDetailsInfo.getBidRecord().getExpirationTimeSeconds()*1000);
            // timeEnd becomes true only here; the bidding confirm handler reads it.
            cv_invited.setOnCountdownEndListener(cp -> {
                timeEnd = true;
            });
        }
        // State 6, the driver change, counts down to the change deadline with the same day
        // threshold; no end listener is attached for it.
        if(mDetailsInfo.getBidState() == 6){
            if (mDetailsInfo.getChangeDriverEndSeconds() / 24 / 60 / 60 >= 1) {
                cv_invited.customTimeShow(true, true, true, true, false);
            } else if (mDetailsInfo.getChangeDriverEndSeconds() / 24 / 60 / 60 < 1 && mDetailsInfo.getChangeDriverEndSeconds() >= 0) {
                cv_invited.customTimeShow(false, true, true, true, false);
            }
            cv_invited.start(mDetailsInfo.getChangeDriverEndSeconds()*1000);
        }
        // For a re-bid the earlier record's drivers and car are shown and the carrier row is
        // locked. Names are joined with "/": group drivers A and B give "A/B".
        if(biddingState ==1 && mDetailsInfo.getBidRecord() != null){
            StringBuilder builder = new StringBuilder();
            for(int i = 0; i<mDetailsInfo.getBidRecord().getBidRecordGroup().size(); i++){
                if(i == 0){
                    builder.append(mDetailsInfo.getBidRecord().getBidRecordGroup().get(i).getDriverName());
                }else {
                    builder.append("/"+mDetailsInfo.getBidRecord().getBidRecordGroup().get(i).getDriverName());
                }
            }
          tv_choose_carrrier.setText(builder);
          rl_invite_carrier.setFocusable(false);
          rl_invite_carrier.setClickable(false);
            tv_choose_car.setText(mDetailsInfo.getBidRecord().getCarNumber());
        }
        //根据货源是否选择承运人显示和隐藏选择承运人的入口
        //判断整车单选和重新报价状态隐藏邀请承运人入口
        if ((mDetailsInfo.getBusinessModel().getCarCount()==1
                &&mDetailsInfo.getBusinessModel().getBidType()==0)
                ||(biddingState == 1 && tv_choose_carrrier.getText().toString().equals(""))
                || (mDetailsInfo.getBusinessModel().getReleaseType()==1
                &&mDetailsInfo.getBusinessModel().getBidType()==1)) {
            // Hidden for single-vehicle bidding (car count 1, bid type 0), for a re-bid whose
            // carrier text stayed empty after the join above, and for release type 1 with bid type
            // 1; the separator line goes with it.
            v_line2.setVisibility(View.GONE);
            rl_invite_carrier.setVisibility(View.GONE);
        }

        // Bid type 0 shows the fixed driver price and locks the field; bid type 1 keeps the price
        // editable and prefills it only for a re-bid. Other bid types leave these views as
        // inflated.
        switch (mDetailsInfo.getBusinessModel().getBidType())// 竞价  //拼货 //邀请 进行布局的显示隐藏
        {
            case 0:// 竞价
                tv_my_bid.setText("抢单价");
                et_price.setText(mDetailsInfo.getDriverPrice() + "");
                et_price.setFocusable(false);//竞价下不允许编辑价格
                et_price.setClickable(false);
                if (biddingState == 1) {
                    // A re-bid under bid type 0 hides the bottom price bar unless the state is 4,
                    // 5 or 6.
                    if (mDetailsInfo.getBidState() != 4 && mDetailsInfo.getBidState() != 5 && mDetailsInfo.getBidState() != 6)
                        ll_detail_bottom.setVisibility(View.GONE);
                } else if (biddingState == 0) {
                    bt_detail_submit.setText("立即抢单");
                }

                break;
            case 1://拼货

                tv_my_bid.setText("我的报价");
                if (biddingState == 1) {
                    et_price.setText(mDetailsInfo.getDriverPrice() + "");
                    bt_detail_submit.setText("重新报价");
                } else if (biddingState == 0) {
                    bt_detail_submit.setText("提交报价");
                }

                break;
        }


        // Prefix for each confirmation hint, taken from a string resource.
        String preVrify = getString(R.string.empty_1);
        // States 4 (re-quote), 5 (invitation) and 6 (driver change) swap the submit button for the
        // accept/refuse pair and hide the source number and carrier info; each sets its own hint
        // text.
        switch (mDetailsInfo.getBidState()) {
            case 5:
                ll_detail_top.setVisibility(View.VISIBLE);
                rl_resource_num.setVisibility(View.GONE);
                rl_carry_info.setVisibility(View.GONE);
                ll_invite_bid.setVisibility(View.VISIBLE);
                bt_detail_submit.setVisibility(View.GONE);
                tv_invite_eorf.setText(preVrify + "内确认是否同意邀请,超时未同意则默认为拒绝！");
                break;
            case 6:
                ll_detail_top.setVisibility(View.VISIBLE);
                rl_resource_num.setVisibility(View.GONE);
                rl_carry_info.setVisibility(View.GONE);
                ll_invite_bid.setVisibility(View.VISIBLE);
                bt_detail_submit.setVisibility(View.GONE);
                tv_invite_eorf.setText(preVrify + "内确认是否同意此运单的变更司机请求,超时未同意则默认为拒绝！");
                break;
            case 4:
                ll_detail_top.setVisibility(View.VISIBLE);
                rl_resource_num.setVisibility(View.GONE);
                rl_carry_info.setVisibility(View.GONE);
                ll_invite_bid.setVisibility(View.VISIBLE);
                bt_detail_submit.setVisibility(View.GONE);
                tv_invite_eorf.setText(preVrify + "内确认是否同意报价,超时未同意则默认为拒绝！");
                break;
            // State 7 locks the price and the car row and hides the bottom bar; having no break,
            // it then runs the default branch, which shows the source number and, outside
            // invitation pages, the submit button.
            case 7:
                ll_detail_top.setVisibility(View.GONE);
                rl_resource_num.setVisibility(View.VISIBLE);
                ll_invite_bid.setVisibility(View.GONE);
                ll_detail_bottom.setVisibility(View.GONE);
                rl_invite_carrier.setVisibility(View.GONE);
                et_price.setText(mDetailsInfo.getDriverPrice() + "");
                et_price.setFocusable(false);//我中标 重新报价就不允许编辑价格
                et_price.setClickable(false);
                rl_carry_car.setFocusable(false);
                rl_carry_car.setClickable(false);
            default:
                ll_detail_top.setVisibility(View.GONE);
                rl_resource_num.setVisibility(View.VISIBLE);
                ll_invite_bid.setVisibility(View.GONE);
                // This switch never shows the submit button on invitation pages.
                if (pageType != 2)
                    bt_detail_submit.setVisibility(View.VISIBLE);
                break;
        }

        // Quantity unit: 1 ton, 2 vehicle, 4 cubic metre; any other code keeps the previous value,
        // initially empty.
        switch (mDetailsInfo.getUnit()) {
            case 1:
                unit = "吨";
                break;
            case 2:
                unit = "车";
                break;
            case 4:
                unit = "方";
                break;

        }

        // Price unit: valuation type 1 prices per vehicle; otherwise it follows getUnit, where
        // code 2 has no case, so unit1 keeps its previous value.
        if(mDetailsInfo.getBusinessModel().getValuationType()==1){//整车计算方式 还是 按单位 1是整车
            unit1="车";
        }else {
            switch (mDetailsInfo.getUnit()) {
                case 1:
                    unit1="吨";
                    break;
                case 4:
                    unit1="方";
                    break;

            }
        }
        // Release type 0 shows the shipper row with avatar, name and score, and its click opens
        // the shipper screen; type 1 hides the row.
        if(mDetailsInfo.getBusinessModel()!=null) {
            if (mDetailsInfo.getBusinessModel().getReleaseType() == 0) {//判断货主身份
                rl_shipper_info.setVisibility(View.VISIBLE);
                if (mDetailsInfo.getShipperHeadPortrait() != null) {
                    if (imageLoader == null) {
                        imageLoader = ImageLoader.getInstance();
                    }
                    imageLoader.displayImage(mDetailsInfo.getShipperHeadPortrait(), civ_details, options1);
                }//货主头像信息
                tv_details_name.setText(mDetailsInfo.getShipperName());
                tv_details_score.setText(mDetailsInfo.getShipperExtEvaluationScore() + "");
            } else if (mDetailsInfo.getBusinessModel().getReleaseType() == 1) {
                rl_shipper_info.setVisibility(View.GONE);
            }
        }
        // Both price labels use unit1, so per-vehicle valuation gives the suffix "元/车" even when
        // goods are counted in tons.
        tv_invited_num.setText(mDetailsInfo.getDriverPrice() + "");
        tv_invited_unit.setText("元/" + unit1);

        tv_detail_per.setText("元/" + unit1);

        //重量不大于40、整车单选、公司拼货等状态下不显示提示语
        if (pageType == 2 || mDetailsInfo.getBidState() == 4
                || mDetailsInfo.getBidState() == 5 || mDetailsInfo.getBidState() == 6
                || biddingState ==1
                || mDetailsInfo.getProNum() <= 40
                || (mDetailsInfo.getBusinessModel().getBidType()==0
                &&mDetailsInfo.getBusinessModel().getCarCount()==1)
                || (mDetailsInfo.getBusinessModel().getReleaseType()==1
                &&mDetailsInfo.getBusinessModel().getBidType()==1)) {
            // Hidden on invitation pages, in states 4 to 6, for any re-bid, for a quantity of 40
            // or less, for single-vehicle bidding, and for release type 1 with bid type 1.
            tv_weight_prompt.setVisibility(View.GONE);
        }

        // Invitation pages hide the price bar whatever the state switch set.
        if(pageType == 2){
            ll_detail_bottom.setVisibility(View.GONE);
        }

        tv_resource_num.setText(mDetailsInfo.getCode());
        //截至日期

        if(Long.valueOf(mDetailsInfo.getEndSeconds())!= null){//任务状态结束时间，前台定时计算，记录时间使用秒，未结束状态使用时分秒，结束后不显示
            // End countdown uses the same 86400-second threshold as the invitation countdown: at
            // least one whole day shows the day field.
            if(mDetailsInfo.getEndSeconds()/24/60/60>=1){//先判断是大于1天还是小于一天，大于一天用时分秒表示
                cv_details.customTimeShow(true, true, true, true, false);
            }else  if(mDetailsInfo.getEndSeconds()/24/60/60<1&&mDetailsInfo.getEndSeconds()>=0){
                cv_details.customTimeShow(false, true, true, true, false);//小于一天，时分秒表示
            }
            // Started only while the source-number row is visible, which the state switch makes
            // false for states 4, 5 and 6, so those pages do not run this countdown.
            if(rl_resource_num.getVisibility()==View.VISIBLE) {//未结束状态
                cv_details.start(mDetailsInfo.getEndSeconds()*1000);
            }
        }

        // The send-out city goes through StringUtils.getString; the detailed address is shown as
        // received.
        tv_detail_start.setText(StringUtils.getString(mDetailsInfo.getSendOut().getAddress()));
        tv_details_address.setText(mDetailsInfo.getSendOut().getDetailedAdd());
        // Three decimals with at least one integer digit: 12.5 becomes "12.500" and 0.25 becomes
        // "0.250", then the quantity unit is appended.
        DecimalFormat decimalFormat = new DecimalFormat("######0.000");
        tv_waybill_weight.setText(decimalFormat.format(mDetailsInfo.getActualNum()) + unit);

        // With several goods only the first is summarised, followed by "..." on a new line, and
        // the see-detail link opens the full list; dimensions appear only when length, width or
        // height is non-zero.
        if(mDetailsInfo.getExtWaybillGoodses()!=null && mDetailsInfo.getExtWaybillGoodses().size()>1){
            tv_see_detail.setVisibility(View.VISIBLE);
            tv_material_detail.setText(mDetailsInfo.getExtWaybillGoodses().get(0).getProName()
                    +"/"+mDetailsInfo.getExtWaybillGoodses().get(0).getWeight()+unit+"\n..."
            );
            if(mDetailsInfo.getExtWaybillGoodses().get(0).getLength()!=0
                    ||mDetailsInfo.getExtWaybillGoodses().get(0).getWidth()!=0
                    ||mDetailsInfo.getExtWaybillGoodses().get(0).getHeight()!=0){
                tv_goods_square.setText("(长"+
                        mDetailsInfo.getExtWaybillGoodses().get(0).getLength()+"米/宽"+
                        mDetailsInfo.getExtWaybillGoodses().get(0).getWidth()+"米/高"+
                        mDetailsInfo.getExtWaybillGoodses().get(0).getHeight()+"米)");
            }
        }else {
            // A single goods entry writes its dimensions to tv_goods_only instead of
            // tv_goods_square; a null or empty list leaves the material text unchanged.
            if(mDetailsInfo.getExtWaybillGoodses()!=null && !mDetailsInfo.getExtWaybillGoodses().isEmpty()){
            tv_material_detail.setText(mDetailsInfo.getExtWaybillGoodses().get(0).getProName()
                    +"/"+mDetailsInfo.getExtWaybillGoodses().get(0).getWeight()+unit
            );
            if(mDetailsInfo.getExtWaybillGoodses().get(0).getLength()!=0
                    ||mDetailsInfo.getExtWaybillGoodses().get(0).getWidth()!=0
                    ||mDetailsInfo.getExtWaybillGoodses().get(0).getHeight()!=0) {
                tv_goods_only.setText("(长" +
                        mDetailsInfo.getExtWaybillGoodses().get(0).getLength() + "米/宽" +
                        mDetailsInfo.getExtWaybillGoodses().get(0).getWidth() + "米/高" +
                        mDetailsInfo.getExtWaybillGoodses().get(0).getHeight() + "米)");
            }
            }
            tv_see_detail.setVisibility(View.GONE);
        }

        // Receipt address, shown like the send-out one but without StringUtils.getString.
        tv_detail_end.setText(mDetailsInfo.getReceipt().getAddress());
        tv_details_end.setText(mDetailsInfo.getReceipt().getDetailedAdd());

        // A null time leaves the layout's text; otherwise the value goes through StringUtils with
        // a date-time pattern and "T" and " " as the further arguments.
        if( mDetailsInfo.getSendOut().getTimeFrom()!=null){
            tv_time_detail.setText(StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}")
                    .regularization( mDetailsInfo.getSendOut().getTimeFrom(),"T"," "));
        }
        if( mDetailsInfo.getReceipt().getTimeFrom()!=null){
            tv_time_end.setText(StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}")
                    .regularization(mDetailsInfo.getReceipt().getTimeFrom(),"T"," "));
        }

        // With no requirement both the car-requirement and tag rows are hidden and the
        // price-requirement text is left as inflated.
        if( mDetailsInfo.getRequirement() == null){//没有要求，隐藏该布局
            ll_car_request.setVisibility(View.GONE);
            ll_waybill_tag.setVisibility(View.GONE);
        }else {
            if( mDetailsInfo.getRequirement().getRemark() != null ){
                tv_price_request.setText( mDetailsInfo.getRequirement().getRemark());
            }else {
                tv_price_request.setText("无");
            }
            // A missing car type hides the car-requirement row; a car length of 0 reads as
            // unlimited length.
            if(mDetailsInfo.getRequirement().getCarType() == null){//没有要求，隐藏该布局
                ll_car_request.setVisibility(View.GONE);
            }else {
                String carLen;
                if(mDetailsInfo.getRequirement().getCarLen() == 0){
                    carLen = "车长不限";
                }else {
                    carLen = mDetailsInfo.getRequirement().getCarLen()+"米";
                }
                tv_car_request.setText( mDetailsInfo.getRequirement().getCarType()+"/"+ carLen);
            }
            // Tag text starts with the "loadCount" extra from the field bundle, empty if absent;
            // when labels exist it adds "、" and the labels with commas turned into "、": load count
            // "L" and labels "a,b" give "L、a、b".
            String TagRequirement = bundle.getString("loadCount","");//运输标签

            String action1="";
            if (mDetailsInfo.getRequirement().getLabels()!=null){
                action1="、";
            }
            if (mDetailsInfo.getRequirement().getLabels()!=null) {
                tv_waybill_tag.setText(TagRequirement + action1+
                        (mDetailsInfo.getRequirement().getLabels()).replace(",", "、"));
            }else {
                tv_waybill_tag.setText(TagRequirement + action1);
            }
        }
        //判断是否有运费布局
        if(mDetailsInfo.getBusinessModel().isIsPayIns()){
            // The freight layout is only ever made visible here, never hidden, so otherwise its
            // visibility comes from the layout file.
            ll_transport.setVisibility(View.VISIBLE);
        }

    //重新给出发地和目的地赋值
        if(mDetailsInfo!=null){
            // Each value is copied only when StringUtils.checkStringNull accepts it; otherwise the
            // earlier value, initially empty, stays and getPoint searches with it.
            if(StringUtils.checkStringNull(mDetailsInfo.getSendOut().getAddress())){
                startCity=mDetailsInfo.getSendOut().getAddress();
            }
            if(StringUtils.checkStringNull(mDetailsInfo.getSendOut().getDetailedAdd())){
                startAdress=mDetailsInfo.getSendOut().getDetailedAdd();
            }
            if(StringUtils.checkStringNull(mDetailsInfo.getReceipt().getAddress())){
                endCity=mDetailsInfo.getReceipt().getAddress();
            }
            if(StringUtils.checkStringNull(mDetailsInfo.getReceipt().getDetailedAdd())){
                endAdress=mDetailsInfo.getReceipt().getDetailedAdd();
            }
        }

        // getPoint needs both city strings non-null; isFirst is cleared either way, so a first
        // load without them never geocodes on later reloads.
        if(isFirst){
            if( mDetailsInfo.getSendOut().getAddress() != null && mDetailsInfo.getReceipt().getAddress() != null){
                getPoint();
            }
            isFirst=false;
        }

    }

    /**
     * Starts two forward geocodes at once, one per address. Each success stores its LatLng and
     * calls getDistance, which waits until both points exist. A null or failed result is retried
     * once with an empty city and the city string alone as the address; a second failure is logged
     * and that point stays null, so no route or mileage appears. Any exception during setup is
     * printed and swallowed.
     */
    private void getPoint(){
        try {
            mGeoCoderStart = GeoCoder.newInstance();
            mGeoCoderEnd = GeoCoder.newInstance();
            OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
                // 反地理编码查询结果回调函数
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                }

                // 地理编码查询结果回调函数
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    // Example: a detailed address the geocoder cannot resolve is retried as the
                    // city alone, giving a coarser point that still lets the route search run.
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        if(!startAgain) {
                            mGeoCoderStart.geocode(new GeoCodeOption()
                                    .city("")
                                    .address(startCity));//再查找一次
                            startAgain = true;
                        }else {
                            Log.i("TAG","起始点定位无结果");
                        }
                    } else {
                        start = result.getLocation();
                        if(startAgain){
                            Log.i("TAG","第二次搜索起点成功"+ String.valueOf(start));
                        }else {
                            Log.i("TAG","第一次搜索起点成功"+ String.valueOf(start));
                        }
                        getDistance();
                    }
                }
            };
            OnGetGeoCoderResultListener listener1 = new OnGetGeoCoderResultListener() {
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                }

                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
                    {
                        if (!endAgain) {
                            mGeoCoderEnd.geocode(new GeoCodeOption()
                                    .city("")
                                    .address(endCity));
                            endAgain = true;
                        }else {
                            Log.i("TAG","终点定位无结果");
                        }
                    } else {
                        // Same success path as the origin: store the point, then let getDistance
                        // decide whether both are ready.
                        end = result.getLocation();
                        if(endAgain){
                            Log.i("TAG","第二次搜索终点成功");
                        }else {
                            Log.i("TAG","第一次搜索终点成功");
                        }
                        getDistance();
                    }
                }
            };

            mGeoCoderStart.setOnGetGeoCodeResultListener(listener);
            mGeoCoderEnd.setOnGetGeoCodeResultListener(listener1);

            mGeoCoderStart.geocode(new GeoCodeOption()
                    .city(startCity)
                    .address(startAdress));
            mGeoCoderEnd.geocode(new GeoCodeOption()
                    .city(endCity)
                    .address(endAdress));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    //根据页面状态 进入不同布局
    private void initPageState() {
        // pageType -1, or any value other than 0 to 2, matches no case and leaves the layout as
        // inflated.
        switch (pageType) {
            // Bidding clears focus from the price field and moves the cursor after any existing
            // text.
            case 0://抢单竞价
                et_price.clearFocus();
                et_price.setSelection(et_price.length());
                ll_time.setVisibility(View.VISIBLE);
                cv_details.setVisibility(View.VISIBLE);
                tv_rest.setVisibility(View.VISIBLE);
                ll_detail_bottom.setVisibility(View.VISIBLE);
                break;
            case 1://拼货
                ll_time.setVisibility(View.VISIBLE);
                cv_details.setVisibility(View.VISIBLE);
                tv_rest.setVisibility(View.VISIBLE);
                ll_detail_bottom.setVisibility(View.VISIBLE);
                break;
            // Invitation keeps the time row but hides the end countdown, the remaining-time label,
            // the price bar and the carrier info; cv_invited is filled later by initDataCertified.
            case 2://邀请
                ll_time.setVisibility(View.VISIBLE);
                cv_details.setVisibility(View.GONE);
                tv_rest.setVisibility(View.GONE);
                ll_detail_bottom.setVisibility(View.GONE);
                rl_carry_info.setVisibility(View.GONE);
                break;
        }


    }


    //点击竞标或者拼单 设置不同的响应事件
    private void setListenerCertified() {
        // The map row is wired on every page type; skip() itself checks whether a route exists.
        rl_mapback.setOnClickListener(view -> skip());
        // Only types 0 and 1 get a submit handler; invitations use the accept/refuse pair through
        // onClick.
        switch (pageType) {
            case 0://竞标
                et_price.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Limits the price to two decimals: in "12.345" the dot is at index 2 with
                        // three digits after it, so the character at index 5 is deleted, giving
                        // "12.34". The deletion fires this watcher again, which then finds two
                        // digits and stops. A dot at index 0 is not checked.
                        String toString = s.toString();
                        int tempos = toString.indexOf(".");
                        if (tempos > 0) {
                            int length = toString.length() - tempos - 1;
                            if (length > 2) {//如果小数点后的位数大于2，进行截取
                                s.delete(tempos + 3, tempos + 4);
                                return;
                            }
                        }
                    }
                });
                // Bidding submit: validates the price and the car, shows a summary dialog, and on
                // confirm runs the login and certification checks before sending a new bid or a
                // re-bid.
                bt_detail_submit.setOnClickListener(view -> {//发送竞价
                    if (mDetailsInfo != null) {
                        inputPrice=0;
                        totalMoney=0;
                        bdTotal=null;

                        // An empty field shows the enter-price toast and sends nothing; the resets
                        // above still happened.
                        if(!et_price.getText().toString().equals("")){
                            //在此去判断如果填入的是0 则不可以进行下一步
                            if(et_price.getText().toString().equals(".") || Double.valueOf(et_price.getText().toString())==0){
                                ToastUtil.showDesignToast("请输入大于0的报价！",3000);
                                return;
                            }else {
                                inputPrice= Double.valueOf(et_price.getText().toString());

                                // Fixed-point total: price 12.5 gives 1250, quantity 2.5 gives
                                // 2500, and 1250 × 2500 / 100000 = 31.25. The int casts drop
                                // digits past two decimals of price and three of quantity.
                                int count1= (int) (inputPrice*100);
                                int count2= (int) (mDetailsInfo.getProNum()*1000);
                                totalMoney=(count1*count2)/100000.00;
                            }
                        }else {
                            ToastUtil.showDesignToast("请输入报价！",3000);
                            return;
                        }

                        String transCar = "";
                        String transCarGrouplen="";
                        // The car text must be non-empty; a re-bid prefills it from the earlier
                        // record, so it passes without a new pick.
                        if ( tv_choose_car.getText().toString().isEmpty()) {//必须圈选车辆才可以点击
                            ToastUtil.showDesignToast("请选择承运车辆！", 1000);
                            return;
                        } else{//货源需求为自动匹配车辆（都需要进行下一步）
                            // Requirement suffix: the car type wrapped in slashes, plus the length
                            // with "米" only when the length is non-zero, so the car line reads
                            // plate + "/type/" + length + "米".
                            if (mDetailsInfo.getRequirement().getCarType() != null) {
                                transCar = "/" + mDetailsInfo.getRequirement().getCarType() + "/";
                            }
                            if ( mDetailsInfo.getRequirement().getCarType() != null &&  mDetailsInfo.getRequirement().getCarLen() != 0) {
                                transCarGrouplen= mDetailsInfo.getRequirement().getCarLen() + "米";
                            }
                        }

                            if (mDetailsInfo != null) {

                                // The summary shows quantity with unit, price with unit1, the car
                                // (the shown text alone when no plate was picked this session,
                                // else plate plus requirement), the carriers or null when none,
                                // and both dates cut at the first "T".
                                new InvitedDialog.Builder(getAcivityyy())//拼接车辆信息 如“圈选车辆号牌+货源需求”
                                        .setTotalNum( mDetailsInfo.getProNum()+unit)
                                        .setTransPrice(et_price.getText().toString()+"元/"+unit1)
                                        .setTransCar(carNum.equals("")? tv_choose_car.getText().toString(): carNum+ transCar+transCarGrouplen)
                                        .setCarrier(tv_choose_carrrier.getText().toString().isEmpty()? null:tv_choose_carrrier.getText().toString())
                                        .setPutTime( mDetailsInfo.getSendOut().getTimeFrom() == null ? "" : mDetailsInfo.getSendOut().getTimeFrom().split("T")[0])
                                        .setTakeTime( mDetailsInfo.getReceipt().getTimeFrom() == null ? "" : mDetailsInfo.getReceipt().getTimeFrom().split("T")[0])
                                        .setCancelListener((dialog, which) -> dialog.dismiss())
                                        .setEnsureListener((dialog, which) -> {
                                            // Checks run in order: logged out, driver state 0
                                            // (certification pending), 1 (not certified), 2
                                            // (failed), then with driver state 3 the car state 0
                                            // (none), 2 (pending) and 1 (certified). Only the last
                                            // case sends a request; other combinations do nothing.
                                            if (DataModel.getInstance().getUserState() == UserState.LOGOUT) {
                                                new NormalDialog.Builder(mContext)
                                                        .setIcon(R.mipmap.icon_orders)
                                                        .setTitle("您还未登录账号")
                                                        .setMessage("登陆并认证后才可参与竞价和抢单！")
                                                        .setNegativeButton("去登录", (dialog1, which1) -> {
                                                            IntentUtils.startActivity(mContext, LoginActivity.class);
                                                            dialog1.dismiss();
                                                        }).create().show();
                                            } else if (DataModel.getInstance().getDriverState() == 0) {
                                                ToastUtil.showDesignToast("个人信息认证中，请耐心等待", 3000);
                                            } else if (DataModel.getInstance().getDriverState() == 1) {//认证状态，个人信息，车辆信息
                                                // "Go certify" starts MainActivity with type 3 and
                                                // then the personal info screen, in that order.
                                                new NormalDialog.Builder(mContext)
                                                        .setIcon(R.mipmap.icon_orders)
                                                        .setTitle("您还未认证个人信息")
                                                        .setMessage("认证后才可参与竞价和抢单！")
                                                        .setNegativeButton("去认证", (dialog1, which1) -> {
                                                            Bundle bundle1 = new Bundle();
                                                            bundle1.putInt("type", 3);
                                                            IntentUtils.startActivity(mContext, MainActivity.class, bundle1);
                                                            IntentUtils.startActivity(mContext, PesonalInfoActivity.class);
                                                            dialog1.dismiss();
                                                        }).create().show();
                                            } else if (DataModel.getInstance().getDriverState() == 2) {
                                                new NormalDialog.Builder(mContext)
                                                        .setIcon(R.mipmap.icon_orders)
                                                        .setTitle("认证失败")
                                                        .setMessage("认证后才可参与竞价和抢单！")
                                                        .setNegativeButton("重新认证", (dialog1, which1) -> {
                                                            Bundle bundle1 = new Bundle();
                                                            bundle1.putInt("type", 3);
                                                            IntentUtils.startActivity(mContext, MainActivity.class, bundle1);
                                                            dialog1.dismiss();
                                                        }).create().show();
                                            } else if (DataModel.getInstance().getDriverState() == 3 && DataModel.getInstance().getCarState() == 0) {
                                                new NormalDialog.Builder(mContext)
                                                        .setIcon(R.mipmap.icon_orders)
                                                        .setTitle("您还未认证车辆信息")
                                                        .setMessage("认证后才可参与竞价和抢单！")
                                                        .setNegativeButton("去认证", (dialog1, which1) -> {
                                                            IntentUtils.startActivity(mContext, AddCarActivity.class);
                                                            dialog1.dismiss();
                                                        }).create().show();
                                            } else if (DataModel.getInstance().getDriverState() == 3 && DataModel.getInstance().getCarState() == 2) {
                                                new NormalDialog.Builder(mContext)
                                                        .setIcon(R.mipmap.icon_orders)
                                                        .setTitle("您的车辆信息正在认证！")
                                                        .setMessage("认证后才可参与竞价和抢单！")
                                                        .setNegativeButton("好的", (dialog1, which1) -> dialog1.dismiss()).create().show();
                                            } else if (DataModel.getInstance().getDriverState() == 3 && DataModel.getInstance().getCarState() == 1) {//车辆认证成功
                                                // Loading is shown before the deadline check, and
                                                // the dialog is stored so the presenter callbacks
                                                // can dismiss it.
                                                showLoading("加载中...", true);

                                                this.mDialog = dialog;
                                                if (!timeEnd) {//未结束可以进行报价操作
                                                    // New bid: sends the bid id, parsed price, picked
                                                    // car, this driver's id, picked co-carriers, plate,
                                                    // and the record's row version when a record exists.
                                                    if(biddingState==0) {
                                                        if (Integer.valueOf(DataModel.getInstance().getDriverBean().getId()) != null) {//此处的driverId是认证司机的id（即我的id）
                                                            presenter.ensureBidOption(
                                                                    mDetailsInfo.getBidId(),
                                                                    inputPrice,
                                                                    carId,
                                                                    DataModel.getInstance().getDriverBean().getId(),
                                                                    idBeanList,
                                                                    carNum,
                                                                    mDetailsInfo.getBidRecord() != null ? mDetailsInfo.getBidRecord().getRowVersion() : null);
                                                        }
                                                    }else if(biddingState==1){

                                                        // Re-bid sends the details id rather than the bid id
                                                        // and falls back to the earlier record's car when
                                                        // nothing was picked (carId 0).
                                                        presenter.recallBidOption(
                                                                mDetailsInfo.getId(),
                                                               inputPrice,
                                                                carId == 0 ? mDetailsInfo.getBidRecord().getCarId() : carId,
                                                                mDetailsInfo.getBidRecord() != null ? mDetailsInfo.getBidRecord().getRowVersion() : null);
                                                    }
                                                } else {
                                                    ToastUtil.showDesignToast("该招标已结束", 0);
                                                }
                                            }
                                        }).create().show();
                            }

                        }
                    }
                );
                break;

            case 1://拼单
                // Shared-cargo submit: requires a car, shows the same summary, and after the same
                // ladder of checks sends the source's fixed driver price rather than the text in
                // et_price.
                bt_detail_submit.setOnClickListener(view -> {
                    if (tv_choose_car.getText().toString().isEmpty()) {
                        ToastUtil.showDesignToast("请选择承运车辆！", 1000);
                        return;
                    }
                    String transCar = "";
                    String transCarGrouplen="";
                    if (mDetailsInfo.getRequirement().getCarType() != null) {
                        transCar = "/" + mDetailsInfo.getRequirement().getCarType() + "/";
                    }
                    // Unlike bidding, a length of 0 is spelled out as unlimited length instead of
                    // being left out.
                    if (mDetailsInfo.getRequirement().getCarType() != null ) {
                        if (mDetailsInfo.getRequirement().getCarLen() == 0) {
                            transCarGrouplen = "不限车长";
                        } else {
                            transCarGrouplen = mDetailsInfo.getRequirement().getCarLen() + "米";
                        }
                    }

                    if (mDetailsInfo != null) {
                        new InvitedDialog.Builder(getAcivityyy())
                                .setTotalNum(mDetailsInfo.getProNum()+unit)
                                .setTransPrice(et_price.getText().toString()+"元/"+unit1)
                                .setTransCar(carNum + transCar + transCarGrouplen)
                                .setCarrier(tv_choose_carrrier.getText().toString().isEmpty() ? null:tv_choose_carrrier.getText().toString())
                                .setPutTime(mDetailsInfo.getSendOut().getTimeFrom() == null ? "" : mDetailsInfo.getSendOut().getTimeFrom().split("T")[0])
                                .setTakeTime(mDetailsInfo.getReceipt().getTimeFrom() == null ? "" : mDetailsInfo.getReceipt().getTimeFrom().split("T")[0])
                                .setCancelListener((dialog, which) -> dialog.dismiss())
                                .setEnsureListener((dialog, which) -> {
                                    if(DataModel.getInstance().getUserState()== UserState.LOGOUT){
                                        new NormalDialog.Builder(mContext)
                                                .setIcon(R.mipmap.icon_orders)
                                                .setTitle("您还未登录账号")
                                                .setMessage("登陆并认证后才可参与竞价和抢单！")
                                                .setNegativeButton("去登录", (dialog1, which1) -> {
                                                    IntentUtils.startActivity(mContext, LoginActivity.class);
                                                    dialog1.dismiss();
                                                }).create().show();
                                    }else if(DataModel.getInstance().getDriverState() == 0){
                                        ToastUtil.showDesignToast("个人信息认证中，请耐心等待", 1000);
                                    } else if(DataModel.getInstance().getDriverState() == 1){//认证状态，个人信息，车辆信息
                                        new NormalDialog.Builder(mContext)
                                                .setIcon(R.mipmap.icon_orders)
                                                .setTitle("您还未认证个人信息及车辆信息")
                                                .setMessage("认证后才可参与竞价和抢单！")
                                                .setNegativeButton("去认证", (dialog1, which1) -> {
                                                    IntentUtils.startActivity(mContext, PesonalInfoActivity.class);
                                                    dialog1.dismiss();
                                                }).create().show();
                                    }
                                    else if(DataModel.getInstance().getDriverState() == 2){
                                        new NormalDialog.Builder(mContext)
                                                .setIcon(R.mipmap.icon_orders)
                                                .setTitle("认证失败")
                                                .setMessage("认证后才可参与竞价和抢单！")
                                                .setNegativeButton("重新认证", (dialog1, which1) -> {
                                                    Bundle bundle1 = new Bundle();
                                                    bundle1.putInt("type",3);
                                                    IntentUtils.startActivity(mContext, MainActivity.class,bundle1);
                                                    dialog1.dismiss();
                                                }).create().show();
                                    }
                                    else if(DataModel.getInstance().getDriverState() == 3 && DataModel.getInstance().getCarState()==0){
                                        new NormalDialog.Builder(mContext)
                                                .setIcon(R.mipmap.icon_orders)
                                                .setTitle("您还未认证个人信息及车辆信息")
                                                .setMessage("认证后才可参与竞价和抢单！")
                                                .setNegativeButton("去认证", (dialog1, which1) -> {
                                                    IntentUtils.startActivity(mContext, AddCarActivity.class);
                                                    dialog1.dismiss();
                                                }).create().show();
                                    }
                                    else if(DataModel.getInstance().getDriverState() == 3 && DataModel.getInstance().getCarState()==2){
                                        new NormalDialog.Builder(mContext)
                                                .setIcon(R.mipmap.icon_orders)
                                                .setTitle("您的车辆信息正在认证！")
                                                .setMessage("认证后才可参与竞价和抢单！")
                                                .setNegativeButton("好的", (dialog1, which1) -> {
                                                    dialog1.dismiss();
                                                }).create().show();
                                    }else if(DataModel.getInstance().getDriverState() == 3 && DataModel.getInstance().getCarState()==1) {//车辆认证成功
                                        // Certified driver and car: sends the grab with the bean's
                                        // price, then stores the dialog for the result callbacks.
                                        showLoading("加载中...", true);
                                        if (Integer.valueOf(DataModel.getInstance().getDriverBean().getId()) != null) {
                                        presenter.ensureBidOption(
                                                mDetailsInfo.getBidId(),
                                                mDetailsInfo.getDriverPrice(),
                                                carId,
                                                DataModel.getInstance().getDriverBean().getId(),
                                                idBeanList,
                                                carNum, mDetailsInfo.getBidRecord() == null ? null : mDetailsInfo.getBidRecord().getRowVersion());
                                        }
                                        this.mDialog = dialog;
                                    }
                                }).create().show();

                    }
                        }

                );
                break;
            // Invitation pages get no submit handler.
            case 2:
                break;
        }
    }

    /**
     * Opens the route map only after a successful driving search, handing over the first route
     * line as the Parcelable extra "map". Any exception while building or starting the intent
     * shows a route-failure toast.
     */
    private void skip() {
        if (drivingRouteResult == null) {
            showToast("信息不完整，无查询结果！");
            return;
        }
        try {
            Intent i = new Intent(getContext(), MapInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("map", drivingRouteResult.getRouteLines().get(0));
            i.putExtras(bundle);
            Log.i("TAG"," drivingRouteResult"+drivingRouteResult.toString());
            getActivity().startActivity(i);
        }catch (Exception e){
            showToast("路线规划失败");
        }
    }



    /**
     * 竞价详情页面
     *
     * @param mDetailsInfo
     */
    @Override
    public void showBidDetails(BidDetailsBean mDetailsInfo) {

        // Stored before rendering because initDataCertified and the click handlers read the field.
        this.mDetailsInfo = mDetailsInfo;
        initDataCertified();
        hideLoading();
    }

    //竞价状态
    @Override
    public void showBidState(boolean state) {
        // Loading is hidden first in every outcome. A bidding success dismisses the stored dialog;
        // a new bid then shows a dialog whose confirm finishes the activity, and a re-bid toasts
        // and finishes at once.
        hideLoading();
        if(state){
            switch (pageType){
                case 0:
                    if(mDialog != null){
                        mDialog.dismiss();
                    }
                    if(biddingState==0){
                        new NormalDialog.Builder(getContext())
                                .setIcon(R.mipmap.dialog_icon_list)
                                .setTitle("竞价成功")
                                .setMessage("竞价结束前您可重新报价，竞价结束后您可以在竞抢记录中查看中标结果")
                                .setNegativeButton("确认",(dialog, which) -> {
                                    getActivity().finish();
                                    dialog.dismiss();
                                }).create().show();
                    }else if(biddingState == 1){
                        ToastUtil.showDesignToast("重新报价成功",1000);
                        getActivity().finish();
                    }
                    break;
                case 1:
                    // Shared cargo with more than one vehicle waits for the other invited
                    // carriers; with one vehicle the driver can open MainActivity with type 2 or
                    // finish to keep grabbing.
                    if(mDetailsInfo.getBusinessModel().getCarCount()>1) {//车辆总数大于1时
                        new NormalDialog.Builder(getContext())
                                .setIcon(R.mipmap.dialog_icon_list)
                                .setTitle("抢单成功")
                                .setMessage("请等待其他邀请承运人同意！")
                                .setNegativeButton("继续抢单", (dialog, which) -> {
                                    getActivity().finish();
                                    dialog.dismiss();
                                }).create().show();
                    }else {//只有一辆车，选择开始运输或者继续抢单
                        new NormalDialog.Builder(getContext())
                                .setIcon(R.mipmap.dialog_icon_list)
                                .setTitle("抢单成功")
                                .setMessage("请到我的运单里面开始运输吧！")
                                .setPositiveButton("开始运输", (dialog, which) -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type",2);
                                    IntentUtils.startActivity(mContext, MainActivity.class,bundle);
                                    dialog.dismiss();
                                }).setNegativeButton("继续抢单",(dialog, which) -> {
                            getActivity().finish();
                            dialog.dismiss();
                        })
                                .create().show();
                    }
                    break;
            }

        }else {
            // A failed result shows the "too late" dialog only for shared cargo; for bidding
            // nothing happens beyond hiding the loading.
            switch (pageType){
                case 1:
                    new NormalDialog.Builder(mContext)
                            .setIcon(R.mipmap.icon_list_grab)
                            .setTitle("您来晚了")
                            .setMessage("资源单已被别人抢走快\n去看看其它资源单吧！")
                            .setNegativeButton("去看看",(dialog, which) -> {
                                getAcivityyy().finish();
                                dialog.dismiss();
                            }).create().show();
                    break;
            }

        }

    }

    /**
     * Hides loading, dismisses the stored dialog, shows the message unless it is empty, and
     * finishes the activity whether state is true or false.
     */
    @Override
    public void showState(boolean state,String mess) {
        hideLoading();
        if(mDialog != null){
            mDialog.dismiss();
        }
        if(!mess.equals("")) {
            ToastUtil.showDesignToast(mess, 0);
        }
        getAcivityyy().finish();
    }

    /**
     * Same pattern: a non-empty second argument is toasted, except that a grouped bid record shows
     * a wait-for-other-carriers message instead; the activity then finishes.
     */
    @Override
    public void showReCallBid(boolean recall, String phone) {
        hideLoading();
        if(mDialog != null){
            mDialog.dismiss();
        }
        if(!phone.equals(""))
        {
            if (mDetailsInfo.getBidRecord().isGroup()){
                ToastUtil.showDesignToast("已成功报价！请等待其他承运人同意", 0);
            }else{
                ToastUtil.showDesignToast(phone,0);
            }
        }
        getAcivityyy().finish();
    }


    /**
     * Called from both geocode callbacks; it returns until both points exist, then plans a driving
     * route. Each call creates its own search object, destroyed as soon as its result arrives.
     */
    public void getDistance() {
        if (start == null || end == null) {
            return;
        }
        PlanNode mStartNode = PlanNode.withLocation(start);//这里是获取拼接好的地址，即send地址
        PlanNode mEndNode = PlanNode.withLocation(end);

        RoutePlanSearch mSearch = RoutePlanSearch.newInstance();
        //创建OnGetRoutePlanResultListener监听函数
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                mSearch.destroy();
                // Failure clears the kept route, so skip() reports missing information, and sets
                // the mileage text to the not-calculated message.
                if ( drivingRouteResult== null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    tv_detail_math.setText("抱歉，暂未计算出距离");
                    ToastUtil.showDesignToast("抱歉，地址未搜索到结果",1000);
                    DetailsFragment.this.drivingRouteResult=null;
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    DetailsFragment.this.drivingRouteResult=null;
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    DetailsFragment.this.drivingRouteResult=drivingRouteResult;
                    // Only the first route line is used, for the distance here and, through
                    // drivingRouteResult, for the map screen.
                    DrivingRouteLine drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
                    distance = drivingRouteLine.getDistance();
                    // The mileage is shown through MyHander rather than by setting the views
                    // directly.
                    MyHander.sendEmptyMessage(0x1234);
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };
        mSearch.setOnGetRoutePlanResultListener(listener);
        DrivingRoutePlanOption drivingOption = new DrivingRoutePlanOption()
                .from(mStartNode)
                .to(mEndNode);
        mSearch.drivingSearch(drivingOption);

    }

    /**
     * Handler bound to the looper of the thread that constructs the fragment; message 0x1234
     * replaces the not-calculated text with the mileage row.
     */
    private Handler MyHander = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0x1234://显示里程数（公里）
                    tv_detail_math.setVisibility(View.GONE);
                    ll_detail_mails.setVisibility(View.VISIBLE);
                    // Integer division to whole kilometres: 123456 m shows 123, and anything under
                    // 1000 m shows 0.
                    tv_detail_mails.setText(distance / 1000 + "");
                    break;
            }
            return false;
        }
    });

    private void setListener() {
        // Layout changes on the root drive onLayoutChange, which hides the price bar while the
        // keyboard is open.
        rl_bid_root.addOnLayoutChangeListener(this);//设置键盘变化的监听
        rl_invite_carrier.setOnClickListener(this);
        rl_shipper_info.setOnClickListener(this);
        tv_invited_ensure.setOnClickListener(this);
        tv_invited_refuse.setOnClickListener(this);
        rl_carry_car.setOnClickListener(this);
        tv_see_detail.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The car and carrier pickers report back through the RxBus subscription set up in
        // onResume, not through activity results.
        switch (view.getId()) {
            // Opens the car picker with "carrierVehicle" set to 1 once details exist; the choice
            // returns as carId and carNum.
            case R.id.rl_carry_car://承运车辆
                if (mDetailsInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("carrierVehicle", 1);
                    IntentUtils.startActivity(getActivity(), CarrierVehicleActivity.class, bundle);
                }
                break;
            // Passes the vehicle count and page type to the carrier picker; its choice returns as
            // driverId and driverName.
            case R.id.rl_invite_carrier://圈定承运人
                if (mDetailsInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("carCount", mDetailsInfo.getBusinessModel().getCarCount());
                    bundle.putInt("pagetype", pageType);
                    IntentUtils.startActivity(getActivity(), InviteCarrierActivity.class, bundle);
                }
                break;
            case R.id.rl_shipper_info: // 货主信息布局
                Bundle bundle = new Bundle();
                if (mDetailsInfo != null) {
                    bundle.putInt("id", mDetailsInfo.getShipperId());
                    IntentUtils.startActivity(getActivity(), ShipperDetailActivity.class, bundle);
                }
                break;
            // Accept: in states 5 and 6 a car is required first; without one a prompt opens the
            // car picker, without extras, and the handler stops.
            case R.id.tv_invited_ensure://发送或接受
                String transCar = "";
                String transCarGrouplen="";
                // Same suffix rule as shared cargo: a length of 0 reads as unlimited length.
                if (mDetailsInfo.getRequirement().getCarType() != null) {
                    transCar = "/" + mDetailsInfo.getRequirement().getCarType() + "/";
                }
                if (mDetailsInfo.getRequirement().getCarType() != null ) {
                    if( mDetailsInfo.getRequirement().getCarLen() == 0){
                        transCarGrouplen= "不限车长";
                    }else {
                        transCarGrouplen= mDetailsInfo.getRequirement().getCarLen() + "米";
                    }
                }

                if((mDetailsInfo.getBidState() == 5 || mDetailsInfo.getBidState() ==6) && carId == 0) {//圈选车辆才可以点击
                    new DialogUtils.Builder(getContext())
                            .setMessage("需要选择承运车辆，是否选择？")
                            .setOutTouch(false)
                            .setPositveButton("确定", view1 -> {
                                IntentUtils.startActivity(getActivity(), CarrierVehicleActivity.class);
                            })
                            .creat()
                            .show();
                    return;
                }

                // With no plate yet, scans the record group for the entry whose driver id equals
                // this driver's and takes its plate and car id; if several match, the last one
                // wins.
                if(carNum.equals("")){
                    if(mDetailsInfo.getBidRecord()!=null) {
                        for (int x = 0; x < mDetailsInfo.getBidRecord().getBidRecordGroup().size(); x++) {//车牌号
                            if (mDetailsInfo.getBidRecord().getBidRecordGroup().get(x).getDriverId() == DataModel.getInstance().getDriverBean().getId()) {
                                carNum = mDetailsInfo.getBidRecord().getBidRecordGroup().get(x).getCarNumber();
                                carId=mDetailsInfo.getBidRecord().getBidRecordGroup().get(x).getCarId();
                            }
                        }
                    }
                }
                // State 4 (re-quote) uses a plain confirm naming the first group entry's sponsor
                // and accepts through acceptGroups, skipping the summary dialog below.
                if (mDetailsInfo.getBidState() == 4) {
                    new DialogUtils.Builder(getContext())
                            .setTitle("重新报价：" + tv_invited_num.getText().toString() + "元/"+unit1)
                            .setMessage("确认同意" + mDetailsInfo.getBidRecord().getBidRecordGroup().get(0).getSponsorName() + "的重新报价？")
                            .setOutTouch(false)
                            .setPositveButton("确定", view1 -> {
                                presenter.acceptGroups(
                                        mDetailsInfo.getBidRecord().getId(),
                                        carId,
                                        DataModel.getInstance().getDriverBean().getId(),
                                        mDetailsInfo.getBidRecord() == null? null : mDetailsInfo.getBidRecord().getRowVersion());//拼货接受方法
                            }).creat().show();
                    break;
                }
                new InvitedDialog.Builder(getContext())
                        .setTotalNum(mDetailsInfo.getProNum() + unit )
                        .setTransPrice(mDetailsInfo.getDriverPrice() + "元/" + unit1)
                        .setTransCar(carNum + transCar+transCarGrouplen)
                        .setPutTime(mDetailsInfo.getSendOut().getTimeFrom() == null ? "" : mDetailsInfo.getSendOut().getTimeFrom().split("T")[0])
                        .setTakeTime(mDetailsInfo.getReceipt().getTimeFrom() == null ? "" : mDetailsInfo.getReceipt().getTimeFrom().split("T")[0])
                        .setCancelListener((dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setEnsureListener((dialog, which) -> {
                            // State 5 with a record accepts the group invitation; state 6 accepts
                            // the driver change with the details id and car; in other states
                            // confirm only closes the dialog.
                            if (mDetailsInfo.getBidState() == 5 && mDetailsInfo.getBidRecord() != null) {

                                presenter.acceptGroups(mDetailsInfo.getBidRecord().getId(),carId,
                                        DataModel.getInstance().getDriverBean().getId(),
                                        mDetailsInfo.getBidRecord() == null? null : mDetailsInfo.getBidRecord().getRowVersion());//拼货接受方法
                            } else
                            if (mDetailsInfo.getBidState() == 6) {
                                presenter.acceptChanges(mDetailsInfo.getId(),carId);//6为变更司机
                            }
                            dialog.dismiss();
                        })
                        .create()
                        .show();
                break;

            // Refuse: title and message depend on the state; state 6 has no title and names the
            // current carrier's driver, and states outside 4 to 6 leave both empty.
            case R.id.tv_invited_refuse://拒绝
                String title = "";
                String message = "";
                switch (mDetailsInfo.getBidState()) {
                    case 4:
                        title = "重新报价：" + tv_invited_num.getText().toString() + "元/"+unit1;
                        if (mDetailsInfo.getBidRecord() != null) {
                            message = "确认拒绝" + mDetailsInfo.getBidRecord().getBidRecordGroup().get(0).getSponsorName() + "的重新报价？";
                        }
                        break;
                    case 5:
                        title = "承运价格：" + tv_invited_num.getText().toString() + "元/"+unit1;
                        if (mDetailsInfo.getBidRecord() != null) {
                            message = "确认拒绝" + mDetailsInfo.getBidRecord().getBidRecordGroup().get(0).getSponsorName() + "的邀请？";
                        }
                        break;
                    case 6:
                        message = "您确定要拒绝"+mDetailsInfo.getCarrierInfo().getDriverName()+"变更你为该运单运输司机的请求？";
                        break;
                }
                new DialogUtils.Builder(getContext())
                        .setTitle(title)
                        .setMessage(message)
                        .setOutTouch(false)
                        .setPositveButton("确定", view1 -> {
                            // States 4 and 5 refuse the group invitation with the record's id and
                            // row version; state 6 refuses the change by details id; other states
                            // do nothing on confirm.
                            if (mDetailsInfo.getBidState() == 4 || (mDetailsInfo.getBidState() == 5 && mDetailsInfo.getBidRecord() != null)) {//拒绝接受
                                presenter.refuseGroups(mDetailsInfo.getBidRecord().getId(),
                                        DataModel.getInstance().getDriverBean().getId(),
                                        mDetailsInfo.getBidRecord() == null? null : mDetailsInfo.getBidRecord().getRowVersion());//拼货拒绝方法
                            } else if (mDetailsInfo.getBidState() == 6) {//6为变更司机
                                presenter.refuseChanges(mDetailsInfo.getId());//变更司机拒绝邀请方法
                            }
                        }).creat().show();
                break;

            // Lists every goods entry, labelled with unit1.
            case R.id.tv_see_detail://查看大宗商品详情
                new GoodsDetailDialog.Builder(getAcivityyy())
                        .setList(mDetailsInfo.getExtWaybillGoodses())
                        .setUnit(unit1)
                        .create()
                        .show();

                break;
        }
    }

    /**
     * Detects the soft keyboard from how far the root's bottom edge moved: a shrink beyond
     * keyHeight hides the price bar, a growth beyond it shows the bar again. Zero bottoms, as on a
     * first layout pass, are ignored. With keyHeight 640, bottom 1800 to 1000 shrinks by 800 and
     * hides the bar; 1000 back to 1800 shows it.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //现在认为只要高度缩小就可以了，横竖屏都没问题
        //获取当前页面窗口的显示范围
        Rect rect = new Rect();
        view.getResources().getDisplayMetrics();
        this.getAcivityyy().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            ll_detail_bottom.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            // Invitation pages keep the bar hidden unless this is a re-bid.
            if (pageType != 2 || biddingState==1 )
                ll_detail_bottom.setVisibility(View.VISIBLE);
        }

    }
}

/*
 * Shows one waybill to a driver and carries out its load or delivery step. initData reads a
 * NewWaybillListBean and a multiple-task flag from the host activity's intent, sets the show*
 * flags from that flag or from the waybill state (1, 2 or 3), and setData turns those flags into
 * visible sections and filled texts. In single-task mode, onResume asks the presenter for details,
 * which come back in setMyData to fill times, weights and photo grids. Photos picked through
 * PictureSelector collect in realPath. The main button checks weight, photos and location, then
 * upLoad compresses each photo with a time and address text and calls the presenter's loading,
 * unLoading or startMultipleTask.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.ChooseCarAdapter;
import com.ralrezo.driverapp.adapter.GrdivewAdapter;
import com.ralrezo.driverapp.adapter.GridViewCameraAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.CarBean;
import com.ralrezo.driverapp.bean.NewPicBean;
import com.ralrezo.driverapp.bean.NewWaybillDetailBean;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.waybill.waybillInfo.loadAgain.LoadAgainActivity;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.service.MyLocation;
import com.ralrezo.driverapp.util.BitmapUitls;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.PhoneUtils;
import com.ralrezo.driverapp.util.SharedPreferencesUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.MyGridViewForScorllView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for WaybillInfoPresenter, the one click handler for every registered view, and
 * the callback the photo grid adapter uses to open the picker.
 */
public class WaybillInfoFragment extends BaseFragment<WaybillInfoPresenter> implements WaybillInfoCotract.View, View
        .OnClickListener, GridViewCameraAdapter.OnStartChoosePicListener {
    @BindView(R.id.text_address_send)
    TextView text_address_send;
    @BindView(R.id.text_address_send_info)
    TextView text_address_send_info;
    @BindView(R.id.image_call_send)
    ImageView image_call_send;
    @BindView(R.id.text_sendMan)
    TextView text_sendMan;
    @BindView(R.id.text_address_recevie)
    TextView text_address_recevie;
    @BindView(R.id.text_address_recevie_info)
    TextView text_address_recevie_info;
    @BindView(R.id.image_call_takeMan)
    ImageView image_call_takeMan;
    @BindView(R.id.text_takeMan)
    TextView text_takeMan;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.text_dispatch_code)
    TextView text_dispatch_code;
    @BindView(R.id.text_myprice_1)
    TextView text_myprice_1;
    @BindView(R.id.text_myprice_2)
    TextView text_myprice_2;
    @BindView(R.id.text_goods_info1l)
    TextView text_goods_info1l;
    @BindView(R.id.text_car_number)
    TextView text_car_number;
    @BindView(R.id.text_require)
    TextView text_require;
    @BindView(R.id.line_task)
    View line_task;
    @BindView(R.id.text_time1)
    TextView text_time1;
    @BindView(R.id.liner_chooseCar)
    LinearLayout liner_chooseCar;
    @BindView(R.id.relley_chooseCar)
    RelativeLayout relley_chooseCar;
    @BindView(R.id.text_choosecar)
    TextView text_choosecar;
    @BindView(R.id.liner_weight)
    LinearLayout liner_weight;
    @BindView(R.id.edit_weight)
    EditText edit_weight;
    @BindView(R.id.text_weight_des)
    TextView text_weight_des;
    @BindView(R.id.text_weight_unit)
    TextView text_weight_unit;
    @BindView(R.id.liner_load)
    LinearLayout liner_load;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.text_load_weight)
    TextView text_load_weight;
    @BindView(R.id.text_up1_agin)
    TextView text_up1_agin;
    @BindView(R.id.MyGridViewForScorllView_show1)
    MyGridViewForScorllView MyGridViewForScorllView_show1;
    @BindView(R.id.liner_sure)
    LinearLayout liner_sure;
    @BindView(R.id.ll_waybill_creatTime)
    LinearLayout ll_waybill_creatTime;
    @BindView(R.id.text_time2)
    TextView text_time2;
    @BindView(R.id.text_up2_agin)
    TextView text_up2_agin;
    @BindView(R.id.MyGridViewForScorllView_show2)
    MyGridViewForScorllView MyGridViewForScorllView_show2;
    @BindView(R.id.linear_choosePic)
    LinearLayout linear_choosePic;
    @BindView(R.id.MyGridViewForScorllView_up2)
    MyGridViewForScorllView gridVie_up2;
    @BindView(R.id.liner_bulu)
    LinearLayout liner_bulu;
    @BindView(R.id.MyGridViewForScorllView_show3)
    MyGridViewForScorllView MyGridViewForScorllView_show3;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.liner_callSend)
    LinearLayout liner_callSend;
    @BindView(R.id.liner_callTake)
    LinearLayout liner_callTake;
    @BindView(R.id.line_short_weight)
    LinearLayout line_short_weight;
    @BindView(R.id.text_load_weight1)
    TextView text_load_weight1;
    @BindView(R.id.text_up2_describ)
    TextView text_up2_describ;
    /**
     * One of three bound fields whose original comment sits on the annotation line; setMyData
     * hides this divider together with ll_waybill_creatTime when there is no expected loading
     * time.
     */
    @BindView(R.id.view_waybill_creatTime)//运单创建时间显示层
            View view_waybill_creatTime;
    @BindView(R.id.text_onlyOne)//装货类型
            TextView text_onlyOne;
    @BindView(R.id.relley_weight)//输入装货量的总布局
            RelativeLayout relley_weight;
    @BindView(R.id.iv_dispatch_back)
    ImageView iv_dispatch_back;
    @BindView(R.id.tv_dispatch_help)
    TextView tv_dispatch_help;
    @BindView(R.id.ll_dispatch)
    LinearLayout ll_dispatch;
    @BindView(R.id.iv_dispatch_help)
    ImageView iv_dispatch_help;
    @BindView(R.id.rl_dispatch_help)
    RelativeLayout rl_dispatch_help;
    @BindView(R.id.ib_dispatch_next1)
    ImageButton ib_dispatch_next1;
    @BindView(R.id.ib_dispatch_next2)
    ImageButton ib_dispatch_next2;
    @BindView(R.id.ib_dispatch_next3)
    ImageButton ib_dispatch_next3;
    @BindView(R.id.ll_dispatch_closeHelp)
    LinearLayout ll_dispatch_closeHelp;
    @BindView(R.id.ll_multiple_top)
    LinearLayout mLlMutipleTop;
    @BindView(R.id.tv_multiple_count)
    TextView mTvMutipleCount;
    @BindView(R.id.tv_multiple_time)
    TextView mTvMutipleTime;

    private ChooseCarAdapter dialogStringAdapter;
    private List<CarBean> carBeanList;
    /**
     * Set from the intent bean in initData and sent by onResume to getDispatchInfo; it stays 0
     * when the intent carries no bean.
     */
    private int id;//运单id
    /**
     * Read by the switch in initData (1, 2, 3) and again by the help steps to pick images; any
     * other value leaves every show flag false.
     */
    private int state;//运单状态
    private GridViewCameraAdapter adapter1;

    private List<String> freeCar;
    /**
     * Filled only by the location callback with a non-null result; while it is null, upLoad sends
     * no single-task loading or unloading request.
     */
    private BDLocation myBdLocation;//经纬度
    private static final String TAG = "WaybillInfoFragment";
    private NewWaybillListBean mLocalNewWaybillListBean;
    /**
     * The flags from here to showBtn2 are written only in initData and then read by setData,
     * onClick and upLoad, so initData must run before any of them.
     */
    private boolean showLoadweight = false;
    private boolean showunLoad = false;
    private boolean showLoad = false;
    private boolean showBtn1 = false;
    private boolean showBtn2 = false;
    private NewWaybillDetailBean mNetNewWaybillDetailBean;
    private boolean mMutipleTask;//多次运输任务
    private boolean canChooseCar = true;
    private boolean canMoInputVolume = true;
    private boolean showChoosPic = false;
    private boolean showShortWeight = false;
    /**
     * picArea and takeArea hold the city names shown in the two address rows; they are written in
     * setData and not read elsewhere in this file.
     */
    private String picArea;
    private String takeArea;
    /**
     * One request code is shared by the picker call, the check in onActivityResult and every
     * GridViewCameraAdapter, so the result of a pick can be told apart from other activity
     * results.
     */
    private static final int REQUEST_CODE = 1000;

    private List<String> realPath = new ArrayList<>();

    /**
     * Plain factory; no arguments are passed because all input is read from the host activity's
     * intent.
     */
    public static WaybillInfoFragment getInstance() {
        return new WaybillInfoFragment();
    }

    /**
     * Keeps its initial text until a location callback supplies an address; onClick compares it
     * against that same text to decide that no location has arrived yet.
     */
    String location = "无定位信息";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is a field of BaseFragment. Binding must happen before initData, because initData
        // and setListener use the bound fields.
        view = inflater.inflate(R.layout.fragment_waybill_info, container, false);
        ButterKnife.bind(this, view);

        initData();
        setListener();
        return view;
    }

    /**
     * Runs on every resume, so the details are fetched again after returning from
     * LoadAgainActivity or the phone dialer.
     */
    @Override
    public void onResume() {
        super.onResume();
        // In multiple-task mode no detail request is made here, so the screen shows only what
        // setData filled from the intent bean.
        if (!mMutipleTask) {
            showLoading("初始化...", true);
            presenter.getDispatchInfo(id);
        }
    }

    /**
     * Starts the MyLocation service, starts locating, and registers a callback that updates
     * location and myBdLocation. It is called once from initData and again from onClick whenever
     * the button is pressed with no location yet.
     */
    private void getLocation() {
        getActivity().startService(new Intent(getContext(), MyLocation.class));
        //开启定位
        MyLocation.start(getContext());

        MyLocation.getLocation(myBdLocation -> {
            // A null result is ignored, so an earlier good address is never cleared by a failed
            // fix.
            if (myBdLocation != null) {
                location = myBdLocation.getAddrStr();
                this.myBdLocation = myBdLocation;
            }

        });


    }


    /**
     * Sets up the screen in a fixed order: location lookup, intent parsing into id, state and the
     * flags, setData to apply those flags, then the empty photo grid.
     */
    private void initData() {
        //获取位置经纬度
        getLocation();
        //获取传进来的订单数据
        Bundle bundle = getActivity().getIntent().getExtras();
        // The bean is read from the host activity's extras under the waybillBean key; if it is
        // absent, no flags are set and setData is never called.
        mLocalNewWaybillListBean = (NewWaybillListBean) bundle.getSerializable("waybillBean");
        if (mLocalNewWaybillListBean != null) {
            id = mLocalNewWaybillListBean.getWaybillId();
            state = mLocalNewWaybillListBean.getState();
            // Pre-fills the weight with the dispatched amount only when it is positive; for 0, the
            // field keeps its hint.
            if (mLocalNewWaybillListBean.getDispatching() > 0) {
                edit_weight.setText(mLocalNewWaybillListBean.getDispatching() + "");
                //光标设置到最后
                edit_weight.setSelection(edit_weight.getText().toString().length());
            }
            LogUtil.d("运单state-" + mLocalNewWaybillListBean);
            // Bundle.getBoolean returns false when the key is missing, so such intents take the
            // state switch below.
            mMutipleTask = bundle.getBoolean("multipleTask");
            // Multiple-task mode uses the same flags as state 1 (load button, photo picker, fixed
            // weight) and also hides the creation-time row, rl_code and the help link.
            if (mMutipleTask) {//多次运输任务
                //显示装货量输入框
                showBtn1 = true;
                showChoosPic = true;
                showLoadweight = true;
                edit_weight.setFocusable(false);
                edit_weight.setFocusableInTouchMode(false);
                tv_dispatch_help.setVisibility(View.GONE);
                ll_waybill_creatTime.setVisibility(View.GONE);//运单创建时间显示层
                rl_code.setVisibility(View.GONE);
            } else {//非多次运输任务
                switch (state) {
                    case 1://等待装货-立即装货
                        //显示装货量输入框,立即装货
                        showBtn1 = true;
                        tv_dispatch_help.setVisibility(View.GONE);
                        showChoosPic = true;
                        showLoadweight = true;
                        // Making the weight field unfocusable in state 1 also switches off the
                        // empty-weight check in onClick, which requires edit_weight.isFocusable().
                        edit_weight.setFocusable(false);
                        edit_weight.setFocusableInTouchMode(false);
                        break;
                    case 2://运输中-确认送达
                        // State 2 is the only case that leaves the weight editable, because
                        // delivery sends the typed amount to unLoading.
                        showLoadweight = true;//显示装货量
                        showunLoad = true;//显示卸货量
                        showChoosPic = true;//显示卸货凭证选择
                        showBtn2 = true;
                        tv_dispatch_help.setVisibility(View.GONE);
                        break;
                    case 3://结单状态，没有按钮
                        // State 3 shows the loaded and signed sections but no button, and it hides
                        // both the weight input and all help views.
                        showunLoad = true;
                        showLoad = true;
                        edit_weight.setFocusable(false);
                        edit_weight.setFocusableInTouchMode(false);
                        tv_dispatch_help.setVisibility(View.GONE);//帮助
                        rl_dispatch_help.setVisibility(View.GONE);
                        iv_dispatch_help.setVisibility(View.GONE);
                        liner_weight.setVisibility(View.GONE);
                        break;
                }
            }
            // Overrides any earlier car label with the bean's car number when one is set; when it
            // is missing, text_choosecar keeps its layout text.
            if (mLocalNewWaybillListBean != null && mLocalNewWaybillListBean.getCarNumber() != null) {
                text_choosecar.setText(mLocalNewWaybillListBean.getCarNumber());
            }
            // 显示数据
            setData(mLocalNewWaybillListBean);
        }
        //选择照片
        choosePicture();
    }


    /**
     * Called by GridViewCameraAdapter with how many more photos may be chosen. It opens the
     * gallery with a camera option, multiple selection and compression, and the chosen items come
     * back in onActivityResult under REQUEST_CODE.
     */
    @Override
    public void onStartChoose(int selectMax) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .maxSelectNum(selectMax)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .openClickSound(true)
                .forResult(REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult-1-" + resultCode);
        // Cancelled picks and results for other request codes are ignored, so realPath and the
        // grid stay as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path

            // 1.media.getPath(); 为原图path
            Log.d(TAG, "onActivityResult-2-" + selectList);

            for (int i = 0; i < selectList.size(); i++) {

                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 注意：音视频除外
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                String uir = "";
                // Picks one path per item: cut and not compressed takes the cut path, any
                // compressed item takes the compress path, and all others take the original. For
                // example, an item that is both cut and compressed fails the first test and uses
                // getCompressPath.
                if (selectList.get(i).isCut() && !selectList.get(i).isCompressed()) {
                    // 裁剪过
                    uir = "file://" + selectList.get(i).getCutPath();
                } else if (selectList.get(i).isCompressed() || (selectList.get(i).isCut()
                        && selectList.get(i).isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    uir = "file://" + selectList.get(i).getCompressPath();
                } else {
                    // 原图
                    uir = "file://" + selectList.get(i).getPath();
                }
                Log.d(TAG, "onActivityResult-3-" + uir);

                Uri uri = Uri.parse(uir);
                Log.d(TAG, "onActivityResult-4-" + uri.toString());

                // Appends rather than replaces, so photos from repeated picks add up; the button's
                // photo check counts all of them.
                realPath.add(uri.toString());
            }

            Log.d(TAG, "onActivityResult-5-" + realPath);
            //GridView
            adapter1 = new GridViewCameraAdapter(realPath, getActivity(), REQUEST_CODE);
            adapter1.setOnStartChoosePicListener(this);
            gridVie_up2.setAdapter(adapter1);

        }
    }

    //选择照片
    private void choosePicture() {
        // Binds the upload grid to realPath, which is empty on first creation, so the adapter
        // shows only its entry for adding photos and calls onStartChoose through the listener.
        adapter1 = new GridViewCameraAdapter(realPath, getActivity(), REQUEST_CODE);
        adapter1.setOnStartChoosePicListener(this);
        gridVie_up2.setAdapter(adapter1);

    }


    /**
     * The flags only switch sections to visible and never hide them, so a section hidden in the
     * layout stays hidden unless its flag was set in initData.
     */
    private void setData(NewWaybillListBean bean) {
        if (showLoadweight)
            liner_weight.setVisibility(View.VISIBLE);
        if (showunLoad)
            liner_load.setVisibility(View.VISIBLE);
        if (showLoad)
            liner_sure.setVisibility(View.VISIBLE);
        if (showChoosPic)
            linear_choosePic.setVisibility(View.VISIBLE);
        // The two re-upload links and the unload description are shown in every state.
        text_up1_agin.setVisibility(View.VISIBLE);
        text_up2_agin.setVisibility(View.VISIBLE);
        text_up2_describ.setVisibility(View.VISIBLE);
        if (showShortWeight)
            line_short_weight.setVisibility(View.VISIBLE);
        // showBtn1 wins if both flags are set; it labels the button and the weight input for
        // loading, while showBtn2 labels them for signed delivery.
        if (showBtn1) {
            btn.setVisibility(View.VISIBLE);
            btn.setText("立即装货");
            text_weight_des.setText("实际装车量");
            edit_weight.setHint("请输入实际装车量");
        } else if (showBtn2) {
            btn.setVisibility(View.VISIBLE);
            btn.setText("确认送达");
            text_weight_des.setText("请输入实际签收量");
            edit_weight.setHint("请输入实际签收量");
        }
        if (bean != null) {
            //设置多次运输任务的次数
            if (mMutipleTask) {
                // limitCount 0 means no limit, and the text shows only the trips done
                // (transCount). Otherwise, for example, limitCount 5 and transCount 2 shows 5 in
                // total and 5 - 2 = 3 remaining.
                mTvMutipleCount.setText(bean.limitCount == 0 ? "不限次数/运输" + bean.transCount + "次"
                        : "共" + bean.limitCount + "次/剩余" + (bean.limitCount - bean.transCount) + "次");
                // A validityPeriodSeconds of -1 shows the long-term text; any other value shows
                // validityPeriod with its T separator turned into a space.
                mTvMutipleTime.setText(bean.validityPeriodSeconds == -1 ? "长期有效"
                        : bean.validityPeriod.replace("T", " "));
            }

            line_task.setVisibility(View.GONE);
            //发货地
            if (bean.getLoadingArea() != null) {
                picArea = StringUtils.getString(bean.getLoadingArea().city);
                text_address_send.setText(picArea);
                // The detail line joins the area's fullName and the detail text directly, with no
                // separator.
                text_address_send_info.setText(bean.getLoadingArea().fullName + bean.getLoadingAreaDetail());
            }
            //收货地
            if (bean.getUnloadingArea() != null) {
                takeArea = StringUtils.getString(bean.getUnloadingArea().city);
                text_address_recevie.setText(takeArea);
                text_address_recevie_info.setText(bean.getUnloadingArea().fullName + bean.getUnloadingAreaDetail());
            }

            //客户要求
            text_require.setText(StringUtils.getString(bean.remarks, "无"));
            //发货人
            text_sendMan.setText(StringUtils.getString(bean.getLodingPersonName()));
            //收货人
            text_takeMan.setText(StringUtils.getString(bean.getUnloadPersonName()));
            //调度码
            text_dispatch_code.setText(StringUtils.getString(bean.getWaybillCode()));
            //单位
            text_weight_unit.setText("吨");
            // Repeats the positive-only pre-fill done in initData, so the field again shows the
            // dispatched amount after setData.
            if (bean.getDispatching() > 0) {
                edit_weight.setText(bean.getDispatching() + "");
            }

            // A dispatched amount of 0 or less is shown as unlimited volume after the product
            // name; a positive amount, for example 30, is shown as the product name, a slash, 30
            // and the ton unit.
            if (bean.getDispatching() > 0) {
                text_goods_info1l.setText(StringUtils.getString(bean.getProName()) + "/" + bean.getDispatching() + "吨");
            } else {
                text_goods_info1l.setText(StringUtils.getString(bean.getProName()) + "/" + "运量不限");
            }
            // Shows the car number when StringUtils.checkStringNull accepts it, and otherwise the
            // no-car-selected text.
            if (StringUtils.checkStringNull(bean.getCarNumber())) {
                text_car_number.setText(bean.getCarNumber());
            } else {
                text_car_number.setText("未选择车辆");
            }


            //运输商
            text_myprice_1.setText("承  运  商：");
            text_myprice_2.setText(StringUtils.getString(bean.getCarrierName()));

            // Shows the multiple-task header only in multiple-task mode, applied 500 ms later on
            // the main thread through mHandler.
            mHandler.postDelayed(() -> mLlMutipleTop.setVisibility(mMutipleTask ? View.VISIBLE : View.GONE), 500);
        }
    }

    /**
     * Bound to the main looper, so the delayed post in setData touches views on the UI thread; it
     * is set at construction, before setData can run.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Every view here is routed to the single onClick switch; ids with no case in that switch do
     * nothing when clicked.
     */
    private void setListener() {
        text_up1_agin.setOnClickListener(this);
        text_up2_agin.setOnClickListener(this);
        relley_chooseCar.setOnClickListener(this);
        text_weight_unit.setOnClickListener(this);
        image_call_send.setOnClickListener(this);
        image_call_takeMan.setOnClickListener(this);
        liner_callSend.setOnClickListener(this);
        liner_callTake.setOnClickListener(this);
        btn.setOnClickListener(this);

        iv_dispatch_back.setOnClickListener(this);//帮助左上角的返回
        tv_dispatch_help.setOnClickListener(this);//帮助
        ll_dispatch_closeHelp.setOnClickListener(this);//点击关闭帮助界面
        ib_dispatch_next1.setOnClickListener(this);
        ib_dispatch_next2.setOnClickListener(this);
        ib_dispatch_next3.setOnClickListener(this);

        // Corrects the weight text as it is typed; calling setText inside onTextChanged runs this
        // watcher again on the corrected text.
        edit_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 小数点后最多保留三位
                if (charSequence.toString().contains(".")) {
                    // Digits after the dot = length - 1 - dot index. For "1.2345" this gives 6 - 1
                    // - 1 = 4 > 3, so the text is cut to subSequence(0, 5) = "1.234". On the
                    // repeated run it is 3, and nothing changes.
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 3) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 4);
                        edit_weight.setText(charSequence);
                        edit_weight.setSelection(charSequence.length());
                    }
                }
                // 以小数点开头时补0
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    edit_weight.setText(charSequence);
                    edit_weight.setSelection(charSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // A fresh bundle is built on every click and used only by the two re-upload cases.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Opens LoadAgainActivity in load mode (type 1, isLoad true). The unload case below
            // uses type 2 and isLoad false; both need mLocalNewWaybillListBean to be set.
            case R.id.text_up1_agin://上传（重新上传）
                bundle.putSerializable("LocalNewWaybillListBean", mLocalNewWaybillListBean);
                bundle.putInt("type", 1);//1 装货
                bundle.putBoolean("isLoad", true);//1 装货
                bundle.putInt("waybillId", mLocalNewWaybillListBean.getWaybillId());
                IntentUtils.startActivity(getContext(), LoadAgainActivity.class, bundle);
                break;
            case R.id.text_up2_agin://上传（重新上传）
                bundle.putSerializable("LocalNewWaybillListBean", mLocalNewWaybillListBean);
                bundle.putInt("type", 2);//2 卸货
                bundle.putBoolean("isLoad", false);//卸货
                bundle.putInt("waybillId", mLocalNewWaybillListBean.getWaybillId());
                IntentUtils.startActivity(getContext(), LoadAgainActivity.class, bundle);
                break;
            case R.id.liner_callSend://打电话给发货人
                // An empty or null phone number shows a toast and returns before any dial attempt.
                if (TextUtils.isEmpty(mLocalNewWaybillListBean.getLodingPersonPhone())) {
                    showToast("没有发货人电话");
                    return;
                }
                //打电话
                PhoneUtils.callPhone(getContext(), mLocalNewWaybillListBean.getLodingPersonPhone());
                break;
            case R.id.liner_callTake://打电话给收货人
                if (TextUtils.isEmpty(mLocalNewWaybillListBean.getUnloadPersonPhone())) {
                    showToast("没有收货人电话");
                    return;
                }
                PhoneUtils.callPhone(getContext(), mLocalNewWaybillListBean.getUnloadPersonPhone());

                break;
            case R.id.btn:
                // Checks run in order: empty weight only while the field is editable (state 2), at
                // least one photo for either button, a known location, then the 120 t cap. The
                // first one that fails shows its toast and stops.
                if (showLoadweight && edit_weight.isFocusable() && edit_weight.getText().toString().equals("")) {
                    showToast("请输入实际运量");
                    return;
                }
                if (showBtn1 && realPath.size() < 1) {
                    showToast("请至少上传一张装货码单");
                    return;
                }
                if (showBtn2 && realPath.size() < 1) {
                    showToast("请至少上传一张签收码单");
                    return;
                }
                // While location still holds its initial text, the lookup is started again and the
                // click ends; the driver must press the button again once an address arrives.
                if ("无定位信息".equals(location)) {
                    showToast("需要获取定位信息!");
                    getLocation();
                    return;
                }
                try {
                    // 120.5 is rejected and exactly 120 passes. Text that does not parse, such as
                    // an empty field in state 1, throws; the exception is printed and the code
                    // goes on to upLoad.
                    if (Double.valueOf(edit_weight.getText().toString()) > 120) {
                        showToast("该运单单次运输量超过120吨！");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                upLoad();
                break;
            case R.id.iv_dispatch_back:
                //关闭页面
                getAcivityyy().finish();
                break;
            //帮助点击事件
            case R.id.tv_dispatch_help:
                // Opens the help overlay and hides the main dispatch layout; ll_dispatch_closeHelp
                // and ib_dispatch_next3 reverse this.
                rl_dispatch_help.setVisibility(View.VISIBLE);
                iv_dispatch_help.setVisibility(View.VISIBLE);
                ll_dispatch.setVisibility(View.GONE);
                break;
            case R.id.ll_dispatch_closeHelp:

                //关闭帮助界面
                rl_dispatch_help.setVisibility(View.GONE);
                ll_dispatch.setVisibility(View.VISIBLE);
                break;
            case R.id.ib_dispatch_next1:
                //下一步
                ib_dispatch_next1.setVisibility(View.GONE);
                ib_dispatch_next2.setVisibility(View.VISIBLE);
                ib_dispatch_next3.setVisibility(View.GONE);
                ll_dispatch_closeHelp.setVisibility(View.GONE);
                // Only states 1 and 2 have second-step images; for other states the help image
                // stays unchanged.
                switch (state) {
                    case 1:
                        iv_dispatch_help.setImageResource(R.drawable.putgood2);
                        break;
                    case 2:
                        iv_dispatch_help.setImageResource(R.drawable.ensure_isshort2);
                        break;
                }
                break;
            case R.id.ib_dispatch_next2:
                //下一步
                ib_dispatch_next1.setVisibility(View.GONE);
                ib_dispatch_next2.setVisibility(View.GONE);
                // The final button appears only while no waybillHelp value has been saved, so a
                // driver who finished the help once does not see it again.
                if (SharedPreferencesUtils.get("waybillHelp") == null) {
                    ib_dispatch_next3.setVisibility(View.VISIBLE);
                } else {
                    ib_dispatch_next3.setVisibility(View.GONE);
                }
                ll_dispatch_closeHelp.setVisibility(View.VISIBLE);
                switch (state) {
                    case 1:
                        iv_dispatch_help.setImageResource(R.drawable.putgood3);
                        break;
                    case 2:
                        iv_dispatch_help.setImageResource(R.drawable.ensure_trans2);
                        break;
                }
                break;
            case R.id.ib_dispatch_next3:
                //关闭帮助并记录已查看
                rl_dispatch_help.setVisibility(View.GONE);
                ll_dispatch.setVisibility(View.VISIBLE);
                // Records that the help was seen; setMyData saves the same value each time details
                // arrive.
                SharedPreferencesUtils.save("waybillHelp", 1);
                break;
        }
    }

    /***
     * 远程加载数据(处理图片)
     */
    private void upLoad() {
        /***
         * 照片上传
         */
        Date date = new Date();
        // One timestamp serves the whole batch: it goes into every file name with the photo's
        // index (…0.jpg, …1.jpg), so photos taken in the same second still differ. It also goes,
        // with the address, into the text passed to compressImage.
        String createTime = new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(date);
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < realPath.size(); i++) {
            String newImagePath = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(realPath.get(i))),
                    ConstUri.FILE_PICTURE_SOURCE + "AcmeDriver" + createTime + i + ".jpg", 90, true, createTime + ":\n"
                            + location);
            // Photos that compress to an empty path or a missing file are left out without notice,
            // so paths can be shorter than realPath, or even empty.
            if (!TextUtils.isEmpty(newImagePath) && new File(newImagePath).exists()) {
                paths.add(newImagePath);
            }
        }
        //上传数据
        showLoading("上传中...", false);
        // Load path: multiple-task mode sends shipmentId and photos with no location, while a
        // single task needs myBdLocation and sends the dispatched amount, not the typed weight.
        if (showBtn1 && mLocalNewWaybillListBean != null) {//装货
            if (mMutipleTask) {//多次运输任务
                presenter.startMultipleTask(mLocalNewWaybillListBean.shipmentId, paths);
            } else {
                if (myBdLocation != null)
                    presenter.loading(mLocalNewWaybillListBean.getWaybillId(), mLocalNewWaybillListBean.getDispatching(),
                            myBdLocation.getLongitude(), myBdLocation.getLatitude(), paths);
                // Runs whether or not the loading request was sent; for waybill id 42 it saves
                // "YD-42".
                DataModel.getInstance().saveWaybillId("YD-" + mLocalNewWaybillListBean.getWaybillId());
            }
        }
        // Delivery path: the signed amount is taken from the weight field, so a blank field stops
        // here with a toast after the photos were already compressed.
        if (showBtn2) {//卸货
            // 卸货需填写运量
            if (TextUtils.isEmpty(edit_weight.getText().toString().trim())) {
                ToastUtil.showToastShort(getContext(), "运量必须要填！");
            } else {
                // Like single-task loading, the request is sent only when a location object
                // exists.
                if (myBdLocation != null)
                    presenter.unLoading(mLocalNewWaybillListBean.getWaybillId(),
                            Double.valueOf(edit_weight.getText().toString().trim()),
                            myBdLocation.getLongitude(), myBdLocation.getLatitude(), paths);
            }
        }
    }

    @Override
    public WaybillInfoPresenter createPresenter() {
        return new WaybillInfoPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void setMyData(NewWaybillDetailBean bean) {
        if (bean != null) {
            mNetNewWaybillDetailBean = bean;
            text_require.setText(StringUtils.getString(bean.getRemarks(), "无"));
            if (bean.getLodingExpectTime() != null) {
                // Each time is passed to StringUtils with a pattern for a date-time (a four-digit
                // year starting 1-9, month, day, optional letters, then hour:minute) and the
                // T-to-space replacement pair.
                text_time1.setText(StringUtils.getInstance()
                        .setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}")
                        .regularization(bean.getLodingExpectTime(), "T", " "));
            } else {
                // Without an expected loading time, both the creation-time row and its divider
                // view are hidden.
                ll_waybill_creatTime.setVisibility(View.GONE);
                view_waybill_creatTime.setVisibility(View.GONE);
            }
            if (bean.getLoadingTime() != null) {
                time1.setText(StringUtils.getInstance()
                        .setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}")
                        .regularization(bean.getLoadingTime(), "T", " "));
            }
            if (bean.getUnLoadingTime() != null) {
                text_time2.setText(StringUtils.getInstance()
                        .setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}")
                        .regularization(bean.getUnLoadingTime(), "T", " "));
            }

            // Shows the signed amount only when loading and unloading are both non-zero and
            // different; for example 30 loaded and 29.5 signed shows it, while 30 and 30 does not.
            if (bean.getUnloadingNum() != 0 && bean.getUnloadingNum() != bean.getLoadingNum()
                    && 0 != bean.getLoadingNum())
                text_load_weight.setText("(实际签收量" + bean.getUnloadingNum() + "吨)");
            if (bean.getLoadingPhto() != null && !bean.getLoadingPhto().isEmpty()) {
                List<String> listUrl = new ArrayList<>();
                for (NewPicBean newPicBean : bean.getLoadingPhto()) {
                    if (!TextUtils.isEmpty(newPicBean.url)) {
                        listUrl.add(newPicBean.url);
                    } else {
                        // An entry with no URL is added as null, so grid positions still match the
                        // server's photo order.
                        listUrl.add(null);
                    }
                }
                // Loaded photos go to the first display grid and unloaded photos to the second;
                // MyGridViewForScorllView_show3 is not filled here.
                MyGridViewForScorllView_show1.setAdapter(new GrdivewAdapter(listUrl, getContext()));
            }

            if (bean.getUnloadingPhto() != null && !bean.getUnloadingPhto().isEmpty()) {
                List<String> listUrl2 = new ArrayList<>();
                for (NewPicBean newPicBean : bean.getUnloadingPhto()) {
                    if (!TextUtils.isEmpty(newPicBean.url)) {
                        listUrl2.add(newPicBean.url);
                    } else {
                        listUrl2.add(null);
                    }
                }
                MyGridViewForScorllView_show2.setAdapter(new GrdivewAdapter(listUrl2, getContext()));
            }

        }

        //关闭帮助界面
        ll_dispatch.setVisibility(View.VISIBLE);
        rl_dispatch_help.setVisibility(View.GONE);
        SharedPreferencesUtils.save("waybillHelp", 1);
    }

    @Override
    public void returnMian() {
        returnActivity();
    }

}

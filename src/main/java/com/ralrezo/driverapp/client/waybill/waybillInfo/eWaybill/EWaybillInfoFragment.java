/*
 * Shows one electronic waybill to the driver and lets the driver submit proof of loading or
 * delivery, or give up the transport. onCreateView binds the views, initData reads the
 * CarriageBean and the abnormal flag from the host activity's intent, and setListener wires the
 * clicks. Each onResume asks the presenter for the waybill info by id. The presenter answers
 * through setEWaybillData, which runs setData to choose the visible sections and button from the
 * state number and then fills in times, amounts and photos. On a button tap the picked photos in
 * realPath are compressed with the last known location and sent through presenter.uploadData1, or
 * a two-step give-up dialog runs instead. The showBtn flags set in setData are shared state: they
 * decide the button label, the action on tap and the navigation target.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.eWaybill;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ralrezo.driverapp.adapter.GrdivewAdapter;
import com.ralrezo.driverapp.adapter.GridViewCameraAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.CarriageBean;
import com.ralrezo.driverapp.bean.CreateJFileDtoBean;
import com.ralrezo.driverapp.bean.EWaybillInfoBean;
import com.ralrezo.driverapp.client.waybill.invaluate.EvaluateActivity;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.service.MyLocation;
import com.ralrezo.driverapp.service.navigation.Navigator;
import com.ralrezo.driverapp.util.BitmapUitls;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.PhoneUtils;
import com.ralrezo.driverapp.util.SharedPreferencesUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.DialogUtils;
import com.ralrezo.driverapp.widget.GiveUpTransportDialog;
import com.ralrezo.driverapp.widget.MyGridViewForScorllView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The class serves as its own click listener for every wired view, as the presenter's view
 * contract, and as the photo grid adapter's callback for opening the picker.
 */
public class EWaybillInfoFragment extends BaseFragment<EWaybillPresenter> implements View.OnClickListener, EWaybillContract.View, GridViewCameraAdapter.OnStartChoosePicListener {

    /**
     * The bound fields are package-private because EWaybillInfoFragment$$ViewBinder assigns and
     * clears them directly; making them private would break the binding.
     */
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
    @BindView(R.id.text_transPortTag1)
    TextView text_transPortTag1;
    @BindView(R.id.text_time1)
    TextView text_time1;
    @BindView(R.id.text_shipperName)
    TextView text_shipperName;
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
    @BindView(R.id.text_time2)
    TextView text_time2;
    @BindView(R.id.text_up2_agin)
    TextView text_up2_agin;
    @BindView(R.id.MyGridViewForScorllView_show2)
    MyGridViewForScorllView MyGridViewForScorllView_show2;
    @BindView(R.id.linear_choosePic)
    LinearLayout linear_choosePic;
    /**
     * Unlike the show grids, which display photos from the server, this grid shows the driver's
     * own picks from realPath and hosts the add-photo entry that calls onStartChoose.
     */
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
    @BindView(R.id.text_onlyOne)
    TextView text_onlyOne;
    @BindView(R.id.relley_weight)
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
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.v1111111111)
    View v1111111111;
    @BindView(R.id.v222222222222)
    View v222222222222;
    @BindView(R.id.rl_shipper)
    RelativeLayout rl_shipper;
    @BindView(R.id.rl_navigation)
    RelativeLayout rl_navigation;
    @BindView(R.id.tv_navigation)
    TextView tv_navigation;
    @BindView(R.id.line_shipper)
    View line_shipper;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * state is copied from the fetched info bean in setData and then read again by the help switch
     * in setEWaybillData, so it must be set before that switch runs.
     */
    private int state;                           //状态
    /**
     * carriageBeen comes from the intent extras and is never refreshed from the server. Addresses,
     * names, phones and goods are all rendered from this object, not from the fetched bean.
     */
    private CarriageBean carriageBeen;       //送货单实体

    /**
     * The address strings start empty rather than null, so the equals checks in the navigation
     * click stay valid even before setData has filled them.
     */
    private String picArea = "";                 //发货地址
    private String PickAreaDtl = "";             //发货地址详情
    private String takeArea = "";                //收货地址
    private String takeAreaDtl = "";             //收货地址详情
    private String takePhone;                    //收货联系人电话
    private String pickPhone;                    //发货联系人电话
    /**
     * Apart from the button flags, these flags are only ever set to true in setData, and views are
     * only ever turned VISIBLE from them. A later reload therefore cannot hide a section that an
     * earlier load showed.
     */
    private boolean showChooseCar = false;
    private boolean showLoadweight = false;
    private boolean showunLoad = false;
    private boolean showLoad = false;
    /**
     * showBtn1 is cleared at the top of every setData call. showBtn2 and showBtn3 keep their
     * values across reloads unless state 5 or the abnormal path assigns them.
     */
    private boolean showBtn1 = false;
    private boolean showBtn2 = false;
    private boolean showBtn3 = false;
    private boolean showChoosPic = false;
    private boolean showLoadAgin1 = false;
    private boolean showLoadAgin2 = false;
    private boolean showShortWeight = false;
    private List<String> realPath = new ArrayList<>();    //多个图片的全局路径
    private final int IMAGE_REQUEST_CODE = 100;

    /**
     * unitName is reassigned in setData. setEWaybillData builds the weight labels only after
     * setData returns, so those labels already use this waybill's unit.
     */
    String unitName = "吨";                               //默认重量单位
    /**
     * id stays 0 when the intent carries no CarriageBean, and that 0 is still passed to the
     * presenter on every resume.
     */
    private int id;                                       //送货单号
    EWaybillInfoBean eWaybillInfoBean;                 //E运单实体类
    private GridViewCameraAdapter adapter1;
    /**
     * The location callback fills this in asynchronously. An upload started before a location fix
     * arrives stamps the photos with this default text instead.
     */
    String location = "无定位信息";                        //定位信息
    /**
     * Bundle.getInt returns 0 when the key is absent, so only an explicit 1 in the intent switches
     * the screen to give-up-only mode.
     */
    private int abnormalType = 0;                         //运单异常标记，1为异常
    /**
     * This is the request code for EvaluateActivity; onActivityResult finishes the host activity
     * when it comes back with RESULT_OK.
     */
    private int INVALUATE = 1;
    /**
     * This code is passed to PictureSelector and to every GridViewCameraAdapter, and
     * onActivityResult accepts picker results only under it.
     */
    private static final int REQUEST_CODE = 1000;
    /**
     * hidenLayout is set only in initData, from the intent's CarriageBean, and is not recomputed
     * when fresh data arrives.
     */
    private boolean hidenLayout = false;
    /**
     * mustChoosePic is never reassigned in this class, so the loading-photo check in onClick
     * always applies when showBtn1 is set.
     */
    private boolean mustChoosePic = true;

    public EWaybillInfoFragment() {
    }

    /**
     * The instance carries no arguments because everything it needs is read from the host
     * activity's intent in initData.
     */
    public static EWaybillInfoFragment getInstance() {
        EWaybillInfoFragment fragment = new EWaybillInfoFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading indicator goes up before the view exists; the data request itself is only
        // sent later, in onResume.
        showLoading("初始化...", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ewaybill_info, container, false);
        // Binding has to happen before initData and setListener, because choosePicture sets an
        // adapter on gridVie_up2 and setListener touches many bound views.
        ButterKnife.bind(this, view);
        initData();
        setListener();
        return view;
    }

    private void initData() {
        // The extras are read from the activity's intent, not from fragment arguments; the keys
        // are waybillBean for the CarriageBean and abnormalType for the flag.
        Bundle bundle = getActivity().getIntent().getExtras();
        carriageBeen = (CarriageBean) bundle.getSerializable("waybillBean");
        abnormalType = bundle.getInt("abnormalType");
        if (carriageBeen != null) {
            id = carriageBeen.getId();
            int extBIllState = carriageBeen.getExtBillState();
            //对运输中并且有修改装货地申请的，隐藏底部布局
            if (extBIllState == 5) {
                // All three conditions must hold, including a non-null change record, before the
                // bottom layout is hidden. That hiding is applied later, in setData.
                if (carriageBeen.getCarrierInfoChange() != null && carriageBeen.getCarrierInfoChange().getType() == 1 && carriageBeen.getCarrierInfoChange().getState() == 0) {
                    hidenLayout = true;
                }
            }
        }
        //照片选择配置
        choosePicture();
    }

    /**
     * 获取定位信息
     */
    public void getLocationInfo() {
        // Location tracking is started before the listener is registered. The listener only
        // overwrites location when a non-null result arrives, so a failed fix keeps the previous
        // text.
        MyLocation.start(getContext());
        MyLocation.getLocation(new MyLocation.LocationListener() {
            @Override
            public void getLocationSucceed(BDLocation bdLocation) {
                if (bdLocation != null) {
                    location = bdLocation.getAddrStr();
                }
            }
        });
    }

    @Override
    public void onStartChoose(int selectMax) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .compress(true)
                .maxSelectNum(selectMax)// 最大图片选择数量 int
                .selectionMode(2)// 多选
                .isCamera(true)   // 是否显示拍照按钮 true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .forResult(REQUEST_CODE);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are checked, so results for other request codes, or a cancelled picker,
        // leave realPath untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                String path;
                // Path choice: cut but not compressed uses the cut path; any compressed result
                // uses the compressed path; anything else uses the original. For example, an image
                // both cut and compressed takes the second branch and uploads the compressed file.
                if (selectList.get(i).isCut() && !selectList.get(i).isCompressed()) {
                    //裁剪过,未压缩
                    path = selectList.get(i).getCutPath();
                } else if (selectList.get(i).isCompressed() || (selectList.get(i).isCut() && selectList.get(i).isCompressed())) {
                    //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = selectList.get(i).getCompressPath();
                } else {
                    //原图
                    path = selectList.get(i).getPath();
                }
                String outPutPath = "file://" + path;
                Uri url = Uri.parse(outPutPath);
                realPath.add(url.toString());
            }
            // The adapter is rebuilt over the same realPath list after each pick, so the grid
            // shows the earlier picks plus the new ones.
            adapter1 = new GridViewCameraAdapter(realPath, getActivity(), REQUEST_CODE);
            adapter1.setOnStartChoosePicListener(this);
            gridVie_up2.setAdapter(adapter1);
        }
        // This is checked separately from the picker branch, so a request-code-1 result finishes
        // the host activity whatever the picker branch did.
        if (requestCode == INVALUATE && resultCode == Activity.RESULT_OK) {
            //评价
            getActivity().finish();
        }
    }

    /**
     * 图片选择
     */
    private void choosePicture() {
        // A fresh adapter is attached over the shared realPath list; onActivityResult later swaps
        // in a new adapter over that same list.
        adapter1 = new GridViewCameraAdapter(realPath, getActivity(), REQUEST_CODE);
        adapter1.setOnStartChoosePicListener(this);
        gridVie_up2.setAdapter(adapter1);
    }

    @Override
    public void onResume() {
        super.onResume();
        //加载数据
        presenter.getEDispatchInfo(id);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // Each registered view must have a matching case in onClick to do anything; views without
        // a case are accepted there and ignored.
        text_weight_unit.setOnClickListener(this);
        rl_navigation.setOnClickListener(this);
        image_call_send.setOnClickListener(this);
        image_call_takeMan.setOnClickListener(this);
        liner_callSend.setOnClickListener(this);
        liner_callTake.setOnClickListener(this);
        btn.setOnClickListener(this);
        iv_dispatch_back.setOnClickListener(this);
        tv_dispatch_help.setOnClickListener(this);
        ll_dispatch_closeHelp.setOnClickListener(this);
        ib_dispatch_next1.setOnClickListener(this);
        ib_dispatch_next2.setOnClickListener(this);
        ib_dispatch_next3.setOnClickListener(this);
        //输入框监听
        edit_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Input is capped at three decimals. For "12.34567", length 8 minus 1 minus dot
                // index 2 gives 5, which is above 3, so the text is cut to subSequence(0, 6),
                // "12.345", and the cursor moves to the end.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 3) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 4);
                        // Calling setText inside onTextChanged fires this watcher again. The
                        // shortened text has exactly three decimals, so the second pass changes
                        // nothing and the recursion stops.
                        edit_weight.setText(charSequence);
                        edit_weight.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0.". The re-entrant call then sees "0.", which matches
                // neither branch, so it stops there.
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

    //加载数据
    private void setData(EWaybillInfoBean eWaybillInfoBean) {
        // A null bean leaves every view as it was. The state number is read before the
        // carriageBeen check, so it is updated even when nothing else is rendered.
        if (eWaybillInfoBean == null) {
            return;
        }
        state = eWaybillInfoBean.getExtBillState();
        if (carriageBeen == null) {
            return;
        }
        // The load button flag is cleared before the switch so that only state 5 can turn it on in
        // this call; the other flags are only set here.
        showBtn1 = false;
        // States not listed here, including 0 to 4, change no flags and leave the help link as it
        // is. States 10 to 14 only hide the help link.
        switch (state) {
            case 5:
                // Location tracking starts only in states 5 and 7, the two states that set a
                // button flag for photo upload, so an address can be ready when the photos are
                // stamped.
                getLocationInfo();        //获取定位
                showLoadweight = true;    //实际运量
                showChoosPic = true;      //装货图片
                showBtn1 = true;          //立即装货按钮
                showBtn2 = false;
                showBtn3 = false;
                tv_dispatch_help.setVisibility(View.VISIBLE);
                break;
            case 6:
                showunLoad = true;
                showLoadweight = true;    //显示实际运量
                tv_dispatch_help.setVisibility(View.GONE);
                break;
            case 7:
                getLocationInfo();
                showLoadweight = true;    //显示实际运量
                showunLoad = true;
                showChoosPic = true;      //显示签收图片
                showBtn2 = true;          //确认送达按钮可见
                tv_dispatch_help.setVisibility(View.GONE);
                break;
            case 8:
                showunLoad = true;
                showLoadweight = true;    //显示实际运量
                showLoad = true;
                tv_dispatch_help.setVisibility(View.GONE);
                break;
            case 9:
                showunLoad = true;
                showLoad = true;
                tv_dispatch_help.setVisibility(View.GONE);
                break;
            case 10:
                tv_dispatch_help.setVisibility(View.GONE);
                break;
            case 11:
                tv_dispatch_help.setVisibility(View.GONE);
                break;
            case 12:
                tv_dispatch_help.setVisibility(View.GONE);
                break;
            case 13:
                tv_dispatch_help.setVisibility(View.GONE);
                break;
            case 14:
                tv_dispatch_help.setVisibility(View.GONE);
                break;
        }
        // This block runs after the switch, so the abnormal flag overrides whatever the state
        // chose: the weight and photo sections stay off and only the give-up button is flagged.
        if (abnormalType == 1) {
            //异常状态，只显示放弃按钮
            showLoadweight = false;    //实际运量
            showChoosPic = false;      //装货图片
            showBtn1 = false;
            showBtn2 = false;
            showBtn3 = true;
            ll_notice.setVisibility(View.VISIBLE);
            v1111111111.setVisibility(View.GONE);
            v222222222222.setVisibility(View.GONE);
        }
        // These blocks only ever turn sections visible. A section shown by an earlier load stays
        // visible even if this load did not set its flag.
        if (showChooseCar) {
            liner_chooseCar.setVisibility(View.VISIBLE);
        }
        if (showLoadweight) {
            liner_weight.setVisibility(View.VISIBLE);
        }
        if (showunLoad) {
            liner_load.setVisibility(View.VISIBLE);
        }
        if (showLoad) {
            liner_sure.setVisibility(View.VISIBLE);
        }
        if (showChoosPic) {
            linear_choosePic.setVisibility(View.VISIBLE);
        }
        if (showLoadAgin1) {
            text_up1_agin.setVisibility(View.VISIBLE);
        }
        if (showLoadAgin2) {
            text_up2_agin.setVisibility(View.VISIBLE);
            text_up2_describ.setVisibility(View.VISIBLE);
        }

        if (showShortWeight) {
            line_short_weight.setVisibility(View.VISIBLE);
        }
        if (hidenLayout) {
            ll_bottom.setVisibility(View.GONE);
        }
        // The first set flag wins, in the order load, deliver, give up. onClick and the navigation
        // tap test the flags in the same order, so the label always matches the action that runs.
        if (showBtn1) {
            btn.setVisibility(View.VISIBLE);
            btn.setText("立即装货");
            tv_navigation.setText("导航到出发地");
        } else if (showBtn2) {
            btn.setVisibility(View.VISIBLE);
            btn.setText("确认送达");
            tv_navigation.setText("导航到目的地");
        } else if (showBtn3) {
            btn.setVisibility(View.VISIBLE);
            btn.setText("确认放弃");
            tv_navigation.setText("导航到目的地");
        } else {
            tv_navigation.setText("导航到目的地");
        }

        if (carriageBeen == null) {
            return;
        }

        // unitName is refreshed before the goods text is built below, so every weight in that text
        // uses this waybill's unit.
        unitName = StringUtils.getString(carriageBeen.getUnitName(), "吨");

        //发货地址
        picArea = StringUtils.getString(carriageBeen.getPickArea());
        PickAreaDtl = StringUtils.getString(carriageBeen.getPickAreaDtl());
        text_address_send.setText(picArea);
        text_address_send_info.setText(PickAreaDtl);

        //收货地址
        takeArea = StringUtils.getString(carriageBeen.getTakeArea());
        takeAreaDtl = StringUtils.getString(carriageBeen.getTakeAreaDtl());
        text_address_recevie.setText(takeArea);
        text_address_recevie_info.setText(takeAreaDtl);

        //发货人
        text_sendMan.setText(StringUtils.getString(carriageBeen.getSendProName()));
        //发货人电话
        pickPhone = StringUtils.getString(carriageBeen.getSendProPhone());

        //收货人
        text_takeMan.setText(StringUtils.getString(carriageBeen.getTakeproName()));
        //收货人电话
        takePhone = StringUtils.getString(carriageBeen.getTakeProPhone());
        //送货单编号
        text_dispatch_code.setText(StringUtils.getString(carriageBeen.getCode()));
        //车牌号
        text_car_number.setText(StringUtils.getString(carriageBeen.getCarNum()));
        //我的报价
        text_myprice_2.setText(carriageBeen.getOffer() + "元/" + StringUtils.getString(carriageBeen.getUnitName()));

        //承运人
        text_shipperName.setText(StringUtils.getString(carriageBeen.getCarrierName()));
        // Both a null and an empty carrier name hide the carrier row and its divider line.
        if (carriageBeen.getCarrierName() == null || "".equals(carriageBeen.getCarrierName())) {
            rl_shipper.setVisibility(View.GONE);
            line_shipper.setVisibility(View.GONE);
        }
        //货物列表
        if (carriageBeen.getExtWaybillGoodses() == null || carriageBeen.getExtWaybillGoodses().isEmpty()) {
        } else {
            // Each good becomes one line: name, a slash, weight plus unit, then a bracket holding
            // only the dimensions above zero, in metres. Lines are joined with newlines and none
            // follows the last, so three goods give two newlines.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < carriageBeen.getExtWaybillGoodses().size(); i++) {
                stringBuffer.append(StringUtils.getString(carriageBeen.getExtWaybillGoodses().get(i).getProName()) + "/");
                stringBuffer.append(carriageBeen.getExtWaybillGoodses().get(i).getWeight() + unitName);
                // The bracket is opened only when at least one dimension is positive, so a good
                // with no dimensions gets no empty brackets.
                if (carriageBeen.getExtWaybillGoodses().get(i).getLength() > 0.0 || carriageBeen.getExtWaybillGoodses().get(i).getWidth() > 0.0 || carriageBeen.getExtWaybillGoodses().get(i).getHeight() > 0.0) {
                    stringBuffer.append("(");
                    if (carriageBeen.getExtWaybillGoodses().get(i).getLength() > 0.0) {
                        stringBuffer.append("长" + carriageBeen.getExtWaybillGoodses().get(i).getLength() + "米");
                    }
                    if (carriageBeen.getExtWaybillGoodses().get(i).getWidth() > 0.0) {
                        stringBuffer.append("宽" + carriageBeen.getExtWaybillGoodses().get(i).getWidth() + "米");
                    }
                    if (carriageBeen.getExtWaybillGoodses().get(i).getHeight() > 0.0) {
                        stringBuffer.append("高" + carriageBeen.getExtWaybillGoodses().get(i).getHeight() + "米");
                    }
                    stringBuffer.append(")");
                }
                if (i != carriageBeen.getExtWaybillGoodses().size() - 1) {
                    stringBuffer.append("\n");
                }
            }
            text_goods_info1l.setText(stringBuffer);
        }

        //平台货源隐藏承运人
        if (carriageBeen.getResourceLabel() != null){
            if (carriageBeen.getResourceLabel().equals("平台货源")) {
                rl_shipper.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void setEWaybillData(EWaybillInfoBean eWaybillInfoBean) {
        if (eWaybillInfoBean == null) {
            return;
        }
        this.eWaybillInfoBean = eWaybillInfoBean;
        setData(eWaybillInfoBean);

        //要求
        if (eWaybillInfoBean.getRequirement() != null) {
            text_transPortTag1.setText(StringUtils.getString(eWaybillInfoBean.getRequirement().getLabels(), "无"));
            text_require.setText(StringUtils.getString(eWaybillInfoBean.getRequirement().getRemark(), "无"));
        }

        //运输量
        if (eWaybillInfoBean.getActualNum() > 0.0) {
            text_load_weight.setText("实际运输量" + eWaybillInfoBean.getActualNum() + unitName);
            text_load_weight1.setText("实际运输量" + eWaybillInfoBean.getActualNum() + unitName);
        }
        if (eWaybillInfoBean.getActualNum() > 0.0) {
            // Filling the input fires the TextWatcher, so an amount with more than three decimals
            // is shortened there.
            edit_weight.setText(String.valueOf(eWaybillInfoBean.getActualNum()));
        }
        //时间
        if (eWaybillInfoBean.getCreationTime() != null) {
            // The pattern accepts a four-digit year not starting with 0, a one- or two-digit month
            // and day, optional letters with surrounding whitespace, then hour and minute. The
            // same pattern is used for all three time fields.
            String string1 = StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(eWaybillInfoBean.getCreationTime(), "T", " ");
            text_time1.setText(string1);
        }
        if (eWaybillInfoBean.getLoadingTime() != null) {
            String string1 = StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(eWaybillInfoBean.getLoadingTime(), "T", " ");
            time1.setText(string1);
        }
        if (eWaybillInfoBean.getUnLoadingTime() != null) {
            String string1 = StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(eWaybillInfoBean.getUnLoadingTime(), "T", " ");
            text_time2.setText(string1);
        }
        //照片加载
        if (eWaybillInfoBean.getLoadingPic() != null && !eWaybillInfoBean.getLoadingPic().isEmpty()) {
            // This local list shadows the field, so photos already on the server never enter the
            // upload list that onClick reads.
            List<String> realPath = new ArrayList<>();
            for (CreateJFileDtoBean createJFileDtoBean : eWaybillInfoBean.getLoadingPic()) {
                if (createJFileDtoBean.getDomain() != null && createJFileDtoBean.getPath() != null && createJFileDtoBean.getSuName() != null) {
                    realPath.add(createJFileDtoBean.getDomain() + createJFileDtoBean.getPath() + createJFileDtoBean.getSuName());
                } else {
                    // An entry missing its domain, path or name still takes a slot as null, so
                    // each grid position keeps matching the server's photo order.
                    realPath.add(null);
                }
            }
            MyGridViewForScorllView_show1.setAdapter(new GrdivewAdapter(realPath, getContext()));
        }
        if (eWaybillInfoBean.getUnloadingPic() != null && !eWaybillInfoBean.getUnloadingPic().isEmpty()) {
            List<String> realPath = new ArrayList<>();
            for (CreateJFileDtoBean createJFileDtoBean : eWaybillInfoBean.getUnloadingPic()) {
                if (createJFileDtoBean.getDomain() != null && createJFileDtoBean.getPath() != null && createJFileDtoBean.getSuName() != null) {
                    realPath.add(createJFileDtoBean.getDomain() + createJFileDtoBean.getPath() + createJFileDtoBean.getSuName());
                } else {
                    realPath.add(null);
                }
            }
            MyGridViewForScorllView_show2.setAdapter(new GrdivewAdapter(realPath, getContext()));
        }
        //根据状态显示帮助
        if (SharedPreferencesUtils.get("waybillHelp") == null) {
            switch (state) {
                case 0:
                    rl_dispatch_help.setVisibility(View.VISIBLE);
                    iv_dispatch_help.setVisibility(View.VISIBLE);
                    ll_dispatch.setVisibility(View.GONE);
                    // A single-dispatch waybill starts on a different image and offers next2
                    // straight away, skipping the first step.
                    if (carriageBeen.getOnlyOneDispatch() == 1) {
                        iv_dispatch_help.setImageResource(R.drawable.put_single1);
                        ib_dispatch_next1.setVisibility(View.GONE);
                        ib_dispatch_next2.setVisibility(View.VISIBLE);
                        ib_dispatch_next3.setVisibility(View.GONE);
                        ll_dispatch_closeHelp.setVisibility(View.GONE);
                    } else {
                        iv_dispatch_help.setImageResource(R.drawable.putgood1);
                        ib_dispatch_next1.setVisibility(View.VISIBLE);
                        ib_dispatch_next2.setVisibility(View.GONE);
                        ib_dispatch_next3.setVisibility(View.GONE);
                        ll_dispatch_closeHelp.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    rl_dispatch_help.setVisibility(View.VISIBLE);
                    iv_dispatch_help.setVisibility(View.VISIBLE);
                    ll_dispatch.setVisibility(View.GONE);
                    // The isShort flag swaps which step is offered first: next1 for the short
                    // case, next2 otherwise.
                    if (carriageBeen.isShort()) {
                        iv_dispatch_help.setImageResource(R.drawable.ensure_isshort1);
                        ib_dispatch_next1.setVisibility(View.VISIBLE);
                        ib_dispatch_next2.setVisibility(View.GONE);
                        ib_dispatch_next3.setVisibility(View.GONE);
                        ll_dispatch_closeHelp.setVisibility(View.GONE);
                    } else {
                        iv_dispatch_help.setImageResource(R.drawable.ensure_trans1);
                        ib_dispatch_next1.setVisibility(View.GONE);
                        ib_dispatch_next2.setVisibility(View.VISIBLE);
                        ib_dispatch_next3.setVisibility(View.GONE);
                        ll_dispatch_closeHelp.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    rl_dispatch_help.setVisibility(View.GONE);
                    iv_dispatch_help.setVisibility(View.GONE);
                    ll_dispatch.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            ll_dispatch.setVisibility(View.VISIBLE);
            rl_dispatch_help.setVisibility(View.GONE);
        }
        //添加标记
        SharedPreferencesUtils.save("waybillHelp", 1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                //上传运输单据
                Date date = new Date();
                // The timestamp is accurate to the second and is joined with the photo index to
                // form the file names. Two taps within the same second produce the same names.
                SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
                String time = sf.format(date);
                // The checks run in order (vehicle, weight, photos), and the first failure shows a
                // toast and returns before any upload or dialog.
                if (showChooseCar) {
                    if (text_choosecar.getText().toString().equals("点击选择车辆")) {
                        showToast("liner_chooseCar装货车辆");
                        return;
                    }
                }

                // The weight is required whenever the weight section is flagged; it is checked for
                // the exact empty string only.
                if (showLoadweight) {
                    if (edit_weight.getText().toString().equals("")) {
                        showToast("请输入实际运量");
                        return;
                    }

                }
                // The load flag takes precedence. The delivery photo check only runs when the load
                // flag is off, and it ignores mustChoosePic.
                if (showBtn1) {
                    if (mustChoosePic) {
                        if (realPath.size() < 1) {
                            showToast("请至少上传一张装货码单");
                            return;
                        }
                    }
                } else if (showBtn2) {
                    if (realPath.size() < 1) {
                        showToast("请至少上传一张签收码单");
                        return;
                    }
                }
                // In the abnormal path the weight and photo flags and both upload flags are false,
                // so the checks above pass and the give-up path is reached directly.
                if (showBtn3) {
                    //放弃运输
                    new GiveUpTransportDialog.Builder(getContext()).setListener(text -> {
                        if (text == null || text.equals("")) {
                            ToastUtil.showDesignToast("请说明放弃运输原因", 10000);
                        } else {
                            //弹出确定放弃弹窗
                            new DialogUtils.Builder(getContext())
                                    .setStyle(DialogUtils.DEFAULT_STYLE)
                                    .setMessage("确定放弃此次运输?" +
                                    "\n如您放弃运输，将会扣除您的300元保证金!")
                                    .setPositveButton("确定", new DialogUtils.CallbackListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The give-up request uses the fetched bean's id, not
                                            // carriageBeen's id. Without fetched data the confirm
                                            // tap does nothing.
                                            if (eWaybillInfoBean != null) {
                                                showLoading("", false);
                                                presenter.giveUp(text, eWaybillInfoBean.getId());
                                            }
                                        }
                                    }).creat().show();
                        }
                    }).creat().show();
                } else {
                    // Every picked URI is turned back into a file path and compressed to a new
                    // JPEG named from the timestamp and index, with the current location text
                    // passed along. For example, the photo at index 2 gets "2" before the ".jpg".
                    List<String> realPath1 = new ArrayList<>();
                    for (int i = 0; i < realPath.size(); i++) {
                        realPath1.add(BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(realPath.get(i))),
                                ConstUri.FILE_PICTURE_SOURCE + "RalrezoDriver" + time + i + ".jpg",
                                90,
                                true,
                                location));
                    }
                    // Type 1 marks a loading upload and type 2 a delivery upload. Both send
                    // carriageBeen's id and the trimmed weight text parsed as a Double.
                    if (showBtn1) {
                        showLoading("上传中...", false);
                        presenter.uploadData1(carriageBeen.getId(), realPath1, 1, new Double(edit_weight.getText().toString().trim()));
                    } else if (showBtn2) {
                        showLoading("上传中...", false);
                        presenter.uploadData1(carriageBeen.getId(), realPath1, 2, new Double(edit_weight.getText().toString().trim()));
                    }
                }
                break;
            case R.id.liner_callSend:
                //打电话
                if (carriageBeen.getSendProPhone() == null) {
                    showToast("没有发货人电话");
                    return;
                }
                PhoneUtils.callPhone(getContext(), carriageBeen.getSendProPhone());
                break;
            case R.id.liner_callTake:
                //打电话
                if (carriageBeen.getTakeProPhone() == null) {
                    showToast("没有收货人电话");
                    return;
                }
                PhoneUtils.callPhone(getContext(), carriageBeen.getTakeProPhone());
                break;
            case R.id.iv_dispatch_back:
                getAcivityyy().finish();
                break;

            // Opening help from the link always starts at the first general image, whatever the
            // dispatch type.
            case R.id.tv_dispatch_help:
                rl_dispatch_help.setVisibility(View.VISIBLE);
                iv_dispatch_help.setVisibility(View.VISIBLE);
                ll_dispatch.setVisibility(View.GONE);
                iv_dispatch_help.setImageResource(R.drawable.putgood1);
                ib_dispatch_next1.setVisibility(View.VISIBLE);
                ib_dispatch_next2.setVisibility(View.GONE);
                ib_dispatch_next3.setVisibility(View.GONE);
                ll_dispatch_closeHelp.setVisibility(View.GONE);

                break;
            // The next1 case falls through into next2, which immediately overwrites these
            // settings. A tap on next1 therefore ends in the same state as a tap on next2.
            case R.id.ib_dispatch_next1:
                ib_dispatch_next1.setVisibility(View.GONE);
                ib_dispatch_next2.setVisibility(View.VISIBLE);
                ib_dispatch_next3.setVisibility(View.GONE);
                ll_dispatch_closeHelp.setVisibility(View.GONE);
                iv_dispatch_help.setImageResource(R.drawable.putgood2);
                //无break，继续执行下一步
            case R.id.ib_dispatch_next2:
                ib_dispatch_next1.setVisibility(View.GONE);
                ib_dispatch_next2.setVisibility(View.GONE);
                // The final step offers next3 only while the help flag is unsaved; otherwise only
                // the close control appears.
                if (SharedPreferencesUtils.get("waybillHelp") == null) {
                    ib_dispatch_next3.setVisibility(View.VISIBLE);
                } else {
                    ib_dispatch_next3.setVisibility(View.GONE);
                }
                ll_dispatch_closeHelp.setVisibility(View.VISIBLE);
                iv_dispatch_help.setImageResource(R.drawable.putgood3);

                break;
            case R.id.ib_dispatch_next3:
                rl_dispatch_help.setVisibility(View.GONE);
                ll_dispatch.setVisibility(View.VISIBLE);
                // Finishing the walk-through saves the same flag as setEWaybillData, so the
                // automatic help is not shown again.
                SharedPreferencesUtils.save("waybillHelp", 1);
                break;
            case R.id.ll_dispatch_closeHelp:
                rl_dispatch_help.setVisibility(View.GONE);
                ll_dispatch.setVisibility(View.VISIBLE);
                break;
            // The target follows the same flag order as the button label: the pick-up address for
            // load, otherwise the receiving address. Navigation is refused only when both parts of
            // the address are empty.
            case R.id.rl_navigation:
                if (showBtn1) {
                    if (picArea.equals("") && PickAreaDtl.equals("")) {
                        ToastUtil.showDesignToast("没有发货地址，无法导航", 1000);
                    } else {
                        //导航到装货地，发货地址
                        Navigator.start(getContext(), picArea, PickAreaDtl);
                    }
                } else if (showBtn2) {
                    //导航到收货地址
                    if (takeArea.equals("") && takeAreaDtl.equals("")) {
                        ToastUtil.showDesignToast("没有收货地址，无法导航", 1000);
                    } else {
                        Navigator.start(getContext(), takeArea, takeAreaDtl);
                    }
                } else {
                    //导航到收货地址
                    if (takeArea.equals("") && takeAreaDtl.equals("")) {
                        ToastUtil.showDesignToast("没有收货地址，无法导航", 1000);
                    } else {
                        Navigator.start(getContext(), takeArea, takeAreaDtl);
                    }
                }

                break;
        }
    }


    @Override
    public void evaluateCarrier() {
        // The dialog can only be dismissed with its single button, because outside touches are
        // disabled.
        new DialogUtils.Builder(getContext())
                .setOnlyPositive()
                .setOutTouch(false)
                .setMessage("货物送达成功！快去评价货主吧！")
                .setPositveButton("确定", new DialogUtils.CallbackListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putSerializable("waybillBean", carriageBeen);
                        // The evaluation screen gets type 2 and the same CarriageBean under the
                        // key that initData reads. It is started for a result under INVALUATE.
                        IntentUtils.startActivityForResult(EWaybillInfoFragment.this, EvaluateActivity.class, bundle, INVALUATE);
                        getActivity().finish();
                    }
                })
                .creat().show();
    }

    @Override
    public void returnMian() {
        // This presenter callback hands off to returnActivity, which is inherited from
        // BaseFragment.
        returnActivity();
    }

    @Override
    public Activity getAcivityyy() {
        // This is the contract method through which the presenter reaches the host activity;
        // iv_dispatch_back also uses it to finish that activity.
        return getActivity();
    }

    @Override
    public EWaybillPresenter createPresenter() {
        // This is BaseFragment's hook for building the presenter that onResume, onClick and the
        // give-up dialog use through the presenter field.
        return new EWaybillPresenter();
    }
}

/*
 * Shows the driver's profile screen: name, phone, avatar, car and waybill counts and review
 * status, plus buttons that open other screens. On each resume it asks the presenter for driver
 * info and may show a prompt to add a car; the presenter answers through setData, setDispatchCount
 * or fail. setData caches the bean, stores it in DataModel and translates auditState into
 * mAuthState, which onClick reads to choose which activity the personal-info row opens. Views are
 * bound with Butter Knife in onCreateView, and every clickable view except text_fail routes to the
 * single onClick switch.
 */
package com.ralrezo.driverapp.client.personal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.NewPersonCenterBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.carmannge.CarMannageActivity;
import com.ralrezo.driverapp.client.carmannge.addcar.AddCarActivity;
import com.ralrezo.driverapp.client.mycopilot.MyCopilotActivity;
import com.ralrezo.driverapp.client.nullcar.NullCarActivity;
import com.ralrezo.driverapp.client.personal.head.HeadAcitivty;
import com.ralrezo.driverapp.client.personal.panRegister.PanRegisterActivity;
import com.ralrezo.driverapp.client.personal.personalinfo.ApproveingActivity;
import com.ralrezo.driverapp.client.personal.personalinfo.PesonalInfoActivity;
import com.ralrezo.driverapp.client.personal.setting.SetActivity;
import com.ralrezo.driverapp.consts.ConstValue;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.NetUtil;
import com.ralrezo.driverapp.util.NormalDialog;
import com.ralrezo.driverapp.util.PhoneUtils;
import com.ralrezo.driverapp.util.SharedPreferencesUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.mCircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PersonalFragment extends BaseFragment<PersonalPresenter> implements PersonalContact.View, View.OnClickListener {

    private static final String TAG = "PersonalFragment";
    @BindView(R.id.liner_renzheng)
    LinearLayout liner_renzheng;
    @BindView(R.id.text_renzheng)
    TextView text_renzheng;
    @BindView(R.id.image_icon)
    mCircleImageView image_icon;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_car_number)
    TextView text_car_number;
    @BindView(R.id.text_yunshu_number)
    TextView text_yunshu_number;
    @BindView(R.id.image_setting)
    ImageButton image_setting;
    @BindView(R.id.btn_carMannge)
    Button btn_carMannge;
    @BindView(R.id.btn_nullcar)
    Button btn_nullcar;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.btn_myShotgun)
    Button btn_myShotgun;
    @BindView(R.id.relley_call_phone)
    RelativeLayout relley_call_phone;
    @BindView(R.id.rellay_personalInfo)
    RelativeLayout rellay_personalInfo;
    @BindView(R.id.text_fail)
    TextView text_fail;
    @BindView(R.id.tv_recognize_code)
    TextView tv_recognize_code;
    @BindView(R.id.rl_recognize_code)
    RelativeLayout rl_recognize_code;
    /**
     * Set in onCreate and read only by onHiddenChanged, which uses it for logging.
     */
    private boolean isOncreate = false;
    /**
     * Holds the last value read from the "applied" preference in showCarInfoDialog.
     */
    private int applied;
    /**
     * Holds the latest bean from setData; it is null until the first reply and again after a null
     * reply, which changes how fail and onClick behave.
     */
    private NewPersonCenterBean mNewPersonCenterBean;

    /**
     * Screen-local status derived from auditState in setData: -1 until the first bean arrives, -2
     * for an unknown auditState, and 0 for under review.
     */
    private int mAuthState = -1;
    private boolean onPause = false;

    /**
     * Plain factory that attaches no arguments bundle.
     */
    public static PersonalFragment getInstance() {
        PersonalFragment payRecordFragment = new PersonalFragment();
        return payRecordFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Binding must happen before setListener, which calls methods on the bound fields.
        ButterKnife.bind(this, view);


        setListener();
        return view;
    }



    /**
     * 尚未添加过车辆
     */
    private void showCarInfoDialog() {
        // The "applied" preference acts as a one-shot flag: when it is 1 the check runs and the
        // flag is reset to 0, so the prompt appears at most once each time the flag is set.
        applied = (int) SharedPreferencesUtils.get("applied");
        if (applied == 1) {
            // A car state of 0 in DataModel is treated as having no usable car, which is what the
            // dialog tells the driver.
            if (DataModel.getInstance().getCarState() == 0) {
                new NormalDialog.Builder(getContext())
                        .setIcon(R.mipmap.icon_orders)
                        .setTitle("您还没有可用车辆")
                        .setMessage("前往认证后才可参与竞价和抢单！")
                        .setNegativeButton("去认证", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog's only button opens the add-car screen and then
                                // closes the dialog.
                                IntentUtils.startActivity(getContext(), AddCarActivity.class);
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
            // Reset even when a car exists, so later resumes skip the check until something saves
            // 1 again.
            SharedPreferencesUtils.save("applied", 0);
        }
    }



    /**
     * Every listener is this fragment, so onClick must switch on the view id; text_fail instead
     * gets its own listener in fail.
     */
    private void setListener() {
        image_setting.setOnClickListener(this);
        btn_carMannge.setOnClickListener(this);
        btn_nullcar.setOnClickListener(this);
        btn_myShotgun.setOnClickListener(this);
        relley_call_phone.setOnClickListener(this);
        rellay_personalInfo.setOnClickListener(this);
        rl_recognize_code.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        image_icon.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOncreate = true;
        Log.i(TAG, "onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is re-requested on every resume, so changes made on other screens appear
        // when the driver returns here.
        presenter.getDriverInfo();
        // Runs right after the request is sent, without waiting for the reply, so it uses whatever
        // car state DataModel already holds.
        showCarInfoDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs; hiding or showing the fragment triggers no reload, unlike onResume.
        if (hidden && isOncreate) {
            LogUtil.d("onResume-PersonalFragment");
        } else {
            Log.i(TAG, "onPause111");

        }
    }


    @Override
    public PersonalPresenter createPresenter() {
        return new PersonalPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }


    @Override
    public void onClick(View v) {
        // Created for every click, although only the personal-info case fills it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_carMannge:
                IntentUtils.startActivity(this, CarMannageActivity.class);
                break;
            case R.id.btn_myShotgun:
                IntentUtils.startActivity(this, MyCopilotActivity.class);
                break;
            case R.id.btn_nullcar:
                IntentUtils.startActivity(this, NullCarActivity.class);
                break;
            case R.id.btn_register:
                IntentUtils.startActivity(this, PanRegisterActivity.class);
                break;

            case R.id.image_setting:
                IntentUtils.startActivity(this, SetActivity.class);
                break;
            case R.id.rellay_personalInfo:
                // 0: 认证中
                if (mAuthState == 0) {
                    // Under review: opens the approving screen with type 1 instead of the info
                    // screen.
                    bundle.putInt("type", 1);
                    IntentUtils.startActivity(this, ApproveingActivity.class, bundle, false);
                } else if (mNewPersonCenterBean != null) {
                    bundle.putInt("mAuthState", mNewPersonCenterBean.auditState);
                    IntentUtils.startActivity(this, PesonalInfoActivity.class, bundle, false);
                }
                break;
            case R.id.relley_call_phone:
                // Dials the fixed number from ConstValue through PhoneUtils.
                PhoneUtils.callPhone(getContext(), ConstValue.PHONE);

                break;
            case R.id.image_icon:
                Intent intent = new Intent(getContext(),HeadAcitivty.class);
                // An empty string is passed when no bean or no avatar URL is loaded, so
                // HeadAcitivty always gets a non-null url extra.
                intent.putExtra("url",mNewPersonCenterBean != null && !TextUtils.isEmpty(mNewPersonCenterBean.headPortraitPic) ? mNewPersonCenterBean.headPortraitPic : "");
                startActivity(intent);
                break;
        }

    }

    /**
     * Shared by every avatar load in setData; a failed load shows img_default_head, while a
     * missing URL shows img_default_head_person instead.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.img_default_head)            //设置图片加载或解码过程中发生错误显示的图片
            .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)                          //设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565)        // 设置最常用的图片格式，RGB_565比ARGB_8888要少用一半内存。
            .build();

    @Override
    public void setData(NewPersonCenterBean data) {
        // The error text is hidden before the null check, so even a null reply clears a shown
        // error.
        text_fail.setVisibility(View.GONE);

        mNewPersonCenterBean = data;
        // The cache is overwritten first, so a null reply leaves no bean for onClick or fail to
        // use.
        if (mNewPersonCenterBean == null) return;
        text_name.setText(StringUtils.getString(mNewPersonCenterBean.name));
        text_phone.setText(StringUtils.getString(mNewPersonCenterBean.phone));
        if (!TextUtils.isEmpty(mNewPersonCenterBean.headPortraitPic)) {
            ImageLoader.getInstance().displayImage(mNewPersonCenterBean.headPortraitPic, image_icon, options);
        } else {
            image_icon.setImageResource(R.mipmap.img_default_head_person);
        }

        // Counts get a unit suffix appended, for example carCount 3 becomes "3辆" and waybillCount
        // 12 becomes "12次".
        text_car_number.setText(mNewPersonCenterBean.carCount + "辆");
        text_yunshu_number.setText(mNewPersonCenterBean.waybillCount + "次");
        //保存个人信息
        DataModel.getInstance().savePersonalInfo(mNewPersonCenterBean);
        // auditState and mAuthState use different numbering: 0→1 not verified, 1→0 under review,
        // 2→3 verified, 3→2 failed; for example, auditState 1 sets mAuthState 0, which onClick
        // treats as under review.
        switch (mNewPersonCenterBean.auditState) {
            case 0:
                mAuthState = 1;
                text_renzheng.setText("未认证");
                break;
            case 1:
                mAuthState = 0;
                text_renzheng.setText("认证中");
                break;
            case 2:
                mAuthState = 3;
                text_renzheng.setText("已认证");
                break;
            case 3:
                mAuthState = 2;
                text_renzheng.setText("认证失败");
                break;
            default:
                // An unknown state leaves the previous status text in place.
                mAuthState = -2;
                break;


        }
    }

    @Override
    public void setDispatchCount(int carCount, int waybillCount) {
        // Writes the same two TextViews as setData, so whichever call runs last decides the counts
        // shown.
        text_car_number.setText(carCount + "辆");
        text_yunshu_number.setText(waybillCount + "次");
    }

    @Override
    public void fail(String msg) {
        // The network-error message is always shown; any other message is shown only when no
        // profile has loaded, so an already loaded profile stays visible without an error line.
        if (msg.equals("网络错误，请设置网络")) {
            text_fail.setText(msg);
            text_fail.setVisibility(View.VISIBLE);
        } else if (mNewPersonCenterBean == null) {
            text_fail.setText(msg);
            text_fail.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every failure and captures this msg, so a tap acts on the
        // most recent error.
        text_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the network message a tap opens the network settings; otherwise it retries
                // getDriverInfo and hides the text right away.
                if (msg.equals("网络错误，请设置网络")) {
                    NetUtil.openSetting(getContext());
                } else {
                    presenter.getDriverInfo();
                    text_fail.setVisibility(View.GONE);
                }
            }
        });

    }


}

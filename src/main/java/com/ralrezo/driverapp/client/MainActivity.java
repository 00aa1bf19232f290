/*
 * Hosts the main screen: five tab fragments share one content frame, tabs switch on taps on
 * overlay views, and badges count goods and waybills. onCreate binds views, builds the fragment
 * list and wires the clicks. It then applies the launching intent's type extra, which onNewIntent
 * reapplies later. Every tab change goes through setChecked, which updates the radio buttons and
 * sends logged-out users to login for the waybill, store and personal tabs. setChecked then calls
 * showFragment to swap fragments. Startup also checks the overlay permission, queries a fence
 * status and shows an update dialog.
 */
package com.ralrezo.driverapp.client;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.fence.MonitoredStatusByLocationRequest;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseActivity;
import com.ralrezo.driverapp.client.goods.GoodsFragment;
import com.ralrezo.driverapp.client.home.HomeFragment;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.client.personal.PersonalFragment;
import com.ralrezo.driverapp.client.store.StoreFragment;
import com.ralrezo.driverapp.client.waybill.WaybillFragment;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.listener.CustomOnFenceListener;
import com.ralrezo.driverapp.util.CheckUtils;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.LastNotifycationDialog;
import com.ralrezo.driverapp.util.MyActivityManager;
import com.ralrezo.driverapp.util.NormalDialog;
import com.ralrezo.driverapp.util.SharedPreferencesUtils;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.util.WaitNotifycationDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so the five tab overlay views share one click handler.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.frame_content)
    FrameLayout frame_content;

    @BindView(R.id.btn_home1)
    RadioButton btn_home1;

    @BindView(R.id.btn_goods1)
    RadioButton btn_goods1;

    @BindView(R.id.btn_waybill1)
    RadioButton btn_waybill1;

    @BindView(R.id.btn_store)
    RadioButton btn_store;

    @BindView(R.id.btn_personal1)
    RadioButton btn_personal1;

    @BindView(R.id.goods_num)
    TextView goods_num;

    @BindView(R.id.waybill_num)
    TextView waybill_num;

    @BindView(R.id.relley1)
    RelativeLayout relley1;

    @BindView(R.id.relley2)
    RelativeLayout relley2;

    @BindView(R.id.relley3)
    RelativeLayout relley3;

    @BindView(R.id.relley4)
    RelativeLayout relley4;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.view3)
    View view3;

    @BindView(R.id.view4)
    View view4;

    @BindView(R.id.view5)
    View view5;

    @BindView(R.id.frame_bottom)
    FrameLayout frame_bottom;

    NormalDialog.Builder logout;

    private HomeFragment homeFragment; // 主页面
    private GoodsFragment gooodsFragment; // 附近货源
    private PersonalFragment personalFragment; //个人中心
    private WaybillFragment waybillFragment; //运单中心
    private StoreFragment storeFragment;//商城
    private FragmentTransaction fragmentTransaction;
    /**
     * List position is the tab index. initData adds home, waybill, goods, store and personal in
     * that order, matching the FRAGMENT_ constants, so reordering one without the other shows the
     * wrong tab.
     */
    private List<Fragment> fragments = new ArrayList<>();//将需要切换的放在一起
    /**
     * currentFragmentIndex is the tab actually shown, and selectedFragmentIndex is the one
     * requested. setChecked updates the selected index first and copies it to current only after
     * showFragment has run.
     */
    private int currentFragmentIndex = 0; //当前显示的Fragment的Index;
    private int selectedFragmentIndex = 0; //点击选中Fragment的Index;

    /*==========
    悬浮窗 权限
    ===============*/
    public static int OVERLAY_PERMISSION_REQ_CODE = 124;

    /*============================
    主页面判断用户是否登陆，选项发生变化
    ================================*/

    public static final int FRAGMENT_HOME = 0;
    /**
     * These values double as indices into fragments, so they must stay 0 to 4 in the order
     * initData adds the fragments.
     */
    public static final int FRAGMENT_WAYBILL = 1;
    public static final int FRAGMENT_GOODS = 2;
    public static final int FRAGMENT_STORE = 3;
    public static final int FRAGMENT_PERISONAL = 4;

    /**
     * Request code passed with the batched runtime permission request in getPersimmions.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    private int type; //0表示默认，1表示跳转到找货，2表示跳转到运单，3表示跳转到个人中心
    private int applied;//为1时保存applied标记

    /**
     * True when goods was the last tab chosen, so a logged-out user blocked from another tab
     * returns to goods rather than home.
     */
    private boolean goodsChecked = false;

    /**
     * Set through setOnTimeOutListener and notified only when an intent with type 1 arrives, after
     * the goods tab has been selected.
     */
    private TimeOutListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, and pans the window rather than
        // resizing it when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, so every required id exists. It must also
        // precede setLisenter, which uses the bound overlay views.
        ButterKnife.bind(this);
        // Resets the stored applied flag on every creation. getData below can set it back to 1
        // from the intent, so this reset has to run first.
        SharedPreferencesUtils.save("applied", 0);

        initData();
        setLisenter();
        // Runs after initData because setChecked needs the filled fragments list to switch to the
        // tab the intent asks for.
        getData(getIntent());

        // Settings.canDrawOverlays exists only from API 23, hence the version guard. Any exception
        // from the request is printed and startup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //动态申请悬浮窗权限
            try {
                requestDrawOverLays();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DataModel.getInstance().saveFirstState(true);

        // Registers this activity with the activity manager, so a later finishAllActivity, as in
        // MainActivityNew.skipToLogin, also closes it.
        MyActivityManager.getInstance().pushOneActivity(this);
        StatService.onEvent(this, "home_page", "进入首页", 1);

        initTest();
        // Passes true on each creation, so the update-download dialog is the one shown.
        showNotifyDialog(true);
    }

    /**
     * With true, the dialog's confirm button opens a download page through an ACTION_VIEW intent
     * and its cancel button dismisses it. With false, a one-button notice is shown that only
     * dismisses.
     */
    private void showNotifyDialog(boolean installLastVersion){
        if (installLastVersion){
            //显示要安装最新版本的dialog
            LastNotifycationDialog.Builder builder = new LastNotifycationDialog.Builder(this);
            builder.setEnsureListener("去下载", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://admin.example/paihaoApp/DownLoad/newDriver.html");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            });
            builder.setCancelListener("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        else {
            WaitNotifycationDialog.Builder builder = new WaitNotifycationDialog.Builder(this);
            builder.setEnsureListener("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Asks the trace service whether a fixed coordinate, given as bd09ll, is inside monitored
     * fences for this app's tag and service id. The answer is delivered to the
     * CustomOnFenceListener created here.
     */
    private void initTest() {
        //查询某一经纬度周边是否处于轨迹围栏内

        // 创建请求实例
        LatLng location = new LatLng(30.696209,104.056918);
        MonitoredStatusByLocationRequest request = MonitoredStatusByLocationRequest.buildServerRequest(DriverApp.getInstance().getTag(), DriverApp.BAIDU_SERVICE_ID, "default",
                null, location,
                CoordType.bd09ll, 0, 1);

        // 调用查询接口
        CustomOnFenceListener listener = new CustomOnFenceListener() {
        };
        new LBSTraceClient(MainActivity.this).queryMonitoredStatusByLocation(request, listener);
    }

    /**
     * Stores in DataModel whether the app may draw over other apps. If it may not, false is stored
     * first and the system overlay settings page for this package opens, and onActivityResult
     * re-checks when the user returns.
     */
    @TargetApi(23)
    public void requestDrawOverLays() {
        if (!Settings.canDrawOverlays(this)) {
            DataModel.getInstance().saveAllowOrNot(false);
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), OVERLAY_PERMISSION_REQ_CODE);
        } else {
            DataModel.getInstance().saveAllowOrNot(true);
        }
    }


    /**
     * 获取权限集中管理类
     *
     */
    @TargetApi(23)
    private void getPersimmions() {
        // Collects every permission not yet granted and requests them in one batch. Fine and
        // coarse location are added directly. Storage and phone state go through addPermission,
        // which leaves a permission out when a rationale should be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // 读写权限
            addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // 读取电话状态权限
            addPermission(permissions, Manifest.permission.READ_PHONE_STATE);

            // Skips the system request entirely when nothing is missing from the list.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }

            // requestPermissions returns without waiting for the user's answer, so this toast
            // reports the location permission as it stood before the dialog.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showDesignToast("没有定位权限", 1000);
            } else {
                ToastUtil.showDesignToast("有定位权限", 1000);
            }
        }
    }

    /**
     * Returns true, adding nothing to the list, when the permission is already granted or a
     * rationale should be shown. Only otherwise is the permission appended and false returned.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }


/*=====================

MainActivity跳转到其他的Activity
============================*/

    public void getData(Intent intent) {
        // A null intent leaves the current tab unchanged.
        if (intent == null) {
            return;
        }
        // A missing type defaults to 0, which keeps the selected tab. Types 1, 2 and 3 select
        // goods, waybill and personal, each through setChecked, so the login check still applies.
        type = intent.getIntExtra("type", 0);

        switch (type) {
            case 0:
                break;
            case 1: //找货页面
                skipToGoods();
                if (mListener != null) {
                    mListener.isTimeout();
                }
                break;
            case 2://运单页面
                skipToWaybill();
                break;
            case 3: {//个人中心页面
                // applied is read only for type 3. A value of 1 is persisted to outlive this
                // intent, and any other value leaves the stored flag as it was.
                applied = intent.getIntExtra("applied", 0);
                if (applied == 1) {
                    SharedPreferencesUtils.save("applied", 1);
                }
                skipToPersonal();
            }
            break;

            default:
                break;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets an intent delivered to the running activity switch tabs the same way as the
        // launching intent.
        getData(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-running setChecked with the selected index repeats the login check. A user who was on
        // waybill, store or personal and is now logged out is sent to login and moved to goods or
        // home. When nothing changes, setChecked returns before touching fragments.
        switch (selectedFragmentIndex) {
            case FRAGMENT_HOME:
                setChecked(FRAGMENT_HOME);
                break;
            case FRAGMENT_GOODS:
                setChecked(FRAGMENT_GOODS);
                break;
            case FRAGMENT_WAYBILL:
                setChecked(FRAGMENT_WAYBILL);
                break;
            case FRAGMENT_PERISONAL:
                setChecked(FRAGMENT_PERISONAL);
                break;
            case FRAGMENT_STORE:
                setChecked(FRAGMENT_STORE);
                break;
        }
    }

    /*======================
    初始化数据
    ======================*/
    private void initData() {
        // Each fragment field is filled only while still null, so getInstance is called at most
        // once per field.
        if (homeFragment == null) {
            homeFragment = HomeFragment.getInstance();
        }

        if (gooodsFragment == null) {
            gooodsFragment = GoodsFragment.getInstance();
        }
        if (waybillFragment == null) {
            waybillFragment = WaybillFragment.getInstance();
        }
        if (personalFragment == null) {
            personalFragment = PersonalFragment.getInstance();
        }
        if (storeFragment == null) {
            storeFragment = StoreFragment.getInstance();
        }

        // Clearing before adding keeps exactly five entries if initData runs again.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        fragments.add(homeFragment);
        fragments.add(waybillFragment);
        fragments.add(gooodsFragment);
        fragments.add(storeFragment);
        fragments.add(personalFragment);

        // Both indices start at 0, so this first call adds and shows the home fragment without
        // hiding anything.
        showFragment();
    }

    private void showFragment() {
        // Hides the current fragment only if it was added, adds the selected one on first use,
        // then shows it. Fragments stay in the frame and are hidden rather than removed, so
        // switching back does not re-add them.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragments.get(currentFragmentIndex).isAdded()) {
            fragmentTransaction.hide(fragments.get(currentFragmentIndex));
        }
        if (!fragments.get(selectedFragmentIndex).isAdded()) {
            fragmentTransaction.add(R.id.frame_content, fragments.get(selectedFragmentIndex));
        }
        fragmentTransaction.show(fragments.get(selectedFragmentIndex));
        // Committing immediately makes isAdded true before the next showFragment, which the add
        // check relies on. Allowing state loss lets a switch after the state is saved go through
        // instead of throwing.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    private void setLisenter() {
        // Clicks are taken on the five overlay views rather than the radio buttons; onClick maps
        // each id to a tab.
        view1.setOnClickListener(this);
        view2.setOnClickListener(this);
        view3.setOnClickListener(this);
        view4.setOnClickListener(this);
        view5.setOnClickListener(this);
    }

    /**
     * Caps the badge at 99 and hides it for zero or negative counts. For example, 150 shows 99, 7
     * shows 7 and 0 hides the badge.
     */
    public void setGoodsNum(int num) {
        int value = num;
        if (value > 99) {
            value = 99;
        }
        if (value > 0) {
            goods_num.setText("" + value);
            goods_num.setVisibility(View.VISIBLE);
        } else {
            goods_num.setVisibility(View.GONE);
        }
    }

    /**
     * Same capping and hiding rule as setGoodsNum, applied to the waybill badge.
     */
    public void setWaybillNum(int num) {
        int val = num;
        if (val > 99) {
            val = 99;
        }
        if (val > 0) {
            waybill_num.setText("" + val);
            waybill_num.setVisibility(View.VISIBLE);
        } else {
            waybill_num.setVisibility(View.GONE);
        }
    }

    /**
     * Entry points for other components. Each goes through setChecked, so login checks and
     * fragment switching happen in one place.
     */
    public void skipToGoods() {
        setChecked(FRAGMENT_GOODS);
    }


    public void skipToWaybill() {
        setChecked(FRAGMENT_WAYBILL);
    }

    public void skipToPersonal() {
        setChecked(FRAGMENT_PERISONAL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing, so the tabs and their
        // fragments stay alive. Other keys return false without calling the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // Each tap logs an analytics event and selects the tab. The event is logged even when
        // setChecked redirects a logged-out user to login.
        switch (v.getId()) {
            case R.id.view1://主页
                setChecked(FRAGMENT_HOME);
                StatService.onEvent(this, "home_page", "进入首页", 1);
                break;
            case R.id.view2://运单
                StatService.onEvent(this, "waybill_page", "进入运单页", 1);
                setChecked(FRAGMENT_WAYBILL);
                break;
            case R.id.view3://找货
                StatService.onEvent(this, "goods_page", "进入找货页", 1);
                setChecked(FRAGMENT_GOODS);
                break;
            case R.id.view4://商城
                StatService.onEvent(this, "store_page", "进入商城页", 1);
                setChecked(FRAGMENT_STORE);
                break;
            case R.id.view5://个人中心
                StatService.onEvent(this, "personal_page", "进入个人中心", 1);
                setChecked(FRAGMENT_PERISONAL);
                break;
            default:
                break;

        }
    }


    private void setChecked(int item) {
        // The buttons are set before the login check, so a blocked tab's button is checked until
        // the recursive call below sets them again.
        btn_home1.setChecked(item == FRAGMENT_HOME);
        btn_waybill1.setChecked(item == FRAGMENT_WAYBILL);
        btn_goods1.setChecked(item == FRAGMENT_GOODS);
        btn_store.setChecked(item == FRAGMENT_STORE);
        btn_personal1.setChecked(item == FRAGMENT_PERISONAL);

        switch (item) {
            case FRAGMENT_HOME:
                selectedFragmentIndex = FRAGMENT_HOME;
                goodsChecked = false;
                break;
            case FRAGMENT_WAYBILL:
                // A logged-out user is sent to login and this method calls itself with goods or
                // home. That inner call switches the fragment and updates currentFragmentIndex.
                // When control returns here, both indices match, so the outer call stops at the
                // equality check.
                if (DataModel.getInstance().getUserState() == UserState.LOGOUT) {
                    // 未登录时跳转登录页，并回到找货或首页
                    IntentUtils.startActivity(MainActivity.this, LoginActivity.class);
                    if (goodsChecked) {
                        setChecked(FRAGMENT_GOODS);
                    } else {
                        setChecked(FRAGMENT_HOME);
                    }


                } else {
                    selectedFragmentIndex = FRAGMENT_WAYBILL;
                    goodsChecked = false;
                }
                break;
            case FRAGMENT_GOODS:
                selectedFragmentIndex = FRAGMENT_GOODS;
                // Only the goods tab sets this flag. Every other successful selection clears it,
                // and blocked selections leave it unchanged.
                goodsChecked = true;
                break;
            case FRAGMENT_PERISONAL:
                if (DataModel.getInstance().getUserState() == UserState.LOGOUT) {
                    // 未登录时跳转登录页，并回到找货或首页
                    IntentUtils.startActivity(MainActivity.this, LoginActivity.class);
                    if (goodsChecked) {
                        setChecked(FRAGMENT_GOODS);
                    } else {
                        setChecked(FRAGMENT_HOME);
                    }

                } else {
                    selectedFragmentIndex = FRAGMENT_PERISONAL;
                    goodsChecked = false;
                }

                break;
            case FRAGMENT_STORE:
                if (DataModel.getInstance().getUserState() == UserState.LOGOUT) {
                    // 未登录时跳转登录页，并回到找货或首页
                    IntentUtils.startActivity(MainActivity.this, LoginActivity.class);
                    if (goodsChecked) {
                        setChecked(FRAGMENT_GOODS);
                    } else {
                        setChecked(FRAGMENT_HOME);
                    }

                } else {
                    selectedFragmentIndex = FRAGMENT_STORE;
                    goodsChecked = false;
                }

                break;

        }
        // An empty list returns early, leaving only the radio buttons changed.
        CheckUtils.checkNotNull(fragments, "FragmentList is null");
        if (fragments.isEmpty()) {
            return;
        }

        // Selecting the tab already shown skips the transaction; this also ends the outer call
        // after a login redirect.
        if (selectedFragmentIndex == currentFragmentIndex) {
            return;
        }

        showFragment();
        // Updated only after showFragment, so that call can still hide the previously shown
        // fragment.
        currentFragmentIndex = selectedFragmentIndex;


    }


    @TargetApi(23)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the overlay settings request is handled here. resultCode is ignored, and the
        // permission is read again directly.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (!Settings.canDrawOverlays(this)) {
                DataModel.getInstance().saveAllowOrNot(false);
            } else {
                DataModel.getInstance().saveAllowOrNot(true);
            }

        }
    }

    public void setOnTimeOutListener(TimeOutListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by whoever registers through setOnTimeOutListener; getData calls it when a type
     * 1 intent selects the goods tab.
     */
    public interface TimeOutListener {
        void isTimeout();
    }
}

/*
 * Shows the driver's home tab: a banner, shortcut tiles to goods, waybills, car management,
 * service and news, and status dialogs. On resume the presenter is asked for home data and driver
 * state when the user is logged in, and otherwise only for a version check. The presenter answers
 * through setHomdeData, showBanner, fail, skip and showVersion. Several dialogs (dialog1, the
 * inherited dialog) and flags (show, showVersion) decide which dialog appears and when the version
 * check runs. An RxBus Integer event of 1 and the bidding timeout callback both reload the home
 * data.
 */
package com.ralrezo.driverapp.client.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.BiddingExpandableListAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.BannerBean;
import com.ralrezo.driverapp.bean.HomeBean;
import com.ralrezo.driverapp.bean.HomeDriverBean;
import com.ralrezo.driverapp.bean.VersionBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.carmannge.CarMannageActivity;
import com.ralrezo.driverapp.client.goods.RxBus;
import com.ralrezo.driverapp.client.goods.biddingpage.BiddingFragment;
import com.ralrezo.driverapp.client.home.help.HelepActivity;
import com.ralrezo.driverapp.client.home.news_info.NewsInfoActivity;
import com.ralrezo.driverapp.client.login.LoginActivity;
import com.ralrezo.driverapp.consts.ConstValue;
import com.ralrezo.driverapp.consts.UserState;
import com.ralrezo.driverapp.service.MyLocation;
import com.ralrezo.driverapp.service.TraceManner;
import com.ralrezo.driverapp.util.CheckUpUtils;
import com.ralrezo.driverapp.util.GlideImageLoader;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.NetUtil;
import com.ralrezo.driverapp.util.NormalDialog;
import com.ralrezo.driverapp.util.PhoneUtils;
import com.ralrezo.driverapp.util.SPUtils;
import com.ralrezo.driverapp.util.TimerUtil;
import com.ralrezo.driverapp.widget.VersionDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresneter> implements HomeContact.View,
        View.OnClickListener, BiddingFragment.OnBiddingTimeoutListener,VersionDialog.OnStartUpdateListener{
    private static final String TAG = "HomeFragment";
    @BindView(R.id.relley_find_goods)
    RelativeLayout relley_find_goods;
    @BindView(R.id.relley_waybill)
    RelativeLayout really_waybill;
    @BindView(R.id.relley_car_mannage)
    RelativeLayout relley_car_mannage;
    @BindView(R.id.relley_service)
    RelativeLayout relley_service;

    @BindView(R.id.text_goods_number)
    TextView text_goods_number;
    @BindView(R.id.text_car_mannage)
    TextView text_car_mannage;
    @BindView(R.id.text_waybill)
    TextView text_waybill;

    @BindView(R.id.image_news)
    ImageButton image_news;
    @BindView(R.id.view_news_point)
    View view_news_point;
    @BindView(R.id.rl_news)
    RelativeLayout rl_news;

    @BindView(R.id.text_fail)
    TextView text_fail;

    @BindView(R.id.banner1)
    Banner banner1;

    private BiddingExpandableListAdapter expandableListAdapter;
    private RxBus rxBus;
    /**
     * Set in onCreate and onStart. Only onHiddenChanged reads it, to choose a log line.
     */
    private boolean isOncreate = false;
    private boolean onPause = false;
    /**
     * The failed-vehicle-audit dialog built in skip. It is not shown there; it appears later when
     * the 0x1234 message reaches the handler.
     */
    Dialog dialog1 = null;
    /**
     * Becomes true after the first version dialog is shown. Nothing in this class clears it, so
     * each fragment instance shows that dialog at most once.
     */
    private boolean showVersion = false;
    /**
     * Becomes true once the user presses any button on dialog1, so a later 0x1234 message will not
     * show it again.
     */
    private boolean show = false;
    List image;
    /**
     * Holds the last non-null home data. fail checks it to decide whether to cover existing
     * content with the error text.
     */
    private HomeBean homeBean = null;
    /**
     * Tells the banner click listener whether positions refer to the two bundled images or to
     * entries of bannerBeanList.
     */
    private boolean isUseDefualtImage = false;
    private boolean haveLocationed = false;
    NormalDialog.Builder defect1;
    NormalDialog.Builder defect;
    NormalDialog.Builder uncertified;
    /**
     * The handler is created when the fragment is constructed and is bound to the Looper of that
     * thread. It only reacts to what == 0x1234, which checkVersion sends for any type other than
     * 1.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0x1234) {
                if (dialog1 != null) {
                    if (show==false){
                        dialog1.show();
                    }
                }
            }
            // Returning false leaves the message unconsumed, so the Handler's own handleMessage
            // also runs.
            return false;
        }
    });
    /**
     * Holds only the server banners that have a non-null path, in display order, so a banner
     * position maps to the same index here.
     */
    private List<BannerBean> bannerBeanList;

    /**
     * Unbinds the push alias while the driver bean can still supply the id, using the same
     * "driver_" + id alias that bindAlias registers. Only after that does it mark the user logged
     * out and open the login screen.
     */
    private void skipLogin(){
        if (DataModel.getInstance().getDriverBean()!=null) {
            String clientId = SPUtils.getString(getAcivityyy(), "KEY_GT_CLIENTID", "");
            LogUtil.d("skipToMainActivity-unbind2-" +clientId + "-" + DataModel.getInstance().getDriverBean().getId());
            LogUtil.d("skipToMainActivity-unbind3-" + PushManager.getInstance().unBindAlias(getAcivityyy(), "driver_" + DataModel.getInstance().getDriverBean().getId(), true, clientId));
        }
        DataModel.getInstance().setUserState(UserState.LOGOUT);
        skipToLogin(true);
    }

    /**
     * Returns a new fragment on every call; nothing is cached.
     */
    public static HomeFragment getInstance() {
        HomeFragment homeFragment = new HomeFragment();
        return homeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before setListener runs, because setListener dereferences the
        // bound views at once.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        setListener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initData(List<String> imgList) {
        // A new list is built on every call, so banners from an earlier response never stay mixed
        // in.
        image = new ArrayList();
        if (imgList != null && !imgList.isEmpty()) {
            for (int i = 0; i < imgList.size(); i++) {
                image.add(imgList.get(i));
            }
            isUseDefualtImage = false;
        } else {
            // With no usable paths, two bundled drawable ids stand in as images. For example, a
            // null list gives [banner, banner2] and sets the flag to true, so a click on position
            // 0 opens the help screen.
            image.add(R.mipmap.banner);
            image.add(R.mipmap.banner2);
            isUseDefualtImage = true;
        }
        // Glide loads the path strings; the bundled entries are drawable resource ids.
        banner1.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner1.setImages(image);
        //设置banner动画效果
        banner1.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner1.isAutoPlay(true);
        //设置轮播时间
        banner1.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner1.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner1.start();
    }

    private void setListener() {
        rxBus = RxBus.getInstance();
        relley_find_goods.setOnClickListener(this);
        rl_news.setOnClickListener(this);
        really_waybill.setOnClickListener(this);
        relley_car_mannage.setOnClickListener(this);
        relley_service.setOnClickListener(this);
        image_news.setOnClickListener(this);
        // getInstance builds a new BiddingFragment that is never shown (GoodsFragment shows its
        // own), so setBiddingNum is never called through this listener.
        BiddingFragment.getInstance().setOnBiddingTimeoutListener(this);
        banner1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // In default mode only the first image leads anywhere.
                if (isUseDefualtImage) {
                    if (position == 0) {
                        IntentUtils.startActivity(getContext(), HelepActivity.class);
                    }
                } else {
                    // position indexes bannerBeanList directly. showBanner keeps only entries
                    // with a non-null path, so it matches the shown images.
                    if (bannerBeanList != null && !bannerBeanList.isEmpty() && bannerBeanList.size() >= position) {
                        // A server banner opens the help screen only when its subtitle equals the
                        // help-manual title; other banners do nothing when clicked.
                        if (bannerBeanList.get(position).getSubTitle() != null && bannerBeanList.get(position)
                                .getSubTitle().equals("帮助手册")) {
                            IntentUtils.startActivity(getContext(), HelepActivity.class);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This flag is set again in onStart.
        isOncreate = true;
    }

    @Override
    public void onStart() {
        LogUtil.d("onResume-onStart-HomeFragment");
        super.onStart();
        isOncreate = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume-HomeFragment");
        // Tracing resumes only for a stored, non-empty waybill id.
        if (DataModel.getInstance().getWaybillId() != null && !"".equals(DataModel.getInstance().getWaybillId())) {
            TraceManner.getInstance().startTrace(DataModel.getInstance().getWaybillId());
        }
        Log.i("TAG", "DataModel.getInstance().getWaybillId()" + DataModel.getInstance().getWaybillId());

        // A logged-out user gets only the version check. A logged-in user's version check is
        // instead started from skip, after the driver state comes back.
        if (DataModel.getInstance().getUserState()== UserState.LOGGED) {
            presenter.getHomeData();
            presenter.getDriverState();
        } else {
            presenter.checkVersion();

        }
        if (rxBus == null) {
            rxBus = RxBus.getInstance();
        }
        // Each resume subscribes again. Only the value 1 reloads home data; any other integer is
        // logged and ignored.
        rxBus.subscribe(Integer.class, new Consumer<Integer>() {
            @Override
            public void accept(Integer o) throws Exception {
                Log.i("TAG","接受到integer信息"+o);
                int i = o;
                if (i==1){
                    presenter.getHomeData();
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        onPause = true;
    }

    @Override
    public void onDestroy() {
        //停止轮播
        banner1.stopAutoPlay();
        // The dialogs are dismissed and set to null before super.onDestroy, so none of them
        // outlives the fragment's window.
        RxBus.getInstance().unSubcribe();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (dialog1 != null) {
            dialog1.dismiss();
            dialog1 = null;
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("", "onResume222-" + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && isOncreate) {
            Log.i(TAG, "onPause111");
        } else {
            Log.i(TAG, "onResume111 ");
        }
        // Clears the location flag on every show or hide, whichever branch ran.
        haveLocationed = false;
    }

    @Override
    public HomePresneter createPresenter() {
        return new HomePresneter();
    }

    /**
     * Returns the hosting activity, or null while the fragment is detached; the push calls pass it
     * as their context.
     */
    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void skip() {
        // Both values come from the shared DataModel rather than from fields here, so they reflect
        // the latest data the presenter stored.
        HomeDriverBean homeDriverBean=DataModel.getInstance().getHomeDriverBean();
        HomeBean homeBean=DataModel.getInstance().getHome();
        // dialog1 is built only once, and only when at least one vehicle failed audit. For
        // example, carCount 2 gives a message saying two vehicles did not pass.
        if (homeBean != null && homeBean.getCarCount() != null && homeBean.getCarCount() > 0&&dialog1==null) {
            defect1 = new NormalDialog.Builder(getContext())
                    .setIcon(R.mipmap.icon_orders)
                    .setTitle("车辆未通过审核")
                    .setMessage("您有" + homeBean.getCarCount() + "辆未通过审核！")
                    .setCanceable(false)
                    .setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Setting show first keeps a pending 0x1234 message from reopening the
                            // dialog after it is dismissed.
                            show = true;
                            dialog.dismiss();
                            checkVersion(0, 1);
                        }
                    })
                    .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //表示车辆审核不通过
                            show = true;
                            IntentUtils.startActivity(getActivity(), CarMannageActivity.class, null, false);
                            dialog.dismiss();
                            // Waits 3000 ms before the version check so that the car management
                            // screen opens first.
                            checkVersion(3000, 1);
                        }
                    });
            // The close button does the same as "稍后再说": it dismisses the dialog and runs the
            // version check at once.
            defect1.setCloseButton(((DialogInterface dialog, int which) -> {
                show = true;
                dialog.dismiss();
                checkVersion(0, 1);
            }));

            dialog1=defect1.create();
        }
        if (homeDriverBean!=null&&homeDriverBean.getDriverState() != null) {
            int state = homeDriverBean.getDriverState();
            // Driver states 1 and 2 skip this step. For any other state, with no audit dialog the
            // version check runs now; with one (type 2) the handler shows dialog1, and the check
            // waits for a button press.
            if (state != 1 && state != 2) {
                if (dialog1 == null) {

                    checkVersion(0, 1);
                } else {
                    checkVersion(0, 2);
                }
            }
        }
        // If no dialog was built, the version check is requested here as well. With carCount 0 and
        // state 3, both this call and checkVersion(0, 1) ask for it, and showVersion's null-dialog
        // and showVersion checks keep it to one dialog.
        if (uncertified==null&&defect==null&&dialog1==null) {
            presenter.checkVersion();
        }
    }
    /**
     * Runs after timer ms on a TimerUtil thread, which needs no Looper of its own: type 1 calls
     * the presenter on the UI thread, and any other type posts 0x1234 to the main-thread handler.
     */
    public void checkVersion(long timer, int type){
        TimerUtil.schedule(timer, () -> {
                    if (type == 1) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() ->{
                                    presenter.checkVersion();
                            });
                        }
                    } else {
                        Message message = new Message();
                        // This value must match the one the handler checks, or dialog1 will never
                        // be shown.
                        message.what = 0x1234;
                        handler.sendMessage(message);
                    }
                }
        );
    }
    @Override
    public void showVersion(VersionBean versionBean){
        // The dialog is built on the UI thread because the presenter may call back from another
        // thread. This fragment is passed as the update listener, so onUpdate receives the chosen
        // version.
        getActivity().runOnUiThread(() -> {
            try {
                if (dialog == null&&showVersion==false){
                    dialog=new VersionDialog.Builder(getContext(),this).create();
                    dialog.show();
                    showVersion=true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setHomdeData(HomeBean homeBean1) {
        // Reset at the start of each response, so the count check below decides on its own whether
        // to jump and start location.
        haveLocationed = false;
        // A successful response hides any error text left from an earlier fail.
        text_fail.setVisibility(View.GONE);
        if (homeBean1 != null) {
            homeBean = homeBean1;
            // Negative or null counts are not forwarded, so MainActivity keeps its previous badge
            // value.
            if (homeBean1.getResourcesCount() != null && homeBean1.getResourcesCount() >= 0) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setGoodsNum(homeBean1.getResourcesCount());
                }
            }
            if (homeBean1.getWaybillCount() != null && homeBean1.getWaybillCount() >= 0) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setWaybillNum(homeBean1.getWaybillCount());
                }
                // Any open waybill switches to the waybill tab and starts location updates. For
                // example, waybillCount 0 sets the badge to 0 but neither jumps nor stops
                // location.
                if (homeBean1.getWaybillCount() > 0 && haveLocationed == false) {
                    if (getAcivityyy() != null) {
                        ((MainActivity) getAcivityyy()).skipToWaybill();
                    }
                    try {
                        MyLocation.start(getContext());
                        haveLocationed = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Location stops only when the waybill count is null or negative.
                MyLocation.stop();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relley_find_goods:
                //切换底部tab
                ((MainActivity) getActivity()).skipToGoods();
                break;
            case R.id.relley_waybill:
                ((MainActivity) getActivity()).skipToWaybill();
                break;
            case R.id.relley_car_mannage:
                // Car management needs a login, so a logged-out user is sent to the login screen.
                if (DataModel.getInstance().getUserState() == UserState.LOGOUT){
                    IntentUtils.startActivity(getAcivityyy(), LoginActivity.class);
                }else {
                    IntentUtils.startActivity(this, CarMannageActivity.class, null, false);
                }

                break;
            case R.id.relley_service:
                //联系客服
                PhoneUtils.callPhone(getContext(), ConstValue.PHONE);
                break;
            case R.id.image_news:
                IntentUtils.startActivity(getContext(), NewsInfoActivity.class);
                break;
            case R.id.rl_news:
                IntentUtils.startActivity(getContext(), NewsInfoActivity.class);
                break;
        }
    }

    @Override
    public void fail(String string) {
        // A network error is always shown. Other errors are shown only before any home data has
        // loaded, so loaded content is not hidden by a later failure.
        if ("网络错误，请设置网络".equals(string)) {
            text_fail.setText(string);
            text_fail.setVisibility(View.VISIBLE);
        } else {
            if (homeBean == null) {
                text_fail.setText(string);
                text_fail.setVisibility(View.VISIBLE);
            }
        }
        // The listener is replaced on each call, so it acts on the latest message: network
        // settings for a network error, otherwise a reload.
        text_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string.equals("网络错误，请设置网络")) {
                    //跳转到网络设置
                    NetUtil.openSetting(getContext());
                } else {
                    presenter.getHomeData();
                }
                text_fail.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showBanner(List<BannerBean> bannerBeanList) {
        // Entries with a null path are dropped from both lists together, so the image list and
        // bannerBeanList stay index-aligned. A null or empty response falls back to the bundled
        // images.
        if (bannerBeanList != null && !bannerBeanList.isEmpty()) {
            this.bannerBeanList = new ArrayList<>();
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < bannerBeanList.size(); i++) {
                if (bannerBeanList.get(i).getBannerPath() != null) {
                    stringList.add(bannerBeanList.get(i).getBannerPath());
                    this.bannerBeanList.add(bannerBeanList.get(i));
                }
            }
            initData(stringList);
        } else {
            initData(null);
        }
    }

    @Override
    public void bindAlias(String driverId) {
        // The alias is registered only while the user is logged in, under the client id saved in
        // preferences.
        if (DataModel.getInstance().getUserState()== UserState.LOGGED) {
            //绑定别名
            String clientId = SPUtils.getString(getAcivityyy(), "KEY_GT_CLIENTID", "");
            LogUtil.d("skipToMainActivity-bind-" +clientId + "-" + driverId);
            PushManager.getInstance().bindAlias(getAcivityyy(), "driver_" + driverId, clientId);
        }
    }

    @Override
    public void setBiddingNum() {
        // A bidding timeout changes the counts, so home data is loaded again.
        presenter.getHomeData();
    }

    @Override
    public void onUpdate(VersionBean versionBean) {
        // Passes the chosen version's file path to the download dialog.
        CheckUpUtils.showDownloadDialog(getContext(),versionBean.getFilePath());
    }
}

/*
 * Shows one main driver's profile and car pictures. onCreateView binds the widgets and opens a
 * loading dialog. Each onResume reads driverId and bindId from the host Activity's intent extras
 * and asks the presenter for the car info, which comes back through showMainCarInfo. That callback
 * stores the MainCarBean, fills in the avatar, name, phone and registration date, and wires the
 * call row. It then rebuilds the three-column picture grid and hides the dialog. The stored bean
 * is read again by onClick to dial the driver.
 */
package com.ralrezo.driverapp.client.mycopilot.copilotapplication.maindriver;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.MainCarPicAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.MainCarBean;
import com.ralrezo.driverapp.util.GridDivider;
import com.ralrezo.driverapp.util.PhoneUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 功能：主驾fragment
 */

public class MainDriverFragment extends BaseFragment<MainDriverPresenter> implements MainDriverContract.View, View.OnClickListener {

    @BindView(R.id.iv_maindriver_header)
    XCRoundRectImageView iv_maindriver_header;
    @BindView(R.id.tv_maindriver_name)
    TextView tv_maindriver_name;
    @BindView(R.id.tv_maindriver_phone)
    TextView tv_maindriver_phone;
    @BindView(R.id.tv_maindriver_registtime)
    TextView tv_maindriver_registtime;
    @BindView(R.id.bt_maindriver_identy)
            Button bt_maindriver_identy;
    @BindView(R.id.rv_maindriver)// 汽车图片列表
            RecyclerView rv_maindriver;
    @BindView(R.id.ll_maindriver_call)//拨打电话
            LinearLayout ll_maindriver_call;
    /**
     * Stays -1 until onResume reads the extras. Bundle.getInt returns 0, not -1, when the key is
     * absent from a non-null bundle.
     */
    private int driverId = -1;//司机id
    /**
     * Replaced by initDatas only when the bean has at least one car; otherwise it keeps its
     * previous value, which is null before any non-empty response.
     */
    private List<MainCarBean.CarsBean> mCarInfoList;
    private int bindId = -1;//人车绑定id
    /**
     * Latest presenter response; onClick reads the phone number from it.
     */
    private MainCarBean mainCarBean;
    /**
     * Kept so setAdapter can remove the previous decoration before adding a new one; without that,
     * every response would stack another divider.
     */
    private GridDivider mCarDivider;//汽车图片列表分割线


    /**
     * 返回对象
     */
    public static MainDriverFragment getInstance() {
        return new MainDriverFragment();
    }

    @Override
    public MainDriverPresenter createPresenter() {
        return new MainDriverPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen refetches; no request is sent when the
        // intent carries no extras.
        if (getAcivityyy().getIntent()!= null) {
            Bundle bundle = getAcivityyy().getIntent().getExtras();
            if (bundle != null) {
                driverId = bundle.getInt("driverId");
                bindId = bundle.getInt("bindId");
                presenter.getMainCarInfo(driverId,bindId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_maindriver, container, false);
        ButterKnife.bind(this, view);
        // The dialog stays up until showMainCarInfo calls hideLoading.
        showLoading("加载中...", false);
        return view;
    }


    private void initDatas() {
        // The avatar URL is domain, path and suName joined, e.g. "d/" + "p/" + "a.jpg" gives
        // "d/p/a.jpg". If any part is null, no load is started. While loading or on failure,
        // options shows img_user.
        if (mainCarBean.getHeadPic() != null && mainCarBean.getHeadPic().getDomain() != null && mainCarBean.getHeadPic().getPath() != null && mainCarBean.getHeadPic().getSuName() != null) {
            ImageLoader.getInstance().displayImage(mainCarBean.getHeadPic().getDomain() +
                    mainCarBean.getHeadPic().getPath() + mainCarBean.getHeadPic().getSuName(), iv_maindriver_header, options);
        }

        tv_maindriver_name.setText(StringUtils.getString(mainCarBean.getDriverName()));
        tv_maindriver_phone.setText(StringUtils.getString(mainCarBean.getDriverPhone()));
        // Keeps the text before the first "T" and swaps dashes for slashes, so "YYYY-MM-DDThh:mm"
        // becomes "YYYY/MM/DD".
        String registtime = mainCarBean.getCreateTime().split("T")[0].replace("-", "/");
        tv_maindriver_registtime.setText("注册时间：" + StringUtils.getString(registtime));

        if (mainCarBean.getCars() != null && mainCarBean.getCars().size() > 0) {
            mCarInfoList = mainCarBean.getCars();
        }


    }

    //加载图片
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.img_user)
            .showImageOnLoading(R.mipmap.img_user)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    //监听事件
    private void setListener() {
        ll_maindriver_call.setOnClickListener(this);
    }


    //显示图片列表
    private void setAdapter() {
        // A new adapter over mCarInfoList is built on every call, so the grid always reflects the
        // latest response, three pictures per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);

        MainCarPicAdapter adapter = new MainCarPicAdapter(getContext(), mCarInfoList);
        if (mCarDivider != null) {
            rv_maindriver.removeItemDecoration(mCarDivider);
        }
        mCarDivider = new GridDivider(getContext(), 16, Color.WHITE);
        rv_maindriver.addItemDecoration(mCarDivider);
        rv_maindriver.setLayoutManager(manager);
        rv_maindriver.setAdapter(adapter);
    }

    @Override
    public void showMainCarInfo(MainCarBean mainCarBean) {
        // The bean must be stored before initDatas and onClick read it.
        MainDriverFragment.this.mainCarBean = mainCarBean;
        initDatas();

        // The call row gets its listener only here, so it does not respond to taps until data has
        // arrived.
        setListener();
        setAdapter();

        hideLoading();
    }

    @Override
    public void onClick(View v) {
        // Only the call row is registered with this listener, and the id check keeps any other
        // view from dialing.
        if (v.getId() == R.id.ll_maindriver_call) {
            PhoneUtils.callPhone(getContext(), StringUtils.getString(mainCarBean.getDriverPhone()));
        }
    }
}

package com.ralrezo.driverapp.client.waybill.bxc.arrive;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.GridViewCameraAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.BxcWaybillLiseBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.service.MyLocation;
import com.ralrezo.driverapp.util.BitmapUitls;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.widget.MyGridViewForScorllView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Bxc运单 - 确认送达
 */
public class BxcWaybillArriveFragment extends BaseFragment<BxcWaybillArrivePresenter> implements GridViewCameraAdapter.OnStartChoosePicListener, BxcWaybillArriveContract.View {
    /**
     * Used both to launch the picker and to recognise its result. The adapter receives it too.
     */
    private static final int REQUEST_CODE = 1000;

    @BindView(R.id.ib_bxc_pin)
    ImageButton mIbPin;
    @BindView(R.id.tv_waybill_code)
    TextView mTvCode;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_take_code)
    TextView mTvTakeCode;
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;
    @BindView(R.id.tv_contact_person)
    TextView mTvPerson;
    @BindView(R.id.myGridViewForScorllView_up2)
    MyGridViewForScorllView mMyGridViewForScorllView;
    private GridViewCameraAdapter mAdapter;
    /**
     * URI strings of the chosen photos. The grid adapter is built on this same list; this class
     * only appends to it.
     */
    private List<String> realPath = new ArrayList<>();
    /**
     * Placeholder for "no fix yet". onClick compares against this exact string, so the two must
     * stay identical.
     */
    String location = "无定位信息";
    private BxcWaybillLiseBean mBxcWaybillLiseBean;

    public static BxcWaybillArriveFragment getInstance() {
        return new BxcWaybillArriveFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container layout params apply to the root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_bxc_arrive, null, false);
        ButterKnife.bind(this, view);
        // Grid setup needs the bound views. inieData must run before initView, because initView
        // reads the waybill bean that inieData loads.
        choosePicture();

        inieData();
        initView();
        return view;
    }

    private void initView() {
        // Without a waybill bean the header stays empty and an error message is shown through
        // showLoading. onClick also returns early in that case.
        if (mBxcWaybillLiseBean == null) {
            LogUtil.d("mBxcWaybillLiseBean==null");
            showLoading("数据错误，请稍后再试", false);
            return;
        }
        // The pin button shows only for assembled waybills.
        mIbPin.setVisibility(!mBxcWaybillLiseBean.isAssemble ? View.GONE : View.VISIBLE);

        mTvCode.setText(mBxcWaybillLiseBean.waybillCode);
        mTvTakeCode.setText(mBxcWaybillLiseBean.billCode);
        mTvCarNum.setText(mBxcWaybillLiseBean.carNum);
        // The contact is the creator when shippingType is 1 and the carrier for any other value.
        mTvPerson.setText(mBxcWaybillLiseBean.shippingType == 1? mBxcWaybillLiseBean.createName: mBxcWaybillLiseBean.carrierName);

    }

    private void inieData() {
        getLocation();
        // Reads the Serializable waybill stored under key waybillBean. The intent must carry
        // extras, or getExtras returns null and this line throws.
        mBxcWaybillLiseBean = (BxcWaybillLiseBean) getActivity().getIntent().getExtras().getSerializable("waybillBean");

    }

    @Override
    public BxcWaybillArrivePresenter createPresenter() {
        return new BxcWaybillArrivePresenter();
    }

    private void choosePicture() {
        mAdapter = new GridViewCameraAdapter(realPath, getActivity(), REQUEST_CODE);
        mAdapter.setOnStartChoosePicListener(this);
        mMyGridViewForScorllView.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_arrive)
    public void onClick() {
        if (mBxcWaybillLiseBean == null)
            return;
        // Until the location callback has replaced the placeholder, submission is refused and
        // location tracking is started again.
        if ("无定位信息".equals(location)) {
            showToast("需要获取定位信息!");
            getLocation();
            return;
        }

        // realPath must hold at least one picked photo, so an empty list is rejected before any
        // compression.
        if (realPath.size() < 1) {
            showToast("请至少上传一张签收码单");
            return;
        }
        // One timestamp is shared by all files, so names differ only by index. With timestamp T
        // and three photos, the names are RalrezoDriverT0.jpg, RalrezoDriverT1.jpg and
        // RalrezoDriverT2.jpg.
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        String dataTime = dateFormat.format(date);

        List<String> imageRealPath = new ArrayList<>();
        for (int i = 0; i < realPath.size(); i++) {
            String fileName = "RalrezoDriver" + dataTime + i + ".jpg";
            // Each URI is resolved to a file path and passed to compressImage with a target under
            // ConstUri.FILE_PICTURE_SOURCE. The time and location text go in as its last argument,
            // and the returned path is what gets checked below.
            String realPaths = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(realPath.get(i))), ConstUri.FILE_PICTURE_SOURCE + fileName, 90, true, dataTime + ":\n" + location);
            // Images whose compression yields no path or no file are skipped. The submitted list
            // can therefore be shorter than realPath; an empty one is not submitted.
            if (!TextUtils.isEmpty(realPaths)) {
                File file = new File(realPaths);
                if (file.exists())
                    imageRealPath.add(realPaths);
            }
        }

        if (imageRealPath.isEmpty()) {
            showToast("图片处理失败，请重新选择");
            return;
        }
        showLoading("上传中...", false);
        // The imageRealPath list sent here may be shorter than realPath. The phone comes from the
        // loaded driver bean.
        if (mBxcWaybillLiseBean != null)
            presenter.bxcSignFor(imageRealPath, mBxcWaybillLiseBean.id, DataModel.getInstance().getDriverBean().getPhone(), location);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("onActivityResult-1-" + resultCode);
        // Only successful results for REQUEST_CODE are handled. A cancelled pick leaves realPath
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    //图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LogUtil.d("onActivityResult-2-" + selectList);
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = "file://" + (selectList.get(i).isCut() && !selectList.get(i).isCompressed() ? selectList.get(i).getCutPath() : (!selectList.get(i).isCompressed() && (!selectList.get(i).isCut() || !selectList.get(i).isCompressed()) ? selectList.get(i).getPath() : selectList.get(i).getCompressPath()));
                        LogUtil.d("onActivityResult-3-" + path);
                        Uri uri = Uri.parse(path);
                        LogUtil.d("onActivityResult-4-" + uri.toString());
                        realPath.add(uri.toString());
                    }
                    LogUtil.d("onActivityResult-5-" + realPath);
                    // A new adapter over the same list is set so the grid redraws with the added
                    // photos. The picker listener must be attached again.
                    mAdapter = new GridViewCameraAdapter(realPath, getActivity(), REQUEST_CODE);
                    mAdapter.setOnStartChoosePicListener(this);
                    mMyGridViewForScorllView.setAdapter(mAdapter);
                    break;
            }
        }
    }

    /**
     * Starts the location service and registers a callback. On every non-null fix, the callback
     * replaces the location field with that fix's address string, which onClick checks and stamps
     * into the images.
     */
    private void getLocation() {
        Intent intent = new Intent(getContext(), MyLocation.class);
        getActivity().startService(intent);
        MyLocation.start(getContext());
        /* 注册定位监听，更新当前地址 */
        MyLocation.getLocation(location -> {
            if (location != null) {
                BxcWaybillArriveFragment.this.location = location.getAddrStr();
            }
        });
    }


    /**
     * count is the most photos this pick may add, as given by the adapter. compress(true) is why
     * onActivityResult checks isCompressed, and results return there under REQUEST_CODE.
     */
    @Override
    public void onStartChoose(int count) {
        //选择图片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .maxSelectNum(count)//一次最多可选张数
                .selectionMode(2)//多选
                .isCamera(true)//显示拍照入口
                .openClickSound(true)//拍照是否开启声音
                .forResult(REQUEST_CODE);
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    /**
     * View callback; leaves this screen through the inherited returnActivity.
     */
    @Override
    public void returnMian() {
        returnActivity();
    }
}

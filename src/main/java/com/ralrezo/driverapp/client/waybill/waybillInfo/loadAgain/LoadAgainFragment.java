/*
 * Lets the driver pick or shoot photos of a paper waybill and submit them for one waybill.
 * initData reads the waybill id and mode flags from the host activity's intent, starts location
 * tracking and attaches a camera grid adapter over realPath. The adapter calls onStartChoose, and
 * the picker's result reaches onActivityResult, which appends file URIs to realPath and rebuilds
 * the adapter. The button compresses every collected image and hands the new paths to the
 * presenter's uploadAgin. returnMian, a contract view callback, either returns a result to the
 * caller or opens the waybill info screen, then closes this one.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.loadAgain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.GridViewCameraAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.NewWaybillDetailBean;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.client.waybill.waybillInfo.WaybillInfoActivity;
import com.ralrezo.driverapp.client.waybill.waybillInfo.WaybillInfoCotract;
import com.ralrezo.driverapp.client.waybill.waybillInfo.WaybillInfoPresenter;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.service.MyLocation;
import com.ralrezo.driverapp.util.BitmapUitls;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.widget.MyGridViewForScorllView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoadAgainFragment extends BaseFragment<WaybillInfoPresenter>
        implements WaybillInfoCotract.View,View.OnClickListener,GridViewCameraAdapter.OnStartChoosePicListener {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.gridView)
    MyGridViewForScorllView gridView;
    @BindView(R.id.btn)
    Button btn;
    private GridViewCameraAdapter adapter;
    private int waybillId;//运单的id
    private boolean isLoad=false;
    private static final int REQUEST_CODE = 1000;
    private List<String> realPath = new ArrayList<>();
    /**
     * Passed along with every compressed image; keeps this default text until the location
     * callback is called with a non-null location.
     */
    String location="无定位信息";//地址
    private NewWaybillListBean mNewWaybillListBean;
    /**
     * When true, isLoad and mNewWaybillListBean are never read from the intent, so they stay false
     * and null.
     */
    private boolean mReloadType;

    public static LoadAgainFragment getInstance() {

        LoadAgainFragment fragment = new LoadAgainFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_load_again, container, false);

        ButterKnife.bind(this, view);
        initData();
        setListener();
        return view;

    }

    private void setListener() {
        btn.setOnClickListener(this);
    }


    private void initData() {
        // Starts the location service and registers a callback that replaces the location field
        // whenever it is called with a non-null location.
        getActivity().startService(new Intent(getContext(), MyLocation.class));
        MyLocation.start(getContext());
        MyLocation.getLocation((BDLocation location) -> {

            if (location!=null){
                this.location=location.getAddrStr();
            }
        });
        //获得上传使用的参数
        Bundle extras = getActivity().getIntent().getExtras();
        // Without extras, waybillId stays 0 and mReloadType false, so the upload and returnMian
        // take the non-reload path with isLoad false.
        if (extras != null) {
            //mReloadType 为true时 提交成功后不跳转到详情页 只结束当前页面
            mReloadType = extras.getBoolean("reloadType");
            waybillId = extras.getInt("waybillId");// 获取上传所需waybill_id
            if (!mReloadType) {
                isLoad = extras.getBoolean("isLoad");
                mNewWaybillListBean = (NewWaybillListBean) extras.getSerializable("LocalNewWaybillListBean");
            }
        }

        text.setText("请上传纸质码单图片");
        // REQUEST_CODE goes to the adapter and to the picker in onStartChoose, and
        // onActivityResult only accepts results carrying it.
        adapter = new GridViewCameraAdapter(realPath, getActivity(), REQUEST_CODE);
        adapter.setOnStartChoosePicListener(this);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onStartChoose(int maxSelectNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .compress(true)//是否压缩
                .maxSelectNum(maxSelectNum)// 最大图片选择数量int
                .selectionMode(PictureConfig.MULTIPLE)//类型单选 PictureConfig.MULTIPLE多选
                .isCamera(true)//是否显示选择器录像或拍照btn
                .openClickSound(true)// 按下手机按钮拍照或录像,是否打开快门声true/false
               .forResult(REQUEST_CODE);


        //结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, leaving realPath unchanged.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CODE) {

                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < medias.size(); i++) {
                    String path ;
                    // A cropped but uncompressed image uses its crop path, any compressed image
                    // uses its compressed path, and anything else uses the original; for example,
                    // cropped and compressed gives getCompressPath().
                    if (medias.get(i).isCut()&&!medias.get(i).isCompressed()) {
                        // 裁剪过
                         path = medias.get(i).getCutPath();
                        Log.i("TAG1", "path1" + path);

                    } else if (medias.get(i).isCompressed() || medias.get(i).isCut() && medias.get(i).isCompressed()) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准

                         path = medias.get(i).getCompressPath();

                    } else {
                        // 原图
                         path = medias.get(i).getPath();

                    }

                    Uri uri = Uri.parse("file://" + path);
                    realPath.add(uri.toString());
                }
                // New picks are appended to the earlier ones rather than replacing them, and a
                // fresh adapter over the whole list is set on the grid.
                adapter = new GridViewCameraAdapter(realPath, getActivity(), REQUEST_CODE);
                adapter.setOnStartChoosePicListener(this);

                gridView.setAdapter(adapter);

            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn) {
            // Nothing is uploaded while the list is empty; a toast asks for at least one image
            // instead.
            if (realPath.size()<1) {
                showToast("请至少上传一张码单");

            }else {

                List<String> paths = new ArrayList<>();
                Date data = new Date();
                // One timestamp names the whole batch and the index keeps names distinct: two
                // images end in the timestamp followed by 0.jpg and 1.jpg under
                // FILE_PICTURE_SOURCE.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                String file_name = format.format(data);
                for (int i = 0; i < realPath.size(); i++) {


                    // Each image is compressed at quality 90 together with the current location
                    // text, and the returned path, not the source URI, goes into the upload list.
                    paths.add(BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(),Uri.parse(realPath.get(i))), ConstUri.FILE_PICTURE_SOURCE + "RalrezoDriver" + file_name + i + ".jpg", 90, true, location));
                }

                Log.i("TAG", " path11"+paths.toString());
                showLoading("上传中...",false);
                // Uploads with the id, isLoad and reload flag read in initData.
                presenter.uploadAgin(waybillId, isLoad, paths,mReloadType);//提交纸质码单图片到服务器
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
    public void returnMian() {
        if (mReloadType) {
            getActivity().setResult(Activity.RESULT_OK);
        } else {
            Bundle bundle = new Bundle();
            if (mNewWaybillListBean != null) {
                bundle.putSerializable("waybillBean", mNewWaybillListBean);
            }
            bundle.putInt("fragmentType", 3);
            IntentUtils.startActivity(getActivity(), WaybillInfoActivity.class, bundle);
        }
        getAcivityyy().finish();

    }

    @Override
    public void setMyData(NewWaybillDetailBean newWaybillDetailBean) {

    }
}

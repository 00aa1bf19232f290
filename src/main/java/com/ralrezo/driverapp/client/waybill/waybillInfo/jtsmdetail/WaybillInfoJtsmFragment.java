/*
 * Shows one waybill's details and drives the driver's loading and delivery steps. initData reads
 * the waybill bean from the activity's intent, asks the presenter for the full record and starts
 * location updates; setMyData then fills the text fields and, by waybillState, builds quantity
 * rows, a picture picker and a video section for loading (10), delivery (20) or read-only history
 * (30). Picked pictures accumulate in mRealPath, the signing video lives at mVideoPath and the
 * latest fix is held in myBdLocation. The confirm button's loading or unloading watermarks the
 * pictures, reads quantities from the rows and hands everything to the presenter, while picker,
 * recorder and reload results all return through onActivityResult.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.jtsmdetail;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.RecordActivity;
import com.ralrezo.driverapp.adapter.GrdivewAdapter;
import com.ralrezo.driverapp.adapter.GridViewCameraAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.JtsmInCarInfo;
import com.ralrezo.driverapp.bean.JtsmWaybillLiseBean;
import com.ralrezo.driverapp.client.home.help.FullscreenVideoActivity;
import com.ralrezo.driverapp.client.waybill.waybillInfo.loadAgain.LoadAgainActivity;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.service.MyLocation;
import com.ralrezo.driverapp.util.BitmapUitls;
import com.ralrezo.driverapp.util.DisplayUtil;
import com.ralrezo.driverapp.util.FileUtil;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.PhoneUtils;
import com.ralrezo.driverapp.util.SPUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.util.compress.VideoCompress;
import com.ralrezo.driverapp.util.water.util.VideoUtil;
import com.ralrezo.driverapp.widget.MyGridViewForScorllView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WaybillInfoJtsmFragment extends BaseFragment<WaybillInfoJtsmPresenter> implements WaybillInfoJtsmCotract.View, GridViewCameraAdapter.OnStartChoosePicListener {
    /**
     * Request code shared by the picture picker and GridViewCameraAdapter, so onActivityResult can
     * recognise picked images.
     */
    private static final int IMAGE_REQUEST_CODE = 1003;
    /**
     * These show types are compared with the server's waybillState; any other state leaves only
     * the base text fields filled and makes confirm do nothing.
     */
    private static final int SHOW_TYPE_INCAR = 10;//待装车
    private static final int SHOW_TYPE_OUTCAR = 20;//待送达，车辆装完货
    private static final int SHOW_TYPE_HISTORTY = 30;

    /**
     * Starts as the intent's bean and is replaced by setMyData with the fetched record; ids, phone
     * numbers, details, images and the video address are all read from it.
     */
    private JtsmWaybillLiseBean jtsmWaybillLiseBean;

    @BindView(R.id.text_address_send)
    TextView mTvAddressSend;
    @BindView(R.id.text_address_send_info)
    TextView mTvAddressSendDetail;
    @BindView(R.id.text_address_recevie)
    TextView mTvAddressRecevie;
    @BindView(R.id.text_address_recevie_info)
    TextView mTvAddressRecevieDetail;
    @BindView(R.id.text_sendMan)
    TextView mTvSendMan;

    /**
     * One handler for all clickable views, dispatched by id; confirm acts only in the loading and
     * delivery states and does nothing in history state.
     */
    @OnClick({R.id.liner_callSend, R.id.liner_callTake, R.id.btn_confrim, R.id.tv_pic_agin, R.id.iv_dispatch_back, R.id.rl_video_choose, R.id.ib_close_video, R.id.ib_play})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confrim:
                if (mShowType == SHOW_TYPE_INCAR) {
                    loading();
                } else if (mShowType == SHOW_TYPE_OUTCAR) {
                    unloading();
                }
                break;
            case R.id.ib_close_video:
                closeVideo();
                break;
            case R.id.ib_play:
                startPlayVideo();
                break;
            case R.id.iv_dispatch_back:
                getActivity().finish();
                break;
            case R.id.liner_callSend:
                PhoneUtils.callPhone(getContext(), jtsmWaybillLiseBean.senderPhone);
                break;
            case R.id.liner_callTake:
                PhoneUtils.callPhone(getContext(), jtsmWaybillLiseBean.consigneePhone);
                break;
            case R.id.rl_video_choose:
                chooseVideo();
                break;

            // Opens the reload screen for this waybill; when it returns RESULT_OK,
            // onActivityResult fetches the waybill again so the screen shows the new load data.
            case R.id.tv_pic_agin:
                Bundle bundle = new Bundle();
                bundle.putInt("waybillId", jtsmWaybillLiseBean.id);
                bundle.putBoolean("reloadType", true);
                Intent intent = new Intent(getContext(), LoadAgainActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, RESULT_RELOAD_CODE);
                break;

        }
    }


    @BindView(R.id.text_takeMan)
    TextView mTvTakeMan;
    @BindView(R.id.text_dispatch_code)
    TextView mTvWaybillCode;
    @BindView(R.id.text_car_number)
    TextView mTvCarNum;
    @BindView(R.id.text_carrier_name)
    TextView mTvCarrierName;
    @BindView(R.id.text_require_backup)
    TextView mTvBackUp;
    @BindView(R.id.btn_confrim)
    Button mBtnConfrim;

    @BindView(R.id.mgvfsl_picture_show)
    MyGridViewForScorllView mMgvfslShow;
    @BindView(R.id.history_picture_show)
    MyGridViewForScorllView mMgvfslShow_history;
    //视频part
    @BindView(R.id.ll_sign_video)
    LinearLayout mLlSignVideo;

    @BindView(R.id.iv_video_thumbnail)
    ImageView mIvThumb;
    @BindView(R.id.ib_play)
    ImageButton mIbPlay;

    @BindView(R.id.rl_video_choose)
    RelativeLayout mRlVideoChoose;
    @BindView(R.id.ib_close_video)
    ImageButton mIbVideoCLose;
    @BindView(R.id.mgvfsl_picture)
    MyGridViewForScorllView mMyGridViewForScorllView;
    @BindView(R.id.mgvfsl_picture_two)
    MyGridViewForScorllView mMyGridViewForScorllView_two;
    @BindView(R.id.ll_incar_root)
    LinearLayout mLiIncarRoot;
    @BindView(R.id.ll_pic_root)
    LinearLayout mLlPIcRoot;
    @BindView(R.id.ll_pic_root_two)
    LinearLayout mLlPIcRoot_two;
    @BindView(R.id.tv_incar_time)
    TextView mTvIncarTime;
    @BindView(R.id.ll_dispatch_root)
    LinearLayout mLlDisptachRoot;
    @BindView(R.id.ll_dispatch_children_root)
    LinearLayout mLlDisptachChildrenRoot;

    @BindView(R.id.ll_incar_out)
    LinearLayout mLlIncarOut;
    @BindView(R.id.ll_video_sign_root)
    LinearLayout mLlVideoSignRoot;
    @BindView(R.id.tv_video_title)
    TextView mTvVideoTitle;

    private BDLocation myBdLocation;
    /**
     * Defaults to loading until setMyData copies waybillState in; a confirm tap before that runs
     * loading, which stops at its empty-pictures check.
     */
    private int mShowType = SHOW_TYPE_INCAR;

    private List<String> mRealPath = new ArrayList<>();
    public static final int RESULT_RELOAD_CODE = 1004;

    public static WaybillInfoJtsmFragment getInstance() {

        return new WaybillInfoJtsmFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // view is the base class's field; binding must follow inflation because initData and the
        // later callbacks use the bound fields.
        view = layoutInflater.inflate(R.layout.fragment_waybill_info_jtsm, viewGroup, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        initEvent();

        return view;
    }

    /**
     * A missing bean or an id of 0 only shows a toast: nothing is fetched, no location service
     * starts and the screen stays empty.
     */
    private void initData() {
        jtsmWaybillLiseBean = (JtsmWaybillLiseBean) getAcivityyy().getIntent().getExtras().get("waybillBean");
        if (jtsmWaybillLiseBean == null || jtsmWaybillLiseBean.id == 0) {
            ToastUtil.showDesignToast("数据错误，请稍后再试");
        } else {
            showLoading("", false);
            presenter.getWaybillInfo(jtsmWaybillLiseBean.id);
            //开启定位服务
            getLocation();
        }
    }

    /**
     * One adapter over mRealPath is attached to whichever grid the current state shows: the first
     * grid for loading, the second for delivery.
     */
    private void choosePicture() {
        mPictureAdapter = new GridViewCameraAdapter(mRealPath, getActivity(), IMAGE_REQUEST_CODE);
        mPictureAdapter.setOnStartChoosePicListener(this);
        if (isOnlyPic) {
            mMyGridViewForScorllView.setAdapter(mPictureAdapter);
        } else {
            mMyGridViewForScorllView_two.setAdapter(mPictureAdapter);
        }
    }

    private GridViewCameraAdapter mPictureAdapter;

    @Override
    public void onStartChoose(int chooseCount) {
        PictureSelector.create(WaybillInfoJtsmFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)// 是否压缩
                .maxSelectNum(chooseCount)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .openClickSound(true)
                .forResult(IMAGE_REQUEST_CODE);
    }

    @Override
    public WaybillInfoJtsmPresenter createPresenter() {
        return new WaybillInfoJtsmPresenter();
    }

    @Override
    public void setMyData(JtsmWaybillLiseBean jtsmWaybillLiseBean) {
        this.jtsmWaybillLiseBean = jtsmWaybillLiseBean;
        mTvAddressSend.setText(this.jtsmWaybillLiseBean.loadAreaCity);
        mTvAddressSendDetail.setText(this.jtsmWaybillLiseBean.loadAreaDetail);
        mTvAddressRecevie.setText(this.jtsmWaybillLiseBean.unloadAreaCity);
        mTvAddressRecevieDetail.setText(this.jtsmWaybillLiseBean.unloadAreaDetail);
        mTvSendMan.setText("发货人：" + this.jtsmWaybillLiseBean.senderName);
        mTvTakeMan.setText("收货人：" + this.jtsmWaybillLiseBean.consigneeName);
        mTvWaybillCode.setText(this.jtsmWaybillLiseBean.waybillNumber);
        mTvCarNum.setText(this.jtsmWaybillLiseBean.carNum);
        mTvCarrierName.setText(this.jtsmWaybillLiseBean.carrierName);
        mTvBackUp.setText(this.jtsmWaybillLiseBean.orderTag);

        // waybillState picks the layout: 10 builds editable loading rows and the first picture
        // grid; 20 restores any unsent video, shows the read-only loading data, the second grid
        // and editable delivery rows; 30 shows everything read-only.
        mShowType = this.jtsmWaybillLiseBean.waybillState;
        if (mShowType == SHOW_TYPE_INCAR) {
            isOnlyPic = true;
            mBtnConfrim.setText("立即装车");
            mLlPIcRoot.setVisibility(View.VISIBLE);
            mBtnConfrim.setVisibility(View.VISIBLE);
            initInCarView(false);
            choosePicture();

        } else if (mShowType == SHOW_TYPE_OUTCAR) {
            isOnlyPic = false;
            // A video left by a failed delivery upload is saved under the waybill id by
            // unLoadingCallback, so reopening the waybill brings it back instead of requiring a
            // new recording.
            String temp = SPUtils.getString(getContext(), this.jtsmWaybillLiseBean.id + "", "");
            if (temp != null && !temp.isEmpty()) {
                mVideoPath = temp;
                showSelectVideoView(mVideoPath);
            }
            mLlPIcRoot_two.setVisibility(View.VISIBLE);
            mBtnConfrim.setVisibility(View.VISIBLE);
            mBtnConfrim.setText("确定送达");
            initInCarView(true);
            choosePicture();
            //确定送达时，需要显示实际装车
            showDisptachView();
            // 显示视频录制
            showVideoView(true);
        } else if (mShowType == SHOW_TYPE_HISTORTY) {
            showDisptachView();
            initInCarView(true);
            showVideoView(false);
        }
    }

    /**
     * True selects the first picture grid (loading) and false the second (delivery); read by
     * choosePicture and after each pick in onActivityResult.
     */
    private boolean isOnlyPic = true;

    /**
     * With isEdit false (history) it hides the recorder, shows a thumbnail of the server video and
     * the unload pictures, and lists read-only quantities. With isEdit true it builds editable
     * rows whose EditTexts carry each detail id as their tag, which unloading reads back.
     */
    private void showVideoView(boolean isEdit) {
        mLlSignVideo.setVisibility(View.VISIBLE);
        if (!isEdit) {
            mRlVideoChoose.setVisibility(View.GONE);
            mTvVideoTitle.setVisibility(View.GONE);

            // The thumbnail is a frame taken from the video address; any failure falls back to the
            // placeholder image and shows a toast.
            if (!jtsmWaybillLiseBean.video.isEmpty()) {
                try {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(jtsmWaybillLiseBean.video, new HashMap<String, String>());
                    Bitmap bitmap = media.getFrameAtTime();
                    mIvThumb.setImageBitmap(bitmap);
                    mIbPlay.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    mIvThumb.setImageResource(R.mipmap.img_picture_material);
                    ToastUtil.showDesignToast("抱歉，签收视频不能播放！");
                }
            } else {
                mIvThumb.setImageResource(R.mipmap.img_picture_material);
            }
            if (jtsmWaybillLiseBean.unloadImages != null && jtsmWaybillLiseBean.unloadImages.length > 0) {
                mMgvfslShow_history.setVisibility(View.VISIBLE);
                mMgvfslShow_history.setAdapter(new GrdivewAdapter(Arrays.asList(jtsmWaybillLiseBean.unloadImages), getContext()));
            }
        }
        // Cleared first so a second setMyData, after a reload, replaces the rows instead of adding
        // more.
        mLlVideoSignRoot.removeAllViews();
        // A null details list, which initInCarView allows too, builds no rows.
        if (jtsmWaybillLiseBean.details == null) {
            return;
        }
        for (JtsmWaybillLiseBean.WaybillDetailPagingOutput item : jtsmWaybillLiseBean.details) {
            View useView = LayoutInflater.from(getContext()).inflate(isEdit ? R.layout.item_waybill_info_sign : R.layout.item_waybill_incar_detail, null);
            TextView mTvName = useView.findViewById(R.id.tv_name);
            mTvName.setText(item.proName + "/" + item.type + "/" + item.specification);
            if (!isEdit) {
                TextView mTvWeight = useView.findViewById(R.id.et_weight);
                // An item measured in "车" always reads "1车"; others join volume and unit, e.g.
                // loadVolume 12.5 with unit "t" gives "12.5t".
                mTvWeight.setText((item.unit.equals("车") ? "1车" : item.loadVolume + item.unit));
            } else {
                EditText et_weight = useView.findViewById(R.id.et_weight);
                TextView mTvUnit = useView.findViewById(R.id.text_weight_unit);
                mTvUnit.setText(item.unit);
                et_weight.setTag(item.id);
                // For that unit the quantity is fixed at 1, so the field is disabled; otherwise it
                // starts at the loaded volume for the driver to correct.
                et_weight.setEnabled(!item.unit.equals("车"));
                et_weight.setText((item.unit.equals("车") ? "1" : item.loadVolume + ""));
            }
            mLlVideoSignRoot.addView(useView);
        }
    }

    /**
     * 确定送达时，需要显示此子view
     */
    private void showDisptachView() {
        mLlDisptachRoot.setVisibility(View.VISIBLE);
        // Rows are rebuilt from details on every call, each showing the loaded amount in the same
        // "1车" or volume-plus-unit form.
        mLlDisptachChildrenRoot.removeAllViews();
        if (jtsmWaybillLiseBean.details == null) {
            return;
        }
        for (JtsmWaybillLiseBean.WaybillDetailPagingOutput item : jtsmWaybillLiseBean.details) {
            View useView = LayoutInflater.from(getContext()).inflate(R.layout.item_waybill_incar_detail, null);
            TextView mTvName = useView.findViewById(R.id.tv_name);
            TextView mTvWeight = useView.findViewById(R.id.et_weight);
            mTvName.setText(item.proName + "/" + item.type + "/" + item.specification);
            mTvWeight.setText((item.unit.equals("车") ? "1车" : item.loadVolume + item.unit));
            mTvWeight.setTag(item.id);
            mLlDisptachChildrenRoot.addView(useView);
        }
    }

    /**
     * isOut false builds editable loading rows prefilled with freightVolume; isOut true shows the
     * load time, the loading pictures and read-only loaded volumes. With details null or empty
     * nothing is built and mLlIncarOut keeps its layout visibility.
     */
    private void initInCarView(boolean isOut) {
        if (jtsmWaybillLiseBean.details != null && jtsmWaybillLiseBean.details.size() > 0) {
            mLlIncarOut.setVisibility(isOut ? View.VISIBLE : View.GONE);
            if (isOut) {
                StringUtils tool = StringUtils.getInstance();
                // Accepts a four-digit year starting 1-9, one- or two-digit month and day,
                // optional letters between spaces, and an hour:minute time; it is passed with "T"
                // and a space to format loadTime.
                String regPattern = "[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}";
                String time = tool.setModal(regPattern).regularization(jtsmWaybillLiseBean.loadTime, "T", " ");
                mTvIncarTime.setText(time);
                //此处需要显示装车图片
                if (jtsmWaybillLiseBean.images != null && jtsmWaybillLiseBean.images.length > 0) {
                    mMgvfslShow.setVisibility(View.VISIBLE);
                    mMgvfslShow.setAdapter(new GrdivewAdapter(Arrays.asList(jtsmWaybillLiseBean.images), getContext()));
                }
            }
            // Cleared before refilling so a fetch after a reload replaces the rows.
            mLiIncarRoot.removeAllViews();
            for (JtsmWaybillLiseBean.WaybillDetailPagingOutput item : jtsmWaybillLiseBean.details) {
                View useView = LayoutInflater.from(getContext()).inflate(isOut ? R.layout.item_waybill_incar_detail : R.layout.item_waybill_info_sign, null);
                TextView mTvName = useView.findViewById(R.id.tv_name);
                mTvName.setText(item.proName + "/" + item.type + "/" + item.specification);
                if (isOut) {
                    TextView mTvWeight = useView.findViewById(R.id.et_weight);
                    mTvWeight.setText((item.unit.equals("车") ? "1车" : item.loadVolume + item.unit));
                } else {
                    TextView mTvUnit = useView.findViewById(R.id.text_weight_unit);
                    mTvUnit.setText(item.unit);
                    EditText et_weight = useView.findViewById(R.id.et_weight);
                    et_weight.setTag(item.id);
                    // "车" items start at 1 and are locked; others start at the string form of the
                    // planned freight volume.
                    et_weight.setText(item.unit.equals("车") ? "1" : (item.freightVolume + ""));
                    et_weight.setEnabled(!item.unit.equals("车"));
                }
                mLiIncarRoot.addView(useView);
            }
        }
    }

    @Override
    public void returnMian() {
        getActivity().finish();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    /**
     * Address written into the picture watermark; it keeps this placeholder until the first
     * non-null fix arrives.
     */
    String location = "无定位信息";

    /**
     * Starts the location service and registers a callback; each non-null result replaces both the
     * address text and myBdLocation, which loading and unloading require before submitting and the
     * pre-API-28 recorder receives as its address.
     */
    private void getLocation() {
        getActivity().startService(new Intent(getContext(), MyLocation.class));
        MyLocation.start(getContext());
        MyLocation.getLocation(result -> {
            if (result != null) {
                location = result.getAddrStr();
                myBdLocation = result;

            }
        });
    }

    private void initEvent() {

    }

    private void initView() {

    }

    /**
     * Timestamps of the current video compression, used only for the elapsed time that
     * startCompress writes.
     */
    long startTime = 0;
    long endTime = 0;

    /**
     * Delivery needs a video or at least one picture, plus a location fix; if either is missing a
     * toast is shown and nothing is sent.
     */
    private void unloading() {//送达
        if (mVideoPath.isEmpty() && mRealPath.size() == 0) {
            ToastUtil.showDesignToast("请拍摄签收视频或图片");
            return;
        }

        if (myBdLocation == null) {
            ToastUtil.showDesignToast("未获取到定位信息");
            return;
        }

        Date currentTime = new Date();
        // Uses the default locale; the same stamp names the output files and opens the watermark
        // text.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        List<String> imgs = new ArrayList<>();
        String path = "";
        for (int i = 0; i < mRealPath.size(); i++) {
            // All files of one submit share the stamp and differ by index, so the third picture's
            // name ends in 2.jpg.
            String nameTemp = dateString + i;
            path = ConstUri.FILE_PICTURE_SOURCE + "RalrezoDriver" + nameTemp + ".jpg";
            String filePath = BitmapUitls.getRealFilePath(getContext(), Uri.parse(mRealPath.get(i)));
            // Compresses at quality 90 and writes the date and current address onto the image; an
            // empty returned path or a missing file drops that picture without stopping the
            // others.
            path = BitmapUitls.compressImage(filePath, path, 90, true, dateString + ":\n" + location);
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists() && file != null) {
                    imgs.add(path);
                }
            }
        }
        showLoading("上传中...", false);
        List<JtsmInCarInfo> useResult = new ArrayList<>();
        // The row count comes from the loading rows, but each row is read from mLlVideoSignRoot;
        // in delivery state both lists are built from the same details, so the counts agree.
        int childCount = mLiIncarRoot.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                RelativeLayout rootItem = (RelativeLayout) mLlVideoSignRoot.getChildAt(i);
                EditText et_weight = rootItem.findViewById(R.id.et_weight);
                // The tag is the detail id stored when the row was built, unboxed to int.
                int tagId = (int) et_weight.getTag();
                JtsmInCarInfo inCarInfo = new JtsmInCarInfo();
                inCarInfo.id = tagId;
                // One empty quantity, or a lone ".", aborts the whole submit. The loading dialog must
                // be hidden before returning.
                if (et_weight.getText().toString().isEmpty() || et_weight.getText().toString().equals(".")) {
                    hideLoading();
                    ToastUtil.showDesignToast("请输入实际装车量");
                    return;
                }
                // The text must parse as a number, e.g. "12.5" becomes 12.5.
                inCarInfo.weight = Double.valueOf(et_weight.getText().toString());
                useResult.add(inCarInfo);
            }
        }
        showLoading("", false);
        // Sends the waybill id, the fix's address, the quantities, the video path (empty when only
        // pictures were taken) and the watermarked picture paths.
        presenter.unLoading(jtsmWaybillLiseBean.id, myBdLocation.getAddrStr(), useResult, mVideoPath, imgs);
    }

    /**
     * Empty means no video; set by a recording, a compression or a restore from saved state, and
     * cleared by closeVideo.
     */
    private String mVideoPath = "";

    /**
     * Loading requires at least one picture; the pictures are compressed before the location
     * check, so a missing fix discards that work and the driver must tap again.
     */
    private void loading() {//装货
        boolean isEmpty = mRealPath.size() == 0;
        if (isEmpty) {
            ToastUtil.showDesignToast("请选择装货码单");
            return;
        }
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        List<String> imgs = new ArrayList<>();
        String path = "";
        for (int i = 0; i < mRealPath.size(); i++) {
            String nameTemp = dateString + i;
            path = ConstUri.FILE_PICTURE_SOURCE + "RalrezoDriver" + nameTemp + ".jpg";
            String filePath = BitmapUitls.getRealFilePath(getContext(), Uri.parse(mRealPath.get(i)));
            path = BitmapUitls.compressImage(filePath, path, 90, true, dateString + ":\n" + location);

            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists() && file != null) {
                    imgs.add(path);
                }

            }
        }

        showLoading("上传中...", false);
        if (myBdLocation == null) {
            hideLoading();
            ToastUtil.showDesignToast("未获取到定位信息");
            return;
        }
        List<JtsmInCarInfo> useResult = new ArrayList<>();
        int childCount = mLiIncarRoot.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                // Each row here was built by initInCarView(false), so it holds an editable
                // EditText tagged with its detail id.
                RelativeLayout rootItem = (RelativeLayout) mLiIncarRoot.getChildAt(i);
                EditText et_weight = rootItem.findViewById(R.id.et_weight);
                int tagId = (int) et_weight.getTag();
                JtsmInCarInfo inCarInfo = new JtsmInCarInfo();
                inCarInfo.id = tagId;
                if (et_weight.getText().toString().isEmpty() || et_weight.getText().toString().equals(".")) {
                    hideLoading();
                    ToastUtil.showDesignToast("请输入实际装车量");
                    return;
                }
                inCarInfo.weight = Double.valueOf(et_weight.getText().toString());
                useResult.add(inCarInfo);
            }
        }


        showLoading("", false);
        // Unlike delivery, no video path is passed for loading.
        presenter.loading(jtsmWaybillLiseBean.id, myBdLocation.getAddrStr(), useResult, imgs);
    }

    /**
     * Only forgets the path and restores the picker tile; the file on disk stays, and a new
     * recording for the same waybill uses the same path.
     */
    private void closeVideo() {
        mIbPlay.setVisibility(View.GONE);
        mIvThumb.setVisibility(View.GONE);
        mIbVideoCLose.setVisibility(View.GONE);
        mRlVideoChoose.setVisibility(View.VISIBLE);
        mVideoPath = "";
    }

    /**
     * VIDEO_WITH_CAMERA serves both the system camera and RecordActivity; the permission codes go
     * only to the activity's requestPermissions.
     */
    public static final int VIDEO_WITH_CAMERA = 1002;
    public static final int VIDEO_WITH_CAMERA_SYSTEM = 1006;
    private static final int PERMISSION_CAMERA = 1000;
    private static final int PERMISSION_WRITE = 1001;
    private static final int PERMISSION_RECORD_AUDIO = 1005;

    @TargetApi(Build.VERSION_CODES.M)
    private void chooseVideo() {
        if (!AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA)) {
            showToast("请打开照相机权限！");
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.CAMERA);
            // Requested through the activity, so the permission result goes to the activity rather
            // than to this fragment.
            getAcivityyy().requestPermissions(permissionList.toArray(new String[permissionList.size()]), PERMISSION_CAMERA);
        } else if (!AndPermission.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
            showToast("请打开录音权限！");
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.RECORD_AUDIO);
            getAcivityyy().requestPermissions(permissionList.toArray(new String[permissionList.size()]), PERMISSION_RECORD_AUDIO);

        } else if (!AndPermission.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {

            showToast("请打开存储权限！");
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            getAcivityyy().requestPermissions(permissionList.toArray(new String[permissionList.size()]), PERMISSION_WRITE);

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);// 最长录制15秒
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                startActivityForResult(intent, VIDEO_WITH_CAMERA);
            } else {
                if (myBdLocation != null && myBdLocation.getAddrStr() != null && !myBdLocation.getAddrStr().isEmpty()) {
                    RecordActivity.Companion.startRecordActivity(WaybillInfoJtsmFragment.this, VIDEO_WITH_CAMERA, myBdLocation.getAddrStr(), createOutputPath());
                } else {
                    ToastUtil.showDesignToast("定位获取失败，请稍后再试");
                }
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the picture picker's cache files when the fragment is destroyed.
        PictureFileUtils.deleteCacheDirFile(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_RELOAD_CODE && resultCode == Activity.RESULT_OK) {
            showLoading("", false);
            presenter.getWaybillInfo(jtsmWaybillLiseBean.id);
        }
        if (requestCode == VIDEO_WITH_CAMERA && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (data != null && data.getData() != null) {
                    LogUtil.d("", "onActivityResult-2-" + data.getData());
                    try {
                        // On API 28 and up the camera returns a content URI; its file path feeds
                        // compression, whose output path replaces mVideoPath.
                        String path = FileUtil.getFilePath(getContext(), data.getData());
                        LogUtil.d("", "onActivityResult-3-" + path);
                        showLoading("视频压缩中。。。", false);
                        startCompress(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // The recorder wrote to the output path, which depends only on the waybill id.
                mVideoPath = createOutputPath();
                showSelectVideoView(mVideoPath);
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_REQUEST_CODE) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LogUtil.d("onActivityResult-2-" + selectList);
            for (int i = 0; i < selectList.size(); i++) {
                //裁剪后不压缩
                String temp = selectList.get(i).isCut() && !selectList.get(i).isCompressed() ? selectList.get(i).getCutPath() : !selectList.get(i).isCompressed() && (!selectList.get(i).isCut() || !selectList.get(i).isCompressed()) ? selectList.get(i).getPath() : selectList.get(i).getCompressPath();
                String uriLink = "file://" + temp;
                LogUtil.d("onActivityResult-3-" + uriLink);
                Uri uri = Uri.parse(uriLink);
                LogUtil.d("onActivityResult-4-" + uri.toString());
                mRealPath.add(uri.toString());
            }
            LogUtil.d("onActivityResult-5-" + mRealPath);
            // A new adapter over the grown list goes on the grid chosen by isOnlyPic, so the grid
            // shows every picture picked so far.
            mPictureAdapter = new GridViewCameraAdapter(mRealPath, getActivity(), IMAGE_REQUEST_CODE);
            mPictureAdapter.setOnStartChoosePicListener(this);
            if (isOnlyPic) {
                mMyGridViewForScorllView.setAdapter(mPictureAdapter);
            } else {
                mMyGridViewForScorllView_two.setAdapter(mPictureAdapter);
            }
        }
    }

    /**
     * Compresses the captured video into the per-waybill output path; mVideoPath is set before
     * compression ends. On success the thumbnail appears and the source is deleted; on failure
     * only the dialog closes, the source stays and mVideoPath still names the output path.
     */
    private void startCompress(String path) {
        mVideoPath = createOutputPath();
        LogUtil.d("startCompress-" + path);
        LogUtil.d("startCompress-" + mVideoPath);
        VideoCompress.compressVideoLow(path, mVideoPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                startTime = System.currentTimeMillis();
                FileUtil.writeFile(getContext(), "Start at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                LogUtil.d("startCompress-onStart");
            }

            @Override
            public void onSuccess() {
                LogUtil.d("startCompress-onSuccess");
                endTime = System.currentTimeMillis();
                FileUtil.writeFile(getContext(), "End at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                // Integer division truncates, e.g. 2500 ms is written as 2s.
                FileUtil.writeFile(getContext(), "Total: " + ((endTime - startTime) / 1000) + "s" + "\n");
                FileUtil.writeFile(getContext(), mVideoPath);
                showSelectVideoView(mVideoPath);
                FileUtil.deleteFile(path);
                hideLoading();
            }

            @Override
            public void onFail() {
                LogUtil.d("", "startCompress-Compress Failed");
                endTime = System.currentTimeMillis();
                hideLoading();
                FileUtil.writeFile(getContext(), "Failed Compress!!!" + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()));
            }

            @Override
            public void onProgress(float percent) {
                LogUtil.d("", "startCompress-onProgress-" + percent);
            }
        });
    }

    /**
     * API 24 and up take the first locale of the configuration's list; older versions use the
     * single locale field.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }
        return sysLocale;
    }

    /**
     * A thumbnail failure is only logged; the play and close controls still appear and the picker
     * tile is hidden.
     */
    private void showSelectVideoView(String path) {
        try {
            Bitmap bitmap = VideoUtil.getVideoThumbnail(path, DisplayUtil.dip2px(getContext(), 120), DisplayUtil.dip2px(getContext(), 85), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
            mIvThumb.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIbPlay.setVisibility(View.VISIBLE);
        mIvThumb.setVisibility(View.VISIBLE);
        mIbVideoCLose.setVisibility(View.VISIBLE);
        mRlVideoChoose.setVisibility(View.GONE);
    }

    /**
     * Delivery state plays the local recording with the picker's external player, history state
     * plays the server video full screen, and loading state plays nothing.
     */
    private void startPlayVideo() {
        LogUtil.d("jtsmWaybillLiseBean-" + jtsmWaybillLiseBean.video);
        if (mShowType == SHOW_TYPE_OUTCAR && mVideoPath != null && !mVideoPath.isEmpty()) {
            PictureSelector.create(WaybillInfoJtsmFragment.this).externalPictureVideo(mVideoPath);
        } else if (mShowType == SHOW_TYPE_HISTORTY && jtsmWaybillLiseBean != null && !jtsmWaybillLiseBean.video.isEmpty()) {
            FullscreenVideoActivity.startActivity(getContext(), "", jtsmWaybillLiseBean.video);
        }
    }

    @Override
    public void unLoadingCallback(boolean isOk) {
        if (isOk) {
            FileUtil.deleteFile(mVideoPath);
            SPUtils.putString(getContext(), jtsmWaybillLiseBean.id + "", "");
        } else {
            SPUtils.putString(getContext(), jtsmWaybillLiseBean.id + "", mVideoPath);
        }
    }

    // 创建输出video的路径
    private String createOutputPath() {
        // Videos go into a VIDEO folder on external storage, one name per waybill, e.g. id 42
        // gives VIDEO/42.mp4, so every recording for a waybill uses the same path.
        File saveDir = new File(Environment.getExternalStorageDirectory(), "VIDEO");
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        String path = new File(saveDir.getAbsolutePath(), jtsmWaybillLiseBean.id + ".mp4").getAbsolutePath();
        return path;
    }

}

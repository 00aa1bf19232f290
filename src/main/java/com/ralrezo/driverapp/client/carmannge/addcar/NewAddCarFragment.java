/*
 * Drives a car registration form in one of three modes chosen from the host activity's intent
 * extras: fresh entry, editable resubmission, or read-only while under review. initData sets the
 * mode and, for the two existing-car modes, asks the presenter for details; these come back in
 * getCarInfoTmsSuccess, which fills the fields, images and stored photo ids. Photos come from a
 * gallery picker or, for the license main page, a camera screen whose image is also run through
 * text recognition to prefill fields via showData. Submitting validates the text, settles the four
 * photo slots with asynchronous uploads counted in mUploadIndex, and once all four are ready
 * checkData sends a create or an edit to the presenter.
 */
package com.ralrezo.driverapp.client.carmannge.addcar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.NewAddCarInfo;
import com.ralrezo.driverapp.bean.NewCarDetailBean;
import com.ralrezo.driverapp.client.SeePhotoActivity;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.listener.NewPicUploadLisetener;
import com.ralrezo.driverapp.util.BitmapUitls;
import com.ralrezo.driverapp.util.DateUtil;
import com.ralrezo.driverapp.util.FileUtil;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.RecognizeService;
import com.ralrezo.driverapp.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.bugly.beta.tinker.TinkerManager;

import java.io.File;
import java.util.List;

public class NewAddCarFragment extends BaseFragment<NewAddCarPresenter> implements NewAddCarContract.View, View.OnClickListener {

    /**
     * Request codes tell onActivityResult which photo slot a result belongs to; they share values
     * with the SHOW_TYPE constants, but the two sets are never compared with each other.
     */
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 10000; // 识别行驶证
    private static final int REQUEST_CODE_CAR = 10001; // 本地上传车辆
    private static final int REQUEST_CODE_SECOND_MAIN = 10002; // 本地上传副页
    private static final int REQUEST_CODE_SECOND_SECOND = 10003; // 本地上传行驶证副页反面
    @BindView(R.id.rl_pic_car)
    LinearLayout mLlPicCar;
    @BindView(R.id.rl_pic_drive_main)
    LinearLayout mLlPicDriveMain;
    @BindView(R.id.rl_pic_drive_second_main)
    LinearLayout mLlPicDriveMainSecondMain;
    @BindView(R.id.rl_pic_drive_second_second)
    LinearLayout mLlPicDriveSecondSecondMain;
    @BindView(R.id.iv_pic_car)
    ImageView mIvPicCar; /*车辆*/
    @BindView(R.id.iv_pic_drive_main)
    ImageView mIvPicDriveMain; /*行驶证主页*/
    @BindView(R.id.iv_pic_drive_second_main)
    ImageView mIvPicDriveSecondMain; /*行驶证副页主页*/
    @BindView(R.id.iv_pic_drive_second_second)
    ImageView mIvPicDriveSecondSecond; /*行驶证副页副页*/
    @BindView(R.id.et_car_num)
    EditText mEtCarNum; /*车牌号*/
    @BindView(R.id.et_car_length)
    EditText mEtCarLength; /*车辆长度*/
    @BindView(R.id.et_car_volume)
    EditText mEtCarVolume; /*车吨位*/
    @BindView(R.id.et_car_own)
    EditText mEtCarOwn; /*所有人*/
    @BindView(R.id.et_car_model)
    EditText mEtCarModel; /*车辆类型*/
    @BindView(R.id.et_brand_model)
    EditText mEtBrandModel; /*品牌型号*/
    @BindView(R.id.et_user_nature)
    EditText mEtUserNature; /*使用性质*/
    @BindView(R.id.et_motor_num)
    EditText mEtMotorNum; /*发动机号*/
    @BindView(R.id.et_frame_num)
    EditText mEtFrameNum; /*车辆识别代号*/
    @BindView(R.id.et_regist_date)
    EditText mEtRegistDate; /*注册日期*/
    @BindView(R.id.et_lisence_date)
    EditText mEtLisenceDate; /*发证日期*/
    @BindView(R.id.et_use_date)
    EditText mEtUseDate; /*年检到期日*/
    @BindView(R.id.ib_pic_car)
    ImageButton mIbPicCar;
    @BindView(R.id.ib_pic_drive_main)
    ImageButton mIbPicDriveMain;
    @BindView(R.id.ib_pic_drive_second_main)
    ImageButton mIbPicSecondMain;
    @BindView(R.id.ib_pic_drive_second_second)
    ImageButton mIbPicDriveSecond;
    // 文字描述
    @BindView(R.id.tv_pic_car)
    TextView mTvPicCard;
    @BindView(R.id.tv_pic_drive_main)
    TextView mTvPicDriveMain;
    @BindView(R.id.tv_pic_drive_second_main)
    TextView mTvPicSecondMain;
    @BindView(R.id.tv_pic_drive_second_second)
    TextView mTvPicSecondSecond;
    @BindView(R.id.btn_sure)
    Button mTvSure; // 确认
    // 未通过、最下方
    @BindView(R.id.tv_warring)
    TextView mTvNoPassWarring;
    @BindView(R.id.tv_warring_bottom)
    TextView mTvBottomWarring;
    /**
     * Server ids for the four photos, where 0 means none yet. Outside modify mode, uploadPic
     * reuses a non-zero id instead of uploading again. getCarInfoTmsSuccess fills these ids from
     * existing data whenever the screen is not read-only.
     */
    private int  mIdCar, mIdFirst, mIdSecondMain, mIdSecondSecond; // 上传接口返回id

    /**
     * Local files chosen for the car, license main page, sub-page front and sub-page back slots;
     * null means no new photo was picked, which in the existing-car modes keeps the server photo.
     */
    private String mCarPicPath, mDrivingPath, mDrivingMainPath, mDrivingSecondPath; // 上传的图片path

    /**
     * mShowType takes one of these three values; audit states other than 0, 2 and 3 leave it at
     * SHOW_TYPE_AUTH.
     */
    private static final int SHOW_TYPE_AUTH = 10000; // 车辆认证
    private static final int SHOW_TYPE_REVERT = 10001; // 正在审核不可点击
    private static final int SHOW_TYPE_MODIFY = 10002; // 填写内容不通过 可以修改


    private int mShowType = SHOW_TYPE_AUTH;
    private NewCarDetailBean mNewCarDetailBean;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    /**
     * Shows the placeholder image while a server photo loads and when loading fails.
     */
    private DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .showImageOnFail(R.mipmap.img_picture)
            .cacheInMemory(true)
            .showImageOnLoading(R.mipmap.img_picture)
            .build(); // 图片显示配置

    /**
     * mUploadIndex counts slots ready for submission and must reach 4 before checkData submits;
     * uploadPic resets it. mCarId comes from the intent and is sent as the record id on edit.
     */
    private int mUploadIndex = 0, mCarId; // 已就绪的图片数量，车辆id

    /**
     * Takes no arguments; the mode is read from the host activity's intent instead.
     */
    public static NewAddCarFragment getInstance() {
        NewAddCarFragment fragment = new NewAddCarFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow inflation and precede initData, because initData touches the bound
        // buttons and texts in read-only and modify modes.
        view = inflater.inflate(R.layout.fragment_add_car_new, container, false);
        ButterKnife.bind(this, view);
        setListener();
        initData();
        return view;
    }


    private void initData(){
        // Reads extras from the host activity's intent, not from fragment arguments; with no
        // extras the screen is a fresh entry and nothing is fetched.
        Bundle bundle = getAcivityyy().getIntent().getExtras();
        if (bundle == null){
            mShowType = SHOW_TYPE_AUTH;
            return;
        }else {
            // A missing key reads as 0, which maps to fresh entry; 2 selects modify mode and 3
            // read-only mode.
            int mState = bundle.getInt("getAuditState");
            mCarId = bundle.getInt("id");
            LogUtil.d("C-"+mState+"-"+mCarId);
            switch (mState){
                case 0:
                    mShowType = SHOW_TYPE_AUTH;
                    break;
                case 2:
                    mShowType = SHOW_TYPE_MODIFY;
                    break;
                case 3:
                    mShowType = SHOW_TYPE_REVERT;
                    break;
            }
        }



        if (mShowType == SHOW_TYPE_REVERT){ // 审核中，不可点击
            // Details load asynchronously: the view changes below run at once, and the fields are
            // filled and made non-editable later in getCarInfoTmsSuccess.
            presenter.getCarInfoTms(mCarId);
            mIbPicCar.setVisibility(View.GONE);
            mIbPicDriveMain.setVisibility(View.GONE);
            mIbPicSecondMain.setVisibility(View.GONE);
            mIbPicDriveSecond.setVisibility(View.GONE);
            // With the submit button gone, the btn_sure case of onSureClick, and with it
            // uploadPic, cannot be reached in this mode.
            mTvSure.setVisibility(View.GONE);
            mTvBottomWarring.setVisibility(View.GONE);
            // The captions name each photo: vehicle, license main page, sub-page front and
            // sub-page back.
            mTvPicCard.setText("行驶证车辆");
            mTvPicDriveMain.setText("行驶证主页");
            mTvPicSecondMain.setText("行驶证副页正面");
            mTvPicSecondSecond.setText("行驶证副页反面");
        }else if (mShowType == SHOW_TYPE_MODIFY){ // 车辆信息未通过，请修改。
            mTvSure.setText("确认修改");
            presenter.getCarInfoTms(mCarId);
            // Only the warning view is shown here; its text arrives later with the details as
            // bean.remark.
            mTvNoPassWarring.setVisibility(View.VISIBLE);

        }

    }


    @Override
    public NewAddCarPresenter createPresenter() {
        return new NewAddCarPresenter();
    }

    @Override
    public void returnCarMannage() {
        // Clears any loading indicator before closing the host activity.
        hideLoading();
        getAcivityyy().finish();
    }

    @Override
    public void getCarInfoTmsSuccess(NewCarDetailBean bean) {
        hideLoading();
        // A null bean leaves the form as it is, with only the loading hidden.
        if (bean == null){
            return;
        }
        // Kept so that read-only photo taps in onSureClick can open the server image addresses.
        mNewCarDetailBean = bean;
        mEtCarNum.setText(bean.carNumber);
        // Concatenating with an empty string turns the numeric values into text for setText.
        mEtCarVolume.setText(""+bean.ton);
        mEtCarLength.setText(""+bean.carLangth);
        mEtCarOwn.setText(bean.drivingCarName);
        mEtCarModel.setText(bean.carModel);
        mEtBrandModel.setText(bean.carBrandModel);
        mEtUserNature.setText(bean.usageProperty);
        mEtMotorNum.setText(bean.engineNumber);
        mEtFrameNum.setText(bean.carriageNumber);
        // Each date is reduced by DateUtil.splitT2YMD and then stripped of every '-', so a result
        // shaped like YYYY-MM-DD shows as YYYYMMDD; checkData later sends this dash-free form
        // back.
        mEtRegistDate.setText(DateUtil.splitT2YMD(bean.registrationDate).replace("-",""));
        mEtLisenceDate.setText(DateUtil.splitT2YMD(bean.periodStartDate).replace("-",""));
        mEtUseDate.setText(DateUtil.splitT2YMD(bean.periodEndDate).replace("-",""));

        mImageLoader.displayImage(bean.carPhotoPic, mIvPicCar, mDisplayImageOptions);
        mImageLoader.displayImage(bean.drivingPhtoPic, mIvPicDriveMain, mDisplayImageOptions);
        mImageLoader.displayImage(bean.frontSubPagePic, mIvPicDriveSecondMain, mDisplayImageOptions);
        mImageLoader.displayImage(bean.backSubPagePic, mIvPicDriveSecondSecond, mDisplayImageOptions);

        // In read-only mode each edit text loses focus so no keyboard opens. In the other modes
        // the remark and the existing photo ids are stored, so photos the user does not replace
        // are resubmitted with their server ids.
        if (mShowType == SHOW_TYPE_REVERT){
            destroyEditText(mEtCarNum);
            destroyEditText(mEtCarVolume);
            destroyEditText(mEtCarLength);
            destroyEditText(mEtCarOwn);
            destroyEditText(mEtCarModel);
            destroyEditText(mEtBrandModel);
            destroyEditText(mEtUserNature);
            destroyEditText(mEtMotorNum);
            destroyEditText(mEtFrameNum);
            destroyEditText(mEtRegistDate);
            destroyEditText(mEtLisenceDate);
            destroyEditText(mEtUseDate);
        }else {
            mTvNoPassWarring.setText(bean.remark);
            mIdCar = bean.carPhotoId;
            mIdFirst = bean.drivingPhtoId;
            mIdSecondMain = bean.frontSubPageId;
            mIdSecondSecond = bean.backSubPageId;

        }
    }

    @Override
    public void getCarInfoTmsFaild() {
        hideLoading();
        ToastUtil.showToastShort(getContext(), "数据错误，请稍后再试..");
    }

    @Override
    public void editCarTmsFaild(String msg) {
        hideLoading();
        // Shows the presenter's failure text and clears the loading indicator.
        ToastUtil.showToastShort(getContext(), msg);
    }


    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }



    private void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles the photo rows, their buttons and submit. In read-only mode a photo tap opens the
     * server image once getCarInfoTmsSuccess has set mNewCarDetailBean; before that it does nothing.
     */
    @OnClick({R.id.rl_pic_car,
            R.id.rl_pic_drive_main,
            R.id.rl_pic_drive_second_main,
            R.id.rl_pic_drive_second_second,
            R.id.ib_pic_car,
            R.id.ib_pic_drive_main,
            R.id.ib_pic_drive_second_main,
            R.id.ib_pic_drive_second_second,
            R.id.btn_sure
    })
    public void onSureClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure: // 上传
                // Loading is shown before validation, and every early exit and upload failure in
                // uploadPic hides it again.
                showLoading("", false);
                uploadPic();
                break;
            case R.id.rl_pic_car:
            case R.id.ib_pic_car://1 选择本地车辆照片
                // In read-only mode the server photo opens in a viewer under the filePath key; the
                // other modes pick a new local photo for this slot.
                if (mShowType == SHOW_TYPE_REVERT){ // 只查看，不点击
                    if (mNewCarDetailBean == null) break;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("filePath", mNewCarDetailBean.carPhotoPic);
                    IntentUtils.startActivity(getContext(), SeePhotoActivity.class, bundle);
                }else {
                    startSelectPic(REQUEST_CODE_CAR); // 选择本地车辆
                }
                break;
            case R.id.rl_pic_drive_main:
            case R.id.ib_pic_drive_main://2行驶证主页
                if (mShowType == SHOW_TYPE_REVERT){ // 只查看，不点击
                    if (mNewCarDetailBean == null) break;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("filePath", mNewCarDetailBean.drivingPhtoPic);
                    IntentUtils.startActivity(getContext(), SeePhotoActivity.class, bundle);
                }else {
                    // The license main page goes through the camera screen instead of the gallery
                    // so the image can be recognised; outputFilePath tells it where to write the
                    // license file that onActivityResult later reads.
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(TinkerManager.getApplication(), "license").getAbsolutePath());
                    intent.putExtra("contentType", "general");
                    startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE); // 识别行驶证
                }
                break;
            case R.id.rl_pic_drive_second_main:
            case R.id.ib_pic_drive_second_main://3行驶证副页本地
                if (mShowType == SHOW_TYPE_REVERT){ // 只查看，不点击
                    if (mNewCarDetailBean == null) break;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("filePath", mNewCarDetailBean.frontSubPagePic);
                    IntentUtils.startActivity(getContext(), SeePhotoActivity.class, bundle);
                }else {
                    startSelectPic(REQUEST_CODE_SECOND_MAIN);
                }
                break;
            case R.id.rl_pic_drive_second_second:
            case R.id.ib_pic_drive_second_second://4行驶证副页本地
                if (mShowType == SHOW_TYPE_REVERT){ // 只查看，不点击
                    if (mNewCarDetailBean == null) break;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("filePath", mNewCarDetailBean.backSubPagePic);
                    IntentUtils.startActivity(getContext(), SeePhotoActivity.class, bundle);
                }else {
                    startSelectPic(REQUEST_CODE_SECOND_SECOND);
                }
                break;

        }
    }

    /**
     * Validates the form, then settles the four photo slots in order. A slot counts at once when
     * its server id is reused or, outside fresh entry, when no new file was chosen. A slot whose
     * new file is uploaded counts only in its success callback, which then calls checkData.
     * Example: in modify mode with only a new car photo, the other three slots count at once
     * (index 3) and the final checkData does nothing. The car upload's success then brings the
     * index to 4 and submits.
     */
    private void uploadPic() {
        if (TextUtils.isEmpty(mEtCarNum.getText().toString().trim())) { // 车牌号
            ToastUtil.showToastShort(getContext(), "请输入车牌号");
            hideLoading();
            return;
        }

        // DateUtil.checkCarNum decides the plate format; a blank plate is caught first so it gets
        // its own prompt.
        if (!DateUtil.checkCarNum(mEtCarNum.getText().toString().trim())) { // 车牌号
            ToastUtil.showToastShort(getContext(), "请输入正确的车牌号");
            hideLoading();
            return;
        }

        if (TextUtils.isEmpty(mEtCarModel.getText().toString().trim())) { // 车辆类型
            ToastUtil.showToastShort(getContext(), "请输入车辆类型");
            hideLoading();
            return;
        }

        if (TextUtils.isEmpty(mEtCarOwn.getText().toString().trim())) { // 所有人
            ToastUtil.showToastShort(getContext(), "请输入所有人");
            hideLoading();
            return;
        }

        // A lone '.' is rejected because checkData parses non-empty length and tonnage with
        // Double.valueOf, which cannot parse it; empty values are allowed and sent as 0.
        if (".".equals(mEtCarLength.getText().toString().trim()) || ".".equals(mEtCarVolume.getText().toString().trim())) { // 车辆长度、吨位只输入"."
            ToastUtil.showToastShort(getContext(), "请输入正确的车辆长度和吨位");
            hideLoading();
            return;
        }
        // Reset on every submit, so counts from an earlier attempt do not carry into this one.
        mUploadIndex = 0;

        LogUtil.d("uploadPic-1-"+checkFileExist(mCarPicPath)+"-"+mCarPicPath+"--"+mIdCar);
        LogUtil.d("uploadPic-2-"+checkFileExist(mDrivingPath)+"-"+mDrivingPath+"--"+mIdFirst);
        LogUtil.d("uploadPic-3-"+checkFileExist(mDrivingMainPath)+"-"+mDrivingMainPath+"--"+mIdSecondMain);
        LogUtil.d("uploadPic-4-"+checkFileExist(mDrivingSecondPath)+"-"+mDrivingSecondPath+"--"+mIdSecondSecond);

        // Fresh entry always requires this photo; in the other modes the slot is checked only when
        // a new file was picked.
        if ((mShowType == SHOW_TYPE_AUTH) || (mCarPicPath != null)) {
            // A null, empty or deleted file shows a prompt and hides loading without counting the
            // slot, so this slot never counts toward 4.
            if (checkFileExist(mCarPicPath)){
                // Uploads when there is no server id yet, and always in modify mode; otherwise the
                // stored id is reused and the slot counts at once.
                if ((mIdCar == 0) || (mShowType == SHOW_TYPE_MODIFY)) {
                    presenter.upLoadPic(new File(mCarPicPath), new NewPicUploadLisetener() {
                        @Override
                        public void onFail(String exceptionMsg) {
                            hideLoading();
                            ToastUtil.showToastShort(getContext(), "车辆上传失败，请重新上传");
                        }

                        @Override
                        public void onSuccefull(int picId) {
                            // The new id replaces the stored one before counting, so checkData
                            // sends the uploaded photo's id.
                            mIdCar = picId;
                            mUploadIndex++;
                            checkData();
                        }
                    });
                }else {
                    mUploadIndex++;
                }
            }else {
                ToastUtil.showToastShort(getContext(), "请上传车辆照片");
                hideLoading();
            }
        }else if (mCarPicPath == null){
            // Reached only outside fresh entry with no new file: the server photo loaded in
            // getCarInfoTmsSuccess is kept and counts as ready.
            mUploadIndex++;
        }

        // The license main page slot follows the same rules; its file is the camera output
        // recorded in onActivityResult.
        if ((mShowType == SHOW_TYPE_AUTH) || (mDrivingPath != null)) {

            if (checkFileExist(mDrivingPath)){
                if ((mIdFirst == 0) || (mShowType == SHOW_TYPE_MODIFY)) {
                    presenter.upLoadPic(new File(mDrivingPath), new NewPicUploadLisetener() {
                        @Override
                        public void onFail(String exceptionMsg) {
                            hideLoading();
                            ToastUtil.showToastShort(getContext(), "行驶证正面上传失败，请重新上传");
                        }

                        @Override
                        public void onSuccefull(int picId) {
                            mIdFirst = picId;
                            mUploadIndex++;
                            checkData();
                        }
                    });
                }else {
                    mUploadIndex++;
                }
            }else {
                ToastUtil.showToastShort(getContext(), "请上传行驶证正面照片");
                hideLoading();
            }
        }else if (mDrivingPath == null){
            mUploadIndex++;
        }

        // The sub-page front slot follows the same rules, with its own id and prompt.
        if ((mShowType == SHOW_TYPE_AUTH) || (mDrivingMainPath != null)) {
            if (checkFileExist(mDrivingMainPath)){
                if ((mIdSecondMain == 0) || (mShowType == SHOW_TYPE_MODIFY)) {
                    presenter.upLoadPic(new File(mDrivingMainPath), new NewPicUploadLisetener() {
                        @Override
                        public void onFail(String exceptionMsg) {
                            hideLoading();
                            ToastUtil.showToastShort(getContext(), "行驶证副页正面上传失败，请重新上传");
                        }

                        @Override
                        public void onSuccefull(int picId) {
                            mIdSecondMain = picId;
                            mUploadIndex++;
                            checkData();
                        }
                    });
                }else {
                    mUploadIndex++;
                }
            }else {
                ToastUtil.showToastShort(getContext(), "请上传行驶证副页正面照片");
                hideLoading();
            }
        }else if (mDrivingMainPath == null){
            mUploadIndex++;
        }


        // The sub-page back slot follows the same rules and is the last one before the final
        // check.
        if ((mShowType == SHOW_TYPE_AUTH) || (mDrivingSecondPath != null)) {

            if (checkFileExist(mDrivingSecondPath)){
                if ((mIdSecondSecond == 0) || (mShowType == SHOW_TYPE_MODIFY)) {
                    presenter.upLoadPic(new File(mDrivingSecondPath), new NewPicUploadLisetener() {
                        @Override
                        public void onFail(String exceptionMsg) {
                            hideLoading();
                            ToastUtil.showToastShort(getContext(), "行驶证副页反面上传失败，请重新上传");
                        }

                        @Override
                        public void onSuccefull(int picId) {
                            mIdSecondSecond = picId;
                            mUploadIndex++;
                            checkData();
                        }
                    });
                }else {
                    mUploadIndex++;
                }
            }else {
                ToastUtil.showToastShort(getContext(), "请上传行驶证副页反面照片");
                hideLoading();
            }
        }else if (mDrivingSecondPath == null){
            mUploadIndex++;
        }

        // Submits now if all four slots were ready without any upload; while an upload is pending,
        // its callback calls checkData instead.
        checkData();
    }

    /**
     * A null or empty path counts as missing, and so does a path whose file no longer exists.
     */
    private boolean checkFileExist(String path){
        if (TextUtils.isEmpty(path)){
            return false;
        }
        if (new File(path).exists()){
            return true;
        }
        return false;
    }

    public void checkData(){
        // Called after each counted step and once at the end of uploadPic; below 4 it does
        // nothing, so the record is built only when every slot has a new or kept id.
        if (mUploadIndex >= 4){
            NewAddCarInfo info = new NewAddCarInfo();
            info.carPhotoId = mIdCar;
            info.drivingPhtoId = mIdFirst;
            info.frontSubPageId = mIdSecondMain;
            info.backSubPageId = mIdSecondSecond;
            info.carNumber = mEtCarNum.getText().toString().trim();
            // Empty length or tonnage becomes 0; other text is parsed as a double.
            info.carLangth = TextUtils.isEmpty(mEtCarLength.getText().toString().trim()) ? 0 : Double.valueOf(mEtCarLength.getText().toString().trim());
            info.ton = TextUtils.isEmpty(mEtCarVolume.getText().toString().trim()) ? 0 : Double.valueOf(mEtCarVolume.getText().toString().trim());
            info.drivingCarName = mEtCarOwn.getText().toString().trim();
            info.carModel = mEtCarModel.getText().toString().trim();
            info.carBrandModel = mEtBrandModel.getText().toString().trim();
            info.usageProperty = mEtUserNature.getText().toString().trim();
            info.engineNumber = mEtMotorNum.getText().toString().trim();
            info.carriageNumber = mEtFrameNum.getText().toString().trim();
            // Dates go back as typed, in the dash-free form the fields were filled with.
            info.registrationDate = mEtRegistDate.getText().toString().trim();
            info.periodStartDate = mEtLisenceDate.getText().toString().trim();
            info.periodEndDate = mEtUseDate.getText().toString().trim();
            // Fresh entry creates a record; both other modes edit the record named by mCarId from
            // the intent.
            if (mShowType == SHOW_TYPE_AUTH){
                presenter.creatCarTms(info);
            }else {
                info.id = mCarId;
                presenter.editCarTms(info);
            }

        }
    }



    /**
     * Opens the gallery for one image, with compression and an in-picker camera entry; the result
     * returns to onActivityResult under requestCode, which names the slot.
     */
    public void startSelectPic(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .maxSelectNum(1)
                .selectionMode(2)
                .isCamera(true)
                .openClickSound(true)
                .forResult(requestCode);
    }

    /**
     * Returns a file URI for the first selected item, or null for an empty selection, which the
     * callers treat as no change.
     */
    public Uri getPicUri(Intent data) {
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list.size() > 0) {
            LocalMedia localMedia = list.get(0);
            // Compressed items use the compress path, cropped but uncompressed items the crop
            // path, and items that are neither the original path; once the first test fails, the
            // second reduces to !isCompressed.
            String result = localMedia.isCut() && !localMedia.isCompressed() ? localMedia.getCutPath() : (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed()) ? localMedia.getPath() : localMedia.getCompressPath());
            result = "file://" + result;
            LogUtil.d("onActivityResult-3-" + result);
            Uri selectUriDriMain = Uri.parse(result);
            LogUtil.d("onActivityResult-4-" + selectUriDriMain.toString());
            return selectUriDriMain;
        }
        else {
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed picker leaves the slot and its path unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {


            case REQUEST_CODE_VEHICLE_LICENSE: // 行驶证主页
                // Reads the file the camera screen wrote; a null bitmap means nothing usable was
                // saved, and the slot stays unset.
                Bitmap bitmap = BitmapFactory.decodeFile(FileUtil.getSaveFile(getContext(), "license").getAbsolutePath()); // 获取图片路径
                if (bitmap != null) {
                    mIvPicDriveMain.setImageBitmap(bitmap);
                    // The path is recorded before recognition starts, so the photo counts for
                    // submission even if recognition fails.
                    mDrivingPath = FileUtil.getSaveFile(getContext(), "license").getAbsolutePath();
                    RecognizeService.recVehicleLicense(this.getContext(), FileUtil.getSaveFile(getContext(), "license").getAbsolutePath(), new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            LogUtil.d("initOcr-recVehicleLicense-" + result);
                            // Recognised text prefills form fields; a recognition error only shows
                            // a prompt and keeps the photo.
                            showData(result);
                        }

                        @Override
                        public void onError(OCRError error) {
                            ToastUtil.showToastShort(getContext(), "识别失败，请重试");
                        }
                    });

                } else {
                    ToastUtil.showToastShort(getContext(), "识别失败，请重试");
                }
                break;


            case REQUEST_CODE_CAR: // 车辆图片
                Uri uri3 = getPicUri(data);
                if (uri3 != null) {
                    mIvPicCar.setImageURI(uri3);
                    // The picked image is compressed into a file whose name is fixed for this slot
                    // under ConstUri.FILE_PICTURE_SOURCE, and the returned path is what uploadPic
                    // uploads.
                    mCarPicPath = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(uri3.toString())), ConstUri.FILE_PICTURE_SOURCE+"REQUEST_CODE_CAR"+".jpg",90,true,null);
                }
                break;
            case REQUEST_CODE_SECOND_MAIN: // 行驶证 副页正面
                Uri uri = getPicUri(data);
                if (uri != null) {
                    mIvPicDriveSecondMain.setImageURI(uri);
                    mDrivingMainPath = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(uri.toString())), ConstUri.FILE_PICTURE_SOURCE+"REQUEST_CODE_SECOND_MAIN"+".jpg",90,true,null);
                }
                break;
            case REQUEST_CODE_SECOND_SECOND: // 行驶证 副页反面
                Uri uri2 = getPicUri(data);
                if (uri2 != null) {
                    mIvPicDriveSecondSecond.setImageURI(uri2);
                    mDrivingSecondPath = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(uri2.toString())), ConstUri.FILE_PICTURE_SOURCE+"REQUEST_CODE_SECOND_SECOND"+".jpg",90,true,null);
                }
                break;


            default:
                break;
        }
    }


    /**
     * Pulls label and value pairs out of the recognition text by splitting strings, not by parsing
     * it as a structured document.
     */
    public void showData(String text) {
        if (TextUtils.isEmpty(text)) {
            LogUtil.d("text-0-result==null");
            return;
        }
        LogUtil.d("text-1-" + text);
        try {
            String[] dataResult = text.split("words_result");
            // The text must contain words_result at least twice. The third piece, with its first
            // ':' removed, is split on ','; with fewer pieces the index fails and the catch shows
            // the retry prompt.
            String[] result = dataResult[2].replaceFirst(":", "").split(",");
            for (String content : result) {
                LogUtil.d("text-2-" + content);
                // Each comma piece must split into exactly three parts on ':'; the first piece
                // that does not ends the whole loop, so later fields keep their values.
                if (content.split(":").length != 3) {
                    return;
                }
                // For the piece "品牌型号":{"words":"ABC"}, the third part is "ABC"}, and removing the
                // quotes and the } leaves ABC.
                String contentValue = content.split(":")[2].replace("\"", "").replace("}", "");
                LogUtil.d("text-3-" + contentValue);
                // Fields are matched by a label contained anywhere in the piece, and the first
                // matching branch wins.
                if (content.contains("品牌型号")) { // 品牌型号
                    mEtBrandModel.setText(contentValue);
                } else if (content.contains("发证日期")) { // 发证日期
                    mEtLisenceDate.setText(contentValue);
                } else if (content.contains("使用性质")) { // 使用性质
                    mEtUserNature.setText(contentValue);
                } else if (content.contains("发动机号码")) { // 发动机号
                    mEtMotorNum.setText(contentValue);
                } else if (content.contains("号牌号码")) { // 车牌号
                    mEtCarNum.setText(contentValue);
                } else if (content.contains("所有人")) { // 所有人
                    mEtCarOwn.setText(contentValue);
                } else if (content.contains("住址")) { // 住址无对应输入框，跳过
                } else if (content.contains("注册日期")) { // 注册日期
                    mEtRegistDate.setText(contentValue);
                } else if (content.contains("车辆识别代号")) { // 车辆识别代号
                    mEtFrameNum.setText(contentValue);
                } else if (content.contains("车辆类型")) { // 车辆类型
                    mEtCarModel.setText(contentValue);
                }
            }
        } catch (Exception e) {
            // Any exception, including a split that yields too few pieces, ends parsing with a
            // prompt; fields filled before it keep their values.
            e.printStackTrace();
            ToastUtil.showToastShort(getContext(), "行驶证识别失败，请重新上传");
        }
    }

    /**
     * Turning off both focus modes keeps taps from placing a cursor or opening the keyboard, while
     * the text itself stays as set.
     */
    private void destroyEditText(EditText text){
        text.setFocusable(false);
        text.setFocusableInTouchMode(false);
    }


}

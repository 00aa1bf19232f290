/*
 * Lets a driver enter, correct or view identity-card and driving-license details through
 * DriverInfoPresenter. The activity's mAuthState extra picks the mode: 2 for read-only viewing, 3
 * for modifying, anything else for new authentication. Viewing and modifying request the stored
 * record, which is shown by showData(GetDriverInfo). Photo taps open the OCR camera;
 * onActivityResult shows the saved image, keeps its path in the ImageView tag, zeroes that slot's
 * uploaded-file id and runs recognition to fill the fields. Confirming validates the fields,
 * uploads the photos that need it, counts finished slots in mUploadStep and submits once all three
 * are counted.
 */
package com.ralrezo.driverapp.client.personal.driverauth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.DriverInfoBean;
import com.ralrezo.driverapp.bean.GetDriverInfo;
import com.ralrezo.driverapp.client.SeePhotoActivity;
import com.ralrezo.driverapp.client.personal.personalinfo.DriverInfoContact;
import com.ralrezo.driverapp.client.personal.personalinfo.DriverInfoPresenter;
import com.ralrezo.driverapp.listener.NewPicUploadLisetener;
import com.ralrezo.driverapp.util.DateUtil;
import com.ralrezo.driverapp.util.FileUtil;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.RecognizeService;
import com.ralrezo.driverapp.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * Implements the contract's view side, where showData(GetDriverInfo) and returenMain are the
 * callbacks. The base class supplies presenter, view, showLoading and hideLoading.
 */
public class DriverAuthFragment extends BaseFragment<DriverInfoPresenter> implements DriverInfoContact.View {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Each one
     * maps to one photo slot and one fixed save-file name: main, second or driving.
     */
    private static final int REQUEST_CODE_CARD_MAIN = 1000;
    private static final int REQUEST_CODE_CARD_SECOND = 10001;
    private static final int REQUEST_CODE_DRIVING_LICENSE = 10002;
    /*认证;驾驶证信息查看;修改信息*/
    private static final int SHOW_TYPE_AUTH = 10000;
    /**
     * These are compared only against mShowType, never against request codes, so sharing values
     * with the request codes does not mix the two up.
     */
    private static final int SHOW_TYPE_REVERT = 10001;
    private static final int SHOW_TYPE_MODIFY = 10002;

    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.et_deadline_card)
    EditText mEtDeadlineCard;
    @BindView(R.id.iv_pic_card)
    ImageView mIvCard;
    @BindView(R.id.iv_pic_card2)
    ImageView mIvCard2;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_birth)
    EditText mEtBirth;
    @BindView(R.id.et_sex)
    EditText mEtSex;
    @BindView(R.id.et_nation)
    EditText mEtNation;
    @BindView(R.id.iv_pic_drive_main)
    ImageView mIvDriveMain;
    @BindView(R.id.et_car_type)
    EditText mEtCarType;
    @BindView(R.id.et_code_num)
    EditText mEtCodeNum;
    @BindView(R.id.et_deadline_license)
    EditText mEtDeadLineLicense;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.tv_info_warring)
    TextView mTvWarring;
    @BindView(R.id.tv_pic_license_main)
    TextView mTvLicenseMain;
    @BindView(R.id.tv_pic_card_main)
    TextView mTvCardMain;
    @BindView(R.id.tv_pic_card_second)
    TextView mTvCardSecond;
    @BindView(R.id.ib_pic_card)
    ImageButton mIbCardMain;
    @BindView(R.id.ib_pic_card2)
    ImageButton mIbCardSecond;
    @BindView(R.id.ib_pic_drive_main)
    ImageButton mIbDriveMain;
    @BindView(R.id.tv_warring)
    TextView mTvNoPassWarring;
    private int mShowType = SHOW_TYPE_AUTH;
    /**
     * Server ids of the uploaded photos for the three slots; 0 means the current image has no
     * upload yet, which forces an upload on the next submit. Outside view mode, showData copies
     * the stored ids into these fields. onActivityResult zeroes a slot's id when a new photo
     * decodes.
     */
    private int mMainRalrezoFileBean;
    private int mScondRalrezoFileBean;
    private int mDrivingRalrezoFileBean;
    /**
     * Counts the photo slots that are done for the current submit, whether uploaded or skipped;
     * checkData submits only when it reaches 3.
     */
    private int mUploadStep = 0;
    /**
     * Raised at the start of every submit; upload callbacks from an earlier submit are ignored.
     */
    private int mSubmitSeq = 0;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .showImageOnFail(R.mipmap.img_picture) // 设置图片Uri为空或是错误的时候显示的图片
            .cacheInMemory(true)                        // 设置下载的图片是否缓存在内存中
            .showImageOnLoading(R.mipmap.img_picture)
            .build();
    /**
     * Stays null until showData(GetDriverInfo) runs, which is why the view-mode photo taps check
     * it before opening the picture.
     */
    private GetDriverInfo mGetDriverInfo;


    public static DriverAuthFragment getInstance() {
        return new DriverAuthFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_driver_auth, container, false);
        // Binding must come before initData, because initData uses the bound views.
        ButterKnife.bind(this, view);
        setListenter();
        initData();
        return view;
    }

    private void initData() {
        // Needs the hosting activity's intent to carry extras; a missing mAuthState key reads as
        // 0, which keeps authentication mode.
        int authState = getAcivityyy().getIntent().getExtras().getInt("mAuthState");
        switch (authState) {
            case 0:
                mShowType = SHOW_TYPE_AUTH;
                break;
            case 2:
                mShowType = SHOW_TYPE_REVERT;
                break;
            case 3:
                mShowType = SHOW_TYPE_MODIFY;
                break;
        }
        // View mode hides the camera buttons, the info warning and the confirm view, so enlarging
        // photos is all that remains. The requested record is displayed by
        // showData(GetDriverInfo).
        if (mShowType == SHOW_TYPE_REVERT) {
            presenter.getDriverInfoTms();
            mTvWarring.setVisibility(View.GONE);
            mIbCardMain.setVisibility(View.GONE);
            mIbCardSecond.setVisibility(View.GONE);
            mIbDriveMain.setVisibility(View.GONE);
            mTvSure.setVisibility(View.GONE);
            mTvLicenseMain.setText("驾驶证主页");
            mTvCardMain.setText("身份证正面");
            mTvCardSecond.setText("身份证反面");
        } else if (mShowType == SHOW_TYPE_MODIFY) {
            mTvSure.setText("确认修改");
            presenter.getDriverInfoTms();
            mTvNoPassWarring.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public DriverInfoPresenter createPresenter() {
        return new DriverInfoPresenter();
    }

    @OnClick({R.id.rl_pic_car, R.id.ib_pic_card, R.id.rl_pic_drive_main, R.id.ib_pic_card2, R.id.ll_data_7, R.id.ib_pic_drive_main, R.id.tv_sure})
    public void onClickView(View view) {
        // rl_pic_car and ib_pic_card share the front-card path, rl_pic_drive_main and ib_pic_card2
        // the back-card path, and ll_data_7 and ib_pic_drive_main the license path. In view mode
        // each opens the stored picture instead of the camera and returns without a loading
        // dialog.
        switch (view.getId()) {
            case R.id.rl_pic_car:
            case R.id.ib_pic_card:
                /*获取身份证正面*/
                if (mShowType == SHOW_TYPE_REVERT) {
                    /*查看大图*/
                    if (mGetDriverInfo != null && !TextUtils.isEmpty(mGetDriverInfo.idCardPositivePic)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("filePath", mGetDriverInfo.idCardPositivePic);
                        IntentUtils.startActivity(getContext(), SeePhotoActivity.class, bundle);
                    }
                    return;
                }
                // The camera writes to a fixed file for each slot, so a retake overwrites the
                // previous photo. onActivityResult finds the photo by rebuilding the same path
                // instead of reading the result intent.
                Intent intent = new Intent(getContext(), CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getContext(), "main").getAbsolutePath());
                intent.putExtra("contentType",
                        "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CARD_MAIN);
                // onActivityResult dismisses this dialog for any result code, including a
                // cancelled capture.
                showLoading("识别中，请稍后", false);
                break;
            case R.id.rl_pic_drive_main:
            case R.id.ib_pic_card2:
                /*获取身份证反面*/
                if (mShowType == SHOW_TYPE_REVERT) {
                    /*查看大图*/
                    if (mGetDriverInfo != null && !TextUtils.isEmpty(mGetDriverInfo.idCardInversePic)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("filePath", mGetDriverInfo.idCardInversePic);
                        IntentUtils.startActivity(getContext(), SeePhotoActivity.class, bundle);
                    }
                    return;
                }
                Intent intent2 = new Intent(getContext(), CameraActivity.class);
                intent2.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getContext(), "second").getAbsolutePath());
                intent2.putExtra("contentType",
                        "IDCardBack");
                startActivityForResult(intent2, REQUEST_CODE_CARD_SECOND);
                showLoading("识别中，请稍后", false);
                break;
            case R.id.ll_data_7:
            case R.id.ib_pic_drive_main:
                if (mShowType == SHOW_TYPE_REVERT) {
                    /*查看大图*/
                    if (mGetDriverInfo != null && !TextUtils.isEmpty(mGetDriverInfo.drivingLicensedPic)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("filePath", mGetDriverInfo.drivingLicensedPic);
                        IntentUtils.startActivity(getContext(), SeePhotoActivity.class, bundle);
                    }
                    return;
                }
                Intent intent3 = new Intent(getContext(), CameraActivity.class);
                intent3.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getContext(), "driving").getAbsolutePath());
                intent3.putExtra("contentType",
                        "general");
                // The recognition for this slot is chosen by its request code in onActivityResult,
                // not by this content type.
                startActivityForResult(intent3, REQUEST_CODE_DRIVING_LICENSE);
                showLoading("识别中，请稍后", false);
                break;
            case R.id.tv_sure:
                // uploadPic hides this dialog on each validation or upload failure path.
                showLoading("正在提交，请稍后...", false);
                uploadPic();
                break;
        }
    }

    /**
     * Returns false for a null or empty path as well as for a path whose file does not exist.
     */
    private boolean checkFileExist(String filePath) {
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }

    public void uploadPic() {
        /*基础信息未填写*/
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            hideLoading();
            ToastUtil.showToastShort(getContext(), "请输入姓名或者重新选择图片进行上传识别");
            return;
        }
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            hideLoading();
            ToastUtil.showToastShort(getContext(), "请输入身份证号或者重新选择图片进行上传识别");
            return;
        }
        if (TextUtils.isEmpty(mEtCodeNum.getText().toString())) {
            hideLoading();
            ToastUtil.showToastShort(getContext(), "请输入驾驶证号或者重新选择图片进行上传识别");
            return;
        }
        // Reset before the slot checks, because the skip branches below add to it at once and the
        // upload callbacks add their counts later.
        mUploadStep = 0;
        // Each callback captures seq and drops its result if a newer submit has started. A slow
        // upload from an earlier tap therefore cannot raise the counter or overwrite an id for the
        // current submit.
        final int seq = ++mSubmitSeq;
        // The tag holds the local path set in onActivityResult. It is null when no photo was taken
        // in this screen, including when the image came from the stored record.
        String mFileMain = (String) mIvCard.getTag();
        LogUtil.d("uploadPic-1-" + checkFileExist(mFileMain) + "-" + mFileMain + "--"
                + mMainRalrezoFileBean);
        // In authentication mode every slot must have a local photo; in the other modes a slot
        // with no tag counts as done and keeps its stored id. Example in modify mode with only a
        // new front photo: the back and license slots each add 1 now, and the front adds the third
        // when its upload succeeds.
        if (mShowType == SHOW_TYPE_AUTH || (mShowType != SHOW_TYPE_AUTH && mFileMain != null)) {
            if (!checkFileExist(mFileMain)) {
                ToastUtil.showToastShort(getContext(), "请上传身份证正面");
                hideLoading();
                return;
            } else if (mMainRalrezoFileBean == 0 || mShowType == SHOW_TYPE_MODIFY) {
                presenter.upLoadPic(new File(mFileMain), new NewPicUploadLisetener() {
                    @Override
                    public void onSuccefull(int fileBeanId) {
                        if (seq != mSubmitSeq) {
                            return;
                        }
                        // The id is stored before counting so that checkData, which may submit,
                        // reads the new id.
                        mMainRalrezoFileBean = fileBeanId;
                        mUploadStep++;
                        checkData();
                    }

                    @Override
                    public void onFail(String mes) {
                        if (seq != mSubmitSeq) {
                            return;
                        }
                        // A failure leaves the counter below 3, so nothing is submitted. Pressing
                        // confirm again starts a new sequence.
                        hideLoading();
                        ToastUtil.showToastShort(getContext(), "身份证正面上传失败，请重新上传");
                    }
                });
            } else {
                mUploadStep++;
            }
        } else if (mFileMain == null) {
            mUploadStep++;
        }
        String mFileSecond = (String) mIvCard2.getTag();
        LogUtil.d("uploadPic-2-" + checkFileExist(mFileSecond) + "-" + mFileSecond + "--"
                + mScondRalrezoFileBean);
        if (mShowType == SHOW_TYPE_AUTH || (mShowType != SHOW_TYPE_AUTH && mFileSecond != null)) {
            if (!checkFileExist(mFileSecond)) {
                hideLoading();
                ToastUtil.showToastShort(getContext(), "请上传身份证反面");
                // Returning here can leave the front upload already running. Its callback still
                // counts and calls checkData, but with this slot uncounted the total stays below
                // 3.
                return;
            } else if (mScondRalrezoFileBean == 0 || mShowType == SHOW_TYPE_MODIFY) {
                presenter.upLoadPic(new File(mFileSecond), new NewPicUploadLisetener() {
                    @Override
                    public void onSuccefull(int fileBeanId) {
                        if (seq != mSubmitSeq) {
                            return;
                        }
                        mScondRalrezoFileBean = fileBeanId;
                        mUploadStep++;
                        checkData();
                    }

                    @Override
                    public void onFail(String mes) {
                        if (seq != mSubmitSeq) {
                            return;
                        }
                        hideLoading();
                        ToastUtil.showToastShort(getContext(), "身份证反面上传失败，请重新上传");
                    }
                });
            } else {
                mUploadStep++;
            }
        } else if (mFileSecond == null) {
            mUploadStep++;
        }


        String mFileDriving = (String) mIvDriveMain.getTag();
        LogUtil.d("uploadPic-3-" + checkFileExist(mFileDriving) + "-" + mFileDriving + "--"
                + mDrivingRalrezoFileBean);
        if (mShowType == SHOW_TYPE_AUTH || (mShowType != SHOW_TYPE_AUTH && mFileDriving != null)) {
            if (!checkFileExist(mFileDriving)) {
                hideLoading();
                ToastUtil.showToastShort(getContext(), "请上传驾驶证");
                return;
            } else if (mDrivingRalrezoFileBean == 0 || mShowType == SHOW_TYPE_MODIFY) {
                presenter.upLoadPic(new File(mFileDriving), new NewPicUploadLisetener() {
                    @Override
                    public void onSuccefull(int fileBeanId) {
                        if (seq != mSubmitSeq) {
                            return;
                        }
                        mDrivingRalrezoFileBean = fileBeanId;
                        mUploadStep++;
                        checkData();
                    }

                    @Override
                    public void onFail(String mes) {
                        if (seq != mSubmitSeq) {
                            return;
                        }
                        hideLoading();
                        ToastUtil.showToastShort(getContext(), "驾驶证上传失败，请重新上传");
                    }
                });
            } else {
                mUploadStep++;
            }
        } else if (mFileDriving == null) {
            mUploadStep++;
        }
        // Handles the case where every slot was skipped or reused, so no callback will run. While
        // uploads are pending the counter is still below 3 here, and a success callback submits
        // instead.
        checkData();
    }

    /**
     * Called by each upload success and at the end of uploadPic; below 3 it does nothing.
     */
    public void checkData() {
        if (mUploadStep >= 3) {
            DriverInfoBean bean = new DriverInfoBean();
            bean.personalHeadPhtoId = mMainRalrezoFileBean;
            bean.personalTailPhtoId = mScondRalrezoFileBean;
            bean.driverLicensePicId = mDrivingRalrezoFileBean;
            bean.name = mEtName.getText().toString().trim();
            // Only the exact text 女 gives 2; anything else, including empty text, gives 1.
            bean.sex = (!TextUtils.isEmpty(mEtSex.getText().toString().trim())
                    && mEtSex.getText().toString().trim().equals("女")) ? 2 : 1;
            bean.nation = mEtNation.getText().toString().trim();
            // Dashes are stripped, so a date entered as 1990-01-02 is sent as 19900102; text
            // without dashes passes through unchanged.
            bean.birthDay = mEtBirth.getText().toString().trim()
                    .replace("-", "");
            bean.liceseEndDay = mEtDeadLineLicense.getText().toString().trim()
                    .replace("-", "");
            bean.endDay = mEtDeadlineCard.getText().toString().trim()
                    .replace("-", "");
            bean.address = mEtAddress.getText().toString().trim();
            bean.cardId = mEtCode.getText().toString().trim();
            bean.partMent = mEtCompany.getText().toString().trim();
            bean.carTyp = mEtCarType.getText().toString().trim();
            bean.driverLicenseNum = mEtCodeNum.getText().toString().trim();
            // The photo ids may come from this submit's uploads, from an earlier submit, or from
            // the stored record loaded by showData.
            presenter.addPersonAuth(bean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the result-code check, so a cancelled camera does not leave the recognition
        // dialog showing.
        hideLoading();
        if (resultCode == Activity.RESULT_OK) {
            hideLoading();
            switch (requestCode) {
                case REQUEST_CODE_CARD_MAIN:
                    /*身份证正面识别*/
                    String filePath = FileUtil.getSaveFile(getActivity(), "main").getAbsolutePath();
                    LogUtil.d("onActivityResult-1-" + filePath);
                    if (!TextUtils.isEmpty(filePath)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        // The tag and id change only when the file decodes. A failed decode keeps
                        // the previous photo and id, but recognition still runs on the path.
                        if (bitmap != null) {
                            mIvCard.setImageBitmap(bitmap);
                            mIvCard.setTag(filePath);
                            // Zeroing the id forces this new photo to be uploaded on the next
                            // submit, even outside modify mode.
                            mMainRalrezoFileBean = 0;
                        }
                        recIDCard("front", filePath);
                    }
                    break;
                case REQUEST_CODE_CARD_SECOND:
                    /*身份证背面识别*/
                    String filePath2 = FileUtil.getSaveFile(getActivity(), "second").getAbsolutePath();
                    LogUtil.d("onActivityResult-2-" + filePath2);
                    if (!TextUtils.isEmpty(filePath2)) {
                        Bitmap bitmap2 = BitmapFactory.decodeFile(filePath2);
                        if (bitmap2 != null) {
                            mIvCard2.setImageBitmap(bitmap2);
                            mIvCard2.setTag(filePath2);
                            mScondRalrezoFileBean = 0;
                        }
                        recIDCard("back", filePath2);
                    }
                    break;
                case REQUEST_CODE_DRIVING_LICENSE:
                    /*驾驶证识别*/
                    String saveFilePath = FileUtil.getSaveFile(getActivity(), "driving")
                            .getAbsolutePath();
                    LogUtil.d("onActivityResult-3-" + saveFilePath);
                    if (!TextUtils.isEmpty(saveFilePath)) {
                        Bitmap bitmap3 = BitmapFactory.decodeFile(saveFilePath);
                        if (bitmap3 != null) {
                            mIvDriveMain.setImageBitmap(bitmap3);
                            mIvDriveMain.setTag(saveFilePath);
                            mDrivingRalrezoFileBean = 0;
                        }
                        // License recognition returns raw text, which is handed to
                        // showData(String). Errors are ignored, so the fields keep their current
                        // text.
                        RecognizeService.recDrivingLicense(getContext(), saveFilePath,
                                new RecognizeService.ServiceListener() {
                                    @Override
                                    public void onResult(String result) {
                                        LogUtil.d("onActivityResult-4-" + result);
                                        showData(result);
                                    }

                                    @Override
                                    public void onError(OCRError error) {
                                    }
                                });
                    }
                    break;
            }
        }
    }

    /**
     * Parses the license recognition text by plain string splitting, not as JSON, and fills car
     * type, license number and license expiry.
     */
    public void showData(String result) {
        if (TextUtils.isEmpty(result)) {
            LogUtil.d("text-0-result==null");
            return;
        }
        // A result containing this bracketed marker counts as a failed recognition.
        if (result.contains("[216630]")) {
            LogUtil.d("text-1-");
            ToastUtil.showToastShort(getContext(), "驾照识别失败");
            return;
        }
        try {
            // Takes the text after the second occurrence of words_result and drops its first
            // colon. Text with fewer occurrences throws an index exception, which the catch below
            // swallows.
            String start1 = result.split("words_result")[2].replaceFirst(":", "");
            String[] strings = start1.split(",");
            for (String item : strings) {
                LogUtil.d("text-2-" + item);
                // A piece must split into exactly three parts on colons, or parsing stops and
                // keeps the fields set so far. For a piece like "准驾车型":{"words":"C1"}, the third
                // part is "C1"}, which cleans to C1.
                if (item.split(":").length != 3) {
                    return;
                }
                String substring = item.split(":")[2].replace("\"", "")
                        .replace("}", "");
                LogUtil.d("text-3-" + substring);
                // A piece that contains none of the three labels is skipped without stopping the
                // loop.
                if (item.contains("准驾车型")) {
                    mEtCarType.setText(substring);
                } else if (item.contains("证号")) {
                    mEtCodeNum.setText(substring);
                } else if (item.contains("有效期限")) {
                    mEtDeadLineLicense.setText(substring);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs ID-card OCR on the saved photo. idCardSide chooses which fields the result fills: front
     * for the personal fields, back for issuing authority and expiry.
     */
    private void recIDCard(final String idCardSide, String filePath) {
        // 身份证识别
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // The listener writes the results into the EditTexts; a field missing from the result
        // keeps its current text.
        OCR.getInstance(getContext()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                LogUtil.d("recIDCard-1-" + result);
                if (result != null) {
                    switch (idCardSide) {
                        case "front": {
                            /*姓名*/
                            if (result.getName() != null) {
                                mEtName.setText(result.getName().toString());
                            }
                            /*出生日期*/
                            if (result.getBirthday() != null) {
                                mEtBirth.setText(result.getBirthday().toString());
                            }
                            /*性别*/
                            if (result.getGender() != null) {
                                mEtSex.setText(result.getGender().toString());
                            }
                            /*民族*/
                            if (result.getEthnic() != null) {
                                mEtNation.setText(result.getEthnic().toString());
                            }
                            /*住址*/
                            if (result.getAddress() != null) {
                                mEtAddress.setText(result.getAddress().toString());
                            }
                            /*身份证号码*/
                            if (result.getIdNumber() != null) {
                                mEtCode.setText(result.getIdNumber().toString());
                            }
                        }
                        break;
                        case "back": {
                            /*签发机关*/
                            if (result.getIssueAuthority() != null) {
                                mEtCompany.setText(result.getIssueAuthority().toString());
                            }
                            /*有效期限*/
                            if (result.getExpiryDate() != null) {
                                mEtDeadlineCard.setText(result.getExpiryDate().toString());
                            }
                        }
                        break;
                    }
                } else {
                    // A null result and an error show the same retry message.
                    ToastUtil.showToastShort(getContext(), "证件识别失败，请重新上传");
                }
                LogUtil.d("recIDCard-onResult-" + result);
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                ToastUtil.showToastShort(getContext(), "证件识别失败，请重新上传");
                LogUtil.d("recIDCard-onError-" + error.getErrorCode() + "-" + error.getCause());
            }
        });
    }

    @Override
    public void returenMain() {
        // Closes the whole hosting activity, not just this fragment.
        getAcivityyy().finish();
    }

    @Override
    public void showData(GetDriverInfo data) {
        if (data != null) {
            mGetDriverInfo = data;
            /*基本信息*/
            mEtName.setText(data.name);
            mEtSex.setText(data.sexName);
            mEtNation.setText(data.nationality);
            mEtAddress.setText(data.address);
            mEtCode.setText(data.idCardNumber);
            mEtCompany.setText(data.issuingAuthority);
            /*驾驶证信息*/
            mEtCarType.setText(data.driverLicenseLv);
            mEtCodeNum.setText(data.driverLicenseNum);
            /*有效日期*/
            mEtDeadlineCard.setText(DateUtil.splitT2YMD(data.idCardValidityPeriod).replace("-", ""));
            mEtBirth.setText(DateUtil.splitT2YMD(data.birthday).replace("-", ""));
            mEtDeadLineLicense.setText(DateUtil.splitT2YMD(data.driverLicenseValidityPeriod)
                    .replace("-", ""));
            /*设置证件照片等*/
            mImageLoader.displayImage(data.drivingLicensedPic, mIvDriveMain, mDisplayImageOptions);
            mImageLoader.displayImage(data.idCardPositivePic, mIvCard, mDisplayImageOptions);
            mImageLoader.displayImage(data.idCardInversePic, mIvCard2, mDisplayImageOptions);
            // View mode makes the fields unfocusable so they cannot be edited. The other modes
            // show the audit remark and copy the stored photo ids, so unchanged slots reuse them
            // on submit.
            if (mShowType == SHOW_TYPE_REVERT) {
                destroyEditText(mEtDeadlineCard);
                destroyEditText(mEtBirth);
                destroyEditText(mEtDeadLineLicense);
                destroyEditText(mEtName);
                destroyEditText(mEtSex);
                destroyEditText(mEtNation);
                destroyEditText(mEtAddress);
                destroyEditText(mEtCode);
                destroyEditText(mEtCompany);
                destroyEditText(mEtCarType);
                destroyEditText(mEtCodeNum);
            }else {
                mTvNoPassWarring.setText(data.auditRemark);
                mDrivingRalrezoFileBean=data.driverLicensePicId;
                mMainRalrezoFileBean=data.idCardPositivePicId;
                mScondRalrezoFileBean=data.idCardInversePicId;

            }
        }
    }

    /**
     * Only focus is removed; the text stays and can still be changed from code.
     */
    private void destroyEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    @Override
    public Activity getAcivityyy() {
        // getActivity returns null while the fragment is detached; initData and returenMain call
        // through this method.
        return getActivity();
    }

    /**
     * Has no body; the binder installs the click listeners instead.
     */
    private void setListenter() {
    }
}

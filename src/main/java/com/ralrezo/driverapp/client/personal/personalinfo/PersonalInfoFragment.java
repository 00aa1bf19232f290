/*
 * Screen where a driver enters a name, an ID card number and a city, picks a head photo and a
 * driving-licence photo, and submits them for verification. Clicks open picture-chooser dialogs or
 * a city popup, and the picker's result returns through onActivityResult into setPath. setPath
 * stores a file URI and swaps the placeholder for a preview. On submit, authen validates the
 * inputs, compresses each newly chosen image under a time-stamped name and passes the results to
 * PersonalInfoPresenter. The presenter calls returenMain once the data has been accepted.
 */
package com.ralrezo.driverapp.client.personal.personalinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.Account;
import com.ralrezo.driverapp.bean.DriverBean;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.SeePhotoActivity;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.util.BitmapUitls;
import com.ralrezo.driverapp.util.CheckPhone;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.PopupWindowUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.ChoosePictureDialog;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PersonalInfoFragment extends BaseFragment<PersonalInfoPresenter> implements PersonalInfoContact.View, View.OnClickListener {
    @BindView(R.id.liney_1)
    LinearLayout liney_1;
    @BindView(R.id.liney_2)
    LinearLayout liney_2;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_id_card)
    EditText edit_id_card;

    @BindView(R.id.relley_choose_adress)
    RelativeLayout relley_choose_adress;
    @BindView(R.id.btn_up)
    Button btn_up;
    @BindView(R.id.text_address)
    TextView text_address;

    /**
     * The plain image, text and round preview pairs for each photo are toggled together in
     * setPath: the preview becomes visible and the placeholder image and label are hidden.
     */
    @BindView(R.id.image_touxiang)
    ImageView image_touxiang;
    @BindView(R.id.image_touxiang1)
    XCRoundRectImageView image_touxiang1;
    @BindView(R.id.image_license)
    ImageView image_license;
    @BindView(R.id.image_license1)
    XCRoundRectImageView image_license1;
    @BindView(R.id.text_touxiang)
    TextView text_touxiang;
    @BindView(R.id.text_lincese)
    TextView text_lincese;
    @BindView(R.id.liner_fail)
    LinearLayout liner_fail;
    @BindView(R.id.text_fail)
    TextView text_fail;
    @BindView(R.id.image_bottom)
    ImageView image_bottom;
    @BindView(R.id.text_aptitude)
    TextView text_aptitude;
    private static final int REQUEST_CODE_HEAD = 1;//头像选择请求code
    private static final int REQUEST_CODE_CARD = 2;//驾驶证选择请求code

    /**
     * 0 while the city popup is closed and 1 while it is open; it is set back to 0 when a city is
     * chosen or the row is clicked again.
     */
    private int popupState;
    private PopupWindow popupWindow;
    /**
     * City id from the last city chosen in the popup; it is sent to the presenter as the address
     * id.
     */
    private int id;
    private Dialog dialog;
    private Dialog dialog1;
    /**
     * Compared with 2 in authen and with 3 in onClick to choose between picking a new photo and
     * viewing the current one; this class only sets it here.
     */
    private int state = -2;
    private Bundle bundle;
    private DriverBean driverBean;

    public static PersonalInfoFragment getInstance() {
        return new PersonalInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        // Views must be bound before setListenter and initData run, because both use the bound
        // fields.
        ButterKnife.bind(this, view);
        setListenter();
        initData();
        return view;
    }

    private void initData() {
        // With no input type the address field cannot be typed into, so its text comes only from
        // the city popup.
        text_address.setInputType(InputType.TYPE_NULL);
        Account account = DataModel.getInstance().getAccount();
        // The name is prefilled only when an account with a first user name exists; otherwise the
        // field is left empty.
        if (account != null && account.getUserName1() != null) {
            edit_name.setText(account.getUserName1());
        }
    }


    private RalrezoFileBean headPic;
    private RalrezoFileBean liensPic;

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast. The checks
     * are name, ID number, address and then photos. If all pass, it shows a loading indicator and
     * hands the data to the presenter.
     */
    private void authen() {
        if (!StringUtils.checkStringNull(edit_name.getText().toString())) {
            showToast("请输入姓名");
            return;
        }
        // CheckPhone.isIDCard decides the format; an empty field fails this check, so it needs no
        // separate null test.
        if (!CheckPhone.isIDCard(edit_id_card.getText().toString())) {
            showToast("请输入正确的身份证号码");
            return;
        }
        if (!StringUtils.checkStringNull(text_address.getText().toString())) {
            showToast("请选择地址");
            return;
        }

        // The 14-digit yyyyMMddHHmmss stamp makes the compressed file names unique per submission.
        // The suffixes "1" and "2" keep the two images of one submission from colliding.
        Date date = new Date();                 //获取当前时间对象
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");      //设置时间格式和组成元素，以及之间的连接符
        String time = simpleDateFormat.format(date);

        // Outside state 2, both pictures must have been chosen on this screen. In state 2, a
        // missing chosen path is accepted when the matching uploaded bean is already held.
        if (state != 2) {
            if (!StringUtils.checkStringNull(pathTouxiang)) {
                showToast("请选择头像");
                return;
            }
            if (!StringUtils.checkStringNull(pathIdCard)) {
                showToast("请选驾驶证");
                return;
            }
        } else {
            if (!StringUtils.checkStringNull(pathTouxiang)) {
                if (headPic == null) {
                    showToast("请选择头像");
                    return;
                }
            }
            if (!StringUtils.checkStringNull(pathIdCard)) {

                if (liensPic == null) {
                    showToast("请选驾驶证");
                    return;
                }
            }
        }
        String fileTouxiang = null;
        String fileName;
        // Only a newly chosen picture is compressed; a null path leaves fileTouxiang null, and the
        // presenter then reuses the existing bean.
        if (pathTouxiang != null) {
            fileName = ConstUri.FILE_PICTURE_SOURCE + "RalrezoDriver" + time+"1"+ ".jpg";
            fileTouxiang = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(pathTouxiang)), fileName, 90, false, null);
        }
        String fileIdCard = null;
        String fileNameidCard;
        if (pathIdCard != null) {
            fileNameidCard = ConstUri.FILE_PICTURE_SOURCE + "RalrezoDriver" + time+"2"+ ".jpg";
            fileIdCard = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(pathIdCard)), fileNameidCard, 90, false, null);
        }
        // A fresh file replaces any earlier uploaded bean, so the bean is dropped and the
        // presenter uploads the new image instead.
        if (fileTouxiang != null) {
            headPic = null;
        }
        if (fileIdCard != null) {
            liensPic = null;
        }

        // The loading indicator cannot be cancelled; the presenter hides it when an upload fails.
        showLoading("上传中...", false);
        // id is the city id from the popup; if no city was ever chosen it is still 0, although the
        // address check above requires text in the address field.
        presenter.authen(headPic,
                liensPic,
                fileTouxiang,
                fileIdCard,
                edit_name.getText().toString(),
                edit_id_card.getText().toString(),
                id);
    }

    private void setListenter() {
        liney_1.setOnClickListener(this);
        liney_2.setOnClickListener(this);
        relley_choose_adress.setOnClickListener(this);
        btn_up.setOnClickListener(this);
        image_touxiang1.setOnClickListener(this);
        image_license1.setOnClickListener(this);

    }


    @Override
    public PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    /**
     * Routes each clickable view: submit, the two photo previews, the two photo rows and the
     * address row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_up:
                authen();
                break;
            case R.id.image_touxiang1:
                // In state 3 tapping a preview opens SeePhotoActivity with the current file URI
                // instead of letting the user pick a new picture.
                if (state == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("activityClass", getActivity().getClass());
                    bundle.putSerializable("filePath", pathTouxiang);
                    IntentUtils.startActivityForResult(this, SeePhotoActivity.class, bundle, 0);
                } else {
                    // The dialog is kept in a field because setPath only accepts a head picture
                    // when this dialog exists and dismisses it once the picture arrives.
                    dialog = new ChoosePictureDialog.Builder(getContext()).setSrc(R.mipmap.img_head_portrait).setPictureListner(new ChoosePictureDialog.CallbackListener() {
                        @Override
                        public void onClick(View view) {
                            choosPicture(REQUEST_CODE_HEAD);
                        }
                    }).creat();
                    dialog.show();
                }

                break;
            case R.id.image_license1:
                if (state == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("activityClass", getActivity().getClass());
                    bundle.putSerializable("filePath", pathIdCard);
                    IntentUtils.startActivityForResult(this, SeePhotoActivity.class, bundle, 0);
                } else {
                    dialog1 = new ChoosePictureDialog.Builder(getContext()).setSrc(R.mipmap.img_driving_licence).setPictureListner(new ChoosePictureDialog.CallbackListener() {
                        @Override
                        public void onClick(View view) {
                            choosPicture(REQUEST_CODE_CARD);
                        }
                    }).creat();
                    dialog1.show();
                }
                break;
            // The photo rows always open the chooser, whatever the state, and the dialogs they
            // create are used the same way as those from the previews.
            case R.id.liney_1:
                dialog = new ChoosePictureDialog.Builder(getContext()).setSrc(R.mipmap.img_head_portrait).setPictureListner(new ChoosePictureDialog.CallbackListener() {
                    @Override
                    public void onClick(View view) {
                        choosPicture(REQUEST_CODE_HEAD);
                    }
                }).creat();
                dialog.show();

                break;
            case R.id.liney_2:
                dialog1 = new ChoosePictureDialog.Builder(getContext()).setSrc(R.mipmap.img_driving_licence).setPictureListner(new ChoosePictureDialog.CallbackListener() {
                    @Override
                    public void onClick(View view) {
                        choosPicture(REQUEST_CODE_CARD);
                    }
                }).creat();
                dialog1.show();
                break;

            case R.id.relley_choose_adress:
                // Acts as a toggle: the first click shows the city popup under the row, and the
                // next click closes it.
                if (popupState == 0) {
                    popupState = 1;
                    PopupWindowUtils pop = new PopupWindowUtils(getAcivityyy(), getContext(), popupWindow, 2);
                    pop.showInParentDown(relley_choose_adress);
                    pop.setCityChooserListener(new PopupWindowUtils.CityChooserListener() {

                        @Override
                        public void setCityName(String cityName, int cityId) {
                            text_address.setText(cityName);
                            popupState = 0;
                            // The chosen id is stored for authen, and resetting popupState lets
                            // the next click open the popup again.
                            id = cityId;
                        }

                    });
                } else {
                    // popupWindow is dismissed only if it is non-null, and the state is reset
                    // either way.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    popupState = 0;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return a result other than RESULT_OK and change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CARD || requestCode == REQUEST_CODE_HEAD) {
                // The picker is limited to one image, so only the first entry is read.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LogUtil.d("onActivityResult" + "-" + selectList.size());
                LocalMedia media = selectList.get(0);
                String filePath1;
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    filePath1 = media.getCutPath();
                    // Compression takes priority over cropping. A cropped-only image uses the cut
                    // path, any compressed image uses the compress path (for example isCut true
                    // and isCompressed true gives getCompressPath), and otherwise the original
                    // path is used.
                    Log.i("TAG1", "path1" + filePath1);
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    filePath1 = media.getCompressPath();
                } else {
                    filePath1 = media.getPath();
                }
                // The request code decides whether the path becomes the head picture or the
                // licence picture.
                setPath(filePath1, requestCode);
            }
        }
    }

    /**
     * Opens a gallery that shows only images and has a camera button, allows a single compressed
     * pick, and delivers its result to onActivityResult under the given request code.
     */
    private void choosPicture(int requeseCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .compress(true)// 是否压缩 true or false
                .maxSelectNum(1)// 最大图片选择数量 int
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)// 是否显示拍照按钮true or false
                .openClickSound(true)// 是否开启点击声音true or false
                .forResult(requeseCode);
    }


    /**
     * Shared display settings for both previews; the same placeholder image is shown while loading
     * and on failure.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.img_picture)// 设置图片加载失败时显示的图片
            .showImageOnLoading(R.mipmap.img_picture) // 设置图片在下载期间显示的图片
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)  // 设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565)  //设置图片解码类型
            .build();
    private String pathTouxiang = null;
    private String pathIdCard = null;

    /**
     * Records the picked picture as a file URI and swaps its placeholder for a preview.
     */
    private void setPath(String path, int requseCode) {
        if (requseCode == REQUEST_CODE_HEAD) {
            // The dialog check ties the result to a chooser opened from this fragment; if no
            // dialog exists, the picked path is ignored.
            if (dialog != null) {
                pathTouxiang = Uri.parse("file://" + path).toString();
                ImageLoader.getInstance().displayImage(pathTouxiang, image_touxiang1, options);
                image_touxiang1.setVisibility(View.VISIBLE);
                image_touxiang.setVisibility(View.GONE);
                text_touxiang.setVisibility(View.GONE);
                dialog.dismiss();
            }
        } else if (requseCode == REQUEST_CODE_CARD) {
            if (dialog1 != null) {
                pathIdCard = Uri.parse("file://" + path).toString();
                ImageLoader.getInstance().displayImage(pathIdCard, image_license1, options);
                image_license1.setVisibility(View.VISIBLE);
                image_license.setVisibility(View.GONE);
                text_lincese.setVisibility(View.GONE);
                dialog1.dismiss();
            }
        }
    }

    /**
     * Called by the presenter after the driver data is accepted; it reopens MainActivity.
     */
    @Override
    public void returenMain() {
        Bundle bundle = new Bundle();
        // The extras type 3 and applied 1 are read by MainActivity.
        bundle.putInt("type", 3);
        bundle.putInt("applied", 1);
        IntentUtils.startActivity(getAcivityyy(), MainActivity.class, bundle);

    }


}

/*
 * A form that creates a vehicle record, or shows an existing one for resubmission or read-only
 * viewing, and hands the data to AddCarPresenter. The record holds the plate number and colour,
 * load weight, permit number, type, length, usual goods and two photos. onCreateView binds the
 * views and wires the listeners, and initData then reads a CarBean from the host activity's intent
 * extras. Audit state 2 or 3 pre-fills the form, and state 3 also makes it read-only. Picker
 * dialogs write their choices straight into the form's text views, which the submit handler reads
 * back. Picked photos arrive through onActivityResult into pathCar and pathLinence, and submit
 * compresses them to JPEG files before calling creatCar.
 */
package com.ralrezo.driverapp.client.carmannge.addcar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.CarBean;
import com.ralrezo.driverapp.bean.CarTypeBean;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.SeePhotoActivity;
import com.ralrezo.driverapp.consts.ConstUri;
import com.ralrezo.driverapp.listener.CallBackLisetener;
import com.ralrezo.driverapp.util.BitmapUitls;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.LicensePlateUtils;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.ChoosePictureDialog;
import com.ralrezo.driverapp.widget.ChooseStringDialog;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Also serves as the single click listener for the selector rows, photo areas, radio buttons and
 * submit button registered in setListener.
 */
public class AddCarFragment extends BaseFragment<AddCarPresenter> implements AddCarContract.View, View.OnClickListener {


    //车牌号
    @BindView(R.id.edittext_car_number)
    TextView edittext_car_number;
    @BindView(R.id.editText_weight)
    EditText editText_weight;//车辆载重
    @BindView(R.id.editText_lience)
    EditText editText_lience;//营运证号
    @BindView(R.id.relley_choose_car_type)
    RelativeLayout relley_choose_car_type;//选择车辆类型
    @BindView(R.id.text_choose_carType)
    TextView text_choose_carType;


    @BindView(R.id.relley_choose_car_length)
    RelativeLayout relley_choose_car_length;//选择车辆长度
    @BindView(R.id.editText_car_length)
    TextView editText_car_length;
    @BindView(R.id.relley_choose_car_year)
    RelativeLayout relley_choose_car_year;//选择常运货物类型
    @BindView(R.id.text_choose_carYear)
    TextView text_choose_carYear;
    @BindView(R.id.liney_1)
    LinearLayout liney_1;//车辆图片
    @BindView(R.id.image_car)
    XCRoundRectImageView image_car;
    @BindView(R.id.image_car1)
    XCRoundRectImageView image_car1;
    @BindView(R.id.text_car)
    TextView text_car;
    @BindView(R.id.liney_2)
    LinearLayout liney_2;//驾驶证图片
    @BindView(R.id.image_license)
    XCRoundRectImageView image_license;
    @BindView(R.id.image_license1)
    XCRoundRectImageView image_license1;
    @BindView(R.id.text_lincese)
    TextView text_lincese;
    @BindView(R.id.btn_release_sure)
    Button btn_release_sure;
    @BindView(R.id.chooseCarNum)
    RelativeLayout chooseCarNum;

    @BindView(R.id.liner_fail)
    LinearLayout liner_fail;

    @BindView(R.id.text_fail)
    TextView text_fail;


    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;

    @BindView(R.id.radio_yellow1)
    RadioButton radio_yellow1;

    @BindView(R.id.text_yellow1)
    TextView text_yellow1;
    @BindView(R.id.radio_blue1)
    RadioButton radio_blue1;
    @BindView(R.id.text_blue1)
    TextView text_blue1;


    /**
     * Kept so that setPath can close the car-photo picker once an image comes back; while it is
     * null, setPath ignores car results.
     */
    private Dialog dialog;
    /**
     * Same role as dialog, but for the licence-photo picker and REQUEST_CODE_CARD results.
     */
    private Dialog dialog1;


    /**
     * Request codes passed to PictureSelector and matched in onActivityResult and setPath, to tell
     * the car photo apart from the licence photo.
     */
    private static final int REQUEST_CODE_CAR = 1;

    private static final int REQUEST_CODE_CARD = 2;

    PopupWindow popupWindow;
    private CarBean carBean;//传进来的值
    /**
     * Set only by setRadioCheck: 1 for the yellow radio and 2 for the blue one. While it is still
     * -1, submit stops with a toast.
     */
    private int carNumType = -1;//选择车牌颜色类型
   /**
    * Server-side record of the car photo, copied from the CarBean in initData. In the edit branch
    * of submit it satisfies the car-photo check when no new photo was picked, and it is passed to
    * creatCar.
    */
   private RalrezoFileBean carPicBean;
    private RalrezoFileBean liencePicBean;

    private String pathCar = null;
    private String pathLinence = null;
    /**
     * Rebuilt from DataModel each time the type or goods dialog opens, so a dialog always shows
     * the current lists.
     */
    private  List<String> carType;
    private  List<String> goodsType;

    /**
     * Loop counter shared by the dialog-building loops in onClick.
     */
    private int i;


    /**
     * Goods type sent by the edit branch of submit. It starts as the CarBean's load type and is
     * overwritten by every choice in the goods dialog.
     */
    String goodsType11=null;
    /**
     * Used for every image load in this screen. It shows the placeholder while loading and on
     * failure, caches in memory and on disk, and decodes as RGB_565 at 2 bytes per pixel instead
     * of 4.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.img_picture)
            .showImageOnLoading(R.mipmap.img_picture)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();
/**
 * Audit state copied from the CarBean. It stays -1 unless that state is 2 or 3, and submit takes
 * the edit branch only for 2 or 0.
 */
private int state=-1;
    /**
     * Car id passed to creatCar. It stays null unless a CarBean with audit state 2 or 3 was passed
     * in.
     */
    private Integer id=null;
    /**
     * Full URLs of the existing car and licence photos. They are set only in state 3 and are
     * opened by the tap handlers on the preview images.
     */
    private String path1=null;
    private String path2=null;

    public static AddCarFragment getInstance(){
        return  new AddCarFragment();
    }


    /**
     * Checks both radios and records the plate colour code. With both flags false, carNumType
     * keeps its old value; with both true it ends at 2, because the blue check runs last.
     */
    public void setRadioCheck(boolean radio_yellow, boolean radio_blue){
        radio_yellow1.setChecked(radio_yellow );
        radio_blue1.setChecked(radio_blue);
        if(radio_yellow){
            carNumType = 1;
        }
        if(radio_blue){
            carNumType = 2;

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_car, container, false);
        // Binding must come before setListener and initData, because both dereference the bound
        // fields and would throw NullPointerException on unbound ones.
        ButterKnife.bind(this, view);
        setListener();
        initData();


        return view;
    }

    private void initData() {
        // The car comes from the host activity's intent extras, not from fragment arguments. A
        // missing bundle or key leaves carBean null, which leads to the new-car default at the end
        // of this method.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle!=null) {
            carBean = (CarBean) bundle.getSerializable("carBean");
        }
        if(carBean!=null) {
            // Only audit states 2 and 3 pre-fill the form. A CarBean with any other state is kept
            // but shows an empty form, with carNumType at -1 and id null until the user acts.
            if (carBean.getAuditState() == 2 || carBean.getAuditState() == 3) {
                //已有审核结果的车辆

                text_lincese.setVisibility(View.GONE);
                text_car.setVisibility(View.GONE);
          // Copies the existing photo record so that a resubmission without a new car photo can
          // send it back to creatCar.
          if(carBean.getCarPic()!=null) {
              carPicBean = new RalrezoFileBean();
              carPicBean.setPath(StringUtils.getString(carBean.getCarPic().getPath()));
              carPicBean.setSurName(StringUtils.getString(carBean.getCarPic().getSuName()));
              carPicBean.setName(StringUtils.getString(carBean.getCarPic().getName()));
              carPicBean.setId(carBean.getCarPic().getId());
              carPicBean.setSuccess(true);
          }





                if(carBean.getLicensedCar()!=null) {
                    liencePicBean = new RalrezoFileBean();
                    liencePicBean.setPath(StringUtils.getString(carBean.getLicensedCar().getPath()));
                    liencePicBean.setSurName(StringUtils.getString(carBean.getLicensedCar().getSuName()));
                    liencePicBean.setName(StringUtils.getString(carBean.getLicensedCar().getName()));
                    liencePicBean.setId(carBean.getLicensedCar().getId());
                    liencePicBean.setSuccess(true);
                }
                state=carBean.getAuditState();

                    // The failure panel is shown for both states here, but the state-3 block below
                    // hides it again, so only state 2 keeps it visible.
                    text_fail.setText(StringUtils.getString(carBean.getFaildReson()));
                    liner_fail.setVisibility(View.VISIBLE);




                    // A stored colour of 1 or 2 checks the matching radio. In state 3 the other
                    // colour's radio and its label are hidden, so only the stored colour shows.
                    if(carBean.getCarNumType()==1) {
                        setRadioCheck(true,false);
                        if(carBean.getAuditState()==3) {
                            radio_blue1.setVisibility(View.GONE);
                            text_blue1.setVisibility(View.GONE);
                        }
                    }else if(carBean.getCarNumType()==2) {
                        setRadioCheck(false,true);
                        if(carBean.getAuditState()==3) {
                            radio_yellow1.setVisibility(View.GONE);
                            text_yellow1.setVisibility(View.GONE);
                        }
                    }








                edittext_car_number.setText(StringUtils.getString(carBean.getCarNum()));
                // Weight and length are formatted from doubles, so whole numbers get a trailing
                // .0: a weight of 10 displays as "10.0".
                editText_weight.setText(new Double(carBean.getTon()).toString());
                editText_lience.setText(StringUtils.getString(carBean.getTransportCredentials()));
                text_choose_carType.setText(StringUtils.getString(carBean.getType(),"请选择车型"));
                editText_car_length.setText(StringUtils.getString(new Double(carBean.getLength()).toString()));
                text_choose_carYear.setText(StringUtils.getString(carBean.getLoadType(),"请选择常运货物类型"));
                goodsType11=StringUtils.getString(carBean.getLoadType()) ;

                // The photo URL is domain + path + suName joined. It is loaded only when all three
                // parts are non-null; otherwise the placeholder is shown. In state 3 the picture
                // goes to image_car1, which opens a full view when tapped, and image_car is
                // hidden.
                if(carBean.getCarPic()!=null) {
                    if(carBean.getCarPic().getPath()!=null&&carBean.getCarPic().getDomain()!=null&&carBean.getCarPic().getSuName()!=null) {
                        if (carBean.getAuditState() == 3) {
                            image_car1.setVisibility(View.VISIBLE);
                            this.path1=StringUtils.getString(carBean.getCarPic().getDomain())+
                                    StringUtils.getString(carBean.getCarPic().getPath())+ StringUtils.getString(carBean.getCarPic().getSuName());
                            ImageLoader.getInstance().displayImage(path1, image_car1, options);
                            image_car.setVisibility(View.GONE);
                        } else {
                            ImageLoader.getInstance().displayImage(StringUtils.getString(carBean.getCarPic().getDomain())+
                                    StringUtils.getString(carBean.getCarPic().getPath())+ StringUtils.getString(carBean.getCarPic().getSuName()), image_car, options);
                        }
                    }else{
                        if (carBean.getAuditState() == 3) {
                            image_car1.setVisibility(View.VISIBLE);
                            image_car1.setImageResource(R.mipmap.img_picture);
                            image_car.setVisibility(View.GONE);
                        } else {
                            image_car.setImageResource(R.mipmap.img_picture);
                        }
                    }
                }else{
                    if (carBean.getAuditState() == 3) {
                        image_car1.setVisibility(View.VISIBLE);
                        image_car1.setImageResource(R.mipmap.img_picture);
                        image_car.setVisibility(View.GONE);
                    } else {
                        image_car.setImageResource(R.mipmap.img_picture);
                    }
                }




                // Same choice for the licence photo, using image_license1 and path2 in state 3 and
                // image_license in other states.
                if(carBean.getLicensedCar()!=null) {
                    if(carBean.getLicensedCar().getPath()!=null&&carBean.getLicensedCar().getDomain()!=null&&carBean.getLicensedCar().getSuName()!=null){
                        if (carBean.getAuditState() == 3) {
                            image_license1.setVisibility(View.VISIBLE);
                            this.path2=StringUtils.getString(carBean.getLicensedCar().getDomain())+
                                    StringUtils.getString(carBean.getLicensedCar().getPath())+ StringUtils.getString(carBean.getLicensedCar().getSuName());
                            ImageLoader.getInstance().displayImage(path2, image_license1, options);
                            image_license.setVisibility(View.GONE);
                        } else {
                            ImageLoader.getInstance().displayImage(StringUtils.getString(carBean.getLicensedCar().getDomain())+
                                    StringUtils.getString(carBean.getLicensedCar().getPath())+ StringUtils.getString(carBean.getLicensedCar().getSuName()), image_license, options);
                        }
                    }else{
                        if (carBean.getAuditState() == 3) {
                            image_license1.setVisibility(View.VISIBLE);
                            image_license1.setImageResource(R.mipmap.img_picture);
                            image_license.setVisibility(View.GONE);
                        } else {
                            image_license.setImageResource(R.mipmap.img_picture);
                        }

                    }
                }else{
                    if (carBean.getAuditState() == 3) {
                        image_license1.setVisibility(View.VISIBLE);
                        image_license1.setImageResource(R.mipmap.img_picture);
                        image_license.setVisibility(View.GONE);
                    } else {
                        image_license.setImageResource(R.mipmap.img_picture);
                    }
                }




              // FIT_XY stretches the picture to fill the whole view, ignoring its aspect ratio.
              image_car.setScaleType(ImageView.ScaleType.FIT_XY);
              image_license.setScaleType(ImageView.ScaleType.FIT_XY);


                // State 2 keeps the form editable and relabels the submit button for a new
                // certification round.
                if (carBean.getAuditState() == 2) {
                    btn_release_sure.setText("重新认证");
                }

                // State 3 is read-only. Rows, photo areas and radios stop reacting to taps, and
                // the text inputs get TYPE_NULL so no keyboard opens. The submit button, the
                // failure panel and image1 to image4 are hidden.
                if(carBean.getAuditState()==3){
                    btn_release_sure.setVisibility(View.GONE);
                    liner_fail.setVisibility(View.GONE);
                    liner_fail.setVisibility(View.GONE);
                    chooseCarNum.setClickable(false);//车牌
                    relley_choose_car_type.setClickable(false);//车型
                    relley_choose_car_year.setClickable(false);//运输物类型
                    relley_choose_car_length.setClickable(false);//车辆长度
                    liney_1.setClickable(false);
                    liney_2.setClickable(false);
                    editText_weight.setInputType(InputType.TYPE_NULL);
                    editText_lience.setInputType(InputType.TYPE_NULL);
                    editText_car_length.setInputType(InputType.TYPE_NULL);
                    radio_yellow1.setEnabled(false);
                    radio_blue1.setEnabled(false);

                    image1.setVisibility(View.GONE);
                    image2.setVisibility(View.GONE);
                    image3.setVisibility(View.GONE);
                    image4.setVisibility(View.GONE);
                    // Tapping the preview opens SeePhotoActivity with the full URL in path1. The
                    // extra activityClass carries this host activity's class.
                    image_car1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("activityClass", getActivity().getClass());
                            bundle.putSerializable("filePath",path1);
                            IntentUtils.startActivityForResult(getActivity(), SeePhotoActivity.class, bundle,0);
                        }
                    });
                    image_license1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("activityClass", getActivity().getClass());
                            bundle.putSerializable("filePath",path2);
                            IntentUtils.startActivityForResult(getActivity(), SeePhotoActivity.class, bundle,0);
                        }
                    });
                }
                // The id is stored only here, so later submits for this car pass it to creatCar.
                this.id = new Integer(carBean.getId());
              }

        }else{
            // No car was passed: the form defaults to the yellow plate and an empty CarBean. state
            // and id stay at -1 and null, so submit takes the create branch.
            setRadioCheck(true,false);
            this.carBean = new CarBean();
        }
    }


    private void setListener() {
        relley_choose_car_type.setOnClickListener(this);//选择车辆类型
        relley_choose_car_length.setOnClickListener(this);//选择车辆长度
        relley_choose_car_year.setOnClickListener(this);//选择常运货物类型
        chooseCarNum.setOnClickListener(this);

        btn_release_sure.setOnClickListener(this);//确认认证
        liney_1.setOnClickListener(this);
        liney_2.setOnClickListener(this);
        radio_yellow1.setOnClickListener(this);
        radio_blue1.setOnClickListener(this);
        // Limits the weight field to three decimals, turns a lone "." into "0.", and warns about
        // values over 200.
        editText_weight.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 小数点后最多保留三位
                if (s.toString().contains(".")) {
                    // Cuts the text to three decimals. For "12.34567" the dot is at index 2 and
                    // there are 5 decimals, so the text is cut to 2+4 = 6 chars, giving "12.345".
                    // setText runs this watcher again, where 3 decimals pass unchanged, and the
                    // cursor is then moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 3) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 4);
                        editText_weight.setText(s);
                        editText_weight.setSelection(s.length());
                    }
                }
                // Matches only when the whole trimmed text is "."; it becomes "0." with the cursor
                // at the end.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText_weight.setText(s);
                    editText_weight.setSelection(s.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips empty text and a lone dot before parsing. A value over 200 only triggers a
                // toast here; submit is what rejects it.
                if(!s.toString().equals("")&&!s.toString().equals(".")) {
                    Double weight=new Double(s.toString());
                    if(weight>200){
                        showToast("您输入的重量大于200吨");
                    }
                }
            }
        });
    }

    /**
     * Supplies the presenter that this fragment's creatCar and upLoadPic calls go through.
     */
    @Override
    public AddCarPresenter createPresenter() {
        return new AddCarPresenter();
    }


    /**
     * Gives the presenter the host activity through the contract.
     */
    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        // Each form row opens a picker whose callback writes the choice into a text view, and
        // submit later reads the values back from those views.
        switch (v.getId()) {

            case R.id.radio_yellow1://选择黄牌
                setRadioCheck(true,false);
                break;
            case  R.id.radio_blue1://选择蓝牌
                setRadioCheck(false,true);
                break;
            case R.id.chooseCarNum://选择车牌



                // Shows the plate picker below the tapped row. The chosen plate is written into
                // edittext_car_number, which submit reads back.
                LicensePlateUtils licensePlateUtils=new LicensePlateUtils(getContext(),popupWindow);
                licensePlateUtils.showInParentDown(v);
                licensePlateUtils.setLicenseSelectedListener(new LicensePlateUtils.LicenseSelectedListener() {
                    @Override
                    public void onLicenseSelected(String s) {
                        edittext_car_number.setText(s);
                    }
                });
                break;
            case R.id.relley_choose_car_type://车辆类型
                  // Names are read from the DataModel singleton each time the dialog opens. With a
                  // null or empty source, the dialog opens with an empty list.
                  carType=  new ArrayList<>();
                List<CarTypeBean> data2 = DataModel.getInstance().getCarType();
                if (data2 != null && !data2.isEmpty()) {
                    for (i=0;i<data2.size();i++) {
                        carType.add(StringUtils.getString(data2.get(i).getName()));
                    }
                }


                new ChooseStringDialog
                        .Builder(getContext(), carType)
                        .setTitle("选择车辆类型")

                        .setItemCheckedListener(new ChooseStringDialog.ItemCheckListener() {
                            @Override
                            public void itemCheckListener(String s) {
                                // The chosen type is kept only in this text view; submit reads it
                                // from there.
                                text_choose_carType.setText(s);
                            }


                        })
                        .creat().show();


                break;
            case R.id.relley_choose_car_length://车辆长度
                ArrayList<String> strings = new ArrayList<>();
                // Offers the fixed carLenth values; the choice is stored as text in
                // editText_car_length.
                Collections.addAll(strings, carLenth);
                new ChooseStringDialog
                        .Builder(getContext(), strings)
                        .setTitle("选择车辆长度")
                        .setItemCheckedListener(new ChooseStringDialog.ItemCheckListener() {
                            @Override
                            public void itemCheckListener(String s) {
                                editText_car_length.setText(s);
                            }
                        })
                        .creat().show();
                break;
            case R.id.relley_choose_car_year://常运货物类型

                goodsType=  new ArrayList<>();
                List<CarTypeBean> data3 = DataModel.getInstance().getGoodsTypeType();
                if (data3 != null && !data3.isEmpty()) {
                    for (i=0;i<data3.size();i++) {
                        goodsType.add(StringUtils.getString(data3.get(i).getName()));
                    }
                }





                new ChooseStringDialog
                        .Builder(getContext(), goodsType)
                        .setTitle("选择常运货物类型")
                        .setItemCheckedListener(new ChooseStringDialog.ItemCheckListener() {
                            @Override
                            public void itemCheckListener( String goodsType) {
                                text_choose_carYear.setText(goodsType);
                                goodsType11=goodsType;

                            }
                        })
                        .creat().show();
                break;
            case R.id.btn_release_sure://确认认证
                // Checks run in order and stop at the first failure with a toast: plate colour,
                // plate number, weight (present and at most 200), permit number, length, type,
                // goods type.
                if(carNumType==-1){
                    showToast("请选择车牌类型");
                    return;
                }
                String carNumTest = edittext_car_number.getText().toString();
                String weight = editText_weight.getText().toString();
                String lienceNum = editText_lience.getText().toString();
                String carTest = editText_car_length.getText().toString();
                if (!StringUtils.checkStringNull(carNumTest)) {
                    showToast("请输入车牌");
                    return;
                }
                if (!StringUtils.checkStringNull(weight)) {
                    showToast("请输入车辆载重");
                    return;
                }else if(new Double(weight)>200) {
                    showToast("输入车辆载重两大于200吨");
                    return;
                }

                if (!StringUtils.checkStringNull(lienceNum)) {
                    showToast("请输入运营证号");
                    return;
                }
                if (!StringUtils.checkStringNull(carTest)) {
                    showToast("请输入车长");
                    return;
                }
                if (!StringUtils.checkStringNull(text_choose_carType.getText().toString())) {
                    showToast("请选择车型");
                    return;
                }
                if (!StringUtils.checkStringNull(text_choose_carYear.getText().toString())) {
                    showToast("请选货物类型");
                    return;
                }
              // Edit branch. An existing photo record satisfies each photo check, new photos are
              // compressed only if one was picked, and creatCar gets both records, mode 2, the id,
              // and the creator id and name from carBean.
              if((state==2)||(state==0)) {
                  Date date = new Date();
                  // The yyyyMMddHHmmss stamp (14 digits) names the compressed files. The trailing
                  // "1" or "2" keeps the car and licence files apart when both are written in the
                  // same second.
                  SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                  String share_date = format.format(date);
                  if (pathCar == null&&carPicBean==null) {
                      showToast("请上传车辆图片");
                      return;
                  }
                  if (pathLinence == null&& liencePicBean==null) {
                      showToast("请上传驾驶证图片");
                      return;
                  }
                  String carPath =null;
                  String licencePath =null;
                  if(pathCar!=null){
                      carPath = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(pathCar)),  ConstUri.FILE_PICTURE_SOURCE + "RalrezoDriver" + share_date+ "1"+ ".jpg", 90, true,null);
                  }
                  if(pathLinence!=null){
                      licencePath  = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(pathLinence)),  ConstUri.FILE_PICTURE_SOURCE + "RalrezoDriver" + share_date+ "2"+ ".jpg", 90, true,null);
                  }
                  showLoading("修改中...", false);
                  // The creator id and name default to 0 and null and are replaced by carBean's
                  // values when carBean is set.
                  int createUserId=0;
                  String createUserName=null;
                  if(carBean!=null){
                      createUserId=carBean.getCreateUserId();
                      createUserName=carBean.getCreateUserName();
                  }
                  presenter.creatCar(carPicBean, liencePicBean, 2,id, carNumType,carNumTest,weight, lienceNum, text_choose_carType.getText().toString(), carTest, goodsType11,carPath,licencePath,createUserId,createUserName);
              }else {
                  Date date = new Date();
                  SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                  String share_date = format.format(date);
                  if (pathCar == null) {
                      showToast("请上传车辆图片");
                      return;
                  }
                  if (pathLinence == null) {
                      showToast("请上传驾驶证图片");
                      return;
                  }
                  String carPath = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(pathCar)),  ConstUri.FILE_PICTURE_SOURCE + "RalrezoDriver" + share_date+ "1"+ ".jpg", 90, true,null);
                  String licencePath = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(pathLinence)),  ConstUri.FILE_PICTURE_SOURCE + "RalrezoDriver" + share_date+ "2"+ ".jpg", 90, true,null);
                  showLoading("添加中...", false);
                  if(carBean ==null){
                      carBean=new CarBean();
                  }
                  presenter.creatCar(null, null, 1, id,carNumType,carNumTest, weight, lienceNum, text_choose_carType.getText().toString(), carTest, text_choose_carYear.getText().toString(),carPath,licencePath,0,null);
              }

                break;
            case R.id.liney_1://选择车图片
                // The dialog is kept in a field so that setPath can close it after a photo comes
                // back. Its button opens the gallery with REQUEST_CODE_CAR.
                dialog = new ChoosePictureDialog.Builder(getContext()).setSrc(R.mipmap.img_vehicle)
                        .setPictureListner(new ChoosePictureDialog.CallbackListener(){
                            @Override
                            public void onClick(View view) {
                                choosPicture(REQUEST_CODE_CAR);
                            }
                        }).creat();
                dialog.show();

                break;
            case R.id.liney_2://选择证件图片
                dialog1=new ChoosePictureDialog.Builder(getContext()).setSrc(R.mipmap.img_driving)
                        .setPictureListner(new ChoosePictureDialog.CallbackListener() {
                            @Override
                            public void onClick(View view) {
                                choosPicture(REQUEST_CODE_CARD);
                            }
                        }).creat();
                dialog1.show();

                break;
        }
    }

    /**
     * Opens PictureSelector for a single image, with the camera option and compression turned on.
     * The result returns to this fragment's onActivityResult under request code i.
     */
    private void choosPicture(int i) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .openClickSound(true)
                .forResult(i);
    }


    private void setPath(String path,int i){
        Log.i("TAG5","path"+path);
        if(i == REQUEST_CODE_CAR){
            if(dialog!=null) {
                pathCar =  Uri.parse("file://"+path).toString();
                ImageLoader.getInstance().displayImage(pathCar, image_car, options);
                image_car.setScaleType(ImageView.ScaleType.FIT_XY);
                text_car.setVisibility(View.GONE);
                dialog.dismiss();
            }
        }else if (i == REQUEST_CODE_CARD) {
            if(dialog1!=null) {
                pathLinence = Uri.parse("file://"+path).toString();
                ImageLoader.getInstance().displayImage(pathLinence, image_license, options);
                image_license.setScaleType(ImageView.ScaleType.FIT_XY);
                text_lincese.setVisibility(View.GONE);
                dialog1.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so any earlier photo and path stay in place.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CARD:
                case REQUEST_CODE_CAR:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LogUtil.d("onActivityResult-"+selectList.size());
                    String path="";
                    // Takes the first item; maxSelectNum(1) in choosPicture limits a pick to one
                    // image.
                    LocalMedia media = selectList.get(0);
                    // A cropped but uncompressed image uses the crop path, and any compressed
                    // image uses the compress path, which is the final file. Otherwise the
                    // original path is used.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                        Log.i("TAG1","path1"+path);
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        // 原图
                        path = media.getPath();
                    }
                    setPath(path,requestCode);

                    // The upload runs only once a car photo is set. It always uses pathCar,
                    // whichever request code returned, so picking a licence photo after a car
                    // photo uploads the car photo again.
                    if (pathCar == null) {
                        break;
                    }
                    Date date = new Date();
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                    String share_date = format.format(date);
                    String carPath = BitmapUitls.compressImage(BitmapUitls.getRealFilePath(getContext(), Uri.parse(pathCar)),  ConstUri.FILE_PICTURE_SOURCE + "RalrezoDriver" + share_date+ "1"+ ".jpg", 90, true,null);
                    // The upload result is only logged; carPicBean and the later submit are not
                    // updated from it.
                    presenter.upLoadPic(new File(carPath), new CallBackLisetener() {
                        @Override
                        public void onFail() {
                            try {
                                LogUtil.d("upLoadPic-onFail-车辆照片上传失败");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccefull(RalrezoFileBean bean) {
                            LogUtil.d("upLoadPic-onSuccefull-2-"+bean);
                        }
                    });
                break;
            }
        }
    }

    /**
     * Contract callback that leaves this screen through returnActivity.
     */
    @Override
    public void returnCarMannage() {

        returnActivity();

    }

    /**
     * The 21 fixed options for the length dialog, shown and stored as plain text.
     */
    String[] carLenth ={"4.2","4.5","5","5.2","6.2","6.8","7.2","7.6","8.2","8.6","9.6","11.7","12.5","13","13.5","14","15","16","17","17.5","18"};

}

/*
 * Runs the listing form: binds the form views, routes the car, address, time and submit rows to
 * one click handler, and checks weight input as it is typed. On submit it validates each field in
 * turn and passes the collected values to the presenter's creat. Choices made in popups and
 * dialogs are stored in fields (chooseCarId, startId, endId, startTime, endTime) that submit
 * reads, rather than read back from the views. Cars arrive through showData, which opens a
 * selection dialog for num 0 and refreshes that dialog's adapter for num 1.
 */
package com.ralrezo.driverapp.client.nullcar.addcar;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.ChooseCarAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.CarBean;
import com.ralrezo.driverapp.util.PopupWindowUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.ChooseCarDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

public class AddNullCarFragment extends BaseFragment<AddNullCarPresenter> implements AddNullCarContract.View, View.OnClickListener {

    @BindView(R.id.relley_choose_car)
    RelativeLayout relley_choose_car;
    @BindView(R.id.text_choose_carNum)
    TextView text_choose_carNum;


    @BindView(R.id.edittext_car_title)
    EditText edittext_car_title;
    @BindView(R.id.editText_weight)
    EditText editText_weight;
    @BindView(R.id.editText_price)
    EditText editText_price;


    @BindView(R.id.relley_choose_adress1)
    RelativeLayout relley_choose_adress1;
    @BindView(R.id.textlley_choose_adress1)
    TextView textlley_choose_adress1;
    @BindView(R.id.relley_choose_adress2)
    RelativeLayout relley_choose_adress2;
    @BindView(R.id.textlley_choose_adress2)
    TextView textlley_choose_adress2;


    @BindView(R.id.relley_choose_time1)
    RelativeLayout relley_choose_time1;


    @BindView(R.id.relley_choose_time2)
    RelativeLayout relley_choose_time2;

    @BindView(R.id.btn_release_sure)
    Button btn_release_sure;

    /**
     * Adapter handed over by the car dialog's load callback, kept so the list can be refreshed
     * when more cars arrive.
     */
    private ChooseCarAdapter dialogStringAdapter;
    /**
     * Toggle state for each address row: 0 means closed and 1 means open; any city pick resets
     * both flags to 0.
     */
    private int adress1Opened = 0, adress2Opened = 0;
    private PopupWindow popupWindow1, popupWindow2;

    @BindView(R.id.text_time1)
    TextView text_time1;
    @BindView(R.id.text_time2)
    TextView text_time2;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    /**
     * Parsed start and end times, filled only during submit for the order check.
     */
    Date date1,date2;

    /**
     * Current date captured by initData; mMonth stays zero-based, as Calendar returns it.
     */
    int mYear, mMonth, mDay,hour,minit,second;
    private List<CarBean> carBeanList;

    /**
     * DatePicker months are zero-based, hence the +1. The result has no zero padding, so month
     * index 2 and day 5 give year-3-5.
     */
    private DatePickerDialog.OnDateSetListener mdateListener1 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
            text_time1.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            startTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        }
    };

    private DatePickerDialog.OnDateSetListener mdateListener2 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
            text_time2.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            endTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        }
    };

    /**
     * Plain factory that sets no arguments on the fragment.
     */
    public static AddNullCarFragment getInstance() {
        return new AddNullCarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_null_car, container, false);
        // Binding must come before setListener, which dereferences the bound fields; initData runs
        // first so the picker range is ready before any click.
        ButterKnife.bind(this, view);
        initData();
        setListener();
        return view;
    }

    private void initData() {


        // Captured once per view creation, so the time picker's range starts from the day the form
        // was opened, not the day it is used.
        final Calendar currentTime = Calendar.getInstance();
        mYear = currentTime.get(Calendar.YEAR);
        mMonth = currentTime.get(Calendar.MONTH);
        mDay = currentTime.get(Calendar.DATE);

        hour = currentTime.get(Calendar.HOUR_OF_DAY); //时
        minit = currentTime.get(Calendar.MINUTE);//分
        second = currentTime.get(Calendar.SECOND);//秒

    }

    private void setListener() {


        // The five choice rows and the submit button share this fragment's onClick, which
        // dispatches on the view id.
        relley_choose_car.setOnClickListener(this);

        relley_choose_adress1.setOnClickListener(this);
        relley_choose_adress2.setOnClickListener(this);

        relley_choose_time1.setOnClickListener(this);
        relley_choose_time2.setOnClickListener(this);

        btn_release_sure.setOnClickListener(this);


        editText_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 判断小数点后只能输入三位
                if (s.toString().contains(".")) {
                    // Keeps at most three digits after the point. For "12.34567" the point is at
                    // index 2, and 8-1-2=5 > 3, so the text is cut at index 6, giving "12.345".
                    // The setText call re-enters this watcher, but the new text passes the check,
                    // so it stops.
                    if (s.length() - 1 - s.toString().indexOf(".") > 3) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 4);
                        editText_weight.setText(s);
                        editText_weight.setSelection(s.length());
                    }
                }
                // 如果只输入了小数点，前面自动补零
                if (s.toString().trim().substring(0).equals(".")) {
                    // This setText also re-enters the watcher; "0." no longer equals ".", so it
                    // does not loop.
                    s = "0" + s;
                    editText_weight.setText(s);
                    editText_weight.setSelection(s.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and a lone point are skipped because neither parses as a double. A
                // value over 200 only warns here; the text is kept, and submit rejects it.
                if (!s.toString().equals("") && !s.toString().equals(".")) {
                    double weight = new Double(s.toString());
                    if (weight > 200) {
                        showToast("您输入的重量大于200吨");
                    }
                }

            }
        });


    }
    @Override
    public AddNullCarPresenter createPresenter() {
        return new AddNullCarPresenter();
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    /**
     * Values written by the picker and chooser callbacks and read on submit; until a pick they
     * keep their defaults (null strings, zero ids).
     */
    private   String startTime;
    private   String endTime;
    private int chooseCarId;
    private int startId;
    private int endId;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relley_choose_car:
                // Asks the presenter for cars; the selection dialog opens in showData with num 0,
                // not here.
                presenter.fresh();

                break;
            case R.id.relley_choose_adress1:
                // The first click opens the start-region popup and marks it open; the next click
                // dismisses popupWindow1 when it is set and marks it closed.
                if (adress1Opened == 0) {
                    adress1Opened = 1;
                    openChooseAdress(textlley_choose_adress1, 1, relley_choose_adress1, popupWindow1, 3);
                } else {
                    if (popupWindow1 != null) {
                        popupWindow1.dismiss();
                    }
                    adress1Opened = 0;
                }
                break;
            case R.id.relley_choose_adress2:
                // Same toggle for the destination row, passing level 2 where the start row passes
                // 3.
                if (adress2Opened == 0) {
                    adress2Opened = 1;
                    openChooseAdress(textlley_choose_adress2, 2, relley_choose_adress2, popupWindow2, 2);
                } else {
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                    adress2Opened = 0;
                }
                break;

            case R.id.btn_release_sure:
                // Checks run in form order, and the first failure shows its toast and returns, so
                // only one message appears per tap.
                if (edittext_car_title.getText().toString().equals("")){
                    showToast("请输入车源标题");
                    return;
                }
                if (editText_weight.getText().toString().equals("")){
                    showToast("请输入期望运量");
                    return;
                }

                if (editText_weight.getText().toString().equals("")){
                    showToast("请输入期望运量");
                    return;
                }

                // Weight is parsed again here because the watcher's 200-tonne check only warns; a
                // value above 200 blocks submit.
                double weight = new Double(editText_weight.getText().toString());
                if (weight>200){
                    showToast("期望运量大于200吨");
                    return;
                }
                if (editText_price.getText().toString().equals("")){
                    showToast("请输入期望运价");
                    return;
                }
                double price;
                // A price that is not a number, such as a lone ".", is caught and reported as
                // missing.
                try {
                    price = new Double(editText_price.getText().toString());
                } catch (NumberFormatException e) {
                    showToast("请输入期望运价");
                    return;
                }
                // Selections are checked through the label text that the choose callbacks set,
                // while their ids travel in chooseCarId, startId and endId.
                if (!StringUtils.checkStringNull(text_choose_carNum.getText().toString())){
                    showToast("请选择车辆");
                    return;
                }
                if (!StringUtils.checkStringNull(textlley_choose_adress1.getText().toString())){
                    showToast("请选择起始地");
                    return;
                }
                if (!StringUtils.checkStringNull(textlley_choose_adress2.getText().toString())){
                    showToast("请选择目的地");
                    return;
                }
                // A label still showing its placeholder text means no time was picked; the picker
                // callback replaces it.
                if (text_time1.getText().toString().equals("起始时间")){
                    showToast("请选择起始时间");
                    return;
                }

                if (text_time2.getText().toString().equals("结束时间")){
                    showToast("结束时间");
                    return;
                }

                // Both time strings are parsed with this pattern so their order can be compared;
                // equal times pass, since after returns false for them.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                try {
                    date1 = (Date) sdf1.parseObject(startTime);
                    date2 = (Date) sdf1.parseObject(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date1.after(date2)){
                    showToast("起始时间不能晚于结束时间");
                    return;
                }

                // A non-cancelable loading dialog is shown before the request; the ids sent are
                // those stored by the latest car and city callbacks.
                showLoading("添加中...",false);
                presenter.creat(chooseCarId, edittext_car_title.getText().toString(), weight,price, startId, endId,startTime,endTime);


                break;


            case R.id.relley_choose_time1:
                showDataPicker(1);
                break;
            case R.id.relley_choose_time2:
                showDataPicker(2);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the region popup below the row. On a pick, it writes the name into text and stores the
     * id as startId for type 1 or endId for type 2. Both toggle flags reset on any pick.
     */
    private void openChooseAdress(final TextView text, final int type, RelativeLayout layout, PopupWindow window, int level) {
        PopupWindowUtils popupWindowUtils = new PopupWindowUtils(getAcivityyy(), getContext(), window, level);
        popupWindowUtils.showInParentDown(layout);

        popupWindowUtils.setCityChooserListener(new PopupWindowUtils.CityChooserListener() {
            @Override
            public void setCityName(String cityName, int id) {
                text.setText(cityName);
                if (type == 1) {
                    startId = id;
                }
                if (type == 2) {
                    endId = id;
                }

                adress1Opened = 0;
                adress2Opened = 0;
            }
        });


    }




    /**
     * Opens a date-time picker that runs from today at 00:00 to the same date ten years later at
     * 23:59; for example, mMonth 2 gives month 3 in both bounds. The chosen string becomes the
     * label text and startTime or endTime, and the row's image is hidden.
     */
    private void showDataPicker(final int id) {
        TimeSelector timeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                if (id == 1) {
                    text_time1.setText(time);
                    startTime = time;
                    image1.setVisibility(View.GONE);
                } else if (id == 2) {
                    text_time2.setText(time);
                    endTime = time;
                    image2.setVisibility(View.GONE);
                }
            }

        },  mYear+ "-" + (mMonth + 1) + "-" + mDay +" 00:00", (mYear +10)+ "-" + (mMonth + 1) + "-" + mDay + " 23:59");
        timeSelector.show();
    }







    /**
     * num 0 starts a fresh list and opens the selection dialog; num 1 appends the next batch and
     * refreshes the adapter that the dialog's load callback supplied. If the merged list is empty,
     * only a toast is shown.
     */
    @Override
    public void showData(List<CarBean> carBeans, int num) {
        if (this.carBeanList == null) {
            this.carBeanList = new ArrayList<>();
        }
        if (num == 0) {
            this.carBeanList.clear();
        }
        this.carBeanList.addAll(carBeans);

        if (carBeanList != null && carBeanList.isEmpty()) {
            showToast("没有可用车辆！");
            return;
        }
        if (num == 0) {
            // Picking a car shows its number in the row and keeps its id for submit. The load
            // callback asks the presenter for more cars and remembers the adapter, so that a later
            // num 1 call can refresh it.
            ChooseCarDialog.Builder builder = new ChooseCarDialog.Builder(getContext(),carBeanList);
            Dialog dialog = builder.setTitle("请选择运输车辆").
                    setItemCheckedListener(new ChooseCarDialog.ItemCheckListener() {
                        @Override
                        public void itemCheckListener(CarBean carBean) {
                            text_choose_carNum.setText(StringUtils.getString(carBean.getCarNum()));
                            chooseCarId = carBean.getId();
                        }
                    })
                    .setLoadListener(new ChooseCarDialog.LoadListener() {
                        @Override
                        public void load(ChooseCarAdapter dialogStringAdapter) {
                            presenter.loadData();
                            AddNullCarFragment.this.dialogStringAdapter = dialogStringAdapter;

                        }
                    }).creat();
            dialog.show();

        } else if (num == 1 && dialogStringAdapter != null) {
            // Without an adapter from the load callback there is nothing to refresh, so num 1 data
            // is only added to the list.
            dialogStringAdapter.notifyDataSetChanged();
        }

    }

    /**
     * View contract hook that delegates to returnActivity from the base class.
     */
    @Override
    public void retunr() {
        returnActivity();
    }









}

/*
 * Collects a new route subscription and sends it to AddRoutePresenter. Tapping the first two rows
 * opens a city picker popup that writes the place name into that row's text and stores its id as
 * startId or endId. The next two rows open list dialogs for car type and length that only set
 * text. The submit button passes both ids and the two texts to the presenter, and a successful
 * showResult closes the host activity.
 */
package com.ralrezo.driverapp.client.goods.route;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.CarTypeBean;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.util.PopupWindowUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.ChooseStringDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddRouteFragment extends BaseFragment<AddRoutePresenter> implements AddRouteContract.View, View.OnClickListener {

    private PopupWindow popupWindow1;
    private PopupWindow popupWindow2;
    private List<String> carType;
    /**
     * Both ids default to 0 and are sent as 0 if no place was picked.
     */
    private int startId = 0;
    private int endId = 0;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;

    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;
    @BindView(R.id.text_3)
    TextView text_3;
    @BindView(R.id.text_4)
    TextView text_4;

    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.btn)
    Button btn;

    /**
     * Twenty-one fixed length choices in ascending order; the picked string is shown in text_4 and
     * sent unchanged.
     */
    String[] carLenth = new String[]{"4.2", "4.5", "5", "5.2", "6.2", "6.8", "7.2", "7.6", "8.2", "8.6", "9.6", "11.7", "12.5", "13", "13.5", "14", "15", "16", "17", "17.5", "18"};

    public static AddRouteFragment getInstance(){
        return new AddRouteFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public AddRoutePresenter createPresenter() {
        return new AddRoutePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before setListener, since the listeners are set on the fields
        // it fills.
        view = inflater.inflate(R.layout.fragment_add_route, container, false);
        ButterKnife.bind(this, view);
        setListener();
        return view;
    }

    private void setListener() {
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                // The start picker uses city level 3 and the end picker level 2; the type argument
                // decides which id the chosen place fills.
                openChooseAdress(text_1, 1, popupWindow1, 3);
                break;
            case R.id.ll_2:
                openChooseAdress(text_2, 2, popupWindow2, 2);
                break;
            case R.id.ll_3:
                // The list is rebuilt from DataModel's car type names on each tap; a null or empty
                // source leaves the dialog list empty.
                carType = new ArrayList<>();
                List<CarTypeBean> list = DataModel.getInstance().getCarType();
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        carType.add(StringUtils.getString(list.get(i).getName()));
                    }
                }
                new ChooseStringDialog.Builder(getContext(), carType).setTitle("选择车辆类型")
                        .setItemCheckedListener(new ChooseStringDialog.ItemCheckListener() {
                            @Override
                            public void itemCheckListener(String s) {
                                text_3.setText(s);
                            }
                        }).creat().show();
                break;
            case R.id.ll_4:
                List<String> arraylist = new ArrayList<>();
                Collections.addAll(arraylist, carLenth);
                new ChooseStringDialog.Builder(getContext(), arraylist).setTitle("选择车辆长度")
                        .setItemCheckedListener(new ChooseStringDialog.ItemCheckListener() {
                            @Override
                            public void itemCheckListener(String s) {
                                text_4.setText(s);
                            }
                        }).creat().show();
                break;
            case R.id.btn:
                // Line type is always sent as 0; car type and length go as whatever text the two
                // rows show.
                presenter.addSubscribeLine(0, startId, endId,
                        text_3.getText().toString(), text_4.getText().toString());
                break;
            default:
                break;
        }
    }


    /**
     * Builds a new PopupWindowUtils each time and shows it under view11; the listener sets the
     * tapped row's text and, for type 1 or 2, startId or endId. Example: picking a place with id
     * 42 from the ll_2 picker sets endId to 42.
     */
    private void openChooseAdress(TextView text, int type, PopupWindow window, int cityLevel) {
        PopupWindowUtils utils = new PopupWindowUtils(getAcivityyy(), getContext(), window, cityLevel);
        utils.showInParentDown(view11);
        utils.setCityChooserListener(new PopupWindowUtils.CityChooserListener() {
            @Override
            public void setCityName(String s, int id) {
                text.setText(s);
                if (type == 1) {
                    startId = id;
                }
                if (type == 2) {
                    endId = id;
                }
            }
        });
    }

    @Override
    public void showResult(boolean isSuccess) {
        // Only success shows a toast and finishes the host activity; a false result leaves the
        // form as it is.
        if (isSuccess) {
            ToastUtil.showDesignToast("添加成功！", 0);
            getAcivityyy().finish();
        }
    }

}

/*
 * Shows one electronic pound slip. When its view is created it binds the TextViews and reads type,
 * frequency and the RankWaybillBean from the host activity's intent extras; each onResume then
 * asks the presenter for the slip, and the presenter calls setData back with the parsed bean or
 * null. setData fills the fields, skipping non-positive weights and a missing measure time.
 */
package com.ralrezo.driverapp.client.waybill.electronicPound;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.ElectronicPoundBean;
import com.ralrezo.driverapp.bean.RankWaybillBean;
import com.ralrezo.driverapp.util.StringUtils;

public class ElectronicPoundFragment extends BaseFragment<ElectronicPoundPresenter> implements ElectronicPoundContract.View {

    @BindView(R.id.text_poundNum)
    TextView text_poundNum;
    @BindView(R.id.text_sendCom)
    TextView text_sendCom;
    @BindView(R.id.text_receiptCom)
    TextView text_receiptCom;
    @BindView(R.id.text_goodsName)
    TextView text_goodsName;
    @BindView(R.id.text_carNum)
    TextView text_carNum;
    @BindView(R.id.text_weight1)
    TextView text_weight1;
    @BindView(R.id.text_weight2)
    TextView text_weight2;
    @BindView(R.id.text_weight3)
    TextView text_weight3;
    @BindView(R.id.text_remark)
    TextView text_remark;
    @BindView(R.id.text_carMeasurePlace)
    TextView text_carMeasurePlace;
    @BindView(R.id.text_carMeasureTime)
    TextView text_carMeasureTime;
    @BindView(R.id.text_EMPTY_CAR_SERIAL_NUMBER)
    TextView text_EMPTY_CAR_SERIAL_NUMBER;

    /**
     * Comes from the "rankData" extra; while it is null, onResume sends no request.
     */
    private RankWaybillBean rankWaybillBean;
    /**
     * Both stay -1 without extras and become 0 when their key is absent.
     */
    private int type = -1;
    private int frequency = -1;

    public static ElectronicPoundFragment getInstance() {
        return new ElectronicPoundFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_electronic_pound, container, false);
        // Binding has to happen before any setData call, which writes straight into these fields.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

        // Reads the activity's intent rather than fragment arguments, so the values match what the
        // host activity read for its title.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            frequency = bundle.getInt("frequency", 0);
            rankWaybillBean = (RankWaybillBean) bundle.getSerializable("rankData");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads the slip.
        if (rankWaybillBean != null) {
            showLoading("", true);
            // The request type is the reverse of the screen type: screen type 1 sends 2, screen
            // type 2 sends 1, and any other value, such as 0, is sent unchanged.
            int requestType = type;
            if (type == 1) {//空车磅单
                requestType = 2;
            } else if (type == 2) {//重车磅单
                requestType = 1;
            }

            presenter.getElectronicByDriver(requestType, rankWaybillBean.getId(), frequency);
        }
    }

    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }

    @Override
    public ElectronicPoundPresenter createPresenter() {
        return new ElectronicPoundPresenter();
    }

    @Override
    public void setData(ElectronicPoundBean bean) {
        // A null bean, which the presenter sends on parse or network failure, leaves every field
        // as it was.
        if (bean != null) {
            text_poundNum.setText("磅单号:" + StringUtils.getString(bean.getWeightNo(), ""));
            text_sendCom.setText(StringUtils.getString(bean.getForwardingUnit(), ""));
            text_receiptCom.setText(StringUtils.getString(bean.getReceivingUnit(), ""));
            text_goodsName.setText(StringUtils.getString(bean.getMaterialName(), ""));
            text_carNum.setText(StringUtils.getString(bean.getCarNum(), ""));
            // Weights of zero or below are skipped, so those fields keep their layout text; a
            // gross weight of 12.5 shows as 12.5 followed by the ton unit.
            if (bean.getGrossWt() > 0) {
                text_weight1.setText(bean.getGrossWt() + "吨");
            }
            if (bean.getTareWt() > 0) {
                text_weight2.setText(bean.getTareWt() + "吨");
            }
            if (bean.getNetWt() > 0) {
                text_weight3.setText(bean.getNetWt() + "吨");
            }
            text_carMeasurePlace.setText(StringUtils.getString(bean.getCarMeasurePlaceDescr(), ""));
            text_EMPTY_CAR_SERIAL_NUMBER.setText(StringUtils.getString(bean.getEmptY_CAR_SERIAL_NUMBER(), ""));
            text_remark.setText(StringUtils.getString(bean.getEmptY_CAR_REMARK(), ""));
            if (bean.getCarMeasureTime() != null) {
                // The measure time goes to StringUtils with a year-month-day plus hour:minute
                // pattern and the "T"-to-space pair; its output is shown as returned.
                String date = StringUtils.getInstance()
                        .setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}")
                        .regularization(bean.getCarMeasureTime(), "T", " ");
                text_carMeasureTime.setText(date);
            }
        }
    }
}

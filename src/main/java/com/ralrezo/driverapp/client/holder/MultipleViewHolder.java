/*
 * Binds a NewWaybillListBean to a multi-trip task row and fills in carrier, goods, vehicle,
 * weight, loading address and trip counts. If the waybill has a validity period, a countdown runs;
 * otherwise a notice is shown instead. The begin button opens WaybillInfoActivity with the bean,
 * multipleTask set to true and fragmentType 3. setData is called on every bind and replaces the
 * button listener each time.
 */
package com.ralrezo.driverapp.client.holder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.client.waybill.waybillInfo.WaybillInfoActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.StringUtils;

public class MultipleViewHolder extends MyViewHolder {

    Context context;
    private TextView text_dispatch_number;
    private CountdownView cv_waybill;
    private TextView text_carrierName;
    private TextView tv_goods_name;
    private TextView tv_car_num;
    private TextView text_goods_volume;
    private TextView text_transPortNum;
    private TextView text_address;
    private TextView text_notice;
    private TextView text_goods_info;
    private Button btn_beginTask;

    public MultipleViewHolder(@NonNull View itemView, boolean isManualLoading) {
        super(itemView, isManualLoading);
        context = itemView.getContext();
        text_dispatch_number = (TextView) itemView.findViewById(R.id.text_dispatch_number);
        text_notice = (TextView) itemView.findViewById(R.id.text_notice);
        cv_waybill = (CountdownView) itemView.findViewById(R.id.cv_waybill);
        text_carrierName = (TextView) itemView.findViewById(R.id.text_carrierName);
        tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
        tv_car_num = (TextView) itemView.findViewById(R.id.tv_car_num);
        text_goods_volume = (TextView) itemView.findViewById(R.id.text_goods_volume);
        text_transPortNum = (TextView) itemView.findViewById(R.id.text_transPortNum);
        text_address = (TextView) itemView.findViewById(R.id.text_address);
        btn_beginTask = (Button) itemView.findViewById(R.id.btn_beginTask);
    }

    @Override
    public void setData(NewWaybillListBean multipleBean, int position) {
        // The lambda captures the bean passed to this bind, so the listener must be re-set here
        // rather than once in the constructor.
        btn_beginTask.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("waybillBean", multipleBean);
            bundle.putBoolean("multipleTask", true);
            bundle.putInt("fragmentType", 3);
            IntentUtils.startActivity(context, WaybillInfoActivity.class, bundle);
        });
        // A value of -1 means there is no validity period: the countdown is hidden and the notice
        // text is shown instead.
        if (multipleBean.validityPeriodSeconds != -1) {
            cv_waybill.setVisibility(View.VISIBLE);
            text_notice.setVisibility(View.GONE);
            // The integer division amounts to seconds / 86400. For example, 90000 gives 1, so days
            // are shown, while 3600 gives 0, so the format is hours, minutes and seconds. A
            // negative value other than -1 matches neither branch and keeps the previous format.
            if ((multipleBean.validityPeriodSeconds) / 24 / 60 / 60 >= 1) {
                cv_waybill.customTimeShow(true, true, true,
                        true, false);
            } else if (((multipleBean.validityPeriodSeconds) / 24 / 60 / 60) < 1
                    && (multipleBean.validityPeriodSeconds) >= 0) {
                cv_waybill.customTimeShow(false, true, true,
                        true, false);
            }
            // The countdown takes milliseconds. Multiplying by the long 1000L keeps the product
            // from overflowing int for periods above about 24 days.
            cv_waybill.start(multipleBean.validityPeriodSeconds * 1000L);
        } else {
            cv_waybill.setVisibility(View.GONE);
            text_notice.setVisibility(View.VISIBLE);
        }

        // The address is province, city and detail concatenated. When the loading area is null,
        // the text keeps the value from the previous bind.
        if (multipleBean.getLoadingArea() != null) {
            text_address.setText(StringUtils.getString(StringUtils.getString(multipleBean.getLoadingArea().province) +
                    StringUtils.getString(multipleBean.getLoadingArea().city) +
                    StringUtils.getString(multipleBean.getLoadingAreaDetail(), "")));
        }
        text_carrierName.setText(StringUtils.getString(multipleBean.getCarrierName(), ""));
        tv_goods_name.setText(StringUtils.getString(multipleBean.getProName(), ""));
        // A weight of zero or less reads "不限量" (unlimited). Otherwise the weight is followed by
        // the ton unit, for example 12.5 becomes "12.5吨".
        text_goods_volume.setText(multipleBean.transWeight <= 0 ? "不限量" : (multipleBean.transWeight + "吨"));
        tv_car_num.setText(StringUtils.getString(multipleBean.carNumber, ""));
        //已运/剩余次数
        StringBuffer buffer = new StringBuffer();
        // A limit of 0 means unlimited and shows the number of trips run so far, for example
        // "不限(已运:3次)". Otherwise it shows the limit and the trips remaining, for example limit 5
        // with 2 run gives "5次/(剩余:3次)".
        if (multipleBean.limitCount == 0) {
            buffer.append("不限");
            buffer.append("(已运:" + multipleBean.transCount + "次)");
        } else {
            buffer.append(multipleBean.limitCount + "次/");
            buffer.append("(剩余:" + (multipleBean.limitCount - multipleBean.transCount) + "次)");
        }
        text_transPortNum.setText(buffer);
    }
}

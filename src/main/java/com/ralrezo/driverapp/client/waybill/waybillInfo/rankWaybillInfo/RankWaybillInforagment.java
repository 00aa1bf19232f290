/*
 * Shows one queued waybill in detail and lets the user open its QR code or weighing records.
 * onCreateView inflates and binds the layout, connects the log list and registers click handlers.
 * onResume reads the host activity's intent extras, asks the presenter for the detail record by
 * id, and picks which action rows to show from the passed RankWaybillBean. showData, the contract
 * callback for that record, fills the text views and shows a section only when its part of the
 * record is present. onClick reuses the bean stored by onResume, and screenBrightness carries the
 * window brightness across the QR dialog's lifetime.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.rankWaybillInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.WaybillInfoLogAdapterRank;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.ForWaybillLogListDtoRank;
import com.ralrezo.driverapp.bean.RankWaybillBean;
import com.ralrezo.driverapp.bean.RankWaybillInfoBean;
import com.ralrezo.driverapp.client.waybill.electronicPound.ElectronicPoundActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.CodeDialog;
import com.ralrezo.driverapp.widget.KongCheBangDanDialog;

import java.util.ArrayList;

/**
 * 排队运单详情
 */
public class RankWaybillInforagment extends BaseFragment<RankWaybillInfoPresenter> implements RankWaybillInfoContract.View, View.OnClickListener {

    @BindView(R.id.text_waybillCode)
    TextView text_waybillCode;
    @BindView(R.id.text_provicerTime)
    TextView text_provicerTime;
    @BindView(R.id.text_carrierName)
    TextView text_carrierName;
    @BindView(R.id.text_receiptCom)
    TextView text_receiptCom;
    @BindView(R.id.text_goodsName)
    TextView text_goodsName;
    @BindView(R.id.text_carNum)
    TextView text_carNum;
    @BindView(R.id.text_rankTime)
    TextView text_rankTime;
    @BindView(R.id.text_rankNum)
    TextView text_rankNum;
    @BindView(R.id.text_inGateNum)
    TextView text_inGateNum;
    @BindView(R.id.text_inGateTime)
    TextView text_inGateTime;
    @BindView(R.id.text_grossWt)
    TextView text_grossWt;
    @BindView(R.id.text_grossWt_two)
    TextView text_grossWt_two;
    @BindView(R.id.text_measureTime)
    TextView text_measureTime;
    @BindView(R.id.text_measureTime_two)
    TextView text_measureTime_two;
    @BindView(R.id.text_pound_num)
    TextView text_pound_num;
    @BindView(R.id.text_pound_num_two)
    TextView text_pound_num_two;
    @BindView(R.id.text_measure_address)
    TextView text_measure_address;
    @BindView(R.id.text_measure_address_two)
    TextView text_measure_address_two;
    @BindView(R.id.text_sampling_address)
    TextView text_sampling_address;
    @BindView(R.id.text_sampling_time)
    TextView text_sampling_time;
    @BindView(R.id.text_xieche_address)
    TextView text_xieche_address;
    @BindView(R.id.text_xieche_time)
    TextView text_xieche_time;
    @BindView(R.id.text_neT_WT)
    TextView text_neT_WT;
    @BindView(R.id.text_neT_WT_two)
    TextView text_neT_WT_two;
    @BindView(R.id.text_tarE_WT)
    TextView text_tarE_WT;
    @BindView(R.id.text_tarE_WT_two)
    TextView text_tarE_WT_two;
    @BindView(R.id.text_measureTime1)
    TextView text_measureTime1;
    @BindView(R.id.text_measureTime1_two)
    TextView text_measureTime1_two;
    @BindView(R.id.text_pound_num1)
    TextView text_pound_num1;
    @BindView(R.id.text_pound_num1_two)
    TextView text_pound_num1_two;
    @BindView(R.id.text_measure_address1)
    TextView text_measure_address1;
    @BindView(R.id.text_measure_address1_two)
    TextView text_measure_address1_two;
    /**
     * Most ll_ containers wrap a section that showData sets to VISIBLE when the matching part of
     * the record is present. Nothing in this class hides them again.
     */
    @BindView(R.id.ll_0)
    LinearLayout ll_0;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_2_two)
    LinearLayout ll_2_two;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.ll_5)
    LinearLayout ll_5;
    @BindView(R.id.ll_5_two)
    LinearLayout ll_5_two;
    @BindView(R.id.iv_dispatch_back)
    ImageView iv_dispatch_back;
    /**
     * Clickable rows: onResume shows or hides them based on the bean passed in the intent, and
     * onClick dispatches on their ids.
     */
    @BindView(R.id.rell_qrCode)
    RelativeLayout rell_qrCode;
    @BindView(R.id.rell_codeRecord)
    RelativeLayout rell_codeRecord;
    @BindView(R.id.rell_codeRecord1)
    RelativeLayout rell_codeRecord1;

    /**
     * Only ever set to VISIBLE, by onResume, whenever at least one of the QR or record rows is
     * shown. Otherwise it keeps the state it has in the layout.
     */
    @BindView(R.id.ll_icon)
    LinearLayout ll_icon;

    @BindView(R.id.text_sendCom)
    TextView text_sendCom;
    @BindView(R.id.text_detail_adress)
    TextView text_detail_adress;
    @BindView(R.id.text_measureType)
    TextView text_measureType;
    @BindView(R.id.text_agreement_number)
    TextView text_agreement_number;
    @BindView(R.id.text_chezhou_count)
    TextView text_chezhou_count;
    @BindView(R.id.text_remark)
    TextView text_remark;



    /**
     * Exit ticket section and its fields, filled only when the record carries exit ticket data.
     */
    @BindView(R.id.ll_chumen)
    LinearLayout ll_chumen;
    @BindView(R.id.text_out_beizhu)
    TextView text_out_beizhu;
    @BindView(R.id.text_out_chuchang)
    TextView text_out_chuchang;
    @BindView(R.id.text_out_jian)
    TextView text_out_jian;
    @BindView(R.id.text_out_leibie)
    TextView text_out_leibie;
    @BindView(R.id.text_out_meng)
    TextView text_out_meng;
    @BindView(R.id.text_out_youxiaoqi)
    TextView text_out_youxiaoqi;
    /**
     * Lists the waybill log entries held in mlist. Its adapter and layout manager are set in
     * initData.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_wuliu_logs)
    LinearLayout ll_wuliu_logs;

    /**
     * Summary passed in by the host activity under the key rankWaybillBean and reassigned on every
     * onResume. onClick reads it for the QR code, the metering state and the rankData extra sent
     * to ElectronicPoundActivity.
     */
    private RankWaybillBean rankWaybillBean;
    private WaybillInfoLogAdapterRank waybillInfoLogAdapter;
    /**
     * Backing list owned by this fragment and shared with the adapter. showData refills it in
     * place, so the adapter keeps seeing the same instance.
     */
    private ArrayList<ForWaybillLogListDtoRank> mlist = new ArrayList<>();

    /**
     * Takes no arguments, because the fragment reads its input from the host activity's intent in
     * onResume rather than from fragment arguments.
     */
    public static RankWaybillInforagment getInstance() {
        return new RankWaybillInforagment();
    }

    /**
     * Supplies the presenter that onResume uses, through the presenter field, to request the
     * detail record.
     */
    @Override
    public RankWaybillInfoPresenter createPresenter() {
        return new RankWaybillInfoPresenter();
    }

    /**
     * Starts the loading indicator with an empty message as soon as the fragment is created,
     * before any view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading("",true);
    }

    /**
     * ButterKnife.bind must run before initData and setListener, because both use bound fields
     * that are null until then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rank_waybill_inforagment, container, false);
        ButterKnife.bind(this,view);
        initData();
        setListener();
        return view;
    }

    /**
     * The adapter wraps mlist itself, so later changes to the list appear after
     * notifyDataSetChanged. A LinearLayoutManager built with only a context lays the entries out
     * vertically.
     */
    private void initData() {
        waybillInfoLogAdapter = new WaybillInfoLogAdapterRank(mlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(waybillInfoLogAdapter);
    }

    /**
     * Runs on every resume. The detail request is therefore sent again each time the fragment
     * returns to the foreground, and the row visibility is worked out again from the intent.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Extras come from the host activity's intent, and both keys are read from this same
        // Bundle.
        Bundle extras = getActivity().getIntent().getExtras();
        rankWaybillBean = (RankWaybillBean)extras.getSerializable("rankWaybillBean");
        // Bundle.getInt returns 0 when the id key is absent, so the request is then made for id 0.
        int id = extras.getInt("id");
        // The request is sent before the visibility checks. Its result reaches the screen later
        // through showData.
        presenter.getForExportWaybillById(id);
        if(rankWaybillBean != null){
                // A null QR code hides the QR row. A present one shows both the row and the shared
                // ll_icon container.
                if(rankWaybillBean.getqRcode() == null){
                    rell_qrCode.setVisibility(View.GONE);
                }else{
                    rell_qrCode.setVisibility(View.VISIBLE);
                    ll_icon.setVisibility(View.VISIBLE);
                }
                // Metering states 1 and 2 show the record row, while any other state, for example
                // 0 or 3, hides it. ll_icon can be shown here but is never hidden.
                if(rankWaybillBean.getMeteringState() == 1
                        || rankWaybillBean.getMeteringState() == 2){
                    rell_codeRecord.setVisibility(View.VISIBLE);
                    ll_icon.setVisibility(View.VISIBLE);
                }else{
                    rell_codeRecord.setVisibility(View.GONE);
                }
                // Uses the same test as the block above, so the two record rows are always shown
                // or hidden together.
                if(rankWaybillBean.getMeteringState() == 1
                        || rankWaybillBean.getMeteringState() == 2){
                    rell_codeRecord1.setVisibility(View.VISIBLE);
                    ll_icon.setVisibility(View.VISIBLE);
                }else{
                    rell_codeRecord1.setVisibility(View.GONE);
                }
        }

    }

    /**
     * 设置点击事件
     */
    private void setListener() {
        // All four views send their clicks to onClick, which tells them apart by view id.
        iv_dispatch_back.setOnClickListener(this);
        rell_qrCode.setOnClickListener(this);
        rell_codeRecord.setOnClickListener(this);
        rell_codeRecord1.setOnClickListener(this);
    }



    //View接口



    @Override
    public Activity getAcivityyy() {
        // Returns the host activity to callers of the view contract. getActivity gives null once
        // the fragment is detached.
        return getActivity();
    }

    /**
     * Receives the detail record. A null record returns at once and leaves every view as it was.
     */
    @Override
    public void showData(RankWaybillInfoBean rankWaybillInfoBean) {
        if(rankWaybillInfoBean == null){
            return;
        }
        text_waybillCode.setText(StringUtils.getString(rankWaybillInfoBean.getForBillCode()));

        // The plan date uses a date-only pattern: a four-digit year not starting with 0, then a
        // one- or two-digit month and day. The pattern is passed to regularization along with "T"
        // and " ". When the date is null, the view keeps its previous text.
        if(rankWaybillInfoBean.getPlanDate() != null){
            text_provicerTime.setText(StringUtils.getInstance().
                    setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}")
                    .regularization(rankWaybillInfoBean.getPlanDate(),"T"," "));
        }
        text_carrierName.setText(StringUtils.getString(rankWaybillInfoBean.getSupplierName()));
        text_receiptCom.setText(StringUtils.getString(rankWaybillInfoBean.getReceivingUnit()));
        text_sendCom.setText(StringUtils.getString(rankWaybillInfoBean.getForwardingUnit()));
        text_goodsName.setText(StringUtils.getString(rankWaybillInfoBean.getMaterialName()));
        text_carNum.setText(StringUtils.getString(rankWaybillInfoBean.getCarNum()));
        text_measureType.setText(StringUtils.getString(rankWaybillInfoBean.getMeasurementTypeName()));
        text_agreement_number.setText(StringUtils.getString(rankWaybillInfoBean.getMtrlOrderNo()));
        text_remark.setText(StringUtils.getString(rankWaybillInfoBean.getRemark()));
        /**
         * MotorcycleType
         * 2: 2车轴
         * 3: 3车轴
         * 4：4车轴
         * 5：5车轴
         * 6：6车轴
         */

        String chezhou;
        // Maps the axle count to its text label. Any value outside 2 to 6, such as 0 or 7, leaves
        // the axle view empty.
        switch (rankWaybillInfoBean.getMotorcycleType()){
            case 2:
                chezhou= "两轴"; break;
            case 3:
                chezhou= "三轴"; break;
            case 4:
                chezhou= "四轴"; break;
            case 5:
                chezhou= "五轴"; break;
            case 6:
                chezhou= "六轴"; break;
            default:
            chezhou= ""; break;
        }
        text_chezhou_count.setText(chezhou);

        if(rankWaybillInfoBean.getSeqTime() != null){
            // From here on, times use a yyyy-MM-dd HH:mm style pattern. It also allows whitespace
            // and letters, such as a T, between the date and the clock time.
            text_rankTime.setText(StringUtils.getInstance().
                    setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}")
                    .regularization(rankWaybillInfoBean.getSeqTime(),"T"," "));
        }
        text_rankNum.setText(StringUtils.getString(rankWaybillInfoBean.getSeqId()));
        text_inGateNum.setText(StringUtils.getString(rankWaybillInfoBean.getGateControlInDescr()));
        if(rankWaybillInfoBean.getGateControlOutTime() != null){
            text_inGateTime.setText(StringUtils.getInstance().
                    setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}")
                    .regularization(rankWaybillInfoBean.getGateControlOutTime(),"T"," "));
        }
        // The queue section is shown when any one of its four values is non-null, even if the
        // other three are missing.
        if(rankWaybillInfoBean.getSeqTime() != null || rankWaybillInfoBean.getSeqId() != null
                || rankWaybillInfoBean.getGateControlInDescr() != null || rankWaybillInfoBean.getGateControlOutTime() != null){
            ll_1.setVisibility(View.VISIBLE);
        }
        // The first heavy weighing fills ll_2. Its time is formatted only when present, while the
        // weight, scale number and place go through StringUtils.getString.
        if(rankWaybillInfoBean.getHeavyMetering() != null){
            ll_2.setVisibility(View.VISIBLE);
            text_grossWt.setText(StringUtils.getString(rankWaybillInfoBean.getHeavyMetering().getGrosS_WT()));
            if(rankWaybillInfoBean.getHeavyMetering().getHeavY_CAR_MEASURE_TIME() != null){
                text_measureTime.setText(StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(rankWaybillInfoBean.getHeavyMetering().getHeavY_CAR_MEASURE_TIME(),"T"," "));
            }
            text_pound_num.setText(StringUtils.getString(rankWaybillInfoBean.getHeavyMetering().getWeighT_NO()));
            text_measure_address.setText(StringUtils.getString(rankWaybillInfoBean.getHeavyMetering().getHeavY_CAR_MEASURE_PLACE_DESCR()));
        }
        // The second heavy weighing uses the _two views and ll_2_two. It is independent of the
        // first, so either can appear alone.
        if(rankWaybillInfoBean.getTwoHeavyMetering() != null){
            ll_2_two.setVisibility(View.VISIBLE);
            text_grossWt_two.setText(StringUtils.getString(rankWaybillInfoBean.getTwoHeavyMetering().getGrosS_WT()));
            if(rankWaybillInfoBean.getTwoHeavyMetering().getHeavY_CAR_MEASURE_TIME() != null){
                text_measureTime_two.setText(StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(rankWaybillInfoBean.getTwoHeavyMetering().getHeavY_CAR_MEASURE_TIME(),"T"," "));
            }
            text_pound_num_two.setText(StringUtils.getString(rankWaybillInfoBean.getTwoHeavyMetering().getWeighT_NO()));
            text_measure_address_two.setText(StringUtils.getString(rankWaybillInfoBean.getTwoHeavyMetering().getHeavY_CAR_MEASURE_PLACE_DESCR()));
        }
        // Sampling data fills ll_3, including the detailed sampling place shown in
        // text_detail_adress.
        if(rankWaybillInfoBean.getSamling() != null){
            ll_3.setVisibility(View.VISIBLE);
            text_sampling_address.setText(StringUtils.getString(rankWaybillInfoBean.getSamling().getSamplinG_PLACE()));
            if(rankWaybillInfoBean.getSamling().getSamplinG_REGISTRATION_DATE() != null){
                text_sampling_time.setText(StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(rankWaybillInfoBean.getSamling().getSamplinG_REGISTRATION_DATE(),"T"," "));
            }
            text_detail_adress.setText(StringUtils.getString(rankWaybillInfoBean.getSamling().getParticulaR_SAMPLING_PLACE()));
        }
        // Unloading data fills ll_4 with the unload place and, when present, the actual unload
        // time.
        if(rankWaybillInfoBean.getUnloading() != null){
            ll_4.setVisibility(View.VISIBLE);
            text_xieche_address.setText(StringUtils.getString(rankWaybillInfoBean.getUnloading().getUnloaD_CAR_PLACE_DESCR()));
            if(rankWaybillInfoBean.getUnloading().getFacT_UNLOAD_CAR_TIME() != null){
                text_xieche_time.setText(StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(rankWaybillInfoBean.getUnloading().getFacT_UNLOAD_CAR_TIME(),"T"," "));
            }
        }
        // Net and tare weights are joined to the tonne suffix directly instead of going through
        // StringUtils.getString, so a net weight of 30.5 is shown as 30.5吨.
        if(rankWaybillInfoBean.getEmptyCarMeasurement() != null){
            ll_5.setVisibility(View.VISIBLE);
            text_neT_WT.setText(rankWaybillInfoBean.getEmptyCarMeasurement().getNeT_WT()+"吨");
            text_tarE_WT.setText(rankWaybillInfoBean.getEmptyCarMeasurement().getTarE_WT()+"吨");
            if(rankWaybillInfoBean.getEmptyCarMeasurement().getEmptY_CAR_MEASURE_TIME() != null){
                text_measureTime1.setText(StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(rankWaybillInfoBean.getEmptyCarMeasurement().getEmptY_CAR_MEASURE_TIME(),"T"," "));
            }
            text_pound_num1.setText(StringUtils.getString(rankWaybillInfoBean.getEmptyCarMeasurement().getWeighT_NO()));
            text_measure_address1.setText(StringUtils.getString(rankWaybillInfoBean.getEmptyCarMeasurement().getEmptY_CAR_MEASURE_PLACE()));
        }
        // The second empty-car weighing mirrors the first, using the _two views and ll_5_two.
        if(rankWaybillInfoBean.getTwoEmptyCarMeasurement() != null){
            ll_5_two.setVisibility(View.VISIBLE);
            text_neT_WT_two.setText(rankWaybillInfoBean.getTwoEmptyCarMeasurement().getNeT_WT()+"吨");
            text_tarE_WT_two.setText(rankWaybillInfoBean.getTwoEmptyCarMeasurement().getTarE_WT()+"吨");
            if(rankWaybillInfoBean.getTwoEmptyCarMeasurement().getEmptY_CAR_MEASURE_TIME() != null){
                text_measureTime1_two.setText(StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(rankWaybillInfoBean.getTwoEmptyCarMeasurement().getEmptY_CAR_MEASURE_TIME(),"T"," "));
            }
            text_pound_num1_two.setText(StringUtils.getString(rankWaybillInfoBean.getTwoEmptyCarMeasurement().getWeighT_NO()));
            text_measure_address1_two.setText(StringUtils.getString(rankWaybillInfoBean.getTwoEmptyCarMeasurement().getEmptY_CAR_MEASURE_PLACE()));
        }
        if(rankWaybillInfoBean.getExitTickets() != null){
            ll_chumen.setVisibility(View.VISIBLE);
            // Appending an empty string turns the piece count into text, so 3 is shown as 3.
            text_out_jian.setText(rankWaybillInfoBean.getExitTickets().getPieces() + "");
            // The validity period is written only when both ends exist, joined by 至 as start至end.
            // If either end is null, the view keeps its previous text.
            if(rankWaybillInfoBean.getExitTickets().getEffectTimeFrom() != null &&
                    rankWaybillInfoBean.getExitTickets().getEffectTimeTo() != null ){
                //yyyy-MM-dd HH:mm
                String time1 = StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(rankWaybillInfoBean.getExitTickets().getEffectTimeFrom(),"T"," ");
                String time2 = StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(rankWaybillInfoBean.getExitTickets().getEffectTimeTo(),"T"," ");

                text_out_youxiaoqi.setText(time1 + "至" + time2);
            }
            text_out_beizhu.setText(StringUtils.getString(rankWaybillInfoBean.getExitTickets().getRemark()));
            text_out_leibie.setText(StringUtils.getString(rankWaybillInfoBean.getExitTickets().getExitPermitType()));
            text_out_meng.setText(StringUtils.getString(rankWaybillInfoBean.getExitTickets().getName()));
            // The exit time uses the same date-time pattern and is skipped when null.
            if(rankWaybillInfoBean.getExitTickets().getOutTime() != null){
                //yyyy-MM-dd HH:mm
                String time1 = StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}\\s*[a-zA-Z]*\\s*[0-9]{1,2}\\:[0-9]{1,2}").regularization(rankWaybillInfoBean.getExitTickets().getOutTime(),"T"," ");
                text_out_chuchang.setText(time1);
            }
        }
        // Only a non-empty log list replaces mlist. A null or empty list leaves the earlier
        // entries and the section state unchanged. clear plus addAll keeps the adapter's list
        // instance, and notifyDataSetChanged redraws the rows.
        if(rankWaybillInfoBean.getWaybillLog() != null && rankWaybillInfoBean.getWaybillLog().size() > 0){
            ll_wuliu_logs.setVisibility(View.VISIBLE);
            mlist.clear();
            mlist.addAll(rankWaybillInfoBean.getWaybillLog());
            waybillInfoLogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles clicks from the four views registered in setListener and ignores any other id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dispatch_back:
                returnActivity();
                break;
            // For metering state 2, a KongCheBangDanDialog offers two choices. Both open
            // ElectronicPoundActivity with type 1 and differ only in frequency, 0 or 1. Any other
            // state opens the activity at once with frequency 0.
            case R.id.rell_codeRecord:
                if(rankWaybillBean.getMeteringState() == 2){
                    new KongCheBangDanDialog(getContext(), new KongCheBangDanDialog.OnOneListener() {
                        @Override
                        public void onOnePositive() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            // The whole summary bean is passed to the next screen as the rankData
                            // extra.
                            bundle.putSerializable("rankData", rankWaybillBean);
                            bundle.putInt("frequency", 0);
                            IntentUtils.startActivity(getContext(), ElectronicPoundActivity.class, bundle);
                        }
                    },  new KongCheBangDanDialog.OnTwoListener() {

                        @Override
                        public void onTwoPositive() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putSerializable("rankData", rankWaybillBean);
                            bundle.putInt("frequency", 1);
                            IntentUtils.startActivity(getContext(), ElectronicPoundActivity.class, bundle);
                        }
                    },false).show();


                }else{
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putSerializable("rankData", rankWaybillBean);
                    bundle.putInt("frequency", 0);
                    IntentUtils.startActivity(getContext(), ElectronicPoundActivity.class, bundle);
                }
                break;
            // Same flow as the first record row, but with type 2, and the dialog is built with
            // true instead of false.
            case R.id.rell_codeRecord1:
                if(rankWaybillBean.getMeteringState() == 2){
                    new KongCheBangDanDialog(getContext(), new KongCheBangDanDialog.OnOneListener() {
                        @Override
                        public void onOnePositive() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            bundle.putSerializable("rankData", rankWaybillBean);
                            bundle.putInt("frequency", 0);
                            IntentUtils.startActivity(getContext(), ElectronicPoundActivity.class, bundle);
                        }
                    },  new KongCheBangDanDialog.OnTwoListener() {

                        @Override
                        public void onTwoPositive() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            bundle.putSerializable("rankData", rankWaybillBean);
                            bundle.putInt("frequency", 1);
                            IntentUtils.startActivity(getContext(), ElectronicPoundActivity.class, bundle);
                        }
                    },true).show();
                }else{

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putSerializable("rankData", rankWaybillBean);
                    bundle.putInt("frequency", 0);
                    IntentUtils.startActivity(getContext(), ElectronicPoundActivity.class, bundle);
                }
                break;
            case R.id.rell_qrCode:
                // Checked again here because the bean or its QR code can be null. Without a code,
                // the click does nothing.
                if(rankWaybillBean != null && rankWaybillBean.getqRcode() != null){
                    // While the QR dialog is open, the screen is kept on and set to full
                    // brightness.
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                    // The current brightness must be saved before it is overwritten, because
                    // onDismiss restores exactly this value.
                    screenBrightness = layoutParams.screenBrightness;
                    layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                    getActivity().getWindow().setAttributes(layoutParams);
                    Dialog dialog = new CodeDialog.Builder(getContext(),rankWaybillBean.getqRcode()).creat();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Fresh attributes are read when the dialog closes. Brightness is
                            // restored first and then the keep-screen-on flag is cleared, undoing
                            // both changes made before show.
                            WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                            layoutParams.screenBrightness = screenBrightness;
                            getActivity().getWindow().setAttributes(layoutParams);
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    });
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Window brightness saved when the QR dialog opens and written back when it closes. It only
     * holds a meaningful value between those two points.
     */
    float screenBrightness;

}

/*
 * Binds one ranked waybill list row. setData reads the bean from getRankWaybillBean, fills the
 * views the constructor looked up, and attaches this row's click handlers. Visibility is set in
 * layers that run in a fixed order: the bill-state switch first, then the QR-code, weighing,
 * submitted-ranking, state 8, proCode, overlay, multi-line and acceptance blocks. A later layer
 * can override a view an earlier one set. Actions go out through the WaybillAdapter listeners
 * given to the constructor, or start ElectronicPoundActivity or WaybillInfoActivity with a Bundle.
 * The QR dialog takes over the host window's brightness and keep-screen-on flag, and gives them
 * back when it is dismissed.
 */
package com.ralrezo.driverapp.client.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.WaybillAdapter;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.client.waybill.electronicPound.ElectronicPoundActivity;
import com.ralrezo.driverapp.client.waybill.waybillInfo.WaybillInfoActivity;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.widget.CodeDialog;
import com.ralrezo.driverapp.widget.KongCheBangDanDialog;

/**
 * 排号运单
 */
public class RankWaybillViewHolder extends MyViewHolder {
    ImageButton image_source;
    TextView text_dispatch_number;
    TextView text_notice;
    TextView text_state;
    ImageView image;
    TextView text_goodsType;
    TextView text_address;
    TextView text_address_into;
    TextView text_goods_name;
    TextView text_goods_weight;
    TextView text_goods_weight_two;
    TextView text_carrierName;
    RelativeLayout rell_ljph;
    RelativeLayout rell_qrCode;
    RelativeLayout rell_late;
    RelativeLayout rell_codeRecord;
    RelativeLayout rell_codeRecord1;
    private RelativeLayout rell_cexiao;
    TextView text_notice1;
    TextView text_car_number;
    TextView text_ljph;
    private TextView text_address_into_receipt;
    private TextView text_notice3;
    LinearLayout ll_icon;
    LinearLayout ll_rankInfo;

    //遮罩
    LinearLayout ll_overlay_notice;

    private LinearLayout line_address_take;
    private LinearLayout line_address_receipt;
    private LinearLayout liner_carrier;
    CountdownView cv_details;

    /**
     * Window brightness saved just before the QR dialog forces full brightness. The dismiss
     * listener writes it back, so it must be captured before the override at 613.
     */
    float screenBrightness;
    //集团排号消息
    private LinearLayout ll_rankInfo2;
    private LinearLayout ll_rankInfo4;

    //码坨信息
    private LinearLayout ll_MK;
    private TextView text_notice2;
    private TextView text_notice4;
    private TextView text_mk;


        private TextView text_quyang;
        private LinearLayout line_quyangdian;
        private TextView text_quyangdian;

    private LinearLayout ll_warn_1;
    private LinearLayout ll_warn_2;
    private LinearLayout ll_warn_3;

    /**
     * Callbacks into the adapter. Any of them may be null, and every use in setData or a click
     * handler checks for null first.
     */
    WaybillAdapter.NetRequestListener netRequestListener;
    WaybillAdapter.MkInfoListener mkInfoListener;
    WaybillAdapter.RankAgainListener rankAgainListener;
    WaybillAdapter.RankListener rankListener;
    WaybillAdapter.RevocationListener revocationListener;
    WaybillAdapter.DelayListener delayListener;
    /**
     * context comes from the row view and is used for resources and starting activities. mActivity
     * is used only for the window changes around the QR dialog.
     */
    Context context;
    Activity mActivity;

    /**
     * Stores the listeners and activity, then resolves every child view once, so setData can bind
     * without lookups. The isSupply argument is not stored; setData derives supply mode from each
     * bean's measurement type instead.
     */
    public RankWaybillViewHolder(View itemView, boolean isSupply, WaybillAdapter.NetRequestListener netRequestListener, WaybillAdapter.MkInfoListener mkInfoListener, WaybillAdapter.RankAgainListener rankAgainListener, WaybillAdapter.RankListener rankListener, WaybillAdapter.RevocationListener revocationListener, WaybillAdapter.DelayListener delayListener, Activity activity) {
        super(itemView, true);
        this.mActivity = activity;
        context = itemView.getContext();
        this.netRequestListener = netRequestListener;
        this.mkInfoListener = mkInfoListener;
        this.rankAgainListener = rankAgainListener;
        this.rankListener = rankListener;
        this.revocationListener = revocationListener;
        this.delayListener = delayListener;
        image_source = itemView.findViewById(R.id.image_source);//货源类型
        text_dispatch_number = itemView.findViewById(R.id.text_dispatch_number);//派车单号
        text_notice = itemView.findViewById(R.id.text_notice);
        text_state = itemView.findViewById(R.id.text_state);//当前状态
        image = itemView.findViewById(R.id.image);
        text_goodsType = itemView.findViewById(R.id.text_goodsType);//货品类型
        text_address = itemView.findViewById(R.id.text_address);//发货地
        text_address_into = itemView.findViewById(R.id.text_address_into);//收货地
        text_goods_name = itemView.findViewById(R.id.text_goods_name);//货品名称
        text_goods_weight = itemView.findViewById(R.id.text_goods_weight);//重量
        text_goods_weight_two = itemView.findViewById(R.id.text_goods_weight_two);//二次重量
        text_carrierName = itemView.findViewById(R.id.text_carrierName);//承运商

        rell_ljph = itemView.findViewById(R.id.rell_ljph);//立即排号
        rell_qrCode = itemView.findViewById(R.id.rell_qrCode);//二维码
        rell_late = itemView.findViewById(R.id.rell_late);//发起延期到达申请
        rell_codeRecord = itemView.findViewById(R.id.rell_codeRecord);//装车过磅
        rell_codeRecord1 = itemView.findViewById(R.id.rell_codeRecord1);//卸车过磅
        rell_cexiao = itemView.findViewById(R.id.rell_cexiao);//撤销运单

        text_notice1 = itemView.findViewById(R.id.text_notice1);//排队信息
        text_car_number = itemView.findViewById(R.id.text_car_number);//车牌号
        text_ljph = itemView.findViewById(R.id.text_ljph);//立即排号文字

        text_address_into_receipt = itemView.findViewById(R.id.text_address_into_receipt);//到达地
        text_notice3 = itemView.findViewById(R.id.text_notice3);//遮罩标签  提示
        ll_icon = itemView.findViewById(R.id.ll_icon);//按钮布局
        ll_rankInfo = itemView.findViewById(R.id.ll_rankInfo);//排号信息
        ll_overlay_notice = itemView.findViewById(R.id.ll_overlay_notice);//遮罩布局

        line_address_take = itemView.findViewById(R.id.line_address_take);
        line_address_receipt = itemView.findViewById(R.id.line_address_receipt);
        liner_carrier = itemView.findViewById(R.id.liner_carrier);
        cv_details = itemView.findViewById(R.id.cv_details);//遮罩时间

        ll_rankInfo2 = itemView.findViewById(R.id.ll_rankInfo2);//集团排号信息
        ll_rankInfo4 = itemView.findViewById(R.id.ll_rankInfo4);//运输路径提示
        ll_MK = itemView.findViewById(R.id.ll_MK);
        text_notice2 = itemView.findViewById(R.id.text_notice2);//入厂通知
        text_notice4 = itemView.findViewById(R.id.text_notice4);
        text_mk = itemView.findViewById(R.id.text_mk);


        text_quyang = itemView.findViewById(R.id.text_quyang);
        line_quyangdian = itemView.findViewById(R.id.line_quyangdian);
        text_quyangdian = itemView.findViewById(R.id.text_quyangdian);


        ll_warn_1 = itemView.findViewById(R.id.ll_warn_1);
        ll_warn_2 = itemView.findViewById(R.id.ll_warn_2);
        ll_warn_3 = itemView.findViewById(R.id.ll_warn_3);
    }

    /**
     * Does nothing to the views when getRankWaybillBean is null, apart from hiding the acceptance,
     * revoke and sampling views. It still calls mkInfoListener with null and re-registers the
     * click handlers. Many views get an explicit VISIBLE or GONE on both sides of a condition, so
     * values left from an earlier bind of the same views do not carry over for those views.
     */
    @Override
    public void setData(NewWaybillListBean data, int position) {
        //0:正常 1：取样过期 2：司机未拿小票
        if (data.getRankWaybillBean() != null) {
            // Both warnings are hidden first, so at most one of the two shows. Any state other
            // than 1 or 2, including 0, leaves both hidden.
            int exitTicketsState = data.getRankWaybillBean().getExitTicketsState();
            ll_warn_1.setVisibility(View.GONE);
            ll_warn_2.setVisibility(View.GONE);
            if (exitTicketsState == 1) {
                ll_warn_1.setVisibility(View.VISIBLE);
            } else if (exitTicketsState == 2) {
                ll_warn_2.setVisibility(View.VISIBLE);
            }

            //1：正常 0：拥堵
            if (!data.getRankWaybillBean().isSingle()) {
                // isSingle false shows the third warning. Like the two above, it is set on both
                // branches.
                ll_warn_3.setVisibility(View.VISIBLE);
            } else {
                ll_warn_3.setVisibility(View.GONE);
            }

            //供应排号标记 3supply
            boolean isSupply = data.getRankWaybillBean().getMeasurementType() == 3;
            // Default status text. Case 1, the QR block at 314 and the queue block at 370 may
            // replace it later in this method.
            text_state.setText(StringUtils.getString(data.getRankWaybillBean().getBillStateName(), ""));
            // Each case sets the buttons and status for one bill state. States 2, 3 and 4 register
            // the bill code with netRequestListener.addRequest, and 5, 6, 7 and 9 remove it. Any
            // unlisted state hides the info and button rows.
            switch (data.getRankWaybillBean().getBillState()) {


                case 1://未排到(正常暂时这个)
                    ll_rankInfo.setVisibility(View.GONE);
                    ll_icon.setVisibility(View.VISIBLE);
                    rell_late.setVisibility(View.GONE);//发起延期到达
                    text_state.setVisibility(View.VISIBLE);


                    if (data.getRankWaybillBean().getMeasurementType() == 3) {//供应（装货单位）
                        // For supply waybills, the status line becomes a time label built from the
                        // expiry time instead of the state name.
                        text_state.setText("供应时间:" + StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}").regularization(data.getRankWaybillBean().getExpiryTime(), "T", " "));
                    } else {
                        text_state.setText(StringUtils.getString(data.getRankWaybillBean().getBillStateName(), ""));
                    }
                    //供应排号 立即排号
                    if (isSupply && !data.getRankWaybillBean().isMK()) {
                        // The label text doubles as the action key. The rell_ljph click handler
                        // compares against this exact string to choose rankListener.
                        text_ljph.setText("立即排号");
                        rell_ljph.setVisibility(View.VISIBLE);//立即排号
                    } else {
                        // A non-supply bill, or a supply bill with isMK set, gets no buttons in
                        // state 1. The MK notice at 306 covers the isMK case instead.
                        rell_ljph.setVisibility(View.GONE);//立即排号
                        ll_icon.setVisibility(View.GONE);
                    }
                    break;
                case 2://快排完了
                    rell_ljph.setVisibility(View.GONE);//立即排号
                    rell_late.setVisibility(View.GONE);//发起延期到达
                    ll_icon.setVisibility(View.GONE);
                    text_state.setVisibility(View.VISIBLE);

                    // The bill code is registered while the bill is waiting in the queue.
                    if (netRequestListener != null) {
                        netRequestListener.addRequest(data.getRankWaybillBean().getForBillCode());
                    }
                    break;
                case 3://排号排完了
                    rell_ljph.setVisibility(View.GONE);//立即排号
                    rell_late.setVisibility(View.GONE);//发起延期到达
                    ll_icon.setVisibility(View.GONE);
                    text_state.setVisibility(View.VISIBLE);
                    if (netRequestListener != null) {
                        netRequestListener.addRequest(data.getRankWaybillBean().getForBillCode());
                    }
                    break;
                case 4://到厂
                    rell_ljph.setVisibility(View.GONE);//立即排号
                    rell_late.setVisibility(View.GONE);//发起延期到达
                    ll_rankInfo.setVisibility(View.GONE);
                    text_state.setVisibility(View.VISIBLE);
                    if (netRequestListener != null) {
                        netRequestListener.addRequest(data.getRankWaybillBean().getForBillCode());
                    }
                    break;
                case 5://已撤销
                    ll_rankInfo.setVisibility(View.GONE);
                    rell_ljph.setVisibility(View.GONE);//立即排号
                    text_state.setVisibility(View.VISIBLE);
                    rell_late.setVisibility(View.GONE);//发起延期到达
                    ll_icon.setVisibility(View.GONE);
                    // States 5, 6, 7 and 9 all deregister the bill code.
                    if (netRequestListener != null) {
                        netRequestListener.removeRequest(data.getRankWaybillBean().getForBillCode());
                    }

                    break;
                case 6://已完成 已作废
                    ll_rankInfo.setVisibility(View.GONE);
                    // The "重新排号" text makes the ljph click go to rankAgainListener rather than
                    // rankListener. The button itself shows only for supply bills.
                    text_ljph.setText("重新排号");
                    text_state.setVisibility(View.VISIBLE);
                    rell_late.setVisibility(View.GONE);//发起延期到达
                    ll_icon.setVisibility(View.VISIBLE);
                    if (isSupply) {
                        rell_ljph.setVisibility(View.VISIBLE);//立即排号
                    } else {
                        rell_ljph.setVisibility(View.GONE);//立即排号
                    }
                    if (netRequestListener != null) {
                        netRequestListener.removeRequest(data.getRankWaybillBean().getForBillCode());
                    }
                    break;
                case 7: //已超时
                    ll_rankInfo.setVisibility(View.GONE);
                    text_ljph.setText("重新排号");
                    ll_icon.setVisibility(View.VISIBLE);
                    ll_rankInfo.setVisibility(View.GONE);
                    rell_late.setVisibility(View.GONE);
                    // The status is hidden here because the overlay block at 446 shows the timeout
                    // reason instead. Its default branch at 495 turns the status back on.
                    text_state.setVisibility(View.GONE);
                    if (isSupply) {
                        rell_ljph.setVisibility(View.VISIBLE);//立即排号
                    } else {
                        rell_ljph.setVisibility(View.GONE);//立即排号
                    }
                    if (netRequestListener != null) {
                        netRequestListener.removeRequest(data.getRankWaybillBean().getForBillCode());
                    }
                    break;
                case 8: //进厂延期申请中
                    rell_ljph.setVisibility(View.GONE);//立即排号
                    ll_icon.setVisibility(View.GONE);
                    text_state.setVisibility(View.VISIBLE);
                    rell_late.setVisibility(View.GONE);
                    // No request is added or removed here. The state 8 block at 426 later sets the
                    // notice text whatever isRowNumber or supply mode say.
                    ll_rankInfo.setVisibility(View.VISIBLE);
                    break;
                case 9://已到卸货点
                    ll_rankInfo.setVisibility(View.GONE);
                    ll_icon.setVisibility(View.GONE);
                    ll_icon.setVisibility(View.GONE);
                    text_state.setVisibility(View.VISIBLE);
                    if (netRequestListener != null) {
                        netRequestListener.removeRequest(data.getRankWaybillBean().getForBillCode());
                    }
                    break;
                default:
                    ll_rankInfo.setVisibility(View.GONE);
                    ll_icon.setVisibility(View.GONE);
                    break;
            }


            //未排到 码坨且有到厂运输计划
            if (data.getRankWaybillBean().getBillState() == 1 && data.getRankWaybillBean().isMK()) {
                // Only for state 1 with isMK. The message embeds the expiry time, produced the
                // same way as at 198. Every other case clears the text, so an earlier bind's
                // message cannot linger.
                ll_MK.setVisibility(View.VISIBLE);
                text_mk.setText("请于" + StringUtils.getInstance().setModal("[1-9][0-9]{3}\\-[0-9]{1,2}\\-[0-9]{1,2}").regularization(data.getRankWaybillBean().getExpiryTime(), "T", " ") + "，前往马坨停车场(入场后会自动排号)");
            } else {
                ll_MK.setVisibility(View.GONE);
                text_mk.setText("");
            }


            // A non-null QR code forces the button row visible even if the switch hid it. It also
            // puts the state name back as the status text, replacing the supply time label from
            // 198.
            if (data.getRankWaybillBean().getqRcode() != null) {//二维码
                rell_qrCode.setVisibility(View.VISIBLE);
                ll_icon.setVisibility(View.VISIBLE);
                text_state.setText(StringUtils.getString(data.getRankWaybillBean().getBillStateName(), ""));
            } else {
                rell_qrCode.setVisibility(View.GONE);
            }


            // Metering states 1 and 2 show the loading-weigh button and force the button row
            // visible. The unloading button at 332 uses the same condition, so both show or hide
            // together.
            if (data.getRankWaybillBean().getMeteringState() == 1 || data.getRankWaybillBean().getMeteringState() == 2) {//电子过磅；称重单
                rell_codeRecord.setVisibility(View.VISIBLE);
                //显示按钮
                ll_icon.setVisibility(View.VISIBLE);
            } else {
                rell_codeRecord.setVisibility(View.GONE);
            }


            if (data.getRankWaybillBean().getMeteringState() == 1 || data.getRankWaybillBean().getMeteringState() == 2) {//电子过磅；称重单
                rell_codeRecord1.setVisibility(View.VISIBLE);
                //显示按钮
                ll_icon.setVisibility(View.VISIBLE);
            } else {
                rell_codeRecord1.setVisibility(View.GONE);
            }


            //是否已提交了排号申请
            if (data.getRankWaybillBean().isRowNumber()) {
                // A submitted ranking overrides the buttons chosen earlier: the row and the rank
                // button hide, and the red notice shows. The bill code is added to the tracked
                // requests whatever the bill state.
                ll_icon.setVisibility(View.GONE);//排号布列按钮
                rell_ljph.setVisibility(View.GONE);//立即排号
                ll_rankInfo.setVisibility(View.VISIBLE);
                ll_rankInfo.setVisibility(View.VISIBLE);
                text_notice1.setText("已提交排号申请");
                ll_rankInfo4.setVisibility(View.GONE);
                text_notice1.setTextColor(context.getResources().getColor(R.color.red));
                if (netRequestListener != null) {
                    netRequestListener.addRequest(data.getRankWaybillBean().getForBillCode());
                }
            } else {
                ll_rankInfo.setVisibility(View.GONE);
                //有排队信息
                if (data.getRankWaybillBean().getLineUpData() != null && isSupply) {
                    // Queue details show only for supply bills that have lineUpData. The inner
                    // branches pick the message by bill state, and any state other than 2, 3 or 8
                    // hides the info row again.
                    ll_rankInfo.setVisibility(View.VISIBLE);
                    //按钮状态 （ 1：未排到  2：已排到  3：确认进厂  4：到厂  5：已取消  6：已完成  7:已超时  8：进厂延期申请中）
                    if (data.getRankWaybillBean().getBillState() == 2) {

                        // Status "N" shows the red warning about multiple or missing transport
                        // paths. Any other status, including null, clears and hides it.
                        if ("N".equals(data.getRankWaybillBean().getLineUpData().getStatus())) {
                            text_notice4.setText("当前品名存在多条运输路径或未配置，请确认！");
                            text_notice4.setTextColor(context.getResources().getColor(R.color.red));
                            ll_rankInfo4.setVisibility(View.VISIBLE);
                        } else {
                            text_notice4.setText("");
                            text_notice4.setTextColor(context.getResources().getColor(R.color.red));
                            ll_rankInfo4.setVisibility(View.GONE);
                        }
                        // In state 2 the status line shows the queue sequence id instead of the
                        // state name.
                        text_state.setText(data.getRankWaybillBean().getLineUpData().getSeQ_ID());

                        // The wait count is concatenated straight into the text. Only the count is
                        // then coloured, using the offsets computed below.
                        String contents = "前方等待人数" +
                                data.getRankWaybillBean().getLineUpData().getWaitCount() + "人";
                        //创建一个 SpannableString对象
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contents);
                        int i = contents.indexOf("往") + 1;
                        // For "前方等待人数12人", "数" is at index 5, so countStart is 6 and countEnd
                        // is 6 + 2 = 8, and the span covers exactly "12". countEnd only matches if
                        // the count is printed the same way here and in contents.
                        int countStart = contents.indexOf("数") + 1;
                        int countEnd = countStart + String.valueOf(data.getRankWaybillBean().getLineUpData().getWaitCount()).length();
                        //设置字体颜色，通知点名称仅在文本中出现时着色
                        if (i > 0) {
                            int indexEnd = i + data.getRankWaybillBean().getLineUpData().getGatE_CONTROL_IN_DESCR().length();
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_light)), i, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_light)), countStart, countEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        text_notice1.setText(spannableStringBuilder);
                        text_notice1.setTextColor(context.getResources().getColor(R.color.black));
                    } else if (data.getRankWaybillBean().getBillState() == 3) {//已排到
                        text_notice1.setText("请立即进入" + data.getRankWaybillBean().getLineUpData().getGatE_CONTROL_IN_DESCR() + "缓冲区准备进厂！");
                        text_notice1.setTextColor(context.getResources().getColor(R.color.red));

                        text_notice4.setText("");
                        text_notice4.setTextColor(context.getResources().getColor(R.color.red));
                        ll_rankInfo4.setVisibility(View.GONE);
                    }  else if (data.getRankWaybillBean().getBillState() == 8) {
                        // This message is written again by the unconditional state 8 block at 426,
                        // so both places must be changed together.
                        text_notice1.setText("已提交延期到达申请，正在等待审核！");
                        text_notice1.setTextColor(context.getResources().getColor(R.color.red));

                        text_notice4.setText("");
                        text_notice4.setTextColor(context.getResources().getColor(R.color.red));
                        ll_rankInfo4.setVisibility(View.GONE);
                    } else {
                        // For any other state the queue row is hidden even though lineUpData
                        // exists.
                        ll_rankInfo.setVisibility(View.GONE);

                        text_notice4.setText("");
                        text_notice4.setTextColor(context.getResources().getColor(R.color.red));
                        ll_rankInfo4.setVisibility(View.GONE);
                    }

                } else {
                    // No queue data, or not a supply bill, so the queue row and the route warning
                    // are both hidden.
                    ll_rankInfo.setVisibility(View.GONE);

                    text_notice4.setText("");
                    text_notice4.setTextColor(context.getResources().getColor(R.color.red));
                    ll_rankInfo4.setVisibility(View.GONE);
                }

            }


            //集团排号遮罩提示
            if (data.getRankWaybillBean().getBillState() == 8) {
                // Runs after the ranking block, so in state 8 this text wins over "已提交排号申请" and
                // over the queue text. It also forces the info row visible.
                text_notice1.setText("已提交延期到达申请，正在等待审核！");
                ll_rankInfo.setVisibility(View.VISIBLE);
                text_notice1.setTextColor(context.getResources().getColor(R.color.red));

                text_notice4.setText("");
                text_notice4.setTextColor(context.getResources().getColor(R.color.red));
                ll_rankInfo4.setVisibility(View.GONE);

            }

            // Runs after every earlier visibility decision, so this proCode always ends with the
            // rank button hidden, whatever the state.
            if ("H6".equals(data.getRankWaybillBean().getProCode())) {//不需要执行排号
                rell_ljph.setVisibility(View.GONE);//立即排号
            }


            //运单作废，完成原因 与通知详情
            text_notice.setText(StringUtils.getString(data.getRankWaybillBean().getToVoidRemark(), ""));


            //遮罩布局
            if (data.getRankWaybillBean().getBillState() == 7) {//已超时
                // The overlay is used only in state 7. The timeout type picks the reason text, and
                // toVoidTime, in seconds, drives the countdown.
                int orverTimeType = data.getRankWaybillBean().getOrverTimeType();
                switch (orverTimeType) {
                    case 1://超时未送达
                        if (data.getRankWaybillBean().getBillState() == 7) {
                            // The overlay shows only while toVoidTime is above zero. This branch
                            // also hides the status line, which the type 2 branch leaves as it is.
                            if (Long.valueOf(data.getRankWaybillBean().getToVoidTime()) != null && data.getRankWaybillBean().getToVoidTime() > 0) {
                                ll_overlay_notice.setVisibility(View.VISIBLE);
                                text_notice.setText("超时未送达,");
                                text_state.setVisibility(View.GONE);//超时状态隐藏
                                text_notice.setVisibility(View.VISIBLE);
                                text_notice3.setVisibility(View.VISIBLE);
                                cv_details.setVisibility(View.VISIBLE);
                                //遮罩倒计时
                                if (data.getRankWaybillBean().getToVoidTime() / 24 / 60 / 60 >= 1) {
                                    // Integer division gives whole days. 90000 seconds becomes 1,
                                    // so the day field is shown. 3600 seconds becomes 0, so the
                                    // branch below hides the day field.
                                    cv_details.customTimeShow(true, true, true, true, false);
                                } else if (data.getRankWaybillBean().getToVoidTime() / 24 / 60 / 60 < 1 && data.getRankWaybillBean().getToVoidTime() >= 0) {
                                    cv_details.customTimeShow(false, true, true, true, false);
                                }
                                // The countdown takes milliseconds. For example, 3600 seconds
                                // starts a 3,600,000 ms countdown.
                                cv_details.start(data.getRankWaybillBean().getToVoidTime() * 1000L);
                            } else {
                                ll_overlay_notice.setVisibility(View.INVISIBLE);//遮罩
                                //已超时不进行遮罩
                            }

                        }
                        break;
                    case 2://未按时进入缓冲区  定时
                        // The overlay and countdown appear only while time remains; zero or
                        // negative seconds hide the overlay.
                        if (Long.valueOf(data.getRankWaybillBean().getToVoidTime()) != null && data.getRankWaybillBean().getToVoidTime() > 0) {
                            ll_overlay_notice.setVisibility(View.VISIBLE);
                            text_notice.setVisibility(View.VISIBLE);
                            text_notice3.setVisibility(View.VISIBLE);
                            cv_details.setVisibility(View.VISIBLE);
                            text_notice.setText("未按时进入缓冲区,");
                            //遮罩倒计时
                            if (data.getRankWaybillBean().getToVoidTime() / 24 / 60 / 60 >= 1) {
                                cv_details.customTimeShow(true, true, true, true, false);
                            } else if (data.getRankWaybillBean().getToVoidTime() / 24 / 60 / 60 < 1 && data.getRankWaybillBean().getToVoidTime() >= 0) {
                                cv_details.customTimeShow(false, true, true, true, false);
                            }
                            // Same day rule as type 1: 86400 seconds or more shows the day field.
                            cv_details.start(data.getRankWaybillBean().getToVoidTime() * 1000L);
                        } else {
                            // Stops the countdown before hiding the overlay, so a countdown
                            // started on an earlier bind does not keep running behind it.
                            cv_details.stop();
                            ll_overlay_notice.setVisibility(View.INVISIBLE);//遮罩
                        }
                        break;
                    default://默认
                        // An unknown timeout type shows the status line again, undoing the hide
                        // from case 7 in the switch.
                        ll_overlay_notice.setVisibility(View.INVISIBLE);//遮罩
                        text_state.setVisibility(View.VISIBLE);
                        break;

                }
            } else {
                // INVISIBLE rather than GONE, so the overlay keeps its space in the layout in
                // every state.
                ll_overlay_notice.setVisibility(View.INVISIBLE);//遮罩
            }


            // A null field falls back to the empty string given as the second argument.
            text_dispatch_number.setText(StringUtils.getString(data.getRankWaybillBean().getForBillCode(), ""));

            text_address_into_receipt.setText(StringUtils.getString(data.getRankWaybillBean().getForwardingUnit(), ""));
            text_address_into.setText(StringUtils.getString(data.getRankWaybillBean().getReceivingUnit(), ""));//到达地
            text_goods_name.setText(StringUtils.getString(data.getRankWaybillBean().getMaterialName(), ""));//货品名称
            // A weight shows only when it is above zero, with the unit appended. For example, 32.5
            // becomes "32.5吨", while 0 hides the view.
            if (data.getRankWaybillBean().getNetWeight() > 0) {
                text_goods_weight.setText(data.getRankWaybillBean().getNetWeight() + "吨");
                text_goods_weight.setVisibility(View.VISIBLE);
            } else {
                text_goods_weight.setVisibility(View.GONE);
            }
            if (data.getRankWaybillBean().getTwoNetWtight() > 0) {
                text_goods_weight_two.setText(data.getRankWaybillBean().getTwoNetWtight() + "吨");
                text_goods_weight_two.setVisibility(View.VISIBLE);
            } else {
                text_goods_weight_two.setVisibility(View.GONE);
            }
            text_car_number.setText(StringUtils.getString(data.getRankWaybillBean().getCarNum(), ""));
            // The plate view hides when the text is empty, which includes the empty fallback for a
            // null plate.
            text_car_number.setVisibility(TextUtils.isEmpty(text_car_number.getText()) ? View.GONE : View.VISIBLE);
            text_carrierName.setText(StringUtils.getString(data.getRankWaybillBean().getSupplierName(), ""));//供应商

            //根据装货单位与收货单位的标记展示对应的item布局
            if (data.getRankWaybillBean().getMeasurementType() == 3) {
                /*供应设置*/
                image_source.setImageResource(R.mipmap.icon_rank_supply);
                // Supply rows show the loading address and carrier lines and hide the receipt
                // address line.
                line_address_take.setVisibility(View.VISIBLE);
                line_address_receipt.setVisibility(View.GONE);
                liner_carrier.setVisibility(View.VISIBLE);
            } else {
                // Non-supply rows show both address lines and no carrier line.
                image_source.setImageResource(R.mipmap.icon_assume);
                line_address_take.setVisibility(View.VISIBLE);
                line_address_receipt.setVisibility(View.VISIBLE);
                liner_carrier.setVisibility(View.GONE);
            }
        }

        // Runs after everything above. A non-null multi-line message takes over text_notice1 in
        // red and forces the info row visible, whatever the state logic chose.
        if (data.getRankWaybillBean() != null && data.getRankWaybillBean().getLineUpData() != null && data.getRankWaybillBean().getLineUpData().getMultiLine() != null) {
            ll_rankInfo.setVisibility(View.VISIBLE);
            text_notice1.setText(data.getRankWaybillBean().getLineUpData().getMultiLine());
            text_notice1.setTextColor(context.getResources().getColor(R.color.red));
        }

        if (data.getRankWaybillBean() != null && data.getRankWaybillBean().getLineUpData() != null) {
            // The acceptance notice shows in red when present. Otherwise it hides, and it also
            // hides when there is no bean or no lineUpData.
            if (data.getRankWaybillBean().getLineUpData().getAcceptance() != null) {
                //入厂通知
                ll_rankInfo2.setVisibility(View.VISIBLE);
                text_notice2.setText(data.getRankWaybillBean().getLineUpData().getAcceptance());
                text_notice2.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                ll_rankInfo2.setVisibility(View.GONE);
            }
        } else {
            ll_rankInfo2.setVisibility(View.GONE);
        }


        //可撤销时显示撤销按钮
        if (data.getRankWaybillBean() != null && data.getRankWaybillBean().isRevoke()) {
            // The revoke button follows only isRevoke and is hidden when there is no bean.
            rell_cexiao.setVisibility(View.VISIBLE);
        } else {
            rell_cexiao.setVisibility(View.GONE);
        }

        // 是否正在取样
        if (data.getRankWaybillBean() != null && data.getRankWaybillBean().isBeingSampling()) {
            //是否正在取样
            text_quyang.setVisibility(View.VISIBLE);
            // While sampling, the fixed label and the sampling place are shown. Otherwise both are
            // hidden and cleared.
            text_quyang.setText("正在取样");
            //取样地点
            line_quyangdian.setVisibility(View.VISIBLE);
            text_quyangdian.setText(data.getRankWaybillBean().getSamplinG_PLACE());
        } else {
            text_quyang.setVisibility(View.GONE);
            //是否正在取样
            text_quyang.setText("");
            //取样地点
            line_quyangdian.setVisibility(View.GONE);
            text_quyangdian.setText("");
        }



        // Called on every bind. The listener receives the bill code only for isMK bills and null
        // otherwise.
        if(mkInfoListener!=null){
            mkInfoListener.getMkInfo(data.getRankWaybillBean() != null && data.getRankWaybillBean().isMK()?data.getRankWaybillBean().getForBillCode():null);
        }


        // Handlers are set again on each bind. Each new one replaces the previous one and reads
        // the data from this call.
        rell_qrCode.setOnClickListener(view -> {
            //二维码
            if (data.getRankWaybillBean().getqRcode() != null) {
                Log.i("TAG", "接口返回的二维码地址是" + data.getRankWaybillBean().getqRcode());

                // The dialog is built from the QR code value the bean returned. The code only logs
                // it and passes it to CodeDialog.
                final Dialog tipsDialog = new CodeDialog.Builder(context, data.getRankWaybillBean().getqRcode()).creat();

                tipsDialog.show();

                // Restores the brightness saved in the field and clears keep-screen-on. It relies
                // on screenBrightness having been captured below before the user can dismiss.
                tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {//退出弹窗还原亮度
                        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                        lp.screenBrightness = screenBrightness;
                        mActivity.getWindow().setAttributes(lp);
                        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 清除保持屏幕唤醒标记
                    }
                });
                // 设置保持屏幕唤醒
                mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                // Saves the current brightness before overriding it to full, so the dismiss
                // listener has a value to restore.
                screenBrightness = lp.screenBrightness;
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;//设置屏幕亮度为100%
                mActivity.getWindow().setAttributes(lp);

            }
        });

        //装车过磅入口
        rell_codeRecord.setOnClickListener(view -> {
            //电子过磅；称重
            if (data.getRankWaybillBean().getMeteringState() == 2) {
                // Metering state 2 first shows a choice dialog. Its two callbacks differ only in
                // frequency, 0 or 1. type 1 marks loading, and the last argument here is false.
                new KongCheBangDanDialog(itemView.getContext(), new KongCheBangDanDialog.OnOneListener() {
                    @Override
                    public void onOnePositive() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putSerializable("rankData", data.getRankWaybillBean());
                        bundle.putInt("frequency", 0);
                        IntentUtils.startActivity(context, ElectronicPoundActivity.class, bundle);
                    }
                },
                        new KongCheBangDanDialog.OnTwoListener() {
                            @Override
                            public void onTwoPositive() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putSerializable("rankData", data.getRankWaybillBean());
                                bundle.putInt("frequency", 1);
                                IntentUtils.startActivity(context, ElectronicPoundActivity.class, bundle);
                            }
                        },
                        false
                ).show();
            } else {
                // Other metering states, in practice 1 since the button shows only for 1 or 2, go
                // straight to loading weighing with frequency 0.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putSerializable("rankData", data.getRankWaybillBean());
                bundle.putInt("frequency", 0);
                IntentUtils.startActivity(context, ElectronicPoundActivity.class, bundle);
            }
        });

        //卸车过磅入口
        rell_codeRecord1.setOnClickListener(view -> {

            //电子过磅；称重
            if (data.getRankWaybillBean().getMeteringState() == 2) {
                // Same flow as loading, but with type 2 for unloading and true as the last dialog
                // argument.
                new KongCheBangDanDialog(itemView.getContext(), new KongCheBangDanDialog.OnOneListener() {
                    @Override
                    public void onOnePositive() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putSerializable("rankData", data.getRankWaybillBean());
                        bundle.putInt("frequency", 0);
                        IntentUtils.startActivity(context, ElectronicPoundActivity.class, bundle);
                    }
                },
                        new KongCheBangDanDialog.OnTwoListener() {
                            @Override
                            public void onTwoPositive() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 2);
                                bundle.putSerializable("rankData", data.getRankWaybillBean());
                                bundle.putInt("frequency", 1);
                                IntentUtils.startActivity(context, ElectronicPoundActivity.class, bundle);
                            }
                        },
                        true
                ).show();
            } else {
                // Direct unloading entry with frequency 0 when no choice dialog is needed.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putSerializable("rankData", data.getRankWaybillBean());
                bundle.putInt("frequency", 0);
                IntentUtils.startActivity(context, ElectronicPoundActivity.class, bundle);
            }
        });

        //排号
        rell_ljph.setOnClickListener(view -> {
            if (data.getRankWaybillBean() != null) {
                // The action is chosen by the label set during binding. Any other label text does
                // nothing on click.
                if (text_ljph.getText().equals("立即排号")) {
                    if (rankListener != null) {
                        rankListener.beginRank(data.getRankWaybillBean().getId(), data.getRankWaybillBean().getForBillCode());
                    }
                } else if (text_ljph.getText().equals("重新排号")) {
                    if (rankAgainListener != null) {
                        rankAgainListener.beginRank(data.getRankWaybillBean().getId(), data.getRankWaybillBean().getForBillCode());
                    }
                }

            }

        });


        // Opens the waybill details with fragmentType 5, the bean id and the whole bean. Unlike
        // the other handlers, it does not check the bean for null.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("fragmentType", 5);
                bundle.putInt("id", data.getRankWaybillBean().getId());
                bundle.putSerializable("rankWaybillBean", data.getRankWaybillBean());
                IntentUtils.startActivity(context, WaybillInfoActivity.class, bundle);//运单详情
            }
        });


        //撤销运单
        rell_cexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the bean id is passed on.
                if (revocationListener != null) {
                    revocationListener.revocation(data.getRankWaybillBean().getId());
                }
            }
        });

        //申请延期到达
        rell_late.setOnClickListener(view -> {
            // The late-arrival button is hidden in every switch case that touches it, but its
            // handler is still attached on each bind.
            if (data.getRankWaybillBean() != null) {
                if (delayListener != null) {
                    delayListener.delay(data.getRankWaybillBean().getId());
                }
            }
        });

    }
}

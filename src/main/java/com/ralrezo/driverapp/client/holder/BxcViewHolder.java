/*
 * Binds one waybill row of a list. setData reads the nested waybill bean and, by waybillState,
 * picks the address heading, the address text and which action areas show. It then fills the
 * common text fields and attaches click handlers. The constructor looks up the views once and
 * records the address view's starting color and typeface, which each bind restores before a state
 * may override them. The handlers open the arrival or detail screen, start navigation, show the QR
 * code dialog, or show the apply-line dialog, which reports confirmation to the adapter's
 * OnBxcApplyListener.
 */
package com.ralrezo.driverapp.client.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.WaybillAdapter;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.client.waybill.bxc.arrive.BxcWaybillArriveActivity;
import com.ralrezo.driverapp.client.waybill.bxc.detail.BxcWaybillDetailActivity;
import com.ralrezo.driverapp.service.navigation.Navigator;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.widget.ApplyLineDialog;
import com.ralrezo.driverapp.widget.CodeDialog;

public class BxcViewHolder extends MyViewHolder {


    /**
     * Taken from the item view; used to start activities and to build the dialogs.
     */
    private Context context;

    private final TextView mTvWaybillCode;
    private final TextView mTvState;
    private final TextView mTvTakeCode;
    private final TextView mTvPersonName;
    private final TextView mTvTakeAddress;
    private final TextView mTvCarNum;
    private final TextView mTvTransVolume;
    private final ImageButton mIbPin;
    private final TextView mTvWarningInfo;
    private final TextView mTvTackAddressHead;
    private final ColorStateList mDefaultAddressColors;
    private final Typeface mDefaultAddressTypeface;
    /**
     * Supplied by the adapter and may be null; the apply-line dialog's confirm callback checks it
     * before forwarding the waybill id.
     */
    WaybillAdapter.OnBxcApplyListener mOnBxcApplyListener;

    public BxcViewHolder(View itemView, boolean isBxc, WaybillAdapter.OnBxcApplyListener listener) {
        super(itemView, isBxc);
        this.mOnBxcApplyListener = listener;
        context = itemView.getContext();
        mTvWaybillCode = itemView.findViewById(R.id.tv_waybill_code);
        mTvState = itemView.findViewById(R.id.tv_state);
        mTvTakeCode = itemView.findViewById(R.id.tv_td_code);
        mTvPersonName = itemView.findViewById(R.id.tv_person_name);
        mTvTakeAddress = itemView.findViewById(R.id.tv_take_address);
        // Captured before any bind changes the view, so these hold the layout's own color and
        // typeface. setData uses them to undo the orange bold style from states 5 and 6 when a
        // holder is reused for another row.
        mDefaultAddressColors = mTvTakeAddress.getTextColors();
        mDefaultAddressTypeface = mTvTakeAddress.getTypeface();
        mTvCarNum = itemView.findViewById(R.id.tv_car_num);

        mTvTransVolume = itemView.findViewById(R.id.tv_trans_volume);
        mIbPin = itemView.findViewById(R.id.ib_pin);
        mTvWarningInfo = itemView.findViewById(R.id.tv_warning_info);
        mTvTackAddressHead = itemView.findViewById(R.id.tv_take_address_head);

    }

    /**
     * 设置数据
     *
     * @param data
     * @param position
     */
    @Override
    public void setData(NewWaybillListBean data, int position) {
        // With no nested bean the method returns before touching any view or listener, so the row
        // keeps whatever an earlier bind put there.
        if (data.getmBxcWaybillLiseBean() == null) {
            LogUtil.d("data.getmBxcWaybillLiseBean()==null");
            return;
        }
        mTvWaybillCode.setText(data.getmBxcWaybillLiseBean().waybillCode);
        // Restoring first is needed because holders are reused; without it a state 0 row could
        // keep the orange bold text of a previous state 5 row.
        mTvTakeAddress.setTextColor(mDefaultAddressColors);
        mTvTakeAddress.setTypeface(mDefaultAddressTypeface);
        switch (data.getmBxcWaybillLiseBean().waybillState) {
            // State -1 shows the pick-up place and hides every action. The default branch only
            // touches the warning line; all other views keep their earlier visibility.
            case -1:
                mTvTackAddressHead.setText("提货地点：");
                // A wareHouse of 10 picks the first suffix, and any other value picks the second.
                mTvTakeAddress.setText("金属制品厂" + (data.getmBxcWaybillLiseBean().wareHouse == 10 ? "-厂区库" : "-生铁库"));
                itemView.findViewById(R.id.rl_bxc_go).setVisibility(View.GONE);
                itemView.findViewById(R.id.rell_sure_arrive).setVisibility(View.GONE);
                itemView.findViewById(R.id.rell_apply_line).setVisibility(View.GONE);
                itemView.findViewById(R.id.tv_warning_info).setVisibility(View.GONE);
                break;
            case 0:
            case 1:
                //提货
                mTvTackAddressHead.setText("提货地点：");
                mTvTakeAddress.setText("金属制品厂" + (data.getmBxcWaybillLiseBean().wareHouse == 10 ? "-厂区库" : "-生铁库"));
                itemView.findViewById(R.id.rl_bxc_go).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.rell_sure_arrive).setVisibility(View.GONE);
                itemView.findViewById(R.id.tv_warning_info).setVisibility(View.GONE);
                itemView.findViewById(R.id.rell_apply_line).setVisibility(View.VISIBLE);
                //长队列状态
                if (data.getmBxcWaybillLiseBean().isLongQueue) {
                    // In a long queue the apply-line button is hidden and a fixed waiting message
                    // takes its place. Otherwise the button shows and the message line is hidden,
                    // which overrides the visibility set just above.
                    itemView.findViewById(R.id.rell_apply_line).setVisibility(View.GONE);
                    itemView.findViewById(R.id.tv_warning_info).setVisibility(View.VISIBLE);
                    mTvWarningInfo.setText("业务室正在为您指派装车点，请稍候！");

                } else {
                    itemView.findViewById(R.id.rell_apply_line).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.tv_warning_info).setVisibility(View.GONE);
                }
                break;
            case 2:
                //排队中
                mTvTackAddressHead.setText("装车点：");
                // From state 2 on, the heading names the loading point and loadingPointString
                // replaces the pick-up place.
                mTvTakeAddress.setText(data.getmBxcWaybillLiseBean().loadingPointString);
                itemView.findViewById(R.id.rell_sure_arrive).setVisibility(View.GONE);
                itemView.findViewById(R.id.rl_bxc_go).setVisibility(View.GONE);
                itemView.findViewById(R.id.rell_apply_line).setVisibility(View.GONE);
                itemView.findViewById(R.id.tv_warning_info).setVisibility(View.VISIBLE);
                // closeLoadingPoint counts as absent when it is null, empty or the literal text
                // "null"; a present value is appended on a new line. The number ahead is queueNum
                // minus 1, so queueNum 3 shows 2 people ahead.
                if (data.getmBxcWaybillLiseBean().closeLoadingPoint == null || data.getmBxcWaybillLiseBean().closeLoadingPoint.isEmpty() || data.getmBxcWaybillLiseBean().closeLoadingPoint.equals("null"))
                    mTvWarningInfo.setText("排队成功，我是" + data.getmBxcWaybillLiseBean().queueInfo.numberStr + "号，前方还有" + (data.getmBxcWaybillLiseBean().queueNum - 1) + "人!允许装车时可从" + data.getmBxcWaybillLiseBean().entrance + "驶入!");
                else
                    mTvWarningInfo.setText("排队成功，我是" + data.getmBxcWaybillLiseBean().queueInfo.numberStr + "号，前方还有" + (data.getmBxcWaybillLiseBean().queueNum - 1) + "人!允许装车时可从" + data.getmBxcWaybillLiseBean().entrance + "驶入！ \n " + data.getmBxcWaybillLiseBean().closeLoadingPoint);
                break;
            case 3:
                //叫号中
                mTvTackAddressHead.setText("装车点：");
                mTvTakeAddress.setText(data.getmBxcWaybillLiseBean().loadingPointString);
                itemView.findViewById(R.id.rell_sure_arrive).setVisibility(View.GONE);
                itemView.findViewById(R.id.rl_bxc_go).setVisibility(View.GONE);
                itemView.findViewById(R.id.tv_warning_info).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.rell_apply_line).setVisibility(View.GONE);
                // Same absence test as in state 2; a present closeLoadingPoint follows the
                // entrance instruction on a new line.
                if (data.getmBxcWaybillLiseBean().closeLoadingPoint == null || data.getmBxcWaybillLiseBean().closeLoadingPoint.isEmpty() || data.getmBxcWaybillLiseBean().closeLoadingPoint.equals("null"))
                    mTvWarningInfo.setText("请从" + data.getmBxcWaybillLiseBean().entrance + "驶入库区准备装车！");
                else
                    mTvWarningInfo.setText("请从" + data.getmBxcWaybillLiseBean().entrance + "驶入库区准备装车！\n " + data.getmBxcWaybillLiseBean().closeLoadingPoint);
                break;
            case 4:
                //装车中
                mTvTackAddressHead.setText("装车点：");
                mTvTakeAddress.setText(data.getmBxcWaybillLiseBean().loadingPointString);
                itemView.findViewById(R.id.rell_sure_arrive).setVisibility(View.GONE);
                itemView.findViewById(R.id.rl_bxc_go).setVisibility(View.GONE);
                itemView.findViewById(R.id.rell_apply_line).setVisibility(View.GONE);
                // The warning line is made visible only when closeLoadingPoint is present. When it
                // is absent, the warning line is hidden.
                if (data.getmBxcWaybillLiseBean().closeLoadingPoint != null && !data.getmBxcWaybillLiseBean().closeLoadingPoint.isEmpty() && !data.getmBxcWaybillLiseBean().closeLoadingPoint.equals("null")) {
                    itemView.findViewById(R.id.tv_warning_info).setVisibility(View.VISIBLE);
                    mTvWarningInfo.setText(data.getmBxcWaybillLiseBean().closeLoadingPoint);

                } else {
                    itemView.findViewById(R.id.tv_warning_info).setVisibility(View.GONE);
                }
                break;
            case 5:
                mTvTackAddressHead.setText("出门净重：");
                // States 5 and 6 recolor the address text and make it bold. Every bind first
                // restores the default color and typeface.
                mTvTakeAddress.setTextColor(Color.parseColor("#ff6600"));
                mTvTakeAddress.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // In place of an address, totalWeight is shown with a ton suffix under the weight
                // heading set above.
                mTvTakeAddress.setText(data.getmBxcWaybillLiseBean().totalWeight + "吨");
                //出门 货已装车
                itemView.findViewById(R.id.rl_bxc_go).setVisibility(View.GONE);
                itemView.findViewById(R.id.rell_apply_line).setVisibility(View.GONE);
                itemView.findViewById(R.id.tv_warning_info).setVisibility(View.GONE);
                // The confirm-arrival button is shown only for shippingType 2. For other types,
                // it is hidden in this state.
                if (data.getmBxcWaybillLiseBean().shippingType == 2) {
                    itemView.findViewById(R.id.rell_sure_arrive).setVisibility(View.VISIBLE);

                } else {
                    itemView.findViewById(R.id.rell_sure_arrive).setVisibility(View.GONE);
                }

                break;
            case 6:
                mTvTackAddressHead.setText("出门净重：");
                mTvTakeAddress.setTextColor(Color.parseColor("#ff6600"));
                mTvTakeAddress.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvTakeAddress.setText(data.getmBxcWaybillLiseBean().totalWeight + "吨");
                //完成

                itemView.findViewById(R.id.rell_sure_arrive).setVisibility(View.GONE);
                itemView.findViewById(R.id.rl_bxc_go).setVisibility(View.GONE);
                itemView.findViewById(R.id.tv_warning_info).setVisibility(View.GONE);
                itemView.findViewById(R.id.rell_apply_line).setVisibility(View.GONE);
                break;
            default:
                itemView.findViewById(R.id.tv_warning_info).setVisibility(View.GONE);
        }
        //显示二维码
        itemView.findViewById(R.id.tl_bxc_code)
                .setVisibility(TextUtils.isEmpty(data.getmBxcWaybillLiseBean().waybillKey) ? View.GONE : View.VISIBLE);

        //已完成的运单隐藏底部栏
        if (data.getmBxcWaybillLiseBean().isFinish) {
            // This runs after the state switch, so a finished waybill hides the bottom bar
            // whatever state the switch handled.
            itemView.findViewById(R.id.ll_bottom_root).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.ll_bottom_root).setVisibility(View.VISIBLE);
        }

        // These setters share one try block. If one throws, the rest are skipped and the exception
        // is only printed, but the click handlers below are still attached.
        try {
            mIbPin.setVisibility(data.getmBxcWaybillLiseBean().isAssemble ? View.VISIBLE : View.GONE);
            mTvState.setText(data.getmBxcWaybillLiseBean().waybillStateVal);
            mTvPersonName.setText(data.getmBxcWaybillLiseBean().createName);
            mTvTakeCode.setText("提单号：" + data.getmBxcWaybillLiseBean().billCode);
            mTvCarNum.setText(data.getmBxcWaybillLiseBean().carNum);
            mTvTransVolume.setText(data.getmBxcWaybillLiseBean().estimatedNum + "吨");
        } catch (Exception e) {
            e.printStackTrace();
        }


        //其他按钮点击事件

        //确认到达
        itemView.findViewById(R.id.rell_sure_arrive).setOnClickListener(view -> {
            // Handlers are set again on every bind and capture this call's data, so a reused
            // holder acts on the row it now shows. The whole waybill bean goes to the arrival
            // screen as a Serializable extra under "waybillBean".
            Bundle bundle = new Bundle();
            bundle.putSerializable("waybillBean", data.getmBxcWaybillLiseBean());
            IntentUtils.startActivity(context, BxcWaybillArriveActivity.class, bundle);
        });

        //长队列申请装车点-
        //申请装车
        itemView.findViewById(R.id.rell_apply_line).setOnClickListener(view ->
                new ApplyLineDialog(context, () -> {
                    // Runs only when the dialog, shown with the waybill's detail list and car
                    // number, is confirmed. A null listener makes confirming do nothing.
                    if (mOnBxcApplyListener != null) {
                        mOnBxcApplyListener.onApplyClick(data.getmBxcWaybillLiseBean().id);
                    }
                }).showDialog(data.getmBxcWaybillLiseBean().waybillDetailList, data.getmBxcWaybillLiseBean().carNum)
        );


        itemView.findViewById(R.id.ll_content).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The detail screen always receives the waybill id. "numberstr" is added only when
            // queueInfo exists, so waybills without queue data open without it.
            bundle.putInt("id", data.getmBxcWaybillLiseBean().id);
            if (data.getmBxcWaybillLiseBean().queueInfo != null) {
                bundle.putString("numberstr", data.getmBxcWaybillLiseBean().queueInfo.numberStr);
            }
            IntentUtils.startActivity(context, BxcWaybillDetailActivity.class, bundle);
        });

        //提货-出发前往 跳转导航
        itemView.findViewById(R.id.rl_bxc_go).setOnClickListener(view -> {
            // Navigation always targets the same fixed city and place, not any address from the
            // bean.
            Navigator.start(context, "攀枝花市", "万立桥公交站");
        });

        //显示二维码
        itemView.findViewById(R.id.tl_bxc_code).setOnClickListener(view -> {
            // The dialog is built from waybillKey and shown only for a non-empty key, the same
            // rule that hides the code button for a null or empty key.
            if (!TextUtils.isEmpty(data.getmBxcWaybillLiseBean().waybillKey)){
                Log.i("TAG","接口返回的二维码地址是"+data.getmBxcWaybillLiseBean().waybillKey);
                if(!TextUtils.isEmpty(data.getmBxcWaybillLiseBean().waybillKey)){
                    CodeDialog.Builder builder = new CodeDialog.Builder(context, data.getmBxcWaybillLiseBean().waybillKey);
                    builder.creat().show();
                }

            }
        });
    }
}

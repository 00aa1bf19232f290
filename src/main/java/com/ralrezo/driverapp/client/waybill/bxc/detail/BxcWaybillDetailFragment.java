/*
 * Shows the detail screen for one waybill. onCreateView inflates the layout, binds its views,
 * reads a waybill id and a queue number string from the host activity's intent extras, and asks
 * the presenter for the details. The presenter answers through getDataSuccess, which sets the
 * state texts from waybillState, fills the delivery fields and appends one inflated row for each
 * dispatch detail and each out-stock product. Tapping a product row asks the presenter for that
 * product's stuff info, and getStuffSuccess then turns the activity to landscape and opens a
 * dialog that returns it to portrait when dismissed. Rows are added with addView and never removed
 * here, so each getDataSuccess call adds to the rows already shown.
 */
package com.ralrezo.driverapp.client.waybill.bxc.detail;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.WaybillInfoLogAdapter;
import com.ralrezo.driverapp.base.BaseFragment;
import com.ralrezo.driverapp.bean.BxcWaybillDetaillBean;
import com.ralrezo.driverapp.bean.StuffOutInfoBean;
import com.ralrezo.driverapp.util.DateUtil;
import com.ralrezo.driverapp.util.LogUtil;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.StuffOutInfoDialog;

import java.util.List;

/**
 * createPresenter supplies the presenter that initData and the row click handlers call through the
 * inherited presenter field.
 */
public class BxcWaybillDetailFragment extends BaseFragment<BxcWaybillDetailPresenter> implements BxcWaybillDetailContract.View {
    /**
     * Returns a new fragment with no arguments; the waybill id is read later from the activity
     * intent, not from fragment arguments.
     */
    public static BxcWaybillDetailFragment getInstance() {
        return new BxcWaybillDetailFragment();
    }


    @BindView(R.id.tv_state_name)
    TextView mTvStateName;
    @BindView(R.id.tv_state_des)
    TextView mTvStateDes;
    @BindView(R.id.ib_pin)
    ImageButton mIbPin;//是否拼车
    @BindView(R.id.tv_waybill_code)
    TextView mTvWaybillCode;//运单号
    @BindView(R.id.tv_take_code)
    TextView mTvTakeCode;//提单单号
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;//车牌号
    @BindView(R.id.tv_volume)
    TextView mTvVolume;//重量
    @BindView(R.id.tv_contact_person)
    TextView mTvContactPerson;

    @BindView(R.id.tv_take_address)
    TextView mTvTakeAddress;//提货地址
    @BindView(R.id.tv_take_time)
    TextView mTvTakeTime;//提货时间
    @BindView(R.id.ll_queue)
    LinearLayout mLlQueue;//排队信息布局
    @BindView(R.id.tv_warehouse)
    TextView mTvWareHouse;//库区
    @BindView(R.id.tv_take_point)
    TextView mTvTakePoint;//装车点
    @BindView(R.id.ll_out_info)
    LinearLayout mLlOutInfo;//出库信息布局
    @BindView(R.id.ll_out_info_root)
    LinearLayout mLlOutInfoRoot;//出库信息
    @BindView(R.id.listview)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * This field is a layout, not a TextView, and is shown only when the delivery warehouse is 10.
     */
    @BindView(R.id.tv_warring_chang)
    LinearLayout mTvChang;

    /**
     * This field is shown for any warehouse value other than 10.
     */
    @BindView(R.id.tv_warring_sheng)
    LinearLayout mTvShent;

    @BindView(R.id.ll_disptach_info_root)
    LinearLayout mLLDispatchRoot;

    @BindView(R.id.tv_line_num)
    TextView mTvLineNum;//排队号码

    /**
     * A new adapter replaces this one each time getDataSuccess receives a non-empty logistics
     * list.
     */
    private WaybillInfoLogAdapter mAdpter;
    /**
     * A value of 0 means no id came with the intent.
     */
    private int mWaybillID;

    /**
     * May be null or empty, and in that case showQueueView hides the queue number line.
     */
    private String mNumberStr;

    /**
     * Bound to the main looper so the delayed dialog in getStuffSuccess is created on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the container's layout params are not
        // applied while inflating.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_bxc_detail, null, false);
        // The views are bound before initData starts a request, so the fields are set before any
        // presenter callback uses them.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // getInt falls back to 0 when the id key is missing.
        mWaybillID = getActivity().getIntent().getExtras().getInt("id", 0);
        mNumberStr = getActivity().getIntent().getExtras().getString("numberstr");
        // An id of 0 shows a toast for 1000 ms and sends no request.
        if (mWaybillID == 0) {
            ToastUtil.showDesignToast("暂无数据，请稍后再试", 1000);
        } else {
            presenter.getWaybillDetailByCode(mWaybillID);
        }
    }

    @Override
    public BxcWaybillDetailPresenter createPresenter() {
        return new BxcWaybillDetailPresenter();
    }

    @Override
    public void getDataSuccess(BxcWaybillDetaillBean detaillBean) {
        if (detaillBean == null) {
            LogUtil.d("BxcWaybillDetaillBean==null");
            return;
        }

        // Any exception in this block, such as a null deliveryInfo or queueInfo, ends it with a
        // toast. Fields set before the failure keep their values.
        try {
            // Cases cover states -1 to 6; any other value leaves the state texts as they were, but
            // the delivery fields below are still filled.
            switch (detaillBean.waybillState) {
                case -1:
                    mTvStateName.setText("已删除");
                    mTvStateDes.setText("");
                    break;
                case 0:
                    mTvStateName.setText("未进厂");
                    mTvStateDes.setText("进入厂区后请到库区业务室扫码排队！");
                    break;
                case 1:
                    mTvStateName.setText("待排队");
                    mTvStateDes.setText("进入厂区后请到库区业务室扫码排队！");
                    break;
                case 2:
                    mTvStateName.setText("排队中");
                    // queueNum includes this waybill, so the count of people ahead is one less;
                    // for example, a queueNum of 3 shows 2.
                    mTvStateDes.setText("前方还有" + (detaillBean.queueNum - 1) + "人排队！");
                    showQueueView(detaillBean);
                    break;
                case 3:
                    mTvStateName.setText("允许装车");
                    mTvStateDes.setText("请进入库区并前往业务室扫码，准备装车！");
                    showQueueView(detaillBean);
                    break;
                case 4:
                    mTvStateName.setText("正在装车");
                    mTvStateDes.setText("请听从库区指挥有序装车！");
                    showQueueView(detaillBean);
                    break;
                case 5:
                    mTvStateName.setText("已出门");
                    // The description is set only for shippingType 2; otherwise it keeps its
                    // earlier text.
                    if (detaillBean.deliveryInfo.shippingType == 2) {
                        mTvStateDes.setText("到达目的地后请操作确认送达！");

                    }
                    // States 2 to 6 all show the queue panel, and this requires queueInfo to be
                    // non-null.
                    showQueueView(detaillBean);
                    mLlOutInfo.setVisibility(View.VISIBLE);
                    bindOutData(detaillBean.outStackInfo);
                    break;
                case 6:
                    // Only states 5 and 6 reveal the out-stock section and add its rows.
                    mLlOutInfo.setVisibility(View.VISIBLE);
                    mTvStateName.setText("已送达");
                    mTvStateDes.setText("");
                    showQueueView(detaillBean);
                    bindOutData(detaillBean.outStackInfo);

                    break;

            }

            mIbPin.setVisibility(detaillBean.isAssemble ? View.VISIBLE : View.GONE);
            mTvTakeCode.setText(StringUtils.getString(detaillBean.deliveryInfo.billCode, "暂无提单号"));
            mTvCarNum.setText(StringUtils.getString(detaillBean.deliveryInfo.carNum, "暂无车牌号"));
            mTvVolume.setText(detaillBean.deliveryInfo.estimatedNum + "吨");
            mTvContactPerson.setText(detaillBean.deliveryInfo.createName);
            // A wareHouse of 10 selects the first address, and any other value selects the second.
            mTvTakeAddress.setText(detaillBean.deliveryInfo.wareHouse == 10 ? "示例仓储公司W61厂区库" : "示例仓储公司W62生铁库");
            // The pickup time is shown as the start and end formatted by DateUtil.split2YMDH,
            // joined by a hyphen.
            mTvTakeTime.setText(DateUtil.split2YMDH(detaillBean.deliveryInfo.startDate) + "-" + DateUtil.split2YMDH(detaillBean.deliveryInfo.endDate));
            // Shows billCode without the fallback text used for the take code field above.
            mTvWaybillCode.setText(detaillBean.deliveryInfo.billCode);


            if (detaillBean.deliveryInfo.wareHouse == 10) {
                //厂区库
                mTvChang.setVisibility(View.VISIBLE);

            } else {
                mTvShent.setVisibility(View.VISIBLE);
            }

            // When the list is null or empty, the RecyclerView keeps whatever adapter it had
            // before, and mTvEmpty is not changed here.
            if (detaillBean.logisticsinfo != null && detaillBean.logisticsinfo.size() > 0) {
                mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
                mAdpter = new WaybillInfoLogAdapter(detaillBean.logisticsinfo);
                mRecycleView.setAdapter(mAdpter);
            }
            // Dispatch rows come last, so an exception anywhere above skips them.
            bindDisptachData(detaillBean.waybillDetails);

        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据错误，请稍后再试");
        }


    }

    /**
     * Reads queueInfo without a null check; inside getDataSuccess any resulting exception lands in
     * its catch block.
     */
    public void showQueueView(BxcWaybillDetaillBean detaillBean) {
        mLlQueue.setVisibility(View.VISIBLE);
        String wareStr = detaillBean.queueInfo.wareHouse == 10 ? "库区：厂区库" : "库区：生铁库";
        mTvWareHouse.setText(wareStr);
        mTvTakePoint.setText("装车点：" + detaillBean.queueInfo.loadingPointString);

        // Once hidden, the line number view is never made visible again by this class.
        if (mNumberStr != null && !mNumberStr.isEmpty()) {
            mTvLineNum.setText("排队号数：" + mNumberStr);
        } else {
            mTvLineNum.setVisibility(View.GONE);
        }


    }

    @Override
    public void getStuffSuccess(StuffOutInfoBean bean) {
        // The loading indicator is hidden before the check, so it also goes away for a null bean
        // or an empty item list.
        hideLoading();

        // The dialog opens only when the bean has at least one item.
        if (bean != null && bean.items.size() > 0) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The dialog is created 500 ms after the landscape request, on the main looper.
            mHandler.postDelayed(() -> {
                StuffOutInfoDialog dialog = new StuffOutInfoDialog(getContext());
                // Dismissing the dialog sets the activity back to portrait, undoing the landscape
                // request above.
                dialog.setOnDismissListener(dialog1 -> getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
                dialog.showData(bean);
            }, 500);
        }
    }

    /**
     * A null or empty list hides ll_dispatch_detail, which is looked up in the activity's view
     * tree rather than in the fragment's own view.
     */
    private void bindDisptachData(List<BxcWaybillDetaillBean.WaybillDetail> details) {
        if (details == null || details.size() == 0) {
            getActivity().findViewById(R.id.ll_dispatch_detail).setVisibility(View.GONE);
            return;
        }
        for (BxcWaybillDetaillBean.WaybillDetail detail : details) {
            View dispatch = LayoutInflater.from(getContext()).inflate(R.layout.layout_bxc_dispatch_detail, null, false);
            TextView tvCode = (TextView) dispatch.findViewById(R.id.tv_code);
            TextView tvVolome = (TextView) dispatch.findViewById(R.id.tv_volume);
            TextView tvDetail = (TextView) dispatch.findViewById(R.id.tv_info);
            tvCode.setText(detail.contractItemCode);
            tvVolome.setText(detail.weight + "吨");
            // Shows productName, shopSign and spec joined with asterisks.
            tvDetail.setText(detail.productName + "*" + detail.shopSign + "*" + detail.spec);
            mLLDispatchRoot.addView(dispatch);

        }

    }

    /**
     * Has its own try/catch, so a failure partway through keeps the rows already added and lets
     * getDataSuccess continue.
     */
    private void bindOutData(List<BxcWaybillDetaillBean.WaybillProductInfo> stuffInfos) {
        try {
            if (stuffInfos != null && stuffInfos.size() > 0) {
                for (int i = 0; i <= stuffInfos.size() - 1; i++) {
                    BxcWaybillDetaillBean.WaybillProductInfo info = stuffInfos.get(i);
                    View outInfo = LayoutInflater.from(getContext()).inflate(R.layout.item_bxc_out_info, null, false);
                    View lineView = outInfo.findViewById(R.id.view_line1);
                    ImageButton ibTopIcon = (ImageButton) outInfo.findViewById(R.id.ib_icon);
                    TextView tvWaybillCode = (TextView) outInfo.findViewById(R.id.tv_waybill_code);
                    TextView tvContractItemCode = (TextView) outInfo.findViewById(R.id.tv_contract_code);
                    TextView tvOutNum = (TextView) outInfo.findViewById(R.id.tv_out_count);
                    TextView tvVolume = (TextView) outInfo.findViewById(R.id.tv_volume);
                    View tvDetail = outInfo.findViewById(R.id.tv_see);//查看详细数据

                    // Each listener captures its own row's info and asks for the stuff info by
                    // that product's id; the result comes back through getStuffSuccess.
                    tvDetail.setOnClickListener(view -> {
                        showLoading("请稍后。。。", false);
                        presenter.getStuffByWaybillProductId(info.id);

                    });


                    // The divider is hidden on the first row only.
                    lineView.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                    // Icons alternate by index: index 0 gets the second icon, index 1 the first,
                    // index 2 the second, and so on.
                    ibTopIcon.setImageResource(i % 2 == 1 ? R.mipmap.icon_bxc_out_one : R.mipmap.icon_bxc_out_two);
                    tvWaybillCode.setText("码单号：" + info.waybillProductCode);
                    tvContractItemCode.setText("合同子项号：" + info.contractItemCode);
                    tvOutNum.setText("出库件数：" + info.numberTotal + "件");
                    tvVolume.setText("净重" + info.weightTotal + "吨");

                    mLlOutInfoRoot.addView(outInfo);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Exposes the host activity through the contract's View interface.
     */
    @Override
    public Activity getAcivityyy() {
        return getActivity();
    }


}

/*
 * Binds one waybill row of a list: it reads the JtsmWaybillLiseBean inside the given
 * NewWaybillListBean and writes its number, carrier, state, vehicle, goods and an address into
 * views that the constructor looks up once. The waybill state decides which address is shown,
 * which of the load or arrive buttons is visible, and where navigation leads. Each call to setData
 * re-attaches every click listener, so the handlers always act on the bean bound last. Tapping the
 * row body, the load button or the arrive button opens WaybillInfoActivity with the bean under
 * "waybillBean" and fragmentType 6.
 */
package com.ralrezo.driverapp.client.holder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.bean.JtsmWaybillLiseBean;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.client.waybill.waybillInfo.WaybillInfoActivity;
import com.ralrezo.driverapp.service.navigation.Navigator;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.PhoneUtils;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class JtsmViewHolder extends MyViewHolder {

    private final TextView mTvTackAddress;
    private final TextView mTvState;
    private final TextView mTvCarrierName;
    private final TextView mTvGoodsName;
    private final TextView mTvCarNum;
    private final RelativeLayout mRlCallSend;
    private final RelativeLayout mRlCallTack;
    private final RelativeLayout mRlCallCarrier;
    private final RelativeLayout mRlNavigation;
    private final RelativeLayout mRlLoad;
    private final RelativeLayout mRlArrive;

    /**
     * Shows the placeholder mipmap while loading and on failure, and caches in memory and on disk;
     * RGB_565 uses two bytes per pixel with no alpha, which roughly halves bitmap memory compared
     * with ARGB_8888.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.img_picture_material)
            .showImageOnLoading(R.mipmap.img_picture_material)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    Activity mActivity;


    TextView mTvWaybillCOde;
    XCRoundRectImageView mImage;

    /**
     * Looks up the child views once per holder so that repeated binds during scrolling reuse them.
     */
    public JtsmViewHolder(@NonNull View itemView, boolean isManualLoading, Activity activity) {
        super(itemView, isManualLoading);
        mActivity = activity;
        mTvWaybillCOde = (TextView) itemView.findViewById(R.id.text_dispatch_number);
        mImage = (XCRoundRectImageView) itemView.findViewById(R.id.image);
        mTvTackAddress = (TextView) itemView.findViewById(R.id.text_address);
        mTvState = (TextView) itemView.findViewById(R.id.text_state);
        mTvCarrierName = (TextView) itemView.findViewById(R.id.tv_carrier_name);
        mTvGoodsName = (TextView) itemView.findViewById(R.id.text_goods_name);
        mTvCarNum = (TextView) itemView.findViewById(R.id.text_car_number);
        mRlCallSend = (RelativeLayout) itemView.findViewById(R.id.rell_call_send);
        mRlCallTack = (RelativeLayout) itemView.findViewById(R.id.rell_call_take);
        mRlCallCarrier = (RelativeLayout) itemView.findViewById(R.id.rell_call_carrier);
        mRlNavigation = (RelativeLayout) itemView.findViewById(R.id.rell_navigation);
        mRlLoad = (RelativeLayout) itemView.findViewById(R.id.rell_load);
        mRlArrive = (RelativeLayout) itemView.findViewById(R.id.rell_sure_arrive);
    }

    @Override
    public void setData(final NewWaybillListBean newWaybillListBean, int position) {
        // Precondition: the wrapper must carry a non-null Jtsm bean, because every line below
        // dereferences it without a check.
        final JtsmWaybillLiseBean jtsmWaybillLiseBean = newWaybillListBean.getJtsmWaybillLiseBean();
        //电话
        mRlCallSend.setVisibility(View.VISIBLE);
        mRlCallTack.setVisibility(View.VISIBLE);
        //导航
        mRlNavigation.setVisibility(jtsmWaybillLiseBean.isHistory ? View.GONE : View.VISIBLE);
        mTvWaybillCOde.setText(jtsmWaybillLiseBean.waybillNumber);
        mTvCarrierName.setText("承运商：" + jtsmWaybillLiseBean.carrierName);
        mTvState.setText(jtsmWaybillLiseBean.waybillStateString);
        mTvCarNum.setText(jtsmWaybillLiseBean.carNum);
        // With two or more detail lines, the first product name gets "等多个" ("and several more")
        // appended, for example "Cement等多个". With exactly one line, the plain name is shown. With
        // a null or empty list, the goods text is left as it was.
        if (jtsmWaybillLiseBean.details != null) {
            if (jtsmWaybillLiseBean.details.size() > 1) {
                mTvGoodsName.setText(jtsmWaybillLiseBean.details.get(0).proName + "等多个");
            } else {
                if (jtsmWaybillLiseBean.details.size() > 0) {
                    mTvGoodsName.setText(jtsmWaybillLiseBean.details.get(0).proName);
                    // The image is loaded only in the single-detail case. With several details or
                    // none, the image view keeps whatever it showed before.
                    ImageLoader.getInstance().displayImage(jtsmWaybillLiseBean.details.get(0).image, mImage, options);

                }
            }
        }
        // States 30 and 20 show the unload address, and states 10 and -1 show the load address.
        // Any other state leaves the address text unchanged.
        switch (jtsmWaybillLiseBean.waybillState) {
            case 30:
                mTvTackAddress.setText("卸货地址：" + jtsmWaybillLiseBean.unloadAddressFull);
                break;
            case 20:
                mTvTackAddress.setText("卸货地址：" + jtsmWaybillLiseBean.unloadAddressFull);
                // Only states 20 and 10 set the load and arrive visibility. States 30, -1 and any
                // other state keep the visibility from the holder's previous bind.
                mRlLoad.setVisibility(View.GONE);
                mRlArrive.setVisibility(View.VISIBLE);
                break;
            case 10:
                mTvTackAddress.setText("装货地址：" + jtsmWaybillLiseBean.loadAddressFull);
                mRlLoad.setVisibility(View.VISIBLE);
                mRlArrive.setVisibility(View.GONE);
                break;
            case -1:
                mTvTackAddress.setText("装货地址：" + jtsmWaybillLiseBean.loadAddressFull);
                break;
        }

        // The row body, the load button and the arrive button all start the same screen with the
        // same extras.
        itemView.findViewById(R.id.ll_content).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("waybillBean", jtsmWaybillLiseBean);
            bundle.putInt("fragmentType", 6);
            IntentUtils.startActivity(itemView.getContext(), WaybillInfoActivity.class, bundle);
        });
        // The sender and consignee rows dial the matching phone number held in the bean.
        mRlCallSend.setOnClickListener(v -> callPhone(jtsmWaybillLiseBean.senderPhone));
        mRlCallTack.setOnClickListener(v -> callPhone(jtsmWaybillLiseBean.consigneePhone));
        mRlNavigation.setOnClickListener(v -> {
            // Only states 10 and 20 act on a tap; state 10 navigates to the load address, state
            // 20 to the unload address.
            switch (jtsmWaybillLiseBean.waybillState) {
                case 20:
                    // The toast is shown only when both the city and the detail are empty. If
                    // either one is present, navigation starts with whatever is available.
                    if (jtsmWaybillLiseBean.unloadAreaCity.isEmpty() && jtsmWaybillLiseBean.unloadAreaDetail.isEmpty())
                        ToastUtil.showDesignToast("没有卸货地址，无法导航", 1000);
                    else
                        Navigator.start(itemView.getContext(),
                                jtsmWaybillLiseBean.unloadAreaCity,
                                jtsmWaybillLiseBean.unloadAreaDetail);

                    break;
                case 10:
                    if (jtsmWaybillLiseBean.loadAreaCity.isEmpty() && jtsmWaybillLiseBean.loadAreaDetail.isEmpty())
                        ToastUtil.showDesignToast("没有装货地址，无法导航", 1000);
                    else
                        Navigator.start(itemView.getContext(),
                                jtsmWaybillLiseBean.loadAreaCity,
                                jtsmWaybillLiseBean.loadAreaDetail);
                    break;
            }

        });
        mRlLoad.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("waybillBean", jtsmWaybillLiseBean);
            bundle.putInt("fragmentType", 6);
            IntentUtils.startActivity(itemView.getContext(), WaybillInfoActivity.class, bundle);
        });
        mRlArrive.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("waybillBean", jtsmWaybillLiseBean);
            bundle.putInt("fragmentType", 6);
            IntentUtils.startActivity(itemView.getContext(), WaybillInfoActivity.class, bundle);
        });
    }

    /**
     * Uses the item view's context, so no Activity reference is needed to place the call.
     */
    private void callPhone(String phoneNumber) {
        PhoneUtils.callPhone(itemView.getContext(), phoneNumber);
    }
}

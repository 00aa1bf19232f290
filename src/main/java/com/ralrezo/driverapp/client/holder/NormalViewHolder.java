/*
 * Fills one row of a waybill list from a NewWaybillListBean and wires its buttons to the detail,
 * evaluation, photo, dialer and navigation screens. The constructor finds the child views, and
 * setData then shows or hides the action buttons by waybill state. setData also stores the phone
 * numbers, address parts and type that the click handlers read later, so it must run before any of
 * those handlers fire. Every handler looks up its bean in the shared mList by the position given
 * at bind time. The abnormal-handling choices are passed to the adapter's AbnormalDisposeListener.
 */
package com.ralrezo.driverapp.client.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.WaybillAdapter;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.client.SeePhotoActivity;
import com.ralrezo.driverapp.client.waybill.invaluate.EvaluateActivity;
import com.ralrezo.driverapp.client.waybill.waybillInfo.WaybillInfoActivity;
import com.ralrezo.driverapp.service.navigation.Navigator;
import com.ralrezo.driverapp.util.IntentUtils;
import com.ralrezo.driverapp.util.PhoneUtils;
import com.ralrezo.driverapp.util.StringUtils;
import com.ralrezo.driverapp.util.ToastUtil;
import com.ralrezo.driverapp.widget.ChooseStringDialog;
import com.ralrezo.driverapp.widget.XCRoundRectImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NormalViewHolder extends MyViewHolder {
    /**
     * These views are assigned only when the constructor gets InitViews true, and setData uses
     * them without null checks, so binding needs that mode.
     */
    TextView                    image_qiang,text_notice,image_jing,text_rating,image_short;
    TextView                    text_goodsType;//货品类型
    TextView                     text_insurance;//保险

    TextView                    text_load_info;//装卸货方式

    //数据
    TextView            text_dispatch_number;
    TextView            text_state;
    TextView            text_car_number;
    TextView            text_goods_weight;
    TextView            text_address_take;
    TextView            text_goods_name;
    TextView            text_address;
    LinearLayout        line_address_take;

    LinearLayout liner_myprice1;
    TextView text_myprice_1;


    LinearLayout liner_carrier;
    TextView text_carrierName;
    //操作
    RelativeLayout rell_yccl;
    RelativeLayout rell_call_send;
    RelativeLayout rell_call_take;
    RelativeLayout rell_call_carrier;
    RelativeLayout rell_navigation;
    RelativeLayout rell_load;
    RelativeLayout rell_sure_arrive;
    RelativeLayout rell_ckpj;
    RelativeLayout rell_ljpj;

    //评分
    XCRoundRectImageView image;
    RatingBar ratingbar;

    String pickCity;
    String pickCityInfo;
    String endCity;
    String endCityInfo;

    /**
     * Shared with the adapter; handlers call mList.get(position) at click time, so the list must
     * still hold the bound index then.
     */
    List<NewWaybillListBean>mList;
    /**
     * May be null; the abnormal-handling dialog then ignores the chosen option.
     */
    WaybillAdapter.AbnormalDisposeListener listener;
    private final Context mContext;
    /**
     * setData sets this to true before its state switch, so rell_call_carrier is shown in states
     * 1, 2 and 3.
     */
    boolean isCarrier;
    /**
     * The three numbers are refreshed on each setData and read by the call handlers when clicked.
     */
    String carrierPhone;
    String takePhone;
    String sendPhone;
    /**
     * Set only in states 1 and 2; the navigation handler uses it to pick the loading or the
     * unloading address, and any other value gives a toast.
     */
    int type;//待装货  在运输



    /**
     * Super always gets true, while InitViews only controls the local view lookups; the Context
     * comes from the item view and is used to start every activity.
     */
    public NormalViewHolder(View itemView, boolean InitViews, WaybillAdapter.AbnormalDisposeListener listener,List<NewWaybillListBean>mList) {
        super(itemView,true);
        this.mContext=itemView.getContext();
        this.listener=listener;
        this.mList=mList;

        if(InitViews){

            image_qiang=itemView.findViewById(R.id.image_qiang);
            image_jing=itemView.findViewById(R.id.image_jing);
            image_short=itemView.findViewById(R.id.image_short);
            text_goodsType=itemView.findViewById(R.id.text_goodsType);
            text_insurance=itemView.findViewById(R.id.text_insurance);
            text_load_info=itemView.findViewById(R.id.text_load_info);
            text_dispatch_number=itemView.findViewById(R.id.text_dispatch_number);
            text_notice=itemView.findViewById(R.id.text_notice);
            text_state=itemView.findViewById(R.id.text_state);
            text_car_number=itemView.findViewById(R.id.text_car_number);
            text_address_take=itemView.findViewById(R.id.text_address_take);
            text_goods_name=itemView.findViewById(R.id.text_goods_name);
            text_goods_weight=itemView.findViewById(R.id.text_goods_weight);
            text_address=itemView.findViewById(R.id.text_address);
            liner_myprice1=itemView.findViewById(R.id.liner_myprice1);
            text_myprice_1=itemView.findViewById(R.id.text_myprice_1);
            liner_carrier=itemView.findViewById(R.id.liner_carrier);
            text_carrierName=itemView.findViewById(R.id.text_carrierName);
            line_address_take=itemView.findViewById(R.id.line_address_take);
            rell_yccl=itemView.findViewById(R.id.rell_yccl);
            rell_call_send=itemView.findViewById(R.id.rell_call_send);
            rell_call_take=itemView.findViewById(R.id.rell_call_take);
            rell_call_carrier=itemView.findViewById(R.id.rell_call_carrier);
            rell_navigation=itemView.findViewById(R.id.rell_navigation);
            rell_load=itemView.findViewById(R.id.rell_load);
            rell_sure_arrive=itemView.findViewById(R.id.rell_sure_arrive);
            rell_ckpj=itemView.findViewById(R.id.rell_ckpj);
            rell_ljpj=itemView.findViewById(R.id.rell_lipj);
            image=itemView.findViewById(R.id.image);
            ratingbar=itemView.findViewById(R.id.ratingbar);
            text_rating=itemView.findViewById(R.id.text_rating);
        }
    }

    /**
     * The same placeholder shows while the product image loads and when it fails; RGB_565 decodes
     * at 2 bytes per pixel instead of 4, and images are cached in memory and on disk.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.img_picture_material) //加载失败的图片
            .showImageOnLoading(R.mipmap.img_picture_material) //加载中的图片
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    /**
     * Passed to setListener on each bind; if false, tapping the row shows a toast instead of
     * opening the waybill details.
     */
    boolean itemOnclick = true;
    @Override
    public void setData(NewWaybillListBean bean, int position) {
        text_goodsType.setVisibility(View.GONE);
        text_load_info.setVisibility(View.GONE);
        text_insurance.setVisibility(View.GONE);
        image_qiang.setVisibility(View.GONE);
        image_jing.setVisibility(View.GONE);
        liner_carrier.setVisibility(View.VISIBLE);
        liner_myprice1.setVisibility(View.GONE);
        isCarrier=true;
        image_short.setVisibility(View.GONE);
        text_dispatch_number.setText(StringUtils.getString(bean.getWaybillCode(),""));
        // States other than 1 to 3 match no case, so the state text, address and action buttons
        // keep what the layout or an earlier bind left.
        switch (bean.getState()){
            // Waiting to load: navigation goes to the loading address, and the load and
            // call-sender buttons are shown.
            case 1:
                text_state.setText("待装车");
                if(isCarrier){

                    rell_call_carrier.setVisibility(View.VISIBLE);
                }else{
                    rell_call_carrier.setVisibility(View.GONE);
                }
                type=1;
                rell_navigation.setVisibility(View.VISIBLE);
                rell_load.setVisibility(View.VISIBLE);
                rell_sure_arrive.setVisibility(View.GONE);
                rell_call_send.setVisibility(View.VISIBLE);
                rell_call_take.setVisibility(View.GONE);
                line_address_take.setVisibility(View.VISIBLE);
                text_address.setText("装货地址：");
                if(bean.getLoadingArea()!=null){
                    // City and detail are joined with no separator; if getLoadingArea() is null,
                    // the address text is not set here.
                    text_address_take.setText(StringUtils.getString(bean.getLoadingArea().city)+StringUtils.getString(bean.getLoadingAreaDetail(),""));

                }

                break;
            // In transit: shows the unloading address plus the confirm-arrival and call-receiver
            // buttons, and hides load.
            case 2:
                text_state.setText("运输中");
                rell_call_take.setVisibility(View.VISIBLE);
                rell_call_send.setVisibility(View.GONE);
                line_address_take.setVisibility(View.VISIBLE);
                text_address.setText("卸货地址：");
                if(bean.getUnloadingArea()!=null){
                    text_address_take.setText(StringUtils.getString(bean.getUnloadingArea().city)+StringUtils.getString(bean.getUnloadingAreaDetail(),""));

                }
                type=2;
                if(isCarrier){

                    rell_call_carrier.setVisibility(View.VISIBLE);
                }else{
                    rell_call_carrier.setVisibility(View.GONE);
                }
                rell_navigation.setVisibility(View.VISIBLE);
                rell_sure_arrive.setVisibility(View.VISIBLE);
                rell_load.setVisibility(View.GONE);
                break;
            // Delivered: only the call buttons for the receiver and the carrier stay visible;
            // navigation and both progress buttons are hidden.
            case 3:
                text_state.setText("已送达");
                rell_call_take.setVisibility(View.VISIBLE);
                rell_call_send.setVisibility(View.GONE);
                line_address_take.setVisibility(View.VISIBLE);
                text_address.setText("卸货地址：");
                if(bean.getUnloadingArea()!=null){
                    text_address_take.setText(StringUtils.getString(bean.getUnloadingArea().city)+StringUtils.getString(bean.getUnloadingAreaDetail(),""));

                }
                if(isCarrier){

                    rell_call_carrier.setVisibility(View.VISIBLE);
                }else{
                    rell_call_carrier.setVisibility(View.GONE);
                }
                rell_call_send.setVisibility(View.GONE);
                rell_navigation.setVisibility(View.GONE);
                rell_load.setVisibility(View.GONE);
                rell_sure_arrive.setVisibility(View.GONE);
                break;

        }
        // Navigation fields are set for every state, and a missing area becomes empty strings, so
        // the navigation handler's empty checks can work.
        if(bean.getLoadingArea()!=null){
            pickCity=StringUtils.getString(bean.getLoadingArea().city,"");

        }else{
            pickCity="";
        }
        pickCityInfo=StringUtils.getString(bean.getLoadingAreaDetail(),"");
        if(bean.getUnloadingArea()!=null){
            endCity=StringUtils.getString(bean.getUnloadingArea().city,"");
            endCityInfo=StringUtils.getString(bean.getUnloadingAreaDetail(),"");
        }else{
            endCity="";
            endCityInfo="";
        }


        text_goods_name.setText(StringUtils.getString(bean.getProName(),""));
        // A positive amount is shown in tons, for example 30 gives "30吨"; zero or below shows the
        // unlimited label.
        if(bean.getDispatching()>0){
            text_goods_weight.setText(bean.getDispatching()+"吨");
        }else{
            text_goods_weight.setText("不限量");

        }
        // The plate is shown only when StringUtils.checkStringNull accepts it; otherwise the text
        // is cleared and the view is hidden.
        if(StringUtils.checkStringNull(bean.getCarNumber())){
            text_car_number.setText(bean.getCarNumber());
            text_car_number.setVisibility(View.VISIBLE);

        }else{
            text_car_number.setText("");
            text_car_number.setVisibility(View.GONE);
        }

        text_carrierName.setText(StringUtils.getString(bean.getCarrierName()));
        carrierPhone=StringUtils.getString(bean.getCarrierPhone());
        takePhone=StringUtils.getString(bean.getUnloadPersonPhone());
        sendPhone=StringUtils.getString(bean.getLodingPersonPhone());
        // A blank or whitespace-only URL counts as missing, the same as null.
        if(bean.getProductUrl()!=null&&!bean.getProductUrl().trim().isEmpty()){
            ImageLoader.getInstance().displayImage(bean.getProductUrl(),image, options);
            // The lambda captures this bean, so the photo screen receives the URL bound at this
            // time through the "filePath" key.
            image.setOnClickListener(v->{
                Bundle bundle=new Bundle();
                bundle.putSerializable("filePath",bean.getProductUrl());
                IntentUtils.startActivity(mContext, SeePhotoActivity.class,bundle);
            });

        }else{
            image.setImageResource(R.mipmap.img_picture_material);
            // Clearing the listener keeps one set during an earlier bind from opening another
            // waybill's photo.
            image.setOnClickListener(null);
        }
        // Evaluation viewing and abnormal handling are hidden here, even though setListener still
        // gives them handlers; rell_ljpj is not hidden by setData.
        rell_ckpj.setVisibility(View.GONE);
        rell_yccl.setVisibility(View.GONE);



        text_goodsType.setVisibility(View.GONE);




        // Fragment type 3 is passed to the detail screen and to the load and arrival screens.
        setListener(position,3,itemOnclick);
    }

    /**
     * Replaces every handler on each bind, so the row and its buttons act on the latest position;
     * the handlers read fields such as type and the phone numbers at click time, not at
     * registration.
     */
    private void setListener(int position,int fragmentType,boolean itemOnclick) {
        //查看运单详情
        itemView.setOnClickListener(v->{
            if(itemOnclick){
                Bundle bundle=new Bundle();
                // The bean is taken from mList when clicked, not captured from setData, so a list
                // changed after binding yields whatever now sits at that index.
                bundle.putSerializable("waybillBean",mList.get(position));
                bundle.putInt("fragmentType",fragmentType);
                IntentUtils.startActivity(mContext, WaybillInfoActivity.class,bundle);

            }else{
                ToastUtil.showDesignToast("暂时不可查看详情",1000);
            }

        });
        //打电话给装货人
        rell_call_send.setOnClickListener(v->{
            callPhone(sendPhone);
        });
        //打电话给卸货人
        rell_call_take.setOnClickListener(v->{
            callPhone(takePhone);
        });
        //给承运人打电话
        rell_call_carrier.setOnClickListener(v->{
            callPhone(carrierPhone);
        });
        //导航
        rell_navigation.setOnClickListener(v->{
            //type 1待装车  2运输
            if(type==2){
                //运输导航卸货地址
                if("".equals(endCity)&&"".equals(endCityInfo)){
                    ToastUtil.showDesignToast("没有卸货地址，无法导航",1000);
                }else{
                    // Navigation starts when either part of the address is present; the toast
                    // appears only when the city and the detail are both empty.
                    Navigator.start(mContext,endCity,endCityInfo);
                }
            }else if(type==1){
                //提货导航提货地址
                if("".equals(pickCity)&&"".equals(pickCityInfo)){
                    ToastUtil.showDesignToast("没有提货地址，无法导航",1000);
                }else{
                    Navigator.start(mContext,pickCity,pickCityInfo);

                }

            }else{
                // Reached while type is still 0 from construction, or when a state-3 bind leaves
                // it unset while navigation is visible from the layout.
                ToastUtil.showDesignToast("type不正确",1000);
            }

        });
        //装货
        rell_load.setOnClickListener(v->{
            // Opens the same detail screen as a row tap, but adds type 1 so that screen can act
            // for loading; confirm arrival sends type 2.
            Bundle bundle=new Bundle();
            bundle.putInt("type",1);
            bundle.putSerializable("waybillBean",mList.get(position));
            bundle.putInt("fragmentType",fragmentType);
            IntentUtils.startActivity(mContext, WaybillInfoActivity.class,bundle);
        });
        //确认到达
        rell_sure_arrive.setOnClickListener(v->{
            Bundle bundle=new Bundle();
            bundle.putInt("type",2);
            bundle.putSerializable("waybillBean",mList.get(position));
            bundle.putInt("fragmentType",fragmentType);
            IntentUtils.startActivity(mContext, WaybillInfoActivity.class,bundle);
        });
        //运输异常处理
        rell_yccl.setOnClickListener(v->{
            // The labels here are matched by exact string in the switch below, so any edited text
            // must be changed in both places.
            List<String>list=new ArrayList<>();

            list.add("车辆变更");
            list.add("承运人变更");
            list.add("取消运输");
            new ChooseStringDialog.Builder(mContext,list).setTitle("运输异常选择")
                    .setItemCheckedListener(new ChooseStringDialog.ItemCheckListener() {
                        @Override
                        public void itemCheckListener(String string) {
                            // Without a listener, a choice closes the dialog with no effect.
                            if(listener==null){
                                return ;
                            }
                            switch (string){
                                case "车辆变更":
                                    // Each option hands only the row position to the adapter
                                    // listener, which must map it back to mList.
                                    listener.changeCar(position);
                                    break;
                                case "承运人变更":
                                    listener.changeCarrier(position);
                                    break;
                                case "取消运输":
                                    listener.giveUpTransport(position);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).creat().show();

        });
        //查看评价
        rell_ckpj.setOnClickListener(v->{
            // Type 1 opens EvaluateActivity to view an existing evaluation, while the button below
            // sends type 2 to evaluate now; neither passes fragmentType.
            Bundle bundle=new Bundle();
            bundle.putInt("type",1);
            bundle.putSerializable("waybillBean",mList.get(position));
            IntentUtils.startActivity(mContext, EvaluateActivity.class,bundle);
        });
        //立即评价
        rell_ljpj.setOnClickListener(v->{
            Bundle bundle=new Bundle();
            bundle.putInt("type",2);
            bundle.putSerializable("waybillBean",mList.get(position));
            IntentUtils.startActivity(mContext, EvaluateActivity.class,bundle);
        });
    }

    /**
     * Used for all three contacts despite the parameter name; it hands the number and the holder's
     * Context to PhoneUtils.callPhone.
     */
    private void callPhone(String takePhone) {
        PhoneUtils.callPhone(mContext,takePhone);
    }
}

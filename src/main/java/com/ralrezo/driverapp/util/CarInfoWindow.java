/*
 * Shows a popup for picking a vehicle type from DataModel's list and a length from a fixed array.
 * The popup is built on the first showInParentDown and reused for later shows. Taps on either grid
 * mark the item and store it in carTypeNow or carLenNow. The confirm button reports the stored
 * pair to the listener, then closes the popup.
 */
package com.ralrezo.driverapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.adapter.CarLenAdapter;
import com.ralrezo.driverapp.adapter.CarTypeAdapter;
import com.ralrezo.driverapp.bean.CarTypeBean;
import com.ralrezo.driverapp.client.DataModel;

import java.util.ArrayList;
import java.util.List;

public class CarInfoWindow {
    private Activity mActivity;
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private CarTypeAdapter carTypeAdapter;
    private CarLenAdapter carLenAdapter;
    private List<CarTypeBean> carType=new ArrayList <>();
    /**
     * The lengths shown in the 4-column grid, in this order. Each tap passes one of these values
     * to carLenNow.
     */
    double[] carLenth={4.2,4.5,5.0,5.2,6.2,6.8,7.2,7.6,8.2,8.6,9.6,11.7,12.5,13.0,13.5,14.0,15.0,16.0,17.0,17.5,18.0};
    /**
     * These defaults, an empty type and a length of 0, are what the listener receives when the
     * user confirms without picking.
     */
    private String carTypeNow="";
    private double carLenNow=0d;
    private OnCarInfoSelectListener mListener;
    public interface OnCarInfoSelectListener{
        void getCarInfoListener(double lenth,String type);
    }
    public CarInfoWindow(Activity context){
        this.mActivity=context;
        mInflater=LayoutInflater.from(mActivity);
    }

    public void showInParentDown(View view){
        // initWindow runs only while mPopupWindow is null. Because later calls reuse the same
        // popup, selections and adapter state carry over between shows.
        getPopupWindowInstance();
        if (view!=null&&mPopupWindow!=null){
            mPopupWindow.showAsDropDown(view);
        }
    }
    private void getPopupWindowInstance() {
        if (null == mPopupWindow) {
            //初始化对象
            initWindow();
        }
    }

    private void initWindow(){
        View mCarInfoView=mInflater.inflate(R.layout.dialog_car_info,null);
        RecyclerView rvCarType=mCarInfoView.findViewById(R.id.rv_car_type);
        RecyclerView rvCarLen=mCarInfoView.findViewById(R.id.rv_car_len);
        Button bt_ensure=mCarInfoView.findViewById(R.id.bt_carInfo_ensure);

        //隐藏键盘
        View view = mActivity.getWindow().peekDecorView();
        // The soft keyboard is hidden only while the popup is being built, which happens on the
        // first show.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The type list is replaced by DataModel's current list when the popup is built. Later
        // changes in DataModel aren't picked up because the popup is reused.
        carType=DataModel.getInstance().getCarType();
        carTypeAdapter=new CarTypeAdapter(mActivity,carType);
        rvCarType.setLayoutManager(new GridLayoutManager(mActivity,3));
        rvCarType.addItemDecoration(new GridDivider(mActivity,10,0Xf3f3f3));
        rvCarType.setAdapter(carTypeAdapter);
        carTypeAdapter.setCarTypeListener(new CarTypeAdapter.OnCarTypeSelectListener() {
            @Override
            public void getCarType(String carType,int position) {
                // The adapter marks the tapped position before the type is stored. A new tap
                // replaces the previous choice.
                carTypeAdapter.check(position);
                carTypeNow=carType;
            }
        });

        carLenAdapter=new CarLenAdapter(mActivity,carLenth);
        rvCarLen.setNestedScrollingEnabled(false);
        rvCarLen.setLayoutManager(new GridLayoutManager(mActivity,4));
        rvCarLen.addItemDecoration(new GridDivider(mActivity,10,0Xf3f3f3));
        rvCarLen.setAdapter(carLenAdapter);
        carLenAdapter.setOnCarLenSelectListener(new CarLenAdapter.OnCarLenSelectListener() {
            @Override
            public void getCarLenInfo(double len,int position) {
                carLenAdapter.check(position);
                carLenNow=len;
            }
        });
        // Reports whatever pair is stored, defaults included, and closes the popup even when no
        // listener is set.
        bt_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null) {
                    mListener.getCarInfoListener(carLenNow,carTypeNow);
                }
                closePopupWindow();
            }
        });
        // The popup fills the parent in both directions. Being focusable, it takes input while
        // showing. Outside touches are not handled.
        mPopupWindow=new PopupWindow(mCarInfoView, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        // The background drawable wraps a null bitmap. PopupWindow gets a non-null drawable while
        // nothing visible is drawn.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mActivity.getResources(),(Bitmap)null));
    }
    /**
     * Does nothing if the popup was never built or is not currently showing.
     */
    public void closePopupWindow(){
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
    /**
     * The listener is read when confirm is tapped, so it can be set or replaced at any time before
     * that.
     */
    public void setOnCarInfoSelectListener(OnCarInfoSelectListener listener){
        this.mListener=listener;
    }

}

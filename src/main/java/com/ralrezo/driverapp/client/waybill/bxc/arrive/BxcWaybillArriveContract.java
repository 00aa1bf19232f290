/*
 * Delivery confirmation contract. The presenter submits sign-for images with a waybill id, phone
 * and location, or uploads files with a callback. The view offers returnMian.
 */
package com.ralrezo.driverapp.client.waybill.bxc.arrive;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.listener.CallBackLisetener;

import java.util.List;

/**
 * Bxc运单 - 确认送达
 */
public interface BxcWaybillArriveContract {
    interface View extends BaseView {
        void returnMian();
    }
    
    interface Presenter extends BasePresenter {
        void bxcSignFor(List<String> imgNames, int waybillId, String phone, String location);

        void upload(List<String> realPath, CallBackLisetener callBackLisetener);
    }
}

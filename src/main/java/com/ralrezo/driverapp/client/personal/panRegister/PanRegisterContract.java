/*
 * Declares the contract between the pre-registration screen and its presenter. The presenter takes
 * every form field as a separate register argument, and the view receives the outcome through
 * sucessfull(boolean).
 */
package com.ralrezo.driverapp.client.personal.panRegister;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

public interface PanRegisterContract {
    interface Presenter extends BasePresenter{
        /**
         * Several String parameters sit next to each other, so callers must keep this exact order.
         */
        void register(String materialCode, String materialName, String receivingUnit, String forwardingUnit, String carNum,
                      String driverPhone, int driverId, String driverName, int measurementMethod, int measurementType,
                      String remark,String orderNo,int motorcycleType);
    }

    interface View extends BaseView{
        void sucessfull(boolean state);
    }
}

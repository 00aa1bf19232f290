/*
 * Defines the MVP contract for the current-waybill screen, where the view shows carriage data by
 * type and closes refresh and the presenter requests a page per carrier.
 */
package com.ralrezo.driverapp.client.waybill.nowWablii;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.CarriageBean;

import java.util.List;

public interface NowWaybillContract {

    interface View extends BaseView {
        void showDispatchData(List<CarriageBean> data, int type);
        void closeFresh();
    }

    interface Presenter extends BasePresenter {
        void getDispatchData(int page, String carrierId);
    }
}

/*
 * Empty view and presenter contracts linking the waybill tab screen to its presenter.
 */
package com.ralrezo.driverapp.client.waybill;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

public interface WaybillContract {

    interface View extends BaseView {

    }


    interface Presenter extends BasePresenter {

    }
}

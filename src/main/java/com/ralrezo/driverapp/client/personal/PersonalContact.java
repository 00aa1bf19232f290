/*
 * Declares the contract between the personal-center presenter and view: the presenter fetches
 * driver info and dispatch counts, and the view receives a profile bean, two counts or an error
 * message.
 */
package com.ralrezo.driverapp.client.personal;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.NewPersonCenterBean;

public interface PersonalContact {

    interface Presenter extends BasePresenter {
        void getDriverInfo();
        void getDispatchCount();
    }

    interface View extends BaseView {
        void setData(NewPersonCenterBean data);
        void setDispatchCount(int carCount, int waybillCount);
        void fail(String msg);
    }
}

/*
 * Pairs the main-driver view and presenter. The presenter fetches car info for a driver id and
 * bind id, and the view receives the resulting MainCarBean.
 */
package com.ralrezo.driverapp.client.mycopilot.copilotapplication.maindriver;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.MainCarBean;

public interface MainDriverContract {

    interface View extends BaseView {

        void showMainCarInfo(MainCarBean mainCarBean);
    }

    interface Presenter extends BasePresenter {

        void getMainCarInfo(int id,int bindId);
    }
}

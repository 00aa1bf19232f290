/*
 * Pairs the driver-info presenter and view: the presenter submits identity and licence data,
 * uploads one picture and reports its id through a listener, and fetches the stored driver info;
 * the view leaves for the main screen and shows the fetched info.
 */
package com.ralrezo.driverapp.client.personal.personalinfo;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.DriverInfoBean;
import com.ralrezo.driverapp.bean.GetDriverInfo;
import com.ralrezo.driverapp.listener.NewPicUploadLisetener;

import java.io.File;

public interface DriverInfoContact {
    interface Presenter extends BasePresenter {
        void addPersonAuth(DriverInfoBean bean);
        void upLoadPic(File file,NewPicUploadLisetener lisetener);
        void getDriverInfoTms();
    }

    interface View extends BaseView {
        /**
         * Called by the presenter after a submission succeeds.
         */
        void returenMain();
        void showData(GetDriverInfo result);
    }


}

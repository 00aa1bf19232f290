/*
 * Declares the view and presenter sides of the newer add-car flow. There, photos upload to integer
 * ids and a car is created, loaded by id or edited from a NewAddCarInfo.
 */
package com.ralrezo.driverapp.client.carmannge.addcar;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.NewAddCarInfo;
import com.ralrezo.driverapp.bean.NewCarDetailBean;
import com.ralrezo.driverapp.listener.NewPicUploadLisetener;

import java.io.File;

public interface NewAddCarContract {
    interface View extends BaseView {
        void returnCarMannage();

        void getCarInfoTmsSuccess(NewCarDetailBean bean);

        void getCarInfoTmsFaild();

        /**
         * Receives the server's error text, or a fixed message when the response cannot be read.
         */
        void editCarTmsFaild(String msg);
    }

    interface Presenter extends BasePresenter {

        void upLoadPic(File file, NewPicUploadLisetener lisetener);

        void creatCarTms(NewAddCarInfo info);

        void getCarInfoTms(int id);

        void editCarTms(NewAddCarInfo data);
    }
}

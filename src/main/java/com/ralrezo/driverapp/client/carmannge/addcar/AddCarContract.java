/*
 * Declares what the add-car view and presenter offer each other. The presenter loads the car type
 * and goods type lists, uploads photos one file at a time, and creates or updates a car. The view
 * only needs to be told to go back to car management once a submit succeeds.
 */
package com.ralrezo.driverapp.client.carmannge.addcar;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.CarBean;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
import com.ralrezo.driverapp.listener.CallBackLisetener;

import java.io.File;

/**
 * View/presenter contract for the add-car flow that uploads photos as RalrezoFileBean objects.
 */
public interface AddCarContract {
    interface View extends BaseView{
        void returnCarMannage();
    }

    interface Presenter extends BasePresenter{
        void creatCar(Integer id,int carType,String carNumm,String weight,
                      String linenceNum, String vehicleType,String length,String loadType, RalrezoFileBean carFile, RalrezoFileBean linenceFile);

        /**
         * Orchestrating overload. carPhotoPath and licensePath name local files to upload first.
         * type chooses create (1) or update (2) once the uploaded beans are known, and
         * AddCarPresenter shows that sequencing.
         */
        void creatCar(RalrezoFileBean car, RalrezoFileBean lience, int type, Integer id, int carType, String carNum, String weight,
                      String linenceNum, String vehicleType, String length, String loadType, String carPhotoPath, String licensePath, int createUserId, String createUserName);

        void getCarType();

        void createOrUpDataCar(CarBean car);

        void upDataCar(Integer id,int carType,String carNum,String weight,
                      String linenceNum, String vehicleType,String length,String loadType,
                       RalrezoFileBean carPhoto, RalrezoFileBean licenseFile, int createUserId, String createUserName);

        void upLoadPic(File file, CallBackLisetener lisetener);

        void getGoodsType();

    }
}

/*
 * Pairs the listing form's view with its presenter: creat takes the chosen car, title, weight,
 * price, region ids and time strings, while the view receives car lists through showData and an
 * exit signal through retunr.
 */
package com.ralrezo.driverapp.client.nullcar.addcar;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.CarBean;

import java.util.List;

public interface AddNullCarContract {
    interface View extends BaseView {

        void retunr();
        void showData(List<CarBean> carBeans,int num);
    }


    interface Presenter extends BasePresenter {

        void creat(Integer carId, String title, double weight, double price, Integer softid, Integer endid,String start, String end);
        void getCar();

    }


}

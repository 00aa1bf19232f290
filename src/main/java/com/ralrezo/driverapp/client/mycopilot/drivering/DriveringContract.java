/*
 * Pairs the driver-search view and presenter. The presenter searches by phone number or driver
 * name and sends results to showSearch. becomeCopilot applies for a car and reports the row
 * position back through DeleteCallbackListner.
 */
package com.ralrezo.driverapp.client.mycopilot.drivering;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.SearchCarbean;

import java.util.List;

public interface DriveringContract {


    interface View extends BaseView {


        void showSearch(List<SearchCarbean> mSearchCarbeanList);
    }

    interface Presenter extends BasePresenter {


        /**
         * 根据手机号或司机姓名查询司机信息
         * @param phonenumber
         */
        void searchCar(String phonenumber);

        void becomeCopilot(int carId,final int position,DeleteCallbackListner deleteCallbackListner);
    }

    /**
     * 申请成功后回调，传回对应条目的位置
     */
    interface DeleteCallbackListner {

        void delete(int position);
    }
}

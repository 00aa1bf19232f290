/*
 * Declares what the presenter can ask the car-management view to show or close, and the paged
 * fetch and delete requests that the view can issue.
 */
package com.ralrezo.driverapp.client.carmannge;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.NewCarBean;

import java.util.List;

public interface CarMannageContract {
    interface View extends BaseView{

        /**
         * flag 1 replaces the shown list and any other value appends to it.
         */
        void showData(List<NewCarBean> carBeanList,int flag);

        void deleteSuccefull();
        void closeFresh(boolean b);

        void closLoad(boolean b);

        void showNodata();
    }

    interface Presenter extends BasePresenter{

        void getDriver(int maxResultCount,int skipCount);
        void deleteCar(int id);
    }
}

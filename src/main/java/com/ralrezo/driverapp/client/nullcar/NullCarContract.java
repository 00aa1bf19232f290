/*
 * Pairs the presenter calls for loading and deleting car resources with the view callbacks that
 * show, append and close the list. In showData, type 1 replaces the list and type 2 appends a
 * page.
 */
package com.ralrezo.driverapp.client.nullcar;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.CarResourceBean;

import java.util.List;

public interface NullCarContract {
    interface  Presenter extends BasePresenter{
        void  getCarResource();
        void deleteCarResource(int id);
    }
    interface View extends BaseView{
        void showNoData();
        void  showData(List<CarResourceBean> list, int type);
        void  closeFresh(boolean isSuccess);
        void  closLoad(boolean isSuccess);
        void  deleteSuccefull();
        void  showNodata();
    }
}

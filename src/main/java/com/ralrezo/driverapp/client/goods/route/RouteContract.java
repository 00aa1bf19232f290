/*
 * Pairs a presenter that loads car types and subscribed lines with a view that shows the RouteBean
 * list or its empty, no-data or error states, and ends refresh or load-more with a success flag.
 */
package com.ralrezo.driverapp.client.goods.route;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.RouteBean;

import java.util.List;

public interface RouteContract {
    interface Presenter extends BasePresenter{
        void getCarType();
        void getSubscribeLine();
    }
    interface View extends BaseView{
        void showEmpty(List<RouteBean> data);
        void showException(List<RouteBean> data);
        void closeFresh(boolean isSuccess);
        void closeLoad(boolean isSuccess);
        void showNodata();
        void showSubscribeInfo(List<RouteBean> data);
    }

}

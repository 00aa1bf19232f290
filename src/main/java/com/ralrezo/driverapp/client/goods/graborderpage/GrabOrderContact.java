/*
 * Defines the contract between the grab-order list screen and its presenter. The view receives a
 * GrabBean list with an int mode, an empty list on failure, and signals to stop refresh or
 * load-more. The presenter offers a paged, city-filtered load and a filtered reload.
 */
package com.ralrezo.driverapp.client.goods.graborderpage;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.GrabBean;

import java.util.List;

public interface GrabOrderContact {
    interface View extends BaseView {
        void showGrabInfo(List<GrabBean> grabList, int maxResult);

        void showException(List<GrabBean> mGrabList);

        void closeFresh(boolean b);

        void closeLoad(boolean b);

        void showNodata();
    }
        interface Presenter extends BasePresenter{
            /**
             * 获取抢单列表数据
             *
             *
             * @param maxRuslt 最大
             * @param index index
             * @param fromCity 源头
             * @param endCity 目的地
             */
            void getGrabInfo(int maxRuslt, int index, Integer fromCity, Integer endCity);

            /**
             * The third argument is kept by the implementation as its load type.
             */
            void getGrabInfo(Integer startCityId, Integer endCityId, int i);
        }
}

/*
 * Pairs the shipper detail screen with its data source: the presenter takes a shipper id and
 * requests profile, label and list data, and the view receives each result through one callback
 * per kind of outcome.
 */
package com.ralrezo.driverapp.client.goods.shipperdetail;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.BidGrabBean;
import com.ralrezo.driverapp.bean.ShipperBean;

import java.util.List;

/**
 * @ 项目： driverapp
 */
public interface ShipperDetailContract {
    interface View extends BaseView {
        void showData(ShipperBean shipperBean);
        void showLabel(List<String> list);
        /**
         * The int tells the view how to merge the list: the fragment treats 1 as replace and 2 as
         * append.
         */
        void showBeforeBidding(List<BidGrabBean> data, int count);
        void showEmptyBid(List<BidGrabBean> data);
        void showException(List<BidGrabBean> data);

        /**
         * The flag is passed straight to the refresh and load-more widgets to end their animations
         * as succeeded or failed.
         */
        void closeFresh(boolean isOk);
        void closeLoad(boolean isOk);

        void showNodata();
    }

    interface Presenter extends BasePresenter {
        void getShipperInfo(int id);

        void getShipperLabel(int id);
        void getShipperInfo(int id, int carId);
        void getShipperInfo(int id, int carId, int page);

    }
}

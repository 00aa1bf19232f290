/*
 * Pairs a presenter that looks up bids for a route, through two overloads, and deletes a route by
 * id, with a view for the BidGrabBean list and its empty, error, loading and result states.
 */
package com.ralrezo.driverapp.client.goods.route;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.BidGrabBean;

import java.util.List;

public interface RouteDetailContract {
    interface Presenter extends BasePresenter{
        /**
         * Start and end ids are boxed Integer, so either may be null; car length here is a double,
         * not text as in AddRouteContract.
         */
        void getBiddingInfo(int biddingType, int childType, Integer startId, Integer endId, String carType,
                            double carLenth);
        void getBiddingInfo(Integer startId, Integer endId, String carType,
                            double carLenth, int driverId);
        void deleteRoute(int routeId);
    }
    interface View extends BaseView{
        void showEmptyBid(List<BidGrabBean> data);
        void showException(List<BidGrabBean> data);
        void closeFresh(boolean isSuccess);
        void closeLoad(boolean isSuccess);
        void showNodata();
        void showBeforeBidding(List<BidGrabBean> data,int type);
        void showResult(boolean isSuccess);
    }

}

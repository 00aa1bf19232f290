/*
 * Defines the contract between the bidding screen and its presenter. The presenter fetches two
 * lists: upcoming bids, which are paged and can be filtered by start and end site, and bids
 * already in progress. It reports back through the View callbacks, which draw the lists, counts,
 * empty and error states and end the refresh or load-more animations.
 */
package com.ralrezo.driverapp.client.goods.biddingpage;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.BidGrabBean;

import java.util.List;

public interface BiddingContact
{
    interface View extends BaseView
    {
        void closeFresh(boolean isSuccess);

        void closeLoad(boolean isSuccess);

        void showBiddingInfo(List<BidGrabBean> bidGrabBeans);

        /**
         * type chooses how the list is merged: 1 replaces the shown upcoming bids, 2 appends to
         * them.
         */
        void showBeforeBidding(List<BidGrabBean> bidGrabBeans, int type);

        void showTotalCount(int count);

        void showEmptyBid();

        void showException();

        void showNodata();
    }

    interface Presenter extends BasePresenter
    {
        /**
         * 按起点、终点重新获取即将开始的竞价
         *
         * @param start 起点
         * @param end   终点
         * @param tag   标记
         */
        void getBiddingInfo(Integer start, Integer end, int tag);

        /**
         * 即将开始竞价
         */
        void getBiddingInfo(int maxResultCount, int skipCount,
                            Integer startSite, Integer endSite);

        /**
         * 获取竞价中信息
         */
        void getInBid();

    }
}

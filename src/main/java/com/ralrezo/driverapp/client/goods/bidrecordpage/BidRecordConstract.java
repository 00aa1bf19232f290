/*
 * Pairs the view and presenter roles of the bid record screen: the presenter fetches pages by
 * count and skip, and the view shows, appends or clears them.
 */
package com.ralrezo.driverapp.client.goods.bidrecordpage;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.HistoryBidBean;

import java.util.List;

public interface BidRecordConstract {
    interface View extends BaseView{
        /**
         * A key of 1 replaces the list with a first page, and a key of 2 appends a later page.
         */
        void showBidRecordInfo(List<HistoryBidBean> list,int key);
        void showException(List<HistoryBidBean> list);
        void closeFresh(boolean isSucc);
        void closeLoad(boolean isSucc);
        void showNodata();
    }

    interface Presenter extends BasePresenter{
        void getBidRecordInfo(int maxResultCount, int skipCount);
    }
}

package com.ralrezo.driverapp.client.goods.historypage;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.HistoryBidBean;

import java.util.List;

public class HistoryContact {
    interface View extends BaseView {
        /**
         * type 1 replaces the shown list with this page; type 2 appends it.
         */
        void showHistoryInfo( List<HistoryBidBean> list, int i);
        void closeFresh(boolean b);
        void closeLoad(boolean b);
        /**
         * b shows the empty state, b1 the load-failure state.
         */
        void showEmptyAndError(boolean b, boolean b1);
    }
    interface Presenter extends BasePresenter {
        /**
         * i is the number of records to skip.
         */
        void findHistoryInfo( int type,int maxRuslt, int i);
    }
}

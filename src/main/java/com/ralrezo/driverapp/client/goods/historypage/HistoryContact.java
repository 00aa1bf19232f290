/*
 * Pairs the history screen's view and presenter interfaces, so HistoryFragment and
 * HistoryBidPresenter each depend only on these contracts.
 */
package com.ralrezo.driverapp.client.goods.historypage;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.HistoryBidBean;

import java.util.List;

public class HistoryContact {
    interface View extends BaseView {
        /**
         * The int selects the mode: 1 replaces the list with a first page, and 2 appends a later
         * page.
         */
        void showHistoryInfo( List<HistoryBidBean> list, int i);
        void closeFresh(boolean b);
        void closeLoad(boolean b);
        /**
         * isEmpty shows the empty state, isError the load-failure state.
         */
        void showEmptyAndError(boolean isEmpty, boolean isError);
    }
    interface Presenter extends BasePresenter {
        void findHistoryInfo( int type,int maxRuslt, int i);
    }
}

/*
 * Declares the calls between the match list screen and its presenter: the presenter pages and
 * filters the list, and the view shows it.
 */
package com.ralrezo.driverapp.client.goods.match;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.MatchBean;

import java.util.List;

public interface MatchContract {
    interface View extends BaseView {
        /**
         * isLoad 1 replaces the shown list and 2 appends to it.
         */
        public void showlistData(List<MatchBean> t, int isLoad);

        public void closeFresh(boolean flag);

        public void closeLoad(boolean flag);

        public void showEmptyAndError(boolean isEmpty, boolean isError);

    }
    interface Presenter extends BasePresenter{
        void getListData();
        void search(String startPlace,String endPlace);
    }
}

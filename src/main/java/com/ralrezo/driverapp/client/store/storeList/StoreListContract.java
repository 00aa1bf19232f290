/*
 * Pairs a presenter that loads list data for a store id with a view that closes refresh and load
 * indicators, shows the items with a count, and shows no-data, empty or error states.
 */
package com.ralrezo.driverapp.client.store.storeList;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.StoreBean;

import java.util.List;

public interface StoreListContract {
    interface Presenter extends BasePresenter {
        void getListData(String storeId);

    }

    interface View extends BaseView {

        void closeFresh(boolean isLoading);

        void closLoad(boolean isLoading);

        void showNodata();

        void showDispatchData(List<StoreBean> orderBean, int size);

        void showEmptyAndError(boolean isEmpty, boolean isError);
    }
}

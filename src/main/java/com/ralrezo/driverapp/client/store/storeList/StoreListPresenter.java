/*
 * Store-list presenter: a data request ends in getListData, which sends the attached view a null
 * list with load type 1.
 */
package com.ralrezo.driverapp.client.store.storeList;

import com.ralrezo.driverapp.base.DataBasePresenter;

public class StoreListPresenter extends DataBasePresenter<StoreListContract.View> implements StoreListContract.Presenter {


    @Override
    public void getData() {

        super.getData();

        getListData("");
    }

    @Override
    public void getListData(String filters) {
        // Skips the callback when no view is attached, so a request after detaching does nothing.
        if (isViewAttached()){
            getView().showDispatchData(null,1);
        }

    }
}

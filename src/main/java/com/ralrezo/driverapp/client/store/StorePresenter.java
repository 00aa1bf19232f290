/*
 * Presenter for the store view, bound to StoreContract.View through DataBasePresenter's type
 * parameter.
 */
package com.ralrezo.driverapp.client.store;

import com.ralrezo.driverapp.base.DataBasePresenter;

public class StorePresenter extends DataBasePresenter<StoreContract.View> implements StoreContract.Presenter {

    @Override
    public void getBanner() {
    }

}

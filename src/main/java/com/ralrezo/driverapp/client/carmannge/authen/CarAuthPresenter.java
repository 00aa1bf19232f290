/*
 * Requests one page of drivers on start and again on each data request. The start offset is index
 * times maxRuslt, and getDriver only logs the page size it receives.
 */
package com.ralrezo.driverapp.client.carmannge.authen;

import android.util.Log;

import com.ralrezo.driverapp.base.DataBasePresenter;

public class CarAuthPresenter extends DataBasePresenter<CarAuthContract.View> implements CarAuthContract.Presenter {

    @Override
    public void start() {
        super.start();
        // The offset counts whole pages already passed. For example, maxRuslt 10 and index 2 give
        // startIndex 20.
        getDriver(maxRuslt, index * maxRuslt);
    }

    @Override
    public void getData() {
        super.getData();
        getDriver(maxRuslt, index * maxRuslt);
    }

    @Override
    public void getDriver(int maxResultCount, int startIndex) {
        Log.i("TAG","maxResultCount"+maxResultCount);
    }
}

/*
 * Presenter for the current-waybill contract, built on the shared data presenter base, with a
 * dispatch request taking page and carrier id.
 */
package com.ralrezo.driverapp.client.waybill.nowWablii;

import com.ralrezo.driverapp.base.DataBasePresenter;

public class NowWaybillPresenter extends DataBasePresenter<NowWaybillContract.View> implements NowWaybillContract.Presenter {


    @Override
    public void getDispatchData(final int page, String carrierId) {
    }
}

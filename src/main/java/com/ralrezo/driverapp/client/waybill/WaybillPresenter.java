/*
 * Waybill screen presenter with no behaviour beyond its base class.
 */
package com.ralrezo.driverapp.client.waybill;

import com.ralrezo.driverapp.base.DataBasePresenter;

public class WaybillPresenter extends DataBasePresenter<WaybillContract.View> implements WaybillContract.Presenter {

}

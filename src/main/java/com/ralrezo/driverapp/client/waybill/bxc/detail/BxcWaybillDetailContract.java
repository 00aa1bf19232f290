/*
 * Pairs the waybill detail screen with its presenter: the presenter loads a waybill by its int
 * code and stuff data by a product id, and the view receives each result.
 */
package com.ralrezo.driverapp.client.waybill.bxc.detail;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.BxcWaybillDetaillBean;
import com.ralrezo.driverapp.bean.StuffOutInfoBean;

public interface BxcWaybillDetailContract {

  interface View extends BaseView {
    void getDataSuccess(BxcWaybillDetaillBean data);
    void getStuffSuccess(StuffOutInfoBean data);
  }

  interface Presenter extends BasePresenter {
    void getWaybillDetailByCode(int code);
    void getStuffByWaybillProductId(int id);
  }
}

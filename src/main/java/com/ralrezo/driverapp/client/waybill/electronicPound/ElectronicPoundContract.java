/*
 * Pairs the pound slip view, which receives one ElectronicPoundBean, with a presenter that
 * requests it by type, bill id and frequency.
 */
package com.ralrezo.driverapp.client.waybill.electronicPound;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.ElectronicPoundBean;

public interface ElectronicPoundContract {

    interface View extends BaseView {
        void setData(ElectronicPoundBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取电子磅单详情
         */
        void getElectronicByDriver(int Type,int billid,int frequency);

    }

}

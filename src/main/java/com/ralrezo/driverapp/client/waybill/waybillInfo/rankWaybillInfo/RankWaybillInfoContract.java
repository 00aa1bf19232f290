package com.ralrezo.driverapp.client.waybill.waybillInfo.rankWaybillInfo;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.RankWaybillInfoBean;

/**
 * Pairs a view that displays a RankWaybillInfoBean with a presenter that requests that data for a
 * waybill id.
 */
public interface RankWaybillInfoContract {


    interface View extends BaseView{

        void showData(RankWaybillInfoBean bean);
    }

    interface Presenter extends BasePresenter {

        void getForExportWaybillById(int id);
    }
}

/*
 * Declares the contract for the agreement picker. The presenter fetches one filtered page of
 * AgreementBean records by contract code, goods name and unit, and the view receives each page
 * through showData.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseAgreementNumber;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.AgreementBean;

import java.util.List;

public interface ChooseAgreementContract {
    interface Presenter extends BasePresenter{
        /**
         * pageIndex counts from 1 in every shown caller, and maxResultCount is always 10 there.
         */
        void getUnitInformationList(String contractCode,String goodsName,String unit,int maxResultCount,int pageIndex);
    }

    interface View  extends BaseView{
        void showData(List<AgreementBean>  mList);
    }
}

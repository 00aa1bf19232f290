package com.ralrezo.driverapp.client.personal.panRegister.chooseComName;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.PanGoodsNameBean;

import java.util.List;

public interface ChooseComContract {
   interface View extends BaseView {

      /**
       * Receives the units found for the current search text.
       */
      void showData(List<PanGoodsNameBean> data);
   }

   interface Presenter extends BasePresenter {

      /**
       * filter is the search text and is sent as the filter value.
       */
      void getUnitInformationList(String filter);
   }

}

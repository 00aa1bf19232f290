/*
 * Pairs the goods-name picker's presenter and view: the presenter fetches a list filtered by the
 * given text, and the view receives the parsed beans to show.
 */
package com.ralrezo.driverapp.client.personal.panRegister.chooseGoodsName;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.PanGoodsNameBean;

import java.util.List;

public interface ChooseGoodsNameContract {
    interface Presenter extends BasePresenter {
        /**
         * The presenter's own start passes null here for its first request.
         */
        void getProlist(String orgName);
    }

    interface View extends BaseView {
        void showData(List<PanGoodsNameBean> panGoodsNameBeans);
    }


}

/*
 * Pairs the detail view, which renders one MatchInfoBean, with a presenter that fetches it by id;
 * MatchInfoFragment and MatchInfoPresenter implement the two sides.
 */
package com.ralrezo.driverapp.client.goods.match.matchInfo;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.MatchInfoBean;

public interface MatchInfoContract {
    interface View extends BaseView {

        /**
         * 显示详情信息
         * @param matchInfoBean
         */
        void showData(MatchInfoBean matchInfoBean);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取详情
         * @param id
         */
        void getPatchInfo(int id);
    }
}

/*
 * Pairs a presenter that submits a subscribed line (line type, start and end ids, car type and
 * length as text) with a view told only whether it succeeded.
 */
package com.ralrezo.driverapp.client.goods.route;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

public interface AddRouteContract {

    interface Presenter extends BasePresenter {
        void addSubscribeLine(int lineType, int startId, int endId, String carType, String carLength);
    }

    interface View extends BaseView {
        void showResult(boolean isSuccess);
    }
}

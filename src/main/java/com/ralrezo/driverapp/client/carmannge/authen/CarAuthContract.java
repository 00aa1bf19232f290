/*
 * Pairs a car-auth view, which adds nothing to BaseView, with a presenter whose one added call
 * takes a page size and a start offset.
 */
package com.ralrezo.driverapp.client.carmannge.authen;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

public interface CarAuthContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {
        void getDriver( int maxResultCount,int startIndex);

    }
}

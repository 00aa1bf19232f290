/*
 * Empty view and presenter contracts that tie the goods screen to the base MVP types.
 */
package com.ralrezo.driverapp.client.goods;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

public interface GoodsContact {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}

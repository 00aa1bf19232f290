/*
 * Declares view and presenter interfaces for the copilot screen that add nothing to BaseView and
 * BasePresenter.
 */
package com.ralrezo.driverapp.client.mycopilot;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

public interface MyCopilotContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}

/*
 * Pairs empty View and Presenter interfaces for the RecognizeCode screen; each only inherits
 * BaseView or BasePresenter.
 */
package com.ralrezo.driverapp.client.personal.recognizecode;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

public class RecognizeCodeContract {
    interface View extends BaseView {}

    interface Presenter extends BasePresenter {}
}

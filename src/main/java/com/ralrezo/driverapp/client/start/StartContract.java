/*
 * Pairs the start screen's view, which only moves on to the main, login or guide screen, with a
 * presenter that decides where to go and preloads version, address and label data.
 */
package com.ralrezo.driverapp.client.start;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

public interface StartContract {
    interface View extends BaseView {
        void skipToMainActivity();

        void skipToLoginActivity();

        void skipToGuidActivity();


    }

    interface Presenter extends BasePresenter {
        void getSkipInfo();

        void getVersionInfo(int appType, int mobileType);

        void getAddressInfo();

        void getDictionaryByCode(String code);

    }
}

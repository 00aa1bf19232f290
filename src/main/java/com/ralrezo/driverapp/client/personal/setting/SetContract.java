/*
 * Defines the settings screen's view and presenter pair. The presenter can fetch version info for
 * an app type and a mobile type, and can load a new app from a URL. showVersion is the view method
 * that receives a VersionBean.
 */
package com.ralrezo.driverapp.client.personal.setting;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.VersionBean;

public interface SetContract {
    interface View extends BaseView {
        void showVersion(VersionBean versionBean);
    }

    interface Presenter extends BasePresenter {
        void getVersionInfo(int appType, int mobileType);

        void loadNewApp(String url);
    }
}

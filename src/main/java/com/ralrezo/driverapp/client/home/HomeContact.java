/*
 * Declares the home screen's contract between view and presenter. The presenter loads home data,
 * banners, driver state and version info and can start an app download. The view gets the results
 * back through its callbacks, including failure text and the driver id used for a push alias.
 */
package com.ralrezo.driverapp.client.home;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.BannerBean;
import com.ralrezo.driverapp.bean.HomeBean;
import com.ralrezo.driverapp.bean.VersionBean;

import java.util.List;

public interface HomeContact {
    interface View extends BaseView {
        void setHomdeData(HomeBean homeBean);

        void fail(String s);

        void showBanner(List<BannerBean> bannerBeanList);

        void showVersion(VersionBean versionBean);

        void bindAlias(String driverId);

        void skip();
    }

    interface Presenter extends BasePresenter {
        void getHomeData();

        void getBanner();

        void getDriverState();

        void checkVersion();

        void loadNewApp(String path);
    }
}

/*
 * Pairs the store screen's presenter, which is asked for banners, with its view, which receives
 * the banner list to show.
 */
package com.ralrezo.driverapp.client.store;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.BannerBean;

import java.util.List;

public interface StoreContract {
    interface Presenter extends BasePresenter {
        void getBanner();
    }

    interface View extends BaseView {
        void showBanner(List<BannerBean> datas);
    }
}

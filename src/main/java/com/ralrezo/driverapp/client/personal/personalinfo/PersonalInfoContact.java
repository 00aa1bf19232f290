/*
 * Declares the personal-info presenter and view: the presenter uploads a picture and reports
 * through a callback, and submits either personal authentication with image beans and identity
 * text, or driver authentication with a car number and document beans; the view only returns to
 * the main screen.
 */
package com.ralrezo.driverapp.client.personal.personalinfo;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
import com.ralrezo.driverapp.listener.CallBackLisetener;

import java.io.File;

public interface PersonalInfoContact {
    interface Presenter extends BasePresenter {
        void upLoadPic(File file,CallBackLisetener content);
        void authen(RalrezoFileBean image,RalrezoFileBean id,String IDNo,String name,String address,String auditRemark,int zhufan);
        void authenDriver(String carNumber,String identityNumber,int type,RalrezoFileBean zhengjian,RalrezoFileBean fanmian);
    }

    interface View extends BaseView {
        void returenMain();
    }


}

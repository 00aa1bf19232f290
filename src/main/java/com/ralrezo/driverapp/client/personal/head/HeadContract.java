/*
 * Declares the presenter and view pair for the avatar screen: the presenter uploads a picture and
 * applies it as the avatar, and the view is closed or told of a failure.
 */
package com.ralrezo.driverapp.client.personal.head;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.listener.NewPicUploadLisetener;

import java.io.File;

public interface HeadContract {

    interface Presenter extends BasePresenter {
        void editPhto(String filePath);

        void upLoadPic(File file, NewPicUploadLisetener lisetener);


    }

    interface View extends BaseView {
        void returnCarMannage();
        void editPhtoFaild(String message);
    }
}

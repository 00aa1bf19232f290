/*
 * Pairs the roles of the password-change screen: the view passes the old and new passwords to
 * changePassword, and the presenter calls reterunLoagin on success.
 */
package com.ralrezo.driverapp.client.login.changepassword;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;

public interface ChangePasswordContract
{
    interface Presenter extends BasePresenter
    {
        void changePassword(String oldPW, String newPW);
    }

    interface View extends BaseView
    {
        void reterunLoagin();
    }
}

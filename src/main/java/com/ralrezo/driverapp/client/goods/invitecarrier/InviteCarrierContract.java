/*
 * Declares the calls between the invite-carrier screen and its presenter: a driver search and a
 * waybill driver change go out, and list, empty, refresh, load and success callbacks come back.
 */
package com.ralrezo.driverapp.client.goods.invitecarrier;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.InviteBean;

import java.util.List;

public interface InviteCarrierContract{
    interface View extends BaseView{
        /**
         * The fragment treats type 1 as a fresh result that replaces the list and type 2 as a
         * further page that is appended.
         */
        void showData(List<InviteBean> list, int type);
        void showNodata();
        void closeFresh(boolean enable);
        void closLoad(boolean enable);
        void changeSuccefull();
    }
    interface Presenter extends BasePresenter{
        void searchInvite(String driverName, int pageSize, int pageNum);
        void changeDriver(int oldDriverId, int newDriverId, int waybillId);
    }
}

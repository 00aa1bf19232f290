/*
 * Defines how the copilot-request screen's view and presenter talk: the presenter loads pages and
 * deletes or agrees to requests, reporting back through View methods or a position callback.
 */
package com.ralrezo.driverapp.client.mycopilot.myshotgunin;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.MyCopilotBean;

import java.util.List;

public interface MyShotgunInContract {
    interface View extends BaseView{
        /**
         * The presenter passes i as 1 for a first page that replaces the list and 2 for a page
         * appended to it.
         */
        void showCopilot(List<MyCopilotBean> list, int i);

        void closeFresh(boolean b);

        void closLoad(boolean b);

        void showNodata();

    }
    interface Presenter extends BasePresenter{
        void getMyCopolotInfo(int maxRuslt, int size);

        void deleteCopilot(List ids, int pos, MyShotgunInContract.CallBackListener callBackListener);

        void agreeCopilot(int id, boolean isAgree, int pos, MyShotgunInContract.CallBackListener callBackListener);
    }

    interface CallBackListener {
        void callBack(int pos);
    }
}

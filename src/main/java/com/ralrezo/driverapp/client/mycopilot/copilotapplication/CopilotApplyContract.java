/*
 * Declares the MVP contract for the copilot application list. The View receives pages of
 * CopilotApplyBean along with refresh, load and empty-state signals, while the Presenter fetches
 * pages by count and offset and sends a copilot request.
 */
package com.ralrezo.driverapp.client.mycopilot.copilotapplication;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.CopilotApplyBean;

import java.util.List;

public interface CopilotApplyContract {
    interface View extends BaseView {

        void show(List<CopilotApplyBean> beans, int type);


        void closeFresh(boolean isSuccess);


        void closLoad(boolean isSucc);

        void showNodata();
    }

    interface Presenter extends BasePresenter {

        void doDriverApply(int maxResultCount, int skipCount);
        void becomeCopilot(int id, int position, DeleteCallbackListner listner);
    }

    public interface DeleteCallbackListner{
       void delete(int position);
    }

}

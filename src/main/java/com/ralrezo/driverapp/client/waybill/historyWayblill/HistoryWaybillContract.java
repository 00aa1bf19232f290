/*
 * Defines both sides of the waybill history and search screens. Presenter lists the requests a
 * screen can start: waybill lists, searches, revoke, delay, export, rank and queue actions. View
 * lists the callbacks through which results come back. HistoryWaybillFragment and
 * WaybillSearchFragment both implement View, use HistoryPresenter and fill in only the callbacks
 * they need.
 */
package com.ralrezo.driverapp.client.waybill.historyWayblill;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.BxcWaybillLiseBean;
import com.ralrezo.driverapp.bean.LineUpData;
import com.ralrezo.driverapp.bean.NewWaybillListBean;
import com.ralrezo.driverapp.util.BaiduMapUtils;

import java.util.List;

public interface HistoryWaybillContract {
    interface View extends BaseView {
        /**
         * The type tells a list screen how to merge rows: HistoryWaybillFragment replaces its rows
         * for 1 and appends for 2, while WaybillSearchFragment always replaces.
         */
        void showDispatchData(List<NewWaybillListBean> resultBean, int type);

        void showTotalCount(int total);

        void showNodata();

        /**
         * The two flags are applied one after the other; in HistoryWaybillFragment the error
         * picture and text win when both are true, because they are set last.
         */
        void showEmptyAndError(boolean isEmpty, boolean isError);

        void closLoad(boolean clear);

        void closeFresh(boolean clear);

        void showDialogWithMsg(String msg);

        void getFinishWaybillByPhoneNumSuccess(List<BxcWaybillLiseBean> resultInfo);

        void showLineUpData(List<LineUpData> data);

        void showMk(String totalTime);

        void rankSucceed(boolean success, String message);

        void applyQueuingSuccess();

        void applyQueuingFaild(String message);
    }

    interface Presenter extends BasePresenter {
        void jtsmWaybillList(boolean isHistory, String searchKey, int pageIndex);

        void getDispatchData(boolean isNow, String searchKey);

        void getFinishWaybillByPhoneNum(String keyWords);

        void getUnFinishWaybillByPhoneNum(String keyWords);

        void revokeBill(int id);

        void applyDelay(int id);

        void appGetForExportWaybillPage(String forBillCode);

        void panRank(int id, String address, String versionCode);

        void panRankAgain(int waybillId);

        void getLineUpData(int id);

        void getMklcData(int id);

        //获取一个包名
        void getPackageNames(BaiduMapUtils.OnNetPackageListener listener);

        //申请排队
        void applyQueuing(int waybillId, String location, String mobilecode);
    }
}

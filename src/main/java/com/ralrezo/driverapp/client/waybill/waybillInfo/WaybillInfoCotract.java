/*
 * Defines the MVP contract for the waybill detail screen. The presenter reports loading and
 * unloading with weight, coordinates and pictures, starts the next transport leg, fetches dispatch
 * details, and uploads or retries pictures. The view receives the detail bean and a return call.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.NewWaybillDetailBean;
import com.ralrezo.driverapp.listener.CallBackLisetener;

import java.util.List;

public interface WaybillInfoCotract {

    interface View extends BaseView {
        void setMyData(NewWaybillDetailBean detail);
        void returnMian();
    }

    /**
     * In both loading and unloading reports, weight comes before longitude, which comes before
     * latitude, and all three are doubles, so swapping the arguments still compiles silently.
     */
    interface Presenter extends BasePresenter {
        /**
         * 装货上报
         */
        void loading(int id, double weight, double longitude,double latitude,List<String> listPicUrl);

        /**
         * 卸货上报
         */
        void unLoading(int id, double weight, double longitude,double latitude,List<String> listPicUrl);

        /**
         * 开始下一段运输
         */
        void startMultipleTask(int id,List<String> listPicFrp);


        /**
         * 获取调度单的明细
         */
        void getDispatchInfo(int dispatchId);


        /**
         * 上传回执单或者其它图片信息
         */
         void upLoadPic(List<String> filePaths, CallBackLisetener lisetener);

        //上传图片失败后继续上传
        void uploadAgin(int id, boolean isLoad, List<String> list, boolean isJtsm);
    }

}

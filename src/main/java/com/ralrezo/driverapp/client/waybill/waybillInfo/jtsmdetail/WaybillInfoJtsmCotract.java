/*
 * Declares the view and presenter pair for a waybill detail screen. The presenter loads the
 * waybill, reports loading and unloading with car details, pictures and an unloading video, and
 * uploads that media. Results come back to the view as data, an unloading callback or a return to
 * the main page.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.jtsmdetail;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.JtsmInCarInfo;
import com.ralrezo.driverapp.bean.JtsmWaybillLiseBean;
import com.ralrezo.driverapp.listener.CallBackLisetener;

import java.util.List;

public interface WaybillInfoJtsmCotract {

    interface View extends BaseView {

        void unLoadingCallback(boolean isEnd);

        void setMyData(JtsmWaybillLiseBean jtsmWaybillLiseBean);

        void returnMian();//返回主页面
    }

    interface Presenter extends BasePresenter {
        //司机上传装货状态
        void loading(int mId, String address, List<JtsmInCarInfo> mUploadCarInfos, List<String> mLoadingPictures);

        //司机上传卸货状态
        void unLoading(int mId, String address, List<JtsmInCarInfo> mUploadCarInfos, String unloadVideo, List<String> mLoadingPictures);

        //获取运单详细信息
        void getWaybillInfo(int id);

        /**
         * Takes picture paths as strings and reports success or failure through the given
         * callback.
         */
        void upLoadPic(List<String> mLoadingPictures, CallBackLisetener callBackLisetener);

        void upLoadVideo(String mUnloadVideo, CallBackLisetener callBackLisetener);
    }
}

/*
 * Declares the view and presenter pair for a waybill screen. The presenter loads the dispatch
 * details, uploads pictures and a quantity, and can give up a transport. It answers the view by
 * filling in the data, opening carrier evaluation or returning to the main page.
 */
package com.ralrezo.driverapp.client.waybill.waybillInfo.eWaybill;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.EWaybillInfoBean;
import com.ralrezo.driverapp.bean.RalrezoFileBean;
import com.ralrezo.driverapp.listener.CallBackLisetener;

import java.io.File;
import java.util.List;
import java.util.Vector;

public interface EWaybillContract {

    interface View extends BaseView{
        /**
         * Called by the presenter after an upload whose image type is 2.
         */
        void evaluateCarrier();
        void setEWaybillData(EWaybillInfoBean mEWaybillInfo);
        //设置回调到主页面
        void returnMian();
    }
    interface Presenter extends BasePresenter{
        //配送信息
        void getEDispatchInfo(Integer id);

        //上传配送图片信息
        void uploadData(Integer id, Vector<RalrezoFileBean> loadingPics,
                        Integer imageType,Double actualNum);

        //上传配送图片信息
        void uploadData1(Integer id, List<String> mLoadingPictures,Integer imgType,Double dispatchNum);

        void giveUp(String remark, int id);

        /**
         * 上传图片
         */
        void upLoadPic(List<File> files,CallBackLisetener callBackLisetener);
    }
}

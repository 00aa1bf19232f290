package com.ralrezo.driverapp.client.goods.detailspage;

import com.ralrezo.driverapp.base.BasePresenter;
import com.ralrezo.driverapp.base.BaseView;
import com.ralrezo.driverapp.bean.BidDetailsBean;
import com.ralrezo.driverapp.bean.DriverIdBean;

import java.util.List;

/**
 * 货源详情 contract
 */

public interface DetailsConstract {
    /**
     * Callbacks the presenter uses to report request results back to the details screen.
     */
    interface View extends BaseView {
        /**
         * 回显出价
         * @param flag
         */
        void showBidState(boolean flag);

        /**
         * 请求详情信息
         * @param bidDetailBean
         */
        void showBidDetails(BidDetailsBean bidDetailBean);

        /**
         * 确认出价
         * @param flag
         * @param msg
         */
        void showState(boolean flag, String msg);

        /**
         * 是否成功撤回出价
         * @param flag
         * @param msg
         */
        void showReCallBid(boolean flag, String msg);
    }

    /**
     * Id types are not uniform across these methods. carrierId is an int for bidding and recall
     * but a String for group handling, and carrierCompanyId is an int, a Double or an Integer.
     * Callers must pass the form each method declares.
     */
    interface Presenter extends BasePresenter {
        /**
         * 拉取竞价投标详情信息
         * @param bidId
         * @param level 企业级别
         */
        void getBidDetailsInfo(int bidId, int level);

        /**
         * 确认出价接口
         *
         * @param bidId
         * @param amount 测试价格 运价元/元
         * @param carrierCompanyId 承运商公司id
         * @param carrierId 承运人id
         * @param driverIds 司机id集合
         * @param remark 备注活动信息
         * @param buyerProfileId 委托方企业id
         */
        void ensureBidOption(int bidId, Double amount, int carrierCompanyId, int carrierId, List<DriverIdBean> driverIds, String remark, String buyerProfileId);

        /**
         * 撤回出价
         * @param bidId 竞价投标Id
         * @param carrierCompanyId 承运商Id
         * @param carrierId 承运人id
         * @param remark 备注
         */
        void recallBidOption(int bidId, Double carrierCompanyId, int carrierId, String remark);

        /**
         * 接受变更
         * @param bidId   竞价id
         * @param amount 价格
         */
        void acceptChanges(int bidId, int amount);

        /**
         * 拒绝变更
         * @param bidId
         */
        void refuseChanges(int bidId);

        /**
         * 接受组货
         * @param bidId   竞价ID
         * @param amount  价格
         * @param carrierCompanyId 承运公司ID
         * @param carrierId 承运人
         */
        void acceptGroups(int bidId, int amount, Integer carrierCompanyId, String carrierId);

        /**
         * 拒绝组货
         * @param bidId  竞价ID
         * @param carrierCompanyId 承运公司ID
         * @param carrierId 承运人Id
         */
        void refuseGroups(int bidId, Integer carrierCompanyId, String carrierId);
    }
}

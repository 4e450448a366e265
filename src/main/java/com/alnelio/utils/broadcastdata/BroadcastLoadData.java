package com.alnelio.utils.broadcastdata;

import com.alnelio.bean.BannerListBean;
import com.alnelio.bean.BroadcastMessageModel;
import com.alnelio.bean.DocNewsBean;
import com.alnelio.broadcast.data.bean.MessageCenterBean;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;

import java.util.List;

/**
 * Purpose:广播模块数据加载类
 *
 */
public interface BroadcastLoadData {
    /**
     * 刷新广播数据
     */
    void refreshData(long showId);

    /*
    * 加载主页顶部banner信息
    * */
    void loadMainPageBannerInfo();

    /**
     * 加载预约完成订单消息
     */
    void loadReservationOrderInfo();

    /**
     * 加载统防统治消息
     */
    void loadUnifiedProtectionAndGovernanceInfo();

    /**
     * 刷新系统消息数据
     *
     * @param type 消息类型
     */
    void refreshSystemMessageData(long id, String type);

    /*
    * 加载更多广播数据
    * */
    void loadMoreData(long id);

    /**
     * 加载更多系统消息数据
     *
     * @param id       起始消息id
     * @param showType 消息类型
     */
    void loadMoreSystemMessageData(long id, String showType);

    /**
     * 获取未读消息总和
     *
     * @param msgTypes 消息类型
     */
    void getUnReadMessageNum(String msgTypes);

    /**
     * 删除功能
     *
     * @param broadcastIds 广播列表
     * @param l            运行结果回调
     */
    void deleteBroadcast(List<Long> broadcastIds, BroadcastDeleteDataListener l);

    /**
     * Callbacks for the message lists. A list passed to a success method may be null when the
     * server returns no messages.
     */
    interface BroadcastLoadDataListener {

        void refreshSuccess(List<BroadcastMessageModel> list);

        void refreshFail(int errCode, String info);

        void loadMoreSuccess(List<BroadcastMessageModel> list);

        void loadMoreFail(int errCode, String info);

        void loadFail(int errCode, String info);

        void loadReservationSuccess(List<DocNewsBean> list);

        void loadUnifiedProtectionSuccess(List<UnifiedProtectionAndGovernanceBean> list);
    }

    /**
     * onLoadBannerData gets the response as received, without any errno check by the network
     * helper.
     */
    interface MainPageLoadBannerDataListener {
        void onLoadBannerData(BannerListBean bannerListBean);

        void onLoadBannerDataFailed(int errorCode, String info);
    }

    interface MainPageLoadUnReadMsgCountListener {
        void onLoadUnReadMsgData(MessageCenterBean unReadMsgNetBean);

        void loadFail(int errCode, String info);
    }

    /**
     * deleteFail may carry a null info. The network helper reports some codes it sets itself, such
     * as 2201 for an empty id list.
     */
    interface BroadcastDeleteDataListener {
        /**
         * 删除成功
         */
        void deleteSuccess();

        /**
         * 删除失败
         *
         * @param errCode 错误
         * @param info    错误信息
         */
        void deleteFail(int errCode, String info);
    }
}

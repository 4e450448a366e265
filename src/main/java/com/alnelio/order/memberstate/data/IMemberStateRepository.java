package com.alnelio.order.memberstate.data;

import com.alnelio.order.memberstate.data.bean.MemberStateBean;

/**
 * @描述 团队人员状态数据层接口
 */
public interface IMemberStateRepository {

    /**
     * Callback for getMemberStateInfo. The shown implementation calls exactly one of these two
     * methods for each response or failure.
     */
    interface OnMemberStateListener {
        void onSuccess(MemberStateBean memberStateBean);

        void onFailure(int errorCode, String msg);
    }

    /**
     * @param teamId                团队ID
     * @param orderId               订单ID
     * @param isSelfOperatingOrder  是否自营订单
     * @param workType              作业类型
     * @param msgType               消息类型
     * @param onMemberStateListener
     */
    void getMemberStateInfo(String teamId, String orderId, boolean isSelfOperatingOrder,
                            int workType, String msgType, IMemberStateRepository.OnMemberStateListener onMemberStateListener);

    /**
     * Cancels every request this repository has started through getMemberStateInfo.
     */
    void cancelTeamManagementRequest();
}

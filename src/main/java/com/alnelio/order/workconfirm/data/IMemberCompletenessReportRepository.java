package com.alnelio.order.workconfirm.data;

import android.support.annotation.NonNull;

import com.alnelio.order.workconfirm.data.bean.MissionCompletenessReportBean;
import com.alnelio.order.workconfirm.data.bean.OrderFinishCheck;

/**
 * 任务完成情况上报仓库接口
 *
 */
public interface IMemberCompletenessReportRepository {

    /**
     * Only the two order codes (32 and 36) take the order path in the repository. Types 1 and 8,
     * and any other value, are reported through the task-state update.
     */
    int MISSION_TYPE_NON_ALLIANCE_TASK = 1;
    int MISSION_TYPE_ALLIANCE_TASK = 8;
    int MISSION_TYPE_ORDER_JALMETRO_OPERATED = 32;
    int MISSION_TYPE_ORDER_PILOT_TEAM_SELF_OPERATED = 36;

    /**
     * 上报任务完成情况接口
     * @param currUserSprayedArea 当前用户作业面积
     * @param totalSprayedArea 任务总作业面积
     * @param totalSprayedDays 总作业天数
     * @param totalUavCount 总飞机数
     * @param orderNumber 订单号
     * @param missionType 任务类型
     * @param listener 任务完成情况上报监听
     */
    Object createMemberReportForMissionCompleteness(double currUserSprayedArea, double totalSprayedArea, int totalSprayedDays, int totalUavCount,
                                            boolean isSelfOperatingOrder, @NonNull String orderNumber, String broadcastId, int missionType,
                                            String startTime, String endTime, String serviceConfirmSheet, String medicalInformation,
                                            boolean currentUserAttendedWork, @NonNull MemberCompletenessCreationListener listener);

    /**
     * Takes the tag returned by createMemberReportForMissionCompleteness. A null tag is ignored by
     * the repository.
     */
    void cancelCreation(Object creationRequest);
    /**
     * 查询任务完成情况接口
     * @param orderNumber 订单号
     * @param taskId 任务id
     * @param missionType 任务类型
     * @param listener 任务完成情况查询监听
     */
    Object queryMemberReportsForMissionCompleteness(@NonNull String orderNumber, String taskId, int missionType, @NonNull MemberCompletenessQueryListener listener);

    /**
     * Takes the tag returned by queryMemberReportsForMissionCompleteness. A null tag is ignored.
     */
    void cancelQuery(Object queryRequest);

    /**
     * 订单结束校验
     */
    Object orderFinishCheck(String orderNumber, String startTime, String endTime, OrderFinishCheckListener<OrderFinishCheck> listener);
    /**
     * Takes the tag returned by orderFinishCheck. A null tag is ignored.
     */
    void cancelOrderFinishCheck(Object request);

    /**
     * 任务完成情况查询监听
     */
    interface MemberCompletenessQueryListener {
        /**
         * 任务完成情况查询成功回调
         * @param missionCompletenessReportBean 任务完成情况
         */
        void onMemberCompletenessQuerySuccess(MissionCompletenessReportBean missionCompletenessReportBean);

        /**
         * 任务完成情况查询失败回调
         * @param errorCode 错误码
         * @param info 错误信息
         */
        void onMemberCompletenessQueryFailure(int errorCode, String info);
    }

    /**
     * 任务完成情况上报监听
     */
    interface MemberCompletenessCreationListener {
        /**
         * 任务完成情况上报成功回调
         * @param isOrderToRate 订单是否需要评价
         */
        void onMemberCompletenessCreationSuccess(boolean isOrderToRate);

        /**
         * 任务完成情况上报失败回调
         * @param errorCode 错误码
         * @param info 错误信息
         */
        void onMemberCompletenessCreationFailure(int errorCode, String info);
    }

    /**
     * onFail receives either the server errno or the raw network error id, so the code space
     * depends on which way the check failed.
     */
    interface OrderFinishCheckListener<T> {
        /**
         * 校验通过
         */
        void onSuccess(T data);

        /**
         * 校验失败
         */
        void onFail(int errorCode, String info);
    }
}

/*
 * Implements the completeness repository on top of the NetWorkActions singleton. Each operation
 * creates a new Object, passes it with the request as a tag and returns it. The matching cancel
 * method hands that tag to NetWorkActions.cancelRequest. A query converts the DTO through the
 * converter and fills in the current user's name and task id. Creation is routed by mission type
 * to a task-state update, a pilot-team internal order update, or an order update. The finish check
 * maps its reply to an OrderFinishCheck. Server errors, malformed data and network failures reach
 * the listener's failure callback with an error code.
 */
package com.alnelio.order.workconfirm.data;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.listener.CommonNetworkListener;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.application.AccountInfo;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.workconfirm.data.bean.MemberCompletenessReportNetBean;
import com.alnelio.order.workconfirm.data.bean.MissionCompletenessReportBean;
import com.alnelio.order.workconfirm.data.bean.OrderFinishCheck;
import com.alnelio.order.workconfirm.data.bean.OrderFinishCheckNetBean;
import com.alnelio.order.workconfirm.data.bean.OrderUpdateResultNetBean;
import com.alnelio.task.data.TaskEnum;

import okhttp3.Request;

/**
 * 任务完成情况上报仓库
 *
 */
public class MemberCompletenessReportRepository implements IMemberCompletenessReportRepository {

    /**
     * Log tag used when a malformed query DTO is reported.
     */
    private static final String TAG = "MemberCompletenessReportRepository";

    @Override
    public Object queryMemberReportsForMissionCompleteness(@NonNull String orderNumber, final String taskId, final int missionType,
                                                            @NonNull final MemberCompletenessQueryListener listener) {
        // These checks run synchronously and throw before any request is sent.
        if (StringUtil.isEmpty(orderNumber)) {
            throw new IllegalArgumentException("order number must not be empty!");
        }

        if (listener == null) {
            throw new IllegalArgumentException("listener must not be empty!");
        }

        // Only the identity of this Object matters: it is the key the caller later passes to
        // cancelQuery.
        Object requestTag = new Object();

        // For example, type 36 gives isOrder and isPilotOrder true, 32 gives only isOrder, 8 gives
        // only isAlliance, and 1 leaves all three false.
        boolean isOrder = isOrder(missionType);
        boolean isPilotOrder = MISSION_TYPE_ORDER_PILOT_TEAM_SELF_OPERATED == missionType;
        boolean isAlliance = MISSION_TYPE_ALLIANCE_TASK == missionType;

        // 发起网络请求
        NetWorkActions.getInstance().queryMemberReportsForMissionCompleteness(orderNumber,
                isOrder, isPilotOrder, isAlliance,
                new BaseRequest.Listener<MemberCompletenessReportNetBean>() {
            // 成功
            @Override
            public void onResponse(MemberCompletenessReportNetBean result, boolean fromCache) {
                // A nonzero errno is passed through with the server's message, and conversion runs
                // only when errno is 0.
                if (result.getErrno() != 0) {
                    // 返回失败
                    listener.onMemberCompletenessQueryFailure(result.getErrno(), result.getErrmsg());
                } else {
                    // 进行DTO到bean的转换
                    MissionCompletenessReportBean bean;
                    try {
                        // Conversion errors are logged and reported as ERROR_MALFORMAT_DATA with
                        // null info. The return keeps the success callback from also firing.
                        bean = MemberCompletenessReportConverter.netBean2Bean(result);
                    } catch (IllegalArgumentException | NullPointerException e) {
                        LogUtil.e(TAG, "illegal dto " + result.toString() + ", " + e.toString());
                        listener.onMemberCompletenessQueryFailure(BaseMessageCodes.ERROR_MALFORMAT_DATA, null);
                        return;
                    }

                    // 补齐不存在的信息
                    bean.getCurrentUserReport().setUserName(AccountInfo.getInstance().getUserName());
                    // This replaces the converter's "currUser" and "0" placeholders with the
                    // account's user name and the caller's taskId, which may be null.
                    bean.getCurrentUserReport().setTaskId(taskId);
                    // 成功回调
                    listener.onMemberCompletenessQuerySuccess(bean);
                }
            }

            // 失败
            @Override
            public void onFailure(int errorId, Request requst) {
                // The network errorId is dropped here, and the listener always receives
                // ERROR_NET_OTHER.
                listener.onMemberCompletenessQueryFailure(BaseMessageCodes.ERROR_NET_OTHER, null);
            }
        }, requestTag);

        return requestTag;
    }

    @Override
    public void cancelQuery(Object queryRequest) {
        // A null tag is ignored, so cancelling before a request has been made does nothing.
        if (queryRequest != null) {
            NetWorkActions.cancelRequest(queryRequest);
        }
    }

    @Override
    public Object createMemberReportForMissionCompleteness(double currUserSprayedArea, double totalSprayedArea,
                                                   int totalSprayedDays, int totalUavCount, boolean isSelfOperatingOrder,
                                                   @NonNull String orderNumber, String broadcastId,
                                                           int missionType, String startTime, String endTime,
                                                           String serviceConfirmSheet, String medicalInformation, boolean currentUserAttendedWork,
                                                   @NonNull final MemberCompletenessCreationListener listener) {

        // Both branches below return this same tag for cancelCreation.
        final Object requestTag = new Object();

        // Every mission type other than 32 and 36 counts as a task and is marked completed through
        // updateTaskState.
        if (!isOrder(missionType)) {
            // 任务类型
            String taskType = isSelfOperatingOrder ? "1" : "2";
            NetWorkActions.getInstance().updateTaskState(Integer.toString(TaskEnum.COMPLETED_TASK.getValue()), orderNumber,
                    // 是否为联盟任务
                    missionType == MISSION_TYPE_ALLIANCE_TASK,
                    currentUserAttendedWork, currUserSprayedArea, totalSprayedArea, totalSprayedDays, totalUavCount, serviceConfirmSheet,
                    medicalInformation, taskType, startTime, endTime, new BaseRequest.Listener<ReturnBean>() {
                @Override
                public void onResponse(ReturnBean result, boolean fromCache) {
                    if (result.getErrorCode() == 0) {
                        // A task update never asks for a rating, so success is always reported
                        // with false.
                        listener.onMemberCompletenessCreationSuccess(false);
                    } else {
                        // The server's own error code is replaced by a fixed 102, while its info
                        // text is kept.
                        listener.onMemberCompletenessCreationFailure(102, result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorId, Request requst) {
                    listener.onMemberCompletenessCreationFailure(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }, requestTag);
            return requestTag;
        }else {
            BaseRequest.Listener<OrderUpdateResultNetBean> orderUpdateResultListener = new BaseRequest.Listener<OrderUpdateResultNetBean>() {
                @Override
                public void onResponse(OrderUpdateResultNetBean result, boolean fromCache) {
                    if (result.getErrorCode() == 0) {
                        // A rating is requested only when datas is present and isOrderToRate
                        // equals "1".
                        boolean isOrderToRate = result.getDatas() != null && "1".equals(result.getDatas().isOrderToRate());
                        listener.onMemberCompletenessCreationSuccess(isOrderToRate);
                    } else {
                        listener.onMemberCompletenessCreationFailure(102, result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorId, Request requst) {
                    listener.onMemberCompletenessCreationFailure(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            };
            // Self-operated orders send status "3" without the current user's area, broadcast id,
            // confirm sheet or medical info. Other orders send status 4 with all of these fields.
            if (isSelfOperatingOrder) {
                NetWorkActions.getInstance().updatePilotTeamInternalOrder(orderNumber, "3",
                        totalSprayedArea, totalSprayedDays, totalUavCount, startTime, endTime,
                        orderUpdateResultListener, requestTag);
            } else {
                NetWorkActions.getInstance().updateOrder(orderNumber, currUserSprayedArea, totalSprayedArea, totalSprayedDays,
                        totalUavCount, broadcastId, 4, startTime, endTime, serviceConfirmSheet,
                        medicalInformation, orderUpdateResultListener, requestTag);
            }
            return requestTag;
        }
    }

    @Override
    public void cancelCreation(Object creationRequest) {
        if (creationRequest != null) {
            NetWorkActions.cancelRequest(creationRequest);
        }
    }

    @Override
    public Object orderFinishCheck(String orderNumber, String startTime, String endTime, final OrderFinishCheckListener<OrderFinishCheck> listener) {
        // No arguments are validated here, unlike the query method.
        Object requestTag = new Object();
        NetWorkActions.getInstance().orderFinishCheck(orderNumber, startTime, endTime, new CommonNetworkListener<OrderFinishCheckNetBean>() {
            @Override
            public void onCommonResponse(OrderFinishCheckNetBean result, boolean fromCache) {
                if (result.getErrno() == 0) {
                    // 成功回调
                    OrderFinishCheckNetBean.DataBean data = result.getData();
                    // The check counts as passed only when isCheck is 0, and the flow meter area
                    // is passed through unchanged.
                    listener.onSuccess(new OrderFinishCheck(data.getFlowMeterArea(), data.getIsCheck() == 0));
                } else {
                    listener.onFail(result.getErrno(), result.getErrmsg());
                }
            }

            @Override
            public void onCommonFailure(int errorId, Request requst) {
                // Unlike the other methods, a network failure here forwards the real errorId.
                listener.onFail(errorId, null);
            }
        }, requestTag);
        return requestTag;
    }

    @Override
    public void cancelOrderFinishCheck(Object request) {
        if (request != null) {
            NetWorkActions.cancelRequest(request);
        }
    }

    /**
     * Only types 32 and 36 are orders, and every other value is handled as a task.
     */
    private boolean isOrder(int missionType) {
        return MISSION_TYPE_ORDER_JALMETRO_OPERATED == missionType || MISSION_TYPE_ORDER_PILOT_TEAM_SELF_OPERATED ==missionType;
    }
}

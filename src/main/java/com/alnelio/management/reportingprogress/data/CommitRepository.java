/*
 * Sends a work-progress report to the server and turns the reply into listener callbacks.
 * commitValueData checks the required text arguments and maps the boolean flag to an integer. It
 * then hands everything to NetWorkActions together with a fresh token object and returns that
 * token. Later the token can be passed to cancelCommitDeletion to cancel the request. A reply with
 * non-zero errno, a parsing problem, or a network failure each ends in commitFailure, and only a
 * zero errno ends in commitSucceed.
 */
package com.alnelio.management.reportingprogress.data;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.network.NetWorkActions;

import okhttp3.Request;

/**
 * 回报作业进度接口Model数据的具体实现
 */
public class CommitRepository implements ICommitRepository {
    private static final String TAG = "CommitRepository";
    private Context mContext;

    /**
     * 构造函数
     *
     * @param context context
     */
    public CommitRepository(Context context) {
        mContext = context;
    }

    /**
     * 回报作业进度接口
     *
     * @param orderId        订单ID
     * @param orderArea      回报亩数
     * @param orderTime      作业时间（时间戳）
     * @param planeNumner    作业飞机数
     * @param carNumber      作业车辆数
     * @param commentInfo    备注文字
     * @param fromWhere      订单类型
     * @param taskId         Task_id
     * @param operatePersons 作业人员
     * @param operateAcreage 总作业亩数
     * @param address        作业地点
     * @param product        作业作物
     * @param vVersionCode   为true时传0，否则传1
     * @return 该请求的标识，用于取消请求
     */
    @Override
    public Object commitValueData(@NonNull final String orderId, @NonNull String orderArea, @NonNull String orderTime,
                                  @NonNull String planeNumner, @NonNull String carNumber, String commentInfo, @NonNull
                                          int fromWhere, String taskId, @NonNull String operatePersons,
                                  @NonNull String operateAcreage, @NonNull String address, @NonNull String product, boolean vVersionCode,
                                  @NonNull final commitValueListener listener) {

        // Checks run in order and throw before any network call, so the first empty argument
        // decides the message. commentInfo and taskId are never checked and may be empty or null.
        if (StringUtil.isEmpty(orderId)) {
            throw new IllegalArgumentException("orderNumber must not be empty!");
        }
        if (StringUtil.isEmpty(orderArea)) {
            throw new IllegalArgumentException("orderArea must not be empty!");
        }
        if (StringUtil.isEmpty(orderTime)) {
            throw new IllegalArgumentException("timestamp must not be empty!");
        }
        if (StringUtil.isEmpty(planeNumner)) {
            throw new IllegalArgumentException("planeCount must not be empty!");
        }
        if (StringUtil.isEmpty(carNumber)) {
            throw new IllegalArgumentException("carCount must not be empty!");
        }
        if (StringUtil.isEmpty(String.valueOf(fromWhere))) {
            throw new IllegalArgumentException("orderType must not be empty!");
        }
        if (StringUtil.isEmpty(operatePersons)) {
            throw new IllegalArgumentException("peopleCount must not be empty!");
        }
        if (StringUtil.isEmpty(operateAcreage)) {
            throw new IllegalArgumentException("orderArea must not be empty!");
        }
        if (StringUtil.isEmpty(address)) {
            throw new IllegalArgumentException("orderAddress must not be empty!");
        }
        if (StringUtil.isEmpty(product)) {
            throw new IllegalArgumentException("cropName must not be empty!");
        }
        // The callback is required because every outcome is delivered only through it.
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be empty!");
        }
        // Maps the flag to the integer the request sends. true sends 0 and false sends 1.
        int version_code ;
        if (vVersionCode) {
            version_code = 0;
        } else {
            version_code = 1;
        }
        // A new, distinct Object per call serves as the request tag. Identity is all that matters,
        // so each call can be cancelled on its own.
        Object request = new Object();
        NetWorkActions.getInstance().postReportProgress(orderId, orderArea, orderTime, planeNumner, carNumber, commentInfo,
                fromWhere, taskId, operatePersons, operateAcreage, address, product, version_code, new BaseRequest
                        .Listener<ReportingProgressNetBean>() {
                    @Override
                    public void onResponse(ReportingProgressNetBean netBean, boolean isFromCache) {
                        // The server signals failure through a non-zero errno. Its code and
                        // message go straight to the listener, and success handling is skipped.
                        if (netBean.getErrno() != 0) {
                            listener.commitFailure(netBean.getErrno(), netBean.getErrmsg());
                            return;
                        }
                        // Builds a ReportingProgressBean from the reply's errno and errmsg. If
                        // that construction throws IllegalArgumentException or
                        // NullPointerException, the reply is reported as malformed.
                        try {
                            ReportingProgressBean.DataBean dataBean = new ReportingProgressBean.DataBean();
                            new ReportingProgressBean(netBean
                                    .getErrno(), dataBean, netBean.getErrmsg());
                        } catch (IllegalArgumentException | NullPointerException e) {
                            // The malformed-data case passes a null message, so listeners must
                            // handle a null errmsg.
                            listener.commitFailure(BaseMessageCodes.ERROR_MALFORMAT_DATA, null);
                            return;
                        }
                        // On success the listener receives the raw network bean, not the
                        // ReportingProgressBean built above.
                        listener.commitSucceed(netBean);
                    }

                    @Override
                    public void onFailure(int errorCode, Request request) {
                        // Transport failures keep the network layer's error code but always carry
                        // a fixed user-facing text asking the user to check network settings.
                        listener.commitFailure(errorCode, "网络请求失败，请检查网络设置");
                    }
                }, request);
        return request;
    }

    @Override
    public void cancelCommitDeletion(Object requestIdentifier) {
        // A null token is ignored, so callers can pass an identifier that was never set.
        if (requestIdentifier != null) {
            NetWorkActions.cancelRequest(requestIdentifier);
        }
    }
}

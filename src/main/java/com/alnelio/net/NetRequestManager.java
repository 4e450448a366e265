package com.alnelio.net;

import android.text.TextUtils;

import com.jalmetro.common.common.network.request.NetworkRequest;
import com.alnelio.bean.ReturnResultBean;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.orderevaluation.data.OrderEvaluationBaseBean;
import com.alnelio.order.orderevaluation.data.OrderEvaluationNetBean;

import okhttp3.FormBody;

/**
 * 以 NetworkRequest.RequestListener 回调结果的网络请求（订单评价、意见反馈）。
 * 请求经 NetworkRequest 发出，结果在主线程回调；tag 用于取消请求。
 */
public class NetRequestManager {

    private static NetRequestManager sInstance;

    private NetRequestManager() {
    }

    public static synchronized NetRequestManager getInstance() {
        if (sInstance == null) {
            sInstance = new NetRequestManager();
        }
        return sInstance;
    }

    /**
     * 获取订单的评价标签
     */
    public void getOrderEvaluationInfo(String orderNumber, NetworkRequest.RequestListener<OrderEvaluationNetBean> listener, Object tag) {
        FormBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .build();
        new NetworkRequest<>(UrlUtils.getOrderEvaluationInfo(), tag, OrderEvaluationNetBean.class, listener).post(requestBody);
    }

    /**
     * 提交订单评价
     *
     * @param orderEvaluation 所选评价标签的 id，以逗号分隔
     * @param evaluationInfo  其他意见
     */
    public void postOrderEvaluationInfo(String orderNumber, String orderEvaluation, String evaluationInfo,
                                        NetworkRequest.RequestListener<OrderEvaluationBaseBean> listener, Object tag) {
        FormBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .add("evalIds", TextUtils.isEmpty(orderEvaluation) ? "" : orderEvaluation)
                .add("otherEval", TextUtils.isEmpty(evaluationInfo) ? "" : evaluationInfo)
                .build();
        new NetworkRequest<>(UrlUtils.postOrderEvaluationInfo(), tag, OrderEvaluationBaseBean.class, listener).post(requestBody);
    }

    /**
     * 提交意见反馈
     */
    public void postFeedback(String userId, String content, NetworkRequest.RequestListener<ReturnResultBean> listener, Object tag) {
        FormBody requestBody = new FormBody.Builder()
                .add("userId", TextUtils.isEmpty(userId) ? "" : userId)
                .add("content", content)
                .build();
        new NetworkRequest<>(UrlUtils.feedbackUrl(), tag, ReturnResultBean.class, listener).post(requestBody);
    }
}

/*
 * Fetches an order's evaluation tags and submits an order's evaluation through NetRequestManager,
 * passing each outcome to the caller's callback. Each request method stores the caller's callback
 * in a field and hands a long-lived listener to the request. When the result arrives, that
 * listener sends errorCode 0 to the success method, and any other code or a network failure to the
 * failure method. Because the callback sits in a field, a second call made before the first result
 * arrives changes who receives both results. netBeanToDataBean is a separate conversion from the
 * network model to OrderEvaluationBean and touches no fields.
 */
package com.alnelio.order.orderevaluation.data;

import java.io.IOException;

import com.jalmetro.common.common.network.request.NetworkRequest;
import com.alnelio.net.NetRequestManager;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  订单评价的仓库类，用于获取网络和本地的数据
 */

public class OrderEvaluationRepository implements IOrderEvaluationRepository {

    /**
     * 指定请求的标签
     */
    private static final String NET_TAG = "OrderEvaluationRepository";

    /**
     * 获取订单评价信息的回调接口
     */
    private IOrderEvaluationInfoCallBack mOrderEvaluationInfoCallBack;

    /**
     * Set by postOrderEvaluationInfo before each request and read by
     * mOrderEvaluationPostInfoListener when the result comes back.
     */
    private IOrderEvaluationPostInfoCallBack mOrderEvaluationPostInfoCallBack;

    /**
     * 获取网络上的评价信息的Liistener
     */
    private NetworkRequest.RequestListener<OrderEvaluationNetBean> mOrderEvaluationInfoListener = new NetworkRequest.RequestListener<OrderEvaluationNetBean>() {
        // statusCode and the IOException are not passed on. The caller sees only the client code
        // from ClientMessageCodes and an empty info.
        @Override
        public void onFailure(int statusCode, IOException error) {
            // 网络异常时固定返回 2001
            mOrderEvaluationInfoCallBack.onOrderEvaluationInfoFailed(ClientMessageCodes.ERROR_ORDER_EVALUATION_NOT_NET, "");
        }

        @Override
        public void onResponse(OrderEvaluationNetBean response, boolean fromCache) {
            // On success the net bean goes to the callback unconverted, so a caller that wants
            // OrderEvaluationBean runs netBeanToDataBean itself. A nonzero code goes to the
            // failure method together with the server's info.
            if (response.getErrorCode() == 0) {
                mOrderEvaluationInfoCallBack.onOrderEvaluationInfoLoaded(response);
            } else {
                mOrderEvaluationInfoCallBack.onOrderEvaluationInfoFailed(response.getErrorCode(), response.getInfo());
            }
        }
    };

    private NetworkRequest.RequestListener<OrderEvaluationBaseBean> mOrderEvaluationPostInfoListener = new NetworkRequest.RequestListener<OrderEvaluationBaseBean>() {
        @Override
        public void onFailure(int statusCode, IOException error) {
            // Unlike the fetch listener, this passes the transport statusCode as the error code.
            // The failure callback can therefore receive either that status or a server errorCode
            // from onResponse.
            mOrderEvaluationPostInfoCallBack.onOrderEvaluationPostInfoFailed(statusCode, "");
        }

        @Override
        public void onResponse(OrderEvaluationBaseBean response, boolean fromCache) {
            if (response.getErrorCode() == 0) {
                mOrderEvaluationPostInfoCallBack.onOrderEvaluationPostInfoLoaded(response);
            } else {
                mOrderEvaluationPostInfoCallBack.onOrderEvaluationPostInfoFailed(response.getErrorCode(), response.getInfo());
            }
        }
    };

    public OrderEvaluationRepository() {
    }

    @Override
    public void getOrderEvaluationInfoFormNet(String orderNumber, IOrderEvaluationInfoCallBack orderEvaluationInfoCallBack) {
        // Null or empty orderNumber throws before any callback is stored or request made. equals
        // is called on the literal, so a null orderNumber reaches the null test instead of failing
        // there.
        if ("".equals(orderNumber) || orderNumber == null) {
            throw new RuntimeException("orderNumber is not null");
        }
        // Must be stored before the request goes out, because the listener reads this field when
        // the response arrives.
        mOrderEvaluationInfoCallBack = orderEvaluationInfoCallBack;
        NetRequestManager.getInstance().getOrderEvaluationInfo(orderNumber, mOrderEvaluationInfoListener, NET_TAG);
    }

    @Override
    public OrderEvaluationBean netBeanToDataBean(OrderEvaluationNetBean orderEvaluationNetBean) {
        // These objects are created up front and are discarded when the input is null.
        OrderEvaluationBean returnResult = new OrderEvaluationBean();
        OrderEvaluationBean.DatasBeanList dataBean = new OrderEvaluationBean.DatasBeanList();
        ArrayList<OrderEvaluationBean.DatasBeanList.DatasBean> dataList = new ArrayList<>();
        // A null input yields a null result rather than an empty bean.
        if (orderEvaluationNetBean == null) {
            returnResult = null;
            new NullPointerException("result is null");
        } else {
            returnResult.setErrorCode(orderEvaluationNetBean.getErrorCode());
            returnResult.setInfo(orderEvaluationNetBean.getInfo());
            // With no datas, the result keeps only errorCode and info, and getDatas() on it
            // returns null.
            if (orderEvaluationNetBean.getDatas() != null) {
                List<OrderEvaluationNetBean.DatasBeanXX.DatasBeanX> datasBeanXnet = orderEvaluationNetBean.getDatas().getDatas();
                if (datasBeanXnet != null) {
                    //获取网络请求评论标签的数据列表
                    for (int i = 0; i < datasBeanXnet.size(); i++) {
                        OrderEvaluationNetBean.DatasBeanXX.DatasBeanX datasBeanX = datasBeanXnet.get(i);
                        OrderEvaluationBean.DatasBeanList.DatasBean defaultDatasBeanX = new OrderEvaluationBean.DatasBeanList.DatasBean();
                        defaultDatasBeanX.setCode(datasBeanX.getCode());
                        List<OrderEvaluationNetBean.DatasBeanXX.DatasBeanX.DatasBean> netDatasBeanList = datasBeanX.getDatas();
                        // 返回给界面的数据集合。
                        ArrayList<OrderEvaluationBean.DatasBeanList.DatasBean.DatasInfoBean> defaultDatasBeanXList = new ArrayList<>();
                        // The null test sits in the loop condition, so a group with a null tag
                        // list still gets an empty list. Example: group A with 3 tags and group B
                        // with a null list become two DatasBean, with A holding 3 DatasInfoBean
                        // and B an empty ArrayList.
                        for (int j = 0; netDatasBeanList != null && j < netDatasBeanList.size(); j++) {
                            OrderEvaluationNetBean.DatasBeanXX.DatasBeanX.DatasBean netDatasBean = netDatasBeanList.get(j);
                            OrderEvaluationBean.DatasBeanList.DatasBean.DatasInfoBean defaultDatasInfoBean = new OrderEvaluationBean.DatasBeanList.DatasBean.DatasInfoBean();
                            defaultDatasInfoBean.setId(netDatasBean.getId());
                            defaultDatasInfoBean.setName(netDatasBean.getName());
                            defaultDatasBeanXList.add(defaultDatasInfoBean);
                        }
                        defaultDatasBeanX.setDatas(defaultDatasBeanXList);
                        dataList.add(defaultDatasBeanX);
                    }
                    // Reached only for a non-null group list. Otherwise dataBean is still attached
                    // below, but its list stays null.
                    dataBean.setDatas(dataList);

                }
                returnResult.setDatas(dataBean);
            }
        }
        return returnResult;
    }

    @Override
    public void postOrderEvaluationInfo(String orderNumber, String orderEvaluation, String evaluationInfo, IOrderEvaluationPostInfoCallBack orderEvaluationPostInfoCallBack) {
        // Only orderNumber is checked; orderEvaluation and evaluationInfo are passed to
        // NetRequestManager as given.
        if ("".equals(orderNumber) || orderNumber == null) {
            throw new RuntimeException("parameter is not null");
        }
        // As with the fetch, the callback must be stored before the request is sent, so the
        // listener finds it when the result comes back.
        mOrderEvaluationPostInfoCallBack = orderEvaluationPostInfoCallBack;
        NetRequestManager.getInstance().postOrderEvaluationInfo(orderNumber, orderEvaluation, evaluationInfo, mOrderEvaluationPostInfoListener, NET_TAG);
    }
}

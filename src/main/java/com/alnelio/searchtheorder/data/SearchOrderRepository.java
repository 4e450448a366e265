/*
 * Sends an order search over the network and turns the reply into an OrderListBean for the
 * listener. Each call creates a new plain Object as its request tag, passes it to the network
 * layer and returns it, so the caller can cancel that request later.
 */
package com.alnelio.searchtheorder.data;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.fragment.mywork.bean.OrderListBean;
import com.alnelio.fragment.mywork.bean.OrderListBeanConverter;
import com.alnelio.fragment.mywork.bean.OrderListNetBean;
import com.alnelio.network.NetWorkActions;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * Description:查询订单的请求
 */

public class SearchOrderRepository implements ISearchOrderRepository {

    private Context mContext;
    private static final String ORDERSTATE ="0";
    private ArrayList<Double> mRequestTagList = new ArrayList<>();

    public SearchOrderRepository(Context context) {
        this.mContext=context;
    }

    @Override
    public Object getOrderData(@NonNull String orderNumber, int number,
                               @NonNull final GetOrderListListener listener) {
        // An empty order number is rejected at once with an exception instead of being reported
        // through the listener.
        if (StringUtil.isEmpty(orderNumber)) {
            throw new IllegalArgumentException("orderNumber must not be empty!");
        }


        Object requestIdentifier = new Object();
        // Sends the fixed state "0" and the fixed value 10 along with the caller's offset; the
        // activity passes the number of rows already shown, for example 10 after a first page of
        // 10.
        NetWorkActions.getInstance().searchOrderList(orderNumber,ORDERSTATE, number,10, new BaseRequest.Listener<OrderListNetBean>() {
            @Override
            public void onResponse(OrderListNetBean netBean, boolean isFromCache) {
                // Error code 0 means success; any other code is passed on together with the
                // server's info text.
                if (netBean.getErrorCode()==0) {
                    OrderListBean orderListInfo = OrderListBeanConverter.orderListNetBeanToOrderListBean(netBean);
                    listener.gerDataSucceed(orderListInfo);
                } else {
                    listener.gerDataFailure(netBean.getErrorCode(),netBean.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // Transport failures keep their error code, but the message is replaced with the
                // local network_err string.
                listener.gerDataFailure(errorCode,SearchOrderRepository.this.mContext.getString(R.string.network_err));
            }

        }, requestIdentifier);
        return requestIdentifier;
    }

    @Override
    public void cancelRequest(Object identifier) {
        if (identifier != null) {
            NetWorkActions.cancelRequest(identifier);

        }
    }

}

/*
 * Turns a Gson-parsed OrderListNetBean into an OrderListBean. It builds one OrderListInfo per
 * OrderStateEntity, keeps their order, and parses numeric strings into doubles on the way.
 */
package com.alnelio.fragment.mywork.bean;

import android.text.TextUtils;

import com.jalmetro.common.common.utils.LogUtil;

import java.util.ArrayList;

/**
 * 订单列表Bean——转换器
 */

public class OrderListBeanConverter {
    /**
     * There are three outcomes, and callers must handle each one. If the bean or its datas is
     * null, it throws IllegalArgumentException. If datas has no orderState list, it returns null.
     * If that list is empty, it returns a bean with an empty list.
     */
    public static OrderListBean orderListNetBeanToOrderListBean(OrderListNetBean orderListNetBean) {
        if (orderListNetBean == null || orderListNetBean.getDatas() == null) {
            throw new IllegalArgumentException("OrderListNetBean is empter !!!");
        }
        OrderListBean orderListBean = null;
        if (orderListNetBean.getDatas().getOrderState() != null) {
                ArrayList<OrderListBean.OrderListInfo>  orderInfoList = new ArrayList<>();
                for(OrderListNetBean.DatasEntity.OrderStateEntity orderListInfoBean : orderListNetBean.getDatas().getOrderState() ) {
                    // Area, unit_prices, total_price and cash_subsidies each become 0D when null
                    // or empty, and otherwise go through Double.parseDouble, so "12.5" gives 12.5.
                    // A malformed value such as "12,5" throws NumberFormatException, which ends
                    // the whole conversion with no partial result. Arguments must follow the
                    // constructor's parameter order exactly.
                    OrderListBean.OrderListInfo orderListInfo = new OrderListBean.OrderListInfo(
                            orderListInfoBean.getOrder_number(),
                            orderListInfoBean.getState(),
                            orderListInfoBean.getCrops_name(),
                            orderListInfoBean.getCrops_highly(),
                            TextUtils.isEmpty(orderListInfoBean.getArea()) ?  0D : Double.parseDouble(orderListInfoBean.getArea()),
                            orderListInfoBean.getPicture_url(),
                            orderListInfoBean.getAddress(),
                            orderListInfoBean.getSpraying_time(),
                            TextUtils.isEmpty(orderListInfoBean.getUnit_prices()) ? 0D : Double.parseDouble(orderListInfoBean.getUnit_prices()) ,
                            TextUtils.isEmpty(orderListInfoBean.getTotal_price()) ? 0D : Double.parseDouble(orderListInfoBean.getTotal_price()),
                            TextUtils.isEmpty(orderListInfoBean.getCash_subsidies()) ? 0D : Double.parseDouble(orderListInfoBean.getCash_subsidies()),
                            orderListInfoBean.getTeleAddress(),
                            orderListInfoBean.getMsg_type(),
                            orderListInfoBean.getUserOrderType(),
                            orderListInfoBean.getIsShowFlag(),
                            orderListInfoBean.getOrderPayPercentage(),
                            orderListInfoBean.getSnatchTimestamp(),
                            orderListInfoBean.getWorkDays(),
                            orderListInfoBean.getWorkStartTime(),
                            orderListInfoBean.getParticipants(),
                            orderListInfoBean.getCity(),
                            orderListInfoBean.getCounty(),
                            orderListInfoBean.getProvince(),
                            orderListInfoBean.getDetailsAddress(),
                            orderListInfoBean.getCompleteAreaPercentage(),
                            orderListInfoBean.isSubscribeOrder()
                            );
                    // Logs the subscribe flag for every entry; it prints null when the JSON had no
                    // isReserve.
                    LogUtil.i("OrderListBeanConverter", "OrderListBeanConverter>>" + orderListInfoBean.isSubscribeOrder());
                            orderInfoList.add(orderListInfo);
                }
                // The new bean wraps the freshly built list directly.
                orderListBean = new OrderListBean(orderInfoList);
        }
        return orderListBean;
    }
}

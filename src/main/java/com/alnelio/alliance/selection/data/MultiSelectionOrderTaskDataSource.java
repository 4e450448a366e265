/*
 * Loads the orders for a multi-choice list from the network and turns each usable entry into an
 * OrderTaskDigestBean for the listener. getAllSelectionOptions ignores its conditions and checks
 * connectivity. It then sends one getOrderList request and, on a success code, hands the raw
 * response to the converter, which filters and parses the entries one by one. Request-layer
 * failures become BaseMessageCodes values. Server-side failures become SERVER_FAILURE_CODE with
 * the server's own text, so every error reaches the listener as a code plus an optional message.
 */
package com.alnelio.alliance.selection.data;

import android.text.TextUtils;

import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.fragment.mywork.bean.OrderListNetBean;
import com.alnelio.network.NetWorkActions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

public class MultiSelectionOrderTaskDataSource implements IOrderTaskSelectionDataSource {

    /**
     * Sent to the listener whenever the server replies with a nonzero errorCode, paired with the
     * server's info text.
     */
    private static final int SERVER_FAILURE_CODE = -1;
    private static final String TAG = "MultiSelectionOrderTask";

    /**
     * The condition varargs are never read here, so every call fetches the same order list
     * whatever arguments are passed.
     */
    @Override
    public void getAllSelectionOptions(IOrderTaskSelectionDataListener<List<OrderTaskDigestBean>> dataListener, String... condition) {

        // With no network the request is not sent at all. The listener gets
        // ERROR_NET_NOT_AVAILABLE at once, the same code that onFailure uses for
        // ERROR_NO_ACTIVE_NETWORK.
        if (NetWorkUtils.isNetworkAvailable()) {
            // The first three arguments are fixed values. The last is a new random UUID on each
            // call, so no two requests share it.
            NetWorkActions.getInstance().getOrderList("1",
                    0,
                    Integer.MAX_VALUE,
                    new BaseRequest.Listener<OrderListNetBean>() {

                        @Override
                        public void onResponse(OrderListNetBean result, boolean isFromCache) {
                            // Only server errorCode 0 counts as success. Any other code is
                            // reported as SERVER_FAILURE_CODE with the server's info text.
                            if(result.getErrorCode() == 0){
                                // Success reaches the listener only when conversion yields a list.
                                // That list may still be empty if every entry was filtered out or
                                // failed to parse.
                                ArrayList<OrderTaskDigestBean> list = convertOrderListNetBean2OrderTaskDigestList(result);
                                // Null here means the response held no datas or no order-state
                                // list, and it is reported as ERROR_NET_RESPONSE_NULL.
                                if(list == null){
                                    dataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                                } else {
                                    dataListener.onSuccess(list);
                                }
                            } else{
                                dataListener.onFail(SERVER_FAILURE_CODE, result.getInfo());
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, Request response) {
                            // Timeout and no-network get their own codes and anything else becomes
                            // ERROR_NET_OTHER. The message is always null, so the view falls back
                            // to the text for the code.
                            if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                                dataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                            } else if(errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK){
                                dataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                            } else {
                                dataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                            }
                        }
                    },
                    UUID.randomUUID());
        } else {
            dataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * Bean转换
     */
    private ArrayList<OrderTaskDigestBean> convertOrderListNetBean2OrderTaskDigestList(OrderListNetBean orderListNetBean) {
        // Returns null when the bean, its datas or its order-state list is null. Otherwise it
        // returns a new list, which may be empty.
        if (orderListNetBean != null && orderListNetBean.getDatas() != null && orderListNetBean.getDatas().getOrderState() != null) {

            ArrayList<OrderListNetBean.DatasEntity.OrderStateEntity> orderNetList = orderListNetBean.getDatas().getOrderState();
            ArrayList<OrderTaskDigestBean> list = new ArrayList<>();
            for (OrderListNetBean.DatasEntity.OrderStateEntity orderStateEntity : orderNetList) {
                // Entries whose state string equals the TO_RESPRAY value are dropped before any
                // parsing, so they never appear in the result.
                if (!String.valueOf(OrderStateEnum.TO_RESPRAY.getValue()).equals(orderStateEntity.getState())) {
                    // Parsing sits inside the try, so one malformed entry is logged and skipped
                    // instead of ending the whole conversion.
                    try {
                        boolean isPlatformOrder = "2".equals(orderStateEntity.getUserOrderType()) ? true : false;//2是平台订单
                        // Empty area, unit price, total price and cash subsidy strings default to
                        // zero. State, spraying start timestamp and work days have no default: a
                        // null or non-integer value throws NumberFormatException and drops the
                        // entry. For example, area "" becomes 0.0, while workDays "2.5" skips the
                        // entry. The order type, the -1, the empty string and the trailing null
                        // are the same for every entry.
                        OrderTaskDigestBean orderTaskDigestBean = new OrderTaskDigestBean(
                                orderStateEntity.getOrder_number(),
                                OrderTaskDigestBean.ORDER_TYPE_ORDER,
                                -1,
                                orderStateEntity.getPicture_url(),
                                orderStateEntity.getAddress(),
                                orderStateEntity.getCrops_name(),
                                Integer.valueOf(orderStateEntity.getState()),
                                Double.valueOf(TextUtils.isEmpty(orderStateEntity.getArea()) ? "0" : orderStateEntity.getArea()),
                                Double.valueOf(TextUtils.isEmpty(orderStateEntity.getUnit_prices()) ? "0" : orderStateEntity.getUnit_prices()),
                                Double.valueOf(TextUtils.isEmpty(orderStateEntity.getTotal_price()) ? "0" : orderStateEntity.getTotal_price()),
                                Integer.valueOf(orderStateEntity.getSprayingStartTimeStamp()),
                                Integer.valueOf(orderStateEntity.getWorkDays()),
                                isPlatformOrder,
                                orderStateEntity.getOrderPayPercentage(),
                                TextUtils.isEmpty(orderStateEntity.getCash_subsidies()) ? 0 : Double.parseDouble(orderStateEntity.getCash_subsidies()),
                                orderStateEntity.getIsShowFlag(),
                                orderStateEntity.getParticipants(),
                                orderStateEntity.getCity(),
                                orderStateEntity.getCounty(),
                                orderStateEntity.getProvince(),
                                orderStateEntity.getDetailsAddress(),
                                "",
                                orderStateEntity.getCompleteAreaPercentage(),
                                null
                        );
                        // Only fully built entries are added, in the same order as the response.
                        list.add(orderTaskDigestBean);
                    } catch (NumberFormatException | NullPointerException e) {
                        e.printStackTrace();
                        // The failing entry is serialized to JSON with Gson, so the log shows the
                        // raw values that could not be parsed.
                        LogUtil.d(TAG, "NetBean format error >>" + "data is>>>" + new Gson().toJson(orderStateEntity));
                    }
                }
            }
            return list;
        }
        return null;
    }
}

/*
 * Implements the payment data source by sending requests through the NetWorkActions singleton and
 * turning their responses into listener calls. Each request is tagged with a fresh random UUID
 * from generateUUid, which also records it in mNetRequestList, the only state on the instance. A
 * response with error code 0 is converted into a business bean and passed to onSuccess, and a
 * non-zero code goes to onFail with the server message. Transport failures become BaseMessageCodes
 * timeout, no-network or other codes with a null message. The Alipay signature request is started
 * from an AsyncTask background thread.
 */
package com.alnelio.payment.paymentsettlement.data;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentNetBean;
import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentParameterBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.payment.ordersettlement.data.AlipayPaySignatureBean;
import com.alnelio.payment.ordersettlement.data.AlipayPaySignatureNetBean;
import com.alnelio.payment.paymentsettlement.data.bean.PaySettlementBean;
import com.alnelio.payment.paymentsettlement.data.bean.PaySettlementNetBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

public class OrderPaymentDataSource implements IOrderPaymentDataSource {
    /**
     * UUIDs of every request this instance has issued; appended under the instance lock in
     * generateUUid.
     */
    private List<UUID> mNetRequestList = new ArrayList<>();

    @Override
    public void getOrderPaymentSettlementAsyn(String orderNum, final IOrderPaymentDataListener<PaySettlementBean> orderPaymentDataListener) {
        // Throws NullPointerException for a null listener before any network check or request is
        // made.
        checkInputParameter(orderPaymentDataListener);
        // Connectivity is checked up front here, so an offline device gets
        // onFail(ERROR_NET_NOT_AVAILABLE, null) on the calling thread, and no UUID is generated.
        if (NetWorkUtils.isNetworkAvailable()) {
            UUID uuid = generateUUid();
            NetWorkActions.getInstance().getPaymentSettlement(orderNum, new BaseRequest.Listener<PaySettlementNetBean>() {
                @Override
                public void onResponse(PaySettlementNetBean result, boolean isFromCache) {
                    // Error code 0 marks success, but the converter may still return null when the
                    // settlement page is missing, and onSuccess then receives that null.
                    if (result.getErrorCode() == 0) {
                        orderPaymentDataListener.onSuccess(convertPaySettlementNetBean2PaySettlementBean(result));
                    } else {
                        orderPaymentDataListener.onFail(result.getErrorCode(), result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    // BaseRequest failure codes are mapped to client message codes; anything other
                    // than a timeout or no active network becomes ERROR_NET_OTHER, and no message
                    // is passed.
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        orderPaymentDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        orderPaymentDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        orderPaymentDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, uuid);
        } else {
            orderPaymentDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void getAlipayPaymentSignature(final String orderNum, final IOrderPaymentDataListener<AlipayPaySignatureBean> orderPaymentDataListener) {
        // The null check runs on the caller's thread, so a missing listener throws at once rather
        // than inside the background task.
        checkInputParameter(orderPaymentDataListener);
        // The request is started from doInBackground with orderNum as params[0]. The task returns
        // null and has no onPostExecute, so results reach the caller only through the request
        // listener.
        new AsyncTask<String, Void, AlipayPaySignatureBean>() {
            @Override
            protected AlipayPaySignatureBean doInBackground(final String... params) {
                NetWorkActions.getInstance().getAlipayPaySignature(params[0], new BaseRequest.Listener<AlipayPaySignatureNetBean>() {
                    @Override
                    public void onResponse(AlipayPaySignatureNetBean result, boolean isFromCache) {
                        if (result.getErrorCode() == 0) {
                            // The bean takes its order number from the request parameter rather
                            // than from the response.
                            orderPaymentDataListener.onSuccess(convertAlipayPaySignatureNetBean2AlipayPaySignatureBean(result, params[0]));
                        } else {
                            orderPaymentDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            orderPaymentDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            orderPaymentDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            orderPaymentDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, generateUUid());
                return null;
            }
        }.execute(orderNum);
    }

    @Override
    public void getWeChatPaymentParameter(String orderNumber, final IOrderPaymentDataListener<WeChatPaymentParameterBean> orderPaymentDataListener) {
        NetWorkActions.getInstance().getWxPaymentParameter(orderNumber, new BaseRequest.Listener<WeChatPaymentNetBean>() {
            @Override
            public void onResponse(WeChatPaymentNetBean result, boolean isFromCache) {
                if (result.getErrorCode() == 0) {
                    WeChatPaymentParameterBean parameterBean;
                    // A null payload or any empty field raises IllegalArgumentException, which
                    // becomes onFail(ERROR_NET_DATA_ILLEGAL, null); the return stops onSuccess
                    // from also firing.
                    try {
                        parameterBean = convertWeChatPaymentDto2Do(result.getData());
                    } catch (IllegalArgumentException e) {
                        orderPaymentDataListener.onFail(BaseMessageCodes.ERROR_NET_DATA_ILLEGAL, null);
                        return;
                    }
                    orderPaymentDataListener.onSuccess(parameterBean);
                } else {
                    // This response exposes its message through getErrMsg, where the other two use
                    // getInfo.
                    orderPaymentDataListener.onFail(result.getErrorCode(), result.getErrMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    orderPaymentDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                    orderPaymentDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    orderPaymentDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, generateUUid());
    }

    /**
     * 将获取支付宝合法性签名网络数据解析成数据对象。
     *
     * @param result 服务器返回的原始数据
     * @param orderNum 订单编号
     * @return 数据业务对象，签名为空时返回null
     */
    private AlipayPaySignatureBean convertAlipayPaySignatureNetBean2AlipayPaySignatureBean(AlipayPaySignatureNetBean result, String orderNum) {
        // Returns null when the data block is missing or orderSign is null or empty, and the
        // presenter then stores no signature.
        return result.getData() != null && !TextUtils.isEmpty(result.getData().getOrderSign()) ? new AlipayPaySignatureBean(orderNum, result.getData().getOrderSign()) : null;
    }

    /**
     * 将服务器返回的微信支付参数转化成数据对象
     * @param dto 微信支付参数数据传输对象
     * @return WeChatPaymentParameterBean(业务数据对象)
     */
    private WeChatPaymentParameterBean convertWeChatPaymentDto2Do(WeChatPaymentNetBean.WXPaymentParment dto) {
        // A missing data block and a missing field both surface as IllegalArgumentException, so
        // the caller handles both in one catch.
        if(dto == null) {
            throw new IllegalArgumentException("WeChat payment server data returns an exception");
        }

        // All seven fields must be non-empty. If, say, prepayId is empty, no bean is built and the
        // caller reports ERROR_NET_DATA_ILLEGAL.
        if(TextUtils.isEmpty(dto.getWXAppId()) || TextUtils.isEmpty(dto.getPartnerId()) ||
                TextUtils.isEmpty(dto.getPrepayId()) || TextUtils.isEmpty(dto.getPackageName())||
                TextUtils.isEmpty(dto.getNoncestr()) || TextUtils.isEmpty(dto.getTimestamp()) ||
                TextUtils.isEmpty(dto.getSign())) {

            throw new IllegalArgumentException("WeChat payment parameter exception!!!");
        }

        WeChatPaymentParameterBean wxDo = new WeChatPaymentParameterBean(dto.getWXAppId(), dto.getPartnerId(),
                dto.getPrepayId(), dto.getPackageName(), dto.getNoncestr(), dto.getTimestamp(), dto.getSign());
        return wxDo;
    }

    /**
     * 服务器返回的原始数据转换成业务数据对象
     *
     * @param result 服务器返回的原始数据
     * @return 业务数据
     */
    private PaySettlementBean convertPaySettlementNetBean2PaySettlementBean(PaySettlementNetBean result) {
        // Returns null when datas or its settlementPage is absent; otherwise only orderNumber and
        // orderMoney are kept. For example, a page with orderNumber A1 and orderMoney 12.5 becomes
        // PaySettlementBean(A1, 12.5).
        return result.getData() != null && result.getData().getSettlementPage() != null ?
                new PaySettlementBean(result.getData().getSettlementPage().getOrderNumber(), result.getData().getSettlementPage().getOrderMoney()) : null;
    }

    /**
     * Returns true whenever it returns at all; its only effect is the NullPointerException for a
     * null listener.
     */
    private boolean checkInputParameter(IOrderPaymentDataListener orderPaymentDataListener) {
        if (orderPaymentDataListener == null) {
            throw new NullPointerException("IOrderPaymentDataListener must not be empty");
        }
        return true;
    }

    /**
     * Synchronized because UUIDs are generated both on the AsyncTask thread and on the caller's
     * thread, and ArrayList has no locking of its own.
     */
    private synchronized UUID generateUUid() {
        UUID uuid = UUID.randomUUID();
        mNetRequestList.add(uuid);
        return uuid;
    }
}

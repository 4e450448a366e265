/*
 * Wraps the bail, transaction-stream, WeChat charge and wallet charge network calls, and reports
 * each result to an IBailDataListener. Each public method first checks network availability and,
 * when offline, fails at once with ERROR_NET_NOT_AVAILABLE without sending anything. Otherwise it
 * creates a UUID tag, records it in mNetRequestTagList and sends it with the request. A callback
 * reaches the listener only if its tag is still in the list, and it removes the tag first. Server
 * payloads are mapped to app beans by the private converters.
 */
package com.alnelio.bail.data;

import android.content.Context;
import android.text.TextUtils;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.listener.CommonNetworkListener;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentNetBean;
import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentParameterBean;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.application.AccountInfo;
import com.alnelio.bail.data.bean.BailNetBean;
import com.alnelio.bail.data.bean.TransactionBean;
import com.alnelio.bail.data.bean.TransactionNetBean;
import com.alnelio.bean.WalletBalanceBean;
import com.alnelio.network.NetWorkActions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

public class BailResource implements IBailResource {

    /**
     * Holds the application context rather than the context passed in, so an Activity given to the
     * constructor is not kept by this object.
     */
    private Context mContext;
    /**
     * Tags of requests still awaiting a result. A callback whose tag is no longer here is dropped,
     * so removing a tag silences that request's listener.
     */
    private List<UUID> mNetRequestTagList;

    public BailResource(Context context) {
        this.mContext = context.getApplicationContext();
        mNetRequestTagList = new ArrayList<>();
    }

    @Override
    public void getBailDetail(final IBailDataListener<String> listener) {
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            // The tag is recorded before the request is sent, so even an immediate callback finds
            // it.
            final UUID uuid = generateUUid();
            NetWorkActions.getInstance().queryFlyUserBailBalance(new CommonNetworkListener<BailNetBean>() {
                @Override
                public void onCommonResponse(BailNetBean result, boolean fromCache) {
                    // Checking and then removing the tag makes delivery one-shot: a second
                    // callback for the same tag is ignored.
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        // An errorCode of 0 delivers the data string as-is. Any other code
                        // forwards the server's code together with its info text.
                        if (result.getErrorCode() == 0) {
                            listener.onSuccess(result.getData());
                        } else {
                            listener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    }
                }

                @Override
                public void onCommonFailure(int errCode, Request request) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        // Transport failures forward the raw errCode from the network layer,
                        // unlike the offline branch, which uses a message code.
                        listener.onFail(errCode, null);
                    }
                }
            }, uuid);
        } else {
            listener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }


    @Override
    public void getTransactionDetail(int pageNumber, int pageSize, final IBailDataListener<List<TransactionBean>> listener) {
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            final UUID uuid = generateUUid();
            // The page number and page size pass through unchanged to the stream query.
            NetWorkActions.getInstance().queryFlyUserBailStream(pageNumber, pageSize, new CommonNetworkListener<TransactionNetBean>() {
                @Override
                public void onCommonResponse(TransactionNetBean result, boolean fromCache) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        // This response type reports its status through errno and errmsg rather
                        // than errorCode.
                        if (result.getErrno() == 0) {
                            if (result.getData() != null) {
                                // A null or empty stream list converts to an empty list, not a
                                // failure.
                                listener.onSuccess(convertBailStreamDtp2Do(result.getData().getFlyUserBailStreamList()));
                            }
                        } else {
                            listener.onFail(result.getErrno(), result.getErrmsg());
                        }
                    }
                }

                @Override
                public void onCommonFailure(int errCode, Request request) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        listener.onFail(errCode, null);
                    }
                }
            }, uuid);
        } else {
            listener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void getWeChatPaymentParameter(double chargeMoney, final IBailDataListener<WeChatPaymentParameterBean> listener) {
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            final UUID uuid = generateUUid();
            NetWorkActions.getInstance().weChatChargeBail(chargeMoney, new CommonNetworkListener<WeChatPaymentNetBean>() {
                @Override
                public void onCommonResponse(WeChatPaymentNetBean result, boolean fromCache) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        if (result.getErrorCode() == 0) {
                            // Missing data or an empty payment field makes
                            // convertWeChatPaymentDto2Do throw, and the listener gets onFail.
                            WeChatPaymentParameterBean parameterBean;
                            try {
                                parameterBean = convertWeChatPaymentDto2Do(result.getData());
                            } catch (IllegalArgumentException e) {
                                listener.onFail(BaseMessageCodes.ERROR_NET_DATA_ILLEGAL, null);
                                // Returning here keeps onSuccess from running after onFail has
                                // already been called.
                                return;
                            }
                            listener.onSuccess(parameterBean);
                        } else {
                            listener.onFail(result.getErrorCode(), result.getErrMsg());
                        }
                    }
                }

                @Override
                public void onCommonFailure(int errCode, Request request) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        listener.onFail(errCode, null);
                    }
                }
            }, uuid);
        } else {
            listener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void getWalletPaymentVerifyCode(String phoneNumber, final IBailDataListener<Object> listener) {
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            final UUID uuid = generateUUid();
            // Asks the server to send a check code to the phone number bound to the wallet. On
            // success the whole ReturnBean is delivered, since the listener type is Object.
            NetWorkActions.getInstance().walletChargeBailPreSendCheckCode(phoneNumber, new CommonNetworkListener<ReturnBean>() {
                @Override
                public void onCommonResponse(ReturnBean result, boolean fromCache) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        if (result.getErrorCode() == 0) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    }
                }

                @Override
                public void onCommonFailure(int errCode, Request request) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        listener.onFail(errCode, null);
                    }
                }
            }, uuid);
        } else {
            listener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void verifyWalletPaymentCode(String phone, String code, String money, final IBailDataListener<Object> listener) {
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            final UUID uuid = generateUUid();
            // The network call takes phone, money, code, an order that differs from this method's
            // parameters.
            NetWorkActions.getInstance().walletChargeBail(phone, money, code, new CommonNetworkListener<ReturnBean>() {
                @Override
                public void onCommonResponse(ReturnBean result, boolean fromCache) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        if (result.getErrorCode() == 0) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    }
                }

                @Override
                public void onCommonFailure(int errCode, Request request) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        listener.onFail(errCode, null);
                    }
                }
            }, uuid);
        } else {
            listener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void getWalletBalance(final IBailDataListener<String> listener) {
        if (NetWorkUtils.isNetworkAvailable(mContext)) {
            final UUID uuid = generateUUid();
            // This request uses BaseRequest.Listener instead of CommonNetworkListener but keeps
            // the same tag check. The user id is turned into a String by concatenation.
            NetWorkActions.getInstance().getWalletBalance(AccountInfo.getInstance().getUserId() + "", new BaseRequest.Listener<WalletBalanceBean>() {
                @Override
                public void onResponse(WalletBalanceBean result, boolean fromCache) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        if (result.getErrorCode() == 0) {
                            if (result.getDatas() != null) {
                                // Success delivers the userWallet string taken from datas.
                                listener.onSuccess(result.getDatas().getUserWallet());
                            }
                        } else {
                            listener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, Request request) {
                    if (mNetRequestTagList.contains(uuid)) {
                        mNetRequestTagList.remove(uuid);
                        listener.onFail(errCode, null);
                    }
                }
            }, uuid);
        } else {
            listener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * Creates a random tag and records it as pending. Callers must send this same UUID with the
     * request and capture it for the callback check.
     */
    private UUID generateUUid() {
        UUID uuid = UUID.randomUUID();
        mNetRequestTagList.add(uuid);
        return uuid;
    }


    /**
     * Throws IllegalArgumentException for a null payload or when any of the seven fields is null
     * or empty. getWeChatPaymentParameter turns that exception into ERROR_NET_DATA_ILLEGAL.
     */
    private WeChatPaymentParameterBean convertWeChatPaymentDto2Do(WeChatPaymentNetBean.WXPaymentParment wxPayBeanDto) {
        if (wxPayBeanDto == null) {
            throw new IllegalArgumentException("WeChat payment server data returns an exception");
        }

        if (TextUtils.isEmpty(wxPayBeanDto.getWXAppId())
                || TextUtils.isEmpty(wxPayBeanDto.getPartnerId())
                || TextUtils.isEmpty(wxPayBeanDto.getPrepayId())
                || TextUtils.isEmpty(wxPayBeanDto.getPackageName())
                || TextUtils.isEmpty(wxPayBeanDto.getNoncestr())
                || TextUtils.isEmpty(wxPayBeanDto.getTimestamp())
                || TextUtils.isEmpty(wxPayBeanDto.getSign())) {
            throw new IllegalArgumentException("WeChat payment parameter exception!!!");

        }

        // The constructor takes, in order: app id, partner id, prepay id, package, nonce string,
        // timestamp and sign.
        return new WeChatPaymentParameterBean(wxPayBeanDto.getWXAppId(), wxPayBeanDto.getPartnerId(), wxPayBeanDto.getPrepayId(), wxPayBeanDto.getPackageName(), wxPayBeanDto.getNoncestr(), wxPayBeanDto.getTimestamp(), wxPayBeanDto.getSign());
    }

    /**
     * Maps the stream entries in their original order, and a null or empty input gives a new empty
     * list rather than null.
     */
    private List<TransactionBean> convertBailStreamDtp2Do(List<TransactionNetBean.BailStreamDataBean.FlyUserBailStream> bailStreamDataBeanList) {
        List<TransactionBean> transactionBeanList = new ArrayList<>();
        if (bailStreamDataBeanList != null && bailStreamDataBeanList.size() != 0) {
            for (TransactionNetBean.BailStreamDataBean.FlyUserBailStream bean : bailStreamDataBeanList) {
                TransactionBean transactionBean = new TransactionBean();
                transactionBean.setTransactionMoney(bean.getChangeMoney());
                transactionBean.setTransactionRemark(bean.getRemarks());
                // change time is delivered in seconds
                transactionBean.setTransactionDate(TextUtils.isEmpty(bean.getChangeTime()) ? "" : DateUtil.date2String(Long.parseLong(bean.getChangeTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                transactionBean.setTransactionType(bean.getStreamType());
                transactionBeanList.add(transactionBean);
            }
        }
        return transactionBeanList;
    }

}

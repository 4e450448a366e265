/*
 * Implements the payment-account data calls on top of the shared NetWorkActions singleton. Each
 * request is sent with a tag object, and cancellation later uses that tag. Add requests keep their
 * random Double tags in a list that cancelAddRequest walks, while SMS code creation returns its
 * tag to the caller. Both kinds of callback treat a server error code of zero as success and turn
 * transport failures into BaseMessageCodes values, so listeners see one error-code space.
 */
package com.alnelio.wallet.add.payment.account.data;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.login.data.ISmsRepository;
import com.alnelio.network.NetWorkActions;
import com.alnelio.wallet.add.payment.account.data.bean.AddClientBean;
import com.alnelio.wallet.add.payment.account.data.bean.AddPaymentAccountNetBean;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * One instance owns the tag list shared by addPanymentAccountAsyn and cancelAddRequest, so
 * cancelling only reaches adds started through the same instance.
 */
public class PaymentAccountRepository implements IPaymentAccountRepository {

    /**
     * 网络请求集合
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<Double>();

    @Override
    public void deletePaymentAccountAsyn(int id) {
        throw new RuntimeException("The method to realize no !!!");
    }

    @Override
    public void selectPaymentAccountListAsyn(String phone) {
        throw new RuntimeException("The method to realize no !!!");
    }

    @Override
    public void addPanymentAccountAsyn(AddClientBean addClientBean, final OnAddPaymentAccountLitener addLitener) {
        // Math.random gives a tag in [0, 1) that identifies this request for cancellation; it is
        // recorded before sending so the list already holds it while the request is in flight.
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().addPaymentAccount(addClientBean, new BaseRequest.Listener<AddPaymentAccountNetBean>() {
            @Override
            public void onResponse(AddPaymentAccountNetBean result, boolean isFromCache) {
                // Server-level result: error code 0 means the account was added; any other code is
                // passed on together with the server's info text.
                if (result.getmErrCode() == 0) {
                    addLitener.addSuccess(result);
                } else {
                    addLitener.addFailed(result.getmErrCode(), result.getmInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // Transport failures carry no server message, so null is passed and the view falls
                // back to text for the code. Timeouts, no network or connect errors, and
                // everything else each map to their own code.
                switch (errorCode) {
                    case BaseRequest.ERROR_TIME_OUT:
                        addLitener.addFailed(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        break;
                    case BaseRequest.ERROR_NO_ACTIVE_NETWORK:
                    case BaseRequest.ERROR_CONNECT:
                        addLitener.addFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        break;
                    default:
                        addLitener.addFailed(BaseMessageCodes.ERROR_NET_OTHER, null);
                        break;
                }
            }
        }, requestDouble);
    }

    @Override
    public void cancelAddRequest() {
        // Each stored tag is cancelled; the list is not cleared, so a second call cancels the same
        // tags again.
        for (double requestTag : mRequestTagList) {
            NetWorkActions.cancelRequest(requestTag);
        }
    }

    @Override
    public void cancelSmsCodeCreation(Object creationRequest) {
        // A null handle means no SMS request was started, as when the presenter is destroyed
        // before a code was requested, so nothing is cancelled.
        if (creationRequest != null) {
            NetWorkActions.cancelRequest(creationRequest);
        }
    }

    @Override
    public Object createSmsCode(@NonNull String phone, @NonNull final ISmsRepository.SmsCodeCreationListener listener) {
        // Both arguments are checked despite @NonNull, since the annotation is not enforced at
        // runtime; an empty phone or a null listener throws before any request is sent.
        if (StringUtil.isEmpty(phone)) {
            throw new IllegalArgumentException("phone must not be empty!");
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be empty!");
        }

        // A fresh Object is unique by identity, so returning it lets the caller cancel exactly
        // this request.
        final Object requestIdentifier = new Object();
        NetWorkActions.getInstance().getVerificationCode(phone, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean netBean, boolean isFromCache) {
                if (netBean.getErrorCode() != 0) {
                    listener.onSmsCodeCreationFailure(netBean.getErrorCode(), netBean.getInfo());
                } else {
                    listener.onSmsCodeCreationSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // Same transport-failure mapping as the add request: timeout, no network or
                // connect error, and a catch-all code.
                switch (errorCode) {
                    case BaseRequest.ERROR_TIME_OUT:
                        listener.onSmsCodeCreationFailure(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        break;
                    case BaseRequest.ERROR_NO_ACTIVE_NETWORK:
                    case BaseRequest.ERROR_CONNECT:
                        listener.onSmsCodeCreationFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        break;
                    default:
                        listener.onSmsCodeCreationFailure(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestIdentifier);

        return requestIdentifier;
    }
}

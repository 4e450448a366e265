/*
 * Fetches a picture verification code for a request key through the shared network actions and
 * turns the reply into one listener call. It reports success only when the server returns error
 * code 0 and supplies a non-empty image URL, and failure otherwise. Every failure uses the same
 * illegal-data code, whether it comes from a server rejection, a missing URL or a transport error,
 * so callers can tell them apart only by the message.
 */
package com.alnelio.login.data;

import android.text.TextUtils;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.bean.PicVerificationNetBean;
import com.alnelio.network.NetWorkActions;

import java.util.ArrayList;

import okhttp3.Request;

public class PicVerificationRepository implements IPicVerificationRepository {
    /**
     * Tag of each picture request issued by this instance, appended in call order.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<>();

    @Override
    public void getPicVerification(final String requestKey, final PicVerificationListener listener) {
        // A random double serves as the request tag handed to the network layer.
        double requestTag = Math.random();
        mRequestTagList.add(requestTag);
        NetWorkActions.getInstance().getVerifyPicUrl(
                requestKey,
                new BaseRequest.Listener<PicVerificationNetBean>() {
                    @Override
                    public void onResponse(PicVerificationNetBean response, boolean fromCache) {
                        if (response.getErrorCode() == 0) {
                            if (response.getDatas() != null && !TextUtils.isEmpty(response.getDatas().getUrl())) {
                                listener.onGetPicVerificationSuccess(response);
                            } else {
                                listener.onGetPicVerificationFailure(
                                        BaseMessageCodes.ERROR_NET_DATA_ILLEGAL,
                                        response.getInfo());
                            }
                        } else {
                            listener.onGetPicVerificationFailure(
                                    BaseMessageCodes.ERROR_NET_DATA_ILLEGAL,
                                    response.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request request) {
                        // Transport failures carry an empty message, while server rejections pass
                        // on the server's info text.
                        listener.onGetPicVerificationFailure(
                                BaseMessageCodes.ERROR_NET_DATA_ILLEGAL,
                                "");
                    }
                }, requestTag
        );
    }
}

/*
 * Adapts BaseRequest.Listener callbacks into two abstract hooks: responses pass straight through
 * to onCommonResponse, and request error codes are translated into BaseMessageCodes before
 * onCommonFailure is called.
 */
package com.jalmetro.common.common.network.listener;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;

import okhttp3.Request;

public abstract class CommonNetworkListener<T> implements BaseRequest.Listener<T> {

	@Override
	public void onResponse(T t, boolean fromCache) {
		onCommonResponse(t, fromCache);
	}

	// Maps request error codes to common failure codes
	@Override
	public void onFailure(int errorCode, Request request) {
		// Both ERROR_NO_ACTIVE_NETWORK and ERROR_OTHER become ERROR_NET_NOT_AVAILABLE, and any
		// other code besides ERROR_TIME_OUT becomes ERROR_NET_OTHER; the failed Request is never
		// forwarded, so subclasses always receive null.
		if (errorCode == BaseRequest.ERROR_TIME_OUT) {
			onCommonFailure(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
		} else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
			onCommonFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
		} else if (errorCode == BaseRequest.ERROR_OTHER) {
			onCommonFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
		} else {
			onCommonFailure(BaseMessageCodes.ERROR_NET_OTHER, null);
		}
	}


	public abstract void onCommonResponse(T resultObject, boolean isFromCache);

	public abstract void onCommonFailure(int errorCode, Request request);
}

package com.jalmetro.common.common.network.listener;

import com.jalmetro.common.common.network.request.BaseRequest;

import okhttp3.Request;

public abstract class CommonNetworkListener<T> implements BaseRequest.Listener<T> {

	@Override
	public void onResponse(T t, boolean fromCache) {
		onCommonResponse(t, fromCache);
	}

	// Maps request error codes to common failure codes
	@Override
	public void onFailure(int errorCode, Request request) {
		if (errorCode == 0) {
			onCommonFailure(101, null);
		} else if (errorCode == 1) {
			onCommonFailure(100, null);
		} else if (errorCode == 6) {
			onCommonFailure(100, null);
		} else {
			// Any code other than 0, 1 or 6 becomes 102, and subclasses always receive a null
			// request rather than the failed one.
			onCommonFailure(102, null);
		}
	}


	public abstract void onCommonResponse(T resultObject, boolean isFromCache);

	public abstract void onCommonFailure(int errorCode, Request request);
}

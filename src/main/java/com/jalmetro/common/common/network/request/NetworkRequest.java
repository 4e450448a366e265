package com.jalmetro.common.common.network.request;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request whose listener hears a failure as a status code with its exception; it runs on
 * BaseTransRequest, so it answers on the main thread like every other request.
 */
public class NetworkRequest<T> extends BaseTransRequest<T, T> {

    public interface RequestListener<T> {
        void onResponse(T response, boolean fromCache);

        void onFailure(int statusCode, IOException error);
    }

    public NetworkRequest(String url, Object tag, Class<T> cls, final RequestListener<T> listener) {
        super(url, tag, new Listener<T>() {
            @Override
            public void onResponse(T result, boolean isFromCache) {
                listener.onResponse(result, isFromCache);
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                listener.onFailure(errorCode, new IOException("request failed with code " + errorCode));
            }
        }, false, cls, cls);
    }

    public void post(RequestBody requestBody) {
        performNetwork(METHOD_POST, requestBody);
    }
}

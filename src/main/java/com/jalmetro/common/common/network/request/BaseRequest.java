package com.jalmetro.common.common.network.request;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.utils.HttpUtils;
import com.jalmetro.common.common.utils.LogUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request: sends itself through HttpUtils, parses the answer on the network thread
 * (parseNetWorkResponse) and hands the result to a NetWorkThreadListener on that thread and to a
 * Listener on the main thread. A request built with cacheResult keeps each parsed answer in the
 * disk cache under url4DiskCache, where performNetwork can read it first.
 */
public abstract class BaseRequest<T> implements Callback {
    private static final String TAG = "BaseRequest";

    /** Transport failure codes passed to Listener.onFailure and NetWorkThreadListener.onFailure. */
    public static final int ERROR_TIME_OUT = 0;
    public static final int ERROR_NO_ACTIVE_NETWORK = 1;
    public static final int ERROR_CONNECT = 2;
    public static final int ERROR_HTTP_STATUS = 3;
    public static final int ERROR_TOKEN_EXPIRATION = 4;
    public static final int ERROR_UNKNOWN_HOST = 5;
    public static final int ERROR_OTHER = 6;

    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    public String url;
    public Object tag;
    public String url4DiskCache;
    private final Listener<T> mListener;
    private final NetWorkThreadListener<T> mNetWorkThreadListener;
    private final boolean mCacheResult;

    public interface Listener<T> {
        void onResponse(T result, boolean isFromCache);

        void onFailure(int errorCode, Request request);
    }

    public interface NetWorkThreadListener<T> {
        void onResponse(T result);

        void onFailure(int errorCode, String errMsg);
    }

    public static class NoActiveNetworkException extends IOException {
        public NoActiveNetworkException(String message) {
            super(message);
        }
    }

    public static class TokenExpirationException extends Exception {
    }

    public BaseRequest(String url, Object tag, Listener listener, boolean cacheResult) {
        this(url, tag, listener, null, cacheResult);
    }

    public BaseRequest(String url, Object tag, Listener listener, NetWorkThreadListener netWorkThreadListener,
                       boolean cacheResult) {
        this.url = url;
        this.tag = tag;
        this.url4DiskCache = url;
        this.mListener = listener;
        this.mNetWorkThreadListener = netWorkThreadListener;
        this.mCacheResult = cacheResult;
    }

    protected abstract Object parseNetWorkResponse(byte[] content, boolean isFromCache) throws TokenExpirationException;

    public void performNetwork(int method, RequestBody requestBody) {
        performNetwork(method, requestBody, false, false);
    }

    public void performNetwork(int method, RequestBody requestBody, boolean readCacheFirst) {
        performNetwork(method, requestBody, readCacheFirst, false);
    }

    public void performNetwork(int method, boolean readCacheFirst, boolean onlyCache, RequestBody requestBody) {
        performNetwork(method, requestBody, readCacheFirst, onlyCache);
    }

    public void performNetwork(int method, RequestBody requestBody, boolean readCacheFirst, boolean onlyCache) {
        performNetwork(method, requestBody, readCacheFirst, onlyCache, true);
    }

    /**
     * @param method          METHOD_GET or METHOD_POST
     * @param readCacheFirst  answer from the disk cache first when it holds this request
     * @param onlyCache       answer from the disk cache only (onFailure when it holds nothing)
     * @param requestAfterCache with a cache hit, still ask the server afterwards
     */
    public void performNetwork(int method, RequestBody requestBody, boolean readCacheFirst, boolean onlyCache,
                               boolean requestAfterCache) {
        url4DiskCache = cacheKey(url, requestBody);
        if (onlyCache) {
            HttpUtils.getOnlyByCache(this);
        } else if (readCacheFirst) {
            if (method == METHOD_GET) {
                HttpUtils.getFirstByCache(this, requestAfterCache);
            } else {
                HttpUtils.getFirstByCache(this, requestBody, requestAfterCache);
            }
        } else if (method == METHOD_GET) {
            HttpUtils.get(this);
        } else {
            HttpUtils.post(this, requestBody);
        }
    }

    private static String cacheKey(String url, RequestBody requestBody) {
        if (!(requestBody instanceof FormBody)) {
            return url;
        }
        FormBody form = (FormBody) requestBody;
        StringBuilder key = new StringBuilder(url);
        for (int i = 0; i < form.size(); i++) {
            key.append(i == 0 ? '#' : '&').append(form.encodedName(i)).append('=').append(form.encodedValue(i));
        }
        return key.toString();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (call != null && call.isCanceled()) {
            return;
        }
        int errorCode;
        if (e instanceof NoActiveNetworkException) {
            errorCode = ERROR_NO_ACTIVE_NETWORK;
        } else if (e instanceof SocketTimeoutException) {
            errorCode = ERROR_TIME_OUT;
        } else if (e instanceof UnknownHostException) {
            errorCode = ERROR_UNKNOWN_HOST;
        } else if (e instanceof ConnectException) {
            errorCode = ERROR_CONNECT;
        } else {
            errorCode = ERROR_OTHER;
        }
        LogUtil.w(TAG, url + " failed: " + e);
        deliverFailure(errorCode, e == null ? null : e.getMessage(), call == null ? null : call.request());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        byte[] content;
        try {
            if (!response.isSuccessful()) {
                deliverFailure(ERROR_HTTP_STATUS, "HTTP " + response.code(), call.request());
                return;
            }
            content = response.body() == null ? null : response.body().bytes();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        } finally {
            response.close();
        }
        Object result;
        try {
            result = parseNetWorkResponse(content, false);
        } catch (TokenExpirationException e) {
            deliverFailure(ERROR_TOKEN_EXPIRATION, "token expired", call.request());
            // An expired login signs the user out and opens the login page, on the main thread.
            NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    BaseApplication.getAppContext().logoutAndLaunchLoginPage();
                }
            });
            return;
        }
        if (mCacheResult && result != null && content != null) {
            NetWorkManager.getInstance().diskCache.put(url4DiskCache, content);
        }
        deliverResponse(result, false);
    }

    public void onCacheResponse(byte[] data) {
        Object result;
        try {
            result = parseNetWorkResponse(data, true);
        } catch (TokenExpirationException e) {
            return;
        }
        deliverResponse(result, true);
    }

    public void onCacheFailure() {
        deliverFailure(ERROR_OTHER, "no cache", null);
    }

    @SuppressWarnings("unchecked")
    private void deliverResponse(final Object result, final boolean fromCache) {
        if (mNetWorkThreadListener != null) {
            mNetWorkThreadListener.onResponse((T) result);
        }
        if (mListener != null) {
            NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onResponse((T) result, fromCache);
                }
            });
        }
    }

    private void deliverFailure(final int errorCode, String errMsg, final Request request) {
        if (mNetWorkThreadListener != null) {
            mNetWorkThreadListener.onFailure(errorCode, errMsg);
        }
        if (mListener != null) {
            NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onFailure(errorCode, request);
                }
            });
        }
    }
}

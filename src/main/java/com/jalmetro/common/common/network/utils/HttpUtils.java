/*
 * Wraps one shared OkHttp client to send GET, POST and HEAD requests whose callbacks are
 * BaseRequest or PingRequest objects, plus a blocking POST and disk-cache-first variants. Each
 * network method first checks PhoneUtils.isNetworkEnabled. When it reports no network, the method
 * hands the callback a NoActiveNetworkException through onFailure instead of sending. Requests
 * carry the callback's url and tag, and the tag is what cancelRequest later matches against queued
 * and running calls. The cache methods read DiskCache entries keyed by url4DiskCache from the
 * NetWorkManager singleton and pass cached data to onCacheResponse before or instead of a network
 * call.
 */
package com.jalmetro.common.common.network.utils;

import android.util.Log;

import com.jalmetro.common.common.network.DiskCache;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.PingRequest;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    private static final String TAG = "HttpUtils";
    /**
     * Every method here uses this one client, so all calls share one dispatcher, and cancelRequest
     * relies on that to find calls by tag. Connecting times out after 8 seconds and reading after
     * 1 minute.
     */
    private static OkHttpClient sOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(1, TimeUnit.MINUTES)
            .build();

    /**
     * The callback supplies the url and tag and is also the OkHttp Callback given to enqueue, so
     * its response methods run on OkHttp's worker threads rather than the caller's.
     */
    public static void get(BaseRequest<?> callback){
        if (!PhoneUtils.isNetworkEnabled()) {
            // The Call argument is null because no call was created, so failure handlers must not
            // assume a non-null call.
            callback.onFailure(null, new BaseRequest.NoActiveNetworkException("没有网络连接"));
        } else {
            Request request = new Request.Builder()
                    .url(callback.url).tag(callback.tag)
                    .build();
            Call call = sOkHttpClient.newCall(request);
            call.enqueue(callback);
        }
    }

    public static void post(BaseRequest<?> callback, RequestBody requestBody){
        post(callback, null, requestBody);
    }

    /**
     * Same flow as get, but sends a POST body and optional extra headers; the two-argument
     * overload passes null headers.
     */
    public static void post(BaseRequest<?> callback, Map<String, String> headerMap, RequestBody requestBody) {
        if (!PhoneUtils.isNetworkEnabled()) {
            callback.onFailure(null, new BaseRequest.NoActiveNetworkException("没有网络连接"));
        } else {
            // A null body is replaced with an empty form body because OkHttp's post requires a
            // non-null body.
            if (requestBody == null) {
                LogUtil.w(TAG, "requestBody is null " + callback.url);
                requestBody = new FormBody.Builder().build();
            }
            // Gson turns a null headerMap into the text "null", so this log line is still written
            // for the two-argument overload.
            LogUtil.w(TAG, "request url is >>" + callback.url + "\n header >>" + new Gson().toJson(headerMap));

            Request.Builder builder = new Request.Builder()
                    .url(callback.url)
                    .tag(callback.tag)
                    .post(requestBody);

            // Each map entry becomes one request header; a null or empty map adds none.
            if (headerMap != null && !headerMap.isEmpty()) {
                Set<String> keys = headerMap.keySet();
                for(String key : keys){
                    builder.addHeader(key, headerMap.get(key));
                }
            }


            Request request = builder.build();
            Call call = sOkHttpClient.newCall(request);
            call.enqueue(callback);
        }
    }

    /**
     * 同步
     * @param callback
     * @param requestBody
     */
    public static SyncReturnBean syncPost(BaseRequest<?> callback, RequestBody requestBody) {
        // Blocks the calling thread until the response or an error arrives. Network failures are
        // not thrown to the caller; they come back inside the returned bean alongside a possible
        // Response.
        Log.i("url","url:"+callback.url);
        SyncReturnBean syncReturn = new SyncReturnBean();
        if (!PhoneUtils.isNetworkEnabled()) {
            syncReturn.setException(new BaseRequest.NoActiveNetworkException("没有网络连接"));
        } else {
            if (requestBody == null) {
                LogUtil.w(TAG, "requestBody is null " + callback.url);
                requestBody = new FormBody.Builder().build();
            }
            try {
                Request request = new Request.Builder()
                        .url(callback.url)
                        .tag(callback.tag)
                        .post(requestBody)
                        .build();
                // execute returns normally for any HTTP status, including error codes, so only
                // transport failures reach the catch; the caller owns the Response and should
                // close it.
                Response response = sOkHttpClient.newCall(request).execute();

                syncReturn.setResponse(response);
            } catch (IOException e) {
                e.printStackTrace();
                syncReturn.setException(e);
            }
        }
        return syncReturn;
    }

    /*
        优先返回缓存, 若缓存不存在,就请求服务
     */
    public static void getFirstByCache(BaseRequest<?> callback, boolean doRequest) {
        // On a cache hit, onCacheResponse gets the stored data and a GET follows only if doRequest
        // is true. On a miss, a GET always follows. The callback can therefore receive cached data
        // first and fresh data later; the cache key is url4DiskCache, not url.
        NetWorkManager instance = NetWorkManager.getInstance();
        DiskCache diskCache = instance.diskCache;

        DiskCache.Entry entry = diskCache.get(callback.url4DiskCache);
        if (entry != null) {
            callback.onCacheResponse(entry.data);
            if (doRequest) {
                get(callback);
            }
        } else {
            get(callback);
        }
    }

    /**
     * 优先返回缓存, 若缓存不存在,就请求服务
     * @param callback
     * @param requestBody
     * @param doRequest 拿到缓存后是否走服务
     */
    public static void getFirstByCache(BaseRequest<?> callback, RequestBody requestBody, boolean doRequest) {
        // POST counterpart of the method above, with the same hit, miss and doRequest rules;
        // requestBody may be null because post substitutes an empty form.
        NetWorkManager instance = NetWorkManager.getInstance();
        DiskCache diskCache = instance.diskCache;

        DiskCache.Entry entry = diskCache.get(callback.url4DiskCache);
        if (entry != null) {
            callback.onCacheResponse(entry.data);
            if (doRequest) {
                post(callback, requestBody);
            }
        } else {
            post(callback, requestBody);
        }
    }

    /**
     * Connectivity probe: a HEAD request to a fixed external host, so only status and headers come
     * back; the fixed tag "Ping" lets cancelRequest("Ping") stop it.
     */
    public static void head(PingRequest callback) {
        if (!PhoneUtils.isNetworkEnabled()) {
            callback.onFailure(null, new BaseRequest.NoActiveNetworkException("没有网络连接"));
        } else {
            Request request = new Request.Builder()
                    .url("http://www.baidu.com").tag("Ping")
                    .head()
                    .build();
            Call call = sOkHttpClient.newCall(request);
            call.enqueue(callback);
        }
    }

    /**
     * 仅仅从磁盘缓存里拿数据. 若缓存不存在,就调用onCacheFailure
     * @param callback
     */
    public static void getOnlyByCache(BaseRequest<?> callback) {
        // Never touches the network; exactly one of onCacheResponse or onCacheFailure is called.
        NetWorkManager instance = NetWorkManager.getInstance();
        DiskCache diskCache = instance.diskCache;

        DiskCache.Entry entry = diskCache.get(callback.url4DiskCache);
        if (entry != null) {
            callback.onCacheResponse(entry.data);
        } else {
            callback.onCacheFailure();
        }
    }

    /**
     * 根据RequestTag取消请求
     * @param requestTag
     */
    public static void cancelRequest(Object requestTag) {
        // Gathers queued and running calls into one list, then cancels every call whose request
        // tag equals requestTag. Matching uses equals, so any request with an equal tag is
        // cancelled, not just one.
        ArrayList<Call> calls = new ArrayList<>();

        List<Call> queued = sOkHttpClient.dispatcher().queuedCalls();
        List<Call> running = sOkHttpClient.dispatcher().runningCalls();
        if (queued != null && !queued.isEmpty()) {
            calls.addAll(queued);
        }
        if(running != null && !running.isEmpty()) {
            calls.addAll(running);
        }

        if (!calls.isEmpty()) {
            for (Call call : calls) {
                if (call.request().tag().equals(requestTag)) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * Result holder for syncPost: either a Response or the exception that stopped the call.
     */
    public static class SyncReturnBean {
        Response mResponse;
        Exception mException;

        public Response getResponse() {
            return mResponse;
        }

        /**
         * A non-null response clears any earlier exception, so getException is null after a
         * success; setException does not clear the response.
         */
        public void setResponse(Response response) {
            mResponse = response;
            if (response != null) {
                mException = null;
            }
        }

        public Exception getException() {
            return mException;
        }

        public void setException(Exception exception) {
            this.mException = exception;
        }
    }
}

/*
 * Fetches store points from the server with an empty-form POST and converts each entry into a
 * StoreLocationBean holding longitude, latitude and id. Every call records a random tag in
 * mRequestTagList. The listener handles a reply or failure only while its tag is still listed, and
 * removes it first. cancelAllRequest cancels all recorded tags through HttpUtils and clears the
 * list, so replies arriving later are ignored. Unlike a nonzero errno, an errno 0 reply with no
 * data produces a failure call followed by a completion call.
 */
package com.jalmetro.common.common.heatmap.data;

import com.jalmetro.common.common.heatmap.data.bean.StoreLocationBean;
import com.jalmetro.common.common.heatmap.data.bean.StoreLocationNetBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.network.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>Description: 获取网点数据仓库</p>
 * <p>
 * <p>{@link com.jalmetro.common.common.heatmap.persenter.StoreLocationPresenter}</p>
 */
public class StoreLocationRepository implements IStoreLocationRepository {

    /**
     * Tags of requests still pending; entries leave on reply, on failure, or all at once in
     * cancelAllRequest.
     */
    private ArrayList<Double> mRequestTagList;
    /**
     * Replaced on each getStoreLocation call and read only at reply time, so every pending reply
     * reports to the latest callback.
     */
    private IGetStoreLocationCallback mGetStoreLocationCallback;

    public StoreLocationRepository() {
        this.mRequestTagList = new ArrayList<>();
    }

    @Override
    public void getStoreLocation(IGetStoreLocationCallback getStoreLocationCallback) {

        mGetStoreLocationCallback = getStoreLocationCallback;

        RequestBody body = new FormBody.Builder().build();

        // 随机数作为请求标记，用于取消请求和丢弃过期响应
        final double requestTag = Math.random();

        mRequestTagList.add(requestTag);

        new BaseTransRequest<>("http://api.agrodata.example/flyHandApp/api/reserve/getStorePoint",
                requestTag, new BaseRequest.Listener<StoreLocationNetBean>() {
            @Override
            public void onResponse(StoreLocationNetBean object, boolean isFromCache) {

                // A tag missing here means cancelAllRequest ran after the request was sent, so the
                // reply is discarded silently.
                if (mRequestTagList.contains(requestTag)) {
                    // The double tag is boxed, so this calls remove(Object) and deletes the
                    // matching Double, not an element by index.
                    mRequestTagList.remove(requestTag);

                    // A null reply ends here with no callback at all.
                    if (object == null) {
                        return;
                    }

                    // A nonzero errno reports a failure and ends here. With errno 0, only a null
                    // data list reports failure 13; execution then goes on to the completion call.
                    if (object.getErrno() == 13 || object.getData() == null) {
                        mGetStoreLocationCallback.onGetStoreLocationFailed(13, "");
                    } else if (object.getErrno() == 100002) {
                        mGetStoreLocationCallback.onGetStoreLocationFailed(100002, "");
                    } else if (object.getErrno() == 100001) {
                        mGetStoreLocationCallback.onGetStoreLocationFailed(100001, "");
                    } else if (object.getErrno() != 0) {
                        mGetStoreLocationCallback.onGetStoreLocationFailed(object.getErrno(), "");
                    }
                    // Examples: errno 13 calls only onGetStoreLocationFailed(13, ""). Errno 100001
                    // with data calls the failure callback with 100001 and stops here. Errno 0
                    // with null data calls failure 13, passes this check, then completes with an
                    // empty list.
                    if (object.getErrno() != 0) {
                        return;
                    }

                    // The completed callback runs for every errno 0 reply, also after the failure
                    // call above. The list is empty when data is null.
                    List<StoreLocationBean> storeLocationBeen = new ArrayList<>();

                    // Needed because an errno 0 reply can still have null data, and the for-each
                    // loop would throw NullPointerException on a null list.
                    if (object.getData() != null) {
                        for (StoreLocationNetBean.DataBean data : object.getData()) {

                            StoreLocationBean storeLocationBean = new StoreLocationBean();

                            // Beans keep the order of the reply's data entries.
                            storeLocationBean.setmLon(data.getLon());
                            storeLocationBean.setmLat(data.getLat());
                            storeLocationBean.setmId(data.getId());

                            storeLocationBeen.add(storeLocationBean);
                        }
                    }

                    mGetStoreLocationCallback.onGetStoreLocationCompeted(storeLocationBeen);
                }

            }

            @Override
            public void onFailure(int httpCode, Request request) {

                if (mRequestTagList.contains(requestTag)) {
                    mRequestTagList.remove(requestTag);
                    // The HTTP status code is passed on as the error number with an empty message.
                    mGetStoreLocationCallback.onGetStoreLocationFailed(httpCode, "");
                }
            }
        }, false, StoreLocationNetBean.class, StoreLocationNetBean.class)
                .performNetwork(BaseRequest.METHOD_POST, body);

    }

    @Override
    public void cancelAllRequest() {
        if (mRequestTagList == null || mRequestTagList.isEmpty()) {
            return;
        }

        // An exception from one tag's cancel is ignored so the loop still reaches the others.
        for (Object tag : mRequestTagList) {
            try {
                HttpUtils.cancelRequest(tag);
            } catch (Exception e) {
            }
        }
        // After clearing, any reply for these tags fails the contains check in the listener and
        // triggers neither callback.
        mRequestTagList.clear();
    }
}

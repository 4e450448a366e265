/*
 * Fetches operating car positions from the server with an empty-form POST and converts each
 * returned entry into a CarLocationBean for the caller's callback. Each call stores a random tag
 * in mRequestTagList before sending. The listener acts only if its tag is still in the list,
 * removes it, then reports either the converted list or a failure code. cancelAllRequest cancels
 * every stored tag through HttpUtils and empties the list, so later replies are dropped.
 */
package com.jalmetro.common.common.heatmap.data;

import com.jalmetro.common.common.heatmap.data.bean.CarLocationBean;
import com.jalmetro.common.common.heatmap.data.bean.CarLocationNetBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.network.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>Description:获取车辆定位数据仓库</p>
 */
public class CarLocationRepository implements ICarLocationRepository {

    /**
     * Tags of requests that are sent but not yet answered or cancelled; a tag leaves the list when
     * its reply or failure is handled, or when cancelAllRequest clears it.
     */
    private ArrayList<Double> mRequestTagList;
    /**
     * Overwritten on every getCarLocation call and read only when a reply arrives, so replies of
     * all pending calls go to the callback given most recently.
     */
    private IGetCarLocationCallback mGetCarLocationCallback;

    public CarLocationRepository() {
        mRequestTagList = new ArrayList<>();
    }

    @Override
    public void getCarLocation(final IGetCarLocationCallback getCarLocationCallback) {

        mGetCarLocationCallback = getCarLocationCallback;

        RequestBody body = new FormBody.Builder().build();

        // 随机数作为请求标记，用于取消请求和丢弃过期响应
        final double requestTag = Math.random();

        mRequestTagList.add(requestTag);

        new BaseTransRequest<>("http://api.agrodata.example/flyHandApp/api/reserve/getOperateCarLocation",
                requestTag, new BaseRequest.Listener<CarLocationNetBean>() {
            @Override
            public void onResponse(CarLocationNetBean object, boolean isFromCache) {

                if (mRequestTagList.contains(requestTag)) {

                    // The tag is a primitive double, so it is boxed and remove(Object) drops the
                    // matching Double rather than treating the value as an index.
                    mRequestTagList.remove(requestTag);

                    // Errno 13 and a missing data list both report failure code 13. Any other
                    // nonzero errno with data present reports failure with that errno.
                    if (object.getErrno() == 13 || object.getData() == null) {
                        mGetCarLocationCallback.onGetCarLocationFailed(13, "");
                    } else if (object.getErrno() == 0) {

                        // Example: errno 0 with two data entries yields two beans in reply order,
                        // each copying longitude, latitude and car name.
                        List<CarLocationBean> carLocationBeanList = new ArrayList<>();

                        for (CarLocationNetBean.DataBean data : object.getData()) {

                            CarLocationBean carLocationBean = new CarLocationBean();

                            carLocationBean.setmLon(data.getLongitude());
                            carLocationBean.setmLat(data.getLatitude());
                            carLocationBean.setmCarName(data.getCarName());

                            carLocationBeanList.add(carLocationBean);
                        }

                        mGetCarLocationCallback.onGetCarLocationCompeted(carLocationBeanList);
                    } else {
                        mGetCarLocationCallback.onGetCarLocationFailed(object.getErrno(), "");
                    }
                }
            }

            @Override
            public void onFailure(int httpCode, Request request) {
                if (mRequestTagList.contains(requestTag)) {
                    mRequestTagList.remove(requestTag);
                    // The HTTP status itself becomes the error number, e.g. a 500 reply calls
                    // onGetCarLocationFailed(500, "").
                    mGetCarLocationCallback.onGetCarLocationFailed(httpCode, "");
                }
            }
        }, false, CarLocationNetBean.class, CarLocationNetBean.class)
                .performNetwork(BaseRequest.METHOD_POST, body);

    }

    @Override
    public void cancelAllRequest() {
        if (this.mRequestTagList == null || this.mRequestTagList.isEmpty()) {
            return;
        }
        for (Object tag : this.mRequestTagList) {
            try {
                // An exception from one cancel is ignored so the remaining tags are still
                // cancelled.
                HttpUtils.cancelRequest(tag);
            } catch (Exception e) {
            }
        }
        // Cleared after the loop, so a reply that still arrives for any of these tags fails the
        // contains check and reaches no callback.
        this.mRequestTagList.clear();
    }
}

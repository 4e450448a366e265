package com.jalmetro.common.common.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalmetro.common.common.form.multiselectactivity.data.bean.MultiSelectOptionsData;
import com.jalmetro.common.common.model.PushResponseBean;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.network.utils.HttpUtils;
import com.jalmetro.common.common.network.utils.UrlUtils;
import com.jalmetro.common.common.weather.data.bean.WeaterDayDetailNetBean;
import com.jalmetro.common.common.weather.data.bean.WeatherCalendarNetBean;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTWriter;

import java.io.File;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import okhttp3.FormBody;

/**
 * The common library's network entry: the main-thread handler that requests answer on, the disk
 * cache, cancelling by tag, and the requests of the common library's own screens.
 */
public class NetWorkManager {
    private static NetWorkManager sInstance;

    public final Handler UIHandler = new Handler(Looper.getMainLooper());
    public DiskCache diskCache;

    public static synchronized NetWorkManager getInstance() {
        if (sInstance == null) {
            sInstance = new NetWorkManager();
        }
        return sInstance;
    }

    public void initDiskCache(Context context) {
        diskCache = new DiskCache(new File(context.getCacheDir(), "http"));
    }

    public static void cancelRequest(Object tag) {
        HttpUtils.cancelRequest(tag);
    }

    public void reportPushInfoToServer(String url, Map<String, String> params,
                                       BaseRequest.Listener<PushResponseBean> listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        new BaseTransRequest<>(url, tag, listener, false, PushResponseBean.class, PushResponseBean.class)
                .performNetwork(BaseRequest.METHOD_POST, builder.build());
    }

    public void pushLogout(Context context, BaseRequest.Listener<ReturnBean> listener, Object tag) {
        pushLogout(context, 0, listener, tag);
    }

    public void pushLogout(Context context, int appId, BaseRequest.Listener<ReturnBean> listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("register_id", String.valueOf(JPushInterface.getRegistrationID(context)));
        if (appId != 0) {
            builder.add("appid", String.valueOf(appId));
        }
        new BaseTransRequest<>(UrlUtils.JPUSH_LOGOUT, tag, listener, false, ReturnBean.class, ReturnBean.class)
                .performNetwork(BaseRequest.METHOD_POST, builder.build());
    }

    public void getMultiSelectOptionsData(String url, BaseRequest.Listener<MultiSelectOptionsData> listener, Object tag) {
        new BaseTransRequest<>(url, tag, listener, false, MultiSelectOptionsData.class, MultiSelectOptionsData.class)
                .performNetwork(BaseRequest.METHOD_GET, null);
    }

    public void getWeatherCalendar(String longitude, String latitude, String url,
                                   BaseRequest.Listener<WeatherCalendarNetBean> listener, Object tag) {
        FormBody body = new FormBody.Builder().add("longitude", longitude).add("latitude", latitude).build();
        new BaseTransRequest<>(url, tag, listener, false, WeatherCalendarNetBean.class, WeatherCalendarNetBean.class)
                .performNetwork(BaseRequest.METHOD_POST, body);
    }

    public void getWeatherCalendarByOrderId(String orderId, String url, String isSelfOperatingOrder,
                                            BaseRequest.Listener<WeatherCalendarNetBean> listener, Object tag) {
        FormBody body = new FormBody.Builder().add("orderNumber", orderId)
                .add("isSelfOperatingOrder", isSelfOperatingOrder).build();
        new BaseTransRequest<>(url, tag, listener, false, WeatherCalendarNetBean.class, WeatherCalendarNetBean.class)
                .performNetwork(BaseRequest.METHOD_POST, body);
    }

    public void getWeatherDetail(String isSelfOperatingOrder, String orderId, String chooseDate, String dayFlag, String url,
                                 BaseRequest.Listener<WeaterDayDetailNetBean> listener, Object tag) {
        FormBody body = new FormBody.Builder().add("isSelfOperatingOrder", isSelfOperatingOrder)
                .add("orderNumber", orderId).add("chooseDate", chooseDate).add("dayFlag", dayFlag).build();
        new BaseTransRequest<>(url, tag, listener, false, WeaterDayDetailNetBean.class, WeaterDayDetailNetBean.class)
                .performNetwork(BaseRequest.METHOD_POST, body);
    }

    /**
     * Uploads the drawn farmland polygons, as WKT.
     */
    public void updateFarmland(List<Geometry> geometries, BaseRequest.Listener<ReturnBean> listener) {
        WKTWriter writer = new WKTWriter();
        FormBody.Builder builder = new FormBody.Builder();
        for (Geometry geometry : geometries) {
            builder.add("geom", writer.write(geometry));
        }
        new BaseTransRequest<>(UrlUtils.UPLOAD_FARMLAND_URL, this, listener, false, ReturnBean.class, ReturnBean.class)
                .performNetwork(BaseRequest.METHOD_POST, builder.build());
    }
}

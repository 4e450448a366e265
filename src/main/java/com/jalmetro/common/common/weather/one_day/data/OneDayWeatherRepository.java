/*
 * Posts the order number, date, day flag and order kind as a form to the given URL and turns the
 * parsed reply into exactly one callback call. A reply with error number 0 yields its data list,
 * or an empty list when the server sends none. Any other error number yields that number and the
 * server's message, and a transport failure yields its code with no message. Cancellation walks
 * requestTagList and cancels each tag through HttpUtils.
 */
package com.jalmetro.common.common.weather.one_day.data;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.network.utils.HttpUtils;
import com.jalmetro.common.common.weather.one_day.bean.OneDayDataNetBean;
import com.jalmetro.common.common.weather.one_day.view.OneDayWeatherActivity;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

public class OneDayWeatherRepository implements IOneDayWeatherRepository{

    private ArrayList<Double> requestTagList = new ArrayList<>();

    @Override
    public void getOneDayWeatherDataFormNet(String isSelfOperatingOrder, String orderNumber, String dataFlag, String date, String url, final IGetOneDayWeatherDataCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("orderNumber", orderNumber);
        builder.add("chooseDate", date);
        builder.add("dayFlag", dataFlag);
        builder.add("orderKind", isSelfOperatingOrder);
        FormBody requestBody = builder.build();

        // The request is tagged with OneDayWeatherActivity's simple name, and the listener
        // receives the reply as a OneDayDataNetBean.
        new BaseTransRequest<OneDayDataNetBean, OneDayDataNetBean>(url, OneDayWeatherActivity.class.getSimpleName(), new BaseRequest.Listener<OneDayDataNetBean>() {
            @Override
            public void onResponse(OneDayDataNetBean response, boolean isFromCache) {
                if(response.getErrorno() == 0){
                    if(response.getData() != null){
                        callback.onOneDayWeatherDataCompeted(response.getData());
                    }else{
                        // A successful reply with null data still counts as success, so callers
                        // get an empty list rather than null.
                        callback.onOneDayWeatherDataCompeted(new ArrayList<OneDayDataNetBean.DatasNetBean>());
                    }
                }else{
                    callback.onOneDayWeatherDataFailed(response.getErrorno(), response.getErrormsg());
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                // No message is passed on transport failure, so the view falls back to turning the
                // code into a string resource.
                callback.onOneDayWeatherDataFailed(errorCode, null);
            }
        }, false, OneDayDataNetBean.class, OneDayDataNetBean.class).performNetwork(BaseRequest.METHOD_POST, requestBody);
    }
    /**
     * 取消token请求
     */
    @Override
    public void cancelTokenRequest(){
        for (double token : requestTagList) {
            HttpUtils.cancelRequest(token);
        }
    }
}

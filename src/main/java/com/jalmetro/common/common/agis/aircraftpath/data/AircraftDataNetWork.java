/*
 * Builds form-encoded POST requests for a flight track and hands each one to a BaseTransRequest,
 * with AircraftPathNetBean as the class for the response. Both methods post to the same endpoint
 * and differ only in their form fields. Neither returns a value, so the caller's listener and
 * cancel tag go straight through to the request. The class keeps no state, so one instance can
 * serve any number of calls.
 */
package com.jalmetro.common.common.agis.aircraftpath.data;

import com.jalmetro.common.common.agis.aircraftpath.data.bean.AircraftPathNetBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class AircraftDataNetWork {


    public void getAirPathDataByOrderNumber(String ordNumber, String date, BaseRequest.Listener listener, Object cancelTag) {
        // OkHttp's FormBody.Builder rejects null names and values, so ordNumber and date must be
        // non-null or this throws before any request is made.
        RequestBody requestBody = new FormBody.Builder()
                .add("order_number", ordNumber)
                .add("date", date)
                .build();

        String requestUrl = "https://api.agritrack.example/flowcounter_web/flowcount/getflytrack";
        BaseTransRequest request = new BaseTransRequest(requestUrl, cancelTag, listener, null, AircraftPathNetBean.class, AircraftPathNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * Flowmeter variant: the flowmeter number is sent under the order_number key, and flyuserid is
     * added.
     */
    public void getAircraftPathDataByFlowmeterId(String flowmeterNum, String userId, String date, BaseRequest.Listener listener, Object cancelTag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("order_number", flowmeterNum)
                .add("date", date)
                .add("flyuserid", userId)
                .build();

        String requestUrl = "https://api.agritrack.example/flowcounter_web/flowcount/getflytrack";
        BaseTransRequest request = new BaseTransRequest(requestUrl, cancelTag, listener, null, AircraftPathNetBean.class, AircraftPathNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }
}

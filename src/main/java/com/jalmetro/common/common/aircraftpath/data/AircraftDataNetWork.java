/*
 * Sends form-encoded POST requests to the flight-track endpoint through BaseTransRequest, which
 * parses both the success and error bodies as AircraftPathNetBean and reports to the caller's
 * BaseRequest.Listener. The Object argument is passed through unchanged to the request.
 */
package com.jalmetro.common.common.aircraftpath.data;

import com.jalmetro.common.common.aircraftpath.data.bean.AircraftPathNetBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class AircraftDataNetWork {

    public void getAirPathDataByOrderNumber(String orderNumber, String date, BaseRequest.Listener listener, Object object) {

        // Selects one day's track of one order by its order_number and date.
        RequestBody formBody = new FormBody.Builder()
                .add("order_number", orderNumber)
                .add("date", date)
                .build();

        BaseTransRequest<AircraftPathNetBean, AircraftPathNetBean> baseTransRequest = new BaseTransRequest<>("http://api.agri-service.example/flowcounter_web/flowcount/getflytrack", object, listener, null,
                AircraftPathNetBean.class, AircraftPathNetBean.class);

        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, formBody, false, false);

    }

    public void getAircraftPathDataByFlowmeterId(String orderNumber, String userId, String date, BaseRequest.Listener listener, Object object) {

        // Sends the order number and date as before, plus the given userId as the flyuserid field,
        // to the same endpoint as getAirPathDataByOrderNumber.
        RequestBody formBody = new FormBody.Builder()
                .add("order_number", orderNumber)
                .add("date", date)
                .add("flyuserid", userId)
                .build();

        BaseTransRequest<AircraftPathNetBean, AircraftPathNetBean> baseTransRequest = new BaseTransRequest<>("http://api.agri-service.example/flowcounter_web/flowcount/getflytrack", object, listener, null, AircraftPathNetBean.class, AircraftPathNetBean.class);

        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, formBody, false, false);

    }

}

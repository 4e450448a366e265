/*
 * Fetches a flowmeter module's work dates by posting the module id and a time range, then reports
 * one sorted date list or an error code through a callback. Both request methods validate their
 * input, store the caller's callback in one shared field, and post the same three form fields to
 * different endpoints. The full request's reply goes straight to mGetAircraftList. The deprecated
 * request's reply is first wrapped by mGetAircraftDate as the traffic dates of a full reply, so
 * errno mapping, merging and sorting live in one place.
 */
package com.jalmetro.common.common.flowmeter.date.bean;

import com.jalmetro.common.common.flowmeter.date.IAircraftDateRepository;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AircraftDateRepository implements IAircraftDateRepository {
    /**
     * Shared by both request methods and read by both listeners; each accepted call replaces it,
     * so whichever reply arrives is delivered to the callback stored last.
     */
    private IGetAircraftDateCallback mCallback = null;

    @Override
    @Deprecated
    public void getAircraftDateFormNet(String flower,
                                       String startTime, String endTime,
                                       IGetAircraftDateCallback callback) {

        // The check runs before the callback is stored, so a rejected call throws and leaves the
        // earlier callback in place.
        if (StringUtil.isEmpty(flower, startTime, endTime) || callback == null) {
            throw new IllegalArgumentException("parameter must not be null," +
                    " flower=" + flower + ", startTime=" + startTime + ", endTime=" + endTime +
                    ", callback=" + callback );
        }
            mCallback = callback;

            // The same three form fields are sent by getOriginAndFlowTrajectoryDate, which posts
            // them to the full endpoint instead.
            final FormBody.Builder multiParams = new FormBody.Builder();
            multiParams.add("start_time", startTime);
            multiParams.add("moduleid", flower);
            multiParams.add("end_time", endTime);

            final String url = "http://api.jalmetro.com.cn/flowcounter_web/flowcount/v1/getworkdate";
        final RequestBody formBody = multiParams.build();

            Object tag = new Object();
            // mGetAircraftDate is an instance field and is set when the object is built, so it is
            // ready here even though it is declared below.
            BaseTransRequest<AircraftDateNetBean, AircraftDateNetBean> transRequest = new BaseTransRequest<>(
                    url, tag, mGetAircraftDate, false,
                    AircraftDateNetBean.class, AircraftDateNetBean.class);
            transRequest.performNetwork(BaseRequest.METHOD_POST, formBody);

    }

    /**
     * Turns a full reply into one callback call, either a date list or an error code; it runs for
     * both requests.
     */
    BaseRequest.Listener mGetAircraftList = new BaseRequest.Listener<FlightTrajectoryDataNetBean>() {
        @Override
        public void onResponse(FlightTrajectoryDataNetBean netBeen, boolean isCache) {
            // Merging example: traffic [b, a] and origin [a, c] give [b, a, c], and sorting gives
            // [a, b, c]. Only origin entries already in traffic are skipped, so a repeat inside
            // one list stays.
            if(netBeen.getErrno() == 0) {
                // 合并traffic和origin日期，转换成List<String>通过接口返回
                List<String> dates = new ArrayList<>();
                List<String> dateT = netBeen.getData().getTraffic();
                List<String> dateO = netBeen.getData().getOrigin();
                if (dateT != null) {
                    dates.addAll(dateT);
                }
                if (dateO != null) {
                    for (String item : dateO) {
                        if (dateT == null || !dateT.contains(item)) {
                            dates.add(item);
                        }
                    }
                }

                // Natural String order, so the dates come out chronological only if their text
                // sorts that way.
                Collections.sort(dates);

                // 当list为空时返回错误码
                if (dates != null && !dates.isEmpty()) {
                    mCallback.onGetAircraftDateCompeted(dates);
                } else {
                    // An errno 0 reply whose merged list is empty counts as a failure with the
                    // server message, unlike errno 200004, which reports success with an empty
                    // list.
                    mCallback.onGetAircraftDateFailed(CommonMessageCodes.FLOWMETER_LIST_IS_NULL
                            , netBeen.getErrorMessage());
                }
            } else if (netBeen.getErrno() == 13) {
                // Each errno below maps to its own message code; only errno 13 passes on the
                // server message, and the others pass an empty string.
                mCallback.onGetAircraftDateFailed(CommonMessageCodes.AIRCRAFT_DATA_IS_ERROR
                        , netBeen.getErrorMessage());
            } else if (netBeen.getErrno() == 200001) {
                mCallback.onGetAircraftDateFailed(CommonMessageCodes.FLOWMETER_LIST_EMPTY, "");
            } else if (netBeen.getErrno() == 200002) {
                mCallback.onGetAircraftDateFailed(CommonMessageCodes.FLOWMETER_LIST_NOT_SPRAYED_YET, "");
            } else if (netBeen.getErrno() == 200003) {
                mCallback.onGetAircraftDateFailed(CommonMessageCodes.FLOWMETER_LIST_ORDER_INEXISTENT, "");
            } else if (netBeen.getErrno() == 200004) {
                // The one errno besides 0 that reaches the success callback, here with a new empty
                // list.
                mCallback.onGetAircraftDateCompeted(new ArrayList<String>());
            } else if (netBeen.getErrno() == 200005) {
                mCallback.onGetAircraftDateFailed(CommonMessageCodes.FLOWMETER_LIST_ORDER_DATE_INVALID, "");
            } else if (netBeen.getErrno() == 200006) {
                mCallback.onGetAircraftDateFailed(CommonMessageCodes.FLOWMETER_LIST_NO_VALID_DATA_AFTER_FILTER, "");
            } else {
                // Any errno not matched above is reported with code 0 and an empty message.
                mCallback.onGetAircraftDateFailed(0, "");
            }
        }

        @Override
        public void onFailure(int errorCode, Request request) {
            // Every transport failure maps to the same code; errorCode and request are not passed
            // on.
            mCallback.onGetAircraftDateFailed(CommonMessageCodes.AIRCRAFT_DATA_IS_ERROR, "");
        }
    };

    /**
     * The deprecated request answers with one date list; it is handed on as the traffic dates of
     * the full answer, so both requests share the errno mapping above.
     */
    BaseRequest.Listener mGetAircraftDate = new BaseRequest.Listener<AircraftDateNetBean>() {
        @Override
        public void onResponse(AircraftDateNetBean netBeen, boolean isCache) {
            // If the reply's data is null, traffic is null and origin is never set, so the merged
            // list is empty and the caller gets FLOWMETER_LIST_IS_NULL.
            FlightTrajectoryDataNetBean.DataBean data = new FlightTrajectoryDataNetBean.DataBean();
            data.setTraffic(netBeen.getData());
            FlightTrajectoryDataNetBean full = new FlightTrajectoryDataNetBean();
            full.setErrno(netBeen.getErrorNo());
            full.setErrorMessage(netBeen.getErrorMessage());
            full.setData(data);
            mGetAircraftList.onResponse(full, isCache);
        }

        @Override
        public void onFailure(int errorCode, Request request) {
            mGetAircraftList.onFailure(errorCode, request);
        }
    };

    /**
     * Unlike the deprecated request, the reply already carries separate traffic and origin lists,
     * so it goes to mGetAircraftList without wrapping.
     */
    @Override
    public void getOriginAndFlowTrajectoryDate(String flower, String startTime, String endTime, IGetAircraftDateCallback callback) {
        if (StringUtil.isEmpty(flower, startTime, endTime) || callback == null) {
            throw new IllegalArgumentException("parameter must not be null," +
                    " flower=" + flower + ", startTime=" + startTime + ", endTime=" + endTime +
                    ", callback=" + callback );
        }
        mCallback = callback;

        final FormBody.Builder multiParams = new FormBody.Builder();
        multiParams.add("start_time", startTime);
        multiParams.add("moduleid", flower);
        multiParams.add("end_time", endTime);

        final String url = "http://api.jalmetro.com.cn/flowcounter_web/flowcount/v1/getworkdateFull";
        final RequestBody formBody = multiParams.build();

        Object tag = new Object();
        BaseTransRequest<FlightTrajectoryDataNetBean, FlightTrajectoryDataNetBean> transRequest = new BaseTransRequest<>(
                url, tag, mGetAircraftList, false,
                FlightTrajectoryDataNetBean.class, FlightTrajectoryDataNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, formBody);
    }
}

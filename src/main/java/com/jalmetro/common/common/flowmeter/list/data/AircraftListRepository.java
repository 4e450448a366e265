/*
 * Posts an order number and turns the reply into AircraftListBean objects, which it hands to a
 * callback. The request method validates the order number, stores the callback in a field and
 * sends the form, and the listener reads that field when the reply arrives. A later call on the
 * same instance replaces the stored callback before an earlier reply is handled.
 */
package com.jalmetro.common.common.flowmeter.list.data;

import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.flowmeter.list.data.bean.AircraftListBean;
import com.jalmetro.common.common.flowmeter.list.data.bean.AircraftListNetBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodes;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Loads the aircraft list of an order number from the network.
 */
public class AircraftListRepository implements IAircraftListRepository {

    private IGetAircraftListCallback mCallback = null;

    @Override
    public void getAircraftListFormNetByOrderNo(String orderNo,
                                                IGetAircraftListCallback callback) {
        // Throws before the callback is stored, so an earlier callback stays in place.
        if (StringUtil.isEmpty(orderNo) || callback == null) {
            throw new IllegalArgumentException("parameter is not null");
        }
        mCallback = callback;

        final FormBody.Builder multiParams = new FormBody.Builder();
        multiParams.add("order_number", orderNo);

        final String url = "http://api.jalmetro.com.cn/flowcounter_web/flowcount/getwork_module_list";
        final RequestBody formBody = multiParams.build();

        Object tag = new Object();
        BaseTransRequest<AircraftListNetBean, AircraftListNetBean> transRequest = new BaseTransRequest<>(
                url, tag, mGetAircraftList, false,
                AircraftListNetBean.class, AircraftListNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, formBody);
    }

    /**
     * Only errno 0 with a non-null data list succeeds, and an empty list still counts as success.
     * Null data, errno 13 and any other errno each report a failure code with the server message.
     */
    BaseRequest.Listener mGetAircraftList = new BaseRequest.Listener<AircraftListNetBean>() {

        @Override
        public void onResponse(AircraftListNetBean netBeen, boolean isCache) {
            if(netBeen.getErrorNo() == 0) {
                List<AircraftListNetBean.DataBean> dataBeen = netBeen.getData();
                if (dataBeen != null) {
                    mCallback.onGetAircraftListCompeted(convertNetToBean(dataBeen));
                } else {
                    mCallback.onGetAircraftListFailed(CommonMessageCodes.AIRCRAFT_DATA_IS_NULL
                            , netBeen.getErrorMessage());
                }
            } else if (netBeen.getErrorNo() == 13) {
                mCallback.onGetAircraftListFailed(CommonMessageCodes.AIRCRAFT_DATA_IS_ERROR
                        , netBeen.getErrorMessage());
            } else {
                mCallback.onGetAircraftListFailed(CommonMessageCodes.AIRCRAFT_DATA_IS_NULL
                        , netBeen.getErrorMessage());
            }
        }

        @Override
        public void onFailure(int errorCode, Request request) {
            // A transport failure reuses the null-data code with an empty message, so callers
            // cannot tell it apart from an empty reply by code alone.
            mCallback.onGetAircraftListFailed(CommonMessageCodes.AIRCRAFT_DATA_IS_NULL, "");

        }
    };

    /**
     * Builds one bean per item, keeping the order, and returns an empty list for empty input. The
     * brand model gets id -1, the tool model and null. The plane serial fills cardCoding, the
     * flowmeter id fills driverNumber, and the tool URLs fill pictures. Each bean gets the fixed
     * user ("1", "1").
     */
    private List<AircraftListBean> convertNetToBean(List<AircraftListNetBean.DataBean> listNetBeen) {

        List<AircraftListBean> result = new ArrayList<>();

        for (AircraftListNetBean.DataBean item : listNetBeen) {
            AircraftListBean bean = new AircraftListBean(
                    new UavBean.UavBrandModelBean(-1, item.getToolModel(), null),
                    item.getPlaneSn(), item.getFlowMeterId(), new UavBean.UavUser("1", "1"),
                    item.getToolUrl()
            );
            // The constructor takes no dates, so they are set afterwards; the reference is copied
            // as is, so a null date list stays null.
            bean.setDate(item.getDate());
            result.add(bean);
        }

        return result;
    }

}

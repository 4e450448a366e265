/*
 * Loads farmland details for an order by posting the order number as a form field, turns each
 * returned farmland entity into a FarmlandDetailBean, and hands the list to a callback. Both
 * public methods lead into the three-argument version, which stores the callback in a field that
 * the one shared listener reads when the response arrives. The listener always reports to
 * whichever callback was stored last.
 */
package com.jalmetro.common.common.farmlamddetail.data;

import com.jalmetro.common.common.farmlamddetail.data.bean.FarmlandDetailBean;
import com.jalmetro.common.common.farmlamddetail.data.bean.FarmlandDetailNetBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FarmlandRepository implements IFarmlandRepository {

    private IGetFarmlandCallback mGetFarmlandCallback = null;
    /**
     * On error code 0, each farmland entity becomes a bean, and the list keeps the server's order.
     * Any other code passes the server's code and info text to onGetFarmlandFailed.
     */
    private BaseRequest.Listener<FarmlandDetailNetBean> mListener = new BaseRequest.Listener<FarmlandDetailNetBean>() {
        @Override
        public void onResponse(FarmlandDetailNetBean result, boolean isFromCache) {
            if (result.getErrorCode() == 0) {
                List<FarmlandDetailNetBean.DatasEntity.FarmlandsEntity> resultList = result.getDatas().getFarmlands();
                List<FarmlandDetailBean> farmlandDetailBeanList = new ArrayList<>();
                for (FarmlandDetailNetBean.DatasEntity.FarmlandsEntity farmlandsEntity : resultList) {
                    farmlandDetailBeanList.add(new FarmlandDetailBean(farmlandsEntity));
                }
                mGetFarmlandCallback.onGetFarmlandCompeted(farmlandDetailBeanList);
            } else {
                mGetFarmlandCallback.onGetFarmlandFailed(result.getErrorCode(), result.getInfo());
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            mGetFarmlandCallback.onGetFarmlandFailed(errorCode, "");
        }
    };

    @Override
    public void getFarmlandByOrderNumber(String orderNumber, IGetFarmlandCallback callback) {

        // 线上 ip
        String url = "http://api.fieldservice.example/businessTreasure/api/farmland/queryOrderFarmland";

        // Delegates to the overload below with the fixed endpoint.
        getFarmlandByOrderNumber(orderNumber, url, callback);
    }

    @Override
    public void getFarmlandByOrderNumber(String orderNumber, String url, IGetFarmlandCallback callback) {

        // Throws NullPointerException when StringUtil.isEmpty flags either string or when callback
        // is null, before the callback field is changed.
        if (StringUtil.isEmpty(orderNumber, url) || callback == null) {
            throw new NullPointerException("parameter is not null");
        }

        // Must be set before the request is sent, because the listener reads this field to deliver
        // the result.
        mGetFarmlandCallback = callback;

        // 请求参数
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .build();

        BaseTransRequest<FarmlandDetailNetBean, FarmlandDetailNetBean> request = new BaseTransRequest<>(
                    url,
                    new Object(),
                    mListener,
                    true,
                    FarmlandDetailNetBean.class,
                    FarmlandDetailNetBean.class);
        // Sends the request as a POST whose form body holds only orderNumber.
        request.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);

    }
}

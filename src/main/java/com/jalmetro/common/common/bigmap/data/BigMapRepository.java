/*
 * Fetches drone map data for a date range with an HTTP form POST and turns the reply into view
 * beans. getBigMapUavByUserId stores the caller's callback in a field, builds the request and
 * hands it the shared listener. When the reply arrives, the listener reads that field and reports
 * either a failure with an error code, or success with a list of per-drone beans plus one totals
 * bean. The callback lives in one field, so a second call made before the first reply lands sends
 * the first reply to the newer callback.
 */
package com.jalmetro.common.common.bigmap.data;

import com.jalmetro.common.common.bigmap.data.bean.BigMapAmountBean;
import com.jalmetro.common.common.bigmap.data.bean.BigMapUAVBean;
import com.jalmetro.common.common.bigmap.data.bean.BigMapUAVNetBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * @description 大图无人机数据仓库
 */

public class BigMapRepository implements IBigMapRepository {
    /**
     * Set on each request and read only by the listener, so it always holds the callback of the
     * most recent accepted call.
     */
    private IGetBigMapUavCallback mGetBigMapUavCallback;
    /**
     * One listener instance serves every request made by this repository.
     */
    BaseRequest.Listener mGetBigMapUavFormNet = new BaseRequest.Listener<BigMapUAVNetBean>() {
        @Override
        public void onResponse(BigMapUAVNetBean bigMapUAVNet, boolean isFormCache) {
            // A missing data block is reported with the same code as errno 13, so a reply with
            // errno 0 but no data still ends in failure.
            if (bigMapUAVNet.getErrno() == 13 || (bigMapUAVNet.getData() == null)) {
                mGetBigMapUavCallback.onGetBigMapUavFailed(13, "");
            } else if (bigMapUAVNet.getErrno() == 100002) {
                mGetBigMapUavCallback.onGetBigMapUavFailed(100002, "");
            } else if (bigMapUAVNet.getErrno() == 100001) {
                mGetBigMapUavCallback.onGetBigMapUavFailed(100001, "");
            } else if (bigMapUAVNet.getErrno() != 0) {
                mGetBigMapUavCallback.onGetBigMapUavFailed(bigMapUAVNet.getErrno(), "");
            }
            // The branches above and this test never overlap, so each reply triggers exactly one
            // callback. For example, errno 0 with data present skips every failure branch and
            // reaches here.
            if (bigMapUAVNet.getErrno() == 0 && bigMapUAVNet.getData() != null) {
                BigMapAmountBean bigMapAmountBean = new BigMapAmountBean();
                List<BigMapUAVBean> bigMapUAVNetBeen = new ArrayList<>();
                bigMapAmountBean.setAllArea(bigMapUAVNet.getData().getAllArea());
                bigMapAmountBean.setFreeUavNum(bigMapUAVNet.getData().getFreeUAVNum());
                bigMapAmountBean.setUnFlowNum(bigMapUAVNet.getData().getUnFlowNum());
                bigMapAmountBean.setWorkingUavNum(bigMapUAVNet.getData().getWorkingUAVNum());
                // Each server list entry is copied field by field into a new bean, in server
                // order; waitTime is not copied.
                for (BigMapUAVNetBean.DataBean.ListBean listBean : bigMapUAVNet.getData().getList()) {
                    BigMapUAVBean bigMapUAVBean = new BigMapUAVBean();
                    bigMapUAVBean.setDate(listBean.getDate());
                    bigMapUAVBean.setDrugAmount(listBean.getDrugAmount());
                    bigMapUAVBean.setDrugAmountMu(listBean.getDrugAmountMu());
                    bigMapUAVBean.setDrugArea(listBean.getDrugArea());
                    bigMapUAVBean.setDuringTime(listBean.getDuringTime());
                    bigMapUAVBean.setFlyTimes(listBean.getFlyTimes());
                    bigMapUAVBean.setModuleId(listBean.getModuleId());
                    bigMapUAVBean.setName(listBean.getName());
                    bigMapUAVBean.setPolygonArea(listBean.getPolygonArea());
                    bigMapUAVBean.setPositionX(listBean.getPositionX());
                    bigMapUAVBean.setPositionY(listBean.getPositionY());
                    bigMapUAVBean.setSpeed(listBean.getSpeed());
                    bigMapUAVNetBeen.add(bigMapUAVBean);
                }
                mGetBigMapUavCallback.onGetBigMapUavCompeted(bigMapUAVNetBeen, bigMapAmountBean);
            }
        }

        // Transport failures reach the callback with the request layer's code and an empty
        // message, the same shape as server errors.
        @Override
        public void onFailure(int errorCode, Request errorRequest) {
            mGetBigMapUavCallback.onGetBigMapUavFailed(errorCode, "");
        }
    };

    @Override
    public void getBigMapUavByUserId(String userId, String startDate, String endDate, final IGetBigMapUavCallback getBigMapUavCallback) {
        // Checked before the field is written, so a rejected call leaves the previous callback in
        // place.
        if (StringUtil.isEmpty(userId, startDate, endDate) || (getBigMapUavCallback == null)) {
            throw new NullPointerException("parameter is not null");
        }
        this.mGetBigMapUavCallback = getBigMapUavCallback;
        // The form body carries only the two dates.
        RequestBody requestBody = new FormBody.Builder().add("startDate", startDate).add("endDate", endDate).build();
        BaseTransRequest<BigMapUAVNetBean, BigMapUAVNetBean> getBigMapUavData
                = new BaseTransRequest<>("http://api.agriservice.example/flowcounter_web/big_map/get_team_auv_info_location", new Object(), mGetBigMapUavFormNet, false, BigMapUAVNetBean.class, BigMapUAVNetBean.class);
        // The reply is parsed as BigMapUAVNetBean, the type given for both type parameters, which
        // matches the listener's type.
        getBigMapUavData.performNetwork(BaseRequest.METHOD_POST, requestBody);

    }
}

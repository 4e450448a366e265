/*
 * Implements the demand data operations by handing list queries and deletions to the
 * NetWorkActions singleton and turning each callback into the listener's onSucceed or onFailure.
 * Each request is tagged with a random double, and the tag is stored in a shared list so a later
 * cancel can reach it. A response with error code 0 counts as success. Other server codes are
 * forwarded with the server's info text. Transport failures are mapped to timeout, no-network or
 * other network codes with a null message.
 */
package com.alnelio.management.demand.list.data;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.bean.CommonBean;
import com.alnelio.management.demand.list.data.bean.DemandBean;
import com.alnelio.network.NetWorkActions;

import java.util.ArrayList;

import okhttp3.Request;

public class DemandRepository implements IDemandRepository {

    /**
     * One tag is added per request and nothing here removes it, so the cancel loop walks every tag
     * this instance has ever issued.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<>();

    @Override
    public void addDemandAsyn(Object addDemandClientBean, final IOnDemandDataListener onDemandDataListener) {
        throw new RuntimeException("AddDemandAsyn unrealized method!!!");
    }

    @Override
    public void getDemandDetailAsyn(String demandState, IOnDemandDataListener onDemandDataListener) {
        throw new RuntimeException("GetDemandDetailAsyn unrealized method!!!");
    }

    @Override
    public void getAllDemandAsyn(String uid, String demandType, final IOnDemandDataListener onDemandDataListener) {
        // Math.random gives a value in [0, 1). The same value is passed as the last argument of
        // the query, so cancelRequest can find this request by it.
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);

        NetWorkActions.getInstance().demandQuery(uid,
                demandType, new BaseRequest.Listener<DemandBean>() {
                    @Override
                    public void onResponse(DemandBean result, boolean isFromCache) {
                        // Only a server error code of exactly 0 succeeds, and then the whole bean
                        // is passed on. Any other code goes to onFailure with the server's code
                        // and info.
                        if (result.getErrorCode() == 0) {
                            onDemandDataListener.onSucceed(result);
                        } else {
                            onDemandDataListener.onFailure(result.getErrorCode(),result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        // Transport errors carry no message, so the listener gets null text.
                        // Timeout and no-network keep distinct codes, and everything else
                        // collapses into ERROR_NET_OTHER.
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            onDemandDataListener.onFailure(BaseMessageCodes.ERROR_NET_TIME_OUT,null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            onDemandDataListener.onFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE,null);
                        } else {
                            onDemandDataListener.onFailure(BaseMessageCodes.ERROR_NET_OTHER,null);
                        }
                    }
                }, requestDouble);
    }

    @Override
    public void calcelDemandRequest(Object tag) {
        // Cancels each recorded tag in turn, whatever tag argument is passed in.
        for (double t : mRequestTagList) {
            NetWorkActions.cancelRequest(t);
        }
    }

    /*删除需求*/
    @Override
    public void deleteDemandAsyn(String demandId, String deleteDemandType, final IOnDemandDataListener<String> onDemandDataListener) {
        // Same tagging as the list query, so a cancel also reaches pending deletions.
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);

        NetWorkActions.getInstance().deleteOrderOrDemand(
                demandId, deleteDemandType,
                new BaseRequest.Listener<CommonBean>() {
                    @Override
                    public void onResponse(CommonBean result, boolean isFromCache) {
                        if (result.getErrorCode() == 0) {
                            // Success carries no data, so the listener receives null.
                            onDemandDataListener.onSucceed(null);
                        } else {
                            onDemandDataListener.onFailure(result.getErrorCode(), result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            onDemandDataListener.onFailure(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            onDemandDataListener.onFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            onDemandDataListener.onFailure(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, requestDouble);
    }

}

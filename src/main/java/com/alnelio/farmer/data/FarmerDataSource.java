/*
 * Implements the farmer data source by forwarding each call to the NetWorkActions singleton and
 * turning its callbacks into FarmerListener results. Every request is tagged with a random double,
 * which is stored in mRequestTagList and passed along with the call; cancelCouponDataSourceRequest
 * later cancels every stored tag. A reply with error code 0 counts as success. Any other reply, or
 * a null one, becomes onFail with the server code, or 100 when the reply is null. Transport
 * failures map to client timeout, no-network or other-network codes.
 */
package com.alnelio.farmer.data;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.farmer.data.bean.FarmerBean;
import com.alnelio.farmer.data.bean.FarmerListNetBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 农户数据中心的实现类
 */
public class FarmerDataSource implements IFarmerDataSource {

    /**
     * Tags of every request this instance has started. Entries are only added, never removed, so
     * the list grows with each call and cancellation walks all of them.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<>();

    @Override
    public void fetchFarmerByOrderNumber(String orderNumber, final FarmerListener<List<FarmerBean>> farmerListener) {
        // Math.random gives a value in [0,1) that serves as the request tag. The same value is
        // passed as the last argument of the network call so that the request can be cancelled
        // later.
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance()
                .fetchFarmerByOrderNumber(orderNumber, new BaseRequest.Listener<FarmerListNetBean>() {
                    @Override
                    public void onResponse(FarmerListNetBean response, boolean isCache) {
                        // Success needs both a non-null response and errno 0. Only then are the
                        // entities converted and delivered, and the return skips the failure call
                        // below.
                        if (response != null) {
                            if (response.getErrno() == 0) {
                                List<FarmerBean> farmerList = FarmerDataConverter.farmDataDto2Do(response);
                                farmerListener.onSucceed(farmerList);
                                return;
                            }
                        }
                        // A null response reports code 100 with a null message. Otherwise the
                        // server's own errno and errmsg are passed through, so errno 3 gives
                        // onFail(3, errmsg).
                        farmerListener.onFail(response != null ? response.getErrno() : 100,
                                response != null ? response.getErrmsg() : null);
                    }

                    @Override
                    public void onFailure(int errorcode, Request request) {
                        // A timeout maps to ERROR_NET_TIME_OUT, and no active network or a connect
                        // error maps to ERROR_NET_NOT_AVAILABLE. Everything else maps to
                        // ERROR_NET_OTHER, and the message is null in every branch.
                        if (errorcode == BaseRequest.ERROR_TIME_OUT) {
                            farmerListener.onFail(ClientMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorcode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorcode == BaseRequest.ERROR_CONNECT) {
                            farmerListener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            farmerListener.onFail(ClientMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, requestDouble);
    }

    @Override
    public void bindFarmerToOrderNumber(String farmerName, String farmerPhone, double alreadyWorkArea, String orderNumber, final FarmerListener farmerListener) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance()
                .bindFarmerToOrderNumber(farmerName, farmerPhone, alreadyWorkArea + "", orderNumber, new BaseRequest.Listener<ReturnBean>() {
                    @Override
                    public void onResponse(ReturnBean response, boolean isCache) {
                        if (response != null) {
                            // This reply type uses getErrorCode and getInfo in place of errno and
                            // errmsg. Success has no payload, so onSucceed receives null.
                            if (response.getErrorCode() == 0) {
                                farmerListener.onSucceed(null);
                                return;
                            }
                        }
                        farmerListener.onFail(response != null ? response.getErrorCode() : 100,
                                response != null ? response.getInfo() : null);
                    }

                    @Override
                    public void onFailure(int errorcode, Request request) {
                        if (errorcode == BaseRequest.ERROR_TIME_OUT) {
                            farmerListener.onFail(ClientMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorcode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorcode == BaseRequest.ERROR_CONNECT) {
                            farmerListener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            farmerListener.onFail(ClientMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, requestDouble);
    }

    @Override
    public void deleteFarmer(String farmerId, final FarmerListener farmerListener) {
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance()
                .deleteFarmer(farmerId, new BaseRequest.Listener<ReturnBean>() {
                    @Override
                    public void onResponse(ReturnBean response, boolean isCache) {
                        if (response != null) {
                            if (response.getErrorCode() == 0) {
                                farmerListener.onSucceed(null);
                                return;
                            }
                        }
                        farmerListener.onFail(response != null ? response.getErrorCode() : 100,
                                response != null ? response.getInfo() : null);
                    }

                    @Override
                    public void onFailure(int errorcode, Request request) {
                        if (errorcode == BaseRequest.ERROR_TIME_OUT) {
                            farmerListener.onFail(ClientMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorcode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorcode == BaseRequest.ERROR_CONNECT) {
                            farmerListener.onFail(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            farmerListener.onFail(ClientMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, requestDouble);
    }

    @Override
    public void cancelCouponDataSourceRequest() {
        // Issues a cancel for each tag ever recorded here, including requests that have already
        // finished; the list itself is not cleared.
        for (Double requestDouble : mRequestTagList) {
            NetWorkActions.cancelRequest(requestDouble);
        }
    }

}

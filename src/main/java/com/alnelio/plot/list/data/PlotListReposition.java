/*
 * Fetches the plot list through NetWorkActions and translates the reply for an OnPlotListener. A
 * reply with error code 0 yields its farmlandList. Any other server code is forwarded together
 * with the server's info text. Transport failures become one of three client codes, with no
 * message.
 */
package com.alnelio.plot.list.data;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.clientmanage.plot.data.bean.PlotListBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.ArrayList;

import okhttp3.Request;

public class PlotListReposition implements IPlotListReposition {

    private ArrayList<Double> mRequestTagList = new ArrayList<>();

    /**
     * 获取地块列表
     *
     * @param onPlotListener
     */
    @Override
    public void getPlotlist(final OnPlotListener onPlotListener) {
        // A random double tags each request; it is stored in mRequestTagList and passed along to
        // getFarmLand.
        final double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().getFarmLand(new BaseRequest.Listener<PlotListBean>() {
            @Override
            public void onResponse(PlotListBean result, boolean isFromCache) {
                // Only errorCode 0 counts as success. The farmlandList forwarded may itself be
                // null, and the presenter then shows the empty state.
                if (result.getErrorCode() == 0) {
                    onPlotListener.onSuccess(result.getDatas().getFarmlandList());
                } else {
                    onPlotListener.onFailed(result.getErrorCode(), result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // Timeout maps to ERROR_NET_TIME_OUT, no active network or a connect error maps to
                // ERROR_NET_NOT_AVAILABLE, and anything else maps to ERROR_NET_OTHER. The null
                // message makes the view look up a text from the code.
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    onPlotListener.onFailed(ClientMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    onPlotListener.onFailed(ClientMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    onPlotListener.onFailed(ClientMessageCodes.ERROR_NET_OTHER, null);
                }

            }
        }, requestDouble);
    }
}

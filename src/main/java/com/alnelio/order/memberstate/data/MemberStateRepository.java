/*
 * Fetches a team member's state through the shared NetWorkActions singleton and reports the
 * outcome to a caller-supplied listener. On success it passes a MemberStateBean built by
 * MemberStateConverter; on failure it passes an error code. Each request is tagged with a random
 * double kept in a list, so that cancelTeamManagementRequest can cancel by tag every request this
 * instance has started. Server-side errors pass through the server's own code and message, while
 * transport failures are mapped onto BaseMessageCodes values with a null message.
 */
package com.alnelio.order.memberstate.data;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.memberstate.data.bean.MemberStateBean;
import com.alnelio.order.memberstate.data.bean.MemberStateConverter;
import com.alnelio.order.memberstate.data.bean.MemberStateInfoNetBean;

import java.util.ArrayList;

import okhttp3.Request;

public class MemberStateRepository implements IMemberStateRepository {

    public MemberStateRepository() {
        mRequestTagList = new ArrayList<>();
    }

    /**
     * Tags of the requests started by this instance; one is added per getMemberStateInfo call and
     * all are read by cancelTeamManagementRequest.
     */
    private ArrayList<Double> mRequestTagList;

    @Override
    public void getMemberStateInfo(String teamId, String orderId, boolean isSelfOperatingOrder, int workType, String msgType, final OnMemberStateListener onMemberStateListener) {
        // The same random value is handed to NetWorkActions below, so the request can later be
        // cancelled by that value.
        double teamManagementTag = Math.random();
        mRequestTagList.add(teamManagementTag);
        NetWorkActions.getInstance().getMemberStateInfo(teamId, orderId, isSelfOperatingOrder, workType, msgType, new BaseRequest.Listener<MemberStateInfoNetBean>() {
            @Override
            public void onResponse(MemberStateInfoNetBean result, boolean isFromCache) {
                // An errno of 0 means success. If the response has no data object, the converter
                // returns null and onSuccess receives null.
                if (result.getErrCode() == 0) {
                    MemberStateBean memberStateBean = MemberStateConverter.memberStateNetToMemberStateBean(result);
                    onMemberStateListener.onSuccess(memberStateBean);
                } else {
                    onMemberStateListener.onFailure(result.getErrCode(), result.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // Timeout, no active network or a connect error, and every other code map onto
                // three distinct BaseMessageCodes.
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    onMemberStateListener.onFailure(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    onMemberStateListener.onFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    onMemberStateListener.onFailure(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, teamManagementTag);
    }

    @Override
    public void cancelTeamManagementRequest() {
        for (double requestTag : mRequestTagList) {
            NetWorkActions.cancelRequest(requestTag);
        }
    }
}

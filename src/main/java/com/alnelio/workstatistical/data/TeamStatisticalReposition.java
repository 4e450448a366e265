/*
 * Serves team statistics from the NetWorkActions singleton. Each call draws a random double as a
 * request tag, records it in mRequestTagList and passes it with the request, so that
 * cancelTeamManagementRequest can later hand every recorded tag to NetWorkActions.cancelRequest. A
 * reply with error code 0 goes through a converter to the listener's onSuccess. A non-zero code
 * sends the server's code and message to onFailed. Transport failures are mapped to
 * BaseMessageCodes values with a null message.
 */
package com.alnelio.workstatistical.data;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.network.NetWorkActions;
import com.alnelio.workstatistical.data.bean.detail.TeamRankDetailNetBean;
import com.alnelio.workstatistical.data.bean.detail.TeamRankListDetailBean;
import com.alnelio.workstatistical.data.bean.detail.TeamRankListDetailConverter;
import com.alnelio.workstatistical.data.bean.rank.TeamRankListBean;
import com.alnelio.workstatistical.data.bean.rank.TeamRankListConverter;
import com.alnelio.workstatistical.data.bean.rank.TeamRankListNetBean;
import com.alnelio.workstatistical.data.bean.rummary.SummaryBean;
import com.alnelio.workstatistical.data.bean.rummary.SummaryConverter;
import com.alnelio.workstatistical.data.bean.rummary.SummaryNetBean;

import java.util.ArrayList;

import okhttp3.Request;

public class TeamStatisticalReposition implements ITeamStatisticalReposition {
    /**
     * Holds one tag per request started by this instance. Entries are added here and never
     * removed, so a cancel walks every tag ever issued, including tags of requests that have
     * finished.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<>();
    @Override
    public void getTeamRankListAsyn(String userId, long dateMonthStartSecond, long dateMonthEndSecond, final OnTeamStatisticalListener onTeamRankListener) {
        // Math.random returns a value in [0, 1). The value has no meaning beyond tagging this
        // request for cancellation.
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().getTeamRankListInfo(dateMonthStartSecond, dateMonthEndSecond, new BaseRequest.Listener<TeamRankListNetBean>() {
            @Override
            public void onResponse(TeamRankListNetBean result, boolean isFromCache) {
                // An errno of 0 means success. Any other value is forwarded to onFailed together
                // with errmsg, unchanged.
                if(result.getErrno() == 0){
                    ArrayList<TeamRankListBean> rankListBeen = TeamRankListConverter
                            .TeamRankListNetBeanToTeamRankListBean(result);
                    // A null conversion result is reported as code 1100 with a null message, so
                    // the listener never receives null through onSuccess here.
                    if(rankListBeen != null){
                        onTeamRankListener.onSuccess(rankListBeen);
                    }else {
                        onTeamRankListener.onFailed(1100,null);
                    }
                }else {
                    onTeamRankListener.onFailed(result.getErrno(),result.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // Transport errors collapse into three codes: timeout; no network, for both a
                // missing active network and a connect error; and every other error. The same
                // mapping repeats in each method below.
                if(errorCode == BaseRequest.ERROR_TIME_OUT){
                    onTeamRankListener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT,null);
                }else if(errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT){
                    onTeamRankListener.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE,null);
                }else {
                    onTeamRankListener.onFailed(BaseMessageCodes.ERROR_NET_OTHER,null);
                }
            }
        },requestDouble);
    }

    @Override
    public void getTeamRankDetailAsyn(String userId, long dateMonthStartSecond, long dateMonthEndSecond, final OnTeamStatisticalListener onTeamRankDetailListener) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        // This is the only request that forwards userId. The rank list and summary requests ignore
        // theirs.
        NetWorkActions.getInstance().getTeamRankListDetail(userId, dateMonthStartSecond, dateMonthEndSecond, new BaseRequest.Listener<TeamRankDetailNetBean>() {
            @Override
            public void onResponse(TeamRankDetailNetBean result, boolean isFromCache) {
                if(result.getErrno() == 0){
                    // The detail converter returns null when the reply has no data block, and that
                    // case becomes code 1100.
                    TeamRankListDetailBean rankListBeen = TeamRankListDetailConverter.teamRankListDetailNetBeanToTeamRankListDetailBean(result);
                    if(rankListBeen != null){
                        onTeamRankDetailListener.onSuccess(rankListBeen);
                    }else {
                        onTeamRankDetailListener.onFailed(1100,null);
                    }
                }else {
                    onTeamRankDetailListener.onFailed(result.getErrno(),result.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if(errorCode == BaseRequest.ERROR_TIME_OUT){
                    onTeamRankDetailListener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT,null);
                }else if(errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT){
                    onTeamRankDetailListener.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE,null);
                }else {
                    onTeamRankDetailListener.onFailed(BaseMessageCodes.ERROR_NET_OTHER,null);
                }
            }
        },requestDouble);
    }

    @Override
    public void getTeamRummaryAsyn(String userId, long dateMonthStartSecond, long dateMonthEndSecond, final OnTeamStatisticalListener onTeamRummaryListener) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().getTeamRummary( dateMonthStartSecond, dateMonthEndSecond, new BaseRequest.Listener<SummaryNetBean>() {
            @Override
            public void onResponse(SummaryNetBean result, boolean isFromCache) {
                if(result.getErrno() == 0){
                    // No null check is made here: whatever summaryDtoToDo returns goes straight to
                    // onSuccess.
                    SummaryBean summaryBean = SummaryConverter.summaryDtoToDo(result);
                    onTeamRummaryListener.onSuccess(summaryBean);
                }else {
                    onTeamRummaryListener.onFailed(result.getErrno(),result.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if(errorCode == BaseRequest.ERROR_TIME_OUT){
                    onTeamRummaryListener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT,null);
                }else if(errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT){
                    onTeamRummaryListener.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE,null);
                }else {
                    onTeamRummaryListener.onFailed(BaseMessageCodes.ERROR_NET_OTHER,null);
                }
            }
        },requestDouble);
    }

    @Override
    public void exportWorkStatisticalToEmail(long dateMonthStartSecond, long dateMonthEndSecond, String emailStr,
                                             int orderType, String user_id,final OnTeamStatisticalListener onExportListener) {
        // ReturnBean's errorCode and info take the roles that errno and errmsg play above. On
        // success the listener receives the info string itself rather than a converted bean.
        double random = Math.random();
        mRequestTagList.add(random);
        NetWorkActions.getInstance().exportWorkStatisticalToEmail(dateMonthStartSecond, dateMonthEndSecond, emailStr,
                orderType,user_id,new BaseRequest.Listener<ReturnBean>() {
                    @Override
                    public void onResponse(ReturnBean result, boolean isFromCache) {
                        if(result.getErrorCode() == 0){
                            onExportListener.onSuccess(result.getInfo());
                        }else{
                            onExportListener.onFailed(result.getErrorCode(),result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        if(errorCode == BaseRequest.ERROR_TIME_OUT){
                            onExportListener.onFailed(BaseMessageCodes.ERROR_NET_TIME_OUT,null);
                        }else if(errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT){
                            onExportListener.onFailed(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE,null);
                        }else {
                            onExportListener.onFailed(BaseMessageCodes.ERROR_NET_OTHER,null);
                        }
                    }
                },random);
    }

    @Override
    public void cancelTeamManagementRequest() {
        // The list is left as it is afterwards, so a second call passes the same tags again.
        for (Double d:mRequestTagList){
            NetWorkActions.cancelRequest(d);
        }
    }
}

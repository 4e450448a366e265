/*
 * Fetches and updates alliance data over the network and reports each outcome to an
 * IAllianceDataListener as onSuccess or onFail. Most operations follow one path: check the
 * listener, check connectivity, record a fresh UUID tag in mNetRequestTagList, send the call
 * through the NetWorkActions singleton with that tag, then in the callback remove the tag, convert
 * or inspect the reply bean, and report. Server error numbers are passed on with the server's
 * message, a few codes are translated, and transport failures are folded into BaseMessageCodes
 * timeout, not-available or other. The shared tag list lets cancelAllNetRequest cancel whatever is
 * still in flight.
 */
package com.alnelio.alliance.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.alliance.data.bean.AllianceAllApplyTeamNetBean;
import com.alnelio.alliance.data.bean.AllianceDetailBean;
import com.alnelio.alliance.data.bean.AllianceDetailNetBean;
import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.alnelio.alliance.data.bean.AllianceDigestNetBean;
import com.alnelio.alliance.data.bean.AllianceOrderListNetBean;
import com.alnelio.alliance.data.bean.AllianceTeamInfoBean;
import com.alnelio.alliance.data.bean.ApplyingAllianceListNetBean;
import com.alnelio.alliance.data.bean.JoinAndCreateAllianceNetBean;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.data.bean.TeamDigestBean;
import com.alnelio.alliance.recruitment.data.bean.AllianceRecruitmentNetBean;
import com.alnelio.alliance.recruitment.data.bean.AllianceRecruitmentPostBean;
import com.alnelio.bean.CommonBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.alnelio.workstatistical.data.bean.rummary.SummaryBean;
import com.alnelio.workstatistical.data.bean.rummary.SummaryConverter;
import com.alnelio.workstatistical.data.bean.rummary.SummaryNetBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

/**
 * Implements IAllianceDataListener-based callbacks for each operation; the only instance state is
 * the tag list, so all requests made through one instance share it and are cancelled together.
 */
public class AllianceDataSource implements IAllianceDataSource {
    /**
     * Tags of requests sent but not yet answered: generateUUid adds a tag just before each
     * request, and both onResponse and onFailure remove it first, so the list holds only
     * outstanding requests.
     */
    private List <UUID> mNetRequestTagList = new ArrayList <>();


    @Override
    public void getAllianceList(String uid, final IAllianceDataListener <List <AllianceDigestBean>> allianceDataListener) {
        // checkInputParameter either throws NullPointerException or returns true, so a null
        // listener fails fast here before any tag is recorded or request sent, and a non-null one
        // always proceeds.
        if (checkInputParameter(allianceDataListener)) {
            // Connectivity is checked before a tag is generated, so an offline call reports
            // ERROR_NET_NOT_AVAILABLE synchronously and leaves no entry in mNetRequestTagList.
            if (NetWorkUtils.isNetworkAvailable()) {
                // The tag is final so the anonymous listener can capture it, and the same value is
                // passed as the request's last argument so cancelRequest can find this request
                // later.
                final UUID uuid = generateUUid();
                NetWorkActions.getInstance().getAllJoinAndCreateAlliance(new BaseRequest.Listener <JoinAndCreateAllianceNetBean>() {
                    @Override
                    public void onResponse(JoinAndCreateAllianceNetBean result, boolean isFromCache) {
                        // The tag is removed before the listener is called, so it is gone even if
                        // the listener code throws.
                        mNetRequestTagList.remove(uuid);
                        // Only error code 0 counts as success; any other server code is handed to
                        // the listener together with the server's message.
                        if (result.getErrorCode() == 0) {
                            List <AllianceDigestBean> allianceDigestBeenList = AllianceConverter.convertJoinAndCreateAllianceNetBean2AllianceDigestBeanList(result);
                            // A null list from the converter is reported as
                            // ERROR_NET_RESPONSE_NULL instead of passing null to onSuccess, so
                            // onSuccess here always receives a list.
                            if (allianceDigestBeenList == null) {
                                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                            } else {
                                allianceDataListener.onSuccess(allianceDigestBeenList);
                            }
                        } else {
                            allianceDataListener.onFail(result.getErrorCode(), result.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        mNetRequestTagList.remove(uuid);
                        // Transport errors map to three codes: ERROR_TIME_OUT becomes
                        // ERROR_NET_TIME_OUT, ERROR_NO_ACTIVE_NETWORK becomes
                        // ERROR_NET_NOT_AVAILABLE, and every other code becomes ERROR_NET_OTHER;
                        // the message is always null.
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, uuid);
            } else {
                // Offline branch: no request is sent and no tag is created.
                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
            }
        }
    }

    @Override
    public void addAllianceRecruitment(@NonNull String orderId, @NonNull final String orderType, @Nullable String orderNote, @NonNull String allianceId, @NonNull final IAllianceDataListener <AllianceRecruitmentPostBean> allianceDataListener) {
        if (checkInputParameter(allianceDataListener)) {
            if (NetWorkUtils.isNetworkAvailable()) {
                final UUID uuid = generateUUid();
                NetWorkActions.getInstance().addAllianceRecruitment(orderId, orderType, orderNote, allianceId, new BaseRequest.Listener <AllianceRecruitmentNetBean>() {
                    @Override
                    public void onResponse(AllianceRecruitmentNetBean result, boolean isFromCache) {
                        mNetRequestTagList.remove(uuid);
                        // This reply bean reports status through getErrno and getErrmsg; 0 is
                        // still the only success value.
                        if (result.getErrno() == 0) {
                            // On success the reply's recruitment URL and post id are wrapped in a
                            // new AllianceRecruitmentPostBean for the listener.
                            AllianceRecruitmentNetBean.DataBean data =  result.getData();
                            allianceDataListener.onSuccess(new AllianceRecruitmentPostBean(data.getAllianceRecruitmentUrl(),data.getPostId()));
                        } else {
                            allianceDataListener.onFail(result.getErrno(), result.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        mNetRequestTagList.remove(uuid);
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, uuid);
            } else {
                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
            }
        }
    }


    @Override
    public void getAllApplyingAllianceList(String uid, final IAllianceDataListener <List <AllianceDigestBean>> allianceDataListener) {
        if (checkInputParameter(allianceDataListener)) {
            if (NetWorkUtils.isNetworkAvailable()) {
                final UUID uuid = generateUUid();
                NetWorkActions.getInstance().getJoinAllianceQueue(new BaseRequest.Listener <ApplyingAllianceListNetBean>() {
                    @Override
                    public void onResponse(ApplyingAllianceListNetBean result, boolean isFromCache) {
                        mNetRequestTagList.remove(uuid);
                        if (result.getErrorCode() == 0) {
                            // The applying-list converter turns the reply into digest beans; a
                            // null result is reported as ERROR_NET_RESPONSE_NULL below.
                            List <AllianceDigestBean> allianceDigestBeenList = AllianceConverter.convertApplyingAllianceListNetBean2AllianceDigestBeanList(result);
                            if (allianceDigestBeenList == null) {
                                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                            } else {
                                allianceDataListener.onSuccess(allianceDigestBeenList);
                            }
                        } else {
                            allianceDataListener.onFail(result.getErrorCode(), result.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        mNetRequestTagList.remove(uuid);
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, uuid);
            } else {
                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
            }
        }
    }

    @Override
    public void searchAllianceById(String allianceNumber, final IAllianceDataListener <AllianceDigestBean> allianceDataListener) {
        if (checkInputParameter(allianceDataListener)) {
            if (NetWorkUtils.isNetworkAvailable()) {
                final UUID uuid = generateUUid();
                NetWorkActions.getInstance().searchAlliance(allianceNumber, new BaseRequest.Listener <AllianceDigestNetBean>() {
                    @Override
                    public void onResponse(AllianceDigestNetBean result, boolean isFromCache) {
                        mNetRequestTagList.remove(uuid);
                        // This reply bean exposes its status through getErrorNumber; only 0 leads
                        // on to conversion.
                        if (result.getErrorNumber() == 0) {
                            AllianceDigestBean allianceDigestBean = AllianceConverter.convertAllianceDigestNetBean2AllianceDigestBean(result);
                            // Three outcomes: a null conversion fails with
                            // ERROR_NET_RESPONSE_NULL; id "-1" with an empty name gives
                            // onSuccess(null); anything else is passed on. For example id "-1"
                            // with name "" yields null, while id "-1" with a non-empty name is
                            // treated as found.
                            if (allianceDigestBean == null) {
                                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                            } else if ("-1".equals(allianceDigestBean.getId()) && TextUtils.isEmpty(allianceDigestBean.getName())) {
                                // an id of "-1" without a name means no alliance was found
                                allianceDataListener.onSuccess(null);
                            } else {
                                allianceDataListener.onSuccess(allianceDigestBean);
                            }
                        } else {
                            allianceDataListener.onFail(result.getErrorNumber(), result.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        mNetRequestTagList.remove(uuid);
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, uuid);
            } else {
                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
            }
        }
    }

    @Override
    public void applyToJoinAlliance(String allianceId, final IAllianceDataListener <String> allianceDataListener) {
        if (checkInputParameter(allianceDataListener)) {
            if (NetWorkUtils.isNetworkAvailable()) {
                final UUID uuid = generateUUid();
                NetWorkActions.getInstance().applyToJoinAlliance(allianceId, new BaseRequest.Listener <ReturnBean>() {
                    @Override
                    public void onResponse(ReturnBean result, boolean isFromCache) {
                        mNetRequestTagList.remove(uuid);
                        // Both 0 and 600104 are reported as success with a null value; every other
                        // code fails with the reply's info text.
                        if (result.getErrorCode() == 0 || result.getErrorCode() == 600104) {
                            allianceDataListener.onSuccess(null);
                        } else {
                            allianceDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        mNetRequestTagList.remove(uuid);
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, uuid);
            } else {
                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
            }
        }
    }

    @Override
    public void getAllToAuditTeam(String allianceId, final IAllianceDataListener <List <TeamDigestBean>> allianceDataListener) {
        if (checkInputParameter(allianceDataListener)) {
            if (NetWorkUtils.isNetworkAvailable()) {
                final UUID uuid = generateUUid();
                NetWorkActions.getInstance().getAllApplyingTeamByAllianceId(allianceId, new BaseRequest.Listener <AllianceAllApplyTeamNetBean>() {
                    @Override
                    public void onResponse(AllianceAllApplyTeamNetBean result, boolean isFromCache) {
                        mNetRequestTagList.remove(uuid);
                        if (result.getErrorCode() == 0) {
                            // A null list from the converter becomes ERROR_NET_RESPONSE_NULL, so
                            // onSuccess always gets a list.
                            List <TeamDigestBean> teamDigestBeanList = AllianceConverter.convertAllianceAllApplyTeamNetBean2TeamDigestBeanList(result);
                            if (teamDigestBeanList == null) {
                                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                            } else {
                                allianceDataListener.onSuccess(teamDigestBeanList);
                            }
                        } else {
                            allianceDataListener.onFail(result.getErrorCode(), result.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        mNetRequestTagList.remove(uuid);
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, uuid);
            } else {
                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
            }
        }
    }

    @Override
    public void agreeTeamJoinAlliance(String allianceId, String teamId, final IAllianceDataListener <String> allianceDataListener) {
        // Delegates to updateTeamJoinAllianceState with APPLY_STATE_AGREE; listener checks and
        // network handling happen there.
        updateTeamJoinAllianceState(allianceId, teamId, TeamDigestBean.APPLY_STATE_AGREE, allianceDataListener);

    }

    @Override
    public void refuseTeamJoinAlliance(String allianceId, String teamId, final IAllianceDataListener <String> allianceDataListener) {
        // Same request as agreeTeamJoinAlliance, differing only in sending APPLY_STATE_DISAGREE.
        updateTeamJoinAllianceState(allianceId, teamId, TeamDigestBean.APPLY_STATE_DISAGREE, allianceDataListener);
    }

    @Override
    public void getAllianceOrderList(String allianceNumber, final IAllianceDataListener <List <OrderTaskDigestBean>> allianceDataListener) {
        if (checkInputParameter(allianceDataListener)) {
            if (NetWorkUtils.isNetworkAvailable()) {
                final UUID uuid = generateUUid();
                NetWorkActions.getInstance().getAllianceOrderList(allianceNumber, new BaseRequest.Listener <AllianceOrderListNetBean>() {
                    @Override
                    public void onResponse(AllianceOrderListNetBean result, boolean isFromCache) {
                        mNetRequestTagList.remove(uuid);
                        // Status comes from getErrno, and the message on failure from getErrMsg.
                        if (result.getErrno() == 0) {
                            List <OrderTaskDigestBean> list = AllianceConverter.convertAllianceOrderListNetBean2OrderTaskDigestBean(result);
                            // A non-null list goes to onSuccess; a null one is reported as
                            // ERROR_NET_RESPONSE_NULL.
                            if (list != null) {
                                allianceDataListener.onSuccess(list);
                            } else {
                                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                            }
                        } else {
                            allianceDataListener.onFail(result.getErrno(), result.getErrMsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        mNetRequestTagList.remove(uuid);
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, uuid);
            } else {
                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
            }
        }
    }

    @Override
    public void getAllianceDetail(String allianceId, String orderNumber, final IAllianceDataListener <AllianceDetailBean> allianceDataListener) {
        // This method has no listener check and no connectivity pre-check, so the request is sent
        // in every case and an offline state reaches the listener only through onFailure.
        final UUID uuid = generateUUid();
        NetWorkActions.getInstance().getAllianceDetailData(allianceId, orderNumber, new BaseRequest.Listener <AllianceDetailNetBean>() {
            @Override
            public void onResponse(AllianceDetailNetBean result, boolean isFromCache) {
                mNetRequestTagList.remove(uuid);
                if (result.getErrno() == 0) {
                    // Whatever allianceDetailDtoToDo returns goes straight to onSuccess, with no
                    // null check on the converted bean.
                    AllianceDetailBean allianceDetailBean = AllianceConverter.allianceDetailDtoToDo(result);
                    allianceDataListener.onSuccess(allianceDetailBean);
                } else {
                    allianceDataListener.onFail(result.getErrno(), result.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                mNetRequestTagList.remove(uuid);
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, uuid);
    }

    /**
     * Shared by the agree and refuse paths. joinState is sent as its decimal string via
     * String.valueOf, so a state of 1 goes as "1". The network call takes teamId before
     * allianceId, the reverse of this method's parameter order.
     */
    private void updateTeamJoinAllianceState(String allianceId, String teamId, int joinState, final IAllianceDataListener <String> allianceDataListener) {
        if (checkInputParameter(allianceDataListener)) {
            if (NetWorkUtils.isNetworkAvailable()) {
                final UUID uuid = generateUUid();
                NetWorkActions.getInstance().updateJoinAllianceTeamApplyState(teamId, allianceId, String.valueOf(joinState), new BaseRequest.Listener <CommonBean>() {
                    @Override
                    public void onResponse(CommonBean result, boolean isFromCache) {
                        mNetRequestTagList.remove(uuid);
                        if (result.getErrorCode() == 0) {
                            // Success carries no value; the listener receives null.
                            allianceDataListener.onSuccess(null);
                        } else {
                            allianceDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        mNetRequestTagList.remove(uuid);
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, uuid);
            } else {
                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
            }
        }
    }

    @Override
    public void getAllianceTeamInfo(String allyId, String unionId, final IAllianceDataListener <AllianceTeamInfoBean> allianceDataListener) {
        if (checkInputParameter(allianceDataListener)) {
            if (NetWorkUtils.isNetworkAvailable()) {
                final UUID uuid = generateUUid();
                NetWorkActions.getInstance().getAllianceTeamInfo(allyId, unionId, new BaseRequest.Listener <AllianceTeamInfoBean>() {
                    @Override
                    public void onResponse(AllianceTeamInfoBean result, boolean isFromCache) {
                        mNetRequestTagList.remove(uuid);
                        // A null reply fails with the literal code 1100 rather than a
                        // BaseMessageCodes constant; code 0 without data becomes
                        // ERROR_NET_RESPONSE_NULL.
                        if (result == null) {
                            allianceDataListener.onFail(1100, null);
                        } else if (result.getErrorCode() == 0) {
                            // A reply with error code 0 but null data is still reported as a
                            // failure, so onSuccess always gets a bean whose getData is non-null.
                            if (result.getData() == null) {
                                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL, null);
                            } else {
                                allianceDataListener.onSuccess(result);
                            }
                        } else {
                            allianceDataListener.onFail(result.getErrorCode(), result.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        mNetRequestTagList.remove(uuid);
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, uuid);
            } else {
                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
            }
        }
    }

    @Override
    public void exitAlliance(String memberId, String unionId, final IAllianceDataListener <CommonBean> allianceDataListener) {
        if (checkInputParameter(allianceDataListener)) {
            if (NetWorkUtils.isNetworkAvailable()) {
                final UUID uuid = generateUUid();
                NetWorkActions.getInstance().exitAlliance(memberId, unionId, new BaseRequest.Listener <CommonBean>() {
                    @Override
                    public void onResponse(CommonBean result, boolean isFromCache) {
                        mNetRequestTagList.remove(uuid);
                        if (result == null) {
                            // A null reply fails with the literal code 1100, the same handling as
                            // getAllianceTeamInfo.
                            allianceDataListener.onFail(1100, null);
                        } else if (result.getErrorCode() == 0) {
                            allianceDataListener.onSuccess(result);
                        } else {
                            allianceDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        mNetRequestTagList.remove(uuid);
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, uuid);
            } else {
                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
            }
        }
    }

    @Override
    public void relateOrderToAlliance(String allianceNumber, String orderInfoList, final IAllianceDataListener <CommonBean> allianceDataListener) {
        if (checkInputParameter(allianceDataListener)) {
            if (NetWorkUtils.isNetworkAvailable()) {
                final UUID uuid = generateUUid();
                NetWorkActions.getInstance().relateOrderToAlliance(allianceNumber, orderInfoList, new BaseRequest.Listener <CommonBean>() {
                    @Override
                    public void onResponse(CommonBean result, boolean isFromCache) {
                        mNetRequestTagList.remove(uuid);
                        // Two server codes are translated into client codes with a null message:
                        // 105000 becomes ERROR_ALLIANCE_RELATE_ORDER_DUMPLICATE and 105006 becomes
                        // ERROR_ALLIANCE_ALLIANCE_NOT_ACCEPTOR. Every other non-zero code passes
                        // through with the reply's info text.
                        if (result.getErrorCode() == 0) {
                            allianceDataListener.onSuccess(null);
                        } else if (result.getErrorCode() == 105000) {
                            allianceDataListener.onFail(ClientMessageCodes.ERROR_ALLIANCE_RELATE_ORDER_DUMPLICATE, null);
                        } else if (result.getErrorCode() == 105006) {
                            allianceDataListener.onFail(ClientMessageCodes.ERROR_ALLIANCE_ALLIANCE_NOT_ACCEPTOR, null);
                        } else {
                            allianceDataListener.onFail(result.getErrorCode(), result.getInfo());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        mNetRequestTagList.remove(uuid);
                        if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                        } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                        } else {
                            allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                        }
                    }
                }, uuid);
            } else {
                allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
            }
        }
    }

    @Override
    public void getAllianceWorkStatistical(String allianceNumber, long monthSeconds, final IAllianceDataListener <SummaryBean> allianceDataListener) {
        final UUID uuid = generateUUid();
        NetWorkActions.getInstance().getAllianceWorkStatistcal(allianceNumber, monthSeconds, new BaseRequest.Listener <SummaryNetBean>() {
            @Override
            public void onResponse(SummaryNetBean result, boolean isFromCache) {
                mNetRequestTagList.remove(uuid);
                if (result.getErrno() == 0) {
                    // SummaryConverter turns the reply into a SummaryBean that goes to onSuccess
                    // without a null check.
                    SummaryBean teamRankListDetailBean = SummaryConverter.summaryDtoToDo(result);
                    allianceDataListener.onSuccess(teamRankListDetailBean);
                } else {
                    allianceDataListener.onFail(result.getErrno(), result.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                mNetRequestTagList.remove(uuid);
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                    allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, uuid);
    }

    @Override
    public void dissolveAlliance(String allianceNumber, final IAllianceDataListener <String> allianceDataListener) {
        final UUID uuid = generateUUid();
        NetWorkActions.getInstance().dissolveAlliance(allianceNumber, new BaseRequest.Listener <CommonBean>() {
            @Override
            public void onResponse(CommonBean result, boolean isFromCache) {
                mNetRequestTagList.remove(uuid);
                if (result.getErrorCode() == 0) {
                    allianceDataListener.onSuccess(null);
                } else {
                    allianceDataListener.onFail(result.getErrorCode(), result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                mNetRequestTagList.remove(uuid);
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                    allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    allianceDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, uuid);
    }

    @Override
    public void cancelAllNetRequest() {
        // The field is initialised at declaration and never reassigned, so the null test only
        // guards; an empty list skips the loop.
        if (mNetRequestTagList != null && !mNetRequestTagList.isEmpty()) {
            for (UUID uuid : mNetRequestTagList) {
                NetWorkActions.cancelRequest(uuid);
            }
        }
    }

    /**
     * Takes the raw listener type so one check serves every listener type. It never returns false;
     * a null listener throws NullPointerException instead.
     */
    private boolean checkInputParameter(IAllianceDataListener allianceDataListener) {
        if (allianceDataListener == null) {
            throw new NullPointerException("IAllianceDataListener must not be empty");
        }
        return true;
    }

    /**
     * UUID.randomUUID gives a random tag, so separate requests get distinct tags. It is recorded
     * before the request is sent, so cancelAllNetRequest covers the request from the start.
     */
    private UUID generateUUid() {
        UUID uuid = UUID.randomUUID();
        mNetRequestTagList.add(uuid);
        return uuid;
    }

}

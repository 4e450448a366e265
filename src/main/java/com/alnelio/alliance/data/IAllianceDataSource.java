/*
 * Declares the data layer for alliance features, where every operation returns void and reports
 * its outcome only through the IAllianceDataListener passed with it. Success goes to onSuccess
 * with a typed payload; failure goes to onFail with an integer code and a message. Query methods
 * deliver beans from this package, such as AllianceDigestBean lists or an AllianceDetailBean.
 * State-changing calls (dissolve, exit, relate, agree, refuse) deliver a String or CommonBean
 * instead.
 */
package com.alnelio.alliance.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alnelio.alliance.data.bean.AllianceDetailBean;
import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.alnelio.alliance.data.bean.AllianceTeamInfoBean;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.data.bean.TeamDigestBean;
import com.alnelio.alliance.recruitment.data.bean.AllianceRecruitmentPostBean;
import com.alnelio.bean.CommonBean;
import com.alnelio.workstatistical.data.bean.rummary.SummaryBean;

import java.util.List;

public interface IAllianceDataSource {

    void getAllianceList(String userId, IAllianceDataListener<List<AllianceDigestBean>> listener);

    /**
     * Takes both an alliance id and an order number, unlike getAllianceTeamInfo, which pairs the
     * alliance id with a user id.
     */
    void getAllianceDetail(String allianceId, String orderNumber, IAllianceDataListener<AllianceDetailBean> listener);

    /**
     * orderId, orderType, allianceId and listener must not be null; orderNote is the only argument
     * that may be null.
     */
    void addAllianceRecruitment(@NonNull String orderId, @NonNull String orderType, @Nullable String orderNote,
                                @NonNull String allianceId,
                                @NonNull IAllianceDataListener<AllianceRecruitmentPostBean> listener);

    void getAllianceTeamInfo(String uid, String allianceId, IAllianceDataListener<AllianceTeamInfoBean> listener);

    /**
     * The month is passed as a long, not a date object, and is keyed by the alliance number rather
     * than its id.
     */
    void getAllianceWorkStatistical(String allianceNumber, long monthSeconds, IAllianceDataListener<SummaryBean> listener);

    /**
     * Keyed by the alliance number, not the id; AllianceDetailBean and AllianceDigestBean hold
     * these in separate fields, and both are plain Strings, so passing one for the other still
     * compiles.
     */
    void getAllianceOrderList(String allianceNumber, IAllianceDataListener<List<OrderTaskDigestBean>> listener);

    void searchAllianceById(String allianceId, IAllianceDataListener<AllianceDigestBean> listener);

    void applyToJoinAlliance(String allianceId, IAllianceDataListener<String> listener);

    void getAllApplyingAllianceList(String userId, IAllianceDataListener<List<AllianceDigestBean>> listener);


    void dissolveAlliance(String allianceNumber, IAllianceDataListener<String> dissolveListener);

    void exitAlliance(String memberId, String allianceId, IAllianceDataListener<CommonBean> exitAllianceListener);

    void relateOrderToAlliance(String alliId, String orderId, IAllianceDataListener<CommonBean> alliListener);

    /**
     * 获取所有待审核的团队
     *
     * @param alianceId
     * @param auditTeamListener
     */
    void getAllToAuditTeam(String alianceId, IAllianceDataListener<List<TeamDigestBean>> auditTeamListener);


    /**
     * 同意联盟申请
     * @param unionId
     * @param userId
     * @param iAllianceDataListener
     */
    void agreeTeamJoinAlliance(String unionId, String userId, IAllianceDataListener<String> iAllianceDataListener);


    /**
     * 拒绝联盟申请
     * @param unionId
     * @param userId
     * @param iAllianceDataListener
     */
    void refuseTeamJoinAlliance(String unionId, String userId, IAllianceDataListener<String> iAllianceDataListener);



    /*network listener*/
    interface IAllianceDataListener<T> {
        /**
         * T is fixed by each method's listener parameter, for example List<AllianceDigestBean> for
         * getAllianceList or String for applyToJoinAlliance.
         */
        void onSuccess(T t);

        /**
         * The net beans in this package carry an errno integer and an errmsg string of the same
         * shape as this pair.
         */
        void onFail(int errorCode, String errorMsg);
    }

    /**
     * Takes no listener, so nothing reports whether cancelling succeeded.
     */
    void cancelAllNetRequest();

}

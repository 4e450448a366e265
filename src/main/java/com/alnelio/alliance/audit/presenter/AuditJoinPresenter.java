/*
 * Presenter for the screen that reviews teams asking to join an alliance. It loads the pending
 * teams, then agrees to or refuses one by team id, showing the view's loading indicator and toasts
 * around each request. The constructor registers itself with the view through setPresenter, which
 * the view needs before it can call start. The loaded teams are kept in a local list, so a success
 * callback can look up the bean at the clicked position, change its apply state and hand it back
 * to the view for that row.
 */
package com.alnelio.alliance.audit.presenter;

import com.alnelio.alliance.audit.view.IAuditJoinView;
import com.alnelio.alliance.data.IAllianceDataSource;
import com.alnelio.alliance.data.IAllianceDataSource.IAllianceDataListener;
import com.alnelio.alliance.data.bean.TeamDigestBean;

import java.util.LinkedList;
import java.util.List;

public class AuditJoinPresenter implements IAuditJoinPresenter {
    private IAuditJoinView mAuditJoinView;
    private IAllianceDataSource mDataSource;
    /**
     * Mirrors the list last shown by the view. Agree and refuse index it by the position the view
     * reports, so both lists must stay in the same order.
     */
    private LinkedList<TeamDigestBean> mDigestBeanLinkedList;

    public AuditJoinPresenter(IAuditJoinView auditJoinView, IAllianceDataSource dataSource) {
        mAuditJoinView = auditJoinView;
        mDataSource = dataSource;
        mAuditJoinView.setPresenter(this);
        mDigestBeanLinkedList = new LinkedList<>();
    }

    @Override
    public void create() {
    }

    @Override
    public void start() {
        mAuditJoinView.showLoadingProgress();
        mDataSource.getAllToAuditTeam(mAuditJoinView.getAllianceId(), new IAllianceDataListener<List<TeamDigestBean>>() {
            @Override
            public void onSuccess(List<TeamDigestBean> data) {
                mAuditJoinView.hideLoadingProgress();
                // Cleared before refilling, so a repeated start, such as one on each onStart of
                // the view, replaces the teams rather than appending them.
                mDigestBeanLinkedList.clear();
                mDigestBeanLinkedList.addAll(data);
                mAuditJoinView.showAllAuditTeamView(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mAuditJoinView.hideLoadingProgress();
                mAuditJoinView.showToast(errorCode, msg);
            }
        });
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        // Only cancels outstanding requests through the data source; create and stop do nothing.
        mDataSource.cancelAllNetRequest();
    }

    @Override
    public void agreeApplication(String teamId, final int position) {
        mAuditJoinView.showLoadingProgress();
        mDataSource.agreeTeamJoinAlliance(mAuditJoinView.getAllianceId(), teamId, new IAllianceDataListener<String>() {
            @Override
            public void onSuccess(String data) {
                mAuditJoinView.hideLoadingProgress();
                // The position was captured when the request was sent. The bean found there is
                // changed in place and passed back, so just that row is redrawn.
                TeamDigestBean teamDigestBean = mDigestBeanLinkedList.get(position);
                // 2: 已同意
                teamDigestBean.setTeamApplyState(TeamDigestBean.APPLY_STATE_AGREE);
                mAuditJoinView.updateTeamInfoByPosition(position,teamDigestBean);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mAuditJoinView.hideLoadingProgress();
                mAuditJoinView.showToast(errorCode, msg);
            }
        });
    }



    @Override
    public void refuseApplication(String teamId, final int position) {
        mAuditJoinView.showLoadingProgress();
        mDataSource.refuseTeamJoinAlliance(mAuditJoinView.getAllianceId(), teamId, new IAllianceDataListener<String>() {
            @Override
            public void onSuccess(String data) {
                mAuditJoinView.hideLoadingProgress();
                TeamDigestBean teamDigestBean = mDigestBeanLinkedList.get(position);
                // 3: 已拒绝
                teamDigestBean.setTeamApplyState(TeamDigestBean.APPLY_STATE_DISAGREE);
                mAuditJoinView.updateTeamInfoByPosition(position, teamDigestBean);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mAuditJoinView.hideLoadingProgress();
                mAuditJoinView.showToast(errorCode, msg);
            }
        });
    }
}

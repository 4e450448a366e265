/*
 * Connects the invite screen to the team repository. Each request shows the view's loading state
 * and starts an asynchronous repository call. Either callback hides loading first, then shows data
 * or a toast. The constructor hands itself to the view through setPresenter, so the view gets its
 * presenter during construction. Only destroy has work among the lifecycle hooks: it cancels
 * pending team requests.
 */
package com.alnelio.management.invite.presenter;

import com.alnelio.management.invite.view.IInviteWorkView;
import com.alnelio.management.team.managent.data.ITeamManagementRepositiory;
import com.alnelio.management.team.managent.data.TeamManagementReposition;
import com.alnelio.management.team.managent.data.bean.TeamInfoBean;
import com.alnelio.management.team.managent.data.bean.TeamListBean;

/**
 * 邀请工人
 */
public class InviteWorkPresenter implements IInviteWorkPresenter {

    private IInviteWorkView mView;

    private TeamManagementReposition mData;

    public InviteWorkPresenter(IInviteWorkView view, TeamManagementReposition data) {
        this.mView = view;
        this.mData = data;
        mView.setPresenter(this);
    }

    @Override
    public void getInviteWorkPersonalList(String userId, boolean isFromReservationPage) {
        mView.showLoading();
        // The reservation flag goes to the repository as is; this method only reacts to
        // isShowReservationTips on the returned bean.
        mData.getTeamMemberListAsyn(userId,isFromReservationPage, new ITeamManagementRepositiory.OnGetTeamMemberListLitener() {
            @Override
            public void getSuccess(TeamListBean teamListBean) {
                mView.hindloading();
                // A null result still dismisses loading but leaves the list and the tips banner
                // untouched.
                if (teamListBean != null) {
                    mView.showInviteWorkPersonalList(teamListBean.getTeamList());
                    if (teamListBean.isShowReservationTips()){
                        mView.showReservationTips();
                    }else {
                        mView.hideReservationTips();
                    }
                }
            }

            @Override
            public void getFailed(int errcode, String errorMsg) {
                // Both code and message are forwarded so the view can pick whichever is usable.
                mView.hindloading();
                mView.showToast(errcode, errorMsg);
            }
        });
    }

    @Override
    public void getTeamInfoAndWxShare(String userId) {
        mView.showLoading();
        // A null TeamInfoBean is passed to showWxShare unchanged, and the view then shares
        // nothing.
        mData.getTeamInfoAsyn(userId, new ITeamManagementRepositiory.TeamManagementDataListener<TeamInfoBean>() {
            @Override
            public void onSuccess(TeamInfoBean data) {
                mView.hindloading();
                mView.showWxShare(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                mView.hindloading();
                mView.showToast(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        mData.cancelTeamManagementRequest();
    }
}

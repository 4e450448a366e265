/*
 * Loads one pilot's rank detail through the statistics repository and hands the result to the
 * view. The constructor registers itself with the view. Each request shows a progress indicator,
 * and both callbacks hide it before showing either the detail bean or a toast with the error code
 * and message. destroy cancels the repository's pending request.
 */
package com.alnelio.workstatistical.teamrankdetail.presenter;

import com.alnelio.workstatistical.data.ITeamStatisticalReposition;
import com.alnelio.workstatistical.data.bean.detail.TeamRankListDetailBean;
import com.alnelio.workstatistical.teamrankdetail.view.ITeamRankDetailView;

public class TeamRankDetailPresenter implements ITeamRankDetailPresenter {

    private ITeamRankDetailView mView;
    private ITeamStatisticalReposition mData;

    public TeamRankDetailPresenter(ITeamRankDetailView view, ITeamStatisticalReposition data) {
        this.mView = view;
        this.mData = data;
        // Runs before the constructor returns, but both fields are already assigned by then.
        mView.setPresenter(this);
    }

    @Override
    public void getTeamRankDetail(String pilotId, long startDateSeconds, long endDateSeconds) {
        mView.showProgressLoading();
        mData.getTeamRankDetailAsyn(pilotId, startDateSeconds, endDateSeconds, new ITeamStatisticalReposition.OnTeamStatisticalListener<TeamRankListDetailBean>(){

            @Override
            public void onSuccess(TeamRankListDetailBean teamRankListDetailBean) {
                // Both branches hide loading first, so the indicator is cleared whichever way the
                // request ends.
                mView.hindloading();
                mView.showTeamRankDetail(teamRankListDetailBean);
            }

            @Override
            public void onFailed(int errcode, String errorMsg) {
                mView.hindloading();
                mView.showToast(errcode, errorMsg);
            }
        });
    }

    @Override
    public void create() {}

    @Override
    public void start() {}

    @Override
    public void stop() {}

    @Override
    public void destroy() {
        mData.cancelTeamManagementRequest();
    }
}

/*
 * Connects the team-info screen to its data source. Each request first shows the view's loading
 * indicator and then calls the data source with an anonymous listener. Either callback hides the
 * indicator before it reports success or failure to the view. The presenter holds only the view
 * and data source passed in, and it registers itself with the view while it is being built.
 */
package com.alnelio.alliance.teaminfo.presenter;

import android.support.annotation.NonNull;

import com.alnelio.alliance.data.IAllianceDataSource;
import com.alnelio.alliance.data.bean.AllianceTeamInfoBean;
import com.alnelio.alliance.teaminfo.view.IAllianceTeamInfoView;
import com.alnelio.bean.CommonBean;

public class AllianceTeamInfoPresenter implements IAllianceTeamInfoPresenter {
    private IAllianceTeamInfoView mView;
    private IAllianceDataSource mDataSource;

    public AllianceTeamInfoPresenter(@NonNull IAllianceDataSource mDataSource, @NonNull IAllianceTeamInfoView mView) {
        this.mView = mView;
        this.mDataSource = mDataSource;
        // Hands this presenter to the view here, so the view can call back into it as soon as
        // construction returns.
        this.mView.setPresenter(this);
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


    }

    @Override
    public void getAllianceTeamInfo(String teamId, String allianceId) {
        mView.showLoadingProgress();
        mDataSource.getAllianceTeamInfo(teamId, allianceId, new IAllianceDataSource.IAllianceDataListener<AllianceTeamInfoBean>() {
            @Override
            public void onSuccess(AllianceTeamInfoBean data) {
                mView.hideLoadingProgress();
                // A successful call with a null body leaves the screen as it was, apart from
                // clearing the loading indicator.
                if (data != null) {
                    mView.setData(data);
                }
            }

            @Override
            public void onFail(int promptCode, String promptMsg) {
                mView.hideLoadingProgress();
                mView.showToast(promptCode, promptMsg);
            }
        });

    }

    @Override
    public void exitAlliance(String mAllianceMemberId, String mAllianceId) {
        mView.showLoadingProgress();
        mDataSource.exitAlliance(mAllianceMemberId, mAllianceId, new IAllianceDataSource.IAllianceDataListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                mView.hideLoadingProgress();
                mView.onExitAllianceSuccess();
            }

            @Override
            public void onFail(int promptCode, String promptMsg) {
                mView.hideLoadingProgress();
                mView.showToast(promptCode, promptMsg);
            }
        });

    }
}

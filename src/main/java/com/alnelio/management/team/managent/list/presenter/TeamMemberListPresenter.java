/*
 * Connects the team member list screen to two repositories. Each request method shows the view's
 * loading progress and then starts an asynchronous repository call with an anonymous listener. On
 * success or failure the listener hides the progress and then passes the data or the error to the
 * view. The constructor registers this presenter on the view, which is how the view gets its
 * reference. The lifecycle hooks do nothing except destroy, which cancels the permission
 * repository's request.
 */
package com.alnelio.management.team.managent.list.presenter;

import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.team.managent.data.IPermissManagementReposition;
import com.alnelio.management.team.managent.data.ITeamManagementRepositiory;
import com.alnelio.management.team.managent.data.TeamManagementReposition;
import com.alnelio.management.team.managent.data.bean.TeamInfoBean;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.management.team.managent.list.view.ITeamMangementListView;

// 功能描述：团队成员列表的P层管理

public class TeamMemberListPresenter implements ITeamMemberListPresenter {
    /**
     * Receives every result and error. It is set once in the constructor and never replaced.
     */
    private ITeamMangementListView mView;
    private TeamManagementReposition mData;
    // 权限管理仓库
    private IPermissManagementReposition mPermissManagementReposition;
    // 构造方法
    public TeamMemberListPresenter(ITeamMangementListView view, TeamManagementReposition teamManagementReposition, IPermissManagementReposition permissManagementReposition) {
        // All three dependencies are required: every request method dereferences them without a
        // null check.
        mView = view;
        mData = teamManagementReposition;
        mPermissManagementReposition = permissManagementReposition;
        // This hands the presenter to the view before any request can run. The activity creates
        // the presenter without storing it, so this call is the only place its mPresenter is
        // assigned.
        mView.setPresenter(this);
    }

    @Override
    public void getTeamMemberList(String userId) {
        // Progress is shown before the call and hidden first thing in both callbacks, so each
        // request shows and hides it exactly once.
        mView.showLoadingProgress();
        mData.getTeamMemberListAsyn(userId, false, new ITeamManagementRepositiory.OnGetTeamMemberListLitener() {
            @Override
            public void getSuccess(TeamListBean teamListBean) {
                mView.hideLoadingProgress();
                // A null bean on success only hides the progress. The layout, the list and the
                // apply count are all left as they were.
                if (teamListBean != null) {
                    // 团队名称
                    String teamName = teamListBean.getTeamName();
                    // 电话
                    String chargePhone = teamListBean.getCaptainPhone();

                    // 是否为个人飞手
                    boolean isIndividualPilot = PlatformPermissionsManagementUtil.getInstance().isIndividualPilot();

                    // 检查是否有权限操作团队
                    boolean hasPermiss2Modify = PlatformPermissionsManagementUtil.getInstance().hasPermission2ModifyTeam();
                    // The individual-pilot check is made first. A pilot who also has modify
                    // permission still gets the pilot layout, and only non-pilots are split into
                    // boss or member by permission.
                    if (isIndividualPilot) {
                        mView.showPilotUiWidget(teamListBean.getTeamName());
                    }else {
                        if (hasPermiss2Modify) {
                            mView.showBossUiWidget(teamName,chargePhone);
                        } else {
                            mView.showMemberUiWidget(teamName,chargePhone);
                        }
                    }

                    mView.showTeamMenberList(teamListBean.getTeamList());
                    // The int count is turned into a string here, for example 3 becomes "3".
                    // setApplyNumber parses it back, so the value always reaches the view as a
                    // numeric string.
                    mView.setApplyNumber(""+teamListBean.getTeamApplyCount());
                }
            }

            @Override
            public void getFailed(int errcode, String errorMsg) {
                mView.hideLoadingProgress();
                mView.showToast(errcode, errorMsg);
            }
        });
    }

    @Override
    public void getAppliableForTeam(String userId) {
        mView.showLoadingProgress();
        // Success ignores the returned data: any successful response opens the apply-to-join
        // screen, and a failure only shows a toast.
        mPermissManagementReposition.getAppliableForTeam(userId, new IPermissManagementReposition.PermissionsManagementDataListener<String>() {
            @Override
            public void onSuccess(final String data) {
                mView.hideLoadingProgress();
                mView.gotoApplyToJoinTeamView();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                mView.hideLoadingProgress();
                // 展示网络请求 ErrorCode 通过Converter转换后的信息
                mView.showToast(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void getTeamInfoAndWxShare(String userId) {
        mView.showLoadingProgress();
        // The returned TeamInfoBean goes straight to showWXShare, which skips sharing if it is
        // null.
        mData.getTeamInfoAsyn(userId, new ITeamManagementRepositiory.TeamManagementDataListener<TeamInfoBean>() {
            @Override
            public void onSuccess(final TeamInfoBean data) {
                mView.hideLoadingProgress();
                mView.showWXShare(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                mView.hideLoadingProgress();
                mView.showToast(errorCode, errorMsg);
            }
        });
    }

    /**
     * create, start and stop are empty, so the activity's onStart itself triggers the list reload.
     */
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Only the permission repository is told to cancel here. A team-list or team-info callback
     * still in flight would call back into the view after destroy.
     */
    @Override
    public void destroy() {
        // 取消网络请求
        mPermissManagementReposition.cancelTeamManagementRequest();
    }
}

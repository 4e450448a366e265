/*
 * Chooses which steps of the certification index page to show, based on the user's real-name and
 * team status. The constructor registers the presenter with the view. create() closes the page for
 * users who already have management-page permission, and start() loads the status asynchronously.
 * On success it saves role and real-name state through the view and sets the real-name step.
 * Unless that step is still open or in review, it then sets the team step or closes the page. On
 * failure it shows a toast.
 */
package com.alnelio.certificatiion.authentication.index.presenter;

import com.alnelio.bean.UserRoleEnum;
import com.alnelio.certificatiion.authentication.index.view.IAuthenticationIndexView;
import com.alnelio.certificatiion.data.IAuthenticationDataSource;
import com.alnelio.certificatiion.data.bean.AuthenticationInfoBean;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.utils.RealNameAuthenticationStateEnum;

public class AuthenticationIndexPresenter implements IAuthenticationIndexPresenter {

    private IAuthenticationIndexView mView;

    private IAuthenticationDataSource mDataSource;

    public AuthenticationIndexPresenter(IAuthenticationIndexView view
            , IAuthenticationDataSource dataSource) {
        this.mView = view;
        this.mDataSource = dataSource;
        // The activity keeps no other reference to this presenter, so this call is how its
        // mPresenter gets filled.
        view.setPresenter(this);
    }

    @Override
    public void create() {
        // Users already allowed into the management page have nothing to do here, so the page
        // finishes at once.
        if (PlatformPermissionsManagementUtil.getInstance().hasPermission2ManagementPage()) {
            mView.quitPage();
        }
    }

    @Override
    public void start() {
        // Runs on every start, so the status is reloaded each time the page becomes visible again.
        // The spinner is hidden in both callbacks.
        mView.showLoadingProgress();
        mDataSource.getAuthenticationInfo(new IAuthenticationDataSource
                .IAuthenticationDataListener<AuthenticationInfoBean>() {
            @Override
            public void onSuccess(AuthenticationInfoBean data) {
                mView.hideLoadingProgress();
                RealNameAuthenticationStateEnum realNameAuthenticationStateEnum = data.getRealNameAuthenticationStateEnum();
                AuthenticationInfoBean.TeamCreationJoinStatus teamCreationJoinStatus = data.getTeamCreationJoinStatus();
                UserRoleEnum userRoleEnum = data.getUserRoleEnum();

                // Saved before any branching, so the state is stored even on the path that closes
                // the page.
                mView.saveAuthState(userRoleEnum, realNameAuthenticationStateEnum);

                // The team step is disabled while real-name authentication is unapplied, refused
                // or under review. The AUTHENTICATING branch below does the same.
                if (realNameAuthenticationStateEnum == RealNameAuthenticationStateEnum.NOT_APPLIED
                        || realNameAuthenticationStateEnum == RealNameAuthenticationStateEnum.REFUSED) {
                    // 未认证 或者 认证被驳回
                    mView.showToAuthView();
                    mView.showDisableJoinOrCreateTeamView();
                }else if (realNameAuthenticationStateEnum == RealNameAuthenticationStateEnum.AUTHENTICATING) {
                    // 实名认证 审核中
                    mView.showAuthUnderReviewView();
                    mView.showDisableJoinOrCreateTeamView();
                } else {
                    // This else branch also runs for any state other than the four checked. Only
                    // PASSED changes the real-name step, while the team step is set up for all of
                    // them.
                    if (realNameAuthenticationStateEnum == RealNameAuthenticationStateEnum.PASSED) {
                        // 实名认证 审核通过了
                        mView.showAuthPassedView();
                    }

                    if (teamCreationJoinStatus == AuthenticationInfoBean.TeamCreationJoinStatus.NOT_APPLIED) {
                        // 未建队或者加入队伍
                        mView.showToJoinOrCreateTeamView();
                    } else if (teamCreationJoinStatus == AuthenticationInfoBean.TeamCreationJoinStatus.APPLICATION) {
                        // 建队或加入队伍挂起 审核中
                        mView.showJoinTeamUnderReviewView();
                    } else if (userRoleEnum == UserRoleEnum.PERSONAL_ROLE
                            || userRoleEnum == UserRoleEnum.TOURIST) {
                        // 普通用户 或者 游客
                        return;
                    } else {
                        // Reached when the team status is neither NOT_APPLIED nor APPLICATION and
                        // the role is neither PERSONAL_ROLE nor TOURIST. For example, a PASSED
                        // user with any other team status and any other role closes the page.
                        mView.quitPage();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // The view prefers the message text and falls back to the error code when the
                // message is empty.
                mView.hideLoadingProgress();
                mView.showToast(errorCode, msg);
            }
        });
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}

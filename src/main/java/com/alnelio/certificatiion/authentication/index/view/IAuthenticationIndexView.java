/*
 * Callbacks the presenter uses to drive the certification index page: loading progress, an error
 * toast, one state method per real-name and team status, saving the loaded state, and closing the
 * page.
 */
package com.alnelio.certificatiion.authentication.index.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.certificatiion.authentication.index.presenter.IAuthenticationIndexPresenter;
import com.alnelio.utils.RealNameAuthenticationStateEnum;

public interface IAuthenticationIndexView extends IBaseView<IAuthenticationIndexPresenter> {

    void showLoadingProgress();

    void hideLoadingProgress();

    void showToast(int errorCode, String msg);

    void showToAuthView();

    void showAuthUnderReviewView();

    void showAuthPassedView();

    /**
     * 禁用"去创建"与"去加入"
     */
    void showDisableJoinOrCreateTeamView();

    void showToJoinOrCreateTeamView();

    void showJoinTeamUnderReviewView();

    /**
     * Called before any state method on each successful load.
     */
    void saveAuthState(UserRoleEnum userTypeEnum, RealNameAuthenticationStateEnum realNameAuthenticationStateEnum);

    void quitPage();
}

/*
 * Callbacks the presenter drives: toggle loading, show an error by code or text, display team
 * details, and react to a completed exit.
 */
package com.alnelio.alliance.teaminfo.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.alliance.data.bean.AllianceTeamInfoBean;
import com.alnelio.alliance.teaminfo.presenter.IAllianceTeamInfoPresenter;

public interface IAllianceTeamInfoView extends IBaseView<IAllianceTeamInfoPresenter>{
    void showLoadingProgress();

    void hideLoadingProgress();

    void showToast(int MessageCode, String promptMsg);

    void setData(AllianceTeamInfoBean data);

    void onExitAllianceSuccess();
}

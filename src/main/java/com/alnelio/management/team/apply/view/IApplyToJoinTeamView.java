/*
 * What the presenter can ask the screen to show: loading progress, one of the per-state team
 * panels, the applying-team list, or a prompt. setPresenter comes from IBaseView and lets the
 * presenter register itself.
 */
package com.alnelio.management.team.apply.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.management.team.apply.presenter.IApplyTeamPresenter;
import com.alnelio.management.team.data.bean.ApplyTeamStateBean;

import java.util.List;

public interface IApplyToJoinTeamView extends IBaseView<IApplyTeamPresenter> {
    void showLoadingProgress();

    void hideLoadingProgress();

    void showApplyingView(@NonNull ApplyTeamStateBean applyTeamStateBean);

    void showInvitationView(@NonNull ApplyTeamStateBean applyTeamStateBean);

    void showApplyToJoinView(@NonNull ApplyTeamStateBean applyTeamStateBean);

    void showApplySuccess(@NonNull ApplyTeamStateBean applyTeamStateBean);

    void showAllApplyingTeams(@NonNull List<ApplyTeamStateBean> applyTeamStateBeen);

    /**
     * msg may be null; the activity then shows the text mapped from messageCode.
     */
    void showPromptInformation(int messageCode, @Nullable String msg);
}

/*
 * Actions the apply-to-join screen asks of its presenter: search by phone, redraw a saved state
 * and submit a join request.
 */
package com.alnelio.management.team.apply.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.management.team.data.bean.ApplyTeamStateBean;

public interface IApplyTeamPresenter extends IBasePresenter{
    void searchTeamInfo(String telNumber);
    void restoreView(@NonNull ApplyTeamStateBean applyTeamStateBean);
    void applyToJoinTeam(String phone, ApplyTeamStateBean applyTeamStateBean);
}

/*
 * Presenter contract for the invite screen: load team members, or fetch team info for sharing.
 */
package com.alnelio.management.invite.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * 邀请工人
 */
public interface IInviteWorkPresenter extends IBasePresenter {
    void getInviteWorkPersonalList(String userId, boolean isFromReservationPage);

    void getTeamInfoAndWxShare(String userId);
}

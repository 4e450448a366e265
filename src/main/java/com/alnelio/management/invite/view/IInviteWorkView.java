/*
 * View contract for the invite screen: loading and toast feedback, the member list, the team
 * share, and toggling the reservation tips banner.
 */
package com.alnelio.management.invite.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.management.invite.presenter.IInviteWorkPresenter;
import com.alnelio.management.team.managent.data.bean.TeamInfoBean;
import com.alnelio.management.team.managent.data.bean.TeamListBean;

import java.util.ArrayList;

/**
 * 邀请工人
 */
public interface IInviteWorkView extends IBaseView<IInviteWorkPresenter> {

    void showLoading();

    void hindloading();

    /**
     * Implementations receive either a usable message or an empty one plus a code to translate.
     */
    void showToast(int errorCode, String message);

    void showInviteWorkPersonalList(ArrayList<TeamListBean.MemberInfo> invitePersonalList);

    void showWxShare(TeamInfoBean teamInfoBean);

    void hideReservationTips();

    void showReservationTips();
}

package com.alnelio.management.team.managent.joinorder.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * 团队成员参与订单
 */

public interface IJoinOrderPresenter extends IBasePresenter {

    /**
     * 获取团队成员参与订单列表
     */
    void getTeamMemberJoinList(String teamMemberId);
}

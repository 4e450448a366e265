package com.alnelio.alliance.audit.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * position is the row index in the list last shown, and it is passed back to
 * updateTeamInfoByPosition.
 */
public interface IAuditJoinPresenter extends IBasePresenter {
    /**
     * 同意团队申请加入联盟
     *
     * @param teamId   团队id
     * @param position
     */
    void agreeApplication(final String teamId, final int position);

    /**
     * 拒绝团队申请加入联盟
     *
     * @param teamId   团队id
     * @param position
     */
    void refuseApplication(final String teamId, final int position);
}

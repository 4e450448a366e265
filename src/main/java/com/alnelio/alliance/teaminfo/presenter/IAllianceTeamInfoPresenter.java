/*
 * Actions the team-info view can request: load one team's details within an alliance, and leave
 * that alliance.
 */
package com.alnelio.alliance.teaminfo.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IAllianceTeamInfoPresenter extends IBasePresenter {

    void getAllianceTeamInfo(String id, String allianceId);

    void exitAlliance(String mAllianceMemberId, String mAllianceId);
}

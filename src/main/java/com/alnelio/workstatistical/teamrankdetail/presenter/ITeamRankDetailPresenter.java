package com.alnelio.workstatistical.teamrankdetail.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface ITeamRankDetailPresenter extends IBasePresenter{

    /**
     * Loads one pilot's rank detail between two timestamps in seconds.
     */
    void getTeamRankDetail(String pilotId, long startDateSeconds, long endDateSeconds);
}

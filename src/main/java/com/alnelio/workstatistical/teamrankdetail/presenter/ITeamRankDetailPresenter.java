package com.alnelio.workstatistical.teamrankdetail.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface ITeamRankDetailPresenter extends IBasePresenter{

    /**
     * Loads one service's rank detail between two millisecond timestamps.
     */
    void getTeamRankDetail(String serviceId, long startDateMillisSeconds, long endDateMillisSeconds);
}

/*
 * Presenter contract for the demand list: load a user's demands by type, end the refresh animation
 * with an optional code string, and delete a demand by id and row position.
 */
package com.alnelio.management.demand.list.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * 需求列表Presenter
 */
public interface IEppoDemandListPresenter extends IBasePresenter {
    void getEppoDemandList(String uid, String demandType);

    void closeRefreshAnimationIn(String message);

    void deleteDemand(String demandId, int deleteDemandType ,int position);
}

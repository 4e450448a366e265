/*
 * Presenter contract that adds one request for an alliance's work summary at a given time.
 */
package com.alnelio.alliance.statistical.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IAllianceWorkStatisticalPresenter extends IBasePresenter {

    void getAllianceWorkStatistical(String unionNumber,long time);

}

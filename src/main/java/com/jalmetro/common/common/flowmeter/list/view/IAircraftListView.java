package com.jalmetro.common.common.flowmeter.list.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.flowmeter.list.data.bean.AircraftListBean;
import com.jalmetro.common.common.flowmeter.list.prsenter.IAircraftListPresenter;

import java.util.List;

/**
 * aircraft view interface
 */

public interface IAircraftListView extends IBaseView<IAircraftListPresenter> {

    /**
     * Just show loading progress view
     */
    void showLoadingProgress();

    /**
     * Just hide loading progress view
     */
    void hideLoadingProgress();

    /**
     * Notifies to show list of aircraft
     *
     * @param list listd of aircraft
     */
    void showAircraftList(List<AircraftListBean> list);

    /**
     * Notifies to show error message
     *
     * @param errorNo      error no
     * @param errorMessage error message
     */
    void showMessage(int errorNo, String errorMessage);
}

/*
 * Contract between the presenter and the statistics screen: the loading indicator, error toasts
 * built from a code or a message, showing a summary or a crops list, opening the month picker,
 * closing the screen, and receiving the presenter.
 */
package com.alnelio.alliance.statistical.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.alliance.statistical.presenter.AllianceWorkStatisticalPresenter;
import com.alnelio.workstatistical.data.bean.detail.TeamRankListDetailBean;
import com.alnelio.workstatistical.data.bean.rummary.SummaryBean;

import java.util.ArrayList;

public interface IAllianceWorkStatisticalView extends IBaseView<AllianceWorkStatisticalPresenter> {

    void showProgressLoading();

    void hindloading();

    /**
     * Either argument can be empty; the presenter passes a null message with a fixed code when no
     * data arrives.
     */
    void showToast(int errorCode, String message);

    void showTeamRankDetail(SummaryBean summaryBean);

    void showCropsList(ArrayList<TeamRankListDetailBean.CropsBean> cropsBeanList);

    void showMonthPickerDialog();

    void finishActivity();
}

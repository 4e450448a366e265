/*
 * Declares what the rank detail screen offers its presenter: showing the detail bean, the joined
 * orders and the crops, an empty-state widget, a progress indicator and its removal, and an error
 * toast that carries a code and a message.
 */
package com.alnelio.workstatistical.teamrankdetail.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.workstatistical.data.bean.SummaryOrderBean;
import com.alnelio.workstatistical.data.bean.detail.TeamRankListDetailBean;
import com.alnelio.workstatistical.teamrankdetail.presenter.ITeamRankDetailPresenter;

import java.util.ArrayList;

public interface ITeamRankDetailView extends IBaseView<ITeamRankDetailPresenter> {
    void showTeamRankDetail(TeamRankListDetailBean teamRankListDetailBean);

    void showJoinOrderlist(ArrayList<SummaryOrderBean> joinOrderList);

    void showCropsList(ArrayList<TeamRankListDetailBean.CropsBean> cropsBeanList);

    void showProgressLoading();

    void hindloading();

    void showTeamRankDetailIsEmptyWidget();

    void showToast(int errcode, String errorMsg);
}

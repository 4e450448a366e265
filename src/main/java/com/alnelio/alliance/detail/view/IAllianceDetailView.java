/*
 * Lists the calls a presenter makes to drive the alliance detail page: show and hide loading, show
 * a message by code or text, render the detail and team list, and close the page.
 */
package com.alnelio.alliance.detail.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.alliance.data.bean.AllianceDetailBean;
import com.alnelio.alliance.detail.preseneter.IAllianceDetailPresenter;

import java.util.ArrayList;

/**
 * 联盟详情页
 */
public interface IAllianceDetailView extends IBaseView<IAllianceDetailPresenter> {
    void showLoadingProgress();
    void hideLoadingProgress();
    void showToast(int code, String msg);
    void showAllianceDetailData(AllianceDetailBean shareData);
    void showTeamList(ArrayList<AllianceDetailBean.AllincaeTeamInfo> teamList);
    void finishCurrentView();
}

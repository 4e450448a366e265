/*
 * Callbacks the team ranking presenter drives: loading on and off, error toasts, the populated
 * list and the empty state; the presenter is handed in through the base view's setPresenter.
 */
package com.alnelio.workstatistical.teamrank.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.workstatistical.data.bean.rank.TeamRankListBean;
import com.alnelio.workstatistical.teamrank.presenter.ITeamRankPresenter;

import java.util.ArrayList;

/**
 * 团队排行列表 接口
 */

public interface ITeamRankListView extends IBaseView<ITeamRankPresenter> {

    /**
     * 显示加载进度页
     */
    void showProgressLoading();

    /**
     * 隐藏加载进度页
     */
    void hindloading();


    /**
     * 弹出提示框
     */
    void showToast(int errorCode, String msg);


    void showMonthPickerDialog();

    /**
     * 显示团队排行列表
     * @param teamRankListBeen
     */
    void showTeamRankList(ArrayList<TeamRankListBean> teamRankListBeen);

    /**
     * 列表为空状态显示
     */
    void showTeamRankListIsEmptyWidget();




}

/*
 * Contract that the join-alliance screen implements for its presenter. It covers queries about the
 * signed-in user and join permission, navigation to create or manage pages, loading and error
 * display, and methods that place applying alliances or search results into the list, either
 * updating one row by index or showing a new result.
 */
package com.alnelio.alliance.join.view;

import android.support.annotation.NonNull;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.alnelio.alliance.join.presenter.IAllianceJoinPresenter;

import java.util.List;

/**
 * The type argument fixes IAllianceJoinPresenter as the presenter paired with this view through
 * IBaseView.
 */
public interface IAllianceJoinView extends IBaseView<IAllianceJoinPresenter> {

    /**
     * 获取登录用户id
     * @return
     */
    String getUserId_2();

    /**
     * 当前用户是否是个人用户
     * @return
     */
    boolean isPersonalRole();

    /**
     * 显示指定联盟的申请状态
     * @param allianceListIndex
     */
    void showAllianceByPosition(int allianceListIndex);

    /**
     * 处理加入联盟的权限校验
     */
    boolean checkJoinAlliancePermission();

    /**
     * 前往创建联盟页面
     */
    void gotoCreateTeamPage();

    /**
     * 前往联盟管理页面
     */
    void gotoTeamManagePage();

    /**
     * 显示加载框
     */
    void showLoadingProgress();

    /**
     * 隐藏加载框
     */
    void hideLoadingProgress();

    /**
     * 显示没有权限页面
     * @param errorCode
     */
    void showNoPermissionView(int errorCode);

    /**
     * 显示所有申请中的联盟
     * @param allianceDigestBeanList
     */
    void showAllApplyingAllianceView(List<AllianceDigestBean> allianceDigestBeanList);

    /**
     * 更新搜索到联盟的详情
     * @param searchIndex
     * @param updateAllianceDigestBean
     */
    void updateAllianceByPosition(int searchIndex, AllianceDigestBean updateAllianceDigestBean);

    /**
     * 显示新的搜索到联盟的详情
     * @param updateAllianceDigestBean
     */
    void showNewSearchResult(@NonNull AllianceDigestBean updateAllianceDigestBean);

    /**
     * 显示错误信息
     * @param errorCode
     * @param errorMessage
     */
    void showToast(int errorCode, String errorMessage);
}

/*
 * View contract that the presenter drives: loading state, toasts from a code or a message, the
 * team list, closing with an OK result, and a Context for resources. setPresenter receives the
 * presenter when the presenter is built.
 */
package com.alnelio.management.selectunionmembers.view;

import android.content.Context;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.alliance.data.bean.AllianceDetailBean;
import com.alnelio.management.selectunionmembers.presenter.ISelectUnionMemberPresenter;

import java.util.ArrayList;

/**
 * 选择联盟人员Activity类
 */
public interface ISelectUnionMemberActivity extends IBaseView<ISelectUnionMemberPresenter>{
    void showLoadingProgress();

    void hideLoadingProgress();

    String getShowLoadingInfo();

    void showToast(int promptCode, String promptMsg);

    void showTeamList(ArrayList<AllianceDetailBean.AllincaeTeamInfo> handleUsers);

    void closeActivity();

    Context getViewContect();

    void setResultOK();
}

/*
 * Callbacks the recruitment presenter drives on its screen: a toast from code or message, showing
 * and hiding loading, and opening the preview for a created post.
 */
package com.alnelio.alliance.recruitment.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.alliance.recruitment.data.bean.AllianceRecruitmentPostBean;
import com.alnelio.alliance.recruitment.presenter.IAllianceRecruitmentPresenter;

public interface IAllianceRecruitmentView extends IBaseView<IAllianceRecruitmentPresenter> {

  void showToast(int promptCode, String promptMsg);

  void showLoadingProgress();

  void hideLoadingProgress();

  void gotoRecruitmentPreviewPage(AllianceRecruitmentPostBean postBean);

}

/*
 * Contract the alliance main screen implements for its presenter: the alliance list or an empty
 * state, a toast from code or message, and loading.
 */
package com.alnelio.alliance.main.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.alnelio.alliance.main.presenter.IAllianceMainPresenter;

import java.util.List;

public interface IAllianceMainView extends IBaseView<IAllianceMainPresenter> {

  void showAllianceView(List<AllianceDigestBean> data);

  void showEmptyAllianceView();

  void showToast(int promptCode, String promptMsg);

  void showLoadingProgress();

  void hideLoadingProgress();
}

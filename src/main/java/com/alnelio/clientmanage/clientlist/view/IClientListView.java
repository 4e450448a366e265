/*
 * Callbacks the client list presenter drives on its screen: a loading indicator, refresh and
 * load-more indicators, whole-list or partial-list display, and error reporting by code plus an
 * optional message.
 */
package com.alnelio.clientmanage.clientlist.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;
import com.alnelio.clientmanage.clientlist.presenter.IClientListPresenter;

import java.util.List;

public interface IClientListView extends IBaseView<IClientListPresenter> {
    void showLoading();
    void hideLoading();
    void showClients(List<ClientBean> clients);
    void showToast(int errorCode,String msg);

    void showRefreshProgress();
    void hideRefreshProgress();

    void showLoadingMoreProgress();
    void hideLoadingMoreProgress();

    void showRefreshClients(List<ClientBean> clientBeanList);
    void showLoadMoreClients(List<ClientBean> clientBeanList);

}

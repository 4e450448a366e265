/*
 * Callbacks the presenter uses to drive the client detail screen: showing the loaded client,
 * toggling progress, showing a message and refreshing the avatar.
 */
package com.alnelio.clientmanage.clientdetail.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.clientmanage.clientdetail.presenter.IClientDetailPresenter;
import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;

public interface IClientDetailInfoView extends IBaseView<IClientDetailPresenter>{

    void showClientDetailInfo(ClientBean clientBean);

    void showLoadingProgress();

    void hideLoadingProgress();

    void showToast(int errorCode, String msg);

    void showAvatar(String avatarUrl);
}

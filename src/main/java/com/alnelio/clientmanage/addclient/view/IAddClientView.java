/*
 * Contract the add-client presenter uses to drive its screen: a loading indicator, avatar display,
 * toasts by error code or text, and leaving the page after a save; showAvatar may be called off
 * the main thread.
 */
package com.alnelio.clientmanage.addclient.view;

import android.support.annotation.WorkerThread;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.clientmanage.addclient.presenter.IAddClientPresenter;

public interface IAddClientView extends IBaseView<IAddClientPresenter> {

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 加载用户头像
     */
    @WorkerThread
    void showAvatar(String avatarUrl);

    /**
     * 提示文字
     *
     * @param errorCode 错误码, 0为成功
     * @param msg       提示文字内容
     */
    void showToast(int errorCode, String msg);

    /**
     * 调转到客户列表
     */
    void gotoClientListPage();
}

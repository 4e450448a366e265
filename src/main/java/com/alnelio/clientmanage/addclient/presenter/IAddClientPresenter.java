package com.alnelio.clientmanage.addclient.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * Presenter for the add-client screen: saves the entered client and prepares an avatar chosen in
 * the image picker.
 */
public interface IAddClientPresenter extends IBasePresenter {

    /**
     *
     * 增加客户
     * @param avatar 头像
     * @param name 客户名
     * @param phone 客户电话
     */
    void addClient(String avatar, String name, String phone);

    /**
     *
     * 处理用户选择的头像图片
     */
    void processAvatar(String pictureUri);
}

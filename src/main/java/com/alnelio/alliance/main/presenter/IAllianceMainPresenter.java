/*
 * Presenter contract for the main alliance screen: base lifecycle plus loading a user's alliances.
 */
package com.alnelio.alliance.main.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IAllianceMainPresenter extends IBasePresenter {
    /**
     * 获取用户所在的联盟
     * @param userId
     */
    void getAllianceList(String userId);
}

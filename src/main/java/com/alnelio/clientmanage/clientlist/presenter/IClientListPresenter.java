package com.alnelio.clientmanage.clientlist.presenter;

import com.jalmetro.common.base.IBasePresenter;

/**
 * The uid in each method is the user whose clients are fetched.
 */
public interface IClientListPresenter extends IBasePresenter{

    /**
     * get client list data
     * @param uid
     */
    void getClientList(String uid);

    /**
     * get refresh client list
     * @param uid
     */
    void getRefreshClientList(String uid);

    /**
     * get load more data
     * @param uid
     */
    void getLoadMoreClientList(String uid);
}

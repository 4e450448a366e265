/*
 * Loads a user's clients through the data source and pushes the outcome to the view, acting as the
 * presenter for the client list screen. The constructor registers itself on the view, so building
 * it is what hands the view its presenter. The first load and the pull-to-refresh run the same
 * asynchronous fetch. They differ only in which progress indicator they show and hide. Both copy
 * the result into one list that lives as long as the presenter and hand that list to the view.
 * Stopping asks the data source to cancel its unfinished fetches.
 */
package com.alnelio.clientmanage.clientlist.presenter;

import com.alnelio.clientmanage.clientlist.data.IClientDataSource;
import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;
import com.alnelio.clientmanage.clientlist.view.IClientListView;

import java.util.ArrayList;
import java.util.List;

public class ClientListPresenter implements IClientListPresenter {

    private IClientListView mClientListView;
    private IClientDataSource mClientDataSource;
    private volatile List<ClientBean> mClientBeanList;


    public ClientListPresenter(IClientListView clientListView,IClientDataSource clientDataSource){
        mClientListView=clientListView;
        mClientDataSource=clientDataSource;
        mClientBeanList=new ArrayList<ClientBean>();

        //set the presenter to the view
        clientListView.setPresenter(this);
    }

    @Override
    public void getClientList(String uid) {
        // The indicator is shown before the request so that it covers the whole wait, and each
        // callback branch hides it before doing anything else.
        mClientListView.showLoading();
        mClientDataSource.getAllClientsAsyn(uid, new IClientDataSource.IClientDataListener<List<ClientBean>>() {
            @Override
            public void onSuccess(List<ClientBean> clientBeanList) {
                mClientListView.hideLoading();
                // The same list is reused across loads. Clearing it before addAll makes it hold
                // only the latest result, so rows from an earlier load do not linger, and an empty
                // result leaves it empty.
                mClientBeanList.clear();
                mClientBeanList.addAll(clientBeanList);
                mClientListView.showClients(mClientBeanList);
            }
            @Override
            public void onFail(int errorCode, String msg) {
                mClientListView.hideLoading();
                // On failure the list and the rows on screen are left as they were, and only the
                // indicator and a message change.
                mClientListView.showToast(errorCode,msg);
            }
        });

    }

    @Override
    public void getRefreshClientList(String uid) {
        mClientListView.showRefreshProgress();
        mClientDataSource.getAllClientsAsyn(uid, new IClientDataSource.IClientDataListener<List<ClientBean>>() {
            @Override
            public void onSuccess(List<ClientBean> clientBeanList) {
                mClientListView.hideRefreshProgress();
                mClientBeanList.clear();
                mClientBeanList.addAll(clientBeanList);
                mClientListView.showClients(mClientBeanList);
            }
            @Override
            public void onFail(int errorCode, String msg) {
                mClientListView.hideRefreshProgress();
                mClientListView.showToast(errorCode,msg);
            }
        });
    }

    @Override
    public void getLoadMoreClientList(String uid) {

    }

    @Override
    public void create() {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        mClientDataSource.cancelAllUnFinished();
    }

    @Override
    public void destroy() {

    }
}

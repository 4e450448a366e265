/*
 * Adds client selection to the shared plot-adding presenter. getClientList shows loading and
 * fetches a user's clients asynchronously. On either callback it hides loading first, then sends
 * the view the list or the error code and message. The constructor registers itself on the view,
 * so the view gets its presenter as soon as this is built.
 */
package com.alnelio.clientmanage.plot.presenter;

import com.jalmetro.common.common.plot.data.IPhotoDataSource;
import com.alnelio.clientmanage.clientlist.data.IClientDataSource;
import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;
import com.alnelio.clientmanage.plot.view.IAddPlotView;

import java.util.List;

public class AddPresenter extends IAddPlotPresenter {

    private IClientDataSource mClientDataSource;
    private IAddPlotView mAddPlotView;

    /**
     * The view is kept again under its IAddPlotView type because the client-list callbacks need
     * methods that the parent's view type lacks.
     */
    public AddPresenter(IAddPlotView plotAdderView, IPhotoDataSource photoDataSource, IClientDataSource clientDataSource) {
        super(plotAdderView, photoDataSource);
        mClientDataSource = clientDataSource;
        mAddPlotView = plotAdderView;
        mAddPlotView.setPresenter(this);
    }

    /**
     * 从网络或者本地获取客户列表
     *  @param userId 用户id
     *
     */
    @Override
    public void getClientList(String userId) {
        // Loading is hidden at the start of both callbacks, so the indicator does not stay up
        // after either reply.
        mAddPlotView.showLoading();
        mClientDataSource.getAllClientsAsyn(userId, new IClientDataSource.IClientDataListener<List<ClientBean>>() {
            @Override
            public void onSuccess(List<ClientBean> clientBeanList) {
                mAddPlotView.hideLoading();
                //有数据，显示
                mAddPlotView.gotoSelectClientView(clientBeanList);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mAddPlotView.hideLoading();
                mAddPlotView.showToast(errorCode, msg);
            }
        });
    }

    @Override
    public void processPictures(List<String> originUri) {
        super.processPictures(originUri);
    }

    @Override
    public void create() {
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
    }

}

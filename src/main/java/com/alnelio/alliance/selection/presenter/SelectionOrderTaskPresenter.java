/*
 * Links one data source to one selection view. Each request shows the loading indicator and
 * queries the source. It then hides the indicator and shows either the list or an error toast. The
 * constructor registers the presenter with the view, and the lifecycle hooks do nothing.
 */
package com.alnelio.alliance.selection.presenter;

import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.selection.data.IOrderTaskSelectionDataSource;
import com.alnelio.alliance.selection.view.IOrderTaskSelectionView;

import java.util.List;

public class SelectionOrderTaskPresenter implements ISelectionOrderTaskPresenter {

    private IOrderTaskSelectionView mOrderTaskSelectionView;
    private IOrderTaskSelectionDataSource mSelectionDataSource;

    public SelectionOrderTaskPresenter(IOrderTaskSelectionDataSource selectionDataSource, IOrderTaskSelectionView orderTaskSelectionView) {
        mSelectionDataSource = selectionDataSource;
        mOrderTaskSelectionView = orderTaskSelectionView;
        // This call is how the view gets its presenter; the view stores the reference it receives
        // here.
        orderTaskSelectionView.setPresenter(this);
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

    @Override
    public void getAllSelectionOptions(String... condition) {
        // The indicator is shown before the request and hidden in both callbacks, so either
        // outcome clears it before updating the screen.
        mOrderTaskSelectionView.showLoadingProgress();
        mSelectionDataSource.getAllSelectionOptions(new IOrderTaskSelectionDataSource.IOrderTaskSelectionDataListener<List<OrderTaskDigestBean>>() {
            @Override
            public void onSuccess(List<OrderTaskDigestBean> data) {
                mOrderTaskSelectionView.hideLoadingProgress();
                mOrderTaskSelectionView.showOrderTaskView(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mOrderTaskSelectionView.hideLoadingProgress();
                mOrderTaskSelectionView.showToast(errorCode, msg);
            }
        }, condition);
    }
}

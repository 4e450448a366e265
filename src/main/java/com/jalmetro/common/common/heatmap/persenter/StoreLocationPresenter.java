/*
 * Links a store-location view to a store-location repository. getStoreLocation turns on both
 * loading indicators and asks the repository for store points, with the presenter as callback.
 * Both result callbacks turn the indicators off before passing the store list or the error code to
 * the view. stop cancels every pending request, so their results never reach this presenter.
 */
package com.jalmetro.common.common.heatmap.persenter;

import com.jalmetro.common.common.heatmap.data.IStoreLocationRepository;
import com.jalmetro.common.common.heatmap.data.bean.StoreLocationBean;
import com.jalmetro.common.common.heatmap.view.IStoreLocationView;

import java.util.List;

/**
 * <p>Description:　获取网点定位 Presenter 业务逻辑层</p>
 * <p>
 * <p>{@link IStoreLocationRepository} 和 {@link IStoreLocationView} 的管理者</p>
 */
public class StoreLocationPresenter implements IStoreLocationPresenter, IStoreLocationRepository.IGetStoreLocationCallback {

    private IStoreLocationView mView;
    private IStoreLocationRepository mRepository;

    public StoreLocationPresenter(IStoreLocationView storeLocationView, IStoreLocationRepository storeLocationRepository) {

        // Rejects a null view or repository before storing either or registering with the view.
        if (storeLocationView == null || storeLocationRepository == null) {
            throw new IllegalArgumentException("parameter is not null");
        }

        mView = storeLocationView;
        mRepository = storeLocationRepository;

        mView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // After this, cancelled requests call neither callback below, so indicators shown by
        // getStoreLocation stay as they are.
        mRepository.cancelAllRequest();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void getStoreLocation() {
        mView.showTileLoading();
        mView.showDataLoading();

        mRepository.getStoreLocation(this);
    }

    @Override
    public void onGetStoreLocationCompeted(List<StoreLocationBean> storeLocationBeanList) {
        mView.hideDataLoading();
        mView.hideTileLoading();

        // The repository may call this right after onGetStoreLocationFailed(13, "") with an empty
        // list, so the view can get both calls for one reply.
        mView.showStoreData(storeLocationBeanList);
    }

    @Override
    public void onGetStoreLocationFailed(int errorNo, String errorMessage) {

        mView.hideDataLoading();
        mView.hideTileLoading();

        // The view gets the code alone; the repository's message is replaced by null.
        mView.showMessage(errorNo, null);
    }

    @Override
    public void showMessage(int messageNo) {

    }
}

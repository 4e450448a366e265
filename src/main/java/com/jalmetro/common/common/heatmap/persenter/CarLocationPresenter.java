/*
 * Links a car-location view to a car-location repository. getCarLocation shows both loading
 * indicators and asks the repository for data, passing the presenter itself as the callback.
 * Either outcome hides both indicators, then hands the view the car list or the error code. stop
 * cancels every pending repository request, after which neither callback runs for those requests.
 */
package com.jalmetro.common.common.heatmap.persenter;

import com.jalmetro.common.common.heatmap.data.ICarLocationRepository;
import com.jalmetro.common.common.heatmap.data.bean.CarLocationBean;
import com.jalmetro.common.common.heatmap.view.ICarLocationView;

import java.util.List;

/**
 * <p>Description:</p>
 * <p>{@link CarLocationPresenter} 用来管理 {@link ICarLocationView}
 * and {@link ICarLocationRepository} 之间的关系</p>
 */
public class CarLocationPresenter implements ICarLocationPresenter, ICarLocationRepository.IGetCarLocationCallback {

    private ICarLocationView mView;
    private ICarLocationRepository mRepository;

    public CarLocationPresenter(ICarLocationView carLocationView, ICarLocationRepository carLocationRepository) {

        // Both collaborators are required; a null for either throws before any field is set or the
        // view is touched.
        if (carLocationView == null || carLocationRepository == null) {
            throw new IllegalArgumentException("parameter is not null");
        }

        mView = carLocationView;
        mRepository = carLocationRepository;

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
        // Cancelled requests never reach the callbacks below, so loading indicators shown by
        // getCarLocation are not hidden by this presenter afterwards.
        mRepository.cancelAllRequest();
    }

    @Override
    public void destroy() {

    }

    /**
     * 对 {@link ICarLocationRepository} 中的方法进行调用，返回数据至 {@link ICarLocationView}
     */
    @Override
    public void getCarLocation() {
        mView.showTileLoading();
        mView.showDataLoading();

        mRepository.getCarLocation(CarLocationPresenter.this);
    }

    @Override
    public void onGetCarLocationCompeted(List<CarLocationBean> carLocationBeanList) {
        mView.hideDataLoading();
        mView.hideTileLoading();

        // The list may be empty; the repository builds it from the reply's data entries.
        mView.showCarData(carLocationBeanList);
    }

    @Override
    public void onGetCarLocationFailed(int errorNo, String errorMessage) {

        mView.hideDataLoading();
        mView.hideTileLoading();

        // Only the code is forwarded; the repository's errorMessage is dropped and the view
        // receives null.
        mView.showMessage(errorNo, null);

    }

    @Override
    public void showMessage(int messageNo) {

    }
}

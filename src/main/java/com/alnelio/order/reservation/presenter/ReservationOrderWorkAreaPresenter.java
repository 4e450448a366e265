/*
 * Loads the regions for a work area picker in two steps. It fetches the provinces for a plane id,
 * then the cities of a chosen province, and passes each result to the view. Loading starts with
 * the province lookup. It ends only when a city reply arrives or either lookup fails, because a
 * province success leaves loading shown. Unlike ReservationOrderPresenter, the constructor does
 * not register itself with the view.
 */
package com.alnelio.order.reservation.presenter;

import com.alnelio.order.reservation.bean.CityBean;
import com.alnelio.order.reservation.bean.ProvinceBean;
import com.alnelio.order.reservation.view.IReservationOrderWorkAreaView;
import com.alnelio.reservation.data.IWorkCarRepository;

import java.util.List;

public class ReservationOrderWorkAreaPresenter implements IReservationOrderWorkAreaPresenter {

    private IReservationOrderWorkAreaView mView;
    private IWorkCarRepository mRepository;

    public ReservationOrderWorkAreaPresenter(IWorkCarRepository repository, IReservationOrderWorkAreaView view) {
        mView = view;
        mRepository = repository;
    }

    @Override
    public void getWorkRegion(String planeId) {
        mView.showLoading();
        mRepository.getWorkRegion(planeId, new IWorkCarRepository.WorkCarCallBack<List<ProvinceBean>>() {
            @Override
            public void onSucceed(List<ProvinceBean> provinceBeen) {
                // Loading is left visible here. It is hidden later by the city lookup's callbacks.
                mView.getProvinceSuccess(provinceBeen);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                mView.hideLoading();
                mView.showToast(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void getWorkRegion(String planeId, final String provinceCode) {
        mRepository.getWorkRegion(planeId, provinceCode, new IWorkCarRepository.WorkCarCallBack<List<CityBean>>() {
            @Override
            public void onSucceed(List<CityBean> cityBeen) {
                mView.hideLoading();
                mView.getCitySuccess(provinceCode, cityBeen);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                mView.hideLoading();
                mView.showToast(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void create() {
    }

    @Override
    public void start() {
    }

    /**
     * Asks the repository to cancel outstanding region requests when the screen stops.
     */
    @Override
    public void stop() {
        mRepository.cancelAllRequest();
    }

    @Override
    public void destroy() {

    }
}

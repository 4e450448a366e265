/*
 * Drives the farmer list screen. It loads the farmers bound to an order and deletes a farmer by id
 * through the data source, showing a loading indicator before each call and hiding it when the
 * reply arrives. The constructor registers this presenter with the view, and destroy cancels
 * outstanding requests through the data source.
 */
package com.alnelio.farmer.presenter;

import com.alnelio.farmer.data.IFarmerDataSource;
import com.alnelio.farmer.data.bean.FarmerBean;
import com.alnelio.farmer.view.IFarmerView;

import java.util.List;

/**
 * 农户的Presenter
 */

public class FarmerPresenter implements IFarmerPresenter {

    private IFarmerDataSource mData;
    private IFarmerView mFarmerView;

    public FarmerPresenter(IFarmerDataSource data, IFarmerView farmerView) {
        this.mData = data;
        this.mFarmerView = farmerView;
        this.mFarmerView.setPresenter(this);
    }

    @Override
    public void fetchFarmerByOrderNumber(String orderNumber) {
        mFarmerView.showProgressLoading();
        mData.fetchFarmerByOrderNumber(orderNumber, new IFarmerDataSource.FarmerListener<List<FarmerBean>>() {
            @Override
            public void onSucceed(List<FarmerBean> farmerList) {
                mFarmerView.hideLoading();
                // The converter returns a list, empty when the response has no data, rather than
                // null. Zero entries show the empty-state widget instead of the list.
                if (farmerList.size() != 0) {
                    mFarmerView.showFarmerList(farmerList);
                } else {
                    mFarmerView.showFarmerIsEmptyWidget();
                }
            }

            @Override
            public void onFail(int errcode, String errMsg) {
                mFarmerView.hideLoading();
                mFarmerView.showToast(errcode, errMsg);
            }
        });
    }

    @Override
    public void deleteFarmer(String farmerId) {
        mFarmerView.showProgressLoading();
        // Uses the raw listener because deletion has no payload, so the Object passed to onSucceed
        // is null.
        mData.deleteFarmer(farmerId, new IFarmerDataSource.FarmerListener() {
            @Override
            public void onSucceed(Object object) {
                mFarmerView.hideLoading();
                // Only the delete widget is shown; no new fetch of the list is issued here.
                mFarmerView.showDeleteWidget();
            }

            @Override
            public void onFail(int errcode, String errMsg) {
                mFarmerView.hideLoading();
                mFarmerView.showToast(errcode, errMsg);
            }
        });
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
        // Cancels all requests tagged by the data source, including ones not started by this
        // presenter.
        mData.cancelCouponDataSourceRequest();
    }
}

/*
 * Loads crop data for the select-crop screen and passes the outcome to the view. getData shows the
 * view's loading widget, asks the repository for data and hands it a listener. Either callback
 * first hides the widget, then delivers the list or the error. The constructor wires both sides by
 * registering itself with the view.
 */
package com.jalmetro.common.common.selectcrop.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.selectcrop.data.ISearchCropRepository;
import com.jalmetro.common.common.selectcrop.data.bean.CropInfoBean;
import com.jalmetro.common.common.selectcrop.view.ISelectCropView;

import java.util.ArrayList;

public class SelectCropPresenter implements ISelectCropPresenter {
    private ISelectCropView mSelectCropView;
    private ISearchCropRepository mSearchCropRepository;
    private Object mSelectCropIdentifier;

    @Override
    public void getData(String requestUrl) {
        // The loading widget must be up before the request starts, because both callbacks hide it
        // first.
        mSelectCropView.showWigetLoading();
        mSelectCropIdentifier = mSearchCropRepository.getCropData(requestUrl, new ISearchCropRepository.GetCropListener() {

            @Override
            public void gerDataSucceed(ArrayList<CropInfoBean> cropInfoBeanList) {
                mSelectCropView.showWigetHiding();
                mSelectCropView.setViewData(cropInfoBeanList);
            }

            @Override
            public void gerDataFailure(int errorCode, String message) {
                mSelectCropView.showWigetHiding();
                mSelectCropView.showToast(message, errorCode);
            }
        });
    }

    /**
     * Rejects null arguments at runtime despite the annotations, then calls setPresenter so the
     * view can reach this presenter.
     */
    public SelectCropPresenter(@NonNull ISelectCropView selectCropView, @NonNull ISearchCropRepository searchCropRepository) {
        if (selectCropView == null) {
            throw new IllegalArgumentException("selectCropView must not be empty!");
        }
        if (searchCropRepository == null) {
            throw new IllegalArgumentException("searchCropRepository must not be empty!");
        }
        mSelectCropView = selectCropView;
        mSearchCropRepository = searchCropRepository;
        selectCropView.setPresenter(this);
    }
}

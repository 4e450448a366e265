/*
 * Presenter for the plot submission page that sends picked picture URIs to the photo data source
 * for compression and reports the result back to the view. The constructor registers itself with
 * the view, so the view can call processPictures from then on.
 */
package com.jalmetro.common.common.plot.addition.presenter;

import com.jalmetro.common.common.plot.addition.view.IPlotAdderView;
import com.jalmetro.common.common.plot.data.IPhotoDataSource;

import java.util.List;

/**
 * 地块提交页管理器
 *
 */
public class AddPlotPresenter implements IAddPlotPresenter {

    private IPlotAdderView mPlotAdderView;
    private IPhotoDataSource mPhotoDataSource;

    public AddPlotPresenter(IPlotAdderView plotAdderView, IPhotoDataSource photoDataSource) {
        this.mPlotAdderView = plotAdderView;
        this.mPhotoDataSource = photoDataSource;
        mPlotAdderView.setPresenter(this);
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
    public void processPictures(List<String> originUri) {
        // The loading indicator shown here is hidden in both callbacks. Each request therefore
        // ends either with the compressed list shown or with a toast carrying the error code and
        // message.
        mPlotAdderView.showLoading();
        mPhotoDataSource.compressImage(originUri, new IPhotoDataSource.IPhotoDataListener<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                mPlotAdderView.hideLoading();
                mPlotAdderView.showPictures(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mPlotAdderView.hideLoading();
                mPlotAdderView.showToast(errorCode, msg);
            }
        });
    }

}

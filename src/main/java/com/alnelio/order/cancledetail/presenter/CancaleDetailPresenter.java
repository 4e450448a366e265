/*
 * Drives the cancellation history screen. The constructor registers the presenter with the view.
 * getCancleDetailInfo shows the loading view, checks the order number, asks the repository for the
 * history and then either shows it, closes the screen or shows a toast; the loading view is hidden
 * on every path. destroy cancels the repository's requests, and the other lifecycle hooks do
 * nothing.
 */
package com.alnelio.order.cancledetail.presenter;

import android.text.TextUtils;

import com.alnelio.order.cancledetail.data.ICancleDetailRepository;
import com.alnelio.order.cancledetail.data.bean.CancleDetailBean;
import com.alnelio.order.cancledetail.view.ICancleDetailView;

/**
 * description：取消历史记录的Presenter
 */
public class CancaleDetailPresenter implements ICancaleDetailPresenter {
    private ICancleDetailView mCancleDetailView;
    private ICancleDetailRepository mCancleDetailRepository;

    public CancaleDetailPresenter(ICancleDetailView view, ICancleDetailRepository data) {
        this.mCancleDetailView = view;
        this.mCancleDetailRepository = data;
        // The view gets its presenter here, so it must be built before any other call is made.
        this.mCancleDetailView.setPresenter(this);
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
        // Cancels any fetch still running when the screen goes away.
        mCancleDetailRepository.cancelRequest();
    }

    @Override
    public void getCancleDetailInfo(String orderNumber) {
        mCancleDetailView.showloading();
        // A null or empty order number closes the screen at once without sending a request.
        if(TextUtils.isEmpty(orderNumber)) {
            mCancleDetailView.hindloading();
            mCancleDetailView.finishActivity();
        } else {
            mCancleDetailRepository.getCancleDetailInfo(orderNumber, new ICancleDetailRepository.OnCancleDetailListener() {
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    // Loading is hidden before the toast, whatever the error code.
                    mCancleDetailView.hindloading();
                    mCancleDetailView.showToast(errorCode, errorMessage);
                }

                @Override
                public void onSuccess(CancleDetailBean bean) {
                    mCancleDetailView.hindloading();
                    // A non-null bean with an empty list closes the screen; a non-empty list, or a
                    // null bean, goes to setCancleDetailInfo.
                    if(bean != null && bean.getCancleDetailProgressInfos().isEmpty()) {
                        mCancleDetailView.finishActivity();
                    } else {
                        mCancleDetailView.setCancleDetailInfo(bean);
                    }
                }
            });
        }
    }
}

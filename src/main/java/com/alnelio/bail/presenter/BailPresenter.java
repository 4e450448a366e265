/*
 * Drives the bail screen by turning three independent resource requests into view updates. Each
 * public method shows the loading indicator, asks the injected resource for one value and, in the
 * callback, hides the indicator and hands the view either the result or the error code and
 * message. Calls made together produce three separate show/hide pairs, and results reach the view
 * in whatever order the resource completes them. The view and resource are set only by the
 * constructor.
 */
package com.alnelio.bail.presenter;

import com.alnelio.bail.data.IBailResource;
import com.alnelio.bail.data.bean.TransactionBean;
import com.alnelio.bail.view.IBailView;

import java.util.List;

public class BailPresenter implements IBailPresenter {
    private IBailView mBailView;
    private IBailResource mBailResource;

    public BailPresenter(IBailView bailView, IBailResource bailResource) {
        mBailView = bailView;
        mBailResource = bailResource;
    }

    @Override
    public void getBailDetail() {
        mBailView.showLoading();
        mBailResource.getBailDetail(new IBailResource.IBailDataListener<String>() {
            @Override
            public void onSuccess(String data) {
                mBailView.hideLoading();
                // The raw string goes to the view unchanged; formatting is left to the view.
                mBailView.showBailDetail(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mBailView.hideLoading();
                mBailView.showToast(errorCode, msg);
            }
        });
    }

    @Override
    public void getTransactionDetail(int page, int pageSize) {
        mBailView.showLoading();
        mBailResource.getTransactionDetail(page, pageSize, new IBailResource.IBailDataListener<List<TransactionBean>>() {
            @Override
            public void onSuccess(List<TransactionBean> data) {
                mBailView.hideLoading();
                mBailView.showTransactionList(data);
                // Runs on both success and failure so a refresh or load-more started by the view
                // always ends, whichever way the request goes.
                mBailView.setEndRefreshing();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mBailView.hideLoading();
                mBailView.showToast(errorCode, msg);
                mBailView.setEndRefreshing();
            }
        });

    }

    @Override
    public void getWalletMoney() {
        mBailView.showLoading();
        mBailResource.getWalletBalance(new IBailResource.IBailDataListener<String>() {
            @Override
            public void onSuccess(String data) {
                mBailView.hideLoading();
                mBailView.setWalletBalance(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mBailView.hideLoading();
                mBailView.showToast(errorCode, msg);
            }
        });
    }
}

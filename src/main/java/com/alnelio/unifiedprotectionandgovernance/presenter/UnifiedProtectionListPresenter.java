/*
 * Drives the message list screen. It asks the repository for a page starting at a given id and
 * passes the beans or the error to the view. Both outcomes hide the loading indicator and end the
 * view's refreshing state.
 */
package com.alnelio.unifiedprotectionandgovernance.presenter;

import com.alnelio.unifiedprotectionandgovernance.model.IUnifiedProtectionRepository;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.alnelio.unifiedprotectionandgovernance.view.IUnifiedProtectionListView;

import java.util.List;

public class UnifiedProtectionListPresenter implements IUnifiedProtectionListPresenter {
    private IUnifiedProtectionListView mView;
    private IUnifiedProtectionRepository mRepository;

    public UnifiedProtectionListPresenter(IUnifiedProtectionListView view, IUnifiedProtectionRepository repository) {
        mView = view;
        mRepository = repository;
        // The view receives this presenter during construction, so the view and presenter are
        // linked before any request.
        mView.setPresenter(this);
    }

    @Override
    public void getUserMsgList(long start) {
        mView.showLoading();
        // The start value goes to the repository unchanged and is used as the message id it pages
        // from.
        mRepository.getUserMsgList(start, new IUnifiedProtectionRepository.IUnifiedProtectionDataListener<List<UnifiedProtectionAndGovernanceBean>>() {
            @Override
            public void onSuccess(List<UnifiedProtectionAndGovernanceBean> data) {
                mView.hideLoading();
                mView.getUserMsgList(data);
                // This is called after the data is delivered, and also on failure, so the
                // refreshing state ends whatever the result.
                mView.setEndRefreshing();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mView.hideLoading();
                mView.showToast(errorCode, errorMsg);
                mView.setEndRefreshing();
            }
        });
    }
}

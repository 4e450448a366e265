/*
 * Drives the message detail screen. It asks the repository for one message and passes either the
 * bean or the error code and message to the view. A loading indicator is shown while the request
 * runs.
 */
package com.alnelio.unifiedprotectionandgovernance.presenter;

import com.alnelio.unifiedprotectionandgovernance.model.IUnifiedProtectionRepository;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.alnelio.unifiedprotectionandgovernance.view.IUnifiedProtectionDetailView;

public class UnifiedProtectionDetailPresenter implements IUnifiedProtectionDetailPresenter {
    private IUnifiedProtectionDetailView mView;
    private IUnifiedProtectionRepository mRepository;

    public UnifiedProtectionDetailPresenter(IUnifiedProtectionDetailView view, IUnifiedProtectionRepository repository) {
        mView = view;
        mRepository = repository;
        // The view receives this presenter while the constructor is still running, so it must
        // accept setPresenter before the fields are used.
        mView.setPresenter(this);
    }

    /**
     * 获取统防统治的详细信息
     *
     * @param messageId 消息id
     */
    @Override
    public void getUserMsgInfo(long messageId) {
        // Loading is shown first and hidden on both outcomes. With no network, the repository
        // fails synchronously, so hideLoading runs before this method returns.
        mView.showLoading();
        mRepository.getUserMsgInfo(messageId, new IUnifiedProtectionRepository.IUnifiedProtectionDataListener<UnifiedProtectionAndGovernanceBean>() {
            @Override
            public void onSuccess(UnifiedProtectionAndGovernanceBean data) {
                mView.hideLoading();
                mView.getUserMsgInfo(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mView.hideLoading();
                mView.showToast(errorCode, msg);
            }
        });
    }
}

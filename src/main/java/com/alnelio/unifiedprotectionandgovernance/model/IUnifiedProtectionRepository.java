/*
 * Declares the data source for a paged message list and one message's details; each call reports
 * back through a listener with either the data or an error code and message.
 */
package com.alnelio.unifiedprotectionandgovernance.model;

import java.util.List;

public interface IUnifiedProtectionRepository {
    void getUserMsgList(long start, UnifiedProtectionAndGovernanceRepository.IUnifiedProtectionDataListener<List<UnifiedProtectionAndGovernanceBean>> listener);

    void getUserMsgInfo(long messageId, IUnifiedProtectionDataListener<UnifiedProtectionAndGovernanceBean> listener);

    interface IUnifiedProtectionDataListener<T> {
        void onSuccess(T data);

        void onFail(int errorCode,String errorMsg);
    }
}

/*
 * Declares the list presenter's single action, which loads a page of messages from a start id.
 */
package com.alnelio.unifiedprotectionandgovernance.presenter;

public interface IUnifiedProtectionListPresenter {
    void getUserMsgList(long start);
}

/*
 * Declares the detail presenter's single action, which loads one message by its id.
 */
package com.alnelio.unifiedprotectionandgovernance.presenter;

public interface IUnifiedProtectionDetailPresenter {
    void getUserMsgInfo(long messageId);
}

/*
 * Requests for the bail screen: bail amount, paged transactions, wallet balance.
 */
package com.alnelio.bail.presenter;

public interface IBailPresenter {
    void getBailDetail();
    void getTransactionDetail(int page,int pageSize);
    void getWalletMoney();
}

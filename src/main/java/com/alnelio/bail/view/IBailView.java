/*
 * Callbacks for a bail screen that lists transactions, shows the wallet and bail balances, toggles
 * a loading dialog, ends pull-to-refresh and reports errors.
 */
package com.alnelio.bail.view;

import com.alnelio.bail.data.bean.TransactionBean;

import java.util.List;

public interface IBailView {
    /**
     * 设置交易记录
     */
    void showTransactionList(List<TransactionBean> transactions);

    /**
     * 页面显示loading框
     */
    void showLoading();

    /**
     * 页面隐藏loading框
     */
    void hideLoading();

    /**
     * 停止刷新（包含上拉和下拉）
     */
    void setEndRefreshing();

    /**
     * 设置钱包余额
     */
    void setWalletBalance(String walletBalance);

    /**
     * Reports an error as a numeric code together with optional notice text.
     */
    void showToast(int errCode,String notice);

    /**
     * Shows the bail balance.
     */
    void showBailDetail(String money);
}

/*
 * Holds the transfer-account details shown on the account payment page and builds them from the
 * parsed server response. The constructor rejects an empty account, account name or opening bank,
 * and it rejects a negative order amount. The remittance code, transfer number name and union
 * number are stored without checks. The static converter walks the network bean's data and
 * transferAccount levels and returns null when any level is missing. toString joins the fields
 * into one display line whose shape depends on whether a union number is present.
 */
package com.alnelio.payment.accountpayment.data.bean;

import android.text.TextUtils;

/**
 * 账号支付页面的信息参数
 *
 */

public class AccountPaymentBean {
    /**
     * 账号
     */
    private String mAccount;

    /**
     * 用户名
     */
    private String mAccountName;
    /**
     * 开户行
     */
    private String mOpenBank;

    /**
     * 订单金额
     */
    private double mOrderMoney;
    /**
     * 汇款识别码
     */
    private String mRemittanceIdentificationNumber;

    /**
     * 银联号名称
     */
    private String mTransferNumberName;

    /**
     * 行号
     */
    private String mUnionpayNumber;

    /**
     * 构造方法
     *
     * @param account                      账号
     * @param accountName                  用户名
     * @param openBank                     开户行
     * @param orderMoney                   订单金额
     * @param remittanceIdentificationNumb 汇款识别码
     */
    public AccountPaymentBean(String account, String accountName, String openBank, double orderMoney, String remittanceIdentificationNumb, String transferNumberName, String unionpayNumber) {
        // TextUtils.isEmpty treats null and a zero-length string alike, so either one raises
        // NullPointerException here. The checks run in order, so only the first failing field is
        // reported.
        if (TextUtils.isEmpty(account)) {
            throw new NullPointerException("The account in AccountPaymentBean is null");
        } else if (TextUtils.isEmpty(accountName)) {
            throw new NullPointerException("The mAccountName in AccountPaymentBean is null");
        } else if (TextUtils.isEmpty(openBank)) {
            throw new NullPointerException("The openBank in AccountPaymentBean is null");
        } else if (orderMoney < 0) {
            throw new IllegalArgumentException("orderMoney in AccountPaymentBean is less than 0");
        }
        mAccount = account;
        mAccountName = accountName;
        mOpenBank = openBank;
        mOrderMoney = orderMoney;
        // The remittance code, transfer number name and union number are stored as given and may
        // be null or empty.
        mRemittanceIdentificationNumber = remittanceIdentificationNumb;
        mTransferNumberName = transferNumberName;
        mUnionpayNumber = unionpayNumber;
    }

    public String getAccount() {
        return mAccount;
    }

    /**
     * The setters write straight to the fields and do not repeat the constructor's checks.
     */
    public void setAccount(String mAccount) {
        this.mAccount = mAccount;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public void setAccountName(String mAccountName) {
        this.mAccountName = mAccountName;
    }

    public String getOpenBank() {
        return mOpenBank;
    }

    public void setOpenBank(String mOpenBank) {
        this.mOpenBank = mOpenBank;
    }

    public double getOrderMoney() {
        return mOrderMoney;
    }

    public void setOrderMoney(double mOrderMoney) {
        this.mOrderMoney = mOrderMoney;
    }

    public String getRemittanceIdentificationNumber() {
        return mRemittanceIdentificationNumber;
    }

    public void setRemittanceIdentificationNumber(String mRemittanceIdentificationNumber) {
        this.mRemittanceIdentificationNumber = mRemittanceIdentificationNumber;
    }

    public String getTransferNumberName() {
        return mTransferNumberName;
    }

    public void setMTransferNumberName(String mTransferNumberName) {
        this.mTransferNumberName = mTransferNumberName;
    }

    public String getUnionpayNumber() {
        return mUnionpayNumber;
    }

    public void setUnionpayNumber(String mUnionpayNumber) {
        this.mUnionpayNumber = mUnionpayNumber;
    }

    @Override
    public String toString() {
        // The amount is appended as a double, so an order of 100 prints as ￥100.0.
        String result = "支付金额: ￥" + mOrderMoney + "，户名:" + mAccountName
                + ", 账号：" + mAccount + ", 开户行:" + mOpenBank;
        // With no union number, the line ends with the remittance code alone; otherwise the union
        // number is inserted before it. A null remittance code is appended as the text null.
        if (TextUtils.isEmpty(mUnionpayNumber)) {
            result += ", 汇付识别码:" + mRemittanceIdentificationNumber;
        } else {
            result += ", 联行号:" + mUnionpayNumber + ", 汇付识别码:" + mRemittanceIdentificationNumber;
        }
        return result;
    }

    /**
     * 将网络返回的实体类转换为Params实体类
     */
    public static AccountPaymentBean transAccountPaymentReturnBean2AccountPaymentShowBean(AccountPaymentNetBean bean) {
        // Stays null when the response, its data or its transferAccount is missing, so callers
        // must handle a null result.
        AccountPaymentBean payParams = null;
        if (bean != null && bean.getData() != null && bean.getData().getTransferAccount() != null) {
            AccountPaymentNetBean.DataBean.TransferAccountBean transferAccount = bean.getData().getTransferAccount();
            // An empty account, account name or opening bank, or a negative amount, makes the
            // constructor throw here. Passing the response through
            // AccountPaymentNetBean.checkNetBeanValid first rules out the empty-text cases but not
            // a negative amount.
            payParams = new AccountPaymentBean(transferAccount.getAccount(), transferAccount.getMAccountName(), transferAccount.getOpenBank(), transferAccount.getOrderMoney(), transferAccount.getRemittanceIdentificationNumber(), transferAccount.getTransferNumberName(), transferAccount.getUnionpayNumber());
        }
        return payParams;
    }

}

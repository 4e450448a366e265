/*
 * Mirrors the server's account-payment JSON for Gson: a top-level object with datas, errorCode and
 * info, where datas wraps a transferAccount object carrying the bank transfer details. The nested
 * static classes follow the nesting of the JSON. Reading the details therefore goes through
 * getData() and then getTransferAccount(), and either call returns null when its key was absent.
 * checkNetBeanValid decides whether a parsed response has enough content to display. It is the
 * check that keeps AccountPaymentBean's constructor from throwing on empty text fields.
 */
package com.alnelio.payment.accountpayment.data.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 账号支付实体类
 *
 */

public class AccountPaymentNetBean {

    /**
     * The JSON key is datas while the Java field is data; the field may be renamed freely, but the
     * annotation value must keep matching the server key.
     */
    @SerializedName("datas")
    private DataBean data;
    /**
     * Left at 0 when the key is absent; this bean does not interpret the code itself.
     */
    @SerializedName("errorCode")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        this.mInfo = info;
    }

    public static class DataBean {

        @SerializedName("transferAccount")
        private TransferAccountBean mTransferAccount;

        public TransferAccountBean getTransferAccount() {
            return mTransferAccount;
        }

        public void setTransferAccount(TransferAccountBean transferAccountBean) {
            this.mTransferAccount = transferAccountBean;
        }

        /**
         * Holds the raw values exactly as parsed, with no checks; any of the strings may be null.
         */
        public static class TransferAccountBean {

            @SerializedName("account")
            private String mAccount;

            @SerializedName("accountName")
            private String mAccountName;
            @SerializedName("openBank")
            private String mOpenBank;
            /**
             * This is a primitive, so a missing orderMoney key leaves 0 rather than null.
             */
            @SerializedName("orderMoney")
            private double mOrderMoney;
            @SerializedName("remittanceIdentificationNumber")
            private String mRemittanceIdentificationNumber;
            @SerializedName("transferNumberName")
            private String mTransferNumberName;
            @SerializedName("unionpayNumber")
            private String mUnionpayNumber;

            public String getAccount() {
                return mAccount;
            }

            public void setAccount(String account) {
                this.mAccount = account;
            }

            /**
             * AccountPaymentBean's converter calls this getter by this exact name, so renaming it
             * means updating that call too.
             */
            public String getMAccountName() {
                return mAccountName;
            }

            public void setAccountName(String accountName) {
                this.mAccountName = accountName;
            }

            public String getOpenBank() {
                return mOpenBank;
            }

            public void setOpenBank(String openBank) {
                this.mOpenBank = openBank;
            }

            public double getOrderMoney() {
                return mOrderMoney;
            }

            public void setOrderMoney(double orderMoney) {
                this.mOrderMoney = orderMoney;
            }

            public String getRemittanceIdentificationNumber() {
                return mRemittanceIdentificationNumber;
            }

            public void setRemittanceIdentificationNumber(String remittanceIdentificationNumber) {
                this.mRemittanceIdentificationNumber = remittanceIdentificationNumber;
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
        }
    }

    /**
     * 进行数据有效性的检查
     *
     * @param accountPaymentReturnBean 需要检查的实体类
     * @return true，实体类有效; false，实体类无效，不应该用来进行显示
     */
    public static boolean checkNetBeanValid(AccountPaymentNetBean accountPaymentReturnBean) {
        boolean result = false;
        // Each nesting level is checked before the next one is read, so a null response or a
        // missing datas or transferAccount yields false instead of throwing.
        if (accountPaymentReturnBean != null && accountPaymentReturnBean.getData() != null && accountPaymentReturnBean.getData().getTransferAccount() != null) {
            DataBean.TransferAccountBean tempBean = accountPaymentReturnBean.getData().getTransferAccount();
            // Only the account, opening bank and account name must be non-empty; the amount,
            // remittance code, transfer number name and union number are not checked. For example,
            // a response with all three strings set and orderMoney -5 passes this check, yet it
            // makes AccountPaymentBean's constructor throw IllegalArgumentException.
            if (!TextUtils.isEmpty(tempBean.getAccount()) && !TextUtils.isEmpty(tempBean.getOpenBank()) && !TextUtils.isEmpty(tempBean.getMAccountName())) {
                result = true;
            }
        }
        return result;
    }
}

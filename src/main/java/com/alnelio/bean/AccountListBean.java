/*
 * Holds a parsed account list response: a top-level error code and info text, plus a data block
 * with a largest drawal amount and a list of account entries. A Gson annotation maps the JSON key
 * where the field name differs. Otherwise the classes only store and return values. Only the
 * account entry type implements Serializable.
 */
package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountListBean {
    /**
     * Null when the response has no datas object, so callers must check it before reading the
     * list.
     */
    private DatasEntity datas;
    /**
     * Stays 0 when the key is absent from the parsed input.
     */
    private int errorCode;
    private String info;

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing AccountListBean.
     */
    public class DatasEntity {
        /**
         * The JSON key mostDrawalAmount fills this field; the amount stays a string, with no
         * number parsing here.
         */
        @SerializedName("mostDrawalAmount")
        private String mMostDrawalAmount;
        private List<AccountListEntity> accountList;

        public void setAccountList(List<AccountListEntity> accountList) {
            this.accountList = accountList;
        }

        public String getMostDrawalAmount() {
            return mMostDrawalAmount;
        }

        public void setMostDrawalAmount(String mostDrawalAmount) {
            mMostDrawalAmount = mostDrawalAmount;
        }

        public List<AccountListEntity> getAccountList() {
            return accountList;
        }

        /**
         * Also an inner class, so each entry holds a reference to its enclosing DatasEntity.
         */
        public class AccountListEntity implements Serializable {

            private int id;
            private String bankUrl;
            private String phone;
            private int accountType;
            private String account;
            private String realName;
            private String bankName;
            /**
             * A string id kept apart from the int id above; the two are separate values.
             */
            private String withdrawalid;

            public void setId(int id) {
                this.id = id;
            }

            public void setBankUrl(String bankUrl) {
                this.bankUrl = bankUrl;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public int getId() {
                return id;
            }

            public String getWithdrawalid() {
                return withdrawalid;
            }

            public void setWithdrawalid(String withdrawalid) {
                this.withdrawalid = withdrawalid;
            }

            public String getBankUrl() {
                return bankUrl;
            }

            public String getPhone() {
                return phone;
            }

            public int getAccountType() {
                return accountType;
            }

            public String getAccount() {
                return account;
            }

            public String getRealName() {
                return realName;
            }

            public String getBankName() {
                return bankName;
            }

        }
    }
}

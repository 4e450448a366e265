/*
 * Response wrapper carrying an error code, info text and datas, where datas holds a single
 * withdrawal id.
 */
package com.alnelio.bean;

public class WithdrawalBean {
    private DatasEntity datas;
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
     * A non-static inner class, so it needs a WithdrawalBean instance to be created.
     */
    public class DatasEntity {
        /**
         * The id stays a String, and reads as null when it was never set.
         */
        private String withdrawalid;

        public void setWithdrawalid(String withdrawalid) {
            this.withdrawalid = withdrawalid;
        }

        public String getWithdrawalid() {
            return withdrawalid;
        }
    }
}

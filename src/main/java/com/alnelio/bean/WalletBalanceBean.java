/*
 * Response wrapper carrying an error code, info text and datas, where datas holds a single wallet
 * figure.
 */
package com.alnelio.bean;

public class WalletBalanceBean {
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
     * A non-static inner class, so it needs a WalletBalanceBean instance to be created.
     */
    public class DatasEntity {
        /**
         * The wallet figure is kept as text: parse it before any arithmetic, and expect null when
         * it is absent.
         */
        private String userWallet;

        public void setUserWallet(String userWallet) {
            this.userWallet = userWallet;
        }

        public String getUserWallet() {
            return userWallet;
        }
    }
}

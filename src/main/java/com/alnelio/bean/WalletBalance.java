/*
 * Holds a wallet-balance response: errorCode, info and a datas object carrying the balance as a
 * String in userWallet.
 */
package com.alnelio.bean;

/**
 * 获取钱包的剩余金额
 *
 */
public class WalletBalance {

    private DatasEntity datas;
    private int errorCode;
    private String info;

    public void setDatas(DatasEntity datas){this.datas = datas;}
    public void setErrorCode(int errorCode){this.errorCode = errorCode;}
    public void setInfo(String info){this.info = info;}

    public DatasEntity getDatas(){return datas;}
    public int getErrorCode(){return errorCode;}
    public String getInfo(){return info;}

    /**
     * An inner class, not a static one: each instance needs an enclosing WalletBalance and keeps a
     * reference to it.
     */
    public class DatasEntity {
        private String userWallet;

        public void setUserWallet(String userWallet){this.userWallet=userWallet;}
        public String getUserWallet(){return userWallet;}
    }
}

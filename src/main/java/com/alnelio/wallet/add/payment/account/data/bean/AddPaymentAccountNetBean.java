/*
 * Gson-mapped response of the add-account call: the JSON errorCode and info fields land in
 * mErrCode and mInfo, and the repository reads a code of 0 as success.
 */
package com.alnelio.wallet.add.payment.account.data.bean;

import com.google.gson.annotations.SerializedName;

public class AddPaymentAccountNetBean {

    @SerializedName("errorCode")
    private int mErrCode;

    @SerializedName("info")
    private String mInfo;

    public int getmErrCode() {
        return mErrCode;
    }

    public void setmErrCode(int mErrCode) {
        this.mErrCode = mErrCode;
    }

    public String getmInfo() {
        return mInfo;
    }

    public void setmInfo(String mInfo) {
        this.mInfo = mInfo;
    }
}

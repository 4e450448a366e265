/*
 * Holds the reply of the single-list work date request, which Gson fills from the keys errmsg,
 * errno and data. The date repository copies these three values into a full trajectory reply so
 * both date requests share one result mapping.
 */
package com.jalmetro.common.common.flowmeter.date.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * this is the network request result bean, that is record the detail information of the AircraftDate.
 */

public class AircraftDateNetBean {
    @SerializedName("errmsg")
    private String mErrorMessage;
    /**
     * A primitive int, so a reply without errno reads as 0, which the date repository handles as
     * success.
     */
    @SerializedName("errno")
    private int mErrorNo;
    @SerializedName("data")
    private List<String> mData;

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String mErrorMessage) {
        this.mErrorMessage = mErrorMessage;
    }

    public int getErrorNo() {
        return mErrorNo;
    }

    public void setErrorNo(int mErrorNo) {
        this.mErrorNo = mErrorNo;
    }

    public List<String> getData() {
        return mData;
    }

    public void setData(List<String> mData) {
        this.mData = mData;
    }
}

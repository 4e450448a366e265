package com.jalmetro.common.common.flowmeter.date.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson result of the full work-date request: the dates with flowmeter (traffic) records and the
 * dates with original track records. Fields missing from the JSON keep Java defaults.
 */
public class FlightTrajectoryDataNetBean {

    @SerializedName("errmsg")
    private String mErrorMessage;
    @SerializedName("errno")
    private int mErrno;
    @SerializedName("data")
    private DataBean mData;

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public int getErrno() {
        return mErrno;
    }

    public void setErrno(int errno) {
        this.mErrno = errno;
    }

    public DataBean getData() {
        return mData;
    }

    public void setData(DataBean data) {
        this.mData = data;
    }

    public static class DataBean {
        @SerializedName("traffic")
        private List<String> mTraffic;
        @SerializedName("origin")
        private List<String> mOrigin;

        public List<String> getTraffic() {
            return mTraffic;
        }

        public void setTraffic(List<String> traffic) {
            this.mTraffic = traffic;
        }

        public List<String> getOrigin() {
            return mOrigin;
        }

        public void setOrigin(List<String> origin) {
            this.mOrigin = origin;
        }
    }
}

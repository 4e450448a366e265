package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 派单短信设置的查询结果。data.dms 为0时接收派单短信。
 */
public class DistributionSmsNetBean {
    @SerializedName(value = "errorCode", alternate = {"errno"})
    private int errorCode;
    @SerializedName(value = "info", alternate = {"errmsg"})
    private String info;
    @SerializedName("data")
    private Data data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * 0 接收派单短信，其它值不接收
         */
        @SerializedName("dms")
        private int dms;

        public int getDms() {
            return dms;
        }
    }
}

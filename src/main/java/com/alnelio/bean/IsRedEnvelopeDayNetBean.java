package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 平台活动日（红包日）查询结果：活动入口地址和当前的活动列表
 */
public class IsRedEnvelopeDayNetBean {
    @SerializedName(value = "errno", alternate = {"errorCode", "errCode"})
    private int errCode;
    @SerializedName(value = "errmsg", alternate = {"info"})
    private String errMsg;
    @SerializedName("data")
    private Data data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * 活动入口页面地址
         */
        @SerializedName("activityUrl")
        private String activityUrl;
        @SerializedName("activityList")
        private List<ActivityList> activityList;

        public String getActivityUrl() {
            return activityUrl;
        }

        public List<ActivityList> getActivityList() {
            return activityList;
        }

        public static class ActivityList {
            @SerializedName("activityId")
            private int activityId;

            public int getActivityId() {
                return activityId;
            }
        }
    }
}

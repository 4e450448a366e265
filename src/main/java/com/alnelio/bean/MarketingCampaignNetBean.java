/*
 * Parses a marketing activity response: an errno status and a data list of campaign items. Each
 * item holds an image address, a name, a link and a last refresh time.
 */
package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 营销活动实体类
 */

public class MarketingCampaignNetBean {

    @SerializedName("errno")
    private int mErrorNo;
    /**
     * Null when the data key is absent.
     */
    @SerializedName("data")
    private List<DataBean> mDataBeanList;

    public int getErrorNo() {
        return mErrorNo;
    }

    public List<DataBean> getDataBeanList() {
        return mDataBeanList;
    }

    public void setDataBeanList(List<DataBean> dataBeen) {
        mDataBeanList = dataBeen;
    }


    /**
     * Static nested, so Gson can build it without an outer instance; it has only getters, and Gson
     * fills its fields by reflection.
     */
    public static class DataBean {
        @SerializedName("imgUrl")
        private String mImgUrl;
        /**
         * The activityName key fills mTitle, which is read through getTitle.
         */
        @SerializedName("activityName")
        private String mTitle;
        @SerializedName("url")
        private String mUrl;
        @SerializedName("activityLastRefreshTime")
        private String mLastRefreshTime;

        public String getImgUrl() {
            return mImgUrl;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getLastRefreshTime() {
            return mLastRefreshTime;
        }
    }
}

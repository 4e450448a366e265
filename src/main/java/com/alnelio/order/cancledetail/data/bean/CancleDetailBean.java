/*
 * Holds an order's cancellation history as a Serializable list of entries, each with a title, a
 * text and a time. The repository fills the list from the network response and the presenter
 * passes it to the view. @Keep keeps the class and its members through code shrinking.
 */
package com.alnelio.order.cancledetail.data.bean;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * description：用户单个订单取消历史记录bean
 */
@Keep
public class CancleDetailBean implements Serializable {
    /**
     * The list can be empty, and the presenter closes the screen when it is.
     */
    private ArrayList<CancleReasonInfo> mCancleDetailProgressInfos;


    public CancleDetailBean(ArrayList<CancleReasonInfo> cancleDetailProgressInfos) {
        mCancleDetailProgressInfos = cancleDetailProgressInfos;
    }

    public ArrayList<CancleReasonInfo> getCancleDetailProgressInfos() {
        return mCancleDetailProgressInfos;
    }

    public void setCancleDetailProgressInfos(ArrayList<CancleReasonInfo> cancleDetailProgressInfos) {
        mCancleDetailProgressInfos = cancleDetailProgressInfos;
    }

    @Keep
    public static class CancleReasonInfo implements Serializable {
        private String cancleProgressTitle;
        /**
         * Filled from the network item's createTimeUnix value.
         */
        private long cancleProgressTime;
        private String cancleProgressInfo;

        public long getCancleProgressTime() {
            return cancleProgressTime;
        }

        public void setCancleProgressTime(long cancleProgressTime) {
            this.cancleProgressTime = cancleProgressTime;
        }

        /**
         * The parameter order is title, info, then time; swapping the two strings at a call site
         * would still compile.
         */
        public CancleReasonInfo(String cancleProgressTitle, String cancleProgressInfo, long cancleProgressTime) {
            this.cancleProgressTitle = cancleProgressTitle;
            this.cancleProgressInfo = cancleProgressInfo;
            this.cancleProgressTime = cancleProgressTime;
        }

        public String getCancleProgressInfo() {
            return cancleProgressInfo;
        }

        public void setCancleProgressInfo(String cancleProgressInfo) {
            this.cancleProgressInfo = cancleProgressInfo;
        }

        public String getCancleProgressTitle() {
            return cancleProgressTitle;
        }

        public void setCancleProgressTitle(String cancleProgressTitle) {
            this.cancleProgressTitle = cancleProgressTitle;
        }
    }
}

/*
 * Holds a ranking response as plain fields with getters and setters: a status code, a message and
 * a list of per-member entries. TeamRankListConverter reads only the entry list and turns each
 * DataEntity into a TeamRankListBean; errno and errmsg are not read there.
 */
package com.alnelio.workstatistical.data.bean.rank;

import java.util.List;

public class TeamRankListNetBean {

    /**
     * errno : 1
     * errmsg : 获取个人作业统计成功
     */

    private int errno;
    private String errmsg;
    /**
     * Null when absent, in which case TeamRankListConverter returns null instead of an empty list.
     */
    private List<DataEntity> data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One member's row in the ranking: rank, avatar URL, user id and name, work area and order
     * count.
     */
    public static class DataEntity {
        /**
         * rank : 1
         * flyUserName : 1222
         * workAreaCount : 1
         * orderCount : 1
         */

        private int rank;
        private String headUrl;
        private String flyUserId;
        private String flyUserName;
        private double workAreaCount;
        private int orderCount;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getFlyUserId() {
            return flyUserId;
        }

        public void setFlyUserId(String flyUserId) {
            this.flyUserId = flyUserId;
        }

        public String getFlyUserName() {
            return flyUserName;
        }

        public void setFlyUserName(String flyUserName) {
            this.flyUserName = flyUserName;
        }

        public double getWorkAreaCount() {
            return workAreaCount;
        }

        /**
         * Takes an int that is widened to double on assignment, so 5 is stored as 5.0 and a
         * fractional area cannot be set through this method.
         */
        public void setWorkAreaCount(int workAreaCount) {
            this.workAreaCount = workAreaCount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }
    }
}

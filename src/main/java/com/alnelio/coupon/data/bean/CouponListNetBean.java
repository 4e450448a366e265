package com.alnelio.coupon.data.bean;

import java.util.List;

/**
 * 优惠券列表, read by Gson.
 */
public class CouponListNetBean {

    /**
     * errno : 0
     * errmsg :
     * data : {"activityCouponRelationInfoList":[{"couponCode":"","couponState":1,"couponName":"","couponPrice":10,"useStartTimestamp":"","userEndTimestamp":""}]}
     */

    private int errno;
    private String errmsg;
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private List<ActivityCouponRelationInfoListEntity> activityCouponRelationInfoList;

        public List<ActivityCouponRelationInfoListEntity> getActivityCouponRelationInfoList() {
            return activityCouponRelationInfoList;
        }

        public void setActivityCouponRelationInfoList(List<ActivityCouponRelationInfoListEntity> activityCouponRelationInfoList) {
            this.activityCouponRelationInfoList = activityCouponRelationInfoList;
        }

        /**
         * couponCode : 优惠券编号
         * couponState : 1:待领取 2:待使用 3:已使用 4:已过期
         * couponName : 优惠券名称
         * couponPrice : 面额(元)
         * useStartTimestamp : 使用开始时间(秒)
         * userEndTimestamp : 使用结束时间(秒)
         */
        public static class ActivityCouponRelationInfoListEntity {
            private String couponCode;
            private int couponState;
            private String couponName;
            private int couponPrice;
            private String useStartTimestamp;
            private String userEndTimestamp;

            public String getCouponCode() {
                return couponCode;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public int getCouponState() {
                return couponState;
            }

            public void setCouponState(int couponState) {
                this.couponState = couponState;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public int getCouponPrice() {
                return couponPrice;
            }

            public void setCouponPrice(int couponPrice) {
                this.couponPrice = couponPrice;
            }

            public String getUseStartTimestamp() {
                return useStartTimestamp;
            }

            public void setUseStartTimestamp(String useStartTimestamp) {
                this.useStartTimestamp = useStartTimestamp;
            }

            public String getUserEndTimestamp() {
                return userEndTimestamp;
            }

            public void setUserEndTimestamp(String userEndTimestamp) {
                this.userEndTimestamp = userEndTimestamp;
            }
        }
    }
}

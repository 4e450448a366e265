/*
 * Mirrors the JSON reply of the team member detail request: an error code and message, plus a data
 * block. The data block holds the member's name, order count, total submitted area, a per-crop
 * area list and a per-order list. TeamStatisticalReposition checks errno and treats 0 as success.
 * TeamRankListDetailConverter then turns data into a TeamRankListDetailBean of display values.
 */
package com.alnelio.workstatistical.data.bean.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamRankDetailNetBean {

    private String errmsg;
    /**
     * The repository treats 0 as success. It passes any other value to the listener together with
     * errmsg.
     */
    private int errno;
    /**
     * May be absent. The converter then returns null, and the repository reports code 1100.
     */
    private DataEntity data;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {


        private String flyUserName;
        /**
         * Copied as it is into the join order count. It is not checked against the size of
         * orderList.
         */
        private int orderCount;
        /**
         * Copied as an unrounded double into the detail bean, unlike the per-order areas, which
         * are formatted.
         */
        private double submitOrderAllArea;
        /**
         * A null or empty list is accepted here and in orderList. The converter then produces an
         * empty list.
         */
        private List<CropAreaListEntity> cropAreaList;
        private List<OrderListEntity> orderList;

        public String getFlyUserName() {
            return flyUserName;
        }

        public void setFlyUserName(String flyUserName) {
            this.flyUserName = flyUserName;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }


        public double getSubmitOrderAllArea() {
            return submitOrderAllArea;
        }

        public void setSubmitOrderAllArea(double submitOrderAllArea) {
            this.submitOrderAllArea = submitOrderAllArea;
        }

        public List<CropAreaListEntity> getCropAreaList() {
            return cropAreaList;
        }

        public void setCropAreaList(List<CropAreaListEntity> cropAreaList) {
            this.cropAreaList = cropAreaList;
        }

        public List<OrderListEntity> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListEntity> orderList) {
            this.orderList = orderList;
        }

        public static class CropAreaListEntity {


            private String cropName;
            /**
             * Turned into text by string concatenation, so 3.0 becomes "3.0" and 12.345 stays
             * "12.345".
             */
            private double cropArea;

            public String getCropName() {
                return cropName;
            }

            public void setCropName(String cropName) {
                this.cropName = cropName;
            }

            public double getCropArea() {
                return cropArea;
            }

            public void setCropArea(double cropArea) {
                this.cropArea = cropArea;
            }
        }

        public static class OrderListEntity {


            private String orderNumber;
            private String orderBelogPersonId;
            /**
             * Kept as text. The converter parses it as a long only when it is non-empty and at
             * most 10 characters long. So "1234567890" becomes that number, while a 13-character
             * value becomes 0.
             */
            private String workStartTime;
            private int workDays;
            private String cropName;
            private String workAddress;
            /**
             * Becomes the row's commit work area with one decimal. For example, 12.34 gives
             * "12.3".
             */
            private double submitCropArea;
            /**
             * Only 1 marks the work and final areas as equal. Any other value counts as unequal.
             */
            private int isSameWorkAndFinal;
            /**
             * Becomes the row's commit area, formatted with one decimal.
             */
            private double submitOrderArea;
            /**
             * Becomes the row's settlement area, formatted with one decimal.
             */
            private double finalOrderArea;
            /**
             * Stored as the row's order type.
             */
            private int type;
            /**
             * Only the value 1 marks the row as self-operated. The number itself is not stored.
             */
            private int orderType;
            @SerializedName("taskId")
            private String mIncreaseId;//自增id

            public String getIncreaseId() {
                return mIncreaseId;
            }

            public void setIncreaseId(String increaseId) {
                mIncreaseId = increaseId;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getOrderBelogPersonId() {
                return orderBelogPersonId;
            }

            public void setOrderBelogPersonId(String orderBelogPersonId) {
                this.orderBelogPersonId = orderBelogPersonId;
            }

            public String getWorkStartTime() {
                return workStartTime;
            }

            public void setWorkStartTime(String workStartTime) {
                this.workStartTime = workStartTime;
            }

            public int getWorkDays() {
                return workDays;
            }

            public void setWorkDays(int workDays) {
                this.workDays = workDays;
            }

            public String getCropName() {
                return cropName;
            }

            public void setCropName(String cropName) {
                this.cropName = cropName;
            }

            public String getWorkAddress() {
                return workAddress;
            }

            public void setWorkAddress(String workAddress) {
                this.workAddress = workAddress;
            }

            public double getSubmitCropArea() {
                return submitCropArea;
            }

            public void setSubmitCropArea(double submitCropArea) {
                this.submitCropArea = submitCropArea;
            }

            public int getIsSameWorkAndFinal() {
                return isSameWorkAndFinal;
            }

            public void setIsSameWorkAndFinal(int isSameWorkAndFinal) {
                this.isSameWorkAndFinal = isSameWorkAndFinal;
            }

            public double getSubmitOrderArea() {
                return submitOrderArea;
            }

            public void setSubmitOrderArea(double submitOrderArea) {
                this.submitOrderArea = submitOrderArea;
            }

            public double getFinalOrderArea() {
                return finalOrderArea;
            }

            public void setFinalOrderArea(double finalOrderArea) {
                this.finalOrderArea = finalOrderArea;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }
        }
    }
}

/*
 * Mirrors the JSON of a work-summary response so Gson can fill it: a status code, a message, and a
 * data object holding totals, a champion marker, a crop-area list and an order list. Gson matches
 * JSON keys to field names unless a @SerializedName says otherwise, so renaming a field that has
 * no annotation changes which key it reads. SummaryConverter reads only the data object and turns
 * it into a SummaryBean; errno and errmsg are not read there.
 */
package com.alnelio.workstatistical.data.bean.rummary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SummaryNetBean {

    /**
     * errno : 1
     * errmsg : 获取排名成功
     * data : {"isChampions":"0","cropList":[{"cropName":"","cropArea":0},{"cropName":"","cropArea":0},{"cropName":"","cropArea":0},{"cropName":"","cropArea":0},{"cropName":"","cropArea":0}],"orderCount":0,"submitOrderAllArea":10000,"finalOrderAllArea":10000,"workMoney":1520000}
     */

    private int errno;
    private String errmsg;
    /**
     * isChampions : 0
     * cropList : [{"cropName":"","cropArea":0},{"cropName":"","cropArea":0},{"cropName":"","cropArea":0},{"cropName":"","cropArea":0},{"cropName":"","cropArea":0}]
     * orderCount : 0
     * submitOrderAllArea : 10000
     * finalOrderAllArea : 10000
     * workMoney : 1520000
     */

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

    /**
     * Null when the JSON has no data object or it is null, in which case SummaryConverter returns
     * null.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Payload of the response. Primitive fields missing from the JSON keep 0, while the lists and
     * isChampions stay null.
     */
    public static class DataEntity {
        /**
         * 0:不是赚的,1:是总冠军,2:总冠军队员
         */
        @SerializedName(value = "isChampions")
        private String isChampions;
        /**
         * Total orders, copied into SummaryBean as the join-order number rather than recomputed
         * from the size of orderList.
         */
        private int orderCount;
        /**
         * The summed submitted and settled areas and the income are each copied straight into
         * SummaryBean without rounding.
         */
        private double submitOrderAllArea;
        private double finalOrderAllArea;
        private double workMoney;
        /**
         * cropName :
         * cropArea : 0
         */

        @SerializedName(value = "cropAreaList")
        private List<CropAreaListEntity> cropList;

        /**
         * Returns the raw marker; of the three values listed above, SummaryConverter treats only
         * "1" as champion.
         */
        public String getIsChampions () {
            return isChampions;
        }

        public void setIsChampions (String isChampions) {
            this.isChampions = isChampions;
        }

        /**
         * Gson fills cropList from the JSON key cropAreaList, not cropList, because of its
         * annotation. This getter and getCropAreaList below both return that one field, and
         * SummaryConverter calls getCropAreaList.
         */
        public List<CropAreaListEntity> getCropList () {
            return cropList;
        }

        public void setCropList (List<CropAreaListEntity> cropList) {
            this.cropList = cropList;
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

        public double getFinalOrderAllArea() {
            return finalOrderAllArea;
        }

        public void setFinalOrderAllArea(double finalOrderAllArea) {
            this.finalOrderAllArea = finalOrderAllArea;
        }

        public double getWorkMoney() {
            return workMoney;
        }

        public void setWorkMoney(double workMoney) {
            this.workMoney = workMoney;
        }

        /**
         * Filled from the JSON key orderList. When it is absent the field stays null, and
         * SummaryConverter then leaves SummaryBean's order list null.
         */
        private List<OrderListEntity> orderList;

        public List<CropAreaListEntity> getCropAreaList () {
            return cropList;
        }

        public void setCropAreaList (List<CropAreaListEntity> cropAreaList) {
            this.cropList = cropAreaList;
        }

        public List<OrderListEntity> getOrderList () {
            return orderList;
        }

        public void setOrderList (List<OrderListEntity> orderList) {
            this.orderList = orderList;
        }

        /**
         * One order row. The two annotated fields read the JSON keys taskId and flyUserName, so
         * their Java names and getters differ from the names in the JSON.
         */
        public static class OrderListEntity {
            @SerializedName(value = "taskId")
            private String mIncreaseId;
            @SerializedName(value = "flyUserName")
            private String mSubmitterName;

            public String getSubmitterName() {
                return mSubmitterName;
            }

            public void setSubmitterName(String submitterName) {
                this.mSubmitterName = submitterName;
            }

            public String getIncreaseId() {
                return mIncreaseId;
            }

            /**
             * The parameter is named after the JSON key taskId, but it sets the same field that
             * getIncreaseId returns.
             */
            public void setIncreaseId(String taskId) {
                this.mIncreaseId = taskId;
            }

            /**
             * workStartTime : 1451299200000
             * workDays : 2
             * cropName :
             * isSameWorkAndFinal : 0
             * submitOrderArea : 3.0
             * finalOrderArea : 1000
             * {#commitStatus:0?已提交,1?已代交#}
             * type : 0
             * 订单类型
             * orderType : 1
             */


            private String orderBelogPersonId;
            private String orderNumber;
            /**
             * A long because values like the 1451299200000 example above exceed int's maximum of
             * 2147483647, which an int field could not hold.
             */
            private long workStartTime;
            private int workDays;
            private String cropName;
            private String workAddress;
            /**
             * SummaryConverter treats exactly 1 as equal work and final areas; 0 or any other
             * value means they differ.
             */
            private int isSameWorkAndFinal;
            /**
             * Areas are held as double; SummaryConverter turns them into text, so 1000 arrives as
             * "1000.0".
             */
            private double submitOrderArea;
            private double finalOrderArea;
            /**
             * Passed through to SummaryOrderBean as the raw int, unlike isSameWorkAndFinal and
             * orderType, which become booleans.
             */
            private int type;
            /**
             * SummaryConverter reads exactly 1 as a self-operated order; any other value gives
             * false.
             */
            private int orderType;

            public String getOrderBelogPersonId() {
                return orderBelogPersonId;
            }

            public void setOrderBelogPersonId(String orderBelogPersonId) {
                this.orderBelogPersonId = orderBelogPersonId;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public long getWorkStartTime() {
                return workStartTime;
            }

            public void setWorkStartTime(long workStartTime) {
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

        /**
         * One crop's name and area; SummaryConverter turns each one into a CropsBean with
         * formatted area text.
         */
        public static class CropAreaListEntity {
            private String cropName;
            /**
             * A boxed Double, so a missing or null cropArea stays null instead of 0.0, and
             * String.valueOf in SummaryConverter then gives the text "null".
             */
            private Double cropArea;

            public String getCropName() {
                return cropName;
            }

            public void setCropName(String cropName) {
                this.cropName = cropName;
            }


            public Double getCropArea() {
                return cropArea;
            }

            public void setCropArea(Double cropArea) {
                this.cropArea = cropArea;
            }
        }
    }
}

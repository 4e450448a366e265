package com.alnelio.management.demand.list.data.bean;

import java.util.ArrayList;

/**
 * 需求列表
 */
public class DemandBean {

    private int errorCode;
    private String info;

    private DatasEntity datas;

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public static class DatasEntity {

        private ArrayList<DemandEntity> demand;

        public ArrayList<DemandEntity> getDemand() {
            return demand;
        }

        public static class DemandEntity {
            private String orderNumber;
            private String pictureUrl;
            private String cropsName;
            private double area;
            private String province;
            private String city;
            private String county;
            private String address;
            private String sprayingTime;
            /**
             * 作业开始时间(秒)
             */
            private String sprayingTimeStamp;
            private String workDays;
            private String assignPersonInfo;
            private int state;
            /**
             * 1:自营需求
             */
            private String userOrderType;
            private String payPercentage;

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getCropsName() {
                return cropsName;
            }

            public double getArea() {
                return area;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getAddress() {
                return address;
            }

            public String getSprayingTime() {
                return sprayingTime;
            }

            public String getSprayingTimeStamp() {
                return sprayingTimeStamp;
            }

            public String getWorkDays() {
                return workDays;
            }

            public String getAssignPersonInfo() {
                return assignPersonInfo;
            }

            public int getState() {
                return state;
            }

            public String getUserOrderType() {
                return userOrderType;
            }

            public String getPayPercentage() {
                return payPercentage;
            }
        }
    }
}

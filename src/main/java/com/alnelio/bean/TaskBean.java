package com.alnelio.bean;

import java.util.ArrayList;

/**
 * 任务列表 NetBean: errorCode 0 on success, info otherwise; datas.taskList holds the tasks.
 */
public class TaskBean {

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
        private ArrayList<TaskListEntity> taskList;

        public ArrayList<TaskListEntity> getTaskList() {
            return taskList;
        }

        public static class TaskListEntity {
            private String orderNumber;
            private double area;
            private int state;
            private String crops_name;
            private String spraying_time;
            private String spraying_date;
            private String end_time;
            private String address;
            /**
             * 航拍图
             */
            private String farmlandUrl;
            /**
             * 作业开始时间(秒)
             */
            private int workStartTime;
            private int workDays;
            /**
             * 订单标识, 2 为平台订单
             */
            private int userOrderType;
            private String designatedPerson;
            private String province;
            private String city;
            private String county;
            private String detailsAddress;
            private double completeAreaPercentage;

            public String getOrderNumber() {
                return orderNumber;
            }

            public double getArea() {
                return area;
            }

            public int getState() {
                return state;
            }

            public String getCrops_name() {
                return crops_name;
            }

            public String getSpraying_time() {
                return spraying_time;
            }

            public String getSpraying_date() {
                return spraying_date;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getAddress() {
                return address;
            }

            public String getFarmlandUrl() {
                return farmlandUrl;
            }

            public int getWorkStartTime() {
                return workStartTime;
            }

            public int getWorkDays() {
                return workDays;
            }

            public int getUserOrderType() {
                return userOrderType;
            }

            public String getDesignatedPerson() {
                return designatedPerson;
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

            public String getDetailsAddress() {
                return detailsAddress;
            }

            public double getCompleteAreaPercentage() {
                return completeAreaPercentage;
            }
        }
    }
}

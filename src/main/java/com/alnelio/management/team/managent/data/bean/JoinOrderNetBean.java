package com.alnelio.management.team.managent.data.bean;

import java.util.ArrayList;

/**
 * 队员参与的订单
 */
public class JoinOrderNetBean {

    private int errno;
    private String errmsg;
    private ArrayList<DataEntity> data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int id;
        private String orderNumber;
        /**
         * 作业时间(秒)
         */
        private int time;
        private int days;
        private String cropsName;
        private String teleAddress;
        private int type;
        private double area;
        private int state;
        /**
         * 2:自营订单
         */
        private int orderType;
        private String orderBelogPersonId;

        public int getId() {
            return id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getTime() {
            return time;
        }

        public int getDays() {
            return days;
        }

        public String getCropsName() {
            return cropsName;
        }

        public String getTeleAddress() {
            return teleAddress;
        }

        public int getType() {
            return type;
        }

        public double getArea() {
            return area;
        }

        public int getState() {
            return state;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrderBelogPersonId() {
            return orderBelogPersonId;
        }
    }
}

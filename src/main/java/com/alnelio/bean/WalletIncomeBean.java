/*
 * Response wrapper whose datas hold a list of income entries. Each entry records a change type, an
 * amount, an order number, a time and a stream type, all as strings. The nested classes are
 * non-static, so each level needs an instance of the one around it.
 */
package com.alnelio.bean;

import java.util.ArrayList;

public class WalletIncomeBean {
    private DatasEntity datas;
    private int errorCode;
    private String info;

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Create as bean.new DatasEntity(), since this inner class holds a hidden reference to its
     * WalletIncomeBean.
     */
    public class DatasEntity {
        private ArrayList<IncomeListEntity> incomeList;

        /**
         * Stores the caller's list by reference without copying it. null is accepted.
         */
        public void setIncomeList(ArrayList<IncomeListEntity> incomeList) {
            this.incomeList = incomeList;
        }

        public ArrayList<IncomeListEntity> getIncomeList() {
            return incomeList;
        }

        /**
         * No toString is overridden here, so printing an entry shows the default class-and-hash
         * form, not its fields.
         */
        public class IncomeListEntity {
            /**
             * changeType and streamType are raw strings and are not checked against any fixed set.
             */
            private String changeType;
            private String changeMoney;
            private String orderNumber;
            private String changeTime;
            private String streamType;

            public void setChangeType(String changeType) {
                this.changeType = changeType;
            }

            public void setChangeMoney(String changeMoney) {
                this.changeMoney = changeMoney;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public void setStreamType(String streamType) {
                this.streamType = streamType;
            }

            public String getChangeType() {
                return changeType;
            }

            public String getChangeMoney() {
                return changeMoney;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public String getStreamType() {
                return streamType;
            }
        }
    }
}

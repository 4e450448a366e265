/*
 * Response wrapper whose datas carry a list of wallet changes. Each entry records an amount, a
 * time, a title and a withdrawal id, all as strings. The nested classes are non-static inner
 * classes, so an entry can only exist inside a DatasEntity, which in turn needs a WalletBean.
 */
package com.alnelio.bean;

import java.util.ArrayList;

public class WalletBean {
    private DatasEntity datas;
    private int errorCode;
    private String info;

    /**
     * Stores the given datas without checks. A null leaves getDatas returning null.
     */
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
     * Needs an enclosing WalletBean instance, for example bean.new DatasEntity().
     */
    public class DatasEntity {
        private ArrayList<IncomeListEntity> incomeList;

        /**
         * Keeps the caller's ArrayList by reference, so changes made to it afterwards are seen
         * here.
         */
        public void setIncomeList(ArrayList<IncomeListEntity> incomeList) {
            this.incomeList = incomeList;
        }

        public ArrayList<IncomeListEntity> getIncomeList() {
            return incomeList;
        }

        /**
         * One wallet change. The amount and time stay text, so sorting or summing needs parsing
         * first.
         */
        public class IncomeListEntity {
            private String changeMoney;
            private String changeTime;
            private String changeTitle;
            private String withdrawalid;

            public void setChangeMoney(String changeMoney) {
                this.changeMoney = changeMoney;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public void setChangeTitle(String changeTitle) {
                this.changeTitle = changeTitle;
            }

            public String getWithdrawalid() {
                return withdrawalid;
            }

            public void setWithdrawalid(String withdrawalid) {
                this.withdrawalid = withdrawalid;
            }

            public String getChangeMoney() {
                return changeMoney;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public String getChangeTitle() {
                return changeTitle;
            }

            /**
             * Prints all four fields in quotes, with null shown as the text null. For example,
             * changeMoney "10" with nothing else set gives IncomeListEntity{changeMoney='10',
             * changeTime='null', changeTitle='null', withdrawalid='null'}.
             */
            @Override
            public String toString() {
                return "IncomeListEntity{" +
                        "changeMoney='" + changeMoney + '\'' +
                        ", changeTime='" + changeTime + '\'' +
                        ", changeTitle='" + changeTitle + '\'' +
                        ", withdrawalid='" + withdrawalid + '\'' +
                        '}';
            }
        }
    }
}

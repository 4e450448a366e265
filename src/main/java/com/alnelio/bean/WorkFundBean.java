/*
 * Holds a fund-pool reply: an outer object with errorCode, info and datas. The datas object
 * carries a list of FundPoolEntity records, each with a creation time, a detail text and a money
 * amount. DatasEntity and FundPoolEntity are non-static inner classes, so each needs an enclosing
 * instance to be created.
 */
package com.alnelio.bean;

import java.util.List;

public class WorkFundBean {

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

    public class DatasEntity {
        private List<FundPoolEntity> fundPool;

        public void setFundPool(List<FundPoolEntity> fundPool) {
            this.fundPool = fundPool;
        }

        public List<FundPoolEntity> getFundPool() {
            return fundPool;
        }

        public class FundPoolEntity {

            private String create_time;
            private String detail;
            /**
             * A double, so sums use binary floating point: adding 0.1 and 0.2 gives
             * 0.30000000000000004, and totals need rounding before display.
             */
            private double money;

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public String getDetail() {
                return detail;
            }

            public String getCreate_time() {
                return create_time;
            }

            public double getMoney() {
                return money;
            }
        }
    }
}

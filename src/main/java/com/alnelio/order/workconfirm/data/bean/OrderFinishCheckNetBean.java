package com.alnelio.order.workconfirm.data.bean;

/**
 * 订单完工检查接口返回值：flowMeterArea 为流量计统计面积，isCheck 为 0 时通过
 */
public class OrderFinishCheckNetBean {
    private int errno;
    private String errmsg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String flowMeterArea;
        private int isCheck;

        public String getFlowMeterArea() {
            return flowMeterArea;
        }

        public void setFlowMeterArea(String flowMeterArea) {
            this.flowMeterArea = flowMeterArea;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }
}

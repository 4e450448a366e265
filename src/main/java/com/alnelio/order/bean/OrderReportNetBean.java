package com.alnelio.order.bean;

/**
 * 订单汇报进度入口接口返回值
 */
public class OrderReportNetBean {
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
        private int canSchedule;
        private int isShowSchedule;
        private int confirmation;

        public int getCanSchedule() {
            return canSchedule;
        }

        public void setCanSchedule(int canSchedule) {
            this.canSchedule = canSchedule;
        }

        public int getIsShowSchedule() {
            return isShowSchedule;
        }

        public void setIsShowSchedule(int isShowSchedule) {
            this.isShowSchedule = isShowSchedule;
        }

        public int getConfirmation() {
            return confirmation;
        }

        public void setConfirmation(int confirmation) {
            this.confirmation = confirmation;
        }
    }
}

package com.alnelio.farmer.data.bean;

import android.support.annotation.Keep;

import java.util.List;

/**
 * 订单的服务农户列表, read by Gson.
 */
@Keep
public class FarmerListNetBean {

    private int errno;
    private String errmsg;
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * farmerId : 农户id
     * farmerName : 农户姓名
     * phone : 手机号
     * workArea : 已作业面积(亩)
     */
    @Keep
    public static class DataEntity {
        private int farmerId;
        private String farmerName;
        private String phone;
        private double workArea;

        public int getFarmerId() {
            return farmerId;
        }

        public String getFarmerName() {
            return farmerName;
        }

        public String getPhone() {
            return phone;
        }

        public double getWorkArea() {
            return workArea;
        }
    }
}

package com.jalmetro.common.common.heatmap.data.bean;

import java.util.List;

/**
 * <p>Description: 作业车辆位置接口返回</p>
 */
public class CarLocationNetBean {
    private int errno;
    private String errmsg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private double longitude;
        private double latitude;
        private String carName;

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getCarName() {
            return carName;
        }
    }
}

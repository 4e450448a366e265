package com.jalmetro.common.common.heatmap.data.bean;

import java.util.List;

/**
 * <p>Description: 网点位置接口返回</p>
 */
public class StoreLocationNetBean {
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
        private double lon;
        private double lat;
        private String id;

        public double getLon() {
            return lon;
        }

        public double getLat() {
            return lat;
        }

        public String getId() {
            return id;
        }
    }
}

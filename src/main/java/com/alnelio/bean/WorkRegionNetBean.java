package com.alnelio.bean;

import java.util.List;

/**
 * 作业车可作业区域接口返回值：不传省编码时 data 为省列表，传省编码时为该省的市列表
 */
public class WorkRegionNetBean {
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
        private String provinceName;
        private String provinceCode;
        private String cityName;
        private String cityCode;
        private boolean hotFlag;

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public boolean getHotFlag() {
            return hotFlag;
        }

        public void setHotFlag(boolean hotFlag) {
            this.hotFlag = hotFlag;
        }
    }
}

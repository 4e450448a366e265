package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 飞手官方认证信息. Gson reads either "errno" or "errorCode", and "info" or "errmsg".
 */
public class FlyCertificationInfoBean {

    @SerializedName(value = "errno", alternate = {"errorCode"})
    private int errno;
    @SerializedName(value = "info", alternate = {"errmsg"})
    private String info;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 1:官方认证 2:推荐认证 3:历史认证
         */
        private String flyCertificationType;
        private String certificationTime;

        public String getFlyCertificationType() {
            return flyCertificationType;
        }

        public void setFlyCertificationType(String flyCertificationType) {
            this.flyCertificationType = flyCertificationType;
        }

        public String getCertificationTime() {
            return certificationTime;
        }

        public void setCertificationTime(String certificationTime) {
            this.certificationTime = certificationTime;
        }
    }
}

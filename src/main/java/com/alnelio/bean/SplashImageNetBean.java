package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 启动页图片接口的返回结果，data 中第一张为当前启动页图片
 */
public class SplashImageNetBean {
    @SerializedName(value = "errno", alternate = {"errorCode"})
    private int errno;
    @SerializedName(value = "errmsg", alternate = {"info"})
    private String errmsg;
    @SerializedName("data")
    private List<SplashBean> data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<SplashBean> getData() {
        return data;
    }

    public static class SplashBean {
        @SerializedName("picUrl")
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}

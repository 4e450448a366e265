package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 图片验证码接口的返回结果，datas.url 为验证码图片地址
 */
public class PicVerificationNetBean {
    @SerializedName(value = "errorCode", alternate = {"errno"})
    private int errorCode;
    @SerializedName(value = "info", alternate = {"errmsg"})
    private String info;
    @SerializedName("datas")
    private DatasBean datas;

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

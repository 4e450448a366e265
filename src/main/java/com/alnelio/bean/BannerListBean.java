package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页轮播图接口的返回结果
 */
public class BannerListBean {
    @SerializedName(value = "errno", alternate = {"errorCode"})
    private int mErrno;
    @SerializedName(value = "errmsg", alternate = {"info"})
    private String mErrmsg;
    @SerializedName("data")
    private List<PicInfo> mData;

    public int getErrno() {
        return mErrno;
    }

    public String getErrmsg() {
        return mErrmsg;
    }

    public List<PicInfo> getData() {
        return mData;
    }

    public static class PicInfo {
        /**
         * 图片地址
         */
        @SerializedName("picUrl")
        private String mPicUrl;
        /**
         * 点击后打开的地址
         */
        @SerializedName("jumpUrl")
        private String mJumpUrl;

        public String getPicUrl() {
            return mPicUrl;
        }

        public String getJumpUrl() {
            return mJumpUrl;
        }
    }
}

package com.alnelio.bean;

/**
 * 轮播图中的一张图片：图片地址和点击后打开的地址
 */
public class ShufflingImageBean {
    private String mUrl;
    private String mClickUrl;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getClickUrl() {
        return mClickUrl;
    }

    public void setClickUrl(String clickUrl) {
        mClickUrl = clickUrl;
    }
}

package com.alnelio.bean;

import android.graphics.Bitmap;

/**
 * 营销活动（弹窗）数据，由 MarketingCampaignNetBean 转换而来
 */
public class MarketingCampaignBean {
    private String mImgUrl;
    private String mTitle;
    private String mUrl;
    /**
     * 活动最后更新时间，原样保存服务器返回的文本，用于判断是否已展示过
     */
    private String mRefreshTime;
    /**
     * 已加载的活动图片，加载完成后才有值
     */
    private Bitmap mMarketingBitmap;

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getRefreshTime() {
        return mRefreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        mRefreshTime = refreshTime;
    }

    public Bitmap getMarketingBitmap() {
        return mMarketingBitmap;
    }

    public void setMarketingBitmap(Bitmap marketingBitmap) {
        mMarketingBitmap = marketingBitmap;
    }
}

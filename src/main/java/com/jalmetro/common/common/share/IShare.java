package com.jalmetro.common.common.share;

import android.support.annotation.NonNull;

/**
 * 微信、钉钉、微博等分享功能封装的接口，使用时向上转型为该接口，便于扩展。
 *
 */

public interface IShare {

    /**
     * 分享文本普通消息
     * @param textMsg
     */
    void shareTextMessage(@NonNull String textMsg);

    /**
     * 分享网页信息,其中缩略图使用默认图片
     * @param shareUrl
     * @param webPageTitle
     * @param webPageContent
     * @param webPageThumbUrl
     */
    void shareWebPageMessage(@NonNull String shareUrl, String webPageTitle, String webPageContent, String webPageThumbUrl);

    /**
     * 分享网页信息，带自定义的图片和URL
     * @param shareUrl
     * @param webPageTitle
     * @param webPageContent
     * @param webPageThumbUrl
     * @param imageUrl
     */
    void shareWebPageMessage(@NonNull String shareUrl, String webPageTitle, String webPageContent, String webPageThumbUrl, String imageUrl);

    /**
     * 分享网页信息到朋友圈，缩略图使用默认图片
     * @param shareUrl
     * @param webPageTitle
     * @param webPageContent
     * @param webPageThumbUrl
     */
    void shareWebPageToTiemline(@NonNull String shareUrl, String webPageTitle, String webPageContent, String webPageThumbUrl);

    /**
     * 分享网页信息到朋友圈，带自定义的图片和URL
     * @param shareUrl
     * @param webPageTitle
     * @param webPageContent
     * @param webPageThumbUrl
     * @param imageUrl
     */
    void shareWebPageToTiemline(@NonNull String shareUrl, String webPageTitle, String webPageContent, String webPageThumbUrl, String imageUrl);

    /**
     * 分享图片消息
     * @param onLineImageUrl
     */
    void shareOnlineImage(@NonNull String onLineImageUrl);

    /**
     * 分享本地相册图片
     * @param localImagePath
     */
    void shareLocalImage(@NonNull String localImagePath);
}

package com.jalmetro.common.common.share.wxshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.utils.LogUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Shares to WeChat (a chat or the timeline) through its SDK. Empty input shows a toast and
 * returns; without WeChat installed a toast tells the user and nothing is sent. Pictures given by
 * URL are fetched on a worker thread before the request is sent.
 */
public class WXShare implements IShare {
    private static final int WEB_MESSAGE_DEFAULT_THUMB_IMAGE = R.drawable.web_share_default;
    private static final String TAG = "WXShare";
    /**
     * Side of the square thumbnail sent with a message, in pixels.
     */
    private static final int THUMB_SIZE = 150;
    private final Context mContext;
    private final IWXAPI mIwxapi;

    public WXShare(Context context, String appId) {
        mContext = context;
        mIwxapi = WXAPIFactory.createWXAPI(context, appId, true);
        mIwxapi.registerApp(appId);
    }

    @Override
    public void shareTextMessage(@NonNull String textMsg) {
        if (TextUtils.isEmpty(textMsg)) {
            Toast.makeText(mContext, R.string.share_text_empty_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!checkWxSupport()) {
            return;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = textMsg;
        WXMediaMessage msg = new WXMediaMessage(textObject);
        msg.description = textMsg;
        send(msg, "text", SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void shareWebPageMessage(@NonNull String shareUrl, String webPageTitle, String webPageContent, String webPageThumbUrl) {
        shareWebPage(shareUrl, webPageTitle, webPageContent, webPageThumbUrl, SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void shareWebPageMessage(@NonNull String shareUrl, String webPageTitle, String webPageContent, String webPageThumbUrl, String imageUrl) {
        // The picture given by imageUrl is the thumbnail of the page.
        shareWebPage(shareUrl, webPageTitle, webPageContent,
                TextUtils.isEmpty(imageUrl) ? webPageThumbUrl : imageUrl, SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void shareWebPageToTiemline(@NonNull String shareUrl, String webPageTitle, String webPageContent, String webPageThumbUrl) {
        shareWebPage(shareUrl, webPageTitle, webPageContent, webPageThumbUrl, SendMessageToWX.Req.WXSceneTimeline);
    }

    @Override
    public void shareWebPageToTiemline(@NonNull String shareUrl, String webPageTitle, String webPageContent, String webPageThumbUrl, String imageUrl) {
        shareWebPage(shareUrl, webPageTitle, webPageContent,
                TextUtils.isEmpty(imageUrl) ? webPageThumbUrl : imageUrl, SendMessageToWX.Req.WXSceneTimeline);
    }

    @Override
    public void shareOnlineImage(@NonNull final String onLineImageUrl) {
        if (TextUtils.isEmpty(onLineImageUrl)) {
            Toast.makeText(mContext, R.string.share_photo_url_empty_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!checkWxSupport()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = loadBitmap(onLineImageUrl);
                if (bitmap == null) {
                    LogUtil.d(TAG, "image not loaded: " + onLineImageUrl);
                    return;
                }
                WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
                msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
                send(msg, "img", SendMessageToWX.Req.WXSceneSession);
            }
        }).start();
    }

    @Override
    public void shareLocalImage(@NonNull String localImagePath) {
        if (TextUtils.isEmpty(localImagePath)) {
            Toast.makeText(mContext, R.string.share_photo_path_empty_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!checkWxSupport()) {
            return;
        }
        File file = new File(localImagePath);
        if (!file.exists()) {
            Toast.makeText(mContext, mContext.getString(R.string.share_photo_path_not_exit, localImagePath), Toast.LENGTH_LONG).show();
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(localImagePath);
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        Bitmap bitmap = BitmapFactory.decodeFile(localImagePath);
        if (bitmap != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        send(msg, "img", SendMessageToWX.Req.WXSceneSession);
    }

    private void shareWebPage(final String shareUrl, final String webPageTitle, final String webPageContent,
                              final String webPageThumbUrl, final int scene) {
        if (TextUtils.isEmpty(shareUrl)) {
            Toast.makeText(mContext, R.string.share_url_empty_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!checkWxSupport()) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = webPageTitle;
        msg.description = webPageContent;
        if (TextUtils.isEmpty(webPageThumbUrl)) {
            // Without a thumbnail URL the default picture is the thumbnail.
            msg.setThumbImage(BitmapFactory.decodeResource(mContext.getResources(), WEB_MESSAGE_DEFAULT_THUMB_IMAGE));
            send(msg, "webpage", scene);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb = loadBitmap(webPageThumbUrl);
                if (thumb == null) {
                    thumb = BitmapFactory.decodeResource(mContext.getResources(), WEB_MESSAGE_DEFAULT_THUMB_IMAGE);
                }
                if (thumb != null) {
                    msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
                }
                send(msg, "webpage", scene);
            }
        }).start();
    }

    private void send(WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        mIwxapi.sendReq(req);
    }

    private Bitmap loadBitmap(String url) {
        InputStream in = null;
        try {
            in = new URL(url).openStream();
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * @return true when WeChat is installed; otherwise a toast tells the user
     */
    private boolean checkWxSupport() {
        if (!mIwxapi.isWXAppInstalled()) {
            Toast.makeText(mContext, R.string.share_wechat_not_install, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}

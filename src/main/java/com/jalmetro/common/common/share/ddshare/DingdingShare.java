/*
 * Implements IShare by sending DingTalk share requests. The constructor reads the app key from
 * manifest meta-data and creates a single SDK API for later calls. If the key is missing or the
 * lookup fails, the API stays null and a toast is shown. Each share method first validates its
 * input, then calls checkDdSupport, which shows its own toast and returns false when the API is
 * null, DingTalk is not installed, or the installed version is too old. It then wraps a content
 * object in a DDMediaMessage inside a SendMessageToDD.Req and calls sendReq. Both timeline methods
 * throw RuntimeException.
 */
package com.jalmetro.common.common.share.ddshare;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.jalmetro.common.R;
import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.utils.LogUtil;

import java.io.File;

public class DingdingShare implements IShare {
    /**
     * Decoded into a bitmap only when a web-page share has no thumbnail URL.
     */
    private static final int WEB_MESSAGE_DEFAULT_THUMB_IMAGE = R.drawable.web_share_default;
    private static final String TAG = "DingdingShare";
    /**
     * Used for toasts, string formatting and resource decoding, and held for as long as this
     * object lives.
     */
    private Context mContext;
    /**
     * Null when the key is empty or the lookup failed. isDdAppInstalled tests for null, so share
     * methods stop at a toast instead of dereferencing it.
     */
    private IDDShareApi mIddShareApi;

    public DingdingShare(Context context) {
        mContext  =  context;
        try {
            String ddAppKey = getDdAppKey(context);
            LogUtil.d(TAG,ddAppKey);
            if (!TextUtils.isEmpty(ddAppKey)) {
                // This API is created with true as the third argument, unlike DDShareActivity,
                // which passes false.
                mIddShareApi = DDShareApiFactory.createDDShareApi(context,ddAppKey, true);
            } else {
                Toast.makeText(context, R.string.share_dingding_not_key,Toast.LENGTH_SHORT).show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup gives the same "no key" toast as an empty key, and leaves
            // mIddShareApi null.
            Toast.makeText(context, R.string.share_dingding_not_key,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void shareTextMessage(@NonNull String textMsg) {
        // TextUtils.isEmpty is true for both null and "", so either case shows the hint toast and
        // sends nothing.
        if(TextUtils.isEmpty(textMsg)) {
            Toast.makeText(mContext, R.string.share_text_empty_hint,Toast.LENGTH_SHORT).show();
            return;
        }
        // On failure, checkDdSupport has already shown the matching toast.
        if(!checkDdSupport()) {
            return;
        }
        //初始化一个DDTextMessage并填充内容
        final DDTextMessage textObject = new DDTextMessage();
        textObject.mText = textMsg;
        //用DDTextMessage 构造一个DDMediaMessage对象
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = textObject;

        //构造一个Req
        final SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        //调用api接口，发送数据到钉钉
        mIddShareApi.sendReq(req);
    }

    @Override
    public void shareWebPageMessage(String shareUrl, String webPageTitle, String webPageContent, String
            webPageThumbUrl) {
        // Unlike the other share methods, this one throws IllegalArgumentException for empty
        // required arguments instead of showing a toast. The checks run in the order URL, title,
        // content, so only the first empty one is reported. The thumbnail URL is optional.
        if (TextUtils.isEmpty(shareUrl)) {
            throw new IllegalArgumentException("DingdingShareshareWebPageMessage  shareUrl is empty");
        } else if(TextUtils.isEmpty(webPageTitle)) {
            throw new IllegalArgumentException("DingdingShareshareWebPageMessage  webPageTitle is empty");
        }else if(TextUtils.isEmpty(webPageContent)) {
            throw new IllegalArgumentException("DingdingShareshareWebPageMessage  webPageContent is empty");
        }
        //check dingding support
        if(!checkDdSupport()) {
            return;
        }

        //初始化一个DDWebpageMessage并填充内容
        final DDWebpageMessage webPageObject = new DDWebpageMessage();
        webPageObject.mUrl = shareUrl;

        //用DDWebpageMessage 构造一个DDMediaMessage对象
        final DDMediaMessage webMessage = new DDMediaMessage();
        webMessage.mMediaObject = webPageObject;
        //分享时显示的标题
        webMessage.mTitle = webPageTitle;
        //分享时显示的摘要
        webMessage.mContent = webPageContent;
        //分享时显示的缩略图，未提供时使用默认图片
        if (TextUtils.isEmpty(webPageThumbUrl)) {
            // For example, webPageThumbUrl "" decodes the default drawable and sets it with
            // setThumbImage. A non-empty value is set as mThumbUrl and no bitmap is decoded.
            webMessage.setThumbImage(BitmapFactory.decodeResource(mContext.getResources(), WEB_MESSAGE_DEFAULT_THUMB_IMAGE));
        } else {
            webMessage.mThumbUrl = webPageThumbUrl;
        }

        //构造一个Req
        final SendMessageToDD.Req webReq = new SendMessageToDD.Req();
        webReq.mMediaMessage = webMessage;
        //调用api接口，发送数据到钉钉
        mIddShareApi.sendReq(webReq);
    }

    @Override
    public void shareWebPageMessage(@NonNull String shareUrl, String webPageTitle, String webPageContent, String webPageThumbUrl, String imageUrl) {
        // 未实现
    }

    @Override
    public void shareOnlineImage(String onLineImageUrl) {
        // An empty URL shows a hint toast and returns before the DingTalk support check.
        if(TextUtils.isEmpty(onLineImageUrl)) {
            Toast.makeText(mContext, R.string.share_photo_url_empty_hint,Toast.LENGTH_SHORT).show();
            return;
        }
        //check dingding support
        if(!checkDdSupport()) {
            return;
        }
        //初始化一个DDImageMessage
        final  DDImageMessage imageObject = new DDImageMessage();
        imageObject.mImageUrl = onLineImageUrl;
        //用 DDImageMessage 构造一个DDMediaMessage对象
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = imageObject;
        //构造一个Req
        final SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        //调用api接口，发送数据到钉钉
        mIddShareApi.sendReq(req);
    }

    @Override
    public void shareLocalImage(String localImagePath) {
        if(TextUtils.isEmpty(localImagePath)) {
            Toast.makeText(mContext, R.string.share_photo_path_empty_hint,Toast.LENGTH_SHORT).show();
            return;
        }
        // The support check runs before the file check. With DingTalk missing, the user sees the
        // install toast even for a path that doesn't exist.
        if(!checkDdSupport()) {
            return;
        }
        File file = new File(localImagePath);
        if(!file.exists()) {
            // The missing path is formatted into the message, and this toast uses LENGTH_LONG.
            Toast.makeText(mContext,mContext.getString(R.string.share_photo_path_not_exit,localImagePath),Toast.LENGTH_LONG).show();
            return;
        }
        //初始化一个DDImageMessage
        final DDImageMessage imageObject = new DDImageMessage();
        // A local file goes in mImagePath, whereas shareOnlineImage fills mImageUrl.
        imageObject.mImagePath = localImagePath;
        //用 DDImageMessage 构造一个DDMediaMessage对象
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = imageObject;
        //构造一个Req
        final SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        //调用api接口，发送数据到钉钉
        mIddShareApi.sendReq(req);
    }

    /**
     * Always throws, so a caller holding this object as IShare fails at runtime on either timeline
     * method.
     */
    @Override
    public void shareWebPageToTiemline(@NonNull String shareUrl, String webPageTitle, String webPageContent, String webPageThumbUrl) {
       /**
        * 钉钉SDK不支持分享到朋友圈
        * */
        throw new RuntimeException("The Unrealized method shareWebPageToTiemline()! ! ! !");
    }

    /**
     * 钉钉SDK不支持分享到朋友圈
     * @param shareUrl
     * @param webPageTitle
     * @param webPageContent
     * @param webPageThumbUrl
     * @param imageUrl
     */
    @Override
    public void shareWebPageToTiemline(@NonNull String shareUrl, String webPageTitle, String webPageContent, String webPageThumbUrl, String imageUrl) {
        /**
         * 钉钉SDK不支持分享到朋友圈
         * */
        throw new RuntimeException("The Unrealized method shareWebPageToTiemline()! ! ! !");
    }

    /**
     * 判断是否支持钉钉
     * @return
     */
    private boolean checkDdSupport() {
        // The install check runs first and also covers a null API. The version check runs only
        // after it passes, and each failure shows a different toast. Only passing both returns
        // true.
        if (!isDdAppInstalled()) {
            Toast.makeText(mContext, R.string.share_dingding_not_install,Toast.LENGTH_SHORT).show();
        } else if(!isDdSupportAPI()){
            Toast.makeText(mContext, R.string.share_dingding_lower_version,Toast.LENGTH_SHORT).show();
        } else  {
            return true;
        }
        return false;
    }

    /**
     * 判断用户是否安装了钉钉
     * @return
     */
    private boolean isDdAppInstalled() {
        // isDdSupportAPI dereferences the API without a null test. It relies on this check having
        // returned true first inside checkDdSupport.
        return mIddShareApi != null && mIddShareApi.isDDAppInstalled();
    }

    private boolean isDdSupportAPI() {
        return mIddShareApi.isDDSupportAPI();
    }

    private String getDdAppKey(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // Returns null when the application has no meta-data bundle. The constructor's isEmpty
        // test treats that the same as an empty key.
        return appInfo.metaData == null ? null : appInfo.metaData.getString("DINGDING_APPKEY");
    }
}

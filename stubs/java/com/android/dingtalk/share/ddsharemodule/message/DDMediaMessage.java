// Stand-in for the DingTalk share SDK: DingTalk is never installed, so nothing is sent.
package com.android.dingtalk.share.ddsharemodule.message;

import android.graphics.Bitmap;

public class DDMediaMessage {

    /** The content of a message: text, web page or image. */
    public interface IMediaObject {
    }

    public IMediaObject mMediaObject;

    public String mTitle;

    public String mContent;

    public String mThumbUrl;

    private Bitmap thumbImage;

    public void setThumbImage(Bitmap bitmap) {
        thumbImage = bitmap;
    }
}

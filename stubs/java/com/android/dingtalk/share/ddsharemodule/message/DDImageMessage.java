// Stand-in for the DingTalk share SDK: DingTalk is never installed, so nothing is sent.
package com.android.dingtalk.share.ddsharemodule.message;

public class DDImageMessage implements DDMediaMessage.IMediaObject {

    public String mImageUrl;

    public String mImagePath;
}

// Stand-in for the DingTalk share SDK: DingTalk is never installed, so nothing is sent.
package com.android.dingtalk.share.ddsharemodule.message;

public abstract class BaseResp {

    public int mErrCode;

    public String mErrStr;
}

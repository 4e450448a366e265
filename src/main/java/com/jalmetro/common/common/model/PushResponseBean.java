/*
 * Holds a push response's error number, message and raw data string. Setting the data also parses
 * it as JSON into a nested PushMsgBody, which carries the message id.
 */
package com.jalmetro.common.common.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Description:推送消息
 */
public class PushResponseBean {
    private int mErrno;  // errno
    private String mErrmsg;  // errmsg
    private String mData;  // data
    private PushMsgBody mPushBody;

    public int getErrno() {
        return mErrno;
    }

    public void setErrno(int errno) {
        this.mErrno = errno;
    }

    public String getErrmsg() {
        return mErrmsg;
    }

    public void setErrmsg(String errmsg) {
        this.mErrmsg = errmsg;
    }

    public String getData() {
        return mData;
    }

    /**
     * Empty or null data leaves any earlier parsed body in place. Malformed JSON makes Gson throw
     * JsonSyntaxException out of this setter.
     */
    public void setData(String data) {
        this.mData = data;
        if(!TextUtils.isEmpty(data)){
            mPushBody = new Gson().fromJson(data, PushMsgBody.class);
        }
    }

    /**
     * Gson fills this by the serialized name; it is an inner class tied to its outer instance.
     */
    class PushMsgBody {
        @SerializedName("msg_id")
        private String mMsgId;

        public String getMsg_id() {
            return mMsgId;
        }

        public void setMsg_id(String msgId) {
            this.mMsgId = msgId;
        }
    }
}

package com.alnelio.broadcast.data.bean;

import android.support.annotation.Keep;

/**
 * Unread message counts from the server: errno 0 on success, errmsg otherwise, and the counts of
 * unread system and university messages in data.
 */
@Keep
public class UnReadMsgNetBean {
    private int errno;
    private String errmsg;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    @Keep
    public static class DataBean {
        private int systemMsgCount;
        private int universityMsgCount;

        public int getSystemMsgCount() {
            return systemMsgCount;
        }

        public int getUniversityMsgCount() {
            return universityMsgCount;
        }
    }
}

/*
 * Holds a system message count and a university message count, both 0 until set. @Keep guards the
 * class against shrinking, and no JSON names are declared.
 */
package com.alnelio.broadcast.data.bean;

import android.support.annotation.Keep;

@Keep
public class MessageCenterBean {
    private int mSystemMsgCount;
    private int mUniversityMsgCount;

    public int getSystemMsgCount() {
        return mSystemMsgCount;
    }

    public void setSystemMsgCount(int systemMsgCount) {
        this.mSystemMsgCount = systemMsgCount;
    }

    public int getUniversityMsgCount() {
        return mUniversityMsgCount;
    }

    public void setUniversityMsgCount(int universityMsgCount) {
        this.mUniversityMsgCount = universityMsgCount;
    }
}

/*
 * Immutable pair of a recruitment id and its address, set once in the constructor and only
 * readable afterwards.
 */
package com.alnelio.alliance.data.bean;

import android.support.annotation.NonNull;

public class AllianceRecruitmentBean {


    /*id: 招聘ID
            recruitUrl 招聘地址
    */
    private String mId;
    private String mRecruitUrl;

    public AllianceRecruitmentBean(@NonNull String mId, @NonNull String mRecruitUrl) {
        this.mId = mId;
        this.mRecruitUrl = mRecruitUrl;
    }

    public String getId() {
        return mId;
    }

    public String getRecruitUrl() {
        return mRecruitUrl;
    }
}

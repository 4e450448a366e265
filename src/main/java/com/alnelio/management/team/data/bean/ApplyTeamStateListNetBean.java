/*
 * Gson target for a response with a "data" list of application entries, "errno" and "info"; the
 * getters replace missing text or a missing list with empty ones.
 */
package com.alnelio.management.team.data.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ApplyTeamStateListNetBean {
    @SerializedName("data")
    private List<ApplyTeamStateNetBean.DataBean> mData;
    @SerializedName("errno")
    private int mErrorCode;
    @SerializedName("info")
    private String mInfo;

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getInfo() {
        return mInfo == null ? "" : mInfo;
    }

    public List<ApplyTeamStateNetBean.DataBean> getData() {
        // A missing list yields a fresh empty list on each call, so items added to it are not
        // kept.
        return mData == null ? new ArrayList<ApplyTeamStateNetBean.DataBean>() : mData;
    }
}

/*
 * Immutable pair of an image URL and an extra text string, which can be passed between components
 * either as a Parcelable or by Java serialization.
 */
package com.jalmetro.common.common.form.itemview.image.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ExtraInfoImageBean implements Parcelable, Serializable {

    private String mUrl;

    private String mExtraInfo;

    public String getUrl() {
        return mUrl;
    }

    public String getExtraInfo() {
        return mExtraInfo;
    }

    public ExtraInfoImageBean(String url, String extraInfo) {
        mUrl = url;
        mExtraInfo = extraInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the url and then the extra info; the Parcel constructor reads them back in this
        // same order, so the two must change together.
        dest.writeString(this.mUrl);
        dest.writeString(this.mExtraInfo);
    }

    protected ExtraInfoImageBean(Parcel in) {
        this.mUrl = in.readString();
        this.mExtraInfo = in.readString();
    }

    public static final Parcelable.Creator<ExtraInfoImageBean> CREATOR = new Parcelable.Creator<ExtraInfoImageBean>() {
        @Override
        public ExtraInfoImageBean createFromParcel(Parcel source) {
            return new ExtraInfoImageBean(source);
        }

        @Override
        public ExtraInfoImageBean[] newArray(int size) {
            return new ExtraInfoImageBean[size];
        }
    };
}

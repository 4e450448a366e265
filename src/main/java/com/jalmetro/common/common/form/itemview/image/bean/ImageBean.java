/*
 * Image record holding a URL, coordinates, capture time and province, city and county codes and
 * names, with the time kept in milliseconds as a string. It can be built from raw values, from an
 * ImageNetBean received over the network, or from a Parcel. ImageNetBean has the reverse
 * constructor, and between them the time is converted between seconds and milliseconds.
 */
package com.jalmetro.common.common.form.itemview.image.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalmetro.common.common.utils.JavaTypesHelper;

import java.io.Serializable;

public class ImageBean implements Parcelable, Serializable {

    /**
     * Set only when built from an ImageNetBean or a Parcel; the raw-value constructor leaves it 0.
     */
    private int mId;

    private String mUrl;

    private String mLongitude;

    private String mLatitude;

    private String mTimestamp;

    private String mProvinceCode;

    private String mProvinceName;

    private String mCityCode;

    private String mCityName;

    private String mCountyCode;

    private String mCountyName;

    private String mDetailAddress;

    /**
     * Stores every value as given; the timestamp is expected already in milliseconds, since no
     * scaling happens here.
     */
    public ImageBean(String url, String longitude, String latitude, String timestamp,
                     String provinceCode, String provinceName, String cityCode, String cityName, String countyCode,
                     String countyName, String detailAddress) {
        mUrl = url;
        mLongitude = longitude;
        mLatitude = latitude;
        mTimestamp = timestamp;

        mProvinceCode = provinceCode;
        mProvinceName = provinceName;
        mCityCode = cityCode;
        mCityName = cityName;
        mCountyCode = countyCode;
        mCountyName = countyName;
        mDetailAddress = detailAddress;
    }


    public ImageBean(ImageNetBean imageNetBean) {
        // A null source returns early, leaving every string field null and the id 0.
        if (null == imageNetBean) return;
        mId = imageNetBean.getId();
        mUrl = imageNetBean.getUrl();
        mLongitude = imageNetBean.getLongitude();
        mLatitude = imageNetBean.getLatitude();
        // The network time is in seconds and is scaled to milliseconds: "12" becomes "12000". An
        // unparsable value falls back to 0, giving "0".
        mTimestamp = String.valueOf(JavaTypesHelper.toLong(imageNetBean.getTimestamp(), 0) * 1000);

        mProvinceCode = imageNetBean.getProvinceCode();
        mProvinceName = imageNetBean.getProvinceName();
        mCityCode = imageNetBean.getCityCode();
        mCityName = imageNetBean.getCityName();
        mCountyCode = imageNetBean.getCountyCode();
        mCountyName = imageNetBean.getCountyName();
        mDetailAddress = imageNetBean.getDetailAddress();
    }

    public int getId() {
        return mId;
    }

    public String getDetailAddress() {
        return mDetailAddress;
    }

    /**
     * Coordinates are the only fields that can change after construction.
     */
    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    @NonNull
    public String getUrl() {
        return mUrl;
    }

    @Nullable
    public String getLongitude() {
        return mLongitude;
    }

    @Nullable
    public String getLatitude() {
        return mLatitude;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public String getProvinceCode() {
        return mProvinceCode;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getCountyCode() {
        return mCountyCode;
    }

    public String getCountyName() {
        return mCountyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor must read in exactly the
        // same order; adding a field means changing both.
        dest.writeInt(this.mId);
        dest.writeString(this.mUrl);
        dest.writeString(this.mLongitude);
        dest.writeString(this.mLatitude);
        dest.writeString(this.mTimestamp);
        dest.writeString(this.mProvinceCode);
        dest.writeString(this.mProvinceName);
        dest.writeString(this.mCityCode);
        dest.writeString(this.mCityName);
        dest.writeString(this.mCountyCode);
        dest.writeString(this.mCountyName);
        dest.writeString(this.mDetailAddress);
    }

    /**
     * Reads fields in the order writeToParcel wrote them.
     */
    protected ImageBean(Parcel in) {
        this.mId = in.readInt();
        this.mUrl = in.readString();
        this.mLongitude = in.readString();
        this.mLatitude = in.readString();
        this.mTimestamp = in.readString();
        this.mProvinceCode = in.readString();
        this.mProvinceName = in.readString();
        this.mCityCode = in.readString();
        this.mCityName = in.readString();
        this.mCountyCode = in.readString();
        this.mCountyName = in.readString();
        this.mDetailAddress = in.readString();
    }

    public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}

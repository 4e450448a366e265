/*
 * Network form of an image record. Gson fills its fields from, and writes them to, the JSON keys
 * named in the SerializedName annotations. @Keep stops code shrinking from stripping the class so
 * that this mapping keeps working. Its constructor copies an ImageBean and converts the timestamp
 * from milliseconds back to seconds, the reverse of the ImageBean(ImageNetBean) constructor.
 */
package com.jalmetro.common.common.form.itemview.image.bean;

import android.support.annotation.Keep;

import com.jalmetro.common.common.utils.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class ImageNetBean implements Serializable {
    @SerializedName(value = "id")
    private int mId;
    @SerializedName(value = "url")
    private String mUrl;
    @SerializedName(value = "pictureLatitude")
    private String mLatitude;
    @SerializedName(value = "pictureLongitude")
    private String mLongitude;
    @SerializedName(value = "pictureProvinceCode")
    private String mProvinceCode;
    @SerializedName(value = "pictureProvinceName")
    private String mProvinceName;
    @SerializedName(value = "pictureCityName")
    private String mCityName;
    @SerializedName(value = "pictureCityCode")
    private String mCityCode;
    @SerializedName(value = "pictureCountyCode")
    private String mCountyCode;
    @SerializedName(value = "pictureCountyName")
    private String mCountyName;
    @SerializedName(value = "pictureDetailAddress")
    private String mDetailAddress;

    /**
     * Time as a seconds string, matching what the ImageBean constructor multiplies by 1000.
     */
    @SerializedName("pictureCreateTime")
    private String mTimestamp;

    /**
     * 由ImageBean直接构造ImageNetBean
     */
    public ImageNetBean(ImageBean imageBean) {
        // The source must not be null, since its getters are called directly.
        mId = imageBean.getId();
        mUrl = imageBean.getUrl();
        mLatitude = imageBean.getLatitude();
        mLongitude = imageBean.getLongitude();
        mProvinceCode = imageBean.getProvinceCode();
        mProvinceName = imageBean.getProvinceName();
        mCityName = imageBean.getCityName();
        mCityCode = imageBean.getCityCode();
        mCountyCode = imageBean.getCountyCode();
        mCountyName = imageBean.getCountyName();
        mDetailAddress = imageBean.getDetailAddress();

        String timeStamp = imageBean.getTimestamp();//注意：本地存储的是ms为单位，此处转化为s为单位
        // An empty time or "0" is copied unchanged, with no parsing.
        if (StringUtil.isEmpty(timeStamp) || "0".equals(timeStamp)) {
            mTimestamp = timeStamp;
        } else {
            try {
                // Integer division drops sub-second parts: "12345" becomes "12", so a round trip
                // through ImageBean yields "12000".
                int timeStampS = (int) (Long.parseLong(timeStamp) / 1000);
                mTimestamp = String.valueOf(timeStampS);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                mTimestamp = timeStamp;
            }
        }
    }

    public int getId() {
        return mId;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public String getProvinceCode() {
        return mProvinceCode;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getCountyName() {
        return mCountyName;
    }

    public String getCountyCode() {
        return mCountyCode;
    }

    public String getDetailAddress() {
        return mDetailAddress;
    }
}

/*
 * Parcelable model of one UAV record, so it can be passed between Android components. It holds the
 * brand model, coding, flow meter id and validity flag, assigned user, picture paths, edit flag,
 * internal number and remarks. The nested Parcelable types UavUser and UavBrandModelBean are
 * written inside its parcel and read back with their own class loaders. Picture lists convert to
 * and from one string joined by "、" through getStringPictures and parseString2ListPictures.
 * Constructors taking an id reject negative ids; the others leave the id at 0.
 */
package com.jalmetro.common.common.aircraft.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class UavBean implements Parcelable {

    /**
     * Stays 0 when built through a constructor without an id; the id constructors require 0 or
     * more.
     */
    private int mId;
    private UavBrandModelBean mBrandModelNumber;
    private String mUavCoding;
    private String mFlowMeterId;
    private UavUser mUser;
    /**
     * Stored as given by constructors and setPictures, so the caller's list object is shared.
     */
    private List<String> mPictures;
    private boolean mEditable;
    private String mInterNumber;
    private String mRemarks;
    private boolean mFlowMeterIsValid;

    public boolean isFlowMeterIsValid() {
        return mFlowMeterIsValid;
    }

    public void setFlowMeterIsValid(boolean flowMeterIsValid) {
        mFlowMeterIsValid = flowMeterIsValid;
    }

    public String getInterNumber() {
        return mInterNumber;
    }

    public void setInterNumber(String interNumber) {
        this.mInterNumber = interNumber;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        this.mRemarks = remarks;
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setBrandModelNumber(UavBrandModelBean brandModelNumber) {
        mBrandModelNumber = brandModelNumber;
    }

    public void setUavCoding(String uavCoding) {
        mUavCoding = uavCoding;
    }

    public void setFlowMeterId(String flowMeterId) {
        mFlowMeterId = flowMeterId;
    }

    public void setUser(UavUser user) {
        mUser = user;
    }

    public void setPictures(List<String> pictures) {
        mPictures = pictures;
    }

    public int getId() {
        return mId;
    }

    public UavBrandModelBean getBrandModelNumber() {
        return mBrandModelNumber;
    }

    public String getUavCoding() {
        return mUavCoding;
    }

    public String getFlowMeterId() {
        return mFlowMeterId;
    }

    public UavUser getUser() {
        return mUser;
    }

    public List<String> getPictures() {
        return mPictures;
    }


    public UavBean(UavBrandModelBean brandModelNumber, String uavCoding, String flowMeterId, UavUser user, List<String> pictures) {
        this.mBrandModelNumber = brandModelNumber;
        this.mUavCoding = uavCoding;
        this.mFlowMeterId = flowMeterId;
        this.mUser = user;
        this.mPictures = pictures;
    }

    public UavBean(UavBrandModelBean brandModelNumber,
                   String uavCoding, String flowMeterId,
                   UavUser user, List<String> pictures, String uvaInterNumber, String remarks) {
        this.mBrandModelNumber = brandModelNumber;
        this.mUavCoding = uavCoding;
        this.mFlowMeterId = flowMeterId;
        this.mUser = user;
        this.mPictures = pictures;
        this.mInterNumber = uvaInterNumber;
        this.mRemarks = remarks;
    }

    public UavBean(int id, UavBrandModelBean brandModelNumber, final String uavCoding, String flowMeterId, UavUser user, List<String> pictures, boolean editable, String mInterNumber, String mRemark) {
        // Negative ids throw IllegalArgumentException; 0 is accepted.
        if (id < 0) {
            throw new IllegalArgumentException("UavBean id is illegal");
        }
        this.mId = id;
        this.mBrandModelNumber = brandModelNumber;
        this.mUavCoding = uavCoding;
        this.mFlowMeterId = flowMeterId;
        this.mUser = user;
        this.mPictures = pictures;
        this.mEditable = editable;
        this.mInterNumber = mInterNumber;
        this.mRemarks = mRemark;
    }

    public UavBean(int id, UavBrandModelBean brandModelNumber, final String uavCoding, String flowMeterId,
                   UavUser user, List<String> pictures, boolean editable) {
        if (id < 0) {
            throw new IllegalArgumentException("UavBean id is illegal");
        }
        this.mId = id;
        this.mBrandModelNumber = brandModelNumber;
        this.mUavCoding = uavCoding;
        this.mFlowMeterId = flowMeterId;
        this.mUser = user;
        this.mPictures = pictures;
        this.mEditable = editable;
    }

    public String getStringPictures() {
        // Returns null, not an empty string, when the list is null or empty. Each path gets a
        // trailing "、" and the last character is then cut off, so ["a.jpg", "b.jpg"] gives
        // "a.jpg、b.jpg"; a null element is appended as "null".
        String path = null;
        if (mPictures != null && !mPictures.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String str : mPictures) {
                builder.append(str).append("、");
            }
            path = builder.toString().substring(0, builder.toString().length() - 1);
        }
        return path;
    }

    /**
     * Inverse of getStringPictures: null or empty input gives null, and "a.jpg、b.jpg" gives
     * ["a.jpg", "b.jpg"]. The Arrays.asList result is fixed-size, so add or remove throws
     * UnsupportedOperationException. split drops trailing empty parts, so "a.jpg、" gives just
     * ["a.jpg"].
     */
    public static List<String> parseString2ListPictures(String multiPictures) {
        List<String> path = null;
        if (TextUtils.isEmpty(multiPictures)) {
            return path;
        }
        String[] pictures = multiPictures.split("、");
        path = Arrays.asList(pictures);
        return path;
    }

    /**
     * Rebuilds beans through the protected Parcel constructor.
     */
    public static final Creator<UavBean> CREATOR = new Creator<UavBean>() {
        @Override
        public UavBean createFromParcel(Parcel source) {
            return new UavBean(source);
        }

        @Override
        public UavBean[] newArray(int size) {
            return new UavBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match UavBean(Parcel).
        dest.writeInt(this.mId);
        // writeParcelable records the class name and allows null; the matching readParcelable
        // needs the nested class's loader.
        dest.writeParcelable(this.mBrandModelNumber, flags);
        dest.writeString(this.mUavCoding);
        dest.writeString(this.mFlowMeterId);
        dest.writeParcelable(this.mUser, flags);
        // A null list is written as a marker that createStringArrayList turns back into null.
        dest.writeStringList(this.mPictures);
        // Booleans travel as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.mEditable ? (byte) 1 : (byte) 0);
        dest.writeString(this.mInterNumber);
        dest.writeString(this.mRemarks);
        dest.writeByte(this.mFlowMeterIsValid ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in writeToParcel's order: id, brand model, coding, flow meter id, user, pictures,
     * editable, internal number, remarks, flow meter validity. A mismatch shifts every later
     * field.
     */
    protected UavBean(Parcel in) {
        this.mId = in.readInt();
        this.mBrandModelNumber = in.readParcelable(UavBrandModelBean.class.getClassLoader());
        this.mUavCoding = in.readString();
        this.mFlowMeterId = in.readString();
        this.mUser = in.readParcelable(UavUser.class.getClassLoader());
        this.mPictures = in.createStringArrayList();
        this.mEditable = in.readByte() != 0;
        this.mInterNumber = in.readString();
        this.mRemarks = in.readString();
        this.mFlowMeterIsValid = in.readByte() != 0;
    }


    /**
     * User assigned to a UAV: an id and a name with no setters, parcelled as two strings in that
     * order.
     */
    public static class UavUser implements Parcelable {
        private String mUserId;
        private String mUserName;

        public String getUserId() {
            return mUserId;
        }

        public String getUserName() {
            return mUserName;
        }

        public UavUser(String userId, String userName) {
            this.mUserId = userId;
            this.mUserName = userName;
        }

        public static final Creator<UavUser> CREATOR = new Creator<UavUser>() {
            @Override
            public UavUser createFromParcel(Parcel source) {
                return new UavUser(source);
            }

            @Override
            public UavUser[] newArray(int size) {
                return new UavUser[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mUserId);
            dest.writeString(this.mUserName);
        }

        protected UavUser(Parcel in) {
            this.mUserId = in.readString();
            this.mUserName = in.readString();
        }
    }


    /**
     * Brand model of a UAV: id, required name, factory, model and cutting amplitude, parcelled in
     * that field order.
     */
    public static class UavBrandModelBean implements Parcelable {
        private int mBrandModelId;
        private String mBrandModelName,mFactory,mModel;

        private String mCuttingAmplitude;

        public void setFactory(String factory) {
            mFactory = factory;
        }

        public void setModel(String model) {
            mModel = model;
        }

        public String getFactory() {
            return mFactory;
        }

        public String getModel() {
            return mModel;
        }

        public UavBrandModelBean(String brandModelName) {
            // Delegates with id -1 and no cutting amplitude; the name check still applies.
            this(-1, brandModelName, null);
        }



        public UavBrandModelBean(int brandModelId, String brandModelName) {
            // A null or empty name throws NullPointerException rather than
            // IllegalArgumentException; factory, model and cutting amplitude stay null.
            if (TextUtils.isEmpty(brandModelName)) {
                throw new NullPointerException("UavBrandModelBean mBrandModelName must not be empty");
            }
            this.mBrandModelId = brandModelId;
            this.mBrandModelName = brandModelName;
        }

        public int getBrandModelId() {
            return mBrandModelId;
        }

        public String getBrandModelName() {
            return mBrandModelName;
        }

        public UavBrandModelBean(int brandModelId, String brandModelName, String cuttingAmplitude) {
            if (TextUtils.isEmpty(brandModelName)) {
                throw new NullPointerException("UavBrandModelBean mBrandModelName must not be empty");
            }
            this.mBrandModelId = brandModelId;
            this.mBrandModelName = brandModelName;
            this.mCuttingAmplitude = cuttingAmplitude;
        }

        public String getCuttingAmplitude() {
            return mCuttingAmplitude;
        }

        public void setCuttingAmplitude(String cuttingAmplitude) {
            this.mCuttingAmplitude = cuttingAmplitude;
        }

        public static final Creator<UavBrandModelBean> CREATOR = new Creator<UavBrandModelBean>() {
            @Override
            public UavBrandModelBean createFromParcel(Parcel source) {
                return new UavBrandModelBean(source);
            }

            @Override
            public UavBrandModelBean[] newArray(int size) {
                return new UavBrandModelBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mBrandModelId);
            dest.writeString(this.mBrandModelName);
            dest.writeString(this.mFactory);
            dest.writeString(this.mModel);
            dest.writeString(this.mCuttingAmplitude);
        }

        /**
         * Reads in writeToParcel's order without the name check the other constructors apply.
         */
        protected UavBrandModelBean(Parcel in) {
            this.mBrandModelId = in.readInt();
            this.mBrandModelName = in.readString();
            this.mFactory = in.readString();
            this.mModel = in.readString();
            this.mCuttingAmplitude = in.readString();
        }
    }
}

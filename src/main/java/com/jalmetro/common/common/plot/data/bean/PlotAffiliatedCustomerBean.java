/*
 * Holds a customer's id, name and user type, set once in the constructor, and lets them pass
 * between Android components as a Parcelable. The fields are written and read in one fixed order,
 * and the enum is stored as its ordinal.
 */
package com.jalmetro.common.common.plot.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmetro.common.common.constants.UserTypeEnum;

public class PlotAffiliatedCustomerBean implements Parcelable {

    private String mId;

    private String mName;

    private UserTypeEnum mUserType;

    public PlotAffiliatedCustomerBean(String mId, String mName, UserTypeEnum mUserType) {
        this.mId = mId;
        this.mName = mName;
        this.mUserType = mUserType;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public UserTypeEnum getUserType() {
        return mUserType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        // A null type is written as -1, otherwise as its ordinal; for example, the third constant
        // becomes 2. Reordering UserTypeEnum changes what existing parcels decode to.
        dest.writeInt(this.mUserType == null ? -1 : this.mUserType.ordinal());
    }

    protected PlotAffiliatedCustomerBean(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        int tmpMUserType = in.readInt();
        // Reads must mirror the writeToParcel order: id, name, then the ordinal, which indexes
        // values() to get the constant back.
        this.mUserType = tmpMUserType == -1 ? null : UserTypeEnum.values()[tmpMUserType];
    }

    public static final Parcelable.Creator<PlotAffiliatedCustomerBean> CREATOR = new Parcelable.Creator<PlotAffiliatedCustomerBean>() {
        @Override
        public PlotAffiliatedCustomerBean createFromParcel(Parcel source) {
            return new PlotAffiliatedCustomerBean(source);
        }

        @Override
        public PlotAffiliatedCustomerBean[] newArray(int size) {
            return new PlotAffiliatedCustomerBean[size];
        }
    };
}

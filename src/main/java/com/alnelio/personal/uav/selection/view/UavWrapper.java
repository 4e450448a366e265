/*
 * Pairs a UavBean with its checked flag so adapter rows can be put in a Bundle and restored.
 * Equality and hashing use only the bean's id, so the check flag never affects equality.
 */
package com.alnelio.personal.uav.selection.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmetro.common.common.aircraft.data.bean.UavBean;

public class UavWrapper implements Parcelable {

    UavBean mUavBean;
    boolean mIsCheck;

    public UavWrapper(UavBean uavBean, boolean isCheck) {
        this.mUavBean = uavBean;
        this.mIsCheck = isCheck;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof UavWrapper)) {
            return false;
        }
        // Two wrappers with the same bean id are equal even when one is checked and the other is
        // not.
        return ((UavWrapper) o).mUavBean != null
                && mUavBean.getId() == ((UavWrapper) o).mUavBean.getId();
    }

    @Override
    public int hashCode() {
        // A null bean hashes to 0; otherwise the hash is the id, which matches the id-only equals.
        return mUavBean == null ? 0 : mUavBean.getId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mUavBean, flags);
        dest.writeByte(this.mIsCheck ? (byte) 1 : (byte) 0);
    }

    protected UavWrapper(Parcel in) {
        // Fields must be read in the order writeToParcel wrote them: bean first, then the check
        // byte, where any non-zero value means checked.
        this.mUavBean = in.readParcelable(UavBean.class.getClassLoader());
        this.mIsCheck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UavWrapper> CREATOR = new Parcelable.Creator<UavWrapper>() {
        @Override
        public UavWrapper createFromParcel(Parcel source) {
            return new UavWrapper(source);
        }

        @Override
        public UavWrapper[] newArray(int size) {
            return new UavWrapper[size];
        }
    };
}

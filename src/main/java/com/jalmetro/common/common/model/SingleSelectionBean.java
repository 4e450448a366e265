/*
 * Holds one selectable entry (an id, a display name, a sort key, an optional icon resource and an
 * optional attached Parcelable) for a single-choice list. The sort key is built from the name by
 * PinyinUtil once, when the entry is built. Either of two fixed names gets "#" instead. compareTo
 * orders entries by that key and puts "#" entries last. Entries travel through a Parcel field by
 * field, and the attached Parcelable is checked so that it can later be restored with this class's
 * own class loader.
 */
package com.jalmetro.common.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalmetro.common.common.utils.PinyinUtil;

/**
 * 选择品牌型号
 */

public class SingleSelectionBean implements Parcelable, Comparable<SingleSelectionBean> {

    /**
     * Must be non-empty when built through the public constructors; equals compares entries by
     * this value alone.
     */
    private String mId;
    private String mName;
    /**
     * Sort key used by compareTo; "#" marks entries that sort after all others.
     */
    private String mPinyin;
    /**
     * Stays 0 unless a constructor taking rightIcon is used.
     */
    private int mRightIcon;
    private Parcelable mParcelable;

    /**
     * Both arguments are checked before any field is set, so a null or empty id or name throws and
     * no entry is made.
     */
    public SingleSelectionBean(String id, String name) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("mId must not be empty");
        }
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("mName must not be empty");
        }
        this.mId = id;
        mName = name;
        // These two exact names, one with a trailing space, skip PinyinUtil and take the key "#",
        // so they sort at the end.
        if ("没有我需要的厂商和机型".equals(name)||"自行组装 ".equals(name)) {
            this.mPinyin = "#";
        } else {
            this.mPinyin = PinyinUtil.getPinyin(name);
        }
    }

    public SingleSelectionBean(String id, String name, int rightIcon) {
        this(id, name);
        mRightIcon = rightIcon;
    }

    public SingleSelectionBean(String id, String name, Parcelable parcelable) {
        this(id, name);
        // The check runs before the field is set, so a rejected Parcelable is never stored.
        guaranteeParcelableIsCustomDefined(parcelable);
        mParcelable = parcelable;
    }

    public SingleSelectionBean(String id, String name, int rightIcon, Parcelable parcelable) {
        this(id, name, rightIcon);
        guaranteeParcelableIsCustomDefined(parcelable);
        mParcelable = parcelable;
    }

    public int getRightIcon() {
        return mRightIcon;
    }

    public String getPinyin() {
        // An empty or null key (possible after reading from a Parcel) is reported as "#";
        // compareTo reads the raw field instead.
        return TextUtils.isEmpty(mPinyin) ? "#" : mPinyin;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public void setParcelable(Parcelable parcelable) {
        guaranteeParcelableIsCustomDefined(parcelable);
        this.mParcelable = parcelable;
    }

    public Parcelable getParcelable() {
        return mParcelable;
    }

    @Override
    public int compareTo(@NonNull SingleSelectionBean singleSelectionBean) {
        // A "#" key against any other key returns 1, so the "#" entry sorts after it; two "#" keys
        // fall through and compare equal.
        if ("#".equals(this.mPinyin) && !"#".equals(singleSelectionBean.mPinyin)) {
            return 1;
        } else if ("#".equals(singleSelectionBean.mPinyin) && !"#".equals(this.mPinyin)) {
            return -1;
        }
        return this.mPinyin.compareTo(singleSelectionBean.mPinyin);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals = false;
        if (obj instanceof SingleSelectionBean) {
            equals = ((SingleSelectionBean) obj).getId().equals(this.getId());
        }
        return equals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly, or
        // every later field is read from the wrong slot.
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mPinyin);
        dest.writeInt(this.mRightIcon);
        dest.writeParcelable(this.mParcelable, flags);
    }

    public static final Creator<SingleSelectionBean> CREATOR = new Creator<SingleSelectionBean>() {
        @Override
        public SingleSelectionBean createFromParcel(Parcel source) {
            return new SingleSelectionBean(source);
        }

        @Override
        public SingleSelectionBean[] newArray(int size) {
            return new SingleSelectionBean[size];
        }
    };

    /**
     * Skips the checks of the public constructors and restores the fields exactly as they were
     * written.
     */
    protected SingleSelectionBean(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mPinyin = in.readString();
        this.mRightIcon = in.readInt();
        // Uses this class's loader, which is why the guarantee method only accepts Parcelables
        // loaded by that same loader.
        this.mParcelable = in.readParcelable(getClass().getClassLoader());
    }

    /**
     * A null Parcelable is allowed. A non-null one whose class comes from another class loader
     * throws IllegalArgumentException.
     */
    private void guaranteeParcelableIsCustomDefined(Parcelable parcelable) {
        if (null != parcelable) {
            if (parcelable.getClass().getClassLoader() != this.getClass().getClassLoader()) {
                throw new IllegalArgumentException("parcelable " + parcelable + " is NOT custom defined class, class loader may confuse!");
            }
        }
    }

}

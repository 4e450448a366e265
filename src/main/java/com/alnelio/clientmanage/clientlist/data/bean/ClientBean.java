/*
 * Holds one customer's id, avatar URL, name and phone, plus a pinyin key derived from the name,
 * and can be passed through a Parcel and sorted. The public constructor computes the key once via
 * PinyinUtil, while the Parcel constructor restores the stored key without recomputing it or
 * checking the name.
 */
package com.alnelio.clientmanage.clientlist.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalmetro.common.common.utils.PinyinUtil;

/**
 * 一个客户的信息
 */
public class ClientBean implements Parcelable, Comparable<ClientBean> {

    private int mCid;
    /**
     * 头像地址
     */
    private String mAvatar;
    /**
     * 客户姓名
     */
    private String mName;
    /**
     * 客户电话
     */
    private String mPhone;
    /**
     * 客户名字的拼音  索引
     */
    private String mPinyin;

    public ClientBean(int cid, String headPortrait, @NonNull String name, @Nullable String phone) {
        // TextUtils.isEmpty covers both null and "", so either is rejected with
        // NullPointerException before any field is set.
        if (TextUtils.isEmpty(name)) {
            throw new NullPointerException("The name can not be null in the ClientBeans constructor");
        }
        this.mAvatar = headPortrait;
        this.mName = name;
        this.mPhone = phone;
        this.mCid = cid;
        this.mPinyin = PinyinUtil.getPinyin(name);
    }

    /**
     * Returns "#" when the stored key is null or empty, for example when PinyinUtil yields nothing
     * for the name.
     */
    public String getPinyin() {
        if (TextUtils.isEmpty(mPinyin)) {
            return "#";
        } else {
            return mPinyin;
        }
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getName() {
        return mName;
    }

    public String getPhone() {
        return mPhone;
    }

    public int getCid() {
        return mCid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor exactly: avatar, name, phone,
        // pinyin, then cid.
        dest.writeString(this.mAvatar);
        dest.writeString(this.mName);
        dest.writeString(this.mPhone);
        dest.writeString(this.mPinyin);
        dest.writeInt(this.mCid);
    }

    protected ClientBean(Parcel in) {
        this.mAvatar = in.readString();
        this.mName = in.readString();
        this.mPhone = in.readString();
        this.mPinyin = in.readString();
        this.mCid = in.readInt();
    }

    public static final Parcelable.Creator<ClientBean> CREATOR = new Parcelable.Creator<ClientBean>() {
        @Override
        public ClientBean createFromParcel(Parcel source) {
            return new ClientBean(source);
        }

        @Override
        public ClientBean[] newArray(int size) {
            return new ClientBean[size];
        }
    };

    @Override
    public int compareTo(@NonNull ClientBean clientBean) {
        // Compares the raw key rather than getPinyin's "#" fallback, so the order is plain String
        // order of the stored pinyin.
        return mPinyin.compareTo(clientBean.mPinyin);
    }
}

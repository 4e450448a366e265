package com.alnelio.bail.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保证金交易记录
 */
public class TransactionBean implements Parcelable {

    private String mTransactionMoney;
    private String mTransactionRemark;
    private String mTransactionDate;
    /**
     * 0:收入, 其他:支出
     */
    private int mTransactionType;

    public TransactionBean() {
    }

    protected TransactionBean(Parcel in) {
        mTransactionMoney = in.readString();
        mTransactionRemark = in.readString();
        mTransactionDate = in.readString();
        mTransactionType = in.readInt();
    }

    public static final Creator<TransactionBean> CREATOR = new Creator<TransactionBean>() {
        @Override
        public TransactionBean createFromParcel(Parcel in) {
            return new TransactionBean(in);
        }

        @Override
        public TransactionBean[] newArray(int size) {
            return new TransactionBean[size];
        }
    };

    public String getTransactionMoney() {
        return mTransactionMoney;
    }

    public void setTransactionMoney(String transactionMoney) {
        mTransactionMoney = transactionMoney;
    }

    public String getTransactionRemark() {
        return mTransactionRemark;
    }

    public void setTransactionRemark(String transactionRemark) {
        mTransactionRemark = transactionRemark;
    }

    public String getTransactionDate() {
        return mTransactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        mTransactionDate = transactionDate;
    }

    public int getTransactionType() {
        return mTransactionType;
    }

    public void setTransactionType(int transactionType) {
        mTransactionType = transactionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTransactionMoney);
        dest.writeString(mTransactionRemark);
        dest.writeString(mTransactionDate);
        dest.writeInt(mTransactionType);
    }
}

/*
 * Holds the summary of one order or task in a list. It is filled by Gson from JSON, by one of two
 * constructors, or by unpacking an Android Parcel. The full constructor sets every field except
 * the work duration and the fly-user type. The short constructor sets only eight fields and leaves
 * the rest at Java defaults (0, 0.0, false, null), and the setters can fill the gaps afterwards.
 * writeToParcel and the Parcel constructor carry all 26 fields in one fixed order, so the object
 * can be passed between Android components.
 */
package com.alnelio.alliance.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 多个订单/任务中的某一个订单/任务的摘要信息
 *
 */
public class OrderTaskDigestBean implements Parcelable{
    private String mOrderNumber;
    private int mOrderState;
    /**
     * Holds one of the ORDER_TYPE_ constants (1 order, 2 task, 3 alliance) by convention only;
     * nothing in this class rejects other values.
     */
    private int mOrderType;
    private int mTaskId;
    private String mPictureUrl;
    private String mOrderAddress;
    private String mCropName;
    private double mOrderArea;
    private double mUnitPrice;
    private double mTotalPrice;
    /**
     * 作业开始时间
     */
    private int mWorkStartTime;
    /**
     * 作业天数
     */
    private int mWorkDays;
    /**
     * 是否平台下单
     */
    private boolean mIsPlatformOrder;
    /**
     * Kept as the raw string, so a caller that needs a number must parse it and handle a null or
     * malformed value itself.
     */
    @SerializedName("payPercentage")
    private String mOrderPayPercentage;
    /**
     * 只针对 联盟订单，判断是否指派订单
     */
    @SerializedName("isShowFlag")
    private String mIsShowFlag;
    /**
     * 指派人，key为designatedPerson
     */
    @SerializedName("designatedPerson")
    private String mDesignatedPerson;

    @SerializedName("city")
    private String mCity;
    @SerializedName("county")
    private String mCounty;
    @SerializedName("detailsAddress")
    private String mDetailsAddress;
    @SerializedName("province")
    private String mProvince;
    @SerializedName("userForOrderPermiss")
    private String mUserForOrderPermiss;
    //本订单完成作业的亩数
    private double mCompleteAreaPercentage;
    //作业时长
    private String mWorkDuration;

    /**
     * 是否为预约订单
     */
    @SerializedName("isReserve")
    private Integer mIsSubscribeOrder;

    /**
     * 现金补贴值
     */
    @SerializedName("cashSubsidies")
    private double mCashSubsidies;

    /**
     * Returns the boxed value, which is null when the JSON lacks "isReserve" or the short
     * constructor was used; unboxing it straight into an int then throws NullPointerException, so
     * check for null first.
     */
    public Integer isSubscribeOrder() {
        return mIsSubscribeOrder;
    }

    /**
     * 获取已完成的作业时长
     *
     * @return 作业时长, 格式例如：09:00- 16:00
     */
    public String getWorkDuration() {
        // Only the short constructor, setWorkDuration and parcel unpacking fill this; after the
        // full constructor it is null.
        return mWorkDuration;
    }

    /**
     * 设置完成的作业时长
     *
     * @param workDuration 作业时长, 格式例如：09:00- 16:00
     */
    public void setWorkDuration(String workDuration) {
        this.mWorkDuration = workDuration;
    }

    /**
     * 获取已完成的作业亩数
     *
     * @return 作业亩数, 单位亩
     */
    public double getCompleteAreaPercentage() {
        // Only the full constructor, the setter and parcel unpacking fill this; after the short
        // constructor it is 0.0.
        return mCompleteAreaPercentage;
    }

    /**
     * 设置完成的作业亩数
     *
     * @param completeAreaPercentage    作业亩数，单位 亩
     */
    public void setCompleteAreaPercentage(double completeAreaPercentage) {
        this.mCompleteAreaPercentage = completeAreaPercentage;
    }

    public String getUserForOrderPermiss() {
        return mUserForOrderPermiss;
    }

    public String getCounty() {
        return mCounty;
    }

    public String getCity() {
        return mCity;
    }

    public String getDetailsAddress() {
        return mDetailsAddress;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getDesignatedPerson() {
        return mDesignatedPerson;
    }

    public String getIsShowFlag() {
        return mIsShowFlag;
    }

    public double getCashSubsidies() {
        return mCashSubsidies;
    }

    /**
     * 飞手的类型， 数字
     */
    private String mFlyUserType;

    /**
     * Set only through setFlyUserType or parcel unpacking, so it is null right after either
     * constructor.
     */
    public String getFlyUserType() {
        return mFlyUserType;
    }


    public void setFlyUserType(String flyUserType) {
        this.mFlyUserType = flyUserType;
    }


    /**
     * Takes 24 values in an order that matches neither the field order nor the parcel order
     * (county, province, detailsAddress here versus detailsAddress, province in the parcel).
     * Arguments of the same type can therefore be swapped without a compile error. mWorkDuration
     * and mFlyUserType stay null.
     */
    public OrderTaskDigestBean(String orderNumber, int orderType
            , int taskId, String pictureUrl, String orderAddress
            , String cropName, int orderState, double orderArea, double unitPrice, double totalPrice
            , int workStartTime, int workDays, boolean isPlatformOrder, String orderPayPercentage, double cashSubsidies
            , String isShowFlag, String designatedPerson, String city, String county, String province
            , String detailsAddress, String userForOrderPermiss, double completeAreaPercentage, Integer isSubscribeOrder) {
        mOrderNumber = orderNumber;
        mOrderType = orderType;
        mTaskId = taskId;
        this.mPictureUrl = pictureUrl;
        this.mOrderAddress = orderAddress;
        this.mCropName = cropName;
        this.mOrderState = orderState;
        this.mOrderArea = orderArea;
        this.mUnitPrice = unitPrice;
        this.mTotalPrice = totalPrice;
        this.mWorkStartTime = workStartTime;
        this.mWorkDays = workDays;
        this.mIsPlatformOrder = isPlatformOrder;
        this.mOrderPayPercentage = orderPayPercentage;
        this.mCashSubsidies = cashSubsidies;
        this.mIsShowFlag = isShowFlag;
        this.mDesignatedPerson = designatedPerson;
        this.mCity = city;
        this.mCounty = county;
        this.mProvince = province;
        this.mDetailsAddress = detailsAddress;
        this.mUserForOrderPermiss = userForOrderPermiss;
        this.mCompleteAreaPercentage = completeAreaPercentage;
        this.mIsSubscribeOrder = isSubscribeOrder;
    }

    /**
     * @param orderNumber       服务单号/任务id
     * @param orderType         1: 订单， 2：任务
     * @param taskId            服务单号/任务id
     * @param orderAddress      订单地址
     * @param isPlatformOrder   是否平台下单
     * @param orderArea         订单面积
     * @param cropName          作物名称
     * @param workDuration      作业时长, 格式例如：09:00 - 16:00
     */
    public OrderTaskDigestBean(String orderNumber, int orderType, int taskId, String orderAddress,
                               boolean isPlatformOrder, double orderArea, String cropName, String workDuration) {
        // Picture, prices, state, start time, days, address parts, permission, subsidy and
        // subscription flag stay at defaults, so for example getUnitPrice() returns 0.0 and
        // isSubscribeOrder() returns null.
        this.mOrderNumber = orderNumber;
        this.mOrderType = orderType;
        this.mTaskId = taskId;
        this.mOrderAddress = orderAddress;
        this.mIsPlatformOrder = isPlatformOrder;
        this.mOrderArea = orderArea;
        this.mCropName = cropName;
        this.mWorkDuration = workDuration;
    }

    @Override
    public String toString() {
        // Prints only seven identifying fields, so prices, address parts, state and the pay
        // percentage never appear in this output.
        return "OrderTaskDigestBean{" +
                "mTaskId=" + mTaskId +
                ", mOrderType=" + mOrderType +
                ", mOrderNumber='" + mOrderNumber + '\'' +
                ", mOrderAddress='" + mOrderAddress + '\'' +
                ", mCropName='" + mCropName + '\'' +
                ", mIsPlatformOrder=" + mIsPlatformOrder +
                ", mOrderArea=" + mOrderArea +
                '}';
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public int getOrderState() {
        return mOrderState;
    }

    /**
     * The annotation has SOURCE retention and no value list, so it only documents intent; nothing
     * restricts the returned int at compile time or at run time.
     */
    @OrderType
    public int getOrderType() {
        return mOrderType;
    }

    public String getOrderPayPercentage() {
        return mOrderPayPercentage;
    }

    public int getTaskId() {
        return mTaskId;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public String getOrderAddress() {
        return mOrderAddress;
    }

    public String getCropName() {
        return mCropName;
    }

    public double getOrderArea() {
        return mOrderArea;
    }

    public double getUnitPrice() {
        return mUnitPrice;
    }

    public double getTotalPrice() {
        return mTotalPrice;
    }

    public int getWorkStartTime() {
        return mWorkStartTime;
    }

    public int getWorkDays() {
        return mWorkDays;
    }

    public boolean isPlatformOrder() {
        return mIsPlatformOrder;
    }

    /**
     * 订单类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    private @interface OrderType {}

    /**
     * 交单方式的订单
     */
    public static final int ORDER_TYPE_ORDER = 1;
    /**
     * 任务方式的订单
     */
    public static final int ORDER_TYPE_TASK = 2;
    /**
     * 联盟的订单
     */
    public static final int ORDER_TYPE_ALLIANCE = 3;

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field by field;
        // inserting or moving one write shifts every later read and corrupts the rest of the
        // object.
        dest.writeString(this.mOrderNumber);
        dest.writeInt(this.mOrderType);
        dest.writeInt(this.mTaskId);
        dest.writeString(this.mPictureUrl);
        dest.writeString(this.mOrderAddress);
        dest.writeString(this.mCropName);
        dest.writeInt(this.mOrderState);
        dest.writeDouble(this.mOrderArea);
        dest.writeDouble(this.mUnitPrice);
        dest.writeDouble(this.mTotalPrice);
        dest.writeInt(this.mWorkStartTime);
        dest.writeInt(this.mWorkDays);
        // The boolean travels as byte 1 or 0 and is read back with != 0, so any non-zero byte
        // counts as true.
        dest.writeByte(this.mIsPlatformOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.mOrderPayPercentage);
        dest.writeString(this.mIsShowFlag);
        dest.writeString(this.mDesignatedPerson);
        dest.writeString(this.mCity);
        dest.writeString(this.mCounty);
        dest.writeString(this.mDetailsAddress);
        dest.writeString(this.mProvince);
        dest.writeString(this.mUserForOrderPermiss);
        dest.writeDouble(this.mCompleteAreaPercentage);
        dest.writeString(this.mWorkDuration);
        // writeValue is used instead of writeInt because the Integer may be null; it records the
        // value's type, so a null survives the round trip.
        dest.writeValue(this.mIsSubscribeOrder);
        dest.writeDouble(this.mCashSubsidies);
        dest.writeString(this.mFlyUserType);
    }

    /**
     * Rebuilds the object only from data written by writeToParcel, reading in the same order; the
     * framework reaches it through CREATOR.
     */
    protected OrderTaskDigestBean(Parcel in) {
        this.mOrderNumber = in.readString();
        this.mOrderType = in.readInt();
        this.mTaskId = in.readInt();
        this.mPictureUrl = in.readString();
        this.mOrderAddress = in.readString();
        this.mCropName = in.readString();
        this.mOrderState = in.readInt();
        this.mOrderArea = in.readDouble();
        this.mUnitPrice = in.readDouble();
        this.mTotalPrice = in.readDouble();
        this.mWorkStartTime = in.readInt();
        this.mWorkDays = in.readInt();
        this.mIsPlatformOrder = in.readByte() != 0;
        this.mOrderPayPercentage = in.readString();
        this.mIsShowFlag = in.readString();
        this.mDesignatedPerson = in.readString();
        this.mCity = in.readString();
        this.mCounty = in.readString();
        this.mDetailsAddress = in.readString();
        this.mProvince = in.readString();
        this.mUserForOrderPermiss = in.readString();
        this.mCompleteAreaPercentage = in.readDouble();
        this.mWorkDuration = in.readString();
        // readValue returns Object, hence the cast; a null written by writeValue comes back as
        // null rather than 0.
        this.mIsSubscribeOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mCashSubsidies = in.readDouble();
        this.mFlyUserType = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling, so it must stay
     * public, static and so named.
     */
    public static final Parcelable.Creator<OrderTaskDigestBean> CREATOR = new Parcelable.Creator<OrderTaskDigestBean>() {
        @Override
        public OrderTaskDigestBean createFromParcel(Parcel source) {
            return new OrderTaskDigestBean(source);
        }

        @Override
        public OrderTaskDigestBean[] newArray(int size) {
            // Returns an array of nulls for the framework to fill, e.g. size 3 gives three null
            // slots.
            return new OrderTaskDigestBean[size];
        }
    };
}

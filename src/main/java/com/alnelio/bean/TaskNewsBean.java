/*
 * Holds one task notice as Gson maps it: each annotated field is filled from the JSON key in its
 * @SerializedName. A Java field can therefore be renamed freely, but changing an annotation string
 * breaks parsing of that key. The accessors only copy values. A key missing from the JSON leaves
 * its field at the Java default: 0 for numbers and null for strings.
 */
package com.alnelio.bean;

import com.google.gson.annotations.SerializedName;

public class TaskNewsBean {
    /**
     * Filled from the JSON key sendDistance despite the field's name. It is a double, so an absent
     * key reads back as 0.0.
     */
    @SerializedName("sendDistance")
    private double mSubscribeLocation;

    /**
     * The province, city, county and detailAddr parts are kept apart from the single addr string
     * declared further down. Nothing here keeps the two forms in step.
     */
    @SerializedName("province")
    private String mProvince;      //省
    @SerializedName("city")
    private String mCity;          //市
    @SerializedName("county")
    private String mCounty;        //县
    @SerializedName("detailAddr")
    private String mDetailAddress; //详细地址

    public double getSubscribeLocation() {
        return mSubscribeLocation;
    }

    public void setSubscribeLocation(double subscribeLocation) {
        this.mSubscribeLocation = subscribeLocation;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        this.mProvince = province;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public String getCounty() {
        return mCounty;
    }

    public void setCounty(String county) {
        this.mCounty = county;
    }

    public String getDetailAddress() {
        return mDetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.mDetailAddress = detailAddress;
    }

    //任务派发人
    @SerializedName("designatedPerson")
    private String mAssignerName;
    //预约日期
    @SerializedName("workStartTime")
    private long mWorkStartTime;
    //作业天数
    @SerializedName("days")
    private int mWorkDays;
    //作业无人机架数
    @SerializedName("plantNumber")
    private int mUavCount;
    //亩数
    private String acreage;
    //农作物名称
    private String crop;
    //地址
    private String addr;

    public String getAssignerName() {
        return mAssignerName;
    }

    public void setAssignerName(String assignerName) {
        this.mAssignerName = assignerName;
    }

    /**
     * Returns workStartTime exactly as parsed into a long. No date conversion is done here, and a
     * missing key gives 0.
     */
    public long getWorkStartTime() {
        return mWorkStartTime;
    }

    public void setWorkStartTime(long workStartTime) {
        this.mWorkStartTime = workStartTime;
    }

    /**
     * days and plantNumber are ints, so an absent key and an explicit 0 cannot be told apart.
     */
    public int getWorkDays() {
        return mWorkDays;
    }

    public void setWorkDays(int workDays) {
        this.mWorkDays = workDays;
    }

    public int getUavCount() {
        return mUavCount;
    }

    public void setUavCount(int uavCount) {
        this.mUavCount = uavCount;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    //任务类别
    @SerializedName("userordertype")
    private String mTaskType;
    //任务id
    @SerializedName("orderid")
    private String mTaskId;
    //任务名
    @SerializedName("title")
    private String mTitle;
    //图片
    @SerializedName("img")
    private String mImage;
    //状态
    @SerializedName("taskstate")
    private int mTaskState;
    //标签
    @SerializedName("label")
    private String mLabel;
    //已读广播时间
    private long mReadTime;
    //消息id
    private long mMsgId;
    //消息时间
    private long mMsgTime;

    /**
     * Filled from the JSON key userordertype and kept as a raw string. It is not checked against
     * any fixed set of task types.
     */
    public String getTaskType() {
        return mTaskType;
    }

    public void setTaskType(String taskType) {
        this.mTaskType = taskType;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setTaskId(String taskId) {
        this.mTaskId = taskId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        this.mImage = image;
    }

    /**
     * Filled from taskstate as an int. A missing key reads as 0, the same as a state sent as 0.
     */
    public int getTaskState() {
        return mTaskState;
    }

    public void setTaskState(int taskState) {
        this.mTaskState = taskState;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public long getReadTime() {
        return mReadTime;
    }

    public void setReadTime(long readTime) {
        this.mReadTime = readTime;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public void setMsgId(long msgId) {
        this.mMsgId = msgId;
    }

    public long getMsgTime() {
        return mMsgTime;
    }

    public void setMsgTime(long msgTime) {
        this.mMsgTime = msgTime;
    }
}

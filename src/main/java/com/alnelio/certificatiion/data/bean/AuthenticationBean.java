/*
 * Carries what a user enters for real-name authentication and is the argument type of
 * addAuthentication in AuthenticationDataSource. It holds identity and contact details, a chosen
 * province, city and county, ownership flags, ID-card image URLs, and pilot-certificate and
 * referrer details. As a Parcelable it can pass between Android components: writeToParcel writes
 * the seventeen fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR is the entry point the platform uses to rebuild instances. The bean does no
 * validation, so any field may be null or unset.
 */
package com.alnelio.certificatiion.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmetro.common.common.model.AdministrativeArea;

import java.util.List;

public class AuthenticationBean implements Parcelable {
    /**
     * 手机号
     */
    private String mPhone;
    /**
     * 用户名
     */
    private String mName;
    /**
     * 身份证号
     */
    private String mIdCardNumber;
    /**
     * 图片所在的名称
     */
    private String imageCaseName;
    /**
     * 选择的省份
     */
    private AdministrativeArea mProvince;
    /**
     * 选择的城市
     */
    private AdministrativeArea mCity;
    /**
     * 选择的县
     */
    private AdministrativeArea mCounty;
    /**
     * 详细地址
     */
    private String mDetailAddress;
    /**
     * 是否拥有自己的无人机
     */
    private boolean mIsOwnUav;
    /**
     * 是否拥有作业车辆
     */
    private boolean mIsOwnWorkCar;
    /**
     * 身份证正面图片
     */
    private String mIdCardPositionUrl;
    /**
     * 身份证反面照片
     */
    private String mIdCardReverseUrl;
    /**
     * 是否同意了实名认证协议
     */
    private boolean mIsReadAgreement;
    /**
     * 飞手证类型
     */
    private String plilotCertificationType;
    /**
     * 飞手证照片 正面 反面
     */
    private List<String> pilotCertificationUrl;
    /**
     * 成员推荐人姓名
     */
    private String refereesPersonalName;
    /**
     * 成员推荐人电话
     */
    private String refereesPersonalPhone;

    /**
     * Leaves every field null or false; callers fill the bean through the setters before sending
     * or parcelling it.
     */
    public AuthenticationBean() {
    }

    /**
     * The getters and setters store and return values and references as given, with no copying or
     * checks, so the URL list is shared with whoever set it.
     */
    public String getIdCardNumber() {
        return mIdCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        mIdCardNumber = idCardNumber;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public AdministrativeArea getProvince() {
        return mProvince;
    }

    public void setProvince(AdministrativeArea province) {
        mProvince = province;
    }

    public String getImageCaseName() {
        return imageCaseName;
    }

    public void setImageCaseName(String imageCaseName) {
        this.imageCaseName = imageCaseName;
    }

    public AdministrativeArea getCity() {
        return mCity;
    }

    public void setCity(AdministrativeArea city) {
        mCity = city;
    }

    public AdministrativeArea getCounty() {
        return mCounty;
    }

    public void setCounty(AdministrativeArea county) {
        mCounty = county;
    }

    public String getDetailAddress() {
        return mDetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        mDetailAddress = detailAddress;
    }

    public boolean isOwnUav() {
        return mIsOwnUav;
    }

    public void setOwnUav(boolean ownUav) {
        mIsOwnUav = ownUav;
    }

    public boolean isOwnWorkCar() {
        return mIsOwnWorkCar;
    }

    public void setOwnWorkCar(boolean ownWorkCar) {
        mIsOwnWorkCar = ownWorkCar;
    }

    public String getIdCardPositionUrl() {
        return mIdCardPositionUrl;
    }

    public void setIdCardPositionUrl(String idCardPositionUrl) {
        mIdCardPositionUrl = idCardPositionUrl;
    }

    public String getIdCardReverseUrl() {
        return mIdCardReverseUrl;
    }

    public void setIdCardReverseUrl(String idCardReverseUrl) {
        mIdCardReverseUrl = idCardReverseUrl;
    }

    public boolean isReadAgreement() {
        return mIsReadAgreement;
    }

    public void setReadAgreement(boolean readAgreement) {
        mIsReadAgreement = readAgreement;
    }

    public String getPlilotCertificationType() {
        return plilotCertificationType;
    }

    public void setPlilotCertificationType(String plilotCertificationType) {
        this.plilotCertificationType = plilotCertificationType;
    }

    public List<String> getPilotCertificationUrl() {
        return pilotCertificationUrl;
    }

    public void setPilotCertificationUrl(List<String> pilotCertificationUrl) {
        this.pilotCertificationUrl = pilotCertificationUrl;
    }

    public String getRefereesPersonalName() {
        return refereesPersonalName;
    }

    public void setRefereesPersonalName(String refereesPersonalName) {
        this.refereesPersonalName = refereesPersonalName;
    }

    public String getRefereesPersonalPhone() {
        return refereesPersonalPhone;
    }

    public void setRefereesPersonalPhone(String refereesPersonalPhone) {
        this.refereesPersonalPhone = refereesPersonalPhone;
    }

    @Override
    public int describeContents() {
        // Zero because the bean writes no file descriptors into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: each write must stay in step with the matching read
        // in the Parcel constructor. Adding, removing or reordering a field means changing both
        // places together.
        dest.writeString(this.mPhone);
        dest.writeString(this.mName);
        dest.writeString(this.mIdCardNumber);
        dest.writeString(this.imageCaseName);
        // Areas are written as nested Parcelables, which records their class so readParcelable can
        // rebuild them; a null area is written as null and read back as null.
        dest.writeParcelable(this.mProvince, flags);
        dest.writeParcelable(this.mCity, flags);
        dest.writeParcelable(this.mCounty, flags);
        dest.writeString(this.mDetailAddress);
        // Each flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.mIsOwnUav ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsOwnWorkCar ? (byte) 1 : (byte) 0);
        dest.writeString(this.mIdCardPositionUrl);
        dest.writeString(this.mIdCardReverseUrl);
        dest.writeByte(this.mIsReadAgreement ? (byte) 1 : (byte) 0);
        dest.writeString(this.plilotCertificationType);
        // writeStringList writes the element count first, or -1 for a null list, so
        // createStringArrayList restores null as null and otherwise returns a new ArrayList.
        dest.writeStringList(this.pilotCertificationUrl);
        dest.writeString(this.refereesPersonalName);
        dest.writeString(this.refereesPersonalPhone);
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them; being
     * protected, outside code reaches it through CREATOR.
     */
    protected AuthenticationBean(Parcel in) {
        this.mPhone = in.readString();
        this.mName = in.readString();
        this.mIdCardNumber = in.readString();
        this.imageCaseName = in.readString();
        // The class loader of AdministrativeArea is passed so the parcel can resolve that class
        // while unmarshalling the nested area.
        this.mProvince = in.readParcelable(AdministrativeArea.class.getClassLoader());
        this.mCity = in.readParcelable(AdministrativeArea.class.getClassLoader());
        this.mCounty = in.readParcelable(AdministrativeArea.class.getClassLoader());
        this.mDetailAddress = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for each flag.
        this.mIsOwnUav = in.readByte() != 0;
        this.mIsOwnWorkCar = in.readByte() != 0;
        this.mIdCardPositionUrl = in.readString();
        this.mIdCardReverseUrl = in.readString();
        this.mIsReadAgreement = in.readByte() != 0;
        this.plilotCertificationType = in.readString();
        this.pilotCertificationUrl = in.createStringArrayList();
        this.refereesPersonalName = in.readString();
        this.refereesPersonalPhone = in.readString();
    }

    /**
     * Android looks up this public static field by name to unparcel the bean; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<AuthenticationBean> CREATOR = new Creator<AuthenticationBean>() {
        @Override
        public AuthenticationBean createFromParcel(Parcel source) {
            return new AuthenticationBean(source);
        }

        @Override
        public AuthenticationBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a typed array of these
            // beans is unparcelled.
            return new AuthenticationBean[size];
        }
    };
}

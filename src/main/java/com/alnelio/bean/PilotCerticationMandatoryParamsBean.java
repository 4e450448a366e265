package com.alnelio.bean;

/**
 * 飞手认证（个人和团队）都必须提交的参数。The only constructor takes all values.
 */
public class PilotCerticationMandatoryParamsBean {
    /**
     * 用户id
     */
    private String userId;
    /**
     * 手机号
     */
    private long phone;
    /**
     * 最长可接订单（天数）
     */
    private int maxWork;
    /**
     * 真实姓名
     */
    private String name;
    /**
     * 身份证号码
     */
    private String idCrdNumber;
    /**
     * 身份证正面照地址
     */
    private String idCrdPositivePhotoUrl;
    /**
     * 身份证反面照地址
     */
    private String idCrdReversePhotoUrl;
    /**
     * 详细地址
     */
    private String detailedAddress;
    private String province;
    private long provinceCode;
    private String city;
    private long cityCode;
    private String county;
    private long countyCode;
    /**
     * 认证类型：个人飞手或飞手团队
     */
    private int userType;

    public PilotCerticationMandatoryParamsBean(String userId, long phone, int maxWork, String name, String idCrdNumber, String idCrdPositivePhotoUrl, String idCrdReversePhotoUrl, String detailedAddress, String province, long provinceCode, String city, long cityCode, String county, long countyCode, int userType) {
        this.userId = userId;
        this.phone = phone;
        this.maxWork = maxWork;
        this.name = name;
        this.idCrdNumber = idCrdNumber;
        this.idCrdPositivePhotoUrl = idCrdPositivePhotoUrl;
        this.idCrdReversePhotoUrl = idCrdReversePhotoUrl;
        this.detailedAddress = detailedAddress;
        this.province = province;
        this.provinceCode = provinceCode;
        this.city = city;
        this.cityCode = cityCode;
        this.county = county;
        this.countyCode = countyCode;
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public long getPhone() {
        return phone;
    }

    public int getMaxWork() {
        return maxWork;
    }

    public String getName() {
        return name;
    }

    public String getIdCrdNumber() {
        return idCrdNumber;
    }

    public String getIdCrdPositivePhotoUrl() {
        return idCrdPositivePhotoUrl;
    }

    public String getIdCrdReversePhotoUrl() {
        return idCrdReversePhotoUrl;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getProvince() {
        return province;
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public String getCity() {
        return city;
    }

    public long getCityCode() {
        return cityCode;
    }

    public String getCounty() {
        return county;
    }

    public long getCountyCode() {
        return countyCode;
    }

    public int getUserType() {
        return userType;
    }
}

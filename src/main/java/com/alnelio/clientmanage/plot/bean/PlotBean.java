/*
 * Holds one farmland plot as it moves through Gson and the app: the province, city and county
 * codes and names, the coordinates, area, slope and obstacle enums, the owner and creator ids, the
 * contract and plot numbers, and its list of crops. @SerializedName maps the server's differently
 * named JSON keys onto these fields, and fields without it use their own names as keys. Two
 * setters replace null or empty text with fixed placeholders. clone returns a copy whose crop list
 * and crop objects are new, so changing crops on the copy leaves the source plot unchanged.
 */
package com.alnelio.clientmanage.plot.bean;

import android.text.TextUtils;

import com.jalmetro.common.common.constants.PlotGradientEnum;
import com.jalmetro.common.common.constants.PlotObstaclesImpactEnum;
import com.jalmetro.common.common.constants.UserTypeEnum;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 地块信息Bean
 *
 */
public class PlotBean implements Serializable, Cloneable {

    /**
     * 地块名称
     */
    @SerializedName("farmlandname")
    private String name;


    /**
     * 省份代码
     */
    private long provinceCode;
    /**
     * 地市代码
     */
    private long cityCode;

    /**
     * 地州区县
     */
    private long countyCode;

    /**
     * 省名称
     */
    private String province;
    /**
     * 地市名称
     */
    private String city;
    /**
     * 地州区县名称
     */
    private String county;

    /**
     * 是否签名
     */
    private boolean isSigned;

    /**
     * 地块合同编号
     */
    @SerializedName("contractNumber")
    private String contractSerialNumber;

    /**
     * 地块纬度
     */
    private double latitude;

    /**
     * 地块经度
     */
    private double longitude;

    /**
     * 创建人id
     */
    @SerializedName("inputPeople")
    private String creatorId;

    /**
     * 地块照片地址
     */
    @SerializedName("pictureUrl")
    private String photoUrls;

    /**
     * 地块编号
     */
    @SerializedName("farmlandNumber")
    private String serialNumber;

    /**
     * 地块详细地址
     */
    @SerializedName("address")
    private String fullAddress;

    /**
     * 地块面积
     */
    private double area;

    /**
     * 地块坡度
     */
    @SerializedName("slope")
    private PlotGradientEnum gradient;

    /**
     * 操作坪
     */
    @Deprecated
    private String apron;

    /**
     * 地块周边障碍物
     */
    @SerializedName("obstacles")
    private PlotObstaclesImpactEnum obstaclesImpact;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 用户类型
     */
    private UserTypeEnum userType;

    /**
     * 地块备注
     */
    private String remarks;

    /**
     * 地块种植作物列表
     */
    @SerializedName("cropData")
    private List<CropBean> crops;

    /**
     * 地块作物拼接
     */
    @SerializedName("plantCrop")
    private String cropsNameConcatenation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Null or empty input is stored as a fixed placeholder, so after any setter call getName
        // is non-null. Gson fills fields by reflection and skips this setter, so a plot read from
        // JSON can still hold a null name.
        this.name = name == null || name.isEmpty() ? "未命名" : name;
    }

    public boolean getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(boolean signed) {
        this.isSigned = signed;
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public long getCityCode() {
        return cityCode;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public long getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(long countyCode) {
        this.countyCode = countyCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getContractSerialNumber() {
        return contractSerialNumber;
    }

    public void setContractSerialNumber(String contractSerialNumber) {
        this.contractSerialNumber = contractSerialNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(String photoUrls) {
        this.photoUrls = photoUrls;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public PlotGradientEnum getGradient() {
        return gradient;
    }

    public void setGradient(PlotGradientEnum gradient) {
        this.gradient = gradient;
    }

    public String getApron() {
        return apron;
    }

    public void setApron(String apron) {
        this.apron = apron;
    }

    public PlotObstaclesImpactEnum getObstaclesImpact() {
        return obstaclesImpact;
    }

    public void setObstaclesImpact(PlotObstaclesImpactEnum obstaclesImpact) {
        this.obstaclesImpact = obstaclesImpact;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserTypeEnum getUserType() {
        return userType;
    }

    public void setUserType(UserTypeEnum userType) {
        this.userType = userType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<CropBean> getCrops() {
        return crops;
    }

    public void setCrops(List<CropBean> crops) {
        this.crops = crops;
    }

    public String getCropsNameConcatenation() {
        return cropsNameConcatenation;
    }

    public void setCropsNameConcatenation(String cropsNameConcatenation) {
        // Follows the same rule as setName but with its own placeholder: null or empty input
        // becomes a fixed text.
        this.cropsNameConcatenation = !(cropsNameConcatenation == null || cropsNameConcatenation.isEmpty())
                ? cropsNameConcatenation : "未填写";
    }

    /**
     * One crop on the plot, read from and written to the JSON keys crop, plantCrop and plantTime.
     * It is Serializable so a plot can be serialized together with its crop list, and Cloneable so
     * PlotBean.clone can copy each crop.
     */
    public static class CropBean implements Serializable, Cloneable {
        //if id equals zero , then user is adding new crop in plot
        @SerializedName("crop")
        private long id;

        @SerializedName("plantCrop")
        private String name;

        @SerializedName("plantTime")
        private int seedingTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSeedingTime() {
            return seedingTime;
        }

        public void setSeedingTime(int seedingTime) {
            this.seedingTime = seedingTime;
        }

        /**
         * Leaves id at 0, name null and seedingTime 0. Gson uses a no-argument constructor like
         * this one when it is present.
         */
        public CropBean() {

        }

        public CropBean(String name, int seedingTime) {
            // Delegates with id 0.
            this(0, name, seedingTime);
        }

        public CropBean(long id, String name, int seedingTime) {
            this.id = id;
            this.name = name;
            this.seedingTime = seedingTime;
        }

        @Override
        public CropBean clone() {
            // Every field is a primitive or an immutable String, so the shallow copy from
            // Object.clone is already a full copy. The catch cannot run, because the class
            // implements Cloneable.
            try {
                return (CropBean) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException("never expected to reach here");
            }
        }

        @Override
        public boolean equals(Object target) {
            // All three fields must match. TextUtils.equals compares names null-safely, so two
            // crops with null names are equal when their id and seedingTime agree. For example,
            // new CropBean("rice", 5) equals new CropBean(0, "rice", 5).
            return target != null && target instanceof CropBean
                    && this.id == ((CropBean) target).getId()
                    && TextUtils.equals(this.name, ((CropBean) target).getName())
                    && this.seedingTime == ((CropBean) target).getSeedingTime();
        }
    }

    /**
     * Object.clone copies every field, and then crops is replaced by a fresh list of cloned crops.
     * Adding, removing or editing crops on the copy therefore leaves the source untouched. A null
     * crop list stays null. Other references, such as Strings and enum constants, are shared with
     * the source.
     */
    @Override
    public PlotBean clone() throws CloneNotSupportedException {
        PlotBean plotBean = (PlotBean) super.clone();
        if (crops != null) {
            // The copy is always an ArrayList, whatever list type the source held. A source with
            // two crops yields a new list holding two new CropBean objects equal to the originals.
            plotBean.crops = new ArrayList<>();
            for (CropBean crop : crops) {
                plotBean.crops.add(crop.clone());
            }
        }

        return plotBean;
    }
}

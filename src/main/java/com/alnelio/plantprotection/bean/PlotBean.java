/*
 * Holds one farm plot's record for JSON exchange and Java serialization: region names and codes,
 * contract and serial numbers, coordinates, area, slope and obstacle ratings, owner details and
 * planted crops. Gson maps fields to JSON keys through SerializedName, and fields without it use
 * their own names as keys. Two setters replace null or empty input with a fixed placeholder label.
 * clone makes a copy whose crop list and crop entries are separate objects, so the copy can be
 * edited without touching the original.
 */
package com.alnelio.plantprotection.bean;

import android.text.TextUtils;

import com.jalmetro.common.common.constants.UserTypeEnum;
import com.alnelio.plantprotection.plantprotection_enum.PlotGradientEnum;
import com.alnelio.plantprotection.plantprotection_enum.PlotObstaclesImpactEnum;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlotBean implements Serializable,Cloneable{
    /**
     * The JSON key differs from the field name, so renaming the field is harmless, but changing
     * the annotation value breaks the mapping.
     */
    @SerializedName("farmlandname")
    private String name;//农田名称
    private boolean isSigned;//合同是否签署
    private String province;//省份
    /**
     * Each region code sits beside its display name, and nothing here checks that the two agree,
     * so set both together.
     */
    private long provinceCode;//省份地区码
    private String city;//城市
    private long cityCode;//城市地区码
    private String county;//乡县
    private long countyCode;//乡县地区码
    @SerializedName("contractNumber")
    private String contractSerialNumber;//合同编号
    private double latitude;//农田纬度
    private double longitude;//农田经度
    @SerializedName("inputPeople")
    private String creatorId;//农田创建人标识
    @SerializedName("farmlandNumber")
    private String serialNumber;//农田编号
    @SerializedName("pictureUrl")
    private String photoUrls;//农田图片路径
    @SerializedName("address")
    private String fullAddress;//农田位置详细地址
    private double area;//农田面积
    @SerializedName("slope")
    private PlotGradientEnum gradient;//农田坡度
    /**
     * Marked deprecated, yet it is still a serialized field with a getter and setter, so removing
     * it changes the JSON this class reads and writes.
     */
    @Deprecated
    private String apron;//农田裙边
    @SerializedName("obstacles")
    private PlotObstaclesImpactEnum obstaclesImpact;//障碍物是否影响作业
    private String userId;//用户账户
    private UserTypeEnum userType;//用户类型
    private String remarks;//备注

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // A null or empty name is stored as a placeholder, so the field is non-null after this
        // setter runs. Gson fills fields by reflection and skips this default, so a deserialized
        // plot may still hold a null name.
        this.name = name == null || name.isEmpty() ? "未命名" : name;
    }

    public boolean getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(boolean isSigned) {
        this.isSigned = isSigned;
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

    /**
     * The crop list and the concatenated crop names are kept apart, and nothing here rebuilds one
     * from the other. Code that changes the crops must update cropsNameConcatenation too.
     */
    @SerializedName("cropData")
    private List<CropBean> crops;
    /**
     * This plot-level key has the same text as the key CropBean uses for each crop's own name;
     * they are separate fields on separate objects.
     */
    @SerializedName("plantCrop")
    private String cropsNameConcatenation;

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
        // Same rule as setName: null or empty input becomes a placeholder, but only when this
        // setter is called, not during Gson deserialization.
        this.cropsNameConcatenation = cropsNameConcatenation == null || cropsNameConcatenation.isEmpty() ? "未填写" : cropsNameConcatenation;
    }

    @Override
    public PlotBean clone() throws CloneNotSupportedException {
        // super.clone copies every field as is, so at this point the copy still shares the
        // original's crops list object.
        PlotBean result = (PlotBean) super.clone();
        // A null crop list stays null in the copy.
        if(this.crops != null) {
            // A fresh list holding a clone of each crop means that adding, removing or editing
            // crops on the copy leaves the original untouched. Every element must be non-null,
            // since each one is cloned.
            result.crops = new ArrayList<>();
            for(CropBean c : this.crops) {
                result.crops.add(c.clone());
            }
        }
        return result;
    }

    /**
     * One planted crop, identified by id, name and seeding time, each under its own JSON key.
     */
    public static class CropBean implements Serializable, Cloneable {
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

        public CropBean() {
        }

        public CropBean(String name, int seedingTime) {
            // The id defaults to 0. For example, new CropBean(name, 3) gets id 0, name and
            // seedingTime 3, the same id a default-constructed crop has.
            this(0L, name, seedingTime);
        }

        public CropBean(long id, String name, int seedingTime) {
            this.id = id;
            this.name = name;
            this.seedingTime = seedingTime;
        }

        @Override
        public CropBean clone() {
            try {
                // All fields are primitives or a String, so the shallow copy from super.clone is a
                // full copy.
                return (CropBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // This cannot be reached, because CropBean implements Cloneable. Wrapping the
                // checked exception lets this override drop the throws clause.
                throw new RuntimeException("never expected to reach here");
            }
        }

        @Override
        public boolean equals(Object obj) {
            // Two crops are equal when id, name and seeding time all match. TextUtils.equals
            // treats two null names as equal.
            return obj != null
                    && obj instanceof CropBean
                    && this.id == ((CropBean) obj).getId()
                    && TextUtils.equals(this.name, ((CropBean) obj).getName())
                    && this.seedingTime == ((CropBean) obj).getSeedingTime();
        }
    }
}

/*
 * Describes one plot of land as a mutable bean that Gson maps to and from JSON: location, region
 * codes and names, area, gradient, obstacles, crops, photos and ownership. SerializedName gives
 * the JSON key where it differs from the field name. The Expose flags decide what is read or
 * written when Gson honours them: userName is never exchanged, and originPhotoPath is only read.
 * Two setters replace null or empty input with placeholder text. clone copies the crop list
 * deeply, and the nested CropBean is also Parcelable and compares by id, name and sowing time.
 */
package com.jalmetro.common.common.plot.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalmetro.common.common.constants.PlotGradientEnum;
import com.jalmetro.common.common.constants.PlotObstaclesImpactEnum;
import com.jalmetro.common.common.constants.UserTypeEnum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlotBean implements Serializable, Cloneable{


    @Expose(deserialize = true,serialize = true)
    @Deprecated
    private String apron;

    /**
     * Exchanged as inputPeople; getCreatorId and setCreatorId are the names used in Java.
     */
    @Expose(deserialize = true,serialize = true)
    @SerializedName("inputPeople")
    private String creatorId;

    /**
     * Exchanged as plantCrop, the same key CropBean uses for a single crop's name.
     */
    @Expose(deserialize = true,serialize = true)
    @SerializedName("plantCrop")
    private String cropsNameConcatenation;

    @Expose(deserialize = true,serialize = true)
    private String city;

    /**
     * The numeric code and the city name are stored separately; nothing in this class keeps the
     * two consistent.
     */
    @Expose(deserialize = true,serialize = true)
    private long cityCode;

    @Expose(deserialize = true,serialize = true)
    private String county;

    @Expose(deserialize = true,serialize = true)
    private long countyCode;

    @Expose(deserialize = true,serialize = true)
    @SerializedName("contractNumber")
    private String contractSerialNumber;

    @Expose(deserialize = true,serialize = true)
    @SerializedName("pictureUrl")
    private String photoUrls;

    /**
     * Gson uses the field name isSigned as the key. Two accessor pairs, isSigned/setSigned and
     * getIsSigned/setIsSigned, read and write this one field.
     */
    @Expose(deserialize = true,serialize = true)
    private boolean isSigned;

    /**
     * Expose's serialize flag defaults to true, so this field is written as well as read even
     * though only deserialize is set.
     */
    @Expose(deserialize = true)
    @SerializedName("srid")
    private String srid;



	@Expose(deserialize = true,serialize = true)
    @SerializedName("cropData")
    private List<CropBean> crops;

	/**
	 * Sent under the key obstacles; its JSON form depends on how Gson handles
	 * PlotObstaclesImpactEnum.
	 */
	@Expose(deserialize = true,serialize = true)
    @SerializedName("obstacles")
    private PlotObstaclesImpactEnum obstaclesImpact;

    /**
     * Sent under the key slope, handled like the obstacles enum above.
     */
    @Expose(deserialize = true,serialize = true)
    @SerializedName("slope")
    private PlotGradientEnum gradient;

    @Expose(deserialize = true,serialize = true)
    private long provinceCode;

    /**
     * Kept as an opaque string; nothing in this class parses it.
     */
    @Expose(deserialize = true,serialize = true)
    @SerializedName("farmlandGeom")
    private String farmlandGeom;

    /**
     * Exchanged as farmlandNumber, separate from contractNumber, which is held in
     * contractSerialNumber.
     */
    @Expose(deserialize = true,serialize = true)
    @SerializedName("farmlandNumber")
    private String serialNumber;

    @Expose(deserialize = true,serialize = true)
    private String farmersPhone;

    /**
     * Exchanged as the lower-case key farmlandname. Gson sets the field directly, so the
     * placeholder in setName does not apply to data read from JSON.
     */
    @Expose(deserialize = true,serialize = true)
    @SerializedName("farmlandname")
    private String name;

    /**
     * 作业姓名
     */
    @Expose(deserialize = false,serialize = false)
    @SerializedName("userName")
    protected String userName;

    /**
     * 作业结果判定
     */
    @Expose(deserialize = true,serialize = true)
    @SerializedName("judge")
    private String judge;

    /**
     * deserialize stays at its default of true, so a local photo path can be read from JSON but is
     * never written out.
     */
    @Expose(serialize = false)
    protected String originPhotoPath;

    /**
     * Primitive doubles default to 0.0, so a missing coordinate cannot be told apart from 0.
     */
    @Expose(deserialize = true,serialize = true)
    private double latitude;

    @Expose(deserialize = true,serialize = true)
    private double longitude;

    @Expose(deserialize = true,serialize = true)
    private double area;

    @Expose(deserialize = true,serialize = true)
    private String remarks;

    @Expose(deserialize = true,serialize = true)
    private String userId;

    @Expose(deserialize = true,serialize = true)
    private UserTypeEnum userType;

    /**
     * Exchanged as address, while detailAddress below maps to detailsAddress.
     */
    @Expose(deserialize = true,serialize = true)
    @SerializedName("address")
    private String fullAddress;

    @Expose(deserialize = true,serialize = true)
    @SerializedName("detailsAddress")
    private String detailAddress;

    @Expose(deserialize = true,serialize = true)
    private String province;

    public String getFarmersPhone() {
        return farmersPhone;
    }

    public void setFarmersPhone(String farmersPhone) {
        this.farmersPhone = farmersPhone;
    }

    public String getJudge() {
        return judge;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public void setSigned(boolean signed) {
        isSigned = signed;
    }

    public String getFarmlandGeom() {
        return farmlandGeom;
    }

    public void setFarmlandGeom(String farmlandGeom) {
        this.farmlandGeom = farmlandGeom;
    }

    public String getSrid() {
        return srid;
    }

    public void setSrid(String srid) {
        this.srid = srid;
    }

    public String getOriginPhotoPath() {
        return originPhotoPath;
    }

    public void setOriginPhotoPath(String originPhotoPath) {
        this.originPhotoPath = originPhotoPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Null and empty input both become the placeholder, but a string of spaces is stored
        // unchanged.
        if (name == null || name.isEmpty()) {
            name = "未命名";
        }
        this.name = name;
    }

    public boolean getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(boolean signed) {
        isSigned = signed;
    }

    /**
     * 省代码
     *
     * @return
     */
    public long getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    /**
     * 市代码
     *
     * @return
     */
    public long getCityCode() {
        return cityCode;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * 区代码
     *
     * @return
     */
    public long getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(long countyCode) {
        this.countyCode = countyCode;
    }

    /**
     * 省名
     * @return
     */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * 市名
     * @return
     */
    public String getCity() {
        return city;
    }

	public  void  setCity(String city) {
        this.city = city;
    }

	/**
	 * 区名
	 * @return
	 */
	public	String	getCounty() {
		return	county;
	}


	public	void	setCounty(String county) {
        this.county = county;
    }

    /**
     * 合同编号
     */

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

    /**
     * 录入人id
     * @return
     */
    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    /**
     * 照片地址
     * @return
     */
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
    /**
     * 地址
     */

    public String getFullAddress() {
        return this.fullAddress;
    }

    public void setFullAddress(String address) {
        this.fullAddress = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * 面积
     */

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    /**
     * 坡度
     */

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

    /**
     * 障碍物影响
     */

    public PlotObstaclesImpactEnum getObstaclesImpact() {
        return obstaclesImpact;
    }

    public void setObstaclesImpact(PlotObstaclesImpactEnum obstaclesImpact) {
        this.obstaclesImpact = obstaclesImpact;
    }

    /**
     * 用户id
     */

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 用户类型
     */

    public UserTypeEnum getUserType() {
        return userType;
    }

    public void setUserType(UserTypeEnum userType) {
        this.userType = userType;
    }

    /**
     * 备注
     */

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 作物
     */

    public List<CropBean> getCrops() {
        return crops;
    }

    public void setCrops(List<CropBean> crops) {
        this.crops = crops;
    }

    /**
     * 作物拼接字段
     */

    public String getCropsNameConcatenation() {
        return cropsNameConcatenation;
    }

    public void setCropsNameConcatenation(String cropsNameConcatenation) {
        // Only null or empty input is replaced. Values set by Gson bypass this, so the field can
        // still be null after deserialization.
        if (cropsNameConcatenation == null || cropsNameConcatenation.isEmpty()) {
            cropsNameConcatenation = "未填写";
        }
        this.cropsNameConcatenation = cropsNameConcatenation;
    }


    @Override
    public PlotBean clone() throws CloneNotSupportedException {
        // super.clone copies every field shallowly, sharing strings, primitives and enums. Only
        // the crop list is rebuilt, so changes to the copy's crops do not reach this bean. A null
        // list stays null in the copy.
        PlotBean plotBean = (PlotBean) super.clone();
        if (this.crops != null) {
            plotBean.crops = new ArrayList<PlotBean.CropBean>();
            for (CropBean crop : crops) {
                // Each CropBean is cloned as well. Its fields are a String and primitives, so one
                // level of copying fully separates the two beans.
                plotBean.crops.add(crop.clone());
            }
        }
        return plotBean;
    }


    /**
     * A single crop entry that works with Java serialization, Gson and Parcel. Equality and
     * hashing use all three fields.
     */
    public static class CropBean implements Serializable, Cloneable, Parcelable {

        @Expose(deserialize = true,serialize = true)
        @SerializedName("plantCrop")
        private String name;

        @Expose(deserialize = true,serialize = true)
        @SerializedName("plantTime")
        private int seedingTime;

        @Expose(deserialize = true,serialize = true)
        @SerializedName("crop")
        private long id;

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

        public void setSeedingTime(int plantingTime) {
            this.seedingTime = plantingTime;
        }

        public CropBean() {

        }

        public CropBean(String name, int plantingTime) {
            // A crop built without an id gets id 0, and equals treats it like any other crop with
            // id 0.
            this(0, name, plantingTime);
        }

        public CropBean(long id, String name, int plantingTime) {
            this.id = id;
            this.name = name;
            this.seedingTime = plantingTime;
        }

        @Override
        public CropBean clone() {
            try {
                return (CropBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // Unreachable while CropBean implements Cloneable. Rethrowing unchecked lets clone
                // drop the checked exception from its signature.
                throw new RuntimeException("never expected to reach here");
            }
        }

        @Override
        public boolean equals(Object o) {
            // The instanceof test accepts subclasses of CropBean, not only exact class matches.
            if (o == null || !(o instanceof CropBean)) {
                return false;
            }

            CropBean other = (CropBean)o;

            // TextUtils.equals treats two null names as equal, which matches the 0 that hashCode
            // uses for a null name.
            return id == other.getId()
                    && TextUtils.equals(name, other.getName())
                    && seedingTime == other.getSeedingTime();
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits by XOR-ing its halves, then mixes in name and
            // sowing time with multiplier 31. For example, id 5, a null name and time 3 give
            // (5*31+0)*31+3 = 4808.
            int result = (int) (id ^ (id >>> 32));
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + seedingTime;
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order id, name, time must match the Parcel constructor below.
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.seedingTime);
        }

        protected CropBean(Parcel in) {
            // Reads in exactly the order writeToParcel wrote: long id, string name, int time.
            this.id = in.readLong();
            this.name = in.readString();
            this.seedingTime = in.readInt();
        }

        public static final Creator<CropBean> CREATOR = new Creator<CropBean>() {
            @Override
            public CropBean createFromParcel(Parcel source) {
                return new CropBean(source);
            }

            @Override
            public CropBean[] newArray(int size) {
                return new CropBean[size];
            }
        };
    }
}

/*
 * Gson response model for the crop price quotes on the reservation car screen: an error code (0 on
 * success), an optional message, and the list under "data". The error code and message are read
 * from either of two JSON key names each.
 */
package com.alnelio.order.reservation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description: 预约日期页面-选择作业车辆界面的作业品类报价数据。
 *
 */
public class ReservationCropPriceNetBean {

    /**
     * 错误码，正常的时候是0
     */
    @SerializedName(value = "errorCode", alternate = "errno")
    private int errno;

    /**
     * 错误信息描述，有可能为null
     */
    @SerializedName(value = "info", alternate = "errmsg")
    private String info;

    /**
     * 作业品类报价信息列表
     */
    @SerializedName(value = "data")
    private List<CropPriceBean> cropPriceList;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Null when the response has no "data" field.
     */
    public List<CropPriceBean> getCropPriceList() {
        return cropPriceList;
    }

    public void setCropPriceList(List<CropPriceBean> cropPriceList) {
        this.cropPriceList = cropPriceList;
    }

}

/*
 * Declares the presenter side of the image form item, which turns newly picked picture paths into
 * shown images and refreshes the location used for picture extra info.
 */
package com.jalmetro.common.common.form.itemview.image.presenter;

import com.jalmetro.common.base.IBasePresenter;

import java.util.List;

public interface IImagePresenter extends IBasePresenter {
    /**
     * These keys name the fields of the location map that the presenter fills, that the view reads
     * for its watermark, and that stored picture extra info is read back under.
     */
    String KEY_EXTRA_PIC_INFO_PROVINCE_CODE = "provinceCode";
    String KEY_EXTRA_PIC_INFO_PROVINCE_NAME = "provinceName";
    String KEY_EXTRA_PIC_INFO_CITY_CODE = "cityCode";
    String KEY_EXTRA_PIC_INFO_CITY_NAME = "cityName";
    String KEY_EXTRA_PIC_INFO_COUNTY_CODE = "countyCode";
    String KEY_EXTRA_PIC_INFO_COUNTY_NAME = "countyName";
    String KEY_EXTRA_PIC_INFO_LONGITUDE = "longitude";
    String KEY_EXTRA_PIC_INFO_LATITUDE = "latitude";
    String KEY_EXTRA_PIC_INFO_TIMESTAMP = "timestamp";
    String KEY_EXTRA_PIC_INFO_DETAIL_ADDRESS = "detailAddress";

    /**
     * 处理新增的图片（多张）。
     *
     * @param picUrlList 图片的路径
     */
    public void processPictures(List<String> picUrlList);

    /**
     * 刷新当前位置信息
     */
    void refreshLocation();
}

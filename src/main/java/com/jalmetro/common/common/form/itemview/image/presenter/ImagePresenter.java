/*
 * Links the image form view to the photo data source. Picked local paths are compressed and
 * uploaded asynchronously, and each returned URL is paired with the location info stored beside
 * its source picture to build ImageBean objects for the view. It also runs positioning through the
 * view and turns a fix into the string map that the view keeps for later selections. Loading is
 * shown before each asynchronous step and hidden in its callback, on success and on failure alike.
 */
package com.jalmetro.common.common.form.itemview.image.presenter;

import android.util.Base64;

import com.jalmetro.common.common.form.itemview.image.bean.ExtraInfoImageBean;
import com.jalmetro.common.common.form.itemview.image.bean.ImageBean;
import com.jalmetro.common.common.form.itemview.image.view.IImageFormView;
import com.jalmetro.common.common.plot.data.IPhotoDataSource;
import com.jalmetro.common.common.plot.data.PhotoDataSource;
import com.jalmetro.common.common.utils.FileUtils;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodes;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImagePresenter implements IImagePresenter {

    private IImageFormView mImageFormView;
    /**
     * Used only to parse decoded extra-info JSON into a string map.
     */
    private Gson mGson;

    /**
     * Does the compression and upload, and reports back through the listener passed to it.
     */
    private PhotoDataSource mUploadImageHelper;

    /**
     * Registers itself on the view, so constructing the presenter is what wires the two together.
     */
    public ImagePresenter(IImageFormView imageFormView, PhotoDataSource uploadImageHelper) {
        mImageFormView = imageFormView;
        mGson = new Gson();
        mUploadImageHelper = uploadImageHelper;
        mImageFormView.setPresenter(this);
    }

    /**
     * These lifecycle hooks do nothing; all work starts from processPictures or refreshLocation.
     */
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void processPictures(final List<String> picUrlList) {
        // Null or empty input returns before loading is shown, so no matching hide call is needed.
        if (picUrlList == null || picUrlList.isEmpty()) {
            return;
        }
        mImageFormView.showLoading();
        // The sign-picture directory is handed to the data source, and the code below also looks
        // up extra-info files there.
        mUploadImageHelper.compressAndUploadImagesAsyn(picUrlList,
                FileUtils.getAppSignPictureDirectoryOnExternalStorage().getAbsolutePath(),
                new IPhotoDataSource.IPhotoDataListener<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // Loading is hidden before the beans are built, so a failing entry never
                        // leaves the loading indicator up.
                        mImageFormView.hideLoading();
                        List<ImageBean> extraInfoImageBeanList = new ArrayList<>();
                        // Result i is paired with picked path i, so results must come back in
                        // input order. If data is longer than picUrlList, get(i) throws and the
                        // catch below keeps that entry with only its URL.
                        for (int i = 0; i < data.size(); i++) {
                            try {
                                File file = new File(picUrlList.get(i));
                                String fileName = file.getName();
                                // Extra info is kept in a file in the sign-picture directory named
                                // after the picture up to its first dot, for example "abc.jpg"
                                // gives "abc". A name with no dot makes substring throw, and the
                                // picture is kept with only its URL.
                                String picExtraInfo = fileName.substring(0, fileName.indexOf("."));
                                File localImageFile = new File(FileUtils.getAppSignPictureDirectoryOnExternalStorage(), picExtraInfo);
                                // Extra info is optional: with no file, extraInfo stays null and
                                // the bean ends up with only its URL.
                                String extraInfo = null;
                                if (localImageFile.exists()) {
                                    // The file holds Base64 text, which is decoded to bytes and
                                    // read as a string in the platform charset.
                                    extraInfo = new String(Base64.decode(FileUtils.getFileContent(localImageFile.getAbsolutePath()), Base64.NO_WRAP));
                                }
                                ExtraInfoImageBean extraInfoImageBean = new ExtraInfoImageBean(data.get(i), extraInfo);
                                extraInfoImageBeanList.add(convertFromExtraInfoImageBean(extraInfoImageBean));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Only the optional extra info failed, so the uploaded URL is still shown.
                                extraInfoImageBeanList.add(new ImageBean(data.get(i), null, null, null, null, null, null, null, null, null, null));
                            }
                        }
                        // Only the newly uploaded pictures are passed; the view appends them to
                        // those already shown.
                        mImageFormView.showPictures(extraInfoImageBeanList);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        mImageFormView.hideLoading();
                        // When msg is non-empty, the view shows it in place of the text looked up
                        // for the code.
                        mImageFormView.showToast(errorCode, msg);
                    }
                });
    }

    @Override
    public void refreshLocation() {
        // Loading stays up until the positioning callback, which the view delivers on the UI
        // thread through post.
        mImageFormView.showLoading();
        mImageFormView.doPositioning(new LocationUtils.PositioningListener() {
            @Override
            public void onPositioningDone(boolean succeed, LocationUtils.CoordinateInfo coordinate) {
                processLocationInfo(succeed, coordinate);
                mImageFormView.hideLoading();
            }
        });
    }

    private void processLocationInfo(boolean succeed, LocationUtils.CoordinateInfo coordinate) {
        // A success with a null coordinate is ignored by setPicExtraInfo, which leaves any earlier
        // map in place.
        if (succeed) {
            setPicExtraInfo(coordinate);
        } else {
            // 传入错误码 200200，由视图根据错误码显示对应的提示
            mImageFormView.showToast(CommonMessageCodes.ERROR_FORM_ITEM_VIEW_IMAGE_LOCATE_FAIL, null);
        }
    }

    private void setPicExtraInfo(LocationUtils.CoordinateInfo coordinate) {
        if (coordinate == null) {
            return;
        }
        // Every value is stored as a String and the names go through nullToEmpty. For example,
        // longitude 120.5 becomes "120.5", and a missing city name becomes an empty string rather
        // than null.
        final HashMap<String, String> picExtraInfo = new HashMap<>();
        //经纬度
        picExtraInfo.put(KEY_EXTRA_PIC_INFO_LONGITUDE, String.valueOf(coordinate.longitude));
        picExtraInfo.put(KEY_EXTRA_PIC_INFO_LATITUDE, String.valueOf(coordinate.latitude));
        //时间戳
        picExtraInfo.put(KEY_EXTRA_PIC_INFO_TIMESTAMP, String.valueOf(coordinate.timestamp));
        //地址详情
        picExtraInfo.put(KEY_EXTRA_PIC_INFO_PROVINCE_CODE, String.valueOf(coordinate.getProvinceCode()));
        picExtraInfo.put(KEY_EXTRA_PIC_INFO_PROVINCE_NAME, StringUtil.nullToEmpty(coordinate.provinceName));
        picExtraInfo.put(KEY_EXTRA_PIC_INFO_CITY_CODE, String.valueOf(coordinate.getCityCode()));
        picExtraInfo.put(KEY_EXTRA_PIC_INFO_CITY_NAME, StringUtil.nullToEmpty(coordinate.cityName));
        picExtraInfo.put(KEY_EXTRA_PIC_INFO_COUNTY_CODE, String.valueOf(coordinate.getCountyCode()));
        picExtraInfo.put(KEY_EXTRA_PIC_INFO_COUNTY_NAME, StringUtil.nullToEmpty(coordinate.countyName));
        picExtraInfo.put(KEY_EXTRA_PIC_INFO_DETAIL_ADDRESS, StringUtil.nullToEmpty(coordinate.detailAddress));
        // Replaces the view's map as a whole, so each later selection uses the latest fix.
        mImageFormView.setImageExtraInfo(picExtraInfo);
    }

    /**
     * A null bean gives null. Malformed JSON throws from fromJson, and the caller's catch keeps
     * that picture with only its URL.
     */
    private ImageBean convertFromExtraInfoImageBean(ExtraInfoImageBean extraInfoImageBean) {
        ImageBean imageBean;
        if (extraInfoImageBean == null) {
            imageBean = null;
        } else {
            String extraInfoStr = extraInfoImageBean.getExtraInfo();
            @SuppressWarnings("unchecked")
            HashMap<String, String> extraInfo = mGson.fromJson(extraInfoStr, HashMap.class);
            // An empty string or a null parse result gives a bean with only the URL; keys missing
            // from a parsed map give null fields. setPicExtraInfo writes every value as a string.
            if (StringUtil.isEmpty(extraInfoStr) || extraInfo == null) {
                imageBean = new ImageBean(extraInfoImageBean.getUrl(), null, null, null, null, null, null, null, null, null, null);
            } else {
                imageBean = new ImageBean(extraInfoImageBean.getUrl(),
                        extraInfo.get(KEY_EXTRA_PIC_INFO_LONGITUDE),
                        extraInfo.get(KEY_EXTRA_PIC_INFO_LATITUDE),
                        extraInfo.get(KEY_EXTRA_PIC_INFO_TIMESTAMP),
                        extraInfo.get(KEY_EXTRA_PIC_INFO_PROVINCE_CODE),
                        extraInfo.get(KEY_EXTRA_PIC_INFO_PROVINCE_NAME),
                        extraInfo.get(KEY_EXTRA_PIC_INFO_CITY_CODE),
                        extraInfo.get(KEY_EXTRA_PIC_INFO_CITY_NAME),
                        extraInfo.get(KEY_EXTRA_PIC_INFO_COUNTY_CODE),
                        extraInfo.get(KEY_EXTRA_PIC_INFO_COUNTY_NAME),
                        extraInfo.get(KEY_EXTRA_PIC_INFO_DETAIL_ADDRESS));
            }
        }
        return imageBean;
    }

}

/*
 * Connects the UAV detail view to its data sources. Each user action calls IUavDataSource or
 * PhotoDataSource asynchronously, and the callbacks report back through the view as a detail
 * screen, picture list, brand list or toast. Most requests call showLoadingProgress first and hide
 * it in both the success and failure callbacks, so the spinner clears either way. The constructor
 * wires the presenter into the view. The lifecycle hooks are empty, so no state changes between
 * create and destroy. getDateLong is a standalone helper that turns date strings into epoch
 * milliseconds.
 */
package com.alnelio.personal.uav.detail.presenter;

import com.jalmetro.common.common.aircraft.data.IUavDataSource;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.flowmeter.date.IAircraftDateRepository;
import com.jalmetro.common.common.plot.data.IPhotoDataSource;
import com.jalmetro.common.common.plot.data.PhotoDataSource;
import com.alnelio.personal.uav.detail.view.IUavDetailView;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 无人机档案详情Presenter实现类
 */

public class UavDetailPresenter implements IUavDetailPresenter {

    private IUavDataSource mUavDataSource;
    private IUavDetailView mDetailView;
    private PhotoDataSource mUploadImageHelper;
    private IAircraftDateRepository mAircraftDateRepository;

    //压缩图片尺寸
    private static final int PHOTO_WIDTH = 1280;
    private static final int PHOTO_HEIGHT = 950;
    private static final int PHOTO_SIZE = 300;

    /**
     * The view gets its presenter reference here, so the view object passed in must already accept
     * setPresenter when the presenter is built.
     */
    public UavDetailPresenter(IUavDataSource uavDataSource, IUavDetailView detailView, PhotoDataSource uploadImageHelper, IAircraftDateRepository aircraftDateRepository) {
        mUavDataSource = uavDataSource;
        mDetailView = detailView;
        mUploadImageHelper = uploadImageHelper;
        this.mAircraftDateRepository = aircraftDateRepository;
        mDetailView.setPresenter(this);
    }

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
    public void showUavDetail(int uavId) {
        // The progress indicator is hidden in both callbacks below, so a failed fetch does not
        // leave it spinning.
        mDetailView.showLoadingProgress();
        mUavDataSource.getUavAsyn(uavId, new IUavDataSource.IUavDataListener<UavBean>() {
            @Override
            public void onSuccess(UavBean uavBean) {
                mDetailView.hideLoadingProgress();
                // The editable flag on the returned bean decides which of the two detail layouts
                // the view shows.
                if (uavBean.isEditable()) {
                    mDetailView.showEditableUavDetail(uavBean);
                } else {
                    mDetailView.showNonEditableUavDetail(uavBean);
                }

            }

            @Override
            public void onFail(int errorCode, String msg) {
                mDetailView.hideLoadingProgress();
                mDetailView.showToast(errorCode, msg);
            }
        });
    }

    @Override
    public void processPictures(List<String> picUriList) {

        // A null or empty list returns at once, without a spinner or a toast.
        if (null != picUriList && !picUriList.isEmpty()) {
            mDetailView.showLoadingProgress();
            mUploadImageHelper.compressAndUploadImagesAsyn(picUriList, new IPhotoDataSource.IPhotoDataListener<List<String>>() {

                @Override
                public void onSuccess(List<String> data) {
                    mDetailView.hideLoadingProgress();
                    // A success callback with no URLs is still reported to the user as an upload
                    // error, using ERROR_UAV_UPLOAD_IMAGE.
                    if (null != data && !data.isEmpty()) {
                        mDetailView.showPictures(data);
                    } else {
                        // 上传成功但未返回图片URL
                        mDetailView.showToast(ClientMessageCodes.ERROR_UAV_UPLOAD_IMAGE, null);
                    }

                }

                @Override
                public void onFail(int errorCode, String msg) {
                    mDetailView.hideLoadingProgress();
                    mDetailView.showToast(errorCode, msg);
                }
            });
        }
    }


    @Override
    public void updatePictures(int uavId, List<String> picUrlList) {
        // Unlike the other requests, this one shows no progress indicator, and a null or empty URL
        // list is skipped silently.
        if (null != picUrlList && !picUrlList.isEmpty()) {
            mUavDataSource.updateUavPicturesAsyn(uavId, picUrlList, new IUavDataSource.IUavDataListener<String>() {
                @Override
                public void onSuccess(String info) {
                    mDetailView.showToast(ClientMessageCodes.ERROR_UAV_UPLOAD_IMAGE_SUCCESS, null);
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    mDetailView.showToast(errorCode, msg);
                }
            });
        }

    }

    @Override
    public void getUavBrandModelNumber() {
        mDetailView.showLoadingProgress();
        // The view receives the full brand and model list as given, and the user's pick is later
        // passed to updateBrandModelNumber.
        mUavDataSource.getAllUavBrandModelNumberAsyn(new IUavDataSource.IUavDataListener<List<UavBean.UavBrandModelBean>>() {
            @Override
            public void onSuccess(List<UavBean.UavBrandModelBean> brandList) {
                mDetailView.hideLoadingProgress();
                mDetailView.showAllUavBrandModelNumber(brandList);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mDetailView.hideLoadingProgress();
                mDetailView.showToast(errorCode, msg);
            }
        });
    }

    @Override
    public void updateBrandModelNumber(int uid, UavBean.UavBrandModelBean brandModelNumber, int broadModelId) {
        mDetailView.showLoadingProgress();
        mUavDataSource.updateUavBrandModelNumberAsyn(uid, brandModelNumber, broadModelId, new IUavDataSource.IUavDataListener<String>() {
            @Override
            public void onSuccess(String info) {
                mDetailView.hideLoadingProgress();
                mDetailView.showToast(ClientMessageCodes.ERROR_UAV_UPLOAD_BRAND_MODEL_SUCCESS, null);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mDetailView.hideLoadingProgress();
                mDetailView.showToast(errorCode, msg);
            }
        });
    }

    @Override
    public void getUavAllFlightData(String flowerId) {
        // Navigation to the flight path view happens only with a non-empty flyer id. A null or
        // empty id shows ERROR_NO_FLOWER_ID instead.
        if (flowerId == null || flowerId.isEmpty()) {
            mDetailView.showToast(ClientMessageCodes.ERROR_NO_FLOWER_ID, null);
        } else {
            mDetailView.gotoAircraftPathView(flowerId);
        }
    }

    @Override
    public void updateUavUser(String toolId, String userId, String userName) {
        mDetailView.showLoadingProgress();
        mUavDataSource.updateUavUserAsync(toolId, userId, userName, new IUavDataSource.IUavDataListener<String>() {
            @Override
            public void onSuccess(String info) {
                mDetailView.hideLoadingProgress();
                // The success toast reuses the brand and model success code, so the user sees the
                // same message as after updateBrandModelNumber.
                mDetailView.showToast(ClientMessageCodes.ERROR_UAV_UPLOAD_BRAND_MODEL_SUCCESS, null);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mDetailView.hideLoadingProgress();
                mDetailView.showToast(errorCode, msg);
            }
        });
    }

    /**
     * Parses each "yyyy-MM-dd" string into milliseconds at local midnight of that day, keeping the
     * input order. The list must be non-null, and an empty list gives an empty array.
     */
    public long[] getDateLong(List<String> list) {
        long[] longDate = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // A new formatter for each entry keeps parses independent, since SimpleDateFormat
            // instances hold mutable state.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date d = sf.parse(list.get(i));
                longDate[i] = d.getTime();

            } catch (ParseException e) {
                // An entry that cannot be parsed gets the current time instead, so the array
                // always has one value per input string.
                longDate[i] = new Date().getTime();
                e.printStackTrace();
            }
        }
        return longDate;
    }

}
